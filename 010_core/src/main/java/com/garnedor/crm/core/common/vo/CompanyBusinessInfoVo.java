/*
 * Carries one company's registration and business record as plain fields, each reached through a
 * matching getter and setter, with the industry breakdown nested as an IndustryAll object. The
 * class adds no logic of its own. Every setter stores its argument as given, with no validation,
 * trimming or conversion, and every getter returns the stored value, so anything never set comes
 * back as null. Numeric and flag fields use wrapper types, so callers that unbox them must check
 * for null first. It extends HussarBaseEntity, so whatever that base declares travels with these
 * fields.
 */
package com.garnedor.crm.core.common.vo;

import com.garnedor.hussar.common.base.HussarBaseEntity;

import java.util.List;

public class CompanyBusinessInfoVo extends HussarBaseEntity {

    /**
     * Kept apart from historyNameList, and neither setter updates the other. A caller that fills
     * one and reads the other gets null.
     */
    private String historyNames;

    /**
     * Dates and times in this class are plain Long values, and this code fixes no unit or time
     * zone for them. Any conversion happens in the code that fills or reads them.
     */
    private Long cancelDate;

    private String regStatus;

    /**
     * Capital amounts are kept as text, so no numeric parsing or rounding happens here. The
     * currency is held in a separate field.
     */
    private String regCapital;

    private String city;

    /**
     * Staff size appears twice, as text here and as the Integer socialStaffNum. Nothing in the
     * class keeps the two consistent.
     */
    private String staffNumRange;

    private String bondNum;

    /**
     * setHistoryNameList stores the caller's list itself rather than a copy. Later changes the
     * caller makes to that list are therefore seen through getHistoryNameList.
     */
    private List<String> historyNameList;

    private String industry;

    private String bondName;

    private Long revokeDate;

    /**
     * This is an Integer rather than an int, so an unset value stays null. Unboxing it, for
     * example assigning getType() to an int variable, throws NullPointerException.
     */
    private Integer type;

    private Long updateTimes;

    private String legalPersonName;

    private String revokeReason;

    private Integer compForm;

    /**
     * Identifier values such as regNumber, creditCode, orgNumber and taxNumber are Strings.
     * Letters and leading zeros are therefore kept exactly as given.
     */
    private String regNumber;

    private String creditCode;

    private String property3;

    private String usedBondName;

    private Long approvedTime;

    /**
     * fromTime and toTime are independent fields. Nothing here checks that one is not later than
     * the other, or that both are set together.
     */
    private Long fromTime;

    private Integer socialStaffNum;

    private String actualCapitalCurrency;

    private String alias;

    private String companyOrgType;

    private Long id;

    private String cancelReason;

    private String orgNumber;

    private Long toTime;

    private String actualCapital;

    /**
     * The accessors keep this spelling as getEstiblishTime and setEstiblishTime. JavaBeans-based
     * mapping therefore sees the property as estiblishTime.
     */
    private Long estiblishTime;

    private String regInstitute;

    private String businessScope;

    private String taxNumber;

    private String regLocation;

    private String regCapitalCurrency;

    private String tags;

    private String district;

    private String bondType;

    private String name;

    private Integer percentileScore;

    /**
     * Holds a reference to an IndustryAll object, and the setter does not copy it. Changes made to
     * that object after it is set show through this one.
     */
    private IndustryAll industryAll;

    /**
     * This is an Integer, not a Boolean like is_in_sys below. The class attaches no meaning to
     * particular values.
     */
    private Integer isMicroEnt;

    private String base;

    /**
     * The underscores carry into the accessors getIs_in_sys and setIs_in_sys, so the bean property
     * name is is_in_sys. As a Boolean wrapper it can be null as well as true or false.
     */
    private Boolean is_in_sys;

    /**
     * Each getter below returns the stored field unchanged, and each setter overwrites it, null
     * included, with no side effects on other fields.
     */
    public String getHistoryNames() {
        return historyNames;
    }

    public void setHistoryNames(String historyNames) {
        this.historyNames = historyNames;
    }

    public Long getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Long cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStaffNumRange() {
        return staffNumRange;
    }

    public void setStaffNumRange(String staffNumRange) {
        this.staffNumRange = staffNumRange;
    }

    public String getBondNum() {
        return bondNum;
    }

    public void setBondNum(String bondNum) {
        this.bondNum = bondNum;
    }

    public List<String> getHistoryNameList() {
        return historyNameList;
    }

    public void setHistoryNameList(List<String> historyNameList) {
        this.historyNameList = historyNameList;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getBondName() {
        return bondName;
    }

    public void setBondName(String bondName) {
        this.bondName = bondName;
    }

    public Long getRevokeDate() {
        return revokeDate;
    }

    public void setRevokeDate(Long revokeDate) {
        this.revokeDate = revokeDate;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getUpdateTimes() {
        return updateTimes;
    }

    public void setUpdateTimes(Long updateTimes) {
        this.updateTimes = updateTimes;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getRevokeReason() {
        return revokeReason;
    }

    public void setRevokeReason(String revokeReason) {
        this.revokeReason = revokeReason;
    }

    public Integer getCompForm() {
        return compForm;
    }

    public void setCompForm(Integer compForm) {
        this.compForm = compForm;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getProperty3() {
        return property3;
    }

    public void setProperty3(String property3) {
        this.property3 = property3;
    }

    public String getUsedBondName() {
        return usedBondName;
    }

    public void setUsedBondName(String usedBondName) {
        this.usedBondName = usedBondName;
    }

    public Long getApprovedTime() {
        return approvedTime;
    }

    public void setApprovedTime(Long approvedTime) {
        this.approvedTime = approvedTime;
    }

    public Long getFromTime() {
        return fromTime;
    }

    public void setFromTime(Long fromTime) {
        this.fromTime = fromTime;
    }

    public Integer getSocialStaffNum() {
        return socialStaffNum;
    }

    public void setSocialStaffNum(Integer socialStaffNum) {
        this.socialStaffNum = socialStaffNum;
    }

    public String getActualCapitalCurrency() {
        return actualCapitalCurrency;
    }

    public void setActualCapitalCurrency(String actualCapitalCurrency) {
        this.actualCapitalCurrency = actualCapitalCurrency;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCompanyOrgType() {
        return companyOrgType;
    }

    public void setCompanyOrgType(String companyOrgType) {
        this.companyOrgType = companyOrgType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getOrgNumber() {
        return orgNumber;
    }

    public void setOrgNumber(String orgNumber) {
        this.orgNumber = orgNumber;
    }

    public Long getToTime() {
        return toTime;
    }

    public void setToTime(Long toTime) {
        this.toTime = toTime;
    }

    public String getActualCapital() {
        return actualCapital;
    }

    public void setActualCapital(String actualCapital) {
        this.actualCapital = actualCapital;
    }

    public Long getEstiblishTime() {
        return estiblishTime;
    }

    public void setEstiblishTime(Long estiblishTime) {
        this.estiblishTime = estiblishTime;
    }

    public String getRegInstitute() {
        return regInstitute;
    }

    public void setRegInstitute(String regInstitute) {
        this.regInstitute = regInstitute;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getRegLocation() {
        return regLocation;
    }

    public void setRegLocation(String regLocation) {
        this.regLocation = regLocation;
    }

    public String getRegCapitalCurrency() {
        return regCapitalCurrency;
    }

    public void setRegCapitalCurrency(String regCapitalCurrency) {
        this.regCapitalCurrency = regCapitalCurrency;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBondType() {
        return bondType;
    }

    public void setBondType(String bondType) {
        this.bondType = bondType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPercentileScore() {
        return percentileScore;
    }

    public void setPercentileScore(Integer percentileScore) {
        this.percentileScore = percentileScore;
    }

    public IndustryAll getIndustryAll() {
        return industryAll;
    }

    public void setIndustryAll(IndustryAll industryAll) {
        this.industryAll = industryAll;
    }

    public Integer getIsMicroEnt() {
        return isMicroEnt;
    }

    public void setIsMicroEnt(Integer isMicroEnt) {
        this.isMicroEnt = isMicroEnt;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public Boolean getIs_in_sys() {
        return is_in_sys;
    }

    public void setIs_in_sys(Boolean is_in_sys) {
        this.is_in_sys = is_in_sys;
    }
}
