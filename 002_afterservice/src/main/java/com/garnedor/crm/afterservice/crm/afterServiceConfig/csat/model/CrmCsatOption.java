/*
 * Maps one row of the CRM_CSAT_OPTIONS table through MyBatis-Plus annotations. Each option holds
 * its display text, a score, an order value and the ID of the question it belongs to. Other
 * inherited columns come from HussarDelflagEntity.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("选项表")
@TableName("CRM_CSAT_OPTIONS")
public class CrmCsatOption extends HussarDelflagEntity {

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates this key on insert when it is left null, so
     * callers need not set it.
     */
    @ApiModelProperty("选项ID")
    @TableId(value = "OPTION_ID", type = IdType.ASSIGN_ID)
    private Long optionId;

    @ApiModelProperty("选项描述")
    @TableField("OPTION_CONTENT")
    private String optionContent;

    @ApiModelProperty("选项得分")
    @TableField("OPTION_SCORE")
    private Integer optionScore;

    /**
     * The order is stored as given, and nothing in this class sorts options by it.
     */
    @ApiModelProperty("选项顺序")
    @TableField("OPTION_ORDER")
    private Integer optionOrder;

    /**
     * This only stores the question's ID, since the entity declares no join, so loading an option
     * never loads its question.
     */
    @ApiModelProperty("题目ID")
    @TableField("QUESTION_ID")
    private Long questionId;

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public Integer getOptionScore() {
        return optionScore;
    }

    public void setOptionScore(Integer optionScore) {
        this.optionScore = optionScore;
    }

    public Integer getOptionOrder() {
        return optionOrder;
    }

    public void setOptionOrder(Integer optionOrder) {
        this.optionOrder = optionOrder;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }
}
