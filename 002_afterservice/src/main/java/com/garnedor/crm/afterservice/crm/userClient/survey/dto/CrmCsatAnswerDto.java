/*
 * Carries one respondent's answers to a satisfaction survey and is the JSON body read by the
 * submit endpoint. It holds who answered and for which customer and survey, the overall score, and
 * the per-question entries in detailList. Every field is a plain property with a getter and setter
 * and no checks.
 */
package com.garnedor.crm.afterservice.crm.userClient.survey.dto;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 满意度调查回答表
 * </p>
 *
 */
public class CrmCsatAnswerDto {

    /**
     * 回答Id
     */
    private Long answerId;

    /**
     * 回答人
     */
    private String responder;

    /**
     * 联系人电话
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
     * 问卷调查需要表主键
     */
    private Long surveyId;

    /**
     * 统计问卷分数
     */
    private String surveyScoring;

    /**
     * 问卷回答选项列表
     */
    private List<CrmCsatAnswerDetailsDto> detailList;

    public Long getAnswerId() {
        return this.answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public String getResponder() {
        return this.responder;
    }

    public void setResponder(String responder) {
        this.responder = responder;
    }

    public String getContactTel() {
        return this.contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    /**
     * Ids and the submit time use wrapper and object types, so fields the client leaves out stay
     * null rather than taking a default.
     */
    public Long getCustId() {
        return this.custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return this.custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public LocalDateTime getSubmitTime() {
        return this.submitTime;
    }

    public void setSubmitTime(LocalDateTime submitTime) {
        this.submitTime = submitTime;
    }

    public Long getSurveyId() {
        return this.surveyId;
    }

    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
    }

    /**
     * The score is kept as text, and nothing here checks that it is numeric.
     */
    public String getSurveyScoring() {
        return this.surveyScoring;
    }

    public void setSurveyScoring(String surveyScoring) {
        this.surveyScoring = surveyScoring;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this DTO.
     */
    public List<CrmCsatAnswerDetailsDto> getDetailList() {
        return this.detailList;
    }

    /**
     * Keeps the given list reference, which may be null when the request omits it.
     */
    public void setDetailList(List<CrmCsatAnswerDetailsDto> detailList) {
        this.detailList = detailList;
    }
}
