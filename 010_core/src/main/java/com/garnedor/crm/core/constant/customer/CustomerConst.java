/*
 * String codes for customer view periods and scopes, attachment upload origins, and the two
 * customer types.
 */
package com.garnedor.crm.core.constant.customer;

/**
 * 客户相关常量
 *
 */
public interface CustomerConst {

    String VIEW_WEEK = "1";
    String VIEW_MONTH = "2";
    String VIEW_YEAR = "3";
    /**
     * Equal to VIEW_MONTH, so a code of "2" matches both constants.
     */
    String VIEW_MYSELF = "2";
    String VIEW_TYPE_FINAL = "5";
    String VIEW_TYPE_PARTNER = "6";
    String ENCLOSURE_TYPE_LIST = "列表上传";
    String ENCLOSURE_TYPE_RECORD = "记录上传";
    /**
     * 客户类型-最终客户
     */
    String CUSTOMER_TYPE_FINAL = "1";
    /**
     * 客户类型-合作伙伴
     */
    String CUSTOMER_TYPE_PARTNER = "2";

}
