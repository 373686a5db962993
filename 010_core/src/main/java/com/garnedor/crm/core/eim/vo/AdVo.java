/*
 * Carries the data for one advertisement as returned by AdService.getAdList and serialized into
 * the API response. It holds fields with get/set pairs only, with no logic, defaults or
 * validation. Every time value is plain text, so no parsing or format check happens here, and the
 * Swagger annotations only describe the fields for API docs.
 */
package com.garnedor.crm.core.eim.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "广告管理vo")
public class AdVo {


    /**
     * 标题
     */
    @ApiModelProperty(value = "标题")
    private String title;
    /**
     * 简介
     */
    @ApiModelProperty(value = "简介")
    private String subTitle;
    /**
     * 链接类型：ADHYBRIDLINK，ADWEBLINK，ADNATIVELINK
     */
    @ApiModelProperty(value = "链接类型：ADHYBRIDLINK，ADWEBLINK，ADNATIVELINK")
    private Integer adLinkType;
    /**
     * 链接地址
     */
    @ApiModelProperty(value = "链接地址")
    private String adLinkUrl;
    /**
     * 顺位
     */
    @ApiModelProperty(value = "显示顺序")
    private Integer showOrder;
    /**
     * 广告id
     */
    @ApiModelProperty(value = "广告id")
    private String adID;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;
    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    private String modifyTime;
    /**
     * 开始时间
     */
    @ApiModelProperty(value = "开始时间")
    private String startTime;
    /**
     * 结束时间
     */
    @ApiModelProperty(value = "结束时间")
    private String endTime;
    /**
     * 广告位id
     */
    @ApiModelProperty(value = "广告位id")
    private String positionId;
    /**
     * 广告位名称
     */
    @ApiModelProperty(value = "广告位名称")
    private String positionName;
    /**
     * 显示
     */
    @ApiModelProperty(value = "显示")
    private String urlShow;
    /**
     * 图片名称
     */
    @ApiModelProperty(value = "图片名称")
    private String imageName;
    /**
     * 链接out
     */
    @ApiModelProperty(value = "链接out")
    private String linkOut;

    /**
     * 图片地址url
     */
    @ApiModelProperty(value = "图片地址url")
    private String imageURL;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Returns the boxed Integer, which is null until set; unboxing it into an int would then throw
     * NullPointerException.
     */
    public Integer getAdLinkType() {
        return adLinkType;
    }

    /**
     * The class defines no constants for the link kinds, so the caller chooses the numeric code.
     */
    public void setAdLinkType(Integer adLinkType) {
        this.adLinkType = adLinkType;
    }

    public String getAdLinkUrl() {
        return adLinkUrl;
    }

    public void setAdLinkUrl(String adLinkUrl) {
        this.adLinkUrl = adLinkUrl;
    }

    /**
     * Nullable Integer like adLinkType; any sorting of ads by this value must handle null before
     * comparing.
     */
    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public String getAdID() {
        return adID;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    /**
     * Plain text, so comparing or ordering times depends entirely on the format chosen by whoever
     * sets it.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Start and end are separate strings; nothing here ensures the start comes before the end.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getUrlShow() {
        return urlShow;
    }

    /**
     * Stored as given; a null passed to any setter here simply clears the field.
     */
    public void setUrlShow(String urlShow) {
        this.urlShow = urlShow;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getLinkOut() {
        return linkOut;
    }

    public void setLinkOut(String linkOut) {
        this.linkOut = linkOut;
    }

    public String getImageURL() {
        return imageURL;
    }

    /**
     * Kept as a raw string with no URL validation, so the client receives exactly what was set.
     */
    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

}
