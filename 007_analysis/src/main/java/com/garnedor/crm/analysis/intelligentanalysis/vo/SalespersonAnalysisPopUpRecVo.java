package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 弹窗：负责人分析弹窗跟进记录
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SalespersonAnalysisPopUpRecVo {
    /**跟进记录id*/
    private Long recordId;
    /**跟进内容*/
    private String recordContent;
    /**业务对象id*/
    private Long typeId;
    /**业务对象名称*/
    private String businessName;
    /**业务类型（1 商机 2 客户 3 联系人）*/
    private String businessType;
    /**跟进方式*/
    private String recordType;
    /**跟进方式名称*/
    private String recordTypeName;
    /**跟进人id*/
    private Long chargePersonId;
    /**跟进人名称*/
    private String chargePersonName;
    /**部门*/
    private Long ownDepartment;
    /**部门名称*/
    private String ownDepartmentName;
    /**跟进日期*/
    private String createTime;
}
