package com.garnedor.crm.salesKPI.conf;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 * desc 自动配置
 * </p>
 *
 */
@Configuration
@ComponentScan("com.garnedor.crm.salesKPI")
@MapperScan("com.garnedor.crm.salesKPI.**.dao")
public class SalesKPIServerAutoConfig {
}
