/*
 * Exposes three POST endpoints for quote detail records: a paged query, an add and a delete. Each
 * endpoint reads a JSON body, hands it to the injected QuoteDetailService and wraps the service
 * result in an ApiResponse. The service is the controller's only state.
 */
package com.garnedor.crm.core.quotedetail.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.quotedetail.dto.QuoteDetailDto;
import com.garnedor.crm.core.quotedetail.model.QuoteDetailEntity;
import com.garnedor.crm.core.quotedetail.service.QuoteDetailService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 报价单详情表。该表记录报价单下的产品信息 前端控制器
 * </p>
 *
 */
@RestController
public class QuoteDetailController {

    @Resource
    private QuoteDetailService quoteDetailService;


    /**
     * @Description 分页查询报价单详情表
     * @Param [dto]
     * @Return Page<QuoteDetailEntity>
     */
    @PostMapping("/quoteDetail/selectCrmQuoteDetailList")
    public ApiResponse<Page> selectCrmQuoteDetailList(@RequestBody QuoteDetailDto dto) {
        // The whole DTO, filters and paging fields alike, is passed through unchanged, and the
        // resulting Page becomes the response data.
        Page<QuoteDetailEntity> page = quoteDetailService.selectCrmQuoteDetailList(dto);
        return ApiResponse.success(page);
    }


    /**
     * @Description 报价单详情表 添加
     * @Param [quoteDetailEntity]
     * @Return Boolean 保存是否成功
     */
    @PostMapping("/quoteDetail/add")
    public ApiResponse<Boolean> addQuoteDetail(@RequestBody QuoteDetailEntity quoteDetailEntity) {
        boolean added = quoteDetailService.addQuoteDetail(quoteDetailEntity);
        // Only the service's boolean decides the outcome: true yields a success response and false
        // a failure response, each with a fixed message.
        if (added) {
            return ApiResponse.success("保存成功");
        } else {
            return ApiResponse.fail("保存失败");
        }
    }

    /**
     * @Description 删除报价单详情表
     * @Param [dto]
     * @Return Boolean 删除是否成功
     */

    @PostMapping("/quoteDetail/deleteCrmCrmQuoteDetail")
    public ApiResponse<Boolean> deleteCrmCrmQuoteDetail(@RequestBody QuoteDetailDto dto) {
        // Only quoteDetailIds is read from the body, so any other DTO fields are ignored here; the
        // service's return value becomes the response data.
        return ApiResponse.success(quoteDetailService.deleteCrmCrmQuoteDetail(dto.getQuoteDetailIds()));
    }

}
