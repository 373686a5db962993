package com.garnedor.crm.ai.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * AI服务自动配置类
 * <p>
 * 此类用于配置AI服务的自动装配功能，主要实现组件扫描和Mapper扫描功能。
 * 它通过Spring框架的注解来指定需要扫描的包路径和Mapper位置。
 */
@Configuration
// 启用组件扫描，以发现和注册AI相关的Service、Controller等组件
@ComponentScan("com.garnedor.crm.ai")
// 启用MyBatis Mapper扫描，以发现和注册AI相关的Mapper接口
@MapperScan("com.garnedor.crm.ai.**.dao")
public class AiServerAutoConfig {

}
