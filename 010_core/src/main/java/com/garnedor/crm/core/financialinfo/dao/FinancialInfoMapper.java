package com.garnedor.crm.core.financialinfo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.financialinfo.entity.FinancialInfoEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 财务信息mapper
 * </p>
 */
@Mapper
public interface FinancialInfoMapper extends BaseMapper<FinancialInfoEntity> {

}
