package com.garnedor.crm.common.trackrecord.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.common.trackrecord.model.SearchView;
import com.garnedor.crm.common.trackrecord.model.TrackRecord;
import com.garnedor.crm.common.trackrecord.vo.TrackRecordVo;

import java.util.List;

/**
 * Track record operations on top of the generic MyBatis-Plus CRUD. add and update take
 * TrackRecordVo instead of the bare entity, so the visitor, attachment and relation lists are
 * available to them. delete returns an int count, not a flag.
 */
public interface TrackRecordService extends IService<TrackRecord> {

    /**
     * 列表查询
     *
     * @param trackRecordDto
     * @return
     */
    Page<TrackRecordVo> followUpList(TrackRecordDto trackRecordDto);

    /**
     * 新增
     *
     * @param trackRecordVo
     * @return
     */
    Boolean add(TrackRecordVo trackRecordVo);

    /**
     * 修改
     *
     * @param trackRecordVo
     * @return
     */
    Boolean update(TrackRecordVo trackRecordVo);

    /**
     * 删除
     *
     * @param recordId
     * @return
     */
    int delete(Long recordId);

    /**
     * 根据日程删除
     *
     * @param scheduleId
     * @return
     */
    int deleteBySchd(Long scheduleId);

    /**
     * 查询自定义字段
     *
     * @param moduleId
     * @return
     */
    List<SearchView> querycustomize(Long moduleId);

    /**
     * 条件查询
     *
     * @return
     */
    TrackRecordVo trackRecordDetails(TrackRecordDto trackRecordVo);

    /**
     * 根据跟进记录类型id集合统计数量
     * @return
     * @param id
     */
    long countTrackRecordByTypeIds(List<Long> id);

    /**
     * 合并跟进记录
     * @param oldBusinessIdList
     * @param newBusinessId
     */
    boolean mergeTrackRecord(List<Long> oldBusinessIdList, Long newBusinessId);
}
