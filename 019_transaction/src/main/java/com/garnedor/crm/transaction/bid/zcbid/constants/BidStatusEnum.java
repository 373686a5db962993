/*
 * Enumerates the bid record's workflow statuses, each with a string code and a Chinese label.
 */
package com.garnedor.crm.transaction.bid.zcbid.constants;

/**
 * 投标流程中状态class
 */
public enum  BidStatusEnum {

    BID_STATUS_DRAFT ("1","草稿"),              // 初始状态
    BID_STATUS_CHECK_ING ("2","审核中"),        // 审核中状态
    BID_STATUS_CHECK_FINISHED ("4", "审核完成"), // 审核完成
    /**
     * Declared last but coded "3", below the "4" above it, so ordinal() and compareTo do not
     * follow the codes.
     */
    BID_STATUS_REJECT_SUBMIT ("3", "待提交");      // 待提交


    private String bidStatus;

    private String description;


    BidStatusEnum(String bidStatus, String description){
        this.bidStatus = bidStatus;
        this.description = description;
    }


    public String getBidtatus() {
        return bidStatus;
    }

    public String getDescription() {
        return description;
    }

    }
