/*
 * Carries one link between a target profile and an opportunity. It holds the relation key, the
 * target profile, opportunity and product ids, a match flag and last-edit audit data. Every field
 * is reached through a plain getter and setter, and none of them checks its value.
 */
package com.garnedor.crm.product.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class OpptyTargetProfileDto {
    /**
     * This is the primary key of the link record itself, separate from targetProfileId, which
     * points at the profile being linked.
     */
    @ApiModelProperty(value = "主键")
    private Long profileOpptyRelationId;

    @ApiModelProperty(value = "目标用户画像表id")
    private Long targetProfileId;

    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * The match flag is kept as a String code, "0" for no and "1" for yes per its API description,
     * and the setter accepts any value unchecked.
     */
    @ApiModelProperty(value = "是否匹配（0.否，1.是）")
    private String isMatched;

    /**
     * lastTime, lastEditor and lastEditorName record the latest edit, keeping the editor both as
     * an id and as a display name.
     */
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime lastTime;

    @ApiModelProperty(value = "最后修改人")
    private Long lastEditor;

    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    public Long getProfileOpptyRelationId() {
        return profileOpptyRelationId;
    }

    public void setProfileOpptyRelationId(Long profileOpptyRelationId) {
        this.profileOpptyRelationId = profileOpptyRelationId;
    }

    public Long getTargetProfileId() {
        return targetProfileId;
    }

    public void setTargetProfileId(Long targetProfileId) {
        this.targetProfileId = targetProfileId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getIsMatched() {
        return isMatched;
    }

    public void setIsMatched(String isMatched) {
        this.isMatched = isMatched;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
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
