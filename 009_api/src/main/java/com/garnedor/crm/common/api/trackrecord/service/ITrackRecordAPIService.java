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
     * 通过业务id查询关联记录id列表
     *
     * @param typeId
     * @return List<Long>
     */
    List<Long> selectRelationRecordIds(Long typeId);

    /**
     * 根据业务id批量删除跟进记录
     *
     * @param ids
     * @param businessType
     * @param state
     */
    void deleteBatchByIds(List<String> ids, String businessType, String state);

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
    Boolean saveTrackRecord(TrackRecordAPIVo trackRecord, CrmBusinessTypeEnum businessTypeId, Long typeId, String businessName, LocalDateTime recordTime, boolean createTraceLog, List<Long> businessIds);

    /**
     * 修改跟进记录
     *
     * @param trackRecordViewVo 跟进记录展示类
     */
    Boolean update(TrackRecordViewAPIVo trackRecordViewVo);

    int queryAnaly(Map<String, Object> map);

    String queryAnalize(Long id);

    /**
     * The ids are Strings here, not Long, and delFlagNo is a String delete flag such as "0".
     */
    List<TrackRecordAPIVo> list(List<String> typeIds, List<String> businessTypes, List<String> produceTypes, String delFlagNo);

    List<TrackRecordAPIVo> listOrderByDesc(Long id);

    /**
     * The three count methods take String ids and a String delete flag, like list.
     */
    Long countContact(List<String> contactIds, String delFlagNo);

    Long countConvertCustomer(List<String> customerIds, String delFlagNo);

    Long countConvertContact(List<String> convertContactIds, String delFlagNo);

    /**
     * 编辑跟进记录
     *
     * @param lastTime
     * @param content
     * @param taskId
     * @param delFlagNo
     * @param taskStateDoing
     */
    void updateTrackRecord(LocalDateTime lastTime, String content, Long taskId, String delFlagNo, String taskStateDoing);

    TrackRecordAPIVo getById(Long id);

    String selectTodayTrackRecordByUserId(SalesReportDto salesReportDto);

    long countTrackRecordByTypeIds(List<Long> businessIdList);

    /**
     * oldBusinessIdList and newBusinessId are separate arguments, so newBusinessId does not need
     * to appear in oldBusinessIdList.
     */
    boolean mergeTrackRecord(List<Long> oldBusinessIdList, Long newBusinessId);

    /**
     * Takes a single id and returns record ids, possibly an empty list.
     */
    List<Long> selectTrackRecordIdByBusinessId(Long businessId);

}
