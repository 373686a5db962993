/*
 * MyBatis-Plus entity for CRM_TRADE that holds both levels of the industry tree in one table, each
 * row pointing to its parent through parentId.
 */
package com.garnedor.crm.common.trade.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 行业（两级：type 1 门类，type 2 行业）
 */
@Data
@ApiModel("行业")
@TableName("CRM_TRADE")
public class Trade {

    /**
     * INPUT means the key is never generated, so the caller must set it before insert.
     */
    @ApiModelProperty("行业id")
    @TableId(value = "ID", type = IdType.INPUT)
    private String id;

    @ApiModelProperty("行业名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty("类型 1:门类 2:行业")
    @TableField("TYPE")
    private String type;

    /**
     * A string like id, so it holds the parent row's id as it stands.
     */
    @ApiModelProperty("上级id")
    @TableField("PARENT_ID")
    private String parentId;

    @ApiModelProperty("排序")
    @TableField("ORDER_NUM")
    private Integer orderNum;
}
