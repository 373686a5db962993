/*
 * Carries the same properties as ClassificationParam, with identical names and types, as a
 * separate serializable Lombok @Data bean. Matching names mean each value can be moved between the
 * two classes one property at a time by calling the getter on one and the setter on the other.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.classification.model.result;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 通用管理_知识分类
 * </p>
 */
@Data
public class ClassificationResult implements Serializable {

    /**
     * Declared rather than left to the JVM, whose default is computed from the class's members and
     * would shift with any field change, making previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private String id;

    /**
     * 类别编号
     */
    private String classificationSerial;

    /**
     * 类别名称
     */
    private String classificationName;

    /**
     * 体系流水号
     */
    private String systemSerial;

    /**
     * 父id
     */
    private String parentId;

    /**
     * 显示顺序
     */
    private Integer showOrder;

    /**
     * 分类类型
     */
    private String classificationType;

    /**
     * 引用类别编号
     */
    private String refClassificationSerial;

    /**
     * 删除标识
     */
    private String deleteFlag;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建人账号
     */
    private String createUserAccount;

    /**
     * 创建人部门
     */
    private String createOrg;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 最后修改人姓名
     */
    private String updateUserName;

    /**
     * 最后修改人账号
     */
    private String updateUserAccount;

    /**
     * 最后修改时间
     */
    private Date updateTiime;
}
