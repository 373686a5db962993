/*
 * Carries one knowledge classification record as a plain serializable bean: its identity, its
 * place in a tree through a parent id and show order, its type and reference serial, a soft-delete
 * flag, and creator and updater audit data. Each of the sixteen private fields has one getter and
 * one setter with no validation or defaulting, so any field stays null until it is set. toString
 * renders every field in declaration order for logging.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class KnowledgeClassificationVO implements Serializable {

    /**
     * Fixed at 1L, so instances serialized before a field change still deserialize; changing the
     * value makes older serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键Id
     */
    private String id;
    /**
     * 分类序号
     */
    private String classificationSerial;
    /**
     * 分类名称
     */
    private String classificationName;
    /**
     * 所属体系
     */
    private String systemSerial;
    /**
     * 父类ID
     */
    private String parentId;
    /**
     * 排列顺序
     */
    private Integer showOrder;
    /**
     * 分类类型
     */
    private String classificationType;
    /**
     * 自定义分类对应系统构建分类序号
     */
    private String refClassificationSerial;
    /**
     * 删除标识 1表示删除
     */
    private String deleteFlag;
    /**
     * 创建者姓名
     */
    private String createUserName;
    /**
     * 创建者账号
     */
    private String createUserAccount;
    /**
     * 创建者单位Id
     */
    private String createOrg;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 更新者姓名
     */
    private String updateUserName;
    /**
     * 更新者账号
     */
    private String updateUserAccount;
    /**
     * 更新时间
     */
    private LocalDateTime updateTiime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
     * Boxed Integer, so the value may be null; a caller that unboxes it to int without a check
     * gets a NullPointerException.
     */
    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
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

    /**
     * The flag is a String, so a deleted check has to compare strings with equals; null only means
     * the flag was never set.
     */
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

    /**
     * LocalDateTime carries no zone or offset, so the value is read in whatever time zone the
     * writer used.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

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

    /**
     * JavaBeans property mapping derives the property name updateTiime from these accessors, so
     * renaming them also renames the property that bean-based mappers read and write.
     */
    public LocalDateTime getUpdateTiime() {
        return updateTiime;
    }

    public void setUpdateTiime(LocalDateTime updateTiime) {
        this.updateTiime = updateTiime;
    }

    @Override
    public String toString() {
        // Values are concatenated unquoted and null prints as "null", so a name that itself
        // contains ", " reads ambiguously in the output; the label differs from the class name.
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
