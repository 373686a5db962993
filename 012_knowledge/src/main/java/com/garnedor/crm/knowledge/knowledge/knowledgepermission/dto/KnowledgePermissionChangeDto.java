/*
 * Pairs a list of knowledge IDs with one list of permission rows, so that a single request applies
 * the same set of grants to each of those items.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgepermission.dto;

import com.garnedor.crm.knowledge.knowledge.knowledgepermission.KnowledgePermission;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 知识权限变更：一批知识设为同一组权限
 * </p>
 */
@Data
public class KnowledgePermissionChangeDto {

    @ApiModelProperty(value = "知识ID集合")
    private List<String> knowledgeIdList;

    @ApiModelProperty(value = "权限集合")
    private List<KnowledgePermission> permissionList;
}
