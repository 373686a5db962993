package com.garnedor.crm.agent.vo;

/**
 * @Description：代理商重复vo
 */
public class AgentRepeatVo {
}
