/*
 * Service over CrmContract rows that adds one job: refreshing them from the OS interface.
 */
package com.garnedor.crm.knowledgegraph.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.contract.model.CrmContract;

public interface ContractService  extends IService<CrmContract> {


    /**
     * 通过OS接口获取合同信息并保存
     */
    void saveContracts();
}
