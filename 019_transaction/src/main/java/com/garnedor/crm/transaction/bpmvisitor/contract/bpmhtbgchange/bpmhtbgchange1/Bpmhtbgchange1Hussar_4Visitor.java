/*
 * Reads the contract change task for a business id and returns its creating department as the only
 * callback variable, createDepartment. The task is only read and nothing is written back. If no
 * task is found, a new CrmAgreementChangeTask is used, so the map value is whatever its
 * getCreateDepartment returns.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtbgchange.bpmhtbgchange1;

import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeTask;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeTaskService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 合同变更审批（super扩展） 流程节点变量事务事件
 *
 * </p>
 */
@Component("bpm_htbg_change:1hussar_4")
public class Bpmhtbgchange1Hussar_4Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementChangeTaskService crmAgreementChangeTaskService;
    /**
     * 节点变量事务事件
     *
     * @param businessId 业务数据id
     * @return Map<String, Object> 回调的参数集合
     */
    @Override
    public Map<String, Object> visit(String businessId) {
        // 查询合同变更信息，将变量传到流程中
        CrmAgreementChangeTask crmAgreementChangeTask = crmAgreementChangeTaskService.formQuery(businessId).getData();
        // This null check keeps getCreateDepartment from being called on a null reference when
        // formQuery finds no data.
        crmAgreementChangeTask = crmAgreementChangeTask != null ? crmAgreementChangeTask : new CrmAgreementChangeTask();
        Map<String, Object> map = new HashMap<>();
        // 创建部门
        map.put("createDepartment",crmAgreementChangeTask.getCreateDepartment());
        return map;
    }
}
