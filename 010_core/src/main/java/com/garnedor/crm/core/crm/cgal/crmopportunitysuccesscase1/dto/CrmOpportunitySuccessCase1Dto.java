/*
 * Carries one workflow submission for the opportunity success case form: routing data for the
 * process engine, such as the process key, task and node ids, next handlers, branch choices and
 * the approval comment, alongside the form entity held in formdata. It is a plain mutable bean
 * with one getter and one setter per field, filled from a request body and read by the service's
 * flowFormSubmit. The paging fields current, size, orders and inValues sit beside the workflow
 * fields but are left out of toString.
 */
package com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.model.CrmOpportunitySuccessCase1;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * 机会成功案例主表1Dto类
 */
public class CrmOpportunitySuccessCase1Dto implements BaseEntity {
    /**
     * Fixed serial version so serialized forms stay compatible while the fields are unchanged;
     * change it only when the serialized shape must break.
     */
    private static final long serialVersionUID = 1L;

    private String processDefinitionKey;    //流程定义key
    private String taskId;    //任务ID
    private String nodeId;    //节点id
    /**
     * Primitive flag, so it stays false when the request omits it; the same holds for parallel
     * below.
     */
    private boolean isSubmit;    //是否仅保存
    private String consignorSelect;    //是否有委托人参数
    private String list;    //下一节点办理人
    private boolean parallel;    //是否支持并行审批
    private String type;    //流程类型（start开始节点，normal普通节点）
    private String rejectNode;    //退回节点
    private String taskDefinitionKey;    //节点定义ID
    private String doneListIdentification;    //通知类型
    private String comment;    //审批意见
    private String flowSelect;    //下一节点流转信息
    private String participantSelect;    //是否含有办理人参数
    private String nodeParticipantSelect;    //当前节点办理人
    private String multiType;    //多实例节点会签类型（任一人，所有人）
    private String multiFinishCondition;    //多实例节点会签完成条件
    private String updateRowId;    //是否更新当前页面表单数据
    /**
     * List of string-to-string maps, null unless set; nothing in this class checks the keys inside
     * each map.
     */
    private List<Map<String, String>> selectBranches;    //发散节点分支
    private CrmOpportunitySuccessCase1 formdata;    //机会成功案例主表1表单数据

    /**
     * Paging inputs kept as primitives, so both are 0 when not supplied; any page arithmetic on
     * them happens outside this class.
     */
    private int current;
    private int size;
    /**
     * MyBatis-Plus sort items, null unless set.
     */
    private List<OrderItem> orders;
    /**
     * Held as one string; nothing here parses or splits it.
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
     * Under JavaBean rules this getter names the property submit, while setIsSubmit below names it
     * isSubmit, so tools that pair accessors by name see two different properties.
     */
    public boolean isSubmit() {
        return isSubmit;
    }

    /**
     * Writes the same field that the isSubmit getter reads.
     */
    public void setIsSubmit(boolean isSubmit) {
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

    public boolean isParallel() {
        return parallel;
    }

    public void setParallel(boolean parallel) {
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
     * Returns the stored list reference itself, so changes made by the caller show up in this DTO.
     */
    public List<Map<String, String>> getSelectBranches() {
        return selectBranches;
    }

    public void setSelectBranches(List<Map<String, String>> selectBranches) {
        this.selectBranches = selectBranches;
    }

    /**
     * Returns the entity object itself; edits to it change the form data this DTO carries.
     */
    public CrmOpportunitySuccessCase1 getFormdata() {
        return formdata;
    }

    public void setFormdata(CrmOpportunitySuccessCase1 formdata) {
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
     * Builds a one-line dump of the workflow fields and formdata; null fields print as null, and
     * formdata contributes its own toString.
     */
    @Override
    public String toString() {
        // The prefix is the lowercase module name rather than the class name, so log searches must
        // use it exactly as written.
        return "crmopportunitysuccesscase1{" +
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
