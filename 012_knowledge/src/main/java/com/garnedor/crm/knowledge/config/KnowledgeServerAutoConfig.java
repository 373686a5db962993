package com.garnedor.crm.knowledge.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * <p>
 * 知识库模块加载配置类，扫描知识库模块的mapper和service层
 * </p>
 *
 */
@Configuration
@ComponentScan(value = {"com.garnedor.crm.knowledge"})
@MapperScan({"com.garnedor.crm.knowledge.**.dao", "com.garnedor.crm.knowledge.**.mapper"})
@PropertySource("classpath:knowledge.properties")
public class KnowledgeServerAutoConfig {

}
