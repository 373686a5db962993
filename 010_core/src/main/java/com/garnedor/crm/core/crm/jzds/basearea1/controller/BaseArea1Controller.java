/*
 * Exposes audited POST endpoints for the 统一地区库1 region data under /crm/jzds/baseArea1. Each
 * endpoint forwards to exactly one BaseArea1Service method and returns its
 * ApiResponse<BaseArea1PageVO> unchanged. hussarQuery takes no input. The three Condition
 * endpoints and Condition_4 bind a JSON body to their own dataset DTO. citybaseAreaid turns a
 * comma-separated request parameter into a list of values, or null. The only state is the injected
 * service, so the endpoints can be called in any order.
 */
package com.garnedor.crm.core.crm.jzds.basearea1.controller;

import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset1;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset2;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset3;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset4;
import com.garnedor.crm.core.crm.jzds.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.jzds.basearea1.service.BaseArea1Service;
import com.garnedor.crm.core.crm.jzds.basearea1.vo.BaseArea1PageVO;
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
 * baseArea1
 * 前端控制器
 *
 */
@RestController("crm.jzds.basearea1.BaseArea1Controller")
@AuditLog(moduleName = "统一地区库1")
@RequestMapping("/crm/jzds/baseArea1")
public class BaseArea1Controller extends HussarBaseController<BaseArea1, BaseArea1Service> {

    /**
    * 日志
    */
    private static final Logger logger = LoggerFactory.getLogger(BaseArea1Controller.class);

    /**
     * Spring injects this by type, and every endpoint here delegates through it.
     */
    @Autowired
    private BaseArea1Service baseArea1Service;

    /**
     * 表格查询
     *
     * @return 查询数据
     */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<BaseArea1PageVO> hussarQuery(){
        // No filter or paging input is passed at this layer, so which rows come back is decided
        // entirely by the service.
        return baseArea1Service.hussarQuery();
    }

    /**
     * The three Condition endpoints differ only in their DTO type and target service method. The
     * body is bound from JSON, and a request without a body is rejected by Spring before this
     * method runs, because RequestBody is required by default.
     */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_1")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_1( @RequestBody BaseArea1Basearea1dataset1 basearea1dataset1){
        // The DTO goes to the service as bound, and no field is checked or defaulted here.
        return baseArea1Service.hussarQuerybaseArea1Condition_1(basearea1dataset1);
    }

    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_2")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_2( @RequestBody BaseArea1Basearea1dataset2 basearea1dataset2){
        // The filter fields come from BaseArea1Basearea1dataset2 rather than dataset1. The
        // handling is otherwise identical.
        return baseArea1Service.hussarQuerybaseArea1Condition_2(basearea1dataset2);
    }

    @AuditLog(moduleName = "统一地区库1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerybaseArea1Condition_3")
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_3( @RequestBody BaseArea1Basearea1dataset3 basearea1dataset3){
        // The body is bound to BaseArea1Basearea1dataset3 and forwarded unchanged.
        return baseArea1Service.hussarQuerybaseArea1Condition_3(basearea1dataset3);
    }

    /**
     * 数据展示，inValues 为逗号分隔的值，为空时不按值过滤
     */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/citybaseAreaid")
    public ApiResponse<BaseArea1PageVO> citybaseAreaid(@RequestParam(value = "inValues",defaultValue = "") String inValues){
        // A missing parameter becomes "" through defaultValue, and "" is sent as null, meaning no
        // value filter. Otherwise the string is split on commas, so "11,12" gives ["11","12"] and
        // "11, 12" gives ["11"," 12"], because spaces are not trimmed. Inner empties survive
        // ("11,,12" gives three items), while trailing empties are dropped ("11," gives ["11"]). A
        // lone "," gives an empty list, not null. Arrays.asList returns a fixed-size list.
        return baseArea1Service.citybaseAreaid(inValues.equals("")?null: Arrays.asList(inValues.split(",")));
    }
    /**
     * This endpoint is audited as 数据展示 like citybaseAreaid, but it takes its criteria from a JSON
     * body instead of the inValues parameter.
     */
    @AuditLog(moduleName = "统一地区库1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/citybaseAreaidbaseArea1Condition_4")
    public ApiResponse<BaseArea1PageVO> citybaseAreaidbaseArea1Condition_4(@RequestBody BaseArea1Basearea1dataset4 basearea1dataset4){
        // The DTO is forwarded unchanged, with no null or empty handling here.
        return baseArea1Service.citybaseAreaidbaseArea1Condition_4(basearea1dataset4);
    }
}
