/*
 * Maps one row of the CRM_CONTACT_CHARACTER table, linking a contact to an opportunity with
 * descriptive attributes plus audit, ownership and deletion columns, through MyBatis-Plus. Fields
 * marked exist = false are ignored by the mapper when it reads and writes the table, so callers
 * must fill them in after a query if they need them. Jackson serialization leaves out any field
 * that is null.
 */
package com.garnedor.crm.core.contactcharacter.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * Lombok generates the accessors, equals, hashCode and toString from every field, so the
 * non-persistent fields also count toward equality.
 */
@Data
@TableName("CRM_CONTACT_CHARACTER")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContactCharacterEntity {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert only when this field is still null;
     * an id set in advance is kept.
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    @ExcelHeader(value = "")
    private Long                        id;

    @TableField(value = "CONTACT_NUMBER")
    @ExcelHeader(value = "")
    private String                      contactNumber;

    @TableField(value = "CONTACT_ID")
    @ExcelHeader(value = "")
    private String                      contactId;

    @TableField(value = "CONTACT_NAME")
    @ExcelHeader(value = "")
    private String                      contactName;

    /**
     * Not persisted, and unlike the other non-persistent fields it has no ExcelHeader, so it can't
     * be matched by anything that looks up that annotation.
     */
    @TableField(exist = false)
    private String                      department;

    @TableField(value = "MOBILE_PHONE")
    @ExcelHeader(value = "")
    private String                      mobilePhone;

    @TableField(value = "EMAIL")
    @ExcelHeader(value = "")
    private String                      email;

    @TableField(value = "POSITION")
    @ExcelHeader(value = "")
    private String                      position;

    @TableField(value = "OPPORTUNITY_ID")
    @ExcelHeader(value = "")
    private String                      opportunityId;

    @TableField(value = "OPPORTUNITY_NAME")
    @ExcelHeader(value = "")
    private String                      opportunityName;

    @TableField(value = "OPPORTUNITY_CHARACTER")
    @ExcelHeader(value = "")
    private String                      opportunityCharacter;

    @TableField(value = "STAND")
    @ExcelHeader(value = "")
    private String                      stand;

    @TableField(value = "CLOSENESS")
    @ExcelHeader(value = "")
    private String                      closeness;

    @TableField(value = "PERSONALITY")
    @ExcelHeader(value = "")
    private String                      personality;

    @TableField(value = "RELATIONSHIP")
    @ExcelHeader(value = "")
    private String                      relationship;

    @TableField(value = "COMPANY_CHARACTER")
    @ExcelHeader(value = "")
    private String                      companyCharacter;

    @TableField(value = "IS_KEY")
    @ExcelHeader(value = "")
    private String                      isKey;

    /**
     * The person id and name are stored side by side, so the name is a copy and an update must set
     * both to keep them consistent; the same holds for the changer, department and unit pairs
     * below.
     */
    @TableField(value = "CREATE_PERSON")
    @ExcelHeader(value = "")
    private Long                        createPerson;

    @TableField(value = "CREATE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String                      createPersonName;

    @TableField(value = "CREATE_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime               createTime;

    @TableField(value = "CHANGE_PERSON")
    @ExcelHeader(value = "")
    private Long                        changePerson;

    @TableField(value = "CHANGE_PERSON_NAME")
    @ExcelHeader(value = "")
    private String                      changePersonName;

    @TableField(value = "CHANGE_TIME")
    @ExcelHeader(value = "")
    private LocalDateTime               changeTime;

    @TableField(value = "OWN_DEPARTMENT")
    @ExcelHeader(value = "")
    private Long                        ownDepartment;

    /**
     * Its ExcelHeader is the only one in this class with a non-empty label; every other header
     * value is an empty string.
     */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    @ExcelHeader(value = "所属部门")
    private String                      ownDepartmentName;


    @TableField(value = "OWN_UNIT")
    @ExcelHeader(value = "")
    private Long                        ownUnit;

    @TableField(value = "OWN_UNIT_NAME")
    @ExcelHeader(value = "")
    private String                      ownUnitName;

    @TableField(value = "ORDER_NUMBER")
    @ExcelHeader(value = "")
    private String                      orderNumber;

    @TableField(value = "STATE")
    @ExcelHeader(value = "")
    private String                      state;

    @TableField(value = "DEL_FLAG")
    @ExcelHeader(value = "")
    private String                      delFlag;

    /**
     * This and the fields below have no column of their own and stay null after a plain table
     * query, so the NON_NULL setting omits them from JSON unless they are set.
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String                      address;

    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String                      customerStageId;

    @TableField(exist = false)
    @ExcelHeader(value = "")
    private  Long                        customerId;

    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String                      customerName;

    /**
     * Kept as a String rather than a numeric type, so any arithmetic on the amount has to parse it
     * first.
     */
    @TableField(exist = false)
    @ExcelHeader(value = "")
    private String               opportunityAmount;
}
