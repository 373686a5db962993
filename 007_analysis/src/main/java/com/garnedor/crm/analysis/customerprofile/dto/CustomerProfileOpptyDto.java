/*
 * Query body for a customer's opportunity products, filtered by stage and a start date.
 */
package com.garnedor.crm.analysis.customerprofile.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 *  单客户画像-商机产品查询dto
 * </p>
 */
@Data
@ApiModel(value = "单客户画像-商机产品查询dto")
public class CustomerProfileOpptyDto {

    @ApiModelProperty("客户id")
    private Long customerId;

    /**
     * Split each element on commas before use: one entry such as "11,12" stands for two stage ids.
     */
    @ApiModelProperty("商机阶段id集合（元素可为逗号分隔的多个id）")
    private List<String> stageIds;

    @ApiModelProperty("查询起始日期")
    private LocalDate queryDateStart;
}
