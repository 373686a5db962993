/*
 * Flat row shape for exporting contract numbers to a spreadsheet: each field carries an
 * ExcelHeader title, and Lombok's @Data supplies the getters and setters. The flags, security
 * level label, status and names are all held as Strings, while createTime alone stays a
 * LocalDateTime.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.time.LocalDateTime;

import lombok.Data;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 合同要号管理
 * </p>
 */
@Data
@Alias("contract.crmcontractnumber.CrmContractNumber")
@ApiModel("合同要号管理")
public class CrmContractNumberExport implements BaseEntity {

    /**
     * A fixed serial version keeps serialized rows compatible for as long as the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同编号
     */
    @TableField("CONTRACT_NUMBER")
    @ExcelHeader(value = "合同编号")
    private String contractNumber;

    /**
     * 要号名称
     */
    @ExcelHeader(value = "要号名称")
    private String name;

    /**
     * 商机名称
     */
    @ExcelHeader(value = "商机名称")
    private String nicheProName;

    /**
     * 是否非标产品
     */
    @ExcelHeader(value = "是否非标产品")
    private String bidProductFlag;

    /**
     * 是否增补合同标识
     */
    @ExcelHeader(value = "是否增补合同标识")
    private String addContractFlag;

    /**
     * 是否关联合同标识
     */
    @ExcelHeader(value = "是否关联合同")
    private String isUseFlag;

    /**
     * 密级
     */
    @ExcelHeader(value = "密级")
    private String secrectLevelLabel;

    /**
     * 状态
     */
    @ExcelHeader(value = "状态")
    private String status;

    /**
     * 创建人名称
     */
    @ExcelHeader(value = "创建人名称")
    private String createName;

    /**
     * 创建时间
     */
    @ExcelHeader(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 创建部门
     */
    @ExcelHeader(value = "创建部门")
    private String createCompanyName;
}
