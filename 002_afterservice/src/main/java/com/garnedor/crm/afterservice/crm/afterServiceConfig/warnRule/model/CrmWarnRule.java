/*
 * Maps one ticket warning rule to the CRM_TKT_WARN_RULE table through MyBatis-Plus annotations,
 * binding each field to a named column and the key to WARN_ID. A rule pairs an alert level with a
 * customer level and holds an overdue duration and a rectification count as its thresholds. Audit
 * fields such as the create time come from the inherited base entity, and the service's list query
 * orders by that time.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @desc 工单预警配置实体类
 */
@ApiModel(value = "预警规则配置")
@TableName("CRM_TKT_WARN_RULE")
public class CrmWarnRule extends HussarBaseEntity {

    /**
     * 预警规则Id
     */
    @TableId(value = "WARN_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "业务主键")
    private Long warnId;

    /**
     * 预警级别
     */
    @TableField(value = "ALERT_LEVEL")
    @ApiModelProperty(value = "预警级别")
    private String alertLevel;

    /**
     * 客户级别
     */
    @TableField(value = "CUST_LEVEL")
    @ApiModelProperty(value = "客户级别")
    private String custLevel;

    /**
     * 逾期时长
     */
    @TableField(value = "OVERDUE_DURATION")
    @ApiModelProperty(value = "逾期时长")
    private Integer overdueDuration;

    /**
     * 整改次数
     */
    @TableField(value = "RECT_COUNT")
    @ApiModelProperty(value = "整改次数")
    private Integer rectCount;

    /**
     * The key is annotated for assigned-ID generation, but the service's add method sets it itself
     * before saving. Edits and lookups use it as the primary key.
     */
    public Long getWarnId() {
        return warnId;
    }

    public void setWarnId(Long warnId) {
        this.warnId = warnId;
    }

    public String getAlertLevel() {
        return alertLevel;
    }

    public void setAlertLevel(String alertLevel) {
        this.alertLevel = alertLevel;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public Integer getOverdueDuration() {
        return overdueDuration;
    }

    public void setOverdueDuration(Integer overdueDuration) {
        this.overdueDuration = overdueDuration;
    }

    public Integer getRectCount() {
        return rectCount;
    }

    public void setRectCount(Integer rectCount) {
        this.rectCount = rectCount;
    }
}
