package com.garnedor.crm.core.customerpool.customerpoolcustomer.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.vo.PoolCustomerVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 公海池-客户Mapper
 */
@Mapper
public interface PoolCustomerMapper extends BaseMapper<PoolCustomerEntity> {

    /**
     * 获取公海池客户列表
     *
     * @param page 分页参数
     * @param timeOrder 排序参数
     * @param dtoList 判断参数
     * @param canBeClaimedDirectlyId 可直接认领的id集合
     * @param permissionDto 权限参数
     * @return 记录
     */
    List<PoolCustomerVo> poolCustomerVoList(@Param("page") Page page, @Param("timeOrder") String timeOrder, @Param("dtoList") List<PoolCustomerDto> dtoList, @Param("canBeClaimedDirectlyId") List<Long> canBeClaimedDirectlyId, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 获取重复手机号公海池名称
     *
     * @param phone 手机号码
     * @return 重复的公海池名称
     */
    List<String> repeatCustomerPoolByMobile(@Param("phone") String phone);

    /**
     * 根据客户别名或者公司全称，查询重复的客户公海池名
     *
     * @param alias 客户别名
     * @param customerName 客户全称
     * @return 已存在的客户公海池名
     */
    List<String> repeatCustomerPool(@Param("alias") String alias, @Param("customerName") String customerName);

    /**
     * 删除客户公海池客户
     *
     * @param list 客户公海池客户id集合
     * @return 删除结果
     */
    int deletePoolCustomer(@Param("deleteCustomerIdList") List<Long> list);

    /**
     * 根据客户id获取客户公海池客户状态
     *
     * @param id 客户Id
     * @return 客户状态
     */
    int getCustomerStatus(@Param("customerIdList") List<Long> id);
}
