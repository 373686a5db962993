package com.garnedor.crm.ai.api.aiTrackRecord.constant;

/**
 * @ClassName: AiTrackRecordConstant
 */
public interface AiTrackRecordConstant {

    /**
     * 字典编码 AI预制句 竞争对手分析
     */
    String AI_CREATE_COMPETITOR_ANALYSIS_DICT_NAME = "ai_create_competitor_analysis";

}
