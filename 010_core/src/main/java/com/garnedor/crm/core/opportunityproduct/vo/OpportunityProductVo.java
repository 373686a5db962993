/*
 * Holds one opportunity-product row together with display fields such as the product, opportunity,
 * creator, department and unit names, so a client can show the row without further lookups. It has
 * no behaviour; Lombok supplies its accessors and Swagger annotations describe its fields. Prices,
 * quantity, discount, subtotal, total and match percentages are all Strings, so nothing here
 * parses or checks them as numbers; any arithmetic or formatting happens wherever these values are
 * produced or read. Ids, such as productId, specificationId, ownDepartment and ownUnit, are Longs
 * and sit beside their matching name fields.
 */
package com.garnedor.crm.core.opportunityproduct.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a public getter and setter for every field; only the implicit no-argument
 * constructor exists, and no equals, hashCode or toString is generated.
 */
@Getter
@Setter
public class OpportunityProductVo {
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private Long id;
    /**
     * This is the only field here without a Javadoc comment or an ApiModelProperty annotation, so
     * Swagger lists it with no description.
     */
    private String opportunityNumber;

    /**
     * 产品id
     */
    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty(value = "产品名称")
    private String productName;

    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @ApiModelProperty(value = "商机名称")
    private String opportunityName;

    /**
     * 销售价格
     */
    @ApiModelProperty(value = "销售价格")
    private String sellPrice;

    /**
     * 产品数量
     */
    @ApiModelProperty(value = "产品数量")
    private String productNumber;

    /**
     * 标准价格
     */
    @ApiModelProperty(value = "标准价格")
    private String standardPrice;

    /**
     * 折扣
     */
    @ApiModelProperty(value = "折扣")
    private String discount;

    /**
     * 产品总价
     */
    @ApiModelProperty(value = "产品总价")
    private String totalPrice;

    /**
     * 产品小计
     */
    @ApiModelProperty(value = "产品小计")
    private String productSubtotal;

    /**
     * 产品类型
     */
    @ApiModelProperty(value = "产品类型")
    private String productType;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private Long createPerson;
    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    private String createPersonName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;
    /**
     * 上次修改人
     */
    @ApiModelProperty(value = "上次修改人")
    private Long changePerson;
    /**
     * 上次修改人姓名
     */
    @ApiModelProperty(value = "上次修改人姓名")
    private String changePersonName;
    /**
     * 上次修改时间
     */
    @ApiModelProperty(value = "上次修改时间")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门")
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @ApiModelProperty(value = "所属单位")
    private Long ownUnit;
    /**
     * 所属单位名称
     */
    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;

    /**
     * 排序字段
     */
    @ApiModelProperty(value = "排序字段")
    private String orderNumber;


    /**
     * 状态
     */
    @ApiModelProperty(value = "状态")
    private String state;

    /**
     * 是否已删除(0 正常 1 已删除)
     */
    @ApiModelProperty(value = "是否已删除(0 正常 1 已删除)")
    private String delFlag;

    /**
     * 产品简称
     */
    @ApiModelProperty(value = "产品简称")
    private String shortName;

    /**
     * 是否是补贴产品
     */
    @ApiModelProperty(value = "是否是补贴产品")
    private String isSubsidy;

    /**
     * 产品价格（线索转换传值）
     */
    @ApiModelProperty(value = "产品价格（线索转换传值）")
    private String productPrice;

    /**
     * 目标画像匹配度
     */
    @ApiModelProperty(value = "目标画像匹配度")
    private String portraitMatchingDegree;

    /**
     * 产品规格id
     */
    @ApiModelProperty(value = "产品规格id")
    private Long specificationId;

    /**
     * 产品规格名
     */
    @ApiModelProperty(value = "产品规格名")
    private String specificationName;

    /**
     * 产品画像匹配度百分比
     */
    @ApiModelProperty(value = "产品画像匹配度百分比")
    private String matchingPercent;

    /**
     * 是否开启目标画像
     */
    @ApiModelProperty(value = "是否开启目标画像")
    private String targetProfileSwitch;

}
