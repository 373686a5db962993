/*
 * Maps one row of CRM_KNOWLEDGE_BASIC_META to a MyBatis-Plus entity, with each column field naming
 * its column through @TableId or @TableField, while the @Alias name lets XML mapper statements
 * refer to the type. Four date columns use the IGNORED update strategy and CREATE_TIME uses
 * NOT_NULL, so an entity-based update treats a null value differently per column, as noted at each
 * field. Three permission id lists and a permission flag are declared as non-columns and travel
 * with the object only in memory. Plain getters and setters expose every instance field, and
 * toString prints most of the columns.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 知识管理基本元数据表
 * </p>
 */
@Alias("knowledgemanage.knowledgemaintenance.knowledgebasicmeta.KnowledgeBasicMeta")
@TableName("CRM_KNOWLEDGE_BASIC_META")
public class KnowledgeBasicMeta implements BaseEntity {

    /**
     * Fixed version number that Java serialization uses when the type is serialized; changing it
     * makes instances serialized under the old number unreadable.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId("ID")
    private String id;

    /**
     * Columns without an explicit updateStrategy, like this one, follow the global MyBatis-Plus
     * field strategy, so whether a null value is written on update is decided there and not in
     * this class.
     */
    @ApiModelProperty(value = "知识标题")
    @TableField("TITLE")
    private String title;

    @ApiModelProperty(value = "责任者")
    @TableField("CONTRIBUTOR")
    private String contributor;

    @ApiModelProperty(value = "责任类型")
    @TableField("CONTRIBUTOR_ROLE")
    private String contributorRole;

    @ApiModelProperty(value = "责任单位")
    @TableField("CONTRIBUTOR_DEPT")
    private String contributorDept;

    @ApiModelProperty(value = "项目合同编号")
    @TableField("CONTRACT_SERIAL")
    private String contractSerial;

    @ApiModelProperty(value = "关键词")
    @TableField("KEYWORDS")
    private String keywords;

    @ApiModelProperty(value = "描述")
    @TableField("DESCRIPTION")
    private String description;

    /**
     * IGNORED on update: every update built from this entity writes PRODUCE_DATE, null or not.
     * Example: updating an entity that carries only id and title still puts PRODUCE_DATE = NULL
     * into the SET clause and clears the stored date.
     */
    @ApiModelProperty(value = "产生日期")
    @TableField(value = "PRODUCE_DATE",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime produceDate;

    @ApiModelProperty(value = "资源类类型")
    @TableField("TYPE")
    private String type;

    @ApiModelProperty(value = "资源大类")
    @TableField("TYPE_MAIN")
    private String typeMain;

    @ApiModelProperty(value = "资源类型标识符")
    @TableField("TYPE_IDENTIFIER")
    private String typeIdentifier;

    @ApiModelProperty(value = "密级")
    @TableField("SECURITY_LEVEL")
    private String securityLevel;

    /**
     * Stored as a plain string with no allowed set of values declared here, so the value that
     * marks a row deleted is fixed by the code and SQL that write it.
     */
    @ApiModelProperty(value = "删除标识")
    @TableField("DELETE_FLAG")
    private String deleteFlag;

    @ApiModelProperty(value = "创建人账号")
    @TableField("CREATE_USER_ACCOUNT")
    private String createUserAccount;

    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATE_USER_NAME")
    private String createUserName;


    @ApiModelProperty(value = "创建人单位")
    @TableField("CREATE_ORG")
    private String createOrg;

    /**
     * NOT_NULL on update: an update built from an entity whose createTime was never set keeps the
     * stored CREATE_TIME.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME",updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "更新人账号")
    @TableField("UPDATE_USER_ACCOUNT")
    private String updateUserAccount;


    @ApiModelProperty(value = "更新人姓名")
    @TableField("UPDATE_USER_NAME")
    private String updateUserName;

    @ApiModelProperty(value = "状态")
    @TableField("STATE")
    private String state;

    @ApiModelProperty(value = "审核人账号")
    @TableField("AUDIT_USER_ACCOUNT")
    private String auditUserAccount;

    @ApiModelProperty(value = "审核人姓名")
    @TableField("AUDIT_USER_NAME")
    private String auditUserName;

    /**
     * Written on every entity update, like PRODUCE_DATE, so an update of an already audited row
     * must carry the audit time over, or AUDIT_TIME becomes NULL.
     */
    @ApiModelProperty(value = "审核时间")
    @TableField(value = "AUDIT_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime auditTime;

    @ApiModelProperty(value = "摘要")
    @TableField("RECORD")
    private String record;

    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    private String remark;

    /**
     * Held as text, so the codes are compared as strings such as "9", not as numbers; no check
     * here limits the value to the three listed codes.
     */
    @ApiModelProperty(value = "9：分析类，8：个体类，7：集合类")
    @TableField("LEVEL_TYPE")
    private String levelType;

    /**
     * The three states are string codes, and nothing in this class rejects a value outside "0",
     * "1" and "2".
     */
    @ApiModelProperty(value = "后台处理状态(0处理中 1已完成 2异常)" )
    @TableField("FILE_HANDLE_STATE")
    private String fileHandleState;

    /**
     * IGNORED on update, as with the other date columns: an entity update with processDate unset
     * stores NULL in PROCESS_DATE.
     */
    @ApiModelProperty(value = "加工日期")
    @TableField(value = "PROCESS_DATE",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime processDate;

    @ApiModelProperty(value = "处理人")
    @TableField("PROCESSOR")
    private String processor;

    /**
     * Only the string id of another row is stored; this class does not check that such a row
     * exists.
     */
    @ApiModelProperty(value = "父类id")
    @TableField(value = "PARENT_ID")
    private String parentId;

    @ApiModelProperty(value = "数据来源")
    @TableField(value = "SOURCE")
    private String source;

    /**
     * IGNORED on update, and no automatic fill is declared on the field, so each entity update
     * must set updateTime itself or the stored UPDATE_TIME becomes NULL.
     */
    @ApiModelProperty(value = "更新时间")
    @TableField(value = "UPDATE_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "附件id")
    @TableField(value = "FILEID")
    private String fileId;

    /**
     * FULL_PATH, PARENT_PATH and PARENT_ID are separate plain columns; nothing in this class keeps
     * the path strings in step with the parent id.
     */
    @ApiModelProperty(value = "目录层级")
    @TableField(value = "FULL_PATH")
    private String fullPath;

    @ApiModelProperty(value = "父级目录")
    @TableField(value = "PARENT_PATH")
    private String parentPath;

    /**
     * Stored as the given string; nothing here limits it to "0" or "1".
     */
    @ApiModelProperty(value = "是否推荐 0否1是")
    @TableField(value = "RECOMMEND")
    private String recommend;

    /** 访问者id */
    @TableField(exist = false)
    private List<Long> permissionUserIds;
    /** 访问部门id */
    @TableField(exist = false)
    private List<Long> permissionDeptIds;
    /** 访问角色id */
    @TableField(exist = false)
    private List<Long> permissionRoleIds;
    /** 公共与私有标识 */
    @TableField(exist = false)
    private String permissionAll;

    /**
     * The three permission id lists and permissionAll are marked exist = false, so MyBatis-Plus
     * leaves them out of the insert, update and select SQL it generates; they only carry values
     * between layers in memory.
     */
    public List<Long> getPermissionUserIds() {
        return permissionUserIds;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through this entity; the department and role setters behave the same way.
     */
    public void setPermissionUserIds(List<Long> permissionUserIds) {
        this.permissionUserIds = permissionUserIds;
    }

    public List<Long> getPermissionDeptIds() {
        return permissionDeptIds;
    }

    public void setPermissionDeptIds(List<Long> permissionDeptIds) {
        this.permissionDeptIds = permissionDeptIds;
    }

    public List<Long> getPermissionRoleIds() {
        return permissionRoleIds;
    }

    public void setPermissionRoleIds(List<Long> permissionRoleIds) {
        this.permissionRoleIds = permissionRoleIds;
    }

    public String getPermissionAll() {
        return permissionAll;
    }

    public void setPermissionAll(String permissionAll) {
        this.permissionAll = permissionAll;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    /**
     * Update-by-id and delete-by-id match rows on this value, so a null id leaves such an
     * operation with no row to match.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContributor() {
        return contributor;
    }

    public void setContributor(String contributor) {
        this.contributor = contributor;
    }

    public String getContributorRole() {
        return contributorRole;
    }

    public void setContributorRole(String contributorRole) {
        this.contributorRole = contributorRole;
    }

    public String getContributorDept() {
        return contributorDept;
    }

    public void setContributorDept(String contributorDept) {
        this.contributorDept = contributorDept;
    }

    public String getContractSerial() {
        return contractSerial;
    }

    public void setContractSerial(String contractSerial) {
        this.contractSerial = contractSerial;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LocalDateTime getProduceDate() {
        return produceDate;
    }

    /**
     * Passing null here and then updating by entity clears PRODUCE_DATE, because the field's
     * strategy writes nulls.
     */
    public void setProduceDate(LocalDateTime produceDate) {
        this.produceDate = produceDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeMain() {
        return typeMain;
    }

    public void setTypeMain(String typeMain) {
        this.typeMain = typeMain;
    }

    public String getTypeIdentifier() {
        return typeIdentifier;
    }

    public void setTypeIdentifier(String typeIdentifier) {
        this.typeIdentifier = typeIdentifier;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getCreateUserAccount() {
        return createUserAccount;
    }

    public void setCreateUserAccount(String createUserAccount) {
        this.createUserAccount = createUserAccount;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateOrg() {
        return createOrg;
    }

    public void setCreateOrg(String createOrg) {
        this.createOrg = createOrg;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUserAccount() {
        return updateUserAccount;
    }

    public void setUpdateUserAccount(String updateUserAccount) {
        this.updateUserAccount = updateUserAccount;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAuditUserAccount() {
        return auditUserAccount;
    }

    public void setAuditUserAccount(String auditUserAccount) {
        this.auditUserAccount = auditUserAccount;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public LocalDateTime getAuditTime() {
        return auditTime;
    }

    /**
     * Setting null before an entity update clears AUDIT_TIME, since the IGNORED strategy writes
     * the null through.
     */
    public void setAuditTime(LocalDateTime auditTime) {
        this.auditTime = auditTime;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getFileHandleState() {
        return fileHandleState;
    }

    public void setFileHandleState(String fileHandleState) {
        this.fileHandleState = fileHandleState;
    }

    public LocalDateTime getProcessDate() {
        return processDate;
    }

    /**
     * A null here reaches PROCESS_DATE on the next entity update, for the same reason as the other
     * IGNORED dates.
     */
    public void setProcessDate(LocalDateTime processDate) {
        this.processDate = processDate;
    }

    public String getProcessor() {
        return processor;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    /**
     * Must be set before each entity update; with the IGNORED strategy a null value overwrites
     * UPDATE_TIME.
     */
    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * Prints 34 column fields in declaration order. fullPath, parentPath, recommend and the four
     * permission fields are left out, so two entities that differ only in those print alike.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the text null instead of throwing. Titles,
        // descriptions and records are printed whole, so log lines grow with the row content.
        return "knowledgeBasicMeta{" +
                "id=" + id +
                ", title=" + title +
                ", contributor=" + contributor +
                ", contributorRole=" + contributorRole +
                ", contributorDept=" + contributorDept +
                ", contractSerial=" + contractSerial +
                ", keywords=" + keywords +
                ", description=" + description +
                ", produceDate=" + produceDate +
                ", type=" + type +
                ", typeMain=" + typeMain +
                ", typeIdentifier=" + typeIdentifier +
                ", securityLevel=" + securityLevel +
                ", deleteFlag=" + deleteFlag +
                ", createUserAccount=" + createUserAccount +
                ", createUserName=" + createUserName +
                ", createOrg=" + createOrg +
                ", createTime=" + createTime +
                ", updateUserAccount=" + updateUserAccount +
                ", updateUserName=" + updateUserName +
                ", state=" + state +
                ", auditUserAccount=" + auditUserAccount +
                ", auditUserName=" + auditUserName +
                ", auditTime=" + auditTime +
                ", record=" + record +
                ", remark=" + remark +
                ", levelType=" + levelType +
                ", fileHandleState=" + fileHandleState +
                ", processDate=" + processDate +
                ", processor=" + processor +
                ", parentId=" + parentId +
                ", source=" + source +
                ", updateTime=" + updateTime +
                ", fileId=" + fileId +
                "}";
    }
}
