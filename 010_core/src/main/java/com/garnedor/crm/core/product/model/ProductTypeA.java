package com.garnedor.crm.core.product.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * A类产品
 */
@Data
@ApiModel("A类产品")
@TableName("CRM_PRODUCT_TYPE_A")
public class ProductTypeA {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 产品ID
     */
    @ApiModelProperty("产品ID")
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * 显示顺序
     */
    @ApiModelProperty("显示顺序")
    @TableField("SHOW_ORDER")
    private Integer showOrder;
}
