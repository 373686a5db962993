/*
 * Holds the filters for the satisfaction-survey analysis queries and endpoints: a survey, a
 * customer, the survey type and result codes, a survey name, and two rate values. It extends
 * QueryDto typed to the survey analysis row, so one object carries both these filters and whatever
 * QueryDto adds. Because the controller takes it as a plain argument on GET requests, Spring fills
 * it from query parameters through its setters. A field without a setter can't be set from the
 * request.
 */
package com.garnedor.crm.afterservice.crm.analysis.dto;

import com.garnedor.crm.afterservice.crm.analysis.vo.CrmCsatSurveyAnalysisVo;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModelProperty;

public class CrmSurveyParamDto extends QueryDto<CrmCsatSurveyAnalysisVo> {

    @ApiModelProperty(value = "满意度回访ID")
    private Long surveyId;
    @ApiModelProperty(value = "客户ID")
    private Long customerId;
    /**
     * Type is a string code, not a number, so callers must send "1" or "2" as text.
     */
    @ApiModelProperty(value = "满意度回访类型：1最近一次、2全部")
    private String type;
    /**
     * Like type, the result is kept as a string code ("1", "2" or "3") and is not checked against
     * those values here.
     */
    @ApiModelProperty(value = "满意度回访结果：1满意、2一般、3不满意")
    private String result;
    @ApiModelProperty(value = "满意度回访名称")
    private String surveyName;
    /**
     * Both rates are plain strings, so no number format or range is enforced by this class.
     */
    @ApiModelProperty(value = "满意比例")
    private String satisfactionRate;
    @ApiModelProperty(value = "一般比例")
    private String commonRate;

    /**
     * Spring binds a request parameter only when a matching setter exists, so these accessor pairs
     * must keep their bean-style names.
     */
    public Long getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getSatisfactionRate() {
        return satisfactionRate;
    }

    public void setSatisfactionRate(String satisfactionRate) {
        this.satisfactionRate = satisfactionRate;
    }

    public String getCommonRate() {
        return commonRate;
    }

    public void setCommonRate(String commonRate) {
        this.commonRate = commonRate;
    }
}
