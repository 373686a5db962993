/*
 * Spring REST controller, mapped under "Contact", that exposes the contact operations: listing and
 * paged queries, saving, logical deletion, duplicate checks, transfer, department changes,
 * organisation trees, and Excel-style import and export. Every handler is a thin pass-through to
 * the injected ContactService, which is the only state the class holds. The controller adds no
 * validation or defaults of its own. Most results are wrapped with ApiResponse.success. The export
 * and template endpoints instead return the service's String raw, and the two department-change
 * endpoints return the service's own ApiResponse. Most handlers carry an AuditLog annotation that
 * records module, grade and event type.
 */
package com.garnedor.crm.core.contact.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.contact.dto.ContactAssociativeQueryDto;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contact.vo.ContactEntityVo;
import com.garnedor.crm.core.contact.vo.ContactOrganTreeVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 联系人表 前端控制器
 * </p>
 *
 */
@Api(tags = "联系人管理")
@RestController
@RequestMapping("Contact")
public class ContactController {

    /**
     * 联系人接口类
     */
    @Resource
    private ContactService contactService;

    /**
     * <p>
     * 联系人查询
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<Page<ContactEntity>>
     */
    @PostMapping("/selectCrmContactList")
    @ApiOperation(value = "联系人查询", notes = "联系人查询")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ContactEntity>> selectCrmContactList(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Passes the request body straight to the service, which interprets any paging and filter
        // fields in the DTO. The resulting page becomes the success payload, and anything the
        // service throws propagates unchanged.
        return ApiResponse.success(contactService.selectCrmContactList(dto));
    }

    /**
     * <p>
     * 联系人智能检索查询条件
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<List<AssociativeQueryVo>>
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "联系人智能检索查询条件", notes = "联系人智能检索查询条件")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam("联系人dto") ContactAssociativeQueryDto dto) {
        // Returns the service's list of suggested search conditions built from the query DTO.
        // Nothing is filtered or defaulted here, so an empty list from the service comes back as
        // an empty success payload.
        return ApiResponse.success(contactService.associativeQuery(dto));
    }

    /**
     * <p>
     * 保存联系人
     * </p>
     *
     * @param contactEntity 联系人实体类
     * @return ApiResponse<Long>
     */
    @PostMapping("/saveCrmContact")
    @ApiOperation(value = "保存联系人", notes = "保存联系人")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> saveCrmContact(@RequestBody @ApiParam("客户实体") ContactEntity contactEntity) {
        // The Long produced by the service for the saved entity becomes the payload. The audit
        // event is recorded with type INSERT regardless of what the service does with the entity.
        return ApiResponse.success(contactService.saveCrmContact(contactEntity));
    }

    /**
     * <p>
     * 联系人批量删除（逻辑删除）
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<Boolean>
     */
    @PostMapping("/deleteCrmContactByContactIds")
    @ApiOperation(value = "联系人批量删除（逻辑删除）", notes = "联系人批量删除（逻辑删除）")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteCrmContactByContactIds(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Only the contactIds list is read from the body, so any other DTO fields sent by the
        // caller have no effect on this call. Per the existing doc the deletion is logical, and
        // the Boolean outcome is whatever the service reports.
        return ApiResponse.success(contactService.deleteCrmContactByContactIds(dto.getContactIds()));
    }

    /**
     * <p>
     * 联系人导出
     * </p>
     *
     * @param response        response
     * @param contactView     contactView
     * @param contactScreening contactScreening
     * @return 下载失败的信息
     */
    @RequestMapping("/export")
    public String contactExport(HttpServletResponse response,
                                    @RequestParam("contactView") String contactView,
                                    @RequestParam("contactScreening") String contactScreening) {
        // Export is a plain request mapping that reads query parameters rather than a JSON body,
        // so a fresh DTO is built here. Only view and screening are set on it, and every other
        // field keeps the DTO's default value.
        ContactDto dto = new ContactDto();
        dto.setContactView(contactView);
        dto.setContactScreening(contactScreening);
        // The service writes the exported file to the servlet response itself. The returned
        // String, documented as failure information, is sent back unwrapped, and no AuditLog
        // annotation applies to this handler.
        return contactService.contactExport(response, dto);
    }

    /**
     * <p>
     * 联系人导出模版
     * </p>
     *
     * @param response response
     * @return 下载失败的信息
     */
    @RequestMapping("/exportTemplate")
    public String contactExportTemplate(HttpServletResponse response) {
        // Follows the same contract as export: the service writes the template to the response,
        // and its String result is returned without an ApiResponse wrapper.
        return contactService.contactExportTemplate(response);
    }

    /**
     * <p>
     * 联系人导入
     * </p>
     *
     * @param file file
     * @return ApiResponse<Page>
     */
    @PostMapping("/import")
    public ApiResponse<Page> contactImport(@RequestBody MultipartFile file) {
        // The import outcome comes back from the service as a message string.
        String msg = contactService.contactImport(file);
        // The message is always wrapped with success, so unless the service throws, callers must
        // read the outcome from the payload text rather than from a failure status.
        return ApiResponse.success(msg);
    }

    /**
     * <p>
     * 查询客户名下联系人
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<List<ContactEntity>>
     */
    @PostMapping("/selectCrmContactCustomer")
    @ApiOperation(value = "查询客户名下联系人", notes = "查询客户名下联系人")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ContactEntity>> selectCrmContactCustomer(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Delegates with the full DTO; which field selects the customer is decided by the service.
        return ApiResponse.success(contactService.selectCrmContactCustomer(dto));
    }

    /**
     * <p>
     * 查询客户名下除当前联系人外的联系人
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<List<ContactEntity>>
     */
    @PostMapping("/selectCrmContactCustomerExcludingOneself")
    @ApiOperation(value = "查询客户名下除当前联系人外的联系人", notes = "查询客户名下除当前联系人外的联系人")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ContactEntity>> selectCrmContactCustomerExcludingOneself(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Same shape as the customer query, but the service is expected to leave out the contact
        // identified in the DTO, which is useful for pickers that must not offer the current
        // record.
        return ApiResponse.success(contactService.selectCrmContactCustomerExcludingOneself(dto));
    }

    /**
     * <p>
     * 查询客户名下联系人(带分页)
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<Page<ContactEntity>>
     */
    @PostMapping("/selectCrmContactCustomerPage")
    @ApiOperation(value = "查询客户名下联系人（带分页）", notes = "查询客户名下联系人(带分页)")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ContactEntity>> selectCrmContactCustomerPage(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Paged variant of the customer query; page parameters travel inside the same DTO and the
        // service returns a Page.
        return ApiResponse.success(contactService.selectCrmContactCustomerPage(dto));
    }

    /**
     * <p>
     * 联系人转移
     * </p>
     *
     * @param dto 联系人集合
     * @return ApiResponse<TransferBatchResultVo>
     */
    @PostMapping("/contactTransfer")
    @ApiOperation(value = "联系人转移", notes = "联系人转移")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> contactTransfer(@RequestBody @ApiParam("联系人集合") List<ContactDto> dto) {
        // Hands the whole list to the batch transfer in one call, so per-item results are reported
        // inside the TransferBatchResultVo rather than by failing the request.
        return ApiResponse.success(contactService.contactTransferBatch(dto));
    }

    /**
     * <p>
     * 查询商机下联系人
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<Page<ContactEntity>>
     */
    @PostMapping("/selectCrmContactOpportunity")
    @ApiOperation(value = "查询商机下联系人", notes = "查询商机下联系人")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ContactEntity>> selectCrmContactOpportunity(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Returns a Page even though the lookup is scoped to an opportunity, so paging fields in
        // the DTO apply here too.
        return ApiResponse.success(contactService.selectCrmContactOpportunity(dto));
    }

    /**
     * <p>
     * 查询重复电话
     * </p>
     *
     * @param dto 联系人dto
     * @return ApiResponse
     */
    @PostMapping("/recheckExcept")
    public ApiResponse selectRepeatNumber(@RequestBody ContactDto dto) {
        // The service's count alone decides the response; the controller does not inspect the DTO.
        int repeatNumber = contactService.selectRepeatNumber(dto);
        // Any positive count means a duplicate exists. For example, a count of 1 yields
        // fail("当前客户已存在"), while 0 or below falls through to success.
        if (repeatNumber > 0) {
            return ApiResponse.fail("当前客户已存在");
        }
        // Success carries an empty string payload, so callers distinguish the outcomes by status,
        // not by data.
        return ApiResponse.success("");
    }

    /**
     * <p>
     * 获取联系人详情
     * </p>
     *
     * @param contactId 联系人id
     * @return ApiResponse<ContactEntityVo>
     */
    @GetMapping("/detail")
    @ApiOperation(value = "获取联系人详情", notes = "获取联系人详情")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<ContactEntityVo> getContactDetailById(@RequestParam("contactId") @ApiParam("联系人id") Long contactId) {
        // The id comes from the query string and is required by RequestParam, so a request without
        // it is rejected before this method runs.
        return ApiResponse.success(contactService.getContactDetailById(contactId));
    }

    /**
     * <p>
     * 判断当前用户是否有操作权限
     * </p>
     *
     * @param contactId 联系人id
     * @return ApiResponse<OperateVo>
     */
    @GetMapping("operate")
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("contactId") @ApiParam("联系人id") Long contactId) {
        // Returns the service's OperateVo describing the current user's rights on the given
        // contact. The controller passes only the id and adds no user context itself.
        return ApiResponse.success(contactService.isOperate(contactId));
    }

    /**
     * <p>
     * 联系人根据客户id和手机号查询重复联系人列表
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse
     */
    @PostMapping("/contactRepeatList")
    @ApiOperation(value = "联系人根据客户id和手机号查询重复联系人列表", notes = "联系人根据客户id和手机号查询重复联系人列表")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectContactRepeatList(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Raw ApiResponse, so the payload type is whatever the service returns for the customer-id
        // and phone-number duplicate lookup.
        return ApiResponse.success(contactService.selectContactRepeatList(dto));
    }

    /**
     * <p>
     * 联系人根据客户id和手机号查重
     * </p>
     *
     * @param dto 联系人dto
     * @return ApiResponse<String>
     */
    @PostMapping("/contactCheckRepeat")
    @ApiOperation(value = "联系人根据客户id和手机号查重", notes = "联系人根据客户id和手机号查重")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> contactCheckRepeat(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Returns the service's String verdict as a success payload. Unlike recheckExcept, a
        // duplicate does not turn into a failure response here.
        return ApiResponse.success(contactService.contactCheckRepeat(dto));
    }

    /**
     * <p>
     * 线索转换时联系人查重
     * </p>
     *
     * @param dto 联系人dto
     * @return ApiResponse<List<ContactEntity>>
     */
    @PostMapping("/selectRepeatContactList")
    @ApiOperation(value = "线索转换时联系人查重", notes = "线索转换时联系人查重")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ContactEntity>> selectRepeatContactList(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Used when converting a lead; the matching contacts are returned as a list for the caller
        // to choose from.
        return ApiResponse.success(contactService.selectRepeatContactList(dto));
    }

    /**
     * 批量修改联系人所属部门
     *
     * @param dto 部门变更dto
     * @return ApiResponse<String>
     */
    @ApiOperation(value = "批量修改联系人所属部门", notes = "批量修改联系人所属部门")
    @PostMapping("/contactChangeDeptBatch")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> contactChangeDeptBatch(@RequestBody DeptChangeBatchDto dto){
        // The service builds the ApiResponse itself, so success, failure and message all come from
        // it and nothing is wrapped here.
        return contactService.contactChangeDeptBatch(dto);
    }

    /**
     * <p>
     * 联系人组织树查询
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<ContactOrganTreeVo>
     */
    @PostMapping("/selectContactOrganTreeByCustomer")
    @ApiOperation(value = "联系人组织树查询", notes = "联系人组织树查询")
    @AuditLog(moduleName = "联系人管理", eventDesc = "联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<ContactOrganTreeVo> selectContactOrganTreeByCustomer(@RequestBody @ApiParam("联系人dto") ContactDto dto) {
        // Returns the tree built by the service for the customer referenced in the DTO, wrapped as
        // success.
        return ApiResponse.success(contactService.selectContactOrganTreeByCustomer(dto));
    }

    /**
     * <p>
     * 联系人批量变更所属部门为负责人所属部门
     * </p>
     *
     * @param dto dto实体类
     * @return ApiResponse<String>
     */
    @PostMapping("/contactChangeDeptByChargePersonBatch")
    @ApiOperation(value = "联系人批量变更所属部门为负责人所属部门", notes = "联系人批量变更所属部门为负责人所属部门")
    public ApiResponse<String> contactChangeDeptByChargePersonBatch(@RequestBody DeptChangeBatchDto dto) {
        // Like the other department change, the service's ApiResponse is returned directly. This
        // handler has no AuditLog annotation, so no audit record is produced here for it.
        return contactService.contactChangeDeptByChargePersonBatch(dto);
    }
}
