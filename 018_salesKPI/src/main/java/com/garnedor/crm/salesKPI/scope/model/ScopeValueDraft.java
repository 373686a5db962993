/*
 * Draft row of a target value in CRM_SALES_KPI_SCOPE_VALUE_D. It belongs to a scope draft, and it
 * can point to the published value and scope it mirrors. Delete-flag handling comes from
 * HussarDelflagEntity. Equality includes the superclass fields.
 */
package com.garnedor.crm.salesKPI.scope.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * <p>
 * 目标设定值草稿
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("目标设定值草稿")
@TableName("CRM_SALES_KPI_SCOPE_VALUE_D")
public class ScopeValueDraft extends HussarDelflagEntity {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when the field is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "VALUE_DRAFT_ID", type = IdType.ASSIGN_ID)
    private Long valueDraftId;

    @ApiModelProperty(value = "范围草稿ID")
    @TableField("SCOPE_DRAFT_ID")
    private Long scopeDraftId;

    @ApiModelProperty(value = "已发布设定值ID")
    @TableField("VALUE_ID")
    private Long valueId;

    @ApiModelProperty(value = "已发布范围ID")
    @TableField("SCOPE_ID")
    private Long scopeId;

    /**
     * The meaning of a sort depends on the cycle: with a quarterly cycle, sorts 1 to 4 are the
     * four quarters, and with a yearly cycle only sort 1 is used.
     */
    @ApiModelProperty(value = "目标值排序(1-12,1（全年、上半年、第一季度、1月），2（下半年、第二季度、2月）...)")
    @TableField("VALUE_SORT")
    private Integer valueSort;

    @ApiModelProperty(value = "财年内的期次")
    @TableField("SORT_ORDER")
    private Integer sortOrder;

    @ApiModelProperty(value = "目标值")
    @TableField("KPI_VALUE")
    private BigDecimal kpiValue;

    /**
     * String flag: "0" means the draft matches the published value, and "1" means it differs.
     */
    @ApiModelProperty(value = "差异标识(0无变化，1有变化)")
    @TableField("DIFF_FLAG")
    private String diffFlag;

    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * Not a table column, so MyBatis-Plus leaves it out of inserts and updates. It only carries
     * the published value for display next to the draft.
     */
    @ApiModelProperty(value = "已发布目标值")
    @TableField(exist = false)
    private BigDecimal publishedKpiValue;
}
