package com.garnedor.crm.ai.wincase.constant;

/**
 *
 * 赢单案例常量标识
 *
 */
public interface WinCaseConstant {


    /**
     * 查看范围
     *  已发布
     */
    String VIEW_PUBLISHED = "1";

    /**
     * 查看范围
     *  未发布
     */
    String VIEW_UNPUBLISHED = "2";

    /**
     * 查看范围
     *  全部
     */
    String VIEW_ALL = "2";

    /**
     * 案例状态
     * 未发布
     */
    String CASE_STATUS_UNPUBLISHED = "1";

    /**
     * 案例状态
     * 已发布
     */
    String CASE_STATUS_PUBLISHED = "2";

    /**
     * 案例字典名称
     */
    String DICT_TYPE_CASE_TYPE = "case_type";
    /**
     * 案例字典类型
     * 标杆案例
     */
    String CASE_TYPE_BENCHMARK = "1";

    /**
     * 案例字典类型
     * 普通案例
     */
    String CASE_TYPE_NORMAL = "2";

    /**
     * 案例状态字典
     */
    String DICT_TYPE_CASE_STATUS = "case_status";

    /**
     * 可选
     */
    String TYPE_CAN_SELECT = "1";

    /**
     * 可新增
     */
    String TYPE_CAN_ADD = "1";


}
