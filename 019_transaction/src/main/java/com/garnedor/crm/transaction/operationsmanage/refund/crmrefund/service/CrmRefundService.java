/*
 * Declares the refund service contract on top of HussarService<CrmRefund>, so an implementation
 * gets whatever that base service declares for CrmRefund plus the refund-specific calls below. The
 * paged search, the form lookup and the save return ApiResponse wrappers. The associative query,
 * abandon, operate and confirmed-amount calls return bare values.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.service;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundCrmrefunddataset1;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.model.CrmRefund;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.vo.CrmRefundPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface CrmRefundService extends HussarService<CrmRefund> {

    /**
     * Takes the dataset1 filter DTO and returns one page of results as a CrmRefundPageVO inside an
     * ApiResponse.
     */
    ApiResponse<CrmRefundPageVO> hussarQuerycrmRefundCondition_1crmRefundSort_1Page(CrmRefundCrmrefunddataset1
                                                                                   crmRefundCrmrefunddataset1);

    /**
     * Looks a refund up by a String id, while refundAbandon and operate take Long ids.
     */
    ApiResponse<CrmRefund> formQuery(String id);

    ApiResponse<String> insertOrUpdate(CrmRefund crmRefund);

    List<AssociativeQueryVo> associativeQuery(CrmRefundAssociativeQueryDto crmRefundAssociativeQueryDto);

    Boolean refundAbandon(Long refundId);

    OperateVo operate(Long businessId);
    //回款金额的判断
    Double selectConfirmedAmountByRefundId(Long refundId);

}
