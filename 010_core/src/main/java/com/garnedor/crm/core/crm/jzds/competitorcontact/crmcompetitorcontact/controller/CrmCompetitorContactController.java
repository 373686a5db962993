/*
 * Serves the generated competitor-contact page under
 * /crm/jzds/competitorContact/crmCompetitorContact. It extends HussarBaseController, typed with
 * the CrmCompetitorContact model and its service. Unlike CompetitorContactController, each handler
 * here returns the service's own ApiResponse unchanged. The service builds the response, so paging
 * results, codes and errors come from there. A class-level @AuditLog sets the module name, and
 * each method adds its own event description and type.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.controller;

import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CrmCompetitorContactCrmcompetitorcontactdataset1;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.CrmCompetitorContactService;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.vo.CrmCompetitorContactPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 竞争对手联系人 控制器
 *
 */
@RestController("crm.jzds.competitorcontact.crmcompetitorcontact.CrmCompetitorContactController")
@AuditLog(moduleName="竞争对手联系人")
@RequestMapping("/crm/jzds/competitorContact/crmCompetitorContact")
public class CrmCompetitorContactController extends  HussarBaseController<CrmCompetitorContact, CrmCompetitorContactService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmCompetitorContactController.class);

    /**
     * Same service type as the base controller's generic parameter. The handlers below call it
     * through this field.
     */
    @Autowired
    private CrmCompetitorContactService crmCompetitorContactService;

    /**
     * The dataset DTO in the JSON body carries the filter and paging input. The service returns
     * the filled page VO already wrapped.
     */
    @AuditLog(moduleName="竞争对手联系人",eventDesc="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCompetitorContactCondition_1Page")
    public ApiResponse<CrmCompetitorContactPageVO> hussarQuerycrmCompetitorContactCondition_1Page(@RequestBody CrmCompetitorContactCrmcompetitorcontactdataset1 crmcompetitorcontactdataset1) {
        return crmCompetitorContactService.hussarQuerycrmCompetitorContactCondition_1Page(crmcompetitorcontactdataset1);
    }
    
	/**
	 * The id is read as a String from the required "id" query parameter and passed through
	 * unconverted.
	 */
	@AuditLog(moduleName = "竞争对手联系人", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@GetMapping("formQuery")
    public ApiResponse<CrmCompetitorContact> formQuery(@RequestParam("id")String id){
        return crmCompetitorContactService.formQuery(id);
    }

    /**
     * Audited as an INSERT event even though the service decides between inserting and updating
     * the posted entity.
     */
    @AuditLog(moduleName = "竞争对手联系人", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmCompetitorContact crmCompetitorContact) {
        return crmCompetitorContactService.insertOrUpdate(crmCompetitorContact);
    }
}
