/*
 * Gathers string codes for AI setting keys, regenerate-rule values and a dictionary code in one
 * interface, so callers share a single spelling of each.
 */
package com.garnedor.crm.ai.api.aiTrackRecord.constant;

/**
 * Interface fields are implicitly public static final, so these compile-time constants get inlined
 * into callers.
 */
public interface AiSettingConstant {

    String AI_INSIGHTS = "ai_insights";

    // 跟进记录总结提取模版
    String AI_SUMMARIZE_RECORD = "ai_summarize_record";
    String AI_RECORD_TEMPLATE = "ai_record_template";

    String AI_SALES_ANALYZE = "ai_sales_analyze";

    String AI_PREDICT_STAGE = "ai_predict_stage";

    String AI_CREATE_COMPETITOR_ANALYSIS = "ai_create_competitor_analysis";

    String AI_ONLINE_TIME = "ai_online_time";

    //配置项里的： 重新生成规则-仅新增跟进记录
    String REGENERATE_RULE_NEW_ADD = "1";

    //配置项里的： 重新生成规则-所有跟进记录
    String REGENERATE_RULE_ALL = "2";

    //ai_tab_setting表 配置项： 跟进总结记录类型tab下 提取字典
    String DICT_RECORD_TEMPLATE_BUSINESS = "record_template_business";
}
