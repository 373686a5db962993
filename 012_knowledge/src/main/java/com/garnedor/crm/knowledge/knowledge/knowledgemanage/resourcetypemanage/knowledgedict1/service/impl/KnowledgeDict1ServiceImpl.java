/*
 * Spring service that reads and writes dictionary rows of the KnowledgeDict1 table through the
 * MyBatis-Plus base service and the injected mapper, and wraps every result in an ApiResponse.
 * Read methods build a KnowledgeDict1PageVO holding rows, count and the fixed code "0". The
 * conditional page queries turn client sort items into an order-rule string, hand it to
 * SingleTableQueryGenerator to get a QueryWrapper, then optionally add advanced conditions with
 * SuperQueryGenerator before paging. Write methods delete, cascade-delete down the parentId tree,
 * or insert with a sort value one past the largest among siblings. Any exception is rethrown as
 * HussarException with a message naming the operation.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dao.KnowledgeDict1Mapper;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset2;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset3;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset4;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1SelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.model.KnowledgeDict1;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.service.KnowledgeDict1Service;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.vo.KnowledgeDict1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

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
 * 服务实现类
 * </p>
 *
 */
@Service("knowledgemanage.resourcetypemanage.knowledgedict1.KnowledgeDict1ServiceImpl")
@HussarTokenDs
public class KnowledgeDict1ServiceImpl extends HussarServiceImpl<KnowledgeDict1Mapper, KnowledgeDict1> implements KnowledgeDict1Service {
    private static final Logger logger = LoggerFactory.getLogger(KnowledgeDict1ServiceImpl.class);
    /**
     * Result code written into every KnowledgeDict1PageVO this class returns, whatever the row
     * count.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key under which the client's sort items go into the parameter map read by
     * SingleTableQueryGenerator.initQueryWrapper.
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * Key for the fixed fallback ordering that only
     * ConditionFilterknowledgeDict1Condition_1knowledgeDict1Sort_1Page puts into the parameter
     * map.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Direction suffixes for the order-rule string: each sort item becomes column, then ",asc;" or
     * ",desc;", so the semicolon ends one item and the comma splits column from direction.
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";
    @Autowired
    private KnowledgeDict1Mapper knowledgeDict1Mapper;

    /**
     * The map is copied into a KnowledgeDict1 and used as the entity of a LambdaQueryWrapper;
     * MyBatis-Plus then turns the entity's non-null fields into equality conditions, so keys that
     * do not match entity properties add no filter.
     */
    public List<KnowledgeDict1> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, KnowledgeDict1.class)));
    }


/**
     * 动态查询
     *
     * @param knowledgeDict1SelectCondition
     * @return
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> ConditionFilterPage(KnowledgeDict1SelectCondition knowledgeDict1SelectCondition) {
        try {
            // Page number and size come straight from the condition object; this is the object
            // that page() fills and reads.
            Page<KnowledgeDict1> pager = new Page<>(knowledgeDict1SelectCondition.getCurrent(), knowledgeDict1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // With null orders no ORDER_RULE entry is added; with an empty, non-null list the loop
            // adds nothing and an empty string is still stored under ORDER_RULE.
            if (knowledgeDict1SelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeDict1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // All items are joined into one string and stored as a one-element array, e.g.
                // orders [name asc, sort desc] give {"name,asc;sort,desc;"}.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // A blank KnowledgeDict1 is passed, so the wrapper's conditions come only from
            // parameterMap, here at most the ordering.
            QueryWrapper<KnowledgeDict1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeDict1(), parameterMap);
            // Advanced conditions are added to the same wrapper only when the list is non-empty,
            // so they sit alongside the ordering already set.
            if (HussarUtils.isNotEmpty(knowledgeDict1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeDict1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeDict1> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeDict1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // The total read below comes from this page result; the records are only the current
            // page's rows.
            IPage<KnowledgeDict1> list = this.page(pager, queryWrapper);
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            knowledgeDict1PageVO.setData(list.getRecords());
            knowledgeDict1PageVO.setCount(list.getTotal());
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            // Any failure from building the wrapper or querying is rethrown with the table-query
            // message, keeping the original exception as cause.
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 分页查询
     *
     * @param page
     * @return
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> hussarQueryPage(Page<KnowledgeDict1> page) {
        try {
            // A fresh Page is built from the incoming page's number and size only; its orders are
            // read separately below and passed as ORDER_RULE, not through the Page.
            Page<KnowledgeDict1> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // Same order-rule building as ConditionFilterPage, but reading orders() from the Page
            // argument; this method never adds advanced conditions.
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
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<KnowledgeDict1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeDict1(), parameterMap);
            List<KnowledgeDict1> list = this.page(pager, queryWrapper).getRecords();
            knowledgeDict1PageVO.setData(list);
            // Total is read from pager itself, which works because MyBatis-Plus page() fills the
            // total into the Page object it was given.
            knowledgeDict1PageVO.setCount(pager.getTotal());
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 全量查询
     * @return
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> hussarQuery() {
        try {
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            // Loads every row with no condition and no paging.
            List<KnowledgeDict1> list = this.list();
            knowledgeDict1PageVO.setData(list);
            // Count is set only for a non-empty list; for an empty table it stays whatever
            // KnowledgeDict1PageVO defaults to, while data is still set.
            if(HussarUtils.isNotEmpty(list)) {
                knowledgeDict1PageVO.setCount((long) list.size());
            }
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
    * 动态查询
    * @param knowledgeDict1SelectCondition
    * @return
    */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> ConditionFilterknowledgeDict1Condition_1Page(KnowledgeDict1SelectCondition knowledgeDict1SelectCondition){
        try {
            // Same steps and output as ConditionFilterPage: paging from the condition, the
            // client's ORDER_RULE, then optional advanced conditions on the same wrapper.
            Page<KnowledgeDict1> pager = new Page<>(knowledgeDict1SelectCondition.getCurrent(), knowledgeDict1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (knowledgeDict1SelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeDict1SelectCondition.getOrders()) {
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
            QueryWrapper<KnowledgeDict1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeDict1(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeDict1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeDict1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeDict1> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeDict1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }

            IPage<KnowledgeDict1> list = this.page(pager, queryWrapper);
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            knowledgeDict1PageVO.setData(list.getRecords());
            knowledgeDict1PageVO.setCount(list.getTotal());
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

/**
* 删除
* @param ids
* @return
*/
@Override
@HussarTransactional
public ApiResponse<Boolean> flagDelete(List<String> ids){
    try {
        // removeByIds deletes only the listed ids; rows whose parentId points at them are left in
        // place, unlike deleteCascade.
        return ApiResponse.success(this.removeByIds(ids));
    } catch (Exception e) {
        throw new HussarException("删除失败", e);
    }
}

/**
* 联动删除
* @param ids
* @return
*/
@Override
@HussarTransactional
public ApiResponse<Boolean> deleteCascade(List<String> ids){
    try {
        // The given ids and every descendant found through parentId are removed together.
        List<String> allIds = new ArrayList<>();
        // Breadth-first walk over the parentId tree: current holds one level of ids, starting with
        // the ids given.
        List<String> current = ids;
        // The loop ends when a level finds no new child ids, e.g. ids [A] where A has children B
        // and C, and B has child D, give levels [A], [B, C], [D], then an empty level, so allIds
        // is [A, B, C, D].
        while (HussarUtils.isNotEmpty(current)) {
            allIds.addAll(current);
            List<String> next = new ArrayList<>();
            // One query per level loads every row whose parentId is among the current level's ids.
            for (KnowledgeDict1 child : this.list(new LambdaQueryWrapper<KnowledgeDict1>().in(KnowledgeDict1::getParentId, current))) {
                String childId = String.valueOf(child.getDictId());
                // dictId is compared as a String, and ids already collected or already queued are
                // skipped, so a parent cycle or a child reached twice ends the walk instead of
                // looping forever.
                if (!allIds.contains(childId) && !next.contains(childId)) {
                    next.add(childId);
                }
            }
            current = next;
        }
        // All collected ids, including duplicates given by the caller, go to a single removeByIds
        // call.
        return ApiResponse.success(this.removeByIds(allIds));
    } catch (Exception e) {
        throw new HussarException("删除失败", e);
    }
}


    /**
     * 表单查询
     * @param id id
     * @return
     */
    @Override
    public ApiResponse<KnowledgeDict1> formQuery(String id) {
        try {
            // Returns the row with that primary key through getById, wrapped in a success
            // response.
            return ApiResponse.success(getById(id));
        } catch (Exception e){
            throw new HussarException("表单查询失败", e);
        }
    }

/**
* 新增或修改
* @param knowledgeDict1
* @return
*/
@Override
@HussarTransactional
public ApiResponse<String> insertOrUpdate(KnowledgeDict1 knowledgeDict1) {
    try {
        // A null dictId marks a new row; only then is a sort value assigned, and an update keeps
        // the sort it was sent with.
        Long dictId = knowledgeDict1.getDictId();
        // 新增时赋值sort
        //获取最大排序值
        if (dictId == null) {
            //同一父id获取最大排序值
            Long parentId = knowledgeDict1.getParentId();
            // getSort is asked for the largest sort among rows with the same parentId, and returns
            // it as a String.
            String sort = knowledgeDict1Mapper.getSort(parentId);
            int sortValue = 0;
            // Null or empty result means no sibling yet, so the new row gets sort 1; otherwise one
            // past the maximum, e.g. "4" gives 5.
            if (sort != null && !sort.equals("")) {
                // A non-numeric sort string makes parseInt throw NumberFormatException, which the
                // catch below rethrows as HussarException.
                sortValue = Integer.parseInt(sort) + 1;
            } else {
                sortValue = sortValue + 1;
            }
            knowledgeDict1.setSort(sortValue);
        }
        // saveOrUpdate chooses insert or update from the entity's id.
        this.saveOrUpdate(knowledgeDict1);
        // dictId is read after the save, when an insert has filled it in, and returned as a
        // String; the second argument is an empty message.
        return ApiResponse.success(String.valueOf(knowledgeDict1.getDictId()), "");
    } catch (Exception e) {
        throw new HussarException("新增或修改失败", e);
    }
}

    /**
     * @param inValues 【参数说明】数据展示参数
     * @return ApiResponse<KnowledgeDict1PageVO>
     * @Description 【方法说明】获取数据展示数据
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> typeMainname(List<String> inValues) {
        try {
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            // A non-empty inValues list selects rows whose name is in that list; a null or empty
            // list returns every row.
            List<KnowledgeDict1> list = (inValues != null && !inValues.isEmpty())? this.list(new QueryWrapper<KnowledgeDict1>().lambda().in(KnowledgeDict1::getName, inValues)) : this.list();

            // As in hussarQuery, count is set only when rows were found.
            if(HussarUtils.isNotEmpty(list)) {
                knowledgeDict1PageVO.setCount((long) list.size());
            }
            knowledgeDict1PageVO.setData(list);
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * @param inValues 【参数说明】数据展示参数
     * @return ApiResponse<KnowledgeDict1PageVO>
     * @Description 【方法说明】获取数据展示数据
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> typeMaincode(List<String> inValues) {
        try {
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            // Same as typeMainname but matches on code; null or empty inValues returns every row.
            List<KnowledgeDict1> list = (inValues != null && !inValues.isEmpty())? this.list(new QueryWrapper<KnowledgeDict1>().lambda().in(KnowledgeDict1::getCode, inValues)) : this.list();

            if(HussarUtils.isNotEmpty(list)) {
                knowledgeDict1PageVO.setCount((long) list.size());
            }
            knowledgeDict1PageVO.setData(list);
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * @param inValues 【参数说明】数据展示参数
     * @return ApiResponse<KnowledgeDict1PageVO>
     * @Description 【方法说明】获取数据展示数据
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> typecode(List<String> inValues) {
        try {
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            // Same filter as typeMaincode: rows whose code is in inValues, or all rows when
            // inValues is null or empty.
            List<KnowledgeDict1> list = (inValues != null && !inValues.isEmpty())? this.list(new QueryWrapper<KnowledgeDict1>().lambda().in(KnowledgeDict1::getCode, inValues)) : this.list();

            if(HussarUtils.isNotEmpty(list)) {
                knowledgeDict1PageVO.setCount((long) list.size());
            }
            knowledgeDict1PageVO.setData(list);
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * @Description 【方法说明】表格查询数据展示数据
     * @param knowledgedict1dataset2 【参数说明】表格查询参数
     * @return ApiResponse<KnowledgeDict1PageVO>
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_2(KnowledgeDict1Knowledgedict1dataset2 knowledgedict1dataset2) {
        try {
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            // The query and its conditions come from the mapper method for this dataset type;
            // there is no paging here, so the count is the number of rows returned.
            List<KnowledgeDict1> list = knowledgeDict1Mapper.hussarQueryknowledgeDict1Condition_2(knowledgedict1dataset2);
            knowledgeDict1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)) {
                knowledgeDict1PageVO.setCount((long) list.size());
            }
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * @Description 【方法说明】表格查询数据展示数据
     * @param knowledgedict1dataset3 【参数说明】表格查询参数
     * @return ApiResponse<KnowledgeDict1PageVO>
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_3(KnowledgeDict1Knowledgedict1dataset3 knowledgedict1dataset3) {
        try {
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            // Same flow as hussarQueryknowledgeDict1Condition_2, with the dataset3 parameters and
            // mapper query.
            List<KnowledgeDict1> list = knowledgeDict1Mapper.hussarQueryknowledgeDict1Condition_3(knowledgedict1dataset3);
            knowledgeDict1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)) {
                knowledgeDict1PageVO.setCount((long) list.size());
            }
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * @Description 【方法说明】表格查询数据展示数据
     * @param knowledgedict1dataset4 【参数说明】表格查询参数
     * @return ApiResponse<KnowledgeDict1PageVO>
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Condition_4(KnowledgeDict1Knowledgedict1dataset4 knowledgedict1dataset4) {
        try {
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            // Same flow as hussarQueryknowledgeDict1Condition_2, with the dataset4 parameters and
            // mapper query.
            List<KnowledgeDict1> list = knowledgeDict1Mapper.hussarQueryknowledgeDict1Condition_4(knowledgedict1dataset4);
            knowledgeDict1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)) {
                knowledgeDict1PageVO.setCount((long) list.size());
            }
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 动态查询
     *
     * @param knowledgeDict1SelectCondition
     * @return
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> ConditionFilterknowledgeDict1Condition_1knowledgeDict1Sort_1Page(KnowledgeDict1SelectCondition knowledgeDict1SelectCondition) {
        try {
            Page<KnowledgeDict1> pager = new Page<>(knowledgeDict1SelectCondition.getCurrent(), knowledgeDict1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (knowledgeDict1SelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeDict1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // Unlike ConditionFilterPage, this method always adds a fixed default rule in the same
            // format, "sort,asc;", under DEFAULT_ORDER_RULE.
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "sort";
            defaultOrder += ASC;
            defaultOrderRule.add(defaultOrder);
            // Both the client's ORDER_RULE, if any, and this DEFAULT_ORDER_RULE go to
            // initQueryWrapper; how they are combined is decided there.
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<KnowledgeDict1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeDict1(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeDict1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeDict1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeDict1> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeDict1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<KnowledgeDict1> list = this.page(pager, queryWrapper);
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            knowledgeDict1PageVO.setData(list.getRecords());
            knowledgeDict1PageVO.setCount(list.getTotal());
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 全量查询
     * @return
     */
    @Override
    public ApiResponse<KnowledgeDict1PageVO> hussarQueryknowledgeDict1Sort_2() {
        try {
            KnowledgeDict1PageVO knowledgeDict1PageVO = new KnowledgeDict1PageVO();
            // Loads every row ordered by the sort column ascending, with no paging or filter.
            List<KnowledgeDict1> list = this.list(new QueryWrapper<KnowledgeDict1>().orderByAsc("sort"));
            knowledgeDict1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)) {
                knowledgeDict1PageVO.setCount((long) list.size());
            }
            knowledgeDict1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeDict1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }
}
