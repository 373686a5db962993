/*
 * MyBatis-Plus entity for a city row in CRM_CITY. Null fields are left out of JSON, and Swagger
 * annotations describe the class for API docs.
 */
package com.garnedor.crm.knowledgegraph.city.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 城市
 */
@Data
@ApiModel("城市表")
@TableName("CRM_CITY")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class City {

    /**
     * A null id is filled with a generated numeric ID on insert.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * A separate string city code, distinct from the numeric key.
     */
    @ApiModelProperty("城市ID")
    @TableField(value = "CITY_ID")
    private String cityId;

    @ApiModelProperty("城市名称")
    @TableField(value = "CITY_NAME")
    private String cityName;

    @ApiModelProperty("所属省份（省份表主键）")
    @TableField(value = "PROVINCE_ID")
    private String provinceId;
}
