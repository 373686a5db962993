package com.garnedor.crm.ai.intelligentanswer.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 * crm-ai-server配置类
 * </p>
 */
@Configuration
@ComponentScan(value = {"com.garnedor.crm.ai"})
@MapperScan("com.garnedor.crm.ai.**.dao")
public class AiServerAutoConfig {

}
