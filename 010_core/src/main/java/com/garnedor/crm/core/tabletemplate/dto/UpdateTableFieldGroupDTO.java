/*
 * Pairs a template ID with that template's complete group list, and reuses the group entity as the
 * item type, so each item carries an optional ID, a name and an order.
 */
package com.garnedor.crm.core.tabletemplate.dto;

import com.garnedor.crm.core.tabletemplate.model.TableFieldGroupEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 批量更新字段分组：列表中无id的新增、有id的更新，模板下不在列表中的分组删除
 */
@Data
@ApiModel("批量更新字段分组参数")
public class UpdateTableFieldGroupDTO {

    @ApiModelProperty("模板id")
    private Long templateId;

    @ApiModelProperty("字段分组")
    private List<TableFieldGroupEntity> fieldGroupList;
}
