/*
 * Carries a request to hand one price list from its old principal to a new one. It holds the price
 * list id, the ids and names of both principals, and a flag for keeping the old principal as a
 * team member. The three ids carry @NotNull, which only takes effect when Bean Validation is run
 * on the object, for example through @Valid on a controller parameter. The names and keepFlag have
 * no constraint.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 价格表交接dto
 * </p>
 */
@ApiModel(description = "价格表变更负责人dto")
public class PriceListPrincipalChangeDto {

    /**
     * 价格表ID
     */
    @NotNull(message = "价格表ID不能为空")
    @ApiModelProperty("价格表ID")
    private Long priceListId;
    /**
     * 旧负责人ID
     */
    @NotNull(message = "价格表旧负责人不能为空")
    @ApiModelProperty("旧负责人ID")
    private Long oldPrincipalId;

    @ApiModelProperty("旧负责人姓名")
    private String oldPrincipalName;
    /**
     * 新负责人ID
     */
    @NotNull(message = "价格表新负责人不能为空")
    @ApiModelProperty("新负责人ID")
    private Long newPrincipalId;

    @ApiModelProperty("新负责人姓名")
    private String newPrincipalName;
    /**
     * 是否保留旧负责人为团队成员
     */
    @ApiModelProperty("是否保留旧负责人为团队成员")
    private Boolean keepFlag;

    public Long getPriceListId() {
        return priceListId;
    }

    public void setPriceListId(Long priceListId) {
        this.priceListId = priceListId;
    }

    public Long getOldPrincipalId() {
        return oldPrincipalId;
    }

    public void setOldPrincipalId(Long oldPrincipalId) {
        this.oldPrincipalId = oldPrincipalId;
    }

    public String getOldPrincipalName() {
        return oldPrincipalName;
    }

    public void setOldPrincipalName(String oldPrincipalName) {
        this.oldPrincipalName = oldPrincipalName;
    }

    public Long getNewPrincipalId() {
        return newPrincipalId;
    }

    public void setNewPrincipalId(Long newPrincipalId) {
        this.newPrincipalId = newPrincipalId;
    }

    public String getNewPrincipalName() {
        return newPrincipalName;
    }

    public void setNewPrincipalName(String newPrincipalName) {
        this.newPrincipalName = newPrincipalName;
    }

    /**
     * Returns a boxed Boolean that is null when the client omits the flag, so unboxing it straight
     * into a boolean would throw NullPointerException.
     */
    public Boolean getKeepFlag() {
        return keepFlag;
    }

    public void setKeepFlag(Boolean keepFlag) {
        this.keepFlag = keepFlag;
    }
}
