/*
 * Service contract for fixed nodes, adding no methods beyond those HussarService provides for
 * CrmTktFixedNode.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFixedNode;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface ICrmTktFixedNodeService extends HussarService<CrmTktFixedNode> {
}
