/*
 * Returns the creating unit of the contract change task, found by business id, as the process
 * variable createUnit for the change approval process. It reads the same key from the same getter
 * as the hussar_6 node visitor and writes nothing back.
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
 * 合同变更审批（super扩展） 流程变量处理器
 * </p>
 */
@Component("bpm_htbg_change:1")
public class Bpmhtbgchange1Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementChangeTaskService crmAgreementChangeTaskService;
    /**
     * 流程变量事务事件
     *
     * @param businessId 业务数据id
     * @return Map<String, Object> 回调的参数集合
     */
    @Override
    public Map<String, Object> visit(String businessId) {
        // 查询合同变更信息
        CrmAgreementChangeTask crmAgreementChangeTask = crmAgreementChangeTaskService.formQuery(businessId).getData();
        // 判断是否为null
        crmAgreementChangeTask = crmAgreementChangeTask != null ? crmAgreementChangeTask : new CrmAgreementChangeTask();
        // When no task was found, getCreateUnit is called on the new empty task, and its result
        // goes into the map even if it is null.
        Map<String, Object> map = new HashMap<>();
        // 创建单位
        map.put("createUnit",crmAgreementChangeTask.getCreateUnit());
        return map;
    }
}
