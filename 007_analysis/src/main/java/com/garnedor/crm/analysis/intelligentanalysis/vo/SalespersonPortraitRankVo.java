/*
 * Holds one salesperson's rank positions across six measures, together with a single count of
 * people ranked. This lets each rank be shown against the same total. It is a plain bean: values
 * are only stored and returned. Every int reads as 0 until set, so an unfilled rank cannot be told
 * apart from a stored 0.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

/**
 * <p>
 * 页面结果vo
 * </p>
 */
public class SalespersonPortraitRankVo {

    /**人员ID*/
    private Long salePersonId;
    /** 统计排名分母*/
    private int  salesPersonCount;
    /** 赢单金额排名分子*/
    private int winAmountRank;
    /** 赢单家数排名*/
    private int winCountRank;
    /** 客户数排名*/
    private int custCountRank;
    /** 商机数目排名*/
    private int oppoCountRank;
    /** 跟进次数*/
    private int recordCountRank;
    /** 主推产品*/
    private int productCountRank;

    /**
     * The person id is named salePersonId here, not userId as in the other salesperson beans, so
     * mapping code must use this name.
     */
    public Long getSalePersonId() {
        return salePersonId;
    }

    public void setSalePersonId(Long salePersonId) {
        this.salePersonId = salePersonId;
    }

    /**
     * This one denominator serves all six ranks. For example, a winAmountRank of 3 with a count of
     * 20 reads as 3 of 20.
     */
    public int getSalesPersonCount() {
        return salesPersonCount;
    }

    public void setSalesPersonCount(int salesPersonCount) {
        this.salesPersonCount = salesPersonCount;
    }

    public int getWinAmountRank() {
        return winAmountRank;
    }

    public void setWinAmountRank(int winAmountRank) {
        this.winAmountRank = winAmountRank;
    }

    public int getWinCountRank() {
        return winCountRank;
    }

    public void setWinCountRank(int winCountRank) {
        this.winCountRank = winCountRank;
    }

    public int getCustCountRank() {
        return custCountRank;
    }

    public void setCustCountRank(int custCountRank) {
        this.custCountRank = custCountRank;
    }

    public int getOppoCountRank() {
        return oppoCountRank;
    }

    public void setOppoCountRank(int oppoCountRank) {
        this.oppoCountRank = oppoCountRank;
    }

    public int getRecordCountRank() {
        return recordCountRank;
    }

    public void setRecordCountRank(int recordCountRank) {
        this.recordCountRank = recordCountRank;
    }

    public int getProductCountRank() {
        return productCountRank;
    }

    public void setProductCountRank(int productCountRank) {
        this.productCountRank = productCountRank;
    }
}
