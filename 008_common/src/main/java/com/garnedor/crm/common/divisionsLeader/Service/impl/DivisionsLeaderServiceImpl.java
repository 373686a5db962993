/*
 * A Spring service for DivisionsLeader rows that adds no logic of its own: list queries and other
 * CRUD come from HussarServiceImpl working over DivisionsLeaderMapper.
 */
package com.garnedor.crm.common.divisionsLeader.Service.impl;

import com.garnedor.crm.common.divisionsLeader.Service.IDivisionsLeaderService;
import com.garnedor.crm.common.divisionsLeader.dao.DivisionsLeaderMapper;
import com.garnedor.crm.common.divisionsLeader.model.DivisionsLeader;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class DivisionsLeaderServiceImpl extends HussarServiceImpl<DivisionsLeaderMapper, DivisionsLeader> implements IDivisionsLeaderService {

}
