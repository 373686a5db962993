/*
 * MyBatis-Plus mapper giving generic CRUD on CrmContract rows.
 */
package com.garnedor.crm.knowledgegraph.contract.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.contract.model.CrmContract;

public interface ContractMapper extends BaseMapper<CrmContract> {
}
