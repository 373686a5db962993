package com.garnedor.crm.core.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.contract.model.CrmContractProduct;

/**
 * <p>
 * 合同关联产品表 服务类
 * <p/>
 *
 */
public interface CrmContractProductService extends IService<CrmContractProduct> {

}
