/*
 * Answer-sheet service built on the platform's generic service base, which supplies the mapper and
 * the standard CRUD calls such as list; the one added method turns a parameter map into an
 * entity-based query.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.dao.CrmCsatAnswerMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.model.CrmCsatAnswer;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.service.CrmCsatAnswerService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 满意度调查答卷表，关联问题与选项表 服务实现类
 * </p>
 */
@Service("crm.mydhf.crmcsatanswer.CrmCsatAnswerServiceImpl")
@HussarTokenDs

public class CrmCsatAnswerServiceImpl extends HussarServiceImpl<CrmCsatAnswerMapper, CrmCsatAnswer> implements CrmCsatAnswerService {

    private static final Logger logger = LoggerFactory.getLogger(CrmCsatAnswerServiceImpl.class);

    /**
     * 正常返回码
     */

    private static final String RETURN_CODE = "0";

    /**
     * 排序规则
     */
    private static final String ORDER_RULE = "orderRule";

    /**
     * 默认排序规则
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * 升序
     */
    private static final String ASC = ",asc;";

    /**
     * 降序
     */
    private static final String DESC = ",desc;";

    /**
     * Copies params into a CrmCsatAnswer and hands that entity to a LambdaQueryWrapper, which
     * turns each non-null property into an equality condition joined by AND. For example, if the
     * copy fills surveyId=7 and custId=12, list returns rows with SURVEY_ID = 7 and CUST_ID = 12.
     * A map that fills no property adds no condition, so every row comes back.
     */
    public List<CrmCsatAnswer> getByMap(Map<String, Object> params) {
        LambdaQueryWrapper<CrmCsatAnswer> queryWrapper = new LambdaQueryWrapper<>(BeanUtil.copy(params, CrmCsatAnswer.class));
        return list(queryWrapper);
    }

}
