package com.garnedor.crm.core.product.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 运营支撑产品查询dto
 */
@Data
@ApiModel("运营支撑产品查询dto")
public class YyzcProductDto {

    /**
     * 页码
     */
    @ApiModelProperty("页码")
    private Long current;

    /**
     * 每页条数
     */
    @ApiModelProperty("每页条数")
    private Long size;

    /**
     * 产品名称
     */
    @ApiModelProperty("产品名称")
    private String productName;

    /**
     * 变更时间起
     */
    @ApiModelProperty("变更时间起")
    private LocalDateTime changeTime;
}
