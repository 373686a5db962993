/*
 * Carries the claim rules of a customer pool as a Swagger-documented model with no table
 * annotations, so MyBatis-Plus does not map it to a table. Every setting is a String, the numeric
 * limits included. The white list reuses the opportunity pool's WhiteListMember type.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.model;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.WhiteListMember;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "客户公海池认领规则")
public class CustomerPoolClaimRule{

    /**
     * Each limit comes as a switch plus a value. The value is text, so a count such as "5" must be
     * parsed before it can be compared with a number of claimed customers, and a blank or
     * non-numeric value fails that parse.
     */
    @ApiModelProperty(value = "认领限制一认领客户个数开关")
    private String  limitRule1Switch ;

    @ApiModelProperty(value = "认领限制一认领客户个数")
    private String limitRule1Value;

    /**
     * The same switch-and-value pairing, here for a number of days held as text.
     */
    @ApiModelProperty(value = "认领限制二天数开关")
    private String limitRule2Switch;

    @ApiModelProperty(value = "认领限制二天数")
    private String limitRule2Value;

    /**
     * The four approval switches have no paired values; only an on or off state is kept for each.
     */
    @ApiModelProperty(value = "认领审批规则一开关")
    private String examineRule1Switch;

    @ApiModelProperty(value = "认领审批规则二开关")
    private String examineRule2Switch;

    @ApiModelProperty(value = "认领审批规则三开关")
    private String examineRule3Switch;

    @ApiModelProperty(value = "认领审批规则四开关")
    private String examineRule4Switch;

    @ApiModelProperty(value = "流转规则：1：同步转移，2：归属不变")
    private String circulateRule;

    /**
     * Stays null until set, so a reader has to handle a null list as well as an empty one.
     */
    @ApiModelProperty(value = "白名单")
    private List<WhiteListMember> whiteList;

    public String getLimitRule1Switch() {
        return limitRule1Switch;
    }

    public void setLimitRule1Switch(String limitRule1Switch) {
        this.limitRule1Switch = limitRule1Switch;
    }

    public String getLimitRule1Value() {
        return limitRule1Value;
    }

    public void setLimitRule1Value(String limitRule1Value) {
        this.limitRule1Value = limitRule1Value;
    }

    public String getLimitRule2Switch() {
        return limitRule2Switch;
    }

    public void setLimitRule2Switch(String limitRule2Switch) {
        this.limitRule2Switch = limitRule2Switch;
    }

    public String getLimitRule2Value() {
        return limitRule2Value;
    }

    public void setLimitRule2Value(String limitRule2Value) {
        this.limitRule2Value = limitRule2Value;
    }

    public String getExamineRule1Switch() {
        return examineRule1Switch;
    }

    public void setExamineRule1Switch(String examineRule1Switch) {
        this.examineRule1Switch = examineRule1Switch;
    }

    public String getExamineRule2Switch() {
        return examineRule2Switch;
    }

    public void setExamineRule2Switch(String examineRule2Switch) {
        this.examineRule2Switch = examineRule2Switch;
    }

    public String getExamineRule3Switch() {
        return examineRule3Switch;
    }

    public void setExamineRule3Switch(String examineRule3Switch) {
        this.examineRule3Switch = examineRule3Switch;
    }

    public String getExamineRule4Switch() {
        return examineRule4Switch;
    }

    public void setExamineRule4Switch(String examineRule4Switch) {
        this.examineRule4Switch = examineRule4Switch;
    }

    public String getCirculateRule() {
        return circulateRule;
    }

    public void setCirculateRule(String circulateRule) {
        this.circulateRule = circulateRule;
    }

    public List<WhiteListMember> getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(List<WhiteListMember> whiteList) {
        this.whiteList = whiteList;
    }
}
