/*
 * Holds the string codes used by the opportunity stage module: check timing, task type, object
 * type, required flag, stage type, process publish status and stage dictionary values. Every
 * constant is a String, so callers compare with equals. The same value recurs across groups, such
 * as "0" and "1", so a code only has meaning within its own group. Stage type codes group by their
 * first digit: "00" for start, "10" for ongoing, and "2x" for the four end types.
 */
package com.garnedor.crm.core.opportunitystage.constant;

/**
 * <p>
 * 阶段常量类
 * </p>
 *
 */
public interface StageConstant {

    /**
     * 离开检查时机(0)
     */
    String CHECK_TIME_LEAVE = "0";

    /**
     * 进入检查时机(1)
     */
    String CHECK_TIME_ENTER = "1";

    /**
     * 任务的任务类型（字段(0)）
     */
    String TASK_TYPE_FIELD = "0";

    /**
     * 任务的任务类型（数据(1)）
     */
    String TASK_TYPE_DATA = "1";
    /**
     * 任务的任务类型(其他2)
     */
    String TASK_TYPE_OTHER = "2";

    /**
     * 任务检查和字段中字典的对象
     */
    String RELATE_CUSTOMER = "1";
    /**
     * These continue the object codes begun by RELATE_CUSTOMER, running "2" to "7". OPPORTUNITY
     * equals TASK_TYPE_OTHER ("2"), so the two must not be compared across groups.
     */
    String OPPORTUNITY = "2";
    String CONTACT_CHARACTER = "3";
    String OPPORTUNITY_PRODUCT = "4";
    String COMPETITOR = "5";
    String FILE = "6";
    String CUSTOMER_PROFILE = "7";

    /**
     * 字段是否必填(是:1）
     */
    String REQUIRED_YES = "1";

    /**
     * 字段是否必填(否:0）
     */
    String REQUIRED_NO = "0";

    /**
     * 阶段类型-开始 00
     */
    String STAGE_TYPE_START = "00";

    /**
     * 阶段类型 ing 10
     */
    String STAGE_TYPE_ONGOING = "10";

    /**
     * 阶段类型-赢 20
     */
    String STAGE_TYPE_SUCCESS = "20";

    /**
     * 阶段类型-输 21
     */
    String STAGE_TYPE_FAIL = "21";

    /**
     * 阶段类型-无效 22
     */
    String STAGE_TYPE_INVALID = "22";

    /**
     * 阶段类型-转化 23
     */
    String STAGE_TYPE_CONVERT = "23";

    /**
     * 流程发布状态 未发布 0
     */
    String PROCESS_UN_PUBLISH = "0";

    /**
     * 流程发布状态 已发布 1
     */
    String PROCESS_HAS_PUBLISH = "1";

    /**
     * 流程发布状态 禁用 2
     */
    String PROCESS_FORBIDDEN = "2";

    /**
     * This is a text key, not a numeric code. It shares the TQKG suffix with
     * STAGE_NAME_VALUE_TQKG, but the two values differ ("stage_config" versus "6").
     */
    String STAGE_TQKG = "stage_config";

    /**
     * This is another text key and belongs to none of the numeric code groups.
     */
    String SALES_PROCESS_STAGE = "salesProcess_StageList";

    /**
     * 阶段字典值 1
     */
    String STAGE_NAME_VALUE_FXSJ = "1";
    /**
     * 阶段字典值 2
     */
    String STAGE_NAME_VALUE_CBJQ = "2";
    /**
     * 阶段字典值 3
     */
    String STAGE_NAME_VALUE_JSJL = "3";
    /**
     * 阶段字典值 4
     */
    String STAGE_NAME_VALUE_SWTP = "4";
    /**
     * 阶段字典值 6
     */
    String STAGE_NAME_VALUE_TQKG = "6";
    /**
     * 阶段字典值 5
     */
    String STAGE_NAME_VALUE_TBJD = "5";
    /**
     * 阶段字典值 7
     */
    String STAGE_NAME_VALUE_YD = "7";
    /**
     * 阶段字典值 8
     */
    String STAGE_NAME_VALUE_SD = "8";
    /**
     * 阶段字典值 9
     */
    String STAGE_NAME_VALUE_FQ = "9";
    /**
     * 阶段字典值 10
     */
    String STAGE_NAME_VALUE_ZZKH = "10";
}
