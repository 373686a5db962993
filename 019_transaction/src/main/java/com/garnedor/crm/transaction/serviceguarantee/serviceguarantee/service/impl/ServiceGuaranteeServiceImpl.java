/*
 * Handles customer service-guarantee records on MyBatis-Plus through HussarServiceImpl: full and
 * paged listing, column totals, single, imported and editable-table saves, physical and logical
 * deletes, an ownership check, and scene-driven filtered listing. Single saves stamp creator and
 * changer fields from BaseSecurityUtil's current user and write an operation log through
 * IOperateRecordAPIService; updates compare the stored row with the incoming one first. Logical
 * delete first deletes the linked active ServiceApply rows through ServiceApplyService, then flags
 * the guarantees. selectGuaranteeList builds a PermissionDto and a list of query DTOs, made of an
 * optional saved custom scene's conditions plus the caller's own, and hands both to the mapper,
 * which fills the caller's Page. Most public methods rethrow any failure as a HussarException with
 * a short message.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.api.util.operateRecord.DataCompareUtils;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.api.service.IServiceGuaranteeDataRightModuleService;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dao.ServiceApplyMapper;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.model.ServiceApply;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.service.ServiceApplyService;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dao.ServiceGuaranteeMapper;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto.ServiceGuaranteeDto;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto.ServiceGuaranteeTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.model.ServiceGuarantee;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.service.ServiceGuaranteeService;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.vo.ServiceGuaranteePageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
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
 * 客户服务保障 接口实现类
 *
 */
@Service("serviceguarantee.serviceguarantee.ServiceGuaranteeServiceImpl")
@HussarTokenDs
public class ServiceGuaranteeServiceImpl  extends HussarServiceImpl<ServiceGuaranteeMapper, ServiceGuarantee> implements ServiceGuaranteeService {

    private static final Logger logger = LoggerFactory.getLogger(ServiceGuaranteeServiceImpl.class);

    /**
     * Result code that every table-style query puts on its ServiceGuaranteePageVO.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Parameter key under which hussarQueryPage passes the built sort string to
     * SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * Suffix appended after a column name, so a column "create_time" sorted ascending becomes
     * "create_time,asc;" in the order string.
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    @Autowired
    private ServiceGuaranteeMapper serviceGuaranteeMapper;
    /**
     * Used only by flagDelete to find active ServiceApply rows linked to the guarantees being
     * deleted.
     */
    @Autowired
    private ServiceApplyMapper serviceApplyMapper;

    /**
     * Supplies the current user's role permissions for list views that need them (see
     * guaranteeOperate).
     */
    @Resource
    private IServiceGuaranteeDataRightModuleService serviceGuaranteeDataRightModuleService;

    /**
     * Logically deletes the linked ServiceApply rows before the guarantees themselves are flagged.
     */
    @Autowired
    private ServiceApplyService serviceApplyService;
    /**
     * Reads saved list scenes whose stored query conditions are merged into selectGuaranteeList.
     */
    @Resource
    private CrmSceneMapper  crmSceneMapper;
    /**
     * Writes the create and change logs produced by insertOrUpdate.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Copies the map onto a ServiceGuarantee with BeanUtil and uses it as the wrapper's entity.
     * MyBatis-Plus turns the entity's non-null fields into equality conditions by default.
     */
    public List<ServiceGuarantee> getByMap(Map<String, Object> map) {
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, ServiceGuarantee.class)));
    }

    /**
     * 表格查询
     *
     * @return ApiResponse<ServiceGuaranteePageVO>
     */
    @Override
    public ApiResponse<ServiceGuaranteePageVO> hussarQuery() {
        // Loads every non-deleted row in one query, with no paging.
        try {

            ServiceGuaranteePageVO serviceGuaranteePageVO = new ServiceGuaranteePageVO();
            // An SQL "not equal" never matches NULL, so the isNull branch is needed to keep rows
            // whose delFlag was never set.
            List<ServiceGuarantee> list = list(new QueryWrapper<ServiceGuarantee>().lambda().ne(ServiceGuarantee::getDelFlag, "1").or().isNull(ServiceGuarantee::getDelFlag));

            serviceGuaranteePageVO.setData(list);
            // The count is set only for a non-empty result, so an empty table leaves count at the
            // VO's default instead of 0.
            if(HussarUtils.isNotEmpty(list)){
                serviceGuaranteePageVO.setCount((long) list.size());
            }

            serviceGuaranteePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(serviceGuaranteePageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * 表格合计
     *
     * @param serviceGuaranteeTotalQuery
     * @return ApiResponse<ServiceGuaranteePageVO>
     */
    @Override
    public ApiResponse<ServiceGuaranteePageVO> totalCalculate(ServiceGuaranteeTotalQuery serviceGuaranteeTotalQuery) {
        try {

            ServiceGuaranteePageVO serviceGuaranteePageVO = new ServiceGuaranteePageVO();

            // 高级查询条件
            QueryWrapper<ServiceGuarantee> queryWrapper = Wrappers.query();
            // Advanced conditions from the request are translated into queryWrapper, and the
            // mapper receives both the raw query object and the built wrapper.
            List<SuperQueryConditionDto> superQueryConditionDtoList = serviceGuaranteeTotalQuery.getSuperQueryConditionDto();
            SuperQueryGenerator<ServiceGuarantee> superQueryGenerator = new SuperQueryGenerator<>(ServiceGuarantee.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);

            // The mapper's aggregate map is placed unchanged into columnFields. No rows are
            // returned by this method.
            Map<String,Object> columnFields = serviceGuaranteeMapper.totalCalculateValue(serviceGuaranteeTotalQuery, queryWrapper);

            serviceGuaranteePageVO.setColumnFields(columnFields);

            serviceGuaranteePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(serviceGuaranteePageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * 表单保存
     *
     * @param serviceGuarantee
     * @return ApiResponse<String>
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(ServiceGuarantee serviceGuarantee) {
        try {
            // Remembers which branch was taken, so that the insert or change log is chosen after
            // the save succeeds.
            Boolean insertFlag = false;
            //当主键Id不为空，并能通过Id查询到当前对象时，进行更新操作，否则进行保存操作。
            ServiceGuarantee oldEntity = null;
            // A row counts as new when it has no id or when its id matches nothing stored. A
            // client-supplied id that is not in the table is therefore inserted, not rejected.
            if (serviceGuarantee.getServiceId() == null || getById(serviceGuarantee.getServiceId()) == null) {
                insertFlag = true;
                // New rows get both create and change stamps from the current user and time.
                // delFlag "0" lets them pass the "not 1" filters used by the listing queries.
                serviceGuarantee.setCreatePerson(BaseSecurityUtil.getUser().getId());
                serviceGuarantee.setCreateTime(LocalDateTime.now());
                serviceGuarantee.setChangePerson(BaseSecurityUtil.getUser().getId());
                serviceGuarantee.setChangeTime(LocalDateTime.now());
                serviceGuarantee.setDelFlag("0");
            } else {
                // Reads the stored row again to keep a pre-change snapshot for DataCompareUtils.
                // Only the change stamps are set on this path.
                oldEntity = getById(serviceGuarantee.getServiceId());
                serviceGuarantee.setChangePerson(BaseSecurityUtil.getUser().getId());
                serviceGuarantee.setChangeTime(LocalDateTime.now());
            }

            // A false result returns "NOPERMISSION" before any log is written.
            boolean resultFlag = saveOrUpdate(serviceGuarantee);
            if (!resultFlag){
                return ApiResponse.fail("NOPERMISSION");
            }

            //新增操作记录
            if (insertFlag){
                // Insert log: no prepared record is passed; it uses the saved entity's id and
                // contract name.
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.SERVICE_GUARANTEE,
                        serviceGuarantee.getServiceId(), serviceGuarantee.getContractName(),
                        LocalDateTime.now(), false, null);
            }else {
                // DataCompareUtils reports whether anything differs through the "changeFlag"
                // entry, plus the old and new JSON and the changed-field text. A log is written
                // only when changeFlag is "true", so saving an unchanged record leaves no trace.
                Map<String, String> map = DataCompareUtils.getRecordInfo(oldEntity, serviceGuarantee);
                if (map.get("changeFlag").equals("true")){
                    OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                            map.get("oldJson"), map.get("newJson"),map.get("changeFieldStr"));
                    // Every change log written here uses batch number 1.
                    trackRecord.setChangeBatch(1);
                    // Uses the snapshot's id and contract name, so a renamed contract is logged
                    // under its name before the change.
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.SERVICE_GUARANTEE, oldEntity.getServiceId(),
                            oldEntity.getContractName(), LocalDateTime.now(), false, null);
                }
            }

            // Returns the id as text. A null id would come back as the string "null".
            return ApiResponse.success(String.valueOf(serviceGuarantee.getServiceId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败",e);
        }
    }

    /**
     * 表单查询
     *
     * @param id
     * @return ApiResponse<ServiceGuarantee>
     */
    @Override
    public ApiResponse<ServiceGuarantee> formQuery(String id) {
        try {

            // The mapper receives the current user's userId alongside the row id, so the lookup
            // can depend on who is asking.
            return ApiResponse.success(serviceGuaranteeMapper.selectGuaranteeById(id,BaseSecurityUtil.getUser().getUserId()));
        } catch (Exception e) {
            throw new HussarException("表单查询失败",e);
        }
    }

    /**
     * 数据删除
     *
     * @param ids
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteCascade(List<String> ids) {
        try {

            // Removes the given ids through the base removeByIds. Unlike flagDelete, no
            // ServiceApply rows are handled here.
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败",e);
        }
    }

    /**
     * 表格导入
     *
     * @param tableData
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> tableSave(JSONObject tableData) {
        try {

            // Rows are read from the JSON string stored under "importList".
            List<ServiceGuarantee> importList = JSONObject.parseArray(tableData.getString("importList"), ServiceGuarantee.class);

            for (ServiceGuarantee serviceGuarantee : importList) {
                // Imported creator and creation time are kept when present and filled from the
                // current user and clock only when empty.
                if (ToolUtil.isEmpty(serviceGuarantee.getCreatePerson())) {
                    serviceGuarantee.setCreatePerson(BaseSecurityUtil.getUser().getId());
                }
                if (ToolUtil.isEmpty(serviceGuarantee.getCreateTime())) {
                    serviceGuarantee.setCreateTime(LocalDateTime.now());
                }
                // Every imported row is forced to not-deleted, whatever delFlag it carried.
                serviceGuarantee.setDelFlag("0");
            }

            // saveOrUpdateBatch decides insert or update per row, based on its id.
            return ApiResponse.success(saveOrUpdateBatch(importList));
        } catch (Exception e) {
            throw new HussarException("表格保存失败",e);
        }
    }



    /**
     * 可编辑表格保存
     *
     * @param tableData
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> editTableSave(Increment<ServiceGuarantee> tableData) {
        try {
            // Removed rows are only flagged with delFlag "1" and updated by id. They are handled
            // before adds and edits within the same transaction.
            List<ServiceGuarantee> itemList = tableData.getDel();
            if(HussarUtils.isNotEmpty(itemList)){
                for (ServiceGuarantee serviceGuarantee : itemList) {

                    //逻辑删除
                    serviceGuarantee.setDelFlag("1");

                }
                updateBatchById(itemList);
            }

            // Added and edited rows are merged and then reclassified by id lookup, so the client's
            // add/edit split is not relied on.
            List<ServiceGuarantee> insertAndUpdateList = new ArrayList<>();

            List<ServiceGuarantee> insertList = tableData.getAdd();
            List<ServiceGuarantee> updateList = tableData.getEdit();
            if(HussarUtils.isNotEmpty(insertList)){
                insertAndUpdateList.addAll(insertList);
            }
            if(HussarUtils.isNotEmpty(updateList)){
                insertAndUpdateList.addAll(updateList);
            }
            for (ServiceGuarantee serviceGuarantee : insertAndUpdateList) {

                //当主键Id不为空，并能通过Id查询到当前对象时，进行更新操作，否则进行保存操作。
                if (serviceGuarantee.getServiceId() == null || getById(serviceGuarantee.getServiceId()) == null) {
                    serviceGuarantee.setCreatePerson(BaseSecurityUtil.getUser().getId());
                    serviceGuarantee.setCreateTime(LocalDateTime.now());
                    serviceGuarantee.setChangePerson(BaseSecurityUtil.getUser().getId());
                    serviceGuarantee.setChangeTime(LocalDateTime.now());
                    serviceGuarantee.setDelFlag("0");
                } else {
                    serviceGuarantee.setChangePerson(BaseSecurityUtil.getUser().getId());
                    serviceGuarantee.setChangeTime(LocalDateTime.now());
                }
            }
            // No operation logs are written here, unlike insertOrUpdate.
            return ApiResponse.success(saveOrUpdateBatch(insertAndUpdateList));
        } catch (Exception e) {
            throw new HussarException("可编辑表格保存失败",e);
        }
    }

    /**
     * 数据删除(逻辑删除)
     *
     * @param ids
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        try {
            // Finds the applications still active (delFlag "0") that belong to any of the
            // guarantees being deleted.
            LambdaQueryWrapper<ServiceApply> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.in(ServiceApply::getServiceId, ids);
            lambdaQueryWrapper.eq(ServiceApply::getDelFlag, "0");
            List<ServiceApply> applyList = serviceApplyMapper.selectList(lambdaQueryWrapper);
            if (null != applyList && applyList.size() > 0) {
                List<String> applyIds = new ArrayList<>();
                for (ServiceApply apply : applyList) {
                    // Apply ids are converted to strings because ServiceApplyService.flagDelete
                    // takes string ids.
                    applyIds.add(String.valueOf(apply.getApplyId()));
                }
                // Applications are flagged first, inside the same transactional method as the
                // guarantee update below.
                serviceApplyService.flagDelete(applyIds);
            }
            // The mapper flags the guarantees itself, given the ids and the current time, and its
            // result is returned as the Boolean payload.
            return ApiResponse.success(serviceGuaranteeMapper.flagDelete(ids, LocalDateTime.now()));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * 翻页查询
     *
     * @param page
     * @return ApiResponse<ServiceGuaranteePageVO>
     */
    @Override
    public ApiResponse<ServiceGuaranteePageVO> hussarQueryPage(Page<ServiceGuarantee> page) {
        try {

            // Only the page number and size are copied. Sorting travels through the ORDER_RULE
            // parameter instead of the Page object.
            Page<ServiceGuarantee> pager = new Page<>(page.getCurrent(),page.getSize());

            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (page.orders() != null) {
                // All order items are joined into one string. For example, name ascending then
                // time descending gives "name,asc;time,desc;". An empty, non-null order list
                // stores an empty string under orderRule.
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

            ServiceGuaranteePageVO serviceGuaranteePageVO = new ServiceGuaranteePageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // Built from a blank entity, so the parameter map's sort rule is effectively the only
            // input.
            QueryWrapper<ServiceGuarantee> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new ServiceGuarantee(),parameterMap);

            // The delFlag test is wrapped in and(...) so its or binds only to the delFlag check.
            // Without it, "other conditions AND delFlag <> 1 OR delFlag IS NULL" would return
            // every null-flag row regardless of the other conditions. page() fills pager's total,
            // which is read next.
            List<ServiceGuarantee> list = page(pager,queryWrapper.lambda().and(wrapper -> wrapper.ne(ServiceGuarantee::getDelFlag, "1").or().isNull(ServiceGuarantee::getDelFlag))).getRecords();

            serviceGuaranteePageVO.setData(list);
            serviceGuaranteePageVO.setCount(pager.getTotal());

            serviceGuaranteePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(serviceGuaranteePageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    @Override
    public Page<ServiceGuarantee> selectGuaranteeList(ServiceGuaranteeDto dto) {
        // A blank view defaults to "1". It must be set before guaranteeOperate, because "1" is one
        // of the views that loads role permissions.
        if (!StringUtil.hasText(dto.getServiceGuaranteeView())){
            dto.setServiceGuaranteeView("1");
        }
        dto.setDelFlag("0");
        PermissionDto permissionDto = this.guaranteeOperate(dto);
        // The list holds the saved scene's conditions, when the view is a custom scene, followed
        // by the caller's own conditions.
        List<ServiceGuaranteeDto> ServiceGuaranteeDtoList = this.getServiceGuaranteeDtoList(dto);
        // The caller's Page is reused: it goes to the mapper and then receives the records.
        Page<ServiceGuarantee> page =  dto.getPage();
        // The sort choice, the current user id and the permissions are passed apart from the
        // condition list.
        List<ServiceGuarantee> list = serviceGuaranteeMapper.selectGuaranteeList(ServiceGuaranteeDtoList,page,dto.getTimeOrder(),dto.getCurrentUserId(),permissionDto);
        page.setRecords(list);
        return page;
    }

    @Override
    public ApiResponse<Boolean> isOwner(String id) {
        Boolean isOwner = false;
        Long currentUserId = BaseSecurityUtil.getUser().getUserId();
        ServiceGuarantee serviceGuarantee = serviceGuaranteeMapper.selectById(id);
        if(serviceGuarantee != null && (currentUserId.equals(serviceGuarantee.getCreatePerson()) || currentUserId.equals(serviceGuarantee.getChargePersonId()))){
            isOwner = true;
        }
        return ApiResponse.success(isOwner);
    }

    /**
     * 分配详情表中数据权限
     * @param dto
     * @return
     */
    private PermissionDto guaranteeOperate(ServiceGuaranteeDto dto) {
        BaseSecurityUtil.getUser();
        PermissionDto permissionDto = new PermissionDto();
        // Permissions are loaded only for a non-empty view other than "0", "2" or "3". For
        // example, "1" or a scene id such as "12" loads them, while "2" returns an empty
        // PermissionDto.
        if (dto != null) {
            String serviceGuaranteeView = dto.getServiceGuaranteeView();
            if (StringUtil.isNotEmpty(serviceGuaranteeView)
                    && !"2".equals(serviceGuaranteeView)
                    && !"3".equals(serviceGuaranteeView)
                    && !"0".equals(serviceGuaranteeView)) {
                permissionDto = serviceGuaranteeDataRightModuleService.getCurrentUserRolePermissions();
            }
        }
        return permissionDto;
    }

    private List<ServiceGuaranteeDto> getServiceGuaranteeDtoList(ServiceGuaranteeDto dto){
        List<ServiceGuaranteeDto> queryDtoList = new ArrayList<>();
        String view = dto.getServiceGuaranteeView();
        // Any other non-empty view must be numeric. Long.parseLong runs outside the try, so text
        // such as "abc" throws NumberFormatException straight to the caller.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long serviceGuaranteeView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            // The scene is matched on both its id and the "serviceGuarantee" module, so another
            // module's scene with the same id is ignored.
            lambdaQueryWrapper.eq(CrmScene::getSceneId,serviceGuaranteeView);
            lambdaQueryWrapper.eq(CrmScene::getModule,"serviceGuarantee");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                // Only the first matching scene is used, and only when isSystem is "0". System
                // scenes add no stored conditions.
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())){
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)){
                            // The stored query is JSON whose "queryValue" entry holds the DTO's
                            // JSON. A missing entry fails on toString, and any such failure is
                            // rethrown as a RuntimeException.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            ServiceGuaranteeDto queryDto = JSONObject.parseObject(queryValue,ServiceGuaranteeDto.class);
                            // The view is set back from the parsed number, so "012" would be
                            // stored as "12".
                            queryDto.setServiceGuaranteeView(String.valueOf(serviceGuaranteeView));
                            // The scene's DTO goes through the same normalization as the caller's
                            // DTO, so it gets its own translated ids and date ranges.
                            queryDtoList.add(serviceGuaranteeQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The caller's DTO is always added, last, so the list has one or two entries.
        queryDtoList.add(serviceGuaranteeQueryCondition(dto));
        return queryDtoList;
    }

    /**
     * 查询条件
     * @param dto
     * @return
     */
    private ServiceGuaranteeDto serviceGuaranteeQueryCondition(ServiceGuaranteeDto dto) {
        // The stored DTO from a scene may lack a view, so the default "1" is repeated here.
        if (StringUtil.isEmpty(dto.getServiceGuaranteeView())) {
            dto.setServiceGuaranteeView("1");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        if (ToolUtil.isNotEmpty(dto.getServiceGuaranteeScreening())) {
            // Prefixes LIKE wildcards with "/" so they can be matched as literal text. For
            // example, "50%_off" becomes "50/%/_off".
            dto.setServiceGuaranteeScreening(dto.getServiceGuaranteeScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        String serviceGuaranteeView = dto.getServiceGuaranteeView();
        //翻译出真实的用户id
        List<String> userIds = new ArrayList<>();
        // The translated ids go into transChargePersonIds. The original chargePersonIds list is
        // left as is.
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        List<String> departments = dto.getOwnDepartments();
        //翻译出id
        List<String> odpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            // The expansions of all chosen departments are concatenated without de-duplication, so
            // overlapping departments can repeat ids in transOwnDepartmentIds.
            for (String odpId : departments) {
                // 翻译出当前id
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                // 翻译当前以下id
                List<String> ids = new ArrayList<>();
                // A new empty list is passed on every iteration, so results from one department do
                // not leak into the next.
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }
        // View "2" restricts the list to rows whose charge person is the current user.
        if ("2".equals(serviceGuaranteeView)) {
            dto.setChargePersonId(BaseSecurityUtil.getUser().getId());
        }
        dto.setDelFlag("0");
        // The mapper receives currentUserId both on each DTO and as a separate argument from
        // selectGuaranteeList.
        dto.setCurrentUserId(user.getUserId());
        //处理创建时间
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())){
            DateConvertVo dateConvertVo =  CrmDateUtils.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo!=null){
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        //处理服务开始时间
        if (ToolUtil.isNotEmpty(dto.getServiceStartTimeFlag()) && !"6".equals(dto.getServiceStartTimeFlag()) ){
            DateConvertVo dateConvertVo =  CrmDateUtils.getCurrentTime(dto.getServiceStartTimeFlag());
            if (dateConvertVo!=null){
                dto.setServiceStartTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setServiceStartTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        //处理服务结束时间
        if (ToolUtil.isNotEmpty(dto.getServiceEndTimeFlag()) && !"6".equals(dto.getServiceEndTimeFlag())){
            DateConvertVo dateConvertVo =  CrmDateUtils.getCurrentTime(dto.getServiceEndTimeFlag());
            if (dateConvertVo!=null){
                dto.setServiceEndTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setServiceEndTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        // Each value is today minus 7, 15 and 30 days respectively. For a today of day D, these
        // are D-7, D-15 and D-30, and they are set on every DTO regardless of other filters.
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        dto.setSevenDaysLater(sevenDaysLater);
        dto.setFifteenDaysLater(fifteenDaysLater);
        dto.setThirtyDaysLater(thirtyDaysLater);
        return dto;
    }
}
