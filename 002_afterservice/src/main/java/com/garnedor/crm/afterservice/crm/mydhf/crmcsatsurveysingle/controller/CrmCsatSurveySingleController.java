/*
 * Exposes three POST query endpoints for the satisfaction-survey form table under
 * /crm/mydhf/crmCsatSurveySingle. Each one takes a JSON body, hands it unchanged to
 * CrmCsatSurveySingleService and returns that service's ApiResponse as is. The class-level
 * AuditLog and each method's AuditLog, with QUERY as the event type, mark every call for the
 * platform's audit logging.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.dto.CrmCsatSurveySingleCrmcsatsurvey1dataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.service.CrmCsatSurveySingleService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.vo.CrmCsatSurveySinglePageVO;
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
 * 满意度回访表单表 前端控制器
 * </p>
 *
 */
@RestController("crm.mydhf.crmcsatsurveysingle.CrmCsatSurveySingleController")
@AuditLog(moduleName = "满意度回访表单表")
@RequestMapping("/crm/mydhf/crmCsatSurveySingle")
public class CrmCsatSurveySingleController extends HussarBaseController<CrmCsatSurveySingle,CrmCsatSurveySingleService> {
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatSurveySingleController.class);

    /**
     * 满意度回访表单表Service
     */
    @Autowired
    private CrmCsatSurveySingleService crmCsatSurveySingleService;


	/**
	* WebApi模块：满意度回访表单表<br/>
	* 功能描述：满意度回访表单表表chain查询<br/>
	*/
	@AuditLog(moduleName = "满意度回访表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryPage")
	public ApiResponse<CrmCsatSurveySinglePageVO> hussarQueryPage(@RequestBody Page<CrmCsatSurveySingle> page) {
		// The service uses only current, size and orders from the posted page. It turns orders
		// into an orderRule string before the query, and any failure reaches the caller as a
		// thrown HussarException rather than as an error response.
		return crmCsatSurveySingleService.hussarQueryPage(page);
	}

	/**
	* WebApi模块：满意度回访表单表<br/>
	* 功能描述：满意度回访表单表crmcsatsurvey1dataset_1查询<br/>
	*/
	@AuditLog(moduleName = "满意度回访表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQuerycrmCsatSurvey1Condition_1Page")
	public ApiResponse<CrmCsatSurveySinglePageVO> hussarQuerycrmCsatSurvey1Condition_1Page(@RequestBody CrmCsatSurveySingleCrmcsatsurvey1dataset1 crmcsatsurvey1dataset1) {
		// The body carries paging, sort orders and the filter values. The service escapes /, % and
		// _ in the survey-name filter on this same object before passing it to the mapper, so the
		// caller's instance is changed.
		return crmCsatSurveySingleService.hussarQuerycrmCsatSurvey1Condition_1Page(crmcsatsurvey1dataset1);
	}

	/**
	* WebApi模块：满意度回访表单表<br/>
	* 功能描述：满意度回访表单表crmcsatsurvey1dataset_1crmCsatSurvey1Sort_1查询<br/>
	*/
	@AuditLog(moduleName = "满意度回访表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQuerycrmCsatSurvey1Condition_1crmCsatSurvey1Sort_1Page")
	public ApiResponse<CrmCsatSurveySinglePageVO> hussarQuerycrmCsatSurvey1Condition_1crmCsatSurvey1Sort_1Page(@RequestBody CrmCsatSurveySingleCrmcsatsurvey1dataset1 crmcsatsurvey1dataset1) {
		// Takes the same input as the previous endpoint. The service also adds a fixed default
		// ordering (surveyStatus ascending, then createTime, publishTime and endTime descending)
		// and passes the rows through CrmSurveyService.handleDataToNum before returning them.
		return crmCsatSurveySingleService.hussarQuerycrmCsatSurvey1Condition_1crmCsatSurvey1Sort_1Page(crmcsatsurvey1dataset1);
	}

}
