/*
 * Holds one row of a wallchart customer import that failed, so it can be written back to a
 * spreadsheet. Each field's @ExcelHeader gives its column title, and importFailReason carries why
 * the row was rejected. All fields are Strings, so cell values are kept as text and no numbers are
 * parsed.
 */
package com.garnedor.crm.marketing.wallchart.vo;

import com.garnedor.crm.core.utills.ExcelHeader;

/**
 * @ClassName WallchartCustomerFailVo
 */
public class WallchartCustomerFailVo {

    @ExcelHeader("挂图客户名称")
    private String wallchartCustomerName;
    @ExcelHeader("负责人")
    private String chargePersonName;
    @ExcelHeader("规模")
    private String staffNums;
    /**
     * The header gives the unit as hundred-million yuan, but the value stays a String and no
     * conversion happens here.
     */
    @ExcelHeader("上一年营收（亿元）")
    private String lastRevenue;
    @ExcelHeader("对信息化重视程度")
    private String informationImportance;
    /**
     * This is the only column not mirrored from the customer data; the other five match
     * WallchartCustomerVo fields by name.
     */
    @ExcelHeader("导入失败原因")
    private String importFailReason;

    public String getWallchartCustomerName() {
        return wallchartCustomerName;
    }

    public void setWallchartCustomerName(String wallchartCustomerName) {
        this.wallchartCustomerName = wallchartCustomerName;
    }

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

    public String getImportFailReason() {
        return importFailReason;
    }

    public void setImportFailReason(String importFailReason) {
        this.importFailReason = importFailReason;
    }
}
