/*
 * Holds the AI-insights settings, an on/off switch and two day counts, as a plain bean whose
 * accessors store and return values unchanged.
 */
package com.garnedor.crm.ai.setting.vo;

public class AiInsightsVo {

    //开关
    private String onOffSwitch;
    //自动刷新天数
    private Integer autoRefreshDays;
    //刷新保存周期
    private Integer refreshDays;

    public String getOnOffSwitch() {
        return onOffSwitch;
    }

    public void setOnOffSwitch(String onOffSwitch) {
        this.onOffSwitch = onOffSwitch;
    }

    /**
     * autoRefreshDays and refreshDays are boxed Integers, so they read null until set; unboxing
     * either into an int without a null check throws NullPointerException.
     */
    public Integer getAutoRefreshDays() {
        return autoRefreshDays;
    }

    public void setAutoRefreshDays(Integer autoRefreshDays) {
        this.autoRefreshDays = autoRefreshDays;
    }

    public Integer getRefreshDays() {
        return refreshDays;
    }

    public void setRefreshDays(Integer refreshDays) {
        this.refreshDays = refreshDays;
    }
}
