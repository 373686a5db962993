/*
 * Contract for the trade-refresh jobs, each returning a ProcessResult; the wall chart refresh is
 * scoped to one wall chart id.
 */
package com.garnedor.crm.core.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

public interface UpdateTradeService {


    ProcessResult updateTrade();


    ProcessResult updateCompanyBusinessInfoByTianyancha();

    /**
     * 更新数字地图的信息
     */
    ProcessResult updateWallChartCustomerTrade(Long wallchartId);
}
