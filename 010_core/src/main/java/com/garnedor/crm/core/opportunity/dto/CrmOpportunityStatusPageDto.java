package com.garnedor.crm.core.opportunity.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.opportunity.model.CrmOpportunityStatus;
import com.garnedor.crm.core.utills.QueryDto;
import lombok.Data;

/**
 * <p>
 * 商机状态表
 * </p>
 *
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrmOpportunityStatusPageDto extends QueryDto<CrmOpportunityStatus> {



    /**
     * 商机Id
     */
    private String opportunityId;
}
