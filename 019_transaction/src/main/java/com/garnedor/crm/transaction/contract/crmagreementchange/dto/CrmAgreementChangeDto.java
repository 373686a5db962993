/*
 * Carries one request about a contract change through a workflow step. It holds a set of String
 * and Boolean workflow fields, the CrmAgreementChange entity as formdata, and paging and sort
 * values. Every setter stores its argument as given and every getter returns it unchanged, so no
 * value is checked, converted or copied here. Object fields stay null and the two int fields stay
 * 0 until a caller sets them.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * crmagreementchange
 * </p>
 *
 */
public class CrmAgreementChangeDto implements BaseEntity {
    /**
     * Fixed at 1 so that, if this object goes through Java serialization, the class identity
     * compared on read stays the same when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The workflow fields from here to updateRowId are plain Strings with no default, so any that
     * a caller leaves unset read back as null.
     */
    private String processDefinitionKey;
    private String taskId;
    private String nodeId;
    /**
     * A boxed Boolean rather than a boolean, so it has three states: true, false, and null when
     * never set. A caller that unboxes it must check for null first.
     */
    private Boolean isSubmit;
    private String consignorSelect;
    private String list;
    /**
     * Also a boxed Boolean; isParallel hands it back as is, so null reaches the caller when it was
     * never set.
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
     * Each element maps string keys to string values. The setter keeps the caller's list and maps
     * by reference, so later changes the caller makes to them show through the getter.
     */
    private List<Map<String, String>> selectBranches;
    /**
     * Holds the whole CrmAgreementChange entity for this request, kept by reference like the other
     * object fields.
     */
    private CrmAgreementChange formdata;
    /**
     * Paging values. As primitive ints they read back as 0, not null, when a request never sets
     * them.
     */
    private int current;
    private int size;
    /**
     * Sort entries as MyBatis-Plus OrderItem values, each naming a column and a direction.
     */
    private List<OrderItem> orders;
    /**
     * Stored as a single String; this class neither splits nor parses it.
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

    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    /**
     * Returns the stored entity itself, so changes made through the returned object alter the
     * formdata this request carries.
     */
    public CrmAgreementChange getFormdata() {
        return formdata;
    }

    public void setFormdata(CrmAgreementChange formdata) {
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
     * Builds a one-line text of the workflow fields and formdata under the label
     * crmagreementchange. The fields current, size, orders and inValues are not included. Null
     * fields print as null, and formdata prints through its own toString.
     */
    @Override
    public String toString() {
        return "crmagreementchange{" +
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
