/*
 * Carries the filters for an opportunity-analysis popup query: charge-person IDs, department-tree
 * nodes, the current user, a date range and a popup-type string. It also inherits whatever
 * QueryDto defines. Every accessor only reads or assigns its field, without validation, defaults
 * or conversion.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.garnedor.crm.core.utills.QueryDto;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 商机分析-异常检测弹窗框
 * </p>
 */

public class OppoAnalysisChangePopUpDto extends QueryDto {
    /**
     * 查询负责人列表
     */
    private List<Long> chargePersonIds;

    /**
     * 部门树节点
     */
    private List<Long> ownDepartments;

    /**
     * 当前登陆人
     */
    private Long currentUserId;

    /**
     * 开始时间
     */
    private LocalDate startTime;

    /**
     * 结束时间
     */
    private LocalDate endTime;
    /**
     * 弹窗类型
     */
    private String popupState;

    /**
     * Returns the stored list reference itself, so a caller that changes the returned list changes
     * this DTO's filter too.
     */
    public List<Long> getChargePersonIds() {
        return chargePersonIds;
    }

    public void setChargePersonIds(List<Long> chargePersonIds) {
        this.chargePersonIds = chargePersonIds;
    }

    public List<Long> getOwnDepartments() {
        return ownDepartments;
    }

    public void setOwnDepartments(List<Long> ownDepartments) {
        this.ownDepartments = ownDepartments;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public LocalDate getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDate startTime) {
        this.startTime = startTime;
    }

    public LocalDate getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDate endTime) {
        this.endTime = endTime;
    }

    /**
     * popupState is kept as a free-form string, and nothing here restricts which values are
     * accepted.
     */
    public String getPopupState() {
        return popupState;
    }

    public void setPopupState(String popupState) {
        this.popupState = popupState;
    }
}
