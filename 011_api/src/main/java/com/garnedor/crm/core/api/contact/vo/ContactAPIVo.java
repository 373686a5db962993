/*
 * Carries one contact record across the API as a Lombok @Data bean with no logic. It holds the
 * contact's own details, the customer it belongs to, audit ids with their names, and extras such
 * as repeat, focus and securityLevelLabel.
 */
package com.garnedor.crm.core.api.contact.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 联系人信息
 */
@Data
public class ContactAPIVo {
    private Long contactId;

    private String contactName;

    private Long customerId;

    private String customerName;

    private String sex;

    private String position;

    private String department;

    private String superiorDepartment;

    private String directSuperior;

    private String mobilePhone;

    private String telephone;

    private String email;

    private String province;

    private String city;

    private String county;

    private String addressDetail;

    private String remark;

    private Long chargePersonId;

    private String chargePersonName;

    private Long createPerson;

    private String createPersonName;

    private LocalDateTime createTime;

    private Long changePerson;

    private String changePersonName;

    private LocalDateTime changeTime;

    private Long ownDepartment;

    private String ownDepartmentName;

    private Long ownUnit;

    private String ownUnitName;

    private Long createDepartment;

    private String createDepartmentName;

    private Integer orderNumber;

    private String delFlag;

    private LocalDateTime trackTime;

    private LocalDateTime nextTime;

    private String labelId;

    private Integer securityLevel;

    private String repeat;

    /**
     * Primitive boolean, so it defaults to false and can never be null, and Lombok names its
     * getter isFocus rather than getFocus.
     */
    private boolean focus;

    /**
     * Kept beside securityLevel; nothing here derives one from the other.
     */
    private String securityLevelLabel;
}
