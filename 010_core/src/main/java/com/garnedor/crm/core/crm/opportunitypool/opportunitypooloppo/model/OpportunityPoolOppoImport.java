/*
 * Holds one imported opportunity row entirely as strings, with each field tagged by ExcelHeader
 * with a column header label. Lombok @Data generates accessors, equals, hashCode and toString, and
 * Jackson leaves out null fields when the object is serialized.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModel;

import lombok.Data;

/**
 * 商机导入实体
 */
@ApiModel("商机导入实体")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class OpportunityPoolOppoImport {
    /**
     * 商机名称
     */
    @ExcelHeader("商机名称")
    private String opportunityName;
    /**
     * 负责人
     */
    @ExcelHeader("负责人")
    private String chargePersonName;
    /**
     * 客户名称
     */
    @ExcelHeader("客户名称")
    private String customerName;

    /**
     * 商机类型
     */
    @ExcelHeader("商机类型")
    private String opopportunityType;

    /**
     * 商机来源
     */

    @ExcelHeader("商机来源")
    private String opopportunityFrom;

    /**
     * 市场活动名称
     */
    @ExcelHeader("市场活动名称")
    private String campaignName;

    @ExcelHeader("输单原因")
    private String loseReason;

    @ExcelHeader("商机状态")
    private String state;

    @ExcelHeader("赢单要素")
    private String winningElements;

    /**
     * The deal date is held as raw text, and this class does no check on its format.
     */
    @ExcelHeader("成交日期")
    private String successDateString;

    @ExcelHeader("行业")
    private String trade;
    @ExcelHeader("单元计划")
    private String pkContent;
    @ExcelHeader("关键词")
    private String keyword;
    @ExcelHeader("废弃原因")
    private String abandonedReason;
    @ExcelHeader("地区")
    private String regionLabel;
    @ExcelHeader("商机编号")
    private String opportunityNo;
    @ExcelHeader("搜索词")
    private String searchTerm;
    @ExcelHeader("留咨方式")
    private String consultationMethods;
    /**
     * The amount stays as text, so an empty or non-numeric cell is stored unchanged; no conversion
     * happens here.
     */
    @ExcelHeader("商机金额(元)")
    private String opportunityAmountString;
    @ExcelHeader("产品")
    private String opportunityProducName;
    @ExcelHeader("商机阶段")
    private String customerStageName;
    @ExcelHeader("最新跟进内容")
    private String recordContent;
    /**
     * Like every field here, this stays null until set, and the NON_NULL rule then drops it from
     * serialized JSON.
     */
    @ExcelHeader("标签名称")
    private String labelName;


}
