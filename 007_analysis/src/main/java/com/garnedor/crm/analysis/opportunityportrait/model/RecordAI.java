/*
 * Maps one row of CRM_RECORD_AI, the AI event analysis kept per business record, and is read and
 * written through the generic CRUD of IRecordAIService. Besides creation and modification times,
 * the row holds a free-text budget and four yes/no flags. The flags are stored as the strings "0"
 * for no and "1" for yes, not as booleans, so any test on them must be a string comparison.
 */
package com.garnedor.crm.analysis.opportunityportrait.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * AI事件分析表
 */
@TableName("CRM_RECORD_AI")
public class RecordAI {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when the field is null.
     */
    @TableId(value = "RECORD_AI_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "主键")
    private Long recordAiId;

    /**
     * Per its description this column holds the opportunity id. It is a Long, while the portrait
     * service receives opportunity ids as strings.
     */
    @TableField("TYPE_ID")
    @ApiModelProperty(value = "业务ID（商机id）")
    private Long typeId;

    /**
     * Kept as text in a String, so no arithmetic is done on the budget by this type.
     */
    @TableField("BUDGET")
    @ApiModelProperty(value = "预算")
    private String budget;

    /**
     * Flag stored as "0" (no) or "1" (yes); the three flag fields that follow use the same
     * encoding.
     */
    @TableField("UNCLEAR_BUDGET")
    @ApiModelProperty(value = "是否确认预算(0：否，1：是)")
    private String unclearBudget;

    @TableField("EXISTING_PLAN")
    @ApiModelProperty(value = "是否输出针对性方案(0：否，1：是)")
    private String existingPlan;

    @TableField("CLEAR_REQUIREMENTS")
    @ApiModelProperty(value = "是否明确需求(0：否，1：是)")
    private String clearRequirements;

    @TableField("CLEAR_BIDDING_INFORMATION")
    @ApiModelProperty(value = "是否了解招标信息(0：否，1：是)")
    private String clearBiddingInformation;

    @TableField("CREATE_TIME")
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @TableField("MODIFY_TIME")
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime modifyTime;

    public Long getRecordAiId() {
        return recordAiId;
    }

    public void setRecordAiId(Long recordAiId) {
        this.recordAiId = recordAiId;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getUnclearBudget() {
        return unclearBudget;
    }

    public void setUnclearBudget(String unclearBudget) {
        this.unclearBudget = unclearBudget;
    }

    public String getExistingPlan() {
        return existingPlan;
    }

    public void setExistingPlan(String existingPlan) {
        this.existingPlan = existingPlan;
    }

    public String getClearRequirements() {
        return clearRequirements;
    }

    public void setClearRequirements(String clearRequirements) {
        this.clearRequirements = clearRequirements;
    }

    public String getClearBiddingInformation() {
        return clearBiddingInformation;
    }

    public void setClearBiddingInformation(String clearBiddingInformation) {
        this.clearBiddingInformation = clearBiddingInformation;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(LocalDateTime modifyTime) {
        this.modifyTime = modifyTime;
    }

}
