package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreConfigEntity;

/**
 * <p>
 * 业务员评分配置 Mapper 接口
 * </p>
 *
 */
public interface SalesmanScoreConfigMapper extends BaseMapper<SalesmanScoreConfigEntity> {

}
