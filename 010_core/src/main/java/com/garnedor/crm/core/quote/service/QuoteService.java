/*
 * Declares the quote service over MyBatis-Plus's IService: paged listing, soft delete, Excel
 * export, template and import, and syncing a quote with its opportunity in either direction.
 */
package com.garnedor.crm.core.quote.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.quote.dto.QuoteDto;
import com.garnedor.crm.core.quote.model.Quote;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 报价信息 服务类
 * </p>
 */
public interface QuoteService extends IService<Quote> {

    Page<Quote> selectCrmQuoteList(QuoteDto quoteDto);

    /**
     * Returns how many quotes were flagged deleted.
     */
    Integer updateDelFlagByQuoteIds(List<String> quoteIds);

    String quoteExport(HttpServletResponse response, QuoteDto quoteDto);

    String quoteExportTemplate(HttpServletResponse response);

    /**
     * Returns the number of rows inserted, or -1 if reading or any insert throws.
     */
    int quoteImport(MultipartFile file);

    /**
     * 同步到商机
     * @param quoteId 报价id
     * @return 同步结果
     */
    ApiResponse<Object> synToOpportunity(Long quoteId);

    /**
     * 同步商机产品到报价明细里
     * @param quoteId 报价id
     * @return 同步结果
     */
    ApiResponse<Object> synFormOpportunityProduct(Long quoteId);
}
