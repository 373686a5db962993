/*
 * Maps one row of CRM_SCENE_USER, which ties a scene to an owning user within a module and stores
 * that user's display order and default flag for it. The scene is referred to only by its SCENE_ID
 * value, with no object reference, so callers must look it up themselves. Like CrmScene, it
 * extends HussarBaseEntity, and MyBatis-Plus assigns its key on insert when the key is left null.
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
 * 场景用户关系表
 * </p>
 */
@ApiModel(value = "场景用户关系表")
@TableName("CRM_SCENE_USER")
public class CrmSceneUser extends HussarBaseEntity {

    /**
     * 主键ID
     */
    @TableId(value = "SCENE_USER_ID", type = IdType.ASSIGN_ID)
    private Long sceneUserId;

    /**
     * 场景ID
     */
    @TableField("SCENE_ID")
    private Long sceneId;

    /**
     * 模块
     */
    @TableField("MODULE")
    private String module;

    /**
     * 显示顺序
     */
    @TableField("SHOW_ORDER")
    private Integer showOrder;

    /**
     * 是否默认场景
     */
    @TableField("IS_DEFAULT")
    private String isDefault;

    /**
     * 所属用户
     */
    @TableField("SCENE_OWNER")
    private Long sceneOwner;

    public Long getSceneUserId() {
        return sceneUserId;
    }

    public void setSceneUserId(Long sceneUserId) {
        this.sceneUserId = sceneUserId;
    }

    public Long getSceneId() {
        return sceneId;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * The order is a nullable Integer, so an order that was never set reads as null rather than 0.
     */
    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    /**
     * The default flag is a String rather than a boolean, and the code that writes it decides
     * which values mark the default.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public Long getSceneOwner() {
        return sceneOwner;
    }

    public void setSceneOwner(Long sceneOwner) {
        this.sceneOwner = sceneOwner;
    }

}
