package com.garnedor.crm.transaction.customer.customerdomain.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.transaction.customer.customerdomain.dto.CustomerDomainTotalQuery;
import com.garnedor.crm.transaction.customer.customerdomain.model.CustomerDomain;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 领域Mapper
 */
@Mapper
@Repository("customer.customerdomain.CustomerDomainMapper")
public interface CustomerDomainMapper extends HussarMapper<CustomerDomain> {

    /**
     * 计算表格总计
     *
     * @param customerDomainTotalQuery    领域查询条件
     * @param queryWrapper                where
     * @return Map                        总计数据
     */
    Map<String, Object> totalCalculateValue(@Param("customerDomainTotalQuery") CustomerDomainTotalQuery customerDomainTotalQuery,
                                        @Param("ew") QueryWrapper<CustomerDomain> queryWrapper);

    /**
     * 逻辑删除
     *
     * @param ids        领域主键列表
     * @param updateTime 删除时间
     * @return Boolean   是否成功
     */
    Boolean flagDelete(@Param("ids") List<String> ids, @Param("updateTime") LocalDateTime updateTime);
}
