/*
 * Pages CrmImplementPlan2 rows for a table view. Each page method turns the request's page number,
 * size and sort items into a MyBatis-Plus Page and an order-rule parameter map.
 * SingleTableQueryGenerator then builds a QueryWrapper from that map, and SuperQueryGenerator adds
 * any advanced conditions to the same wrapper. The inherited page method runs the query, and the
 * records, total and code "0" are packed into a CrmImplementPlan2PageVO. getByMap instead lists
 * rows that match an entity filled from a map. Calls share no mutable state, because each call
 * builds its own map, wrapper and generators.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.dao.CrmImplementPlan2Mapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.dto.CrmImplementPlan2SelectCondition;
import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.model.CrmImplementPlan2;
import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.service.CrmImplementPlan2Service;
import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.vo.CrmImplementPlan2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("contract.contractfiling.crmimplementplan2.CrmImplementPlan2ServiceImpl")
@HussarTokenDs
public class CrmImplementPlan2ServiceImpl extends HussarServiceImpl<CrmImplementPlan2Mapper, CrmImplementPlan2> implements CrmImplementPlan2Service {

    private final static Logger logger = LoggerFactory.getLogger(CrmImplementPlan2ServiceImpl.class);

                    /**
                     * Code set on every successful page result; failures never reach it, because
                     * they are rethrown as exceptions.
                     */
                    private static final String RETURN_CODE = "0";
                    /**
                     * Key under which the joined sort string is handed to
                     * SingleTableQueryGenerator; it is the only entry the parameter map ever
                     * receives.
                     */
                    private static final String ORDER_RULE = "orderRule";
                    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
                    /**
                     * Suffixes appended after each column name; the trailing semicolon ends every
                     * item, so two items give "a,asc;b,desc;".
                     */
                    private static final String ASC = ",asc;";
                    private static final String DESC = ",desc;";

    /**
     * Copies the map's entries onto a new CrmImplementPlan2 with BeanUtil and passes that entity
     * to a LambdaQueryWrapper, whose entity mode turns the entity's non-null fields into equality
     * conditions. It is declared only here, not in CrmImplementPlan2Service, so callers need the
     * implementation type.
     */
    public List<CrmImplementPlan2> getByMap(Map<String, Object> map) {
                return this.list(new LambdaQueryWrapper<CrmImplementPlan2>(
                BeanUtil.copy(map, CrmImplementPlan2.class)
            ));
                }
                /**
                 * The request supplies the page window, the sort items and an optional list of
                 * advanced conditions; the method reads nothing else from it.
                 */
                @Override
                public ApiResponse<CrmImplementPlan2PageVO> ConditionFilterPage(CrmImplementPlan2SelectCondition crmImplementPlan2SelectCondition) {
                        try
                        {
                        // The Page is built straight from the request's current and size. A null
                        // request throws here, and the catch below rethrows that as
                        // HussarException.
                        Page<CrmImplementPlan2> pager = new Page(crmImplementPlan2SelectCondition.getCurrent(), crmImplementPlan2SelectCondition.getSize());
                        Map<String, String[]> parameterMap = new HashMap<>(); // 创建参数 Map
                        // A single-element list: all sort items are joined into one string rather
                        // than passed as one entry per item.
                        List<String> orderRule = new ArrayList<>(); // 创建单个排序规则集合
                        // 设置排序规则
                        if (crmImplementPlan2SelectCondition.getOrders() != null) {
                        StringBuilder order = new StringBuilder();
                        // Items are appended in request order, so [a ascending, b descending]
                        // yields "a,asc;b,desc;" and the earlier column sorts first.
                        for (OrderItem orderItem : crmImplementPlan2SelectCondition.getOrders()) {
                        if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                        } else {
                        order.append(orderItem.getColumn()).append(DESC);
                        }
                        }
                        orderRule.add(order.toString());
                        // The rule is put only when orders is non-null, so a request without
                        // orders reaches initQueryWrapper with an empty map.
                        parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                        }
                        SingleTableQueryGenerator singleTableQueryGenerator=new SingleTableQueryGenerator();
                        // The map must be complete before this call, because the sort rule is
                        // passed to the generator only here.
                        QueryWrapper<CrmImplementPlan2>queryWrapper= singleTableQueryGenerator.initQueryWrapper(new CrmImplementPlan2(),parameterMap);
                        // Advanced conditions are added only when HussarUtils.isNotEmpty accepts
                        // the request's list.
                        if (HussarUtils.isNotEmpty(crmImplementPlan2SelectCondition.getSuperQueryConditionDto())) {
                        List<SuperQueryConditionDto> superQueryConditionDtoList = crmImplementPlan2SelectCondition.getSuperQueryConditionDto();
                        // The return value of initSuperQueryWrapper is not kept, so its conditions
                        // take effect only through changes to queryWrapper itself. It has to run
                        // after initQueryWrapper, because it needs that wrapper.
                        SuperQueryGenerator<CrmImplementPlan2> superQueryGenerator = new SuperQueryGenerator(CrmImplementPlan2.class);
                        // 注意: 生成高级查询条件
                        superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                        }
                        // The inherited page method runs the query for the requested window;
                        // getRecords holds that page's rows and getTotal holds the count of all
                        // matches.
                        IPage<CrmImplementPlan2> list = this.page(pager, queryWrapper);
                        CrmImplementPlan2PageVO crmImplementPlan2PageVO = new CrmImplementPlan2PageVO();
                        crmImplementPlan2PageVO.setData(list.getRecords());
                        crmImplementPlan2PageVO.setCount(list.getTotal());
                        crmImplementPlan2PageVO.setCode(RETURN_CODE);
                        return ApiResponse.success(crmImplementPlan2PageVO);
                        }catch (Exception e) {
                        // Any exception, including one from a null request, is wrapped with the
                        // message "表格查询失败" and the original cause, so callers see one exception
                        // type.
                        throw new HussarException("表格查询失败", e);
                }
                }

                /**
                 * Runs exactly the same steps as ConditionFilterPage, with no difference in
                 * sorting, conditions or result. Both methods therefore return identical pages for
                 * the same request, and a change meant for both must be made in both bodies.
                 */
                @Override
                public ApiResponse<CrmImplementPlan2PageVO> ConditionFiltercrmImplementPlan2Condition_1Page(CrmImplementPlan2SelectCondition crmImplementPlan2SelectCondition) {
                        try
                        {
                        Page<CrmImplementPlan2> pager = new Page(crmImplementPlan2SelectCondition.getCurrent(), crmImplementPlan2SelectCondition.getSize());
                        Map<String, String[]> parameterMap = new HashMap<>(); // 创建参数 Map
                        List<String> orderRule = new ArrayList<>(); // 创建单个排序规则集合
                        // 设置排序规则
                        if (crmImplementPlan2SelectCondition.getOrders() != null) {
                        StringBuilder order = new StringBuilder();
                        for (OrderItem orderItem : crmImplementPlan2SelectCondition.getOrders()) {
                        if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                        } else {
                        order.append(orderItem.getColumn()).append(DESC);
                        }
                        }
                        orderRule.add(order.toString());
                        // As above, the rule is skipped when orders is null, leaving the map empty
                        // for initQueryWrapper.
                        parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                        }
                        SingleTableQueryGenerator singleTableQueryGenerator=new SingleTableQueryGenerator();
                        QueryWrapper<CrmImplementPlan2>queryWrapper= singleTableQueryGenerator.initQueryWrapper(new CrmImplementPlan2(),parameterMap);
                        if (HussarUtils.isNotEmpty(crmImplementPlan2SelectCondition.getSuperQueryConditionDto())) {
                        List<SuperQueryConditionDto> superQueryConditionDtoList = crmImplementPlan2SelectCondition.getSuperQueryConditionDto();
                        SuperQueryGenerator<CrmImplementPlan2> superQueryGenerator = new SuperQueryGenerator(CrmImplementPlan2.class);
                        // 注意: 生成高级查询条件
                        superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                        }
                        // The count and records come from a single page call on a wrapper that
                        // already holds both the sort rule and any advanced conditions.
                        IPage<CrmImplementPlan2> list = this.page(pager, queryWrapper);
                        CrmImplementPlan2PageVO crmImplementPlan2PageVO = new CrmImplementPlan2PageVO();
                        crmImplementPlan2PageVO.setData(list.getRecords());
                        crmImplementPlan2PageVO.setCount(list.getTotal());
                        crmImplementPlan2PageVO.setCode(RETURN_CODE);
                        return ApiResponse.success(crmImplementPlan2PageVO);
                        }catch (Exception e) {
                        throw new HussarException("表格查询失败", e);
                }
                }

    }
