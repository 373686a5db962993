/*
 * Supplies keyword suggestions for the agreement receivable ledger's contract signing-date field,
 * acting as one adapter of the shared associative query service. It reads the sign-date flag from
 * the nested ledger DTO. It then passes the keyword, the sign dates already selected and a label
 * built from the ledger enum to the shared field query API. The selected list that the API returns
 * is written back into the caller's exclude map.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementReceivableLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IAgreementLedgerAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.AgreementLedgerAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * AgreementLedgerAssociativeQueryService实现类
 * </p>
 */

@Service
public class AgreementLedgerAssociativeQueryServiceImpl implements IAgreementLedgerAssociativeQueryService {

    /**
     * Shared API that builds the time-tag suggestion entries; this method adds none itself, so
     * every returned entry comes from that call.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {

        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        AgreementLedgerAssociativeQueryDto agreementLedgerAssociativeQueryDto = null;
        // Callers must pass an AgreementLedgerAssociativeQueryDto; any other type leaves the
        // variable null.
        if (associativeQueryDto instanceof AgreementLedgerAssociativeQueryDto) {
            agreementLedgerAssociativeQueryDto = (AgreementLedgerAssociativeQueryDto) associativeQueryDto;
        }
        assert agreementLedgerAssociativeQueryDto != null;
        AgreementReceivableLedgerDto agreementReceivableLedgerDto = agreementLedgerAssociativeQueryDto.getDto();
        String signDateFlag = null;

        // The nested ledger DTO may be absent, in which case the sign-date flag goes to the API as
        // null.
        if (agreementReceivableLedgerDto != null) {
            signDateFlag = agreementReceivableLedgerDto.getSignDateFlag();
        }
        //1.查询合同签订时间对应的选项
        List<String> selectedSignDate = excludeInfoMap.get("selectedSignDate");
        selectedSignDate =
                associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedSignDate, signDateFlag, getAssociateLabelVoByEnum(AgreementLedgerAssociativeQueryEnum.LEDGER_SIGN_DATE));
        // The caller's map is updated in place, so the new sign-date selection is visible to it
        // after this call.
        excludeInfoMap.put("selectedSignDate", selectedSignDate);
        return associativeQueryVoList;
    }

    /**
     * Packs the enum's label name, data name, dictionary type name and multi-option setting into
     * the label object the API takes.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(AgreementLedgerAssociativeQueryEnum queryEnum) {
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }

}
