/*
 * Response holder pairing a list of audit-node functions with a list of node DTOs. It has plain
 * getters and setters and Swagger labels, and applies no defaults.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 默认节点信息
 *
 */
public class CrmTktDefaultNodeVO {

    /**
     * Kept apart from the per-node function lists that each CrmTktNodeDto carries inside nodeList.
     */
    @ApiModelProperty(value = "审核节点功能列表")
    private List<CrmTktFunctionDto> auditFunctionList;

    @ApiModelProperty(value = "节点列表")
    private List<CrmTktNodeDto> nodeList;

    public List<CrmTktFunctionDto> getAuditFunctionList() {
        return auditFunctionList;
    }

    public void setAuditFunctionList(List<CrmTktFunctionDto> auditFunctionList) {
        this.auditFunctionList = auditFunctionList;
    }

    public List<CrmTktNodeDto> getNodeList() {
        return nodeList;
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list show through
     * this object.
     */
    public void setNodeList(List<CrmTktNodeDto> nodeList) {
        this.nodeList = nodeList;
    }
}
