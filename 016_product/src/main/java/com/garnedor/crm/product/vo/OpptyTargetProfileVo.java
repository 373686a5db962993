/*
 * Plain view object carrying one opportunity target-profile record. It holds the ids linking
 * profile, opportunity and product, the profile type and value, a match flag, edit audit data and
 * a dictionary label. Every accessor reads or writes its field directly, with no validation,
 * defaults or copying, so null is accepted and returned unchanged.
 */
package com.garnedor.crm.product.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * The annotation text on each field is what Swagger shows as that property's description.
 */
public class OpptyTargetProfileVo {
    /**
     * 画像主键
     */
    @ApiModelProperty(value = "画像主键")
    private Long targetProfileId;

    /**
     * 商机画像关联主键
     */
    @ApiModelProperty(value = "商机画像关联主键")
    private Long profileOpptyRelationId;

    /**
     * 产品id
     */
    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * 产品名
     */
    @ApiModelProperty(value = "产品名")
    private String productName;

    /**
     * 1行业，2性质，3自定义
     */
    @ApiModelProperty(value = "1行业，2性质，3自定义")
    private String profileType;

    /**
     * 自定义值及行业选项等
     */
    @ApiModelProperty(value = "自定义值及行业选项等")
    private String profileValue;

    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * 是否匹配（0.否，1.是）
     */
    @ApiModelProperty(value = "是否匹配（0.否，1.是）")
    private String isMatched;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime lastTime;

    /**
     * 最后修改人
     */
    @ApiModelProperty(value = "最后修改人")
    private Long lastEditor;

    /**
     * 最后修改人名字
     */
    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    /**
     * 字典值对应名
     */
    @ApiModelProperty(value = "字典值对应名")
    private String dictLabel;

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

    /**
     * The type code is kept as a String, so comparisons against codes must use string equality,
     * not numbers.
     */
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

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    /**
     * The match flag is a String code rather than a boolean, so callers compare it with equals
     * against the code strings.
     */
    public String getIsMatched() {
        return isMatched;
    }

    public void setIsMatched(String isMatched) {
        this.isMatched = isMatched;
    }

    /**
     * LocalDateTime is immutable, so handing out the stored reference cannot let a caller alter
     * this record's time.
     */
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

    public Long getProfileOpptyRelationId() {
        return profileOpptyRelationId;
    }

    public void setProfileOpptyRelationId(Long profileOpptyRelationId) {
        this.profileOpptyRelationId = profileOpptyRelationId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Only a holder for the label; nothing in this class looks it up from the dictionary, so it
     * stays null until a caller sets it.
     */
    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }
}
