/*
 * Holds the parameters of an overdue-follow-up query on top of the inherited
 * OpportunityAnalysisDto fields: a String follow-up criterion, selected row ids, a dimension and a
 * search key. Nothing is defaulted or validated, so unset fields read as null.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import java.util.List;

/**
 * <p>
 * 逾期未跟进参数实体类
 * </p>
 */
public class FollowUpAnalysisDto extends OpportunityAnalysisDto{

    /**
     * 逾期跟进时长
     */
    private String overdueFollow;
    /**
     * 选定行id
     */
    private List<Long> selectRowIds;
    /**
     * 所处维度
     */
    private String dimension;
    /**
     * 搜索key
     */
    private String searchKey;

    public String getOverdueFollow() {
        return overdueFollow;
    }

    public void setOverdueFollow(String overdueFollow) {
        this.overdueFollow = overdueFollow;
    }

    /**
     * Hands back the same list that was set, so edits made through it change this object.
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

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
