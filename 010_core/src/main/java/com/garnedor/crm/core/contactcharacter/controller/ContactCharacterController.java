/*
 * Exposes opportunity stakeholder endpoints under the base path contactCharacter, and every
 * handler delegates directly to ContactCharacterService. Most handlers wrap the service result in
 * ApiResponse.success. The batch save passes on the service's own ApiResponse instead, so its
 * success or failure status comes from the service. Three endpoints carry @AuditLog: batch save,
 * logged as INSERT, and the two tree and contact queries, logged as QUERY. The rest produce no
 * audit entry.
 */
package com.garnedor.crm.core.contactcharacter.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterBatchDto;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterDto;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.contactcharacter.vo.ContactCharacterTreeVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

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

@RestController
@RequestMapping("contactCharacter")
public class ContactCharacterController {

    @Resource
    private ContactCharacterService contactCharacterService;

    /**
     * Paged variant; the endpoint below takes the same ContactCharacterDto but returns every match
     * as a plain list.
     */
    @PostMapping("/selectCrmContactCharacterOpportunity")
    public ApiResponse<Page<ContactCharacterEntity>> selectCrmContactCharacterOpportunity(@RequestBody ContactCharacterDto dto) {
        return ApiResponse.success(contactCharacterService.selectContactCharacterOpportunity(dto));
    }

    @PostMapping("/selectCrmContactCharacterOppoNoPage")
    public ApiResponse<List<ContactCharacterEntity>> selectCrmContactCharacterOppoNoPage(@RequestBody ContactCharacterDto dto) {
        return ApiResponse.success(contactCharacterService.selectCrmContactCharacterOppoNoPage(dto));
    }

    /**
     * 根据条件查询干系人id
     */
    @PostMapping("/selectCrmContactCharacterId")
    public ApiResponse<List<String>> selectCrmContactCharacterId(@RequestBody ContactCharacterDto contactCharacterDto){
        return ApiResponse.success(contactCharacterService.selectContactCharacterId(contactCharacterDto));
    }

    /**
     * Paths without a leading slash, such as list and details, still map under the
     * contactCharacter base path in Spring.
     */
    @GetMapping("list")
    public ApiResponse<List<ContactCharacterEntity>> getContactCharacterList(@RequestParam("opportunityId") Long opportunityId){
        return ApiResponse.success(contactCharacterService.getContactCharacterList(opportunityId));
    }

    @GetMapping("details")
    public ApiResponse<ContactCharacterEntity> getContactCharacterDetails(@RequestParam("contactCharacterId") Long contactCharacterId){
        return ApiResponse.success(contactCharacterService.getContactCharacterDetails(contactCharacterId));
    }

    /**
     * The Boolean returned by the service is wrapped in success as is, so a false result still
     * arrives in a success response.
     */
    @PostMapping("/add")
    public ApiResponse<Boolean>  addContactCharacter(@RequestBody ContactCharacterEntity contactCharacterEntity){
        return ApiResponse.success(contactCharacterService.addContactCharacter(contactCharacterEntity));
    }

    /**
     * The audit annotation records each call as an INSERT event, even when the batch contains
     * updates.
     */
    @PostMapping("insertOrUpdateBatch")
    @ApiOperation(value = "批量保存/更新", notes = "批量保存/更新")
    @AuditLog(
            moduleName = "商机干系人管理",
            eventDesc = "批量新增商机干系人",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT
    )
    public ApiResponse<String> insertOrUpdateBatch(@RequestBody ContactCharacterBatchDto request) {
        // Returned without wrapping, so a failure response built by the service reaches the client
        // unchanged.
        return contactCharacterService.insertOrUpdateBatch(request);
    }

    /**
     * Uses a raw ApiResponse type, so the payload type of the delete result is not fixed by the
     * signature.
     */
    @PostMapping("/delete")
    public ApiResponse deleteContactCharacter(@RequestBody ContactCharacterDto dto){
        return ApiResponse.success(contactCharacterService.deleteContactCharacter(dto));
    }

    /**
     * Builds a ContactCharacterTreeVo from the opportunity given in the dto and logs the call as a
     * QUERY audit event.
     */
    @PostMapping("/selectContactCharacterTreeByOpportunity")
    @ApiOperation(value = "商机干系人组织树查询", notes = "商机干系人组织树查询")
    @AuditLog(
            moduleName = "商机干系人管理",
            eventDesc = "商机干系人管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY
    )
    public ApiResponse<ContactCharacterTreeVo> selectContactCharacterTreeByOpportunity(@RequestBody @ApiParam("商机干系人dto") ContactCharacterDto dto){
        return ApiResponse.success(contactCharacterService.selectContactCharacterTreeByOpportunity(dto));
    }

    /**
     * The path name and the method name differ, and this endpoint returns ContactEntity records
     * rather than stakeholder entities.
     */
    @PostMapping("/getNoOPPContactCharacterList")
    @AuditLog(
            moduleName = "商机干系人管理",
            eventDesc = "商机干系人管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY
    )
    public ApiResponse<List<ContactEntity>> getOPPContactCharacter(@RequestBody @ApiParam("商机干系人dto") ContactCharacterDto dto){
        return ApiResponse.success(contactCharacterService.getOPPContactCharacter(dto));
    }
}
