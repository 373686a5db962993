/*
 * Backs the CRM home dashboard. It serves today's follow-up records and tasks, growth counts
 * compared with the previous period, paged drill-down lists, the opportunity funnel, customer and
 * product rankings, global search and duplicate-name checks. Most statistics methods follow the
 * same path: apply paging defaults, set delFlag "0", copy the user's role permissions into the
 * SalesStatisticsDto, let IndexUtil set the time window, fetch stage ids from the stage process
 * service, then run a CrmIndexMapper query. The dto is changed in place at each step, so the order
 * of these steps decides which filters a query sees. The search and duplicate-check methods fan
 * out to customer, contact, opportunity, competitor and agent queries, and the count variant runs
 * four of them concurrently. Apart from the injected beans and the logger, the class keeps no
 * state between calls.
 */
package com.garnedor.crm.core.index.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.service.IAgentDataRightModuleService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.competitor.service.ICompetitorDataRightModuleService;
import com.garnedor.crm.core.api.contact.service.IContactDataRightModuleService;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.competitor.dao.CompetitorMapper;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.index.dao.CrmIndexMapper;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.service.CrmIndexService;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.index.vo.AllRepeatCountVo;
import com.garnedor.crm.core.index.vo.AllRepeatVo;
import com.garnedor.crm.core.index.vo.AllTypesCountVo;
import com.garnedor.crm.core.index.vo.AllTypesVo;
import com.garnedor.crm.core.index.vo.MobileResourceModuleVo;
import com.garnedor.crm.core.index.vo.RecordCountVo;
import com.garnedor.crm.core.index.vo.SalesAddCountVo;
import com.garnedor.crm.core.index.vo.SalesBigCustomerCountVo;
import com.garnedor.crm.core.index.vo.SalesBigCustomerVo;
import com.garnedor.crm.core.index.vo.SalesCountVo;
import com.garnedor.crm.core.index.vo.SalesFunnelVo;
import com.garnedor.crm.core.index.vo.SalesIncreaseVo;
import com.garnedor.crm.core.index.vo.SalesOpportunityProductCountVo;
import com.garnedor.crm.core.index.vo.SalesProductVo;
import com.garnedor.crm.core.index.vo.SalesRecordCountVo;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.RepeatOpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 首页Service层实现类 系统业务实现类
 *
 */
@Service
public class CrmIndexServiceImpl implements CrmIndexService {

    /**
     * Written to only by selectAllTypesCount, which logs the duration and result of each count
     * query and of the whole call.
     */
    private static final Logger log = LoggerFactory.getLogger(CrmIndexServiceImpl.class);

    /**
     * Runs the dashboard-specific queries: the mobile menu, today's records and tasks, growth
     * counts and pages, the funnel, the rankings and the record statistics.
     */
    @Resource
    private CrmIndexMapper indexMapper;

    /**
     * The customer, opportunity, contact and leads mappers serve two purposes: the per-row name
     * lookups in selectTodayList, and the search queries in selectAllTypes and
     * selectAllTypesCount.
     */
    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private ContactMapper contactMapper;

    @Resource
    private LeadsMapper leadsMapper;

    /**
     * 部门接口
     */
    @Resource
    private ISysStruService struService;

    @Resource
    private CompetitorMapper competitorMapper;

    /**
     * Called with a StageTypeDto whose boolean flags select the stage kinds wanted (start,
     * ongoing, win, lose or end); each caller then reads the matching getStageXxx list from the
     * StageSelectDto it gets back.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * Each data-right service returns a PermissionDto for one domain. Callers either copy it into
     * the query dto or pass it to the mapper as a separate argument, depending on the method.
     */
    @Resource
    private IContactDataRightModuleService contactDataRightModuleService;

    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private ICompetitorDataRightModuleService competitorDataRightModuleService;

    @Resource
    private IAgentDataRightModuleService agentDataRightModuleService;

    /**
     * Used by the duplicate-check methods with a CustomerEntity wrapper cast to the raw Wrapper
     * type, because this service returns CustomerIncludePool rows.
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;

    @Resource
    private OpportunityService opportunityService;

    /**
     * Shared by selectAllRepeatCount and selectAllRepeatOpportunity, so the duplicate-opportunity
     * total and the page are produced by the same query.
     */
    @Resource
    private RepeatOpportunityMapper repeatOpportunityMapper;

    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;

    @Resource
    private IAgentApiService agentApiService;

    @Resource
    private CustomerService customerService;
    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private CompetitorService competitorService;

    /**
     * Supplies the value of OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL, which is passed on to
     * the duplicate-opportunity query.
     */
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;

    /**
     * 获取常用移动资源模块信息列表
     *
     * @return 出参翻译：moduleName：模块名称; moduleIcon 模块图标; name资源名称; actUrl资源url;
     */
    @Override
    public List<MobileResourceModuleVo> getMobileMenu() {
        // Takes no input; the mapper's list is returned unchanged.
        return indexMapper.getMobileMenu();
    }


    /**
     * 获取今天的跟进记录列表
     *
     * @param recordDto 入参翻译：
     *                  @timeRange 查询时间范围
     *                  @nextTime 跟进计划时间
     * @return 出参翻译：
     * @typeId 业务ID
     * @creatTime 跟进时间
     * @budgetPerson 跟进人
     * @content 跟进内容
     * @resultPresentType 跟进结果呈现类型(图标类型，不同类型显示不同的图标)
     * @planDate 计划跟进时间
     */
    @Override
    public Page<TrackRecordAPIVo> selectTodayList(TrackRecordAPIDto recordDto) {
        // When the dto gives no page, page 1 is used; when it gives no size, 10 rows are used. The
        // other paged methods repeat these defaults, except selectAllRepeatAgent.
        Page<TrackRecordAPIVo> page = new Page<>();
        if (recordDto.getCurrent() != null) {
            page.setCurrent(recordDto.getCurrent());
        } else {
            page.setCurrent(1);
        }
        if (recordDto.getSize() != null) {
            page.setSize(recordDto.getSize());
        } else {
            page.setSize(10);
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // The creator filter is set to the logged-in user, overwriting any createPerson sent in
        // the request, so the query is scoped to that user whatever the caller asks.
        recordDto.setCreatePerson(user.getUserId());
        //查询状态
        recordDto.setDelFlag("0");
        // Captured once before the loop, so every task row on the page is compared with the same
        // instant.
        LocalDateTime date = LocalDateTime.now();
        // The page is handed to the mapper for paging; only the rows of this one page are enriched
        // below.
        List<TrackRecordAPIVo> list = indexMapper.selectRecordAndTaskList(recordDto, page);
        // Runs from the last row to the first. No row is removed and rows do not depend on each
        // other, so the direction does not affect the result. Each enriched row costs one extra
        // query, so a page of 10 customer rows issues 10 selectOne calls.
        for (int i = list.size() - 1; i >= 0; i--) {
            // For rows whose businessType is not "8", a display name is looked up by typeId in the
            // table the type selects: "1" customer, "2" opportunity, "3" contact, "4" leads. Any
            // other type leaves businessName as the mapper returned it. Each lookup also requires
            // delFlag "0", so a deleted target leaves the name unset.
            if (!list.get(i).getBusinessType().equals("8")) {
                if (list.get(i).getBusinessType().equals("1")) {
                    // selectOne expects typeId to match at most one undeleted row; MyBatis-Plus
                    // raises an error when it finds several.
                    CustomerEntity customer = customerMapper.selectOne(new LambdaQueryWrapper<CustomerEntity>()
                            .eq(CustomerEntity::getCustomerId, list.get(i).getTypeId())
                            .eq(CustomerEntity::getDelFlag, "0"));
                    if (ToolUtil.isNotEmpty(customer)) {
                        list.get(i).setBusinessName(customer.getCustomerName());
                    }
                }
                if (list.get(i).getBusinessType().equals("2")) {
                    // For opportunities, the stage is copied onto the row as well as the name, so
                    // the list can show customerStageId.
                    OpportunityEntity opportunity = opportunityMapper.selectOne(new LambdaQueryWrapper<OpportunityEntity>()
                            .eq(OpportunityEntity::getOpportunityId, list.get(i).getTypeId())
                            .eq(OpportunityEntity::getDelFlag, "0"));
                    if (ToolUtil.isNotEmpty(opportunity)) {
                        list.get(i).setBusinessName(opportunity.getOpportunityName());
                        //设置商机阶段
                        list.get(i).setCustomerStageId(opportunity.getCustomerStageId());
                    }
                }
                if (list.get(i).getBusinessType().equals("3")) {
                    ContactEntity contact = contactMapper.selectOne(new LambdaQueryWrapper<ContactEntity>()
                            .eq(ContactEntity::getContactId, list.get(i).getTypeId())
                            .eq(ContactEntity::getDelFlag, "0"));
                    if (ToolUtil.isNotEmpty(contact)) {
                        list.get(i).setBusinessName(contact.getContactName());
                    }
                }
                if (list.get(i).getBusinessType().equals("4")) {
                    Leads leads = leadsMapper.selectOne(new LambdaQueryWrapper<Leads>()
                            .eq(Leads::getLeadsId, list.get(i).getTypeId())
                            .eq(Leads::getDelFlag, "0"));
                    if (ToolUtil.isNotEmpty(leads)) {
                        list.get(i).setBusinessName(leads.getLeadsName());
                    }
                }
            } else {
                //判断下任务是否超时
                list.get(i).setOverDeadline(date.isAfter(list.get(i).getTaskLastTime()));
            }
        }
        page.setRecords(list);

        return page;
    }

    /**
     * 增长情况 - 新增数量
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @return 出参翻译：
     * @addCount 本期总数量
     * @sequential 环比上期
     * @rising 是否上升
     * @measure 量纲
     * @total 总数量
     */
    @Override
    public SalesIncreaseVo increaseCount(SalesStatisticsDto dto) {
        // These fixed filters apply to all three increaseCount queries below: undeleted rows,
        // leads state "4", visit type "2", the win stage ids and system-produced records. Only the
        // time fields on dto change between the calls.
        dto.setDelFlag("0");
        dto.setLeadsState("4");
        dto.setVisitType("2");
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        dto.setWinStateIds(stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin());
        dto.setRecordProduceType(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
        // The opportunity permission scope is copied into dto and limits every count below,
        // including the customer and record counts.
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        SalesIncreaseVo increaseVo = new SalesIncreaseVo();
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        //结束阶段
        StageTypeDto stageTypeDto2 = new StageTypeDto();
        stageTypeDto2.setStageEnd(true);
        // The end stage ids are sent to each of the three mapper calls as a separate argument, not
        // through dto.
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto2);
        // The first query counts the current period. getCurrentTimeRange works only through dto,
        // since its return value is not used.
        SalesAddCountVo currentCount = indexMapper.increaseCount(dto, stageSelectDto);
        //上期时间
        IndexUtil.getLastTimeRange(dto);
        // getLastTimeRange has rewritten dto's time fields in place, so this second call with the
        // same dto counts the previous period. Swapping the two range calls would compare the
        // periods the wrong way round.
        SalesAddCountVo lastCount = indexMapper.increaseCount(dto, stageSelectDto);
        //查询范围为所有时间
        dto.setTimeRange(null);
        // With range, start and end all cleared, the third query counts over all time; its results
        // feed only the total fields.
        dto.setStartTime(null);
        dto.setEndTime(null);
        SalesAddCountVo totalCount = indexMapper.increaseCount(dto, stageSelectDto);
        //客户：
        increaseVo.setCustomer(getSalesCountVo((long) currentCount.getCustomer(), (long) lastCount.getCustomer(), "个"));
        // Customer and record totals are plain counts. Only the current-versus-previous comparison
        // goes through getSalesCountVo.
        increaseVo.getCustomer().setTotal(String.valueOf(totalCount.getCustomer()));
        //商机：数量/万元
        Double opportunityNum = currentCount.getOpportunity() != null ? Double.parseDouble(currentCount.getOpportunity().split("/")[1]) : 0D;
        // The opportunity, win, win-product and follow-product values arrive as "count/amount"
        // strings. Index 1 is parsed as the amount, and a null string counts as 0.
        Double lastOpportunityNum = lastCount.getOpportunity() != null ? Double.parseDouble(lastCount.getOpportunity().split("/")[1]) : 0D;
        // The period comparison uses amounts, not counts. For example, "5/20000" now against
        // "3/40000" before gives rising false and "50.00%", because 20000 below 40000 is measured
        // against 40000.
        SalesCountVo opportunity = getSalesCountVoForDouble(opportunityNum, lastOpportunityNum, "个/万元");
        //判断商机 null时 返回 0/0
        String opportunityCount = "";
        // getSalesCountVoForDouble filled addCount with the raw double text. It is replaced here
        // by the count followed by the amount in units of ten thousand, rounded to a whole number
        // with grouping: "12/153000000" becomes "12/15,300", and a null value becomes "0/0".
        if (currentCount.getOpportunity() == null) {
            opportunityCount = "0/0";
        } else {
            String addCount = currentCount.getOpportunity().split("/")[0];
            // DecimalFormat rounds half-even by default, so an amount of 25000 (2.5) shows as "2"
            // and 35000 (3.5) shows as "4".
            opportunityCount = addCount + "/" + new DecimalFormat("#,##0").format(opportunityNum / 10000);
        }
        opportunity.setAddCount(opportunityCount);
        increaseVo.setOpportunity(opportunity);
        //商机 total
        Double totalOpportunityNum = totalCount.getOpportunity() != null ? Double.parseDouble(totalCount.getOpportunity().split("/")[1]) : 0D;
        //判断商机total,null时 返回 0/0
        String totalOpportunityCount = "";
        // The all-time opportunity total uses the same count/amount formatting; totals get no
        // rising flag or percentage of their own.
        if (totalCount.getOpportunity() == null) {
            totalOpportunityCount = "0/0";
        } else {
            String addCount = totalCount.getOpportunity().split("/")[0];
            totalOpportunityCount = addCount + "/" + new DecimalFormat("#,##0").format(totalOpportunityNum / 10000);
        }
        increaseVo.getOpportunity().setTotal(totalOpportunityCount);
        //赢单 数量/万元
        Double winOpportunityNum = currentCount.getWinOpportunity() != null ? Double.parseDouble(currentCount.getWinOpportunity().split("/")[1]) : 0D;
        Double lastWinOpportunityNum = lastCount.getWinOpportunity() != null ? Double.parseDouble(lastCount.getWinOpportunity().split("/")[1]) : 0D;
        // Won opportunities follow the same steps as new ones: amounts are compared, then the text
        // is rebuilt as the count and the amount in ten-thousands.
        SalesCountVo winOpportunity = getSalesCountVoForDouble(winOpportunityNum, lastWinOpportunityNum, "个/万元");
        String winOpportunityCount = "";
        if (currentCount.getWinOpportunity() == null) {
            winOpportunityCount = "0/0";
        } else {
            String winCount = currentCount.getWinOpportunity().split("/")[0];
            winOpportunityCount = winCount + "/" + new DecimalFormat("#,##0").format(winOpportunityNum / 10000);
        }
        winOpportunity.setAddCount(winOpportunityCount);
        increaseVo.setWinOpportunity(winOpportunity);
        //赢单 total
        Double totalWinOpportunityNum = totalCount.getWinOpportunity() != null ? Double.parseDouble(totalCount.getWinOpportunity().split("/")[1]) : 0D;
        String totalWinOpportunityCount = "";
        if (totalCount.getWinOpportunity() == null) {
            totalWinOpportunityCount = "0/0";
        } else {
            String addCount = totalCount.getWinOpportunity().split("/")[0];
            totalWinOpportunityCount = addCount + "/" + new DecimalFormat("#,##0").format(totalWinOpportunityNum / 10000);
        }
        increaseVo.getWinOpportunity().setTotal(totalWinOpportunityCount);

        // Records are compared by count, with the unit "次"; the total is the all-time count as
        // text.
        increaseVo.setRecord(getSalesCountVo((long) currentCount.getRecord(), (long) lastCount.getRecord(), "次"));
        increaseVo.getRecord().setTotal(String.valueOf(totalCount.getRecord()));
        //赢单产品 数量/万元
        Double winProductNum = currentCount.getWinProduct() != null ? Double.parseDouble(currentCount.getWinProduct().split("/")[1]) : 0D;
        Double lastWinProductNum = lastCount.getWinProduct() != null ? Double.parseDouble(lastCount.getWinProduct().split("/")[1]) : 0D;
        // Won products follow the same steps, with their own null-to-"0/0" handling for the
        // current period and the total.
        SalesCountVo winProduct = getSalesCountVoForDouble(winProductNum, lastWinProductNum, "个/万元");
        //判断winProduct null时 返回 0/0
        String winProductCount = "";
        if (currentCount.getWinProduct() == null) {
            winProductCount = "0/0";
        } else {
            String winCount = currentCount.getWinProduct().split("/")[0];
            winProductCount = winCount + "/" + new DecimalFormat("#,##0").format(winProductNum / 10000);
        }
        winProduct.setAddCount(winProductCount);
        increaseVo.setWinProduct(winProduct);


        //赢单产品 total
        Double totalWinProductNum = totalCount.getWinProduct() != null ? Double.parseDouble(totalCount.getWinProduct().split("/")[1]) : 0D;
        //判断winProduct null时 返回 0/0
        String totalWinProductCount = "";
        if (totalCount.getWinProduct() == null) {
            totalWinProductCount = "0/0";
        } else {
            String addCount = totalCount.getWinProduct().split("/")[0];
            totalWinProductCount = addCount + "/" + new DecimalFormat("#,##0").format(totalWinProductNum / 10000);
        }
        increaseVo.getWinProduct().setTotal(totalWinProductCount);

        //需跟进产品
        Double followProductNum = currentCount.getFollowProduct() != null ? Double.parseDouble(currentCount.getFollowProduct().split("/")[1]) : 0D;
        // Products needing follow-up follow the same steps; the previous-period amount is used
        // only in the percentage.
        Double lastFollowProductNum = lastCount.getFollowProduct() != null ? Double.parseDouble(lastCount.getFollowProduct().split("/")[1]) : 0D;
        SalesCountVo followProduct = getSalesCountVoForDouble(followProductNum, lastFollowProductNum, "个/万元");
        //判断followProduct null时 返回 0/0
        String followProductCount = "";
        if (currentCount.getFollowProduct() == null) {
            followProductCount = "0/0";
        } else {
            String winCount = currentCount.getFollowProduct().split("/")[0];
            followProductCount = winCount + "/" + new DecimalFormat("#,##0").format(followProductNum / 10000);
        }
        followProduct.setAddCount(followProductCount);
        increaseVo.setFollowProduct(followProduct);

        //需跟进产品 total
        Double totalFollowProductNum = totalCount.getFollowProduct() != null ? Double.parseDouble(totalCount.getFollowProduct().split("/")[1]) : 0D;
        //判断followProduct null时 返回 0/0
        String totalFollowProductCount = "";
        if (totalCount.getFollowProduct() == null) {
            totalFollowProductCount = "0/0";
        } else {
            String addCount = totalCount.getFollowProduct().split("/")[0];
            totalFollowProductCount = addCount + "/" + new DecimalFormat("#,##0").format(totalFollowProductNum / 10000);
        }
        increaseVo.getFollowProduct().setTotal(totalFollowProductCount);

        return increaseVo;
    }

    /**
     * 分页查询之增长情况 - 客户
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @return 出参翻译：
     * @customerName 客户名称
     * @importanceDegree 重要度
     * @customerPhone 客户号码
     * @customerUserId 客户经理
     * @customerUserName 客户经理名称
     */
    @Override
    public Page<CustomerEntity> increaseCustomer(SalesStatisticsDto dto) {
        Page<CustomerEntity> page = new Page<>();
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
        // Customer permissions scope this list. Contacts, leads and the other drill-downs in this
        // class use opportunity permissions instead.
        PermissionDto pdto = customerDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        // searchKey goes through CommonUtills.escapeLike before the dto reaches the mapper.
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        List<CustomerEntity> list = indexMapper.getIncreaseCustomerPage(dto, page);
        page.setRecords(list);
        return page;
    }

    /**
     * 分页查询之增长情况 - 联系人
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @return 出参翻译：
     * @contactName 联系人名称
     * @contactPosition 职位
     * @contactPhone 联系方式
     * @contactAddress 地址
     * @contactDepartment 部门
     * @headPerson 負責人
     */
    @Override
    public Page<ContactEntity> increaseContact(SalesStatisticsDto dto) {
        Page<ContactEntity> page = new Page<>();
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
        // Contacts here are scoped by opportunity permissions, not by the contact permission
        // service that selectAllTypes uses.
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        List<ContactEntity> list = indexMapper.getIncreaseContactPage(dto, page);
        page.setRecords(list);
        return page;

    }

    /**
     * 分页查询之增长情况 - 线索
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @return 出参翻译：
     * @leadsName 线索名称
     * @importanceDegree 重要程度
     * @customerAlias 客户別名
     * @leadsPhone 号码
     * @customerId 客户ID
     * @leadsIndustry 所在行业
     * @customerSource 客戶來源
     * @leadsBudget 预算
     * @positionName 职位
     */
    @Override
    public Page<Leads> increaseLeads(SalesStatisticsDto dto) {
        Page<Leads> page = new Page<>();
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
        //使用商机的权限
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        // The page total and the records come from the same mapper call, which receives both dto
        // and page.
        List<Leads> list = indexMapper.getIncreaseLeadsPage(dto, page);
        page.setRecords(list);
        return page;
    }

    /**
     * 分页查询之增长情况 - 商机
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @return 出参翻译：
     * @customerId 客户ID
     * @customerRelId 客户关系ID
     * @contactId 联系人ID
     * @opportunityName 商机名称
     * @opportunityAmount 预计金额
     * @opportunityTypeStatus 商机类型
     * @customerProfile 客户类型
     * @arrivalTime 赢单時間
     * @customerName 客户名称
     * @contactName 联系人名称
     * @headPerson 负责人
     * @customStageId 商机阶段
     *
     */
    @Override
    public Page<OpportunityEntity> increaseOpportunity(SalesStatisticsDto dto) {
        Page<OpportunityEntity> page = new Page<>();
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
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        //先获取赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageEnd(true);
        // A single lookup fetches both win and end stage ids: the win ids decide the time window,
        // and the end ids go to the mapper.
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        List<Long> winStageIds = stageSelectDto.getStageWin();
        //当前时间
        if (ToolUtil.isNotEmpty(dto.getWinStateId()) && winStageIds.stream().map(String::valueOf).collect(Collectors.toList()).contains(dto.getWinStateId())) {
            // Only a winStateId that matches a win stage id, compared as text, limits the list to
            // the current period. With win stages [5, 9], "9" applies the window, while "3" or an
            // empty value searches all time.
            IndexUtil.getCurrentTimeRange(dto);
        } else {
            //查询范围为所有时间
            dto.setTimeRange(null);
            dto.setStartTime(null);
            dto.setEndTime(null);
        }
        // The end stage list is passed to the mapper as its own argument, next to dto and page.
        List<Long> stageEnd = stageSelectDto.getStageEnd();
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        List<OpportunityEntity> list = indexMapper.getIncreaseOpportunityPage(dto, page, stageEnd);
        page.setRecords(list);
        return page;
    }

    /**
     * 分页查询之增长情况 - 跟进记录
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @return 出参翻译：
     * @typeId 业务ID
     * @creatTime 跟进时间
     * @budgetPerson 跟进人
     * @userName 跟进人名称
     * @content 跟进内容
     * @businessName 业务名称
     */
    @Override
    public Page<TrackRecordAPIVo> increaseRecord(SalesStatisticsDto dto) {
        Page<TrackRecordAPIVo> page = new Page<>();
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
        // Only system-produced records are included, matching the filter used by increaseCount and
        // recordCount.
        dto.setRecordProduceType(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
        SecurityUser user = BaseSecurityUtil.getUser();
        // The customer, opportunity and agent scopes are all resolved for the same user object.
        // They are passed to the mapper as separate arguments rather than copied into dto, so the
        // mapper gets one scope per domain.
        PermissionDto customerPdto = customerDataRightModuleService.getUserRolePermission(user);
        PermissionDto opportunityPdto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto agentPdto = agentDataRightModuleService.getUserRolePermission(user);
        // The campaign scope is built here rather than fetched from a permission service. It holds
        // -1 as the user id and current user id, and single-item lists containing -1 for
        // departments and products.
        PermissionDto campaignPdto = new PermissionDto();
        campaignPdto.setPermissionUserId(-1L);
        campaignPdto.setPermissionDeptIds(Collections.singletonList(-1L));
        campaignPdto.setPermissionProductIds(Collections.singletonList(-1L));
        campaignPdto.setCurrentUserId(-1L);
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        // This branch runs only when exactly one non-blank id other than "1" or "100001" is given. If its
        // structure type is "2", the list is replaced by that id plus its sub-departments, each
        // trimmed and parsed to Long.
        if (dto.getDeptIds() != null && dto.getDeptIds().size() == 1 && StringUtil.isNotBlank(dto.getDeptIds().get(0).toString()) && !"1".equals(dto.getDeptIds().get(0).toString()) && !"100001".equals(dto.getDeptIds().get(0).toString())) {
            // 1. 选部门  2. 部门选择成了单个公司 使用in 赋值
            SysStru sysStru = struService.getById(dto.getDeptIds().get(0).toString());
            // If the structure type is not "2", deptIds keeps the single id that was given.
            if ("2".equals(sysStru.getStruType())) {
                List<String> deptIds = new ArrayList<>();
                deptIds.add(dto.getDeptIds().get(0).toString());
                // getSubDeptId receives a one-element list holding the chosen id. Long.parseLong
                // throws NumberFormatException if any returned id is not numeric.
                deptIds = IndexUtil.getSubDeptId(deptIds);
                List<Long> newDeptIds = deptIds.stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
                dto.setDeptIds(newDeptIds);
            }
        } else if (dto.getDeptIds() != null && dto.getDeptIds().size() == 1 && "100001".equals(dto.getDeptIds().get(0).toString())) {
            //3. 选公司 公司 走=  = 和 all一样
            dto.setDeptIds(null);
        }
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        // The mapper receives dto with the department list as adjusted above, the page, and the
        // four scopes built earlier.
        List<TrackRecordAPIVo> record = indexMapper.getIncreaseRecordPage(dto,page,customerPdto,opportunityPdto,agentPdto,campaignPdto);
        page.setRecords(record);

        return page;
    }

    /**
     * 商机漏斗
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @chooseTime // 1 -新增商机 2 -成功商机 3-失败商机
     *             //    查询条件类型
     * @return 出参翻译：
     * @stageName 阶段名称
     * @conversionRate 转化率
     * @amountCount 金额统计 成功阶段统计并且不显示数量统计
     * @amount 总数量 线索数量 - leads 商机线索 - opportunity  没有动作 销售线索  需联系 只显示一个数字
     */
    @Override
    public List<SalesFunnelVo> funnelCount(SalesStatisticsDto dto) {
        dto.setDelFlag("0");
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        // A blank or null chooseTime falls back to "1"; any other value is passed to the mapper
        // unchanged.
        if (StringUtil.isBlank(dto.getChooseTime())) {
            dto.setChooseTime("1");
        }
        //阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageOnGoing(true);
        stageTypeDto.setStageStart(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // The stage ids are joined in the order win, start, ongoing, with no de-duplication. For
        // example, win [9], start [1] and ongoing [2, 3] give [9, 1, 2, 3].
        List<Long> stageStartToWin = new ArrayList<>();
        stageStartToWin.addAll(stageSelectDto.getStageWin());
        stageStartToWin.addAll(stageSelectDto.getStageStart());
        stageStartToWin.addAll(stageSelectDto.getStageOnGoing());

        return indexMapper.funnelCount(dto, stageStartToWin);
    }

    /**
     * 大客户排行
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     *            //    查询条件类型
     * @return 出参翻译：
     * @userId 用户ID
     * @userName 用户名称
     * @count 有效客数量（已赢单数）
     * @amount 总金额
     */
    @Override
    public SalesBigCustomerCountVo bigCustomerCount(SalesStatisticsDto dto) {
        dto.setDelFlag("0");
        //赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // The win stage ids are stored on dto so the ranking query can select won opportunities.
        dto.setWinStateIds(stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin());
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        SecurityUser user = BaseSecurityUtil.getUser();
        // The opportunity and marketing-activity scopes for the same user go to the mapper as
        // separate arguments.
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        List<SalesBigCustomerVo> list = indexMapper.bigCustomerCount(dto,opportunityPermissionDto,campaignPermissionDto);
        SalesBigCustomerCountVo vo = new SalesBigCustomerCountVo();
        // "0.00" remains the amount when the ranking list is empty.
        vo.setAmount("0.00");
        vo.setList(list);
        if (CollectionUtil.isNotEmpty(list)) {
            // Each row's opportunityAmount text is parsed as a double and summed; a value that
            // does not parse throws NumberFormatException. The sum is written with String.valueOf,
            // so rows of "1000.5" and "499.5" give "1500.0".
            Double amount = list.stream()
                    .mapToDouble(value -> Double.parseDouble(value.getOpportunityAmount())).sum();
            vo.setAmount(String.valueOf(amount));
        }
        return vo;
    }

    /**
     * 热销产品-全部产品
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     *            //    查询条件类型
     * @return 出参翻译：
     * @productName 产品名称
     * @unfinishCount 未结束 数量
     * @unFinishAmount 未结束 金额
     * @winCount 赢单 数量
     * @winAmount 赢单 金额
     * @productTypeStatus 状态
     */

    @Override
    public List<SalesProductVo> productCount(SalesStatisticsDto dto) {
        dto.setDelFlag("0");
        //阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageLose(true);
        // Both win and lose stage ids are requested; the merge below reads only the win list.
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        // When chooseQuery is blank it becomes "1", which sorts by unfinished count. Any other
        // value sorts by unfinished amount.
        if (StringUtil.isBlank(dto.getChooseQuery())) {
            dto.setChooseQuery("1");
        }
        List<SalesProductVo> productList = indexMapper.getProductStatisticsList(dto);
        // The second query returns count and amount rows for each product and stage; these are
        // merged into the product list below.
        List<SalesOpportunityProductCountVo> productCount = indexMapper.getOpportunityProductCount(dto);
        // A null product list returns null, but only after both queries have run. An empty list
        // falls through and comes back empty.
        if (productList == null) {
            return null;
        }
        if (CollectionUtil.isNotEmpty(productCount)) {
            // Nested scan: for each product, the count rows are searched, so the cost grows with
            // products times rows.
            for (SalesProductVo productVo : productList) {
                boolean winFlag = false;
                boolean unfinishFlag = false;
                for (SalesOpportunityProductCountVo countVo : productCount) {
                    // Product ids are compared as strings. A row with stage id "1" fills the
                    // unfinished count and amount; a row whose stage id is in the win list fills
                    // the win fields. The "1" test comes first, so a row matching both is treated
                    // as unfinished.
                    if (productVo.getProductId().toString().equals(countVo.getProductId().toString()) && "1".equals(countVo.getStageId().toString())) {
                        unfinishFlag = true;
                        //进行中阶段
                        productVo.setUnfinishCount(countVo.getProductCount());
                        productVo.setUnFinishAmount(countVo.getProductAmount());
                    } else if (productVo.getProductId().toString().equals(countVo.getProductId().toString()) && stageSelectDto.getStageWin().contains(countVo.getStageId())) {
                        winFlag = true;
                        productVo.setWinCount(countVo.getProductCount());
                        productVo.setWinAmount(countVo.getProductAmount());
                    }
                    // The scan for a product stops once both kinds are found. Until then, a later
                    // matching row of the same kind overwrites the earlier values.
                    if (winFlag && unfinishFlag) {
                        break;
                    }
                }
            }
        }
        if ("1".equals(dto.getChooseQuery())) {
            //1：按数量排序 其他：按金额排序
            productList = productList.stream().sorted(Comparator.comparing(SalesProductVo::getUnfinishCount).reversed()).collect(Collectors.toList());
        } else {
            productList = productList.stream().sorted(Comparator.comparing(SalesProductVo::getUnFinishAmount).reversed()).collect(Collectors.toList());
        }
        return productList;
    }


    /**
     * 跟进记录统计
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     *            //    查询条件类型
     * @return 出参翻译：
     * @userId
     * @userName 用户名
     * @count 跟进数量
     */
    @Override
    public List<SalesRecordCountVo> recordCount(SalesStatisticsDto dto) {
        dto.setDelFlag("0");
        // Counts only system-produced records, within the current window, scoped by opportunity
        // permissions.
        dto.setRecordProduceType(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        IndexUtil.getCurrentTimeRange(dto);
        return indexMapper.recordCount(dto);
    }

    /**
     * 分页查询之新增产品 - 赢单产品 跟进产品
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @return 出参翻译：
     * @opportunityName 商机名称
     * @customerName 客户名称
     * @opportunityAmount 预计金额
     * @customerProfile 商机类型
     * @customStageId 商机阶段
     * @headPerson 负责人
     * @deptId 部门
     * @plannedNextTime 下次跟进时间
     */
    @Override
    public Page<OpportunityEntityVo> increaseOpportunityProduct(SalesStatisticsDto dto) {
        Page<OpportunityEntityVo> page = new Page<>();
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
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageOnGoing(true);
        stageTypeDto.setStageWin(true);
        // A single call returns both the ongoing and the win stage ids.
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // chooseProduct "1" limits the query to win stages and "2" to ongoing stages. Any other
        // value leaves dto's stageIds as the caller sent them.
        if ("1".equals(dto.getChooseProduct())) {
            dto.setStageIds(stageSelectDto.getStageWin());
        }
        //需跟进
        else if ("2".equals(dto.getChooseProduct())) {
            dto.setStageIds(stageSelectDto.getStageOnGoing());
        }
        List<OpportunityEntityVo> getIncreaseOpportunityProduct = indexMapper.getIncreaseOpportunityProduct(dto,page);

        page.setRecords(getIncreaseOpportunityProduct);
        return page;
    }

    /**
     * 分页查询之增长情况 - 跟进记录
     *
     * @param dto 入参翻译：
     *            @timeRange 时间范围
     * @return 出参翻译：
     * @typeId 业务ID
     * @creatTime 跟进时间
     * @budgetPerson 跟进人
     * @userName 跟进人名称
     * @content 跟进内容
     * @businessName 业务名称
     */

    @Override
    public Page<TrackRecordAPIVo> recordList(SalesStatisticsDto dto) {
        Page<TrackRecordAPIVo> page = new Page<>();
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
        dto.setRecordProduceType(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
        // Unlike increaseRecord, recordBusinessType is fixed to "1", and the mapper query takes
        // only dto and page.
        dto.setRecordBusinessType("1");
        //当前时间
        IndexUtil.getCurrentTimeRange(dto);
        // Same department rule as in increaseRecord. A single id whose structure type is "2"
        // becomes itself plus its sub-departments, a lone "100001" clears the filter, and anything
        // else is used as given.
        if (dto.getDeptIds() != null && dto.getDeptIds().size() == 1 && StringUtil.isNotBlank(dto.getDeptIds().get(0).toString()) && !"1".equals(dto.getDeptIds().get(0).toString()) && !"100001".equals(dto.getDeptIds().get(0).toString())) {
            // 1. 选部门  2. 部门选择成了单个公司 使用in 赋值
            SysStru sysStru = struService.getById(dto.getDeptIds().get(0).toString());
            if ("2".equals(sysStru.getStruType())) {
                List<String> deptIds = new ArrayList<>();
                deptIds.add(dto.getDeptIds().get(0).toString());
                deptIds = IndexUtil.getSubDeptId(deptIds);
                List<Long> newDeptIds = deptIds.stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
                dto.setDeptIds(newDeptIds);
            }
        } else if (dto.getDeptIds() != null && dto.getDeptIds().size() == 1 && "100001".equals(dto.getDeptIds().get(0).toString())) {
            //3. 选公司 公司 走=  = 和 all一样
            dto.setDeptIds(null);
        }
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        // The search key was escaped above; the page carries the paging.
        List<TrackRecordAPIVo> record = indexMapper.getRecordVisitingPage(dto,page);

        page.setRecords(record);
        return page;
    }

    /**
     * 查询近期待办、跟进记录数量
     */
    @Override
    public List<RecordCountVo> selectRecordAndTaskCountList(SalesStatisticsDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // dto is forwarded without a delete flag, paging or time defaults; the only addition is
        // the current user id as a separate argument.
        return indexMapper.selectRecordAndTaskCountList(dto,user.getUserId());
    }

    /**
     * 环比计算
     *
     * @param currentCount 当期数量
     * @param lastCount    上期数量
     * @param measure      计量单位
     * @return SalesCountVo  VO
     */
    private SalesCountVo getSalesCountVo(Long currentCount, Long lastCount, String measure) {
        SalesCountVo countVo = new SalesCountVo();
        countVo.setAddCount(String.valueOf(currentCount));
        countVo.setMeasure(measure);

        // Equal counts are treated as rising. The percentage is the difference divided by the
        // larger value: 10 now against 8 before gives "20.00%" rising, 8 now against 10 before
        // gives "20.00%" falling, and 5 now against 0 gives "100.00%".
        if (currentCount >= lastCount) {
            countVo.setRising(true);
            countVo.setSequential(calculatePercent(currentCount - lastCount, currentCount));
        } else {
            countVo.setSequential(calculatePercent(lastCount - currentCount, lastCount));
            countVo.setRising(false);
        }
        return countVo;
    }

    /**
     * 环比计算 如果是double类型的值
     *
     * @param currentCount 当期数量
     * @param lastCount    上期数量
     * @param measure      计量单位
     * @return SalesCountVo  VO
     */
    private SalesCountVo getSalesCountVoForDouble(Double currentCount, Double lastCount, String measure) {
        SalesCountVo countVo = new SalesCountVo();
        // addCount here holds String.valueOf of the double, such as "25000.0"; increaseCount later
        // overwrites it with the formatted count/amount text.
        countVo.setAddCount(String.valueOf(currentCount));
        countVo.setMeasure(measure);

        // Same rule as getSalesCountVo, applied to double amounts: 30000 now against 40000 before
        // gives rising false and "25.00%".
        if (currentCount >= lastCount) {
            countVo.setRising(true);
            countVo.setSequential(calculatePercent(currentCount - lastCount, currentCount));
        } else {
            countVo.setSequential(calculatePercent(lastCount - currentCount, lastCount));
            countVo.setRising(false);
        }
        return countVo;
    }

    /**
     * 计算百分比
     *
     * @param number1 增长或降低的数字
     * @param number2 被算的总数字
     * @return String 0.55%
     */
    private String calculatePercent(double number1, double number2) {
        // A zero difference returns "0.00%" before any division, which also covers the case of 0
        // against 0. For non-negative inputs from the two callers, number2 is the larger value, so
        // it is non-zero whenever number1 is.
        if (number1 == 0) {
            return "0.00%";
        }
        // Rounds to two decimals with String.format, which uses the JVM default locale for the
        // decimal separator; 1 over 3 gives "33.33%".
        return (String.format("%.2f", number1 / number2 * 100)) + "%";
    }

    /**
     * 查看所有 客户 联系人等
     *
     * @param dto 入参翻译：
     *            @allName 用于查询所有的词
     * @return 出参翻译：
     */
    @Override
    public AllTypesVo selectAllTypes(SalesStatisticsDto dto) {
        // The customer and marketing-activity scopes are fetched up front. pdto is then reassigned
        // to the contact, opportunity and competitor scopes just before each of those queries, so
        // each query must stay directly after its own reassignment.
        PermissionDto pdto = customerDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        SecurityUser user = BaseSecurityUtil.getUser();
        AllTypesVo allTypesVo = new AllTypesVo();
        String allName = dto.getAllName();
        List<CustomerDto> dtoList = new ArrayList<>();
        CustomerDto customerDto = new CustomerDto();
        customerDto.setAllType(allName);
        customerDto.setDelFlag("0");
        customerDto.setCurrentUserId(user.getUserId());
        dtoList.add(customerDto);
        // Paging arguments are null, so every matching customer is loaded, and the total is the
        // size of the list.
        List<CustomerEntity> customerEntityList = customerMapper.selectCustomerListCountOpportunity(dtoList,null,null,customerDto.getCurrentUserId(),pdto,campaignPermissionDto);

        allTypesVo.setCustomerEntityList(customerEntityList);
        allTypesVo.setTotalCustomer(customerEntityList.size());
        pdto = contactDataRightModuleService.getCurrentUserRolePermissions();
        ContactDto contactDto = new ContactDto();
        contactDto.setContactScreening(allName);
        contactDto.setDelFlag("0");
        contactDto.setCurrentUserId(user.getUserId());
        List<ContactDto> contactDtoList = new ArrayList<>();
        contactDtoList.add(contactDto);
        // Contacts are also loaded without paging; the total is the number of rows returned.
        List<ContactEntity> contactList = contactMapper.selectContactList(contactDtoList,null,contactDto.getCurrentUserId(),null,pdto);
        allTypesVo.setContactEntityList(contactList);
        allTypesVo.setTotalContact(contactList.size());
        OpportunityDto opportunityDto = new OpportunityDto();
        opportunityDto.setDelFlag("0");
        opportunityDto.setAllType(allName);
        List<OpportunityDto> opportunityDtoList = new ArrayList<>();
        opportunityDtoList.add(opportunityDto);
        opportunityDto.setSearchKeyCustomerProfile(CommonUtills.escapeLike(opportunityDto.getSearchKeyCustomerProfile()));
        pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        // The opportunity query shares the campaign scope used for customers, and its paging
        // argument is null as well.
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectCrmOpportunityListPermission(null, user.getUserId(), opportunityDtoList,pdto,campaignPermissionDto,null,null,null);
        allTypesVo.setOpportunityEntityList(opportunityEntityList);
        allTypesVo.setTotalOpportunity(opportunityEntityList.size());
        CompetitorDto competitorDto = new CompetitorDto();
        competitorDto.setDelFlag("0");
        competitorDto.setCompetitorScreening(allName);
        competitorDto.setCurrentUserId(user.getUserId());
        // The competitor scope comes from getUserRolePermission(user), not the current-user
        // variant used for the other domains.
        pdto = competitorDataRightModuleService.getUserRolePermission(user);
        List<Competitor> competitorList = competitorMapper.selectCrmCompetitorList(competitorDto, null,pdto);
        allTypesVo.setCompetitorList(competitorList);
        allTypesVo.setTotalCompetitor(competitorList.size());

        return allTypesVo;
    }


    /**
     * 查看所有 代理商 客戶等 查重 全局搜索接口
     *
     * @param dto 入参翻译：
     *            @allName 用于查询所有的词
     * @return 出参翻译：
     */
    @Override
    public AllRepeatVo selectAllRepeat(SalesStatisticsDto dto) {
        String allName = dto.getAllName();
        AllRepeatVo allRepeatVo = new AllRepeatVo();
        SecurityUser user = BaseSecurityUtil.getUser();
        // The raw Wrapper cast lets a CustomerEntity wrapper be used by the CustomerIncludePool
        // service. The condition is delFlag "0" AND (name LIKE OR referred name LIKE OR alias
        // LIKE), newest first; and() keeps the OR group in parentheses, so the delete flag applies
        // to all three matches.
        List<CustomerIncludePool> customerList = customerIncludePoolService.list((Wrapper) new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getDelFlag, "0")
                .and(wrapper -> wrapper.like(CustomerEntity::getCustomerName, allName)
                        .or()
                        .like(CustomerEntity::getCustomerReferredName, allName)
                        .or()
                        .like(CustomerEntity::getCustomerAlias, allName)
                ).orderByDesc(CustomerEntity::getCreateTime));
        allRepeatVo.setCustomerList(customerList);
        allRepeatVo.setTotalCustomer(customerList.size());
        OpportunityDto opportunityDto = new OpportunityDto();
        opportunityDto.setDelFlag("0");
        opportunityDto.setAllType(allName);
        List<OpportunityDto> opportunityDtoList = new ArrayList<>();
        opportunityDtoList.add(opportunityDto);
        // Opportunities are queried with newly built PermissionDto objects and without paging, so
        // this part does not use the user's role scopes.
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectCrmOpportunityListPermission(null,
                user.getUserId(), opportunityDtoList,new PermissionDto(),new PermissionDto(),null,null,null);
        // Pool opportunities matching the name are appended after the main list, which is why the
        // combined list is typed as Object.
        List<OpportunityPoolOppo> poolOppoList = opportunityPoolOppoService.selectAllPoolOppoByName(allName);
        List<Object> opportunityList = new ArrayList<>();
        if (!opportunityEntityList.isEmpty()) {
            opportunityList.addAll(opportunityEntityList);
        }
        if (!poolOppoList.isEmpty()) {
            opportunityList.addAll(poolOppoList);
        }
        allRepeatVo.setOpportunityList(opportunityList);
        // The opportunity total is the size of the combined list: 3 main rows plus 2 pool rows
        // give 5.
        allRepeatVo.setTotalOpportunity(opportunityList.size());

        List<AgentApiVo> agentApiVos = agentApiService.selectRepeatAgent(allName);
        allRepeatVo.setAgentList(agentApiVos);
        allRepeatVo.setTotalAgent(agentApiVos.size());

        // Competitors are filtered only by delete flag and a name LIKE, newest first.
        List<Competitor> competitorList = competitorService.list(new LambdaQueryWrapper<Competitor>().eq(Competitor::getDelFlag, "0")
                .like(Competitor::getCompetitorName, allName).orderByDesc(Competitor::getCreateTime));
        allRepeatVo.setCompetitorList(competitorList);
        allRepeatVo.setTotalCompetitor(competitorList.size());
        return allRepeatVo;
    }

    /**
     * 查看所有 客户 联系人等的数量
     *
     * @param dto 入参翻译：
     *            @allName 用于查询所有的词
     * @return 出参翻译：
     */
    @Override
    public AllTypesCountVo selectAllTypesCount(SalesStatisticsDto dto) {
        // Start time for the summary log line written at the end of the method.
        long totalStart = System.currentTimeMillis();
        SecurityUser user = BaseSecurityUtil.getUser();
        String allName = dto.getAllName();
        AllTypesCountVo countVo = new AllTypesCountVo();

        // 先获取各领域权限，再并行查询
        PermissionDto customerPdto = customerDataRightModuleService.getCurrentUserRolePermissions();
        // Every scope is resolved on the calling thread before any task starts; the async lambdas
        // only read these effectively final locals and user.
        PermissionDto contactPdto = contactDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto opportunityPdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto competitorPdto = competitorDataRightModuleService.getUserRolePermission(user);
        agentDataRightModuleService.getUserRolePermission(user);

        // ===========================================
        // 各领域count查询
        // ===========================================

        // 1. 客户count
        CompletableFuture<Long> customerFuture = CompletableFuture.supplyAsync(() -> {
            // supplyAsync is given no executor, so the task runs in the common ForkJoinPool. The
            // timer starts inside the task, so the logged time excludes any wait in the queue.
            long t1 = System.currentTimeMillis();
            List<CustomerDto> dtoList = new ArrayList<>();
            CustomerDto customerDto = new CustomerDto();
            customerDto.setAllType(allName);
            customerDto.setDelFlag("0");
            customerDto.setCurrentUserId(user.getUserId());
            dtoList.add(customerDto);
            // A page of size 1 is passed so the mapper call yields a total, which is read from
            // customerPage afterwards; the returned list is ignored.
            Page<CustomerEntity> customerPage = new Page<>(1, 1);
            customerMapper.selectCustomerListCountOpportunity(dtoList, customerPage, null,
                    customerDto.getCurrentUserId(), customerPdto, campaignPermissionDto);
            log.info("[selectAllTypesCount] 客户count耗时: {}ms, 结果: {}",
                    System.currentTimeMillis() - t1, customerPage.getTotal());
            return customerPage.getTotal();
        });

        // 2. 联系人count
        CompletableFuture<Long> contactFuture = CompletableFuture.supplyAsync(() -> {
            long t2 = System.currentTimeMillis();
            ContactDto contactDto = new ContactDto();
            contactDto.setContactScreening(allName);
            contactDto.setDelFlag("0");
            contactDto.setCurrentUserId(user.getUserId());
            List<ContactDto> contactDtoList = new ArrayList<>();
            contactDtoList.add(contactDto);
            Page<ContactEntity> contactPage = new Page<>(1, 1);
            // Same technique for contacts: the total is read from contactPage, not from the list
            // the mapper returns.
            contactMapper.selectContactList(contactDtoList, contactPage, contactDto.getCurrentUserId(), null, contactPdto);
            log.info("[selectAllTypesCount] 联系人count耗时: {}ms, 结果: {}",
                    System.currentTimeMillis() - t2, contactPage.getTotal());
            return contactPage.getTotal();
        });

        // 3. 商机count
        CompletableFuture<Long> opportunityFuture = CompletableFuture.supplyAsync(() -> {
            long t3 = System.currentTimeMillis();
            OpportunityDto opportunityDto = new OpportunityDto();
            opportunityDto.setDelFlag("0");
            opportunityDto.setAllType(allName);
            List<OpportunityDto> opportunityDtoList = new ArrayList<>();
            opportunityDtoList.add(opportunityDto);
            opportunityDto.setSearchKeyCustomerProfile(CommonUtills.escapeLike(opportunityDto.getSearchKeyCustomerProfile()));
            // Opportunities use a dedicated count query instead of the page technique; a null
            // result counts as 0.
            Long opportunityCount = opportunityMapper.selectCrmOpportunityCount(user.getUserId(), opportunityDtoList, opportunityPdto, campaignPermissionDto);
            long count = opportunityCount != null ? opportunityCount : 0L;
            log.info("[selectAllTypesCount] 商机count耗时: {}ms, 结果: {}",
                    System.currentTimeMillis() - t3, count);
            return count;
        });

        // 4. 竞争对手count
        CompletableFuture<Long> competitorFuture = CompletableFuture.supplyAsync(() -> {
            long t4 = System.currentTimeMillis();
            CompetitorDto competitorDto = new CompetitorDto();
            competitorDto.setDelFlag("0");
            competitorDto.setCompetitorScreening(allName);
            competitorDto.setCurrentUserId(user.getUserId());
            Page<Competitor> competitorPage = new Page<>(1, 1);
            // Competitors use the size-1 page technique again; competitorPage supplies the total.
            competitorMapper.selectCrmCompetitorList(competitorDto, competitorPage, competitorPdto);
            log.info("[selectAllTypesCount] 竞争对手count耗时: {}ms, 结果: {}",
                    System.currentTimeMillis() - t4, competitorPage.getTotal());
            return competitorPage.getTotal();
        });

        // 5. 代理商count（跨服务调用，同步执行）
        long t5 = System.currentTimeMillis();
        // The agent count runs on the calling thread while the four tasks run. It is then wrapped
        // in an already completed future so that all five results are read the same way.
        long agentCount = agentApiService.getCountAgentForGlobalSearch(allName);
        log.info("[selectAllTypesCount] 代理商count耗时: {}ms, 结果: {}",
                System.currentTimeMillis() - t5, agentCount);
        CompletableFuture<Long> agentFuture = CompletableFuture.completedFuture(agentCount);

        // 等待所有查询完成
        CompletableFuture.allOf(customerFuture, contactFuture, opportunityFuture,
                competitorFuture).join();

        // 收集结果
        countVo.setTotalCustomer(customerFuture.join());
        // These joins do not block, because allOf has already waited. A failure in any task
        // surfaces as a CompletionException from that earlier join, so the method returns no
        // partial counts.
        countVo.setTotalContact(contactFuture.join());
        countVo.setTotalOpportunity(opportunityFuture.join());
        countVo.setTotalCompetitor(competitorFuture.join());
        countVo.setTotalAgent(agentFuture.join());

        // Logs the elapsed time for the whole call, including the synchronous agent count and the
        // wait for the tasks.
        log.info("[selectAllTypesCount] 总耗时: {}ms, allName: {}",
                System.currentTimeMillis() - totalStart, allName);
        return countVo;
    }

    /**
     * 分页查询之 - 商机
     *
     * @param dto 入参翻译：
     *            @allName 用于查询所有的词
     * @return 出参翻译：
     * @customerId 客户ID
     * @customerRelId 客户关系ID
     * @contactId 联系人ID
     * @opportunityName 商机名称
     * @opportunityAmount 预计金额
     * @opportunityTypeStatus 商机类型
     * @customerProfile 客户类型
     * @arrivalTime 赢单時間
     * @customerName 客户名称
     * @contactName 联系人名称
     * @headPerson 负责人
     * @customStageId 商机阶段
     *
     */
    @Override
    public Page<OpportunityEntity> selectAllTypesOpportunity(SalesStatisticsDto dto) {
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        SecurityUser user = BaseSecurityUtil.getUser();
        String allName = dto.getAllName();
        //查询条件
        OpportunityDto opportunityDto = new OpportunityDto();
        opportunityDto.setDelFlag("0");
        opportunityDto.setAllType(allName);
        List<OpportunityDto> opportunityDtoList = new ArrayList<>();
        opportunityDtoList.add(opportunityDto);
        opportunityDto.setSearchKeyCustomerProfile(CommonUtills.escapeLike(opportunityDto.getSearchKeyCustomerProfile()));
        // Paging defaults are 1 and 10; intValue narrows the dto's current and size.
        int current = dto.getCurrent() != null ? dto.getCurrent().intValue() : 1;
        int size = dto.getSize() != null ? dto.getSize().intValue() : 10;
        Page<OpportunityEntity> page = new Page<>(current, size);
        // Same filters and scopes as the opportunity query in selectAllTypes, but paged, so the
        // page's total and records match that search.
        List<OpportunityEntity> list = opportunityMapper.selectCrmOpportunityListPermission(page,user.getUserId(),opportunityDtoList,pdto,campaignPermissionDto,null,null,null);
        page.setRecords(list);
        return page;
    }

    /**
     * Counts the four duplicate-check result sets for allName: customers including pool rows,
     * opportunities from the repeat query, agents and competitors. Each count uses the same query
     * conditions as the matching selectAllRepeat* page method.
     */
    @Override
    public AllRepeatCountVo selectAllRepeatCount(SalesStatisticsDto dto) {

        String allName = dto.getAllName();
        BaseSecurityUtil.getUser();
        AllRepeatCountVo countVo = new AllRepeatCountVo();

        // 客户count
        long customerCount = customerIncludePoolService.count((Wrapper) new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getDelFlag, "0")
                .and(wrapper -> wrapper.like(CustomerEntity::getCustomerName, allName)
                        .or()
                        .like(CustomerEntity::getCustomerReferredName, allName)
                        .or()
                        .like(CustomerEntity::getCustomerAlias, allName)));
        // Same conditions as selectAllRepeat and selectAllRepeatCustomer, without the ordering.
        // The three must change together for the counts to match the lists.
        countVo.setTotalCustomer(customerCount);

        // 商机：分页查询取总数
        Page<OpportunityRepeatVO> opportunityCountPage = new Page<>(1, 1);
        // The open-pool config value is read on every call and passed to the duplicate-opportunity
        // query.
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        // Same query as selectAllRepeatOpportunity, run with a size-1 page; the total is read from
        // the page afterwards.
        repeatOpportunityMapper.suspectedOpportunityListByOpportunityNamePage(opportunityCountPage, allName, openPool);
        countVo.setTotalOpportunity(opportunityCountPage.getTotal());

        // 代理商：使用count方法
        long agentCount = agentApiService.getCountAgentByName(allName, null);
        countVo.setTotalAgent(agentCount);

        // 竞争对手count
        long competitorCount = competitorService.count(new LambdaQueryWrapper<Competitor>()
                .eq(Competitor::getDelFlag, "0")
                .like(Competitor::getCompetitorName, allName));
        // The competitor count uses the same filter as selectAllRepeatCompetitor, minus the
        // ordering.
        countVo.setTotalCompetitor(competitorCount);

        return countVo;
    }

    /**
     * 查询所有相似客户(分页)
     *
     * @param dto 查询参数
     * @return 相似客户分页结果
     */
    @Override
    public Page<CustomerIncludePool> selectAllRepeatCustomer(SalesStatisticsDto dto) {
        int current = dto.getCurrent() != null ? dto.getCurrent().intValue() : 1;
        int size = dto.getSize() != null ? dto.getSize().intValue() : 10;
        Page<CustomerIncludePool> page = new Page<>(current, size);
        // The cast to Page relies on the service returning the Page it was given. The filter
        // matches name, referred name or alias among undeleted customers, newest first.
        return (Page<CustomerIncludePool>) customerIncludePoolService.page(page, (Wrapper) new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getDelFlag, "0")
                .and(wrapper -> wrapper.like(CustomerEntity::getCustomerName, dto.getAllName())
                        .or()
                        .like(CustomerEntity::getCustomerReferredName, dto.getAllName())
                        .or()
                        .like(CustomerEntity::getCustomerAlias, dto.getAllName())
                ).orderByDesc(CustomerEntity::getCreateTime));
    }

    /**
     * 查询所有相似商机(分页)
     *
     * @param dto 查询参数
     * @return 相似商机分页结果
     */
    @Override
    public Page<OpportunityRepeatVO> selectAllRepeatOpportunity(SalesStatisticsDto dto) {
        int current = dto.getCurrent() != null ? dto.getCurrent().intValue() : 1;
        int size = dto.getSize() != null ? dto.getSize().intValue() : 10;
        Page<OpportunityRepeatVO> page = new Page<>(current, size);
        // 商机：数据库分页查询
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        // The mapper fills the page's total from page and returns this page's rows, which are set
        // as the records.
        List<OpportunityRepeatVO> records = repeatOpportunityMapper.suspectedOpportunityListByOpportunityNamePage(page, dto.getAllName(),openPool);
        page.setRecords(records);
        return page;

    }

    /**
     * 查询所有相似代理商(分页)
     *
     * @param dto 查询参数
     * @return 相似代理商分页结果
     */
    @Override
    public Page<AgentApiVo> selectAllRepeatAgent(SalesStatisticsDto dto) {
        String allName = dto.getAllName();

        // current and size are passed to the agent service as given; no 1/10 defaults are applied
        // in this method.
        return agentApiService.selectRepeatAgentPage(allName, dto.getCurrent(), dto.getSize());
    }

    /**
     * 查询所有相似竞争对手(分页)
     *
     * @param dto 查询参数
     * @return 相似竞争对手分页结果
     */
    @Override
    public Page<Competitor> selectAllRepeatCompetitor(SalesStatisticsDto dto) {
        int current = dto.getCurrent() != null ? dto.getCurrent().intValue() : 1;
        int size = dto.getSize() != null ? dto.getSize().intValue() : 10;
        Page<Competitor> page = new Page<>(current, size);
        // Undeleted competitors whose name contains allName, newest first; the same cast to Page
        // as in selectAllRepeatCustomer.
        return (Page<Competitor>) competitorService.page(page, new LambdaQueryWrapper<Competitor>()
                .eq(Competitor::getDelFlag, "0")
                .like(Competitor::getCompetitorName, dto.getAllName()).orderByDesc(Competitor::getCreateTime));
    }

}
