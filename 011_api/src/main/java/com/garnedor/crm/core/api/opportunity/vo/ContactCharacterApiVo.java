package com.garnedor.crm.core.api.opportunity.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 商机联系人角色信息
 */
@Data
public class ContactCharacterApiVo {
    /**
     * ASSIGN_ID makes MyBatis-Plus generate a 64-bit id on insert when this is null, so the field must stay Long.
     */
    private Long id;

    private String contactNumber;

    private String contactId;

    private String contactName;

    /**
     * Not a column and, unlike the other extra fields, it carries no Excel header. MyBatis-Plus generated SQL never reads or writes it.
     */
    private String department;

    private String mobilePhone;

    private String email;

    private String position;

    private String opportunityId;

    private String opportunityName;

    private String opportunityCharacter;

    private String stand;

    private String closeness;

    private String personality;

    private String relationship;

    private String companyCharacter;

    private String isKey;

    /**
     * Person, department and unit ids are stored beside their name columns. Nothing here keeps each pair in step.
     */
    private Long createPerson;

    private String createPersonName;

    private LocalDateTime createTime;

    private Long changePerson;

    private String changePersonName;

    private LocalDateTime changeTime;

    private Long ownDepartment;

    /**
     * This is the only field whose Excel header has a non-empty label.
     */
    private String ownDepartmentName;

    private Long ownUnit;

    private String ownUnitName;

    private String orderNumber;

    private String state;

    private String delFlag;

    /**
     * The fields from here down are not columns. Generated insert and update statements ignore them, so they hold values only when custom queries or code set them.
     */
    private String address;

    private String customerStageId;

    private Long customerId;

    private String customerName;

    private String opportunityAmount;
}
