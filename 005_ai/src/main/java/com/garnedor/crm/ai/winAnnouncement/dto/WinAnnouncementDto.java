/*
 * Request body bound from JSON for the saveTemplate and save endpoints. It mirrors
 * WinAnnouncementEntity's id, case, opportunity, content and name fields and adds templateContent,
 * which the entity does not have. Every field is a nullable wrapper or String with a plain getter
 * and setter, so any property the client leaves out reaches the service as null.
 */
package com.garnedor.crm.ai.winAnnouncement.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "喜报")
public class WinAnnouncementDto {

    private static final long serialVersionUID = 1L;

    /**
     * 喜报id
     */
    @ApiModelProperty("喜报id")
    private Long winAnnouncementId;

    /**
     * 案例id
     */
    @ApiModelProperty("案例id")
    private Long caseId;

    /**
     * 商机id
     */
    @ApiModelProperty("商机id")
    private Long opportunityId;

    /**
     * 喜报详情
     */
    @ApiModelProperty("喜报详情")
    private String content;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    private String creatorName;

    /**
     * 更新人姓名
     */
    @ApiModelProperty("更新人姓名")
    private String lastEditorName;

    /**
     * 喜报模版
     */
    @ApiModelProperty("喜报模版")
    private String templateContent;

    /**
     * Corresponds to the entity's primary key; nothing in the DTO requires it, so a request may
     * carry it or leave it null.
     */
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

    /**
     * templateContent has no field on WinAnnouncementEntity, so copying properties by name into
     * the entity leaves it behind; only code that reads this getter sees it.
     */
    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }
}
