/*
 * Carries one bidding record for display, with every field a String labelled for Swagger API docs
 * by @ApiModelProperty. It holds no logic, only getters and setters, and each field stays null
 * until set.
 */
package com.garnedor.crm.core.yyzc.vo;

import io.swagger.annotations.ApiModelProperty;

public class AssociatedBiddingVo {

    @ApiModelProperty("招标编号")
    private String biddingNo;
    @ApiModelProperty("包号")
    private String bagNo;
    @ApiModelProperty("申请人")
    private String applicant;
    /**
     * companyName and biddingCompany are distinct fields, so one record can name two different
     * companies.
     */
    @ApiModelProperty("单位名称")
    private String companyName;
    @ApiModelProperty("招标公司")
    private String biddingCompany;
    @ApiModelProperty("项目名称")
    private String projectName;
    /**
     * Dates are kept as Strings, so their format is whatever the code filling this object writes;
     * nothing here parses or checks them.
     */
    @ApiModelProperty("创建时间")
    private String createTime;
    @ApiModelProperty("开标日期")
    private String bidOpenTime;
    /**
     * Status values are free text; this class enforces no set of allowed values.
     */
    @ApiModelProperty("开标状态")
    private String bidStatus;
    @ApiModelProperty("审核状态")
    private String auditStatus;
    /**
     * The responsible and applying departments are separate fields and may differ. Both are held
     * as text, not linked to any department record in this class.
     */
    @ApiModelProperty("负责部门")
    private String responseDepartment;
    @ApiModelProperty("申请部门")
    private String createDepartment;
    @ApiModelProperty("项目描述")
    private String description;

    /**
     * Accessors are plain field reads and writes with no validation; null is stored and returned
     * as is.
     */
    public String getBiddingNo() {
        return biddingNo;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    public void setBiddingNo(String biddingNo) {
        this.biddingNo = biddingNo;
    }

    public String getBagNo() {
        return bagNo;
    }

    public void setBagNo(String bagNo) {
        this.bagNo = bagNo;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBiddingCompany() {
        return biddingCompany;
    }

    public void setBiddingCompany(String biddingCompany) {
        this.biddingCompany = biddingCompany;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBidOpenTime() {
        return bidOpenTime;
    }

    public void setBidOpenTime(String bidOpenTime) {
        this.bidOpenTime = bidOpenTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getResponseDepartment() {
        return responseDepartment;
    }

    public void setResponseDepartment(String responseDepartment) {
        this.responseDepartment = responseDepartment;
    }

    public String getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(String createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
