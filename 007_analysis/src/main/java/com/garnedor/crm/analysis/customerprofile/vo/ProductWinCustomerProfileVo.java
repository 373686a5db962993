package com.garnedor.crm.analysis.customerprofile.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * <p>
 *  单客户画像-产品成交客户的画像特征
 * </p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProductWinCustomerProfileVo {

    /**
     * 产品id
     */
    private Long productId;

    /**
     * AI标签
     */
    private List<String> aiTag;

    /**
     * 标签id
     */
    private List<String> labelId;

    /**
     * 行业
     */
    private List<String> trade;

    /**
     * 客户性质
     */
    private List<String> attribute;

    /**
     * 省份
     */
    private List<String> province;

    /**
     * 人员规模
     */
    private List<String> staffNumber;
}
