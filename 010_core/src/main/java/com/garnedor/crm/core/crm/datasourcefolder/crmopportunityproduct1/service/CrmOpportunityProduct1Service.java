/*
 * Service contract for opportunity-product rows: paged and full listing, a filtered listing,
 * single-row lookup, insert-or-update, delete by id, and a batch save for an editable table. Every
 * result is wrapped in ApiResponse.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.dto.CrmOpportunityProduct1Crmopportunityproduct1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.model.CrmOpportunityProduct1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.vo.CrmOpportunityProduct1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * 商机产品关联表(可编辑表格) 服务类
 *
 */
public interface CrmOpportunityProduct1Service extends HussarService<CrmOpportunityProduct1> {

    ApiResponse<CrmOpportunityProduct1PageVO> hussarQueryPage(Page<CrmOpportunityProduct1> page);

    /**
     * Ids arrive as strings even though the entity key is a Long.
     */
    ApiResponse<Boolean> del(List<String> ids);

    ApiResponse<CrmOpportunityProduct1PageVO> hussarQuery();

    ApiResponse<String> insertOrUpdate(CrmOpportunityProduct1 crmOpportunityProduct1);

    ApiResponse<CrmOpportunityProduct1> formQuery(String id);

    /**
     * tableData carries two JSON arrays, "del" and "insertAndUpdate", which the implementation
     * handles in that order.
     */
    ApiResponse<Boolean> editTableSave(JSONObject tableData);

    ApiResponse<CrmOpportunityProduct1PageVO> hussarQuerycrmOpportunityProduct1Condition_1(CrmOpportunityProduct1Crmopportunityproduct1dataset1 crmOpportunityProduct1Crmopportunityproduct1dataset1);

}
