/*
 * Static helpers for id generation, amount and percentage formatting, and escaping for SQL LIKE
 * patterns. Amount formatting runs through a chain: the String overloads parse to Double and
 * delegate, and the single-argument forms fetch the amount_display setting from the
 * ICrmBaseConfigBoService Spring bean before the two-argument Double form applies its unit and
 * decimal rules.
 */
package com.garnedor.crm.common.api.util;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.incrementer.DefaultIdentifierGenerator;
import com.baomidou.mybatisplus.core.incrementer.IdentifierGenerator;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.text.DecimalFormat;

public class CommonUtills {

    /**
     * One generator shared by all callers of generateAssignId.
     */
    private static IdentifierGenerator identifierGenerator = new DefaultIdentifierGenerator();

    public static final char ESCAPE_CHAR = '/';

    public static String generateAssignId() {
        return identifierGenerator.nextId(new Object()).toString();
    }

    /**
     * Null or empty input returns "0.00" before any parsing; non-numeric text makes
     * Double.parseDouble throw NumberFormatException.
     */
    public static String transferAmount(String amount,String amountDisplay) {
        if (StringUtil.isNotEmpty(amount)){
            Double amountDouble = Double.parseDouble(amount);
            return transferAmount(amountDouble,amountDisplay);
        }
        return "0.00";
    }

    public static String transferAmount(String amount) {
        if (StringUtil.isNotEmpty(amount)){
            Double amountDouble = Double.parseDouble(amount);
            return transferAmount(amountDouble);
        }
        return "0.00";
    }
    /**
     * 金额格式转化
     * @param amount
     * @param amountDisplay
     * @return
     */
    public static String transferAmount(Double amount,String amountDisplay) {
        // Without a configured display, unit "1" and two decimals apply.
        if (StringUtil.isEmpty(amountDisplay)){
            amountDisplay = "{\"unit\":\"1\", \"decimalNum\": 2}";
        }
        JSONObject jsonObject =JSONObject.parseObject(amountDisplay);
        // Only the JSON string "2" scales to ten-thousands: 123456 becomes 12.3456 and prints as
        // "12.35"; a numeric 2 parses as Integer and leaves the amount unscaled.
        if ("2".equals(jsonObject.get("unit"))) {
            amount = amount /10000;
        }
        int decimalNum = 2;
        try {
            // A missing or non-integer decimalNum is caught here and the default of 2 stays.
            decimalNum = Integer.parseInt(jsonObject.get("decimalNum").toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        String formatStr = "%."+decimalNum+"f";
        return String.format(formatStr, amount);
    }

    public static String transferAmount(Double amount) {
        // Looks up the config service on every call, so this needs a running Spring context.
        ICrmBaseConfigBoService crmBaseConfigBoService = SpringUtils.getBean(ICrmBaseConfigBoService.class);
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = crmBaseConfigVo.getConfigValue();
        return transferAmount(amount,amountDisplay);
    }

    public static String transferAmountSeparator(Double amount){
        // Null and zero both return "0.00". With the pattern below, 1234567.891 becomes
        // "1,234,567.89", and 0.5 becomes "0.50" because the integer digit is required.
        if(null!=amount&&0!=amount){
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            return decimalFormat.format(amount);
        }
        return "0.00";
    }

    /**
     * 比较两个double数的百分比
     *
     * @param number1 第一个数
     * @param number2 第二个数
     * @return java.lang.String 返回结果为 number1/number2 的百分比显示
     */
    public static String calculatePercent(double number1, double number2) {
        // number1 is tested first, so 0/0 gives "0.00%"; 5/0 gives "--", and 1/3 gives "33.33%".
        if (number1 == 0) {
            return "0.00%";
        } else if (number2 == 0) {
            return "--";
        } else {
            double percent = (number1 / number2) * 100;
            return String.format("%.2f", percent) + "%";
        }
    }

    /**
     * 比较两个整数的百分比
     *
     * @param number1 第一个数
     * @param number2 第二个数
     * @return java.lang.String 返回结果为 number1/number2 的百分比显示
     */
    public static String calculatePercent(int number1, int number2) {
        if (number1 == 0) {
            return "0.00%";
        } else if (number2 == 0) {
            return "--";
        } else {
            // The cast avoids integer division, which would turn 1/3 into 0 before scaling.
            double percent = ((double) number1 / number2) * 100;
            return String.format("%.2f", percent) + "%";
        }
    }


    /**
     * 过滤like语句中的' % '和' _ '
     *
     * @param input 要转义的字符
     * @return java.lang.String 转义后的字符
     */
    public static String escapeLike(String input) {
        // Null or empty input comes back unchanged.
        if (HussarUtils.isEmpty(input)) {
            return input;
        }


        String escapeStr = String.valueOf(ESCAPE_CHAR);

        // The escape character is doubled first so the escapes added for % and _ are not doubled
        // again: "a_b/c" becomes "a/_b//c". A LIKE using the result must declare '/' as its escape
        // character.
        String escaped = input.replaceAll(escapeStr, escapeStr + escapeStr);

        // 转义 %
        escaped = escaped.replaceAll("%", escapeStr + "%");

        // 转义 _
        escaped = escaped.replaceAll("_", escapeStr + "_");

        return escaped;
    }
}
