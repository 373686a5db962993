/*
 * Fixed string codes for customer features: week, month and year view periods, the own-data view,
 * view types and customer types, attachment-type labels, and the two threshold keys
 * silent_threshold and lost_threshold.
 */
package com.garnedor.crm.common.api.util.constant.customer;

/**
 * Codes are unique only within one group: VIEW_MONTH and VIEW_MYSELF are both "2", so the field a
 * value is compared against decides its meaning.
 */
public interface CustomerConst {
    /**
     * 查询的视图周
     */
    String VIEW_WEEK = "1";

    /**
     * 查询的视图月
     */
    String VIEW_MONTH = "2";

    /**
     * 查询的视图年
     */
    String VIEW_YEAR = "3";

    /**
     * 视角本人
     */
    String VIEW_MYSELF = "2";

    /**
     * 终端客户视图类型
     */
    String VIEW_TYPE_FINAL = "5";

    /**
     * 合作伙伴视图类型
     */
    String VIEW_TYPE_PARTNER = "6";

    /**
     * 附件类型 列表上传
     */
    String ENCLOSURE_TYPE_LIST = "列表上传";

    /**
     * 附件类型 记录上传
     */
    String ENCLOSURE_TYPE_RECORD = "记录上传";

    /**
     * 终端客户
     */
    String CUSTOMER_TYPE_FINAL = "1";

    /**
     * 合作伙伴
     */
    String CUSTOMER_TYPE_PARTNER = "2";

    /**
     * 沉默客户阈值
     */
    String SILENT_THRESHOLD = "silent_threshold";

    /**
     * 流失客户阈值
     */
    String LOST_THRESHOLD = "lost_threshold";
}
