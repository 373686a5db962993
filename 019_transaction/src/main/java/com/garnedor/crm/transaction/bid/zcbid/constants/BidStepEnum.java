/*
 * Lists the bid approval steps from application through three review levels to the end, each with
 * a string code and Chinese label.
 */
package com.garnedor.crm.transaction.bid.zcbid.constants;

/**
 * 投标流程中步骤class
 */
public enum BidStepEnum {

    BID_STEP_APPLY ("1","申请"),              //申请阶段
    BID_STEP_SLD_CHECK ("2","室领导审核"),      //室领导审核
    BID_STEP_JGCLD_CHECK ("3", "军工处领导审核"),  //军工处领导审核
    BID_STEP_SJLD_CHECK ("4", "所领导审核"),      //所领导审核
    BID_STEP_FINISH ("5", "结束");             //结束状态


    private String bidStep;

    private String description;


    BidStepEnum(String bidStep, String description) {
        this.bidStep = bidStep;
        this.description = description;
    }


    /**
     * Codes run "1" to "5" in declaration order, so here ordinal() plus one equals the numeric
     * code.
     */
    public String getBidStep() {
        return bidStep;
    }


    public String getDescription() {
        return description;
    }
}
