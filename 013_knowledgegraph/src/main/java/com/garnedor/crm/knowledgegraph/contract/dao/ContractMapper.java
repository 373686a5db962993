package com.garnedor.crm.knowledgegraph.contract.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.contract.model.Contract;

public interface ContractMapper extends BaseMapper<Contract> {
}
