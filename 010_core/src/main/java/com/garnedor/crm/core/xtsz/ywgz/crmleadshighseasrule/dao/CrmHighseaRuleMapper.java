package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.dao;

import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmHighseaRule;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 *  销售线索公海 线索配置Mapper 接口
 * </p>
 *
 *
 */
@Mapper
@Repository("xtsz.ywgz.crmleadshighseasrule.CrmHighseaRuleMapper")
public interface CrmHighseaRuleMapper extends HussarMapper<CrmHighseaRule> {
}
