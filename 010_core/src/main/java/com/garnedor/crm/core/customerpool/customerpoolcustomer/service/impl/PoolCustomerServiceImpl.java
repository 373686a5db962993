/*
 * Serves the customer pool screens: it lists pool customers with saved-view filters, labels and
 * latest follow-up records, checks a user's operate permission, and claims customers out of a
 * pool. A claim runs in two stages. First, getCustomerClaimCount checks pool membership and the
 * pool's claim rule, rejects on the daily limit or the repeat-claim window, and splits the
 * requested ids into ones claimable now and ones needing approval. Then claimNoReview calls
 * directlyClaim only when nothing needs approval. directlyClaim moves rows from the pool table
 * into the customer table, so a missing pool row means the customer was already claimed, which
 * claimCheck and getCustomerClaimCount rely on. List view "2" reuses the same rule evaluation
 * through selectCantBeClaimedDirectly to pass the mapper the ids this user cannot claim without
 * approval.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dto.CrmCustomerClaimReviewDto;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimCustomer;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimReviewService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.PublicPoolRule;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.WhiteListMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IPublicPoolRuleService;
import com.garnedor.crm.core.customer.constant.CustomerPoolEditConstant;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customerpool.customerpool.constant.CustomerPoolConstant;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolEntity;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolMemberEntity;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolMemberService;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dao.PoolCustomerMapper;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.CustomerClaimDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerAssociativeQueryDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerPoolClaimRule;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimCustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimReviewService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerAssociativeQueryService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.vo.CustomerClaimVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.vo.PoolCustomerVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.vo.ReviewCustomerVo;
import com.garnedor.crm.core.leads.model.CrmDeptRegionRelation;
import com.garnedor.crm.core.leads.service.CrmDeptRegionRelationService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.relational.model.SysStruUser;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 *    公海客户-以及跟进信息查询  服务实现类
 * 
 */
@Service
public class PoolCustomerServiceImpl extends ServiceImpl<PoolCustomerMapper, PoolCustomerEntity> implements IPoolCustomerService {
    /**
     * Runs the custom SQL for the paged pool list, manual deletion and claim status; the inherited
     * ServiceImpl methods (list, listByIds, count, removeByIds) cover the other pool table reads
     * and deletes.
     */
    @Resource
    private PoolCustomerMapper poolCustomerMapper;
 
    /**
     * Supplies both the permission check in operate and the member rows (users, departments,
     * roles) that decide who may claim.
     */
    @Resource
    private ICustomerPoolMemberService customerPoolMemberService;
    /**
     * The pool-specific adapter handed to the shared associative query service, which drives the
     * keyword suggestion lookup.
     */
    @Resource
    private IPoolCustomerAssociativeQueryService poolCustomerAssociativeQueryService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private ILabelService labelService;
    /**
     * Source of each customer's latest follow-up record for the list enrichment.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private ICustomerClaimCustomerService customerClaimCustomerService;
    @Resource
    private ICustomerClaimReviewService customerClaimReviewService;
    
    @Resource
    private ICustomerPoolService customerPoolService;
    /**
     * Pool rows carry the id of their PublicPoolRule; that rule's claim switch and JSON claim
     * settings govern every claim path in this class.
     */
    @Resource
    private IPublicPoolRuleService publicPoolRuleService;
    @Resource
    private CustomerService customerService;
    /**
     * Region-to-department links used by the approval rules that compare a customer's province
     * with the claimer's department.
     */
    @Resource
    private CrmDeptRegionRelationService deptRegionRelationService;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private ContactService contactService;
    @Resource
    private CrmCustomerClaimReviewService crmCustomerClaimReviewService;
 
 
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;
    @Resource
    private CommonMapper commonMapper;
    
    /**
     * Expands parent industry ids to their child industries when list filters are built.
     */
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Rejects the call only when both ids are empty; one id alone is enough. The returned string
     * comes from the member service, evaluated for the current security user.
     */
    @Override
    public String operate(Long customerPoolId, Long customerId) {
        if (HussarUtils.isEmpty(customerPoolId) && HussarUtils.isEmpty(customerId)) {
            throw new HussarException("参数缺失");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        return customerPoolMemberService.getUserCustomerPoolPermission(user, customerPoolId, customerId);
    }

 

    @Override
    public List<AssociativeQueryVo> associativeQuery(PoolCustomerAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();
        // Stays null when the request has no nested dto, and is passed on to the shared service
        // that way.
        String queryScreening=null;
        if(dto.getDto()!=null){
            queryScreening = dto.getDto().getCustomerScreening();
        }
        // The pool adapter decides what data the keyword is matched against; the descriptor below
        // labels the single keyword field and turns off multi-select.
        IAssociativeQueryAdapterService adapterService = poolCustomerAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("jxd_29Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto,keyWord,queryScreening,adapterService,associativeKeyword);
    }

 
    /**
     * Builds a paged pool customer list. For view "2" it first collects ids needing approval, then
     * merges a saved custom view's filter with the request's filter, queries the mapper, and fills
     * label names and latest follow-up details into each row. The page object from the request is
     * returned with its records replaced.
     */
    @Override
    public Page<PoolCustomerVo> customerList(PoolCustomerDto dto) {
        Page<PoolCustomerVo> page = dto.getPage();
        List<Long> canBeClaimedDirectlyId  = new ArrayList<>();
        if("2".equals(dto.getPoolCustomerView())){
            SecurityUser user = BaseSecurityUtil.getUser();
            // Despite the variable name, the list holds ids this user cannot claim directly; it is
            // null when the pool has no undeleted customers.
            canBeClaimedDirectlyId = this.selectCantBeClaimedDirectly(dto.getCustomerPoolId(), user);
            // A leading -1 ends the request early, and the page is returned without records being
            // set.
            if(CollectionUtil.isNotEmpty(canBeClaimedDirectlyId)&&null!=canBeClaimedDirectlyId.get(0)&&canBeClaimedDirectlyId.get(0).equals(-1L)){
                return page;
            }
        }
        //查询视图中的过滤条件
        String view = dto.getPoolCustomerView();
        List<PoolCustomerDto> queryDtoList = new ArrayList<>();
        // "preview" and an empty view skip the saved-scene lookup; any other view must parse as a
        // long or Long.parseLong throws NumberFormatException.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long customerView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, customerView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "customerPool");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only non-system scenes ("0") carry a stored filter; system scenes add nothing
                // here and rely on the request filter alone.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The scene query is JSON whose "queryValue" member is itself a
                            // serialized PoolCustomerDto; a missing member or bad JSON ends in the
                            // RuntimeException below.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            PoolCustomerDto queryDto = JSONObject.parseObject(queryValue, PoolCustomerDto.class);
                            // Giving the scene filter the numeric view id keeps
                            // customerQueryCondition from defaulting its view to "1".
                            queryDto.setPoolCustomerView(String.valueOf(customerView));
                            //处理过滤条件
                            queryDtoList.add(customerQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The request's own filter is always added last, so the mapper gets one filter without a
        // custom scene and two with one, the saved filter first.
        queryDtoList.add(customerQueryCondition(dto));

        //查询客户公海列表
        PermissionDto permissionDto = new PermissionDto();
        // PermissionDto is passed empty; timeOrder, the filter list and the id list drive the SQL,
        // and the mapper receives the page for paging.
        List<PoolCustomerVo> poolCustomerVoList = poolCustomerMapper.poolCustomerVoList(page, dto.getTimeOrder(), queryDtoList, canBeClaimedDirectlyId,permissionDto);

        if (CollectionUtil.isNotEmpty(poolCustomerVoList)) {
            // Label ids are turned into names using the labels the user can see in the customer
            // module.
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
            poolCustomerVoList.forEach(customer -> customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId())));
            //跟进信息
            List<Long> customerIdList = poolCustomerVoList.stream().map(PoolCustomerVo::getCustomerId).collect(Collectors.toList());
            List<TrackRecordViewAPIVo> recordList = trackRecordAPIService.getLatestTrackRecordDetailsByTypeIdBatch(customerIdList);
            if (ToolUtil.isNotEmpty(recordList)) {
                for (PoolCustomerVo poolCustomerVo : poolCustomerVoList) {
                    // Only the first record whose relationTypeId equals the customer id is used;
                    // customers without a match keep these fields unset.
                    TrackRecordViewAPIVo recordViewAPIVo = recordList.stream()
                            .filter(object -> object.getRelationTypeId().equals(poolCustomerVo.getCustomerId()))
                            .findFirst()
                            .orElse(null);
                    if (ToolUtil.isNotEmpty(recordViewAPIVo)) {
                        poolCustomerVo.setRecordType(recordViewAPIVo.getRecordType());
                        poolCustomerVo.setRecordContent(recordViewAPIVo.getRecordContent());
                        poolCustomerVo.setLastTrackUserId(recordViewAPIVo.getCreatePerson());
                        poolCustomerVo.setLastTrackUserName(recordViewAPIVo.getCreatePersonName());
                    }
                }
            }
        }
        if (CollectionUtil.isNotEmpty(poolCustomerVoList)) {
            //标签
 
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
            // This second pass resolves both labelId and aiTags to names and sets record type and
            // content again from a fresh batch lookup; the last follow-up user is set only by the
            // first pass.
            poolCustomerVoList.forEach(customer -> {
                customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId()));
                customer.setAiTagsName(CrmLabelUtil.getLabelName(labelList,customer.getAiTags()));
            });
 
            //跟进信息
            List<Long> customerIds = poolCustomerVoList.stream().map(PoolCustomerVo::getCustomerId).collect(Collectors.toList());
            List<TrackRecordViewAPIVo> recordList = trackRecordAPIService.getLatestTrackRecordDetailsByTypeIdBatch(customerIds);
            if (ToolUtil.isNotEmpty(recordList)) {
                for (PoolCustomerVo customerVo : poolCustomerVoList) {
                    TrackRecordViewAPIVo recordViewAPIVoList = recordList.stream()
                            .filter(object -> object.getRelationTypeId().equals(customerVo.getCustomerId()))
                            .findFirst()
                            .orElse(null);
                    if (ToolUtil.isNotEmpty(recordViewAPIVoList)) {
                        customerVo.setRecordType(recordViewAPIVoList.getRecordType());
                        customerVo.setRecordContent(recordViewAPIVoList.getRecordContent());
                    }
                }
            }
        }
        page.setRecords(poolCustomerVoList);
        return page;
    }
 
    //将过滤条件中的汉字转成id
    private PoolCustomerDto customerQueryCondition(PoolCustomerDto dto) {
        //负责人
        List<String> chargePersonIds = new ArrayList<>();
        // Normalizes one filter dto in place and returns it. User and department ids are
        // translated, LIKE wildcards escaped, delFlag forced to "0", the view defaulted, the
        // join-time flag turned into a date range, and parent industries expanded. Translated
        // charge person ids go into transChargePersonIds, leaving chargePersonIds as given.
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                chargePersonIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(chargePersonIds);
        }
        //创建人
        List<String> creators = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getCreators()) && dto.getCreators().size() > 0) {
            for (String creator : dto.getCreators()) {
                creators.add(CommonUtills.translateUserId(creator));
            }
            dto.setTransCreators(creators);
        }
        //创建部门
        List<String> departments = dto.getCreateDepartments();
        //原拥有部门
        List<String> oldDepartments = dto.getOldOwnDepartments();
        // Create departments go to transCreateDepartments, while oldOwnDepartments is overwritten
        // in place with the expanded user ids; both become null when the input list is null or
        // empty.
        dto.setTransCreateDepartments(getDepts(departments));
        dto.setOldOwnDepartments(getDepts(oldDepartments));

        if (ToolUtil.isNotEmpty(dto.getCustomerScreening())) {
            // Each % and _ gets a / prefix, so "10%_off" becomes "10/%/_off".
            dto.setCustomerScreening(dto.getCustomerScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        dto.setDelFlag("0");
        // A dto without a view is treated as view "1".
        if (StringUtil.isEmpty(dto.getPoolCustomerView())) {
            dto.setPoolCustomerView("1");
        }
 
        //处理负责人查询
        BaseSecurityUtil.getUser();
        List<String> userIds = new ArrayList<>();
        // Repeats the charge person translation, so transChargePersonIds ends up with the same
        // translated values as above.
        if (CollectionUtil.isNotEmpty(dto.getChargePersonIds())) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }

        //最后加入公海时间
        if (ToolUtil.isNotEmpty(dto.getLastJoinTimeFlag()) && !"6".equals(dto.getLastJoinTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getLastJoinTimeFlag());
            if (dateConvertVo != null) {
                dto.setLastJoinTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setLastJoinTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        //处理所属行业
        if (CollectionUtil.isNotEmpty(dto.getParentTrades())) {
            List<TradeApiVo> childTrades = tradeApiService.childrenList(dto.getParentTrades());
            List<String> trades = dto.getTrades();
            if (trades == null) {
                trades = new ArrayList<>();
            }
            // Children are appended to any explicitly chosen trades and duplicates dropped; for
            // example, trades [A] with parent P whose children are [A, B] gives [A, B].
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades = trades.stream().distinct().collect(Collectors.toList());
            dto.setTrades(trades);
        }
        return dto;
    }

    /**
     * 根据组织id获取组织及以下所有用户id
     *
     * @param departments
     * @return
     */
    private static List<String> getDepts(List<String> departments) {
        // Expands each department id into the user ids under its organization tree via
        // CommonUtills, concatenating results in input order without removing duplicates. Returns
        // null, not an empty list, for a null or empty input; a non-empty input whose departments
        // have no users gives an empty list.
        List<String> odpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            return odpIds;
        }
        return null;
    }

    /**
     * Evaluates the pool's claim rule for every undeleted customer in the pool against the given
     * user and returns the ids that need approval or are blocked, in no set order. Returns null
     * for an empty pool. Ids whose claimApproval is "1" are always included. Unlike
     * getCustomerClaimCount, it does not check the daily limit, and it marks repeat-claim hits
     * instead of rejecting the request.
     */
    private List<Long> selectCantBeClaimedDirectly(Long poolId, SecurityUser user) {

        List<PoolCustomerEntity> customerList = list(new LambdaQueryWrapper<PoolCustomerEntity>().eq(PoolCustomerEntity::getCustomerPoolId, poolId)
                .eq(PoolCustomerEntity::getDelFlag, "0"));
        Set<Long> cantClaimDirectlySet = new HashSet<>();
        if (CollectionUtils.isEmpty(customerList)) {
            return null;
        }

        // The pool and its undeleted rule must exist; the rule is found through the pool's
        // customerPoolRuleId.
        CustomerPoolEntity customerPool = customerPoolService.getById(poolId);
        PublicPoolRule publicPoolRule = publicPoolRuleService.getOne(new LambdaQueryWrapper<PublicPoolRule>().eq(PublicPoolRule::getPublicPoolRuleId, customerPool.getCustomerPoolRuleId())
                .eq(PublicPoolRule::getDelFlag, "0"));
        String claimSwitch = publicPoolRule.getPublicPoolRuleClaimSwitch();
        for (PoolCustomerEntity customer : customerList) {
            if ("1".equals(customer.getClaimApproval())) {
                cantClaimDirectlySet.add(customer.getCustomerId());
            }
        }

        // With the claim switch off, only customers already in approval are reported.
        if (!"1".equals(claimSwitch)) {
            return new ArrayList<>(cantClaimDirectlySet);

        }
        String publicRuleClaim = publicPoolRule.getPublicPoolRuleClaim();
        if (StringUtil.isEmpty(publicRuleClaim)) {
            throw new HussarException("设置的认领规则内容为空，请联系管理员");
        }
        CustomerPoolClaimRule customerPoolClaimRule = JSONObject.parseObject(publicRuleClaim, CustomerPoolClaimRule.class);

        List<WhiteListMember> whiteListMemberList = customerPoolClaimRule.getWhiteList();
        if (CollectionUtil.isNotEmpty(whiteListMemberList)) {
            // Whitelist values are parsed as longs; a whitelisted user skips every other rule and
            // again sees only the customers already in approval.
            List<Long> whiteIdList = whiteListMemberList.stream().map(WhiteListMember::getValue).map(Long::parseLong).collect(Collectors.toList());
            if (whiteIdList.contains(user.getUserId())) {
                return new ArrayList<>(cantClaimDirectlySet);

            }
        }
        CrmDateUtils.getBeginANdEndTimeOfToday();
        // Repeat-claim window: a customer this user previously owned is marked when it rejoined
        // the pool N days ago or less. With N = 3, a join 3 days ago gives 3 <= 3 and is marked;
        // one 4 days ago is not. A value that is not a number raises the rule-error exception.
        if ("1".equals(customerPoolClaimRule.getLimitRule2Switch())) {
            String limitRule2Value = customerPoolClaimRule.getLimitRule2Value();
            long customerToday = 0;
            try {
                customerToday = Long.parseLong(limitRule2Value);
            } catch (Exception e) {
                throw new HussarException("规则设置有误,请联系管理员");
            }
            for (PoolCustomerEntity customer : customerList) {
                if (user.getUserId().equals(customer.getOldChargePerson()) && customer.getLastJoinTime() != null) {
                    LocalDate lastJoinTime = customer.getLastJoinTime().toLocalDate();
                    long daysBetween = ChronoUnit.DAYS.between(lastJoinTime, LocalDate.now());
                    if (daysBetween <= customerToday) {
                        cantClaimDirectlySet.add(customer.getCustomerId());
                    }
                }
            }
        }

        boolean reviewRule1 = "1".equals(customerPoolClaimRule.getExamineRule1Switch());
        boolean reviewRule2 = "1".equals(customerPoolClaimRule.getExamineRule2Switch());
        boolean reviewRule3 = "1".equals(customerPoolClaimRule.getExamineRule3Switch());
        boolean reviewRule4 = "1".equals(customerPoolClaimRule.getExamineRule4Switch());

        // Builds a map from region id to its set of department ids; several relations for the same
        // region are merged by the merge function instead of making toMap throw on a duplicate
        // key.
        List<CrmDeptRegionRelation> deptRegionRelationList = deptRegionRelationService.list();
        Map<Long, Set<Long>> regionMap = new HashMap<>();

        if (CollectionUtil.isNotEmpty(deptRegionRelationList)) {
            regionMap = deptRegionRelationList.stream().collect(Collectors.toMap(
                    CrmDeptRegionRelation::getRegioniId,
                    relation -> {
                        Set<Long> deptSet = new HashSet<>();
                        deptSet.add(relation.getDeptId());
                        return deptSet;
                    },
                    (existing, replacement) -> {
                        existing.addAll(replacement);
                        return existing;
                    }
            ));
        }

        // Picks one approval rule per customer. A province mapped to departments that include the
        // user's department uses rule 1; mapped but not including it uses rule 4; a province with
        // no mapped departments uses rule 2; no province uses rule 3. The province is read with
        // Long.valueOf, so it must be a numeric region id.
        for (PoolCustomerEntity poolCustomer : customerList) {
            if (StringUtil.isNotBlank(poolCustomer.getProvince())) {
                Set<Long> provinceDepartmentIdList = regionMap.get(Long.valueOf(poolCustomer.getProvince()));
                if (HussarUtils.isNotEmpty(provinceDepartmentIdList)) {
                    if (provinceDepartmentIdList.contains(user.getDeptId())) {
                        if (reviewRule1) {
                            cantClaimDirectlySet.add(poolCustomer.getCustomerId());

                        }
                    } else {
                        if (reviewRule4) {
                            cantClaimDirectlySet.add(poolCustomer.getCustomerId());

                        }
                    }
                } else {
                    if (reviewRule2) {
                        cantClaimDirectlySet.add(poolCustomer.getCustomerId());

                    }
                }
            } else {
                if (reviewRule3) {
                    cantClaimDirectlySet.add(poolCustomer.getCustomerId());

                }
            }
        }
        // Re-adds approval-pending customers; the set keeps each id once.
        for (PoolCustomerEntity customer : customerList) {
            if ("1".equals(customer.getClaimApproval())) {
                cantClaimDirectlySet.add(customer.getCustomerId());
            }
        }

        return new ArrayList<>(cantClaimDirectlySet);
    }


    /**
     * Checks that the current user is a pool member, validates the requested ids, then applies the
     * pool's claim rule. Returns how many customers can be claimed now and which ones, plus those
     * needing approval with a reason each, or null when the pool has no members. The dto's id list
     * is edited in place: ids needing approval are removed, and the same list object is returned
     * as claimCustomerIdList.
     */
    @Override
    public CustomerClaimVo getCustomerClaimCount(PoolCustomerDto dto) {

        SecurityUser user = BaseSecurityUtil.getUser();
        List<CustomerPoolMemberEntity> memberEntityList = customerPoolMemberService.list(new LambdaQueryWrapper<CustomerPoolMemberEntity>().eq(CustomerPoolMemberEntity::getCustomerPoolId, dto.getCustomerPoolId()));
        if (CollectionUtils.isEmpty(memberEntityList)) {
            return null;
        }
        //userId
        Set<Long> memberSet = memberEntityList.stream().map(CustomerPoolMemberEntity::getMemberId).collect(Collectors.toSet());
        //departmentId
        List<Long> deptId = memberEntityList.stream()
                .filter(customerPoolMemberEntity -> CustomerPoolConstant.MEMBER_TYPE_DEPT.equals(customerPoolMemberEntity.getMemberType()))
                .map(CustomerPoolMemberEntity::getMemberId)
                .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(deptId)) {
            // Department ids are expanded through getOrganByParentIdContainsParent, de-duplicated,
            // and resolved to the users attached to them.
            deptId = organUserBoService.getOrganByParentIdContainsParent(deptId);
            deptId = deptId.stream().distinct().collect(Collectors.toList());
            List<SysStruUser> userList = hussarBaseUserBoService.getStruUserByStruIds(deptId);
            memberSet.addAll(userList.stream().map(SysStruUser::getUserId).collect(Collectors.toList()));
        }
        //roleId
        List<Long> roleId = memberEntityList.stream()
                .filter(customerPoolMemberEntity -> CustomerPoolConstant.MEMBER_TYPE_ROLE.equals(customerPoolMemberEntity.getMemberType()))
                .map(CustomerPoolMemberEntity::getMemberId)
                .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(roleId)) {
            List<Long> userList = commonMapper.getUserByRoleIdBatch(roleId);
            memberSet.addAll(userList);
        }

        // Only a user found among direct, department or role members may claim.
        if (!memberSet.contains(user.getUserId())) {
            throw new HussarException("用户无认领权限");
        }

        List<Long> claimCustomerIdList = dto.getCustomerIdList();

        if (CollectionUtil.isEmpty(claimCustomerIdList)) {
            throw new HussarException("参数缺失");
        }


        long claimCustomerCount = claimCustomerIdList.size();
        long reviewCustomerCount = 0;

        List<Long> reviewCustomerIdList = new ArrayList<>();

        // Requested ids must still be rows in the pool table; directlyClaim deletes those rows, so
        // an empty or shorter result means some customers were already claimed.
        List<PoolCustomerEntity> customerList = listByIds(claimCustomerIdList);

        if (CollectionUtil.isEmpty(customerList)) {
            throw new HussarException("客户已被认领，认领失败");
        }
        if (customerList.size() < claimCustomerCount) {
            throw new HussarException("存在已被认领客户，认领失败");
        }

        // Any requested customer whose claimApproval is "1" blocks the whole request.
        long claimCount = this.count(new LambdaQueryWrapper<PoolCustomerEntity>().in(PoolCustomerEntity::getCustomerId, claimCustomerIdList).eq(PoolCustomerEntity::getClaimApproval, "1"));
        if (claimCount > 0) {
            throw new HussarException("存在认领审批中数据，无法认领");
        }

        CustomerPoolEntity customerPool = customerPoolService.getById(dto.getCustomerPoolId());
        PublicPoolRule publicPoolRule = publicPoolRuleService.getOne(new LambdaQueryWrapper<PublicPoolRule>().eq(PublicPoolRule::getPublicPoolRuleId, customerPool.getCustomerPoolRuleId())
                .eq(PublicPoolRule::getDelFlag, "0"));
        String claimSwitch = publicPoolRule.getPublicPoolRuleClaimSwitch();
        Map<Long, String> reviewCustomerMap = new HashMap<>();
        if ("1".equals(claimSwitch)) {
            // 规则开关--判断是否触发名单、日上限、重复规则
            String publicRuleClaim = publicPoolRule.getPublicPoolRuleClaim();
            if (StringUtil.isEmpty(publicRuleClaim)) {
                throw new HussarException("设置的认领规则内容为空，请联系管理员");
            }
            // The rule text is JSON read into CustomerPoolClaimRule; empty content is treated as a
            // configuration error above.
            CustomerPoolClaimRule customerPoolClaimRule = JSONObject.parseObject(publicRuleClaim, CustomerPoolClaimRule.class);
            // Rule checks apply unless the whitelist is non-empty and contains the user; an empty
            // whitelist means every claimer is checked.
            boolean needReview = false; //是否需要校验规则

            // 1.名单
            List<WhiteListMember> whiteListMemberList = customerPoolClaimRule.getWhiteList();
            if (CollectionUtil.isNotEmpty(whiteListMemberList)) {
                List<Long> whiteIdList = whiteListMemberList.stream().map(WhiteListMember::getValue).map(Long::parseLong).collect(Collectors.toList());
                if (!whiteIdList.contains(user.getUserId())){
                    needReview = true;
                }
            } else {
                needReview = true;
            }

            if (needReview){
                DateConvertVo today = CrmDateUtils.getBeginANdEndTimeOfToday();

                // 2.日上限
                if ("1".equals(customerPoolClaimRule.getLimitRule1Switch())) {
                    String limitRule1Value = customerPoolClaimRule.getLimitRule1Value();
                    long customerCountLimit = 0;
                    try {
                        customerCountLimit = Long.parseLong(limitRule1Value);
                    } catch (Exception e) {
                        throw new HussarException("规则设置有误,请联系管理员");
                    }
                    // Counts customers this user claimed today from this pool, using today's start
                    // and end dates as a half-open range on claimTime.
                    long customerCountClaim = customerService.count(new LambdaQueryWrapper<CustomerEntity>()
                            .ge(CustomerEntity::getClaimTime, LocalDate.parse(today.getStartDate()))
                            .lt(CustomerEntity::getClaimTime, LocalDate.parse(today.getEndDate()))
                            .eq(CustomerEntity::getDelFlag, "0")
                            .eq(CustomerEntity::getClaimUserId, user.getUserId())
                            .eq(CustomerEntity::getResourcePoolId, dto.getCustomerPoolId()));

                    // The request fails when already-claimed plus requested exceeds the limit; for
                    // example, limit 10 with 8 claimed today allows 2 more and rejects 3 (8 + 3 =
                    // 11 > 10).
                    if (customerCountClaim + claimCustomerCount > customerCountLimit) {
                        throw new HussarException("今日已认领" + customerCountClaim + "条，每日最多认领" + customerCountLimit + "条");
                    }
                }

                // 3.重复
                if ("1".equals(customerPoolClaimRule.getLimitRule2Switch())) {
                    String limitRule2Value = customerPoolClaimRule.getLimitRule2Value();
                    long customerToday = 0;
                    try {
                        customerToday = Long.parseLong(limitRule2Value);
                    } catch (Exception e) {
                        throw new HussarException("规则设置有误,请联系管理员");
                    }
                    // Unlike the list view, a repeat-claim hit here rejects the whole request,
                    // including a rejoin exactly N days ago.
                    for (PoolCustomerEntity customer : customerList) {
                        if (user.getUserId().equals(customer.getOldChargePerson()) && customer.getLastJoinTime() != null) {
                            LocalDate lastJoinTime = customer.getLastJoinTime().toLocalDate();
                            long daysBetween = ChronoUnit.DAYS.between(lastJoinTime, LocalDate.now());
                            if (daysBetween <= customerToday) {
                                throw new HussarException("前负责人" + limitRule2Value + "天内不可重复认领");
                            }
                        }
                    }
                }

                // 4.审批规则----------需要审批
                // reviewCustomerList--需审批
                boolean reviewRule1 = "1".equals(customerPoolClaimRule.getExamineRule1Switch());
                boolean reviewRule2 = "1".equals(customerPoolClaimRule.getExamineRule2Switch());
                boolean reviewRule3 = "1".equals(customerPoolClaimRule.getExamineRule3Switch());
                boolean reviewRule4 = "1".equals(customerPoolClaimRule.getExamineRule4Switch());

                // Uses the same region map and rule choice as selectCantBeClaimedDirectly, but
                // each hit moves the id from the claimable list to the review list, lowers
                // claimCustomerCount and records that rule's reason text. For example, 5 requested
                // with 2 lacking a province and rule 3 on gives a claim count of 3 and a review
                // count of 2.
                List<CrmDeptRegionRelation> deptRegionRelationList = deptRegionRelationService.list();
                Map<Long, Set<Long>> regionMap = new HashMap<>();
                if (CollectionUtil.isNotEmpty(deptRegionRelationList)) {
                    regionMap = deptRegionRelationList.stream().collect(Collectors.toMap(
                            CrmDeptRegionRelation::getRegioniId,
                            relation -> {
                                Set<Long> deptSet = new HashSet<>();
                                deptSet.add(relation.getDeptId());
                                return deptSet;
                            },
                            (existing, replacement) -> {
                                existing.addAll(replacement);
                                return existing;
                            }
                    ));
                }

                for (PoolCustomerEntity poolCustomer : customerList) {
                    if (StringUtil.isNotBlank(poolCustomer.getProvince())) {
                        Set<Long> provinceDepartmentIdList = regionMap.get(Long.valueOf(poolCustomer.getProvince()));
                        if (HussarUtils.isNotEmpty(provinceDepartmentIdList)) {
                            if (provinceDepartmentIdList.contains(user.getDeptId())) {
                                if (reviewRule1) {
                                    reviewCustomerCount += 1;
                                    reviewCustomerIdList.add(poolCustomer.getCustomerId());
                                    claimCustomerCount -= 1;
                                    claimCustomerIdList.remove(poolCustomer.getCustomerId());
                                    reviewCustomerMap.put(poolCustomer.getCustomerId(), "认领人所属部门与客户地址匹配");
                                }
                            } else {
                                if (reviewRule4) {
                                    reviewCustomerCount += 1;
                                    reviewCustomerIdList.add(poolCustomer.getCustomerId());
                                    claimCustomerCount -= 1;
                                    claimCustomerIdList.remove(poolCustomer.getCustomerId());
                                    reviewCustomerMap.put(poolCustomer.getCustomerId(), "认领人所属部门与客户地址不匹配");
                                }
                            }
                        } else {
                            if (reviewRule2) {
                                reviewCustomerCount += 1;
                                reviewCustomerIdList.add(poolCustomer.getCustomerId());
                                claimCustomerCount -= 1;
                                claimCustomerIdList.remove(poolCustomer.getCustomerId());
                                reviewCustomerMap.put(poolCustomer.getCustomerId(), "认领客户有地址但未成立对应部门");
                            }
                        }
                    } else {
                        if (reviewRule3) {
                            reviewCustomerCount += 1;
                            reviewCustomerIdList.add(poolCustomer.getCustomerId());
                            claimCustomerCount -= 1;
                            claimCustomerIdList.remove(poolCustomer.getCustomerId());
                            reviewCustomerMap.put(poolCustomer.getCustomerId(), "认领客户无地址");
                        }
                    }
                }
            }


        }

        List<ReviewCustomerVo> reviewCustomerList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(reviewCustomerIdList)) {

            // Reloads the review customers and copies them into view objects; each one's reason
            // text is stored in its publicPoolRuleClaim field.
            List<PoolCustomerEntity> reviewList = listByIds(reviewCustomerIdList);
            reviewCustomerList = BeanUtil.copy(reviewList, ReviewCustomerVo.class);
            for(ReviewCustomerVo reviewCustomerVo : reviewCustomerList){
                String reviewRule = reviewCustomerMap.get(reviewCustomerVo.getCustomerId());
                reviewCustomerVo.setPublicPoolRuleClaim(reviewRule);
            }
        }

        CustomerClaimVo customerClaimVo = new CustomerClaimVo();
        customerClaimVo.setClaimCustomerCount(claimCustomerCount);
        customerClaimVo.setClaimCustomerIdList(claimCustomerIdList);
        customerClaimVo.setReviewCustomerCount(reviewCustomerCount);
        customerClaimVo.setReviewCustomerList(reviewCustomerList);

        return customerClaimVo;
    }

    /**
     * Claims without approval inside one transaction. It runs claimCheck first, then the full rule
     * evaluation, and only when no customer needs approval does it call directlyClaim. Because it
     * throws whenever approval is needed, the id list that getCustomerClaimCount edits reaches
     * directlyClaim unchanged.
     */
    @Override
    @Transactional
    public String claimNoReview(CustomerClaimDto dto) {
        List<Long> customerIdList = dto.getClaimCustomerIdList();
        Long customerPoolId = dto.getCustomerPoolId();
        PoolCustomerDto pcdto = new PoolCustomerDto();
        pcdto.setCustomerIdList(customerIdList);
        pcdto.setCustomerPoolId(customerPoolId);
        String checkResult = claimCheck(customerIdList);
        if (!"ok".equals(checkResult)) {
            throw new HussarException(checkResult);
        }
        CustomerClaimVo claimVo = getCustomerClaimCount(pcdto);
        // A null result means the pool has no members, reported here as missing claim permission.
        if (claimVo == null) {
            throw new HussarException("用户无认领权限");
        }
        if (claimVo.getReviewCustomerCount() > 0) {
            throw new HussarException("存在需审批客户，无法直接认领");
        }
        // Passing no user makes directlyClaim use the current security user.
        return directlyClaim(customerIdList, null);
    }


    /**
     * Returns "ok" or the reason the claim cannot proceed: some ids no longer have a pool row, or
     * some are already in claim approval.
     */
    private String claimCheck(List<Long> customerIdList) {
        List<PoolCustomerEntity> customerList = listByIds(customerIdList);
        if (customerList.size() < customerIdList.size()) {
            return "存在已被认领客户，认领失败";
        }

        long claimCount = this.count(new LambdaQueryWrapper<PoolCustomerEntity>().in(PoolCustomerEntity::getCustomerId, customerIdList).eq(PoolCustomerEntity::getClaimApproval, "1"));
        if (claimCount > 0) {
            return "存在认领审批中数据，无法认领";
        }

        return "ok";
    }


    /**
     * 客户认领审批
     *
     * @param dto
     * @return
     */
    @Override
    public String claimReview(CrmCustomerClaimReviewDto dto) {
        //认领客户校验
        List<Long> customerIdList = dto.getFormdata().getCrmCustomerClaimCustomer().stream().map(CrmCustomerClaimCustomer::getCustomerId).collect(Collectors.toList());
        // Runs only claimCheck on the customer ids in the approval form data and returns the
        // success text; nothing is written here.
        String checkReview = claimCheck(customerIdList);
        if (!"ok".equals(checkReview)) {
            throw new HussarException(checkReview);
        }

        return "成功";
    }

    /**
     * Moves the given pool customers to the user. Each pool row is copied into a CustomerEntity
     * whose charge person, department, claim and change fields take the user and one shared
     * timestamp. The entities are saved, the pool rows deleted, the user added as team member, and
     * one operate record logged per customer. Ids must be non-empty and from one pool, since the
     * pool id is read from the first row. A null user means the current security user.
     */
    @NotNull
    @Override
    public String directlyClaim(List<Long> customerIdList, SecurityUser user) {
        List<PoolCustomerEntity> poolCustomerEntityList = listByIds(customerIdList);
        Long customerPoolId = poolCustomerEntityList.get(0).getCustomerPoolId();

        if (user == null) {
            user = BaseSecurityUtil.getUser();
        }

        Long userId = user.getUserId();
        String userName = user.getUserName();
        Long deptId = user.getDeptId();
        String deptName = user.getDeptName();
        LocalDateTime dateTime = LocalDateTime.now();
        List<CustomerEntity> customerEntityList = new ArrayList<>();

        CustomerPoolEntity customerPoolEntity = customerPoolService.getById(customerPoolId);
        for (PoolCustomerEntity poolCustomer : poolCustomerEntityList) {
            CustomerEntity customer = BeanUtil.copy(poolCustomer, CustomerEntity.class);
            customer.setChargePersonId(userId);
            customer.setChargePersonName(userName);
            customer.setOwnDepartment(deptId);
            customer.setOwnDepartmentName(deptName);
            customer.setClaimTime(dateTime);
            customer.setClaimUserId(user.getUserId());
            customer.setClaimUserName(user.getUserName());
            customer.setResourcePoolId(customerPoolId);
            customer.setChangePerson(user.getUserId());
            customer.setChangePersonName(user.getUserName());
            customer.setChangeTime(dateTime);
            customerEntityList.add(customer);
        }
        // Customer rows are saved under the copied ids before the pool rows with those ids are
        // removed, so a claimed customer leaves the pool table; later claim checks treat that
        // missing row as already claimed.
        customerService.saveOrUpdateBatch(customerEntityList);
        this.removeByIds(customerIdList);
        // Team membership is inserted for the saved customer ids with the claimer's name and id
        // and the shared timestamp.
        teamMeberService.insertTeamMemberBatch(userName, userId, customerEntityList.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList()), "1", "1", dateTime, "1");

        //操作记录
        List<OperateRecordAPIVo> customerRecordList = poolCustomerEntityList.stream().map(customer -> {
            Map<String, Object> field = new HashMap<>();
            List<Map<String, Object>> changeField = new ArrayList<>();
            Map<String, Object> before = new HashMap<>();
            Map<String, Object> after = new HashMap<>();
            before.put(CustomerPoolEditConstant.CUSTOMER_POOL_ID.getField(), customerPoolId);
            after.put(CustomerPoolEditConstant.POOL_TO_CHARGE_PERSON_ID.getField(), userId);
            before.put(CustomerPoolEditConstant.CUSTOMER_POOL_NAME.getField(), customerPoolEntity.getCustomerPoolName());
            after.put(CustomerPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getField(), userName);
            field.put("field", CustomerPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getField());
            field.put("fieldName", CustomerPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getName());
            changeField.add(field);
            return customerPoolService.getTrackRecord(customer.getCustomerId(), customer.getCustomerName(), CrmBusinessTypeEnum.CUSTOMER.getId(), dateTime,
                    userId, userName, JSON.toJSONString(before), JSON.toJSONString(after), JSON.toJSONString(changeField), RecordProductTypeEnum.PRODUCE_POOL_CLAIM.getId(), null);
        }).collect(Collectors.toList());
        operateRecordAPIService.saveOperateLogBatch(customerRecordList);

        // 客户关联商机、联系人 随认领人一同转移
        boolean transOpportunityFlag = false;
        // Related opportunities and contacts move with the customers only when the rule's claim
        // switch is "1" and its circulateRule is "1".
        PublicPoolRule publicPoolRule = publicPoolRuleService.getOne(new LambdaQueryWrapper<PublicPoolRule>().eq(PublicPoolRule::getPublicPoolRuleId, customerPoolEntity.getCustomerPoolRuleId())
                .eq(PublicPoolRule::getDelFlag, "0"));
        if ("1".equals(publicPoolRule.getPublicPoolRuleClaimSwitch())) {
            String publicRuleClaim = publicPoolRule.getPublicPoolRuleClaim();
            if (HussarUtils.isNotEmpty(publicRuleClaim)) {
                CustomerPoolClaimRule customerPoolClaimRule = JSONObject.parseObject(publicRuleClaim, CustomerPoolClaimRule.class);
                if ("1".equals(customerPoolClaimRule.getCirculateRule())) {
                    transOpportunityFlag = true;
                }
            }
        }
        if (transOpportunityFlag) {
            // Transfers only undeleted opportunities whose isUnassigned is not "1" or is null; the
            // same user is passed as both user arguments, with a fixed reason text.
            List<OpportunityEntity> opportunityEntityList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getCustomerId, customerIdList)
                    .eq(OpportunityEntity::getDelFlag, "0")
                    .and(wrapper -> wrapper.ne(OpportunityEntity::getIsUnassigned, "1").or().isNull(OpportunityEntity::getIsUnassigned)));
            if (CollectionUtil.isNotEmpty(opportunityEntityList)) {
                customerPoolService.opportunityTransferBatch(opportunityEntityList, user, dateTime, user, "所属客户在公海池中被认领");
            }
            // Contacts are selected by the claimed customers' ids and must be undeleted.
            List<ContactEntity> contactEntityList = contactService.list(new LambdaQueryWrapper<ContactEntity>().in(ContactEntity::getCustomerId,
                    customerEntityList.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList()))
                    .eq(ContactEntity::getDelFlag,"0"));
            if (CollectionUtil.isNotEmpty(contactEntityList)) {
                customerPoolService.contactTransferBatch(contactEntityList, user, dateTime, user, "所属客户在公海池中被认领");
            }
        }
        return "认领成功";
    }

    /**
     * 手动销毁客户
     * @param deleteCustomerIdList
     * @return
     */
    @Override
    public int deletePoolCustomer(List<Long> deleteCustomerIdList) {
        // Delegates the deletion to the mapper and returns its int result.
        return poolCustomerMapper.deletePoolCustomer(deleteCustomerIdList);
    }

    /**
     * @param customerIdList
     * @return
     * @Description: 查询客户是否被认领
     * */
    @Override
    public int getCustomerStatus(List<Long> customerIdList){
        // Returns the mapper's int result for the given ids.
        return poolCustomerMapper.getCustomerStatus(customerIdList);
    }
}
