/*
 * Mutable, serializable parameter bean carrying one metadata record: identity, title, contributor
 * and organisation details, classification-tree links, audit and update trails, security level and
 * state codes. Lombok's @Data generates the getters, setters, equals, hashCode and toString, so
 * every field takes part in equality and string output, and there are no checks on any value.
 * Stored moments use java.util.Date, while startTime and endTime are plain strings, so any range
 * filtering must parse them separately and they never fill createTime or the other Date fields by
 * themselves. All fields default to null until set.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.params;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 面向对象的定义表
 * </p>
 */
@Data
public class BasicMetaParam implements Serializable {

    /**
     * Java serialization compares this value when reading a stream. Keeping it at 1 lets older
     * serialized instances still load after compatible field changes. Changing it makes those
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID=1L;

    /**
     * 数据主键
     */
    private String id;

    /**
     * 文件标题
     */
    private String title;

    /**
     * 贡献者
     */
    private String contributor;

    /**
     * 机构角色
     */
    private String contributorRole;

    /**
     * 机构名称
     */
    private String contributorDept;

    /**
     * 机构序列
     */
    private String contractSerial;

    /**
     * 主条目
     */
    private String keywords;

    /**
     * 文件摘要
     */
    private String description;

    /**
     * 生产日期
     */
    private Date produceDate;

    /**
     * 建议类别
     */
    private String type;

    /**
     * 建议主题
     */
    private String typeMain;

    /**
     * 建议编号
     */
    private String typeIdentifier;

    /**
     * 建议密级
     */
    private String securityLevel;

    /**
     * 删除状态 1：正常 2：删除
     */
    private String deleteFlag;

    /**
     * 创建者账号
     */
    private String createUserAccount;

    /**
     * 创建人用户名
     */
    private String createUserName;

    /**
     * 建议机构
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
     * 修改人用户名
     */
    private String updateUserName;

    /**
     * 修改时间
     */
    private Date updateTiime;

    /**
     * 当前状态
     */
    private String state;

    /**
     * 发布人账号
     */
    private String auditUserAccount;

    /**
     * 发布人用户名称
     */
    private String auditUserName;

    /**
     * 发布时间
     */
    private Date auditTime;

    /**
     * 登记
     */
    private String record;

    /**
     * 备注
     */
    private String remark;

    /**
     * 级别类型
     */
    private String levelType;

    /**
     * 文件处置状态
     */
    private String fileHandleState;

    /**
     * 马上归档日期
     */
    private Date processDate;

    /**
     * 经办人
     */
    private String processor;

    /**
     * 父id
     */
    private String parentId;

    /**
     * 对应档案分类树中的节点id
     */
    private String classificationId;

    /**
     * 对应档案分类树中的根节点id
     */
    private String classificationRootId;

    /**
     * 对应档案分类树中的节点层级
     */
    private String classificationSerial;

    /**
     * 业务对象id
     */
    private String bcId;

    /**
     * 知识搜索，用户含得密级权限
     */
    private String userSec;

    /**
     * 是否加入考试 0：否 1：是
     */
    private String isPass;

    /**
     * 知识来源 1：系统建档 2：发布知识
     */
    private String knowledgeSource;

    /**
     * 前端代入参数用(开始时间)
     */
    private String startTime;

    /**
     * 前端代入参数用(结束时间)
     */
    private String endTime;

}
