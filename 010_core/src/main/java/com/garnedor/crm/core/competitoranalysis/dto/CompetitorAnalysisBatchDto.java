/*
 * Holds an opportunity id together with a list of competitor analysis records, plus whatever it
 * inherits from QueryDto, so that several records can be submitted for one opportunity in a single
 * request.
 */
package com.garnedor.crm.core.competitoranalysis.dto;

import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.utills.QueryDto;

import java.util.List;

/**
 * 竞争对手批量添加dto类
 *
 *
 */
public class CompetitorAnalysisBatchDto extends QueryDto {

    private String opportunityId;

    /**
     * The records of the batch; the setter keeps the given list reference as it is and does not
     * reject null.
     */
    private List<CompetitorAnalysis> competitorAnalysisList;

    public String getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public List<CompetitorAnalysis> getCompetitorAnalysisList() {
        return competitorAnalysisList;
    }

    public void setCompetitorAnalysisList(List<CompetitorAnalysis> competitorAnalysisList) {
        this.competitorAnalysisList = competitorAnalysisList;
    }
}
