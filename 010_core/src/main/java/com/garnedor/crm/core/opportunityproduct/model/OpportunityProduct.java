/*
 * Maps one row of the CRM_OPPORTUNITY_PRODUCT table, a product line attached to an opportunity,
 * through MyBatis-Plus, and doubles as the Swagger-documented API model. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString over every field, including the ones not backed
 * by a column. Jackson leaves null fields out of serialized JSON, so a partly filled instance
 * yields a smaller payload rather than explicit nulls. Fields marked exist = false (shortName,
 * isSubsidy, productPrice, targetProfileSwitch) are skipped by MyBatis-Plus in generated SQL, so
 * they carry values only in memory and in JSON and must be filled by callers after a query. Price,
 * quantity, discount and subtotal values are held as String, so any arithmetic on them needs
 * parsing first, and nothing in this class checks their format or consistency with each other.
 */
package com.garnedor.crm.core.opportunityproduct.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 商机产品基本信息
 * </p>
 *
 */
@Data
@ApiModel("商机产品基本信息")
@TableName("CRM_OPPORTUNITY_PRODUCT")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OpportunityProduct {

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID")
    private Long id;


    /**
     * 商机编号
     */
    @TableField("OPPORTUNITY_NUMBER")
    private String opportunityNumber;

    /**
     * 产品id
     */
    @ApiModelProperty(value = "产品id")
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty(value = "产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @ApiModelProperty(value = "商机名称")
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;

    /**
     * 销售价格
     */
    @ApiModelProperty(value = "销售价格")
    @TableField("SELL_PRICE")
    private String sellPrice;

    /**
     * 产品数量
     */
    @ApiModelProperty(value = "产品数量")
    @TableField("PRODUCT_NUMBER")
    private String productNumber;

    /**
     * 标准价格
     */
    @ApiModelProperty(value = "标准价格")
    @TableField("STANDARD_PRICE")
    private String standardPrice;

    /**
     * 折扣
     */
    @ApiModelProperty(value = "折扣")
    @TableField("DISCOUNT")
    private String discount;

    /**
     * 产品总价
     */
    @ApiModelProperty(value = "产品总价")
    @TableField("TOTAL_PRICE")
    private String totalPrice;

    /**
     * 产品小计
     */
    @ApiModelProperty(value = "产品小计")
    @TableField("PRODUCT_SUBTOTAL")
    private String productSubtotal;

    /**
     * 产品类型
     */
    @ApiModelProperty(value = "产品类型")
    @TableField("PRODUCT_TYPE")
    private String productType;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    private String remark;
    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 上次修改人
     */
    @ApiModelProperty(value = "上次修改人")
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    @ApiModelProperty(value = "上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 上次修改时间
     */
    @ApiModelProperty(value = "上次修改时间")
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @ApiModelProperty(value = "所属单位")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序字段
     */
    @ApiModelProperty(value = "排序字段")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * 状态
     */
    @ApiModelProperty(value = "状态")
    @TableField("STATE")
    private String state;

    /**
     * 是否已删除(0 正常 1 已删除)
     */
    @ApiModelProperty(value = "是否已删除(0 正常 1 已删除)")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 产品简称
     */
    @ApiModelProperty(value = "产品简称")
    @TableField(exist = false)
    private String shortName;

    /**
     * 是否是补贴产品
     */
    @ApiModelProperty(value = "是否是补贴产品")
    @TableField(exist = false)
    private String isSubsidy;

    /**
     * 产品价格（线索转换传值）
     */
    @ApiModelProperty(value = "产品价格（线索转换传值）")
    @TableField(exist = false)
    private String productPrice;

    /**
     * Unlike the profile-related targetProfileSwitch further down, which has exist = false and
     * therefore never reaches the database, this value is written to and read from the
     * PORTRAIT_MATCHING_DEGREE column. It is typed as String with no validation here, so whatever
     * text a caller sets is stored unchanged. Because of the class-level Jackson setting, it is
     * omitted from JSON output when null.
     */
    @ApiModelProperty("目标画像匹配度")
    @TableField("PORTRAIT_MATCHING_DEGREE")
    private String portraitMatchingDegree;

    /**
     * 产品规格id
     */
    @ApiModelProperty(value = "产品规格id")
    @TableField(value = "SPECIFICATION_ID")
    private Long specificationId;

    /**
     * 产品规格名
     */
    @ApiModelProperty(value = "产品规格名")
    @TableField(value = "SPECIFICATION_NAME")
    private String specificationName;

    /**
     * 是否开启目标画像
     */
    @ApiModelProperty(value = "是否开启目标画像")
    @TableField(exist = false)
    private String targetProfileSwitch;

}
