package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.Data;

/**
 * 弹窗：负责人分析弹窗产品
 */
@Data
public class SalespersonAnalysisPopUpProVo {
    /**商机id*/
    private Long opportunityId;
    /**商机名称*/
    private String opportunityName;
    /**产品id*/
    private Long productId;
    /**产品名称*/
    private String productName;
    /**产品数量*/
    private String productNumber;
    /**销售价格*/
    private String sellPrice;
    /**成交日期*/
    private String successDate;
    /**负责人id*/
    private Long chargePersonId;
    /**负责人名称*/
    private String chargePersonName;
    /**部门*/
    private Long ownDepartment;
    /**部门名称*/
    private String ownDepartmentName;
}
