/*
 * Carries a free-text keyword together with the refund claim filters already chosen, extending
 * AssociativeQueryDto for a keyword search request.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * crmrefundclaim智能检索dto
 */
@ApiModel("回款认领智能检索dto")
public class CrmRefundClaimAssociativeQueryDto extends AssociativeQueryDto {
  /**
   * 关键字
   */
  @ApiModelProperty("关键字")
  private String keyword;

  /**
   * 回款认领已选条件
   */
  @ApiModelProperty("回款认领已选条件")
  private CrmRefundClaimCrmrefundclaimdataset1 dto;

  public String getKeyword() {
    return keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  /**
   * Returns the selected filter set as stored, or null when none was set; no copy is made.
   */
  public CrmRefundClaimCrmrefundclaimdataset1 getDto() {
    return dto;
  }

  public void setDto(CrmRefundClaimCrmrefundclaimdataset1 dto) {
    this.dto = dto;
  }
}
