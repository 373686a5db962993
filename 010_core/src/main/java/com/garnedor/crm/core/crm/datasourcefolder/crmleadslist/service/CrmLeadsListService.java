/*
 * Declares the lead-list service contract: two paged queries, each returning a CrmLeadsListPageVO
 * inside ApiResponse, plus every operation inherited from HussarService for CrmLeadsList.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.dto.CrmLeadsListCrmleadslistdataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.model.CrmLeadsList;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.vo.CrmLeadsListPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface CrmLeadsListService extends HussarService<CrmLeadsList> {

    /**
     * Takes a MyBatis-Plus Page of CrmLeadsList, which carries the page number and size.
     */
    ApiResponse<CrmLeadsListPageVO> hussarQueryPage(Page<CrmLeadsList> page);


    /**
     * Takes a condition DTO instead of a Page.
     */
    ApiResponse<CrmLeadsListPageVO> hussarQuerycrmLeadsListCondition_1Page(CrmLeadsListCrmleadslistdataset1 crmleadslistdataset1);


}
