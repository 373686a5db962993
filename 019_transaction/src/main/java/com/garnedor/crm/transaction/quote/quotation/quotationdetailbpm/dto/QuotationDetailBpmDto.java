/*
 * Carries one workflow action on a quotation: process and task keys, the chosen node, reject
 * target, participant and branch selections, a comment, and the quotation form itself in formdata.
 * It also holds paging numbers, MyBatis-Plus sort items and a search keyword string, so one object
 * can carry list query parameters as well. Each instance field has a plain getter and setter, and
 * nothing is validated or derived here.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
* <p>
* 报价单
* </p>
*/
public class QuotationDetailBpmDto implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 流程定义key
     */
    private String processDefinitionKey;


    private String taskId;


    private String nodeId;


    /**
     * Boxed Boolean, so it is null until set; unboxing isSubmit() into a boolean when no value was
     * sent throws a NullPointerException.
     */
    private Boolean isSubmit;


    private String consignorSelect;


    private String list;


    /**
     * Also a boxed Boolean read through isParallel(), with the same null-until-set behaviour as
     * isSubmit.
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
     * Each element is a map of string keys to string values. The list is stored by reference and
     * can be null or empty.
     */
    private List<Map<String, String>> selectBranches;


    /**
     * The form travels as a whole QuotationDetailBpm entity, so every value that model holds comes
     * along with the workflow request and is printed by toString.
     */
    private QuotationDetailBpm formdata;

    /**
     * Primitive int, so an unset page number reads as 0 rather than null, and "not sent" cannot be
     * told apart from an explicit 0.
     */
    private int current;

    /**
     * Likewise 0 when unset. A size of 0 is passed on as it is, because nothing here puts a
     * default in its place.
     */
    private int size;

    /**
     * 排序参数
     */
    private List<OrderItem>  orders;
    /**
     * 检索关键字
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
     * Returns the boxed value unchanged, which may be null.
     */
    public Boolean isSubmit() {
        return isSubmit;
    }

    /**
     * The parameter name differs from the field, but the assignment goes to the isSubmit field.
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

    public QuotationDetailBpm getFormdata() {
        return formdata;
    }

    public void setFormdata(QuotationDetailBpm formdata) {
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
     * Each MyBatis-Plus OrderItem names a column and whether it sorts ascending. The list is
     * returned by reference, so edits by the caller change this object.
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
     * Prints the workflow fields and formdata, which is rendered through its own toString. Paging,
     * orders and inValues are left out, and unset fields print as "null".
     */
    @Override
    public String toString() {
        return "quotationdetailbpm{" +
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
