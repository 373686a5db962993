/*
 * Carries one link between a target user profile, a business opportunity and a product, along with
 * whether that opportunity matched the profile and who last edited the link and when. It is a
 * plain mutable bean. Every field starts as null, and each setter stores its argument as given
 * with no checks. Callers fill it through setters before passing it on, for example in the list
 * handed to the profile update service.
 */
package com.garnedor.crm.product.api.producttargetprofile.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 商机目标用户画像关联实体类
 * </p>
 *
 */
public class OpptyTargetProfileApiDto {
    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private Long profileOpptyRelationId;

    /**
     * 目标用户画像表id
     */
    @ApiModelProperty("目标用户画像表id")
    private Long targetProfileId;

    /**
     * 商机id
     */
    @ApiModelProperty("商机id")
    private Long opportunityId;

    /**
     * 产品id
     */
    @ApiModelProperty("产品id")
    private Long productId;

    /**
     * 是否匹配（0.否，1.是）
     */
    @ApiModelProperty("是否匹配（0.否，1.是）")
    private String isMatched;

    /**
     * 修改时间
     */
    @ApiModelProperty("修改时间")
    private LocalDateTime lastTime;

    /**
     * 最后修改人
     */
    @ApiModelProperty("最后修改人")
    private Long lastEditor;

    /**
     * 最后修改人名字
     */
    @ApiModelProperty("最后修改人名字")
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

    /**
     * The match flag is held as text, not a boolean, so callers must compare it by string equality
     * against "0" or "1". Any other string or null is stored unchanged.
     */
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

    /**
     * Only the editor's id is held here. The name in lastEditorName is a separate field and is not
     * kept in step with it.
     */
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
