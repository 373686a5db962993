/*
 * Declares no methods of its own; it gives IAssociativeQueryAdapterService an agent-specific type.
 */
package com.garnedor.crm.agent.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

public interface IAgentAssociativeQueryService extends IAssociativeQueryAdapterService {
}
