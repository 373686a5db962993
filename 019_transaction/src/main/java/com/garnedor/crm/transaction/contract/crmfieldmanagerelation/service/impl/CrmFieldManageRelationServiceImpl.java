/*
 * Implements CrmFieldManageRelationService by extending HussarServiceImpl over
 * CrmFieldManageRelationMapper, so generic persistence is inherited. It adds one lookup, getByMap,
 * that takes loose request parameters, turns them into an entity and lets MyBatis-Plus derive the
 * query from that entity.
 */
package com.garnedor.crm.transaction.contract.crmfieldmanagerelation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.contract.crmfieldmanagerelation.dao.CrmFieldManageRelationMapper;
import com.garnedor.crm.transaction.contract.crmfieldmanagerelation.model.CrmFieldManageRelation;
import com.garnedor.crm.transaction.contract.crmfieldmanagerelation.service.CrmFieldManageRelationService;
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
 * 字段关联关系表 服务实现类
 * </p>
 */
@Service("contract.crmfieldmanagerelation.CrmFieldManageRelationServiceImpl")
@HussarTokenDs
public class CrmFieldManageRelationServiceImpl extends HussarServiceImpl<CrmFieldManageRelationMapper, CrmFieldManageRelation> implements CrmFieldManageRelationService {
    private static final Logger logger = LoggerFactory.getLogger(CrmFieldManageRelationServiceImpl.class);
    /**
     * 返回的状态代码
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
     * 通过条件获取数据
     *
     * @param map 请求参数
     * @return 返回数据列表
     */
    public List<CrmFieldManageRelation> getByMap(Map<String, Object> map) {
        // The map is copied into a new CrmFieldManageRelation, and a LambdaQueryWrapper built on
        // that entity adds one equality condition for each non-null field. For example, a map that
        // sets two entity properties filters on both of them. An empty map, or one whose values
        // are all null, adds no condition, so the list holds every row the base query can see.
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmFieldManageRelation.class)));
    }
}
