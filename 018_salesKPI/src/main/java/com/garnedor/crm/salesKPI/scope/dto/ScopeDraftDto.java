/*
 * Carries one draft assessment scope between layers: the rule it belongs to, the assessed object's
 * id and name, the annual target, creator and editor ids, names and times, a delete flag, and the
 * id of the published scope it corresponds to. It is a plain mutable bean: every field starts as
 * null and each setter stores its argument unchanged, so any check or default has to come from the
 * code that fills it.
 */
package com.garnedor.crm.salesKPI.scope.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * Unlike the published-scope DTO, it holds no list of per-period values; draft values travel as
 * separate objects that point back through their own scopeDraftId.
 */
public class ScopeDraftDto {
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private Long scopeDraftId;

    /**
     * 规则id
     */
    @ApiModelProperty(value = "规则id")
    private Long ruleId;

    /**
     * 考核对象ID(人员id、部门id)
     */
    @ApiModelProperty(value = "考核对象ID(人员id、部门id)")
    private Long objectId;

    /**
     * 考核对象名称
     */
    @ApiModelProperty(value = "考核对象名称")
    private String objectName;

    /**
     * 年度目标
     */
    @ApiModelProperty(value = "年度目标")
    private BigDecimal valueYear;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    /**
     * 删除标识
     */
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 最后一次修改时间
     */
    @ApiModelProperty(value = "最后一次修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private Long creator;

    /**
     * 最后一次修改人
     */
    @ApiModelProperty(value = "最后一次修改人")
    private Long lastEditor;

    /**
     * 已发布范围主键
     */
    @ApiModelProperty(value = "已发布范围主键")
    private Long scopeId;

    public Long getScopeDraftId() {
        return scopeDraftId;
    }

    public void setScopeDraftId(Long scopeDraftId) {
        this.scopeDraftId = scopeDraftId;
    }

    /**
     * The published scope's id is kept apart from the draft id. When copying between this DTO and
     * the published one, map it to that DTO's scopeId, not to scopeDraftId.
     */
    public Long getScopeId() {
        return scopeId;
    }

    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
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
     * The target keeps the scale it was given. BigDecimal equals treats 100.0 and 100.00 as
     * different, while compareTo returns 0 for them, so compare targets with compareTo.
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

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * The delete flag is plain text: any string, or null, is accepted, and no set of allowed
     * values is enforced here.
     */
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
}
