/*
 * Maps one row of CRM_WIN_ANNOUNCEMENT through MyBatis-Plus, with each field tied to its column by
 * @TableId or @TableField. The controller returns it directly as the response body for getInfo and
 * resetToTemplate. It extends HussarDelflagEntity, and its own fields are nullable wrappers or
 * Strings with plain accessors.
 */
package com.garnedor.crm.ai.winAnnouncement.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "喜报")
@TableName("CRM_WIN_ANNOUNCEMENT")
public class WinAnnouncementEntity extends HussarDelflagEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 喜报id
     */
    @TableId(value = "WIN_ANNOUNCEMENT_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("喜报id")
    private Long winAnnouncementId;

    /**
     * 案例id
     */
    @TableField("CASE_ID")
    @ApiModelProperty("案例id")
    private Long caseId;

    /**
     * 商机id
     */
    @TableField("OPPORTUNITY_ID")
    @ApiModelProperty("商机id")
    private Long opportunityId;

    /**
     * 喜报详情
     */
    @TableField("CONTENT")
    @ApiModelProperty("喜报详情")
    private String content;

    /**
     * 创建人姓名
     */
    @TableField("CREATOR_NAME")
    @ApiModelProperty("创建人姓名")
    private String creatorName;

    /**
     * 更新人姓名
     */
    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty("更新人姓名")
    private String lastEditorName;

    /**
     * IdType.ASSIGN_ID makes MyBatis-Plus generate a Long id on insert when this field is still
     * null; a value that is already set is kept.
     */
    public Long getWinAnnouncementId() {
        return winAnnouncementId;
    }

    public void setWinAnnouncementId(Long winAnnouncementId) {
        this.winAnnouncementId = winAnnouncementId;
    }

    /**
     * CASE_ID is the key the controller passes to getInfo and resetToTemplate; the mapper's
     * listByOpportunityId queries by OPPORTUNITY_ID.
     */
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

    /**
     * The creator and editor names are stored as plain text columns beside the content, so a
     * reader of this row needs no user lookup to show them.
     */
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
