/*
 * Describes one function attached to a flow node: its ID and fixed-function ID, name and code,
 * type, the descriptions for its on and off states, a unique flag, the owning node's ID, whether
 * it is on, and any unique data. CrmTktNodeDto holds these in its function list, and nodeId points
 * each one back to that node.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto;

import io.swagger.annotations.ApiModelProperty;

public class CrmTktFunctionDto {
    @ApiModelProperty(value = "功能ID")
    private Long functionId;

    @ApiModelProperty(value = "固定功能ID")
    private Long fixedFunctionId;

    @ApiModelProperty(value = "功能名称")
    private String functionName;

    @ApiModelProperty(value = "功能编码")
    private String functionCode;

    /**
     * The type is a text code with three values named in the annotation: 0 not configurable, 1
     * configurable normal, 2 configurable unique. It sits next to the separate isUnique 0/1 flag,
     * and the two are set independently of each other.
     */
    @ApiModelProperty(value = "功能类型(0不可配 1可配普通 2可配特有)")
    private String functionType;

    @ApiModelProperty(value = "开启描述")
    private String activateDes;

    @ApiModelProperty(value = "关闭描述")
    private String closeDes;

    @ApiModelProperty(value = "是否特有(0否 1是)")
    private String isUnique;

    @ApiModelProperty(value = "节点ID")
    private Long nodeId;

    /**
     * The on/off state uses 0 and 1 as text, like the other flags in these DTOs.
     */
    @ApiModelProperty(value = "是否开启(0否 1是)")
    private String isEnabled;

    /**
     * Unique data is free text with no format fixed here; it is stored and returned as given.
     */
    @ApiModelProperty(value = "特有数据")
    private String uniqueData;

    public Long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(Long functionId) {
        this.functionId = functionId;
    }

    public Long getFixedFunctionId() {
        return fixedFunctionId;
    }

    public void setFixedFunctionId(Long fixedFunctionId) {
        this.fixedFunctionId = fixedFunctionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getActivateDes() {
        return activateDes;
    }

    public void setActivateDes(String activateDes) {
        this.activateDes = activateDes;
    }

    public String getCloseDes() {
        return closeDes;
    }

    public void setCloseDes(String closeDes) {
        this.closeDes = closeDes;
    }

    public String getIsUnique() {
        return isUnique;
    }

    public void setIsUnique(String isUnique) {
        this.isUnique = isUnique;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getUniqueData() {
        return uniqueData;
    }

    public void setUniqueData(String uniqueData) {
        this.uniqueData = uniqueData;
    }
}
