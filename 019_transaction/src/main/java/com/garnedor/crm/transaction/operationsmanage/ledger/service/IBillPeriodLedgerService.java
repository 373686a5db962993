package com.garnedor.crm.transaction.operationsmanage.ledger.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 *
 * 应收账期台账接口
 *
 */
@Component("IBillPeriodLedgerService")
public interface IBillPeriodLedgerService {

    /**
     * 应收账期台账列表
     *
     * @param billPeriodLedgerDto 应收账期台账列表dto
     * @return 应收账期台账列表
     */
    Map<String, Object> billPeriodReceiveLedgerList(BillPeriodLedgerDto billPeriodLedgerDto);

    /**
     * 查询应收账期台账列表
     *
     * @param billPeriodLedgerDtoList 应收账期台账列表DTO
     * @param page                    分页参数
     * @param permissionDto           权限信息
     * @return 应收账期台账列表
     */
    List<BillPeriodLedger> getReceiveLedgerList(List<BillPeriodLedgerDto> billPeriodLedgerDtoList, Page<BillPeriodLedger> page, PermissionDto permissionDto);

    /**
    * 应收账期台账 联想查询
    */
    List<AssociativeQueryVo> associativeQuery(BillPeriodLedgerAssociativeQueryDto associativeQueryDto);
}
