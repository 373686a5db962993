/*
 * REST controller for the lead table. It exposes two POST query endpoints under
 * /crm/datasourceFolder/crmLeadsList. Each takes a JSON request body, passes it unchanged to
 * CrmLeadsListService and returns that service's ApiResponse as is. The class-level and
 * method-level AuditLog annotations record every call as a query event for the lead-table module.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.dto.CrmLeadsListCrmleadslistdataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.model.CrmLeadsList;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.service.CrmLeadsListService;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.vo.CrmLeadsListPageVO;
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
 * <p>
 * 线索单表 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.crmleadslist.CrmLeadsListController")
@AuditLog(moduleName = "线索单表")
@RequestMapping("/crm/datasourceFolder/crmLeadsList")
public class CrmLeadsListController extends HussarBaseController<CrmLeadsList, CrmLeadsListService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmLeadsListController.class);

    /**
     * Injected by Spring; both endpoints call this field directly rather than going through the
     * base controller.
     */
    @Autowired
    private CrmLeadsListService crmLeadsListService;

    /**
     * Plain paging query: the body is bound to a MyBatis-Plus Page, so current, size and orders
     * come straight from the client, and no filter is added here.
     */
    @AuditLog(moduleName = "线索单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmLeadsListPageVO> hussarQueryPage(@RequestBody Page<CrmLeadsList> page) {
        return crmLeadsListService.hussarQueryPage(page);
    }

    /**
     * Filtered paging query: the body is bound to CrmLeadsListCrmleadslistdataset1, which carries
     * the filter values together with current, size and orders, and it reaches the service
     * untouched.
     */
    @AuditLog(moduleName = "线索单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmLeadsListCondition_1Page")
    public ApiResponse<CrmLeadsListPageVO> hussarQuerycrmLeadsListCondition_1Page(@RequestBody CrmLeadsListCrmleadslistdataset1 crmleadslistdataset1){
        return crmLeadsListService.hussarQuerycrmLeadsListCondition_1Page(crmleadslistdataset1);
    }
}
