/*
 * Exposes REST endpoints under /competitorContact for deleting, transferring and viewing
 * competitor contacts, and for checking whether the current user may operate on one. Each handler
 * hands its request straight to ICompetitorContactService and wraps the return value with
 * ApiResponse.success. Every endpoint carries an @AuditLog entry, with an event type that matches
 * the action: DELETE, QUERY or UPDATE.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.controller;

import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CompetitorContactDto;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.ICompetitorContactService;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.vo.CompetitorContactVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 竞争对手联系人-控制层
 */

@Api(tags = "竞争对手联系人管理")
@RestController
@RequestMapping("/competitorContact")
public class CompetitorContactController {
    @Resource
    private ICompetitorContactService competitorContactService;

    /**
     * The whole contact DTO arrives as the JSON body. The Boolean from the service is returned
     * inside the success wrapper.
     */
    @PostMapping(value = "/deleteCompetitorContact")
    @AuditLog(moduleName="竞争对手联系人",eventDesc="竞争对手联系人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteCompetitorContact(@RequestBody @ApiParam("竞争对手联系人dto") CompetitorContactDto dto) {
        return ApiResponse.success(competitorContactService.deleteCompetitorContact(dto));
    }

    /**
     * Takes the contact id as a required query parameter. The OperateVo from the service describes
     * the current user's rights on that contact.
     */
    @GetMapping(value = "/operate")
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @AuditLog(moduleName="竞争对手联系人",eventDesc="竞争对手联系人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("competitorContactId")@ApiParam("联系人id") Long competitorContactId) {
        return ApiResponse.success(competitorContactService.isOperate(competitorContactId));
    }

    /**
     * Accepts a list of DTOs and delegates to the batch transfer. The TransferBatchResultVo
     * reports the outcome for the batch.
     */
    @PostMapping(value = "/competitorContactTransfer")
    @ApiOperation(value = "竞争对手联系人转移", notes = "竞争对手联系人转移")
    @AuditLog(moduleName="竞争对手联系人",eventDesc="竞争对手联系人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> competitorContactTransfer(@RequestBody @ApiParam("代理商联系人集合") List<CompetitorContactDto> dtos) {
        return ApiResponse.success(competitorContactService.competitorContactTransferBatch(dtos));
    }

    /**
     * Looks up one contact's details by id from the query string and wraps the service's VO.
     */
    @GetMapping(value = "/selectCompetitorContactDetails")
    @ApiOperation(value = "查询竞争对手联系人详情", notes = "查询竞争对手联系人详情")
    @AuditLog(moduleName="竞争对手联系人",eventDesc="竞争对手联系人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CompetitorContactVo> selectCompetitorContactDetails(@RequestParam("competitorContactId") Long competitorContactId) {
        return ApiResponse.success(competitorContactService.getCompetitorContactDetailById(competitorContactId));
    }
}
