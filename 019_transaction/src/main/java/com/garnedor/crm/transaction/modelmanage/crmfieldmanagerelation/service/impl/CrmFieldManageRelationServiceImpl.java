/*
 * Serves create, read, delete and query operations for field-to-manager relation rows. Most reads
 * and writes use the inherited MyBatis-Plus service methods, while duplicate counts and the
 * field-key list go through the injected mapper. The three table queries follow one path: the
 * requested sort items are flattened into a single order-rule string, SingleTableQueryGenerator
 * turns that into a QueryWrapper, SuperQueryGenerator may add more conditions, and the rows are
 * wrapped in a page VO. Saves first reject a fieldKey and manageId pair already held by a row
 * whose delFlag is "0". formQuery through deleteCascade catch any exception and rethrow it as
 * HussarException with a Chinese message.
 */
package com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.dao.CrmFieldManageRelationMapper;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.dto.CrmFieldManageRelationSelectCondition;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.model.CrmFieldManageRelation;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.service.CrmFieldManageRelationService;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.vo.CrmFieldManageRelationPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.rmi.core.utils.StringUtils;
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
 * Registered under an explicit bean name, so any lookup of this service by name must use this
 * exact string.
 */
@Service("modelmanage.crmfieldmanagerelation.CrmFieldManageRelationServiceImpl")
@HussarTokenDs
public class CrmFieldManageRelationServiceImpl extends HussarServiceImpl<CrmFieldManageRelationMapper,
        CrmFieldManageRelation> implements CrmFieldManageRelationService {

    private static final Logger logger = LoggerFactory.getLogger(CrmFieldManageRelationServiceImpl.class);
    /**
     * Code string set on the VO returned by every query method below, whether or not rows were
     * found.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key under which the flattened sort string is stored in the parameter map passed to
     * SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes appended after each column name, so name ascending followed by id descending builds
     * "name,asc;id,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Used directly for selectCount and selectList, which need hand-built lambda wrappers; other
     * calls use the inherited service methods.
     */
    @Autowired
    private CrmFieldManageRelationMapper crmFieldManageRelationMapper;

    /**
     * The map is first turned into an entity with BeanUtil.copy, and that entity becomes the
     * wrapper's condition entity, so the copied values, not the raw map, decide the filter.
     */
    public List<CrmFieldManageRelation> getByMap(Map<String, Object> map) {
        return list(new LambdaQueryWrapper<CrmFieldManageRelation>(BeanUtil.copy(map, CrmFieldManageRelation.class)));
    }

    /**
     * 表单查询
     *
     * @param id id
     * @return ApiResponse<CrmFieldManageRelation>
     */
    @Override
    public ApiResponse<CrmFieldManageRelation> formQuery(String id) {
        // getById yields null when no row has this id, so a missing record still comes back as a
        // success carrying null data.
        try {
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 新增或修改
     *
     * @param crmFieldManageRelation crmFieldManageRelation
     * @return ApiResponse<String>
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmFieldManageRelation crmFieldManageRelation) {
        try {
            // On insert the id is null, so the ne clause is skipped and every live row with the
            // same fieldKey and manageId counts.
            long count = crmFieldManageRelationMapper.selectCount(new LambdaQueryWrapper<CrmFieldManageRelation>()
                    .eq(CrmFieldManageRelation::getFieldKey, crmFieldManageRelation.getFieldKey())
                    .eq(CrmFieldManageRelation::getManageId, crmFieldManageRelation.getManageId())
                    .eq(CrmFieldManageRelation::getDelFlag, "0")
                    .ne(crmFieldManageRelation.getId() != null, CrmFieldManageRelation::getId,
                            crmFieldManageRelation.getId()));
            // The same conditions are used by queryByFieldKeyAndManageId. Change both together,
            // or the pre-check a caller runs will disagree with the one applied here. The record
            // being saved is not counted.
            if (0L < count) {
                // Returning here skips saveOrUpdate, so a rejected duplicate writes nothing.
                return ApiResponse.fail("该领域存在当前选择的主管");
            }
            // MyBatis-Plus saveOrUpdate inserts when no id is set and otherwise updates by id; a
            // false result is reported as NOPERMISSION rather than thrown.
            boolean resultFlag = this.saveOrUpdate(crmFieldManageRelation);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            // The id is read only after saving, so an insert returns the key MyBatis-Plus fills in
            // on the entity during saveOrUpdate.
            return ApiResponse.success(String.valueOf(crmFieldManageRelation.getId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }

    /**
     * 批量逻辑删除
     *
     * @param ids ids
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        try {
            // Makes the same removeByIds call as del and deleteCascade, so all three give the same
            // result for the same ids.
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * 批量删除
     *
     * @param ids ids
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * 查询分页
     *
     * @param crmFieldManageRelationSelectCondition crmFieldManageRelationSelectCondition
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @Override
    public ApiResponse<CrmFieldManageRelationPageVO> ConditionFilterPage(CrmFieldManageRelationSelectCondition
                                                                                 crmFieldManageRelationSelectCondition) {
        try {
            // Only current and size come from the condition; sorting is passed to the generator
            // separately through the parameter map.
            Page<CrmFieldManageRelation> pager = new Page<>(crmFieldManageRelationSelectCondition.getCurrent(),
                    crmFieldManageRelationSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // An empty but non-null order list still stores an empty string under the order-rule
            // key.
            if (crmFieldManageRelationSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmFieldManageRelationSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn());
                        order.append(ASC);
                    } else {
                        order.append(orderItem.getColumn());
                        order.append(DESC);
                    }
                }
                // All sort items go into one string held as a single array element, for example
                // {"name,asc;id,desc;"}, not one element per column.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));

            }
            // The blank entity supplies no field conditions, so the wrapper starts with only the
            // order rule, if one was given.
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmFieldManageRelation> queryWrapper = singleTableQueryGenerator.initQueryWrapper(
                    new CrmFieldManageRelation(), parameterMap);
            // Advanced conditions are added to the same wrapper that already carries the sort, so
            // both apply to one query.
            if (HussarUtils.isNotEmpty(crmFieldManageRelationSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmFieldManageRelationSelectCondition
                        .getSuperQueryConditionDto();
                SuperQueryGenerator<CrmFieldManageRelation> superQueryGenerator = new SuperQueryGenerator<>(
                        CrmFieldManageRelation.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // page fills both the records and the total row count, and the total becomes the VO
            // count, not the size of this page.
            IPage<CrmFieldManageRelation> list = this.page(pager, queryWrapper);
            CrmFieldManageRelationPageVO crmFieldManageRelationPageVO = new CrmFieldManageRelationPageVO();
            crmFieldManageRelationPageVO.setData(list.getRecords());
            crmFieldManageRelationPageVO.setCount(list.getTotal());
            crmFieldManageRelationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFieldManageRelationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 列表查询
     *
     * @param crmFieldManageRelationSelectCondition crmFieldManageRelationSelectCondition
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @Override
    public ApiResponse<CrmFieldManageRelationPageVO> ConditionFilter(CrmFieldManageRelationSelectCondition
                                                                             crmFieldManageRelationSelectCondition) {
        try {
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // Builds the sort string the same way as ConditionFilterPage, but the query below is
            // not paged.
            if (crmFieldManageRelationSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmFieldManageRelationSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn());
                        order.append(ASC);
                    } else {
                        order.append(orderItem.getColumn());
                        order.append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmFieldManageRelation> queryWrapper = singleTableQueryGenerator.initQueryWrapper(
                    new CrmFieldManageRelation(), parameterMap);
            if (HussarUtils.isNotEmpty(crmFieldManageRelationSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmFieldManageRelationSelectCondition
                        .getSuperQueryConditionDto();
                SuperQueryGenerator<CrmFieldManageRelation> superQueryGenerator = new SuperQueryGenerator<>(
                        CrmFieldManageRelation.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            CrmFieldManageRelationPageVO crmFieldManageRelationPageVO = new CrmFieldManageRelationPageVO();
            // Every row matching the wrapper is loaded at once, because no page limit is applied.
            List<CrmFieldManageRelation> list = this.list(queryWrapper);
            crmFieldManageRelationPageVO.setData(list);
            // When nothing matches, count is never set on the VO, so its value is whatever the VO
            // starts with.
            if (HussarUtils.isNotEmpty(list)) {
                crmFieldManageRelationPageVO.setCount((long) list.size());
            }
            crmFieldManageRelationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFieldManageRelationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 分页查询
     *
     * @param page page
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @Override
    public ApiResponse<CrmFieldManageRelationPageVO> hussarQueryPage(Page<CrmFieldManageRelation> page) {
        try {
            // Only current and size are copied from the incoming page, and its orders are
            // translated below; nothing else on it reaches the query.
            Page<CrmFieldManageRelation> pager = new Page<>(page.getCurrent(),
                    page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // This path adds no advanced conditions, so the result is filtered only by the sort
            // and the paging.
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn());
                        order.append(ASC);
                    } else {
                        order.append(orderItem.getColumn());
                        order.append(DESC);
                    }
                }
                // Same single-string sort format as the other queries: one array element holding
                // every column and direction.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));

            }
            CrmFieldManageRelationPageVO crmFieldManageRelationPageVO = new CrmFieldManageRelationPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmFieldManageRelation> queryWrapper = singleTableQueryGenerator.initQueryWrapper(
                    new CrmFieldManageRelation(), parameterMap);
            // MyBatis-Plus page fills the page object it is given, which is why the total is read
            // from pager on the next lines.
            List<CrmFieldManageRelation> list = this.page(pager, queryWrapper).getRecords();
            crmFieldManageRelationPageVO.setData(list);
            // Total row count across all pages; with size 10 and 23 matching rows this is 23 while
            // the list holds at most 10.
            crmFieldManageRelationPageVO.setCount(pager.getTotal());
            crmFieldManageRelationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFieldManageRelationPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 按主管名称查询列表，未传名称时查询全部
     *
     * @param inValues inValues
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @Override
    public ApiResponse<CrmFieldManageRelationPageVO> manageNamemanageName(List<String> inValues) {
        try {
            CrmFieldManageRelationPageVO crmFieldManageRelationPageVO = new CrmFieldManageRelationPageVO();
            // A null or empty list loads every row with no delFlag condition in this method;
            // otherwise rows are matched by an IN on manageName.
            List<CrmFieldManageRelation> list = inValues != null && !inValues.isEmpty() ? this.list(new QueryWrapper<
                    CrmFieldManageRelation>().lambda().in(CrmFieldManageRelation::getManageName, inValues)) :
                    this.list();
            // Count is only set when at least one row came back; an empty result leaves it unset.
            if (HussarUtils.isNotEmpty(list)) {
                crmFieldManageRelationPageVO.setCount((long) list.size());
            }
            crmFieldManageRelationPageVO.setData(list);
            crmFieldManageRelationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFieldManageRelationPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 批量删除
     *
     * @param ids ids
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteCascade(List<String> ids) {
        try {
            // Deletes only the rows with the given ids through removeByIds; this method touches no
            // other table.
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * query by fieldKey and manageId, tells whether a record exists
     *
     * @param crmFieldManageRelation crmFieldManageRelation
     * @return ApiResponse<Boolean>
     */
    @Override
    public ApiResponse<Boolean> queryByFieldKeyAndManageId(CrmFieldManageRelation crmFieldManageRelation) {
        // This is a read-only check using the same rule as insertOrUpdate. The status is true when
        // at least one matching row other than the given record exists.
        long count = crmFieldManageRelationMapper.selectCount(new LambdaQueryWrapper<CrmFieldManageRelation>()
                .eq(CrmFieldManageRelation::getFieldKey, crmFieldManageRelation.getFieldKey())
                .eq(CrmFieldManageRelation::getManageId, crmFieldManageRelation.getManageId())
                .eq(CrmFieldManageRelation::getDelFlag, "0")
                .ne(crmFieldManageRelation.getId() != null, CrmFieldManageRelation::getId,
                        crmFieldManageRelation.getId()));
        // A count of 0 gives status false, and any positive count gives true.
        return ApiResponse.status(count > 0L);
    }

    /**
     * query by fieldKey
     *
     * @param crmFieldManageRelation crmFieldManageRelation
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    @Override
    public ApiResponse<CrmFieldManageRelationPageVO> queryByFieldKey(CrmFieldManageRelation crmFieldManageRelation) {
        CrmFieldManageRelationPageVO crmFieldManageRelationPageVO = new CrmFieldManageRelationPageVO();
        // A blank or null fieldKey drops that condition, so every row with delFlag "0" is
        // returned; there is no try block, so failures propagate as thrown.
        List<CrmFieldManageRelation> list = crmFieldManageRelationMapper.selectList(new LambdaQueryWrapper<CrmFieldManageRelation>()
                .eq(StringUtils.isNotBlank(crmFieldManageRelation.getFieldKey()), CrmFieldManageRelation::getFieldKey,
                        crmFieldManageRelation.getFieldKey())
                .eq(CrmFieldManageRelation::getDelFlag, "0"));
        // As in the other list queries, count stays unset when no rows match.
        if (HussarUtils.isNotEmpty(list)) {
            crmFieldManageRelationPageVO.setCount((long) list.size());
        }
        crmFieldManageRelationPageVO.setData(list);
        crmFieldManageRelationPageVO.setCode(RETURN_CODE);
        return ApiResponse.success(crmFieldManageRelationPageVO);
    }

}
