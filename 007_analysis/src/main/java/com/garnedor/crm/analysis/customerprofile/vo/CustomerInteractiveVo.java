/*
 * Holds a customer's interaction summary as a plain bean with no Swagger labels: contact ids and
 * names, two counters, two free-form text values and a list of follow-up distribution entries.
 * Each value is read and written through its own getter and setter, with no checks or derived
 * values.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import java.util.List;

/**
 * <p>
 * 客户互动情况
 * </p>
 *
 */
public class CustomerInteractiveVo {



    /**
     * 最高联系人id
     */

    private String topPostContactId;


    /**
     * 最高联系人名称
     */

    private String topPostContactName;

    /**
     * 最高联系人职位
     */
    private String topPosition;


    /**
     * 指挥联系人id
     */

    private String commandContactId;


    /**
     * 指挥联系人名称
     */

    private String commandContactName;

    /**
     * 联系人数
     */

    private int contactCount;

    /**
     * 跟进次数
     */

    private int followupCount;

    /**
     * 最近跟进
     */

    private String latestFollowup;


    /**
     * 联系频率
     */

    private String contactFrequency;


    /**
     * 跟进分布情况
     */
    private List<FollowupDistributionVo> followupDistributionList;



    public String getTopPostContactId() {
        return topPostContactId;
    }

    /**
     * The contact ids here are Strings, unlike the Long ids in CustomerInfoVo, and each id and its
     * name are separate fields that callers must set together.
     */
    public void setTopPostContactId(String topPostContactId) {
        this.topPostContactId = topPostContactId;
    }

    public String getTopPostContactName() {
        return topPostContactName;
    }

    public void setTopPostContactName(String topPostContactName) {
        this.topPostContactName = topPostContactName;
    }

    public String getCommandContactId() {
        return commandContactId;
    }

    public void setCommandContactId(String commandContactId) {
        this.commandContactId = commandContactId;
    }

    public String getCommandContactName() {
        return commandContactName;
    }

    public void setCommandContactName(String commandContactName) {
        this.commandContactName = commandContactName;
    }

    /**
     * contactCount is a primitive int, so a count that was never set reports 0, which cannot be
     * told apart from a real count of zero; followupCount behaves the same way.
     */
    public int getContactCount() {
        return contactCount;
    }

    public void setContactCount(int contactCount) {
        this.contactCount = contactCount;
    }

    public int getFollowupCount() {
        return followupCount;
    }

    public void setFollowupCount(int followupCount) {
        this.followupCount = followupCount;
    }

    public String getLatestFollowup() {
        return latestFollowup;
    }

    /**
     * Stores any String, so the caller alone decides the format of the latest follow-up value.
     */
    public void setLatestFollowup(String latestFollowup) {
        this.latestFollowup = latestFollowup;
    }

    public String getContactFrequency() {
        return contactFrequency;
    }

    public void setContactFrequency(String contactFrequency) {
        this.contactFrequency = contactFrequency;
    }

    public List<FollowupDistributionVo> getFollowupDistributionList() {
        return followupDistributionList;
    }

    /**
     * Keeps the caller's list by reference, so the caller and this object share the same
     * FollowupDistributionVo entries.
     */
    public void setFollowupDistributionList(List<FollowupDistributionVo> followupDistributionList) {
        this.followupDistributionList = followupDistributionList;
    }

    public String getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(String topPosition) {
        this.topPosition = topPosition;
    }
}
