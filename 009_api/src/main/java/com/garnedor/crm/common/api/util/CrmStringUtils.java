/*
 * Masks phone numbers for display with StringUtils.overlay, putting four asterisks over fixed
 * positions of a mobile number or over the last four characters of a telephone number.
 */
package com.garnedor.crm.common.api.util;

import com.garnedor.hussar.core.util.ToolUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 *  字符串工具类
 * </p>
 *
 */
public class CrmStringUtils {

    /**
     * <p>
     *  手机号脱敏
     * </p>
     *
     */
    public static String mobilePhoneDesensitization(String mobilePhone) {
        if (ToolUtil.isNotEmpty(mobilePhone)) {
            // Characters 3 to 6 are replaced, e.g. 13812345678 becomes 138****5678.
            mobilePhone = StringUtils.overlay(mobilePhone, "****", 3, 7);
        }
        return mobilePhone;
    }

    /**
     * <p>
     *  电话号码脱敏
     * </p>
     *
     */
    public static String telePhoneDesensitization(String telePhone) {
        if (ToolUtil.isNotEmpty(telePhone)) {
            // Overlay clamps a negative start to zero, so input shorter than four characters
            // becomes just ****.
            telePhone = StringUtils.overlay(telePhone, "****", telePhone.length() - 4, telePhone.length());
        }
        return telePhone;
    }

}
