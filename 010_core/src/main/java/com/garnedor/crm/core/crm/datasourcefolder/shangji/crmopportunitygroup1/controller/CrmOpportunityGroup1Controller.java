/*
 * Exposes four POST endpoints for opportunity groups under one base path, each tagged with an
 * audit-log annotation as a query, and hands every request straight to the injected service,
 * returning its ApiResponse unchanged. Two endpoints take a comma-separated inValues request
 * parameter and turn it into a string list, or null when empty, before delegating. One takes no
 * input, and one binds a JSON request body to a DTO. No endpoint adds its own logic, so filtering
 * and result shape all come from the service implementation.
 */
package com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.controller;

import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.dto.CrmOpportunityGroup1Crmopportunitygroup1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.model.CrmOpportunityGroup1;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.service.CrmOpportunityGroup1Service;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.vo.CrmOpportunityGroup1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * 商机组控制器
 *
 */
@RestController("crm.datasourcefolder.shangji.crmopportunitygroup1.CrmOpportunityGroup1Controller")
@AuditLog(moduleName = "商机组")
@RequestMapping("/crm/datasourceFolder/shangji/crmOpportunityGroup1")
public class CrmOpportunityGroup1Controller extends HussarBaseController<CrmOpportunityGroup1, CrmOpportunityGroup1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityGroup1Controller.class);

    /**
     * Field-injected service that every endpoint delegates to; the base class also names this
     * service as a type parameter, but the endpoints here call through this field.
     */
    @Autowired
    private CrmOpportunityGroup1Service crmOpportunityGroup1Service;

    @AuditLog(moduleName = "商机组", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/customerGroupIdopportunityGroupName")
    public ApiResponse<CrmOpportunityGroup1PageVO> customerGroupIdopportunityGroupName(@RequestParam(value="inValues",defaultValue = "") String inValues){
        // A missing parameter defaults to "" and becomes null, so the service must treat null as
        // no filter. Otherwise split keeps spaces and drops only trailing empties, so "3, 5,,7,,"
        // yields the fixed-size list ["3", " 5", "", "7"].
        return crmOpportunityGroup1Service.customerGroupIdopportunityGroupName(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }


    @AuditLog(moduleName = "商机组", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/customerGroupIdopportunityGroupId")
    public ApiResponse<CrmOpportunityGroup1PageVO> customerGroupIdopportunityGroupId(@RequestParam(value="inValues",defaultValue = "") String inValues){
        // Same conversion as the endpoint above: empty input becomes null, and anything else
        // becomes a comma-split list.
        return crmOpportunityGroup1Service.customerGroupIdopportunityGroupId(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }


    @AuditLog(moduleName = "商机组", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuery")
    public ApiResponse<CrmOpportunityGroup1PageVO> hussarQuery(){
        return crmOpportunityGroup1Service.hussarQuery();
    }


    @AuditLog(moduleName = "商机组", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuerycrmOpportunityGroup1Condition_1")
    public ApiResponse<CrmOpportunityGroup1PageVO> hussarQuerycrmOpportunityGroup1Condition_1(@RequestBody CrmOpportunityGroup1Crmopportunitygroup1dataset1 crmopportunitygroup1dataset1){
        // The JSON body is bound to the DTO and passed on as is; because @RequestBody is required
        // by default, Spring rejects a request with no body before this line runs.
        return crmOpportunityGroup1Service.hussarQuerycrmOpportunityGroup1Condition_1(crmopportunitygroup1dataset1);
    }



}
