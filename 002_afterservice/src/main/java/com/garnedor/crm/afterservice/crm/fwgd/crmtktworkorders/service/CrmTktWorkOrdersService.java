/*
 * Declares the service-layer contract for work order records on top of the platform base service.
 * Every operation wraps its result in ApiResponse: list-style queries return a page view object,
 * formQuery returns one entity, and insertOrUpdate returns a string.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersCrmtktworkordersdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersSelectCondition;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersTotalQuery;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.vo.CrmTktWorkOrdersPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 服务工单 服务类
 * </p>
 *
 */
public interface CrmTktWorkOrdersService extends HussarService<CrmTktWorkOrders> {

    /**
     * Takes a Page built by the caller, unlike hussarQuery, which takes no arguments.
     */
    ApiResponse<CrmTktWorkOrdersPageVO> hussarQueryPage(Page<CrmTktWorkOrders> page);

    ApiResponse<CrmTktWorkOrdersPageVO> hussarQuery();

    /**
     * Takes the same select condition as ConditionFilter; only the name marks this one as paged.
     */
    ApiResponse<CrmTktWorkOrdersPageVO> ConditionFilterPage(CrmTktWorkOrdersSelectCondition crmTktWorkOrdersSelectCondition);

    ApiResponse<CrmTktWorkOrdersPageVO> ConditionFilter(CrmTktWorkOrdersSelectCondition crmTktWorkOrdersSelectCondition);

    ApiResponse<CrmTktWorkOrdersPageVO> totalCalculate(CrmTktWorkOrdersTotalQuery crmTktWorkOrdersTotalQuery);

    /**
     * Looks up one record by its id, passed as a string.
     */
    ApiResponse<CrmTktWorkOrders> formQuery(String id);

    /**
     * Takes the dataset input object that the mapper's filtered page query also receives.
     */
    ApiResponse<CrmTktWorkOrdersPageVO> hussarQuerycrmTktWorkOrdersCondition_1Page(CrmTktWorkOrdersCrmtktworkordersdataset1 dto);
    
    /**
     * One call covers both insert and update of the given entity and returns a string payload.
     */
    ApiResponse<String> insertOrUpdate(CrmTktWorkOrders entity);
}
