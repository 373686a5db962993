/*
 * Builds the dropdown suggestions for agreement change associative search. For four
 * dictionary-backed filters, in a fixed order (agreement type, change status, change type, flow
 * status), it takes the keyword, the selection remembered in excludeInfoMap and the values already
 * chosen in the request's filter dataset. It hands these to the shared associative query API,
 * along with labels taken from CrmAgreementChangeAssociativeQueryEnum. Each returned selection is
 * written back into excludeInfoMap, so the caller sees the updated map after the call, and the
 * suggestions gathered in one list are returned.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeAssociateQueryDto;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeCrmagreementchangedataset1;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.ICrmAgreementChangeAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangeAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 合同变更 关联查询服务实现类
 * </p>
 */
@Service
public class CrmAgreementChangeAssociativeQueryServiceImpl implements ICrmAgreementChangeAssociativeQueryService {

    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto
            , Map<String, List<String>> excludeInfoMap) {
        // Starts empty and gets its entries only through the four getDictAssociativeQuery calls it
        // is passed to, in their call order.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();

        CrmAgreementChangeAssociateQueryDto changeAssociateQueryDto = null;
        if(associativeQueryDto instanceof CrmAgreementChangeAssociateQueryDto) {
            changeAssociateQueryDto = (CrmAgreementChangeAssociateQueryDto) associativeQueryDto;
        }
        // Assertions run only when the JVM is started with -ea; without them a DTO of another type
        // leaves this null, and getDto below throws NullPointerException.
        assert changeAssociateQueryDto != null;

        CrmAgreementChangeCrmagreementchangedataset1 dto = changeAssociateQueryDto.getDto();

        // 签订类型/合同变更状态/合同变更类型/流程状态 查询条件的下拉数据列表
        List<String> agreementType = null, changeStatus = null, changeType = null, flowStatus = null;
        // A request without a dataset leaves all four filter lists null, and they are passed to
        // the helper as null.
        if(dto != null) {
            agreementType = dto.getAgreementType();
            changeStatus = dto.getChangeStatus();
            changeType = dto.getChangeType();
            flowStatus = dto.getFlowStatusList();
        }

        // 变更合同 关联查询合同类型 带出多选下拉
        List<String> selectedAgreementType = excludeInfoMap.get("selectedAgreementType");
        // excludeInfoMap must be non-null and writable: get reads the earlier selection, and put
        // replaces it with what the helper returns; the next three blocks repeat this under their
        // own keys.
        selectedAgreementType = this.associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedAgreementType, agreementType
                , getAssociateLabelVoByEnum(CrmAgreementChangeAssociativeQueryEnum.AGREEMENT_CHANGE_AGREEMENT_TYPE));
        excludeInfoMap.put("selectedAgreementType", selectedAgreementType);

        // 合同变更 关联查询状态 带出多选下拉
        List<String> selectedChangeStatus = excludeInfoMap.get("selectedChangeStatus");
        selectedChangeStatus = this.associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedChangeStatus, changeStatus
                ,getAssociateLabelVoByEnum(CrmAgreementChangeAssociativeQueryEnum.AGREEMENT_CHANGE_STATUS));
        excludeInfoMap.put("selectedChangeStatus", selectedChangeStatus);

        // 合同变更 关联查询变更类型 带出多选下拉
        List<String> selectedChangeType = excludeInfoMap.get("selectedChangeType");
        selectedChangeType = this.associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedChangeType, changeType
                , getAssociateLabelVoByEnum(CrmAgreementChangeAssociativeQueryEnum.AGREEMENT_CHANGE_TYPE));
        excludeInfoMap.put("selectedChangeType", selectedChangeType);

        // 合同变更 关联查询流程状态 带出多选下拉
        List<String> selectedFlowStatus = excludeInfoMap.get("selectedFlowStatus");
        selectedFlowStatus = this.associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedFlowStatus, flowStatus
                , getAssociateLabelVoByEnum(CrmAgreementChangeAssociativeQueryEnum.AGREEMENT_CHANGE_FLOW_STATUS));
        excludeInfoMap.put("selectedFlowStatus", selectedFlowStatus);

        return associativeQueryVoList;
    }

    /**
     * Passes the enum's label name, data name, dictionary type name and multi-option flag to the
     * AssociativeLabelVo constructor in that order.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CrmAgreementChangeAssociativeQueryEnum queryEnum) {
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }

}
