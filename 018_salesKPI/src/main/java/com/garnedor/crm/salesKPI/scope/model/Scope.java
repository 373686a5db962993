/*
 * Maps one row of CRM_SALES_KPI_SCOPE through MyBatis-Plus, binding each field to a named column
 * and letting the framework fill the key. A row ties an assessed object to a rule and records an
 * annual target. Its period values live in CRM_SALES_KPI_SCOPE_VALUE, whose rows carry this row's
 * id in their own SCOPE_ID column.
 */
package com.garnedor.crm.salesKPI.scope.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * <p>
 * 目标范围
 * </p>
 */
@ApiModel("目标范围")
@TableName("CRM_SALES_KPI_SCOPE")
public class Scope extends HussarDelflagEntity {

    /**
     * Java serialization compares this id with the one stored in a serialized form. Changing it
     * makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "SCOPE_ID", type = IdType.ASSIGN_ID)
    private Long scopeId;

    /**
     * 规则id
     */
    @ApiModelProperty(value = "规则id")
    @TableField("RULE_ID")
    private Long ruleId;

    /**
     * 考核对象ID(人员id、部门id)
     */
    @ApiModelProperty(value = "考核对象ID(人员id、部门id)")
    @TableField("OBJECT_ID")
    private Long objectId;

    /**
     * 考核对象名称
     */
    @ApiModelProperty(value = "考核对象名称")
    @TableField("OBJECT_NAME")
    private String objectName;

    /**
     * 年度目标
     */
    @ApiModelProperty(value = "年度目标")
    @TableField("VALUE_YEAR")
    private BigDecimal valueYear;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value = "最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates the key on insert when this is null, so new
     * rows can be built without setting it. A value set beforehand is used as given.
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
     * The setter does no rounding, so any precision limit on VALUE_YEAR is applied only when the
     * row is written.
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

    /**
     * Stores only a display name. It is not derived from any id in this class, so it must be set
     * alongside whatever edit it describes.
     */
    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }
}
