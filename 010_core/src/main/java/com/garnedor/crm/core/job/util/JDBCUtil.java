/*
 * Opens JDBC connections through a static method. Spring calls setEnvironment when it creates this
 * component, which stores the Environment in a static field that getConnection reads on each call,
 * so getConnection can run only after the bean exists.
 */
package com.garnedor.crm.core.job.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 外部人事库（部门、人员）连接工具。
 * 连接地址取 crm.sync.jdbc.url / username / password，未配置时使用本系统主数据源。
 */
@Component
public class JDBCUtil implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment env) {
        JDBCUtil.environment = env;
    }

    /**
     * 获取外部人事库连接，使用完毕由调用方关闭
     */
    public static Connection getConnection() throws SQLException {
        // Each of url, username and password falls back to its master datasource property on its
        // own, so a partly set crm.sync.jdbc block mixes the two sources.
        String url = environment.getProperty("crm.sync.jdbc.url", environment.getProperty("spring.datasource.dynamic.datasource.master.url"));
        String username = environment.getProperty("crm.sync.jdbc.username", environment.getProperty("spring.datasource.dynamic.datasource.master.username"));
        String password = environment.getProperty("crm.sync.jdbc.password", environment.getProperty("spring.datasource.dynamic.datasource.master.password"));
        // Opens a new connection through DriverManager on every call, with no pooling.
        return DriverManager.getConnection(url, username, password);
    }
}
