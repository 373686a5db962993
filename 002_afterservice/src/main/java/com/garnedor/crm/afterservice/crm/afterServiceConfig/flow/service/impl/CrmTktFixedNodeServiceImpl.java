/*
 * Spring service bean behind ICrmTktFixedNodeService. Every operation it offers comes from
 * HussarBaseServiceImpl bound to CrmTktFixedNodeMapper; it defines no queries of its own.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.impl;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao.CrmTktFixedNodeMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFixedNode;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFixedNodeService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class CrmTktFixedNodeServiceImpl extends HussarBaseServiceImpl<CrmTktFixedNodeMapper, CrmTktFixedNode> implements ICrmTktFixedNodeService {
}
