/*
 * Carries a win announcement as listed per opportunity; checkHas in the service returns lists of
 * it taken directly from the mapper's listByOpportunityId. It holds the ids that link the
 * announcement to its case and opportunity, the stored content text, a product name, and the
 * creator and last-editor names. Each field has a plain getter and setter with no validation or
 * defaults, so any field may be null when the mapper leaves it unset. The Swagger annotations only
 * describe the fields for generated API documentation and do not affect behaviour.
 */
package com.garnedor.crm.ai.winAnnouncement.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 赢单喜报表实体类
 *
 */
@ApiModel("喜报")
public class WinAnnouncementVo {

    private static final long serialVersionUID = 1L;

    /**
     * 喜报id
     */
    @ApiModelProperty(value = "喜报id")
    private Long winAnnouncementId;

    /**
     * 案例id
     */
    @ApiModelProperty(value = "案例id")
    private Long caseId;

    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * 喜报详情
     */
    @ApiModelProperty(value = "喜报详情")
    private String content;

      /**
     * 产品名称
     */
    @ApiModelProperty(value = "删除标志")
    private String productName;

    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    private String creatorName;

    /**
     * 更新人姓名
     */
    @ApiModelProperty(value = "更新人姓名")
    private String lastEditorName;

    public Long getWinAnnouncementId() {
        return winAnnouncementId;
    }

    public void setWinAnnouncementId(Long winAnnouncementId) {
        this.winAnnouncementId = winAnnouncementId;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }
}
