/*
 * Request body for handing a quotation from one principal to another: the quote ID, the old and
 * new principal IDs with optional display names, and a flag for keeping the old principal on the
 * team. The @NotNull checks on the three IDs run only when Bean Validation is applied to the
 * object, for example through @Valid on a controller parameter.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 报价单变更负责人dto
 * </p>
 */
@ApiModel(description = "报价单变更负责人dto")
public class QuotationPrincipalChangeDto {

    /**
     * 报价单ID
     */
    @NotNull(message = "报价单ID不能为空")
    @ApiModelProperty("报价单ID")
    private Long quoteId;

    /**
     * 旧负责人ID
     */
    @NotNull(message = "报价单旧负责人不能为空")
    @ApiModelProperty("旧负责人ID")
    private Long oldPrincipalId;

    /**
     * 旧负责人姓名
     */
    @ApiModelProperty("旧负责人姓名")
    private String oldPrincipalName;

    /**
     * 新负责人ID
     */
    @NotNull(message = "报价单新负责人不能为空")
    @ApiModelProperty("新负责人ID")
    private Long newPrincipalId;

    /**
     * 新负责人姓名
     */
    @ApiModelProperty("新负责人姓名")
    private String newPrincipalName;

    /**
     * 是否保留旧负责人为团队成员
     */
    @ApiModelProperty("是否保留旧负责人为团队成员")
    private Boolean keepFlag;

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public Long getOldPrincipalId() {
        return oldPrincipalId;
    }

    public void setOldPrincipalId(Long oldPrincipalId) {
        this.oldPrincipalId = oldPrincipalId;
    }

    /**
     * The names carry no constraints, so they may be null or may not match the IDs, and nothing
     * here compares them.
     */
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

    public Boolean getKeepFlag() {
        return keepFlag;
    }

    public void setKeepFlag(Boolean keepFlag) {
        this.keepFlag = keepFlag;
    }
}
