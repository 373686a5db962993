/*
 * Holds seven string settings for AI features, each stored and returned unchanged by a plain
 * getter and setter pair. The class has no Spring annotation of its own, so it is filled only when
 * CrmCommonProperties binds keys under crm.ai into its ai field; with relaxed binding,
 * crm.ai.request-ai-salesman-api-url reaches setRequestAiSalesmanApiUrl. No field has an
 * initializer, so any key left out of the configuration reads back as null.
 */
package com.garnedor.crm.common.api.config;

/**
 * 该配置相应的7个地址
 */
public class CrmAiConfig {
    /**
     * AI 销售赋能
     */
    private String requestAiSalesmanApiUrl;

    /**
     * AI商机分析
     */
    private String requestAiOpptyAnalysisUrl;

    /**
     * 线索企业化（AI调用）
     */
    private String requestAiApiUrl;

    /**
     * 线索企业化（根据智能体返回ids获取线索详情）
     */
    private String requestAiApi2Url;

    /**
     * AI调用 竞争对手分析
     */
    private String requestAiCompetitionAnalysisUrl;

    /**
     * AI调用 客户情报
     */
    private String requestAiCustomerIntellUrl;

    /**
     * AI调用 获取跟进记录综述
     */
    private String requestAiFollowUpSummary;

    /**
     * This property is the only one here without a Url suffix, so its configuration key is
     * crm.ai.request-ai-follow-up-summary.
     */
    public String getRequestAiFollowUpSummary() {
        return requestAiFollowUpSummary;
    }

    public void setRequestAiFollowUpSummary(String requestAiFollowUpSummary) {
        this.requestAiFollowUpSummary = requestAiFollowUpSummary;
    }

    public String getRequestAiSalesmanApiUrl() {
        return requestAiSalesmanApiUrl;
    }

    public void setRequestAiSalesmanApiUrl(String requestAiSalesmanApiUrl) {
        this.requestAiSalesmanApiUrl = requestAiSalesmanApiUrl;
    }

    public String getRequestAiOpptyAnalysisUrl() {
        return requestAiOpptyAnalysisUrl;
    }

    public void setRequestAiOpptyAnalysisUrl(String requestAiOpptyAnalysisUrl) {
        this.requestAiOpptyAnalysisUrl = requestAiOpptyAnalysisUrl;
    }

    public String getRequestAiApiUrl() {
        return requestAiApiUrl;
    }

    public void setRequestAiApiUrl(String requestAiApiUrl) {
        this.requestAiApiUrl = requestAiApiUrl;
    }

    /**
     * The bean property is requestAiApi2Url, and a digit gets no dash before it, so the dashed key
     * is crm.ai.request-ai-api2-url.
     */
    public String getRequestAiApi2Url() {
        return requestAiApi2Url;
    }

    public void setRequestAiApi2Url(String requestAiApi2Url) {
        this.requestAiApi2Url = requestAiApi2Url;
    }

    public String getRequestAiCompetitionAnalysisUrl() {
        return requestAiCompetitionAnalysisUrl;
    }

    public void setRequestAiCompetitionAnalysisUrl(String requestAiCompetitionAnalysisUrl) {
        this.requestAiCompetitionAnalysisUrl = requestAiCompetitionAnalysisUrl;
    }

    public String getRequestAiCustomerIntellUrl() {
        return requestAiCustomerIntellUrl;
    }

    public void setRequestAiCustomerIntellUrl(String requestAiCustomerIntellUrl) {
        this.requestAiCustomerIntellUrl = requestAiCustomerIntellUrl;
    }
}
