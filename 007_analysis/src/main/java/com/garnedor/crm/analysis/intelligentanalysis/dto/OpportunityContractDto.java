/*
 * Extends OpportunityAnalysisDto with contract-signing filters: a winning-order id, a sort choice,
 * a signed flag and a finish-time window. The window is held in two forms, a String range and
 * explicit LocalDate start and end bounds. Nothing here derives one form from the other, so
 * setting only the range leaves both bounds null.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import java.time.LocalDate;

/**
 * <p>
 * 合同签约分析拓展字段实体类
 * </p>
 */
public class OpportunityContractDto extends OpportunityAnalysisDto {

    /**
     * 中标合同编号
     */
    private Long winningOrder;

    /**
     * 排序方式
     */
    private String orderBy;

    /**
     * 是否签约
     */
    private String isSigned;

    /**
     * 完成时间范围
     */
    private String finishTimeRange;

    /**
     * 完成时间开始
     */
    private LocalDate finishTimeStart;

    /**
     * 完成时间结束
     */
    private LocalDate finishTimeEnd;

    /**
     * A boxed Long, so an unset winning order is null rather than zero.
     */
    public Long getWinningOrder() {
        return winningOrder;
    }

    public void setWinningOrder(Long winningOrder) {
        this.winningOrder = winningOrder;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public String getFinishTimeRange() {
        return finishTimeRange;
    }

    public void setFinishTimeRange(String finishTimeRange) {
        this.finishTimeRange = finishTimeRange;
    }

    /**
     * LocalDate is immutable, so handing out the stored bound shares no mutable state.
     */
    public LocalDate getFinishTimeStart() {
        return finishTimeStart;
    }

    public void setFinishTimeStart(LocalDate finishTimeStart) {
        this.finishTimeStart = finishTimeStart;
    }

    public LocalDate getFinishTimeEnd() {
        return finishTimeEnd;
    }

    public void setFinishTimeEnd(LocalDate finishTimeEnd) {
        this.finishTimeEnd = finishTimeEnd;
    }
}
