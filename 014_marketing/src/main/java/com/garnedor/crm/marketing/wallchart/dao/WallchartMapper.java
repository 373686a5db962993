package com.garnedor.crm.marketing.wallchart.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartDto;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 营销挂图 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface WallchartMapper extends BaseMapper<Wallchart> {

    /**
     * 营销挂图列表
     *
     * @param wallchartPage 分页信息
     * @param currentUserId  当前用户id
     * @param currentDeptIds 当前登录人所拥有的权限部门id
     * @return 营销挂图列表
     */
    List<Wallchart> queryWallchartList(@Param("page")Page<Wallchart> wallchartPage, @Param("currentUserId") Long currentUserId,
                                       @Param("dtoList")List<WallchartDto> wallchartDtos, @Param("permissionDto") PermissionDto permissionDto,
                                       @Param("timeOrder") String timeOrder, @Param("currentDeptIds") List<Long> currentDeptIds);

    /**
     * 根据营销挂图id修改删除标识
     * @param wallchartIds 营销挂图id
     * @param delFlag 删除标志
     * @return
     */
    Integer updateDelFlagByIds(@Param("ids") List<String> wallchartIds, @Param("delFlag") String delFlag);

    /**
     * 修改营销挂图状态
     * @param wallchartId 营销挂图id
     * @param wallchartStatus 营销挂图状态
     * @return
     */
    Integer updateWallchartStatusById(@Param("wallchartId") Long wallchartId, @Param("wallchartStatus") String wallchartStatus);

    /**
     * 获取营销挂图详情表。
     *
     * @return 营销挂图详情表。
     */
    Wallchart getWallchartDetail(@Param("wallchartId") Long wallchartId, @Param("currentUserId") Long currentUserId, @Param("dto") WallchartCustomerDto dto);

    /**
     * 批量修改营销挂图负责人
     * @param wallchartDtos 待修改的营销挂图dto
     */
    void updateChargePersonBatch(@Param("dtoList") List<WallchartDto> wallchartDtos);

    /**
     * 统计目标客户对应参属于哪些挂图
     * @param sysCustomerId 系统客户id
     * @return 挂图列表
     */
    List<Wallchart> getWallchartListBySysCustomerId(@Param("sysCustomerId") Long sysCustomerId);

    /**
     * 根据挂图客户id查询挂图
     * @param wallchartCustomerId 挂图客户id
     * @return 挂图
     */
    Wallchart getWallchartByWallchartCustomerId(@Param("wallchartCustomerId") Long wallchartCustomerId);
}
