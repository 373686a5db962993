/*
 * Holds WeChat official account settings: an enable switch that defaults to false, the app id and
 * secret, template ids indexed by message type, and an optional API host. Unlike the SMS
 * templates, wxmpTemplate has no default and starts as null.
 */
package com.garnedor.crm.core.message.config;

import lombok.Data;

/**
 * 微信公众号配置（wx.mp.property）
 */
@Data
public class WxMpProperty {

    /**
     * 是否启用公众号消息
     */
    private boolean enable = false;

    private String appid;

    private String secret;

    /**
     * 消息模板id，按消息类型（下标）取用
     */
    private String[] wxmpTemplate;

    /**
     * 公众号接口地址，为空时用微信默认地址
     */
    private String apiHost;
}
