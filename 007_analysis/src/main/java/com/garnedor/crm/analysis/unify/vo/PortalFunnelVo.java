/*
 * Response body for the portal sales funnel. It holds three opportunity figures and a forecast
 * amount, all as Strings, plus the funnel stages as a list of SalesFunnelVo. The class only stores
 * what it is given.
 */
package com.garnedor.crm.analysis.unify.vo;

import com.garnedor.crm.core.index.vo.SalesFunnelVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 统一门户销售漏斗vo
 *
 */
@ApiModel("统一门户销售漏斗vo")
public class PortalFunnelVo {

    /**
     * 商机
     */
    @ApiModelProperty(value = "商机")
    private String opportunity;

    /**
     * 赢单商机
     */
    @ApiModelProperty(value = "赢单商机")
    private String winOpportunity;

    /**
     * 跟进商机
     */
    @ApiModelProperty(value = "跟进商机")
    private String followOpportunity;

    /**
     * 预测商机金额
     */
    @ApiModelProperty(value = "预测商机金额")
    private String forecastAmount;

    /**
     * 销售漏斗集合
     */
    @ApiModelProperty(value = "销售漏斗集合")
    private List<SalesFunnelVo> funnel;

    public String getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(String opportunity) {
        this.opportunity = opportunity;
    }

    public String getWinOpportunity() {
        return winOpportunity;
    }

    public void setWinOpportunity(String winOpportunity) {
        this.winOpportunity = winOpportunity;
    }

    public String getFollowOpportunity() {
        return followOpportunity;
    }

    public void setFollowOpportunity(String followOpportunity) {
        this.followOpportunity = followOpportunity;
    }

    /**
     * The list is kept by reference as given; it stays null until setFunnel is called.
     */
    public List<SalesFunnelVo> getFunnel() {
        return funnel;
    }

    public void setFunnel(List<SalesFunnelVo> funnel) {
        this.funnel = funnel;
    }

    /**
     * forecastAmount is a String like the other figures, so any numeric work on it needs parsing.
     */
    public String getForecastAmount() {
        return forecastAmount;
    }

    public void setForecastAmount(String forecastAmount) {
        this.forecastAmount = forecastAmount;
    }
}
