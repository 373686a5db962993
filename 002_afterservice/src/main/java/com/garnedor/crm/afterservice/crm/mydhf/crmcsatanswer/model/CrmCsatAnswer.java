/*
 * Maps one row of CRM_CSAT_ANSWER, a submitted satisfaction-survey answer sheet, onto a
 * MyBatis-Plus entity: class-level annotations bind it to the table and to a MyBatis type alias,
 * and each field's annotation names its column. The mapper and service in this package read and
 * write rows through it. CrmCsatAnswerVO carries the same eight fields without any persistence
 * bindings.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 满意度调查答卷表，关联问题与选项表实体类
 * </p>
 */
@Alias("crm.mydhf.crmcsatanswer.CrmCsatAnswer")
@TableName("CRM_CSAT_ANSWER")

public class CrmCsatAnswer implements BaseEntity {

    /**
     * Explicit serialization version; changing it makes objects serialized under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key bound to ANSWER_ID; the annotation sets no id type, so how a new row gets its
     * key follows the global MyBatis-Plus configuration.
     */
    @TableId(value = "ANSWER_ID")
    private Long answerId;
    /**
     * 填报人
     */
    @TableField(value = "RESPONDER")
    private String responder;
    /**
     * 填报人电话
     */
    @TableField(value = "CONTACT_TEL")
    private String contactTel;
    /**
     * 客户ID
     */
    @TableField(value = "CUST_ID")
    private Long custId;
    /**
     * 客户名称
     */
    @TableField(value = "CUST_NAME")
    private String custName;
    /**
     * 提交时间
     */
    @TableField(value = "SUBMIT_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime submitTime;
    /**
     * 满意度调查ID
     */
    @TableField(value = "SURVEY_ID")
    private Long surveyId;
    /**
     * 满意度
     */
    @TableField(value = "SURVEY_SCORING")
    private String surveyScoring;



    public Long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public String getResponder() {
        return responder;
    }

    public void setResponder(String responder) {
        this.responder = responder;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public LocalDateTime getSubmitTime() {
        return submitTime;
    }

    /**
     * SUBMIT_TIME is mapped with updateStrategy IGNORED, so an update built from this entity
     * writes the column even when the value is null; leaving submitTime unset before such an
     * update clears the stored submission time.
     */
    public void setSubmitTime(LocalDateTime submitTime) {
        this.submitTime = submitTime;
    }

    public Long getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
    }

    public String getSurveyScoring() {
        return surveyScoring;
    }

    public void setSurveyScoring(String surveyScoring) {
        this.surveyScoring = surveyScoring;
    }

    @Override
    public String toString() {
        // Renders all eight fields in declaration order under the label crmCsatAnswer; null fields
        // print as "null" through string concatenation.
        return "crmCsatAnswer{" +
        "answerId=" + answerId +
        ", responder=" + responder +
        ", contactTel=" + contactTel +
        ", custId=" + custId +
        ", custName=" + custName +
        ", submitTime=" + submitTime +
        ", surveyId=" + surveyId +
        ", surveyScoring=" + surveyScoring +
        "}";
    }
}
