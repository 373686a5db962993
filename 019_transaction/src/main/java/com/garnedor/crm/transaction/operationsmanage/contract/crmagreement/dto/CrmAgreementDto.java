/*
 * Carries one contract record (formdata) together with string and boolean fields named after
 * process tasks, such as the definition key, task id, node id, reject node, comment and
 * participant choices. It also holds the same paging fields as the contract filter dataset:
 * current, size, orders and inValues. All members are private with plain accessors, and there is
 * no validation or copying, so callers get back exactly the references they stored. Unset object
 * fields stay null and the int paging fields stay 0. toString covers the task fields and formdata
 * but not the paging fields.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreement;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

public class CrmAgreementDto implements BaseEntity {

    private static final long serialVersionUID = 1L; 
    private String processDefinitionKey;
    private String taskId;
    private String nodeId;
    /**
     * Boxed Boolean, so it can be null as well as true or false; an unset value has to be handled
     * before it is unboxed.
     */
    private Boolean isSubmit;
    private String consignorSelect;
    /**
     * Despite its name this is a single String; nothing in this class parses or splits it.
     */
    private String list;
    /**
     * Boxed like isSubmit, so an unset value is null and its getter returns that null as is.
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
     * Each entry is a string-to-string map. Neither the list nor its maps are copied, so later
     * changes made by the caller show through the getter.
     */
    private List<Map<String,String>> selectBranches; 
    /**
     * The contract record sent with this request; its own toString is embedded in this object's
     * toString.
     */
    private CrmAgreement formdata; 
    /**
     * Primitive int, so paging that is never set reads as 0 rather than null; size follows the
     * same rule.
     */
    private int current;
    
    private int size; 
    private List<OrderItem> orders; 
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
     * Returns the boxed value unchanged; assigning it straight to a boolean throws
     * NullPointerException when the value was never set.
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
    
    public String getList() { 
    	return this.list;
    }
    
    public void setList(String list) { 
		this.list = list;
    }
    
    /**
     * Same null behaviour as isSubmit(): assigning the result to a primitive boolean throws when
     * the value was never set.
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
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<Map<String,String>> getSelectBranches() { 
    	return this.selectBranches;
    }
    
    public void setSelectBranches(List<Map<String,String>> selectBranches) { 
		this.selectBranches = selectBranches;
    }
    public CrmAgreement getFormdata() { 
    	return this.formdata;
    }
    
    public void setFormdata(CrmAgreement formdata) { 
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
     * Lists every task field and formdata but leaves out current, size, orders and inValues, so
     * paging and sort never show in log output.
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
