/*
 * Builds the process variables for node hussar_32 of the quote flow. Besides the quote name, it
 * reads the Activiti task history for the same business key and finds who completed the most
 * recent hussar_30 task. It then looks up that user's department through CommonMapper. The
 * department id goes out as preSaleSupportLeader. When no such task, no assignee or no department
 * row is found, the key holds null.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319368;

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
 * 报价流程节点 hussar_32 的流程变量赋值
 *
 */
@Component("bpm_lc1709189531936:8hussar_32")
public class Bpmlc17091895319368Hussar_32Visitor implements HussarBpmVariablesVisitor {

	@Resource
	private QuotationDetailBpmService quotationDetailBpmService;

	@Resource
	private CommonMapper commonMapper;

	@Resource
	private HistoryService historyService;

	@Override
	public Map<String, Object> visit(String businessId) {
		// 报价表单数据获取
		QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
		quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
		Map<String, Object> map = new HashMap<>();
		map.put("quoteName", quotationDetailBpm.getQuoteName());

		// 查询流程历史记录，查找最近一次已完成的 hussar_30 节点处理人
		List<HistoricTaskInstance> hisList = historyService.createHistoricTaskInstanceQuery().processInstanceBusinessKey(businessId)
				.orderByTaskCreateTime().desc().list();
		// History is sorted newest-created first, so the first hussar_30 task the loop meets with
		// complete type "complete" is the latest one. If that node ran twice, the later assignee
		// wins.
		String assigneeId = "";
		for (HistoricTaskInstance task : hisList) {
			if (HussarUtils.isNotEmpty(task.getTaskDefinitionKey()) && "hussar_30".equals(task.getTaskDefinitionKey())
					&& "complete".equals(task.getCompleteType())) {
				assigneeId = task.getAssignee();
				break;
			}
		}
		if (HussarUtils.isNotEmpty(assigneeId)) {
			List<Long> assigneeList = new ArrayList<>();
			// Long.valueOf throws NumberFormatException if the assignee id is not a decimal
			// number, so assignees reaching this line must be numeric user ids.
			assigneeList.add(Long.valueOf(assigneeId));
			// 根据处理人查找部门信息
			List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(assigneeList);
			if (HussarUtils.isEmpty(userInfoList)) {
				map.put("preSaleSupportLeader", null);
				return map;
			}
			// 放入处理人所在部门id
			map.put("preSaleSupportLeader", String.valueOf(userInfoList.get(0).get("DEPARTMENT_ID")));
		} else {
			map.put("preSaleSupportLeader", null);
		}

		return map;
	}

}
