/*
 * Flat row model for spreadsheet export of agreements, where each field's ExcelHeader gives its
 * column title and Lombok @Data supplies the accessors used to fill it. Fields hold display text
 * such as names and labels rather than ids, with the amount as Double and dates as LocalDateTime.
 */
package com.garnedor.crm.transaction.contract.crmagreement.vo;

import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.ToString;

/**
 * <p>
 * 合同表
 * </p>
 *
 */
@Data
@ToString
@ApiModel(value="合同表")
public class CrmAgreementExport implements BaseEntity {

    /**
     * Fixed at 1, so the serialized form keeps one identity while the fields change.
     */
    private static final long serialVersionUID=1L;
    @ExcelHeader(value = "合同名称")
    private String agreementName;

    @ExcelHeader(value = "合同编号")
    private String agreementNumber;

    @ExcelHeader(value = "客户名称")
    private String customerName;

    /**
     * Yes/no columns like this one are Strings, so the cell shows whatever text is set.
     */
    @ExcelHeader(value = "是否专项项目")
    private String specialFlag;

    @ExcelHeader(value = "商机名称")
    private String opportunityName;

    @ExcelHeader(value = "合同类别")
    private String agreementCategory;

    @ExcelHeader(value = "评审类型")
    private String processNode;

    @ExcelHeader(value = "合同类型")
    private String agreementType;

    @ExcelHeader(value = "审批状态")
    private String flowStatus;

    /**
     * A boxed Double, so an unset amount stays null instead of 0.
     */
    @ExcelHeader(value = "合同总金额（含税）")
    private Double totalAmountTax;

    @ExcelHeader(value = "是否作废")
    private String abandonState;

    @ExcelHeader(value = "签订日期")
    private LocalDateTime signDate;

    @ExcelHeader(value = "负责人名称")
    private String chargePersonName;

    @ExcelHeader(value = "所属部门")
    private String ownUnitName;

    @ExcelHeader(value = "数据密级")
    private String securityLevelLabel;

    @ExcelHeader(value = "是否责任令项目")
    private String ifDutyProject;

    @ExcelHeader(value = "产品型号")
    private String productModel;

    @ExcelHeader(value = "交付日期")
    private LocalDateTime endDate;

    @ExcelHeader(value = "是否新产品")
    private String ifNewProduct;

    @ExcelHeader(value = "创建人")
    private String creatorName;

    @ExcelHeader(value = "创建时间")
    private LocalDateTime createTime;
}
