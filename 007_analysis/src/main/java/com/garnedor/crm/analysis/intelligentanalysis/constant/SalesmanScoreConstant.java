/*
 * Gathers the salesman scoring constants: string codes "1" to "22" for the scoring indicators,
 * small code sets for labels and levels, configuration key names, boxed integer bounds, a 0.3
 * level-two share and fixed analysis sentences. As interface fields, all of them are implicitly
 * public, static and final, whether or not those modifiers are written. Values repeat across
 * groups, so "1" is at once the transaction volume code, the default flag and the first code of
 * the contact level, conformance, diligence, education and major sets. Compare a value only with
 * constants from its own group.
 */
package com.garnedor.crm.analysis.intelligentanalysis.constant;

/**
 * The indicator codes are strings, so they sort as text: "10" comes before "2", and numeric
 * ordering needs them parsed first. Codes 8 to 11 cover the four pairings of an empty or filled
 * settlement amount with a won or not-won opportunity, so the four cases do not overlap. Their
 * weight keys are listed in a different order, so match them by name. MIN_VALUE and MAX_VALUE box
 * -2147483648 and 2147483647, so compare them with other Integer objects using equals, not ==. The
 * KEY_ constants hold configuration names only, never weight values.
 */
public interface SalesmanScoreConstant {

    /**
     * 成交额
     */
    public  final String TRANSACTION_VOLUME = "1";

    /**
     * 产品销售
     */
    public  final String PRODUCT_SALES = "2";

    /**
     * 客户单价
     */
    public  final String CUSTOMER_UNIT_PRICE = "3";

    /**
     * 产品覆盖率
     */
    public  final String PRODUCT_COVERAGE = "4";

    /**
     * 已成交客户数量
     */
    public  final String CUSTOMER_NUM_COMPLETED = "5";

    /**
     * 未成交客户数量
     */
    public  final String CUSTOMER_NUM_UNCOMPLETED = "6";

    /**
     * 拜访/联系人次数
     */
    public  final String CONTACT_NUM = "7";

    /**
     * 商机详情-结算金额为空且商机表状态为已赢单
     */
    public  final String OPPO_NUM_BEFORE_JSJL_ZT = "8";

    /**
     * 商机详情-结算金额不为空且商机表状态为已赢单
     */
    public  final String OPPO_NUM_AFTER_JSJL_ZT = "9";

    /**
     * 商机详情-结算金额为空且商机表状态不为已赢单
     */
    public  final String OPPO_NUM_BEFORE_JSJL_FZT = "10";

    /**
     * 商机详情-结算金额不为空且商机表状态不为已赢单
     */
    public  final String OPPO_NUM_AFTER_JSJL_FZT = "11";

    /**
     * 勤奋标签
     */
    public  final String DILIGENCE_LABEL = "12";

    /**
     * 出差频率
     */
    public  final String TRAVEL_FREQUENCY = "13";

    /**
     * 数据完整度
     */
    public  final String DATA_INTEGRITY = "14";

    /**
     * 数据准确度
     */
    public  final String DATA_ACCURACY = "15";

    /**
     * 入职时间
     */
    public  final String EMPLOYMENT_TIME = "16";

    /**
     * 商机数量
     */
    public  final String ORDER_QUANTITY = "17";

    /**
     * 成交时间准确率
     */
    public  final String SUCCEED_TIME_ACCURACY = "18";

    /**
     * 触达高层
     */
    public  final String CONTACT_HIGH_LEVEL = "19";

    /**
     * 产品认证
     */
    public  final String PRODUCT_CERTIFICATION = "20";

    /**
     * 学历
     */
    public  final String EDUCATIONAL_BACKGROUND = "21";

    /**
     * 专业
     */
    public  final String MAJOR = "22";

    /**
     * 默认展示数据标识
     */
    String  DEFAULT_FLAG = "1";

    /**
     * 最小值
     */
    Integer MIN_VALUE = Integer.MIN_VALUE;

    /**
     * 最大值
     */
    Integer MAX_VALUE = Integer.MAX_VALUE;

    /**
     * 默认联系人的职位关键词
     */
    public  final String CONTACT_POSITION_WORDS = "/CEOceo董事长总裁/部长主任总监";

    /**
     * 触达高层不达标
     */
    public  final String CONTACT_HIGH_LEVEL1 = "1";

    /**
     * 触达高层达标/较优秀
     */
    public  final String CONTACT_HIGH_LEVEL2 = "2";

    /**
     * 触达高层默认展示
     */
    public  final String CONTACT_HIGH_DEFAULT = "0";

    /**
     * 触达第二层级数据百分比
     */
    public  final Double POSITION2_PERCENTAGE = 0.3;

    /**
     * 商机成交时间符合度枚举1
     */
    public  final String OPPORTUNITY_ENDTIME_CONFORMANCE_ENUM1 = "1";

    /**
     * 商机成交时间符合度枚举2
     */
    public  final String OPPORTUNITY_ENDTIME_CONFORMANCE_ENUM2 = "2";

    /**
     * 商机成交时间符合度枚举3
     */
    public  final String OPPORTUNITY_ENDTIME_CONFORMANCE_ENUM3 = "3";

    /**
     * 勤奋标签-非常勤奋
     */
    public  final String VERY_DILIGENT_ENUM = "1";

    /**
     * 勤奋标签-比较勤奋
     */
    public  final String RELATIVELY_DILIGENT_ENUM = "2";

    /**
     * 勤奋标签-一般勤奋
     */
    public  final String GENERALLY_DILIGENT_ENUM = "3";

    /**
     * 学历标签1
     */
    public  final String EDUCATIONAL_BACKGROUND_ENUM1 = "1";

    /**
     * 学历标签2
     */
    public  final String EDUCATIONAL_BACKGROUND_ENUM2 = "2";

    /**
     * 学历标签3
     */
    public  final String EDUCATIONAL_BACKGROUND_ENUM3 = "3";

    /**
     * 学历标签4
     */
    public  final String EDUCATIONAL_BACKGROUND_ENUM4 = "4";

    /**
     * 学历标签5
     */
    public  final String EDUCATIONAL_BACKGROUND_ENUM5 = "5";

    /**
     * 专业标签1
     */
    public  final String MAJOR_ENUM1 = "1";

    /**
     * 专业标签2
     */
    public  final String MAJOR_ENUM2 = "2";

    /**配置项- 业绩达标判定权重*/
    String  KEY_SALESMAN_RADAR_WEIGHT = "salesman_radar_weight";

    /**配置项- 业绩权重*/
    String  KEY_PERFORMANCE_WEIGHT = "performance_weight";

    /**配置项- 资源权重*/
    String  KEY_RESOURCE_WEIGHT = "resource_weight";

    /**配置项- 行为权重*/
    String  KEY_BEHAVIOR_WEIGHT = "behavior_weight";

    /**配置项- 经验权重*/
    String  KEY_EXPERIENCE_WEIGHT = "experience_weight";

    /** 入职时间权重*/
    String  KEY_ENTRY_TIME_WEIGHT = "entry_time_weight";

    /** 订单数量权重*/
    String KEY_ORDER_QUANTITY_WEIGHT = "order_quantity_weight";

    /** 成交时间准确率权重*/
    String KEY_SUCCEED_TIME_ACCURACY_WEIGHT = "succeed_time_accuracy_weight";

    /** 触达高层权重*/
    String KEY_CONTACT_HIGH_POSITION_WEIGHT = "contact_high_position_weight";

    /** 知识权重*/
    String KEY_KNOWLEDGE_WEIGHT = "knowledge_weight";

    /** 产品认证权重*/
    String KEY_PRODUCT_CERTIFICATION_WEIGHT = "product_certification_weight";

    /** 学历权重*/
    String KEY_EDUCATIONAL_BACKGROUND_WEIGHT = "educational_background_weight";

    /** 专业权重*/
    String KEY_MAJOR_WEIGHT = "major_weight";

    /**配置项- 业绩达标判定条件*/
    String  KEY_SALESMAN_RADAR_CONDITION = "salesman_radar_condition";

    /**
     * 触达高层的职位集合条件
     * */
    String  KEY_CONTACT_HIGH_POSITION_CONDITION = "contact_high_position_condition";

    /**
     * 默认联系人的职位关键词
     * */
    String  KEY_CONTACT_POSITION_WORDS = "contact_position_words";

    /**
     * 触达第二层级数据百分比
     * */
    String  KEY_POSITION_LEVEL2_PERCENTAGE = "position_level2_percentage";

    /**
     * 学历条件
     * */
    String  KEY_EDUCATIONAL_BACKGROUND = "educational_background_condition";

    /**
     * 专业条件
     * */
    String  KEY_MAJOR = "major_condition";

    /**配置项- 成交额权重*/
    String  KEY_TRANSACTION_VOLUME_WEIGHT = "transaction_volume_weight";

    /**配置项- 产品销售权重*/
    String  KEY_PRODUCT_SALES_WEIGHT = "product_sales_weight";

    /**配置项- 客户单价权重*/
    String  KEY_CUSTOMER_UNIT_PRICE_WEIGHT = "customer_unit_price_weight";

    /**配置项- 产品覆盖率权重*/
    String  KEY_PRODUCT_COVERAGE_WEIGHT = "product_coverage_weight";

    /**配置项- 已成交客户数量权重*/
    String  KEY_CUSTOMER_NUM_COMPLETED_WEIGHT = "customer_num_completed_weight";

    /**配置项- 未成交客户数量权重*/
    String  KEY_CUSTOMER_NUM_UNCOMPLETED_WEIGHT = "customer_num_uncompleted_weight";

    /**配置项- 拜访/联系人次数权重*/
    String  KEY_CONTACT_NUM_WEIGHT = "contact_num_weight";

    /**配置项- OPPO_NUM_BEFORE_JSJL_ZT 对应的商机数权重*/
    String  KEY_OPPO_NUM_BEFORE_JSJL_ZT_WEIGHT = "oppo_num_before_jsjl_zt_weight";

    /**配置项- OPPO_NUM_BEFORE_JSJL_FZT 对应的商机数权重*/
    String  KEY_OPPO_NUM_BEFORE_JSJL_FZT_WEIGHT = "oppo_num_before_jsjl_fzt_weight";

    /**配置项- OPPO_NUM_AFTER_JSJL_ZT 对应的商机数权重*/
    String  KEY_OPPO_NUM_AFTER_JSJL_ZT_WEIGHT = "oppo_num_after_jsjl_zt_weight";

    /**配置项- OPPO_NUM_AFTER_JSJL_FZT 对应的商机数权重*/
    String  KEY_OPPO_NUM_AFTER_JSJL_FZT_WEIGHT = "oppo_num_after_jsjl_fzt_weight";

    /**配置项- 勤奋标签权重*/
    String  KEY_DILIGENCE_LABEL_WEIGHT = "diligence_label_weight";

    /**配置项- 出差频率权重*/
    String  KEY_TRAVEL_FREQUENCY_WEIGHT = "travel_frequency_weight";

    /**配置项- 数据完整度权重*/
    String  KEY_DATA_INTEGRITY_WEIGHT = "data_integrity_weight";

    /**配置项- 数据准确度权重*/
    String  KEY_DATA_ACCURACY_WEIGHT = "data_accuracy_weight";

    /**配置项- 异常联系人名称*/
    String  ABNORMAL_CONTACT_NAME = "abnormal_contact_name";

    /**配置项- 高分判定条件*/
    String  KEY_HIGH_SCORE_DEMARCATION_CONDITION = "high_score_demarcation_condition";

    /**配置项- 低分判定条件*/
    String  KEY_LOW_SCORE_DEMARCATION_CONDITION = "low_score_demarcation_condition";


    /**配置项- 产品销售条件*/
    String  KEY_PRODUCT_SALES_CONDITION = "product_sales_condition";

    /**配置项- 阶段配置*/
    String  KEY_STAGE_CONFIG  = "stage_config";

    /**AI分析- 非常勤奋积极，但业绩表现不佳，建议该员工提升产品专业知识，公司给予一定的培训指导.*/
    public  final String AI_ANALYSIS_TEXT1 = "非常勤奋积极，但业绩表现不佳，建议该员工提升产品专业知识，公司给予一定的培训指导.";

    /**AI分析- 业绩表现较好，建议勤跟进、多拜访，持续提升产品知识，将有更大突破。*/
    public  final String AI_ANALYSIS_TEXT2 = "业绩表现较好，建议勤跟进、多拜访，持续提升产品知识，将有更大突破。";

    /**AI分析- 虽然持有客户/商机数相对较少，但业绩突出，可以在团队内分享成功经验。*/
    public  final String AI_ANALYSIS_TEXT3 = "虽然持有客户/商机数相对较少，但业绩突出，可以在团队内分享成功经验。";

    /**AI分析- 虽然持有客户/商机相对较多，但业绩表现不佳，建议多学习产品知识、勤跟进。*/
    public  final String AI_ANALYSIS_TEXT4 = "虽然持有客户/商机相对较多，但业绩表现不佳，建议多学习产品知识、勤跟进。";

    /**AI分析- 业绩表现较好，产品知识掌握熟练，建议勤跟进，将在业绩方面继续突破。*/
    public  final String AI_ANALYSIS_TEXT5 = "业绩表现较好，产品知识掌握熟练，建议勤跟进，将在业绩方面继续突破。";

    /**AI分析- 产品知识掌握较好、行为态度积极，业绩表现一般，建议积极寻找商机。*/
    public  final String AI_ANALYSIS_TEXT6 = "产品知识掌握较好、行为态度积极，业绩表现一般，建议积极寻找商机。";

    /**AI分析- 各方面表现较好，建议树立销售标杆，可以在团队内分享销售经验。*/
    public  final String AI_ANALYSIS_TEXT7 = "各方面表现较好，建议树立销售标杆，可以在团队内分享销售经验。";

    /**AI分析- 各方面表现一般，建议领导给予指导培训，员工需勤跟进、学习产品知识、提升销售技能。*/
    public  final String AI_ANALYSIS_TEXT8 = "各方面表现一般，建议领导给予指导培训，员工需勤跟进、学习产品知识、提升销售技能。";

    /**AI分析- 非常擅长售卖xx产品，但是未成交其他类型产品，建议积极拜访交流，探索其他产品的成交机会。*/
    public  final String AI_ANALYSIS_TEXT9 = "非常擅长售卖xx产品，但是未成交其他类型产品，建议积极拜访交流，探索其他产品的成交机会。";

    /**AI分析- 整体业绩表现较好，但是平均客单价比较低，建议积极拓展大客户，提升客单价。*/
    public  final String AI_ANALYSIS_TEXT10 = "整体业绩表现较好，但是平均客单价比较低，建议积极拓展大客户，提升客单价。";

}
