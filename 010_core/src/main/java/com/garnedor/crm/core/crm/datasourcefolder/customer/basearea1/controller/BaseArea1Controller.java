/*
 * Exposes area lookups as POST endpoints under /crm/datasourceFolder/customer/baseArea1, each of
 * which passes its input to BaseArea1Service and returns the service's ApiResponse unchanged.
 * Every endpoint is tagged with @AuditLog of type QUERY in the same module, so each call is
 * recorded by the audit support. The endpoints take input in one of two ways: the
 * hussarQuery…Condition_N endpoints bind a JSON body to a dataset DTO, while the name-lookup
 * endpoints read a comma-separated inValues parameter and split it into a list. The only logic the
 * controller has is that splitting; all filtering and shaping happen in the service.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.controller;

import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset10;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset11;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset12;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset17;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset18;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset19;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset20;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset21;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset22;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset7;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset8;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset9;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.service.BaseArea1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.vo.BaseArea1PageVO;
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
 * The bean name is given as a string so that it stays unique even if another BaseArea1Controller
 * class exists in a different package.
 */
@RestController("crm.datasourcefolder.customer.basearea1.BaseArea1Controller")
@AuditLog(moduleName = "统一地区库1")
@RequestMapping("/crm/datasourceFolder/customer/baseArea1")
public class BaseArea1Controller extends HussarBaseController<BaseArea1, BaseArea1Service> {
    /**
    * 日志对象
    */
    private static final Logger logger = LoggerFactory.getLogger(BaseArea1Controller.class);

    /**
     * Injected by type; all endpoints below call this field rather than anything inherited from
     * HussarBaseController.
     */
    @Autowired
    private BaseArea1Service baseArea1Service;

    /**
    * 默认表格查询
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<BaseArea1PageVO> hussarQuery() {
        // Takes no body or parameters, so the caller cannot pass any filter or paging, and the
        // result depends only on the service.
        return baseArea1Service.hussarQuery();
    }

    /**
    * 表格查询(选择地区（包括省市县）)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_1")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_1(@RequestBody BaseArea1Basearea1dataset1 basearea1dataset1) {
        // The JSON body is bound to BaseArea1Basearea1dataset1, and that DTO is forwarded as is
        // without any check in this class.
        return baseArea1Service.hussarQuerybaseArea1Condition_1(basearea1dataset1);
    }

    /**
    * 表格查询select(省)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_2")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_2(@RequestBody BaseArea1Basearea1dataset2 basearea1dataset2) {
        // Same shape as the Condition_1 endpoint, but it uses the dataset2 DTO and the matching
        // service method.
        return baseArea1Service.hussarQuerybaseArea1Condition_2(basearea1dataset2);
    }

    /**
    * 表格查询select（市）
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_3")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_3(@RequestBody BaseArea1Basearea1dataset3 basearea1dataset3) {
        // Passes the dataset3 body through to the matching service method, and the service's
        // response is returned without change.
        return baseArea1Service.hussarQuerybaseArea1Condition_3(basearea1dataset3);
    }

    /**
    * 取省名称
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/provincebaseAreaid")
    public ApiResponse<BaseArea1PageVO> provincebaseAreaid(@RequestParam(value = "inValues", defaultValue = "") String values) {
        // An empty or missing inValues becomes null, not an empty list. For example, "11,12"
        // becomes ["11","12"], and "11,12," gives the same result because String.split drops
        // trailing empty strings. ",11" keeps a leading "" as its first item.
        return baseArea1Service.provincebaseAreaid(values.equals("")?null:Arrays.asList(values.split(",")));
    }

    /**
    * 取市名称
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/citybaseAreaid")
    public ApiResponse<BaseArea1PageVO> citybaseAreaid(@RequestParam(value = "inValues", defaultValue = "") String values) {
        // Split the same way as in provincebaseAreaid. There is no trimming, so "11, 12" passes "
        // 12" with its space.
        return baseArea1Service.citybaseAreaid(values.equals("")?null:Arrays.asList(values.split(",")));
    }

    /**
    * 取县名称
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/countybaseAreaid")
    public ApiResponse<BaseArea1PageVO> countybaseAreaid(@RequestParam(value = "inValues", defaultValue = "") String values) {
        // The list from Arrays.asList is fixed-size, so the service cannot add items to it or
        // remove items from it.
        return baseArea1Service.countybaseAreaid(values.equals("")?null:Arrays.asList(values.split(",")));
    }

    /**
    * 表格查询SELECT(国内)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_4")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_4(@RequestBody BaseArea1Basearea1dataset4 basearea1dataset4) {
        // The service method and the DTO are both numbered 4; from Condition_13 onward, the DTO
        // numbers no longer match the endpoint numbers.
        return baseArea1Service.hussarQuerybaseArea1Condition_4(basearea1dataset4);
    }

    /**
    * 表格查询SELECT(添加时需要添加父级地区)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_5")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_5(@RequestBody BaseArea1Basearea1dataset5 basearea1dataset5) {
        // Forwards the dataset5 body; Condition_14 and Condition_15 have the same description but
        // use different DTOs and service methods.
        return baseArea1Service.hussarQuerybaseArea1Condition_5(basearea1dataset5);
    }

    /**
    * 表格查询select (省市县编辑框取值)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_6")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_6(@RequestBody BaseArea1Basearea1dataset6 basearea1dataset6) {
        // Passes the dataset6 body to the matching service method and returns its page VO.
        return baseArea1Service.hussarQuerybaseArea1Condition_6(basearea1dataset6);
    }

    /**
    * 取地区配置名称
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/ShowConfig")
    public ApiResponse<BaseArea1PageVO> ShowConfig(@RequestParam(value = "inValues", defaultValue = "") String values) {
        // Uses the same inValues parsing as the other name lookups, so a blank value reaches
        // ShowConfig as null.
        return baseArea1Service.ShowConfig(values.equals("")?null:Arrays.asList(values.split(",")));
    }

    /**
    * 表格查询select(输入地区跳转表单)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_7")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_7(@RequestBody BaseArea1Basearea1dataset7 basearea1dataset7) {
        // Forwards the dataset7 body; how it is filtered is decided entirely by the service.
        return baseArea1Service.hussarQuerybaseArea1Condition_7(basearea1dataset7);
    }

    /**
    * 表格查询select(判断地区层级)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_8")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_8(@RequestBody BaseArea1Basearea1dataset8 basearea1dataset8) {
        // Passes the dataset8 body to the matching service method with no change.
        return baseArea1Service.hussarQuerybaseArea1Condition_8(basearea1dataset8);
    }

    /**
    * 表格查询 SELECT(判断省市县层级)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_9")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_9(@RequestBody BaseArea1Basearea1dataset9 basearea1dataset9) {
        // Forwards the dataset9 body to the matching service method, and the response type is the
        // same page VO as the other endpoints.
        return baseArea1Service.hussarQuerybaseArea1Condition_9(basearea1dataset9);
    }

    /**
    * 表格查询select(是否存在)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_10")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_10(@RequestBody BaseArea1Basearea1dataset10 basearea1dataset10) {
        // Passes the dataset10 body through to the service without any check.
        return baseArea1Service.hussarQuerybaseArea1Condition_10(basearea1dataset10);
    }

    /**
    * 表格查询(地区层级)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_11")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_11(@RequestBody BaseArea1Basearea1dataset11 basearea1dataset11) {
        // Forwards the dataset11 body to the matching service method.
        return baseArea1Service.hussarQuerybaseArea1Condition_11(basearea1dataset11);
    }

    /**
    * 表格查询select（获取已存在数据）
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_12")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_12(@RequestBody BaseArea1Basearea1dataset12 basearea1dataset12) {
        // Passes the dataset12 body to the service; this is the last endpoint where the DTO number
        // matches the endpoint number.
        return baseArea1Service.hussarQuerybaseArea1Condition_12(basearea1dataset12);
    }

    /**
    * 表格查询SELECT(国内)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_13")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_13(@RequestBody BaseArea1Basearea1dataset17 basearea1dataset17) {
        // The endpoint is numbered 13 but binds the dataset17 DTO, and it calls the service's
        // Condition_13 method.
        return baseArea1Service.hussarQuerybaseArea1Condition_13(basearea1dataset17);
    }

    /**
    * 表格查询SELECT(添加时需要添加父级地区)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_14")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_14(@RequestBody BaseArea1Basearea1dataset18 basearea1dataset18) {
        // Endpoint 14 binds dataset18 and calls the service's Condition_14 method.
        return baseArea1Service.hussarQuerybaseArea1Condition_14(basearea1dataset18);
    }

    /**
    * 表格查询SELECT(添加时需要添加父级地区)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_15")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_15(@RequestBody BaseArea1Basearea1dataset19 basearea1dataset19) {
        // Endpoint 15 binds dataset19 and calls the service's Condition_15 method.
        return baseArea1Service.hussarQuerybaseArea1Condition_15(basearea1dataset19);
    }

    /**
    * 表格查询select(选择地区（包括省市县）)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_16")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_16(@RequestBody BaseArea1Basearea1dataset20 basearea1dataset20) {
        // Endpoint 16 binds dataset20 and calls the service's Condition_16 method.
        return baseArea1Service.hussarQuerybaseArea1Condition_16(basearea1dataset20);
    }

    /**
    * 表格查询SELECT（获得父级地区ID）
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_17")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_17(@RequestBody BaseArea1Basearea1dataset21 basearea1dataset21) {
        // Endpoint 17 binds dataset21 and calls the service's Condition_17 method.
        return baseArea1Service.hussarQuerybaseArea1Condition_17(basearea1dataset21);
    }

    /**
    * 表格查询select(国内)
    */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_18")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_18(@RequestBody BaseArea1Basearea1dataset22 basearea1dataset22) {
        // Endpoint 18 binds dataset22, the last DTO, and calls the service's Condition_18 method.
        return baseArea1Service.hussarQuerybaseArea1Condition_18(basearea1dataset22);
    }

}
