package com.garnedor.crm.core.jxdIM.controller;

import com.garnedor.crm.core.jxdIM.dto.CrmTeamIMGroupDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.jxdIM.service.ImGroupService;
import com.garnedor.crm.core.jxdIM.vo.ImGroupVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * im群聊管理
 */
@Api(tags = "对接IM相关接口")
@RestController
@RequestMapping("/im/group")
public class ImGroupController {
    /**
     * Injected by type; each service interface has its implementation selected by configuration.
     */
    @Resource
    private ImGroupService imGroupService;

    @Resource
    private ImGroupMemberService imGroupMemberService;


    @PostMapping("/create")
    @ApiOperation(value = "创建群聊", notes = "创建群聊")
    @AuditLog(moduleName = "群聊管理", eventDesc = "创建群聊", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<ImGroupVo> createGroup(@RequestBody CrmTeamIMGroupDto dto){
        // The service builds the whole ApiResponse, so its result and any error are passed through
        // unchanged.
        return imGroupService.createGroup(dto);
    }

    /**
     * Both parameters are required; if either is missing, Spring rejects the request before the
     * service is called.
     */
    @GetMapping("/info")
    @ApiOperation(value = "获取群聊详情", notes = "获取群聊详情")
    @AuditLog(moduleName = "群聊管理", eventDesc = "获取群聊详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<ImGroupVo> getGroupInfo(@RequestParam("businessId") String businessId,
                                               @RequestParam("businessType") String businessType){

        // A group is found by the pair of business id and business type, not by id alone.
        return imGroupService.getGroupInfo(businessId,businessType);
    }

    //加入群聊接口
    @PostMapping("/member/add")
    @ApiOperation(value = "加入群聊", notes = "加入群聊")
    @AuditLog(moduleName = "群聊管理", eventDesc = "加入群聊", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse addMember(@RequestParam("imGroupId") String imGroupId){
       // Only a positive count counts as success. The default member service always returns 0
       // here, so with it active this endpoint always answers with the failure message.
       int isSuccess =  imGroupMemberService.addToGroup(imGroupId);
       if(isSuccess>0){
           return ApiResponse.success();
       }
       return ApiResponse.fail("加入群聊失败");
    }

    //未读数接口
    @GetMapping("/getUnreadMsgNum")
    @ApiOperation(value = "查询未读数", notes = "查询未读数")
    @AuditLog(moduleName = "群聊管理", eventDesc = "查询未读数", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse getUnreadMsgNum(){
        // The count is returned as-is; the default member service always reports 0.
        int num = imGroupMemberService.getUnreadMsgNum();
        return ApiResponse.success(num);
    }



}
