package com.garnedor.crm.core.crm.datasourcefolder.crmleads1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.model.CrmLeads1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.vo.CrmLeads1PageVO;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * crm_leads1 服务类
 * </p>
 *
 */
public interface CrmLeads1Service extends HussarService<CrmLeads1> {

    /**
    * 删除接口
    *
    * @param delArray 删除参数集
    * @return 是否成功
    */
    ApiResponse<Boolean> del(List<String> delArray);

    /**
    * 查询接口
    *
    * @param page 分页数据
    * @return 查询结果
    */
    ApiResponse<CrmLeads1PageVO> hussarQueryPage(Page<CrmLeads1> page);

    /**
    * 新增或者更新接口
    *
    * @param crmLeads1 对象数据
    * @return 操作结果
    */
    ApiResponse<String> insertOrUpdate(CrmOpportunity2 crmLeads1);

    /**
    * 根据id查询接口
    *
    * @param id id
    * @return 查询结果
    */
    ApiResponse<CrmOpportunity2> formQuery(String id);

    /**
     * 一般过滤条件分页查询
     *
     * @param crmleads1dataset1 过滤条件VO
     * @return 查询结果
     */
    ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_1Page(CrmLeads1Crmleads1dataset1 crmleads1dataset1);

    /**
     * 列表查询
     *
     * @return 查询结果
     */
    ApiResponse<CrmLeads1PageVO> hussarQuery();

    /**
     * 组合过滤条件列表查询
     *
     * @param crmleads1dataset2 过滤条件VO
     * @return 查询结果
     */
    ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_2(CrmLeads1Crmleads1dataset2 crmleads1dataset2);

    /**
     * 自定义参数列表查询
     *
     * @param crmleads1dataset3 过滤条件VO
     * @return 查询结果
     */
    ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_3(CrmLeads1Crmleads1dataset3 crmleads1dataset3);

    /**
     * 一般过滤条件排序分页查询
     *
     * @param crmleads1dataset1 一般过滤条件VO
     * @return 查询结果
     */
    ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_1crmLeads1Sort_1Page(CrmLeads1Crmleads1dataset1 crmleads1dataset1);

    /**
     * 高级条件分页查询
     *
     * @param crmOpportunity1ConditionDto 过滤条件VO
     * @return 查询结果
     */
    ApiResponse<CrmLeads1PageVO> ConditionFilterPage(CrmLeads1SelectCondition crmOpportunity1ConditionDto);

    /**
     * 高级条件分页查询
     *
     * @param condition 过滤条件VO
     * @return 查询结果
     */


    ApiResponse<CrmLeads1PageVO> ConditionFilterPage_order_custom(CrmLeads1SelectCondition condition);

    /**
     * 自定义排序条件分页查询
     *
     * @param page 分页数据
     * @return 查询结果
     */
    ApiResponse<CrmLeads1PageVO> hussarQueryPage_order_custom(Page<CrmLeads1> page);

}
