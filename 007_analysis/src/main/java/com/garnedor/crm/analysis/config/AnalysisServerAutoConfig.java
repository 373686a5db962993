package com.garnedor.crm.analysis.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * 综合分析自动加载配置类
 */
@Configuration
@ComponentScan("com.garnedor.crm.analysis")
@MapperScan("com.garnedor.crm.analysis.**.dao")
public class AnalysisServerAutoConfig {

}
