package com.garnedor.crm.core.bid.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 变更负责人或客户转移参数
 * </p>
 *
 */
@Data
@ApiModel(value = "BidTransDto对象", description = "投标转移基本参数")
public class BidTransDto {

    /**
     * id
     */
    private Long bidId;
    /**
     * 负责人id
     */
    private String chargePersonId;
    /**
     * 变更前负责人id
     */
    private String oldChargePersonId;
    /**
     * 变更前负责人名称
     */
    private String oldChargePersonName;
    /**
     * 变更后负责人id
     */
    private String newChargePersonId;
    /**
     * 变更后负责人名称
     */
    private String newChargePersonName;
    /**
     * 是否保留
     */
    private String keepFlag;
    /**
     * 客户ID
     */
    private String customerId;
    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 变更时间
     */
    private LocalDateTime changeTime;
    /**
     * 变更人
     */
    private String changePerson;

    /**
     * 变更人名称
     */
    private String changePersonName;
    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 招投标名称
     */
    private String bidName;

}
