/*
 * Registered as the Spring bean bpm_ht_manage:2hussar_9, it loads the agreement for a business id
 * and uses an empty CrmAgreement when the data is null. It exposes the tax-inclusive total, the
 * special flag and the name in a new map. Unlike the other node visitors here, it sends the
 * agreement back to the apply node with the reject-submit status, then saves it with updateById.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtmanage.bpmhtmanage2;

import com.garnedor.crm.transaction.constants.ContractAgreementNodeEnum;
import com.garnedor.crm.transaction.constants.ContractAgreementStatusEnum;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 合同流程-- hussar_9 节点监听器
 * </p>
 *
 * @Package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtmanage.bpmhtmanage2
 */
@Component("bpm_ht_manage:2hussar_9")
public class Bpmhtmanage2Hussar_9Visitor implements HussarBpmVariablesVisitor {
    //合同service
    @Resource
    private CrmAgreementService crmAgreementService;

    /**
     * <p>
     * 监听器
     * </p>
     *
     * @param businessId 业务id
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    @Override
    public Map<String, Object> visit(String businessId) {
        //查询合同表单数据
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        //设置默认值，避免空指针异常。
        crmAgreement = crmAgreement != null ? crmAgreement : new CrmAgreement();
        //创建一个map，用于流程中使用
        Map<String, Object> map = new HashMap<>();
        // The amount and the flag are passed only by this visitor; the caller reads them under
        // these exact key names.
        map.put("totalAmountTax", crmAgreement.getTotalAmountTax());
        map.put("specialFlag", crmAgreement.getSpecialFlag());
        map.put("agreementName", crmAgreement.getAgreementName());
        //设置流程结点:合同申请
        crmAgreement.setProcessNode(ContractAgreementNodeEnum.AGREEMENT_APPLY.getNode());
        //设置流程状态:审批驳回
        crmAgreement.setFlowStatus(ContractAgreementStatusEnum.STATUS_REJECT_SUBMIT.getStatus());
        //持久化合同数据
        crmAgreementService.updateById(crmAgreement);
        // The map is returned after the save, and it holds the values read before the node and
        // status were reset.
        return map;
    }
}
