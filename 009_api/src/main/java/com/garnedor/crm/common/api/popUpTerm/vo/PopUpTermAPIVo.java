/*
 * Holds one user's pop-up record: which pop-up point it is and until when it stays suppressed. It
 * extends the framework base entity, and JsonInclude NON_NULL drops null fields from JSON output.
 */
package com.garnedor.crm.common.api.popUpTerm.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 弹窗表(PopUpTerm)实体类
 * </p>
 *
 */
@ApiModel("弹窗信息")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class PopUpTermAPIVo extends HussarBaseEntity {

    /**
     * 用户ID
     */
    @ApiModelProperty("用户ID")
    private Long userId;
    /**
     * The time up to which this pop-up is not shown; when it is null it is left out of the JSON.
     */
    @ApiModelProperty("弹窗不提示截至时间")
    private LocalDateTime expiredTime;
    /**
     * Takes codes such as the PopUpTermConstant values "1" for the home page and "2" for the
     * opportunity recycle pool.
     */
    @ApiModelProperty("弹窗位置(字典popup_point)")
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

    public String getPopupPoint() {
        return popupPoint;
    }

    public void setPopupPoint(String popupPoint) {
        this.popupPoint = popupPoint;
    }
}
