/*
 * Declares order-product data access: HussarMapper supplies the standard CRUD for CrmOrderProduct,
 * and MyBatis binds the one custom method to its SQL statement by name.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderProductDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 订单产品 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.order.crmorder.CrmOrderProductMapper")
public interface CrmOrderProductMapper extends HussarMapper<CrmOrderProduct> {

    List<CrmOrderProduct> selectOrderProductList(Page<CrmOrderProduct> page, @Param("dto")CrmOrderProductDto dto);

}
