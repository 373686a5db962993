/*
 * Declares MyBatis statements that each take a list of lead ids: four selects return related
 * records, files, operations and tasks as LeadsRelationInfoVo rows, and the update methods take
 * the same list plus a primary lead id. The SQL binds to the @Param names, not the Java parameter
 * names, so renaming an @Param breaks the mapped statement.
 */
package com.garnedor.crm.core.leads.dao;

import com.garnedor.crm.core.leads.vo.LeadsRelationInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mapstruct.Mapper;

/**
 * <p>
 * 线索合并管理 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface LeadsMergeMapper{
    /**
     * The list is bound under the name mergeLeadsIdList, which the mapped select must use.
     */
    List<LeadsRelationInfoVo> selectRelationRecord(@Param("mergeLeadsIdList") List<Long> mergeLeadsIdList);

    List<LeadsRelationInfoVo> selectRelationFile(@Param("mergeLeadsIdList") List<Long> mergeLeadsIdList);

    List<LeadsRelationInfoVo> selectRelationOperation(@Param("mergeLeadsIdList") List<Long> mergeLeadsIdList);

    List<LeadsRelationInfoVo> selectRelationTask(@Param("mergeLeadsIdList") List<Long> mergeLeadsIdList);

    /**
     * The Java names differ from the bound ones: mergeLeadsIdList is bound as leadsIdList and
     * relationId as primaryLeadsId. The int result is MyBatis's affected-row count.
     */
    int updateTeamMemberRelationId(@Param("leadsIdList") List<Long> mergeLeadsIdList,
                                   @Param("primaryLeadsId") Long relationId);

    /**
     * Unlike the other methods, the list here holds team member ids, bound as teamMemberIdList,
     * alongside the primary lead id.
     */
    int deleteNoCheckedTeamMember(@Param("teamMemberIdList") List<Long> teamMemberIdList,
                                  @Param("primaryLeadsId") Long relationId);

    /**
     * Same binding as updateTeamMemberRelationId; this and each following update method covers one
     * kind of related data.
     */
    int updateRecordRelationId(@Param("leadsIdList") List<Long> mergeLeadsIdList,
                               @Param("primaryLeadsId") Long relationId);

    int updateRecordBusinessRelationId(@Param("leadsIdList") List<Long> mergeLeadsIdList,
                                       @Param("primaryLeadsId") Long relationId);

    int updateFileRelationId(@Param("leadsIdList") List<Long> mergeLeadsIdList,
                             @Param("primaryLeadsId") Long relationId);

    int updateOperationRelationId(@Param("leadsIdList") List<Long> mergeLeadsIdList,
                                  @Param("primaryLeadsId") Long relationId);

    int updateTaskRelationId(@Param("leadsIdList") List<Long> mergeLeadsIdList,
                             @Param("primaryLeadsId") Long relationId);
}
