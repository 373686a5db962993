/*
 * Pairs a master record id with a CrmCsatSurveyCustIncrementDTO for the child rows, and is the
 * argument of the formQuery overload in CrmCsatSurveyMasterService that returns
 * CrmCsatSurveyMasterFormVO.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto;

public class CrmCsatSurveyMasterPageDTO {

    private Long id;
    private CrmCsatSurveyCustIncrementDTO crmCsatSurveyCustPage;

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public CrmCsatSurveyCustIncrementDTO getCrmCsatSurveyCustPage() {
        return this.crmCsatSurveyCustPage;
    }
    public void setCrmCsatSurveyCustPage(CrmCsatSurveyCustIncrementDTO crmCsatSurveyCustPage) {
        this.crmCsatSurveyCustPage = crmCsatSurveyCustPage;
    }
}
