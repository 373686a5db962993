/*
 * Record marking one business object as ignored under a monitoring rule, mapped by MyBatis-Plus to
 * CRM_MONITORING_IGNORE. It ties a rule id to a business id and target type, and stores the
 * reason, the creating department and the creating user alongside their display names, plus an
 * expiry time. The scheduled deletion processor acts on these rows through the ignore service's
 * expire-time deletion. All members are plain state with accessors and no validation.
 */
package com.garnedor.crm.analysis.datamonitor.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * dataId is generated by MyBatis-Plus with IdType.ASSIGN_ID when it is null at insert. ruleId has
 * the same Long key type as DataMonitorRuleEntity's ruleId, but this class expresses no constraint
 * between them.
 */
@TableName("CRM_MONITORING_IGNORE")
public class DataMonitorIgnoreEntity {

    /**
     * 主键
     */
    @TableId(value = "DATA_ID",type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键")
    private Long dataId;

    /**
     * 规则ID
     */
    @TableField("RULE_ID")
    @ApiModelProperty("规则ID")
    private Long ruleId;

    /**
     * 业务对象id
     */
    @TableField("BUSINESS_ID")
    @ApiModelProperty("业务对象id")
    private Long businessId;

    /**
     * 业务对象名称
     */
    @TableField("BUSINESS_NAME")
    @ApiModelProperty("业务对象名称")
    private String businessName;

    /**
     *  监控对象类型
     */
    @TableField("TARGET_TYPE")
    @ApiModelProperty("监控对象类型")
    private String targetType;

    /**
     * 忽略原因
     */
    @TableField("IGNORE_RESON")
    @ApiModelProperty("忽略原因")
    private String ignoreReson;

    /**
     * 创建部门
     */
    @TableField("CREATE_DEPARTMENT")
    @ApiModelProperty("创建部门")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @TableField("CREATE_DEPARTMENT_NAME")
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

    /**
     * 删除标记
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty("删除标记")
    private String delFlag;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @TableField("LAST_TIME")
    @ApiModelProperty("修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @TableField("CREATOR")
    @ApiModelProperty("创建人")
    private Long creator;

    /**
     * 创建人姓名
     */
    @TableField("CREATOR_NAME")
    @ApiModelProperty("创建人姓名")
    private String creatorName;

    /**
     * 到期时间
     */
    @TableField("EXPIRE_TIME")
    @ApiModelProperty("到期时间")
    private LocalDateTime expireTime;

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getIgnoreReson() {
        return ignoreReson;
    }

    public void setIgnoreReson(String ignoreReson) {
        this.ignoreReson = ignoreReson;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    /**
     * Delete marker kept as a String code; the entity itself does not interpret it or restrict
     * which values it takes.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * createTime, lastTime and expireTime are LocalDateTime values with no zone or offset, so
     * comparisons against the current time hold only if writer and reader use the same zone.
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

    /**
     * Null is allowed and is stored as NULL. This class gives it no meaning, so any expiry-based
     * cleanup must decide how such rows are treated.
     */
    public LocalDateTime getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(LocalDateTime expireTime) {
        this.expireTime = expireTime;
    }
}
