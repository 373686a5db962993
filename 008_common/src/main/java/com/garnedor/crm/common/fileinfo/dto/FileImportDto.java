/*
 * Filters the file import list by module, source file name and importing user. It is paged with
 * boxed Long defaults of page 1 and size 10.
 */
package com.garnedor.crm.common.fileinfo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 文件导入查询条件
 */
@Data
@ApiModel("文件导入dto")
public class FileImportDto {

    @ApiModelProperty("模块id")
    private String moduleId;

    @ApiModelProperty("源文件名称")
    private String sourceFileName;

    @ApiModelProperty("导入人（当前用户）")
    private Long creator;

    @ApiModelProperty("当前页")
    private Long current = 1L;

    @ApiModelProperty("每页条数")
    private Long size = 10L;
}
