/*
 * Maps one grant row in CRM_KNOWLEDGE_PERMISSION: which knowledge item, what level of access, and
 * to whom. The permission and business type codes are stored as strings, so code that compares
 * them must use the string forms such as "2", not integers.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgepermission;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 知识权限：业务类型 0所有人 1用户 2角色 3部门；权限类型 1查看 2查看并下载
 * </p>
 */
@Data
@NoArgsConstructor
@TableName("CRM_KNOWLEDGE_PERMISSION")
public class KnowledgePermission implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills a numeric ID on insert when id is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty(value = "知识ID")
    @TableField("KNOWLEDGE_ID")
    private String knowledgeId;

    @ApiModelProperty(value = "权限类型 1查看 2查看并下载")
    @TableField("PERMISSION_TYPE")
    private String permissionType;

    @ApiModelProperty(value = "业务类型 0所有人 1用户 2角色 3部门")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    /**
     * A Long, while knowledgeId is a String, so matching a grant to a user, role or department
     * compares numeric IDs.
     */
    @ApiModelProperty(value = "业务ID（用户、角色或部门的ID）")
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * Leaves id and businessId null. The id is then assigned on insert, and businessId must be set
     * separately when the grant targets a specific user, role or department.
     */
    public KnowledgePermission(String knowledgeId, String permissionType, String businessType) {
        this.knowledgeId = knowledgeId;
        this.permissionType = permissionType;
        this.businessType = businessType;
    }
}
