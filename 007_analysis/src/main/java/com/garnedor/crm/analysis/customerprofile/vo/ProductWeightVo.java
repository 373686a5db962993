package com.garnedor.crm.analysis.customerprofile.vo;

import lombok.Data;

/**
 * <p>
 *  单客户画像-产品推荐特征权重（productId 为空时为默认权重）
 * </p>
 */
@Data
public class ProductWeightVo {

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 特征类型（1 AI标签 2 标签 3 行业 4 性质 5 省份 6 人员规模）
     */
    private String type;

    /**
     * 分值
     */
    private Double mark;

    /**
     * 权重
     */
    private Double weight;
}
