/*
 * Builds suggestion entries for the warranty ledger from the typed keyword. It reads the current
 * filter values from the nested WarrantyLedgerDto and asks the shared field query service for four
 * fields in a fixed order: receivable date tag, invoice date tag, transfer-to-receivable
 * dictionary value and quality refund date tag. All four calls add to the same result list. For
 * each field, excludeInfoMap holds the values already selected. Each call's returned list is
 * written back under the same key, so the caller gets the updated selections through the map.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IWarrantyLedgerAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.WarrantyLedgerAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @className: WarrantyLedgerAssociativeQueryServiceImpl
 * @description: 质保台账智能查询业务实现类
 */
@Service
public class WarrantyLedgerAssociativeQueryServiceImpl implements IWarrantyLedgerAssociativeQueryService {
    /**
     * One shared service answers both the time-tag lookups and the dictionary lookup.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * 获取质保台账智能查询
     *
     * @param keyword             关键字
     * @param associativeQueryDto 查询参数
     * @param excludeInfoMap      已选数据
     * @return 查询结果
     */
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();

        // The caller must pass a WarrantyLedgerAssociativeQueryDto; any other type yields null
        // here and getDto below then fails.
        WarrantyLedgerAssociativeQueryDto warrantyLedgerAssociativeQueryDto =
                associativeQueryDto instanceof WarrantyLedgerAssociativeQueryDto ? (WarrantyLedgerAssociativeQueryDto) associativeQueryDto : null;
        assert warrantyLedgerAssociativeQueryDto != null;
        // The nested dto may be absent, and then all four current filter values stay null.
        WarrantyLedgerDto warrantyLedgerDto = warrantyLedgerAssociativeQueryDto.getDto();
        String receivableDateFlag = null;
        String transferReceivable = null;
        String qualityRefundDateFlag = null;
        String invoiceDateFlag = null;
        if(warrantyLedgerDto != null){
            receivableDateFlag = warrantyLedgerDto.getReceivableDateFlag();
            transferReceivable = warrantyLedgerDto.getTransferReceivable();
            qualityRefundDateFlag = warrantyLedgerDto.getQualityRefundDateFlag();
            invoiceDateFlag = warrantyLedgerDto.getInvoiceDateFlag();
        }

        //质保-账期应收款日期(receivableDateFlag)
        List<String> selectedReceivableDateFlag = excludeInfoMap.get("selectedReceivableDateFlag");
        selectedReceivableDateFlag = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword,
                selectedReceivableDateFlag, receivableDateFlag, getAssociateLabelVoByEnum(WarrantyLedgerAssociativeQueryEnum.WARRANTY_RECEIVABLE_DATE_FLAG));
        excludeInfoMap.put("selectedReceivableDateFlag",selectedReceivableDateFlag);

        //质保-质保开票日期(invoiceDateFlag)
        List<String> selectedInvoiceDateFlag = excludeInfoMap.get("selectedInvoiceDateFlag");
        selectedInvoiceDateFlag = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword,
                selectedInvoiceDateFlag, invoiceDateFlag, getAssociateLabelVoByEnum(WarrantyLedgerAssociativeQueryEnum.WARRANTY_INVOICE_DATE_FLAG));
        excludeInfoMap.put("selectedInvoiceDateFlag",selectedInvoiceDateFlag);

        //质保-质保转应收款
        List<String> selectedTransferReceivable = excludeInfoMap.get("selectedTransferReceivable");
        // The dictionary lookup takes a list, so the single transferReceivable value is wrapped.
        // When that value is null, the list holds one null element.
        selectedTransferReceivable = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword,
                selectedTransferReceivable, Collections.singletonList(transferReceivable), getAssociateLabelVoByEnum(WarrantyLedgerAssociativeQueryEnum.WARRANTY_TRANSFER_RECEIVABLE));
        excludeInfoMap.put("selectedTransferReceivable", selectedTransferReceivable);

        //质保-质保回款日期(qualityRefundDateFlag)
        List<String> selectedQualityRefundDateFlag = excludeInfoMap.get("selectedQualityRefundDateFlag");
        selectedQualityRefundDateFlag = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword,
                selectedQualityRefundDateFlag, qualityRefundDateFlag, getAssociateLabelVoByEnum(WarrantyLedgerAssociativeQueryEnum.WARRANTY_QUALITY_REFUND_DATE_FLAG));
        excludeInfoMap.put("selectedQualityRefundDateFlag",selectedQualityRefundDateFlag);

        return associativeQueryVoList;
    }


    /**
     * 根据模板ENUM，返回对应的模板数据
     *
     * @param queryEnum 模板ENUM
     * @return 模板数据
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(WarrantyLedgerAssociativeQueryEnum queryEnum) {
        // Builds a new label object on each call from the enum's label name, data name, dictionary
        // type and multi-option setting.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(),
                queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
