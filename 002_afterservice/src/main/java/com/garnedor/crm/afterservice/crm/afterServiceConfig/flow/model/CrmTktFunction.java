/*
 * Maps one row of CRM_TKT_FUNCTIONS, which records how one catalogue function is set on one flow
 * node. fixedFunctionId points at a CrmTktFixedFunction and nodeId points at a CrmTktNode. The
 * enabled flag and the uniqueData text are stored per row, so the same catalogue function can be
 * on for one node and off for another.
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
 * CRM_TKT_FUNCTIONS:配置功能Entity
 * </p>
 *
 */
@ApiModel(value = "配置功能表")
@TableName("CRM_TKT_FUNCTIONS")
public class CrmTktFunction extends HussarBaseEntity {

    /**
     * MyBatis-Plus generates this key on insert when it is null (ASSIGN_ID).
     */
    @ApiModelProperty(value = "功能ID")
    @TableId(value = "FUNCTION_ID" , type = IdType.ASSIGN_ID)
    private Long functionId;

    /**
     * Same value as a CrmTktFixedFunction key. That catalogue row's type decides whether the
     * function is configurable at all.
     */
    @ApiModelProperty(value = "固定功能ID")
    @TableField("FIXED_FUNCTION_ID")
    private Long fixedFunctionId;

    @ApiModelProperty(value = "节点ID")
    @TableField("NODE_ID")
    private Long nodeId;

    /**
     * Text flag, "0" or "1", kept per node rather than on the catalogue entry.
     */
    @ApiModelProperty(value = "是否开启(0否 1是)")
    @TableField("IS_ENABLED")
    private String isEnabled;

    /**
     * Free text with no format imposed here. Any structure it has is set by the code that writes
     * and reads it.
     */
    @ApiModelProperty(value = "特有数据")
    @TableField("UNIQUE_DATA")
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
