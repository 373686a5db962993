package com.garnedor.crm.core.oppotunityrequirement.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 需求流转记录查询dto
 */
@Data
@ApiModel("需求流转记录查询dto")
public class ReqRecordDto {

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    private Long opportunityId;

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
}
