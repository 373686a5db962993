/*
 * Carries one workflow request for a customer claim application. The action parameters (task,
 * node, submit flag, countersign type, reject node, routing and copy-to choices) travel beside the
 * form content in formdata. current, size and orders carry paging and sort order. Each field is a
 * plain property with a matching getter and setter, and nothing is checked or derived here.
 * toString prints the workflow fields and formdata but leaves out current, size, orders and
 * inValues, so log lines never show paging.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReview;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 客户认领申请的前端请求主表实体类
 * </p>
 *
 */

public class CrmCustomerClaimReviewDto implements BaseEntity {

    private static final long serialVersionUID = 1L;


    /**
     * 流程定义key
     */
    private String processDefinitionKey;

    /**
     * 任务Id
     */
    private String taskId;

    /**
     * 节点id
     */
    private String nodeId;

    /**
     * 是否为提交操作true为提交
     */
    private Boolean isSubmit;

    /**
     * 委托流程执行人
     */
    private String consignorSelect;

    /**
     * 委托流程执行人列表
     */
    private String list;

    /**
     * 添加加签的类型。false为串行，true为并行
     */
    private Boolean parallel;

    /**
     * 加签的类型pre为向前加签，post为向后加签，FormPre为向前加签跳转操作，FormPost为向后加签跳转操作
     */
    private String type;

    /**
     * 驳回节点id
     */
    private String rejectNode;

    /**
     * 任务key(加签链接中传递的节点)
     */
    private String taskDefinitionKey;

    /**
     * 待办已办标识:1.待办(默认)2.已办
     */
    private String doneListIdentification;

    /**
     * 评论
     */
    private String comment;

    /**
     * 流转选择
     */
    private String flowSelect;

    /**
     * 抄送人员选择
     */
    private String participantSelect;

    /**
     * 节点人员选择
     */
    private String nodeParticipantSelect;

    /**
     * 会签节点投票类型
     */
    private String multiType;

    /**
     * 会签节点完成条件类型
     */
    private String multiFinishCondition;

    /**
     * 改为修改后数据对应的行ID
     */
    private String updateRowId;

    /**
     * 分支选择
     */
    private List<Map<String, String>> selectBranches;


    /**
   * 用formdata保存表单字段
   */
    private CrmCustomerClaimReview formdata;

    /**
     * A primitive int, so it reads 0 whenever the request leaves it out; size behaves the same
     * way.
     */
    private int current;

    private int size;

    /**
     * Sort items in MyBatis-Plus OrderItem form, each naming a column and a direction; the field
     * stays null when no order is sent.
     */
    private List<OrderItem> orders;
    /**
     * Kept as the raw string: nothing in this class splits or parses it, and toString leaves it
     * out.
     */
    private String inValues;


    public String getProcessDefinitionKey() {
        return this.processDefinitionKey;
    }
    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }


    public String getTaskId() {
        return this.taskId;
    }
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }


    public String getNodeId() {
        return this.nodeId;
    }
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }


    /**
     * Returns the Boolean wrapper, so the result can be null as well as true or false; unboxing it
     * into a boolean throws NullPointerException when the flag was never set.
     */
    public Boolean isSubmit() {
        return this.isSubmit;
    }
    public void setIsSubmit(Boolean isSubmit) {
        this.isSubmit = isSubmit;
    }


    public String getConsignorSelect() {
        return this.consignorSelect;
    }
    public void setConsignorSelect(String consignorSelect) {
        this.consignorSelect = consignorSelect;
    }


    /**
     * Returns the raw string; nothing here splits it into separate entries.
     */
    public String getList() {
        return this.list;
    }
    public void setList(String list) {
        this.list = list;
    }


    /**
     * Like isSubmit, this can return null. Per the field note, false means serial and true means
     * parallel; unboxing a null throws.
     */
    public Boolean isParallel() {
        return this.parallel;
    }
    public void setParallel(Boolean parallel) {
        this.parallel = parallel;
    }


    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }


    public String getRejectNode() {
        return this.rejectNode;
    }
    public void setRejectNode(String rejectNode) {
        this.rejectNode = rejectNode;
    }


    public String getTaskDefinitionKey() {
        return this.taskDefinitionKey;
    }
    public void setTaskDefinitionKey(String taskDefinitionKey) {
        this.taskDefinitionKey = taskDefinitionKey;
    }


    public String getDoneListIdentification() {
        return this.doneListIdentification;
    }
    public void setDoneListIdentification(String doneListIdentification) {
        this.doneListIdentification = doneListIdentification;
    }


    public String getComment() {
        return this.comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }


    public String getFlowSelect() {
        return this.flowSelect;
    }
    public void setFlowSelect(String flowSelect) {
        this.flowSelect = flowSelect;
    }


    public String getParticipantSelect() {
        return this.participantSelect;
    }
    public void setParticipantSelect(String participantSelect) {
        this.participantSelect = participantSelect;
    }


    public String getNodeParticipantSelect() {
        return this.nodeParticipantSelect;
    }
    public void setNodeParticipantSelect(String nodeParticipantSelect) {
        this.nodeParticipantSelect = nodeParticipantSelect;
    }


    public String getMultiType() {
        return this.multiType;
    }
    public void setMultiType(String multiType) {
        this.multiType = multiType;
    }


    public String getMultiFinishCondition() {
        return this.multiFinishCondition;
    }
    public void setMultiFinishCondition(String multiFinishCondition) {
        this.multiFinishCondition = multiFinishCondition;
    }


    public String getUpdateRowId() {
        return this.updateRowId;
    }
    public void setUpdateRowId(String updateRowId) {
        this.updateRowId = updateRowId;
    }


    /**
     * Returns the stored list itself, so edits through the result change this object's branch
     * choice; each entry is a string-to-string map.
     */
    public List<Map<String, String>> getSelectBranches() {
        return this.selectBranches;
    }
    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }


    /**
     * The form payload: its gainCrmCustomerClaimReviewMaster and gainCrmCustomerClaimCustomerArray
     * methods split it into the master row and the customer rows.
     */
    public CrmCustomerClaimReview getFormdata() {
        return this.formdata;
    }
    public void setFormdata(CrmCustomerClaimReview formdata) {
        this.formdata = formdata;
    }


    public int getCurrent() {
        return this.current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public List<OrderItem> getOrders() {
        return this.orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }


    public String getInValues() {
        return this.inValues;
    }
    public void setInValues(String inValues) {
        this.inValues = inValues;
    }


    @Override
    public String toString() {
        // Joins the fields directly, so null values print as the word null, and formdata expands
        // through its own toString, including every customer row.
        return "crmcustomerclaimreview{" +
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
