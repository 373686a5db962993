/*
 * Declares database access for service work order records. It inherits the platform's generic
 * mapper for the entity and adds two custom statements: one returns a single row as a map, and one
 * returns a page of records filtered by the dataset input, a query wrapper and permission data.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersCrmtktworkordersdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersTotalQuery;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 服务工单 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.fwgd.crmtktworkorders.CrmTktWorkOrdersMapper")
public interface CrmTktWorkOrdersMapper extends HussarMapper<CrmTktWorkOrders> {

    Map<String, Object> totalCalculateValue(@Param("crmTktWorkOrdersTotalQuery") CrmTktWorkOrdersTotalQuery crmTktWorkOrdersTotalQuery, @Param("ew") QueryWrapper<CrmTktWorkOrders> queryWrapper);

    List<CrmTktWorkOrders> hussarQuerycrmTktWorkOrdersCondition_1Page(Page<CrmTktWorkOrders> page,
                                                       @Param("crmtktworkordersdataset1") CrmTktWorkOrdersCrmtktworkordersdataset1 crmtktworkordersdataset1,
                                                       @Param("ew") QueryWrapper<CrmTktWorkOrders> queryWrapper,
                                                       @Param("permissionDto") PermissionDto permissionDto);
}
