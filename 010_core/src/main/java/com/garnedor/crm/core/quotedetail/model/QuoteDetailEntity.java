/*
 * Maps one row of the CRM_QUOTE_DETAIL table to a Java object through MyBatis-Plus, with each
 * field bound to its column by its annotation. Lombok generates the accessors, and Jackson leaves
 * null fields out when the object is serialized to JSON. Each field carries an ExcelHeader mark,
 * and only ownDepartmentName has non-empty header text. The address field has no column, so
 * MyBatis-Plus leaves it out of generated SQL, but it can still be set and serialized like the
 * other fields.
 */
package com.garnedor.crm.core.quotedetail.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("CRM_QUOTE_DETAIL")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class QuoteDetailEntity {

    /**
     * 报价单详情id，主键
     */
    @TableId(value = "QUOTE_DETAIL_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader("")
    private Long quoteDetailId;

    /**
     * 报价单详情编号
     */
    @TableField("QUOTE_DETAIL_NUMBER")
    @ExcelHeader("")
    private String quoteDetailNumber;

    /**
     * 报价单ID
     */
    @TableField("QUOTE_ID")
    @ExcelHeader("")
    private Long quoteId;

    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    @ExcelHeader("")
    private Long productId;

    /**
     * 产品名称
     */
    @TableField("PRODUCT_NAME")
    @ExcelHeader("")
    private String productName;

    /**
     * 标准价格
     */
    @TableField("STANDARD_PRICE")
    @ExcelHeader("")
    private String standardPrice;

    /**
     * 销售价格
     */
    @TableField("SELL_PRICE")
    @ExcelHeader("")
    private String sellPrice;

    /**
     * 产品数量
     */
    @TableField("PRODUCT_NUMBER")
    @ExcelHeader("")
    private String productNumber;

    /**
     * 产品小计
     */
    @TableField("PRODUCT_SUBTOTAL")
    @ExcelHeader("")
    private String productSubtotal;

    /**
     * 折扣
     */
    @TableField("DISCOUNT")
    @ExcelHeader("")
    private String discount;

    /**
     * 产品总价
     */
    @TableField("PRODUCT_TOTAL")
    @ExcelHeader("")
    private String productTotal;

    /**
     * 描述
     */
    @TableField("REMARK")
    @ExcelHeader("")
    private String remark;

    /**
     * 创建人
     */
    @TableField("CREATE_PERSON")
    @ExcelHeader("")
    private Long createPerson;

    /**
     * 创建人名字
     */
    @TableField("CREATE_PERSON_NAME")
    @ExcelHeader("")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ExcelHeader("")
    private LocalDateTime createTime;

    /**
     * 修改人
     */
    @TableField("CHANGE_PERSON")
    @ExcelHeader("")
    private Long changePerson;

    /**
     * 修改人的名字
     */
    @TableField("CHANGE_PERSON_NAME")
    @ExcelHeader("")
    private String changePersonName;

    /**
     * 修改时间
     */
    @TableField("CHANGE_TIME")
    @ExcelHeader("")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    @ExcelHeader("")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader("所属部门")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField("OWN_UNIT")
    @ExcelHeader("")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME")
    @ExcelHeader("")
    private String ownUnitName;

    /**
     * 订单编号
     */
    @TableField("ORDER_NUMBER")
    @ExcelHeader("")
    private String orderNumber;

    /**
     * 状态
     */
    @TableField("STATE")
    @ExcelHeader("")
    private String state;

    /**
     * 删除标志
     */
    @TableField("DEL_FLAG")
    @ExcelHeader("")
    private String delFlag;

    /**
     * 地址，非表字段
     */
    @TableField(exist = false)
    @ExcelHeader("")
    private String address;
}
