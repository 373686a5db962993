package com.garnedor.crm.transaction.operationsmanage.ledger.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementReceivableLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.AgreementReceivableLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.WarrantyLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.CockpitQueryVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 维保台账信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface WarrantyLedgerMapper extends BaseMapper<WarrantyLedger> {

    /**
     * 维保台账列表查询
     * @param dtoList 请求体
     * @param currentUserId 当前用户id
     * @param page 分页信息
     * @param permissionDto 权限信息
     * @return 取值结果
     */
    List<WarrantyLedger> warrantyLedgerList(@Param("dtoList") List<WarrantyLedgerDto> dtoList,
                                            @Param("currentUserId") String currentUserId,
                                            @Param("page") Page<WarrantyLedger> page,
                                            @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 维保台账详情
     * @param invoiceDetailMergeId 明细合并id
     * @param userId 操作员
     * @return 取值结果
     */
    WarrantyLedger warrantyLedgerDetail(@Param("invoiceDetailMergeId") Long invoiceDetailMergeId,
                                        @Param("userId") String userId);

    /**
     * 合同应收台账列表查询
     * @param agreementReceivableLedgerDto 请求体
     * @param page 分页信息
     * @param permissionDto 权限信息
     * @return 取值结果
     */
    List<AgreementReceivableLedger> agreementReceivableLedgerList(@Param("agreementReceivableLedgerDto") AgreementReceivableLedgerDto agreementReceivableLedgerDto,
                                                  @Param("page")Page<AgreementReceivableLedger> page,
                                                  @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 取维保到期数据
     *
     * @param agreementId 合同id
     * @return 取值结果
     */
    CockpitQueryVo warrantyExpireData(@Param("agreementId") String agreementId);
}
