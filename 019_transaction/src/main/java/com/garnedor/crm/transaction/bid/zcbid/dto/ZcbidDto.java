/*
 * Carries one bid workflow request: the form data as a Zcbid, the workflow fields that name and
 * steer the current task, a selected-branch list, and paging, ordering and batch-submit fields.
 * ZcbidController receives it as the request body and passes it whole to the service's submit,
 * reject and save-and-start calls. Every member is a plain field with a getter and setter; nothing
 * is validated or defaulted here beyond Java's own field defaults.
 */
package com.garnedor.crm.transaction.bid.zcbid.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.bid.zcbid.model.Zcbid;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 投标表
 * </p>
 */


public class ZcbidDto implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 工作流数据 begin
     */
    // 流程定义Key
    private String processDefinitionKey;
    // 流程任务id
    private String taskId;
    // 流程节点id
    private String nodeId;
    // 是否提交
    private Boolean isSubmit;
    // 委派人
    private String consignorSelect;
    // 任务列表标识
    private String list;
    // 是否并行处理
    private Boolean parallel;
    // 查看Type
    private String type;
    // 流程驳回节点
    private String rejectNode;
    // 流程节点id
    private String taskDefinitionKey;
    // 待阅任务是已阅任务标识
    private String doneListIdentification;
    // 审批意见
    private String comment;
    // 选择多个分支流程
    private String flowSelect;
    // 选择多人参与
    private String participantSelect;
    // 选择多人参与根据节点分组
    private String nodeParticipantSelect;
    // 会签或者或签标识
    private String multiType;
    // 多人会签通过比例
    private String multiFinishCondition;

    /**
     * 工作流数据 end
     */


    /**
     * 更新行 Id
     */
    private String updateRowId;


    /**
     * 选中分支
     */
    private List<Map<String, String>> selectBranches;


    /**
     * 表单数据
     */
    private Zcbid formdata;


    /**
     * 当前页
     */
    private int current;

    /**
     * 当前页条数
     */
    private int size;


    /**
     * 排序
     */
    private List<OrderItem> orders;


    /**
     * 批量提交数据
     */
    private String inValues;


    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    /**
     * Holds the task id as given; no format or null check is done, so the service must handle a
     * missing id.
     */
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
     * Returns the Boolean wrapper as stored, so it is null, not false, when no value was set;
     * unboxing it straight into a boolean condition would then throw NullPointerException.
     */
    public Boolean isSubmit() {
        return isSubmit;
    }

    /**
     * The parameter is named submit but it writes the isSubmit field; passing null clears any
     * earlier value.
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
     * Same as isSubmit: a null wrapper when unset, so compare with Boolean.TRUE.equals rather than
     * unboxing.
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
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this DTO; each map's keys and values are strings.
     */
    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller also reach this DTO.
     */
    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    /**
     * The bid entity submitted with the request; null when the body has no formdata, so check it
     * before reading its fields.
     */
    public Zcbid getFormdata() {
        return formdata;
    }

    public void setFormdata(Zcbid formdata) {
        this.formdata = formdata;
    }

    /**
     * An int, so it reads 0, never null, when no value was set; readers cannot tell an absent page
     * from an explicit 0.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Same int default: 0 when unset, so a page size of 0 and a missing size look alike.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Each entry is a MyBatis-Plus OrderItem pairing a column with an ascending flag; null when no
     * ordering was sent.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    /**
     * Batch-submit data kept as a single string; this class neither splits nor checks it.
     */
    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    @Override
    public String toString() {
        // Leaves out current, size, orders and inValues, prints null fields as the text null, and
        // renders formdata through its own toString.
        return "zcbid{" +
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
