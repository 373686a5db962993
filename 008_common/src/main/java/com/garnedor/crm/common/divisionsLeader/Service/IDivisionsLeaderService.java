package com.garnedor.crm.common.divisionsLeader.Service;

import com.garnedor.crm.common.divisionsLeader.model.DivisionsLeader;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 事业部负责人服务接口
 */
public interface IDivisionsLeaderService extends HussarService<DivisionsLeader> {
}
