/*
 * Declares order data-access calls for MyBatis, which supplies the implementation and binds each
 * method by name to a SQL statement, while the HussarMapper base adds standard CRUD for CrmOrder.
 * Arguments named with @Param are what the statements read. Query wrappers use the MyBatis-Plus
 * wrapper name so statements can apply conditions built by the caller. The two
 * crmOrderProductSlaveQuery overloads share one statement id, so the paged and list forms run the
 * same SQL and differ only in the Page argument.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.dto.OrderAPIDto;
import com.garnedor.crm.transaction.api.vo.OrderAPIVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.OrderProductCountDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderCrmorderdataset1;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrder;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderProductVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.OrderProductCountVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 订单 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.order.crmorder.CrmOrderMapper")
public interface CrmOrderMapper extends HussarMapper<CrmOrder> {
    /**
     * Passes the whole CrmOrder as the condition object; the statement reads its fields through
     * the crmOrder prefix.
     */
    List<CrmOrder> getByMap(@Param("crmOrder") CrmOrder crmOrder);

    /**
     * <p>
     * 查询（分页）
     * </p>
     */
    List<CrmOrder> hussarQueryPage(Page<CrmOrder> page, @Param(Constants.WRAPPER) QueryWrapper<CrmOrder> queryWrapper,
                                   @Param("securityLevel") Integer securityLevel);

    /**
     * <p>
     * 通用查询（分页）
     * </p>
     */
    List<CrmOrder> hussarQuerycrmOrderCondition_1Page(Page<CrmOrder> page, @Param("crmorderdataset1") CrmOrderCrmorderdataset1 crmorderdataset1, @Param(Constants.WRAPPER) QueryWrapper<CrmOrder> condition);

    /**
     * <p>
     * 通用查询（分页）
     * </p>
     */
    List<CrmOrder> hussarQuerycrmOrderCondition_1crmOrderSort_1Page(Page<CrmOrder> page, @Param("crmorderdataset1") CrmOrderCrmorderdataset1 crmorderdataset1, @Param(Constants.WRAPPER) QueryWrapper<CrmOrder> condition);

    /**
     * <p>
     * 单条组合查询表单
     * </p>
     */
    CrmOrder formQuery(@Param("id") String id);

    /**
     * <p>
     * 通用查询（分页）
     * </p>
     */
    List<CrmOrderProductVO> crmOrderProductSlaveQuery(Page<CrmOrderProduct> page, @Param(Constants.WRAPPER) QueryWrapper<CrmOrderProduct> condition);

    /**
     * <p>
     * 通用查询（列表）
     * </p>
     */
    List<CrmOrderProductVO> crmOrderProductSlaveQuery(@Param(Constants.WRAPPER) QueryWrapper<CrmOrderProduct> condition);

    List<OrderProductCountVo> selectOrderProductByInvoice(@Param("dto")OrderProductCountDto dto, @Param("page")Page page, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * Returns a boxed Integer, so a statement that yields no row gives null rather than 0.
     */
    Integer invoiceCount(@Param("orderId")Long orderId);

    List<OrderAPIVo> getOrderDate(@Param("page") Page<OrderAPIVo> page, @Param("orderAPIDto") OrderAPIDto orderAPIDto);
}
