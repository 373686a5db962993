/*
 * Carries one operation record out of the record service: which operator acted on which knowledge
 * item, with its title and resource type, what kind of operation it was, when it happened, and a
 * validity flag. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.result;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 操作记录
 * </p>
 *
 */
@Data
public class OperationRecordResult implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * 标识
     */
    private String id;
    /**
     * 知识id
     */
    private String basicMetaId;
    /**
     * 知识标题
     */
    private String basicMetaTitle;
    /**
     * 资源类型
     */
    private String resourceType;
    /**
     * 操作员
     */
    private String userId;
    /**
     *操作类型
     */
    private String operateType;
    /**
     * 操作时间
     */
    private Date operateTime;
    /**
     * 是否有效
     */
    private String validFlag;

}
