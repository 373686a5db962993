package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto.CrmLabelGroup1Crmlabelgroup1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto.CrmLabelGroup1Crmlabelgroup1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.model.CrmLabelGroup1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.vo.CrmLabelGroup1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 标签分组 服务类
 *
 */
public interface CrmLabelGroup1Service extends HussarService<CrmLabelGroup1> {

    /**
     * 表格查询
     */
    ApiResponse<CrmLabelGroup1PageVO> hussarQuery();

    /**
     * 表格过滤查询
     */
    ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_1(CrmLabelGroup1Crmlabelgroup1dataset1 crmlabelgroup1dataset1);
    /**
     * 表单查询
     */
    ApiResponse<CrmLabelGroup1> formQuery(String id);
    /**
     * 新增，修改方法
     */
    String insertOrUpdate(CrmLabelGroup1 crmLabelGroup1);
    /**
     * 表格查询
     */
    ApiResponse<CrmLabelGroup1PageVO> hussarQueryPage(Page<CrmLabelGroup1> page);

    /**
     * 数据集查询
     */
    ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_2Page(CrmLabelGroup1Crmlabelgroup1dataset2 crmlabelgroup1dataset2);
    /**
     * 分组根据SHOW_ORDER排序
     */
    ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_2crmLabelGroup1Sort_1Page(CrmLabelGroup1Crmlabelgroup1dataset2 crmlabelgroup1dataset2);


    /**
     * 删除
     * @param groupId 分组id
     * @return 是否成功表示
     */
    ApiResponse<String> del(Long groupId);
}
