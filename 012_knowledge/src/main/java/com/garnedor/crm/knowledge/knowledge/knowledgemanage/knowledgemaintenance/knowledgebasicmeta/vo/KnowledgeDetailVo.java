/*
 * Extends the KnowledgeBasicMeta entity with what a detail view adds: whether download is allowed,
 * how many downloads there have been, and the attachment's type and size.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 知识详情：知识基本信息、下载权限、下载次数与附件信息
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class KnowledgeDetailVo extends KnowledgeBasicMeta {

    /**
     * The flag is a boxed Boolean, so null is possible and differs from false.
     */
    @ApiModelProperty(value = "是否允许下载")
    private Boolean allowDownload;

    @ApiModelProperty(value = "下载次数")
    private Long downloadCount;

    @ApiModelProperty(value = "附件类型")
    private String fileType;

    /**
     * Held as a String, so it carries display text rather than a number that can be compared or
     * summed.
     */
    @ApiModelProperty(value = "附件大小")
    private String fileSize;
}
