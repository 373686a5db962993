/*
 * Maps one row of CRM_OPPTY_PRODUCT_PROFILE. The row ties a product target profile to an
 * opportunity and a product, records whether it matched, and records who last edited it and when.
 * The class has only plain getters and setters; MyBatis-Plus reads and writes it through the table
 * and column annotations.
 */
package com.garnedor.crm.product.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 目标画像商机关联表实体
 * </p>
 *
 */
@TableName("CRM_OPPTY_PRODUCT_PROFILE")
public class OpptyProductProfileEntity {

    /**
     * 主键
     */
    @TableId("PROFILE_OPPTY_RELATION_ID")
    @ApiModelProperty(value = "主键")
    private Long profileOpptyRelationId;

    /**
     * 目标用户画像表id
     */
    @TableField("TARGET_PROFILE_ID")
    @ApiModelProperty(value = "目标用户画像表id")
    private Long targetProfileId;

    /**
     * 商机id
     */
    @TableField("OPPORTUNITY_ID")
    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * 是否匹配（0.否，1.是）
     */
    @TableField("IS_MATCHED")
    @ApiModelProperty(value = "是否匹配（0.否，1.是）")
    private String isMatched;

    /**
     * 修改时间
     */
    @TableField("LAST_TIME")
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime lastTime;

    /**
     * 最后修改人
     */
    @TableField("LAST_EDITOR")
    @ApiModelProperty(value = "最后修改人")
    private Long lastEditor;

    /**
     * 最后修改人名字
     */
    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    public Long getProfileOpptyRelationId() {
        return profileOpptyRelationId;
    }

    public void setProfileOpptyRelationId(Long profileOpptyRelationId) {
        this.profileOpptyRelationId = profileOpptyRelationId;
    }

    /**
     * The API service's batch replace uses this, together with the opportunity id, as the delete
     * key.
     */
    public Long getTargetProfileId() {
        return targetProfileId;
    }

    public void setTargetProfileId(Long targetProfileId) {
        this.targetProfileId = targetProfileId;
    }

    /**
     * The batch replace reads this from the first row only and applies it to the whole delete.
     */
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

    /**
     * Holds "0" or "1" as text rather than a boolean, so compare it with string equals.
     */
    public void setIsMatched(String isMatched) {
        this.isMatched = isMatched;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * The API service sets one shared time on every row of a batch before saving.
     */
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
