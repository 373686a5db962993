package com.garnedor.crm.core.opportunity.dto;

import com.garnedor.crm.core.contact.model.ContactEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 完善商机-新建联系人dto
 */
@Data
@ApiModel("完善商机-新建联系人dto")
public class ImproveCreateContactDto {

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    private Long opportunityId;

    /**
     * 客户ID
     */
    @ApiModelProperty("客户ID")
    private Long customerId;

    /**
     * 联系人
     */
    @ApiModelProperty("联系人")
    private ContactEntity contact;

    /**
     * 是否加入团队成员
     */
    @ApiModelProperty("是否加入团队成员")
    private Boolean teamMember;
}
