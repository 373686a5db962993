/*
 * Receives what the task-handling screen sends for an order workflow step: process and task
 * identifiers, the action taken and its comment, chosen participants and branches, the order form
 * itself as a CrmOrder in formdata, and paging and sort fields. It is a plain holder: each setter
 * stores its argument and each getter returns it unchanged, with no validation.
 * CrmOrderFlowIncrementDTO repeats the same field set but carries a CrmOrderIncrementTable as its
 * form data instead.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrder;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 订单辅助实体，用于接收任务处理界面 实体类
 * </p>
 *
 */
public class CrmOrderDto implements BaseEntity {

    private static final long serialVersionUID = 1L;


    /**
     * 流程定义id
     */
    private String processDefinitionKey;

    /**
     * 流程表主键
     * */
    private String taskId;

    /**
     * 流程节点表主键
     * */
    private String nodeId;

    /**
     * 是否提交
     * */
    private Boolean isSubmit;

    /**
     * 委托流程是否有父委托
     * */
    private String consignorSelect;

    /**
     * 委托流程是否有父委托
     * */
    private String list;

    /**
     * Boxed Boolean, so it is null unless the request sets it; isParallel returns that null as is.
     */
    private Boolean parallel;

    private String type;

    /*
     * 驳回节点id
     *
     * */
    private String rejectNode;

    /**
     * 当前流程节点key
     */
    private String taskDefinitionKey;

    /**
     * 待办是否为多实例，多实例的id是否处理
     */
    private String doneListIdentification;

    /**
     * 任务评论
     */
    private String comment;

    /**
     * 流程选择
     */
    private String flowSelect;

    /**
     * 流程人员选择
     */
    private String participantSelect;

    /**
     * 节点人员选择
     */
    private String nodeParticipantSelect;

    /**
     * 多实例节点类型
     */
    private String multiType;

    /**
     * 多实例节点完成条件
     */
    private String multiFinishCondition;

    /**
     * 更新的行主键
     */
    private String updateRowId;

    /**
     * 不同分支选择的流程
     */
    private List<Map<String, String>> selectBranches;

    /**
     * The order record being handled by this task, carried whole rather than by id.
     */
    private CrmOrder formdata;

    //分页信息
    private int current;
    /**
     * Primitive ints default to 0, so an omitted current or size arrives as 0, not null.
     */
    private int size;
    /**
     * MyBatis-Plus sort entries, each a column with its direction; null when the screen sends
     * none.
     */
    private List<OrderItem> orders;
    /**
     * 字符串传递多个用逗号分割
     */
    private String inValues;

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    /**
     * Task and node ids are kept as Strings, so no numeric parsing happens in this class.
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
     * Read with isSubmit and written with setIsSubmit; both use the Boolean wrapper, so the result
     * is null when the flag was never sent.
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
     * Returns the boxed field directly, so a caller unboxing it into a boolean fails with a
     * NullPointerException when it was never set.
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

    /**
     * The row key is a String as well; nothing here ties it to formdata.
     */
    public String getUpdateRowId() {
        return updateRowId;
    }

    public void setUpdateRowId(String updateRowId) {
        this.updateRowId = updateRowId;
    }

    /**
     * Returns the stored list reference, so edits by the caller change the branch choices held
     * here.
     */
    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    /**
     * Returns the same CrmOrder instance that was set, not a copy.
     */
    public CrmOrder getFormdata() {
        return formdata;
    }

    /**
     * Stores the reference; later changes to the passed CrmOrder are seen through this object.
     */
    public void setFormdata(CrmOrder formdata) {
        this.formdata = formdata;
    }

    /**
     * Returns 0 until set, because the field is a primitive.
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

    /**
     * Null until set; there is no default sort.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    /**
     * Returns the comma-joined text unsplit.
     */
    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    /**
     * Includes every workflow field and formdata, so the output also contains whatever
     * CrmOrder.toString prints; current, size, orders and inValues are left out.
     */
    @Override
    public String toString() {
        return "crmorder{" +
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
