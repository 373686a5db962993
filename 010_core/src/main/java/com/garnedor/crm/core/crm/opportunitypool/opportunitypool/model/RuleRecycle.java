/*
 * Holds one recycle rule decoded from JSON: a range list, up to three integer parameters, a
 * condition list, a whitelist of WhiteListMember entries, day thresholds kept as Strings and a
 * time string. getRuleByJson builds it by handing the text to fastjson, which matches JSON keys to
 * property names and fills fields through the setters.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * <p>
 * 公海池规则回收规则
 * </p>
 *
 */
public class RuleRecycle {

    /**
     *
     * 规则范围
     */
    private List<String> range;
    // 释放规则参数

    private Integer reRuleParam1;
    /**
     * Like reRuleParam1, left null when the JSON has no matching key, so readers must check for
     * null before unboxing.
     */
    private Integer reRuleParam2;
    private Integer reRuleParam3;
    /**
     * 规则条件
     */
    private List<String> condition;
    /**
     * 回收白名单人员
     */
    private List<WhiteListMember> white;
    /**
     * 规则条件为未跟进天数时的比较条件值
     */
    private String noTrackDay;
    /**
     * 规则条件为未转入天数时的比较条件值
     */
    private String noWinDay;

    /**
     * Kept as a String; no format is parsed or checked here.
     */
    private String time;


    public Integer getReRuleParam1() {
        return reRuleParam1;
    }

    public void setReRuleParam1(Integer reRuleParam1) {
        this.reRuleParam1 = reRuleParam1;
    }

    public Integer getReRuleParam2() {
        return reRuleParam2;
    }

    public void setReRuleParam2(Integer reRuleParam2) {
        this.reRuleParam2 = reRuleParam2;
    }

    public Integer getReRuleParam3() {
        return reRuleParam3;
    }

    public void setReRuleParam3(Integer reRuleParam3) {
        this.reRuleParam3 = reRuleParam3;
    }

    public List<String> getRange() {
        return range;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }

    public List<String> getCondition() {
        return condition;
    }

    public void setCondition(List<String> condition) {
        this.condition = condition;
    }

    public List<WhiteListMember> getWhite() {
        return white;
    }

    public void setWhite(List<WhiteListMember> white) {
        this.white = white;
    }

    /**
     * Returned as text; callers must convert it to a number themselves.
     */
    public String getNoTrackDay() {
        return noTrackDay;
    }

    public void setNoTrackDay(String noTrackDay) {
        this.noTrackDay = noTrackDay;
    }

    public String getNoWinDay() {
        return noWinDay;
    }

    public void setNoWinDay(String noWinDay) {
        this.noWinDay = noWinDay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * For example {"reRuleParam1":3,"range":["a"]} gives reRuleParam1 = 3 and range = [a], with
     * every other field null; keys with no matching property are skipped, and malformed JSON makes
     * fastjson throw JSONException.
     */
    public static RuleRecycle getRuleByJson(String json){
        return JSON.parseObject(json, RuleRecycle.class);
    }


}
