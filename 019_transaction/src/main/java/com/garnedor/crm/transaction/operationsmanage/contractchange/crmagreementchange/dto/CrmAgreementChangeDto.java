/*
 * Carries a contract change form submission: workflow routing values such as process key, task,
 * node, branches and participants, the CrmAgreementChange record itself in formdata, and list
 * paging values. Each field is a plain property read and written through its accessor with no
 * validation or defaults, so every wrapper-typed field is null until set. The record object and
 * branch list are stored by reference as given, not copied. toString prints the workflow fields
 * and formdata but not the paging fields.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 合同变更 前端交互DTO 用于前端传入参数做处理
 * </p>
 *
 */
public class CrmAgreementChangeDto implements BaseEntity {

    /** 版本号 */
    private static final long serialVersionUID = 1L;

    /** 流程key */
    private String processDefinitionKey;

    /** 任务id */
    private String taskId;

    /** 节点id */
    private String nodeId;

    /** 是否提交 */
    private Boolean isSubmit;

    /** 是否委托 */
    private String consignorSelect;

    /** 是否列表追加 */
    private String list;

    /** 是否并行提交 */
    private Boolean parallel;

    /** 提交类型 */
    private String type;

    /** 驳回节点 */
    private String rejectNode;

    /** 流程节点 */
    private String taskDefinitionKey;

    /** 列表多人处理标识 */
    private String doneListIdentification;

    /** 意见 */
    private String comment;

    /** 流程名 */
    private String flowSelect;

    /** 人员 */
    private String participantSelect;

    /** 自定义节点人员 */
    private String nodeParticipantSelect;

    /** 多实例标识 */
    private String multiType;

    /** 多实例完成条件 */
    private String multiFinishCondition;

    /** 业务主键id */
    private String updateRowId;

    /** 分支 */
    private List<Map<String, String>> selectBranches;

    /** 表单对象 */
    private CrmAgreementChange formdata;

    /** 当前页 */
    private int current;

    /** 每页大小 */
    private int size;

    /** 排序规则 */
    private List<OrderItem> orders;

    /** 多选时使用，e.g [1,2,3] */
    private String inValues;

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(final String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(final String taskId) {
        this.taskId = taskId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(final String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Returns the Boolean wrapper, so the value is null when never set. Using it directly in an if
     * statement unboxes it and throws NullPointerException in that case, so compare with
     * Boolean.TRUE or check for null first.
     */
    public Boolean isSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(final Boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getConsignorSelect() {
        return consignorSelect;
    }

    public void setConsignorSelect(final String consignorSelect) {
        this.consignorSelect = consignorSelect;
    }

    /**
     * Returns a String, not a collection; the value is passed through unchanged.
     */
    public String getList() {
        return list;
    }

    public void setList(final String list) {
        this.list = list;
    }

    /**
     * Same as isSubmit: a null Boolean when unset, which throws when unboxed.
     */
    public Boolean isParallel() {
        return parallel;
    }

    public void setParallel(final Boolean parallel) {
        this.parallel = parallel;
    }

    /**
     * A free-form String; no set of allowed values is enforced here.
     */
    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getRejectNode() {
        return rejectNode;
    }

    public void setRejectNode(final String rejectNode) {
        this.rejectNode = rejectNode;
    }

    public String getTaskDefinitionKey() {
        return taskDefinitionKey;
    }

    public void setTaskDefinitionKey(final String taskDefinitionKey) {
        this.taskDefinitionKey = taskDefinitionKey;
    }

    public String getDoneListIdentification() {
        return doneListIdentification;
    }

    public void setDoneListIdentification(final String doneListIdentification) {
        this.doneListIdentification = doneListIdentification;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public String getFlowSelect() {
        return flowSelect;
    }

    public void setFlowSelect(final String flowSelect) {
        this.flowSelect = flowSelect;
    }

    public String getParticipantSelect() {
        return participantSelect;
    }

    public void setParticipantSelect(final String participantSelect) {
        this.participantSelect = participantSelect;
    }

    public String getNodeParticipantSelect() {
        return nodeParticipantSelect;
    }

    public void setNodeParticipantSelect(final String nodeParticipantSelect) {
        this.nodeParticipantSelect = nodeParticipantSelect;
    }

    public String getMultiType() {
        return multiType;
    }

    public void setMultiType(final String multiType) {
        this.multiType = multiType;
    }

    /**
     * Held as a String; this class does not evaluate the condition.
     */
    public String getMultiFinishCondition() {
        return multiFinishCondition;
    }

    public void setMultiFinishCondition(final String multiFinishCondition) {
        this.multiFinishCondition = multiFinishCondition;
    }

    /**
     * Kept as a String even though it names a business key; nothing here converts it or checks it
     * against formdata.
     */
    public String getUpdateRowId() {
        return updateRowId;
    }

    public void setUpdateRowId(final String updateRowId) {
        this.updateRowId = updateRowId;
    }

    /**
     * Returns the stored list of string maps itself. Entries and keys are whatever the caller set,
     * and nothing here checks their shape.
     */
    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(final List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    /**
     * Returns the same CrmAgreementChange instance that was set, so changes made through it also
     * show up in this object and in its toString.
     */
    public CrmAgreementChange getFormdata() {
        return formdata;
    }

    public void setFormdata(final CrmAgreementChange formdata) {
        this.formdata = formdata;
    }

    /**
     * Primitive int, so an omitted page number reads as 0, not null.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(final int current) {
        this.current = current;
    }

    /**
     * As with current, an unset size reads as 0.
     */
    public int getSize() {
        return size;
    }

    public void setSize(final int size) {
        this.size = size;
    }

    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(final List<OrderItem> orders) {
        this.orders = orders;
    }

    /**
     * Kept as the raw string, for example "[1,2,3]"; no parsing happens here.
     */
    public String getInValues() {
        return inValues;
    }

    public void setInValues(final String inValues) {
        this.inValues = inValues;
    }

    /**
     * Lists every workflow field and formdata, which prints through its own toString. It leaves
     * out current, size, orders and inValues, so paging differences do not show in the output.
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
