/*
 * Carries one workflow action on an invoice application: the process key, task and node ids, a
 * submit flag, delegate and participant selections, a reject target, multi-instance settings and
 * chosen branches. It also carries the CrmInvoice form data and paging fields. It is a plain
 * mutable bean with no validation, and each accessor stores or returns the reference it is given.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoice;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 开票申请流程参数及表单数据
 * </p>
 *
 */
public class CrmInvoiceDto implements BaseEntity{

    private static final long serialVersionUID = 1L;

    private String processDefinitionKey;
    private String taskId;
    private String nodeId;
    /**
     * isSubmit and parallel are Boolean wrappers, so each can be null as well as true or false.
     */
    private Boolean isSubmit;
    private String consignorSelect;
    /**
     * Although it is named list, this field is a single String; the class does not define its
     * format.
     */
    private String list;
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
     * Each selected branch is a map from String to String; the keys used are not fixed here.
     */
    private List<Map<String,String>> selectBranches;
    /**
     * The invoice form itself, sent along with the workflow parameters.
     */
    private CrmInvoice formdata;
    /**
     * current and size default to 0 when not set, the same as in the query filter bean.
     */
    private int current;
    private int size;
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
     * The getter is named isSubmit() but the setter is setIsSubmit, so tools that derive property
     * names from accessors see a read name (submit) that differs from the write name (isSubmit).
     */
    public Boolean isSubmit() {
        return isSubmit;
    }

    /**
     * The parameter is named submit, so the assignment needs no this prefix to reach the field.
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

    /**
     * Returns the wrapper as stored; using the result directly in an if or another boolean context
     * unboxes it and throws NullPointerException when it is null.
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
     * Returns the stored list itself, so changes made by the caller change this object's branches.
     */
    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    public CrmInvoice getFormdata() {
        return formdata;
    }

    public void setFormdata(CrmInvoice formdata) {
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
     * The string includes every workflow field and formdata but leaves out current, size, orders
     * and inValues.
     */
    @Override
    public String toString() {
        // formdata is printed through CrmInvoice's own toString; if it is null, concatenation
        // prints the text null.
        return "crminvoice{" +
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
                '}';
    }
}
