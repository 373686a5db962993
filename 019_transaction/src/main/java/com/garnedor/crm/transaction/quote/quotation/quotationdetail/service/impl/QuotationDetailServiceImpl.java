/*
 * Runs the quotation detail queries behind the controller. Each paged method joins the requested
 * sort orders into one orderRule string and lets SingleTableQueryGenerator build a QueryWrapper
 * from it. It then runs the query through either the inherited page call or a custom mapper
 * method. Finally it copies the rows, plus the total that the pagination step left in the Page,
 * into a QuotationDetailPageVO with code "0". Any exception inside a query method is rethrown as a
 * HussarException carrying the original as its cause. Every call builds its own Page, map and
 * wrapper.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetail.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dao.QuotationDetailMapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dto.QuotationDetailQuotationdetaildataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dto.QuotationDetailQuotationdetaildataset2;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.model.QuotationDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.service.QuotationDetailService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.vo.QuotationDetailPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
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
 * <p>
 * 报价单明细表 服务实现类
 * </p>
 *
 */
@Service("quote.quotation.quotationdetail.QuotationDetailServiceImpl")
@HussarTokenDs
public class QuotationDetailServiceImpl extends HussarServiceImpl<QuotationDetailMapper, QuotationDetail> implements QuotationDetailService {

    private static final Logger logger = LoggerFactory.getLogger(QuotationDetailServiceImpl.class);

    /**
     * Code put on every successful result VO.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key in the parameter map handed to SingleTableQueryGenerator for the sort specification.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE= "defaultOrderRule";
    /**
     * Separators appended after a column name; each entry ends with a semicolon so that several
     * can be concatenated into one string.
     */
    private static final  String ASC = ",asc;";
    private static final  String DESC = ",desc;";

    @Autowired
    private QuotationDetailMapper quotationDetailMapper;

    /**
     * <p>
     * 查询实例
     * </p>
     *
     */
    public List<QuotationDetail> getByMap(Map<String, Object> map) {
        // Map entries are copied onto a new entity, and that entity seeds the wrapper, so its
        // filled fields become match conditions; unlike hussarQueryPage, no delete-flag filter is
        // added.
        QuotationDetail t1 = BeanUtil.copy(map, QuotationDetail.class);
        LambdaQueryWrapper< QuotationDetail > lambdaQueryWrapper = new LambdaQueryWrapper<>(t1);
        return this.list(lambdaQueryWrapper);
    }

    @Override
    public ApiResponse<QuotationDetailPageVO> hussarQueryPage(Page<QuotationDetail> page) {
        try {
            // The new Page gets only current and size, so the incoming orders reach the SQL
            // through the orderRule parameter rather than through the Page.
            Page<QuotationDetail> pager = new Page(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // When orders is non-null, all items are joined into one string, stored as a
            // one-element array: for example, [price asc, qty desc] becomes "price,asc;qty,desc;".
            // An empty list still stores a single empty string.
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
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
            QuotationDetailPageVO quotationDetailPageVO = new QuotationDetailPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The blank entity contributes no field conditions, so the wrapper holds only what the
            // generator derives from parameterMap.
            QueryWrapper<QuotationDetail> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetail(), parameterMap);
            // Excludes rows whose delFlag is "1" but keeps rows where it is null; grouping the or
            // inside and() stops it from widening the other conditions.
            queryWrapper.lambda().and(wrapper -> wrapper.ne(QuotationDetail::getDelFlag, "1").or().isNull(QuotationDetail::getDelFlag));
            // page() fills pager with the total row count as a side effect, which is why count is
            // read from pager rather than from the list size.
            List<QuotationDetail> list = this.page(pager, queryWrapper).getRecords();
            quotationDetailPageVO.setData(list);
            quotationDetailPageVO.setCount(pager.getTotal());
            quotationDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    @Override
    public ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_1Page(QuotationDetailQuotationdetaildataset1 quotationdetaildataset1) {
        try {
            QuotationDetailPageVO quotationDetailPageVO = new QuotationDetailPageVO();
            // Paging comes from the DTO rather than from a Page body; the sort handling below
            // matches hussarQueryPage.
            Page<QuotationDetail> pager = new Page(quotationdetaildataset1.getCurrent(), quotationdetaildataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (quotationdetaildataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : quotationdetaildataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetail> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetail(), parameterMap);
            // The DTO is handed to the mapper query as its filter, and no delete-flag condition is
            // added in this method.
            List<QuotationDetail> list = this.quotationDetailMapper.hussarQueryquotationDetailCondition_1Page(pager, quotationdetaildataset1, queryWrapper);
            quotationDetailPageVO.setData(list);
            // The total was written into pager during the mapper call above, so it must be read
            // after that call.
            quotationDetailPageVO.setCount(pager.getTotal());
            quotationDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    @Override
    public ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_2Page(QuotationDetailQuotationdetaildataset2 quotationdetaildataset2) {
        try {
            QuotationDetailPageVO quotationDetailPageVO = new QuotationDetailPageVO();
            Page<QuotationDetail> pager = new Page(quotationdetaildataset2.getCurrent(), quotationdetaildataset2.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (quotationdetaildataset2.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : quotationdetaildataset2.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetail> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetail(), parameterMap);
            // Same flow as the condition_1 method, with the second DTO passed to its own mapper
            // query.
            List<QuotationDetail> list = this.quotationDetailMapper.hussarQueryquotationDetailCondition_2Page(pager, quotationdetaildataset2, queryWrapper);
            quotationDetailPageVO.setData(list);
            quotationDetailPageVO.setCount(pager.getTotal());
            quotationDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    @Override
    public ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_2(QuotationDetailQuotationdetaildataset2 quotationdetaildataset2) {
        try {
            QuotationDetailPageVO quotationDetailPageVO = new QuotationDetailPageVO();
            // No Page or wrapper is passed, so every matching row comes back and the DTO's paging
            // and order fields play no part.
            List<QuotationDetail> list = this.quotationDetailMapper.hussarQueryquotationDetailCondition_2(quotationdetaildataset2);
            quotationDetailPageVO.setData(list);
            // Count is set from the list size only when rows came back (for example, 12 rows give
            // a count of 12); otherwise count stays as the new VO had it.
            if (HussarUtils.isNotEmpty(list)) {
                quotationDetailPageVO.setCount((long) list.size());
            }
            quotationDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

}
