/*
 * Describes one spreadsheet row of wall-chart customers: each @ExcelHeader names the column a
 * field maps to, and the class extends QueryDto typed to WallchartCustomerImport, so it also
 * carries whatever query fields QueryDto defines. Every row value is a String and is stored
 * exactly as given, with no trimming, parsing or validation. The class-level
 * @JsonInclude(NON_NULL) leaves null fields out of JSON sent back.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomerImport;

import io.swagger.annotations.ApiModel;

/**
 * <p>
 * 挂图客户导入记录查询dto
 * </p>
 */
@JsonInclude(JsonInclude.Include.NON_NULL) // 返回前端时字段为null则不返回
@ApiModel("挂图客户导入记录查询dto")
public class WallchartCustomerImportDto extends QueryDto<WallchartCustomerImport> {

    /**
     * 挂图id
     */
    @ExcelHeader
    private Long wallchartId;

    /**
     * 挂图客户名称
     */
    @ExcelHeader("挂图客户名称")
    private String wallchartCustomerName;

    /**
     * 负责人
     */
    @ExcelHeader("负责人")
    private String chargePersonName;

    /**
     * 规模
     */
    @ExcelHeader("规模")
    private String staffNums;

    /**
     * 上一年营收
     */
    @ExcelHeader("上一年营收（亿元）")
    private String lastRevenue;

    /**
     * 信息化重视程度
     */
    @ExcelHeader("对信息化重视程度")
    private String informationImportance;

    /**
     * 电话/手机
     */
    @ExcelHeader("电话/手机")
    private String telephone;

    /**
     * 客户描述
     */
    @ExcelHeader("企业描述")
    private String customerDescription;

    /**
     * 备注
     */
    @ExcelHeader("备注")
    private String remark;

    public String getWallchartCustomerName() {
        return wallchartCustomerName;
    }

    public void setWallchartCustomerName(String wallchartCustomerName) {
        this.wallchartCustomerName = wallchartCustomerName;
    }

    /**
     * Only the charge person's name comes from the sheet; unlike WallchartCustomerEntityDto, there
     * is no id field to pair it with.
     */
    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getStaffNums() {
        return staffNums;
    }

    public void setStaffNums(String staffNums) {
        this.staffNums = staffNums;
    }

    /**
     * The mapped column title gives the unit as 亿元 (hundred million yuan); the String keeps the
     * cell text with no unit conversion.
     */
    public String getLastRevenue() {
        return lastRevenue;
    }

    public void setLastRevenue(String lastRevenue) {
        this.lastRevenue = lastRevenue;
    }

    public String getInformationImportance() {
        return informationImportance;
    }

    public void setInformationImportance(String informationImportance) {
        this.informationImportance = informationImportance;
    }

    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * customerDescription maps to the column titled 企业描述, so the field name and the column title
     * differ.
     */
    public String getCustomerDescription() {
        return customerDescription;
    }

    public void setCustomerDescription(String customerDescription) {
        this.customerDescription = customerDescription;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
