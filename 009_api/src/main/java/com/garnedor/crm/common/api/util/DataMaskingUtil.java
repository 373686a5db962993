/*
 * Static helpers that replace the middle of phone, landline and email text with asterisks built by
 * repeat. Null, short or unsuitable input is returned unchanged.
 */
package com.garnedor.crm.common.api.util;

/**
 * 敏感信息脱敏：手机号、固定电话、邮箱
 */
public class DataMaskingUtil {

    private DataMaskingUtil() {
    }

    /**
     * 手机号：保留前3位与后4位，如 13812345678 -> 138****5678
     */
    public static String maskPhone(String phone) {
        // Under 7 characters nothing is masked, and 11 digits give 11 - 7 = 4 stars.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + repeat(phone.length() - 7) + phone.substring(phone.length() - 4);
    }

    /**
     * 固定电话：保留区号（或前3位）与后2位，如 010-12345678 -> 010-******78
     */
    public static String maskTelephone(String telephone) {
        if (telephone == null || telephone.length() < 5) {
            return telephone;
        }
        int dash = telephone.indexOf('-');
        // With no dash, or a dash at index 0, the first 3 characters are kept. For 010-12345678
        // the code keeps 4 characters, masks 6 and keeps 2.
        int keepHead = dash > 0 ? dash + 1 : 3;
        if (telephone.length() - keepHead <= 2) {
            return telephone;
        }
        return telephone.substring(0, keepHead) + repeat(telephone.length() - keepHead - 2)
                + telephone.substring(telephone.length() - 2);
    }

    /**
     * 邮箱：用户名保留首字符，如 zhangsan@abc.com -> z*******@abc.com
     */
    public static String maskEmail(String email) {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        // A missing @ (-1) or a one-character name leaves the address unchanged.
        if (at <= 1) {
            return email;
        }
        return email.charAt(0) + repeat(at - 1) + email.substring(at);
    }

    private static String repeat(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append('*');
        }
        return builder.toString();
    }
}
