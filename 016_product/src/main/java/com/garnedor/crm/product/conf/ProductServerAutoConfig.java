package com.garnedor.crm.product.conf;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * 产品服务自动配置
 * 
 */
@Configuration
@ComponentScan(value = { "com.garnedor.crm.product" })
@MapperScan(value = { "com.garnedor.crm.product.**.dao" })
public class ProductServerAutoConfig {

}
