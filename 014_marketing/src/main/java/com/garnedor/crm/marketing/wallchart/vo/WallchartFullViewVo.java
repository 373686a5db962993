/*
 * Bundles a wallchart overview for one area: the area code, a total customer count, counts per
 * customer stage, a per-stage opportunity list, the customer records, and a list of the same type
 * for a breakdown by area. It only holds values and computes or checks no count. So customerCount
 * need not equal the sum of the stage counts unless the code that fills it makes it so.
 */
package com.garnedor.crm.marketing.wallchart.vo;

import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @ClassName WallchartFullViewVo
 */
public class WallchartFullViewVo {
    /**
     * The area code is a String here, while WallchartCustomerVo keeps province, city and district
     * as Long codes.
     */
    @ApiModelProperty("地区编码")
    private String areaCode;

    @ApiModelProperty("客户总数量")
    private Integer customerCount;

    @ApiModelProperty("未建联客户数量")
    private Integer defaultCount;

    @ApiModelProperty("已建联客户数量")
    private Integer connectedCount;

    @ApiModelProperty("跟进中客户数量")
    private Integer followCount;

    @ApiModelProperty("已签约客户数量")
    private Integer signCount;

    @ApiModelProperty("已关闭客户数量")
    private Integer closedCount;

    @ApiModelProperty("各阶段数量")
    private List<WallchartStageVo> opportunityStageCountList;

    /**
     * Holds WallchartCustomer model objects, not WallchartCustomerVo.
     */
    @ApiModelProperty("挂图客户集合")
    private List<WallchartCustomer> wallchartCustomerList;

    /**
     * This list refers to the same class, so each area entry can carry its own counts and its own
     * nested area list.
     */
    @ApiModelProperty("按地区统计图客户数量集合")
    private List<WallchartFullViewVo> areaCustomerCountList;

    public List<WallchartStageVo> getOpportunityStageCountList() {
        return opportunityStageCountList;
    }

    public void setOpportunityStageCountList(List<WallchartStageVo> opportunityStageCountList) {
        this.opportunityStageCountList = opportunityStageCountList;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public Integer getDefaultCount() {
        return defaultCount;
    }

    public void setDefaultCount(Integer defaultCount) {
        this.defaultCount = defaultCount;
    }

    public Integer getConnectedCount() {
        return connectedCount;
    }

    public void setConnectedCount(Integer connectedCount) {
        this.connectedCount = connectedCount;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public Integer getSignCount() {
        return signCount;
    }

    public void setSignCount(Integer signCount) {
        this.signCount = signCount;
    }

    public List<WallchartCustomer> getWallchartCustomerList() {
        return wallchartCustomerList;
    }

    public void setWallchartCustomerList(List<WallchartCustomer> wallchartCustomerList) {
        this.wallchartCustomerList = wallchartCustomerList;
    }

    public List<WallchartFullViewVo> getAreaCustomerCountList() {
        return areaCustomerCountList;
    }

    public void setAreaCustomerCountList(List<WallchartFullViewVo> areaCustomerCountList) {
        this.areaCustomerCountList = areaCustomerCountList;
    }

    /**
     * Like the other counts, the closed count is a boxed Integer that stays null unless set, so
     * unboxing it unchecked throws NullPointerException.
     */
    public Integer getClosedCount() {
        return closedCount;
    }

    public void setClosedCount(Integer closedCount) {
        this.closedCount = closedCount;
    }
}
