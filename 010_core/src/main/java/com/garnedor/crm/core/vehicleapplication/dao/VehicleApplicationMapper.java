/*
 * MyBatis-Plus mapper for VehicleApplication that inherits generic CRUD from BaseMapper and adds
 * custom queries. Each argument is named with @Param, and the mapped SQL refers to arguments by
 * those names, so renaming one breaks its statement.
 */
package com.garnedor.crm.core.vehicleapplication.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.vehicleapplication.model.User;
import com.garnedor.crm.core.vehicleapplication.model.VehicleApplication;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 用车申请表Mapper层
 */
@Mapper
public interface VehicleApplicationMapper extends BaseMapper<VehicleApplication> {

    /**
     * Returns the number of affected rows, which is zero when nothing matched.
     */
    Integer updateVehicleApplicationType(@Param("relevancyVehicle") String relevancyVehicle,
                                         @Param("vehicleApplicationType") String vehicleApplicationType,
                                         @Param("delFlag") String delFlag);

    /**
     * The SQL reaches the query DTO and the three PermissionDto objects through their names as
     * prefixes, for example dto.
     */
    List<CustomerEntity> selectCustomerByChargePersonId(@Param("dto") CustomerDto dto,
                                                        @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                        @Param("agentPermissionDto") PermissionDto agentPermissionDto,
                                                        @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * MyBatis throws an exception if the statement returns more than one row for a single-object
     * result.
     */
    User selectUserByChar1(@Param("char1") String char1);
    /**
     * Returns the role ids as Longs, or an empty list when the user has none.
     */
    List<Long> getUserRoleList(@Param(value = "userId")Long userId);

}
