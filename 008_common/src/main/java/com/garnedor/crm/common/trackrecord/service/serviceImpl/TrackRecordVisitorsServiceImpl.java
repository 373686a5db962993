/*
 * Spring bean that supplies TrackRecordVisitorsService's CRUD by inheriting MyBatis-Plus
 * ServiceImpl, which runs each call through TrackRecordVisitorsMapper.
 */
package com.garnedor.crm.common.trackrecord.service.serviceImpl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.trackrecord.dao.TrackRecordVisitorsMapper;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;
import com.garnedor.crm.common.trackrecord.service.TrackRecordVisitorsService;

import org.springframework.stereotype.Service;

@Service
public class TrackRecordVisitorsServiceImpl extends ServiceImpl<TrackRecordVisitorsMapper, TrackRecordVisitors> implements TrackRecordVisitorsService {

}
