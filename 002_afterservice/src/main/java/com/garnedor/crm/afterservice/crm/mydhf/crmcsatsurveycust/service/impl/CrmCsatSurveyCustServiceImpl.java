/*
 * Serves the survey-customer queries by turning request paging and ordering into MyBatis-Plus
 * objects and wrapping the results in a page VO with code "0". The two page methods copy current
 * and size into a new Page and flatten the order items into one "column,asc;" style string under
 * the "orderRule" key. They then let SingleTableQueryGenerator build a QueryWrapper from that map
 * and run either the inherited page query or the custom mapper query. The total method instead
 * builds its wrapper from super-query conditions and returns one aggregate row. The three
 * interface methods turn any exception into HussarException with the message "表格查询失败" (table query
 * failed).
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dao.CrmCsatSurveyCustMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto.CrmCsatSurveyCustCrmcsatsurveycustdataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto.CrmCsatSurveyCustTotalQuery;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.model.CrmCsatSurveyCust;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.service.CrmCsatSurveyCustService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.vo.CrmCsatSurveyCustPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

 /**
* 满意度回访调查对象表 服务实现类
*/
@Service("crm.mydhf.crmcsatsurveycust.CrmCsatSurveyCustServiceImpl")
@HussarTokenDs
public class CrmCsatSurveyCustServiceImpl extends HussarServiceImpl<CrmCsatSurveyCustMapper, CrmCsatSurveyCust> implements CrmCsatSurveyCustService {
    /**
     * 日志：生成API调试用
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatSurveyCustServiceImpl.class);
    /**
     * 默认编码
     */
    private static final String RETURN_CODE = "0";
    /**
     * 排序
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
     * Used directly for the two custom queries. The inherited page and list calls go through the
     * base service instead.
     */
    @Autowired
    private CrmCsatSurveyCustMapper crmCsatSurveyCustMapper;
    /**
     * 通过字段及其值获取满意度回访调查对象表
     *
     * @param map
     * @return
     */
    public List<CrmCsatSurveyCust> getByMap(Map<String, Object> map){
        // The map is copied onto a new entity that becomes the wrapper's entity, so MyBatis-Plus
        // turns its non-null fields into WHERE conditions. Unlike the query methods below,
        // exceptions here are not wrapped.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmCsatSurveyCust.class)));
    }
    /**
     * 生成列表页面数据： 分页方法
     */
    @Override
    public ApiResponse<CrmCsatSurveyCustPageVO> hussarQueryPage(Page<CrmCsatSurveyCust> page) {
        // Anything thrown inside, including a NullPointerException from a null page, is rethrown
        // as HussarException below.
        try {
            // A fresh Page takes only current and size from the request. Ordering is applied
            // through the wrapper, not through the Page itself.
            Page<CrmCsatSurveyCust> pager = new Page<>(page.getCurrent(), page.getSize());
            // 查询条件
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            // 排序规则
            List<String> orderRule = new ArrayList<String>();
            // 组装排序参数
            if(page.orders() != null) {
                // All order items go into one builder, so the rule is a single string. For
                // example, items (name asc, createTime desc) become "name,asc;createTime,desc;".
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if(orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                // If orders() is an empty list, an empty string is still added, so the "orderRule"
                // key is present with one blank entry.
                orderRule.add(order.toString());
                // The map value is a one-element array holding the whole rule string, stored under
                // the ORDER_RULE key that is passed to initQueryWrapper.
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            //创建pageVo对象
            CrmCsatSurveyCustPageVO crmCsatSurveyCustPageVO = new CrmCsatSurveyCustPageVO();
            // 创建查询表达式生成器
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // 初始化QueryWrapper
            QueryWrapper<CrmCsatSurveyCust> wrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCsatSurveyCust(), parameterMap);
            // 分页查询
            List<CrmCsatSurveyCust> list = this.page(pager, wrapper).getRecords();
            // this.page fills pager itself with records and total. Reading the total from pager
            // after the call therefore gives the full matching count, not the page size.
            crmCsatSurveyCustPageVO.setData(list);
            crmCsatSurveyCustPageVO.setCount(pager.getTotal());
            // "0" is the code set on every successful response from these methods.
            crmCsatSurveyCustPageVO.setCode(RETURN_CODE);
            // 返回查询结果
            return ApiResponse.success(crmCsatSurveyCustPageVO);
        } catch (Exception e) {
            // The original exception is kept as the cause, but callers see only the generic
            // message.
            throw new HussarException("表格查询失败", e);
        }
    }
    /**
     * 生成页面数据： 分页方法
     */
    @Override
    public ApiResponse<CrmCsatSurveyCustPageVO> hussarQuerycrmCsatSurveyCustCondition_1Page(CrmCsatSurveyCustCrmcsatsurveycustdataset1 crmcsatsurveycustdataset1){
        // Same flow as hussarQueryPage, except the request DTO supplies the paging and is also
        // handed to the custom mapper query.
        try {
        	CrmCsatSurveyCustPageVO crmCsatSurveyCustPageVO = new CrmCsatSurveyCustPageVO();
            // 分页查询
            Page<CrmCsatSurveyCust> pager = new Page<>(crmcsatsurveycustdataset1.getCurrent(), crmcsatsurveycustdataset1.getSize());
            // 查询条件
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            // 排序规则
            List<String> orderRule = new ArrayList<String>();
            // Null orders means no ordering key is added at all, and the wrapper is built from the
            // empty entity alone.
            if(crmcsatsurveycustdataset1.getOrders() != null) {
                // Flattening works as in hussarQueryPage; for example, one item (score desc) gives
                // "score,desc;".
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmcsatsurveycustdataset1.getOrders()) {
                    if(orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 创建查询表达式生成器
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // 初始化QueryWrapper
            QueryWrapper<CrmCsatSurveyCust> wrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCsatSurveyCust(), parameterMap);
            // 分页查询
            List<CrmCsatSurveyCust> list = crmCsatSurveyCustMapper.hussarQuerycrmCsatSurveyCustCondition_1Page(pager, crmcsatsurveycustdataset1, wrapper);
            // The list holds only the current page's rows. The count comes from pager, which the
            // mapper call filled because pager was its Page argument.
            crmCsatSurveyCustPageVO.setData(list);
            crmCsatSurveyCustPageVO.setCount(pager.getTotal());
            crmCsatSurveyCustPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatSurveyCustPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Computes aggregate values over the rows matching the posted super-query conditions. Only
     * columnFields and code are set on the VO; data and count stay unset.
     */
    @Override
    public ApiResponse<CrmCsatSurveyCustPageVO> totalCalculate(CrmCsatSurveyCustTotalQuery crmCsatSurveyCustTotalQuery) {
        try {
            // 创建视图层对象
            CrmCsatSurveyCustPageVO crmCsatSurveyCustPageVO = new CrmCsatSurveyCustPageVO();
            // 创建QueryWrapper
            QueryWrapper<CrmCsatSurveyCust> queryWrapper = Wrappers.<CrmCsatSurveyCust>query();
            // 获取查询条件
            List<SuperQueryConditionDto> superQueryConditionDtoList = crmCsatSurveyCustTotalQuery.getSuperQueryConditionDto();
            // 创建查询表达式生成器
            SuperQueryGenerator<CrmCsatSurveyCust> superQueryGenerator = new SuperQueryGenerator<>(CrmCsatSurveyCust.class);
            // 初始化QueryWrapper
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            // Both the query object and the built wrapper go to the mapper as named parameters, so
            // the aggregate statement can use either.
            Map<String, Object> columnFields = crmCsatSurveyCustMapper.totalCalculateValue(crmCsatSurveyCustTotalQuery, queryWrapper);
            // The map keys are the result column names of the aggregate row, returned to the
            // client as they are.
            crmCsatSurveyCustPageVO.setColumnFields(columnFields);
            crmCsatSurveyCustPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatSurveyCustPageVO);
        } catch (Exception e) {
            // As in the page methods, a bad condition list or an SQL error surfaces only as
            // HussarException, with the original exception as the cause.
            throw new HussarException("表格查询失败", e);
        }
    }
}
