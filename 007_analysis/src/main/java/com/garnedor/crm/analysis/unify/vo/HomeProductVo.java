package com.garnedor.crm.analysis.unify.vo;

import lombok.Data;

/**
 * 首页产品范围：一个产品（属性从产品复制）
 */
@Data
public class HomeProductVo {
    /** 产品id */
    private Long productId;
    /** 产品名称 */
    private String productName;
    /** 产品简称 */
    private String shortName;
}
