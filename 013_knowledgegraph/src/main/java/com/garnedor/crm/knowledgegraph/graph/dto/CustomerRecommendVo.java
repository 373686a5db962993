package com.garnedor.crm.knowledgegraph.graph.dto;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 潜在客户推荐 vo
 * </p>
 */
@Data
public class CustomerRecommendVo {
    /** 商机名称 */
    private String opportunityName;
    /** 产品名称 */
    private String productName;
    /** 客户名称 */
    private String customerName;
    /** 客户积分 */
    private double score;
    /** 计算规则 */
    private String calculateRule;
    /** 负责人 */
    private String charger;
    /** 所属部门 */
    private String department;
    /** 跟踪日期 */
    private LocalDateTime trackTime;
    /** 负责客户-行业 */
    private String industry;
    /** 负责客户-客户性质 */
    private String attribute;
    /** 负责客户-公司规模 */
    private String staffNumber;
    /** 负责客户-标签 */
    private String label;
    /** 负责客户-省份 */
    private String address;
    /** 负责客户-负责人 */
    private String chargePersonName;
    /** 客户所属负责人 */
    private String chargeCustomer;
}
