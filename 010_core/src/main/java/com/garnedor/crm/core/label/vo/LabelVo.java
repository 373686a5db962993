/*
 * Extends the label entity with its group's name and show order plus two permission lists. One
 * list holds plain permission entities and the other holds LabelPermissionVo items that also carry
 * an organ alias. CrmLabelUtil.getLabelName sorts on groupShowOrder first, then on the entity's
 * own show order.
 */
package com.garnedor.crm.core.label.vo;

import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.model.LabelPermissionEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 简介 标签信息VO
 * </p>
 */
@ApiModel("标签基本信息vo")
public class LabelVo extends LabelEntity {
    /**
     * 分组名称
     */
    @ApiModelProperty("分组名称")
    private String groupName;

    /**
     * 分组排序
     */
    @ApiModelProperty("分组排序")
    private Integer groupShowOrder;

    /**
     * 标签权限
     */
    @ApiModelProperty("标签权限")
    private List<LabelPermissionEntity> labelPermissionEntityList;

    /**
     * 标签权限信息vo
     */
    @ApiModelProperty("标签权限信息vo")
    private List<LabelPermissionVo> labelPermissionVoList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * getLabelName uses this as its primary sort key, so labels passed there need it non-null.
     */
    public Integer getGroupShowOrder() {
        return groupShowOrder;
    }

    public void setGroupShowOrder(Integer groupShowOrder) {
        this.groupShowOrder = groupShowOrder;
    }

    /**
     * This list and labelPermissionVoList are set independently; nothing here keeps their contents
     * consistent.
     */
    public List<LabelPermissionEntity> getLabelPermissionEntityList() {
        return labelPermissionEntityList;
    }

    public void setLabelPermissionEntityList(List<LabelPermissionEntity> labelPermissionEntityList) {
        this.labelPermissionEntityList = labelPermissionEntityList;
    }

    public List<LabelPermissionVo> getLabelPermissionVoList() {
        return labelPermissionVoList;
    }

    public void setLabelPermissionVoList(List<LabelPermissionVo> labelPermissionVoList) {
        this.labelPermissionVoList = labelPermissionVoList;
    }
}
