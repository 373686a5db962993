/*
 * Maps CRM_KNOWLEDGE_BASIC_META, the core record of a knowledge item: title, contributor and
 * department, keywords and description, type and main type, validity level, lifecycle state,
 * folder and timestamps. The state, deleteFlag, type and levelType codes are all kept as strings,
 * so comparisons use string values. The id is a String and parentId a String, which links an item
 * to its folder. Attachments point back to this id through KnowledgeFileInfo.basicMetaId.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 知识基本元数据
 * </p>
 */
@Data
@TableName("CRM_KNOWLEDGE_BASIC_META")
public class BasicMeta implements Serializable {

    /**
     * Fixes the serialized form's version, so serialized copies stay readable while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 标题
     */
    @TableField("TITLE")
    private String title;

    /**
     * 贡献者
     */
    @TableField("CONTRIBUTOR")
    private String contributor;

    /**
     * 贡献者部门
     */
    @TableField("CONTRIBUTOR_DEPT")
    private String contributorDept;

    /**
     * 关键词
     */
    @TableField("KEYWORDS")
    private String keywords;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 知识类型
     */
    @TableField("TYPE")
    private String type;

    /**
     * 知识主类型
     */
    @TableField("TYPE_MAIN")
    private String typeMain;

    /**
     * 删除标志
     */
    @TableField("DELETE_FLAG")
    private String deleteFlag;

    /**
     * 创建人账号
     */
    @TableField("CREATE_USER_ACCOUNT")
    private String createUserAccount;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private Date createTime;

    /**
     * 更新时间
     */
    @TableField("UPDATE_TIME")
    private Date updateTiime;

    /**
     * 状态 0草稿 1待审核 2通过 3驳回
     */
    @TableField("STATE")
    private String state;

    /**
     * 效力级别
     */
    @TableField("LEVEL_TYPE")
    private String levelType;

    /**
     * 入库时间
     */
    @TableField("PROCESS_DATE")
    private Date processDate;

    /**
     * 父级目录
     */
    @TableField("PARENT_ID")
    private String parentId;
}
