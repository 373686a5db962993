/*
 * Registers a Spring service bean for the agent-request interface; it holds no state and adds no
 * methods.
 */
package com.garnedor.crm.common.agent.impl;

import com.garnedor.crm.common.agent.IAgentRequestService;

import org.springframework.stereotype.Service;

@Service
public class AgentRequestServiceImpl implements IAgentRequestService {

}
