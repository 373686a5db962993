/*
 * Serves paged table queries, single-record lookup and deletion through the mapper's flagDelete
 * for CrmLabel1 rows, wrapping each result in an ApiResponse. Most query methods build the same
 * order-rule map from the caller's OrderItem list and turn it into a QueryWrapper with
 * SingleTableQueryGenerator. They then run the page through either the inherited page() method or
 * a dedicated mapper method, and copy the records, the total and RETURN_CODE into a
 * CrmLabel1PageVO. Four of the query methods, none of them an _order_custom variant, also fill
 * each record's permission name through getPermissionName, which joins CrmLabelPermission1 rows
 * with structure and user lookups. Every public method turns any exception into a HussarException
 * carrying only a fixed message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dao.CrmLabel1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1Crmlabel1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1Crmlabel1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.model.CrmLabel1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.service.CrmLabel1Service;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.vo.CrmLabel1PageVO;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.model.CrmLabelPermission1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.service.CrmLabelPermission1Service;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
* <p>
* CrmLabel1 服务实现类
* </p>
*
*/
@Service(value = "crm.datasourcefolder.bq.crmlabel1.CrmLabel1ServiceImpl")
@HussarDs("master")
public class CrmLabel1ServiceImpl extends HussarServiceImpl<CrmLabel1Mapper, CrmLabel1> implements CrmLabel1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmLabel1ServiceImpl.class);

    /**
     * Code placed on every page VO this class returns; it is only ever set on the success path,
     * because failures throw instead of returning.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Mapper used directly for flagDelete and for the custom paged queries; the plain page and
     * getById calls go through the inherited service methods instead.
     */
    @Autowired
    private CrmLabel1Mapper crmLabel1Mapper;

    /**
     * This service, sysStruService and labelPermissionService are read only by getPermissionName,
     * to turn permission rows into display names.
     */
    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private CrmLabelPermission1Service labelPermissionService;

    /**
     * Pages over CrmLabel1 rows with only the caller's sort order applied. No delFlag condition is
     * added, so rows flagged "1" come back as well. Every record on the page then gets its
     * permission name, which costs one permission query plus up to two name lookups per record.
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> hussarQueryPage(Page<CrmLabel1> page) {
        try{
            // A fresh Page is built from current and size, so the argument's other settings are
            // not carried over; its orders are read separately below.
            Page<CrmLabel1> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            String orderParameter[] = new String[1];
            // The array has one slot that each pass appends to, so every order item takes
            // effect. With no orders the slot stays null.
            if(null != page.orders()){
                // For orders name ascending then createTime descending, the slot ends as
                // "name,asc;createTime,desc;", and the generator reads it under the key orderRule.
                for(OrderItem orderItem : page.orders()){
                    if(orderItem.isAsc()){
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",asc;";
                    }else{
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLabel1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLabel1(), parameterMap);
            // page() fills pager itself, so pager.getTotal() below holds the total row count
            // across all pages, not the size of this page.
            List<CrmLabel1> list = page(pager, queryWrapper).getRecords();
            if (CollectionUtil.isNotEmpty(list)) {
                // Names are filled only when the page has records; an empty page skips all
                // permission lookups.
                list.forEach(label -> label.setPermissionName(getPermissionName(label.getLabelId())));
            }
            crmLabel1PageVO.setData(list);
            crmLabel1PageVO.setCount(pager.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        } catch (Exception e) {
            // The original exception is not attached, so only this fixed message reaches the
            // caller.
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same paging and ordering as hussarQueryPage, but rows whose delFlag is "1" are excluded and
     * permission names are not filled in.
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> hussarQueryPage_order_custom(Page<CrmLabel1> page) {
        try{
            Page<CrmLabel1> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            String orderParameter[] = new String[1];
            if(null != page.orders()){
                for(OrderItem orderItem : page.orders()){
                    if(orderItem.isAsc()){
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",asc;";
                    }else{
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLabel1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLabel1(), parameterMap);
            // The isNull branch is needed because SQL's <> comparison is not true for NULL, so ne
            // alone would also drop rows whose delFlag was never set. and() wraps both branches in
            // parentheses, so the OR does not combine with other conditions on the wrapper.
            List<CrmLabel1> list = page(pager, queryWrapper.lambda().and(wrapper -> wrapper.ne(CrmLabel1::getDelFlag, "1").or()
                            .isNull(CrmLabel1::getDelFlag))).getRecords();
            // Records go out as stored, with no permission name filled in.
            crmLabel1PageVO.setData(list);
            crmLabel1PageVO.setCount(pager.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        try{
            return ApiResponse.success(crmLabel1Mapper.flagDelete(ids));
        }catch(Exception e){
            throw new HussarException("删除失败");
        }
    }

    /**
     * Pages with the caller's order and, when supplied, the advanced conditions in
     * superQueryConditionDto, excluding rows flagged "1" in delFlag. Records come back without
     * permission names, and the count is taken from the returned IPage rather than from pager.
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> ConditionFilterPage(CrmLabel1SelectCondition crmLabel1SelectCondition) {
        try {
            Page<CrmLabel1> pager = new Page<>(crmLabel1SelectCondition.getCurrent(), crmLabel1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            String orderParameter[] = new String[1];
            if (null != crmLabel1SelectCondition.getOrders()) {
                for (OrderItem orderItem : crmLabel1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLabel1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLabel1(), parameterMap);
            // Super-query conditions are added to the same wrapper before the delFlag condition,
            // so the final query applies both. When isNotEmpty reports no conditions, only
            // ordering and the delFlag filter apply.
            if (HussarUtils.isNotEmpty(crmLabel1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmLabel1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmLabel1> superQueryGenerator = new SuperQueryGenerator<>(CrmLabel1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }

            // lambda() lets the delFlag condition use getter references while adding to this same
            // query, alongside the super-query conditions.
            IPage<CrmLabel1> list = page(pager, queryWrapper.lambda().and(wrapper -> wrapper.ne(CrmLabel1::getDelFlag, "1").or()
                    .isNull(CrmLabel1::getDelFlag)));
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();
            crmLabel1PageVO.setData(list.getRecords());
            crmLabel1PageVO.setCount(list.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Repeats ConditionFilterPage step for step: order rule, optional super-query conditions, the
     * delFlag filter and no permission names.
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> ConditionFilterPage_order_custom(CrmLabel1SelectCondition crmLabel1SelectCondition) {
        try{
            Page<CrmLabel1> pager = new Page<>(crmLabel1SelectCondition.getCurrent(), crmLabel1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            String orderParameter[] = new String[1];
            if(null != crmLabel1SelectCondition.getOrders()){
                for(OrderItem orderItem : crmLabel1SelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",asc;";
                    }else{
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLabel1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLabel1(), parameterMap);
            if(HussarUtils.isNotEmpty(crmLabel1SelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmLabel1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmLabel1> superQueryGenerator  = new SuperQueryGenerator<>(CrmLabel1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }

            IPage<CrmLabel1> list = page(pager,queryWrapper.lambda().and(wrapper -> wrapper.ne(CrmLabel1::getDelFlag,"1").or()
                    .isNull(CrmLabel1::getDelFlag)));
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();
            crmLabel1PageVO.setData(list.getRecords());
            crmLabel1PageVO.setCount(list.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Looks up one row by primary key through the inherited getById. When no row matches, getById
     * returns null, and that null is wrapped in a success response rather than treated as an
     * error.
     */
    @Override
    public ApiResponse<CrmLabel1> formQuery(String id) {
        try{
            return ApiResponse.success(getById(id));
        }
        catch(Exception e){
            throw new HussarException("表单查询失败");
        } 
    }

    /**
     * Hands the dataset1 DTO to the mapper unchanged, with no order map, escaping or wrapper, so
     * any filtering and ordering come from the mapper's own query. The page bounds come from the
     * DTO's current and size.
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_1Page(CrmLabel1Crmlabel1dataset1 crmlabel1dataset1){
        try{
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();
            Page<CrmLabel1> pager = new Page<>(crmlabel1dataset1.getCurrent(), crmlabel1dataset1.getSize());
            // pager is passed as the first argument, which is how the total read into the count
            // below gets filled for a query that returns a plain List.
            List<CrmLabel1> list = crmLabel1Mapper.hussarQuerycrmLabel1Condition_1Page(pager,crmlabel1dataset1);
            if (CollectionUtil.isNotEmpty(list)) {
                // Each record gets its permission name here, one permission query per label.
                list.forEach(label -> label.setPermissionName(getPermissionName(label.getLabelId())));
            }
            crmLabel1PageVO.setData(list);
            crmLabel1PageVO.setCount(pager.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        }
        catch(Exception e){
            throw new HussarException("表格查询失败");
        } 
    }

    /**
     * Builds the display text of who may see a label. For example, structures A and B plus user C
     * give "机构：A、B；人员：C". Permission rows with struType "1" or "2" are resolved through
     * sysStruService, rows with "9" through sysUsersService, and rows with any other struType are
     * ignored. With no permission rows or no names found, the result is the empty string, never
     * null.
     */
    private String getPermissionName(Long labelId){
        String permissionName = "";
        //部门和人员名称
        List<CrmLabelPermission1> permission1List = labelPermissionService.list(new LambdaQueryWrapper<CrmLabelPermission1>()
                .eq(CrmLabelPermission1::getBusinessId,labelId));
        // All later lookups are skipped when the label has no permission rows, which keeps an
        // unshared label to a single query.
        if (CollectionUtil.isNotEmpty(permission1List)){
            StringBuilder deptName = new StringBuilder();
            // struType is compared as a String here, while the SysStru query below matches
            // getStruType against the Integers 1 and 2, so the two fields hold different types.
            List<Long> deptPermissionList = permission1List.stream().filter(permission -> permission.getStruType().equals("2")||permission.getStruType().equals("1"))
                    .map(CrmLabelPermission1::getStruId).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(deptPermissionList)){
                // Filtering on structure type 1 and 2 again and sorting by struOrder puts the
                // names in structure order, not permission-row order. An id with no matching
                // structure adds no name.
                List<SysStru> sysStruList = sysStruService.list(new LambdaQueryWrapper<SysStru>()
                        .in(SysStru::getId,deptPermissionList)
                        .in(SysStru::getStruType, Arrays.asList(1,2))
                        .orderByAsc(SysStru::getStruOrder));
                for (SysStru sysStru : sysStruList) {
                    // Each name is prefixed with the separator 、, so the builder starts with one
                    // extra separator that is removed when the text is assembled.
                    deptName.append("、").append(sysStru.getOrganAlias());
                }
            }
            StringBuilder userName = new StringBuilder();
            // Only struType "9" rows are treated as users; their struId values are looked up as
            // SysUsers ids.
            List<Long> userPermissionList = permission1List.stream().filter(permission -> permission.getStruType().equals("9"))
                    .map(CrmLabelPermission1::getStruId)
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(userPermissionList)){
                // Sorting by userOrder puts the user names in that order, not permission-row
                // order.
                List<SysUsers> sysUsersList = sysUsersService.list(new LambdaQueryWrapper<SysUsers>()
                        .in(SysUsers::getId, userPermissionList)
                        .orderByAsc(SysUsers::getUserOrder));
                for (SysUsers sysUsers : sysUsersList) {
                    userName.append("、").append(sysUsers.getUserName());
                }
            }
            // substring(1) drops the single leading 、, so "、A、B" becomes "A、B".
            if (deptName.length() > 0){
                permissionName = "机构：" + deptName.substring(1);
            }
            if (userName.length() > 0){
                // The ； separator is added only when both parts are present, so a label with users
                // only yields "人员：C" with nothing in front.
                if (permissionName.length() > 0){
                    permissionName = permissionName + "；";
                }
                permissionName = permissionName + "人员：" + userName.substring(1);
            }
        }
        return permissionName;
    }

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try{
            return ApiResponse.success(crmLabel1Mapper.flagDelete(ids));
        }catch(Exception e){
            throw new HussarException("删除失败");
        } 
    }

    /**
     * Builds the order map, escapes the two full-like search strings, then hands pager, DTO and
     * the generated wrapper to the mapper, and fills permission names afterwards. The escaped
     * values are written back into the caller's DTO, so calling again with the same object escapes
     * twice: "a%" becomes "a/%" and then "a///%".
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2Page(CrmLabel1Crmlabel1dataset2 crmlabel1dataset2){
        try{
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();
            Page<CrmLabel1> pager = new Page<>(crmlabel1dataset2.getCurrent(), crmlabel1dataset2.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            String orderParameter[] = new String[1];
            if(null != crmlabel1dataset2.getOrders()){
                for(OrderItem orderItem : crmlabel1dataset2.getOrders()){
                    if(orderItem.isAsc()){
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",asc;";
                    }else{
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            // Slashes are doubled before % and _ get their "/" prefix, so the added escape slashes
            // are not doubled again. For example, "50%_a/b" becomes "50/%/_a//b". A null search
            // value is skipped and passed to the mapper as is.
            if (crmlabel1dataset2.getCrmLabel1LabelNameFullLike() != null) {
                crmlabel1dataset2.setCrmLabel1LabelNameFullLike(crmlabel1dataset2.getCrmLabel1LabelNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            if (crmlabel1dataset2.getCrmLabel1CreatorNameFullLike() != null) {
                crmlabel1dataset2.setCrmLabel1CreatorNameFullLike(crmlabel1dataset2.getCrmLabel1CreatorNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLabel1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLabel1(), parameterMap);

            // The mapper receives the wrapper alongside the DTO, so ordering comes from the
            // wrapper and the search fields come from the escaped DTO; pager collects the total
            // read below.
            List<CrmLabel1> list = crmLabel1Mapper.hussarQuerycrmLabel1Condition_2Page(pager,crmlabel1dataset2,queryWrapper);
            if (CollectionUtil.isNotEmpty(list)) {
                // Permission names are added only on this non-_order_custom path, one lookup set
                // per record.
                list.forEach(label -> label.setPermissionName(getPermissionName(label.getLabelId())));
            }
            crmLabel1PageVO.setData(list);
            crmLabel1PageVO.setCount(pager.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        }
        catch(Exception e){
            throw new HussarException("表格查询失败");
        } 
    }

    /**
     * Same ordering and in-place escaping as hussarQuerycrmLabel1Condition_2Page. It calls the
     * _order_custom mapper method and skips permission names.
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2Page_order_custom(CrmLabel1Crmlabel1dataset2 crmlabel1dataset2){
        try{
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();
            Page<CrmLabel1> pager = new Page<>(crmlabel1dataset2.getCurrent(), crmlabel1dataset2.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            String orderParameter[] = new String[1];
            if(null != crmlabel1dataset2.getOrders()){
                for(OrderItem orderItem : crmlabel1dataset2.getOrders()){
                    if(orderItem.isAsc()){
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",asc;";
                    }else{
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            // Escaping happens in place here too, so the DTO holds the escaped text after the call
            // returns.
            if (crmlabel1dataset2.getCrmLabel1LabelNameFullLike() != null) {
                crmlabel1dataset2.setCrmLabel1LabelNameFullLike(crmlabel1dataset2.getCrmLabel1LabelNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            if (crmlabel1dataset2.getCrmLabel1CreatorNameFullLike() != null) {
                crmlabel1dataset2.setCrmLabel1CreatorNameFullLike(crmlabel1dataset2.getCrmLabel1CreatorNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLabel1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLabel1(), parameterMap);

            // Records and the pager-filled total go out unchanged, with no permission names.
            List<CrmLabel1> list = crmLabel1Mapper.hussarQuerycrmLabel1Condition_2Page_order_custom(pager,crmlabel1dataset2,queryWrapper);
            crmLabel1PageVO.setData(list);
            crmLabel1PageVO.setCount(pager.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        }
        catch(Exception e){
            throw new HussarException("表格查询失败");
        } 
    }

    /**
     * Like hussarQuerycrmLabel1Condition_2Page, but it also passes a fixed rule of createTime
     * descending under defaultOrderRule, next to the caller's orderRule. The generator decides how
     * the two are combined.
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page(CrmLabel1Crmlabel1dataset2 crmlabel1dataset2){
        try{
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();
            Page<CrmLabel1> pager = new Page<>(crmlabel1dataset2.getCurrent(), crmlabel1dataset2.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            String orderParameter[] = new String[1];
            if(null != crmlabel1dataset2.getOrders()){
                for(OrderItem orderItem : crmlabel1dataset2.getOrders()){
                    if(orderItem.isAsc()){
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",asc;";
                    }else{
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            // A one-slot array is used because parameterMap maps each key to a String[], the same
            // shape as orderRule.
            String defaultOrderParameter[] = new String[1];
            String defaultOrder = "";
            defaultOrder += "createTime,desc;";
            defaultOrderParameter[0] = defaultOrder;
            parameterMap.put("defaultOrderRule", defaultOrderParameter);
            // Same escaping as the other dataset2 queries; a null field is skipped and passed
            // to the mapper as is.
            if (crmlabel1dataset2.getCrmLabel1LabelNameFullLike() != null) {
                crmlabel1dataset2.setCrmLabel1LabelNameFullLike(crmlabel1dataset2.getCrmLabel1LabelNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            if (crmlabel1dataset2.getCrmLabel1CreatorNameFullLike() != null) {
                crmlabel1dataset2.setCrmLabel1CreatorNameFullLike(crmlabel1dataset2.getCrmLabel1CreatorNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLabel1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLabel1(), parameterMap);

            // The dedicated mapper method receives the wrapper carrying both order rules, plus the
            // escaped DTO for filtering.
            List<CrmLabel1> list = crmLabel1Mapper.hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page(pager,crmlabel1dataset2,queryWrapper);
            if (CollectionUtil.isNotEmpty(list)) {
                // Each record gets its permission name, as in the other non-_order_custom queries.
                list.forEach(label -> label.setPermissionName(getPermissionName(label.getLabelId())));
            }
            crmLabel1PageVO.setData(list);
            crmLabel1PageVO.setCount(pager.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        }
        catch(Exception e){
            throw new HussarException("表格查询失败");
        } 
    }

    /**
     * Same default createTime ordering and in-place escaping as
     * hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page, through the _order_custom mapper method
     * and without permission names.
     */
    @Override
    public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page_order_custom(CrmLabel1Crmlabel1dataset2 crmlabel1dataset2){
        try{
            CrmLabel1PageVO crmLabel1PageVO = new CrmLabel1PageVO();
            Page<CrmLabel1> pager = new Page<>(crmlabel1dataset2.getCurrent(), crmlabel1dataset2.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            String orderParameter[] = new String[1];
            if(null != crmlabel1dataset2.getOrders()){
                for(OrderItem orderItem : crmlabel1dataset2.getOrders()){
                    if(orderItem.isAsc()){
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",asc;";
                    }else{
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            String defaultOrderParameter[] = new String[1];
            String defaultOrder = "";
            defaultOrder += "createTime,desc;";
            defaultOrderParameter[0] = defaultOrder;
            parameterMap.put("defaultOrderRule", defaultOrderParameter);
            if (crmlabel1dataset2.getCrmLabel1LabelNameFullLike() != null) {
                crmlabel1dataset2.setCrmLabel1LabelNameFullLike(crmlabel1dataset2.getCrmLabel1LabelNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            if (crmlabel1dataset2.getCrmLabel1CreatorNameFullLike() != null) {
                crmlabel1dataset2.setCrmLabel1CreatorNameFullLike(crmlabel1dataset2.getCrmLabel1CreatorNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmLabel1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmLabel1(), parameterMap);

            // The total read below comes from pager, which this mapper call fills as it pages.
            List<CrmLabel1> list = crmLabel1Mapper.hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page_order_custom(pager,crmlabel1dataset2,queryWrapper);
            crmLabel1PageVO.setData(list);
            crmLabel1PageVO.setCount(pager.getTotal());
            crmLabel1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabel1PageVO);
        }
        catch(Exception e){
            throw new HussarException("表格查询失败");
        } 
    }
}
