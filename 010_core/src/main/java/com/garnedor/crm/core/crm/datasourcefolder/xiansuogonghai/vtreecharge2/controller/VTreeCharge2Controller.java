/*
 * Serves one audited POST endpoint that takes a MyBatis-Plus page request as JSON and hands it
 * unchanged to VTreeCharge2Service, returning the service's ApiResponse with the page VO. The
 * class-level and method-level AuditLog annotations mark each call as a query event for the
 * vTreeCharge2 module. The controller keeps no state apart from the injected service, so calls do
 * not depend on order.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.model.VTreeCharge2;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.service.VTreeCharge2Service;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.vo.VTreeCharge2PageVO;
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
 * vTreeCharge2
 * 前端控制器
 *
 */
@RestController("crm.datasourcefolder.xiansuogonghai.vtreecharge2.VTreeCharge2Controller")
@AuditLog(moduleName = "vTreeCharge2")
@RequestMapping("/crm/datasourceFolder/xiansuogonghai/vTreeCharge2")
public class VTreeCharge2Controller extends HussarBaseController<VTreeCharge2, VTreeCharge2Service> {

    /**
    * 日志
    */
    private static final Logger logger = LoggerFactory.getLogger(VTreeCharge2Controller.class);

    /**
     * Spring injects this by type, and the endpoint below goes only through this field.
     */
    @Autowired
    private VTreeCharge2Service vTreeCharge2Service;

    /**
     * 表格分页查询
     *
     * @param page 分页
     * @return 分页数据
     */
    @AuditLog(moduleName = "vTreeCharge2", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<VTreeCharge2PageVO> hussarQueryPage(@RequestBody Page<VTreeCharge2> page){
        // The shown implementation reads only current and size from this body, so any ordering or
        // other fields sent by the client have no effect. A failure inside the service reaches the
        // client as a HussarException with the message 表格查询失败.
        return vTreeCharge2Service.hussarQueryPage(page);
    }
}
