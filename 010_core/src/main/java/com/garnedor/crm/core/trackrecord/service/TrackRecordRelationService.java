package com.garnedor.crm.core.trackrecord.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;

/**
 * <p>
 * 跟进记录关联表 服务类
 * </p>
 *

 */
public interface TrackRecordRelationService extends IService<TrackRecordRelation> {

}
