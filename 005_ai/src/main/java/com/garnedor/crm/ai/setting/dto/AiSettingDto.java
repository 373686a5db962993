/*
 * Holds all AI settings in one object: an AiInsightsVo for insight configuration, several on/off
 * flags held as Strings, the record templates and the campaign rules. It has no logic of its own,
 * and no field gets a default, so any field a caller does not set stays null. The flag values are
 * not checked or parsed here, so whatever String a caller stores is carried along unchanged.
 */
package com.garnedor.crm.ai.setting.dto;

import com.garnedor.crm.ai.setting.model.AiCampaignRule;
import com.garnedor.crm.ai.setting.model.AiRecordTemplate;
import com.garnedor.crm.ai.setting.vo.AiInsightsVo;

import java.util.List;

/**
 * AI设置dto
 *
 */
public class AiSettingDto {
    /**
     * AI洞察配置
     */
    private AiInsightsVo aiInsights;

    /**
     * AI总结记录开关
     */
    private String aiSummarizeRecord;

    /**
     * 记录模板开关
     */
    private String aiRecordTemplateSwitch;

    /**
     * 记录模板
     */
    private List<AiRecordTemplate> aiRecordTemplate;

    /**
     * AI创建竞品分析开关
     */
    private String aiCreateCompetitorAnalysis;

    /**
     * AI销售分析开关
     */
    private String aiSalesAnalyze;

    /**
     * AI预测销售阶段开关
     */
    private String aiPredictStage;

    /**
     * AI推荐营销活动配置
     */
    private List<AiCampaignRule> aiCampaignRuleList;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned object also
     * show up in this DTO.
     */
    public AiInsightsVo getAiInsights() {
        return aiInsights;
    }

    public void setAiInsights(AiInsightsVo aiInsights) {
        this.aiInsights = aiInsights;
    }

    /**
     * Like the other switch getters, this returns the raw String with no check of its value, or
     * null if it was never set.
     */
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

    /**
     * The list is returned as stored, not copied, and stays null until the setter is called, so
     * callers that iterate should check for null first.
     */
    public List<AiCampaignRule> getAiCampaignRuleList() {
        return aiCampaignRuleList;
    }

    /**
     * Keeps the caller's list by reference, so later additions or removals on that list change
     * what this DTO carries.
     */
    public void setAiCampaignRuleList(List<AiCampaignRule> aiCampaignRuleList) {
        this.aiCampaignRuleList = aiCampaignRuleList;
    }

    public String getAiRecordTemplateSwitch() {
        return aiRecordTemplateSwitch;
    }

    public void setAiRecordTemplateSwitch(String aiRecordTemplateSwitch) {
        this.aiRecordTemplateSwitch = aiRecordTemplateSwitch;
    }

    /**
     * Returns the templates as stored; whether each template's topicList is filled depends on the
     * code that built the list, not on this DTO.
     */
    public List<AiRecordTemplate> getAiRecordTemplate() {
        return aiRecordTemplate;
    }

    public void setAiRecordTemplate(List<AiRecordTemplate> aiRecordTemplate) {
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
}
