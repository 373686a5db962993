/*
 * Maps one row of CRM_TKT_NODES, a step inside a flow. flowId ties the node to a CrmTktFlow, and
 * CrmTktFunction and CrmTktNodeMember rows refer to the node through their NODE_ID. A node may
 * also reference a fixed node through fixedNodeId, with isFixed as the matching flag. nodeOrder
 * gives its position among the flow's other nodes.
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
 * CRM_TKT_NODES:工单流程节点Entity
 * </p>
 */
@ApiModel(value = "工单流程节点表")
@TableName("CRM_TKT_NODES")
public class CrmTktNode extends HussarBaseEntity {

    /**
     * MyBatis-Plus generates this key on insert when it is null (ASSIGN_ID). Function and member
     * rows store it, so the node needs its key before they are linked.
     */
    @ApiModelProperty(value = "节点ID")
    @TableId(value = "NODE_ID" , type = IdType.ASSIGN_ID)
    private Long nodeId;

    @ApiModelProperty(value = "节点名称")
    @TableField("NODE_NAME")
    private String nodeName;

    @ApiModelProperty(value = "节点描述")
    @TableField("NODE_DESCRIPTION")
    private String nodeDescription;

    /**
     * Holds a CrmTktFlow key. Nodes of one flow are the rows sharing this value.
     */
    @ApiModelProperty(value = "流程ID")
    @TableField("FLOW_ID")
    private Long flowId;

    /**
     * Kept separate from isFixed. The class does not require this to be set when isFixed is "1",
     * or empty when it is "0".
     */
    @ApiModelProperty(value = "固定节点ID")
    @TableField("FIXED_NODE_ID")
    private Long fixedNodeId;

    @ApiModelProperty(value = "是否固定节点(0否 1是)")
    @TableField("IS_FIXED")
    private String isFixed;

    /**
     * Text flag. Nothing here limits a flow to one node marked "1".
     */
    @ApiModelProperty(value = "是否默认节点(0否 1是)")
    @TableField("IS_DEF_NODE")
    private String isDefNode;

    /**
     * An Integer, so it may be null. Nothing here keeps values distinct within a flow, so two
     * nodes can share a position.
     */
    @ApiModelProperty(value = "节点排序")
    @TableField("NODE_ORDER")
    private Integer nodeOrder;

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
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
}
