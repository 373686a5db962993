/*
 * Maps one CRM_KNOWLEDGE_CLASSIFICATION row onto a plain bean. @TableId and @TableField bind each
 * field to its column, and MyBatis-Plus reads and writes the row through these getters and
 * setters. The @Alias string is the name MyBatis mapping files can use for this type. Two fields
 * override the update strategy, createTime and updateTiime, and the rest follow the global
 * MyBatis-Plus setting.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 目录分类信息
 * </p>
 */
@TableName("CRM_KNOWLEDGE_CLASSIFICATION")
@Alias("knowledgemanage.cataloguemanage.knowledgeclassification.KnowledgeClassification")
public class KnowledgeClassification implements BaseEntity {


    /**
     * Fixed version id for Java serialization. Changing it stops instances serialized under the
     * old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
	@ApiModelProperty(value = "主键")
    @TableId(value = "ID")
	private String id;

    /**
     * 节点编号
     */
	@ApiModelProperty(value = "节点编号")
	@TableField(value = "CLASSIFICATION_SERIAL")
	private String classificationSerial;

    /**
     * 节点名称
     */
	@ApiModelProperty(value = "节点名称")
	@TableField(value = "CLASSIFICATION_NAME")
	private String classificationName;

    /**
     * 系统编号
     */
	@ApiModelProperty(value = "系统编号")
	@TableField(value = "SYSTEM_SERIAL")
	private String systemSerial;

    /**
     * 父级节点
     */
	@ApiModelProperty(value = "父级节点")
	@TableField(value = "PARENT_ID")
	private String parentId;

    /**
     * 排序号
     */
	@ApiModelProperty(value = "排序号")
	@TableField(value = "SHOW_ORDER")
	private Integer showOrder;

    /**
     * 节点的体系类型
     */
	@ApiModelProperty(value = "节点的体系类型")
	@TableField(value = "CLASSIFICATION_TYPE")
	private String classificationType;

    /**
     * 映射节点编号
     */
	@ApiModelProperty(value = "映射节点编号")
	@TableField(value = "REF_CLASSIFICATION_SERIAL")
	private String refClassificationSerial;

    /**
     * 删除标志
     */
	@ApiModelProperty(value = "删除标志")
	@TableField(value = "DELETE_FLAG")
	private String deleteFlag;

    /**
     * 创建人
     */
	@ApiModelProperty(value = "创建人")
	@TableField(value = "CREATE_USER_NAME")
	private String createUserName;

    /**
     * 创建人账号
     */
	@ApiModelProperty(value = "创建人账号")
	@TableField(value = "CREATE_USER_ACCOUNT")
	private String createUserAccount;

    /**
     * 创建人单位
     */
	@ApiModelProperty(value = "创建人单位")
	@TableField(value = "CREATE_ORG")
	private String createOrg;

    /**
     * 创建时间
     */
	@ApiModelProperty(value = "创建时间")
	@TableField(value = "CREATE_TIME",updateStrategy = FieldStrategy.NOT_NULL)
	private LocalDateTime createTime;

    /**
     * 更新人姓名
     */
	@ApiModelProperty(value = "更新人姓名")
	@TableField(value = "UPDATE_USER_NAME")
	private String updateUserName;

    /**
     * 更新人账号
     */
	@ApiModelProperty(value = "更新人账号")
	@TableField(value = "UPDATE_USER_ACCOUNT")
	private String updateUserAccount;

    /**
     * 更新时间
     */
	@ApiModelProperty(value = "更新时间")
	@TableField(value = "UPDATE_TIIME",updateStrategy = FieldStrategy.IGNORED)
	private LocalDateTime updateTiime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		// @TableId sets no IdType, so how an id is filled in on insert follows the global
		// MyBatis-Plus configuration.
		this.id = id;
	}

	public String getClassificationSerial() {
		return classificationSerial;
	}

	public void setClassificationSerial(String classificationSerial) {
		this.classificationSerial = classificationSerial;
	}

	public String getClassificationName() {
		return classificationName;
	}

	/**
	 * This field has no explicit updateStrategy, so it follows the MyBatis-Plus global strategy,
	 * which by default is NOT_NULL. Under that default, a null name is left out of updateById and
	 * the stored name stays, unlike updateTiime.
	 */
	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}

	public String getSystemSerial() {
		return systemSerial;
	}

	public void setSystemSerial(String systemSerial) {
		this.systemSerial = systemSerial;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns an Integer, so it is null for a row with no SHOW_ORDER. Unboxing it into an int
	 * without a null check throws NullPointerException.
	 */
	public Integer getShowOrder() {
		return showOrder;
	}

	public void setShowOrder(Integer showOrder) {
		// No range or null check is made here. Any value, including negative ones, is stored as
		// given.
		this.showOrder = showOrder;
	}

	public String getClassificationType() {
		return classificationType;
	}

	public void setClassificationType(String classificationType) {
		this.classificationType = classificationType;
	}

	public String getRefClassificationSerial() {
		return refClassificationSerial;
	}

	public void setRefClassificationSerial(String refClassificationSerial) {
		this.refClassificationSerial = refClassificationSerial;
	}

	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public String getCreateUserAccount() {
		return createUserAccount;
	}

	public void setCreateUserAccount(String createUserAccount) {
		this.createUserAccount = createUserAccount;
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

	/**
	 * createTime uses updateStrategy NOT_NULL, so MyBatis-Plus writes it on update only when it is
	 * set. An update built from a fresh object without this value keeps the stored creation time.
	 */
	public void setCreateTime(LocalDateTime createTime) {
		this.createTime = createTime;
	}

	public String getUpdateUserName() {
		return updateUserName;
	}

	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}

	public String getUpdateUserAccount() {
		return updateUserAccount;
	}

	public void setUpdateUserAccount(String updateUserAccount) {
		this.updateUserAccount = updateUserAccount;
	}

	public LocalDateTime getUpdateTiime() {
		return updateTiime;
	}

	/**
	 * This is IGNORED on update, so a null here is written as NULL rather than
	 * skipped.
	 */
	public void setUpdateTiime(LocalDateTime updateTiime) {
		this.updateTiime = updateTiime;
	}

	@Override
	public String toString() {
		// Concatenates all sixteen fields in declaration order, and a null field prints as the
		// word null. The creator and updater names and accounts are included, so logging this
		// object writes those values to the log.
		return "knowledgeClassification{" +
			"id=" + id +
			", classificationSerial=" + classificationSerial +
			", classificationName=" + classificationName +
			", systemSerial=" + systemSerial +
			", parentId=" + parentId +
			", showOrder=" + showOrder +
			", classificationType=" + classificationType +
			", refClassificationSerial=" + refClassificationSerial +
			", deleteFlag=" + deleteFlag +
			", createUserName=" + createUserName +
			", createUserAccount=" + createUserAccount +
			", createOrg=" + createOrg +
			", createTime=" + createTime +
			", updateUserName=" + updateUserName +
			", updateUserAccount=" + updateUserAccount +
			", updateTiime=" + updateTiime +
			"}";
	}
}
