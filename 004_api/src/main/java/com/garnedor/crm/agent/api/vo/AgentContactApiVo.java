package com.garnedor.crm.agent.api.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 代理商联系人
 */
@Data
public class AgentContactApiVo {
    /**
     * 代理商联系人id
     */
    private Long agentContactId;

    /**
     * 代理商联系人名称
     */
    private String agentContactName;

    /**
     * 代理商id
     */
    private Long agentId;

    /**
     * 最近跟进时间
     */
    private LocalDateTime trackTime;

    /**
     * 下次联系时间
     */
    private LocalDateTime nextTime;

    /**
     * 修改人
     */
    private Long changePerson;

    /**
     * 修改人名称
     */
    private String changePersonName;

    /**
     * 修改时间
     */
    private LocalDateTime changeTime;
}
