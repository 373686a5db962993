/*
 * Supplies keyword suggestions for two time fields of the receivable bill-period ledger, contract
 * signing date and latest bill period, acting as an adapter of the shared associative query
 * service. Both flags are read from the nested ledger DTO. For each field, the values already
 * selected are taken from the caller's exclude map and passed with a label built from the ledger
 * enum to the shared field query API. The list that the API returns is written back under the same
 * key, and both calls share one result list.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IBillPeriodLedgerAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.BillPeriodLedgerAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * BillPeriodLedgerAssociativeQueryService实现类
 * </p>
 */

@Service
public class BillPeriodLedgerAssociativeQueryServiceImpl implements IBillPeriodLedgerAssociativeQueryService {

    /**
     * Shared API that builds the time-tag suggestion entries; this method adds none itself.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {

        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        BillPeriodLedgerAssociativeQueryDto billPeriodLedgerAssociativeQueryDto = null;
        // Callers must pass a BillPeriodLedgerAssociativeQueryDto; any other type leaves the
        // variable null.
        if (associativeQueryDto instanceof BillPeriodLedgerAssociativeQueryDto) {
            billPeriodLedgerAssociativeQueryDto = (BillPeriodLedgerAssociativeQueryDto) associativeQueryDto;
        }
        assert billPeriodLedgerAssociativeQueryDto != null;
        BillPeriodLedgerDto billPeriodLedgerDto = billPeriodLedgerAssociativeQueryDto.getDto();
        String signDateFlag = null;
        String billPeriodFlag = null;

        // With no nested DTO, both flags go to the API as null.
        if (billPeriodLedgerDto != null) {
            signDateFlag = billPeriodLedgerDto.getSignDateFlag();
            billPeriodFlag = billPeriodLedgerDto.getBillPeriodFlag();
        }

        //1.查询合同签订时间对应的选项
        List<String> selectedSignDate = excludeInfoMap.get("selectedSignDate");
        selectedSignDate =
                associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedSignDate, signDateFlag, getAssociateLabelVoByEnum(BillPeriodLedgerAssociativeQueryEnum.BILL_SIGN_DATE));
        // Writing back under the same key updates the caller's map in place, so the caller sees
        // the new sign-date selection.
        excludeInfoMap.put("selectedSignDate", selectedSignDate);

        //2.查询最新账期时间对应的选项
        List<String> selectedBillPeriodFlag = excludeInfoMap.get("selectedBillPeriodFlag");
        // Bill-period options use their own key, selectedBillPeriodFlag, so the selections for the
        // two fields stay separate in the map.
        selectedBillPeriodFlag =
                associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedBillPeriodFlag, billPeriodFlag, getAssociateLabelVoByEnum(BillPeriodLedgerAssociativeQueryEnum.BILL_PERIOD));
        excludeInfoMap.put("selectedBillPeriodFlag", selectedBillPeriodFlag);
        return associativeQueryVoList;
    }

    /**
     * Packs the enum's label name, data name, dictionary type name and multi-option setting into
     * the label object the API takes.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(BillPeriodLedgerAssociativeQueryEnum queryEnum) {
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
