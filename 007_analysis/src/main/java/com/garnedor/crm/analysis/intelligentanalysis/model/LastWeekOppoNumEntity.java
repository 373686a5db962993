/*
 * Maps a row of CRM_LAST_WEEK_OPPO_NUM, which holds an opportunity count recorded against a type,
 * a type id and a stage process id. It extends HussarDelflagEntity, so any columns that base class
 * maps also belong to each row. The fields here are plain values with no checks.
 */
package com.garnedor.crm.analysis.intelligentanalysis.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;

/**
 * 〈上周商机数量统计〉
 *
 */
@TableName("CRM_LAST_WEEK_OPPO_NUM")
@ApiModel("上周商机数量统计")
public class LastWeekOppoNumEntity extends HussarDelflagEntity {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates a Long id on insert when this field is null, so
     * callers normally leave it unset.
     */
    @TableId(value = "LAST_WEEK_ID", type = IdType.ASSIGN_ID)
    private Long lastWeekId;

    @TableField("TYPE")
    private String type;

    @TableField("TYPE_ID")
    private Long typeId;

    /**
     * Primitive int, unlike the other fields here. It can never be null, so an unset count reads
     * as 0 and is written as 0.
     */
    @TableField("OPPORTUNITY_COUNT")
    private int opportunityCount;

    @TableField("STAGE_PROCESS_ID")
    private Long stageProcessId;

    public Long getLastWeekId() {
        return lastWeekId;
    }

    public void setLastWeekId(Long lastWeekId) {
        this.lastWeekId = lastWeekId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public int getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(int opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }
}
