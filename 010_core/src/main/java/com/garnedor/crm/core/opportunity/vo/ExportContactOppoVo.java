package com.garnedor.crm.core.opportunity.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @describe 要导出的商机联系人实体类
 */
@ApiModel("客户基本信息")
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@HeadRowHeight(30)
@ContentRowHeight(25)
@ColumnWidth(18)
public class ExportContactOppoVo {

    /**
     * 商机名称
     */
    @ApiModelProperty("商机名称")
    @ExcelProperty(value = "商机名称")
    private String opportunityName;

    /**
     *  客户名称
     */
    @ApiModelProperty("客户名称")
    @ExcelProperty(value = "客户名称")
    private String customerName;

    /**
     *  联系人姓名
     */
    @ApiModelProperty("联系人姓名")
    @ExcelProperty(value = "联系人姓名")
    private String contactName;

    /**
     *  手机
     */
    @ApiModelProperty("手机")
    @ExcelProperty(value = "手机")
    private String mobilePhone;

    /**
     *  邮箱
     */
    @ApiModelProperty("邮箱")
    @ExcelProperty(value = "邮箱")
    private String email;

    /**
     *  职务
     */
    @ApiModelProperty("职务")
    @ExcelProperty(value = "职务")
    private String position;

    /**
     *  参与角色
     */
    @ApiModelProperty("参与角色")
    @ExcelProperty(value = "参与角色")
    private String opportunityCharacter;

    /**
     *  商机立场
     */
    @ApiModelProperty("商机立场")
    @ExcelProperty(value = "商机立场")
    private String stand;

    /**
     *  接触状态
     */
    @ApiModelProperty("接触状态")
    @ExcelProperty(value = "接触状态")
    private String closeness;

    /**
     *  性格特征
     */
    @ApiModelProperty("性格特征")
    @ExcelProperty(value = "性格特征")
    private String personality;

    /**
     *  客情关系
     */
    @ApiModelProperty("客情关系")
    @ExcelProperty(value = "客情关系")
    private String relationship;

    /**
     *  是否是关键决策人
     */
    @ApiModelProperty("是否是关键决策人")
    @ExcelProperty(value = "是否是关键决策人")
    private String isKey;


}
