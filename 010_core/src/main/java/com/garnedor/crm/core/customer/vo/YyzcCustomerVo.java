/*
 * Summary row of a customer returned by the operations-support query. It holds the id,
 * classification codes, owner, department name and creation time.
 */
package com.garnedor.crm.core.customer.vo;

import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDate;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * 运营支撑客户信息
 */
@Data
public class YyzcCustomerVo {

    /**
     * The customer id is a Long, while the matching query input takes its user id as a String.
     */
    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    private String customerName;

    @ApiModelProperty(value = "客户类型")
    private String customerType;

    @ApiModelProperty(value = "客户来源")
    private String customerOrigin;

    @ApiModelProperty(value = "客户级别")
    private String custLevel;

    @ApiModelProperty(value = "行业")
    private String trade;

    @ApiModelProperty(value = "负责人id")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人名称")
    private String chargePersonName;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;
}
