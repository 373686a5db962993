/*
 * Adapts the public ITrackRecordRelationAPIService contract to the internal relation service. API
 * value objects are converted into TrackRecordRelation entities, then persisted in one batch call.
 */
package com.garnedor.crm.common.trackrecord.external.service.impl;

import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;
import com.garnedor.crm.common.trackrecord.service.serviceImpl.TrackRecordRelationServiceImpl;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * </p>
 */
@Service
public class TrackRecordRelationAPIServiceImpl implements ITrackRecordRelationAPIService {
    /**
     * The concrete implementation class is injected here rather than an interface.
     */
    @Resource
    private TrackRecordRelationServiceImpl trackRecordRelationService;

    /**
     * BeanUtil.copy maps each TrackRecordRelationAPIVo to a TrackRecordRelation. The boolean
     * returned is whatever the delegate's saveBatch reports.
     */
    public boolean saveBatch(List<TrackRecordRelationAPIVo> trackRecordRelationAPIVoList) {
        return trackRecordRelationService.saveBatch(BeanUtil.copy(trackRecordRelationAPIVoList, TrackRecordRelation.class));
    }

}
