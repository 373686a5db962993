/*
 * Manages contract records: creating and editing them along with their product rows,
 * contract-number usage flags, team-member rows and change logs, and moving each record through a
 * workflow engine for submit, approve and reject while keeping an external to-do list in step.
 * Reads cover permission-filtered paged lists, expiry-warning classification shown on screen or
 * exported to Excel, detail downloads with approval history, and dashboard statistics. A number is
 * checked with checkNumber before a record claims it, then marked used or freed with
 * updateNumberUseFlag. flowFormSubmit saves first and then passes the same DTO to formsubmit,
 * which reads the task id the save step may have replaced.
 */
package com.garnedor.crm.transaction.contract.crmagreement.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.api.util.operateRecord.DataCompareUtils;
import com.garnedor.crm.core.api.fileinfo.service.IFileInfoAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.core.fileinfo.model.FileImport;
import com.garnedor.crm.core.fileinfo.model.FileInfo;
import com.garnedor.crm.core.fileinfo.service.FileImportService;
import com.garnedor.crm.core.fileinfo.service.FileInfoService;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.pushBpmData.BpmFlowUtil;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ExcelImportUtil;
import com.garnedor.crm.core.utills.ReadLeadsExcelUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.transaction.api.service.IAgreementDataRightModuleService;
import com.garnedor.crm.transaction.constants.ContractAgreementNodeEnum;
import com.garnedor.crm.transaction.constants.ContractAgreementStatusEnum;
import com.garnedor.crm.transaction.constants.ExcelConstant;
import com.garnedor.crm.transaction.contract.crmagreement.dao.CrmAgreementMapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementAssociativeQueryDto;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementCrmagreementdataset1;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementDto;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementPageDto;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreementWarningConfig;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementPageVo;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementVO;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementWarningPageVO;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementWarningVO;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.CrmContractNumberService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementProductService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.ICrmAgreementAssociativeQueryService;
import com.garnedor.crm.transaction.utils.InitUnitDataUtill;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 合同 服务实现类
 * </p>
 */
@Service("contract.crmagreement.CrmAgreementServiceImpl")
@HussarTokenDs
public class CrmAgreementServiceImpl extends HussarServiceImpl<CrmAgreementMapper, CrmAgreement> implements CrmAgreementService {
    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementServiceImpl.class);
    /**
     * Placed in the code field of the page VOs that listPageNew and agreementWarning return.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Keys of the parameter map given to SingleTableQueryGenerator in listPageNew: ORDER_RULE
     * carries the caller's sort and DEFAULT_ORDER_RULE the fallback sort.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Appended after a column name. The trailing semicolon lets rules be chained, e.g.
     * "a,asc;b,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";
    @Resource
    private IStruUserAPIService struUserAPIService;
    @Autowired
    private CrmAgreementMapper crmAgreementMapper;
    @Resource
    private IAgreementDataRightModuleService agreementDataRightModuleService;
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Autowired
    private CrmContractNumberService crmContractNumberService;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Autowired
    private CrmAgreementProductService crmAgreementProductService;
    @Resource
    private AttachmentManagerService attachmentManagerService;
    @Resource
    private FileImportService fileImportService;
    @Resource
    private LeadsMapper leadsMapper;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ICrmAgreementAssociativeQueryService crmAgreementAssociativeQueryService;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private BpmFlowUtil bpmFlowUtil;
    @Resource
    private FileInfoService fileInfoService;

    /**
     * Copies the map entries onto a new CrmAgreement by property name and uses that entity as the
     * query condition, so the keys must match CrmAgreement property names.
     */
    public List<CrmAgreement> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmAgreement.class)));
    }

    /**
     * Builds the detail view of one contract: the stored row plus the master contract's number,
     * the bid and add flags, its product rows, a file count, and a count of team rows of business
     * type "6" whose delFlag is not "1". Every step is inside one try block, so any failure
     * surfaces as a HussarException with the message "表单查询失败". That includes an unknown id,
     * because getById then returns null and the first getter throws.
     */
    @Override
    public ApiResponse<CrmAgreement> formQuery(String id) {
        try {
            CrmAgreement crmAgreement = this.getById(id);
            // A derived contract points to its master through masterContractId, and the master's
            // agreement number is copied in for display. A master id that no longer resolves makes
            // this line throw.
            if (StringUtil.isNotEmpty(crmAgreement.getMasterContractId())) {
                CrmAgreement masterAgreement = this.getById(crmAgreement.getMasterContractId());
                crmAgreement.setMasterContractNumber(masterAgreement.getAgreementNumber());
            }
            // The flags come from the contract-number row whose number equals this agreement's
            // number. The add flag is derived only when no such row exists: "1" when a master id
            // is present and "0" otherwise.
            CrmContractNumber one = crmContractNumberService.getOne(new LambdaQueryWrapper<CrmContractNumber>().eq(CrmContractNumber::getContractNumber, crmAgreement.getAgreementNumber()));
            if (null != one) {
                crmAgreement.setBidProductFlag(one.getBidProductFlag());
                crmAgreement.setAddContractFlag(one.getAddContractFlag());
            } else {
                //派生合同，设置成派生字段，否则设置成非派生字段0
                if (StringUtil.isNotEmpty(crmAgreement.getMasterContractId())) {
                    crmAgreement.setAddContractFlag("1");
                } else {
                    crmAgreement.setAddContractFlag("0");
                }
            }
            // 根据合同id查询成品信息
            LambdaQueryWrapper<CrmAgreementProduct> productListWrapper = new LambdaQueryWrapper<>();
            productListWrapper.eq(CrmAgreementProduct::getAgreementId, crmAgreement.getAgreementId());
            List<CrmAgreementProduct> agreementProductList = crmAgreementProductService.list(productListWrapper);
            if (null != agreementProductList) {
                crmAgreement.setCrmAgreementProduct(agreementProductList);
            }

            // The file count is the size of the record list in the page that
            // selectFileInfoByBusinessId returns for this agreement id. No separate count query is
            // made.
            FileInfoDto fileInfoDto = new FileInfoDto();
            fileInfoDto.setBusinessId(crmAgreement.getAgreementId());
            Page<FileInfo> fileInfoPage = fileInfoService.selectFileInfoByBusinessId(fileInfoDto);
            if(null != fileInfoPage && null != fileInfoPage.getRecords()) {
                crmAgreement.setFileCount(fileInfoPage.getRecords().size());

            }
            //设置团队成员数量
            crmAgreement.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getBusinessId, crmAgreement.getAgreementId())
                    .eq(TeamMeberEntity::getBusinessType, "6")
                    .ne(TeamMeberEntity::getDelFlag, "1")));
            return ApiResponse.success(crmAgreement);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 提交表单数据
     *
     * @param crmAgreementDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmAgreementDto crmAgreementDto) {
        CrmAgreement crmAgreement = crmAgreementDto.getFormdata();
        CrmAgreement oldCrmAgreement = null;
        //4级单位使用，默认草稿节点完成申请
        Boolean fourFlag = false;
        try {
            SecurityUser user = BaseSecurityUtil.getUser();
            Boolean flag = false;
            //没有ID为新建
            if (HussarUtils.isEmpty(crmAgreement.getAgreementId())) {
                //检查合同编号
                Boolean numberFlag = checkNumber(crmAgreement.getAgreementNumber());
                // A number already flagged as used in the contract-number table rejects the
                // submit. A number with no row in that table passes.
                if (!numberFlag) {
                    return ApiResponse.fail(crmAgreement.getAgreementNumber() + "该合同编号已被使用！");
                }
                flag = true;
                crmAgreement.setDelFlag("0");
                // Fixes the process definition key on the record. formsubmit and prevNodeReject
                // build their URLs with the same literal.
                crmAgreement.setProcessKey("bpm_ht_manage");
                //责任人，责任部门，所属单位，创建等信息
                saveBaseInfo(crmAgreement, user);
                // A caller-provided suffixId becomes the primary key. Otherwise the generated id
                // is parsed as a Long before it is stored as text, so it must be numeric.
                if (StringUtil.isNotEmpty(crmAgreement.getSuffixId())) {
                    crmAgreement.setAgreementId(String.valueOf(crmAgreement.getSuffixId()));
                } else {
                    Long agreementId = Long.parseLong(CommonUtills.generateAssignId());
                    crmAgreement.setAgreementId(String.valueOf(agreementId));
                }
                // ownUnit was just filled by saveBaseInfo from the submitter's company, so this
                // test needs that call first. A new record whose unit equals this fixed id is
                // stored as check-finished with processState "2". These are the same values
                // getAgreementStatus writes at the finish node. fourFlag then keeps the workflow
                // from starting.
                if (crmAgreement.getOwnUnit().equals("1008462858264256512")){
                    fourFlag = true;
                    crmAgreement.setFlowStatus(ContractAgreementStatusEnum.STATUS_CHECK_FINISHED.getStatus());
                    crmAgreement.setProcessState("2");
                }
                //插入新建合同操作记录
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CONTRACT, Long.valueOf(crmAgreement.getAgreementId()),
                        crmAgreement.getAgreementName(), LocalDateTime.now(), false, null);
            } else {
                //存在ID为更新
                oldCrmAgreement = this.getById(crmAgreement.getAgreementId());
                //更新编辑人、编辑时间
                updateBaseInfo(crmAgreement, user);
                //获取合同状态以及下一节点
                getAgreementStatus(crmAgreement);
                //判断是驳回制单还是审批，驳回制单重新申请改变任务id
                if (StringUtil.isNotBlank(oldCrmAgreement.getProcessInstId())) {
                    // When the stored record already holds a task id, the first to-do task of the
                    // process instance found by this agreement id replaces the DTO's task id. A
                    // resubmission after a reject therefore completes the live task in formsubmit
                    // instead of starting a new instance.
                    BpmResponseResult bpmResponseResult = InstanceEngineService.queryProcessInstance(null, crmAgreement.getAgreementId());
                    String taskId = bpmResponseResult.getResult().getJSONObject(0)
                            .getJSONArray("todo").getJSONObject(0).getString("taskId");
                    crmAgreementDto.setTaskId(taskId);
                }

                // The old snapshot takes its flags from the contract-number table, the same source
                // formQuery fills them from, before it is compared with the submitted form.
                CrmContractNumber one = crmContractNumberService.getOne(new LambdaQueryWrapper<CrmContractNumber>().eq(CrmContractNumber::getContractNumber, oldCrmAgreement.getAgreementNumber()));
                if (one != null) {
                    oldCrmAgreement.setBidProductFlag(one.getBidProductFlag());
                    oldCrmAgreement.setAddContractFlag(one.getAddContractFlag());
                }
                //动态对比修改数据，插入操作记录表
                Map<String, String> map = DataCompareUtils.getRecordInfo(oldCrmAgreement, crmAgreement);
                // getRecordInfo returns string entries: changeFlag, oldJson, newJson and
                // changeFieldStr. A change log with batch 1 is written only when changeFlag is
                // "true".
                if (map.get("changeFlag").equals("true")) {
                    OperateRecordAPIVo trackRecord;
                    trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
                    trackRecord.setChangeBatch(1);
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTRACT, Long.valueOf(crmAgreement.getAgreementId()),
                            crmAgreement.getAgreementName(), LocalDateTime.now(), false, null);
                }
            }
            // The file call below gets the id and the submitted security level right after the
            // save and before the result is checked. A false save result is then reported as
            // "NOPERMISSION".
            boolean resultFlag = saveOrUpdate(crmAgreement);
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(Long.valueOf(crmAgreement.getAgreementId()),
                    crmAgreement.getSecurityLevel());
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            //保存合同责任人信息到团队成员表
            if (flag) {
                // Only a newly created record adds the submitter as a team member, with the two
                // "1" arguments and the contract business type id.
                teamMeberService.insertTeamMember(user.getUserName(), user.getId(),
                        Long.valueOf(crmAgreement.getAgreementId()), "1", "1",
                        LocalDateTime.now(), CrmBusinessTypeEnum.CONTRACT.getId());
            }
            //更新合同编号使用状态
            updateNumberUseFlag(crmAgreement.getAgreementNumber(), "1");
            //删除该合同对应的产品信息
            LambdaQueryWrapper<CrmAgreementProduct> productWrapper = new LambdaQueryWrapper<>();
            // Product rows are replaced wholesale: every row for this agreement is removed, then
            // the submitted list is saved. A null list leaves the contract with no products.
            productWrapper.eq(CrmAgreementProduct::getAgreementId, crmAgreement.getAgreementId());
            crmAgreementProductService.remove(productWrapper);
            //保存合同绑定的成品数据list
            List<CrmAgreementProduct> crmAgreementProducts = crmAgreement.getCrmAgreementProduct();
            CrmContractNumber contractNumber = crmContractNumberService.getOne(new LambdaQueryWrapper<CrmContractNumber>()
                    .eq(CrmContractNumber::getContractNumber, crmAgreement.getAgreementNumber()));
            // 合同编号 id
            String contractNumberId = crmAgreement.getAgreementNumber();
            // Each product stores the id of the contract-number row. Without such a row the
            // agreement number itself is used, and it must then parse as a Long or the loop
            // throws.
            if (null != contractNumber) {
                contractNumberId = contractNumber.getId();
            }
            if (null != crmAgreementProducts) {
                for (CrmAgreementProduct crmAgreementProduct : crmAgreementProducts) {
                    crmAgreementProduct.setAgreementId(Long.valueOf(crmAgreement.getAgreementId()));
                    crmAgreementProduct.setAgreementName(crmAgreement.getAgreementName());
                    crmAgreementProduct.setContractNumberId(Long.valueOf(contractNumberId));
                    // A product whose id is still found at this point gets only editor stamps. Any
                    // other product is stamped as newly created with delFlag "0".
                    // saveOrUpdateBatch then writes the whole list.
                    if (crmAgreementProduct.getAgreementProductId() != null && crmAgreementProductService.getById(crmAgreementProduct.getAgreementProductId()) != null) {
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                    } else {
                        crmAgreementProduct.setCreator(BaseSecurityUtil.getUser().getId());
                        crmAgreementProduct.setCreateTime(LocalDateTime.now());
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                        crmAgreementProduct.setDelFlag("0");
                    }
                }
                crmAgreementProductService.saveOrUpdateBatch(crmAgreementProducts);
            }
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
        //发起流程任务,四级单位不需要提交
        if(!fourFlag){
            // Runs outside the try block, so workflow errors reach the caller as formsubmit throws
            // them. The agreement id serves as the process business key.
            formsubmit(crmAgreementDto, String.valueOf(crmAgreement.getAgreementId()));
        }
        // The response data is the agreement id as text.
        return ApiResponse.success(String.valueOf(crmAgreement.getAgreementId()), "提交流程表单成功");
    }

    /**
     * Moves the workflow one step for the contract whose id is businessKey. Without a task id it
     * starts an instance under the DTO's definition key and completes that first task. With a task
     * id it completes that task. Afterwards the agreement's processInstId holds the next task id,
     * or the record is marked finished at the end node. bpmFlowUtil.workflowToDoList then receives
     * the done and to-do URLs and the assignee lists. Engine results are JSON arrays whose first
     * object carries taskId, taskDefinitionKey and names. Any code other than "1" throws with the
     * engine's message.
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmAgreementDto crmAgreementDto, String businessKey) {
        //是否为流程发起
        Boolean applyFlag = false;
        //现节点名称
        String taskDefinitionNameDo = "";
        //下一节点名称
        String taskDefinitionNameToDo = "";
        // Checked before any engine call, because the user id, department and account all come
        // from the current security user.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        //下一个节点的处理人，map的key是下一个任务的节点，值是该节点处理人的字符串，多个人用逗号分割
        Map<String, String> appointMap = new HashMap<>();
        //流程变量
        Map<String, Object> variable = new HashMap<>();
        String taskId = crmAgreementDto.getTaskId();
        //意见
        String comment = crmAgreementDto.getComment();
        //审批对应的流程  流转按钮
        if (crmAgreementDto.getFlowSelect() == null) {
            // Without a chosen flow the participants are appointed under
            // "static_appoint_assignee". With one they are keyed by that node id, and the node is
            // also passed as bpm_next_node.
            appointMap.put("static_appoint_assignee", crmAgreementDto.getParticipantSelect());
        } else {
            appointMap.put(crmAgreementDto.getFlowSelect(), crmAgreementDto.getParticipantSelect());
            variable.put("bpm_next_node", crmAgreementDto.getFlowSelect());
        }
        // The security level goes to the process as an int variable, and only when the form
        // carries one.
        if (crmAgreementDto.getFormdata() != null && HussarUtils.isNotEmpty(crmAgreementDto.getFormdata().getSecurityLevel())) {
            variable.put("security_level", crmAgreementDto.getFormdata().getSecurityLevel().intValue());
        }
        //包容网关的节点 选择分支按钮
        if (crmAgreementDto.getSelectBranches() != null) {
            // For an inclusive gateway, each selected branch map supplies a node id under
            // flowSelect, its participants, and an optional multiNodeType. bpm_next_node is then
            // overwritten with the joined ids, e.g. branches "n1" and "n2" give "n1,n2".
            List<String> nextNodeIds = new ArrayList<>();
            Map<String, String> multiTypeMap = new HashMap<>();
            for (Map<String, String> map : crmAgreementDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                if (HussarUtils.isNotEmpty(map.get("multiNodeType"))) {
                    multiTypeMap.put(map.get("flowSelect"), map.get("multiNodeType"));
                }
                nextNodeIds.add(map.get("flowSelect"));
            }
            if (HussarUtils.isNotEmpty(multiTypeMap)) {
                variable.put("multi_node_type", multiTypeMap);
            }

            //下一节点多个value为下一节点id,多个直接以逗号分开
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }
        String processDefinitionKey = crmAgreementDto.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // No task id means a first submission. The instance is started with the user's department
        // id, or an empty string when it is unknown. The first returned task id is stored in
        // processInstId, and the form entity is updated at once, so it must already carry its
        // agreement id.
        if (HussarUtils.isEmpty(taskId)) {
            //没有任务id时启动流程实例
            applyFlag = true;
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
            //更新流程任务id
            CrmAgreement entity = crmAgreementDto.getFormdata();
            entity.setProcessInstId(taskId);
            this.updateById(entity);

        }


        List<String> deleteUseList = new ArrayList<>();
        String currentUserAccount = BaseSecurityUtil.getUser().getAccount();
        String doneUrl = "";
        String taskmessage = "";
        //更新代办列表,查询下一节点审批待办用
        List<String> assigneeAccountList;
        // Only an existing task yields a done URL and the list of current assignees other than the
        // acting account. On a first submission that list stays empty and the account passed on is
        // blank.
        if (!applyFlag) {
            assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            deleteUseList = assigneeAccountList.stream().filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());

            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            // The done URL opens the approval page with doneListIdentification=1 for the task
            // being completed. The definition key is always the literal "bpm_ht_manage".
            doneUrl = "?toPath=/contract/contralManage/appove?businessId=" + businessKey + "&taskId=" + taskId +
                    "&processDefinitionKey=" + "bpm_ht_manage" + "&taskDefinitionKey=" + taskDefinitionKey + "&doneListIdentification=" + 1;
        }else {
            currentUserAccount = "";
            BpmResponseResult bpmResponseResultName = TaskEngineService.queryProcessTask(taskId);
            taskmessage = bpmResponseResultName.getResult().getJSONObject(0).getString("message");
        }
        // Completes the task with appointMap and the variables. The first object of the response
        // describes the task that follows.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }
        //更新代办列表业务阶段
        //重新获取节点名
        CrmAgreement byId = this.getById(businessKey);
        String todoUrl = "";
        List<String> nextAssigneeList = null;
        // The end of the process is recognised when the next task's definition name is the literal
        // "结束". Any other name yields a new task id, a to-do URL and the next assignees. The end
        // sets the finish node and the check-finished status.
        if (!"结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
            byId.setProcessInstId(taskId);
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameToDo = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionName");
            //不是结束节点，都需要获取下一节点处理人
            nextAssigneeList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            //----------------------下一节点的处理人  需要更新的待办列表-----
            // 使用流程表单内的流程按钮提交
            todoUrl = "?toPath=/contract/contralManage/appove?businessId=" + businessKey + "&taskId=" + taskId +
                    "&processDefinitionKey=" + "bpm_ht_manage" + "&taskDefinitionKey=" + taskDefinitionKey;
        } else {
            //节点名
            byId.setProcessNode(ContractAgreementNodeEnum.AGREEMENT_FINISH.getNode());
            //流程状态
            byId.setFlowStatus(ContractAgreementStatusEnum.STATUS_CHECK_FINISHED.getStatus());
        }
        this.saveOrUpdate(byId);
        bpmFlowUtil.workflowToDoList(businessKey, taskmessage, "合同管理", "", doneUrl, todoUrl, deleteUseList, nextAssigneeList, currentUserAccount, taskDefinitionNameDo, taskDefinitionNameToDo);
    }

    /**
     * Sends the current task back one step. Rejection is refused at the upload-file node. The
     * submitted form, which carries the reject opinion, is saved first. The task is then rejected
     * through startAnyNodeRejectInstance, the to-do list is updated, and the new task id is stored
     * in processInstId. A null task id or comment becomes an empty string.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeReject(CrmAgreementDto crmAgreementDto) {
        try {
            CrmAgreement crmAgreement = crmAgreementDto.getFormdata();
            CrmAgreement oldCrmAgreement = this.getById(crmAgreement.getAgreementId());
            String taskId = crmAgreementDto.getTaskId() == null ? "" : crmAgreementDto.getTaskId();
            String comment = crmAgreementDto.getComment() == null ? "" : crmAgreementDto.getComment();
            Boolean applyFlag = false;
            //现节点名称
            String taskDefinitionNameDo = "";
            //下一节点名称
            String taskDefinitionNameToDo = "";
            // 判断当前驳回节点，不能驳回到草稿节点
            if (ContractAgreementNodeEnum.AGREEMENT_UPLOAD_FILE_ACCESS.getNode().equals(crmAgreement.getProcessNode())) {
                return ApiResponse.fail("当前节点不可驳回");
            }
            // At the department-leader and company-leader approval nodes, the returned-to task
            // opens the add form instead of the approval page. applyFlag changes only that page
            // path.
            if (ContractAgreementNodeEnum.AGREEMENT_DEPT_LEADER_APPOVE_ACCESS.getNode().equals(crmAgreement.getProcessNode()) || ContractAgreementNodeEnum.AGREEMENT_COMPANY_LEADER_APPOVE.getNode().equals(crmAgreement.getProcessNode())) {
                applyFlag = true;
            }
            //更新合同信息，主要是更新驳回意见
            boolean resultFlag = this.saveOrUpdate(crmAgreement);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            //更新待办列表
            //获取当前节点处理人list,去除自己
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);

            // The current assignees other than the acting account are collected before the reject,
            // so they describe the task being left.
            List<String> deleteUseList = assigneeAccountList.stream().filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
            //查询当前节点，原生代办效果无效
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            String backUrl = "";
            String doneUrl = "?toPath=/contract/contralManage/appove?businessId=" + crmAgreement.getAgreementId() + "&taskId=" + taskId +
                    "&processDefinitionKey=" + "bpm_ht_manage" + "&taskDefinitionKey=" + taskDefinitionKey + "&doneListIdentification=" + 1;

            //驳回节点
            ApiResponse<String> stringApiResponse = this.startAnyNodeRejectInstance(taskId, comment);

            // The new task id comes back in the response message, not in its data, because
            // startAnyNodeRejectInstance passes it as the success argument.
            String nextTaskId = stringApiResponse.getMsg();
            //查询下一审批节点相关参数
            //重新获取节点名
            BpmResponseResult bpmResponseResultNext = TaskEngineService.queryProcessTask(nextTaskId);
            taskDefinitionNameToDo = bpmResponseResultNext.getResult().getJSONObject(0).getString("name");
            String nextTaskDefinitionKey = bpmResponseResultNext.getResult().getJSONObject(0).getString("taskDefinitionKey");
            List<String> nextNodeUserList = bpmFlowUtil.getCurrentNodeAssigneeList(nextTaskId);
            //待办
            //使用流程表单内的流程按钮提交
            String todoUrl = "";
            // Both URLs carry the same parameters and differ only in the page path, add versus
            // appove.
            if (applyFlag) {
                todoUrl = "?toPath=/contract/contralManage/add?businessId=" + crmAgreement.getAgreementId() + "&taskId=" + nextTaskId +
                        "&processDefinitionKey=" + "bpm_ht_manage" + "&taskDefinitionKey=" + nextTaskDefinitionKey;
            } else {
                todoUrl = "?toPath=/contract/contralManage/appove?businessId=" + crmAgreement.getAgreementId() + "&taskId=" + nextTaskId +
                        "&processDefinitionKey=" + "bpm_ht_manage" + "&taskDefinitionKey=" + nextTaskDefinitionKey;
            }
            String taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            bpmFlowUtil.workflowToDoList(crmAgreement.getAgreementId(), taskmessage, "合同管理", backUrl, doneUrl, todoUrl, deleteUseList, nextNodeUserList, BaseSecurityUtil.getUser().getAccount(), taskDefinitionNameDo, taskDefinitionNameToDo);
            //更新流程任务id
            taskId = stringApiResponse.getMsg();
            crmAgreement.setProcessInstId(taskId);
            this.updateById(crmAgreement);

            return ApiResponse.success("");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }

    }


    /**
     * Rejects the task to its previous task, as the current user and with the given comment. The
     * taskId of the first result is wrapped in ApiResponse.success. A code other than "1" raises a
     * HussarException, and the catch block wraps it once more with the same message.
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment) {
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        try {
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
     * Paged list: the user's security level and the view-based permissions are set on the DTO, and
     * the mapper's rows become the page records.
     */
    @Override
    public Page<CrmAgreement> listPage(CrmAgreementPageDto dto) {
        Page<CrmAgreement> page = new Page<>(dto.getCurrent(), dto.getSize());
        dto.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        dto.setPermissionDto(agreementOperate(dto));
        return page.setRecords(crmAgreementMapper.agreementList(page, dto));
    }

    /**
     * Paged contract list. The caller's sort items are concatenated into one rule, e.g. a
     * ascending then b descending gives "a,asc;b,desc;". A default of
     * "T2.signDate,desc;T2.createTime,desc;" is always supplied, and SingleTableQueryGenerator
     * turns both into a QueryWrapper. Permissions are taken from the view before InitUnitDataUtill
     * and getOrderUnityDtoList rework the DTO. The total is read from the pager after the mapper
     * query has filled it.
     */
    @Override
    public ApiResponse<CrmAgreementPageVo> listPageNew(CrmAgreementPageDto pageDto) {
        PermissionDto permissionDto = agreementOperate(pageDto);
        CrmAgreementPageVo crmAgreementPageVO = new CrmAgreementPageVo();
        pageDto.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        Page<CrmAgreement> pager = new Page<>(pageDto.getCurrent(), pageDto.getSize());
        Map<String, String[]> parameterMap = new HashMap<>();
        List<String> orderRule = new ArrayList<>();
        if (null != pageDto.getOrders()) {
            StringBuilder order = new StringBuilder();
            for (OrderItem orderItem : pageDto.getOrders()) {
                if (orderItem.isAsc()) {
                    order.append(orderItem.getColumn()).append(ASC);
                } else {
                    order.append(orderItem.getColumn()).append(DESC);
                }
            }
            orderRule.add(order.toString());
            parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
        }

        List<String> defaultOrderRule = new ArrayList<>();
        String defaultOrder = "";
        defaultOrder += "T2.signDate" + DESC;
        defaultOrder += "T2.createTime" + DESC;
        defaultOrderRule.add(defaultOrder);
        parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

        SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
        QueryWrapper<CrmAgreement> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreement(), parameterMap);

        Long currentUserId = BaseSecurityUtil.getUser().getId();
        pageDto.setCurrentUserId(currentUserId);
        //处理责任人、负责人、归属部门等近似或者日期段查询
        InitUnitDataUtill.initForAgreement(pageDto);
        //获取结果
        List<CrmAgreementPageDto> dtoList = getOrderUnityDtoList(pageDto);
        // The list holds the saved scene's conditions, if any, followed by this DTO itself. It is
        // set back on the same DTO that goes to the mapper.
        pageDto.setDtoList(dtoList);
        pageDto.setCurrentUserId(currentUserId);
        pageDto.setPermissionDto(permissionDto);
        List<CrmAgreementVO> list = crmAgreementMapper.listPageNew(pager, pageDto, queryWrapper);
        crmAgreementPageVO.setData(list);
        crmAgreementPageVO.setCount(pager.getTotal());
        crmAgreementPageVO.setCode(RETURN_CODE);
        return ApiResponse.success(crmAgreementPageVO);

    }

    /**
     * Decides which actions the current user may take on one contract. View is always granted. A
     * null id, a missing or deleted record, or a user whose security level is below the contract's
     * gets nothing more. An abandoned contract gets edit, amount and transfer set to -1. Draft and
     * rejected drafts get team-member rights, plus edit, delete and transfer for the charge person
     * or the fixed company id. Approved contracts get team rights, plus edit, transfer and abandon
     * for those two, with amount control only for the company. Other statuses add nothing.
     */
    @Override
    public OperateVo operate(Long agreementId) {
        OperateVo operateVo = new OperateVo();
        //判断是否是查看权限 默认有
        operateVo.setViewOperate(true);
        if (agreementId == null) {
            return operateVo;
        }
        CrmAgreement crmAgreement = this.getById(agreementId);
        if (crmAgreement == null || "1".equals(crmAgreement.getDelFlag())) {
            return operateVo;
        }
        if ("1".equals(crmAgreement.getAbandonState())) {
            operateVo.setViewOperate(true);
            //编辑关闭
            operateVo.setEditOperate(-1);
            //关闭金额管控
            operateVo.setAmountFlag(-1);
            //关闭转移
            operateVo.setTransOperate(-1);
            return operateVo;
        }
        //判断当前用户密级是否大于合同密级，小于无权限
        SecurityUser user = BaseSecurityUtil.getUser();
        // A user without a security level skips this check. The contract's level must parse as an
        // integer.
        if (HussarUtils.isNotEmpty(user.getSecurityLevel())) {
            if (user.getSecurityLevel() < Integer.valueOf(crmAgreement.getSecurityLevel())) {
                return operateVo;
            }
        }

        // The company is found from the user's department and compared with one fixed id in both
        // status branches below.
        SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
        if (ContractAgreementStatusEnum.STATUS_DRAFT.getStatus().equals(crmAgreement.getFlowStatus()) || ContractAgreementStatusEnum.STATUS_REJECT_SUBMIT.getStatus().equals(crmAgreement.getFlowStatus())) {
            //草稿、驳回制单可以编辑删除
            //团队操作权限
            teamMemberApiService.teamMemberOperate(agreementId, user, operateVo, "6");
            //负责人负责人权限
            if (Objects.equals(crmAgreement.getChargePerson(), user.getUserId().toString())
                    || "1008463642804625408".equals(companyInfo.getId() + "")) {
                operateVo.setEditOperate(1);
                operateVo.setDeleteOperate(1);
                operateVo.setTransOperate(1);
            }
        } else if (ContractAgreementStatusEnum.STATUS_CHECK_FINISHED.getStatus().equals(crmAgreement.getFlowStatus())) {
            //审批通过
            //团队操作权限
            teamMemberApiService.teamMemberOperate(agreementId, user, operateVo, "6");
            //负责人负责人权限
            if (Objects.equals(crmAgreement.getChargePerson(), user.getUserId().toString())) {
                operateVo.setEditOperate(1);
                operateVo.setTransOperate(1);
                operateVo.setAbandonFlag(1);
            }
            if ("1008463642804625408".equals(companyInfo.getId() + "")) {
                operateVo.setEditOperate(1);
                operateVo.setTransOperate(1);
                operateVo.setAbandonFlag(1);
                operateVo.setAmountFlag(1);
            }
        }
        return operateVo;
    }

    /**
     * 将不同的各个条件处理后组装返回
     *
     * @param dto 前端接收的条件
     * @return
     */
    @Override
    public List<CrmAgreementPageDto> getOrderUnityDtoList(CrmAgreementPageDto dto) {
        // Builds the condition sets that the list query applies. A view id that is not "preview"
        // must be numeric and is looked up as a contract scene. When the first match is
        // user-defined (isSystem "0"), the queryValue in its JSON becomes an extra DTO tagged with
        // the view id. The request DTO, after date and department expansion, is always appended
        // last, so the list has one or two entries. A scene whose JSON lacks queryValue throws a
        // wrapped exception.
        List<CrmAgreementPageDto> queryDtoList = new ArrayList<>();
        String view = dto.getAgreementView();
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long agreementView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, agreementView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "contract");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())) {
                    // 快速查询和高级查询下的场景查询数据集
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            JSONObject jsonObject = JSONObject.parseObject(query);
                            String queryValue = jsonObject.get("queryValue").toString();
                            CrmAgreementPageDto queryDto = JSONObject.parseObject(queryValue, CrmAgreementPageDto.class);
                            queryDto.setAgreementView(String.valueOf(agreementView));
                            queryDtoList.add(queryDto);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        dto = crmagreementdataset1Condition(dto);
        queryDtoList.add(dto);
        return queryDtoList;
    }

    /**
     * Exports the expiry warnings for every matching contract, without paging, as an Excel
     * download and returns a status text. With no warning config it returns a message and writes
     * nothing. Permissions always come from view "1".
     */
    @Override
    public String exportAgreementWarning(HttpServletResponse response, CrmAgreementPageDto pageDto) {
        List<CrmAgreementWarningConfig> crmAgreementWarningConfigList = crmAgreementMapper.selectCrmAgreementWarningConfig(pageDto);
        if (HussarUtils.isEmpty(crmAgreementWarningConfigList)) {
            return "未配置预警时间！";
        }
        // 获取当前日期
        LocalDate now = LocalDate.now();
        // 获取合同预警列表， 获取其中的结束时间最大的一个
        pageDto.setAgreementView("1");
        PermissionDto permissionDto = agreementOperate(pageDto);
        Integer minDays = 0;
        Integer maxDays = 0;
        // maxDays becomes the largest configured maxDays and minDays the smallest configured
        // minDays, both starting at 0. Once any config lacks minDays, minDays turns null and stays
        // null. Example: configs [0,30) and [30,60) scan from today to today+60. Adding an overdue
        // config without minDays removes the lower bound.
        for (CrmAgreementWarningConfig config : crmAgreementWarningConfigList) {
            if (config.getMaxDays() > maxDays) {
                maxDays = config.getMaxDays();
            }
            if (!HussarUtils.isEmpty(config.getMinDays()) && !HussarUtils.isEmpty(minDays)) {
                if (config.getMinDays() < minDays) {
                    minDays = config.getMinDays();
                }
            } else {
                minDays = null;
            }
        }
        // 获取扫描的时间范围
        LocalDate maxDay = now.plusDays(maxDays);
        pageDto.setMaxDay(maxDay);
        if (HussarUtils.isNotEmpty(minDays)) {
            LocalDate minDay = now.plusDays(minDays);
            pageDto.setMinDay(minDay);
        }
        pageDto.setPermissionDto(permissionDto);
        // 结束时间
        if (ToolUtil.isNotEmpty(pageDto.getEndDateFlag()) && !"6".equals(pageDto.getEndDateFlag())) {
            // Any end-date shortcut flag other than "6" is turned into a start and an end date by
            // CrmDateUtils, parsed as ISO dates. With "6", endDateStart and endDateEnd stay as
            // given.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(pageDto.getEndDateFlag());
            if (dateConvertVo != null) {
                pageDto.setEndDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                pageDto.setEndDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // escapeLike is applied to the name fragment before it reaches the mapper.
        if (HussarUtils.isNotBlank(pageDto.getCrmAgreementNameFullLike())) {
            pageDto.setCrmAgreementNameFullLike(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(pageDto.getCrmAgreementNameFullLike()));
        }
        List<CrmAgreementWarningVO> crmAgreementWarningVOList = crmAgreementMapper.agreementWarning(pageDto, null);
        for (CrmAgreementWarningVO crmAgreementWarningVO : crmAgreementWarningVOList) {
            LocalDate endDate = crmAgreementWarningVO.getEndDate();
            if (endDate != null) {
                // Each contract gets the first config, in list order, whose window holds its day
                // count: end date minus today. For example, an end date 10 days ahead gives 10 and
                // matches [0,30). A config without minDays matches only negative counts, i.e.
                // overdue contracts. Contracts with no end date or no match keep empty warning
                // fields.
                long daysBetween = ChronoUnit.DAYS.between(now, endDate);
                for (CrmAgreementWarningConfig config : crmAgreementWarningConfigList) {
                    boolean matched = false;
                    if (config.getMinDays() == null) {
                        matched = daysBetween < 0;
                    } else {
                        matched = daysBetween >= config.getMinDays() && daysBetween < config.getMaxDays();
                    }
                    if (matched) {
                        crmAgreementWarningVO.setWarningState(config.getWarningState());
                        crmAgreementWarningVO.setWarningDescription(config.getWarningDescription());
                        break; // 找到匹配的配置后就跳出循环
                    }
                }
            }
        }

        // Security level and product type codes are replaced with dictionary labels before the
        // sheet is written.
        dictionaryTranslatForWarn(crmAgreementWarningVOList);
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, crmAgreementWarningVOList, "合同预警列表", CrmAgreementWarningVO.class);
        return "导出成功";
    }

    /**
     * Each dictionary becomes a value-to-label map without a merge function, so its values must be
     * distinct. Product type codes missing from the dictionary become null.
     */
    private void dictionaryTranslatForWarn(List<CrmAgreementWarningVO> crmAgreementWarningVOList) {
        Map<String, String> secureDic = sysDicRefService.getDicListByType("security_level").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        Map<String, String> productTypeDic = sysDicRefService.getDicListByType("product_type").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        crmAgreementWarningVOList.stream().forEach(one -> {
            one.setSecurityLevelLabel(secureDic.get(one.getSecurityLevel()) + "");
            one.setProductType(productTypeDic.get(one.getProductType()));
        });
    }

    /**
     * Rewrites the date and department filters in place and returns the same DTO.
     */
    private CrmAgreementPageDto crmagreementdataset1Condition(CrmAgreementPageDto dto) {
        /**
         * 合同日期
         */
        if (ToolUtil.isNotEmpty(dto.getSignTimeFlag()) && !"6".equals(dto.getSignTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSignTimeFlag());
            if (dateConvertVo != null) {
                dto.setSignStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setSignEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        /**
         * 归属部门
         */
        if (CollectionUtil.isNotEmpty(dto.getOwnDepartmentId())) {
            List departments = dto.getOwnDepartmentId();
            List<String> odpIds = new ArrayList<>();
            if (ToolUtil.isNotEmpty(departments) && !departments.isEmpty()) {
                for (Object longOdpId : departments) {
                    String odpId = String.valueOf(longOdpId);
                    String odpIsTemp = CommonUtills.translateDepId(odpId);
                    List<String> Ids = new ArrayList<>();
                    List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                    if (!idsTemp.isEmpty()) {
                        for (int i = 0; i < idsTemp.size(); i++) {
                            odpIds.add(idsTemp.get(i));
                        }
                    }
                }
                dto.setOwnDepartmentId(odpIds);
            }
        }
        return dto;
    }

    /**
     * Views other than empty, "0" and "10" load the current user's role permissions. Those three
     * leave an empty PermissionDto. Callers that set view "1" therefore always apply role
     * permissions.
     */
    @Override
    public PermissionDto agreementOperate(CrmAgreementPageDto dto) {
        PermissionDto permissionDto = new PermissionDto();
        String agreementView = dto.getAgreementView();
        if (StringUtil.isNotEmpty(agreementView) && !"0".equals(agreementView) && !"10".equals(agreementView)) {
            permissionDto = agreementDataRightModuleService.getCurrentUserRolePermissions();
        }
        return permissionDto;
    }


    /**
     * Moves processNode one step forward when an existing record is resubmitted. The
     * department-leader route applies when specialFlag is "1" or totalAmountTax exceeds 1000:
     * 1000.01 qualifies, exactly 1000 does not. A blank node starts at department-leader or
     * company-leader approval according to that route. Off the route, the apply node jumps to
     * company-leader approval. Any other node is a numeric string raised by one, e.g. "3" becomes
     * "4". Reaching the finish node sets check-finished, processState "2" and an end time.
     */
    private void getAgreementStatus(CrmAgreement crmAgreement) {
        String specialFlag = crmAgreement.getSpecialFlag();
        Double totalAmountTax = crmAgreement.getTotalAmountTax();
        Boolean divisionFlag = false;
        if ("1".equals(specialFlag) || null != totalAmountTax && totalAmountTax > 1000) {
            divisionFlag = true;
        }
        if (StringUtil.isBlank(crmAgreement.getProcessNode())) {
            if (divisionFlag) {
                crmAgreement.setProcessNode(ContractAgreementNodeEnum.AGREEMENT_DEPT_LEADER_APPOVE_ACCESS.getNode());
            } else {
                crmAgreement.setProcessNode(ContractAgreementNodeEnum.AGREEMENT_COMPANY_LEADER_APPOVE.getNode());
            }

        } else if (!divisionFlag && ContractAgreementNodeEnum.AGREEMENT_APPLY.getNode().equals(crmAgreement.getProcessNode())) {
            crmAgreement.setProcessNode(ContractAgreementNodeEnum.AGREEMENT_COMPANY_LEADER_APPOVE.getNode());
        } else {
            crmAgreement.setProcessNode((Integer.valueOf(crmAgreement.getProcessNode()) + 1) + "");
        }
        if (ContractAgreementNodeEnum.AGREEMENT_FINISH.getNode().equals(crmAgreement.getProcessNode())) {
            crmAgreement.setFlowStatus(ContractAgreementStatusEnum.STATUS_CHECK_FINISHED.getStatus());
            crmAgreement.setProcessState("2");
            crmAgreement.setProcessEndTime(LocalDateTime.now());
        }
    }

    /**
     * 驳回的时候更新节点
     *
     * @param crmAgreement
     */
    public void getProcessNodeForReject(CrmAgreement crmAgreement) {
        // Reverse of getAgreementStatus for rejects. A contract with specialFlag "0", an amount of
        // at most 1000 and sitting at company-leader approval goes back to the apply node.
        // Otherwise the node number drops by one, e.g. "4" to "3". Landing on the apply node sets
        // the reject-submit status. With specialFlag "0" the amount is unboxed, so it must not be
        // null.
        String specialFlag = crmAgreement.getSpecialFlag();
        Double totalAmountTax = crmAgreement.getTotalAmountTax();
        if ("0".equals(specialFlag) && totalAmountTax <= 1000 && ContractAgreementNodeEnum.AGREEMENT_COMPANY_LEADER_APPOVE.getNode().equals(crmAgreement.getProcessNode())) {
            crmAgreement.setProcessNode(ContractAgreementNodeEnum.AGREEMENT_APPLY.getNode());
        } else {
            crmAgreement.setProcessNode((Integer.valueOf(crmAgreement.getProcessNode()) - 1) + "");
        }
        if (ContractAgreementNodeEnum.AGREEMENT_APPLY.getNode().equals(crmAgreement.getProcessNode())) {
            crmAgreement.setFlowStatus(ContractAgreementStatusEnum.STATUS_REJECT_SUBMIT.getStatus());
        }
    }

    /**
     * Paged version of the warning list. It uses the same config window, filters and first-match
     * classification as exportAgreementWarning, but the mapper receives the pager. The returned VO
     * carries the data, the total and RETURN_CODE. Without any config an empty VO is returned.
     */
    @Override
    public CrmAgreementWarningPageVO agreementWarning(CrmAgreementPageDto pageDto) {
        CrmAgreementWarningPageVO crmAgreementWarningPageVO = new CrmAgreementWarningPageVO();
        Page<CrmAgreementWarningVO> pager = new Page<>(pageDto.getCurrent(), pageDto.getSize());
        List<CrmAgreementWarningConfig> crmAgreementWarningConfigList = crmAgreementMapper.selectCrmAgreementWarningConfig(pageDto);
        if (HussarUtils.isEmpty(crmAgreementWarningConfigList)) {
            return crmAgreementWarningPageVO;
        }
        // 获取当前日期
        LocalDate now = LocalDate.now();
        // 获取合同预警列表， 获取其中的结束时间最大的一个
        pageDto.setAgreementView("1");
        PermissionDto permissionDto = agreementOperate(pageDto);
        Integer minDays = 0;
        Integer maxDays = 0;
        for (CrmAgreementWarningConfig config : crmAgreementWarningConfigList) {
            if (config.getMaxDays() > maxDays) {
                maxDays = config.getMaxDays();
            }
            if (!HussarUtils.isEmpty(config.getMinDays()) && !HussarUtils.isEmpty(minDays)) {
                if (config.getMinDays() < minDays) {
                    minDays = config.getMinDays();
                }
            } else {
                minDays = null;
            }
        }
        // 获取扫描的时间范围
        LocalDate maxDay = now.plusDays(maxDays);
        pageDto.setMaxDay(maxDay);
        if (HussarUtils.isNotEmpty(minDays)) {
            LocalDate minDay = now.plusDays(minDays);
            pageDto.setMinDay(minDay);
        }
        pageDto.setPermissionDto(permissionDto);
        // 结束时间
        if (ToolUtil.isNotEmpty(pageDto.getEndDateFlag()) && !"6".equals(pageDto.getEndDateFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(pageDto.getEndDateFlag());
            if (dateConvertVo != null) {
                pageDto.setEndDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                pageDto.setEndDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        if (HussarUtils.isNotBlank(pageDto.getCrmAgreementNameFullLike())) {
            pageDto.setCrmAgreementNameFullLike(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(pageDto.getCrmAgreementNameFullLike()));
        }
        List<CrmAgreementWarningVO> crmAgreementWarningVOList = crmAgreementMapper.agreementWarning(pageDto, pager);
        for (CrmAgreementWarningVO crmAgreementWarningVO : crmAgreementWarningVOList) {
            LocalDate endDate = crmAgreementWarningVO.getEndDate();
            if (endDate != null) {
                long daysBetween = ChronoUnit.DAYS.between(now, endDate);
                for (CrmAgreementWarningConfig config : crmAgreementWarningConfigList) {
                    boolean matched = false;
                    if (config.getMinDays() == null) {
                        matched = daysBetween < 0;
                    } else {
                        matched = daysBetween >= config.getMinDays() && daysBetween < config.getMaxDays();
                    }
                    if (matched) {
                        crmAgreementWarningVO.setWarningState(config.getWarningState());
                        crmAgreementWarningVO.setWarningDescription(config.getWarningDescription());
                        break; // 找到匹配的配置后就跳出循环
                    }
                }
            }
        }
        crmAgreementWarningPageVO.setData(crmAgreementWarningVOList);
        crmAgreementWarningPageVO.setCount(pager.getTotal());
        crmAgreementWarningPageVO.setCode(RETURN_CODE);
        return crmAgreementWarningPageVO;
    }

    /**
     * Saves a contract outside the workflow. Without an id it creates a draft: the number is
     * checked and marked used, base info and the id are set, and a creation log and a team row are
     * added. With an id, type "1" deletes, type "2" abandons, and any other type edits the record
     * unless it is under approval. Products are replaced only when the type is neither "1" nor
     * "2", and that includes creation.
     */
    @Override
    public ApiResponse updateCrmAgreement(CrmAgreement entity) {
        //type：1删除，2作废，其他为新增或修改
        SecurityUser user = BaseSecurityUtil.getUser();
        if (HussarUtils.isEmpty(entity.getAgreementId())) {
            //检查合同编号
            Boolean numberFlag = checkNumber(entity.getAgreementNumber());
            if (!numberFlag) {
                return ApiResponse.fail(entity.getAgreementNumber() + "该合同编号已被使用！");
            }
            //添加合同
            entity.setFlowStatus(ContractAgreementStatusEnum.STATUS_DRAFT.getStatus());
            saveBaseInfo(entity, user);
            if (null != entity.getSuffixId()) {
                entity.setAgreementId(String.valueOf(entity.getSuffixId()));
            } else {
                Long agreementId = Long.parseLong(CommonUtills.generateAssignId());
                entity.setAgreementId(String.valueOf(agreementId));
            }
            this.save(entity);
            updateNumberUseFlag(entity.getAgreementNumber(), "1");
            //插入新建合同操作记录
            operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CONTRACT, Long.valueOf(entity.getAgreementId()),
                    entity.getAgreementName(), LocalDateTime.now(), false, null);
            //保存合同责任人信息到团队成员表
            teamMeberService.insertTeamMember(user.getUserName(), user.getId(),
                    Long.valueOf(entity.getAgreementId()), "1", "1",
                    LocalDateTime.now(), CrmBusinessTypeEnum.CONTRACT.getId());
        } else {
            //文件删除
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(Long.valueOf(entity.getAgreementId()),
                    entity.getSecurityLevel());
            // The stored row is loaded here, so delete and abandon below change it rather than the
            // submitted entity, and the edit branch compares against it.
            CrmAgreement oldCrmAgreement = this.getById(entity.getAgreementId());
            //编辑操作
            if ("1".equals(entity.getType())) {
                //刪除
                if (!ContractAgreementStatusEnum.STATUS_DRAFT.getStatus().equals(oldCrmAgreement.getFlowStatus())) {
                    InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(entity.getAgreementId()));
                }
                // Deletion is logical. Unless the record was a draft, its process instance is
                // removed by business key first. The number is then flagged "0" so another
                // contract can claim it.
                oldCrmAgreement.setDelFlag("1");
                this.updateById(oldCrmAgreement);
                //更新合同编码使用状态
                updateNumberUseFlag(oldCrmAgreement.getAgreementNumber(), "0");
            } else if ("2".equals(entity.getType())) {
                // Abandoning changes only abandonState on the stored row. operate then withholds
                // edit, amount and transfer for it.
                oldCrmAgreement.setAbandonState("1");
                this.updateById(oldCrmAgreement);
            } else {
                if (ContractAgreementStatusEnum.STATUS_CHECK_ING.getStatus().equals(oldCrmAgreement.getFlowStatus())) {
                    return ApiResponse.fail("当前状态不可编辑");
                }
                // 合同编号变更时检查新编号
                if (!entity.getAgreementNumber().equals(oldCrmAgreement.getAgreementNumber())) {
                    //检查合同编号
                    Boolean numberFlag = checkNumber(entity.getAgreementNumber());
                    if (!numberFlag) {
                        return ApiResponse.fail(entity.getAgreementNumber() + "该合同编号已被使用！");
                    }
                }
                //修改操作，原编号还原
                if (!oldCrmAgreement.getAgreementNumber().equals(entity.getAgreementNumber())) {
                    // When the number changes, the new one has just passed checkNumber. The old
                    // number is flagged "0" and the new one "1", so the flags follow the record.
                    updateNumberUseFlag(oldCrmAgreement.getAgreementNumber(), "0");
                    updateNumberUseFlag(entity.getAgreementNumber(), "1");
                }
                // The submitted entity is written whole. The stored snapshot is then compared
                // against it for the change log.
                updateBaseInfo(entity, user);
                this.updateById(entity);
                CrmContractNumber one = crmContractNumberService.getOne(new LambdaQueryWrapper<CrmContractNumber>().eq(CrmContractNumber::getContractNumber, oldCrmAgreement.getAgreementNumber()));
                if (one != null) {
                    oldCrmAgreement.setBidProductFlag(one.getBidProductFlag());
                    oldCrmAgreement.setAddContractFlag(one.getAddContractFlag());
                }
                //动态对比修改数据，插入操作记录表
                Map<String, String> map = DataCompareUtils.getRecordInfo(oldCrmAgreement, entity);
                if (map.get("changeFlag").equals("true")) {
                    OperateRecordAPIVo trackRecord;
                    trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
                    trackRecord.setChangeBatch(1);
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTRACT, Long.valueOf(entity.getAgreementId()),
                            entity.getAgreementName(), LocalDateTime.now(), false, null);
                }
            }
        }
        // Same replacement as in flowFormSubmit: every product row for the id is removed, then the
        // submitted list is saved with creation or editor stamps.
        if (!"1".equals(entity.getType()) && !"2".equals(entity.getType())) {
            //删除该合同对应的产品信息
            LambdaQueryWrapper<CrmAgreementProduct> productWrapper = new LambdaQueryWrapper<>();
            productWrapper.eq(CrmAgreementProduct::getAgreementId, entity.getAgreementId());
            crmAgreementProductService.remove(productWrapper);
            //保存合同绑定的成品数据list
            List<CrmAgreementProduct> crmAgreementProducts = entity.getCrmAgreementProduct();
            CrmContractNumber contractNumber = crmContractNumberService.getOne(new LambdaQueryWrapper<CrmContractNumber>()
                    .eq(CrmContractNumber::getContractNumber, entity.getAgreementNumber()));
            // 合同编号 id
            String contractNumberId = entity.getAgreementNumber();
            if (null != contractNumber) {
                contractNumberId = contractNumber.getId();
            }
            if (null != crmAgreementProducts) {
                for (CrmAgreementProduct crmAgreementProduct : crmAgreementProducts) {
                    crmAgreementProduct.setAgreementId(Long.valueOf(entity.getAgreementId()));
                    crmAgreementProduct.setAgreementName(entity.getAgreementName());
                    crmAgreementProduct.setContractNumberId(Long.valueOf(contractNumberId));
                    if (crmAgreementProduct.getAgreementProductId() != null && crmAgreementProductService.getById(crmAgreementProduct.getAgreementProductId()) != null) {
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                    } else {
                        crmAgreementProduct.setCreator(BaseSecurityUtil.getUser().getId());
                        crmAgreementProduct.setCreateTime(LocalDateTime.now());
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                        crmAgreementProduct.setDelFlag("0");
                    }
                }
                crmAgreementProductService.saveOrUpdateBatch(crmAgreementProducts);
            }
        }
        return ApiResponse.success(entity.getAgreementId());
    }

    /**
     * 导入
     *
     * @param file 上传的文件
     * @return ApiResponse<object>
     */
    @Override
    public ApiResponse agreementImport(MultipartFile file) {
        // Imports production statuses from an xlsx sheet. Each row needs a contract number that
        // exists, is not deleted or abandoned and has flowStatus "4", plus a production status
        // label that maps to a dictionary value. Valid rows update their contract; invalid rows
        // collect an error text under "type". The source file, and an error workbook when there
        // are failures, are uploaded under one generated import id. A FileImport row records both
        // files and a summary. The response is "导入成功" once every row has been processed.
        if (file == null) {
            return ApiResponse.fail("导入的文件不存在");
        }
        // The header row must match agreementProductStatusTitle, the same titles
        // agreementImportTemplate writes.
        String msg = ExcelImportUtil.checkTemplate(file, ExcelConstant.agreementProductStatusTitle);
        if (StringUtil.isNotBlank(msg)) {
            return ApiResponse.fail(msg);
        } else {
            int flag = 0;
            // Only names ending in "xlsx" are accepted. Anything else throws before any row is
            // read.
            if (!file.getOriginalFilename().endsWith("xlsx")) {
                flag = -2;
                throw new HussarException("请上传指定格式文件");
            }
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId = user.getUserId();
            String userName = user.getUserName();

            //原文件
            AttachmentManagerModelVo attachment = null;
            //疑似错误文件
            AttachmentManagerModelVo suspectedAttachment = null;
            //文件组id
            Long fileImportId = Long.valueOf(CommonUtills.generateAssignId());
            List<Map<String, String>> failInfoList = new ArrayList<>();
            int importCount = 0;
            List<Map<String, String>> list = ReadLeadsExcelUtil.getExcelInfoForAgreement(file);
            if (CollectionUtil.isEmpty(list)) {
                throw new BaseException("数据为空，上传失败");
            }
            for (Map<String, String> item : list) {
                StringBuffer buf = new StringBuffer();
                CrmAgreement agreement = new CrmAgreement();
                if (StringUtil.isBlank(item.get("agreementNumber"))) {
                    buf.append("合同编码未填写;");
                } else {
                    // The first contract with this number is used. The checks after it run in
                    // order, so each row gets at most one contract error.
                    List<CrmAgreement> agreementList = crmAgreementMapper.selectList(new LambdaQueryWrapper<CrmAgreement>().eq(CrmAgreement::getAgreementNumber, item.get("agreementNumber")));
                    if (CollectionUtil.isNotEmpty(agreementList)) {
                        agreement = agreementList.get(0);
                    }
                    if (CollectionUtil.isEmpty(agreementList)) {
                        buf.append("合同编码不存在;");
                    } else if ("1".equals(agreement.getDelFlag())) {
                        buf.append("合同已删除;");
                    } else if ("1".equals(agreement.getAbandonState())) {
                        buf.append("合同已作废;");
                    } else if (!"4".equals(agreement.getFlowStatus())) {
                        buf.append("合同未审批完成;");
                    }
                }
                if (StringUtil.isBlank(item.get("productionStatus"))) {
                    buf.append("生产状态未填写;");
                } else {
                    // The label typed in the sheet is translated to its stored value through the
                    // productionStatus dictionary. An unknown label yields a blank value and an
                    // error.
                    String productionStatus = leadsMapper.selectValueByLabel("productionStatus", item.get("productionStatus"));
                    if (HussarUtils.isBlank(productionStatus)) {
                        buf.append("生产状态填写不符合要求;");
                    } else {
                        //填的值
                        agreement.setProductionStatus(productionStatus);
                    }
                }
                //如果有错误信息就放到错误集合里面
                if (StringUtil.isNotBlank(buf)) {
                    // buf holds every error of the row, each ending in a semicolon, e.g.
                    // "合同编码未填写;生产状态未填写;". It becomes the type column of the error workbook.
                    item.put("type", buf.toString());
                    failInfoList.add(item);
                } else {
                    // 检查通过才进行更新
                    try {
                        // The whole contract row loaded above is written back, with only the
                        // production status changed. A failing update is recorded as a failure,
                        // and the loop continues.
                        crmAgreementMapper.updateById(agreement);
                        importCount++;
                    } catch (Exception e) {
                        item.put("type", "导入失败");
                        failInfoList.add(item);
                    }
                }
            }
            FileInputStream inputStream = null;
            File file1 = null;
            try {
                ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(file, fileImportId);
                attachment = response.getData();
                // 若有错误数据，则生成疑似错误文件，并且 设置错误数量等相关信息
                if (CollectionUtil.isNotEmpty(failInfoList)) {
                    //需要将错误信息放进去
                    file1 = exportExcelPaperForAgreement(failInfoList);
                    // The error workbook is written to a local file and wrapped as a multipart
                    // upload. The finally block closes the stream and deletes that file whatever
                    // happens.
                    inputStream = new FileInputStream(file1);
                    MultipartFile multipartFile = new MockMultipartFile(file1.getName(), file1.getName(), "application/octet-stream", inputStream);
                    ApiResponse<AttachmentManagerModelVo> suspectedResponse = attachmentManagerService.uploadFileWithDrag(multipartFile, null);
                    suspectedAttachment = suspectedResponse.getData();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                if (file1 != null) {
                    file1.delete();
                }
            }
            // 存到数据库里面
            FileImport fileImport = new FileImport();
            String sourceFileName = attachment.getFileName();
            String finishMessage = "";
            if (flag >= 0) {
                fileImport.setSuccessFail("1");
                // With 10 rows of which 7 update, the summary reads "导入成功7条，未导入3条数据。". When all 10
                // update it reads "导入成功10条。".
                if (importCount != list.size()) {
                    finishMessage = "导入成功" + importCount + "条，未导入" + (list.size() - importCount) + "条数据。";
                } else {
                    finishMessage = "导入成功" + importCount + "条。";
                }
            } else {
                fileImport.setSuccessFail("0");
                if (flag == -1) {
                    finishMessage = "导入的文件不存在";
                } else if (flag == -2) {
                    finishMessage = "请上传指定格式文件";
                } else if (flag == -3) {
                    finishMessage = "上传失败";
                }
            }
            fileImport.setFileImportId(fileImportId);
            Long sourceFileId = attachment.getId();
            fileImport.setSourceFileId(sourceFileId);
            fileImport.setSourceFileName(sourceFileName);
            fileImport.setImportResult(finishMessage);
            fileImport.setModuleId("productionStatus");
            if (CollectionUtil.isNotEmpty(failInfoList)) {
                Long suspectedFileId = suspectedAttachment.getId();
                fileImport.setSuspectedFileId(suspectedFileId);
                fileImport.setSuspectedFileName(suspectedAttachment.getFileName());
            }
            fileImport.setCreateTime(date);
            fileImport.setCreator(userId);
            fileImport.setCreatorName(userName);
            fileImport.setLastTime(date);
            fileImport.setLastEditor(userId);
            fileImport.setLastEditorName(userName);
            fileImport.setDelFlag("0");
            fileImportService.save(fileImport);
            return ApiResponse.success("导入成功");
        }
    }

    /**
     * 构建导入未通过的EXCEL
     *
     * @param failInfoList 失败列表
     * @return file
     */
    private File exportExcelPaperForAgreement(List<Map<String, String>> failInfoList) {
        // Builds the error workbook. The header comes from agreementProductStatusFailTitle in
        // 13-point 宋体. Each failed item gets a row with the contract number, production status and
        // error text in columns 0 to 2; the text column wraps and other title columns get empty
        // cells. The file is created in the working directory, named with a yyyyMMddHHmm stamp and
        // a generated id so concurrent imports do not collide. The caller deletes it.
        String[] title = ExcelConstant.agreementProductStatusFailTitle;
        //create workbook，创建一个excel文件
        XSSFWorkbook workbook = new XSSFWorkbook();
        //create workSheet，创建一个sheet
        XSSFSheet sheet = workbook.createSheet();
        //设置前8列的列宽
        setColumnWidth(sheet, 8);
        //从零开始
        int lastColumnIndex = title.length - 1;
        // POI widths are in 1/256 of a character, so 15 × 1024 = 15360 makes the last column,
        // which holds the error text, 60 characters wide.
        sheet.setColumnWidth(lastColumnIndex, 15 * 1024);
        //create row for columnsName，创建一行单元格 第0行
        XSSFRow row = sheet.createRow(0);
        //标题行单独设置
        XSSFCell cell = null;
        for (int i = 0; i < title.length; i++) {
            cell = row.createCell(i);
            XSSFCellStyle cellStyle = workbook.createCellStyle();
            XSSFFont font = workbook.createFont();
            font.setFontName("宋体");
            font.setFontHeightInPoints((short) 13);
            cellStyle.setFont(font);
            cell.setCellStyle(cellStyle);
            cell.setCellValue(title[i]);
        }

        System.out.println(failInfoList);

        XSSFCellStyle dataCellStyle = workbook.createCellStyle();
        dataCellStyle.setWrapText(true);
        dataCellStyle.setAlignment(HorizontalAlignment.LEFT);

        XSSFCellStyle cellStyle = workbook.createCellStyle();
        cellStyle.setAlignment(HorizontalAlignment.LEFT);
        //创建数据行，failInfoList的长度就是行数，标题的长度就是列数
        for (int i = 0; i < failInfoList.size(); i++) {
            XSSFRow nextRow = sheet.createRow(i + 1);
            for (int j = 0; j < title.length; j++) {
                Map<String, String> item = failInfoList.get(i);
                XSSFCell cell2 = nextRow.createCell(j);
                if (j == 0) {
                    cell2.setCellValue(item.get("agreementNumber"));
                    cell2.setCellStyle(cellStyle);
                }
                if (j == 1) {
                    cell2.setCellValue(item.get("productionStatus"));
                    cell2.setCellStyle(cellStyle);
                }
                if (j == 2) {
                    cell2.setCellValue(item.get("type"));
                    cell2.setCellStyle(dataCellStyle);
                }
            }
        }
        LocalDateTime dateTime = LocalDateTime.now();
        //定义格式化器
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
        // 使用格式化器格式化日期时间对象
        String dateStr = dateTime.format(formatter);
        File file = new File("合同生产状态的未导入信息" + "_" + dateStr + "_" + CommonUtills.generateAssignId() + ".xlsx");
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            workbook.write(os);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return file;
    }

    /**
     * 设置excel 列宽
     * @param sheet : excel表
     * @param colNum : 列数
     */
    private static void setColumnWidth(XSSFSheet sheet, int colNum  ) {
        // Each of the first colNum columns ends up at round(20.0 × 267.5) = 5350 units, about 20.9
        // characters.
        for (int i = 0; i < colNum; i++){
            int v = 0;
            v = Math.round(Float.parseFloat("15.0") * 37.0f);
            v = Math.round(Float.parseFloat("20.0") * 267.5f);
            sheet.setColumnWidth(i,v);
        }
    }

    /**
     * 下载模板
     *
     * @param response response
     */
    @Override
    public void agreementImportTemplate(HttpServletResponse response) {
        // Writes a one-row template with the import headers straight to the response. Each column
        // width is the current width in characters plus 10. If the header's UTF-8 byte count plus
        // 2 is larger, that is used instead: a four-character Chinese header is 12 bytes, so at
        // least 14 characters. The file name's bytes in the platform default charset are re-read
        // as ISO-8859-1 for the Content-disposition header. Any failure becomes a BaseException
        // starting with "模板导出失败!".
        try {
            XSSFWorkbook leads = new XSSFWorkbook();
            Sheet sheet = leads.createSheet("合同生产状态导入模板");
            XSSFCellStyle style = leads.createCellStyle();
            Row row = sheet.createRow(0);
            String[] colsName = ExcelConstant.agreementProductStatusTitle;
            List<String> cols = Arrays.asList(colsName);
            int j = cols.size();
            for (int i = 0; i < j; i++) {
                Cell cell = row.createCell(i);
                cell.setCellStyle(style);
                cell.setCellType(CellType.STRING);
                cell.setCellValue(cols.get(i));
                int columnWidth = sheet.getColumnWidth(i) / 256 + 10;
                int length = cols.get(i).getBytes("UTF-8").length + 1;
                if (columnWidth < length + 1) {
                    columnWidth = length + 1;
                }
                sheet.setColumnWidth(i, columnWidth * 256);
            }
            // reset clears any headers and buffered output set earlier, so only the workbook is
            // sent.
            response.reset();
            String fileName = "合同生产状态导入模板";
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setHeader("Content-disposition", "attachment; filename=" + new String(fileName.getBytes(), "iso-8859-1") + ".xlsx");
            leads.write(response.getOutputStream());
        } catch (Exception e) {
            throw new BaseException("模板导出失败!" + e.getMessage());
        }
    }

    // 保存新建时的基本信息
    public void saveBaseInfo(CrmAgreement crmAgreement, SecurityUser user) {
        // Fills the owner and creator fields from the current user. The charge person is
        // user.getId() and the creator is user.getUserId(). Department comes from the user, and
        // the unit from the company of that department. flowFormSubmit reads ownUnit right after
        // this call.
        crmAgreement.setChargePerson(user.getId().toString());
        crmAgreement.setChargePersonName(user.getUserName());
        crmAgreement.setOwnDepartment(user.getDeptId().toString());
        crmAgreement.setOwnDepartmentName(user.getDeptName());
        SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
        crmAgreement.setOwnUnit(companyInfo.getId().toString());
        crmAgreement.setOwnUnitName(companyInfo.getOrganAlias());
        crmAgreement.setCreator(user.getUserId().toString());
        crmAgreement.setCreatorName(user.getUserName());
        crmAgreement.setCreateTime(LocalDateTime.now());
        crmAgreement.setCreateDepartment(user.getDeptId().toString());
        crmAgreement.setCreateDepartmentName(user.getDeptName());
    }

    // 保存基本信息，需要每次都更新的走这
    private void updateBaseInfo(CrmAgreement entity, SecurityUser user) {
        entity.setLastEditorName(user.getUserName());
        entity.setLastTime(LocalDateTime.now());
        entity.setLastEditor(user.getId().toString());
    }

    /**
     * true means the number may be claimed: either it has no contract-number row, or its row's
     * isUseFlag is not "1".
     */
    private Boolean checkNumber(String agreementNumber){
        CrmContractNumber one = crmContractNumberService.getOne(new LambdaUpdateWrapper<CrmContractNumber>()
                .eq(CrmContractNumber::getContractNumber, agreementNumber));
        if(null != one && "1".equals(one.getIsUseFlag())){
            return false;
        } else{
            return true;
        }
    }

    /**
     * Flags every contract-number row with this number. A number with no row changes nothing.
     */
    public void updateNumberUseFlag(String number,String useFlag){
        crmContractNumberService.update(new LambdaUpdateWrapper<CrmContractNumber>()
                .eq(CrmContractNumber::getContractNumber, number)
                .set(CrmContractNumber::getIsUseFlag, useFlag));
    }

    /**
     * Prepares a contract for download: dates as strings, active product rows, approval history
     * and dictionary labels. Comments from the start, apply, upload and finish nodes are dropped.
     * For each remaining node only the entry with the latest endTime is kept, so a node passed
     * twice after a reject shows its last pass. The survivors are ordered by their start time.
     */
    @Override
    public CrmAgreement downloadAgreement(String agreementId) {
        CrmAgreement agreement = this.getById(agreementId);
        //先把时间变成String
        transDataToStr(agreement);
        List<CrmAgreementProduct> productList = crmAgreementProductService.list(new LambdaQueryWrapper<CrmAgreementProduct>()
                .eq(CrmAgreementProduct::getAgreementId, Long.valueOf(agreementId))
                .eq(CrmAgreementProduct::getDelFlag, "0"));
        agreement.setCrmAgreementProduct(productList);

        // Completed task comments are queried with the agreement id as business key.
        JSONArray list = InstanceEngineService.queryCompleteComment(agreementId, null).getResult();
        if (null != list && list.size() > 0) {
            List<JSONObject> processList = (List<JSONObject>) list.stream()
                    .filter(obj -> {
                        JSONObject jsonObj = (JSONObject) obj;
                        return !(ContractAgreementNodeEnum.AGREEMENT_START.getBpmNodeKey().equals(jsonObj.getString("taskDefinitionKey")) ||
                                ContractAgreementNodeEnum.AGREEMENT_APPLY.getBpmNodeKey().equals(jsonObj.getString("taskDefinitionKey")) ||
                                ContractAgreementNodeEnum.AGREEMENT_UPLOAD_FILE_ACCESS.getBpmNodeKey().equals(jsonObj.getString("taskDefinitionKey")) ||
                                ContractAgreementNodeEnum.AGREEMENT_FINISH.getBpmNodeKey().equals(jsonObj.getString("taskDefinitionKey")));
                    })
                    .collect(Collectors.groupingBy(
                            obj -> ((JSONObject) obj).getString("taskDefinitionKey"),  // Group by the 'taskDefinitionKey' field
                            Collectors.collectingAndThen(
                                    Collectors.maxBy(Comparator.comparing(obj -> {
                                        JSONObject jsonObj = (JSONObject) obj; // Cast the Object to a JSONObject
                                        return jsonObj.getDate("endTime");     // Use the extracted Date for comparison
                                    })),
                                    optional -> optional.orElse(null)  // Get the JSONObject with the latest date
                            )
                    ))
                    .values().stream()
                    .filter(obj -> obj != null)
                    .sorted(Comparator.comparing(obj -> ((JSONObject) obj).getDate("start")))
                    .map(obj -> (JSONObject) obj)
                    .collect(Collectors.toList());
            agreement.setProcessList(processList);
        }
        translateDict(agreement);
        return agreement;
    }

    /**
     * signDate, endDate and createTime must be set, since each is formatted directly: the dates as
     * yyyy-MM-dd and the creation time as yyyy-MM-dd HH:mm:ss.
     */
    private void transDataToStr(CrmAgreement agreement) {
        String signDateStr = agreement.getSignDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String endDateStr = agreement.getEndDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String createTimeStr = agreement.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        agreement.setSignDateStr(signDateStr);
        agreement.setEndDateStr(endDateStr);
        agreement.setCreateTimeStr(createTimeStr);
    }

    /**
     * Swaps codes for labels in the returned entity only; nothing is saved. A duplicate dictionary
     * value keeps its first label, and codes missing from a dictionary become null.
     */
    private void translateDict(CrmAgreement agreement) {
        Map<String, String> yesNoDict = sysDicRefService.getDicListByType("yes_no").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel, (oldValue, newValue) -> oldValue));
        Map<String, String> priceMethodDic = sysDicRefService.getDicListByType("price_method").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel, (oldValue, newValue) -> oldValue));
        agreement.setIfMilitaryInspection(yesNoDict.get(agreement.getIfMilitaryInspection()));
        agreement.setFormalAgreementFlag(yesNoDict.get(agreement.getFormalAgreementFlag()));
        if (null != priceMethodDic) {
            agreement.setPriceMethod(priceMethodDic.get(agreement.getPriceMethod()));
        }
        if (null != agreement.getCrmAgreementProduct() && agreement.getCrmAgreementProduct().size() > 0) {
            //给产品单位赋值
            Map<String, String> unitDict = sysDicRefService.getDicListByType("sale_unit").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel, (oldValue, newValue) -> oldValue));
            agreement.getCrmAgreementProduct().stream().forEach(one -> {
                one.setProductUnit(unitDict.get(one.getProductUnit()));
            });
        }
    }

    /**
     * 关联查询具体实现
     *
     * @param dto
     * @return
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CrmAgreementAssociativeQueryDto dto) {
        // Delegates to the shared associative query with this module's adapter. The keyword
        // descriptor binds the search box to crmAgreementNameFullLike as a single-choice,
        // non-dictionary field. A name filter already present in the nested DTO is passed as
        // screening.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getCrmAgreementNameFullLike();
        }
        IAssociativeQueryAdapterService adapterService = crmAgreementAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("crmAgreementNameFullLike");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * All three dashboard queries use view "1", so role permissions always restrict them.
     */
    @Override
    public List<Map<String, String>> statisticsByMonth() {
        CrmAgreementPageDto pageDto = new CrmAgreementPageDto();
        pageDto.setAgreementView("1");
        PermissionDto permissionDto = agreementOperate(pageDto);
        pageDto.setPermissionDto(permissionDto);
        return crmAgreementMapper.statisticsByMonth(pageDto);
    }

    @Override
    public List<CrmAgreement> currentAgreement() {
        CrmAgreementPageDto pageDto = new CrmAgreementPageDto();
        pageDto.setAgreementView("1");
        PermissionDto permissionDto = agreementOperate(pageDto);
        pageDto.setPermissionDto(permissionDto);
        return crmAgreementMapper.currentAgreement(pageDto);
    }

    @Override
    public List<Map<String, String>> statisticsByCategory() {
        CrmAgreementPageDto pageDto = new CrmAgreementPageDto();
        pageDto.setAgreementView("1");
        PermissionDto permissionDto = agreementOperate(pageDto);
        pageDto.setPermissionDto(permissionDto);
        // Category codes found in military_contracts_type are replaced with their labels. Codes
        // without a label stay unchanged.
        List<Map<String, String>> list = crmAgreementMapper.statisticsByCategory(pageDto);
        if(list.size() > 0){
            Map<String, String> productModelDic = sysDicRefService.getDicListByType("military_contracts_type").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
            list.stream().forEach(one -> {
                String label = productModelDic.get(one.get("agreementCategory"));
                if(StringUtil.isNotBlank(label)){
                    one.put("agreementCategory",label);
                }
            });
        }
        return list;
    }

    /**
     * 获取生产计划中合同信息
     * @param dto
     * @return
     */
    @Override
    public CrmAgreementPageVo selectAgreementForPlan(CrmAgreementPageDto dto) {
        //设置查询类型，planDown为生产计划的合同信息，
        dto.setQueryType("planDown");
        //选择未作废的合同
        dto.setAbandonState("0");
        // Reuses listPageNew with queryType "planDown" and abandonState "0", so scene, sort and
        // permission handling are identical. Only a response code of 10000 counts as success; any
        // other code makes the method return null. Labels are looked up by the security level
        // converted to text.
        ApiResponse<CrmAgreementPageVo> res = listPageNew(dto);
        if(res.getCode() == 10000){
            CrmAgreementPageVo data = res.getData();
            if(null != data && data.getData().size() > 0){
                Map<String, String> securityLevelDic = sysDicRefService.getDictByType("security_level").stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                data.getData().stream().forEach(one -> {
                    one.setSecurityLevelLabel(securityLevelDic.get(one.getSecurityLevel() + ""));
                });
            }
            return data;
        }
        return null;
    }

    /**
     * Hands a contract to a new charge person. The old charge person's id must be present, and an
     * id equal to the new one is refused. The contract takes the new person's id, name, department
     * and company. The old person's charge row is either kept with the charge flag cleared and
     * state "2" (keepFlag "true") or marked deleted. The new person gets a new charge row, or
     * their existing active row is promoted. The transfer is logged.
     */
    @Override
    public ApiResponse transferChargePerson(CrmAgreementCrmagreementdataset1 dto) {
        //转移就不能重复转移
        if(dto.getOldChargePersonId().equals(dto.getNewChargePersonId())){
            return ApiResponse.fail("转移的负责人为当前负责人！");
        }
        CrmAgreement agreement = this.getById(dto.getAgreementId());
        if(null == agreement){
            return ApiResponse.fail("操作有误！");
        }
        SecurityUser user = BaseSecurityUtil.getUser();

        //更改合同表负责人部分
        String newChargePersonId = dto.getNewChargePersonId();
        String newChargePersonName = dto.getNewChargePersonName();
        // Department and unit follow the new charge person, not the acting user.
        SysStru companyInfo = struUserAPIService.getCompanyInfoByUserId(newChargePersonId);
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String ownUnit = companyInfo.getId() + "";
        String ownUnitName = companyInfo.getOrganAlias();

        this.update(new LambdaUpdateWrapper<CrmAgreement>().eq(CrmAgreement::getAgreementId, dto.getAgreementId())
                .set(CrmAgreement::getChargePerson, newChargePersonId)
                .set(CrmAgreement::getChargePersonName, newChargePersonName)
                .set(CrmAgreement::getOwnDepartment, newOwnDepartment)
                .set(CrmAgreement::getOwnDepartmentName, newOwnDepartmentName)
                .set(CrmAgreement::getOwnUnit, ownUnit)
                .set(CrmAgreement::getOwnUnitName, ownUnitName));

        //处理旧负责人的团队成员记录
        if("true".equals(dto.getKeepFlag())){
            teamMeberService.update(new LambdaUpdateWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, dto.getAgreementId())
                    .eq(TeamMeberEntity::getIsCharge, "1")
                    .eq(TeamMeberEntity::getDelFlag, "0")
                    .eq(TeamMeberEntity::getPersonId, dto.getOldChargePersonId())
                    .set(TeamMeberEntity::getIsCharge, "0")
                    .set(TeamMeberEntity::getState, "2")); //只取消负责人标识
        }else{
            teamMeberService.update(new LambdaUpdateWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, dto.getAgreementId())
                    .eq(TeamMeberEntity::getPersonId, dto.getOldChargePersonId())
                    .eq(TeamMeberEntity::getIsCharge, "1")
                    .set(TeamMeberEntity::getDelFlag, "1")); //不保留旧负责人
        }
        TeamMeberEntity one = teamMeberService.getOne(new LambdaUpdateWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, dto.getAgreementId())
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getPersonId, dto.getNewChargePersonId()));
        if(null == one){
            //查不到则添加
            teamMeberService.insertTeamMember(newChargePersonName, Long.valueOf(newChargePersonId),
                    Long.valueOf(dto.getAgreementId()), "1", "1",
                    LocalDateTime.now(), CrmBusinessTypeEnum.CONTRACT.getId());
        } else{
            // A failure while deleting the process instance keyed by the team member id is
            // swallowed, so the promotion below still happens.
            try {
                //先删除流程实例
                InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(one.getTeamMeberId()));
            } catch (Exception e) {
            }
            //查到则设为负责人（state=2,ischarge=1）
            one.setIsCharge("1");
            one.setState("2");
            teamMeberService.updateById(one);
        }

        //记录转移操作在操作记录里
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
        operateRecordDO.setContactName(newChargePersonName);
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
        operateRecordDO.setOldContactId(Long.valueOf(dto.getOldChargePersonId()));
        operateRecordDO.setOldContactName(dto.getOldChargePersonName());
        // The record id is generated here, and the acting user is stored as both creator and
        // changer.
        operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.CONTRACT.getId());
        operateRecordDO.setTypeId(Long.valueOf(dto.getAgreementId()));
        operateRecordDO.setBusinessName(agreement.getAgreementName());
        operateRecordDO.setCreatePerson(user.getUserId());
        operateRecordDO.setCreatePersonName(user.getUserName());
        operateRecordDO.setCreateTime(LocalDateTime.now());
        operateRecordDO.setChangePerson(user.getUserId());
        operateRecordDO.setChangeTime(LocalDateTime.now());
        operateRecordDO.setChangePersonName(user.getUserName());
        operateRecordDO.setDelflag("0");
        operateRecordAPIService.saveOperateLogForTransfer(operateRecordDO);
        return ApiResponse.success();
    }
}
