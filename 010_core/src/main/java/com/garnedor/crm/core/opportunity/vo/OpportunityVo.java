/*
 * Carries one row of the opportunity list returned to partner queries, as a plain bean with one
 * getter and setter per field and no logic of its own. The time values are mixed: the latest
 * follow-up time is a LocalDateTime, while the creation and success dates are held as strings,
 * like the amount. Any formatting or parsing of those strings therefore happens wherever the bean
 * is filled or read.
 */
package com.garnedor.crm.core.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

@ApiModel("合作伙伴查询商机列表vo")
public class OpportunityVo {

    @ApiModelProperty("商机ID")
    private Long opportunityId;

    @ApiModelProperty("商机名称")
    private String opportunityName;

    @ApiModelProperty("商机组")
    private Long customerGroupId;

    /**
     * The stage ID is a String, while the opportunity and group IDs are Long, so callers must
     * convert it before matching it against numeric IDs.
     */
    @ApiModelProperty("商机阶段ID")
    private String customerStageId;

    @ApiModelProperty("商机阶段名称")
    private String customerStageName;

    /**
     * Only the newest follow-up is carried: this time goes with recordContent, which per its
     * annotation holds the text of the latest record.
     */
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;

    @ApiModelProperty("输单原因描述")
    private String loseReasonDetail;

    /**
     * The amount is kept as text with no numeric check on set, so sorting or summing it needs a
     * parse first.
     */
    @ApiModelProperty("商机金额")
    private String opportunityAmount;

    @ApiModelProperty("创建时间")
    private String createTime;

    /**
     * Held as a string like createTime, and the bean applies no date format to it.
     */
    @ApiModelProperty("创建时间")
    private String successDate;

    @ApiModelProperty("最新跟进记录内容")
    private String recordContent;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public Long getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(Long customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public String getLoseReasonDetail() {
        return loseReasonDetail;
    }

    public void setLoseReasonDetail(String loseReasonDetail) {
        this.loseReasonDetail = loseReasonDetail;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }
}
