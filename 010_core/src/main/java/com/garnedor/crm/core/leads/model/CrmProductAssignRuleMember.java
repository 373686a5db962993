/*
 * Maps one row of CRM_PRODUCT_ASSIGN_RULE_MEMBER with MyBatis-Plus. Each row links a member to a
 * product assignment rule by ruleId and memberId and stores the member's role as a string.
 */
package com.garnedor.crm.core.leads.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 产品分配规则成员
 */
@Data
@ApiModel("产品分配规则成员")
@TableName("CRM_PRODUCT_ASSIGN_RULE_MEMBER")
public class CrmProductAssignRuleMember implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates a Long id on insert when id is null, so callers need
     * not set it.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty(value = "规则id")
    @TableField("RULE_ID")
    private Long ruleId;

    @ApiModelProperty(value = "成员id")
    @TableField("MEMBER_ID")
    private Long memberId;

    @ApiModelProperty(value = "成员角色")
    @TableField("MEMBER_ROLE")
    private String memberRole;

}
