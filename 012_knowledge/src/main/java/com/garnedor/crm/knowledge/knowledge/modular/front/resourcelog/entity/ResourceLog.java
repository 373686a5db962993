/*
 * MyBatis-Plus entity for one row of CRM_KNOWLEDGE_RESOURCE_LOG, recording an action a user took
 * on a file, folder or topic. Besides who, what and when, it holds before and after IDs and before
 * and after names, the path of a deleted item, the client IP address, a source label and the
 * resource name. Resource and operation types are integer codes, listed on their fields. Lombok
 * generates accessors, and a null id gets a generated UUID string on insert.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 资源操作日志
 * </p>
 */
@Data
@TableName("CRM_KNOWLEDGE_RESOURCE_LOG")
public class ResourceLog implements Serializable {

    /**
     * Serialization version fixed at 1 for this entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 资源（知识）ID
     */
    @TableField("RESOURCE_ID")
    private String resourceId;

    /**
     * 资源类型 0文件 1文件夹 2话题
     */
    @TableField("RESOURCE_TYPE")
    private Integer resourceType;

    /**
     * 操作人ID
     */
    @TableField("USER_ID")
    private String userId;

    /**
     * 操作类型 0上传 1编辑 2删除 3预览 4下载 5收藏 6分享 7更新 8重命名
     */
    @TableField("OPERATE_TYPE")
    private Integer operateType;

    /**
     * 操作时间
     */
    @TableField("OPERATE_TIME")
    private Date operateTime;

    /**
     * 有效标志
     */
    @TableField("VALID_FLAG")
    private String validFlag;

    /**
     * 来源
     */
    @TableField("ORIGIN")
    private String origin;

    /**
     * 操作前ID
     */
    @TableField("BEFORE_ID")
    private String beforeId;

    /**
     * 操作后ID
     */
    @TableField("AFTER_ID")
    private String afterId;

    /**
     * 操作前名称
     */
    @TableField("BEFORE_NAME")
    private String beforeName;

    /**
     * 操作后名称
     */
    @TableField("AFTER_NAME")
    private String afterName;

    /**
     * 删除路径
     */
    @TableField("DELETE_PATH")
    private String deletePath;

    /**
     * IP地址
     */
    @TableField("ADDRESS_IP")
    private String addressIp;

    /**
     * 资源名称
     */
    @TableField("RESOURCE_NAME")
    private String resourceName;
}
