/*
 * MyBatis-Plus mapper for CustomerFieldEntity that declares nothing beyond the inherited
 * BaseMapper operations.
 */
package com.garnedor.crm.core.job.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.job.model.CustomerFieldEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CustomerFieldMapper extends BaseMapper<CustomerFieldEntity> {

}
