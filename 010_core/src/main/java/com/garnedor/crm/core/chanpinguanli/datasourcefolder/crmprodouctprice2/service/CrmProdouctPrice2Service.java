/*
 * Declares the product quote operations of the service layer, each wrapping its result in
 * ApiResponse.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.model.CrmProdouctPrice2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.vo.CrmProdouctPrice2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * crmProdouctPrice2 服务类
 * 产品报价
 * </p>
 */

public interface CrmProdouctPrice2Service extends HussarService<CrmProdouctPrice2> {

    /**
     * Returns the saved quote's id as text.
     */
    ApiResponse<String> insertOrUpdate(CrmProdouctPrice2 crmProdouctPrice2);

    /**
     * Looks up one quote by its key, given as a string.
     */
    ApiResponse<CrmProdouctPrice2> formQuery(String id);

    /**
     * Returns one page of quotes together with the total row count.
     */
    ApiResponse<CrmProdouctPrice2PageVO> hussarQueryPage(Page<CrmProdouctPrice2> page);

}
