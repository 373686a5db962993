/*
 * Maps one row of the CRM_QUOTE table to a flat bean that MyBatis-Plus reads and writes column by
 * column, Jackson serializes, and ExcelHeader annotations label for spreadsheets. Lombok generates
 * all the behaviour. Customer, opportunity and contact each appear as an id plus a copied name,
 * and nothing here keeps those pairs consistent.
 */
package com.garnedor.crm.core.quote.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;
import lombok.Data;

@TableName("CRM_QUOTE")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class Quote {
    /**
     * ASSIGN_ID makes MyBatis-Plus generate this key on insert only when it is null. A preset
     * value is kept as given.
     */
    @TableId(value = "QUOTE_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader("")
    private String quoteId;

    @TableField(value = "QUOTE_NAME")
    @ExcelHeader(value = "报价名称")
    private String quoteName;

    @TableField(value = "QUOTE_NUMBER")
    @ExcelHeader(value = "报价编号")
    private String quoteNumber;

    @TableField(value = "CUSTOMER_ID")
    @ExcelHeader("")
    private String customerId;

    @TableField(value = "CUSTOMER_NAME")
    @ExcelHeader("客户名称")
    private String customerName;

    @TableField(value = "OPPORTUNITY_ID")
    @ExcelHeader(value = "")
    private String opportunityId;

    @TableField(value = "OPPORTUNITY_NAME")
    @ExcelHeader(value = "商机名称")
    private String opportunityName;

    /**
     * Subtotal, discount and total are stored as text and not linked here. Arithmetic needs
     * parsing first, and the total is not recomputed when the others change.
     */
    @TableField(value = "SUBTOTAL")
    @ExcelHeader("报价小计")
    private String subtotal;

    @TableField(value = "DISCOUNT")
    @ExcelHeader("报价折扣")
    private String discount;

    @TableField(value = "TOTAL_PRICE")
    @ExcelHeader("报价总额")
    private String totalPrice;

    /**
     * This timestamp and the create and change times are plain strings, so their format is
     * whatever the writer supplies.
     */
    @TableField(value = "QUOTE_TIME")
    @ExcelHeader(value = "")
    private String quoteTime;

    @TableField(value = "STATE")
    @ExcelHeader("报价状态")
    private String state;

    @TableField(value = "CONTACT_ID")
    @ExcelHeader(value = "")
    private String contactId;

    @TableField(value = "CONTACT_NAME")
    @ExcelHeader(value = "")
    private String contactName;

    @TableField(value = "TELEPHONE")
    @ExcelHeader(value = "")
    private String telephone;

    @TableField(value = "EMAIL")
    @ExcelHeader(value = "")
    private String email;

    @TableField(value = "IS_SYNCHRO")
    @ExcelHeader(value = "")
    private String isSynchro;

    @TableField(value = "REMARK")
    @ExcelHeader(value = "")
    private String remark;

    @TableField(value = "CREATE_PERSON")
    @ExcelHeader(value = "")
    private String createPerson;

    @TableField(value = "CREATE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String createPersonName;

    @TableField(value = "CREATE_TIME")
    @ExcelHeader(value = "")
    private String createTime;

    @TableField(value = "CHANGE_PERSON")
    @ExcelHeader(value = "")
    private String changePerson;

    @TableField(value = "CHANGE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String changePersonName;

    @TableField(value = "CHANGE_TIME")
    @ExcelHeader(value = "")
    private String changeTime;

    @TableField(value = "OWN_DEPARTMENT")
    @ExcelHeader(value = "")
    private String ownDepartment;

    @TableField(value = "OWN_DEPARTMENT_NAME")
    @ExcelHeader(value = "")
    private String ownDepartmentName;

    @TableField(value = "OWN_UNIT")
    @ExcelHeader(value = "")
    private String ownUnit;

    @TableField(value = "OWN_UNIT_NAME")
    @ExcelHeader(value = "")
    private String ownUnitName;

    /**
     * This is the only numeric column. As a boxed Integer it stays null when unset, and NON_NULL
     * then drops it from JSON.
     */
    @TableField(value = "ORDER_NUMBER")
    @ExcelHeader(value = "")
    private Integer orderNumber;

    @TableField(value = "DEL_FLAG")
    @ExcelHeader(value = "")
    private String delFlag;
}
