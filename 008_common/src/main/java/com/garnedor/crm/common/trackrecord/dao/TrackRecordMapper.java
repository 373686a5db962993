package com.garnedor.crm.common.trackrecord.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.trackrecord.dto.SalesReportDto;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordTypeDto;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordCusVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordLeadVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordOppVo;
import com.garnedor.crm.common.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.common.trackrecord.model.SearchCondition;
import com.garnedor.crm.common.trackrecord.model.SearchView;
import com.garnedor.crm.common.trackrecord.model.TrackRecord;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;
import com.garnedor.crm.common.trackrecord.vo.TrackRecordVo;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *
 * 跟进记录Mapper 接口
 *
 */
@Mapper
public interface TrackRecordMapper extends BaseMapper<TrackRecord> {
    /**
     * 获取跟进记录列表
     *
     * @param typeId 日程id
     * @return 列表
     */
    List<TrackRecord> queryList(@Param("typeId") Long typeId);

    /**
     * 获取跟进记录列表
     *
     * @param page 分页参数
     * @param trackRecordDto 查询实体
     * @return 跟进记录列表
     */
    List<TrackRecordVo> followUpList(@Param("page") Page<TrackRecordVo> page,
                                     @Param("record") TrackRecordDto trackRecordDto);

    /**
     * 根据跟进记录Id删除记录
     *
     * @param recordId 跟进记录Id
     * @return int 删除数量
     */
    int delete(@Param("recordId") Long recordId);

    /**
     * 日程删除，同步删除跟进记录
     *
     * @param typeId 业务类型id
     * @return int 删除数量
     */
    int deleteBySchd(@Param("typeId") Long typeId);

    /**
     * 批量删除
     *
     * @param typeIds 业务类型id集合
     * @param businessType 业务模块类型
     * @param delFlag 删除标记 0未删除 1删除
     * @return Integer 删除数量
     */
    Integer deleteBatchByIds(@Param("typeIds") List<String> typeIds, @Param("businessType") String businessType,
                             @Param("delFlag") String delFlag);

    /**
     *
     * 批量删除跟进记录与其它类型记录的关联数据
     *
     * @param typeIds 类型id
     */
    Integer deleteRecordRelationByIds(@Param("typeIds") List<String> typeIds);

    /**
     * 保存查询视图
     *
     * @param searchView 查询视图
     * @return int 保存数量
     */
    int addSearchView(@Param("searchView") SearchView searchView);

    /**
     * 保存查询条件
     *
     * @param searchCondition 查询条件
     * @return int 保存数量
     */
    int addSearchCondition(@Param("searchCondition") SearchCondition searchCondition);

    /**
     * 根据id查询视图
     *
     * @param searchId 视图id
     * @return SearchView 查询视图
     */
    SearchView queryView(@Param("searchId") Long searchId);

    /**
     * 获取查询条件的list
     *
     * @param searchId 视图id
     * @return List<SearchCondition> 查询条件list
     */
    List<SearchCondition> queryConditionList(@Param("searchId") Long searchId);

    /**
     * 获取自定义视图列表
     *
     * @param businessFunctionId 功能标识
     * @return 自定义视图列表
     */
    List<SearchView> querycustomize(@Param("businessFunctionId") Long businessFunctionId);

    /**
     * 根据 跟进记录id，查询详情
     *
     * @param recordId 记录id
     * @return TrackRecordVo 详情
     */
    TrackRecordVo trackRecordDetails(@Param("recordId") String recordId);

    /**
     * 根据typeId，查询相关类型的跟进记录id
     *
     * @param typeId 类型id
     * @return List<Long> id集合
     */
    List<Long> selectRelationRecordIds(@Param("typeId") Long typeId);

    /**
     * 根据业务类型id获取跟进记录详情
     *
     * @param typeId 类型ID
     * @return List<TrackRecordVo> 跟进记录详情集合
     */
    List<TrackRecordVo> getTrackRecordDetailsByTypeId(@Param("typeId") Long typeId);
    /**
     * 根据业务类型id集合获取跟进记录详情
     *
     * @param typeIds 类型ID集合
     * @param leadKey 业务类型
     * @return List<TrackRecordVo> 跟进记录详情集合
     */
    List<TrackRecordVo> getTrackRecordDetailsBatch(@Param("typeIds") List<Long> typeIds, @Param("businessType") String leadKey);

    /**
     * 批量保存
     *
     * @param trackRecords 跟进记录记录
     */
    Integer addBatchTrackRecord(@Param("trackRecords") List<TrackRecord> trackRecords);

    /**
     * 获取记录内容
     *
     * @param typeId 业务类型id
     * @return List<TrackRecord> 跟进记录
     */
    List<TrackRecord> selectTrackRecordContentByTypeId(@Param("typeId") Long typeId);

    /**
     * 获取记录详情
     *
     * @param customerIdLists 客户id
     * @param createTimeStart 开始时间
     * @param createTimeEnd 结束时间
     * @return List<TrackRecord> 跟进记录
     */
    List<TrackRecord> selectTrackRecordByCustomer(@Param("customerIdList") List<Long> customerIdLists,
                                                  @Param("createTimeStart") LocalDateTime createTimeStart,
                                                  @Param("createTimeEnd") LocalDateTime createTimeEnd);

    /**
     * 获取客户日跟进记录列表
     *
     * @param dto 查询条件
     * @param page 分页页码
     * @return List<TrackRecordCusVo> 列表
     */
    List<TrackRecordCusVo> getFollowUpCusPopUp(@Param("dto") TrackRecordAPIDto dto,@Param("page")Page<TrackRecordCusVo> page);

    /**
     * 获取商机跟进记录列表
     *
     * @param dto 查询条件
     * @param page 分页信息
     * @return List<TrackRecordOppVo> 列表
     */
    List<TrackRecordOppVo> getFollowUpOppPopUp(@Param("dto") TrackRecordAPIDto dto,@Param("page")Page<TrackRecordOppVo> page);

    /**
     * 获取线索跟进记录列表
     *
     * @param dto 查询条件
     * @param page 分页信息
     * @return List<TrackRecordLeadVo> 列表
     */
    List<TrackRecordLeadVo> getFollowUpLeadPopUp(@Param("dto") TrackRecordAPIDto dto,@Param("page")Page<TrackRecordLeadVo> page);

    /**
     * 获取商机跟进信息
     *
     * @param dto 查询条件
     * @return List<TrackRecordAPIVo> 列表
     */
    List<TrackRecordAPIVo> opportunityTrack(@Param("dto") SalesReportDto dto);

    /**
     * 获取客户跟进信息
     *
     * @param dto 查询条件
     * @return List<TrackRecordAPIVo> 列表
     */
    List<TrackRecordAPIVo> customerTrack(@Param("dto") SalesReportDto dto);

    /**
     * 批量获取跟进信息
     *
     * @param typeIds 业务类别id
     * @return List<TrackRecordVo> 列表
     */
    List<TrackRecordVo> getLastTrackRecordDetails(@Param("typeIds") List<Long> typeIds);

    /**
     * 查询最近一次跟进记录内容
     *
     * @param businessIds 业务类别id
     * @return List<TrackRecordRelation> 列表
     */
    List<TrackRecordRelation> getTheLastRecord(@Param("businessIds") List<Long> businessIds);

    /**
     * 更新模块关联
     *
     * @param trackRecordTypeDtos 跟进记录
     */
    void updateModuleRecordBatch(@Param("trackRecordTypeDtos") List<TrackRecordTypeDto> trackRecordTypeDtos);

    /**
     * 根据跟进记录id查询商机id
     *
     * @param recordId 跟进记录id
     * @return 商机id集合
     */
    List<Long> selectOpportunityIdsByRecordId(@Param("recordId") Long recordId);
}
