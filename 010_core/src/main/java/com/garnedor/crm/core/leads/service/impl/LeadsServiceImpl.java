/*
 * Implements the lead service on MyBatis-Plus ServiceImpl. It covers list, detail and funnel
 * queries, permission checks, transfer of the person in charge, deletion, abandonment, activation
 * and release to a high-seas pool, Excel import and export, and several conversion flows that turn
 * a lead or an opportunity into customer, contact and opportunity rows. Most write paths read the
 * current user from BaseSecurityUtil and stamp change person and time. They persist through
 * mappers or services, copy team members onto each new record, write operate-log rows and relate
 * track records, then push mobile (EimPushUtil) and unified (UnifyUtil) messages. The
 * official-website entry addLeads builds an opportunity directly and runs duplicate checks and
 * product assignment rules to decide who receives it.
 */
package com.garnedor.crm.core.leads.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.fileInfo.service.IFileImportAPIService;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.leads.service.ILeadDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.businessprocess.service.IBusinessProcessService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.impl.CrmOpportunityProduct1ServiceImpl;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityTaskTaskService;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dao.PoolCustomerMapper;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.leads.constant.LeadsConstant;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dao.LeadsOriginMapper;
import com.garnedor.crm.core.leads.dto.LeadsAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.CrmDeptRegionRelationService;
import com.garnedor.crm.core.leads.service.CrmProductAssignRuleMemberService;
import com.garnedor.crm.core.leads.service.CrmProductAssignRuleService;
import com.garnedor.crm.core.leads.service.CrmProductAssignedRecordService;
import com.garnedor.crm.core.leads.service.LeadsAssociativeQueryService;
import com.garnedor.crm.core.leads.service.LeadsOriginClaimService;
import com.garnedor.crm.core.leads.service.LeadsOriginService;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leadshighseas.dao.LeadsHighSeasRelationMapper;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasRelationService;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasService;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.marketingactivity.service.SourceMarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.workflow.task.datasync.config.SnowflakeIDGenerator;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.read.builder.ExcelReaderBuilder;
import com.alibaba.excel.read.builder.ExcelReaderSheetBuilder;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileImportAPIDto;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.businessprocess.dto.BusinessProcessDto;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.dto.TianYanChaDto;
import com.garnedor.crm.core.common.vo.CompanyBaseInfo;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskFlowIncrementDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskIncrementTable;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityProduct;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.leads.dto.AddLeadsSendMsgDto;
import com.garnedor.crm.core.leads.dto.LeadConvertDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginExportTempDto;
import com.garnedor.crm.core.leads.model.CrmDeptRegionRelation;
import com.garnedor.crm.core.leads.model.CrmProductAssignRule;
import com.garnedor.crm.core.leads.model.CrmProductAssignRuleMember;
import com.garnedor.crm.core.leads.model.CrmProductAssignedRecord;
import com.garnedor.crm.core.leads.model.LeadsOrigin;
import com.garnedor.crm.core.leads.model.LeadsOriginClaim;
import com.garnedor.crm.core.leads.vo.CrmProductAssignRuleVo;
import com.garnedor.crm.core.leads.vo.LeadsRepeatDetailVo;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasRelation;
import com.garnedor.crm.core.leadshighseas.vo.LeadsHighSeasRelationVo;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.model.SourceMarketingActivityEntity;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.dto.ImproveOpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.opportunityproduct.dto.OpportunityProductDto;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.vo.OpportunityProductVo;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring bean extending ServiceImpl<LeadsMapper, Leads>. The inherited getById, listByIds, list,
 * updateById, updateBatchById and saveOrUpdate therefore act on the Leads table through the same
 * mapper that is also injected below as leadsMapper for the custom SQL.
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    /**
     * Used only by formQuery and insertOrUpdate, which log the cause and then rethrow it as a
     * HussarException with a short message.
     */
    private static final Logger logger = LoggerFactory.getLogger(LeadsServiceImpl.class);

    /** 线索 mapper. */
    @Resource
    private LeadsMapper leadsMapper;
    // 日志业务处理
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    /** 客户 mapper. */
    @Resource
    private CustomerMapper customerMapper;

    /**
     * Used by leadsMerge, which looks up an existing contact by customer id and mobile phone, then
     * either inserts a new contact through insertCrmContact or updates the one it found.
     */
    @Resource
    private ContactMapper contactMapper;

    /**
     * Saves, updates and counts opportunities. It is used by the conversion flows, by
     * abandonedLeads(OpportunityDto), by leadConvert, and by the duplicate checks in
     * repeatOportunity.
     */
    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CustomerService customerService;

    /**
     * Creates contacts in the conversion flows and counts contacts by telephone during the
     * duplicate checks for website leads.
     */
    @Resource
    private ContactService contactService;
    /** 团队成员 mapper. */
    @Resource
    private TeamMeberMapper teamMeberMapper;
    /** 团队成员 service. */
    @Resource
    private TeamMeberService teamMeberService;
    /** 跟进记录 api service. */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * Supplies high-seas names in releaseLeads and the old pool id in getOldHighSeasId. Both call
     * getById and read from the result without a null check, so the pool row has to exist.
     */
    @Resource
    private LeadsHighSeasService leadsHighSeasService;
    /** 商机 mapper. */
    @Resource
    private OpportunityMapper opportunityMapper;

    /**
     * <p>
     * 商机产品表
     * </p>
     *
     */
    @Resource
    private CrmOpportunityProduct1ServiceImpl opportunityProduct1;

    /**
     * Holds lead-to-pool relation rows. updateLeadsByHighSeasId counts them to skip duplicates and
     * batch-saves the new ones.
     */
    @Resource
    private LeadsHighSeasRelationService leadsHighSeasRelationService;

    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Supplies the Tianyancha company lookup and company-name simplification used by addLeads, and
     * the role lookup called before conversion messages.
     */
    @Resource
    private CommonService commonService;

    /** 部门 service. */
    @Resource
    private ISysStruService struService;

    /** 通用 mapper. */
    @Resource
    private CommonMapper commonMapper;

    /** 市场活动 service. */
    @Resource
    private MarketingActivityService marketingActivityService;

    /**
     * Resolves the source campaign by name in setCampaignAndProduct. When the opportunity carries
     * no campaign name, the default name "自然搜索" is used.
     */
    @Resource
    private SourceMarketingActivityService sourceMarketingActivityService;

    /** 产品 service. */
    @Resource
    private ProductService productService;

    /**
     * Stores the links between one track record and another business id. The conversion flows use
     * it so the lead's follow-up history also appears on the new customer or opportunity.
     */
    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;

    /** 文件 file api service. */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    // 商机产品关联Service
    @Resource
    private OpportunityProductService opportunityProductService;

    /**
     * selectCreateId(type, id) returns the ids of users who follow a business record. Callers
     * remove the creator, and sometimes the current user, before pushing messages to the rest.
     */
    @Resource
    private FocusMapper focusMapper;

    /** 任务 api service. */
    @Resource
    private ITaskAPIService taskAPIService;

    /**
     * A second injection of the same OpportunityProductService type. The conversion flows call
     * saveOpportunityProduct through this reference, while addLeads and saveOpprtunityProduct call
     * saveBatch through opportunityProductService.
     */
    @Resource
    private OpportunityProductService opportunityProductService2;

    // 产品 数据访问层
    @Resource
    private ProductMapper productMapper;

    /**
     * 线索公海与线索关系表
     */
    @Resource
    private LeadsHighSeasRelationMapper leadsHighSeasRelationMapper;

    /**
    * 区域服务
    */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    // 附件 逻辑层
    @Resource
    private AttachmentManagerService attachmentManagerService;

    /**
     * Its crmUrl is the base of every unified-message link built in this class, for example crmUrl
     * + /crm/clueDetails?row="<id>", where the id sits inside literal double quotes.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /** 用户 service. */
    @Resource
    private ISysUsersService sysUsersService;

    /**
     * Looked up by product id in autoAssignLead. Each rule becomes a CrmProductAssignRuleVo whose
     * province list and defaultFlag decide how addLeads assigns people.
     */
    @Resource
    private CrmProductAssignRuleService productAssignRuleService;

    /**
     * Loads the members of each assignment rule. In addLeads these members become opportunity team
     * members with the role stored on the rule.
     */
    @Resource
    private CrmProductAssignRuleMemberService productAssignRuleMemberService;
    // 部门事业部关系Service
    @Resource
    private CrmDeptRegionRelationService deptRegionRelationService;
    // 分配记录接口
    @Resource
    private CrmProductAssignedRecordService productAssignedRecordService;

    /**
     * Produces the record ids in getOperateLog. The other log builders use
     * CommonUtills.generateAssignId instead.
     */
    @Autowired
    private SnowflakeIDGenerator idGenerator;

    /**
     * leadsTransfer calls transferAdmin once with one entry per moved lead, so that group admins
     * follow the change of charge person.
     */
    @Resource
    private ImGroupMemberService imGroupMemberService;

    /** sysDicRefService. */
    @Resource
    private ISysDicRefService sysDicRefService;

    // 公海线索 数据访问层
    @Resource
    private LeadsOriginMapper leadsOriginMapper;

    /**
     * Supplies the claim unit ids of a high-seas lead. getClaimRangeByLeadsId turns them into
     * organization aliases for the export.
     */
    @Resource
    private LeadsOriginClaimService leadsOriginClaimService;

    /**
     * The same ISysStruService type as struService. getClaimRangeByLeadsId reads organization
     * aliases through this reference.
     */
    @Resource
    private ISysStruService sysStruService;

    // 公海线索 逻辑层
    @Resource
    private LeadsOriginService leadsOriginService;

    /**
     * Holds saved list views. getLeadsDtoList loads a custom scene by id with module "leads" to
     * merge its stored filter into the query.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;

    /**
     * Passed as the adapter to the shared associative-query service, so lead-specific field
     * handling plugs into the common keyword suggestion code.
     */
    @Resource
    private LeadsAssociativeQueryService leadsAssociativeQueryService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    /** 标签 service. */
    @Resource
    private ILabelService labelService;

    /**
     * convertOpportunity submits the opportunity_reporting workflow form through this service when
     * report approval is enabled.
     */
    @Resource
    private CrmOpportunityTaskTaskService crmOpportunityTaskTaskService;

    /**
     * Read in convertOpportunity. A non-empty state other than "0" on the opportunity_reporting
     * process routes the conversion through approval.
     */
    @Resource
    private IBusinessProcessService businessProcessService;

    /**
     * Backs selectLeadsProducts, which lists the non-deleted product rows of one opportunity.
     */
    @Resource
    private OpportunityProductMapper opportunityProductMapper;


    /*记录商机从旧阶段到关闭阶段的阶段流转*/
    @Resource
    private IStageRecordService stageRecordService;
    /*获取商机流程的阶段列表*/
    @Resource
    private OpportunityStageService opportunityStageService;
    // 基本配置
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    // 商机阶段
    @Resource
    private IStageProcessService stageProcessService;
    /**
     * getOperateLog reads the current OPERATE_RECORD_ORDER_NUMBER code from the cache and stores
     * it as the record's order number.
     */
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;

    /**
     * Finds opportunity-pool entries whose phone or names match a website lead. repeatOportunity
     * consults it only when the pool switch is "1".
     */
    @Resource
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;
    /**
     * The same ICrmBaseConfigBoService type as crmBaseConfigBoService. repeatOportunity reads the
     * opportunity-pool and customer-pool switches through this reference.
     */
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;

    /**
     * Counts agents by mobile phone or by name and alias. A positive count ends repeatOportunity
     * with a duplicate result.
     */
    @Resource
    private IAgentApiService iAgentApiService;

    /**
     * Finds customer-pool entries matching a phone or names. It is consulted only when the
     * customer_pool_switch config is "1".
     */
    @Resource
    private PoolCustomerMapper poolCustomerMapper;

    /**
     * Supplies the opportunity data permission used by the funnel list in selectLeadsAnalysisList.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * Supplies the lead data permission. It is used by the list query for view "1", by
     * isOperateBatch and by isOperate.
     */
    @Resource
    private ILeadDataRightModuleService leadDataRightModuleService;

    /**
     * Supplies the campaign data permission passed next to the lead permission in
     * selectCrmLeadsList.
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * Returns element-level permissions of the user's roles for the lead page /crm/schd/xsgl.
     * isOperateBatch checks these for the requested permission code.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    /**
     * teamMemberOperate fills an OperateVo from the user's membership in the lead team, using
     * business type "4".
     */
    @Resource
    private ITeamMemberApiService teamMemberApiService;

    // 字典翻译  数据访问层
    @Resource
    private ISysDicRefService dicRefService;

    // 文件导入 远程
    @Resource
    private IFileImportAPIService fileImportAPIService;

    // 行业库 远程
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Returns one page of leads. getLeadsDtoList first turns the request, plus any saved custom
     * scene, into a list of normalized filter DTOs. The mapper receives all of them together with
     * the page, the current user and the sort order, and each returned row is then given its
     * latest track record and label name.
     */
    @Override
    public Page<Leads> selectCrmLeadsList(LeadsDto dto) {
        // This also normalizes dto in place. An empty leadsView becomes "1" here, so the
        // permission check just below treats "no view" the same as view "1".
        List<LeadsDto> queryDtoList = getLeadsDtoList(dto);
        PermissionDto leadsPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Only view "1" loads real data permissions. Every other view passes two empty
        // PermissionDto objects, and the mapper receives those unchanged.
        if ("1".equals(dto.getLeadsView())){
            leadsPermissionDto = leadDataRightModuleService.getUserRolePermission(user);
            campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        Page<Leads> page = dto.getPage();
        // MyBatis-Plus fills the page's total through the page argument. The returned rows are
        // assigned to the page explicitly a few lines down.
        List<Leads> list = leadsMapper.selectCrmLeadList(page, dto.getCurrentUserId(), queryDtoList, leadsPermissionDto,campaignPermissionDto, dto.getTimeOrder());
        if (CollectionUtil.isNotEmpty(list)){
            // The label list is loaded once for the whole page. Each row then only resolves its
            // own labelId against it.
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.LEAD.getModuleId());
            list.forEach(leads -> {
                // One track-record call per row. The first element of the descending list supplies
                // the record type and content shown in the list. A lead without records keeps both
                // fields null.
                List<TrackRecordAPIVo> recordList = trackRecordAPIService.listOrderByDesc(leads.getLeadsId());
                if(recordList != null && recordList.size() > 0){
                    leads.setRecordType(recordList.get(0).getRecordType());
                    leads.setRecordContent(recordList.get(0).getRecordContent());
                }
                leads.setLabelName(CrmLabelUtil.getLabelName(labelList, leads.getLabelId()));
            });
        }
        page.setRecords(list);
        return page;
    }

    /**
     * Builds the filter list. If leadsView names a custom scene (isSystem "0") of module "leads",
     * its stored filter is added first. The request's own filter is always appended last. For
     * example, view "123" pointing to a custom scene yields [scene filter, request filter], while
     * view "2" with no matching scene yields [request filter].
     */
    private List<LeadsDto> getLeadsDtoList(LeadsDto leadsDto){
        List<LeadsDto> queryDtoList = new ArrayList<>();
        // 条件组合
        String view = leadsDto.getLeadsView();
        // "preview" and empty views skip the scene lookup. Any other value must be numeric,
        // because Long.parseLong throws on text.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)){
            long opportunityView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, opportunityView);
            lambdaQueryWrapper.eq(CrmScene::getModule,"leads");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The scene's query column is a JSON object whose "queryValue" entry
                            // is itself a JSON string of LeadsDto fields. A missing entry makes
                            // toString throw inside the try, and the error is rethrown as a
                            // RuntimeException.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            LeadsDto queryDto = JSONObject.parseObject(queryValue, LeadsDto.class);
                            // The scene filter keeps the scene id as its view. This stops
                            // leadsPrivateQueryCondition from defaulting it to "1", and its state
                            // switch then applies only if the id happens to equal one of the view
                            // codes.
                            queryDto.setLeadsView(String.valueOf(opportunityView));
                            queryDtoList.add(leadsPrivateQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        queryDtoList.add(leadsPrivateQueryCondition(leadsDto));
        return queryDtoList;
    }

    /**
     * Normalizes one filter DTO in place and returns the same object. It defaults the view,
     * escapes the keyword, translates selected users and departments into ids, maps view codes to
     * state filters, sets delFlag, the current user and the date range, widens province 99, and
     * applies the overdue follow-up rule.
     */
    private LeadsDto leadsPrivateQueryCondition(LeadsDto dto){
        LocalDateTime date = LocalDateTime.now();
        if (StringUtil.isEmpty(dto.getLeadsView())) {
            dto.setLeadsView("1");
        }
        if (ToolUtil.isNotEmpty(dto.getLeadsScreening())) {
            // Puts '/' before each % and _ in the keyword, so "a%b_c" becomes "a/%b/_c".
            dto.setLeadsScreening(dto.getLeadsScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        //负责人
        List<String> userIds = new ArrayList<>();
        // Each selected person id goes through CommonUtills.translateUserId. The results go into
        // transUserIds, and the original chargePersonIds are left as they were.
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransUserIds(userIds);
        }
        //负责部门
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each selected department is translated and expanded through
        // CommonUtills.selectOpportunityTissueTreeUserId. The ids from all departments are
        // flattened into one list, so two departments returning [a, b] and [c] give [a, b, c].
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                // A fresh list is passed on every pass, so the ids of one department are not
                // appended again for the next.
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }
        List<String> createDepartments = dto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                String cdpIdsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIdsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransCreateDepartmentIds(cdpIds);
        }
        String leadsView = dto.getLeadsView();
        // View codes become filters. "2" restricts to leads whose charge person is the current
        // user, "4" sets state "4", "5" sets state "6", "6" sets state "1" and "8" sets state "7".
        // Any other view adds no state filter.
        if ("2".equals(leadsView)) {
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        if ("4".equals(leadsView)) {
            dto.setState("4");
        }
        if ("5".equals(leadsView)) {
            dto.setState("6");
        }
        if ("6".equals(leadsView)) {
            dto.setState("1");
        }
        if ("8".equals(leadsView)) {
            dto.setState("7");
        }
        // Deleted rows (delFlag "1") are always excluded, whatever the view.
        dto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Leads> list = null;
        dto.setCurrentUserId(user.getUserId());
        //处理创建时间的开始日期结束日期
        if (!"".equals(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                // LocalDate.parse expects the ISO yyyy-MM-dd form from DateConvertVo, and throws
                // DateTimeParseException for any other form.
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        if(CollectionUtil.isNotEmpty(dto.getProvinces())){
            // Province 99 widens the filter. The other-province ids from commonMapper are merged
            // with the original selection, so [11, 99] with others [62, 63] becomes [62, 63, 11,
            // 99]. When commonMapper returns nothing, the selection is left as it was.
            if(dto.getProvinces().contains(99L)){
                List<Long> otherProvinceIds = commonMapper.selectOtherProvince();
                if(CollectionUtil.isNotEmpty(otherProvinceIds)){
                    otherProvinceIds.addAll(dto.getProvinces());
                    dto.setProvinces(otherProvinceIds);
                }
            }
        }
        // Runs last, so the overdue follow-up conditions see the final view and state values set
        // above.
        CommonUtills.inviteLeadsOverdueFollowTime(dto,date);
        return dto;
    }


    /**
     * Delegates keyword suggestions to the shared associative-query service. It passes the lead
     * adapter and a fixed keyword field descriptor, plus the screening text of the nested DTO when
     * one is present.
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(LeadsAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if(dto.getDto() != null){
            queryScreening = dto.getDto().getLeadsScreening();
        }
        IAssociativeQueryAdapterService adapterService = leadsAssociativeQueryService;

        // 针对自定义标签的字段，需要默认传入labelName、dataName、dictTypeName、isMultiOption四个属性
        // 保持固定，获取的label中文名的key需要特殊处理，需要添加labelName的key
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        // The four descriptor properties are fixed values that the shared service expects for the
        // free-text keyword field, as the comment above says.
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_7Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);

        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * 条件查询漏斗中得线索列表
     *
     * @param dto 入参dto
     * @return 查询列表
     */
    @Override
    public Page<OpportunityEntity> selectLeadsAnalysisList(OpportunityDto dto) {

        SalesStatisticsDto permissionDto = new SalesStatisticsDto();

        SecurityUser user = BaseSecurityUtil.getUser();

        //获取当前用户的数据权限
        PermissionDto pdto = opportunityDataRightModuleService.getUserRolePermission(user);
        // copyProperties moves the permission fields into the statistics DTO. The next lines add
        // the time range, and getCurrentTimeRange then resolves it into concrete start and end
        // values on that DTO.
        BeanUtil.copyProperties(pdto, permissionDto);

        //加入查询日期范围及其他搜索条件
        permissionDto.setTimeRange(dto.getTimeRange());
        permissionDto.setEndTime(dto.getDefinedEndTime());
        permissionDto.setStartTime(dto.getDefinedStartTime());
        IndexUtil.getCurrentTimeRange(permissionDto);


        // organId "1" or blank means no organ filter. Otherwise the id is tried as an organization
        // first. If no organization is found it is tried as a user and becomes a charge-person
        // filter. An organization of struType "2" is expanded to its sub-departments, and any
        // other struType adds no filter.
        if(StringUtil.isNotBlank(dto.getOrganId())&&!"1".equals(dto.getOrganId())){
            SysStru sysStru = struService.getById(dto.getOrganId());
            if(ToolUtil.isEmpty(sysStru)){
                SysUsers sysUsers = sysUsersService.getById(dto.getOrganId());
                if(ToolUtil.isNotEmpty(sysUsers)){
                    dto.setChargePersonId(String.valueOf(sysUsers.getId()));
                }
            }else if("2".equals(sysStru.getStruType())){
                List<String> deptIds = new ArrayList<>();
                deptIds.add(dto.getOrganId());
                deptIds= IndexUtil.getSubDeptId(deptIds);
                dto.setDeptIds(deptIds);
            }
        }
        // Unlike leadsPrivateQueryCondition, the expanded created-by department ids stay in the
        // local cdpIds list and are passed to the mapper as a separate argument, not set on the
        // DTO.
        List<String> createDepartments = dto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                String cdpIdsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIdsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
        }
        com.baomidou.mybatisplus.extension.plugins.pagination.Page<OpportunityEntity> page = dto.getPage();
        dto.setDelFlag("0");
        // Same rule for province 99 as in the lead list, applied to the funnel DTO.
        if(CollectionUtil.isNotEmpty(dto.getProvinces())&&dto.getProvinces().contains(99L)){
            List<Long> otherProvinceIds = commonMapper.selectOtherProvince();
            if(CollectionUtil.isNotEmpty(otherProvinceIds)){
                otherProvinceIds.addAll(dto.getProvinces());
                dto.setProvinces(otherProvinceIds);
            }
        }
        List<OpportunityEntity> list = opportunityMapper.selectCrmFunnelLeadsList(dto, page, permissionDto, cdpIds);

        page.setRecords(list);
        return page;
    }


    /**
     * 将组织下的 id 追加到 ids 中并返回
     */
    public List<String> selectLeadsTissueTreeUserId(String orgId, List<String> ids) {
        List<Map<String, Object>> organIds = opportunityMapper.opportunityTissueTreeFunnel(orgId);
        if (ToolUtil.isNotEmpty(organIds) && organIds.size() > 0) {
            for (Map<String, Object> organId : organIds) {
                String id = organId.get("id").toString();
                ids.add(id);
            }
        }
        return ids;
    }

    /**
    * 条件查询线索列表详情Return-包括基本信息productList
    *
    * @param dto 入参dto
    * @return 返回线索详情表
    */
    @Override
    public Leads selectCrmLeadsListDetails(LeadsDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // The page value is read and discarded. The detail query itself takes only the DTO.
        dto.getPage();
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());
        Leads leads = leadsMapper.selectCrmLeadsDetailsTemp(dto);
        if (leads != null && StringUtil.isNotBlank(leads.getProductId())) {
            // productId holds comma-separated ids. Products are loaded in creation order, and
            // their names are joined as ",A,B" with the leading comma cut, which gives "A,B".
            String[] products = leads.getProductId().split(",");
            List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                    .select(Product::getProductId, Product::getProductName)
                    .in(Product::getProductId, Arrays.stream(products).toArray())
                    .orderByAsc(Product::getCreateTime));
            String productName = "";
            for (Product product : productList) {
                productName += "," + product.getProductName();
            }
            if (productName.length() > 0) {
                productName = productName.substring(1);
            }
            leads.setProductName(productName);
            leads.setProductList(productList);
        }
        //获取所属线索池
        List<LeadsHighSeasRelationVo> relationVoList = leadsHighSeasRelationMapper.getLeadHighSeasByLeadId(dto.getLeadsId());
        if (CollectionUtil.isNotEmpty(relationVoList)){
            StringBuilder highSeasIds = new StringBuilder();
            StringBuilder highSeasNames = new StringBuilder();
            for (LeadsHighSeasRelationVo relation : relationVoList) {
                highSeasIds.append(",").append(relation.getHighSeasIds());
                highSeasNames.append(",").append(relation.getHighSeasNames());
            }
            assert leads != null;
            leads.setHighSeasId(highSeasIds.substring(1));
            leads.setHighSeasName(highSeasNames.substring(1));
        }
        return leads;
    }

    /**
     * 条件查询线索列表详情Return-包括基本信息productList
     *
     * @param dto 入参dto
     * @return 返回线索详情表
     */
    @Override
    public Leads selectCrmLeadsDetails(LeadsDto dto) {
        String fileInfoAmount = "0";
        SecurityUser user = BaseSecurityUtil.getUser();
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());
        Leads leads = leadsMapper.selectCrmLeadsDetails(dto);
        if (leads == null) {
            return null;
        }
        if (StringUtil.isNotBlank(leads.getProductId())) {
            String[] products = leads.getProductId().split(",");
            List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                    .select(Product::getProductId, Product::getProductName)
                    .in(Product::getProductId, Arrays.stream(products).toArray())
                    .orderByAsc(Product::getCreateTime));
            String productName = "";
            for (Product product : productList) {
                productName += "," + product.getProductName();
            }
            if (productName.length() > 0) {
                productName = productName.substring(1);
            }
            leads.setProductName(productName);
            leads.setProductList(productList);
        }

        // A campaignId pointing to a campaign that no longer exists leaves campaignName unchanged.
        if(leads.getCampaignId()!=null){
            MarketingActivityEntity marketingActivityEntity = marketingActivityService.getById(leads.getCampaignId());
            if(marketingActivityEntity!=null){
                leads.setCampaignName(marketingActivityEntity.getCampaignName());
            }
        }
        //获取所属线索池
        List<LeadsHighSeasRelationVo> relationVoList = leadsHighSeasRelationMapper.getLeadHighSeasByLeadId(dto.getLeadsId());
        if (CollectionUtil.isNotEmpty(relationVoList)){
            StringBuilder highSeasIds = new StringBuilder();
            StringBuilder highSeasNames = new StringBuilder();
            for (LeadsHighSeasRelationVo relation : relationVoList) {
                highSeasIds.append(",").append(relation.getHighSeasIds());
                highSeasNames.append(",").append(relation.getHighSeasNames());
            }
            assert leads != null;
            leads.setHighSeasId(highSeasIds.substring(1));
            leads.setHighSeasName(highSeasNames.substring(1));
        }
        if(ToolUtil.isNotEmpty(leads)){
            // The file count covers the lead id plus the id of every track record on it. For
            // example, a lead with two records counts files attached to three business ids.
            long businessId = Long.valueOf(dto.getLeadsId());
            List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.queryTrackRecordList(businessId);
            List<Long> lids = new ArrayList<>();
            lids.add(Long.valueOf(businessId));
            for (TrackRecordAPIVo trackRecord : trackRecordList) {
                if (ToolUtil.isNotEmpty(trackRecord) ) {
                    lids.add(trackRecord.getRecordId());
                }
            }
            if (null != lids && lids.size() != 0) {
                // The count comes back as a String and replaces the "0" default. The customer
                // mapper's file-count query is reused here with the mixed list of lead and record
                // ids.
                fileInfoAmount = customerMapper.selectFileInfoAmountByCustomerId(lids,"0");
            }
        }
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.LEAD.getModuleId());
        leads.setLabelName(CrmLabelUtil.getLabelName(labelList,leads.getLabelId()));
        leads.setFileInfoAmount(fileInfoAmount);
        // Counts team rows of business type "4", the code this file uses for lead teams, whose
        // delFlag is anything but "1".
        leads.setTeamMemberAmount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, dto.getLeadsId())
                .eq(TeamMeberEntity::getBusinessType, "4").ne(TeamMeberEntity::getDelFlag,"1")));
        // The numeric security level is shown through the "security_level" dictionary label. A
        // lead without a level keeps a null label.
        if(ToolUtil.isNotEmpty(leads.getSecurityLevel())){
            leads.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", String.valueOf(leads.getSecurityLevel())));
        }
        leads.setTaskAmount(taskAPIService.selectTaskCount("4",dto.getLeadsId()));
        return leads;
    }


    /**
     * 线索删除
     *
     * @param ids 入参ids
     * @return boolean
     */
    @Override
    @Transactional
    public boolean updateDelFlagByLeadsIds(List<String> ids) {

        List<Leads> leadsList = listByIds(ids);
        List<String> leadsStates = leadsList.stream().map(Leads::getState).collect(Collectors.toList());
        // One converted or closed lead in the batch rejects the whole call, and nothing is
        // written.
        if (leadsStates.contains("4")){
            throw new BaseException("线索已被转化，不允许删除");
        }
        if (leadsStates.contains("7")){
            throw new BaseException("线索已被关闭，不允许删除");
        }

        leadsMapper.updateDelFlagByLeadsIds(ids, "1");
        // A null first argument with the lead ids as the last argument marks the team rows of
        // these leads deleted.
        teamMeberMapper.updateDelFlagByIds(null, "1", ids);
        // Lists the lead's non-deleted records of produce type PRODUCE_SYSTEM. Their ids are kept
        // because files may hang off these records as well as off the leads.
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(ids, null, Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        List<Long> recordIds = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(trackRecordList)){
            recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
        }
        trackRecordAPIService.deleteBatchByIds(ids, CrmBusinessTypeEnum.LEADS.getId(), "1");
        // Lead ids must be numeric strings. Long.parseLong throws otherwise, and the transaction
        // then rolls back the deletions already made.
        List<Long> lids = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(recordIds)){
            lids.addAll(recordIds);
        }
        // Files are deleted by business id, covering the lead ids followed by the system record
        // ids, e.g. [lead 10, record 501, record 502].
        fileInfoAPIService.deleteFileInfoByIds(null,lids);

        return true;
    }

    /**
     * 更新线索状态
     *
     * @param leadsId 线索id
     * @return boolean
     */
    @Override
    public boolean updateLeadsState(long leadsId, String state, LocalDateTime date) {
        LeadsDto dto = new LeadsDto();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        dto.setLeadsId(leadsId);
        dto.setState(state);
        dto.setChangeTime(date);
        dto.setChangePerson(userId);
        dto.setChangePersonName(userName);
        leadsMapper.updateLeadsState(dto);
        return true;
    }

    /**
     * <p>
     * 线索转移负责人 批量
     * </p>
     *
     * @param dtos            the leads to transfer
     * @return the result
     */
    @Override
    @Transactional
    public TransferBatchResultVo leadsTransfer(List<LeadsDto> dtos) {
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        int dtoSize = dtos.size();
        int noPermissionNum = 0;
        int alreadyChargePersonNum = 0;
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        // The batch settings are read from dtos.get(0), so an empty list throws
        // IndexOutOfBoundsException here.
        String keepFlag = dtos.get(0).getKeepFlag();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        // The new owner's department, found from the user id, becomes the owning department of
        // every moved lead.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        String newOwnDepartment = mapDepartment.getDepartmentId().toString();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        List<Long> leadsIdList = dtos.stream().map(LeadsDto::getLeadsId).collect(Collectors.toList());
        // The first load only copies each lead's customer name onto its DTO, before the permission
        // filter runs.
        List<Leads> leadsList = listByIds(leadsIdList);
        for (LeadsDto dto : dtos) {
            for (Leads lead : leadsList) {
                if (lead.getLeadsId().equals(dto.getLeadsId())) {
                    dto.setCustomerName(lead.getCustomerName());
                }
            }
        }
        List<Long> excludeLeadIdList = new ArrayList<>();
        // "clue_edit" is the element permission required to move a lead. isOperateBatch also trims
        // leadsIdList in place, which is why the id list is rebuilt from the surviving DTOs below.
        Map<Long, Boolean> operateFlagMap = isOperateBatch(user, leadsIdList, "clue_edit"); // 编辑权限
        for (Map.Entry<Long, Boolean> entry : operateFlagMap.entrySet()) {
            if (!entry.getValue()) {
                excludeLeadIdList.add(entry.getKey());
                noPermissionNum += 1;
            }
        }
        // Removes every DTO whose lead was refused. For example, DTOs for [1, 2, 3] with 2 refused
        // leave [1, 3].
        for (Long excludeLeadId : excludeLeadIdList) {
            dtos = dtos.stream().filter(lead -> !lead.getLeadsId().equals(excludeLeadId)).collect(Collectors.toList());
        }
        leadsIdList = dtos.stream().map(LeadsDto::getLeadsId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(leadsIdList)) {
            leadsList = listByIds(leadsIdList);
        } else {
            leadsList = new ArrayList<>();
        }
        List<LeadsDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        for (LeadsDto dto : dtos) {
            // Every remaining DTO must match a loaded lead, otherwise get() throws
            // NoSuchElementException.
            Leads lead = leadsList.stream().filter(object -> Objects.equals(object.getLeadsId(), dto.getLeadsId())).findFirst().get();
            if (lead.getChargePersonId() != null) {
                dto.setOldChargePersonId(String.valueOf(lead.getChargePersonId()));
                dto.setOldChargePersonName(lead.getChargePersonName());
            }
            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // A lead counts as already transferred only when both the stored owner id and name
            // equal the new ones. Such a lead is skipped but still reported as a success.
            if (newChargePersonId.equals(oldChargePersonId) && newChargePersonName.equals(oldChargePersonName)) {
                alreadyChargePersonNum += 1;
                continue;
            }
            String leadName = lead.getLeadsName();
            Long leadId = dto.getLeadsId();
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setNewChargePersonId(newChargePersonId);
            dto.setNewChargePersonName(newChargePersonName);
            dto.setOwnDepartment(Long.valueOf(newOwnDepartment));
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setLeadsId(leadId);
            dto.setLeadsName(leadName);
            dtoList.add(dto);
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(leadId);
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        // Success means every DTO was moved or already owned. For example, 5 DTOs with 1 refused,
        // 1 already owned and 3 moved give 3 + 1 ≠ 5, so the result is false with the message
        // "转移成功4条，失败1条。失败原因：无权限".
        if (dtoList.size() + alreadyChargePersonNum == dtoSize) {
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        } else {
            resultVo.setTransferResult(false);
            List<String> msgList = new ArrayList<>();
            // A single refused lead gets the short failure message. With several leads, the counts
            // are formatted into one message.
            if (dtoSize == 1) {
                if (noPermissionNum != 0) {
                    msgList.add("转移失败。失败原因：无权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                String msg = String.format("转移成功%d条，失败%d条。失败原因：", dtoList.size() + alreadyChargePersonNum, dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionNum != 0) {
                    msg = msg + "无权限";
                }
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        // Nothing left to move. The result is returned before any database write or message.
        if (dtoList.isEmpty()) {
            return resultVo;
        }
        leadsMapper.updateChargePersonBatch(dtoList);
        // keepFlag "0" marks the old owner's team row deleted. keepFlag "1" keeps the old owner as
        // a plain member with isCharge "0" and role "6". Any other value leaves the old owner's
        // row untouched.
        if ("0".equals(keepFlag)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (LeadsDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getLeadsId());
                teamMeberEntity.setDelFlag("1");
                // Every moved DTO needs an old charge person id here. A null value fails
                // Long.valueOf and rolls the transfer back.
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
        } else if ("1".equals(keepFlag)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (LeadsDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getLeadsId());
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntity.setIsCharge("0");
                teamMeberEntity.setMemberRole("6");
                teamMeberEntity.setModifyPower(null);
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        // 新负责人有可能已经在关联团队中
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<LeadsDto> insertMemberDtoList = new ArrayList<>();
        List<LeadsDto> updateChargeDtoList = new ArrayList<>();
        for (LeadsDto dto : dtoList) {
            boolean flag = true;
            // 已在关联团队中的新负责人，改为负责人
            for (Map<String, Object> map : existTeamMemberList) {
                // Only the BUSINESS_ID column of each returned row is compared with the lead id. A
                // match sends the lead to the promote list, and every other lead goes to the
                // insert list.
                if (map.get("BUSINESS_ID").equals(dto.getLeadsId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            // 不在关联团队中的负责人
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (LeadsDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getLeadsId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                // A promoted row becomes the charge row with modify power "1", and its member role
                // is cleared.
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1"); //修改权限
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            // New owner rows are inserted in one batch with business type "4", the lead team code,
            // as charge with modify power. All of them share the change time of the first DTO.
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(LeadsDto::getLeadsId).collect(Collectors.toList()), "1", "1", insertMemberDtoList.get(0).getChangeTime(), "4");
        }
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (LeadsDto dto : dtoList) {
            // The lists are built in the same order as dtoList, because addTrackRecordBatch pairs
            // them by index.
            longOldChargePersonIdList.add(Long.valueOf(Long.parseLong(dto.getOldChargePersonId())));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        // 转移负责人增加转移轨迹记录
        addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId, newChargePersonName);
        for (LeadsDto dto : dtoList) {
            String leadsName = dto.getLeadsName();
            Long leadsId = dto.getLeadsId();
            String oldChargePersonId = dto.getOldChargePersonId();
            String title = user.getUserName() + "将线索负责人转移给您";
            String content = "线索名称【" + leadsName + "】，请及时跟进。";
            // The mobile push to the new owner links to the lead detail page by lead id.
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/schd/xsxq", dto.getLeadsId().toString(), Arrays.asList(dto.getNewChargePersonId()));
            // 向新负责人发送待办信息
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The unified link wraps the lead id in literal double quotes. For lead 123 the URL
            // ends with /crm/clueDetails?row="123".
            String unifyWebUrl = new StringBuilder()
                    .append(unifyProperties.getCrmUrl())
                    .append("/crm/clueDetails?row=")
                    .append("\"").append(dto.getLeadsId()).append("\"").toString();
            String contentUnify = "【转移提醒】" + userName + " 将线索负责人转移给您，线索名称【" + leadsName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, dto.getNewChargePersonId(), user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
            String oldTitle = user.getUserName() + "转移了您负责的线索";
            String oldContent = "线索名称【" + leadsName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            // The old owner receives both a mobile and a unified notice naming the new department
            // and person.
            EimPushUtil.pushJqxArticleMessage(oldTitle, oldContent, "/crm/schd/xsxq", leadsId.toString(), Arrays.asList(oldChargePersonId));
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String oldContentUnify = "【转移提醒】" + userName + "将您负责的线索【" + leadsName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(oldAddSysMessageType, oldContentUnify, date, user, oldChargePersonId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(oldAddSysMessageType);
            // 转移线索，同时修改即时通讯的管理员
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("4");
            crmTeamAdminInfoDto.setBusinessId(leadsId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            // The IM entry takes keepFlag from each DTO, not from the batch-level keepFlag read
            // from the first DTO.
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        return resultVo;
    }

    /**
     * Builds one transfer operate record per moved lead and saves them in one batch. The three
     * inputs are parallel: dtoList.get(i) is paired with oldChargePersonIdList.get(i) and
     * oldChargePersonNameList.get(i). Each record gets its own id from
     * CommonUtills.generateAssignId and shares the same timestamp.
     */
    @Override
    public void addTrackRecordBatch(List<LeadsDto> dtoList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList, String newChargePersonId, String newChargePersonName) {
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        for (int i = 0; i < dtoList.size(); i++) {
            LeadsDto dto = dtoList.get(i);
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // A null old owner id leaves oldContactId unset, while the old name is copied as it
            // is.
            if (HussarUtils.isNotEmpty(oldChargePersonIdList.get(i))) {
                operateRecordDO.setOldContactId(oldChargePersonIdList.get(i));
            }
            operateRecordDO.setOldContactName(oldChargePersonNameList.get(i));
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.LEADS.getId());
            operateRecordDO.setTypeId(dto.getLeadsId());
            operateRecordDO.setBusinessName(dto.getLeadsName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDO.setDelflag("0");
            // Falls back to PRODUCE_AUTOMATIC only when the transfer produce type above resolved
            // to null.
            if (operateRecordDO.getProduceType() == null) {
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            trackRecordList.add(operateRecordDO);
        }
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
    }

    /**
     * Checks in batch whether the user may operate on each lead.
     *
     * @param user         the current user
     * @param leadsIdList  the lead ids; the list is modified
     * @param resourcePath the element permission code
     * @return lead id mapped to whether it may be operated on
     */
    @Override
    public Map<Long, Boolean> isOperateBatch(SecurityUser user, List<Long> leadsIdList, String resourcePath) {
        Map<Long, Boolean> resultMap = new HashMap<>();
        PermissionDto leadsPermissionDto = leadDataRightModuleService.getUserRolePermission(user);
        // The campaign permission passed to the query is filled with -1 for user, departments,
        // current user and current department, instead of the empty default used by the list
        // query.
        PermissionDto campaignPermissionDto = new PermissionDto();
        campaignPermissionDto.setPermissionUserId(-1L);
        campaignPermissionDto.setPermissionDeptIds(Collections.singletonList(-1L));
        campaignPermissionDto.setCurrentUserId(-1L);
        campaignPermissionDto.setCurrentDeptId(-1L);
        List<Long> operateLeadsIdList = leadsMapper.selectLeadsIdOperate(leadsPermissionDto, campaignPermissionDto, leadsIdList);
        // Every requested id starts as false, so ids dropped by the following steps keep that
        // value in the result.
        leadsIdList.forEach(id -> resultMap.put(id, false));
        // retainAll trims the caller's own list, as the javadoc warns.
        leadsIdList.retainAll(operateLeadsIdList);
        // An empty list skips the team query instead of sending an empty IN condition.
        List<TeamMeberEntity> teamList = leadsIdList.isEmpty() ? new ArrayList<>() : teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, leadsIdList).eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getPersonId, user.getUserId()).eq(TeamMeberEntity::getBusinessType, "4"));
        Set<Long> existingLeadsIds = new HashSet<>();
        if (CollectionUtil.isNotEmpty(teamList)) {
            teamList.forEach(team -> {
                existingLeadsIds.add(team.getBusinessId());
                resultMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()));
            });
            // Ids decided by team membership are removed, so only permitted ids without a team row
            // reach the role check.
            leadsIdList.removeAll(existingLeadsIds);
        }

        if (!leadsIdList.isEmpty()) {
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/schd/xsgl", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            // Only the first element resource is read. Its comma-separated permission string
            // becomes the set of granted codes.
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }
            for (Long opportunityId : leadsIdList) {
                try {
                    // Every remaining id gets the same answer, because the role check does not
                    // depend on the lead.
                    if (resourceSet.contains(resourcePath)) {
                        resultMap.put(opportunityId, true);
                    } else {
                        resultMap.put(opportunityId, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMap.put(opportunityId, false);
                }
            }
        }
        return resultMap;
    }

    /**
     * @param opportunityEntityDto 商机Dto
     * @return boolean
     */
    @Transactional
    @Override
    public boolean leadsChange(OpportunityEntityDto opportunityEntityDto) {

        OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto,OpportunityEntity.class);
        assert opportunityEntity != null;

        LeadsDto dto = new LeadsDto();

        LocalDateTime date = LocalDateTime.now();

        //登录人信息
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        String userDeptName = user.getDeptName();

        // 从用户输入获取线索id
        String leadsId = opportunityEntity.getLeadsId();
        //是否创建商机
        boolean isOpportunity = opportunityEntity.isOpportunity();
        Long chargePersonId = user.getUserId();
        String chargePersonName = user.getUserName();
        // The mobile phone is required. replace is called on it without a null check.
        String mobilePhone = opportunityEntity.getMobilePhone().replace(" ","");
        dto.setLeadsId(Long.valueOf(leadsId));
        dto.setDelFlag("0");
        Leads leads =this.getById(Long.valueOf(leadsId));
        if (null == leads ||"4".equals(leads.getState())||"7".equals( leads.getState())) {
            return false;
        }else {
            // State "4" records a conversion that includes an opportunity, and "7" a conversion
            // without one.
            if (isOpportunity) {
                //转成客户,商机
                dto.setState("4");
            } else {
                //转成客户
                dto.setState("7");
            }
            dto.setChangeTime(date);
            dto.setChangePerson(userId.toString());
            dto.setChangePersonName(userName);
            //更新线索状态
            leadsMapper.updateLeadsState(dto);
            boolean isNewTeamMember = false;
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            //线索的团队成员处理
            if (opportunityEntity.isTeamMeber()) {
                //查询线索的团队成员
                teamMeberEntityList=teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>()
                        .eq(TeamMeberEntity::getBusinessId,leadsId)
                        .eq(TeamMeberEntity::getDelFlag,"0"));
                // With isTeamMeber set, the lead's active team rows (matched by business id only)
                // are loaded, and the charge flag moves to the current user. A true result means
                // the user was not in the team and must be added as charge on each new record.
                isNewTeamMember = updateTeamMeberInfo(leads.getChargePersonId(), teamMeberEntityList, isNewTeamMember);
            }


            CustomerEntity customer = new CustomerEntity();
            ContactEntity contact = new ContactEntity();
            //联系人名称
            String name =  opportunityEntity.getContactName();
            String companyName = opportunityEntity.getCustomerName();
            String sex = leads.getSex();
            String position = leads.getPosition();
            String phone = leads.getTelephone();
            String email = leads.getEmail();
            String trade = leads.getTrade();
            Long campaignId = leads.getCampaignId();
            String campaignName = leads.getCampaignName();
            String origin = leads.getLeadsOrigin();
            String province =leads.getProvince();
            String city = leads.getCity();
            String county = leads.getCounty();
            String address = leads.getAddressDetail();
            String remark = leads.getRemark();
            Long deptId = leads.getOwnDepartment();
            String deptName =leads.getOwnDepartmentName();
            //所属部门
            String contactDepartment = leads.getContactDepartment();
            //客户实体
            customer.setCustomerId(Long.valueOf(CommonUtills.generateAssignId()));
            customer.setCustomerName(companyName);
            customer.setTelephone(phone);
            customer.setTrade(trade);
            customer.setCampaignId(campaignId);
            customer.setCampaignName(campaignName);
            customer.setCustomerOrigin(origin);
            customer.setChargePersonId(chargePersonId);
            customer.setChargePersonName(chargePersonName);
            customer.setProvince(province);
            customer.setCity(city);
            customer.setCounty(county);
            customer.setAddressDetail(address);
            customer.setCustomerType(opportunityEntity.getCustomerType());
            customer.setCustLevel(opportunityEntity.getCustLevel());
            customer.setRemark(remark);
            customer.setCreatePerson(userId);
            customer.setCreatePersonName(userName);
            customer.setCreateTime(date);
            customer.setChangePerson(userId);
            customer.setChangePersonName(userName);
            customer.setChangeTime(date);
            customer.setOwnDepartment(deptId);
            customer.setOwnDepartmentName(deptName);
            customer.setCustomerReferredName(opportunityEntity.getCustomerReferredName());
            // This second origin assignment wins, so the lead origin set a few lines up is
            // replaced by the request's customerOrigin.
            customer.setCustomerOrigin(opportunityEntity.getCustomerOrigin());
            customer.setDelFlag("0");
            customerService.saveOrUpdate(customer);

            //存储客户团队成员
            if (opportunityEntity.isTeamMeber()) {
                //更新团队成员的业务Id
                for (TeamMeberEntity teamMeber : teamMeberEntityList) {
                    // The same entity objects are reused for customer, contact and opportunity.
                    // addTeamMember clears the team id and rewrites the business id and type, so
                    // each saveBatch inserts new rows. Each batch therefore has to be saved before
                    // the next loop rewrites the objects.
                    addTeamMember(teamMeber,customer.getCustomerId(), "1",date);
                }
                //批量存储团队成员
                teamMeberService.saveBatch(teamMeberEntityList);
                //负责人不在团队成员里面添加负责人
                if (isNewTeamMember) {
                    // Business type "1" is the customer code, matching the addTeamMember call
                    // above. Type "3" is used for the contact and "2" for the opportunity below.
                    teamMeberService.insertTeamMember(customer.getChargePersonName(), customer.getChargePersonId(),customer.getCustomerId(), "1", "1", date,"1");
                }
            } else {
                //负责人自动加入团队(自动添加)
                teamMeberService.insertTeamMember(customer.getChargePersonName(), customer.getChargePersonId(),customer.getCustomerId(), "1", "1", date,"1");
            }

            //联系人实体
            contact.setContactId(Long.valueOf(CommonUtills.generateAssignId()));
            contact.setContactName(name);
            contact.setCustomerId(customer.getCustomerId());
            contact.setCustomerName(companyName);
            contact.setSex(sex);
            contact.setPosition(position);
            contact.setMobilePhone(mobilePhone);
            contact.setEmail(email);
            contact.setChargePersonId(chargePersonId);
            contact.setChargePersonName(chargePersonName);
            contact.setProvince(province);
            contact.setCity(city);
            contact.setCounty(county);
            contact.setAddressDetail(address);
            contact.setRemark(remark);
            contact.setCreatePerson(userId);
            contact.setCreatePersonName(userName);
            contact.setCreateTime(date);
            contact.setChangePerson(userId);
            contact.setChangePersonName(userName);
            contact.setChangeTime(date);
            contact.setOwnDepartment(deptId);
            contact.setOwnDepartmentName(deptName);
            contact.setDelFlag("0");
            contact.setTelephone(phone);
            contact.setDepartment(contactDepartment);
            contactService.saveOrUpdate(contact);

            //存储联系人团队成员(自动添加)
            if (opportunityEntity.isTeamMeber()) {
                //更新团队成员的业务Id
                for (TeamMeberEntity teamMeber : teamMeberEntityList) {
                    addTeamMember(teamMeber,contact.getContactId(), "3",date);
                }
                //批量存储团队成员
                teamMeberService.saveBatch(teamMeberEntityList);
                //负责人不在团队成员里面添加负责人
                if (isNewTeamMember) {
                    teamMeberService.insertTeamMember(contact.getChargePersonName(), contact.getChargePersonId(),contact.getContactId(), "1", "1", date,"3");
                }
            } else {
                //负责人自动加入团队(自动添加)
                teamMeberService.insertTeamMember(contact.getChargePersonName(), contact.getChargePersonId(),contact.getContactId(), "1", "1", date,"3");
            }

            // The operate log is linked to the lead, the customer, the contact and, when created,
            // the opportunity. It can therefore be seen from each of these records.
            List<Long> recordTypeId = new ArrayList<>();
            recordTypeId.add(Long.valueOf(leadsId));
            recordTypeId.add(customer.getCustomerId());
            recordTypeId.add(contact.getContactId());
            //创建商机时候的关联对象
            Long opportunityId = null;
            String opportunityName = null;
            if (isOpportunity) {
                // The opportunity takes the lead's origin and department and the current user as
                // charge person. The customer budget is "0", and an empty amount is set to "0".
                opportunityEntity.setOpportunityId(Long.parseLong(CommonUtills.generateAssignId()));
                opportunityEntity.setCustomerId(customer.getCustomerId());
                opportunityEntity.setCreateTime(date);
                opportunityEntity.setCreatePerson(user.getId());
                opportunityEntity.setCreatePersonName(userName);
                opportunityEntity.setChangeTime(date);
                opportunityEntity.setChargePersonId(user.getId());
                opportunityEntity.setChargePersonName(userName);
                opportunityEntity.setChangePerson(user.getId());
                opportunityEntity.setChangePersonName(userName);
                opportunityEntity.setOwnDepartment(deptId);
                opportunityEntity.setOwnDepartmentName(deptName);
                opportunityEntity.setOpopportunityFrom(origin);
                opportunityEntity.setCustomerGroupId(CommonConstant.standard_group);
                opportunityEntity.setOriginLeads(Long.valueOf(leadsId));
                opportunityEntity.setCustomerBudget("0");
                if (ToolUtil.isEmpty(opportunityEntity.getOpportunityAmount())) {
                    opportunityEntity.setOpportunityAmount("0");
                }

                // Product rows are saved before the result of the opportunity save is checked. A
                // false save then ends the method with false, without team rows or messages for
                // the opportunity.
                boolean saved = opportunityService.saveOrUpdate(opportunityEntity);
                if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
                    this.saveOpprtunityProduct(opportunityEntityDto, date, user, opportunityEntity);
                }
                if (!saved) {
                    return false;
                }

                //如果是新增商机默认自动团队成员id
                if (opportunityEntity.isTeamMeber()) {
                    //更新团队成员的业务Id
                    for (TeamMeberEntity teamMeber : teamMeberEntityList) {
                        addTeamMember(teamMeber,opportunityEntity.getOpportunityId(), "2",date);
                    }
                    //批量存储团队成员
                    teamMeberService.saveBatch(teamMeberEntityList);
                    //负责人不在团队成员里面添加负责人
                    if (isNewTeamMember) {
                        teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(),opportunityEntity.getOpportunityId(), "1", "1", date,"2");
                    }
                } else {
                    //负责人自动加入团队(自动添加)
                    teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(),opportunityEntity.getOpportunityId(), "1", "1", date,"2");
                }

                recordTypeId.add(opportunityEntity.getOpportunityId());
                opportunityId = opportunityEntity.getOpportunityId();
                opportunityName = opportunityEntity.getOpportunityName();
            }

            //线索的业务Id改变
            leadsMapper.updateLeadsCustomerId(opportunityId,opportunityName,customer.getCustomerId(),customer.getCustomerName(),leadsId,name,mobilePhone);

            //添加操作记录
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setConvertCustomerId(customer.getCustomerId());
            operateRecordDO.setConvertCustomerName(customer.getCustomerName());
            operateRecordDO.setConvertContactId(contact.getContactId());
            operateRecordDO.setConvertContactName(contact.getContactName());
            operateRecordDO.setConvertOpporId(opportunityId);
            operateRecordDO.setConvertOpporName(opportunityName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS,
                    Long.valueOf(leadsId), leads.getLeadsName(), date, false,
                    recordTypeId);

            //查询线索下的跟进记录
            List<String> produceTypes = new ArrayList<>();
            produceTypes.add(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            produceTypes.add(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
            // Only non-deleted records of produce type automatic or system are carried over.
            List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(leadsId), null, produceTypes, "0");

            //批量关联跟进记录
            List<TrackRecordRelationAPIVo> relationList = new ArrayList<>();
            for (TrackRecordAPIVo trackRecord : recordList) {
                TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
                trackRecordRelation.setRecordId(trackRecord.getRecordId());
                trackRecordRelation.setTypeId(customer.getCustomerId());
                relationList.add(trackRecordRelation);
                if (isOpportunity) {
                    //创建商机时
                    TrackRecordRelationAPIVo trackRecordRelation2 = new TrackRecordRelationAPIVo();
                    // Every record is linked to the customer. Automatic records are also linked to
                    // the opportunity in every case, while the other records are linked to it only
                    // when recordToOpportunity is true.
                    if (RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId().equals(trackRecord.getProduceType())) {
                        trackRecordRelation2.setRecordId(trackRecord.getRecordId());
                        trackRecordRelation2.setTypeId(opportunityId);
                        relationList.add(trackRecordRelation2);
                        continue;
                    }
                    if (opportunityEntityDto.getRecordToOpportunity() != null && opportunityEntityDto.getRecordToOpportunity()) {
                        trackRecordRelation2.setRecordId(trackRecord.getRecordId());
                        trackRecordRelation2.setTypeId(opportunityId);
                        relationList.add(trackRecordRelation2);
                    }
                }
            }
            trackRecordRelationAPIService.saveBatch(relationList);

            //消息通知
            List<String> focusId = focusMapper.selectCreateId("4", leads.getLeadsId());
            commonService.getRoleNameByUser_Id(leads.getCreatePerson());
            String createPersonId = String.valueOf(leads.getCreatePerson());
            //  填写人不收消息
            focusId.removeIf(item -> item.contains(createPersonId));
            String title1 = userName + "将您提交的线索转换成客户";
            String content1 = "您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成客户【" + customer.getCustomerName() + "】";
            EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/kh/khxq", customer.getCustomerId().toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));
            String title2 = userName + "将您提交的线索转换成联系人";
            String content2 = "您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成联系人【" + contact.getContactName() + "】";
            EimPushUtil.pushJqxArticleMessage(title2, content2, "/crm/lxr/lxrxq", contact.getContactId().toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));
            if (isOpportunity) {
                //商机提示
                String title3 = userName + "将您提交的线索转换成商机";
                String content3 = "您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成商机【" + opportunityName + "】";
                EimPushUtil.pushJqxArticleMessage(title3, content3, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));
            }
            if (ToolUtil.isNotEmpty(focusId)) {
                String title4 = userName + "将线索转换成客户";
                String content4 = "线索【" + leads.getLeadsName() + "】转换为客户【" + customer.getCustomerName() + "】";
                EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/kh/khxq", String.valueOf(customer.getCustomerId()), focusId);
                if (isOpportunity) {
                    //商机提示
                    String title3 = userName + "将线索转换成商机";
                    String content3 = "线索【" + leads.getLeadsName() + "】转换为商机【" + opportunityName + "】";
                    EimPushUtil.pushJqxArticleMessage(title3, content3, "/crm/sj/sjxq/xxzl", String.valueOf(opportunityId), focusId);
                }
            }
        }

        return true;
    }

    /**
     * 线索转换
     */
    @Transactional
    @Override
    public boolean leadsMerge(OpportunityEntityDto opportunityEntityDto) {
        OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
        assert opportunityEntity != null;
        // 线索信息
        LeadsDto dto = new LeadsDto();
        // 当前时间
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        String userDeptName = user.getDeptName();
        // 查询用户所属分公司或事业部id
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        // The branch is the parent organization of the user's department. All department ids under
        // it bound the customer search.
        Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
        // 查询当前用户所在分公司或事业部下面所有的部门
        List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);

        // 线索id
        String leadsId = opportunityEntity.getLeadsId();
        // 是否创建商机
        boolean isOpportunity = opportunityEntity.isOpportunity();
        // 联系人负责人
        Long chargePersonId = user.getUserId();
        // 联系人负责人名称
        String chargePersonName = user.getUserName();
        // 手机号码
        String mobilePhone = opportunityEntity.getMobilePhone().replace(" ", "");

        dto.setLeadsId(Long.valueOf(leadsId));
        dto.setDelFlag("0");
        Leads leads = getById(Long.valueOf(leadsId));
        // 线索不存在、已转换或已放弃转换时不再处理
        if (leads == null || "4".equals(leads.getState()) || "7".equals(leads.getState())) {
            return false;
        }
        // 如果转商机则改为已转换，否则为放弃转换
        if (isOpportunity) {
            dto.setState("4");
        } else {
            dto.setState("7");
        }
        dto.setChangeTime(date);
        dto.setChangePerson(userId.toString());
        dto.setChangePersonName(userName);
        // 转换状态修改
        leadsMapper.updateLeadsState(dto);
        boolean isNewTeamMember = false;
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        if (opportunityEntity.isTeamMeber()) {
            // 移入团队成员时，查询线索的团队成员
            teamMeberEntityList = teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getBusinessId, leads.getLeadsId()).eq(TeamMeberEntity::getDelFlag, "0"));
            // 修改负责人是否存在团队成员表，若不存在，则默认新增为负责人，操作类型为1
            isNewTeamMember = updateTeamMeberInfo(leads.getChargePersonId(), teamMeberEntityList, isNewTeamMember);
        }

//        客户表

        CustomerDto customerDto = new CustomerDto();
        // 联系人姓名
        String name = opportunityEntity.getContactName();
        // 客户名称作为公司名称
        String companyName = opportunityEntity.getCustomerName();
        // 性别
        String sex = leads.getSex();
        // 职位
        String position = leads.getPosition();
        // 邮箱
        String email = leads.getEmail();
        // 线索来源
        String origin = leads.getLeadsOrigin();
        // 省
        String province = leads.getProvince();
        // 市
        String city = leads.getCity();
        // 县
        String county = leads.getCounty();
        // 地址
        String address = leads.getAddressDetail();
        // 备注
        String remark = leads.getRemark();
        // 所属部门ID
        Long deptId = leads.getOwnDepartment();
        // 所属部门名称
        String deptName = leads.getOwnDepartmentName();
        // 固定电话
        String phone = leads.getTelephone();
        // 部门
        String contactDepartment = leads.getContactDepartment();

        customerDto.setCustomerName(opportunityEntity.getCustomerName());
        List<CustomerEntity> customerList;
        // 按客户名称查询客户
        if (ToolUtil.isNotEmpty(deptIds)) {
            customerList = customerMapper.selectList(new LambdaQueryWrapper<CustomerEntity>().eq(CustomerEntity::getCustomerName, opportunityEntity.getCustomerName()).in(CustomerEntity::getOwnDepartment, deptIds).orderByDesc(CustomerEntity::getTrackTime));
        } else {
            customerList = customerMapper.selectList(new LambdaQueryWrapper<CustomerEntity>().eq(CustomerEntity::getCustomerName, opportunityEntity.getCustomerName()).orderByDesc(CustomerEntity::getTrackTime));
        }
        // At least one customer must carry the requested name in scope. get(0) otherwise throws
        // IndexOutOfBoundsException, and the transaction rolls back the state already written.
        CustomerEntity customer = customerList.get(0);
        customer.setCustomerName(opportunityEntity.getCustomerName());
        customer.setCustomerType(opportunityEntity.getCustomerType());
        customer.setCustLevel(opportunityEntity.getCustLevel());
        customer.setChangePerson(userId);
        customer.setChangePersonName(userName);
        customer.setChangeTime(date);
        customer.setCustomerOrigin(opportunityEntity.getCustomerOrigin());
        customer.setCustomerReferredName(opportunityEntity.getCustomerReferredName());
        customerService.saveOrUpdate(customer);
        // 添加团队成员
        long teamCount = teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, customer.getCustomerId()).eq(TeamMeberEntity::getPersonId, userId).eq(TeamMeberEntity::getDelFlag, "0"));
        // 如果团队成员不存在则添加
        if (teamCount == 0) {
            // 编辑成员类型和业务类型
            teamMeberService.insertTeamMember(userName, userId, customer.getCustomerId(), "1", "0", date, "1");
        }
        if (opportunityEntity.isTeamMeber()) {
            // 转换时，线索的团队成员在客户的团队成员表已存在的不会移入
            List<Long> customerPersonId = teamMeberMapper.selectPersonIdByBusinessId(customer.getCustomerId(), "0", null);
            List<TeamMeberEntity> teamMeberEntityList1 = new ArrayList<>();
            for (TeamMeberEntity list : teamMeberEntityList) {
                if (!customerPersonId.contains(list.getPersonId())) {
                    teamMeberEntityList1.add(list);
                }
            }
            if (CollectionUtil.isNotEmpty(teamMeberEntityList1)) {
                for (TeamMeberEntity list : teamMeberEntityList1) {
                    addTeamMember(list, customer.getCustomerId(), "1", date);
                }
                teamMeberService.saveBatch(teamMeberEntityList1);
            }
        }

//        联系人表
        List<ContactEntity> contactList = contactMapper.selectList(new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getCustomerId, customer.getCustomerId()).eq(ContactEntity::getMobilePhone, mobilePhone.replace(" ", "")).eq(ContactEntity::getDelFlag, "0").orderByDesc(ContactEntity::getCreateTime));
        ContactEntity contact = new ContactEntity();
        // 联系人如果不存在，则创建,否则更新
        if (CollectionUtil.isEmpty(contactList)) {
            contact.setContactId(Long.valueOf(CommonUtills.generateAssignId()));
            contact.setContactName(name);
            contact.setCustomerId(customer.getCustomerId());
            contact.setCustomerName(companyName);
            contact.setSex(sex);
            contact.setPosition(position);
            contact.setMobilePhone(mobilePhone);
            contact.setEmail(email);
            contact.setChargePersonId(chargePersonId);
            contact.setChargePersonName(chargePersonName);
            contact.setProvince(province);
            contact.setCity(city);
            contact.setCounty(county);
            contact.setAddressDetail(address);
            contact.setRemark(remark);
            contact.setCreatePerson(userId);
            contact.setCreatePersonName(userName);
            contact.setCreateTime(date);
            contact.setChangePerson(userId);
            contact.setChangePersonName(userName);
            contact.setChangeTime(date);
            contact.setOwnDepartment(deptId);
            contact.setOwnDepartmentName(deptName);
            contact.setDelFlag("0");
            // 固话
            contact.setTelephone(phone);
            contact.setDepartment(contactDepartment);
            contactMapper.insertCrmContact(contact);
            if (opportunityEntity.isTeamMeber()) {
                for (TeamMeberEntity list : teamMeberEntityList) {
                    addTeamMember(list, contact.getContactId(), "3", date);
                }
                // A new contact receives the whole lead team list, not the filtered customer
                // subset. The same objects are rewritten again for the contact id.
                teamMeberService.saveBatch(teamMeberEntityList);
                // 联系人为新增，负责人没有被勾选，就同步创建一条负责人是否移入团队成员为否的数据，编辑成员类型和业务类型；
                if (isNewTeamMember) {
                    teamMeberService.insertTeamMember(contact.getChargePersonName(), contact.getChargePersonId(), contact.getContactId(), "1", "1", date, "3");
                }
            } else {
                teamMeberService.insertTeamMember(contact.getChargePersonName(), contact.getChargePersonId(), contact.getContactId(), "1", "1", date, "3");
            }
        } else {
            contact = contactList.get(0);
            // 若存在，则更新
            contact.setContactName(name);
            contact.setChangePerson(userId);
            contact.setChangePersonName(userName);
            contact.setChangeTime(date);
            // An existing contact only takes the new name and change stamps. Its other fields stay
            // as they were.
            contactMapper.updateById(contact);
            // 添加团队成员
            long teamCount2 = teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, contact.getContactId()).eq(TeamMeberEntity::getPersonId, userId).eq(TeamMeberEntity::getDelFlag, "0"));
            // 如果团队成员不存在则添加
            if (teamCount2 == 0) {
                //编辑成员类型和业务类型
                teamMeberService.insertTeamMember(userName, userId, contact.getContactId(), "1", "0", date, "3");
            }
            if (opportunityEntity.isTeamMeber()) {
                // 转换时，线索的团队成员在联系人的团队成员表已存在的不会移入
                List<Long> contactPersonId = teamMeberMapper.selectPersonIdByBusinessId(contact.getContactId(), "0", null);
                List<TeamMeberEntity> teamMeberEntityList2 = new ArrayList<>();
                for (TeamMeberEntity list : teamMeberEntityList) {
                    if (!contactPersonId.contains(list.getPersonId())) {
                        teamMeberEntityList2.add(list);
                    }
                }
                if (CollectionUtil.isNotEmpty(teamMeberEntityList2)) {
                    for (TeamMeberEntity list : teamMeberEntityList2) {
                        addTeamMember(list, contact.getContactId(), "3", date);
                    }
                    teamMeberService.saveBatch(teamMeberEntityList2);
                }
            }
        }
//       商机表
        List<Long> recordTypeId = new ArrayList<>();
        recordTypeId.add(Long.valueOf(leadsId));
        //存放添加活动记录使用
        recordTypeId.add(customer.getCustomerId());
        recordTypeId.add(contact.getContactId());
        Long opportunityId = null;
        String opportunityName = null;
        if (isOpportunity) {
            opportunityEntity.setOpportunityId(Long.parseLong(CommonUtills.generateAssignId()));
            opportunityEntity.setCustomerId(customer.getCustomerId());
            opportunityEntity.setCreateTime(date);
            opportunityEntity.setCreatePerson(user.getId());
            opportunityEntity.setCreatePersonName(userName);
            opportunityEntity.setChangeTime(date);
            opportunityEntity.setChargePersonId(user.getId());
            opportunityEntity.setChargePersonName(userName);
            opportunityEntity.setChangePerson(user.getId());
            opportunityEntity.setChangePersonName(userName);
            opportunityEntity.setOwnDepartment(deptId);
            opportunityEntity.setOwnDepartmentName(deptName);
            opportunityEntity.setOpopportunityFrom(origin);
            opportunityEntity.setCustomerBudget("0");
            opportunityEntity.setCustomerGroupId(CommonConstant.standard_group);
            opportunityEntity.setOriginLeads(Long.valueOf(leadsId));
            if (ToolUtil.isEmpty(opportunityEntity.getOpportunityAmount())) {
                opportunityEntity.setOpportunityAmount("0");
            }
            boolean saved = opportunityService.saveOrUpdate(opportunityEntity);
            //商机产品表信息的维护
            if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
                saveOpprtunityProduct(opportunityEntityDto, date, user, opportunityEntity);
            }
            if (!saved) {
                return false;
            }
            if (opportunityEntity.isTeamMeber()) {
                for (TeamMeberEntity list : teamMeberEntityList) {
                    addTeamMember(list, opportunityEntity.getOpportunityId(), "2", date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
                // 商机为新增，负责人没有被勾选，就同步创建一条负责人是否移入团队成员为否的数据，编辑成员类型和业务类型
                if (isNewTeamMember) {
                    teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(), opportunityEntity.getOpportunityId(), "1", "1", date, "2");
                }
            } else {
                teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(), opportunityEntity.getOpportunityId(), "1", "1", date, "2");
            }
            //将businessId放入到集合中，保存活动记录
            recordTypeId.add(opportunityEntity.getOpportunityId());
            opportunityId = opportunityEntity.getOpportunityId();
            opportunityName = opportunityEntity.getOpportunityName();
        }

        // 线索表信息维护
        leadsMapper.updateLeadsCustomerId(opportunityId, opportunityName, customer.getCustomerId(), customer.getCustomerName(), leadsId, name, mobilePhone);

        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setConvertCustomerId(customer.getCustomerId());
        operateRecordDO.setConvertCustomerName(customer.getCustomerName());
        operateRecordDO.setConvertContactId(contact.getContactId());
        operateRecordDO.setConvertContactName(contact.getContactName());
        operateRecordDO.setConvertOpporId(opportunityId);
        operateRecordDO.setConvertOpporName(opportunityName);
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
        //保存操作记录
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS, Long.valueOf(leadsId), leads.getLeadsName(), date, false, recordTypeId);
        // 线索下的活动记录关联到商机
        if (isOpportunity && opportunityEntityDto.getRecordToOpportunity() != null && opportunityEntityDto.getRecordToOpportunity()) {
            List<String> produceTypes = new ArrayList<>();
            produceTypes.add(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            produceTypes.add(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
            List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(leadsId), null, produceTypes, "0");
            TrackRecordRelationAPIVo trackRecordRelation;
            List<TrackRecordRelationAPIVo> relationList = new ArrayList<>();
            for (TrackRecordAPIVo list : recordList) {
                trackRecordRelation = new TrackRecordRelationAPIVo();
                trackRecordRelation.setRecordId(list.getRecordId());
                trackRecordRelation.setTypeId(opportunityId);
                relationList.add(trackRecordRelation);
            }
            trackRecordRelationAPIService.saveBatch(relationList);
        }
        // 消息模块
        // 查询线索的关注者
        List<String> focusId = focusMapper.selectCreateId("4", leads.getLeadsId());
        commonService.getRoleNameByUser_Id(leads.getCreatePerson());
        String createPersonId = String.valueOf(leads.getCreatePerson());
        // Same substring rule as in leadsChange: follower ids containing the creator id are
        // dropped before followers are notified.
        focusId.removeIf(item -> item.contains(createPersonId));

        String msgTitle1 = userName + "将您提交的线索转换成客户";
        String msgContent1 = userName + "您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成客户【" + customer.getCustomerName() + "】";
        EimPushUtil.pushJqxArticleMessage(msgTitle1, msgContent1, "/crm/kh/khxq", customer.getCustomerId().toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));


        String msgTitle = userName + "将您提交的线索转换成联系人";
        String msgContent = "将您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成联系人【" + contact.getContactName() + "】";
        EimPushUtil.pushJqxArticleMessage(msgTitle, msgContent, "/crm/lxr/lxrxq", contact.getContactId().toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));

        if (isOpportunity) {
            String msgTitle2 = userName + "将您提交的线索转换成商机";
            String msgContent2 = "将您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成商机【" + opportunityName + "】";
            EimPushUtil.pushJqxArticleMessage(msgTitle2, msgContent2, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));
        }
        // 通知关注人
        String msgTitle3 = userName + "将线索转换成客户";
        String msgContent3 = "线索【" + leads.getLeadsName() + "】转换为客户【" + customer.getCustomerName() + "】";
        EimPushUtil.pushJqxArticleMessage(msgTitle3, msgContent3, "/crm/kh/khxq", String.valueOf(customer.getCustomerId()), focusId);

        if (isOpportunity) {
            String msgTitle4 = userName + "将线索转换成商机";
            String msgContent4 = "线索【" + leads.getLeadsName() + "】转换为商机【" + opportunityName + "】";
            EimPushUtil.pushJqxArticleMessage(msgTitle4, msgContent4, "/crm/sj/sjxq/xxzl", String.valueOf(opportunityId), focusId);
        }
        return true;
    }

    /**
     * 查询重复次数
     */
    @Override
    public Integer selectRepeatNumber(LeadsDto dto) {
        int crmLeads = leadsMapper.selectRepeatNumber(dto);
        return crmLeads;
    }

    /**
     * 线索管理导出
     *
     * @param response
     * @param leadsDto
     * @return
     */
    @Override
    public String leadsExport(HttpServletResponse response, LeadsDto leadsDto) {
        // distinguish 为 1 时不按视图设置查询条件
        String leadsView = leadsDto.getLeadsView();
        // A null distinguish counts as "", so it takes the view-based branch.
        String distinguish = leadsDto.getDistinguish() == null ? "" : leadsDto.getDistinguish();
        if (!distinguish.equals("1")){
            DateConvertVo dateConvertVo = null;
            if ("1".equals(leadsView)){
                dateConvertVo = CommonUtills.getWeekDate();
                leadsDto.setState("4");
            }
            if ("2".equals(leadsView)){

                dateConvertVo = CommonUtills.getMonthDay();
                //当月
                leadsDto.setState("4");

            }
            if ("4".equals(leadsView)){
                dateConvertVo = CommonUtills.getYearDay();
                //当年
                leadsDto.setState("4");
            }
            if (dateConvertVo != null){
                leadsDto.setStartDate(dateConvertVo.getStartDate());
                leadsDto.setEndDate(dateConvertVo.getEndDate());
            }
            if ("2".equals(leadsView)){
                SecurityUser securityUser = BaseSecurityUtil.getUser();
                // 添加负责人ID
                leadsDto.setChargePersonId(String.valueOf(securityUser.getId()));
                leadsDto.setState("4");
            }
            if ("1".equals(leadsView)){
                leadsDto.setState("4");
            }
            if ("4".equals(leadsView)){
                leadsDto.setState("4");
            }
            if (null == leadsView || "".equals(leadsView)){
                leadsDto.setState("4");
            }
        }


        leadsDto.setDelFlag("0");
        // The second mapper argument is null, so all matching rows are exported, not one page.
        List<Leads> list=leadsMapper.selectCrmLeadsListExport(leadsDto, null);
        WriteExcel excel=new WriteExcel();
        excel.writeBigExcel(response, list, "线索", Leads.class);
        return "导出成功";
    }

    /**
     * 线索模板导出
     *
     * @param response
     * @return
     */
    @Override
    public String leadsExportTemplate(HttpServletResponse response) {
        List<Leads> list=new ArrayList<>();
        WriteExcel excel=new WriteExcel();
        excel.writeBigExcel(response, list, "线索模板", Leads.class);
        return "导出模板成功";
    }

    /**
     * 将线索加入公海
     *
     * @param dto
     * @return
     */
    @Override
    public boolean updateLeadsByHighSeasId(LeadsDto dto) {
        if (CollectionUtil.isEmpty(dto.getLeadsIds())){
            throw new BaseException("线索不能为空");
        }
        if (StringUtil.isEmpty(dto.getHighSeasId())){
            throw new BaseException("公海不能为空");
        }
        if (dto.getLeadsIds().size() == 1){
            long count = leadsHighSeasRelationService.count(new LambdaQueryWrapper<LeadsHighSeasRelation>()
                    .eq(LeadsHighSeasRelation::getHighSeasId, dto.getHighSeasId())
                    .eq(LeadsHighSeasRelation::getLeadId, dto.getLeadsIds().get(0)));
            if (count > 0){
                throw new BaseException("线索已存在");
            }
        }
        List<LeadsHighSeasRelation> relationList = new ArrayList<>();
        for (String leadId : dto.getLeadsIds()) {
            // One count query per lead id. Ids must be numeric strings, because Long.valueOf
            // throws otherwise.
            long count = leadsHighSeasRelationService.count(new LambdaQueryWrapper<LeadsHighSeasRelation>()
                    .eq(LeadsHighSeasRelation::getHighSeasId, dto.getHighSeasId())
                    .eq(LeadsHighSeasRelation::getLeadId, leadId));
            if (count == 0){
                LeadsHighSeasRelation relation = new LeadsHighSeasRelation();
                relation.setLeadId(Long.valueOf(leadId));
                relation.setHighSeasId(Long.valueOf(dto.getHighSeasId()));
                relationList.add(relation);
            }
        }
        if (relationList.size() == 0){
            throw new BaseException("线索均已存在");
        }
        leadsHighSeasRelationService.saveBatch(relationList);
        return true;
    }

    /**
     * 废弃商机
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional
    public boolean abandonedLeads(OpportunityDto dto){

        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        OpportunityEntity opportunity = opportunityService.getById(dto.getOpportunityId());
        if (opportunity == null) {
            throw new BaseException("商机不存在");
        }
        if ("6".equals(opportunity.getState())) {
            throw new BaseException("商机当前已废弃，无需重复操作");
        }
        // The current stage id is read before the opportunity is changed, and becomes the "before"
        // stage of the stage record.
        Long stageId = Long.parseLong(opportunity.getCustomerStageId());
        // 废弃后阶段变为完成阶段
        opportunity.setStageFinishTime(date);
        opportunity.setState("6");

        opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getStageProcessId, dto.getStageProcessId())
                .eq(OpportunityStage::getStageType, "22")
                .eq(OpportunityStage::getDelFlag, "0"));

        opportunity.setChangePerson(user.getUserId());
        opportunity.setChangePersonName(user.getUserName());
        opportunity.setChangeTime(date);
        opportunity.setAbandonedReason(dto.getAbandonedReason());   //废弃原因
        opportunity.setAbandonedDescribe(dto.getAbandonedDescribe());   //废弃描述
        opportunityService.updateById(opportunity);

        // 查询关注人
        List<String> focusId = focusMapper.selectCreateId("2", opportunity.getOpportunityId());
        String createPersonId = String.valueOf(opportunity.getCreatePerson());
        // 消息推送
        String title = user.getUserName() + "将您提交的商机废弃";
        String content = "您提交的商机【" + opportunity.getOpportunityName() + "】已由" + user.getDeptName() + "的" + user.getUserName()
                + "废弃，废弃原因：" + opportunity.getAbandonedDescribe();
        String url = "/crm/sj/sjxq/xxzl";
        String dataId = opportunity.getOpportunityId().toString();
        // The creator gets a mobile push and a unified message. Followers are handled next, after
        // removing the creator.
        EimPushUtil.pushJqxArticleMessage(title,content,url,dataId, Arrays.asList(String.valueOf(opportunity.getCreatePerson())));

        // unify消息通知
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        String webUrl = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/businessDetails?row=").append("\"").append(opportunity.getOpportunityId()).append("\"").toString();
        String contentUnify = "【商机阶段变更】"+ user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe() ;
        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(opportunity.getCreatePerson()), user.getUserName(), webUrl, "");
        UnifyUtil.sendMessage(addSysMessageType);

        // 关注人中去掉创建人，不重复推送
        focusId.removeIf(item -> item.contains(createPersonId));

        if (CollectionUtil.isNotEmpty(focusId)) {
            // 消息推送
            String title4 = user.getUserName() + "将商机废弃";
            String content4 = "商机【" + opportunity.getOpportunityName() + "】已废弃，废弃原因：" + opportunity.getAbandonedDescribe();
            String url4 = "/crm/sj/sjxq/xxzl";
            String dataId4 = String.valueOf(opportunity.getOpportunityId());
            EimPushUtil.pushJqxArticleMessage(title4,content4,url4,dataId4,focusId);

            // unify消息通知
            AddSysMessageType addSysMessageType4 = new AddSysMessageType();
            String userIdToString = StringUtil.join(focusId, ",");
            String webUrl4 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/businessDetails?row=").append("\"").append(opportunity.getOpportunityId()).append("\"").toString();
            String contentUnify1 = "【商机阶段变更】"+ user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe() ;
            UnifyUtil.defaultMessage(addSysMessageType4, contentUnify1, date, user, userIdToString, user.getUserName(), webUrl4, "");
            UnifyUtil.sendMessage(addSysMessageType4);
        }

        // 记录废弃操作日志
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        // The abandoned reason is a numeric id. It is stored as contactId, with its text from
        // selectAbandonedReason as contactName.
        if (ToolUtil.isNotEmpty(dto.getAbandonedReason())){
            operateRecordDO.setContactId(Long.valueOf(dto.getAbandonedReason()));
            operateRecordDO.setContactName(leadsMapper.selectAbandonedReason(dto.getAbandonedReason()));
        }
        operateRecordDO.setRecordContent(dto.getAbandonedDescribe());
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ABANDONED.getId());
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, dto.getOpportunityId(), dto.getOpportunityName(), date,false, Arrays.asList(dto.getOpportunityId()));

        //修改商机阶段流转时间
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getStageProcessId, dto.getStageProcessId())
                .eq(OpportunityStage::getDelFlag, "0"));

        //获取阶段id和名称对应的map
        Map<Long, String> opportunityStageMap = opportunityStageList.stream()
                .collect(Collectors.toMap(OpportunityStage::getCustomerStageId, OpportunityStage::getCustomerStageName));

        //插入阶段记录并修改上一条数据的离开时间
        StageRecord stageRecord = new StageRecord();
        stageRecord.setOpportunityId(opportunity.getOpportunityId());
        stageRecord.setBeforeStageId(stageId);
        stageRecord.setBeforeStageName(opportunityStageMap.get(stageId));
        stageRecord.setAfterStageId(Long.valueOf(dto.getCustomerStageId()));
        stageRecord.setAfterStageName(opportunityStageMap.get(Long.valueOf(dto.getCustomerStageId())));
        stageRecord.setEntryTime(LocalDateTime.now());
        stageRecord.setDelFlag("0");
        // insertRecordAndUpdateLeaveTime adds the new stage record and sets the leave time of the
        // previous one.
        stageRecordService.insertRecordAndUpdateLeaveTime(stageRecord);
        return true;
    }

    /**
     * 线索 是否可操作
     *
     * @param id 线索ID
     * @return 当前用户对此数据的查看和编辑权限
     */
    @Override
    public OperateVo isOperate(Long id) {
        OperateVo operateVo = new OperateVo();
        // 验空
        if (id == null) {
            return operateVo;
        }
        Leads leads = this.getById(id);
        // 验空
        if (leads == null || "1".equals(leads.getDelFlag())) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // 判断密级
        if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && (user.getSecurityLevel()) < (leads.getSecurityLevel())) {
            return operateVo;
        }
        if (Objects.equals(leads.getChargePersonId(),user.getUserId())) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        // 查看成员操作
        teamMemberApiService.teamMemberOperate(leads.getLeadsId(), user, operateVo, "4");

        if (!operateVo.getViewOperate()) {
            // Product team rows are matched against every product id of the lead. Any active row
            // for the user grants view.
            if (HussarUtils.isNotEmpty(leads.getProductId())) {
                List<String> productIdList = Arrays.asList(leads.getProductId().split(","));
                // 查询成员是否包含当前用户
                List<Long> teamMeberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                        .select(TeamMeberEntity::getPersonId)
                        .eq(TeamMeberEntity::getPersonId, user.getUserId())
                        .eq(TeamMeberEntity::getDelFlag, "0")
                        .in(TeamMeberEntity::getBusinessId, productIdList)
                        .eq(TeamMeberEntity::getBusinessType, "10"), obj -> (Long) obj);
                if (teamMeberIdList.contains(user.getUserId())) {operateVo.setViewOperate(true);}
            }
            if (!operateVo.getViewOperate()) {
                PermissionDto leadsPermissionDto = leadDataRightModuleService.getUserRolePermission(user);
                // A null permission department list counts as unrestricted. Otherwise the lead's
                // owning department must be in the list.
                if (leadsPermissionDto.getPermissionDeptIds() == null || leadsPermissionDto.getPermissionDeptIds().contains(leads.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
                }
            }
            if (!operateVo.getViewOperate()) {
                List<Long> campaignTeamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                                .select(TeamMeberEntity::getPersonId)
                                .eq(TeamMeberEntity::getBusinessId, leads.getCampaignId())
                                .eq(TeamMeberEntity::getDelFlag, "0")
                                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                                .eq(TeamMeberEntity::getBusinessType, "5"),
                        obj -> (Long) obj);
                if (CollectionUtil.isNotEmpty(campaignTeamMemberIdList)){operateVo.setViewOperate(true);}
            }
        }
        return operateVo;
    }
    /**
     * 官网线索数据插入crm
     * @param leads 官网线索实体
     * @return 结果
     */
    @Override
    @Transactional
    public Boolean addLeads(Leads leads) {
        String companyName = leads.getCompanyName();
        // 1.客户名称为空时抛出异常
        if (StringUtil.isBlank(companyName)) {
            throw new BaseException("客户名称不能为空");
        }
        // The trimmed company name is used for every lookup and is also written back onto the
        // incoming lead.
        companyName = companyName.trim();
        leads.setCompanyName(companyName);
        OpportunityEntity opportunityEntity = BeanUtil.copy(leads, OpportunityEntity.class);
        assert opportunityEntity != null;
        opportunityEntity.setOpportunityName(leads.getLeadsName());
        //自动分配时，需要发送的消息
        List<AddLeadsSendMsgDto>addLeadsSendMsgDtoList = new ArrayList<>();
        Long opportunityId = Long.valueOf(CommonUtills.generateAssignId());
        // 产品
        List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                .and(wrapper -> wrapper.eq(Product::getProductName, opportunityEntity.getOpportunityName()).or().eq(Product::getProductId, opportunityEntity.getProductId()))
                .eq(Product::getDelFlag, "0"));
        // 2.当官网渠道为空时，需要默认创建人
        Map<String, String> creator = JSON.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("official_web_creator").getConfigValue(), Map.class);
        // 创建人部门
        Map<String, String> dept = JSON.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("official_web_department").getConfigValue(), Map.class);
        Long createUserId = null;
        if (HussarUtils.isNotEmpty(creator.get("id"))){
            createUserId = Long.valueOf(creator.get("id"));
        }
        if (CollectionUtil.isNotEmpty(productList)) {
            Long productId = productList.get(0).getProductId();
            // A person recorded for the matched product overrides the configured creator.
            Long userId = leadsMapper.selectLeadsUser(productId);
            if (ToolUtil.isNotEmpty(userId)) {
                createUserId = userId;
            }
        }

        UserInfoVo userInfoVo = commonMapper.getUserInfo(createUserId);
        // An unknown creator becomes an empty UserInfoVo, so the creator and department fields set
        // from it below stay null.
        if (ToolUtil.isEmpty(userInfoVo)) {
            userInfoVo = new UserInfoVo();
        }
        // 3.通过天眼查获取公司信息基本的简称，地址等信息
        CompanyBaseInfo companyBaseInfo = null;
        String opportunityName = null;
        if (StringUtil.isNotEmpty(companyName)){
            TianYanChaDto tianYanChaDto = new TianYanChaDto();
            tianYanChaDto.setSearchKey(companyName);
            // Tianyancha failures are printed and ignored. The lead then continues without company
            // data.
            try {
                companyBaseInfo = commonService.getBaseInfoByTianyancha(tianYanChaDto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A company alias from Tianyancha becomes the short name, and the industry name is turned
        // into a trade id.
        if (companyBaseInfo != null && StringUtil.isNotEmpty(companyBaseInfo.getAlias())) {
            // 天眼查获取的公司简称
            opportunityName = companyBaseInfo.getAlias();
            opportunityEntity.setTrade(tradeApiService.getIdByName(companyBaseInfo.getIndustry()));
        }
        // 公司简称为空时
        if (StringUtil.isEmpty(opportunityName)) {
            // 简化公司名称
            opportunityName = commonService.companySimplify(companyName);
        }
        // 4.商机名称以[官网]公司简称-产品简称方式给出名称
        opportunityName = "[官网]" + opportunityName + "-";
        if (productList != null && productList.size() > 0) {
            opportunityName += productList.get(0).getShortName();
        } else {
            opportunityName += leads.getLeadsName();
        }
        // 规范商机名称
        opportunityEntity.setOpportunityName(opportunityName);
        if (StringUtil.isNotBlank(opportunityEntity.getMobilePhone())) {
            opportunityEntity.setMobilePhone(opportunityEntity.getMobilePhone().replace(" ", ""));
        }
        LocalDateTime date = LocalDateTime.now();
        // 默认流程
        StageProcessEntity defaultProcess = stageProcessService.list(new LambdaQueryWrapper<StageProcessEntity>()
                        .eq(StageProcessEntity::getDelFlag, "0")
                        .eq(StageProcessEntity::getIsDefault, "1"))
                .get(0);
        opportunityEntity.setStageProcessId(defaultProcess.getStageProcessId());
        // The lead's remark becomes the opportunity's customer demand, and its customerNeeds
        // becomes the remark.
        opportunityEntity.setCustomerDemand(opportunityEntity.getRemark());
        opportunityEntity.setRemark(leads.getCustomerNeeds());
        opportunityEntity.setCustomerName(opportunityEntity.getCompanyName());
        opportunityEntity.setOpportunityId(opportunityId);
        opportunityEntity.setCreatePerson(userInfoVo.getUserId());
        opportunityEntity.setCreatePersonName(creator.get("name"));
        opportunityEntity.setOwnDepartment(userInfoVo.getStruId());
        opportunityEntity.setOwnDepartmentName(userInfoVo.getStruName());
        // The opportunity starts in state "5" without a charge person. Only a successful
        // assignment below sets an owner and moves it to state "1".
        opportunityEntity.setChargePersonId(null);
        opportunityEntity.setChargePersonName(null);
        opportunityEntity.setCreateDepartment(userInfoVo.getStruId());
        opportunityEntity.setCreateDepartmentName(userInfoVo.getStruName());
        opportunityEntity.setCreateTime(date);
        opportunityEntity.setChangeTime(date);
        opportunityEntity.setChangePersonName(creator.get("name"));
        opportunityEntity.setChangePerson(userInfoVo.getUserId());
        opportunityEntity.setDelFlag("0");
        opportunityEntity.setFindTime(date);
        opportunityEntity.setState("5");
        opportunityEntity.setCustomerGroupId(11111L);
        opportunityEntity.setCustomerStageId("0");
        opportunityEntity.setImportance("1");
        opportunityEntity.setOpopportunityType("1");
        opportunityEntity.setOpopportunityFrom("5"); // 线索来源
        opportunityEntity.setOpportunityAmount("0.00");

        List<OpportunityProduct> opportunityProductList = new ArrayList<>();
        // Has to run after id, name, creator and create time are set, because each
        // OpportunityProduct it builds copies those values.
        setCampaignAndProduct(opportunityEntity, opportunityProductList);

        List<OperateRecordAPIVo> operateRecordDOS = new ArrayList<>();
        OperateRecordAPIVo trackRecord = getOperateLog(
                userInfoVo,
                date,
                opportunityId,
                opportunityName,
                RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId(),
                null,
                null);
        operateRecordDOS.add(trackRecord);
        // Assigns the opportunity number before the region fields and the assignment step.
        OpportunityUtil.singleOpportunityNo(opportunityEntity);
        opportunityEntity.setConsultationMethods("1");
        // Company region ids and names from Tianyancha fill the address fields. The label joins
        // the names as province/city/district, skipping missing parts, e.g. "Zhejiang/Hangzhou"
        // when no district is known.
        if (HussarUtils.isNotEmpty(companyBaseInfo)) {
            opportunityEntity.setAddressDetail(companyBaseInfo.getRegLocation());
            opportunityEntity.setProvince(companyBaseInfo.getProvinceId() == null ? null : String.valueOf(companyBaseInfo.getProvinceId()));
            opportunityEntity.setCity(companyBaseInfo.getCityId() == null ? null : String.valueOf(companyBaseInfo.getCityId()));
            opportunityEntity.setCounty(companyBaseInfo.getDistrictId() == null ? null : String.valueOf(companyBaseInfo.getDistrictId()));
            StringBuilder sb = new StringBuilder();
            if (HussarUtils.isNotEmpty(companyBaseInfo.getProvince())) {
                sb.append(companyBaseInfo.getProvince());
            }
            if (HussarUtils.isNotEmpty(companyBaseInfo.getCity())) {
                sb.append("/").append(companyBaseInfo.getCity());
            }
            if (HussarUtils.isNotEmpty(companyBaseInfo.getDistrict())) {
                sb.append("/").append(companyBaseInfo.getDistrict());
            }
            if (HussarUtils.isNotEmpty(sb)) {
                opportunityEntity.setRegionLabel(sb.toString());
            }
        } else {
            // 天眼查未获取到数据 则客户名称设置为传入的名称
            companyBaseInfo = new CompanyBaseInfo();
            companyBaseInfo.setName(companyName);
        }
        // 产品分配规则
        List<CrmProductAssignRuleVo> productAssignRuleVoList = new ArrayList<>();
        // 分配结果
        String getRuleResult = "";

        //发送消息时用到的一些报到
        // 关键字名称
        StringBuilder customerNameKeyWord = new StringBuilder();
        // 分配池名称
        String opptyPoolName = "";
        // Assignment is driven by the first product only, even when the lead names several.
        if (opportunityProductList.size() > 0) {
            Map<String, Object> resultMap = autoAssignLead(opportunityProductList.get(0).getProductId(), companyBaseInfo,customerNameKeyWord,opportunityEntity);
            getRuleResult = (String) resultMap.get("resultMsg");
            productAssignRuleVoList = (List<CrmProductAssignRuleVo>) resultMap.get("ruleVoList");
            opptyPoolName = (String) resultMap.get("poolName");
        } else if (ToolUtil.isEmpty(opportunityProductList)) {
            // 未关联产品时可设置为默认值
            getRuleResult = LeadsConstant.NO_PRODUCT;
        }
        List<TeamMeberEntity> teamMeberEntities = new ArrayList<>();
        Long regioniId = null;
        // Only result "0" with a rule matching the province (or a default rule) assigns people.
        // Any other result, including "1" for no product, goes to the abnormal handlers.
        CrmProductAssignRuleVo productAssignRuleVo = getRuleResult.equals(LeadsConstant.GET_RULE_SUCCESS) && HussarUtils.isNotEmpty(productAssignRuleVoList)
                ? getMatchedRuleVo(productAssignRuleVoList, companyBaseInfo.getProvinceId()) : null;
        if (productAssignRuleVo != null) {
            UserInfoVo chargePersonVo = null;
            // Departments serving the company's province. With a null province id, the eq
            // condition matches no relation.
            List<CrmDeptRegionRelation> deptRegionRelations = deptRegionRelationService.list(new LambdaQueryWrapper<CrmDeptRegionRelation>()
                    .eq(CrmDeptRegionRelation::getRegioniId, companyBaseInfo.getProvinceId()));
            CrmDeptRegionRelation deptRegionRelation = null;
            if (CollectionUtil.isNotEmpty(deptRegionRelations)) {
                // With several departments for a province, the most recent assignment record among
                // them is read. The loop keeps the last relation whose department differs from it.
                // For departments A, B, C with the last record on B, the loop sets A and then C,
                // so C is chosen.
                if (deptRegionRelations.size() > 1) {
                    // 遍历查出分配记录表最近的一次用于分配记录的部门id
                    ArrayList<Long> deptIds = new ArrayList<>();
                    for (CrmDeptRegionRelation relation : deptRegionRelations) {
                        deptIds.add(relation.getDeptId());
                    }
                    List<CrmProductAssignedRecord> recordList = productAssignedRecordService.list(new LambdaQueryWrapper<CrmProductAssignedRecord>()
                            .in(CrmProductAssignedRecord::getAssignDeptId, deptIds)
                            .orderByDesc(CrmProductAssignedRecord::getCreateTime)
                            .last(" limit 1 "));
                    if (CollectionUtil.isNotEmpty(recordList)) {
                        for (CrmDeptRegionRelation relation : deptRegionRelations) {
                            if (!String.valueOf(relation.getDeptId()).equals(String.valueOf(recordList.get(0).getAssignDeptId()))) {
                                deptRegionRelation = relation;
                            }
                        }
                    } else {
                        deptRegionRelation = deptRegionRelations.get(0);
                    }
                } else {
                    deptRegionRelation = deptRegionRelations.get(0);
                }
                SysStru sysStru = struService.getById(deptRegionRelation.getDeptId());
                // defaultFlag "0" with an existing department makes the relation's person in
                // charge the owner, with state "1". defaultFlag "1" adds that person as a team
                // member with role "5".
                if (HussarUtils.isNotEmpty(sysStru) && "0".equals(productAssignRuleVo.getDefaultFlag())) {
                    chargePersonVo = commonMapper.getUserInfo(deptRegionRelation.getChargePersonId());
                    opportunityEntity.setOwnDepartment(chargePersonVo.getStruId());
                    opportunityEntity.setOwnDepartmentName(chargePersonVo.getStruName());
                    opportunityEntity.setChargePersonId(deptRegionRelation.getChargePersonId());
                    opportunityEntity.setChargePersonName(deptRegionRelation.getChargePersonName());
                    opportunityEntity.setAllocatePersonName("系统");
                    opportunityEntity.setAllocateTime(date);
                    // 线索状态
                    opportunityEntity.setState("1");
                } else if ("1".equals(productAssignRuleVo.getDefaultFlag())) {
                    CrmProductAssignRuleMember assignRuleMember = new CrmProductAssignRuleMember();
                    assignRuleMember.setMemberId(deptRegionRelation.getChargePersonId());
                    assignRuleMember.setMemberRole("5");
                    productAssignRuleVo.getMemberList().add(assignRuleMember);
                }
                regioniId = deptRegionRelation.getRegioniId();
            }

            // defaultFlag "1" or "2" makes the rule's own person in charge the owner. With flag
            // "1" this comes on top of the relation member added above. Flag "3" adds the rule
            // person as a member with role "8", and the opportunity stays in state "5".
            if ("1".equals(productAssignRuleVo.getDefaultFlag()) || "2".equals(productAssignRuleVo.getDefaultFlag())) {
                chargePersonVo = commonMapper.getUserInfo(productAssignRuleVo.getChargePersonId());
                opportunityEntity.setOwnDepartment(chargePersonVo.getStruId());
                opportunityEntity.setOwnDepartmentName(chargePersonVo.getStruName());
                opportunityEntity.setChargePersonId(productAssignRuleVo.getChargePersonId());
                opportunityEntity.setChargePersonName(productAssignRuleVo.getChargePersonName());
                opportunityEntity.setAllocatePersonName("系统");
                opportunityEntity.setAllocateTime(date);
                // 线索状态
                opportunityEntity.setState("1");
            } else if ("3".equals(productAssignRuleVo.getDefaultFlag())) {
                CrmProductAssignRuleMember assignRuleMember = new CrmProductAssignRuleMember();
                assignRuleMember.setMemberId(productAssignRuleVo.getChargePersonId());
                assignRuleMember.setMemberRole("8");
                productAssignRuleVo.getMemberList().add(assignRuleMember);
                //不设置负责人，负责人作为团队成员接收通知
            }
            // An owner gets a charge team row (isCharge "1", power "1", role "6"), a distribution
            // log entry, and message type "7".
            if (chargePersonVo != null) {
                TeamMeberEntity chargeTeamMeberEntity = getTeamMeberEntity(chargePersonVo, date, opportunityId, "1", "1", "6");
                teamMeberEntities.add(chargeTeamMeberEntity);
                OperateRecordAPIVo operateLog = getOperateLog(
                        userInfoVo,
                        date,
                        opportunityId,
                        opportunityName,
                        RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId(),
                        chargePersonVo.getUserId(),
                        chargePersonVo.getUserName());
                operateRecordDOS.add(operateLog);
                //消息数据
                AddLeadsSendMsgDto addLeadsSendMsgDto = new AddLeadsSendMsgDto(opportunityName,
                        leads.getCompanyName(),
                        opportunityId,
                        date,
                        String.valueOf(chargePersonVo.getUserId()),
                        "7",
                        getRuleResult,null,null);
                addLeadsSendMsgDtoList.add(addLeadsSendMsgDto);

            }
            // Rule members with a known user become non-charge team rows with the rule's role.
            // Each also gets a team-member log entry and message type "6". Unknown user ids are
            // skipped.
            if (HussarUtils.isNotEmpty(productAssignRuleVo.getMemberList())) {
                for (CrmProductAssignRuleMember ruleMember : productAssignRuleVo.getMemberList()) {
                    UserInfoVo teamMemberPersonVo = commonMapper.getUserInfo(ruleMember.getMemberId());
                    if (teamMemberPersonVo != null) {
                        TeamMeberEntity teamMeberEntity2 = getTeamMeberEntity(teamMemberPersonVo, date, opportunityId, "0", "1", ruleMember.getMemberRole());
                        teamMeberEntities.add(teamMeberEntity2);
                        OperateRecordAPIVo operateLog = getOperateLog(
                                userInfoVo,
                                date,
                                opportunityId,
                                opportunityName,
                                RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId(),
                                teamMemberPersonVo.getUserId(),
                                teamMemberPersonVo.getUserName());
                        operateRecordDOS.add(operateLog);
                        AddLeadsSendMsgDto addLeadsSendMsgDto = new AddLeadsSendMsgDto
                                (opportunityName, leads.getCompanyName(), opportunityId, date, String.valueOf(teamMemberPersonVo.getUserId()), "6",
                                getRuleResult,null,null);
                        addLeadsSendMsgDtoList.add(addLeadsSendMsgDto);
                    }
                }
            }

        } else {
            //如果没有关联产品或者匹配不到任何规则，发消息给异常数据处理人
            String[] abnormalHandlerId = crmBaseConfigBoService.getCrmBaseConfigByKey("abnormal_data_handler").getConfigValue().split(",");
            Map<Long,UserInfoVo> userInfoVoMap= new HashMap<>();
            for (String id : abnormalHandlerId) {
                userInfoVoMap.put(Long.parseLong(id),commonMapper.getUserInfo(Long.parseLong(id)));
            }
            for (Map.Entry<Long, UserInfoVo> entry : userInfoVoMap.entrySet()) {
                TeamMeberEntity teamMeberEntity =getTeamMeberEntity(entry.getValue(), date, opportunityId, "0", "1", "8") ;
                teamMeberEntities.add(teamMeberEntity);
                OperateRecordAPIVo operateLog = getOperateLog(
                        entry.getValue(),
                        date,
                        opportunityId,
                        opportunityName,
                        RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId(),
                        entry.getValue().getUserId(),
                        entry.getValue().getUserName());
                operateRecordDOS.add(operateLog);
                AddLeadsSendMsgDto addLeadsSendMsgDto = new AddLeadsSendMsgDto
                        (opportunityName, leads.getCompanyName(),
                                opportunityId, date, String.valueOf(entry.getValue().getUserId()), "6",getRuleResult,customerNameKeyWord.toString(),opptyPoolName);
                addLeadsSendMsgDtoList.add(addLeadsSendMsgDto);
            }

        }

        // Rows are saved in order: opportunity, products, logs, team, then the assignment record.
        // Messages are sent after all of them.
        opportunityService.save(opportunityEntity);
        if (opportunityProductList.size() > 0) {

            opportunityProductService.saveBatch(opportunityProductList);
        }
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOS);
        teamMeberService.saveBatch(teamMeberEntities);
        CrmProductAssignedRecord assignedRecord = new CrmProductAssignedRecord();
        // State "1" records the assigned owner and region in the assignment record. Any other
        // state records the creator user instead. The department is the opportunity's owning
        // department at this point.
        if ("1".equals(opportunityEntity.getState())) {
            assignedRecord.setAssignUserId(opportunityEntity.getChargePersonId());
            assignedRecord.setAssignUserName(opportunityEntity.getChargePersonName());
            assignedRecord.setAssignRegionId(regioniId);
        } else {
            assignedRecord.setAssignUserId(userInfoVo.getUserId());
            assignedRecord.setAssignUserName(userInfoVo.getUserName());
        }
        if (opportunityProductList.size() > 0) {
            assignedRecord.setProductId(opportunityProductList.get(0).getProductId());
        }
        assignedRecord.setAssignDeptId(opportunityEntity.getOwnDepartment());
        productAssignedRecordService.save(assignedRecord);
        addLeadSendMessage(addLeadsSendMsgDtoList);
        return true;

    }


    /**
     * Picks the rule for a province. The first rule whose comma-separated provinceId list contains
     * the province wins. Rules without a province act as defaults, and the last such rule is used
     * when nothing matches. For rules A "11,12", B empty and C "13", province 13 gives C and
     * province 14 gives B. A null province becomes the text "null", so only a default can match.
     */
    private CrmProductAssignRuleVo getMatchedRuleVo(List<CrmProductAssignRuleVo> productAssignRuleVoList,
        Long provinceId) {
        String province = String.valueOf(provinceId);
        boolean matchedFlag = false;
        CrmProductAssignRuleVo defaultAssignRuleVo = null;
        CrmProductAssignRuleVo matchedAssignRuleVo = null;
        for (CrmProductAssignRuleVo productAssignRuleVo : productAssignRuleVoList) {
            String ruleProvince = productAssignRuleVo.getProvinceId();
            // 未配置省份的规则作为默认规则
            if (ToolUtil.isEmpty(ruleProvince)) {
                defaultAssignRuleVo = productAssignRuleVo;
                continue;
            }

            String[] provinces = ruleProvince.split(",");
            for (String s : provinces) {
                if (s.equals(province)) {
                    matchedAssignRuleVo = productAssignRuleVo;
                    matchedFlag = true;
                    break;
                }
            }
            // 跳出循环
            if (matchedFlag) {
                break;
            }
        }
        // 返回数据
        if (matchedFlag) {
            return matchedAssignRuleVo;
        }
        return defaultAssignRuleVo;
    }

    /**
     * 设置产品、来源活动
     *
     * @param opportunityEntity
     * @param opportunityProductList
     */
    private void setCampaignAndProduct(OpportunityEntity opportunityEntity,
        List<OpportunityProduct> opportunityProductList) {
        //来源活动
        String campaignName = "自然搜索";
        if (StringUtil.isNotBlank(opportunityEntity.getCampaignName())) {
            campaignName = opportunityEntity.getCampaignName();
        }
        // 根据名称查询 来源活动id
        List<SourceMarketingActivityEntity> sourceCampaignList = sourceMarketingActivityService.list(
            new LambdaQueryWrapper<SourceMarketingActivityEntity>()
                .eq(SourceMarketingActivityEntity::getSourceName, campaignName));
        // An unknown campaign name leaves the campaign id and name as they were.
        if (sourceCampaignList != null && sourceCampaignList.size() > 0) {
            opportunityEntity.setCampaignId(sourceCampaignList.get(0).getCampaignId());
            opportunityEntity.setCampaignName(sourceCampaignList.get(0).getCampaignName());
        }

        String productNameStr = opportunityEntity.getProductName();
        String productIdStr = opportunityEntity.getProductId();
        //产品名称/产品编号
        if (StringUtil.isNotBlank(productNameStr) || StringUtil.isNotBlank(productIdStr)) {
            LambdaQueryWrapper<Product> lambdaQueryWrapper = new LambdaQueryWrapper<Product>()
                .eq(Product::getDelFlag, "0");
            if (ToolUtil.isNotEmpty(productIdStr)) {
                String[] productIds = productIdStr.split(",");
                lambdaQueryWrapper.in(Product::getProductId, Arrays.stream(productIds).toArray());
            } else {
                if (ToolUtil.isNotEmpty(productNameStr)) {
                    String[] productNames = productNameStr.split(",");
                    lambdaQueryWrapper.and(queryWrapper -> {
                        queryWrapper
                            .in(Product::getProductName, Arrays.stream(productNames).toArray())
                            .or()
                            .in(Product::getProductId, Arrays.stream(productNames).toArray());
                    });
                }
            }
            lambdaQueryWrapper.orderByAsc(Product::getCreateTime);
            List<Product> productList = productService.list(lambdaQueryWrapper);
            if (productList != null && productList.size() > 0) {
                // 产品id、产品名称以逗号分隔
                String productId = "";
                String productName = "";
                for (Product product : productList) {
                    // Values are built as ",1,2" and ",A,B" and cut to "1,2" and "A,B" after the
                    // loop.
                    productId = productId + "," + product.getProductId();
                    productName = productName + "," + product.getProductName();
                    //构建数据
                    OpportunityProduct opportunityProduct = new OpportunityProduct();
                    opportunityProduct.setProductId(product.getProductId());
                    opportunityProduct.setProductName(product.getProductName());
                    opportunityProduct.setOpportunityId(opportunityEntity.getOpportunityId());
                    opportunityProduct.setOpportunityName(opportunityEntity.getOpportunityName());
                    opportunityProduct.setStandardPrice(product.getProductPrice());
                    // New product rows start with sell price, subtotal and total of "0.00" and
                    // quantity "1". The standard price comes from the product's price.
                    opportunityProduct.setSellPrice("0.00");
                    opportunityProduct.setProductNumber("1");
                    opportunityProduct.setProductSubtotal("0.00");
                    opportunityProduct.setTotalPrice("0.00");
                    opportunityProduct.setProductType(product.getProductType());
                    opportunityProduct.setCreatePerson(opportunityEntity.getCreatePerson());
                    opportunityProduct.setCreatePersonName(opportunityEntity.getCreatePersonName());
                    opportunityProduct.setCreateTime(opportunityEntity.getCreateTime());
                    opportunityProduct.setChangePerson(opportunityEntity.getCreatePerson());
                    opportunityProduct.setChangePersonName(opportunityEntity.getCreatePersonName());
                    opportunityProduct.setChangeTime(opportunityEntity.getCreateTime());
                    opportunityProduct.setDelFlag("0");
                    opportunityProductList.add(opportunityProduct);
                }
                if (productId.length() > 0) {
                    productId = productId.substring(1);
                    opportunityEntity.setProductId(productId);
                }
                if (productName.length() > 0) {
                    productName = productName.substring(1);
                    opportunityEntity.setProductName(productName);
                }
            }
        }
    }


    /**
     * 设置团队成员
     *
     * @param user       用户信息
     * @param date       时间
     * @param businessId 业务id
     * @param isCharge   是否为负责人
     * @param isPower    是否有修改权限
     * @param memberRole 成员角色
     * @return
     */
    private TeamMeberEntity getTeamMeberEntity(UserInfoVo user, LocalDateTime date, Long businessId, String isCharge,
                                               String isPower, String memberRole) {
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberName(user.getUserName());
        teamMeberEntity.setPersonId(user.getUserId());
        teamMeberEntity.setBusinessId(businessId);
        teamMeberEntity.setBusinessType("2");
        teamMeberEntity.setModifyPower(isPower);
        teamMeberEntity.setIsCharge(isCharge);
        teamMeberEntity.setCreatePerson(user.getUserId());
        teamMeberEntity.setCreatePersonName(user.getUserName());
        teamMeberEntity.setCreateTime(date);
        teamMeberEntity.setMemberRole(memberRole);
        teamMeberEntity.setOwnDepartment(user.getStruId());
        teamMeberEntity.setOwnDepartmentName(user.getStruName());
        teamMeberEntity.setUpdatePerson(user.getUserId());
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePersonName(user.getUserName());
        teamMeberEntity.setDelFlag("0");
        return teamMeberEntity;
    }

    /**
     * 设置操作记录data
     *
     * @param user              用户信息
     * @param date              时间
     * @param businessId        操作商机的id
     * @param businessName      操作商机的name
     * @param produceType       操作记录的类型
     * @param teamMemberId      操作对象（人）
     * @param teamMemberName    操作对象（人）
     */
    private OperateRecordAPIVo getOperateLog(UserInfoVo user, LocalDateTime date, Long businessId, String businessName,
                                             String produceType, Long teamMemberId, String teamMemberName) {
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setRecordId(Long.valueOf(idGenerator.getNextId()));
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
        operateRecordDO.setTypeId(businessId);
        operateRecordDO.setBusinessName(businessName);
        operateRecordDO.setCreatePerson(user.getUserId());
        operateRecordDO.setCreatePersonName("系统");
        operateRecordDO.setCreateTime(date);
        operateRecordDO.setChangePerson(user.getUserId());
        operateRecordDO.setChangeTime(date);
        operateRecordDO.setChangePersonName("系统");
        CodePlusDto codePlusDto = new CodePlusDto();
        codePlusDto.setRuleCode("OPERATE_RECORD_ORDER_NUMBER");
        Integer currentCode = Integer.valueOf(sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto));
        operateRecordDO.setOrderNumber(currentCode);
        operateRecordDO.setDelflag("0");
        operateRecordDO.setProduceType(produceType);
        //操作行为的操作人
        if (RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId().equals(produceType)) {
            operateRecordDO.setTeamMemberId(String.valueOf(teamMemberId));
            operateRecordDO.setTeamMemberName(teamMemberName);
        } else if (RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId().equals(produceType)){
            operateRecordDO.setContactId(teamMemberId);
            operateRecordDO.setContactName(teamMemberName);
        }
        return operateRecordDO;
    }

    /**
     * 填充团队成员首条数据
     *
     * @param teamMeber
     * @param businessId
     * @param businessType
     * @param date
     */
    @Override
    public void addTeamMember(TeamMeberEntity teamMeber, Long businessId, String businessType, LocalDateTime date) {
        SecurityUser user = BaseSecurityUtil.getUser();
        //填充团队成员数据
        teamMeber.setTeamMeberId(null);
        teamMeber.setBusinessId(businessId);
        teamMeber.setBusinessType(businessType);
        teamMeber.setCreatePerson(user.getId());
        teamMeber.setCreatePersonName(user.getName());
        teamMeber.setCreateTime(date);
        teamMeber.setUpdatePerson(user.getUserId());
        teamMeber.setUpdatePersonName(user.getUserName());
        teamMeber.setTrackTime(date);
        teamMeber.setUpdateTime(date);
    }

    /**
     * 在团队成员表内设置操作人是否为负责人（一个商机只可以有一个负责人）
     *
     * @param chargePersonId            负责人id
     * @param teamMeberEntityList       团队成员List<TeamMeberEntity>
     * @param isNewTeamMember           是否新增的团队成员
     * @return                          返回 是否新增的团队成员 供更新团队成员使用
     */
    public boolean updateTeamMeberInfo(Long chargePersonId, List<TeamMeberEntity> teamMeberEntityList, boolean isNewTeamMember) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // chargePersonId must not be null, because equals is called on it. When it equals the
        // current user, the list is left untouched.
        if (!chargePersonId.equals(userId)) {
            List<Long> personIds = teamMeberEntityList.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
            if (personIds.contains(userId)) {
                for (TeamMeberEntity list : teamMeberEntityList) {
                    // Every row needs a non-null isCharge, because equals is called on it
                    // directly.
                    if (list.getIsCharge().equals("1")) {
                        list.setMemberRole("6");
                        list.setIsCharge("0");
                    }
                    if (list.getPersonId().equals(userId)) {
                        list.setIsCharge("1");
                        list.setMemberRole(null);
                    }
                }
            } else {
                isNewTeamMember = true;
                for (TeamMeberEntity list : teamMeberEntityList) {
                    if (list.getIsCharge().equals("1")) {
                        list.setMemberRole("6");
                        list.setIsCharge("0");
                    }
                }
            }
        }
        return isNewTeamMember;
    }

    /**
     * 商机表新增  添加商机中 新增商机- 产品
     * @param opportunityEntityDto          新增商机时的数据实体dto
     * @param date                          时间
     * @param user                          用户
     * @param opportunityEntity             商机实体对象
     */
    public void saveOpprtunityProduct(OpportunityEntityDto opportunityEntityDto, LocalDateTime date, SecurityUser user, OpportunityEntity opportunityEntity) {
        List<OpportunityProduct> opportunityProductList = opportunityEntityDto.getProductList();
        for (int i = 0; i < opportunityProductList.size(); i++) {
            if (opportunityProductList.get(i).getId() == null) {
                opportunityProductList.get(i).setDelFlag("0");
                opportunityProductList.get(i).setCreateTime(date);
                opportunityProductList.get(i).setCreatePerson(user.getUserId());
                opportunityProductList.get(i).setCreatePersonName(user.getUserName());
                opportunityProductList.get(i).setChangeTime(date);
                opportunityProductList.get(i).setChangePerson(user.getUserId());
                opportunityProductList.get(i).setChangePersonName(user.getUserName());
                opportunityProductList.get(i).setOrderNumber(null);
                opportunityProductList.get(i).setOpportunityId(opportunityEntity.getOpportunityId());
                opportunityProductList.get(i).setOpportunityName(opportunityEntity.getOpportunityName());
            }
        }
        //保存进数据库
        opportunityProductService.saveBatch(opportunityProductList);
        //查询 新增商机 保存的产品负责人
        List<Long> saveProductIds = opportunityProductList.stream().map(OpportunityProduct::getProductId).collect(Collectors.toList());
        // Managers are looked up with the DTO's opportunity id and the saved product ids.
        List<Map<String, Object>> productManagers = opportunityMapper.opportunityProductAndManagerList(opportunityEntityDto.getOpportunityId(), "0", saveProductIds);
        List<String> list = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(productManagers)) {
            try {
                for (int i = 0; i < productManagers.size(); i++) {
                    // A manager id that was already notified is skipped, so a manager of two
                    // products gets one message, naming the first product found for them.
                    if (!list.contains(String.valueOf(productManagers.get(i).get("managerId")))) {
                        list.add(String.valueOf(productManagers.get(i).get("managerId")));
                        String title = "【" + productManagers.get(i).get("productName") + "】商机提醒";
                        String content = user.getDeptName() + "-" + user.getUserName() + "将产品【" + productManagers.get(i).get("productName") + "】关联到商机【" + opportunityEntityDto.getOpportunityName() + "】";
                        //推送消息
                        EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(opportunityProductList.get(0).getOpportunityId()), Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));
                        //发送系统消息
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        String contentUnify = "【产品动态】" + user.getDeptName() + "-" + user.getUserName() + " 在商机【" + opportunityEntityDto.getOpportunityName() + "】中，关联了您管理的产品【" + productManagers.get(i).get("shortName") + "】";
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(productManagers.get(i).get("managerId")), "", "", "");
                        UnifyUtil.sendMessage(addSysMessageType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //记录操作动态
        for (int i = 0; i < opportunityProductList.size(); i++) {
            OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
            trackRecord.setContactId(opportunityProductList.get(i).getProductId());
            trackRecord.setContactName(opportunityProductList.get(i).getProductName());
            trackRecord.setDelflag("0");
            trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_ADD.getId());
            operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.OPPORTUNITY, opportunityEntity.getOpportunityId(),
                    opportunityEntity.getOpportunityName(), date, false, Arrays.asList(opportunityEntity.getOpportunityId(), opportunityEntity.getCustomerId()));
        }
    }

    /**
     * 查询商机判重列表
     *
     * @param dto
     * @return
     */
    @Override
    public List<OpportunityEntity> selectLeadsRepeatList(OpportunityDto dto) {
        if (ToolUtil.isEmpty(dto.getProductIds())) {
            //产品id为空不进行判重
            return null;
        }
        if (ToolUtil.isEmpty(dto.getMobilePhone()) && ToolUtil.isEmpty(dto.getCompanyName())) {
            //不使用条件 - 返回空
            return null;
        }
        dto.setDelFlag("0");
        dto.getMobilePhone();
        String companyName = dto.getCompanyName();
        List<OpportunityEntity> repeatList = new ArrayList<>();
        // 使用条件：电话 + 产品
        if (ToolUtil.isNotEmpty(dto.getMobilePhone()) && ToolUtil.isNotEmpty(dto.getProductIds())) {
            // The company name is cleared so the first query matches only phone and product. It is
            // restored before the second query.
            dto.setCompanyName(null);
            List<OpportunityEntity> list1 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list1)) {
                repeatList.addAll(list1);
            }
        }
        // 使用条件：公司名称 + 产品
        dto.setCompanyName(companyName);
        if (ToolUtil.isNotEmpty(dto.getCompanyName()) && ToolUtil.isNotEmpty(dto.getProductIds())) {
            dto.setMobilePhone(null);
            List<OpportunityEntity> list2 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list2)) {
                if (CollectionUtil.isEmpty(repeatList)) {
                    repeatList.addAll(list2);
                } else {
                    //判断list2中产品编号 + 客户名称是否在repeatList中
                    List<String> productIds = repeatList.stream().map(OpportunityEntity::getProductId).collect(Collectors.toList());
                    List<String> companyNames = repeatList.stream().map(OpportunityEntity::getCompanyName).collect(Collectors.toList());
                    for (OpportunityEntity opportunity : list2) {
                        if (!(productIds.contains(opportunity.getProductId()) && companyNames.contains(opportunity.getCompanyName()))) {
                            repeatList.add(opportunity);
                        }
                    }
                }
            }
        }
        return repeatList;
    }

    /**
     * 商机判重逻辑
     * 根据条件判重 - 产品+(电话/客户名称） -》先查同部门，再查跨部门
     * @param dto
     * @return 0 - 不重复  1-跨部门重复  2-本部门重复
     */
    @Override
    public String leadsCheckRepeat(OpportunityDto dto) {
        if (ToolUtil.isEmpty(dto.getProductIds())) {
            //产品id为空不进行判重
            return "0";
        }
        if (ToolUtil.isEmpty(dto.getMobilePhone()) && ToolUtil.isEmpty(dto.getCompanyName())) {
            //不使用条件 - 返回空
            return "0";
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
        // The branch is the parent organization of the user's department, as in leadsMerge.
        List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);
        dto.setDeptIds(deptIds);
        dto.setDelFlag("0");
        List<OpportunityEntity> departmentList = new ArrayList<>();
        String mobilePhone = dto.getMobilePhone();
        String companyName = dto.getCompanyName();
        // 使用条件：电话 + 产品
        if (ToolUtil.isNotEmpty(dto.getProductIds()) && ToolUtil.isNotEmpty(dto.getMobilePhone())) {
            dto.setCompanyName(null);
            List<OpportunityEntity> list1 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list1)) {
                departmentList.addAll(list1);
            }
        }
        // 使用条件：公司名称 + 产品
        dto.setCompanyName(companyName);
        if (ToolUtil.isNotEmpty(dto.getProductIds()) && ToolUtil.isNotEmpty(dto.getCompanyName())) {
            dto.setMobilePhone(null);
            List<OpportunityEntity> list2 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list2)) {
                departmentList.addAll(list2);
            }
        }
        dto.setMobilePhone(mobilePhone);
        if (CollectionUtil.isNotEmpty(departmentList)) {
            // 本部门重复
            return "2";
        }
        dto.setDeptIds(null);
        List<OpportunityEntity> companyList = new ArrayList<>();
        // 使用条件：公司名称 + 产品
        if (ToolUtil.isNotEmpty(dto.getProductIds()) && ToolUtil.isNotEmpty(dto.getCompanyName())) {
            dto.setMobilePhone(null);
            List<OpportunityEntity> list3 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list3)) {
                companyList.addAll(list3);
            }
        }
        // 使用条件：电话 + 产品
        dto.setMobilePhone(mobilePhone);
        if (ToolUtil.isNotEmpty(dto.getProductIds()) && ToolUtil.isNotEmpty(dto.getMobilePhone())) {
            dto.setCompanyName(null);
            List<OpportunityEntity> list4 = opportunityMapper.selectOpportunityCheckRepeat(dto);
            if (CollectionUtil.isNotEmpty(list4)) {
                companyList.addAll(list4);
            }
        }
        dto.setCompanyName(companyName);
        if (CollectionUtil.isNotEmpty(companyList)) {
            // 跨部门重复
            return "1";
        }
        return "0";
    }


    /**
     * Lists the non-deleted products of an opportunity and copies them into view objects. The
     * mapper receives no page.
     */
    @Override
    public List<OpportunityProductVo> selectLeadsProducts(Long opportunityId){

        OpportunityProductDto dto = new OpportunityProductDto();
        dto.setOpportunityId(opportunityId);
        dto.setDelFlag("0");
        List<OpportunityProduct> list = opportunityProductMapper.selectCrmOpportunityProductList(null, dto);

        return BeanUtil.copy(list, OpportunityProductVo.class);
    }

    @Transactional
    @Override
    public LeadConvertDto leadConvert(LeadConvertDto convertDto) {
        OpportunityEntity opportunityEntity = opportunityService.getById(convertDto.getOpportunityId());
        if (opportunityEntity == null || "1".equals(opportunityEntity.getDelFlag())) {
            throw new BaseException("当前商机不存在");
        }
        if ("6".equals(opportunityEntity.getState())) {
            throw new BaseException("当前商机已废弃");
        }
        if (opportunityEntity.getCustomerId() != null) {
            throw new BaseException("当前商机信息已确认");
        }
        //首次创建时间固化
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        //属性默认值
        defaultValue(convertDto);
        Long customerId = null;
        String customerName = null;
        Long contactId = null;
        Long opportunityId = convertDto.getOpportunityId();

        String oldOpptyStageName = "";
        String newOpptyStageName = "";


        if (convertDto.getAddCustomer()) {
            customerId = Long.valueOf(CommonUtills.generateAssignId());

            CustomerEntity customerEntity = convertDto.getCustomerEntity();
            customerName = customerEntity.getCustomerName();
            customerEntity.setCustomerId(customerId);

            // 设置默认值
            // 填写了负责人时以其为客户归属人/部门，否则用当前用户
            Long customerChargePersonId = customerEntity.getChargePersonId();
            String customerChargePersonName = customerEntity.getChargePersonName();
            // Owner id and name sent together make that person the customer's owner through a
            // stand-alone SecurityUser. Otherwise the current user owns it. Creator and changer
            // are the logged-in user either way.
            if (customerChargePersonId != null && customerChargePersonName != null) {
                SecurityUser customerChargeUser = new SecurityUser();
                customerChargeUser.setUserId(customerChargePersonId);
                customerChargeUser.setUserName(customerChargePersonName);
                customerChargeUser.setDeptId(customerEntity.getOwnDepartment());
                customerChargeUser.setDeptName(customerEntity.getOwnDepartmentName());
                defaultCustomer(customerEntity, date, customerChargeUser);
            } else {
                defaultCustomer(customerEntity, date, user);
            }

            customerService.save(customerEntity);

            // Runs after save, so the stored customer already exists when province and department
            // are checked.
            customerService.checkProvinceDept(user, customerEntity, date);


            // 客户创建操作记录
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            // Source type "5" with a JSON description of the source opportunity marks the customer
            // as created from an opportunity.
            operateRecordAPIVo.setSourceType("5");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", opportunityId);
            sourceDescriptionJSON.put("sourceBusinessName", opportunityEntity.getOpportunityName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.OPPORTUNITY.getId());
            operateRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.CUSTOMER, customerId, customerEntity.getCustomerName(), date, false, null);

            convertDto.setCustomerEntity(customerEntity);
        } else {
            // An existing customer is reloaded from its id, and the loaded entity replaces the one
            // in the request.
            customerId = convertDto.getCustomerEntity().getCustomerId();
            CustomerEntity customerEntity = customerService.getById(customerId);
            convertDto.setCustomerEntity(customerEntity);

            customerName = customerEntity.getCustomerName();
        }
        if (convertDto.getAddContact()) {
            contactId = Long.valueOf(CommonUtills.generateAssignId());
            ContactEntity contactEntity = convertDto.getContactEntity();
            contactEntity.setContactId(contactId);
            contactEntity.setCustomerId(customerId);
            contactEntity.setCustomerName(customerName);

            // 设置默认值
            // 填写了负责人时以其为联系人归属人/部门，否则用当前用户
            Long contactChargePersonId = contactEntity.getChargePersonId();
            String contactChargePersonName = contactEntity.getChargePersonName();
            if (contactChargePersonId != null && contactChargePersonName != null) {
                SecurityUser contactChargeUser = new SecurityUser();
                contactChargeUser.setUserId(contactChargePersonId);
                contactChargeUser.setUserName(contactChargePersonName);
                contactChargeUser.setDeptId(contactEntity.getOwnDepartment());
                contactChargeUser.setDeptName(contactEntity.getOwnDepartmentName());
                defaultContact(contactEntity, date, contactChargeUser);
            } else {
                defaultContact(contactEntity, date, user);
            }


            contactService.save(contactEntity);
            // 联系人创建操作记录
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setSourceType("5");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", opportunityId);
            sourceDescriptionJSON.put("sourceBusinessName", opportunityEntity.getOpportunityName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.OPPORTUNITY.getId());
            operateRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.CONTACT, contactId, contactEntity.getContactName(), date, false, null);
        } else {
            contactId = convertDto.getContactEntity().getContactId();
            convertDto.setContactEntity(contactService.getById(contactId));
        }

        OpportunityEntity opportunityEntityNew = new OpportunityEntity();
        //不转商机时，将商机流转至关闭阶段
        if (!convertDto.getOpportunity()) {
            //列出商机对应所有阶段
            List<OpportunityStage> stageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                    .eq(OpportunityStage::getStageProcessId, opportunityEntity.getStageProcessId())
                    .eq(OpportunityStage::getDelFlag, "0"));
            //流程至关闭阶段
            OpportunityStage convertStage = stageList.stream().filter(os -> "23".equals(os.getStageType())).findFirst().orElse(null);
            //获取阶段的名称和id的映射关系
            Map<Long, String> stageNameMap = stageList.stream().collect(Collectors.toMap(OpportunityStage::getCustomerStageId, OpportunityStage::getCustomerStageName));
            //商机流转到关闭阶段
            for (OpportunityStage os : stageList) {
                if ("23".equals(os.getStageType())) {
                    opportunityEntityNew.setCustomerStageId(String.valueOf(os.getCustomerStageId()));

                    break;
                }
            }
            //关闭
            opportunityEntityNew.setState("7");
            //旧阶段
            Long stageId = Long.parseLong(opportunityEntity.getCustomerStageId());
            // The stored stage id must be numeric. Its name becomes the "before" stage and also
            // the text of the stage-change log.
            oldOpptyStageName = stageNameMap.get(stageId);
            //商机阶段流程记录
            StageRecord stageRecord = new StageRecord();
            //商机id
            stageRecord.setOpportunityId(opportunityEntity.getOpportunityId());
            //旧阶段id
            stageRecord.setBeforeStageId(stageId);
            //旧阶段名称
            stageRecord.setBeforeStageName(oldOpptyStageName);
            Long closeStage = convertStage.getCustomerStageId();
            //新阶段名称
            newOpptyStageName = stageNameMap.get(closeStage);
            //新阶段id
            stageRecord.setAfterStageId(closeStage);
            //新阶段名称
            stageRecord.setAfterStageName(newOpptyStageName);
            //进入时间
            stageRecord.setEntryTime(LocalDateTime.now());
            //删除标记
            stageRecord.setDelFlag("0");
            //新增阶段记录并更新离开时间
            stageRecordService.insertRecordAndUpdateLeaveTime(stageRecord);

        } else {
            // The whole request DTO is copied over the opportunity. Its id and customer are then
            // overwritten below.
            opportunityEntityNew = BeanUtil.copy(convertDto.getOpportunityEntityDto(), OpportunityEntity.class);
            assert opportunityEntityNew != null;

            if (CollectionUtil.isNotEmpty(convertDto.getOpportunityEntityDto().getProductList())) {
                for (OpportunityProduct product : convertDto.getOpportunityEntityDto().getProductList()) {
                    product.setOpportunityId(opportunityEntity.getOpportunityId());
                    product.setOpportunityName(opportunityEntity.getOpportunityName());
                    // A product without a standard price takes its product price, when one is
                    // present.
                    if (ToolUtil.isEmpty(product.getStandardPrice()) && ToolUtil.isNotEmpty(product.getProductPrice()))
                        product.setStandardPrice(product.getProductPrice());
                }
                opportunityProductService2.saveOpportunityProduct(convertDto.getOpportunityEntityDto().getProductList(), false, false);
            }

            convertDto.setOpportunityEntityDto(BeanUtil.copy(opportunityEntityNew, OpportunityEntityDto.class));
        }


        //更新商机
        opportunityEntityNew.setOpportunityId(opportunityId);
        opportunityEntityNew.setCustomerId(customerId);
        defaultOpportunity(opportunityEntityNew, date, user);

        //客户阶段完成时间
        opportunityEntityNew.setStageFinishTime(date);

        opportunityService.updateById(opportunityEntityNew);

        // The conversion log is written on the opportunity, linked to the opportunity, the
        // customer and, when present, the contact.
        convertLeadRecord(opportunityEntity.getOpportunityId(), opportunityEntity.getOpportunityName(), customerId, contactId, date);
        //未转商机且有阶段变更时，记录阶段变更操作
        if (!convertDto.getOpportunity() && !"".equals(oldOpptyStageName) && !"".equals(newOpptyStageName)) {
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
            operateRecordAPIVo.setContactName(oldOpptyStageName);
            operateRecordAPIVo.setRecordContent(newOpptyStageName);
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId, opportunityEntity.getOpportunityName(), LocalDateTime.now(), false, null);
        }
        //创建跟进记录与客户关联
        List<TrackRecordRelationAPIVo> recordRelationList = getLeadRelationRecord(opportunityId, customerId);
        trackRecordRelationAPIService.saveBatch(recordRelationList);

        convertLeadAddTeamMember(convertDto, opportunityEntity, customerId, contactId, date, user);

        // Messages are sent synchronously in this flow. Their errors are caught inside the helper.
        convertLeadToJqxMessage(convertDto, opportunityEntity, user, date);
        return convertDto;
    }

    /**
     * 设置转商机参数的默认属性值
     */
    private void defaultValue(LeadConvertDto convertDto) {
        if (convertDto.getAddCustomer() == null) {
            convertDto.setAddCustomer(false);
        }
        if (convertDto.getAddContact() == null) {
            convertDto.setAddContact(false);
        }
        if (convertDto.getOpportunity() == null) {
            convertDto.setOpportunity(false);
        }
        if (convertDto.getTeamMeber() == null) {
            convertDto.setTeamMeber(false);
        }
        if (convertDto.getRecordToOpportunity() == null) {
            // 默认记录到商机上
            convertDto.setRecordToOpportunity(true);
        }
    }


    /**
     * 客户默认值
     *
     * @param customerEntity
     * @param date
     * @param user->            需要设置的客户归属人/部门
     */
    @Override
    public void defaultCustomer(CustomerEntity customerEntity, LocalDateTime date, SecurityUser user) {
        SecurityUser changeUser = BaseSecurityUtil.getUser();

        customerEntity.setTelephone(customerEntity.getTelephone().replaceAll(" ", ""));

        customerEntity.setCreatePerson(changeUser.getUserId());
        customerEntity.setCreatePersonName(changeUser.getUserName());
        customerEntity.setCreateTime(date);
        customerEntity.setDelFlag("0");
        // disableRepeat "0" is set on every customer created through this method.
        customerEntity.setDisableRepeat("0");
        customerEntity.setChargePersonId(user.getUserId());

        customerEntity.setChargePersonName(user.getUserName());


        customerEntity.setCreateDepartment(changeUser.getDeptId());
        customerEntity.setCreateDepartmentName(changeUser.getDeptName());

        customerEntity.setOwnDepartment(user.getDeptId());
        customerEntity.setOwnDepartmentName(user.getDeptName());
        customerEntity.setChangePerson(changeUser.getUserId());
        customerEntity.setChangePersonName(changeUser.getUserName());
        customerEntity.setChangeTime(date);
        if (ToolUtil.isEmpty(customerEntity.getProvince())) {
            customerEntity.setProvince(null);
        }
        if (ToolUtil.isEmpty(customerEntity.getCity())) {
            customerEntity.setCity(null);
        }
        if (ToolUtil.isEmpty(customerEntity.getCounty())) {
            customerEntity.setCounty(null);
        }


        // 区域标签，格式：省/市/区县
        StringBuilder sb = new StringBuilder();
//        省
        if (ToolUtil.isEmpty(customerEntity.getProvince())) {
            customerEntity.setProvince(null);
        } else {
            // Region ids must be numeric strings, because Long.valueOf throws otherwise. An id the
            // region service does not know adds nothing to the label.
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getProvince()));
            if (ToolUtil.isNotEmpty(province)) {
                sb.append(province.getName());
            }
        }
//        市
        if (ToolUtil.isEmpty(customerEntity.getCity())) {
            customerEntity.setCity(null);
        } else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCity()));
            if (ToolUtil.isNotEmpty(city)) {
                sb.append("/").append(city.getName());
            }
        }
//        区县
        if (ToolUtil.isEmpty(customerEntity.getCounty())) {
            customerEntity.setCounty(null);
        } else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCounty()));
            if (ToolUtil.isNotEmpty(county)) {
                sb.append("/").append(county.getName());
            }
        }


        customerEntity.setRegionLabel(sb.toString());


    }


    @Override
    public void defaultContact(ContactEntity contactEntity, LocalDateTime date, SecurityUser user) {
        SecurityUser changeUser = BaseSecurityUtil.getUser();

        contactEntity.setDelFlag("0");
        if (StringUtil.isNotBlank(contactEntity.getMobilePhone())) {
            contactEntity.setMobilePhone(contactEntity.getMobilePhone().replace(" ", ""));
        }
        if (StringUtil.isNotBlank(contactEntity.getTelephone())) {
            contactEntity.setTelephone(contactEntity.getTelephone().replace(" ", ""));
        }

        contactEntity.setCreatePerson(changeUser.getUserId());
        contactEntity.setCreatePersonName(changeUser.getUserName());
        contactEntity.setCreateTime(date);
        contactEntity.setChargePersonId(user.getUserId());
        contactEntity.setChargePersonName(user.getUserName());
        contactEntity.setOwnDepartment(user.getDeptId());
        contactEntity.setOwnDepartmentName(user.getDeptName());
        contactEntity.setCreateDepartment(changeUser.getDeptId());
        contactEntity.setCreateDepartmentName(changeUser.getDeptName());
        contactEntity.setChangePerson(changeUser.getUserId());
        contactEntity.setChangePersonName(changeUser.getUserName());
        contactEntity.setChangeTime(date);
        contactEntity.setDelFlag("0");
        contactEntity.setCounty(null);
        contactEntity.setProvince(null);
        contactEntity.setCity(null);
    }


    @Override
    public void defaultOpportunity(OpportunityEntity opportunityEntity, LocalDateTime date, SecurityUser user) {
        //编辑时间固化
        opportunityEntity.setChangeTime(date);

        opportunityEntity.setChangePerson(user.getUserId());
        opportunityEntity.setChangePersonName(user.getUserName());

        opportunityEntity.setTrackTime(null);
    }


    /**
     * 更新线索
     *
     * @param leads
     * @param customerId
     * @param contactId
     * @param date
     */
    private void updateConvertLead(LeadConvertDto convertDto, Leads leads, Long customerId, Long contactId, Long opportunityId, LocalDateTime date, SecurityUser user) {
        if (convertDto.getOpportunity()) {
            leads.setState("4");
            leads.setTransformationOpportunityId(opportunityId);
        } else {
            leads.setState("7");
        }
        if (convertDto.getAddCustomer()) {
            leads.setCompanyName(convertDto.getCustomerEntity().getCustomerName());
        }
        if (convertDto.getAddContact()) {
            if (StringUtil.isNotBlank(convertDto.getContactEntity().getContactName())) {
                leads.setName(convertDto.getContactEntity().getContactName());
            }
            if (StringUtil.isNotBlank(convertDto.getContactEntity().getMobilePhone())) {
                leads.setMobilePhone(convertDto.getContactEntity().getMobilePhone().replace(" ", ""));
            }
        }
        leads.setTransformationCustomerId(customerId);

        leads.setChangeTime(date);
        leads.setChangePerson(user.getUserId());
        leads.setChangePersonName(user.getUserName());

        updateById(leads);
    }

    /**
     * 添加转化得商机操作记录
     *
     * @param opportunityId
     * @param opportunityName
     * @param customerId
     * @param contactId
     * @param date
     */
    @Override
    public void convertLeadRecord(Long opportunityId, String opportunityName, Long customerId, Long contactId, LocalDateTime date) {

        List<Long> typeIds = new ArrayList<Long>();
        typeIds.add(opportunityId);
        typeIds.add(customerId);
        if (HussarUtils.isNotEmpty(contactId)) {
            typeIds.add(contactId);
        }

        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setConvertCustomerId(customerId);
        if (HussarUtils.isNotEmpty(contactId)) {
            operateRecordDO.setConvertContactId(contactId);
        }
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId, opportunityName, date, false, typeIds);
    }



    @Override
    public List<TrackRecordRelationAPIVo> getLeadRelationRecord(Long opportunityId, Long customerId) {
        List<TrackRecordRelationAPIVo> relationList;
        List<String> produceTypes;
        relationList = new ArrayList<>();
        produceTypes = new ArrayList<>();
        //自动生成和系统生成的跟进记录
        produceTypes.add(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        produceTypes.add(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
        List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(String.valueOf(opportunityId)), null, produceTypes, "0");
        for (TrackRecordAPIVo list : recordList) {
            TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
            trackRecordRelation.setRecordId(list.getRecordId());
            trackRecordRelation.setTypeId(customerId);
            relationList.add(trackRecordRelation);
        }
        return relationList;
    }

	/**
	 * <p>
	 * 商机转化为客户和联系人添加团队成员
	 * </p>
	 *
	 */
	private void convertLeadAddTeamMember(LeadConvertDto convertDto, OpportunityEntity opportunityEntity, Long customerId, Long contactId, LocalDateTime date, SecurityUser user) {
		boolean isNewTeamMember = false;
		List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
		if (convertDto.getTeamMeber()) {
			teamMeberEntityList = teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, opportunityEntity.getOpportunityId()).eq(TeamMeberEntity::getDelFlag,"0"));
			List<Long> personIds = teamMeberEntityList.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
			if (!personIds.contains(user.getUserId())) {
				isNewTeamMember = true;
			}
		}

		if (convertDto.getAddCustomer()) {
			if (teamMeberEntityList.size() > 0) {
				for (TeamMeberEntity list : teamMeberEntityList) {
					this.addTeamMember(list, customerId, "1", date);
				}
				teamMeberService.saveBatch(teamMeberEntityList);
			}

			// When team copying is on and the user is already on the team, their copied row is the
			// only row for them on the new record.
			if (isNewTeamMember || !convertDto.getTeamMeber()) {
				teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(), customerId, "1", "0", date, "1");
			}
		}

		if (convertDto.getAddContact()) {
			if (teamMeberEntityList.size() > 0) {
				for (TeamMeberEntity list : teamMeberEntityList) {
					this.addTeamMember(list, contactId, "3", date);
				}
				teamMeberService.saveBatch(teamMeberEntityList);
			}

			if (isNewTeamMember || !convertDto.getTeamMeber()) {
				teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(), contactId, "1", "0", date, "3");
			}
		}
	}

	/**
	 * <p>
	 * 商机转客户和联系人发消息
	 * </p>
	 *
	 */
	private void convertLeadToJqxMessage(LeadConvertDto convertDto, OpportunityEntity opportunityEntity,SecurityUser user,LocalDateTime date) {
		try {
			List<String> focusId = focusMapper.selectCreateId("2", opportunityEntity.getOpportunityId());
			String createPersonId = String.valueOf(opportunityEntity.getCreatePerson());
			focusId.removeIf(item -> item.contains(createPersonId));
			//给商机创建人发消息
			String title1 = user.getUserName() + "将您提交的商机转换成客户";
			String content1 = "您提交的商机【" + opportunityEntity.getOpportunityName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成客户【" + convertDto.getCustomerEntity().getCustomerName() + "】";
			EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/kh/khxq", convertDto.getCustomerEntity().getCustomerId().toString(), Collections.singletonList(String.valueOf(opportunityEntity.getCreatePerson())));
			AddSysMessageType addSysMessageType1 = new AddSysMessageType();
			String unifyWebUrl1 = unifyProperties.getCrmUrl() + "/crm/clientDetails?row="+"\""+convertDto.getCustomerEntity().getCustomerId()+"\"";
			UnifyUtil.defaultMessage(addSysMessageType1, content1, date, user, String.valueOf(opportunityEntity.getCreatePerson()), user.getUserName(), unifyWebUrl1, "");
			UnifyUtil.sendMessage(addSysMessageType1);
			String title2 = user.getUserName() + "将您提交的商机转换成联系人";
			String content2 = "您提交的商机【" + opportunityEntity.getOpportunityName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成联系人【" + convertDto.getContactEntity().getContactName() + "】";
			EimPushUtil.pushJqxArticleMessage(title2, content2, "/crm/lxr/lxrxq", convertDto.getContactEntity().getContactId().toString(), Collections.singletonList(String.valueOf(opportunityEntity.getCreatePerson())));
			AddSysMessageType addSysMessageType2 = new AddSysMessageType();
			String unifyWebUrl2 = unifyProperties.getCrmUrl() + "/crm/contactDetails?row="+"\""+convertDto.getContactEntity().getContactId()+"\"";;
			UnifyUtil.defaultMessage(addSysMessageType2, content2, date, user, String.valueOf(opportunityEntity.getCreatePerson()), user.getUserName(), unifyWebUrl2, "");
			UnifyUtil.sendMessage(addSysMessageType2);
			//给关注人发消息
			focusId.removeIf(item -> item.contains(user.getUserId().toString()));
			if (ToolUtil.isNotEmpty(focusId)) {
				String title4 = user.getUserName() + "将您关注的商机转换成客户";
				String content4 = "商机【" + opportunityEntity.getOpportunityName() + "】转换为客户【" + convertDto.getCustomerEntity().getCustomerName() + "】";
				EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/kh/khxq", String.valueOf(convertDto.getCustomerEntity().getCustomerId()), focusId);
				AddSysMessageType addSysMessageType4 = new AddSysMessageType();
				String userIdToString4 = StringUtil.join(focusId, ",");
				String unifyWebUrl4 = unifyProperties.getCrmUrl() + "/crm/clientDetails?row="+"\""+convertDto.getCustomerEntity().getCustomerId()+"\"";
				UnifyUtil.defaultMessage(addSysMessageType4, content4, date, user, userIdToString4, user.getUserName(), unifyWebUrl4, "");
				UnifyUtil.sendMessage(addSysMessageType4);

				String title6 = user.getUserName() + "将您关注的商机转换成联系人";
				String content6 = "商机【"+opportunityEntity.getOpportunityName()+"】转换为联系人【"+convertDto.getContactEntity().getContactName()+"】";
				EimPushUtil.pushJqxArticleMessage(title6, content6, "/crm/lxr/lxrxq", convertDto.getContactEntity().getContactId().toString(), focusId);
				AddSysMessageType addSysMessageType6 = new AddSysMessageType();
				String userIdToString6 = StringUtil.join(focusId, ",");
				String unifyWebUrl6 = unifyProperties.getCrmUrl() + "/crm/contactDetails?row="+"\""+convertDto.getContactEntity().getContactId()+"\"";
				UnifyUtil.defaultMessage(addSysMessageType6, content6, date, user, userIdToString6, user.getUserName(), unifyWebUrl6, "");
				UnifyUtil.sendMessage(addSysMessageType6);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  获取废弃原因对应的标签
	 */
	@Override
	public List<String> leadsAbandonedTag(String abandonedReason) {
		if (ToolUtil.isEmpty(abandonedReason)) {
			throw new BaseException("请选择废弃原因");
		}
		return leadsMapper.selectAbandonedTag(abandonedReason);
	}

	/**
	 * <p>
	 *  先校验重复商机，再获取归属该产品的分配规则及其成员
	 * </p>
	 */
	private Map<String,Object> autoAssignLead(Long productId, CompanyBaseInfo companyBaseInfo, StringBuilder customerNameKeyWord, OpportunityEntity opportunityEntity){
		Map<String,Object> autoAssignResult = new HashMap<>();
		List<CrmProductAssignRuleVo> crmProductAssignRuleVoList = new ArrayList<>();
		if (productId == null){
			autoAssignResult.put("resultMsg",LeadsConstant.NO_PRODUCT);//resultMsg-1：该线索不归属于任何产品
			autoAssignResult.put("ruleVoList",crmProductAssignRuleVoList);
			return autoAssignResult;
		}
		Map<String,Object> repeatResult = this.repeatOportunity(productId, companyBaseInfo, customerNameKeyWord, opportunityEntity);
		String resultMsg = (String) repeatResult.get("resultMsg");
		// repeatOportunity uses the literal "0" for "no duplicate". Anything else stops assignment
		// here.
		if (!"0".equals(resultMsg)){
			return repeatResult;
		}

		List<CrmProductAssignRule> productAssignRuleList = productAssignRuleService.list(new LambdaQueryWrapper<CrmProductAssignRule>().eq(CrmProductAssignRule::getProductId, productId));
		if (productAssignRuleList.isEmpty()) {
			autoAssignResult.put("resultMsg",LeadsConstant.NO_AUTO_ASSIGN_RULE);//resultMsg-2：该产品未设置分配规则
			autoAssignResult.put("ruleVoList",crmProductAssignRuleVoList);
			return autoAssignResult;
		}
		for (CrmProductAssignRule productAssignRule : productAssignRuleList){
			CrmProductAssignRuleVo ruleVo = BeanUtil.copy(productAssignRule, CrmProductAssignRuleVo.class);
			List<CrmProductAssignRuleMember> members = productAssignRuleMemberService.list(new LambdaQueryWrapper<CrmProductAssignRuleMember>().eq(CrmProductAssignRuleMember::getRuleId, productAssignRule.getRuleId()));
			assert ruleVo != null;
			ruleVo.setMemberList(members);
			crmProductAssignRuleVoList.add(ruleVo);
		}
		autoAssignResult.put("resultMsg",LeadsConstant.GET_RULE_SUCCESS);//resultMsg-0：已获取该产品的分配规则
		autoAssignResult.put("ruleVoList",crmProductAssignRuleVoList);
		return autoAssignResult;
	}

    /**
     * 对线索进行查重
     */
    private Map<String, Object> repeatOportunity(Long productId, CompanyBaseInfo companyBaseInfo,
                                        StringBuilder customerNameKeyWord,
                                                 OpportunityEntity opportunityEntity) {
        Map<String, Object> autoAssignResult = new HashMap<>();

        List<CrmProductAssignRuleVo> crmProductAssignRuleVoList = new ArrayList<>();


        String opportunityName=opportunityEntity.getOpportunityName();

        // 读取商机池、客户池开关
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        String openCustomerPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey("customer_pool_switch").getConfigValue();

        // The phone checks run only when the lead has a mobile phone. resultMsg is set to
        // REPEAT_PHONE beforehand, so any of the first four counts returns it unchanged.
        if (ToolUtil.isNotEmpty(opportunityEntity.getMobilePhone())){
            autoAssignResult.put("resultMsg", LeadsConstant.REPEAT_PHONE);
            autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
            // 先判断手机号是否重复
            //首先判断商机中是否已存在
            long repeatCountOpportunity = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>()
                    .eq(OpportunityEntity::getMobilePhone, opportunityEntity.getMobilePhone())
                    .eq(OpportunityEntity::getDelFlag, "0"));
            if (repeatCountOpportunity > 0){
                return autoAssignResult;
            }
            //判断在客户中是否存在
            long repeatCountCustomer = customerService.count(new LambdaQueryWrapper<CustomerEntity>()
                    .eq(CustomerEntity::getTelephone, opportunityEntity.getMobilePhone())
                    .eq(CustomerEntity::getDelFlag, "0"));
            if (repeatCountCustomer > 0){
                return autoAssignResult;
            }
            //判断在联系人中是否存在
            long repeatCountContact = contactService.count(new LambdaQueryWrapper<ContactEntity>()
                    .eq(ContactEntity::getTelephone, opportunityEntity.getMobilePhone())
                    .eq(ContactEntity::getDelFlag, "0"));
            if (repeatCountContact > 0){
                return autoAssignResult;
            }
            //判断在中介中是否存在
            long repeatCountAgent=iAgentApiService.getCountAgentByMobilePhone(opportunityEntity.getMobilePhone());
            if (repeatCountAgent > 0){
                return autoAssignResult;
            }
            //判断商机池中是否存在
            if ("1".equals(openPool)){
                List<String> opptyPoolName = opportunityPoolOppoMapper.repeatOpportunityPoolByMobile(opportunityEntity.getMobilePhone());
                if(HussarUtils.isNotEmpty(opptyPoolName)) {
                    StringBuffer poolName = new StringBuffer();
                    for (String s : opptyPoolName) {
                        // The first pool name is appended as it is and later ones after "、", so
                        // ["P1", "P2"] becomes "P1、P2".
                        if (HussarUtils.isNotEmpty(poolName)){
                            poolName = poolName.append("、").append(s);
                        }else {
                            poolName.append(s);
                        }
                    }
                    autoAssignResult.put("resultMsg", LeadsConstant.OPPORTUNITY_POOL_PHONE_MATCH);
                    autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                    autoAssignResult.put("poolName", poolName.toString());
                    return autoAssignResult;
                }
            }
            //客户池
            if ("1".equals(openCustomerPool)) {
                List<String> customerPoolName = poolCustomerMapper.repeatCustomerPoolByMobile(opportunityEntity.getMobilePhone());
                if (HussarUtils.isNotEmpty(customerPoolName)) {
                    StringBuffer poolName = new StringBuffer();
                    for (String s : customerPoolName) {
                        if (HussarUtils.isNotEmpty(poolName)) {
                            poolName = poolName.append("、").append(s);
                        } else {
                            poolName.append(s);
                        }
                    }
                    autoAssignResult.put("resultMsg", LeadsConstant.CUSTOMER_POOL_PHONE_MATCH);
                    autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                    autoAssignResult.put("poolName", poolName.toString());
                    return autoAssignResult;
                }
            }
            }

            // addLeads always passes a CompanyBaseInfo, at least holding the name, so these name
            // rules run whenever a company name is known.
            if (HussarUtils.isNotEmpty(companyBaseInfo) && StringUtil.isNotEmpty(companyBaseInfo.getName())) {
                autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);

                // 查重规则1：客户名称、简称、别名 模糊匹配 公司名称或别名
                long count = customerService.count(new LambdaQueryWrapper<CustomerEntity>()
                        .and(wrapper -> {
                            // Any customer whose name, short name or alias contains the company
                            // name, or its alias when present, counts as a duplicate customer.
                            wrapper.like(CustomerEntity::getCustomerName, companyBaseInfo.getName())
                                    .or()
                                    .like(CustomerEntity::getCustomerReferredName, companyBaseInfo.getName())
                                    .or()
                                    .like(CustomerEntity::getCustomerAlias, companyBaseInfo.getName());
                            if (HussarUtils.isNotEmpty(companyBaseInfo.getAlias())) {
                                wrapper.or()
                                        .like(CustomerEntity::getCustomerName, companyBaseInfo.getAlias())
                                        .or()
                                        .like(CustomerEntity::getCustomerReferredName, companyBaseInfo.getAlias())
                                        .or()
                                        .like(CustomerEntity::getCustomerAlias, companyBaseInfo.getAlias());
                            }
                        })
                            .eq(CustomerEntity::getDelFlag, "0"
                        ));
                if (count > 0) {
                    // 重复的数量大于0 必然会有客户重复问题
                    autoAssignResult.put("resultMsg", LeadsConstant.ALREADY_EXISTS_CUSTOMER);
                    return autoAssignResult;
                }else {
                    //查重商机
                    long countOpportunity = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>()
                            .and(wrapper -> {
                                wrapper.like(OpportunityEntity::getCustomerName, companyBaseInfo.getName());
                                if (HussarUtils.isNotEmpty(companyBaseInfo.getAlias())) {
                                    wrapper.or()
                                            .like(OpportunityEntity::getOpportunityName, companyBaseInfo.getAlias())
                                            .or()
                                            .like(OpportunityEntity::getOpportunityName, companyBaseInfo.getAlias());
                                }
                                //商机名称去掉前4个字符后参与匹配
                                wrapper.or()
                                        .like(OpportunityEntity::getOpportunityName, opportunityName.substring(4))
                                        .or()
                                        .like(OpportunityEntity::getOpportunityName, companyBaseInfo.getName());
                            })
                                    .eq(OpportunityEntity::getDelFlag, "0"
                            ));
                    if (countOpportunity > 0) {
                        // 重复的数量大于0 必然会有商机重复问题
                        autoAssignResult.put("resultMsg", LeadsConstant.ALREADY_EXISTS_OPPORTUNITY);
                        return autoAssignResult;
                    }
                    //最后判断中介
                    long countAgent=iAgentApiService.getCountAgentByName(companyBaseInfo.getName(),companyBaseInfo.getAlias());
                    if (countAgent > 0){
                        autoAssignResult.put("resultMsg", LeadsConstant.ALREADY_EXISTS_AGENT);
                        return autoAssignResult;
                    }
                }
            }

            // 查重规则2：按客户名称和产品查重商机
            if (HussarUtils.isNotEmpty(companyBaseInfo) && StringUtil.isNotEmpty(companyBaseInfo.getName())){
                // 客户查重
                Integer count = opportunityMapper.selectOpportunityCountByCustomerAndProduct(companyBaseInfo.getName(), productId);
                if (count > 0) {
                    // 重复的数量大于0 必然会有客户重复问题
                    autoAssignResult.put("resultMsg", LeadsConstant.ALREADY_EXISTS_CUSTOMER);
                    autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                    return autoAssignResult;
                }
            }



            // 查重规则3： 客户名称包含特定关键字
            if (HussarUtils.isNotEmpty(companyBaseInfo) && StringUtil.isNotEmpty(companyBaseInfo.getName())) {
                // 客户名称包含有特殊关键字的标识
                CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("special_customer_name");
                // The special_customer_name config is a comma-separated keyword list. Every
                // keyword found in the company name is appended to the caller's StringBuilder, so
                // "XX Bank Branch" with keywords "Bank,Branch" gives "Bank、Branch" for the
                // abnormal message.
                String[] specialNames = configVo.getConfigValue().split(",");
                if (CollectionUtil.isNotEmpty(specialNames)) {
                    for (String specialName : specialNames) {
                        if (companyBaseInfo.getName().contains(specialName)) {
                            if (customerNameKeyWord.length() == 0) {
                                customerNameKeyWord.append(specialName);
                            } else {
                                customerNameKeyWord.append("、").append(specialName);
                            }
                        }
                    }
                }
                if (customerNameKeyWord != null && HussarUtils.isNotEmpty(customerNameKeyWord.toString())) {
                    autoAssignResult.put("resultMsg", LeadsConstant.KEYWORD_MATCH);
                    autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                    return autoAssignResult;
                }
            }

            // 启用商机池时查重商机池
            if ("1".equals(openPool)) {
                // The pool-by-name check passes the alias, the name and the opportunity name
                // without its prefix.
                if (StringUtil.isNotEmpty(companyBaseInfo.getName()) || StringUtil.isNotEmpty(companyBaseInfo.getAlias()) || StringUtil.isNotEmpty(opportunityName)) {

                    List<String> opptyPoolNameList = opportunityPoolOppoMapper.repeatOpportunityPool(companyBaseInfo.getAlias(), companyBaseInfo.getName(), opportunityName.substring(4));
                    if (HussarUtils.isNotEmpty(opptyPoolNameList)) {

                        StringBuffer poolName = new StringBuffer();
                        for (String s : opptyPoolNameList) {
                            if (HussarUtils.isNotEmpty(poolName)){
                                poolName = poolName.append("、").append(s);
                            }else {
                                poolName.append(s);
                            }
                        }

                        autoAssignResult.put("resultMsg", LeadsConstant.OPPORTUNITY_POOL_MATCH);
                        autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                        autoAssignResult.put("poolName", poolName.toString());

                        return autoAssignResult;
                    }
                }
            }

            // 启用客户池时查重客户池
            if ("1".equals(openCustomerPool)) {
                if (StringUtil.isNotEmpty(companyBaseInfo.getName()) || StringUtil.isNotEmpty(companyBaseInfo.getAlias())) {

                    List<String> customerPoolNameList = poolCustomerMapper.repeatCustomerPool(companyBaseInfo.getAlias(), companyBaseInfo.getName());
                    if (HussarUtils.isNotEmpty(customerPoolNameList)) {

                        StringBuffer poolName = new StringBuffer();
                        for (String s : customerPoolNameList) {
                            if (HussarUtils.isNotEmpty(poolName)){
                                poolName = poolName.append("、").append(s);
                            }else {
                                poolName.append(s);
                            }
                        }

                        autoAssignResult.put("resultMsg", LeadsConstant.CUSTOMER_POOL_MATCH);
                        autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                        autoAssignResult.put("poolName", poolName.toString());

                        return autoAssignResult;
                    }
                }
            }

        // 不存在问题
        autoAssignResult.put("resultMsg", "0");
        autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
        return autoAssignResult;
    }

    /**
     * Sends one mobile push and one unified message per entry. Type "7" uses the assignment text.
     * Type "6" uses the team text, which is replaced by an abnormal-assignment text when
     * disputeFlag equals one of the listed LeadsConstant codes. The KEYWORD_MATCH text adds the
     * keywords, and the pool texts add the pool names. The unified sender is the "superadmin"
     * account, looked up again for each message.
     */
    private void addLeadSendMessage(List<AddLeadsSendMsgDto> dtoList) {

        for (AddLeadsSendMsgDto addLeadsSendMsgDto : dtoList) {
            //取商机名称
            String opportunityName = addLeadsSendMsgDto.getOpportunityName();
            //客户名称
            String customerName = addLeadsSendMsgDto.getCustomerName();
            //商机id
            Long opportunityId = addLeadsSendMsgDto.getOpportunityId();
            //时间
            LocalDateTime date = addLeadsSendMsgDto.getDate();
            //消息接收者的id;
            String receiverId = addLeadsSendMsgDto.getReceiverId();
            //消息类型；6表示商机团队
            String type = addLeadsSendMsgDto.getType();
            //异常类型
            String disputeFlag = addLeadsSendMsgDto.getDisputeFlag();
            //关键词
            String keyWord = addLeadsSendMsgDto.getKeyWord();
            //公海池名称
            String poolName = addLeadsSendMsgDto.getPoolName();
            String title = "系统将商机分配给你";
            String content = opportunityName + "【" + customerName + "】，请及时跟进";
            //统一消息所需
            String contentUnify = "【分配提醒】系统将商机分配给你，商机名称【"+opportunityName+"】，请及时跟进。";
            if ("6".equals(type)) {
                title = "系统将您加入到商机团队成员中";
                content = "【" + opportunityName + "】，可点击查看详情";
                contentUnify = "【团队动态】系统将你加入商机团队成员中，商机名称【"+opportunityName+"】，请知悉。";
                // addLeads always supplies a non-null disputeFlag, starting from "". The success
                // code matches none of these branches, so assigned members keep the team text.
                if (disputeFlag.equals(LeadsConstant.NO_PRODUCT)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：未关联产品，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：未关联产品，请人工处理。";
                } else if (disputeFlag.equals(LeadsConstant.REPEAT_PHONE)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：手机号重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：手机号重复，请人工处理。";
                } else if (disputeFlag.equals(LeadsConstant.ALREADY_EXISTS_CUSTOMER)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：客户名称重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：客户名称重复，请人工处理。";
                } else if (disputeFlag.equals(LeadsConstant.ALREADY_EXISTS_OPPORTUNITY)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：商机名称重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：商机名称重复，请人工处理。";
                }else if (disputeFlag.equals(LeadsConstant.ALREADY_EXISTS_AGENT)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：代理商名称重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：代理商名称重复，请人工处理。";
                }  else if (disputeFlag.equals(LeadsConstant.KEYWORD_MATCH)) {
                    //包含的关键字
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：包含关键词：" + keyWord;
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：包含关键词：" + keyWord;
                } else if (disputeFlag.equals(LeadsConstant.OPPORTUNITY_POOL_PHONE_MATCH)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：手机号在【" + poolName + "】公海池中重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：手机号在商机公海池【" + poolName + "】中重复，请人工处理。";
                } else if (disputeFlag.equals(LeadsConstant.OPPORTUNITY_POOL_MATCH)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：客户/商机名称在【" + poolName + "】公海池中重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：客户/商机名称在商机公海池【" + poolName + "】中重复，请人工处理。";
                } else if (disputeFlag.equals(LeadsConstant.CUSTOMER_POOL_MATCH)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：客户/商机名称在【" + poolName + "】公海池中重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：客户名称在客户公海池【" + poolName + "】中重复，请人工处理。";
                } else if (disputeFlag.equals(LeadsConstant.CUSTOMER_POOL_PHONE_MATCH)) {
                    title = "分配异常提醒";
                    content = "【" + opportunityName + "】，自动分配异常，异常原因：手机号在【" + poolName + "】公海池中重复，请人工处理。";
                    contentUnify = "【分配异常提醒】商机名称【" + opportunityName + "】，自动分配异常，异常原因：手机号在客户公海池【" + poolName + "】中重复，请人工处理。";
                }
            }
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl",
                    opportunityId.toString(),
                    Arrays.asList(receiverId));
            //统一消息推送
            AddSysMessageType addSysMessageType=new AddSysMessageType();
            String unifyWebUrl =unifyProperties.getCrmUrl()+"/crm/businessDetails?row="+"\""+opportunityId+"\"";
            SysUsers sysUsers = sysUsersService.getOne(new LambdaQueryWrapper<SysUsers>().
                    eq(SysUsers::getUserAccount, "superadmin"));
            SecurityUser user = new SecurityUser();
            user.setUserId(sysUsers.getId());
            user.setDeptId(sysUsers.getDepartmentId());
            UnifyUtil.defaultMessage(addSysMessageType,contentUnify,date,user,receiverId,"系统",unifyWebUrl,"");
            UnifyUtil.sendMessage(addSysMessageType);
        }
    }




    @Override
    public Leads formQuery(String leadsId) {
        try {
            Leads leads = getById(leadsId);
            if(leads != null && StringUtil.isNotBlank(leads.getProductId())){
                String[] products = leads.getProductId().split(",");
                List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                        .select(Product::getProductId,Product::getProductName)
                        .in(Product::getProductId, Arrays.stream(products).toArray())
                        .orderByAsc(Product::getCreateTime));
                String productName = "";
                for (Product product : productList) {
                    productName = productName + "," +product.getProductName();
                }
                if(productName.length() > 0){
                    productName = productName.substring(1);
                }
                leads.setProductName(productName);
                leads.setProductList(productList);
            }
            return leads;
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(Leads leads) {
        try {
            SecurityUser user = BaseSecurityUtil.getUser();
            Leads oldLeads = this.getById(leads.getLeadsId());
            if (ToolUtil.isNotEmpty(leads.getProductId())) {
                List<String> newProdcutIds = Arrays.asList(leads.getProductId().split(","));
                List<String> oldProductIds = new ArrayList<>();
                if(oldLeads != null && ToolUtil.isNotEmpty(oldLeads.getProductId())){
                    oldProductIds = Arrays.asList(oldLeads.getProductId().split(","));
                }
                List<String> productIds = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(oldProductIds)) {
                    for (int i = 0; i < newProdcutIds.size(); i++) {
                        if (!oldProductIds.contains(newProdcutIds.get(i))) {
                            productIds.add(newProdcutIds.get(i));
                        }
                    }
                } else {
                    // A new lead, or a lead without stored products, treats every submitted
                    // product as new.
                    productIds = newProdcutIds;
                }
                if (ToolUtil.isNotEmpty(productIds)) {
                    List<Long> businessIds = productIds.stream().map(Long::valueOf).collect(Collectors.toList());
                    List<Map<String, Object>> productManagers = teamMeberMapper.selectProductTeamMemberByBusinessId(businessIds, "0");
                    if (CollectionUtil.isNotEmpty(productManagers)) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < productManagers.size(); i++) {
                            // A manager of several new products is notified once, naming the first
                            // product found for them.
                            if (!list.contains(String.valueOf(productManagers.get(i).get("personId")))) {
                                list.add(String.valueOf(productManagers.get(i).get("personId")));
                                String title = "【" + productManagers.get(i).get("productName") + "】线索提醒";
                                String content = user.getDeptName() + "-" + user.getUserName() + "将产品【" + productManagers.get(i).get("productName") + "】关联到线索【" + leads.getLeadsName() + "】";
                                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/schd/xsxq", String.valueOf(leads.getLeadsId()), Arrays.asList(String.valueOf(productManagers.get(i).get("personId"))));
                            }
                        }
                    }
                }
            }
            if (leads.getMobilePhone() != null) {
                leads.setMobilePhone(leads.getMobilePhone().replace(" ", ""));
            }
            if (leads.getTelephone() != null) {
                leads.setTelephone(leads.getTelephone().replace(" ", ""));
            }
            leads.setTrackTime(null);
            StringBuilder sb = new StringBuilder();
            if (ToolUtil.isEmpty(leads.getProvince())) {
                // 如果省份字段为空，则将省份字段置为null
                leads.setProvince(null);
            } else {
                SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(leads.getProvince()));
                if (ToolUtil.isNotEmpty(province)) {
                    sb.append(province.getName());
                }
            }

            if (ToolUtil.isEmpty(leads.getCity())) {
                // 如果城市字段为空，则将城市字段置为null
                leads.setCity(null);
            } else {
                SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(leads.getCity()));
                if (ToolUtil.isNotEmpty(city)) {
                    sb.append("/").append(city.getName());
                }
            }

            if (ToolUtil.isEmpty(leads.getCounty())) {
                // 如果区县字段为空，则将区县字段置为null
                leads.setCounty(null);
            } else {
                SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(leads.getCounty()));
                if (ToolUtil.isNotEmpty(county)) {
                    sb.append("/").append(county.getName());
                }
            }
            leads.setRegionLabel(sb.toString());
            // saveOrUpdate inserts when the id is null or unknown. The id it fills in is what the
            // security-level updates and the returned response use.
            this.saveOrUpdate(leads);
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(leads.getLeadsId(), leads.getSecurityLevel());
            taskAPIService.updateTaskSecurityLevel(leads.getLeadsId(), leads.getSecurityLevel());
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(leads.getLeadsId(), leads.getSecurityLevel());
            return ApiResponse.success(String.valueOf(leads.getLeadsId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }

    }

    /**
     * 将当前用户加入到团队成员
     *
     * @param securityUser 当前用户
     * @param now          当前时间
     * @param leadsId      线索id
     * @return 团队成员
     */
    private TeamMeberEntity leadsSeaSaveTeamMember(SecurityUser securityUser, LocalDateTime now, long leadsId) {
        // 团队成员
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberName(securityUser.getUserName());
        teamMeberEntity.setPersonId(securityUser.getUserId());
        teamMeberEntity.setBusinessId(leadsId);
        teamMeberEntity.setBusinessType("4");
        teamMeberEntity.setModifyPower("1");
        teamMeberEntity.setIsCharge("1");
        teamMeberEntity.setCreatePerson(securityUser.getUserId());
        teamMeberEntity.setCreatePersonName(securityUser.getUserName());
        teamMeberEntity.setCreateTime(now);
        if ("0".equals(teamMeberEntity.getIsCharge())) {
            if ("4".equals(teamMeberEntity.getBusinessType())) {
                teamMeberEntity.setMemberRole("7");
            } else {
                teamMeberEntity.setMemberRole("6");
            }
        }
        teamMeberEntity.setOwnDepartment(securityUser.getDeptId());
        teamMeberEntity.setOwnDepartmentName(securityUser.getDeptName());
        teamMeberEntity.setUpdatePerson(securityUser.getUserId());
        teamMeberEntity.setUpdateTime(now);
        teamMeberEntity.setUpdatePersonName(securityUser.getUserName());
        teamMeberEntity.setDelFlag("0");
        return teamMeberEntity;
    }

    /**
     * 生成线索操作记录
     *
     * @param securityUser 当前用户
     * @param now          当前时间
     * @param leadsId      线索id
     * @param name         线索名称
     * @return 操作记录
     */
    private OperateRecordAPIVo leadsSeaSaveTrackRecord(SecurityUser securityUser, LocalDateTime now, long leadsId, String name) {
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.LEADS_ORIGIN.getId());
        operateRecordDO.setTypeId(leadsId);
        operateRecordDO.setBusinessName(name);
        operateRecordDO.setCreatePerson(securityUser.getUserId());
        operateRecordDO.setCreatePersonName(securityUser.getUserName());
        operateRecordDO.setCreateTime(now);
        operateRecordDO.setChangePerson(securityUser.getUserId());
        operateRecordDO.setChangeTime(now);
        operateRecordDO.setChangePersonName(securityUser.getUserName());
        operateRecordDO.setDelflag("0");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        return operateRecordDO;
    }

    /**
     * Applies view codes to a lead filter. Compared with leadsPrivateQueryCondition it adds view
     * "3" for state "5", and sets dates only for createTimeFlag "1" or "2", without checking the
     * IndexUtil result for null. It does no keyword escaping or department expansion.
     */
    private LeadsDto leadsQueryCondition(LeadsDto leadsDto) {
        String view = leadsDto.getLeadsView();
        // 按视图设置查询条件
        if ("2".equals(view)) {
            leadsDto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        if ("3".equals(view)) {
            leadsDto.setState("5");
        }
        if ("4".equals(view)) {
            leadsDto.setState("4");
        }
        if ("5".equals(view)) {
            leadsDto.setState("6");
        }
        if ("6".equals(view)) {
            leadsDto.setState("1");
        }
        if ("8".equals(view)) {
            leadsDto.setState("7");
        }
        leadsDto.setDelFlag("0");
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        leadsDto.setCurrentUserId(securityUser.getUserId());
        if ("1".equals(leadsDto.getCreateTimeFlag()) || "2".equals(leadsDto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(leadsDto.getCreateTimeFlag());
            leadsDto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
            leadsDto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
        }
        // 选中 99 时追加其他省份
        if (CollectionUtil.isNotEmpty(leadsDto.getProvinces()) && leadsDto.getProvinces().contains(99L)) {
            List<Long> list = commonMapper.selectOtherProvince();
            if (CollectionUtil.isNotEmpty(list)) {
                list.addAll(leadsDto.getProvinces());
                leadsDto.setProvinces(list);
            }
        }
        return leadsDto;
    }

    /**
     * 进行字典转换
     *
     * @param list 进行字典转换
     * @return leads类
     */
    private List<LeadsOrigin> dictionaryTranslate(List<LeadsOrigin> list) {

        // 线索级别
        List<DicVo> dicLeadsLevel = sysDicRefService.getDicListByType("leads_level");
        // 线索状态
        List<DicVo> dicLeadsState = sysDicRefService.getDicListByType("leads_state");
        // 线索来源
        List<DicVo> dicLeadsSource = sysDicRefService.getDicListByType("leads_source");

        // 获取二级部门
        commonService.getAllSecondStru();
        // 当前有权限部门
        DataPermission.getStruCache();
        // 获取标签
        List<LabelVo> label = labelService.getLabelListForUserByModule(LabelModuleEnum.LEAD.getModuleId());

        // The dictionaries and labels are loaded once before the loop. Each row only scans them.
        for (LeadsOrigin leads : list) {

            if (ToolUtil.isNotEmpty(leads.getLevelNew())) {
                for (DicVo dicVo : dicLeadsLevel) {
                    if (leads.getLevelNew().equals(dicVo.getValue())) {
                        leads.setLevelNew(dicVo.getLabel());
                        break;
                    }
                }
            }

            if (ToolUtil.isNotEmpty(leads.getState())) {
                for (DicVo dicVo : dicLeadsState) {
                    if (leads.getState().equals(dicVo.getValue())) {
                        leads.setState(dicVo.getLabel());
                        break;
                    }
                }
            }

            if (ToolUtil.isNotEmpty(leads.getLeadsOrigin())) {
                for (DicVo dicVo : dicLeadsSource) {
                    if (leads.getLeadsOrigin().equals(dicVo.getValue())) {
                        leads.setLeadsOrigin(dicVo.getLabel());
                        break;
                    }
                }
            }
            // 发现日期格式转换
            if (ToolUtil.isNotEmpty(leads.getFindTime())) {
                leads.setFindDate(leads.getFindTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            }
            leads.setLabelName(CrmLabelUtil.getLabelName(label, leads.getLabelId()));

        }

        return list;
    }

    /**
     * 线索转换
     *
     * @param convertDto 转换参数
     * @return 转换结果
     */
    @Override
    @Transactional
    public LeadConvertDto convertCustomer(LeadConvertDto convertDto) {

        Leads leads = this.getById(convertDto.getLeadId());
        if (leads == null) {
            throw new BaseException("转换线索不存在");
        }

        if ("4".equals(leads.getState()) || "7".equals(leads.getState())) {
            throw new BaseException("该线索已转换");
        }
        // 当前时间
        LocalDateTime nowDate = LocalDateTime.now();

        SecurityUser currentUser = BaseSecurityUtil.getUser();

        // 获取默认值
        this.defaultValueLeads(convertDto);

        // 1、是否生成客户
        Long customerId = null;
        Long contactId = null;
        Long opportunityId = null;

        String customerName;
        if (convertDto.getAddCustomer()) {
            customerId = Long.valueOf(CommonUtills.generateAssignId());
            CustomerEntity customerEntity = convertDto.getCustomerEntity();
            customerEntity.setCustomerId(customerId);
            Long chargePersonId = customerEntity.getChargePersonId();
            String chargePersonName = customerEntity.getChargePersonName();
            // Owner id and name sent together make that person the owner. Otherwise the current
            // user owns the new customer. The same rule applies to the contact below.
            if (chargePersonId != null && chargePersonName != null) {
                SecurityUser user = new SecurityUser();
                user.setUserId(chargePersonId);
                user.setUserName(chargePersonName);
                user.setDeptId(customerEntity.getOwnDepartment());
                user.setDeptName(customerEntity.getOwnDepartmentName());
                this.defaultCustomer(customerEntity, nowDate, user);
            } else {
                this.defaultCustomer(customerEntity, nowDate, currentUser);
            }
            customerService.save(customerEntity);
            customerService.checkProvinceDept(currentUser, customerEntity, nowDate);
            convertDto.setCustomerEntity(customerEntity);
            customerName = customerEntity.getCustomerName();

            // 新增客户日志
            OperateRecordAPIVo operateRecordAPIVoRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVoRecordAPIVo.setSourceType("3");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", leads.getLeadsId());
            sourceDescriptionJSON.put("sourceBusinessName", leads.getLeadsName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.LEADS.getId());
            operateRecordAPIVoRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVoRecordAPIVo, CrmBusinessTypeEnum.CUSTOMER, customerId, customerName, nowDate, false, null);
        } else {
            // An existing customer must exist, otherwise "所选客户不存在" is raised before anything else
            // is created.
            CustomerEntity entity = customerService.getById(convertDto.getCustomerEntity().getCustomerId());
            if (ToolUtil.isEmpty(entity)) {
                throw new BaseException("所选客户不存在");
            }
            convertDto.setCustomerEntity(entity);
            customerId = entity.getCustomerId();
            customerName = entity.getCustomerName();
        }

        // 2、是否生成联系人
        if (convertDto.getAddContact()) {
            contactId = Long.valueOf(CommonUtills.generateAssignId());
            // 联系人
            ContactEntity contactEntity = convertDto.getContactEntity();
            contactEntity.setContactId(contactId);
            contactEntity.setCustomerId(customerId);
            contactEntity.setCustomerName(customerName);

            Long chargePersonId = contactEntity.getChargePersonId();
            String chargePersonName = contactEntity.getChargePersonName();
            if (chargePersonId != null && chargePersonName != null) {
                SecurityUser user = new SecurityUser();
                user.setUserId(chargePersonId);
                user.setUserName(chargePersonName);
                user.setDeptId(contactEntity.getOwnDepartment());
                user.setDeptName(contactEntity.getOwnDepartmentName());
                this.defaultContact(contactEntity, nowDate, user);
            } else {
                this.defaultContact(contactEntity, nowDate, currentUser);
            }
            contactService.save(contactEntity);

            // 新增联系人日志
            OperateRecordAPIVo operateRecordAPIVoRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVoRecordAPIVo.setSourceType("3");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", leads.getLeadsId());
            sourceDescriptionJSON.put("sourceBusinessName", leads.getLeadsName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.LEADS.getId());
            operateRecordAPIVoRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVoRecordAPIVo, CrmBusinessTypeEnum.CONTACT, contactId, contactEntity.getContactName(), nowDate, false, null);
        }

        // 3、是否生成商机
        if (convertDto.getOpportunity() && convertDto.getAddOpportunity()) {
            opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            OpportunityEntity opportunityEntity = BeanUtil.copy(convertDto.getOpportunityEntityDto(), OpportunityEntity.class);
            assert opportunityEntity != null;
            // The customer just converted (or chosen) above, unless the opportunity names its own.
            if (convertDto.getOpportunityEntityDto().getCustomerId() != null) {
                customerId = convertDto.getOpportunityEntityDto().getCustomerId();
            }

            opportunityEntity.setOpportunityId(opportunityId);
            opportunityEntity.setCustomerId(customerId);
            opportunityEntity.setOriginLeads(leads.getLeadsId());

            // 转换默认值
            this.defaultOpportunityEntity(opportunityEntity, nowDate, currentUser, null);

            // 插入商机数据
            opportunityService.save(opportunityEntity);
            if (CollectionUtil.isNotEmpty(convertDto.getOpportunityEntityDto().getProductList())) {
                for (OpportunityProduct product : convertDto.getOpportunityEntityDto().getProductList()) {
                    product.setOpportunityId(opportunityEntity.getOpportunityId());
                    product.setOpportunityName(opportunityEntity.getOpportunityName());
                    // Each product's standard price is always replaced by its product price here.
                    // Empty sell price, discount, quantity, subtotal and total get "0.00", "100",
                    // "1", "0.00" and "0.00".
                    product.setStandardPrice(product.getProductPrice());
                    if (StringUtil.isEmpty(product.getSellPrice())) {
                        product.setSellPrice("0.00");
                    }
                    if (StringUtil.isEmpty(product.getDiscount())) {
                        product.setDiscount("100");
                    }
                    if (StringUtil.isEmpty(product.getProductNumber())) {
                        product.setProductNumber("1");
                    }
                    if (StringUtil.isEmpty(product.getProductSubtotal())) {
                        product.setProductSubtotal("0.00");
                    }
                    if (StringUtil.isEmpty(product.getTotalPrice())) {
                        product.setTotalPrice("0.00");
                    }
                }
                opportunityProductService2.saveOpportunityProduct(convertDto.getOpportunityEntityDto().getProductList(), false, false);
            }
            convertDto.setOpportunityEntityDto(BeanUtil.copy(opportunityEntity, OpportunityEntityDto.class));
        } else if (convertDto.getOpportunity()) {
            opportunityId = convertDto.getOpportunityEntityDto().getOpportunityId();
            OpportunityEntity opportunityEntity = opportunityService.getById(opportunityId);
            convertDto.setOpportunityEntityDto(BeanUtil.copy(opportunityEntity, OpportunityEntityDto.class));
        }

        // 更新线索信息
        this.updateConvertLead(convertDto, leads, customerId, contactId, opportunityId, nowDate, currentUser);

        // 插入线索转换信息记录
        this.convertLeadRecord(leads.getLeadsId(), leads.getLeadsName(), customerId, contactId, convertDto.getOpportunity() ? opportunityId : null, nowDate);

        // 4、生成跟踪记录/关联 商机选中才关联
        List<TrackRecordRelationAPIVo> records = this.getLeadRelationRecord(leads.getLeadsId(), customerId,
                convertDto.getRecordToCustomer(), opportunityId, convertDto.getRecordToOpportunity() && convertDto.getOpportunity());
        trackRecordRelationAPIService.saveBatch(records);

        // 5、是否生成团队成员
        this.convertLeadAddTeamMember(convertDto, leads, customerId, contactId, opportunityId, nowDate, currentUser);
        // 异步处理线索转换消息
        Thread convertLeadToJqxMessage = new Thread(() -> {
            this.convertLeadToJqxMessage(convertDto, leads, currentUser, nowDate);
        });
        convertLeadToJqxMessage.start();

        return convertDto;
    }

    /**
     * 设置默认参数
     *
     * @param convertDto 转换参数
     */
    private void defaultValueLeads(LeadConvertDto convertDto) {
        if (convertDto.getAddCustomer() == null) {
            convertDto.setAddCustomer(false);
        }
        if (convertDto.getAddContact() == null) {
            convertDto.setAddContact(false);
        }
        if (convertDto.getOpportunity() == null) {
            convertDto.setOpportunity(false);
        }
        if (convertDto.getAddOpportunity() == null) {
            convertDto.setAddOpportunity(false);
        }
        if (convertDto.getTeamMeber() == null) {
            convertDto.setTeamMeber(false);
        }
        if (convertDto.getRecordToOpportunity() == null) {
            convertDto.setRecordToOpportunity(true);
        }
    }

    /**
     * 客户默认值填充
     *
     * @param customerEntity 客户实体
     * @param nowDate        日期
     * @param creator        创建人
     * @param unit           所属部门
     */
    private void defaultCustomer(CustomerEntity customerEntity,
                                 LocalDateTime nowDate,
                                 SecurityUser creator,
                                 SysStru unit) {
        customerEntity.setTelephone(
                customerEntity.getTelephone().replaceAll(" ", ""));
        customerEntity.setCreatePerson(creator.getUserId());
        customerEntity.setCreatePersonName(creator.getUserName());
        customerEntity.setCreateTime(nowDate);
        customerEntity.setDelFlag("0");
        customerEntity.setChargePersonId(creator.getUserId());
        customerEntity.setChargePersonName(creator.getUserName());
        customerEntity.setCreateDepartment(creator.getDeptId());
        customerEntity.setCreateDepartmentName(creator.getDeptName());
        customerEntity.setOwnDepartment(creator.getDeptId());
        customerEntity.setOwnDepartmentName(creator.getDeptName());
        customerEntity.setChangePerson(creator.getUserId());
        customerEntity.setChangePersonName(creator.getUserName());
        customerEntity.setChangeTime(nowDate);
        StringBuilder regionLabel = new StringBuilder();
        // 省
        if (ToolUtil.isEmpty(customerEntity.getProvince())) {
            customerEntity.setProvince(null);
        } else {
            SysRegion sysRegion = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getProvince()));
            if (ToolUtil.isNotEmpty(sysRegion)) {
                regionLabel.append(sysRegion.getName());
            }
        }
        // 市
        if (ToolUtil.isEmpty(customerEntity.getCity())) {
            customerEntity.setCity(null);
        } else {
            SysRegion sysRegion = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCity()));
            if (ToolUtil.isNotEmpty(sysRegion)) {
                regionLabel.append("/").append(sysRegion.getName());
            }
        }
        //县区
        if (ToolUtil.isEmpty(customerEntity.getCounty())) {
            customerEntity.setCounty(null);
        } else {
            SysRegion sysRegion = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCounty()));
            if (ToolUtil.isNotEmpty(sysRegion)) {
                regionLabel.append("/").append(sysRegion.getName());
            }
        }
        // 客户地址
        if (ToolUtil.isEmpty(customerEntity.getRegionLabel())) {
            customerEntity.setRegionLabel(null);
        } else {
            customerEntity.setRegionLabel(regionLabel.toString());
        }
    }




    /**
     * Fills a new opportunity with state "1" and the given user as creator, charge person, owning
     * department and changer, then assigns its opportunity number.
     */
    private void defaultOpportunityEntity(OpportunityEntity opportunityEntity, LocalDateTime date, SecurityUser user, SysStru unit) {
        opportunityEntity.setDelFlag("0");
        opportunityEntity.setState("1");
        opportunityEntity.setCreateTime(date);
        opportunityEntity.setCreateDepartment(user.getDeptId());
        opportunityEntity.setCreateDepartmentName(user.getDeptName());
        opportunityEntity.setCreatePerson(user.getUserId());
        opportunityEntity.setCreatePersonName(user.getUserName());
        opportunityEntity.setChargePersonId(user.getUserId());
        opportunityEntity.setChargePersonName(user.getUserName());
        opportunityEntity.setOwnDepartment(user.getDeptId());
        opportunityEntity.setOwnDepartmentName(user.getDeptName());
        opportunityEntity.setDelFlag("0");
        opportunityEntity.setChangeTime(date);
        opportunityEntity.setChangePerson(user.getUserId());
        opportunityEntity.setChangePersonName(user.getUserName());
        OpportunityUtil.singleOpportunityNo(opportunityEntity);
    }


    /**
     * Writes the conversion log on the lead. It is linked to the lead and to each non-null
     * customer, contact and opportunity id, and these ids also fill the convert fields.
     */
    private void convertLeadRecord(Long leadId, String leadName, Long customerId, Long contactId, Long opportunityId, LocalDateTime date) {
        List<Long> typeIds = new ArrayList<>();
        typeIds.add(leadId);
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        if (customerId != null) {
            typeIds.add(customerId);
            operateRecordDO.setConvertCustomerId(customerId);
        }
        if (contactId != null) {
            typeIds.add(contactId);
            operateRecordDO.setConvertContactId(contactId);
        }
        if (opportunityId != null) {
            operateRecordDO.setConvertOpporId(opportunityId);
            typeIds.add(opportunityId);
        }
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS, leadId, leadName, date, false, typeIds);
    }

    /**
     * 关联线索在跟记录
     *
     * @param leadId            线索ID
     * @param customerId        客户ID
     * @param customerFlag      客户是否新增 true false
     * @param opportunityId     商机ID
     * @param opportunityFlag   商机是否新增
     */
    private List<TrackRecordRelationAPIVo> getLeadRelationRecord(Long leadId, Long customerId, boolean customerFlag, Long opportunityId, boolean opportunityFlag){
        List<TrackRecordRelationAPIVo> relationList = new ArrayList<>();
        List<String> produceTypes = new ArrayList<>();
        produceTypes.add(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        produceTypes.add(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
        List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(String.valueOf(leadId)), null, produceTypes, "0");
        for(TrackRecordAPIVo list : recordList){
            if(customerFlag){
                TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
                trackRecordRelation.setRecordId(list.getRecordId());
                trackRecordRelation.setTypeId(customerId);
                relationList.add(trackRecordRelation);
            }
            if(opportunityFlag){
                TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
                trackRecordRelation.setRecordId(list.getRecordId());
                trackRecordRelation.setTypeId(opportunityId);
                relationList.add(trackRecordRelation);
            }
        }
        return relationList;
    }

    /**
     * 构建线索转换时的团队成员数据
     * @param convertDto         线索转换
     * @param leads              线索entity
     * @param customerId         客户id
     * @param contactId          联系人id
     * @param opportunityId      商机id
     * @param date               时间
     * @param user               操作人
     */
    private void convertLeadAddTeamMember(LeadConvertDto convertDto, Leads leads, Long customerId, Long contactId, Long opportunityId, LocalDateTime date, SecurityUser user) {
        boolean isNewTeamMember = false;
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        if(convertDto.getTeamMeber()){
            teamMeberEntityList = teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, leads.getLeadsId()).eq(TeamMeberEntity::getDelFlag, "0"));
            isNewTeamMember = updateTeamMeberInfo(leads,teamMeberEntityList,isNewTeamMember);
        }
        // 团队成员+客户
        if(convertDto.getAddCustomer()){
            if(teamMeberEntityList.size()>0){
                for (TeamMeberEntity list : teamMeberEntityList){
                    addTeamMember(list,customerId,"1",date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
            }
            if(isNewTeamMember || !convertDto.getTeamMeber() ){
                teamMeberService.insertTeamMember(user.getUserName(),user.getUserId(),customerId,"1","1",date,"1");
            }
        }
        // 团队成员+联系人
        if(convertDto.getAddContact()){
            if(teamMeberEntityList.size()>0){
                for (TeamMeberEntity list : teamMeberEntityList){
                    addTeamMember(list,contactId,"3",date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
            }
            if(isNewTeamMember || !convertDto.getTeamMeber() ){
                teamMeberService.insertTeamMember(user.getUserName(),user.getUserId(),contactId,"1","1",date,"3");
            }
        }
        // 团队成员+商机
        if(convertDto.getOpportunity() && convertDto.getAddOpportunity()){
            if(teamMeberEntityList.size()>0){
                for (TeamMeberEntity list : teamMeberEntityList){
                    addTeamMember(list,opportunityId,"2",date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
            }
            if(isNewTeamMember || !convertDto.getTeamMeber() ){
                teamMeberService.insertTeamMember(user.getUserName(),user.getUserId(),opportunityId,"1","1",date,"2");
            }
        }
    }


    /**
     * 转换客户消息推送
     * @param convertDto
     * @param leads
     * @param user
     * @param date
     */
    private void convertLeadToJqxMessage(LeadConvertDto convertDto,Leads leads,SecurityUser user,LocalDateTime date) {
        try {
            List<String> focusId = focusMapper.selectCreateId("4", leads.getLeadsId());
            String createPersonId = String.valueOf(leads.getCreatePerson());
            // 过滤掉转为客户的线索的创建者
            focusId.removeIf(item -> item.contains(createPersonId));
            sendMessage1:{
                String title1 = user.getUserName() + "将您提交的线索转换成客户";
                String content1 = "您提交的线索【" + leads.getLeadsName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成客户【" + convertDto.getCustomerEntity().getCustomerName() + "】";
                //移动端
                EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/kh/khxq", convertDto.getCustomerEntity().getCustomerId().toString(), Collections.singletonList(String.valueOf(leads.getCreatePerson())));
                //PC端
                AddSysMessageType addSysMessageType1 = new AddSysMessageType();
                String unifyWebUrl1 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clientDetails?row=").append("\"").append(convertDto.getCustomerEntity().getCustomerId()).append("\"").toString();
                UnifyUtil.defaultMessage(addSysMessageType1,content1, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl1, "");
                UnifyUtil.sendMessage(addSysMessageType1);
            }
            sendMessage2:{
                String title2 = user.getUserName() + "将您提交的线索转换成联系人";
                String content2 = "您提交的线索【" + leads.getLeadsName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成联系人【" + convertDto.getContactEntity().getContactName() + "】";
                // 移动端
                EimPushUtil.pushJqxArticleMessage(title2, content2, "/crm/lxr/lxrxq", convertDto.getContactEntity().getContactId().toString(), Collections.singletonList(String.valueOf(leads.getCreatePerson())));
                // PC端
                AddSysMessageType addSysMessageType2 = new AddSysMessageType();
                String unifyWebUrl2 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/contactDetails?row=").append("\"").append(convertDto.getContactEntity().getContactId()).append("\"").toString();
                UnifyUtil.defaultMessage(addSysMessageType2,content2, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl2, "");
                UnifyUtil.sendMessage(addSysMessageType2);
            }
            sendMessage3:{
                if (convertDto.getOpportunity()) {
                    String title3 = user.getUserName() + "将您提交的线索转换成商机";
                    String content3 = "您提交的线索【" + leads.getLeadsName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成商机【" + convertDto.getOpportunityEntityDto().getOpportunityName() + "】";
                    // 移动端
                    EimPushUtil.pushJqxArticleMessage(title3, content3, "/crm/sj/sjxq/xxzl", convertDto.getOpportunityEntityDto().getOpportunityId().toString(), Collections.singletonList(String.valueOf(leads.getCreatePerson())));
                    // PC端
                    AddSysMessageType addSysMessageType3 = new AddSysMessageType();
                    String unifyWebUrl3 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/businessDetails?row=").append("\"").append(convertDto.getOpportunityEntityDto().getOpportunityId()).append("\"").toString();
                    UnifyUtil.defaultMessage(addSysMessageType3,content3, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl3, "");
                    UnifyUtil.sendMessage(addSysMessageType3);
                }
            }
            // 推送给关注人：
            // 过滤掉当前转化人
            focusId.removeIf(item -> item.contains(user.getUserId().toString()));
            if (ToolUtil.isNotEmpty(focusId)) {
                sendMessage4:{
                    String title4 = user.getUserName() + "将您关注的线索转换成客户";
                    String content4 = "线索【" + leads.getLeadsName() + "】转换为客户【" + convertDto.getCustomerEntity().getCustomerName() + "】";
                    //移动端
                    EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/kh/khxq", String.valueOf(convertDto.getCustomerEntity().getCustomerId()), focusId);
                    //PC端
                    AddSysMessageType addSysMessageType4 = new AddSysMessageType();
                    String unifyWebUrl4 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clientDetails?row=").append("\"").append(convertDto.getCustomerEntity().getCustomerId()).append("\"").toString();
                    UnifyUtil.defaultMessage(addSysMessageType4,content4, date, user, StringUtil.join(focusId, ","), user.getUserName(), unifyWebUrl4, "");
                    UnifyUtil.sendMessage(addSysMessageType4);
                }
                sendMessage6:{
                    String title6 = user.getUserName() + "将您关注的线索转换成联系人";
                    String content6 = "线索【" + leads.getLeadsName() + "】转换为联系人【" + convertDto.getContactEntity().getContactName() + "】";
                    //移动端
                    EimPushUtil.pushJqxArticleMessage(title6, content6, "/crm/lxr/lxrxq", convertDto.getContactEntity().getContactId().toString(), focusId);
                    // PC端
                    AddSysMessageType addSysMessageType6 = new AddSysMessageType();
                    String unifyWebUrl6 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/contactDetails?row=").append("\"").append(convertDto.getContactEntity().getContactId()).append("\"").toString();
                    UnifyUtil.defaultMessage(addSysMessageType6,content6, date, user, StringUtil.join(focusId, ","), user.getUserName(), unifyWebUrl6, "");
                    UnifyUtil.sendMessage(addSysMessageType6);
                }
                sendMessage5:{
                    if (convertDto.getOpportunity()) {
                        String title5 = user.getUserName() + "将您关注的线索转换成商机";
                        String content5 = "线索【" + leads.getLeadsName() + "】转换为商机【" + convertDto.getOpportunityEntityDto().getOpportunityName() + "】";
                        // 移动端
                        EimPushUtil.pushJqxArticleMessage(title5, content5, "/crm/sj/sjxq/xxzl", String.valueOf(convertDto.getOpportunityEntityDto().getOpportunityId()), focusId);
                        // PC端
                        AddSysMessageType addSysMessageType5 = new AddSysMessageType();
                        String unifyWebUrl5 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/businessDetails?row=").append("\"").append(convertDto.getOpportunityEntityDto().getOpportunityId()).append("\"").toString();
                        UnifyUtil.defaultMessage(addSysMessageType5,content5, date, user, StringUtil.join(focusId, ","), user.getUserName(), unifyWebUrl5, "");
                        UnifyUtil.sendMessage(addSysMessageType5);
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改团队成员
     * @param leads                 线索entity
     * @param teamMeberEntityList   团队成员List
     * @param isNewTeamMember       是否新增团队乘员
     * @return
     */
    public boolean updateTeamMeberInfo(Leads leads,List<TeamMeberEntity> teamMeberEntityList,boolean isNewTeamMember){
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        if(!leads.getChargePersonId().equals(userId)){
            List<Long> personIds = teamMeberEntityList.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
            if(personIds.contains(userId)){
                for(TeamMeberEntity list : teamMeberEntityList){
                    if(list.getIsCharge().equals("1")){
                        list.setMemberRole("6");
                        list.setIsCharge("0");
                    }
                    if(list.getPersonId().equals(userId)){
                        list.setIsCharge("1");
                        list.setMemberRole(null);
                    }
                }
            }else{
                isNewTeamMember = true;
                for(TeamMeberEntity list : teamMeberEntityList){
                    if(list.getIsCharge().equals("1")){
                        list.setMemberRole("6");
                        list.setIsCharge("0");
                    }
                }
            }
        }
        return isNewTeamMember;
    }

    /**
     * 废弃线索
     *
     * @param leadsDtoList /
     * @return /
     */
    @Override
    @Transactional
    public boolean abandonedLeads(List<LeadsDto> leadsDtoList) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        if (CollectionUtil.isEmpty(leadsDtoList)){
            throw new BaseException("至少选择一条线索");
        }
        // DTOs without a lead id are dropped before loading, so they neither block nor get
        // abandoned.
        List<Long> leadsIdList = leadsDtoList.stream().map(LeadsDto::getLeadsId).filter(ToolUtil::isNotEmpty).collect(Collectors.toList());

        LeadsDto dto= leadsDtoList.get(0);

        // 线索废弃
        List<Leads> leadsList = leadsMapper.selectBatchIds(leadsIdList);
        for (Leads leads : leadsList) {
            String leadsState = leads.getState();
            if ("6".equals(leadsState)) {
                throw new BaseException("选中项不能包含“已废弃”的线索");
            }
            if ("4".equals(leadsState)) {
                throw new BaseException("选中项不能包含“已转换”的线索");
            }
            if ("7".equals(leadsState)) {
                throw new BaseException("选中项不能包含“只转客户”的线索");
            }
        }
        for (Leads leads : leadsList) {
            leads.setState("6");
            leads.setChangePerson(user.getUserId());
            leads.setChangePersonName(user.getUserName());
            leads.setChangeTime(date);
            leads.setAbandonedPeason(dto.getAbandonedReason());
            leads.setAbandonedDescribe(dto.getAbandonedDescribe());
        }

        updateBatchById(leadsList);

        for (Leads leads : leadsList) {
            List<String> senderId = Collections.singletonList(String.valueOf(leads.getChargePersonId()));
            String title4 = user.getUserName() + "将线索废弃";
            String content4 = "线索【" + leads.getLeadsName() + "】已废弃，废弃原因：" + leads.getAbandonedDescribe() ;
            //移动端
            EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/schd/xsxq", String.valueOf(leads.getLeadsId()), senderId);
            //PC端
            AddSysMessageType addSysMessageType4 = new AddSysMessageType();
            String userIdToString = StringUtil.join(senderId,",");
            String unifyWebUrl4 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clueDetails?row=").append("\"").append(leads.getLeadsId()).append("\"").toString();
            UnifyUtil.defaultMessage(addSysMessageType4,content4, date, user, userIdToString, user.getUserName(), unifyWebUrl4, "");
            UnifyUtil.sendMessage(addSysMessageType4);

            OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
            if(ToolUtil.isNotEmpty(dto.getAbandonedReason())){
                trackRecord.setContactId(Long.valueOf(dto.getAbandonedReason()));
                trackRecord.setContactName(leadsMapper.selectAbandonedReason(dto.getAbandonedReason()));
            }
            trackRecord.setRecordContent(dto.getAbandonedDescribe());
            trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ABANDONED.getId());
            // These logs pass true where most other logs in this class pass false for the same
            // argument.
            operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.LEADS, leads.getLeadsId(), leads.getLeadsName(), date, true,Collections.singletonList(leads.getLeadsId()));
        }
        return true;
    }

    /**
     * 查询重复相关线索
     *
     * @param dto 筛选线索信息
     * @return 重复相关线索
     */
    @Transactional
    @Override
    public Page<LeadsRepeatDetailVo> repeatLeadsList(LeadsDto dto) {
        Page<LeadsRepeatDetailVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize());
        } else {
            page.setSize(10);
        }
        dto.setDelFlag("0");
        if (ToolUtil.isNotEmpty(dto.getLeadsExceptIds())) {
            List<String> ids = Arrays.stream(dto.getLeadsExceptIds().split(",")).collect(Collectors.toList());
            dto.setLeadsIds(ids);
        }
        List<LeadsRepeatDetailVo> list = leadsMapper.selectRepeatLeadsListByName(dto, page);
        for (LeadsRepeatDetailVo detailVo : list) {
            if (ToolUtil.isNotEmpty(detailVo.getProductId())) {
                List<String> productIds = Arrays.stream(detailVo.getProductId().split(",")).collect(Collectors.toList());
                List<String> productNameList = leadsMapper.selectLeadsProductNameByLeadsId(productIds);
                if (CollectionUtil.isNotEmpty(productNameList)) {
                    String productName = String.join(",", productNameList);
                    detailVo.setLeadsProductName(productName);
                }
            }
        }
        page.setRecords(list);
        return page;
    }

    /**
     * 公海线索导入
     *
     * @param file 文件
     * @param highSeasid 公海id
     * @return 信息
     */
    @Transactional
    @Override
    public String leadsHighSeasImport(MultipartFile file, String highSeasid) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        AttachmentManagerModelVo attachment = null;
        AttachmentManagerModelVo suspectedAttachment = null;
        Long fileImportId = Long.valueOf(CommonUtills.generateAssignId());
        // 导入线索个数
        int importCount = 0;
        // 导入的状态标志
        int flag = 0;
        // 文件不存在
        if (file == null) {
            flag = -1;
            throw new BaseException("导入的文件不存在");
        }
        //不是指定格式
        if (!file.getOriginalFilename().endsWith("xlsx")) {
            // The name must end with "xlsx" exactly, so "leads.XLSX" is refused.
            flag = -2;
            throw new HussarException("请上传指定格式文件");
        }
        FileInputStream inputStream = null;
        try {
            InputStream excelStream = file.getInputStream();
            List<LeadsOriginExportTempDto> leadsOriginDtoList = null;
            try {
                leadsOriginDtoList = EasyExcel.read(excelStream)
                        .head(LeadsOriginExportTempDto.class)
                        .sheet(0)
                        .headRowNumber(1)
                        .doReadSync();
            } catch (Exception e) {
                // A sheet that does not fit the template returns a message instead of throwing.
                return "导入文件与模版不符！";
            }
            Map<String, String> securityLevelDicMap = dicRefService.getDicListByType("security_level").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
            // 先校验所有格式，格式不正确直接返回提示
            // 理论上不能为空的字段
            List<LeadsOrigin> leadsList = BeanUtil.copy(leadsOriginDtoList, LeadsOrigin.class);
            if (CollectionUtil.isEmpty(leadsList)) {
                return "数据为空，上传失败";
            }
            for (LeadsOrigin lead : leadsList) {
                // Lead name and company name are required on every row. One missing value stops
                // the whole import.
                if (ToolUtil.isEmpty(lead.getLeadsName()) || ToolUtil.isEmpty(lead.getCompanyName())) {
                    return "存在必填项没填，导入失败";
                }

                //验证手机号格式是否正确
                String regex = "^((13[0-9])|(14(0|[5-7]|9))|(15([0-3]|[5-9]))|(16(2|[5-7]))|(17[0-8])|(18[0-9])|(19([0-3]|[5-9])))\\d{8}$";
                Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                if(ToolUtil.isNotEmpty(lead.getMobilePhone())) {
                    Matcher matcher = pattern.matcher(lead.getMobilePhone());
                    if (!matcher.matches()) {
                        return "线索【" + lead.getLeadsName() + "】 手机号格式不正确";
                    }
                }
                //验证邮箱格式是否正确
                String regex_mail = "^(\\w+([-.][A-Za-z0-9]+)*){3,18}@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$";
                Pattern pattern_mail = Pattern.compile(regex_mail);
                if(ToolUtil.isNotEmpty(lead.getEmail())) {
                    Matcher matcher_mail = pattern_mail.matcher(lead.getEmail());
                    if (!matcher_mail.matches()) {
                        return "线索【" + lead.getLeadsName() + "】 邮箱格式不正确";
                    }
                }
                //线索来源校验
                List<DicVo> dicLeadsSource = sysDicRefService.getDicListByType("leads_source");
                boolean sourceFlag = false;
                for (DicVo dic : dicLeadsSource) {
                    // A non-empty source must equal a leads_source label and is replaced by its
                    // value. An unknown label ends the import.
                    if (Objects.equals(lead.getLeadsOrigin(), dic.getLabel())) {
                        lead.setLeadsOrigin(dic.getValue());
                        sourceFlag = true;
                    }
                }
                if(ToolUtil.isNotEmpty(lead.getLeadsOrigin())){
                    if (!sourceFlag) {
                        return "线索来源格式不正确";
                    }
                }
                lead.setCompanyName(lead.getCompanyName().replace(" ", ""));
            }

            for (LeadsOrigin lead : leadsList) {
                if (ToolUtil.isNotEmpty(lead.getTrade())) {
                    String trade = tradeApiService.getIdByName(lead.getTrade());
                    lead.setTrade(trade);
                }
                StringBuilder sb = new StringBuilder();
                if (ToolUtil.isNotEmpty(lead.getProvince())) {
                    // Names are resolved to ids by parent, with "0" for provinces, the province id
                    // for cities and the city id for counties. An unknown city ends the import,
                    // while an unknown county only leaves its id unresolved.
                    String province = leadsMapper.selectBaseAreaIdByName(lead.getProvince(), "0");
                    SysRegion sysRegion = iHussarBaseRegionService.getById(province);
                    if (ToolUtil.isNotEmpty(sysRegion)) {
                        sb.append(sysRegion.getName());
                        lead.setRegionLabel(sysRegion.getName());
                    }
                    lead.setProvince(province);
                }
                //市
                if (ToolUtil.isNotEmpty(lead.getCity()) && ToolUtil.isNotEmpty(lead.getProvince())) {
                    String city = leadsMapper.selectBaseAreaIdByName(lead.getCity(), lead.getProvince());
                    SysRegion sysRegion = iHussarBaseRegionService.getById(city);
                    if (ToolUtil.isNotEmpty(sysRegion)) {
                        sb.append("/").append(sysRegion.getName());
                        lead.setRegionLabel(sb.toString());
                    }else{
                        return  "请输入正确的地市";
                    }
                    lead.setCity(city);
                }
                //县、区
                if (ToolUtil.isNotEmpty(lead.getCounty()) && ToolUtil.isNotEmpty(lead.getCity()) && ToolUtil.isNotEmpty(lead.getProvince())) {
                    String county = leadsMapper.selectBaseAreaIdByName(lead.getCounty(), lead.getCity());
                    SysRegion sysRegion = iHussarBaseRegionService.getById(county);
                    if (ToolUtil.isNotEmpty(sysRegion)) {
                        sb.append("/").append(sysRegion.getName());
                        lead.setRegionLabel(sb.toString());
                    }
                    lead.setCounty(county);
                }else{
                    lead.setCounty(null);
                }
                //营销活动
                if (ToolUtil.isNotEmpty(lead.getCampaignName())) {
                    MarketingActivityEntity marketingActivity = marketingActivityService.getOne(
                            new LambdaQueryWrapper<MarketingActivityEntity>()
                                    .eq(MarketingActivityEntity::getCampaignName, lead.getCampaignName())
                                    .eq(MarketingActivityEntity::getDelFlag, "0")
                    );
                    if (ToolUtil.isNotEmpty(marketingActivity)) {
                        lead.setCampaignId(marketingActivity.getCampaignId());
                    } else {
                        lead.setCampaignName(null);
                    }
                }
                // 性别
                if (ToolUtil.isNotEmpty(lead.getSex())) {
                    // Sex text "男" becomes "1", "女" becomes "2", and anything else becomes null.
                    if ("男".equals(lead.getSex())) {
                        lead.setSex("1");
                    } else if ("女".equals(lead.getSex())) {
                        lead.setSex("2");
                    } else {
                        lead.setSex(null);
                    }
                }
                // 产品
                StringBuffer sBuffer = new StringBuffer();
                if (ToolUtil.isNotEmpty(lead.getProductName())) {
                    String[] productSplit = lead.getProductName().split(",");
                    for (String product : productSplit) {
                        Product oneProduct = null;
                        // Each product name must match an existing product. The first match's id
                        // is used, and an unknown name ends the import.
                        List<Product> productList = productMapper.selectList(new QueryWrapper<Product>()
                                .eq("PRODUCT_NAME", product)
                                .eq("DEL_FLAG", "0")
                        );
                        if (ToolUtil.isNotEmpty(productList)) {
                            oneProduct = productList.get(0);
                        } else {
                            return "产品【" + product + "】不存在";
                        }
                        sBuffer.append(oneProduct.getProductId());
                        if (!product.equals(productSplit[productSplit.length - 1])) {
                            sBuffer.append(",");
                        }
                    }
                }
                lead.setProductId(sBuffer.toString());
                Long leadId = lead.getLeadsId();
                if (lead.getLeadsId() == null) {
                    // 生成id
                    leadId = Long.valueOf(CommonUtills.generateAssignId());
                    lead.setLeadsId(leadId);
                    if(ToolUtil.isNotEmpty(lead.getMobilePhone())){
                        lead.setMobilePhone(lead.getMobilePhone().replace(" ", ""));
                    }
                    if(ToolUtil.isNotEmpty(lead.getTelephone())){
                        lead.setTelephone(lead.getTelephone().replace(" ", ""));
                    }
                    lead.setDelFlag("0");
                    lead.setCreatePerson(user.getUserId());
                    lead.setCreatePersonName(user.getUserName());
                    lead.setCreateTime(date);
                    lead.setCreateDepartment(user.getDeptId());
                    lead.setCreateDepartmentName(user.getDeptName());
                    // New rows get a generated id, state "11" and no charge person, with the
                    // importing user as creator.
                    lead.setState("11");
                    lead.setChargePersonId(null);
                    lead.setChargePersonName(null);
                }
                if (ToolUtil.isEmpty(lead.getClaimNum())) {
                    lead.setClaimNum(1);
                }
                lead.setClaimRange("1");
                // The claim count stored is always CommonConstant.CLAIM_NUM, with claim range "1".
                // The rows are put into the requested pool.
                lead.setClaimNum(CommonConstant.CLAIM_NUM);
                lead.setHighSeasId(highSeasid);
                lead.setRegionLabel(sb.toString());
                lead.setChangePerson(user.getUserId());
                lead.setChangePersonName(user.getUserName());
                lead.setChangeTime(date);
                importCount++;
            }
            leadsOriginService.saveBatch(leadsList);
            List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (LeadsOrigin lead : leadsList) {
                lead.getLeadsId();
                TeamMeberEntity teamMeber = leadsSeaSaveTeamMember(user, date, lead.getLeadsId());
                teamMeberEntityList.add(teamMeber);
                OperateRecordAPIVo trackRecord = leadsSeaSaveTrackRecord(user, date, lead.getLeadsId(), lead.getLeadsName());
                trackRecordList.add(trackRecord);
                if (ToolUtil.isNotEmpty(lead.getProductId())) {
                    List<String> productIds = Arrays.asList(lead.getProductId().split(","));
                    List<Long> businessIds = productIds.stream().map(Long::valueOf).collect(Collectors.toList());
                    List<Map<String, Object>> productManagers = teamMeberMapper.selectProductTeamMemberByBusinessId(businessIds, "0");
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < productManagers.size(); i++) {
                        if (!list.contains(String.valueOf(productManagers.get(i).get("personId")))) {
                            list.add(String.valueOf(productManagers.get(i).get("personId")));
                            String title = "【" + productManagers.get(i).get("productName") + "】线索提醒";
                            String content = user.getDeptName() + "-" + user.getUserName() + "将产品【" + productManagers.get(i).get("productName") + "】关联到线索【" + lead.getLeadsName() + "】";
                            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/schd/xsxq", String.valueOf(lead.getLeadsId()), Arrays.asList(String.valueOf(productManagers.get(i).get("personId"))));
                        }
                    }
                }
            }
            teamMeberService.saveBatch(teamMeberEntityList);
            operateRecordAPIService.saveOperateLogBatch(trackRecordList);
        } catch (Exception e) {
            System.out.println("发生异常：" + e.getMessage());
            throw new RuntimeException(e);
        }
        try {
            // The file is uploaded only after the data is saved. Its attachment id and name go
            // into the import record.
            ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(file, fileImportId);
            attachment = response.getData();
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
        }
        FileImportAPIDto fileImport = new FileImportAPIDto();
        String sourceFileName = attachment.getFileName();
        String finishMessage = "";
        // The import record states success and the row count, e.g. "导入成功3条" for three rows.
        if (flag >= 0) {
            fileImport.setSuccessFail("1");
            finishMessage = "导入成功" + importCount + "条";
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
        fileImport.setModuleId(LabelModuleEnum.LEAD.getModuleId());
        fileImport.setCreateTime(date);
        fileImport.setCreator(userId);
        fileImport.setCreatorName(userName);
        fileImport.setLastTime(date);
        fileImport.setLastEditor(userId);
        fileImport.setLastEditorName(userName);
        fileImport.setDelFlag("0");
        fileImportAPIService.save(fileImport);
        return "导入成功";
    }

    /**
     * 公海线索导出
     *
     * @param response 请求
     * @param dto 筛选条件
     * @return 信息
     */
    @Transactional
    @Override
    public String leadsHighSeasExport(HttpServletResponse response, LeadsOriginDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        dto = leadsOriginQueryCondition(dto);
        dto.setSecurityLevel(user.getSecurityLevel());
        List<LeadsOrigin> list = leadsOriginMapper.selectCrmLeadsOriginList(null, dto);
        if (ToolUtil.isNotEmpty(list)) {
            for (LeadsOrigin leadsOrigin : list) {
                if ("1".equals(leadsOrigin.getClaimRange())) {
                    leadsOrigin.setClaimRange("全部");
                } else {
                    leadsOrigin.setClaimRange(getClaimRangeByLeadsId(leadsOrigin.getLeadsId()));
                }
            }
        }

        List<LeadsOrigin> leadsList = dictionaryTranslate(list);


        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, leadsList, "公海线索列表", LeadsOrigin.class);
        return "导出成功";
    }

    /**
     * Normalizes a high-seas filter. The keyword is escaped with '/', creator ids are translated,
     * and created-by departments are expanded to their trees. Dates are set for createTimeFlag
     * "1", "2" or "13", and the state is forced to "11".
     */
    private LeadsOriginDto leadsOriginQueryCondition(LeadsOriginDto dto) {
        if(ToolUtil.isNotEmpty(dto.getLeadsScreening())) {
            dto.setLeadsScreening(dto.getLeadsScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        /**
         * @describe 创建人id翻译
         */
        List<String> userIds  =new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getCreatePersonIds()) && dto.getCreatePersonIds().size()  > 0){
            for (String userId  :dto.getCreatePersonIds()){
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setCreatePersonIds(userIds);
        }


        /**
         * @describe 创建部门id处理
         */
        List<String> createDepartmentIds = dto.getCreateDepartmentIds();
        List<String> cdpIds = new ArrayList<>();
        if(ToolUtil.isNotEmpty(createDepartmentIds) && createDepartmentIds.size() > 0){
            for (String cdpId :createDepartmentIds){
                String cdpIdsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIdsTemp, Ids);
                if (idsTemp.size() > 0){
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setCreateDepartmentIds(cdpIds);
        }

        /**
         * 创建时间查询条件
         */
        if("1".equals(dto.getCreateTimeFlag()) || "2".equals(dto.getCreateTimeFlag()) || "13".equals(dto.getCreateTimeFlag())){
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
            dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
        }
        dto.setState("11");
        return dto;
    }

    /**
     * 根据线索id获取归属范围
     *
     * @param leadsId
     * @return 归属范围
     */
    private String getClaimRangeByLeadsId(Long leadsId) {

        List<Long> unitIdsList = leadsOriginClaimService.listObjs(new LambdaQueryWrapper<LeadsOriginClaim>().select(LeadsOriginClaim::getUnitId).in(LeadsOriginClaim::getLeadsId, leadsId), s -> Long.parseLong(s.toString()));
        // 无认领单位时不查询组织，避免生成空的 in 条件
        if (ToolUtil.isEmpty(unitIdsList)) {
            return "";
        }
        List<String> unitNameList = sysStruService.listObjs(new LambdaQueryWrapper<SysStru>().select(SysStru::getOrganAlias).in(SysStru::getId, unitIdsList), s -> s.toString());
        String claimRange = "";
        if (ToolUtil.isNotEmpty(unitNameList)) {
            claimRange = unitNameList.stream().collect(Collectors.joining("，"));
        }
        return claimRange;
    }

    /**
     * <p>
     * 公海线索信息表导入模板
     * </p>
     *
     */
    @Override
    public void leadsHighSeasImportTemplate(HttpServletResponse response) {
        String filename = null;
        try {
            filename = URLEncoder.encode("公海线索信息表","utf-8");
            response.setHeader("Content-disposition", "attachment;filename="+filename+".xlsx");
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            EasyExcel.write(response.getOutputStream(), LeadsOriginExportTempDto.class).sheet("公海线索信息").doWrite((Collection<?>)null);
        } catch (Exception e) {
            System.out.println("发生异常："+e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据线索id联查线索产品
     *
     * @param leadsId
     * @return
     */
    @Override
    public List<Product> selectLeadsProductsByLeadsId(Long leadsId) {
        Leads leads = this.getById(leadsId);
        if (ToolUtil.isEmpty(leads.getProductId())) {
            return null;
        }
        List<String> productIds = Arrays.asList(leads.getProductId().split(","));
        return productService.listByIds(productIds);
    }

    @Override
    @Transactional
    public boolean activatedLeadsByBatch(LeadsDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Leads leads = this.getById(dto.getLeadsId());
        if (leads == null) {
            throw new BaseException("线索不存在");
        }
        if (!"6".equals(leads.getState())) {
            throw new BaseException("只能激活已废弃的线索");
        }
        leads.setState("1");
        leads.setChangePerson(user.getUserId());
        leads.setChangePersonName(user.getUserName());
        leads.setChangeTime(date);
        this.updateById(leads);
        List<String> senderId = Collections.singletonList(String.valueOf(leads.getChargePersonId()));
        String title4 = user.getUserName() + "将线索激活";
        String content4 = user.getUserName() + "将线索【" + leads.getLeadsName() + "】激活";
        EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/schd/xsxq", String.valueOf(leads.getLeadsId()), senderId);
        AddSysMessageType addSysMessageType4 = new AddSysMessageType();
        String userIdToString = StringUtil.join(senderId, ",");
        String unifyWebUrl4 = unifyProperties.getCrmUrl() + "/crm/clueDetails?row=" + "\"" + leads.getLeadsId() + "\"";
        UnifyUtil.defaultMessage(addSysMessageType4, content4, date, user, userIdToString, user.getUserName(), unifyWebUrl4, "");
        UnifyUtil.sendMessage(addSysMessageType4);
        OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
        trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ACTIVATE.getId());
        operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.LEADS, leads.getLeadsId(), leads.getLeadsName(), date, true, Collections.singletonList(leads.getLeadsId()));
        return true;
    }

    /**
     * 线索详情 - 释放线索（详情）
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional
    public boolean releaseLeads(LeadsDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // 判断线索ID
        Leads leads = this.getById(dto.getLeadsId());
        if (leads == null) {
            throw new BaseException("线索不存在");
        }
        // 判断公海
        if (ToolUtil.isEmpty(dto.getHighSeasId())) {
            throw new BaseException("没有选择线索要释放的公海");
        }
        // Leads in state "4" or "7" can never be released.
        if ("4".equals(leads.getState())) {
            throw new BaseException("已转换的线索不能释放");
        }
        if ("7".equals(leads.getState())) {
            throw new BaseException("只转客户的线索不能释放");
        }
        Long leadsOriginId;
        String highSeaNameOld = null;
        if (ToolUtil.isNotEmpty(leads.getOriginLeads())) {
            LeadsOrigin leadsOriginTemp = leadsOriginService.getById(leads.getOriginLeads());
            // The original high-seas row and its pool must both exist, because getById results are
            // read without a null check.
            highSeaNameOld = leadsHighSeasService.getById(leadsOriginTemp.getHighSeasId()).getHighSeasName();
            if (Objects.equals(leadsOriginTemp.getHighSeasId(), dto.getHighSeasId())) {
                // 若与原公海一致，释放回原公海
                this.leadsOriginService.update(new LambdaUpdateWrapper<LeadsOrigin>()
                        .set(LeadsOrigin::getState, "11")
                        .set(LeadsOrigin::getLabelId, null)
                        .eq(LeadsOrigin::getLeadsId, leads.getOriginLeads())
                        .eq(LeadsOrigin::getDelFlag, "0"));
            } else {
                this.leadsOriginService.update(new LambdaUpdateWrapper<LeadsOrigin>()
                        .set(LeadsOrigin::getHighSeasId, dto.getHighSeasId())
                        .set(LeadsOrigin::getState, "11")
                        .set(LeadsOrigin::getClaimNum, CommonConstant.CLAIM_NUM)
                        .set(LeadsOrigin::getClaimRange, "1")
                        .set(LeadsOrigin::getTrackTime, null)
                        .set(LeadsOrigin::getLabelId, null)
                        .set(LeadsOrigin::getChangePerson, user.getUserId())
                        .set(LeadsOrigin::getChangePersonName, user.getUserName())
                        .set(LeadsOrigin::getChangeTime, date)
                        .eq(LeadsOrigin::getLeadsId, leads.getOriginLeads())
                        .eq(LeadsOrigin::getDelFlag, "0"));
            }
            leadsOriginId = leads.getOriginLeads();
        } else {
            // 若原线索没有对应的公海线索，将原线索转成公海线索
            LeadsOrigin leadsOrigin = new LeadsOrigin();
            // copyProperties copies every same-named property. The id is then cleared so the save
            // creates a new high-seas row and fills its id.
            BeanUtils.copyProperties(leads, leadsOrigin);
            leadsOrigin.setLeadsId(null);
            leadsOrigin.setHighSeasId(dto.getHighSeasId());
            leadsOrigin.setState("11");
            leadsOrigin.setClaimNum(CommonConstant.CLAIM_NUM);
            leadsOrigin.setClaimRange("1");
            leadsOrigin.setTrackTime(null);
            leadsOrigin.setLabelId(null);
            leadsOrigin.setChangePerson(user.getUserId());
            leadsOrigin.setChangePersonName(user.getUserName());
            leadsOrigin.setChangeTime(date);
            leadsOriginService.save(leadsOrigin);
            leadsOriginId = leadsOrigin.getLeadsId();
        }
        String highSeaNameNew = leadsHighSeasService.getById(dto.getHighSeasId()).getHighSeasName();
        // 个人原线索至无效
        leads.setState("3");
        leads.setChangePerson(user.getUserId());
        leads.setChangePersonName(user.getUserName());
        leads.setChangeTime(date);
        leads.setDelFlag("1");
        this.updateById(leads);
        List<String> senderId = new ArrayList<>();
        if (ToolUtil.isNotEmpty(leads.getChargePersonId())) {
            senderId = Collections.singletonList(String.valueOf(leads.getChargePersonId()));
        }
        String title4 = user.getUserName() + "将线索释放回公海";
        String leadsOriginName;
        String content4;
        String recordContent;
        if (ToolUtil.isNotEmpty(leads.getOriginLeads())) {
            leadsOriginName = leadsOriginService.getById(leads.getOriginLeads()).getLeadsName();
            // "Released back to the original pool" is decided by equal pool names, not ids, when
            // the text is chosen.
            if (ToolUtil.isNotEmpty(highSeaNameOld) && ToolUtil.isNotEmpty(highSeaNameNew) && highSeaNameOld.equals(highSeaNameNew)) {
                // 若公与原公海一致，释放回原公海
                content4 = user.getUserName() + "将您负责的线索【" + leads.getLeadsName() + "】释放回原公海【" + highSeaNameNew + "】中";
                recordContent = "释放回原公海【" + highSeaNameNew + "】中";
            } else {
                // 若公与原公海不一致，调整公海
                content4 = user.getUserName() + "将您负责的线索【" + leads.getLeadsName() + "】释放回公海，且由公海【" + highSeaNameOld + "】调整为公海【" + highSeaNameNew + "】中";
                recordContent = "由公海【" + highSeaNameOld + "】调整为公海【" + highSeaNameNew + "】中";
            }
        } else {
            leadsOriginName = leads.getLeadsName();
            content4 = user.getUserName() + "将您负责的个人线索【" + leads.getLeadsName() + "】释放到公海【" + highSeaNameNew + "】中";
            recordContent = "将个人线索释放到公海【" + highSeaNameNew + "】中";
        }
        if (!Objects.equals(leads.getChargePersonId(), user.getUserId())) {
            EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/schd/xsxq", String.valueOf(leadsOriginId), senderId);
            AddSysMessageType addSysMessageType4 = new AddSysMessageType();
            String userIdToString = StringUtil.join(senderId, ",");
            String unifyWebUrl4 = unifyProperties.getCrmUrl() + "/crm/clueDetails?row=" + "\"" + leadsOriginId + "\"";
            UnifyUtil.defaultMessage(addSysMessageType4, content4, date, user, userIdToString, user.getUserName(), unifyWebUrl4, "");
            UnifyUtil.sendMessage(addSysMessageType4);
        }
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_RELEASE.getId());
        operateRecordDO.setRecordContent(recordContent);
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS_ORIGIN, leadsOriginId, leadsOriginName, date, false, Collections.singletonList(leadsOriginId));
        return true;
    }

    /**
     * 获取线索原公海id
     *
     * @param leadsId
     * @return
     */
    @Override
    @Transactional
    public Long getOldHighSeasId(Long leadsId) {
        Leads leads = this.getById(leadsId);
        if (ToolUtil.isNotEmpty(leads.getOriginLeads())) {
            LeadsOrigin leadsOriginTemp = leadsOriginService.getById(leads.getOriginLeads());
            return leadsHighSeasService.getById(leadsOriginTemp.getHighSeasId()).getHighSeasId();
        }
        return null;
    }

    @Override
    @Transactional
    public Long convertOpportunity(ImproveOpportunityDto dto) {
        Long leadsId = dto.getLeadsId();
        Leads leads = this.getById(leadsId);
        if (leads == null) {
            throw new BaseException("转换线索不存在");
        }
        if ("4".equals(leads.getState()) || "7".equals(leads.getState())) {
            throw new BaseException("该线索已转换");
        }
        String leadsName = leads.getLeadsName();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        OpportunityEntityDto opportunityEntityDto = dto.getOpportunityEntityDto();
        CustomerEntity customer = dto.getCustomer();

        Long customerId = customer.getCustomerId();
        String customerName = customer.getCustomerName();

        BusinessProcessDto businessProcessDto = new BusinessProcessDto();
        businessProcessDto.setProcessKey("opportunity_reporting");
        // selectBusinessProcess is called twice, once for the empty check and once for the state.
        String processReportState = ToolUtil.isNotEmpty(businessProcessService.selectBusinessProcess(businessProcessDto))
                ? businessProcessService.selectBusinessProcess(businessProcessDto).getState() : null;
        // 启用上报审批
        if (!ToolUtil.isEmpty(processReportState) && !"0".equals(processReportState)) {
            CrmOpportunityTaskTaskIncrementTable form = BeanUtil.copy(opportunityEntityDto,
                    CrmOpportunityTaskTaskIncrementTable.class);
            OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
            Long opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            opportunityEntity.setOpportunityId(opportunityId);
            opportunityEntity.setOriginLeads(leadsId);
            opportunityEntity.setCustomerId(customerId);
            opportunityEntity.setCustomerName(customerName);
            // 初始化默认值
            this.defaultOpportunityEntity(opportunityEntity, date, user, null);
            form = BeanUtil.copy(opportunityEntity, CrmOpportunityTaskTaskIncrementTable.class);
            // From here on opportunityId is the id given to the submitted form. The lead, logs,
            // team members and relations below use this id, and opportunityEntity is given it
            // too.
            opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            form.setOpportunityId(opportunityId);
            opportunityEntity.setOpportunityId(opportunityId);
            form.setDelFlag("0");
            form.setCreateTime(date);
            form.setCreatePerson(user.getUserId());
            form.setCreatePersonName(user.getUserName());
            form.setCreateDepartment(user.getDeptId());
            form.setCreateDepartmentName(user.getDeptName());
            // The submitted form starts in state "5" without owner or owning department.
            form.setState("5");
            form.setChargePersonId(null);
            form.setChargePersonName(null);
            form.setOwnDepartment(null);
            form.setOwnDepartmentName(null);
            // An end time containing ":" is parsed as yyyy-MM-dd HH:mm:ss. Any other value is
            // parsed as yyyy-MM-dd at the start of that day.
            if(ToolUtil.isNotEmpty(opportunityEntity.getEndTime())){
                LocalDateTime endTime;
                if(opportunityEntity.getEndTime().contains(":")){
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    endTime = LocalDateTime.parse(opportunityEntity.getEndTime(), formatter);
                }else{
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                    endTime = LocalDate.parse(opportunityEntity.getEndTime(), formatter).atStartOfDay();
                }
                form.setOppEndTime(endTime);
            }

            Increment<CrmOpportunityProduct> opportunityProductIncrement = new Increment<>();
            form.setCrmOpportunityProduct(opportunityProductIncrement);

            Increment<CrmOpportunityProduct> crmOpportunityProductIncrement = new Increment<>();
            List<OpportunityProduct> opportunityProductList = opportunityEntityDto.getProductList();
            List<CrmOpportunityProduct> crmOpportunityProductList = new ArrayList<>();
            // The approval path iterates the product list without a null check, so the request
            // must carry a list, even an empty one.
            for (OpportunityProduct opportunityProduct : opportunityProductList) {
                CrmOpportunityProduct crmOpportunityProduct = BeanUtil.copy(opportunityProduct, CrmOpportunityProduct.class);
                if (ToolUtil.isEmpty(crmOpportunityProduct.getStandardPrice()) && ToolUtil.isNotEmpty(opportunityProduct.getProductPrice())) {
                    // A missing standard price is filled from the product price, which must be
                    // numeric for Double.valueOf.
                    crmOpportunityProduct.setStandardPrice(Double.valueOf(opportunityProduct.getProductPrice()));
                }
                crmOpportunityProductList.add(crmOpportunityProduct);
            }
            crmOpportunityProductIncrement.setAdd(crmOpportunityProductList);
            form.setCrmOpportunityProduct(crmOpportunityProductIncrement);

            CrmOpportunityTaskTaskFlowIncrementDTO flowDto = new CrmOpportunityTaskTaskFlowIncrementDTO();
            flowDto.setTaskId("");
            flowDto.setProcessDefinitionKey("opportunity_reporting");
            flowDto.setFormdata(form);
            crmOpportunityTaskTaskService.flowFormSubmitPlus(flowDto);

            // A contact is created only when name, mobile and customer are all present and the
            // customer has no non-deleted contact with that cleaned mobile.
            if (ToolUtil.isNotEmpty(opportunityEntity.getName()) && ToolUtil.isNotEmpty(opportunityEntity.getMobilePhone())
                    && ToolUtil.isNotEmpty(opportunityEntity.getCustomerId())) {
                opportunityEntity.setMobilePhone(opportunityEntity.getMobilePhone().replace(" ", ""));
                // 校验联系人手机号是否已存在，存在则不保存
                List<ContactEntity> contactList = this.contactService.list(
                        new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getDelFlag, "0")
                                .eq(ContactEntity::getCustomerId, opportunityEntity.getCustomerId())
                                .eq(ContactEntity::getMobilePhone, opportunityEntity.getMobilePhone()));
                if (CollectionUtil.isEmpty(contactList)) {
                    ContactEntity contact = getDefaultContactEntity(opportunityEntity);
                    contactService.saveCrmContact(contact);
                }
            }
            // 更新线索转化信息
            updateLeadsInfo(leads, customer, opportunityEntity, date, user);
            // These run after updateLeadsInfo on purpose: they overwrite its transformation
            // fields.
            leads.setTransformationCustomerId(customerId);
            leads.setTransformationCustomerName(customerName);
            leads.setTransformationOpportunityId(opportunityId);
            leads.settOName(opportunityEntity.getOpportunityName());
            this.updateById(leads);
            // 保存操作记录
            List<Long> typeIdList = new ArrayList<>(Collections.singletonList(opportunityId));
            typeIdList.add(customerId);
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setSourceType("2");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", leadsId);
            // The lead name in the source description is read again from the database after the
            // lead update.
            sourceDescriptionJSON.put("sourceBusinessName", this.getById(leadsId).getLeadsName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.LEADS.getId());
            operateRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.OPPORTUNITY,
                    opportunityId, opportunityEntity.getOpportunityName(), date, false, typeIdList, user);
            // 保存跟踪记录
            convertLeadRecord(leadsId, leadsName, customerId, null, opportunityId, date);
            // 保存团队成员
            convertLeadTeamMember(user, date, leads, opportunityEntity, dto.getTeamMeber());
            // 保存跟踪记录关联关系
            List<TrackRecordRelationAPIVo> recordRelationList = getLeadRelationRecord(leadsId, customerId,
                    true, opportunityId, dto.getGetRecordToOpportunity());

            trackRecordRelationAPIService.saveBatch(recordRelationList);

            // The message thread starts inside the transaction. It can run before commit and
            // catches its own exceptions.
            Thread thread =
                    new Thread(() -> this.convertLeadMessage(opportunityEntity, leads, user, date));
            thread.start();
            return opportunityId;
        } else {
            OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
            assert opportunityEntity != null;
            Long opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            opportunityEntity.setOpportunityId(opportunityId);
            opportunityEntity.setOriginLeads(leadsId);
            opportunityEntity.setCustomerId(customerId);
            opportunityEntity.setCustomerName(customerName);
            // 初始化默认值
            this.defaultOpportunityEntity(opportunityEntity, date, user, null);
            this.opportunityService.save(opportunityEntity);
            // Marks deleted any product rows already stored under the new opportunity id before
            // the request's products are added.
            this.opportunityProductService.update(new LambdaUpdateWrapper<OpportunityProduct>()
                    .eq(OpportunityProduct::getOpportunityId, opportunityId)
                    .set(OpportunityProduct::getDelFlag, "1"));
            // 添加产品
            if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
                for (OpportunityProduct product : opportunityEntityDto.getProductList()) {
                    // Each product's id is cleared so it is inserted as a new row for this
                    // opportunity.
                    product.setId(null);
                    product.setOpportunityId(opportunityEntity.getOpportunityId());
                    product.setOpportunityName(opportunityEntity.getOpportunityName());
                    if (ToolUtil.isEmpty(product.getStandardPrice()) && ToolUtil.isNotEmpty(product.getProductPrice())) {
                        product.setStandardPrice(product.getProductPrice());
                    }
                }
                this.opportunityProductService2.saveOpportunityProduct(opportunityEntityDto.getProductList(), false, false);
            }
            if (ToolUtil.isNotEmpty(opportunityEntity.getName()) && ToolUtil.isNotEmpty(opportunityEntity.getMobilePhone())
                    && ToolUtil.isNotEmpty(opportunityEntity.getCustomerId())) {
                opportunityEntity.setMobilePhone(opportunityEntity.getMobilePhone().replace(" ", ""));
                // 校验联系人手机号是否已存在，存在则不保存
                List<ContactEntity> contactList = this.contactService.list(
                        new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getDelFlag, "0")
                                .eq(ContactEntity::getCustomerId, opportunityEntity.getCustomerId())
                                .eq(ContactEntity::getMobilePhone, opportunityEntity.getMobilePhone()));
                if (CollectionUtil.isEmpty(contactList)) {
                    ContactEntity contact = getDefaultContactEntity(opportunityEntity);
                    contactService.saveCrmContact(contact);
                }
            }
            //更新转化信息
            updateLeadsInfo(leads, customer, opportunityEntity, date, user);
            leads.setTransformationCustomerId(customerId);
            leads.setTransformationCustomerName(customerName);
            leads.setTransformationOpportunityId(opportunityId);
            leads.settOName(opportunityEntity.getOpportunityName());
            this.updateById(leads);
            // 保存操作记录
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setSourceType("2");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", leadsId);
            sourceDescriptionJSON.put("sourceBusinessName", this.getById(leadsId).getLeadsName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.LEADS.getId());
            operateRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId,
                    opportunityEntity.getOpportunityName(), date, false, null);
            // 保存跟踪记录
            convertLeadRecord(leadsId, leadsName, customerId, null, opportunityId, date);
            // 保存团队成员
            convertLeadTeamMember(user, date, leads, opportunityEntity, dto.getTeamMeber());
            // 保存跟踪记录关联关系
            List<TrackRecordRelationAPIVo> recordRelationList = getLeadRelationRecord(leadsId, customerId,
                    true, opportunityId, dto.getGetRecordToOpportunity());
            trackRecordRelationAPIService.saveBatch(recordRelationList);

            Thread thread =
                    new Thread(() -> this.convertLeadMessage(opportunityEntity, leads, user, date));
            thread.start();
            return opportunityId;
        }
    }

    /**
     * Builds a contact from the contact fields carried on the opportunity and links it to the
     * opportunity's customer.
     */
    private ContactEntity getDefaultContactEntity(OpportunityEntity opportunityEntity) {
        //同步联系人信息
        ContactEntity contact = new ContactEntity();
        contact.setContactName(opportunityEntity.getName());
        contact.setDepartment(opportunityEntity.getContactDepartment());
        contact.setPosition(opportunityEntity.getPosition());
        contact.setMobilePhone(opportunityEntity.getMobilePhone());
        contact.setSex(opportunityEntity.getSex());
        contact.setTelephone(opportunityEntity.getTelephone());
        contact.setEmail(opportunityEntity.getEmail());
        contact.setCustomerId(opportunityEntity.getCustomerId());
        contact.setCustomerName(opportunityEntity.getCustomerName());
        return contact;
    }


    /**
     * 将线索标记为已转换，并写入转换后的客户、商机及变更人信息
     */
    private void updateLeadsInfo(Leads leads, CustomerEntity customer, OpportunityEntity opportunity,
                                 LocalDateTime date, SecurityUser user) {
        leads.setCompanyName(customer.getCustomerName());
        leads.setCustomerId(customer.getCustomerId());
        leads.setTransformationCustomerId(customer.getCustomerId());
        leads.setTransformationCustomerName(customer.getCustomerName());
        leads.setTransformationOpportunityId(opportunity.getOpportunityId());
        leads.setChangePerson(user.getId());
        leads.setChangePersonName(user.getUserName());
        leads.setChangeTime(date);
        // State "4" marks the lead converted. Change person comes from getId here, while other
        // methods use getUserId.
        leads.setState("4");
    }

    /**
     * Notifies the lead's creator and its followers of the new opportunity, excluding the creator
     * and the current user from the follower list by substring. Errors are printed and ignored.
     */
    private void convertLeadMessage(OpportunityEntity opportunity, Leads leads, SecurityUser user, LocalDateTime date) {
        try {
            List<String> focusId = this.focusMapper.selectCreateId("4", leads.getLeadsId());
            Long createPerson = leads.getCreatePerson();
            String createPersonId = String.valueOf(createPerson);
            focusId.removeIf(item -> item.contains(createPersonId));
            String leadsName = leads.getLeadsName();
            String title3 = user.getUserName() + "将您提交的线索转换成商机";
            String content3 = "您提交的线索【" + leadsName + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成商机【" + opportunity.getOpportunityName() + "】";
            EimPushUtil.pushJqxArticleMessage(title3, content3,
                    "/crm/sj/sjxq/xxzl", opportunity.getOpportunityId().toString(), Collections.singletonList(String.valueOf(leads.getCreatePerson())));
            AddSysMessageType addSysMessageType3 = new AddSysMessageType();
            String unifyWebUrl3 = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            UnifyUtil.defaultMessage(addSysMessageType3, content3, date, user,
                    String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl3, "");
            UnifyUtil.sendMessage(addSysMessageType3);
            focusId.removeIf(item -> item.contains(user.getUserId().toString()));
            // 推送到关注人
            if (ToolUtil.isNotEmpty(focusId)) {
                String title5 = user.getUserName() + "将您关注的线索转换成商机";
                String content5 = "线索【" + leadsName + "】转换为商机【" + opportunity.getOpportunityName() + "】";
                EimPushUtil.pushJqxArticleMessage(title5, content5,
                        "/crm/sj/sjxq/xxzl", String.valueOf(opportunity.getOpportunityId()), focusId);
                // 站内信推送到关注人
                AddSysMessageType addSysMessageType5 = new AddSysMessageType();
                String pushPersonIds = StringUtil.join(focusId, ",");
                String unifyWebUrl5 = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                UnifyUtil.defaultMessage(addSysMessageType5, content5, date, user, pushPersonIds, user.getUserName(), unifyWebUrl5, "");
                UnifyUtil.sendMessage(addSysMessageType5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将线索的团队成员带入商机；未带入或有新成员时把当前用户加为负责人
     */
    private void convertLeadTeamMember(SecurityUser user, LocalDateTime date,Leads leads, OpportunityEntity opportunity, boolean teamMber) {
        boolean isNewTeamMember = false;
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        if (teamMber) {
            teamMeberEntityList = this.teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getBusinessId, leads.getLeadsId())
                    .eq(TeamMeberEntity::getDelFlag, "0"));
            isNewTeamMember = this.updateTeamMeberInfo(leads, teamMeberEntityList, isNewTeamMember);
        }
        if (teamMeberEntityList.size() > 0) {
            for (TeamMeberEntity list : teamMeberEntityList) {
                addTeamMember(list, opportunity.getOpportunityId(), "2", date);
            }
            this.teamMeberService.saveBatch(teamMeberEntityList);
        }
        if (isNewTeamMember || !teamMber) {
            this.teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(),
                    opportunity.getOpportunityId(), "1", "1", date, "2");
        }

    }

    /**
     * 更改所属部门
     *
     * @param dto
     */
    @Override
    public ApiResponse<String> leadsChangeDeptBatch(DeptChangeBatchDto dto) {
        if (HussarUtils.isNotEmpty(dto.getOwnDepartment()) && CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            List<Leads> leadsList = this.list(new LambdaQueryWrapper<Leads>()
                    .in(Leads::getLeadsId, dto.getObjectIdList()));
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            String newOwnDeptName = dto.getOwnDepartmentName();
            Long newOwnDeptId = dto.getOwnDepartment();
            boolean changeFlag = false;
            for (Leads leads : leadsList) {
                // 存放旧字段内容和新字段内容,方便日志记录
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // ownDepartmentName is required as well, because equals is called on it. A lead
                // with a null name against a new name "" passes this test but is then skipped as
                // unchanged when both ids match.
                if (!dto.getOwnDepartmentName().equals(leads.getOwnDepartmentName())) {
                    String oldOwnDeptName = leads.getOwnDepartmentName();
                    Long oldOwnDeptId = leads.getOwnDepartment();
                    if (((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName))
                        || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName)))
                        && ((ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId))
                        || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        continue;
                    }
                    // 不相等就把相关记录到日志表里
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                    field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                    changeField.add(field);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                    String changeFieldStr = JSON.toJSONString(changeField);
                    changeFlag = true;
                    String oldJson = JSON.toJSONString(before);
                    String newJson = JSON.toJSONString(after);

                    // 获取响应业务名称和业务类型
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;

                    businessName = leads.getLeadsName();
                    typeEnum = CrmBusinessTypeEnum.LEADS;

                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    operateRecordDO.setTypeId(leads.getLeadsId());
                    operateRecordDO.setBusinessName(businessName);
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    operateRecordDO.setDelflag("0");
                    // changeBatch 1 is set on every record built here.
                    operateRecordDO.setChangeBatch(1);
                    operateRecordDOList.add(operateRecordDO);
                }
            }
            // The update covers every listed id, including leads whose department did not change.
            this.update(new LambdaUpdateWrapper<Leads>()
                    .in(Leads::getLeadsId, dto.getObjectIdList())
                    .set(Leads::getOwnDepartment, dto.getOwnDepartment())
                    .set(Leads::getOwnDepartmentName, dto.getOwnDepartmentName())
                    .set(Leads::getChangeTime, date)
                    .set(Leads::getChangePerson, user.getUserId())
                    .set(Leads::getChangePersonName, user.getUserName()));
            //记录操作日志
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

    /**
     * 按照线索负责人更改所属部门
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse<String> leadsChangeDeptByChargePersonBatch(DeptChangeBatchDto dto) {
        if (CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            List<Leads> leadsList = this.list(new LambdaQueryWrapper<Leads>()
                    .in(Leads::getLeadsId, dto.getObjectIdList()));
            for (Leads leads : leadsList) {
                if (ToolUtil.isEmpty(leads.getChargePersonId())) {
                    throw new HussarException("线索负责人不存在！");
                }
            }
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(leadsList.stream().map(Leads::getChargePersonId).collect(Collectors.toList()));
            boolean changeFlag = false;
            for (Leads leads : leadsList) {
                // 存放旧字段内容和新字段内容,方便日志记录
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // Each charge person must have a matching USER_ID row, or get(0) throws. The match
                // uses equals between the map value and the Long id.
                Map<String, Object> userMap = userInfoList.stream().filter(map -> map.get("USER_ID").equals(leads.getChargePersonId()))
                        .collect(Collectors.toList()).get(0);
                Long newOwnDeptId = (Long) userMap.get("DEPARTMENT_ID");
                String newOwnDeptName = (String) userMap.get("ORGAN_ALIAS");
                if (!newOwnDeptName.equals(leads.getOwnDepartmentName())) {
                    String oldOwnDeptName = leads.getOwnDepartmentName();
                    Long oldOwnDeptId = leads.getOwnDepartment();
                    if (((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName))
                            || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName)))
                            && ((ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId))
                            || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        continue;
                    }
                    // 不相等就把相关记录到日志表里
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                    field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                    changeField.add(field);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                    String changeFieldStr = JSON.toJSONString(changeField);
                    changeFlag = true;
                    String oldJson = JSON.toJSONString(before);
                    String newJson = JSON.toJSONString(after);

                    // 获取响应业务名称和业务类型
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;

                    // These logs name the lead by its customer name, while leadsChangeDeptBatch
                    // uses the lead name.
                    businessName = leads.getCustomerName();
                    typeEnum = CrmBusinessTypeEnum.LEADS;

                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    operateRecordDO.setTypeId(leads.getLeadsId());
                    operateRecordDO.setBusinessName(businessName);
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    operateRecordDO.setDelflag("0");
                    operateRecordDO.setChangeBatch(1);
                    operateRecordDOList.add(operateRecordDO);
                    leads.setOwnDepartment(newOwnDeptId);
                    leads.setOwnDepartmentName(newOwnDeptName);
                    leads.setChangeTime(date);
                    leads.setChangePerson(user.getUserId());
                    leads.setChangePersonName(user.getUserName());
                }
            }
            this.updateBatchById(leadsList);
            //记录操作日志
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

}
