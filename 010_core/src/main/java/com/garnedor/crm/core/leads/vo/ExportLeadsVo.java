/*
 * Flat row model for exporting leads to a spreadsheet, in which EasyExcel writes one column per
 * field, headed by the @ExcelProperty text. The class-level annotations set the header row height
 * to 30, content rows to 25 and each column width to 18 characters. Lombok @Data generates the
 * getters and setters that the writer and Jackson read. Jackson leaves out null fields when it
 * serialises an instance, and Swagger shows the same labels in the API docs. Every field,
 * including dates and times, is a String, so the caller must format values before filling a row.
 */
package com.garnedor.crm.core.leads.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("线索基本信息")
@JsonInclude(JsonInclude.Include.NON_NULL)
@HeadRowHeight(30)
@ContentRowHeight(25)
@ColumnWidth(18)
@Data
public class ExportLeadsVo {
    /**
     * 线索名称
     */
    @ApiModelProperty("线索名称")
    @ExcelProperty("线索名称")
    private String leadsName;

    /**
     * 线索客户
     */
    @ApiModelProperty("线索客户")
    @ExcelProperty("线索客户")
    private String companyName;

    /**
     * 线索状态
     */
    @ApiModelProperty("线索状态")
    @ExcelProperty("线索状态")
    private String stateLabel;

    /**
     * 负责人
     */
    @ApiModelProperty("负责人")
    @ExcelProperty("负责人")
    private String chargePersonName;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    @ExcelProperty("所属部门")
    private String ownDepartmentName;
    /**
     * 跟进日期
     */
    @ApiModelProperty("最新跟进日期")
    @ExcelProperty("最新跟进日期")
    private String trackDate;

    /**
     * 更新人
     */
    @ApiModelProperty("更新人")
    @ExcelProperty("更新人")
    private String changePersonName;

    /**
     * 最新更新时间
     */
    @ApiModelProperty("更新时间")
    @ExcelProperty("更新时间")
    private String changeTime;

    /**
     * 最新跟进内容
     */
    @ApiModelProperty("最新跟进内容")
    @ExcelProperty("最新跟进内容")
    private String recordContent;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    @ExcelProperty("创建人")
    private String createPersonName;
    /**
     * 创建人所属部门
     */
    @ApiModelProperty("创建部门")
    @ExcelProperty("创建部门")
    private String createDepartmentName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建日期")
    @ExcelProperty("创建日期")
    private String createTime;

    /**
     * 客户地址
     */
    @ApiModelProperty("客户地址")
    @ExcelProperty("客户地址")
    private String addressDetail;

    /**
     * 客户行业
     */
    @ApiModelProperty("客户行业")
    @ExcelProperty("客户行业")
    private String trade;

    /**
     * 线索来源
     */
    @ApiModelProperty("线索来源")
    @ExcelProperty("线索来源")
    private String leadsOrigin;

    /**
     * 产品类型
     */
    @ApiModelProperty("意向产品类型")
    @ExcelProperty("意向产品类型")
    private String productType;
    /**
     * 客户联系人
     */
    @ApiModelProperty("客户联系人")
    @ExcelProperty("客户联系人")
    private String name;

    /**
     * 手机号
     */
    @ApiModelProperty("手机")
    @ExcelProperty("手机")
    private String mobilePhone;

    /**
     * 职位
     */
    @ApiModelProperty("职务")
    @ExcelProperty("职务")
    private String position;
}
