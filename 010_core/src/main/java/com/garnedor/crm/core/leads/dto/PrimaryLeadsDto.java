/*
 * Identifies the primary lead of a merge by id and name and lists the CheckedPropertyLeadsInfo
 * entries chosen for it. LeadsMergeDto embeds it as primaryLeads, and every member is a plain
 * get/set pair with no checks.
 */
package com.garnedor.crm.core.leads.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "被选中线索dto")
public class PrimaryLeadsDto {

    @ApiModelProperty(value = "主线索ID")
    private Long primaryLeadsId;

    @ApiModelProperty(value = "主线索名称")
    private String primaryLeadsName;

    @ApiModelProperty(value = "被选中线索信息集合")
    private List<CheckedPropertyLeadsInfo> checkedPropertyLeadsInfoList;

    public Long getPrimaryLeadsId() {
        return primaryLeadsId;
    }

    public void setPrimaryLeadsId(Long primaryLeadsId) {
        this.primaryLeadsId = primaryLeadsId;
    }

    public String getPrimaryLeadsName() {
        return primaryLeadsName;
    }

    public void setPrimaryLeadsName(String primaryLeadsName) {
        this.primaryLeadsName = primaryLeadsName;
    }

    /**
     * Returns the stored list itself, not a copy, and null until set, so callers iterating it
     * should guard against null.
     */
    public List<CheckedPropertyLeadsInfo> getCheckedPropertyLeadsInfoList() {
        return checkedPropertyLeadsInfoList;
    }

    public void setCheckedPropertyLeadsInfoList(List<CheckedPropertyLeadsInfo> checkedPropertyLeadsInfoList) {
        this.checkedPropertyLeadsInfoList = checkedPropertyLeadsInfoList;
    }
}
