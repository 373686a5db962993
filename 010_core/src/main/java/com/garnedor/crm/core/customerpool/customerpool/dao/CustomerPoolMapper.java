/*
 * MyBatis mapper for customer pool records. It gets generic single-table CRUD from MyBatis-Plus
 * BaseMapper and adds custom queries for list, paging, form and permission lookups. Filters arrive
 * as a CustomerPoolDto bound under the name "dto", and paging uses a MyBatis-Plus Page. Each
 * @Param name is how a statement refers to that argument.
 */
package com.garnedor.crm.core.customerpool.customerpool.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.customerpool.customerpool.dto.CustomerPoolDto;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolEntity;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolByOperateVo;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * crm_customer_pool Mapper 接口
 * </p>
 *
 *
 */
@Mapper
@SuppressWarnings("all")
public interface CustomerPoolMapper extends BaseMapper<CustomerPoolEntity> {
    /**
     * <p>
     * 获取客户库表数据
     *
     * @return List<CustomerPoolVo>
     */
    List<CustomerPoolVo> selectCustomerPoolList(Page<CustomerPoolVo> page,
                                                @Param("dto")CustomerPoolDto customerPoolDto);

    List<CustomerPoolByOperateVo> poolList(@Param("page")Page page,@Param("dto")CustomerPoolDto customerPoolDto,@Param("timeOrder")String timeOrder);

    /**
     * <p>
     * 获取客户库表数据排序最大值
     *
     * @return Integer
     */
    Integer getMaxOrderNumber();

    /**
     * <p>
     * 根据客户库id查询表单数据
     *
     * @param  customerPoolId
     * @return CustomerPoolVo
     */
    CustomerPoolVo formQuery(@Param("customerPoolId")Long customerPoolId);



    /**
     * 从 crm_customer_pool_member 中获取有权限查看的数据
     * @param userId
     * @param deptIdList
     * @param roleList
     */
    List<CustomerPoolVo> selectCustomerPoolListPermission(@Param("userId")Long userId,
                                                          @Param("deptIdList") List<Long> deptIdList,
                                                          @Param("roleList") List<String> roleList);
}
