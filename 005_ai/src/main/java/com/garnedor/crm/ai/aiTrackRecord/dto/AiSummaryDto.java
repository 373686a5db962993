package com.garnedor.crm.ai.aiTrackRecord.dto;

import lombok.Data;

/**
 * <p>
 * 跟进总结-AI 请求中的一条跟进记录
 * </p>
 */
@Data
public class AiSummaryDto {

    /**
     * 跟进记录id
     */
    private String id;

    /**
     * 跟进方式（字典名称）
     */
    private String type;

    /**
     * 跟进内容
     */
    private String content;

    /**
     * 跟进时间 yyyy-MM-dd HH:mm:ss
     */
    private String datetime;
}
