/*
 * Query filter for listing the attachment table by business id and type, defaulting to page 1 with
 * 10 rows.
 */
package com.garnedor.crm.common.fileinfo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * CRM-附件表 表格查询条件
 */
@Data
@ApiModel("CRM-附件表查询条件")
public class CrmFileInfo1Crmfileinfo1dataset1 {

    @ApiModelProperty("业务id")
    private Long businessId;

    @ApiModelProperty("业务类型")
    private String businessType;

    @ApiModelProperty("当前页")
    private long current = 1;

    @ApiModelProperty("每页条数")
    private long size = 10;
}
