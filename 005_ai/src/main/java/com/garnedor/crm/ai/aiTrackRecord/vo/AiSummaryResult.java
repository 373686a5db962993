/*
 * Holds eight free-text strings, one per topic of a deal summary (budget, client needs,
 * competitors, intention, duration, progress, quotation, key factors), with a plain getter and
 * setter for each and no checks, defaults or derived values.
 */
package com.garnedor.crm.ai.aiTrackRecord.vo;

public class AiSummaryResult {
    /**
     * Every field starts null and stays null until its setter runs, so a missing topic shows up as
     * null, not as empty text.
     */
    private String budget;
    private String clientNeeds;
    private String competitorAnalysis;
    private String intention;
    private String projectDuration;
    private String projectUpdate;
    private String quotation;
    /**
     * The names differ from the matching fields in RecordSummaryVo (keySuccessFactors there,
     * customerBudget for budget), so copying between the two must pair fields by meaning, not by
     * property name.
     */
    private String keyTransactionFactors;

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getClientNeeds() {
        return clientNeeds;
    }

    public void setClientNeeds(String clientNeeds) {
        this.clientNeeds = clientNeeds;
    }

    public String getCompetitorAnalysis() {
        return competitorAnalysis;
    }

    public void setCompetitorAnalysis(String competitorAnalysis) {
        this.competitorAnalysis = competitorAnalysis;
    }

    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public String getProjectDuration() {
        return projectDuration;
    }

    public void setProjectDuration(String projectDuration) {
        this.projectDuration = projectDuration;
    }

    public String getProjectUpdate() {
        return projectUpdate;
    }

    public void setProjectUpdate(String projectUpdate) {
        this.projectUpdate = projectUpdate;
    }

    public String getQuotation() {
        return quotation;
    }

    public void setQuotation(String quotation) {
        this.quotation = quotation;
    }

    public String getKeyTransactionFactors() {
        return keyTransactionFactors;
    }

    public void setKeyTransactionFactors(String keyTransactionFactors) {
        this.keyTransactionFactors = keyTransactionFactors;
    }
}
