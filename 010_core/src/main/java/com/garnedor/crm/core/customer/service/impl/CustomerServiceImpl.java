package com.garnedor.crm.core.customer.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.service.IAgentDataRightModuleService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.DateStartEndVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.dto.TianYanChaDto;
import com.garnedor.crm.core.common.model.Stru;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.CompanyBaseInfo;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.model.CrmCustomer1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.service.CrmCustomer1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.customer.constant.CustomerEditConstant;
import com.garnedor.crm.core.customer.constant.CustomerPoolEditConstant;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.dto.CheckDuplicateCustomerDto;
import com.garnedor.crm.core.customer.dto.CustomerAssociativeQueryDto;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.dto.CustomerProductDto;
import com.garnedor.crm.core.customer.dto.CustomerSelectPermissionDto;
import com.garnedor.crm.core.customer.dto.ReleaseCustomerDto;
import com.garnedor.crm.core.customer.dto.YyzcCustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerAssociativeQueryService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.customer.vo.CustomerEntityVo;
import com.garnedor.crm.core.customer.vo.CustomerRepeatStatistics;
import com.garnedor.crm.core.customer.vo.ExceptionCustomerVo;
import com.garnedor.crm.core.customer.vo.YyzcCustomerVo;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolEntity;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolMemberService;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolService;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.financialinfo.entity.FinancialInfoEntity;
import com.garnedor.crm.core.financialinfo.service.IFinancialInfoService;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.GlobalOpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.task.service.TaskService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.dto.EimPushMessage;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.vehicleapplication.dao.VehicleApplicationMapper;
import com.garnedor.crm.core.vehicleapplication.model.User;
import com.garnedor.crm.core.vehicleapplication.model.VehicleApplication;
import com.garnedor.crm.core.yyzc.constant.YyzcConstant;
import com.garnedor.crm.transaction.api.service.IQuotationApiService;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionBoService;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.region.vo.RegionVo;
import com.garnedor.hussar.support.exception.HussarException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 客户 服务实现类
 * </p>
 *
 */
@Service
public class CustomerServiceImpl extends ServiceImpl<CustomerMapper, CustomerEntity> implements CustomerService {

    @Resource
    private ILabelService labelService;

    /**
     * Besides the custom list, count, export, merge and batch-update statements called directly,
     * this is the mapper type the inherited ServiceImpl methods such as list, getById,
     * saveOrUpdate and update work through.
     */
    @Resource
    private CustomerMapper customerMapper;
    @Resource
    private GlobalOpportunityService globalOpportunityService;

    /**
     * Used for the batch team-member writes of a transfer, for flagging team rows deleted when
     * customers are deleted, and for looking up whether the new charge person already has a team
     * row.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private ContactService contactService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ISysStruService struService;

    @Resource
    private FocusService focusService;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private CommonMapper commonMapper;
    /**
     * Supplies the CRM base URL that prefixes the customer detail links placed in unified
     * messages.
     */
    @Resource
    private UnifyProperties unifyProperties;
    /**
     * Holds the saved list scenes; getCustomerDtoList looks up the scene whose id equals the
     * requested customer view.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private ImGroupMemberService imGroupMemberService;

    @Resource
    private VehicleApplicationMapper vehicleApplicationMapper;

    @Resource
    private ICustomerAssociativeQueryService customerAssociativeQueryService;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private IAgentApiService agentApiService;
    @Resource
    private IQuotationApiService quotationApiService;
    @Resource
    private OpportunityStageMapper opportunityStageMapper;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IStageProcessService stageProcessService;
    @Resource
    private IFinancialInfoService financialInfoService;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private CrmCustomer1Service crmCustomer1Service;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private CommonService commonService;
    @Resource
    private IHussarBaseRegionBoService hussarBaseRegionBoService;
    @Resource
    private ICustomerPoolService customerPoolService;

    @Resource
    private IPoolCustomerService poolCustomerService;
    @Resource
    private TaskService taskService;
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    @Resource
    private ICustomerPoolMemberService customerPoolMemberService;

    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;
    @Resource
    private IAgentDataRightModuleService agentDataRightModuleService;
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private ProductService productService;
    @Resource
    private MarketingActivityService marketingActivityService;

    @Resource
    private IUserBoService userBoService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 客户管理列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<CustomerEntity> selectCustomerList(CustomerDto dto) {
        // 根据分类id查询所有产品
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            // The products under the chosen categories are merged into the product filter,
            // appended to a list the caller already sent or set as the whole list when none was
            // sent; when the lookup returns nothing the product filter is left unchanged, so a
            // category without products does not narrow the query by itself.
            List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
            if (CollectionUtil.isNotEmpty(pids)) {
                if (dto.getProducts() != null) {
                    dto.getProducts().addAll(pids);
                } else {
                    dto.setProducts(pids);
                }
            }
        }
        // An empty view falls back to "1"; the view later decides in customerOperate whether role
        // permissions are loaded and, being numeric, is also looked up as a saved scene id in
        // getCustomerDtoList.
        if (StringUtil.isEmpty(dto.getCustomerView())) {
            dto.setCustomerView("1");
        }
        // 处理权限
        CustomerSelectPermissionDto customerSelectPermissionDto = customerOperate(dto);
        // For views "2", "4" and "0" both permission objects stay as fresh empty PermissionDto
        // instances; for any other non-empty view they carry the current user's role data rights
        // for customers and for marketing activities, which the mapper receives as filter inputs.
        PermissionDto campaignPermissionDto = customerSelectPermissionDto.getCampaignPermissionDto();
        PermissionDto customerPermissionDto = customerSelectPermissionDto.getCustomerPermissionDto();
        // 处理前端查询条件
        List<CustomerDto> customerDtoList = this.getCustomerDtoList(dto);
        // 进行查询
        Page<CustomerEntity> page = dto.getPage();
        // The mapper gets a list of condition objects: the conditions of a saved custom scene,
        // when the view names one, followed by the request's own conditions; the page object from
        // the dto supplies paging, and the time order and current user id travel alongside.
        List<CustomerEntity> list = customerMapper.selectCustomerListCountOpportunity(customerDtoList, page, dto.getTimeOrder(), dto.getCurrentUserId(), customerPermissionDto, campaignPermissionDto);
        if (CollectionUtil.isNotEmpty(list)) {
            // Labels are fetched once per call and only when rows came back; both the manual label
            // ids and the AI tag ids of every row are resolved against that same customer-module
            // label list.
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
            list.forEach(customer -> {
                customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId()));
                customer.setAiTagName(CrmLabelUtil.getLabelName(labelList, customer.getAiTags()));
            });
        }

        // The records are set on the same Page instance that came in through the dto, so the
        // caller's page object is what is returned.
        page.setRecords(list);
        return page;
    }


    /**
     * 客户分析的客户管理列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<CustomerEntity> selectCustomerListForCustomerProfileAnalysis(CustomerDto dto) {
        // Same default as the main list: an empty view becomes "1" before permissions and
        // conditions are built.
        if (StringUtil.isEmpty(dto.getCustomerView())) {
            dto.setCustomerView("1");
        }
        // 处理权限
        CustomerSelectPermissionDto customerSelectPermissionDto = customerOperate(dto);
        PermissionDto campaignPermissionDto = customerSelectPermissionDto.getCampaignPermissionDto();
        PermissionDto customerPermissionDto = customerSelectPermissionDto.getCustomerPermissionDto();
        // 处理前端查询条件
        List<CustomerDto> customerDtoList = this.getCustomerDtoList(dto);
        // 进行查询
        Page<CustomerEntity> page = dto.getPage();
        // 阶段类型为20时按该类型的阶段筛选，否则取配置的进行中阶段
        if (ToolUtil.isNotEmpty(dto.getStageType())) {
            // Stage type "20" loads the customer stage ids of every undeleted stage of that type;
            // if there are none the method returns null instead of an empty page, so callers must
            // handle null. Any other non-empty type uses the comma list stored under the
            // stage_config base-config key, e.g. a value "11,12" yields ["11","12"]. An empty type
            // sets no stage filter here.
            if ("20".equals(dto.getStageType())) {
                List<String> customerStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                        .select(OpportunityStage::getCustomerStageId)
                        .eq(OpportunityStage::getStageType, dto.getStageType())
                        .eq(OpportunityStage::getDelFlag, "0"), s -> s.toString());
                if (CollectionUtil.isEmpty(customerStageIds)) {
                    return null;
                }
                dto.setCustomerStageIds(customerStageIds);
            } else {
                // The config value is split directly, so the stage_config entry must exist and
                // hold a value when a non-"20" stage type is sent.
                CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
                String configValue = crmBaseConfigVo.getConfigValue();
                List<String> ongoingStageIds = Arrays.asList(configValue.split(","));
                dto.setCustomerStageIds(ongoingStageIds);
            }
        }
        // The stage ids set above reach this query although they were set after getCustomerDtoList
        // ran, because the last element of customerDtoList is this same dto instance returned by
        // customerQueryCondition; they do not go through the comma splitting that
        // customerQueryCondition applies to stage ids.
        List<CustomerEntity> list = customerMapper.selectCustomerListCountOpportunityForProfile(customerDtoList, page, dto.getTimeOrder(), dto.getCurrentUserId(), customerPermissionDto, campaignPermissionDto);
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
            list.forEach(customer -> {
                customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId()));
                customer.setAiTagName(CrmLabelUtil.getLabelName(labelList, customer.getAiTags()));
            });
        }

        page.setRecords(list);
        return page;
    }

    /**
     * 客户管理列表
     *
     * @param dto
     * @return
     */
    @Override
    public List<CustomerEntity> selectCustomerListNoPage(CustomerDto dto) {
        // Builds permissions and conditions the same way as the paged list but returns plain rows
        // without a Page wrapper.
        if (StringUtil.isEmpty(dto.getCustomerView())) {
            dto.setCustomerView("1");
        }
        // 处理权限
        CustomerSelectPermissionDto customerSelectPermissionDto = customerOperate(dto);
        PermissionDto campaignPermissionDto = customerSelectPermissionDto.getCampaignPermissionDto();
        PermissionDto customerPermissionDto = customerSelectPermissionDto.getCustomerPermissionDto();
        // 处理前端查询条件
        List<CustomerDto> customerDtoList = this.getCustomerDtoList(dto);
        // 进行查询
        Page<CustomerEntity> page = dto.getPage();
        // This mapper overload takes no page argument and additionally receives the user's
        // security level captured by customerOperate.
        List<CustomerEntity> list = customerMapper.selectCustomerListCountOpportunity(customerDtoList, dto.getTimeOrder(), dto.getCurrentUserId(), customerPermissionDto, campaignPermissionDto, customerSelectPermissionDto.getUserSecurityLevel());
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
            list.forEach(customer -> {
                customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId()));
                customer.setAiTagName(CrmLabelUtil.getLabelName(labelList, customer.getAiTags()));
            });
        }
        // Rows get label and AI tag names filled in exactly as in the paged list before being
        // returned.
        return list;
    }

    /**
     * 客户管理列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<CustomerEntity> selectCustomerListNoPermission(CustomerDto dto) {
        // Follows the same steps as selectCustomerList except that product categories are not
        // expanded; the permission objects still come from customerOperate as in the other list
        // methods.
        if (StringUtil.isEmpty(dto.getCustomerView())) {
            dto.setCustomerView("1");
        }
        // 处理权限
        CustomerSelectPermissionDto customerSelectPermissionDto = customerOperate(dto);
        PermissionDto campaignPermissionDto = customerSelectPermissionDto.getCampaignPermissionDto();
        PermissionDto customerPermissionDto = customerSelectPermissionDto.getCustomerPermissionDto();
        // 处理前端查询条件
        List<CustomerDto> customerDtoList = this.getCustomerDtoList(dto);
        // 进行查询
        Page<CustomerEntity> page = dto.getPage();
        // Same mapper call, arguments and paging as selectCustomerList.
        List<CustomerEntity> list = customerMapper.selectCustomerListCountOpportunity(customerDtoList, page, dto.getTimeOrder(), dto.getCurrentUserId(), customerPermissionDto, campaignPermissionDto);
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
            list.forEach(customer -> {
                customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId()));
                customer.setAiTagName(CrmLabelUtil.getLabelName(labelList, customer.getAiTags()));
            });
        }

        page.setRecords(list);
        return page;
    }

    /**
     * 客户内容的关联查询
     *
     * @param dto 查询条件
     * @return
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CustomerAssociativeQueryDto dto) {
        // The keyword and, when a nested dto exists, its customerScreening text are handed to the
        // shared associative-query service together with this module's adapter.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getCustomerScreening();
        }

        // customerAssociativeQueryService is passed as the adapter, so the generic associative
        // query calls back into customer-specific logic; the AssociativeKeyword describes a
        // single-choice keyword field with label 关键字, data name jxd_29Data and an empty dictionary
        // type.
        IAssociativeQueryAdapterService adapterService = customerAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("jxd_29Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        // 调用通用关联查询服务
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService,
                associativeKeyword);
    }


    /**
     * 客户列表个数查询
     *
     * @param dto
     * @return
     */
    @Override
    public int selectCustomerListCount(CustomerDto dto) {
        // 处理权限
        CustomerSelectPermissionDto customerSelectPermissionDto = customerOperate(dto);
        // Unlike the list methods, the count builds conditions with customerQueryCondition on the
        // request dto alone, so conditions of a saved custom scene are not combined in; also the
        // view is not defaulted before customerOperate runs, and an empty view loads no role
        // permissions.
        PermissionDto customerPermissionDto = customerSelectPermissionDto.getCustomerPermissionDto();
        PermissionDto campaignPermissionDto = customerSelectPermissionDto.getCampaignPermissionDto();
        // 处理前端查询条件
        CustomerDto customerDto = this.customerQueryCondition(dto);
        // 进行查询
        return customerMapper.selectCustomerListCount(customerDto, customerPermissionDto, campaignPermissionDto);
    }

    /**
     * 合作伙伴客户列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<CustomerEntity> selectPartnerCustomerList(CustomerDto dto) {
        // Paging comes from the dto; the customer view doubles as a time window and as a
        // charge-person or partner-type filter in the steps below.
        Page<CustomerEntity> page = dto.getPage();
        //时间条件处理
        String customerView = dto.getCustomerView();
        DateConvertVo dateConvertVo = null;
        // View "1" takes this week's range, "2" this month's and "3" this year's from
        // CrmDateUtils; any other view sets no date range and keeps whatever start and end dates
        // the dto already carries.
        if ("1".equals(customerView)) {
            dateConvertVo = CrmDateUtils.getWeekDate();
        }
        if ("2".equals(customerView)) {
            dateConvertVo = CrmDateUtils.getMonthDay();
        }
        if ("3".equals(customerView)) {
            dateConvertVo = CrmDateUtils.getYearDay();
        }
        if (dateConvertVo != null) {
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }

        //负责人条件处理
        if ("2".equals(customerView)) {
            //我负责的
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        //渠道或者内部合作伙伴
        if ("5".equals(customerView)) {
            // Views "5" and "6" narrow the list to customer type "1" or "2", the two partner kinds
            // the nearby comment calls channel and internal.
            dto.setCustomerType("1");
        }
        if ("6".equals(customerView)) {
            dto.setCustomerType("2");
        }
        //是否删除
        dto.setDelFlag("0");
        // Only undeleted rows are queried since delFlag is forced to "0" on the dto just above.
        List<CustomerEntity> list = customerMapper.selectPartnerCustomerList(dto, page);
        page.setRecords(list);
        return page;
    }

    /**
     * 批量删除客户主表
     *
     * @param customerIds 需要删除的客户主表主键
     */
    @Override
    public boolean deleteCrmCustomerByCustomerIds(List<String> customerIds) {
        // Deletion is refused for the whole batch when any listed customer still has an undeleted
        // opportunity or contact; one blocked customer stops all of them.
        Long optCount = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getCustomerId, customerIds).eq(OpportunityEntity::getDelFlag, "0"));
        Long conCount = contactService.count(new LambdaQueryWrapper<ContactEntity>().in(ContactEntity::getCustomerId, customerIds).eq(ContactEntity::getDelFlag, "0"));
        if (optCount > 0 || conCount > 0) {
            throw new BaseException("客户已产生业务数据，不允许删除");
        }
        // Customers that the track-record service counts as produced by conversion are also
        // protected; this check runs only after the opportunity and contact check has passed.
        Long changeCount = trackRecordAPIService.countConvertCustomer(customerIds, "0");
        if (changeCount > 0) {
            throw new BaseException("转换生成的客户，不允许删除");
        }
        // The flag "1" marks the customer rows deleted; the team-member rows tied to these
        // customers are then flagged through the same "1" value.
        customerMapper.deleteCrmCustomerByCustomerIds(customerIds, "1");
        teamMeberMapper.updateDelFlagByIds(null, "1", customerIds);
        // System-produced track records of these customers are read before their records are
        // flagged deleted, so their ids can still be collected for the file cleanup below.
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(customerIds, null, Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        List<Long> recordIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(trackRecordList)) {
            recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
        }
        trackRecordAPIService.deleteBatchByIds(customerIds, CrmBusinessTypeEnum.CUSTOMER.getId(), "1");
        // Customer ids arrive as strings and are parsed to Long here, so a non-numeric id throws
        // NumberFormatException at this point, after the delete steps above have already run.
        List<Long> lids = customerIds.stream().map(Long::parseLong).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(recordIds)){
            lids.addAll(recordIds);
        }
        // Attachments are removed both for the customers themselves and for the system-produced
        // track records collected above, e.g. two customers with three such records give five
        // business ids.
        fileInfoAPIService.deleteFileInfoByIds(null,lids);
        return true;
    }

    /**
     * 批量新增或修改客户主表
     *
     * @param customerDto 客户主表对象
     */
    @Override
    @Transactional
    public Long saveCrmCustomer(CustomerDto customerDto) {
        // The data source decides below whether a wall-chart entry may keep the charge person and
        // department it supplied.
        String dataSource = customerDto.getDataSource();
        CustomerEntity customerEntity = new CustomerEntity();
        BeanUtils.copyProperties(customerDto, customerEntity);
        // Spring's copyProperties copies only same-named, type-compatible properties, so the
        // string ids for campaign, department and charge person are converted here explicitly,
        // each empty value becoming null and a non-numeric value throwing NumberFormatException.
        customerEntity.setCustomerAttribute(customerDto.getCustomerAttribute() == null ? null : customerDto.getCustomerAttribute().toString());
        customerEntity.setCampaignId(HussarUtils.isEmpty(customerDto.getCampaignId()) ? null : Long.valueOf(Long.parseLong(customerDto.getCampaignId())));
        customerEntity.setOwnDepartment(HussarUtils.isEmpty(customerDto.getOwnDepartment()) ? null : Long.valueOf(Long.parseLong(customerDto.getOwnDepartment())));
        customerEntity.setChargePersonId(HussarUtils.isEmpty(customerDto.getChargePersonId()) ? null : Long.valueOf(Long.parseLong(customerDto.getChargePersonId())));
        // The duplicate-name check receives the name with all spaces removed plus the current id,
        // e.g. "AB CD" is checked as "ABCD"; the customer name must therefore be non-null.
        if (DataPermission.customerNameExists(customerEntity.getCustomerName().replace(" ", ""), customerEntity.getCustomerId())) {
            throw new BaseException("客户名称已存在");
        }
        // One timestamp is taken for the whole save and reused for create and change time, the
        // operate log, the team row and any province notification.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Long customerId = customerEntity.getCustomerId();
        // 判断是不是第一次保存,如果为空则是第一次保存
        if (StringUtils.isEmpty(customerId)) {
            // A null id marks a first save: a new id is generated and creator, creating
            // department, create time, delFlag "0" and disableRepeat "0" are filled from the
            // current user.
            customerId = Long.valueOf(CommonUtills.generateAssignId());
            customerEntity.setCustomerId(customerId);
            customerEntity.setCreateDepartment(user.getDeptId());
            customerEntity.setCreateDepartmentName(user.getDeptName());
            // Spaces are stripped from the telephone only on first save; edits store the telephone
            // as sent.
            customerEntity.setTelephone(customerEntity.getTelephone() == null ? null : customerEntity.getTelephone().replaceAll(" ", ""));
            customerEntity.setCreatePerson(user.getUserId());
            customerEntity.setCreatePersonName(user.getUserName());
            customerEntity.setCreateTime(date);
            customerEntity.setDelFlag("0");
            customerEntity.setDisableRepeat("0");
            // Outside the WALLCHART data source the charge person and owning department are always
            // overwritten with the current user's; a WALLCHART save keeps a supplied value and
            // falls back to the current user only when that value is null.
            if (!LabelModuleEnum.WALLCHART.getModuleId().equals(dataSource) || customerEntity.getChargePersonId() == null) {
                customerEntity.setChargePersonId(user.getUserId());
                customerEntity.setChargePersonName(user.getUserName());
            }
            if (!LabelModuleEnum.WALLCHART.getModuleId().equals(dataSource) || customerEntity.getOwnDepartment() == null) {
                customerEntity.setOwnDepartment(user.getDeptId());
                customerEntity.setOwnDepartmentName(user.getDeptName());
            }
        } else {
            // On edit only a missing owning department is filled from the current user; the charge
            // person is kept as sent and the change person is set to the current user.
            if (customerEntity.getOwnDepartment() == null) {
                customerEntity.setOwnDepartment(user.getDeptId());
                customerEntity.setOwnDepartmentName(user.getDeptName());
            }
            customerEntity.setChangePerson(user.getUserId());
            customerEntity.setChangePersonName(user.getUserName());
        }

        // The change time is written on both paths, so a new customer has equal create and change
        // times.
        customerEntity.setChangeTime(date);

        // The region label joins the province, city and county names with "/", e.g. province A,
        // city B and no county give "A/B"; an empty id is stored as null, an id with no region row
        // adds nothing, and a missing province with a present city yields a label starting with
        // "/".
        StringBuilder sb = new StringBuilder();
        if (ToolUtil.isEmpty(customerEntity.getProvince())) {
            customerEntity.setProvince(null);
        } else {
            // Region ids are stored as strings and parsed with Long.valueOf, so a non-numeric
            // value throws NumberFormatException before anything is saved.
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getProvince()));
            if (ToolUtil.isNotEmpty(province)) {
                sb.append(province.getName());
            }
        }
        if (ToolUtil.isEmpty(customerEntity.getCity())) {
            customerEntity.setCity(null);
        } else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCity()));
            if (ToolUtil.isNotEmpty(city)) {
                sb.append("/").append(city.getName());
            }
        }
        if (ToolUtil.isEmpty(customerEntity.getCounty())) {
            customerEntity.setCounty(null);
        } else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCounty()));
            if (ToolUtil.isNotEmpty(county)) {
                sb.append("/").append(county.getName());
            }
        }
        // saveOrUpdate decides between insert and update by the id set above, so a new customer is
        // inserted under the generated id.
        customerEntity.setRegionLabel(sb.toString());

        // 保存或修改信息
        this.saveOrUpdate(customerEntity);

        // 若为省级部门账号创建的客户，则推送消息给相关人员
        checkProvinceDept(user, customerEntity, date);

        // 存放标签到中间表
        if (HussarUtils.isNotEmpty(customerEntity.getSaveLabelDto())
                && HussarUtils.isNotEmpty(customerEntity.getSaveLabelDto().getAddLabelIds())) {
            // Labels are saved only when add-label ids exist; the label dto is bound to this
            // single customer with batch mode off and module "customer".
            customerEntity.getSaveLabelDto().setBusinessId(customerEntity.getCustomerId());
            List<Long> list = new ArrayList<>();
            list.add(customerEntity.getCustomerId());
            customerEntity.getSaveLabelDto().setBusinessIds(list);
            customerEntity.getSaveLabelDto().setChooseBatch(false);
            customerEntity.getSaveLabelDto().setModuleId("customer");
            labelService.userSaveLabel(customerEntity.getSaveLabelDto());
        }

        // 将保存信息的时间写到操作记录表中
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CUSTOMER, customerId, customerEntity.getCustomerName(), date, false, Arrays.asList(customerId));

        // 自动添加到团队成员表
        teamMeberService.insertTeamMember(customerEntity.getChargePersonName(), customerEntity.getChargePersonId(), customerId, "1", "1", date, "1");

        // The financial-info row is prepared every time but saved only when the incoming dto had
        // no id; the check reads customerDto rather than customerEntity because the entity's id
        // has already been filled in above.
        FinancialInfoEntity financialInfoEntity = new FinancialInfoEntity();
        financialInfoEntity.setBusinessType("1");
        financialInfoEntity.setBusinessId(customerId);
        financialInfoEntity.setFinancialInfoId(Long.parseLong(CommonUtills.generateAssignId()));
        // Creating the row only on first save keeps one financial row per customer, which
        // customerDetails and updateCustomerFinancialInfo read back with getOne.
        if (StringUtils.isEmpty(customerDto.getCustomerId())) {
            financialInfoService.save(financialInfoEntity);
        }

        return customerId;
    }

    /**
     * Notifies provincial staff when a user of a province-level department creates a customer
     * whose province's organisations do not include the creator's department; recipients are the
     * users holding the sales general manager role in those organisations plus the user ids
     * configured under customer_province_warning_msg, and each recipient gets both a push message
     * and a unified message.
     */
    @Override
    public void checkProvinceDept(SecurityUser user, CustomerEntity customerEntity, LocalDateTime date) {
        // Users whose department is not in the province-level list return at once without any
        // lookups.
        List<Long> provinceDept = organUserBoService.selectProviceDeptIds();
        if (provinceDept.contains(user.getDeptId())) {
            //查省份名称
            //查天眼查省份
            TianYanChaDto tianYanChaDto = new TianYanChaDto();
            tianYanChaDto.setSearchKey(customerEntity.getCustomerName());
            CompanyBaseInfo companyBaseInfo = commonService.getBaseInfoByTianyancha(tianYanChaDto);

            String provinceId;
            // The province from the external company lookup by customer name wins; the customer's
            // own province is used only when that lookup returns nothing or no province id.
            if (companyBaseInfo == null || HussarUtils.isEmpty(companyBaseInfo.getProvinceId())) {
                provinceId = customerEntity.getProvince();
            } else {
                provinceId = String.valueOf(companyBaseInfo.getProvinceId());
            }
            // With neither source giving a province the method returns silently and no message is
            // sent.
            if (HussarUtils.isEmpty(provinceId)) {
                return;
            }

            // A missing region row or name yields the fixed 未知省份 text in the messages instead of
            // aborting the notification.
            List<RegionVo> regionVos = hussarBaseRegionBoService.getRegionInfoByIds(Collections.singletonList(Long.valueOf(provinceId)));
            String provinceName;
            if (CollectionUtil.isEmpty(regionVos) || regionVos.get(0) == null || regionVos.get(0).getName() == null) {
                provinceName = "未知省份";
            } else {
                provinceName = regionVos.get(0).getName();
            }

            //根据省份code查该省下面的机构id
            List<Long> struIdList = organUserBoService.getStruIdByProvinceCode(Long.valueOf(provinceId));
            // Nobody is notified when the province maps to no organisations or when the creator's
            // department is one of them, so creating a customer in one's own province stays
            // silent.
            if (CollectionUtil.isNotEmpty(struIdList) && !struIdList.contains(user.getDeptId())) {
                //查找省营销总经理
                List<UserVo> userVoList = organUserBoService.getUserByRoleAndDept(crmProperties.getRoles().getSalesGM(), struIdList);
                // User ids are gathered as strings in a Set, so a person who is both a role holder
                // and in the configured list is messaged once.
                Set<String> provinceUserIdSet = userVoList.stream().map(UserVo::getId).map(String::valueOf).collect(Collectors.toSet());
                // The base-config entry is read through a chained call, so
                // customer_province_warning_msg must exist; its value is a comma list of user ids,
                // e.g. "7,9" adds "7" and "9" to the recipients.
                String configValue = crmBaseConfigBoService.getCrmBaseConfigByKey("customer_province_warning_msg").getConfigValue();
                if (HussarUtils.isNotEmpty(configValue)) {
                    provinceUserIdSet.addAll(Arrays.stream(configValue.split(",")).collect(Collectors.toSet()));
                }

                // An empty recipient set means no message of either kind is sent.
                if (CollectionUtil.isNotEmpty(provinceUserIdSet)) {
                    //协同消息
                    String title = user.getDeptName() + "-" + user.getUserName() + "创建了" + provinceName + "的客户";
                    String content = "客户名称【" + customerEntity.getCustomerName() + "】，请知悉。";
                    // The push message opens the mobile customer detail route with the customer id
                    // as the business id.
                    EimPushUtil.pushJqxArticleMessage(title, content, "/crm/kh/khxq", customerEntity.getCustomerId().toString(), new ArrayList<>(provinceUserIdSet));

                    //统一消息
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    // The web link wraps the id in double quotes, e.g. customer id 5 gives the CRM
                    // base URL followed by /crm/clientDetails?row="5".
                    String unifyWebUrl = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clientDetails?row=").append("\"").append(customerEntity.getCustomerId()).append("\"").toString();
                    String contentUnify = "【客户提醒】" + user.getDeptName() + "-" + user.getUserName() + "创建了" + provinceName + "的客户，客户名称【" + customerEntity.getCustomerName() + "】，请知悉。";
                    // All recipients go into one unified message as a comma-joined id string, with
                    // the creator shown as sender.
                    UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.join(",", provinceUserIdSet), user.getUserName(), unifyWebUrl, "");
                    UnifyUtil.sendMessage(addSysMessageType);
                }
            }
        }
    }

    @Override
    public Integer selectRepeatNumber(CustomerDto dto) {
        int i = customerMapper.selectRepeatNumber(dto);
        return i;
    }

    /**
     * 客户管理导出
     *
     * @param response
     * @param dto
     * @return
     */
    @Override
    public String customerExport(HttpServletResponse response, CustomerDto dto) {
        // 处理权限
        CustomerSelectPermissionDto customerSelectPermissionDto = customerOperate(dto);
        // The export uses the same permissions and condition list as the on-screen list, but
        // passes null where the list passes a page.
        PermissionDto campaignPermissionDto = customerSelectPermissionDto.getCampaignPermissionDto();
        PermissionDto customerPermissionDto = customerSelectPermissionDto.getCustomerPermissionDto();
        // 处理前端查询条件
        List<CustomerDto> dtoList = this.getCustomerDtoList(dto);
        // 进行查询
        List<CustomerEntity> list = customerMapper.selectCustomerListCountOpportunityForExport(dtoList, null, dto.getTimeOrder(), dto.getCurrentUserId(), customerPermissionDto, campaignPermissionDto);
        // This second query returns one row per customer, opportunity and product combination; it
        // is grouped twice below, once into a per-customer set of product names and once into
        // per-customer opportunity rows.
        List<CustomerProductDto> opportunityEntityList = customerMapper.selectCustomerListCountOpportunityAndProduct(dtoList, dto.getTimeOrder(), dto.getCurrentUserId(), customerPermissionDto, campaignPermissionDto);
        if (HussarUtils.isNotEmpty(opportunityEntityList)) {
            // Blank product names are dropped and duplicates removed through a Set before joining
            // with commas, so the order of the names in the cell is not fixed.
            Map<Long, String> customerIdToOpportunityNamesMap = opportunityEntityList.stream().filter(customerDto -> (customerDto.getProductName() != null && !customerDto.getProductName().isEmpty()))
                    .collect(Collectors.groupingBy(CustomerProductDto::getCustomerId, Collectors.collectingAndThen(
                            Collectors.mapping(CustomerProductDto::getProductName, Collectors.toSet()),
                            set -> String.join(",", set))));
            // The per-customer grouping keeps every row, including rows with blank product names,
            // so an opportunity without products still gets its own line.
            Map<Long, List<CustomerProductDto>> customerOpportunityListMap = opportunityEntityList.stream().collect(Collectors.groupingBy(CustomerProductDto::getCustomerId));
            for (CustomerEntity customer : list) {
                // Customers whose opptyAmount is "0" get neither the product column nor the
                // opportunity column, even if product rows exist for them.
                if (!"0".equals(customer.getOpptyAmount()) && HussarUtils.isNotEmpty(customerIdToOpportunityNamesMap.get(customer.getCustomerId()))) {
                    customer.setOpportunityProductName(customerIdToOpportunityNamesMap.get(customer.getCustomerId()));
                }
                //关联商机
                if (!"0".equals(customer.getOpptyAmount()) && HussarUtils.isNotEmpty(customerOpportunityListMap.get(customer.getCustomerId()))) {
                    // Only customers present in the grouped map reach this branch, so the list
                    // read here is never empty.
                    List<CustomerProductDto> customerOpportunityList = customerOpportunityListMap.get(customer.getCustomerId());
                    // Rows are regrouped by opportunity; each opportunity becomes one text line
                    // and the lines are joined with newlines, e.g. two rows of one opportunity
                    // with products P and Q give one line listing "P,Q".
                    Map<Long, List<CustomerProductDto>> listByOpportunityIdMap = customerOpportunityList.stream().collect(Collectors.groupingBy(CustomerProductDto::getOpportunityId));
                    customer.setOpportunityInfo(listByOpportunityIdMap.keySet().stream().map(opportunityId -> {
                        String productName = listByOpportunityIdMap.get(opportunityId).stream().filter(customerDto -> (customerDto.getProductName() != null && !customerDto.getProductName().isEmpty())).map(CustomerProductDto::getProductName).distinct().collect(Collectors.joining(","));
                        // Name, stage, amount, department and charge person are taken from the
                        // first row of the opportunity, since all its rows repeat those values per
                        // product.
                        CustomerProductDto customerProductDto = listByOpportunityIdMap.get(opportunityId).get(0);
                        // The amount goes through transferAmount and is then followed by 万元 in the
                        // text.
                        String opportunityAmount = com.garnedor.crm.common.api.util.CommonUtills.transferAmount(customerProductDto.getOpportunityAmount());
                        return "商机名称：" + customerProductDto.getOpportunityName() + "；关联商品：" + productName
                                + "；商机阶段：" + customerProductDto.getCustomerStageName()
                                + "；商机金额：" + opportunityAmount + "万元"
                                + "；所属部门：" + customerProductDto.getOwnDepartmentName()
                                + "；负责人：" + customerProductDto.getChargePersonName() + "；";
                    }).collect(Collectors.joining("\n")));
                }

            }
        }
        // Dictionary translation must run after the opportunity columns are built, because it
        // replaces opptyAmount "0" with display text and the "0" checks above would then no longer
        // match.
        this.dictionaryTranslate(list);

        // 导出
        WriteExcel writeExcel = new WriteExcel();
        // The rows are written to the HTTP response as an Excel file titled 客户, with
        // CustomerEntity as the column model.
        writeExcel.writeBigExcel(response, list, "客户", CustomerEntity.class);
        return "导出成功";
    }

    /**
     * 客户及下游管理——转移
     *
     * @param dtos
     */
    @Override
    @Transactional
    public TransferBatchResultVo customerTransfer(List<CustomerDto> dtos) {
        // 转移结果Vo
        TransferBatchResultVo customerResultVo = new TransferBatchResultVo();
        // The result starts as success and is switched to false by any partial failure below,
        // including failures reported by the opportunity or contact transfers.
        customerResultVo.setTransferResult(true);
        List<String> msgList = new ArrayList<>();

        //校验参数
        if (CollectionUtil.isEmpty(dtos)) {
            // An empty request fails at once with a missing-parameter message and touches nothing.
            customerResultVo.setTransferResult(false);
            customerResultVo.setMsgList(Collections.singletonList("转移失败。失败原因：缺少参数"));
            return customerResultVo;
        }

        // total keeps the requested row count for the failure messages, while nums will count the
        // rows that passed the permission check.
        int total = dtos.size();
        // 转移数量
        int nums = 0;

        // 校验权限
        List<CustomerDto> transferList = this.getTransferList(dtos);
        // getTransferList keeps only undeleted customers the user may edit; a null or empty result
        // fails the whole call with every requested row counted as failed, e.g. 4 requested gives
        // 转移成功0条，失败4条。
        if (CollectionUtil.isEmpty(transferList)) {
            String msg = String.format("转移成功%d条，失败%d条。失败原因：", nums, total);
            customerResultVo.setTransferResult(false);
            customerResultVo.setMsgList(Collections.singletonList(msg + "无权限"));
            return customerResultVo;
        }
        // nums is not reduced for rows skipped below because old and new charge person match, so
        // those rows still count as successful in the summary.
        nums = transferList.size();

        // 根据这次转移的newChargePersonId，生成部门id和部门名称
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        // The new charge person is taken from the first dto only, so the whole batch moves to one
        // person; the id is passed through CommonUtills.translateUserId and that translated form
        // is what is compared, stored and sent to the cascades.
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        String newChargePersonName = dtos.get(0).getNewChargePersonName();

        // The new person's department is resolved once and reused for every customer and every new
        // team row.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();

        // Writes are queued in these lists during the loop and flushed after it, one batch call
        // per table; messages are queued too and sent only after the table writes and the
        // opportunity and contact cascades.
        List<CustomerDto> updateCustomerList = new ArrayList<>();
        List<TeamMeberEntity> deleteTeamMemberList = new ArrayList<>();
        List<TeamMeberEntity> updateTeamMemberList = new ArrayList<>();
        List<TeamMeberEntity> insertTeamMemberList = new ArrayList<>();
        List<OperateRecordAPIVo> insertTrackRecordList = new ArrayList<>();
        List<EimPushMessage> eimPushMessageList = new ArrayList<>();
        List<AddSysMessageType> addSysMessageTypeList = new ArrayList<>();

        // Iterates only the permitted customers; their names were backfilled onto these dtos by
        // getTransferList and are used in logs and messages.
        for (CustomerDto dto : transferList) {
            String keepFlag = dto.getKeepFlag();
            // Time and user are read again for every customer, so rows in one batch may carry
            // slightly different timestamps.
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            String userId = user.getId().toString();
            String userName = user.getUserName();

            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // A row whose old and new charge person match is skipped; if the request held a single
            // row the call returns a failure message instead.
            if (newChargePersonId.equals(oldChargePersonId) && newChargePersonName.equals(oldChargePersonName)) {
                if (dtos.size() == 1) {
                    customerResultVo.setTransferResult(false);
                    customerResultVo.setMsgList(Collections.singletonList("转移失败。失败原因：新旧负责人一致"));
                    return customerResultVo;
                }
                continue;
            }

            String customerName = dto.getCustomerName();
            // The customer update row is queued with the new charge person, the new department and
            // the current user as changer; the department id is turned into a string, so the
            // department lookup above must return an id.
            Long customerId = dto.getCustomerId();

            // 将客户表的对应客户的负责人id、负责人name、所属部门id、所属部分name的更新值存入到列表中
            addUpdateCustomer2List(updateCustomerList, date, userId, userName, newChargePersonId, newChargePersonName, newOwnDepartment.toString(), newOwnDepartmentName, customerId);

            // Both ids must be numeric strings; a non-numeric old id throws NumberFormatException
            // and, inside this transactional method, rolls back the queued work of the call.
            Long oldPersonId = Long.parseLong(oldChargePersonId);
            Long newPersonId = Long.parseLong(newChargePersonId);

            // 如果是"0"，即不保留原负责人：将原负责人从团队成员中删除
            if ("0".equals(keepFlag)) {
                // 将删除团队成员的personId、businessId存入到列表，待逻辑全部执行完再一次性执行
                addDeleteTeamMember2List(deleteTeamMemberList, oldPersonId, customerId);
            }
            // 如果是"1"，即保留原负责人：将原负责人改为非负责人，成员角色改成“成员”
            else if ("1".equals(keepFlag)) {
                // 将修改团队成员表的成员角色和修改权限的personId、businessId存入到列表，待逻辑全部执行完再一次性执行
                addUpdateTeamMember2List(updateTeamMemberList, oldPersonId, customerId, "0", "6", null);
            }

            // 先查询是否已存在团队成员表，如果已存在则进行更新
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            // The query looks for an undeleted customer-type ("1") team row of the new person on
            // this customer.
            teamMeberDto.setPersonId(newPersonId);
            teamMeberDto.setBusinessId(customerId);
            teamMeberDto.setDelFlag("0");
            teamMeberDto.setBusinessType("1");
            // If the new person already has a row it is queued for update as charge person with
            // edit power; otherwise a new row is queued with the new person's department.
            List<TeamMeberEntity> list = teamMeberMapper.selectTeamMeberList(null, teamMeberDto);
            if (CollectionUtil.isEmpty(list)) {
                // 如果不存在团队成员表，即团队成员表中无新负责人，将新负责人插入到客户团队成员表中
                addInsertTeamMember2List(insertTeamMemberList, newChargePersonName, Long.parseLong(newChargePersonId)
                        , customerId, "1", "1", date, "1", mapDepartment);
            } else {
                // 如果已存在团队成员表，即团队成员表中有新负责人，将新负责人设为负责人并改为可编辑
                addUpdateTeamMember2List(updateTeamMemberList, newPersonId, customerId, "1", null, "1");
            }

            // 将轨迹记录存储列表
            Long recordId = Long.valueOf(CommonUtills.generateAssignId());
            // Each moved customer gets a transfer-type operate log carrying new and old person ids
            // and names under a freshly generated record id.
            String productType = RecordProductTypeEnum.PRODUCE_TRANSFER.getId();
            operateRecordAPIService.addInsertOperateLogList(insertTrackRecordList, CrmBusinessTypeEnum.CUSTOMER, productType, newPersonId, newChargePersonName, oldPersonId, oldChargePersonName, recordId, customerId, customerName, date);

            String contractFlag = dto.getContractFlag();
            if ("0".equals(contractFlag)) {
            } else if ("1".equals(contractFlag)) {
            }

            //协同消息
            String title = user.getUserName() + "将客户负责人转移给您";
            String content = "客户名称【" + customerName + "】，请及时跟进。";
            // The new charge person's message is addressed with the raw id from the dto, not the
            // translated one used for the table writes.
            EimPushMessage eimPushMessage = new EimPushMessage(title, content, "/crm/kh/khxq", dto.getCustomerId().toString(), Arrays.asList(dto.getNewChargePersonId()));
            eimPushMessageList.add(eimPushMessage);

            //统一消息
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The same quoted-id detail link is reused for the messages to both the new and the
            // old charge person.
            String unifyWebUrl = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clientDetails?row=").append("\"").append(dto.getCustomerId()).append("\"").toString();
            addSysMessageType.setBusinessAddress(unifyWebUrl);
            String contentUnify = "【转移提醒】" + userName + " 将客户负责人转移给您，客户名称【" + customerName + "】，请及时跟进。";
            // The unified message to the new person gets the link both through setBusinessAddress
            // and through defaultMessage.
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, dto.getNewChargePersonId(), user.getUserName(), unifyWebUrl, "");
            addSysMessageTypeList.add(addSysMessageType);
            //协同消息
            String oldTitle = userName + "转移了您负责的客户";
            String oldContent = "客户名称【" + customerName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            // The old charge person also receives a push and a unified message naming the new
            // department and person.
            EimPushMessage oldEimPushMessage = new EimPushMessage(oldTitle, oldContent, "/crm/kh/khxq", dto.getCustomerId().toString(), Arrays.asList(oldChargePersonId));
            eimPushMessageList.add(oldEimPushMessage);

            //统一消息
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            oldAddSysMessageType.setBusinessAddress(unifyWebUrl);
            String oldContentUnify = "【转移提醒】" + userName + "将您负责的客户【" + customerName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(oldAddSysMessageType, oldContentUnify, date, user, dto.getOldChargePersonId(), user.getUserName(), unifyWebUrl, "");
            addSysMessageTypeList.add(oldAddSysMessageType);

            // Team-admin info for each moved customer is collected so that group administrators
            // can be handed over after all messages are sent.
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("1");
            crmTeamAdminInfoDto.setBusinessId(customerId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }

        // 更新客户表
        if (CollectionUtil.isNotEmpty(updateCustomerList)) {
            // The queued changes are flushed in this order: customers updated, old members
            // deleted, members updated, new members inserted, operate logs saved; each step is
            // skipped when its list is empty, and as the method is @Transactional they roll back
            // together on a runtime exception.
            customerMapper.updateChargePersonNameBatch(updateCustomerList);
        }
        // 删除团队成员表
        if (CollectionUtil.isNotEmpty(deleteTeamMemberList)) {
            teamMeberMapper.deleteChargePersonBatch(deleteTeamMemberList);
        }
        // 更新团队成员表
        if (CollectionUtil.isNotEmpty(updateTeamMemberList)) {
            teamMeberMapper.updateIsChargeBatch(updateTeamMemberList);
        }
        // 插入团队成员表
        if (CollectionUtil.isNotEmpty(insertTeamMemberList)) {
            teamMeberService.saveBatch(insertTeamMemberList);
        }
        // 插入轨迹记录表
        if (CollectionUtil.isNotEmpty(insertTrackRecordList)) {
            operateRecordAPIService.saveOperateLogBatch(insertTrackRecordList);
        }

        // A mismatch means some rows lacked permission, e.g. 5 requested and 3 permitted gives
        // 客户：转移成功3条，失败2条。失败原因：无权限。
        if (nums != dtos.size()) {
            customerResultVo.setTransferResult(false);
            int failCount = total - nums;
            String msg = String.format("转移成功%d条，失败%d条。失败原因：", nums, failCount);
            msg = "客户：" + msg + "无权限" + "。";
            msgList.add(msg);
        } else {
            String msg = "客户：转移成功。";
            msgList.add(msg);
        }


        // 商机转移
        String opportunityFlag = dtos.get(0).getOpportunityFlag();
        // The opportunity and contact cascade flags and keep flags are read from the first dto
        // only.
        String keepOpportunityFlag = dtos.get(0).getKeepOpportunityFlag();
        // The id list is taken from every dto in the request.
        List<Long> customerIdList = dtos.stream().map(CustomerDto::getCustomerId).collect(Collectors.toList());
        // With flag "1", every undeleted opportunity of these customers is moved to the new charge
        // person through the opportunity service's own batch transfer.
        if ("1".equals(opportunityFlag)) {
            List<OpportunityEntity> opportunityCustomerList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getCustomerId, customerIdList).eq(OpportunityEntity::getDelFlag, "0"));
            if (CollectionUtil.isNotEmpty(opportunityCustomerList)) {
                // Each opportunity's current charge person becomes the old person of its transfer,
                // so an opportunity led by someone other than the customer's charge person is
                // still moved.
                List<OpportunityDto> transferOpportunityList = opportunityCustomerList.stream().map(opportunityEntitity -> {
                    OpportunityDto opportunityDto = new OpportunityDto();
                    BeanUtils.copyProperties(opportunityEntitity, opportunityDto);
                    Long opportunityId = opportunityEntitity.getOpportunityId();
                    opportunityDto.setOpportunityId(opportunityId);
                    // A null charge person stays null rather than becoming the text "null".
                    opportunityDto.setOldChargePersonId(opportunityEntitity.getChargePersonId() == null ? null : opportunityEntitity.getChargePersonId().toString());
                    opportunityDto.setOldChargePersonName(opportunityEntitity.getChargePersonName());
                    opportunityDto.setKeepFlag(keepOpportunityFlag);
                    opportunityDto.setNewChargePersonId(newChargePersonId);
                    opportunityDto.setNewChargePersonName(newChargePersonName);
                    return opportunityDto;
                }).collect(Collectors.toList());

                TransferBatchResultVo opportunityResultVo = opportunityService.opportunityTransferBatch(transferOpportunityList);
                // A null result counts as success; on failure the overall result becomes false and
                // each returned message is prefixed with 商机：.
                if (opportunityResultVo == null || opportunityResultVo.getTransferResult()) {
                    String msg = "商机：转移成功";
                    msgList.add(msg);
                } else {
                    customerResultVo.setTransferResult(false);
                    if (CollectionUtil.isNotEmpty(opportunityResultVo.getMsgList())) {
                        // Only the failure messages are prefixed; a successful opportunity
                        // transfer adds its own success line above.
                        msgList.addAll(opportunityResultVo.getMsgList().stream().map(msg -> msg = "商机：" + msg).collect(Collectors.toList()));
                    }
                }
            }
        }

        // 联系人转移
        String contactFlag = dtos.get(0).getContactFlag();
        String keepContactFlag = dtos.get(0).getKeepContactFlag();
        // With flag "1", every undeleted contact of these customers is moved in the same way
        // through the contact service's batch transfer.
        if ("1".equals(contactFlag)) {
            List<ContactEntity> contactCustomerList = contactService.list(new LambdaQueryWrapper<ContactEntity>().in(ContactEntity::getCustomerId, customerIdList).eq(ContactEntity::getDelFlag, "0"));
            if (CollectionUtil.isNotEmpty(contactCustomerList)) {
                List<ContactDto> transferContactList = new ArrayList<>();
                for (ContactEntity contactEntity : contactCustomerList) {
                    Long contactId = contactEntity.getContactId();
                    ContactDto contactDto1 = new ContactDto();
                    contactDto1.setContactId(contactId);
                    contactDto1.setContactName(contactEntity.getContactName());
                    // The old charge person is taken from each contact itself, not from the
                    // customer.
                    contactDto1.setOldChargePersonId(contactEntity.getChargePersonId() == null ? null : contactEntity.getChargePersonId().toString());
                    contactDto1.setOldChargePersonName(contactEntity.getChargePersonName());
                    contactDto1.setNewChargePersonId(newChargePersonId);
                    contactDto1.setNewChargePersonName(newChargePersonName);
                    contactDto1.setKeepFlag(keepContactFlag);
                    transferContactList.add(contactDto1);
                }

                if (CollectionUtil.isNotEmpty(transferContactList)) {
                    TransferBatchResultVo contactResultVo = contactService.contactTransferBatch(transferContactList);
                    // As with opportunities, a null result counts as success and failure messages
                    // are prefixed with 联系人：.
                    if (contactResultVo == null || contactResultVo.getTransferResult()) {
                        String msg = "联系人：转移成功";
                        msgList.add(msg);
                    } else {
                        customerResultVo.setTransferResult(false);
                        if (CollectionUtil.isNotEmpty(contactResultVo.getMsgList())) {
                            msgList.addAll(contactResultVo.getMsgList().stream().map(msg -> msg = "联系人：" + msg).collect(Collectors.toList()));
                        }
                    }
                }

            }
        }

        // 转移结果
        if (customerResultVo.getTransferResult()) {
            // When everything succeeded the per-part messages are replaced by a single 转移成功; on
            // any failure the full list of part messages is returned.
            msgList = Collections.singletonList("转移成功");
        }
        // The message list is attached only at this point, after all parts have reported.
        customerResultVo.setMsgList(msgList);

        //最后发送消息
        // 协同消息
        if (CollectionUtil.isNotEmpty(eimPushMessageList)) {
            // Push messages are sent one by one, each to the single recipient chosen in the loop.
            for (EimPushMessage message : eimPushMessageList) {
                EimPushUtil.pushJqxArticleMessage(message.getTitle(), message.getContent(), message.getUrl(), message.getBid(), message.getSendUsers());
            }
        }
        // 统一消息
        if (CollectionUtil.isNotEmpty(addSysMessageTypeList)) {
            // Unified messages are sent after all push messages.
            for (AddSysMessageType messageType : addSysMessageTypeList) {
                UnifyUtil.sendMessage(messageType);
            }
        }

        // 转移后处理群组中群管理员
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);

        // Group administrators are handed over just above this return, after all messages, using
        // the per-customer info collected in the loop.
        return customerResultVo;
    }


    /**
     * Only person and customer id are set; that pair identifies the team row handed to
     * deleteChargePersonBatch.
     */
    private void addDeleteTeamMember2List(List<TeamMeberEntity> deleteTeamMemberList, Long personId, Long customerId) {
        TeamMeberEntity deleteTeamMember = new TeamMeberEntity();
        deleteTeamMember.setPersonId(personId);
        deleteTeamMember.setBusinessId(customerId);
        deleteTeamMemberList.add(deleteTeamMember);
    }

    /**
     * Null arguments stay null on the entity; the transfer passes ("0","6",null) to demote the old
     * charge person to an ordinary member and ("1",null,"1") to make an existing member the charge
     * person with edit power.
     */
    private void addUpdateTeamMember2List(List<TeamMeberEntity> updateTeamMemberList, Long personId, Long customerId, String isCharge, String memberRole, String modifyPower) {
        TeamMeberEntity updateTeamMember = new TeamMeberEntity();
        updateTeamMember.setPersonId(personId);
        updateTeamMember.setBusinessId(customerId);
        updateTeamMember.setIsCharge(isCharge);
        updateTeamMember.setMemberRole(memberRole);
        updateTeamMember.setModifyPower(modifyPower);
        updateTeamMemberList.add(updateTeamMember);
    }

    /**
     * Ids are carried as strings here because CustomerDto holds the department and person fields
     * as strings; the customer id stays a Long.
     */
    private void addUpdateCustomer2List(List<CustomerDto> updateCustomerList, LocalDateTime date, String userId, String userName
            , String newChargePersonId, String newChargePersonName, String newOwnDepartment, String newOwnDepartmentName, Long customerId) {
        CustomerDto updateCustomerDto = new CustomerDto();
        updateCustomerDto.setChangeTime(date);
        updateCustomerDto.setChangePerson(userId);
        updateCustomerDto.setChangePersonName(userName);
        updateCustomerDto.setNewChargePersonId(newChargePersonId);
        updateCustomerDto.setNewChargePersonName(newChargePersonName);
        updateCustomerDto.setOwnDepartment(newOwnDepartment);
        updateCustomerDto.setOwnDepartmentName(newOwnDepartmentName);
        updateCustomerDto.setCustomerId(customerId);
        updateCustomerList.add(updateCustomerDto);
    }


    /**
     * Builds a ready-to-insert team row with a generated id, creator and updater set to the
     * current user, the given time for both, and delFlag "0".
     */
    private void addInsertTeamMember2List(List<TeamMeberEntity> insertTeamMemberList, String memberName
            , Long personId, Long businessId, String modifyPower, String isCharge, LocalDateTime date, String businessType, PersonWithDepInfo dep) {
        // The current user is read here again, so creator and updater reflect whoever runs the
        // transfer, not the new charge person.
        SecurityUser user = BaseSecurityUtil.getUser();
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberId(Long.valueOf(CommonUtills.generateAssignId()));
        teamMeberEntity.setTeamMeberName(memberName);
        teamMeberEntity.setPersonId(personId);
        teamMeberEntity.setBusinessId(businessId);
        teamMeberEntity.setBusinessType(businessType);
        teamMeberEntity.setModifyPower(modifyPower);
        teamMeberEntity.setIsCharge(isCharge);
        teamMeberEntity.setCreatePerson(user.getUserId());
        teamMeberEntity.setCreatePersonName(user.getUserName());
        teamMeberEntity.setCreateTime(date);
        // A member role of "6" is set only for non-charge rows; the transfer inserts charge rows,
        // so their role stays null.
        if ("0".equals(teamMeberEntity.getIsCharge())) {
            teamMeberEntity.setMemberRole("6");
        }
        // Department fields are copied only when department info was supplied.
        if (ToolUtil.isNotEmpty(dep)) {
            teamMeberEntity.setOwnDepartment(dep.getDepartmentId());
            teamMeberEntity.setOwnDepartmentName(dep.getDepartmentName());
        }
        teamMeberEntity.setUpdatePerson(user.getUserId());
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePersonName(user.getUserName());
        teamMeberEntity.setDelFlag("0");

        insertTeamMemberList.add(teamMeberEntity);
    }

    /**
     * 客户及下游管理---客户详情
     *
     * @param customerId
     * @return
     */
    @Override
    public CustomerEntityVo customerDetails(Long customerId) {
        // The lookup goes through CustomerIncludePool, so customers sitting in a pool are found as
        // well; a missing or deleted customer returns null.
        CustomerIncludePool customerIncludePool = customerIncludePoolService.getById(customerId);
        if (customerIncludePool == null || "1".equals(customerIncludePool.getDelFlag())) {
            return null;
        }
        // A pooled customer is visible only when the pool reports isNormal or isManage for the
        // current user; any other customer must pass the view check of isOperate, and either
        // failure returns null rather than throwing.
        if (customerIncludePool.getCustomerPoolId() != null) {
            String poolOperate = poolCustomerService.operate(customerIncludePool.getCustomerPoolId(), customerId);
            if (!"isNormal".equals(poolOperate) && !"isManage".equals(poolOperate)) {
                return null;
            }
        } else {
            OperateVo operateVo = this.isOperate(customerId);
            if (!operateVo.getViewOperate()) {
                return null;
            }
        }
        if (customerId == null) {
            throw new BaseException("客户id为空");
        }
        // 将通过id查询的结果存入自定义的Vo中
        CustomerEntityVo customerEntityVo = BeanUtil.copyProperties(customerIncludePool, CustomerEntityVo.class);
        // A failed copy or a copy without an id also returns null.
        if (customerEntityVo == null || customerEntityVo.getCustomerId() == null) {
            return null;
        }
        if (HussarUtils.isNotEmpty(customerEntityVo.getCustomerPoolId())) {
            // The pool row is read by id and its name used directly, so the pool referenced by the
            // customer must exist.
            CustomerPoolEntity customerPool = customerPoolService.getById(customerEntityVo.getCustomerPoolId());
            customerEntityVo.setCustomerPoolName(customerPool.getCustomerPoolName());
        }
        // 查询代理商名称
        if (HussarUtils.isNotEmpty(customerEntityVo.getAgentId())) {
            // A deleted agent shows an empty agent name; the agent looked up by id must exist.
            AgentApiVo agentApiVo = agentApiService.getById(customerEntityVo.getAgentId());
            if (!"1".equals(agentApiVo.getDelFlag())) {
                customerEntityVo.setAgentName(agentApiVo.getAgentName());
            } else {
                customerEntityVo.setAgentName("");
            }
        }

        assert customerEntityVo != null;
        // setCustomerDic replaces codes on the VO with their display labels in place, so the VO
        // returned carries labels, not codes, for those fields.
        setCustomerDic(customerEntityVo);

        // 查询客户相关联的联系人有多少,将结果存入到Vo中
        Long count = contactService.count(new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getCustomerId, customerEntityVo.getCustomerId()).eq(ContactEntity::getDelFlag, "0"));
        // Only undeleted contacts are counted.
        customerEntityVo.setContactAmount(count);

        // 查询客户相关联的商机有多少,将结果存入到Vo中
        // 调用全局查询条件
        OpportunityDto opportunityDto = new OpportunityDto();
        // The opportunity count comes from the global opportunity query for this customer id,
        // delFlag "0" and the current user, so it follows that query's own rules rather than a
        // plain row count.
        opportunityDto.setCustomerId(customerEntityVo.getCustomerId().toString());
        opportunityDto.setDelFlag("0");
        Page<OpportunityEntity> opportunityPage = new Page<>();
        opportunityPage.setSize(1);
        opportunityPage.setCurrent(1);
        // The same user is reused further down for the security level of the file count and for
        // the focus check.
        SecurityUser user = BaseSecurityUtil.getUser();
        opportunityDto.setCurrentUserId(user.getUserId());
        // 获取商机总数
        long total = globalOpportunityService.selectCrmOpportunityCount(opportunityDto,false);
        // The total is stored as the opportunity count on the VO.
        customerEntityVo.setOpportunityTotalAmount(total);

        // 查询客户相关联的跟进记录，用于统计附件数量
        List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(customerEntityVo.getCustomerId().toString()), null, null, "0");
        // Attachments are counted over the customer itself, its undeleted track records and the
        // record ids linked through selectRelationRecordIds, e.g. two records and one linked
        // record give four business ids.
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(customerEntityVo.getCustomerId());
        if (CollectionUtil.isNotEmpty(recordList)) {
            for (TrackRecordAPIVo record : recordList) {
                businessIds.add(record.getRecordId());
            }
        }
        // 查询关联的跟进记录id
        List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(customerId);
        if (CollectionUtil.isNotEmpty(fileRecordIds)) {
            businessIds.addAll(fileRecordIds);
        }

        // The file count is limited to the user's security level only when the user has one.
        FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
        fileInfoDto.setBusinessIds(businessIds);
        if(HussarUtils.isNotEmpty(user.getSecurityLevel())){
            fileInfoDto.setSecurityLevel(user.getSecurityLevel());
        }
        // The counted value is stored as the attachment amount.
        customerEntityVo.setFileInfoAmount(fileInfoAPIService.countFile(fileInfoDto));

        // 查询客户相关联的团队成员有多少,将结果存入到Vo中
        Long teamMemberCount = teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, customerEntityVo.getCustomerId())
                .eq(TeamMeberEntity::getBusinessType, "1").ne(TeamMeberEntity::getDelFlag, "1"));
        // Team members are counted for customer business type "1", excluding rows flagged "1".
        customerEntityVo.setTeamMemberAmount(teamMemberCount);

        // 查询任务数量
        customerEntityVo.setCharacterAmount(taskAPIService.selectTaskCount("1",customerId));
        // Task count comes from the task API for business type "1"; the schedule count is always
        // set to zero.
        customerEntityVo.setScheduleAmount(0L);

        // 查询客户是否有关注
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>().eq(FocusEntity::getBusinessId, customerEntityVo.getCustomerId())
                .eq(FocusEntity::getBusinessType, '1')
                .eq(FocusEntity::getCreatePersion, user.getUserId()));
        // Focus is true when the current user has at least one focus row on this customer.
        customerEntityVo.setFocus(focusCount > 0);

        // 标签处理
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
        // Label and AI tag names are resolved from the same customer-module label list, as in the
        // list queries.
        customerEntityVo.setLabelName(CrmLabelUtil.getLabelName(labelList, customerEntityVo.getLabelId()));
        customerEntityVo.setAiTagName(CrmLabelUtil.getLabelName(labelList, customerEntityVo.getAiTags()));
        // The quotation count is narrowed with Math.toIntExact, which throws ArithmeticException
        // if the count does not fit an int.
        Long quotationNumber = quotationApiService.queryQuotationNumbersByCustomerId(customerId);
        customerEntityVo.setQuotationNumber(Math.toIntExact(quotationNumber));

        // getOne expects at most one financial row of type "1" per customer; null is stored when
        // none exists.
        FinancialInfoEntity financialInfoEntity = financialInfoService.getOne(new LambdaUpdateWrapper<FinancialInfoEntity>()
                .eq(FinancialInfoEntity::getBusinessId, customerId)
                .eq(FinancialInfoEntity::getBusinessType, "1"));
        customerEntityVo.setFinancialInfoEntity(financialInfoEntity);
        return customerEntityVo;
    }

    /**
     * Each non-blank code field is swapped for its dictionary label; the parent trade is resolved
     * from the raw trade id before the trade itself is replaced by its name, so those two steps
     * must keep this order.
     */
    private void setCustomerDic(CustomerEntityVo customerEntityVo) {
        // 查询客户等级对应的字典项
        if (StringUtil.isNotBlank(customerEntityVo.getCustLevel())) {
            customerEntityVo.setCustLevel(sysDicRefService.getDictLabel("customer_level", customerEntityVo.getCustLevel()));
        }
        // 查询客户最近营收对应的字典项
        if (StringUtil.isNotBlank(customerEntityVo.getLastRevenue())) {
            customerEntityVo.setLastRevenue(sysDicRefService.getDictLabel("last_revenue", customerEntityVo.getLastRevenue()));
        }
        // 查询客户来源对应的字典项
        if (StringUtil.isNotBlank(customerEntityVo.getCustomerOrigin())) {
            customerEntityVo.setCustomerOrigin(sysDicRefService.getDictLabel("customer_source", customerEntityVo.getCustomerOrigin()));
        }
        // 查询客户所属行业的上级行业名称
        if (StringUtil.isNotBlank(customerEntityVo.getTrade())) {
            // The parent trade name is looked up from the parent id of the still-raw trade id.
            customerEntityVo.setParentTrade(tradeApiService.getTradeName(tradeApiService.selectParentId(customerEntityVo.getTrade())));
        }
        // 查询所属行业名称
        if (StringUtil.isNotBlank(customerEntityVo.getTrade())) {
            // Only after the parent lookup is the trade id replaced by its name.
            customerEntityVo.setTrade(tradeApiService.getTradeName(customerEntityVo.getTrade()));
        }
        // 查询客户属性对应的字典项
        if (StringUtil.isNotBlank(customerEntityVo.getCustomerAttribute())) {
            customerEntityVo.setCustomerAttribute(sysDicRefService.getDictLabel("customer_type", customerEntityVo.getCustomerAttribute()));
        }
        // 查询员工人数对应的字典项
        if (StringUtil.isNotBlank(customerEntityVo.getStaffNumber())) {
            customerEntityVo.setStaffNumber(sysDicRefService.getDictLabel("staff_nums", customerEntityVo.getStaffNumber()));
        }
        // 查询客户阶段对应的字典项
        if (StringUtil.isNotBlank(customerEntityVo.getCustomerStage())) {
            customerEntityVo.setCustomerStage(sysDicRefService.getDictLabel("customer_stage", customerEntityVo.getCustomerStage()));
        }
        if (StringUtil.isNotBlank(customerEntityVo.getCorporateScale())) {
            customerEntityVo.setCorporateScale(sysDicRefService.getDictLabel("corporate_scale", customerEntityVo.getCorporateScale()));
        }
        if (StringUtil.isNotBlank(customerEntityVo.getListingStatus())) {
            customerEntityVo.setListingStatus(sysDicRefService.getDictLabel("listing_status", customerEntityVo.getListingStatus()));
        }
        if (StringUtil.isNotBlank(customerEntityVo.getCustomerRelation())) {
            customerEntityVo.setCustomerRelation(sysDicRefService.getDictLabel("customer_relation", customerEntityVo.getCustomerRelation()));
        }
        if (StringUtil.isNotBlank(customerEntityVo.getCustomerRisk())) {
            customerEntityVo.setCustomerRisk(sysDicRefService.getDictLabel("customer_risk", customerEntityVo.getCustomerRisk()));
        }
        // The numeric security level is kept and its dictionary label goes into a separate field.
        if (ToolUtil.isNotEmpty(customerEntityVo.getSecurityLevel())) {
            customerEntityVo.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", String.valueOf(customerEntityVo.getSecurityLevel())));
        }
    }

    /**
     * 客户及下游管理---客户合并
     *
     * @param customerEntity
     * @return
     */
    @Override
    @Transactional
    public String customerMarge(CustomerEntity customerEntity) {
        // Merging needs the id of the surviving customer; a null id throws before any change.
        if (customerEntity.getCustomerId() == null) {
            throw new BaseException("客户id为空");
        }
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // The surviving customer is saved first with the current user as changer, then its merged
        // customers are folded into it.
        customerEntity.setChangePerson(user.getUserId());
        customerEntity.setChangePersonName(user.getUserName());
        customerEntity.setChangeTime(date);
        //将客户列表中的客户数据更新
        this.saveOrUpdate(customerEntity);
        //客户合并,根据id将联系人、商机、跟进记录的客户名称更新
        if (customerEntity.getCustomerMargeIds().size() > 0) {
            // Contacts and opportunities of the merged ids are pointed at the survivor and take
            // its name; track records are repointed by id only; the merged customers are then
            // flagged deleted with "1". The merge id list must be non-null, and an empty list
            // leaves only the survivor's own update.
            customerMapper.margeContact(customerEntity.getCustomerMargeIds(), customerEntity.getCustomerId(), customerEntity.getCustomerName());
            customerMapper.margeOpportunity(customerEntity.getCustomerMargeIds(), customerEntity.getCustomerId(), customerEntity.getCustomerName());
            customerMapper.margeTrackRecord(customerEntity.getCustomerMargeIds(), customerEntity.getCustomerId());
            // 将合并的客户改为删除状态
            customerMapper.deleteCrmCustomerByCustomerIds(customerEntity.getCustomerMargeIds(), "1");
        }
        // All steps share one transaction, so a failure in any of them rolls back the survivor's
        // update too.
        return "合并完成";
    }


    /**
     * 客户权限--判断查看及编辑权限
     *
     * @param customerId
     * @return
     */
    @Override
    public OperateVo isOperate(Long customerId) {
        // Convenience overload that checks access for the user currently logged in.
        SecurityUser user = BaseSecurityUtil.getUser();
        return isOperate(customerId, user);
    }

    /**
     * 客户权限--判断查看及编辑权限
     *
     * @param customerId
     * @return
     */
    @Override
    public OperateVo isOperate(Long customerId, SecurityUser user) {
        // Checks run in a fixed order and stop at the first rule that grants access: pool access
        // for customers missing from the customer table, security level, charge person, team
        // membership, product manager, role department rights, campaign team, campaign department
        // rights. When no rule grants access a fresh OperateVo is returned.
        OperateVo operateVo = new OperateVo();
        // A null id returns the fresh OperateVo without any lookups.
        if (customerId == null) {
            return operateVo;
        }

        CustomerEntity customerEntity = this.getById(customerId);
        // A customer absent from the customer table or flagged deleted is judged as a pool
        // customer: an undeleted pool row with isNormal or isManage grants view and edit, anything
        // else grants nothing.
        if (customerEntity == null || "1".equals(customerEntity.getDelFlag())) {
            // 客户不在客户表中时，按公海客户判断
            PoolCustomerEntity poolCustomerEntity = poolCustomerService.getById(customerId);
            if (poolCustomerEntity != null && "0".equals(poolCustomerEntity.getDelFlag())) {
                String poolOperate = poolCustomerService.operate(poolCustomerEntity.getCustomerPoolId(), customerId);
                if ("isNormal".equals(poolOperate) || "isManage".equals(poolOperate)) {
                    operateVo.setEditOperate(1);
                    operateVo.setViewOperate(true);
                }
            }
            return operateVo;
        }

        // A user whose security level is below the customer's gets nothing, even as charge person;
        // users without a level skip this check.
        if (HussarUtils.isNotEmpty(user.getSecurityLevel())) {
            if(user.getSecurityLevel() < customerEntity.getSecurityLevel()){
                return operateVo;
            }
        }

        // 负责人拥有查看和编辑权限
        if (Objects.equals(customerEntity.getChargePersonId(), user.getUserId())) {
            // The charge person gets view and edit.
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }

        // 判断是否位于团队成员中，是否有负责人、编辑权限
        teamMemberApiService.teamMemberOperate(customerId, user, operateVo, "1");
        // teamMemberOperate fills the same OperateVo; once it grants view, the edit value it set
        // is returned as it stands.
        if (operateVo.getViewOperate()) {
            return operateVo;
        }

        // 判断所对应客户中是否有自己负责的产品
        Integer count = customerMapper.getProductManagerByCustomerId(customerEntity.getCustomerId(), "0", user.getUserId());
        // A user managing a product of this customer gets view only.
        if (count > 0) {
            operateVo.setViewOperate(true);
            return operateVo;
        }

        PermissionDto customerPermissionDto = customerDataRightModuleService.getCurrentUserRolePermissions();
        // A null department list means unrestricted role rights; otherwise the customer's owning
        // department must be in the list, and either way only view is granted.
        if (customerPermissionDto.getPermissionDeptIds() == null || customerPermissionDto.getPermissionDeptIds().contains(customerEntity.getOwnDepartment())) {
            operateVo.setViewOperate(true);
            return operateVo;
        }

        // 判断所属的活动是否可以查看，也就是所属的活动的成员是否有自己以及所在部门角色是否可以查看
        if (customerEntity.getCampaignId() != null) {
            // Membership in the team of the customer's campaign, business type "5", grants view
            // only.
            List<Long> campaignTeamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                    .select(TeamMeberEntity::getPersonId)
                    .eq(TeamMeberEntity::getBusinessId, customerEntity.getCampaignId())
                    .eq(TeamMeberEntity::getDelFlag, "0")
                    .eq(TeamMeberEntity::getPersonId, user.getUserId())
                    .eq(TeamMeberEntity::getBusinessType, "5"), s -> (Long) s);
            if (CollectionUtil.isNotEmpty(campaignTeamMemberIdList)) {
                operateVo.setViewOperate(true);
                return operateVo;
            }
        }

        if (customerEntity.getCampaignId() != null) {
            MarketingActivityEntity marketingActivityEntity = marketingActivityService.getById(customerEntity.getCampaignId());
            if (marketingActivityEntity != null) {
                PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
                // Here an empty department list also counts as unrestricted, unlike the customer
                // check above where only null does; a match grants view only.
                if (CollectionUtil.isEmpty(campaignPermissionDto.getPermissionDeptIds()) || campaignPermissionDto.getPermissionDeptIds().contains(marketingActivityEntity.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
                    return operateVo;
                }
            }
        }
        // Reaching this line means no rule granted access.
        return operateVo;
    }


    /**
     * 校验客户转移权限
     *
     * @param dtoList
     * @return
     */
    public List<CustomerDto> getTransferList(List<CustomerDto> dtoList) {
        // Returns null for an empty request or when none of the ids match an undeleted customer;
        // customerTransfer treats both as no permission.
        if (CollectionUtil.isEmpty(dtoList)) {
            return null;
        }
        // 获取判断权限的集合
        List<Long> customerIdList = dtoList.stream().map(CustomerDto::getCustomerId).collect(Collectors.toList());
        // Deleted or unknown ids drop out here and are later counted as failures by
        // customerTransfer.
        List<CustomerEntity> customerEntityList = this.list(
                new LambdaQueryWrapper<CustomerEntity>()
                        .eq(CustomerEntity::getDelFlag, "0")
                        .in(CustomerEntity::getCustomerId, customerIdList));
        if (CollectionUtil.isEmpty(customerEntityList)) {
            return null;
        }
        // Collectors.toMap throws IllegalStateException when the request repeats a customer id.
        Map<Long, CustomerDto> dtoMap = dtoList.stream().collect(Collectors.toMap(CustomerDto::getCustomerId, dto -> dto));

        // 回填客户名称
        for (CustomerEntity customerEntity : customerEntityList) {
            // Names are backfilled onto the request dtos from the stored customers, and the
            // transfer later uses those names in logs and messages.
            Long customerId = customerEntity.getCustomerId();
            CustomerDto customerDto = dtoMap.get(customerId);
            if (customerDto != null) {
                customerDto.setCustomerName(customerEntity.getCustomerName());
            }
        }

        // Every customer is checked with editCustomerOperate against the customer_edit button
        // right.
        SecurityUser user = BaseSecurityUtil.getUser();
        Boolean transferPermission = false;
        Set<CustomerDto> transferCustomerSet = new HashSet<>();
        for (CustomerEntity customerEntity : customerEntityList) {
            // A customer passes when the user has edit rights through isOperate or, with view
            // only, holds the customer_edit button.
            transferPermission = this.editCustomerOperate(customerEntity, user, "customer_edit");
            if (transferPermission) {
                transferCustomerSet.add(dtoMap.get(customerEntity.getCustomerId()));
            }

        }

        // The permitted dtos are gathered through a HashSet, so the order of the returned list
        // does not follow the request order.
        return new ArrayList<>(transferCustomerSet);
    }

    /**
     * 重复客户分析
     *
     * @param dto
     * @return
     */
    @Override
    public Page<CustomerRepeatStatistics> repeatCustomerStatistics(SalesStatisticsDto dto) {
        // Paging defaults to page 1 with 10 rows when the caller sends none.
        Page<CustomerRepeatStatistics> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        dto.setDelFlag("0");
        // The search key is escaped for LIKE here before the statistics query.
        dto.setSearchKey(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(dto.getSearchKey()));
        // The dto is changed in place: delFlag is forced to "0" and the search key replaced by its
        // escaped form.
        List<CustomerRepeatStatistics> list = customerMapper.repeatCustomerStatistics(dto, page);
        page.setRecords(list);
        return page;
    }

    /**
     * 重复客户列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<CustomerEntity> repeatCustomerList(SalesStatisticsDto dto) {
        // A customer name is required; unlike repeatCustomerStatistics the search key is passed on
        // without LIKE escaping.
        if (StringUtil.isEmpty(dto.getSearchKey())) {
            throw new BaseException("客户名称不能为空");
        }
        Page<CustomerEntity> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        dto.setDelFlag("0");
        // Paging defaults are the same as in repeatCustomerStatistics, page 1 and 10 rows.
        List<CustomerEntity> list = customerMapper.repeatCustomerList(dto, page);
        page.setRecords(list);
        return page;
    }

    /**
     * 通过客户id查询车辆申请
     *
     * @param dto
     * @return
     */
    @Override
    public Page<VehicleApplication> selectVehicleApplicationByCustomerId(CustomerDto dto) {
        // Same paging defaults, page 1 and 10 rows, with delFlag forced to "0" on the dto.
        Page<VehicleApplication> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        dto.setDelFlag("0");
        // The mapper receives the dto with delFlag set, so the query is limited to undeleted rows
        // of that dto's customer.
        List<VehicleApplication> list = customerMapper.selectVehicleApplicationByCustomerId(dto, page);
        page.setRecords(list);
        return page;
    }

    @Override
    public Page<CustomerEntityVo> customerSynthesisAnalysis(SalesStatisticsDto dto) {
        // Customer rights come from the user's roles; the campaign permission object is filled
        // with -1 in every field instead of being loaded.
        SecurityUser user = BaseSecurityUtil.getUser();
        // 获取权限
        PermissionDto customerPermissionDto = customerDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = new PermissionDto();
        campaignPermissionDto.setPermissionUserId(-1L);
        campaignPermissionDto.setPermissionDeptIds(Collections.singletonList(-1L));
        campaignPermissionDto.setPermissionProductIds(Collections.singletonList(-1L));
        campaignPermissionDto.setCurrentUserId(-1L);
        // Children of the chosen parent trades are added to the explicit trades and duplicates
        // removed, e.g. trades ["a"] with a parent whose children are "a" and "b" give ["a","b"].
        if (CollectionUtil.isNotEmpty(dto.getParentTrades())) {
            List<TradeApiVo> childTrades = tradeApiService.childrenList(dto.getParentTrades());
            List<String> trades = dto.getTrades();
            if (trades == null) {
                trades = new ArrayList<>();
            }
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades = trades.stream().distinct().collect(Collectors.toList());
            dto.setTrades(trades);
        }
        dto.setDelFlag("0");
        List<Long> stageProcessIds = new ArrayList<>();
        // 未指定阶段流程时，默认查询已发布的阶段流程
        if (ToolUtil.isEmpty(dto.getStageProcessId())) {
            // Without an explicit stage process every undeleted, published process (publish status
            // "1") is used; otherwise only the given one.
            stageProcessIds = stageProcessService
                    .listObjs(new LambdaQueryWrapper<StageProcessEntity>()
                            .select(StageProcessEntity::getStageProcessId)
                            .eq(StageProcessEntity::getDelFlag, "0")
                            .eq(StageProcessEntity::getPublishStatus, "1")
                            , i -> Long.valueOf(i.toString()));
            stageProcessIds.addAll(stageProcessIds);
        } else {
            stageProcessIds.add(dto.getStageProcessId());
        }
        // Stage ids of type "20" are collected across those processes and passed to the analysis
        // as the success stages.
        List<Long> successStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                        .select(OpportunityStage::getCustomerStageId)
                        .in(OpportunityStage::getStageProcessId, stageProcessIds)
                        .eq(OpportunityStage::getStageType, "20")
                        .eq(OpportunityStage::getDelFlag, "0")
                , i -> Long.valueOf(i.toString()));
        // These ids are set on the dto, which is later handed to the analysis query.
        dto.setSuccessStageIds(successStageIds);
        Page<CustomerEntityVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        // A single department id other than "100001" is expanded to its sub-departments when its
        // structure type is "2"; a single "1" removes the department filter entirely; any other
        // shape is left as sent.
        if (dto.getDeptIds() != null && dto.getDeptIds().size() == 1 && StringUtil.isNotBlank(dto.getDeptIds().get(0).toString())
                && !"100001".equals(dto.getDeptIds().get(0).toString())) {
            SysStru sysStru = struService.getById(dto.getDeptIds().get(0).toString());
            // The structure row for that id is read and used directly, so the id must exist in the
            // structure table.
            if ("2".equals(sysStru.getStruType())) {
                List<String> deptIds = new ArrayList<>();
                deptIds.add(dto.getDeptIds().get(0).toString());
                deptIds = IndexUtil.getSubDeptId(deptIds);
                List<Long> newDeptIds = deptIds.stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
                dto.setDeptIds(newDeptIds);
            }
        } else if(dto.getDeptIds() != null && dto.getDeptIds().size() == 1 && "1".equals(dto.getDeptIds().get(0).toString())){
            // Setting null, not an empty list, is what removes the department condition.
            dto.setDeptIds(null);
        }
        // The user's pool ids go to the query; an empty result becomes [-1] so the mapper always
        // receives a list with at least one element.
        List<Long> customerPoolIdList = customerPoolMemberService.getCustomerPoolIdByUser(user);
        if(HussarUtils.isEmpty(customerPoolIdList)){
            customerPoolIdList = new ArrayList<>();
            customerPoolIdList.add(-1L);
        }
        // The search key is escaped for LIKE before the analysis query.
        dto.setSearchKey(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(dto.getSearchKey()));
        // Paging defaults to page 1 with 10 rows, and the records are set on the page built here.
        List<CustomerEntityVo> list = customerMapper.customerSynthesisAnalysis(dto, page,customerPoolIdList,customerPermissionDto,campaignPermissionDto);
        page.setRecords(list);
        return page;
    }

    /**
     * Duplicate check before saving, run against CustomerIncludePool so customers in pools count
     * as existing too.
     */
    @Override
    public ApiResponse<CheckRepeat> selectCustomerRepeate(CheckDuplicateCustomerDto dto) {
        // An empty name allows saving without a message.
        if (HussarUtils.isEmpty(dto.getCustomerName())){
            return ApiResponse.success(new CheckRepeat(){{setToastMsg("");setAllowSaving(true);}});
        }
        long countAccurate = 0L;
        // When editing, the customer's own id is excluded so it does not match itself.
        if (HussarUtils.isNotEmpty(dto.getCustomerId())){
            countAccurate = customerIncludePoolService.count(new LambdaQueryWrapper<CustomerIncludePool>().eq(CustomerEntity::getCustomerName, dto.getCustomerName()).eq(CustomerEntity::getDelFlag,"0").ne(CustomerEntity::getCustomerId, dto.getCustomerId()));
        }else {
            countAccurate = customerIncludePoolService.count(new LambdaQueryWrapper<CustomerIncludePool>().eq(CustomerEntity::getCustomerName, dto.getCustomerName()).eq(CustomerEntity::getDelFlag,"0"));
        }

        // An exact match among undeleted customers blocks saving; otherwise a LIKE match is
        // checked only for manual input and, if found, warns with 该客户疑似存在 but still allows saving.
        if (countAccurate > 0){
            return ApiResponse.success(new CheckRepeat(){{setToastMsg("该客户已存在，不允许重复录入");setAllowSaving(false);}});
        }else {
            // A null manualInput counts as false, so the fuzzy check is skipped.
            if (dto.getManualInput() != null && dto.getManualInput()){
                long countFuzzy = 0L;
                if (HussarUtils.isNotEmpty(dto.getCustomerId())){
                    countFuzzy = customerIncludePoolService.count(new LambdaQueryWrapper<CustomerIncludePool>().like(CustomerEntity::getCustomerName, dto.getCustomerName()).eq(CustomerEntity::getDelFlag,"0").ne(CustomerEntity::getCustomerId, dto.getCustomerId()));
                }else {
                    countFuzzy = customerIncludePoolService.count(new LambdaQueryWrapper<CustomerIncludePool>().like(CustomerEntity::getCustomerName, dto.getCustomerName()).eq(CustomerEntity::getDelFlag,"0"));
                }
                if (countFuzzy > 0){
                    return ApiResponse.success(new CheckRepeat(){{setToastMsg("该客户疑似存在");setAllowSaving(true);}});
                }else {
                    return ApiResponse.success(new CheckRepeat(){{setToastMsg("");setAllowSaving(true);}});
                }
            }else {
                return ApiResponse.success(new CheckRepeat(){{setToastMsg("");setAllowSaving(true);}});
            }

        }

    }

    /**
     * Marks each customer sharing the queried name with a repeat code telling how the current user
     * relates to it.
     */
    @Override
    public List<CustomerEntity> selectRepeatCustomerList(CustomerDto customerDto) {
        // The current user is read here for the department scope and team-member checks below.
        SecurityUser user = BaseSecurityUtil.getUser();
        //获取用户角色权限
        PermissionDto dto = customerDataRightModuleService.getCurrentUserRolePermissions();
        // A role with personal rights only gets an empty department list here, so the
        // null-means-all test below does not treat it as unrestricted.
        if (CollectionUtil.isEmpty(dto.getPermissionDeptIds()) && dto.getPermissionUserId() != null) {
            dto.setPermissionDeptIds(Collections.EMPTY_LIST);
        }
        customerDto.setDelFlag("0");
        // Returns null, not an empty list, when no customer matches.
        List<CustomerEntity> customerEntityList = customerMapper.selectRepeatCustomerList(customerDto);
        if(CollectionUtil.isEmpty(customerEntityList)){
            return null;
        }
        // The department scope is every department under the parent of the user's own department,
        // taken from the structure cache.
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        // The parent department found here is the root of the scope collected on the next line.
        Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
        List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);
        // Department ids come back as strings and are converted so they can be compared with the
        // customers' Long department ids.
        List<Long> deptLongIds = deptIds.stream().map(Long::valueOf).collect(Collectors.toList());
        // One team-member query runs per customer, and the first matching rule sets the code, e.g.
        // a customer owned by a sibling department under the same parent, with no rights and no
        // membership, gets "3"; each customer must have a charge person since equals is called on
        // it.
        for (CustomerEntity customer : customerEntityList) {
            //查询客户团队成员
            List<Long> teamMemberList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                            .select(TeamMeberEntity::getPersonId)
                            .eq(TeamMeberEntity::getBusinessId, customer.getCustomerId())
                            .eq(TeamMeberEntity::getModifyPower, "1")
                            .eq(TeamMeberEntity::getDelFlag,"0")
                            .eq(TeamMeberEntity::getBusinessType, "1")
                    , s -> Long.parseLong(s.toString()));
            // Only editable (modify power "1"), undeleted customer team rows count as membership
            // for the rule below.
            if (customer.getChargePersonId().equals(dto.getCurrentUserId())){
                // 如果当前用户是客户负责人，则重复标记为1
                customer.setRepeat("1");
            }else if (dto.getPermissionDeptIds() == null || dto.getPermissionDeptIds().contains(customer.getOwnDepartment())){
                // 如果客户所属部门在当前用户的数据权限范围内，则重复标记为2
                customer.setRepeat("2");
            }else if (teamMemberList.size() > 0 && teamMemberList.contains(user.getUserId())){
                // 如果当前用户是可编辑的客户团队成员：客户不在本部门范围内且为例外状态时重复标记为5，否则为1
                if (!deptLongIds.contains(customer.getOwnDepartment()) &&
                        ToolUtil.isNotEmpty(customer.getDisableRepeat()) &&
                        "1".equals(customer.getDisableRepeat())) {
                    customer.setRepeat("5");
                }else {
                    customer.setRepeat("1");
                }
            }
            else if (deptLongIds.contains(customer.getOwnDepartment())){
                // 如果客户所属部门在当前用户的上级部门范围内，则重复标记为3
                customer.setRepeat("3");
            }else if (ToolUtil.isNotEmpty(customer.getDisableRepeat()) && "1".equals(customer.getDisableRepeat())){
                // 如果客户为例外状态，重复标记为5
                customer.setRepeat("5");
            }else {
                // 其余情况重复标记为4
                customer.setRepeat("4");
            }
        }
        return customerEntityList;
    }

    @Override
    public Boolean updateDisableRepeatById(CustomerDto dto) {
        // Both the id and the new exception flag are required.
        if (ToolUtil.isEmpty(dto.getCustomerId())) {
            throw new BaseException("客户ID不能为空");
        }
        if (ToolUtil.isEmpty(dto.getDisableRepeat())) {
            throw new BaseException("客户例外状态不能为空");
        }
        // Only id and flag are set, so updateById writes just the flag column under MyBatis-Plus's
        // default of skipping null fields.
        CustomerEntity customerEntity = new CustomerEntity();
        customerEntity.setCustomerId(dto.getCustomerId());
        customerEntity.setDisableRepeat(dto.getDisableRepeat());
        // The result of updateById is returned as the success flag.
        return this.updateById(customerEntity);
    }

    /**
     * Reports who may act on an exception-flagged customer with this exact name.
     */
    @Override
    public ExceptionCustomerVo selectExceptionCustomer(String customerName) {
        ExceptionCustomerVo exceptionCustomerVo = new ExceptionCustomerVo();
        // Only undeleted customers flagged "1" for disableRepeat match, oldest first; only the
        // first one is used.
        List<CustomerEntity> customerEntityList = this.list(new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getCustomerName, customerName)
                .eq(CustomerEntity::getDisableRepeat, "1")
                .eq(CustomerEntity::getDelFlag, "0")
                .orderByAsc(CustomerEntity::getCreateTime)
        );
        // No match gives authority -3.
        if (CollectionUtil.isEmpty(customerEntityList)) {
            // 无例外状态的客户
            exceptionCustomerVo.setAuthority(-3);
            return exceptionCustomerVo;
        } else {
            // The oldest matching customer decides the message and authority returned.
            CustomerEntity customer = customerEntityList.get(0);
            // 例外客户权限控制
            // 根据所属部门id获取所属部门名称
            Stru stru = commonMapper.selectStru(customer.getOwnDepartment());
            // The department shown is the owning department itself when its parent is "100001",
            // otherwise the owning department's parent; the message is set only when a name was
            // found.
            String bgDepartmentName = "";
            if(ToolUtil.isNotEmpty(stru)){
                // A parent id other than "100001" must be numeric and exist, since its row is read
                // and its alias used directly.
                if ("100001".equals(stru.getParentId())) {
                    bgDepartmentName = stru.getOrganAlias();
                } else {
                    bgDepartmentName = commonMapper.selectStru(Long.valueOf(stru.getParentId())).getOrganAlias();
                }
            }

            if (StringUtil.isNotBlank(bgDepartmentName)) {
                String markedWords = "该客户是" + bgDepartmentName + "下的部群客户";
                exceptionCustomerVo.setMarkedWords(markedWords);
            }

            SecurityUser user = BaseSecurityUtil.getUser();
            // The marketing manager role from configuration gives CommonConstant.companyLeader;
            // otherwise edit permission gives 1 and anything else -1.
            if (user.getRolesList().contains(Long.valueOf(crmProperties.getRoles().getMarketingManager()))) {
                // 营销公司领导
                exceptionCustomerVo.setAuthority(CommonConstant.companyLeader);
            } else if (this.editCustomerOperate(customer, user, "customer_edit")) {
                // 客户负责人或管理员
                exceptionCustomerVo.setAuthority(1);
            } else {
                // 无权限
                exceptionCustomerVo.setAuthority(-1);
            }
        }


        // The authority and, when found, the department message are returned together.
        return exceptionCustomerVo;
    }

    /**
     * @Description 客户编辑权限判断
     * @param customerEntity 客户信息
     * @param user 当前用户
     * @param resourcePath 需要校验的按钮权限标识
     * @Return Boolean 有无编辑权限
     */
    @Override
    public Boolean editCustomerOperate(CustomerEntity customerEntity, SecurityUser user,String resourcePath) {
        // Rights from isOperate come first: no view means false, edit 1 means true, edit -1 means
        // false.
        OperateVo operateVo = this.isOperate(customerEntity.getCustomerId(), user);
        // View without a decisive edit value falls through to the button permissions checked
        // below.
        if (!operateVo.getViewOperate()) {
            return false;
        } else if (operateVo.getEditOperate() == 1) {
            // 编辑权限
            return true;
        } else if(operateVo.getEditOperate() == -1){
            return false;
        }

        // Button rights are read for the customer-management menu path and the user's roles; only
        // the first returned element is examined.
        List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/kh/kehuguanli1", user.getRolesList());
        if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
            // The permission text is a comma list of button keys, e.g.
            // "customer_edit,customer_del" grants "customer_edit"; no element or no permission
            // text gives false.
            Set<String> resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
           return resourceSet.contains(resourcePath);
        } else {
            return false;
        }
    }

    /**
     * @Description 根据客户视图获取客户及活动的数据权限
     * @param dto 查询条件
     * @Return CustomerSelectPermissionDto 查询用的权限信息
     */
    private CustomerSelectPermissionDto customerOperate(CustomerDto dto) {
        // For a null dto or empty view, and for views "2", "4" and "0", both permission objects
        // stay as fresh empty PermissionDto instances; any other view loads the current user's
        // role rights for customers and marketing activities.
        SecurityUser user = BaseSecurityUtil.getUser();
        CustomerSelectPermissionDto customerSelectPermissionDto = new CustomerSelectPermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        PermissionDto customerPermissionDto = new PermissionDto();
        // A null dto is accepted and simply yields empty permissions.
        if (dto != null) {
            String customerView = dto.getCustomerView();
            if (StringUtil.isNotEmpty(customerView)) {
                // Views "2", "4" and "0" are the ones for which no role permissions are loaded.
                if (!"2".equals(customerView) && !"4".equals(customerView) && !"0".equals(customerView)) {
                    // 获取权限
                    customerPermissionDto = customerDataRightModuleService.getCurrentUserRolePermissions();
                    campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
                }
            }

        }
        customerSelectPermissionDto.setCustomerPermissionDto(customerPermissionDto);
        customerSelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
        // The user's security level is recorded in every case, whatever the view.
        customerSelectPermissionDto.setUserSecurityLevel(user.getSecurityLevel());
        return customerSelectPermissionDto;

    }

    /**
     * 前端查询条件处理
     *
     * @param dto
     * @return
     */
    private List<CustomerDto> getCustomerDtoList(CustomerDto dto) {
        // Returns one or two condition objects: the conditions of a saved custom scene when the
        // view names one, followed always by the request dto itself after processing.
        List<CustomerDto> queryDtoList = new ArrayList<>();

        // The view doubles as a scene id, so any non-empty value other than "preview" must be
        // numeric.
        String view = dto.getCustomerView();

        // 校验参数
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            // A non-numeric view throws NumberFormatException here, outside the try block below.
            long customerView = Long.parseLong(view);
            // 根据customerView查询场景
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, customerView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "customer");
            // Only scenes of module "customer" with this id are read, and the first one is used.
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // System scenes ("1" or anything but "0") add no extra conditions; only
                // user-defined scenes contribute their saved query.
                if ("0".equals(crmScene.getIsSystem())) {
                    // 非系统视图，取出query内部的值
                    try {
                        // A blank saved query adds nothing.
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // 将其中的queryValue转化为CustomerDto，并将其加入到队列中
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            // The saved query is JSON whose queryValue member holds CustomerDto
                            // fields, e.g. {"queryValue":{"customerType":"1"}}; a missing member
                            // or malformed JSON surfaces as the RuntimeException thrown below.
                            CustomerDto queryDto = JSONObject.parseObject(queryValue, CustomerDto.class);
                            queryDto.setCustomerView(String.valueOf(customerView));
                            //客户阶段Ids
                            List<Long> opportunityStages = new ArrayList<>();
                            //下游商机销售阶段ids为空的处理
                            if (ToolUtil.isNotEmpty(queryDto.getStageProcessIds())) {
                                // Saved stage ids are mapped through the stage table, limited to
                                // the saved stage processes when there are any; without saved
                                // stage ids nothing is looked up.
                                if (ToolUtil.isNotEmpty(queryDto.getCustomerStageIds())) {
                                    opportunityStages = opportunityStageMapper.selectNameMergeListByStageId(queryDto.getStageProcessIds(), queryDto.getCustomerStageIds());
                                }
                            } else {
                                if (ToolUtil.isNotEmpty(queryDto.getCustomerStageIds())) {
                                    opportunityStages = opportunityStageMapper.selectNameMergeListByStageId(null, queryDto.getCustomerStageIds());
                                }
                            }
                            // Mapped ids replace the saved ones only when the lookup returned
                            // some; otherwise the saved ids stay as they were.
                            if (ToolUtil.isNotEmpty(opportunityStages)) {
                                List<String> opportunityStagesStr = opportunityStages.stream().map(String::valueOf).collect(Collectors.toList());
                                queryDto.setCustomerStageIds(opportunityStagesStr);
                            }
                            // The scene's conditions go through the same processing as the
                            // request's, so its user ids, departments and time flags are
                            // translated too.
                            queryDtoList.add(this.customerQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        // Any failure while reading the scene is rethrown unchecked, wrapping the
                        // original exception.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // 调用全局查询条件的外层条件
        queryDtoList.add(this.customerQueryCondition(dto));
        // The scene conditions, when present, come before the request's own.
        return queryDtoList;
    }

    /**
     * 全局查询条件的处理
     *
     * @param dto
     * @return
     */
    private CustomerDto customerQueryCondition(CustomerDto dto) {
        // Works on the given dto in place and returns the same instance; an empty view becomes
        // "1".
        if (StringUtil.isEmpty(dto.getCustomerView())) {
            dto.setCustomerView("1");
        }
        // The current user supplies the current user id set on the dto below.
        SecurityUser user = BaseSecurityUtil.getUser();

        //转义客户筛选关键字中的通配符
        if (ToolUtil.isNotEmpty(dto.getCustomerScreening())) {
            // LIKE wildcards are escaped with "/", e.g. "a_b%" becomes "a/_b/%".
            dto.setCustomerScreening(dto.getCustomerScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        // 负责人条件查询
        String customerView = dto.getCustomerView();
        List<String> userIds = new ArrayList<>();
        // 校验参数
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            // Every chosen charge person id is passed through translateUserId into a separate
            // list; the original ids stay on the dto.
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            // Set only when ids were given, so an empty selection leaves the translated list
            // unset.
            dto.setTransChargePersonIds(userIds);
        }

        // 团队成员条件查询
        List<String> teamMemberIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getTeamMemberIds()) && dto.getTeamMemberIds().size() > 0) {
            // Team member ids are translated the same way into their own list.
            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }

        // 所属部门条件查询
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each chosen department is translated and expanded to the ids of its organisation tree;
        // all results land in one combined list.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                // The translated department id is the root handed to the tree lookup on the next
                // line.
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> ids = new ArrayList<>();
                // A fresh list is passed per department, so results of one department do not leak
                // into the next.
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            // The combined tree ids become the owning-department filter.
            dto.setTransOwnDepartmentIds(odpIds);
        }

        // View "2" restricts the query to customers whose charge person is the current user.
        if ("2".equals(customerView)) {
            //我负责的
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        //只查询未删除的客户
        dto.setDelFlag("0");
        // Undeleted rows only, and the current user id is set for the mapper's user-dependent
        // conditions.
        dto.setCurrentUserId(user.getUserId());

        /**
         * 判断筛选出的选项
         */
        // 创建时间
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            // Each time flag except "6" is turned into a start and end date through CrmDateUtils;
            // flag "6" leaves any start and end the caller sent untouched.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 跟进时间
        if (ToolUtil.isNotEmpty(dto.getTrackTimeFlag()) && !"6".equals(dto.getTrackTimeFlag())) {
            // Track times use the same flag handling and date source as create times.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTrackTimeFlag());
            if (dateConvertVo != null) {
                dto.setTrackTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setTrackTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 认领时间
        if (ToolUtil.isNotEmpty(dto.getClaimTimeFlag()) && !"6".equals(dto.getClaimTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getClaimTimeFlag());
            if (dateConvertVo != null) {
                dto.setClaimTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setClaimTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 分配时间
        if (ToolUtil.isNotEmpty(dto.getAllocateTimeFlag()) && !"6".equals(dto.getAllocateTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getAllocateTimeFlag());
            if (dateConvertVo != null) {
                dto.setAllocateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setAllocateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 回收时间
        if (ToolUtil.isNotEmpty(dto.getRecycleTimeFlag()) && !"6".equals(dto.getRecycleTimeFlag())) {
            // Recycle time uses a different helper that returns dates directly, so no string
            // parsing happens here.
            DateStartEndVo dateStartEndVo = CrmDateUtils.inviteSevenFifteenThirtyTime(dto.getRecycleTimeFlag());
            if (dateStartEndVo != null) {
                dto.setRecycleTimeStart(dateStartEndVo.getStartDate());
                dto.setRecycleTimeEnd(dateStartEndVo.getEndDate());
            }
        }

        // 客户阶段条件查询
        if (ToolUtil.isNotEmpty(dto.getCustomerStageIds())) {
            // Stage ids may arrive comma-joined; they are split into single ids with empty entries
            // skipped, e.g. ["1,2","3"] becomes ["1","2","3"].
            List<String> customerStageIdSplit = new ArrayList<>();
            // A null or empty stage id entry is skipped instead of being split.
            for (String stageId : dto.getCustomerStageIds()) {
                if (ToolUtil.isNotEmpty(stageId)) {
                    customerStageIdSplit.addAll(Arrays.asList(stageId.split(",")));
                }
            }
            // The split list replaces the original on the dto.
            dto.setCustomerStageIds(customerStageIdSplit);
        }

        if (CollectionUtil.isNotEmpty(dto.getParentTrades())) {
            // Child trades of the chosen parents are added to the explicit trades and duplicates
            // removed.
            List<TradeApiVo> childTrades = tradeApiService.childrenList(dto.getParentTrades());
            List<String> trades = dto.getTrades();
            if (trades == null) {
                trades = new ArrayList<>();
            }
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades = trades.stream().distinct().collect(Collectors.toList());
            dto.setTrades(trades);
        }

        //动态时间 获取到现在为止七天十五天三十天的时间
        LocalDate now = LocalDate.now();
        // Cutoffs 7, 15 and 30 days before today are set on every query, whatever filters were
        // chosen.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        dto.setSevenDaysLater(sevenDaysLater);
        dto.setFifteenDaysLater(fifteenDaysLater);
        dto.setThirtyDaysLater(thirtyDaysLater);

        // The same dto is returned, so callers holding it see all these changes.
        return dto;
    }

    /**
     * 字典翻译
     *
     * @param customerEntityList
     */
    @Override
    public void dictionaryTranslate(List<? extends CustomerEntity> customerEntityList) {
        // 查询字典
        List<DicVo> customerTypes = sysDicRefService.getDicListByType("customerType");
        // Every dictionary and trade list is loaded once per call and then reused for all
        // customers in the loop.
        List<DicVo> customerOrigins = sysDicRefService.getDicListByType("customer_source");
        List<TradeApiVo> trades = tradeApiService.childrenList();
        List<TradeApiVo> parentTrades = tradeApiService.parentList();
        List<DicVo> customerStages = sysDicRefService.getDicListByType("customer_stage");
        List<DicVo> corporateScales = sysDicRefService.getDicListByType("corporate_scale");
        List<DicVo> corporateImpacts = sysDicRefService.getDicListByType("corporate_impact");
        List<DicVo> listingStatuses = sysDicRefService.getDicListByType("listing_status");
        List<DicVo> customerRelations = sysDicRefService.getDicListByType("customer_relation");
        List<DicVo> customerRisks = sysDicRefService.getDicListByType("customer_risk");
        List<DicVo> customerRiskPoints = sysDicRefService.getDicListByType("customer_risk_point");
        List<DicVo> customerLevels = sysDicRefService.getDicListByType("customer_level");

        // Codes are replaced by labels in place; a single-value code with no dictionary match
        // stays as its raw code.
        for (CustomerEntity customer : customerEntityList) {
            // 翻译客户类型
            if (ToolUtil.isNotEmpty(customer.getCustomerType())) {
                // Multi-value fields are comma lists translated in dictionary order with unknown
                // codes dropped, e.g. "2,1" with dictionary order 1,2 gives label 1 then label 2.
                String[] typeArray = customer.getCustomerType().split(",");
                List<String> typeList = Arrays.asList(typeArray);
                List<String> translateTypes = new LinkedList<>();
                for (DicVo dicVo : customerTypes) {
                    if (typeList.contains(dicVo.getValue())) {
                        translateTypes.add(dicVo.getLabel());
                    }
                }
                String customerType = StringUtil.join(translateTypes, ",");
                customer.setCustomerType(customerType);
            }

            // 翻译查询是否有商机
            if (ToolUtil.isNotEmpty(customer.getOpptyAmount())) {
                // Any non-empty opptyAmount other than "0" becomes 是, so this field is no longer a
                // number afterwards.
                if ("0".equals(customer.getOpptyAmount())) {
                    customer.setOpptyAmount("否");
                } else {
                    customer.setOpptyAmount("是");
                }
            }

            // 翻译客户来源
            if (ToolUtil.isNotEmpty(customer.getCustomerOrigin())) {
                // The loop keeps comparing after a match, now against the replaced label.
                for (DicVo dicVo : customerOrigins) {
                    if (customer.getCustomerOrigin().equals(dicVo.getValue())) {
                        customer.setCustomerOrigin(dicVo.getLabel());
                    }
                }

            }

            // 根据时间转化
            if (ToolUtil.isNotEmpty(customer.getCreateTime())) {
                // Dates are formatted with the 年月日 pattern into separate display fields; the
                // original date values stay.
                customer.setCreateDate(customer.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            }

            // 处理一级和二级行业名称
            Map<String, String> parentTradeIdNameMap = parentTrades.stream().collect(Collectors.toMap(TradeApiVo::getId, TradeApiVo::getName));
            // Both trade maps are built with Collectors.toMap, which throws IllegalStateException
            // if a trade id appears twice.
            Map<String, TradeApiVo> tradeMap = trades.stream().collect(Collectors.toMap(TradeApiVo::getId, s -> s));
            if (StringUtil.isNotBlank(customer.getTrade())) {
                // 将行业id转换为行业名称
                if (tradeMap.containsKey(customer.getTrade())) {
                    // A trade id missing from the child list keeps its raw value, and its parent
                    // is left unset.
                    customer.setParentTrade(parentTradeIdNameMap.get(tradeMap.get(customer.getTrade()).getParentId()));
                    customer.setTrade(tradeMap.get(customer.getTrade()).getName());
                }
            }

            // 根据时间转化
            if (ToolUtil.isNotEmpty(customer.getLastTrackTimeValue())) {
                customer.setLastTrackTime(customer.getLastTrackTimeValue().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            }

            // 翻译客户阶段
            if (ToolUtil.isNotEmpty(customer.getCustomerStage())) {
                for (DicVo dicVo : customerStages) {
                    if (customer.getCustomerStage().equals(dicVo.getValue())) {
                        customer.setCustomerStage(dicVo.getLabel());
                    }
                }
            }

            //翻译公司规模
            if (ToolUtil.isNotEmpty(customer.getCorporateScale())) {
                for (DicVo dicVo : corporateScales) {
                    if (customer.getCorporateScale().equals(dicVo.getValue())) {
                        customer.setCorporateScale(dicVo.getLabel());
                    }
                }
            }

            //翻译公司影响力
            if (ToolUtil.isNotEmpty(customer.getCorporateImpact())) {
                // Corporate impact is a comma list translated like customer type.
                String[] typeArray = customer.getCorporateImpact().split(",");
                List<String> typeList = Arrays.asList(typeArray);
                List<String> translateTypes = new LinkedList<>();
                for (DicVo dicVo : corporateImpacts) {
                    if (typeList.contains(dicVo.getValue())) {
                        translateTypes.add(dicVo.getLabel());
                    }
                }
                String corporateImpact = StringUtil.join(translateTypes, ",");
                customer.setCorporateImpact(corporateImpact);
            }

            //翻译上市状态
            if (ToolUtil.isNotEmpty(customer.getListingStatus())) {
                for (DicVo dicVo : listingStatuses) {
                    if (customer.getListingStatus().equals(dicVo.getValue())) {
                        customer.setListingStatus(dicVo.getLabel());
                    }
                }
            }

            //翻译客户关系
            if (ToolUtil.isNotEmpty(customer.getCustomerRelation())) {
                for (DicVo dicVo : customerRelations) {
                    if (customer.getCustomerRelation().equals(dicVo.getValue())) {
                        customer.setCustomerRelation(dicVo.getLabel());
                    }
                }
            }

            //翻译客户风险
            if (ToolUtil.isNotEmpty(customer.getCustomerRisk())) {
                for (DicVo dicVo : customerRisks) {
                    if (customer.getCustomerRisk().equals(dicVo.getValue())) {
                        customer.setCustomerRisk(dicVo.getLabel());
                    }
                }
            }

            //翻译客户风险点
            if (ToolUtil.isNotEmpty(customer.getCustomerRiskPoint())) {
                // Risk points are a comma list translated like customer type.
                String[] typeArray = customer.getCustomerRiskPoint().split(",");
                List<String> typeList = Arrays.asList(typeArray);
                List<String> translateTypes = new LinkedList<>();
                for (DicVo dicVo : customerRiskPoints) {
                    if (typeList.contains(dicVo.getValue())) {
                        translateTypes.add(dicVo.getLabel());
                    }
                }
                String customerRiskPoint = StringUtil.join(translateTypes, ",");
                customer.setCustomerRiskPoint(customerRiskPoint);
            }

            //翻译客户级别
            if (ToolUtil.isNotEmpty(customer.getCustLevel())) {
                // Customer level is translated as a single value.
                for (DicVo dicVo : customerLevels) {
                    if (customer.getCustLevel().equals(dicVo.getValue())) {
                        customer.setCustLevel(dicVo.getLabel());
                    }
                }
            }
        }
    }

    /**
     * 根据代理商查询客户列表
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse<Page<CustomerEntity>> selectCustomerListByAgentId(CustomerDto dto) {
        // Lists an agent's customers without data rights: both permission arguments are fresh
        // empty PermissionDto instances.
        Page<CustomerEntity> page = dto.getPage();
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        dto.setSevenDaysLater(sevenDaysLater);
        dto.setFifteenDaysLater(fifteenDaysLater);
        dto.setThirtyDaysLater(thirtyDaysLater);
        // The cutoffs set above are the same 7, 15 and 30 day values customerQueryCondition sets,
        // needed here because this path does not call it.
        page = customerMapper.selectCustomerListByAgentId(page, dto, new PermissionDto(), new PermissionDto());
        return ApiResponse.success(page);
    }

    /**
     * 带权限根据代理商查询客户列表
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse<Page<CustomerEntity>> selectCustomerListByAgentIdAndPermission(CustomerDto dto) {
        // Same query as the unrestricted agent list, but the permissions come from
        // customerOperate, so they depend on the view sent with the request.
        SecurityUser user = BaseSecurityUtil.getUser();
        // 处理权限
        CustomerSelectPermissionDto customerSelectPermissionDto = customerOperate(dto);
        PermissionDto campaignPermissionDto = customerSelectPermissionDto.getCampaignPermissionDto();
        PermissionDto customerPermissionDto = customerSelectPermissionDto.getCustomerPermissionDto();
        Page<CustomerEntity> page = dto.getPage();
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        dto.setSevenDaysLater(sevenDaysLater);
        dto.setFifteenDaysLater(fifteenDaysLater);
        dto.setThirtyDaysLater(thirtyDaysLater);
        // The view is not defaulted here, so an empty view loads no role permissions.
        page = customerMapper.selectCustomerListByAgentId(page, dto, customerPermissionDto, campaignPermissionDto);
        return ApiResponse.success(page);
    }

    /**
     * 通过电话号码查询数量
     *
     * @param telphone
     * @return
     */
    @Override
    public int getNumByTelphone(String telphone) {
        // Returns the mapper's count for this telephone value as is.
        return customerMapper.selectByTelephone(telphone);
    }

    /**
     * 根据openId查询openid列表
     *
     * @param openId
     * @return
     */
    @Override
    public List<String> getAllOpenid(String openId) {
        // Delegates to the common mapper with the given openId.
        return commonMapper.selectAllOpenid(openId);
    }

    /**
     * 应用中心的车辆申请查询客户列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<YyzcCustomerVo> selectCustomerListYyzc(YyzcCustomerDto dto) {
        //根据userId查询用户
        if (ToolUtil.isNotEmpty(dto.getUserId())) {
            // A user id is required; without one the method ends with 无权限, and an id the lookup
            // cannot resolve throws 该用户不存在.
            User user = vehicleApplicationMapper.selectUserByChar1(dto.getUserId());
            if (ToolUtil.isEmpty(user)) {
                throw new BaseException("该用户不存在");
            }

            // Which permissions apply depends on the roles of the resolved user, not on the
            // logged-in user.
            PermissionDto customerPermissionDto;
            PermissionDto campaignPermissionDto;
            PermissionDto agentPermissionDto;

            // 查询用户安全信息
            SecurityUser user2 = userBoService.selectSecurityByUserId(user.getUserId());

            //拥有查看全部客户角色的用户不走数据权限
            if (CollectionUtil.isNotEmpty(user2.getRolesList()) && user2.getRolesList().contains(YyzcConstant.YYZC_SELECT_ALL_CUSTOMER_ROLE)) {
                // Holders of the configured view-all role get empty permission objects for
                // customers, campaigns and agents.
                customerPermissionDto = new PermissionDto();
                campaignPermissionDto = new PermissionDto();
                agentPermissionDto = new PermissionDto();
            } else {
                //获取用户权限
                customerPermissionDto = customerDataRightModuleService.getUserRolePermission(user2);
                // Everyone else gets the customer, campaign and agent rights of their roles.
                campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user2);
                agentPermissionDto = agentDataRightModuleService.getUserRolePermission(user2);
            }


            // Current page and size must both be sent, since they are unboxed directly.
            Page<YyzcCustomerVo> page = new Page<>(dto.getCurrent().intValue(), dto.getSize().intValue());
            // maxLimit is set to -1 on this page before the query.
            page.setMaxLimit(-1L);
            // The mapper receives the dto, page and the three permission objects chosen above.
            List<YyzcCustomerVo> list = this.customerMapper.selectCustomerListYyzc(dto, page, customerPermissionDto, campaignPermissionDto, agentPermissionDto);
            page.setRecords(list);
            return page;
        }
        // Reached only when no user id was sent.
        throw new BaseException("无权限");
    }

    /**
     * 拼接地址中缺少的省市区前缀
     *
     * @param provinceId
     * @param cityId
     * @param countyId
     * @param regionIdNameMap
     * @param address
     * @return
     */
    @Nullable
    @Override
    public StringBuilder getFullAddress(Long provinceId, Long cityId, Long countyId, Map<Long, String> regionIdNameMap, String address) {
        // Returns the region names the address lacks as a prefix, e.g. province P, city C and
        // address "C road" give "P"; an address that already contains the province gives an empty
        // builder, and no resolvable region at all gives null.
        String province = null;
        String city = null;
        String county = null;
        if (HussarUtils.isNotEmpty(provinceId)) {
            province = regionIdNameMap.get(provinceId);
        }
        if (HussarUtils.isNotEmpty(cityId)) {
            city = regionIdNameMap.get(cityId);
        }
        if (HussarUtils.isNotEmpty(countyId)) {
            county = regionIdNameMap.get(countyId);
        }
        // Null is returned only when none of the three ids resolved to a name.
        if (province == null && city == null && county == null) {
            return null;
        }
        // The address must be non-null once any region name was found, since contains is called on
        // it.
        StringBuilder addressHead = new StringBuilder();
        // A lower level is looked at only when the level above is missing or absent from the
        // address, so a contained province stops the whole check.
        if (province == null || !address.contains(province)) {
            if (province != null) {
                addressHead.append(province);
            }
            if (city == null || !address.contains(city)) {
                if (city != null) {
                    addressHead.append(city);
                }
                if (county == null || !address.contains(county)) {
                    if (county != null) {
                        addressHead.append(county);
                    }
                }
            }
        }
        // The builder may be empty, meaning the address already starts from a known level.
        return addressHead;
    }

    /**
     * 客户及下游批量变更所属部门
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse<String> customerChangeDeptBatch(DeptChangeBatchDto dto) {
        // Department id and object list are required; the department name must also be non-null,
        // since equals is called on it below.
        if(HussarUtils.isEmpty(dto.getOwnDepartment())||CollectionUtil.isEmpty(dto.getObjectIdList())){
            return ApiResponse.fail("参数错误");
        }
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Customers are loaded by id without a delFlag filter, so deleted customers in the list
        // are updated too.
        List<CustomerEntity> customerEntityList = this.list(new LambdaQueryWrapper<CustomerEntity>().in(CustomerEntity::getCustomerId,dto.getObjectIdList()));
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        String newOwnDeptName = dto.getOwnDepartmentName();
        Long newOwnDeptId = dto.getOwnDepartment();
        // changeFlag records whether any operate log was queued, so the log write below is skipped
        // when nothing changed.
        boolean changeFlag = false;
        // A log is queued only for customers whose department name differs; customers already in
        // the target department get no log.
        for(CustomerEntity customerEntity:customerEntityList){
            Map<String,Object> before = new HashMap<>();
            Map<String,Object> after = new HashMap<>();
            List<Map<String,Object>> changeField = new ArrayList<>();
            // The outer name comparison decides whether the customer is considered changed at all.
            if (!dto.getOwnDepartmentName().equals(customerEntity.getOwnDepartmentName())){
                String oldOwnDeptName = customerEntity.getOwnDepartmentName();
                Long oldOwnDeptId = customerEntity.getOwnDepartment();
                // Two empty values count as equal, otherwise equals decides; a change is logged
                // when either the name or the id differs.
                if (!((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName)) || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName))) ||
                        !((ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId)) || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", CustomerEditConstant.OWN_DEPARTMENT_NAME.getField());
                    field.put("fieldName", CustomerEditConstant.OWN_DEPARTMENT_NAME.getName());
                    changeField.add(field);
                    before.put(CustomerEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                    after.put(CustomerEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                    before.put(CustomerEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                    after.put(CustomerEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                    String changeFieldStr = JSON.toJSONString(changeField);
                    changeFlag = true;
                    String oldJson = JSON.toJSONString(before);
                    String newJson = JSON.toJSONString(after);
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;
                    businessName = customerEntity.getCustomerName();
                    typeEnum = CrmBusinessTypeEnum.CUSTOMER;
                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    // Each log gets its own generated record id and is marked as batch change 1.
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    operateRecordDO.setTypeId(customerEntity.getCustomerId());
                    operateRecordDO.setBusinessName(businessName);
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    operateRecordDO.setDelflag("0");
                    operateRecordDO.setChangeBatch(1);
                    trackRecordList.add(operateRecordDO);
                }
            }
        }
        // The update runs for every listed id, changed or not, setting department, change time and
        // change person.
        this.update(new LambdaUpdateWrapper<CustomerEntity>().in(CustomerEntity::getCustomerId,dto.getObjectIdList())
                .set(CustomerEntity::getOwnDepartment, dto.getOwnDepartment()).set(CustomerEntity::getOwnDepartmentName, dto.getOwnDepartmentName()).set(CustomerEntity::getChangeTime,date)
                .set(CustomerEntity::getChangePerson,user.getUserId()).set(CustomerEntity::getChangePersonName,user.getUserName())
        );
        // Logs are saved only when at least one customer changed.
        if(changeFlag){
            operateRecordAPIService.saveOperateLogBatch(trackRecordList);
        }
        return ApiResponse.success();
    }

    /**
     * 查询下游客户管理列表
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse<Page<CustomerEntity>> selectAllCustomerList(CustomerDto dto) {
        // View "0" loads no role permissions in customerOperate, and getCustomerDtoList then looks
        // for a saved scene with id 0.
        dto.setCustomerView("0");
        // 处理权限
        CustomerSelectPermissionDto customerSelectPermissionDto = customerOperate(dto);
        PermissionDto campaignPermissionDto = customerSelectPermissionDto.getCampaignPermissionDto();
        PermissionDto customerPermissionDto = customerSelectPermissionDto.getCustomerPermissionDto();
        // 处理前端查询条件
        List<CustomerDto> customerDtoList = this.getCustomerDtoList(dto);
        // 进行查询
        Page<CustomerEntity> page = dto.getPage();
        // The same mapper call and label fill-in as the main list follow.
        List<CustomerEntity> list = customerMapper.selectCustomerListCountOpportunity(customerDtoList, page, dto.getTimeOrder(), dto.getCurrentUserId(), customerPermissionDto, campaignPermissionDto);
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
            list.forEach(customer -> {
                customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId()));
                customer.setAiTagName(CrmLabelUtil.getLabelName(labelList, customer.getAiTags()));
            });
        }
        page.setRecords(list);
        return ApiResponse.success(page);
    }


    /**
     * Finds undeleted customers with this exact name that have an undeleted contact with this
     * mobile number.
     */
    @Override
    public List<CustomerAPIVo> selectCustomerByNameAndTel(String customerName,String telephoneNumber) {
        // Only undeleted customers with this exact name are considered.
        List<CustomerEntity> customerEntityList = this.list(new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getCustomerName, customerName)
                .eq(CustomerEntity::getDelFlag, "0")
        );
        if(ToolUtil.isNotEmpty(customerEntityList)){
            List<CustomerAPIVo> customerAPIVoList = new ArrayList<>();
            for(CustomerEntity customer:customerEntityList){
                // One contact query runs per matching customer.
                List<ContactEntity> contactEntities =  contactService.list(new LambdaQueryWrapper<ContactEntity>()
                        .eq(ContactEntity::getCustomerId,customer.getCustomerId())
                        .isNotNull(ContactEntity::getMobilePhone)
                        .ne(ContactEntity::getMobilePhone,"")
                        .eq(ContactEntity::getMobilePhone,telephoneNumber)
                        .eq(ContactEntity::getDelFlag, "0")
                );
                if(ToolUtil.isNotEmpty(contactEntities)){
                    // Customers without a matching contact are left out; matches carry their
                    // contacts copied as ContactAPIVo.
                    CustomerAPIVo customerAPIVo = BeanUtil.copy(customer, CustomerAPIVo.class);
                    assert customerAPIVo != null;
                    customerAPIVo.setContactAPIVoList(BeanUtil.copy(contactEntities,ContactAPIVo.class));
                    customerAPIVoList.add(customerAPIVo);
                }
            }
            // The list may be empty when names matched but no contact had the number.
            return customerAPIVoList;
        }
        // Null means no customer had the name.
        return null;
    }

    /**
     * Sets each customer's department to the department of its own charge person.
     */
    @Override
    public ApiResponse<String> customerChangeDeptByChargePersonBatch(DeptChangeBatchDto dto) {
        // An empty id list fails with 参数错误 and writes nothing.
        if(CollectionUtil.isNotEmpty(dto.getObjectIdList())){
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            List<CustomerEntity> customerEntityList = this.list(new LambdaQueryWrapper<CustomerEntity>().in(CustomerEntity::getCustomerId,dto.getObjectIdList()));
            // Every customer must have a charge person; one missing throws before any write.
            for(CustomerEntity customerEntity:customerEntityList){
                if(ToolUtil.isEmpty(customerEntity.getChargePersonId())){
                    throw new HussarException("客户负责人不存在！");
                }
            }
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            // Department info is fetched in one call for all charge persons and matched per
            // customer by USER_ID.
            List<Map<String,Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(customerEntityList.stream().map(CustomerEntity::getChargePersonId).collect(Collectors.toList()));
            boolean changeFlag = false;
            for(CustomerEntity customerEntity:customerEntityList){
                Map<String,Object> before = new HashMap<>();
                Map<String,Object> after = new HashMap<>();
                List<Map<String,Object>> changeField = new ArrayList<>();
                // get(0) throws when no department row came back for a charge person.
                Map<String, Object> userMap = userInfoList.stream().filter(map -> map.get("USER_ID").equals(customerEntity.getChargePersonId())).collect(Collectors.toList()).get(0);
                // DEPARTMENT_ID is cast to Long and ORGAN_ALIAS to String, so the mapper must
                // return those types; the alias must be non-null since equals is called on it.
                Long newOwnDeptId = (Long) userMap.get("DEPARTMENT_ID");
                String newOwnDeptName = (String) userMap.get("ORGAN_ALIAS");
                // Only customers whose department name differs are changed and logged.
                if (!newOwnDeptName.equals(customerEntity.getOwnDepartmentName())) {
                    String oldOwnDeptName = customerEntity.getOwnDepartmentName();
                    Long oldOwnDeptId = customerEntity.getOwnDepartment();
                    if (!((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName)) || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName))) ||
                            !((ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId)) || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        Map<String, Object> field = new HashMap<>();
                        // The log uses the opportunity module's field constants for the department
                        // fields.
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
                        String businessName = "";
                        CrmBusinessTypeEnum typeEnum = null;
                        businessName = customerEntity.getCustomerName();
                        typeEnum = CrmBusinessTypeEnum.CUSTOMER;
                        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                        operateRecordDO.setChangeBefore(oldJson);
                        operateRecordDO.setChangeAfter(newJson);
                        operateRecordDO.setChangeField(changeFieldStr);
                        operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                        operateRecordDO.setBusinessType(typeEnum.getId());
                        operateRecordDO.setTypeId(customerEntity.getCustomerId());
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

                        // The entity is changed in memory; the write happens in the batch update
                        // below.
                        customerEntity.setOwnDepartment(newOwnDeptId);
                        customerEntity.setOwnDepartmentName(newOwnDeptName);
                        customerEntity.setChangeTime(date);
                        customerEntity.setChangePerson(user.getUserId());
                        customerEntity.setChangePersonName(user.getUserName());
                    }
                }
            }
            // The batch update writes every loaded customer, including those left unchanged.
            this.updateBatchById(customerEntityList);
            if(changeFlag){
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        // Reached only for an empty id list.
        return ApiResponse.fail("参数错误");
    }

    @Override
    public List<Long> selectCustomerByOpportunity(OpportunityQueryDto dto){
        return customerMapper.selectCustomerByOpportunity(dto);
    }

    @Override
    public void updateAiTags(List<Map<String, Object>> aiTagMapList) {
        customerMapper.updateAiTags(aiTagMapList);
    }
    /**
     * Updates the customer's telephone and its financial info together, writing only the side that
     * changed and one operate log covering all changed fields.
     */
    @Override
    @Transactional
    public ApiResponse<String> updateCustomerFinancialInfo(CustomerDto dto){
        //查询客户的开票信息，开票信息需要的是客户的客户id
        FinancialInfoEntity oldFinancialInfo = financialInfoService.getOne(
                new LambdaUpdateWrapper<FinancialInfoEntity>()
                        .eq(FinancialInfoEntity::getBusinessId, dto.getCustomerId())
                        .eq(FinancialInfoEntity::getBusinessType, "1"));
        // The customer is read through CrmCustomer1Service and must exist, since its telephone is
        // read directly below.
        CrmCustomer1 oldCustomer = crmCustomer1Service.getById(dto.getCustomerId());
        //开票信息是一张单独的表，但是两个对象都在CustomerDto中，需要从中解构出两个对象
        FinancialInfoEntity newFinancialInfo = new FinancialInfoEntity();
        // Without an existing row a blank one serves as the old side for comparison and a new id
        // is generated, so a first edit logs every filled field as a change.
        if (oldFinancialInfo == null) {
            oldFinancialInfo = new FinancialInfoEntity();
            newFinancialInfo.setFinancialInfoId(Long.parseLong(CommonUtills.generateAssignId()));
        } else {
            newFinancialInfo.setFinancialInfoId(oldFinancialInfo.getFinancialInfoId());
        }
        // Business type "1" marks the row as belonging to a customer.
        newFinancialInfo.setBusinessType("1");//1是客户
        newFinancialInfo.setBusinessId(dto.getCustomerId());
        newFinancialInfo.setTin(dto.getTin());
        newFinancialInfo.setBankName(dto.getBankName());
        newFinancialInfo.setBankAccount(dto.getBankAccount());
        newFinancialInfo.setBillingAddress(dto.getBillingAddress());
        LocalDateTime date = LocalDateTime.now();
        //两个表的变更属于同一业务下的两个对象，所以判断两个对象的字段变更后一并插入操作日志表。
        String oldJson;
        String newJson;
        // Each flag records which table needs a write, so an unchanged side is left untouched.
        boolean customerChangeFlag = false;
        boolean financialInfoChangeFlag = false;
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        // Telephone is compared with empty values counting as equal, e.g. null and "" do not count
        // as a change.
        String oldTelephone = oldCustomer.getTelephone();
        String newTelephone = dto.getTelephone();
        if (!((ToolUtil.isEmpty(oldTelephone) && ToolUtil.isEmpty(newTelephone)) ||
                (!ToolUtil.isEmpty(oldTelephone) && oldTelephone.equals(newTelephone)))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", CustomerEditConstant.TELEPHONE.getField());
            field.put("fieldName", CustomerEditConstant.TELEPHONE.getName());
            changeField.add(field);
            before.put(CustomerEditConstant.TELEPHONE.getField(), oldTelephone);
            after.put(CustomerEditConstant.TELEPHONE.getField(), newTelephone);
            customerChangeFlag = true;
        }
        // Billing address, tax number, bank and account use the same comparison, each adding its
        // own field entry.
        String oldBillingAddress = oldFinancialInfo.getBillingAddress();
        String newBillingAddress = newFinancialInfo.getBillingAddress();
        if (!((ToolUtil.isEmpty(oldBillingAddress) && ToolUtil.isEmpty(newBillingAddress)) ||
                (!ToolUtil.isEmpty(oldBillingAddress) && oldBillingAddress.equals(newBillingAddress)))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", CustomerEditConstant.CUSTOMER_BILLING_ADDRESS.getField());
            field.put("fieldName", CustomerEditConstant.CUSTOMER_BILLING_ADDRESS.getName());
            changeField.add(field);
            before.put(CustomerEditConstant.CUSTOMER_BILLING_ADDRESS.getField(), oldBillingAddress);
            after.put(CustomerEditConstant.CUSTOMER_BILLING_ADDRESS.getField(), newBillingAddress);
            financialInfoChangeFlag = true;
        }
        String oldTIN = oldFinancialInfo.getTin();
        String newTIN = newFinancialInfo.getTin();
        if (!((ToolUtil.isEmpty(oldTIN) && ToolUtil.isEmpty(newTIN)) ||
                (!ToolUtil.isEmpty(oldTIN) && oldTIN.equals(newTIN)))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", CustomerEditConstant.CUSTOMER_TIN.getField());
            field.put("fieldName", CustomerEditConstant.CUSTOMER_TIN.getName());
            changeField.add(field);
            before.put(CustomerEditConstant.CUSTOMER_TIN.getField(), oldTIN);
            after.put(CustomerEditConstant.CUSTOMER_TIN.getField(), newTIN);
            financialInfoChangeFlag = true;
        }
        String oldBank = oldFinancialInfo.getBankName();
        String newBank = newFinancialInfo.getBankName();
        if (!((ToolUtil.isEmpty(oldBank) && ToolUtil.isEmpty(newBank)) ||
                (!ToolUtil.isEmpty(oldBank) && oldBank.equals(newBank)))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", CustomerEditConstant.CUSTOMER_BANK.getField());
            field.put("fieldName", CustomerEditConstant.CUSTOMER_BANK.getName());
            changeField.add(field);
            before.put(CustomerEditConstant.CUSTOMER_BANK.getField(), oldBank);
            after.put(CustomerEditConstant.CUSTOMER_BANK.getField(), newBank);
            financialInfoChangeFlag = true;
        }
        String oldBankAccount = oldFinancialInfo.getBankAccount();
        String newBankAccount = newFinancialInfo.getBankAccount();
        if (!((ToolUtil.isEmpty(oldBankAccount) && ToolUtil.isEmpty(newBankAccount)) ||
                (!ToolUtil.isEmpty(oldBankAccount) && oldBankAccount.equals(newBankAccount)))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", CustomerEditConstant.CUSTOMER_BANK_ACCOUNT.getField());
            field.put("fieldName", CustomerEditConstant.CUSTOMER_BANK_ACCOUNT.getName());
            changeField.add(field);
            before.put(CustomerEditConstant.CUSTOMER_BANK_ACCOUNT.getField(), oldBankAccount);
            after.put(CustomerEditConstant.CUSTOMER_BANK_ACCOUNT.getField(), newBankAccount);
            financialInfoChangeFlag = true;
        }
        // Nothing is written and no log is saved when no field changed.
        if (customerChangeFlag || financialInfoChangeFlag) {
            // Only the telephone is changed on the loaded customer before updateById.
            if (customerChangeFlag) {
                oldCustomer.setTelephone(dto.getTelephone());
                crmCustomer1Service.updateById(oldCustomer);
            }
            if (financialInfoChangeFlag) {
                // saveOrUpdate inserts the row when its generated id is new and updates the
                // existing row otherwise.
                financialInfoService.saveOrUpdate(newFinancialInfo);
            }
            oldJson = JSON.toJSONString(before);
            newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            // One change log records all changed fields of both tables as one batch-1 entry.
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                    oldJson, newJson,
                    changeFieldStr
            );
            operateRecordDO.setChangeBatch(1);
            String businessName = oldCustomer.getCustomerName();
            // The log is tied to the customer under the customer's stored name.
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.CUSTOMER, dto.getCustomerId(), businessName, date, false, Collections.singletonList(dto.getCustomerId()));
        }
        return ApiResponse.success("保存成功");
    }

    /**
     * 释放公海
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional
    public ApiResponse<String> release(ReleaseCustomerDto dto) {
        // 查询公海是否存在或已被删除
        CustomerPoolEntity customerPool = customerPoolService.getById(dto.getCustomerPoolId());
        // The pool must exist and not be deleted; otherwise the method throws 所选公海池不存在.
        if (customerPool != null && !"1".equals(customerPool.getDelFlag())) {
            // 校验用户是否有放入这个公海权限
            List<CustomerPoolVo> list = customerPoolService.selectableReleaseList().getData();
            // The user must be allowed to release into this pool, as listed by
            // selectableReleaseList.
            if (CollectionUtil.isEmpty(list) || !list.stream().map(CustomerPoolVo::getCustomerPoolId).collect(Collectors.toList()).contains(dto.getCustomerPoolId())) {
                throw new HussarException("无所选公海池权限");
            }
            // 获取客户信息
            List<Long> customerIds = dto.getCustomerIdList();
            // Ids with no customer row drop out here, but the team and task updates below still
            // use the full requested id list.
            List<CustomerEntity> customerEntityList = listByIds(customerIds);

            // 将客户添加到公海，从客户表中移除，并添加操作记录
            List<PoolCustomerEntity> poolCustomerEntityList = new ArrayList<>();
            // One timestamp is used for all pool rows, task closures and logs of this release.
            LocalDateTime dateTime = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            String joinReason = dto.getReason();
            Long customerPoolId = dto.getCustomerPoolId();
            String userName = user.getUserName();
            // The updates just below flag the customers' team rows deleted and set their tasks not
            // in state "2" to state "3" with this time.
            Long userId = user.getUserId();
            // 移除客户团队成员信息
            teamMeberService.update(new LambdaUpdateWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getBusinessType, "1")
                    .in(TeamMeberEntity::getBusinessId, customerIds)
                    .set(TeamMeberEntity::getDelFlag, "1"));
            // 关闭下游任务信息
            taskService.update(new LambdaUpdateWrapper<TaskEntity>()
                    .eq(TaskEntity::getBusinessType, "1")
                    .in(TaskEntity::getBusinessId, customerIds)
                    .ne(TaskEntity::getState, "2")
                    .set(TaskEntity::getState, "3")
                    .set(TaskEntity::getLastTime, dateTime)
            );
            // Each customer is copied into a pool row that keeps the customer id, which is how
            // isOperate later finds a pooled customer by the same id.
            for (CustomerEntity customerEntity : customerEntityList) {
                // The copy keeps the customer's own fields; pool-specific fields are set on it
                // below.
                PoolCustomerEntity poolCustomerEntity = BeanUtil.copy(customerEntity, PoolCustomerEntity.class);
                poolCustomerEntity.setCustomerPoolId(customerPoolId);//所选客户池id
                poolCustomerEntity.setOldChargePerson(customerEntity.getChargePersonId());
                poolCustomerEntity.setOldChargePersonName(customerEntity.getChargePersonName());
                poolCustomerEntity.setLastJoinTime(dateTime);
                // Join type "2" and the given reason are recorded as the last join, with the old
                // charge person and department saved for reference.
                poolCustomerEntity.setLastJoinType("2");
                poolCustomerEntity.setLastJoinUser(userId);
                poolCustomerEntity.setLastJoinUserName(userName);
                poolCustomerEntity.setLastJoinReason(joinReason);
                poolCustomerEntity.setOldOwnDepartment(customerEntity.getOwnDepartment());
                poolCustomerEntity.setOldOwnDepartmentName(customerEntity.getOwnDepartmentName());
                poolCustomerEntity.setChangeTime(dateTime);
                poolCustomerEntity.setChangePerson(userId);
                poolCustomerEntity.setChangePersonName(userName);
                // Owner fields are cleared so the pooled customer has no charge person or
                // department.
                poolCustomerEntity.setOwnDepartment(null);
                poolCustomerEntity.setOwnDepartmentName(null);
                poolCustomerEntity.setChargePersonId(null);
                poolCustomerEntity.setChargePersonName(null);
                // Claim approval is reset to "0" and the previous claim time kept as the last
                // claim time.
                poolCustomerEntity.setClaimApproval("0");
                // The customer's claim time is carried over as the last claim time of the pool
                // row.
                poolCustomerEntity.setLastClaimTime(customerEntity.getClaimTime());
                poolCustomerEntityList.add(poolCustomerEntity);
            }
            // 插入到公海客户池中
            poolCustomerService.saveBatch(poolCustomerEntityList);
            // Pool rows are saved before the customers are removed, so within this transaction a
            // customer moves from one table to the other.
            this.removeByIds(dto.getCustomerIdList());
            // 插入操作记录
            List<OperateRecordAPIVo> recordList = customerEntityList.stream().map(customerEntity -> {
                Map<String, Object> field = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                // The log records the charge person before and the pool id and name after.
                before.put(CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_ID.getField(), customerEntity.getChargePersonId());
                after.put(CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_ID.getField(), customerPoolId);
                before.put(CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField(), customerEntity.getChargePersonName());
                after.put(CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField(), customerPool.getCustomerPoolName());
                field.put("field", CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField());
                field.put("fieldName", CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getName());
                changeField.add(field);
                // The release reason is stored as the record content through getTrackRecord.
                return this.getTrackRecord(customerEntity.getCustomerId(),
                        customerEntity.getCustomerName(),
                        CrmBusinessTypeEnum.CUSTOMER.getId(),
                        dateTime,
                        userId,
                        userName,
                        JSON.toJSONString(before),
                        JSON.toJSONString(after),
                        JSON.toJSONString(changeField),
                        RecordProductTypeEnum.PRODUCE_POOL_MANUAL_RELEASE.getId(),
                        joinReason
                );
            }).collect(Collectors.toList());

            // Logs are saved first; then customers whose old charge person is the current user are
            // dropped from the notification list.
            operateRecordAPIService.saveOperateLogBatch(recordList);
            // 原负责人为当前用户的客户不发送提醒
            poolCustomerEntityList.removeIf(customerEntity -> Objects.equals(userId, customerEntity.getOldChargePerson()));

            // 向原负责人推送协同消息和统一消息
            for (PoolCustomerEntity customerEntity : poolCustomerEntityList) {
                // 协同消息
                String title = user.getUserName() + "释放客户至公海池中";
                // Each remaining old charge person gets a push message and a unified message
                // naming the customer and the pool.
                String content = "客户名称【" + customerEntity.getCustomerName() + "】，公海池名称【" + customerPool.getCustomerPoolName() + "】，请知悉。";
                // The push recipient is the old charge person's id as a string.
                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/kh/khxq", customerEntity.getCustomerId().toString(), Collections.singletonList(String.valueOf(customerEntity.getOldChargePerson())));
                //统一消息
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                String unifyWebUrl = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clientDetails?row=").append("\"").append(customerEntity.getCustomerId()).append("\"").toString();
                String contentUnify = "【释放提醒】" + user.getUserName() + "将您负责的客户【" + customerEntity.getCustomerName() + "】释放到【" + customerPool.getCustomerPoolName() + "】公海池中，请知悉。";
                // The unified message goes to the old charge person with the quoted-id detail
                // link.
                UnifyUtil.defaultMessage(addSysMessageType, contentUnify, dateTime, user, String.valueOf(customerEntity.getOldChargePerson()), user.getUserName(), unifyWebUrl, "");
                UnifyUtil.sendMessage(addSysMessageType);
            }
            // Success is returned after all notifications have been sent.
            return ApiResponse.success("释放成功");
        } else {
            // Reached when the pool is missing or flagged deleted.
            throw new HussarException("所选公海池不存在");
        }
    }

    /**
     * 根据变更前后内容构建一条操作记录
     *
     * @param typeId          业务id
     * @param businessName    业务名称
     * @param businessType    业务类型
     * @param changeTime      操作时间
     * @param userId          操作用户id
     * @param userName        操作用户名称
     * @param changeBefore    变更前记录
     * @param changeAfter     变更后记录
     * @param changeField     变更字段
     * @param changeProduceId 该记录属于哪种操作的标志id
     * @param content         记录内容
     */
    @NotNull
    @Override
    public OperateRecordAPIVo getTrackRecord(
            final Long typeId, final String businessName, final String businessType, final LocalDateTime changeTime,
            final Long userId, final String userName, final String changeBefore, final String changeAfter, final String changeField,
            final String changeProduceId,
            final String content) {
        // Every record gets a freshly generated id, the same time for create and change, the same
        // user as creator and changer, batch 1 and delflag "0".
        OperateRecordAPIVo record = new OperateRecordAPIVo();
        // The id is generated here, so two calls never share a record id.
        record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        record.setProduceType(changeProduceId);
        record.setBusinessType(businessType);
        record.setTypeId(typeId);
        record.setBusinessName(businessName);
        record.setChangeBefore(changeBefore);
        record.setChangeAfter(changeAfter);
        record.setChangeField(changeField);
        record.setCreateTime(changeTime);
        record.setChangeTime(changeTime);
        record.setCreatePerson(userId);
        record.setChangePerson(userId);
        record.setCreatePersonName(userName);
        record.setChangePersonName(userName);
        record.setChangePerson(userId);
        record.setChangePersonName(userName);
        // The content argument lands in recordContent; release passes the user's release reason.
        record.setRecordContent(content);
        record.setChangeBatch(1);
        record.setDelflag("0");
        return record;
    }
}
