/*
 * Carries one organisation's record through plain getters and setters: its ids and name, office
 * address, two threshold values and three casualty counts. Every value except the two Long ids is
 * a String. Counts and thresholds are therefore neither parsed nor range-checked here, and any
 * field never set is returned as null.
 */
package com.garnedor.crm.core.common.vo;

public class StruVo {

    private Long struId;

    /**
     * 预警值
     */
    private String warningValue;

    /**
     * Kept as text like warningValue. Nothing here compares the two values or requires one to be
     * above the other.
     */
    private String alarmValue;

    public String getWarningValue() {
        return warningValue;
    }

    public void setWarningValue(String warningValue) {
        this.warningValue = warningValue;
    }

    public String getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }

    public Long getStruId() {
        return struId;
    }

    public void setStruId(Long struId) {
        this.struId = struId;
    }

    /**
     * 机构ID
     */
    private Long organId;

    /**
     * 死亡人数
     */
    private String deathNum;

    /**
     * 严重伤人数
     */
    private String seriousNum;

    /**
     * 轻伤人数
     */
    private String minorNum;

    private String organName;

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    /**
     * Fields are declared among the methods. In Java, field order has no effect on behaviour, so
     * new members can be added anywhere in the class.
     */
    private String officeAddress;

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public Long getOrganId() {
        return organId;
    }

    public void setOrganId(Long organId) {
        this.organId = organId;
    }

    public String getDeathNum() {
        return deathNum;
    }

    public void setDeathNum(String deathNum) {
        this.deathNum = deathNum;
    }

    public String getSeriousNum() {
        return seriousNum;
    }

    public void setSeriousNum(String seriousNum) {
        this.seriousNum = seriousNum;
    }

    public String getMinorNum() {
        return minorNum;
    }

    public void setMinorNum(String minorNum) {
        this.minorNum = minorNum;
    }
}
