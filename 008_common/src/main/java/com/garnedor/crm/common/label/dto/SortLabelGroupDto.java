/*
 * Carries a module id and a list of ids given in their sorted order, exposed through plain getters
 * and setters rather than Lombok.
 */
package com.garnedor.crm.common.label.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 标签分组排序Dto
 */
@ApiModel("标签分组排序Dto")
public class SortLabelGroupDto {

    @ApiModelProperty("应用对象")
    private String moduleId;

    /**
     * Each id's index in this list is its new position, so the list order matters.
     */
    @ApiModelProperty("排序后的id集合")
    private List<Long> idList;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }
}
