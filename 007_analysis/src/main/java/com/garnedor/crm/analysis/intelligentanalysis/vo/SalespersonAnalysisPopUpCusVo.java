package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.Data;

/**
 * 弹窗：负责人分析弹窗客户
 */
@Data
public class SalespersonAnalysisPopUpCusVo {
    /**客户id*/
    private Long customerId;
    /**客户名称*/
    private String customerName;
    /**客户类型*/
    private String customerType;
    /**客户类型名称*/
    private String customerTypeName;
    /**行业*/
    private String trade;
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
