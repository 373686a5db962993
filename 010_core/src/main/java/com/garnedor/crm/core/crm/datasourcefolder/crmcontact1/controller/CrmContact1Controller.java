/*
 * Exposes the 联系人1 contact operations as HTTP endpoints under /crm/datasourceFolder/crmContact1,
 * each recorded by the audit annotation with its event type. Every handler passes its bound input
 * straight to the injected CrmContact1Service and returns that service's ApiResponse unchanged.
 * The controller keeps no state besides the injected service and a logger, so no call needs to
 * come before another. Several endpoints share one input type and differ only in which service
 * method they call.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1Crmcontact1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1Crmcontact1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.model.CrmContact1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.service.CrmContact1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.vo.CrmContact1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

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
 * <p>
 * 联系人
 * 前端控制器
 * </p>
 */
@RestController("crm.datasourcefolder.crmcontact1.CrmContact1Controller")
@AuditLog(moduleName= "联系人1")
@RequestMapping("/crm/datasourceFolder/crmContact1")
public class CrmContact1Controller extends HussarBaseController<CrmContact1, CrmContact1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmContact1Controller.class);

    //region generate code
    @Autowired
    private CrmContact1Service crmContact1Service;
    //endregion

    //region generate code

    /**
     * 新增或修改
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmContact1 crmContact1) {
        // The JSON body is bound to a single entity and passed on whole; whether it becomes an
        // insert or an update is decided by the service, not here.
        return this.crmContact1Service.insertOrUpdate(crmContact1);
    }

    /**
     * 表单
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmContact1> formQuery(@RequestParam("id") String id) {
        // The id comes from a query parameter. Because @RequestParam is required by default,
        // Spring rejects a request without it before this line runs.
        return this.crmContact1Service.formQuery(id);
    }

    /**
     * 表格
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmContact1PageVO> hussarQueryPage(@RequestBody Page<CrmContact1> page) {
        // The MyBatis-Plus Page is read from the JSON body. For example, {"current":2,"size":10}
        // asks for the second page of ten rows.
        return this.crmContact1Service.hussarQueryPage(page);
    }

    /**
     * 表格
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmContact1Condition_1Page")
    public ApiResponse<CrmContact1PageVO> hussarQuerycrmContact1Condition_1Page(@RequestBody CrmContact1Crmcontact1dataset1 crmcontact1dataset1) {
        // Only the filter object is passed here, with no Page. The mapper method of the same name
        // takes both a Page and this object, bound under the name "crmcontact1dataset1".
        return this.crmContact1Service.hussarQuerycrmContact1Condition_1Page(crmcontact1dataset1);
    }

    /**
     * 表格
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmContact1PageVO> hussarQuery() {
        // The endpoint takes no body or parameters, so the result depends only on the service.
        return this.crmContact1Service.hussarQuery();
    }

    /**
     * 表格
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmContact1Condition_2")
    public ApiResponse<CrmContact1PageVO> hussarQuerycrmContact1Condition_2(@RequestBody CrmContact1Crmcontact1dataset2 crmcontact1dataset2) {
        // Unlike the Condition_1Page endpoint, the matching mapper method here has no Page
        // parameter, only the filter bound as "crmcontact1dataset2".
        return this.crmContact1Service.hussarQuerycrmContact1Condition_2(crmcontact1dataset2);
    }

    /**
     * 批量物理删除
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // Spring binds the ids from repeated "ids" parameters or from one comma-separated value,
        // so "a,b" becomes two ids. Arrays.asList returns a fixed-size list backed by that array,
        // so the service must not add to it or remove from it.
        return this.crmContact1Service.del(Arrays.asList(ids));
    }
    //endregion

    //region generate code

    /**
     * 表格自定义查询
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<CrmContact1PageVO> ConditionFilterPage(@RequestBody CrmContact1SelectCondition crmContact1SelectCondition) {
        // The same CrmContact1SelectCondition type is accepted by
        // ConditionFilterPage_order_custom. The two endpoints differ only in the service method
        // they call.
        return this.crmContact1Service.ConditionFilterPage(crmContact1SelectCondition);
    }
    //endregion

    //region generate code

    /**
     * 表格自定义查询
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage_order_custom")
    public ApiResponse<CrmContact1PageVO> ConditionFilterPage_order_custom(@RequestBody CrmContact1SelectCondition crmContact1SelectCondition) {
        // The body has the same shape as in ConditionFilterPage; any difference in the result
        // comes from the service method this endpoint calls.
        return this.crmContact1Service.ConditionFilterPage_order_custom(crmContact1SelectCondition);
    }
    //endregion

    //region generate code

    /**
     * 表格
     */
    @AuditLog(moduleName = "联系人1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage_order_custom")
    public ApiResponse<CrmContact1PageVO> hussarQueryPage_order_custom(@RequestBody Page<CrmContact1> page) {
        // The Page input is read the same way as in hussarQueryPage; only the service method
        // differs.
        return this.crmContact1Service.hussarQueryPage_order_custom(page);
    }
    //endregion

}
