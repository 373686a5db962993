package com.garnedor.crm.agent.constant;

/**
 * <p>
 * 代理商常量类
 * </p>
 *
 */
public interface AgentConst {


    /**
     * 周视角
     */
    String VIEW_WEEK = "1";
    /**
     * 月视角
     */
    String VIEW_MONTH = "2";
    /**
     * 年视角
     */
    String VIEW_YEAR = "3";

    /**
     * 本人
     */
    String  VIEW_MYSELF = "2";

    /**
     * 列表上传
     */
    String ENCLOSURE_TYPE_LIST = "列表上传";

    /**
     * 记录上传
     */
    String ENCLOSURE_TYPE_RECORD = "记录上传";

}
