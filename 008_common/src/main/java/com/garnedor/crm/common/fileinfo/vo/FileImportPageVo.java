/*
 * Holds one page of FileImport records, with the overall total and a result code; here the total
 * is named total rather than count.
 */
package com.garnedor.crm.common.fileinfo.vo;

import com.garnedor.crm.common.fileinfo.model.FileImport;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 文件导入分页数据
 */
@Data
@ApiModel("文件导入分页数据")
public class FileImportPageVo {

    @ApiModelProperty("数据")
    private List<FileImport> data;

    @ApiModelProperty("总条数")
    private Long total;

    @ApiModelProperty("返回码")
    private String code;
}
