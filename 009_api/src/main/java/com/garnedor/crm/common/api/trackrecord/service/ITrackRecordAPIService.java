package com.garnedor.crm.common.api.trackrecord.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.trackrecord.dto.SalesReportDto;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * Track-record operations exposed to other modules. Id parameters are sometimes Long and sometimes
 * String, so use the type each method declares.
 */
public interface ITrackRecordAPIService {

    /**
     * 根据客户ID获取客户首次创建跟进记录
     *
     * @param customerIds 客户ID
     * @return TrackRecordAPIVo
     */
    List<TrackRecordAPIVo> selectFirstRecordByCustomer(List<Long> customerIds, LocalDateTime startTime, LocalDateTime endTime);

    /**
     * 查询人员建议时间段跟进数
     *
     * @param trackRecordDto (当前时间为:today yesterday thisWeek lastWeek, 指定日期为:assignDate(custom) [startTime,endTime](period), 排名: rankingList)
     * @return page
     */
    Page selectTrackRecordList(TrackRecordAPIDto trackRecordDto);

    /**
     * 通过跟进记录id查询关联记录id列表
     *
     * @param recordId
     * @return List<Long>
     */
    List<Long> selectRelationRecordIds(Long recordId);

    /**
     * 根据业务id批量删除跟进记录
     *
     * @param ids
     * @param businessId
     * @param state
     */
    void deleteBatchByIds(List<String> ids, String businessId, String state);

    /**
     * 查询业务最后跟进时间
     *
     * @param typeIds
     * @param businessType
     * @return viewTrackRecordList
     */
    List<TrackRecordViewAPIVo> getTrackRecordDetailsBatch(List<Long> typeIds, String businessType);

    /**
     * 通过跟进记录id获取商机下最新跟进记录
     *
     * @param businessId 跟进记录id
     * @return recordVo
     */
    TrackRecordAPIVo selectTrackRecordContentByTypeId(Long businessId);

    /**
     * 通过业务ID查询跟进记录
     *
     * @param typeId    业务ID
     * @return List
     */
    List<TrackRecordAPIVo> selectListByTypeId(Long typeId);

    /**
     * 通过业务id查询跟进记录列表
     *
     * @param businessId
     * @return List<TrackRecordAPIVo>
     */
    List<TrackRecordAPIVo> queryTrackRecordList(Long businessId);

    /**
     * 批量查询最新的跟进记录的时间和跟进人
     *
     * @param typeIds
     * @return List
     */
    List<TrackRecordViewAPIVo> getLatestTrackRecordDetailsByTypeIdBatch(List<Long> typeIds);

    /**
     * 跟进记录管理-跟进记录列表
     *
     * @param trackRecordDto 跟进记录搜索条件类
     * @return List<TrackRecordViewAPIVo> 跟进记录展示类集合
     */
    Page<TrackRecordViewAPIVo> followUpList(TrackRecordAPIDto trackRecordDto);

    /**
     * 新增跟进记录
     *
     * @param trackRecord    跟进记录展示类
     * @param businessTypeId 跟进记录对应业务类型id
     * @param typeId         跟进记录对应业务id
     * @param businessName   跟进记录对应业务名称
     * @param recordTime     跟进记录时间
     * @param createTraceLog 跟进日志跟进日志新建
     */
    Boolean saveTrackRecord(TrackRecordAPIVo trackRecord, CrmBusinessTypeEnum businessTypeId, Long typeId, String businessName, LocalDateTime recordTime, boolean createTraceLog, List<Long> userIds);

    /**
     * 修改跟进记录
     *
     * @param trackRecordViewVo 跟进记录展示类
     */
    Boolean update(TrackRecordViewAPIVo trackRecordViewVo);

    int queryAnaly(Map<String, Object> map);

    String queryAnalize(Long id);

    /**
     * The ids are Strings here, not Long, and startTime is a String rather than a LocalDateTime,
     * so its format must match what the implementation expects.
     */
    List<TrackRecordAPIVo> list(List<String> customerIds, List<String> userIds, List<String> departmentIds, String startTime);

    List<TrackRecordAPIVo> listOrderByDesc(Long id);

    /**
     * The three count methods take the same String customer ids and String start time as list.
     */
    Long countContact(List<String> customerIds, String startTime);

    Long countConvertCustomer(List<String> customerIds, String startTime);

    Long countConvertContact(List<String> customerIds, String startTime);

    /**
     * 编辑跟进记录
     *
     * @param nextTime
     * @param nextPlan
     * @param recordId
     * @param recordContent
     * @param intentionLevel
     */
    void updateTrackRecord(LocalDateTime nextTime, String nextPlan, Long recordId, String recordContent, String intentionLevel);

    TrackRecordAPIVo getById(Long id);

    String selectTodayTrackRecordByUserId(SalesReportDto salesReportDto);

    long countTrackRecordByTypeIds(List<Long> businessIdList);

    /**
     * oldIds and customerId are separate arguments, so customerId does not need to appear in
     * oldIds.
     */
    boolean mergeTrackRecord(List<Long> oldIds, Long customerId);

    /**
     * Takes a single id and returns record ids, possibly an empty list.
     */
    List<Long> selectTrackRecordIdByBusinessId(Long oppor);

}
