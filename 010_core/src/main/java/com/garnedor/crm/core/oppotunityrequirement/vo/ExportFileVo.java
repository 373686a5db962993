package com.garnedor.crm.core.oppotunityrequirement.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 导出附件vo
 */
@Data
@ApiModel("导出附件vo")
@NoArgsConstructor
@AllArgsConstructor
public class ExportFileVo {

    /**
     * 文件名
     */
    @ApiModelProperty("文件名")
    private String fileName;

    /**
     * 文件路径
     */
    @ApiModelProperty("文件路径")
    private String filePath;
}
