package com.garnedor.crm.afterservice.conf;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * 售后服务自动加载
 *
 */
@Configuration
@ComponentScan(value = {"com.garnedor.crm" +
        ".afterservice"})
@MapperScan(value =
        "com.garnedor.crm.afterservice" +
                ".**.dao")
public class AfterServiceServerAutoConfig {

}
