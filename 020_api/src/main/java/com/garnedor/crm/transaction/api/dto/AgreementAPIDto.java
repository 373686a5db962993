package com.garnedor.crm.transaction.api.dto;

import lombok.Data;

/**
 * 合同分页查询条件
 */
@Data
public class AgreementAPIDto {
    /**
     * 当前页
     */
    private Long current;

    /**
     * 每页条数
     */
    private Long size;
}
