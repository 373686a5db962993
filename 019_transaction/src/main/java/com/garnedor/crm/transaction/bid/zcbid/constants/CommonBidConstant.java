package com.garnedor.crm.transaction.bid.zcbid.constants;

/**
 * <p>
 * 常用常量类
 * </p>
 */


public final class CommonBidConstant {

    /**
     * 标志为YES
     */
    public static final String FLAG_YES = "1";

    /**
     * 标志为NO
     */
    public static final String FLAG_NO = "0";


    /**
     * 运行中标记
     */
    public static final String PROCESS_STATE_RUNING = "1";

    /**
     * 任务完成标记
     */
    public static final String PROCESS_STATE_FINISH = "2";

    /**
     * 流程结束标记
     */
    public static final String PROCESS_STATE_END = "3";

    /**
     * 任务取消标记
     */
    public static final String PROCESS_STATE_CANCEL = "4";

    /**
     * 任务暂停标记
     */
    public static final String PROCESS_STATE_SUSPEND = "5";

    /**
     * 任务删除标记
     */
    public static final String PROCESS_STATE_DELETE = "6";

    /**
     * 流程定义key
     */
    public static final String PROCESS_KEY_BID = "bpm_tbsp";

    /**
     * 作废
     */
    public static final String OPERATE_DELETE = "1";
    /**
     * 废弃
     */
    public static final String OPERATE_ABANDON = "2";
}
