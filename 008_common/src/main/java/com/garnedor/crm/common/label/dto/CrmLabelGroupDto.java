/*
 * Holds the filter values for querying label groups: a label category, a group name and a list of
 * module names. The API model describes the last two as like-style matches. Every field stays null
 * when unset.
 */
package com.garnedor.crm.common.label.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 标签分组信息查询Dto
 */
@ApiModel("标签分组信息查询Dto")
public class CrmLabelGroupDto {

    /**
     * Typed as Integer here, whereas LabelGroupDto and SearchLabelDto hold the label category as a
     * String.
     */
    @ApiModelProperty("标签分类")
    private Integer labelCategory;

    @ApiModelProperty("分组名称查询like")
    private String groupName;

    @ApiModelProperty("应用对象名称查询like")
    private List<String> moduleName;

    public Integer getLabelCategory() {
        return labelCategory;
    }

    public void setLabelCategory(Integer labelCategory) {
        this.labelCategory = labelCategory;
    }


    public List<String> getModuleName() {
        return moduleName;
    }

    public void setModuleName(List<String> moduleName) {
        this.moduleName = moduleName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
