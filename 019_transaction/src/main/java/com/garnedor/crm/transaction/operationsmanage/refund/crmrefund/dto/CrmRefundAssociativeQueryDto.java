/*
 * Request body for keyword suggestions on refunds: the typed keyword plus the filter set the user
 * has already chosen, added to the fields inherited from AssociativeQueryDto, and passed unchanged
 * from the controller to the service.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @ClassName CrmRefundAssociativeQueryDto
 * @Description 回款智能检索
 **/
@ApiModel(value = "回款智能检索dto")
public class CrmRefundAssociativeQueryDto extends AssociativeQueryDto {

    /**
     *  关键字
     */
    @ApiModelProperty(value = "关键字")
    private String keyword;

    /**
     *  回款已选条件
     */
    @ApiModelProperty(value = "回款已选条件")
    private CrmRefundCrmrefunddataset1 dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Jackson leaves this null when the client sends no selected conditions, so consumers must
     * allow for a missing filter set.
     */
    public CrmRefundCrmrefunddataset1 getDto() {
        return dto;
    }

    public void setDto(CrmRefundCrmrefunddataset1 dto) {
        this.dto = dto;
    }
}
