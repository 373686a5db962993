/*
 * Runs once after the Spring Boot application has started, as an ApplicationRunner, calling four
 * static DataPermission setup methods in a fixed order and then logging the time they finished.
 */
package com.garnedor.crm.core.config;

import com.garnedor.crm.core.dataright.util.DataPermission;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * 项目 启动后 初始化调用
 *
 */
@Component
public class HussarAppRunner implements ApplicationRunner {
    private static final Logger log = LoggerFactory.getLogger(HussarAppRunner.class);

    /**
     * 初始化执行
     *
     * @param applicationArguments applicationArguments
     */
    public void run(ApplicationArguments applicationArguments) {
        // These are static calls with no arguments whose results are unused, so any state they set
        // is held by DataPermission itself.
        DataPermission.setModuleCache();
        DataPermission.setRightCache();
        DataPermission.setStruCache();
        DataPermission.setStruCacheCopy();
        log.info("--------------------- Spring容器启动后立即执行的方法，当前时间：" + DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .format(LocalDateTime.now()) + "初始化对象完成 --------------");
    }
}
