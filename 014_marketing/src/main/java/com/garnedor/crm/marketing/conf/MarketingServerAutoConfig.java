package com.garnedor.crm.marketing.conf;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * 营销运营中心服务配置类
 */
@Configuration
@ComponentScan("com.garnedor.crm.marketing")
@MapperScan("com.garnedor.crm.marketing.**.dao")
public class MarketingServerAutoConfig {}
