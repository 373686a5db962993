package com.garnedor.crm.core.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

/**
 * <p>
 * crm-core模块加载配置类
 * </p>
 *
 */
@Configuration
@ComponentScan(basePackages = {"com.garnedor.crm.core","com.garnedor.os"})
@MapperScan({"com.garnedor.crm.core.**.dao"})
// the workflow services call their own proxied methods through AopContext.currentProxy()
@EnableAspectJAutoProxy(exposeProxy = true)
public class CoreServerAutoConfig {

}
