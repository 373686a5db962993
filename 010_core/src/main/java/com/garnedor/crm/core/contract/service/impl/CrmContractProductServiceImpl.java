package com.garnedor.crm.core.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.contract.dao.CrmContractProductMapper;
import com.garnedor.crm.core.contract.model.CrmContractProduct;
import com.garnedor.crm.core.contract.service.CrmContractProductService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 合同关联产品表 服务实现类
 * <p/>
 *
 */
@Service
public class CrmContractProductServiceImpl extends ServiceImpl<CrmContractProductMapper, CrmContractProduct> implements CrmContractProductService {

}
