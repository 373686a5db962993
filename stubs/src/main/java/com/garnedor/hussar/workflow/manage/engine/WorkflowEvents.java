/*
 * Part of the stand-in for the maker's workflow engine (not served by any registry): what the engine
 * does around the plain process of WorkflowStore. The variables visitors of a process are the
 * HussarBpmVariablesVisitor beans of its latest version: "<processKey>:<version>" is called when the
 * process starts, "<processKey>:<version><nodeId>" when the process enters that node by a complete, a
 * reject or a withdraw; each with the business id, their variables kept with the instance
 * (wf_process_instance.variables). The listeners of a process (HussarWorkflowListener beans, by process
 * key in LISTENERS) are notified when a task is created (after a start, complete or reject) and when the
 * process ends; those in COMPLETE_LISTENERS when one of its tasks is completed or rejected.
 */
package com.garnedor.hussar.workflow.manage.engine;

import com.alibaba.fastjson.JSON;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;
import com.garnedor.hussar.workflow.manage.bpm.listener.visitor.HussarWorkflowListener;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Component
public class WorkflowEvents implements ApplicationContextAware {
    /** the listener beans of each process key, in the order they are notified */
    static final Map<String, List<String>> LISTENERS = new HashMap<>();

    static {
        // 报价审批流程：节点流转提醒审批人，审批结束后同步报价产品到商机
        LISTENERS.put("bpm_lc1709189531936", Arrays.asList("QuotationProcess", "QuotationProcessSuccess"));
    }

    /** the listener beans of each process key notified when one of its tasks is completed or rejected */
    static final Map<String, List<String>> COMPLETE_LISTENERS = new HashMap<>();

    static {
        // 客户认领审批流程：发起（hussar_2）提交后提醒审批人，审批（hussar_8）通过后认领客户，驳回到发起节点时终止流程
        COMPLETE_LISTENERS.put("crmCustomerClaimReview", Arrays.asList("ClaimProcessCreate", "ClaimProcessApproved"));
    }

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    /** calls the variables visitor of the node ("" for the process) of the process's latest version with the business id */
    static Map<String, Object> visit(String processKey, String nodeId, String businessKey) {
        Pattern name = Pattern.compile(Pattern.quote(processKey) + ":(\\d+).*");
        Integer version = null;
        for (String bean : context.getBeanNamesForType(HussarBpmVariablesVisitor.class)) {
            Matcher m = name.matcher(bean);
            if (m.matches() && (version == null || Integer.parseInt(m.group(1)) > version)) {
                version = Integer.valueOf(m.group(1));
            }
        }
        String bean = processKey + ":" + version + nodeId;
        Map<String, Object> visited = version == null || !context.containsBean(bean) ? null
                : context.getBean(bean, HussarBpmVariablesVisitor.class).visit(businessKey);
        return visited == null ? new LinkedHashMap<>() : visited;
    }

    /** the process started: keeps the variables of its visitor, then the caller's, with the instance */
    static void started(String processKey, String procInstId, String businessKey, Map<String, Object> variables) {
        Map<String, Object> visited = new LinkedHashMap<>(visit(processKey, "", businessKey));
        if (variables != null) {
            visited.putAll(variables);
        }
        WorkflowStore.jdbc().update("UPDATE wf_process_instance SET variables = ? WHERE proc_inst_id = ?",
                JSON.toJSONString(visited), procInstId);
    }

    /** the process entered the node of the task: adds the variables of the node's visitor to those of the instance */
    static void entered(String taskId) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        Map<String, Object> instance = WorkflowStore.instance((String) task.get("proc_inst_id"), null);
        Map<String, Object> visited = visit((String) instance.get("process_key"), (String) task.get("task_definition_key"),
                (String) task.get("business_key"));
        Map<String, Object> kept = instance.get("variables") == null ? new LinkedHashMap<>() : JSON.parseObject((String) instance.get("variables"));
        kept.putAll(visited);
        WorkflowStore.jdbc().update("UPDATE wf_process_instance SET variables = ? WHERE proc_inst_id = ?",
                JSON.toJSONString(kept), instance.get("proc_inst_id"));
    }

    /** a task was created; completeType: how the task before it ended (complete / reject), null at start */
    static void taskCreated(String taskId, String completeType) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        Map<String, Object> instance = WorkflowStore.instance((String) task.get("proc_inst_id"), null);
        Map<String, Object> event = event(instance, completeType);
        event.put("activityType", "userTask");
        event.put("taskId", taskId);
        event.put("nodeId", task.get("task_definition_key"));
        event.put("nodeName", task.get("task_definition_name"));
        event.put("assignee", task.get("assignee"));
        notify(event);
    }

    /** the process ended: completeType complete (approved at the last node) or endProcess (ended early) */
    static void ended(String procInstId, String lastTaskId, String completeType) {
        Map<String, Object> event = event(WorkflowStore.instance(procInstId, null), completeType);
        event.put("activityType", "complete".equals(completeType) ? "endEvent" : completeType);
        event.put("taskId", lastTaskId);
        event.put("nodeId", WorkflowStore.END_KEY);
        event.put("nodeName", WorkflowStore.END_NAME);
        notify(event);
    }

    /**
     * a task was completed (complete) or rejected (reject); targetTaskId: the task the process moved on to, null when it ended.
     * nodeId: the task's node, targetIds: the node moved to; taskId: the task, on a reject the one the process returned to.
     */
    static void taskCompleted(String taskId, String completeType, String targetTaskId) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        Map<String, Object> instance = WorkflowStore.instance((String) task.get("proc_inst_id"), null);
        String processKey = (String) instance.get("process_key");
        List<String> listeners = COMPLETE_LISTENERS.getOrDefault(processKey, Collections.emptyList());
        if (listeners.isEmpty()) {
            return;
        }
        Map<String, Object> target = targetTaskId == null ? null : WorkflowStore.task(targetTaskId);
        String targetKey = target == null ? WorkflowStore.END_KEY : (String) target.get("task_definition_key");
        Map<String, Object> event = event(instance, completeType);
        event.put("activityType", "userTask");
        event.put("taskId", "reject".equals(completeType) ? targetTaskId : taskId);
        event.put("nodeId", task.get("task_definition_key"));
        event.put("nodeName", task.get("task_definition_name"));
        event.put("assignee", task.get("handler"));
        event.put("targetIds", targetKey);
        for (String bean : listeners) {
            context.getBean(bean, HussarWorkflowListener.class).notify(event);
        }
    }

    private static Map<String, Object> event(Map<String, Object> instance, String completeType) {
        Map<String, Object> event = new HashMap<>();
        event.put("processKey", instance.get("process_key"));
        event.put("processInsId", instance.get("proc_inst_id"));
        event.put("businessId", instance.get("business_key"));
        event.put("starter", instance.get("start_user_id"));
        event.put("completeType", completeType);
        event.put("lastCompleteType", completeType);
        return event;
    }

    private static void notify(Map<String, Object> event) {
        for (String bean : LISTENERS.getOrDefault((String) event.get("processKey"), Collections.emptyList())) {
            context.getBean(bean, HussarWorkflowListener.class).notify(event);
        }
    }
}
