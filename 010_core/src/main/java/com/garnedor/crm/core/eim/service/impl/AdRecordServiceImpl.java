package com.garnedor.crm.core.eim.service.impl;

import com.garnedor.crm.core.eim.dao.AdRecordMapper;
import com.garnedor.crm.core.eim.model.AdRecordEntity;
import com.garnedor.crm.core.eim.service.AdRecordService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * eim广告记录serviceImpl
 *
 */
@Service
public class AdRecordServiceImpl extends HussarServiceImpl<AdRecordMapper, AdRecordEntity> implements AdRecordService {

}
