/*
 * Describes the primary side of an opportunity merge, which OpportunityMergeDto holds as
 * primaryOpportunity. It has the primary opportunity's id and name, the customer id that was
 * checked, and a list of per-property choices. Every field is a plain, unchecked value. The class
 * only carries data, with no defaults or derived values, so any field may be null when a request
 * leaves it out.
 */
package com.garnedor.crm.core.opportunity.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 被选中商机的dto
 */
@ApiModel(value = "被选中商机的dto")
public class PrimaryOpportunityDto {
    /**
     * 主商机ID
     */
    @ApiModelProperty("主商机ID")
    private Long primaryOpportunityId;
    /**
     * 主商机名称
     */
    @ApiModelProperty("主商机名称")
    private String primaryOpportunityName;
    /**
     * 选中客户ID
     */
    @ApiModelProperty("选中客户ID")
    private Long checkedCustomerId;
    /**
     * 被选中商机信息集合
     */
    @ApiModelProperty("被选中商机信息集合")
    private List<CheckedPropertyOpportunityInfo> checkedPropertyOpportunityInfoList;

    public Long getPrimaryOpportunityId() {
        return primaryOpportunityId;
    }

    public void setPrimaryOpportunityId(Long primaryOpportunityId) {
        this.primaryOpportunityId = primaryOpportunityId;
    }

    public String getPrimaryOpportunityName() {
        return primaryOpportunityName;
    }

    public void setPrimaryOpportunityName(String primaryOpportunityName) {
        this.primaryOpportunityName = primaryOpportunityName;
    }

    public Long getCheckedCustomerId() {
        return checkedCustomerId;
    }

    /**
     * Nothing here checks that this id belongs to a customer of the opportunities being merged, or
     * even that it is set.
     */
    public void setCheckedCustomerId(Long checkedCustomerId) {
        this.checkedCustomerId = checkedCustomerId;
    }

    public List<CheckedPropertyOpportunityInfo> getCheckedPropertyOpportunityInfoList() {
        return checkedPropertyOpportunityInfoList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through the getter; null is accepted.
     */
    public void setCheckedPropertyOpportunityInfoList(List<CheckedPropertyOpportunityInfo> checkedPropertyOpportunityInfoList) {
        this.checkedPropertyOpportunityInfoList = checkedPropertyOpportunityInfoList;
    }
}
