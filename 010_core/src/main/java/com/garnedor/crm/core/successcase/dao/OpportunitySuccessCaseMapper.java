package com.garnedor.crm.core.successcase.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.successcase.model.OpportunitySuccessCase;

import org.apache.ibatis.annotations.Mapper;

/**
 * 机会成功案例表 Mapper接口
 *
 */
@Mapper
public interface OpportunitySuccessCaseMapper extends BaseMapper<OpportunitySuccessCase> {
}
