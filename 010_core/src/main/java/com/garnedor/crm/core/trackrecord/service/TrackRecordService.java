package com.garnedor.crm.core.trackrecord.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.trackrecord.CrmBusinessTypeEnum;
import com.garnedor.crm.common.trackrecord.model.SearchView;
import com.garnedor.crm.core.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.core.trackrecord.model.TrackRecord;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 跟进记录表 服务类
 * </p>

 */
public interface TrackRecordService extends IService<TrackRecord> {
    /**
     * 查询跟进记录列表
     */
    Page<TrackRecordVo> queryList(TrackRecordDto trackRecordDto);

    Page<TrackRecordVo> queryLogList(TrackRecordDto trackRecordDto);

    Page<TrackRecordVo> followUpList(TrackRecordDto trackRecordDto);

    Boolean add(TrackRecordVo trackRecord);

    Boolean saveTrackRecordBatch(List<TrackRecord> trackRecordList);
    /**
     * The target business is given by type, id and name together, and the follow time is passed
     * separately from the record.
     */
    Boolean saveTrackRecord(TrackRecord trackRecord, CrmBusinessTypeEnum crmBusinessTypeEnum, Long businessId, String businessName, LocalDateTime followTime,boolean syncCallBack,List<Long> businessIds);

    /**
     * Same as the overload above, with the acting login user passed as an extra argument.
     */
    Boolean saveTrackRecord(TrackRecord trackRecord, CrmBusinessTypeEnum crmBusinessTypeEnum, Long businessId, String businessName, LocalDateTime followTime,boolean syncCallBack,List<Long> businessIds, SecurityUser loginUser);

    Boolean update(TrackRecordVo trackRecord);

    int delete(Long id);

    int deleteBySchd(Long id);

    int queryAnaly(Map<String, Object> map);

    String queryAnalize(Long id);

    List<SearchView> querycustomize(Long id);

    TrackRecordVo trackRecordDetails(TrackRecordDto trackRecordDto);

    /**
     * 根据业务数据Id查询关联的跟进记录
     *
     * @param typeId 业务数据id
     * @return 关联的跟进记录Id
     */
    List<Long> selectRelationRecordIds(Long typeId);
    /**
     * Batch overload that also takes the business type, a timestamp and a list of maps.
     */
    Boolean saveTrackRecordBatch(List<TrackRecord> trackRecordList, CrmBusinessTypeEnum crmBusinessTypeEnum, LocalDateTime now, List<Map<String, Object>> maps);
    /**
     * Returns nothing, so any output reaches the caller only through the two lists passed in. The
     * remaining arguments carry the business and charge person details.
     */
    void addInsertTrackRecord2List(List<TrackRecord> trackRecordInfos, List<TrackRecordRelation> trackRecordRelationInfos,
                                   CrmBusinessTypeEnum crmBusinessTypeEnum, String productType, Long newPersonId,
                                   String newChargePersonName, Long oldPersonId, String oldChargePersonName, Long recordId, Long typeId,
                                   String businessName, LocalDateTime createTime);
}
