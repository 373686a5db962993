/*
 * Extends the MyBatis-Plus BaseMapper for MarketingActivityEntity, which brings the standard CRUD
 * methods, with custom queries for lists, export, logical deletion, insertion and per-campaign
 * statistics. The @Param names are the keys the SQL statements use to reach each argument, so
 * renaming one breaks its statement.
 */
package com.garnedor.crm.core.marketingactivity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityDto;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.vo.OpportunityCampaignVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MarketingActivityMapper extends BaseMapper<MarketingActivityEntity> {

    /**
     * Returns one page of activities filtered by the dto together with lists of user ids, odp ids,
     * states and campaign types, narrowed by the caller's permission scope; MyBatis-Plus
     * pagination works from the Page argument.
     */
    List<MarketingActivityEntity> selectCrmCampaignList(@Param("dto") MarketingActivityDto dto,
                                                        @Param("page") Page crmCampaignEntityPage,
                                                        @Param("userIds") List<String> userIds,
                                                        @Param("odpIds") List<String> odpIds,
                                                        @Param("states") List<String> states,
                                                        @Param("campaignTypes")List<String> campaignTypes,
                                                        @Param("permissionDto") PermissionDto permissionDto
    );

    /**
     * Export variant that takes only the dto and page, with no user, state, type or permission
     * lists.
     */
    List<MarketingActivityEntity> selectCrmCampaignListExport(@Param("dto") MarketingActivityDto dto,
                                                              @Param("page") Page crmCampaignEntityPage
    );

    /**
     * Sets the given delete flag on every listed campaign id and returns the number of rows
     * affected.
     */
    Integer deleteCrmCampaignByCampaignIds(@Param("ids") List<String> ids, @Param("delFlag") String delFlag);

    Integer updateChargePersonName(MarketingActivityDto params);

    Integer insertCrmCampaign(MarketingActivityEntity model);

    List<MarketingActivityEntity> selectAllCampaignByCustomerId(@Param("customerId") Long customerId);


    /**
     * Takes a list of campaign ids so that the opportunity data for many campaigns comes back in a
     * single query.
     */
    List<OpportunityCampaignVo> selectOpportunityInfoByCampaignId(@Param("campaignIdList") List<Long> campaignIdList);

    /**
     * Each map is one result row, with column names as keys and Long values.
     */
    List<Map<String,Long>> selectCampaignCustomerNum(@Param("campaignIdList") List<Long> campaignIdList);

    /**
     * Looks up activities by name while leaving out the campaigns whose ids appear in excludeIds.
     */
    List<MarketingActivityAPIVo> getMarketingActivityList(@Param("activityName") String activityName, @Param("excludeIds") List<Long> excludeIds);
}
