/*
 * Holds one risk record as four plain values (an id, a name, a type and a suggestion), with no
 * table mapping and no serialVersionUID, since it does not implement BaseEntity.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo;



/**
 * CrmRiskSyncVo
 */
public class CrmRiskSyncVo {
    private Long projectRiskId;
    /**
     * riskType is free text, and no enum or check limits its values.
     */
    private String riskName;
    private String riskType;
    private String suggestion;

    public Long getProjectRiskId() {
        return projectRiskId;
    }

    public void setProjectRiskId(Long projectRiskId) {
        this.projectRiskId = projectRiskId;
    }

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
