/*
 * Identifies one label to remove from one business record: the module id, the business record id
 * and the id of the label to delete, all null until set.
 */
package com.garnedor.crm.common.label.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 删除标签dto
 */
@ApiModel("删除标签dto")
public class DeleteLabelDto {
    @ApiModelProperty("模块id")
    private String moduleId;

    @ApiModelProperty("业务id")
    private Long businessId;

    /**
     * Held as a String, unlike the Long label ids used by the other label DTOs.
     */
    @ApiModelProperty("删除标签id")
    private String delLabelId;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getDelLabelId() {
        return delLabelId;
    }

    public void setDelLabelId(String delLabelId) {
        this.delLabelId = delLabelId;
    }
}
