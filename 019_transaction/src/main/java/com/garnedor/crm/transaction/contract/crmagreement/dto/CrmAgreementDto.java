/*
 * Bundles what a workflow action on a contract needs: process, task and node identifiers, the
 * chosen participants or delegate, approval mode settings, a comment, branch choices, the contract
 * form itself in formdata, and paging, sort and input values. Every field is set and read through
 * plain accessors with no validation, so the meaning of each string value is left to the code that
 * reads it. The two yes/no flags are Boolean wrappers and may be null. toString lists the workflow
 * fields and the form but leaves out the paging, sort and input fields.
 */
package com.garnedor.crm.transaction.contract.crmagreement.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * http请求入参
 */
public class CrmAgreementDto implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /*
    * 流程模型key
    */
    private String processDefinitionKey;

    /*
    *任务ID
    */
    private String taskId;

    /*
    *流程节点ID
    */
    private String nodeId;

    /*
    * 是否是提交
    */
    private Boolean isSubmit;

    /*
    * 委托人
    */
    private String consignorSelect;

    /*
    * 给谁签收
    */
    private String list;

    /*
    * 是否并行审批
    */
    private Boolean parallel;

    /**
     * 区分是签收还是委托
     */
    private  String type;

    /**
     * 驳回的节点名称
     */
    private String rejectNode;
    /**
     * taskDefinitionKey
     */
    private String taskDefinitionKey;

    /**
     * 根据传过来的值决定从哪个列表中删除数据
     */
    private String doneListIdentification;

    /*
    * 意见
    */
    private String comment;
    /**
     * 流程选人
     */
    private String flowSelect;

    /**
     * 审批页面
     */
    private String participantSelect;

    /**
     * 多实例权签
     */
    private String nodeParticipantSelect;

    /**
     * 多实例类型
     */
    private String multiType;

    /**
     * 通过类型
     */
    private String multiFinishCondition;

    private String updateRowId;

    /**
     * Each map holds one branch choice as string keys and values; the keys it must contain are not
     * defined by this class.
     */
    private List<Map<String, String>> selectBranches;


    /**
     * 表单数据
     */
    private CrmAgreement formdata;

    //分页标志符
    private int current;

    //每页显示条数
    private int size;

    //排序参数
    private List<OrderItem> orders;
    /*
     * 输入值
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
     * Returns the Boolean wrapper as stored, so it is null when the request gave no value, and
     * using it directly in a condition would unbox it and throw NullPointerException;
     * Boolean.TRUE.equals on the result gives false for null instead.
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

    /**
     * Despite the name this holds a single String, not a collection; how several recipients would
     * be packed into it is not decided here.
     */
    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    /**
     * Like isSubmit, this returns null when unset, so a direct if on the result can throw on
     * unboxing.
     */
    public Boolean isParallel() {
        return parallel;
    }

    public void setParallel(Boolean parallel) {
        this.parallel = parallel;
    }

    /**
     * Any string is accepted; nothing here restricts it to the sign-off and delegation cases the
     * field describes.
     */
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
     * Returns the stored list itself, so changes a caller makes to the list or its maps are seen
     * through this object; it is null until set.
     */
    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    /**
     * The contract record travels here by reference, so later edits to that CrmAgreement show up
     * through this object as well.
     */
    public CrmAgreement getFormdata() {
        return formdata;
    }

    public void setFormdata(CrmAgreement formdata) {
        this.formdata = formdata;
    }

    /**
     * A primitive int, so an absent page number reads as 0 and cannot be told apart from an
     * explicit 0; getSize behaves the same way.
     */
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
     * Built by string concatenation, so null fields print as null and formdata prints through
     * CrmAgreement's own toString; current, size, orders and inValues are left out.
     */
    @Override
    public String toString() {
        return "crmagreement{" +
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
