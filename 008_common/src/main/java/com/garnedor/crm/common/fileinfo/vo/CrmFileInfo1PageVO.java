/*
 * Carries one page of CrmFileInfo1 attachment rows for a table, together with the total row count
 * across all pages and a result code.
 */
package com.garnedor.crm.common.fileinfo.vo;

import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * CRM-附件表 表格数据
 */
@Data
@ApiModel("CRM-附件表表格数据")
public class CrmFileInfo1PageVO {

    @ApiModelProperty("数据")
    private List<CrmFileInfo1> data;

    @ApiModelProperty("总条数")
    private Long count;

    @ApiModelProperty("返回码")
    private String code;
}
