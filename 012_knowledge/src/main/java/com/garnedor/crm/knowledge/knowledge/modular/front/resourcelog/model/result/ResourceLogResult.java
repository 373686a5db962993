/*
 * Holds one resource log row from the mapper's list and page queries, plus display fields for the
 * resource: name, uploader, type id, level and data type. Lombok @Data supplies accessors, equals,
 * hashCode and toString, and @TableField(exist = false) tells MyBatis-Plus that these extra fields
 * are not table columns.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.result;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 资源操作日志表 出参模型
 * </p>
 *
 */
@Data
public class ResourceLogResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String resourceId;

    /**
     * A String here, unlike the Integer in ResourceLogParam, so converting between the two models
     * needs a type change.
     */
    private String resourceType;

    private String userId;

    private Integer operateType;

    private Date operateTime;

    private String validFlag;

    private String origin;

    private String beforeId;

    private String afterId;

    private String beforeName;

    private String afterName;

    private String deletePath;

    private String addressIp;

    /**
     * 资源名称
     */
    @TableField(exist = false)
    private String resourceName;

    /**
     *  上传者
     */

    @TableField(exist = false)
    private String uploader;

    /**
     * 资源类型
     */
    @TableField(exist = false)
    private String basicMetaId;

    /**
     * 级别
     */
    @TableField(exist = false)
    private String levelType;

    /**
     * 数据类型
     */
    @TableField(exist = false)
    private String typeMain;


}
