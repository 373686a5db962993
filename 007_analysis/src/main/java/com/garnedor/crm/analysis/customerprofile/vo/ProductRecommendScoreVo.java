package com.garnedor.crm.analysis.customerprofile.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 *  单客户画像-产品推荐得分
 * </p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProductRecommendScoreVo {

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 推荐得分
     */
    private Double score;

    /**
     * 产品名称
     */
    private String productName;
}
