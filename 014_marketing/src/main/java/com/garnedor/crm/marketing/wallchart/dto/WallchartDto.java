/*
 * Carries the criteria for querying wallcharts, plus fields describing a change of person in
 * charge, as mutable properties behind plain getters and setters. The class extends QueryDto with
 * the Wallchart model as its type argument. Its Jackson annotation omits null properties when an
 * instance is serialized, so unset criteria do not appear in the JSON output. Most multi-valued
 * filters are Lists of String ids, while province codes are Longs. Start and final dates arrive as
 * raw Strings, so any parsing or format check happens wherever they are read, not here. No
 * accessor validates, copies or defaults a value; the one exception is relation, which starts as
 * "1".
 */
package com.garnedor.crm.marketing.wallchart.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;

import io.swagger.annotations.ApiModel;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 挂图作战查询dto
 * </p>
 *
 */
@JsonInclude(value= JsonInclude.Include.NON_NULL)
@ApiModel("挂图作战查询dto")
public class WallchartDto extends QueryDto<Wallchart> {

    /**
     * 挂图控制台搜索
     */
    private String wallchartScreening;

    /**
     * 挂图id
     */
    private Long wallchartId;

    /**
     * 标签id集合
     */
    private List<String> labelIds;

    /**
     * 挂图状态
     */
    private List<String> wallchartStatus;

    /**
     * 挂图类型
     */
    private List<String> wallchartTypes;

    /**
     * 面向省份
     */
    private List<Long> provinceCodes;

    /**
     * 面向行业
     */
    private List<String> industryCodes;

    /**
     * 所属一级行业
     */
    private List<String> parentIndustryCodes;

    /**
     * 面向产品
     */
    private List<String> productIds;

    /**
     * 负责人ID
     */
    private List<String> chargePersonIds;

    /**
     * 转换负责人ID
     */
    private List<String> transChargePersonIds;

    /**
     * 所属部门 ID
     */
    private List<String> ownDepartments;

    /**
     * 转换所属部门 ID
     */
    private List<String> transOwnDepartmentIds;

    /**
     * 挂图时间是否为空 2-不为空
     */
    private String wallchartTimeFlag;

    /**
     * 挂图开始日期
     */
    private String wallchartStartTime;

    /**
     * 挂图结束日期
     */
    private String wallchartFinalTime;

    /**
     * 挂图创建时间是否为空 2-不为空
     */
    private String createTimeFlag;

    /**
     * 创建挂图开始日期
     */
    private String createStartTime;

    /**
     * 创建挂图结束日期
     */
    private String createFinalTime;

    /**
     * 请求来源
     */
    private String wallchartView;

    /**
     * 当前用户ID
     */
    private Long currentUserId;

    /**
     * Starts as "1" rather than null, so a caller that never sets it still gets "1" from the
     * getter. Under the class's NON_NULL rule the value is also written to JSON.
     */
    private String relation = "1";

    /**
     * 排序字段
     */
    private String timeOrder;

    /**
     * A plain String with no default. It is null until set, and while null it is left out of
     * serialized output.
     */
    private String delFlag;

    /**
     * 挂图名称
     */
    private String wallchartName;

    /**
     * 挂图作战来源 1:手动创建,2:AI推荐营销活动
     */
    private String wallResource;

    /**
     * AI名单id
     */
    private Long resourceId;

    /**
     * The old and new ids here are single Strings, unlike the List of Strings in chargePersonIds.
     * They sit in the same object as the query filters, and nothing in this class relates them to
     * those filters.
     */
    private String oldChargePersonId;

    private String oldChargePersonName;

    /**
     * Id and name are separate fields for both the old and new values. Setting an id never fills
     * in the matching name, so callers must keep each pair in step.
     */
    private String newChargePersonId;

    private String newChargePersonName;

    /**
     * A free-form String; nothing in this class restricts it to particular values.
     */
    private String keepFlag;

    /**
     * The only LocalDateTime in the class; the other time fields are Strings. Jackson reads and
     * writes java.time types only through a registered time module.
     */
    private LocalDateTime changeTime;

    /**
     * changePerson and changePersonName are set independently, and neither setter touches the
     * other.
     */
    private String changePerson;

    private String changePersonName;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * Pairs with the Long ownDepartment above. Both are separate from the ownDepartments List of
     * Strings used as a filter, and this class does nothing to keep the single and list forms
     * consistent.
     */
    private String ownDepartmentName;

    /**
     * Holds Strings, while wallchartId above is a Long. Code moving between the single id and this
     * list must convert the type.
     */
    private List<String> wallchartIds;

    /**
     * Null until set. As with every List here, null and an empty list are distinct values, and
     * both are stored unchanged.
     */
    private List<String> teamMemberIds;

    public String getWallchartScreening() {
        return wallchartScreening;
    }

    public void setWallchartScreening(String wallchartScreening) {
        this.wallchartScreening = wallchartScreening;
    }

    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference alter this
     * object's filter.
     */
    public List<String> getLabelIds() {
        return labelIds;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public List<String> getWallchartStatus() {
        return wallchartStatus;
    }

    public void setWallchartStatus(List<String> wallchartStatus) {
        this.wallchartStatus = wallchartStatus;
    }

    public List<String> getWallchartTypes() {
        return wallchartTypes;
    }

    public void setWallchartTypes(List<String> wallchartTypes) {
        this.wallchartTypes = wallchartTypes;
    }

    /**
     * The only List of Longs among the filters; the other id lists hold Strings.
     */
    public List<Long> getProvinceCodes() {
        return provinceCodes;
    }

    public void setProvinceCodes(List<Long> provinceCodes) {
        this.provinceCodes = provinceCodes;
    }

    public List<String> getParentIndustryCodes() {
        return parentIndustryCodes;
    }

    public void setParentIndustryCodes(List<String> parentIndustryCodes) {
        this.parentIndustryCodes = parentIndustryCodes;
    }

    public List<String> getIndustryCodes() {
        return industryCodes;
    }

    public void setIndustryCodes(List<String> industryCodes) {
        this.industryCodes = industryCodes;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    /**
     * The date range fields are independent of this flag here. A caller can set dates together
     * with any flag value, or a flag with no dates.
     */
    public String getWallchartTimeFlag() {
        return wallchartTimeFlag;
    }

    public void setWallchartTimeFlag(String wallchartTimeFlag) {
        this.wallchartTimeFlag = wallchartTimeFlag;
    }

    public String getWallchartStartTime() {
        return wallchartStartTime;
    }

    public void setWallchartStartTime(String wallchartStartTime) {
        this.wallchartStartTime = wallchartStartTime;
    }

    public String getWallchartFinalTime() {
        return wallchartFinalTime;
    }

    public void setWallchartFinalTime(String wallchartFinalTime) {
        this.wallchartFinalTime = wallchartFinalTime;
    }

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    /**
     * Returns the raw String exactly as set; no date parsing or range check happens in this class.
     */
    public String getCreateStartTime() {
        return createStartTime;
    }

    public void setCreateStartTime(String createStartTime) {
        this.createStartTime = createStartTime;
    }

    public String getCreateFinalTime() {
        return createFinalTime;
    }

    public void setCreateFinalTime(String createFinalTime) {
        this.createFinalTime = createFinalTime;
    }

    public String getWallchartView() {
        return wallchartView;
    }

    public void setWallchartView(String wallchartView) {
        this.wallchartView = wallchartView;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getRelation() {
        return relation;
    }

    /**
     * Accepts null, which replaces the default "1". The property then disappears from the NON_NULL
     * JSON output.
     */
    public void setRelation(String relation) {
        this.relation = relation;
    }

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

    public List<String> getChargePersonIds() {
        return chargePersonIds;
    }

    public void setChargePersonIds(List<String> chargePersonIds) {
        this.chargePersonIds = chargePersonIds;
    }

    public List<String> getTransChargePersonIds() {
        return transChargePersonIds;
    }

    public void setTransChargePersonIds(List<String> transChargePersonIds) {
        this.transChargePersonIds = transChargePersonIds;
    }

    public String getKeepFlag() {
        return keepFlag;
    }

    public void setKeepFlag(String keepFlag) {
        this.keepFlag = keepFlag;
    }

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

    public List<String> getOwnDepartments() {
        return ownDepartments;
    }

    public void setOwnDepartments(List<String> ownDepartments) {
        this.ownDepartments = ownDepartments;
    }

    public List<String> getTransOwnDepartmentIds() {
        return transOwnDepartmentIds;
    }

    public void setTransOwnDepartmentIds(List<String> transOwnDepartmentIds) {
        this.transOwnDepartmentIds = transOwnDepartmentIds;
    }

    public List<String> getWallchartIds() {
        return wallchartIds;
    }

    public void setWallchartIds(List<String> wallchartIds) {
        this.wallchartIds = wallchartIds;
    }

    public List<String> getTeamMemberIds() {
        return teamMemberIds;
    }

    public void setTeamMemberIds(List<String> teamMemberIds) {
        this.teamMemberIds = teamMemberIds;
    }

    public String getTimeOrder() {
        return timeOrder;
    }

    public void setTimeOrder(String timeOrder) {
        this.timeOrder = timeOrder;
    }

    /**
     * Returns the String as set, or null when it was never set, since this field has no default.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getWallchartName() {
        return wallchartName;
    }

    public void setWallchartName(String wallchartName) {
        this.wallchartName = wallchartName;
    }

    public String getWallResource() {
        return wallResource;
    }

    public void setWallResource(String wallResource) {
        this.wallResource = wallResource;
    }

    public Long getResourceId() {
        return resourceId;
    }

    /**
     * A boxed Long, so null is accepted and stored.
     */
    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }
}
