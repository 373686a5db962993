/*
 * Maps one row of CRM_KNOWLEDGE_CLASSIFICATION through MyBatis-Plus annotations. Each row is a
 * node in a classification tree, with a serial, name, parent link, display order, type, reference
 * serial, delete flag, and creation and update audit fields. Nodes form the tree through parentId,
 * which holds another node's id, and showOrder places siblings. The class only carries data: its
 * getters and setters read and write the fields directly, with no validation.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.classification.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 知识分类表
 * </p>
 *
 */
@TableName("CRM_KNOWLEDGE_CLASSIFICATION")
public class Classification implements Serializable {

    /**
     * Explicit serial version for Java serialization; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编号
     */
    @TableId(value = "id", type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 节点标识
     */
    @TableField("classification_serial")
    private String classificationSerial;

    /**
     * 节点名称
     */
    @TableField("classification_name")
    private String classificationName;

    /**
     * 系统节点
     */
    @TableField("system_serial")
    private String systemSerial;

    /**
     * 父节点
     */
    @TableField("parent_id")
    private String parentId;

    /**
     * 序号
     */
    @TableField("show_order")
    private Integer showOrder;

    /**
     * 类型
     */
    @TableField("classification_type")
    private String classificationType;

    /**
     * 参考节点
     */
    @TableField("ref_classification_serial")
    private String refClassificationSerial;

    /**
     * 是否删除
     */
    @TableField("delete_flag")
    private String deleteFlag;

    /**
     * 创建人姓名
     */
    @TableField("create_user_name")
    private String createUserName;

    /**
     * 创建人账号
     */
    @TableField("create_user_account")
    private String createUserAccount;

    /**
     * 创建部门
     */
    @TableField("create_org")
    private String createOrg;

    /**
     * 创建时间
     */
    @TableField(value = "create_time",fill = FieldFill.INSERT)
    private Date createTime;

    /**
     * 更新人姓名
     */
    @TableField("update_user_name")
    private String updateUserName;

    /**
     * 更新人账号
     */
    @TableField("update_user_account")
    private String updateUserAccount;

    /**
     * 更新时间
     */
    @TableField("update_tiime")
    private Date updateTiime;


    /**
     * The id is a String because IdType.ASSIGN_UUID makes MyBatis-Plus generate a UUID-based key
     * on insert when none is set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The serial is the node's own code, separate from the generated id; the controller's
     * isSerialExist endpoint checks whether a serial is already in use.
     */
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

    /**
     * parentId holds the parent's id, not its serial; the tree endpoints treat a node whose parent
     * is not among the fetched rows as a root.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * An Integer, so it can be null; the add endpoint sets the matching value on its request
     * object to one more than the service's current order.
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
     * FieldFill.INSERT lets a MyBatis-Plus meta-object handler supply this value on insert; the
     * add endpoint also sets it from the server clock.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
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

    public Date getUpdateTiime() {
        return updateTiime;
    }

    public void setUpdateTiime(Date updateTiime) {
        this.updateTiime = updateTiime;
    }

    @Override
    public String toString() {
        // Prints each field by string concatenation, so unset fields show as null and dates use
        // Date.toString.
        return "Classification{" +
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
