/*
 * A view object that extends the operate record entity with string display fields. queryLogList
 * fills winningElements, successDate, loseType, loseDetail and remark on matching rows. The other
 * fields are not set by that method, so they carry whatever the mapper query populates.
 */
package com.garnedor.crm.common.operaterecord.vo;

import com.garnedor.crm.common.operaterecord.model.OperateRecordDO;

/**
* <p>
* 调用日志记录保存表
* </p>
*
 */
public class OperateRecordVo extends OperateRecordDO{

    /**
     * queryLogList never sets state or customerStageId; their values come only from the query
     * result.
     */
    private String state;
    private String customerStageId;

    /**
     * 赢单要素
     */
    private String winningElements;

    /**
     * 赢单时间
     */
    private String successDate;

    /**
     * 输单类型
     */
    private String loseType;

    /**
     * 输单详情
     */
    private String loseDetail;

    /**
     * 备注
     */
    private String remark;

    /**
     * 商机金额
     */
    private String opportunityAmount;

    /**
     * 商机结单时间
     */
    private String endTime;

    /**
     * 商机转入当前阶段的任务名称
     */
    private String flowTaskName;

    /**
     * Holds dictionary labels joined by commas, such as "X,Y", rather than the raw codes stored on
     * the opportunity; it is empty when no code matched.
     */
    public String getWinningElements() {
        return winningElements;
    }

    public void setWinningElements(String winningElements) {
        this.winningElements = winningElements;
    }

    /**
     * Built the same way from the lost_type dictionary, and set only when the opportunity has a
     * loss reason.
     */
    public String getLoseType() {
        return loseType;
    }

    public void setLoseType(String loseType) {
        this.loseType = loseType;
    }

    public String getLoseDetail() {
        return loseDetail;
    }

    public void setLoseDetail(String loseDetail) {
        this.loseDetail = loseDetail;
    }

    /**
     * Holds the opportunity's success date string exactly as stored, without reformatting.
     */
    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * opportunityAmount, endTime and flowTaskName are not touched by queryLogList.
     */
    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getFlowTaskName() {
        return flowTaskName;
    }

    public void setFlowTaskName(String flowTaskName) {
        this.flowTaskName = flowTaskName;
    }
}
