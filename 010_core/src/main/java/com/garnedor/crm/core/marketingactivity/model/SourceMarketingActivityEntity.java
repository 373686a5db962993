/*
 * Maps rows of the CRM_SOURCE_CAMPAIGN table, each linking one source identifier to a marketing
 * activity by both its id and its name. MyBatis-Plus reads the table and column annotations for
 * persistence, Swagger reads the model annotations for API docs, and the ExcelHeader labels give
 * each field a spreadsheet column title. JSON output leaves out fields that are null.
 */
package com.garnedor.crm.core.marketingactivity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 来源市场活动关系表
 * </p>
 *
 */
@ApiModel(value = "来源市场活动关系表")
@TableName("CRM_SOURCE_CAMPAIGN")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SourceMarketingActivityEntity extends HussarBaseEntity {



    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert when it is null, so callers
     * normally leave it unset. The empty ExcelHeader label gives the key no visible column title.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "RELATION_ID", type = IdType.ASSIGN_ID)
    @ExcelHeader("")
    private Long relationId;
    /**
     * 来源标识
     */
    @ApiModelProperty(value = "来源标识")
    @TableField(value = "SOURCE_NAME")
    @ExcelHeader("来源标识")
    private String sourceName;
    /**
     * 活动名称
     */
    @ApiModelProperty(value = "活动名称")
    @TableField(value = "CAMPAIGN_NAME")
    @ExcelHeader("活动名称")
    private String campaignName;
    /**
     * 活动id
     */
    @ApiModelProperty(value = "活动id")
    @TableField(value = "CAMPAIGN_ID")
    @ExcelHeader("活动id")
    private Long campaignId;

    public Long getRelationId() {
        return this.relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    /**
     * The campaign id and campaign name are stored as separate columns, and nothing in this class
     * keeps them consistent when one of them changes.
     */
    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }
}
