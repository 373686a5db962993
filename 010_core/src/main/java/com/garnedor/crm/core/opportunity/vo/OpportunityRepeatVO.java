/*
 * Carries one row of a duplicate check on opportunities, gathering the opportunity with its pool,
 * owner, customer, stage, department, state, timing and contact into one serializable bean. Most
 * references come in pairs, a Long id beside its display name, so a caller can both link to and
 * show each one. The Swagger annotations only describe the fields for API documentation and change
 * no behaviour, and every accessor just stores or returns its field.
 */
package com.garnedor.crm.core.opportunity.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 查重商机
 * </p>
 *
 */
public class OpportunityRepeatVO implements Serializable {

    /**
     * Fixing the version id keeps serialized copies readable after compatible changes such as
     * adding a field; without it the JVM derives an id from the class shape, and such a change
     * would make older copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The opportunity id and pool id are boxed Longs, so null means unset rather than zero.
     */
    @ApiModelProperty(value = "商机ID")
    private Long opportunityId;

    @ApiModelProperty(value = "商机公海池id")
    private Long oppoPoolId;

    @ApiModelProperty(value = "商机公海池名称")
    private String oppoPoolName;

    @ApiModelProperty(value = "商机名称")
    private String opportunityName;

    @ApiModelProperty(value = "负责人ID")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人")
    private String chargePersonName;

    @ApiModelProperty(value = "客户ID")
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    private String customerName;

    /**
     * Despite its customer prefix, this id is annotated as the opportunity's stage, and
     * customerStageName carries that stage's display name.
     */
    @ApiModelProperty(value = "商机阶段")
    private Long customerStageId;

    @ApiModelProperty(value = "商机阶段名称")
    private String customerStageName;

    /**
     * ownDepartment holds the department's id, not a name; the label sits in ownDepartmentName.
     */
    @ApiModelProperty(value = "所属部门")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty(value = "状态")
    private String state;

    /**
     * The latest follow-up time is a LocalDateTime while createTime below is a free-form string,
     * so the two times must be handled differently when sorted or shown.
     */
    @ApiModelProperty(value = "最新跟进时间")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "创建时间")
    private String createTime;

    /**
     * The bare name and position fields describe a contact, not the opportunity, whose own name is
     * in opportunityName.
     */
    @ApiModelProperty(value = "联系人名称")
    private String name;

    @ApiModelProperty(value = "联系人职务")
    private String position;

    /**
     * The customer pool name is separate from oppoPoolName, which names the opportunity's pool.
     */
    @ApiModelProperty(value = "客户公海池名称")
    private String customerPoolName;

    public String getCustomerPoolName() {
        return customerPoolName;
    }

    public void setCustomerPoolName(String customerPoolName) {
        this.customerPoolName = customerPoolName;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getOppoPoolId() {
        return oppoPoolId;
    }

    public void setOppoPoolId(Long oppoPoolId) {
        this.oppoPoolId = oppoPoolId;
    }

    public String getOppoPoolName() {
        return oppoPoolName;
    }

    public void setOppoPoolName(String oppoPoolName) {
        this.oppoPoolName = oppoPoolName;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
