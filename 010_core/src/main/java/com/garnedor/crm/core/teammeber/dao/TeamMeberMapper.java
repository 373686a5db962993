/*
 * Declares MyBatis data-access operations for team-member records, on top of the generic CRUD
 * methods that MyBatis-Plus BaseMapper supplies for TeamMeberEntity. Several operations come in a
 * single form and batch forms. The single form takes one person id and one business id. One batch
 * form takes a list of entities, and another takes one person id with a list of opportunity DTOs.
 * Every argument is bound with @Param, so those names are what the mapped statements refer to and
 * must stay in step with them.
 */
package com.garnedor.crm.core.teammeber.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TeamMeberMapper extends BaseMapper<TeamMeberEntity> {
    /**
     * The Page argument is bound as page next to the filter DTO, and the result is returned as a
     * plain list rather than as the Page object.
     */
    List<TeamMeberEntity> selectTeamMeberList(@Param("page") Page page, @Param("dto") TeamMeberDto teamMeberDto);

    TeamMeberEntity selectTeamMeberDetails(@Param("dto") TeamMeberDto dto);

    /**
     * The third argument is bound under the name businessIds rather than its Java parameter name,
     * alongside the delFlag value to write.
     */
    Integer updateDelFlagByIds(@Param("teamMemberIds") List<Long> teamMemberIds, @Param("delFlag") String delFlag,
                               @Param("businessIds") List<String> details);

    Integer deleteChargePerson(@Param("personId") String personId, @Param("businessId") Long businessId,
                               @Param("delFlag") String delFlag);

    Integer deleteChargePersonBatch(@Param("teamMeberEntityList") List<TeamMeberEntity> teamMeberEntityList);

    Integer updateIsCharge(@Param("personId") String personId, @Param("businessId") Long businessId,
                           @Param("isCharge") String isCharge, @Param("memberRole") String memberRole,
                           @Param("modifyPower") String modifyPower);

    Integer updateIsChargeBatch(@Param("updateTeamMemberList") List<TeamMeberEntity> updateTeamMemberList);

    List<Long> selectPersonIdByBusinessId(@Param("businessId") Long businessId, @Param("delFlag") String delFlag,
                                          @Param("memberRole") String memberRole);

    Integer addBatchTeamMeber(@Param("teamMeberEntityList") List<TeamMeberEntity> teamMeberEntityList);

    /**
     * Unlike deleteChargePersonBatch, this pairs a single person id with a list of opportunity
     * DTOs instead of taking a list of entities.
     */
    Integer deleteChargePersonBatch1(@Param("personId") String personId, @Param("dtoList") List<OpportunityDto> dtoList, @Param("delFlag") String delFlag);

    Integer updateIsChargeBatch1(@Param("personId") String personId, @Param("dtoList") List<OpportunityDto> dtoList, @Param("isCharge") String isCharge, @Param("memberRole") String memberRole, @Param("modifyPower") String modifyPower);

    /**
     * Rows come back as maps from String keys to values, not as TeamMeberEntity objects.
     */
    List<Map<String,Object>> selectTeamMeberListBatch(@Param("dtoList") List<TeamMeberDto> dtoList);

    List<Map<String,Object>> selectProductTeamMemberByBusinessId(@Param("businessIds") List<Long> opportunityIds,
                                                                 @Param("delFlag") String delFlag);
    List<Long> selectProductTeamMemberIdByOpportunityId(@Param("opportunityId") Long opportunityId);

    List<Long> selectProductTeamMemberIdByOpportunityIdList(@Param("opportunityIdList") List<Long> opportunityIdList,
                                                            @Param("userId") Long userId);
}
