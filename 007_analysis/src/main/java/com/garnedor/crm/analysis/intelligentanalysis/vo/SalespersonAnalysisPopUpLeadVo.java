package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.Data;

/**
 * 弹窗：负责人分析弹窗线索
 */
@Data
public class SalespersonAnalysisPopUpLeadVo {
    /**线索id*/
    private Long clueId;
    /**线索名称*/
    private String clueName;
    /**客户名称*/
    private String customerName;
    /**创建日期*/
    private String createTime;
    /**负责人id*/
    private Long chargePersonId;
    /**负责人名称*/
    private String chargePersonName;
    /**部门*/
    private Long ownDepartment;
    /**部门名称*/
    private String ownDepartmentName;
}
