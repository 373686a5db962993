/*
 * Aggregates the AI feature settings into one bean: insight options in AiInsightsVo, campaign
 * rules as AiCampaignRuleVo entries, visit-record templates as AiRecordTemplateVo entries that
 * each hold their topics, and several String switches. Accessors store and return values as given,
 * so any field, including the nested object and lists, may be null.
 */
package com.garnedor.crm.ai.setting.vo;

import java.util.List;

public class AiSettingVo {

    //AI洞察
    private AiInsightsVo aiInsights;
    //智能汇总选信息
    private String aiSummarizeRecord;
    //智能创建拜访记录
    private String aiRecordTemplateSwitch;
    //智能创建智能分析
    private String aiCreateCompetitorAnalysis;
    //智能创建挂图规则
    private List<AiCampaignRuleVo> aiCampaignRuleVoList;
    //智能创建拜访记录的话题内容、共性需求等
    private List<AiRecordTemplateVo> aiRecordTemplate;
    //生成销售分析的范围设置
    private String aiSalesAnalyze;
    //生成商机阶段时间预测钱的开关
    private String aiPredictStage;


    /**
     * Returns the held AiInsightsVo itself, so edits made through it change this settings object.
     */
    public AiInsightsVo getAiInsights() {
        return aiInsights;
    }

    public void setAiInsights(AiInsightsVo aiInsights) {
        this.aiInsights = aiInsights;
    }

    public String getAiSummarizeRecord() {
        return aiSummarizeRecord;
    }

    public void setAiSummarizeRecord(String aiSummarizeRecord) {
        this.aiSummarizeRecord = aiSummarizeRecord;
    }

    public String getAiCreateCompetitorAnalysis() {
        return aiCreateCompetitorAnalysis;
    }

    public void setAiCreateCompetitorAnalysis(String aiCreateCompetitorAnalysis) {
        this.aiCreateCompetitorAnalysis = aiCreateCompetitorAnalysis;
    }

    public List<AiCampaignRuleVo> getAiCampaignRuleVoList() {
        return aiCampaignRuleVoList;
    }

    /**
     * Like the other list setter, this stores the caller's list reference directly; a null list
     * and an empty list are both kept exactly as given.
     */
    public void setAiCampaignRuleVoList(List<AiCampaignRuleVo> aiCampaignRuleVoList) {
        this.aiCampaignRuleVoList = aiCampaignRuleVoList;
    }

    public List<AiRecordTemplateVo> getAiRecordTemplate() {
        return aiRecordTemplate;
    }

    public void setAiRecordTemplate(List<AiRecordTemplateVo> aiRecordTemplate) {
        this.aiRecordTemplate = aiRecordTemplate;
    }

    public String getAiSalesAnalyze() {
        return aiSalesAnalyze;
    }

    public void setAiSalesAnalyze(String aiSalesAnalyze) {
        this.aiSalesAnalyze = aiSalesAnalyze;
    }

    public String getAiPredictStage() {
        return aiPredictStage;
    }

    public void setAiPredictStage(String aiPredictStage) {
        this.aiPredictStage = aiPredictStage;
    }

    /**
     * aiRecordTemplateSwitch is the on/off text for smart visit records, held apart from the
     * template content in aiRecordTemplate.
     */
    public String getAiRecordTemplateSwitch() {
        return aiRecordTemplateSwitch;
    }

    public void setAiRecordTemplateSwitch(String aiRecordTemplateSwitch) {
        this.aiRecordTemplateSwitch = aiRecordTemplateSwitch;
    }
}
