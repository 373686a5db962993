/*
 * Plain carrier for an overdue result: a rule name, a day count and a flag, each null until set.
 */
package com.garnedor.crm.common.api.sysCalendar.dto;

public class OverdueDto {
    private String ruleName;

    private Integer days;

    /**
     * This is a boxed Boolean, so check for null before unboxing it.
     */
    private Boolean overdueFlag;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Boolean getOverdueFlag() {
        return overdueFlag;
    }

    public void setOverdueFlag(Boolean overdueFlag) {
        this.overdueFlag = overdueFlag;
    }
}
