/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the id generator
 * bean; ids come from MyBatis-Plus's snowflake generator, as text.
 */
package com.garnedor.hussar.workflow.task.datasync.config;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import org.springframework.stereotype.Component;

@Component
public class SnowflakeIDGenerator {
    public String getNextId() {
        return String.valueOf(IdWorker.getId());
    }
}
