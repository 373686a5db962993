/*
 * Holds one claim rule's settings as a mutable bean, and turns JSON text into such a bean through
 * fastjson's property mapping.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class RuleClaim {
    private List<String> condition;
    private String noTrackNum;
    private String noWinDay;
    private List<WhiteListMember> white;

    /**
     * fastjson needs this public no-argument constructor to create the bean before it fills the
     * fields through the setters.
     */
    public RuleClaim() {
    }

    public List<String> getCondition() {
        return condition;
    }

    public void setCondition(List<String> condition) {
        this.condition = condition;
    }

    public String getNoTrackNum() {
        return noTrackNum;
    }

    public void setNoTrackNum(String noTrackNum) {
        this.noTrackNum = noTrackNum;
    }

    public String getNoWinDay() {
        return noWinDay;
    }

    public void setNoWinDay(String noWinDay) {
        this.noWinDay = noWinDay;
    }

    public List<WhiteListMember> getWhite() {
        return white;
    }

    public void setWhite(List<WhiteListMember> white) {
        this.white = white;
    }
    /**
     * JSON keys are bound through the setters; noTrackNum and noWinDay stay strings, so any
     * numeric use needs parsing by the caller.
     */
    public static RuleClaim getRuleByJson(String json) {
      return JSON.parseObject(json,RuleClaim.class);
    }
}
