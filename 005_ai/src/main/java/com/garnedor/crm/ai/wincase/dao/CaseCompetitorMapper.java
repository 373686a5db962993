/*
 * MyBatis-Plus mapper that gives CaseCompetitor the standard BaseMapper CRUD operations with no
 * custom queries.
 */
package com.garnedor.crm.ai.wincase.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.ai.wincase.model.CaseCompetitor;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CaseCompetitorMapper extends BaseMapper<CaseCompetitor> {

}
