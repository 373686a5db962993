package com.garnedor.crm.core.common.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.common.model.CompanyBusinessInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * {@code @description} 工商信息表dao <p>
 *
 */
@Mapper
public interface CompanyBusinessInfoMapper extends BaseMapper<CompanyBusinessInfo> {
}
