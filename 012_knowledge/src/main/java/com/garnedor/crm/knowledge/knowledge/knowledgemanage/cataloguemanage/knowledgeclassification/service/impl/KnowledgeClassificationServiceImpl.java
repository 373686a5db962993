/*
 * Serves the knowledge classification catalogue records: table queries with or without paging, a
 * lookup by id, create-or-update with audit fields taken from the logged-in user, deletion by ids
 * or of a whole parentId subtree, and a mapper-backed page scoped to the current user. The table
 * queries share one pipeline. Client sort items are filtered through isSortableColumn and joined
 * into a rule string, which goes into a parameter map for SingleTableQueryGenerator. The resulting
 * wrapper may gain SuperQueryGenerator conditions before it reaches the inherited list or page
 * call. Results come back in KnowledgeClassificationPageVO with code "0" inside
 * ApiResponse.success. Every public method except getByMap and pageIndexAndKnowledge rethrows
 * failures as HussarException with the cause attached.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dao.KnowledgeClassificationMapper;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dto.IndexAndKnowledgeDto;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dto.KnowledgeClassificationSelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.model.KnowledgeClassification;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.service.KnowledgeClassificationService;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.IndexAndKnowledgeVo;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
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

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 知识体系目录服务实现类
 *
 */
@Service("knowledgemanage.cataloguemanage.knowledgeclassification.KnowledgeClassificationServiceImpl")
@HussarTokenDs
public class KnowledgeClassificationServiceImpl extends HussarServiceImpl<KnowledgeClassificationMapper, KnowledgeClassification> implements KnowledgeClassificationService {
    private static final Logger LOG = LoggerFactory.getLogger(KnowledgeClassificationServiceImpl.class);
    /**
     * 表格查询返回代码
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
     * Only pageIndexAndKnowledge calls this mapper directly, for its custom joined query; every
     * other method uses the inherited service calls on the same entity.
     */
    @Autowired
    private KnowledgeClassificationMapper knowledgeClassificationMapper;

    /**
     * Checks a client-supplied sort column against the entity's own mapped fields, so only known
     * properties or columns get into the order rule. It returns false for null or empty input and
     * when no table metadata exists.
     */
    private static boolean isSortableColumn(String column) {
        if (column == null || column.isEmpty()) {
            return false;
        }
        // MyBatis-Plus registers this metadata when it builds the mapper. A null result means
        // nothing is allowed as a sort key.
        TableInfo tableInfo = TableInfoHelper.getTableInfo(KnowledgeClassification.class);
        if (tableInfo == null) {
            return false;
        }
        // The primary key is held apart from getFieldList in MyBatis-Plus table metadata, so it
        // has to be matched here on its own. Property names must match exactly, while column names
        // ignore case.
        if (column.equals(tableInfo.getKeyProperty()) || column.equalsIgnoreCase(tableInfo.getKeyColumn())) {
            return true;
        }
        for (TableFieldInfo field : tableInfo.getFieldList()) {
            // Take a field whose property is fooBar and whose column is foo_bar: "fooBar" and
            // "FOO_BAR" pass, but "foobar" and "foo_bar_x" fail.
            if (column.equals(field.getProperty()) || column.equalsIgnoreCase(field.getColumn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the map's entries onto a new entity and queries with it as the wrapper's entity.
     * MyBatis-Plus then turns the entity's non-null fields into equality conditions, so an empty
     * map gives a query with no such conditions.
     */
    public List<KnowledgeClassification> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, KnowledgeClassification.class)));
    }

    /**
     * Paged table query. It takes the page number, page size, sort items and advanced conditions
     * from the select condition and returns one page of records together with the total row count.
     */
    @Override
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterPage(KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        try {
            // Current page and size are passed through unchanged. The pagination plugin applies
            // them when page runs.
            Page<KnowledgeClassification> pager = new Page<>(knowledgeClassificationSelectCondition.getCurrent(), knowledgeClassificationSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<String>();
            // When orders is null, no orderRule entry is put in the map at all. An empty list
            // still puts an entry, holding an empty rule string.
            if (knowledgeClassificationSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeClassificationSelectCondition.getOrders()) {
                    // Rejected columns are dropped without notice, and the remaining items keep
                    // their order.
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        // With orders [name ascending, sort descending], both columns pass and the
                        // rule becomes "name,asc;sort,desc;". Each item ends in a semicolon,
                        // including the last one.
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // The whole rule string is one element of a one-element array, matching the
                // String[] values of the parameter map.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The generator gets a blank entity, so the parameter map is the only input it
            // receives here.
            QueryWrapper<KnowledgeClassification> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeClassification(), parameterMap);
            // Advanced conditions are added to the same wrapper that already holds the order rule,
            // and only when the list has entries.
            if (HussarUtils.isNotEmpty(knowledgeClassificationSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeClassificationSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeClassification> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeClassification.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // page fills in both the records of the requested page and the total matching row
            // count, and both are copied into the VO.
            IPage<KnowledgeClassification> list = this.page(pager, queryWrapper);
            KnowledgeClassificationPageVO knowledgeClassificationPageVO = new KnowledgeClassificationPageVO();
            knowledgeClassificationPageVO.setData(list.getRecords());
            knowledgeClassificationPageVO.setCount(list.getTotal());
            knowledgeClassificationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeClassificationPageVO);
        } catch (Exception e) {
            // Any failure, including one from a null select condition, is rethrown with this
            // table-query message and the original exception as its cause.
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Works like ConditionFilterPage but ignores current and size and returns every matching row
     * in one list.
     */
    @Override
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilter(KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        try {
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<String>();
            if (knowledgeClassificationSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeClassificationSelectCondition.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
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
            QueryWrapper<KnowledgeClassification> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeClassification(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeClassificationSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeClassificationSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeClassification> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeClassification.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            KnowledgeClassificationPageVO knowledgeClassificationPageVO = new KnowledgeClassificationPageVO();
            // Without a Page argument, list runs the wrapper with no limit, so the result can be
            // the whole table.
            List<KnowledgeClassification> list = this.list(queryWrapper);
            knowledgeClassificationPageVO.setData(list);
            // The count is the size of the returned list. It is set only when that list has rows,
            // so an empty result leaves count unset.
            if (HussarUtils.isNotEmpty(list)) {
                knowledgeClassificationPageVO.setCount((long) list.size());
            }
            knowledgeClassificationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeClassificationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Looks up one record by primary key. A missing id gives a success response whose data is
     * null, not an exception.
     */
    @Override
    public ApiResponse<KnowledgeClassification> formQuery(String id) {
        try {
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * Returns every row with no condition, order or paging. As in ConditionFilter, count is set
     * only when rows exist.
     */
    @Override
    public ApiResponse<KnowledgeClassificationPageVO> hussarQuery() {
        try {
            KnowledgeClassificationPageVO knowledgeClassificationPageVO = new KnowledgeClassificationPageVO();
            List<KnowledgeClassification> list = this.list();
            knowledgeClassificationPageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                knowledgeClassificationPageVO.setCount((long) list.size());
            }
            knowledgeClassificationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeClassificationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Runs the same paged pipeline as ConditionFilterPage on the same select condition type.
     * Sorting, advanced conditions, record and total handling are all identical.
     */
    @Override
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_1Page(KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        try {
            Page<KnowledgeClassification> pager = new Page<>(knowledgeClassificationSelectCondition.getCurrent(), knowledgeClassificationSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<String>();
            if (knowledgeClassificationSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeClassificationSelectCondition.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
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
            QueryWrapper<KnowledgeClassification> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeClassification(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeClassificationSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeClassificationSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeClassification> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeClassification.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<KnowledgeClassification> list = this.page(pager, queryWrapper);
            KnowledgeClassificationPageVO knowledgeClassificationPageVO = new KnowledgeClassificationPageVO();
            knowledgeClassificationPageVO.setData(list.getRecords());
            knowledgeClassificationPageVO.setCount(list.getTotal());
            knowledgeClassificationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeClassificationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Runs the same unpaged pipeline as ConditionFilter. Count is still set only for a non-empty
     * result.
     */
    @Override
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_1(KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        try {
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<String>();
            if (knowledgeClassificationSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeClassificationSelectCondition.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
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
            QueryWrapper<KnowledgeClassification> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeClassification(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeClassificationSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeClassificationSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeClassification> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeClassification.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            KnowledgeClassificationPageVO knowledgeClassificationPageVO = new KnowledgeClassificationPageVO();
            List<KnowledgeClassification> list = this.list(queryWrapper);
            knowledgeClassificationPageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                knowledgeClassificationPageVO.setCount((long) list.size());
            }
            knowledgeClassificationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeClassificationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Saves one record, inserting or updating it, after stamping audit fields with the current
     * user and one shared timestamp. It returns the record's id as text.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(KnowledgeClassification knowledgeClassification) {
        try {
            LocalDateTime dateTime = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            // Creation fields are set when there is no id or no row with that id, which are the
            // same cases in which saveOrUpdate inserts. For a record already stored, whatever
            // creation values the caller sent are kept as given.
            if (knowledgeClassification.getId() == null || this.getById(knowledgeClassification.getId()) == null) {
                // String.valueOf turns a null user id into the text "null", not a null field.
                knowledgeClassification.setCreateUserAccount(String.valueOf(user.getUserId()));
                knowledgeClassification.setCreateUserName(String.valueOf(user.getUserName()));
                knowledgeClassification.setCreateTime(dateTime);
            }
            // Update fields are written on every call. On an insert they therefore carry the same
            // user and time as the creation fields.
            knowledgeClassification.setUpdateUserAccount(String.valueOf(user.getUserId()));
            knowledgeClassification.setUpdateUserName(String.valueOf(user.getUserName()));
            knowledgeClassification.setUpdateTiime(dateTime);
            // The id is read after saving, so the returned text reflects the entity's id once
            // saveOrUpdate has finished.
            this.saveOrUpdate(knowledgeClassification);

            return ApiResponse.success(String.valueOf(knowledgeClassification.getId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }

    /**
     * 逻辑删除
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        // Passes the ids straight to removeByIds and returns its Boolean result. No child rows are
        // looked at here, unlike deleteCascade.
        try {
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * 级联删除
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteCascade(List<String> ids) {
        // The given ids and every descendant found through parentId are removed together.
        try {
            // allIds collects every id to remove. current holds the ids of one tree level, and the
            // first level is the caller's list.
            List<String> allIds = new ArrayList<>();
            List<String> current = ids;
            // Each pass runs one IN query on parentId for the whole current level, so the number
            // of queries is the tree depth plus one. With roots [A], where A has children B and C
            // and B has child D, the levels are [A], [B, C], [D], and then an empty level, so
            // allIds becomes [A, B, C, D].
            while (HussarUtils.isNotEmpty(current)) {
                allIds.addAll(current);
                List<String> next = new ArrayList<>();
                for (KnowledgeClassification child : this.list(new LambdaQueryWrapper<KnowledgeClassification>().in(KnowledgeClassification::getParentId, current))) {
                    // Ids already collected or already queued are skipped. Because of this a
                    // parentId loop cannot make the walk run forever, and a row seen twice is
                    // queued once.
                    if (!allIds.contains(child.getId()) && !next.contains(child.getId())) {
                        next.add(child.getId());
                    }
                }
                // The loop stops when a level finds no new children. Null or empty input therefore
                // goes straight to removeByIds with an empty list.
                current = next;
            }
            // All collected ids are removed in one call after the walk is done, so no row is
            // removed before the whole subtree is known.
            return ApiResponse.success(this.removeByIds(allIds));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * Pages over the whole table with only the sort orders taken from the incoming page. Unlike
     * the ConditionFilter methods, it applies no advanced conditions.
     */
    @Override
    public ApiResponse<KnowledgeClassificationPageVO> hussarQueryPage(Page<KnowledgeClassification> page) {
        try {
            // A new Page is built with only current and size, so the incoming page's orders and
            // any total it carries are not passed to page. Those orders are used only to build the
            // rule string below.
            Page<KnowledgeClassification> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<String>();
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        // These literals are the same text as ASC and DESC. A rule built here has
                        // the same form, for example "name,asc;".
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            KnowledgeClassificationPageVO knowledgeClassificationPageVO = new KnowledgeClassificationPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<KnowledgeClassification> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeClassification(), parameterMap);
            // page fills the total into pager as well as returning its records, which is why the
            // count below is read from pager.
            List<KnowledgeClassification> list = this.page(pager, queryWrapper).getRecords();
            knowledgeClassificationPageVO.setData(list);
            // The count is the total number of matching rows, not the number of rows on this page.
            knowledgeClassificationPageVO.setCount(pager.getTotal());
            knowledgeClassificationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeClassificationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Same paged pipeline as ConditionFilterPage, with identical sorting, advanced-condition and
     * total handling.
     */
    @Override
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_2Page(KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        try {
            Page<KnowledgeClassification> pager = new Page<>(knowledgeClassificationSelectCondition.getCurrent(), knowledgeClassificationSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<String>();
            if (knowledgeClassificationSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeClassificationSelectCondition.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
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
            QueryWrapper<KnowledgeClassification> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeClassification(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeClassificationSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeClassificationSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeClassification> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeClassification.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<KnowledgeClassification> list = this.page(pager, queryWrapper);
            KnowledgeClassificationPageVO knowledgeClassificationPageVO = new KnowledgeClassificationPageVO();
            knowledgeClassificationPageVO.setData(list.getRecords());
            knowledgeClassificationPageVO.setCount(list.getTotal());
            knowledgeClassificationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeClassificationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Same unpaged pipeline as ConditionFilter. Count is set only when rows are found.
     */
    @Override
    public ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_2(KnowledgeClassificationSelectCondition knowledgeClassificationSelectCondition) {
        try {
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<String>();
            if (knowledgeClassificationSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeClassificationSelectCondition.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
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
            QueryWrapper<KnowledgeClassification> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeClassification(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeClassificationSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeClassificationSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<KnowledgeClassification> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeClassification.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            KnowledgeClassificationPageVO knowledgeClassificationPageVO = new KnowledgeClassificationPageVO();
            List<KnowledgeClassification> list = this.list(queryWrapper);
            knowledgeClassificationPageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                knowledgeClassificationPageVO.setCount((long) list.size());
            }
            knowledgeClassificationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeClassificationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Gets one page of joined index-and-knowledge rows from a custom mapper query. The current
     * user's role ids, user id and department id are passed so that the query can scope the rows.
     * Unlike the other service methods it has no try block, so failures reach the caller without
     * being wrapped.
     */
    @Override
    public  ApiResponse<Page<IndexAndKnowledgeVo>>  pageIndexAndKnowledge(IndexAndKnowledgeDto dto) {
        // The dto must carry a page. That same page object is handed to the mapper and then
        // returned, holding the rows.
        Page<IndexAndKnowledgeVo> page = dto.getPage();
        SecurityUser user = BaseSecurityUtil.getUser();
        // All three values are read from the logged-in user at call time. None of them comes from
        // the dto.
        List<Long> roleList = user.getRolesList();
        Long userId = user.getUserId();
        Long deptId = user.getDeptId();
        // The mapper gets the page, the full dto and the user's scope values, and returns the rows
        // for this page as a list.
        List<IndexAndKnowledgeVo> list = knowledgeClassificationMapper.pageIndexAndKnowledge(page,dto,roleList,userId,deptId);
        // The rows are put onto the same page object that went to the mapper. Any total set on it
        // during the query stays in place.
        page.setRecords(list);
        return ApiResponse.success(page);
    }
}
