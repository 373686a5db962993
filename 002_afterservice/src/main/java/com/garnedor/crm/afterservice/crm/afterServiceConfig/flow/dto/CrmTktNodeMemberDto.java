/*
 * Records one member assigned to a flow node: the link's own ID, the member's ID, name and type,
 * and the node's ID. The member type is a text code, 1 for a person, 2 for an organization and 3
 * for a role, and memberId is read together with it.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto;

import io.swagger.annotations.ApiModelProperty;

public class CrmTktNodeMemberDto {
    @ApiModelProperty(value = "节点成员ID")
    private Long nodeUserId;

    @ApiModelProperty(value = "成员id")
    private Long memberId;

    @ApiModelProperty(value = "成员名称")
    private String memberName;

    @ApiModelProperty(value = "成员类型(1-人员，2-组织，3-角色)")
    private String memberType;

    /**
     * nodeId points back to the node whose member list holds this entry.
     */
    @ApiModelProperty(value = "审核节点ID")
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
