/*
 * Shared constants for the analysis module: opportunity stage ids as Long values, dictionary keys,
 * the string item codes within those dictionaries, config keys and funnel choices. The four
 * closing stages (win, lose, abandon, close) use values at the very top of the Long range, and the
 * close value equals Long.MAX_VALUE, so all four sort after every working stage id (0 to 7). The
 * string item codes only mean something together with the dictionary they belong to: "5", for
 * example, appears as an online source, an unassigned-opportunity view and a self-extension
 * source.
 */
package com.garnedor.crm.analysis.common;

public class AnalysisConstant {
    /**
     * 赢单阶段
     */
    public static final Long CUSTOMER_STAGE_WIN = 9223372036854775801L;
    /**
     * 输单阶段
     */
    public static final Long STAGE_LOSE_VALUE = 9223372036854775803L;
    /**
     * 放弃阶段
     */
    public static final Long STAGE_ABANDON_VALUE = 9223372036854775806L;
    /**
     * 关闭阶段
     */
    public static final Long STAGE_CLOSE_VALUE = 9223372036854775807L;

    /**
     * 售前阶段后的阶段，这个阶段为投标，谈判，需求是可以调整的
     */
    public static final Long CUSTOMER_STAGE_BEFORE_WORK = 6L;
    /**
     *商机阶段 线索
     */
    public static final Long STAGE_LEADS = 0L;

    /**
     * 商机条线索和需求之间的候补转化商机 初步阶段
     */
    public static final Long STAGE_PRELIMINARY = 1L;
    /**
    * 商机条需求阶段
     */
    public static final Long STAGE_DEMAND = 2L;

    /**
     * 商机条 谈判
     */
    public static final Long STAGE_NEGOTIAION = 5L;

    /**
     * 商机条 投标阶段
     */
    public static final Long STAGE_TENDER = 7L;


    /**
     * 二级字典
     * 客户类型
     */
    public static final String CUSTOMER_TYPE ="customer_type";
    /**
     * varchar
     * 客户来源
     */
    public static final String CUSTOMER_SOURCE="customer_source";

    /**
     * Dictionary key for customer level; the item codes read under this key are the VERY_DILIGENT,
     * RELATIVELY_DILIGENT and GENERALLY_DILIGENT values "1" to "3" below.
     */
    public static final String CUSTOMER_LEVEL="customer_level";

    /**
     * Dictionary key for follow-up methods; its item codes are the COMMON_FOLLOW_* values "1" to
     * "8" below.
     */
    public static final String COMMON_FOLLOW ="common_follow";
    /**
     * 在线由字典可知
     */
    public static final String CUSTOMER_SOURCE_ONLINE = "5";
    /**
     * 视图 未分配商机
     */
    public static final String VIEW_OPPORTUNITY_UNASSIGNED ="5";
    /**
     * 视图 掉公海
     */
    public static final String VIEW_SUSPEND_OPPORTUNITY = "6";

    /**
     * 客户来源 网络获取
     */
    public static final String NETWORK = "4";
    /**
     * 客户来源 自拓
     */
    public static final String SELF_EXTENSION = "5";
    /**
     * 客户来源 老客户
     */
    public static final String OLD_CUSTOMER = "6";
    /**
     * 客户等级 非常勤奋
     */
    public static final String VERY_DILIGENT ="1";
    /**
     * 客户等级 比较勤奋
     */
    public static final String RELATIVELY_DILIGENT ="2";

    /**
     * 客户等级 一般勤奋
     */
    public static final String GENERALLY_DILIGENT ="3";
    /**
     * 1-电话
     */

    public static final String COMMON_FOLLOW_PHONE="1" ;
    /**
     * 2-拜访
     */
    public static final String COMMON_FOLLOW_VISITING="2";
    /**
     * 3-在线
     */
    public static final String COMMON_FOLLOW_ONLINE="3";
    /**
     * 4-短信
     */
    public static final String COMMON_FOLLOW_MESSAGE="4";
    /**
     * 5-到访
     */
    public static final String COMMON_FOLLOW_COME="5";
    /**
     * 6-其它
     */
    public static final String COMMON_FOLLOW_OTHERS="6";
    /**
     *7 到访的电话
     */
    public static final String COMMON_FOLLOW_COME_ON_CALL="7";
    /**
     *8 研讨会
     */
    public static final String COMMON_FOLLOW_SEMINARS="8";
    /**
     * 配置参数 无效跟进记录map
     */
    public static final String CONFIG_KEY_INSIGNIFICANT_RECORD="insignificant_record";
    /**
     * 1-商机金额
     */
    public static final String FUNNEL_CHOOSE_OPPTY_AMOUNT ="1";
    /**
     * 2-预计合同金额
     */
    public static final String FUNNEL_CHOOSE_PRODUCT_AMOUNT = "2";

    /**
     * 职务规则
     */
    public static final String TOP_POSITION_RULE = "top_position_rule";

}
