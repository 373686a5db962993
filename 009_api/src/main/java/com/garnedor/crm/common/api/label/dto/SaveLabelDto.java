/*
 * Request body for changing the labels on business records. It names the module and carries
 * separate id lists for the labels to add and the labels to remove. It holds a single businessId,
 * a list in businessIds, and a chooseBatch switch beside them. It has no logic of its own, so the
 * caller decides which of these is read.
 */
package com.garnedor.crm.common.api.label.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("用户打标签dto")
public class SaveLabelDto {

    @ApiModelProperty(value = "模块id")
    private String moduleId;

    @ApiModelProperty(value = "业务id")
    private Long businessId;

    /**
     * Label ids are strings here, while business ids are Long.
     */
    @ApiModelProperty(value = "删除标签id集合")
    private List<String> delLabelIds;

    @ApiModelProperty(value = "新增标签id集合")
    private List<String> addLabelIds;

    /**
     * A boxed Boolean, so it is null when the request leaves it out, and unboxing it directly
     * would then throw.
     */
    @ApiModelProperty(value = "是否批量")
    private Boolean chooseBatch;

    @ApiModelProperty(value = "业务id集合")
    private List<Long> businessIds;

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

    public List<String> getDelLabelIds() {
        return delLabelIds;
    }

    public void setDelLabelIds(List<String> delLabelIds) {
        this.delLabelIds = delLabelIds;
    }

    public List<String> getAddLabelIds() {
        return addLabelIds;
    }

    public void setAddLabelIds(List<String> addLabelIds) {
        this.addLabelIds = addLabelIds;
    }

    public Boolean getChooseBatch() {
        return chooseBatch;
    }

    public void setChooseBatch(Boolean chooseBatch) {
        this.chooseBatch = chooseBatch;
    }

    public List<Long> getBusinessIds() {
        return businessIds;
    }

    public void setBusinessIds(List<Long> businessIds) {
        this.businessIds = businessIds;
    }
}
