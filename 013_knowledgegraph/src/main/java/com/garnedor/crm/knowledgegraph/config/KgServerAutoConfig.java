package com.garnedor.crm.knowledgegraph.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 * 自动配置类
 * </p>
 */
@Configuration
@ComponentScan(value = {"com.garnedor.crm.knowledgegraph"})
@MapperScan(value = {"com.garnedor.crm.knowledgegraph.**.dao"})
public class KgServerAutoConfig {
}
