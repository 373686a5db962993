/*
 * Carries one opportunity product row for output: the product and its specification, the owning
 * opportunity, standard and selling price, quantity, subtotal, discount, total, type, and the
 * usual audit and ownership columns. Lombok's @Data supplies the accessors and Serializable lets
 * it travel with the form it belongs to. The class computes nothing, so subtotal and total hold
 * whatever the filler sets; no relation to price and quantity is enforced. Discount is kept as a
 * String while the prices are Doubles, so a caller doing arithmetic on it must parse it first.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.vo;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * <p>
 * 商机产品子表行
 * </p>
 */
@Data
public class CrmOpportunityProductVO implements Serializable {

    /**
     * Fixed at 1 so the serialized form does not change just because fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private Long id;

    /**
     * opportunityNumber
     */
    @ApiModelProperty("opportunityNumber")
    private String opportunityNumber;

    /**
     * 产品ID
     */
    @ApiModelProperty("产品ID")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty("产品名称")
    private String productName;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @ApiModelProperty("商机名称")
    private String opportunityName;

    /**
     * 标准价格
     */
    @ApiModelProperty("标准价格")
    private Double standardPrice;

    /**
     * 销售价格
     */
    @ApiModelProperty("销售价格")
    private Double sellPrice;

    /**
     * 产品数量
     */
    @ApiModelProperty("产品数量")
    private Integer productNumber;

    /**
     * 产品小计
     */
    @ApiModelProperty("产品小计")
    private Double productSubtotal;

    /**
     * 折扣
     */
    @ApiModelProperty("折扣")
    private String discount;

    /**
     * 产品总价
     */
    @ApiModelProperty("产品总价")
    private Double totalPrice;

    /**
     * 产品类型
     */
    @ApiModelProperty("产品类型")
    private String productType;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private Long createPerson;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    private String createPersonName;

    /**
     * 创建日期
     */
    @ApiModelProperty("创建日期")
    private LocalDateTime createTime;

    /**
     * 上次修改人
     */
    @ApiModelProperty("上次修改人")
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    @ApiModelProperty("上次修改人姓名")
    private String changePersonName;

    /**
     * 上次修改日期
     */
    @ApiModelProperty("上次修改日期")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @ApiModelProperty("所属单位")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;

    /**
     * 排序字段
     */
    @ApiModelProperty("排序字段")
    private Integer orderNumber;

    /**
     * 状态
     */
    @ApiModelProperty("状态")
    private String state;

    /**
     * 是否删除
     */
    @ApiModelProperty("是否删除")
    private String delFlag;

    /**
     * 最新跟进时间
     */
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;

    /**
     * 目标画像匹配度
     */
    @ApiModelProperty("目标画像匹配度")
    private String portraitMatchingDegree;

    /**
     * 规格id
     */
    @ApiModelProperty("规格id")
    private Long specificationId;

    /**
     * 规格名
     */
    @ApiModelProperty("规格名")
    private String specificationName;
}
