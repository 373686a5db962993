/*
 * Query input for the customer-side work order list. It narrows by customer, phone, topic and
 * client status codes on top of QueryDto paging, which starts at page 1 with 10 rows.
 */
package com.garnedor.crm.afterservice.crm.userClient.workOrder.dto;

import com.garnedor.crm.afterservice.crm.userClient.workOrder.vo.WorkOrderMobileVO;
import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户端工单查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkOrderMobileParamUserDto extends QueryDto<WorkOrderMobileVO> {

    @ApiModelProperty("手机号码")
    private String mobilePhone;

    @ApiModelProperty("客户ID")
    private Long custId;

    @ApiModelProperty("服务主题")
    private String serviceTopic;

    /**
     * Holds client-side status codes, the same kind of value WorkOrderMobileVO.serviceStatusName
     * holds during the query.
     */
    @ApiModelProperty("服务状态（用户端）")
    private List<String> serviceStatusList;

    @ApiModelProperty("当前时间")
    private LocalDateTime currentTime;
}
