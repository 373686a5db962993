/*
 * Builds the variable map for one business id: the quote name comes from the quotation detail
 * record, and preSaleSupportLeader comes from the task history of the process instance keyed by
 * the same id. The newest completed task with definition key hussar_30 supplies an assignee, whose
 * department id is looked up and stored as a string; every other outcome sets the key to null.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319369;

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
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.springframework.stereotype.Component;

/**
 * 参数获取
 *
 * 
 *
 */
@Component("bpm_lc1709189531936:9hussar_32")
public class Bpmlc17091895319369Hussar_32Visitor implements HussarBpmVariablesVisitor {

    /**
     * 报价明细bpmService
     */
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private HistoryService historyService;
    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("quoteName",quotationDetailBpm.getQuoteName());
        // Tasks are sorted newest first by creation time, so the loop below meets the latest
        // matching task before any older one.
        List<HistoricTaskInstance> hisList = historyService.createHistoricTaskInstanceQuery().processInstanceBusinessKey(businessId).orderByTaskCreateTime().desc().list();
        String assigneeId = "";
        for (HistoricTaskInstance task : hisList) {
            if (HussarUtils.isNotEmpty(task.getTaskDefinitionKey()) && "hussar_30".equals(task.getTaskDefinitionKey()) && "complete".equals(task.getCompleteType())) {
                assigneeId = task.getAssignee();
                // The break keeps the newest match from being replaced by an older one.
                break;
            }
        }
        if (HussarUtils.isNotEmpty(assigneeId)) {
            List<Long> assigneeList = new ArrayList<>();
            // The assignee text must parse as a long; a non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            assigneeList.add(Long.valueOf(assigneeId));
            List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(assigneeList);
            if (HussarUtils.isEmpty(userInfoList)) {
                map.put("preSaleSupportLeader", null);
                return map;
            }
            // Only the first row is used: assignee "1001" whose first row has DEPARTMENT_ID 55
            // yields "55", and a missing column yields the text "null".
            map.put("preSaleSupportLeader", String.valueOf(userInfoList.get(0).get("DEPARTMENT_ID")));
        } else {
            map.put("preSaleSupportLeader", null);
        }
        return map;
    }
}
