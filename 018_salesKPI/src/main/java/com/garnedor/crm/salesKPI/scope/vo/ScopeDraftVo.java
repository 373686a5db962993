/*
 * Carries one draft assessment target as a plain bean: the rule and assessed object it belongs to,
 * the yearly target, the audit fields for who created and last edited it and when, a list of
 * per-value draft entries, and the key of the published scope it relates to. Every member is a
 * field with a get/set pair and no logic, so nothing here validates or derives a value. The
 * Swagger annotations only describe the fields in generated API docs.
 */
package com.garnedor.crm.salesKPI.scope.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * @Description : 考核目标草稿vo
 */
@ApiModel("考核目标草稿vo")
public class ScopeDraftVo {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private Long scopeDraftId;
    /**
     * 规则id
     */
    @ApiModelProperty("规则id")
    private Long ruleId;
    /**
     * 考核对象ID(人员id、部门id)
     */
    @ApiModelProperty("考核对象ID(人员id、部门id)")
    private Long objectId;
    /**
     * 考核对象名称
     */
    @ApiModelProperty("考核对象名称")
    private String objectName;
    /**
     * 年度目标
     */
    @ApiModelProperty("年度目标")
    private BigDecimal valueYear;
    /**
     * 创建人名称
     */
    @ApiModelProperty("创建人名称")
    private String creatorName;
    /**
     * 最后修改人名称
     */
    @ApiModelProperty("最后修改人名称")
    private String lastEditorName;
    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    private String delFlag;
    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    /**
     * 最后一次修改时间
     */
    @ApiModelProperty("最后一次修改时间")
    private LocalDateTime lastTime;
    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private Long creator;
    /**
     * 最后一次修改人
     */
    @ApiModelProperty("最后一次修改人")
    private Long lastEditor;
    /**
     * 目标设定值
     */
    @ApiModelProperty("目标设定值")
    List<ScopeValueDraftVo> scopeValueDraftList;

    /**
     * 已发布范围主键
     */
    @ApiModelProperty("已发布范围主键")
    private Long scopeId;

    /**
     * Null until set. As a Long wrapper it must be checked before it is unboxed to long, because
     * unboxing null throws NullPointerException.
     */
    public Long getScopeDraftId() {
        return scopeDraftId;
    }

    public void setScopeDraftId(Long scopeDraftId) {
        this.scopeDraftId = scopeDraftId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * A BigDecimal cannot change after creation, so the stored instance can be shared. Compare
     * targets with compareTo rather than equals: new BigDecimal("100") and new
     * BigDecimal("100.00") are equal by compareTo but not by equals.
     */
    public BigDecimal getValueYear() {
        return valueYear;
    }

    public void setValueYear(BigDecimal valueYear) {
        this.valueYear = valueYear;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    /**
     * The class defines no allowed values for this flag and never reads it itself.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object. It is null when never set. The field has no access modifier, so code in
     * the same package can also reach it without this getter.
     */
    public List<ScopeValueDraftVo> getScopeValueDraftList() {
        return scopeValueDraftList;
    }

    public void setScopeValueDraftList(List<ScopeValueDraftVo> scopeValueDraftList) {
        this.scopeValueDraftList = scopeValueDraftList;
    }

    public Long getScopeId() {
        return scopeId;
    }

    /**
     * Only the key of the published scope is kept here; the class holds no reference to the
     * published scope object itself.
     */
    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
    }
}
