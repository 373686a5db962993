package com.garnedor.crm.common.conf;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * crm公共配置类，扫描公共模块的mapper和service层
 *
 */
@Configuration
@ComponentScan(value={"com.garnedor.crm.common"})
@MapperScan("com.garnedor.crm.common.**.dao")
public class CommonServerAutoConfig {

}
