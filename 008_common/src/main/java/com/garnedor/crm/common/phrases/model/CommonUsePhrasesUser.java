/*
 * Entity for CRM_COMMON_USE_PHRASES_USER, linking one user to one phrase at a position. A user's
 * list for a type is made of these rows, which are rewritten on every save.
 */
package com.garnedor.crm.common.phrases.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModelProperty;

@TableName("CRM_COMMON_USE_PHRASES_USER")
public class CommonUsePhrasesUser extends HussarBaseEntity {

    @ApiModelProperty("主键id")
    @TableId(value = "PHRASES_USER_ID", type = IdType.ASSIGN_ID)
    private Long phrasesUserId;

    @ApiModelProperty("常用语id")
    @TableField("PHRASES_ID")
    private Long phrasesId;

    /**
     * Set from the item's index in the saved list, starting at 0, so reading in this order returns
     * the list as it was sent.
     */
    @ApiModelProperty("排序字段")
    @TableField("ORDER_NUMBER")
    private Long orderNumber;

    /**
     * Filled from the logged-in user; together with the type, it scopes deleteByUserIdAndType,
     * which clears the old list.
     */
    @ApiModelProperty("用户id")
    @TableField("USER_ID")
    private Long userId;

    public Long getPhrasesUserId() {
        return phrasesUserId;
    }

    public void setPhrasesUserId(Long phrasesUserId) {
        this.phrasesUserId = phrasesUserId;
    }

    public Long getPhrasesId() {
        return phrasesId;
    }

    public void setPhrasesId(Long phrasesId) {
        this.phrasesId = phrasesId;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
