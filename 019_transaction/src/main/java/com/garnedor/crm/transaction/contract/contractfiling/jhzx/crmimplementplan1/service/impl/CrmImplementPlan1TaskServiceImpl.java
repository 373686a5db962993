/*
 * Serves the implementation-plan task screens: paged list and filter queries, lookup of a single
 * record, and the approval workflow. That workflow saves a task, starts or advances its process
 * instance, rejects it to the previous node and pushes to-do and done entries through BpmFlowUtil.
 * Submission goes through flowFormSubmit, which saves the row and then calls formsubmit to
 * complete the current workflow task; applyArchive reloads the stored row and enters the same
 * path. When the information-approval step is submitted and guidang.enabled is true, execGuiDang
 * builds a zip holding an XML description of the linked agreement plus its attachments. It writes
 * the zip under guidang.fileurl, uploads it in DES-encrypted 10,000-byte chunks to the SOAP
 * service at guidang.url, then asks that service to archive it. The workflow methods read the
 * logged-in user from BaseSecurityUtil.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.impl;

import com.alibaba.excel.util.IoUtils;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.core.fileinfo.model.FileInfo;
import com.garnedor.crm.core.fileinfo.service.FileInfoService;
import com.garnedor.crm.core.pushBpmData.BpmFlowUtil;
import com.garnedor.crm.transaction.constants.PlanImplementStepEnum;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dao.CrmImplementPlan1TaskMapper;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskCrmimplementplan1dataset1;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskCrmimplementplan1dataset2;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskDto;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskSelectCondition;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1TaskService;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.IImplementPlanDataRightModuleService;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.vo.CrmImplementPlan1TaskPageVO;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementProductService;
import com.garnedor.crm.transaction.utils.MockHttpServletResponse;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.IHussarBaseStaffBoService;
import com.garnedor.hussar.authorization.organ.vo.StaffBo;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.XMLType;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>
 * crm_implement_plan1_task 服务实现类
 * </p>
 *
 */
@Service("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1TaskServiceImpl")
@HussarTokenDs
public class CrmImplementPlan1TaskServiceImpl extends HussarServiceImpl<CrmImplementPlan1TaskMapper, CrmImplementPlan1Task> implements
        CrmImplementPlan1TaskService {
    /**
     * Used only by execGuiDang, to log each chunk upload reply and the final archive reply.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmImplementPlan1TaskServiceImpl.class);
    /**
     * Written into the code field of every page VO built by the three list queries.
     */
    private final static String RETURN_CODE = "0";
    /**
     * Key under which the joined sort string is put in the parameter map handed to
     * SingleTableQueryGenerator.initQueryWrapper.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes appended after each column name; the trailing semicolon separates columns, so two
     * orders give for example "name,asc;time,desc;".
     */
    private final static String ASC = ",asc;";
    private final static String DESC = ",desc;";
    // 归档系统 endpoint
    @Value("${guidang.url}")
    private String guidangUrl;
    // 归档文件上传路径
    @Value("${guidang.fileurl}")
    private String guidangFileurl;
    /**
     * Gate for the archive export: flowFormSubmit calls execGuiDang only when this is true, and
     * the Boolean is unboxed in that if, so the property has to resolve to true or false.
     */
    @Value("${guidang.enabled}")
    private Boolean guidangEnabled;
    /**
     * Runs the two custom list queries, whose SQL receives the dataset conditions together with
     * the sorting wrapper and the Page.
     */
    @Autowired
    private CrmImplementPlan1TaskMapper crmImplementPlan1TaskMapper;
    /**
     * Supplies the role-based PermissionDto that hussarQuerycrmImplementPlan1Condition_1Page
     * attaches to its query conditions.
     */
    @Resource
    private IImplementPlanDataRightModuleService iImplementPlanDataRightModuleService;

    /**
     * Builds and stores the operate-log entry written when flowFormSubmit handles a stored row
     * with status "1".
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Read by execGuiDang to load the live agreement whose data fills the archive XML.
     */
    @Resource
    private CrmAgreementService crmAgreementService;

    /**
     * Resolves the agreement's responsible person to a staff record so execGuiDang can write that
     * person's work id.
     */
    @Autowired
    private IHussarBaseStaffBoService staffBoService;

    /**
     * Dictionary source for execGuiDang; each dictionary list is turned into a value-to-label map
     * before lookup.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Looked up by customer id in execGuiDang to obtain the customer code for the KHBM element.
     */
    @Resource
    private CustomerService customerService;

    /**
     * Provides the live products of an agreement, joined into the CPMC, CPSL and JLDW elements.
     */
    @Autowired
    private CrmAgreementProductService crmAgreementProductService;

    /**
     * Streams an attachment's bytes into a response object; execGuiDang passes a
     * MockHttpServletResponse bound to a file path so the bytes land on disk.
     */
    @Resource
    private AttachmentManagerService attachmentManagerService;

    /**
     * Reads node assignees for a task and pushes to-do and done entries to the external to-do
     * list.
     */
    @Resource
    private BpmFlowUtil bpmFlowUtil;

    /**
     * Maps a department id to its company record for the creating-unit fields in saveBaseInfo.
     */
    @Resource
    private IStruUserAPIService struUserAPIService;

    /**
     * Lists attachments by business id, used for the attachment count and for the archive package.
     */
    @Resource
    private FileInfoService fileInfoService;

    /**
     * 获取服务
     *
     * @param map
     * @return
     */
    public List<CrmImplementPlan1Task> getByMap(Map<String, Object> map) {
        // BeanUtil.copy turns the map into an entity, and the wrapper built from it matches rows
        // on that entity's fields; under MyBatis-Plus's default field strategy only non-null
        // fields become equality conditions, so an empty map lists the whole table.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmImplementPlan1Task.class)));
    }

    /**
     * 表格查询
     *
     * @param crmimplementplan1dataset1
     * @return
     */
    @Override
    public ApiResponse<CrmImplementPlan1TaskPageVO> hussarQueryallListPage(CrmImplementPlan1TaskCrmimplementplan1dataset1 crmimplementplan1dataset1) {
        // Any failure, including a null dataset argument, is rethrown as HussarException with a
        // fixed message and the cause attached.
        try {
            //自定义返回vo
            CrmImplementPlan1TaskPageVO crmImplementPlan1TaskPageVO = new CrmImplementPlan1TaskPageVO();
            //初始化一个执行计划任务分页对象 并放入查询条件中
            Page<CrmImplementPlan1Task> pager = new Page<>(crmimplementplan1dataset1.getCurrent(), crmimplementplan1dataset1.getSize());
            //初始化一个Map集合parameterMap
            Map<String, String[]> parameterMap = new HashMap<>();
            //初始化一个List集合orderRule
            List<String> orderRule = new ArrayList<>();
            // With no orders the parameter map stays empty and initQueryWrapper receives no sort
            // rule; an empty order list still puts an empty string.
            if (crmimplementplan1dataset1.getOrders() != null) {
                // All order items are joined into one string, so the map gets a one-element array:
                // orders (name ascending, time descending) become ["name,asc;time,desc;"].
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmimplementplan1dataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }

                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            //初始化一个单表查询类singleTableQueryGenerator
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            //按排序参数初始化QueryWrapper
            QueryWrapper<CrmImplementPlan1Task> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmImplementPlan1Task(), parameterMap);
            //根据页面分页参数和查询信息从数据库中取出所需要的列表分页查询：
            List<CrmImplementPlan1Task> list = crmImplementPlan1TaskMapper.hussarQueryallListPage(pager, crmimplementplan1dataset1,
                    queryWrapper);
            //将查询结果放入返回vo对象中
            crmImplementPlan1TaskPageVO.setData(list);
            //将查询对象的总条数放入返回vo对象中
            crmImplementPlan1TaskPageVO.setCount(pager.getTotal());
            //将查询代码设为0
            crmImplementPlan1TaskPageVO.setCode(RETURN_CODE);
            //创建并返回一个 ApiResponse<T> 类的实例，并将其 data 字段设置为了指定的值。
            return ApiResponse.success(crmImplementPlan1TaskPageVO);
        } catch (Exception e) {
            // Reached also for mapper failures; the Page passed to the mapper above carries the
            // total that is copied into the VO's count.
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 表格查询
     *
     * @param crmimplementplan1dataset2
     * @return
     */
    @Override
    public ApiResponse<CrmImplementPlan1TaskPageVO> hussarQuerycrmImplementPlan1Condition_1Page(CrmImplementPlan1TaskCrmimplementplan1dataset2 crmimplementplan1dataset2) {
        // Same flow as hussarQueryallListPage, with two additions: the agreement-number filter is
        // escaped for LIKE, and the current user's role permissions travel with the conditions to
        // the mapper query.
        try {
            //自定义返回vo
            CrmImplementPlan1TaskPageVO crmImplementPlan1TaskPageVO = new CrmImplementPlan1TaskPageVO();
            //初始化一个执行计划任务分页对象 并放入查询条件中
            Page<CrmImplementPlan1Task> pager = new Page<>(crmimplementplan1dataset2.getCurrent(), crmimplementplan1dataset2.getSize());
            //初始化一个Map集合parameterMap
            Map<String, String[]> parameterMap = new HashMap<>();
            //初始化一个List集合orderRule
            List<String> orderRule = new ArrayList<>();
            if (crmimplementplan1dataset2.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmimplementplan1dataset2.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }

                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }

            // 处理协议编号查询特殊字符
            if (crmimplementplan1dataset2.getCrmImplementPlan1AgreementNumberFullLike() != null) {
                // Escapes LIKE wildcards with '/' as escape character, so the mapper's LIKE must
                // declare '/' as ESCAPE for a literal match. Slashes are doubled first so the
                // slashes added by later steps are not doubled again; replaceAll takes regexes,
                // hence "\\[", while a lone "]" is literal. Example: "A_1%[x]" becomes
                // "A/_1/%/[x/]", and "a/b" becomes "a//b".
                crmimplementplan1dataset2.setCrmImplementPlan1AgreementNumberFullLike(crmimplementplan1dataset2.getCrmImplementPlan1AgreementNumberFullLike()
                        .replaceAll("/", "//")
                        .replaceAll("%", "/%")
                        .replaceAll("_", "/_")
                        .replaceAll("\\[", "/[")
                        .replaceAll("]", "/]"));
            }

            //初始化一个单表查询类singleTableQueryGenerator
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            //按排序参数初始化QueryWrapper
            QueryWrapper<CrmImplementPlan1Task> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmImplementPlan1Task(), parameterMap);

            // 获取当前登陆人角色权限
            PermissionDto permissionDto = new PermissionDto();
            // Needs a logged-in user; the permission service derives a PermissionDto from that
            // user and the dataset carries it into the mapper query, so results depend on who
            // asks.
            SecurityUser user = BaseSecurityUtil.getUser();
            permissionDto = iImplementPlanDataRightModuleService.getUserRolePermission(user);
            crmimplementplan1dataset2.setPermissionDto(permissionDto);

            //根据页面分页参数和查询信息以及权限组装到分页查询中，从数据库中取出所需要的列表分页查询：
            List<CrmImplementPlan1Task> list = crmImplementPlan1TaskMapper.hussarQuerycrmImplementPlan1Condition_1Page(pager, crmimplementplan1dataset2,
                    queryWrapper);
            //将查询结果放入返回vo对象中
            crmImplementPlan1TaskPageVO.setData(list);
            //将查询对象的总条数放入返回vo对象中
            crmImplementPlan1TaskPageVO.setCount(pager.getTotal());
            //将查询代码设为0
            crmImplementPlan1TaskPageVO.setCode(RETURN_CODE);
            //创建并返回一个 ApiResponse<T> 类的实例，并将其 data 字段设置为了指定的值。
            return ApiResponse.success(crmImplementPlan1TaskPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 超级查询
     *
     * @param crmImplementPlan1TaskSelectCondition
     * @return
     */
    @Override
    public ApiResponse<CrmImplementPlan1TaskPageVO> ConditionFiltercrmImplementPlan1Condition_1Page(CrmImplementPlan1TaskSelectCondition crmImplementPlan1TaskSelectCondition) {
        // Unlike the two queries above, this uses the generic page() of the service: no role
        // permissions and no custom mapper SQL apply, and filters come only from the super-query
        // conditions appended to the same wrapper after the sort rule.
        try {
            // 创建一个Page对象用于分页查询
            Page<CrmImplementPlan1Task> pager = new Page<>(crmImplementPlan1TaskSelectCondition.getCurrent(), crmImplementPlan1TaskSelectCondition.getSize());

            // 创建一个Map对象，用于存储查询条件参数
            Map<String, String[]> parameterMap = new HashMap<>();

            // 创建一个List对象，用于存储排序规则
            List<String> orderRule = new ArrayList<>();

            // 如果有排序条件
            if (crmImplementPlan1TaskSelectCondition.getOrders() != null) {
                // 遍历排序条件，生成排序规则字符串
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmImplementPlan1TaskSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }

                // 将排序规则添加到orderRule列表中
                orderRule.add(order.toString());

                // 将排序条件参数存入parameterMap
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }

            // 创建一个SingleTableQueryGenerator对象，用于生成单表查询语句
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();

            // 初始化查询条件
            QueryWrapper<CrmImplementPlan1Task> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmImplementPlan1Task(), parameterMap);

            // 如果有超级查询条件
            if (HussarUtils.isNotEmpty(crmImplementPlan1TaskSelectCondition.getSuperQueryConditionDto())) {
                // 获取超级查询条件
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmImplementPlan1TaskSelectCondition.getSuperQueryConditionDto();

                // 创建一个SuperQueryGenerator对象，用于生成超级查询语句
                SuperQueryGenerator<CrmImplementPlan1Task> superQueryGenerator = new SuperQueryGenerator<>(CrmImplementPlan1Task.class);

                // 初始化超级查询条件
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }

            // 执行分页查询
            IPage<CrmImplementPlan1Task> list = this.page(pager, queryWrapper);

            // 创建一个CrmImplementPlan1TaskPageVO对象，用于存储分页查询结果
            CrmImplementPlan1TaskPageVO crmImplementPlan1TaskPageVO = new CrmImplementPlan1TaskPageVO();

            // 设置分页查询结果数据
            crmImplementPlan1TaskPageVO.setData(list.getRecords());

            // 设置分页查询结果数量
            crmImplementPlan1TaskPageVO.setCount(list.getTotal());

            // 设置返回码
            crmImplementPlan1TaskPageVO.setCode(RETURN_CODE);

            // 返回查询结果
            return ApiResponse.success(crmImplementPlan1TaskPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 根据主键查询crmImplementPlan1Task实例
     *
     * @param id 主键ID
     * @return 执行计划任务
     */
    @Override
    public ApiResponse<CrmImplementPlan1Task> formQuery(String id) {
        // getById yields null for an unknown id, and that null is still wrapped in a success
        // response.
        try {
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 保存表单并发起流程
     *
     * @param crmImplementPlan1TaskDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<ResultProcessVO> flowFormSaveStart(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto) {
        CrmImplementPlan1Task crmImplementPlan1Task;
        try {
            // The submitted form entity is saved as it stands; a null formdata fails at the
            // existence check below and is rethrown as HussarException.
            crmImplementPlan1Task = crmImplementPlan1TaskDto.getFormdata();
            // A missing key becomes an empty string and is still handed to
            // startSaveProcessInstance.
            String processDefinitionKey = (crmImplementPlan1TaskDto.getProcessDefinitionKey() == null) ? "" : crmImplementPlan1TaskDto.getProcessDefinitionKey();
            //数据不存在，数据库存储
            if ((crmImplementPlan1Task.getBusinessId() == null) || (getById(crmImplementPlan1Task.getBusinessId()) == null)) {
                //添加创建者信息
                crmImplementPlan1Task.setCreateTime(LocalDateTime.now());
                // Reached only for a row without an id or with an id not in the table, so existing
                // rows keep their original creator and creation time.
                crmImplementPlan1Task.setCreator(BaseSecurityUtil.getUser().getId());
            }
            //更新或插入语句执行
            boolean resultFlag = this.saveOrUpdate(crmImplementPlan1Task);
            // saveOrUpdate inserts when no row has the id and updates otherwise; a false result is
            // returned as NOPERMISSION and no process is started.
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            //数据库存储成功，查询businessKey
            String businessKey = String.valueOf(crmImplementPlan1Task.getBusinessId());
            //开始流程实例
            ApiResponse<ResultProcessVO> flowApiResponse = startSaveProcessInstance(processDefinitionKey, businessKey);
            // The business key is read after saving, so an id generated on insert is already on
            // the entity; a failed start response is turned into an exception instead of being
            // returned.
            if (flowApiResponse.isSuccess()) {
                return ApiResponse.success(flowApiResponse.getData());
            }
            throw new HussarException(flowApiResponse.getMsg());
        } catch (Exception e) {
            // Every failure, including the one thrown just above, is rewrapped with its own
            // message, so callers see the engine's message text.
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 开始流程实例
     *
     * @param processDefinitionKey
     * @param businessKey
     * @return
     */
    @HussarTransactional
    @HussarTokenDs
    @Override
    public ApiResponse<ResultProcessVO> startSaveProcessInstance(String processDefinitionKey, String businessKey) {
        //初始化返回对象
        ResultProcessVO resultProcessVO = new ResultProcessVO();
        //设置返回对象流程key
        resultProcessVO.setProcessKey(processDefinitionKey);
        //设置返回对象业务id
        resultProcessVO.setBusinessId(businessKey);
        // Starts a process only when the engine's check for the business key returns code "1"; any
        // other code returns the VO holding just the process key and business id, with no task
        // details.
        try {
            //根据业务key查询流程实例
            BpmResponseResult isstartResult = InstanceEngineService.checkProcessInstByBusinessKey(businessKey);
            //流程实例不存在，开始流程实例
            if ("1".equals(isstartResult.getCode())) {
                // Checked before any field of the user is read, so a request without a user ends
                // with this message.
                if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                    throw new HussarException("获取用户信息失败");
                }
                String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
                // A user without a department is started with an empty department id.
                String deptId = (BaseSecurityUtil.getUser().getDeptId() == null) ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
                // Starts with no process variables. The first element of the result supplies
                // taskDefinitionKey, taskId and taskType; a missing or empty first element leaves
                // those VO fields null but still reports success.
                BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey,
                        userId, deptId, businessKey, null);

                if ("1".equals(startResult.getCode())) {
                    //设置返回对象
                    if (HussarUtils.isNotEmpty(startResult.getResult()) && HussarUtils.isNotEmpty(startResult.getResult().get(0))) {
                        // The result element is round-tripped through JSON text so its fields can
                        // be read by name whatever its runtime type.
                        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(startResult.getResult().get(0)));
                        resultProcessVO.setTaskDefKey(jsonObject.getString("taskDefinitionKey"));
                        resultProcessVO.setTaskId(jsonObject.getString("taskId"));
                        resultProcessVO.setTaskType(jsonObject.getString("taskType"));
                    }
                    return ApiResponse.success(resultProcessVO);
                }
                //开始流程实例失败，抛出异常
                throw new HussarException(startResult.getMsg());
            }
            //流程实例存在
            return ApiResponse.success(resultProcessVO);
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 提交流程表单
     *
     * @param crmImplementPlan1TaskDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto) {
        // The stored row chooses the branch while the submitted entity carries the values to save.
        // The dto's formdata is then swapped to the stored row, which formsubmit later reads for
        // the security level.
        CrmImplementPlan1Task crmImplementPlan1Task = crmImplementPlan1TaskDto.getFormdata();
        // Fetched outside the try; an id with no stored row leaves dataEntity null, and the status
        // read below then throws inside the try and is rewrapped.
        CrmImplementPlan1Task dataEntity = this.getById(crmImplementPlan1Task.getBusinessId());
        // Forces the execute-plan process key whatever the caller sent; formsubmit uses it when
        // the dto has no task id and a new instance must be started.
        crmImplementPlan1TaskDto.setProcessDefinitionKey("bpm_exceute_plan");
        crmImplementPlan1TaskDto.setFormdata(dataEntity);
        try {
            // Stored status "1": creation, department, company and responsible-person fields are
            // stamped from the current user, and an operate-log entry is written under the stored
            // agreement name.
            if ("1".equals(dataEntity.getStatus())) {
                crmImplementPlan1Task.setCreateTime(LocalDateTime.now());
                crmImplementPlan1Task.setCreator(BaseSecurityUtil.getUser().getId());
                // 设置部门公司信息 负责人信息
                saveBaseInfo(crmImplementPlan1Task, BaseSecurityUtil.getUser());
                // 操作记录
                OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PLAN_ARCHIVE.getId(),
                        null, null, null);
                // Change batch 0 is set before the entry is saved against the task's business id
                // as the PLAN_IMPLEMNET business type.
                trackRecord.setChangeBatch(0);
                operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.PLAN_IMPLEMNET,
                        Long.valueOf(crmImplementPlan1Task.getBusinessId()), dataEntity.getAgreementName(), LocalDateTime.now(), false, null);
            } else {
                // 更新最后修改人信息
                this.updateBaseInfo(crmImplementPlan1Task, BaseSecurityUtil.getUser());
                // 驳回状态
                if ("3".equals(dataEntity.getStatus())) {
                    // Stored status "3": the task id comes from the first to-do of the first
                    // process instance found for the business id, so formsubmit completes that
                    // pending task instead of starting a new instance. The lookup expects at least
                    // one instance with one to-do.
                    BpmResponseResult bpmResponseResult = InstanceEngineService.queryProcessInstance(null, crmImplementPlan1Task.getBusinessId().toString());
                    String taskId = bpmResponseResult.getResult().getJSONObject(0).getJSONArray("todo").getJSONObject(0).getString("taskId");
                    crmImplementPlan1TaskDto.setTaskId(taskId);
                } else if (PlanImplementStepEnum.INFORMATION_APPOVE.getFlowStep().equals(crmImplementPlan1Task.getProcessNode())) {
                    // 信息审批直接更新为完成状态
                    crmImplementPlan1Task.setProcessNode(PlanImplementStepEnum.FINFISH.getFlowStep());
                    // Status "4" is paired with the finish node, the same pair formsubmit writes
                    // when the process reaches its end node.
                    crmImplementPlan1Task.setStatus("4");
                    // Archiving runs before the save and before formsubmit; any exception from it
                    // aborts the whole submit through the catch below, so nothing is saved or
                    // completed.
                    if (guidangEnabled) {
                        execGuiDang(dataEntity.getAgreementId().toString());
                    }
                }
            }

            //更新或插入语句执行
            boolean resultFlag = this.saveOrUpdate(crmImplementPlan1Task);
            // A false save result returns NOPERMISSION before formsubmit runs, so the workflow is
            // not advanced.
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }

        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }

        // Called outside the try, so workflow errors propagate as thrown instead of being
        // rewrapped; it gets the stored row as formdata and the saved business id as key.
        this.formsubmit(crmImplementPlan1TaskDto, String.valueOf(crmImplementPlan1Task.getBusinessId()));
        return ApiResponse.success(String.valueOf(crmImplementPlan1Task.getBusinessId()), "提交流程表单成功");
    }

    /**
     * 流程提交
     *
     * @param crmImplementPlan1TaskDto
     * @param businessKey
     */
    @HussarTransactional
    @HussarTokenDs
    @Override
    public void formsubmit(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto, String businessKey) {
        // 初始化是否为发起流程标识（true：发起流程， false：业务流转）
        Boolean applyFlag = false;
        // 初始化待办节点名称
        String taskDefinitionNameDo = "";
        String taskDefinitionNameToDo = "";
        // Checked first because the user's id, department and account drive starting, completing
        // and the to-do push below.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        // appointMap maps next-node ids to participant strings for completeTask; variable carries
        // the process variables used both when starting and when completing.
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        String taskId = crmImplementPlan1TaskDto.getTaskId();
        String comment = crmImplementPlan1TaskDto.getComment();
        // 配置节点处理人信息
        if (crmImplementPlan1TaskDto.getFlowSelect() == null) {
            // Without a flow selection the participants go under the fixed key
            // static_appoint_assignee and bpm_next_node is left unset.
            appointMap.put("static_appoint_assignee", crmImplementPlan1TaskDto.getParticipantSelect());
        } else {
            appointMap.put(crmImplementPlan1TaskDto.getFlowSelect(), crmImplementPlan1TaskDto.getParticipantSelect());

            variable.put("bpm_next_node", crmImplementPlan1TaskDto.getFlowSelect());
        }
        // 流程密级
        if (crmImplementPlan1TaskDto.getFormdata() != null &&
                HussarUtils.isNotEmpty(crmImplementPlan1TaskDto.getFormdata().getSecurityLevel())) {
            // Read from the dto's formdata; after flowFormSubmit that is the stored row, not the
            // entity the caller submitted.
            variable.put("security_level", crmImplementPlan1TaskDto.getFormdata().getSecurityLevel().intValue());
        }
        // selectBranches：多分支流转时，每个分支的节点标识(flowSelect)、参与人(participants)及多人流转方式(multiNodeType)
        if (crmImplementPlan1TaskDto.getSelectBranches() != null) {
            // Branch selections override the single flowSelect value of bpm_next_node. Example:
            // branches A (participants p1) and B (p2, type x) add A: p1 and B: p2 to appointMap,
            // set multi_node_type to {B: x} and bpm_next_node to "A,B".
            List<String> nextNodeIds = new ArrayList<>();
            Map<String, String> multiTypeMap = new HashMap<>();
            for (Map<String, String> map : crmImplementPlan1TaskDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                if (HussarUtils.isNotEmpty(map.get("multiNodeType"))) {
                    multiTypeMap.put(map.get("flowSelect"), map.get("multiNodeType"));
                }
                nextNodeIds.add(map.get("flowSelect"));
            }
            // multi_node_type is only set when at least one branch named a multi-node type.
            if (HussarUtils.isNotEmpty(multiTypeMap)) {
                variable.put("multi_node_type", multiTypeMap);
            }
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }
        //发起流程
        String processDefinitionKey = crmImplementPlan1TaskDto.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // An empty task id means no instance exists yet: it is started with the variables, and its
        // first task is then completed below in the same call.
        if (HussarUtils.isEmpty(taskId)) {
            applyFlag = true;
            String deptId = (BaseSecurityUtil.getUser().getDeptId() == null) ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            //调用 开始流程 的接口
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId,
                    deptId, businessKey, variable);
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            // The first task of the new instance becomes the task to complete; the start call must
            // return at least one result element.
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        List<String> deleteUseList = new ArrayList<>();
        String doneUrl = "";
        String currentUserAccount = BaseSecurityUtil.getUser().getAccount();
        String taskmessage = "";
        // 非发起流程时，删除上一节点待办
        if (!applyFlag) {
            // 获取当前节点待办受让人
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            // 删除当前节点操作人
            deleteUseList = assigneeAccountList.stream()
                    .filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount())))
                    .collect(Collectors.toList());
            // deleteUseList holds this node's other assignees, whose to-dos are removed; the
            // current user is left out and passed separately as currentUserAccount. The task's
            // key, name and message are read here, before completion.
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            // Done link for the task being completed; doneListIdentification=1 marks it as a
            // done-list entry, unlike the to-do link built after completion.
            doneUrl = "?toPath=/contract/contractFiling/jhzx/jhzxbiaodan"
                    + "?businessId=" + businessKey + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_exceute_plan"
                    + "&taskDefinitionKey=" + taskDefinitionKey + "&doneListIdentification=1";
        } else {
            // 触发人账号
            currentUserAccount = "";
            // For a freshly started process there is no earlier to-do, so deleteUseList and
            // doneUrl stay empty, the trigger account is blank and only the task message is read.
            BpmResponseResult bpmResponseResultName = TaskEngineService.queryProcessTask(taskId);
            taskmessage = bpmResponseResultName.getResult().getJSONObject(0).getString("message");
        }
        // Completes with the assignee map and variables; any code other than "1" throws, leaving
        // the row unchanged.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }
        // 更新主表的流程状态
        CrmImplementPlan1Task byId = this.getById(businessKey);
        String todoUrl = "";
        List nextAssigneeList = null;
        // The name "结束" marks the end node. Otherwise the next task id is stored in processInstId,
        // which needs a numeric id for Long.valueOf, and that task's assignees get the to-do link.
        if (!"结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
            byId.setProcessInstId(Long.valueOf(taskId));
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameToDo = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionName");
            // 获取下节点受让人信息
            nextAssigneeList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            todoUrl = "?toPath=/contract/contractFiling/jhzx/jhzxbiaodan"
                    + "?businessId=" + businessKey + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_exceute_plan"
                    + "&taskDefinitionKey=" + taskDefinitionKey;
        } else {
            byId.setProcessNode(PlanImplementStepEnum.FINFISH.getFlowStep());
            byId.setStatus("4");
            // 修改完成时间
            byId.setFinishTime(LocalDateTime.now());
        }
        // 执行 更新主表接口
        saveOrUpdate(byId);
        // 大项目对接待办
        bpmFlowUtil.workflowToDoList(businessKey, taskmessage, "执行归档计划", "", doneUrl,
                todoUrl, deleteUseList, nextAssigneeList, currentUserAccount, taskDefinitionNameDo, taskDefinitionNameToDo);
    }

    /**
     * Saves the submitted form, rejects the current task to the previous node and moves the
     * external to-dos. Other assignees of the current node are removed, a done link is recorded
     * for the rejected task, and a to-do link goes to the assignees of the task the engine
     * created.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeReject(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto) {
        try {
            CrmImplementPlan1Task crmImplementPlan1Task = crmImplementPlan1TaskDto.getFormdata();
            // A missing task id becomes "" and is passed to the engine queries as it is.
            String taskId = (crmImplementPlan1TaskDto.getTaskId() == null) ? "" : crmImplementPlan1TaskDto.getTaskId();
            // 审批意见
            String comment = (crmImplementPlan1TaskDto.getComment() == null) ? "" : crmImplementPlan1TaskDto.getComment();
            // 数据不存在，数据库存储
            if ((crmImplementPlan1Task.getBusinessId() == null) || (getById(crmImplementPlan1Task.getBusinessId()) == null)) {
                // 创建者信息
                crmImplementPlan1Task.setCreateTime(LocalDateTime.now());
                // Same creation stamping as flowFormSaveStart: only rows without an id, or whose
                // id is not stored, get a creator and creation time.
                crmImplementPlan1Task.setCreator(BaseSecurityUtil.getUser().getId());
            }
            // 更新或插入语句执行
            boolean resultFlag = this.saveOrUpdate(crmImplementPlan1Task);
            if (!resultFlag) {
                // A false save result returns NOPERMISSION before any workflow call.
                return ApiResponse.fail("NOPERMISSION");
            }
            String taskDefinitionNameDo = "";
            String taskDefinitionNameToDo = "";
            // 获取当前节点待办受让人
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            // 删除当前节点操作人
            List<String> deleteUseList = assigneeAccountList.stream()
                    .filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount())))
                    .collect(Collectors.toList());
            // Queried before the reject, while the task is still current, to get its name, key and
            // message.
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            // 当前节点待办链接
            String doneUrl = "?toPath=/contract/contractFiling/jhzx/jhzxbiaodan"
                    + "?businessId=" + crmImplementPlan1Task.getBusinessId() + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_exceute_plan"
                    + "&taskDefinitionKey=" + taskDefinitionKey + "&doneListIdentification=1";
            // 驳回到上一节点
            ApiResponse<String> stringApiResponse = startAnyNodeRejectInstance(taskId, comment);
            // 下节点taskId
            String nextTaskId = stringApiResponse.getMsg();
            // startAnyNodeRejectInstance wraps the new task's id with ApiResponse.success, and
            // here it is read back from the response's message.
            BpmResponseResult bpmResponseResultNext = TaskEngineService.queryProcessTask(nextTaskId);
            // 下节点taskDefinitionKey
            String nextTaskDefinitionKey = bpmResponseResultNext.getResult().getJSONObject(0).getString("taskDefinitionKey");
            // 下节点taskDefinitionName
            taskDefinitionNameToDo = bpmResponseResultNext.getResult().getJSONObject(0).getString("name");
            // Assignees of the newly created task receive the to-do entry.
            List<String> nextNodeUserList = bpmFlowUtil.getCurrentNodeAssigneeList(nextTaskId);
            // 下节点待办链接
            String todoUrl = "?toPath=/contract/contractFiling/jhzx/jhzxbiaodan"
                    + "?businessId=" + crmImplementPlan1Task.getBusinessId() + "&taskId=" + nextTaskId + "&processDefinitionKey=" + "bpm_exceute_plan"
                    + "&taskDefinitionKey=" + nextTaskDefinitionKey;
            // 大项目对接待办
            String taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            // Unlike formsubmit, the current user's account is always sent as the trigger account.
            bpmFlowUtil.workflowToDoList(crmImplementPlan1Task.getBusinessId().toString(), taskmessage, "执行归档计划", "", doneUrl,
                    todoUrl, deleteUseList, nextNodeUserList, BaseSecurityUtil.getUser().getAccount(), taskDefinitionNameDo, taskDefinitionNameToDo);
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
        // Returns an empty success only after the save, reject and to-do push all completed.
        return ApiResponse.success("");
    }

    /**
     * 上一节点驳回
     *
     * @return
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment) {
        // Throws before the engine call when no user is logged in.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        try {
            // Calls rejectToLastTask with the boolean flag true and the other options null; any
            // code other than "1" throws, otherwise the first result's taskId is returned.
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success((String) bpmResponseResult.getResult().getJSONObject(0).get("taskId"));
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }

    }

    /**
     * 查询附件数量
     *
     * @param id 当前id
     * @return
     */
    @Override
    public ApiResponse selectFileNum(Long id) {
        // Counts the records of the attachment page for this business id and returns that count
        // under code 10000; a null id fails at toString.
        FileInfoDto fileInfoDto = new FileInfoDto();
        fileInfoDto.setBusinessId(id.toString());
        Page<FileInfo> fileInfoPage = fileInfoService.selectFileInfoByBusinessId(fileInfoDto);
        if (null != fileInfoPage && null != fileInfoPage.getRecords()) {
            return ApiResponse.success(10000, fileInfoPage.getRecords().size(), "");
        }
        // With no page or no records list, a plain success without a count is returned.
        return ApiResponse.success();
    }


    @Override
    public ApiResponse<String> applyArchive(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto) {
        // Reloads the stored row by the submitted id and passes it to flowFormSubmit as formdata,
        // so the stored values, not the caller's, are what get saved.
        CrmImplementPlan1Task dataEntity = this.getById(crmImplementPlan1TaskDto.getFormdata().getBusinessId());
        crmImplementPlan1TaskDto.setFormdata(dataEntity);
        crmImplementPlan1TaskDto.setProcessDefinitionKey("bpm_exceute_plan");

        return this.flowFormSubmit(crmImplementPlan1TaskDto);
    }

    private void saveBaseInfo(CrmImplementPlan1Task entity, SecurityUser user) {
        // Sets delete flag "0", creation time, creator from getUserId() (replacing the getId()
        // value set by flowFormSubmit), department, company and the user as responsible person.
        // user.getDeptId() and the company lookup have to be non-null for the toString calls.
        entity.setDelFlag("0");
        entity.setCreateTime(LocalDateTime.now());
        entity.setCreator(user.getUserId());
        // 归属部门
        entity.setCreateDepatment(user.getDeptId().toString());
        entity.setCreateDepatmentName(user.getDeptName());
        // 获取公司信息
        SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
        entity.setCreateUnit(companyInfo.getId().toString());
        entity.setCreateUnitName(companyInfo.getOrganAlias());
        // 负责人为发起人
        entity.setChargePerson(user.getUserId().toString());
        entity.setChargePersonName(user.getUserName());
    }

    private void updateBaseInfo(CrmImplementPlan1Task entity, SecurityUser user) {
        // Only the last-edit time and editor are touched, so creation data is left as stored.
        entity.setLastTime(LocalDateTime.now());
        entity.setLastEditor(user.getId().toString());
    }

    private void execGuiDang(String agreementId) throws Exception {
        // Takes the first live agreement with this id; with none found, the fields of an empty
        // CrmAgreement are read below.
        List<CrmAgreement> agreementList = crmAgreementService.list(new LambdaQueryWrapper<CrmAgreement>()
                .eq(CrmAgreement::getDelFlag, "0")
                .eq(CrmAgreement::getAgreementId, agreementId));
        CrmAgreement agreement = new CrmAgreement();
        if (agreementList.size() > 0) {
            agreement = agreementList.get(0);
        }
        // 产品名称
        StringBuffer productName = new StringBuffer();
        // 计量单位
        StringBuffer productUnit = new StringBuffer();
        // 产品数量
        StringBuffer productAmount = new StringBuffer();
        // The agreement id must be numeric here because it is converted with Long.valueOf.
        List<CrmAgreementProduct> productList = crmAgreementProductService.list(new LambdaQueryWrapper<CrmAgreementProduct>()
                .eq(CrmAgreementProduct::getAgreementId, Long.valueOf(agreementId))
                .eq(CrmAgreementProduct::getDelFlag, "0"));
        if (CollectionUtil.isNotEmpty(productList)) {
            for (CrmAgreementProduct product : productList) {
                // Each list is joined with '/', added only after the first item: products (A, 2,
                // pcs) and (B, 5, set) give "A/B", "2/5" and "pcs/set". A null field appends the
                // text "null".
                productName.append(productName.length() > 0 ? "/" : "").append(product.getProductName());
                productUnit.append(productUnit.length() > 0 ? "/" : "").append(product.getProductUnit());
                productAmount.append(productAmount.length() > 0 ? "/" : "").append(product.getAmount());
            }
        }

        // 保密等级获取
        Map<String, String> secureDic = sysDicRefService.getDicListByType("security_level").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        // 文件名
        String fileName = agreement.getAgreementNumber();
        // Plain concatenation, so guidang.fileurl has to end with a path separator; the zip and
        // every downloaded attachment are written into that directory.
        String zosPath = guidangFileurl + fileName + ".zip";
        // zos压缩包
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zosPath))) {
        // 生成XML文件
        Document document = DocumentHelper.createDocument();
        //设置Document节点中的元素
        Element Documents = document.addElement("Documents");
        // XML layout: Documents holds one Document, whose Attribute child lists agreement fields
        // and whose Files child gets one File per attachment.
        Element Document1 = Documents.addElement("Document");
        Element Attribute = Document1.addElement("Attribute");
        Element Files = Document1.addElement("Files");
        // 合同号
        Element hth = Attribute.addElement("HTH");
        // Each Attribute child gets text, "" for null values, so the element set stays the same
        // whatever the agreement holds.
        hth.addText(agreement.getAgreementNumber() == null ? "" : agreement.getAgreementNumber());
        // 客户编码
        Element KHBM = Attribute.addElement("KHBM");
        // Needs a numeric customer id and a matching customer, since the customer code is read
        // from the lookup result without a null check.
        Long customerId = Long.valueOf(agreement.getCustomerId());
        CustomerEntity customerEntity = customerService.getOne(new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getCustomerId, customerId));
        KHBM.addText(customerEntity.getCustomerCode() == null ? "" : customerEntity.getCustomerCode());
        // 客户名称
        Element KHMC = Attribute.addElement("KHMC");
        KHMC.addText(agreement.getCustomerName() == null ? "" : agreement.getCustomerName());
        // 项目（合同）名称
        Element TM = Attribute.addElement("TM");
        TM.addText(agreement.getAgreementName() == null ? "" : agreement.getAgreementName());
        // 合同分类(字典：military_contracts_type 合同类型)
        Element XMLX = Attribute.addElement("XMLX");
        String agreementCategory = agreement.getAgreementCategory();
        // Collectors.toMap throws IllegalStateException if a dictionary holds the same value
        // twice; a code with no dictionary entry writes "".
        Map<String, String> productTypeDic = sysDicRefService.getDicListByType("military_contracts_type").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        XMLX.addText(productTypeDic.get(agreementCategory) == null ? "" : productTypeDic.get(agreementCategory));
        // 产品名称
        Element CPMC = Attribute.addElement("CPMC");
        CPMC.addText(productName.toString());
        // 产品数量
        Element CPSL = Attribute.addElement("CPSL");
        CPSL.addText(productAmount.toString());
        // 计量单位
        Element JLDW = Attribute.addElement("JLDW");
        JLDW.addText(productUnit.toString());
        // 含税合同金额
        Element HTJK = Attribute.addElement("HTJK");
        HTJK.addText(agreement.getTotalAmountTax() == null ? "" : agreement.getTotalAmountTax() + "");
        // 签订日期
        Element QDRQ = Attribute.addElement("QDRQ");
        // Dates are written with their toString form.
        QDRQ.addText(agreement.getSignDate() == null ? "" : agreement.getSignDate().toString());
        // 要求交期
        Element YQJQ = Attribute.addElement("YQJQ");
        // The requested, planned and actual delivery elements all carry the agreement's end date.
        YQJQ.addText(agreement.getEndDate() == null ? "" : agreement.getEndDate().toString());
        // 预定交付时间
        Element YDJFSJ = Attribute.addElement("YDJFSJ");
        YDJFSJ.addText(agreement.getEndDate() == null ? "" : agreement.getEndDate().toString());
        // 实际交付时间
        Element SJJFSJ = Attribute.addElement("SJJFSJ");
        SJJFSJ.addText(agreement.getEndDate() == null ? "" : agreement.getEndDate().toString());
        // 区域（字典：area）
        Element SSLY = Attribute.addElement("SSLY");
        String area = agreement.getArea();
        Map<String, String> areaDic = sysDicRefService.getDicListByType("area").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        SSLY.addText(areaDic.get(area) == null ? "" : areaDic.get(area));
        // 型号
        Element XH = Attribute.addElement("XH");
        XH.addText(agreement.getProductModel() == null ? "" : agreement.getProductModel());
        // 合同签订状态 写死：已签
        Element QDZT = Attribute.addElement("HTQDZT");
        // The signing state is always written as the fixed label "已签".
        QDZT.addText("已签");
        // 是否军检
        Element SFJJ = Attribute.addElement("SFJJ");
        String ifMilitaryInspection = agreement.getIfMilitaryInspection();
        Map<String, String> YesNoDic = sysDicRefService.getDicListByType("yes_no").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        SFJJ.addText(YesNoDic.get(ifMilitaryInspection) == null ? "" : YesNoDic.get(ifMilitaryInspection));
        // 是否新签或续签
        Element JZHXQ = Attribute.addElement("JZHXQ");
        String ifNewSigning = agreement.getIfNewSigning();
        Map<String, String> newOrSignDic = sysDicRefService.getDicListByType("sign_or_transform").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        JZHXQ.addText(newOrSignDic.get(ifNewSigning) == null ? "" : newOrSignDic.get(ifNewSigning));
        // 密级
        Element MJ = Attribute.addElement("MJ");
        // String.valueOf turns a null level into the text "null", which has no entry in secureDic,
        // so MJ is then empty.
        String securityLevel = String.valueOf(agreement.getSecurityLevel());
        MJ.addText(secureDic.get(securityLevel) == null ? "" : secureDic.get(securityLevel));

        // 负责人工号
        Element FZRGH = Attribute.addElement("FZRGH");
        // The responsible person id is parsed as a Long and must resolve to a staff record, whose
        // work id fills FZRGH.
        StaffBo staffBo = staffBoService.findStaffByUserId(Long.valueOf(agreement.getChargePerson()));
        FZRGH.addText(staffBo.getWorkId() == null ? "" : staffBo.getWorkId());
        // 负责人
        Element FZR = Attribute.addElement("FZR");
        FZR.addText(agreement.getChargePersonName() == null ? "" : agreement.getChargePersonName());

        // Several elements such as SBHTH, ZBRQ, FKJD, JDB and SJBM are always written empty so the
        // element set stays complete.
        Element SBHTH = Attribute.addElement("SBHTH");
        SBHTH.addText("");
        // 甲方合同号
        Element JFHTH = Attribute.addElement("JFHTH");
        JFHTH.addText(agreement.getAContractNumber() == null ? "" : agreement.getAContractNumber());
        // 合同附属 默认为正本
        Element HTFS = Attribute.addElement("HTFS");
        // HTFS is always "1", which the preceding comment describes as the original copy.
        HTFS.addText("1");
        Element ZBRQ = Attribute.addElement("ZBRQ");
        ZBRQ.addText("");
        // 发货方式
        Element FHFS = Attribute.addElement("FHFS");
        FHFS.addText(agreement.getDeliveryRemark() == null ? "" : agreement.getDeliveryRemark());
        // 付款方式
        Element FKFS = Attribute.addElement("FKFS");
        FKFS.addText(agreement.getPayMethod() == null ? "" : agreement.getPayMethod());
        // 付款基点
        Element FKJD = Attribute.addElement("FKJD");
        FKJD.addText("");
        // 基点比
        Element JDB = Attribute.addElement("JDB");
        JDB.addText("");
        // 监管协议号
        Element JGXYH = Attribute.addElement("JGXYH");
        JGXYH.addText(agreement.getSupervisionAgreementNumber() == null ? "" : agreement.getSupervisionAgreementNumber());

        Element SJBM = Attribute.addElement("SJBM");
        SJBM.addText("");

        //备注
        Element BZ = Attribute.addElement("BZ");
        BZ.addText(agreement.getRemark() == null ? "" : agreement.getRemark());

        // ITEMID 合同ID
        Element ITEMID = Attribute.addElement("ITEMID");
        // ITEMID carries the agreement id from the loaded agreement, which is empty when no
        // agreement was found.
        ITEMID.addText(agreement.getAgreementId() == null ? "" : agreement.getAgreementId());

        // 文件url列表
        List<String> urlList = new ArrayList<>();
        FileInfoDto fileInfoDto = new FileInfoDto();
        fileInfoDto.setBusinessId(agreementId);
        // Attachments are listed by the agreement id, not by the task id.
        Page<FileInfo> fileInfoPage = fileInfoService.selectFileInfoByBusinessId(fileInfoDto);
        if (null != fileInfoPage && null != fileInfoPage.getRecords()) {
            // 附件信息写入XML
            for (int i = 0; i < fileInfoPage.getRecords().size(); i++) {
                FileInfo fileInfo = fileInfoPage.getRecords().get(i);
                String name = fileInfo.getFileName();
                String classificationName = secureDic.get(fileInfo.getSecurityLevel() + "");
                Double fileSize = fileInfo.getFileSize();
                String fileUrl = fileInfo.getFilePath();
                String filetype = fileInfo.getFileType();
                Long fileId = fileInfo.getId();
                // ftpname is the file id plus file type, the same name the attachment gets as a
                // zip entry further down.
                String fileRealName = fileId + "." + filetype;
                Element file = Files.addElement("File");
                Element docname = file.addElement("docname");
                docname.addText(name);
                Element size = file.addElement("size");
                size.addText(fileSize + "");
                Element docmj = file.addElement("docmj");
                docmj.addText(classificationName);
                Element ftpname = file.addElement("ftpname");
                ftpname.addText(fileRealName);
                urlList.add(fileUrl);
            }
        }
        // The XML is rendered in memory with pretty printing and UTF-8 encoding before being
        // stored in the zip.
        OutputFormat format = OutputFormat.createPrettyPrint();
        //指定XML编码
        format.setEncoding("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            XMLWriter writer = new XMLWriter(out, format);
            writer.write(document); //写入
            writer.close();
        } catch (IOException e) {
            // A write failure is only printed; the zip still gets an XML entry holding whatever
            // bytes were written.
            System.out.println("生成xml文件失败。文件名【" + fileName + "】");
        }
        // The XML is the first zip entry, named after the agreement number.
        zos.putNextEntry(new ZipEntry(fileName + ".xml"));
        zos.write(out.toByteArray());
        out.close();

        // 下载文件
        if (null != fileInfoPage && null != fileInfoPage.getRecords()) {
            // 文件在ZIP中名字
            for (int i = 0; i < fileInfoPage.getRecords().size(); i++) {
                String fileUrl = fileInfoPage.getRecords().get(i).getFilePath();
                String filetype = fileInfoPage.getRecords().get(i).getFileType();
                Long fileId = fileInfoPage.getRecords().get(i).getId();
                String targetSavePath = guidangFileurl + fileId + "." + filetype;

                // The mock response writes the downloaded attachment to targetSavePath, which is
                // read back into the zip under the same id-plus-type name; the file length is cast
                // to int and read whole.
                HttpServletResponse mockResponse = new MockHttpServletResponse(targetSavePath);
                attachmentManagerService.fileDownload(mockResponse, fileId);
                File file = new File(targetSavePath);
                try (FileInputStream fis = new FileInputStream(targetSavePath)) {
                String zosfileName = fileId + "." + filetype;
                zos.putNextEntry(new ZipEntry(zosfileName));
                byte[] byteArray = IoUtils.toByteArray(fis, (int) file.length());
                zos.write(byteArray);
                }
            }
        }
        }

        // 对接归档系统
        try (FileInputStream fileOutputStream = new FileInputStream(zosPath)) {
        // The upload reopens the zip after its try-with-resources has closed the zip stream, so
        // the finished archive, central directory included, is on disk.
        File file = new File(zosPath);
        String result = "";
        String url = guidangUrl;
        org.apache.axis.client.Service service = new org.apache.axis.client.Service();
        Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(url);

        String strFileName = "strFileName";
        String bufferParam = "bytes";
        String offset = "offset";
        String check = "check";
        String nameSpace = "CRMToArchiveWS";
        // AppendChunk is called with SOAP action CRMToArchiveWS/AppendChunk and no encoding style.
        call.setOperationName(new QName(nameSpace, "AppendChunk"));
        call.setEncodingStyle(null);
        call.setUseSOAPAction(true);
        call.setSOAPActionURI("CRMToArchiveWS/AppendChunk");

        // Declares three inputs: file name string, base64 chunk and long offset. Axis serializes
        // the invoke arguments with these types and reads the reply as a string.
        OperationDesc per = new OperationDesc();
        per.setName("AppendChunk");
        ParameterDesc param1 = new ParameterDesc(new QName(nameSpace, strFileName), ParameterDesc.IN,
                new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false);

        param1.setOmittable(true);
        per.addParameter(param1);
        ParameterDesc param2 = new ParameterDesc(new QName(nameSpace, bufferParam), ParameterDesc.IN,
                new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);

        param2.setOmittable(true);
        per.addParameter(param2);
        ParameterDesc param3 = new ParameterDesc(new QName(nameSpace, offset), ParameterDesc.IN,
                new QName("http://www.w3.org/2001/XMLSchema", "long"), long.class, false, false);

        per.addParameter(param3);
        call.setOperation(per);
        per.setReturnType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        long location = 0;
        long fileLen = file.length();
        byte[] bufferUpload = null;
        int len = 0;
        // Chunk size is 10,000 bytes of plain zip data: a 25,000-byte zip goes out as chunks at
        // offsets 0, 10000 and 20000, the last holding 5,000 bytes.
        int readLine = 10 * 1000;
        // 分段加密上传压缩包
        while (location < fileLen) {
            // The final partial chunk is sized to the bytes left, so no trailing zeros are sent.
            if (location + readLine > fileLen) {
                int newReadLine = (int) (fileLen - location);
                bufferUpload = new byte[newReadLine];
                len = fileOutputStream.read(bufferUpload, 0, newReadLine);
            } else {
                bufferUpload = new byte[readLine];
                len = fileOutputStream.read(bufferUpload, 0, readLine);
            }

            // Each chunk is encrypted on its own, so with PKCS5 padding a full 10,000-byte chunk
            // becomes 10,008 bytes; the offset sent stays the position in the plain zip.
            byte[] bytes = encrypt1(bufferUpload, "CHANGE_ME_DES_KEY");
            logger.info("-----------------------开始调用档案分段上传：");
            Object resultObject = call.invoke(new Object[]{fileName + ".zip", bytes, location});
            result = (String) resultObject;
            logger.info("------------------------档案分段上传返回：" + result.toString());
            String status = "201";
            // Only the reply "0" counts as success; any other reply stops the upload with an
            // exception carrying it.
            if ("0".equals(result)) {
                status = "200";
            }
            if (!"200".equals(status)) {
                throw new HussarException("档案分段上传失败：" + result);
            }
            // Advancing by the full chunk size also ends the loop after a short final chunk, since
            // location then reaches or passes fileLen.
            location += readLine; // 偏移位置后移
        }
        fileOutputStream.close();

        // 生成一个远程调用对象
        call = (Call) service.createCall();
        // 设置要调用哪个WebService地址
        call.setTargetEndpointAddress(url);

        // A new Call is used for CRMToArchive, which takes only the zip file name under the
        // xmlFragment parameter and returns a string.
        String xmlFragment = "xmlFragment";
        call.setOperationName(new QName(nameSpace, "CRMToArchive"));
        call.addParameter(new QName(nameSpace, xmlFragment), XMLType.XSD_STRING, ParameterMode.IN);
        call.setReturnType(XMLType.XSD_STRING); // 返回的值类型为标准的字符串类型
        call.setUseSOAPAction(true);
        call.setSOAPActionURI("CRMToArchiveWS/CRMToArchive");
        // The 3000 ms timeout is set only on this final archive call.
        call.setTimeout(3000);

        // The archive reply is only logged, not checked, so any reply is accepted once the chunks
        // are uploaded.
        Object resultObject2 = call.invoke(new Object[]{fileName + ".zip"});

        String result2 = "";
        result2 = (String) resultObject2;
        logger.info("------------------------返回：" + result2);
        }
    }

    /**
     * 加密
     *
     * @param encryptByte
     * @param encryptKey
     * @return
     * @throws Exception
     */
    public byte[] encrypt1(byte[] encryptByte, String encryptKey)
            throws Exception {

        //初始化向量
        IvParameterSpec iv = new IvParameterSpec("87654321".getBytes());
        //创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(encryptKey.getBytes());
        //创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        //将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        //Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        //用密匙和init向量对cipher对象进行初期化
        cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
        //执行加密操作
        byte[] bytes = cipher.doFinal(encryptByte);
        // DES/CBC/PKCS5Padding output is the input rounded up to the next multiple of 8, always
        // with at least one padding byte: 5,000 bytes give 5,008. DESKeySpec uses the first 8
        // bytes of the key's default-charset bytes and throws InvalidKeyException when there are
        // fewer.
        return bytes;
    }
}
