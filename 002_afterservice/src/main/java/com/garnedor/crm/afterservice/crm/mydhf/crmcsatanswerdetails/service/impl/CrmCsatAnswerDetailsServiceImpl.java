/*
 * Queries answer-detail records for satisfaction surveys through a MyBatis-Plus service bound to
 * CrmCsatAnswerDetailsMapper, with the data source chosen by the HussarTokenDs annotation.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.dao.CrmCsatAnswerDetailsMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.model.CrmCsatAnswerDetails;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.service.CrmCsatAnswerDetailsService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("crm.mydhf.crmcsatanswerdetails.CrmCsatAnswerDetailsServiceImpl")
@HussarTokenDs
public class CrmCsatAnswerDetailsServiceImpl extends HussarServiceImpl<CrmCsatAnswerDetailsMapper, CrmCsatAnswerDetails> implements CrmCsatAnswerDetailsService {

    private static final Logger logger = LoggerFactory.getLogger(CrmCsatAnswerDetailsServiceImpl.class);
    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    @Override
    public List<CrmCsatAnswerDetails> getByMap(Map<String, Object> map) {
        // BeanUtil copies the map into a CrmCsatAnswerDetails, and the wrapper uses that entity as
        // its query condition, so MyBatis-Plus turns each non-null field into an equality filter.
        // An empty map therefore gives a condition-free list of all rows.
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmCsatAnswerDetails.class)));
    }
}
