/*
 * Implements the service-application business service on MyBatis-Plus's generic service layer,
 * covering reads, writes and per-service statistics. Paged reads turn client order items into a
 * "column,asc;" string, run it through SingleTableQueryGenerator and, where given,
 * SuperQueryGenerator, then pass the resulting QueryWrapper to the inherited page/list calls or to
 * custom mapper queries. A delFlag of "1" marks a row as deleted, and the listing and filter-page
 * queries keep rows whose flag is anything else or null. Write paths stamp creator, change person,
 * times and delFlag "0" from BaseSecurityUtil's current user before saving. Apart from getByMap,
 * public methods wrap any exception in HussarException.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceapply.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dao.ServiceApplyMapper;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplySelectCondition;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplyServiceapplydataset1;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplyTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.model.ServiceApply;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.service.ServiceApplyService;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.vo.ServiceApplyPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;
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
 * 服务申请信息表服务实现类
 */
@HussarTokenDs
@Service(value = "serviceguarantee.serviceapply.ServiceApplyServiceImpl")
public class ServiceApplyServiceImpl extends HussarServiceImpl<ServiceApplyMapper, ServiceApply> implements ServiceApplyService {

    private static final Logger logger = LoggerFactory.getLogger(ServiceApplyServiceImpl.class);
    /**
     * Code placed on every page VO returned by the query methods.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key under which the built sort string is handed to SingleTableQueryGenerator in the
     * parameter map.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes appended per order item, so items createTime ascending then applyId descending
     * become "createTime,asc;applyId,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
    * 注入mapper层
    */
    @Autowired
    private ServiceApplyMapper serviceApplyMapper;

    /**
     * 判断排序字段是否为serviceApply表的字段（属性名或列名）
     */
    private static boolean isSortableColumn(String column) {
        // Null or empty names are never sortable, so such order items are dropped rather than
        // reaching the sort string.
        if (column == null || column.isEmpty()) {
            return false;
        }
        // Without MyBatis-Plus table metadata for ServiceApply nothing is accepted, which means a
        // page query then sorts only by the generator's defaults.
        TableInfo tableInfo = TableInfoHelper.getTableInfo(ServiceApply.class);
        if (tableInfo == null) {
            return false;
        }
        // The primary key is checked on its own because MyBatis-Plus keeps it outside
        // getFieldList.
        if (column.equalsIgnoreCase(tableInfo.getKeyProperty()) || column.equalsIgnoreCase(tableInfo.getKeyColumn())) {
            return true;
        }
        // Matching is case-insensitive against both the Java property and the column name, so
        // either spelling of a mapped field passes, and any other text is skipped.
        for (TableFieldInfo field : tableInfo.getFieldList()) {
            if (column.equalsIgnoreCase(field.getProperty()) || column.equalsIgnoreCase(field.getColumn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 默认getByMap为单表字段匹配查询，不同表不同字段查询，需要自己单独实现该方法。
     *
     * @param map 根据过滤条件获取serviceApply数据
     */
    public List<ServiceApply> getByMap(Map<String, Object> map) {
        // Equality conditions come from the non-null fields of the copied entity; no delFlag
        // filter is added, so flagged rows can be returned too.
        ServiceApply serviceApply = BeanUtil.copy(map, ServiceApply.class);
        LambdaQueryWrapper<ServiceApply> queryWrapper = new LambdaQueryWrapper<>(serviceApply);
        return list(queryWrapper);
    }

    /**
     * 默认表格查询
     */
    @Override
    public ApiResponse<ServiceApplyPageVO> hussarQuery() {
        try {
            ServiceApplyPageVO pageVO = new ServiceApplyPageVO();
            // The isNull branch is needed because SQL "<> '1'" is not true for NULL, so rows with
            // no flag would otherwise vanish from the list.
            List<ServiceApply> dataList = this.list(new QueryWrapper<ServiceApply>()
            .lambda()
            .ne(ServiceApply::getDelFlag, "1")
            .or()
            .isNull(ServiceApply::getDelFlag)
            );
            pageVO.setData(dataList);
            // For an empty result the count is left at whatever the VO holds by default.
            if (HussarUtils.isNotEmpty(dataList)) {
                pageVO.setCount((long) dataList.size());
            }
            pageVO.setCode(RETURN_CODE);
            return ApiResponse.success(pageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 表格合计统计
     */
    @Override
    public ApiResponse<ServiceApplyPageVO> totalCalculate(ServiceApplyTotalQuery totalQuery) {
        try {
            ServiceApplyPageVO pageVO = new ServiceApplyPageVO();
            QueryWrapper<ServiceApply> queryWrapper = Wrappers.query();
            // Only the super-query conditions shape the wrapper here; unlike ConditionFilterPage
            // no delFlag filter is added before the mapper computes totals.
            List<SuperQueryConditionDto> superQueryConditionDtoList = totalQuery.getSuperQueryConditionDto();
            SuperQueryGenerator<ServiceApply> superQueryGenerator = new SuperQueryGenerator<>(ServiceApply.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            Map<String, Object> columnFields = serviceApplyMapper.totalCalculateValue(totalQuery, queryWrapper);
            pageVO.setColumnFields(columnFields);
            pageVO.setCode(RETURN_CODE);
            return ApiResponse.success(pageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }


    /**
     * 表单新增或修改
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(ServiceApply serviceApply) {
        try {
            // A row counts as new when it has no id or its id is not in the table; a supplied but
            // unknown id is inserted with that id and gets full creation stamps.
            if ((serviceApply.getApplyId() == null) || (getById(serviceApply.getApplyId()) == null)) {
                serviceApply.setCreatePerson(BaseSecurityUtil.getUser().getId());
                serviceApply.setCreateTime(LocalDateTime.now());
                serviceApply.setChangePerson(BaseSecurityUtil.getUser().getId());
                serviceApply.setChangeTime(LocalDateTime.now());
                serviceApply.setDelFlag("0");
            } else {
                // Updates refresh only the change fields, leaving creator and creation time as the
                // caller sent them.
                serviceApply.setChangePerson(BaseSecurityUtil.getUser().getId());
                serviceApply.setChangeTime(LocalDateTime.now());
            }
            boolean resultFlag = saveOrUpdate(serviceApply);
            // A false result from saveOrUpdate is reported as a failed response with code
            // "NOPERMISSION" rather than thrown.
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            // The id is read after saving so an id assigned during insert is returned;
            // String.valueOf yields "null" if the entity still has none.
            return ApiResponse.success(String.valueOf(serviceApply.getApplyId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }

    /**
    * 表单查询
    */
    @Override
    public ApiResponse<ServiceApply> formQuery(String id) {
        try {
            // A missing id gives a successful response whose data is null.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }
    /**
     * 申请数、申请完成率(%)、延迟数、未完成四项指标数据查询
     */
    @Override
    public ApiResponse<Map> queryCounts(String serviceId) {
        HashMap<Object, Object> map1 = new HashMap<>();
        try {
            //申请数：生成申请记录,未删除且服务ID== 详情页申请服务ID 的 服务申请数量
            LambdaQueryWrapper<ServiceApply> lambdaQueryWrapper1 = new LambdaQueryWrapper<>();
            // The first wrapper is reused: applCount is taken first, and the status and time
            // conditions below are then added on top of the serviceId and delFlag filters.
            lambdaQueryWrapper1.eq(ServiceApply::getServiceId, serviceId);
            //未被删除的
            lambdaQueryWrapper1.eq(ServiceApply::getDelFlag, 0);
            Long applCount = serviceApplyMapper.selectCount(lambdaQueryWrapper1);

            //申请完成率：已处理且处理时间在要求时间之前的/申请数之比
            lambdaQueryWrapper1.eq(ServiceApply::getDealStatus, 2);
            // Raw SQL comparison: a row whose times are equal or missing counts as neither on time
            // nor delayed.
            lambdaQueryWrapper1.apply("REQUIRED_PROCESSING_TIME > DEAL_TIME");
            Long finishCount = serviceApplyMapper.selectCount(lambdaQueryWrapper1);

            Double finishRate = 0.00d;
            // The guard avoids dividing by zero; with 8 applications and 6 on time the rate is 6 /
            // 8 * 100 = 75.0, shown as "75.00", and with none it stays "0.00".
            if (applCount != null && applCount != 0){
                finishRate = finishCount.doubleValue() / applCount.doubleValue() * 100;
            }

            // 延迟申请数：已处理且处理时间晚于要求时间的申请数
            LambdaQueryWrapper<ServiceApply> queryWrapper1 = new LambdaQueryWrapper<>();
            queryWrapper1.eq(ServiceApply::getServiceId, serviceId);
            queryWrapper1.eq(ServiceApply::getDealStatus, 2);
            queryWrapper1.eq(ServiceApply::getDelFlag, 0);
            queryWrapper1.apply("REQUIRED_PROCESSING_TIME < DEAL_TIME");
            Long delayCount = serviceApplyMapper.selectCount(queryWrapper1);

            //未完成申请数
            LambdaQueryWrapper<ServiceApply> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(ServiceApply::getServiceId, serviceId);
                //未被删除的
            wrapper.eq(ServiceApply::getDelFlag, 0);
                //状态为待处理
            wrapper.eq(ServiceApply::getDealStatus, 1);
            Long unfinished = serviceApplyMapper.selectCount(wrapper);

            map1.put("applyCount", applCount);
            // The rate is stored as a two-decimal string, while the other three values are Long
            // counts.
            map1.put("finishRate", String.format("%.2f",finishRate));
            map1.put("delayCount", delayCount);
            map1.put("unfinished", unfinished);

            return ApiResponse.success(map1);
        } catch (Exception e) {
            throw new HussarException("查询失败", e);
        }
    }


    /**
     * 删除方法
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteCascade(List<String> ids) {
        try {
            // Rows go through the inherited removeByIds inside a transaction, unlike flagDelete,
            // which delegates to a custom mapper statement.
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * 导入表格保存方法
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> tableSave(JSONObject tableData) {
        try {
            // The rows arrive as a JSON array string under "importList" and are bound straight to
            // ServiceApply.
            List<ServiceApply> importList = JSONObject.parseArray(tableData.getString("importList"), ServiceApply.class);
            for (ServiceApply serviceApply : importList) {
                // Supplied creator and creation time are kept and only blanks are filled; no
                // change person or time is set on import.
                if (ToolUtil.isEmpty(serviceApply.getCreatePerson())) {
                    serviceApply.setCreatePerson(BaseSecurityUtil.getUser().getId());
                }
                if (ToolUtil.isEmpty(serviceApply.getCreateTime())) {
                    serviceApply.setCreateTime(LocalDateTime.now());
                }
                // Every imported row is forced live whatever flag it carried.
                serviceApply.setDelFlag("0");
            }
            return ApiResponse.success(saveOrUpdateBatch(importList));
        } catch (Exception e) {
            throw new HussarException("表格保存失败", e);
        }
    }

    /**
     * 表格修改保存方法
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> editTableSave(Increment<ServiceApply> tableData) {
        try {

            // Deletions are applied first as delFlag "1" updates on the supplied objects, so these
            // rows stay in the table.
            List<ServiceApply> itemList = tableData.getDel();
            if (HussarUtils.isNotEmpty(itemList)) {
                for (ServiceApply serviceApply : itemList) {
                    serviceApply.setDelFlag("1");
                }
                this.updateBatchById(itemList);
            }
            // Added and edited rows are merged, and each is classified again below by id lookup,
            // not by the list it came from.
            List<ServiceApply> insertAndUpdateList = new ArrayList<>();
            List<ServiceApply> insertList = tableData.getAdd();
            List<ServiceApply> updateList = tableData.getEdit();
            if(HussarUtils.isNotEmpty(insertList)){
                insertAndUpdateList.addAll(insertList);
            }
            if(HussarUtils.isNotEmpty(updateList)){
                insertAndUpdateList.addAll(updateList);
            }
            for (ServiceApply serviceApply : insertAndUpdateList) {
                // One getById per row; an "edit" row whose id is absent is treated as new and
                // stamped like an insert.
                if ((serviceApply.getApplyId() == null) || (getById(serviceApply.getApplyId()) == null)) {
                    serviceApply.setCreatePerson(BaseSecurityUtil.getUser().getId());
                    serviceApply.setCreateTime(LocalDateTime.now());
                    serviceApply.setChangePerson(BaseSecurityUtil.getUser().getId());
                    serviceApply.setChangeTime(LocalDateTime.now());
                    serviceApply.setDelFlag("0");
                } else {
                    serviceApply.setChangePerson(BaseSecurityUtil.getUser().getId());
                    serviceApply.setChangeTime(LocalDateTime.now());
                }
            }
            // The returned flag reflects only the insert/update batch, not the earlier deletion
            // update.
            return ApiResponse.success(this.saveOrUpdateBatch(insertAndUpdateList));
        } catch (Exception e) {
            throw new HussarException("可编辑表格保存失败", e);
        }
    }

    /**
     * 标记删除方法
     */
    @Override
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        try {

            // The current time is passed with the ids so the mapper statement can record when the
            // flag was set.
            return ApiResponse.success(serviceApplyMapper.flagDelete(ids, LocalDateTime.now()));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }
    /**
     * 组件查询(快速查询+条件筛选)分页功能
     */
    @Override
    public ApiResponse<ServiceApplyPageVO> ConditionFilterPage(ServiceApplySelectCondition serviceApplySelectCondition) {
        try {
            // Paging uses the client's current page and page size as given.
            Page<ServiceApply> pager = new Page<>(serviceApplySelectCondition.getCurrent(), serviceApplySelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // When orders is non-null the sort entry is always added, even as an empty string if
            // every item was rejected by isSortableColumn.
            if (serviceApplySelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : serviceApplySelectCondition.getOrders()) {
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
            // An empty ServiceApply supplies no equality conditions, so the wrapper starts with
            // only the sort rule.
            QueryWrapper<ServiceApply> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new ServiceApply(), parameterMap);
            // Super-query conditions are merged only when the list is non-empty.
            if (HussarUtils.isNotEmpty(serviceApplySelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = serviceApplySelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<ServiceApply> superQueryGenerator = new SuperQueryGenerator<>(ServiceApply.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
                // The delete filter is wrapped in and(...) so the OR stays in parentheses:
                // "conditions AND (delFlag <> '1' OR delFlag IS NULL)" rather than letting IS NULL
                // rows bypass the filters.
                IPage<ServiceApply> list = this.page(pager, queryWrapper.lambda()
                        .and(wrapper ->
                                wrapper.ne(ServiceApply::getDelFlag, "1")
                                        .or()
                                        .isNull(ServiceApply::getDelFlag)
                        )
                );
            ServiceApplyPageVO serviceApplyPageVO = new ServiceApplyPageVO();
            serviceApplyPageVO.setData(list.getRecords());
            // The count is the page's total across all matching rows, not the size of this page.
            serviceApplyPageVO.setCount(list.getTotal());
            serviceApplyPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(serviceApplyPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }
    /**
     * 数据集条件分页查询
     */
    @Override
    public ApiResponse<ServiceApplyPageVO> hussarQueryServiceApplyCondition_1Page(ServiceApplyServiceapplydataset1 serviceapplydataset1) {
        try {
            ServiceApplyPageVO pageVO = new ServiceApplyPageVO();
            Page<ServiceApply> pager = new Page<>(serviceapplydataset1.getCurrent(), serviceapplydataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // Same sort handling as ConditionFilterPage, but this path adds no super-query
            // conditions and no delete filter of its own.
            if (serviceapplydataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : serviceapplydataset1.getOrders()) {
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
            QueryWrapper<ServiceApply> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new ServiceApply(), parameterMap);
            // The custom mapper query receives the pager, the dataset conditions and the sort
            // wrapper, and any further filtering happens in its SQL.
            List<ServiceApply> list = serviceApplyMapper.hussarQueryServiceApplyCondition_1Page(pager, serviceapplydataset1, queryWrapper);
            pageVO.setData(list);
            // The total is read from pager after the call, since MyBatis-Plus pagination writes it
            // into the Page argument passed to the mapper.
            pageVO.setCount(pager.getTotal());
            pageVO.setCode(RETURN_CODE);
            return ApiResponse.success(pageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }
}
