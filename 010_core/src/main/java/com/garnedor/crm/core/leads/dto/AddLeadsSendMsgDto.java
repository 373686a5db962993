/*
 * Carries the data for a message sent after an opportunity is assigned: which opportunity and
 * customer, when, who receives it, the message type, and the pool name. Lombok generates accessors
 * plus a no-argument and an all-arguments constructor. The all-arguments constructor takes the
 * fields in declaration order, so reordering fields changes its parameter order.
 */
package com.garnedor.crm.core.leads.dto;

import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDate;
import java.time.LocalDateTime;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分配商机后的消息数据
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AddLeadsSendMsgDto {

    @ApiModelProperty(value = "商机名称")
    private String opportunityName;

    @ApiModelProperty(value = "客户名称")
    private String customerName;

    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    @ApiModelProperty(value = "时间")
    private LocalDateTime date;

    @ApiModelProperty(value = "消息接收者的id")
    private String receiverId;

    @ApiModelProperty(value = "消息类型")
    private String type;

    @ApiModelProperty(value = "异常类型")
    private String disputeFlag;

    @ApiModelProperty(value = "关键词")
    private String keyWord;

    @ApiModelProperty(value = "公海池名称")
    private String poolName;
}
