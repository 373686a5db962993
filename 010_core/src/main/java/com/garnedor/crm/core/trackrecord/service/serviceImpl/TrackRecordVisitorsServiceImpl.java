package com.garnedor.crm.core.trackrecord.service.serviceImpl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.trackrecord.dao.TrackRecordVisitorsMapper;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;
import com.garnedor.crm.core.trackrecord.service.TrackRecordVisitorsService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 跟进记录访客表 服务实现类
 * </p>
 *

 */
@Service
public class TrackRecordVisitorsServiceImpl extends ServiceImpl<TrackRecordVisitorsMapper, TrackRecordVisitors> implements TrackRecordVisitorsService {

}
