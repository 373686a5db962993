package com.garnedor.crm.core.bid.constant;

/**
 * <p>
 * 投标的常量
 * </p>
 *
 */
public interface BidConstant {

    // 投标阶段类型
    String [] BID_STAGE_ARRAY={"投标准备","需求评审","标书制作","标书评审","投标","结果(中标/丢标)"};

    /**
     * 投标准备
     */
    String BID_STAGE_PREPARE = "1";

    /**
     * 标书制作
     */
    String BID_STAGE_MAKE = "3";

    /**
     * 结果(中标/丢标)
     */
    String BID_STAGE_RESULT = "6";

    /**
     * 模块编码
     */
    String OPERATE_TYPE_BID = "bid";

    /**
     * 消息类型
     */
    Long MESSAGE_TYPE_BID = 5L;

    /**
     * 投标过程跟进中
     */
    String BID_STATE_FOLLOWED = "1";
    /**
     * 中标
     */
    String BID_STATE_WIN = "2";

    /**
     * 丢标
     */
    String BID_STATE_LOSE = "3";

    /**
     * 废标
     */
    String BID_STATE_DISCARD = "4";

    /**
     * 分配
     */
    String OPERATE_TYPE_ALLOCATE = "0";

    /**
     * 转移
     */
    String OPERATE_TYPE_TRANSFER = "1";

    /**
     * 中标
     */
    String RESULT_TYPE_WIN = "7";

    /**
     * 丢标
     */
    String RESULT_TYPE_LOSE = "8";

    /**
     * 废标
     */
    String RESULT_TYPE_DISCARD = "9";

    /**
     * 编码
     */
    String BID_BUSINESS_CODE = "bid";

    /**
     * 是否已删除——否
     */
    String IS_DELETE_NO = "0";

    /**
     * 是否已删除——是
     */
    String IS_DELETE_YES = "1";

    /**
     * 数据权限的模块编码
     */
    String DATA_RIGHT_MODULE = "22";
}
