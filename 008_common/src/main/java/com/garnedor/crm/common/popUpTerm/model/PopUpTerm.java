/*
 * Maps one CRM_POPUP_TERM row through MyBatis-Plus, linking a user and a popup point to the time
 * until which that popup is not shown. The key is generated on insert (ASSIGN_ID) when it is
 * unset. A null expiredTime marks a row that exists but has no suppression time, which the service
 * reads as a first display. Null fields are left out of JSON output.
 */
package com.garnedor.crm.common.popUpTerm.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 弹窗信息记录表 实体类
 * </p>
 *
 */
@ApiModel(value = "弹窗信息")
@TableName(value = "CRM_POPUP_TERM")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PopUpTerm extends HussarBaseEntity {

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "POPUP_TERM_ID", type = IdType.ASSIGN_ID)
    private Long popupTermId;

    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id")
    @TableField("USER_ID")
    private Long userId;

    /**
     * 截至时间
     */
    @ApiModelProperty(value = "弹窗不提示截至时间")
    @TableField("EXPIRED_TIME")
    private LocalDateTime expiredTime;


    /**
     * 弹窗位置
     */
    @ApiModelProperty(value = "弹窗位置(字典popup_point)")
    @TableField("POPUP_POINT")
    private String popupPoint;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Null right after the service inserts a row; updatePopUpTerm or noWarn fill it, and
     * updatePopUpTerm clears it again for points other than "1" and "2".
     */
    public LocalDateTime getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(LocalDateTime expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getPopupPoint() {
        return popupPoint;
    }

    public void setPopupPoint(String popupPoint) {
        this.popupPoint = popupPoint;
    }

    public Long getPopupTermId() {
        return popupTermId;
    }

    public void setPopupTermId(Long popupTermId) {
        this.popupTermId = popupTermId;
    }
}
