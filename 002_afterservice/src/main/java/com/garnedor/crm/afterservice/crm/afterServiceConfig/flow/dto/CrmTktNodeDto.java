/*
 * Describes one node of a flow: its ID, code, name, description, the owning flow's ID, a
 * fixed-node ID, fixed and default flags, its position, and two child lists for members and
 * functions. It is the middle level of the flow tree. It is held in the node list of CrmTktFlowDto
 * and holds member and function objects, each of which points back through its own nodeId, just as
 * flowId here points back to the flow.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class CrmTktNodeDto {
    @ApiModelProperty(value = "节点ID")
    private Long nodeId;

    @ApiModelProperty(value = "节点编码")
    private String nodeCode;

    @ApiModelProperty(value = "节点名称")
    private String nodeName;

    @ApiModelProperty(value = "节点描述")
    private String nodeDescription;

    @ApiModelProperty(value = "流程ID")
    private Long flowId;

    @ApiModelProperty(value = "固定节点ID")
    private Long fixedNodeId;

    /**
     * The fixed and default flags are 0/1 text, as the annotations describe.
     */
    @ApiModelProperty(value = "是否固定节点(0否 1是)")
    private String isFixed;

    @ApiModelProperty(value = "是否默认节点(0否 1是)")
    private String isDefNode;

    /**
     * The order is an Integer, so an unset position is null rather than 0, and sorting nodes by it
     * meets that null.
     */
    @ApiModelProperty(value = "节点排序")
    private Integer nodeOrder;

    @ApiModelProperty(value = "节点成员列表")
    private List<CrmTktNodeMemberDto> memberList;

    @ApiModelProperty(value = "关联功能列表")
    private List<CrmTktFunctionDto> functionList;

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeDescription() {
        return nodeDescription;
    }

    public void setNodeDescription(String nodeDescription) {
        this.nodeDescription = nodeDescription;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getFixedNodeId() {
        return fixedNodeId;
    }

    public void setFixedNodeId(Long fixedNodeId) {
        this.fixedNodeId = fixedNodeId;
    }

    public String getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(String isFixed) {
        this.isFixed = isFixed;
    }

    public String getIsDefNode() {
        return isDefNode;
    }

    public void setIsDefNode(String isDefNode) {
        this.isDefNode = isDefNode;
    }

    public Integer getNodeOrder() {
        return nodeOrder;
    }

    public void setNodeOrder(Integer nodeOrder) {
        this.nodeOrder = nodeOrder;
    }

    public List<CrmTktNodeMemberDto> getMemberList() {
        return memberList;
    }

    /**
     * Both child lists are kept by reference, so editing a returned list edits this node's members
     * or functions.
     */
    public void setMemberList(List<CrmTktNodeMemberDto> memberList) {
        this.memberList = memberList;
    }

    public List<CrmTktFunctionDto> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(List<CrmTktFunctionDto> functionList) {
        this.functionList = functionList;
    }
}
