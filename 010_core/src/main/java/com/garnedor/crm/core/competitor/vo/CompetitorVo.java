/*
 * Extends the Competitor entity with counts of related records and a security level label, so one
 * object carries both the stored competitor fields and figures for display. The counts are
 * primitive long, so any count that is never set reads as 0 rather than null. The label is a
 * String and stays null until it is set.
 */
package com.garnedor.crm.core.competitor.vo;

import com.garnedor.crm.core.competitor.model.Competitor;

/**
 * <p>
 * 竞争对手信息VO
 * </p>
 *
 */
public class CompetitorVo extends Competitor {
    /**
     * 相关附件数量
     */
    private long fileAmount;

    /**
     * 竞争对手分析数量
     */
    private long competitorAnalysisAmount;

    /**
     * 任务数量
     */
    private long taskAmount;

    /**
     * 团队成员数量
     */
    private long teamMemberAount;

    /**
     * 企业联系人数量
     */
    private long competitorContactAmount;

    /**
     * 安全等级标签值
     */
    private String securityLevelLabel;

    public long getFileAmount() {
        return fileAmount;
    }

    public void setFileAmount(long fileAmount) {
        this.fileAmount = fileAmount;
    }

    public long getCompetitorAnalysisAmount() {
        return competitorAnalysisAmount;
    }

    public void setCompetitorAnalysisAmount(long competitorAnalysisAmount) {
        this.competitorAnalysisAmount = competitorAnalysisAmount;
    }

    public long getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(long taskAmount) {
        this.taskAmount = taskAmount;
    }

    /**
     * The getter and setter follow the field's spelling, so bean copying and JSON binding use the
     * property name teamMemberAount. Renaming any of the three alone would break that mapping.
     */
    public long getTeamMemberAount() {
        return teamMemberAount;
    }

    public void setTeamMemberAount(long teamMemberAount) {
        this.teamMemberAount = teamMemberAount;
    }

    public long getCompetitorContactAmount() {
        return competitorContactAmount;
    }

    public void setCompetitorContactAmount(long competitorContactAmount) {
        this.competitorContactAmount = competitorContactAmount;
    }

    /**
     * The label is kept apart from the inherited security level field, so both the stored value
     * and its display text can travel together.
     */
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }
}
