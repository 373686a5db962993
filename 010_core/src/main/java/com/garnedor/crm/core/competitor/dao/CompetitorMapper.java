package com.garnedor.crm.core.competitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitor.model.Competitor;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 竞争对手信息表 Mapper 接口
 *
 */
@Mapper
public interface CompetitorMapper extends BaseMapper<Competitor> {

    /**
     * 查询竞争对手信息表列表
     *
     * @param dto           筛选条件
     * @param page          分页
     * @param permissionDto 权限dto
     * @return 结果集
     */
    List<Competitor> selectCrmCompetitorList(@Param("dto") CompetitorDto dto,
                                             @Param("page") Page page,
                                             @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 新增竞争对手信息表
     *
     * @param competitor 竞争对手信息表
     * @return 结果
     */
    int insertCrmCompetitor(Competitor competitor);

    /**
     * 通过竞争对手id集合 查询名称（导出专用，不需要权限）
     *
     * @param dto  条件
     * @param page 分页
     * @return 结果
     */
    List<Competitor> selectCrmCompetitorListExport(@Param("dto") CompetitorDto dto,
                                                   @Param("page") Page page);

    /**
     * 根据ID集合更新数据状态
     *
     * @param delFlag 数据状态
     * @param ids     ID集合
     * @return true
     */
    Boolean updateDelFlagByIds(@Param("delFlag") String delFlag, @Param("ids") List<String> ids);

    /**
     * 批量修改
     *
     * @param dtoList 前端传递的修改集合
     * @return int
     */
    Integer updateChargePersonBatch(@Param("dtoList") List<CompetitorDto> dtoList);

    /**
     * Gets product manager by product ids.
     *
     * @param productIds the product ids
     * @param delFlag    the del flag
     * @param userId     the user id
     * @return the product manager by product ids
     */
    Integer getProductManagerByProductIds(@Param("productIds") String productIds, @Param("delFlag") String delFlag,
                                          @Param("userId") Long userId);

    /**
     * 验证数据权限是否匹配
     *
     * @param competitorPermissionDto the competitor permission dto
     * @param competitorIdList        the competitor id list
     * @return competitor id list
     */
    List<Long> selectCompetitorIdOperate(@Param("competitorPermissionDto") PermissionDto competitorPermissionDto,
                                         @Param("competitorIdList") List<Long> competitorIdList);
}
