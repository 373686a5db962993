/*
 * Carries rule query filters and a rule's editable data in one object. Its generic QueryDto parent
 * is typed to DataMonitorRuleVo, the row type that DataMonitorRuleMapper returns when given this
 * DTO. The class adds only plain fields with getters and setters, with no validation or derived
 * values. Several yes/no settings are kept as Strings, and the match conditions exist both as JSON
 * text and as a ConditionEntity tree, which are set independently.
 */
package com.garnedor.crm.analysis.datamonitor.dto;

import com.garnedor.crm.analysis.datamonitor.model.ConditionEntity;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorRuleVo;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 数据监控-监控对象:规则表 Dto
 * </p>
 *
 */
public class DataMonitorRuleDto extends QueryDto<DataMonitorRuleVo> {
    @ApiModelProperty("主键")
    private Long ruleId;
    @ApiModelProperty("规则名称")
    private String ruleName;
    @ApiModelProperty("规则描述")
    private String ruleDescribe;
    @ApiModelProperty("监控对象类型")
    private String targetType;
    @ApiModelProperty("规则状态")
    private String ruleState;
    /**
     * Holds SQL as plain text; this class neither parses nor checks it.
     */
    @ApiModelProperty("规则sql")
    private String ruleQuerySql;
    /**
     * A yes/no setting kept as a String, so any text is accepted and the meaning of each value
     * lies with the code that reads it.
     */
    @ApiModelProperty("是否可忽略")
    private String ignoreFlag;
    /**
     * Kept as a String, so no unit or numeric range is enforced here.
     */
    @ApiModelProperty("忽略周期")
    private String ignoreCycle;
    /**
     * Same String-as-flag pattern as ignoreFlag.
     */
    @ApiModelProperty("是否推送")
    private String pushFlag;
    /**
     * LocalDateTime carries no time zone, so both timestamps are read in whatever zone the caller
     * assumes.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty("修改时间")
    private LocalDateTime lastTime;
    /**
     * The id and the display name below are separate fields and are not kept in step by this
     * class; the same holds for lastEditor and lastEditorName.
     */
    @ApiModelProperty("创建人")
    private Long creator;
    @ApiModelProperty("创建人名称")
    private String creatorName;
    @ApiModelProperty("修改人")
    private Long lastEditor;
    @ApiModelProperty("修改人名称")
    private String lastEditorName;
    /**
     * Integer rather than int, so an unset sort value stays null instead of becoming zero.
     */
    @ApiModelProperty("排序值")
    private Integer orderNum;
    /**
     * JSON text of the condition relations; the parsed tree sits in conditionRelationObject, and
     * setting one does not update the other.
     */
    @ApiModelProperty("条件间的关系json")
    private String conditionRelation;
    /**
     * This and the three button-visibility fields that follow are Strings, like the other flags in
     * this class.
     */
    @ApiModelProperty("修改所属部门按钮显隐")
    private String editDepartmentOperation;
    @ApiModelProperty("修改所属部门为负责人的部门按钮显隐")
    private String editDepartmentByChargePersonOperation;
    @ApiModelProperty("添加产品按钮显隐")
    private String addProductOperation;
    @ApiModelProperty("负责人转移按钮显隐")
    private String transferOperation;
    @ApiModelProperty("推送范围文案")
    private String pushText;
    /**
     * A list of field ids; null and an empty list remain distinct values here.
     */
    @ApiModelProperty("列表展示字段")
    private List<Long> showFields;
    @ApiModelProperty("匹配条件树")
    private ConditionEntity conditionRelationObject;
    /**
     * A nested DTO, stored by reference like the other object fields.
     */
    @ApiModelProperty("推送范围")
    private AbnormalPushScopeDto abnormalPushScope;
    /**
     * Same String-as-flag pattern as ignoreFlag.
     */
    @ApiModelProperty("是否统计异常数据数量")
    private String countFlag;
    /**
     * The fields from here down lack ApiModelProperty, so the generated API docs give them no
     * description text.
     */
    private String searchKey;
    /**
     * A single String rather than a list, so any splitting into several departments is left to its
     * readers.
     */
    private String ownDepartments;
    private String pushTextWebContent;
    private String pushTextMobileContent;
    private String pushTextMobileTitle;
    private String searchNoStruFlag;
    /**
     * An open map for extra filter values; its keys are not fixed by this class.
     */
    private Map<String, Object> searchParams;

    /**
     * Returns the stored map itself, not a copy, so changes made by the caller show up in this
     * DTO.
     */
    public Map<String, Object> getSearchParams() {
        return searchParams;
    }

    /**
     * Keeps the caller's map reference; later edits to that map are seen here.
     */
    public void setSearchParams(Map<String, Object> searchParams) {
        this.searchParams = searchParams;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleDescribe() {
        return ruleDescribe;
    }

    public void setRuleDescribe(String ruleDescribe) {
        this.ruleDescribe = ruleDescribe;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getRuleState() {
        return ruleState;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    public String getRuleQuerySql() {
        return ruleQuerySql;
    }

    public void setRuleQuerySql(String ruleQuerySql) {
        this.ruleQuerySql = ruleQuerySql;
    }

    public String getIgnoreFlag() {
        return ignoreFlag;
    }

    public void setIgnoreFlag(String ignoreFlag) {
        this.ignoreFlag = ignoreFlag;
    }

    public String getIgnoreCycle() {
        return ignoreCycle;
    }

    public void setIgnoreCycle(String ignoreCycle) {
        this.ignoreCycle = ignoreCycle;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public String getConditionRelation() {
        return conditionRelation;
    }

    public void setConditionRelation(String conditionRelation) {
        this.conditionRelation = conditionRelation;
    }

    public String getEditDepartmentOperation() {
        return editDepartmentOperation;
    }

    public void setEditDepartmentOperation(String editDepartmentOperation) {
        this.editDepartmentOperation = editDepartmentOperation;
    }

    public String getEditDepartmentByChargePersonOperation() {
        return editDepartmentByChargePersonOperation;
    }

    public void setEditDepartmentByChargePersonOperation(String editDepartmentByChargePersonOperation) {
        this.editDepartmentByChargePersonOperation = editDepartmentByChargePersonOperation;
    }

    public String getAddProductOperation() {
        return addProductOperation;
    }

    public void setAddProductOperation(String addProductOperation) {
        this.addProductOperation = addProductOperation;
    }

    public String getPushText() {
        return pushText;
    }

    public void setPushText(String pushText) {
        this.pushText = pushText;
    }

    /**
     * Returns the stored list itself, so callers can modify the DTO's contents through it.
     */
    public List<Long> getShowFields() {
        return showFields;
    }

    /**
     * Stores the given list reference without copying it; passing null clears the field.
     */
    public void setShowFields(List<Long> showFields) {
        this.showFields = showFields;
    }

    /**
     * Returns the same ConditionEntity instance that was set, with no copying or parsing from
     * conditionRelation.
     */
    public ConditionEntity getConditionRelationObject() {
        return conditionRelationObject;
    }

    public void setConditionRelationObject(ConditionEntity conditionRelationObject) {
        this.conditionRelationObject = conditionRelationObject;
    }

    public AbnormalPushScopeDto getAbnormalPushScope() {
        return abnormalPushScope;
    }

    public void setAbnormalPushScope(AbnormalPushScopeDto abnormalPushScope) {
        this.abnormalPushScope = abnormalPushScope;
    }

    public String getCountFlag() {
        return countFlag;
    }

    public void setCountFlag(String countFlag) {
        this.countFlag = countFlag;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getOwnDepartments() {
        return ownDepartments;
    }

    public void setOwnDepartments(String ownDepartments) {
        this.ownDepartments = ownDepartments;
    }

    public String getPushTextWebContent() {
        return pushTextWebContent;
    }

    public void setPushTextWebContent(String pushTextWebContent) {
        this.pushTextWebContent = pushTextWebContent;
    }

    public String getPushTextMobileContent() {
        return pushTextMobileContent;
    }

    public void setPushTextMobileContent(String pushTextMobileContent) {
        this.pushTextMobileContent = pushTextMobileContent;
    }

    public String getPushTextMobileTitle() {
        return pushTextMobileTitle;
    }

    public void setPushTextMobileTitle(String pushTextMobileTitle) {
        this.pushTextMobileTitle = pushTextMobileTitle;
    }

    public String getSearchNoStruFlag() {
        return searchNoStruFlag;
    }

    public void setSearchNoStruFlag(String searchNoStruFlag) {
        this.searchNoStruFlag = searchNoStruFlag;
    }

    /**
     * The transferOperation accessors sit at the end of the class, out of field order, but behave
     * like the other accessors.
     */
    public String getTransferOperation() {
        return transferOperation;
    }

    public void setTransferOperation(String transferOperation) {
        this.transferOperation = transferOperation;
    }
}
