/*
 * Serves three POST endpoints under /chanpinguanli/datasourceFolder/crmPriceManual2. Each one
 * hands straight to CrmPriceManual2Service and returns that service's ApiResponse, which wraps a
 * CrmPriceManual2PageVO, without changing it. hussarQuery reads no request body. The two condition
 * endpoints bind the JSON body to their own dataset DTO and pass it on untouched, so any
 * filtering, paging and ordering happens below this class. Every method carries an audit
 * annotation that records the call as a query event under the module name.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.controller;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto.CrmPriceManual2Crmpricemanual2dataset1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto.CrmPriceManual2Crmpricemanual2dataset2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.model.CrmPriceManual2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.service.CrmPriceManual2Service;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.vo.CrmPriceManual2PageVO;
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
 * 价格手册 前端控制器
 * </p>
 *
 */
@RestController("chanpinguanli.datasourcefolder.crmpricemanual2.CrmPriceManual2Controller")
@AuditLog(moduleName = "价格手册2")
@RequestMapping("/chanpinguanli/datasourceFolder/crmPriceManual2")
public class CrmPriceManual2Controller extends HussarBaseController<CrmPriceManual2, CrmPriceManual2Service> {

    /**
     * 日志记录
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmPriceManual2Controller.class);

    /**
     * Injected by type. The controller holds no other state and calls nothing on its base class
     * here, so this service alone decides every result.
     */
    @Autowired
    private CrmPriceManual2Service crmPriceManual2Service;


    /**
     * No body or parameter is read, so every request to this endpoint reaches the same service
     * call.
     */
    @AuditLog(moduleName="价格手册2", eventDesc="表格查询", eventGrade= AuditEventGrade.SERVICE_LOG_TYPE, evnetType= AuditEventType.QUERY)
    @PostMapping(value="hussarQuery")
    public ApiResponse<CrmPriceManual2PageVO> hussarQuery(){
        return crmPriceManual2Service.hussarQuery();
    }
    /**
     * JSON fields left out of the request arrive as null filter strings and as 0 for current and
     * size, because those are ints. The DTO goes to the service without any checks here.
     */
    @AuditLog(moduleName="价格手册2", eventDesc="表格查询", eventGrade= AuditEventGrade.SERVICE_LOG_TYPE, evnetType= AuditEventType.QUERY)
    @PostMapping(value="hussarQuerycrmPriceManual2Condition_1")
    public ApiResponse<CrmPriceManual2PageVO> hussarQuerycrmPriceManual2Condition_1(@RequestBody CrmPriceManual2Crmpricemanual2dataset1 crmpricemanual2dataset1){
        return crmPriceManual2Service.hussarQuerycrmPriceManual2Condition_1(crmpricemanual2dataset1);
    }
    /**
     * Same flow as the previous endpoint, but bound to the dataset2 DTO and its matching service
     * method.
     */
    @AuditLog(moduleName="价格手册2", eventDesc="表格查询", eventGrade= AuditEventGrade.SERVICE_LOG_TYPE, evnetType= AuditEventType.QUERY)
    @PostMapping(value="hussarQuerycrmPriceManual2Condition_2")
    public ApiResponse<CrmPriceManual2PageVO> hussarQuerycrmPriceManual2Condition_2(@RequestBody CrmPriceManual2Crmpricemanual2dataset2 crmpricemanual2dataset2){
        return crmPriceManual2Service.hussarQuerycrmPriceManual2Condition_2(crmpricemanual2dataset2);
    }
}
