package com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.model.CrmOpportunity1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.vo.CrmOpportunity1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 商机 服务类
 * </p>
 *
 */
public interface CrmOpportunity1Service extends HussarService<CrmOpportunity1> {
    /**
     * 表格查询
     *
     * @param page
     * @return
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQueryPage(Page<CrmOpportunity1> page);
    /**
     * 新增或修改
     *
     * @param crmOpportunity1
     * @return
     */

    ApiResponse<String> insertOrUpdate(CrmOpportunity1 crmOpportunity1);

    /**
     * 表单查询
     *
     * @param ids
     * @return
     */
    ApiResponse<CrmOpportunity1> formQuery(String ids);
    /**
     * 执行查询sql-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_1Page(CrmOpportunity1Crmopportunity1dataset1 crmopportunity1dataset1);
    /**
     * 执行查询sql-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_2Page(CrmOpportunity1Crmopportunity1dataset2 crmopportunity1dataset2);
    /**
     * 表格查询
     *
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQuery();
    /**
     * 自定义条件查询
     *
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_3(CrmOpportunity1Crmopportunity1dataset3 crmopportunity1dataset3);

    /**
     * 自定义条件查询,分页
     *
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_3Page(CrmOpportunity1Crmopportunity1dataset3 crmopportunity1dataset3);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_4Page(CrmOpportunity1Crmopportunity1dataset4 crmopportunity1dataset4);
    /**
     * 批量删除
     *
     */
    ApiResponse<Boolean> del(List<String> ids);
    /**
     * 执行查询sql-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_1crmOpportunity1Sort_1Page(CrmOpportunity1Crmopportunity1dataset1 crmopportunity1dataset1);
    /**
     * 表格查询，自定义排序
     *
     * @param page
     * @return
     */
    ApiResponse<CrmOpportunity1PageVO> hussarQueryPage_order_custom(Page<CrmOpportunity1> page);
    /**
     * 选定条件查询
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFilterPage(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 选定条件查询
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFilterPage_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_1Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_1Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_2Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_2Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_5Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    /**
     * 条件查询数据源-------------------
     *
     */
    ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_5Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition);
    }
