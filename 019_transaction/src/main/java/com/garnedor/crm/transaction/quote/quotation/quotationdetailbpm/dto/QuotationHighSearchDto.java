/*
 * Carries the filter criteria for an advanced quote search: a free-text keyword, multi-value lists
 * for department, principal, team member, creator and flow status, and two ranges that are each
 * held as one string. It only stores values and checks, trims or defaults none of them.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.util.List;

/**
 * QuotationHighSearchDto
 */
public class QuotationHighSearchDto implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * The keyword is kept exactly as given, including surrounding spaces or an empty string.
     */
    private String keyword;
    /**
     * Each list field starts null rather than empty, so code that reads these lists has to handle
     * both null and empty.
     */
    private List<String> ownDepartment;
    private List<String> principal;
    private List<String> teamMember;
    private List<String> creator;
    /**
     * Both ends of the quote-date range sit in one string, and this class neither splits it nor
     * parses it into dates.
     */
    private String quoteDateRangeData;
    private String createTimeRangeData;
    private List<String> flowStatusData;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<String> getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(List<String> ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public List<String> getPrincipal() {
        return principal;
    }

    public void setPrincipal(List<String> principal) {
        this.principal = principal;
    }

    public List<String> getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(List<String> teamMember) {
        this.teamMember = teamMember;
    }

    public List<String> getCreator() {
        return creator;
    }

    public void setCreator(List<String> creator) {
        this.creator = creator;
    }

    public String getQuoteDateRangeData() {
        return quoteDateRangeData;
    }

    public void setQuoteDateRangeData(String quoteDateRangeData) {
        this.quoteDateRangeData = quoteDateRangeData;
    }

    public String getCreateTimeRangeData() {
        return createTimeRangeData;
    }

    public void setCreateTimeRangeData(String createTimeRangeData) {
        this.createTimeRangeData = createTimeRangeData;
    }

    public List<String> getFlowStatusData() {
        return flowStatusData;
    }

    public void setFlowStatusData(List<String> flowStatusData) {
        this.flowStatusData = flowStatusData;
    }
}
