/*
 * Carries a label's id, name, group, category and display ordering between layers, with Swagger
 * annotations describing each field for the API docs. It is a plain mutable bean: every field is
 * nullable, set through setters and returned unchanged, with no validation, defaults or
 * cross-field checks.
 */
package com.garnedor.crm.common.label.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 标签信息
 *
 */
@ApiModel("标签信息")
public class SaveLabelVo {

    @ApiModelProperty("标签id")
    private Long labelId;

    @ApiModelProperty("标签名称")
    private String labelName;

    @ApiModelProperty("标签分组id")
    private Long labelGroupId;

    @ApiModelProperty("显示顺序")
    private Integer showOrder;

    /**
     * labelCategory is a free-form string; this class enforces no set of allowed values.
     */
    @ApiModelProperty("分组分类")
    private String labelCategory;

    /**
     * groupShowOrder and showOrder are independent Integers; nothing here keeps them consistent
     * with labelGroupId.
     */
    @ApiModelProperty("分组排序")
    private Integer groupShowOrder;

    private static final long serialVersionUID = 1L;

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public Long getLabelGroupId() {
        return labelGroupId;
    }

    public void setLabelGroupId(Long labelGroupId) {
        this.labelGroupId = labelGroupId;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public String getLabelCategory() {
        return labelCategory;
    }

    public void setLabelCategory(String labelCategory) {
        this.labelCategory = labelCategory;
    }

    public Integer getGroupShowOrder() {
        return groupShowOrder;
    }

    public void setGroupShowOrder(Integer groupShowOrder) {
        this.groupShowOrder = groupShowOrder;
    }
}
