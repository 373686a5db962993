/*
 * Row of table CRM_CLUE_RESULT_SYNC holding an id, a JSON payload kept as text and an update
 * timestamp. MyBatis-Plus maps each property through its TableField column name.
 */
package com.garnedor.crm.core.job.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("CRM_CLUE_RESULT_SYNC")
public class ClueResultSync {
    @TableField("ID")
    private String id;

    /**
     * Stored as raw text. Nothing here parses or validates the JSON, so callers deal with its
     * structure.
     */
    @TableField("OBJECT_JSON")
    private String objectJson;

    @TableField("UPDATE_TIME")
    private LocalDateTime updateTime;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectJson() {
        return objectJson;
    }

    public void setObjectJson(String objectJson) {
        this.objectJson = objectJson;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }
}
