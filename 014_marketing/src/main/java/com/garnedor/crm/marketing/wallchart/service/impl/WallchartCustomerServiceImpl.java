/*
 * Manages the customers placed on a wallchart. It lists them with per-customer opportunity
 * statistics, imports them from Excel, adds, introduces, reassigns, closes, soft-deletes and
 * converts them, and recomputes their progress status. The add, import and introduce paths end by
 * calling updateCustomerStatusByWallchart, which loads the chart's rule and hands off to
 * updateWallchartCustomerStatus. That method batch-loads contacts, track records, name-matched
 * system customers and opportunities, then lets checkAndSetConnected, checkAndSetFollow and
 * checkAndSetSign raise each customer's status in that order. Status changes and conversions are
 * announced to team members, followers and the chart owner, while reassignments are announced to
 * the new owner, through push messages and in-site messages. The logged-in user from
 * BaseSecurityUtil stamps creator, editor and sender fields on each call.
 */
package com.garnedor.crm.marketing.wallchart.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.service.IContactAPIService;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryNoPageDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.BackfillInfoVo;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.dto.EimPushMessage;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.ReadExcel;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartDataRightModuleService;
import com.garnedor.crm.marketing.util.WallchartCommonConstants;
import com.garnedor.crm.marketing.wallchart.dao.WallchartCustomerFailMapper;
import com.garnedor.crm.marketing.wallchart.dao.WallchartCustomerImportMapper;
import com.garnedor.crm.marketing.wallchart.dao.WallchartCustomerMapper;
import com.garnedor.crm.marketing.wallchart.dao.WallchartMapper;
import com.garnedor.crm.marketing.wallchart.dao.WallchartRuleMapper;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerEntityDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerFailDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerImportDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerUpdateDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartEntityDto;
import com.garnedor.crm.marketing.wallchart.job.WallchartCustomerJob;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomerFail;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomerImport;
import com.garnedor.crm.marketing.wallchart.model.WallchartRule;
import com.garnedor.crm.marketing.wallchart.service.WallchartCustomerService;
import com.garnedor.crm.marketing.wallchart.service.WallchartService;
import com.garnedor.crm.marketing.wallchart.vo.WallchartCustomerFailVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartCustomerVo;
import com.garnedor.hussar.authorization.organ.dao.SysStruMapper;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.dao.SysUsersMapper;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 图客户-客户Service
 */
@Service
public class WallchartCustomerServiceImpl extends ServiceImpl<WallchartCustomerMapper, WallchartCustomer> implements WallchartCustomerService {

    /**
     * Resolves a company name into region codes, region names, registered address and industry for
     * imported rows that are not linked to a system customer.
     */
    @Resource
    private CommonService commonService;
    @Resource
    private IStruUserAPIService struUserBoService;
    /**
     * Dictionary lookups for staff size, last revenue and information importance; the import maps
     * sheet labels to stored values, and the failure export maps stored values back to labels.
     */
    @Resource
    private IDictBoService dictBoService;
    /**
     * Supplies the base CRM URL that prefixes the chart customer detail link placed in every
     * in-site message.
     */
    @Resource
    private UnifyProperties unifyProperties;
    /**
     * Source of the track records from which the earliest one per customer is picked when the
     * connect rule is 2.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    /**
     * Writes the operation log entries for import, manual save, introduce, automatic introduce and
     * reassignment.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    /** 作战地图Mapper */
    @Resource
    private WallchartMapper wallchartMapper;
    /** 作战地图设置Mapper */
    @Resource
    private WallchartRuleMapper wallchartRuleMapper;
    /** 图客户-客户导入错误Mapper */
    @Resource
    private WallchartCustomerFailMapper wallchartCustomerFailMapper;
    /** 图客户-客户导入Mapper */
    @Resource
    private WallchartCustomerImportMapper wallchartCustomerImportMapper;
    /** 标签Service */
    @Resource
    private ILabelService labelService;
    /** 团队Service */
    @Resource
    private TeamMeberService teamMeberService;
    /** 团队Service */
    @Resource
    private ITeamMemberApiService teamMeberBoService;
    /** 关注Service */
    @Resource
    private FocusService focusService;
    /** 系统组织Mapper */
    @Resource
    private SysStruMapper sysStruMapper;
    /** 系统用户Mapper */
    @Resource
    private SysUsersMapper sysUsersMapper;
    /** 联系人Service */
    @Resource
    private IContactAPIService contactAPIService;
    /** 客户Service */
    @Resource
    private ICustomerAPIService customerAPIService;
    /** 商机Service */
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    /** 字典Service */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Provides the departments the user is in charge of; they are merged into the department
     * filter when the customer permission is "2".
     */
    @Resource
    private IDataRightBoService dataRightBoService;
    /**
     * Used to refresh chart customer statuses before a batch close, so the status check that
     * blocks closing sees current values.
     */
    @Resource
    private WallchartService wallchartService;
    /**
     * Returns the current user's role permission, including the controlled department ids and user
     * id used to restrict the customer list.
     */
    @Resource
    private IWallchartDataRightModuleService wallchartDataRightModuleService;
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Registered under the job class's logger name, so all messages from this service, including
     * the per-step timings of the status update, appear under that category.
     */
    protected static final Logger logger = LoggerFactory.getLogger(WallchartCustomerJob.class);

    /**
     * 查询图客户-客户列表
     *
     * @param dto 查询参数
     * @return 查询结果
     */
    @Override
    public Page<WallchartCustomer> queryList(WallchartCustomerDto dto) {
        // The page from the dto is passed to the mapper for pagination and also returned; records
        // are attached only at the end, so an empty result returns the page without records being
        // set here.
        Page<WallchartCustomer> page = dto.getPage();
        //2、根据图规则中的客户权限添加查询条件，未配置时按“1”处理
        LambdaQueryWrapper<WallchartRule> lambdaQueryWrapper = new LambdaQueryWrapper<WallchartRule>()
                .eq(WallchartRule::getWallchartId, dto.getWallchartId());
        // The same rule row is reused further down to decide whether opportunity counting starts
        // at the chart start date.
        WallchartRule wallchartRule = wallchartRuleMapper.selectOne(lambdaQueryWrapper);
        // A missing rule or an empty permission value falls back to "1", which
        // addConditionByCustomerPermission treats as no extra restriction on the query.
        if (!ToolUtil.isEmpty(wallchartRule) && !ToolUtil.isEmpty(wallchartRule.getCustomerPermission())) {
            addConditionByCustomerPermission(dto, wallchartRule.getCustomerPermission());
        } else {
            addConditionByCustomerPermission(dto, "1");
        }

        //3、按建联时间筛选
        //状态为6时表示全部不需要进行筛选
        //状态为其他时表示按时间对数据进行条件筛选
        if (ToolUtil.isNotEmpty(dto.getConnectDateFlag()) && !"6".equals(dto.getConnectDateFlag())) {
            // Converts the relative range flag into concrete start and end date strings; when the
            // helper returns null, no connect-date bounds are set and the list is not filtered by
            // that date.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getConnectDateFlag());
            if (dateConvertVo != null) {
                // LocalDate.parse expects ISO yyyy-MM-dd, so the helper's strings must be in that
                // form or a DateTimeParseException escapes the listing.
                dto.setConnectDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setConnectDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // The mapper reads the permission lists, owner id and connect-date bounds written onto the
        // dto above, so the dto must be fully prepared before this call.
        List<WallchartCustomer> list = baseMapper.queryList(page, dto);
        // Returning early skips the chart, opportunity, dictionary and label lookups when the page
        // holds no rows.
        if (CollectionUtil.isEmpty(list)) {
            return page;
        }

        //4、新增商机/挂图作战中客户分阶段的客户数量
        Wallchart wallchart = wallchartMapper.selectById(dto.getWallchartId());
        // Rows without a linked system customer are dropped here, so only linked rows can receive
        // opportunity statistics; unlinked rows end with empty stage text and a new opportunity
        // count of zero.
        List<Long> customerIdList = list.stream().map(WallchartCustomer::getSysCustomerId).filter(Objects::nonNull).collect(Collectors.toList());

        List<OpportunityAPIVo> opportunityAPIVoList;
        if (CollectionUtil.isNotEmpty(customerIdList)) {
            OpportunityQueryNoPageDto queryDto = new OpportunityQueryNoPageDto();
            // When there is no rule or its statisticsBeforeStart flag is anything but "1",
            // opportunities are counted only from the chart start date; with "1", everything
            // created up to the chart end date counts.
            if (ToolUtil.isEmpty(wallchartRule) || !"1".equals(wallchartRule.getStatisticsBeforeStart())) {
                queryDto.setCreateDateStart(wallchart.getWallchartStartDate());
            }
            queryDto.setCreateDateEnd(wallchart.getWallchartEndDate());
            // productIds is a comma-separated string; each piece must parse as a long, otherwise a
            // NumberFormatException aborts the listing.
            if (HussarUtils.isNotEmpty(wallchart.getProductIds())) {
                queryDto.setProductIdList(Arrays.stream(wallchart.getProductIds().split(",")).map(Long::parseLong).collect(Collectors.toList()));
            }
            queryDto.setCustomerIdList(customerIdList);
            // The stage filter arrives from the request as strings and is converted to long ids
            // for the opportunity query.
            queryDto.setStageIdList(dto.getOpportunityStageList().stream().map(Long::parseLong).collect(Collectors.toList()));
            opportunityAPIVoList = opportunityAPIService.selectOpportunityForWallChart(null, queryDto);
        } else {
            opportunityAPIVoList = new ArrayList<>();
        }
        // Groups the returned opportunities by customer id, so each customer's list holds every
        // matching opportunity across all requested stages.
        Map<Long, List<OpportunityAPIVo>> customerIdOpportunityMap = opportunityAPIVoList.stream().collect(Collectors.groupingBy(OpportunityAPIVo::getCustomerId));
        // 按字典顺序排列的商机阶段名称列表
        List<String> opportunityStageSortList = sysDicRefService.getDictByType("salesProcess_StageList").stream().map(DicSingle::getLabel).collect(Collectors.toList());
        // For each row, stage ids are gathered per stage name and names are then emitted in
        // dictionary order. Example: opportunities in stage A (id 11), stage B (id 12) and stage A
        // again give the map A to "11,11" and B to "12"; with dictionary order [B, A] the stage
        // name becomes "B、A", the stage id string "12" and the new opportunity count 3.
        for (WallchartCustomer wc : list) {
            Map<String, String> stageNameIdMap = new HashMap<>();
            if (customerIdOpportunityMap.containsKey(wc.getSysCustomerId())) {
                for (OpportunityAPIVo opportunityAPIVo : customerIdOpportunityMap.get(wc.getSysCustomerId())) {
                    String stageName = opportunityAPIVo.getCustomerStageName();
                    // A repeated stage appends its id again instead of deduplicating, so the
                    // stored id string can contain the same id more than once.
                    if (!stageNameIdMap.containsKey(stageName)) {
                        stageNameIdMap.put(stageName, String.valueOf(opportunityAPIVo.getCustomerStageId()));
                    } else {
                        stageNameIdMap.put(stageName, stageNameIdMap.get(stageName) + "," + opportunityAPIVo.getCustomerStageId());
                    }
                }
            }
            //拼接商机阶段名称
            StringBuilder stageNameAll = new StringBuilder();
            // Holds only the ids of the first stage, in dictionary order, that the customer has;
            // later stages contribute their names only.
            String stageIdAll = "";
            //计算商机总数量，先查询出商机列表，再获取size
            int opportunityCount = 0;
            // Counts every grouped opportunity, including several that sit in the same stage.
            if (CollectionUtil.isNotEmpty(customerIdOpportunityMap.get(wc.getSysCustomerId()))) {
                opportunityCount = customerIdOpportunityMap.get(wc.getSysCustomerId()).size();
            }
            // Stage names missing from the dictionary list are never emitted, even though their
            // opportunities are included in the count above.
            for (String stageName : opportunityStageSortList) {
                if (stageNameIdMap.containsKey(stageName)) {
                    if (stageNameAll.length() == 0) {
                        stageNameAll.append(stageName);
                        stageIdAll = stageNameIdMap.get(stageName);
                    } else {
                        stageNameAll.append("、").append(stageName);
                    }
                }
            }
            wc.setOpportunityStageName(stageNameAll.toString());
            wc.setOpportunityStageId(stageIdAll);
            wc.setNewOpportunityCount(opportunityCount);
        }

        if (CollectionUtil.isNotEmpty(list)) {
            // Labels visible to the current user for the wallchart customer module; CrmLabelUtil
            // resolves each row's labelId against this list to fill the label name.
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.WALLCUSTOMER.getModuleId());
            // 商机数量的统计
            List<Long> customerIds = list.stream().map(WallchartCustomer::getSysCustomerId).collect(Collectors.toList());
            // Null ids are removed so the amount query receives only linked customers.
            customerIds.removeAll(Collections.singleton(null));
            // Returns a separate per-customer opportunity figure that fills opportunityCount,
            // distinct from newOpportunityCount, which came from the date, product and stage
            // filtered query above.
            Map<Long, Integer> opportunityAmountMap = opportunityAPIService.selectOpportunityAmountByCustomerId(customerIds);
            list.forEach(customer -> {
                customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId()));
                // Rows without a linked customer or without an entry in the map keep whatever
                // opportunityCount the mapper loaded.
                if (ToolUtil.isNotEmpty(customer.getSysCustomerId()) && ToolUtil.isNotEmpty(opportunityAmountMap.get(customer.getSysCustomerId()))) {
                    customer.setOpportunityCount(opportunityAmountMap.get(customer.getSysCustomerId()));
                }
            });
        }
        page.setRecords(list);
        return page;
    }

    /**
     * 图客户导入
     *
     * @param file       导入文件
     * @param wallchartId 作战地图id
     * @return 导入结果
     */
    @Override
    @Transactional
    public String importWallchartCustomer(MultipartFile file, Long wallchartId) {
        // Collects the names of accepted rows followed by commas; the operation log text is built
        // from customerNameList instead.
        StringBuilder importSuccessCustomer = new StringBuilder();
        //1、根据图id查询关联规则
        LambdaQueryWrapper<WallchartRule> queryWrapper = new LambdaQueryWrapper<WallchartRule>()
                .eq(WallchartRule::getWallchartId, wallchartId)
                .eq(WallchartRule::getDelFlag, "0");
        // Only the non-deleted rule is read; with no rule, relationType stays empty and rows are
        // never matched to system customers by name.
        WallchartRule wallchartRule = wallchartRuleMapper.selectOne(queryWrapper);
        // 关联字段
        String relationType = "";
        if (ToolUtil.isNotEmpty(wallchartRule)) {
            relationType = wallchartRule.getRelationType();
        }
        //2、读取文件+基本格式校验，获取导入结果
        List<WallchartCustomer> list = readExcelDataToList(file, wallchartId, relationType);

        // 导入成功数据的
        List<String> customerNameList = new ArrayList<>();
        // 行业名称与ID的对应关系
        List<TradeApiVo> tradeApiVos = tradeApiService.childrenList();
        Map<String, String> industryMap = tradeApiVos.stream().collect(Collectors.toMap(TradeApiVo::getName, TradeApiVo::getId));

        //3、根据导入结果判断客户行业、地址是否需要填充，也判断客户是否有权限（取系统客户时）
        if (CollectionUtil.isNotEmpty(list)) {
            //导入成功数
            int successCount = 0;
            //导入失败数
            int failCount = 0;
            //总数
            int totalCount = list.size();

            // Rejected rows are collected here and written in one batch after the import record
            // has been inserted.
            List<WallchartCustomerFail> failList = new ArrayList<>();
            //生成导入记录ID，用于查询导入记录明细
            Long importRecordId = Long.parseLong(CommonUtills.generateAssignId());
            //4、校验图客户是否有重复的
            List<String> wallCustomerNameList = list.stream().map(WallchartCustomer::getWallchartCustomerName).collect(Collectors.toList());
            //查询已经存在图客户
            List<String> existCustomerList = baseMapper.queryExistWallchartCustomer(wallchartId, wallCustomerNameList);

            //5、查询本次导入的图客户所绑定系统客户的数据权限，无权限的提示无权限导入该客户
            List<Long> sysCustomerIdList = list.stream()
                    .map(WallchartCustomer::getSysCustomerId)
                    .collect(Collectors.toList());
            // Rows without a system customer have nothing to check permission on, so nulls are
            // removed before the permission query.
            sysCustomerIdList.removeAll(Collections.singleton(null));
            // Maps each linked system customer id to whether the current user may access that
            // customer's data.
            Map<Long, Boolean> permissionByCustomerIds = customerAPIService.queryPermissionByCustomerIds(sysCustomerIdList);

            // Accepted rows accumulate here for a single saveBatch after the loop.
            List<WallchartCustomer> insertWallchartCustomerList = new ArrayList<>();
            // Each row passes three checks in order, data permission, duplicate name, and name
            // resolution for unlinked rows, and the first failure records a reason and skips the
            // rest. Example: a file with rows X, Y, X where Y is linked and not permitted yields X
            // accepted, Y rejected for permission, and the second X rejected as already existing.
            for (WallchartCustomer wallchartCustomer : list) {
                // A linked customer missing from the permission map passes this check; only an
                // explicit false rejects the row.
                if (ToolUtil.isNotEmpty(wallchartCustomer.getSysCustomerId()) &&
                        ToolUtil.isNotEmpty(permissionByCustomerIds.get(wallchartCustomer.getSysCustomerId()))) {
                    Boolean permissionFlag = permissionByCustomerIds.get(wallchartCustomer.getSysCustomerId());
                    if (!permissionFlag) {
                        addWallchartCustomerToImportFail(failList,
                                wallchartCustomer,
                                importRecordId,
                                "您没有该客户的数据权限，导入失败");
                        failCount++;
                        continue;
                    }
                }
                //校验当前客户名称是否已存在于图客户中
                if (existCustomerList.contains(wallchartCustomer.getWallchartCustomerName())
                        || customerNameList.contains(wallchartCustomer.getWallchartCustomerName())) {
                    // Duplicates are caught both against names already stored on the chart and
                    // against names accepted earlier in this same file.
                    addWallchartCustomerToImportFail(failList, wallchartCustomer, importRecordId, "图客户已存在，导入失败");
                    failCount++;
                    continue;
                }
                // Rows not linked to a system customer must still be resolvable by name or they
                // are rejected; the resolved details fill region codes, a region label, the
                // address and the industry fields.
                if (ToolUtil.isEmpty(wallchartCustomer.getSysCustomerId())) {
                    String wallchartCustomerName = wallchartCustomer.getWallchartCustomerName();
                    try {
                        BackfillInfoVo backfillInfoVo = commonService.getBackfillInfoByName(wallchartCustomerName);
                        // A null or empty lookup result means the name was not recognized, and the
                        // row is rejected with the same reason as a failing lookup.
                        if(!ToolUtil.isNotEmpty(backfillInfoVo)){
                            addWallchartCustomerToImportFail(failList,
                                    wallchartCustomer,
                                    importRecordId,
                                    "未识别到的客户名称，导入失败");
                            failCount++;
                            continue;
                        }
                        wallchartCustomer.setProvinceCode(backfillInfoVo.getProvinceId());
                        wallchartCustomer.setCityCode(backfillInfoVo.getCityId());
                        wallchartCustomer.setCountryCode(backfillInfoVo.getDistrictId());
                        // The region label joins three names with slashes, for example province P,
                        // city C and district D give "P/C/D".
                        wallchartCustomer.setRegionLabel(backfillInfoVo.getProvince() + "/" + backfillInfoVo.getCity() + "/" + backfillInfoVo.getDistrict());
                        wallchartCustomer.setAddressDetail(backfillInfoVo.getRegLocation());
                        wallchartCustomer.setTrade(backfillInfoVo.getIndustry());
                        wallchartCustomer.setOtherTrade(backfillInfoVo.getOtherIndustry());
                    } catch (Exception e) {
                        // Any lookup failure is treated like an unrecognized name, so one failing
                        // call rejects only that row instead of aborting the whole import.
                        addWallchartCustomerToImportFail(failList,
                                wallchartCustomer,
                                importRecordId,
                                "未识别到的客户名称，导入失败");
                        failCount++;
                        continue;
                    }
                }
                insertWallchartCustomerList.add(wallchartCustomer);
                successCount++;
                importSuccessCustomer.append(wallchartCustomer.getWallchartCustomerName()).append(",");
                // Tracking accepted names lets later rows in the same file be rejected as
                // duplicates, and supplies the names for the log summary.
                customerNameList.add(wallchartCustomer.getWallchartCustomerName());
            }
            // Builds the log summary: above ten successes only the first three names are listed
            // and the suffix gains a leading "等"; with ten or fewer, every name is listed.
            // Example: 15 successes give "A、B、C等共15个客户", and 4 successes give "A、B、C、D共4个客户" once
            // the trailing separator is trimmed.
            String endStr = "共"+successCount+"个客户";
            int maxCount = successCount;
            if(successCount>10){
                maxCount = 3;
                endStr = "等"+endStr;
            }
            StringBuilder customerName = new StringBuilder();
            // maxCount never exceeds the number of accepted names, so indexing customerNameList
            // stays in range; with zero successes the loop does nothing.
            for (int i = 0; i < maxCount; i++) {
                customerName = customerName.append(customerNameList.get(i)).append("、");
            }
            //保存导入成功数据
            if (CollectionUtil.isNotEmpty(insertWallchartCustomerList)) {
                // Accepted rows are inserted together inside the method's transaction, so a later
                // exception rolls them back along with the import record and failure rows.
                this.saveBatch(insertWallchartCustomerList);
            }

            //保存导入记录、失败的数据（如果有）
            String importResult = String.format("共%d条，导入成功%d条，失败%d条。", totalCount, successCount, failCount);
            // The import record is written for every non-empty file, even when all rows fail, so
            // its id can later be used to download the failures.
            saveWallchartCustomerImportRecord(wallchartId, importRecordId, importResult, failCount);
            if (failList.size() > 0) {
                wallchartCustomerFailMapper.saveBatch(failList);
            }
            if (successCount > 0) {
                // 5、对于导入成功的数据，追加一条导入操作记录，操作内容为“XXX、XXX等15个客户”
                Wallchart wallchart = wallchartMapper.selectById(wallchartId);
                // Trims the final "、" before appending the count suffix; a positive successCount
                // guarantees at least one name and one trailing separator.
                customerName = new StringBuilder(customerName.substring(0, customerName.length() - 1)).append(endStr);
                // The log entry is tied to the chart id and name, not to individual chart
                // customers.
                saveTrackRecord(wallchartId, wallchart.getWallchartName(), RecordProductTypeEnum.PRODUCE_IMPORT.getId(), customerName.toString());
                // 6、对于导入成功的数据，根据作战地图中的规则计算客户状态
                updateCustomerStatusByWallchart(wallchart);
            }
            // Returns the summary text, for example "共5条，导入成功3条，失败2条。" for five rows with two
            // rejections.
            return importResult;
        }
        // Reached when the file yields no rows; nothing is written and no import record is
        // created.
        return "导入成功";
    }

    /**
     * 新增图客户-客户
     *
     * @param dto 新增数据
     * @return 新增结果
     */
    @Override
    @Transactional
    public Boolean saveWallchartCustomer(WallchartEntityDto dto) {
        Long wallchartId = dto.getWallchartId();
        List<WallchartCustomerEntityDto> wallchartCustomerEntityDtoList = dto.getWallchartCustomerList();
        if (CollectionUtil.isNotEmpty(wallchartCustomerEntityDtoList)) {
            // Only the first entry of the list is saved; any further entries are ignored.
            WallchartCustomerEntityDto wallchartCustomerEntityDto = wallchartCustomerEntityDtoList.get(0);
            //获取当前登录人信息
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();
            //作战地图设置信息
            LambdaQueryWrapper<WallchartRule> queryWrapper = new LambdaQueryWrapper<WallchartRule>()
                    .eq(WallchartRule::getWallchartId, wallchartId)
                    .eq(WallchartRule::getDelFlag, "0");
            WallchartRule wallchartRule = wallchartRuleMapper.selectOne(queryWrapper);
            //查询客户信息，用于后续匹配使用
            List<CustomerAPIVo> customerByNameVoList = customerAPIService.selectCustomerByNameNoPermission(Collections.singletonList(wallchartCustomerEntityDto.getWallchartCustomerName()), null, null);
            // Keys the looked-up system customers by name so the chart customer's name can be
            // matched exactly.
            Map<String, CustomerAPIVo> customerByNameVoMap = customerByNameVoList.stream().collect(Collectors.toMap(CustomerAPIVo::getCustomerName, Function.identity()));

            WallchartCustomer wallchartCustomer = new WallchartCustomer();
            // Copies same-named properties from the request; the update branch relies on this copy
            // to carry the chart customer id.
            BeanUtil.copy(wallchartCustomerEntityDto, wallchartCustomer);
            wallchartCustomer.setWallchartId(wallchartId);

            // Relation type "1" links the record to an exact name match; type "2" only prints a
            // notice and links nothing; without a rule the record stays unlinked.
            if (ToolUtil.isNotEmpty(wallchartRule)) {
                // 按名称精确匹配
                if ("1".equals(wallchartRule.getRelationType())) {
                    if (null != customerByNameVoMap.get(wallchartCustomer.getWallchartCustomerName())) {
                        CustomerAPIVo customerVo = customerByNameVoMap.get(wallchartCustomer.getWallchartCustomerName());

                        // 之前保存的图客户信息，在 wallchartCustomer 对象中
                        BeanUtil.copyProperties(customerVo, wallchartCustomer);
                        // Matched system customer properties overwrite the copied request values;
                        // region codes arrive as strings and are parsed to long, with null kept as
                        // null.
                        wallchartCustomer.setProvinceCode(customerVo.getProvince() == null ? null : Long.valueOf(Long.parseLong(customerVo.getProvince())));
                        wallchartCustomer.setCityCode(customerVo.getCity() == null ? null : Long.valueOf(Long.parseLong(customerVo.getCity())));
                        wallchartCustomer.setCountryCode(customerVo.getCounty() == null ? null : Long.valueOf(Long.parseLong(customerVo.getCounty())));
                        //关联系统客户ID、名称、负责人
                        wallchartCustomer.setSysCustomerId(customerVo.getCustomerId());
                        wallchartCustomer.setSysCustomerName(customerVo.getCustomerName());
                        wallchartCustomer.setSysCustomerChargeUser(customerVo.getChargePersonId());
                        wallchartCustomer.setSysCustomerChargeUserName(customerVo.getChargePersonName());
                    }
                } else if ("2".equals(wallchartRule.getRelationType())) {
                    //按统一代码精确匹配,暂未开发
                    System.out.println("平台暂不支持按统一社会信用代码精确匹配");
                }
            }

            // saveFlag "0" creates the record with default status and creator stamps and logs an
            // automatic entry; "1" updates an existing record; any other value writes no record
            // yet still runs labels and the status refresh.
            if ("0".equals(dto.getSaveFlag())) {
                // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
                customerDefaultInfo(wallchartCustomer);
                this.save(wallchartCustomer);
                saveTrackRecord(wallchartId, wallchartCustomer.getWallchartCustomerName(), RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId(), null);
            } else if ("1".equals(dto.getSaveFlag())) {
                wallchartCustomer.setLastTime(date);
                wallchartCustomer.setLastEditor(user.getUserId());
                wallchartCustomer.setLastEditorName(user.getUserName());
                // Region and address columns are cleared before updateById; since updateById skips
                // null fields under MyBatis-Plus's default strategy, this lets an emptied address
                // in the request actually persist.
                baseMapper.clearProvinceCityCountryAddress(wallchartCustomer.getWallchartCustomerId());
                this.updateById(wallchartCustomer);
            }

            // 给本条数据添加标签
            if (HussarUtils.isNotEmpty(wallchartCustomerEntityDto.getSaveLabelDto()) &&
                    HussarUtils.isNotEmpty(wallchartCustomerEntityDto.getSaveLabelDto().getAddLabelIds())) {
                // The label save needs the chart customer id, which exists only after save or
                // comes from the copied request on update.
                wallchartCustomerEntityDto.getSaveLabelDto().setBusinessId(wallchartCustomer.getWallchartCustomerId());
                wallchartCustomerEntityDto.getSaveLabelDto().setChooseBatch(false);
                wallchartCustomerEntityDto.getSaveLabelDto().setModuleId("wallCustomer");
                labelService.userSaveLabel(wallchartCustomerEntityDto.getSaveLabelDto());
            }

            // Status is recomputed for every live customer on the chart, not only for the saved
            // record.
            Wallchart wallchart = wallchartMapper.selectById(wallchartId);
            updateCustomerStatusByWallchart(wallchart);
        }
        return true;
    }

    /**
     * 图客户-客户进展信息批量编辑
     *
     * @param dto 图客户-客户
     * @return 结果
     */
    @Override
    public Boolean progressInfoEditBatch(WallchartCustomerUpdateDto dto) {
        // Closing is requested by a non-empty close reason; statuses are refreshed first, and the
        // whole batch is rejected when checkCustomerStatus finds any selected row in status "3" or
        // "4".
        if (HussarUtils.isNotEmpty(dto.getCloseReason())) {
            // 再次执行更新客户状态的方法，以免状态有更新的
            WallchartDto refreshDto = new WallchartDto();
            refreshDto.setWallchartId(dto.getWallchartId());
            wallchartService.refreshCustomerStatus(refreshDto);
            if(!this.checkCustomerStatus(dto.getWallchartCustomerList())){
                throw new BaseException("所选数据包含已签约 或 已关闭数据，无法关闭");
            }
        }
        Long wallchartId = dto.getWallchartId();
        // Loads the selected rows fresh, so only the fields set below change and the rest keep
        // their stored values.
        List<WallchartCustomer> wallchartCustomerList = this.listByIds(dto.getWallchartCustomerList());
        if (ToolUtil.isNotEmpty(wallchartCustomerList)) {
            //获取当前登录人信息
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();
            List<WallchartCustomer> updateCustomerList = new ArrayList<>();
            // Per row: a close reason closes rows not already signed or closed, a non-empty
            // progress text replaces the stored one, and editor stamps are always refreshed, so a
            // call with neither value only updates the edit time and editor.
            for (WallchartCustomer wallchartCustomer : wallchartCustomerList) {
                //需要响应以下情况，已签约数据可以进行进展信息编辑，但不可以关闭
                if (ToolUtil.isNotEmpty(dto.getCloseReason()) && !WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_SIGNED.equals(wallchartCustomer.getCustomerStatus()) && !WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CLOSED.equals(wallchartCustomer.getCustomerStatus())) {
                    wallchartCustomer.setCloseReason(dto.getCloseReason());
                    // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
                    wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CLOSED);
                }
                if (ToolUtil.isNotEmpty(dto.getProgressInfo())) {
                    wallchartCustomer.setProgressInfo(dto.getProgressInfo());
                }
                wallchartCustomer.setLastTime(date);
                wallchartCustomer.setLastEditor(user.getUserId());
                wallchartCustomer.setLastEditorName(user.getUserName());
                updateCustomerList.add(wallchartCustomer);
            }
            // All prepared rows are written with one batch call after the loop.
            this.updateBatchById(updateCustomerList);
        }
        return true;
    }

    /**
     * 从搜索引入
     *
     * @param dto 图客户
     * @return 结果
     */
    @Transactional
    @Override
    public Boolean introduceCustomer(WallchartEntityDto dto) {
        Long wallchartId = dto.getWallchartId();
        List<WallchartCustomerEntityDto> wallchartCustomerEntityDtoList = dto.getWallchartCustomerList();
        if (CollectionUtil.isNotEmpty(wallchartCustomerEntityDtoList)) {
            StringBuilder introduceCustomer = new StringBuilder();
            List<WallchartCustomer> insertWallchartCustomerList = new ArrayList<>();
            // Each entry becomes a new record with default status, deletion flag and creator
            // stamps; names are joined with full-width commas for the log text.
            for (WallchartCustomerEntityDto wallchartCustomerEntityDto : wallchartCustomerEntityDtoList) {
                WallchartCustomer wallchartCustomer = new WallchartCustomer();
                BeanUtil.copy(wallchartCustomerEntityDto, wallchartCustomer);
                wallchartCustomer.setWallchartId(wallchartId);
                customerDefaultInfo(wallchartCustomer);
                insertWallchartCustomerList.add(wallchartCustomer);
                introduceCustomer.append(wallchartCustomer.getWallchartCustomerName()).append("，");
            }
            if (CollectionUtil.isNotEmpty(insertWallchartCustomerList)) {
                this.saveBatch(insertWallchartCustomerList);
            }
            // 2.、更新图客户-客户的状态（如已配置相应字段规则，且客户符合状态规则，状态为“已建联/跟进中/已签约”）
            Wallchart wallchart = wallchartMapper.selectById(wallchartId);
            // Recomputes statuses across the whole chart, so newly introduced rows may immediately
            // leave the default status.
            updateCustomerStatusByWallchart(wallchart);

            // 3、保存操作记录
            introduceCustomer = new StringBuilder(introduceCustomer.substring(0, introduceCustomer.length() - 1));
            // Drops the trailing "，" before logging; the list was checked non-empty, so at least
            // one name and separator exist.
            saveTrackRecord(wallchartId, wallchart.getWallchartName(), RecordProductTypeEnum.PRODUCE_INTRODUCE.getId(), introduceCustomer.toString());
        }
        return true;
    }

    /**
     * 从搜索自动引入
     *
     * @param dto 图客户
     * @return 结果
     */
    @Override
    @Transactional
    public Boolean introduceCustomerAuto(WallchartEntityDto dto) {
        Long wallchartId = dto.getWallchartId();
        List<WallchartCustomerEntityDto> wallchartCustomerEntityDtoList = dto.getWallchartCustomerList();
        if (CollectionUtil.isNotEmpty(wallchartCustomerEntityDtoList)) {
            StringBuilder introduceCustomer = new StringBuilder();
            List<WallchartCustomer> insertWallchartCustomerList = new ArrayList<>();
            // Unlike the manual introduce, only the chart id and the default status are set here;
            // the deletion flag and creator stamps come from the copied request or stay unset.
            for (WallchartCustomerEntityDto wallchartCustomerEntityDto : wallchartCustomerEntityDtoList) {
                WallchartCustomer wallchartCustomer = new WallchartCustomer();
                BeanUtil.copy(wallchartCustomerEntityDto, wallchartCustomer);
                wallchartCustomer.setWallchartId(wallchartId);
                // 自动引入的客户状态默认是待建联状态
                wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_DEFAULT);
                insertWallchartCustomerList.add(wallchartCustomer);
                introduceCustomer.append(wallchartCustomer.getWallchartCustomerName()).append("，");
            }
            if (CollectionUtil.isNotEmpty(insertWallchartCustomerList)) {
                this.saveBatch(insertWallchartCustomerList);
            }
            // 2.、更新图客户-客户的状态（如已配置相应字段规则，且客户符合状态规则，状态为“已建联/跟进中/已签约”）
            Wallchart wallchart = wallchartMapper.selectById(wallchartId);
            updateCustomerStatusByWallchart(wallchart);

            // 3、保存操作记录
            introduceCustomer = new StringBuilder(introduceCustomer.substring(0, introduceCustomer.length() - 1));
            // Written through sysSaveOperateLog rather than saveOperateLog, tied to the chart id
            // and name with the same business type "15" that saveTrackRecord uses.
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setBusinessType("15");
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_INTRODUCE.getId());
            operateRecordDO.setRecordContent(introduceCustomer.toString());
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(wallchartId);
            operateRecordAPIService.sysSaveOperateLog(operateRecordDO, CrmBusinessTypeEnum.WALLCUSTOMER, wallchartId, wallchart.getWallchartName(), LocalDateTime.now(), false, businessIds);
        }
        return true;
    }

    /**
     * 客户分配
     *
     * @param dtos 图客户列表
     * @return 结果
     */
    @Transactional
    @Override
    public Boolean customerAllocation(List<WallchartCustomerDto> dtos) {
        //1、获取当前登录人信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // The operator id and name are recorded as the change person on each reassigned row.
        String userId = user.getId().toString();
        String userName = user.getUserName();
        LocalDateTime date = LocalDateTime.now();

        List<WallchartCustomerDto> updateWallchartCustomerList = new ArrayList<>();
        // The new owner is taken from the first entry and applied to every entry; the list must be
        // non-empty or get(0) throws.
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        // Looks up the new owner's department, which becomes the owning department of every
        // reassigned row.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        //消息转待办
        List<EimPushMessage> eimPushMessageList = new ArrayList<>();
        List<AddSysMessageType> addSysMessageTypeList = new ArrayList<>();
        //2、遍历列表，如果负责人不同进行处理，且记录日志
        StringBuilder allocationCustomer = new StringBuilder();
        //查询出图名称
        List<Long> wallchartIdList = dtos.stream().map(WallchartCustomerDto::getWallchartId).distinct().collect(Collectors.toList());
        Map<Long, String> wallchartMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(wallchartIdList)) {
            LambdaQueryWrapper<Wallchart> wallchartLambdaQueryWrapper = new LambdaQueryWrapper<>();
            wallchartLambdaQueryWrapper.in(Wallchart::getWallchartId, wallchartIdList);
            List<Wallchart> wallchartList = wallchartMapper.selectList(wallchartLambdaQueryWrapper);
            // Maps chart id to chart name for the message text; a chart not found leaves the name
            // as null inside the message.
            wallchartMap = wallchartList.stream().collect(Collectors.toMap(Wallchart::getWallchartId, Wallchart::getWallchartName));
        }
        // Rows whose recorded old owner equals the new owner are skipped; a row with no old owner
        // is always reassigned. Example: new owner 7 and rows with old owners 7, 8 and empty
        // update only the last two, each getting one push message and one in-site message.
        for (WallchartCustomerDto dto : dtos) {
            //图客户ID、原负责人
            Long wallchartCustomerId = dto.getWallchartCustomerId();
            String oldChargePersonId = dto.getOldChargePersonId();
            //当前图的旧负责人与新负责人一样的图客户，不做任何处理，直接略过
            if (ToolUtil.isNotEmpty(oldChargePersonId) && newChargePersonId.equals(oldChargePersonId)) {
                continue;
            }

            //当前图的旧负责人与新负责人不一样的图客户，需要更新该图客户的负责人，并记录操作日志
            addUpdateWallchartCustomerToList(updateWallchartCustomerList, date, userId, userName, newChargePersonId, newChargePersonName,
                    newOwnDepartment, newOwnDepartmentName, wallchartCustomerId);

            String wallchartCustomerName = dto.getWallchartCustomerName();
            allocationCustomer.append(wallchartCustomerName).append("，");
            //发送消息转待办
            List<String> userIdList = new ArrayList<>();
            // The recipient uses the raw id from the dto, while the stored owner id went through
            // translateUserId.
            userIdList.add(dto.getNewChargePersonId());
            String wallChartName = wallchartMap.get(dto.getWallchartId());

            //构造消息转代办
            String title = user.getUserName() + "将图客户分配给你";
            String content = "图客户名称【" + wallchartCustomerName + "】，作战地图名称【" + wallChartName + "】。";
            addToEimPushMessageList(eimPushMessageList, title, content, wallchartCustomerId, userIdList);

            String contentUnify = "【分配图客户提醒】" + user.getUserName() + "将图客户分配给你，图客户名称【" + wallchartCustomerName + "】，作战地图名称【" + wallChartName + "】。";
            addToSysMessageTypeList(addSysMessageTypeList, contentUnify, date, userIdList, user, wallchartCustomerId);
        }
        //3、更新图客户负责人
        if (CollectionUtil.isNotEmpty(updateWallchartCustomerList)) {
            // One batch update sets owner, department and change stamps for all reassigned rows.
            baseMapper.updateChargePersonBatch(updateWallchartCustomerList);
            // 4、保存操作记录
            allocationCustomer = new StringBuilder(allocationCustomer.substring(0, allocationCustomer.length() - 1));
            // The log entry is attached to the chart that contains the first entry's chart
            // customer.
            Long wallchartCustomerId = dtos.get(0).getWallchartCustomerId();
            //查询出该图客户分配所在的图
            Wallchart wallchart = wallchartMapper.getWallchartByWallchartCustomerId(wallchartCustomerId);
            // 保存操作记录
            OperateRecordAPIVo operateRecordDo = new OperateRecordAPIVo();
            operateRecordDo.setProduceType(RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId());
            operateRecordDo.setDelflag("0");
            // The new owner id is stored in the record's contact fields and must parse as a long.
            operateRecordDo.setContactId(Long.parseLong(newChargePersonId));
            operateRecordDo.setContactName(newChargePersonName);
            operateRecordAPIService.saveOperateLog(operateRecordDo,
                    CrmBusinessTypeEnum.WALLCUSTOMER,
                    wallchart.getWallchartId(),
                    allocationCustomer.toString(),
                    date,
                    false,
                    Collections.singletonList(wallchart.getWallchartId())
            );
        }

        //发送消息转待办
        if (CollectionUtil.isNotEmpty(eimPushMessageList)) {
            // Messages are sent only after the batch update has been issued, one call per prepared
            // message.
            for (EimPushMessage message : eimPushMessageList) {
                EimPushUtil.pushJqxArticleMessage(message.getTitle(), message.getContent(), message.getUrl(), message.getBid(), message.getSendUsers());
            }
        }
        //发送站内消息
        if (CollectionUtil.isNotEmpty(addSysMessageTypeList)) {
            for (AddSysMessageType messageType : addSysMessageTypeList) {
                // One in-site message per reassigned row, each addressed to the new owner.
                UnifyUtil.sendMessage(messageType);
            }
        }
        return true;
    }


    /**
     * 批量删除图客户-客户
     *
     * @param wallchartCustomerIds 需要删除的图客户-客户信息
     * @return 结果
     */
    @Transactional
    @Override
    public Boolean deleteWallchartCustomerByIds(List<String> wallchartCustomerIds) {
        // Null or empty input is rejected; otherwise rows are soft-deleted by setting the deletion
        // flag to "1", which the other queries here exclude by filtering on "0".
        if (ToolUtil.isEmpty(wallchartCustomerIds)) {
            throw new BaseException("参数不能为空");
        }
        baseMapper.updateDelFlagByIds(wallchartCustomerIds, "1");
        return true;
    }

    @Override
    public WallchartCustomerVo wallchartCustomerDetail(Long wallchartCustomerId) {
        WallchartCustomer wallchartCustomer = baseMapper.selectById(wallchartCustomerId);
        if (ToolUtil.isEmpty(wallchartCustomer)) {
            throw new BaseException("未找到挂图客户");
        }
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.WALLCUSTOMER.getModuleId());
        // The label name is resolved on the entity before copying, so the returned vo carries it.
        wallchartCustomer.setLabelName(CrmLabelUtil.getLabelName(labelList, wallchartCustomer.getLabelId()));

        WallchartCustomerVo wallchartCustomerVo = BeanUtil.copyProperties(wallchartCustomer,WallchartCustomerVo.class);
        // Chart status and owner are taken from the parent chart and added to the vo.
        Wallchart wallchart = wallchartMapper.selectById(wallchartCustomer.getWallchartId());
        // The assert is checked only when assertions are enabled on the JVM.
        assert wallchartCustomerVo != null;
        wallchartCustomerVo.setWallchartStatus(wallchart.getWallchartStatus());
        wallchartCustomerVo.setWallchartChargePersonId(wallchart.getChargePersonId());

        return wallchartCustomerVo;
    }

    @Override
    public Boolean checkRepeat(WallchartCustomerDto dto) {
        LambdaQueryWrapper<WallchartCustomer> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(WallchartCustomer::getWallchartId, dto.getWallchartId());
        wrapper.eq(WallchartCustomer::getWallchartCustomerName, dto.getWallchartCustomerName());
        // When editing, the record's own id is excluded so its unchanged name does not count as a
        // duplicate.
        if (ToolUtil.isNotEmpty(dto.getWallchartCustomerId())) {
            wrapper.ne(WallchartCustomer::getWallchartCustomerId, dto.getWallchartCustomerId());
        }
        wrapper.eq(WallchartCustomer::getDelFlag, "0");

        Long count = baseMapper.selectCount(wrapper);
        // True means another non-deleted customer on the same chart already uses the name.
        return count > 0;
    }

    @Override
    @Transactional
    public Boolean updateCustomerStatusByWallchart(Wallchart wallchart) {
        //1.获取该图下所有图客户
        LambdaQueryWrapper<WallchartCustomer> customerQueryWrapper = new LambdaQueryWrapper<>();
        customerQueryWrapper.eq(WallchartCustomer::getWallchartId, wallchart.getWallchartId());
        customerQueryWrapper.eq(WallchartCustomer::getDelFlag, "0");
        List<WallchartCustomer> wallchartCustomerList = this.list(customerQueryWrapper);
        // Returns false when the chart has no live customers or no live rule; otherwise the result
        // comes from updateWallchartCustomerStatus.
        if (CollectionUtil.isNotEmpty(wallchartCustomerList)) {
            //2、获取图设置
            LambdaQueryWrapper<WallchartRule> ruleQueryWrapper = new LambdaQueryWrapper<>();
            ruleQueryWrapper.eq(WallchartRule::getWallchartId, wallchart.getWallchartId());
            ruleQueryWrapper.eq(WallchartRule::getDelFlag, "0");
            List<WallchartRule> wallchartRuleList = wallchartRuleMapper.selectList(ruleQueryWrapper);
            if (CollectionUtil.isNotEmpty(wallchartRuleList)) {
                // If several live rule rows exist, only the first one returned is applied.
                WallchartRule wallchartRule = wallchartRuleList.get(0);
                //3、按图设置更新图客户状态
                return updateWallchartCustomerStatus(wallchart,wallchartCustomerList,wallchartRule);
            }
        }
        return false;
    }

    @Override
    public List<String> getTeamMemberAndFocusUser(Long wallchartId) {
        //查询团队成员、关注的人
        List<String> userIdList = new ArrayList<>();
        //1、获取团队成员
        LambdaQueryWrapper<TeamMeberEntity> queryWrapper = new LambdaQueryWrapper<>();
        // Team members are non-deleted rows of business type "14" whose business id is this chart.
        queryWrapper
                .eq(TeamMeberEntity::getBusinessId, wallchartId)
                .eq(TeamMeberEntity::getBusinessType, "14")
                .eq(TeamMeberEntity::getDelFlag, "0");
        List<TeamMeberEntity> teamMemberList = teamMeberService.list(queryWrapper);
        if (HussarUtils.isNotEmpty(teamMemberList)) {
            teamMemberList.forEach(
                    item -> {
                        userIdList.add(String.valueOf(item.getPersonId()));
                    }
            );
        }

        //2、获取关注员
        LambdaQueryWrapper<FocusEntity> queryFocusWrapper = new LambdaQueryWrapper<>();
        // Focus rows use the same business type but no deletion filter; the follower is taken from
        // the row's creator field.
        queryFocusWrapper
                .eq(FocusEntity::getBusinessId, wallchartId)
                .eq(FocusEntity::getBusinessType, "14");
        List<FocusEntity> focusList = focusService.list(queryFocusWrapper);
        if (HussarUtils.isNotEmpty(focusList)) {
            focusList.forEach(
                    item -> {
                        userIdList.add(String.valueOf(item.getCreatePersion()));
                    }
            );
        }
        // The list can contain duplicates when a user is both member and follower; the callers
        // here apply distinct before sending.
        return userIdList;
    }

    /**
     * 导入模板下载
     *
     * @param response 导入模板
     */
    @Override
    public void importTemplate(HttpServletResponse response) {
        // An empty list makes the writer emit only the header row derived from
        // WallchartCustomerImportDto.
        List<WallchartCustomerImportDto> list = new ArrayList<>();
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "图客户导入模板", WallchartCustomerImportDto.class);
    }

    /**
     * 查询导入记录列表，导入模块，下方的查询列表
     *
     * @param dto 查询条件
     * @return 结果
     */
    @Override
    public Page<WallchartCustomerImport> queryImportRecordList(WallchartCustomerImportDto dto) {
        // The mapper paginates through the page, and the records are attached afterwards.
        Page<WallchartCustomerImport> page = dto.getPage();
        List<WallchartCustomerImport> list = wallchartCustomerImportMapper.queryImportRecordList(page, dto);
        page.setRecords(list);
        return page;
    }

    /**
     * 下载导入失败的记录表
     *
     * @param response 需要导出相关数据，及入参信息
     */
    @Override
    public void downloadFailCustomer(HttpServletResponse response, WallchartCustomerFailDto dto) {
        // Without an import record id nothing is written to the response.
        if (ToolUtil.isEmpty(dto.getImportRecordId())) {
            return;
        }
        LambdaQueryWrapper<WallchartCustomerFail> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WallchartCustomerFail::getImportRecordId, dto.getImportRecordId());
        List<WallchartCustomerFail> list = wallchartCustomerFailMapper.selectList(queryWrapper);
        //人员规模数据
        List<DicVo> staffNumList = dictBoService.getDicValue("staff_nums", null, null);
        // Maps stored dictionary values back to labels, the reverse of the import mapping; on
        // duplicate values the later label wins.
        Map<String, Object> staffNumMap = staffNumList.stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel, (key, value) -> value));
        //最新年营收数据
        List<DicVo> lastRevenueList = dictBoService.getDicValue("last_revenue", null, null);
        Map<String, Object> lastRevenueMap = lastRevenueList.stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel, (key, value) -> value));
        //信息重要度
        List<DicVo> informationImportanceList = dictBoService.getDicValue("info_importance", null, null);
        Map<String, Object> informationImportanceMap = informationImportanceList.stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel, (key, value) -> value));

        // Only codes found in the dictionaries are replaced; unknown or empty codes are exported
        // as stored.
        for (WallchartCustomerFail importFailCustomer : list) {
            if (ToolUtil.isNotEmpty(importFailCustomer.getStaffNums()) && null != staffNumMap.get(importFailCustomer.getStaffNums())) {
                importFailCustomer.setStaffNums(staffNumMap.get(importFailCustomer.getStaffNums()).toString());
            }
            if (ToolUtil.isNotEmpty(importFailCustomer.getLastRevenue()) && null != lastRevenueMap.get(importFailCustomer.getLastRevenue())) {
                importFailCustomer.setLastRevenue(lastRevenueMap.get(importFailCustomer.getLastRevenue()).toString());
            }
            if (ToolUtil.isNotEmpty(importFailCustomer.getInformationImportance()) && null != informationImportanceMap.get(importFailCustomer.getInformationImportance())) {
                importFailCustomer.setInformationImportance(informationImportanceMap.get(importFailCustomer.getInformationImportance()).toString());
            }
        }

        WriteExcel writeExcel = new WriteExcel();
        // Exported through WallchartCustomerFailVo, whose fields decide the columns of the failure
        // sheet.
        writeExcel.writeBigExcel(response, list, "图客户导入失败记录", WallchartCustomerFailVo.class);
    }

    /**
     * 转为正式客户
     *
     * @param dto 图客户ID、系统客户ID
     * @return 结果
     */
    @Override
    @Transactional
    public Boolean toFormal(WallchartCustomerDto dto) {
        //1、更新图客户对应字段
        //（1）图客户与客户绑定关系、系统客户ID、名称、负责人、系统客户创建时间：自动填充
        if (ToolUtil.isEmpty(dto.getWallchartCustomerId()) || ToolUtil.isEmpty(dto.getSysCustomerId())) {
            // Both ids are required; missing either returns false without any change or message.
            return false;
        }
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        //获取当前作战地图客户对象
        WallchartCustomer wallchartCustomer = baseMapper.selectById(dto.getWallchartCustomerId());
        List<Long> sysCustomerIdList = new ArrayList<>();
        sysCustomerIdList.add(dto.getSysCustomerId());
        //查询出系统客户对象
        List<CustomerAPIVo> customerByIdVoList = customerAPIService.selectCustomerByIdNoPermission(sysCustomerIdList);
        //将图客户对象更新为系统客户对象
        Map<Long, CustomerAPIVo> customerByIdMap = customerByIdVoList.stream().collect(Collectors.toMap(CustomerAPIVo::getCustomerId, item -> item, (key, value) -> value));
        // If the system customer is not found, the chart customer is still written back unchanged
        // and the notifications still go out.
        if (ToolUtil.isNotEmpty(customerByIdMap.get(dto.getSysCustomerId()))) {
            CustomerAPIVo customerEntity = customerByIdMap.get(dto.getSysCustomerId());
            wallchartCustomer.setSysCustomerId(customerEntity.getCustomerId());
            wallchartCustomer.setSysCustomerName(customerEntity.getCustomerName());
            wallchartCustomer.setSysCustomerChargeUser(customerEntity.getChargePersonId());
            wallchartCustomer.setSysCustomerChargeUserName(customerEntity.getChargePersonName());
            wallchartCustomer.setCustomerShortName(customerEntity.getCustomerReferredName());
            wallchartCustomer.setSysCustomerCreateTime(customerEntity.getCreateTime());
            if (ToolUtil.isNotEmpty(customerEntity.getSuperiorCustomerId()))
            {
                // The superior customer id arrives as a string and must parse as a long.
                wallchartCustomer.setSuperiorCustomerId(Long.parseLong(customerEntity.getSuperiorCustomerId()));
            }
            //复制系统客户的其余同名属性
            BeanUtil.copyProperties(customerEntity, wallchartCustomer);

        }
        // copyProperties ran after the explicit assignments, so a same-named property on the
        // system customer takes precedence in what is written here.
        baseMapper.updateById(wallchartCustomer);

        //3、根据图id查询图名称等信息，处理推送消息
        Wallchart wallchart = wallchartMapper.selectById(wallchartCustomer.getWallchartId());
        if (ToolUtil.isNotEmpty(wallchart)) {

            //消息转待办
            List<EimPushMessage> eimPushMessageList = new ArrayList<>();
            List<AddSysMessageType> addSysMessageTypeList = new ArrayList<>();

            // Recipients are team members, followers and the chart owner, deduplicated in
            // first-seen order.
            List<String> userList = getTeamMemberAndFocusUser(wallchart.getWallchartId());
            userList.add(String.valueOf(wallchart.getChargePersonId()));
            List<String> userIdList = userList.stream().distinct().collect(Collectors.toList());
            //构造消息转代办
            String title = "挂图作战【" + wallchart.getWallchartName() + "】中的图客户已转正式客户";
            String content = "图客户名称【" + wallchartCustomer.getWallchartCustomerName() + "】，请了解";
            // The push links to the chart customer id; addToSysMessageTypeList splits the same
            // recipients into groups of 50.
            addToEimPushMessageList(eimPushMessageList, title, content, dto.getWallchartCustomerId(), userIdList);
            //构造站内消息
            String contentUnify = "【图客户转正式客户提醒】挂图作战【" + wallchart.getWallchartName() + "】中的图客户【" +
                    wallchartCustomer.getWallchartCustomerName() + "】已转正式客户，请了解。";
            addToSysMessageTypeList(addSysMessageTypeList, contentUnify, date, userIdList, user, dto.getWallchartCustomerId());
            //发送消息转待办
            if (CollectionUtil.isNotEmpty(eimPushMessageList)) {
                for (EimPushMessage message : eimPushMessageList) {
                    // Messages are sent inside the transaction, after the update statement has
                    // been issued.
                    EimPushUtil.pushJqxArticleMessage(message.getTitle(), message.getContent(), message.getUrl(), message.getBid(), message.getSendUsers());
                }
            }
            //发送系统消息
            if (CollectionUtil.isNotEmpty(addSysMessageTypeList)) {
                for (AddSysMessageType messageType : addSysMessageTypeList) {
                    UnifyUtil.sendMessage(messageType);
                }
            }
        }
        return true;
    }

    /**
     * 根据系统客户ID，查询出相关的作战地图，然后更新相关作战地图对应的图客户
     *
     * @param sysCustomerId 系统客户ID
     * @return 结果
     */
    @Transactional
    @Override
    public Boolean updateWallchartCustomerStatusBySysCustomerId(Long sysCustomerId) {
        // Called when a system customer changes, so every chart holding that customer gets its
        // status recomputed.
        logger.info("###########系统客户信息发生变化，更新相关图客户状态###" + sysCustomerId);
        //1、根据系统客户ID查询相关所有作战地图ID
        List<Wallchart> wallchartList = wallchartMapper.getWallchartListBySysCustomerId(sysCustomerId);
        logger.info("###########查询到的相关挂图作战为：" + JSON.toJSONString(wallchartList));
        if (CollectionUtil.isNotEmpty(wallchartList) && wallchartList.size() > 0) {
            //2、根据作战地图ID列表查询相关的作战地图规则，方便后续按照规则更新
            List<Long> wallchartIds = wallchartList.stream().map(Wallchart::getWallchartId).collect(Collectors.toList());
            LambdaQueryWrapper<WallchartRule> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(WallchartRule::getWallchartId, wallchartIds);
            queryWrapper.eq(WallchartRule::getDelFlag, "0");
            List<WallchartRule> wallchartRuleList = wallchartRuleMapper.selectList(queryWrapper);
            // Keys live rules by chart id for the per-chart loop below.
            Map<Long, WallchartRule> wallchartRuleMap = wallchartRuleList.stream().collect(Collectors.toMap(WallchartRule::getWallchartId, Function.identity()));
            logger.info("###########查询到的相关挂图规则为：" + JSON.toJSONString(wallchartRuleMap));
            //3、根据系统客户ID查询相关所有作战地图下的客户
            LambdaQueryWrapper<WallchartCustomer> customerQueryWrapper = new LambdaQueryWrapper<>();
            customerQueryWrapper.eq(WallchartCustomer::getSysCustomerId, sysCustomerId);
            customerQueryWrapper.eq(WallchartCustomer::getDelFlag, "0");
            // Only chart customers linked to this system customer are loaded, so each chart's
            // update touches just those rows, not all of the chart's customers.
            List<WallchartCustomer> wallchartCustomerList = baseMapper.selectList(customerQueryWrapper);
            Map<Long, List<WallchartCustomer>> wallchartCustomerMap = wallchartCustomerList.stream().collect(Collectors.groupingBy(WallchartCustomer::getWallchartId));
            logger.info("###########查询到的相关挂图客户为：" + JSON.toJSONString(wallchartCustomerMap));

            //4、按照每个地图的规则更新
            wallchartList.forEach(
                    wallchart -> {
                        // Charts lacking a live rule or a matching customer are skipped.
                        if (ToolUtil.isNotEmpty(wallchartRuleMap.get(wallchart.getWallchartId()))
                                && ToolUtil.isNotEmpty(wallchartCustomerMap.get(wallchart.getWallchartId()))) {
                            logger.info("###########开始更新挂图作战【" + wallchart.getWallchartName() + "】下的图客户状态");
                            WallchartRule wallchartRule = wallchartRuleMap.get(wallchart.getWallchartId());
                            List<WallchartCustomer> wallchartCustomers = wallchartCustomerMap.get(wallchart.getWallchartId());
                            updateWallchartCustomerStatus(wallchart, wallchartCustomers, wallchartRule);
                            logger.info("###########挂图作战【" + wallchart.getWallchartName() + "】下的图客户状态，更新结束");
                        }
                    }
            );
        }
        return true;
    }

    /*
     * 按作战地图规则计算并更新图客户状态，状态有变化时推送消息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateWallchartCustomerStatus(Wallchart wallchart,List<WallchartCustomer> wallchartCustomerList,WallchartRule rule) {
        // A null chart returns false; the rule and customer list are read without checks and must
        // be non-null.
        if (ToolUtil.isEmpty(wallchart))
        {
            return false;
        }
        logger.info("###########图客户状态开始更新啦，挂图作战名称【" + wallchart.getWallchartName() + "】，挂图作战id：【" + wallchart.getWallchartId() + "】");
        long start = System.currentTimeMillis();
        //获取当前登录人信息
        LocalDateTime date = LocalDateTime.now();
        // The current user becomes the in-site message sender; with no user bound,
        // addToSysMessageTypeList falls back to a system sender.
        SecurityUser user = BaseSecurityUtil.getUser();

        String startDate = "";
        // Only flag "0" sets a lower bound at the chart start day's midnight; any other value
        // counts every record up to the end bound.
        if ("0".equals(rule.getStatisticsBeforeStart())) {
            startDate = wallchart.getWallchartStartDate().toString();
        }
        // The end bound is the chart end day at 23:59:59, so records created during the last day
        // still count.
        String endDate = wallchart.getWallchartEndDate().toString() + " 23:59:59";
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime createTimeStart = null;
        if (ToolUtil.isNotEmpty(startDate)) {
            createTimeStart = LocalDateTime.parse(startDate + " 00:00:00", formatter);
        }
        LocalDateTime createTimeEnd = LocalDateTime.parse(endDate, formatter);
        //根据图、图客户、图设置，计算图客户状态，并更新数据库
        List<Long> sysCustomerIdList = wallchartCustomerList.stream()
                .map(WallchartCustomer::getSysCustomerId)
                .collect(Collectors.toList());
        // Unlinked chart customers have no system id; nulls are removed so the batch queries
        // receive only real ids.
        sysCustomerIdList.removeAll(Collections.singleton(null));
        // Names are collected for every customer, linked or not, because the connect rule 3 works
        // by name matching.
        List<String> wallchartCustomerNameList = wallchartCustomerList.stream()
                .map(WallchartCustomer::getWallchartCustomerName)
                .collect(Collectors.toList());
        logger.info("**********1、获取查询时间、客户ID集合、客户名称集合等参数，结束，用时" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        // Each step reuses this start variable; the logged seconds are elapsed milliseconds
        // divided by 1000.
        start = System.currentTimeMillis();
        //1. 查询所有客户的第一个联系人集合
        Map<Long, ContactAPIVo> contractVoMap = getFirstContractByCustomerVoMap(sysCustomerIdList, createTimeStart, createTimeEnd);
        logger.info("**********2、查询所有客户的第一个联系人，结束，用时" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        start = System.currentTimeMillis();
        //2. 查询所有客户的第一条跟进记录集合
        Map<Long, TrackRecordAPIVo> trackRecordVoMap = getFirstRecordByCustomerVoMap(sysCustomerIdList, createTimeStart, createTimeEnd);
        logger.info("**********3、查询所有客户的第一条跟进记录，结束，用时" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        start = System.currentTimeMillis();
        //3. 查询所有图客户名称能精确匹配的客户集合
        List<CustomerAPIVo> customerByNameVoList = customerAPIService.selectCustomerByNameNoPermission(wallchartCustomerNameList, createTimeStart, createTimeEnd);
        // Keyed by system customer id, so the connect rule finds a linked customer by id and an
        // unlinked one by scanning the names.
        Map<Long, CustomerAPIVo> customerByNameVoMap = customerByNameVoList.stream().collect(Collectors.toMap(CustomerAPIVo::getCustomerId, Function.identity()));
        logger.info("**********4、查询所有图客户名称能精确匹配的客户，结束，用时" + (System.currentTimeMillis() - start) / 1000.0 + "秒");


        start = System.currentTimeMillis();
        //4. 查询所有客户在挂图规则指定阶段及以后的商机集合(不统计废弃、输单、只转客户)
        List<Long> productIdList = new ArrayList<>();
        // productIds is comma-separated and each part must parse as a long; an empty value leaves
        // the product list empty.
        if (ToolUtil.isNotEmpty(wallchart) && ToolUtil.isNotEmpty(wallchart.getProductIds())) {
            String[] productIdArr = wallchart.getProductIds().split(",");
            for (String productId : productIdArr) {
                productIdList.add(Long.valueOf(productId));
            }
        }
        // Earliest-created opportunity per customer at or beyond the rule's stage, inside the time
        // window, limited to the chart's products.
        Map<Long, OpportunityAPIVo> opportunityVoMap = getOpportunityVoMap(sysCustomerIdList, productIdList, rule.getOpportunityStage(), createTimeStart, createTimeEnd);
        logger.info("**********5、查询所有客户在挂图规则指定阶段及以后的商机集合(不统计废弃、输单、只转客户)，结束，用时" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        start = System.currentTimeMillis();
        //5. 查询所有客户赢单的商机集合
        Map<Long, OpportunityAPIVo> opportunityWinVoMap = getWinOpportunityVoMap(sysCustomerIdList, productIdList, createTimeStart, createTimeEnd);
        logger.info("**********6、查询所有客户赢单的商机集合，结束，用时" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        start = System.currentTimeMillis();
        //6、查询消息接收人员
        List<String> userList = getTeamMemberAndFocusUser(wallchart.getWallchartId());
        // The chart owner is added to members and followers; distinct removes repeats while
        // keeping first-seen order.
        userList.add(String.valueOf(wallchart.getChargePersonId()));
        List<String> userIdList = userList.stream().distinct().collect(Collectors.toList());
        logger.info("**********7、查询消息接收人员，结束，用时" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        start = System.currentTimeMillis();
        //7. 更新待建联、已建联、跟进中、已签约时间，并更新客户状态
        List<WallchartCustomer> updateWallchartCustomerList = new ArrayList<>();
        //待推送的消息
        List<EimPushMessage> eimPushMessageList = new ArrayList<>();
        List<AddSysMessageType> addSysMessageTypeList = new ArrayList<>();
        logger.info("#######开始循环判断图客户当前状态#######");
        // Status is rebuilt each run: closed rows are left untouched, others reset to the default
        // status with no connect date and are then raised by the connect, follow and sign checks
        // in that order, each later match overwriting status and progress text. Example: a
        // customer with a matching contact and a won opportunity ends signed, and only the signed
        // text is sent.
        for (WallchartCustomer wallchartCustomer : wallchartCustomerList) {
            //已关闭的数据不进行更新
            String oldCustomerStatus = wallchartCustomer.getCustomerStatus();
            if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CLOSED.equals(oldCustomerStatus)) {
                continue;
            }
            // Only status and connect date are reset; follow and sign dates keep their loaded
            // values unless their own rule matches again.
            wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_DEFAULT);
            wallchartCustomer.setConnectDate(null);
            String progressContent = "";

            // 1、根据“待建联”字段类型，取客户的第一个联系人的建立日期/第一条跟进记录日期/客户创建时间 --> 确保客户状态、相关时间从低到高更新
            int connectRule = Integer.parseInt(rule.getConnectRule());
            String relationType = rule.getRelationType();
            // connectRule, followRule and signRule are parsed from string codes; a null or
            // non-numeric code throws and the transaction rolls back.
            String connectedContent = checkAndSetConnected(wallchartCustomer, connectRule, relationType, customerByNameVoMap, contractVoMap, trackRecordVoMap);
            if (ToolUtil.isNotEmpty(connectedContent)) {
                progressContent = connectedContent;
            }
            // 2、根据“跟进中”字段类型，组合商机阶段判断 --> 确保客户状态、相关时间从低到高更新
            int followRule = Integer.parseInt(rule.getFollowRule());
            // Follow runs after connect, so a matching opportunity overrides the connected status
            // and progress text.
            String followContent = checkAndSetFollow(wallchartCustomer, followRule, opportunityVoMap);
            if (ToolUtil.isNotEmpty(followContent)) {
                progressContent = followContent;
            }
            // 3、根据“已签约”字段类型，取客户是否存在商机是赢单 --> 确保客户状态、相关时间从低到高更新
            int signRule = Integer.parseInt(rule.getSignRule());
            // Sign runs last and so has the final say on status whenever a won opportunity exists.
            String signContent = checkAndSetSign(wallchartCustomer, signRule, opportunityWinVoMap);
            if (ToolUtil.isNotEmpty(signContent)) {
                progressContent = signContent;
            }
            //更新后状态发生发化，则加入待更新的列表，循环结束后统一更新
            if (!oldCustomerStatus.equals(wallchartCustomer.getCustomerStatus())) {
                // Only rows whose status differs from the stored one are written; the stored
                // status must be non-null because equals is called on it.
                updateWallchartCustomerList.add(wallchartCustomer);
            }
            // 4、添加消息推送和待办
            //客户等级发生发化，则发送相关消息转待办
            if (ToolUtil.isNotEmpty(progressContent) && !oldCustomerStatus.equals(wallchartCustomer.getCustomerStatus())) {
                // A message is built only when the status changed and the last matching check
                // produced text; a drop back to the default status changes the row but sends
                // nothing.
                Long wallchartCustomerId = wallchartCustomer.getWallchartCustomerId();
                //构造消息转代办
                String title = "挂图作战【" + wallchart.getWallchartName() + "】图客户【" + wallchartCustomer.getWallchartCustomerName() + "】有新的进展";
                addToEimPushMessageList(eimPushMessageList, title, progressContent, wallchartCustomerId, userIdList);
                String contentUnify = "【图客户推进状态提醒】挂图作战【" + wallchart.getWallchartName() + "】图客户【" + wallchartCustomer.getWallchartCustomerName() + "】有新的进展：" + progressContent;
                addToSysMessageTypeList(addSysMessageTypeList,contentUnify,date,userIdList,user,wallchartCustomerId);
            }
        }
        logger.info("**********8、循环判断图客户当前状态，结束，用时#######" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        start = System.currentTimeMillis();
        //数据库保存客户状态更新
        if (CollectionUtil.isNotEmpty(updateWallchartCustomerList)) {
            logger.info("###########本次更新的图客户有：" + JSON.toJSONString(updateWallchartCustomerList));
            // One batch update writes the new statuses and dates for all changed rows.
            baseMapper.updateWallchartCustomerStatusBatch(updateWallchartCustomerList);
        }
        logger.info("**********9、批量更新图客户状态，结束，用时#######" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        start = System.currentTimeMillis();
        // 发送金企信消息
        if (CollectionUtil.isNotEmpty(eimPushMessageList)) {
            for (EimPushMessage message : eimPushMessageList) {
                // Push and in-site messages go out after the batch update, one call per prepared
                // message.
                EimPushUtil.pushJqxArticleMessage(message.getTitle(), message.getContent(), message.getUrl(), message.getBid(), message.getSendUsers());
            }
        }
        logger.info("**********10、批量发送金企信消息通知，结束，用时#######" + (System.currentTimeMillis() - start) / 1000.0 + "秒");

        start = System.currentTimeMillis();
        // 发送站内消息
        if (CollectionUtil.isNotEmpty(addSysMessageTypeList)) {
            for (AddSysMessageType messageType : addSysMessageTypeList) {
                UnifyUtil.sendMessage(messageType);
            }
        }
        logger.info("**********11、批量发送站内信消息通知，结束，用时#######" + (System.currentTimeMillis() - start) / 1000.0 + "秒");
        logger.info("###########图客户状态更新结束啦");
        return true;
    }

    /**
     * Writes an operate-log entry of business type "15" tied to one business id and name at the
     * current time; productType selects the kind of entry.
     */
    private void saveTrackRecord(Long businessId, String businessName, String productType, String recordContent) {
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setBusinessType("15");
        operateRecordDO.setProduceType(productType);
        operateRecordDO.setRecordContent(recordContent);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(businessId);
        operateRecordAPIService.saveOperateLog(operateRecordDO,
                CrmBusinessTypeEnum.WALLCUSTOMER,
                businessId,
                businessName,
                LocalDateTime.now(),
                false,
                businessIds
        );
    }

    /**
     * Fills a message sent without a logged-in user: the super-admin constant becomes creator and
     * editor, the release time is formatted as yyyy-MM-dd HH:mm:ss, the message type is the
     * "other" constant and openWay is "1".
     */
    public static void systemMessage(AddSysMessageType addSysMessageType, String messageContent, LocalDateTime date, String userId, String messageIssue, String businessAddress, String mobileBusinessAddress) {
        addSysMessageType.setMessageContent(messageContent);
        addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
        addSysMessageType.setUserId(userId);
        addSysMessageType.setMessageIssue(messageIssue);
        addSysMessageType.setCreator(CommonConstant.SUPER_ADMIN);
        addSysMessageType.setLastEditor(CommonConstant.SUPER_ADMIN);
        addSysMessageType.setBusinessAddress(businessAddress);
        addSysMessageType.setMobileBusinessAddress(mobileBusinessAddress);
        addSysMessageType.setOpenWay("1");
    }

    /**
     * 读取文件数据存储到list中
     *
     * @param file         上传的文件
     * @param wallchartId   作战地图-图ID
     * @param relationType 作战地图-规则-客户关联名称或者统一信用代码
     * @return wallchartCustomerList
     */
    private List<WallchartCustomer> readExcelDataToList(MultipartFile file, Long wallchartId, String relationType) {
        List<WallchartCustomer> wallchartCustomerList = new ArrayList<>();
        try {
            // Reads rows into WallchartCustomerImportDto; any exception here or below, including a
            // bad number, becomes one BaseException with a generic message and aborts the import.
            List<WallchartCustomerImportDto> list = ReadExcel.readExcel(file, WallchartCustomerImportDto.class);
            if (CollectionUtil.isNotEmpty(list)) {
                //规模数据
                List<DicVo> staffNumList = dictBoService.getDicValue("staff_nums", null, null);
                // Dictionary maps go from label to value so the readable text in the sheet is
                // stored as a code; on duplicate labels the later value wins.
                Map<String, Object> staffNumMap = staffNumList.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (key, value) -> value));
                //最新年营收数据
                List<DicVo> lastRevenueList = dictBoService.getDicValue("last_revenue", null, null);
                Map<String, Object> lastRevenueMap = lastRevenueList.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (key, value) -> value));
                //信息重要度
                List<DicVo> informationImportanceList = dictBoService.getDicValue("info_importance", null, null);
                Map<String, Object> informationImportanceMap = informationImportanceList.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (key, value) -> value));
                //查询有效的人员信息
                LambdaQueryWrapper<SysUsers> userWrapper = new LambdaQueryWrapper<SysUsers>()
                        .ne(SysUsers::getAccountStatus, "2")
                        .ne(SysUsers::getIsSys, "1");
                // Candidate owners are users whose account status is not "2" and who are not
                // flagged as system users.
                List<SysUsers> userList = sysUsersMapper.selectList(userWrapper);
                // Owners are matched by user name; if two users share a name, the later one wins.
                Map<String, SysUsers> userMap = userList.stream().collect(Collectors.toMap(SysUsers::getUserName, Function.identity(), (key, value) -> value));
                //查询组织数据
                List<SysStru> struList = sysStruMapper.selectList(new LambdaQueryWrapper<SysStru>()
                        .ne(SysStru::getOrganAlias, "离职人员"));
                // Departments are keyed by id, excluding the one aliased as departed staff, so an
                // owner in that department gets no owning department.
                Map<Long, String> struMap = struList.stream().collect(Collectors.toMap(SysStru::getId, SysStru::getOrganAlias, (key, value) -> value));


                //查询客户信息，用于后续匹配使用
                List<String> wallchartCustomerNameList = list.stream()
                        .map(WallchartCustomerImportDto::getWallchartCustomerName)
                        .collect(Collectors.toList());
                // One batch lookup for all names in the file, without a time window.
                List<CustomerAPIVo> customerByNameVoList = customerAPIService.selectCustomerByNameNoPermission(wallchartCustomerNameList, null, null);
                Map<String, CustomerAPIVo> customerByNameVoMap = customerByNameVoList.stream().collect(Collectors.toMap(CustomerAPIVo::getCustomerName, Function.identity()));

                // Each sheet row becomes one chart customer; an unmatched owner name is kept as
                // typed with no owner id.
                list.forEach(wallchartCustomerImportDto -> {
                    WallchartCustomer wallchartCustomer = new WallchartCustomer();
                    //作战地图id
                    wallchartCustomer.setWallchartId(wallchartId);
                    wallchartCustomer.setWallchartCustomerName(wallchartCustomerImportDto.getWallchartCustomerName());

                    //负责人、所属部门
                    String chargePersonName = wallchartCustomerImportDto.getChargePersonName();
                    wallchartCustomer.setChargePersonName(chargePersonName);
                    // Department fields are set only when the owner's department is among the
                    // loaded departments.
                    if (ToolUtil.isNotEmpty(userMap.get(chargePersonName))) {
                        SysUsers userInfo = userMap.get(chargePersonName);
                        wallchartCustomer.setChargePersonId(userInfo.getId());
                        if (ToolUtil.isNotEmpty(struMap.get(userInfo.getDepartmentId()))) {
                            wallchartCustomer.setOwnDepartment(userInfo.getDepartmentId());
                            wallchartCustomer.setOwnDepartmentName(struMap.get(userInfo.getDepartmentId()));
                        }
                    }

                    //人员规模
                    String staffNums = wallchartCustomerImportDto.getStaffNums();
                    // A value missing from the dictionary leaves the field unset instead of
                    // storing the raw text; revenue and importance follow the same rule.
                    if (ToolUtil.isNotEmpty(staffNumMap.get(staffNums))) {
                        wallchartCustomer.setStaffNums(staffNumMap.get(staffNums).toString());
                    }
                    //最新年营收
                    String lastRevenue = wallchartCustomerImportDto.getLastRevenue();
                    if (ToolUtil.isNotEmpty(lastRevenueMap.get(lastRevenue))) {
                        wallchartCustomer.setLastRevenue(lastRevenueMap.get(lastRevenue).toString());
                    }
                    //信息重要度
                    String inforImport = wallchartCustomerImportDto.getInformationImportance();
                    if (ToolUtil.isNotEmpty(informationImportanceMap.get(inforImport))) {
                        wallchartCustomer.setInformationImportance(informationImportanceMap.get(inforImport).toString());
                    }
                    //电话
                    wallchartCustomer.setTelephone(wallchartCustomerImportDto.getTelephone());
                    //客户描述
                    wallchartCustomer.setCustomerDescription(wallchartCustomerImportDto.getCustomerDescription());
                    //备注
                    wallchartCustomer.setRemark(wallchartCustomerImportDto.getRemark());

                    // 按名称精确匹配
                    if ("1".equals(relationType)) {
                        if (null != customerByNameVoMap.get(wallchartCustomer.getWallchartCustomerName())) {
                            CustomerAPIVo customerVo = customerByNameVoMap.get(wallchartCustomer.getWallchartCustomerName());

                            // Snapshots the sheet values before the system customer's properties
                            // overwrite same-named fields.
                            WallchartCustomer copyWallchartCustomer = BeanUtil.copy(wallchartCustomer, WallchartCustomer.class);

                            // 强制匹配后，以系统客户中的信息为准
                            BeanUtil.copyProperties(customerVo, wallchartCustomer);

                            // Restores the six fields the sheet owns, so staff size, revenue,
                            // importance, telephone, description and remark come from the file
                            // while everything else comes from the system customer.
                            wallchartCustomer.setStaffNums(copyWallchartCustomer.getStaffNums());
                            wallchartCustomer.setLastRevenue(copyWallchartCustomer.getLastRevenue());
                            wallchartCustomer.setInformationImportance(copyWallchartCustomer.getInformationImportance());
                            wallchartCustomer.setTelephone(copyWallchartCustomer.getTelephone());
                            wallchartCustomer.setCustomerDescription(copyWallchartCustomer.getCustomerDescription());
                            wallchartCustomer.setRemark(copyWallchartCustomer.getRemark());

                            wallchartCustomer.setSysCustomerId(customerVo.getCustomerId());
                            wallchartCustomer.setSysCustomerName(customerVo.getCustomerName());
                            wallchartCustomer.setSysCustomerChargeUser(customerVo.getChargePersonId());
                            wallchartCustomer.setSysCustomerChargeUserName(customerVo.getChargePersonName());
                            wallchartCustomer.setSysCustomerCreateTime(customerVo.getCreateTime());

                            // Region codes are parsed from strings; a non-numeric value throws and
                            // the whole read fails through the catch below.
                            wallchartCustomer.setCityCode(customerVo.getCity() == null ? null : Long.valueOf(Long.parseLong(customerVo.getCity())));
                            wallchartCustomer.setProvinceCode(customerVo.getProvince() == null ? null : Long.valueOf(Long.parseLong(customerVo.getProvince())));
                            wallchartCustomer.setCountryCode(customerVo.getCounty() == null ? null : Long.valueOf(Long.parseLong(customerVo.getCounty())));
                        }
                    } else if ("2".equals(relationType)) {
                        //按统一社会信用代码精确匹配,暂未开发
                        System.out.println("平台暂不支持按统一社会信用代码精确匹配");
                    }
                    // Defaults are applied last, so status, deletion flag and creator stamps are
                    // not overwritten by copied properties.
                    customerDefaultInfo(wallchartCustomer);
                    wallchartCustomerList.add(wallchartCustomer);
                });
            }
        } catch (Exception e) {
            logger.error("图客户导入文件读取失败", e);
            // The cause is logged in full while the caller only sees the generic message.
            throw new BaseException("图客户导入文件读取失败");
        }
        return wallchartCustomerList;
    }

    /**
     * Stamps a new record with deletion flag "0", the default status, and creation plus last-edit
     * time, user, department and unit from the logged-in user, so it needs a logged-in user.
     */
    private void customerDefaultInfo(WallchartCustomer wallchartCustomer) {
        //获取当前登录人信息
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        //删除标记
        wallchartCustomer.setDelFlag("0");
        // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
        wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_DEFAULT);
        //创建时间、创建人
        wallchartCustomer.setCreateTime(date);
        wallchartCustomer.setCreator(user.getUserId());
        wallchartCustomer.setCreatorName(user.getUserName());
        wallchartCustomer.setCreateDepartment(user.getDeptId());
        wallchartCustomer.setCreateDepartmentName(user.getDeptName());
        wallchartCustomer.setOwnUnit(user.getTenantId());
        wallchartCustomer.setOwnUnitName(user.getTenantName());
        //编辑人、最后编辑时间、最后编辑人名称
        wallchartCustomer.setLastTime(date);
        wallchartCustomer.setLastEditor(user.getUserId());
        wallchartCustomer.setLastEditorName(user.getUserName());
    }


    /**
     * 保存导入记录
     *
     * @param wallchartId     作战地图ID
     * @param importRecordId 导入记录ID
     * @param importResult   导入结果
     * @param failCount      导入失败数量
     */
    private void saveWallchartCustomerImportRecord(Long wallchartId, Long importRecordId, String importResult, int failCount) {
        // The record id is the same one stored on every failure row, which links the record to its
        // downloadable failures.
        WallchartCustomerImport importRecord = new WallchartCustomerImport();
        importRecord.setImportRecordId(importRecordId);
        importRecord.setWallchartId(wallchartId);
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        importRecord.setDelFlag("0");
        importRecord.setCreateTime(date);
        importRecord.setCreator(user.getUserId());
        importRecord.setCreatorName(user.getUserName());
        importRecord.setCreateDepartment(user.getDeptId());
        importRecord.setCreateDepartmentName(user.getDeptName());
        importRecord.setOwnUnit(user.getTenantId());
        importRecord.setOwnUnitName(user.getTenantName());
        importRecord.setImportResult(importResult);
        importRecord.setFailCount(failCount);
        // Inserted before the failure rows, inside the import's transaction.
        wallchartCustomerImportMapper.insert(importRecord);
    }

    /**
     * 工具方法，将失败数据保持至list中
     *
     * @param failList           保存失败数据集合
     * @param wallchartCustomer  图客户-客户
     * @param importRecordId 导入记录ID
     * @param failMsg        失败原因
     */
    private void addWallchartCustomerToImportFail(List<WallchartCustomerFail> failList,
                                                  WallchartCustomer wallchartCustomer,
                                                  Long importRecordId,
                                                  String failMsg) {
        // Copies the row as read and resolved so the failure export shows the same values, plus
        // the record id and reason.
        WallchartCustomerFail wallchartCustomerFail = new WallchartCustomerFail();
        BeanUtil.copy(wallchartCustomer, wallchartCustomerFail);
        wallchartCustomerFail.setImportRecordId(importRecordId);
        wallchartCustomerFail.setImportFailReason(failMsg);
        failList.add(wallchartCustomerFail);
    }

    /**
     * 工具方法，将负责人变更信息添加到待更新集合
     * @param updateWallchartList 待更新集合
     * @param date 变更时间
     * @param userId 操作人id
     * @param userName 操作人名称
     * @param newChargePersonId 图客户新负责人ID
     * @param newChargePersonName 图客户新负责人名称
     * @param newOwnDepartment 图客户新负责部门Id
     * @param newOwnDepartmentName 图客户新负责部门名称
     * @param wallchartCustomerId 挂图客户ID
     */
    private void addUpdateWallchartCustomerToList(List<WallchartCustomerDto> updateWallchartList,
                                                  LocalDateTime date,
                                                  String userId,
                                                  String userName,
                                                  String newChargePersonId,
                                                  String newChargePersonName,
                                                  Long newOwnDepartment,
                                                  String newOwnDepartmentName,
                                                  Long wallchartCustomerId) {
        // Builds the per-row parameter object consumed by updateChargePersonBatch; all rows in one
        // call share date, operator, new owner and department.
        WallchartCustomerDto dto = new WallchartCustomerDto();
        dto.setWallchartCustomerId(wallchartCustomerId);
        dto.setChangeTime(date);
        dto.setChangePerson(userId);
        dto.setChangePersonName(userName);
        dto.setOwnDepartment(newOwnDepartment);
        dto.setOwnDepartmentName(newOwnDepartmentName);
        dto.setNewChargePersonId(newChargePersonId);
        dto.setNewChargePersonName(newChargePersonName);
        updateWallchartList.add(dto);
    }

    /**
     * 校验客户是否为已签约，并设置状态
     * @param wallchartCustomer 待处理图客户
     * @param signRule  已签约规则类别
     * @param opportunityWinVoMap   赢单商机Map
     * @return 进展内容
     */
    private String checkAndSetSign(WallchartCustomer wallchartCustomer, int signRule, Map<Long, OpportunityAPIVo> opportunityWinVoMap) {
        String progressContent = "";
        // Only sign rule 1 is handled; any other code leaves the customer untouched and returns
        // empty text.
        switch (signRule) {
            //客户下有关联全部产品的商机，且商机处于赢单状态
            case 1:
                if (ToolUtil.isNotEmpty(wallchartCustomer.getSysCustomerId()) && ToolUtil.isNotEmpty(opportunityWinVoMap.get(wallchartCustomer.getSysCustomerId()))) {
                    OpportunityAPIVo opportunityWinVo = opportunityWinVoMap.get(wallchartCustomer.getSysCustomerId());
                    // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
                    wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_SIGNED);
                    // The sign date comes from the opportunity's success date string and becomes
                    // null if missing or not parseable.
                    wallchartCustomer.setSignDate(stringToLocalDateTime(opportunityWinVo.getSuccessDate()));
                    // 拼接进展信息：已成交，成交商机【XXX商机】。
                    progressContent = "已成交，成交商机【" + opportunityWinVo.getOpportunityName() + "】。";
                }
                break;
            default:
                break;
        }
        return progressContent;
    }

    /**
     * 校验客户是否为跟进中，并设置状态
     * @param wallchartCustomer 待处理图客户
     * @param followRule    跟进中规则类别
     * @param opportunityVoMap   指定阶段及以后的商机Map
     * @return  处理后progressContent
     */
    private String checkAndSetFollow(WallchartCustomer wallchartCustomer, int followRule, Map<Long, OpportunityAPIVo> opportunityVoMap) {
        String progressContent = "";
        // Rule 1 uses the earliest qualifying opportunity's creation time as follow date; other
        // codes do nothing.
        switch (followRule) {
            //客户下有关联全部产品的商机，且商机处于指定跟进阶段及以后的阶段（不包括废弃、输单、只转客户，如有多条商机，取包含指定阶段以后的阶段）
            case 1:
                if (ToolUtil.isNotEmpty(wallchartCustomer.getSysCustomerId()) && ToolUtil.isNotEmpty(opportunityVoMap.get(wallchartCustomer.getSysCustomerId()))) {
                    OpportunityAPIVo opportunityVo = opportunityVoMap.get(wallchartCustomer.getSysCustomerId());
                    // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
                    wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_FOLLOW);
                    wallchartCustomer.setFollowDate(opportunityVo.getCreateTime());
                    // 拼接进展信息：跟进中，关联商机【XXX商机】。
                    progressContent = "跟进中，关联商机【" + opportunityVo.getOpportunityName() + "】。";
                }
                break;
            default:
                break;
        }
        return progressContent;
    }

    /**
     * 校验客户是否为已联系，并设置状态
     * @param wallchartCustomer 待处理图客户
     * @param connectRule   已联系规则类别
     * @param relationType  系统客户关联规则类别
     * @param customerByNameVoMap  按名称精确匹配到的客户信息
     * @param contractVoMap 联系人信息集合
     * @param trackRecordVoMap  跟进记录信息集合
     * @return progressContent  检查并设置后Content
     */
    private String checkAndSetConnected(WallchartCustomer wallchartCustomer, int connectRule, String relationType, Map<Long, CustomerAPIVo> customerByNameVoMap,
                                        Map<Long, ContactAPIVo> contractVoMap, Map<Long, TrackRecordAPIVo> trackRecordVoMap) {
        String progressContent = "";
        DateTimeFormatter sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Connect rule 1 uses the earliest contact, 2 the earliest track record, 3 a name match to
        // a system customer created in the window; each match sets the connected status, a connect
        // date and a progress text with that date as yyyy-MM-dd.
        switch (connectRule) {
            //客户下新增联系人
            case 1:
                // The connect date is the creation time of the customer's earliest contact inside
                // the window.
                if (ToolUtil.isNotEmpty(wallchartCustomer.getSysCustomerId()) && ToolUtil.isNotEmpty(contractVoMap.get(wallchartCustomer.getSysCustomerId()))) {
                    ContactAPIVo contactVo = contractVoMap.get(wallchartCustomer.getSysCustomerId());
                    wallchartCustomer.setConnectDate(contactVo.getCreateTime());
                    // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
                    wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CONNECTED);
                    // 拼接进展信息：已建联，建联日期XXXX，关联客户【XXX客户】。
                    progressContent = "已建联，建联日期" + sdf.format(wallchartCustomer.getConnectDate().toLocalDate()) + "，关联客户【" +
                            wallchartCustomer.getSysCustomerName() + "】。";
                }
                break;
            //客户下新增跟进记录
            case 2:
                // The track record map is keyed by the record's typeId, which is looked up with
                // the system customer id.
                if (ToolUtil.isNotEmpty(wallchartCustomer.getSysCustomerId()) && ToolUtil.isNotEmpty(trackRecordVoMap.get(wallchartCustomer.getSysCustomerId()))) {
                    TrackRecordAPIVo trackRecordVo = trackRecordVoMap.get(wallchartCustomer.getSysCustomerId());
                    // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
                    wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CONNECTED);
                    wallchartCustomer.setConnectDate(trackRecordVo.getCreateTime());
                    // 拼接进展信息：已建联，建联日期XXXX，关联客户【XXX客户】。
                    progressContent = "已建联，建联日期" + sdf.format(wallchartCustomer.getConnectDate().toLocalDate()) + "，关联客户【" +
                            wallchartCustomer.getSysCustomerName() + "】。";
                }
                break;
            //关联到系统客户
            case 3:

                // Unlinked rows with relation "1" scan the name-match map and link to the first
                // customer with an identical name, copying its properties and marking the row
                // connected at that customer's creation time.
                if (ToolUtil.isEmpty(wallchartCustomer.getSysCustomerId())) {
                    if ("1".equals(relationType)) {
                        // 按名称精确匹配
                        for (Long key : customerByNameVoMap.keySet()) {
                            CustomerAPIVo customerVo = customerByNameVoMap.get(key);
                            if (customerVo.getCustomerName().equals(wallchartCustomer.getWallchartCustomerName())) {
                                // The new link is stored only if the row's status changed, because
                                // only such rows join the update list.
                                BeanUtil.copyProperties(customerVo, wallchartCustomer);
                                wallchartCustomer.setSysCustomerId(customerVo.getCustomerId());
                                wallchartCustomer.setSysCustomerName(customerVo.getCustomerName());
                                wallchartCustomer.setSysCustomerChargeUser(customerVo.getChargePersonId());
                                wallchartCustomer.setSysCustomerChargeUserName(customerVo.getChargePersonName());
                                wallchartCustomer.setSysCustomerCreateTime(customerVo.getCreateTime());
                                // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
                                wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CONNECTED);
                                wallchartCustomer.setConnectDate(customerVo.getCreateTime());
                                // 拼接进展信息：已建联，建联日期XXXX，关联客户【XXX客户】。
                                progressContent = "已建联，建联日期" + sdf.format(wallchartCustomer.getConnectDate().toLocalDate()) + "，关联客户【" +
                                        wallchartCustomer.getSysCustomerName() + "】。";
                                // Stops at the first match; map iteration order decides which
                                // customer wins when several share the name.
                                break;
                            }
                        }
                    } else if ("2".equals(relationType)) {
                        //按统一社会信用代码精确匹配,暂未开发
                        System.out.println("平台暂不支持按统一社会信用代码精确匹配");
                    }
                } else {
                    // Linked rows count as connected only when their system customer appears in
                    // the name-match results, meaning its name equals one of the chart's customer
                    // names and it was created within the window.
                    if ("1".equals(relationType)) {
                        // 按名称精确匹配
                        if (ToolUtil.isNotEmpty(customerByNameVoMap.get(wallchartCustomer.getSysCustomerId()))) {
                            CustomerAPIVo customerVo = customerByNameVoMap.get(wallchartCustomer.getSysCustomerId());
                            // 客户状态：0-待建联 1-已建联 2-跟进中 3-已签约 4-已关闭
                            wallchartCustomer.setCustomerStatus(WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CONNECTED);
                            wallchartCustomer.setConnectDate(customerVo.getCreateTime());
                            // 拼接进展信息：已建联，建联日期XXXX，关联客户【XXX客户】。
                            progressContent = "已建联，建联日期" + sdf.format(wallchartCustomer.getConnectDate().toLocalDate()) + "，关联客户【" +
                                    wallchartCustomer.getSysCustomerName() + "】。";
                        }
                    } else if ("2".equals(relationType)) {
                        //按统一社会信用代码精确匹配,暂未开发
                        System.out.println("平台暂不支持按统一社会信用代码精确匹配");
                    }
                }
                break;
            default:
                break;
        }
        return progressContent;
    }

    /**
     * 获取首次联系人集合Map
     * @param sysCustomerIdList 客户ID集合
     * @param createTimeStart   统计开始时间
     * @param createTimeEnd     统计结束时间
     * @return contractVoMap 联系人集合对应的Map
     */
    private Map<Long, ContactAPIVo> getFirstContractByCustomerVoMap(List<Long> sysCustomerIdList, LocalDateTime createTimeStart, LocalDateTime createTimeEnd) {
        List<ContactAPIVo> contactVoList = contactAPIService.selectFirstContactByCustomer(sysCustomerIdList, createTimeStart, createTimeEnd);
        // Keeps, per customer id, the contact with the earliest creation time. Example: two
        // contacts for customer 5 created at T2 then T1, with T1 earlier, leave the T1 contact;
        // equal times keep the one seen first.
        Map<Long, ContactAPIVo> contractVoMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(contactVoList)) {
            for (ContactAPIVo contactVo : contactVoList) {
                if (ToolUtil.isEmpty(contractVoMap.get(contactVo.getCustomerId()))) {
                    contractVoMap.put(contactVo.getCustomerId(), contactVo);
                } else {
                    if (contactVo.getCreateTime().isBefore(contractVoMap.get(contactVo.getCustomerId()).getCreateTime())) {
                        contractVoMap.put(contactVo.getCustomerId(), contactVo);
                    }
                }
            }
        }
        return contractVoMap;
    }

    /**
     * 获取首次跟进记录集合Map
     * @param sysCustomerIdList 客户ID集合
     * @param createTimeStart   统计开始时间
     * @param createTimeEnd     统计结束时间
     * @return trackRecordVoMap 跟进记录集合对应的Map
     */
    private Map<Long, TrackRecordAPIVo> getFirstRecordByCustomerVoMap(List<Long> sysCustomerIdList, LocalDateTime createTimeStart, LocalDateTime createTimeEnd) {
        List<TrackRecordAPIVo> trackRecordVoList = trackRecordAPIService.selectFirstRecordByCustomer(sysCustomerIdList, createTimeStart, createTimeEnd);
        // Same earliest-wins reduction as the contact map, keyed by the track record's typeId.
        Map<Long, TrackRecordAPIVo> trackRecordVoMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(trackRecordVoList)) {
            for (TrackRecordAPIVo trackRecordVo : trackRecordVoList) {
                if (ToolUtil.isEmpty(trackRecordVoMap.get(trackRecordVo.getTypeId()))) {
                    trackRecordVoMap.put(trackRecordVo.getTypeId(), trackRecordVo);
                } else {
                    if (trackRecordVo.getCreateTime().isBefore(trackRecordVoMap.get(trackRecordVo.getTypeId()).getCreateTime())) {
                        trackRecordVoMap.put(trackRecordVo.getTypeId(), trackRecordVo);
                    }
                }
            }
        }
        return trackRecordVoMap;
    }

    /**
     * 获取商机集合Map
     * @param sysCustomerIdList 客户ID集合
     * @param productIdList   产品ID集合
     * @param opportunityStage   商机阶段
     * @param createTimeStart   统计开始时间
     * @param createTimeEnd     统计结束时间
     * @return opportunityVoMap 商机集合对应的Map
     */
    private Map<Long, OpportunityAPIVo> getOpportunityVoMap(List<Long> sysCustomerIdList, List<Long> productIdList, String opportunityStage, LocalDateTime createTimeStart, LocalDateTime createTimeEnd) {
        // The rule's stage value is passed through unchanged together with the product and time
        // filters.
        List<OpportunityAPIVo> opportunityVoList = opportunityAPIService.selectByCustomerIdAndStageAndTime(sysCustomerIdList, productIdList, opportunityStage, createTimeStart, createTimeEnd);
        // The earliest-created opportunity per customer wins, so the follow date is that
        // opportunity's creation time.
        Map<Long, OpportunityAPIVo> opportunityVoMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(opportunityVoList)) {
            for (OpportunityAPIVo opportunityVo : opportunityVoList) {
                if (ToolUtil.isEmpty(opportunityVoMap.get(opportunityVo.getCustomerId()))) {
                    opportunityVoMap.put(opportunityVo.getCustomerId(), opportunityVo);
                } else {
                    if (opportunityVo.getCreateTime().isBefore(opportunityVoMap.get(opportunityVo.getCustomerId()).getCreateTime())) {
                        opportunityVoMap.put(opportunityVo.getCustomerId(), opportunityVo);
                    }
                }
            }
        }
        return opportunityVoMap;
    }

    /**
     * 获取商机集合Map(赢单状态)
     * @param sysCustomerIdList 客户ID集合
     * @param productIdList   产品ID集合
     * @param createTimeStart   统计开始时间
     * @param createTimeEnd     统计结束时间
     * @return opportunityWinVoMap 赢单商机集合对应的Map
     */
    private Map<Long, OpportunityAPIVo> getWinOpportunityVoMap(List<Long> sysCustomerIdList, List<Long> productIdList, LocalDateTime createTimeStart, LocalDateTime createTimeEnd) {
        List<OpportunityAPIVo> opportunityWinVoList = opportunityAPIService.selectWinByCustomerIdAndTime(sysCustomerIdList, productIdList, createTimeStart, createTimeEnd);
        // Picks the won opportunity with the earliest creation time, not the earliest success
        // date; the sign date is then taken from that opportunity's success date.
        Map<Long, OpportunityAPIVo> opportunityWinVoMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(opportunityWinVoList)) {
            for (OpportunityAPIVo opportunityVo : opportunityWinVoList) {
                if (ToolUtil.isEmpty(opportunityWinVoMap.get(opportunityVo.getCustomerId()))) {
                    opportunityWinVoMap.put(opportunityVo.getCustomerId(), opportunityVo);
                } else {
                    if (opportunityVo.getCreateTime().isBefore(opportunityWinVoMap.get(opportunityVo.getCustomerId()).getCreateTime())) {
                        opportunityWinVoMap.put(opportunityVo.getCustomerId(), opportunityVo);
                    }
                }
            }
        }
        return opportunityWinVoMap;
    }

    /**
     * 提交需要发金企信相关参数
     * @param eimPushMessageList 发送的列表
     * @param title 消息标题
     * @param progressContent 消息内容
     * @param wallchartCustomerId 相关变化图客户id
     * @param userIdList 用户id集合
     */
    private void addToEimPushMessageList(List<EimPushMessage> eimPushMessageList, String title, String progressContent, Long wallchartCustomerId, List<String> userIdList) {
        // Every push points to the same fixed path with the chart customer id as business id and
        // goes to the full recipient list in one message.
        EimPushMessage eimPushMessage = new EimPushMessage(title,
                progressContent,
                "/crm/gt/gtzz/xxzl",
                wallchartCustomerId.toString(),
                userIdList);
        eimPushMessageList.add(eimPushMessage);
    }

    /**
     * 添加需要发站内信通知相关参数，接收人每50个一组
     * @param addSysMessageTypeList 待发消息的集合
     * @param contentUnify 消息内容
     * @param date 通知时间
     * @param userIdList 用户id 集合
     * @param user 用户信息
     * @param wallchartCustomerId 相关图客信息
     */
    private void addToSysMessageTypeList(List<AddSysMessageType> addSysMessageTypeList, String contentUnify, LocalDateTime date, List<String> userIdList, SecurityUser user, Long wallchartCustomerId) {
        // Detail page URL: the configured CRM base, the detail path, and ?row= followed by the
        // chart customer id.
        String unifyWebUrl = new StringBuilder().append(unifyProperties.getCrmUrl())
                .append("/crm/wallchart/wallCustomerDetails")
                .append("?row=")
                .append(wallchartCustomerId)
                .toString();
        StringBuilder receiveUserIds = new StringBuilder();
        // Recipients are grouped 50 per message. Example: 120 ids give three messages with 50, 50
        // and 20 ids; an empty list gives none.
        for (int i = 0; i < userIdList.size(); i++) {
            String userId = userIdList.get(i);
            receiveUserIds.append(userId).append(",");
            if ((i + 1) % 50 == 0 || i + 1 == userIdList.size()) {
                // Removes the trailing comma before the group is stored.
                receiveUserIds.deleteCharAt(receiveUserIds.length() - 1);
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                addSysMessageType.setBusinessAddress(unifyWebUrl);
                // Without a logged-in user the message is sent in the super administrator's name;
                // otherwise the user is the sender.
                if (null == user) {
                    systemMessage(addSysMessageType, contentUnify, date, receiveUserIds.toString(), "超级管理员", unifyWebUrl, "");
                } else {
                    UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, receiveUserIds.toString(), user.getUserName(), unifyWebUrl, "");
                }
                addSysMessageTypeList.add(addSysMessageType);
                // Cleared so the next group starts empty.
                receiveUserIds.setLength(0);
            }
        }
    }

    /**
     * 字符串转LocalDateTime类型
     * @param dateTimeStr 需要转换的类型字符串
     * @return 返回LocalDateTime对象，无法解析时返回null
     */
    private LocalDateTime stringToLocalDateTime(String dateTimeStr) {
        if (ToolUtil.isEmpty(dateTimeStr)) {
            return null;
        }
        // A 10-character string is taken as yyyy-MM-dd and padded to midnight; other lengths must
        // already be yyyy-MM-dd HH:mm:ss.
        if (dateTimeStr.length() == 10) {
            //通过修改日期为常规日期样式
            dateTimeStr = dateTimeStr + " 00:00:00";
        }
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        try {
            return LocalDateTime.parse(dateTimeStr, formatter);
        } catch (DateTimeParseException e) {
            // A parse failure is printed to standard error and yields null, so the sign date stays
            // empty instead of aborting the update.
            System.err.println("无法解析日期时间字符串: " + dateTimeStr + ", 异常: " + e.getMessage());
            return null;
        }
    }
    /**
     * 校验当前选中图客户的状态
     *
     * @param wallchartCustomerIdList   当前选中的图客户ID列表
     * @return true：选中的客户都不是（已签约、已关闭）状态
     *         flase：已签约、已关闭客户混杂在其中了
     */
    @Override
    public Boolean checkCustomerStatus(List<Long> wallchartCustomerIdList) {
        // Only non-deleted rows are checked, so deleted ids pass; the result is true when none of
        // the loaded rows has status "3" or "4".
        List<WallchartCustomer> customerList = this.list(new LambdaQueryWrapper<WallchartCustomer>()
                .in(WallchartCustomer::getWallchartCustomerId, wallchartCustomerIdList)
                .eq(WallchartCustomer::getDelFlag, "0")
        );
        List<WallchartCustomer> tempList = customerList.stream()
                .filter(customer -> Arrays.asList("3", "4").contains(customer.getCustomerStatus()))
                .collect(Collectors.toList());
        return CollectionUtil.isEmpty(tempList);
    }

    @Override
    public void addConditionByCustomerPermission(WallchartCustomerDto dto, String customerPermission) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // An empty value or exactly "1" leaves the query unrestricted; the comparison is on the
        // whole string, so "1,2" goes on to the checks below.
        if (HussarUtils.isEmpty(customerPermission)) {
            return;
        }
        List<String> customerPermissionList = Arrays.stream(customerPermission.split(",")).collect(Collectors.toList());
        // 权限为“1”时不添加条件
        if (customerPermission.equals("1")) {
            return;
        }

        // ------------ 根据自己的角色来查询数据 ---------
        // 作战地图团队成员不做限制
        if (checkIsTeamMember(dto.getWallchartId(), user.getUserId())) {
            // Chart team members see all chart customers regardless of the permission value.
            return;
        }

        // 获取登录人的角色信息
        PermissionDto permissionDto = wallchartDataRightModuleService.getUserRolePermission(user);
        // 取得下级管控部门权限
        List<Long> deptList = permissionDto.getPermissionDeptIds();
        if (CollectionUtil.isEmpty(deptList))
        {
            // With no controlled departments, no restriction is added at all.
            return;
        }
        // Default restriction for any value that reaches here: the user's controlled departments
        // plus the current user id from the permission as owner.
        dto.setPermissionDeptList(deptList.stream().map(String::valueOf).collect(Collectors.toList()));
        dto.setChargePersonId(String.valueOf(permissionDto.getCurrentUserId()));
        // ------------ 根据自己的角色来查询数据 ---------

        // 下级客户
        if (customerPermission.equals("2")) {
            // Value "2" widens the department list with the departments the user is in charge of,
            // deduplicated and without -1.
            List<Long> chargeDepartmentList = dataRightBoService.getChargeDepartmentHasDivisions();
            chargeDepartmentList.addAll(deptList);
            chargeDepartmentList = chargeDepartmentList.stream().distinct().filter(deptId -> !deptId.equals(-1L)).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(chargeDepartmentList)) {
                // If filtering leaves nothing, the controlled departments set above stay in place.
                return;
            }
            dto.setPermissionDeptList(chargeDepartmentList.stream().map(String::valueOf).collect(Collectors.toList()));
        }
        // 负责人
        else if (customerPermission.equals("3")) {
            // Value "3" replaces the owner filter with the logged-in user's id; other values keep
            // the defaults set above.
            dto.setChargePersonId(String.valueOf(user.getUserId()));
        }
    }

    /**
     * 判断是否为当前作战地图团队成员
     * @param wallchartId 作战地图id
     * @param userId 登录人id
     * @return 返回判断是否是团队成员结构
     */
    private boolean checkIsTeamMember(Long wallchartId, Long userId)
    {
        // True when any non-deleted team row of business type "14" links this user to the chart.
        List<TeamMeberEntity> teamMeberEntityList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getPersonId, userId)
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getBusinessId, wallchartId)
                .eq(TeamMeberEntity::getBusinessType, "14")
        );
        if (CollectionUtil.isNotEmpty(teamMeberEntityList))
        {
            return true;
        }
        return false;
    }

}
