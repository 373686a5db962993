/*
 * Maps one row of CRM_OPPTY_STAGE_RECORD through MyBatis-Plus annotations, recording a single
 * stage move of an opportunity. Each row pairs the stage before the move with the stage after it
 * and stores both the id and the name of each. entryTime and leaveTime mark when the opportunity
 * entered and left the after stage. IStageRecordService takes this entity in
 * insertRecordAndUpdateLeaveTime. The class has no logic of its own, and its getters and setters
 * only read and write single fields.
 */
package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 商机阶段推进记录
 * </p>
 *
 */
@ApiModel(value = "商机阶段推进记录")
@TableName("CRM_OPPTY_STAGE_RECORD")
public class StageRecord extends HussarBaseEntity {

    /**
     * 商机阶段推进记录id
     */
    @ApiModelProperty(value = "商机阶段推进记录id")
    @TableId(value = "STAGE_PROMOTE_ID", type = IdType.ASSIGN_ID)
    private Long stagePromoteId;

    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    @TableField(value = "OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 推进前商机阶段id
     */
    @ApiModelProperty(value = "推进前商机阶段id")
    @TableField(value = "BEFORE_STAGE_ID")
    private Long beforeStageId;

    /**
     * 推进前商机阶段名称
     */
    @ApiModelProperty(value = "推进前商机阶段名称")
    @TableField(value = "BEFORE_STAGE_NAME")
    private String beforeStageName;

    /**
     * 推进后商机阶段id
     */
    @ApiModelProperty(value = "推进后商机阶段id")
    @TableField(value = "AFTER_STAGE_ID")
    private Long afterStageId;

    /**
     * 推进后商机阶段名称
     */
    @ApiModelProperty(value = "推进后商机阶段名称")
    @TableField(value = "AFTER_STAGE_NAME")
    private String afterStageName;

    /**
     * 进入推进后阶段时间
     */
    @ApiModelProperty(value = "进入推进后阶段时间")
    @TableField(value = "ENTRY_TIME")
    private LocalDateTime entryTime;

    /**
     * 离开推进后阶段时间
     */
    @ApiModelProperty(value = "离开推进后阶段时间")
    @TableField(value = "LEAVE_TIME")
    private LocalDateTime leaveTime;

    /**
     * 是否删除
     */
    @ApiModelProperty(value = "是否删除")
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    public Long getStagePromoteId() {
        return stagePromoteId;
    }

    /**
     * The id uses IdType.ASSIGN_ID, so if it is left null before an insert MyBatis-Plus generates
     * one; a value set here is kept instead.
     */
    public void setStagePromoteId(Long stagePromoteId) {
        this.stagePromoteId = stagePromoteId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getBeforeStageId() {
        return beforeStageId;
    }

    public void setBeforeStageId(Long beforeStageId) {
        this.beforeStageId = beforeStageId;
    }

    public String getBeforeStageName() {
        return beforeStageName;
    }

    /**
     * Set this together with the matching before-stage id, because the two are separate columns
     * and nothing in this class keeps them in step.
     */
    public void setBeforeStageName(String beforeStageName) {
        this.beforeStageName = beforeStageName;
    }

    public Long getAfterStageId() {
        return afterStageId;
    }

    public void setAfterStageId(Long afterStageId) {
        this.afterStageId = afterStageId;
    }

    public String getAfterStageName() {
        return afterStageName;
    }

    public void setAfterStageName(String afterStageName) {
        this.afterStageName = afterStageName;
    }

    public LocalDateTime getEntryTime() {
        return entryTime;
    }

    /**
     * Entry time and leave time together bound the stay in the after stage: an entry at 09:00 on
     * day 1 and a leave at 09:00 on day 4 give a stay of three days.
     */
    public void setEntryTime(LocalDateTime entryTime) {
        this.entryTime = entryTime;
    }

    public LocalDateTime getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(LocalDateTime leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
