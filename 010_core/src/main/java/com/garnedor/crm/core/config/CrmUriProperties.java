/*
 * Holds two public static non-final request paths, so any code can read or reassign them at
 * runtime.
 */
package com.garnedor.crm.core.config;

public final class CrmUriProperties {

    /**
     * 客户端token验证路径
     */
    public static String clientTokenApi = "/hussarAuth";

    /**
     * 消息提醒接口路径
     */
    public static String addSysMessage = "/0000000010/api/addSysMessageNew";
}
