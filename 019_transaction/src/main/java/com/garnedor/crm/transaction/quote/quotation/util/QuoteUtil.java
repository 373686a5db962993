/*
 * Prepares list-query conditions and post-processes list results for price lists and quotations,
 * and builds change-history records when either is edited. The condition methods stamp the current
 * user on the condition and turn relative date-range codes into concrete start and end dates. For
 * quotations they also fetch workflow business ids for the to-do and done scenes. They merge a
 * saved non-system scene's stored query by running it recursively through the same method, and the
 * dataset variants also attach role permissions. The result methods fill user names and a canEdit
 * flag per row from the principal and team-membership rows. The track-record methods compare old
 * and new values through isFieldChange, collect field descriptors and before/after maps, and pass
 * them to initTrackRecord to build the record, which is then either saved or returned.
 */
package com.garnedor.crm.transaction.quote.quotation.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.api.service.IPriceListDataRightModuleService;
import com.garnedor.crm.transaction.api.service.IQuoteDataRightModuleService;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.CrmQuotePriceListService;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListSelectCondition;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceList;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmSelectCondition;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpmMaster;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.workflow.engine.bpm.taskmanage.vo.TaskManagerQueryVo;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 报价单工具类
 */
@Component
public class QuoteUtil {

    /**
     * Source of saved scene rows; a scene's stored query JSON is merged into the incoming
     * condition as its sceneCondition.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;

    /**
     * Persists the change records built by saveQuoteEditTrackRecord and
     * savePriceListEditTrackRecord; savePriceDetailListEditTrackRecord only returns its record and
     * leaves saving to the caller.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Used only to turn the old and new price list ids into names when a quotation's price list
     * changes.
     */
    @Resource
    private CrmQuotePriceListService priceListService;

    /**
     * Queried once per result row in the two result methods, for rows that are neither locked nor
     * owned by the current user.
     */
    @Resource
    private TeamMeberService teamMeberService;

    /**
     * Supplies role permissions for quotation dataset queries whose scene is not excluded in
     * quotationOperate.
     */
    @Resource
    private IQuoteDataRightModuleService quoteDataRightModuleService;

    /**
     * Supplies role permissions for price list dataset queries, and is also used by the public
     * no-argument priceListOperate.
     */
    @Resource
    private IPriceListDataRightModuleService priceListDataRightModuleService;

    /**
     * Batch user lookup used by dealQuotationQueryResult so names come from one call instead of
     * one call per row.
     */
    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    /**
     * Issues quotation numbers under the QUOTE_CODE rule in createQuoteNo.
     */
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;

    private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static final String SERIAL_NUMBER_KEY_PREFIX = "dateSerial:";


    /**
     * 处理价目表查询相关条件
     *
     * @param condition 查询条件
     * @return 结果
     */
    public QuotePriceListSelectCondition dealPriceListQueryConditions(QuotePriceListSelectCondition condition) {
        // 当前用户登录信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // The user id is set before anything else; the recursive scene call repeats this on the
        // nested condition, so both levels carry it.
        condition.setCurrentUserId(user.getUserId());
        // 处理日期范围查询
        if (ToolUtil.isNotEmpty(condition.getValidStartDateRangeData())
            && !"6".equals(condition.getValidStartDateRangeData())) {
            // CrmDateUtils.getCurrentTime turns the range code into start and end strings, which
            // LocalDate.parse reads as ISO yyyy-MM-dd; any other format throws
            // DateTimeParseException. The code "6" skips this block, so start and end values
            // already on the condition are kept as sent.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getValidStartDateRangeData());
            // A null conversion leaves the start and end fields exactly as the caller supplied
            // them, with no error raised.
            if (dateConvertVo != null) {
                condition.setValidStartDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setValidStartDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // Same conversion as above, applied to the valid-end range and written to the validEnd
        // start and end fields.
        if (ToolUtil.isNotEmpty(condition.getValidEndDateRangeData())
            && !"6".equals(condition.getValidEndDateRangeData())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getValidEndDateRangeData());
            if (dateConvertVo != null) {
                condition.setValidEndDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setValidEndDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // Same conversion for the creation-time range; the result is a LocalDate pair, so time of
        // day is not part of the bounds.
        if (ToolUtil.isNotEmpty(condition.getCreateTimeRangeData())
            && !"6".equals(condition.getCreateTimeRangeData())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getCreateTimeRangeData());
            if (dateConvertVo != null) {
                condition.setCreateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setCreateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        // The scene tab drives the saved-scene lookup below; an empty tab skips it and returns the
        // condition with only dates and user id filled.
        String sceneTab = condition.getSceneTab();
        if (ToolUtil.isNotEmpty(sceneTab)) {
            // 查询出该场景的具体查询条件
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, sceneTab);
            lambdaQueryWrapper.eq(CrmScene::getModule, "pricelist");
            // Matches on both scene id and module "pricelist", so a scene id saved under another
            // module is not picked up here.
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                // Only the first matching row is used; any further rows with the same id and
                // module are ignored.
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes with isSystem "0" carry a stored query to merge; any other value
                // leaves sceneCondition unset.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The stored query must be a JSON object with a queryValue entry; if
                            // that entry is absent, get returns null, toString throws
                            // NullPointerException, and the catch below rethrows it wrapped.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            QuotePriceListSelectCondition queryDto =
                                JSONObject.parseObject(queryValue, QuotePriceListSelectCondition.class);
                            // The nested condition is processed by this same method, so its own
                            // date codes are expanded and, if it holds a sceneTab, another scene
                            // lookup happens; a stored query pointing back to its own scene would
                            // keep recursing.
                            condition.setSceneCondition(dealPriceListQueryConditions(queryDto));
                        }
                    } catch (Exception e) {
                        // Parsing or nested-processing failures surface as an unchecked
                        // RuntimeException wrapping the cause, which aborts the query instead of
                        // ignoring the scene.
                        throw new RuntimeException(e);
                    }
                }
            }
        }


        // The same instance passed in is returned after being changed in place, so callers may use
        // either reference.
        return condition;
    }

    /**
     * 处理价目表数据集查询相关条件
     *
     * @param condition 查询条件
     * @return 结果
     */
    public QuotePriceListQuotepricelistdataset3 dealPriceListQueryConditions(QuotePriceListQuotepricelistdataset3 condition) {
        // 当前用户登录信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // Mirrors the QuotePriceListSelectCondition overload step for step, but on the dataset
        // DTO, and additionally attaches permissions before returning.
        condition.setCurrentUserId(user.getUserId());
        // 处理日期范围查询
        if (ToolUtil.isNotEmpty(condition.getValidStartDateRangeData())
            && !"6".equals(condition.getValidStartDateRangeData())) {
            // As in the other overload, "6" or a null conversion leaves the caller's validStart
            // bounds untouched.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getValidStartDateRangeData());
            if (dateConvertVo != null) {
                condition.setValidStartDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setValidStartDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        if (ToolUtil.isNotEmpty(condition.getValidEndDateRangeData())
            && !"6".equals(condition.getValidEndDateRangeData())) {
            // Valid-end range handled the same way; only a non-null conversion overwrites the
            // start and end fields.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getValidEndDateRangeData());
            if (dateConvertVo != null) {
                condition.setValidEndDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setValidEndDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        if (ToolUtil.isNotEmpty(condition.getCreateTimeRangeData())
            && !"6".equals(condition.getCreateTimeRangeData())) {
            // Creation-time range expanded the same way into LocalDate bounds.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getCreateTimeRangeData());
            if (dateConvertVo != null) {
                condition.setCreateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setCreateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        // The scene lookup again uses module "pricelist" and only the first matching row.
        String sceneTab = condition.getSceneTab();
        if (ToolUtil.isNotEmpty(sceneTab)) {
            // 查询出该场景的具体查询条件
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, sceneTab);
            lambdaQueryWrapper.eq(CrmScene::getModule, "pricelist");
            // An empty result list means no scene condition is attached, without error.
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // A missing queryValue entry ends in a wrapped NullPointerException,
                            // as in the other overload.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            QuotePriceListQuotepricelistdataset3 queryDto =
                                JSONObject.parseObject(queryValue, QuotePriceListQuotepricelistdataset3.class);
                            // Because the nested call goes through this overload, the nested
                            // condition also gets its own current user id and its own permissions
                            // computed from the nested sceneTab.
                            condition.setSceneCondition(dealPriceListQueryConditions(queryDto));
                        }
                    } catch (Exception e) {
                        // Any failure while reading the stored scene is rethrown unchecked and
                        // stops the whole condition build.
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        // 判断应用按钮操作
        condition.setPermissionDto(priceListOperate(condition));


        // By now the condition holds user id, expanded dates, an optional scene condition and a
        // PermissionDto from priceListOperate, which is empty for scenes "0" and "1".
        return condition;
    }

    /**
     * 判断应用按钮的操作
     *
     * @param dto 查询条件
     * @return 结果
     */
    private PermissionDto priceListOperate(QuotePriceListQuotepricelistdataset3 dto) {
        // Starts as a freshly built PermissionDto, which is what callers get whenever the role
        // lookup below is skipped.
        PermissionDto permissionDto = new PermissionDto();
        // 获取场景
        String sceneTab = dto.getSceneTab();

        // Role permissions are fetched only when the tab is non-empty and not "0" or "1"; an empty
        // tab or those two values keep the default object.
        if (StringUtil.isNotEmpty(sceneTab)
            && !"0".equals(sceneTab)
            && !"1".equals(sceneTab)) { // 场景不为0、1时查询当前用户角色权限
            // The service result replaces the default object entirely, including any null it
            // returns.
            permissionDto = priceListDataRightModuleService.getCurrentUserRolePermissions();
        }
        // Returned to dealPriceListQueryConditions, which stores it on the condition.
        return permissionDto;
    }

    /**
     * 判断应用按钮的操作（价目表）
     *
     * @return 当前用户角色权限
     */
    public PermissionDto priceListOperate() {
        // 查询当前用户角色权限
        return priceListDataRightModuleService.getCurrentUserRolePermissions();
    }

    /**
     * 处理报价单查询相关条件
     *
     * @param condition 查询条件
     * @return 结果
     */
    public QuotationDetailBpmSelectCondition dealQuotationQueryConditions(QuotationDetailBpmSelectCondition condition) {
        // 当前用户登录信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // Same user stamping as the price list methods; the to-do and done lookups below read the
        // user again through BaseSecurityUtil.
        condition.setCurrentUserId(user.getUserId());
        // 处理日期范围查询
        if (ToolUtil.isNotEmpty(condition.getQuoteDateRangeData())
            && !"6".equals(condition.getQuoteDateRangeData())) {
            // Quote-date range expanded like the price list ranges; "6" or a null conversion keeps
            // the caller's bounds.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getQuoteDateRangeData());
            if (dateConvertVo != null) {
                condition.setQuoteDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setQuoteDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        if (ToolUtil.isNotEmpty(condition.getCreateTimeRangeData())
            && !"6".equals(condition.getCreateTimeRangeData())) {
            // Creation-time range expanded the same way.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getCreateTimeRangeData());
            if (dateConvertVo != null) {
                condition.setCreateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setCreateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        // 待办、已办场景下获取流程业务ID，已办中跳过任务名称为申请的任务
        if ("3".equals(condition.getSceneTab())) {
            // 调用流程中心接口获取待办集合
            BpmResponseResult toDoResult = TaskEngineService.queryToDoProcessTaskList(String.valueOf(BaseSecurityUtil.getUser().getId()), null, null);
            // Starts empty so that a failed workflow call still sets an empty id list, not null,
            // on the condition.
            List<String> toDoIds = new ArrayList<>();
            // On a failed call nothing is read from the result and the empty list is kept.
            if (toDoResult.isSuccess()) {
                // The task list is read from the "data" entry of the first element of the result
                // array and cast unchecked to a task list.
                List<TaskManagerQueryVo> result = (List<TaskManagerQueryVo>) toDoResult.getResult().getJSONObject(0).get("data");
                if (!CollectionUtils.isEmpty(result)) {
                    // Several tasks can share one business id, so duplicates are removed; for
                    // example tasks with ids A, A, B give [A, B].
                    toDoIds = result.stream().map(task -> task.getBusinessId()).distinct().collect(Collectors.toList());
                }
            }
            // bpmIds is replaced for scene "3", so any ids the caller put there are overwritten.
            condition.setBpmIds(toDoIds);
        }

        // Scene "3" and "4" are separate checks on the same value, so at most one of the two
        // blocks runs.
        if ("4".equals(condition.getSceneTab())) {
            // 调用流程中心接口获取已办集合
            BpmResponseResult finishedResult = TaskEngineService.queryFinishedProcessTaskList(String.valueOf(BaseSecurityUtil.getUser().getId()), null, null);
            // Starts empty for the same reason as the to-do list: a failed call yields an empty id
            // list.
            List<String> finishedIds = new ArrayList<>();
            if (finishedResult.isSuccess()) {
                List<TaskManagerQueryVo> result = (List<TaskManagerQueryVo>) finishedResult.getResult().getJSONObject(0).get("data");
                if (!CollectionUtils.isEmpty(result)) {
                    // Unlike the to-do list, no distinct step is applied here, so a business id
                    // appears once for each kept task.
                    for (TaskManagerQueryVo item : result) {
                        // Tasks whose definition name equals the escaped literal are skipped;
                        // every other finished task contributes its business id.
                        if (!"\u7533\u8bf7".equals(item.getTaskDefinitionName())) {
                            finishedIds.add(item.getBusinessId());
                        }
                    }
                }
            }
            // Overwrites any caller-supplied bpmIds for scene "4".
            condition.setBpmIds(finishedIds);
        }


        // The saved-scene merge runs after the workflow ids are set, so the top-level condition
        // keeps its bpmIds while the nested one gets its own.
        String sceneTab = condition.getSceneTab();
        if (ToolUtil.isNotEmpty(sceneTab)) {
            // 查询出该场景的具体查询条件
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, sceneTab);
            lambdaQueryWrapper.eq(CrmScene::getModule, "quotation");
            // Scene lookup scoped to module "quotation"; only the first matching row is used.
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            QuotationDetailBpmSelectCondition queryDto =
                                JSONObject.parseObject(queryValue, QuotationDetailBpmSelectCondition.class);
                            // The nested condition passes through this same method; if its stored
                            // sceneTab is "3" or "4", the workflow service is called again for it.
                            condition.setSceneCondition(dealQuotationQueryConditions(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }


        // Returns the same instance that was passed in, now carrying the user id, dates, workflow
        // ids and scene condition.
        return condition;
    }

    /**
     * 处理报价单数据集查询相关条件
     *
     * @param condition 查询条件
     * @return 结果
     */
    public QuotationDetailBpmQuotationdetailbpmdataset1 dealQuotationQueryConditions(QuotationDetailBpmQuotationdetailbpmdataset1 condition) {
        // 当前用户登录信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // Mirrors the QuotationDetailBpmSelectCondition overload on the dataset DTO, and also
        // attaches permissions at the end.
        condition.setCurrentUserId(user.getUserId());
        // 处理日期范围查询
        if (ToolUtil.isNotEmpty(condition.getQuoteDateRangeData())
            && !"6".equals(condition.getQuoteDateRangeData())) {
            // Quote-date range handled as in the other overload: the code "6" or a null conversion
            // leaves existing bounds in place.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getQuoteDateRangeData());
            if (dateConvertVo != null) {
                condition.setQuoteDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setQuoteDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        if (ToolUtil.isNotEmpty(condition.getCreateTimeRangeData())
                && !"6".equals(condition.getCreateTimeRangeData())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(condition.getCreateTimeRangeData());
            if (dateConvertVo != null) {
                condition.setCreateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                condition.setCreateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        // 待办、已办场景下获取流程业务ID，已办中跳过任务名称为申请的任务
        if ("3".equals(condition.getSceneTab())) {
            // 调用流程中心接口获取待办集合
            BpmResponseResult toDoResult = TaskEngineService.queryToDoProcessTaskList(String.valueOf(BaseSecurityUtil.getUser().getId()), null, null,null,10000);
            // This overload passes two more arguments (null and 10000) to the workflow query; the
            // result is then read exactly as in the other overload.
            List<String> toDoIds = new ArrayList<>();
            if (toDoResult.isSuccess()) {
                List<TaskManagerQueryVo> result = (List<TaskManagerQueryVo>) toDoResult.getResult().getJSONObject(0).get("data");
                if (!CollectionUtils.isEmpty(result)) {
                    // Duplicates are removed with distinct, so each business id appears once in
                    // bpmIds.
                    toDoIds = result.stream().map(task -> task.getBusinessId()).distinct().collect(Collectors.toList());
                }
            }
            // An unsuccessful call or an empty task list leaves bpmIds as an empty list.
            condition.setBpmIds(toDoIds);
        }

        if ("4".equals(condition.getSceneTab())) {
            // 调用流程中心接口获取已办集合
            BpmResponseResult finishedResult = TaskEngineService.queryFinishedProcessTaskList(String.valueOf(BaseSecurityUtil.getUser().getId()), null, null, null,10000);
            // Finished tasks are queried with the same two extra arguments as the to-do call
            // above.
            List<String> finishedIds = new ArrayList<>();
            if (finishedResult.isSuccess()) {
                List<TaskManagerQueryVo> result = (List<TaskManagerQueryVo>) finishedResult.getResult().getJSONObject(0).get("data");
                if (!CollectionUtils.isEmpty(result)) {
                    for (TaskManagerQueryVo item : result) {
                        // The same escaped task name is filtered out; duplicates are kept as in
                        // the other overload.
                        if (!"\u7533\u8bf7".equals(item.getTaskDefinitionName())) {
                            finishedIds.add(item.getBusinessId());
                        }
                    }
                }
            }
            // bpmIds is replaced for scene "4" even when no tasks pass the filter.
            condition.setBpmIds(finishedIds);
        }


        // The scene merge works as before: only non-system scenes of module "quotation" with a
        // non-blank query are parsed.
        String sceneTab = condition.getSceneTab();
        if (ToolUtil.isNotEmpty(sceneTab)) {
            // 查询出该场景的具体查询条件
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, sceneTab);
            lambdaQueryWrapper.eq(CrmScene::getModule, "quotation");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            QuotationDetailBpmQuotationdetailbpmdataset1 queryDto =
                                    JSONObject.parseObject(queryValue, QuotationDetailBpmQuotationdetailbpmdataset1.class);
                            // Recursion into this overload means the nested condition also gets
                            // workflow ids and permissions for its own sceneTab.
                            condition.setSceneCondition(dealQuotationQueryConditions(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        // 判断应用按钮操作
        condition.setPermissionDto(quotationOperate(condition));

        // Permissions are computed last from the top-level sceneTab; scenes "0", "1", "3" and "4"
        // leave an empty PermissionDto.
        return condition;
    }

    /**
     * 判断应用按钮的操作
     *
     * @param dto 查询条件
     * @return 结果
     */
    private PermissionDto quotationOperate(QuotationDetailBpmQuotationdetailbpmdataset1 dto) {
        // Default returned when the role lookup is skipped.
        PermissionDto permissionDto = new PermissionDto();
        // 获取场景
        String sceneTab = dto.getSceneTab();

        // Compared with priceListOperate, the to-do ("3") and done ("4") scenes are also excluded
        // here.
        if (StringUtil.isNotEmpty(sceneTab)
                && !"0".equals(sceneTab)
                && !"1".equals(sceneTab)
                && !"3".equals(sceneTab)
                && !"4".equals(sceneTab) ) { // 场景不为0、1、3、4时查询当前用户角色权限
            // Only scenes outside the excluded set reach the quotation rights service.
            permissionDto = quoteDataRightModuleService.getCurrentUserRolePermissions();
        }
        return permissionDto;
    }

    /**
     * 处理价目表查询结果给是否编辑字段赋值
     *
     * @param result 价目表查询结果
     */
    public List<QuotePriceList> dealPriceListResult(List<QuotePriceList> result) {
        // The logged-in user is compared against each row's principal and used as personId in the
        // team lookup.
        SecurityUser user = BaseSecurityUtil.getUser();

        // 根据负责人和团队成员的编辑权限，给是否可编辑字段赋值
        for (QuotePriceList entity : result) {
            // canEdit is -1 for rows with isStandard "1", and they skip all further checks,
            // including the principal check.
            if ("1".equals(entity.getIsStandard())) { //系统标准
                entity.setCanEdit(-1);
                continue;
            }
            // Compares the Long values with longValue, so matching ids count as equal even when
            // the boxed objects differ; such rows get canEdit 1 without a team query.
            if (user.getUserId().longValue() == entity.getPrincipalId().longValue()) {  //判断是否为主要负责人
                entity.setCanEdit(1);
                continue;
            }
            // 查询该价目表是否拥有团队成员
            List<TeamMeberEntity> teamList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessId, entity.getPriceListId())
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                .eq(TeamMeberEntity::getBusinessType, "19"));
            // A team lookup runs for each remaining row, filtered by price list id, delFlag "0",
            // the current user and business type "19", so a result set of n such rows costs n
            // queries.
            if (CollectionUtil.isNotEmpty(teamList)) {  //属于团队成员
                // Membership alone gives -1; it becomes 1 only if at least one membership row has
                // modifyPower "1", checked in list order.
                entity.setCanEdit(-1);
                for (TeamMeberEntity item : teamList) {
                    // The loop stops at the first row that grants edit power, since later rows
                    // cannot change the outcome.
                    if ("1".equals(item.getModifyPower())) { // 且拥有编辑权限
                        entity.setCanEdit(1);
                        break;
                    }
                }
            } else { // 无权限
                // Users who are not standard-locked, not principal and not members get 0; the list
                // is changed in place and also returned.
                entity.setCanEdit(0);
            }
        }

        // The same list object passed in is returned, with canEdit set on every row.
        return result;
    }



    /**
     * 处理报价单查询结果给是否编辑字段赋值
     *
     * @param result 报价单查询结果
     */
    public List<QuotationDetailBpm> dealQuotationQueryResult(List<QuotationDetailBpm> result) {
        // An empty or null list is returned as given, before any user lookup or database call is
        // made.
        if (CollectionUtil.isEmpty(result)) {
            return result;
        }

        // 批量获取用户姓名
        List<Long> userIds = result.stream()
            .flatMap(quotation -> Stream.of(quotation.getCreator(), quotation.getLastEditor()))
            .filter(Objects::nonNull)
            .distinct()
            .collect(Collectors.toList());

        // Ids come from both creator and lastEditor, with nulls dropped and duplicates removed;
        // for example rows (7, 7) and (9, null) produce [7, 9] for one batch call.
        Map<Long, SysUsers> userMap = hussarBaseUserBoService.getUserInfo(userIds);
        // The current user is read after the batch name lookup; it drives only the canEdit
        // decision below.
        SecurityUser user = BaseSecurityUtil.getUser();
        // 根据负责人是否等于当前用户来确定是否可编辑
        for (QuotationDetailBpm entity : result) {
            // 创建人、最后编辑人赋值
            SysUsers createUser = userMap.get(entity.getCreator());
            // A row with a null editor or an id missing from the map gets no user, and its name
            // field is left unchanged.
            SysUsers lastEditUser = userMap.get(entity.getLastEditor());
            // Names are filled before the flow-status check, so locked rows still get creator and
            // editor names.
            if (HussarUtils.isNotEmpty(createUser)) {
                entity.setCreateName(createUser.getUserName());
            }
            if (HussarUtils.isNotEmpty(lastEditUser)) {
                entity.setLastEditorName(lastEditUser.getUserName());
            }
            // 流程状态为2、4时可编辑标识为-1
            if ("2".equals(entity.getFlowStatus())
                || "4".equals(entity.getFlowStatus())) {
                // Rows with flowStatus "2" or "4" get -1 and skip both the principal and team
                // checks.
                entity.setCanEdit(-1);
                continue;
            }
            // The principal check uses the same longValue comparison as the price list method and
            // gives 1 without a team query.
            if (user.getUserId().longValue() == entity.getPrincipalId().longValue()) {
                entity.setCanEdit(1);
                continue;
            }
            // 查询该报价单是否拥有团队成员
            List<TeamMeberEntity> teamList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessId, entity.getQuoteId())
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                .eq(TeamMeberEntity::getBusinessType, "20"));
            // The team lookup uses business type "20" and the quote id; the rest of the rule
            // matches the price list method.
            if (CollectionUtil.isNotEmpty(teamList)) {
                // As before, -1 for plain membership, upgraded to 1 by the first membership row
                // with modifyPower "1".
                entity.setCanEdit(-1);
                for (TeamMeberEntity item : teamList) {
                    if ("1".equals(item.getModifyPower())) {
                        entity.setCanEdit(1);
                        break;
                    }
                }
            } else { // 无权限
                // Neither locked, principal nor member gives 0.
                entity.setCanEdit(0);
            }
        }
        // The list is changed in place and returned.
        return result;
    }

    /**
     * 生成报价单编号
     *
     * @return 编号
     */
    public String createQuoteNo() {
        // The number comes from the code-rule service under the QUOTE_CODE rule through its cached
        // call; the format and sequence are defined by that rule, not here.
        CodePlusDto codePlusDto = new CodePlusDto();
        codePlusDto.setRuleCode("QUOTE_CODE");
        return sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto);
    }

    /**
     * 报价单修改保存跟进记录
     *
     * @param oldQuotation 旧报价单数据
     * @param newQuotation 新报价单数据
     */
    public void saveQuoteEditTrackRecord(QuotationDetailBpmMaster oldQuotation,
                                         QuotationDetailBpmMaster newQuotation,
                                         String produceType,
                                         String flowTaskName) {
        // Set only by real field changes; the edit-node entry added below never sets it, so it
        // alone does not cause a record to be saved.
        boolean changeFlag = false; //是否有修改标识
        // 保存跟进记录
        LocalDateTime date = LocalDateTime.now();
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        // Money and discount values are shown with grouping and two decimals, e.g. 1234.5 becomes
        // "1,234.50" and null is first replaced by zero, giving "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        // 编辑节点
        Map<String, Object> fieldEdit = new HashMap<>();
        // The edit-node descriptor always leads changeField and its before value is the passed
        // flowTaskName, but it gets no after value.
        fieldEdit.put("field", QuoteConst.QuotationEditConstant.EDIT_NODE.getField()); // 修改节点
        fieldEdit.put("fieldName", QuoteConst.QuotationEditConstant.EDIT_NODE.getName());
        changeField.add(fieldEdit);
        // The node name goes only into before, so the after JSON never holds this key.
        before.put(QuoteConst.QuotationEditConstant.EDIT_NODE.getField(), flowTaskName);

        // 报价名称
        String oldQuoteName = oldQuotation.getQuoteName();
        String newQuoteName = newQuotation.getQuoteName();
        // Compared and recorded as raw strings; see isFieldChange for how empty values are
        // treated.
        if (isFieldChange(oldQuoteName, newQuoteName)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.QUOTE_NAME.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.QUOTE_NAME.getName());
            changeField.add(field);
            before.put(QuoteConst.QuotationEditConstant.QUOTE_NAME.getField(), oldQuoteName);
            after.put(QuoteConst.QuotationEditConstant.QUOTE_NAME.getField(), newQuoteName);
            changeFlag = true;
        }

        // 客户名称
        Long oldCustomer = oldQuotation.getCustomerId();
        Long newCustomer = newQuotation.getCustomerId();
        // Customer change is detected by id, but the record stores the display names, so a rename
        // of the same customer id is not logged.
        if (isFieldChange(oldCustomer, newCustomer)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.CUSTOMER_NAME.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.CUSTOMER_NAME.getName());
            changeField.add(field);
            // Names are copied as they are, so a null name is written as a null entry in the map.
            before.put(QuoteConst.QuotationEditConstant.CUSTOMER_NAME.getField(), oldQuotation.getCustomerName());
            after.put(QuoteConst.QuotationEditConstant.CUSTOMER_NAME.getField(), newQuotation.getCustomerName());
            changeFlag = true;
        }

        // 商机名称
        Long oldOpportunity = oldQuotation.getOpportunityId();
        Long newOpportunity = newQuotation.getOpportunityId();
        if (isFieldChange(oldOpportunity, newOpportunity)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.OPPORTUNITY_NAME.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.OPPORTUNITY_NAME.getName());
            changeField.add(field);
            before.put(QuoteConst.QuotationEditConstant.OPPORTUNITY_NAME.getField(), oldQuotation.getOpportunityName());
            after.put(QuoteConst.QuotationEditConstant.OPPORTUNITY_NAME.getField(), newQuotation.getOpportunityName());
            changeFlag = true;
        }

        // 报价日期
        LocalDateTime oldQuoteDate = oldQuotation.getQuoteDate();
        LocalDateTime newQuoteDate = newQuotation.getQuoteDate();
        // Empty strings stand in for null dates so both sides can be compared as text.
        String oldQuoteDateStr = "";
        String newQuoteDateStr = "";
        if (ToolUtil.isNotEmpty(oldQuoteDate)) {
            // LocalDateTime.toString begins with yyyy-MM-dd, so the first ten characters keep only
            // the date; a change in time of day alone is therefore not logged.
            oldQuoteDateStr = String.valueOf(oldQuoteDate).substring(0, 10);
        }
        if (ToolUtil.isNotEmpty(newQuoteDate)) {
            newQuoteDateStr = String.valueOf(newQuoteDate).substring(0, 10);
        }
        // Comparing the trimmed date strings means two null dates, both empty here, count as
        // unchanged.
        if (isFieldChange(oldQuoteDateStr, newQuoteDateStr)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.QUOTE_DATE.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.QUOTE_DATE.getName());
            changeField.add(field);
            before.put(QuoteConst.QuotationEditConstant.QUOTE_DATE.getField(), oldQuoteDateStr);
            after.put(QuoteConst.QuotationEditConstant.QUOTE_DATE.getField(), newQuoteDateStr);
            changeFlag = true;
        }

        // 整单折扣
        BigDecimal oldQuoteDiscount = oldQuotation.getQuoteDiscount();
        BigDecimal newQuoteDiscount = newQuotation.getQuoteDiscount();
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as a change here even
        // though they show the same formatted value.
        if (isFieldChange(oldQuoteDiscount, newQuoteDiscount)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.QUOTE_DISCOUNT.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.QUOTE_DISCOUNT.getName());
            changeField.add(field);
            // Null is replaced only after the change is detected, so the formatter always gets a
            // number; null to 0 still logs as "0.00" to "0.00".
            oldQuoteDiscount = (oldQuoteDiscount == null) ? new BigDecimal("0.0") : oldQuoteDiscount;
            newQuoteDiscount = (newQuoteDiscount == null) ? new BigDecimal("0.0") : newQuoteDiscount;
            // The formatted text, not the BigDecimal, goes into before and after, so the record
            // holds grouped two-decimal strings.
            String oldQuoteDiscountStr = decimalFormat.format(oldQuoteDiscount);
            String newQuoteDiscountStr = decimalFormat.format(newQuoteDiscount);
            before.put(QuoteConst.QuotationEditConstant.QUOTE_DISCOUNT.getField(), oldQuoteDiscountStr);
            after.put(QuoteConst.QuotationEditConstant.QUOTE_DISCOUNT.getField(), newQuoteDiscountStr);
            changeFlag = true;
        }

        // 单据金额
        BigDecimal oldQuoteTotalPrice = oldQuotation.getQuoteTotalPrice();
        BigDecimal newQuoteTotalPrice = newQuotation.getQuoteTotalPrice();
        if (isFieldChange(oldQuoteTotalPrice, newQuoteTotalPrice)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.QUOTE_TOTAL_PRICE.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.QUOTE_TOTAL_PRICE.getName());
            changeField.add(field);
            oldQuoteTotalPrice = (oldQuoteTotalPrice == null) ? new BigDecimal("0.0") : oldQuoteTotalPrice;
            newQuoteTotalPrice = (newQuoteTotalPrice == null) ? new BigDecimal("0.0") : newQuoteTotalPrice;
            String oldQuoteTotalPriceStr = decimalFormat.format(oldQuoteTotalPrice);
            String newQuoteTotalPriceStr = decimalFormat.format(newQuoteTotalPrice);
            before.put(QuoteConst.QuotationEditConstant.QUOTE_TOTAL_PRICE.getField(), oldQuoteTotalPriceStr);
            after.put(QuoteConst.QuotationEditConstant.QUOTE_TOTAL_PRICE.getField(), newQuoteTotalPriceStr);
            changeFlag = true;
        }


        // 价目表
        Long oldPriceList = oldQuotation.getPriceListId();
        Long newPriceList = newQuotation.getPriceListId();
        // The change is detected on ids; names are then looked up by id for display.
        if (isFieldChange(oldPriceList, newPriceList)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.PRICE_LIST_ID.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.PRICE_LIST_ID.getName());
            changeField.add(field);
            String oldPriceListName = null;
            if (oldPriceList != null) {
                // A null id or an id with no matching price list leaves the name null in the
                // record.
                CrmQuotePriceList oldById = priceListService.getById(oldPriceList);
                if (BeanUtil.isNotEmpty(oldById)) {
                    oldPriceListName = oldById.getPriceListName();
                }
            }
            String newPriceListName = null;
            if (newPriceList != null) {
                CrmQuotePriceList newById = priceListService.getById(newPriceList);
                if (BeanUtil.isNotEmpty(newById)) {
                    newPriceListName = newById.getPriceListName();
                }
            }
            // Names, not ids, are written to before and after for the price list entry.
            before.put(QuoteConst.QuotationEditConstant.PRICE_LIST_ID.getField(), oldPriceListName);
            after.put(QuoteConst.QuotationEditConstant.PRICE_LIST_ID.getField(), newPriceListName);
            changeFlag = true;
        }

        // 备注
        String oldRemark = oldQuotation.getRemark();
        String newRemark = newQuotation.getRemark();
        // Free-text fields are compared whole; any difference, including whitespace, counts as a
        // change.
        if (isFieldChange(oldRemark, newRemark)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.REMARK.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.REMARK.getName());
            changeField.add(field);
            before.put(QuoteConst.QuotationEditConstant.REMARK.getField(), oldRemark);
            after.put(QuoteConst.QuotationEditConstant.REMARK.getField(), newRemark);
            changeFlag = true;
        }

        // 项目难点
        String oldProjectDifficult = oldQuotation.getProjectDifficult();
        String newProjectDifficult = newQuotation.getProjectDifficult();
        if (isFieldChange(oldProjectDifficult, newProjectDifficult)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.PROJECT_DIFFICULT.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.PROJECT_DIFFICULT.getName());
            changeField.add(field);
            before.put(QuoteConst.QuotationEditConstant.PROJECT_DIFFICULT.getField(), oldProjectDifficult);
            after.put(QuoteConst.QuotationEditConstant.PROJECT_DIFFICULT.getField(), newProjectDifficult);
            changeFlag = true;
        }

        // 高级工作
        String oldHighWorkDescription = oldQuotation.getHighWorkDescription();
        String newHighWorkDescription = newQuotation.getHighWorkDescription();
        if (isFieldChange(oldHighWorkDescription, newHighWorkDescription)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.HIGH_WORK_DESCRIPTION.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.HIGH_WORK_DESCRIPTION.getName());
            changeField.add(field);
            before.put(QuoteConst.QuotationEditConstant.HIGH_WORK_DESCRIPTION.getField(), oldHighWorkDescription);
            after.put(QuoteConst.QuotationEditConstant.HIGH_WORK_DESCRIPTION.getField(), newHighWorkDescription);
            changeFlag = true;
        }

        // 其他说明
        String oldOtherDescription = oldQuotation.getOtherDescription();
        String newOtherDescription = newQuotation.getOtherDescription();
        if (isFieldChange(oldOtherDescription, newOtherDescription)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.OTHER_DESCRIPTION.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.OTHER_DESCRIPTION.getName());
            changeField.add(field);
            before.put(QuoteConst.QuotationEditConstant.OTHER_DESCRIPTION.getField(), oldOtherDescription);
            after.put(QuoteConst.QuotationEditConstant.OTHER_DESCRIPTION.getField(), newOtherDescription);
            changeFlag = true;
        }

        // 销售建议价
        String oldSaleAdvisePrice = oldQuotation.getSaleAdvisePrice();
        String newSaleAdvisePrice = newQuotation.getSaleAdvisePrice();
        if (isFieldChange(oldSaleAdvisePrice, newSaleAdvisePrice)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.QuotationEditConstant.SALE_ADVISE_PRICE.getField());
            field.put("fieldName", QuoteConst.QuotationEditConstant.SALE_ADVISE_PRICE.getName());
            changeField.add(field);
            before.put(QuoteConst.QuotationEditConstant.SALE_ADVISE_PRICE.getField(), oldSaleAdvisePrice);
            after.put(QuoteConst.QuotationEditConstant.SALE_ADVISE_PRICE.getField(), newSaleAdvisePrice);
            changeFlag = true;
        }


        // 如果有修改则新增跟进记录
        if (changeFlag) {
            // The produceType from the caller is stored on the record together with the three maps
            // serialized as JSON.
            OperateRecordAPIVo record = initTrackRecord(produceType, before, after, changeField);

            // 记录编辑批次
            record.setChangeBatch(Integer.parseInt("1"));
            // Saved under the QUOTATION business type against the new quote's id and name, with
            // the same id passed as a one-element list; nothing is saved when no field changed.
            operateRecordAPIService.saveOperateLog(record, CrmBusinessTypeEnum.QUOTATION, newQuotation.getQuoteId(), newQuotation.getQuoteName(), date, false, Arrays.asList(newQuotation.getQuoteId()));
        }
    }

    /**
     * 价目表产品修改时，生成跟进记录对象
     *
     * @param old    旧数据
     * @param newEntity    新数据
     * @param priceListName    价目表名称
     */
    public OperateRecordAPIVo savePriceDetailListEditTrackRecord(CrmQuotePriceListDetail old, CrmQuotePriceListDetail newEntity, String priceListName) {
        // Stays null when neither tracked value changed, so callers must handle a null return.
        OperateRecordAPIVo record = null;
        boolean changeFlag = false; //是否有修改标识
        // 生成跟进记录
        LocalDateTime date = LocalDateTime.now();
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        // The user is needed here because this method fills creator and changer fields itself
        // instead of leaving them to the save service.
        SecurityUser user = BaseSecurityUtil.getUser();

        // 明细项折扣
        BigDecimal oldDiscount = old.getDiscount();
        BigDecimal newDiscount = newEntity.getDiscount();
        // Detail discount compared with BigDecimal.equals, so a scale-only change such as 5.0 to
        // 5.00 is logged.
        if (isFieldChange(oldDiscount, newDiscount)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.PriceListEditConstant.PRICE_LIST_DETAIL_DISCOUNT.getField());
            field.put("fieldName", QuoteConst.PriceListEditConstant.PRICE_LIST_DETAIL_DISCOUNT.getName());
            changeField.add(field);
            oldDiscount = (oldDiscount == null) ? new BigDecimal("0.0") : oldDiscount;
            newDiscount = (newDiscount == null) ? new BigDecimal("0.0") : newDiscount;
            String oldDiscountStr = decimalFormat.format(oldDiscount);
            String newDiscountStr = decimalFormat.format(newDiscount);
            before.put(QuoteConst.PriceListEditConstant.PRICE_LIST_DETAIL_DISCOUNT.getField(), oldDiscountStr);
            after.put(QuoteConst.PriceListEditConstant.PRICE_LIST_DETAIL_DISCOUNT.getField(), newDiscountStr);
            changeFlag = true;
        }

        // 标准价
        BigDecimal oldPrice = old.getListPrice();
        BigDecimal newPrice = newEntity.getListPrice();
        if (isFieldChange(oldPrice, newPrice)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.PriceListEditConstant.PRICE_LIST_DETAIL_PRICE.getField());
            field.put("fieldName", QuoteConst.PriceListEditConstant.PRICE_LIST_DETAIL_PRICE.getName());
            changeField.add(field);
            // Nulls become zero only for display, after the change has been detected.
            oldPrice = (oldPrice == null) ? new BigDecimal("0.0") : oldPrice;
            newPrice = (newPrice == null) ? new BigDecimal("0.0") : newPrice;
            String oldPriceStr = decimalFormat.format(oldPrice);
            String newPriceStr = decimalFormat.format(newPrice);
            before.put(QuoteConst.PriceListEditConstant.PRICE_LIST_DETAIL_PRICE.getField(), oldPriceStr);
            after.put(QuoteConst.PriceListEditConstant.PRICE_LIST_DETAIL_PRICE.getField(), newPriceStr);
            changeFlag = true;
        }

        // The record is built and filled only when at least one of the two values changed.
        if (changeFlag) {
            record = initTrackRecord(RecordProductTypeEnum.PRODUCE_PRICE_LIST_MODIFY_PRODUCT.getId(), before, after, changeField);

            // 记录编辑批次
            record.setChangeBatch(Integer.parseInt("1"));
            // Each record gets a new id from CommonUtills.generateAssignId, converted to Long; the
            // string it returns must be numeric or Long.valueOf throws.
            record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            // Tagged with business type "19" and the price list id from the new detail, so the
            // record belongs to the parent price list, not the detail row.
            record.setBusinessType("19");
            record.setTypeId(newEntity.getPriceListId());
            record.setBusinessName(priceListName);
            record.setContactName(newEntity.getProductName());
            record.setCreatePerson(user.getUserId());
            record.setCreatePersonName(user.getUserName());
            record.setCreateTime(date);
            record.setChangePerson(user.getUserId());
            record.setChangeTime(date);
            record.setChangePersonName(user.getUserName());
            record.setDelflag("0");
        }
        // Returned without being saved; the caller decides when and how to persist it.
        return record;
    }


    /**
     * 价目表修改保存跟进记录
     *
     * @param old    旧数据
     * @param newEntity    新数据
     */
    public void savePriceListEditTrackRecord(QuotePriceList old, QuotePriceList newEntity) {
        // Unlike the detail method, this one saves the record itself and returns nothing.
        boolean changeFlag = false; //是否有修改标识
        // 保存跟进记录
        LocalDateTime date = LocalDateTime.now();
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();

        // 价目表名称
        String oldPriceListName = old.getPriceListName();
        String newPriceListName = newEntity.getPriceListName();
        // Name compared as a plain string; any difference is logged with the old and new names.
        if (isFieldChange(oldPriceListName, newPriceListName)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.PriceListEditConstant.PRICE_LIST_NAME.getField());
            field.put("fieldName", QuoteConst.PriceListEditConstant.PRICE_LIST_NAME.getName());
            changeField.add(field);
            before.put(QuoteConst.PriceListEditConstant.PRICE_LIST_NAME.getField(), oldPriceListName);
            after.put(QuoteConst.PriceListEditConstant.PRICE_LIST_NAME.getField(), newPriceListName);
            changeFlag = true;
        }

        // 生效时间
        LocalDateTime oldStartDate = old.getStartDate();
        LocalDateTime newStartDate = newEntity.getStartDate();
        // Empty strings replace null dates so that null to null is not treated as a change.
        String oldStartDateStr = "";
        String newStartDateStr = "";
        if (ToolUtil.isNotEmpty(oldStartDate)) {
            // Only the yyyy-MM-dd part of the LocalDateTime string is kept, so time-of-day edits
            // are not logged.
            oldStartDateStr = String.valueOf(oldStartDate).substring(0, 10);
        }
        if (ToolUtil.isNotEmpty(newStartDate)) {
            newStartDateStr = String.valueOf(newStartDate).substring(0, 10);
        }
        if (isFieldChange(oldStartDateStr, newStartDateStr)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.PriceListEditConstant.START_DATE.getField());
            field.put("fieldName", QuoteConst.PriceListEditConstant.START_DATE.getName());
            changeField.add(field);
            before.put(QuoteConst.PriceListEditConstant.START_DATE.getField(), oldStartDateStr);
            after.put(QuoteConst.PriceListEditConstant.START_DATE.getField(), newStartDateStr);
            changeFlag = true;
        }

        // 失效时间
        LocalDateTime oldEndDate = old.getEndDate();
        LocalDateTime newEndDate = newEntity.getEndDate();
        String oldEndDateStr = "";
        String newEndDateStr = "";
        if (ToolUtil.isNotEmpty(oldEndDate)) {
            oldEndDateStr = String.valueOf(oldEndDate).substring(0, 10);
        }
        if (ToolUtil.isNotEmpty(newEndDate)) {
            newEndDateStr = String.valueOf(newEndDate).substring(0, 10);
        }
        // End dates follow the same ten-character comparison as start dates.
        if (isFieldChange(oldEndDateStr, newEndDateStr)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.PriceListEditConstant.END_DATE.getField());
            field.put("fieldName", QuoteConst.PriceListEditConstant.END_DATE.getName());
            changeField.add(field);
            before.put(QuoteConst.PriceListEditConstant.END_DATE.getField(), oldEndDateStr);
            after.put(QuoteConst.PriceListEditConstant.END_DATE.getField(), newEndDateStr);
            changeFlag = true;
        }

        // 备注
        String oldRemark = old.getRemark();
        String newRemark = newEntity.getRemark();
        if (isFieldChange(oldRemark, newRemark)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", QuoteConst.PriceListEditConstant.REMARK.getField());
            field.put("fieldName", QuoteConst.PriceListEditConstant.REMARK.getName());
            changeField.add(field);
            before.put(QuoteConst.PriceListEditConstant.REMARK.getField(), oldRemark);
            after.put(QuoteConst.PriceListEditConstant.REMARK.getField(), newRemark);
            changeFlag = true;
        }

        // 如果有修改则新增跟进记录
        if (changeFlag) {
            // Uses the PRODUCE_CHANGE type, while the detail method uses the modify-product type.
            OperateRecordAPIVo record = initTrackRecord(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), before, after, changeField);

            // 记录编辑批次
            record.setChangeBatch(Integer.parseInt("1"));
            // Saved under the PRICE_LIST business type against the new entity's id and name.
            operateRecordAPIService.saveOperateLog(record, CrmBusinessTypeEnum.PRICE_LIST, newEntity.getPriceListId(), newEntity.getPriceListName(), date, false, Arrays.asList(newEntity.getPriceListId()));
        }
    }

    /**
     * 判断字段是否有修改
     *
     * @param oldField 旧值
     * @param newField 新值
     * @return 是否有修改
     */
    private boolean isFieldChange(Object oldField, Object newField) {
        // Two values that are both empty give false; an empty old value with a non-empty new one
        // gives true; otherwise old.equals(new) decides. For example ("a", null) is true and
        // (null, null) is false. Emptiness is whatever ToolUtil.isEmpty reports.
        return ((!ToolUtil.isEmpty(oldField) || !ToolUtil.isEmpty(newField))
            && (ToolUtil.isEmpty(oldField) || !oldField.equals(newField)));
    }

    /**
     * 初始化修改类的跟进记录对象
     *
     * @param changeBefore 修改前内容
     * @param changeAfter  修改后内容
     * @param changeField  修改字段
     * @return OperateRecordAPIVo对象
     */
    private OperateRecordAPIVo initTrackRecord(String produceType,
                                               Map<String, Object> changeBefore,
                                               Map<String, Object> changeAfter,
                                               List<Map<String, Object>> changeField) {
        // The maps and field list are serialized with fastjson, so map key order in the JSON
        // follows the HashMap iteration order, not insertion order.
        String oldJson = JSON.toJSONString(changeBefore);
        String newJson = JSON.toJSONString(changeAfter);
        String changeFieldStr = JSON.toJSONString(changeField);
        // Only produceType and the three JSON strings are set here; callers add the batch, ids and
        // people fields they need.
        OperateRecordAPIVo record = new OperateRecordAPIVo();
        record.setProduceType(produceType);
        record.setChangeBefore(oldJson);
        record.setChangeAfter(newJson);
        record.setChangeField(changeFieldStr);
        // A new record object is built and returned on each call.
        return record;
    }


}
