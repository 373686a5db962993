package com.garnedor.crm.common.fileinfo.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.CrmFileInfo1Crmfileinfo1dataset1;
import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;
import com.garnedor.crm.common.fileinfo.vo.CrmFileInfo1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * CRM-附件表（自定义表）服务类
 *
 */
public interface CrmFileInfo1Service extends HussarService<CrmFileInfo1> {


    /**
     * 删除
     * @param ids id集合
     * @return 布尔
     */
    ApiResponse<Boolean> del(List<String> ids);


    /**
     * 按条件分页查询crmFileInfo1列表
     *
     * @param page 查询条件
     * @return 分页对象
     */
    ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1Page(CrmFileInfo1Crmfileinfo1dataset1 page);


    /**
     * 分页查询crmFileInfo1列表
     *
     * @param crmFileInfo1Page 参数集合
     * @return 分页对象
     */
    ApiResponse<CrmFileInfo1PageVO> hussarQueryPage(Page<CrmFileInfo1> crmFileInfo1Page);


    /**
    * @Description: 获取表格数据面板分页数据
    */
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(CrmFileInfo1Crmfileinfo1dataset1 crmFileInfo1);

    /**
     * 详述: 保存全量的表格数据
     */
    ApiResponse<Boolean> tableSave(JSONObject saveData);



    /**
    * @Description: CRM-附件表（自定义表）不分页查询
    * @return: ApiResponse<CrmFileInfo1PageVO>
    */
    ApiResponse<CrmFileInfo1PageVO> hussarQuery();

    /**
     * 获取单一crmFileInfo1详情数据
     * @param queryId 主键
     * @return ApiResponse<CrmFileInfo1>
     */
    ApiResponse<CrmFileInfo1> formQuery(String queryId);

    /**
     * 详述: 保存全量的表格数据
     */
    ApiResponse<Boolean> editTableSave(JSONObject saveData);
}
