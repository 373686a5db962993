/*
 * Reads, writes and soft-deletes CustomerDomain rows through the mapper inherited from
 * HussarServiceImpl. A row counts as deleted when delFlag is "1"; the list and page queries keep
 * rows whose flag is anything else or null. Writes stamp the current user from BaseSecurityUtil
 * and LocalDateTime.now() into the create and change fields. insertOrUpdate and flagDelete also
 * write operation log entries labelled from the "area" dictionary. The paged queries turn the
 * caller's OrderItem list into an order-rule string, build a wrapper with
 * SingleTableQueryGenerator, add SuperQueryGenerator conditions, then add the delFlag filter.
 * Every public method wraps any exception in a HussarException with its own message.
 */
package com.garnedor.crm.transaction.customer.customerdomain.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.transaction.customer.customerdomain.dao.CustomerDomainMapper;
import com.garnedor.crm.transaction.customer.customerdomain.dto.CustomerDomainSelectCondition;
import com.garnedor.crm.transaction.customer.customerdomain.dto.CustomerDomainTotalQuery;
import com.garnedor.crm.transaction.customer.customerdomain.model.CustomerDomain;
import com.garnedor.crm.transaction.customer.customerdomain.service.CustomerDomainService;
import com.garnedor.crm.transaction.customer.customerdomain.vo.CustomerDomainPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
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
import java.util.Arrays;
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
 * 业务实现类
 * 客户领域
 * </p>
 *
 */
@Service("customer.customerdomain.CustomerDomainServiceImpl")
@HussarTokenDs
public class CustomerDomainServiceImpl extends HussarServiceImpl<CustomerDomainMapper, CustomerDomain> implements CustomerDomainService {

    private static final Logger logger = LoggerFactory.getLogger(CustomerDomainServiceImpl.class);

    /**
     * 状态码：正常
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
     * 正序
     */
    private static final String ASC = ",asc;";
    /**
     * 倒序
     */
    private static final String DESC = ",desc;";


    /**
     * 客户领域数据层
     */
    @Autowired
    private CustomerDomainMapper customerDomainMapper;
    /**
     * Turns a stored domainType code into its label in the "area" dictionary, used as the text of
     * operation log entries in insertOrUpdate and flagDelete.
     */
    @Resource
    private ISysDicRefService dicRefService;
    /**
     * 模块操作记录Api接口
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;


    /**
     * Copies the map's entries onto a new CustomerDomain and uses it as the wrapper's entity, so
     * its non-null fields become equality conditions. No delFlag filter is added here, so rows
     * marked "1" are returned as well.
     */
    public List<CustomerDomain> getByMap(Map<String, Object> map) {
        LambdaQueryWrapper<CustomerDomain> qw = new LambdaQueryWrapper<>(BeanUtil.copy(map, CustomerDomain.class));
        return this.list(qw);
    }

    /**
     * <p>
     * 业务查询类 domain
     * </p>
     *
     * @return CustomerDomainPageVO
     */
    @Override
    public ApiResponse<CustomerDomainPageVO> hussarQuery() {
        try {
            CustomerDomainPageVO customerDomainPageVo = new CustomerDomainPageVO();
            // The isNull branch is needed because in SQL "del_flag <> '1'" is never true for NULL,
            // so rows saved without a flag would otherwise be missed.
            List<CustomerDomain> list = this.list(Wrappers.<CustomerDomain>query().lambda()
                    .ne(CustomerDomain::getDelFlag, "1")
                    .or()
                    .isNull(CustomerDomain::getDelFlag));
            customerDomainPageVo.setData(list);
            // Count is set only when rows were found; for an empty list the VO's count is left as
            // it was constructed.
            if (HussarUtils.isNotEmpty(list)) {
                customerDomainPageVo.setCount((long) list.size());
            }
            customerDomainPageVo.setCode(RETURN_CODE);
            return ApiResponse.success(customerDomainPageVo);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 汇总计算
     *
     * @param customerDomainTotalQuery 汇总查询
     * @return 结果
     */
    @Override
    public ApiResponse<CustomerDomainPageVO> totalCalculate(CustomerDomainTotalQuery customerDomainTotalQuery) {
        try {
            CustomerDomainPageVO customerDomainPageVo = new CustomerDomainPageVO();
            QueryWrapper<CustomerDomain> queryWrapper = Wrappers.query();
            List<SuperQueryConditionDto> superQueryConditionDtoList = customerDomainTotalQuery.getSuperQueryConditionDto();
            SuperQueryGenerator<CustomerDomain> superQueryGenerator = new SuperQueryGenerator<>(CustomerDomain.class);
            // The caller's conditions go into a plain QueryWrapper; unlike the list and page
            // queries, no delFlag condition is added before the totals are computed.
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);

            // The mapper receives both the query DTO and the built wrapper and returns one value
            // per column key, which is passed back unchanged as columnFields.
            Map<String, Object> columnFields = customerDomainMapper.totalCalculateValue(customerDomainTotalQuery, queryWrapper);
            customerDomainPageVo.setColumnFields(columnFields);
            // 返回处理结果
            customerDomainPageVo.setCode(RETURN_CODE);
            return ApiResponse.success(customerDomainPageVo);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * <p>
     * 业务新增或修改类
     * </p>
     *
     * @param customerDomain
     * @return String
     */
    @HussarTransactional
    @Override
    public ApiResponse<String> insertOrUpdate(CustomerDomain customerDomain) {
        try {
            // Both checks are needed: a non-null id that matches no stored row is treated as a new
            // row, so it gets create stamps and delFlag "0".
            boolean existing = customerDomain.getDomainId() != null && getById(customerDomain.getDomainId()) != null;
            // New rows get create and change stamps from the same user, and delFlag "0" so the
            // list and page queries include them.
            if (!existing) {
                customerDomain.setCreatePerson(BaseSecurityUtil.getUser().getId());
                customerDomain.setCreateTime(LocalDateTime.now());
                customerDomain.setChangePerson(BaseSecurityUtil.getUser().getId());
                customerDomain.setChangeTime(LocalDateTime.now());
                customerDomain.setDelFlag("0");
            } else {
                customerDomain.setChangePerson(BaseSecurityUtil.getUser().getId());
                customerDomain.setChangeTime(LocalDateTime.now());
            }
            // domainType may hold several codes separated by commas, and each code is saved as its
            // own row. An empty or null value skips the loop, so nothing is saved or logged.
            String domainTypeList = customerDomain.getDomainType();
            if (HussarUtils.isNotEmpty(domainTypeList)){
                // Empty pieces between commas, as in "a,,b", are kept as empty codes and saved as
                // rows; trailing empty pieces are dropped by split.
                String[] domainTypeArray = domainTypeList.split(",");
                for (String domainType : domainTypeArray) {
                    // An existing row keeps its id and is updated with the first domain type; every
                    // further comma-separated type is inserted as a new row. For example, "a,b"
                    // with an existing id updates that row to "a" and adds one new row for "b".
                    if (!existing) {
                        // With the id cleared, saveOrUpdate inserts instead of updating.
                        customerDomain.setDomainId(null);
                    }
                    customerDomain.setDomainType(domainType);
                    // The same object is reused on every pass, so each saved row carries every
                    // field of the caller's entity except domainType, and the id of the previous
                    // pass unless it is cleared above.
                    this.saveOrUpdate(customerDomain);
                    // 新增操作保存操作记录
                    String areaTypeLabel = dicRefService.getDictLabel("area", domainType);
                    // Passes null for the record VO, where flagDelete passes one set to
                    // PRODUCE_DELETE. The id list is customerId then domainId, the reverse of the
                    // order flagDelete uses.
                    operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CUSTOMER_DOMAIN,
                            customerDomain.getCustomerId(), areaTypeLabel, LocalDateTime.now(), false, Arrays.asList(customerDomain.getCustomerId(), customerDomain.getDomainId()));
                    // After the first pass has updated the existing row, the flag is cleared so
                    // later codes take the insert path. The create stamps and delFlag "0" are set
                    // here because the following rows are new, while the object still holds the
                    // caller's values for the updated row.
                    if (existing) {
                        existing = false;
                        customerDomain.setCreatePerson(BaseSecurityUtil.getUser().getId());
                        customerDomain.setCreateTime(LocalDateTime.now());
                        customerDomain.setDelFlag("0");
                    }
                }
            }
            // Returns the id of the last row saved in the loop. When domainType is empty
            // nothing is saved and the id passed in is returned unchanged.
            return ApiResponse.success(String.valueOf(customerDomain.getDomainId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }

    /**
     * <p>
     * 业务查询类 domain
     * </p>
     *
     * @param id
     * @return CustomerDomain
     */
    @Override
    public ApiResponse<CustomerDomain> formQuery(String id) {
        try {
            // getById returns null for an unknown id, which is passed on as the response data
            // rather than raised as an error.
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }


    /**
     * <p>
     * 业务删除类 domain
     * </p>
     *
     * @param ids
     * @return Boolean
     */
    @HussarTransactional
    @Override
    public ApiResponse<Boolean> deleteCascade(List<String> ids) {
        try {
            // Removes by id through the inherited service. Unlike flagDelete, no operation log
            // entries are written and the delFlag field is not set here.
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * Saves the rows given as a JSON array under the "importList" key of tableData.
     */
    @HussarTransactional
    @Override
    @SuppressWarnings("unchecked")
    public ApiResponse<Boolean> tableSave(JSONObject tableData) {
        try {
            // The key's string value is parsed into entities, so a missing or malformed
            // "importList" fails here and is rethrown as "表格保存失败".
            List<CustomerDomain> importList = JSONObject.parseArray(tableData.getString("importList"), CustomerDomain.class);
            for (CustomerDomain customerDomain : importList) {
                // Create person and time are kept when the import supplies them and filled only
                // when empty. Change person and time are not set on this path.
                if (ToolUtil.isEmpty(customerDomain.getCreatePerson())) {
                    customerDomain.setCreatePerson(BaseSecurityUtil.getUser().getId());
                }
                if (ToolUtil.isEmpty(customerDomain.getCreateTime())) {
                    customerDomain.setCreateTime(LocalDateTime.now());
                }
                // Every imported row is forced to "0", so importing a row that had been
                // soft-deleted makes it visible again.
                customerDomain.setDelFlag("0");
            }
            // saveOrUpdateBatch inserts rows without an id and updates or inserts the others
            // depending on whether the id is found.
            return ApiResponse.success(this.saveOrUpdateBatch(importList));
        } catch (Exception e) {
            throw new HussarException("表格保存失败", e);
        }
    }

    /**
     * <p>
     * 业务保存类
     * 可编辑表格
     * </p>
     *
     * @param tableData
     * @return Boolean
     */
    @HussarTransactional
    @Override
    @SuppressWarnings("unchecked")
    public ApiResponse<Boolean> editTableSave(Increment<CustomerDomain> tableData) {
        try {
            // Rows in the del list are soft-deleted by setting delFlag to "1" and updating them by
            // id. This runs before the add and edit rows are saved.
            List<CustomerDomain> itemList = tableData.getDel();
            if (HussarUtils.isNotEmpty(itemList)) {
                for (CustomerDomain customerDomain : itemList) {
                    customerDomain.setDelFlag("1");
                }
                this.updateBatchById(itemList);
            }
            // Add and edit rows are merged into one list, and null or empty lists are skipped, so
            // both kinds go through the same stamping and a single batch save.
            List<CustomerDomain> insertAndUpdateList = new ArrayList<>();
            List<CustomerDomain> insertList = tableData.getAdd();
            List<CustomerDomain> updateList = tableData.getEdit();
            if (HussarUtils.isNotEmpty(insertList)) {
                insertAndUpdateList.addAll(insertList);
            }
            if (HussarUtils.isNotEmpty(updateList)) {
                insertAndUpdateList.addAll(updateList);
            }
            for (CustomerDomain customerDomain : insertAndUpdateList) {
                // Whether a row is new is decided again here, not from the list it came in: an
                // edited row whose id is not found is stamped as a new row with delFlag "0". Each
                // row with an id costs one getById lookup.
                if (customerDomain.getDomainId() == null || getById(customerDomain.getDomainId()) == null) {
                    customerDomain.setCreatePerson(BaseSecurityUtil.getUser().getId());
                    customerDomain.setCreateTime(LocalDateTime.now());
                    customerDomain.setChangePerson(BaseSecurityUtil.getUser().getId());
                    customerDomain.setChangeTime(LocalDateTime.now());
                    customerDomain.setDelFlag("0");
                } else {
                    customerDomain.setChangePerson(BaseSecurityUtil.getUser().getId());
                    customerDomain.setChangeTime(LocalDateTime.now());
                }
            }
            return ApiResponse.success(this.saveOrUpdateBatch(insertAndUpdateList));
        } catch (Exception e) {
            throw new HussarException("可编辑表格保存失败", e);
        }
    }

    /**
     * 逻辑删除
     *
     * @param ids 主键
     * @return 结果
     */
    @HussarTransactional
    @Override
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        try {
            // -----------------------------------------------
            // 操作记录保存
            // -----------------------------------------------
            List<CustomerDomain> insertAndUpdateList = this.list(new LambdaQueryWrapper<CustomerDomain>().in(CustomerDomain::getDomainId, ids));
            for (CustomerDomain address : insertAndUpdateList) {
                String areaTypeLabel = dicRefService.getDictLabel("area", address.getDomainType());
                OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
                operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_DELETE.getId());
                // Each entry is built with a VO whose produce type is PRODUCE_DELETE, and the id
                // list is domainId then customerId.
                operateRecordAPIService.saveOperateLog(operateRecordAPIVo,
                        CrmBusinessTypeEnum.CUSTOMER_DOMAIN,
                        address.getCustomerId(), areaTypeLabel,
                        LocalDateTime.now(),
                        false,
                        Arrays.asList(address.getDomainId(), address.getCustomerId()));
            }
            // The mapper call receives the current time along with the ids, and its result is
            // returned as the response data.
            return ApiResponse.success(customerDomainMapper.flagDelete(ids, LocalDateTime.now()));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * <p>
     * 条件过滤模块类
     * </p>
     *
     * @param customerDomainSelectCondition
     * @return CustomerDomainPageVO
     */
    @Override
    public ApiResponse<CustomerDomainPageVO> ConditionFilterPage(CustomerDomainSelectCondition customerDomainSelectCondition) {
        try {
            // current and size from the condition are used as the page number and page size.
            Page<CustomerDomain> pager = new Page<>(customerDomainSelectCondition.getCurrent(), customerDomainSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // When orders is null the map gets no ORDER_RULE key, so only the generator's own
            // handling decides the ordering.
            if (customerDomainSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                // Each OrderItem adds column + ",asc;" or column + ",desc;". For example, name
                // ascending then changeTime descending gives "name,asc;changeTime,desc;". An empty
                // orders list produces "".
                for (OrderItem orderItem : customerDomainSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // All the rules go into one string and become a one-element array, the String[]
                // value shape the parameter map takes.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // A blank CustomerDomain is passed with the map, so the map's entries are the only
            // input the generator receives here.
            QueryWrapper<CustomerDomain> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CustomerDomain(), parameterMap);
            // Super query conditions are added only when the list is non-empty; a null or empty
            // list leaves the wrapper as the generator built it.
            if (HussarUtils.isNotEmpty(customerDomainSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = customerDomainSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CustomerDomain> superQueryGenerator = new SuperQueryGenerator<>(CustomerDomain.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // The delFlag OR is wrapped in and(...) so it becomes one bracketed condition. Without
            // the brackets, "A AND del_flag <> '1' OR del_flag IS NULL" would return every row
            // with a null flag, whether or not it matched A.
            IPage<CustomerDomain> list = this.page(pager, queryWrapper.lambda()
                    .and(wrapper -> wrapper.ne(CustomerDomain::getDelFlag, "1")
                            .or()
                            .isNull(CustomerDomain::getDelFlag)));
            CustomerDomainPageVO customerDomainPageVO = new CustomerDomainPageVO();
            customerDomainPageVO.setData(list.getRecords());
            // getTotal is the number of matching rows across all pages, not the size of this page.
            customerDomainPageVO.setCount(list.getTotal());
            customerDomainPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(customerDomainPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * <p>
     * 条件过滤模块类
     * </p>
     *
     * @param customerDomainSelectCondition
     * @return CustomerDomainPageVO
     */
    @Override
    public ApiResponse<CustomerDomainPageVO> ConditionFilterCustomerDomainCondition_1Page(CustomerDomainSelectCondition customerDomainSelectCondition) {
        // Runs the same steps as ConditionFilterPage, line for line; a change to one of the two
        // does not reach the other.
        try {
            Page<CustomerDomain> pager = new Page<>(customerDomainSelectCondition.getCurrent(), customerDomainSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (customerDomainSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : customerDomainSelectCondition.getOrders()) {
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
            QueryWrapper<CustomerDomain> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CustomerDomain(), parameterMap);
            if (HussarUtils.isNotEmpty(customerDomainSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = customerDomainSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CustomerDomain> superQueryGenerator = new SuperQueryGenerator<>(CustomerDomain.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CustomerDomain> list = this.page(pager, queryWrapper.lambda()
                    .and(wrapper -> wrapper.ne(CustomerDomain::getDelFlag, "1")
                            .or()
                            .isNull(CustomerDomain::getDelFlag)));
            CustomerDomainPageVO customerDomainPageVO = new CustomerDomainPageVO();
            customerDomainPageVO.setData(list.getRecords());
            customerDomainPageVO.setCount(list.getTotal());
            customerDomainPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(customerDomainPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * <p>
     * 条件过滤模块类
     * 默认按修改时间倒序
     * </p>
     *
     * @param customerDomainSelectCondition
     * @return CustomerDomainPageVO
     */
    @Override
    public ApiResponse<CustomerDomainPageVO> ConditionFilterCustomerDomainCondition_1CustomerDomainSort_1Page(CustomerDomainSelectCondition customerDomainSelectCondition) {
        // Runs the same steps as ConditionFilterPage, with a default order rule also put into the
        // parameter map.
        try {
            Page<CustomerDomain> pager = new Page<>(customerDomainSelectCondition.getCurrent(), customerDomainSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (customerDomainSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : customerDomainSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // The default rule is added whether or not the caller gave orders. It uses the same
            // "column,direction;" format as the caller's rules, giving "changeTime,desc;", and is
            // stored under its own key beside ORDER_RULE.
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
                defaultOrder +="changeTime" + DESC;
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CustomerDomain> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CustomerDomain(), parameterMap);
            if (HussarUtils.isNotEmpty(customerDomainSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = customerDomainSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CustomerDomain> superQueryGenerator = new SuperQueryGenerator<>(CustomerDomain.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // The same bracketed delFlag condition as the other page queries is added after the
            // generator's conditions, so soft-deleted rows are never counted in the total.
            IPage<CustomerDomain> list = this.page(pager, queryWrapper.lambda()
                    .and(wrapper -> wrapper.ne(CustomerDomain::getDelFlag, "1")
                            .or()
                            .isNull(CustomerDomain::getDelFlag)));
            CustomerDomainPageVO customerDomainPageVO = new CustomerDomainPageVO();
            customerDomainPageVO.setData(list.getRecords());
            customerDomainPageVO.setCount(list.getTotal());
            customerDomainPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(customerDomainPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    }
