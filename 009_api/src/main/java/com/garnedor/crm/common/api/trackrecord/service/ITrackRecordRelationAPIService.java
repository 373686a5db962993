/*
 * Declares one contract for storing a batch of follow-up relation records, reporting success as a
 * boolean.
 */
package com.garnedor.crm.common.api.trackrecord.service;

import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;

import java.util.List;

public interface ITrackRecordRelationAPIService {

    /**
     * 批量插入跟进记录管理关联记录
     *
     * @param recordRelationList List<TrackRecordRelation> 跟进关联关系列表
     * @return boolean
     */
    boolean saveBatch(List<TrackRecordRelationAPIVo> recordRelationList);
}
