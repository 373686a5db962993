/*
 * Gathers in one request object the process, task and node identifiers, several selection and
 * comment strings, branch choices, and a CrmRefundClaim held in formdata. Paging and ordering
 * fields sit alongside, so the same object can also describe a list query. Every field is a plain
 * property set and read through its accessor with no validation. toString prints the identifier
 * and selection fields and formdata but leaves the paging fields out.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaim;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 接收数据集 Dto
 * </p>
 *
 */
public class CrmRefundClaimDto implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Identifier fields are plain Strings with no format check and stay null when not supplied.
     */
    private String processDefinitionKey;

    private String taskId;

    private String nodeId;

    /**
     * Boxed Boolean, read through isSubmit() rather than getIsSubmit(). An unset value is null, so
     * test it with Boolean.TRUE.equals instead of unboxing.
     */
    private Boolean isSubmit;

    private String consignorSelect;

    /**
     * Holds one String, not a collection; any structure inside it is left to the code that sets
     * and reads it.
     */
    private String list;

    /**
     * Boxed like isSubmit and read through isParallel(); null when unset.
     */
    private Boolean  parallel;

    private String type;

    private String rejectNode;

    private String taskDefinitionKey;

    private String doneListIdentification;

    private String comment;

    private String flowSelect;

    private String participantSelect;

    private String nodeParticipantSelect;

    private String multiType;

    /**
     * multiType and multiFinishCondition are free Strings; the values they may take are not fixed
     * in this class.
     */
    private String multiFinishCondition;

    /**
     * Stored as a String; no parsing or number check happens in this class.
     */
    private String updateRowId;

    /**
     * Each element is a String-to-String map; the list and its maps are stored and returned as
     * given, without copying.
     */
    private List<Map<String, String>> selectBranches;

    /**
     * The refund claim entity carried with the request, stored by reference, so edits made through
     * getFormdata reach the same object.
     */
    private CrmRefundClaim formdata;

    /**
     * Primitive paging values read as 0 when not supplied.
     */
    private int current;

    private int size;

    /**
     * MyBatis-Plus OrderItem entries, each a column with an ascending or descending flag.
     */
    private List<OrderItem> orders;

    /**
     * A single String; nothing in this class splits it into values.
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
     * Returns the wrapper as stored, so the result may be null.
     */
    public Boolean  isSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(Boolean  isSubmit) {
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

    public Boolean  isParallel() {
        return parallel;
    }

    public void setParallel(Boolean  parallel) {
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

    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    public CrmRefundClaim getFormdata() {
        return formdata;
    }

    public void setFormdata(CrmRefundClaim formdata) {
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

    @Override
    public String toString() {
        // Prints every identifier and selection field and formdata, but not current, size, orders
        // or inValues. With only taskId set to t1, the output starts
        // crmrefundclaim{processDefinitionKey=null, taskId=t1, nodeId=null and ends with
        // formdata=null}. Printing a non-null formdata calls CrmRefundClaim's own toString.
        return "crmrefundclaim{"+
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
