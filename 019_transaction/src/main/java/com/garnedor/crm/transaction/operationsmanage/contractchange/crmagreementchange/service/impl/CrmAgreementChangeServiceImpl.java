/*
 * Manages contract change records: it pages and exports change lists, loads one change with its
 * product lines and dictionary labels, and saves a change master together with its product lines,
 * either as a draft or as a workflow submission. On submission, flowFormSubmit saves the data and
 * then calls formsubmit, which starts or advances the approval process and sends to-do or
 * completion messages. When the process reaches its end node, updateAgreementChange copies the
 * change master and its product lines onto the contract tables. Other methods compare field values
 * between consecutive versions and decide view and edit rights for each record. The only shared
 * mutable state is the static lock and the last-second counter used by getSerialCode.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.crm.transaction.api.service.IAgreementChangeDataRightModuleService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementMasterService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementProductService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dao.CrmAgreementChangeMapper;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dao.CrmAgreementProductChangeMapper;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeAssociateQueryDto;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeCrmagreementchangedataset1;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeDto;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementProductChangeIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChangeMaster;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementProductChange;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.CrmAgreementChangeMasterService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.CrmAgreementChangeService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.CrmAgreementProductChangeService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.ICrmAgreementChangeAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangePageVO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangeSlavePageVO;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementProductChangeVO;
import com.garnedor.crm.transaction.utils.BeanFieldValueChangeUtil;
import com.garnedor.crm.transaction.utils.ChangeContentBean;
import com.garnedor.crm.transaction.utils.ExcelExportHelper;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.dao.SysDicSingleMapper;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DictVo;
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
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.bpm.engine.service.ITaskEngineService;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
@Service("operationsmanage.contractchange.crmagreementchange.CrmAgreementChangeServiceImpl")
@HussarTokenDs
public class CrmAgreementChangeServiceImpl implements CrmAgreementChangeService {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementChangeServiceImpl.class);

    /**
     * Code stored in every page VO returned by the two table-query methods.
     */
    private final static String RETURN_CODE = "0";

    /**
     * Key under which the combined ordering string goes into the parameter map passed to
     * SingleTableQueryGenerator.initQueryWrapper.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * Suffix appended after a column name, so each ordering item becomes "column,asc;". For
     * example, two items (name ascending, then time descending) give the single string
     * "name,asc;time,desc;".
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    /**
     * Guards lastSerialSecond. It is static, so every instance of this service in the JVM waits on
     * the same lock.
     */
    private static final ReentrantLock SERIAL_CODE_LOCK = new ReentrantLock();

    /**
     * Epoch second used by the most recent serial code. It is read and written only while
     * SERIAL_CODE_LOCK is held. It starts at 0, so the first call always uses the current clock
     * second.
     */
    private static long lastSerialSecond;

    /**
     * Product change lines. The save paths delete a change's lines through this service and then
     * batch-save the submitted list.
     */
    @Autowired
    private CrmAgreementProductChangeService crmAgreementProductChangeService;

    @Autowired
    private CrmAgreementChangeMapper crmAgreementChangeMapper;

    /**
     * Change master rows. The save paths use saveOrUpdate, formsubmit reloads a master by business
     * key, and operate reads the creator and security level.
     */
    @Autowired
    private CrmAgreementChangeMasterService crmAgreementChangeMasterService;


    /**
     * Turns the map into a CrmAgreementChange with BeanUtil.copy and hands that object to the
     * mapper's getByMap.
     */
    public List<CrmAgreementChange> getByMap(Map<String, Object> map) {
        return crmAgreementChangeMapper.getByMap(BeanUtil.copy(map, CrmAgreementChange.class));
    }

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private CommonService commonService;

    /**
     * Supplies the latest product version per contract product and the product-line query that
     * formQuery uses.
     */
    @Resource
    private CrmAgreementProductChangeMapper crmAgreementProductChangeMapper;

    @Resource
    private CrmAgreementService crmAgreementService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ICrmAgreementChangeAssociativeQueryService crmAgreementChangeAssociativeQueryService;

    @Resource
    private CrmAgreementMasterService crmAgreementMasterService;

    /**
     * Reads several dictionary types in one call for translateCrmAgreementChange.
     */
    @Resource
    private SysDicSingleMapper sysDicSingleMapper;

    @Resource
    private FocusService focusService;

    @Resource
    private ISysDicRefService dicRefService;


    /**
     * Holds saved list scenes; getOrderUnityDtoList reads the stored query of a custom scene from
     * it.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;

    @Resource
    private TeamMeberService teamMeberService;

    /**
     * Process-side lookups that formsubmit uses: the process starter, the pending users, and the
     * next task id and node key for a business key.
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * Provides the CRM base URL that begins every message link built in formsubmit.
     */
    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CrmAgreementProductService crmAgreementProductService;

    /**
     * Used by formQuery to find the pending task of a change so the form can act on it.
     */
    @Resource
    private ITaskEngineService taskEngineService;

    /**
     * Used by operate to grant rights to team members before it falls back to role permissions.
     */
    @Resource
    private ITeamMemberApiService teamMemberApiService;

    /**
     * 合同变更数据权限维护模块
     */
    @Resource
    private IAgreementChangeDataRightModuleService agreementChangeDataRightModuleService;


    /**
     * 通用表格分页查询
     */
    @Override
    public ApiResponse<CrmAgreementChangePageVO> hussarQueryPage(Page<CrmAgreementChange> page) {
        // Builds a new Page from only current and size; the caller's orders reach the query as an
        // orderRule string instead of as page orders.
        try {
            Page<CrmAgreementChange> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            //处理排序
            if (page.orders() != null) {
                // All order items are joined into one string and stored as a one-element array. A
                // non-null but empty order list still puts an empty string under orderRule.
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
            CrmAgreementChangePageVO crmAgreementChangePageVO = new CrmAgreementChangePageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmAgreementChange> queryWrapper;
            // Passes an empty entity, so only the ordering parameters shape this wrapper.
            queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreementChange(), parameterMap);
            // The mapper fills the pager's total while it runs the paged select, so the count is
            // read from pager afterwards. The current user's security level goes to the mapper as
            // a separate argument.
            List<CrmAgreementChange> list = this.crmAgreementChangeMapper.hussarQueryPage(pager, queryWrapper, BaseSecurityUtil.getUser().getSecurityLevel());
            crmAgreementChangePageVO.setData(list);
            crmAgreementChangePageVO.setCount(pager.getTotal());
            crmAgreementChangePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmAgreementChangePageVO);
        } catch (Exception e) {
            // Any failure, including a missing logged-in user, comes back as this one exception
            // with the cause attached.
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 合同变更分页查询
     */
    @Override
    public ApiResponse<CrmAgreementChangePageVO> hussarQuerycrmAgreementChangeCondition_1Page(CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1) {
        try {
            CrmAgreementChangePageVO crmAgreementChangePageVO = new CrmAgreementChangePageVO();
            // The user's security level is copied onto the query DTO first, so the mapper's filter
            // reads it from the DTO rather than from a separate argument.
            crmagreementchangedataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            Page<CrmAgreementChange> pager = new Page<>(crmagreementchangedataset1.getCurrent(), crmagreementchangedataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // Permissions are read only for a view other than "0"; an empty or "0" view gets an
            // empty PermissionDto.
            PermissionDto permissionDto = this.agreementChangeOperate(crmagreementchangedataset1);
            //处理排序
            if (crmagreementchangedataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmagreementchangedataset1.getOrders()) {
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
            QueryWrapper<CrmAgreementChange> queryWrapper;
            queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreementChange(), parameterMap);
            //条件组查询
            Long currentUserId = BaseSecurityUtil.getUser().getId();
            // The current user id is set before getOrderUnityDtoList runs. That method puts this
            // same DTO object into the list it returns, so every value set on it here is also
            // visible through dtoList.
            crmagreementchangedataset1.setCurrentUserId(currentUserId);
            List<CrmAgreementChangeCrmagreementchangedataset1> dtoList = this.getOrderUnityDtoList(crmagreementchangedataset1);
            crmagreementchangedataset1.setDtoList(dtoList);
            crmagreementchangedataset1.setCurrentUserId(currentUserId);
            crmagreementchangedataset1.setPermissionDto(permissionDto);

            // One DTO carries the scene DTOs, the user id, the permissions and the security level;
            // the wrapper carries only the ordering. The pager total is filled during this call.
            List<CrmAgreementChange> list = crmAgreementChangeMapper.hussarQuerycrmAgreementChangeCondition_1Page(pager, crmagreementchangedataset1, queryWrapper);
            crmAgreementChangePageVO.setData(list);
            crmAgreementChangePageVO.setCount(pager.getTotal());
            crmAgreementChangePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmAgreementChangePageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 表单查询
     */
    @Override
    public ApiResponse<CrmAgreementChange> formQuery(String id) {
        try {
            // An id with no matching row leaves crmAgreementChange null, so the next line fails
            // and the caller gets the form-query-failed exception.
            CrmAgreementChange crmAgreementChange = this.crmAgreementChangeMapper.formQuery(id);
            // Loads the product lines for this change id, contract and version, with each line's
            // changeType already resolved by getAgreementProductChangeList.
            List<CrmAgreementProductChange> crmAgreementChangeList = this.getAgreementProductChangeList(crmAgreementChange.getAgreementId(), crmAgreementChange.getAgreementChangeId(), crmAgreementChange.getChangeVersion());
            crmAgreementChange.setCrmAgreementProductChange(crmAgreementChangeList);
            //字典字段翻译
            this.translateCrmAgreementChange(crmAgreementChange);

            if (ToolUtil.isNotEmpty("1".equals(crmAgreementChange.getFlowStatus()))) {
                // Looks up the pending task of the change by its id. The first entry's taskId is
                // used only when the result is non-empty and the code is "1".
                BpmResponseResult taskResult = this.taskEngineService.queryTaskIdByBusinessId(crmAgreementChange.getAgreementChangeId().toString());
                if (ToolUtil.isNotEmpty(taskResult.getResult()) && taskResult.getCode().equals("1")) {
                    Map<String, Object> resultMap = (Map<String, Object>) taskResult.getResult().get(0);
                    // Concatenating with "" turns a missing taskId into the text "null".
                    crmAgreementChange.setTaskId(resultMap.get("taskId") + "");
                }
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            // Counts follow records for the change id and the user's getId. This overwrites the
            // focus flag that translateCrmAgreementChange set from the contract id, so this count
            // is the one returned.
            long focusCount = this.focusService.count(
                    new LambdaQueryWrapper<FocusEntity>()
                            .eq(FocusEntity::getBusinessId, crmAgreementChange.getAgreementChangeId())
                            .eq(FocusEntity::getCreatePersion, user.getId())
            );
            crmAgreementChange.setFocus(focusCount > 0L);
            return ApiResponse.success(crmAgreementChange);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 表单子表查询
     */
    @Override
    public ApiResponse<CrmAgreementChangeSlavePageVO<CrmAgreementProductChangeVO>> crmAgreementProductChangeSlaveQuery(CrmAgreementProductChangeIncrementDTO crmAgreementProductChangeIncrementDTO) {
        try {
            // 判断是否分页
            boolean isPagination = crmAgreementProductChangeIncrementDTO.getCurrent() != 0L && HussarUtils.isNotEmpty(crmAgreementProductChangeIncrementDTO.getCurrent());
            // This default Page is replaced when paging applies; otherwise it is never passed to
            // the mapper.
            Page<CrmAgreementProductChange> pager = new Page<>();
            if (isPagination) {
                pager = new Page<>(crmAgreementProductChangeIncrementDTO.getCurrent(), crmAgreementProductChangeIncrementDTO.getSize());
            }
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            //处理排序
            if (crmAgreementProductChangeIncrementDTO.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmAgreementProductChangeIncrementDTO.getOrders()) {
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
            QueryWrapper<CrmAgreementProductChange> queryWrapper;
            queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreementProductChange(), parameterMap);

            // A mandatory condition limits the lines to the requested change: agreementChangeId
            // equal to the DTO's id, joined with AND.
            SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
            superQueryConditionDto.setField("agreementChangeId");
            superQueryConditionDto.setMatch("AND");
            superQueryConditionDto.setRule("_eq");
            superQueryConditionDto.setVal(crmAgreementProductChangeIncrementDTO.getId());

            List<SuperQueryConditionDto> superQueryConditionDtoList;
            // The caller's own condition list is reused and the id condition is appended to it, so
            // that list object is changed by this call.
            if (HussarUtils.isNotEmpty(crmAgreementProductChangeIncrementDTO.getSuperQueryConditionDto())) {
                superQueryConditionDtoList = crmAgreementProductChangeIncrementDTO.getSuperQueryConditionDto();
            } else {
                superQueryConditionDtoList = new ArrayList<>();
            }
            superQueryConditionDtoList.add(superQueryConditionDto);
            SuperQueryGenerator<CrmAgreementProductChange> superQueryGenerator = new SuperQueryGenerator<>(CrmAgreementProductChange.class);
            // Adds every condition to the wrapper that already carries the ordering, so filtering
            // and sorting share one query.
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);

            if (isPagination) {
                // The paged overload fills pager's total, which becomes the count in the returned
                // VO.
                List<CrmAgreementProductChangeVO> list = this.crmAgreementChangeMapper.crmAgreementProductChangeSlaveQuery(pager, queryWrapper);
                return ApiResponse.success(CrmAgreementChangeSlavePageVO.of(list, pager.getTotal()));
            } else {
                List<CrmAgreementProductChangeVO> list = this.crmAgreementChangeMapper.crmAgreementProductChangeSlaveQuery(queryWrapper);
                return ApiResponse.success(CrmAgreementChangeSlavePageVO.of(list, (long) list.size()));
            }
        } catch (Exception e) {
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * 流程表单提交
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmAgreementChangeDto crmAgreementChangeDto) {
        CrmAgreementChange crmAgreementChange = crmAgreementChangeDto.getFormdata();
        String businessId = "";
        try {
            // The master row is saved first so that its id exists before the product lines point
            // to it.
            CrmAgreementChangeMaster crmAgreementChangeMaster = crmAgreementChange.gainCrmAgreementChangeMaster();
            LocalDateTime now = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId = user.getUserId();
            String userName = user.getUserName();
            Long deptId = user.getDeptId();
            String deptName = user.getDeptName();
            // No change id means a new change. Its version is the contract's highest existing
            // change version plus one: for example, a highest version of 2 gives 3, and a contract
            // with no changes gives 1.
            if (HussarUtils.isEmpty(crmAgreementChangeMaster.getAgreementChangeId())) {
                Integer changeVersion = this.crmAgreementChangeMapper.selectMaxVersionByAgreementId(crmAgreementChangeMaster.getAgreementId());
                if (HussarUtils.isEmpty(changeVersion)) {
                    changeVersion = 0;
                }
                Map<String, String> map1 = new HashMap<>();
                map1.put("model", "HT");
                // Each new change gets a code from getSerialCode with model "HT", which is unique
                // within this JVM because of the lock there.
                String agreementChangeCode = this.getSerialCode(map1);
                crmAgreementChangeMaster.setCreator(userId);
                crmAgreementChangeMaster.setCreatorName(userName);
                crmAgreementChangeMaster.setCreateDepartment(deptId);
                crmAgreementChangeMaster.setCreateDepartmentName(deptName);
                crmAgreementChangeMaster.setLastEditor(userId);
                crmAgreementChangeMaster.setLastEditorName(userName);
                crmAgreementChangeMaster.setLastTime(now);
                // Status "2" is the in-approval value in the flow-status legend used in
                // formsubmit, whereas the draft save in insertOrUpdate uses "1".
                crmAgreementChangeMaster.setFlowStatus("2");
                crmAgreementChangeMaster.setDelFlag("0");
                crmAgreementChangeMaster.setChangeVersion(changeVersion + 1);
                //合同变更状态：1-变更待生效  2-变更已生效  3-变更退回
                crmAgreementChangeMaster.setChangeStatus("1");
                crmAgreementChangeMaster.setAgreementChangeCode(agreementChangeCode);
            } else {
                crmAgreementChangeMaster.setLastEditor(userId);
                crmAgreementChangeMaster.setLastEditorName(userName);
                crmAgreementChangeMaster.setLastTime(now);
            }
            // MyBatis-Plus writes the generated id back onto the entity on insert, so
            // getAgreementChangeId below is set even for a new change.
            this.crmAgreementChangeMasterService.saveOrUpdate(crmAgreementChangeMaster);

            LambdaQueryWrapper<CrmAgreementProductChange> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(
                    CrmAgreementProductChange::getAgreementChangeId,
                    crmAgreementChangeMaster.getAgreementChangeId()
            );
            // Every stored line of this change is deleted before the submitted list is saved, so a
            // line missing from the payload is gone afterwards.
            this.crmAgreementProductChangeService.remove(ew0);
            List<CrmAgreementProductChange> crmAgreementProductChanges = crmAgreementChange.gainCrmAgreementProductChangeArray();
            if (null != crmAgreementProductChanges) {
                for (CrmAgreementProductChange crmAgreementProductChange : crmAgreementProductChanges) {
                    // Lines whose changeType is "del" get none of the ids or audit fields below,
                    // but they stay in the list passed to saveOrUpdateBatch.
                    if ("del".equals(crmAgreementProductChange.getChangeType())) {
                        continue;
                    }
                    crmAgreementProductChange.setAgreementChangeId(crmAgreementChangeMaster.getAgreementChangeId());
                    // A line is treated as new when it has no id or when getById finds no row for
                    // that id.
                    if (crmAgreementProductChange.getAgreementProductChangeId() == null || this.crmAgreementProductChangeService.getById(crmAgreementProductChange.getAgreementProductChangeId()) == null) {
                        // A line's version is the latest version of the same contract product plus
                        // one; with no earlier row it starts at 1.
                        Integer productChangeVersion = this.crmAgreementProductChangeMapper.selectVersionByProductId(crmAgreementProductChange.getAgreementProductId());
                        if (HussarUtils.isEmpty(productChangeVersion)) {
                            productChangeVersion = 0;
                        }
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("model", "HT");
                        String agreementChangeCode = this.getSerialCode(map1);
                        crmAgreementProductChange.setAgreementId(crmAgreementChangeMaster.getAgreementId());
                        crmAgreementProductChange.setCreator(userId);
                        crmAgreementProductChange.setCreatorName(userName);
                        crmAgreementProductChange.setCreateDepartment(deptId);
                        crmAgreementProductChange.setCreateDepartmentName(deptName);
                        crmAgreementProductChange.setCreateTime(now);
                        crmAgreementProductChange.setLastEditor(userId);
                        crmAgreementProductChange.setLastEditorName(userName);
                        crmAgreementProductChange.setLastTime(now);
                        crmAgreementProductChange.setDelFlag("0");
                        crmAgreementProductChange.setChangeVersion(productChangeVersion + 1);
                        crmAgreementChangeMaster.setAgreementChangeCode(agreementChangeCode);
                    } else {
                        crmAgreementProductChange.setLastEditor(userId);
                        crmAgreementProductChange.setLastEditorName(userName);
                        crmAgreementProductChange.setLastTime(now);
                    }
                }
                // Saves the whole submitted list at once. Lines with an existing id are updated,
                // and the rest are inserted.
                this.crmAgreementProductChangeService.saveOrUpdateBatch(crmAgreementProductChanges);
            }
            // The change id as text becomes the process business key and the value returned to the
            // caller.
            businessId = String.valueOf(crmAgreementChangeMaster.getAgreementChangeId());
        } catch (Exception e) {
            // Any save failure is reported with this fixed message only.
            throw new HussarException("保存表单异常");
        }
        //设置合同发起变更状态
        this.crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                .set(CrmAgreementMaster::getChangeStatus, "1")
                .eq(CrmAgreementMaster::getAgreementId, crmAgreementChange.getAgreementId()));
        // Runs after the save, so the master row exists when formsubmit loads it by businessId.
        // Workflow errors raised there reach the caller as thrown.
        this.formsubmit(crmAgreementChangeDto, businessId);
        return ApiResponse.success(businessId, "提交流程表单成功");
    }

    /**
     * 流程服务
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmAgreementChangeDto crmAgreementChangeDto, String businessKey) {
        // Requires a logged-in user. The same user supplies the message sender, the process user
        // id and the starter's department.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        //获取当前时间
        LocalDateTime now = LocalDateTime.now();
        //获取当前用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        //节点人工分配
        Map<String, String> appointMap = new HashMap<>();
        //流程变量
        Map<String, Object> variable = new HashMap<>();
        //任务id
        String taskId = crmAgreementChangeDto.getTaskId();
        //审批意见
        String comment = crmAgreementChangeDto.getComment();
        //下一节点
        if (crmAgreementChangeDto.getFlowSelect() == null) {
            //分配下一节点人工
            appointMap.put("static_appoint_assignee", crmAgreementChangeDto.getParticipantSelect());
        } else {
            //分配下一节点人工
            appointMap.put(crmAgreementChangeDto.getFlowSelect(), crmAgreementChangeDto.getParticipantSelect());
            // When one next node is chosen, the participants are assigned to that node key and the
            // node is set as bpm_next_node. Without a choice, they go under the static assignee
            // key.
            variable.put("bpm_next_node", crmAgreementChangeDto.getFlowSelect());
        }

        //保存密级
        if (crmAgreementChangeDto.getFormdata() != null && HussarUtils.isNotEmpty(crmAgreementChangeDto.getFormdata().getSecurityLevel())) {
            // Passes the form's security level to the process as an int variable named
            // security_level.
            variable.put("security_level", crmAgreementChangeDto.getFormdata().getSecurityLevel().intValue());
        }
        // Selected branches replace any single-node choice: each branch maps its node to its
        // participants, and bpm_next_node becomes the joined node list. For example, nodes A and B
        // give "A,B".
        if (crmAgreementChangeDto.getSelectBranches() != null) {
            List<String> nextNodeIds = new ArrayList<>();
            for (Map<String, String> map : crmAgreementChangeDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            // Uses the comma-joined node ids from the branch loop above.
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }
        //流程编码
        String processDefinitionKey = crmAgreementChangeDto.getProcessDefinitionKey();
        //当前用户ID
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        //根据主键ID查出当前数据
        CrmAgreementChangeMaster crmAgreementChangeMaster = this.crmAgreementChangeMasterService.getById(businessKey);
        //是否含有taskId
        if (HussarUtils.isEmpty(taskId)) {
            //如果没有taskId说明第一次提交，启动流程
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            // With no task id, this is the first submit, so the process is started for the
            // business key. A missing department is passed as "".
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            // These fields are set only on the loaded object; they reach the database through
            // updateById near the end, after the task has completed.
            crmAgreementChangeMaster.setFlowStatus("2");
            crmAgreementChangeMaster.setInitiator(Long.valueOf(userId));
            crmAgreementChangeMaster.setProcessStartTime(LocalDateTime.now());
            // Start failures throw the engine's message before any task is completed or any row is
            // updated here.
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            // Takes the first task of the new instance, which is completed right below so the
            // starting node advances immediately.
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        //给下一节点分配人员（流程推进到下一节点(完成任务)）
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        // Any code other than "1" aborts with the engine's message before statuses or messages are
        // touched.
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }
        // The contract name from the form is used in every message text, so the form data must be
        // present here.
        String businessName = crmAgreementChangeDto.getFormdata().getAgreementName();
        //任务是否结束
        if ("结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            //流程状态：1-保存 2-审批中 3-退回 4-结束
            crmAgreementChangeMaster.setFlowStatus("4");
            // Reaching the node named "结束" sets flow status "4" and change status "2" on the
            // master and marks the contract's change status "2".
            crmAgreementChangeMaster.setProcessEndTime(now);
            //合同变更状态：1-变更待生效 2-变更已生效 3-变更退回
            crmAgreementChangeMaster.setChangeStatus("2");
            //设置合同发起变更状态
            this.crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                    .set(CrmAgreementMaster::getChangeStatus, "2")
                    .eq(CrmAgreementMaster::getAgreementId, crmAgreementChangeDto.getFormdata().getAgreementId()));

            // Builds the detail link with the business key in quotes; for example, key 123
            // produces a link ending in row="123".
            String unifyWebUrl = new StringBuilder().append(this.unifyProperties.getCrmUrl()).append("/crm/contractChangeDetails?row=").append("\"").append(businessKey).append("\"").toString();

            // The completion notice goes to the user who started the process, looked up by
            // business key.
            String startUserId = this.commonMapper.getStartUserId(businessKey);
            String content = "您提交的合同变更【" + businessName + "】审批完成，请及时查看。";
            AddSysMessageType addBpmSysMessageType2 = new AddSysMessageType();
            addBpmSysMessageType2.setBusinessAddress(unifyWebUrl);
            UnifyUtil.defaultMessage(addBpmSysMessageType2, content, now, user, startUserId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addBpmSysMessageType2);
        } else {
            //都不是的话，说明走到了下一节点：
            //获取到下个节点的definitionKey
            String nextTaskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionKey").toString();
            //流程状态：1-保存 2-审批中 3-退回 4-结束
            crmAgreementChangeMaster.setFlowStatus("2");
            // Collects comma-separated recipient ids. If it stays empty, no to-do message is sent.
            String userIds = "";
            //获取所有会签节点的定义key
            BpmResponseResult responseResult = InstanceEngineService.queryAllCountersignNodes(null, null, businessKey, null, null);
            JSONArray result = responseResult.getResult();
            List<String> taskDefinitionKeyList = new ArrayList<>();
            Map<String, String> finishConditionMap = new HashMap<>();
            for (Object obj : result) {
                JSONObject jsonObject = (JSONObject) obj;
                String taskDefinitionKey = jsonObject.getString("taskDefinitionKey");
                taskDefinitionKeyList.add(taskDefinitionKey);
                finishConditionMap.put(taskDefinitionKey, String.valueOf(jsonObject.get("multi_finish_condition")));
            }
            //判断下一节点是否在taskDefinitionKeyList中
            if (taskDefinitionKeyList.contains(nextTaskDefinitionKey)) {
                //会签节点
                HashMap<String, String> taskUserMap = new HashMap<>();
                //获取会签节点审批人并保存起来用来发送流程待办消息
                JSONArray resultArray = bpmResponseResult.getResult();
                // For a countersign node, each returned task has its own user set, so one to-do
                // message is sent per task id to that task's users.
                for (Object object : resultArray) {
                    JSONObject jsonObject = (JSONObject) object;
                    // The cast requires the engine to store a HashSet under "userId"; a task with
                    // an empty set gets no message.
                    HashSet<String> userIdSet = (HashSet<String>) jsonObject.get("userId");
                    if (!userIdSet.isEmpty()) {
                        userIds = String.join(",", userIdSet);
                        taskUserMap.put(jsonObject.getString("taskId"), userIds);
                    }
                }
                for (Map.Entry<String, String> entry : taskUserMap.entrySet()) {
                    //会签节点的taskId
                    String nextTaskId = entry.getKey();
                    //会签节点的审批人
                    userIds = entry.getValue();
                    //待办消息
                    String bpmUnifyWebUrl = this.unifyProperties.getCrmUrl() + "/operationsManage/contractChange/contractChangeExamine?businessId=" + businessKey + "&taskId=" + nextTaskId + "&doneListIdentification=" + "2" + "&processDefinitionKey=" + "bpm_htsplc" + "&taskDefinitionKey=" + nextTaskDefinitionKey;
                    String content = "您有合同变更【" + businessName + "】待审批，请及时跟进。";
                    AddSysMessageType addBpmSysMessageType = new AddSysMessageType();
                    addBpmSysMessageType.setBusinessAddress(bpmUnifyWebUrl);
                    UnifyUtil.defaultMessage(addBpmSysMessageType, content, now, user, userIds, user.getUserName(), bpmUnifyWebUrl, "");
                    UnifyUtil.sendMessage(addBpmSysMessageType);
                }
            } else {
                //非会签节点
                //获取当前节点信息
                BpmResponseResult currentNote = InstanceEngineService.queryCurrentNodes(null, businessKey);
                // Pending users are queried when the current node is not a countersign node. They
                // are also queried when it is one and fewer than 8 tasks came back. Otherwise
                // userIds stays empty and no message is sent.
                String currentTaskDefinitionKey = currentNote.getResult().getJSONObject(0).getString("taskDefinitionKey");
                //判断当前节点是否是会签节点
                if (!taskDefinitionKeyList.contains(currentTaskDefinitionKey)) {
                    //查询业务数据的待办人员
                    userIds = this.commonMapper.queryTodoUser(businessKey);
                } else {
                    //获取下一节点的审批人
                    if (bpmResponseResult.getResult().size() < 8) {
                        //返回的任务少于8个时查询待办人员
                        userIds = this.commonMapper.queryTodoUser(businessKey);
                    }
                }
                // Drops empty ids: "1,,2" becomes "1,2". A value of only commas, such as ",,",
                // splits to no parts, becomes "", and skips the message below.
                if (StringUtil.isNotBlank(userIds)) {
                    //去掉空的ID
                    List<String> userIdList = Arrays.asList(userIds.split(",")).stream()
                            .filter(s -> !s.isEmpty())
                            .collect(Collectors.toList());
                    userIds = StringUtil.join(userIdList, ",");
                }
                // A message goes out only if recipients remain. The link's task id and node key
                // are read from the database for the business key.
                if (StringUtil.isNotBlank(userIds)) {
                    //查询下一节点的待办ID，用于审批链接地址拼接
                    Long nextTaskId = this.commonMapper.getTaskIdByBusinessKey(Long.valueOf(businessKey));
                    //获取下一节点节点定义key
                    String taskDefinitionKey = this.commonMapper.getTaskDefinitionKey(businessKey);
                    //待办消息
                    String bpmUnifyWebUrl = this.unifyProperties.getCrmUrl() + "/operationsManage/contractChange/contractChangeExamine?businessId=" + businessKey + "&taskId=" + nextTaskId + "&doneListIdentification=" + "2" + "&processDefinitionKey=" + "bpm_htsplc" + "&taskDefinitionKey=" + taskDefinitionKey;
                    String content = "您有合同变更【" + businessName + "】待审批，请及时跟进。";
                    AddSysMessageType addBpmSysMessageType = new AddSysMessageType();
                    addBpmSysMessageType.setBusinessAddress(bpmUnifyWebUrl);
                    UnifyUtil.defaultMessage(addBpmSysMessageType, content, now, user, userIds, user.getUserName(), bpmUnifyWebUrl, "");
                    UnifyUtil.sendMessage(addBpmSysMessageType);
                }
            }
        }
        //修改主表数据
        this.crmAgreementChangeMasterService.updateById(crmAgreementChangeMaster);
        // The master is written first. updateAgreementChange reloads it from the database, so the
        // copy onto the contract sees status "4" and the end time.
        if ("结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            //审核结束，变更数据到主表数据
            this.updateAgreementChange(crmAgreementChangeMaster.getAgreementChangeId());
        }
    }

    /**
     * 保存
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmAgreementChange crmAgreementChange) {
        // Saves a draft: the same master and product-line steps as flowFormSubmit, but with flow
        // status "1", no per-line serial codes and no workflow call.
        try {
            CrmAgreementChangeMaster crmAgreementChangeMaster = crmAgreementChange.gainCrmAgreementChangeMaster();
            LocalDateTime now = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId = user.getUserId();
            String userName = user.getUserName();
            Long deptId = user.getDeptId();
            String deptName = user.getDeptName();
            if (HussarUtils.isEmpty(crmAgreementChangeMaster.getAgreementChangeId())) {
                Integer changeVersion = this.crmAgreementChangeMapper.selectMaxVersionByAgreementId(crmAgreementChangeMaster.getAgreementId());
                if (HussarUtils.isEmpty(changeVersion)) {
                    changeVersion = 0;
                }
                Map<String, String> map1 = new HashMap<>();
                map1.put("model", "HT");
                String agreementChangeCode = this.getSerialCode(map1);
                crmAgreementChangeMaster.setCreator(userId);
                crmAgreementChangeMaster.setCreatorName(userName);
                crmAgreementChangeMaster.setCreateDepartment(deptId);
                crmAgreementChangeMaster.setCreateDepartmentName(deptName);
                crmAgreementChangeMaster.setLastEditor(userId);
                crmAgreementChangeMaster.setLastEditorName(userName);
                crmAgreementChangeMaster.setLastTime(now);
                // Flow status "1" is the saved (draft) value in the legend used in formsubmit.
                crmAgreementChangeMaster.setFlowStatus("1");
                crmAgreementChangeMaster.setDelFlag("0");
                crmAgreementChangeMaster.setChangeVersion(changeVersion + 1);
                //合同变更状态：1-变更待生效  2-变更已生效  3-变更退回
                crmAgreementChangeMaster.setChangeStatus("1");
                crmAgreementChangeMaster.setAgreementChangeCode(agreementChangeCode);
            } else {
                crmAgreementChangeMaster.setLastEditor(userId);
                crmAgreementChangeMaster.setLastEditorName(userName);
                crmAgreementChangeMaster.setLastTime(now);
            }
            this.crmAgreementChangeMasterService.saveOrUpdate(crmAgreementChangeMaster);

            LambdaQueryWrapper<CrmAgreementProductChange> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(
                    CrmAgreementProductChange::getAgreementChangeId,
                    crmAgreementChangeMaster.getAgreementChangeId()
            );
            this.crmAgreementProductChangeService.remove(ew0);
            List<CrmAgreementProductChange> crmAgreementProductChanges = crmAgreementChange.gainCrmAgreementProductChangeArray();
            if (null != crmAgreementProductChanges) {
                for (CrmAgreementProductChange crmAgreementProductChange : crmAgreementProductChanges) {
                    // As in flowFormSubmit, "del" lines are skipped here but are still part of the
                    // batch save below.
                    if ("del".equals(crmAgreementProductChange.getChangeType())) {
                        continue;
                    }
                    crmAgreementProductChange.setAgreementChangeId(crmAgreementChangeMaster.getAgreementChangeId());
                    if (crmAgreementProductChange.getAgreementProductChangeId() == null || this.crmAgreementProductChangeService.getById(crmAgreementProductChange.getAgreementProductChangeId()) == null) {
                        Integer productChangeVersion = this.crmAgreementProductChangeMapper.selectVersionByProductId(crmAgreementProductChange.getAgreementProductId());
                        if (HussarUtils.isEmpty(productChangeVersion)) {
                            productChangeVersion = 0;
                        }
                        crmAgreementProductChange.setAgreementId(crmAgreementChangeMaster.getAgreementId());
                        crmAgreementProductChange.setCreator(userId);
                        crmAgreementProductChange.setCreatorName(userName);
                        crmAgreementProductChange.setCreateDepartment(deptId);
                        crmAgreementProductChange.setCreateDepartmentName(deptName);
                        crmAgreementProductChange.setCreateTime(now);
                        crmAgreementProductChange.setLastEditor(userId);
                        crmAgreementProductChange.setLastEditorName(userName);
                        crmAgreementProductChange.setLastTime(now);
                        crmAgreementProductChange.setDelFlag("0");
                        crmAgreementProductChange.setChangeVersion(productChangeVersion + 1);
                    } else {
                        crmAgreementProductChange.setLastEditor(userId);
                        crmAgreementProductChange.setLastEditorName(userName);
                        crmAgreementProductChange.setLastTime(now);
                    }
                }
                this.crmAgreementProductChangeService.saveOrUpdateBatch(crmAgreementProductChanges);
            }
            // Marks the contract as having a pending change ("1") in the same try block, so a
            // failure here is reported like a save failure.
            this.crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                    .set(CrmAgreementMaster::getChangeStatus, "1")
                    .eq(CrmAgreementMaster::getAgreementId, crmAgreementChange.getAgreementId()));
            // Returns the change id as text, with an empty message.
            return ApiResponse.success(String.valueOf(crmAgreementChangeMaster.getAgreementChangeId()), "");
        } catch (Exception e) {
            // Rethrows with the original message and cause, so callers see the underlying error
            // text.
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 发起人退回
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> initialNodeReject(CrmAgreementChangeDto crmAgreementChangeDto) {
        // The task id and comment are read before the save so they can be passed to
        // initialnodereject afterwards.
        String taskId = crmAgreementChangeDto.getTaskId();
        String comment = crmAgreementChangeDto.getComment();

        try {
            CrmAgreementChange crmAgreementChange = crmAgreementChangeDto.getFormdata();

            CrmAgreementChangeMaster crmAgreementChangeMaster = crmAgreementChange.gainCrmAgreementChangeMaster();
            // Flow status "3" is the returned value in the legend used in formsubmit.
            crmAgreementChangeMaster.setFlowStatus("3");
            crmAgreementChangeMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
            crmAgreementChangeMaster.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
            crmAgreementChangeMaster.setLastTime(LocalDateTime.now());
            this.crmAgreementChangeMasterService.saveOrUpdate(crmAgreementChangeMaster);

            LambdaQueryWrapper<CrmAgreementProductChange> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(
                    CrmAgreementProductChange::getAgreementChangeId,
                    crmAgreementChangeMaster.getAgreementChangeId()
            );
            // Stored lines are deleted and every submitted line is saved again with only the
            // change id set. No version or audit fields are set, and "del" lines are not skipped
            // here.
            this.crmAgreementProductChangeService.remove(ew0);
            List<CrmAgreementProductChange> crmAgreementProductChanges = crmAgreementChange.gainCrmAgreementProductChangeArray();
            if (null != crmAgreementProductChanges) {
                for (CrmAgreementProductChange crmAgreementProductChange : crmAgreementProductChanges) {
                    crmAgreementProductChange.setAgreementChangeId(crmAgreementChangeMaster.getAgreementChangeId());
                }
                this.crmAgreementProductChangeService.saveOrUpdateBatch(crmAgreementProductChanges);
            }

        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }

        // The reject runs only after the save succeeded, and outside its try block.
        return this.initialnodereject(taskId, comment);
    }

    /**
     * 发起人退回（退回首节点流转）
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> initialnodereject(String taskId, String comment) {
        try {
            if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                throw new HussarException("获取用户信息失败");
            }
            //退回首节点
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToFirstTask(taskId, String.valueOf(BaseSecurityUtil.getUser().getId()), comment, null, true, null);
            // An engine code other than "1" is turned into an exception carrying the engine's
            // message. The catch below rewraps it with the same message.
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success("");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 合同变更数据集组过滤条件
     *
     * @param crmagreementchangedataset1 合同变更数据集组过滤条件
     * @return 过滤条件
     */
    private List<CrmAgreementChangeCrmagreementchangedataset1> getOrderUnityDtoList(CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1) {
        // The list always ends with the caller's DTO. A custom scene adds its saved filter in
        // front of it.
        List<CrmAgreementChangeCrmagreementchangedataset1> queryDtoList = new ArrayList<>();
        String view = crmagreementchangedataset1.getAgreementChangeView();
        // An empty view or "preview" skips the scene lookup. Any other value must be numeric, or
        // parseLong throws.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long agreementChangeView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            //根据sceneId和module查询数据
            lambdaQueryWrapper.eq(CrmScene::getSceneId, agreementChangeView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "agreementChange");
            // Looks up the scene by id within module "agreementChange", and only the first match
            // is used.
            List<CrmScene> crmSceneList = this.crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                //自定义场景（isSystem为"0"）时取场景中保存的查询条件
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The scene's query JSON must contain "queryValue", whose text is
                            // parsed into a DTO. A missing key or bad JSON surfaces as a
                            // RuntimeException.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            CrmAgreementChangeCrmagreementchangedataset1 queryDto = JSONObject.parseObject(queryValue, CrmAgreementChangeCrmagreementchangedataset1.class);
                            // The scene DTO is tagged with the view id it came from.
                            queryDto.setAgreementChangeView(String.valueOf(agreementChangeView));
                            queryDtoList.add(queryDto);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        //加入原本的过滤条件
        queryDtoList.add(crmagreementchangedataset1);
        // Order is scene filter first and the caller's filter last. Without a custom scene, only
        // the caller's DTO is returned.
        return queryDtoList;
    }

    @Override
    public ApiResponse<CrmAgreementChange> projectInfoOld(Long agreementId) {
        // If no row is found, the result is a successful response with null data.
        CrmAgreementChange crmAgreementChange = this.crmAgreementChangeMapper.selectAgreementInfoOld(agreementId);
        if (ToolUtil.isNotEmpty(crmAgreementChange)) {
            Long agreementChangeId = crmAgreementChange.getAgreementChangeId();
            // Attaches every product line of that change id; deleted flags and versions are not
            // filtered here.
            List<CrmAgreementProductChange> crmAgreementProductChangeList =
                    this.crmAgreementProductChangeService.list(new LambdaQueryWrapper<CrmAgreementProductChange>()
                            .eq(CrmAgreementProductChange::getAgreementChangeId, agreementChangeId));
            crmAgreementChange.setCrmAgreementProductChange(crmAgreementProductChangeList);
        }
        return ApiResponse.success(crmAgreementChange);
    }

    @Override
    public ApiResponse<?> basicChangeContentList(Long agreementChangeId) {
        // Compares a change master with the previous version of the same contract and returns the
        // changed fields under the label "基本信息".
        CrmAgreementChangeMaster crmAgreementChangeNew = this.crmAgreementChangeMasterService.getById(agreementChangeId);
        // 与上一版本比较基本信息变更
        if (HussarUtils.isNotEmpty(crmAgreementChangeNew)) {
            Long agreementId = crmAgreementChangeNew.getAgreementId();
            // The previous version is the current version minus one; for example, version 3 is
            // compared with version 2, and only non-deleted rows count.
            int changeVersion = crmAgreementChangeNew.getChangeVersion() - 1;
            CrmAgreementChangeMaster crmAgreementChangeOld = this.crmAgreementChangeMasterService.getOne(new LambdaQueryWrapper<CrmAgreementChangeMaster>()
                    .eq(CrmAgreementChangeMaster::getAgreementId, agreementId).eq(CrmAgreementChangeMaster::getChangeVersion, changeVersion)
                    .eq(CrmAgreementChangeMaster::getDelFlag,"0"));
            // For the first change, no previous row exists, so the response is an empty success.
            if (HussarUtils.isNotEmpty(crmAgreementChangeOld)) {
                List<ChangeContentBean> changeContentBeanList
                        = BeanFieldValueChangeUtil.getChangedFields("基本信息", crmAgreementChangeOld, crmAgreementChangeNew);
                return ApiResponse.success(changeContentBeanList);
            }
        }
        return ApiResponse.success();
    }

    @Override
    public ApiResponse<?> productChangeContentList(Long agreementProductChangeId) {
        // Compares a product line with the row of the same contract product at the previous
        // version. Unlike the master comparison, no delete flag is checked.
        CrmAgreementProductChange crmAgreementProductChangeNew = this.crmAgreementProductChangeService.getById(agreementProductChangeId);
        if (HussarUtils.isNotEmpty(crmAgreementProductChangeNew)) {
            Long agreementProductId = crmAgreementProductChangeNew.getAgreementProductId();
            Integer changeVersion = crmAgreementProductChangeNew.getChangeVersion();
            CrmAgreementProductChange crmAgreementProductChangeOld =
                    this.crmAgreementProductChangeService.getOne(new LambdaQueryWrapper<CrmAgreementProductChange>()
                            .eq(CrmAgreementProductChange::getAgreementProductId, agreementProductId)
                            .eq(CrmAgreementProductChange::getChangeVersion, changeVersion - 1));
            if (HussarUtils.isNotEmpty(crmAgreementProductChangeOld)) {
                List<ChangeContentBean> changeContentBeanList
                        = BeanFieldValueChangeUtil.getChangedFields("合同标的物信息", crmAgreementProductChangeOld,
                        crmAgreementProductChangeNew);
                return ApiResponse.success(changeContentBeanList);
            }
        }
        return ApiResponse.success();
    }

    /**
     * 获取当前用户在合同变更视图下的数据权限
     *
     */
    private PermissionDto agreementChangeOperate(CrmAgreementChangeCrmagreementchangedataset1 dto) {
        // Returns an empty PermissionDto unless the view is non-empty and not "0". Only then are
        // the user's role permissions read.
        PermissionDto permissionDto = new PermissionDto();
        String agreementChangeView = dto.getAgreementChangeView();
        //非"0"视图时才取权限
        if (StringUtil.isNotEmpty(agreementChangeView) && !"0".equals(agreementChangeView)) {
            //获取当前用户角色的权限
            permissionDto = this.agreementChangeDataRightModuleService.getCurrentUserRolePermissions();
        }
        return permissionDto;
    }

    /**
     * 关联查询弹框查询
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CrmAgreementChangeAssociateQueryDto dto) {
        //扩展字段
        String keyWord = dto.getKeyWord();
        // The screening text comes from the nested DTO's name filter and stays null when there is
        // no nested DTO.
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getCrmAgreementChangeNameFullLike();
        }
        IAssociativeQueryAdapterService adapterService = crmAgreementChangeAssociativeQueryService;
        // Describes the keyword input shown in the lookup dialog: a single-choice field with no
        // dictionary type.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        // The shared lookup service runs the query through this module's adapter.
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * 获取流水号
     *
     * @return 返回值
     */
    @Override
    public String getSerialCode(Map<String, String> map) {
        // Produces "<model>-" followed by a 14-digit yyyyMMddHHmmss stamp. For model "HT", the
        // code is "HT-" plus those digits.
        String serialCode = "";
        //调用锁
        ReentrantLock lock = SERIAL_CODE_LOCK;
        lock.lock();
        try {
            // 同一秒内的再次取号顺延到下一个未用的秒，流水号不重复
            lastSerialSecond = Math.max(System.currentTimeMillis() / 1000, lastSerialSecond + 1);
            Date dt = new Date(lastSerialSecond * 1000);
            // A new SimpleDateFormat is made per call because the class is not thread-safe to
            // share.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(map.get("model"));
            stringBuffer.append("-");
            stringBuffer.append(simpleDateFormat.format(dt));
            // If anything fails before this line, the method returns "" after printing the stack
            // trace.
            serialCode = stringBuffer + "";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //释放锁
            lock.unlock();
        }
        return serialCode;
    }

    /**
     * 获取合同变更标的物的集合
     */
    private List<CrmAgreementProductChange> getAgreementProductChangeList(Long agreementId, Long agreementChangeId, Integer changeVersion) {
        // Lines with an empty changeType get "modify" or "nochange" by diffing them against the
        // same product at the previous version.
        List<CrmAgreementProductChange> crmAgreementProductChangeList =
                this.crmAgreementProductChangeMapper.selectAgreementProductChangeDelList(agreementChangeId, agreementId, changeVersion);
        if (CollectionUtil.isNotEmpty(crmAgreementProductChangeList)) {
            for (CrmAgreementProductChange crmAgreementProductChange : crmAgreementProductChangeList) {
                if (HussarUtils.isEmpty(crmAgreementProductChange.getChangeType())) {
                    Long agreementProductId = crmAgreementProductChange.getAgreementProductId();
                    LambdaQueryWrapper<CrmAgreementProductChange> qw2 = new LambdaQueryWrapper<>();
                    qw2.eq(CrmAgreementProductChange::getAgreementProductId, agreementProductId);
                    qw2.eq(CrmAgreementProductChange::getChangeVersion, changeVersion - 1);
                    List<CrmAgreementProductChange> crmAgreementProductChangeList2 = this.crmAgreementProductChangeMapper.selectList(qw2);
                    // Requires a row for the same product at changeVersion - 1; an empty result
                    // makes get(0) throw.
                    CrmAgreementProductChange crmAgreementProductOld = crmAgreementProductChangeList2.get(0);
                    List<ChangeContentBean> productChangeContentList
                            = BeanFieldValueChangeUtil.getChangedFields("合同标的物", crmAgreementProductOld,
                            crmAgreementProductChange);
                    // Any changed field makes the line "modify"; otherwise it is "nochange".
                    if (productChangeContentList.size() > 0) {
                        crmAgreementProductChange.setChangeType("modify");
                    } else {
                        crmAgreementProductChange.setChangeType("nochange");
                    }
                }
            }
            // A stable sort on the "is del" flag moves deleted lines to the end and keeps the
            // others in order. For example, [del, modify, nochange] becomes [modify, nochange,
            // del].
            crmAgreementProductChangeList = crmAgreementProductChangeList.stream()
                    .sorted((a, b) -> Boolean.compare("del".equals(a.getChangeType()), "del".equals(b.getChangeType())))
                    .collect(Collectors.toList());
        }
        // An empty or null mapper result is returned as is, without sorting.
        return crmAgreementProductChangeList;
    }

    /**
     * 字典字段翻译
     */
    private CrmAgreementChange translateCrmAgreementChange(CrmAgreementChange crmAgreementChange) {
        // The user is needed only for the follow count below.
        SecurityUser user = BaseSecurityUtil.getUser();
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("agreement_change_text");
        typeNameList.add("change_type");
        typeNameList.add("agreement_type");
        typeNameList.add("agreement_category");
        typeNameList.add("agreement_state");
        typeNameList.add("yes_no");
        typeNameList.add("pay_provision");
        // Loads all seven dictionary types in one query. The switch then sorts each list into its
        // own variable, and a type that is not returned leaves its variable null.
        List<DictVo> dictVoList = this.sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> agreementChangeTextDict = null;
        List<DicSingle> changeTypeDict = null;
        List<DicSingle> forecastStateDict = null;
        List<DicSingle> agreementTypeDict = null;
        List<DicSingle> agreementCategoryDict = null;
        List<DicSingle> yesNoDict = null;
        List<DicSingle> payProvisionDict = null;
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "agreement_change_text":
                    agreementChangeTextDict = dictVo.getSingleList();
                    break;
                case "change_type":
                    changeTypeDict = dictVo.getSingleList();
                    break;
                case "agreement_type":
                    agreementTypeDict = dictVo.getSingleList();
                    break;
                case "agreement_category":
                    agreementCategoryDict = dictVo.getSingleList();
                    break;
                case "agreement_state":
                    forecastStateDict = dictVo.getSingleList();
                    break;
                case "yes_no":
                    yesNoDict = dictVo.getSingleList();
                    break;
                case "pay_provision":
                    payProvisionDict = dictVo.getSingleList();
                    break;
                default:
                    break;
            }
        }
        //合同变更性质
        String agreementChangeText = crmAgreementChange.getChangeText();
        if (CollectionUtil.isNotEmpty(agreementChangeText) && StringUtil.isNotEmpty(agreementChangeText)) {
            // Sets the label text. The raw changeText value stays on the object unchanged.
            crmAgreementChange.setTranslateChangeText(this.valueToLabelByDictSingle(agreementChangeText, agreementChangeTextDict));
        }
        //合同变更类型
        String agreementChangeType = crmAgreementChange.getChangeType();
        if (CollectionUtil.isNotEmpty(agreementChangeType) && StringUtil.isNotEmpty(agreementChangeType)) {
            crmAgreementChange.setTranslateChangeType(this.valueToLabelByDictSingle(agreementChangeType, changeTypeDict));
        }
        // Counts follow records by the contract id and the user's getUserId. formQuery later
        // replaces this flag with a count by change id.
        long focusCount = this.focusService.count(
                new LambdaQueryWrapper<FocusEntity>()
                        .eq(FocusEntity::getBusinessId, crmAgreementChange.getAgreementId())
                        .eq(FocusEntity::getCreatePersion, user.getUserId())
        );
        crmAgreementChange.setFocus(focusCount > 0L);
        //合同类型
        String agreementType = crmAgreementChange.getAgreementType();
        if (CollectionUtil.isNotEmpty(agreementType) && StringUtil.isNotEmpty(agreementType)) {
            crmAgreementChange.setTranslateAgreementType(this.valueToLabelByDictSingle(agreementType, agreementTypeDict));
        }
        //合同分类
        String agreementCategory = crmAgreementChange.getAgreementCategory();
        if (CollectionUtil.isNotEmpty(agreementCategory) && StringUtil.isNotEmpty(agreementCategory)) {
            crmAgreementChange.setTranslateAgreementCategory(this.valueToLabelByDictSingle(agreementCategory, agreementCategoryDict));
        }
        //合同状态
        String forecastState = crmAgreementChange.getForecastState();
        if (CollectionUtil.isNotEmpty(forecastState) && StringUtil.isNotEmpty(forecastState)) {
            crmAgreementChange.setTranslateForecastState(this.valueToLabelByDictSingle(forecastState, forecastStateDict));
        }
        //是否需要质保金
        String whetherQualityAmount = crmAgreementChange.getWhetherQualityAmount();
        if (CollectionUtil.isNotEmpty(whetherQualityAmount) && StringUtil.isNotEmpty(whetherQualityAmount)) {
            // Both yes/no fields, quality amount and forecast contract, use the same yes_no
            // dictionary.
            crmAgreementChange.setTransWhetherQualityAmount(this.valueToLabelByDictSingle(whetherQualityAmount, yesNoDict));
        }
        //预测合同
        String forecastAgreement = crmAgreementChange.getForecastAgreement();
        if (CollectionUtil.isNotEmpty(forecastAgreement) && StringUtil.isNotEmpty(forecastAgreement)) {
            crmAgreementChange.setTranslateForecastAgreement(this.valueToLabelByDictSingle(forecastAgreement, yesNoDict));
        }
        //付款条件
        String payProvision = crmAgreementChange.getPayProvision();
        if (CollectionUtil.isNotEmpty(payProvision) && StringUtil.isNotEmpty(payProvision)) {
            crmAgreementChange.setTranslatePayProvision(this.valueToLabelByDictSingle(payProvision, payProvisionDict));
        }
        return crmAgreementChange;
    }

    /**
     * 字典value根据字典单项转换成label
     *
     */
    private String valueToLabelByDictSingle(String values, List<DicSingle> dicSingleList) {
        // Builds a value-to-label map. Collectors.toMap throws on a duplicate value or a null
        // label, and a null list makes stream() throw. Each list must therefore have been loaded
        // above.
        Map<String, String> dictSingleMap = dicSingleList.stream()
                .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));

        // Handles multi-value fields: "1,3", where only "1" has a label "A", gives "A". Unknown
        // values are skipped.
        String[] valueArray = values.split(",");
        String labels = "";
        for (String array : valueArray) {
            String label = dictSingleMap.get(array);
            if(StringUtil.isNotEmpty(label)){
                if (StringUtil.isNotEmpty(labels)){
                    labels = labels + "," + label;
                }else {
                    labels = label;
                }
            }
        }
        // Returns "" when no value has a label.
        return labels;
    }

    @Override
    public String export(HttpServletResponse response, CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1) {
        // Builds the same query as the condition page, but passes a null pager so that every
        // matching row is exported.
        Map<String, String[]> parameterMap = new HashMap<>();
        List<String> orderRule = new ArrayList<>();
        PermissionDto permissionDto = this.agreementChangeOperate(crmagreementchangedataset1);
        //处理排序
        if (crmagreementchangedataset1.getOrders() != null) {
            StringBuilder order = new StringBuilder();
            for (OrderItem orderItem : crmagreementchangedataset1.getOrders()) {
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
        QueryWrapper<CrmAgreementChange> queryWrapper;
        queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreementChange(), parameterMap);
        //条件组查询
        Long currentUserId = BaseSecurityUtil.getUser().getId();
        crmagreementchangedataset1.setCurrentUserId(currentUserId);
        List<CrmAgreementChangeCrmagreementchangedataset1> dtoList = this.getOrderUnityDtoList(crmagreementchangedataset1);
        crmagreementchangedataset1.setDtoList(dtoList);
        crmagreementchangedataset1.setCurrentUserId(currentUserId);
        crmagreementchangedataset1.setPermissionDto(permissionDto);
        // Unlike the page query, the security level is set after dtoList is built. It is still
        // seen through the list because the caller's DTO is in it.
        crmagreementchangedataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        List<CrmAgreementChange> list = crmAgreementChangeMapper.hussarQuerycrmAgreementChangeCondition_1Page(null, crmagreementchangedataset1, queryWrapper);
        // 1 获取变更类型 2 变更状态 3 合同类型 字典
        List<DicSingle> changeType = this.dicRefService.getDictByType("change_type");
        List<DicSingle> changeStatus = this.dicRefService.getDictByType("change_status");
        List<DicSingle> agreementType = this.dicRefService.getDictByType("agreement_type");
        // 创建工作簿
        Workbook workbook = new XSSFWorkbook();

        // 创建工作表
        Sheet sheet = workbook.createSheet("项目变更");

        // 设置导出表头单元格样式
        CellStyle headerStyle = ExcelExportHelper.createHeaderCellStyle(workbook);

        // 表头信息
        Row headerRow = sheet.createRow(0);
        // Header order follows getDeclaredFields on CrmAgreementChange. The data cells are written
        // to fixed columns 0 to 9, so the annotated fields must line up with that order.
        List<String> headers = getHeadersForAgreementChangeBaseInfoExportDto(); // 获取所有表头字段
        for (int i = 0; i < headers.size(); i++) {
            Cell cell = headerRow.createCell(i);
            cell.setCellValue(headers.get(i));
            cell.setCellStyle(headerStyle);
        }

        // 设置列宽
        int maxColumns = headers.size();
        // POI measures width in 1/256 of a character, so 256 × 20 = 5120 gives 20 characters.
        int defaultColumnWidth = 256 * 20; // 默认列宽为20个字符宽度
        for (int i = 0; i < maxColumns; i++) {
            sheet.setColumnWidth(i, defaultColumnWidth);
        }
        int rowNum = 1;
        // With no rows, the method returns null and nothing is written to the response.
        if(list.size() > 0) {
            // 填充数据到 Excel 文件
            for (CrmAgreementChange entity : list) {
                // Each row holds, in order: code, name, number, customer, contract type, change
                // status, change type, version, requester and request date. The request time must
                // be non-null because it is formatted as yyyy年MM月dd日.
                Row dataRow = sheet.createRow(rowNum++);
                //变更编码
                ExcelExportHelper.writeCellValue(dataRow.createCell(0), entity.getAgreementChangeCode(), null, workbook);
                //合同名称
                ExcelExportHelper.writeCellValue(dataRow.createCell(1), entity.getAgreementName(), null, workbook);
                //合同编号
                ExcelExportHelper.writeCellValue(dataRow.createCell(2), entity.getAgreementNumber(), null, workbook);
                //客户名称
                ExcelExportHelper.writeCellValue(dataRow.createCell(3), entity.getCustomerName(), null, workbook);
                //合同类型
                ExcelExportHelper.writeCellValue(dataRow.createCell(4), entity.getAgreementType(), agreementType, workbook);
                //变更状态
                ExcelExportHelper.writeCellValue(dataRow.createCell(5), entity.getChangeStatus(), changeStatus, workbook);
                //变更类型
                ExcelExportHelper.writeCellValue(dataRow.createCell(6), entity.getChangeType(), changeType, workbook);
                //变更版本号
                ExcelExportHelper.writeCellValue(dataRow.createCell(7), entity.getChangeVersion(), null, workbook);
                //变更申请人
                ExcelExportHelper.writeCellValue(dataRow.createCell(8), entity.getRequestPersonName(), null, workbook);
                //申请时间
                ExcelExportHelper.writeCellValue(dataRow.createCell(9), entity.getRequestTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), null, workbook);

            }

            // Sets the spreadsheet content type and an attachment file name before the body is
            // written.
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment; filename=\"项目变更.xlsx\"");

            //写入响应流,完成后自动关闭流
            try (OutputStream outputStream = response.getOutputStream()) {
                workbook.write(outputStream);
            } catch (IOException e) {
                e.printStackTrace();
                // Returns the failure text instead of throwing; the workbook is still closed in
                // finally.
                return "项目变更数据导出失败";
            } finally {
                try {
                    workbook.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return "项目变更数据导出成功";
        }else {
            return null;
        }
    }

    /**
     * 自动带着@ExcelHeader注解的字段，作为导出表头
     *
     * @return 表头list
     */
    private List<String> getHeadersForAgreementChangeBaseInfoExportDto() {
        List<String> headers = new ArrayList<>();
        Field[] fields = CrmAgreementChange.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(ExcelHeader.class)) {
                ExcelHeader header = field.getAnnotation(ExcelHeader.class);
                // Only the first header value is used, so each annotated field needs a non-empty
                // value array.
                String headerValue = header.value()[0]; // Assuming there's at least one header value
                headers.add(headerValue);
            }
        }
        return headers;
    }

    @Override
    public OperateVo operate(Long agreementChangeId) {
        // The empty OperateVo returned on any early exit grants no rights.
        OperateVo operateVo = new OperateVo();
        if (agreementChangeId == null) {
            return operateVo;
        }
        CrmAgreementChangeMaster crmAgreementChange = this.crmAgreementChangeMasterService.getById(agreementChangeId);
        // A missing record or a delete flag of "1" grants nothing.
        if (crmAgreementChange == null || "1".equals(crmAgreementChange.getDelFlag())) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();

        // 安全等级判断
        if (HussarUtils.isNotEmpty(user.getSecurityLevel())
                && user.getSecurityLevel() < crmAgreementChange.getSecurityLevel()) {
            // A user whose level is set but lower than the record's level gets nothing. If the
            // user has no level, this check is skipped.
            return operateVo;
        }
        // 创建人
        if (Objects.equals(crmAgreementChange.getCreator(), user.getUserId())) {
            // 编辑的数据权限
            operateVo.setEditOperate(1);
            // 查看的数据权限
            operateVo.setViewOperate(true);
            // The creator gets edit (1) and view rights at once, and no further checks run.
            return operateVo;
        }
        // 排除了创建人,接下来判断团队成员
        teamMemberApiService.teamMemberOperate(agreementChangeId, user, operateVo, "28");
        // Team-member rules may already grant view. Only when they do not, role permissions
        // decide: a null department list shows every record; otherwise the record's creating
        // department must be in the list.
        if (!operateVo.getViewOperate()){
            // 获取当前用户角色的权限
            PermissionDto agreementPermissionDto = this.agreementChangeDataRightModuleService.getUserRolePermission(user);
            // 如果dto的部门id为null或者包含了合同变更的创建部门，这条数据可见
            if (agreementPermissionDto.getPermissionDeptIds() == null || agreementPermissionDto.getPermissionDeptIds().contains(crmAgreementChange.getCreateDepartment())) {
                // 查看的数据权限
                operateVo.setViewOperate(true);
            }
        }
        // Returns whatever rights the team-member and role checks set, so edit stays unset for a
        // non-creator unless teamMemberOperate sets it.
        return operateVo;
    }

    private void updateAgreementChange(Long agreementChangeId) {
        // Reloads the change master from the database so that the statuses written just before by
        // formsubmit are copied.
        CrmAgreementChangeMaster crmAgreementChangeMaster = crmAgreementChangeMasterService.getById(agreementChangeId);
        CrmAgreementMaster crmAgreementMaster = crmAgreementMasterService.getById(crmAgreementChangeMaster.getAgreementId());
        //1.拷贝变更主表数据至合同主表
        BeanUtil.copyProperties(crmAgreementChangeMaster, crmAgreementMaster);
        // Set after the copy so the contract's change status ends as "2" whatever value was
        // copied.
        crmAgreementMaster.setChangeStatus("2");
        this.crmAgreementMasterService.updateById(crmAgreementMaster);
        //2.更新CrmAgreementProductChange到CrmAgreementProduct中
        this.updateCrmAgreementProductChange(crmAgreementChangeMaster.getAgreementId(), agreementChangeId);
    }

    /**
     * Every contract product of the agreement is deleted, then recreated from the change's
     * non-deleted lines. A change with no such lines leaves the contract with no products.
     */
    private void updateCrmAgreementProductChange(Long agreementId, Long agreementChangeId) {
        //查询当前合同变更下所有标的物变更信息
        List<CrmAgreementProductChange> crmAgreementProductChangeList =
                this.crmAgreementProductChangeService.list(new LambdaQueryWrapper<CrmAgreementProductChange>()
                        .eq(CrmAgreementProductChange::getAgreementChangeId, agreementChangeId)
                        .eq(CrmAgreementProductChange::getDelFlag, "0"));
        //删除原合同的标的物信息
        this.crmAgreementProductService.remove(new LambdaQueryWrapper<CrmAgreementProduct>()
                .eq(CrmAgreementProduct::getAgreementId, agreementId));
        //将标的物变更数据转换为合同标的物
        List<CrmAgreementProduct> agreementProductList = new ArrayList<>();
        for (CrmAgreementProductChange crmAgreementProductChange : crmAgreementProductChangeList) {
            CrmAgreementProduct crmAgreementProduct = new CrmAgreementProduct();
            BeanUtil.copyProperties(crmAgreementProductChange, crmAgreementProduct);
            agreementProductList.add(crmAgreementProduct);
        }
        //重新生成一组CrmAgreementProduct信息
        if(CollectionUtil.isNotEmpty(agreementProductList)){
            // Products are saved only when at least one line was converted.
            this.crmAgreementProductService.saveOrUpdateBatch(agreementProductList);
        }
    }

}
