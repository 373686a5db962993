/*
 * A flat, serializable value object for one record's basic metadata, with no logic of its own.
 * Lombok's @Data generates a getter and setter for every field, plus equals, hashCode and toString
 * over all fields. Most fields are Strings, the timestamps are java.util.Date, and the hot counter
 * is a Long, so each field starts as null. Accessor names follow the field names exactly, so
 * updateTiime gets getUpdateTiime and setUpdateTiime, and renaming a field renames its accessors
 * for every caller.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 基础元数据 返回结果类
 */
@Data
public class BasicMetaResult implements Serializable {

    /**
     * Java serialization compares this value when reading an object back. Keeping it at 1L across
     * field changes lets older streams still load, with unmatched fields left null, while changing
     * it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private String id;

    /**
     * 标题
     */
    private String title;

    /**
     * 作者
     */
    private String contributor;

    /**
     * 作者角色
     */
    private String contributorRole;

    /**
     * 作者部门
     */
    private String contributorDept;

    /**
     * 序号
     */
    private String contractSerial;

    /**
     * 关键词
     */
    private String keywords;

    /**
     * 描述
     */
    private String description;

    /**
     * 创作时间
     */
    private Date produceDate;

    /**
     * 知识类型
     */
    private String type;

    /**
     * 知识主类
     */
    private String typeMain;

    /**
     * 知识类型标识
     */
    private String typeIdentifier;

    /**
     * 知识密级
     */
    private String securityLevel;

    /**
     * 删除标记
     */
    private String deleteFlag;

    /**
     * 创建人账号
     */
    private String createUserAccount;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建人组织信息
     */
    private String createOrg;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改人账号
     */
    private String updateUserAccount;

    /**
     * 修改人
     */
    private String updateUserName;

    /**
     * 修改时间
     */
    private Date updateTiime;

    /**
     * 知识状态
     */
    private String state;

    /**
     * 审核人账号
     */
    private String auditUserAccount;

    /**
     * 审核人名称
     */
    private String auditUserName;

    /**
     * 审核时间
     */
    private Date auditTime;

    /**
     * 知识著录
     */
    private String record;

    /**
     * 添加说明
     */
    private String remark;

    /**
     * 知识等级
     */
    private String levelType;

    /**
     * 知识处理状态
     */
    private String fileHandleState;

    /**
     * 处理时间
     */
    private Date processDate;

    /**
     * 处理人
     */
    private String processor;

    /**
     * 父级知识id
     */
    private String parentId;

    /**
     * 知识流水号
     */
    private String serial;

    /**
     * 知识抽屉或目录id
     */
    private String cid;

    /**
     * 知识来源
     */
    private String knowledgeSource;

    /**
     * 热度
     */
    private Long hot;

}
