/*
 * Maps one row of CRM_CSAT_ANSWER_DETAILS, a single answer within a sheet, onto a MyBatis-Plus
 * entity. Each row points at its sheet through answerId, stored in an ANSWER_ID column like the
 * key of CRM_CSAT_ANSWER; nothing in this class enforces that link.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 作答记录表实体类
 * </p>
 */
@Alias("crm.mydhf.crmcsatanswerdetails.CrmCsatAnswerDetails")
@TableName("CRM_CSAT_ANSWER_DETAILS")

public class CrmCsatAnswerDetails implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key DETAIL_ID; the annotation sets no id type, so key generation follows the global
     * configuration.
     */
    @TableId(value = "DETAIL_ID")
    private Long detailId;
    /**
     * 调查问题
     */
    @TableField(value = "QUESTION_TITLE")
    private Long questionTitle;
    /**
     * 填写内容
     */
    @TableField(value = "ANSWER_CONTENT")
    private String answerContent;
    /**
     * 答卷ID
     */
    @TableField(value = "ANSWER_ID")
    private Long answerId;
    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    /**
     * QUESTION_TITLE is typed Long here, so the column holds a number rather than text.
     */
    public Long getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(Long questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public Long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    @Override
    public String toString() {
        // Prints the four fields in declaration order under the label crmCsatAnswerDetails; nulls
        // appear as "null".
        return "crmCsatAnswerDetails{" +
        "detailId=" + detailId +
        ", questionTitle=" + questionTitle +
        ", answerContent=" + answerContent +
        ", answerId=" + answerId +
        "}";
    }
}
