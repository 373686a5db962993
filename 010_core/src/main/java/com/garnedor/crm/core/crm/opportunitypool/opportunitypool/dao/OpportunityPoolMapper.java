package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolOpportunitypooldataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 商机池 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.opportunitypool.opportunitypool.OpportunityPoolMapper")
public interface OpportunityPoolMapper extends HussarMapper<OpportunityPool> {

    /**
     * hussarQueryopportunityPoolCondition_1
     *
     * @param page               page
     * @param opportunityPoolDataset1 opportunityPoolCondition_1
     * @param queryWrapper       wrapper
     * @return java.util.List<OpportunityPool>
     */
    List<OpportunityPool> hussarQueryopportunityPoolCondition_1Page(Page<OpportunityPool> page, @Param("opportunitypooldataset1") OpportunityPoolOpportunitypooldataset1 opportunityPoolDataset1, @Param("ew") QueryWrapper<OpportunityPool> queryWrapper);

    /**
     * hussarQueryopportunityPoolCondition_1opportunityPoolSort_1
     *
     * @param page               page
     * @param opportunityPoolDataset1 opportunityPoolCondition_1
     * @param queryWrapper       wrapper
     * @return java.util.List<OpportunityPool>
     */
    List<OpportunityPool> hussarQueryopportunityPoolCondition_1opportunityPoolSort_1Page(Page<OpportunityPool> page, @Param("opportunitypooldataset1") OpportunityPoolOpportunitypooldataset1 opportunityPoolDataset1, @Param("ew") QueryWrapper<OpportunityPool> queryWrapper);


    /**
     * 修改商机池排序
     *
     * @param dtoList
     */
    void updateOrderNum(@Param(value = "dtoList") List<OpportunityPoolDto> dtoList,
                        @Param(value = "userId") Long userId,
                        @Param(value = "date") LocalDateTime date);


    /**
     * 商机池列表查询
     *
     * @param page 分页条件
     * @param dto  条件
     * @return
     */
    List<OpportunityPoolVO> selectOpportunityPoolPage(@Param(value = "page") Page page, @Param(value = "dto") OpportunityPoolDto dto);

    /**
     * 查询最大排序
     *
     * @return
     */
    Integer selectMaxOrderNumber();


    /**
     * 转交商机池下拉列表
     *
     * @param oppoPoolId 商机池id
     * @param userId 当前登录人
     * @param deptIdList 登陆人部门id
     * @param roleList 登陆人角色
     * @return
     */
    List<Map<String, Object>> selectIdNameMapListExcludeSelf(@Param(value = "poolId") Long oppoPoolId,@Param(value = "userId") Long userId, @Param(value = "deptIdList") List<Long> deptIdList, @Param(value = "roleList") List<Long> roleList);

}
