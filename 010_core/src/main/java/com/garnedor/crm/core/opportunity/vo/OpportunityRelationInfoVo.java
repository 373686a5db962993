/*
 * Links a relation to an opportunity by pairing two identifiers, both held as strings rather than
 * numbers, with no check that either is set.
 */
package com.garnedor.crm.core.opportunity.vo;

/**
 * <p>
 * 商机关联关系VO
 * </p>
 *
 */
public class OpportunityRelationInfoVo {

    private String relationId;

    private String opportunityId;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }
}
