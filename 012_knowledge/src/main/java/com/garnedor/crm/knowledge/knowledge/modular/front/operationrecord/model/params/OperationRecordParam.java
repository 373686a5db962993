/*
 * Request-parameter holder for the operation-record endpoints. Lombok @Data generates the
 * accessors, equals, hashCode and toString, and Spring binds same-named request fields onto them.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.params;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 操作记录表
 * </p>
 *
 */
@Data
public class OperationRecordParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private String id;

    /**
     * 该条数据的数据id
     */
    private String basicMetaId;

    /**
     * 该条数据的标题
     */
    private String basicMetaTitle;

    /**
     * 资源类型
     */
    private String resourceType;

    /**
     * 人员ID
     */
    private String userId;

    /**
     * 最近操作类型
     */
    private String operateType;

    /**
     * 最近操作时间
     */
    private Date operateTime;

    /**
     * 是否有效
     */
    private String validFlag;

}
