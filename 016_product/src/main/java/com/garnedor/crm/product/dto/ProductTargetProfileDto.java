/*
 * Carries one target user profile of a product: its key, the owning product, a type code with its
 * value, and creation and last-edit audit data. Every field is reached through a plain getter and
 * setter, and none of them checks its value.
 */
package com.garnedor.crm.product.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class ProductTargetProfileDto {
    @ApiModelProperty(value = "主键")
    private Long targetProfileId;

    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * The type is a String code, "1" for industry, "2" for nature and "3" for custom per its API
     * description, and profileValue holds the value that matches it.
     */
    @ApiModelProperty(value = "1行业，2性质，3自定义")
    private String profileType;

    /**
     * profileValue is stored as a String for every type, whether it holds a custom value or an
     * industry option.
     */
    @ApiModelProperty(value = "自定义值及行业选项等")
    private String profileValue;

    /**
     * createTime, creator and creatorName describe the creation, while lastTime, lastEditor and
     * lastEditorName describe the latest edit. Each person appears as a Long id plus a display
     * name, and the caller must keep the two in step.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "修改时间")
    private LocalDateTime lastTime;

    @ApiModelProperty(value = "创建人")
    private Long creator;

    @ApiModelProperty(value = "创建人名字")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人")
    private Long lastEditor;

    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    public Long getTargetProfileId() {
        return targetProfileId;
    }

    public void setTargetProfileId(Long targetProfileId) {
        this.targetProfileId = targetProfileId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProfileType() {
        return profileType;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public String getProfileValue() {
        return profileValue;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }
}
