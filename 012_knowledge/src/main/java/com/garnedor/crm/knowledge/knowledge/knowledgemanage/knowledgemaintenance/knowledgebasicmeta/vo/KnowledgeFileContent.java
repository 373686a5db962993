/*
 * Answers a request to show a knowledge item's body: either the attachment and preview PDF IDs, or
 * the descriptive content, with flag telling which applies.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 知识附件内容：有附件时给出附件与预览PDF的ID，否则给出描述
 * </p>
 */
@Data
public class KnowledgeFileContent {

    @ApiModelProperty(value = "知识ID")
    private String id;

    @ApiModelProperty(value = "附件ID")
    private String fileId;

    @ApiModelProperty(value = "预览PDF的ID")
    private String pdfFileId;

    @ApiModelProperty(value = "内容")
    private String content;

    /**
     * The flag is a boxed Boolean, so a client should treat null separately from false.
     */
    @ApiModelProperty(value = "是否有可预览的附件")
    private Boolean flag;
}
