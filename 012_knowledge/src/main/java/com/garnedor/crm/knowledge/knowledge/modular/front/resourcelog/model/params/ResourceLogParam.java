/*
 * Carries the filter and input values for resource log queries. Lombok @Data generates its
 * accessors, equals, hashCode and toString, and the mapper receives it under the name
 * paramCondition.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.params;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 资源操作日志表 入参模型
 * </p>
 *
 */
@Data
public class ResourceLogParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String resourceId;

    /**
     * Held as an Integer here, while ResourceLogResult holds resourceType as a String.
     */
    private Integer resourceType;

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


}
