/*
 * MyBatis-Plus entity for SYS_REGION_INFORMATION. Rows form a tree through regionParentId, and
 * regionLevel gives the depth from country down to county.
 */
package com.garnedor.crm.common.baseconfig.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 系统：省市区表,主要用来存取，省市县信息
 * </p>
 */
@Data
@ApiModel("省市区表")
@TableName("SYS_REGION_INFORMATION")
public class SysRegionInformation {

    @ApiModelProperty("地区id")
    @TableId(value = "REGION_ID", type = IdType.ASSIGN_ID)
    private Long regionId;

    @ApiModelProperty("地区名称")
    @TableField("REGION_NAME")
    private String regionName;

    /**
     * This points at another row's regionId. Walking it upward from a county reaches its city,
     * then its province, then its country.
     */
    @ApiModelProperty("父级id")
    @TableField("REGION_PARENT_ID")
    private Long regionParentId;

    @ApiModelProperty("等级（国家1，省级2，市级3，县级4）")
    @TableField("REGION_LEVEL")
    private String regionLevel;
}
