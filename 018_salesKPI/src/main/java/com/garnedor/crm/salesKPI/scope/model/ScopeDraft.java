/*
 * Maps one row of CRM_SALES_KPI_SCOPE_D through MyBatis-Plus. It carries the same rule, object,
 * annual target and editor-name columns as the published scope entity, plus a SCOPE_ID column that
 * points at a published row. Its own key is SCOPE_DRAFT_ID, generated on insert. Because the two
 * ids are separate fields, a draft can be saved while scopeId is still null.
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
 * 目标范围草稿
 * </p>
 *
 */
@ApiModel("目标范围草稿")
@TableName("CRM_SALES_KPI_SCOPE_D")
public class ScopeDraft extends HussarDelflagEntity {

    /**
     * This class has its own serialization id, separate from the published entity's. Changing it
     * breaks loading of forms serialized under the current value.
     */
    private static final long serialVersionUID = -5102417996380634086L;
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "SCOPE_DRAFT_ID", type = IdType.ASSIGN_ID)
    private Long scopeDraftId;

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
     * 已发布范围主键
     */
    @ApiModelProperty(value = "已发布范围主键")
    @TableField("SCOPE_ID")
    private Long scopeId;

    /**
     * Filled with a generated id on insert when null, as IdType.ASSIGN_ID directs. Its value has
     * no relation to scopeId.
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
     * Stored in SCOPE_ID, the same column name the published entity uses for its key, so a join on
     * that column pairs a draft with its published scope.
     */
    public Long getScopeId() {
        return scopeId;
    }

    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
    }
}
