/*
 * Maps one row of the CRM_SCENE table to a MyBatis-Plus entity, binding each field to its column
 * by annotation and inheriting the base columns from HussarBaseEntity. The SC_ID primary key is
 * separate from SCENE_ID, so a single row carries both a row key and a scene identifier. The
 * system flag, the condition and the included fields are stored as plain strings, with no parsing
 * done here.
 */
package com.garnedor.crm.core.scene.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;

/**
 * <p>
 * 场景基本信息
 * </p>
 */
@ApiModel(value = "场景基本信息")
@TableName("CRM_SCENE")
public class CrmScene extends HussarBaseEntity {

    /**
     * 主键ID
     */
    @TableId(value = "SC_ID", type = IdType.ASSIGN_ID)
    private Long scId;

    /**
     * 场景ID
     */
    @TableField("SCENE_ID")
    private Long sceneId;

    /**
     * 场景名称
     */
    @TableField("SCENE_NAME")
    private String sceneName;

    /**
     * 模块
     */
    @TableField("MODULE")
    private String module;

    /**
     * 是否系统自带
     */
    @TableField("IS_SYSTEM")
    private String isSystem;

    /**
     * 条件
     */
    @TableField("QUERY")
    private String query;

    /**
     * 包含字段
     */
    @TableField("RELATION")
    private String relation;


    /**
     * Under IdType.ASSIGN_ID, MyBatis-Plus fills this key on insert when it is null, so a caller
     * need not set it before saving.
     */
    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    /**
     * SCENE_ID is a different column from the SC_ID key, so changing it does not change which row
     * an update by primary key targets.
     */
    public Long getSceneId() {
        return sceneId;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }

    /**
     * The condition is kept as an opaque string, and this entity neither parses nor validates it.
     */
    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
