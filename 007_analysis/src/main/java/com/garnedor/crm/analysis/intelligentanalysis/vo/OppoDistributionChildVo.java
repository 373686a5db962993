/*
 * Holds one opportunity row for distribution statistics: its ID, owning department, charge person,
 * amount, stage and win rate, with nothing beyond plain accessors.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

public class OppoDistributionChildVo {

    /**
     * 商机ID
     */
    private Long opportunityId;

    /**
     * 所属部门ID
     */
    private Long ownDepartmentId;

    /**
     * 负责人Id
     */
    private Long chargePersonId;

    /**
     * 金额
     */
    private Double amount;

    /**
     * 商机阶段Id
     */
    private Long stageId;

    /**
     * 获胜率
     */
    private String winRate;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getOwnDepartmentId() {
        return ownDepartmentId;
    }

    public void setOwnDepartmentId(Long ownDepartmentId) {
        this.ownDepartmentId = ownDepartmentId;
    }

    /**
     * The charge person comes back as a Long, whereas ExcelChargePersonCellVo keeps it as a
     * String, so matching these rows against those cells needs a conversion.
     */
    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    /**
     * Amount is a boxed Double and may be null, so adding it into a total needs a null check
     * first.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    /**
     * The win rate is text, not a number; the class neither parses it nor checks its range.
     */
    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }
}
