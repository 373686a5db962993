/*
 * Serves the sales-leads table: a map-based list lookup and two paging queries. Both paging
 * methods turn the request's OrderItem list into a single orderRule string, such as
 * "name,asc;create_time,desc;". They pass it through SingleTableQueryGenerator to get a
 * QueryWrapper. The first method pages with that wrapper directly. The second also escapes
 * wildcards in the lead-name filter and hands the pager, the DTO and the wrapper to a custom
 * mapper query. Each returns a page VO with the rows, the total and code "0".
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.dao.CrmLeadsListMapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.dto.CrmLeadsListCrmleadslistdataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.model.CrmLeadsList;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.service.CrmLeadsListService;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.vo.CrmLeadsListPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 销售线索表 服务实现类定义
 *
 */
@Service("crm.datasourcefolder.crmleadslist.CrmLeadsListServiceImpl")
@HussarTokenDs
public class CrmLeadsListServiceImpl extends HussarServiceImpl<CrmLeadsListMapper, CrmLeadsList> implements CrmLeadsListService {

    private static final Logger logger = LoggerFactory.getLogger(CrmLeadsListServiceImpl.class);
    /**
     *  返回结果
     */
    private static final String RETURN_CODE = "0";

    /**
     * Key under which the built sort string is handed to SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * Each column name is followed by one of these suffixes, so every entry ends with ";" and the
     * entries can simply be concatenated.
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    @Autowired
    private CrmLeadsListMapper crmLeadsListMapper;

    /**
     * BeanUtil.copy turns the map keys into fields of a CrmLeadsList. The entity given to
     * LambdaQueryWrapper turns its non-null fields into equality conditions.
     */
    public List<CrmLeadsList> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmLeadsList.class)));
    }

    /**
     * 模板分页查询
     * @param page
     * @return
     */
    @Override
    public ApiResponse<CrmLeadsListPageVO> hussarQueryPage(Page<CrmLeadsList> page) {
        try {
            Page<CrmLeadsList> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            // An empty order list still puts one empty string under orderRule, because the string
            // is added after the loop regardless.
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                // Example: name ascending, then create_time descending, yields the single string
                // "name,asc;create_time,desc;".
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            CrmLeadsListPageVO crmLeadsListPageVO = new CrmLeadsListPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // An empty entity is passed, so the only request data given to the generator is the
            // order rule in parameterMap.
            QueryWrapper<CrmLeadsList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLeadsList(), parameterMap);
            // Sorting travels in the wrapper, not in the pager, which was built without orders.
            List<CrmLeadsList> list = page(pager, queryWrapper).getRecords();
            crmLeadsListPageVO.setData(list);
            crmLeadsListPageVO.setCount(pager.getTotal());
            crmLeadsListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeadsListPageVO);
        } catch (Exception e) {
            // Unlike the contact service, nothing is logged here; the cause is kept inside the
            // thrown exception.
            throw new HussarException("表格查询失败", e);
        }
    }

    @Override
    public ApiResponse<CrmLeadsListPageVO> hussarQuerycrmLeadsListCondition_1Page(CrmLeadsListCrmleadslistdataset1 crmleadslistdataset1) {
        try {
            CrmLeadsListPageVO crmLeadsListPageVO = new CrmLeadsListPageVO();
            Page<CrmLeadsList> pager = new Page<>(crmleadslistdataset1.getCurrent(), crmleadslistdataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();

            // Same order-string building as in hussarQueryPage.
            if (crmleadslistdataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmleadslistdataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 转义模糊查询中的通配符
            if (crmleadslistdataset1.getCrmLeadsListleadsNameFullLike() != null) {
                // "/" is doubled first so the slashes added before % and _ are not doubled again.
                // Example: "a_1%" becomes "a/_1/%" and "x/y" becomes "x//y". The DTO is changed in
                // place, so the caller's object keeps the escaped value.
                crmleadslistdataset1.setCrmLeadsListleadsNameFullLike(crmleadslistdataset1.getCrmLeadsListleadsNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLeadsList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLeadsList(), parameterMap);
            // The pager carries paging and receives the total, the DTO carries the filters, and
            // the wrapper carries the ordering.
            List<CrmLeadsList> list = crmLeadsListMapper.hussarQuerycrmLeadsListCondition_1Page(pager, crmleadslistdataset1, queryWrapper);
            crmLeadsListPageVO.setData(list);
            crmLeadsListPageVO.setCount(pager.getTotal());
            crmLeadsListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeadsListPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }
}
