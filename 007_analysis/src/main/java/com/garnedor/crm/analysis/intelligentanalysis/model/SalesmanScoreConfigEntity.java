/*
 * Maps one row of CRM_SALESMAN_SCORE_CONFIG. Each row holds a score together with a type, a start
 * and end range and an enum value that the score applies to, a flag marking the default row, and
 * creator and last-editor audit fields. MyBatis-Plus binds each field to its column, and Swagger
 * annotations describe the fields for API docs. The getters and setters pass values through
 * unchanged, with no validation.
 */
package com.garnedor.crm.analysis.intelligentanalysis.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * The class implements no base type and has only the implicit no-argument constructor, which
 * MyBatis-Plus uses to build instances from rows.
 */
@TableName("CRM_SALESMAN_SCORE_CONFIG")
public class SalesmanScoreConfigEntity {

    /**
     * 主键
     */
    @TableId("SALESMAN_SCORE_CONFIG_ID")
    @ApiModelProperty(value = "主键")
    private Long salesmanScoreConfigId;

    /**
     * 类型
     */
    @TableField("TYPE")
    @ApiModelProperty(value = "类型")
    private String type;

    /**
     * 范围开始值
     */
    @TableField("SCOPE_START")
    @ApiModelProperty(value = "范围开始值")
    private String scopeStart;

    /**
     * 范围结束值
     */
    @TableField("SCOPE_END")
    @ApiModelProperty(value = "范围结束值")
    private String scopeEnd;

    /**
     * 枚举值
     */
    @TableField("ENUM_VALUE")
    @ApiModelProperty(value = "枚举值")
    private String enumValue;

    /**
     * 分数
     */
    @TableField("SCORE")
    @ApiModelProperty(value = "分数")
    private Integer score;

    /**
     * 是否是默认值，0为非默认，1为默认
     */
    @TableField("IS_DEFAULT")
    @ApiModelProperty(value = "是否是默认值，0为非默认，1为默认")
    private String isDefault;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 创建人id
     */
    @TableField("CREATOR")
    @ApiModelProperty(value = "创建人id")
    private Long creator;

    /**
     * 最后修改时间
     */
    @TableField("LAST_TIME")
    @ApiModelProperty(value = "最后修改时间")
    private LocalDateTime lastTime;

    /**
     * 最后修改人
     */
    @TableField("LAST_EDITOR")
    @ApiModelProperty(value = "最后修改人")
    private Long lastEditor;

    /**
     * 创建人名字
     */
    @TableField("CREATOR_NAME")
    @ApiModelProperty(value = "创建人名字")
    private String creatorName;

    /**
     * 最后修改人名字
     */
    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    public Long getSalesmanScoreConfigId() {
        return salesmanScoreConfigId;
    }

    public void setSalesmanScoreConfigId(Long salesmanScoreConfigId) {
        this.salesmanScoreConfigId = salesmanScoreConfigId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The range bounds are Strings, so any numeric comparison against them must parse them first.
     * Comparing the text directly would put "10" before "9".
     */
    public String getScopeStart() {
        return scopeStart;
    }

    public void setScopeStart(String scopeStart) {
        this.scopeStart = scopeStart;
    }

    /**
     * Nothing here checks that the end is not below the start, or that either bound is present. A
     * null bound is simply returned as null.
     */
    public String getScopeEnd() {
        return scopeEnd;
    }

    public void setScopeEnd(String scopeEnd) {
        this.scopeEnd = scopeEnd;
    }

    public String getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(String enumValue) {
        this.enumValue = enumValue;
    }

    /**
     * Boxed Integer, so a config row without a score yields null rather than 0.
     */
    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Kept as text, so checks must compare against the strings "0" and "1". Calling equals with an
     * Integer 1 or a Boolean true would never match it.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * This class never fills the audit fields createTime, creator, creatorName, lastTime,
     * lastEditor and lastEditorName. Whoever inserts or updates the row must set them.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * lastEditor holds an id and lastEditorName holds a name. The two are set independently, so
     * the caller must keep them in step.
     */
    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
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
}
