package com.garnedor.crm.agent.constant;

/**
 * <p>
 * 代理商授权常量类
 * </p>
 *
 */
public interface AgentAuthorizationConstant {
    /**
     * 产品
     */
    String PRODUCT = "1";
    /**
     * 客户
     */
    String CUSTOMER = "2";
    /**
     * 区域
     */
    String AREA = "3";
    /**
     * 行业
     */
    String INDUSTRY = "4";

}
