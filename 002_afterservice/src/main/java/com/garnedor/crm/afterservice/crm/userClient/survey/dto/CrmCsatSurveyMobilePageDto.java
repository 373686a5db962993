/*
 * Holds the filters for the mobile survey count and page queries and adds them to the paging
 * fields inherited from QueryDto. The same object reaches CrmCsatSurveyMobileMapper under the
 * parameter name "param", so the mapper's SQL must reach these properties through that name. All
 * fields are plain properties with no validation.
 */
package com.garnedor.crm.afterservice.crm.userClient.survey.dto;

import com.garnedor.crm.afterservice.crm.userClient.survey.vo.CrmCsatSurveyMobileVO;
import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 满意度回访 查询对象
 * </p>
 *
 */
public class CrmCsatSurveyMobilePageDto extends QueryDto<CrmCsatSurveyMobileVO> {

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 客户id
     */
    private Long custId;

    /**
     * 问卷名称
     */
    private String surveyName;

    /**
     * 问卷状态
     */
    private List<String> surveyStatusList;

    /**
     * 发布开始日期
     */
    private String publishStartDate;

    /**
     * 发布结束日期
     */
    private String publishEndDate;

    /**
     * 时间排序
     */
    private String timeOrder;

    /**
     * 当前时间
     */
    private LocalDateTime currentTime;

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    /**
     * Phone and customer id are both offered as filters, and neither is required here.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Long getCustId() {
        return this.custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public String getSurveyName() {
        return this.surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    /**
     * Returns the stored list itself, which is null when no statuses were sent.
     */
    public List<String> getSurveyStatusList() {
        return this.surveyStatusList;
    }

    public void setSurveyStatusList(List<String> surveyStatusList) {
        this.surveyStatusList = surveyStatusList;
    }

    /**
     * Publish dates are kept as raw strings, and nothing here parses or checks their format.
     */
    public String getPublishStartDate() {
        return this.publishStartDate;
    }

    public void setPublishStartDate(String publishStartDate) {
        this.publishStartDate = publishStartDate;
    }

    public String getPublishEndDate() {
        return this.publishEndDate;
    }

    public void setPublishEndDate(String publishEndDate) {
        this.publishEndDate = publishEndDate;
    }

    /**
     * The sort order is also a raw string, passed on exactly as the client sent it.
     */
    public String getTimeOrder() {
        return this.timeOrder;
    }

    public void setTimeOrder(String timeOrder) {
        this.timeOrder = timeOrder;
    }

    /**
     * Unlike the publish dates, this value is typed as a LocalDateTime rather than a string.
     */
    public LocalDateTime getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(LocalDateTime currentTime) {
        this.currentTime = currentTime;
    }
}
