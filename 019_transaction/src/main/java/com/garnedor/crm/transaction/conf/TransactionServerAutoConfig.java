package com.garnedor.crm.transaction.conf;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * transaction模块配置类
 */
@Configuration
@ComponentScan("com.garnedor.crm.transaction")
@MapperScan("com.garnedor.crm.transaction.**.dao")
public class TransactionServerAutoConfig {


}
