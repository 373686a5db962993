/*
 * Maps one row of the CRM_STAGE_TASK_OPPTY_RELATION table through MyBatis-Plus. Each row records
 * whether one task detail under one process is done for one opportunity. Each Java field binds to
 * the column named in its annotation. The Swagger annotations only describe the model in generated
 * API docs and play no part in persistence.
 */
package com.garnedor.crm.core.opportunitystage.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("其他任务完成情况商机关联表")
@TableName("CRM_STAGE_TASK_OPPTY_RELATION")
public class StageTaskOpptyRelationEntity {
    @ApiModelProperty("主键")
    @TableId("STO_RELATION_ID")
    private Long stoRelationId;

    @ApiModelProperty("商机id")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    @ApiModelProperty("任务详情id")
    @TableField("TASK_DETAIL_ID")
    private Long taskDetailId;

    @ApiModelProperty("流程id")
    @TableField("PROCESS_ID")
    private Long processId;

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    /**
     * Kept as a string flag rather than a boolean, so callers compare against "0" and "1"; the
     * setter does no checking, so any other value or null is stored as given.
     */
    @ApiModelProperty("是否完成，0-未完成，1-已完成")
    @TableField("IS_COMPLETED")
    private String isCompleted;

    public Long getStoRelationId() {
        return stoRelationId;
    }

    public void setStoRelationId(Long stoRelationId) {
        this.stoRelationId = stoRelationId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getTaskDetailId() {
        return taskDetailId;
    }

    public void setTaskDetailId(Long taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }
}
