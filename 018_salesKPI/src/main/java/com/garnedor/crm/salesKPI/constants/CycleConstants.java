/*
 * Groups three enums that turn a period number within a year into a display label: half-years 1 to
 * 2, quarters 1 to 4 and months 1 to 12. Each enum carries an Integer code and a label. Each
 * getNameByCode scans its own constants and, when no code matches, returns the same fixed generic
 * current-period label instead of null.
 */
package com.garnedor.crm.salesKPI.constants;

public class CycleConstants {

    public enum HalfYear{
        /**
         * 第一周期枚举类
         */
        FIRST_HALF_YEAR(1,"上半年"),
        /**
         * 第二周期枚举类
         */
        SECOND_HALF_YEAR(2,"下半年");

        /**
         * Code is the period's position within the year and is the key getNameByCode matches on;
         * info is the label it returns.
         */
        private Integer code;
        private String info;

        HalfYear(Integer code, String info) {
            this.code = code;
            this.info = info;
        }

        public Integer getCode() {
            return code;
        }

        /**
         * Changes the shared constant itself, so later getNameByCode calls match against the new
         * code.
         */
        public void setCode(Integer code) {
            this.code = code;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }


        /**
         * The Integer code is unboxed for the == test, so values compare numerically; for example
         * 2 returns the second-half label and 3 matches nothing.
         */
        public static String getNameByCode(int code){
            HalfYear[] halfYears = HalfYear.values();
            for (HalfYear halfYear: halfYears) {
                if (halfYear.getCode()==code) {
                    return halfYear.getInfo();
                }
            }
            // Fallback for any code outside 1 to 2, the same text that Quarter and MonthCycle
            // return.
            return "当前周期";
        }
    }

    public enum Quarter{
        /**
         * 第一周期枚举类
         */
        FIRST_QUARTER(1,"第一季度"),
        /**
         * 第二周期枚举类
         */
        SECOND_QUARTER(2,"第二季度"),
        /**
         * 第三周期枚举类
         */
        THIRD_QUARTER(3,"第三季度"),
        /**
         * 第四周期枚举类
         */
        FOURTH_QUARTER(4,"第四季度");

        private Integer code;
        private String info;

        Quarter(Integer code, String info) {
            this.code = code;
            this.info = info;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }


        /**
         * Same numeric scan as HalfYear: 4 returns the fourth-quarter label, while 0 or 5 reach
         * the fallback.
         */
        public static String getNameByCode(int code){
            Quarter[] quarters = Quarter.values();
            for (Quarter quarter: quarters) {
                if (quarter.getCode()==code) {
                    return quarter.getInfo();
                }
            }
            return "当前周期";
        }
    }

    public enum MonthCycle{
        /**
         * 第一周期枚举类
         */
        JANUARY(1,"一月"),
        /**
         * 第二周期枚举类
         */
        FEBRUARY(2,"二月"),
        /**
         * 第三周期枚举类
         */
        MARCH(3,"三月"),
        /**
         * 第四周期枚举类
         */
        APRIL(4,"四月"),
        /**
         * 第五周期枚举类
         */
        MAY(5,"五月"),
        /**
         * 第六周期枚举类
         */
        JUNE(6,"六月"),
        /**
         * 第七周期枚举类
         */
        JULY(7,"七月"),
        /**
         * 第八周期枚举类
         */
        AUGUST(8,"八月"),
        /**
         * 第九周期枚举类
         */
        SEPTEMBER(9,"九月"),
        /**
         * 第十周期枚举类
         */
        OCTOBER(10,"十月"),
        /**
         * 第十一周期枚举类
         */
        NOVEMBER(11,"十一月"),
        /**
         * 第十二周期枚举类
         */
        DECEMBER(12,"十二月");

        private Integer code;
        private String info;

        MonthCycle(Integer code, String info) {
            this.code = code;
            this.info = info;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }


        /**
         * Month numbers are 1-based, so 12 gives DECEMBER's label and 0 or 13 give the fallback.
         */
        public static String getNameByCode(int code){
            MonthCycle[] monthCycles = MonthCycle.values();
            for (MonthCycle monthCycle: monthCycles) {
                if (monthCycle.getCode()==code) {
                    return monthCycle.getInfo();
                }
            }
            return "当前周期";
        }
    }

}
