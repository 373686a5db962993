/*
 * Declares the service contract for price-manual records: two condition-driven paged queries, one
 * plain paged query, a single-record save and a lookup by id, each wrapping its result in an
 * ApiResponse.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dto.CrmPriceManual1Crmpricemanual1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dto.CrmPriceManual1Crmpricemanual1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.model.CrmPriceManual1;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.vo.CrmPriceManual1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface CrmPriceManual1Service extends HussarService<CrmPriceManual1> {

    /**
     * Paging values and filter criteria both come from the one dataset1 object.
     */
    ApiResponse<CrmPriceManual1PageVO> hussarQuerycrmPriceManual1Condition_1Page(
            CrmPriceManual1Crmpricemanual1dataset1 crmpricemanual1dataset1);

    ApiResponse<CrmPriceManual1PageVO> hussarQueryPage(Page<CrmPriceManual1> page);

    /**
     * The returned string carries the record's id once the save has run.
     */
    ApiResponse<String> insertOrUpdate(CrmPriceManual1 crmPriceManual1);

    ApiResponse<CrmPriceManual1> formQuery(String id);

    ApiResponse<CrmPriceManual1PageVO> hussarQuerycrmPriceManual1Condition_2Page(
            CrmPriceManual1Crmpricemanual1dataset2 crmpricemanual1dataset2);

}
