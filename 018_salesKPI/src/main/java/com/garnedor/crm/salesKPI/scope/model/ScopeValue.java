/*
 * Maps one target value row of CRM_SALES_KPI_SCOPE_VALUE through MyBatis-Plus. SCOPE_ID ties the
 * row to a scope row, VALUE_SORT and SORT_ORDER give two separate positions, KPI_VALUE holds the
 * amount, and MSG_FLAG with MSG_TIME record message state. A scope's values are the rows sharing
 * its SCOPE_ID, and nothing here ties their count or their sum to the scope's annual target.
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
import java.time.LocalDateTime;

/**
 * <p>
 * 目标设定值
 * </p>
 */
@ApiModel("目标设定值")
@TableName("CRM_SALES_KPI_SCOPE_VALUE")
public class ScopeValue extends HussarDelflagEntity {

    /**
     * This class has the same serialization id as the published scope entity. Each class checks
     * the id only against its own serialized forms.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "VALUE_ID", type = IdType.ASSIGN_ID)
    private Long valueId;

    /**
     * 范围ID
     */
    @ApiModelProperty(value = "范围ID")
    @TableField("SCOPE_ID")
    private Long scopeId;

    /**
     * 目标值排序(1-12,1（全年、上半年、第一季度、1月），2（下半年、第二季度、2月）...)
     */
    @ApiModelProperty(value = "目标值排序(1-12,1（全年、上半年、第一季度、1月），2（下半年、第二季度、2月）...)")
    @TableField("VALUE_SORT")
    private Integer valueSort;

    /**
     * 目标值
     */
    @ApiModelProperty(value = "目标值")
    @TableField("KPI_VALUE")
    private BigDecimal kpiValue;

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
     * 已完成消息推送标识
     */
    @ApiModelProperty(value = "已完成消息推送标识")
    @TableField("MSG_FLAG")
    private String msgFlag;

    /**
     * 消息时间
     */
    @ApiModelProperty(value = "消息时间")
    @TableField("MSG_TIME")
    private LocalDateTime msgTime;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    @TableField("SORT_ORDER")
    private Integer sortOrder;

    public Long getValueId() {
        return valueId;
    }

    public void setValueId(Long valueId) {
        this.valueId = valueId;
    }

    /**
     * Links the value to its scope row. The entity accepts any id, including null, so the link to
     * an existing scope is not enforced here.
     */
    public Long getScopeId() {
        return scopeId;
    }

    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
    }

    /**
     * The period position is documented as 1 to 12 but is not checked here. In a monthly split, 1
     * is January and 12 is December; in a half-year split, 1 and 2 cover the two halves. The same
     * number therefore means a different period depending on how the scope is divided.
     */
    public Integer getValueSort() {
        return valueSort;
    }

    public void setValueSort(Integer valueSort) {
        this.valueSort = valueSort;
    }

    public BigDecimal getKpiValue() {
        return kpiValue;
    }

    public void setKpiValue(BigDecimal kpiValue) {
        this.kpiValue = kpiValue;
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
     * The message flag is free text; any string or null is accepted, so the values that mark a
     * message as sent come from the code that writes it.
     */
    public String getMsgFlag() {
        return msgFlag;
    }

    public void setMsgFlag(String msgFlag) {
        this.msgFlag = msgFlag;
    }

    public LocalDateTime getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(LocalDateTime msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * A second ordering column next to VALUE_SORT. The two are set separately, and nothing here
     * keeps them in step.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
