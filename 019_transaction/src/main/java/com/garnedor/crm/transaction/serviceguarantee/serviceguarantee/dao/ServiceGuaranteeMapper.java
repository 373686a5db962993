package com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto.ServiceGuaranteeDto;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto.ServiceGuaranteeTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.model.ServiceGuarantee;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * Mapper 接口
 * </p>
 */
@Mapper
@Repository("serviceguarantee.serviceguarantee.ServiceGuaranteeMapper")
public interface ServiceGuaranteeMapper extends HussarMapper<ServiceGuarantee> {

    /**
     * 计算服务保障数量
     *
     * @param serviceGuaranteeTotalQuery 服务保障总数查询类
     * @param ew                         查询条件封装类
     * @return Map<String, Object>
     */
    Map<String, Object> totalCalculateValue(@Param("serviceGuaranteeTotalQuery") ServiceGuaranteeTotalQuery serviceGuaranteeTotalQuery,
                                            @Param("ew") QueryWrapper<ServiceGuarantee> ew);

    /**
     * <p>
     * 批量删除
     * </p>
     *
     * @param ids        [id集合]
     * @param updateTime [时间]
     * @return Boolean
     */
    Boolean flagDelete(@Param("ids") List<String> ids, @Param("updateTime") LocalDateTime updateTime);



    /**
     * 查看服务保障列表
     *
     * @param dtoList
     * @param page
     * @param timeOrder
     * @param currentUserId
     * @param createPermissionDto
     * @return
     */
    List<ServiceGuarantee> selectGuaranteeList(@Param("dtoList") List<ServiceGuaranteeDto> dtoList, @Param("page") Page page, @Param("timeOrder") String timeOrder, @Param("currentUserId") Long currentUserId,@Param("guaranteePermissionDto")PermissionDto createPermissionDto);

    /**
     * 查询当前服务保障所有数据
     *
     * @param id
     * @param currentUserId
     * @return
     */
    ServiceGuarantee selectGuaranteeById(@Param("id") String id, @Param("currentUserId") Long currentUserId);

}
