/*
 * Defines the columns of the lead public pool import sheet for EasyExcel. Each field binds to the
 * column whose header matches its ExcelProperty text, and every cell is read as a String.
 */
package com.garnedor.crm.core.leads.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

/**
 * 公海线索导入模板（表头即导入文件的列）
 */
@Data
public class LeadsOriginExportTempDto {

    /**
     * The asterisk is part of the header text, so the uploaded sheet's header must include it
     * exactly for this column, and companyName's, to bind.
     */
    @ExcelProperty("线索名称*")
    private String leadsName;

    @ExcelProperty("公司名称*")
    private String companyName;

    @ExcelProperty("联系人姓名")
    private String name;

    @ExcelProperty("性别")
    private String sex;

    @ExcelProperty("部门")
    private String contactDepartment;

    @ExcelProperty("职务")
    private String position;

    @ExcelProperty("手机")
    private String mobilePhone;

    @ExcelProperty("电话")
    private String telephone;

    @ExcelProperty("邮箱")
    private String email;

    @ExcelProperty("行业")
    private String trade;

    @ExcelProperty("线索来源")
    private String leadsOrigin;

    @ExcelProperty("市场活动")
    private String campaignName;

    @ExcelProperty("产品")
    private String productName;

    @ExcelProperty("省")
    private String province;

    @ExcelProperty("市")
    private String city;

    @ExcelProperty("区县")
    private String county;

    @ExcelProperty("详细地址")
    private String addressDetail;

    @ExcelProperty("客户需求")
    private String customerNeeds;

    @ExcelProperty("备注")
    private String remark;

    @ExcelProperty("数据密级")
    private String securityLevelLabel;
}
