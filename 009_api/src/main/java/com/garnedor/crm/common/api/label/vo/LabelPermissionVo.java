/*
 * Describes one permission entry that links a business object, given by type and id, to an
 * organisational structure, given by type, id and alias. It holds data only, with one getter and
 * setter per field and no checks. Any value, including null, is accepted.
 */
package com.garnedor.crm.common.api.label.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("标签权限信息vo")
public class LabelPermissionVo {

    @ApiModelProperty(value = "主键id")
    private Long permissionId;

    @ApiModelProperty(value = "业务类型")
    private String businessType;

    @ApiModelProperty(value = "业务id")
    private Long businessId;

    /**
     * struType and struId together identify the structure. Nothing in this class ties a given id
     * to a given type.
     */
    @ApiModelProperty(value = "结构类型")
    private String struType;

    @ApiModelProperty(value = "结构id")
    private Long struId;

    /**
     * A display text kept beside struId; this class uses it in no lookup.
     */
    @ApiModelProperty(value = "组织别名")
    private String organAlias;

    public Long getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Long permissionId) {
        this.permissionId = permissionId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getStruType() {
        return struType;
    }

    public void setStruType(String struType) {
        this.struType = struType;
    }

    public Long getStruId() {
        return struId;
    }

    public void setStruId(Long struId) {
        this.struId = struId;
    }

    public String getOrganAlias() {
        return organAlias;
    }

    public void setOrganAlias(String organAlias) {
        this.organAlias = organAlias;
    }
}
