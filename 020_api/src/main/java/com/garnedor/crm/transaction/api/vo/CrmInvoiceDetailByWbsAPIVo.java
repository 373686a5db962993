package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

/**
 * 按WBS汇总的开票明细
 */
@Data
public class CrmInvoiceDetailByWbsAPIVo {
    /**
     * WBS编码
     */
    private String wbsCode;

    /**
     * 开票金额
     */
    private Double invoiceAmount;
}
