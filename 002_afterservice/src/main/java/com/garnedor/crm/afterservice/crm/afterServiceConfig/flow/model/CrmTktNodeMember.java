/*
 * Maps one row of CRM_TKT_NODE_MEMBER, which assigns one member to one flow node through nodeId. A
 * node gets several members from several rows with the same nodeId. memberType says which kind of
 * entity memberId refers to, so the two fields must be read together.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * CRM_TKT_NODE_MEMBER:节点成员Entity
 * </p>
 */
@ApiModel(value = "节点成员表")
@TableName("CRM_TKT_NODE_MEMBER")
public class CrmTktNodeMember extends HussarBaseEntity {

    /**
     * Mapped to column NODE_USER_ID. MyBatis-Plus generates it on insert when it is null
     * (ASSIGN_ID).
     */
    @ApiModelProperty(value = "节点成员ID")
    @TableId(value = "NODE_USER_ID" , type = IdType.ASSIGN_ID)
    private Long nodeUserId;

    /**
     * A Long for every member type, so on its own it does not say whether it names a person, an
     * organisation or a role.
     */
    @ApiModelProperty(value = "成员id")
    @TableField("MEMBER_ID")
    private Long memberId;

    @ApiModelProperty(value = "成员名称")
    @TableField("MEMBER_NAME")
    private String memberName;

    /**
     * Stored as the text "1", "2" or "3". Any other value is accepted here unchecked.
     */
    @ApiModelProperty(value = "成员类型(1-人员，2-组织，3-角色)")
    @TableField("MEMBER_TYPE")
    private String memberType;

    /**
     * Holds a CrmTktNode key. Members of one node are the rows sharing this value.
     */
    @ApiModelProperty(value = "审核节点ID")
    @TableField("NODE_ID")
    private Long nodeId;

    public Long getNodeUserId() {
        return nodeUserId;
    }

    public void setNodeUserId(Long nodeUserId) {
        this.nodeUserId = nodeUserId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }
}
