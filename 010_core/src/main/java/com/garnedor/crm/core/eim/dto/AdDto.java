package com.garnedor.crm.core.eim.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 *  广告管理Dto
 *
 */
@ApiModel(value = "广告管理dto")
public class AdDto {


    /**
     * 客户端类型
     */
    @ApiModelProperty(value = "客户端类型,0：web，1:移动")
    private String clientType;
}
