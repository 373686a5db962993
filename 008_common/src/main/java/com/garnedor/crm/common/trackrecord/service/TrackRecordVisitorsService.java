/*
 * Generic MyBatis-Plus CRUD service for TrackRecordVisitors rows, adding no methods of its own.
 */
package com.garnedor.crm.common.trackrecord.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;

public interface TrackRecordVisitorsService extends IService<TrackRecordVisitors> {

}
