/*
 * Carries wallchart customer filters and change data between layers.
 * WallchartCustomerMapper.queryList and WallchartMapper.getWallchartDetail receive it as their dto
 * parameter, while WallchartCustomerMapper.updateChargePersonBatch receives a list of them, where
 * the old and new charge person, change time and change person fields describe a reassignment.
 * Every field is a plain nullable value with a pass-through getter and setter, and no method
 * validates input or fills in defaults. Under the NON_NULL inclusion rule, Jackson leaves unset
 * fields out of serialized JSON. Several filters exist in both a single and a list form, and the
 * class never keeps those pairs in step.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;

import io.swagger.annotations.ApiModel;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 挂图客户查询dto
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel("挂图客户查询dto")
public class WallchartCustomerDto extends QueryDto<WallchartCustomer> {

    /**
     * 挂图id
     */
    private Long wallchartId;

    /**
     * 挂图客户id
     */
    private Long wallchartCustomerId;

    /**
     * 系统客户id
     */
    private Long sysCustomerId;

    /**
     * 挂图客户名称
     */
    private String wallchartCustomerName;

    /**
     * 当前用户id
     */
    private Long currentUserId;

    /**
     * 负责人id
     */
    private String chargePersonId;

    /**
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 原负责人id
     */
    private String oldChargePersonId;

    /**
     * 原负责人名称
     */
    private String oldChargePersonName;

    /**
     * 新负责人id
     */
    private String newChargePersonId;

    /**
     * 新负责人名称
     */
    private String newChargePersonName;

    /**
     * 变更时间
     */
    private LocalDateTime changeTime;

    /**
     * 变更人
     */
    private String changePerson;

    /**
     * 变更人名称
     */
    private String changePersonName;


    /**
     * 归属部门
     */
    private Long ownDepartment;


    /**
     * 归属部门名称
     */
    private String ownDepartmentName;

    /**
     * 挂图客户id
     */
    private List<String> wallchartCustomerIds;

    /**
     * 标签id
     */
    private List<String> labelIds;

    /**
     * 状态集合
     */
    private List<String> statusList;

    /**
     * 客户分级
     */
    private String customerScreening;

    /**
     * 省份编码
     */
    private String provinceCode;

    /**
     * 城市编码
     */
    private String cityCode;

    /**
     * Start of the creation-date range, a calendar day with no time part. It is set separately
     * from createTimeEnd, and nothing here checks that the start is not after the end.
     */
    private LocalDate createTimeStart;

    /**
     * End of the same creation-date range. It is independent of createTimeStart, so either one may
     * be set alone.
     */
    private LocalDate createTimeEnd;

    /**
     * A single opportunity stage as a string. opportunityStageList below is a separate field, and
     * setting one leaves the other untouched.
     */
    private String opportunityStage;

    /**
     * 展示状态
     */
    private List<String> showStatusList;

    /**
     * 可见性权限部门id
     */
    private List<String> permissionDeptList;

    /**
     * 省份集合
     */
    private List<String> provinceList;

    /**
     * 城市集合
     */
    private List<String> cityList;

    /**
     * 标签id
     */
    private List<String> labelIdList;

    /**
     * 负责人id
     */
    private List<String> chargePersonIdList;

    /**
     * 客户状态
     */
    private List<String> customerStatusList;

    /**
     * Connect-date flag kept as a String. Nothing in this class links it to connectDateStart or
     * connectDateEnd, so callers set each one on its own.
     */
    private String connectDateFlag;

    /**
     * Start of the connect-date range, a day without a time of day.
     */
    private LocalDate connectDateStart;

    /**
     * End of the connect-date range. Nothing here checks it against connectDateStart.
     */
    private LocalDate connectDateEnd;

    /**
     * 关联客户id集合
     */
    private List<Long> relatedCustomerIdList;

    /**
     * Charge person ids as strings, held apart from chargePersonIdList. The two lists are never
     * merged here.
     */
    private List<String> customerChargePersonIdList;

    /**
     * Opportunity stages to match, the list form of opportunityStage.
     */
    private List<String> opportunityStageList;

    /**
     * 意向产品
     */
    private List<Long> targetProductList;

    /**
     * Returns the list held by the field itself, not a copy. A caller that adds to it changes this
     * dto's filter.
     */
    public List<String> getProvinceList() {
        return provinceList;
    }

    /**
     * Stores the caller's list reference as is. Later changes to that list show through this dto,
     * and passing null sets the field back to null.
     */
    public void setProvinceList(List<String> provinceList) {
        this.provinceList = provinceList;
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public List<String> getLabelIdList() {
        return labelIdList;
    }

    public void setLabelIdList(List<String> labelIdList) {
        this.labelIdList = labelIdList;
    }

    /**
     * Charge person ids come as strings, while currentUserId and ownDepartment are Long, so
     * compare them only after converting.
     */
    public List<String> getChargePersonIdList() {
        return chargePersonIdList;
    }

    public void setChargePersonIdList(List<String> chargePersonIdList) {
        this.chargePersonIdList = chargePersonIdList;
    }

    public List<String> getCustomerStatusList() {
        return customerStatusList;
    }

    public void setCustomerStatusList(List<String> customerStatusList) {
        this.customerStatusList = customerStatusList;
    }

    public String getConnectDateFlag() {
        return connectDateFlag;
    }

    public void setConnectDateFlag(String connectDateFlag) {
        this.connectDateFlag = connectDateFlag;
    }

    public LocalDate getConnectDateStart() {
        return connectDateStart;
    }

    public void setConnectDateStart(LocalDate connectDateStart) {
        this.connectDateStart = connectDateStart;
    }

    public LocalDate getConnectDateEnd() {
        return connectDateEnd;
    }

    public void setConnectDateEnd(LocalDate connectDateEnd) {
        this.connectDateEnd = connectDateEnd;
    }

    /**
     * Related customer ids use Long, unlike the String ids in wallchartCustomerIds.
     */
    public List<Long> getRelatedCustomerIdList() {
        return relatedCustomerIdList;
    }

    public void setRelatedCustomerIdList(List<Long> relatedCustomerIdList) {
        this.relatedCustomerIdList = relatedCustomerIdList;
    }

    public List<String> getCustomerChargePersonIdList() {
        return customerChargePersonIdList;
    }

    public void setCustomerChargePersonIdList(List<String> customerChargePersonIdList) {
        this.customerChargePersonIdList = customerChargePersonIdList;
    }

    public List<String> getOpportunityStageList() {
        return opportunityStageList;
    }

    public void setOpportunityStageList(List<String> opportunityStageList) {
        this.opportunityStageList = opportunityStageList;
    }

    public List<Long> getTargetProductList() {
        return targetProductList;
    }

    public void setTargetProductList(List<Long> targetProductList) {
        this.targetProductList = targetProductList;
    }

    /**
     * Wallchart id filter. It is a Long, so an unset value is null rather than zero.
     */
    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    public Long getWallchartCustomerId() {
        return wallchartCustomerId;
    }

    public void setWallchartCustomerId(Long wallchartCustomerId) {
        this.wallchartCustomerId = wallchartCustomerId;
    }

    public Long getSysCustomerId() {
        return sysCustomerId;
    }

    public void setSysCustomerId(Long sysCustomerId) {
        this.sysCustomerId = sysCustomerId;
    }

    public String getWallchartCustomerName() {
        return wallchartCustomerName;
    }

    public void setWallchartCustomerName(String wallchartCustomerName) {
        this.wallchartCustomerName = wallchartCustomerName;
    }

    /**
     * The current user id travels inside the dto, alongside the separate currentUserId parameter
     * that WallchartMapper.getWallchartDetail also takes.
     */
    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(String chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * Old charge person id, paired with newChargePersonId to record a reassignment. Both are
     * strings.
     */
    public String getOldChargePersonId() {
        return oldChargePersonId;
    }

    public void setOldChargePersonId(String oldChargePersonId) {
        this.oldChargePersonId = oldChargePersonId;
    }

    public String getOldChargePersonName() {
        return oldChargePersonName;
    }

    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }

    public String getNewChargePersonId() {
        return newChargePersonId;
    }

    public void setNewChargePersonId(String newChargePersonId) {
        this.newChargePersonId = newChargePersonId;
    }

    public String getNewChargePersonName() {
        return newChargePersonName;
    }

    public void setNewChargePersonName(String newChargePersonName) {
        this.newChargePersonName = newChargePersonName;
    }

    /**
     * The change time includes a time of day (LocalDateTime), unlike the LocalDate range filters
     * above.
     */
    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public String getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(String changePerson) {
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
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

    /**
     * Wallchart customer ids as strings, the same type that
     * WallchartCustomerMapper.updateDelFlagByIds takes for its ids.
     */
    public List<String> getWallchartCustomerIds() {
        return wallchartCustomerIds;
    }

    public void setWallchartCustomerIds(List<String> wallchartCustomerIds) {
        this.wallchartCustomerIds = wallchartCustomerIds;
    }

    /**
     * labelIds and labelIdList are two separate lists, and setting one leaves the other as it was.
     */
    public List<String> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    /**
     * statusList, showStatusList and customerStatusList are three distinct fields with no link
     * between them here.
     */
    public List<String> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }

    public String getCustomerScreening() {
        return customerScreening;
    }

    public void setCustomerScreening(String customerScreening) {
        this.customerScreening = customerScreening;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<String> getShowStatusList() {
        return showStatusList;
    }

    public void setShowStatusList(List<String> showStatusList) {
        this.showStatusList = showStatusList;
    }

    public LocalDate getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(LocalDate createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public LocalDate getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(LocalDate createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getOpportunityStage() {
        return opportunityStage;
    }

    public void setOpportunityStage(String opportunityStage) {
        this.opportunityStage = opportunityStage;
    }

    /**
     * Permission department ids as strings. The getter and setter share the list reference without
     * copying it.
     */
    public List<String> getPermissionDeptList() {
        return permissionDeptList;
    }

    public void setPermissionDeptList(List<String> permissionDeptList) {
        this.permissionDeptList = permissionDeptList;
    }

}
