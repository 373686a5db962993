package com.garnedor.crm.ai.agent.dto;

import lombok.Data;

/**
 * <p>
 * AI智能体请求中的跟进记录
 * </p>
 */
@Data
public class AgentRecordDto {

    /**
     * 跟进记录id
     */
    private String id;

    /**
     * 跟进内容
     */
    private String content;

    /**
     * 跟进方式（字典名称）
     */
    private String type;

    /**
     * 跟进时间 yyyy-MM-dd HH:mm:ss
     */
    private String datetime;
}
