/*
 * Carries the parameters of an abnormal-opportunity query: the fields inherited from
 * OpportunityAnalysisDto plus three String criteria, a list of selected row ids and a dimension.
 * Each field is a plain property with no defaults or checks, so anything left unset reads as null.
 * The criteria stay raw Strings for whichever code reads them.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import java.util.List;

/**
 * <p>
 * 异常分析参数实体类
 * </p>
 */
public class AbnormalAnalysisDto extends OpportunityAnalysisDto{

    /**
     * 异常逾期时长
     */
    private String opportunityAbnormalOverdue;
    /**
     * 异常赢单率
     */
    private String opportunityAbnormalWin;
    /**
     * 异常有无附件
     */
    private String opportunityAbnormalInfo;
    /**
     * 选定行id
     */
    private List<Long> selectRowIds;
    /**
     * 所处维度
     */
    private String dimension;

    public String getOpportunityAbnormalOverdue() {
        return opportunityAbnormalOverdue;
    }

    public void setOpportunityAbnormalOverdue(String opportunityAbnormalOverdue) {
        this.opportunityAbnormalOverdue = opportunityAbnormalOverdue;
    }

    public String getOpportunityAbnormalWin() {
        return opportunityAbnormalWin;
    }

    public void setOpportunityAbnormalWin(String opportunityAbnormalWin) {
        this.opportunityAbnormalWin = opportunityAbnormalWin;
    }

    public String getOpportunityAbnormalInfo() {
        return opportunityAbnormalInfo;
    }

    public void setOpportunityAbnormalInfo(String opportunityAbnormalInfo) {
        this.opportunityAbnormalInfo = opportunityAbnormalInfo;
    }

    /**
     * Returns the stored list itself rather than a copy, so the caller and this object share the
     * same list.
     */
    public List<Long> getSelectRowIds() {
        return selectRowIds;
    }

    public void setSelectRowIds(List<Long> selectRowIds) {
        this.selectRowIds = selectRowIds;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }
}
