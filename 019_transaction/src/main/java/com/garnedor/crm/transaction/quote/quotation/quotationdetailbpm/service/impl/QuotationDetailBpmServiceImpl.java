/*
 * Serves the quotation form and its workflow. It loads one quotation with edit flags and counts,
 * saves the master row with its detail and risk rows, deletes quotations with their process
 * instances, and calls the workflow engine to start, submit, entrust and reject. Most write paths
 * stamp editor fields and call saveOrUpdate, answering VERSIONMISMATCH when it returns false; they
 * then delete and re-insert the quote's detail and risk rows. flowStatus becomes 1 on a plain new
 * save, 2 or 4 in formsubmit, and 3 on rejection to hussar_2 or the first node. Most query methods
 * build a QueryWrapper, call a mapper and translate the rows.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.dataRightManage.dao.CrmRolesMapper;
import com.garnedor.crm.core.businessprocess.dao.BusinessProcessMapper;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.oppotunityrequirement.model.OpportunityRequirementEntity;
import com.garnedor.crm.core.oppotunityrequirement.service.IOpportunityRequirementService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.CrmQuotePriceListService;
import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.crm.transaction.quote.quotation.quotation.service.QuotationService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao.QuotationDetailBpmMapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset2;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset3;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset4;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset5;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset6;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset7;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmSelectCondition;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmRisk;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpmMaster;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.CrmQuoteDetailService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.CrmRiskService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmMasterService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.ProductQuoteConfigVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.QuotationDetailBpmPageVO;
import com.garnedor.crm.transaction.quote.quotation.util.QuoteUtil;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.backVerify.BackVerifyDto;
import com.garnedor.hussar.common.backVerify.BackVerifyVo;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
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
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.support.transdict.extend.formdesign.TransUtil;
import com.garnedor.hussar.workflow.activiti.service.IBpmActRuIdentitylinkService;
import com.garnedor.hussar.workflow.activiti.service.IBpmActRuTaskService;
import com.garnedor.hussar.workflow.engine.bpm.engine.service.ITaskEngineService;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * 报价流程表单服务实现类
 *
 */
@Service("quote.quotation.quotationdetailbpm.QuotationDetailBpmServiceImpl")
@HussarTokenDs
public class QuotationDetailBpmServiceImpl implements QuotationDetailBpmService {
	private static final Logger logger = LoggerFactory.getLogger(QuotationDetailBpmServiceImpl.class);
    /**
     * Placed into the code field of every page VO this class returns, next to the ApiResponse
     * success wrapper.
     */
    private static final String RETURN_CODE="0";
    /**
     * Key under which the built sort string goes into the parameter map read by
     * SingleTableQueryGenerator.initQueryWrapper; the value is a one-element array such as
     * {"quoteName,asc;lastTime,desc;"}.
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * Key for the fallback sort passed to the generator; the Sort_1 queries put "lastTime,desc;"
     * under it next to any user order.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffix appended after a column name; the trailing semicolon separates entries when several
     * order items are concatenated into one string, and DESC below works the same way.
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";
    /**
     * Reads and writes the quotation master rows; every save path turns a false result from its
     * saveOrUpdate into VERSIONMISMATCH.
     */
    @Autowired
    private  QuotationDetailBpmMasterService quotationDetailBpmMasterService;
    /**
     * Mapper behind the list, page and display queries, the flag delete, the quote process lookup
     * and the product quote configuration lookups.
     */
    @Autowired
    private  QuotationDetailBpmMapper quotationDetailBpmMapper;
    /**
     * Detail rows are written through this service only after a delete of all rows with the same
     * quote id, so each save replaces the whole set.
     */
    @Autowired
    private  CrmQuoteDetailService crmQuoteDetailService;
    /**
     * Used for the delete-and-reinsert of risk rows; formQuery counts risks through riskService,
     * which has the same type.
     */
    @Autowired
    private CrmRiskService crmRiskService;
    /**
     * Generates quote numbers, writes edit track records, and rewrites list query conditions and
     * results for the quotation lists.
     */
    @Resource
    private QuoteUtil quoteUtil;
    /**
     * Holds team rows; quote teams are written and read with business type 20, while opportunity
     * teams are read with business type 2.
     */
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private FocusMapper focusMapper;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private ProductService productService;
    /**
     * Used only by formQuery to find the task id of a quote in progress; the other workflow calls
     * go through the static engine classes.
     */
    @Resource
    private ITaskEngineService taskEngineService;

    @Resource
    private CrmQuotePriceListService crmQuotePriceListService;

    /**
     * Same type as crmRiskService; only the risk count in formQuery reads through this reference.
     */
    @Resource
    private CrmRiskService riskService;

    /**
     * Counts attachments for formQuery and relinks uploaded files to the quote id after the save
     * paths have stored the master row.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Resolves creator and last editor ids to user names in formQuery, in one batched call.
     */
    @Resource
    private IHussarBaseUserBoService iHussarBaseUserBoService;

    @Resource
    private IOpportunityRequirementService opportunityRequirementService;

    @Resource
    private QuotationService quotationService;

    @Resource
    private IBpmActRuIdentitylinkService bpmActRuIdentitylinkService;

    @Resource
    private IOrganUserBoService organUserBoService;

    @Resource
    private CrmRolesMapper crmRolesMapper;

    @Resource
    private IBpmActRuTaskService bpmActRuTaskService;

    /**
     * Supplies process rows per instance id, which the dataset queries use to attach a task id to
     * each list row.
     */
    @Resource
    private BusinessProcessMapper businessProcessMapper;

    /**
     *
     * 映射查询
     *
     * @param map 查询条件
     * @return 映射数据
     */
    public List<QuotationDetailBpm> getByMap(Map<String,Object> map) {
        // BeanUtil.copy turns the map into a QuotationDetailBpm so the mapper receives typed
        // criteria rather than the raw map.
        return quotationDetailBpmMapper.getByMap(BeanUtil.copy(map,QuotationDetailBpm.class));
    }

    /**
     *
     * 表单查询
     *
     * @param id ID
     * @return 表单数据 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpm> formQuery(String id) {
        // Any exception in the steps below, including a quotation id with no row, surfaces as
        // HussarException with the message 表单查询失败 and the original cause.
        try {
        
            // The mapper result carries the merged quotation fields; TransUtil.trans fills the
            // dictionary-translated display values on it before the derived fields below are
            // added.
            QuotationDetailBpm quotationDetailBpm=this.quotationDetailBpmMapper.formQuery(id);
            TransUtil.trans(quotationDetailBpm);

            // The price list name is looked up separately and stays unset when the id is empty or
            // no price list row exists.
            if (HussarUtils.isNotEmpty(quotationDetailBpm.getPriceListId())) {
                CrmQuotePriceList crmQuotePriceList = this.crmQuotePriceListService.getById(quotationDetailBpm.getPriceListId());
                if (HussarUtils.isNotEmpty(crmQuotePriceList)) {
                    quotationDetailBpm.setPriceListName(crmQuotePriceList.getPriceListName());
                }
            }

            // 判断是否为负责人或团队成员（如果为非审批状态的）
            SecurityUser user = BaseSecurityUtil.getUser();
            // Single-pass block deciding canEdit: -1 while flowStatus is 2 or 4, 1 for the
            // principal, 1 for a team member holding modifyPower 1, -1 for other team members, 0
            // for anyone else. Example: flowStatus 1, user 7 not principal, one team row with
            // modifyPower 0 gives -1.
            do {
                if ("2".equals(quotationDetailBpm.getFlowStatus()) || "4".equals(quotationDetailBpm.getFlowStatus())) {
                    quotationDetailBpm.setCanEdit(-1);
                } else {
                    // 不是审批状态的走这里，判断是否是负责人
                    if (user.getUserId().longValue() == quotationDetailBpm.getPrincipalId().longValue()) {
                        quotationDetailBpm.setCanEdit(1);
                    } else {
                        // 不是负责人，判断是不是团队成员
                        List<TeamMeberEntity> teamList = this.teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                                .eq(TeamMeberEntity::getBusinessId, id)
                                .eq(TeamMeberEntity::getDelFlag, "0")
                                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                                .eq(TeamMeberEntity::getBusinessType, "20"));

                        if (CollectionUtil.isNotEmpty(teamList)) {
                            quotationDetailBpm.setCanEdit(-1);
                            // One row with modifyPower 1 is enough; the loop stops at the first
                            // such row, leaving -1 only when none has it.
                            for (TeamMeberEntity item : teamList) {
                                if ("1".equals(item.getModifyPower())) {
                                    quotationDetailBpm.setCanEdit(1);
                                    break;
                                }
                            }
                        } else {
                            quotationDetailBpm.setCanEdit(0);
                        }
                    }
                }
            } while (false);


            //设置TaskId便于任务操作
            if (ToolUtil.isNotEmpty("1".equals(quotationDetailBpm.getFlowStatus()))) {
                // The engine is asked by the quote id; the first result entry's taskId is copied
                // onto the form so the client can act on that task.
                BpmResponseResult taskResult = taskEngineService.queryTaskIdByBusinessId(quotationDetailBpm.getQuoteId().toString());
                // The response code must be the string 1 and the result list non-empty before
                // entry 0 is read as a map.
                if (ToolUtil.isNotEmpty(taskResult.getResult()) && taskResult.getCode().equals("1")) {
                    Map<String, Object> resultMap = (Map<String, Object>) taskResult.getResult().get(0);
                    quotationDetailBpm.setTaskId(resultMap.get("taskId") + "");
                }
            }

            // 查询团队成员的数量
            // 根据业务id和业务类型查询
            quotationDetailBpm.setMemberCount(this.teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getBusinessId, id)
                    .eq(TeamMeberEntity::getBusinessType, "20")
                    .ne(TeamMeberEntity::getDelFlag, "1")));

            //查询风险信息的数量
            // 根据业务id查询
            long riskCount = this.riskService.count(new LambdaQueryWrapper<CrmRisk>()
                    .eq(CrmRisk::getQuoteId, id)
                    .eq(CrmRisk::getDelFlag, "0"));
            // The member count above takes every quote team row whose delFlag is anything but 1,
            // while the edit check required delFlag 0; risks are counted only with delFlag 0.
            quotationDetailBpm.setRiskCount(riskCount);

            // 根据报价id查询附件的数量
            FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
            // Attachments are counted both by business id and by extended business id, each set to
            // the quote id, so files linked either way are included.
            List<Long> ids = new ArrayList<>();
            ids.add(Long.valueOf(id));
            fileInfoDto.setBusinessIds(ids);
            fileInfoDto.setExtendBusinessId(Long.valueOf(id));
            // The user's security level is passed to the count call only when present; otherwise
            // the DTO field is left unset.
            Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
            if (HussarUtils.isNotEmpty(userSecurityLevel)) {
                fileInfoDto.setSecurityLevel(userSecurityLevel);
            }
            quotationDetailBpm.setFileCount(this.fileInfoAPIService.countFileAndExtendBusinessId(fileInfoDto));

            //创建人设置创建人名称
            List<Long> userIds = new ArrayList<>();
            // Creator and last editor are resolved in one getUserInfo call; a missing map entry
            // leaves the matching name unset instead of failing.
            userIds.add(quotationDetailBpm.getCreator());
            userIds.add(quotationDetailBpm.getLastEditor());
            Map<Long, SysUsers> sysUsersMap = iHussarBaseUserBoService.getUserInfo(userIds);
            SysUsers createUser = sysUsersMap.get(quotationDetailBpm.getCreator());
            if (HussarUtils.isNotEmpty(createUser)) {
                quotationDetailBpm.setCreateName(createUser.getUserName());
            }
            //最后编辑人名称
            SysUsers lastEditUser = sysUsersMap.get(quotationDetailBpm.getLastEditor());
            if (HussarUtils.isNotEmpty(lastEditUser)) {
                quotationDetailBpm.setLastEditorName(lastEditUser.getUserName());
            }

            //需求个数
            long reqCount = opportunityRequirementService.count(new LambdaQueryWrapper<OpportunityRequirementEntity>()
                    .eq(OpportunityRequirementEntity::getOpportunityId, quotationDetailBpm.getOpportunityId()));
            // Requirements are counted by the opportunity id of the quotation, not by the quote
            // id.
            quotationDetailBpm.setReqCount(reqCount);
            // The Quotation entity is read separately here to get the stored flowStatus used by
            // the submit check below.
            Quotation quotation= this.quotationService.getById(id);
            //标记该任务能不能进行提交操作，流程走到申请节点，
            //非提交人如果要进入申请节点要判断该节点是不是已经被申请节点人提出，提出节点不能进行操作
            quotationDetailBpm.setSubmitFlag(true);
            // submitFlag turns false only when flowStatus is 3, the first process row's ACT_ID_ is
            // hussar_2 and its START_USER_ID_ differs from the current user. Example: status 3,
            // row {ACT_ID_=hussar_2, START_USER_ID_=5}, current user 8 gives false; user 5 keeps
            // true.
            if("3".equals(quotation.getFlowStatus())){
                List<Map<String, String>> maps = quotationDetailBpmMapper.quoteProcessByQuoteId(Long.valueOf(id));
                if(CollectionUtil.isNotEmpty(maps)){
                    // The user id is turned into a string because the process row values are read
                    // from a String-to-String map.
                    String userId = String.valueOf(user.getUserId());
                    if(!userId.equals(maps.get(0).get("START_USER_ID_")) &&
                            "hussar_2".equals(maps.get(0).get("ACT_ID_"))){
                        quotationDetailBpm.setSubmitFlag(false);
                    }
                }
            }
            if(!"1".equals(quotationDetailBpm.getFlowStatus())){

            }
            return ApiResponse.success(quotationDetailBpm);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     *
     * 简单表单数据插入或更新
     *
     * @param quotationDetailBpm 插入简单表单数据请求参数
     * @return 简单表单数据类 返回成功
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(QuotationDetailBpm quotationDetailBpm) {
        try {
        
            // isEdit is true only when the incoming master has a quote id that already exists; it
            // later decides whether filesIds are linked and whether the principal team row and
            // creation log are written.
            boolean isEdit = false;
            QuotationDetailBpmMaster quotationDetailBpmMaster=quotationDetailBpm.gainQuotationDetailBpmMaster();
            // The existence check reads the row and the edit branch reads it again into old, so
            // the track record compares the stored row with the incoming values.
            if (quotationDetailBpmMaster.getQuoteId()!=null && quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId())!=null) {
                isEdit = true;

                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());

                QuotationDetailBpmMaster old = quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId());
                // The edit track record is written before saveOrUpdate, with the stored row as the
                // before image and 申请节点 as the node label.
                quoteUtil.saveQuoteEditTrackRecord(old, quotationDetailBpmMaster, RecordProductTypeEnum.PRODUCE_CHANGE.getId(), "申请节点");
            } else {
                quotationDetailBpmMaster.setCreator(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setCreateTime(LocalDateTime.now());
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
                quotationDetailBpmMaster.setDelFlag("0");
                // A new quote from this plain save starts with flowStatus 1 and a fresh number
                // from quoteUtil.createQuoteNo.
                quotationDetailBpmMaster.setFlowStatus("1");
                quotationDetailBpmMaster.setQuoteNo(quoteUtil.createQuoteNo());
                quotationDetailBpmMaster.setDepartmentId(BaseSecurityUtil.getUser().getDeptId());
                quotationDetailBpmMaster.setDepartmentName(BaseSecurityUtil.getUser().getDeptName());
                // When the user has no department id, department 1 is used instead; the department
                // name is still copied as given.
                if (ToolUtil.isEmpty(quotationDetailBpmMaster.getDepartmentId())) {
                    quotationDetailBpmMaster.setDepartmentId(1L);
                }

                // The creating user becomes principal, and the principal is later added to the
                // quote team.
                quotationDetailBpmMaster.setPrincipalId(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setPrincipalName(BaseSecurityUtil.getUser().getUserName());
            }
            // Later steps read quoteId from the master after this call; a false result stops here
            // with VERSIONMISMATCH before any child rows or files are touched.
            boolean resultFlag = quotationDetailBpmMasterService.saveOrUpdate(quotationDetailBpmMaster);
            if (!resultFlag){
                return ApiResponse.fail("VERSIONMISMATCH");
            }

            //修改附件信息中的业务id
            if (HussarUtils.isNotEmpty(quotationDetailBpm.getFileInfoIds())) {
                FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
                fileInfoAPIDto.setFileInfoIds(quotationDetailBpm.getFileInfoIds());
                fileInfoAPIDto.setExtendBusinessId(quotationDetailBpmMaster.getQuoteId());
                fileInfoAPIService.updateBatchExtendBusinessId(fileInfoAPIDto);
            }

            // The comma-separated filesIds string is handled only on create; a non-numeric entry
            // throws NumberFormatException, which the catch rethrows as HussarException. Example:
            // "11,12" becomes [11, 12] with business id set to the new quote id.
            if (!isEdit && HussarUtils.isNotBlank(quotationDetailBpm.getFilesIds())) {
                List<String> fileIds = Arrays.asList(quotationDetailBpm.getFilesIds().split(","));
                List<Long> fileIdsToLong = fileIds.stream().map(Long::parseLong).collect(Collectors.toList());
                FileInfoAPIDto dto = new FileInfoAPIDto();
                dto.setFileInfoIds(fileIdsToLong);
                dto.setBusinessId(String.valueOf(quotationDetailBpmMaster.getQuoteId()));
                fileInfoAPIService.updateBatchFileId(dto);
            }

           quotationDetailBpm.setQuoteId(quotationDetailBpmMaster.getQuoteId());

            // All existing detail rows of the quote are removed first, so the form's list replaces
            // them completely; a null list leaves the quote with no detail rows.
            LambdaQueryWrapper<CrmQuoteDetail> ew0=new LambdaQueryWrapper<>();
            ew0.eq(CrmQuoteDetail::getQuoteId,quotationDetailBpmMaster.getQuoteId());
            this.crmQuoteDetailService.remove(ew0);

            List<CrmQuoteDetail> crmQuoteDetails=quotationDetailBpm.gainCrmQuoteDetailArray();
            if (null != crmQuoteDetails) {
                for(CrmQuoteDetail crmQuoteDetail:crmQuoteDetails){
                    crmQuoteDetail.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                    // The existence lookup runs after the removal above, against the table as it
                    // stands then; a row with no id or not found gets delFlag 0 before the batch
                    // upsert.
                    if(crmQuoteDetail.getQuoteDetailId()==null || crmQuoteDetailService.getById(crmQuoteDetail.getQuoteDetailId())==null){
                         crmQuoteDetail.setDelFlag("0");
                    }
                }
                this.crmQuoteDetailService.saveOrUpdateBatch(crmQuoteDetails);
            }

            // Risk rows get the same replace-all treatment, without any delFlag default.
            LambdaQueryWrapper<CrmRisk> ew1=new LambdaQueryWrapper<>();
            ew1.eq(CrmRisk::getQuoteId,quotationDetailBpmMaster.getQuoteId());
            this.crmRiskService.remove(ew1);

            List<CrmRisk> crmRisks=quotationDetailBpm.gainCrmRiskArray();
            if (null != crmRisks) {
                for(CrmRisk crmRisk:crmRisks){
                    crmRisk.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                }
                this.crmRiskService.saveOrUpdateBatch(crmRisks);
            }


            // One timestamp is shared by the principal's team row and the creation log.
            LocalDateTime date = LocalDateTime.now();
            //不是编辑
            if (!isEdit) {
                //负责人加入团队成员
                if (quotationDetailBpmMaster.getQuoteId() != null) {
                    // The principal joins the quote team with business type 20 and the flag pair
                    // 1, 1; members added automatically in flowFormSubmit use 1, 0.
                    this.teamMeberService.insertTeamMember(quotationDetailBpmMaster.getPrincipalName(), quotationDetailBpmMaster.getPrincipalId(), quotationDetailBpmMaster.getQuoteId(),
                            "1", "1", date, "20");
                }

                // 插入报价的创建操作记录
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(quotationDetailBpmMaster.getQuoteId()));
                // The creation log is written with a null first argument, the QUOTATION business
                // type and the quote id as the only type id.
                this.operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.QUOTATION, quotationDetailBpmMaster.getQuoteId(), quotationDetailBpmMaster.getQuoteName(), date, false,
                        typeIdList);
            }

            
            
            // The new or existing quote id is returned as the data string with an empty message.
            return ApiResponse.success(String.valueOf(quotationDetailBpmMaster.getQuoteId()), "");
        } catch (Exception e) {
            // Any failure is rethrown with its original message and cause, including parse errors
            // from filesIds.
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     *
     * 表数据条件查询（默认排序，示例只有升序降序）
     *
     * @param quotationDetailBpmSelectCondition 简单表单数据分页条件查询请求参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterPage(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        try {

            // Current page and size come from the condition; the mapper fills this pager, and the
            // returned IPage supplies rows and total.
            Page<QuotationDetailBpm> pager = new Page<>(quotationDetailBpmSelectCondition.getCurrent(),quotationDetailBpmSelectCondition.getSize());

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            // Every order item is folded into one string. Example: [quoteName asc, lastTime desc]
            // becomes "quoteName,asc;lastTime,desc;", stored as the only element under orderRule.
            // An empty order list still stores one empty string; a null list stores nothing.
            List<String> orderRule = new ArrayList<>();
            if(quotationDetailBpmSelectCondition.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationDetailBpmSelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The generator builds the wrapper from a blank entity and the parameter map that
            // holds the sort rules.
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // 高级查询条件解析
            if(HussarUtils.isNotEmpty(quotationDetailBpmSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto>  superQueryConditionDtoList= quotationDetailBpmSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            // Both the rows and the total for the VO come from this one paged mapper call.
            IPage<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ConditionFilterPage(pager,queryWrapper);
            TransUtil.trans(list.getRecords());
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            quotationDetailBpmPageVO.setData(list.getRecords());
            quotationDetailBpmPageVO.setCount(list.getTotal());
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     *
     * 表数据条件查询（自定义排序的）
     *
     * @param quotationDetailBpmSelectCondition 简单表单数据分页条件查询请求参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterPage_order_custom(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        // Builds the wrapper exactly as ConditionFilterPage does, but the mapper returns an
        // unpaged list.
        try {

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationDetailBpmSelectCondition.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationDetailBpmSelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // 高级查询条件解析
            if(HussarUtils.isNotEmpty(quotationDetailBpmSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto>  superQueryConditionDtoList= quotationDetailBpmSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ConditionFilterPage_order_custom(queryWrapper);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            // count is set to the list size only for a non-empty list; an empty result leaves
            // count unset.
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     *
     * 表数据条件查询（不排序）
     *
     * @param quotationDetailBpmSelectCondition 简单表单数据分页条件查询请求参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ConditionFilter(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        // Same steps as ConditionFilterPage_order_custom, except that the rows are returned
        // without TransUtil.trans.
        try {

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationDetailBpmSelectCondition.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationDetailBpmSelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // 高级查询条件解析
            if(HussarUtils.isNotEmpty(quotationDetailBpmSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto>  superQueryConditionDtoList= quotationDetailBpmSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ConditionFilter(queryWrapper);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     *
     * 表数据分页查询
     *
     * @param page 简单表单数据分页请求参数
     * @return 简单表单数据类分页 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQueryPage(Page<QuotationDetailBpm> page) {
        try {

            // Sort comes from page.orders(); no advanced conditions are applied, and a new Page
            // with the same current and size is what the mapper fills.
            Page<QuotationDetailBpm> pager = new Page<>(page.getCurrent(),page.getSize());

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(page.orders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:page.orders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);
            List<QuotationDetailBpm> list  = this.quotationDetailBpmMapper.hussarQueryPage(pager,queryWrapper);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            // Total is read from pager, which the mapper call filled, since the returned list
            // carries no total of its own.
            quotationDetailBpmPageVO.setCount(pager.getTotal());
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }
    }

    /**
     *
     * 表数据分页查询（自定义排序）
     * @return 简单表单数据类分页 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQueryPage_order_custom() {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // No wrapper or parameters are passed to the mapper here; count follows the non-empty
            // rule of the other list queries.
            List<QuotationDetailBpm> list= this.quotationDetailBpmMapper.hussarQueryPage_order_custom();
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }
    }

    /**
     *
     * 删除表数据
     *
     * @param id id
     * @return 简单表单数据 返回成功
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowTableDelete(String id) {
        try{

              // For a non-blank id the detail rows, risk rows and master row are removed, children
              // first; for a blank id nothing is removed here.
              if (StringUtil.isNotBlank(id)) {
                  List<String> idList = Collections.singletonList(id);
                  this.crmQuoteDetailService.remove(Wrappers.<CrmQuoteDetail>lambdaUpdate().in(CrmQuoteDetail::getQuoteId, idList));
                  this.crmRiskService.remove(Wrappers.<CrmRisk>lambdaUpdate().in(CrmRisk::getQuoteId, idList));
                  this.quotationDetailBpmMasterService.removeByIds(idList);
              }
              // The process instance deletion runs even when id is blank; a code other than 1 from
              // it throws, failing the whole call.
              return deleteProcessInstance(id);
              
        }catch (Exception e){
            throw new HussarException(e.getMessage(),e);
        }
    }

    /**
     * 
     * 删除表数据
     *
     * @param id
     * @return 简单表单数据 返回成功
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowTableDeleteUnStart(String id) {
        try{
              // The engine's delete validation must return code 1. The state in its first result
              // entry then picks the path: 0 removes only the quote data, 1 also deletes the
              // process instance, 2 throws the engine message, anything else throws 删除失败！.
              BpmResponseResult validateResult = getValidateResult(id);
              if(!"1".equals(validateResult.getCode())){
                  throw new HussarException("删除失败！");
              }else {
                  // A null first entry becomes the empty string and so falls to the default
                  // branch.
                  String state = null==validateResult.getResult().get(0) ? "" : validateResult.getResult().get(0).toString();
                  switch (state){
                      case "0":
                          if (StringUtil.isNotBlank(id)) {
                              List<String> idList = Collections.singletonList(id);
                              this.crmQuoteDetailService.remove(Wrappers.<CrmQuoteDetail>lambdaUpdate().in(CrmQuoteDetail::getQuoteId, idList));
                              this.crmRiskService.remove(Wrappers.<CrmRisk>lambdaUpdate().in(CrmRisk::getQuoteId, idList));
                              this.quotationDetailBpmMasterService.removeByIds(idList);
                          }
                          return ApiResponse.success("");
                       case "1":
                           if (StringUtil.isNotBlank(id)) {
                               List<String> idList = Collections.singletonList(id);
                               this.crmQuoteDetailService.remove(Wrappers.<CrmQuoteDetail>lambdaUpdate().in(CrmQuoteDetail::getQuoteId, idList));
                               this.crmRiskService.remove(Wrappers.<CrmRisk>lambdaUpdate().in(CrmRisk::getQuoteId, idList));
                               this.quotationDetailBpmMasterService.removeByIds(idList);
                           }
                           return deleteProcessInstance(id);
                       case "2":
                          throw new HussarException(validateResult.getMsg());
                      default:
                          throw new HussarException("删除失败！");
                  }
              }      
        }catch (Exception e){
            // Exceptions thrown in the branches above are caught here and rethrown with the same
            // message.
            throw new HussarException(e.getMessage(),e);
        }
    }
    
    /**
     * 
     * 获取删除校验状态
     * @param id
     * @return 校验状态
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public BpmResponseResult getValidateResult(String id) {
        // Asks the engine whether the business key may be deleted; String.valueOf leaves a String
        // id unchanged and turns only a null id into "null".
        return InstanceEngineService.validateDeleteByBusinessKey(String.valueOf(id));
    }   
    
    
    
    /**
     * 
     * 删除实例
     * @param id
     * @return 删除实例结果
     */
     @Override
     @HussarTransactional
     @HussarTokenDs
     public ApiResponse<String> deleteProcessInstance(String id) {
            try {
                // Deletes the engine instance keyed by the quote id; any code other than 1 becomes
                // HussarException with the engine message.
                BpmResponseResult bpmResponseResult=InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(id));
                if("1".equals(bpmResponseResult.getCode())) {
                    return ApiResponse.success("");
                }else {
                    throw new HussarException(bpmResponseResult.getMsg());
                }
            }catch (Exception e){
                throw new HussarException(e.getMessage(), e);
            }
       }


    /**
     *
     * 假删流程数据
     *
     * @param id 流程数据id
     * @return 简单表单数据 返回成功
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowTableFlagDelete(String id) {
        try{
              
              // The flag variant marks detail rows with delFlag 1 instead of removing them, still
              // removes risk rows, and flags the master through the mapper with the current time.
              if (StringUtil.isNotBlank(id)) {
                  List<String> idList = Collections.singletonList(id);
                  this.crmQuoteDetailService.update(Wrappers.<CrmQuoteDetail>lambdaUpdate().set(CrmQuoteDetail::getDelFlag, "1").in(CrmQuoteDetail::getQuoteId, idList));
                  this.crmRiskService.remove(Wrappers.<CrmRisk>lambdaUpdate().in(CrmRisk::getQuoteId, idList));
                  quotationDetailBpmMapper.flowTableFlagDelete(idList, LocalDateTime.now());
              }
              // flagDeleteProcessInstance makes the same engine delete call as
              // deleteProcessInstance, so the instance is deleted here as well.
              return flagDeleteProcessInstance(id);
              
        }catch (Exception e){
            throw new HussarException(e.getMessage(),e);
        }
    }

    /**
     * Flag-delete counterpart of flowTableDeleteUnStart: state 0 flags the quote data only, 1 also
     * deletes the process instance, 2 throws the engine message, and any other state or a
     * validation code other than 1 throws 删除失败！.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowTableFlagDeleteUnStart(String id) {
        try{
          BpmResponseResult validateResult = getFlagValidateResult(id);
          if(!"1".equals(validateResult.getCode())){
              throw new HussarException("删除失败！");
          }else {
              String state = null==validateResult.getResult().get(0) ? "" : validateResult.getResult().get(0).toString();
              switch (state){
                  case "0":
                   if (StringUtil.isNotBlank(id)) {
                       List<String> idList = Collections.singletonList(id);
                       this.crmQuoteDetailService.update(Wrappers.<CrmQuoteDetail>lambdaUpdate().set(CrmQuoteDetail::getDelFlag, "1").in(CrmQuoteDetail::getQuoteId, idList));
                       this.crmRiskService.remove(Wrappers.<CrmRisk>lambdaUpdate().in(CrmRisk::getQuoteId, idList));
                       quotationDetailBpmMapper.flowTableFlagDelete(idList, LocalDateTime.now());
                   }
                   return ApiResponse.success("");
                    case "1":
                        if (StringUtil.isNotBlank(id)) {
                            List<String> idList = Collections.singletonList(id);
                            this.crmQuoteDetailService.update(Wrappers.<CrmQuoteDetail>lambdaUpdate().set(CrmQuoteDetail::getDelFlag, "1").in(CrmQuoteDetail::getQuoteId, idList));
                            this.crmRiskService.remove(Wrappers.<CrmRisk>lambdaUpdate().in(CrmRisk::getQuoteId, idList));
                            quotationDetailBpmMapper.flowTableFlagDelete(idList, LocalDateTime.now());
                        }
                        return flagDeleteProcessInstance(id);
                     case "2":
                        throw new HussarException(validateResult.getMsg());
                    default:
                        throw new HussarException("删除失败！");
              }
          }

        }catch (Exception e){
            throw new HussarException(e.getMessage(),e);
        }
    }


    /**
     * 获取假删校验状态
     *
     * @param id
     * @return 校验状态
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public BpmResponseResult getFlagValidateResult(String id) {
        // Makes the same engine validation call as getValidateResult.
        return InstanceEngineService.validateDeleteByBusinessKey(String.valueOf(id));
    }

    /**
     *
     * 假删实例
     * @param id
     * @return 假删实例结果
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> flagDeleteProcessInstance(String id) {
        try {
            // Same engine call and code check as deleteProcessInstance.
            BpmResponseResult bpmResponseResult=InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(id));
            if("1".equals(bpmResponseResult.getCode())) {
                return ApiResponse.success("");
            }else {
                throw new HussarException(bpmResponseResult.getMsg());
            }
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 
     * 流程数据更新校验
     *
     * @param quotationDetailBpmDto 更新简单表单数据请求参数
     * @return 简单表单数据流程更新接口实体类 返回成功
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<JSONObject> flowTableUpdate(QuotationDetailBpmDto quotationDetailBpmDto) {
        try {
        
        // Only asks the engine whether the row may be edited, using updateRowId as the business
        // key; nothing is saved.
        return InstanceEngineService.validateEditAuthority(quotationDetailBpmDto.getUpdateRowId());
        }
        catch (Exception e){
            throw new HussarException("流程表格修改异常",e);
        }
    }

    /**
     *
     * 流程表单保存
     *
     * @param quotationDetailBpmDto 流程表单保存请求参数
     * @return 流程发起节点结果实体类
     */
    @Override
    @HussarTransactional
    public ApiResponse<ResultProcessVO> flowFormSaveStart(QuotationDetailBpmDto quotationDetailBpmDto) {
        try {

            // processDefinitionKey falls back to the empty string when the DTO carries none.
            QuotationDetailBpm quotationDetailBpm = quotationDetailBpmDto.getFormdata();
            String processDefinitionKey = quotationDetailBpmDto.getProcessDefinitionKey() == null ? "" : quotationDetailBpmDto.getProcessDefinitionKey();
            QuotationDetailBpmMaster quotationDetailBpmMaster = quotationDetailBpm.gainQuotationDetailBpmMaster();
            // Unlike insertOrUpdate, a new quote here gets no number, principal, department,
            // flowStatus, team row or creation log.
            if (quotationDetailBpmMaster.getQuoteId() != null && quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId()) != null) {
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
            } else {
                quotationDetailBpmMaster.setCreator(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setCreateTime(LocalDateTime.now());
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
                quotationDetailBpmMaster.setDelFlag("0");
            }
            // On VERSIONMISMATCH no child rows are written and no process is started.
            boolean resultFlag = quotationDetailBpmMasterService.saveOrUpdate(quotationDetailBpmMaster);
            if (!resultFlag) {
                return ApiResponse.fail("VERSIONMISMATCH");
            }
            // Detail and risk rows are replaced from the form as in insertOrUpdate, and this
            // happens before the process start.
            LambdaQueryWrapper<CrmQuoteDetail> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmQuoteDetail::getQuoteId, quotationDetailBpmMaster.getQuoteId());
            this.crmQuoteDetailService.remove(ew0);

            List<CrmQuoteDetail> crmQuoteDetails = quotationDetailBpm.gainCrmQuoteDetailArray();
            if (null != crmQuoteDetails) {
                for (CrmQuoteDetail crmQuoteDetail : crmQuoteDetails) {
                    crmQuoteDetail.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                    if (crmQuoteDetail.getQuoteDetailId() == null || crmQuoteDetailService.getById(crmQuoteDetail.getQuoteDetailId()) == null) {
                        crmQuoteDetail.setDelFlag("0");
                    }
                }
                this.crmQuoteDetailService.saveOrUpdateBatch(crmQuoteDetails);
            }

            LambdaQueryWrapper<CrmRisk> ew1 = new LambdaQueryWrapper<>();
            ew1.eq(CrmRisk::getQuoteId, quotationDetailBpmMaster.getQuoteId());
            this.crmRiskService.remove(ew1);

            List<CrmRisk> crmRisks = quotationDetailBpm.gainCrmRiskArray();
            if (null != crmRisks) {
                for (CrmRisk crmRisk : crmRisks) {
                    crmRisk.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                }
                this.crmRiskService.saveOrUpdateBatch(crmRisks);
            }
            // The saved quote id, as a string, becomes the workflow business key.
            String businessKey = String.valueOf(quotationDetailBpmMaster.getQuoteId());
            ApiResponse<ResultProcessVO> flowApiResponse = startSaveProcessInstance(processDefinitionKey, businessKey);
            // A failed start response is turned into an exception, so callers never get a
            // non-success response from this step.
            if (!flowApiResponse.isSuccess()) {
                throw new HussarException(flowApiResponse.getMsg());
            }
            return ApiResponse.success(flowApiResponse.getData());

        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }
    /**
     * 
     * 流程发起节点
     *
     * @param processDefinitionKey 流程id
     * @param businessKey          表单主键id
     * @return 流程发起节点结果实体类
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<ResultProcessVO> startSaveProcessInstance(String processDefinitionKey, String businessKey) {
        // The result VO always carries the process key and business id; task fields are added only
        // when a process is actually started.
        ResultProcessVO resultProcessVO = new ResultProcessVO();
        resultProcessVO.setProcessKey(processDefinitionKey);
        resultProcessVO.setBusinessId(businessKey);
        // A missing user aborts before any engine call.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        try {
            BpmResponseResult isstartResult = InstanceEngineService.checkProcessInstByBusinessKey(businessKey);
            // Only when the check returns code 1 is a new instance started, with no variables; any
            // other code returns the VO as success without task data. Example: a check code of 0
            // yields {processKey, businessId} with null task fields.
            if("1".equals(isstartResult.getCode())) {
                //变量
                String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
                String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
                BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, businessKey, null);
                if("1".equals(startResult.getCode())) {
                    if (HussarUtils.isNotEmpty(startResult.getResult()) && HussarUtils.isNotEmpty(startResult.getResult().get(0))) {
                        // The first result entry is round-tripped through fastjson so its
                        // taskDefinitionKey, taskId and taskType can be read as strings whatever
                        // map type the engine returns.
                        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(startResult.getResult().get(0)));
                        resultProcessVO.setTaskDefKey(jsonObject.getString("taskDefinitionKey"));
                        resultProcessVO.setTaskId(jsonObject.getString("taskId"));
                        resultProcessVO.setTaskType(jsonObject.getString("taskType"));
                    }
                    return ApiResponse.success(resultProcessVO);
                }else {
                    throw new HussarException(startResult.getMsg());
                }
            }else {
                return ApiResponse.success(resultProcessVO);
            }
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 
     * 流程表单提交
     * @param quotationDetailBpmDto 提交简单表单请求参数
     * @return 提交结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(QuotationDetailBpmDto quotationDetailBpmDto) {
        // 存储操作记录
        OperateRecordAPIVo operateRecordDO = null;
        // 获取表单数据
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmDto.getFormdata();

        // 业务id
        String businessId= "";

        // 判断报价的产品流程配置人是否一致
        List<CrmQuoteDetail> crmQuoteDetailList = quotationDetailBpm.gainCrmQuoteDetailArray();
        // A quote whose products cannot share a quote person is refused before anything is saved;
        // validateQuoteSubmission holds the rule.
        if(CollectionUtil.isNotEmpty(crmQuoteDetailList)){
            // 获取报价产品id
            List<Long> productIds = crmQuoteDetailList.stream().map(CrmQuoteDetail::getProductId).collect(Collectors.toList());
            // 从产品报价配置表中，获取报价配置人数据
            List<ProductQuoteConfigVo> configVos = this.quotationDetailBpmMapper.selectProductQuoteConfigList(productIds);
            // The config lookup receives the product ids in form order, duplicates included.
            if(!this.validateQuoteSubmission(configVos, productIds)){
                throw new HussarException("产品报价人不同，无法一起发起报价，请分开发起报价");
            }
        }

        // 判断编辑模式 默认为否
        boolean edit = false;

        // 申请节点的保存值，记录操作日志，则从数据库中查询
        QuotationDetailBpmMaster oldQuote = new QuotationDetailBpmMaster();
        // 如果是申请节点 则需要验证该商机是否有售前支持人员，如果没有 则不能提交
        if((HussarUtils.isBlank(quotationDetailBpm.getFlowStatus()) || "1".equals(quotationDetailBpm.getFlowStatus()) || "3".equals(quotationDetailBpm.getFlowStatus())) && HussarUtils.isNotEmpty(quotationDetailBpm.getOpportunityId())) {
            // For a blank, 1 or 3 flowStatus with an opportunity, an empty pre-sale support list
            // returns success with data "-1" and nothing is saved or submitted, so callers must
            // test for -1 rather than success alone.
            List<Long> preSaleSupport = this.teamMeberService.getPreSaleSupport(quotationDetailBpm.getOpportunityId());
            if(HussarUtils.isEmpty(preSaleSupport)){
                return ApiResponse.success("-1");
            }
        }

        // Failures from here to the child-row writes surface as 保存表单异常 with the original cause.
        try {
            // 获取主表并且赋值
            QuotationDetailBpmMaster quotationDetailBpmMaster=quotationDetailBpm.gainQuotationDetailBpmMaster();
            // 判断是否有主键
            if(quotationDetailBpmMaster.getQuoteId()!=null && quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId()) != null){
                edit=true;
                // As in insertOrUpdate, the stored row is kept in oldQuote as the before image of
                // the edit track record written later.
                oldQuote = quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId());
                // 主键不为空设置更新人和更新时间
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
            }else {
                // 没有主键的情况为新增，设置默认的创建人和创建时间
                quotationDetailBpmMaster.setCreator(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setCreateTime(LocalDateTime.now());
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
                quotationDetailBpmMaster.setDelFlag("0");
                // A new quote takes the user's department as is, without the department 1 fallback
                // insertOrUpdate applies.
                quotationDetailBpmMaster.setDepartmentId(BaseSecurityUtil.getUser().getDeptId());
                quotationDetailBpmMaster.setDepartmentName(BaseSecurityUtil.getUser().getDeptName());
                quotationDetailBpmMaster.setQuoteNo(quoteUtil.createQuoteNo());
                // 负责人默认给当前人
                quotationDetailBpmMaster.setPrincipalId(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setPrincipalName(BaseSecurityUtil.getUser().getUserName());
                // 新增的时候，直接走到审批拟稿节点
                quotationDetailBpmMaster.setFlowStatus("2");
            }

            // 保存主表
            boolean resultFlag = quotationDetailBpmMasterService.saveOrUpdate(quotationDetailBpmMaster);
            // On VERSIONMISMATCH nothing else runs, including the workflow submit.
            if (!resultFlag){
                return ApiResponse.fail("VERSIONMISMATCH");
            }

            // 先进行保存，再更新上传的附件
            //修改附件信息中的业务id
            if (HussarUtils.isNotEmpty(quotationDetailBpm.getFileInfoIds())) {
                FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
                fileInfoAPIDto.setFileInfoIds(quotationDetailBpm.getFileInfoIds());
                fileInfoAPIDto.setExtendBusinessId(quotationDetailBpmMaster.getQuoteId());
                fileInfoAPIService.updateBatchExtendBusinessId(fileInfoAPIDto);
            }

            LocalDateTime date = LocalDateTime.now();
            // Principal team row and creation log are written only for a new quote, as in
            // insertOrUpdate.
            if (!edit) {
                //负责人加入团队成员
                if (quotationDetailBpmMaster.getQuoteId() != null) {
                    this.teamMeberService.insertTeamMember(quotationDetailBpmMaster.getPrincipalName(), quotationDetailBpmMaster.getPrincipalId(), quotationDetailBpmMaster.getQuoteId(),
                            "1", "1", date, "20");
                }

                // 插入报价的创建操作记录
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(quotationDetailBpmMaster.getQuoteId()));
                this.operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.QUOTATION, quotationDetailBpmMaster.getQuoteId(), quotationDetailBpmMaster.getQuoteName(), date, false,
                        typeIdList);
            }

            // 如果状态为空或者状态是拟稿的，则更新团队信息(拟稿节点才去更新)
            if("1".equals(quotationDetailBpm.getFlowStatus()) || quotationDetailBpm.getFlowStatus() == null){
                // 获取当前人的部门id
                SecurityUser user = BaseSecurityUtil.getUser();
                // Team building follows the form's flowStatus, not the stored one: it runs for 1
                // or null, a narrower set than the pre-sale check, which also accepts blank and 3.
                // Department ids are gathered in a set that starts with the user's own department.
                Long struId = user.getDeptId();

                // 需要加入团队的人员集合
                List<UserVo> addQuoteMemberUser = new ArrayList<>();
                // 获取所有的部门id
                Set<Long> deptIds = new HashSet<>();
                deptIds.add(struId);

                // 先获取商机的团队成员
                if(quotationDetailBpm.getOpportunityId() != null){
                    // Opportunity team rows of business type 2 and member role 2 are copied in as
                    // users, and their own departments join the set.
                    List<TeamMeberEntity> teamMemberList = this.teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                            .eq(TeamMeberEntity::getDelFlag, "0")
                            .eq(TeamMeberEntity::getBusinessId, quotationDetailBpm.getOpportunityId())
                            .eq(TeamMeberEntity::getBusinessType, "2")
                            .eq(TeamMeberEntity::getMemberRole, "2")
                    );
                    if (CollectionUtil.isNotEmpty(teamMemberList)) {
                        addQuoteMemberUser.addAll(teamMemberList
                                .stream()
                                .map(teamMeberEntity -> {
                                    UserVo userVo1 = new UserVo();
                                    userVo1.setId(teamMeberEntity.getPersonId());
                                    userVo1.setUserName(teamMeberEntity.getTeamMeberName());
                                    return userVo1;
                                })
                                .collect(Collectors.toList()));
                        //商机团队成员的部门
                        deptIds.addAll(teamMemberList.stream()
                                .map(TeamMeberEntity::getOwnDepartment)
                                .collect(Collectors.toList()));
                    }
                }

                //查询报价产品，根据产品id找负责人
                if (CollectionUtil.isNotEmpty(quotationDetailBpm.getCrmQuoteDetail())) {
                    // The quote persons of the form's products are added, minus any user whose id
                    // is 1.
                    List<CrmQuoteDetail> quoteDetails = quotationDetailBpm.getCrmQuoteDetail();
                    Set<Long> productIds = quoteDetails.stream()
                            .map(CrmQuoteDetail::getProductId).collect(Collectors.toSet());
                    List<UserVo> productQuotePersons = this.productService.selectProductQuotePerson(productIds);
                    //过滤人为1的数据
                    productQuotePersons.removeIf(userVo -> userVo.getId().equals(1L));

                    addQuoteMemberUser.addAll(productQuotePersons);

                    //获取产品所属部门
                    List<Product> productList = this.productService.listByIds(productIds);
                    deptIds.addAll(productList.stream().map(Product::getOwnDepartment)
                            .collect(Collectors.toList()));
                    if(productList.stream().anyMatch(product ->
                            Objects.equals(Long.valueOf(858787468391227392L),product.getProductCategoryId()))){
                        List<UserVo> list = this.organUserBoService.getUserByRoles(Collections.singletonList("1015920188253806592"));
                        if(CollectionUtil.isNotEmpty(list)){
                            addQuoteMemberUser.addAll(list);
                        }
                    }
                }

                //获取部门及上级部门负责人
                List<UserVo> deptChargePersons = this.organUserBoService.selectDeptChargePersonByDeptId(new ArrayList<>(deptIds));
                addQuoteMemberUser.addAll(deptChargePersons);


                // 新增团队成员
                if(CollectionUtil.isNotEmpty(addQuoteMemberUser)){
                    // 去重并且加入team_member表中
                    addQuoteMemberUser = addQuoteMemberUser.stream()
                            .collect(Collectors.collectingAndThen(
                                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(UserVo::getId))),
                                    ArrayList::new));
                    // The TreeSet keyed by user id keeps the first UserVo seen per id and orders
                    // the result by id. Example: ids [9, 4, 9] become [4, 9], the 9 from the
                    // opportunity team winning over a later duplicate.
                    for (UserVo userVo : addQuoteMemberUser) {
                        // Each member gets a quote team row with business type 20 and flags 1, 0.
                        this.teamMeberService.insertTeamMember(userVo.getUserName(), userVo.getId(), quotationDetailBpmMaster.getQuoteId(),
                                "1", "0", date, "20");
                    }

                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    // Ids and names are joined in the same order, with , and 、 as separators, so
                    // position n in both strings refers to the same user.
                    for (UserVo userVo : addQuoteMemberUser) {
                        ids.add(String.valueOf(userVo.getId()));
                        names.add(userVo.getUserName());
                    }

                    // 记录操作日志
                    operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId());
                    operateRecordDO.setTeamMemberId(String.join(",", ids));
                    operateRecordDO.setTeamMemberName(String.join("、", names));
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    operateRecordDO.setBusinessType("20");
                    operateRecordDO.setTypeId(quotationDetailBpmMaster.getQuoteId());
                    operateRecordDO.setBusinessName(quotationDetailBpmMaster.getQuoteName());
                    operateRecordDO.setCreatePersonName("系统");
                    operateRecordDO.setChangePersonName("系统");
                    operateRecordDO.setDelflag("0");

                }
            }


            // 保存报价详情
            LambdaQueryWrapper<CrmQuoteDetail> ew0=new LambdaQueryWrapper<>();
            ew0.eq(CrmQuoteDetail::getQuoteId,quotationDetailBpmMaster.getQuoteId());
            // On edit the track record is labelled with the current task name plus 节点 when a
            // taskId is given, otherwise 申请节点; it is written before the detail rows change.
            if(edit){
                String flowTaskName = "申请节点";

                //如果是编辑，需要记录修改的明细
                if (HussarUtils.isNotEmpty(quotationDetailBpm.getTaskId())) {
                    BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(quotationDetailBpm.getTaskId());
                    flowTaskName = bpmResponseResult.getResult().getJSONObject(0).getString("name") + "节点";
                }

                quoteUtil.saveQuoteEditTrackRecord(oldQuote, quotationDetailBpmMaster, RecordProductTypeEnum.PRODUCE_CHANGE.getId(), flowTaskName);

            }
            // Detail and risk rows are then replaced from the form, as in the other save paths.
            this.crmQuoteDetailService.remove(ew0);

            List<CrmQuoteDetail> crmQuoteDetails=quotationDetailBpm.gainCrmQuoteDetailArray();
            if (null != crmQuoteDetails) {
                for(CrmQuoteDetail crmQuoteDetail:crmQuoteDetails){
                    crmQuoteDetail.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                    if(crmQuoteDetail.getQuoteDetailId()==null || crmQuoteDetailService.getById(crmQuoteDetail.getQuoteDetailId())==null){
                        crmQuoteDetail.setDelFlag("0");
                    }
                }
                this.crmQuoteDetailService.saveOrUpdateBatch(crmQuoteDetails);
            }

            LambdaQueryWrapper<CrmRisk> ew1=new LambdaQueryWrapper<>();
            ew1.eq(CrmRisk::getQuoteId,quotationDetailBpmMaster.getQuoteId());
            this.crmRiskService.remove(ew1);

            List<CrmRisk> crmRisks=quotationDetailBpm.gainCrmRiskArray();
            if (null != crmRisks) {
                for(CrmRisk crmRisk:crmRisks){
                    crmRisk.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                }
                this.crmRiskService.saveOrUpdateBatch(crmRisks);
            }

            // 流程业务ID设置为主表主键ID
            businessId = String.valueOf(quotationDetailBpmMaster.getQuoteId());
        } catch (Exception e) {
            // The stack trace is printed before the exception is wrapped with 保存表单异常.
            e.printStackTrace();
            throw new HussarException("保存表单异常",e);
        }

        // Submission runs outside the try above, so a HussarException from formsubmit reaches the
        // caller as thrown, after the quote data writes of this call.
        formsubmit(quotationDetailBpmDto, businessId);

        // 申请节点提交的时候，需要记录团队成员信息
        if (operateRecordDO != null) {
            // Create and change times of the team record are stamped at save time, after the
            // submit.
            LocalDateTime dateTime = LocalDateTime.now();
            operateRecordDO.setCreateTime(dateTime);
            operateRecordDO.setChangeTime(dateTime);
            this.operateRecordAPIService.saveOperateLogBatch(Collections.singletonList(operateRecordDO));
        }

        // The quote id is returned as data with a success message.
        return ApiResponse.success(businessId, "提交流程表单成功");
    }
    /**
     *
     * 流程表单提交
     *
     * @param quotationDetailBpmDto 流程申请传入对象
     * @param businessKey table id
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(QuotationDetailBpmDto quotationDetailBpmDto, String businessKey) {
        // Requires a logged-in user; businessKey must name an existing master row, since that row
        // is reloaded and updated at the end.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        // appointMap maps next-node ids, or static_appoint_assignee, to participants; variable
        // carries bpm_next_node and multi_node_type to the engine.
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        //获取任务ID
        String taskId = quotationDetailBpmDto.getTaskId();
        //获取留言等信息
        String comment = quotationDetailBpmDto.getComment();

        //获取下一节点参数
        if (quotationDetailBpmDto.getFlowSelect() == null) {
            //静态流程
            appointMap.put("static_appoint_assignee", quotationDetailBpmDto.getParticipantSelect());
        } else {
            //动态选人参数
            appointMap.put(quotationDetailBpmDto.getFlowSelect(), quotationDetailBpmDto.getParticipantSelect());
            // With a chosen flow node, the node id becomes both the appointMap key and the
            // bpm_next_node variable.
            variable.put("bpm_next_node", quotationDetailBpmDto.getFlowSelect());
        }

        //判断是否存在并行分支参数
        if (quotationDetailBpmDto.getSelectBranches() != null) {
            // Parallel branches add one appointMap entry each and overwrite bpm_next_node with all
            // branch ids joined by commas. Example: branches n1 (participants 3) and n2
            // (participants 4, multiNodeType x) give appointMap {n1=3, n2=4}, multi_node_type
            // {n2=x} and bpm_next_node "n1,n2".
            List<String> nextNodeIds = new ArrayList<>();
            Map<String, String> multiTypeMap = new HashMap<>();
            for (Map<String, String> map : quotationDetailBpmDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                if (HussarUtils.isNotEmpty(map.get("multiNodeType"))) {
                    multiTypeMap.put(map.get("flowSelect"), map.get("multiNodeType"));
                }
                nextNodeIds.add(map.get("flowSelect"));
            }
            // multi_node_type is only set when at least one branch named a type.
            if (HussarUtils.isNotEmpty(multiTypeMap)) {
                variable.put("multi_node_type", multiTypeMap);
            }
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }

        //流程相关参数
        String processDefinitionKey = quotationDetailBpmDto.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

        //更新报价状态（判断是否开启流程）
        QuotationDetailBpmMaster flowUpdate = quotationDetailBpmMasterService.getById(businessKey);

        // Without a task id the process is started first with the variables, and the first task it
        // returns is completed right away; the fields set on flowUpdate here persist only if the
        // start succeeds, since a failure throws before updateById.
        if (HussarUtils.isEmpty(taskId)) {
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, businessKey, variable);
            flowUpdate.setFlowStatus("2");
            flowUpdate.setInitiator(BaseSecurityUtil.getUser().getId());
            flowUpdate.setProcessStartTime(LocalDateTime.now());
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            // The task id is read from the first result entry of the start response.
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        // Completes the task with the appointees, comment and variables; a code other than 1
        // throws and the master is not updated.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);

        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }
        // The completion result's first entry decides the status: taskDefinitionName 结束 stores 4
        // with processEndTime, any other name stores 2.
        LocalDateTime date = LocalDateTime.now();
        //流程结束时，更新状态和结束时间
        if ("结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            //状态变为流程结束
            flowUpdate.setFlowStatus("4");

            flowUpdate.setProcessEndTime(LocalDateTime.now());
        } else {
            flowUpdate.setFlowStatus("2");

        }
        // updateById writes back the reloaded row with its new status and, on start, initiator and
        // start time.
        quotationDetailBpmMasterService.updateById(flowUpdate);
    }
    /**
     * 
     * 运行中任意节点驳回
     * @param quotationDetailBpmDto 
     * @return 驳回结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> anyNodeReject(QuotationDetailBpmDto quotationDetailBpmDto){
        try {
            
            QuotationDetailBpm quotationDetailBpm = quotationDetailBpmDto.getFormdata();
            // Task id, comment and target node default to empty strings when absent.
            String taskId = quotationDetailBpmDto.getTaskId() == null ? "" : quotationDetailBpmDto.getTaskId();
            String comment = quotationDetailBpmDto.getComment() == null ? "" : quotationDetailBpmDto.getComment();
            String backActivityId = quotationDetailBpmDto.getRejectNode() == null ? "" : quotationDetailBpmDto.getRejectNode();
            QuotationDetailBpmMaster quotationDetailBpmMaster = quotationDetailBpm.gainQuotationDetailBpmMaster();
            //判断是编辑或者是新增，再判断是否驳回到申请节点，如果是申请节点再进行状态变更
            QuotationDetailBpmMaster quotation = quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId());
            quotationDetailBpmMaster = quotation;
            if (quotationDetailBpmMaster.getQuoteId() != null && quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId()) != null) {
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
            } else {
                quotationDetailBpmMaster.setCreator(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setCreateTime(LocalDateTime.now());
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
                quotationDetailBpmMaster.setDelFlag("0");
            }

            // Rejecting to hussar_2 sets flowStatus 3 on the stored row; other targets keep its
            // status.
            if("hussar_2".equals(backActivityId)){
                quotationDetailBpmMaster.setFlowStatus("3");
            }
            boolean resultFlag = quotationDetailBpmMasterService.saveOrUpdate(quotationDetailBpmMaster);
            if (!resultFlag){
                return ApiResponse.fail("VERSIONMISMATCH");
            }

            // Detail and risk rows are still replaced from the form, unlike the master fields.
            LambdaQueryWrapper<CrmQuoteDetail> ew0=new LambdaQueryWrapper<>();
            ew0.eq(CrmQuoteDetail::getQuoteId,quotationDetailBpmMaster.getQuoteId());
            this.crmQuoteDetailService.remove(ew0);

            List<CrmQuoteDetail> crmQuoteDetails=quotationDetailBpm.gainCrmQuoteDetailArray();
            if (null != crmQuoteDetails) {
                for(CrmQuoteDetail crmQuoteDetail:crmQuoteDetails){
                    crmQuoteDetail.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                    if(crmQuoteDetail.getQuoteDetailId()==null || crmQuoteDetailService.getById(crmQuoteDetail.getQuoteDetailId())==null){
                         crmQuoteDetail.setDelFlag("0");
                    }
                }
                this.crmQuoteDetailService.saveOrUpdateBatch(crmQuoteDetails);
            }

            LambdaQueryWrapper<CrmRisk> ew1=new LambdaQueryWrapper<>();
            ew1.eq(CrmRisk::getQuoteId,quotationDetailBpmMaster.getQuoteId());
            this.crmRiskService.remove(ew1);

            List<CrmRisk> crmRisks=quotationDetailBpm.gainCrmRiskArray();
            if (null != crmRisks) {
                for(CrmRisk crmRisk:crmRisks){
                    crmRisk.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                }
                this.crmRiskService.saveOrUpdateBatch(crmRisks);
            }

            // The engine rejection runs after the data writes of this call; its failure is
            // rethrown by the catch below.
            return startAnyNodeRejectInstance(taskId, comment, backActivityId);
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }
    }
    
    /**
     * 
     * 运行中任意节点驳回实例
     * @param taskId
     * @param comment
     * @param backActivityId
     * @return 实例
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment, String backActivityId){
            // Requires a logged-in user; the rejection is issued as that user with the fixed flag
            // true and null extra arguments.
            if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                throw new HussarException("获取用户信息失败");
            }
            String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
            
             try {
                   // Code 1 is success; any other code throws the engine message.
                   BpmResponseResult bpmResponseResult=TaskEngineService.rejectToAnyTask(taskId, userId, backActivityId, comment, null, true, null);
                   if("1".equals(bpmResponseResult.getCode())) {
                       return ApiResponse.success("");
                   }else {
                       throw new HussarException(bpmResponseResult.getMsg());
                   }
               }
              catch (Exception e){
                   throw new HussarException(e.getMessage(), e);
              }
    }
    /**
     * 
     * 表数据条件查询（默认排序，示例只有升序降序）
     *
     * @param quotationDetailBpmSelectCondition 简单表单数据分页条件查询请求参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1Page(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        try {

            Page<QuotationDetailBpm> pager = new Page<>(quotationDetailBpmSelectCondition.getCurrent(),quotationDetailBpmSelectCondition.getSize());

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationDetailBpmSelectCondition.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationDetailBpmSelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // 高级查询条件解析
            if(HussarUtils.isNotEmpty(quotationDetailBpmSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto>  superQueryConditionDtoList= quotationDetailBpmSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }

            // 查询条件
            quotationDetailBpmSelectCondition = quoteUtil.dealQuotationQueryConditions(quotationDetailBpmSelectCondition);
            // 如果是已办和已完成场景，寻找bpm表中符合条件的，只返回和自己有关的
            if("3".equals(quotationDetailBpmSelectCondition.getSceneTab()) || "4".equals(quotationDetailBpmSelectCondition.getSceneTab())){
                // 如果根据用户参数查询不到，直接返回空列表
                if(CollectionUtil.isEmpty(quotationDetailBpmSelectCondition.getBpmIds())){
                    // Reached only for scene tab 3 or 4, after dealQuotationQueryConditions
                    // rewrote the condition: with no bpm ids an empty page with count 0 returns
                    // without querying.
                    QuotationDetailBpmPageVO quotationDetailBpmPageVO = new QuotationDetailBpmPageVO();
                    quotationDetailBpmPageVO.setData(new ArrayList<>());
                    quotationDetailBpmPageVO.setCount(0L);
                    quotationDetailBpmPageVO.setCode(RETURN_CODE);
                    return ApiResponse.success(quotationDetailBpmPageVO);
                }
                // Changes made by dealQuotationQueryConditions reach the wrapper only through this
                // IN clause, because the sort and advanced conditions were built earlier from the
                // original condition.
                queryWrapper.in("QUOTE_ID", quotationDetailBpmSelectCondition.getBpmIds());
            }

            IPage<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ConditionFilterquotationDetailBpmCondition_1Page(pager,queryWrapper);
            // Records are post-processed by dealQuotationQueryResult, and the returned list
            // replaces the page records before translation.
            list.setRecords(quoteUtil.dealQuotationQueryResult(list.getRecords()));
            TransUtil.trans(list.getRecords());
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            quotationDetailBpmPageVO.setData(list.getRecords());
            quotationDetailBpmPageVO.setCount(list.getTotal());
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }
    
    /**
     * 
     * 表数据条件查询（不排序）
     *
     * @param quotationDetailBpmSelectCondition 简单表单数据分页条件查询请求参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        try {

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationDetailBpmSelectCondition.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationDetailBpmSelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // 高级查询条件解析
            if(HussarUtils.isNotEmpty(quotationDetailBpmSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto>  superQueryConditionDtoList= quotationDetailBpmSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // Unlike the paged variant, no scene tab filtering or quoteUtil result processing is
            // applied here.
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ConditionFilterquotationDetailBpmCondition_1(queryWrapper);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * 
     * 表单数据展示数据（多字段）
     *
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ShowConfig(List<String> inValues) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // Rows are fetched by the given values; count is always set from the list size, even
            // for an empty list.
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ShowConfig(inValues);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 
     * 表数据查询
     * @return 简单表单数据类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQuery() {
        try {       
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list= this.quotationDetailBpmMapper.hussarQuery();
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }
    }

    /**
     * 
     * 表单数据展示数据（quoteNo）
     *
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> quoteNoquoteNo(List<String> inValues) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // Passes the value list straight to the mapper; this and the next two display queries
            // differ only in the mapper method called.
            List<QuotationDetailBpm> list = this.quotationDetailBpmMapper.quoteNoquoteNo(inValues);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 
     * 表单数据展示数据（quoteId）
     *
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> quoteIdquoteNo(List<String> inValues) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.quoteIdquoteNo(inValues);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 
     * 表单数据展示数据（quoteId）
     *
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> quoteIdquoteId(List<String> inValues) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.quoteIdquoteId(inValues);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 表单数据展示数据（quoteId）
     *
     * @param quotationdetailbpmdataset2 传入请求对象参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> quoteIdquoteIdquotationDetailBpmCondition_2(QuotationDetailBpmQuotationdetailbpmdataset2 quotationdetailbpmdataset2) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // inValues is split on commas, so "3,4" becomes ["3","4"]; null or the empty string
            // passes null instead, and the mapper also receives the whole dataset object.
            List<String> inValues=(quotationdetailbpmdataset2.getInValues()  != null && !"".equals(quotationdetailbpmdataset2.getInValues())) ? Arrays.asList(quotationdetailbpmdataset2.getInValues().split(",")) : null;
            List<QuotationDetailBpm> list = this.quotationDetailBpmMapper.quoteIdquoteIdquotationDetailBpmCondition_2(quotationdetailbpmdataset2,inValues);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }
    /**
     * 表单数据展示数据（In测试）
     *
     * @param quotationdetailbpmdataset3 传入请求对象参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> quotationDetailBpmCondition_3(QuotationDetailBpmQuotationdetailbpmdataset3 quotationdetailbpmdataset3) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // Same splitting as quoteIdquoteIdquotationDetailBpmCondition_2; entries are not
            // trimmed, so "3, 4" gives "3" and " 4".
            List<String> inValues=(quotationdetailbpmdataset3.getInValues()  != null && !"".equals(quotationdetailbpmdataset3.getInValues())) ? Arrays.asList(quotationdetailbpmdataset3.getInValues().split(",")) : null;
            List<QuotationDetailBpm> list = this.quotationDetailBpmMapper.quotationDetailBpmCondition_3(quotationdetailbpmdataset3,inValues);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 表单数据展示数据（And测试）
     *
     * @param quotationdetailbpmdataset4 传入请求对象参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> quotationDetailBpmCondition_4(QuotationDetailBpmQuotationdetailbpmdataset4 quotationdetailbpmdataset4) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // Same splitting and mapper call pattern as the previous dataset query.
            List<String> inValues=(quotationdetailbpmdataset4.getInValues()  != null && !"".equals(quotationdetailbpmdataset4.getInValues())) ? Arrays.asList(quotationdetailbpmdataset4.getInValues().split(",")) : null;
            List<QuotationDetailBpm> list = this.quotationDetailBpmMapper.quotationDetailBpmCondition_4(quotationdetailbpmdataset4,inValues);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 表单数据展示数据（Or测试）
     *
     * @param quotationdetailbpmdataset5 传入请求对象参数
     * @return 简单表单数据分页类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> quotationDetailBpmCondition_5(QuotationDetailBpmQuotationdetailbpmdataset5 quotationdetailbpmdataset5) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // Same splitting and mapper call pattern as the previous dataset query.
            List<String> inValues=(quotationdetailbpmdataset5.getInValues()  != null && !"".equals(quotationdetailbpmdataset5.getInValues())) ? Arrays.asList(quotationdetailbpmdataset5.getInValues().split(",")) : null;
            List<QuotationDetailBpm> list = this.quotationDetailBpmMapper.quotationDetailBpmCondition_5(quotationdetailbpmdataset5,inValues);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }
    
    /**
     * 
     * 上一节点驳回
     *
     * @param quotationDetailBpmDto 流程表单请求参数
     * @return 上一节点驳回结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeReject(QuotationDetailBpmDto quotationDetailBpmDto){
        try {

            QuotationDetailBpm quotationDetailBpm = quotationDetailBpmDto.getFormdata();
            QuotationDetailBpmMaster quotationDetailBpmMaster = quotationDetailBpm.gainQuotationDetailBpmMaster();
            // As in anyNodeReject, the stored row replaces the form's master, so only the editor
            // fields are saved; detail and risk rows are not touched on this path.
            QuotationDetailBpmMaster quotation = quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId());
            quotationDetailBpmMaster = quotation;
            if (quotationDetailBpmMaster.getQuoteId() != null && quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId()) != null) {
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
            } else {
                quotationDetailBpmMaster.setCreator(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setCreateTime(LocalDateTime.now());
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
                quotationDetailBpmMaster.setDelFlag("0");
            }
            boolean resultFlag = quotationDetailBpmMasterService.saveOrUpdate(quotationDetailBpmMaster);
            if (!resultFlag){
                return ApiResponse.fail("VERSIONMISMATCH");
            }

            String taskId = quotationDetailBpmDto.getTaskId();
            String comment = quotationDetailBpmDto.getComment();

            // Delegates to the two-argument overload, which rejects to the previous task.
            return startAnyNodeRejectInstance(taskId, comment);
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 
     * 上一节点驳回处理
     * @param taskId
     * @param comment
     * @return 上一节点驳回处理结果
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment){
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

        try {
                Long quoteId = null;
                //  当回退至申请拟稿节点，需要状态变更为未批准
                BpmResponseResult taskInfoResult = TaskEngineService.queryProcessTask(taskId);
                if("1".equals(taskInfoResult.getCode())){
                    quoteId = taskInfoResult.getResult().getJSONObject(0).getLong("businessId");
                }
                BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
                if("1".equals(bpmResponseResult.getCode())) {
                   // When the task the rejection lands on is hussar_2, a partial entity holding
                   // only id, editor, time and status 3 is written; with MyBatis-Plus's default
                   // field strategy the null fields are skipped.
                   if("hussar_2".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionKey"))){
                       if(quoteId != null){
                           QuotationDetailBpmMaster flowUpdate=new QuotationDetailBpmMaster();
                           flowUpdate.setQuoteId(quoteId);
                           flowUpdate.setLastEditor(BaseSecurityUtil.getUser().getId());
                           flowUpdate.setLastTime(LocalDateTime.now());
                           flowUpdate.setFlowStatus("3");
                           quotationDetailBpmMasterService.updateById(flowUpdate);
                       }
                   }
                    return ApiResponse.success("");
                }else {
                    throw new HussarException(bpmResponseResult.getMsg());
                }
            }
            catch (Exception e){
                throw new HussarException(e.getMessage(), e);
            }
    }
    /**
     * 表数据唯一值校验
     * @param  inparams 唯一值校验
     * @return 返回后端校验提示
     */
    @Override
    public ApiResponse<List<BackVerifyVo>> uniqueVerify(List<BackVerifyDto> inparams) {
        try {
            List<BackVerifyVo> outParams = new ArrayList<>();
            // Each entry defaults to result true and is added to the output only when it fails, so
            // an all-passing request returns an empty list.
            if(ToolUtil.isNotEmpty(inparams)){
                for (BackVerifyDto inparam : inparams) {
                    BackVerifyVo outParam = new BackVerifyVo();
                    outParam.setResult(true);
                    // Entries lacking a column or a value are skipped without output.
                    if(ToolUtil.isNotEmpty(inparam) && ToolUtil.isNotEmpty(inparam.getColumn()) && ToolUtil.isNotEmpty(inparam.getValue())){
                        outParam.setField(inparam.getColumn());
                        SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
                        superQueryConditionDto.setField(inparam.getColumn());
                        superQueryConditionDto.setMatch("AND");
                        // 操作符
                        superQueryConditionDto.setRule("_eq");
                        // One _eq AND condition on the given column becomes a wrapper; an empty
                        // SQL segment means the column is not a known field, and the method
                        // returns at once with 当前字段不存在 and the failures collected so far.
                        superQueryConditionDto.setVal(inparam.getValue());
                        List<SuperQueryConditionDto>  superQueryConditionDtoList= new ArrayList<>();
                        superQueryConditionDtoList.add(superQueryConditionDto);
                        SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                        QueryWrapper<QuotationDetailBpm> queryWrapper = new QueryWrapper<>();
                        superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                        if(HussarUtils.isEmpty(queryWrapper.getCustomSqlSegment())){
                            return ApiResponse.success(outParams,"当前字段不存在");
                        }
                        List<QuotationDetailBpm> list = this.quotationDetailBpmMapper.uniqueVerify(queryWrapper);
                        // A clash is reported when two or more rows match, when no businessValue
                        // is given and one row matches, or when the single match has a quote id
                        // different from businessValue. Example: editing quote 10 with one match
                        // of id 10 passes; a match of id 11, or no businessValue, fails.
                        if(ToolUtil.isNotEmpty(list) && list.size() > 0 &&
                                (list.size() > 1 || (ToolUtil.isNotEmpty(inparam.getBusinessValue()) && ToolUtil.isNotEmpty(list.get(0).getQuoteId()) && !(HussarUtils.equals(Long.valueOf(String.valueOf(inparam.getBusinessValue())),list.get(0).getQuoteId())) || ToolUtil.isEmpty(inparam.getBusinessValue())))){
                            outParam.setResult(false);
                            outParams.add(outParam);
                            // The first failing field ends the loop, so later fields are not
                            // checked.
                            break;
                        }
                    }

                }
            }
            return ApiResponse.success(outParams);
        } catch (Exception e) {
            throw new HussarException("后端唯一值校验失败", e);
        }
    }

    /**
     * Batch form of flowTableDelete: the comma-separated ids are split without trimming, child and
     * master rows of all ids are removed, and the engine deletes the instances for the same id
     * string. Example: "5,6" removes rows with quote id 5 and 6.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowTableDeleteBatch(String ids) {
        try {

            if (StringUtil.isNotBlank(ids)) {
                  List<String> idList = Arrays.asList(ids.split(","));
                  this.crmQuoteDetailService.remove(Wrappers.<CrmQuoteDetail>lambdaUpdate().in(CrmQuoteDetail::getQuoteId, idList));
                  this.crmRiskService.remove(Wrappers.<CrmRisk>lambdaUpdate().in(CrmRisk::getQuoteId, idList));
                  this.quotationDetailBpmMasterService.removeByIds(idList);
              }
              return deleteProcessInstanceList(ids);
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> deleteProcessInstanceList(String ids) {
        try {
                // The whole comma-separated string goes to the engine with the flag false; code 1
                // is success.
                BpmResponseResult bpmResponseResult = InstanceEngineService.deleteProcessInstanceByBusinessKeyList(ids, false);
                if("1".equals(bpmResponseResult.getCode())) {
                        return ApiResponse.success("");
                }else {
                        throw new HussarException(bpmResponseResult.getMsg());
                }
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 
     * 裙选查询
     *
     * @param quotationdetailbpmdataset6 
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_7(QuotationDetailBpmQuotationdetailbpmdataset6 quotationdetailbpmdataset6) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.hussarQueryquotationDetailBpmCondition_7(quotationdetailbpmdataset6);


            // The current user id orders the process rows below; rows whose procInstId is null are
            // skipped and the rest are parsed as longs, so a non-numeric id fails the whole query
            // with 表格查询异常.
            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId = user.getUserId();

            // 获取相关流程信息
            List<Long> procInstIds = list
                    .stream()
                    .map(QuotationDetailBpm::getProcInstId)
                    .filter(Objects::nonNull)
                    .map(Long::parseLong)
                    .collect(Collectors.toList());

            if(!procInstIds.isEmpty()){
                List<Map<String, Object>> mapList = this.businessProcessMapper.selectProcessInfoByInsIds(procInstIds);
                // Sorting on the negated match puts rows whose USER_ID_ equals the current user
                // first, because false orders before true; the sort is stable, so other rows keep
                // their order.
                mapList = mapList.stream()
                        .sorted(Comparator.comparing((Map<String, Object> map) -> !userId.equals(map.get("USER_ID_"))))
                        .collect(Collectors.toList());


                // toMap keeps the first TASK_ID per INST_ID, so the current user's task wins when
                // one exists. Example: instance 100 with tasks t1 (user 7) and t2 (current user 9)
                // maps 100 to t2.
                if(!mapList.isEmpty()){
                    // 相同的key只获取索引前面的数据
                    Map<String, String> map = mapList
                            .stream()
                            .collect(Collectors.toMap(m -> String.valueOf(m.get("INST_ID")),
                                    m -> String.valueOf(m.get("TASK_ID")),
                                    (existing, replacement) -> existing));
                    for (QuotationDetailBpm bpm : list) {
                        // Rows whose instance id has no process row keep their existing taskId.
                        if(map.containsKey(bpm.getProcInstId())){
                            bpm.setTaskId(map.get(bpm.getProcInstId()));
                        }
                    }
                }
            }
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        }
        catch (Exception e){
        throw new HussarException("表格查询异常",e);
        }
    }

    /**
     * Same flow as ConditionFilterquotationDetailBpmCondition_1Page plus a fallback sort of
     * lastTime descending under defaultOrderRule.
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        try {

            Page<QuotationDetailBpm> pager = new Page<>(quotationDetailBpmSelectCondition.getCurrent(),quotationDetailBpmSelectCondition.getSize());

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationDetailBpmSelectCondition.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationDetailBpmSelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "lastTime,desc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE,defaultOrderRule.toArray(new String[0]));
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);
            // 高级查询条件解析
            if(HussarUtils.isNotEmpty(quotationDetailBpmSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto>  superQueryConditionDtoList= quotationDetailBpmSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }

            // 查询条件
            quotationDetailBpmSelectCondition = quoteUtil.dealQuotationQueryConditions(quotationDetailBpmSelectCondition);
            // 如果是已办和已完成场景，寻找bpm表中符合条件的，只返回和自己有关的
            if("3".equals(quotationDetailBpmSelectCondition.getSceneTab()) || "4".equals(quotationDetailBpmSelectCondition.getSceneTab())){
                // 如果根据用户参数查询不到，直接返回空列表
                if(CollectionUtil.isEmpty(quotationDetailBpmSelectCondition.getBpmIds())){
                    QuotationDetailBpmPageVO quotationDetailBpmPageVO = new QuotationDetailBpmPageVO();
                    quotationDetailBpmPageVO.setData(new ArrayList<>());
                    quotationDetailBpmPageVO.setCount(0L);
                    quotationDetailBpmPageVO.setCode(RETURN_CODE);
                    return ApiResponse.success(quotationDetailBpmPageVO);
                }
                queryWrapper.in("QUOTE_ID", quotationDetailBpmSelectCondition.getBpmIds());
            }

            IPage<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(pager,queryWrapper);
            TransUtil.trans(quoteUtil.dealQuotationQueryResult(list.getRecords()));
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            quotationDetailBpmPageVO.setData(list.getRecords());
            quotationDetailBpmPageVO.setCount(list.getTotal());
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * Unpaged counterpart with the same lastTime fallback sort but no scene tab handling or
     * quoteUtil processing.
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        try {

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationDetailBpmSelectCondition.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationDetailBpmSelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "lastTime,desc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE,defaultOrderRule.toArray(new String[0]));

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // 高级查询条件解析
            if(HussarUtils.isNotEmpty(quotationDetailBpmSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto>  superQueryConditionDtoList= quotationDetailBpmSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1(queryWrapper);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * Paged dataset query: the wrapper carries only sort rules, and the dataset object itself goes
     * to the mapper along with it.
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            Page<QuotationDetailBpm> pager = new Page<>(quotationdetailbpmdataset1.getCurrent(),quotationdetailbpmdataset1.getSize());

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationdetailbpmdataset1.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationdetailbpmdataset1.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "lastTime,desc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE,defaultOrderRule.toArray(new String[0]));

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // dealQuotationQueryConditions runs after the wrapper is built; for scene tab 3 or 4
            // an empty bpm id list returns an empty page with count 0, otherwise the adjusted
            // dataset object carries the conditions into the mapper.
            quotationdetailbpmdataset1 = quoteUtil.dealQuotationQueryConditions(quotationdetailbpmdataset1);
            // 如果是已办和已完成场景，寻找bpm表中符合条件的，只返回和自己有关的
            if("3".equals(quotationdetailbpmdataset1.getSceneTab()) || "4".equals(quotationdetailbpmdataset1.getSceneTab())){
                // 如果根据用户参数查询不到，直接返回空列表
                if(CollectionUtil.isEmpty(quotationdetailbpmdataset1.getBpmIds())){
                    quotationDetailBpmPageVO.setData(new ArrayList<>());
                    quotationDetailBpmPageVO.setCount(0L);
                    quotationDetailBpmPageVO.setCode(RETURN_CODE);
                    return ApiResponse.success(quotationDetailBpmPageVO);
                }
            }

            List<QuotationDetailBpm> list  = this.quotationDetailBpmMapper.hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(pager,quotationdetailbpmdataset1,queryWrapper);

            //获取bpm表中符合条件的记录的taskId
            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId = user.getUserId();

            // 获取相关流程信息
            List<Long> procInstIds = list
                    .stream()
                    .map(QuotationDetailBpm::getProcInstId)
                    .filter(Objects::nonNull)
                    .map(Long::parseLong)
                    .collect(Collectors.toList());

            // Task ids are attached as in hussarQueryquotationDetailBpmCondition_7, preferring the
            // current user's task for each instance.
            if(!procInstIds.isEmpty()){
                List<Map<String, Object>> mapList = this.businessProcessMapper.selectProcessInfoByInsIds(procInstIds);
                mapList = mapList.stream()
                            .sorted(Comparator.comparing((Map<String, Object> map) -> !userId.equals(map.get("USER_ID_"))))
                            .collect(Collectors.toList());


                if(!mapList.isEmpty()){
                    // 相同的key只获取索引前面的数据
                    Map<String, String> map = mapList
                            .stream()
                            .collect(Collectors.toMap(m -> String.valueOf(m.get("INST_ID")),
                                    m -> String.valueOf(m.get("TASK_ID")),
                                    (existing, replacement) -> existing));
                    for (QuotationDetailBpm bpm : list) {
                        if(map.containsKey(bpm.getProcInstId())){
                            bpm.setTaskId(map.get(bpm.getProcInstId()));
                        }
                    }
                }
            }

            // These rows go through dealQuotationQueryResult but not TransUtil.trans; total comes
            // from the pager the mapper filled.
            list = quoteUtil.dealQuotationQueryResult(list);
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCount(pager.getTotal());
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }
    }

    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1(QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            // Sorted newest first by LAST_TIME through a wrapper built inline, with no user order
            // applied.
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1(quotationdetailbpmdataset1,new QueryWrapper<QuotationDetailBpm>().orderByDesc("LAST_TIME"));
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        }
     catch (Exception e) {
        throw new HussarException("表格查询异常",e);
     }
    }

    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_1Page(QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            Page<QuotationDetailBpm> pager = new Page<>(quotationdetailbpmdataset1.getCurrent(),quotationdetailbpmdataset1.getSize());

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationdetailbpmdataset1.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationdetailbpmdataset1.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // The dataset object and a sort-only wrapper go to the mapper; total is read from the
            // pager.
            List<QuotationDetailBpm> list  = this.quotationDetailBpmMapper.hussarQueryquotationDetailBpmCondition_1Page(pager,quotationdetailbpmdataset1,queryWrapper);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            quotationDetailBpmPageVO.setCount(pager.getTotal());
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }
    }

    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_1(QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.hussarQueryquotationDetailBpmCondition_1(quotationdetailbpmdataset1);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }
    }
    
    /**
     * 
     * 初始节点驳回申请节点
     * @param quotationDetailBpmDto
     * @return 初始节点驳回申请节点结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String > initialNodeReject(QuotationDetailBpmDto quotationDetailBpmDto){
        // Task id and comment are read before the try so the rejection after it can use them once
        // the data writes are done.
        String taskId = quotationDetailBpmDto.getTaskId();
        String comment = quotationDetailBpmDto.getComment();
        try{
            QuotationDetailBpm quotationDetailBpm = quotationDetailBpmDto.getFormdata();
            QuotationDetailBpmMaster quotationDetailBpmMaster = quotationDetailBpm.gainQuotationDetailBpmMaster();
            // Unlike anyNodeReject and prevNodeReject, the form's master fields are saved as sent.
            if (quotationDetailBpmMaster.getQuoteId() != null && quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId()) != null) {
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
            } else {
                quotationDetailBpmMaster.setCreator(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setCreateTime(LocalDateTime.now());
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
                quotationDetailBpmMaster.setDelFlag("0");
            }
            boolean resultFlag = quotationDetailBpmMasterService.saveOrUpdate(quotationDetailBpmMaster);
            if (!resultFlag){
                return ApiResponse.fail("VERSIONMISMATCH");
            }

            //  当回退至申请拟稿节点，需要状态变更为未批准
            QuotationDetailBpmMaster flowUpdate=new QuotationDetailBpmMaster();
            // A partial entity sets flowStatus 3 and editor fields, keyed by the form's quote id
            // rather than the saved master's; it is written before the engine rejects.
            flowUpdate.setQuoteId(quotationDetailBpm.getQuoteId());
            flowUpdate.setFlowStatus("3");
            flowUpdate.setLastEditor(BaseSecurityUtil.getUser().getId());
            flowUpdate.setLastTime(LocalDateTime.now());
            quotationDetailBpmMasterService.updateById(flowUpdate);

        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }

        // Runs outside the try; an engine failure surfaces from initialnodereject as its own
        // HussarException.
        return initialnodereject(taskId, comment);
    }   
    /**
     * 
     * 初始节点驳回申请节点实例
     * @param taskId
     * @param comment
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String > initialnodereject(String taskId, String comment){
        try {
            if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                throw new HussarException("获取用户信息失败");
            }
            // Rejects to the first task as the current user with the fixed flag true and null
            // extra arguments.
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToFirstTask(taskId, String.valueOf(BaseSecurityUtil.getUser().getId()), comment, null, true, null);
            if("1".equals(bpmResponseResult.getCode())) {
                    return ApiResponse.success("");
            }else {
                    throw new HussarException(bpmResponseResult.getMsg());
            }
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }

    }
    /**
     * 
     * 表格查询
     * 
     * @param quotationDetailBpmSelectCondition 简单表单数据分页条件查询请求参数
     * @return 表单数据流程更新接口实体类 返回成功
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_7(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        try {

            //排序字段解析
            Map<String,String[]> parameterMap= new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(quotationDetailBpmSelectCondition.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem:quotationDetailBpmSelectCondition.getOrders()){
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    }else{
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotationDetailBpm> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotationDetailBpm(),parameterMap);

            // 高级查询条件解析
            if(HussarUtils.isNotEmpty(quotationDetailBpmSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto>  superQueryConditionDtoList= quotationDetailBpmSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<QuotationDetailBpm> superQueryGenerator = new SuperQueryGenerator<>(QuotationDetailBpm.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.ConditionFilterquotationDetailBpmCondition_7(queryWrapper);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }
    
    
    /**
     * 获取当前用户信息
     *
     * @param quotationdetailbpmdataset7 当前用户信息
     * @return 当前的用户信息
     */
    @Override
    public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_8(QuotationDetailBpmQuotationdetailbpmdataset7 quotationdetailbpmdataset7) {
        try {
            QuotationDetailBpmPageVO quotationDetailBpmPageVO=new QuotationDetailBpmPageVO();
            List<QuotationDetailBpm> list=this.quotationDetailBpmMapper.hussarQueryquotationDetailBpmCondition_8(quotationdetailbpmdataset7);
            TransUtil.trans(list);
            quotationDetailBpmPageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                quotationDetailBpmPageVO.setCount(Long.valueOf(list.size()));
            }
            quotationDetailBpmPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }
    }
    
    
    
    /**
     * 
     * 任务委托
     * @param quotationDetailBpmDto
     * @return 任务委托结果
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String > taskEntrust(QuotationDetailBpmDto quotationDetailBpmDto){
        String taskId = quotationDetailBpmDto.getTaskId();
        String consignorSelect = quotationDetailBpmDto.getConsignorSelect();
        try {
            // Hands the task to consignorSelect as the current user; an engine code other than 1
            // comes back as a fail response instead of an exception.
            BpmResponseResult bpmResponseResult = TaskEngineService.entrustTask(taskId, String.valueOf(BaseSecurityUtil.getUser().getId()), consignorSelect);
            return "1".equals(bpmResponseResult.getCode()) ? ApiResponse.success("") : ApiResponse.fail(bpmResponseResult.getMsg());
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }
    }
    
    
    
    /**
     * 
     * 任意节点驳回
     * @param quotationDetailBpmDto
     * @return 任意节点驳回
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> freeReject(QuotationDetailBpmDto quotationDetailBpmDto){
        // Saves the form's master fields as sent, replaces detail and risk rows, then rejects by
        // the type in the DTO; this path sets no flowStatus of its own.
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmDto.getFormdata();
        try {
            QuotationDetailBpmMaster quotationDetailBpmMaster = quotationDetailBpm.gainQuotationDetailBpmMaster();
            if (quotationDetailBpmMaster.getQuoteId() != null && quotationDetailBpmMasterService.getById(quotationDetailBpmMaster.getQuoteId()) != null) {
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
            } else {
                quotationDetailBpmMaster.setCreator(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setCreateTime(LocalDateTime.now());
                quotationDetailBpmMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotationDetailBpmMaster.setLastTime(LocalDateTime.now());
                quotationDetailBpmMaster.setDelFlag("0");
            }

            boolean resultFlag = quotationDetailBpmMasterService.saveOrUpdate(quotationDetailBpmMaster);
            if (!resultFlag){
                return ApiResponse.fail("VERSIONMISMATCH");
            }

            LambdaQueryWrapper<CrmQuoteDetail> ew0=new LambdaQueryWrapper<>();
            ew0.eq(CrmQuoteDetail::getQuoteId,quotationDetailBpmMaster.getQuoteId());
            this.crmQuoteDetailService.remove(ew0);

            List<CrmQuoteDetail> crmQuoteDetails=quotationDetailBpm.gainCrmQuoteDetailArray();
            if (null != crmQuoteDetails) {
                for(CrmQuoteDetail crmQuoteDetail:crmQuoteDetails){
                    crmQuoteDetail.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                    if(crmQuoteDetail.getQuoteDetailId()==null || crmQuoteDetailService.getById(crmQuoteDetail.getQuoteDetailId())==null){
                        crmQuoteDetail.setDelFlag("0");
                    }
                }
                this.crmQuoteDetailService.saveOrUpdateBatch(crmQuoteDetails);
            }

            LambdaQueryWrapper<CrmRisk> ew1=new LambdaQueryWrapper<>();
            ew1.eq(CrmRisk::getQuoteId,quotationDetailBpmMaster.getQuoteId());
            this.crmRiskService.remove(ew1);

            List<CrmRisk> crmRisks=quotationDetailBpm.gainCrmRiskArray();
            if (null != crmRisks) {
                for(CrmRisk crmRisk:crmRisks){
                    crmRisk.setQuoteId(quotationDetailBpmMaster.getQuoteId());
                }
                this.crmRiskService.saveOrUpdateBatch(crmRisks);
            }

            BpmResponseResult bpmResponseResult = freeReject(quotationDetailBpmDto, String.valueOf(quotationDetailBpmMaster.getQuoteId()));
            String returnCode = bpmResponseResult.getCode();
            if ("1".equals(returnCode)){
               // On success the engine message, not an empty string, becomes the response data.
               return ApiResponse.success(bpmResponseResult.getMsg());
            }else {
                throw new HussarException(bpmResponseResult.getMsg());
            }
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }
    }
    
    
    /**
     * 
     * 任意节点驳回
     * @param quotationDetailBpmDto 任意节点驳回
     * @param businessKey
     * @return 任意节点驳回结果
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public BpmResponseResult freeReject(QuotationDetailBpmDto quotationDetailBpmDto, String businessKey){
        BpmResponseResult bpmResponseResult = new BpmResponseResult();
        try {
            if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                throw new HussarException("获取用户信息失败");
            }
            String taskId = quotationDetailBpmDto.getTaskId();
            String comment = quotationDetailBpmDto.getComment();
            String backActivityId = quotationDetailBpmDto.getRejectNode();
            String type = quotationDetailBpmDto.getType();

            String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
            // type initial rejects to the first task, prev to the previous one and any to
            // rejectNode; any other type returns the newly constructed result without an engine
            // call.
            if("initial".equals(type)){
                bpmResponseResult = TaskEngineService.rejectToFirstTask(taskId, userId, comment, null, true, null);
            }else if("prev".equals(type)){
                bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
            }else if("any".equals(type)){
                bpmResponseResult = TaskEngineService.rejectToAnyTask(taskId, userId, backActivityId, comment, null, true, null);
            }
            return bpmResponseResult;
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }
    }

    @Override
    public Page<CrmQuoteDetail> crmQuoteDetailPageByQuoteId(QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
        // Paging comes from the dataset's current and size; the mapper's list becomes the page
        // records.
        Page<CrmQuoteDetail> page = new Page<>(quotationdetailbpmdataset1.getCurrent(),quotationdetailbpmdataset1.getSize());
        List<CrmQuoteDetail> crmInvoiceDetailList = this.quotationDetailBpmMapper.crmQuoteDetailPageByQuoteId(page,quotationdetailbpmdataset1);
        page.setRecords(crmInvoiceDetailList);
        return page;
    }

    @Override
    public List<Long> getCrmProductQuoteConfig(List<Long> productId) {
        return this.quotationDetailBpmMapper.getCrmProductQuoteConfig(productId);
    }

    @Override
    public Boolean processButtonAuth(Long quoteId) {
        // True only when the current user's id is among the ids selectQuoteTaskAuth returns for
        // the quote.
        List<Long> userList = quotationDetailBpmMapper.selectQuoteTaskAuth(quoteId);
        SecurityUser user = BaseSecurityUtil.getUser();
        return userList.contains(user.getUserId());
    }

    /**
     * 校验当前商机提交的产品对应的报价配置人信息
     * @param configVos 产品报价配置列表
     * @param productIds 产品id
     * @return boolean true 可以 false 不可以
     */
    private boolean validateQuoteSubmission(List<ProductQuoteConfigVo> configVos, List<Long> productIds) {
        // 检查所有产品 ID 是否都存在于 configVos 中
        boolean allProductsHaveConfig = productIds.stream()
                .allMatch(productId -> configVos.stream()
                        .anyMatch(config -> config.getProductId().equals(productId)));

        // Any product id without a config row fails the check at once.
        if (!allProductsHaveConfig) {
            return false;
        }

        // 求所有产品报价人的交集
        Set<Long> commonQuotePersonIds = null;
        // Each product's set of quote person ids is intersected into the running set, stopping as
        // soon as it is empty. Example: product A {1, 2} and B {2, 3} leave {2} and pass; A {1}
        // and B {2} leave nothing and fail.
        for (Long productId : productIds) {
            Set<Long> currentQuotePersonIds = configVos.stream()
                    .filter(config -> config.getProductId().equals(productId))
                    .map(ProductQuoteConfigVo::getQuotePersonId)
                    .collect(Collectors.toSet());

            if (commonQuotePersonIds == null) {
                commonQuotePersonIds = new HashSet<>(currentQuotePersonIds);
            } else {
                commonQuotePersonIds.retainAll(currentQuotePersonIds);
                if (commonQuotePersonIds.isEmpty()) {
                    return false;
                }
            }
        }

        // An empty product list never enters the loop, leaves the set null and so fails;
        // flowFormSubmit only calls this with a non-empty list.
        return commonQuotePersonIds != null && !commonQuotePersonIds.isEmpty();
    }
}
