package com.garnedor.crm.core.eim.service;

import com.garnedor.crm.core.eim.model.AdRecordEntity;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * eim广告记录service
 *
 */
public interface AdRecordService extends HussarService<AdRecordEntity> {

}
