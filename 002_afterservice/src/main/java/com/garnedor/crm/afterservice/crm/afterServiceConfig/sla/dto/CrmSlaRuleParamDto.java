/*
 * Holds the filters for a rule search. It adds a rule name and a fixed-node code to whatever
 * QueryDto supplies, and either field may be left null.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto;

import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import io.swagger.annotations.ApiModelProperty;

public class CrmSlaRuleParamDto extends QueryDto {

    @ApiModelProperty(value = "规则名称")
    private String slaName;

    @ApiModelProperty(value = "固定节点编码")
    private String fixedNode;

    public String getSlaName() {
        return slaName;
    }

    public void setSlaName(String slaName) {
        this.slaName = slaName;
    }

    public String getFixedNode() {
        return fixedNode;
    }

    public void setFixedNode(String fixedNode) {
        this.fixedNode = fixedNode;
    }
}
