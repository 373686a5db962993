/*
 * MyBatis-Plus entity for CRM_PROVINCE that maps a province id to its name; null fields are
 * omitted from JSON output.
 */
package com.garnedor.crm.knowledgegraph.province.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 省份
 */
@Data
@ApiModel("省份表")
@TableName("CRM_PROVINCE")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Province {

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * A business identifier that is separate from the generated surrogate key in id; lookups by
     * province should use this column.
     */
    @ApiModelProperty("省份ID（区域ID）")
    @TableField(value = "PROVINCE_ID")
    private Long provinceId;

    @ApiModelProperty("省份名称")
    @TableField(value = "PROVINCE_NAME")
    private String provinceName;
}
