/*
 * Exposes CRM run-time parameter settings over HTTP under /crmBaseConfig, passing each request
 * parameter or JSON body straight to ICrmBaseConfigService and returning its result. Reads take a
 * required configKey query parameter. Updates take either a JSON array of CrmBaseConfig rows or
 * one CrmBaseConfigVo object. Every endpoint except the score-level one is marked with AuditLog
 * and wraps the service result with ApiResponse.success, so a false Boolean from the service still
 * comes back inside a success response.
 */
package com.garnedor.crm.common.baseconfig.controller;

import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.baseconfig.model.CrmBaseConfig;
import com.garnedor.crm.common.baseconfig.service.ICrmBaseConfigService;
import com.garnedor.crm.common.baseconfig.vo.SecurityConfigVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description crm运行参数配置
 **/
@Api(tags = "运行参数配置")
@RestController
@RequestMapping("/crmBaseConfig")
public class CrmBaseConfigController {

    @Resource
    private ICrmBaseConfigService crmBaseConfigService;

    /**
     * 根据key获取CRM配置项下的运行参数
     * @param configKey 配置项key
     * @return
     */
    @ApiOperation(value = "获取CRM配置项下的运行参数", notes = "获取CRM配置项下的运行参数")
    @GetMapping(value = "/config")
    @AuditLog(moduleName = "CRM运行参数配置", eventDesc = "获取CRM配置项下的运行参数", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmBaseConfigVo> getCrmBaseConfigByKey(@ApiParam("配置项key") @RequestParam String configKey){
        // configKey is a required request parameter, so Spring rejects a request without it before
        // this method runs.
        return ApiResponse.success(crmBaseConfigService.getCrmBaseConfigByKey(configKey));
    }

    /**
     * 根据key获取安全配置项下的运行参数
     * @param configKey 配置项key
     * @return
     */
    @ApiOperation(value = "获取安全配置下的运行参数", notes = "获取安全配置下的运行参数")
    @GetMapping(value = "/getSecurityConfigList")
    @AuditLog(moduleName = "CRM运行参数配置", eventDesc = "根据id获取安全配置下的运行参数", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SecurityConfigVo>> getSecurityConfigList(@ApiParam("配置项key") @RequestParam String configKey){
        // Uses the same key lookup as /config but returns the security settings as a list of value
        // objects.
        return ApiResponse.success(crmBaseConfigService.getSecurityConfigListByKey(configKey));
    }

    /**
     * 修改安全配置项下的运行参数
     * @param crmConfigList 运行参数集合
     * @return
     */
    @ApiOperation(value = "修改安全配置下的运行参数", notes = "修改安全配置下的运行参数")
    @PostMapping(value = "/updateSecurity")
    @AuditLog(moduleName = "CRM运行参数配置", eventDesc = "保存安全配置", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateSecurity(@ApiParam("运行参数集合") @RequestBody List<CrmBaseConfig> crmConfigList){
        // The body is a JSON array of CrmBaseConfig rows saved in one batch call, and the Boolean
        // from the service becomes the response data.
        return ApiResponse.success(crmBaseConfigService.updateBatchSecurity(crmConfigList));
    }

    /**
     * 修改跟进记录配置项下的运行参数
     * @param crmConfigList 运行参数集合
     * @return
     */
    @ApiOperation(value = "修改跟进记录配置下的运行参数", notes = "修改跟进记录配置下的运行参数")
    @PostMapping(value = "/updateTrackRecord")
    @AuditLog(moduleName = "CRM运行参数配置", eventDesc = "保存跟进记录配置", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateTrackRecord(@ApiParam("运行参数集合") @RequestBody CrmBaseConfigVo crmConfigList){
        // Unlike /updateSecurity, the body here is a single CrmBaseConfigVo object, not a list.
        return ApiResponse.success(crmBaseConfigService.updateTrackRecord(crmConfigList));
    }

    /**
     * 修改商机画像配置项下的运行参数
     * @param crmConfigVo 运行参数集合
     * @return
     */
    @ApiOperation(value = "修改商机画像配置下的运行参数", notes = "修改商机画像配置下的运行参数")
    @PostMapping(value = "/updateOppoTyPortrait")
    @AuditLog(moduleName = "CRM运行参数配置", eventDesc = "保存商机画像配置", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateOppoTyPortraitConfig(@ApiParam("运行参数集合") @RequestBody CrmBaseConfigVo crmConfigVo){
        // Also takes one CrmBaseConfigVo object and is audited as an update, like the other
        // writes.
        return ApiResponse.success(crmBaseConfigService.updateOppoTyPortraitConfig(crmConfigVo));
    }

    /**
     * 获取商机得分等级名称
     * @return
     */
    @GetMapping(value = "/getOpptyScoreLevel")
    public ApiResponse<List<Map<String,String>>> getOpptyScoreLevel(){
        // The service's ApiResponse is returned unchanged rather than wrapped, and this endpoint
        // carries no AuditLog or Swagger annotation.
        return crmBaseConfigService.getOpptyScoreLevel();
    }

    /**
     * 设置配置项
     * @param crmConfigList 运行参数集合
     * @return
     */
    @ApiOperation(value = "设置配置项", notes = "设置配置项")
    @PostMapping(value = "/updateConfigValue")
    @AuditLog(moduleName = "CRM运行参数配置", eventDesc = "设置配置项", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateConfigValue(@ApiParam("运行参数集合") @RequestBody List<CrmBaseConfig> crmConfigList){
        // A general write: it takes a JSON array of CrmBaseConfig rows like /updateSecurity but
        // delegates to updateConfigValue.
        return ApiResponse.success(crmBaseConfigService.updateConfigValue(crmConfigList));
    }


}
