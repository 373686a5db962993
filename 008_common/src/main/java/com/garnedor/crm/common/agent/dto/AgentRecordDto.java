package com.garnedor.crm.common.agent.dto;

import lombok.Data;

/**
 * 竞争对手分析agent请求中的跟进记录
 */
@Data
public class AgentRecordDto {

    /** 跟进记录id */
    private String id;

    /** 跟进内容 */
    private String content;

    /** 跟进方式 */
    private String type;

    /** 跟进时间 yyyy-MM-dd HH:mm:ss */
    private String datetime;
}
