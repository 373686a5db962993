package com.garnedor.crm.core.quotedetail.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.quotedetail.model.QuoteDetailEntity;
import com.garnedor.crm.core.utills.QueryDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 报价单详情表。该表记录报价单下的产品信息 查询参数
 * </p>
 *
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@EqualsAndHashCode(callSuper = true)
public class QuoteDetailDto extends QueryDto<QuoteDetailEntity> {
    /**
     * 逻辑删除字段
     */
    private String delFlag;

    /**
     * 报价单详情ID
     */
    private String quoteDetailId;

    /**
     * 报价单详情ID集合
     */
    private List quoteDetailIds;
    /**
     * 报价单id
     */
    private String quoteId;

    /**
     * 产品id
     */
    private String productId;
}
