/*
 * Extends the contract model with a list of its product lines, so one contract and its products
 * travel together as a single object.
 */
package com.garnedor.crm.core.contract.vo;

import com.garnedor.crm.core.contract.model.CrmContract;
import com.garnedor.crm.core.contract.model.CrmContractProduct;

import java.util.List;

public class CrmContractVo extends CrmContract {
    List<CrmContractProduct> contractProductList;

    /**
     * Returns the stored list itself, which stays null until the setter is called.
     */
    public List<CrmContractProduct> getContractProductList() {
        return contractProductList;
    }

    public void setContractProductList(List<CrmContractProduct> contractProductList) {
        this.contractProductList = contractProductList;
    }
}
