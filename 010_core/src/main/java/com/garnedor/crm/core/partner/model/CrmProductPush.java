package com.garnedor.crm.core.partner.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 产品推送配置
 */
@Data
@ApiModel("产品推送配置")
@TableName("CRM_PRODUCT_PUSH")
public class CrmProductPush {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    @TableId(value = "PUSH_ID", type = IdType.ASSIGN_ID)
    private Long pushId;

    /**
     * 产品ID
     */
    @ApiModelProperty("产品ID")
    @TableField("PRODUCT_ID")
    private Long productId;
}
