/*
 * Maps one row of CRM_STAGE_CROSSING, a rule that lets a given stage of a given process advance to
 * a stage type. The rule also says whether that stage's key actions must be finished first when
 * moving to an end stage. MyBatis-Plus binds each field to its column, and the accessors carry no
 * logic.
 */
package com.garnedor.crm.core.opportunitystage.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 阶段跨越配置
 * </p>
 */
@ApiModel(value = "阶段跨越配置")
@TableName("CRM_STAGE_CROSSING")
public class StageCrossingEntity {

    /**
     * 主键
     */
    @ApiModelProperty(value = "阶段跨越配置id")
    @TableId(value = "STAGE_CROSSING_ID")
    private Long stageCrossingId;
    /**
     * 阶段ID
     */
    @ApiModelProperty(value = "阶段ID")
    @TableField(value = "STAGE_ID")
    private Long stageId;

    /**
     * 流程ID
     */
    @ApiModelProperty(value = "流程ID")
    @TableField("PROCESS_ID")
    private Long processId;

    /**
     * 推进到的阶段类型
     */
    @ApiModelProperty(value = "推进到的阶段类型")
    @TableField("STAGE_TYPE")
    private String stageType;

    /**
     * 推进结束阶段时，当前阶段关键动作是否必须完成：0-否，1-是
     */
    @ApiModelProperty(value = "推进结束阶段时，当前阶段关键动作是否必须完成：0-否，1-是")
    @TableField("MUST_COMPLETE")
    private String mustComplete;

    public Long getStageCrossingId() {
        return stageCrossingId;
    }

    public void setStageCrossingId(Long stageCrossingId) {
        this.stageCrossingId = stageCrossingId;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public String getStageType() {
        return stageType;
    }

    /**
     * The target is a stage type code, not a stage id, so one rule covers every stage of that
     * type.
     */
    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public String getMustComplete() {
        return mustComplete;
    }

    /**
     * Stored as the text "0" or "1", not a boolean, so checks have to compare strings; the setter
     * accepts any value without checking it.
     */
    public void setMustComplete(String mustComplete) {
        this.mustComplete = mustComplete;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }
}
