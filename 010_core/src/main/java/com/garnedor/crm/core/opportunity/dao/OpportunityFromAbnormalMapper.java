package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.opportunity.dto.OppFromItem;
import com.garnedor.crm.core.opportunity.dto.OpportunityFromAbnormalDto;
import com.garnedor.crm.core.opportunity.model.OpportunityFromAbnormal;
import com.garnedor.crm.core.opportunity.vo.OpportunityFromAbnormalVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 机会来源异常 Mapper 接口
 *
 */
@Mapper
public interface OpportunityFromAbnormalMapper extends BaseMapper<OpportunityFromAbnormal> {

    /**
     * 分页获取异常数据列表
     * @param page 分页信息
     * @param dto 前端筛选条件
     * @param opportunityPermissionDto 机会数据权限
     * @param campaignPermissionDto 活动数据权限
     * @return 异常列表
     */
    List<OpportunityFromAbnormalVo> selectAbnormalPage(@Param("page") Page<?> page,
                                                       @Param("dto") OpportunityFromAbnormalDto dto,
                                                       @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                       @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 机会id获取异常数据信息
     * @param opportunityId 机会id
     * @param opportunityFromType 机会异常来源类型
     * @return 异常信息
     */
    OpportunityFromAbnormal selectByOpportunityIdAndFromType(@Param("opportunityId") Long opportunityId,
                                                             @Param("opportunityFromType") String opportunityFromType);

    /**
     * 查询当前批量数据中已经存在的异常数据列表信息
     * @param opportunities 异常数据说标识信息
     * @return 异常数据列表
     */
    List<OppFromItem> selectExistOppFromItems(@Param("opportunities") List<OppFromItem> opportunities);

    /**
     * 根据机会名称 或 客户名称搜索其他机会
     * @param page 分页信息
     * @param opportunityName 机会名称 或 客户名称
     * @return 所有机会列表
     */
    List<OpportunityFromAbnormalVo> searchAllOpportunitiesByName(@Param("page") Page<?> page, @Param("opportunityName") String opportunityName);
}
