package com.garnedor.crm.core.oppotunityrequirement.dto;

import com.garnedor.crm.core.oppotunityrequirement.model.OpportunityRequirementEntity;

/**
 * 商机需求
 *
 */
public class OpportunityRequirementDto extends OpportunityRequirementEntity {
}
