/*
 * Swagger-described transfer object pairing a customer ID with that customer's contact
 * departments, held as one comma-separated string.
 */
package com.garnedor.crm.knowledgegraph.contactdepartment.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 客户的联系人部门
 */
@Data
@ApiModel("客户联系人部门")
public class ContactDepartmentVo {

    @ApiModelProperty("客户ID")
    private Long customerId;

    @ApiModelProperty("联系人部门（多个以逗号分隔）")
    private String departmentName;
}
