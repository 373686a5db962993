/*
 * Maps one row of the CRM_SPECIFICATION table through MyBatis-Plus annotations and also serves as
 * a Swagger model. Lombok generates the accessors. createInit fills the product link and audit
 * columns of a new row, and the caller sets the name, number, price and display flag separately.
 */
package com.garnedor.crm.product.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.security.SecurityUser;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * 产品规格实体
 *
 */
@Data
@ApiModel(value = "产品规格表")
@TableName("CRM_SPECIFICATION")
public class SpecificationEntity {

    /**
     * No id type is given here, so how the key is produced depends on the MyBatis-Plus global
     * setting.
     */
    @TableId("SPECIFICATION_ID")
    @ApiModelProperty(value = "主键")
    private Long specificationId;

    @TableField("PRODUCT_ID")
    @ApiModelProperty(value = "产品id")
    private Long productId;

    @TableField("SPECIFICATION_NAME")
    @ApiModelProperty(value = "规格名称")
    private String specificationName;

    @TableField("SPECIFICATION_NUMBER")
    @ApiModelProperty(value = "规格编号")
    private String specificationNumber;

    @TableField("PRICE")
    @ApiModelProperty(value = "规格价格")
    private BigDecimal price;

    /**
     * Stored as the string "0" or "1", not as a boolean, so comparisons must use string equality.
     */
    @TableField("DISPLAY_FLAG")
    @ApiModelProperty(value = "是否展示（0否，1是）")
    private String displayFlag;

    @TableField("CREATE_TIME")
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @TableField("LAST_TIME")
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime lastTime;

    @TableField("CREATOR")
    @ApiModelProperty(value = "创建人")
    private Long creator;

    @TableField("CREATOR_NAME")
    @ApiModelProperty(value = "创建人名字")
    private String creatorName;

    @TableField("LAST_EDITOR")
    @ApiModelProperty(value = "最后修改人")
    private Long lastEditor;

    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    @TableField("DEL_FLAG")
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    /**
     * 创建字段初始化
     *
     * @param productId 产品id
     * @param user      当前用户
     * @param date      当前时间
     */
    public void createInit(Long productId, SecurityUser user, LocalDateTime date) {
        // Sets creator and last editor to the same user, and create and edit time to the same
        // moment, so a new row starts with matching audit pairs. The user argument must not be
        // null, because its getters are called straight away.
        this.productId = productId;
        this.createTime = date;
        this.lastTime = date;
        this.creator = user.getUserId();
        this.creatorName = user.getUserName();
        this.lastEditor = user.getUserId();
        this.lastEditorName = user.getUserName();
        // New rows always start with the delete flag at "0", whatever the caller set before.
        this.delFlag = "0";
    }
}
