/*
 * Exposes two POST endpoints for product target profiles: saving a list of OpptyTargetProfileDto
 * matches, and deleting a custom profile entry. Each handler returns the service's ApiResponse as
 * it is instead of wrapping it in ApiResponse.success, so the message and success state are
 * decided in the service layer. Both endpoints share the same audit module and description and
 * differ only in event type.
 */
package com.garnedor.crm.product.controller;

import com.garnedor.crm.product.dto.OpptyTargetProfileDto;
import com.garnedor.crm.product.dto.ProductTargetProfileDto;
import com.garnedor.crm.product.service.IOpptyProductProfileService;
import com.garnedor.crm.product.service.IProductTargetProfileService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "产品目标画像管理")
@RestController
@RequestMapping("/productTargetProfile")
public class ProductTargetProfileController {

    @Resource
    private IProductTargetProfileService productTargetProfileService;

    /**
     * Used only by saveOpptyTargetProfile; deletion goes through the other service.
     */
    @Resource
    private IOpptyProductProfileService oppoProductProfileService;

    @PostMapping("/saveOpptyTargetProfile")
    @ApiOperation(value = "保存商机画像匹配关系", notes = "保存商机画像匹配关系")
    @AuditLog(moduleName = "产品目标画像管理", eventDesc = "产品目标画像管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> saveOpptyTargetProfile(@RequestBody List<OpptyTargetProfileDto> dtoList) {
        // The body is a JSON array, so several matches are saved with one request and one service
        // call.
        return oppoProductProfileService.saveOpptyTargetProfile(dtoList);
    }


    @PostMapping("/delCustomTargetProfile")
    @ApiOperation(value = "删除自定义画像条目", notes = "删除自定义画像条目")
    @AuditLog(moduleName = "产品目标画像管理", eventDesc = "产品目标画像管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<String> delCustomTargetProfile(@RequestBody ProductTargetProfileDto dto) {
        // Audited as DELETE; the whole DTO goes to the service, whose response is returned
        // unchanged.
        return productTargetProfileService.delCustomTargetProfile(dto);
    }

}
