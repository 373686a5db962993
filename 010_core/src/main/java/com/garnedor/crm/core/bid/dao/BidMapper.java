package com.garnedor.crm.core.bid.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.bid.dto.BidDto;
import com.garnedor.crm.core.bid.dto.BidTransDto;
import com.garnedor.crm.core.bid.model.Bid;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 招投标管理表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BidMapper extends BaseMapper<Bid> {

    /**
     * 查询招投标数据列表
     *
     * @param bidDto        查询参数
     * @param permissionDto 权限参数
     * @param page          分页参数
     */
    List<Bid> selectBidList(@Param("dto") BidDto bidDto
            , @Param("permissionDto") PermissionDto permissionDto, @Param("page") Page<Bid> page);

    /**
     * 根据id批量查询招投标数据列表
     *
     * @param ids 主键id数组
     */
    List<Bid> selectBidListByIds(@Param("ids") List<String> ids);

    /**
     * 根据id批量更新负责人
     *
     * @param dtoList id数组
     */
    Integer updateChargePersonByBatch(@Param("dtoList") List<BidTransDto> dtoList);

     /**
     * 查询逾期数据
     *
     * @param bidDto 查询参数
     */
    List<Bid> getBidOverdueList(@Param("dto") BidDto bidDto);
}
