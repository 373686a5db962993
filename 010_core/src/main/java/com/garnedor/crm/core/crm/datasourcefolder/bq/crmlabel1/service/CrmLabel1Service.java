package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1Crmlabel1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1Crmlabel1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.model.CrmLabel1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.vo.CrmLabel1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 标签1(CrmLabel1)表 服务类
 * </p>
 */
public interface CrmLabel1Service extends HussarService<CrmLabel1> {

    /**
     * 分页查询
     *
     * @param page
     * @return
     */
    ApiResponse<CrmLabel1PageVO> hussarQueryPage(Page<CrmLabel1> page);

    /**
     * 分页查询(自定义字段排序)
     *
     * @param page
     * @return
     */
    ApiResponse<CrmLabel1PageVO> hussarQueryPage_order_custom(Page<CrmLabel1> page);

    /**
     * 按id批量删除
     *
     * @param ids 唯一id
     * @return
     */
    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * 条件过滤分页查询
     *
     * @param selectCondition 查询参数实体类
     * @return
     */
    ApiResponse<CrmLabel1PageVO> ConditionFilterPage(CrmLabel1SelectCondition selectCondition);

    /**
     * 条件过滤分页查询(自定义字段排序)
     *
     * @param selectCondition 查询参数实体类
     * @return
     */
    ApiResponse<CrmLabel1PageVO> ConditionFilterPage_order_custom(CrmLabel1SelectCondition selectCondition);

    /**
     * 表单查询
     *
     * @param id 唯一id
     * @return
     */
    ApiResponse<CrmLabel1> formQuery(String id);

    /**
     * 分页条件查询
     *
     * @param data 查询条件dto
     * @return
     */
    ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_1Page( CrmLabel1Crmlabel1dataset1 data);

    /**
     * 批量删除
     *
     * @param ids 唯一id
     * @return
     */
    ApiResponse<Boolean> del(List<String> ids);

    /**
     * 分页条件查询
     *
     * @param data 查询条件dto
     * @return
     */
    ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2Page( CrmLabel1Crmlabel1dataset2 data);

    /**
     * 分页条件查询(自定义字段排序)
     *
     * @param data 查询条件dto
     * @return
     */
    ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2Page_order_custom( CrmLabel1Crmlabel1dataset2 data);

    /**
     * 分页条件查询
     *
     * @param data 查询条件dto
     * @return
     */
    ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page( CrmLabel1Crmlabel1dataset2 data);

    /**
     * 分页条件查询(自定义字段排序)
     *
     * @param data 查询条件dto
     * @return
     */
    ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page_order_custom( CrmLabel1Crmlabel1dataset2 data);

}
