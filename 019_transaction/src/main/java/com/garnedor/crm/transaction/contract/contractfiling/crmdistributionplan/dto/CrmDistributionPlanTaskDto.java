/*
 * Carries one request against the distribution-plan task query view. It bundles the workflow
 * action parameters (process key, task and node ids, submit and add-signer flags, reject node,
 * comment, participants and chosen branches), a CrmDistributionPlanTask in formdata, and page and
 * sort input. It has only getters, setters and toString, so nothing is checked or derived. Unset
 * fields stay null, except current and size, which stay 0.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanTask;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 分发计划表查询视图 Dto
 * </p>
 *
 */
public class CrmDistributionPlanTaskDto  implements BaseEntity {

	/**
	 * Java uses this version tag only when an instance is serialized. Leaving it at 1L keeps the
	 * serialized form compatible while the fields change.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 流程定义key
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
     * 是否是提交
     */
	private Boolean isSubmit;

    /**
     * 委让人选择
     */
	private String consignorSelect;

    /**
     * 按钮列表
     */
	private String list;

    /**
     * 是否加签
     */
	private Boolean parallel;

    /**
     * 加签方式
     */
	private String type;

    /**
     * 退回节点
     */
	private String rejectNode;

    /**
     * 任务节点
     */
	private String taskDefinitionKey;

	/**
	 * The code shown gives no meaning for this field. It is stored, returned and printed by
	 * toString, and nothing else touches it.
	 */
	private String doneListIdentification;

    /**
     * 流程意见
     */
	private String comment;

    /**
     * 分支选择
     */
	private String flowSelect;

    /**
     * 流程参与人
     */
	private String participantSelect;

    /**
     * 节点参与人
     */
	private String nodeParticipantSelect;

    /**
     * 会签类型
     */
	private String multiType;

    /**
     * 完成条件
     */
	private String multiFinishCondition;

    /**
     * 更新行id
     */
	private String updateRowId;

    /**
     * 选择分支
     */
	private List<Map<String, String>> selectBranches;

    /**
     * 分发计划表查询视图
     */
	private CrmDistributionPlanTask formdata;

    /**
     * Declared as a primitive int, so a request that leaves it out reads as 0. An explicit 0 and a
     * missing value look the same here.
     */
    private int current;

    /**
     * Also a primitive int, so it reads as 0 when not set.
     */
    private int size;

    /**
     * This is a list of MyBatis-Plus OrderItem entries, each a column and an
     * ascending-or-descending flag. It is null when no sort is sent and is held by reference.
     */
    private List<OrderItem> orders;

    /**
     * 主键clause
     */
	private String inValues;

	/**
	 * Sets nothing, so every reference field starts null and both int fields start at 0. All
	 * values arrive through the setters.
	 */
	public CrmDistributionPlanTaskDto() {}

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
     * Returns the stored Boolean, which is null when never set. Writing if (dto.isSubmit())
     * unboxes it and throws NullPointerException in that case, whereas
     * Boolean.TRUE.equals(dto.isSubmit()) treats null as false.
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
     * Returns a Boolean that may be null, so it needs the same care as isSubmit before unboxing.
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

    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    /**
     * The list is kept as passed, with no copy made. Changing the caller's list, or the one
     * getSelectBranches returns, changes this DTO's state as well.
     */
    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    public CrmDistributionPlanTask getFormdata() {
        return formdata;
    }

    /**
     * formdata is a row of the task query view rather than the plan table entity. It is held by
     * reference, as the other object fields are.
     */
    public void setFormdata(CrmDistributionPlanTask formdata) {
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
        // Lists the workflow fields and formdata, but not current, size, orders or inValues. A
        // null field appears as null through string concatenation, and formdata contributes its
        // own toString text.
        return "crmdistributionplantask{" +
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
