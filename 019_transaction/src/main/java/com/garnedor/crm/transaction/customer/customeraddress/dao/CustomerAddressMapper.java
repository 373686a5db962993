/*
 * Declares the MyBatis mapper for customer address rows. Generic CRUD comes from HussarMapper, and
 * the two extra statements shown here are bound through the named @Param keys. Spring registers it
 * as a repository under an explicit bean name.
 */
package com.garnedor.crm.transaction.customer.customeraddress.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.transaction.customer.customeraddress.dto.CustomerAddressTotalQuery;
import com.garnedor.crm.transaction.customer.customeraddress.model.CustomerAddress;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description: 客户地址 -Mapper接口
 *
 */
@Mapper
@Repository("customer.customeraddress.CustomerAddressMapper")
public interface CustomerAddressMapper extends HussarMapper<CustomerAddress> {

    /**
     * Returns one result row as a column-to-value map. The condition wrapper is bound as "ew", the
     * name MyBatis-Plus uses when a custom statement embeds wrapper SQL.
     */
    Map<String, Object> totalCalculateValue(@Param("customerAddressTotalQuery") CustomerAddressTotalQuery customerAddressTotalQuery, @Param("ew") QueryWrapper<CustomerAddress> queryWrapper);

    /**
     * Takes the ids to act on and an updateTime, which the mapped statement reads under the keys
     * "ids" and "updateTime".
     */
    Boolean flagDelete(@Param("ids") List<String> ids, @Param("updateTime") LocalDateTime updateTime);
}
