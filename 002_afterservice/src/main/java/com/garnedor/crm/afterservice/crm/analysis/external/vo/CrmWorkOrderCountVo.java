/*
 * Holds four work-order counts: total, added this month, in progress and overdue. Each is a field
 * with a plain getter and setter, and its @ApiModelProperty label feeds the Swagger API
 * description.
 */
package com.garnedor.crm.afterservice.crm.analysis.external.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 工单工作台返回参数
 */
public class CrmWorkOrderCountVo {

    /**
     * All four counts are Integer objects, so a count that was never set stays null rather than 0.
     */
    @ApiModelProperty("工单总数")
    private Integer totalNum;
    @ApiModelProperty("本月新增")
    private Integer addNumMonthly;
    @ApiModelProperty("进行中")
    private Integer progressNum;
    @ApiModelProperty("逾期")
    private Integer overdueNum;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getAddNumMonthly() {
        return addNumMonthly;
    }

    public void setAddNumMonthly(Integer addNumMonthly) {
        this.addNumMonthly = addNumMonthly;
    }

    public Integer getProgressNum() {
        return progressNum;
    }

    public void setProgressNum(Integer progressNum) {
        this.progressNum = progressNum;
    }

    public Integer getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(Integer overdueNum) {
        this.overdueNum = overdueNum;
    }
}
