/*
 * MyBatis-Plus mapper for ClueResultSync rows. It inherits BaseMapper's CRUD methods and adds
 * selectInterfaceUrlProductList, whose SQL is defined outside this interface.
 */
package com.garnedor.crm.core.job.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.job.model.ClueResultSync;
import com.garnedor.crm.core.job.model.InterfaceUrlProduct;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ClueResultSyncMapper extends BaseMapper<ClueResultSync> {

    List<InterfaceUrlProduct> selectInterfaceUrlProductList();
}
