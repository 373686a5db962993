package com.garnedor.crm.transaction.contract.crmagreementchange.service;

import com.garnedor.crm.transaction.contract.crmagreementchange.dto.CrmAgreementChangePaDto;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 合同变更主表接口类
 * </p>
 *
 */
public interface CrmAgreementChangeService extends HussarService<CrmAgreementChange> {

    /**
     * 表格查询方法
     *
     * @param crmAgreementChangePaDto
     * @return
     */
    public ApiResponse<CrmAgreementChangePageVO> hussarQueryList(CrmAgreementChangePaDto crmAgreementChangePaDto);

}
