package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.impl;

import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.dao.CrmLeadsHighSeasRuleMasterMapper;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmLeadsHighSeasRuleMaster;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.CrmLeadsHighSeasRuleMasterService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * crm_leads_high_seas 服务实现类
 * </p>
 *
 */
@Service("xtsz.ywgz.crmleadshighseasrule.CrmLeadsHighSeasRuleMasterServiceImpl")
@HussarDs("master")
public class CrmLeadsHighSeasRuleMasterServiceImpl extends HussarServiceImpl<CrmLeadsHighSeasRuleMasterMapper, CrmLeadsHighSeasRuleMaster> implements CrmLeadsHighSeasRuleMasterService {
    /**
     * 日志类
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmLeadsHighSeasRuleMasterServiceImpl.class);
    /**
     * 返回码
     */
    private static final String RETURN_CODE = "0";
}
