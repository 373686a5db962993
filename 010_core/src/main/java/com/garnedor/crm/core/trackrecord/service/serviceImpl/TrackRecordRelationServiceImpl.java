package com.garnedor.crm.core.trackrecord.service.serviceImpl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.trackrecord.dao.TrackRecordRelationMapper;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;
import com.garnedor.crm.core.trackrecord.service.TrackRecordRelationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 跟进记录关联表 服务实现类
 * </p>
 *

 */
@Service
public class TrackRecordRelationServiceImpl extends ServiceImpl<TrackRecordRelationMapper, TrackRecordRelation>
        implements TrackRecordRelationService {

}
