/*
 * Holds Aliyun SMS settings: credentials, region, signature, templates per message type, the
 * service endpoint, API version and action, and limits for verification codes. All times are in
 * milliseconds. By default a code is valid for 300000 ms (5 minutes), and up to 5 sends are
 * counted per 3600000 ms (one hour), at least 60000 ms (one minute) apart.
 */
package com.garnedor.crm.core.message.config;

import lombok.Data;

/**
 * 阿里云短信配置（aliyun.sms.property）
 */
@Data
public class AliyunSmsProperty {

    /**
     * 是否启用短信
     */
    private boolean enable = false;

    private String accessKeyId;

    private String secret;

    private String regionId = "cn-hangzhou";

    private String signName;

    /**
     * 短信模板，按短信类型（下标）取用
     */
    private String[] template = new String[0];

    /**
     * 短信服务地址
     */
    private String sysDomain;

    private String sysVersion = "2017-05-25";

    private String sysAction = "SendSms";

    /**
     * 验证码有效时长（毫秒）
     */
    private Long validTime = 300000L;

    /**
     * 发送次数限制的统计时长（毫秒）
     */
    private Long limitedTime = 3600000L;

    /**
     * 统计时长内允许发送的次数
     */
    private Integer times = 5;

    /**
     * 两次发送的最小间隔（毫秒）
     */
    private Long timeInterval = 60000L;
}
