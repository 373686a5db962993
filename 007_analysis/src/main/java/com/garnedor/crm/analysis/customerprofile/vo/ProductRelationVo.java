package com.garnedor.crm.analysis.customerprofile.vo;

import lombok.Data;

/**
 * <p>
 *  单客户画像-关联产品（产品id及所属分组名称）
 * </p>
 */
@Data
public class ProductRelationVo {

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 名称
     */
    private String name;
}
