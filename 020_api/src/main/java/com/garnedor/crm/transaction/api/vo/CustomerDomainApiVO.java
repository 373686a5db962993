package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 客户领域
 */
@Data
public class CustomerDomainApiVO {
    /**
     * 领域主键
     */
    private Long domainId;

    /**
     * 负责人ID
     */
    private Long chargePersonId;

    /**
     * 负责人
     */
    private String chargePersonName;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 领域类型
     */
    private String domainType;

    /**
     * 创建人
     */
    private Long createPerson;

    /**
     * 创建人姓名
     */
    private String createPersonName;

    /**
     * 创建日期
     */
    private LocalDateTime createTime;

    /**
     * 上次修改人
     */
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    private String changePersonName;

    /**
     * 上次修改日期
     */
    private LocalDateTime changeTime;

    /**
     * 是否删除
     */
    private String delFlag;

    /**
     * 创建部门ID
     */
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    private String createDepartmentName;
}
