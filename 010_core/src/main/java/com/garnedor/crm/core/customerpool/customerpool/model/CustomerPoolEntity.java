/*
 * Maps one row of CRM_CUSTOMER_POOL through MyBatis-Plus. Lombok @Data supplies the accessors,
 * equals, hashCode and toString. Jackson leaves out null fields when it serialises this object.
 * The two switch fields at the end are not table columns, so the mapper neither reads nor writes
 * them.
 */
package com.garnedor.crm.core.customerpool.customerpool.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

@Data
@ApiModel("客户公海池")
@TableName("CRM_CUSTOMER_POOL")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CustomerPoolEntity {
    @TableId(value = "CUSTOMER_POOL_ID")
    @ApiModelProperty("主键")
    private Long customerPoolId;
    @TableField(value = "CUSTOMER_POOL_NAME")
    @ApiModelProperty("客户公海池名称")
    private String customerPoolName;
    @TableField(value = "CUSTOMER_POOL_ORDER")
    @ApiModelProperty("排序字段")
    private Integer customerPoolOrder;
    @TableField(value = "CUSTOMER_POOL_RULE_ID")
    @ApiModelProperty("公海池规则id（关联crm_public_pool_rule）")
    private Long customerPoolRuleId;
    @TableField(value = "CREATE_DEPARTMENT_ID")
    @ApiModelProperty("创建部门")
    private Long createDepartmentId;
    @TableField(value = "CREATE_DEPARTMENT_NAME")
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;
    @TableField(value = "CREATE_TIME")
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    @TableField(value = "LAST_TIME")
    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;
    @TableField(value = "CREATOR")
    @ApiModelProperty("创建人")
    private Long creator;
    @TableField(value = "LAST_EDITOR")
    @ApiModelProperty("最后修改人")
    private Long lastEditor;
    @TableField(value = "CREATOR_NAME")
    @ApiModelProperty("创建人名称")
    private String creatorName;
    @TableField(value = "LAST_EDITOR_NAME")
    @ApiModelProperty("最后修改人名称")
    private String lastEditorName;
    @TableField(value = "DEL_FLAG")
    @ApiModelProperty("删除标识")
    private String delFlag;

    public String getRecycleRuleSwitch() {
        return recycleRuleSwitch;
    }

    public void setRecycleRuleSwitch(String recycleRuleSwitch) {
        this.recycleRuleSwitch = recycleRuleSwitch;
    }

    public String getClaimRuleSwitch() {
        return claimRuleSwitch;
    }

    public void setClaimRuleSwitch(String claimRuleSwitch) {
        this.claimRuleSwitch = claimRuleSwitch;
    }

    /**
     * exist = false keeps both switches out of every generated INSERT, UPDATE and SELECT. They are
     * therefore null on rows loaded from the table and, under NON_NULL, absent from JSON until
     * something sets them.
     */
    @TableField(exist = false)
    @ApiModelProperty("回收开关")
    private String recycleRuleSwitch;
    @TableField(exist = false)
    @ApiModelProperty("认领开关")
    private String claimRuleSwitch;
}
