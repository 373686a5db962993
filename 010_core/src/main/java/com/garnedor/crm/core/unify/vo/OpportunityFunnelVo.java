/*
 * Carries three opportunity figures for the unified portal's sales funnel: new, won and
 * followed-up. All three are Strings, so whoever fills them formats the numbers, and readers must
 * parse them back.
 */
package com.garnedor.crm.core.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("统一门户销售漏斗vo")
public class OpportunityFunnelVo {

    @ApiModelProperty("新增商机")
    private String addOpportunity;

    @ApiModelProperty("赢单商机")
    private String winOpportunity;

    @ApiModelProperty("跟进商机")
    private String followOpportunity;

    public String getAddOpportunity() {
        return addOpportunity;
    }

    public void setAddOpportunity(String addOpportunity) {
        this.addOpportunity = addOpportunity;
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
}
