/*
 * Carries one workflow form request: the process, task and node it concerns, the approval choices
 * made on it (comment, reject target, participants, multi-approver settings, selected branches),
 * the business record itself in formdata, and paging and ordering fields. The controller binds it
 * from the JSON body of flowFormSubmit and prevNodeReject and hands it to the service unchanged.
 * It is a plain mutable bean with no checks: every field starts null, or 0 for the two ints, until
 * a setter or JSON binding fills it.
 */
package com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model.CrmServiceApply1;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务请求1 流程表单
 * </p>
 *
 */
public class CrmServiceApply1Dto implements BaseEntity {
    /**
     * Version id used by Java serialization if this type is serialized; changing it makes earlier
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 流程标识
     */
    private String processDefinitionKey;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 节点id
     */
    private String nodeId;

    /**
     * 是否提交
     */
    private Boolean isSubmit;

    /**
     * 委托人
     */
    private String consignorSelect;

    /**
     * 节点配置
     */
    private String list;

    /**
     * 并发
     */
    private Boolean parallel;

    /**
     * 多审用
     */
    private String type;

    /**
     * 驳回节点
     */
    private String rejectNode;

    private String taskDefinitionKey;

    private String doneListIdentification;

    /**
     * 审批意见
     */
    private String comment;

    /**
     * 拟流程标识
     */
    private String flowSelect;

    /**
     * 参与人类型
     */
    private String participantSelect;

    /**
     * 参与人标识
     */
    private String nodeParticipantSelect;

    /**
     * 会签类型
     */
    private String multiType;

    /**
     * 结束条件
     */
    private String multiFinishCondition;


    private String updateRowId;

    /**
     * 选择的分支
     */
    private List<Map<String, String>> selectBranches;

    /**
     * 业务数据
     */
    private CrmServiceApply1 formdata;

    /**
     * Primitive int, so a request without current leaves it at 0 rather than null.
     */
    private int current;

    /**
     * Also 0 when absent; nothing here checks that it is positive.
     */
    private int size;

    /**
     * MyBatis-Plus OrderItem entries, each naming a column and whether it sorts ascending.
     */
    private List<OrderItem> orders;

    private String inValues;

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Returns the Boolean as stored, so null when no value was bound.
     */
    public Boolean isSubmit() {
        return isSubmit;
    }

    /**
     * Named setIsSubmit, so setter-based JSON binding maps the property isSubmit here; being a
     * Boolean it stays null when the request omits it.
     */
    public void setIsSubmit(Boolean submit) {
        isSubmit = submit;
    }

    public String getConsignorSelect() {
        return consignorSelect;
    }

    public void setConsignorSelect(String consignorSelect) {
        this.consignorSelect = consignorSelect;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public Boolean isParallel() {
        return parallel;
    }

    /**
     * A Boolean rather than a boolean, so callers must allow for null when the request leaves
     * parallel out.
     */
    public void setParallel(Boolean parallel) {
        this.parallel = parallel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRejectNode() {
        return rejectNode;
    }

    public void setRejectNode(String rejectNode) {
        this.rejectNode = rejectNode;
    }

    public String getTaskDefinitionKey() {
        return taskDefinitionKey;
    }

    public void setTaskDefinitionKey(String taskDefinitionKey) {
        this.taskDefinitionKey = taskDefinitionKey;
    }

    public String getDoneListIdentification() {
        return doneListIdentification;
    }

    public void setDoneListIdentification(String doneListIdentification) {
        this.doneListIdentification = doneListIdentification;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFlowSelect() {
        return flowSelect;
    }

    public void setFlowSelect(String flowSelect) {
        this.flowSelect = flowSelect;
    }

    public String getParticipantSelect() {
        return participantSelect;
    }

    public void setParticipantSelect(String participantSelect) {
        this.participantSelect = participantSelect;
    }

    public String getNodeParticipantSelect() {
        return nodeParticipantSelect;
    }

    public void setNodeParticipantSelect(String nodeParticipantSelect) {
        this.nodeParticipantSelect = nodeParticipantSelect;
    }

    public String getMultiType() {
        return multiType;
    }

    public void setMultiType(String multiType) {
        this.multiType = multiType;
    }

    public String getMultiFinishCondition() {
        return multiFinishCondition;
    }

    public void setMultiFinishCondition(String multiFinishCondition) {
        this.multiFinishCondition = multiFinishCondition;
    }

    public String getUpdateRowId() {
        return updateRowId;
    }

    public void setUpdateRowId(String updateRowId) {
        this.updateRowId = updateRowId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this DTO.
     */
    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    public CrmServiceApply1 getFormdata() {
        return formdata;
    }

    /**
     * The nested business entity; the controller does not validate it before the service sees it.
     */
    public void setFormdata(CrmServiceApply1 formdata) {
        this.formdata = formdata;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this DTO's ordering.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    /**
     * Lists every workflow field and formdata but leaves out current, size, orders and inValues,
     * so logged output does not show paging.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as null and formats formdata with that entity's
        // own toString.
        return "crmserviceapply1{" +
        "processDefinitionKey=" + processDefinitionKey +
        ", taskId=" + taskId +
        ", nodeId=" + nodeId +
        ", isSubmit=" + isSubmit +
        ", consignorSelect=" + consignorSelect +
        ", list=" + list +
        ", parallel=" + parallel +
        ", type=" + type +
        ", rejectNode=" + rejectNode +
        ", taskDefinitionKey=" + taskDefinitionKey +
        ", doneListIdentification=" + doneListIdentification +
        ", comment=" + comment +
        ", flowSelect=" + flowSelect +
        ", participantSelect=" + participantSelect +
        ", nodeParticipantSelect=" + nodeParticipantSelect +
        ", multiType=" + multiType +
        ", multiFinishCondition=" + multiFinishCondition +
        ", updateRowId=" + updateRowId +
        ", selectBranches=" + selectBranches +
        ", formdata=" + formdata +
        "}";
    }
}
