/*
 * Holds one merge request: the opportunity chosen as primary plus the list of opportunities taking
 * part in the merge. Setters keep the objects they are given and getters return them as is, so the
 * caller and this object share the same list.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.garnedor.crm.core.opportunity.vo.OpportunityMergeVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * @description 商机合并dto
 */
@ApiModel(value = "商机合并dto")
public class OpportunityMergeDto {

    @ApiModelProperty
    private PrimaryOpportunityDto primaryOpportunity;

    /**
     * This list stays null when the request leaves it out; no empty default is created.
     */
    @ApiModelProperty
    private List<OpportunityMergeVo> opportunityList;

    public PrimaryOpportunityDto getPrimaryOpportunity() {
        return primaryOpportunity;
    }

    public void setPrimaryOpportunity(PrimaryOpportunityDto primaryOpportunity) {
        this.primaryOpportunity = primaryOpportunity;
    }

    public List<OpportunityMergeVo> getOpportunityList() {
        return opportunityList;
    }

    public void setOpportunityList(List<OpportunityMergeVo> opportunityList) {
        this.opportunityList = opportunityList;
    }
}
