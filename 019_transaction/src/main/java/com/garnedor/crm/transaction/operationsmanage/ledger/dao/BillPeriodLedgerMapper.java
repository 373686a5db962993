package com.garnedor.crm.transaction.operationsmanage.ledger.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 应收账期台账表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BillPeriodLedgerMapper extends BaseMapper<BillPeriodLedger> {

    /**
     * 应收账期台账列表查询
     * @param billPeriodLedgerDto 请求体
     * @param page 分页信息
     * @param permissionDto 权限信息
     * @return 取值结果
     */
    List<BillPeriodLedger> billPeriodReceiveLedgerList(@Param("billPeriodLedgerDto") BillPeriodLedgerDto billPeriodLedgerDto,
                                                  @Param("page")Page<BillPeriodLedger> page,
                                                  @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 查询应收账期台账
     *
     * @param dtoList 查询条件集合
     * @param page 分页信息
     * @param permissionDto 权限信息
     * @return 取值结果
     */
    List<BillPeriodLedger> receiveLedgerList(@Param("dtoList") List<BillPeriodLedgerDto> dtoList,
                                             @Param("page") Page<BillPeriodLedger> page,
                                             @Param("permissionDto") PermissionDto permissionDto);
}
