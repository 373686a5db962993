/*
 * Serializable view of one base configuration entry as a key and value pair. It carries its parent
 * id and a nested list of child entries of the same type, so settings can form a tree.
 */
package com.garnedor.crm.common.api.baseconfig.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * CRM基础配置信息
 */
@Data
@ApiModel("CRM基础配置信息vo")
public class CrmBaseConfigVo implements Serializable {
    /**
     * An explicit serialVersionUID, so Java serialization does not derive one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "描述")
    private String name;

    @ApiModelProperty(value = "键")
    private String configKey;

    @ApiModelProperty(value = "值")
    private String configValue;

    @ApiModelProperty(value = "实例")
    private String example;

    @ApiModelProperty(value = "上级id")
    private Long parentId;

    @ApiModelProperty(value = "校验规则")
    private String configRule;

    @ApiModelProperty(value = "水印内容")
    private String watermarkContent;

    @ApiModelProperty(value = "下级配置")
    private List<CrmBaseConfigVo> childList;
}
