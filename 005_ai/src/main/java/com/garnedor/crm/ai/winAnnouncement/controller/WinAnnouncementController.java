/*
 * Exposes the /winAnnouncement HTTP endpoints and passes each request straight to
 * IWinAnnouncementService, wrapping the result in ApiResponse. The two POST endpoints bind a JSON
 * body to WinAnnouncementDto and turn the service's boolean into a success or failure message.
 * getInfo and resetToTemplate take a caseId and return the entity, or a failure when the service
 * returns null. checkHas takes an opportunityId and always answers success with whatever list the
 * service returns. Every endpoint carries an audit-log annotation, and the controller keeps no
 * state of its own besides the injected service.
 */
package com.garnedor.crm.ai.winAnnouncement.controller;

import com.garnedor.crm.ai.winAnnouncement.dto.WinAnnouncementDto;
import com.garnedor.crm.ai.winAnnouncement.model.WinAnnouncementEntity;
import com.garnedor.crm.ai.winAnnouncement.service.IWinAnnouncementService;
import com.garnedor.crm.ai.winAnnouncement.vo.WinAnnouncementVo;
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

@RestController
@RequestMapping("/winAnnouncement")
@Api(tags = "喜报")
public class WinAnnouncementController {

    @Resource
    private IWinAnnouncementService winAnnouncementService;

    /**
     * 设置喜报模版
     * @param dto WinAnnouncementDto
     */
    @PostMapping("/saveTemplate")
    @ApiOperation(value = "设置喜报模版", notes = "设置喜报模版")
    @AuditLog(moduleName = "喜报模块", eventDesc = "设置喜报模版", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> saveTemplate(@RequestBody WinAnnouncementDto dto) {
        // Only the boolean is inspected: false becomes a fail response with "设置失败" (setting
        // failed). An exception from the service is not caught here and leaves the method.
        boolean isSuccess = winAnnouncementService.saveTemplate(dto);
        return isSuccess ? ApiResponse.success("设置成功") : ApiResponse.fail("设置失败");
    }

    /**
     * 设置案例喜报
     * @param dto WinAnnouncementDto
     */
    @PostMapping("/save")
    @ApiOperation(value = "设置案例喜报", notes = "设置案例喜报")
    @AuditLog(moduleName = "喜报模块", eventDesc = "设置案例喜报", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> save(@RequestBody WinAnnouncementDto dto) {
        // Same shape as saveTemplate, but it calls save; both endpoints share the DTO and the
        // response messages.
        boolean isSuccess = winAnnouncementService.save(dto);
        return isSuccess ? ApiResponse.success("设置成功") : ApiResponse.fail("设置失败");
    }

    /**
     * 根据案例id查询喜报详情
     *
     * @param caseId 案例id
     * @return 返回喜报详情
     */
    @GetMapping("/getInfo")
    @ApiOperation(value = "查询喜报详情", notes = "查询喜报详情")
    @AuditLog(moduleName = "喜报模块", eventDesc = "查询喜报详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<WinAnnouncementEntity> getInfo(@RequestParam("caseId") @ApiParam("案例ID") Long caseId) {
        // The caseId query parameter is required by @RequestParam, so a request without it is
        // rejected before this method runs.
        WinAnnouncementEntity winAnnouncementEntity = winAnnouncementService.getInfo(caseId);
        // A null entity is always reported with the message that no template has been set; this
        // method has no other failure branch, so every cause of null gets that text.
        if (winAnnouncementEntity != null) {
            return ApiResponse.success(winAnnouncementEntity);
        }else {
            return ApiResponse.fail("未设置喜报模版");
        }
    }

    /**
     * 重新生成喜报
     * @param caseId 案例id
     * @return 返回喜报详情
     */
    @GetMapping("/resetToTemplate")
    @ApiOperation(value = "重新生成喜报", notes = "重新生成喜报")
    @AuditLog(moduleName = "喜报模块", eventDesc = "重新生成喜报", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<WinAnnouncementEntity> resetToTemplate(@RequestParam("caseId") @ApiParam("案例ID") Long caseId) {
        // Null handling and messages match getInfo exactly, so a client reads both responses the
        // same way.
        WinAnnouncementEntity winAnnouncementEntity = winAnnouncementService.resetToTemplate(caseId);
        if (winAnnouncementEntity != null) {
            return ApiResponse.success(winAnnouncementEntity);
        }else {
            return ApiResponse.fail("未设置喜报模版");
        }
    }

    /**
     * 查询商机是否有赢单喜报
     *
     * @param opportunityId 商机id
     * @return 返回喜报列表
     */
    @GetMapping("/checkHas")
    @ApiOperation(value = "查询商机是否有赢单喜报", notes = "查询商机是否有赢单喜报")
    @AuditLog(moduleName = "喜报模块", eventDesc = "查询商机是否有赢单喜报", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<WinAnnouncementVo>> checkHas(@RequestParam("opportunityId") @ApiParam("商机id") Long opportunityId) {
        // There is no null or empty check: an empty list, or even null, is still wrapped in a
        // success response.
        List<WinAnnouncementVo> winAnnouncementVoList = winAnnouncementService.checkHas(opportunityId);
        return ApiResponse.success(winAnnouncementVoList);
    }
}
