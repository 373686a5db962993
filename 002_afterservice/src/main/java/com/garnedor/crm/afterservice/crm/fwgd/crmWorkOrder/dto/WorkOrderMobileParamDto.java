/*
 * Query parameters for the mobile work-order list, with paging inherited from QueryDto and typed
 * to WorkOrderMobileVO rows. Besides the list type and a topic filter, it takes lists of statuses
 * and types. It also takes the user's scope: the departments they lead and the customers they may
 * see.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderMobileVO;
import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * APP工单查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkOrderMobileParamDto extends QueryDto<WorkOrderMobileVO> {

    @ApiModelProperty("类型(my我的 todo待办)")
    private String type;

    @ApiModelProperty("服务主题")
    private String serviceTopic;

    @ApiModelProperty("服务状态")
    private List<String> serviceStatusList;

    @ApiModelProperty("服务类型")
    private List<String> serviceTypeList;

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("当前用户负责的部门")
    private List<Long> departmentList;

    @ApiModelProperty("有权限客户集")
    private List<Long> custIdList;

    /**
     * Sets the point in time that is compared against when a list depends on the current moment.
     */
    @ApiModelProperty("当前时间")
    private LocalDateTime currentTime;
}
