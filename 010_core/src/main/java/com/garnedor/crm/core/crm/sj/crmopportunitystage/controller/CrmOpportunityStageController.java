/*
 * Serves read-only POST query endpoints for opportunity stage records under the class's request
 * path. Each handler binds its request and passes it unchanged to the injected
 * CrmOpportunityStageService, then returns that service's ApiResponse, so filtering, counting and
 * error wrapping all happen in the service. The handlers keep no state of their own and need no
 * call order. Each one carries an audit annotation of query type, so calls are recorded by the
 * audit support rather than by code here.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitystage.controller;

import com.garnedor.crm.core.crm.sj.crmopportunitystage.dto.CrmOpportunityStageCrmopportunitystagedataset1;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.dto.CrmOpportunityStageCrmopportunitystagedataset2;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.model.CrmOpportunityStage;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.service.CrmOpportunityStageService;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.vo.CrmOpportunityStagePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商机阶段（流程）
 */
@RestController("crm.sj.crmopportunitystage.CrmOpportunityStageController")
@AuditLog(moduleName = "商机阶段（流程）")
@RequestMapping("/crm/sj/crmOpportunityStage")
public class CrmOpportunityStageController extends HussarBaseController<CrmOpportunityStage, CrmOpportunityStageService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityStageController.class);


    /**
     * Field-injected service used by all four handlers; the base class is typed with the same
     * service interface, but these handlers reach it only through this field.
     */
    @Autowired
    private CrmOpportunityStageService crmOpportunityStageService;

    /**
     * 表单数据加载
     *
     * @return
     */
    @AuditLog(moduleName = "商机阶段（流程）", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmOpportunityStagePageVO> hussarQuery() {
        // No request body is read, so this returns every stage row. Spring joins a path without a
        // leading slash to the class prefix, giving /crm/sj/crmOpportunityStage/hussarQuery.
        return this.crmOpportunityStageService.hussarQuery();
    }

    /**
     * 表格查询
     *
     * @param crmOpportunityStageCrmopportunitystagedataset1 数据源信息
     * @return
     */
    @AuditLog(moduleName = "商机阶段（流程）", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunityStageCondition_1")
    public ApiResponse<CrmOpportunityStagePageVO> hussarQuerycrmOpportunityStageCondition_1(@RequestBody CrmOpportunityStageCrmopportunitystagedataset1 crmOpportunityStageCrmopportunitystagedataset1) {
        // The JSON body is bound to the dataset1 DTO and handed on unchanged as the mapper's
        // filter object; a failed query reaches the caller as the HussarException thrown by the
        // service.
        return this.crmOpportunityStageService.hussarQuerycrmOpportunityStageCondition_1(crmOpportunityStageCrmopportunitystagedataset1);
    }

    /**
     * 获取数据展示数据
     *
     * @param crmOpportunityStageCrmopportunitystagedataset2 customerStageName
     * @return
     */
    @AuditLog(moduleName = "商机阶段（流程）", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/customerStageIdcustomerStageNamecrmOpportunityStageCondition_2")
    public ApiResponse<CrmOpportunityStagePageVO> customerStageIdcustomerStageNamecrmOpportunityStageCondition_2(@RequestBody CrmOpportunityStageCrmopportunitystagedataset2 crmOpportunityStageCrmopportunitystagedataset2) {
        // Takes the same DTO type as the next handler, and the two differ only in which mapper
        // statement the service runs; the service splits the DTO's comma-separated inValues into a
        // list before querying.
        return this.crmOpportunityStageService.customerStageIdcustomerStageNamecrmOpportunityStageCondition_2(crmOpportunityStageCrmopportunitystagedataset2);
    }

    /**
     * 获取数据展示数据
     *
     * @param crmOpportunityStageCrmopportunitystagedataset2 customerStageId
     * @return
     */
    @AuditLog(moduleName = "商机阶段（流程）", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/customerStageIdcustomerStageIdcrmOpportunityStageCondition_2")
    public ApiResponse<CrmOpportunityStagePageVO> customerStageIdcustomerStageIdcrmOpportunityStageCondition_2(@RequestBody CrmOpportunityStageCrmopportunitystagedataset2 crmOpportunityStageCrmopportunitystagedataset2) {
        // Same flow as the handler above but routed to the customerStageId statement; a null or
        // empty inValues in the body reaches the mapper as a null list.
        return this.crmOpportunityStageService.customerStageIdcustomerStageIdcrmOpportunityStageCondition_2(crmOpportunityStageCrmopportunitystagedataset2);
    }

}
