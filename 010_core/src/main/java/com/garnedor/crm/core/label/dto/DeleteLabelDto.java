/*
 * Request bean for taking one label off one business record within an application module.
 */
package com.garnedor.crm.core.label.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 删除标签dto
 */
public class DeleteLabelDto {

    @ApiModelProperty("模块id")
    private String moduleId;
    @ApiModelProperty("业务id")
    private Long businessId;
    /**
     * Held as a String, unlike the Long ids in the other fields, which matches the List<String>
     * label ids that LabelMapper.getLabelByBusinessId reads back from a business table.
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
