/*
 * Request bean for adding labels to and removing labels from business records in one module. It
 * carries both a single businessId and a businessIds list next to the chooseBatch flag, and
 * nothing here enforces which one is set.
 */
package com.garnedor.crm.core.label.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("用户打标签dto")
public class SaveLabelDto {

    @ApiModelProperty("模块id")
    private String moduleId;
    @ApiModelProperty("业务id")
    private Long businessId;
    /**
     * Label ids are strings here, while LabelMapper.updateLabelByBusinessId writes a business
     * record's labels as a single String, so the add and remove lists must be merged into that one
     * value before it is written.
     */
    @ApiModelProperty("删除标签id集合")
    private List<String> delLabelIds;
    @ApiModelProperty("新增标签id集合")
    private List<String> addLabelIds;
    /**
     * Boxed Boolean, so it can be null as well as true or false; a null check is needed before it
     * is unboxed.
     */
    @ApiModelProperty("是否批量")
    private Boolean chooseBatch;
    /**
     * Sits beside the single businessId field; the two are not linked, so setting one does not
     * clear or fill the other.
     */
    @ApiModelProperty("业务id集合")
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
