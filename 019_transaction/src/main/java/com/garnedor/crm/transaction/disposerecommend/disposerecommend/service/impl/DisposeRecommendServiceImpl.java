/*
 * Implements the stored-record service for DisposeRecommend rows on top of MyBatis-Plus. It offers
 * single-row lookup, a save that stamps creator details, soft and physical deletes, and several
 * list and page queries. Every query follows one path: it joins the caller's OrderItem list into
 * one sort string under the "orderRule" key, and SingleTableQueryGenerator turns that map into a
 * QueryWrapper. Some queries then add conditions to the wrapper. The wrapper is run through the
 * inherited page/list methods or the mapper, and the records, a count and code "0" go into a
 * DisposeRecommendPageVO. Every overridden method rethrows any exception as a HussarException with
 * a fixed message.
 */
package com.garnedor.crm.transaction.disposerecommend.disposerecommend.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.dao.DisposeRecommendMapper;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.dto.DisposeRecommendDisposerecommenddataset1;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.dto.DisposeRecommendSelectCondition;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.model.DisposeRecommend;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.service.DisposeRecommendService;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.vo.DisposeRecommendPageVO;
import com.garnedor.hussar.authorization.organ.model.SysStru;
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

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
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
 * 服务实现类
 * </p>
 *
 */
@Service("disposerecommend.disposerecommend.DisposeRecommendServiceImpl")
@HussarTokenDs
public class DisposeRecommendServiceImpl extends HussarServiceImpl<DisposeRecommendMapper, DisposeRecommend> implements DisposeRecommendService {

    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(DisposeRecommendServiceImpl.class);

    /**
     * 返回码
     */
    private static final String RETURN_CODE = "0";

    /**
     * Map key under which the caller's sort string reaches SingleTableQueryGenerator, as a
     * one-element String array.
     */
    private static final String ORDER_RULE = "orderRule";

    /**
     * Map key for the fallback sort that the two "Sort_1" queries always supply, set to createTime
     * ascending.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";
    /**
     * Used only by the dataset1 query, which needs the mapper's own paged statement rather than
     * the inherited page method.
     */
    @Autowired
    private DisposeRecommendMapper disposeRecommendMapper;
    /**
     * Resolves the company ("unit") that owns the current user's department; insertOrUpdate needs
     * it to fill the create-unit fields.
     */
    @Resource
    private IStruUserAPIService struUserAPIService;


    /**
     * BeanUtil.copy copies the map onto a fresh entity, and that entity seeds the wrapper, so its
     * non-null fields act as equality conditions. An empty map gives no conditions and lists every
     * row. Unlike the overridden methods, this one does not wrap errors in HussarException.
     */
    public List<DisposeRecommend> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, DisposeRecommend.class)));
    }

    /**
     * Returns success even when no row has this id; the response data is then null.
     */
    @Override
    public ApiResponse<DisposeRecommend> formQuery(String id) {
        try {
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(DisposeRecommend disposeRecommend) {
        try {
            // The user comes from the security context, so this method needs an authenticated
            // request. A missing user or dept id throws, and the catch below rethrows it as
            // HussarException.
            SecurityUser user = BaseSecurityUtil.getUser();
            // The unit lookup runs on every call, including edits, so a failing lookup also blocks
            // updates even though the unit is only used for new rows.
            SysStru unit = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
            // The creator, department and unit fields are set only for rows not yet stored, so an
            // edited row keeps its original creator.
            if (null == disposeRecommend.getId() || null == getById(disposeRecommend.getId())) {
                // A row counts as new when it has no id or when its id is not stored yet, so a
                // caller-chosen id still gets creator fields on first save.
                disposeRecommend.setCreateId(user.getId().toString());
                disposeRecommend.setCreateName(user.getUserName());
                disposeRecommend.setCreateDepartment(user.getDeptId().toString());
                disposeRecommend.setCreateDepartmentName(user.getDeptName());
                disposeRecommend.setCreateUnit(unit.getId().toString());
                disposeRecommend.setCreateUnitName(unit.getOrganAlias());
            }
            // A createTime the client supplies is kept. Only a missing one is set to now, and that
            // also happens on edits that omit it.
            if (null == disposeRecommend.getCreateTime()) {
                disposeRecommend.setCreateTime(LocalDateTime.now());
            }
            // Every save forces the delete flag back to "0", so saving a row that flagDelete
            // marked makes it visible again to hussarQueryPage.
            disposeRecommend.setDelFlag("0");
            // saveOrUpdate chooses insert or update by id. A false result is reported as
            // "NOPERMISSION" rather than thrown.
            boolean resultFlag = saveOrUpdate(disposeRecommend);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            // After an insert, getId holds the key MyBatis-Plus assigned, so the caller receives
            // the new row's id as a string.
            return ApiResponse.success(String.valueOf(disposeRecommend.getId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }

    /**
     * Soft delete: one UPDATE sets DEL_FLAG to "1" for every listed id. Ids that match no row are
     * ignored, and the update result is not checked, so the method still returns success. A null
     * or empty list fails with a message and touches nothing.
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        try {
            if (CollectionUtils.isNotEmpty(ids)) {
                this.update(new LambdaUpdateWrapper<DisposeRecommend>().set(DisposeRecommend::getDelFlag, "1").in(DisposeRecommend::getId, ids));
                return ApiResponse.success();
            }
            return ApiResponse.fail("至少选择一条数据！");
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * 删除
     *
     * @param ids 主键
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        // Same soft delete as flagDelete, not a physical removal; deleteCascade is the method that
        // calls removeByIds.
        try {
            if (CollectionUtils.isNotEmpty(ids)) {
                this.update(new LambdaUpdateWrapper<DisposeRecommend>().set(DisposeRecommend::getDelFlag, "1").in(DisposeRecommend::getId, ids));
                return ApiResponse.success();
            }
            return ApiResponse.fail("至少选择一条数据！");
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * Paged table query. The page number and size come from the condition object, the sort comes
     * from its orders, and any advanced-search conditions are added to the same wrapper.
     */
    @Override
    public ApiResponse<DisposeRecommendPageVO> ConditionFilterPage(DisposeRecommendSelectCondition disposeRecommendSelectCondition) {
        try {
            Page<DisposeRecommend> pager = new Page<>(disposeRecommendSelectCondition.getCurrent(), disposeRecommendSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // Example: orders [name asc, createTime desc] become "name,asc;createTime,desc;"
            // stored as one array element. A non-null but empty list stores "", while a null list
            // leaves the key out entirely.
            if (disposeRecommendSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : disposeRecommendSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The generator gets a blank entity, so it adds no equality conditions; only the sort
            // parameters shape the wrapper.
            QueryWrapper<DisposeRecommend> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new DisposeRecommend(), parameterMap);
            // Advanced-search conditions are appended onto the already-built wrapper, so they are
            // combined with whatever the generator produced.
            if (HussarUtils.isNotEmpty(disposeRecommendSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = disposeRecommendSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<DisposeRecommend> superQueryGenerator = new SuperQueryGenerator<>(DisposeRecommend.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // page() runs both the count and the limited select. getTotal is the number of
            // matching rows across all pages, not the size of this page.
            IPage<DisposeRecommend> list = this.page(pager, queryWrapper);
            DisposeRecommendPageVO disposeRecommendPageVO = new DisposeRecommendPageVO();
            disposeRecommendPageVO.setData(list.getRecords());
            disposeRecommendPageVO.setCount(list.getTotal());
            disposeRecommendPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(disposeRecommendPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Same sort and advanced-search handling as ConditionFilterPage, but with no pager, so every
     * matching row is loaded in one list.
     */
    @Override
    public ApiResponse<DisposeRecommendPageVO> ConditionFilter(DisposeRecommendSelectCondition disposeRecommendSelectCondition) {
        try {
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (disposeRecommendSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : disposeRecommendSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<DisposeRecommend> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new DisposeRecommend(), parameterMap);
            if (HussarUtils.isNotEmpty(disposeRecommendSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = disposeRecommendSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<DisposeRecommend> superQueryGenerator = new SuperQueryGenerator<>(DisposeRecommend.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            DisposeRecommendPageVO disposeRecommendPageVO = new DisposeRecommendPageVO();
            List<DisposeRecommend> list = this.list(queryWrapper);
            disposeRecommendPageVO.setData(list);
            // Count is set from the list size only when rows were found. With no results it is
            // left at whatever the VO holds by default.
            if (HussarUtils.isNotEmpty(list)) {
                disposeRecommendPageVO.setCount(Long.valueOf(list.size()));
            }
            disposeRecommendPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(disposeRecommendPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Only page number, size and orders are taken from the incoming page. A new Page is built so
     * its total is filled fresh by this query.
     */
    @Override
    public ApiResponse<DisposeRecommendPageVO> hussarQueryPage(Page<DisposeRecommend> page) {
        try {
            Page<DisposeRecommend> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            DisposeRecommendPageVO disposeRecommendPageVO = new DisposeRecommendPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<DisposeRecommend> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new DisposeRecommend(), parameterMap);
            // Uses the raw column name and keeps only rows not soft-deleted by flagDelete or del.
            // None of the other queries in this class add this condition to their wrappers.
            queryWrapper = queryWrapper.eq("DEL_FLAG", "0");
            List<DisposeRecommend> list = this.page(pager, queryWrapper).getRecords();
            disposeRecommendPageVO.setData(list);
            // page() fills the Page object passed to it, so pager.getTotal holds the matching-row
            // count after the call.
            disposeRecommendPageVO.setCount(pager.getTotal());
            disposeRecommendPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(disposeRecommendPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Deletes through the inherited removeByIds rather than setting DEL_FLAG, and returns its
     * boolean result as the response data.
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteCascade(List<String> ids) {
        try {
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * Like hussarQueryPage but without the DEL_FLAG filter, and with createTime ascending always
     * supplied as the default sort alongside any caller orders.
     */
    @Override
    public ApiResponse<DisposeRecommendPageVO> hussarQuerydisposeRecommendSort_1Page(Page<DisposeRecommend> page) {
        try {
            Page<DisposeRecommend> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // The default rule is always added, even when the caller gave orders. How it combines
            // with "orderRule" is left to SingleTableQueryGenerator.
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "createTime,asc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));
            DisposeRecommendPageVO disposeRecommendPageVO = new DisposeRecommendPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<DisposeRecommend> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new DisposeRecommend(), parameterMap);
            List<DisposeRecommend> list = this.page(pager, queryWrapper).getRecords();
            disposeRecommendPageVO.setData(list);
            disposeRecommendPageVO.setCount(pager.getTotal());
            disposeRecommendPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(disposeRecommendPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Paged query through a custom mapper statement. The dataset object itself goes to the mapper
     * as a parameter, while the wrapper carries only sort rules, with createTime ascending as the
     * default.
     */
    @Override
    public ApiResponse<DisposeRecommendPageVO> hussarQuerydisposeRecommendCondition_1disposeRecommendSort_1Page(DisposeRecommendDisposerecommenddataset1 disposeRecommenddisposeRecommenddataset1) {
        try {
            DisposeRecommendPageVO disposeRecommendPageVO = new DisposeRecommendPageVO();
            Page<DisposeRecommend> pager = new Page<>(disposeRecommenddisposeRecommenddataset1.getCurrent(), disposeRecommenddisposeRecommenddataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (disposeRecommenddisposeRecommenddataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : disposeRecommenddisposeRecommenddataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "createTime,asc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<DisposeRecommend> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new DisposeRecommend(), parameterMap);
            // The mapper gets the pager, the raw dataset object and the wrapper. It returns only
            // the page's rows, and the total is then read from pager, which the pagination plugin
            // fills during this call.
            List<DisposeRecommend> list = disposeRecommendMapper.hussarQuerydisposeRecommendCondition_1disposeRecommendSort_1Page(pager, disposeRecommenddisposeRecommenddataset1, queryWrapper);
            disposeRecommendPageVO.setData(list);
            disposeRecommendPageVO.setCount(pager.getTotal());
            disposeRecommendPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(disposeRecommendPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }
}
