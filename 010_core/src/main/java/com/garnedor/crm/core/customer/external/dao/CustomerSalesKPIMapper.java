package com.garnedor.crm.core.customer.external.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName CustomerSalesKPIMapper
 * @Description 销售目标关联客户mapper
 */
@Mapper
public interface CustomerSalesKPIMapper {
    /**
     * 查询销售目标关联的客户
     * @param dto dto条件
     * @param page 分页
     * @return 客户列表
     */
    List<CustomerEntity> selectCustomerList(@Param("dto") SalesKPIDto dto, @Param("page")Page<CustomerEntity> page);
}
