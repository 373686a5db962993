/*
 * Holds the shared codes for sales-target message pushes: operation types, assessment cycles,
 * before or after the cycle end, assessment objects, permission types and the pushed marker. It
 * also provides two lookups from a numeric cycle code to that cycle's settings. The class cannot
 * be instantiated, and its members are used statically.
 */
package com.garnedor.crm.salesKPI.constants;

/**
 *
 * 销售目标消息推送相关常量类
 */
public final class MsgConstants {

    /**
     * The private constructor blocks instantiation, so the class serves only as a namespace for
     * the enums and lookups.
     */
    private MsgConstants() {
    }

    /**
     * 消息操作类型(对应MsgServiceFactory中的消息服务)
     */
    public enum OperationType {
        /**
         * 创建目标
         */
        NEW(1, "创建目标"),
        /**
         * 调整目标
         */
        UPDATE(2, "调整目标"),
        /**
         * 分享目标
         */
        SHARE(3, "分享目标"),
        /**
         * 删除目标
         */
        DELETE(4, "删除目标"),
        /**
         * 目前指标完成≥100%
         */
        CURRENT(5, "目前完成"),
        /**
         * 周期结束前进度提醒
         */
        PROGRESS(6, "进度提醒"),
        /**
         * 周期结束后完成情况提醒
         */
        FINISH(7, "完成提醒");

        /**
         * The numeric codes run from 1 to 7 in declaration order. Info is the short display label
         * for each code.
         */
        private final Integer code;
        private final String info;

        OperationType(Integer code, String info) {
            this.code = code;
            this.info = info;
        }

        public Integer getCode() {
            return code;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * 考核周期(1年度，2半年度，3季度，4月度)
     * mark为消息提醒天数配置中的键，size为一个考核年度内的目标值个数
     */
    public enum CheckCycle {
        /**
         * 年度
         */
        YEAR(1, "year", 1),
        /**
         * 半年度
         */
        HALF_YEAR(2, "halfYear", 2),
        /**
         * 季度
         */
        QUARTER(3, "quarter", 4),
        /**
         * 月度
         */
        MONTH(4, "month", 12);

        /**
         * Mark is the key used in the reminder-day configuration, and size is the number of target
         * values in one assessment year, for example QUARTER gives 4 and MONTH gives 12.
         */
        private final Integer code;
        private final String mark;
        private final Integer size;

        CheckCycle(Integer code, String mark, Integer size) {
            this.code = code;
            this.mark = mark;
            this.size = size;
        }

        public Integer getCode() {
            return code;
        }

        public String getMark() {
            return mark;
        }

        public Integer getSize() {
            return size;
        }
    }

    /**
     * 在周期结束之前或之后提醒
     */
    public enum BeforeOrAfter {
        /**
         * 周期结束前(进行中)
         */
        BEFORE(1),
        /**
         * 周期结束后(已完结)
         */
        AFTER(2);

        private final Integer code;

        BeforeOrAfter(Integer code) {
            this.code = code;
        }

        public Integer getCode() {
            return code;
        }
    }

    /**
     * 考核对象(1部门，2人员)
     */
    public enum CheckObject {
        /**
         * 部门
         */
        DEPT(1),
        /**
         * 人员
         */
        PERSON(2);

        private final Integer code;

        CheckObject(Integer code) {
            this.code = code;
        }

        public Integer getCode() {
            return code;
        }
    }

    /**
     * 授权类型(1人员，2部门，3角色)
     */
    public enum PermissionType {
        /**
         * 人员
         */
        PERSON(1),
        /**
         * 部门
         */
        DEPT(2);

        /**
         * Codes are 1 for a person and 2 for a department, and this enum defines only these two
         * constants.
         */
        private final Integer code;

        PermissionType(Integer code) {
            this.code = code;
        }

        public Integer getCode() {
            return code;
        }
    }

    /**
     * 目标值完成消息推送标识
     */
    public enum MsgFlag {
        /**
         * 已推送
         */
        PUSHED(1);

        /**
         * PUSHED is the only constant, with code 1.
         */
        private final Integer code;

        MsgFlag(Integer code) {
            this.code = code;
        }

        public Integer getCode() {
            return code;
        }
    }

    /**
     * 根据考核周期获取消息提醒天数配置的键
     *
     * @param code 考核周期
     * @return 配置键，无对应周期时为null
     */
    public static String getMarkByCode(int code) {
        // Scans the cycles in order. Because getCode returns an Integer, it is unboxed for the ==
        // test, so the comparison is numeric, not by reference. For example, code 3 returns
        // "quarter", and an unknown code such as 9 falls through to null.
        for (CheckCycle checkCycle : CheckCycle.values()) {
            if (checkCycle.getCode() == code) {
                return checkCycle.getMark();
            }
        }
        return null;
    }

    /**
     * 根据考核周期获取一个考核年度内的目标值个数
     *
     * @param code 考核周期
     * @return 目标值个数，无对应周期时为null
     */
    public static Integer getScopeValueSizeByCode(int code) {
        // Uses the same scan but returns the size. Code 4 gives 12, and any unknown code gives
        // null, so callers must check for null before unboxing to int.
        for (CheckCycle checkCycle : CheckCycle.values()) {
            if (checkCycle.getCode() == code) {
                return checkCycle.getSize();
            }
        }
        return null;
    }
}
