/*
 * Exposes team member records over HTTP under /crm/datasourceFolder/crmTeamMember1 with three
 * endpoints: save a record sent as a JSON body, fetch one by an id query parameter, and fetch a
 * page described by a JSON page object. Each handler passes its input straight to the injected
 * service and returns that service's ApiResponse unchanged, so validation, id parsing and
 * persistence all happen there.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.model.CrmTeamMember1;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.service.CrmTeamMember1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.vo.CrmTeamMember1PageVO;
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
 * 团队成员1控制类
 *
 */
@RestController("crm.datasourcefolder.crmteammember1.CrmTeamMember1Controller")
@AuditLog(moduleName = "团队成员1")
@RequestMapping("/crm/datasourceFolder/crmTeamMember1")
public class CrmTeamMember1Controller  extends HussarBaseController<CrmTeamMember1, CrmTeamMember1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmTeamMember1Controller.class);
    /**
     * Field-injected by Spring; the same service type is also the second type parameter of the
     * base controller.
     */
    @Autowired
    private CrmTeamMember1Service crmTeamMember1Service;

    /**
     * 新增或修改
     *
     * @param crmTeamMember1 团队成员1
     * @return 处理结果
     */
     @AuditLog(moduleName = "团队成员1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
     @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmTeamMember1 crmTeamMember1) {
         // Spring binds the JSON body to the entity, so any field missing from the request arrives
         // as null, and only the service decides whether to insert or update.
         return crmTeamMember1Service.insertOrUpdate(crmTeamMember1);
    }

    /**
     * 通过ID查询
     *
     * @param id ID
     * @return CrmTeamMember1
     */
 	 @AuditLog(moduleName = "团队成员1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
     @GetMapping("formQuery")
    public ApiResponse<CrmTeamMember1> formQuery(@RequestParam("id") String id) {
         // The id is passed on as a raw string with no conversion here; the parameter is required
         // by default, so Spring rejects a request without it before this method runs.
         return crmTeamMember1Service.formQuery(id);
    }

    /**
     * 查询分页数据
     *
     * @param page 分页对象
     * @return CrmTeamMember1PageVO
     */
    @AuditLog(moduleName = "团队成员1",eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmTeamMember1PageVO> hussarQueryPage(@RequestBody Page<CrmTeamMember1> page) {
        // Spring binds the JSON body into a MyBatis-Plus Page, so paging values such as current
        // and size come from the client.
        return crmTeamMember1Service.hussarQueryPage(page);
    }
}
