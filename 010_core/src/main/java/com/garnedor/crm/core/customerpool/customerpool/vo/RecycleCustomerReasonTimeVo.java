/*
 * One customer's recycle reason and date. The date is a LocalDate, so no time of day is kept.
 */
package com.garnedor.crm.core.customerpool.customerpool.vo;

import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDate;
import lombok.Data;

/**
 * 客户回收原因和时间
 */
@Data
public class RecycleCustomerReasonTimeVo {

    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "回收原因")
    private String recycleReason;

    @ApiModelProperty(value = "回收日期")
    private LocalDate recycleTime;
}
