/*
 * Holds the input for moving labels into another label group: the ids of the labels to move and
 * the id of the target group, each a wrapper or list that stays null until its setter is called.
 */
package com.garnedor.crm.common.label.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 标签转移：目标标签分组id/标签id集合
 */
@ApiModel("标签转移dto")
public class ChangeLabelGroupDto {
    @ApiModelProperty("标签id集合")
    private List<Long> labelIdList;

    @ApiModelProperty("目标标签分组id")
    private Long labelGroupId;

    public List<Long> getLabelIdList() {
        return labelIdList;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through here.
     */
    public void setLabelIdList(List<Long> labelIdList) {
        this.labelIdList = labelIdList;
    }

    public Long getLabelGroupId() {
        return labelGroupId;
    }

    public void setLabelGroupId(Long labelGroupId) {
        this.labelGroupId = labelGroupId;
    }
}
