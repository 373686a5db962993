package com.garnedor.crm.transaction.serviceguarantee.serviceapply.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplyServiceapplydataset1;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplyTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.model.ServiceApply;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 服务请求 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("serviceguarantee.serviceapply.ServiceApplyMapper")
public interface ServiceApplyMapper extends HussarMapper<ServiceApply> {
    /**
        * <p>
        * 汇总接口
        * </p>
        */
    public Map<String,Object> totalCalculateValue(@Param("serviceApplyTotalQuery")ServiceApplyTotalQuery serviceApplyTotalQuery, @Param("ew")QueryWrapper<ServiceApply> queryWrapper);

    /**
        * <p>
        * 逻辑删除
        * </p>
        */
    public Boolean flagDelete(@Param("ids")List<String>ids, @Param("updateTime")LocalDateTime updateTime);
    /**
        * <p>
        * hussarQueryServiceApplyCondition_1Page
        * </p>
        */
    public List<ServiceApply> hussarQueryServiceApplyCondition_1Page(Page<ServiceApply> page, @Param("serviceapplydataset1") ServiceApplyServiceapplydataset1 serviceapplydataset1, @Param("ew") QueryWrapper<ServiceApply> queryWrapper);
}
