/*
 * Writes a period-over-period comparison into a SalesCountVo. It sets a rising flag and a
 * sequential string computed from the absolute change over the previous value, or "--" when the
 * previous value is null or zero. The Long, Double and String overloads all follow this rule, and
 * the String overload parses its inputs and hands them to the Double one.
 */
package com.garnedor.crm.analysis.utils;

import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.index.vo.SalesCountVo;

public class ChainUtil {


    /**
     * @description: 将环比数值相关字段注入到countVo中
     */
    public static void getSalesCountVo(SalesCountVo countVo, Long currentCount, Long lastCount) {
        // Rising is set to true before any check, so the "--" case also reports rising.
        countVo.setRising(true);
        if (lastCount == null || lastCount == 0L) {
            countVo.setSequential("--");
        } else if (currentCount >= lastCount) {
            countVo.setRising(true);
            countVo.setSequential(CommonUtills.calculatePercent(currentCount - lastCount, lastCount.longValue()));
        } else {
            countVo.setRising(false);
            countVo.setSequential(CommonUtills.calculatePercent(lastCount - currentCount, lastCount.longValue()));
        }
    }

    public static void getSalesCountVoForDouble(SalesCountVo countVo, Double currentCount, Double lastCount) {
        countVo.setRising(true);
        if (lastCount == null || lastCount == 0.0) {
            countVo.setSequential("--");
        } else if (currentCount >= lastCount) {
            countVo.setRising(true);
            countVo.setSequential(CommonUtills.calculatePercent(currentCount - lastCount, lastCount));
        } else {
            countVo.setSequential(CommonUtills.calculatePercent(lastCount - currentCount, lastCount));
            countVo.setRising(false);
        }
    }

    public static void getSalesCountVoForDouble(SalesCountVo countVo, String currentCount, String lastCount) {
        // A null input becomes 0.0, so a null last value ends in the "--" branch, while text that
        // is not a number makes parseDouble throw NumberFormatException.
        Double currentDouble = Double.parseDouble(currentCount == null ? "0.00" : currentCount);
        Double lastDouble = Double.parseDouble(lastCount == null ? "0.00" : lastCount);
        getSalesCountVoForDouble(countVo, currentDouble, lastDouble);
    }
}
