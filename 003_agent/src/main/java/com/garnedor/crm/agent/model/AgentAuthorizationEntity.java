/*
 * Holds one authorization row that links an agent to a single object. MyBatis-Plus maps it onto
 * CRM_AGENT_AUTHORIZATION through the table, id and field annotations. Audit fields record who
 * created and last edited the row and when, and delFlag marks the row as deleted without removing
 * it. Fields marked exist = false are never read or written by MyBatis-Plus generated SQL, so they
 * stay null unless a custom query or service code fills them for display. Every accessor is a
 * plain getter or setter with no validation.
 */
package com.garnedor.crm.agent.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 代理商授权记录实体类
 * </p>
 *
 */
@TableName("CRM_AGENT_AUTHORIZATION")
public class AgentAuthorizationEntity {
    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates a numeric key on insert when this field is
     * null, so new rows should leave it unset.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "AUTHORIZATION_ID", type = IdType.ASSIGN_ID)
    private Long authorizationId;

    /**
     * Stored as a String here, while AgentEntity keys agents by a Long agentId, so matching the
     * two needs a conversion between text and number.
     */
    @ApiModelProperty(value = "代理商id")
    @TableField("AGENT_ID")
    private String agentId;

    /**
     * Together with objectId this says what is authorized. The type code tells which kind of
     * record objectId points at, so the same objectId string can mean different records under
     * different types.
     */
    @ApiModelProperty(value = "授权对象类型（1.产品 2.客户 3.区域 4.行业）")
    @TableField("AUTHORIZATION_TYPE")
    private String authorizationType;

    /**
     * Kept as a String whatever the object kind, so numeric keys of the target records must be
     * turned into text before they are stored here.
     */
    @ApiModelProperty(value = "被授权对象的主键/编号")
    @TableField("OBJECT_ID")
    private String objectId;

    @ApiModelProperty(value = "创建人id")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "最后修改人id")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty(value = "最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    @ApiModelProperty(value = "最后修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * Kept as text, with 0 for usable and 1 for deleted. A row flagged 1 still exists in the
     * table, so queries for live authorizations must filter on this column.
     */
    @ApiModelProperty(value = "是否删除（0:可用，1：删除）")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * This field and the four after it have no column. referencePrice is a plain String, so any
     * number formatting has to happen before it is set.
     */
    @ApiModelProperty(value = "参考价格")
    @TableField(exist = false)
    private String referencePrice;

    @ApiModelProperty(value = "负责人名称")
    @TableField(exist = false)
    private  String  chargePersonName;

    @ApiModelProperty(value = "授权对象名称")
    @TableField(exist = false)
    private  String  objectName;

    /**
     * province and city exist only on this object; they are filled for display and are not saved
     * with the authorization row.
     */
    @ApiModelProperty(value = "授权地区 省")
    @TableField(exist = false)
    private  String  province;

    @ApiModelProperty(value = "授权地区 市")
    @TableField(exist = false)
    private  String  city;

    public Long getAuthorizationId() {
        return authorizationId;
    }

    public void setAuthorizationId(Long authorizationId) {
        this.authorizationId = authorizationId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAuthorizationType() {
        return authorizationType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public void setAuthorizationType(String authorizationType) {
        this.authorizationType = authorizationType;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
