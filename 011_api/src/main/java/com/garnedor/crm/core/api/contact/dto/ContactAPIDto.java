package com.garnedor.crm.core.api.contact.dto;

import lombok.Data;

/**
 * 联系人查询条件
 */
@Data
public class ContactAPIDto {
    /**
     * 客户id
     */
    private Long customerId;

    /**
     * 查询关键字
     */
    private String searchKey;
}
