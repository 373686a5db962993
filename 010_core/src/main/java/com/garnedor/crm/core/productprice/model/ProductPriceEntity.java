package com.garnedor.crm.core.productprice.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;
import lombok.Data;

/**
 * 产品价格对应表
 */
@TableName("CRM_PRODOUCT_PRICE")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class ProductPriceEntity {
    /**
     * 价格id
     */
    @TableId(value = "PRODOUCT_PRICE_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader(value = "")
    private String prodouctPriceId;

    /**
     * 价格编号
     */
    @TableField(value = "PRODUCT_PRICE_NUMBER")
    @ExcelHeader(value = "")
    private String productPriceNumber;

    /**
     * 价格手册id
     */
    @TableField(value = "PRICE_MANUAL_ID")
    @ExcelHeader(value = "")
    private String priceManualId;

    /**
     * 价格手册名称
     */
    @TableField(value = "PRICE_MANUAL_NAME")
    @ExcelHeader(value = "价格手册名称")
    private String priceManualName;

    /**
     * 价格
     */
    @TableField(value = "PRICE")
    @ExcelHeader(value = "")
    private String price;

    /**
     * 产品id
     */
    @TableField(value = "PRODUCT_ID")
    @ExcelHeader(value = "")
    private String productId;

    /**
     * 产品名称
     */
    @TableField(value = "PRODUCT_NAME")
    @ExcelHeader(value = "")
    private String productName;

    /**
     * 备注
     */
    @TableField(value = "REMARK")
    @ExcelHeader(value = "")
    private String remark;

    /**
     *  创建人
     */
    @TableField(value = "CREATE_PERSON")
    @ExcelHeader(value = "")
    private String createPerson;

    /**
     * 创建人名称
     */
    @TableField(value = "CREATE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME")
    @ExcelHeader(value = "")
    private String createTime;

    /**
     * 修改人
     */
    @TableField(value = "CHANGE_PERSON")
    @ExcelHeader(value = "")
    private String changePerson;

    /**
     * 修改人名称
     */
    @TableField(value = "CHANGE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String changePersonName;

    /**
     * 修改时间
     */
    @TableField(value = "CHANGE_TIME")
    @ExcelHeader(value = "")
    private String changeTime;

    /**
     * 所属部门
     */
    @TableField(value = "OWN_DEPARTMENT")
    @ExcelHeader(value = "")
    private String ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    @ExcelHeader(value = "所属部门")
    private String ownDepartmentName;

    /**
     * 所属单位id
     */
    @TableField(value = "OWN_UNIT")
    @ExcelHeader(value = "")
    private String ownUnit;

    /**
     * 所属单位名称
     */
    @TableField(value = "OWN_UNIT_NAME")
    @ExcelHeader(value = "")
    private String ownUnitName;

    /**
     * 序号
     */
    @TableField(value = "ORDER_NUMBER")
    @ExcelHeader(value = "")
    private String orderNumber;

    /**
     * 状态
     */
    @TableField(value = "STATE")
    @ExcelHeader(value = "")
    private String state;

    /**
     * 数据状态
     */
    @TableField(value = "DEL_FLAG")
    @ExcelHeader(value = "")
    private String delFlag;

    /**
     * 地址
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String address;

    /**
     * 产品类别
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String productType;

    /**
     * 产品经理
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String productManager;

    /**
     * 产品单位
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String measure;

    /**
     * 产品经理名称
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String productManagerName;

    /**
     * 是否补贴
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String isSubsidy;
}
