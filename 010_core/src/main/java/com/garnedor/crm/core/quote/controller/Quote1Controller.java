/*
 * Serves the quote page: list query, logical delete, Excel-style export and template download,
 * file import, and syncing between a quote and an opportunity. Each handler delegates to
 * QuoteService; the delete and import handlers turn the service's numeric result into a success or
 * failure response, while export and template write through the HttpServletResponse and return the
 * service's string.
 */
package com.garnedor.crm.core.quote.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.quote.dto.QuoteDto;
import com.garnedor.crm.core.quote.model.Quote;
import com.garnedor.crm.core.quote.service.QuoteService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 报价页面接口
 */
@RestController
public class Quote1Controller {

    @Resource
    private QuoteService quoteService;

    /**
     * 报价页面查询
     * @param quotedto
     * @return
     */
    @PostMapping("/Quote/selectCrmQuoteList")
    public ApiResponse<Page> selectCrmContactList(@RequestBody QuoteDto quotedto) {
        // This route begins with /Quote in capitals, unlike the other routes here, so clients must
        // match that case.
        Page<Quote> page = quoteService.selectCrmQuoteList(quotedto);
        return ApiResponse.success(page);
    }

    /**
     * 逻辑删除报价页面的两个或多个数据（可以是一个）
     * @param quotedto
     * @return
     */
    @PostMapping("/quote/updateDelFlagByQuoteIds")
    public ApiResponse<Object> updateDelFlagByQuoteIds(@RequestBody QuoteDto quotedto) {
        // num is the count of quotes the service marked as deleted; zero means none matched, which
        // is reported as failure.
        Integer num = quoteService.updateDelFlagByQuoteIds(quotedto.getQuoteIds());
        if (num > 0) {
            return ApiResponse.success(num, "删除成功");
        } else {
            return ApiResponse.fail("删除失败");
        }
    }

    /**
     * 导出报价
     * @param response
     * @param quoteView
     * @param quoteScreening
     * @return
     */
    @RequestMapping("/quote/export")
    public String quoteExport(HttpServletResponse response, @RequestParam("quoteView") String quoteView,
                              @RequestParam("quoteScreening") String quoteScreening) {
        // Both request parameters are required, so a request missing either is rejected before
        // this runs; they are copied into a new DTO because the service takes a QuoteDto.
        QuoteDto quotedto = new QuoteDto();
        quotedto.setQuoteScreening(quoteScreening);
        quotedto.setQuoteView(quoteView);
        return quoteService.quoteExport(response,quotedto);
    }

    /**
     * 下载导入模板
     * @param response
     * @return
     */
    @RequestMapping("/quote/exportTemplate")
    public String quoteExportTemplate(HttpServletResponse response) {
        return quoteService.quoteExportTemplate(response);
    }

    /**
     * 导入
     * @param file
     * @return
     */
    @PostMapping("/quote/import")
    public ApiResponse<Page> quoteImport(@RequestBody MultipartFile file) {
        // The count is placed in the message, so importing 5 rows returns 导入成功，共导入5条数据; zero or
        // less is reported as failure.
        int i = quoteService.quoteImport(file);
        if (i > 0) {
            return ApiResponse.success("导入成功，共导入" + i + "条数据");
        } else {
            return ApiResponse.fail("导入失败");
        }
    }

    /**
     * 报价同步到机会
     * @param map
     * @return
     */
    @PostMapping("/quote/synToOpportunity")
    public ApiResponse<Object> synToOpportunity(@RequestBody Map<String, Object> map) {
        // Reading through toString accepts quoteId sent as a JSON number or string, such as 123 or
        // "123", both parsed to 123L; a missing key throws NullPointerException and a non-numeric
        // value throws NumberFormatException before the service is called.
        String quotId = map.get("quoteId").toString();
        return quoteService.synToOpportunity(Long.parseLong(quotId));
    }


    /**
     * 从机会产品同步到报价
     * @param map
     * @return
     */
    @PostMapping("/quote/synFormOpportunityProduct")
    public ApiResponse<Object> synFormOpportunityProduct(@RequestBody Map<String, Object> map) {
        // Parses quoteId the same way as synToOpportunity, with the same failures for a missing or
        // non-numeric value.
        String quotId = map.get("quoteId").toString();
        return quoteService.synFormOpportunityProduct(Long.parseLong(quotId));
    }
}
