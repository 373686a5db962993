/*
 * Builds the value map for the bean "bpm_lc1709189531936:13hussar_32". Besides the quote name, it
 * finds who completed the process task with definition key hussar_30 for this business id and
 * returns that user's department id as preSaleSupportLeader. Task history comes from the Activiti
 * history service and the department comes from CommonMapper. Every path leaves the
 * preSaleSupportLeader key in the map, set to null when no department is found.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc170918953193613;

import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.activiti.engine.HistoryService;
import org.activiti.engine.history.HistoricTaskInstance;
import org.springframework.stereotype.Component;

/**
 * 
 * @Title: Bpmlc170918953193613Hussar_32Visitor
 * @Description: 流程模版：bpm_lc1709189531936:13hussar_32监听器抽象方法
 */
@Component("bpm_lc1709189531936:13hussar_32")
public class Bpmlc170918953193613Hussar_32Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private HistoryService historyService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm == null ? new QuotationDetailBpm() : quotationDetailBpm;
        Map<String, Object> map = new HashMap<>();
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        // Historic tasks are matched on the process instance's business key and sorted newest
        // first, so the loop below picks the latest completion.
        List<HistoricTaskInstance> hisList = historyService.createHistoricTaskInstanceQuery()
                .processInstanceBusinessKey(businessId)
                .orderByTaskCreateTime().desc().list();
        String assigneeId = "";
        // Example: newest-first tasks hussar_32 (open), then hussar_30 completed by "1001", then
        // hussar_30 completed by "1002" give assigneeId "1001". If no hussar_30 task has complete
        // type "complete", assigneeId stays empty.
        for (HistoricTaskInstance task : hisList) {
            if (HussarUtils.isNotEmpty(task.getTaskDefinitionKey()) && "hussar_30".equals(task.getTaskDefinitionKey())
                    && "complete".equals(task.getCompleteType())) {
                assigneeId = task.getAssignee();
                break;
            }
        }
        if (HussarUtils.isNotEmpty(assigneeId)) {
            List<Long> assigneeList = new ArrayList<>();
            // The assignee string is read as a numeric user id, because the mapper takes a list of
            // Long ids.
            assigneeList.add(Long.valueOf(assigneeId));
            List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(assigneeList);
            if (HussarUtils.isEmpty(userInfoList)) {
                map.put("preSaleSupportLeader", null);
                return map;
            }
            // Only the first row's DEPARTMENT_ID is used, converted to text with String.valueOf.
            map.put("preSaleSupportLeader", String.valueOf(userInfoList.get(0).get("DEPARTMENT_ID")));
        } else {
            map.put("preSaleSupportLeader", null);
        }
        return map;
    }
}
