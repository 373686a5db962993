/*
 * Assembles the customer-profile views of a CRM. These cover the basic customer card with
 * dictionary labels, opportunity and won-order charts, follow-up statistics, strategic product
 * coverage, contact role coverage, contribution ranks, and contract, payment, account-age and
 * invoice figures. Local data comes from CustomerProfileMapper and the other injected mappers and
 * API services. Contract, payment and invoice data come from an external system through
 * EimPushUtil.post, keyed by customer name, and only while osApiProperties reports it enabled;
 * failures are caught so an empty or zero-filled result is returned. Chart methods bucket records
 * into the last six months with generatePreviousMonths and compareTime, or into years up to now
 * with generatePreviousYears. List methods either let a mapper fill a MyBatis-Plus Page or filter
 * an external list in memory and slice it by current and size.
 */
package com.garnedor.crm.analysis.customerprofile.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garnedor.crm.analysis.customerprofile.dao.CustomerProfileMapper;
import com.garnedor.crm.analysis.customerprofile.dto.CustomerBriefingDto;
import com.garnedor.crm.analysis.customerprofile.dto.CustomerProfileOpptyDto;
import com.garnedor.crm.analysis.customerprofile.model.SingleCustomerMetricsEntity;
import com.garnedor.crm.analysis.customerprofile.service.ICustomerProfileService;
import com.garnedor.crm.analysis.customerprofile.service.ISingleCustomerMetricsService;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerActivityLevelVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerBriefingVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerInfoVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerInteractiveVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerOpptyStatsVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerProductCoverageVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerTrendVo;
import com.garnedor.crm.analysis.customerprofile.vo.FollowupDistributionVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductAmountVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductTrendVo;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalespersonAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonAnalysisContactDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ContractVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.IncomeVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.InvoiceVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityProductVo;
import com.garnedor.crm.analysis.unify.service.OpportunityAndAnalysisService;
import com.garnedor.crm.analysis.unify.vo.PortalFunnelVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.OsApiProperties;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordCusVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.dto.ContactAPIDto;
import com.garnedor.crm.core.api.contact.service.IContactAPIService;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityAPIService;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.vo.SalesFunnelVo;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.dao.SysDicSingleMapper;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.general.dict.vo.DictVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 客户画像
 *
 */
@Service
public class CustomerProfileServiceImpl implements ICustomerProfileService {

    /**
     * Main query source for the customer card, covered products, transfer history, track records,
     * contacts, activity levels and product statistics.
     */
    @Resource
    private CustomerProfileMapper customerProfileMapper;

    /**
     * Dictionary lookups that turn stored codes into labels and supply the role list and the
     * funnel stage order.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * The casts in this class treat its result as a plain List when the page argument is null and
     * as a Page otherwise.
     */
    @Resource
    private IOpportunityAPIService opportunityAPIService;

    /**
     * Customer records; the customer name read from here is the key sent in every external
     * contract, payment and invoice request below.
     */
    @Resource
    private ICustomerAPIService customerAPIService;

    /**
     * Key-value settings read by key, such as amount_display, strategy_products, the common
     * averages, account-age thresholds, top_position_rule and success_rate_config.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private SalespersonAnalysisMapper salespersonAnalysisMapper;

    /**
     * Precomputed per-customer metrics such as average winning cycle, monthly track and the yearly
     * winning-amount ranks.
     */
    @Resource
    private ISingleCustomerMetricsService singleCustomerMetricsService;

    /**
     * Portal queries behind the opportunity-product list and the funnel opportunity list.
     */
    @Resource
    private UnifyPortalMapper unifyPortalMapper;

    @Resource
    private IMarketingActivityAPIService marketingActivityAPIService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private ILabelService labelService;

    @Resource
    private IContactAPIService contactAPIService;

    @Resource
    private IProductAPIService productAPIService;

    @Resource
    private SysDicSingleMapper dicSingleMapper;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;

    /**
     * Switches the external system on or off and supplies the endpoint addresses passed to
     * EimPushUtil.post.
     */
    @Resource
    private OsApiProperties osApiProperties;

    /**
     * Stage records, queried by stage type, process and id for the funnel methods.
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private OpportunityAndAnalysisService opportunityAndAnalysisService;

    @Resource
    private IStageProcessService stageProcessService;

    /**
     * Resolves the ids of win, lose and abandon-convert stages; the methods here call it on each
     * request rather than keeping the ids.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Builds the customer info card. It returns null when the mapper finds no customer, otherwise
     * it fills covered products, corporate impact, dictionary labels, a trade name, a deal status
     * and the transfer history. customerId must parse as a long, or Long.parseLong throws
     * NumberFormatException.
     */
    @Override
    public CustomerInfoVo getCustomerInfo(String customerId){
        // One lookup asks for lose, abandon-convert and win stage ids together; the first two go
        // into stageList as strings for the covered-product query, while the win list is kept for
        // the deal count further down.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageLose(true);
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWin(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        List<String> stageList = new ArrayList<>();
        stageList.addAll(stageSelectDto.getStageLose().stream().map(String::valueOf).collect(Collectors.toList()));
        stageList.addAll(stageSelectDto.getStageAbandonConvert().stream().map(String::valueOf).collect(Collectors.toList()));

        CustomerInfoVo customerInfoVo = customerProfileMapper.getCustomerInfo(Long.parseLong(customerId));
        if (customerInfoVo == null) {
            return null;
        }
        // Covered products come back as column maps and only the SHORT_NAME column is kept; when
        // the query returns nothing the covered list on the VO stays unset.
        List<Map<String, Object>> coveredProductList = customerProfileMapper.getCoveredProduct(Long.parseLong(customerId),stageList);
        if(ToolUtil.isNotEmpty(coveredProductList)) {
            customerInfoVo.setCoveredProductList(coveredProductList.stream().map(product -> (String) product.get("SHORT_NAME")).collect(Collectors.toList()));
        }
        //设置企业影响
        if(ToolUtil.isNotEmpty(customerInfoVo.getCorporateImpact())){
            // The raw comma string is split before dictionary conversion because the
            // corporate_impact branch of transferCustomerInfoDict reads this list and replaces its
            // codes with labels; "1,3" becomes ["1","3"] here and the matching labels later.
            List<String> impactList = Arrays.asList(customerInfoVo.getCorporateImpact().split(","));
            customerInfoVo.setCorporateImpactList(impactList);
        }
        //字典转换
        if(ToolUtil.isNotEmpty(customerInfoVo)){
            // transferCustomerInfoDict changes and returns the same instance, so the reference
            // does not change.
            customerInfoVo = transferCustomerInfoDict(customerInfoVo);
        }
        if(ToolUtil.isNotEmpty(customerInfoVo.getTrade())){
            // Trade code "00" is resolved locally to 其他 (other), with the free-text other trade
            // appended after a slash when present, e.g. "其他/X". Any other code is turned into a
            // name by tradeApiService.
            if("00".equals(customerInfoVo.getTrade())){
                if(ToolUtil.isNotEmpty(customerInfoVo.getOtherTrade())){
                    customerInfoVo.setTrade("其他/"+customerInfoVo.getOtherTrade());
                }else{
                    customerInfoVo.setTrade("其他");
                }
            }else {
                customerInfoVo.setTrade(tradeApiService.getTradeName(customerInfoVo.getTrade()));
            }
        }
        //设置交易状态
        List<Long> winStageIdList = stageSelectDto.getStageWin();

        // The number of the customer's opportunities in win stages picks the deal status: 0 gives
        // 未成交 (no deal), 1 gives 初次成交 (first deal), 2 or more give 多次成交 (repeated deals). This
        // runs after the dictionary step, so it replaces whatever the deal_state branch produced.
        int count = customerProfileMapper.getOpptyCountByStageIds(Long.parseLong(customerId), winStageIdList);
        if(count == 0){
            customerInfoVo.setTransactionStatus("未成交");
        }else if(count == 1){
            customerInfoVo.setTransactionStatus("初次成交");
        }else {
            customerInfoVo.setTransactionStatus("多次成交");
        }
        //设置客户转交记录
        List<OperateRecordAPIVo> list = customerProfileMapper.getCustomerTransferList(Long.parseLong(customerId));
        customerInfoVo.setTransferList(list);

        return customerInfoVo;
    }

    /**
     * 字典转换
     * @param customerInfoVo
     * @return
     */
    private CustomerInfoVo transferCustomerInfoDict(CustomerInfoVo customerInfoVo) {
        // Loads the nine dictionary types in one call and, for each type in the result, replaces
        // the stored code on the VO with its label. Single-valued fields take the label of the
        // first entry whose value equals the code and keep the raw code when nothing matches.
        // Multi-valued fields (corporate impact, risk points) are rebuilt as label lists in which
        // unmatched codes are dropped. Each branch runs only when its VO field is non-empty.
        List<DictVo> dictVoList = sysDicRefService.getDictVosByTypeNames(
                Arrays.asList("customer_level", "listing_status", "corporate_impact",
                        "customer_relation", "customer_risk","customer_risk_point","deal_state", "customer_stage", "customer_source"));
        for (DictVo dictVo : dictVoList) {
            List<DicSingle> singleList = dictVo.getSingleList();
            //客户级别
            if("customer_level".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getCustomerLevel())){
                // The filter keeps every entry with an equal value but only the first is used, so
                // a value repeated in a dictionary resolves to whichever entry comes first in the
                // list.
                List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(customerInfoVo.getCustomerLevel())).collect(Collectors.toList());
                DicSingle dicSingle = new DicSingle();
                if(ToolUtil.isNotEmpty(dicSingles)){
                    dicSingle = dicSingles.get(0);
                    customerInfoVo.setCustomerLevel(dicSingle.getLabel());
                }
            }
            //上市状态
            if("listing_status".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getListingStatus())){
                List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(customerInfoVo.getListingStatus())).collect(Collectors.toList());
                DicSingle dicSingle = new DicSingle();
                if(ToolUtil.isNotEmpty(dicSingles)){
                    dicSingle = dicSingles.get(0);
                    customerInfoVo.setListingStatus(dicSingle.getLabel());
                }
            }
            //企业影响
            if("corporate_impact".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getCorporateImpact())){
                // Reads the list split in getCustomerInfo, not the raw string. With codes
                // ["1","9"] and only "1" in the dictionary, the result is a one-label list.
                List<String> impactList = customerInfoVo.getCorporateImpactList();
                List<String> newImpactList = new ArrayList<>();
                for (String s : impactList) {
                    List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(s)).collect(Collectors.toList());
                    if(ToolUtil.isNotEmpty(dicSingles)){
                        newImpactList.add(dicSingles.get(0).getLabel());
                    }
                }
                customerInfoVo.setCorporateImpactList(newImpactList);
            }
            //客户关系
            if("customer_relation".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getCustomerRelation())){
                List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(customerInfoVo.getCustomerRelation())).collect(Collectors.toList());
                DicSingle dicSingle = new DicSingle();
                if(ToolUtil.isNotEmpty(dicSingles)){
                    dicSingle = dicSingles.get(0);
                    customerInfoVo.setCustomerRelation(dicSingle.getLabel());
                }
            }
            //客户风险等级
            if("customer_risk".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getCustomerRisk())){
                List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(customerInfoVo.getCustomerRisk())).collect(Collectors.toList());
                DicSingle dicSingle = new DicSingle();
                if(ToolUtil.isNotEmpty(dicSingles)){
                    dicSingle = dicSingles.get(0);
                    customerInfoVo.setCustomerRisk(dicSingle.getLabel());
                }
            }
            //客户风险点
            if("customer_risk_point".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getCustomerRiskPoint())){
                // Risk points are split from the raw string here. Code "7" contributes the
                // free-text other risk point instead of a dictionary label, and adds nothing when
                // that text is empty. Example: "2,7" with other text "X" and label "L2" for "2"
                // gives ["L2","X"].
                List<String> riskPointList = Arrays.asList(customerInfoVo.getCustomerRiskPoint().split(","));
                List<String> labelList = new ArrayList<>();
                for (String point : riskPointList) {
                    //value=7表示其他
                    if("7".equals(point)){
                        if(ToolUtil.isNotEmpty(customerInfoVo.getOtherCustomerRiskPoint())){
                            labelList.add(customerInfoVo.getOtherCustomerRiskPoint());
                        }
                    }else {
                        // A copy is taken because point is reassigned below, and a lambda may only
                        // capture an effectively final variable.
                        String finalPoint = point;
                        List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(finalPoint)).collect(Collectors.toList());
                        if(ToolUtil.isNotEmpty(dicSingles)){
                            point = dicSingles.get(0).getLabel();
                            labelList.add(point);
                        }
                    }
                }
                customerInfoVo.setCustomerRiskPointList(labelList);
            }
            //交易状态
            if("deal_state".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getTransactionStatus())){
                // At this point transactionStatus still holds the mapper's value; getCustomerInfo
                // overwrites it afterwards with the count-based status.
                List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(customerInfoVo.getTransactionStatus())).collect(Collectors.toList());
                DicSingle dicSingle = new DicSingle();
                if(ToolUtil.isNotEmpty(dicSingles)){
                    dicSingle = dicSingles.get(0);
                    customerInfoVo.setTransactionStatus(dicSingle.getLabel());
                }
            }
            //客户阶段
            if("customer_stage".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getCustomerStage())){
                List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(customerInfoVo.getCustomerStage())).collect(Collectors.toList());
                DicSingle dicSingle = new DicSingle();
                if(ToolUtil.isNotEmpty(dicSingles)){
                    dicSingle = dicSingles.get(0);
                    customerInfoVo.setCustomerStage(dicSingle.getLabel());
                }
            }
            //客户来源
            if("customer_source".equals(dictVo.getTypeName())&&ToolUtil.isNotEmpty(customerInfoVo.getCustomerFrom())){
                List<DicSingle> dicSingles = singleList.stream().filter(dic -> dic.getValue().equals(customerInfoVo.getCustomerFrom())).collect(Collectors.toList());
                DicSingle dicSingle = new DicSingle();
                if(ToolUtil.isNotEmpty(dicSingles)){
                    dicSingle = dicSingles.get(0);
                    customerInfoVo.setCustomerFrom(dicSingle.getLabel());
                }
            }
        }
        return customerInfoVo;
    }

    /**
     * Returns a map with three entries. transactionFlag is true when at least one opportunity of
     * the customer is in a win stage. customerCreateTime is set only when the customer is found.
     * amountConfig is the parsed amount_display setting.
     */
    @Override
    public Map<String, Object> getTransactionFlag(String customerId){
        Map<String, Object> result = new HashMap<>();
        //查询已成交数量
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();

        result.put("transactionFlag", customerProfileMapper.getOpptyCountByStageIds(Long.parseLong(customerId), winStageIdList)>0?true:false);
        //查询客户创建时间
        CustomerAPIVo customerAPIVo = customerAPIService.selectOne(Long.parseLong(customerId));
        if(ToolUtil.isNotEmpty(customerAPIVo)){
            result.put("customerCreateTime", customerAPIVo.getCreateTime());
        }
        //设置金额展示配置
        ObjectMapper objectMapper = new ObjectMapper();
        // The amount_display value is read as JSON into a map with Jackson. A missing config or a
        // parse error is swallowed by the empty catch, and amountConfig is then simply absent from
        // the result.
        CrmBaseConfigVo baseConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        try {
            Map<String,Object> map = objectMapper.readValue(baseConfig.getConfigValue(), Map.class);
            result.put("amountConfig",map);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Builds the opportunity or won-order chart for one customer. searchType "0" fetches all of
     * the customer's opportunities and buckets them by create time. searchType "1" limits the
     * query to win stages, buckets by successDate and adds the winning-cycle text. timeFlag "0"
     * gives six monthly buckets ending with the current month, and "1" gives yearly buckets from
     * an earliest year to now; other values leave the list empty while the totals are still set.
     */
    @Override
    public CustomerBriefingVo getOpportunityListOrWinOrderList(CustomerBriefingDto dto) {
        CustomerBriefingVo resultVo = new CustomerBriefingVo();

        Map<String, Object> map = new HashMap<>();

        // Win stage ids are turned into strings because they go into the query map under
        // customerStageIds.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<String> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin().stream().map(String::valueOf).collect(Collectors.toList());

        // timeOrder differs per search type, and only the won-order search adds the stage filter.
        // With any other searchType the query runs with only customerId, and the result carries
        // neither totals nor buckets.
        if("0".equals(dto.getSearchType())){
            map.put("timeOrder","1");
        } else if ("1".equals(dto.getSearchType())){
            map.put("timeOrder","31");
            map.put("customerStageIds", winStageIdList);
        }
        map.put("customerId", dto.getCustomerId());

        // A null page makes the API return the full list, which is why the result is cast to List.
        List<OpportunityAPIVo> opportunityAPIVoList = (List<OpportunityAPIVo>) opportunityAPIService.selectCrmOpportunityListNoPermission(map, null);

        List<Map<String,Object>> mapList = new ArrayList<>();
        //按创建时间查商机
        if("0".equals(dto.getSearchType())){

            int countTotal = 0;
            double amountTotal = 0;

            //查询总数和总金额
            for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                // Totals count only opportunities that have a create time, and each counted
                // opportunityAmount must parse as a double.
                if(ToolUtil.isNotEmpty(opportunityAPIVo.getCreateTime())){
                    countTotal++;
                    amountTotal+=Double.parseDouble(opportunityAPIVo.getOpportunityAmount());
                }

            }
            resultVo.setOpportunityCount(countTotal);
            // Totals are formatted with a null config; bucket amounts get dto.getAmountConfig() in
            // the loop at the end of the method.
            resultVo.setOpportunityAmount(processingAmountFormat(amountTotal, null));

            if("0".equals(dto.getTimeFlag())){
                //获取过去六个月的list
                List<String> monthList = generatePreviousMonths(6);
                // For each yyyyMM key, compareTime matches opportunities created in that month.
                // Months with none still get a zero entry, so the chart always has six points; in
                // March 2024 the keys run from 202310 to 202403.
                for (String month : monthList) {
                    int count = 0;
                    double amount = 0;
                    Map<String, Object> singleMap = new HashMap<>();
                    for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                        if(compareTime(month,opportunityAPIVo.getCreateTime())){
                            count++;
                            amount+=Double.parseDouble(opportunityAPIVo.getOpportunityAmount());
                        }
                    }
                    singleMap.put("opportunityCount", count);
                    singleMap.put("opportunityAmount", amount);
                    singleMap.put("date", month);
                    mapList.add(singleMap);
                }
            } else if ("1".equals(dto.getTimeFlag())){
                //获取list
                int earliestYear;
                // The start year is the earlier of the customer's create year and the create year
                // of the first opportunity in list order that has a create time, so the range
                // depends on the order the query returns. If no opportunity has a create time, the
                // customer create time is used. dto.getCustomerCreateTime() must be set on this
                // path. Example: customer created 2021, first listed opportunity created 2019,
                // giving 2019 through the current year.
                LocalDateTime earliestCreateDate = null;
                if(ToolUtil.isNotEmpty(opportunityAPIVoList)){
                    //最早商机创建年份
                    for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                        if(ToolUtil.isNotEmpty(opportunityAPIVo.getCreateTime())){
                            earliestCreateDate = opportunityAPIVo.getCreateTime();
                            break;
                        }
                    }
                    if(ToolUtil.isEmpty(earliestCreateDate)){
                        earliestCreateDate = dto.getCustomerCreateTime();
                    }
                    earliestYear = dto.getCustomerCreateTime().isBefore(earliestCreateDate) ? dto.getCustomerCreateTime().getYear() : earliestCreateDate.getYear();
                }else{
                    earliestYear = dto.getCustomerCreateTime().getYear();
                }

                List<String> yearList = generatePreviousYears(earliestYear);
                for (String year : yearList) {
                    int count = 0;
                    double amount = 0;
                    Map<String, Object> singleMap = new HashMap<>();
                    for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                        // Years are compared as strings because generatePreviousYears returns
                        // four-digit strings.
                        if(year.equals(String.valueOf(opportunityAPIVo.getCreateTime().getYear()))){
                            count++;
                            amount+=Double.parseDouble(opportunityAPIVo.getOpportunityAmount());
                        }
                    }
                    singleMap.put("opportunityCount", count);
                    singleMap.put("opportunityAmount", amount);
                    singleMap.put("date", year);
                    mapList.add(singleMap);
                }
            }
            //按预计成功时间查商机（成交订单）
        } else if("1".equals(dto.getSearchType())){

            // Every returned opportunity is counted, since the query already limited them to win
            // stages.
            int countTotal = 0;
            double amountTotal = 0;
            //查询总数和总金额
            for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                countTotal++;
                amountTotal+=Double.parseDouble(opportunityAPIVo.getOpportunityAmount());
            }
            resultVo.setOpportunityCount(countTotal);
            resultVo.setOpportunityAmount(processingAmountFormat(amountTotal, null));

            if("0".equals(dto.getTimeFlag())){
                //获取过去六个月的list
                List<String> monthList = generatePreviousMonths(6);
                for (String month : monthList) {
                    int count = 0;
                    double amount = 0;
                    Map<String, Object> singleMap = new HashMap<>();
                    for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                        // Buckets here follow successDate, a string, so the String overload of
                        // compareTime parses it as yyyy-MM-dd or, when longer than ten characters,
                        // as yyyy-MM-dd HH:mm:ss.
                        if(compareTime(month,opportunityAPIVo.getSuccessDate())){
                            count++;
                            amount+=Double.parseDouble(opportunityAPIVo.getOpportunityAmount());
                        }
                    }
                    singleMap.put("opportunityCount", count);
                    singleMap.put("opportunityAmount", amount);
                    singleMap.put("date", month);
                    mapList.add(singleMap);
                }
            } else if ("1".equals(dto.getTimeFlag())){
                //获取list
                int earliestYear;
                // The first opportunity in list order that has a successDate supplies a year from
                // its first four characters, and the smaller of that and the customer's create
                // year starts the range. Example: customer created 2022 and first success date
                // "2020-05-18" give 2020 through now.
                String earliestSuccessDate = null;
                if(ToolUtil.isNotEmpty(opportunityAPIVoList)){
                    //最早成交年份
                    for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                        if(ToolUtil.isNotEmpty(opportunityAPIVo.getSuccessDate())){
                            earliestSuccessDate = opportunityAPIVo.getSuccessDate();
                            break;
                        }
                    }
                    if(ToolUtil.isEmpty(earliestSuccessDate)){
                        earliestYear = dto.getCustomerCreateTime().getYear();
                    }else {
                        earliestYear = Math.min(dto.getCustomerCreateTime().getYear(),Integer.parseInt(earliestSuccessDate.substring(0,4)));
                    }

                }else{
                    earliestYear = dto.getCustomerCreateTime().getYear();
                }

                List<String> yearList = generatePreviousYears(earliestYear);
                for (String year : yearList) {
                    int count = 0;
                    double amount = 0;
                    Map<String, Object> singleMap = new HashMap<>();
                    for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                        if(ToolUtil.isNotEmpty(opportunityAPIVo.getSuccessDate())&&year.equals(opportunityAPIVo.getSuccessDate().substring(0,4))){
                            count++;
                            amount+=Double.parseDouble(opportunityAPIVo.getOpportunityAmount());
                        }
                    }
                    singleMap.put("opportunityCount", count);
                    singleMap.put("opportunityAmount", amount);
                    singleMap.put("date", year);
                    mapList.add(singleMap);
                }
            }

            // Won-order view only. The customer's stored average winning cycle is compared with
            // the common_average_winning_cycle setting. The text defaults to 高于 (higher) and
            // switches to 低于 (lower) when the customer's cycle is at most the common one. Example:
            // 45.6 against 60 renders "平均赢单周期：46天，低于公司平均赢单周期", because %.0f rounds. No text is set
            // when the metrics row or the cycle is missing.
            SingleCustomerMetricsEntity metricsEntity = singleCustomerMetricsService.getOne(new LambdaQueryWrapper<SingleCustomerMetricsEntity>().eq(SingleCustomerMetricsEntity::getCustomerId, dto.getCustomerId()));
            String temp = "高于";
            if(ToolUtil.isNotEmpty(metricsEntity)&&ToolUtil.isNotEmpty(metricsEntity.getAverageWinningCycle())){
                Double commonWinningCycle = Double.parseDouble(crmBaseConfigBoService.getCrmBaseConfigByKey("common_average_winning_cycle").getConfigValue());
                if(metricsEntity.getAverageWinningCycle() <= commonWinningCycle){
                    temp = "低于";
                }
                String result = String.format("平均赢单周期：%.0f天，%s公司平均赢单周期",metricsEntity.getAverageWinningCycle(),temp);
                resultVo.setCopywriting(result);
            }
        }
        // Bucket amounts stay as raw doubles while summing and are reformatted here once with the
        // caller's amount config; the cast relies on each entry holding a Double.
        for (Map<String,Object> stringObjectMap : mapList) {
            if(stringObjectMap.containsKey("opportunityAmount")){
                stringObjectMap.put("opportunityAmount",processingAmountFormat((Double)(stringObjectMap.get("opportunityAmount")), dto.getAmountConfig()));
            }
        }
        resultVo.setOpportunityList(mapList);

        return resultVo;
    }
    /**
     * Pages the opportunities behind one chart bar. dto.getDate() is a yyyyMM month when timeFlag
     * is "0" and a yyyy year when it is "1". searchType "0" filters by a create-time range, while
     * "1" filters by a success-date range within win stages. Optional states, overdue-follow and
     * search-key filters are added when present. Each record's customer name is replaced by its
     * referred name and its amount is reformatted.
     */
    @Override
    public Object getCustomerPortraitOpportunityList(CustomerBriefingDto dto){
        Page page = new Page();
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        Map<String, Object> map = new HashMap<>();

        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<String> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin().stream().map(String::valueOf).collect(Collectors.toList());

        if("0".equals(dto.getSearchType())){
            map.put("timeOrder","1");

            if("0".equals(dto.getTimeFlag())){
                // createTimeFlag "6" goes along with startTime and finalTime for both the month
                // and the year range; the same value is sent as timeRange in
                // getCustomerPortraitTrackRecordList.
                map.put("createTimeFlag", "6");

                // The lenient resolver lets yyyyMM plus "01" parse directly, and the month end
                // comes from a separate LocalDate.of. Example: "202402" gives 2024-02-01 to
                // 2024-02-29.
                String timeStr = dto.getDate();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                LocalDate localDateStart = LocalDate.parse(timeStr + "01", formatter.withResolverStyle(ResolverStyle.LENIENT));
                int year = Integer.parseInt(timeStr.substring(0, 4)); // 获取年份
                int month = Integer.parseInt(timeStr.substring(4, 6)); // 获取月份
                LocalDate lastDayOfMonth = LocalDate.of(year, month, 1).with(TemporalAdjusters.lastDayOfMonth()); // 获取该月的最后一天

                map.put("startTime", localDateStart);
                map.put("finalTime", lastDayOfMonth);

            } else if ("1".equals(dto.getTimeFlag())){
                map.put("createTimeFlag", "6");

                String timeStr = dto.getDate();
                int year = Integer.parseInt(timeStr); // 获取年份
                LocalDate firstDayOfYear = LocalDate.of(year, 1, 1); // 获取该年的第一天
                LocalDate lastDayOfYear = firstDayOfYear.with(TemporalAdjusters.lastDayOfYear()); // 获取该年的最后一天

                map.put("startTime", firstDayOfYear);
                map.put("finalTime", lastDayOfYear);
            }
        } else if ("1".equals(dto.getSearchType())){
            map.put("timeOrder","31");
            map.put("customerStageIds", winStageIdList);

            // The won-order path builds the month start with LocalDate.of instead of parsing, and
            // sends success dates rather than create times. Example: "2023" gives 2023-01-01 to
            // 2023-12-31.
            if("0".equals(dto.getTimeFlag())){
                String timeStr = dto.getDate();
                int year = Integer.parseInt(timeStr.substring(0, 4)); // 获取年份
                int month = Integer.parseInt(timeStr.substring(4, 6)); // 获取月份
                LocalDate localDateStart = LocalDate.of(year, month, 1);
                LocalDate localDateEnd = localDateStart.with(TemporalAdjusters.lastDayOfMonth());
                map.put("successStartDate", localDateStart);
                map.put("successEndDate", localDateEnd);
            } else if ("1".equals(dto.getTimeFlag())){
                String timeStr = dto.getDate();

                int year = Integer.parseInt(timeStr); // 获取年份
                LocalDate firstDayOfYear = LocalDate.of(year, 1, 1); // 获取该年的第一天
                LocalDate lastDayOfYear = firstDayOfYear.with(TemporalAdjusters.lastDayOfYear()); // 获取该年的最后一天

                map.put("successStartDate", firstDayOfYear);
                map.put("successEndDate", lastDayOfYear);
            }
        }
        map.put("customerId", dto.getCustomerId());
        if(ToolUtil.isNotEmpty(dto.getStates())){
            map.put("states", dto.getStates());
        }
        if(ToolUtil.isNotEmpty(dto.getOverdueFollow())){
            map.put("overdueFollow", dto.getOverdueFollow());
        }
        if(ToolUtil.isNotEmpty(dto.getSearchKey())){
            map.put("searchKeyCustomerProfile", dto.getSearchKey());
        }
        // With a non-null page the API returns the Page itself, and its records are
        // OpportunityAPIVo objects that are cast one by one below.
        page = (Page)opportunityAPIService.selectCrmOpportunityListNoPermission(map, page);
        if(ToolUtil.isNotEmpty(page)){
            for (Object oppty : page.getRecords()) {
                ((OpportunityAPIVo)oppty).setCustomerName(((OpportunityAPIVo)oppty).getCustomerReferredName());
            }
        }


        // Amounts are strings on the VO, so each is parsed, passed through processingAmountFormat
        // and written back with String.valueOf. The result is a double rendering such as "1.5",
        // whatever the original text was.
        for (Object record : page.getRecords()) {
            ((OpportunityAPIVo) record).setOpportunityAmount(String.valueOf(processingAmountFormat(Double.parseDouble(((OpportunityAPIVo) record).getOpportunityAmount()), dto.getAmountConfig())));
        }

        return page;
    }

    /**
     * Counts the customer's track records in total and per month for the last six months, matching
     * publicTime with compareTime, and labels the monthly follow-up frequency. The full list is
     * loaded without paging, so recordCount covers all time while the buckets cover only six
     * months.
     */
    @Override
    public CustomerBriefingVo getTrackRecordCount(CustomerBriefingDto dto){
        CustomerBriefingVo resultVo = new CustomerBriefingVo();
        List<Map<String,Object>> mapList = new ArrayList<>();
        //获取过去6个月的list
        List<String> monthList = generatePreviousMonths(6);
        //查询该客户的跟进记录
        List<TrackRecordCusVo> list = (List<TrackRecordCusVo>)selectTrackRecordByCustomerId(dto.getCustomerId(),null,null);
        resultVo.setRecordCount(list.size());
        for (String month : monthList) {
            int count = 0;
            Map<String, Object> singleMap = new HashMap<>();
            for (TrackRecordCusVo vo : list) {
                if(compareTime(month, vo.getPublicTime())){
                    count++;
                }
            }
            singleMap.put("trackRecordCount", count);
            singleMap.put("date", month);
            mapList.add(singleMap);
        }
        resultVo.setTrackRecordList(mapList);

        // The monthly track value is rounded up before it is compared with
        // common_customer_monthly_track. For example, 2.3 becomes 3, which against a setting of 3
        // gives 正常 (normal); below the setting, or without metrics, the text stays 较低 (low).
        // getCustomerInteractive makes the same comparison without rounding up.
        SingleCustomerMetricsEntity metricsEntity = singleCustomerMetricsService.getOne(new LambdaQueryWrapper<SingleCustomerMetricsEntity>().eq(SingleCustomerMetricsEntity::getCustomerId, dto.getCustomerId()));
        String temp = "较低";
        if(ToolUtil.isNotEmpty(metricsEntity)&&ToolUtil.isNotEmpty(metricsEntity.getMonthlyTrack())){
            double commonTrack = Double.parseDouble(crmBaseConfigBoService.getCrmBaseConfigByKey("common_customer_monthly_track").getConfigValue());
            if(Math.ceil(metricsEntity.getMonthlyTrack()) >= commonTrack){
                temp = "正常";
            }
        }
        resultVo.setCopywriting("月均跟进频率"+temp);

        return resultVo;
    }

    /**
     * Pages the track records behind a monthly bar. A yyyyMM date becomes one createTimeList entry
     * holding the month's first and last day, and recordType narrows the list further; both keys
     * reach the mapper through the BeanUtil.copy in selectTrackRecordByCustomerId.
     */
    @Override
    public Object getCustomerPortraitTrackRecordList(CustomerBriefingDto dto){
        Page page = new Page();
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> childMap = new HashMap<>();

        // Without a date no time filter is added, and every record of the customer is paged.
        if(ToolUtil.isNotEmpty(dto.getDate())){
            String timeStr = dto.getDate();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
            LocalDate localDateStart = LocalDate.parse(timeStr + "01", formatter.withResolverStyle(ResolverStyle.LENIENT));
            int year = Integer.parseInt(timeStr.substring(0, 4)); // 获取年份
            int month = Integer.parseInt(timeStr.substring(4, 6)); // 获取月份
            LocalDate lastDayOfMonth = LocalDate.of(year, month, 1).with(TemporalAdjusters.lastDayOfMonth()); // 获取该月的最后一天

            childMap.put("startTime",localDateStart);
            childMap.put("endTime",lastDayOfMonth);
            childMap.put("timeRange","6");

            List<Map<String,Object>> tempList = new ArrayList<>();
            tempList.add(childMap);
            map.put("createTimeList", tempList);
        }

        if(ToolUtil.isNotEmpty(dto.getRecordType())){
            map.put("recordType", dto.getRecordType());
        }

        page = (Page)selectTrackRecordByCustomerId(dto.getCustomerId(),page,map);

        return page;
    }

    /**
     * Measures how many configured strategic products the customer holds through opportunities
     * outside lose and abandon-convert stages; strategy_products is a comma list of product ids.
     * An opportunity product covers a strategic product when it is that product or one of its
     * child products. The degree is covered over configured times 100, rounded to two decimals.
     * The text says low below 30 and high above 50, and none is set in between.
     */
    @Override
    public CustomerBriefingVo getProductCoverDegree(CustomerBriefingDto dto){
        Map<String, Object> map = new HashMap<>();
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("strategy_products");
        // Each id in the setting must parse as a long; an empty entry such as one left by a
        // trailing comma makes Long.parseLong throw.
        List<Long> productList = Arrays.asList(configVo.getConfigValue().split(",")).stream().map(Long::parseLong).collect(Collectors.toList());
        List<ProductAPIVo> productAPIVoList = productAPIService.getProductListByIds(productList);
        int productCount = productList.size();

        // Parent-child rows carry PRODUCT_ID and CHILD_PRODUCT_ID, and the casts treat both
        // columns as Long.
        List<Map<String,Object>> productMapList = customerProfileMapper.selectChildProductsByProductList(productList);
        List<Long> childProductList = productMapList.stream().map(map1 -> (Long) map1.get("CHILD_PRODUCT_ID")).collect(Collectors.toList());

        List<Long> mergeList = new ArrayList<>();
        mergeList.addAll(productList);
        mergeList.addAll(childProductList);

        // The opportunity-product query is limited to strategic products plus their children, so
        // other products never reach the loop below.
        map.put("products", mergeList);
        //排除输单
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageLose(true);
        stageTypeDto.setStageAbandonConvert(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // addAll writes into the list returned by getStageLose(), so that list must be mutable.
        List<Long> stageList = stageSelectDto.getStageLose();
        stageList.addAll(stageSelectDto.getStageAbandonConvert());

        map.put("excludeCustomerStageIds", stageList);

        // With a null page, selectProductsByCustomerId returns the plain list.
        List<OpportunityEntityVo> list = (List<OpportunityEntityVo>)selectProductsByCustomerId(dto.getCustomerId(),null,map);
        Map<Long,String> hashMap = new HashMap<>();

        // hashMap works as a set of covered strategic ids. A child product marks its parent, found
        // through the first matching parent-child row.
        for (OpportunityEntityVo opportunityEntityVo : list) {
            Long productId = Long.parseLong(opportunityEntityVo.getProductId());
            List<Long> productIdList = new ArrayList<>();

            //直接是配置的产品
            if(productList.contains(productId)){
                hashMap.put(productId,"1");
                //是子产品
            } else if (ToolUtil.isNotEmpty(productMapList.stream().filter(product -> product.get("CHILD_PRODUCT_ID").equals(productId)).collect(Collectors.toList()))) {
                Long productAId = (Long)(productMapList.stream().filter(product -> product.get("CHILD_PRODUCT_ID").equals(productId)).collect(Collectors.toList()).get(0).get("PRODUCT_ID"));
                hashMap.put(productAId,"1");
            }

        }
        //查询产品覆盖度数值
        int count = 0;
        // Only configured ids are counted, so count can never exceed productCount. Example:
        // configured 11,12,13, and the customer holds 11 and a child of 12, giving count 2, degree
        // 66.67 and text 较高 (high).
        for (Long productId : productList) {
            if(hashMap.containsKey(productId)){
                count++;
            }
        }

        CustomerBriefingVo result = new CustomerBriefingVo();

        result.setStrategyProducts(productAPIVoList.stream().map(ProductAPIVo::getShortName).collect(Collectors.toList()));
        result.setProductCount(count);
        // Rounding goes through String.format and back to a double, keeping two decimals.
        result.setProductCoverDegree(Double.parseDouble(String.format("%.2f", ((double) count / productCount) * 100)));

        if(result.getProductCoverDegree() < 30.00){
            result.setCopywriting(String.format("产品覆盖度较%s","低"));
        }else if(result.getProductCoverDegree() > 50.00){
            result.setCopywriting(String.format("产品覆盖度较%s","高"));
        }
        return result;
    }
    /**
     * Pages opportunity-product rows for the strategic-product list. Product ids from the dto,
     * when given, replace the strategic products and their children. Stage ids from the dto, when
     * given, replace the exclusion of lose and abandon-convert stages. Each record's opportunity
     * amount and product account are reformatted.
     */
    @Override
    public Object getCustomerPortraitOpportunityProductList(CustomerBriefingDto dto){
        Page page = new Page();
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        Map<String, Object> map = new HashMap<>();

        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("strategy_products");
        List<Long> productList = Arrays.asList(configVo.getConfigValue().split(",")).stream().map(Long::parseLong).collect(Collectors.toList());
        int productCount = productList.size();

        List<Map<String,Object>> productMapList = customerProfileMapper.selectChildProductsByProductList(productList);
        List<Long> childProductList = productMapList.stream().map(map1 -> (Long) map1.get("CHILD_PRODUCT_ID")).collect(Collectors.toList());

        List<Long> mergeList = new ArrayList<>();
        mergeList.addAll(productList);
        mergeList.addAll(childProductList);
        //排除输单
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageLose(true);
        stageTypeDto.setStageAbandonConvert(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        List<Long> stageList = stageSelectDto.getStageLose();
        stageList.addAll(stageSelectDto.getStageAbandonConvert());

        if(ToolUtil.isNotEmpty(dto.getProductIds())) {
            map.put("products", dto.getProductIds());
        }else {
            map.put("products", mergeList);
        }

        if(ToolUtil.isNotEmpty(dto.getStageIds())) {
            map.put("stageIds", dto.getStageIds());
        }else {
            map.put("excludeCustomerStageIds", stageList);
        }

        if(ToolUtil.isNotEmpty(dto.getSearchKey())) {
            map.put("searchKey",dto.getSearchKey());
        }

        // The Page passes through selectProductsByCustomerId, which also forces delFlag "0" and
        // supplies the win stage ids.
        page = (Page)selectProductsByCustomerId(dto.getCustomerId(), page, map);

        for (Object record : page.getRecords()) {
            ((OpportunityEntityVo) record).setOpportunityAmount(String.valueOf(processingAmountFormat(Double.parseDouble(((OpportunityEntityVo) record).getOpportunityAmount()), dto.getAmountConfig())));
            ((OpportunityEntityVo) record).setProductAccount(String.valueOf(processingAmountFormat(Double.parseDouble(((OpportunityEntityVo) record).getProductAccount()), dto.getAmountConfig())));
        }

        return page;
    }

    /**
     * Counts the customer's distinct contacts and how many key roles they cover. The roles come
     * from the opport_role dictionary without the entry labelled 未知 (unknown). Each contact row
     * holds a comma list of role values, in which "-1" and the unknown value are ignored. Coverage
     * is distinct roles over known roles times 100, with two decimals.
     */
    @Override
    public CustomerBriefingVo getContactCount(CustomerBriefingDto dto){

        List<Map<String,Object>> list = customerProfileMapper.selectContactByCustomerId(dto.getCustomerId());
        for (Map<String, Object> map : list) {
            map.put("customerId",map.get("CUSTOMER_ID"));
        }
        //查询所有角色
        List<DicSingle> dicSingles = sysDicRefService.getDictByType("opport_role");
        //排除未知
        List<DicSingle> unknowRole = dicSingles.stream().filter(dic -> dic.getLabel().equals("未知")).collect(Collectors.toList());
        // At most the first 未知 entry is used when comparing below; when the dictionary has none,
        // only "-1" is skipped.
        dicSingles = dicSingles.stream().filter(dic -> !dic.getLabel().equals("未知")).collect(Collectors.toList());

        int roleCount = dicSingles.size();

        Map<Long, String> contactIdHashMap = new HashMap<>();
        Map<Long, String> roleHashMap = new HashMap<>();
        // Both maps act as sets, so a contact on several rows, or a role shared by several
        // contacts, counts once. ROLE must be non-null on every row, and every role that is kept
        // must parse as a long.
        for (Map<String, Object> map : list) {
            Long contactId = (Long)map.get("CONTACT_ID");
            String roleStr = (String)map.get("ROLE");
            List<String> roleList = Arrays.asList(roleStr.split(","));
            contactIdHashMap.put(contactId, "1");
            for (String s : roleList) {
                if(ToolUtil.isNotEmpty(unknowRole)){
                    if(!("-1".equals(s))&&!(s.equals(unknowRole.get(0).getValue()))){
                        roleHashMap.put(Long.parseLong(s),"1");
                    }
                }else{
                    if(!("-1".equals(s))){
                        roleHashMap.put(Long.parseLong(s),"1");
                    }
                }
            }
        }

        CustomerBriefingVo result = new CustomerBriefingVo();
        result.setCopywriting2(String.format("关键角色取自商机干系人中角色，包含：%s", dicSingles.stream().map(DicSingle::getLabel).collect(Collectors.joining("、"))));
        result.setContactCount(contactIdHashMap.keySet().size());
        // Example: with four known roles and rows "1,2" and "2,-1", the roles are {1,2}, so 2/4 ×
        // 100 = 50.00. That is not above 50, so the text is 关键角色覆盖度较低 (key role coverage low);
        // exactly 0.00 leaves no text.
        result.setKeyRoleCoverDegree(Double.parseDouble(String.format("%.2f", ((double)roleHashMap.keySet().size() / roleCount) * 100)));
        if(result.getKeyRoleCoverDegree() > 50.00){
            result.setCopywriting("关键角色基本覆盖");
        } else if (!(result.getKeyRoleCoverDegree().equals(0.00))) {
            result.setCopywriting("关键角色覆盖度较低");
        }
        return result;
    }

    /**
     * Pages the customer's non-deleted contacts through the salesperson-analysis contact query,
     * passing the search key as contact screening and an empty PermissionDto, then stores the
     * returned rows in the same Page.
     */
    @Override
    public Object getCustomerPortraitContactList(CustomerBriefingDto dto){
        SalespersonAnalysisContactDto salespersonAnalysisContactDto = new SalespersonAnalysisContactDto();
        salespersonAnalysisContactDto.setDelFlag("0");
        salespersonAnalysisContactDto.setCustomerId(dto.getCustomerId());
        salespersonAnalysisContactDto.setContactScreening(dto.getSearchKey());
        Page page = new Page();
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        PermissionDto dto1 = new PermissionDto();
        List<ContactEntity> list = salespersonAnalysisMapper.selectContactList(Arrays.asList(salespersonAnalysisContactDto),page,null,null,dto1);
        page.setRecords(list);
        return page;
    }

    /**
     * Returns the customer's winning-amount rank for each year from its creation year to now,
     * oldest first, plus the overall rank. winningAmountRank is a comma list ordered by year with
     * the overall rank last. Without a metrics row the list is empty and no total is set.
     */
    @Override
    public CustomerBriefingVo getContributionLevel(CustomerBriefingDto dto){
        //客户存续年限
        LocalDateTime customerCreateTime = dto.getCustomerCreateTime();
        // Years the customer has existed, counting both ends: created 2022 and now 2024 gives 3.
        // dto.getCustomerCreateTime() must be set.
        int yearNum = LocalDateTime.now().getYear() - customerCreateTime.getYear() + 1;
        //查询所有排名
        SingleCustomerMetricsEntity singleMetrice = singleCustomerMetricsService.getOne(new LambdaQueryWrapper<SingleCustomerMetricsEntity>().eq(SingleCustomerMetricsEntity::getCustomerId, dto.getCustomerId()));

        CustomerBriefingVo result = new CustomerBriefingVo();
        List<Map<String, Object>> list = new ArrayList<>();

        if(ToolUtil.isNotEmpty(singleMetrice)){
            //按年顺排，最后一个为总排名
            String rankStr = singleMetrice.getWinningAmountRank();
            List<Integer> rankList = Arrays.asList(rankStr.split(",")).stream().map(rank-> Integer.parseInt(rank)).collect(Collectors.toList());
            // Year now − i reads the element i places before the overall rank. Example: "5,3,2,4"
            // with yearNum 2 takes index 2 (rank 2) for this year and index 1 (rank 3) for last
            // year. After reversing, the list is [last year 3, this year 2], with total 4. The
            // rank list needs at least yearNum + 1 entries.
            for (int i = 0; i < yearNum; i++) {
                Map<String,Object> temp = new HashMap<>();
                temp.put("rank",rankList.get(rankList.size()-2-i));
                temp.put("date",LocalDateTime.now().getYear() - i);
                list.add(temp);
            }
            Collections.reverse(list);
            result.setContributionLevelTotal(rankList.get(rankList.size()-1));
        }

        result.setContributionLevelList(list);
        return result;
    }

    /**
     * Without a timeFlag, reads the contract summary from the income-data endpoint: count htNum,
     * total htje and net jhte. With a timeFlag, loads the customer's contract list from the income
     * endpoint, totals it and buckets the htje amounts by finishTime month or year. The external
     * request uses the customer name, not the id, and runs only when osApiProperties.isOsEnable()
     * is true.
     */
    @Override
    public CustomerBriefingVo getContractAmount(CustomerBriefingDto dto){
        CustomerBriefingVo result = new CustomerBriefingVo();
        //获取customerId
        Long customerId = dto.getCustomerId();
        //根据customerId获取customer
        CustomerAPIVo customerAPIVo = customerAPIService.selectById(customerId);
        // The negated check selects the summary branch, used when no time dimension is requested.
        if(!ToolUtil.isNotEmpty(dto.getTimeFlag())){
            try {
            if (osApiProperties.isOsEnable()) {
                Map<String, Object> body = new HashMap<>();
                body.put("customer",customerAPIVo.getCustomerName());

                Map<String, Object> param = new HashMap<>();
                param.put("body",body);

                ApiResponse<JSONObject> contractJSON = EimPushUtil.post(osApiProperties.getIncomeDataByCustomer(), param);
                JSONObject contractVoMap = contractJSON.getData();
                // An empty payload returns the result untouched. An exception, such as a missing
                // field or a non-numeric string, returns whatever was set before it, and a
                // disabled system leaves the summary empty.
                if (ToolUtil.isEmpty(contractVoMap)) {
                    return result;
                }
                result.setAllContractCount(Integer.parseInt((String) contractVoMap.get("htNum")));
                result.setAllContractAmount(processingAmountFormat(Double.parseDouble((String) contractVoMap.get("htje")), dto.getAmountConfig()));
                result.setNetContractAmount(processingAmountFormat(Double.parseDouble((String) contractVoMap.get("jhte")), dto.getAmountConfig()));
            }
            } catch (Exception e) {
                return result;
            }
        }else {

            //根据customerName从eim查对应合同
            Map<String, Object> body = new HashMap<>();
            body.put("customer",customerAPIVo.getCustomerName());

            Map<String, Object> param = new HashMap<>();
            param.put("body",body);

            try {
                if (osApiProperties.isOsEnable()) {
                ApiResponse<JSONObject> contractJSON = EimPushUtil.post(osApiProperties.getIncomeByCustomer(), param);
                // dataList is read as string maps, and each entry's htje must parse as a double;
                // otherwise the whole branch falls through to the zero-filled emptyContract
                // result.
                List<Map<String, String>> contractVoList = (List<Map<String, String>>) contractJSON.getData().get("dataList");

                Double amountTotal = 0D;
                int countTotal = 0;
                //合计合同数量与金额
                for (Map<String, String> map : contractVoList) {
                    countTotal++;
                    amountTotal = amountTotal + Double.parseDouble(map.get("htje"));
                }
                // Totals use a null amount config, while bucket amounts use the caller's config in
                // the loop at the end.
                result.setAllContractAmount(processingAmountFormat(amountTotal, null));
                result.setAllContractCount(countTotal);

                //获取list
                List<Map<String, Object>> mapList = new ArrayList<>();
                if ("0".equals(dto.getTimeFlag())) {
                    //获取过去六个月的list
                    List<String> monthList = generatePreviousMonths(6);
                    for (String month : monthList) {
                        double amount = 0;
                        int count = 0;
                        Map<String, Object> singleMap = new HashMap<>();
                        for (Map<String, String> map : contractVoList) {
                            // Contracts without a finishTime still count in the totals but land in
                            // no bucket. The first ten characters are matched, so "2024-03-08
                            // 10:00:00" becomes "2024-03-08" and falls in 202403.
                            if (ToolUtil.isNotEmpty(map.get("finishTime"))) {
                                String date = map.get("finishTime").substring(0, 10);
                                if (compareTime(month, date)) {
                                    amount += Double.parseDouble(map.get("htje"));
                                    count++;
                                }
                            }
                        }
                        singleMap.put("contractAmount", amount);
                        singleMap.put("contractCount", count);
                        singleMap.put("date", month);
                        mapList.add(singleMap);
                    }
                } else if ("1".equals(dto.getTimeFlag())) {
                    //获取list
                    int earliestYear = 0;
                    // The year range starts at the customer's create year from the dto, and falls
                    // back to the customer record when the dto has none.
                    if (ToolUtil.isNotEmpty(dto.getCustomerCreateTime())) {
                        earliestYear = dto.getCustomerCreateTime().getYear();
                    } else {
                        earliestYear = customerAPIVo.getCreateTime().getYear();
                    }
                    List<String> yearList = generatePreviousYears(earliestYear);
                    //每年
                    for (String year : yearList) {
                        double amount = 0;
                        int count = 0;
                        Map<String, Object> singleMap = new HashMap<>();
                        for (Map<String, String> map : contractVoList) {
                            if (ToolUtil.isNotEmpty(map.get("finishTime"))) {
                                String date = map.get("finishTime").substring(0, 4);
                                if (year.equals(date)) {
                                    amount += Double.parseDouble(map.get("htje"));
                                    count++;
                                }
                            }
                        }
                        singleMap.put("contractAmount", amount);
                        singleMap.put("contractCount", count);
                        singleMap.put("date", year);
                        mapList.add(singleMap);
                    }
                }
                for (Map<String, Object> stringObjectMap : mapList) {
                    if (stringObjectMap.containsKey("contractAmount")) {
                        stringObjectMap.put("contractAmount", processingAmountFormat((Double) stringObjectMap.get("contractAmount"), dto.getAmountConfig()));
                    }
                }
                result.setContractList(mapList);
            } else {
                    // With the external system disabled, or on any exception in this branch, the
                    // chart still gets zero-filled buckets of the requested shape. Totals set
                    // before an exception are kept.
                    emptyContract(customerAPIVo,dto,result);
                }
            } catch (Exception e) {
                emptyContract(customerAPIVo,dto,result);
            }
        }


        return result;
    }

    /**
     * Fills contractList with zero amount and zero count for each of the six months, or for each
     * year from the customer's create year, using the same date keys as the real buckets. A
     * timeFlag other than "0" or "1" gives an empty list.
     */
    private void emptyContract(CustomerAPIVo customerAPIVo, CustomerBriefingDto dto, CustomerBriefingVo result) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        if ("0".equals(dto.getTimeFlag())) {
            //获取过去六个月的list
            List<String> monthList = generatePreviousMonths(6);
            for (String month : monthList) {
                double amount = 0;
                int count = 0;
                Map<String, Object> singleMap = new HashMap<>();
                singleMap.put("contractAmount", amount);
                singleMap.put("contractCount", count);
                singleMap.put("date", month);
                mapList.add(singleMap);
            }
        } else if ("1".equals(dto.getTimeFlag())) {
            //获取list
            int earliestYear = 0;
            if (ToolUtil.isNotEmpty(dto.getCustomerCreateTime())) {
                earliestYear = dto.getCustomerCreateTime().getYear();
            } else {
                earliestYear = customerAPIVo.getCreateTime().getYear();
            }
            List<String> yearList = generatePreviousYears(earliestYear);
            //每年
            for (String year : yearList) {
                double amount = 0;
                int count = 0;
                Map<String, Object> singleMap = new HashMap<>();
                singleMap.put("contractAmount", amount);
                singleMap.put("contractCount", count);
                singleMap.put("date", year);
                mapList.add(singleMap);
            }
        }
        result.setContractList(mapList);
    }

    /**
     * Pages the contracts behind a chart bar, or the full contract list. The customer's contracts
     * are fetched from the income endpoint by name and mapped to ContractVo. timeFlag "0" keeps
     * those finished in the yyyyMM month of dto.getDate(), "1" keeps those finished in that yyyy
     * year, and any other value keeps all. Filtering, search and paging happen in memory, and only
     * the returned slice has its amounts reformatted at the end.
     */
    @Override
    public Object getCustomerPortraitContractDataList(CustomerBriefingDto dto) {
        //获取customerId
        Long customerId = dto.getCustomerId();
        //根据customerId获取customer
        CustomerAPIVo customerAPIVo = customerAPIService.selectById(customerId);

        Page<ContractVo> page = new Page();
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());

        try {
        if (osApiProperties.isOsEnable()) {
            //根据customerName从eim查对应合同
            Map<String, Object> body = new HashMap<>();
            body.put("customer", customerAPIVo.getCustomerName());
            Map<String, Object> param = new HashMap<>();
            param.put("body", body);
            ApiResponse<JSONObject> contractJSON = EimPushUtil.post(osApiProperties.getIncomeByCustomer(), param);
            List<Map<String, String>> contractVoList = (List<Map<String, String>>) contractJSON.getData().get("dataList");
            int count = Integer.parseInt((String) contractJSON.getData().get("count"));

            if ("0".equals(dto.getTimeFlag())) {
                String date = dto.getDate();
                List<ContractVo> returnContractVoList = new ArrayList<>();
                for (Map<String, String> contractVoMap : contractVoList) {
                    // 解析时间字符串为LocalDateTime
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    // finishTime must match yyyy-MM-dd HH:mm:ss exactly; any other shape throws
                    // DateTimeParseException, and the call returns the page with no records set.
                    LocalDateTime finishTime = StringUtil.isEmpty(contractVoMap.get("finishTime")) ? null : LocalDateTime.parse(contractVoMap.get("finishTime"), formatter);

                    if (ToolUtil.isNotEmpty(finishTime) && compareTime(date, finishTime)) {
                        ContractVo contractVo = new ContractVo();
                        contractVo.setContractNumber(contractVoMap.get("htbh"));
                        contractVo.setContractAmount(Double.parseDouble(contractVoMap.get("htje")));
                        contractVo.setNetContractAmount(Double.parseDouble(contractVoMap.get("jhte")));
                        contractVo.setContractReceivableAmount(Double.parseDouble(contractVoMap.get("htys")));
                        // Sign time takes the first ten characters of sxrq as an ISO date, so sxrq
                        // needs at least ten characters when non-empty.
                        contractVo.setSignTime(StringUtil.isEmpty(contractVoMap.get("sxrq")) ? null : LocalDate.parse(contractVoMap.get("sxrq").substring(0, 10)));
                        contractVo.setFinishTime(StringUtil.isEmpty(contractVoMap.get("finishTime")) ? null : LocalDateTime.parse(contractVoMap.get("finishTime"), formatter));
                        contractVo.setChargePersonName(contractVoMap.get("htfzr"));
                        contractVo.setOwnDepartmentName(contractVoMap.get("createdept"));
                        returnContractVoList.add(contractVo);
                    }
                }
                //处理searchKey
                if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
                    // The search key must equal the contract number exactly; partial matches are
                    // dropped.
                    returnContractVoList = returnContractVoList.stream().filter(vo -> vo.getContractNumber().equals(dto.getSearchKey())).collect(Collectors.toList());
                }
                //手动分页size=2,current=1时,left为0,(current-1)*size=0，right=2
                int size = dto.getSize();
                int current = dto.getCurrent();
                // Example: 7 matches, size 5 and current 2 give left 5 and right min(10, 7) = 7,
                // so the records are items 5 and 6 and the total is 7. A current beyond the last
                // page makes left exceed right, subList throws, and the catch returns the page
                // without records.
                int left = (current - 1) * size;
                int right = Math.min(left + size, returnContractVoList.size());
                List<ContractVo> resultList = returnContractVoList.subList(left, right);

                page.setRecords(resultList);
                page.setTotal(returnContractVoList.size());
            } else if ("1".equals(dto.getTimeFlag())) {
                //获取query年份
                String date = dto.getDate();
                List<ContractVo> returnContractVoList = new ArrayList<>();
                for (Map<String, String> contractVoMap : contractVoList) {
                    // 解析时间字符串为LocalDateTime
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    LocalDateTime finishTime = StringUtil.isEmpty(contractVoMap.get("finishTime")) ? null : LocalDateTime.parse(contractVoMap.get("finishTime"), formatter);
                    if (ToolUtil.isNotEmpty(finishTime) && String.valueOf(finishTime.getYear()).equals(date)) {
                        ContractVo contractVo = new ContractVo();
                        contractVo.setContractNumber(contractVoMap.get("htbh"));
                        contractVo.setContractAmount(Double.parseDouble(contractVoMap.get("htje")));
                        contractVo.setNetContractAmount(Double.parseDouble(contractVoMap.get("jhte")));
                        contractVo.setContractReceivableAmount(Double.parseDouble(contractVoMap.get("htys")));
                        contractVo.setSignTime(StringUtil.isEmpty(contractVoMap.get("sxrq")) ? null : LocalDate.parse(contractVoMap.get("sxrq").substring(0, 10)));
                        contractVo.setFinishTime(StringUtil.isEmpty(contractVoMap.get("finishTime")) ? null : LocalDateTime.parse(contractVoMap.get("finishTime"), formatter));
                        contractVo.setChargePersonName(contractVoMap.get("htfzr"));
                        contractVo.setOwnDepartmentName(contractVoMap.get("createdept"));
                        returnContractVoList.add(contractVo);
                    }
                }
                //处理searchKey
                if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
                    returnContractVoList = returnContractVoList.stream().filter(vo -> vo.getContractNumber().equals(dto.getSearchKey())).collect(Collectors.toList());
                }

                //手动分页size=1,current=1时,left为0,(current-1)*size=0，right=1
                int size = dto.getSize();
                int current = dto.getCurrent();
                int left = (current - 1) * size;
                int right = Math.min(left + size, returnContractVoList.size());
                List<ContractVo> resultList = returnContractVoList.subList(left, right);

                page.setRecords(resultList);
                page.setTotal(returnContractVoList.size());
            } else {
                List<ContractVo> returnContractVoList = new ArrayList<>();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                for (Map<String, String> contractVoMap : contractVoList) {

                    ContractVo contractVo = new ContractVo();
                    contractVo.setContractNumber(contractVoMap.get("htbh"));
                    contractVo.setContractAmount(Double.parseDouble(contractVoMap.get("htje")));
                    contractVo.setNetContractAmount(Double.parseDouble(contractVoMap.get("jhte")));
                    contractVo.setContractReceivableAmount(Double.parseDouble(contractVoMap.get("htys")));
                    contractVo.setSignTime(StringUtil.isEmpty(contractVoMap.get("sxrq")) ? null : LocalDate.parse(contractVoMap.get("sxrq").substring(0, 10)));
                    contractVo.setFinishTime(StringUtil.isEmpty(contractVoMap.get("finishTime")) ? null : LocalDateTime.parse(contractVoMap.get("finishTime"), formatter));
                    contractVo.setChargePersonName(contractVoMap.get("htfzr"));
                    contractVo.setOwnDepartmentName(contractVoMap.get("createdept"));
                    returnContractVoList.add(contractVo);
                }
                //处理searchKey
                if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
                    returnContractVoList = returnContractVoList.stream().filter(vo -> vo.getContractNumber().equals(dto.getSearchKey())).collect(Collectors.toList());
                }
                int size = dto.getSize();
                int current = dto.getCurrent();
                int left = (current - 1) * size;
                int right = Math.min(left + size, returnContractVoList.size());
                List<ContractVo> resultList = returnContractVoList.subList(left, right);

                page.setRecords(resultList);
                page.setTotal(returnContractVoList.size());
            }
        }
    } catch (Exception e) {
            // Returning here skips the amount formatting below.
            return page;
    }

        // Formatting runs after paging, so only the records on the returned page are converted.
        for (ContractVo record : page.getRecords()) {
            record.setContractAmount(processingAmountFormat(record.getContractAmount(), dto.getAmountConfig()));
            record.setNetContractAmount(processingAmountFormat(record.getNetContractAmount(), dto.getAmountConfig()));
            record.setContractReceivableAmount(processingAmountFormat(record.getContractReceivableAmount(), dto.getAmountConfig()));
        }

        return page;
    }

    /**
     * Fallback for a disabled external system or a failed payment lookup. searchType "0" gets zero
     * count, paid, unpaid and ratio. searchType "1" gets zero estimated and actual payments per
     * month, or per year since the customer's creation, keyed like the real buckets.
     */
    private void defaultPaymentList(CustomerBriefingDto dto, CustomerBriefingVo result,CustomerAPIVo customerAPIVo) {
        if ("0".equals(dto.getSearchType())) {
            result.setPaymentCount(0);
            result.setPaymentAmount(0.00);
            result.setNoPaymentAmount(0.00);
            result.setPaymentPatio(0.00);

        } else if ("1".equals(dto.getSearchType())) {
            List<Map<String, Object>> mapList = new ArrayList<>();

            if ("0".equals(dto.getTimeFlag())) {
                //获取过去六个月的list
                List<String> monthList = generatePreviousMonths(6);
                for (String month : monthList) {
                    double amount = 0;
                    Map<String, Object> singleMap = new HashMap<>();
                    singleMap.put("estimatePayment", 0.00);
                    singleMap.put("payment", 0.00);
                    singleMap.put("date", month);
                    mapList.add(singleMap);
                }
            } else if ("1".equals(dto.getTimeFlag())) {
                //获取list
                String earliestYear = String.valueOf(customerAPIVo.getCreateTime().getYear());
                List<String> yearList = generatePreviousYears(Integer.parseInt(earliestYear));
                for (String year : yearList) {
                    Map<String, Object> singleMap = new HashMap<>();
                    singleMap.put("estimatePayment", 0.00);
                    singleMap.put("payment", 0.00);
                    singleMap.put("date", year);
                    mapList.add(singleMap);
                }
            }
            result.setPaymentList(mapList);
        }
    }
    /**
     * Returns payment figures from the external system. searchType "0" gives a summary: payment
     * count, paid total, unpaid total and the unpaid share of contract value. searchType "1" gives
     * per-month or per-year buckets of actual payments by claim time (rlsj), next to estimated
     * payments from a separate endpoint. A disabled system or any failure falls back to
     * defaultPaymentList.
     */
    @Override
    public CustomerBriefingVo getContractPayment(CustomerBriefingDto dto){
        CustomerBriefingVo result = new CustomerBriefingVo();
        //获取customerId
        Long customerId = dto.getCustomerId();
        //根据customerId获取customer
        CustomerAPIVo customerAPIVo = customerAPIService.selectById(customerId);

        if(!osApiProperties.isOsEnable()) {
            defaultPaymentList(dto, result, customerAPIVo);
            return result;
        }
        try {
            //根据customerName从eim查包含该客户的所有回款和合同
            Map<String, Object> body = new HashMap<>();
            body.put("customer", customerAPIVo.getCustomerName());

            Map<String, Object> param = new HashMap<>();
            param.put("body", body);
            // Two requests go out with the same parameters: returned-money records supply the hkje
            // payment amounts, and income records supply the htje contract totals.
            ApiResponse<JSONObject> contractJSON = EimPushUtil.post(osApiProperties.getReturnedMoneyByCustomer(), param);
            List<Map<String, String>> paymentList = (List<Map<String, String>>) contractJSON.getData().get("dataList");
            ApiResponse<JSONObject> contractJs = EimPushUtil.post(osApiProperties.getIncomeByCustomer(), param);
            List<Map<String, String>> contractVoList = (List<Map<String, String>>) contractJs.getData().get("dataList");
            if ("0".equals(dto.getSearchType())) {
                Map<String, Double> contractMap = new HashMap<>();
                Double paymentAmount = 0D;
                Double totalAmount = 0D;
                //区分该客户存在哪些合同，并存储合同总金额
                for (Map<String, String> map : paymentList) {
                    String contractId = map.get("htbh");
                    if (!contractMap.containsKey(contractId)) {
                        contractMap.put(contractId, Double.parseDouble(map.get("htje")));
                    }
                    paymentAmount = paymentAmount + Double.parseDouble(map.get("hkje"));
                }
                //计算合同的总金额
                for (Map<String, String> map : contractVoList) {
                    totalAmount = totalAmount + Double.parseDouble(map.get("htje"));
                }

                result.setPaymentCount(paymentList.size());
                result.setPaymentAmount(processingAmountFormat(paymentAmount, dto.getAmountConfig()));
                // Unpaid is total contract value minus paid, and the ratio is unpaid over total
                // times 100 with two decimals. Example: contracts 1000 and payments 250 give
                // unpaid 750 and ratio 75.00. A total of exactly 0.0 sets the ratio to 0.00
                // instead of dividing.
                result.setNoPaymentAmount(processingAmountFormat((totalAmount-paymentAmount), dto.getAmountConfig()));
                if(totalAmount.equals(0.0)){
                    result.setPaymentPatio(0.00);
                }else {
                    result.setPaymentPatio(Double.parseDouble(String.format("%.2f", ((totalAmount - paymentAmount) / totalAmount) * 100)));
                }
            } else if ("1".equals(dto.getSearchType())) {

                //获取list
                List<Map<String, Object>> mapList = new ArrayList<>();

                if ("0".equals(dto.getTimeFlag())) {
                    // The body map already sent in the two requests above gets yearOrMonth "M" and
                    // is wrapped again for the estimated-payment endpoint. That endpoint's data is
                    // read directly as a list.
                    body.put("customer", customerAPIVo.getCustomerName());
                    body.put("yearOrMonth", "M");

                    //根据customerName从eim查对应预计回款
                    Map<String, Object> paramTemp = new HashMap<>();
                    paramTemp.put("body", body);
                    ApiResponse<JSONObject> estimatedJSON = EimPushUtil.post(osApiProperties.getEstimatedPaymentByCustomer(), paramTemp);

                    List<Map<String, String>> estimatedPaymentList = (List<Map<String, String>>) estimatedJSON.getData();
                    //将estimatedpaymentList每个对象的rq中的-去掉
                    for (Map<String, String> map : estimatedPaymentList) {
                        // Dashes are stripped so rq uses the yyyyMM key format of
                        // generatePreviousMonths; e.g. "2024-03" becomes "202403", and the
                        // equality filter below can then match.
                        String month = map.get("rq").replace("-", "");
                        map.put("rq", month);
                    }

                    //获取过去六个月的list
                    List<String> monthList = generatePreviousMonths(6);
                    for (String month : monthList) {
                        double amount = 0;
                        Map<String, Object> singleMap = new HashMap<>();
                        for (Map<String, String> map : paymentList) {
                            if (ToolUtil.isNotEmpty(map.get("rlsj"))) {
                                String date = map.get("rlsj").substring(0, 10);
                                if (compareTime(month, date)) {
                                    amount += Double.parseDouble(map.get("hkje"));
                                }
                            }
                        }
                        // Only the first estimated row for a key is used, and estimatePayment is
                        // left out of the bucket when none matches, while payment is always
                        // present.
                        List<Map<String, String>> tempList = estimatedPaymentList.stream().filter(map -> map.get("rq").equals(month)).collect(Collectors.toList());
                        if (ToolUtil.isNotEmpty(tempList)) {
                            singleMap.put("estimatePayment", processingAmountFormat(Double.parseDouble(tempList.get(0).get("yghk")), dto.getAmountConfig()));
                        }
                        singleMap.put("payment", processingAmountFormat(amount, dto.getAmountConfig()));
                        singleMap.put("date", month);
                        mapList.add(singleMap);

                    }
                } else if ("1".equals(dto.getTimeFlag())) {
                    body.put("customer", customerAPIVo.getCustomerName());
                    body.put("yearOrMonth", "Y");

                    //根据customerName从eim查对应预计回款
                    Map<String, Object> paramTemp = new HashMap<>();
                    paramTemp.put("body", body);
                    ApiResponse<JSONObject> estimatedJSON = EimPushUtil.post(osApiProperties.getEstimatedPaymentByCustomer(), paramTemp);

                    List<Map<String, String>> estimatedPaymentList = (List<Map<String, String>>) estimatedJSON.getData();
                    //将estimatedpaymentList每个对象的rq中的-去掉
                    for (Map<String, String> map : estimatedPaymentList) {
                        String month = map.get("rq").replace("-", "");
                        map.put("rq", month);
                    }
                    //获取list
                    String earliestYear = "";
                    // The yearly range starts at the smallest year found in the rq values of the
                    // estimated rows. With no usable rq the empty string reaches Integer.parseInt,
                    // which throws, and the catch returns the zero-filled default.
                    for (Map<String, String> map : estimatedPaymentList) {
                        if (ToolUtil.isNotEmpty(map.get("rq"))) {
                            String year = map.get("rq").substring(0, 4);
                            if(!ToolUtil.isEmpty(earliestYear)){
                                if(Integer.parseInt(earliestYear) > Integer.parseInt(year)){
                                    earliestYear = year;
                                }
                            }else {
                                earliestYear = year;
                            }
                        }
                    }
                    List<String> yearList = generatePreviousYears(Integer.parseInt(earliestYear));
                    for (String year : yearList) {
                        double amount = 0;
                        Map<String, Object> singleMap = new HashMap<>();
                        for (Map<String, String> map : paymentList) {
                            if (ToolUtil.isNotEmpty(map.get("rlsj"))) {
                                String date = map.get("rlsj").substring(0, 4);
                                // Actual payments are matched on the first four characters of the
                                // claim time.
                                if (date.equals(year)) {
                                    amount += Double.parseDouble(map.get("hkje"));
                                }
                            }
                        }
                        List<Map<String, String>> tempList = estimatedPaymentList.stream().filter(map -> map.get("rq").equals(year)).collect(Collectors.toList());
                        if (ToolUtil.isNotEmpty(tempList)) {
                            singleMap.put("estimatePayment", processingAmountFormat(Double.parseDouble(tempList.get(0).get("yghk")), dto.getAmountConfig()));
                        }
                        singleMap.put("payment", processingAmountFormat(amount, dto.getAmountConfig()));
                        singleMap.put("date", year);
                        mapList.add(singleMap);
                    }
                }
                result.setPaymentList(mapList);
            }
        }catch (Exception e){
            defaultPaymentList(dto, result,customerAPIVo);
            return result;
        }

        return result;
    }

    /**
     * Pages payment records fetched by customer name from the returned-money endpoint and mapped
     * to IncomeVo, with amounts reformatted as they are built. timeFlag "0" keeps claims in the
     * yyyyMM month of dto.getDate(), "1" keeps claims in that year, and any other value keeps all.
     * The search key must equal the contract code. A disabled system or any failure returns the
     * empty page.
     */
    @Override
    public Object getCustomerPortraitPaymentList(CustomerBriefingDto dto){
        //获取customerId
        Long customerId = dto.getCustomerId();
        //根据customerId获取customer
        CustomerAPIVo customerAPIVo = customerAPIService.selectById(customerId);

        Page<IncomeVo> page = new Page();
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        try{
            if(!osApiProperties.isOsEnable()){
                return page;
            }
            //根据customerName从eim查对应回款
            Map<String, Object> body = new HashMap<>();
            body.put("customer",customerAPIVo.getCustomerName());
            Map<String, Object> param = new HashMap<>();
            param.put("body",body);
            ApiResponse<JSONObject> paymentJSON = EimPushUtil.post(osApiProperties.getReturnedMoneyByCustomer(), param);
            List<Map<String, String>> paymentList = (List<Map<String, String>>) paymentJSON.getData().get("dataList");

            if("0".equals(dto.getTimeFlag())){

                String dateStr = dto.getDate();
                List<IncomeVo> returnIncomeVoList = new ArrayList<>();
                for (Map<String, String> incomeVoMap : paymentList) {
                    // Claim times shorter than ten characters are skipped before the substring, so
                    // the month check only sees full dates.
                    if(ToolUtil.isEmpty(incomeVoMap.get("rlsj")) || incomeVoMap.get("rlsj").length() < 10){
                        continue;
                    }
                    String date = (incomeVoMap.get("rlsj")).substring(0, 10);
                    if (compareTime(dateStr, date)) {
                        IncomeVo incomeVo = new IncomeVo();
                        incomeVo.setIncomeCode(incomeVoMap.get("hkbh"));
                        incomeVo.setIncomeAmount(String.valueOf(processingAmountFormat(Double.parseDouble(incomeVoMap.get("hkje")),dto.getAmountConfig())));
                        incomeVo.setContractAmount(String.valueOf(processingAmountFormat(Double.parseDouble(incomeVoMap.get("htje")),dto.getAmountConfig())));
                        incomeVo.setContractCode(incomeVoMap.get("htbh"));
                        incomeVo.setContractName(incomeVoMap.get("htmc"));
                        incomeVo.setIncomeDepartment(incomeVoMap.get("hkjfmc"));
                        incomeVo.setClaimPersonName(incomeVoMap.get("rlrmc"));
                        incomeVo.setClaimDate(incomeVoMap.get("rlsj"));
                        returnIncomeVoList.add(incomeVo);
                    }
                }
                //处理searchKey
                if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
                    returnIncomeVoList = returnIncomeVoList.stream().filter(vo -> vo.getContractCode().equals(dto.getSearchKey())).collect(Collectors.toList());
                }
                //手动分页size=2,current=1时,left为0,(current-1)*size=0，right=2
                int size = dto.getSize();
                int current = dto.getCurrent();
                // In-memory paging as in the contract list: 3 matches with size 10 and current 1
                // give records 0 to 2 and total 3.
                int left = (current-1)*size;
                int right = Math.min(left + size, returnIncomeVoList.size());
                List<IncomeVo> resultList = returnIncomeVoList.subList(left, right);

                page.setRecords(resultList);
                page.setTotal(returnIncomeVoList.size());
            }else if("1".equals(dto.getTimeFlag())){
                String dateStr = dto.getDate();
                List<IncomeVo> returnIncomeVoList = new ArrayList<>();
                for (Map<String, String> incomeVoMap : paymentList) {
                    if(ToolUtil.isEmpty(incomeVoMap.get("rlsj")) || incomeVoMap.get("rlsj").length() < 4){
                        continue;
                    }
                    String date = (incomeVoMap.get("rlsj")).substring(0, 4);
                    if (dateStr.equals(date)) {
                        IncomeVo incomeVo = new IncomeVo();
                        incomeVo.setIncomeCode(incomeVoMap.get("hkbh"));
                        incomeVo.setIncomeAmount(String.valueOf(processingAmountFormat(Double.parseDouble(incomeVoMap.get("hkje")),dto.getAmountConfig())));
                        incomeVo.setContractAmount(String.valueOf(processingAmountFormat(Double.parseDouble(incomeVoMap.get("htje")),dto.getAmountConfig())));
                        incomeVo.setContractCode(incomeVoMap.get("htbh"));
                        incomeVo.setContractName(incomeVoMap.get("htmc"));
                        incomeVo.setIncomeDepartment(incomeVoMap.get("hkjfmc"));
                        incomeVo.setClaimPersonName(incomeVoMap.get("rlrmc"));
                        incomeVo.setClaimDate(incomeVoMap.get("rlsj"));
                        returnIncomeVoList.add(incomeVo);
                    }
                }
                //处理searchKey
                if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
                    returnIncomeVoList = returnIncomeVoList.stream().filter(vo -> vo.getContractCode().equals(dto.getSearchKey())).collect(Collectors.toList());
                }
                //手动分页size=1,current=1时,left为0,(current-1)*size=0，right=1
                int size = dto.getSize();
                int current = dto.getCurrent();
                int left = (current-1)*size;
                int right = Math.min(left + size, returnIncomeVoList.size());
                List<IncomeVo> resultList = returnIncomeVoList.subList(left, right);

                page.setRecords(resultList);
                page.setTotal(returnIncomeVoList.size());
            }else {
                List<IncomeVo> returnIncomeVoList = new ArrayList<>();
                for (Map<String, String> incomeVoMap : paymentList) {
                    IncomeVo incomeVo = new IncomeVo();
                    incomeVo.setIncomeCode(incomeVoMap.get("hkbh"));
                    incomeVo.setIncomeAmount(String.valueOf(processingAmountFormat(Double.parseDouble(incomeVoMap.get("hkje")),dto.getAmountConfig())));
                    incomeVo.setContractAmount(String.valueOf(processingAmountFormat(Double.parseDouble(incomeVoMap.get("htje")),dto.getAmountConfig())));
                    incomeVo.setContractCode(incomeVoMap.get("htbh"));
                    incomeVo.setContractName(incomeVoMap.get("htmc"));
                    incomeVo.setIncomeDepartment(incomeVoMap.get("hkjfmc"));
                    incomeVo.setClaimPersonName(incomeVoMap.get("rlrmc"));
                    incomeVo.setClaimDate(incomeVoMap.get("rlsj"));
                    returnIncomeVoList.add(incomeVo);
                }
                //处理searchKey
                if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
                    returnIncomeVoList = returnIncomeVoList.stream().filter(vo -> vo.getContractCode().equals(dto.getSearchKey())).collect(Collectors.toList());
                }
                //手动分页size=2,current=1时,left为0,(current-1)*size=0，right=2
                int size = dto.getSize();
                int current = dto.getCurrent();
                int left = (current-1)*size;
                int right = Math.min(left + size, returnIncomeVoList.size());
                List<IncomeVo> resultList = returnIncomeVoList.subList(left, right);

                page.setRecords(resultList);
                page.setTotal(returnIncomeVoList.size());
            }
        }catch (Exception e){
            return page;
        }
        return page;
    }

    /**
     * Returns the average account age from the zl field of the income-data summary, together with
     * the account_age_risk_value and account_age_total_risk_value thresholds. The thresholds are
     * read before the external request, so they are set even when it fails. averageAccountAge
     * stays null when the system is disabled or the request throws.
     */
    @Override
    public CustomerBriefingVo getAverageAccountAge(String customerId){
        CustomerAPIVo customerAPIVo = customerAPIService.selectById(Long.parseLong(customerId));

        CustomerBriefingVo result = new CustomerBriefingVo();

        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("account_age_risk_value");
        result.setRiskValue(Double.parseDouble(configVo.getConfigValue()));
        configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("account_age_total_risk_value");
        result.setTotalValue(Double.parseDouble(configVo.getConfigValue()));
        try {
            if(osApiProperties.isOsEnable()) {
            Map<String, Object> body = new HashMap<>();
            body.put("customer", customerAPIVo.getCustomerName());

            Map<String, Object> param = new HashMap<>();
            param.put("body", body);
            //根据customerName从eim查对应账龄
            ApiResponse<JSONObject> contractJSON = EimPushUtil.post(osApiProperties.getIncomeDataByCustomer(), param);
            JSONObject contractVoMap = contractJSON.getData();

            result.setAverageAccountAge(Double.parseDouble((String) contractVoMap.get("zl")));
        } else {
            result.setAverageAccountAge(null);

        }
        } catch (Exception e) {
            return result;
        }

        return result;
    }


    /**
     * Reads the invoice count (fpNum), invoiced amount (ykje) and contract total (htje) from the
     * income-data summary. invoiceRatio is invoiced over contract amount as a plain fraction with
     * two decimals, so 300 over 1200 gives 0.25. A contract total of exactly 0.0 gives 0.00.
     */
    @Override
    public CustomerBriefingVo getContractInvoice(CustomerBriefingDto dto){
        //根据customerId获取customer
        CustomerAPIVo customerAPIVo = customerAPIService.selectById(dto.getCustomerId());

        //根据customerName从eim查customerId对应的发票种类和数量
        CustomerBriefingVo result = new CustomerBriefingVo();
        try {
            if(!osApiProperties.isOsEnable()){
                return result;
            }
        Map<String, Object> body = new HashMap<>();
        body.put("customer",customerAPIVo.getCustomerName());

        Map<String, Object> param = new HashMap<>();
        param.put("body",body);
        //根据customerName从eim查对应发票数据
        ApiResponse<JSONObject> contractJSON = EimPushUtil.post(osApiProperties.getIncomeDataByCustomer(), param);
        JSONObject contractVoMap = contractJSON.getData();

        result.setInvoiceQuantity(Integer.parseInt((String) contractVoMap.get("fpNum")));
        result.setInvoiceAmount(Double.parseDouble((String) contractVoMap.get("ykje")));
        Double contractAmount = Double.parseDouble((String) contractVoMap.get("htje"));
        if(contractAmount.equals(0.0)){
            result.setInvoiceRatio(0.00);
        }else {
            result.setInvoiceRatio(Double.parseDouble(String.format("%.2f", result.getInvoiceAmount() / contractAmount)));
        }
        // The raw invoice amount set above feeds the ratio, so it is replaced by the formatted
        // value only after the ratio is computed.
        result.setInvoiceAmount(processingAmountFormat(Double.parseDouble((String) contractVoMap.get("ykje")), dto.getAmountConfig()));
        } catch (Exception e) {
            return result;
        }

        return result;
    }

    /**
     * Pages the customer's invoices from the receipt-list endpoint with no date filter. Each entry
     * becomes an InvoiceVo with invoice and contract amounts reformatted, and the search key must
     * equal the invoice code.
     */
    @Override
    public Object getCustomerPortraitInvoiceList(CustomerBriefingDto dto){
        //获取customerId
        Long customerId = dto.getCustomerId();
        //根据customerId获取customer
        CustomerAPIVo customerAPIVo = customerAPIService.selectById(customerId);

        Page<InvoiceVo> page = new Page();
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        try{
            if(!osApiProperties.isOsEnable()){
                return page;
            }
            //根据customerName从eim查对应发票
            Map<String, Object> body = new HashMap<>();
            body.put("customer",customerAPIVo.getCustomerName());
            Map<String, Object> param = new HashMap<>();
            param.put("body",body);
            ApiResponse<JSONObject> contractJSON = EimPushUtil.post(osApiProperties.getReceiptListByCustomer(), param);
            List<Map<String, String>> contractVoList = (List<Map<String, String>>) contractJSON.getData().get("dataList");

            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            List<InvoiceVo> returnInvoiceVoList = new ArrayList<>();
            for (Map<String, String> invoiceVoMap : contractVoList) {
                InvoiceVo invoiceVo = new InvoiceVo();
                invoiceVo.setInvoiceCode(invoiceVoMap.get("fpbh"));
                invoiceVo.setInvoiceAmount(String.valueOf(processingAmountFormat(Double.parseDouble(invoiceVoMap.get("fpje")), dto.getAmountConfig())));
                invoiceVo.setContractAmount(String.valueOf(processingAmountFormat(Double.parseDouble(invoiceVoMap.get("htje")), dto.getAmountConfig())));
                invoiceVo.setContractCode(invoiceVoMap.get("htbh"));
                invoiceVo.setContractName(invoiceVoMap.get("htmc"));
                invoiceVo.setInvoiceDepartmentName(invoiceVoMap.get("kpdw"));
                invoiceVo.setApplyPersonName(invoiceVoMap.get("createuser"));
                invoiceVo.setApplyDate(invoiceVoMap.get("createdate"));
                invoiceVo.setFinishTime(invoiceVoMap.get("finishTime"));
                returnInvoiceVoList.add(invoiceVo);
            }
            //处理searchKey
            if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
                returnInvoiceVoList = returnInvoiceVoList.stream().filter(vo -> vo.getInvoiceCode().equals(dto.getSearchKey())).collect(Collectors.toList());
            }
            //手动分页size=2,current=1时,left为0,(current-1)*size=0，right=2
            int size = dto.getSize();
            int current = dto.getCurrent();
            int left = (current - 1) * size;
            int right = Math.min(left + size, returnInvoiceVoList.size());
            List<InvoiceVo> resultList = returnInvoiceVoList.subList(left, right);

            page.setRecords(resultList);
            page.setTotal(returnInvoiceVoList.size());

        }catch (Exception e){
            return page;
        }

        return page;
    }

    /**
     * Shared by getTrackRecordCount and getCustomerPortraitTrackRecordList. It copies the filter
     * map onto a TrackRecordAPIDto, then sets the customer id so a map entry cannot override it,
     * and queries the mapper. It returns the page with its records set when a page is given,
     * otherwise the bare List, so each caller casts according to what it passed.
     */
    public Object selectTrackRecordByCustomerId(Long customerId, Page page, Map<String, Object> map){
        TrackRecordAPIDto dto =new TrackRecordAPIDto();

        if (ToolUtil.isNotEmpty(map)) {
            dto = BeanUtil.copy(map, TrackRecordAPIDto.class);
        }
        dto.setCustomerId(customerId);

        List<TrackRecordCusVo> list = customerProfileMapper.getTrackRecordByCustomer(dto, page);

        if(ToolUtil.isNotEmpty(page)){
            page.setRecords(list);
            return page;
        }
        return list;
    }

    /**
     * Same pattern as selectTrackRecordByCustomerId, for opportunity products. The map is copied
     * onto SalesStatisticsDto, then customerId and delFlag "0" are forced. Win stage ids are
     * looked up on each call and passed to saleProductList with empty PermissionDto objects. The
     * method returns a Page when one is given, otherwise the List.
     */
    public Object selectProductsByCustomerId(Long customerId, Page page, Map<String, Object> map){
        SalesStatisticsDto dto = new SalesStatisticsDto();
        if (ToolUtil.isNotEmpty(map)) {
            dto = BeanUtil.copy(map, SalesStatisticsDto.class);
        }
        dto.setCustomerId(customerId);
        dto.setDelFlag("0");
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<String> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin().stream().map(String::valueOf).collect(Collectors.toList());
        List<OpportunityEntityVo> list = unifyPortalMapper.saleProductList(dto,page,stageWin, new PermissionDto(),new PermissionDto());
        if(ToolUtil.isNotEmpty(page)){
            page.setRecords(list);
            return page;
        }
        return list;
    }


    /**
     * Returns monthCount yyyyMM keys ending with the current month, oldest first. Example: on
     * 2024-03-31 with 6 it returns 202310 through 202403. minusMonths clamps the day, here to 29
     * February, without changing the month, so no month is skipped or repeated.
     */
    public List<String> generatePreviousMonths(int monthCount) {
        List<String> monthList = new ArrayList<>();
        LocalDate currentDate = LocalDate.now();
        for (int i = 0; i < monthCount; i++) {
            LocalDate previousMonth = currentDate.minusMonths(i);
            String monthString = previousMonth.format(DateTimeFormatter.ofPattern("yyyyMM"));
            monthList.add(monthString);
        }
        Collections.reverse(monthList);
        return monthList;
    }

    /**
     * Returns yyyy keys from earliesrYear through the current year, oldest first; 2021 in 2024
     * gives 2021, 2022, 2023, 2024. An earliest year after the current year yields an empty list.
     */
    public List<String> generatePreviousYears(int earliesrYear) {
        List<String> yearList = new ArrayList<>();
        LocalDate currentDate = LocalDate.now();
        int currentYear = currentDate.getYear();
        for (int i = 0; i <= (currentYear - earliesrYear); i++) {
            LocalDate previousYear = currentDate.minusYears(i);
            String yearString = previousYear.format(DateTimeFormatter.ofPattern("yyyy"));
            yearList.add(yearString);
        }
        Collections.reverse(yearList);
        return yearList;
    }

   /**
    * True when date2 falls in the yyyyMM month given by date1, false for a null date2. Example:
    * "202403" and 2024-03-15T09:00 give true.
    */
   public Boolean compareTime(String date1, LocalDateTime date2){
        if(ToolUtil.isEmpty(date2)){
            return false;
        }
       // 提取date2的日期部分
       LocalDate localDate = date2.toLocalDate();

       // 定义日期格式化器为"yyyyMM"格式
       DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");

       // 格式化日期为"yyyyMM"格式的字符串
       String formattedDate = localDate.format(formatter);

       return date1.equals(formattedDate);
   }
    /**
     * String overload: a date2 longer than ten characters is parsed as yyyy-MM-dd HH:mm:ss,
     * otherwise as yyyy-MM-dd, and date1 is split into a four-digit year and the remaining month
     * digits. Any parse failure, such as a date1 of "2024" with no month digits, prints to
     * standard error and returns false. Example: "202403" with "2024-03-08" gives true, and with
     * "2024-04-01 00:00:00" gives false.
     */
    public Boolean compareTime(String date1, String date2) {
        if (ToolUtil.isEmpty(date2)) {
            return false;
        }

        // 根据 date2 的长度选择相应的 DateTimeFormatter
        DateTimeFormatter date2Formatter = null;
        if (date2.length() > 10) {
            date2Formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        } else {
            date2Formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        }

        try {
            // 解析 date2 为 LocalDate
            LocalDate localDate2 = LocalDate.parse(date2, date2Formatter);

            // 解析 date1 为 YearMonth
            int year = Integer.parseInt(date1.substring(0, 4));
            int month = Integer.parseInt(date1.substring(4));
            YearMonth yearMonth = YearMonth.of(year, month);

            // 检查 date1 与 date2 是否在同一年和同一月
            return yearMonth.getYear() == localDate2.getYear() && yearMonth.getMonth() == localDate2.getMonth();
        } catch (Exception e) {
            // 处理日期解析异常
            System.err.println("Error parsing dates: " + e.getMessage());
            return false;
        }
    }
    /**
     * Converts an amount with CommonUtills.transferAmount and parses the returned string back to a
     * double; the chart and list methods above route their amounts through here.
     */
    public double processingAmountFormat(double amount, Map<String, Object> amountConfig){
        return Double.parseDouble(CommonUtills.transferAmount(amount));
    }

    /**
     * Indexes the activity-level rows by customer id. Collectors.toMap is given no merge function,
     * so two rows for the same customer make it throw IllegalStateException.
     */
    @Override
    public Map<Long, CustomerActivityLevelVo> getCustomerActivityLevel() {
        return customerProfileMapper.getCustomerActivityLevel().stream()
                .collect(Collectors.toMap(CustomerActivityLevelVo::getCustomerId, v -> v));
    }

    /**
     * Collects the opportunity statistics card, each query filtered by the current user's security
     * level. It reads count and amount for state null (all opportunities) and for state "2"
     * (stored as in-follow-up). It also reads four follow-up counts for flags "0" to "3", each
     * query receiving the dates 7, 15 and 30 days before today. Amounts are converted with the
     * amount_display setting.
     */
    @Override
    public ApiResponse<CustomerOpptyStatsVo> getCustomerOpptyStats(Long customerId) {
        CustomerOpptyStatsVo vo = new CustomerOpptyStatsVo();
        // The config service is taken from the Spring context here, and this local variable
        // shadows the injected field of the same name.
        ICrmBaseConfigBoService crmBaseConfigBoService = SpringUtils.getBean(ICrmBaseConfigBoService.class);
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = configVo.getConfigValue();
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        CustomerOpptyStatsVo vo1 = customerProfileMapper.selectCustomerOpptyNumAndAmount(customerId,null,userSecurityLevel);
        vo.setOpptyCount(vo1.getOpptyCount());
        vo.setOpptyAmount(CommonUtills.transferAmount(vo1.getOpptyAmount(), amountDisplay));
        CustomerOpptyStatsVo vo2 = customerProfileMapper.selectCustomerOpptyNumAndAmount(customerId,"2",userSecurityLevel);
        vo.setInFollowUpCount(vo2.getOpptyCount());
        vo.setInFollowUpAmount(CommonUtills.transferAmount(vo2.getOpptyAmount(), amountDisplay));
        //到期跟进商机数量，7，15，30天未跟进商机数量
        LocalDate now = LocalDate.now();
        // These are past dates, today minus 7, 15 and 30 days: on 2024-03-31 they are 2024-03-24,
        // 2024-03-16 and 2024-03-01.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        int toBeFollowNum = customerProfileMapper.selectNotFollowOpptyNumByCustomerId(customerId,"0",sevenDaysLater,fifteenDaysLater,thirtyDaysLater,userSecurityLevel);
        vo.setToBeFollowUpAmount(toBeFollowNum);
        int stfCount = customerProfileMapper.selectNotFollowOpptyNumByCustomerId(customerId,"1",sevenDaysLater,fifteenDaysLater,thirtyDaysLater,userSecurityLevel);
        vo.setSevenNoFollowUpAmount(stfCount);
        int fttCount = customerProfileMapper.selectNotFollowOpptyNumByCustomerId(customerId,"2",sevenDaysLater,fifteenDaysLater,thirtyDaysLater,userSecurityLevel);
        vo.setFifteenNoFollowUpAmount(fttCount);
        int tCount = customerProfileMapper.selectNotFollowOpptyNumByCustomerId(customerId,"3",sevenDaysLater,fifteenDaysLater,thirtyDaysLater,userSecurityLevel);
        vo.setThirtyNoFollowUpAmount(tCount);
        return ApiResponse.success(vo);
    }

    /**
     * Sums the customer's product amounts and gives each product its share as a whole percent.
     * Example: products at 250 and 750 give total 1000 and shares "25%" and "75%". Shares are
     * computed from the raw amount strings before each amount is converted with transferAmount.
     */
    @Override
    public ApiResponse<ProductAmountVo> getCustomerProductCoverage(CustomerProfileOpptyDto dto) {
        //处理返显阶段id
        CustomerProfileOpptyDto dtoFinal = customerStageIdHandle(dto);
        ProductAmountVo vo = new ProductAmountVo();
        List<CustomerProductCoverageVo> productList = customerProfileMapper.selectCustomerProductAmount(dtoFinal);
        double amount = productList.stream().mapToDouble(p -> Double.parseDouble(p.getAmount())).sum();
        vo.setTotalAmount(CommonUtills.transferAmount(amount));
        for (CustomerProductCoverageVo coverageVo : productList) {
            //金额占比
            double percentNum = Double.parseDouble(coverageVo.getAmount()) / amount;
            // getPercentInstance uses the default locale and multiplies by 100, and its default
            // maximum of fraction digits is unchanged, so shares round to whole percents.
            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            // 设置百分比格式的小数位数为0
            percentFormat.setMinimumFractionDigits(0);
            String percent = percentFormat.format(percentNum);
            coverageVo.setAmountProportion(percent);
            coverageVo.setAmount(CommonUtills.transferAmount(coverageVo.getAmount()));
        }
        vo.setProductList(productList);
        return ApiResponse.success(vo);
    }
    /**
     * 客户商机阶段返显stageId处理
     * @param dto
     * @return
     */
    private CustomerProfileOpptyDto customerStageIdHandle(CustomerProfileOpptyDto dto) {
        //处理返显阶段id
        if(ToolUtil.isNotEmpty(dto.getStageIds())) {
            // Flattens stage ids that arrive as comma-joined strings and skips empty entries, so
            // ["1,2", "", "3"] becomes ["1","2","3"]. The dto is modified in place and returned,
            // which also changes the caller's object.
            List<String> customerStageIdSplit = new ArrayList<>();
            for (String stageId : dto.getStageIds()) {
                if (ToolUtil.isNotEmpty(stageId)) {
                    customerStageIdSplit.addAll(Arrays.asList(stageId.split(",")));
                }
            }
            dto.setStageIds(customerStageIdSplit);
        }
        return dto;
    }

    @Override
    public ApiResponse<List<ProductTrendVo>> getCustomerProductCoverageTrend(CustomerProfileOpptyDto dto) {
        // Builds a five-year cumulative sales trend per product, starting on 1 January four years
        // ago (2020-01-01 when run in 2024), and writes that start into the dto before the query.
        // amounts[k] sums the sell prices of rows created no later than midnight of 1 January of
        // the start year + k + 1, so each bucket includes the earlier ones. amountNew is the
        // difference from the previous bucket. Example in 2024: a 100 row created 2022-06-10 gives
        // amounts [0,0,100,100,100] and amountNew [0,0,100,0,0] for 2020 to 2024.
        LocalDate queryDateStart = LocalDate.now().minusYears(4).with(TemporalAdjusters.firstDayOfYear());
        dto.setQueryDateStart(queryDateStart);
        //处理返显阶段id
        CustomerProfileOpptyDto dtoFinal = customerStageIdHandle(dto);
        List<OpportunityProductVo> productVoList = customerProfileMapper.getCustomerProductCoverageTrend(dtoFinal);
        if(CollectionUtil.isEmpty(productVoList)){
            // An empty query result returns a success response without data rather than an empty
            // list.
            return ApiResponse.success();
        }
        List<ProductTrendVo> productTrendVoList = new ArrayList<>();
        // Rows are grouped by product id, and each product's name comes from the first row of its
        // group; the order of products in the response follows the grouping map's iteration.
        Map<Long, List<OpportunityProductVo>> map = productVoList.stream().collect(Collectors.groupingBy(OpportunityProductVo::getProductId));
        for (Map.Entry<Long, List<OpportunityProductVo>> entry : map.entrySet()) {
            double[] amounts = new double[5];
            for (OpportunityProductVo vo : entry.getValue()) {
                if(!vo.getCreateTime().isAfter(queryDateStart.plusYears(1).atStartOfDay())){
                    amounts[0] += vo.getSellPrice();
                }
                if(!vo.getCreateTime().isAfter(queryDateStart.plusYears(2).atStartOfDay())){
                    amounts[1] += vo.getSellPrice();
                }
                if(!vo.getCreateTime().isAfter(queryDateStart.plusYears(3).atStartOfDay())){
                    amounts[2] += vo.getSellPrice();
                }
                if(!vo.getCreateTime().isAfter(queryDateStart.plusYears(4).atStartOfDay())){
                    amounts[3] += vo.getSellPrice();
                }
                if(!vo.getCreateTime().isAfter(queryDateStart.plusYears(5).atStartOfDay())){
                    amounts[4] += vo.getSellPrice();
                }
            }
            ProductTrendVo productTrendVo = new ProductTrendVo();
            productTrendVo.setProductId(entry.getKey());
            productTrendVo.setProductName(entry.getValue().get(0).getProductName());
            List<Map<String,Object>> yearlyAmount = new ArrayList<>();
            int year = LocalDate.now().minusYears(4).getYear();
            for (int i = 0; i < 5; i++) {
                Map<String,Object> mapTemp = new HashMap<>();
                mapTemp.put("amount", CommonUtills.transferAmount(amounts[i]));
                double amountNew;
                if(i == 0){
                    amountNew = amounts[0];
                }else {
                    amountNew = amounts[i] - amounts[i-1];
                }
                mapTemp.put("amountNew",CommonUtills.transferAmount(amountNew));
                mapTemp.put("statisticalTime",year);
                yearlyAmount.add(mapTemp);
                year++;
            }
            productTrendVo.setYearlyAmount(yearlyAmount);
            productTrendVoList.add(productTrendVo);
        }
        return ApiResponse.success(productTrendVoList);
    }

    /**
     * Builds the sales funnel for one customer. It gives opportunity counts and amounts for stages
     * of type 00, 10 or 20, optionally limited to one stage process, merged by stage name and
     * ordered by the salesProcess_StageList dictionary. It also returns a forecast amount weighted
     * by success rate. Win stages weigh 1 only when the chosen model's includeWin is "1", and lose
     * and abandon-convert stages weigh 0. Other stages use the stage success rate under model "1",
     * or the configured rate for the opportunity's win-rate value under model "2".
     */
    @Override
    public PortalFunnelVo funnelCustomer(SalesStatisticsDto dto) {
        OpportunityDto funnelDto = initOppoParam();
        funnelDto.setEndTime(dto.getTimeRange());
        funnelDto.setStartDate(dto.getStartTime());
        funnelDto.setEndDate(dto.getEndTime());
        funnelDto.setSuccessTimeRange(dto.getSuccessTimeRange());
        funnelDto.setSuccessStartDate(dto.getSuccessStartDate());
        funnelDto.setSuccessEndDate(dto.getSuccessEndDate());
        funnelDto.setTimeRange(dto.getTimeRange());
        funnelDto.setCustomerId(dto.getCustomerId().toString());
        //查询进行中及成功的阶段，指定销售流程时按流程过滤
        List<Long> stageIds = new ArrayList<>();
        if(ToolUtil.isNotEmpty(dto.getStageProcessId())){
            stageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                    .select(OpportunityStage::getCustomerStageId)
                    .eq(OpportunityStage::getDelFlag,"0")
                    .in(OpportunityStage::getStageType,Arrays.asList("00","10","20"))
                    .eq(OpportunityStage::getStageProcessId,dto.getStageProcessId()), s -> Long.valueOf(s.toString()));
        }else {
            stageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                    .select(OpportunityStage::getCustomerStageId)
                    .eq(OpportunityStage::getDelFlag,"0")
                    .in(OpportunityStage::getStageType,Arrays.asList("00","10","20")), s -> Long.valueOf(s.toString()));
        }
        funnelDto.setStageIds(stageIds);
        PortalFunnelVo funnelVo = new PortalFunnelVo();
        // With no matching stages or no customer, the funnel is returned empty and forecastAmount
        // stays unset.
        if (dto.getCustomerId() == null || CollectionUtil.isEmpty(stageIds)){
            return funnelVo;
        }
        //查询销售过程漏斗数据
        List<Map<String, Object>> oppoFunnelList = opportunityAndAnalysisService.selectCrmOpportunityFunnelCountNoPermission(funnelDto);

        List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, stageIds);
        // When a stage id appears twice, the first success-rate entry is kept.
        Map<Long, SuccessRateVo> successRateVoMap = successRateVoList.stream().collect(Collectors.toMap(SuccessRateVo::getStageId, successRateVo1 -> successRateVo1, (key1, key2) -> key1));
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageLose(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        List<Long> winStageIdList = stageSelectDto.getStageWin();
        List<Long> loseStageIds = stageSelectDto.getStageLose();
        // The lose list from the lookup is extended in place with abandon-convert ids, so
        // loseStageIds covers both.
        loseStageIds.addAll(stageSelectDto.getStageAbandonConvert());
        List<SalesFunnelVo> funnelList = new ArrayList<>();
        Double forecastAmount = 0.00;

        Map<String,Integer> successRateDicMap = new HashMap<>();
        String configStr = crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue();
        OpportunitySuccessRateConfig rateConfig = HussarUtils.readJson(configStr, OpportunitySuccessRateConfig.class);
        if ("2".equals(dto.getSuccessRateModel())){
            List<SuccessRateDic> successRateDics = rateConfig.getModelTwoConfig().getSuccessRateDic();
            // Model "2" maps each dictionary value to an integer percent; a repeated value makes
            // toMap throw IllegalStateException.
            successRateDicMap = successRateDics.stream().collect(Collectors.toMap(SuccessRateDic::getValue, SuccessRateDic::getSuccessRateValue));
        }

        for (Map<String, Object> map: oppoFunnelList){
            SalesFunnelVo salesFunnelVo = JSONObject.parseObject(JSONObject.toJSONString(map), SalesFunnelVo.class);
            Long stageId = Long.valueOf(salesFunnelVo.getStageId());
            Double rate = 0D;
            if(winStageIdList.contains(stageId)) {
                if (("1".equals(dto.getSuccessRateModel()) && "1".equals(rateConfig.getModelOneConfig().getIncludeWin()))
                        || ("2".equals(dto.getSuccessRateModel()) && "1".equals(rateConfig.getModelTwoConfig().getIncludeWin()))){
                    rate = 1D;
                }
            } else if(!loseStageIds.contains(stageId)) {
                if ("1".equals(dto.getSuccessRateModel())){
                    SuccessRateVo successRateVo = successRateVoMap.get(stageId);
                    if (successRateVo != null && StringUtil.isNotEmpty(successRateVo.getSuccessRate()) && !"--".equals(successRateVo.getSuccessRate())){
                        // Model "1" rates arrive as percent text, so "40%" becomes 0.40, and an
                        // empty or "--" rate leaves 0. Example: amount 200000 at 40% adds 80000 to
                        // the forecast.
                        rate = Double.parseDouble(successRateVo.getSuccessRate().replace("%",""))/100D;
                    }
                } else if ("2".equals(dto.getSuccessRateModel())){
                    if(successRateDicMap.containsKey(salesFunnelVo.getOpportunityWinRate())){
                        rate = Double.valueOf(successRateDicMap.get(salesFunnelVo.getOpportunityWinRate()))/100D;
                    }
                }
            }
            // The forecast uses the raw amount, before it is converted with transferAmount on the
            // next line.
            forecastAmount += rate * Double.parseDouble(salesFunnelVo.getOpportunityAmount());
            salesFunnelVo.setOpportunityAmount(CommonUtills.transferAmount(salesFunnelVo.getOpportunityAmount()));
            funnelList.add(salesFunnelVo);
        }
        // 步骤 1：创建一个新的 Map 用于合并具有相同 stageName 的对象
        Map<String, SalesFunnelVo> mergedMap = new HashMap<>();

        // 步骤 2：遍历原始 List，合并具有相同 stageName 的对象
        for (SalesFunnelVo vo : funnelList) {
            // Stages sharing a name are merged: ids are joined with commas, and counts and amounts
            // are added. The amounts added are those already converted by transferAmount. Each
            // merged entry is a fresh SalesFunnelVo built from id, name, count and amount only.
            String stageName = vo.getStageName();
            if (mergedMap.containsKey(stageName)) {
                // 如果 Map 中已经有具有相同 stageName 的对象，则合并它们
                SalesFunnelVo existingVo = mergedMap.get(stageName);
                existingVo.setStageId(existingVo.getStageId() + "," + vo.getStageId());
                existingVo.setOpportunityCount(existingVo.getOpportunityCount() + vo.getOpportunityCount());
                existingVo.setOpportunityAmount(String.valueOf(Double.parseDouble(existingVo.getOpportunityAmount()) + Double.parseDouble(vo.getOpportunityAmount())));
            } else {
                // 如果 Map 中没有具有相同 stageName 的对象，则将当前对象直接放入 Map
                mergedMap.put(stageName, new SalesFunnelVo(vo.getStageId(), stageName, vo.getOpportunityCount(), vo.getOpportunityAmount()));
            }
        }

        List<DicVo> dicList = sysDicRefService.getDicListByType("salesProcess_StageList");
        funnelList = new ArrayList<>();
        // Dictionary order decides the funnel order. Merged stages whose name is not a label in
        // salesProcess_StageList are left out of the funnel but still count in the forecast.
        for (DicVo dicVo : dicList) {
            if (mergedMap.get(dicVo.getLabel()) != null) {
                funnelList.add(mergedMap.get(dicVo.getLabel()));
            }
        }
        funnelVo.setFunnel(funnelList);
        funnelVo.setForecastAmount(CommonUtills.transferAmount(forecastAmount));
        return funnelVo;
    }

    /**
     * 客户画像商机相关动态
     *
     * @param customerId
     * @return
     */
    @Override
    public List<CustomerTrendVo> getCustomerProfileTrends(Long customerId) {
        // Collects dated activity items for the customer from opportunity products, marketing
        // campaigns and track records, and returns them newest first. Each item carries a
        // LocalDate and a Chinese display text, and every item needs a non-null trendTime because
        // the final sort compares it directly.
        List<CustomerTrendVo> customerTrendVoList = new ArrayList<>();
        CustomerProfileOpptyDto dto = new CustomerProfileOpptyDto();
        dto.setCustomerId(customerId);
        List<OpportunityProductVo> opportunityProductVoList = customerProfileMapper.getCustomerAllProduct(dto);
        Set<Long> opportunityIdSet = new HashSet<>();
        for (OpportunityProductVo opportunityProductVo : opportunityProductVoList) {
            if(opportunityProductVo.getProductId() != null){
                // A row counts as a website inquiry only when the opportunity is named 官网
                // (official website), was created by 系统 (system) and was created within 60 seconds
                // of the product row. Both times use the same +8 offset, so the difference does
                // not depend on it. Example: opportunity at 10:00:00 and product at 10:00:45 give
                // 45 s and a 官网留咨 item on the opportunity's date; 10:01:30 gives 90 s and an
                // ordinary interest item instead.
                if("官网".equals(opportunityProductVo.getOpportunityName())&&"系统".equals(opportunityProductVo.getOpportunityCreatePersonName())){
                    long opportunityCreateTime = opportunityProductVo.getOpportunityCreateTime().toEpochSecond(ZoneOffset.of("+8"));
                    long createTime = opportunityProductVo.getCreateTime().toEpochSecond(ZoneOffset.of("+8"));
                    // 系统生成的官网商机，且与留咨的创建时间相差在60s以内
                    if (Math.abs(opportunityCreateTime - createTime) < 60) {
                        CustomerTrendVo customerTrendVo = new CustomerTrendVo();
                        customerTrendVo.setTrendTime(opportunityProductVo.getOpportunityCreateTime().toLocalDate());
                        customerTrendVo.setTrendContant("官网留咨："+opportunityProductVo.getProductShortNames());
                        customerTrendVoList.add(customerTrendVo);
                        continue;
                    }
                }
                CustomerTrendVo customerTrendVo = new CustomerTrendVo();
                customerTrendVo.setTrendTime(opportunityProductVo.getCreateTime().toLocalDate());
                customerTrendVo.setTrendContant("对【"+opportunityProductVo.getProductShortNames() + "】产品感兴趣");
                customerTrendVoList.add(customerTrendVo);

            }
            // Search terms are reported once per opportunity: opportunityIdSet.add returns false
            // for an opportunity already seen, so its later product rows add nothing.
            if(StringUtil.isNotEmpty(opportunityProductVo.getSearchTerm())){
                if(opportunityIdSet.add(opportunityProductVo.getOpportunityId())) {
                    CustomerTrendVo customerTrendVo = new CustomerTrendVo();
                    customerTrendVo.setTrendTime(opportunityProductVo.getOpportunityCreateTime().toLocalDate());
                    customerTrendVo.setTrendContant("搜索词：【" + opportunityProductVo.getSearchTerm() + "】文案");
                    customerTrendVoList.add(customerTrendVo);
                }
            }
        }
        List<MarketingActivityAPIVo> marketingActivityAPIVoList = marketingActivityAPIService.selectAllCampaignByCustomerId(customerId);
        Set<Long> campaignIdSet = new HashSet<>();
        if(CollectionUtil.isNotEmpty(marketingActivityAPIVoList)){
            for (MarketingActivityAPIVo marketingActivityAPIVo : marketingActivityAPIVoList) {
                // Each campaign appears once. Entries without a start date are skipped, and
                // startDate must be an ISO yyyy-MM-dd date for LocalDate.parse.
                if (campaignIdSet.add(marketingActivityAPIVo.getCampaignId())) {
                    String startDate = marketingActivityAPIVo.getStartDate();
                    if (StringUtil.isEmpty(startDate)) {
                        continue;
                    }
                    LocalDate trendTime = LocalDate.parse(startDate);
                    CustomerTrendVo customerTrendVo = new CustomerTrendVo();
                    customerTrendVo.setTrendTime(trendTime);
                    customerTrendVo.setTrendContant("参加了：【" + marketingActivityAPIVo.getCampaignName()+"】活动");
                    customerTrendVoList.add(customerTrendVo);
                }
            }
        }
        List<TrackRecordAPIVo> trackRecordAPIVoList = trackRecordAPIService.queryTrackRecordList(customerId);
        if(CollectionUtil.isNotEmpty(trackRecordAPIVoList)){
            for (TrackRecordAPIVo trackRecordAPIVo : trackRecordAPIVoList) {
                //非系统生成且跟进记录类型为空的不展示
                if (!RecordProductTypeEnum.PRODUCE_SYSTEM.getId().equals(trackRecordAPIVo.getProduceType())
                        && StringUtil.isEmpty(trackRecordAPIVo.getRecordType())) {
                    continue;
                }
                // Together with the check above, every record with an empty record type is
                // skipped, whatever its produce type.
                if (StringUtil.isEmpty(trackRecordAPIVo.getRecordType())) {
                    continue;
                }
                CustomerTrendVo customerTrendVo = new CustomerTrendVo();
                customerTrendVo.setTrendTime(trackRecordAPIVo.getCreateTime().toLocalDate());
                // Only types 1, 2, 3, 5 and 7 add an item; for any other type the VO is built but
                // never added.
                switch (trackRecordAPIVo.getRecordType()) {
                    case "1":
                        customerTrendVo.setTrendContant("进行了电话交流");
                        customerTrendVoList.add(customerTrendVo);
                        break;
                    case "2":
                        customerTrendVo.setTrendContant("进行了现场交流");
                        customerTrendVoList.add(customerTrendVo);
                        break;
                    case "3":
                        customerTrendVo.setTrendContant("参加了线上沟通会");
                        customerTrendVoList.add(customerTrendVo);
                        break;
                    case "5":
                        customerTrendVo.setTrendContant("主动来公司参观交流");
                        customerTrendVoList.add(customerTrendVo);
                        break;
                    case "7":
                        customerTrendVo.setTrendContant("邀请来公司参观交流");
                        customerTrendVoList.add(customerTrendVo);
                        break;
                }
            }
        }
        // 根据 trendTime 字段从新到老排序
        customerTrendVoList.sort(Comparator.comparing(CustomerTrendVo::getTrendTime).reversed());
        return customerTrendVoList;
    }

    /**
     * 客户标签（AI标签和普通标签）
     * @param customerId
     * @return
     */
    @Override
    public List<LabelVo> getCustomerLabel(Long customerId) {
        // Returns AI labels first, then ordinary labels bound to the customer module. aiTags is a
        // comma list of label ids that must each parse as a long, and a label present in both
        // groups appears twice.
        List<LabelVo> labelVoList = new ArrayList<>();
        //获取ai标签
        CustomerAPIVo customerAPIVo = customerAPIService.selectById(customerId);
        if(customerAPIVo != null && StringUtil.isNotEmpty(customerAPIVo.getAiTags())){
            String aiTags = customerAPIVo.getAiTags();
            List<String> labelIdStrList = new ArrayList<>(Arrays.asList(aiTags.split(",")));
            List<Long> labelIdList = labelIdStrList.stream().map(Long::parseLong).collect(Collectors.toList());
            List<LabelVo> aiLabelList = labelService.listByIds(labelIdList);
            if(CollectionUtil.isNotEmpty(aiLabelList)){
                labelVoList.addAll(aiLabelList);
            }
        }
        //普通标签
        List<LabelVo> commonLabelList = labelService.listByBusinessId(LabelModuleEnum.CUSTOMER.getModuleId(), customerId);
        if(CollectionUtil.isNotEmpty(commonLabelList)){
            labelVoList.addAll(commonLabelList);
        }
        return labelVoList;
    }

    @Override
    public CustomerInteractiveVo getCustomerInteractive(Long customerId) {
        // Assembles the interaction card: contact count and top-position contacts, follow-up count
        // over system-generated track records, and the most-followed contacts. It also adds days
        // since the latest follow-up, counts per follow-up type labelled from the common_follow
        // dictionary, and a monthly frequency text. Each part is filled only when its source list
        // is non-empty.
        CustomerInteractiveVo customerInteractiveVo = new CustomerInteractiveVo();
        ContactAPIDto contactAPIDto = new ContactAPIDto();
        contactAPIDto.setCustomerId(customerId);
        List<ContactAPIVo> contactAPIVoList = contactAPIService.selectCrmContactCustomer(contactAPIDto);
        if(CollectionUtil.isNotEmpty(contactAPIVoList)){
            customerInteractiveVo.setContactCount(contactAPIVoList.size());
            //按岗位优先级配置依次查找匹配的高层联系人，找到即停止
            if(CollectionUtil.isNotEmpty(contactAPIVoList)){
                // top_position_rule is a comma list of rules in priority order, each a slash list
                // of position fragments, and a contact matches when its position contains a
                // fragment. The first rule with any match wins. Example: with "A/B,C", contacts
                // whose position contains A or B are taken, and C is tried only if none do. A
                // contact matching two fragments of the winning rule is listed twice.
                CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("top_position_rule");
                List<ContactAPIVo> topPositionContact = new ArrayList<>();
                if(crmBaseConfigVo != null && StringUtil.isNotEmpty(crmBaseConfigVo.getConfigValue())){
                    String[] topPositionRules = crmBaseConfigVo.getConfigValue().split(",");
                    if(CollectionUtil.isNotEmpty(topPositionRules)) {
                        for (String rule : topPositionRules) {
                            List<String> levelList = new ArrayList<>();
                            if (StringUtil.isNotEmpty(rule)) {
                                levelList = Arrays.asList(rule.split("/"));
                                for (String levelStr : levelList) {
                                    List<ContactAPIVo> positionContactList = contactAPIVoList.stream().filter(contactAPIVo -> StringUtil.isNotEmpty(contactAPIVo.getPosition()) && contactAPIVo.getPosition().contains(levelStr)).collect(Collectors.toList());
                                    topPositionContact.addAll(positionContactList);
                                }
                                if (CollectionUtil.isNotEmpty(topPositionContact)) {
                                    break;
                                }
                            }
                        }
                    }
                }
                String topPostContactName = "";
                String topPostContactId = "";
                if(CollectionUtil.isNotEmpty(topPositionContact)) {
                    // Names are shown as name(position) joined by commas, with the ids in the same
                    // order.
                    topPostContactName = topPositionContact.stream().map(contactAPIVo -> contactAPIVo.getContactName()+"("+contactAPIVo.getPosition()+")").collect(Collectors.joining(","));
                    topPostContactId = topPositionContact.stream().map(ContactAPIVo::getContactId).map(String::valueOf).collect(Collectors.joining(","));
                }
                customerInteractiveVo.setTopPostContactId(topPostContactId);
                customerInteractiveVo.setTopPostContactName(topPostContactName);
            }
        }
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("common_follow");
        //获取跟进方式数据字典
        List<DictVo> dictVoList = dicSingleMapper.getDictVosByTypeNames(typeNameList);
        Map<String,String> dictMap = new HashMap<>();
        if(CollectionUtil.isNotEmpty(dictVoList)){
            List<DicSingle> dictSingleList = dictVoList.get(0).getSingleList();
            if(CollectionUtil.isNotEmpty(dictSingleList)){
                // A value repeated in the dictionary would make toMap throw IllegalStateException.
                dictMap = dictSingleList.stream().collect(Collectors.toMap(DicSingle::getValue,DicSingle::getLabel));
            }
        }
        List<TrackRecordAPIVo> trackRecordAPIVoList = trackRecordAPIService.queryTrackRecordList(customerId);
        if(CollectionUtil.isNotEmpty(trackRecordAPIVoList)) {
            // 仅保留系统生成的跟进记录
            trackRecordAPIVoList = trackRecordAPIVoList.stream().filter(trackRecordAPIVo -> RecordProductTypeEnum.PRODUCE_SYSTEM.getId().equals(trackRecordAPIVo.getProduceType())).collect(Collectors.toList());
            customerInteractiveVo.setFollowupCount(trackRecordAPIVoList.size());
            trackRecordAPIVoList = trackRecordAPIVoList.stream().filter(trackRecordAPIVo -> StringUtil.isNotEmpty(trackRecordAPIVo.getRecordType())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(trackRecordAPIVoList)) {
                // 按照 contactId 分组并计算每个组中的数量
                Map<String, Long> groups = trackRecordAPIVoList.stream()
                        .filter(trackRecordAPIVo -> StringUtil.isNotEmpty(trackRecordAPIVo.getContactId()))
                        .collect(Collectors.groupingBy(TrackRecordAPIVo::getContactId, Collectors.counting()));
                if(CollectionUtil.isNotEmpty(groups)){
                    // 找到数量最多的 contactId
                    long maxCount = (long)groups.values().stream().max(Long::compare).get();

                    List<String> contactIdList = groups.entrySet().stream()
                            .filter(entry -> entry.getValue() == maxCount)
                            .map(Map.Entry::getKey)
                            .collect(Collectors.toList());
                    if(CollectionUtil.isNotEmpty(contactIdList)){
                        String contactIds = "";
                        String contactNames = "";
                        for (String contactId : contactIdList) {
                            if(StringUtil.isEmpty(contactId)){
                               continue;
                            }
                            // Each value is appended with a leading comma, and replaceFirst below
                            // removes only the first one.
                            contactIds = contactIds+","+contactId;
                            contactNames = contactNames+","+trackRecordAPIVoList.stream().filter(trackRecordAPIVo -> StringUtil.isNotEmpty(trackRecordAPIVo.getContactId())).filter(trackRecordAPIVo -> contactId.equals(trackRecordAPIVo.getContactId())).map(trackRecordAPIVo -> trackRecordAPIVo.getContactName()).distinct().collect(Collectors.toList()).get(0);
                        }
                        customerInteractiveVo.setCommandContactId(contactIds.replaceFirst(",",""));
                        customerInteractiveVo.setCommandContactName(contactNames.replaceFirst(",",""));
                    }
                }
            }
            // Records are sorted newest first. The newest record's age in seconds, computed with
            // the same +8 offset on both sides, goes to CrmDateUtils.secondToDay, and the
            // TIME_DAY_SHOW text is stripped from the result.
            trackRecordAPIVoList = trackRecordAPIVoList.stream().sorted(Comparator.comparing(TrackRecordAPIVo::getCreateTime).reversed()).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(trackRecordAPIVoList)) {
                long nowSecond = LocalDateTime.now().toEpochSecond(ZoneOffset.of("+8"));
                Long second = nowSecond - trackRecordAPIVoList.get(0).getCreateTime().toEpochSecond(ZoneOffset.of("+8"));
                customerInteractiveVo.setLatestFollowup(CrmDateUtils.secondToDay(second, "day").replace(CrmDateUtils.TIME_DAY_SHOW,""));
            }
            // Grouping needs non-empty record types, which the earlier filter ensures; a type
            // missing from common_follow gets a null recordName.
            Map<String, List<TrackRecordAPIVo>> trackRecordListMap = trackRecordAPIVoList.stream().collect(Collectors.groupingBy(TrackRecordAPIVo::getRecordType));
            List<FollowupDistributionVo> followupDistributionVoList = new ArrayList<>();
            // 按跟进方式统计数量
            for (String trackType : trackRecordListMap.keySet()) {
                FollowupDistributionVo followupDistributionVo = new FollowupDistributionVo();
                followupDistributionVo.setRecordType(trackType);
                List<TrackRecordAPIVo> trackRecordList = trackRecordListMap.get(trackType);
                followupDistributionVo.setRecordType(trackType);
                if(CollectionUtil.isNotEmpty(trackRecordList)) {
                    followupDistributionVo.setRecordCount(trackRecordList.size());
                }else{
                    followupDistributionVo.setRecordCount(0);
                }
                followupDistributionVo.setRecordName(dictMap.get(trackType));
                followupDistributionVoList.add(followupDistributionVo);
            }
            customerInteractiveVo.setFollowupDistributionList(followupDistributionVoList);
        }
        List<SingleCustomerMetricsEntity> metricsEntityList = singleCustomerMetricsService.list(new LambdaQueryWrapper<SingleCustomerMetricsEntity>().eq(SingleCustomerMetricsEntity::getCustomerId, customerId));
        String temp = "较低";
        // Only the first metrics row is used, and monthlyTrack is compared without rounding up, so
        // 2.3 against a setting of 3 stays 较低 (low).
        if(CollectionUtil.isNotEmpty(metricsEntityList) && metricsEntityList.get(0).getMonthlyTrack() != null){
            SingleCustomerMetricsEntity metricsEntity = metricsEntityList.get(0);
            double commonTrack = Double.parseDouble(crmBaseConfigBoService.getCrmBaseConfigByKey("common_customer_monthly_track").getConfigValue());
            if(metricsEntity.getMonthlyTrack() >= commonTrack){
                temp = "正常";
            }
        }
        customerInteractiveVo.setContactFrequency(temp);
        return customerInteractiveVo;
    }

    @Override
    public ApiResponse<SingleCustomerMetricsEntity> getCustomerAiAnalysis(Long customerId) {
        // Returns the customer's metrics row as stored, or a success response carrying null when
        // no row exists.
        SingleCustomerMetricsEntity entity = singleCustomerMetricsService.getOne(new LambdaQueryWrapper<SingleCustomerMetricsEntity>().eq(SingleCustomerMetricsEntity::getCustomerId, customerId));
        return ApiResponse.success(entity);
    }

    /**
     * Pages the opportunities behind a funnel click. endTime and successTimeRange hold range codes
     * that CrmDateUtils.getCurrentTime turns into start and end dates. customerStageId is a comma
     * list split into stageIds and divided by stage type into success ("20") and ongoing stages.
     * winStageFlag '1' tells the mapper that success stages are involved.
     */
    @Override
    public Page<OpportunityEntity> funnelOpportunityList(SalesStatisticsDto dto) {
        Page<OpportunityEntity> page = new Page<>();
        page.setCurrent(dto.getCurrent());
        page.setSize(dto.getSize());
        // endTime is first copied into timeRange and then overwritten with the computed end date;
        // when getCurrentTime returns null, both keep the range code.
        if(StringUtil.isNotBlank(dto.getEndTime())) {
            dto.setTimeRange(dto.getEndTime());
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (null != dateConvertVo ) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        if(StringUtil.isNotBlank(dto.getSuccessTimeRange())){
            dto.setSuccessTimeRange(dto.getSuccessTimeRange());
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
            if (null != dateConvertVo) {
                dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        List<Long> stageIds = ToolUtil.isNotEmpty(dto.getCustomerStageId())
                ? Arrays.stream(dto.getCustomerStageId().split(",")).map(Long::parseLong).collect(Collectors.toList())
                : null;
        dto.setStageIds(stageIds);
        if (ToolUtil.isNotEmpty(dto.getCustomerStageId())) {
            // getById receives the raw customerStageId string, so the stage type is looked up for
            // that value as a whole.
            OpportunityStage opportunityStage = opportunityStageService.getById(dto.getCustomerStageId());
            if (opportunityStage != null) {
                dto.setStageType(opportunityStage.getStageType());
            }
        }
        if (CollectionUtil.isNotEmpty(dto.getStageIds())) {
            List<OpportunityStage> opportunityStageList = opportunityStageService.listByIds(stageIds);
            if (CollectionUtil.isNotEmpty(opportunityStageList)) {
                //未结束阶段
                List<Long> ongoingStageIds = opportunityStageList.stream()
                        .filter(stage -> !"20".equals(stage.getStageType()))
                        .map(OpportunityStage::getCustomerStageId)
                        .collect(Collectors.toList());
                //成功阶段
                List<Long> successStageIds = opportunityStageList.stream()
                        .filter(stage -> "20".equals(stage.getStageType()))
                        .map(OpportunityStage::getCustomerStageId)
                        .collect(Collectors.toList());
                dto.setOngoingStageIds(ongoingStageIds);
                dto.setSuccessStageIds(successStageIds);
                dto.setStageIds(stageIds);
            }
        }
        char winStageFlag = '0';
        if (CollectionUtil.isNotEmpty(dto.getSuccessStageIds())){
            winStageFlag = '1';
        }
        // customerStageId is cleared so the mapper works only from the id lists, and the search
        // key is escaped for LIKE before it reaches the query.
        dto.setCustomerStageId(null);
        dto.setDelFlag("0");
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        List<OpportunityEntity> list = unifyPortalMapper.saleOpportunityList(dto,page,winStageFlag,dto.getSuccessStageIds(), new PermissionDto(),new PermissionDto());
        page.setRecords(list);
        return page;
    }

    /**
     * 漏斗点击查询 商机列表的参数设置
     * @return
     */
    private OpportunityDto initOppoParam() {
        // Fixed defaults for the funnel query: view, time order, mobile, select-type and abandon
        // flags are set as strings and win money to 0.00. funnelCustomer then adds the customer,
        // dates and stage ids.
        OpportunityDto oppDto = new OpportunityDto();
        oppDto.setOpportunityView("1");
        oppDto.setWinMoney(0.00);
        oppDto.setTimeOrder("6");
        oppDto.setIsMobile("1");
        oppDto.setSelectType("2");
        oppDto.setAbandonOpportunity("1");
        return oppDto;
    }

}
