/*
 * Exposes HTTP POST endpoints for opportunity stage records. Each handler delegates directly to
 * CrmOpportunityStage1Service and returns that service's ApiResponse unchanged. Handlers come in
 * two kinds: some take a comma-separated "inValues" request parameter, and others bind a JSON body
 * onto one of two dataset DTOs. Every handler carries an AuditLog annotation marking it as a query
 * event, so calls are recorded under the same module name as the class.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.controller;

import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto.CrmOpportunityStage1Crmopportunitystage1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto.CrmOpportunityStage1Crmopportunitystage1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.service.CrmOpportunityStage1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.vo.CrmOpportunityStage1PageVO;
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
 * <p>
 * 商机阶段 前端控制器
 * </p>
 */
@RestController("crm.datasourcefolder.crmopportunitystage1.CrmOpportunityStage1Controller")
@AuditLog(moduleName = "商机阶段")
@RequestMapping("/crm/datasourceFolder/crmOpportunityStage1")
public class CrmOpportunityStage1Controller extends HussarBaseController<CrmOpportunityStage1, CrmOpportunityStage1Service> {
    /**
     * Logger for this controller; no handler here writes to it.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityStage1Controller.class);


    /**
     * Injected by field; every handler calls this one service instance, and the controller holds
     * no state of its own.
     */
    @Autowired
    private CrmOpportunityStage1Service crmOpportunityStage1Service;

    /**
     * 数据展示-商机阶段ID
    */
    @AuditLog(moduleName = "商机阶段",eventDesc = "数据展示",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/customerStageIdcustomerStageId")
    public ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageId(@RequestParam(value = "inValues" ,defaultValue = "") String inValues) {
        // An empty or missing inValues becomes null rather than an empty list, so the service can
        // tell "no filter" apart from a list of values. Otherwise the string is split on commas
        // with no trimming. For example, "3,7" gives ["3","7"] and "3, 7" gives ["3"," 7"].
        // String.split drops trailing empty pieces, so "3," gives ["3"] and "," gives an empty
        // list.
        return crmOpportunityStage1Service.customerStageIdcustomerStageId(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }

    /**
     * 数据展示-商机阶段 ID
    */
    @AuditLog(moduleName = "商机阶段",eventDesc = "数据展示",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/customerStageIdcustomerStageName")
    public ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageName(@RequestParam(value = "inValues" ,defaultValue = "") String inValues) {
        // Uses the same inValues conversion as the stage-ID lookup: blank means null, otherwise
        // the string is split on commas. Only the service method called differs.
        return crmOpportunityStage1Service.customerStageIdcustomerStageName(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }

    /**
     * 数据展示-商机阶段ID
    */
    @AuditLog(moduleName = "商机阶段",eventDesc = "数据展示",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/customerStageIdcustomerStageIdcrmOpportunityStage1Condition_1")
    public ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageIdcrmOpportunityStage1Condition_1(@RequestBody CrmOpportunityStage1Crmopportunitystage1dataset1 crmopportunitystage1dataset1) {
        // The request body is bound to the dataset1 DTO and passed through unchanged. This handler
        // takes no inValues, so any ID list the mapper's matching method needs has to be supplied
        // by the service.
        return crmOpportunityStage1Service.customerStageIdcustomerStageIdcrmOpportunityStage1Condition_1(crmopportunitystage1dataset1);
    }

    /**
     * 数据展示-商机阶段ID
    */
    @AuditLog(moduleName = "商机阶段",eventDesc = "数据展示",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/customerStageIdcustomerStageIdcrmOpportunityStage1Condition_2")
    public ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageIdcrmOpportunityStage1Condition_2(@RequestBody CrmOpportunityStage1Crmopportunitystage1dataset3 crmopportunitystage1dataset3) {
        // Same pattern as the Condition_1 handler, but the body is bound to the dataset3 DTO and
        // routed to the Condition_2 service method.
        return crmOpportunityStage1Service.customerStageIdcustomerStageIdcrmOpportunityStage1Condition_2(crmopportunitystage1dataset3);
    }

    /**
     * 表格查询
    */
    @AuditLog(moduleName = "商机阶段",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmOpportunityStage1PageVO> hussarQuery() {
        // Takes no parameters or body at all. Whatever filtering or paging happens is decided
        // entirely inside the service.
        return crmOpportunityStage1Service.hussarQuery();
    }

    /**
     * 表格查询
    */
    @AuditLog(moduleName = "商机阶段",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunityStage1Condition_1")
    public ApiResponse<CrmOpportunityStage1PageVO> hussarQuerycrmOpportunityStage1Condition_1(@RequestBody CrmOpportunityStage1Crmopportunitystage1dataset1 crmopportunitystage1dataset1) {
        // Filtered variant of hussarQuery. The dataset1 body goes straight to the service and then
        // on to the mapper method that takes only that DTO.
        return crmOpportunityStage1Service.hussarQuerycrmOpportunityStage1Condition_1(crmopportunitystage1dataset1);
    }

    /**
     * 数据展示-商机ID
    */
    @AuditLog(moduleName = "商机阶段",eventDesc = "数据展示",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/opportunityIdcustomerStageName")
    public ApiResponse<CrmOpportunityStage1PageVO> opportunityIdcustomerStageName(@RequestParam(value = "inValues" ,defaultValue = "") String inValues) {
        // Builds the inValues list as the other list endpoints do, blank meaning null. The values
        // are opportunity-side input, and the service is expected to resolve them to stage names.
        return crmOpportunityStage1Service.opportunityIdcustomerStageName(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }

}
