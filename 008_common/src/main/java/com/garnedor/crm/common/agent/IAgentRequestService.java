/*
 * Declares the agent-request service contract, which has no methods to implement.
 */
package com.garnedor.crm.common.agent;

public interface IAgentRequestService {

}
