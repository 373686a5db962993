/*
 * Describes one row of a folder listing in which subfolders and knowledge items share a single
 * list.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 索引与目录文件：目录下的子目录（index）和知识文件（knowledge）
 * </p>
 */
@Data
public class IndexAndKnowledgeVo {

    @ApiModelProperty(value = "主键")
    private String id;

    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * The type string is the only field that tells a client whether to show the row as a folder or
     * as a knowledge item, since both kinds fill the same other fields.
     */
    @ApiModelProperty(value = "类型 index目录 knowledge知识")
    private String type;

    @ApiModelProperty(value = "所属目录ID")
    private String parentId;

    /**
     * Holds the ID of the row's attachment record, so a knowledge row can be opened or downloaded
     * straight from the listing.
     */
    @ApiModelProperty(value = "附件ID")
    private String fileId;

    @ApiModelProperty(value = "创建人")
    private String createUserName;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;
}
