/*
 * Base salesperson bean holding a user id, a position text and two sort keys. SalespersonRankingVo
 * extends it to add ranking data.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

/**
 * <p>
 * 销售人员vo
 * </p>
 */
public class SalespersonVo {

    /**人员ID*/
    private Long userId;
    /**岗位*/
    private String staffPosition;
    /** 人员排序*/
    private Integer userOrder;
    /** 机构排序*/
    private Integer struOrder;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getStaffPosition() {
        return staffPosition;
    }

    public void setStaffPosition(String staffPosition) {
        this.staffPosition = staffPosition;
    }

    /**
     * Both sort keys are Integer and stay null until set, so a comparator that unboxes them must
     * handle null first.
     */
    public Integer getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(Integer userOrder) {
        this.userOrder = userOrder;
    }

    public Integer getStruOrder() {
        return struOrder;
    }

    public void setStruOrder(Integer struOrder) {
        this.struOrder = struOrder;
    }
}
