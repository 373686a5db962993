/*
 * Holds one knowledge-file record as a plain serializable carrier of strings and dates, with no
 * logic of its own. Lombok's @Data generates the getters, setters, equals, hashCode and toString
 * from the fields, so adding or renaming a field changes all of them and the bean property names.
 * When fastjson writes an instance, produceDate is rendered as a yyyy-MM-dd string, dropping the
 * time of day. The other Date fields use fastjson's default date handling. Each JSON key follows
 * its field name exactly as spelled, updateTiime included.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 *  知识文件基本类
 * </p>
 */
@Data
public class BasicResult implements Serializable {
    /**
     * Fixing the serial version at 1L lets Java serialization match streams against this constant
     * instead of a hash computed from the class shape. Adding fields then still lets older streams
     * load, with the new fields left null. Changing this value makes earlier serialized instances
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    private String id;
    /**
     * 标题
     */
    private String title;

    /**
     * 贡献者
     */
    private String contributor;

    /**
     * 贡献者角色
     */
    private String contributorRole;

    /**
     * 贡献者机构/部门
     */
    private String contributorDept;

    /**
     * 合同编号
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
     * 文件生成日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date produceDate;

    /**
     * 类型
     */
    private String type;

    /**
     * 类型主分类
     */
    private String typeMain;

    /**
     * 类型标识
     */
    private String typeIdentifier;

    /**
     * 密级
     */
    private String securityLevel;

    /**
     * 逻辑删除
     */
    private String deleteFlag;

    /**
     * 创建者账号
     */
    private String createUserAccount;

    /**
     * 创建者名称
     */
    private String createUserName;

    /**
     * 创建者所属机构
     */
    private String createOrg;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改者账号
     */
    private String updateUserAccount;

    /**
     * 修改者名称
     */
    private String updateUserName;

    /**
     * 修改时间
     */
    private Date updateTiime;

    /**
     * 操作状态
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
     * 修改记录
     */
    private String record;

    /**
     * 备注
     */
    private String remark;

    /**
     * 文件密级
     */
    private String levelType;

    /**
     * 稿件处理状态
     */
    private String fileHandleState;

    /**
     * 稿件处理日期
     */
    private String processDate;

    /**
     * 稿件处理人
     */
    private String processor;

    /**
     * 父类id
     */
    private String parentId;

    /**
     * 父类名称
     */
    private String parentName;

    /**
     * 文档库节点ID
     */
    private String wdCategoryId;

    /**
     * 文档库节点
     */
    private String wdCategory;

    /**
     * 软件技术库节点ID
     */
    private String techCategoryId;

    /**
     * 软件技术库节点
     */
    private String techCategory;

    /**
     * 武器装备库节点ID
     */
    private String weaponCategoryId;

    /**
     * 武器装备库节点
     */
    private String weaponCategory;

    /**
     * 文件信息
     */
    private String fileInfo;

    /**
     * 知识来源
     */
    private String knowledgeSource;
}
