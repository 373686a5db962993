/*
 * Carries the filter and paging input for a label list query: group id, label name, creator name,
 * disabled status, category and module names, plus page number and page size. Every field is
 * nullable, and the class only stores and returns the values it is given.
 */
package com.garnedor.crm.common.label.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 标签基本信息dto
 */
@ApiModel("标签基本信息dto")
public class SearchLabelDto {

    @ApiModelProperty("标签分组id")
    private Long labelGroupId;

    @ApiModelProperty("标签名称")
    private String labelName;

    @ApiModelProperty("创建人名称")
    private String creatorName;

    @ApiModelProperty("禁用状态（0：启用（默认），1：禁用。）")
    private String disableFlag;

    /**
     * A String code ("1", "2" or "3") compared as text; CrmLabelGroupDto carries its category
     * filter as an Integer instead.
     */
    @ApiModelProperty("分组类别: 1-系统标签、2-部门标签、3-个人标签")
    private String labelCategory;

    @ApiModelProperty("应用对象名称查询like")
    private List<String> moduleName;

    /**
     * Page number and page size are Integer wrappers, so an omitted value is null; the class
     * applies no default and no range check, so zero or negative values pass through as given.
     */
    @ApiModelProperty("当前页")
    private Integer current;

    @ApiModelProperty("每页条数")
    private Integer size;

    public Long getLabelGroupId() {
        return labelGroupId;
    }

    public void setLabelGroupId(Long labelGroupId) {
        this.labelGroupId = labelGroupId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getLabelCategory() {
        return labelCategory;
    }

    public void setLabelCategory(String labelCategory) {
        this.labelCategory = labelCategory;
    }

    public List<String> getModuleName() {
        return moduleName;
    }

    public void setModuleName(List<String> moduleName) {
        this.moduleName = moduleName;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
