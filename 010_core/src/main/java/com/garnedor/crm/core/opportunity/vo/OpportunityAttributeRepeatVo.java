/*
 * Carries one similar record listed when an opportunity assignment finds repeats. It holds the
 * record's id, name and type, the owning department and person in charge as id and name pairs, and
 * the alias, origin, agent nature and latest follow-up time. Swagger annotations describe each
 * field for the API documentation; the class holds no logic.
 */
package com.garnedor.crm.core.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * The ApiModel value is the model title shown in the generated Swagger documentation.
 */
@ApiModel("商机分配重复列表vo")
public class OpportunityAttributeRepeatVo {

    /**
     * Id of the similar record; businessName and businessType describe the same record.
     */
    @ApiModelProperty("相似数据ID")
    private Long businessId;
    @ApiModelProperty("相似数据名称")
    private String businessName;
    @ApiModelProperty("相似数据类型")
    private String businessType;
    /**
     * Department id; ownDepartmentName carries its display name separately, and nothing here keeps
     * the two in step.
     */
    @ApiModelProperty("所属部门ID")
    private Long ownDepartment;
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;
    /**
     * Id of the person in charge, paired with chargePersonName in the same way.
     */
    @ApiModelProperty("负责人ID")
    private Long chargePersonId;
    @ApiModelProperty("负责人名称")
    private String chargePersonName;
    @ApiModelProperty("业务简称")
    private String businessAlias;
    @ApiModelProperty("业务来源")
    private String businessOrigin;
    @ApiModelProperty("代理商性质")
    private String agentNature;
    /**
     * Latest follow-up time, held with both date and time of day.
     */
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;

    /**
     * The accessors below only read and write the fields, with no validation or copying.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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

    public String getBusinessAlias() {
        return businessAlias;
    }

    public void setBusinessAlias(String businessAlias) {
        this.businessAlias = businessAlias;
    }

    public String getBusinessOrigin() {
        return businessOrigin;
    }

    public void setBusinessOrigin(String businessOrigin) {
        this.businessOrigin = businessOrigin;
    }

    public String getAgentNature() {
        return agentNature;
    }

    public void setAgentNature(String agentNature) {
        this.agentNature = agentNature;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

}
