/*
 * Serializable Lombok view object summarising one knowledge file. recommend is a string flag and
 * viewNum is a Long, so a missing count is null rather than zero.
 */
package com.garnedor.crm.knowledge.qualityThinkTank.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 质量智库文件
 * </p>
 */
@Data
public class KnowledgeBasicMetaVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 知识ID
     */
    private String id;

    /**
     * 标题
     */
    private String title;

    /**
     * 知识主类型
     */
    private String typeMain;

    /**
     * 附件ID
     */
    private String fileId;

    /**
     * 贡献者
     */
    private String contributor;

    /**
     * 是否推荐
     */
    private String recommend;

    /**
     * 浏览次数
     */
    private Long viewNum;

    /**
     * 创建时间
     */
    private Date createTime;
}
