/*
 * Implements OpportunityService on MyBatis-Plus's ServiceImpl over OpportunityMapper, so inherited
 * calls such as getById, listByIds, count, update and saveOrUpdate read and write the opportunity
 * table, while many injected services and mappers cover customers, team members, stages,
 * dictionaries, records and messaging. List, export and analysis queries first derive permission
 * scopes, then normalise the incoming OpportunityDto in place before passing it to mapper SQL, so
 * the order of those steps matters. Writes stamp change person and time from
 * BaseSecurityUtil.getUser(), so most methods need a logged-in user on the calling thread. Stage
 * changes pass changeOpportunityStageCheck first, then save, push IM and unified messages, and
 * append an operate record and a StageRecord.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.CrmOpportunityProduct1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageMapper;
import com.garnedor.crm.core.opportunity.dao.RepeatOpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityAssociativeQueryDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.IOpportunityAssociativeQueryService;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityFromAbnormalService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.dao.StageProcessMapper;
import com.garnedor.crm.core.opportunitystage.service.IStageCrossingService;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.opportunitystage.service.IStageTaskOpptyRelationService;
import com.garnedor.crm.core.oppotunityrequirement.dao.OpportunityRequirementMapper;
import com.garnedor.crm.core.oppotunityrequirement.service.IOpportunityRequirementService;
import com.garnedor.crm.core.partner.service.WeChatMessageService;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.transaction.api.service.IQuotationApiService;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.service.ISysRoleResourceService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.workflow.manage.engine.service.InstanceEngineApiService;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.common.api.util.entity.DateStartEndVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryNoPageDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.model.CrmOpportunityProduct1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.constant.OpportunityConstant;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.dto.ChangeOpportunityStageDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageContent;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.opportunity.vo.OpportunityAttributeRepeatVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityProcessStateVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRecordNecessaryInfo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.crm.core.opportunity.vo.OpportunityVo;
import com.garnedor.crm.core.opportunity.vo.StageFunnelVo;
import com.garnedor.crm.core.opportunity.vo.SuspectedOpportunityVo;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunitystage.model.StageCrossingEntity;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.model.StageTaskOpptyRelationEntity;
import com.garnedor.crm.core.opportunitystage.vo.StageKeyTaskVo;
import com.garnedor.crm.core.opportunitystage.vo.StageProcessVo;
import com.garnedor.crm.core.opportunitystage.vo.StageTaskDetailVo;
import com.garnedor.crm.core.opportunitystage.vo.StageVo;
import com.garnedor.crm.core.opportunitystage.vo.TaskFiledVo;
import com.garnedor.crm.core.partner.dto.SendOpportunityStageDTO;
import com.garnedor.crm.core.partner.dto.SendWinAnOrderDTO;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.ReadExcel;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.hussar.authorization.permit.model.SysRoleResource;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.utils.HussarPageUtils;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.garnedor.hussar.workflow.engine.bpm.processinst.dto.ProcessDto;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import javax.servlet.http.HttpServletResponse;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.web.multipart.MultipartFile;

/**
 * Service behind the opportunity list, the keyword association query and the opportunity analysis
 * list. Each list query applies two permission scopes, one for opportunities and one for marketing
 * campaigns.
 *
 * It also covers: opportunity access rights and checking duplicate opportunity names (status
 * values such as delFlag "0", business type "2" and repeat codes are compared as strings);
 * building list query conditions and permission scopes and duplicate checks by customer name and
 * mobile phone; batch distribution to a new charge person and batch edit-permission checks;
 * department sync, pending and activation (each changed opportunity gets one operation record
 * with the current user and time); changing a stage, which saves the opportunity, notifies
 * product managers, followers and partners, and records the change in the operate log and the
 * stage history.
 */
@Service
@Slf4j
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    /**
     * Mapper for the opportunity table, the same type the ServiceImpl base uses; custom SQL such
     * as the permission list, funnel sums and batch updates goes through this field.
     */
    @Resource
    private OpportunityMapper opportunityMapper;
    /**
     * This class's own service interface injected as a bean; changeOpportunityStage and its win
     * and lose variants read the opportunity through it with getById, and updateChangeTime updates
     * through it, instead of calling the inherited methods on this.
     */
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private OpportunityProductMapper opportunityProductMapper;
    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private ImGroupMemberService imGroupMemberService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private ContactCharacterService contactCharacterService;
    @Resource
    private CrmOpportunityProduct1Service crmOpportunityProduct1Service;
    /**
     * Same OpportunityProductService type as opportunityProductService below, injected under a
     * second field name; addOpportunity saves products through this one, while
     * changeOpportunityStageWin lists product ids through the other.
     */
    @Resource
    private OpportunityProductService opportunityProductService2;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private CustomerService customerService;
    /**
     * Supplies the marketing-manager role id that the win and lose stage changes parse with
     * Long.valueOf to add those role holders to the message recipients.
     */
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private CommonService commonService;
    @Resource
    private FocusService focusService;
    @Resource
    private FocusMapper focusMapper;
    @Resource
    private ITaskAPIService taskAPIService;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private CompetitorAnalysisService competitorAnalysisService;
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private ProductService productService;
    @Resource
    private OpportunityProductService opportunityProductService;
    /**
     * 联系人实现类
     */
    @Resource
    private ContactService contactService;
    /**
     * 通用接口Mapper
     */
    @Resource
    private CommonMapper commonMapper;
    /**
     * crmUrl from these properties prefixes every unified-message link, followed by
     * /crm/businessDetails?row= and the opportunity id in double quotes.
     */
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private WeChatMessageService weChatMessageService;
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private IOpportunityAssociativeQueryService opportunityAssociativeQueryService;
    @Resource
    private CustomerMapper customerMapper;
    @Resource
    private ILabelService labelService;
    @Resource
    private InstanceEngineApiService instanceEngineApiService;
    /**
     * Stores stage history; insertRecordAndUpdateLeaveTime runs after each stage change, and
     * opportunityActivate uses existing rows to tell followed-up opportunities from untouched
     * ones.
     */
    @Resource
    private IStageRecordService stageRecordService;
    @Resource
    private IQuotationApiService quotationApiService;
    /**
     * Runs the field, data and other-task required checks collected by
     * changeOpportunityStageCheck, and loads process rows for the existence check in
     * addOpportunity and the process name in the detail view.
     */
    @Resource
    private IStageProcessService stageProcessService;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private IStageTaskOpptyRelationService stageTaskOpptyRelationService;
    /**
     * Used by getOpportunityDtoList to merge a saved scene's stage ids into the stage filter.
     */
    @Resource
    private OpportunityStageMapper opportunityStageMapper;
    /**
     * Holds which stage types a stage may jump to; only consulted when the target stage type
     * starts with '2'.
     */
    @Resource
    private IStageCrossingService stageCrossingService;
    @Resource
    private IStageProcessApiService stageProcessApiService;
    @Resource
    private ISysRoleResourceService sysRoleResourceService;
    /**
     * Expands selected department ids to include their sub-departments in the analysis list and
     * funnel queries.
     */
    @Resource
    private IOrganUserBoService organUserBoService;
    /**
     * Loads a process with its stages and tasks for the stage check, and the task field list that
     * limits which keys editOpportunity keeps.
     */
    @Resource
    private StageProcessMapper stageProcessMapper;
    /**
     * 公海池与商机中间表Mapper
     */
    @Resource
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;
    /**
     * 商机查重Mapper
     */
    @Resource
    private RepeatOpportunityMapper repeatOpportunityMapper;
    /**
     * 高级配置相关业务实现逻辑
     */
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;
    /**
     * 客户与公海池中间表业务
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    /**
     * 商机权限服务层
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    /**
     * 营销活动权限服务层
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;
    /**
     * Resolves the element permissions of the opportunity menu path for the user's roles;
     * editOperate and editOperateByBatch look for the requested resource path in the first
     * element's comma-separated permission string.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;
    @Resource
    private IUserBoService userBoService;
    /**
     * Fills an OperateVo from the user's team membership on an opportunity (business type "2")
     * inside opportunityOperate.
     */
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private MarketingActivityService marketingActivityService;
    @Resource
    private IDataRightBoService dataRightBoService;
    @Resource
    private IOpportunityRequirementService opportunityRequirementService;
    @Resource
    private OpportunityRequirementMapper opportunityRequirementMapper;
    /**
     * 行业api
     */
    @Resource
    private ITradeApiService tradeApiService;
    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;
    /**
     * Runs the abnormality check on a new opportunity asynchronously, scheduled by addOpportunity
     * for after its transaction commits.
     */
    @Resource
    private OpportunityFromAbnormalService opportunityFromAbnormalService;

    /**
     * Fills the caller's dto.getPage() with matching rows for the list view. Category ids become
     * product ids first, then the permission scopes and the query DTO list are built, and the
     * mapper runs with the current user id, time ordering, the dictionary stage labels and the
     * stage ids of start, end and win types. Records are set on the page only when rows come back.
     */
    @Override
    public Page<OpportunityEntity> selectCrmOpportunityList(OpportunityDto dto) {
        // 处理产品分类
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            // Every product of the selected categories joins the product filter as a string id; an
            // existing products list is appended to in place, so the caller's list grows, while a
            // null one is replaced by a new list.
            List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
            if (CollectionUtil.isNotEmpty(pids)) {
                if(dto.getProducts() != null) {
                    dto.getProducts().addAll(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                } else {
                    dto.setProducts(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                }
            }
        }
        // Scopes are taken before getOpportunityDtoList because opportunityQueryCondition rewrites
        // opportunityView (view "2" becomes "myself") and overwrites currentUserId;
        // opportunityOperate needs the view and user id as the caller sent them to decide whether
        // role permissions apply at all.
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        // 获取查询条件列表
        List<OpportunityDto> queryDtoList = this.getOpportunityDtoList(dto);
        Page<OpportunityEntity> page = dto.getPage();

        // 离职
        if("离职".equals(dto.getOpportunityScreening())){
            dto.setOpportunityScreening("");
            SysStru dimissionStru =  commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }
        // Stage labels of the salesProcess_StageList dictionary, ordered by their sort value, go
        // to the mapper as a list of names.
        List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
        List<String> stageNames = dicSingles.stream()
                .sorted(Comparator.comparingInt(DicSingle::getSort))
                .map(DicSingle::getLabel)
                .collect(Collectors.toList());
        // Asks for the stage ids of start, end and win types in one StageSelectDto, which both the
        // list query and the amount query receive.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageEnd(true);
        stageTypeDto.setStageWin(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // The page is the first argument so the mapper query is paged into it; opportunityExport
        // calls the same method with null to load every row.
        List<OpportunityEntity> list = opportunityMapper.selectCrmOpportunityListPermission(
                page,
                dto.getCurrentUserId(),
                queryDtoList,
                opportunityPermissionDto,
                campaignPermissionDto,
                dto.getTimeOrder(),
                stageNames,
                stageSelectDto
        );

        // The total amount is computed only for page 1; any later page carries "0.00". The figure
        // rides on the first record of the page rather than on the page object, so the client
        // reads it from row one.
        if (list.size() > 0) {
            String oppAmount = "0.00";
            if(page.getCurrent() == 1){
                oppAmount = opportunityMapper.selectCrmOpportunityListAmount(
                        dto.getCurrentUserId(),
                        queryDtoList,
                        opportunityPermissionDto,
                        campaignPermissionDto,
                        stageSelectDto);
            }
            list.get(0).setOpportunityTotalAmount(oppAmount);
            page.setRecords(list);
        }
        // Label names are resolved from the labels visible to the current user, and view "0" drops
        // the latest track-record content from every row; opportunityQueryCondition leaves view
        // "0" unchanged, so this check still sees it.
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
            list.forEach(opportunity -> opportunity.setLabelName(CrmLabelUtil.getLabelName(labelList,opportunity.getLabelId())));
            if (("0").equals(dto.getOpportunityView())) {
                for (OpportunityEntity opportunityEntity : list) {
                    opportunityEntity.setRecordContent(null);
                }
            }
        }
        return page;
    }

    /**
     * 关联查询定义
     * @param dto dto
     * @return 响应结果
     */
    @Override
    public List<AssociativeQueryVo> associativeQueryNew(OpportunityAssociativeQueryDto dto) {
        // Delegates the keyword association query to the shared associative-query service with
        // this module's adapter; the screening text comes from the nested DTO when one is sent and
        // is null otherwise.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null){
            queryScreening = dto.getDto().getOpportunityScreening();
        }
        IAssociativeQueryAdapterService adapterService = opportunityAssociativeQueryService;
        // Describes the keyword item the shared service builds: label "关键字", data name
        // "input_5Data", no dictionary type and single choice.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService,associativeKeyword);
    }

    /**
     * 获取业务机会查询条件
     * @param opportunityDto 查询条件
     * @return list<OpportunityDto>
     */
    private List<OpportunityDto> getOpportunityDtoList(OpportunityDto opportunityDto) {
        // Builds the query DTOs the list mapper receives: a saved custom scene's DTO when the view
        // names one, followed always by the request DTO, each normalised by
        // opportunityQueryCondition in the same way.
        List<OpportunityDto> queryDtoList = new ArrayList<>();
        // 判断列表视图
        String view = opportunityDto.getOpportunityView();
        // Any view other than empty or "preview" is parsed as a scene id, so a non-numeric view
        // throws NumberFormatException here; numeric views such as "1" are looked up too and add
        // nothing unless an opportunity scene with that id and isSystem "0" exists.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long opportunityView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, opportunityView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "opportunity");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only user-defined scenes carry a saved filter. Its query column is JSON whose
                // queryValue holds the OpportunityDto as JSON; a missing key or malformed JSON is
                // rethrown by the catch below as RuntimeException.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if(StringUtil.isNotBlank(query)){
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            OpportunityDto queryDto = JSONObject.parseObject(queryValue, OpportunityDto.class);
                            // The scene DTO keeps the scene id as its view, so the view rules in
                            // opportunityQueryCondition treat it as that scene.
                            queryDto.setOpportunityView(String.valueOf(opportunityView));

                            // 合并用户选择的阶段进行查询
                            List<Long> opportunityStages = new ArrayList<>();
                            // Saved stage ids are replaced by the mapper's merged list only when
                            // the scene has stage ids; process ids alone trigger no lookup, and an
                            // empty merge result keeps the saved stage ids.
                            if (ToolUtil.isNotEmpty(queryDto.getStageProcessIds())) {
                                if (ToolUtil.isNotEmpty(queryDto.getCustomerStageIds())) {
                                    opportunityStages = opportunityStageMapper.selectNameMergeListByStageId(queryDto.getStageProcessIds(), queryDto.getCustomerStageIds());
                                }
                            } else {
                                if (ToolUtil.isNotEmpty(queryDto.getCustomerStageIds())) {
                                    opportunityStages = opportunityStageMapper.selectNameMergeListByStageId(null, queryDto.getCustomerStageIds());
                                }
                            }
                            if (ToolUtil.isNotEmpty(opportunityStages)) {
                                // Merged ids are Long values while the DTO holds strings, so they
                                // are converted; opportunityQueryCondition later splits any
                                // comma-joined entries.
                                List<String> opportunityStagesStr = opportunityStages.stream().map(String::valueOf).collect(Collectors.toList());
                                queryDto.setCustomerStageIds(opportunityStagesStr);
                            }
                            queryDtoList.add(opportunityQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The request DTO is always added last, even when a scene was added first, so the caller's
        // own filters travel with the scene's.
        queryDtoList.add(opportunityQueryCondition(opportunityDto));
        return queryDtoList;
    }

    /**
     * Paged analysis list for the selected stages. Without a stage id an empty new Page is
     * returned, not the caller's page. Scopes come from the current user with no view-based
     * exemption, and each row gets its product amount and label name.
     */
    @Override
    public Page<OpportunityEntity> selectOpportunityAnalysisList(OpportunityDto dto) {
        if(ToolUtil.isEmpty(dto.getCustomerStageId())){
            return new Page<>();
        }
        Page<OpportunityEntity> page = dto.getPage();
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        // endTime here is a period code, not a date; CrmDateUtils.getCurrentTime turns it into
        // start and end date strings, and a null result leaves any dates already on the DTO.
        if(StringUtil.isNotBlank(dto.getEndTime())){
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getEndTime());
            if(dateConvertVo != null){
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }
        }

        // 如果选择了部门，包含部门和他的下级
        if(CollectionUtil.isNotEmpty(dto.getDeptIds())){
            List<Long> deptIds = dto.getDeptIds().stream().map(Long::valueOf).collect(Collectors.toList());

            // Department ids are parsed as Long, so a non-numeric id throws; the expanded list
            // holds each selected department plus its descendants and replaces the DTO's list as
            // strings.
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            List<String> deptIdsToString = deptIds.stream().map(String::valueOf).collect(Collectors.toList());
            dto.setDeptIds(deptIdsToString);
        }

        // Only undeleted opportunities are analysed, whatever delFlag the caller sent.
        dto.setDelFlag("0");

        List<OpportunityEntity> list = opportunityMapper.selectOpportunityAnalysisList(page,
                dto,
                opportunityPermissionDto,
                campaignPermissionDto);
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
            for (OpportunityEntity opportunityEntity : list) {
                // The product amount is queried once per row, filtered by the DTO's product list,
                // so a page of 20 rows makes 20 extra mapper calls.
                opportunityEntity.setProductAmount(opportunityProductMapper.getOpportunityAmount(opportunityEntity.getOpportunityId(), dto.getProducts()));
                opportunityEntity.setLabelName(CrmLabelUtil.getLabelName(labelList, opportunityEntity.getLabelId()));
            }

        }
        // Records are set even when the list is empty.
        page.setRecords(list);

        return page;
    }



    /**
     * Builds the stage funnel JSON with keys notSignedMoney, list and totalProductAmount. Stages
     * not selected are added as zero rows so the funnel still shows them, rows are merged by stage
     * name when no process is chosen, and everything is sorted by orderNumber with unset values
     * last.
     */
    @Override
    public Object selectOpportunityAnalysisSum(OpportunityDto dto) {
        // 查询隐藏销售阶段
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper();
        // Selects undeleted stages outside the selected ids, and inside the chosen process if any;
        // these become the zero-valued rows that pad the funnel.
        queryWrapper.in(OpportunityStage::getDelFlag, "0");
        if (StringUtil.isNotBlank(dto.getCustomerStageId())) {
            // customerStageId is a comma-separated id list such as "11,12"; a non-numeric part
            // throws NumberFormatException.
            List<Long> customerStageIds = Arrays.stream(dto.getCustomerStageId().split(","))
                    .mapToLong(Long::parseLong)
                    .boxed()
                    .collect(Collectors.toList());
            queryWrapper.notIn(OpportunityStage::getCustomerStageId, customerStageIds);
        }
        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
            queryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId());
        }
        List<OpportunityStage> hideOpportunityStageList = opportunityStageService.list(queryWrapper);
        List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
        List<StageFunnelVo> hideStageFunnelVoList = new ArrayList<>();
        // Grouping by name merges same-named stages from different processes into one funnel row,
        // whose stageId joins their ids, for example "11,21".
        Map<String, List<OpportunityStage>> hideMap = hideOpportunityStageList.stream().collect(Collectors.groupingBy(OpportunityStage::getCustomerStageName));
        for (Map.Entry<String, List<OpportunityStage>> entry : hideMap.entrySet()) {
            StageFunnelVo stageFunnelVo = new StageFunnelVo();
            stageFunnelVo.setName(entry.getKey());
            stageFunnelVo.setAmount(0L);
            stageFunnelVo.setMoney(BigDecimal.ZERO);
            stageFunnelVo.setTenThousand(BigDecimal.ZERO);
            stageFunnelVo.setStageId(entry.getValue().stream()
                    .map(OpportunityStage::getCustomerStageId)
                    .map(String::valueOf)
                    .collect(Collectors.joining(",")));
            // With a process chosen, orderNumber is the first stage's own order string parsed as
            // Integer; without one, it is the sort value of the dictionary label with the same
            // name.
            if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
                stageFunnelVo.setOrderNumber(Integer.valueOf(entry.getValue().get(0).getOrderNumber()));
            } else {
                Optional<Integer> sortValue = dicSingles.stream()
                        .filter(dicSingle -> entry.getKey().equals(dicSingle.getLabel()))
                        .map(DicSingle::getSort)
                        .findFirst();
                // A name with no dictionary label leaves the order number unset. The sorts below
                // place such entries last.
                if (sortValue.isPresent()) {
                    stageFunnelVo.setOrderNumber(sortValue.get());
                }
            }
            hideStageFunnelVoList.add(stageFunnelVo);
        }
        JSONObject jsonObject = new JSONObject();

        // No selected stage means every stage is a zero row; the method returns them sorted, with
        // string zeros for both totals, and never loads permissions or runs the funnel query.
        if (StringUtil.isBlank(dto.getCustomerStageId())) {
            hideStageFunnelVoList.sort(Comparator.comparing(StageFunnelVo::getOrderNumber, Comparator.nullsLast(Comparator.naturalOrder())));
            jsonObject.put("notSignedMoney", "0");
            jsonObject.put("list", JSONArray.parseArray(JSONObject.toJSONString(hideStageFunnelVoList)));
            jsonObject.put("totalProductAmount", "0");
            return jsonObject;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // Same period and department normalisation as selectOpportunityAnalysisList, applied to
        // dto in place before both mapper calls.
        if (StringUtil.isNotBlank(dto.getEndTime())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getEndTime());
            if (dateConvertVo != null) {
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }
        }
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = dto.getDeptIds().stream().map(Long::valueOf).collect(Collectors.toList());
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            List<String> deptIdsToString = deptIds.stream().map(String::valueOf).collect(Collectors.toList());
            dto.setDeptIds(deptIdsToString);
        }
        dto.setDelFlag("0");
        double totalProductAmount = 0;
        // Reached only with a non-blank stage id list, so the total product amount is always
        // queried on this path.
        if (HussarUtils.isNotEmpty(dto.getCustomerStageId())) {
            totalProductAmount = opportunityMapper.selectTotalOpportunityProductAmount(dto, opportunityPermissionDto, campaignPermissionDto);
        }
        // Funnel rows come back per stage, already limited by both permission scopes.
        List<StageFunnelVo> stageFunnelVoList = opportunityMapper.selectOpportunityAnalysisSum(opportunityPermissionDto, campaignPermissionDto, dto);

        // Without a process, rows of same-named stages are merged: amounts added, money and
        // tenThousand added through double, ids comma-joined. Two rows named A with amounts 3 and
        // 2 and money 100 and 50 become one row with amount 5 and money 150.0.
        if (HussarUtils.isEmpty(dto.getStageProcessId())) {
            List<StageFunnelVo> list = new ArrayList<>();
            Map<String, List<StageFunnelVo>> mapList = stageFunnelVoList.stream().collect(Collectors.groupingBy(StageFunnelVo::getName));
            for (Map.Entry<String, List<StageFunnelVo>> entry : mapList.entrySet()) {
                StageFunnelVo stageFunnelVo = new StageFunnelVo();
                stageFunnelVo.setName(entry.getKey());
                stageFunnelVo.setStageId(entry.getValue().stream()
                        .map(StageFunnelVo::getStageId)
                        .collect(Collectors.joining(",")));
                stageFunnelVo.setAmount(entry.getValue().stream().mapToLong(StageFunnelVo::getAmount).sum());
                stageFunnelVo.setTenThousand(BigDecimal.valueOf(entry.getValue().stream().mapToDouble(s -> s.getTenThousand().doubleValue()).sum()));
                stageFunnelVo.setMoney(BigDecimal.valueOf(entry.getValue().stream().mapToDouble(s -> s.getMoney().doubleValue()).sum()));
                Optional<Integer> sortValue = dicSingles.stream()
                        .filter(dicSingle -> entry.getKey().equals(dicSingle.getLabel()))
                        .map(DicSingle::getSort)
                        .findFirst();
                if (sortValue.isPresent()) {
                    stageFunnelVo.setOrderNumber(sortValue.get());
                }
                list.add(stageFunnelVo);
            }
            stageFunnelVoList = list;
        }
        // Zero rows for unselected stages join the real rows before one sort by orderNumber, nulls
        // last, so the funnel follows dictionary or process order.
        stageFunnelVoList.addAll(hideStageFunnelVoList);
        stageFunnelVoList.sort(Comparator.comparing(StageFunnelVo::getOrderNumber, Comparator.nullsLast(Comparator.naturalOrder())));
        // With no rows at all the JSON object is returned with no keys, unlike the blank-selection
        // branch above, which sets string zeros.
        if (stageFunnelVoList.isEmpty()) {

            return jsonObject;
        }
        double notSignedMoney = 0;
        long allAmount = 0;
        //汇总名称属于销售阶段字典的阶段金额
        String stageName = dicSingles.stream().map(DicSingle::getLabel).collect(Collectors.joining());
        for (StageFunnelVo vo : stageFunnelVoList) {
            if (vo == null) {
                continue;
            }
            if (stageName.contains(vo.getName())) {
                // A null money value throws inside the try and adds nothing, so it counts as zero;
                // a null amount in the count below is handled the same way.
                try {
                    BigDecimal money = vo.getMoney();
                    notSignedMoney = notSignedMoney + money.doubleValue();
                } catch (Exception e) {
                    notSignedMoney = notSignedMoney + 0;
                }
            }
            try {
                long Amount = vo.getAmount();
                allAmount = allAmount + Amount;
            } catch (Exception e) {
            }
        }

        // DecimalFormat with pattern "0" prints whole numbers using its default HALF_EVEN
        // rounding: 1234.5 prints "1234" and 1235.5 prints "1236".
        DecimalFormat df = new DecimalFormat("0");
        String notSignedMoneys = df.format(notSignedMoney);
        jsonObject.put("notSignedMoney", notSignedMoneys);
        jsonObject.put("list", JSONArray.parseArray(JSONObject.toJSONString(stageFunnelVoList)));
        jsonObject.put("totalProductAmount", df.format(totalProductAmount));

        return jsonObject;
    }
    /**
     * 机构树
     */
    public List<String> selectOpportunityTissueTreeUserId(String orgId, List<String> ids) {
        // Appends the id of every row the funnel tree query returns for orgId to the caller's list
        // and returns that same list, so ids already in it are kept and new ones may repeat them.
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
     * 获取机构树
     */
    @Override
    public Object opportunityTissueTree(String sParentId) {
        // Returns the organisation tree below sParentId with nested children lists.
        return selectOpportunityTissueTree(sParentId);
    }

    /**
     * 机构树
     */
    public List<Map<String, Object>> selectOpportunityTissueTree(String orgId) {
        // Each node's children come from a recursive call with its id and are stored under
        // "children", so the tree costs one query per node and recursion stops only where a level
        // returns no rows.
        List<Map<String, Object>> dtoList = opportunityMapper.opportunityTissueTree(orgId);
        if (ToolUtil.isNotEmpty(dtoList) && dtoList.size() > 0) {
            for (int i = 0; i < dtoList.size(); i++) {
                String id = dtoList.get(i).get("id").toString();
                List<Map<String, Object>> dtoTwoList = selectOpportunityTissueTree(id);
                dtoList.get(i).put("children", dtoTwoList);
            }
        }
        return dtoList;
    }

    /**
     * Creates or updates an opportunity from the DTO and returns its id. Inside one transaction it
     * fills defaults, builds the region label, may create a contact, saves, logs, checks the
     * process, saves labels, products and the charge-person team member, and messages product
     * managers; the abnormality check is scheduled for after commit.
     */
    @Override
    @Transactional
    public Long addOpportunity(OpportunityEntityDto opportunityEntityDto) {
        OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
        SecurityUser user = BaseSecurityUtil.getUser();
        String userName = user.getUserName();
        LocalDateTime date = LocalDateTime.now();
        // The assert runs only with -ea; without it a null copy fails on the next line instead.
        assert opportunityEntity != null;
        Long opportunityId = opportunityEntity.getOpportunityId();
        // Only a DTO without an id is treated as new: it gets a generated id, delFlag "0",
        // creation stamps and the current user's department and tenant as owner. A DTO with an id
        // keeps what it brings, and saveOrUpdate below then updates that row.
        if (opportunityEntity.getOpportunityId() == null) {
            opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            opportunityEntity.setOpportunityId(opportunityId);
            opportunityEntity.setDelFlag("0");
            opportunityEntity.setCreateTime(date);
            opportunityEntity.setCreatePerson(user.getUserId());
            opportunityEntity.setCreatePersonName(userName);
            opportunityEntity.setCreateDepartment(user.getDeptId());
            opportunityEntity.setCreateDepartmentName(user.getDeptName());
            opportunityEntity.setOwnDepartment(user.getDeptId());
            opportunityEntity.setOwnDepartmentName(user.getDeptName());
            opportunityEntity.setOwnUnit(user.getTenantId());
            opportunityEntity.setOwnUnitName(user.getTenantName());
        }
        opportunityEntity.setChangeTime(date);
        opportunityEntity.setChangePerson(user.getUserId());
        opportunityEntity.setChangePersonName(userName);
        // Every call, new or update, resets state to "1" and makes the current user the charge
        // person.
        opportunityEntity.setState("1");

        opportunityEntity.setChargePersonId(user.getUserId());// 设置当前添加人为负责人
        opportunityEntity.setChargePersonName(userName);
        // regionLabel joins the names of resolved regions with slashes, e.g. "P/C/K" when all
        // three resolve; a province that does not resolve while the city does gives "/C". Empty
        // codes are stored as null, and non-numeric codes throw NumberFormatException in
        // Long.valueOf.
        StringBuilder sb = new StringBuilder();
        if (ToolUtil.isEmpty(opportunityEntity.getProvince())){
            opportunityEntity.setProvince(null);
        }else {
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(opportunityEntity.getProvince()));
            if (ToolUtil.isNotEmpty(province)){
                sb.append(province.getName());
            }
        }
        if (ToolUtil.isEmpty(opportunityEntity.getCity())){
            opportunityEntity.setCity(null);
        }else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(opportunityEntity.getCity()));
            if (ToolUtil.isNotEmpty(city)){
                sb.append("/").append(city.getName());
            }
        }
        if (ToolUtil.isEmpty(opportunityEntity.getCounty())){
            opportunityEntity.setCounty(null);
        }else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(opportunityEntity.getCounty()));
            if (ToolUtil.isNotEmpty(county)){
                sb.append("/").append(county.getName());
            }
        }
        opportunityEntity.setRegionLabel(sb.toString());

        // Runs before saveOrUpdate so whatever it sets on the entity is persisted with it.
        OpportunityUtil.singleOpportunityNo(opportunityEntity);

        // 当联系人不存在时 加入数据库联系人表中
        if (ToolUtil.isNotEmpty(opportunityEntity.getName())
                &&  ToolUtil.isNotEmpty(opportunityEntity.getMobilePhone())
                && ToolUtil.isNotEmpty(opportunityEntity.getCustomerId())){
            // Spaces are removed from the mobile number on the opportunity itself, so the stored
            // and matched number is the stripped one, e.g. "12 34" becomes "1234".
            opportunityEntity.setMobilePhone(opportunityEntity.getMobilePhone().replace(" ",""));
            List<ContactEntity> contactList = contactService.list(new LambdaQueryWrapper<ContactEntity>()
                    .eq(ContactEntity::getDelFlag, "0")
                    .eq(ContactEntity::getCustomerId,opportunityEntity.getCustomerId())
                    .eq(ContactEntity::getMobilePhone,opportunityEntity.getMobilePhone()));
            // A contact is created only when no undeleted contact of the same customer has this
            // mobile number; it copies name, department, position, sex, phone and email from the
            // opportunity.
            if (CollectionUtil.isEmpty(contactList)) {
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
                contactService.saveCrmContact(contact);
            }
        }

        //保存商机
        this.saveOrUpdate(opportunityEntity);
        //保存操作记录
        List<Long> typeIdList = new ArrayList<>(Collections.singletonList(opportunityId));
        // The operate log is linked to the opportunity and, when present, to its customer, so it
        // shows in both histories.
        if(opportunityEntity.getCustomerId() != null) {
            typeIdList.add(opportunityEntity.getCustomerId());
        }
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId,
                opportunityEntity.getOpportunityName(), date, false, typeIdList);

        //校验商机中选择的流程是否存在
        if (opportunityEntity.getStageProcessId() != null) {
            // This check runs after the save and the log; HussarException is unchecked (the method
            // declares no throws), so throwing it makes Spring roll back the transaction and undo
            // both. A process that is missing or has delFlag "1" fails.
            StageProcessEntity stageProcess = stageProcessService.getById(opportunityEntity.getStageProcessId());
            if (stageProcess == null || Objects.equals(stageProcess.getDelFlag(),"1")) {
                throw new HussarException("所选流程不存在");
            }
        }

        //保存标签
        if (HussarUtils.isNotEmpty(opportunityEntityDto.getSaveLabelDto()) && HussarUtils.isNotEmpty(opportunityEntityDto.getSaveLabelDto().getAddLabelIds())){
            // Labels are saved only when addLabelIds is non-empty; the DTO's label object is
            // completed with the id, single mode and module "opportunity" before saving.
            opportunityEntityDto.getSaveLabelDto().setBusinessId(opportunityEntity.getOpportunityId());
            opportunityEntityDto.getSaveLabelDto().setChooseBatch(false);
            opportunityEntityDto.getSaveLabelDto().setModuleId("opportunity");
            labelService.userSaveLabel(opportunityEntityDto.getSaveLabelDto());
        }

        // Each product row gets the opportunity id and name before the batch save, so a new
        // opportunity's products link to the generated id.
        if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
            for (OpportunityProduct product : opportunityEntityDto.getProductList()) {
                product.setOpportunityId(opportunityId);
                product.setOpportunityName(opportunityEntity.getOpportunityName());
            }
            //保存关联产品
            opportunityProductService2.saveOpportunityProduct(opportunityEntityDto.getProductList(), false, false);

            // Rows carry managerId and shortName. The loop groups consecutive rows of one manager
            // into text such as "【A】、【B】", so it relies on a manager's rows arriving together; a
            // manager seen again later has its map entry overwritten by the later group.
            List<Map<String, Object>> productManagers = this.opportunityMapper.opportunityProductAndManagerList(opportunityId, "0", null);
            List<String> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(productManagers)) {
                String managerId = String.valueOf(productManagers.get(0).get("managerId"));
                StringBuilder productName = new StringBuilder();
                Map<String, String> managerAndProductMap = new HashMap<>();
                for (Map<String, Object> map : productManagers) {
                    //相同的
                    if (managerId.equals(map.get("managerId").toString())) {
                        productName.append("【").append(map.get("shortName")).append("】、");
                    }else {
                        // Closing a group drops the trailing "、". Rows (m1,A),(m1,B),(m2,C) give
                        // m1 → "【A】、【B】" here and m2 → "【C】" after the loop.
                        productName.deleteCharAt(productName.length() - 1);
                        managerAndProductMap.put(managerId,productName.toString());
                        managerId = new String(String.valueOf(map.get("managerId")));
                        productName = new StringBuilder("【" + map.get("shortName") + "】、");
                    }
                }
                productName.deleteCharAt(productName.length() - 1);
                managerAndProductMap.put(managerId,productName.toString());

                // The list tracks managers already messaged, so each manager gets one IM push,
                // titled with the short name of their first row, and one unified message listing
                // all their products from the map.
                for (int i = 0; i < productManagers.size(); i++) {
                    if (! list.contains(String.valueOf(productManagers.get(i).get("managerId")))){
                        list.add(String.valueOf(productManagers.get(i).get("managerId")));
                        String title = "【" + productManagers.get(i).get("shortName") + "】商机提醒";
                        String content = user.getDeptName()+ "-" + userName + "创建了商机【" + opportunityEntity.getOpportunityName() + "】，并关联了您管理的产品";
                        EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl",
                                String.valueOf(opportunityId), Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        // Detail link format: crmUrl + "/crm/businessDetails?row=" + the id in
                        // double quotes, e.g. row="123".
                        String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunityId + "\"";
                        String contentUnify = "【产品动态】" + userName +" 新建了 商机【"+ opportunityEntity.getOpportunityName() + "】，并关联了您管理的产品" + managerAndProductMap.get(productManagers.get(i).get("managerId").toString());
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(productManagers.get(i).get("managerId")), userName, unifyWebUrl, "");
                        UnifyUtil.sendMessage(addSysMessageType);
                    }
                }
            }
        }

        //保存团队成员
        teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(), opportunityId, "1", "1", date, "2");
        OpportunityEntity asyncOpportunity = opportunityEntity;
        // afterCommit runs only once the transaction commits, so the abnormality check sees the
        // saved row and never runs after a rollback; it executes on CompletableFuture's default
        // async pool, and any exception there is logged at warn without touching the save.
        // registerSynchronization needs active transaction synchronization, which @Transactional
        // supplies when the method is called through the Spring proxy.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCommit() {
                CompletableFuture.runAsync(() -> {
                    try {
                        opportunityFromAbnormalService.checkOpportunityFromAbnormalAsync(asyncOpportunity);
                    } catch (Exception e) {
                        log.warn("商机判异检查异常，不影响商机保存: {}", e.getMessage());
                    }
                });
            }
        });
        // Returns the generated id for a new opportunity or the DTO's id for an update.
        return opportunityId;
    }

    /**
     * Soft-deletes opportunities with delFlag "1" together with their team members, products,
     * track records and attachments; unless every listed opportunity has state "5" it throws
     * BaseException, unchecked, which rolls the transaction back.
     */
    @Override
    @Transactional
    public boolean updateDelFlagByIds(List<String> ids) {
        List<OpportunityEntity> opportunityList = this.listByIds(ids);
        // States are parsed as Long, so a null or non-numeric state throws. The test passes only
        // when the list is non-empty and all states equal 5: [5,5] passes, while [5,1] and an
        // empty id list both throw.
        List<Long> states = opportunityList.stream().map(OpportunityEntity::getState).map(Long::parseLong).collect(Collectors.toList());
        if (!states.contains(Long.valueOf("5")) || states.stream().anyMatch(state -> !Long.valueOf("5").equals(state))) {
            throw new BaseException("商机已分配，无法删除");
        }
        //更新商机表
        opportunityMapper.updateDelFlagByIds(ids, "1");
        //修改团队成员删除标识（批量）
        teamMeberMapper.updateDelFlagByIds(null, "1", ids);
        //商机产品修改删除标识（批量）
        opportunityProductMapper.deleteOpportunityProduct(ids, "1");
        //查询系统产生的跟进记录，并修改跟进记录表删除标识
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(ids,null, Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        // System-produced track records are collected before the batch delete below because their
        // ids are needed afterwards to delete their attachments.
        List<Long> recordIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(trackRecordList)) {
            recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
        }
        // This soft-deletes every track record of these opportunities, not only the
        // system-produced ones collected above.
        trackRecordAPIService.deleteBatchByIds(ids,CrmBusinessTypeEnum.OPPORTUNITY.getId(),"1");

        //同步删除商机里的附件和系统生产的附件
        List<Long> lids = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        // Attachments are deleted for the opportunity ids plus the system track-record ids, e.g.
        // opportunities [1,2] with system records [7] give [1,2,7].
        if (CollectionUtil.isNotEmpty(recordIds)) {
            lids.addAll(recordIds);
        }
        //删除商机里面的附件
        fileInfoAPIService.deleteFileInfoByIds(null, lids);
        return true;
    }

    /**
     * Paged opportunities for a contact; the mapper runs paged into the caller's page, whose
     * records are then set.
     */
    @Override
    public Page<OpportunityEntity> selectOpportunityByContact(OpportunityDto dto) {
        Page<OpportunityEntity> page = dto.getPage();
        List<OpportunityEntity> list = this.opportunityMapper.selectOpportunityByContact(dto, page);
        page.setRecords(list);
        return page;
    }

    /**
     * Returns one map per undeleted stage of the customer group, holding the stage under "stage"
     * and its undeleted content fields under "filedList"; fields are queried once per stage and
     * null stages are skipped. A null group id is sent as the string "null".
     */
    @Override
    public List<Map<String, Object>> selectStageInfo(OpportunityDto dto) {
        List<Map<String, Object>> listMap = new ArrayList<>();
        List<OpportunityStage> list = this.opportunityMapper.selectStageByGroupId(String.valueOf(dto.getCustomerGroupId()), "0");
        for (OpportunityStage stage : list) {
            if (ToolUtil.isNotEmpty(stage)) {
                Map<String, Object> map = new HashMap<>();
                map.put("stage", stage);
                List<StageContent> filedList = opportunityMapper.selectContentByStageId(String.valueOf(stage.getCustomerStageId()), "0");
                map.put("filedList", filedList);
                listMap.add(map);
            }
        }
        return listMap;
    }

    /**
     * A null group id becomes the string "null" through String.valueOf.
     */
    @Override
    public List<OpportunityStage> selectStageByGroupId(OpportunityDto dto) {
        String customerGroupId = String.valueOf(dto.getCustomerGroupId());
        return this.opportunityMapper.selectStageByGroupId(customerGroupId, "0");
    }

    //导出
    @Override
    public String opportunityExport(HttpServletResponse response, OpportunityDto dto) {
        // Export builds scopes and query DTOs in the same order and for the same reason as
        // selectCrmOpportunityList, but passes no page, so every matching row is loaded, and no
        // stage-type selection; rows are then translated in place to display labels by
        // dictionaryTranslate.
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        List<OpportunityDto> queryDtoList = getOpportunityDtoList(dto);

        List<DicSingle> dicSingles = this.sysDicRefService.getDictByType("salesProcess_StageList");
        List<String> stageNames = dicSingles.stream().sorted(Comparator.comparingInt(DicSingle::getSort)).map(DicSingle::getLabel).collect(Collectors.toList());
        List<OpportunityEntity> list = opportunityMapper.selectCrmOpportunityListPermission(null,dto.getCurrentUserId(),
                queryDtoList, opportunityPermissionDto, campaignPermissionDto,dto.getTimeOrder(),stageNames,null);

        // 字典翻译
        List<OpportunityEntity> opportunityEntityList = dictionaryTranslate(list);

        // The returned text is only a status string; the workbook itself goes out through
        // response.
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, opportunityEntityList, "商机列表", OpportunityEntity.class);
        return "导出成功";
    }

    /**
     * 商机模板下载
     */
    @Override
    public String opportunityExportTemplate(HttpServletResponse response) {
        // An empty list gives a workbook with the entity's columns and no data rows.
        List<OpportunityEntity> list = new ArrayList<>();
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "商机模板", OpportunityEntity.class);
        return "导出模板成功";
    }

    /**
     * 商机导入
     */
    @Override
    public int opportunityImport(MultipartFile file){
        // Imports rows one by one and returns how many inserts reported success, or -1 after any
        // exception. Each row gets a new id, creator and changer from the current user, one shared
        // timestamp and delFlag "0"; the exception is caught here, so inserts made before a
        // failure stay.
        int flag = 0;
        ReadExcel readExcel = new ReadExcel();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Creator and changer come from user.getId() parsed back from its string form.
        String userId = user.getId().toString();
        String userName = user.getUserName();
        try {
            // ReadExcel maps sheet rows onto OpportunityEntity instances by the entity class.
            List<OpportunityEntity> list = readExcel.readExcel(file, OpportunityEntity.class);

            for (OpportunityEntity opportunityEntity : list) {
                opportunityEntity.setOpportunityId(Long.parseLong(CommonUtills.generateAssignId()));
                opportunityEntity.setCreatePerson(Long.parseLong(userId));
                opportunityEntity.setCreatePersonName(userName);
                opportunityEntity.setCreateTime(date);
                opportunityEntity.setChangePerson(Long.parseLong(userId));
                opportunityEntity.setChangePersonName(userName);
                opportunityEntity.setChangeTime(date);
                opportunityEntity.setDelFlag("0");

                int i = opportunityMapper.insert(opportunityEntity);
                if (i > 0) {
                    flag++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return flag;
    }

    /**
     * Returns the detail view, or null when the user may not view it or the row is missing or
     * deleted. Codes are swapped for dictionary labels, related counts are filled (contacts,
     * products, files, members, tasks, competitors, quotations, requirements), and focus,
     * stage-stop days and the latest track content are added.
     */
    @Override
    public OpportunityEntityVo getOpportunityDetail(Long opportunityId) {
        //商机权限判断
        if (!this.opportunityOperate(opportunityId).getViewOperate()) {
            return null;
        }
        OpportunityEntity entity = this.getById(opportunityId);
        // The entity is read after the permission check; a deleted row (delFlag "1") falls through
        // to the null at the end.
        if(entity != null && !"1".equals(entity.getDelFlag())){
            OpportunityEntityVo entityVo = BeanUtil.copy(entity, OpportunityEntityVo.class);
            assert entityVo != null;
            // With a customer id, name, short name and disable-repeat flag come from
            // customerMapper.selectDetail. Without one, undeleted customers with the same name and
            // disableRepeat "1" are searched, and the earliest created supplies only the flag.
            if(entityVo.getCustomerId() != null){
                CustomerIncludePool customerEntity = customerMapper.selectDetail(entityVo.getCustomerId());
                if(customerEntity != null){
                    entityVo.setCustomerName(customerEntity.getCustomerName());
                    entityVo.setCustomerReferredName(customerEntity.getCustomerReferredName());
                    entityVo.setDisableRepeat(customerEntity.getDisableRepeat());
                }
            }else {
                if(StringUtil.isNotBlank(entityVo.getCustomerName())){
                   List<CustomerEntity> customerEntityList = customerService.list(new LambdaQueryWrapper<CustomerEntity>().eq(CustomerEntity::getCustomerName, entityVo.getCustomerName()).eq(CustomerEntity::getDelFlag, "0").eq(CustomerEntity::getDisableRepeat, "1").orderByAsc(CustomerEntity::getCreateTime));
                   if(CollectionUtil.isNotEmpty(customerEntityList)){
                      CustomerEntity customer = customerEntityList.get(0);
                       entityVo.setDisableRepeat(customer.getDisableRepeat());
                   }
                }
            }
            // 代理商名称：优先取商机下查询到的代理商名称，否则按代理商ID取客户名称
            if (HussarUtils.isNotEmpty(entityVo.getAgentId())) {
                String agentName = opportunityMapper.selectAgentNameByOpportunityId(opportunityId);
                if (agentName == null) {
                    CustomerEntity customer = customerService.getById(entityVo.getAgentId());
                    if (customer != null) {
                        agentName = customer.getCustomerName();
                    }
                }
                entityVo.setAgentName(agentName);
            }
            // The stage row's name and type are copied, so the stored stage id must match an
            // existing stage.
            if(StringUtil.isNotBlank(entityVo.getCustomerStageId())){
                OpportunityStage opportunityStage = opportunityStageService.getById(entityVo.getCustomerStageId());
                entityVo.setCustomerStageName(opportunityStage.getCustomerStageName());
                entityVo.setStageType(opportunityStage.getStageType());
            }
            // These fields are overwritten with their labels, so the returned value is the label,
            // not the code; purchaseMethod instead keeps its code and gets the label in
            // purchaseMethodLabel.
            if(StringUtil.isNotBlank(entityVo.getOpopportunityType())){
                entityVo.setOpopportunityType(sysDicRefService.getDictLabel("oppport_type", entityVo.getOpopportunityType()));
            }
            if(StringUtil.isNotBlank(entityVo.getOpopportunityFrom())){
                entityVo.setOpopportunityFrom(sysDicRefService.getDictLabel("opportunity_from", entityVo.getOpopportunityFrom()));
            }
            if(StringUtil.isNotBlank(entityVo.getImportance())){
                entityVo.setImportance(sysDicRefService.getDictLabel("importance_oppty", entityVo.getImportance()));
            }
            if(StringUtil.isNotBlank(entityVo.getPurchaseMethod())){
                entityVo.setPurchaseMethodLabel(sysDicRefService.getDictLabel("purchase_method", entityVo.getPurchaseMethod()));
            }
            if(StringUtil.isNotBlank(entityVo.getConsultationMethods())){
                entityVo.setConsultationMethods(sysDicRefService.getDictLabel("consultation_methods", entityVo.getConsultationMethods()));
            }
            if(StringUtil.isNotBlank(entityVo.getAbandonedReason())){
                entityVo.setAbandonedReason(sysDicRefService.getDictLabel("abandon_reason", entityVo.getAbandonedReason()));
            }
            if(StringUtil.isNotBlank(entityVo.getBidEvaluationForm())){
                entityVo.setBidEvaluationForm(sysDicRefService.getDictLabel("bid_evaluation_form", entityVo.getBidEvaluationForm()));
            }
            //是/否类字段的字典标签
            List<DicVo> YesNoDic = sysDicRefService.getDicListByType("yes_no");
            // One pass over the yes_no dictionary sets each yes/no flag's Label field when its
            // code matches; the code fields themselves stay unchanged.
            if (YesNoDic != null) {
                for (DicVo dicVo : YesNoDic) {
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmBudget())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmBudget())) {
                            entityVo.setIsConfirmBudgetLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmPerson())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmPerson())) {
                            entityVo.setIsConfirmPersonLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmBusiness())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmBusiness())) {
                            entityVo.setIsConfirmBusinessLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmTime())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmTime())) {
                            entityVo.setIsConfirmTimeLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmScheme())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmScheme())) {
                            entityVo.setIsConfirmSchemeLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsNeedTender())) {
                        if (dicVo.getValue().equals(entityVo.getIsNeedTender())) {
                            entityVo.setIsNeedTenderLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsProjectApproval())) {
                        if (dicVo.getValue().equals(entityVo.getIsProjectApproval())) {
                            entityVo.setIsProjectApprovalLabel(dicVo.getLabel());
                        }
                    }
                }
            }

            //赢单要素
            if (StringUtil.isNotBlank(entityVo.getWinningElements())) {
                // Codes are mapped in stored order and codes missing from the dictionary are
                // dropped: "1,9,2" with no entry for 9 becomes "L1,L2". The field is replaced with
                // the labels.
                String[] winingElementList = entityVo.getWinningElements().split(",");
                List<DicSingle> winDic = sysDicRefService.getDictByType("winning_elements");
                List<String> winningElementLabels = new ArrayList<>();
                for (String winingElement : winingElementList) {
                    for (DicSingle dicSingle : winDic) {
                        if (dicSingle.getValue().equals(winingElement)) {
                            winningElementLabels.add(dicSingle.getLabel());
                            break;
                        }
                    }
                }
                entityVo.setWinningElements(String.join(",", winningElementLabels));
            }

            //输单原因
            if (StringUtil.isNotBlank(entityVo.getLoseReason())) {
                // Lose reasons follow the same mapping but go into loseReasonLabel, leaving the
                // codes in loseReason.
                String[] loseReasons = entityVo.getLoseReason().split(",");
                List<DicSingle> loseDic = sysDicRefService.getDictByType("lost_type");
                List<String> loseList = new ArrayList<>();
                for (String loseReason : loseReasons) {
                    for (DicSingle dicSingle : loseDic) {
                        if (dicSingle.getValue().equals(loseReason)) {
                            loseList.add(dicSingle.getLabel());
                            break;
                        }
                    }
                }
                entityVo.setLoseReasonLabel(String.join(",", loseList));
            }

            //销售承诺
            if (StringUtil.isNotBlank(entityVo.getSalesCommitment())) {
                List<DicSingle> salesCommimentDic = sysDicRefService.getDictByType("sales_commitment");
                for(DicSingle dicSingle : salesCommimentDic) {
                    if(dicSingle.getValue().equals(entityVo.getSalesCommitment())) {
                        entityVo.setSalesCommitmentLabel(dicSingle.getLabel());
                        break;
                    }
                }
            }
            // Each count skips rows whose delFlag is "1".
            entityVo.setContactCount(contactCharacterService.count(new LambdaQueryWrapper<ContactCharacterEntity>().
                    eq(ContactCharacterEntity::getOpportunityId, entityVo.getOpportunityId()).
                    ne(ContactCharacterEntity::getDelFlag, "1")));
            entityVo.setProductCount(crmOpportunityProduct1Service.count(new LambdaQueryWrapper<CrmOpportunityProduct1>().
                    eq(CrmOpportunityProduct1::getOpportunityId, entityVo.getOpportunityId()).
                    ne(CrmOpportunityProduct1::getDelFlag, "1")));
            // Files are counted across the opportunity and every track record related to it, so
            // attachments added on follow-ups are included.
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(entityVo.getOpportunityId());
            List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(opportunityId);
            if (CollectionUtil.isNotEmpty(fileRecordIds)) {
                businessIds.addAll(fileRecordIds);
            }
            FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
            fileInfoAPIDto.setBusinessIds(businessIds);
            Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
            if (HussarUtils.isNotEmpty(userSecurityLevel)){
            }
            entityVo.setFileCount(fileInfoAPIService.countFile(fileInfoAPIDto));
            entityVo.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().
                    eq(TeamMeberEntity::getBusinessId, entityVo.getOpportunityId()).
                    eq(TeamMeberEntity::getBusinessType, "2").
                    ne(TeamMeberEntity::getDelFlag, "1")));
            SecurityUser user = BaseSecurityUtil.getUser();
            // Focus means the current user created a focus row for this opportunity with business
            // type 2.
            long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>().
                    eq(FocusEntity::getBusinessId, entityVo.getOpportunityId()).
                    eq(FocusEntity::getBusinessType, '2').
                    eq(FocusEntity::getCreatePersion, user.getUserId()));
            entityVo.setFocus(focusCount > 0);
            entityVo.setTaskAmount(taskAPIService.selectTaskCount("2",opportunityId));
            entityVo.setCompetitorAnalysisAmount(competitorAnalysisService.count(new LambdaQueryWrapper<CompetitorAnalysis>()
                    .eq(CompetitorAnalysis::getDelFlag, "0")
                    .eq(CompetitorAnalysis::getOpportunityId, opportunityId)));
            // productId holds comma-separated ids; names are ordered by product creation time and
            // joined with full-width commas, the leading one cut off, so products A and B give
            // "A，B".
            if (StringUtil.isNotBlank(entityVo.getProductId())) {
                String[] products = entityVo.getProductId().split(",");
                List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                        .select(Product::getProductId, Product::getProductName)
                        .in(Product::getProductId, Arrays.stream(products).toArray())
                        .orderByAsc(Product::getCreateTime));
                String productName = "";
                for (Product product : productList) {
                    productName = productName + "，" + product.getProductName();
                }
                if (productName.length() > 0) {
                    productName = productName.substring(1);
                }
                entityVo.setProductName(productName);
                entityVo.setIntentionalProductList(productList);
            }
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
            entityVo.setLabelName(CrmLabelUtil.getLabelName(labelList, entityVo.getLabelId()));
            // Stage stop days count from the newest stage-change record: its LocalDateTime is read
            // at offset +8, subtracted from now in seconds and floored to days. 950400 seconds
            // gives 11, which is shown; fewer than 10 days leaves the field unset.
            List<OperateRecordAPIVo> operateRecordList = operateRecordAPIService.getLastStageRecord(opportunityId);
            long day = 0;
            if (CollectionUtil.isNotEmpty(operateRecordList) && operateRecordList.get(0) != null) {
                long seconds = (DateUtil.now().getTime() / 1000) - operateRecordList.get(0).getCreateTime().toEpochSecond(ZoneOffset.of("+8"));
                if (seconds > 0) {
                    day =  seconds / 86400;
                }
                if (day >= 10) {
                    entityVo.setStageStopDays(StringUtil.toString(day));
                }
            }
            // 添加跟进记录描述
            List<TrackRecordViewAPIVo> recordList = trackRecordAPIService.getLatestTrackRecordDetailsByTypeIdBatch(Collections.singletonList(opportunityId));
            if (CollectionUtil.isNotEmpty(recordList) && recordList.get(0) != null) {
                entityVo.setRecordContent(recordList.get(0).getRecordContent());
            }
            Long quotationNumber = quotationApiService.queryQuotationNumbersByOpportunityId(opportunityId);
            // Math.toIntExact throws ArithmeticException if the quotation count exceeds the int
            // range.
            entityVo.setQuotationNumber(Math.toIntExact(quotationNumber));

            // 赢率
            if (StringUtil.isNotBlank(entityVo.getOpportunityWinRate())) {
                entityVo.setOpportunityWinRateLabel(sysDicRefService.getDictLabel("opportunity_win_rate", entityVo.getOpportunityWinRate()));
                }
            //获取流程名字
            if(ToolUtil.isNotEmpty(entityVo.getStageProcessId())){
            // The process name is copied from the process row the stored id points at.
            StageProcessEntity stageProcessEntity = stageProcessService.getById(entityVo.getStageProcessId());
            entityVo.setProcessName(stageProcessEntity.getProcessName());
        }
            // 安全等级
            if (ToolUtil.isNotEmpty(entityVo.getSecurityLevel())){
                entityVo.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", String.valueOf(entityVo.getSecurityLevel())));
            }
            // 商机需求数量
            long reqCount = opportunityRequirementMapper.requirementList(opportunityId).stream().count();
            entityVo.setRequirementCount(reqCount);
            // For a stored trade, its parent trade is looked up so both levels can be shown.
            if (StringUtil.isNotBlank(entityVo.getTrade())) {
                entityVo.setParentTrade(tradeApiService.selectParentId(entityVo.getTrade()));
            }
            return entityVo;
        }
        return null;
    }

    /**
     * Returns 1 when the user may edit and -1 otherwise. Product team membership wins first; then
     * the user's own team rows decide, modifyPower "1" granting and "0" denying, with other values
     * falling through; last, the roles' element permissions on the opportunity menu must contain
     * resourcePath, and any exception there counts as -1.
     */
    @Override
    public Integer editOperate(SecurityUser user, Long businessId, String resourcePath) {
        List<Long> productTeamMemberIdList = teamMeberMapper.selectProductTeamMemberIdByOpportunityId(businessId);
        if (productTeamMemberIdList.contains(user.getUserId())) {
            return 1;
        }
        // Only undeleted team rows of this user with business type "2" are read; the first row
        // with modifyPower "1" or "0" decides.
        List<TeamMeberEntity> teamList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessId, businessId)
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                .eq(TeamMeberEntity::getBusinessType, "2"));
        if(CollectionUtil.isNotEmpty(teamList)){
            for (TeamMeberEntity teamMeberEntity : teamList) {
                if("1".equals(teamMeberEntity.getModifyPower())){
                    return 1;
                } else if("0".equals(teamMeberEntity.getModifyPower())){
                    return -1;
                }
            }
        }
        try {
            // Only the first element resource returned is read; its permission text is split on
            // commas and must contain resourcePath exactly.
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/sj/shangjiguanli", user.getRolesList());
            List<String> resourceList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceList = Arrays.asList(elementResourceVos.get(0).getPermission().split(","));
            }
            if (resourceList.contains(resourcePath)) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Decides view and edit rights for one opportunity. A null id, a missing or deleted row, or a
     * user whose security level is below the opportunity's returns a fresh OperateVo. The creator
     * while process state is "0" and the charge person get view and edit; otherwise team
     * membership, product team, department scope and the linked campaign are tried in turn, the
     * later steps setting only view themselves.
     */
    @Override
    public OperateVo opportunityOperate(Long businessId) {
        OperateVo operateVo = new OperateVo();
        if (businessId == null) {
            return operateVo;
        }
        OpportunityEntity opportunityEntity = getById(businessId);
        if (opportunityEntity == null || "1".equals(opportunityEntity.getDelFlag())) {
            return operateVo;
        }
        //判断密级，是否显示
        SecurityUser user = BaseSecurityUtil.getUser();
        // Security levels are compared only when the user has one; a user level lower than the
        // opportunity's hides it entirely.
        if(HussarUtils.isNotEmpty(user.getSecurityLevel())){
            if (user.getSecurityLevel() < opportunityEntity.getSecurityLevel()) {
                return operateVo;
            }
        }
        // 编辑权限
        if ("0".equals(opportunityEntity.getProcessState()) && user.getUserId().equals(opportunityEntity.getCreatePerson())) {
            // The creator keeps view and edit while the opportunity's process state is "0".
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        Long userId = user.getUserId();
        // The charge person always gets view and edit once past the security-level check.
        if (Objects.equals(opportunityEntity.getChargePersonId(), userId)) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        // teamMemberApiService writes into operateVo directly, so any view and edit flags it sets
        // are kept by the steps below.
        teamMemberApiService.teamMemberOperate(opportunityEntity.getOpportunityId(), user, operateVo, "2");
        if (!operateVo.getViewOperate()) {
            List<Long> productTeamMemberIdList = teamMeberMapper.selectProductTeamMemberIdByOpportunityId(businessId);
            if (productTeamMemberIdList.contains(userId)) {
                operateVo.setViewOperate(true);
            }
        }
        // 判断商机所属部门和下属部门权限
        if (!operateVo.getViewOperate()) {
            PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
            // An empty department scope is treated as unrestricted here and grants view; otherwise
            // the opportunity's owning department must be in the scope.
            if (CollectionUtil.isEmpty(opportunityPermissionDto.getPermissionDeptIds()) || opportunityPermissionDto.getPermissionDeptIds().contains(opportunityEntity.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
            } else {
                // Campaign opportunities are also viewable to the campaign's team members
                // (business type "5") and to users whose campaign scope is empty or contains the
                // campaign's department.
                if (opportunityEntity.getCampaignId() != null) {
                    List<Long> campaignTeamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                            .select(TeamMeberEntity::getPersonId)
                            .eq(TeamMeberEntity::getBusinessId, opportunityEntity.getCampaignId())
                            .eq(TeamMeberEntity::getDelFlag, "0")
                            .eq(TeamMeberEntity::getPersonId, user.getUserId())
                            .eq(TeamMeberEntity::getBusinessType, "5"), id -> (Long) id);
                    if (CollectionUtil.isNotEmpty(campaignTeamMemberIdList)) {
                        operateVo.setViewOperate(true);
                    } else {
                        MarketingActivityEntity marketingActivityEntity = marketingActivityService.getById(opportunityEntity.getCampaignId());
                        if (marketingActivityEntity != null) {
                            PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
                            if (CollectionUtil.isEmpty(campaignPermissionDto.getPermissionDeptIds()) || campaignPermissionDto.getPermissionDeptIds().contains(marketingActivityEntity.getOwnDepartment())) {
                                operateVo.setViewOperate(true);
                            }
                        }
                    }
                }
            }
        }
        return operateVo;
    }

    /**
     * 商机名称查重下拉列表
     *
     * @param dto dto
     * @return 下拉列表
     */
    @Override
    public List<OpportunityRepeatVO> selectOpportunityRepeatList(OpportunityDto dto) {
        // Returns null, not an empty list, when no name is given. The pool setting value goes to
        // the mapper, and results are sorted with exact name matches first, then by name in
        // natural string order.
        if (ToolUtil.isEmpty(dto.getOpportunityName())) {
            return null;
        }
        //查询配置项中是否开启公海池
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        //判断是否开启公海池
        List<OpportunityRepeatVO> list = repeatOpportunityMapper.suspectedOpportunityListByOpportunityName(dto.getOpportunityName(),openPool);
        // 对集合进行排序
        Collections.sort(list, (a, b) -> {
            // 将完全匹配的元素放在前面
            if (dto.getOpportunityName().equals(a.getOpportunityName()) && !dto.getOpportunityName().equals(b.getOpportunityName())) {
                // An exact match sorts before a non-match; two matches, or two non-matches,
                // compare by name, so for input "ab" the order is "ab", "abc", "xab".
                return -1;
            } else if (!dto.getOpportunityName().equals(a.getOpportunityName()) && dto.getOpportunityName().equals(b.getOpportunityName())) {
                return 1;
            } else {
                // 其他情况直接比较它们的名称
                return a.getOpportunityName().compareTo(b.getOpportunityName());
            }
        });


        return list;
    }

    /**
     * 校验商机重复方法
     *
     * @param dto dto
     * @return 商机重复校验结果
     */
    @Override
    public CheckRepeat opportunityCheckRepeat(OpportunityDto dto) {
        // Checks run from strongest to weakest and the first hit decides: the same name in the
        // user's department group blocks saving, while the same name anywhere, the same name in a
        // pool, a similar name anywhere and a similar name in a pool only warn. Editing passes
        // opportunityId so the row itself is excluded.
        if (ToolUtil.isEmpty(dto.getOpportunityName())) {
            return new CheckRepeat() {{
                setToastMsg("");
                setAllowSaving(true);
            }};
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // The department group is every department under the parent of the user's department; if
        // none is found the user's own department stands alone.
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
        List<String> deptIds = new ArrayList<>();
        //获取上级部门下属所有部门Ids
        deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);
        if (CollectionUtil.isEmpty(deptIds)) {
            deptIds.add(user.getDeptId().toString());
        }
        long departmentCount;
        // When editing, the opportunity's own row is excluded from the count.
        if (ToolUtil.isEmpty(dto.getOpportunityId())){
            //判断商机名称在部门内是否存在
            departmentCount = this.count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getOpportunityName, dto.getOpportunityName()).eq(OpportunityEntity::getDelFlag, "0").in(OpportunityEntity::getOwnDepartment, deptIds));
        }else {
            departmentCount = this.count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getOpportunityName, dto.getOpportunityName()).eq(OpportunityEntity::getDelFlag, "0").ne(OpportunityEntity::getOpportunityId, dto.getOpportunityId()).in(OpportunityEntity::getOwnDepartment, deptIds));
        }
        // Only this department-level duplicate sets allowSaving to false.
        if (departmentCount > 0){
            return new CheckRepeat() {{
                setToastMsg("该商机在部门内存在，不允许重复");
                setAllowSaving(false);
            }};
        }
        LambdaQueryWrapper<OpportunityEntity> getOpportunityList = new LambdaQueryWrapper<>();
        getOpportunityList.eq(OpportunityEntity::getOpportunityName, dto.getOpportunityName()).eq(OpportunityEntity::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getOpportunityId())) {
            getOpportunityList.ne(OpportunityEntity::getOpportunityId, dto.getOpportunityId());
        }
        long companyCount = this.count(getOpportunityList);
        if (companyCount > 0) {
            return new CheckRepeat() {{
                setToastMsg("该商机在公司内存在");
                setAllowSaving(true);
            }};
        }
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        // Pool checks run only when the pool config value is "1"; this call matches the name
        // exactly and the later one by similarity.
        if ("1".equals(openPool)) {
            List<String> poolNameList = opportunityPoolOppoMapper.repeatOpportunityPoolByOpportunityName(dto.getOpportunityName(), null);
            if (HussarUtils.isNotEmpty(poolNameList)) {
              return poolCheckRepeatMsg(poolNameList,"1");
            }
        }

        // like wraps the name in % on both sides, so "数据平台" matches "城市数据平台二期"; this step is
        // reached only when no exact match exists.
        LambdaQueryWrapper<OpportunityEntity> getOpportunityLikeList = new LambdaQueryWrapper<>();
        getOpportunityLikeList.like(OpportunityEntity::getOpportunityName, dto.getOpportunityName()).eq(OpportunityEntity::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getOpportunityId())) {
            getOpportunityLikeList.ne(OpportunityEntity::getOpportunityId, dto.getOpportunityId());
        }
        long count = this.count(getOpportunityLikeList);
        if (count > 0) {
            return new CheckRepeat() {{
                setToastMsg("该商机在公司内疑似存在");
                setAllowSaving(true);
            }};
        }
        if ("1".equals(openPool)) {
            List<String> likePoolNameList = opportunityPoolOppoMapper.repeatOpportunityPoolByOpportunityName(null, dto.getOpportunityName());
            if (HussarUtils.isNotEmpty(likePoolNameList) && likePoolNameList.size() > 0) {
                return poolCheckRepeatMsg(likePoolNameList,"2");
            }
        }

        return new CheckRepeat() {{
            setToastMsg("");
            setAllowSaving(true);
        }};
    }

    /**
     * 公共池重复提示
     * @param poolNameList 公共池名称列表
     * @param repeatType 1.重复 2.疑似
     * @return 重复提示
     */
    public CheckRepeat poolCheckRepeatMsg(List<String> poolNameList, String repeatType) {
        // Joins pool names with "、" and shortens text over 20 characters to the first 8, "...",
        // and the last 8, so a 25-character list becomes 19 characters. Type "1" reports an
        // existing match, any other type a suspected one; both set repeatResult and still allow
        // saving.
        StringBuffer poolName = new StringBuffer();
        for (String s : poolNameList) {
            if (HussarUtils.isNotEmpty(poolName)) {
                poolName = poolName.append("、").append(s);
            } else {
                poolName = poolName.append(s);
            }
        }
        String name = poolName.toString();
        if (name.length() > 20) {
            String startName = name.substring(0, 8);
            String endName = name.substring(name.length() - 8, name.length());
            name = startName + "..." + endName;
        }
        String finalName = name;
        if ("1".equals(repeatType)) {
            return new CheckRepeat() {{
                setToastMsg("该商机在【" + finalName + "】公海池中存在");
                setRepeatResult(true);
                setAllowSaving(true);
            }};
        } else {
            return new CheckRepeat() {{
                setToastMsg("该商机在【" + finalName + "】公海池中疑似存在");
                setRepeatResult(true);
                setAllowSaving(true);
            }};
        }

    }

    /**
     * Tags each duplicate candidate with repeat "1" when the user is its charge person, "2" when
     * its department is in the user's scope or the user is on its team, "3" when its department
     * lies under the parent of the user's department, and "4" otherwise; returns null when the
     * mapper finds nothing.
     */
    @Override
    public List<OpportunityEntity> selectRepeatOpportunityList(OpportunityDto opportunityDto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto permissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        opportunityDto.setDelFlag("0");
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectRepeatOpportunityList(opportunityDto);
        // Here an empty department scope becomes an empty list, so contains is always false, the
        // reverse of opportunityOperate, where an empty scope grants view.
        if (CollectionUtil.isEmpty(permissionDto.getPermissionDeptIds())) {
            permissionDto.setPermissionDeptIds(Collections.EMPTY_LIST);
        }
        if (CollectionUtil.isEmpty(opportunityEntityList)) {
            return null;
        }
        // Team members are queried for every candidate before the charge-person test, so each row
        // costs one query even when it ends up tagged "1".
        for (OpportunityEntity opportunity : opportunityEntityList) {
            // 判断商机成员是否包含当前人的personId
            List<Long> teamMemberList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                    .select(TeamMeberEntity::getPersonId)
                    .eq(TeamMeberEntity::getBusinessId,opportunity.getOpportunityId())
                    .eq(TeamMeberEntity::getDelFlag,"0")
                    .eq(TeamMeberEntity::getBusinessType,"2"),s->Long.parseLong(s.toString()));

            //判断商机负责人personId是否是当前人
            if (opportunity.getChargePersonId().equals(user.getUserId())) {
                opportunity.setRepeat("1");
                continue;
            }
            // The charge-person test comes first because of the continue above, so "1" wins over
            // scope or team.
            if (permissionDto.getPermissionDeptIds().contains(opportunity.getOwnDepartment())) {
                // 判断商机所属部门是否有权限
                opportunity.setRepeat("2");
                continue;
            } else if (teamMemberList.size() > 0 && teamMemberList.contains(user.getUserId())) {
                //商机成员包含当前人的personId
                opportunity.setRepeat("2");
                continue;

            } else {
                // The department tree is read again for each candidate that reaches this branch.
                List<Map<String, Long>> struList = DataPermission.getStruCache();
                Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
                //获取上级部门下属所有部门Ids
                List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);
                List<Long> deptLongIds = deptIds.stream()
                        .map(Long::valueOf)
                        .collect(Collectors.toList());
                //判断商机所属部门是否在本人上级部门下属部门中
                if (deptLongIds.contains(opportunity.getOwnDepartment())) {
                    // Department group membership is checked only for candidates that matched
                    // neither scope nor team.
                    opportunity.setRepeat("3");
                    continue;
                } else {
                    opportunity.setRepeat("4");
                    continue;
                }

            }
        }
        return opportunityEntityList;
    }

    /**
     * 字典转换
     */
    @Override
    public List<OpportunityEntity> dictionaryTranslate(List<OpportunityEntity> list) {
        // Turns codes into display text on the given entities in place and returns the same list,
        // for export. Dictionaries, stages, trades, labels and the win, lose and abandon stage ids
        // are loaded once before the row loop.
        List<Map<String, Object>> getAllSecordStru = commonService.getAllSecondStru();
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        //商机来源
        List<DicVo> opportunityFroms = sysDicRefService.getDicListByType("opportunity_from");
        //潜在客户状态
        List<DicVo> states = sysDicRefService.getDicListByType("leads_state");
        //赢单要素
        List<DicVo> winningElementList = sysDicRefService.getDicListByType("winning_elements");
        //放弃原因
        List<DicVo> abandonedReasons = sysDicRefService.getDicListByType("abandon_reason");
        //输单原因
        List<DicVo> loseReasonList = sysDicRefService.getDicListByType("lost_type");
        //所有阶段
        List<OpportunityStage> opportunityStageList = opportunityStageService.list();
        List<TradeApiVo> trades = tradeApiService.childrenList();
        List<TradeApiVo> parentTrades = tradeApiService.parentList();
        List<DicVo> opportunityTypes = sysDicRefService.getDicListByType("oppport_type");
        List<DicVo> consultationMethods = sysDicRefService.getDicListByType("consultation_methods");
        //标签数据
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
        List<DicVo> opportunityWinRates = sysDicRefService.getDicListByType("opportunity_win_rate");
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageLose(true);
        stageTypeDto.setStageAbandon(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // Stage ids come back as Long values while entities hold strings, so they are converted
        // before the contains checks below.
        List<String> stageWin = stageSelectDto.getStageWin().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageLose = stageSelectDto.getStageLose().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageAbandon = stageSelectDto.getStageAbandon().stream().map(String::valueOf).collect(Collectors.toList());
        for (OpportunityEntity opportunity : list) {
            //把String类型金额转换为Double
            opportunity.setOpportunityAmountDouble(Double.parseDouble(opportunity.getOpportunityAmount()));
            //创建日期
            opportunity.setCreateDate((opportunity.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));
            //发现时间
            if(ToolUtil.isNotEmpty(opportunity.getFindTime())){
                // Dates are formatted as year, month and day with Chinese unit characters for the
                // spreadsheet.
                opportunity.setFindDate((opportunity.getFindTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));
            }
            //产品名称,金额
            List<Map<String,Object>> productMap =
                    this.opportunityProductMapper.selectOpportunityProductNamePriceByOpportunityId(opportunity.getOpportunityId());
            // Product names and sell prices are joined with commas in the same order, so rows
            // (A,100) and (B,200) give "A,B" and "100,200"; null rows are skipped.
            if(CollectionUtil.isNotEmpty(productMap)){
                StringBuilder productName = new StringBuilder();
                StringBuilder sellPrice = new StringBuilder();
                for (Map<String, Object> map : productMap) {
                    if(map!=null) {
                        productName.append(map.get("PRODUCT_NAME")).append(",");
                        sellPrice.append(map.get("SELL_PRICE")).append(",");
                    }
                }
                if(productName.length()>0)
                {
                    productName.deleteCharAt(productName.length()-1);
                    sellPrice.deleteCharAt(sellPrice.length()-1);
                }
                opportunity.setOpportunityProducName(productName.toString());
                opportunity.setProductAmount(sellPrice.toString());
            }
            //商机来源
            if(ToolUtil.isNotEmpty(opportunity.getOpopportunityFrom())) {
                for (DicVo dicVo : opportunityFroms) {
                    if(opportunity.getOpopportunityFrom().equals(dicVo.getValue())) {
                        opportunity.setOpopportunityFrom(dicVo.getLabel());
                        break;
                    }
                }
            }
            //潜在客户状态
            if (ToolUtil.isNotEmpty(opportunity.getState())) {
                for (DicVo dicVo : states) {
                    if (opportunity.getState().equals(dicVo.getValue())) {
                        opportunity.setState(dicVo.getLabel());
                        break;
                    }
                }
            }
            //赢单阶段
            if(stageWin.contains(opportunity.getCustomerStageId())) {
                // Win-stage rows keep the amount as winning amount and the expected end time as
                // success date; their lose and abandon fields are cleared only when winning
                // elements exist, inside the block below.
                opportunity.setWinningAmount(Double.parseDouble(opportunity.getOpportunityAmount()));
                if(ToolUtil.isNotEmpty(opportunity.getEndTime())) {
                    opportunity.setSuccessDate(opportunity.getEndTime());
                }
                if(ToolUtil.isNotEmpty(opportunity.getWinningElements())){
                    String[] winningArr = opportunity.getWinningElements().split(",");
                    StringBuilder winningElements = new StringBuilder();
                    if (winningArr.length>0) {
                        for (String value : winningArr) {
                            String label = "";
                            // No break here, so when several dictionary entries share a value the
                            // last label wins; codes with no label are dropped, e.g. "1,9" with no
                            // 9 gives "L1".
                            for (DicVo dicVo : winningElementList) {
                                if(value.equals(dicVo.getValue()))
                                    label = dicVo.getLabel();
                            }
                            if(ToolUtil.isNotEmpty(label)) {
                                winningElements.append(",").append(label);
                            }
                        }
                        // Cuts the leading comma added before each label.
                        winningElements = new StringBuilder(winningElements.length() > 0 ? winningElements.substring(1) : winningElements);
                    }
                    opportunity.setWinningElements(winningElements.toString());
                    opportunity.setLoseReason(null);
                    opportunity.setLoseReasonDetail(null);
                    opportunity.setAbandonedReason(null);
                    opportunity.setAbandonedDescribe(null);
                }
            }else if(stageAbandon.contains(opportunity.getCustomerStageId())){//放弃阶段
                // Abandon-stage rows translate the reason by first match and clear all win and
                // lose fields; abandonedDescribe is kept.
                if (ToolUtil.isNotEmpty(opportunity.getAbandonedReason())) {
                    for (DicVo dicVo : abandonedReasons) {
                        if(opportunity.getAbandonedReason().equals(dicVo.getValue())) {
                            opportunity.setAbandonedReason(dicVo.getLabel());
                            break;
                        }
                    }
                }
                opportunity.setSuccessDate(null);
                opportunity.setWinningAmount(null);
                opportunity.setWinningElements(null);
                opportunity.setLoseReason(null);
                opportunity.setLoseReasonDetail(null);
            }else if(stageLose.contains(opportunity.getCustomerStageId())){
                if(ToolUtil.isNotEmpty(opportunity.getLoseReason())){
                    String[] loseArr = opportunity.getLoseReason().split(",");
                    StringBuilder loseReasonValue = new StringBuilder();
                    if (loseArr.length>0) {
                        for (String value : loseArr) {
                            String label = "";
                            for (DicVo dicVo : loseReasonList) {
                                if(value.equals(dicVo.getValue()))
                                    label = dicVo.getLabel();
                            }
                            if(ToolUtil.isNotEmpty(label)) {
                                loseReasonValue.append(",").append(label);
                            }
                        }
                        loseReasonValue = new StringBuilder(loseReasonValue.length() > 0 ? loseReasonValue.substring(1) : loseReasonValue);
                    }
                    opportunity.setLoseReason(loseReasonValue.toString());
                }
                opportunity.setSuccessDate(null);
                opportunity.setWinningAmount(null);
                opportunity.setWinningElements(null);
                opportunity.setAbandonedReason(null);
                opportunity.setAbandonedDescribe(null);
            } else {
                // Rows in any other stage lose all outcome fields.
                opportunity.setSuccessDate(null);
                opportunity.setWinningAmount(null);
                opportunity.setWinningElements(null);
                opportunity.setAbandonedReason(null);
                opportunity.setAbandonedDescribe(null);
                opportunity.setLoseReason(null);
                opportunity.setLoseReasonDetail(null);
            }
            //商机阶段
            if (ToolUtil.isNotEmpty(opportunity.getCustomerStageId())){
                // The stage id is replaced by the stage name only now, after the win, lose and
                // abandon checks above, which compare ids.
                for (OpportunityStage opportunityStage : opportunityStageList) {
                    if(opportunity.getCustomerStageId().equals(String.valueOf(opportunityStage.getCustomerStageId()))) {
                        opportunity.setCustomerStageId(opportunityStage.getCustomerStageName());
                        break;
                    }
                }
            }
            // Trade maps are rebuilt for every row; Collectors.toMap throws IllegalStateException
            // if two trades share an id.
            Map<String, String> parentTradeIdNameMap = parentTrades.stream()
                    .collect(Collectors.toMap(TradeApiVo::getId, TradeApiVo::getName));
            Map<String, TradeApiVo> tradeMap = trades.stream()
                    .collect(Collectors.toMap(TradeApiVo::getId, tradeApiVo -> tradeApiVo));
            //行业
            if (StringUtil.isNotBlank(opportunity.getTrade())) {
                if (tradeMap.containsKey(opportunity.getTrade())) {
                    opportunity.setParentTrade(parentTradeIdNameMap.get(tradeMap.get(opportunity.getTrade()).getParentId()));
                }
                // A trade id missing from the map makes get return null; the exception is printed
                // and the code stays in the field.
                try {
                    opportunity.setTrade(tradeMap.get(opportunity.getTrade()).getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The parent department name takes two hops: the owning department's parent id from
            // the structure cache, then that id's name among the second-level departments; no name
            // is set when the parent is not second level.
            for (Map<String, Long> stru : struList) {
                if (ToolUtil.isNotEmpty(opportunity.getOwnDepartment()) && opportunity.getOwnDepartment().equals(stru.get("struId"))) {
                    String parentId = String.valueOf(stru.get("parentId"));
                    for (Map<String, Object> secordStru : getAllSecordStru) {
                        if (parentId.equals(String.valueOf(secordStru.get("struId")))) {
                            opportunity.setParentDepartmentName(String.valueOf(secordStru.get("struName")));
                            break;
                        }
                    }
                }
            }
            //跟进时间
            if(ToolUtil.isNotEmpty(opportunity.getTrackTime())) {
                opportunity.setTrackDate((opportunity.getTrackTime()).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            }
            //商机类型字典转换
            if (ToolUtil.isNotEmpty(opportunity.getOpopportunityType())) {
                for(DicVo dicVo : opportunityTypes){
                    if(opportunity.getOpopportunityType().equals(dicVo.getValue())) {
                        opportunity.setOpopportunityType(dicVo.getLabel());
                        break;
                    }
                }
            }
            //商机标签数据查询转换
            opportunity.setLabelName(CrmLabelUtil.getLabelName(labelList, opportunity.getLabelId()));
            //商机咨询方式字典转换
            if (ToolUtil.isNotEmpty(opportunity.getConsultationMethods())) {
                for(DicVo dicVo : consultationMethods){
                    if(opportunity.getConsultationMethods().equals(dicVo.getValue())){
                        opportunity.setConsultationMethods(dicVo.getLabel());
                        break;
                    }
                }
            }
            //赢率
            if (ToolUtil.isNotEmpty(opportunity.getOpportunityWinRate())) {
                for (DicVo dicVo : opportunityWinRates) {
                    if (opportunity.getOpportunityWinRate().equals(dicVo.getValue())) {
                        opportunity.setOpportunityWinRate(dicVo.getLabel());
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * 商机列表查询条件
     * @param opportunityDto 查询条件
     * @return OpportunityDto
     */
    private OpportunityDto opportunityQueryCondition(OpportunityDto opportunityDto) {
        // 设置列表触发类型默认值
        if (StringUtil.isEmpty(opportunityDto.getOpportunityView())) {
            opportunityDto.setOpportunityView("1");
        }
        // The screening text is LIKE-escaped here, after the view default above; the DTO is
        // mutated and returned as the same object.
        if (ToolUtil.isNotEmpty(opportunityDto.getOpportunityScreening())) {
            opportunityDto.setOpportunityScreening(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(opportunityDto.getOpportunityScreening()));
        }

        // Without a security context the user is loaded from the DTO's currentUserId through a
        // CommonMapper bean fetched from the Spring context; that user supplies currentUserId at
        // the end, while the view "2" and "6" branches below read BaseSecurityUtil directly.
        SecurityUser user = BaseSecurityUtil.getUser();
        if(user == null || ToolUtil.isEmpty(user.getUserId())){
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId(opportunityDto.getCurrentUserId());
        }

        // 处理负责人ids前缀 转换为人员id
        List<String> userIds = new ArrayList<>();
        // Originals stay in chargePersonIds; translated ids go to a separate trans list, set only
        // when the input is non-empty. Creators and team members below follow the same rule.
        if (ToolUtil.isNotEmpty(opportunityDto.getChargePersonIds()) && opportunityDto.getChargePersonIds().size() > 0) {
            for (String userId : opportunityDto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            opportunityDto.setTransChargePersonIds(userIds);
        }
        // 处理创建人ids前缀 转换为人员id
        List<String> createPersonIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityDto.getCreatePersonIds()) && opportunityDto.getCreatePersonIds().size() > 0) {
            for (String createPersonId : opportunityDto.getCreatePersonIds()) {
                createPersonIds.add(CommonUtills.translateUserId(createPersonId));
            }
            opportunityDto.setTransCreatePersonIds(createPersonIds);
        }
        //处理团队成员ids前缀 转换为人员id
        List<String> teamMemberIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityDto.getTeamMemberIds()) && opportunityDto.getTeamMemberIds().size() > 0) {
            for (String teamMemberId : opportunityDto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            opportunityDto.setTransTeamMemberIds(teamMemberIds);
        }
        //  处理负责人部门ids前缀 转换为人员id
        List<String> departments = opportunityDto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each selected department is translated and expanded through
        // CommonUtills.selectOpportunityTissueTreeUserId into the ids of its tree; results of all
        // departments are concatenated, so overlapping trees add repeated ids.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            opportunityDto.setTransOwnDepartmentIds(odpIds);
        }
        //  处理创建人部门ids前缀 转换为人员id
        List<String> createDepartments = opportunityDto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        // Creation departments expand the same way into transCreateDepartmentIds.
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                String cdpIsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            opportunityDto.setTransCreateDepartmentIds(cdpIds);
        }
        // 列表触发类型
        String opportunityView = opportunityDto.getOpportunityView();
        // 触发类型或权限为2时按我负责的查询
        if ("2".equals(opportunityView) || "2".equals(opportunityDto.getCompetence())) {
            // View "2" or competence "2" becomes the "myself" view with the current user's getId()
            // as charge person filter.
            opportunityDto.setOpportunityView("myself");
            opportunityDto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        // 6为创建者
        if ("6".equals(opportunityView)) {
            // opportunityView holds the value read before the rewrite above, so view "6" sets the
            // creator filter to the current user.
            opportunityDto.setCreatePerson(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        // 截止时间
        if (StringUtil.isNotBlank(opportunityDto.getEndTime()) && !"3".equals(opportunityDto.getEndTime()) && !"6".equals(opportunityDto.getEndTime())) {
            // Period codes other than "3" and "6" are converted into a start and end date; "3"
            // passes through unconverted.
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(opportunityDto.getEndTime());
            opportunityDto.setStartDate(dateConvertVo.getStartDate());
            opportunityDto.setEndDate(dateConvertVo.getEndDate());
            // 自定义输入框不填写时间等于不传值
        } else if ("6".equals(opportunityDto.getEndTime()) && StringUtil.isEmpty(opportunityDto.getStartDate()) && StringUtil.isEmpty(opportunityDto.getEndDate())) {
            // The custom range "6" with neither date filled is cleared, so no end-time filter
            // applies.
            opportunityDto.setEndTime(null);
        }
        // 删除标识
        opportunityDto.setDelFlag("0");
        // 创建时间判断时间
        if (ToolUtil.isNotEmpty(opportunityDto.getCreateTimeFlag()) && !"6".equals(opportunityDto.getCreateTimeFlag())) {
            // Each time filter skips code "6", the custom range whose dates the caller sends, and
            // leaves the dates unset when the code converts to null.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                opportunityDto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 最后认领时间判断
        if (ToolUtil.isNotEmpty(opportunityDto.getClaimTimeFlag()) && !"6".equals(opportunityDto.getClaimTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getClaimTimeFlag());
            if (dateConvertVo != null) {
                opportunityDto.setClaimTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setClaimTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 最后分配时间判断
        if (ToolUtil.isNotEmpty(opportunityDto.getAllocateTimeFlag()) && !"6".equals(opportunityDto.getAllocateTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getAllocateTimeFlag());
            if (dateConvertVo != null) {
                opportunityDto.setAllocateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setAllocateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 回收时间判断
        if (ToolUtil.isNotEmpty(opportunityDto.getRecycleTimeFlag()) && !"6".equals(opportunityDto.getRecycleTimeFlag())) {
            // Recycle time uses its own converter and assigns its start and end values without
            // parsing.
            DateStartEndVo dateStartEndVo = CrmDateUtils.inviteSevenFifteenThirtyTime(opportunityDto.getRecycleTimeFlag());
            if (dateStartEndVo != null) {
                opportunityDto.setRecycleTimeStart(dateStartEndVo.getStartDate());
                opportunityDto.setRecycleTimeEnd(dateStartEndVo.getEndDate());
            }
        }
        // 成交日期判断
        if (ToolUtil.isNotEmpty(opportunityDto.getSuccessTimeRange()) && !"6".equals(opportunityDto.getSuccessTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getSuccessTimeRange());
            if (dateConvertVo!=null){
                opportunityDto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 输单日期判断
        if (ToolUtil.isNotEmpty(opportunityDto.getLoseTimeRange()) && !"6".equals(opportunityDto.getLoseTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getLoseTimeRange());
            if (dateConvertVo != null) {
                opportunityDto.setLoseStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setLoseEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 跟进时间
        if (ToolUtil.isNotEmpty(opportunityDto.getTrackTimeFlag()) && !"6".equals(opportunityDto.getTrackTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getTrackTimeFlag());
            if (dateConvertVo != null) {
                opportunityDto.setTrackTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setTrackTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 阶段id集合拆分
        if (ToolUtil.isNotEmpty(opportunityDto.getCustomerStageIds())) {
            // Entries may hold comma-joined ids, e.g. ["1,2","3"] becomes ["1","2","3"]; empty
            // entries are dropped.
            List<String> customerStageIdSplit = new ArrayList<>();
            for (String stageId : opportunityDto.getCustomerStageIds()) {
                if (ToolUtil.isNotEmpty(stageId)) {
                    customerStageIdSplit.addAll(Arrays.asList(stageId.split(",")));
                }
            }
            opportunityDto.setCustomerStageIds(customerStageIdSplit);
        }
        // 当前用户id
        opportunityDto.setCurrentUserId(user.getUserId());
        // 处理行业，补充子行业
        if (CollectionUtil.isNotEmpty(opportunityDto.getParentTrades())) {
            // Child trades of the selected parent trades are added to the trade filter and
            // duplicates removed: trades [t1] with children [t1,t2] give [t1,t2].
            List<TradeApiVo>childTrades = tradeApiService.childrenList(opportunityDto.getParentTrades());
            List<String>trades = opportunityDto.getTrades();
            if (trades == null) {
                trades = new ArrayList<>();
            }
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades = trades.stream().distinct().collect(Collectors.toList());
            opportunityDto.setTrades(trades);
            
        }
        // 处理超时时间
        LocalDate now = LocalDate.now();
        // These cutoffs are today minus 7, 15 and 30 days despite the names: a run on day D passes
        // D−7, D−15 and D−30 for the timeout filters.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        opportunityDto.setSevenDaysLater(sevenDaysLater);
        opportunityDto.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto.setThirtyDaysLater(thirtyDaysLater);
        // The customer-profile keyword is LIKE-escaped on every call.
        opportunityDto.setSearchKeyCustomerProfile(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(opportunityDto.getSearchKeyCustomerProfile()));
        return opportunityDto;
    }

    /**
     * 商机查询权限
     * @param opportunityDto 查询条件
     * @return OpportunitySelectPermissionDto权限信息传输对象
     */
    private OpportunitySelectPermissionDto opportunityOperate(OpportunityDto opportunityDto) {
        // Empty PermissionDto objects are what comes back for views "2", "0" and "10", since no
        // role permissions are loaded for them.
        PermissionDto opportunityPermissionDto = new PermissionDto();
        // Returns the opportunity and campaign scopes for a list query; the empty objects here
        // stay when no role permissions are loaded.
        PermissionDto campaignPermissionDto = new PermissionDto();
        String opportunityView = opportunityDto.getOpportunityView();
        // 触发类型为2、0、10时不需要权限校验
        if (StringUtil.isEmpty(opportunityView)
                || (!"2".equals(opportunityView)
                && !"0".equals(opportunityView)
                && !"10".equals(opportunityView))) {
            if (opportunityDto != null && opportunityDto.getCurrentUserId() != null) {
                // Loading by currentUserId lets callers without a security context get that user's
                // scopes; otherwise the logged-in user's scopes are used.
                opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermissionsByUserId(opportunityDto.getCurrentUserId());
                campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermissionsByUserId(opportunityDto.getCurrentUserId());
            } else {
                opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
                campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
            }
            // 创建者视图 权限人员和部门需要按照创建人 单独处理
            if ("6".equals(opportunityView)) {
                // For the creator view "6" both scopes drop their department and user restriction;
                // the createPerson filter set in opportunityQueryCondition still narrows the rows.
                opportunityPermissionDto.setPermissionDeptIds(null);
                opportunityPermissionDto.setPermissionUserId(null);
                campaignPermissionDto.setPermissionDeptIds(null);
                campaignPermissionDto.setPermissionUserId(null);
            }
        }
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = new OpportunitySelectPermissionDto();
        opportunitySelectPermissionDto.setOpportunityPermissionDto(opportunityPermissionDto);
        opportunitySelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
        return opportunitySelectPermissionDto;
    }
    

    /**
     * Warns when a similar customer name exists, checking customers, then opportunity customer
     * names, then pools when the pool setting is "1". Every result allows saving; only the message
     * and repeatResult differ. Matching is LIKE with % on both sides.
     */
    @Override
    public CheckRepeat selectSuspectedOpportunityByCustomerName(String customerName) {
        //客户表相似客户名称
        long customerCount =
                customerIncludePoolService.count(new LambdaQueryWrapper<CustomerIncludePool>().like(CustomerEntity::getCustomerName,customerName)
                        .eq(CustomerEntity::getDelFlag, "0"));
        if (customerCount>0){
            return new CheckRepeat(){{setToastMsg("该客户在公司内疑似存在");setRepeatResult(true);setAllowSaving(true);}};
        }
        //商机表中相似客户名称
        long opportunityCount = this.count(new LambdaQueryWrapper<OpportunityEntity>().like(OpportunityEntity::getCustomerName, customerName)
                .eq(OpportunityEntity::getDelFlag, "0"));
        if (opportunityCount>0){
            return new CheckRepeat(){{setToastMsg("该客户在公司内疑似存在");setRepeatResult(true);setAllowSaving(true);}};
        }
        //开启公海池查重
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL)
                .getConfigValue();
        if ("1".equals(openPool)){
            List<String> poolNameList = opportunityPoolOppoMapper.repeatOpportunityPoolByCustomerName(customerName);
            if (HussarUtils.isNotEmpty(poolNameList) && poolNameList.size()>0){
                // Same joining and 20-character shortening as poolCheckRepeatMsg, with a customer
                // message.
                StringBuffer poolName = new StringBuffer();
                for (String s : poolNameList) {
                    if (HussarUtils.isNotEmpty(poolName)){
                        poolName=poolName.append("、").append(s);
                    }else {
                        poolName=poolName.append(s);
                    }
                }
                if (HussarUtils.isNotEmpty(poolName)){
                    String name = poolName.toString();
                    if (name.length()>20){
                        String startName = name.substring(0, 8);
                        String endName = name.substring(name.length()-8, name.length());
                        name = startName+"..."+endName;
                    }
                    String finalName = name;
                    return new CheckRepeat(){{setToastMsg("该客户在【" + finalName + "】公海池中疑似存在");setRepeatResult(true);setAllowSaving(true);}};
                }
            }
        }
        return new CheckRepeat(){{setToastMsg("");setRepeatResult(false);setAllowSaving(true);}};
    }

    /**
     * Same sequence as the customer-name check, but on contacts, opportunities and pools by mobile
     * number, with exact equality instead of LIKE in the first two.
     */
    @Override
    public CheckRepeat selectSuspectedOpportunityByMobilePhone(String mobilePhone) {
        //联系人表相同手机号
        long contactCount =
                contactService.count(new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getMobilePhone, mobilePhone)
                        .eq(ContactEntity::getDelFlag, "0"));
        if (contactCount>0){
            return new CheckRepeat(){{setToastMsg("该手机号在公司内疑似存在");setRepeatResult(true);setAllowSaving(true);}};
        }
        //商机表中相同手机号
        long opportunityCount = this.count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getMobilePhone, mobilePhone)
                .eq(OpportunityEntity::getDelFlag, "0"));
        if (opportunityCount>0){
            return new CheckRepeat(){{setToastMsg("该手机号在公司内疑似存在");setRepeatResult(true);setAllowSaving(true);}};
        }
        //开启公海池查重
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL)
                .getConfigValue();
        if ("1".equals(openPool)){
            List<String> poolNameList = opportunityPoolOppoMapper.repeatOpportunityPoolByMobile(mobilePhone);
            if (HussarUtils.isNotEmpty(poolNameList) && poolNameList.size()>0){
                StringBuffer poolName = new StringBuffer();
                for (String s : poolNameList) {
                    if (HussarUtils.isNotEmpty(poolName)){
                        poolName=poolName.append("、").append(s);
                    }else {
                        poolName=poolName.append(s);
                    }
                }
                if (HussarUtils.isNotEmpty(poolName)){
                    String name = poolName.toString();
                    if (name.length()>20){
                        String startName = name.substring(0, 8);
                        String endName = name.substring(name.length()-8, name.length());
                        name = startName+"..."+endName;
                    }
                    String finalName = name;
                    return new CheckRepeat(){{setToastMsg("该手机号在【" + finalName + "】公海池中疑似存在");setRepeatResult(true);setAllowSaving(true);}};
                }
            }
        }
        return new CheckRepeat(){{setToastMsg("");setRepeatResult(false);setAllowSaving(true);}};
    }

    /**
     * Throws BaseException for a missing name; otherwise the page built from pageInfo is filled by
     * the mapper using the pool setting value.
     */
    @Override
    public Page<OpportunityRepeatVO> suspectedOpportunityListByName(PageInfo pageInfo,String customerName) {
        if (ToolUtil.isEmpty(customerName)){
            throw new BaseException("参数缺失");
        }
        //声明返回参数
        Page<OpportunityRepeatVO> page = HussarPageUtils.convert(pageInfo);
        //获取公海池开关信息
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL)
                .getConfigValue();
        //查询商机名称疑似列表
        List<OpportunityRepeatVO> list = repeatOpportunityMapper.suspectedOpportunityListByName(page,customerName,openPool);
        page.setRecords(list);
        return page;
    }

    @Override
    public Page<OpportunityRepeatVO> suspectedOpportunityListByPhone(PageInfo pageInfo, String mobilePhone) {
        if (ToolUtil.isEmpty(mobilePhone)) {
            throw new BaseException("参数缺失");
        }
        Page<OpportunityRepeatVO> page = HussarPageUtils.convert(pageInfo);
        //查询系统参数是否开启公海池标识
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        List<OpportunityRepeatVO> list = repeatOpportunityMapper.suspectedOpportunityListByPhone(page, mobilePhone, openPool);
        page.setRecords(list);
        return page;
    }

    @Override
    public Long selectFollowCount(Long chargePersonId) {
        //负责人名下状态为1、2的未删除商机数量
        List<String> states = new ArrayList<>();
        states.add("1");
        states.add("2");
        Long followCount =  count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getDelFlag, "0")
                .eq(OpportunityEntity::getChargePersonId,chargePersonId)
                .in(OpportunityEntity::getState,states));
        return followCount;
    }


    /**
     * Writes suspected-duplicate rows to an .xlsx file and returns it: six columns, or seven with
     * the pool name when the pool setting is "1"; row 0 is the header and list element k goes to
     * row k+1.
     */
    @Override
    public File exportExcelPaper(List<SuspectedOpportunityVo> list) {
        String[] title = {"导入商机名称", "导入客户名称", "疑似商机编号", "疑似商机名称","疑似客户名称", "负责人"};
        //查询系统参数是否开启公海池标识
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        if("1".equals(openPool)){
            title = new String[]{"导入商机名称", "导入客户名称", "疑似商机编号", "疑似商机名称", "疑似客户名称", "负责人", "公海池"};
        }
        // The workbook is built in memory and closed in the finally block below.
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet();
        // 设置基本信息
        setColumnWidth(sheet, 8);
        // Column widths are set for 8 columns regardless of how many titles there are.
        XSSFRow row = sheet.createRow(0);
        XSSFCell cell = null;
        for (int i = 0; i < title.length; i++) {
            cell = row.createCell(i);
            // Each header cell gets its own style with a 13-point 宋体 font.
            XSSFCellStyle cellStyle = workbook.createCellStyle();
            XSSFFont font = workbook.createFont();
            font.setFontName("宋体");
            short fontSize = 13;
            font.setFontHeightInPoints(fontSize);
            cellStyle.setFont(font);
            cell.setCellStyle(cellStyle);
            cell.setCellValue(title[i]);
        }
        System.out.println(list);
        // 装填数据
        for (int i = 1; i < list.size() + 1; i++) {
            XSSFRow nextRow = sheet.createRow(i);
            // Column j takes the field for its index; index 6, the pool name, exists only in the
            // seven-column layout.
            for (int j = 0; j < title.length; j++) {
                SuspectedOpportunityVo opportunityVo = list.get(i - 1);
                XSSFCell cell2 = nextRow.createCell(j);
                if (j == 0) {
                    cell2.setCellValue(opportunityVo.getImportOpportunityName());
                }
                if (j == 1) {
                    cell2.setCellValue(opportunityVo.getImportCustomerName());
                }
                if (j == 2) {
                    cell2.setCellValue(opportunityVo.getSuspectedOpportunityNo());
                }
                if (j == 3) {
                    cell2.setCellValue(opportunityVo.getSuspectedOpportunityName());
                }
                if (j == 4) {
                    cell2.setCellValue(opportunityVo.getSuspectedCustomerName());
                }
                if (j == 5) {
                    cell2.setCellValue(opportunityVo.getChargePersonName());
                }
                if (j == 6) {
                    cell2.setCellValue(opportunityVo.getOppoPoolName());
                }
            }
        }
        // 写出数据
        File file;
        OutputStream os = null;
        // Written into a new temporary directory of its own (the caller deletes the file and that
        // directory); an IOException is rethrown unchecked, and the workbook is always closed.
        try {
            file = new File(Files.createTempDirectory("suspected").toFile(), "疑似商机.xlsx");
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
            try {
                workbook.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // The returned File sits in a fresh temporary directory whose name starts with
        // "suspected".
        return file;
    }

    @Override
    public List<OpportunityVo> selectOpportunityByPartnerId(Long partnerId, String opportunityName) {
        // % becomes /% and _ becomes /_, so "50%_off" is sent as "50/%/_off".
        if (ToolUtil.isNotEmpty(opportunityName)) {
            opportunityName = opportunityName.replaceAll("%", "/%").replaceAll("_", "/_");
        }
        List<OpportunityVo> opportunityVoList = opportunityMapper.selectOpportunityByPartnerId(partnerId, opportunityName);
        if (CollectionUtil.isNotEmpty(opportunityVoList)) {
            List<OpportunityStage> opportunityStageList = opportunityStageService.list();
            for (OpportunityVo opportunityVo : opportunityVoList) {
                if (ToolUtil.isNotEmpty(opportunityVo.getCustomerStageId())) {
                    for (OpportunityStage opportunityStage : opportunityStageList) {
                        // Stage names are matched by id string without break, so the last matching
                        // stage supplies the name.
                        if (String.valueOf(opportunityStage.getCustomerStageId()).equals(opportunityVo.getCustomerStageId())) {
                            opportunityVo.setCustomerStageName(opportunityStage.getCustomerStageName());
                        }
                    }
                }
            }
        }
        return opportunityVoList;
    }

    /**
     * Each of the first colNum columns gets the value left in v, round(20.0 × 267.5) = 5350 width
     * units.
     */
    private static void setColumnWidth(XSSFSheet sheet, int colNum) {
        for (int i = 0; i < colNum; i++) {
            // 列宽度
            int v = 0;
            v = Math.round(Float.parseFloat("15.0") * 37.0F);
            v = Math.round(Float.parseFloat("20.0") * 267.5F);
            sheet.setColumnWidth(i, v);
        }
    }

    /**
     * Stamps change time and person on an undeleted opportunity through the service bean; it
     * returns true even if no row matched.
     */
    @Override
    public Boolean updateChangeTime(String opportunityId) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // 获取当前时间
        LocalDateTime date = LocalDateTime.now();
        opportunityService.update(new LambdaUpdateWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getOpportunityId, opportunityId)
                .eq(OpportunityEntity::getDelFlag, "0")
                .set(OpportunityEntity::getChangeTime, date)
                .set(OpportunityEntity::getChangePerson, user.getUserId())
                .set(OpportunityEntity::getChangePersonName, user.getUserName()));
        return true;
    }

    /**
     * Moves opportunities to one new charge person read from the first DTO. Three filters drop
     * unassigned ones, ones the current user cannot edit and ones whose customer the receiver
     * cannot edit; those the receiver already owns count as done. The rest get the new owner and
     * department, team-member changes, transfer records, messages and an IM group admin transfer,
     * all in one transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public TransferBatchResultVo opportunityTransferBatch(List<OpportunityDto> dtos) {
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        // dtoSize is captured before filtering; the result message compares against it.
        int dtoSize = dtos.size();
        int undistributedNum = 0;
        int noPermissionForOpportunityNum = 0;
        int noPermissionForCustomerNum = 0;
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        // Receiver id, name and department come from the first DTO only and apply to the whole
        // batch; the id is translated from its prefixed form.
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        // The receiver's security user is loaded by id for the customer edit check below.
        SecurityUser newChargePeron = commonMapper.selectSecurityByUserId(Long.valueOf(newChargePersonId));
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        List<Long> excludeOpportunityIdList = new ArrayList<>();
        // 批量查询商机（id、负责人id（排除掉未分配的商机））
        List<Long> opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        List<OpportunityEntity> opportunityEntityList = listByIds(opportunityIdList);
        // The customer id of each loaded opportunity is copied onto its DTO as a string.
        for (OpportunityDto dto : dtos) {
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                if (opportunityEntity.getOpportunityId().equals(dto.getOpportunityId())) {
                    dto.setCustomerId(opportunityEntity.getCustomerId() != null ? String.valueOf(opportunityEntity.getCustomerId()) : null);
                }
            }
        }
        // 先验证商机是否未分配
        for (OpportunityDto dto : dtos) {
            // get() throws NoSuchElementException for an id with no opportunity row, which rolls
            // the transaction back.
            OpportunityEntity opportunity = opportunityEntityList.stream()
                    .filter(object -> Objects.equals(object.getOpportunityId(), dto.getOpportunityId()))
                    .findFirst().get();
            // 未分配的商机
            if (ToolUtil.isEmpty(opportunity.getChargePersonId())) {
                excludeOpportunityIdList.add(dto.getOpportunityId());
                undistributedNum++;
            }
        }
        // Excluded ids are removed one at a time by rebuilding the list, the pattern repeated
        // after each filter below.
        for (Long excludeOpportunityId : excludeOpportunityIdList) {
            dtos = dtos.stream()
                    .filter(opportunity -> !opportunity.getOpportunityId().equals(excludeOpportunityId))
                    .collect(Collectors.toList());
        }
        // 验证商机是否有编辑权限
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        excludeOpportunityIdList.clear();
        Map<Long, Boolean> operateFlagMap = new HashMap<>();
        if (ToolUtil.isNotEmpty(opportunityIdList)) {
            // Edit rights use the "opportunity_edit" resource path; state "5" opportunities are
            // refused inside transferOperateByBatch.
            operateFlagMap = transferOperateByBatch(user, opportunityIdList, "opportunity_edit");
        }
        for (Map.Entry<Long, Boolean> entry : operateFlagMap.entrySet()) {
            // 无权限记录
            if (!entry.getValue()) {
                excludeOpportunityIdList.add(entry.getKey());
                noPermissionForOpportunityNum++;
            }
        }
        for (Long excludeOpportunityId : excludeOpportunityIdList) {
            dtos = dtos.stream()
                    .filter(opportunity -> opportunity.getOpportunityId().equals(excludeOpportunityId) ? false : true)
                    .collect(Collectors.toList());
        }
        // 重新赋值有编辑权限的opportunityIdList，然后存到opportunityEntityList中
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        // Rows are reloaded for the remaining ids before the customer check.
        if (ToolUtil.isNotEmpty(opportunityIdList)) {
            opportunityEntityList = listByIds(opportunityIdList);
        } else {
            opportunityEntityList = new ArrayList<>();
        }
        // 验证是否有客户权限
        List<CustomerEntity> customerList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityEntityList)) {
            // Customers are matched by customer id; an opportunity whose customer is not found
            // skips the receiver check and stays in the batch.
            customerList = customerMapper.selectCustomerEntityList(opportunityEntityList);
        }
        excludeOpportunityIdList.clear();
        for (OpportunityEntity opportunity : opportunityEntityList) {
            Optional<CustomerEntity> optionalCustomer = customerList.stream().filter(customer -> customer.getCustomerId().equals(opportunity.getCustomerId())).findFirst();
            if (optionalCustomer.isPresent()) {
                CustomerEntity customer = optionalCustomer.get();
                // 接收人的权限验证（验证是否有客户编辑权限）
                Boolean customerOperate = customerService.editCustomerOperate(customer, newChargePeron, "customer_edit");
                // The receiver, not the current user, must hold customer_edit on the customer.
                if (!customerOperate) {
                    excludeOpportunityIdList.add(opportunity.getOpportunityId());
                    noPermissionForCustomerNum++;
                }
            }
        }
        for (Long excludeOpportunityId : excludeOpportunityIdList) {
            dtos = dtos.stream()
                    .filter(opportunity -> opportunity.getOpportunityId().equals(excludeOpportunityId) ? false : true)
                    .collect(Collectors.toList());
        }
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(opportunityIdList)) {
            opportunityEntityList = listByIds(opportunityIdList);
        } else {
            opportunityEntityList = new ArrayList<>();
        }
        List<OpportunityDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        // 变更之后与变更之前的数据一致（接收负责人与原来负责人一致）
        int alreadyChargePersonNum = 0;
        for (OpportunityDto dto : dtos) {
            OpportunityEntity opportunity = opportunityEntityList.stream()
                    .filter(object -> Objects.equals(object.getOpportunityId(), dto.getOpportunityId()))
                    .findFirst().get();
            String oldChargePersonName = dto.getOldChargePersonName();
            // The old charge person comes from the row, not the DTO; a receiver who already owns
            // the opportunity is counted in alreadyChargePersonNum and not updated.
            String oldChargePersonId = String.valueOf(opportunity.getChargePersonId());
            dto.setOldChargePersonId(oldChargePersonId);
            String keepFlag = dto.getKeepFlag(); // 是否保留原负责人团队权限（0：删除原负责人，1：保留原负责人）
            // 接收负责人和原负责人一致，不往dtoList里添加数据
            if (newChargePersonId.equals(oldChargePersonId)) {
                alreadyChargePersonNum++;
                continue;
            }
            String opportunityName = opportunity.getOpportunityName();
            Long opportunityId = dto.getOpportunityId();
            LocalDateTime date = LocalDateTime.now();
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setNewChargePersonId(newChargePersonId);
            dto.setOpportunityName(opportunityName);
            dtoList.add(dto);
            // Each team-member probe pairs an opportunity with the receiver's id.
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(opportunityId);
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        // Success means every requested item was moved or already belonged to the receiver, so a
        // batch where all were already owned also reports "转移成功" and then stops at the empty-list
        // check.
        if (dtoList.size() + alreadyChargePersonNum == dtoSize) {
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        } else {
            resultVo.setTransferResult(false);
            // A single failing item reports one reason, checked in the order unassigned, no
            // opportunity right, no customer right.
            if (dtoSize == 1) {
                List<String> msgList = new ArrayList<>();
                if (undistributedNum != 0) {
                    msgList.add("转移失败。失败原因：商机未分配");
                } else if (noPermissionForOpportunityNum != 0) {
                    msgList.add("转移失败。失败原因：商机无权限");
                } else if (noPermissionForCustomerNum != 0) {
                    msgList.add("转移失败。失败原因：接收人无客户权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                // Multi-item failures list counts per reason in the order opportunity right,
                // customer right, unassigned, each ending with "；", and the final one is cut: five
                // items with one unassigned, one without right and three moved read
                // "转移成功3条，失败2条。失败原因：商机无权限（1条）；商机未分配（1条）".
                String msg = String.format("转移成功%d条，失败%d条。失败原因：", dtoList.size() + alreadyChargePersonNum, dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionForOpportunityNum != 0) {
                    msg = msg + "商机无权限" + "（" + noPermissionForOpportunityNum + "条）；";
                }
                if (noPermissionForCustomerNum != 0) {
                    msg = msg + "接收人无客户权限" + "（" + noPermissionForCustomerNum + "条）；";
                }
                if (undistributedNum != 0) {
                    msg = msg + "商机未分配" + "（" + undistributedNum + "条）；";
                }
                msg = msg.substring(0, msg.length() - 1);
                List<String> msgList = new ArrayList<>();
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        // Nothing left to move returns before any write.
        if (dtoList.isEmpty()) {
            return resultVo;
        }
        // 批量修改负责人
        opportunityMapper.updateChargePersonByBatch(dtoList);
        // 处理原负责人团队成员
        if (ToolUtil.isNotEmpty(dtoList)) {
            // keepFlag of the first DTO decides for the whole batch: "0" soft-deletes the old
            // charge person's team row, "1" keeps it as a non-charge member with role "6" and no
            // modify power, and any other value leaves it unchanged.
            String keepFlag = dtoList.get(0).getKeepFlag();
            if ("0".equals(keepFlag)) {
                // 批量删除团队成员
                List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
                for (OpportunityDto dto : dtoList) {
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    teamMeberEntity.setBusinessId(dto.getOpportunityId());
                    teamMeberEntity.setDelFlag("1");
                    teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                    teamMeberEntityList.add(teamMeberEntity);
                }
                teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
            } else if ("1".equals(keepFlag)) {
                // 批量更新团队成员负责人属性
                List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
                for (OpportunityDto dto : dtoList) {
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    teamMeberEntity.setBusinessId(dto.getOpportunityId());
                    teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                    teamMeberEntity.setIsCharge("0");
                    teamMeberEntity.setMemberRole("6");
                    teamMeberEntity.setModifyPower(null);
                    teamMeberEntityList.add(teamMeberEntity);
                }
                teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
            }
        }
        // 1、判断新负责人是否在此商机团队中，是则更换负责人为新负责人，不是则插入一条团队成员
        // 2、不区分团队成员权限，全设定为可编辑
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        // 不存在的OpportunityDto
        List<OpportunityDto> insertMemberDtoList = new ArrayList<>();
        // 存在的OpportunityDto
        List<OpportunityDto> updateChargeDtoList = new ArrayList<>();
        // teamMeberDtoList pairs each opportunity with the receiver, so a returned BUSINESS_ID
        // means the receiver is already a member there; the map value is compared with equals
        // against the Long id.
        for (OpportunityDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                if (map.get("BUSINESS_ID").equals(dto.getOpportunityId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        // 更新此类型的团队成员为负责人（判断的是newChargePerson是否是old团队成员，不是，则这里没数据）
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            // Existing memberships are promoted to charge person with modify power "1" and role
            // cleared.
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (OpportunityDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getOpportunityId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        // 批量插入新负责人为该类型的团队成员
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            // Missing memberships are inserted in one batch with the first DTO's change time.
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList()), "1", "1", insertMemberDtoList.get(0).getChangeTime(), "2");
        }
        // 添加转移记录
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        // Both lists are filled in dtoList order because addTrackRecordBatch pairs them with
        // dtoList by index.
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (OpportunityDto dto : dtoList) {
            longOldChargePersonIdList.add(Long.valueOf(Long.parseLong(dto.getOldChargePersonId())));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId, newChargePersonName);
        // Each moved opportunity sends an IM push and a unified message to the receiver and
        // another pair to the previous owner, and queues its admin change for the IM group.
        for (OpportunityDto dto : dtoList) {
            Long opportunityId = dto.getOpportunityId();
            LocalDateTime date = dto.getChangeTime();
            String opportunityName = dto.getOpportunityName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // IM消息
            String title = userName + "将商机负责人转移给您";
            String content = "商机名称【" + opportunityName + "】，请及时跟进。";
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(newChargePersonId));
            // 统一消息
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunityId + "\"";
            String contentUnify = "【转移提醒】" + userName + " 将商机负责人转移给您，"
                    + "商机名称【" + opportunityName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, newChargePersonId, userName, unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
            // 给原来的负责人发送提醒
            title = userName + "转移了您负责的商机";
            content = "商机名称【" + opportunityName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(oldChargePersonId));
            addSysMessageType = new AddSysMessageType();
            contentUnify = "【转移提醒】" + userName + "将您负责的商机" + "【" + opportunityName + "】"
                    + "转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, oldChargePersonId, userName, unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
            // Admin transfer entries carry each DTO's own keepFlag, while the team-member handling
            // above used only the first DTO's.
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("2");
            crmTeamAdminInfoDto.setBusinessId(opportunityId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(dto.getOldChargePersonId());
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        // 转让管理员
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        return resultVo;
    }

    /**
     * Returns edit rights per opportunity id: rows in state "5" are false at once, and the rest
     * are decided by editOperateByBatch with the given resource path.
     */
    private Map<Long, Boolean> transferOperateByBatch(SecurityUser user, List<Long> opportunityIdList, String opportunityEdit) {
        Map<Long, Boolean> resultMap = new HashMap<>();
        List<OpportunityEntity> opportunityEntityList = listByIds(opportunityIdList);
        for (OpportunityEntity opportunity : opportunityEntityList) {
            if ("5".equals(opportunity.getState())) {
                resultMap.put(opportunity.getOpportunityId(), false);
            }
        }
        // Rows already decided are removed so they are not checked again.
        opportunityEntityList.removeIf(o -> resultMap.containsKey(o.getOpportunityId()));
        if (CollectionUtil.isNotEmpty(opportunityEntityList)) {
            Map<Long, Boolean> resultMap2 = editOperateByBatch(user, opportunityEntityList, opportunityEdit);
            resultMap.putAll(resultMap2);
        }
        return resultMap;
    }

    /**
     * 批量分配商机
     *
     * @param dtos 商机列表的DTO列表
     * @return 返回TransferBatchResultVo对象，包含分配结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public TransferBatchResultVo opportunityDistributeBatch(List<OpportunityDto> dtos) {
        //返回值封装
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        //已分配数量
        int alreadyDistributeNum = 0;
        //无客户权限数量
        int noCustomerPermissionNum = 0;
        //请求条数
        int dtoSize = dtos.size();
        //当前的时间
        LocalDateTime date = LocalDateTime.now();
        //当前用户安全对象
        SecurityUser user=BaseSecurityUtil.getUser();
        //当前用户id
        Long userId = user.getId();
        //当前用户姓名
        String userName = user.getUserName();
        //新负责人id
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        //新部门id
        Long newOwnDepartment = dtos.get(0).getNewOwnDeptId();
        //新部门名称
        String newOwnDepartmentName = dtos.get(0).getNewOwnDeptName();
        // Without a department in the request, the receiver's department id and name are resolved
        // from their user id.
        if(newOwnDepartment == null){
            //若前端没有传新部门，服务端根据新负责人id查找部门id和名称
            PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
            newOwnDepartment = mapDepartment.getDepartmentId();//部门id
            newOwnDepartmentName = mapDepartment.getDepartmentName();
        }
        //新负责人姓名
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        //新负责人安全对象
        SecurityUser newChargePerson = commonMapper.selectSecurityByUserId(Long.valueOf(newChargePersonId));
        //先进行是否已被分配的剔除（条件是已有销售跟进人）
        List<Long> excludeOpportunityIdList = new ArrayList<>();
        //获取DTO中的商机id列表
        List<Long> opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        //查询出所有商机
        List<OpportunityEntity> opportunityEntityList = this.listByIds(opportunityIdList);
        for (OpportunityDto opportunityDto : dtos) {
            OpportunityEntity opportunityEntity = null ;
            for(OpportunityEntity opportunity : opportunityEntityList) {
                if(opportunity.getOpportunityId().equals(opportunityDto.getOpportunityId())) {
                    opportunityEntity = opportunity;
                    break;
                }
            }
            if (ToolUtil.isNotEmpty(opportunityEntity.getChargePersonId())) {
                excludeOpportunityIdList.add(opportunityDto.getOpportunityId());
                alreadyDistributeNum++;
            }
        }

        //从DTO列表中删除已分配的dto
        for (Long excludeOpportunityId : excludeOpportunityIdList){
            dtos = dtos.stream().filter(opportunity -> !opportunity.getOpportunityId().equals(excludeOpportunityId)).collect(Collectors.toList());
        }
        //重新获取opportunityIdList
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());

        //消除已分配的影响
        excludeOpportunityIdList.clear();
        if (ToolUtil.isNotEmpty(opportunityIdList)){
            //重新查询出剩下DTO中对应的商机（未被分配的商机）
            opportunityEntityList = this.listByIds(opportunityIdList);
        }else{
            opportunityEntityList = new ArrayList<>();
        }
        List<CustomerEntity> customerList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityEntityList)){
            // 查询商机对应的客户
            customerList = customerMapper.selectCustomerEntityList(opportunityEntityList);
        }
        // Unlike transfer, customers are matched here by customer name, and an opportunity whose
        // name finds no customer continues without the receiver check.
        for (OpportunityEntity opportunity : opportunityEntityList) {
            //分配后是否有该客户编辑权
            Optional<CustomerEntity> optionalCustomer = customerList.stream().filter(customer -> customer.getCustomerName().equals(opportunity.getCustomerName())).findFirst();
            if (optionalCustomer.isPresent()) {
                CustomerEntity customer = optionalCustomer.get();
                Boolean customerOperate = customerService.editCustomerOperate(customer, newChargePerson, "customer_edit");
                if (!customerOperate) {
                    //如果没有编辑客户的权限则跳过
                    excludeOpportunityIdList.add(opportunity.getOpportunityId());
                    noCustomerPermissionNum++;
                }
            }
        }

        //从DTO列表中删除无客户权限的dto
        for (Long excludeOpportunityId : excludeOpportunityIdList){
            dtos = dtos.stream().filter(opportunity -> !opportunity.getOpportunityId().equals(excludeOpportunityId)).collect(Collectors.toList());
        }
        //重新获取opportunityIdList
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());

        //重新查询DTO中对应的商机（未被分配，且有客户编辑权限的商机）
        excludeOpportunityIdList.clear();
        if (ToolUtil.isNotEmpty(opportunityIdList)){
            //重新查询出剩下DTO中对应的商机（未被分配，且已经被剔除权限不足的商机）
            opportunityEntityList = this.listByIds(opportunityIdList);
        }else{
            opportunityEntityList = new ArrayList<>();
        }

        //用来修改销售跟进信息的dto列表
        List<OpportunityDto> dtoList = new ArrayList<>();
        //用来查询团队成员的dto列表
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        //设置分配信息
        for (OpportunityDto dto : dtos) {

            // get() throws NoSuchElementException if a remaining id has no row; the exception
            // rolls the transaction back.
            OpportunityEntity opportunity = opportunityEntityList.stream().filter(object -> Objects.equals(object.getOpportunityId(),dto.getOpportunityId())).findFirst().get();
            dto.getKeepFlag();
            opportunity.getOpportunityName();
            Long opportunityId = opportunity.getOpportunityId();

            dto.setChangeTime(date);
            dto.setChangePerson(userId.toString());
            dto.setChangePersonName(userName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setState("1");//设置为已转入
            dto.setNewChargePersonId(newChargePersonId);//设置新负责人
            dto.setAllocateTime(date);
            dto.setAllocatePerson(userId);
            dto.setAllocatePersonName(userName);
            dtoList.add(dto);//用来批量修改

            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(opportunityId);//商机id
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }

        // Success requires every requested item to be distributed; there is no already-owned tally
        // as in transfer.
        if(dtoList.size() == dtoSize){//全部分配成功
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("分配成功");
            resultVo.setMsgList(msgList);
        }else{//只有部分分配成功
            resultVo.setTransferResult(false);
            if(dtoSize == 1){//单条分配，得到单独失败原因
                List<String> msgList = new ArrayList<>();
                if(alreadyDistributeNum != 0){//代表之前已被分配
                    msgList.add("分配失败。失败原因：商机已分配");
                }
                else if(noCustomerPermissionNum != 0){//无客户权限
                    msgList.add("分配失败。失败原因：接收人无客户权限");
                }
                resultVo.setMsgList(msgList);
            }else{//多条分配，得到总结原因
                // Four items with one already distributed and one lacking customer right read
                // "分配成功2条，失败2条。失败原因：商机已分配（1条）；接收人无客户权限（1条）".
                String msg = String.format("分配成功%d条，失败%d条。失败原因：",dtoList.size(),dtoSize - dtoList.size());
                if(alreadyDistributeNum != 0 ){//代表分配失败中有重复分配的
                    msg = msg + "商机已分配" + "（" + alreadyDistributeNum + "条" + "）"  + "；";
                }
                if(noCustomerPermissionNum != 0){//无客户权限
                    msg = msg + "接收人无客户权限" + "（" + noCustomerPermissionNum + "条" + "）"  + "；";
                }
                msg = msg.substring(0,msg.length() - 1);//去除最后的分号
                List<String> msgList = new ArrayList<>();
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        //剔除分配失败后，如果没有可以分配的话直接返回结果
        if(dtoList.isEmpty()){
            return resultVo;
        }
        //批量修改销售的跟进人
        opportunityMapper.updateOpportunityBatch(dtoList);

        // 如果新负责人已经是商机的团队成员，则只更改角色，如果是新成员，则在团队成员中新增一条数据
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        // Receiver memberships are sorted into promote and insert lists the same way as in
        // opportunityTransferBatch.
        List<OpportunityDto> insertMemberDtoList = new ArrayList<>();
        List<OpportunityDto> updateChargeDtoList = new ArrayList<>();
        for (OpportunityDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                if (map.get("BUSINESS_ID").equals(dto.getOpportunityId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (OpportunityDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getOpportunityId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        if(ToolUtil.isNotEmpty(insertMemberDtoList)) {
            // 新增团队成员
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList()),
                    "1", "1", insertMemberDtoList.get(0).getChangeTime(), "2");
        }
        // The time is taken again, so operate records carry a slightly later time than the change
        // time written on the opportunities.
        date = LocalDateTime.now();
        List<OperateRecordAPIVo> operateRecordDOS = new ArrayList<>();
        // 记录批量分配操作日志
        for (OpportunityDto dto : dtoList) {
            // One distribute record per opportunity names the receiver as contact; all are saved
            // in one batch call.
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setDelflag("0");
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId());
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
            operateRecordDO.setTypeId(dto.getOpportunityId());
            operateRecordDO.setBusinessName(dto.getOpportunityName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDOS.add(operateRecordDO);
        }
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOS);

        //查询已分配的商机，用于提醒
        opportunityIdList = dtoList.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        // Rows are reread after the update for the message texts, which use the opportunity and
        // customer names.
        if (ToolUtil.isNotEmpty(opportunityIdList)){
            opportunityEntityList = this.listByIds(opportunityIdList);
        }else{
            opportunityEntityList = new ArrayList<>();
        }
        for (OpportunityDto opportunityDto : dtoList) {
            OpportunityEntity opportunity = opportunityEntityList.stream().filter(object -> Objects.equals(object.getOpportunityId(),opportunityDto.getOpportunityId())).findFirst().get();
            Long opportunityId = opportunity.getOpportunityId();
            String opportunityName = opportunity.getOpportunityName();

            //给新负责人发送消息提醒
            String title1 = userName + "将商机分配给你";
            String content1 = opportunity.getOpportunityName() + "【"+ opportunity.getCustomerName() +"】" + "，请及时跟进";
            EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(newChargePersonId));
            AddSysMessageType addSysMessageType1 = new AddSysMessageType();
            String unifyWebUrl1 = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            String contentUnify = "【分配提醒】" + userName + " 将商机/线索分配给你，商机/线索名称【" + opportunityName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType1, contentUnify, date, user,
                    newChargePersonId, userName, unifyWebUrl1, "");
            UnifyUtil.sendMessage(addSysMessageType1);

            //给创建人进行提醒
            commonService.getRoleNameByUser_Id(opportunity.getCreatePerson());
            String title2 = userName + "将您提交的商机分配";
            // The creator's message uses this DTO's newChargePersonName, while the rest of the
            // batch uses the first DTO's name.
            String content2 = "您提交的商机【" + opportunity.getOpportunityName() + "】已分配至" + newOwnDepartmentName + "的" + opportunityDto.getNewChargePersonName() + "进行跟进";
            EimPushUtil.pushJqxArticleMessage(title2, content2, "/crm/sj/sjxq/xxzl",
                    opportunityId.toString(), Arrays.asList(String.valueOf(opportunity.getCreatePerson())));
            AddSysMessageType addSysMessageType2 = new AddSysMessageType();
            String unifyWebUrl2 = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            UnifyUtil.defaultMessage(addSysMessageType2, content2, date, user,
                    String.valueOf(opportunity.getCreatePerson()), userName, unifyWebUrl2, "");
            UnifyUtil.sendMessage(addSysMessageType2);
        }
        return resultVo;
    }

    /**
     * Returns edit rights per id. Every id starts false and ids outside both permission scopes
     * stay false; inside the scopes, product team members get true, the user's own team rows
     * decide by modifyPower "1", and the rest need resourcePath among the menu's element
     * permissions.
     */
    @Override
    public Map<Long, Boolean> editOperateByBatch(SecurityUser user, List<OpportunityEntity> opportunityEntityList, String resourcePath) {
        List<Long> opportunityIdList = opportunityEntityList.stream().map(OpportunityEntity::getOpportunityId)
                .collect(Collectors.toList());
        Map<Long, Boolean> resultMap = new HashMap<>();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // The mapper returns the ids among these that fall inside the two scopes.
        List<Long> operateOpportunityIdList = opportunityMapper.selectOpportunityIdOperate(opportunityPermissionDto, campaignPermissionDto, opportunityIdList);

        opportunityIdList.forEach(id -> {
            Boolean b =  resultMap.put(id,false);

        });
        // retainAll keeps only the in-scope ids for the checks below.
        opportunityIdList.retainAll(operateOpportunityIdList);
        if (CollectionUtil.isEmpty(opportunityIdList)) {
            return resultMap;
        }
        List<Long> opportunityIdTempList = teamMeberMapper.selectProductTeamMemberIdByOpportunityIdList(opportunityIdList, user.getUserId());
        Set<Long> opportunityIdTempSet = new HashSet<>(opportunityIdTempList);
        // removeIf records true for product team members and drops them from the later checks.
        opportunityIdList.removeIf(opportunityId -> {
            if (opportunityIdTempSet.contains(opportunityId)) {
                resultMap.put(opportunityId, true);
                return true;
            }
            return false;
        });
        if (CollectionUtil.isEmpty(opportunityIdList)) {
            return resultMap;
        }
        // 列表中不是负责人的情况
        List<TeamMeberEntity> teamList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, opportunityIdList).eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getPersonId, user.getUserId()).eq(TeamMeberEntity::getBusinessType, "2"));
        Set<Long> existingOpportunityIds = new HashSet<>();
        if (CollectionUtil.isNotEmpty(teamList)) {
            teamList.forEach(team -> {
                existingOpportunityIds.add(team.getBusinessId());
                // Any modifyPower other than "1", including "0" and null, gives false here,
                // whereas editOperate falls through to resource permissions for values other than
                // "0" and "1".
                resultMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()));
            });
            // 去除已经判断过的商机
            opportunityIdList.removeAll(existingOpportunityIds);
        }

        if (!opportunityIdList.isEmpty()) {
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/sj/shangjiguanli", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            // The resource set is read once and applied to every remaining id, so they all get the
            // same answer.
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }
            // 遍历查询，对于每个商机在 TEAM_MEMBER 表中不存在的情况，校验是否有对应的资源权限
            for (Long opportunityId : opportunityIdList) {
                try {
                    if (resourceSet.contains(resourcePath)) {
                        resultMap.put(opportunityId, true);
                        continue;
                    }
                    resultMap.put(opportunityId, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMap.put(opportunityId, false);
                }
            }
        }
        return resultMap;
    }

    /**
     * Writes one transfer operate record per DTO in a single batch, pairing dtoList with the old
     * id and name lists by index, so all three lists must share length and order.
     */
    @Override
    public void addTrackRecordBatch(List<OpportunityDto> dtoList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList, String newChargePersonId, String newChargePersonName) {
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        for (int i = 0; i < dtoList.size(); i++) {
            OpportunityDto dto = dtoList.get(i);
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            // 关联联系人，负责人
            operateRecordDO.setContactId(Long.parseLong(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            // 产生类型
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // The old contact id is set only when present; the name is set either way.
            if (HussarUtils.isNotEmpty(oldChargePersonIdList.get(i))) {
                operateRecordDO.setOldContactId(oldChargePersonIdList.get(i));
            }
            operateRecordDO.setOldContactName(oldChargePersonNameList.get(i));

            // 操作记录需要的公共字段
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
            operateRecordDO.setTypeId(dto.getOpportunityId());
            operateRecordDO.setBusinessName(dto.getOpportunityName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDO.setDelflag("0");
            // produceType was set to the transfer type above, so this fallback applies only if
            // that enum's id is null.
            if (operateRecordDO.getProduceType() == null) {
                // 产生类型
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            operateRecordDOList.add(operateRecordDO);
        }
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
    }

    /**
     * Moves the listed opportunities to one department, or returns fail with "参数错误" when
     * department or ids are missing. An operate record is written for each opportunity whose
     * department name changes, but the update below writes department, change time and changer to
     * every listed id.
     */
    @Override
    public ApiResponse<String> opportunityChangeDeptBatch(DeptChangeBatchDto dto) {
        if (HussarUtils.isNotEmpty(dto.getOwnDepartment()) && CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            // All listed opportunities are loaded in one IN query.
            List<OpportunityEntity> opportunityEntityList = list(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId,
                    dto.getObjectIdList()));
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            String newOwnDeptName = dto.getOwnDepartmentName();
            Long newOwnDeptId = dto.getOwnDepartment();
            boolean changeFlag = false;
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();

                if (!dto.getOwnDepartmentName().equals(opportunityEntity.getOwnDepartmentName())) {
                    String oldOwnDeptName = opportunityEntity.getOwnDepartmentName();
                    Long oldOwnDeptId = opportunityEntity.getOwnDepartment();
                    // Names already differ here, so this skip applies only when both names are
                    // empty and the ids are equal.
                    if ((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName) || !ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName))
                            && (ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId) || !ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId))) {
                        continue;
                    }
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
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;

                    businessName = opportunityEntity.getOpportunityName();
                    typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;

                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();

                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());// 产生类型
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    operateRecordDO.setTypeId(opportunityEntity.getOpportunityId());
                    operateRecordDO.setBusinessName(businessName);
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    operateRecordDO.setDelflag("0");
                    // changeBatch 1 marks these records as part of a batch change.
                    operateRecordDO.setChangeBatch(1);
                    operateRecordDOList.add(operateRecordDO);
                }
            }
            update(new LambdaUpdateWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId, dto.getObjectIdList())
                    .set(OpportunityEntity::getOwnDepartment, dto.getOwnDepartment())
                    .set(OpportunityEntity::getOwnDepartmentName, dto.getOwnDepartmentName())
                    .set(OpportunityEntity::getChangeTime, date)
                    .set(OpportunityEntity::getChangePerson, user.getUserId())
                    .set(OpportunityEntity::getChangePersonName, user.getUserName()));
            // Records are saved only when at least one opportunity changed.
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

    @Override
    public ApiResponse<Page<OpportunityEntity>> selectOpportunityListByAgentId(OpportunityDto dto) {
        Page<OpportunityEntity> page = dto.getPage();
        page = opportunityMapper.selectOpportunityListByAgentId(page, dto);
        return ApiResponse.success(page);
    }

    /**
     * Returns null rather than an ApiResponse when no contact id is sent. result is true when the
     * contact is not yet linked as an undeleted contact character on this opportunity; otherwise
     * it is false and the contact entity is added for the prompt.
     */
    @Override
    public ApiResponse<Map<String, Object>> checkRecordContact(OpportunityDto dto) {
        Map<String, Object> resultMap = new HashMap<>();
        if (HussarUtils.isEmpty(dto.getContactId())) {
            return null;
        }
        long count = contactCharacterService.count(new LambdaQueryWrapper<ContactCharacterEntity>().eq(ContactCharacterEntity::getContactId, dto.getContactId())
                .eq(ContactCharacterEntity::getOpportunityId, dto.getOpportunityId())
                .eq(ContactCharacterEntity::getDelFlag, "0"));
        if (count == 0) {
            resultMap.put("result", true);
        } else {
            resultMap.put("result", false);
            // 提示的联系人
            ContactEntity contactEntity = contactService.getById(dto.getContactId());
            resultMap.put("contact", contactEntity);
        }
        return ApiResponse.success(resultMap);
    }

    /**
     * 查询商机是否正在审核
     */
    public Boolean isOpportunityUnaudited(String opportunityId) {
        // True only when the opportunity has a current process node and its key equals "hussar_2";
        // no node gives false.
        OpportunityProcessStateVo opportunityProcessStateVo = opportunityMapper.selectOpportunityProcessNode(opportunityId);
        return ToolUtil.isNotEmpty(opportunityProcessStateVo) && opportunityProcessStateVo.getProcessNodeKey().equals("hussar_2");
    }

    /**
     * 是否有操作流程权限
     */
    @Override
    public Map<String, Object> isOperateProcessState(Long opportunityId) {
        OpportunityEntity opportunityEntity = getById(opportunityId);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        ProcessDto dto = new ProcessDto();
        dto.setBusinessId(opportunityId.toString());
        //此处查询所有会影响该商机的流程，使用循环获取商机上报的流程
        BpmResponseResult result = instanceEngineApiService.queryProcessInstance(dto);
        // Each instance is copied into a fresh map and the loop stops at "opportunity_reporting";
        // when no instance has that key the last instance's map remains, and with no instances the
        // map stays empty.
        for (int i = 0; i < result.getResult().size(); i++) {
            map = new HashMap<>();
            JSONObject jsonObject = result.getResult().getJSONObject(i);
            for (String key : jsonObject.keySet()) {
                map.put(key, jsonObject.get(key));
            }
            if ("opportunity_reporting".equals((String) map.get("processKey"))) {
                break;
            }
        }
        List todoList = (List) map.get("todo");
        if (ToolUtil.isNotEmpty(todoList)) {
            Map<String, Object> map1 = (Map<String, Object>) todoList.get(0);
            resultMap.put("taskId", map1.get("taskId"));
            resultMap.put("taskDefinitionKey", map1.get("taskDefinitionKey"));
        }

        // 无权限
        resultMap.put("permission", CommonConstant.PROCESS_NO_PERMISSION);
        // No permission is the default; only the branches below grant it.
        if (ToolUtil.isEmpty(opportunityEntity.getProcessState()) || "1".equals(opportunityEntity.getProcessState())) {
            resultMap.put("permission", CommonConstant.PROCESS_PERMISSION);
        } else if ("0".equals(opportunityEntity.getProcessState())) {
            SecurityUser user = BaseSecurityUtil.getUser();
            //商机上报中 查询流程运行到了哪一级，
            if (isOpportunityUnaudited(opportunityId.toString()) && user.getUserId().toString().equals(opportunityEntity.getCreatePerson() == null ? "" : opportunityEntity.getCreatePerson().toString())) {
                //处于待审核节点且当前用户为创建人
                resultMap.put("permission", CommonConstant.PROCESS_PERMISSION);
            } else {
                resultMap.put("permission", CommonConstant.PROCESS_NO_PERMISSION);
            }
        }
        return resultMap;
    }

    /**
     * Recomputes the last track person of every opportunity from its track records: records are
     * grouped by opportunity id, the newest by create time wins, and its creator is written back.
     */
    @Override
    public String updateLastTrackPerson() {
        List<TrackRecordViewAPIVo> trackRecordList = trackRecordAPIService.getTrackRecordDetailsBatch(null, CrmBusinessTypeEnum.OPPORTUNITY.getId());
        if (CollectionUtil.isNotEmpty(trackRecordList)) {
            Map<Long, List<TrackRecordAPIVo>> tranckRecordListMap = trackRecordList.stream()
                    .collect(Collectors.groupingBy(TrackRecordAPIVo::getTypeId));
            List<OpportunityEntity> opportunityEntityList = new ArrayList<>();
            for (Long opportunityId : tranckRecordListMap.keySet()) {
                List<TrackRecordAPIVo> trackRecords = tranckRecordListMap.get(opportunityId);
                if (CollectionUtil.isNotEmpty(trackRecords)) {
                    OpportunityEntity opportunityEntity = new OpportunityEntity();
                    opportunityEntity.setOpportunityId(opportunityId);
                    // Sorting each group newest first makes index 0 the latest record.
                    trackRecords.sort(Comparator.comparing(TrackRecordAPIVo::getCreateTime).reversed());
                    opportunityEntity.setTrackPerson(trackRecords.get(0).getCreatePerson());
                    opportunityEntity.setTrackPersonName(trackRecords.get(0).getCreatePersonName());
                    opportunityEntityList.add(opportunityEntity);
                }
            }
            // Each update entity carries only the id and track fields; MyBatis-Plus updateById
            // skips null fields by default, so the other columns are left as they are.
            updateBatchById(opportunityEntityList);
        }
        return "更新完成";
    }


    /**
     * 查询商机列表
     */
    @Override
    public Page<OpportunityAPIVo> selectList(OpportunityQueryDto opportunityQueryDto) {
        // Builds an API page for stage analysis: the search key is LIKE-escaped, amounts are
        // reformatted by transferAmount, and total is copied from the query DTO rather than from
        // the page the mapper used; current and size stay unset on the returned page.
        Page<OpportunityEntity> opportunityEntityPage = new Page<>();
        opportunityEntityPage.setPages(opportunityQueryDto.getPages());
        opportunityQueryDto.setSearchKey(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(opportunityQueryDto.getSearchKey()));
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectOpportunityForStageAnalysis(opportunityEntityPage, opportunityQueryDto);
        Page<OpportunityAPIVo> page1 = new Page<>();
        List<OpportunityAPIVo> opportunityAPIVoList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(opportunityEntityList)) {
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                OpportunityAPIVo opportunityAPIVo = new OpportunityAPIVo();
                BeanUtil.copyProperties(opportunityEntity, opportunityAPIVo);
                opportunityAPIVo.setOpportunityAmount(com.garnedor.crm.common.api.util.CommonUtills.transferAmount(opportunityAPIVo.getOpportunityAmount()));
                opportunityAPIVoList.add(opportunityAPIVo);
            }
        }
        page1.setRecords(opportunityAPIVoList);
        page1.setTotal(opportunityQueryDto.getTotal());
        return page1;
    }

    /**
     * <p>
     * 负责人变化修改部门
     * </p>
     *
     * @param dto dto
     * @return ApiResponse<String>
     */
    @Override
    public ApiResponse<String> opportunityChangeDeptByChargePersonBatch(DeptChangeBatchDto dto) {
        // Moves each listed opportunity to its charge person's department; an opportunity without
        // a charge person aborts with HussarException before anything changes.
        if (CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            // 查询商机
            List<OpportunityEntity> opportunityEntityList = this.list(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId, dto.getObjectIdList()));

            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                if (ToolUtil.isEmpty(opportunityEntity.getChargePersonId())) {
                    throw new HussarException("商机负责人不存在！");
                }
            }
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            // Department id and organ alias are loaded once for all charge persons and matched by
            // USER_ID; get(0) throws IndexOutOfBoundsException when a charge person has no row.
            List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(opportunityEntityList.stream().map(OpportunityEntity::getChargePersonId).collect(Collectors.toList()));
            // 变更标记
            boolean changeFlag = false;
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                Map<String, Object> userMap = userInfoList.stream().filter(map -> map.get("USER_ID").equals(opportunityEntity.getChargePersonId())).collect(Collectors.toList()).get(0);
                Long newOwnDeptId = (Long) userMap.get("DEPARTMENT_ID");
                String newOwnDeptName = (String) userMap.get("ORGAN_ALIAS");
                // Same record rule as opportunityChangeDeptBatch: the name must differ, and the
                // skip covers only two empty names with equal ids; the entity itself is changed
                // only when a record is written.
                if (!Objects.equals(newOwnDeptName, opportunityEntity.getOwnDepartmentName())) {
                    String oldOwnDeptName = opportunityEntity.getOwnDepartmentName();
                    Long oldOwnDeptId = opportunityEntity.getOwnDepartment();
                    if (((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName))
                            || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName)))
                            && (ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId)
                            || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        continue;
                    }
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
                    // 记录变动前的信息
                    String oldJson = JSON.toJSONString(before);
                    // 记录变动后的信息
                    String newJson = JSON.toJSONString(after);
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;
                    businessName = opportunityEntity.getOpportunityName();
                    typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;
                    // 生成要变动状态记录，一条变动生成一条操作记录
                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    // 业务类型
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    // 业务的id
                    operateRecordDO.setTypeId(opportunityEntity.getOpportunityId());
                    // 业务的名字
                    operateRecordDO.setBusinessName(businessName);
                    // 创建人
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    // 创建时间
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    // 未删除
                    operateRecordDO.setDelflag("0");
                    operateRecordDO.setChangeBatch(1);
                    operateRecordDOList.add(operateRecordDO);
                    opportunityEntity.setOwnDepartment(newOwnDeptId);
                    opportunityEntity.setOwnDepartmentName(newOwnDeptName);
                    opportunityEntity.setChangeTime(date);
                    opportunityEntity.setChangePerson(user.getUserId());
                    opportunityEntity.setChangePersonName(user.getUserName());
                }
            }
            // updateBatchById writes every loaded entity, including unchanged ones.
            this.updateBatchById(opportunityEntityList);
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

    /**
     * <p>
     *      挂起商机
     * </p>
     *
     * @param dto dto
     * @return String
     */
    @Override
    @Transactional
    public String opportunityPend(OpportunityDto dto) {
        // Sets state "14" and the pend reason on the selected opportunities, provided each current
        // state is listed in the opportunity_pend config value. Every outcome is a returned
        // message rather than an exception, so a refusal changes nothing.
        List<String> ids = dto.getOpportunityIds();
        String pendReason = dto.getPendReason();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        if (ToolUtil.isEmpty(ids)) {
            return "请选择要挂起的商机";
        }
        List<OpportunityEntity> opportunityEntityList = this.listByIds(ids);
        CrmBaseConfigVo opportunityPend = iCrmBaseConfigBoService.getCrmBaseConfigByKey("opportunity_pend");
        StringBuilder sb = new StringBuilder();
        // The config value holds comma-separated states; on refusal their leads_state labels are
        // listed with "、", so config "1,2" with labels L1 and L2 gives "挂起失败；失败原因：只有L1、L2状态可以挂起".
        List<String> splitStates = Arrays.asList(opportunityPend.getConfigValue().split(","));
        List<String> collect = opportunityEntityList.stream().map(OpportunityEntity::getState).collect(Collectors.toList());
        if (!new HashSet<>(splitStates).containsAll(collect)) {
            for (String state : splitStates) {
                sb.append(sysDicRefService.getDictLabel("leads_state", state));
                if (!state.equals(splitStates.get(splitStates.size() - 1))) {
                    sb.append("、");
                }
            }
            return String.format("挂起失败；失败原因：只有%s状态可以挂起", sb);
        }
        opportunityEntityList.forEach(opportunityEntity -> {
            opportunityEntity.setPendReason(pendReason);
            opportunityEntity.setState("14");
        });
        if (this.saveOrUpdateBatch(opportunityEntityList)) {
            List<OperateRecordAPIVo> operateRecordAPIVoList = new ArrayList<>();
            CrmBusinessTypeEnum typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
                operateRecordAPIVo.setRecordContent(dto.getPendReason());
                operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_PENDING.getId());
                operateRecordAPIVo.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                operateRecordAPIVo.setBusinessType(typeEnum.getId());
                operateRecordAPIVo.setTypeId(opportunityEntity.getOpportunityId());
                operateRecordAPIVo.setBusinessName(opportunityEntity.getOpportunityName());
                operateRecordAPIVo.setCreatePerson(user.getUserId());
                operateRecordAPIVo.setCreatePersonName(user.getUserName());
                operateRecordAPIVo.setCreateTime(date);
                operateRecordAPIVo.setChangePerson(user.getUserId());
                operateRecordAPIVo.setChangeTime(date);
                operateRecordAPIVo.setChangePersonName(user.getUserName());
                operateRecordAPIVo.setDelflag("0");
                // changeBatch is 1 for a multi-opportunity pend and 0 for a single one.
                if (opportunityEntityList.size() > 1) {
                    operateRecordAPIVo.setChangeBatch(1);
                } else {
                    operateRecordAPIVo.setChangeBatch(0);
                }
                operateRecordAPIVoList.add(operateRecordAPIVo);
            }
            operateRecordAPIService.saveOperateLogBatch(operateRecordAPIVoList);
            return "挂起成功";
        }
        return "挂起失败";
    }

    /**
     * <p>
     *      激活已挂起的商机
     * </p>
     *
     * @param dto dto
     * @return String
     */
    @Override
    @Transactional
    public String opportunityActivate(OpportunityDto dto) {
        // Reactivates pended opportunities (state "14"); any other state in the selection returns
        // a message and nothing changes. The new state is derived per row in priority order: win
        // stage "8", lose "9", abandon "6", convert "7", then "2" if stage or track records exist,
        // else "1".
        List<String> ids = dto.getOpportunityIds();
        dto.getPendReason();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        if (ToolUtil.isEmpty(ids)) {
            return "请选择要激活的商机";
        }
        List<OpportunityEntity> opportunityEntityList = this.listByIds(ids);
        if (opportunityEntityList.stream().anyMatch(opportunityEntity -> !"14".equals(opportunityEntity.getState()))) {
            return "请激活已挂起的商机";
        }
        // Ids with any undeleted stage record, queried with column-name QueryWrapper rather than
        // lambdas.
        List<Long> stageOppoyIds = stageRecordService.list(new QueryWrapper<StageRecord>().in("OPPORTUNITY_ID", ids).eq("DEL_FLAG", "0")).stream().map(StageRecord::getOpportunityId).distinct().collect(Collectors.toList());
        List<Long> longIds = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        List<Long> trackRecordIds = trackRecordAPIService.getTrackRecordDetailsBatch(longIds, CrmBusinessTypeEnum.OPPORTUNITY.getId()).stream().map(TrackRecordAPIVo::getTypeId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageLose(true);
        stageTypeDto.setStageAbandon(true);
        stageTypeDto.setStageConvert(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        List<String> stageWin = stageSelectDto.getStageWin().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageLose = stageSelectDto.getStageLose().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageAbandon = stageSelectDto.getStageAbandon().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageConvert = stageSelectDto.getStageConvert().stream().map(String::valueOf).collect(Collectors.toList());
        for (OpportunityEntity opportunityEntity : opportunityEntityList) {
            if (stageWin.contains(opportunityEntity.getCustomerStageId())) {
                opportunityEntity.setState("8");
            } else if (stageLose.contains(opportunityEntity.getCustomerStageId())) {
                opportunityEntity.setState("9");
            } else if (stageAbandon.contains(opportunityEntity.getCustomerStageId())) {
                opportunityEntity.setState("6");
            } else if (stageConvert.contains(opportunityEntity.getCustomerStageId())) {
                opportunityEntity.setState("7");
            } else if (stageOppoyIds.contains(opportunityEntity.getOpportunityId()) || trackRecordIds.contains(opportunityEntity.getOpportunityId())) {
                // Any undeleted stage record or any track record gives state "2".
                opportunityEntity.setState("2");
            } else {
                opportunityEntity.setState("1");
            }
        }
        if (this.saveOrUpdateBatch(opportunityEntityList)) {
            List<OperateRecordAPIVo> operateRecordAPIVoList = new ArrayList<>();
            CrmBusinessTypeEnum typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
                // The record content reuses dto.getPendReason(), so whatever reason the caller
                // sends is logged with the activation.
                operateRecordAPIVo.setRecordContent(dto.getPendReason());
                operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_ACTIVATE.getId());
                operateRecordAPIVo.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                operateRecordAPIVo.setBusinessType(typeEnum.getId());
                operateRecordAPIVo.setTypeId(opportunityEntity.getOpportunityId());
                operateRecordAPIVo.setBusinessName(opportunityEntity.getOpportunityName());
                operateRecordAPIVo.setCreatePerson(user.getUserId());
                operateRecordAPIVo.setCreatePersonName(user.getUserName());
                operateRecordAPIVo.setCreateTime(date);
                operateRecordAPIVo.setChangePerson(user.getUserId());
                operateRecordAPIVo.setChangeTime(date);
                operateRecordAPIVo.setChangePersonName(user.getUserName());
                operateRecordAPIVo.setDelflag("0");
                if (opportunityEntityList.size() > 1) {
                    operateRecordAPIVo.setChangeBatch(1);
                } else {
                    operateRecordAPIVo.setChangeBatch(0);
                }
                operateRecordAPIVoList.add(operateRecordAPIVo);
            }
            operateRecordAPIService.saveOperateLogBatch(operateRecordAPIVoList);
            return "激活成功";
        }
        return "激活失败";
    }

    /**
     * Returns "0" when the opportunity may move to stageId, otherwise the message to show. Both
     * stages are looked up in the opportunity's process; then a target whose type starts with '2',
     * a forward move and a backward move are each checked by their own rules.
     */
    @Override
    public String changeOpportunityStageCheck(OpportunityEntity opportunity, Long stageId) {
        // 获取商机的流程，并获取流程中所有阶段
        StageVo afterStage = null;
        Long processId = opportunity.getStageProcessId();
        // 商机当前所处的阶段
        StageVo beforeStage = null;
        // The process detail must exist, and the current stage id must be numeric for
        // Long.valueOf.
        StageProcessVo stageProcess = stageProcessMapper.selectStageProcessDetail(processId);
        List<StageVo> stageVos = stageProcess.getStageList();

        // No break: the loop finishes, so a repeated stage id keeps the last matching stage.
        for(StageVo vo : stageVos){
            if(vo.getCustomerStageId().equals(stageId)){
                afterStage = vo;
            }
            if (vo.getCustomerStageId().equals(Long.valueOf(opportunity.getCustomerStageId()))){
                beforeStage = vo;
            }
        }
        // Either stage missing from the process gives "阶段选择错误".
        if(afterStage != null && beforeStage != null){
            // Targeting the current stage returns a message naming it rather than "0".
            if(afterStage.getCustomerStageId().equals(beforeStage.getCustomerStageId())){
                return "该商机已处于【" + afterStage.getCustomerStageName() + "】阶段";
            }
            List<Long> checkFieldIds = new ArrayList<>();
            Set<String> checkDataList = new HashSet<>();
            List<Long> otherTaskId = new ArrayList<>();
            List<StageVo> stagePassed = new ArrayList<>();
            // 类型为2或3的商机跳过字段4、5的数据校验
            boolean noProductCheck = "2".equals(opportunity.getOpopportunityType()) || "3".equals(opportunity.getOpopportunityType());
            // Field ids 4 and 5 are skipped only in the data checks (task type "1").
            boolean noAnalysisCheck = "2".equals(opportunity.getOpopportunityType()) || "3".equals(opportunity.getOpopportunityType());
            // 推进到结束阶段
            if(afterStage.getStageType().charAt(0) == '2'){
                // 须满足阶段跨越配置才可推进到结束阶段
                String result = "该阶段无法推进到结束阶段";
                // 查找当前阶段允许跨越到的阶段
                List<StageCrossingEntity> crossingList = stageCrossingService.list(new LambdaQueryWrapper<StageCrossingEntity>()
                        .eq(StageCrossingEntity::getStageId, beforeStage.getCustomerStageId()));
                // A target whose stage type starts with '2' needs a crossing row from the current
                // stage with exactly the target's stage type; no rows, or no match, returns the
                // default refusal.
                if(CollectionUtil.isEmpty(crossingList)){
                    return result;
                }
                // mustComplete "1" on the matched crossing also enforces the current stage's exit
                // tasks; the target's entry tasks are enforced either way.
                String mustComplete = "";
                // 校验此阶段是否允许推进到选中的阶段
                for(StageCrossingEntity entity : crossingList){
                    if(afterStage.getStageType().equals(entity.getStageType())){
                        result = "0";
                        mustComplete = entity.getMustComplete();
                        break;
                    }
                }
                if(!"0".equals(result)){
                    return result;
                }
                // 流程必做逻辑
                if("1".equals(mustComplete)){
                    // 当前阶段退出时必做项校验
                    for(StageKeyTaskVo taskVo : beforeStage.getTaskList()){
                        // checkTime "0" marks exit tasks and "1" entry tasks; task type "0" lists
                        // fields, "1" data items and "2" other tasks, each collected only when
                        // required is "1".
                        if("0".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if("1".equals(detail.getRequired())){
                                    checkFieldIds.add(detail.getFieldId());
                                }
                            }
                        }
                        if("1".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if((noProductCheck && detail.getFieldId() == 4L)
                                || (noAnalysisCheck && detail.getFieldId() == 5L)){
                                    continue;
                                }
                                if("1".equals(detail.getRequired())){
                                    checkDataList.add(detail.getFieldId().toString());
                                }
                            }
                        }
                        if("2".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if("1".equals(detail.getRequired())){
                                    otherTaskId.add(detail.getTaskDetailId());
                                }
                            }
                        }
                    }
                }
                // 要进入的阶段进入时必做项校验
                for(StageKeyTaskVo taskVo : afterStage.getTaskList()){
                    if("0".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if("1".equals(detail.getRequired())){
                                checkFieldIds.add(detail.getFieldId());
                            }
                        }
                    }
                    if("1".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if((noProductCheck && detail.getFieldId() == 4L)
                            || (noAnalysisCheck && detail.getFieldId() == 5L)){
                                continue;
                            }
                            if("1".equals(detail.getRequired())){
                                checkDataList.add(detail.getFieldId().toString());
                            }
                        }
                    }
                    if("2".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if("1".equals(detail.getRequired())){
                                otherTaskId.add(detail.getTaskDetailId());
                            }
                        }
                    }
                }
                // 字段必做
                String checkResult = stageProcessService.checkField(CrmBusinessTypeEnum.OPPORTUNITY.getId(), opportunity, checkFieldIds);
                // The three checks run in the order field, data, other task, and the first failure
                // message is returned.
                if(!"0".equals(checkResult)){
                    return checkResult;
                }
                // 数据必做
                String checkDataResult = stageProcessService.checkOpportunityData(opportunity, new ArrayList<>(checkDataList));
                if(!"0".equals(checkDataResult)){
                    return checkDataResult;
                }
                // 其他必做
                String checkOtherTaskResult = stageProcessService.checkOpportunityOtherTask(opportunity.getOpportunityId(), otherTaskId);
                if(!"0".equals(checkOtherTaskResult)){
                    return checkOtherTaskResult;
                }
                // All three checks passed.
                return "0";
            }

            // 推进阶段
            if(Integer.parseInt(afterStage.getOrderNumber()) > Integer.parseInt(beforeStage.getOrderNumber())){
                // 获取两阶段之间的阶段
                for(StageVo vo : stageVos){
                    // Passed stages have orders from the current stage up to, not including, the
                    // target, skipping stages whose type starts with '2', so the current stage's
                    // exit tasks are always included; with orders 1 to 4, moving from 2 to 4
                    // passes stages 2 and 3.
                    if(Long.parseLong(vo.getOrderNumber()) >= Long.parseLong(beforeStage.getOrderNumber()) &&
                        Long.parseLong(vo.getOrderNumber()) < Long.parseLong(afterStage.getOrderNumber())){
                        // 去除已过的结束阶段
                        if(vo.getStageType().charAt(0) == '2' && Long.parseLong(vo.getOrderNumber())
                                != Long.parseLong(afterStage.getOrderNumber())){
                            continue;
                        }
                        stagePassed.add(vo);
                    }
                }
                // 要进入的阶段进入时必做校验
                for(StageKeyTaskVo taskVo : afterStage.getTaskList()){
                    // The target's entry tasks and then every passed stage's exit tasks feed the
                    // same three checks.
                    if("0".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if("1".equals(detail.getRequired())){
                                checkFieldIds.add(detail.getFieldId());
                            }
                        }
                    }
                    if("1".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if((noProductCheck && detail.getFieldId() == 4L)
                            || (noAnalysisCheck && detail.getFieldId() == 5L)){
                                continue;
                            }
                            if("1".equals(detail.getRequired())){
                                checkDataList.add(detail.getFieldId().toString());
                            }
                        }
                    }
                    if("2".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if("1".equals(detail.getRequired())){
                                otherTaskId.add(detail.getTaskDetailId());
                            }
                        }
                    }
                }
                // 要跨越的阶段退出时必做校验
                for(StageVo stageVo : stagePassed){
                    for(StageKeyTaskVo taskVo : stageVo.getTaskList()){
                        if("0".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if("1".equals(detail.getRequired())){
                                    checkFieldIds.add(detail.getFieldId());
                                }
                            }
                        }
                        if("1".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if((noProductCheck && detail.getFieldId() == 4L)
                                || (noAnalysisCheck && detail.getFieldId() == 5L)){
                                    continue;
                                }
                                if("1".equals(detail.getRequired())){
                                    checkDataList.add(detail.getFieldId().toString());
                                }
                            }
                        }
                        if("2".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if("1".equals(detail.getRequired())){
                                    otherTaskId.add(detail.getTaskDetailId());
                                }
                            }
                        }
                    }
                }
                // 字段必做
                String checkResult = stageProcessService.checkField(CrmBusinessTypeEnum.OPPORTUNITY.getId(), opportunity, checkFieldIds);
                if(!"0".equals(checkResult)){
                    return checkResult;
                }
                // 数据必做
                String checkDataResult = stageProcessService.checkOpportunityData(opportunity, new ArrayList<>(checkDataList));
                if(!"0".equals(checkDataResult)){
                    return checkDataResult;
                }
                // 其他必做
                String checkOtherTaskResult = stageProcessService.checkOpportunityOtherTask(opportunity.getOpportunityId(), otherTaskId);
                if(!"0".equals(checkOtherTaskResult)){
                    return checkOtherTaskResult;
                }
                return "0";
            } else { // 回退阶段
                // 校验当前阶段是否可回退
                if("1".equals(beforeStage.getBackable())){
                    // A backward move, including one to a different stage with the same order
                    // number, is free when the current stage has backable "1".
                    return "0";
                } else {
                    // 当前阶段不能回退时，需拥有阶段回退资源的角色才能进行回退
                    List<SysRoleResource> roleList = sysRoleResourceService.getResourceRoles(OpportunityConstant.STAGE_BACK_RESOURCE);
                    // Otherwise one of the user's roles must hold the stage-back resource; a user
                    // without roles is refused.
                    SecurityUser user = BaseSecurityUtil.getUser();
                    if(CollectionUtil.isNotEmpty(user.getRolesList())){
                        for(SysRoleResource roleResource : roleList){
                            for(Long role : user.getRolesList()){
                                if(roleResource.getRoleId().equals(role)){
                                    return "0";
                                }
                            }
                        }
                    }
                    return "该阶段无法回退";
                }
            }
        } else {
            return "阶段选择错误";
        }
    }

    /**
     * 修改阶段.
     *
     * @param dto 参数
     */
    @Override
    @Transactional
    public ApiResponse<String> changeOpportunityStage(ChangeOpportunityStageDto dto) {
        // paramMap fields are saved through editOpportunity before the stage check; a failed check
        // throws HussarException, which is unchecked, so the transaction rolls back those edits
        // too.
        if (CollectionUtil.isNotEmpty(dto.getParamMap())) {
            editOpportunity(dto.getParamMap());
        }
        Long opportunityId = dto.getOpportunityId();
        Long stageId = dto.getStageId();
        OpportunityEntity opportunity = opportunityService.getById(opportunityId);
        String checkRes = changeOpportunityStageCheck(opportunity, stageId);
        if (!"0".equals(checkRes)) {
            throw new HussarException(checkRes);
        }
        // From here the in-memory entity carries the new stage; it is saved only near the end,
        // after the messages are sent.
        opportunity.setCustomerStageId(String.valueOf(stageId));
        OpportunityUtil.handleDateField(opportunity);
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        String deptName = user.getDeptName();
        String launchDate;
        opportunity.setChangePerson(userId);
        opportunity.setChangePersonName(userName);
        opportunity.setChangeTime(date);
        // 变更信息前的商机
        OpportunityEntity oldOpportunity = getById(opportunity.getOpportunityId());
        String oldStageId = oldOpportunity.getCustomerStageId(); // 开始阶段
        String newStageId = opportunity.getCustomerStageId(); // 结束阶段
        // Both stage rows are fetched in one OR query and matched by id; a stage not returned
        // leaves an empty OpportunityStage in its place.
        List<OpportunityStage> oldNewStage = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getCustomerStageId, oldStageId)
                .or().eq(OpportunityStage::getCustomerStageId, newStageId));
        OpportunityStage oldOpportunityStage = new OpportunityStage();
        OpportunityStage newOpportunityStage = new OpportunityStage();
        for (OpportunityStage opportunityStage : oldNewStage) {
            if (Long.valueOf(oldStageId).equals(opportunityStage.getCustomerStageId())) {
                oldOpportunityStage = opportunityStage;
            }
            if (Long.valueOf(newStageId).equals(opportunityStage.getCustomerStageId())) {
                newOpportunityStage = opportunityStage;
            }
        }
        // State defaults to "2" and success and lose dates are cleared; stage type "22" sets state
        // "6" and "23" sets "7".
        opportunity.setState("2");
        opportunity.setSuccessDate(null);
        opportunity.setLoseDate(null);
        if ("22".equals(newOpportunityStage.getStageType())) {
            opportunity.setState("6");
        } else if ("23".equals(newOpportunityStage.getStageType())) {
            opportunity.setState("7");
        }
        String oldStageName = oldOpportunityStage.getCustomerStageName(); // 开始阶段的名字
        String newStageName = newOpportunityStage.getCustomerStageName(); // 结束阶段的名字
        // A stage type starting with '2' stamps the finish time now; other types clear it, and the
        // null update at the end persists the cleared value.
        if (newOpportunityStage.getStageType().charAt(0) == '2') {
            opportunity.setStageFinishTime(date);
        } else {
            opportunity.setStageFinishTime(null);
        }
        //保留两位小数点
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // Amounts are shown in ten thousands with grouping and two decimals, rounded half up:
        // "12345678" becomes 1234.5678 and prints "1,234.57". An empty new amount is set to "0" on
        // the entity and saved that way.
        df.setRoundingMode(RoundingMode.HALF_UP);
        if (ToolUtil.isEmpty(opportunity.getOpportunityAmount())) {
            opportunity.setOpportunityAmount("0");
        }
        if (ToolUtil.isEmpty(oldOpportunity.getOpportunityAmount())) {
            oldOpportunity.setOpportunityAmount("0.00");
        }
        Double opportunityAmount = Double.parseDouble(oldOpportunity.getOpportunityAmount()) / 10000;
        String oldAmount = df.format(opportunityAmount);
        Double newOpportunityAmount = Double.parseDouble(opportunity.getOpportunityAmount()) / 10000;
        String newPushAmount = df.format(newOpportunityAmount);
        List<String> personList = new LinkedList<>();
        // Recipients are the opportunity's product managers and the users focusing on it;
        // followers who are also product managers are not messaged twice.
        List<String> managerList = this.opportunityMapper.opportunityProductManagerList(opportunity.getOpportunityId(), "0", null); // 商机产品经理
        List<String> focusList = this.focusMapper.selectCreateId("2", opportunity.getOpportunityId()); // 该商机所有关注人
        String createPersonString = String.valueOf(oldOpportunity.getCreatePerson()); // 商机创建人
        // 商机废弃时通知商机创建人
        if ("22".equals(newOpportunityStage.getStageType())) {
            // For stage type "22" the creator is told first, with the abandon description.
            String title1 = user.getUserName() + "将您提交的商机废弃";
            String content1 = "您提交的商机【" + opportunity.getOpportunityName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "废弃，废弃原因：" + opportunity.getAbandonedDescribe();
            EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/sj/sjxq/xxzl", opportunity.getOpportunityId().toString(), Collections.singletonList(createPersonString));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            String content = "【商机阶段变更】" + user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe();
            UnifyUtil.defaultMessage(addSysMessageType, content, date, user, createPersonString, user.getUserName(), webUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }
        List<Map<String, Object>> managerList1 = this.opportunityMapper.opportunityProductAndManagerList(opportunity.getOpportunityId(), "0", null);
        // 预计成交日期
        String endTime = "空";
        // endTime is a string; only its first 10 characters go into the messages, and "空" stands
        // in when it is blank.
        if (StringUtil.isNotBlank(opportunity.getEndTime())) {
            endTime = opportunity.getEndTime().substring(0, 10);
        }
        // Each distinct manager gets one IM and one unified message. For type "22" a manager who
        // is also the creator is skipped, having been told above; otherwise the text gives old and
        // new stage names, the expected end date and the amount in ten thousands.
        if (CollectionUtil.isNotEmpty(managerList1)) {
            List<String> list = new LinkedList<>();
            for (Map<String, Object> stringObjectMap : managerList1) {
                if (!list.contains(String.valueOf(stringObjectMap.get("managerId")))) {
                    list.add(String.valueOf(stringObjectMap.get("managerId")));
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    String title;
                    String content;
                    String webUrl;
                    String content1;
                    String managerId = String.valueOf(stringObjectMap.get("managerId"));
                    if ("22".equals(newOpportunityStage.getStageType())) {
                        if (!createPersonString.equals(managerId)) { // 不给商机创建人推送
                            title = user.getUserName() + "将商机废弃";
                            content = "商机【" + opportunity.getOpportunityName() + "】已废弃，废弃原因：" + opportunity.getAbandonedDescribe();
                            webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                            content1 = "【商机阶段变更】" + user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe();
                        } else {
                            continue;
                        }
                    } else {
                        title = "【" + stringObjectMap.get("shortName") + "】商机动态";
                        content = deptName + "-" + userName + "将商机【" + oldOpportunity.getOpportunityName() + "】由" + oldStageName
                                + "变更为" + newStageName + "，预计成交日期" + endTime + "，商机金额" + newPushAmount + "万元";
                        webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                        content1 = "【商机阶段变更】" + deptName + "-" + userName +
                                " 将商机【" + oldOpportunity.getOpportunityName() + "】由" + oldStageName + "变更为" + newStageName
                                + "，预计成交日期：" + endTime + "，商机金额" + newPushAmount + "万元。";
                    }
                    EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl",
                            String.valueOf(opportunity.getOpportunityId()), Collections.singletonList(managerId));
                    UnifyUtil.defaultMessage(addSysMessageType, content1, date, user, managerId, userName, webUrl, "");
                    UnifyUtil.sendMessage(addSysMessageType);
                }
            }
        }
        // 给关注人推送信息---start---
        if (CollectionUtil.isNotEmpty(focusList)) {
            for (int i = 0; i < focusList.size(); i++) {
                if (!managerList.contains(focusList.get(i))) {
                    personList.add(focusList.get(i));
                }
            }
        }
        // Remaining followers share one IM push and one unified message addressed to the
        // comma-joined ids; for type "22" the creator is removed first, first occurrence only.
        if (CollectionUtil.isNotEmpty(personList)) {
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String title;
            String content;
            String webUrl;
            String content1;
            if ("22".equals(newOpportunityStage.getStageType())) {
                personList.remove(createPersonString);
                title = user.getUserName() + "将商机废弃";
                content = "商机【" + opportunity.getOpportunityName() + "】已废弃，废弃原因：" + opportunity.getAbandonedDescribe();
                webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                content1 = "【商机阶段变更】" + user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe();
            } else {
                title = "【" + oldOpportunity.getOpportunityName() + "】商机动态";
                content = deptName + "-" + userName
                        + "将商机【" + oldOpportunity.getOpportunityName() + "】由" + oldStageName + "变更为" + newStageName
                        + "，预计成交日期" + endTime + "，商机金额" + newPushAmount + "万元";
                webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                content1 = "【商机阶段变更】" + deptName + "-" + userName + " 将商机【" + oldOpportunity.getOpportunityName() + "】由 " + oldStageName + "变更为" + newStageName
                        + "，预计成交日期：" + endTime + "，商机金额" + newPushAmount + "万元。";
            }
            String userIdToString = StringUtil.join(personList, ",");
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl",
                    String.valueOf(opportunity.getOpportunityId()), personList);
            UnifyUtil.defaultMessage(addSysMessageType, content1, date, user, userIdToString, userName, webUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }
        // Partners hear about stage moves other than type "22" through weChatMessageService, with
        // the amount in ten thousands and the expected end time.
        if (!"22".equals(newOpportunityStage.getStageType()) && ToolUtil.isNotEmpty(oldOpportunity.getPartner())) {
            String stage = "商机阶段由" + oldStageName + "变更为" + newStageName;
            SendOpportunityStageDTO sendOpportunityStageDTO = new SendOpportunityStageDTO();
            sendOpportunityStageDTO.setOpportunityName(oldOpportunity.getOpportunityName());
            sendOpportunityStageDTO.setOpportunityStage(stage);
            sendOpportunityStageDTO.setOpportunityAmount(newPushAmount + "万元");
            sendOpportunityStageDTO.setSuccessDate(opportunity.getEndTime());
            sendOpportunityStageDTO.setPartner(oldOpportunity.getPartner());
            weChatMessageService.sendOpportunityStage(sendOpportunityStageDTO);
        }
        //给关注人推送信息---end---
        if (oldOpportunity.getStageFinishTime() != null && opportunity.getStageFinishTime() == null) {
            // 更新的时候，mybatis-plus默认是不会更新字段值为null的字段默认是非空更新。需要用下面这种方式更新一下
            LambdaUpdateWrapper<OpportunityEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(OpportunityEntity::getOpportunityId, opportunity.getOpportunityId())
                    .set(OpportunityEntity::getStageFinishTime, null);
            this.saveOrUpdate(opportunity, updateWrapper);
        } else {
            this.saveOrUpdate(opportunity);
        }
        // In this operate record contactName carries the old stage name and recordContent the new
        // one, with source type "6"; it is linked to the opportunity and its customer.
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
        operateRecordDO.setContactName(oldStageName);
        operateRecordDO.setRecordContent(newStageName);
        operateRecordDO.setSourceType("6");
        Long customerId = oldOpportunity.getCustomerId();
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY,
                opportunity.getOpportunityId(), opportunity.getOpportunityName(), date,
                false, Arrays.asList(opportunity.getOpportunityId(), customerId));
        // 商机阶段流转
        StageRecord oppoStagePromote = new StageRecord();
        // 商机id
        oppoStagePromote.setOpportunityId(oldOpportunity.getOpportunityId());
        // 阶段名称（修改前）
        oppoStagePromote.setBeforeStageName(oldStageName);
        // 阶段id（修改前）
        oppoStagePromote.setBeforeStageId(oldOpportunityStage.getCustomerStageId());
        // 流入阶段名称（修改完）
        oppoStagePromote.setAfterStageName(newStageName);
        // 阶段id（修改完）
        oppoStagePromote.setAfterStageId(newOpportunityStage.getCustomerStageId());
        // 进入时间
        oppoStagePromote.setEntryTime(LocalDateTime.now());
        // 删除标识
        oppoStagePromote.setDelFlag("0");
        // Writes the StageRecord for this move, which opportunityActivate later counts as
        // activity.
        stageRecordService.insertRecordAndUpdateLeaveTime(oppoStagePromote);
        return ApiResponse.success("阶段变更成功");
    }






    /**
     * Moves an opportunity to a win stage. After the same edit-then-check start as
     * changeOpportunityStage it sets state "8", finish time now, end time to the success date and
     * clears the lose date, then messages a wide recipient list, notifies partners, saves, and
     * writes an operate record, a StageRecord and, when the end time changed, a date-change
     * record.
     */
    @Override
    @Transactional
    public ApiResponse<String> changeOpportunityStageWin(ChangeOpportunityStageDto dto) {
        if (CollectionUtil.isNotEmpty(dto.getParamMap())) {
            editOpportunity(dto.getParamMap());
        }
        Long opportunityId = dto.getOpportunityId();
        Long stageId = dto.getStageId();
        // 查询商机
        OpportunityEntity opportunity = opportunityService.getById(opportunityId);
        //校验阶段变更
        String checkRes = changeOpportunityStageCheck(opportunity, stageId);
        if (!"0".equals(checkRes)) {
            throw new HussarException(checkRes);
        }
        //新阶段
        OpportunityStage os = opportunityStageService.getById(stageId);
        //老阶段
        OpportunityStage oldOs = opportunityStageService.getById(opportunity.getCustomerStageId());
        // Stage name and id are set from the target stage row loaded by id.
        opportunity.setCustomerStageId(String.valueOf(stageId));
        opportunity.setCustomerStageName(os.getCustomerStageName());
        OpportunityUtil.handleDateField(opportunity);
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        user.getDeptName();
        String launchDate = null;
        if(ToolUtil.isNotEmpty(opportunity.getLaunchDatePlan())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            launchDate = sdf.format(opportunity.getLaunchDatePlan());
        }
        opportunity.setChangePerson(userId);
        opportunity.setChangePersonName(userName);
        opportunity.setChangeTime(date);
        opportunity.setStageFinishTime(date);
        OpportunityEntity oldOpportunity = getById(opportunity.getOpportunityId());
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setRoundingMode(RoundingMode.HALF_UP); // 设置四舍五入
        //金额为空时按0处理
        if(ToolUtil.isEmpty(opportunity.getOpportunityAmount())) {
            opportunity.setOpportunityAmount("0");
        }
        // The amount is pushed in ten thousands: "50000" prints "5.00".
        Double newOpportunityAmount = Double.parseDouble(opportunity.getOpportunityAmount())/10000;
        //推送消息所用金额（万元）
        String newPushAmount = df.format(newOpportunityAmount);
        //结束时间设为赢单日期
        opportunity.setEndTime(opportunity.getSuccessDate());
        //赢
        opportunity.setState("8");
        opportunity.setLoseDate(null);
        List<String> pushPersonIds = new LinkedList<>();
        List<String> productManagerIds = opportunityMapper.opportunityProductManagerList(opportunity.getOpportunityId(), "0",null);
        //关注人
        List<String> focusIds = focusMapper.selectCreateId("2", opportunity.getOpportunityId());
        //负责人部门的部门负责人
        List<String> deptChargerIds = dataRightBoService.getUserIdByDeptChargerDeptIds(Collections.singletonList(oldOpportunity.getOwnDepartment())).stream().map(String::valueOf).collect(Collectors.toList());
        // The old charge person joins the recipients unless they are the one making the change.
        if(!userId.equals(oldOpportunity.getChargePersonId())) {
            pushPersonIds.add(String.valueOf(oldOpportunity.getChargePersonId()));
        }
        //市场经理Id
        List<String> marketingManager = commonMapper.getUserByRoleId(Long.valueOf(crmProperties.getRoles().getMarketingManager()));
        //团队成员
        List<String> teamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>().select(TeamMeberEntity::getPersonId).eq(TeamMeberEntity::getBusinessType, "2").eq(TeamMeberEntity::getBusinessId, oldOpportunity.getOpportunityId()).eq(TeamMeberEntity::getDelFlag, "0"), String::valueOf);
        // Recipients are product managers, department chargers of the owning department,
        // followers, the old charge person, users of the marketing-manager role and team members,
        // concatenated without removing duplicates, so a person on several lists appears more than
        // once.
        pushPersonIds = Stream.of(productManagerIds, deptChargerIds, focusIds, pushPersonIds,marketingManager, teamMemberIdList)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
        //消息推送
        if (CollectionUtil.isNotEmpty(pushPersonIds)) {
            String title = "【赢单喜报】" + oldOpportunity.getOwnDepartmentName() + "-" + oldOpportunity.getChargePersonName() + "，赢单金额" + newPushAmount + "万元";
            String content = "商机名称：" + oldOpportunity.getOpportunityName();
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(opportunity.getOpportunityId()), pushPersonIds);
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            String userIdToString = StringUtil.join(pushPersonIds, ",");
            String contentUnify = "【赢单喜报】" + oldOpportunity.getOwnDepartmentName() + "-" + oldOpportunity.getChargePersonName() + "，赢单金额" + newPushAmount + "万元，赢单商机：" + oldOpportunity.getOpportunityName() + "。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, userName, unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }

        //当创建人不在推送人中且不是当前用户时，推送消息给创建人
        if(!pushPersonIds.contains(String.valueOf(oldOpportunity.getCreatePerson())) && !userId.equals(oldOpportunity.getCreatePerson())) {
            // The creator gets a separate thank-you, as a plain text push, only when not already a
            // recipient and not the acting user.
            String title = "【赢单喜报】";
            String content = "感谢您提供的商机【" + oldOpportunity.getOpportunityName() + "】,已成功赢单,请知晓";
            EimPushUtil.pushJqxTextMessage(content, Collections.singletonList(String.valueOf(oldOpportunity.getCreatePerson())));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row="+ "\"" + oldOpportunity.getOpportunityId() + "\"";
            String contentUnify = "感谢您提供的商机【" + oldOpportunity.getOpportunityName() + "】，已成功赢单，请知悉。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(oldOpportunity.getCreatePerson()), userName, unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }

        //赢单通知（商机产品及合作伙伴）
        List<Long> productIdList = opportunityProductService.listObjs(new LambdaQueryWrapper<OpportunityProduct>().select(OpportunityProduct::getProductId).eq(OpportunityProduct::getOpportunityId, opportunity.getOpportunityId()).eq(OpportunityProduct::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        // With products, the partner message lists them along with the customer name; without
        // products it is sent only when a partner is set.
        if (CollectionUtil.isNotEmpty(productIdList)) {
            CustomerEntity customer = customerService.getById(oldOpportunity.getCustomerId());
            List<Product> productList = productService.listByIds(productIdList);
            SendWinAnOrderDTO sendWinAnOrderDTO = new SendWinAnOrderDTO();
            sendWinAnOrderDTO.setProductList(productList);
            sendWinAnOrderDTO.setPartner(oldOpportunity.getPartner());
            sendWinAnOrderDTO.setOpportunityName(oldOpportunity.getOpportunityName());
            sendWinAnOrderDTO.setCustomerName(customer.getCustomerName());
            weChatMessageService.sendWinAnOrder(sendWinAnOrderDTO);
        } else if(ToolUtil.isNotEmpty(oldOpportunity.getPartner())){
            CustomerEntity customer = customerService.getById(oldOpportunity.getCustomerId());
            SendWinAnOrderDTO winAnOrderDTO = new SendWinAnOrderDTO();
            winAnOrderDTO.setOpportunityName(oldOpportunity.getOpportunityName());
            winAnOrderDTO.setCustomerName(customer.getCustomerName());
            winAnOrderDTO.setPartner(oldOpportunity.getPartner());
            weChatMessageService.sendWinAnOrder(winAnOrderDTO);
        }

        // The opportunity is saved only after the messages go out, so an exception while messaging
        // leaves no stage change behind.
        saveOrUpdate(opportunity);
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
        operateRecordDO.setContactName(oldOs.getCustomerStageName());
        operateRecordDO.setRecordContent(os.getCustomerStageName());
        // This stage record also carries the success date as newDate.
        operateRecordDO.setNewDate(opportunity.getSuccessDate());
        operateRecordDO.setSourceType("6");
        Long customerId = oldOpportunity.getCustomerId(); //获取客户id
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), customerId));

        //阶段更改 记录日志
        StageRecord oppoStagePromote = new StageRecord();
        oppoStagePromote.setOpportunityId(oldOpportunity.getOpportunityId());
        //设置前阶段名称
        oppoStagePromote.setBeforeStageName(oldOs.getCustomerStageName());
        //设置前阶段Id
        oppoStagePromote.setBeforeStageId(Long.valueOf(oldOpportunity.getCustomerStageId()));
        //设置后阶段名称
        oppoStagePromote.setAfterStageName(os.getCustomerStageName());
        //设置后阶段Id
        oppoStagePromote.setAfterStageId(os.getCustomerStageId());
        //设置进入时间
        oppoStagePromote.setEntryTime(LocalDateTime.now());
        //设置删除标志
        oppoStagePromote.setDelFlag("0");
        // 保存当前阶段变化信息，并更新上个阶段的离开时间
        stageRecordService.insertRecordAndUpdateLeaveTime(oppoStagePromote);
        // endTime was set to the success date above; when that differs from the stored value a
        // separate date-change record is written with both dates cut to 10 characters.
        if (!Objects.equals(oldOpportunity.getEndTime(), opportunity.getEndTime())) {
            String oldDate = null;
            String newDate = null;
            if(StringUtil.isNotBlank(oldOpportunity.getEndTime())){
                oldDate = oldOpportunity.getEndTime().substring(0,10);
            }
            if(StringUtil.isNotBlank(opportunity.getEndTime())){
                newDate = opportunity.getEndTime().substring(0,10);
            }
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setOldDate(  oldDate);
            operateRecordAPIVo.setNewDate(newDate);
            // This saveOperateLog overload takes the record type id and the user explicitly.
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId, opportunity.getOpportunityName(), RecordProductTypeEnum.PRODUCE_OPPORTUNITY_DATE.getId(), date, true, user);
        }
        return ApiResponse.success("阶段变更成功");
    }
    /**
     * <p>
     * 变更阶段为输单
     * </p>
     *
     * @param dto 对象
     * @return 变更结果
     */
    @Override
    @Transactional
    public ApiResponse<String> changeOpportunityStageLose(ChangeOpportunityStageDto dto) {
        if (CollectionUtil.isNotEmpty(dto.getParamMap())) {
            editOpportunity(dto.getParamMap());
        }

        Long opportunityId = dto.getOpportunityId();
        Long stageId = dto.getStageId();

        OpportunityEntity opportunity = opportunityService.getById(opportunityId);
        String checkRes = changeOpportunityStageCheck(opportunity, stageId);
        if (!"0".equals(checkRes)) {
            throw new HussarException(checkRes);
        }


        // Target and current stage rows are loaded by id for the names in messages and records.
        OpportunityStage os = opportunityStageService.getById(stageId);
        OpportunityStage oldOs = opportunityStageService.getById(opportunity.getCustomerStageId());
        opportunity.setCustomerStageName(os.getCustomerStageName());
        opportunity.setCustomerStageId(String.valueOf(stageId));
        OpportunityUtil.handleDateField(opportunity);

        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        opportunity.setChangePerson(userId);
        opportunity.setChangePersonName(userName);
        opportunity.setChangeTime(date);
        // A lose move stamps finish time now; below it sets state "9" and clears the success date.
        opportunity.setStageFinishTime(date);

        OpportunityEntity oldOpportunity = this.getById(opportunity.getOpportunityId());
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);


        if (ToolUtil.isEmpty(opportunity.getOpportunityAmount())) {
            opportunity.setOpportunityAmount("0");
        }
        Double newOpportunityAmount = Double.parseDouble(opportunity.getOpportunityAmount()) / 10000D;
        df.format(newOpportunityAmount);


        opportunity.setState("9");
        // 输单
        opportunity.setSuccessDate(null);
        // Recipients are gathered exactly as in changeOpportunityStageWin, duplicates included.
        List<String> pushPersonIds = new LinkedList<>();
        List<String> productManagerIds = opportunityMapper.opportunityProductManagerList(opportunity.getOpportunityId(), "0", null);
        List<String> focusIds = focusMapper.selectCreateId("2", opportunity.getOpportunityId());
        List<String> deptChargerIds = dataRightBoService.getUserIdByDeptChargerDeptIds(Collections.singletonList(oldOpportunity.getOwnDepartment()))
                .stream().map(String::valueOf).collect(Collectors.toList());

        if (!userId.equals(oldOpportunity.getChargePersonId())) {
            pushPersonIds.add(String.valueOf(oldOpportunity.getChargePersonId()));
        }
        List<String> marketingManager = commonMapper.getUserByRoleId(Long.valueOf(crmProperties.getRoles().getMarketingManager()));

        List<String> teamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                .select(TeamMeberEntity::getPersonId)
                .eq(TeamMeberEntity::getBusinessType, "2")
                .eq(TeamMeberEntity::getBusinessId, oldOpportunity.getOpportunityId())
                .eq(TeamMeberEntity::getDelFlag, "0"), String::valueOf);
        pushPersonIds = Stream.of(productManagerIds, deptChargerIds, focusIds, pushPersonIds, marketingManager, teamMemberIdList).flatMap(Collection::stream).collect(Collectors.toList());
        // 企享云推送
        StringBuilder loseReasonValue = new StringBuilder("空");
        // Lose codes are translated one by one through the lost_type dictionary and unknown ones
        // dropped, so "1,3" gives "L1,L3"; a null reason shows "空".
        if (opportunity.getLoseReason() != null) {
            String[] loseArr = opportunity.getLoseReason().split(",");
            loseReasonValue = new StringBuilder();
            if (loseArr.length > 0) {
                for (String value : loseArr) {
                    String label = sysDicRefService.getDictLabel("lost_type", value);
                    if (ToolUtil.isNotEmpty(label)) {
                        loseReasonValue.append(",").append(label);
                    }
                }
                loseReasonValue = new StringBuilder(loseReasonValue.length() > 0 ? loseReasonValue.substring(1) : loseReasonValue);
            }
        }

        String title = "商机【" + oldOpportunity.getOpportunityName() + "】输单";
        String content = "负责人：" + oldOpportunity.getOwnDepartmentName() + "-" + oldOpportunity.getChargePersonName() + "，输单类型：" + loseReasonValue + "，输单原因：" + opportunity.getLoseReasonDetail();
        // Unlike the win case, the messages go out even when the recipient list is empty.
        EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(opportunity.getOpportunityId()), pushPersonIds);

        // 统一消息
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        String unifyWebUrl = new StringBuilder().append(unifyProperties.getCrmUrl())
                .append("/crm/businessDetails?row=").append("\"").append(opportunity.getOpportunityId()).append("\"").toString();
        String userIdToString = StringUtil.join(pushPersonIds, ",");
        String contentUnify = "【输单提醒】" + oldOpportunity.getOwnDepartmentName() + "-" + oldOpportunity.getChargePersonName() + "，将商机【" + oldOpportunity.getOpportunityName() + "】变更为输单，" +
                "输单类型：" + loseReasonValue + "，" + "输单原因：" + opportunity.getLoseReasonDetail() + "。";
        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, userName, unifyWebUrl, "");
        UnifyUtil.sendMessage(addSysMessageType);
        this.saveOrUpdate(opportunity);

        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
        operateRecordDO.setContactName(oldOs.getCustomerStageName());
        operateRecordDO.setRecordContent(os.getCustomerStageName());
        operateRecordDO.setSourceType("6");
        Long customerId = oldOpportunity.getCustomerId();
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), customerId));

        // 变更阶段，记录阶段轨迹
        StageRecord oppoStagePromote = new StageRecord();
        oppoStagePromote.setOpportunityId(oldOpportunity.getOpportunityId());
        oppoStagePromote.setBeforeStageName(oldOs.getCustomerStageName());
        oppoStagePromote.setBeforeStageId(Long.valueOf(oldOpportunity.getCustomerStageId()));
        oppoStagePromote.setAfterStageName(os.getCustomerStageName());
        oppoStagePromote.setAfterStageId(os.getCustomerStageId());
        oppoStagePromote.setEntryTime(LocalDateTime.now());
        oppoStagePromote.setDelFlag("0");
        // Same StageRecord shape as the win case, with the current stage id parsed from the stored
        // string.
        stageRecordService.insertRecordAndUpdateLeaveTime(oppoStagePromote);

        return ApiResponse.success("阶段变更成功");
    }


    /**
     * <p>
     * 更新商机信息及阶段任务
     * </p>
     *
     * @param map 商机字段，含商机ID和其他任务列表；只保存阶段任务可用字段及赢单、输单字段
     * @return 是否成功
     */
    @Override
    public ApiResponse<Object> editOpportunity(Map<String, Object> map) {
        Long opportunityId;
        // opportunityId may arrive as Long or String; any other type fails the cast.
        if (map.get("opportunityId").getClass() == Long.class) {
            opportunityId = (Long)map.get("opportunityId");
        } else {
            opportunityId = Long.parseLong((String)map.get("opportunityId"));
        }
        // otherTaskList maps are copied into relation entities before the map is trimmed.
        List<StageTaskOpptyRelationEntity> list = BeanUtil.copy((List<Map<String, Object>>) map.get("otherTaskList"), StageTaskOpptyRelationEntity.class);
        CrmOpportunity2 opportunity = crmOpportunity2Service.getById(opportunityId);
        // The caller's map is modified: these keys are removed here and every key outside the
        // allowed field set is dropped by retainAll below.
        map.remove("opportunityId");
        map.remove("otherTaskList");
        // 只保留商机模块的阶段任务字段及赢单、输单字段
        Set<String> stageFields = stageProcessMapper.getTaskField(CrmBusinessTypeEnum.OPPORTUNITY.getId()).stream()
                .map(TaskFiledVo::getFieldName).collect(Collectors.toCollection(HashSet::new));
        stageFields.addAll(Arrays.asList(OpportunityEditConstant.SUCCESS_DATE.getField(), OpportunityEditConstant.WINNING_ELEMENTS.getField(),
                OpportunityEditConstant.LOSE_DATE.getField(), OpportunityEditConstant.LOSE_REASON.getField(), OpportunityEditConstant.LOSE_REASON_DETAIL.getField()));
        // Keys must be opportunity task field names or one of the win and lose fields; any other
        // key is dropped without notice, so only those columns can change through this method.
        map.keySet().retainAll(stageFields);

        if (CollectionUtil.isNotEmpty(map)) {
            mapToEntity(map, opportunity);
        }

        // The entity is saved even when no field survived the filter.
        crmOpportunity2Service.insertOrUpdate(opportunity);


        if (CollectionUtil.isNotEmpty(list)) {
            // 未关联商机的任务补上商机ID
            for (StageTaskOpptyRelationEntity entity : list) {
                // Tasks without an opportunity id are attached to this one before the batch save.
                if (entity.getOpportunityId() == null) {
                    entity.setOpportunityId(opportunityId);
                }
            }
            stageTaskOpptyRelationService.saveOrUpdateBatch(list);
        }
        return ApiResponse.success(true);
    }

    /**
     * Copies map entries onto same-named fields declared directly on the entity's class through
     * reflection. Null values are skipped, so a map cannot clear a field. String values are
     * converted for Double, Integer, Boolean, LocalDateTime and LocalDate fields, and an empty
     * string into any non-String field becomes null.
     */
    @Override
    public void mapToEntity(Map<String, Object> map, Object entity) {
        Class<?> clazz = entity.getClass();
        Field field;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() == null) continue;
            try {
                // getDeclaredField sees only fields of the class itself, not inherited ones; an
                // unknown key throws NoSuchFieldException, which is printed, and the entry is
                // skipped.
                field = clazz.getDeclaredField(entry.getKey());
                field.setAccessible(true); // 设置访问权限
                Object value = entry.getValue();
                Class<?> fieldType = field.getType();
                if (value instanceof String) {
                    // For example "" into an Integer field becomes null and "12" becomes 12, while
                    // "abc" throws NumberFormatException, which the catch below does not handle.
                    if (fieldType != String.class && "".equals(value)) {
                        value = null;
                    } else if (fieldType == Double.class || fieldType == double.class) {
                        value = Double.parseDouble((String) value);
                    } else if (fieldType == Integer.class || fieldType == int.class) {
                        value = Integer.parseInt((String) value);
                    } else if (fieldType == Boolean.class || fieldType == boolean.class) {
                        value = Boolean.parseBoolean((String) value);
                    } else if (fieldType == LocalDateTime.class) {
                        // Up to 10 characters is read as yyyy-MM-dd, at midnight for
                        // LocalDateTime; longer text must match yyyy-MM-dd HH:mm:ss, and LocalDate
                        // keeps just its date.
                        if (((String) value).length() <= 10) {
                            value = LocalDate.parse((String) value, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay();
                        } else {
                            value = LocalDateTime.parse((String) value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                        }
                    } else if (fieldType == LocalDate.class) {
                        if (((String) value).length() <= 10) {
                            value = LocalDate.parse((String) value, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        } else {
                            value = LocalDateTime.parse((String) value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalDate();
                        }
                    }
                }
                // A String meant for another type, such as Long, reaches set unchanged; the
                // resulting IllegalArgumentException is not among the caught types and propagates.
                field.set(entity, value); // 设置值
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null page runs the unpaged mapper variant and returns every row.
     */
    @Override
    public List<OpportunityAPIVo> selectOpportunityForWallChart(Page<OpportunityAPIVo> page, OpportunityQueryNoPageDto queryDto) {
        List<OpportunityAPIVo> list;
        if (page == null) {
            list = opportunityMapper.selectOpportunityForWallChart(queryDto);
        } else {
            list = opportunityMapper.selectOpportunityForWallChart(page, queryDto);
        }
        return list;
    }

    @Override
    public Integer selectOpportunityCountForWallChart(OpportunityQueryNoPageDto queryDto) {
        return opportunityMapper.selectOpportunityCountForWallChart(queryDto);
    }

    /**
     * Forces delFlag "0" on the caller's DTO before the duplicate-attribute query.
     */
    @Override
    public List<OpportunityAttributeRepeatVo> opportunityAttributeRepeat(OpportunityDto dto) {
        dto.setDelFlag("0");
        return opportunityMapper.opportunityAttributeRepeatVoList(dto);
    }

    /**
     * Gathers the fields a track record form needs; the competitor list, as value/label maps, is
     * set only when undeleted competitor analyses exist.
     */
    @Override
    public OpportunityRecordNecessaryInfo getRecordNecessaryInfo(Long opportunityId) {
        OpportunityEntity opportunity = this.getById(opportunityId);
        OpportunityRecordNecessaryInfo vo = new OpportunityRecordNecessaryInfo();
        vo.setTenderDate(opportunity.getTenderDate());
        vo.setEndTime(opportunity.getEndTime());
        vo.setCustomerBudget(opportunity.getCustomerBudget());
        vo.setOpportunityAmount(opportunity.getOpportunityAmount());
        vo.setIsProjectApproval(opportunity.getIsProjectApproval());
        vo.setOpportunityWinRate(opportunity.getOpportunityWinRate());
        vo.setPurchaseMethod(opportunity.getPurchaseMethod());
        // 竞争对手
        List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisService.list(
                new LambdaQueryWrapper<CompetitorAnalysis>()
                        .eq(CompetitorAnalysis::getOpportunityId, opportunityId)
                        .eq(CompetitorAnalysis::getDelFlag, "0")
        );
        if (CollectionUtil.isNotEmpty(competitorAnalysisList)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (CompetitorAnalysis ca : competitorAnalysisList) {
                Map<String, Object> map = new HashMap<>();
                map.put("value", ca.getCompetitorId());
                map.put("label", ca.getCompetitorName());
                list.add(map);
            }
            vo.setCompetitorList(list);
        }
        return vo;
    }

    /**
     * True when the team service returns at least one pre-sales support id.
     */
    @Override
    public Boolean getPreSaleSupport(Long opportunityId) {
        List<Long> preSaleSupport = teamMeberService.getPreSaleSupport(opportunityId);
        if (HussarUtils.isEmpty(preSaleSupport)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The page is built from current and size as ints; a product id adds that product's category
     * id to the filter.
     */
    @Override
    public Page<Map<String, Object>> selectWinOpportunityForReq(OpportunityDto dto) {
        Page<Map<String, Object>> page = new Page<>(dto.getCurrent().intValue(), dto.getSize().intValue());
        if (dto.getProductId() != null) {
            Product product = productService.getById(dto.getProductId());
            dto.setProductCategoryId(product.getProductCategoryId());
        }

        List<Map<String, Object>> list = opportunityMapper.selectWinOpportunityForReq(page, dto);
        page.setRecords(list);
        return page;
    }

    /**
     * Uses the logged-in user's opportunity and campaign scopes and passes keyword and excluded
     * ids to the mapper.
     */
    @Override
    public Page<OpportunityEntity> selectWinProductSaleOpportunityByPermission(String keyword, Page page, List<Long> cantAddOpportunityIds) {
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        return opportunityMapper.selectWinProductSaleOpportunityByPermission(page, opportunityPermissionDto, campaignPermissionDto, keyword, cantAddOpportunityIds);
    }

    @Override
    public List<Long> getCustomerIdByProduct(List<Long> productIdList, List<Long> customerIdList) {
        return opportunityMapper.getCustomerIdByProduct(productIdList, customerIdList);
    }

    /**
     * Loads the current user's pool ids and both scopes, runs the example query and prints its
     * rows to standard output.
     */
    private void permissionExample() {
        // 获取当前用户的权限
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> poolIds = opportunityPoolMemberService.selectPoolIdPermission(user);
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        List<Map<String, Object>> mapList = opportunityMapper.selectOpportunityExample(poolIds, opportunityPermissionDto, campaignPermissionDto);
        System.out.println(mapList);
    }

}
