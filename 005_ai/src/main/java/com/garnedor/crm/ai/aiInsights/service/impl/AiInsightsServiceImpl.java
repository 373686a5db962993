/*
 * Serves the AI insight features: pop-up reminder flags, featured won cases for an opportunity,
 * and customer intelligence. Reminder state for pop-up key "2" is read and written through
 * popUpTermAPIService, and several behaviours depend on base-config keys read through
 * crmBaseConfigBoService. getFeaturedWinCase resolves the opportunity's main product, then fills
 * the customer, trade, area and latest case sections in that order, sharing one exclusion list so
 * an opportunity claimed by an earlier section is skipped by later ones. aiGetCustomerInfo returns
 * the stored CustomerIntell row while it is fresh, and otherwise calls the external agent through
 * agentGetCustomerInfo and saves what comes back.
 */
package com.garnedor.crm.ai.aiInsights.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.ai.agent.dto.AgentCustomerIntellDto;
import com.garnedor.crm.ai.agent.vo.AgentCustomerBasicInfoVo;
import com.garnedor.crm.ai.agent.vo.AgentCustomerIntellVo;
import com.garnedor.crm.ai.aiInsights.model.CustomerIntell;
import com.garnedor.crm.ai.aiInsights.service.IAiInsightsService;
import com.garnedor.crm.ai.aiInsights.service.ICustomerIntellService;
import com.garnedor.crm.ai.aiInsights.vo.CustomerIntellVo;
import com.garnedor.crm.ai.setting.vo.AiInsightsVo;
import com.garnedor.crm.ai.wincase.dao.WinCaseMapper;
import com.garnedor.crm.ai.wincase.service.IWinCaseService;
import com.garnedor.crm.ai.wincase.vo.FeaturedWinCase;
import com.garnedor.crm.ai.wincase.vo.WinCaseVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.popUpTerm.service.IPopUpTermAPIService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunityproduct.service.IOpportunityProductApiService;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.oppotunityrequirement.service.IRequirementDetailService;
import com.garnedor.crm.core.tabletemplate.service.ITableTemplateFieldService;
import com.garnedor.hussar.core.exception.HussarException;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AiInsightsServiceImpl implements IAiInsightsService {

    /**
     * Used around the agent call and the case lookup, to log the request, the raw reply, parse
     * failures and the opportunity ids being searched.
     */
    private static final Logger log = LoggerFactory.getLogger(AiInsightsServiceImpl.class);

    /**
     * 公共：弹窗管理
     */
    @Resource
    private IPopUpTermAPIService popUpTermAPIService;

    @Resource
    private IOpportunityProductApiService opportunityProductApiService;

    @Resource
    private IProductAPIService productAPIService;

    @Resource
    private IOpportunityAPIService opportunityAPIService;

    @Resource
    private ITableTemplateFieldService tableTemplateFieldService;

    @Resource
    private IRequirementDetailService requirementDetailService;

    @Resource
    private IWinCaseService winCaseService;

    @Resource
    private WinCaseMapper winCaseMapper;

    /**
     * Persists CustomerIntell rows; aiGetCustomerInfo queries them by customer id and saves or
     * updates the first match.
     */
    @Resource
    private ICustomerIntellService customerIntellService;

    /**
     * Source of every config value read here: ai_online_time, lims_product_category_id,
     * oppty_req_tab_show and ai_insights.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Loads CustomerEntity by id in aiGetCustomerInfo, both to check that the customer exists and
     * to get the name sent to the agent.
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;

    /**
     * Supplies the agent endpoint URL that agentGetCustomerInfo posts to.
     */
    @Resource
    private CrmCommonProperties crmCommonProperties;

    /**
     * Builds three flags as "1"/"0" strings: showNew from whether pop-up key "2" is shown for the
     * first time, popUpTerm from its stored expiry, and showNoWarn from how long the AI feature
     * has been online.
     */
    @Override
    public Map<String, String> warnInfo() {
        /*默认返回0 代表不显示，需要显示，需要返回1
        新功能上新判断*/
        Boolean isFirst = popUpTermAPIService.isFirst("2");
        Map<String, String> returnMap = new HashMap<>();
        returnMap.put("showNew",isFirst ? "1" : "0");

        /*不再提醒判断*/
        LocalDateTime expiredTime = popUpTermAPIService.getPopUpTerm("2");
        // A missing expiry counts as showing the reminder; otherwise popUpTerm is "1" only once
        // the expiry lies strictly before now.
        if (expiredTime == null) {
            returnMap.put("popUpTerm", "1");
        } else {
            boolean isWarn = expiredTime.isBefore(LocalDateTime.now());
            returnMap.put("popUpTerm", isWarn ? "1" : "0");
        }

        /*今日不再显示判断*/
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_online_time");

        // Fallback online date, used when ai_online_time is absent or empty; a configured value
        // must be ISO yyyy-MM-dd, or LocalDate.parse throws DateTimeParseException.
        LocalDate aiOnlineTime = LocalDate.parse("2026-01-20");
        if(crmBaseConfigVo != null && HussarUtils.isNotEmpty(crmBaseConfigVo.getConfigValue())){
            // 上线日期
            aiOnlineTime = LocalDate.parse(crmBaseConfigVo.getConfigValue());
        }

        // The start date returned by CrmDateUtils.getNextWeekDate with an offset of 2 is parsed as
        // ISO; showNoWarn becomes "1" only when that date is strictly before today, so on that
        // date itself it is still "0".
        LocalDate noWarnShowTime = LocalDate.parse(CrmDateUtils.getNextWeekDate(aiOnlineTime,2).getStartDate());
        // 计算两周的日期
        if(noWarnShowTime.isBefore(LocalDate.now())){
            // 两周后小于当前日期，弹出
            returnMap.put("showNoWarn", "1");
        }else{
            returnMap.put("showNoWarn", "0");
        }

        return returnMap;
    }

    /**
     * Records the no-warn choice for pop-up key "2" and returns false whatever that call does.
     */
    @Override
    public boolean noWarn() {
        popUpTermAPIService.noWarn("2");
        return false;
    }

    /**
     * Returns null when the opportunity has no main product; otherwise the result carries either
     * the main product id or its category id, plus whichever case sections found data. The
     * opportunity itself is never offered as a case.
     */
    @Override
    public FeaturedWinCase getFeaturedWinCase(Long opportunityId) {
        FeaturedWinCase featuredWinCase = new FeaturedWinCase();
        OpportunityAPIVo opportunityAPIVo = opportunityAPIService.getById(opportunityId);

        /*关联案例排除标识*/
        List<Long> excludeOpportunityIdList = new ArrayList<>();
        excludeOpportunityIdList.add(opportunityId);

        /*商机主产品id*/
        ProductAPIVo mainProduct = opportunityProductApiService.getMainProduct(opportunityAPIVo);

        Long mainProductId = null;
        Long mainProductCategoryId = null;
        /*产品id集合*/
        List<Long> productIdList = new ArrayList<>();

        if(mainProduct != null){
            mainProductId = mainProduct.getProductId();
            productIdList.add(mainProductId);

            /*判断该产品的产品类别是否在配置的产品类别中，是则按产品类别查询*/
            CrmBaseConfigVo limsProductCategoryConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("lims_product_category_id");
            if(limsProductCategoryConfig != null && StringUtil.isNotEmpty(limsProductCategoryConfig.getConfigValue())){
                List<Long> limsProductCategoryIds = null;
                try {
                    limsProductCategoryIds = JSONObject.parseArray(limsProductCategoryConfig.getConfigValue(), Long.class);
                } catch (Exception e){
                    // A malformed config is only printed; limsProductCategoryIds stays null and
                    // product mode is used.
                    e.printStackTrace();
                }

                if(HussarUtils.isNotEmpty(limsProductCategoryIds) && limsProductCategoryIds.contains(mainProduct.getProductCategoryId())){
                    mainProductCategoryId = mainProduct.getProductCategoryId();

                    List<Long> thisProductIdList = productAPIService.selectAllProductIdByCategory(Collections.singletonList(mainProductCategoryId));
                    productIdList.addAll(thisProductIdList);

                }
            }

            /*将主产品放入到返回值中*/
            if(mainProductCategoryId != null){
                featuredWinCase.setMainProductCategoryId(mainProductCategoryId);
            }else{
                featuredWinCase.setMainProductId(mainProductId);
            }

        }

        // Also true when mainProduct is null, so no sections are built at all.
        if(mainProductId == null){
            return null;
        }

        /*该开关打开再走下面的逻辑*/
        CrmBaseConfigVo tableTemplateSwitch = crmBaseConfigBoService.getCrmBaseConfigByKey("oppty_req_tab_show");
        // The customer-linked case section runs only when oppty_req_tab_show equals "1".
        if(tableTemplateSwitch != null && tableTemplateSwitch.getConfigValue().equals("1")){

            /*获取产品id下的需求字段*/
            List<Long> fieldIdList = tableTemplateFieldService.getFieldIdByProductId(productIdList);

            if(CollectionUtil.isNotEmpty(fieldIdList)){
                /*根据需求字段、商机ID查附件内容：附件内容里面是关联的案例*/
                String fileValue = requirementDetailService.getFileValue(fieldIdList, opportunityId,productIdList);

                /*附件内容中的商机id*/
                JSONArray jsonArray = JSONArray.parseArray(fileValue);
                List<Long> fileOpportunityIdList = null;
                if(CollectionUtil.isNotEmpty(jsonArray)){

                    fileOpportunityIdList = jsonArray.stream().map(item -> {
                        JSONObject jsonObject = JSONObject.parseObject(item.toString());
                        return jsonObject.getLong("value");
                    }).collect(Collectors.toList());
                }

                /*查询案例列表*/
                if(CollectionUtil.isNotEmpty(fileOpportunityIdList)){
                    // All cases of all linked opportunities are kept here, not just the top one as
                    // in the other sections.
                    List<WinCaseVo> winCaseList = selectWinCase(fileOpportunityIdList, mainProductId,mainProductCategoryId);
                    if(CollectionUtil.isNotEmpty(winCaseList)){
                        featuredWinCase.setCustomerWinCase(winCaseList);
                    }
                    // Every linked id is excluded from later sections, even when none of them had
                    // a case.
                    excludeOpportunityIdList.addAll(fileOpportunityIdList);

                }

            }

        }

        /*同行业成交最大案例 关联多个则取第一个*/
        String trade = opportunityAPIVo.getTrade();
        // Trade section: candidates share the opportunity's industry and match the main product or
        // category; the highest-amount candidate with a case wins and is added to the exclusions.
        if(HussarUtils.isNotEmpty(trade)){
            List<OpportunityAPIVo> tradeOpportunityList = opportunityAPIService.selectOpportunityListByIndustryAndProduct(trade,mainProductId,mainProductCategoryId,"1");
            /*根据商机获取成交金额最高的案例*/
            List<WinCaseVo> winCaseList = getWinCaseByMaxAmount(tradeOpportunityList, mainProductId,mainProductCategoryId, excludeOpportunityIdList);
            // Set even when nothing matched, so this section can be an empty list rather than
            // null.
            featuredWinCase.setTradeWinCase(winCaseList);

        }

        /*同地区成交最大案例*/
        String city = opportunityAPIVo.getCity();
        String province = opportunityAPIVo.getProvince();

        // Area section runs when either city or province is present; both are passed to the region
        // query.
        if(HussarUtils.isNotEmpty(city) || HussarUtils.isNotEmpty(province)){
            List<OpportunityAPIVo> regionOpportunityAPIVoList = opportunityAPIService.selectOpportunityListByRegionAndProduct(province,city,mainProductId,mainProductCategoryId,"1");

            if(HussarUtils.isNotEmpty(regionOpportunityAPIVoList)){
                /*获取同地区下金额最大的案例，如果存在同城的，则优先取同城的*/
                if(HussarUtils.isNotEmpty(city)){
                    List<OpportunityAPIVo> cityOpportunityAPIVoList = regionOpportunityAPIVoList.stream().filter(item -> city.equals(item.getCity())).collect(Collectors.toList());
                    if(CollectionUtil.isNotEmpty(cityOpportunityAPIVoList)){
                        regionOpportunityAPIVoList = cityOpportunityAPIVoList;
                    }
                }
            }
            /*根据商机获取成交金额最高的案例*/
            List<WinCaseVo> winCaseList = getWinCaseByMaxAmount(regionOpportunityAPIVoList, mainProductId,mainProductCategoryId, excludeOpportunityIdList);
            featuredWinCase.setAreaWinCase(winCaseList);

        }

        /*最近成交案例*/
        List<OpportunityAPIVo> LastOpportunityList = opportunityAPIService.selectOpportunityListByIndustryAndProduct(null,mainProductId,mainProductCategoryId,"1");
        // Latest section: passing null as trade widens the same product query; after dropping
        // excluded ids and opportunities without a success date, the newest by success date that
        // has any case is chosen.
        if(CollectionUtil.isNotEmpty(LastOpportunityList)){
            LastOpportunityList = LastOpportunityList.stream().filter(item -> !excludeOpportunityIdList.contains(item.getOpportunityId())).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(LastOpportunityList)){
                LastOpportunityList = LastOpportunityList.stream().filter(item -> HussarUtils.isNotEmpty(item.getSuccessDate())).collect(Collectors.toList());
                // Null success dates must be removed before this sort, because
                // Comparator.comparing throws on a null key.
                LastOpportunityList = LastOpportunityList.stream().sorted(Comparator.comparing(OpportunityAPIVo::getSuccessDate).reversed()).collect(Collectors.toList());

                List<Long> opportunityIdList = LastOpportunityList.stream().map(OpportunityAPIVo::getOpportunityId).collect(Collectors.toList());
                // One query covers all candidates; the loop then walks them in date order and
                // stops at the first opportunity that has cases.
                List<WinCaseVo> winCaseList = selectWinCase(opportunityIdList, mainProductId, mainProductCategoryId);
                if(CollectionUtil.isNotEmpty(winCaseList)){
                    for(OpportunityAPIVo opportunityVo:LastOpportunityList){
                        List<WinCaseVo> lastWinCaseList = winCaseList.stream().filter(item-> item.getOpportunityId().equals(opportunityVo.getOpportunityId())).collect(Collectors.toList());

                        if(CollectionUtil.isNotEmpty(lastWinCaseList)){
                            featuredWinCase.setLastWinCase(lastWinCaseList);
                            excludeOpportunityIdList.add(opportunityVo.getOpportunityId());

                            break;
                        }
                    }

                }

            }

        }

        return featuredWinCase;
    }


    /**
     * 获取客户情报
     * @param opportunityId 商机ID
     * @param customerId 客户ID
     * @param refreshType 刷新类型 auto 自动刷新 manual 手动刷新
     */
    @Override
    public CustomerIntellVo aiGetCustomerInfo(Long opportunityId, Long customerId, String refreshType) {
        // 如果同时为空，则参数异常
        String customerName = null;
        // At least one id is required; an opportunity id takes precedence and replaces any
        // customer id passed in with the opportunity's customer.
        if(opportunityId == null && customerId == null){
            throw new HussarException("缺少参数");
        }else{
            if(opportunityId != null){
                // 先根据opportunityId获取到具体的商机
                OpportunityAPIVo opportunityAPIVo = opportunityAPIService.getById(opportunityId);
                if(opportunityAPIVo.getCustomerId() == null){
                    throw new HussarException("当前商机没有客户");
                }

                customerId = opportunityAPIVo.getCustomerId();
                customerName = opportunityAPIVo.getCustomerName();
            }
            // customerId is always set by this point, so the name finally returned comes from the
            // customer record, overriding the opportunity's customer name.
            if(customerId != null){

                // 根据客户id获取到具体的数据
                CustomerEntity customerEntity = customerIncludePoolService.getById(customerId);
                if(customerEntity == null){
                    throw new HussarException("客户不存在");
                }

                customerName = customerEntity.getCustomerName();
            }

            // 根据customerId获取客户情报相关的信息，先去数据库中找，如果没有，再调用AI智能体的接口获取
            CustomerEntity customerEntity = customerIncludePoolService.getById(customerId);

            // The name on this entity is what gets sent to the agent.
            if(CollectionUtil.isEmpty(customerEntity)){
                throw new HussarException("当前商机没有客户");
            }

            LambdaQueryWrapper<CustomerIntell> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(CustomerIntell::getCustomerId,customerId);
            // If several rows exist for the customer, only the first one returned is used.
            List<CustomerIntell> customerIntellList = customerIntellService.list(queryWrapper);

            // 是否已超时
            boolean isTimeOut = true;
            CustomerIntell customerIntell = null;

            // isTimeOut starts true, so a customer with no stored row, or an unrecognised
            // refreshType, always goes to the agent.
            if(HussarUtils.isNotEmpty(customerIntellList)){
                // 判断最后一次调用AI智能体生成的时间，上次更新时间/创建时间+多少时间，大于当前时间，数据都不用更新，还返回这条数据给前端
                 customerIntell = customerIntellList.get(0);

                // 获取最后一次的时间，last_time，如果为空，则获取创建时间
                LocalDateTime lastTime = customerIntell.getLastTime();
                // Freshness is measured from the last agent update, or from creation if the row
                // was never refreshed.
                if(lastTime == null){
                    lastTime = customerIntell.getCreateTime();
                }

                // 获取AI配置中的刷新天数
                CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_insights");

                // The ai_insights config holds a JSON object mapped to AiInsightsVo, which
                // supplies both refresh windows in days.
                AiInsightsVo aiConfig = JSONObject.parseObject(configVo.getConfigValue(), AiInsightsVo.class);

                // 定义当前时间
                LocalDateTime now = LocalDateTime.now();

                // 根据刷新类型，判断是否需要刷新
                switch (refreshType){
                    // auto reuses the stored row while lastTime plus the window is still after
                    // now; with the default 30 days, a row refreshed 10 days ago is returned as is
                    // and one refreshed 31 days ago is regenerated.
                    case "auto":
                        // 自动刷新时间，默认一个月
                        Integer autoRefreshDays = aiConfig.getAutoRefreshDays();
                        if(autoRefreshDays == null){
                            autoRefreshDays = 30;
                        }
                        // 如果当前时间小于上次时间+自动刷新时间，不需要刷新
                        if(lastTime.plusDays(autoRefreshDays).isAfter(now)){
                            isTimeOut = false;
                        }

                        break;
                    // manual rejects the request with an exception inside the window instead of
                    // serving the stored row; with the default 7 days, a refresh 3 days ago throws
                    // and one 8 days ago goes on to the agent.
                    case "manual":
                        // 手动刷新时间，默认七天
                        Integer manualRefreshDays = aiConfig.getRefreshDays();
                        if(manualRefreshDays == null){
                            manualRefreshDays = 7;
                        }

                        // 如果当前时间小于上次时间+手动刷新时间，不允许刷新
                        if(lastTime.plusDays(manualRefreshDays).isAfter(now)){
                            throw new HussarException("最近"+manualRefreshDays+"天已更新过了，无需重复更新");
                        }
                        break;
                    // Any other value leaves isTimeOut true and forces a refresh.
                    default:
                        break;
                }
            }else{
                // New row carrying the system creator values set here; it is inserted only if the
                // agent returns data.
                customerIntell = new CustomerIntell();
                customerIntell.setCustomerId(customerId);
                customerIntell.setCreatorName("系统");
                customerIntell.setCreator(0L);
            }

            if(isTimeOut){
                AgentCustomerIntellVo agentCustomerIntellVo = agentGetCustomerInfo(customerEntity.getCustomerName());
                // 为空，直接返回
                if(agentCustomerIntellVo == null){
                    CustomerIntellVo customerIntellVo = new CustomerIntellVo();
                    customerIntellVo.setCustomerName(customerName);
                    return customerIntellVo;
                }

                customerIntell.setCustomerIntro(agentCustomerIntellVo.getCompany_introduction());
                AgentCustomerBasicInfoVo basicInfo = agentCustomerIntellVo.getBasic_information();

                // Without a basic-information block, those fields keep their stored values.
                if(basicInfo != null){
                    customerIntell.setTradeAi(basicInfo.getIndustry());
                    customerIntell.setStaffSize(basicInfo.getStaff_size());
                    customerIntell.setMarketStanding(basicInfo.getMarket_position());
                    customerIntell.setCoreBusiness(basicInfo.getMain_business());
                    customerIntell.setCoreProducts(basicInfo.getCore_products());
                    customerIntell.setMainCustomers(basicInfo.getMain_customers());
                    customerIntell.setMainCompetitors(basicInfo.getMain_competitors());
                    customerIntell.setLocation(basicInfo.getLocation());
                }

                // Stamping lastTime restarts both refresh windows; saveOrUpdate inserts the new
                // row or updates the existing one.
                customerIntell.setLastTime(LocalDateTime.now());
                customerIntell.setLastEditorName("系统");
                customerIntell.setLastEditor(0L);
                customerIntellService.saveOrUpdate(customerIntell);
            }

            // Returned whether or not a refresh happened; the customer name is set afterwards from
            // the name resolved above.
            CustomerIntellVo customerIntellVo = HussarUtils.copyProperties(customerIntell, CustomerIntellVo.class);
            assert customerIntellVo != null;
            customerIntellVo.setCustomerName(customerName);
            return customerIntellVo;
        }
    }

    /**
     * 获取客户情报
     *
     * @param customerName 客户名称
     * @return 客户情报
     */
    private AgentCustomerIntellVo agentGetCustomerInfo(String customerName) {
        // Posts the customer name with a freshly generated session id as JSON to the configured
        // agent URL and maps the reply onto AgentCustomerIntellVo.
        AgentCustomerIntellDto agentCustomerIntellDto = new AgentCustomerIntellDto();
        agentCustomerIntellDto.setSession_id(CommonUtills.generateAssignId());
        agentCustomerIntellDto.setName(customerName);
        log.info("################开始调用AI获取客户情报接口######################：{}",JSONObject.toJSONString(agentCustomerIntellDto));
        String result = HttpUtil.post(crmCommonProperties.getAi().getRequestAiCustomerIntellUrl(), JSONObject.toJSONString(agentCustomerIntellDto));
        log.info("################AI获取客户情报接口返回结果######################:{}",result);

        JSONObject jsonObject = JSONObject.parseObject(result);
        // Only code 200 with a non-empty data object is parsed; every other path, including a
        // parse error, ends in the failure log and null.
        if(jsonObject.getInteger("code") == 200){
            JSONObject jsonData = jsonObject.getJSONObject("data");
            if(HussarUtils.isEmpty(jsonData)){
                return null;
            }
            JSONObject basicInfo = jsonData.getJSONObject("basic_information");

            try{
                // 解析数据，转对象
                AgentCustomerIntellVo agentCustomerIntellVo = JSONObject.parseObject(jsonData.toJSONString(), AgentCustomerIntellVo.class);
                // basic_information is parsed separately and set explicitly on the result; a data
                // object without that block ends in the catch block and then null.
                AgentCustomerBasicInfoVo basicInfoVo = JSONObject.parseObject(basicInfo.toJSONString(), AgentCustomerBasicInfoVo.class);
                agentCustomerIntellVo.setBasic_information(basicInfoVo);

                return agentCustomerIntellVo;
            }catch (Exception e){
                log.error("解析客户情报接口返回结果异常：{}",e.getMessage());
            }

        }

        log.error("AI获取客户情报接口失败");
        return null;
    }

    /**
     * Returns the outcome of updatePopUpTerm for pop-up key "2", a call separate from the noWarn
     * call that noWarn makes on the same key.
     */
    @Override
    public boolean updatePopUpTerm() {
        /*不再提醒入库*/
        return popUpTermAPIService.updatePopUpTerm("2");
    }


    /**
     * 根据商机获取金额进行降序，获取到最大的一个案例（多个案例以商机为单位）
     * @param opportunityList 商机
     * @param mainProductId 主产品ID
     * @return 案例列表
     */
    private List<WinCaseVo> getWinCaseByMaxAmount(List<OpportunityAPIVo> opportunityList, Long mainProductId,Long mainProductCategoryId, List<Long> excludeOpportunityIdList){
        // Changes the caller's excludeOpportunityIdList: the chosen opportunity id is appended so
        // later sections skip it.
        if(CollectionUtil.isNotEmpty(opportunityList)){
            opportunityList = opportunityList.stream().filter(item -> !excludeOpportunityIdList.contains(item.getOpportunityId())).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(opportunityList)){
                // Highest amount first, null amounts last; for example C=800, A=500, B=null sort
                // as C, A, B, and if C has no case, A's cases are returned.
                opportunityList = opportunityList.stream().sorted(Comparator.comparing(OpportunityAPIVo::getOpportunityAmount, Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                List<Long> opportunityIdList = opportunityList.stream().map(OpportunityAPIVo::getOpportunityId).collect(Collectors.toList());
                log.info("根据关联商机列表和主产品获取案例：{}",opportunityIdList);
                List<WinCaseVo> winCaseList = selectWinCase(opportunityIdList, mainProductId,mainProductCategoryId);
                if(CollectionUtil.isNotEmpty(winCaseList)){
                    for(OpportunityAPIVo opportunityVo:opportunityList){
                        List<WinCaseVo> thisWinCase = winCaseList.stream().filter(item -> item.getOpportunityId().equals(opportunityVo.getOpportunityId())).collect(Collectors.toList());

                        if(CollectionUtil.isNotEmpty(thisWinCase)){
                            excludeOpportunityIdList.add(opportunityVo.getOpportunityId());
                            return thisWinCase;
                        }
                    }

                }
            }
        }

        // A new empty list when there are no candidates or no candidate has a case.
        return new ArrayList<>();
    }


    /**
     * 查询案例
     * @param opportunityIdList 商机ID
     * @param mainProductId 主产品ID
     * @return 案例
     */
    private List<WinCaseVo> selectWinCase(List<Long> opportunityIdList, Long mainProductId,Long mainProductCategoryId){
        // mainProductCategoryId may be null in product mode; both ids go to the mapper query as
        // given.
        return winCaseMapper.getWinCaseByOpportunityId(opportunityIdList, mainProductId,mainProductCategoryId);

    }


}
