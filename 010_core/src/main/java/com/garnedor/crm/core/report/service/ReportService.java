/*
 * Contract for turning a report request into the report text wrapped in an ApiResponse;
 * ReportServiceImpl is its Spring implementation.
 */
package com.garnedor.crm.core.report.service;

import com.garnedor.crm.core.report.dto.ReportDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

public interface ReportService {

    ApiResponse<String> reportStatistics(ReportDto reportDto);
}
