/*
 * Has the same twenty-four fields and accessors as CrmImplementPlan1Dto, except that formdata is a
 * CrmImplementPlan1Task and toString labels its output crmimplementplan1task. Every field is a
 * plain slot set and read through its own getter and setter; nothing is validated, converted or
 * defaulted. Fields can therefore be filled in any order, and any left untouched read as null, or
 * 0 for the two int fields.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

public class CrmImplementPlan1TaskDto implements BaseEntity {

    /**
     * Used by Java serialization only if the class is serializable; forms written under a
     * different value will not deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String processDefinitionKey;

    private String taskId;

    private String nodeId;

    /**
     * Boxed Boolean, so null, true and false are all possible; null is the state before
     * setIsSubmit is called.
     */
    private Boolean isSubmit;

    private String consignorSelect;

    /**
     * A single String despite the name; no code here splits or reads it.
     */
    private String list;

    /**
     * Also a boxed Boolean, null until set.
     */
    private Boolean parallel;

    private String type;

    private String rejectNode;

    private String taskDefinitionKey;

    private String doneListIdentification;

    private String comment;

    private String flowSelect;

    private String participantSelect;

    private String nodeParticipantSelect;

    private String multiType;

    private String multiFinishCondition;

    private String updateRowId; 

    /**
     * A list of String-to-String maps, stored as the reference given to the setter.
     */
    private List<Map<String, String>> selectBranches;

    /**
     * Typed CrmImplementPlan1Task, which is the only field whose type differs from
     * CrmImplementPlan1Dto.
     */
    private CrmImplementPlan1Task formdata;

    /**
     * Primitive int, defaulting to 0, so a 0 here may mean either never set or set to 0; size
     * works the same way.
     */
    private int current;

    private int size;

    /**
     * Holds MyBatis-Plus OrderItem objects, each a column name plus an ascending flag; the list is
     * kept as passed.
     */
    private List<OrderItem> orders;

    /**
     * A raw String with no format enforced here, and it does not appear in toString.
     */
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
     * Returns the boxed value as stored; auto-unboxing it into a boolean while it is null throws
     * NullPointerException.
     */
    public Boolean isSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(Boolean isSubmit) {
        this.isSubmit = isSubmit;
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

    /**
     * Returns null unless setParallel was given a non-null value.
     */
    public Boolean isParallel() {
        return parallel;
    }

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
     * Returns the same list object the setter stored, so edits through it change this DTO's state.
     */
    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    public CrmImplementPlan1Task getFormdata() {
        return formdata;
    }

    public void setFormdata(CrmImplementPlan1Task formdata) {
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
     * Returns the stored list reference rather than a copy.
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
	 * Covers twenty fields in declaration order; current, size, orders and inValues are not
	 * printed.
	 */
	@Override
    public String toString() {
        // Nulls print as the text null, and formdata and selectBranches print through their own
        // toString. For example, with only nodeId set to n1 the output begins
        // crmimplementplan1task{processDefinitionKey=null, taskId=null, nodeId=n1 and ends
        // formdata=null}.
        return "crmimplementplan1task{" +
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
