/*
 * Extends the label group entity with display data for one group: its category, its view/manage
 * permission entries, and the labels it contains.
 */
package com.garnedor.crm.core.label.vo;

import com.garnedor.crm.core.label.model.LabelGroupEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Equality and hash code also compare the inherited group entity fields, because callSuper is
 * true.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("标签分组信息vo")
public class LabelGroupVo extends LabelGroupEntity {

    @ApiModelProperty(value = "标签类别")
    private String labelCategory;

    @ApiModelProperty(value = "查看/管理权限")
    private List<LabelPermissionVo> labelPermissionEntityList;

    @ApiModelProperty(value = "标签集合")
    private List<LabelVo> labelList;
}
