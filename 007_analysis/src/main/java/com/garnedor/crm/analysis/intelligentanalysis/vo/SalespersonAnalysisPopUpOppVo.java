/*
 * Holds the row data for one opportunity shown in the responsible-person analysis pop-up:
 * opportunity, customer, stage, source, type, dates, owner and department, with each id next to
 * its display name. All values are plain fields with paired getters and setters and no logic, so
 * names are not looked up from ids here, and a caller has to set both sides of each pair.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

/**
 * 弹窗：负责人分析弹窗商机
 */
public class SalespersonAnalysisPopUpOppVo {

    /**商机id*/
    private Long opportunityId;

    /**
     *商机名称
     */
    private String opportunityName;

    /**
     * 客户编码
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**商机金额*/
    private String opportunityAmount;

    /**
     *阶段ID
     */
    private String customerStageId;

    /**
     *阶段名称
     */
    private String customerStageName;

    /**
     *来源ID
     */
    private String opopportunityFrom;

    /**
     *商机来源名称
     */
    private String opopportunityFromName;

    /**
     *商机类型ID
     */
    private String opopportunityType;

    /**
     *商机类型名称
     */
    private String opopportunityTypeName;

    /**
     *成交日期
     */
    private String successDate;

    /**预计成交日期*/
    private String endTime;

    /**
     *销售负责人id
     */
    private Long chargePersonId;

    /**
     *负责人名称
     */
    private String chargePersonName;

    /**
     *部门
     */
    private Long ownDepartment;

    /**
     * 部门名称
     */
    private String ownDepartmentName;

    /**
     * Returns null until setOpportunityId runs, since the implicit constructor leaves every
     * reference field null.
     */
    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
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

    /**
     * The amount is a String, so arithmetic or sorting by value needs parsing first; plain string
     * order puts "900" after "1000".
     */
    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    /**
     * The stage id is held as a String while customerId and opportunityId are Long, so matching it
     * against a numeric id needs a conversion.
     */
    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    /**
     * Accessor names follow the field spelling opopportunityFrom, so under JavaBeans naming the
     * property is opopportunityFrom; renaming the field or accessor changes the property name that
     * bean-based mappings see.
     */
    public String getOpopportunityFrom() {
        return opopportunityFrom;
    }

    public void setOpopportunityFrom(String opopportunityFrom) {
        this.opopportunityFrom = opopportunityFrom;
    }

    public String getOpopportunityFromName() {
        return opopportunityFromName;
    }

    public void setOpopportunityFromName(String opopportunityFromName) {
        this.opopportunityFromName = opopportunityFromName;
    }

    public String getOpopportunityType() {
        return opopportunityType;
    }

    public void setOpopportunityType(String opopportunityType) {
        this.opopportunityType = opopportunityType;
    }

    public String getOpopportunityTypeName() {
        return opopportunityTypeName;
    }

    public void setOpopportunityTypeName(String opopportunityTypeName) {
        this.opopportunityTypeName = opopportunityTypeName;
    }

    /**
     * successDate and endTime are stored as unparsed strings, so their format and any comparison
     * between them are left to the code that fills and reads this object.
     */
    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    /**
     * ownDepartment is a Long id while ownDepartmentName carries its text; the setters work
     * independently, so one can be updated without the other.
     */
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
}
