/*
 * Declares the service contract for customer records, extending HussarService<CrmCustomer1> so
 * implementations also inherit that base service's operations. Every query here returns an
 * ApiResponse wrapping CrmCustomer1PageVO, whatever its input: a MyBatis-Plus Page, one of six
 * numbered dataset DTOs, a CrmCustomer1SelectCondition, a list of strings, or nothing. Writes go
 * through del and insertOrUpdate, and formQuery loads one record by its string id.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.model.CrmCustomer1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.vo.CrmCustomer1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface CrmCustomer1Service extends HussarService<CrmCustomer1> {

    /**
     * <p>
     *  查询列表
     * </p>
     *
     * @param page 查询参数
     * @return
     */
    public ApiResponse<CrmCustomer1PageVO>hussarQueryPage(Page<CrmCustomer1> page);

   /**
     * <p>
     *  删除
     * </p>
     *
     * @param  array 删除项id列表
     * @return
     */
    ApiResponse<Boolean> del(List<String> array);

    /**
     * <p>
     *  带回
     * </p>
     *
     * @param  id 带回值
     * @return
     */
    ApiResponse<CrmCustomer1> formQuery(String id);

    /**
     * <p>
     *  提交
     * </p>
     *
     * @param  modelInfo value为form表单内容 model 表单所挂载的VO
     * @return
     */
    ApiResponse<String> insertOrUpdate(CrmCustomer1 modelInfo);

    /**
     * Takes the dataset1 query object; the next method takes the same type and differs only by its
     * Sort_1 suffix, so the caller picks the ordering variant by method, not by argument.
     */
    ApiResponse<CrmCustomer1PageVO>hussarQuerycrmCustomer1Condition_1Page(CrmCustomer1Crmcustomer1dataset1 crmCustomer1SelectCondition);

    ApiResponse<CrmCustomer1PageVO>hussarQuerycrmCustomer1Condition_1crmCustomer1Sort_1Page(CrmCustomer1Crmcustomer1dataset1 crmCustomer1SelectCondition);

    /**
     * Takes the dataset2 object and has no sort variant, unlike the dataset1 and dataset6 queries.
     */
    ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_2Page(CrmCustomer1Crmcustomer1dataset2 crmCustomer1SelectCondition);

    /**
     * Takes no parameters, so no filter, page size or ordering can come from the caller through
     * this signature.
     */
    ApiResponse<CrmCustomer1PageVO> hussarQuery();

    /**
     * Takes the dataset3 object and lacks the Page suffix of its neighbours, yet returns the same
     * page wrapper.
     */
    ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_3(CrmCustomer1Crmcustomer1dataset3 crmCustomer1SelectCondition);

    /**
     * The suffix reads 5 but the parameter is the dataset4 type, while the next method's suffix 4
     * pairs with dataset5; pick between them by parameter type, not by suffix.
     */
    ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_5(CrmCustomer1Crmcustomer1dataset4 crmCustomer1SelectCondition);

    ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_4Page(CrmCustomer1Crmcustomer1dataset5 crmCustomer1SelectCondition);

    /**
     * This method takes a list of customer names, the next one customer ids; both return the same page type.
     */
    ApiResponse<CrmCustomer1PageVO> customerIdcustomerName(List<String> customerNames);

    /**
     * Returns the same page wrapper as the name-based lookup above, so callers handle both results
     * the same way.
     */
    ApiResponse<CrmCustomer1PageVO> customerIdcustomerId(List<String> customerId);

    /**
     * Takes the dataset6 object; the next method takes the same type and adds the Sort_2 suffix
     * for its ordered variant.
     */
    ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_6Page(CrmCustomer1Crmcustomer1dataset6 crmCustomer1SelectCondition);

    ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_6crmCustomer1Sort_2Page(CrmCustomer1Crmcustomer1dataset6 crmCustomer1SelectCondition);

    /**
     * Takes the same Page input as hussarQueryPage; the _order_custom suffix marks its ordering
     * variant.
     */
    ApiResponse<CrmCustomer1PageVO>hussarQueryPage_order_custom(Page<CrmCustomer1> page);

    /**
     * The four ConditionFilter methods below all take CrmCustomer1SelectCondition rather than a
     * numbered dataset type, and form two pairs, each with an _order_custom variant.
     */
    ApiResponse<CrmCustomer1PageVO>ConditionFilterPage(CrmCustomer1SelectCondition crmCustomer1SelectCondition);

    ApiResponse<CrmCustomer1PageVO>ConditionFilterPage_order_custom(CrmCustomer1SelectCondition crmCustomer1SelectCondition);

    /**
     * Same input type as ConditionFilterPage; only the Condition_7 name sets this pair apart.
     */
    ApiResponse<CrmCustomer1PageVO>ConditionFiltercrmCustomer1Condition_7Page(CrmCustomer1SelectCondition crmCustomer1SelectCondition);

    ApiResponse<CrmCustomer1PageVO>ConditionFiltercrmCustomer1Condition_7Page_order_custom(CrmCustomer1SelectCondition crmCustomer1SelectCondition);
}
