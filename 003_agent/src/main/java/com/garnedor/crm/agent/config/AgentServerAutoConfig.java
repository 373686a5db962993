package com.garnedor.crm.agent.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 * CRM代理商的自动装配类： 包括扫描dao层层和对应各组件层类
 * </p>
 *
 */
@Configuration
@ComponentScan("com.garnedor.crm.agent")
@MapperScan("com.garnedor.crm.agent.dao")
public class AgentServerAutoConfig {
}
