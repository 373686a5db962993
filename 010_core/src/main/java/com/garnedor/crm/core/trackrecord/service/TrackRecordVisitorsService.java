package com.garnedor.crm.core.trackrecord.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;

/**
 * <p>
 * 跟进记录访客表 服务类
 * </p>


 */
public interface TrackRecordVisitorsService extends IService<TrackRecordVisitors> {

}
