/*
 * Plain serializable transfer object holding the same eight answer-sheet fields as the
 * CrmCsatAnswer entity, but without table, column or alias bindings. Because names and types match
 * the entity one to one, a copy that pairs properties by name can move every value between the
 * two.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 满意度调查答卷表，关联问题与选项表实体传输对象
 * </p>
 */


public class CrmCsatAnswerVO implements Serializable {

    /**
     * Explicit serialization version, so serialized VOs stay readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Key of the answer sheet; on the entity it is the ANSWER_ID primary key, and
     * CrmCsatAnswerDetails rows store the same value to point at their sheet.
     */
    private Long answerId;
    /**
     * 填报人
     */
    private String responder;
    /**
     * 填报人电话
     */
    private String contactTel;
    /**
     * 客户ID
     */
    private Long custId;
    /**
     * 客户名称
     */
    private String custName;
    /**
     * 提交时间
     */
    private LocalDateTime submitTime;
    /**
     * 满意度调查ID
     */
    private Long surveyId;
    /**
     * 满意度
     */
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
     * This field carries no update strategy of its own, but the entity's SUBMIT_TIME is written
     * even when null on update, so a null copied from here into an entity that is then updated
     * clears the stored time.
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
        // Uses the label crmCsatAnswer, the same as the entity's toString, so a log line alone
        // does not tell a VO from an entity.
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
