/*
 * Maps one row of the CRM_CONSULT_INFO table to a plain bean, with each field bound to a column by
 * MyBatis-Plus annotations and described for Swagger. The key is filled by the ASSIGN_ID strategy
 * when an insert has none, and the getters and setters only read and write the fields.
 */
package com.garnedor.crm.core.consult.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 咨询管理实体
 * </p>
 *
 */
@ApiModel("咨询管理")
@TableName("CRM_CONSULT_INFO")
public class ConsultEntity extends HussarBaseEntity {
    /**
     * Keeps the serialized form's version fixed across recompiles.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 咨询id
     */
    @ApiModelProperty("咨询id")
    @TableId(value = "CONSULT_ID", type = IdType.ASSIGN_ID)
    private Long consultId;

    /**
     * 标题
     */
    @ApiModelProperty("标题")
    @TableField("TITLE")
    private String title;
    /**
     * 简介
     */
    @ApiModelProperty("简介")
    @TableField("SUB_TITLE")
    private String subTitle;

    /**
     * 链接类型(1.原创  2.外部链接)
     */
    @ApiModelProperty("链接类型(1.原创  2.外部链接)")
    @TableField("LINK_TYPE")
    private String linkType;

    /**
     * 链接地址
     */
    @ApiModelProperty("链接地址")
    @TableField("LINK_URL")
    private String linkUrl;

    /**
     * 是否发布(0:未发布 1：已发布)
     */
    @ApiModelProperty("是否发布(0:未发布 1：已发布)")
    @TableField("PUBLISH_FLAG")
    private String publishFlag;
    /**
     * 创建人名称
     */
    @ApiModelProperty("创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty("最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * The id is a Long and can be null until MyBatis-Plus assigns one on insert.
     */
    public Long getConsultId() {
        return consultId;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Link type is held as text, so its codes from the field comment compare as strings such as
     * "1", not as numbers.
     */
    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * The publish flag is text too, and can be null, as nothing in this class sets a default.
     */
    public String getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(String publishFlag) {
        this.publishFlag = publishFlag;
    }

    /**
     * Creator and last editor names are plain stored text; this class never fills them, so callers
     * must set them.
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
