package com.garnedor.crm.core.pricemanual.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;

import lombok.Data;

/**
 * 价格手册实体类
 *
 */
@Data
@TableName("CRM_PRICE_MANUAL")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PriceManualEntity {

    /**
     * 价格手册ID
     */
    @TableId(value = "PRICE_MANUAL_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader(value = "")
    private String priceManualId;

    /**
     * 价格手册
     */
    @TableField("PRICE_MANUAL")
    @ExcelHeader(value = "价格手册名称")
    private String priceManual;

    /**
     * 是否标准价格手册
     */
    @TableField("IS_STAND")
    @ExcelHeader(value = "")
    private String isStand;

    /**
     * 启用状态
     */
    @TableField("STATE")
    @ExcelHeader(value = "启用状态")
    private String state;

    /**
     * 备注
     */
    @TableField("REMARK")
    @ExcelHeader(value = "")
    private String remark;

    /**
     * 创建人
     */
    @TableField("CREATE_PERSON")
    @ExcelHeader(value = "")
    private String createPerson;

    /**
     * 创建人姓名
     */
    @TableField("CREATE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String createPersonName;

    /**
     * 创建日期
     */
    @TableField("CREATE_TIME")
    @ExcelHeader(value = "")
    private String createTime;

    /**
     * 变更人
     */
    @TableField("CHANGE_PERSON")
    @ExcelHeader(value = "")
    private String changePerson;

    /**
     * 变更人姓名
     */
    @TableField("CHANGE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String changePersonName;

    /**
     * 变更时间
     */
    @TableField("CHANGE_TIME")
    @ExcelHeader(value = "")
    private String changeTime;

    /**
     * 所属部门ID
     */
    @TableField("OWN_DEPARTMENT")
    @ExcelHeader(value = "")
    private String ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader(value = "所属部门")
    private String ownDepartmentName;

    /**
     * 所属单位id
     */
    @TableField("OWN_UNIT")
    @ExcelHeader(value = "")
    private String ownUnit;

    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME")
    @ExcelHeader(value = "")
    private String ownUnitName;

    /**
     * 排序号
     */
    @TableField("ORDER_NUMBER")
    @ExcelHeader(value = "")
    private String orderNumber;

    /**
     * 是否删除
     */
    @TableField("DEL_FLAG")
    @ExcelHeader(value = "")
    private String delFlag;

    /**
     * 地址
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String address;
}
