/*
 * One statistic item: a code, a display name and a count, with an optional business id.
 */
package com.garnedor.crm.afterservice.crm.analysis.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 售后服务统计项: 编码、名称、数量
 */
@Data
@NoArgsConstructor
public class CrmAfterServerAnalysisVo {

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("数量")
    private Integer value;

    @ApiModelProperty("业务ID")
    private String businessId;

    /**
     * Builds an item without businessId, which stays null. The Lombok no-argument constructor
     * remains available too.
     */
    public CrmAfterServerAnalysisVo(String code, String name, Integer value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }
}
