package com.garnedor.crm.agent.constant;

/**
 * <p>
 * 代理商常量类
 * </p>
 *
 */
public interface AgentConstant {

    /**
     * 企业
     */
    String NATURE_COMPANY = "1";

    /**
     * 个人
     */
    String NATURE_PERSON = "2";

    /**
     * 准代理商
     */
    String TYPE_QUASI = "1";

    /**
     * 正式代理商
     */
    String TYPE_FORMAL = "2";

    /**
     * 纯经销
     */
    String COOPERATIVE_NATURE_PURE = "1";

    /**
     * 集成商
     */
    String COOPERATIVE_NATURE_INTEGRATION = "2";

    /**
     * 合作商
     */
    String COOPERATIVE_NATURE_PARTNER = "3";

    /**
     * 资源商
     */
    String COOPERATIVE_NATURE_RESOURCE = "4";

    /**
     * 未签约
     */
    String SIGNING_STATUS_UNSIGNED = "1";

    /**
     * 已签约
     */
    String SIGNING_STATUS_SIGNED = "2";

    /**
     * 已到期
     */
    String SIGNING_STATUS_EXPIRED = "3";

    /**
     * 已终止
     */
    String SIGNING_STATUS_TERMINATED = "4";

    /**
     * 全部
     */
    String AUTHORIZATION_TYPE_ALL = "1";

    /**
     * 部分
     */
    String AUTHORIZATION_TYPE_PORTION = "2";

    /**
     * 代理商模块标识
     */
    String DATA_RIGHT_MODULE_AGENT = "7";

    /**
     * 代理商联系人模块标识
     */
    String DATA_RIGHT_MODULE_AGENT_CONTACT = "8";

}
