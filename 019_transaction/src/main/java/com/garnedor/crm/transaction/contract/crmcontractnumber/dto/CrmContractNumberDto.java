/*
 * Carries one request for the contract-number workflow endpoints. It holds the process and task
 * identifiers, routing choices such as branches, participants, countersign mode and reject target,
 * and the comment. The edited record itself travels in formdata. It also holds paging numbers,
 * sort entries and a filter string. Accessors store and return fields with no conversion or
 * checks, and toString renders the workflow fields and the form record as one line of text.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

public class CrmContractNumberDto implements BaseEntity{
    private static final long serialVersionUID = 1L;
    //流程定义KEY
    private String processDefinitionKey;
    //任务id
    private String taskId;
    //节点id
    private String nodeId;
    //启动流程的时候，流程跳转的设置，需要提交到后台
    private Boolean isSubmit;
    //发起人选择,提交的是部门id+username,例如：19/admin
    private String consignorSelect;
    //具体的发起人，这里不需要填写
    private String list;
    /**
     * 节点串行/加签的时候并行，true：并行，false：串行
     */
    private Boolean parallel;
    /**
     * 流程的处理方式，1编辑，2通过，3驳回
     */
    private String type;
    //设置驳回的节点，当流程在直送节点或者传阅节点的时候，驳回并不知道上一个节点是谁，在操作的时候需要选择驳回的节点
    private String rejectNode;
    //任务节点名称
    private String taskDefinitionKey;
    //待办列表唯一标识identification 1:发起 2:审批 3:系统自动
    private String doneListIdentification;
    //意见
    private String comment;
    //选择的流程信息
    private String flowSelect;
    // 参与人的名字，任务分配节点会用到，会到的是authName+'('+authId+')'的字符串
    private String participantSelect;
    //  流程图参与者集合 用来判断多实例参与人是否修改
    private String nodeParticipantSelect;
    //会签多实例类型 serial：串行，parallel：并行
    private String multiType;
    // 会签多实例完成条件 all： 所有人完成 ，oneVeto：一票否决 ，finishAll：   完成条件:1.所有人都参与 2.一票否决条件不存在 3.无其他前进动作
    private String multiFinishCondition;
    /**
     * 更新的数据id
     */
    private String updateRowId;
    /**
     * 用来存分支的分支和分支选择情况
     */
    private List<Map<String, String>> selectBranches;

    //表单数据
    private CrmContractNumber formdata;

    /**
     * These are primitive ints, so they stay 0 when the request omits them, unlike the Integer
     * paging fields of BidOrProPageDto, which stay null. An omitted value therefore cannot be told
     * apart from an explicit 0.
     */
    private int current;
    private int size;
    /**
     * MyBatis-Plus sort entries, each a column with a direction; the field is null when no
     * ordering is sent.
     */
    private List<OrderItem> orders;
    /**
     * 查询条件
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
     * Returns the Boolean wrapper, so the result is null when the value was never set. Unboxing it
     * into a boolean without a null check throws NullPointerException.
     */
    public Boolean isSubmit() {
        return isSubmit;
    }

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
     * Also a Boolean wrapper that is null until set, so check it before unboxing.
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
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * DTO.
     */
    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    /**
     * Returns the nested entity itself, so edits made through the returned object change this
     * DTO's form data.
     */
    public CrmContractNumber getFormdata() {
        return formdata;
    }

    public void setFormdata(CrmContractNumber formdata) {
        this.formdata = formdata;
    }

    /**
     * Returns 0 when the request carried no current value, since the field is a primitive int.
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

    /**
     * Keeps the caller's list reference as is, with no copy and no null check.
     */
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
        // Leaves out current, size, orders and inValues, so paging, sorting and the filter string
        // never appear in this text. formdata is rendered through CrmContractNumber's own
        // toString, and null fields print as "null".
        return "crmcontractnumber{" +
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
