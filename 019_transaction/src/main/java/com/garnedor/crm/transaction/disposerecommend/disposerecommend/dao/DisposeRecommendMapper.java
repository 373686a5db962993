/*
 * Declares the MyBatis mapper for DisposeRecommend rows. It inherits the generic operations of
 * HussarMapper and adds one paged query, which MyBatis binds to its mapped SQL statement by method
 * name.
 */
package com.garnedor.crm.transaction.disposerecommend.disposerecommend.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.dto.DisposeRecommendDisposerecommenddataset1;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.model.DisposeRecommend;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
* <p>
*  Mapper 接口
* </p>
*
*/
@Mapper
@Repository("disposerecommend.disposerecommend.DisposeRecommendMapper")
public interface DisposeRecommendMapper extends HussarMapper<DisposeRecommend>{

    List<DisposeRecommend> hussarQuerydisposeRecommendCondition_1disposeRecommendSort_1Page(
            Page<DisposeRecommend> page,
            @Param("disposerecommenddataset1") DisposeRecommendDisposerecommenddataset1 disposerecommenddataset1,
            @Param("ew") QueryWrapper<DisposeRecommend> ew);
}
