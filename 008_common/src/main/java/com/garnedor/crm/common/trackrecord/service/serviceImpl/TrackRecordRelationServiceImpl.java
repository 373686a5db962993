/*
 * Spring bean that supplies TrackRecordRelationService's CRUD by inheriting MyBatis-Plus
 * ServiceImpl, which runs each call through TrackRecordRelationMapper.
 */
package com.garnedor.crm.common.trackrecord.service.serviceImpl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.trackrecord.dao.TrackRecordRelationMapper;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;
import com.garnedor.crm.common.trackrecord.service.TrackRecordRelationService;

import org.springframework.stereotype.Service;

@Service
public class TrackRecordRelationServiceImpl extends ServiceImpl<TrackRecordRelationMapper, TrackRecordRelation> implements TrackRecordRelationService {

}
