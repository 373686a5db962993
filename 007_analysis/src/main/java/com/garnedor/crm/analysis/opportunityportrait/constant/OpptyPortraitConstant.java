/*
 * Names the configuration keys and fixed values used by opportunity portrait scoring: switches for
 * the portrait and its AI option, the dimension-score, score-range and level keys, the
 * state-correction and stage-update keys, a pending state code, a comma-separated list of pass
 * stage ids, and the competitor contact-level key with its three text levels. Some of those stage
 * ids exceed int range, so splitting the list must parse them as long. As interface fields, all of
 * these are implicitly public, static and final.
 */
package com.garnedor.crm.analysis.opportunityportrait.constant;

/**
 * 商机画像常量类
 *
 */
public interface OpptyPortraitConstant {

    /**
     * 是否开启配置
     */
    String OPPORTUNITY_PORTRAIT_SWITCH = "opportunity_portrait_switch";
    /**
     * 是否开启AI配置
     */
    String OPPORTUNITY_PORTRAIT_AI = "opportunity_portrait_ai";


    /**
     * 商机画像维度健康得分
     */
    String PORTRAIT_DIMENSION_SCORE = "dimension_score";
    
    /**
     * 以下5个为各评分维度
     */
    String DIMENSION_BUDGET = "dimension_budget";
    /**
     * Together with DIMENSION_BUDGET above, these make up the five scoring dimension keys.
     */
    String DIMENSION_AUTHORITY = "dimension_authority";
    String DIMENSION_NEED = "dimension_need";
    String DIMENSION_TIME = "dimension_time";
    String DIMENSION_COMPETITOR = "dimension_competitor";

    /**
     * 健康得分范围
     */
    String PORTRAIT_OPPTY_SORE_RANGE = "oppty_sore_range";

    /**
     * 健康等级
     */
    String PORTRAIT_OPPTY_SCORE_LEVEL = "oppty_score_level";

    /**
     * 是否开启状态修正
     */
    String PORTRAIT_OPPTY_CORRECT_SWITCH = "oppty_correct-switch";
    /**
     * 状态修正得分
     */
    String PORTRAIT_OPPTY_CORRECT_RANGE = "oppty_correct-range ";
    /**
     * 状态更新提醒
     */
    String PORTRAIT_OPPTY_UPDATE_STAGE = "oppty_update_stage";


    /**
     * 待审核
     */
    String OPPORTUNITY_STATE_PENDING = "14";

    /**
     * 竞争对手 通过阶段
     */
    String PASS_STAGE_DEMAND = "3,5,6,7,9223372036854775801,9223372036854775803";

    /**
     * 联系级别
     */
    String COMPETITOR_CONTACT_LEVEL = "contactingLevel";

    /**
     * 联系级别，未知
     */
    String COMPETITOR_CONTACT_UNKNOWN = "未知";

    /**
     * 联系级别，初步交流
     */
    String COMPETITOR_CONTACT_INITIAL_CONTACT = "初步交流";

    /**
     * 联系级别，深入交流
     */
    String COMPETITOR_CONTACT_DEEP_CONTACT = "深入交流";
    
}
