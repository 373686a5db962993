/*
 * Carries the template id and requirement id for a requirement-form query.
 * OpportunityRequirementAPIServiceImpl fills it by copying properties from its API-level query
 * DTO.
 */
package com.garnedor.crm.core.oppotunityrequirement.dto;

/**
 * <p>
 * 商机需求 Dto
 * </p>
 *
 */
public class ReqFormQueryDto {

    /**
     * 需求模板id
     */
    private Long templateId;

    /**
     * 需求单id
     */
    private Long requirementId;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(Long requirementId) {
        this.requirementId = requirementId;
    }
}
