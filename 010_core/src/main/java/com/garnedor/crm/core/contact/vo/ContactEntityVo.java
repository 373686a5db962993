/*
 * Extends the contact row with counts of related records and the customer's short name, for a
 * detail view. Because callSuper = true, equals and hashCode also compare every inherited contact
 * field.
 */
package com.garnedor.crm.core.contact.vo;

import com.garnedor.crm.core.contact.model.ContactEntity;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 联系人详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContactEntityVo extends ContactEntity {

    @ApiModelProperty(value = "附件数")
    private Long fileCount;

    @ApiModelProperty(value = "跟进记录数")
    private Long followupCount;

    /**
     * The counts from here on are primitive long and default to 0. fileCount and followupCount are
     * Long and can be null.
     */
    @ApiModelProperty(value = "日程数")
    private long taskAmount;

    @ApiModelProperty(value = "客户简称")
    private String customerReferredName;

    @ApiModelProperty(value = "商机数")
    private long opportunityCount;

    @ApiModelProperty(value = "团队成员数")
    private long memberCount;
}
