/*
 * Three string codes that tell apart the sources of competitor analysis data.
 */
package com.garnedor.crm.core.api.competitoranalysis.constant;

/**
 * 竞争对手分析参数数据来源
 */
public interface CompetitorAnalysisConstant {
    String DATE_FROM_PERSON = "1";
    String DATE_FROM_EXCEL = "2";
    String DATE_FROM_AI = "3";
}
