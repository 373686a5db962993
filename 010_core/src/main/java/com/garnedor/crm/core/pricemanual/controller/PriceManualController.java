/*
 * Exposes two POST endpoints that each take a PriceManualDto JSON body and pass it on to the
 * injected PriceManualService. One returns a page of price manual entities and the other deletes
 * by the id list in the body. Both wrap their outcome in ApiResponse, and the controller keeps no
 * state besides the service.
 */
package com.garnedor.crm.core.pricemanual.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.pricemanual.dto.PriceManualDto;
import com.garnedor.crm.core.pricemanual.model.PriceManualEntity;
import com.garnedor.crm.core.pricemanual.service.PriceManualService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 价格手册Controller
 *
 */
@RestController
public class PriceManualController {

    @Resource
    private PriceManualService priceManualService;

    /**
     * 获取价格手册列表
     * @param dto
     */
    @PostMapping("/priceManual/selectCrmPriceManualList")
    public ApiResponse<Page> selectCrmPriceManualList(@RequestBody PriceManualDto dto) {
        // The service hands back a MyBatis-Plus Page, which goes straight into the success
        // response.
        Page<PriceManualEntity> page = priceManualService.selectCrmPriceManualList(dto);
        return ApiResponse.success(page);
    }


    /**
     * 删除价格手册
     * @param dto
     */
    @PostMapping("/priceManual/deleteCrmPriceManualByPriceManualIds")
    public ApiResponse<Object> deleteCrmPriceManualByPriceManualIds(@RequestBody PriceManualDto dto) {
        // Only the id list is taken from the body, so this endpoint ignores every other DTO field.
        List<String> priceManualIds = dto.getPriceManualIds();
        int count = priceManualService.deleteCrmPriceManualByPriceManualIds(priceManualIds);
        // Success rests on the service's returned count: any positive count, such as 2 after two
        // ids are deleted, reports success, and a count of 0 falls through to the failure
        // response.
        if (count > 0) {
            return ApiResponse.success("删除成功");
        }
        return ApiResponse.fail("删除失败");
    }



}
