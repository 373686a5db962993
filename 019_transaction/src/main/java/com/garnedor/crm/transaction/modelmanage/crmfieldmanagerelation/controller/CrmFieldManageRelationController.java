/*
 * Exposes the field/model manager relation records over HTTP under
 * /modelManage/crmFieldManageRelation. Every endpoint hands its input to the injected service and
 * returns that service's ApiResponse unchanged. Each endpoint is recorded by the audit log
 * annotation. The controller's own work is limited to reshaping request parameters: id arrays
 * become lists, and a comma-joined string is split into a list or passed as null. Queries, saves,
 * deletes and their results are all decided by the service.
 */
package com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.dto.CrmFieldManageRelationSelectCondition;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.model.CrmFieldManageRelation;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.service.CrmFieldManageRelationService;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.vo.CrmFieldManageRelationPageVO;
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
* @description: 领域型号主管关联表
 */
@RestController("modelmanage.crmfieldmanagerelation.CrmFieldManageRelationController")
@AuditLog(moduleName = "领域型号主管关联表")
@RequestMapping("/modelManage/crmFieldManageRelation")
public class CrmFieldManageRelationController extends HussarBaseController<CrmFieldManageRelation,
                                            CrmFieldManageRelationService> {
    /**
     * 创建日志对象，记录当前执行类内的日志信息
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmFieldManageRelationController.class);

    /**
     * 自动注入领域型号主管关联表业务对象
     */
    @Autowired
    private CrmFieldManageRelationService crmFieldManageRelationService;

    /**
     * 详情
     *
     * @param id id
     * @return ApiResponse<CrmFieldManageRelation>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmFieldManageRelation> formQuery(@RequestParam("id") String id) {
        // The id parameter is required, so Spring rejects a request without it before this method
        // runs; whether an unknown id yields empty data or an error is up to the service.
        return crmFieldManageRelationService.formQuery(id);
    }
    /**
     * 新增或者修改
     *
     * @param crmFieldManageRelation 实体对象
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmFieldManageRelation crmFieldManageRelation) {
        // The JSON body is bound into the entity; choosing between insert and update, and the
        // returned string, come from the service.
        return crmFieldManageRelationService.insertOrUpdate(crmFieldManageRelation);
    }
    /**
     * 逻辑删除
     *
     * @param ids id
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam("ids") String[] ids) {
        // Spring binds a comma-separated value such as "a,b" into a two-element array.
        // Arrays.asList wraps that array in a fixed-size list, so the service can read the ids but
        // cannot add or remove any.
        return crmFieldManageRelationService.flagDelete(Arrays.asList(ids));
    }
    /**
     * 物理删除
     *
     * @param ids id
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // This has the same parameter shape as flagDelete. The service receives the same
        // fixed-size id list, and which deletion actually happens is decided there.
        return crmFieldManageRelationService.del(Arrays.asList(ids));
    }
    /**
     * 表格筛选分页查询
     *
     * @param crmFieldManageRelationSelectCondition 查询对象
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<CrmFieldManageRelationPageVO> ConditionFilterPage(@RequestBody CrmFieldManageRelationSelectCondition crmFieldManageRelationSelectCondition) {
        // The condition object is read from the JSON body and carries both the filters and the
        // paging; this paged variant pairs with ConditionFilter below.
        return crmFieldManageRelationService.ConditionFilterPage(crmFieldManageRelationSelectCondition);
    }
    /**
     * 表格不分页自定义查询
     *
     * @param crmFieldManageRelationSelectCondition 查询对象
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilter")
    public ApiResponse<CrmFieldManageRelationPageVO> ConditionFilter(@RequestBody CrmFieldManageRelationSelectCondition crmFieldManageRelationSelectCondition) {
        // This takes the same condition object as ConditionFilterPage but calls the service's
        // non-paged query, and it returns the same VO type.
        return crmFieldManageRelationService.ConditionFilter(crmFieldManageRelationSelectCondition);
    }
    /**
     * 查询列表
     *
     * @param page 分页对象
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmFieldManageRelationPageVO> hussarQueryPage(Page<CrmFieldManageRelation> page) {
        // The Page has no @RequestBody annotation, so Spring fills its properties, such as current
        // and size, from query or form parameters rather than from JSON.
        return crmFieldManageRelationService.hussarQueryPage(page);
    }
    /**
     * 数据展示
     *
     * @param inValues in字段 逗号拼接
     * @return ApiResponse
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/manageNamemanageName")
    public ApiResponse<CrmFieldManageRelationPageVO> manageNamemanageName(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // A missing inValues falls back to "", which sends null to the service instead of a list
        // holding one empty string. As an example, "a,b" becomes ["a","b"]. String.split drops
        // trailing empty parts, so "a," becomes ["a"] and a lone "," gives an empty list.
        return crmFieldManageRelationService.manageNamemanageName(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }
    /**
     * 级联删除
     *
     * @param ids id
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascade")
    public ApiResponse<Boolean> deleteCascade(@RequestParam("ids") String[] ids) {
        // The ids are converted the same way as in del. Which related records are also removed is
        // defined by the service's deleteCascade.
        return crmFieldManageRelationService.deleteCascade(Arrays.asList(ids));
    }

    /**
     * 根据产品领域与制造型号判断是否存在领域型号关联
     * @param crmFieldManageRelation 实体对象
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "根据领域id", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("queryByFieldKeyAndManageId")
    public ApiResponse<Boolean> queryByFieldKeyAndManageId(@RequestBody CrmFieldManageRelation crmFieldManageRelation){
        // The posted entity serves as the lookup input, and the service answers with a Boolean.
        return crmFieldManageRelationService.queryByFieldKeyAndManageId(crmFieldManageRelation);
    }

    /**
     * 根据产品领域查询所有型号
     * @param crmFieldManageRelation 实体对象
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @AuditLog(moduleName = "领域型号主管关联表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("queryByFieldKey")
    public ApiResponse<CrmFieldManageRelationPageVO> queryByFieldKey(@RequestBody CrmFieldManageRelation crmFieldManageRelation){
        // The posted entity is again the lookup input, and the matching records come back wrapped
        // in the page VO built by the service.
        return crmFieldManageRelationService.queryByFieldKey(crmFieldManageRelation);
    }


}
