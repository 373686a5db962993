/*
 * Registers two configuration beans, an AliyunSmsProperty bound from settings under
 * aliyun.sms.property and a WxMpProperty bound from wx.mp.property, so other beans can have them
 * injected.
 */
package com.garnedor.crm.core.message.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class Property {
    @Bean
    @ConfigurationProperties(prefix = "aliyun.sms.property")
    public AliyunSmsProperty aliyunSmsProperty() {
        return new AliyunSmsProperty();
    }

    @Bean
    @ConfigurationProperties(prefix = "wx.mp.property")
    public WxMpProperty WxMpProperty() {
        return new WxMpProperty();
    }
}
