/*
 * Declares the MyBatis queries behind salesman scoring. It inherits generic single-table CRUD for
 * score rows from MyBatis-Plus BaseMapper and adds lookups that return column-keyed maps or
 * comprehensive-analysis VOs. Each custom method takes a list of user ids, so one call covers the
 * whole set of salespeople being scored.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreEntity;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonComprehensiveAnalysisVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 业务员评分表(SalesmanScore)表数据库访问层
 *
 */
@Mapper
public interface SalesmanScoreMapper extends BaseMapper<SalesmanScoreEntity> {

    List<Map<String, Object>> selectProductCoverage(@Param("userIdList") List<Long> userIdList, @Param("stageList") List<Long> stageList);

    List<Map<String, Object>> getContactContainsHighPosition(@Param("positionWords") String positionWords, @Param("userIds") List<Long> userIds);

    List<Map<String, Object>> getOpportunityEndTimeConformance(@Param("userIds") List<Long> userIds);

    /**
     * The two string flags and the stage-id list are bound as separate named values. This is the
     * only custom method here that maps rows into SalespersonComprehensiveAnalysisVo rather than
     * into maps.
     */
    List<SalespersonComprehensiveAnalysisVo> selectOppoNum(@Param("stageFlag") String stageFlag, @Param("isZt") String isZt, @Param("userIdList") List<Long> userIdList, @Param("stageIdList") List<Long> stageIdList);

    List<Map<String, Object>> selectAbnormalCustomer(@Param("userIdList") List<Long> userIdList);

    /**
     * The name strings are bound as abnormalNameList, next to the user ids.
     */
    List<Map<String, Object>> selectAbnormalContact(@Param("abnormalNameList") List<String> abnormalNameList, @Param("userIdList") List<Long> userIdList);
}
