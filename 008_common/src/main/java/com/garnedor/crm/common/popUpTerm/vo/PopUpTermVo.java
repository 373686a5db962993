/*
 * Carries the same user id, expiry time and popup point as the PopUpTerm entity, but has no table
 * mapping and declares no key field. The class-level NON_NULL rule means a record without an
 * expiry serializes with no expiredTime property at all.
 */
package com.garnedor.crm.common.popUpTerm.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 弹窗信息 vo
 * </p>
 *
 */
@ApiModel(value = "弹窗信息")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PopUpTermVo extends HussarBaseEntity {

    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID")
    private Long userId;

    /**
     * 截至时间
     */
    @ApiModelProperty(value = "弹窗不提示截至时间")
    private LocalDateTime expiredTime;


    /**
     * 弹窗位置
     */
    @ApiModelProperty(value = "弹窗位置(字典popup_point)")
    private String popupPoint;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public LocalDateTime getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(LocalDateTime expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Holds a point code such as the "1" or "2" that PopUpTermServiceImpl branches on.
     */
    public String getPopupPoint() {
        return popupPoint;
    }

    public void setPopupPoint(String popupPoint) {
        this.popupPoint = popupPoint;
    }
}
