/*
 * Exposes three HTTP endpoints for price 2 records under
 * /chanpinguanli/datasourceFolder/crmProdouctPrice2, each passing its input unchanged to the
 * injected service and returning that service's ApiResponse. Every handler carries an audit
 * annotation that records the module name, an event description and an insert or query event type,
 * on top of the module-level audit annotation on the class.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.model.CrmProdouctPrice2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.service.CrmProdouctPrice2Service;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.vo.CrmProdouctPrice2PageVO;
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
 * <p>
 * 产品价格手册2 前端控制器
 * </p>
 *
 */
@RestController("chanpinguanli.datasourcefolder.crmprodouctprice2.CrmProdouctPrice2Controller")
@RequestMapping("/chanpinguanli/datasourceFolder/crmProdouctPrice2")
@AuditLog(moduleName = "产品价格手册2")
public class CrmProdouctPrice2Controller extends HussarBaseController<CrmProdouctPrice2, CrmProdouctPrice2Service> {
    // 日志记录
    private static final Logger logger = LoggerFactory.getLogger(CrmProdouctPrice2Controller.class);

    /**
    * 产品价格手册2
    */
    @Autowired
    private CrmProdouctPrice2Service crmProdouctPrice2Service;

    /**
    * 新增或修改操作
    * @param crmProdouctPrice2 实体
    * @return 新增或修改结果
    */
    @AuditLog(moduleName = "产品价格手册2", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmProdouctPrice2 crmProdouctPrice2) {
        // The JSON body is bound onto a CrmProdouctPrice2 entity by @RequestBody, and the
        // service's ApiResponse<String> is returned as is; whether the call inserts or updates is
        // not decided in this controller.
        return crmProdouctPrice2Service.insertOrUpdate(crmProdouctPrice2);
    }

    /**
    * 表单查询
    * @param id 主键
    * @return 查询结果
    */
    @AuditLog(moduleName = "产品价格手册2", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmProdouctPrice2> formQuery(@RequestParam("id") String id) {
        // The id arrives as a String from the required query parameter "id", so a request without
        // it is rejected by Spring before this method runs.
        return crmProdouctPrice2Service.formQuery(id);
    }
    /**
    * 表格查询
    * @param crmProdouctPrice2Page   分页信息以及查询条件参数
    * @return 查询结果
    */
    @AuditLog(moduleName = "产品价格手册2", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmProdouctPrice2PageVO> hussarQueryPage(@RequestBody Page<CrmProdouctPrice2> crmProdouctPrice2Page) {
        // The request body is read as a MyBatis-Plus Page, so its paging fields such as current
        // and size reach the service together with any other page data sent, and the returned page
        // VO goes back unchanged.
        return crmProdouctPrice2Service.hussarQueryPage(crmProdouctPrice2Page);
    }
}
