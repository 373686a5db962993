/*
 * Read-side view of one profile-to-opportunity link. Besides the link's own ids, match flag and
 * edit stamp, it carries the profile's type and value, so one object describes both the profile
 * and its match result. Like the link record, it is a mutable bean whose fields start null and
 * whose setters store values unchanged. The fields it shares with that record use the same names,
 * so values can be copied across one getter-setter pair at a time.
 */
package com.garnedor.crm.product.api.producttargetprofile.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 商机目标用户画像关联视图类
 * </p>
 *
 */
public class OpptyTargetProfileApiVo {
    /**
     * 画像主键
     */
    @ApiModelProperty("画像主键")
    private Long targetProfileId;

    /**
     * 商机画像关联主键
     */
    @ApiModelProperty("商机画像关联主键")
    private Long profileOpptyRelationId;


    /**
     * 产品id
     */
    @ApiModelProperty("产品id")
    private Long productId;

    /**
     * 1行业，2性质，3自定义
     */
    @ApiModelProperty("1行业，2性质，3自定义")
    private String profileType;

    /**
     * 自定义值及行业选项等
     */
    @ApiModelProperty("自定义值及行业选项等")
    private String profileValue;

    /**
     * 商机id
     */
    @ApiModelProperty("商机id")
    private Long opportunityId;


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

    public Long getTargetProfileId() {
        return targetProfileId;
    }

    public void setTargetProfileId(Long targetProfileId) {
        this.targetProfileId = targetProfileId;
    }

    public Long getProfileOpptyRelationId() {
        return profileOpptyRelationId;
    }

    public void setProfileOpptyRelationId(Long profileOpptyRelationId) {
        this.profileOpptyRelationId = profileOpptyRelationId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * The type is a string code rather than a number or enum, so callers compare it as text, for
     * example "3" for custom. Nothing here rejects codes outside the three listed.
     */
    public String getProfileType() {
        return profileType;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    /**
     * How profileValue is read depends on profileType: a custom profile holds the entered value,
     * while other types hold a selected option such as an industry. The pairing of the two is not
     * checked here.
     */
    public String getProfileValue() {
        return profileValue;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    /**
     * Kept as text like the matching field on the link record, so a value copied between the two
     * needs no conversion.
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
