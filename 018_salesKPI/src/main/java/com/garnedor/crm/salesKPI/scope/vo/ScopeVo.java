/*
 * Carries one published assessment target: its key, the rule and assessed object it belongs to,
 * the yearly target, the audit fields for creation and last edit, and its list of set values. It
 * has the same fields as ScopeDraftVo, except that its key is scopeId, it has no draft key, and
 * its list holds ScopeValueVo entries. It holds no logic, and the Swagger annotations only
 * describe fields for generated API docs.
 */
package com.garnedor.crm.salesKPI.scope.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * @Description : 考核目标vo
 */
@ApiModel("考核目标vo")
public class ScopeVo {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private Long scopeId;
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
    List<ScopeValueVo> scopeValueList;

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
     * Compare values with compareTo, not equals, since 100 and 100.00 are equal in value but
     * differ in scale.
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

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * LocalDateTime carries no time zone or offset, so the stored moment is read in whatever zone
     * the writer assumed.
     */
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

    /**
     * The creator id and creatorName are separate fields, and nothing here keeps them in step when
     * one of them is set.
     */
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
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object. It is null when never set. The field has package access, so same-package code
     * can bypass this getter.
     */
    public List<ScopeValueVo> getScopeValueList() {
        return scopeValueList;
    }

    public void setScopeValueList(List<ScopeValueVo> scopeValueList) {
        this.scopeValueList = scopeValueList;
    }
}
