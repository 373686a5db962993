/*
 * Carries opportunity statistics for one customer as a plain bean. Counts are boxed Integer values
 * and money amounts are Strings, so the class does no arithmetic, parsing or rounding and keeps
 * whatever text the caller formats.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

/**
 * <p>
 * 客户商机统计
 * </p>

 */
public class CustomerOpptyStatsVo {

    /**
     * Boxed Long, null until setCustomerId is called.
     */
    private Long customerId;

    /**
     * 商机数量
     */

    private Integer opptyCount;


    /**
     * 商机金额
     */

    private String opptyAmount;

    /**
     * 跟进中数量
     */

    private Integer inFollowUpCount;

    /**
     * 跟进中金额
     */

    private String inFollowUpAmount;

    /**
     * 待跟进数量
     */

    private Integer toBeFollowUpAmount;

    /**
     * 超7天未跟进数量
     */
    private Integer sevenNoFollowUpAmount;

    /**
     *超15天未跟进数量
     */
    private Integer fifteenNoFollowUpAmount;

    /**
     *超30天未跟进数量
     */
    private Integer thirtyNoFollowUpAmount;

    public Integer getOpptyCount() {
        return opptyCount;
    }

    public void setOpptyCount(Integer opptyCount) {
        this.opptyCount = opptyCount;
    }

    public String getOpptyAmount() {
        return opptyAmount;
    }

    /**
     * Accepts any String, including null or text that is not a number; sorting or summing these
     * amounts requires parsing them first.
     */
    public void setOpptyAmount(String opptyAmount) {
        this.opptyAmount = opptyAmount;
    }

    public Integer getInFollowUpCount() {
        return inFollowUpCount;
    }

    public void setInFollowUpCount(Integer inFollowUpCount) {
        this.inFollowUpCount = inFollowUpCount;
    }

    public String getInFollowUpAmount() {
        return inFollowUpAmount;
    }

    public void setInFollowUpAmount(String inFollowUpAmount) {
        this.inFollowUpAmount = inFollowUpAmount;
    }

    /**
     * toBeFollowUpAmount holds an Integer, as do the seven-, fifteen- and thirty-day fields;
     * unboxing any of them to int while it is null throws NullPointerException.
     */
    public Integer getToBeFollowUpAmount() {
        return toBeFollowUpAmount;
    }

    public void setToBeFollowUpAmount(Integer toBeFollowUpAmount) {
        this.toBeFollowUpAmount = toBeFollowUpAmount;
    }

    public Integer getSevenNoFollowUpAmount() {
        return sevenNoFollowUpAmount;
    }

    public void setSevenNoFollowUpAmount(Integer sevenNoFollowUpAmount) {
        this.sevenNoFollowUpAmount = sevenNoFollowUpAmount;
    }

    public Integer getFifteenNoFollowUpAmount() {
        return fifteenNoFollowUpAmount;
    }

    public void setFifteenNoFollowUpAmount(Integer fifteenNoFollowUpAmount) {
        this.fifteenNoFollowUpAmount = fifteenNoFollowUpAmount;
    }

    /**
     * The thirty-day value is set independently of the seven- and fifteen-day values, and nothing
     * here checks how the three relate to each other.
     */
    public Integer getThirtyNoFollowUpAmount() {
        return thirtyNoFollowUpAmount;
    }

    public void setThirtyNoFollowUpAmount(Integer thirtyNoFollowUpAmount) {
        this.thirtyNoFollowUpAmount = thirtyNoFollowUpAmount;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
