package com.garnedor.crm.transaction.operationsmanage.ledger.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementReceivableLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.WarrantyLedger;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * <p>
 * IWarrantyLedgerService接口
 * </p>
 */

public interface IWarrantyLedgerService extends IService<WarrantyLedger> {

    /**
     * 质保台账列表
     *
     * @param warrantyLedgerDto 质保台账dto
     * @return 质保台账列表
     */
    ApiResponse<?> warrantyLedgerList(WarrantyLedgerDto warrantyLedgerDto);

    /**
     * 质保台账 联想查询
     *
     * @param warrantyLedgerAssociativeQueryDto 联想查询数据传输对象
     * @return 联想查询结果列表
     */
    List<AssociativeQueryVo> associativeQueryNew(WarrantyLedgerAssociativeQueryDto warrantyLedgerAssociativeQueryDto);

    /**
     * 质保台账详情
     *
     * @param id 质保台账id
     * @return 质保台账详情
     */
    ApiResponse<?> warrantyLedgerDetail(Long id);

    /**
     * 质保台账转移
     *
     * @param warrantyLedger 质保台账
     * @return 转移结果
     */
    ApiResponse<?> warrantyLedgerTransfer(WarrantyLedger warrantyLedger);

    /**
     * 合同应收台账
     *
     * @param agreementReceivableLedgerDto 合同应收台账dto
     * @return 合同应收台账
     */
    ApiResponse<?> agreementReceivableLedgerList(AgreementReceivableLedgerDto agreementReceivableLedgerDto);

    /**
     * 合同应收 联想查询
     *
     * @param dto 联想查询数据传输对象
     * @return 联想查询结果列表
     */
    List<AssociativeQueryVo> agreementLedgerAssociativeQuery(AgreementLedgerAssociativeQueryDto dto);
}
