/*
 * Keeps distribution-plan master records and their implementation-plan child rows, and runs them
 * through a workflow. Reads go through the task mapper with paging, ordering, permission and
 * like-escaping applied, and form reads translate dictionary codes to labels. Each save path first
 * writes the master row, then deletes, adds and edits child rows keyed by the master's businessId.
 * Most paths then start, complete or reject a workflow task and refresh the to-do list. Several
 * save paths drop child rows whose security level is above the plan's and record the dropped and
 * added names on the master so that the change log can show them.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.api.util.operateRecord.DataCompareUtils;
import com.garnedor.crm.core.api.fileinfo.service.IFileInfoAPIService;
import com.garnedor.crm.core.fileinfo.model.FileInfo;
import com.garnedor.crm.core.fileinfo.service.FileInfoService;
import com.garnedor.crm.core.pushBpmData.BpmFlowUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.transaction.constants.PlanDistributionStepEnum;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao.CrmDistributionPlanMasterMapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao.CrmDistributionPlanTaskMapper;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskCrmdistributionplandataset1;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskCrmdistributionplandataset3;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskFlowIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskIncrementTable;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskPageDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmImplementPlanIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanTask;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmImplementPlan;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanMasterService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanTaskService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmImplementPlanService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.IDistributionPlanDataRightModuleService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskExport;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskFormVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskPageVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskSlavePageVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmImplementPlanVO;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleService;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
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
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 下发计划业务实现类
 */
@Service("contract.contractfiling.crmdistributionplan.CrmDistributionPlanTaskServiceImpl")
@HussarTokenDs
public class CrmDistributionPlanTaskServiceImpl extends HussarServiceImpl<CrmDistributionPlanMasterMapper, CrmDistributionPlanMaster> implements CrmDistributionPlanTaskService {

    /**
     * Class logger; none of the methods shown here write to it.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmDistributionPlanTaskServiceImpl.class);

    /**
     * Success code placed in the list VOs returned by the four query methods.
     */
    private static final String RETURN_CODE = "0";

    /**
     * orderRule
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * defaultOrderRule
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * asc
     */
    private static final String ASC = ",asc;";
    /**
     * desc
     */
    private static final String DESC = ",desc;";

    /**
     * Runs the list, page, form and implementation-plan child queries; the master service handles
     * writes.
     */
    @Autowired
    private CrmDistributionPlanTaskMapper crmDistributionPlanTaskMapper;

    /**
     * Issues serial numbers for master records that are being created.
     */
    @Autowired
    private ISysCodeRuleService iSysCodeRuleService;

    /**
     * Reads, removes and batch-saves implementation-plan child rows linked to a master through
     * planBusinessId.
     */
    @Autowired
    private CrmImplementPlanService crmImplementPlanService;

    /**
     * Used both to test whether a master row already exists and to save or update it.
     */
    @Autowired
    private CrmDistributionPlanMasterService crmDistributionPlanMasterService;

    /**
     * Supplies the current user's role permissions, which the condition queries and the export
     * attach to their query DTO.
     */
    @Autowired
    private IDistributionPlanDataRightModuleService dataRightModuleService;

    /**
     * Looks up the company that owns the current user's department, for the unit fields filled in
     * baseUserInfoFill.
     */
    @Resource
    private IStruUserAPIService struUserAPIService;

    /**
     * Provides dictionary entries whose value-to-label maps translate codes on form reads and in
     * the export.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Builds and saves operate-log records for plan creation, plan changes and per-plan completion
     * entries.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Reads the assignee accounts of a task and pushes done and to-do entries after each workflow
     * step.
     */
    @Resource
    private BpmFlowUtil bpmFlowUtil;

    /**
     * Removes the plan's files whose security level is above the saved plan level.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Counts file records directly in isHigherSecurityLevel.
     */
    @Autowired
    private FileInfoService fileInfoService;

    /**
     * The map is copied onto a CrmDistributionPlanTask, and that probe object becomes the mapper's
     * filter; formQueryPlus passes only the businessId key this way. The list is returned raw.
     */
    public List getByMap(Map<String, Object> map) {
        return crmDistributionPlanTaskMapper.getByMap(BeanUtil.copy(map, CrmDistributionPlanTask.class));
    }

    /**
     * @param crmdistributionplandataset1：入参
     * @return ApiResponse<CrmDistributionPlanTaskPageVO>:出参
     * @Description 分页查询数据
     */
    @Override
    public ApiResponse<CrmDistributionPlanTaskPageVO> hussarQueryallListPage(CrmDistributionPlanTaskCrmdistributionplandataset1 crmdistributionplandataset1) {
        // Any failure, including a missing login when the security level is read, is rethrown as a
        // table-query exception. The mapper receives the pager and fills its total, which becomes
        // the VO count.
        try {

            // 创建结果对象，用于存储最终的分页查询结果和相关信息
            CrmDistributionPlanTaskPageVO crmDistributionPlanTaskPageVO = new CrmDistributionPlanTaskPageVO();
            // 设置安全级别，用于构建查询条件
            crmdistributionplandataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            // 创建分页器，根据查询参数中的当前页和每页大小创建分页对象
            Page<CrmDistributionPlanTask> pager = new Page<>(crmdistributionplandataset1.getCurrent(), crmdistributionplandataset1.getSize());
            // 创建查询条件参数映射
            Map<String, String[]> parameterMap = new HashMap<>();
            // 创建排序规则列表，用于存储排序字段信息
            List<String> orderRule = new ArrayList<>();
            // 如果查询参数中包含排序信息，则构建排序规则
            if (crmdistributionplandataset1.getOrders() != null) {
                // 使用StringBuilder动态构建排序字符串
                StringBuilder order = new StringBuilder();
                // 遍历查询参数中的排序项，将其转换为数据库查询语句中的排序规则
                for (OrderItem orderItem : crmdistributionplandataset1.getOrders()) {
                    // 根据升序与降序将字段信息和排序方向添加到排序规则字符串中
                    if (orderItem.isAsc()) {
                        // Each order item adds "column,asc;" or "column,desc;", so orders name↑
                        // and time↓ produce the single string "name,asc;time,desc;" that is stored
                        // under orderRule.
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        // Descending branch; it appends the same column and uses the DESC suffix.
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // 将构建好的排序规则字符串添加到排序规则列表中
                orderRule.add(order.toString());
                // 将排序规则列表放入参数映射中，用于查询构造器
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 创建查询构造器，用于构建查询条件
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // 初始化查询包装器，用于构建查询条件并封装到实体类中
            QueryWrapper<CrmDistributionPlanTask> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmDistributionPlanTask(), parameterMap);
            // 调用mapper的方法执行分页查询，并获取查询结果列表
            List<CrmDistributionPlanTask> list = crmDistributionPlanTaskMapper.hussarQueryallListPage(pager, crmdistributionplandataset1, queryWrapper);

            // 将分页查询结果列表设置到结果对象中
            crmDistributionPlanTaskPageVO.setData(list);
            // 将总记录数设置到结果对象中
            crmDistributionPlanTaskPageVO.setCount(pager.getTotal());
            // 设置返回码
            crmDistributionPlanTaskPageVO.setCode(RETURN_CODE);
            // 返回成功响应，包含分页查询结果和相关信息
            return ApiResponse.success(crmDistributionPlanTaskPageVO);
        } catch (Exception e) {
            // 抛出自定义异常，包含异常信息和异常堆栈
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * @param crmdistributionplandataset1：入参
     * @return ApiResponse<CrmDistributionPlanTaskPageVO>:出参
     * @Description 不分页查询数据
     */
    @Override
    public ApiResponse<CrmDistributionPlanTaskPageVO> hussarQueryallList(CrmDistributionPlanTaskCrmdistributionplandataset1 crmdistributionplandataset1) {
        // Runs without a pager, so the count is the list size itself. On an empty result setCount
        // is skipped, and count keeps whatever value the VO is created with.
        try {

            // 创建结果对象，用于存储最终的分页查询结果和相关信息
            CrmDistributionPlanTaskPageVO crmDistributionPlanTaskPageVO = new CrmDistributionPlanTaskPageVO();
            // 设置安全级别，用于构建查询条件
            crmdistributionplandataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            // 调用mapper的方法执行不分页查询，并获取查询结果列表
            List<CrmDistributionPlanTask> list = crmDistributionPlanTaskMapper.hussarQueryallList(crmdistributionplandataset1);
            // 将不分页查询结果列表设置到结果对象中
            crmDistributionPlanTaskPageVO.setData(list);
            // 如果结果集不为空，则设置记录总数
            if (HussarUtils.isNotEmpty(list)) {
                // 将总记录数设置到结果对象中
                crmDistributionPlanTaskPageVO.setCount((long) list.size());
            }
            // 设置返回码，表示操作成功
            crmDistributionPlanTaskPageVO.setCode(RETURN_CODE);
            // 返回成功响应
            return ApiResponse.success(crmDistributionPlanTaskPageVO);
        } catch (Exception e) {
            // 发生异常时抛出自定义异常，包含异常信息和堆栈
            throw new HussarException("表格查询异常", e);
        }
    }


    /**
     * 获取下发计划任务分页列表
     *
     */
    @Override
    public ApiResponse<CrmDistributionPlanTaskPageVO> hussarQuerycrmDistributionPlanCondition_1Page(CrmDistributionPlanTaskCrmdistributionplandataset3 crmdistributionplandataset3) {
        // Differs from the plain page query in two ways: it escapes the plan-name like filter, and
        // it attaches the current user's role permissions to the DTO before the mapper runs.
        try {
            // 创建一个新的分页结果对象，用于封装最终的分页数据
            CrmDistributionPlanTaskPageVO crmDistributionPlanTaskPageVO = new CrmDistributionPlanTaskPageVO();
            // 设置查询条件对象的安全级别，基于当前用户信息
            crmdistributionplandataset3.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            // 创建一个Page对象，初始化分页信息，即当前页码和每页大小
            Page<CrmDistributionPlanTask> pager = new Page<>(crmdistributionplandataset3.getCurrent(), crmdistributionplandataset3.getSize());
            // 初始化一个Map用于存储查询条件，后续传递给查询生成器
            Map<String, String[]> parameterMap = new HashMap<>();
            // 初始化一个List用于存储排序规则，后续传递给查询生成器
            List<String> orderRule = new ArrayList<>();
            // 检查查询条件对象是否包含排序信息，若包含则构建排序规则
            if (crmdistributionplandataset3.getOrders() != null) {
                // 使用StringBuilder构建更高效的字符串拼接
                StringBuilder order = new StringBuilder();
                // 遍历排序信息，根据排序方向拼接到StringBuilder中
                for (OrderItem orderItem : crmdistributionplandataset3.getOrders()) {
                    // Ordering is encoded exactly as in hussarQueryallListPage; an empty orders
                    // list still stores one empty string.
                    if (orderItem.isAsc()) {
                        // Ascending columns get ",asc;".
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        // All other columns get ",desc;".
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // 将构建好的排序规则字符串存入List
                orderRule.add(order.toString());
                // 将排序规则List转换为数组，存入parameterMap
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 将模糊查询内容中的特殊字符进行转义处理
            if (crmdistributionplandataset3.getCrmDistributionPlanplanNameFullLike() != null) {
                // Makes "/" the escape character for the like value. The "/" characters are
                // doubled first so that escapes added later are not doubled again. "%", "_", "["
                // and "]" then get a "/" prefix, so "50%_a/b" becomes "50/%/_a//b".
                crmdistributionplandataset3.setCrmDistributionPlanplanNameFullLike(crmdistributionplandataset3.getCrmDistributionPlanplanNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_").replaceAll("\\[", "/[").replaceAll("]", "/]"));
            }
            // 创建查询生成器对象，用于构建数据库查询条件
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // 获取权限信息，用于查询条件中的权限过滤
            PermissionDto permissionDto = dataRightModuleService.getUserRolePermission(BaseSecurityUtil.getUser());
            // 设置查询条件对象的权限信息
            crmdistributionplandataset3.setPermissionDto(permissionDto);
            // 初始化查询条件包装器，用于构建实际的数据库查询条件
            QueryWrapper<CrmDistributionPlanTask> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmDistributionPlanTask(), parameterMap);
            // 执行分页查询操作，获取查询结果列表
            List<CrmDistributionPlanTask> list = crmDistributionPlanTaskMapper.hussarQuerycrmDistributionPlanCondition_1Page(pager, crmdistributionplandataset3, queryWrapper);
            // 将查询结果列表设置到分页结果对象中
            crmDistributionPlanTaskPageVO.setData(list);
            // 设置分页结果对象中的总记录数
            crmDistributionPlanTaskPageVO.setCount(pager.getTotal());
            // 设置成功响应码
            crmDistributionPlanTaskPageVO.setCode(RETURN_CODE);
            // 返回成功响应，包含分页结果对象
            return ApiResponse.success(crmDistributionPlanTaskPageVO);
        } catch (Exception e) {
            // 如果执行过程中发生异常，捕获异常并抛出自定义异常，包含异常信息和堆栈
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * @param crmdistributionplandataset3：入参
     * @return ApiResponse<CrmDistributionPlanTaskPageVO>:出参
     * @Description 不分页查询数据
     */
    @Override
    public ApiResponse<CrmDistributionPlanTaskPageVO> hussarQuerycrmDistributionPlanCondition_1(CrmDistributionPlanTaskCrmdistributionplandataset3 crmdistributionplandataset3) {
        // Same filter as the paged condition query without permission data or ordering; the count
        // is the list size.
        try {
            // 创建分页任务结果对象，用于存放查询结果
            CrmDistributionPlanTaskPageVO crmDistributionPlanTaskPageVO = new CrmDistributionPlanTaskPageVO();
            // 设置任务的安全级别，基于当前用户的安全级别
            crmdistributionplandataset3.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            // 对计划名称模糊查询内容进行特殊字符转义
            if (crmdistributionplandataset3.getCrmDistributionPlanplanNameFullLike() != null) {
                // Same escaping order as the paged variant, "/" first, so user text containing "/"
                // or "%" matches literally.
                crmdistributionplandataset3.setCrmDistributionPlanplanNameFullLike(crmdistributionplandataset3.getCrmDistributionPlanplanNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_").replaceAll("\\[", "/[").replaceAll("]", "/]"));
            }
            // 查询计划记录
            List<CrmDistributionPlanTask> list = crmDistributionPlanTaskMapper.hussarQuerycrmDistributionPlanCondition_1(crmdistributionplandataset3);
            // 设置下发计划任务分页结果对象
            crmDistributionPlanTaskPageVO.setData(list);
            // 如果列表不为空，则设置分页结果对象中的总记录数
            if (HussarUtils.isNotEmpty(list)) {
                // An empty result leaves count unset, as in hussarQueryallList.
                crmDistributionPlanTaskPageVO.setCount((long) list.size());
            }
            // 设置状态码成功
            crmDistributionPlanTaskPageVO.setCode(RETURN_CODE);

            // Code and data are set whether or not any rows were found.
            return ApiResponse.success(crmDistributionPlanTaskPageVO);
        } catch (Exception e) {
            // Mapper or escaping failures surface as a table-query exception carrying the cause.
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * @param id：入参
     * @return ApiResponse<CrmDistributionPlanTask>:出参
     * @Description 表单查询数据
     */
    @Override
    public ApiResponse<CrmDistributionPlanTask> formQuery(String id) {
        // When no row matches the id, null is returned inside a success response. The dictionary
        // maps are built only for a found row.
        try {
            // 根据id查询主表数据
            CrmDistributionPlanTask crmDistributionPlanTask = crmDistributionPlanTaskMapper.formQuery(id);
            // 主表数据不为空
            if (null != crmDistributionPlanTask) {
                // 协议档案级别集合
                Map<String, String> agreementArchiveLevelDict = sysDicRefService.getDictByType("agreement_archive_level").stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                // 安全等级集合
                Map<String, String> securityLevelDict = sysDicRefService.getDictByType("security_level").stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                // 字典翻译
                crmDistributionPlanTask.setArchiveLevelLabel(agreementArchiveLevelDict.get(crmDistributionPlanTask.getArchiveLevel()));
                // The Integer level is turned into text with + "" to match the string dictionary
                // values, so a null level looks up the key "null". Collectors.toMap throws on
                // duplicate dictionary values, and that error becomes a form-query failure.
                crmDistributionPlanTask.setSecurityLevelLabel(securityLevelDict.get(crmDistributionPlanTask.getSecurityLevel() + ""));
            }
            // The labels are set on the entity itself, so the response carries both codes and
            // labels.
            return ApiResponse.success(crmDistributionPlanTask);
        } catch (Exception e) {
            // Failures from the mapper or the dictionaries are wrapped with the form-query
            // message.
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * Combines one master row with a page or full list of its implementation plans. It looks up
     * masters by businessId and, when none exist, returns an empty form VO without querying
     * children. Otherwise it copies the first match and attaches the child query's data and count.
     */
    @Override
    public ApiResponse<CrmDistributionPlanTaskFormVO> formQueryPlus(CrmDistributionPlanTaskPageDTO crmDistributionPlanTaskPageDTO) {
        try {
            // 1、查询任务主表数据
            List<CrmDistributionPlanTask> crmDistributionPlanTasks = getByMap(new HashMap<String, Object>() {{
                // The request id is used as the businessId filter; this key reaches getByMap and
                // is copied onto the probe entity.
                put("businessId", crmDistributionPlanTaskPageDTO.getId());
            }});
            // No match gives an empty VO, not an error, so callers must not rely on fields being
            // filled.
            if (HussarUtils.isEmpty(crmDistributionPlanTasks)) {
                return ApiResponse.success(new CrmDistributionPlanTaskFormVO());
            }
            // 获取下发任务的信息
            CrmDistributionPlanTask crmDistributionPlanTaskMs = crmDistributionPlanTasks.get(0);
            // 2、查询任务子表数据-实施方案数据
            if (HussarUtils.isEmpty(crmDistributionPlanTaskPageDTO.getCrmImplementPlanPage())) {
                // When the request has no child-query settings, a DTO carrying only the plan id is
                // used, so the children are filtered by this plan without caller ordering.
                CrmImplementPlanIncrementDTO crmImplementPlanIncrementDTO = new CrmImplementPlanIncrementDTO();
                // This id becomes the planBusinessId equality condition in
                // crmImplementPlanSlaveQuery.
                crmImplementPlanIncrementDTO.setId(crmDistributionPlanTaskPageDTO.getId());
                // Stored back on the request DTO, which is the object read on the next line.
                crmDistributionPlanTaskPageDTO.setCrmImplementPlanPage(crmImplementPlanIncrementDTO);
            }
            // Delegates to the child query so paging, ordering and extra conditions behave the
            // same as a direct child-table request.
            CrmDistributionPlanTaskSlavePageVO<CrmImplementPlanVO> crmImplementPlanVO = crmImplementPlanSlaveQuery(crmDistributionPlanTaskPageDTO.getCrmImplementPlanPage()).getData();
            // Child rows for this page, or all rows when paging is off.
            List<CrmImplementPlanVO> crmImplementPlans = crmImplementPlanVO.getData();
            // Either the pager total or the list size, depending on whether paging was on.
            long crmImplementPlanCount = crmImplementPlanVO.getCount();

            // 3、主表、子表数据复制到整合vo
            CrmDistributionPlanTaskFormVO crmDistributionPlanTask = new CrmDistributionPlanTaskFormVO();
            // Copies the master's properties onto the form VO, and the child page is added after.
            BeanUtil.copyProperties(crmDistributionPlanTaskMs, crmDistributionPlanTask);
            // Rebuilds the page wrapper from the extracted list and count.
            crmDistributionPlanTask.setCrmImplementPlan(CrmDistributionPlanTaskSlavePageVO.of(crmImplementPlans, crmImplementPlanCount));

            // The form VO is returned with both master fields and child rows.
            return ApiResponse.success(crmDistributionPlanTask);
        } catch (Exception e) {
            // Child-query failures are already wrapped; this wraps them again with the same
            // message.
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * @param crmImplementPlanIncrementDTO 入参
     * @return ApiResponse<CrmDistributionPlanTaskSlavePageVO < CrmImplementPlanVO>> 出参
     * @description 下发计划任务实施方案子表查询
     */
    @Override
    public ApiResponse<CrmDistributionPlanTaskSlavePageVO<CrmImplementPlanVO>> crmImplementPlanSlaveQuery(CrmImplementPlanIncrementDTO crmImplementPlanIncrementDTO) {
        // Builds a wrapper from ordering, the caller's extra conditions and a fixed planBusinessId
        // equality, then picks the paged or unpaged mapper call.
        try {
            // 根据分页参数判断是否需要进行分页
            boolean isPagination = crmImplementPlanIncrementDTO.getCurrent() != 0 && HussarUtils.isNotEmpty(crmImplementPlanIncrementDTO.getCurrent());
            // 初始化分页对象
            Page<CrmImplementPlan> pager = new Page<>();
            // 若需要分页，则设置分页参数
            if (isPagination) {
                // The empty default pager is replaced only when paging is on, and the unpaged
                // branch never uses it.
                pager = new Page<>(crmImplementPlanIncrementDTO.getCurrent(), crmImplementPlanIncrementDTO.getSize());
            }
            // 初始化查询参数Map
            Map<String, String[]> parameterMap = new HashMap<>();
            // 初始化排序规则列表
            List<String> orderRule = new ArrayList<>();
            // 如果存在排序规则，则构建排序规则字符串
            if (crmImplementPlanIncrementDTO.getOrders() != null) {
                // Same "column,asc;" encoding as the list queries.
                StringBuilder order = new StringBuilder();
                // Items are added in request order, which becomes the sort priority.
                for (OrderItem orderItem : crmImplementPlanIncrementDTO.getOrders()) {
                    // Ascending columns get ",asc;".
                    if (orderItem.isAsc()) {
                        // Ascending suffix appended after the column name.
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        // Descending suffix appended after the column name.
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // The whole sequence is stored as one string inside a one-element array.
                orderRule.add(order.toString());
                // Stored under orderRule for SingleTableQueryGenerator.
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }

            // 初始化查询构造器
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // 构造查询包装器
            QueryWrapper<CrmImplementPlan> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmImplementPlan(), parameterMap);
            // 构造按计划业务id过滤的查询条件
            SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
            // The plan link field; this condition keeps other plans' children out.
            superQueryConditionDto.setField("planBusinessId");
            // Combined with AND, so caller conditions can only narrow the result.
            superQueryConditionDto.setMatch("AND");
            // Equality rule.
            superQueryConditionDto.setRule("_eq");
            // A null id is passed unchanged into the equality condition.
            superQueryConditionDto.setVal(crmImplementPlanIncrementDTO.getId());
            // The caller's list is reused when present, so the plan condition is added to the
            // request DTO's own list.
            List<SuperQueryConditionDto> superQueryConditionDtoList;
            // Caller conditions are kept and the plan condition is appended after them.
            if (HussarUtils.isNotEmpty(crmImplementPlanIncrementDTO.getSuperQueryConditionDto())) {
                // The same list object held by the DTO; it is not copied.
                superQueryConditionDtoList = crmImplementPlanIncrementDTO.getSuperQueryConditionDto();
            } else {
                // With no caller conditions, the plan filter is the only extra condition.
                superQueryConditionDtoList = new ArrayList<>();
            }
            // Appended last, after any caller conditions.
            superQueryConditionDtoList.add(superQueryConditionDto);
            // 构造超级查询生成器
            SuperQueryGenerator<CrmImplementPlan> superQueryGenerator = new SuperQueryGenerator<>(CrmImplementPlan.class);
            // 更新查询包装器以包含超级查询条件
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            // 根据是否需要分页，执行相应的查询方法
            if (isPagination) {
                // The paged mapper call fills pager with the total, which is reported as the
                // count.
                List<CrmImplementPlanVO> list = crmDistributionPlanTaskMapper.crmImplementPlanSlaveQuery(pager, queryWrapper);
                // The count is the total across all pages, not just this page.
                return ApiResponse.success(CrmDistributionPlanTaskSlavePageVO.of(list, pager.getTotal()));
            } else {
                // The unpaged mapper call returns every matching child.
                List<CrmImplementPlanVO> list = crmDistributionPlanTaskMapper.crmImplementPlanSlaveQuery(queryWrapper);
                // Count equals the rows returned.
                return ApiResponse.success(CrmDistributionPlanTaskSlavePageVO.of(list, (long) list.size()));
            }
        } catch (Exception e) {
            // Wrapped as a form-query failure.
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * @param crmDistributionPlanTask:入参
     * @return ApiResponse<String>:出参
     * @Description 如果主键存在就更新数据，否则新增数据
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdatePlus(CrmDistributionPlanTaskIncrementDTO crmDistributionPlanTask) {
        // Transactional save of a master and its child increments. Steps run in this order:
        // master, deletions, filtering by security level, removal of rows above the plan's level,
        // saving of the rest, the operate log, and the file cleanup. Any exception is rethrown
        // with its own message.
        try {
            // True only on the create path; it decides between the creation log and the diff log.
            Boolean insertFlag = false;
            // Filled only on the update path, before any changes are written, so the diff has a
            // before image.
            CrmDistributionPlanMaster oldEntity = null;
            // 数据保存-合同下发计划任务主表数据保存
            // 获取合同下发计划主表实体对象
            CrmDistributionPlanMaster crmDistributionPlanMaster = crmDistributionPlanTask.gainCrmDistributionPlanMaster();
            // Creates a new record when the id is null or no master row exists yet, so a
            // client-made id with no row is still inserted with creation defaults.
            if (crmDistributionPlanMaster.getBusinessId() == null || crmDistributionPlanMasterService.getById(crmDistributionPlanMaster.getBusinessId()) == null) {
                // 如果主表id为空，则说明是新增操作，设置一些必要的字段。
                crmDistributionPlanMaster.setDelFlag("0");
                // The editor fields start as the current user and time.
                crmDistributionPlanMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                crmDistributionPlanMaster.setLastTime(LocalDateTime.now());
                // Ownership goes to the current user and their department.
                crmDistributionPlanMaster.setDataHolder(BaseSecurityUtil.getUser().getId());
                // Data organ is the creating user's department.
                crmDistributionPlanMaster.setDataOrgan(BaseSecurityUtil.getUser().getDeptId());
                // 生成流水号
                CodePlusDto codePlusDto = new CodePlusDto();
                // Serial-number rule identifier passed to the code rule service; it is used as
                // given.
                codePlusDto.setRuleCode("SERIALNUMBER:9c5f8c74_b564_11f0_b0e4_7d872ad8fc64");
                // Level "0" and an empty variable map are passed with the rule.
                codePlusDto.setLevel("0");
                // No variables are supplied to the rule.
                Map<String, Object> variableMap = new HashMap<>();
                // Attaches the empty map.
                codePlusDto.setVariableMap(variableMap);
                // Asks the code rule service for the current code under this rule.
                crmDistributionPlanMaster.setSerialNumber(iSysCodeRuleService.getCurrentCode(codePlusDto));
                // Creation time and creator.
                crmDistributionPlanMaster.setCreateTime(LocalDateTime.now());
                // Creator is the current user id.
                crmDistributionPlanMaster.setCreator(BaseSecurityUtil.getUser().getId());
                // Status "1" is set on creation only in this method; the workflow save paths leave
                // status as supplied.
                crmDistributionPlanMaster.setStatus("1");
                // Marks the create path for logging and the old-agreement lookup below.
                insertFlag = true;
            } else {
                // 获取老数据用于日志保存
                oldEntity = this.getById(crmDistributionPlanMaster.getBusinessId());
                // Only the editor fields change on update; the other fields come from the request.
                crmDistributionPlanMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // The edit time is refreshed on each update.
                crmDistributionPlanMaster.setLastTime(LocalDateTime.now());

            }
            // Checked again before the save, so it picks the same new-record case as the first
            // check and fills owner and creator details only for new masters.
            if (crmDistributionPlanMaster.getBusinessId() == null || crmDistributionPlanMasterService.getById(crmDistributionPlanMaster.getBusinessId()) == null) {
                // Fills charge person, department, unit and creator names from the current user.
                baseUserInfoFill(crmDistributionPlanMaster);
            }
            // A false result is reported as NOPERMISSION and child rows are left untouched.
            boolean resultFlag = crmDistributionPlanMasterService.saveOrUpdate(crmDistributionPlanMaster);
            // Stops before any child changes.
            if (!resultFlag) {
                // Returned as a fail response, not thrown.
                return ApiResponse.fail("NOPERMISSION");
            }
            // Stays empty when the request has no child increment.
            List<CrmImplementPlan> crmImplementPlanDel = new ArrayList<>();
            // The increment carries add, edit and del lists for child rows.
            Increment<CrmImplementPlan> crmImplementPlanSlave = crmDistributionPlanTask.getCrmImplementPlan();
            // Reads del only when an increment exists.
            if (HussarUtils.isNotEmpty(crmImplementPlanSlave)) {
                // Rows the client marked for deletion.
                crmImplementPlanDel = crmDistributionPlanTask.getCrmImplementPlan().getDel();
            }
            // Deleted rows are removed by id, and their agreement names start removeImplements,
            // replacing any earlier value.
            if (HussarUtils.isNotEmpty(crmImplementPlanDel)) {
                // Builds an IN condition on the child businessIds.
                LambdaQueryWrapper<CrmImplementPlan> ew = new LambdaQueryWrapper();
                // Uses the ids of the deleted rows.
                ew.in(CrmImplementPlan::getBusinessId,crmImplementPlanDel.stream().map(CrmImplementPlan::getBusinessId).collect(Collectors.toList()));
                // Removes through the child service.
                crmImplementPlanService.remove(ew);
                // Names joined with commas, for example "A,B".
                String collect = crmImplementPlanDel.stream().map(CrmImplementPlan::getAgreementName).collect(Collectors.joining(","));
                // Set before the filtering below, which appends more names.
                crmDistributionPlanMaster.setRemoveImplements(collect);
            }
            // 添加和更新的数据列表
            List<CrmImplementPlan> crmImplementPlanAddOrUpdate = new ArrayList<>();
            // 新增行数据
            List<CrmImplementPlan> crmImplementPlanAdd = HussarUtils.isNotEmpty(crmImplementPlanSlave) ? crmImplementPlanSlave.getAdd() : null;
            // 修改的行数据
            List<CrmImplementPlan> crmImplementPlanEdit = HussarUtils.isNotEmpty(crmImplementPlanSlave) ? crmImplementPlanSlave.getEdit() : null;

            // Rows above the plan's security level; they are removed from the database below and
            // are not saved.
            List<CrmImplementPlan> highRemoveList = new ArrayList<>();
            // Accepted new rows, whose names go into addImplements.
            List<CrmImplementPlan> addNewList = new ArrayList<>();
            // Accepted edited rows, which become the master's agreementList for the diff.
            List<CrmImplementPlan> editNewList = new ArrayList<>();
            // 密级高于计划的实施方案不保存，并记入移除的实施方案名称
            if (HussarUtils.isNotEmpty(crmImplementPlanAdd)) {
                // Sorts each new row into rejected or accepted.
                crmImplementPlanAdd.stream().forEach(one -> {
                    // The comparison is strictly greater, so a row at the same level as the plan
                    // is kept.
                    if (one.getSecurityLevel() > crmDistributionPlanTask.getSecurityLevel()) {
                        // Collected for removal by id.
                        highRemoveList.add(one);
                        // Names are added with a comma, or they start the list when it is blank.
                        String removeImplements = crmDistributionPlanMaster.getRemoveImplements();
                        // A blank value means no separator is needed.
                        if(StringUtil.isNotBlank(removeImplements)){
                            // Appends ",name".
                            crmDistributionPlanMaster.setRemoveImplements(crmDistributionPlanMaster.getRemoveImplements() + "," + one.getAgreementName());
                        }else{
                            // The first name with no separator.
                            crmDistributionPlanMaster.setRemoveImplements(one.getAgreementName());
                        }
                    } else {
                        // Accepted rows are saved later with the plan id.
                        crmImplementPlanAddOrUpdate.add(one);
                        // Also recorded for the added-names summary.
                        addNewList.add(one);
                    }
                });
                // Joins the accepted new names; with none accepted it is an empty string.
                String collect = addNewList.stream().map(CrmImplementPlan::getAgreementName).collect(Collectors.joining(","));
                // Overwrites addImplements even when it becomes empty.
                crmDistributionPlanMaster.setAddImplements(collect);
            }
            // Edited rows get the same level check; rejected edits are deleted from the database,
            // not just left unsaved.
            if (HussarUtils.isNotEmpty(crmImplementPlanEdit)) {
                // Same split as for new rows.
                crmImplementPlanEdit.stream().forEach(one -> {
                    // Strictly above the plan level is rejected.
                    if (one.getSecurityLevel() > crmDistributionPlanTask.getSecurityLevel()) {
                        // Collected for removal by id.
                        highRemoveList.add(one);
                        // Appended to the removed names.
                        String removeImplements = crmDistributionPlanMaster.getRemoveImplements();
                        // A comma is added only after an existing name.
                        if(StringUtil.isNotBlank(removeImplements)){
                            // Appends ",name".
                            crmDistributionPlanMaster.setRemoveImplements(crmDistributionPlanMaster.getRemoveImplements() + "," + one.getAgreementName());
                        }else{
                            // Starts the list.
                            crmDistributionPlanMaster.setRemoveImplements(one.getAgreementName());
                        }
                    } else {
                        // Accepted edits are saved.
                        crmImplementPlanAddOrUpdate.add(one);
                        // Tracked for agreementList.
                        editNewList.add(one);
                    }
                });
                // Only accepted edits form the new agreementList compared against the stored list.
                crmDistributionPlanMaster.setAgreementList(editNewList);
                // 如果是更新操作，还需要获取旧的协议列表数据，用于比较
                if (!insertFlag) {
                    // The update wrapper is used only for its eq conditions as a query filter.
                    List<CrmImplementPlan> list = crmImplementPlanService.list(new LambdaUpdateWrapper<CrmImplementPlan>().eq(CrmImplementPlan::getPlanBusinessId, crmDistributionPlanMaster.getBusinessId())
                            .eq(CrmImplementPlan::getDelFlag, "0"));
                    // Attached to the before image that was loaded earlier.
                    oldEntity.setAgreementList(list);
                }
            }
            // Removes rejected rows by id, so previously saved edited rows above the plan level
            // disappear from the database.
            if (HussarUtils.isNotEmpty(highRemoveList)) {
                // IN condition on the rejected ids.
                LambdaQueryWrapper<CrmImplementPlan> ew = new LambdaQueryWrapper();
                // Ids of the rejected rows.
                ew.in(CrmImplementPlan::getBusinessId,highRemoveList.stream().map(CrmImplementPlan::getBusinessId).collect(Collectors.toList()));
                // Removes them through the child service.
                crmImplementPlanService.remove(ew);
            }
            // Links each accepted row to the master; new masters now have their id after
            // saveOrUpdate.
            for (CrmImplementPlan crmImplementPlan : crmImplementPlanAddOrUpdate) {
                // The master's businessId becomes the child's planBusinessId.
                crmImplementPlan.setPlanBusinessId(crmDistributionPlanMaster.getBusinessId());
            }
            // Inserts or updates every accepted row in one batch; an empty list is passed through
            // as is.
            crmImplementPlanService.saveOrUpdateBatch(crmImplementPlanAddOrUpdate);
            // 保存日志
            // 如果是插入操作，则记录插入日志
            if (insertFlag) {
                // Saves the creation log against the plan id and name.
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.PLAN_DISTRIBUTION, crmDistributionPlanMaster.getBusinessId(), crmDistributionPlanMaster.getPlanName()
                        , LocalDateTime.now(), false, null);
            } else {
                // Compares the before image with the saved master, including agreementList and the
                // added and removed names. The result map holds changeFlag, oldJson, newJson and
                // changeFieldStr.
                Map<String, String> map = DataCompareUtils.getRecordInfo(oldEntity, crmDistributionPlanMaster);
                // 如果数据有变化，则记录变化日志
                if (map.get("changeFlag").equals("true")) {
                    // Builds a change record from the JSON snapshots and the changed field list.
                    OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(
                            RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
                    // Change batch 1 on this record; the completion logs in formsubmitPlus use 0.
                    trackRecord.setChangeBatch(1);
                    // Logged under the old entity's id and name.
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.PLAN_DISTRIBUTION, oldEntity.getBusinessId(), oldEntity.getPlanName(), LocalDateTime.now(), false, null);
                }
            }
            // Uses the request's id and level, not the saved master's, to drop files classified
            // above the plan's level.
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmDistributionPlanTask.getBusinessId(), crmDistributionPlanTask.getSecurityLevel());
            // Returns the master id as text in a success response.
            return ApiResponse.success(String.valueOf(crmDistributionPlanMaster.getBusinessId()), "");
        } catch (Exception e) {
            // Keeps the original message for the caller.
            throw new HussarException(e.getMessage(), e);
        }
    }


    /**
     * @param crmDistributionPlanTaskFlowIncrementDTO 流程申请开始并保存申请信息信息
     * @return ApiResponse<ResultProcessVO> 返回信息
     */
    @Override
    @HussarTransactional
    public ApiResponse<ResultProcessVO> flowFormSaveStartPlus(CrmDistributionPlanTaskFlowIncrementDTO crmDistributionPlanTaskFlowIncrementDTO) {
        // Saves the master and children, then starts a workflow instance for the master id. Unlike
        // the plain save, it adds no status, owner details or log entries, and it saves all add
        // and edit rows without the security-level filter.
        try {
            // 获取表单数据和流程定义key
            CrmDistributionPlanTaskIncrementTable crmDistributionPlanTask = crmDistributionPlanTaskFlowIncrementDTO.getFormdata();
            // A null key becomes "", which is then passed to the process start.
            String processDefinitionKey = crmDistributionPlanTaskFlowIncrementDTO.getProcessDefinitionKey() == null ? "" : crmDistributionPlanTaskFlowIncrementDTO.getProcessDefinitionKey();
            // 1、表单数据保存-合同下发计划任务主表数据保存
            // 获取合同下发计划主表实体对象
            CrmDistributionPlanMaster crmDistributionPlanMaster = crmDistributionPlanTask.gainCrmDistributionPlanMaster();
            // 如果主表id为空，则说明是新增操作，设置一些必要的字段。
            if (crmDistributionPlanMaster.getBusinessId() == null || crmDistributionPlanMasterService.getById(crmDistributionPlanMaster.getBusinessId()) == null) {
                // Creation defaults as in insertOrUpdatePlus, without status "1".
                crmDistributionPlanMaster.setDelFlag("0");
                // Editor is the current user.
                crmDistributionPlanMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // Edit time.
                crmDistributionPlanMaster.setLastTime(LocalDateTime.now());
                // Holder is the current user.
                crmDistributionPlanMaster.setDataHolder(BaseSecurityUtil.getUser().getId());
                // Organ is the user's department.
                crmDistributionPlanMaster.setDataOrgan(BaseSecurityUtil.getUser().getDeptId());
                // 生成流水号
                CodePlusDto codePlusDto = new CodePlusDto();
                // Same serial-number rule as the other save paths.
                codePlusDto.setRuleCode("SERIALNUMBER:9c5f8c74_b564_11f0_b0e4_7d872ad8fc64");
                // Level "0".
                codePlusDto.setLevel("0");
                // No rule variables.
                Map<String, Object> variableMap = new HashMap<>();
                // Empty map.
                codePlusDto.setVariableMap(variableMap);
                // Serial number from the code rule service.
                crmDistributionPlanMaster.setSerialNumber(iSysCodeRuleService.getCurrentCode(codePlusDto));
                // Creation time.
                crmDistributionPlanMaster.setCreateTime(LocalDateTime.now());
                // Creator.
                crmDistributionPlanMaster.setCreator(BaseSecurityUtil.getUser().getId());
            } else {
                // 否则，更新最后编辑人和最后编辑时间。
                crmDistributionPlanMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // The edit time is refreshed on update.
                crmDistributionPlanMaster.setLastTime(LocalDateTime.now());
            }
            // 保存主表数据
            boolean resultFlag = crmDistributionPlanMasterService.saveOrUpdate(crmDistributionPlanMaster);
            // A false save ends with NOPERMISSION before children or the process are touched.
            if (!resultFlag) {
                // Fail response.
                return ApiResponse.fail("NOPERMISSION");
            }
            // Stays empty when there is no increment.
            List<CrmImplementPlan> crmImplementPlanDel = new ArrayList<>();
            // Child increment from the form.
            Increment<CrmImplementPlan> crmImplementPlanSlave = crmDistributionPlanTask.getCrmImplementPlan();
            // Reads del only when present.
            if (HussarUtils.isNotEmpty(crmImplementPlanSlave)) {
                // Rows to delete.
                crmImplementPlanDel = crmDistributionPlanTask.getCrmImplementPlan().getDel();
            }
            // Deleted by id, with no name summary on this path.
            if (HussarUtils.isNotEmpty(crmImplementPlanDel)) {
                // IN condition.
                LambdaQueryWrapper<CrmImplementPlan> ew = new LambdaQueryWrapper();
                // Ids of the deleted rows.
                ew.in(CrmImplementPlan::getBusinessId,crmImplementPlanDel.stream().map(CrmImplementPlan::getBusinessId).collect(Collectors.toList()));
                // Removes them.
                crmImplementPlanService.remove(ew);
            }
            // 添加和更新的数据列表
            List<CrmImplementPlan> crmImplementPlanAddOrUpdate = new ArrayList<>();
            // 新增行数据
            List<CrmImplementPlan> crmImplementPlanAdd = HussarUtils.isNotEmpty(crmImplementPlanSlave) ? crmImplementPlanSlave.getAdd() : null;
            // 修改的行数据
            List<CrmImplementPlan> crmImplementPlanEdit = HussarUtils.isNotEmpty(crmImplementPlanSlave) ? crmImplementPlanSlave.getEdit() : null;
            // 判断新增和修改的数据列表是否为空，不为空则添加到添加和更新列表中
            if (HussarUtils.isNotEmpty(crmImplementPlanAdd)) {
                // New and edited rows are merged without any level check.
                crmImplementPlanAddOrUpdate.addAll(crmImplementPlanAdd);
            }
            if (HussarUtils.isNotEmpty(crmImplementPlanEdit)) {
                // Edits are added after the new rows.
                crmImplementPlanAddOrUpdate.addAll(crmImplementPlanEdit);
            }
            // Each row gets the master id.
            for (CrmImplementPlan crmImplementPlan : crmImplementPlanAddOrUpdate) {
                // Sets the plan link.
                crmImplementPlan.setPlanBusinessId(crmDistributionPlanMaster.getBusinessId());
            }
            // One batch save.
            crmImplementPlanService.saveOrUpdateBatch(crmImplementPlanAddOrUpdate);
            // 2、流程申请开始流程
            String businessKey = String.valueOf(crmDistributionPlanMaster.getBusinessId());
            // Variables start empty; startSaveProcessInstancePlus adds security_level to them.
            Map<String, Object> variable = new HashMap<>();
            // An empty level is passed as null.
            Integer securityLevel = HussarUtils.isEmpty(crmDistributionPlanTask.getSecurityLevel()) ? null : crmDistributionPlanTask.getSecurityLevel();
            // 调用开始流程的方法，并返回流程响应结果
            ApiResponse<ResultProcessVO> flowApiResponse = startSaveProcessInstancePlus(processDefinitionKey, businessKey, variable, securityLevel);
            // A fail response from the start is turned into an exception carrying the engine
            // message.
            if (!flowApiResponse.isSuccess()) {
                // Raised inside the try, then wrapped again below.
                throw new HussarException(flowApiResponse.getMsg());
            }
            // Returns the task details from the start.
            return ApiResponse.success(flowApiResponse.getData());
        } catch (Exception e) {
            // Rewrapped with the original message.
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * @param processDefinitionKey 流程定义key
     * @param businessKey          业务id
     * @return ApiResponse<ResultProcessVO> 返回信息
     * @description 流程申请开始并保存申请信息
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<ResultProcessVO> startSaveProcessInstancePlus(String processDefinitionKey, String businessKey, Map<String, Object> variable, Integer securityLevel) {
        // The VO always carries the key and business id, even when no process is started.
        ResultProcessVO resultProcessVO = new ResultProcessVO();
        resultProcessVO.setProcessKey(processDefinitionKey);
        resultProcessVO.setBusinessId(businessKey);
        // Checked before the engine call; without a user it fails immediately.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        // Engine errors are rewrapped with their message.
        try {
            // 先判断流程是否已启动
            BpmResponseResult isstartResult = InstanceEngineService.checkProcessInstByBusinessKey(businessKey);
            // Only check code "1" leads to a new start; any other code returns the VO with no task
            // fields.
            if ("1".equals(isstartResult.getCode())) {
                // 获取用户和部门信息
                String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
                // A missing department becomes "".
                String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
                // Writes the level into the caller's map, which then goes to the engine as a
                // process variable.
                variable.put("security_level", securityLevel);
                // 启动流程实例
                BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
                // 判断是否启动成功
                if ("1".equals(startResult.getCode())) {
                    // 解析响应结果，获取任务信息
                    if (HussarUtils.isNotEmpty(startResult.getResult()) && HussarUtils.isNotEmpty(startResult.getResult().get(0))) {
                        // Round-trips the element through fastjson to get a JSONObject whatever
                        // its stored type is.
                        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(startResult.getResult().get(0)));
                        // Node key of the first task.
                        resultProcessVO.setTaskDefKey(jsonObject.getString("taskDefinitionKey"));
                        // Task id, which later submit and reject calls need.
                        resultProcessVO.setTaskId(jsonObject.getString("taskId"));
                        // Task type.
                        resultProcessVO.setTaskType(jsonObject.getString("taskType"));
                    }
                    // Success with whatever task details were found.
                    return ApiResponse.success(resultProcessVO);
                } else {
                    // Engine start failure.
                    return ApiResponse.fail(startResult.getMsg());
                }
            }
            // Check code other than "1": nothing is started.
            return ApiResponse.success(resultProcessVO);
        } catch (Exception e) {
            // Wraps any engine error.
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * @param crmDistributionPlanTaskFlowIncrementDTO 当前节点提交流程表单信息信息
     * @return ApiResponse<String> 返回信息
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmitPlus(CrmDistributionPlanTaskFlowIncrementDTO crmDistributionPlanTaskFlowIncrementDTO) {
        // 获取表单数据
        CrmDistributionPlanTaskIncrementTable crmDistributionPlanTask = crmDistributionPlanTaskFlowIncrementDTO.getFormdata();
        // Set only after the save succeeds, then used as the business key for the workflow step.
        String businessId = "";
        // Marks creation for logging.
        Boolean insertFlag = false;
        // Before image for the diff.
        CrmDistributionPlanMaster oldEntity = null;
        // Only the save is inside this try; the workflow step after it throws its own exceptions.
        try {
            // 发起流程保存表单
            // 数据保存-合同下发计划任务主表数据保存
            // 获取合同下发计划主表实体对象
            CrmDistributionPlanMaster crmDistributionPlanMaster = crmDistributionPlanTask.gainCrmDistributionPlanMaster();
            // Same new-or-existing test as the other save paths.
            if (crmDistributionPlanMaster.getBusinessId() == null || crmDistributionPlanMasterService.getById(crmDistributionPlanMaster.getBusinessId()) == null) {
                // Marks the create path.
                insertFlag = true;
                // 如果主表id为空，则说明是新增操作，设置一些必要的字段。
                crmDistributionPlanMaster.setDelFlag("0");
                // Editor.
                crmDistributionPlanMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // Edit time.
                crmDistributionPlanMaster.setLastTime(LocalDateTime.now());
                // Holder.
                crmDistributionPlanMaster.setDataHolder(BaseSecurityUtil.getUser().getId());
                // Organ.
                crmDistributionPlanMaster.setDataOrgan(BaseSecurityUtil.getUser().getDeptId());
                // 生成流水号
                CodePlusDto codePlusDto = new CodePlusDto();
                // Same serial-number rule.
                codePlusDto.setRuleCode("SERIALNUMBER:9c5f8c74_b564_11f0_b0e4_7d872ad8fc64");
                // Level "0".
                codePlusDto.setLevel("0");
                // No rule variables.
                Map<String, Object> variableMap = new HashMap<>();
                // Empty map.
                codePlusDto.setVariableMap(variableMap);
                // Serial number.
                crmDistributionPlanMaster.setSerialNumber(iSysCodeRuleService.getCurrentCode(codePlusDto));
                // Creation time.
                crmDistributionPlanMaster.setCreateTime(LocalDateTime.now());
                // Creator.
                crmDistributionPlanMaster.setCreator(BaseSecurityUtil.getUser().getId());
            } else {
                // 获取老数据用于日志保存
                oldEntity = this.getById(crmDistributionPlanMaster.getBusinessId());
                // Editor refresh.
                crmDistributionPlanMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // Time refresh.
                crmDistributionPlanMaster.setLastTime(LocalDateTime.now());

            }
            // Evaluated before the save, so it matches the create path.
            if (crmDistributionPlanMaster.getBusinessId() == null || crmDistributionPlanMasterService.getById(crmDistributionPlanMaster.getBusinessId()) == null) {
                // Owner and creator details.
                baseUserInfoFill(crmDistributionPlanMaster);
            }
            // For status "3", the first to-do task of the first process instance for this master
            // is put on the DTO. formsubmitPlus then completes that task instead of starting a new
            // instance. The lookup throws if the engine returns no instance or no to-do task.
            if ("3".equals(crmDistributionPlanMaster.getStatus())) {
                // Queries instances by business key alone.
                BpmResponseResult bpmResponseResult = InstanceEngineService.queryProcessInstance(null, crmDistributionPlanMaster.getBusinessId().toString());
                String taskId = bpmResponseResult.getResult().getJSONObject(0).getJSONArray("todo").getJSONObject(0).getString("taskId");
                // Overrides any task id the client sent.
                crmDistributionPlanTaskFlowIncrementDTO.setTaskId(taskId);
            } else if (PlanDistributionStepEnum.JGC_LEADER_APPOVE.getFlowStep().equals(crmDistributionPlanMaster.getProcessNode())) {
                // 如果当前为领导审批节点，则将流程节点设置为流程结束，并更新状态
                crmDistributionPlanMaster.setProcessNode(PlanDistributionStepEnum.FINFISH.getFlowStep());
                // Applied before the save, so the master is stored as finished with status "4"
                // even before the task is completed.
                crmDistributionPlanMaster.setStatus("4");
            }
            // Saves the master with any status change.
            boolean resultFlag = crmDistributionPlanMasterService.saveOrUpdate(crmDistributionPlanMaster);
            // NOPERMISSION on a false save.
            if (!resultFlag) {
                // Fail response.
                return ApiResponse.fail("NOPERMISSION");
            }
            // Empty when there is no increment.
            List<CrmImplementPlan> crmImplementPlanDel = new ArrayList<>();
            // Child increment.
            Increment<CrmImplementPlan> crmImplementPlanSlave = crmDistributionPlanTask.getCrmImplementPlan();
            // Reads del only when present.
            if (HussarUtils.isNotEmpty(crmImplementPlanSlave)) {
                // Rows to delete.
                crmImplementPlanDel = crmDistributionPlanTask.getCrmImplementPlan().getDel();
            }
            // Names are recorded before the rows are removed, replacing any earlier
            // removeImplements.
            if (HussarUtils.isNotEmpty(crmImplementPlanDel)) {
                // Comma-joined names.
                String collect = crmImplementPlanDel.stream().map(CrmImplementPlan::getAgreementName).collect(Collectors.joining(","));
                // Sets the removed names.
                crmDistributionPlanMaster.setRemoveImplements(collect);
                // IN condition.
                LambdaQueryWrapper<CrmImplementPlan> ew = new LambdaQueryWrapper();
                // Ids of the deleted rows.
                ew.in(CrmImplementPlan::getBusinessId,crmImplementPlanDel.stream().map(CrmImplementPlan::getBusinessId).collect(Collectors.toList()));
                // Removes them.
                crmImplementPlanService.remove(ew);
            }
            // 添加和更新的数据列表
            List<CrmImplementPlan> crmImplementPlanAddOrUpdate = new ArrayList<>();
            // 新增行数据
            List<CrmImplementPlan> crmImplementPlanAdd = HussarUtils.isNotEmpty(crmImplementPlanSlave) ? crmImplementPlanSlave.getAdd() : null;
            // 修改的行数据
            List<CrmImplementPlan> crmImplementPlanEdit = HussarUtils.isNotEmpty(crmImplementPlanSlave) ? crmImplementPlanSlave.getEdit() : null;
            // Same level filtering and name bookkeeping as insertOrUpdatePlus.
            List<CrmImplementPlan> highRemoveList = new ArrayList<>();
            // Accepted new rows.
            List<CrmImplementPlan> addNewList = new ArrayList<>();
            // Accepted edits.
            List<CrmImplementPlan> editNewList = new ArrayList<>();
            // 密级高于计划的实施方案不保存，并记入移除的实施方案名称
            if (HussarUtils.isNotEmpty(crmImplementPlanAdd)) {
                // Splits the new rows.
                crmImplementPlanAdd.stream().forEach(one -> {
                    // Strictly greater is rejected.
                    if (one.getSecurityLevel() > crmDistributionPlanTask.getSecurityLevel()) {
                        // Rejected.
                        highRemoveList.add(one);
                        // Appends the name.
                        String removeImplements = crmDistributionPlanMaster.getRemoveImplements();
                        // Separator check.
                        if(StringUtil.isNotBlank(removeImplements)){
                            // Appends ",name".
                            crmDistributionPlanMaster.setRemoveImplements(crmDistributionPlanMaster.getRemoveImplements() + "," + one.getAgreementName());
                        }else{
                            // First name.
                            crmDistributionPlanMaster.setRemoveImplements(one.getAgreementName());
                        }
                    } else {
                        // Accepted.
                        crmImplementPlanAddOrUpdate.add(one);
                        // Tracked.
                        addNewList.add(one);
                    }
                });
                // Added names.
                String collect = addNewList.stream().map(CrmImplementPlan::getAgreementName).collect(Collectors.joining(","));
                // Overwrites addImplements.
                crmDistributionPlanMaster.setAddImplements(collect);
            }
            if (HussarUtils.isNotEmpty(crmImplementPlanEdit)) {
                // Splits the edits.
                crmImplementPlanEdit.stream().forEach(one -> {
                    // Level check.
                    if (one.getSecurityLevel() > crmDistributionPlanTask.getSecurityLevel()) {
                        // Rejected.
                        highRemoveList.add(one);
                        // Appends the name.
                        String removeImplements = crmDistributionPlanMaster.getRemoveImplements();
                        // Separator check.
                        if(StringUtil.isNotBlank(removeImplements)){
                            // Appends ",name".
                            crmDistributionPlanMaster.setRemoveImplements(crmDistributionPlanMaster.getRemoveImplements() + "," + one.getAgreementName());
                        }else{
                            // First name.
                            crmDistributionPlanMaster.setRemoveImplements(one.getAgreementName());
                        }
                    } else {
                        // Accepted.
                        crmImplementPlanAddOrUpdate.add(one);
                        // Tracked.
                        editNewList.add(one);
                    }
                });
                // Accepted edits for the diff.
                crmDistributionPlanMaster.setAgreementList(editNewList);
                // 如果是更新操作，还需要获取旧的协议列表数据，用于比较
                if (!insertFlag) {
                    // Live stored children for the before image on update.
                    List<CrmImplementPlan> list = crmImplementPlanService.list(new LambdaUpdateWrapper<CrmImplementPlan>().eq(CrmImplementPlan::getPlanBusinessId, crmDistributionPlanMaster.getBusinessId())
                            .eq(CrmImplementPlan::getDelFlag, "0"));
                    // Attached to the before image.
                    oldEntity.setAgreementList(list);
                }
            }
            // Removes rejected rows by id.
            if (HussarUtils.isNotEmpty(highRemoveList)) {
                // IN condition.
                LambdaQueryWrapper<CrmImplementPlan> ew = new LambdaQueryWrapper();
                // Rejected ids.
                ew.in(CrmImplementPlan::getBusinessId,highRemoveList.stream().map(CrmImplementPlan::getBusinessId).collect(Collectors.toList()));
                // Removes them.
                crmImplementPlanService.remove(ew);
            }
            // Links the accepted rows.
            for (CrmImplementPlan crmImplementPlan : crmImplementPlanAddOrUpdate) {
                // Plan id.
                crmImplementPlan.setPlanBusinessId(crmDistributionPlanMaster.getBusinessId());
            }
            // Batch save.
            crmImplementPlanService.saveOrUpdateBatch(crmImplementPlanAddOrUpdate);
            // Assigned only when the whole save succeeds.
            businessId = String.valueOf(crmDistributionPlanMaster.getBusinessId());

            // 保存日志
            // 如果是插入操作，则记录插入日志
            if (insertFlag) {
                // Creation log.
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.PLAN_DISTRIBUTION, crmDistributionPlanMaster.getBusinessId(), crmDistributionPlanMaster.getPlanName()
                        , LocalDateTime.now(), false, null);
            } else {
                // Diff of the before image and the saved master.
                Map<String, String> map = DataCompareUtils.getRecordInfo(oldEntity, crmDistributionPlanMaster);
                // 如果数据有变化，则记录变化日志
                if (map.get("changeFlag").equals("true")) {
                    // Change record.
                    OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(
                            RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
                    // Batch 1.
                    trackRecord.setChangeBatch(1);
                    // Logged under the old id and name.
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.PLAN_DISTRIBUTION, oldEntity.getBusinessId(), oldEntity.getPlanName(), LocalDateTime.now(), false, null);
                }
            }

        } catch (Exception e) {
            // All save failures share one message; the cause is kept.
            throw new HussarException("保存表单异常", e);
        }
        // Moves the workflow for the saved id; a DTO task id, set by the client or by the status
        // "3" lookup, decides between completing that task and starting a new instance.
        formsubmitPlus(crmDistributionPlanTaskFlowIncrementDTO, businessId);
        // File cleanup uses the form's id and level and runs only after the workflow step
        // succeeds.
        fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmDistributionPlanTask.getBusinessId(), crmDistributionPlanTask.getSecurityLevel());
        // Returns the saved id.
        return ApiResponse.success(businessId, "提交流程表单成功");
    }

    /**
     * @param crmDistributionPlanTaskFlowIncrementDTO 全节点当前节点办理
     * @param businessKey                             业务id
     * @description 当前节点办理
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmitPlus(CrmDistributionPlanTaskFlowIncrementDTO crmDistributionPlanTaskFlowIncrementDTO, String businessKey) {
        // True when this call starts the instance itself, meaning there was no task id.
        Boolean applyFlag = false;
        // 当前办理节点名称
        String taskDefinitionNameDo = "";
        // 下一待办节点名称
        String taskDefinitionNameToDo = "";
        //判断是否登录
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        // Maps a target node, or the static key, to the chosen participants.
        Map<String, String> appointMap = new HashMap<>();
        // Process variables sent with the completion.
        Map<String, Object> variable = new HashMap<>();
        // Empty means the instance must be started first.
        String taskId = crmDistributionPlanTaskFlowIncrementDTO.getTaskId();

        // Approval comment passed to completeTask.
        String comment = crmDistributionPlanTaskFlowIncrementDTO.getComment();
        // 主线流程
        if (crmDistributionPlanTaskFlowIncrementDTO.getFlowSelect() == null) {
            appointMap.put("static_appoint_assignee", crmDistributionPlanTaskFlowIncrementDTO.getParticipantSelect());
        } else {
            // Participants for the chosen node.
            appointMap.put(crmDistributionPlanTaskFlowIncrementDTO.getFlowSelect(), crmDistributionPlanTaskFlowIncrementDTO.getParticipantSelect());
            // Chosen next node.
            variable.put("bpm_next_node", crmDistributionPlanTaskFlowIncrementDTO.getFlowSelect());
        }
        // The form's level is sent as security_level only when present.
        if (crmDistributionPlanTaskFlowIncrementDTO.getFormdata() != null
                && HussarUtils.isNotEmpty(crmDistributionPlanTaskFlowIncrementDTO.getFormdata().getSecurityLevel())) {
            // Adds the level variable.
            variable.put("security_level", crmDistributionPlanTaskFlowIncrementDTO.getFormdata().getSecurityLevel());
        }
        // 分支流程
        if (crmDistributionPlanTaskFlowIncrementDTO.getSelectBranches() != null) {
            // Collected in branch order.
            List<String> nextNodeIds = new ArrayList<>();
            // Only branches with a multi-node type appear.
            Map<String, String> multiTypeMap = new HashMap<>();
            // Each map uses the keys flowSelect, participants and multiNodeType.
            for (Map<String, String> map : crmDistributionPlanTaskFlowIncrementDTO.getSelectBranches()) {
                // Participants per branch node.
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                // Records the type only if given.
                if (HussarUtils.isNotEmpty(map.get("multiNodeType"))) {
                    // Node → type.
                    multiTypeMap.put(map.get("flowSelect"), map.get("multiNodeType"));
                }
                // Node id for the joined list.
                nextNodeIds.add(map.get("flowSelect"));
            }
            // Left out when no branch has a type.
            if (HussarUtils.isNotEmpty(multiTypeMap)) {
                // Adds the type map.
                variable.put("multi_node_type", multiTypeMap);
            }
            // Comma-joined next nodes.
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }
        // Used only when the instance has to be started here.
        String processDefinitionKey = crmDistributionPlanTaskFlowIncrementDTO.getProcessDefinitionKey();
        // Current user id as text, for both start and completion.
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // With no task id, the instance is started and its first task is completed right away
        // under the same user.
        if (HussarUtils.isEmpty(taskId)) {
            // Marks the start path.
            applyFlag = true;
            // A missing department becomes "".
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            // Starts with the same variables used for completion.
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            // Start code other than "1" throws the engine message.
            if (!"1".equals(startResult.getCode())) {
                // Start failure.
                throw new HussarException(startResult.getMsg());
            }
            // First task of the new instance.
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        // Other assignees of the current task whose to-do entries are dropped; empty on the start
        // path.
        List<String> deleteUseList = new ArrayList<>();
        // Done link; empty on the start path.
        String doneUrl = "";
        // Cleared on the start path.
        String currentUserAccount = BaseSecurityUtil.getUser().getAccount();
        // Task message passed to the to-do list.
        String taskmessage = "";
        // For an existing task, assignees, node name, message and done link are read before
        // completion, while the task is still current.
        if (!applyFlag) {
            //获取当前节点审核人
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            //去除当前审核人信息
            deleteUseList = assigneeAccountList.stream().filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
            // 查询当前任务信息
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            // 获取当前节点标识
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            // 获取当前办理节点名称
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            // 获取任务消息
            taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            // 获取已办地址
            doneUrl = "?toPath=/contract/contractFiling/planIssuedAdd"
                    + "?businessId=" + businessKey
                    + "&taskId=" + taskId
                    + "&processDefinitionKey=" + "bpm_down_plan"
                    + "&taskDefinitionKey=" + taskDefinitionKey
                    + "&doneListIdentification=" + "1";
        } else {
            // On the start path the current account is passed as "" to the to-do update.
            currentUserAccount = "";
            // 查询当前任务信息
            BpmResponseResult bpmResponseResultName = TaskEngineService.queryProcessTask(taskId);
            // 获取任务消息
            taskmessage = bpmResponseResultName.getResult().getJSONObject(0).getString("message");
        }

        // Completes the task with the appointees, comment and variables; a code other than "1"
        // throws.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        // Failure check.
        if (!"1".equals(bpmResponseResult.getCode())) {
            // Engine message.
            throw new HussarException(bpmResponseResult.getMsg());
        }
        // 更新计划状态和当前节点
        CrmDistributionPlanMaster byId = this.getById(businessKey);
        // Stays empty when the flow ends.
        String todoUrl = "";
        // Null when the flow ends.
        List nextAssigneeList = null;
        // 如果流程没结束，获取下一节点待办信息
        if (!"结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            // Next task id.
            taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
            // The next task id, parsed as a Long, is stored in processInstId; a non-numeric id
            // throws NumberFormatException.
            byId.setProcessInstId(Long.valueOf(taskId));
            // 获取下一节点标识
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            // 获取下一待办节点名称
            taskDefinitionNameToDo = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionName");
            //获取下一节点审核人
            nextAssigneeList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            // 获取待办地址
            todoUrl = "?toPath=/contract/contractFiling/planIssuedAdd"
                    + "?businessId=" + businessKey
                    + "&taskId=" + taskId
                    + "&processDefinitionKey=" + "bpm_down_plan"
                    + "&taskDefinitionKey=" + taskDefinitionKey;
        } else {
            // The finished node and status "4" are set here as well as in flowFormSubmitPlus.
            byId.setProcessNode(PlanDistributionStepEnum.FINFISH.getFlowStep());
            // Status "4".
            byId.setStatus("4");
            // 流程结束时为每个实施方案记录操作日志
            List<CrmImplementPlan> list = crmImplementPlanService.list(new LambdaUpdateWrapper<CrmImplementPlan>().eq(CrmImplementPlan::getPlanBusinessId, businessKey)
                    .eq(CrmImplementPlan::getDelFlag, "0"));
            // No children means no per-plan logs.
            if (HussarUtils.isNotEmpty(list)) {
                // One log per implementation plan.
                list.stream().forEach(one -> {
                    // Record without JSON snapshots.
                    OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(
                            RecordProductTypeEnum.PLAN_DIS.getId(), null, null, null);
                    // Batch 0, unlike the change logs.
                    trackRecord.setChangeBatch(0);
                    // Logged under the child's id and agreement name.
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.PLAN_IMPLEMNET, one.getBusinessId(), one.getAgreementName(), LocalDateTime.now(), false, null);
                });
            }
        }
        // Saves the node, status or processInstId changes.
        this.saveOrUpdate(byId);
        // Removes the other assignees' entries, adds the done entry and creates entries for the
        // next assignees.
        bpmFlowUtil.workflowToDoList(businessKey, taskmessage, "下发合同归档计划", "", doneUrl, todoUrl, deleteUseList,
                nextAssigneeList, currentUserAccount, taskDefinitionNameDo, taskDefinitionNameToDo);
    }

    /**
     * Saves the master and children, reads the current task's details, rejects it back to the
     * previous node, then points the to-do list at the task the reject produced. Children are
     * saved without the level filter.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeRejectPlus(CrmDistributionPlanTaskFlowIncrementDTO crmDistributionPlanTaskFlowIncrementDTO) {
        // Any failure is rewrapped with its message.
        try {
            // 获取表单数据
            CrmDistributionPlanTaskIncrementTable crmDistributionPlanTask = crmDistributionPlanTaskFlowIncrementDTO.getFormdata();
            // 1、表单数据保存-合同下发计划任务主表数据保存
            // 获取合同下发计划主表实体对象
            CrmDistributionPlanMaster crmDistributionPlanMaster = crmDistributionPlanTask.gainCrmDistributionPlanMaster();
            // 如果主表id为空，则说明是新增操作，设置一些必要的字段。
            if (crmDistributionPlanMaster.getBusinessId() == null || crmDistributionPlanMasterService.getById(crmDistributionPlanMaster.getBusinessId()) == null) {
                // Same creation defaults as the flow start.
                crmDistributionPlanMaster.setDelFlag("0");
                // Editor.
                crmDistributionPlanMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // Edit time.
                crmDistributionPlanMaster.setLastTime(LocalDateTime.now());
                // Holder.
                crmDistributionPlanMaster.setDataHolder(BaseSecurityUtil.getUser().getId());
                // Organ.
                crmDistributionPlanMaster.setDataOrgan(BaseSecurityUtil.getUser().getDeptId());
                // 生成流水号
                CodePlusDto codePlusDto = new CodePlusDto();
                // Same serial-number rule.
                codePlusDto.setRuleCode("SERIALNUMBER:9c5f8c74_b564_11f0_b0e4_7d872ad8fc64");
                // Level "0".
                codePlusDto.setLevel("0");
                // No variables.
                Map<String, Object> variableMap = new HashMap<>();
                // Empty map.
                codePlusDto.setVariableMap(variableMap);
                // Serial number.
                crmDistributionPlanMaster.setSerialNumber(iSysCodeRuleService.getCurrentCode(codePlusDto));
                // Creation time.
                crmDistributionPlanMaster.setCreateTime(LocalDateTime.now());
                // Creator.
                crmDistributionPlanMaster.setCreator(BaseSecurityUtil.getUser().getId());
            } else {
                // 否则，更新最后编辑人和最后编辑时间。
                crmDistributionPlanMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // Edit time.
                crmDistributionPlanMaster.setLastTime(LocalDateTime.now());
            }
            // 保存主表数据
            boolean resultFlag = crmDistributionPlanMasterService.saveOrUpdate(crmDistributionPlanMaster);
            // NOPERMISSION ends the call before the workflow.
            if (!resultFlag) {
                // Fail response.
                return ApiResponse.fail("NOPERMISSION");
            }

            // 当前办理节点名称
            String taskDefinitionNameDo = "";
            // 下一待办节点名称
            String taskDefinitionNameToDo = "";
            // 1、获取当前任务id信息
            String taskId = crmDistributionPlanTaskFlowIncrementDTO.getTaskId();
            //获取当前节点审核人
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            //去除当前审核人信息
            List<String> deleteUseList = assigneeAccountList.stream().filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
            // 2、查询当前任务信息
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            // 获取当前节点名称和标识
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            // Rejected node key.
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            // Done link for the rejected task.
            String doneUrl = "?toPath=/contract/contractFiling/planIssuedAdd"
                    + "?businessId=" + crmDistributionPlanTask.getBusinessId()
                    + "&taskId=" + taskId
                    + "&processDefinitionKey=" + "bpm_down_plan"
                    + "&taskDefinitionKey=" + taskDefinitionKey
                    + "&doneListIdentification=" + "1";
            // 更新实施计划列表数据
            List<CrmImplementPlan> crmImplementPlanDel = new ArrayList<>();
            // 获取子表增量数据
            Increment<CrmImplementPlan> crmImplementPlanSlave = crmDistributionPlanTask.getCrmImplementPlan();
            // 获取被删除的数据列表
            if (HussarUtils.isNotEmpty(crmImplementPlanSlave)) {
                // Rows to delete.
                crmImplementPlanDel = crmDistributionPlanTask.getCrmImplementPlan().getDel();
            }
            // 删除实施计划
            if (HussarUtils.isNotEmpty(crmImplementPlanDel)) {
                // IN condition.
                LambdaQueryWrapper<CrmImplementPlan> ew = new LambdaQueryWrapper();
                // Ids of the deleted rows.
                ew.in(CrmImplementPlan::getBusinessId,crmImplementPlanDel.stream().map(CrmImplementPlan::getBusinessId).collect(Collectors.toList()));
                // Removes them.
                crmImplementPlanService.remove(ew);
            }
            // 添加和更新的数据列表
            List<CrmImplementPlan> crmImplementPlanAddOrUpdate = new ArrayList<>();
            // 新增行数据
            List<CrmImplementPlan> crmImplementPlanAdd = HussarUtils.isNotEmpty(crmImplementPlanSlave) ? crmImplementPlanSlave.getAdd() : null;
            // 修改的行数据
            List<CrmImplementPlan> crmImplementPlanEdit = HussarUtils.isNotEmpty(crmImplementPlanSlave) ? crmImplementPlanSlave.getEdit() : null;

            // 将新增和更新的数据列表合并
            if (HussarUtils.isNotEmpty(crmImplementPlanAdd)) {
                // New rows.
                crmImplementPlanAddOrUpdate.addAll(crmImplementPlanAdd);
            }
            if (HussarUtils.isNotEmpty(crmImplementPlanEdit)) {
                // Edited rows.
                crmImplementPlanAddOrUpdate.addAll(crmImplementPlanEdit);
            }
            // Links them.
            for (CrmImplementPlan crmImplementPlan : crmImplementPlanAddOrUpdate) {
                // Plan id.
                crmImplementPlan.setPlanBusinessId(crmDistributionPlanMaster.getBusinessId());
            }
            // Batch save.
            crmImplementPlanService.saveOrUpdateBatch(crmImplementPlanAddOrUpdate);
            // 3、驳回到上一节点
            String comment = crmDistributionPlanTaskFlowIncrementDTO.getComment();
            // Rejects to the previous node; engine failures throw.
            ApiResponse<String> stringApiResponse = startAnyNodeRejectInstancePlus(taskId, comment);
            // 4、新节点更新待办
            String nextTaskId = stringApiResponse.getMsg();
            // Queries the new task.
            BpmResponseResult bpmResponseResultNext = TaskEngineService.queryProcessTask(nextTaskId);
            // 获取下一待办节点名称
            taskDefinitionNameToDo = bpmResponseResultNext.getResult().getJSONObject(0).getString("name");
            // 获取下一节点标识
            String nextTaskDefinitionKey = bpmResponseResultNext.getResult().getJSONObject(0).getString("taskDefinitionKey");
            //获取下一节点审核人
            List<String> nextNodeUserList = bpmFlowUtil.getCurrentNodeAssigneeList(nextTaskId);
            // 获取待办地址
            String todoUrl = "?toPath=/contract/contractFiling/planIssuedAdd"
                    + "?businessId=" + crmDistributionPlanTask.getBusinessId()
                    + "&taskId=" + nextTaskId
                    + "&processDefinitionKey=" + "bpm_down_plan"
                    + "&taskDefinitionKey=" + nextTaskDefinitionKey;
            // 获取任务消息
            String taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            // A null form businessId makes toString throw here.
            bpmFlowUtil.workflowToDoList(crmDistributionPlanTask.getBusinessId().toString(), taskmessage, "下发合同归档计划", "", doneUrl, todoUrl, deleteUseList,
                    nextNodeUserList, BaseSecurityUtil.getUser().getAccount(), taskDefinitionNameDo, taskDefinitionNameToDo);
            // Empty success.
            return ApiResponse.success("");
        } catch (Exception e) {
            // Rewraps.
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * @param taskId  当前任务id
     * @param comment 当前节点办理意见
     * @return ApiResponse<String> 返回信息
     * @description 当前节点驳回到上节点
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstancePlus(String taskId, String comment) {
        //判断是否登录
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            // Fails before any engine call when no user is logged in.
            throw new HussarException("获取用户信息失败");
        }
        // Current user id as text.
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        try {
            // 调用bpm驳回到上节点接口
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
            // A code other than "1" throws.
            if (!"1".equals(bpmResponseResult.getCode())) {
                // Engine message.
                throw new HussarException(bpmResponseResult.getMsg());
            }
            // Returns the new task id from the first result; prevNodeRejectPlus reads it back
            // through getMsg().
            return ApiResponse.success(bpmResponseResult.getResult().getJSONObject(0).getString("taskId"));
        } catch (Exception e) {
            // Rewraps.
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 删除计划
     */
    @Override
    public ApiResponse deletePlan(CrmDistributionPlanMaster planMaster) {
        // Statuses "2" and "4" refuse deletion. Status "3" also deletes the process instance by
        // business key. Then the children and the master are marked with delete flag "1" instead
        // of being removed.
        CrmDistributionPlanMaster masterEntity = crmDistributionPlanMasterService.getById(planMaster.getBusinessId());
        // Refused statuses.
        if ("2".equals(masterEntity.getStatus())
                || "4".equals(masterEntity.getStatus())) {
            // Fail response; nothing is changed.
            return ApiResponse.fail("当前节点不可删除");
        } else if ("3".equals(masterEntity.getStatus())) {
            // Deletes the process instance for status "3".
            InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(masterEntity.getBusinessId()));
        }
        // Flags every child of the plan.
        crmImplementPlanService.update(new LambdaUpdateWrapper<CrmImplementPlan>().eq(CrmImplementPlan::getPlanBusinessId, masterEntity.getBusinessId()).set(CrmImplementPlan::getDelFlag, "1"));
        // Soft deletion.
        masterEntity.setDelFlag("1");
        // Persists the flag.
        crmDistributionPlanMasterService.updateById(masterEntity);
        // Success.
        return ApiResponse.success();
    }

    /**
     * @param dto:入参
     * @return String:出参
     * @Description 列表导出
     */
    @Override
    public String exportList(HttpServletResponse response, CrmDistributionPlanTaskCrmdistributionplandataset3 dto) {
        // Same filters, permissions and escaping as the paged condition query.
        dto.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        // Query parameters.
        Map<String, String[]> parameterMap = new HashMap<String, String[]>();
        // Order rule.
        List<String> orderRule = new ArrayList<String>();
        // Ordering is encoded as in the list queries.
        if (dto.getOrders() != null) {
            // 根据传回的排序类型重新拼接
            StringBuilder order = new StringBuilder();
            // Order items.
            for (OrderItem orderItem : dto.getOrders()) {
                // Ascending check.
                if (orderItem.isAsc()) {
                    // Ascending suffix.
                    order.append(orderItem.getColumn()).append(ASC);
                } else {
                    // Descending suffix.
                    order.append(orderItem.getColumn()).append(DESC);
                }
            }
            // One string.
            orderRule.add(order.toString());
            // Under orderRule.
            parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
        }
        // Escaping, "/" first.
        if (dto.getCrmDistributionPlanplanNameFullLike() != null) {
            // Same replacement chain.
            dto.setCrmDistributionPlanplanNameFullLike(dto.getCrmDistributionPlanplanNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_").replaceAll("\\[", "/[").replaceAll("]", "/]"));
        }
        // 根据传输的参数，拼接mybatisplus的queryWrapper来查询
        SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
        // Role permissions.
        PermissionDto permissionDto = dataRightModuleService.getUserRolePermission(BaseSecurityUtil.getUser());
        // Attached to the DTO.
        dto.setPermissionDto(permissionDto);
        // Builds the wrapper.
        QueryWrapper<CrmDistributionPlanTask> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmDistributionPlanTask(), parameterMap);
        // A null pager passed to the paged mapper method is how the export reads all matching
        // rows.
        List<CrmDistributionPlanTask> list = crmDistributionPlanTaskMapper.hussarQuerycrmDistributionPlanCondition_1Page(null, dto, queryWrapper);
        // Dictionaries are loaded only when there are rows to translate.
        if (CollectionUtil.isNotEmpty(list)) {
            // Archive-level labels.
            Map<String, String> agreementArchiveLevelDict = sysDicRefService.getDictByType("agreement_archive_level").stream()
                    .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
            // Security-level labels.
            Map<String, String> securityLevelDict = sysDicRefService.getDictByType("security_level").stream()
                    .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
            // Status labels.
            Map<String, String> distributionStatusDict = sysDicRefService.getDictByType("distribution_status").stream()
                    .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
            // Each row gets labels.
            list.stream().forEach(one -> {
                // Archive label.
                one.setArchiveLevelLabel(agreementArchiveLevelDict.get(one.getArchiveLevel()));
                // Integer level as text; a null level looks up "null".
                one.setSecurityLevelLabel(securityLevelDict.get(one.getSecurityLevel() + ""));
                // Status is replaced by its label, so an unknown code becomes null in the sheet.
                one.setStatus(distributionStatusDict.get(one.getStatus()));
            });
        }
        // Writes the list, even an empty one, into the response.
        WriteExcel writeExcel = new WriteExcel();
        // Sheet named from the fixed title, with CrmDistributionPlanTaskExport columns.
        writeExcel.writeBigExcel(response, list, "下发计划列表", CrmDistributionPlanTaskExport.class);
        // Fixed success text.
        return "导出成功";
    }

    /**
     * True when any new or edited row has a level above the plan's, or when the plan has undeleted
     * files above it. With plan level 2, rows at 1 and 3 give true; rows at 1 and 2 and files only
     * at level 2 give false.
     */
    @Override
    public ApiResponse<Boolean> isHigherSecurityLevel(CrmDistributionPlanTaskIncrementDTO crmDistributionPlanTask) {
        // Reads the add and edit lists directly; there is no null check here.
        List<CrmImplementPlan> addAgreement = crmDistributionPlanTask.getCrmImplementPlan().getAdd();
        // Edited rows.
        List<CrmImplementPlan> ediAgreement = crmDistributionPlanTask.getCrmImplementPlan().getEdit();
        // Edit rows are appended to the request's own add list, and the combined list is checked.
        addAgreement.addAll(ediAgreement);
        // Strictly greater, as in the save filters.
        boolean flag = addAgreement.stream()
                .anyMatch(agreement -> agreement.getSecurityLevel() > crmDistributionPlanTask.getSecurityLevel());
        // Stays false when there is no id.
        Boolean fileFlag = false;
        // 判断是否有档案但密级高于计划
        if (null != crmDistributionPlanTask.getBusinessId()){
            // Counts files with a delete flag other than "1" and a level above the plan's.
            fileFlag = fileInfoService.count(new LambdaQueryWrapper<FileInfo>().eq(FileInfo::getBusinessId, crmDistributionPlanTask.getBusinessId())
                    .ne(FileInfo::getDelFlag, "1")
                    .gt(FileInfo::getSecurityLevel, crmDistributionPlanTask.getSecurityLevel())) > 0;
        }
        // Either source makes the result true.
        return ApiResponse.success(flag || fileFlag);
    }

    /**
     * Called on the create paths before the first save, so both the owner and creator details
     * reflect the current user.
     */
    public void baseUserInfoFill(CrmDistributionPlanMaster crmDistributionPlanMaster) {
        // Current user.
        SecurityUser user = BaseSecurityUtil.getUser();
        // The company is looked up from the user's department id; a null department throws here.
        SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
        // 负责人id、姓名
        crmDistributionPlanMaster.setChargePerson(user.getId().toString());
        // Name.
        crmDistributionPlanMaster.setChargePersonName(user.getUserName());
        // 所属部门
        crmDistributionPlanMaster.setOwnDepartment(user.getDeptId().toString());
        // Department name.
        crmDistributionPlanMaster.setOwnDepartmentName(user.getDeptName());
        //所属单位
        crmDistributionPlanMaster.setOwnUnit(companyInfo.getId().toString());
        // The unit name uses the organ alias.
        crmDistributionPlanMaster.setOwnUnitName(companyInfo.getOrganAlias());
        //创建人
        crmDistributionPlanMaster.setCreator(user.getId());
        // Creator name.
        crmDistributionPlanMaster.setCreateName(user.getUserName());
        //创建部门
        crmDistributionPlanMaster.setCreateDeptId(user.getDeptId().toString());
        // Department name.
        crmDistributionPlanMaster.setCreateDeptName(user.getDeptName());
        //创建单位
        crmDistributionPlanMaster.setCreateUnit(companyInfo.getId().toString());
        // Unit alias.
        crmDistributionPlanMaster.setCreateUnitName(companyInfo.getOrganAlias());
    }

}
