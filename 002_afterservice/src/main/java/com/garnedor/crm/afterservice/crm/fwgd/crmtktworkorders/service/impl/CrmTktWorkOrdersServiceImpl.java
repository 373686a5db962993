/*
 * Serves list, filter, total, single-record and save requests for the work-order entity. It sits
 * on the MyBatis-Plus service base and on CrmTktWorkOrdersMapper for the custom SQL. The query
 * methods share one pattern: turn the caller's OrderItem list into a single sort string under the
 * orderRule key, let SingleTableQueryGenerator build a QueryWrapper from it, optionally add
 * super-query conditions, run the query, and pass the rows through TransUtil.trans. The rows then
 * go into a CrmTktWorkOrdersPageVO with code "0". Every public method except getByMap turns any
 * exception into a HussarException.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dao.CrmTktWorkOrdersMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersCrmtktworkordersdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersSelectCondition;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersTotalQuery;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.service.CrmTktWorkOrdersService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.vo.CrmTktWorkOrdersPageVO;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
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
import com.garnedor.hussar.support.transdict.extend.formdesign.TransUtil;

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
 * <p>
 * 工单信息表 服务实现类
 * </p>
 */

@Service("crm.fwgd.crmtktworkorders.CrmTktWorkOrdersServiceImpl")
@HussarTokenDs
public class CrmTktWorkOrdersServiceImpl extends HussarServiceImpl<CrmTktWorkOrdersMapper, CrmTktWorkOrders> implements CrmTktWorkOrdersService {

    private static final Logger logger = LoggerFactory.getLogger(CrmTktWorkOrdersServiceImpl.class);

    /**
     * Success code written into every CrmTktWorkOrdersPageVO this class returns.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Key under which the built sort string is handed to
     * SingleTableQueryGenerator.initQueryWrapper in the parameter map.
     */
    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * Suffixes appended after each column name. Orders (create_time asc, wo_id desc) become
     * "create_time,asc;wo_id,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Used for the two queries whose SQL lives in the mapper: totalCalculateValue and the
     * dataset-1 paged query.
     */
    @Autowired
    private CrmTktWorkOrdersMapper crmTktWorkOrdersMapper;


    /**
     * Copies the map onto a new entity and uses that entity as the wrapper's condition object. In
     * MyBatis-Plus the entity's non-null fields become equality conditions, so only keys that land
     * on entity fields narrow the result.
     */
    public List<CrmTktWorkOrders> getByMap(Map<String, Object> map){
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map,CrmTktWorkOrders.class)));
    }

    @Override
    public ApiResponse<CrmTktWorkOrdersPageVO> hussarQueryPage(Page<CrmTktWorkOrders> page){
        try {
            // Only current and size are copied into the new Page, so any orders on the incoming
            // page are not applied by the paginator. Sorting reaches the SQL only through the
            // orderRule parameter built below.
            Page<CrmTktWorkOrders> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            // When orders is null, no orderRule entry is added. An empty list still adds an empty
            // string.
            if (page.orders() != null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem : page.orders()){
                    if (orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // All columns are joined into one string, so the array put under orderRule always
                // has exactly one element.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            CrmTktWorkOrdersPageVO crmTktWorkOrdersPageVO = new CrmTktWorkOrdersPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmTktWorkOrders> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmTktWorkOrders(),parameterMap);
            // page fills the total on pager, which is why pager.getTotal() can be read for the
            // count afterwards.
            List<CrmTktWorkOrders> list = page(pager, queryWrapper).getRecords();
            // Rows pass through TransUtil.trans before they reach the VO. Every query method here
            // does the same.
            TransUtil.trans(list);
            crmTktWorkOrdersPageVO.setData(list);
            crmTktWorkOrdersPageVO.setCount(pager.getTotal());
            crmTktWorkOrdersPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmTktWorkOrdersPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }


    @Override
    public ApiResponse<CrmTktWorkOrdersPageVO> hussarQuery(){
        try{
            CrmTktWorkOrdersPageVO crmTktWorkOrdersPageVO = new CrmTktWorkOrdersPageVO();
            // No wrapper is given, so this returns every row of the table with no sorting or
            // paging.
            List<CrmTktWorkOrders> list = list();
            TransUtil.trans(list);
            crmTktWorkOrdersPageVO.setData(list);
            // The count is set only for a non-empty list, so an empty result leaves count at
            // whatever the VO holds by default.
            if (HussarUtils.isNotEmpty(list)) {
                crmTktWorkOrdersPageVO.setCount((long) list.size());
            }
            crmTktWorkOrdersPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmTktWorkOrdersPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    @Override
    public ApiResponse<CrmTktWorkOrdersPageVO> ConditionFilterPage(CrmTktWorkOrdersSelectCondition crmTktWorkOrdersSelectCondition){
        try {
            // Same paging and sorting steps as hussarQueryPage. The only addition is the caller's
            // super-query conditions.
            Page<CrmTktWorkOrders> pager = new Page<>(crmTktWorkOrdersSelectCondition.getCurrent(), crmTktWorkOrdersSelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            if (crmTktWorkOrdersSelectCondition.getOrders() != null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem : crmTktWorkOrdersSelectCondition.getOrders()){
                    if (orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmTktWorkOrders> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmTktWorkOrders(),parameterMap);
            // Super-query conditions are added only when the list is non-empty. They are layered
            // onto the wrapper that already carries the sort rule.
            if (HussarUtils.isNotEmpty(crmTktWorkOrdersSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmTktWorkOrdersSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmTktWorkOrders> superQueryGenerator = new SuperQueryGenerator<>(CrmTktWorkOrders.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            // Here the total comes from the returned IPage rather than from pager.
            IPage<CrmTktWorkOrders> list = page(pager,queryWrapper);
            TransUtil.trans(list.getRecords());
            CrmTktWorkOrdersPageVO crmTktWorkOrdersPageVO = new CrmTktWorkOrdersPageVO();
            crmTktWorkOrdersPageVO.setData(list.getRecords());
            crmTktWorkOrdersPageVO.setCount(list.getTotal());
            crmTktWorkOrdersPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmTktWorkOrdersPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    @Override
    public ApiResponse<CrmTktWorkOrdersPageVO> ConditionFilter(CrmTktWorkOrdersSelectCondition crmTktWorkOrdersSelectCondition){
        try {
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            if (crmTktWorkOrdersSelectCondition.getOrders() != null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem : crmTktWorkOrdersSelectCondition.getOrders()){
                    if (orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmTktWorkOrders> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmTktWorkOrders(),parameterMap);
            if (HussarUtils.isNotEmpty(crmTktWorkOrdersSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmTktWorkOrdersSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmTktWorkOrders> superQueryGenerator = new SuperQueryGenerator<>(CrmTktWorkOrders.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            CrmTktWorkOrdersPageVO crmTktWorkOrdersPageVO = new CrmTktWorkOrdersPageVO();
            List<CrmTktWorkOrders> list = list(queryWrapper);
            TransUtil.trans(list);
            crmTktWorkOrdersPageVO.setData(list);
            // As in hussarQuery, the count stays unset when no rows match.
            if (HussarUtils.isNotEmpty(list)) {
                crmTktWorkOrdersPageVO.setCount((long) list.size());
            }
            crmTktWorkOrdersPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmTktWorkOrdersPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    @Override
    public ApiResponse<CrmTktWorkOrdersPageVO> totalCalculate(CrmTktWorkOrdersTotalQuery crmTktWorkOrdersTotalQuery){
        try {
            CrmTktWorkOrdersPageVO crmTktWorkOrdersPageVO = new CrmTktWorkOrdersPageVO();
            // Starts from an empty wrapper, so no sort rule is applied to the aggregate query.
            QueryWrapper<CrmTktWorkOrders> queryWrapper = Wrappers.query();
            List<SuperQueryConditionDto> superQueryConditionDtoList = crmTktWorkOrdersTotalQuery.getSuperQueryConditionDto();
            SuperQueryGenerator<CrmTktWorkOrders> superQueryGenerator = new SuperQueryGenerator<>(CrmTktWorkOrders.class);
            // Unlike the filter methods, the conditions are passed to initSuperQueryWrapper
            // without first checking that the list is non-empty.
            superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            // The mapper receives both the total-query DTO and the built wrapper and returns one
            // row as a column-to-value map.
            Map<String,Object> columnFields = crmTktWorkOrdersMapper.totalCalculateValue(crmTktWorkOrdersTotalQuery,queryWrapper);
            // TransUtil.trans is skipped for a null map. The VO then carries null columnFields
            // with code "0".
            if (columnFields != null){
                TransUtil.trans(columnFields);
            }
            crmTktWorkOrdersPageVO.setColumnFields(columnFields);
            crmTktWorkOrdersPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmTktWorkOrdersPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    @Override
    public ApiResponse<CrmTktWorkOrders> formQuery(String id) {
        try {
            // getById looks the record up by primary key. Its result goes straight into trans and
            // the response.
            CrmTktWorkOrders crmTktWorkOrders = getById(id);
            TransUtil.trans(crmTktWorkOrders);
            return ApiResponse.success(crmTktWorkOrders);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    @Override
    public ApiResponse<CrmTktWorkOrdersPageVO> hussarQuerycrmTktWorkOrdersCondition_1Page(CrmTktWorkOrdersCrmtktworkordersdataset1 crmtktworkordersdataset1){
        try {
            CrmTktWorkOrdersPageVO crmTktWorkOrdersPageVO = new CrmTktWorkOrdersPageVO();
            // Paged query whose SQL is the mapper's own, fed by the dataset-1 DTO rather than by
            // the generic generator alone.
            Page<CrmTktWorkOrders> pager = new Page<>(crmtktworkordersdataset1.getCurrent(), crmtktworkordersdataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            if (crmtktworkordersdataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmtktworkordersdataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 转义 LIKE 通配符
            if (crmtktworkordersdataset1.getKeyword() != null) {
                // The slash is doubled first so that the slashes added for % and _ are not doubled
                // again. Input 50%_a/b becomes 50/%/_a//b. The keyword is rewritten on the
                // caller's DTO object itself.
                crmtktworkordersdataset1.setKeyword(crmtktworkordersdataset1.getKeyword().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmTktWorkOrders> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmTktWorkOrders(),parameterMap);
            // A new PermissionDto with no fields set is passed to the mapper.
            PermissionDto permission = new PermissionDto();
            // The count below is read from pager.getTotal(), so it relies on the mapper call
            // filling the total on the same pager object.
            List<CrmTktWorkOrders> list = crmTktWorkOrdersMapper.hussarQuerycrmTktWorkOrdersCondition_1Page(pager,crmtktworkordersdataset1,queryWrapper,permission);
            TransUtil.trans(list);
            crmTktWorkOrdersPageVO.setData(list);
            crmTktWorkOrdersPageVO.setCount(pager.getTotal());
            crmTktWorkOrdersPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmTktWorkOrdersPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    // 表单插入或修改
    @HussarTransactional
    @Override
    public ApiResponse<String> insertOrUpdate(CrmTktWorkOrders crmTktWorkOrders) {
        try {
            // 新增creator，createTime，lastEditor，lastTime
            if (crmTktWorkOrders.getWoId() != null && getById(crmTktWorkOrders.getWoId()) != null){
                // Update branch: the record already exists, so only lastEditor and lastTime are
                // stamped. creator and createTime keep whatever the caller sent.
                crmTktWorkOrders.setLastEditor(BaseSecurityUtil.getUser().getId());
                crmTktWorkOrders.setLastTime(LocalDateTime.now());
            }else {
                // Insert branch, taken when woId is null or no row has that id. All four audit
                // fields are stamped with the current user and time. Each now() call is separate,
                // so createTime and lastTime can differ slightly.
                crmTktWorkOrders.setCreator(BaseSecurityUtil.getUser().getId());
                crmTktWorkOrders.setCreateTime(LocalDateTime.now());
                crmTktWorkOrders.setLastEditor(BaseSecurityUtil.getUser().getId());
                crmTktWorkOrders.setLastTime(LocalDateTime.now());
            }

            // saveOrUpdate makes its own insert-or-update choice. After an insert MyBatis-Plus
            // writes the generated key back into the entity, so the woId returned below is the
            // stored id.
            saveOrUpdate(crmTktWorkOrders);
            return ApiResponse.success(String.valueOf(crmTktWorkOrders.getWoId()), "");
        } catch (Exception e) {
            // Any failure in the lookup, the user access or the save is rethrown as a
            // HussarException.
            throw new HussarException("新增或修改失败", e);
        }
    }
}
