package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.impl;

import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.dao.CrmHighseaRuleMapper;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmHighseaRule;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.CrmHighseaRuleService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 分配规则 服务实现类
 * </p>
 *
 */
@Service("xtsz.ywgz.crmleadshighseasrule.CrmHighseaRuleServiceImpl")
@HussarDs("master")
public class CrmHighseaRuleServiceImpl extends HussarServiceImpl<CrmHighseaRuleMapper, CrmHighseaRule> implements CrmHighseaRuleService {
    /**
     * 日志类
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmHighseaRuleServiceImpl.class);
    /**
     * 返回码
     */
    private static final String RETURN_CODE = "0";
}
