/*
 * Request object for associative contact search. It adds to the shared AssociativeQueryDto a
 * free-text keyword and a ContactDto of conditions already chosen, each exposed through plain
 * getters and setters.
 */
package com.garnedor.crm.core.contact.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 联系人智能检索实体类
 *
 */
@ApiModel(value = "联系人智能检索dto")
public class ContactAssociativeQueryDto extends AssociativeQueryDto {

    /**
     * Stored as given: null when unset, with no trimming or validation here.
     */
    @ApiModelProperty(value = "关键字")
    private String keyword;

    /**
     * The setter keeps the caller's ContactDto reference rather than a copy.
     */
    @ApiModelProperty(value = "联系人已选条件")
    private ContactDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ContactDto getDto() {
        return dto;
    }

    public void setDto(ContactDto dto) {
        this.dto = dto;
    }
}
