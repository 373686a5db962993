/*
 * Serves the lead table through MyBatis-Plus on the master data source and answers each table
 * query with a CrmLeads1PageVO whose code is "0". The delete and query methods catch any
 * exception, log it and rethrow a HussarException carrying only a short message. Plain listing
 * methods use this service's own page or list call with a filter that keeps rows whose DEL_FLAG is
 * not "1" or is null, while the dataset methods hand their DTO to CrmLeads1Mapper. The condition
 * and custom-order methods build a wrapper through SingleTableQueryGenerator, fed a sort string
 * made by orderRule. Saving and form loading never touch the lead table and delegate to
 * CrmOpportunity2Service.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleads1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dao.CrmLeads1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.model.CrmLeads1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.service.CrmLeads1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.vo.CrmLeads1PageVO;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 线索1 服务实现类(表单的新增、修改与查询保存的是线索转成的商机)
 * </p>
 */
@Service("crm.datasourcefolder.crmleads1.CrmLeads1ServiceImpl")
@HussarDs("master")
public class CrmLeads1ServiceImpl extends HussarServiceImpl<CrmLeads1Mapper, CrmLeads1> implements CrmLeads1Service {
    /**
     * Records the full exception and stack, which is the only place the original cause survives,
     * because each HussarException thrown below is built from a message alone.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmLeads1ServiceImpl.class);

    /**
     * Written into the code field of every page result this class builds, and only on the success
     * path.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Key under which the sort string from orderRule is placed in the parameter map given to
     * SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE = "orderRule";

    /**
     * Runs the dataset queries, whose SQL lives with the mapper, whereas page, list and
     * removeByIds come from the inherited service.
     */
    @Autowired
    private CrmLeads1Mapper crmLeads1Mapper;

    /**
     * Target of insertOrUpdate and formQuery, so those two return opportunity data rather than
     * CrmLeads1 rows.
     */
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;

    /**
     * 删除
     *
     * @param delArray 主键
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> delArray) {
        // Removes all given ids in one removeByIds call inside the transaction, and the success
        // payload is removeByIds's boolean result; a failure leaves the method as an exception,
        // never as a false result.
        try {
            return ApiResponse.success(this.removeByIds(delArray));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
    }

    /**
     * 表格查询(分页)
     *
     * @param page 分页信息
     * @return ApiResponse<CrmLeads1PageVO>
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> hussarQueryPage(Page<CrmLeads1> page) {
        try {
            // Copies only current and size from the incoming page, so any orders on it are
            // ignored; this fresh pager is the one that page fills with the total read below.
            Page<CrmLeads1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmLeads1PageVO crmLeads1PageVO = new CrmLeads1PageVO();
            // Rows with a null DEL_FLAG need the explicit isNull branch, since in SQL a comparison
            // such as NULL <> '1' is not true and would drop them.
            List<CrmLeads1> list = this.page(pager, new QueryWrapper<CrmLeads1>().lambda()
                    .ne(CrmLeads1::getDelFlag, "1").or().isNull(CrmLeads1::getDelFlag)).getRecords();
            crmLeads1PageVO.setData(list);
            // page fills pager's total during the call, which is why the count is read from pager
            // after the query.
            crmLeads1PageVO.setCount(pager.getTotal());
            crmLeads1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeads1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 新增或修改(线索转成的商机)
     *
     * @param crmLeads1 商机
     * @return ApiResponse<String> 商机id
     */
    @Override
    public ApiResponse<String> insertOrUpdate(CrmOpportunity2 crmLeads1) {
        return crmOpportunity2Service.insertOrUpdate(crmLeads1);
    }

    /**
     * 表单查询(线索转成的商机)
     *
     * @param id 商机id
     * @return ApiResponse<CrmOpportunity2>
     */
    @Override
    public ApiResponse<CrmOpportunity2> formQuery(String id) {
        return crmOpportunity2Service.formQuery(id);
    }

    /**
     * Passes the dataset1 filters and a pager built from its current and size to the mapper's
     * custom query; for example, current 2 and size 10 asks for the second block of ten rows. The
     * count comes from pager.getTotal(), so it depends on that query filling the page it was
     * given.
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_1Page(CrmLeads1Crmleads1dataset1 crmleads1dataset1) {
        try {
            CrmLeads1PageVO crmLeads1PageVO = new CrmLeads1PageVO();
            Page<CrmLeads1> pager = new Page<>(crmleads1dataset1.getCurrent(), crmleads1dataset1.getSize());
            List<CrmLeads1> list = crmLeads1Mapper.hussarQuerycrmLeads1Condition_1Page(pager, crmleads1dataset1);
            crmLeads1PageVO.setData(list);
            crmLeads1PageVO.setCount(pager.getTotal());
            crmLeads1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeads1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Loads every row that passes the delete-flag filter in one unpaged list. The count is set
     * only for a non-empty list, so an empty result comes back with count left null rather than 0.
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> hussarQuery() {
        try {
            CrmLeads1PageVO crmLeads1PageVO = new CrmLeads1PageVO();
            List<CrmLeads1> list = this.list(new QueryWrapper<CrmLeads1>().lambda()
                    .ne(CrmLeads1::getDelFlag, "1").or().isNull(CrmLeads1::getDelFlag));
            crmLeads1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmLeads1PageVO.setCount((long) list.size());
            }
            crmLeads1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeads1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * This query is unpaged: the service reads neither current nor size from the DTO, the mapper
     * gets only the filter object, and the count is the list size, left null when the list is
     * empty.
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_2(CrmLeads1Crmleads1dataset2 crmleads1dataset2) {
        try {
            CrmLeads1PageVO crmLeads1PageVO = new CrmLeads1PageVO();
            List<CrmLeads1> list = crmLeads1Mapper.hussarQuerycrmLeads1Condition_2(crmleads1dataset2);
            crmLeads1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmLeads1PageVO.setCount((long) list.size());
            }
            crmLeads1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeads1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same shape as the dataset2 query but through the mapper's dataset3 statement, with the count
     * again taken from the list size and left null when nothing is found.
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_3(CrmLeads1Crmleads1dataset3 crmleads1dataset3) {
        try {
            CrmLeads1PageVO crmLeads1PageVO = new CrmLeads1PageVO();
            List<CrmLeads1> list = crmLeads1Mapper.hussarQuerycrmLeads1Condition_3(crmleads1dataset3);
            crmLeads1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmLeads1PageVO.setCount((long) list.size());
            }
            crmLeads1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeads1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same as the paged dataset1 query except that a fixed order is added to the pager before the
     * mapper runs.
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_1crmLeads1Sort_1Page(CrmLeads1Crmleads1dataset1 crmleads1dataset1) {
        try {
            CrmLeads1PageVO crmLeads1PageVO = new CrmLeads1PageVO();
            Page<CrmLeads1> pager = new Page<>(crmleads1dataset1.getCurrent(), crmleads1dataset1.getSize());
            // asc false makes the order descending, so rows with the latest CHANGE_TIME come
            // first; it must be on the pager before the call to reach the paged query.
            pager.addOrder(new OrderItem("CHANGE_TIME", false));
            List<CrmLeads1> list = crmLeads1Mapper.hussarQuerycrmLeads1Condition_1crmLeads1Sort_1Page(pager, crmleads1dataset1);
            crmLeads1PageVO.setData(list);
            crmLeads1PageVO.setCount(pager.getTotal());
            crmLeads1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeads1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 条件筛选查询: 排序与高级查询条件
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> ConditionFilterPage(CrmLeads1SelectCondition crmOpportunity1ConditionDto) {
        // Builds the wrapper from the condition's sort list and advanced conditions, then pages
        // with it, reading records and total from the returned IPage. A null argument fails at
        // getCurrent inside the try and surfaces as the same HussarException.
        try {
            Page<CrmLeads1> pager = new Page<>(crmOpportunity1ConditionDto.getCurrent(), crmOpportunity1ConditionDto.getSize());
            QueryWrapper<CrmLeads1> queryWrapper = conditionWrapper(crmOpportunity1ConditionDto);
            IPage<CrmLeads1> list = this.page(pager, queryWrapper);
            CrmLeads1PageVO crmLeads1PageVO = new CrmLeads1PageVO();
            crmLeads1PageVO.setData(list.getRecords());
            crmLeads1PageVO.setCount(list.getTotal());
            crmLeads1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeads1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 条件筛选查询(带排序)
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> ConditionFilterPage_order_custom(CrmLeads1SelectCondition condition) {
        // Gives exactly the result of ConditionFilterPage, which already applies the condition's
        // own orders.
        return ConditionFilterPage(condition);
    }

    /**
     * 表格查询(分页, 带排序)
     */
    @Override
    public ApiResponse<CrmLeads1PageVO> hussarQueryPage_order_custom(Page<CrmLeads1> page) {
        // Unlike hussarQueryPage, this keeps the caller's sort list by reading page.orders() and
        // turning it into an order rule for the generator.
        try {
            Page<CrmLeads1> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // For example, orders holding CHANGE_TIME descending become the single value
            // "CHANGE_TIME,desc;".
            parameterMap.put(ORDER_RULE, new String[]{orderRule(page.orders())});
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLeads1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLeads1(), parameterMap);
            // The delete-flag test is nested in and(...) so its OR stays in parentheses; without
            // the nesting, a row with a null DEL_FLAG could pass regardless of conditions the
            // generator placed before it.
            queryWrapper.lambda().and(w -> w.ne(CrmLeads1::getDelFlag, "1").or().isNull(CrmLeads1::getDelFlag));
            // page fills pager, so the total set below comes from pager.
            List<CrmLeads1> list = this.page(pager, queryWrapper).getRecords();
            CrmLeads1PageVO crmLeads1PageVO = new CrmLeads1PageVO();
            crmLeads1PageVO.setData(list);
            crmLeads1PageVO.setCount(pager.getTotal());
            crmLeads1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeads1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Starts from the generator's wrapper for the order rule and, only when advanced conditions
     * are present, has SuperQueryGenerator add them to that same wrapper, which is used afterwards
     * without being reassigned. A null or empty list yields a wrapper carrying the sort rule
     * alone.
     */
    private QueryWrapper<CrmLeads1> conditionWrapper(CrmLeads1SelectCondition condition) {
        Map<String, String[]> parameterMap = new HashMap<>(16);
        parameterMap.put(ORDER_RULE, new String[]{orderRule(condition.getOrders())});
        SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
        QueryWrapper<CrmLeads1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLeads1(), parameterMap);
        if (HussarUtils.isNotEmpty(condition.getSuperQueryConditionDto())) {
            List<SuperQueryConditionDto> superQueryConditionDtoList = condition.getSuperQueryConditionDto();
            SuperQueryGenerator<CrmLeads1> superQueryGenerator = new SuperQueryGenerator<>(CrmLeads1.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
        }
        return queryWrapper;
    }

    /**
     * Joins each item as its column, a comma, then asc or desc, each ended by a semicolon. For
     * example, CHANGE_TIME descending followed by ID ascending gives "CHANGE_TIME,desc;ID,asc;". A
     * null or empty list gives an empty string, which callers still store under the order-rule
     * key.
     */
    private static String orderRule(List<OrderItem> orders) {
        StringBuilder order = new StringBuilder();
        if (orders != null) {
            for (OrderItem orderItem : orders) {
                order.append(orderItem.getColumn()).append(orderItem.isAsc() ? ",asc;" : ",desc;");
            }
        }
        return order.toString();
    }
}
