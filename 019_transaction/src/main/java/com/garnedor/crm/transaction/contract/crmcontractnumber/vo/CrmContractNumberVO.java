/*
 * Contract number list row that adds no fields and inherits every property of CrmContractNumber.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.vo;

import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;

/**
 * 合同编号列表行
 */
public class CrmContractNumberVO extends CrmContractNumber {
    private static final long serialVersionUID = 1L;
}
