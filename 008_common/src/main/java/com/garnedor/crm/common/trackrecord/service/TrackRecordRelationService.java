/*
 * Generic MyBatis-Plus CRUD service for TrackRecordRelation rows, adding no methods of its own.
 */
package com.garnedor.crm.common.trackrecord.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;

public interface TrackRecordRelationService extends IService<TrackRecordRelation> {

}
