/*
 * Carries a batch update request: one wall chart id, a list of wall-chart customer ids, and the
 * close reason and progress text sent with them. Fields are plain, with no validation.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 挂图客户批量更新dto
 * </p>
 */
@ApiModel("挂图客户批量更新dto")
public class WallchartCustomerUpdateDto {

    /**
     * 挂图Id
     */
    @ApiModelProperty("挂图id")
    private Long wallchartId;

    /**
     * 挂图客户id集合
     */
    @ApiModelProperty("挂图客户id集合")
    private List<Long> wallchartCustomerList;

    /**
     * 关闭原因
     */
    @ApiModelProperty("关闭原因")
    private String closeReason;

    /**
     * 进展情况
     */
    @ApiModelProperty("进展情况")
    private String progressInfo;

    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    /**
     * Returns the stored list itself, which may be null or empty; changes a caller makes to it
     * alter this DTO.
     */
    public List<Long> getWallchartCustomerList() {
        return wallchartCustomerList;
    }

    /**
     * Keeps the caller's list reference without copying, so duplicate ids and later changes to
     * that list carry through.
     */
    public void setWallchartCustomerList(List<Long> wallchartCustomerList) {
        this.wallchartCustomerList = wallchartCustomerList;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }
}
