package com.garnedor.crm.core.oppotunityrequirement.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 导出分组vo
 */
@Data
@ApiModel("导出分组vo")
public class ExportGroupVo {

    /**
     * 分组名称
     */
    @ApiModelProperty("分组名称")
    private String groupName;

    /**
     * 分组排序
     */
    @ApiModelProperty("分组排序")
    private int groupOrder;

    /**
     * 分组字段
     */
    @ApiModelProperty("分组字段")
    private List<ExportFieldVo> reqVoList;
}
