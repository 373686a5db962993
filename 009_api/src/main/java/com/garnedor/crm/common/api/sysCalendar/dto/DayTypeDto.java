/*
 * A date rule with plain accessors. The no-argument constructor leaves all fields null, while the
 * other one sets day, date type and switch.
 */
package com.garnedor.crm.common.api.sysCalendar.dto;

/**
 * 日期规则：日期类型（1：自然日，2：跳过节假日，3：工作日）、天数与开关
 */
public class DayTypeDto {
    private String dateType;

    private Integer day;

    /**
     * "1" 表示规则生效
     */
    private String switchFlag;

    /**
     * Neither constructor sets it, so only setReason fills it.
     */
    private String reason;

    public DayTypeDto() {
    }

    /**
     * The two trailing strings share a type, so passing switchFlag before dateType compiles but
     * fills the wrong fields.
     */
    public DayTypeDto(Integer day, String dateType, String switchFlag) {
        this.day = day;
        this.dateType = dateType;
        this.switchFlag = switchFlag;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(String switchFlag) {
        this.switchFlag = switchFlag;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
