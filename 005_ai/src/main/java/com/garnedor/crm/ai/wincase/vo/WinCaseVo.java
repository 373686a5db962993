/*
 * Extends the WinCase entity with display data for one win case: its competitor list, the
 * opportunity's source, amount and win date, the person in charge and department with their names,
 * a region label, and the customer's name, location, trade and attribute. Every added field is a
 * plain field with a getter and setter, and nothing is computed, so the values come from whoever
 * fills the object.
 */
package com.garnedor.crm.ai.wincase.vo;

import com.garnedor.crm.ai.wincase.model.WinCase;

import java.util.List;

/**
 * @Description: 赢单样例vo类
 */
public class WinCaseVo extends WinCase {

    //竞争对手集合
    List<CaseCompetitorVo> caseCompetitorList;

    //商机来源
    private String opportunityFrom;

    //负责人id
    private Long chargePersonId;

    //负责人名称
    private String chargePersonName;

    //负责人部门id
    private Long ownDepartment;

    //负责人部门名称
    private String ownDepartmentName;

    //赢单区域标签id
    private String labelId;

    //赢单区域标签名称
    private String labelName;

    //赢单日期
    private String winningDate;

    //商机金额
    private String opportunityAmount;

    //赢单公告id
    private Long winAnnouncementId;

    //客户名称
    private String customerName;

    //客户简称
    private String customerReferredName;

    //省
    private String province;

    //市
    private String city;

    //县
    private String county;

    //区域
    private String regionLabel;

    //行业--关键字字典
    private String trade;

    //行业——其他
    private String otherTrade;

    //交易类型
    private String customerAttribute;

    /**
     * otherTrade and trade are independent fields; nothing here keeps them consistent or fills one
     * from the other.
     */
    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Province, city, county and regionLabel are stored as separate strings with no link or
     * validation between them.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getCustomerAttribute() {
        return customerAttribute;
    }

    public void setCustomerAttribute(String customerAttribute) {
        this.customerAttribute = customerAttribute;
    }


    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * caseCompetitorList has no initializer and no access modifier, so it is null until set and is
     * reachable directly from classes in the same package.
     */
    public List<CaseCompetitorVo> getCaseCompetitorList() {
        return caseCompetitorList;
    }

    public void setCaseCompetitorList(List<CaseCompetitorVo> caseCompetitorList) {
        this.caseCompetitorList = caseCompetitorList;
    }

    public String getOpportunityFrom() {
        return opportunityFrom;
    }

    public void setOpportunityFrom(String opportunityFrom) {
        this.opportunityFrom = opportunityFrom;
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
     * ownDepartment holds the department id as a Long, while ownDepartmentName carries its display
     * text; the two are set separately.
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

    /**
     * labelId is a String although the other ids here are Long, so callers must not assume a
     * numeric id for the region label.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * winningDate is kept as a String, so its format is whatever the filling code writes and no
     * date parsing happens here.
     */
    public String getWinningDate() {
        return winningDate;
    }

    public void setWinningDate(String winningDate) {
        this.winningDate = winningDate;
    }

    /**
     * opportunityAmount is also a String, so sorting or summing needs conversion by the caller.
     */
    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    /**
     * winAnnouncementId is a nullable Long and stays null when no announcement id is set.
     */
    public Long getWinAnnouncementId() {
        return winAnnouncementId;
    }

    public void setWinAnnouncementId(Long winAnnouncementId) {
        this.winAnnouncementId = winAnnouncementId;
    }
}
