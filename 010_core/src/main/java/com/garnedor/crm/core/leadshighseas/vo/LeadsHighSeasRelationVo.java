/*
 * Carries one lead's id together with the ids and names of its high seas, each held as one string
 * rather than a list, through plain getters and setters that do no checking or conversion.
 */
package com.garnedor.crm.core.leadshighseas.vo;

/**
 * 线索公海关联关系视图类
 *
 */
public class LeadsHighSeasRelationVo {
    /**
     * 线索ID
     */
    private Long leadId;

    /**
     * 公海ID字符串
     */
    private String highSeasIds;

    /**
     * 公海名称字符串
     */
    private String highSeasNames;

    /**
     * Getter和Setter方法
     */
    public Long getLeadId() {
        return leadId;
    }

    public void setLeadId(Long leadId) {
        this.leadId = leadId;
    }

    public String getHighSeasIds() {
        return highSeasIds;
    }

    public void setHighSeasIds(String highSeasIds) {
        this.highSeasIds = highSeasIds;
    }

    public String getHighSeasNames() {
        return highSeasNames;
    }

    public void setHighSeasNames(String highSeasNames) {
        this.highSeasNames = highSeasNames;
    }
}
