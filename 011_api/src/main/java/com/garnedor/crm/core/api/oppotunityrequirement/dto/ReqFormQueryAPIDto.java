/*
 * Carries the template id and requirement id that the edit-template endpoint receives as a JSON
 * body; both are boxed Longs, so omitted ids stay null.
 */
package com.garnedor.crm.core.api.oppotunityrequirement.dto;

public class ReqFormQueryAPIDto {

    /**
     * 模板ID
     */
    private Long templateId;
    /**
     * 需求ID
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
