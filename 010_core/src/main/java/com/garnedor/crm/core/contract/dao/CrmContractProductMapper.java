package com.garnedor.crm.core.contract.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.contract.model.CrmContractProduct;

/**
 * <p>
 * 合同关联产品表 Mapper 接口
 * <p/>
 *
 */
public interface CrmContractProductMapper extends BaseMapper<CrmContractProduct> {

}
