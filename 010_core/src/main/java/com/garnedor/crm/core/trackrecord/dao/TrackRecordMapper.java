/*
 * MyBatis mapper for follow-up records and the search tables tied to them. It covers paged list
 * queries that take a Page plus a filter dto, deletes by record id, by business id or in batch,
 * batch inserts, storage of saved search views and conditions, lookups by business id, and the
 * customer, opportunity and lead popup queries. Generic CRUD comes from BaseMapper<TrackRecord>.
 * Each custom parameter is @Param-named, so the mapped statements refer to it by that name.
 */
package com.garnedor.crm.core.trackrecord.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.trackrecord.model.SearchCondition;
import com.garnedor.crm.common.trackrecord.model.SearchView;
import com.garnedor.crm.core.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.core.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.core.trackrecord.model.TrackRecord;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordCusVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordLeadVo;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordOppVo;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 跟进记录
 */
@Mapper
public interface TrackRecordMapper extends BaseMapper<TrackRecord> {
    /**
     * This list query takes no Page, and recentTime is passed as a String rather than a date type.
     */
    List<TrackRecord> queryList(@Param("recentTime") String recentTime,
                                @Param("typeId") Long typeId,
                                @Param("recordContent") String recordContent,
                                @Param("businessType") String businessType);
    /**
     * A Page parameter lets MyBatis-Plus pagination, where the plugin is configured, add the row
     * limit and count; the returned list holds one page of rows.
     */
    List<TrackRecordVo> getPageListMobile (@Param("page") Page<TrackRecordVo> page, @Param("record") TrackRecordDto record);

    /**
     * Takes a raw Page, unlike the typed Page<TrackRecordVo> of the two neighbouring queries.
     */
    List<TrackRecordVo> getPageList (@Param("page") Page page, @Param("record") TrackRecordDto record);

    List<TrackRecordVo> followUpList (@Param("page") Page<TrackRecordVo> page, @Param("record") TrackRecordDto record);

    /**
     * Overloads BaseMapper's delete(Wrapper) by parameter type, so a Long argument binds to this
     * statement and returns the affected row count.
     */
    int delete (@Param("recordId") Long recordId);

    /**
     * The controller reads a count above 0 as success and 0 as failure.
     */
    int deleteBySchd (@Param("typeId") Long typeId);

    /**
     * The delete flag value is passed in, so the mapped statement can set it for every record
     * whose business id is in typeIds within the given business type.
     */
    Integer deleteBatchByIds(@Param("typeIds")List<String> typeIds, @Param("businessType")String businessType, @Param("delFlag")String delFlag);

    /**
     * 对关联表进行操作
     * @param typeIds dataId集合
     */
    Integer deleteRecordRelationByIds(@Param("typeIds")List<String> typeIds);

    /**
     * 添加searchView
     */
    int addSearchView(@Param("searchView") SearchView searchView);

    /**
     * 添加searchCondition
     */
    int addSearchCondition(@Param("searchCondition") SearchCondition searchCondition);

    /**
     * 查询searchView
     */
    SearchView queryView(@Param("searchId") Long searchId);

    /**
     * 查询searchCondition
     */
    List<SearchCondition> queryConditionList(@Param("searchId") Long searchId);

    /**
     * 查询自定义查询
     */
    List<SearchView> querycustomize(@Param("businessFunctionId") Long businessFunctionId);

    /**
     * 根据id查跟进记录详情
     */
    TrackRecordVo trackRecordDetails (@Param("recordId") String recordId);

    /**
     * Returns the record ids linked to one business id, one Long per related record.
     */
    List<Long> selectRelationRecordIds(@Param("typeId") Long typeId);

    /**
     * 根据业务ID查询跟进记录
     * @param typeId
     * @return TrackRecordVo
     */
    TrackRecordVo getTrackRecordDetailsByTypeId(@Param("typeId") Long typeId);

    /**
     * 根据业务ID集合查询跟进记录集合接口
     * @param typeIds
     * @param businessType
     */
    List<TrackRecordVo> getTrackRecordDetailsBatch(@Param("typeIds") List<Long> typeIds,
                                                    @Param("businessType") String businessType);

    /**
     * 批量插入跟进记录
     * @param trackRecords 跟进记录集合
     * @return int
     */
    Integer addBatchTrackRecord(@Param("trackRecords")List<TrackRecord> trackRecords);

    /**
     * 查询最新一条历史跟进记录
     * @param typeId 业务id
     * @return 跟进记录
     */
    TrackRecord selectTrackRecordContentByTypeId(@Param("typeId") Long typeId);

    /**
     * 取最近跟进记录
     * @param typeId 业务id
     */
    List<TrackRecord> getLastTrackRecord(@Param("typeId") Long typeId);

    /**
     * 批量插入
     * @param trackRecords
     */
    Integer insertTrackRecordBatch(@Param("trackRecords")List<TrackRecord> trackRecords);

    /**
     * 跟进记录弹窗：客户
     */
    List<TrackRecordCusVo> getFollowUpCusPopUp(@Param("dto") TrackRecordAPIDto dto, @Param("page") Page<TrackRecordCusVo> page);

    /**
     * 跟进记录弹窗：商机
     */
    List<TrackRecordOppVo> getFollowUpOppPopUp(@Param("dto") TrackRecordAPIDto dto, @Param("page") Page<TrackRecordOppVo> page);

    /**
     * 跟进记录弹窗：线索
     */
    List<TrackRecordLeadVo> getFollowUpLeadPopUp(@Param("dto") TrackRecordAPIDto dto, @Param("page") Page<TrackRecordLeadVo> page);
}
