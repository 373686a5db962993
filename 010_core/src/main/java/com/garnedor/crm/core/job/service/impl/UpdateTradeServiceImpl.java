/*
 * Fills in the industry, and for customers the listing status, of customers, opportunities, agents
 * and wall-chart customers from stored company business records, and fetches missing records from
 * the Tianyancha open API. The batch entry point builds a map from second-level industry name to
 * id. Each private updater then collects distinct entity names, loads their stored business info,
 * resolves each record's industry through that map and sends one list of id/value pairs to the
 * mapper. Business info rows come from updateCompanyBusinessInfoByTianyancha, which stores the
 * whole API response so the readers can pull its result object back out. Each updater catches and
 * prints its own exceptions, so a failure in one does not stop the next.
 */
package com.garnedor.crm.core.job.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.core.common.dao.CompanyBusinessInfoMapper;
import com.garnedor.crm.core.common.model.CompanyBusinessInfo;
import com.garnedor.crm.core.common.vo.CompanyBusinessInfoVo;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.job.dao.TradeUpdateMapper;
import com.garnedor.crm.core.job.model.TradeUpdate;
import com.garnedor.crm.core.job.service.UpdateTradeService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartCustomerAPIVo;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UpdateTradeServiceImpl implements UpdateTradeService {

    /**
     * 查询尚无天眼查基本信息的名称时所用的时间界限
     */
    private static final LocalDateTime startTime = LocalDateTime.of(2023,11,23,18,21,0);
    /**
     * Appended to the configured Tianyancha base URL; the URL-encoded company name follows the
     * keyword parameter.
     */
    public static final String BASE_INFO_URL = "/services/open/ic/baseinfo/normal?keyword=";

    @Resource
    private CustomerService customerService;

    @Resource
    private CompanyBusinessInfoMapper companyBusinessInfoMapper;

    @Resource
    private ITradeApiService tradeApiService;

    @Resource
    private TradeUpdateMapper tradeUpdateMapper;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Runs the four updaters in a fixed order inside one transaction. Each updater catches its own
     * exceptions, so a failing step is printed and skipped rather than rolled back, and the result
     * is success unless building the industry map itself throws.
     */
    @Override
    @Transactional
    public ProcessResult updateTrade() {
        // 1. 查询所有二级行业
        List<TradeApiVo> tradeApiVoList = tradeApiService.childrenList();
        // Collectors.toMap throws IllegalStateException if two industries share a name; this
        // happens outside any try block, so the whole job fails before any update is made.
        Map<String, String> nameIdMap = tradeApiVoList.stream()
                .collect(Collectors.toMap(TradeApiVo::getName, TradeApiVo::getId));

        // 2. 更新客户的行业和是否上市
        updateCustomerTrade(nameIdMap);

        // 3. 更新商机的行业
        updateOpportunityTrade(nameIdMap);

        // 4. 更新代理商的行业
        updateAgentTrade(nameIdMap);
        // Unlike the public single-chart variant, this covers every wall-chart customer, including
        // ones that already have an industry.
        updateWallChartCustomerTrade(nameIdMap);
        return new ProcessResult(true);
    }

    private void updateWallChartCustomerTrade(Map<String, String> tradeNameIdMap){
        try {
            // 5. 查询所有挂图客户的行业和企业名称的映射
            List<WallchartCustomerAPIVo> wallchartCustomerAPIVoList = tradeUpdateMapper.selectAllWallChartCustomerList();
            List<String> wallChartCustomerName = wallchartCustomerAPIVoList.stream()
                    .map(WallchartCustomerAPIVo::getWallchartCustomerName)
                    .distinct()
                    .collect(Collectors.toList());
            // Names without a stored business record are simply absent from the returned map.
            Map<String, String> companyNameTradeMap = getCompanyNameTradeMap(tradeNameIdMap, wallChartCustomerName);

            // 6. 更新企业的所属行业
            List<TradeUpdate> wccUpdateList = wallchartCustomerAPIVoList.stream()
                    .map(customerAPIVo -> new TradeUpdate(
                            customerAPIVo.getWallchartCustomerId(),
                            companyNameTradeMap.getOrDefault(customerAPIVo.getWallchartCustomerName(), "00"),
                            null))
                    .collect(Collectors.toList());
            // Every wall-chart customer in the list gets a value: a name with no stored record, or
            // whose industry is not in the map, is written as "00".
            tradeUpdateMapper.updateWallChartCustomer(wccUpdateList);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Unlike the batch version, only customers of the given wall chart whose trade is still empty
     * are touched, and a caught exception is reported as failure instead of only being printed.
     */
    @Override
    public ProcessResult updateWallChartCustomerTrade(Long wallchartId) {
        try {
            // 1. 查询所有二级行业
            List<TradeApiVo> tradeApiVoList = tradeApiService.childrenList();
            Map<String, String> nameIdMap = tradeApiVoList.stream()
                    .collect(Collectors.toMap(TradeApiVo::getName, TradeApiVo::getId));

            // 2. 查询该挂图下尚无行业的挂图客户
            List<WallchartCustomerAPIVo> wallchartCustomerAPIVoList = tradeUpdateMapper.selectAllWallChartCustomerList();
            // The full list is already loaded at this point; a null id ends with success and no
            // update.
            if (wallchartId == null){
                return new ProcessResult(true);
            }
            wallchartCustomerAPIVoList = wallchartCustomerAPIVoList.stream()
                    .filter(wallchartCustomerAPIVo -> wallchartId.equals(wallchartCustomerAPIVo.getWallchartId()))
                    .filter(wallchartCustomerAPIVo -> HussarUtils.isEmpty(wallchartCustomerAPIVo.getTrade()))
                    .collect(Collectors.toList());
            // Nothing left to fill in, so the method returns success without querying business
            // info or calling the mapper.
            if (HussarUtils.isEmpty(wallchartCustomerAPIVoList)){
                return new ProcessResult(true);
            }
            List<String> wallChartCustomerName = wallchartCustomerAPIVoList.stream()
                    .map(WallchartCustomerAPIVo::getWallchartCustomerName)
                    .distinct()
                    .collect(Collectors.toList());
            Map<String, String> companyNameTradeMap = getCompanyNameTradeMap(nameIdMap, wallChartCustomerName);

            // 6. 更新企业的所属行业
            List<TradeUpdate> wccUpdateList = wallchartCustomerAPIVoList.stream()
                    .map(customerAPIVo -> new TradeUpdate(
                            customerAPIVo.getWallchartCustomerId(),
                            companyNameTradeMap.getOrDefault(customerAPIVo.getWallchartCustomerName(), "00"),
                            null))
                    .collect(Collectors.toList());
            tradeUpdateMapper.updateWallChartCustomer(wccUpdateList);
        } catch (Exception e){
            e.printStackTrace();
            return new ProcessResult(false);
        }
        return new ProcessResult(true);
    }

    private void updateAgentTrade(Map<String, String> tradeNameIdMap) {
        // The mapper call for personal agents runs before the name-based update of the agent list
        // below.
        try {
            // 0. 更新个人代理商所属行业为其他
            tradeUpdateMapper.updatePersonalAgnetTrade();

            // 5. 查询所有代理商的行业和企业名称的映射
            List<AgentApiVo> agentList = tradeUpdateMapper.selectAgentList();
            // Names are de-duplicated before the IN query; agents sharing a name still each get
            // their own update entry below.
            List<String> agentNameList = agentList.stream().map(AgentApiVo::getAgentName).distinct().collect(Collectors.toList());
            Map<String, String> companyNameTradeMap = getCompanyNameTradeMap(tradeNameIdMap, agentNameList);

            // 6. 更新代理商的行业
            List<TradeUpdate> agentUpdateList = agentList.stream()
                    .map(agent -> new TradeUpdate(agent.getAgentId(), companyNameTradeMap.getOrDefault(agent.getAgentName(), "00"), null))
                    .collect(Collectors.toList());
            tradeUpdateMapper.updateAgent(agentUpdateList);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opportunities linked to a customer are handled by a single mapper call; the name-based
     * lookup covers only undeleted opportunities whose customer id is null, using the customer
     * name stored on the opportunity.
     */
    private void updateOpportunityTrade(Map<String, String> tradeNameIdMap) {
        try {
            // 0. 更新所有关联了客户的商机的所属行业
            tradeUpdateMapper.updateOpportunityTradeByCustomer();

            // 5. 查询所有未关联客户的商机的行业和企业名称的映射
            List<OpportunityEntity> opportunityEntityList = opportunityService.list(
                    new LambdaQueryWrapper<OpportunityEntity>()
                            .eq(OpportunityEntity::getDelFlag, "0")
                            .isNull(OpportunityEntity::getCustomerId)
            );
            List<String> customerNameList = opportunityEntityList.stream().map(OpportunityEntity::getCustomerName).distinct().collect(Collectors.toList());
            Map<String, String> companyNameTradeMap = getCompanyNameTradeMap(tradeNameIdMap, customerNameList);

            // 6. 更新商机的行业
            List<TradeUpdate> customerUpdateList = opportunityEntityList.stream()
                    .map(opportunityEntity -> new TradeUpdate(opportunityEntity.getOpportunityId(), companyNameTradeMap.getOrDefault(opportunityEntity.getCustomerName(), "00"), null))
                    .collect(Collectors.toList());
            // Each unlinked opportunity gets either its resolved industry id or "00".
            tradeUpdateMapper.updateOpportunity(customerUpdateList);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Updates every undeleted customer with an industry id and a listing status id; business info
     * for the same name list is read twice, once per helper.
     */
    private void updateCustomerTrade(Map<String, String> tradeNameIdMap) {
        try {
            // 3. 查询所有客户的行业和企业名称的映射
            List<CustomerEntity> customerList = customerService
                    .list(new LambdaQueryWrapper<CustomerEntity>()
                    .eq(CustomerEntity::getDelFlag, "0"));
            List<String> customerNameList = customerList.stream().map(CustomerEntity::getCustomerName).distinct().collect(Collectors.toList());
            Map<String, String> companyNameTradeMap = getCompanyNameTradeMap(tradeNameIdMap, customerNameList);

            // 7. 查询上市状态字典名称和id的映射
            List<DicVo> list = sysDicRefService.getDicListByType("listing_status");
            // Maps dictionary label to value for the listing_status type; a duplicate label makes
            // toMap throw, the catch below prints it and no customer is updated.
            Map<String, String> listingStatusNameIdMap = list.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
            // Customers whose record has no bond type get no entry, so the lambda below passes
            // null as their listing status.
            Map<String, String> companyNameListingStatusMap = getCompanyNameListingMap(listingStatusNameIdMap, customerNameList);
            // 8. 更新客户的行业和上市状态
            List<TradeUpdate> customerUpdateList = customerList.stream()
                    .map(customerEntity -> new TradeUpdate(customerEntity.getCustomerId(), companyNameTradeMap.getOrDefault(customerEntity.getCustomerName(), "00"), companyNameListingStatusMap.get(customerEntity.getCustomerName())))
                    .collect(Collectors.toList());
            // Industry and listing status are written in one mapper call per customer list.
            tradeUpdateMapper.updateCustomer(customerUpdateList);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolves each stored company to an industry id. For example, if a record's result industry
     * is "X" and the map holds X to "12", the company maps to "12"; an industry "Y" absent from
     * the map gives "00".
     */
    @NotNull
    private Map<String, String> getCompanyNameTradeMap(Map<String, String> tradeNameIdMap, List<String> customerNameList) {
        List<CompanyBusinessInfo> companyBusinessInfoList = companyBusinessInfoMapper.selectList(new LambdaQueryWrapper<CompanyBusinessInfo>()
                .select(CompanyBusinessInfo::getCompanyName, CompanyBusinessInfo::getBusinessInfo)
                .in(CompanyBusinessInfo::getCompanyName, customerNameList));
        // If two stored rows share a company name, the row read later overwrites the earlier one.
        Map<String, String> companyNameTradeMap = new HashMap<>();
        // Each businessInfo holds the full API response; its result object is re-serialised and
        // mapped to CompanyBusinessInfoVo. A row that cannot be parsed throws here, and the
        // caller's catch then skips that entity type entirely.
        for (CompanyBusinessInfo companyInfo : companyBusinessInfoList){
            // 全量的企业信息
            CompanyBusinessInfoVo companyInfoVo = JSON.parseObject(String.valueOf(JSONObject.parseObject(companyInfo.getBusinessInfo()).get("result")), CompanyBusinessInfoVo.class);
            // The key is the stored company name, which matches the queried name. An industry
            // missing from the map becomes "00".
            companyNameTradeMap.put(companyInfo.getCompanyName(), tradeNameIdMap.getOrDefault(companyInfoVo.getIndustry(), "00"));
        }
        return companyNameTradeMap;
    }

    @NotNull
    private Map<String, String> getCompanyNameListingMap(Map<String, String> listingNameIdMap, List<String> customerNameList) {
        // Same query as getCompanyNameTradeMap; only the field read from the parsed record
        // differs.
        List<CompanyBusinessInfo> companyBusinessInfoList = companyBusinessInfoMapper.selectList(new LambdaQueryWrapper<CompanyBusinessInfo>()
                .select(CompanyBusinessInfo::getCompanyName, CompanyBusinessInfo::getBusinessInfo)
                .in(CompanyBusinessInfo::getCompanyName, customerNameList));
        Map<String, String> companyNameListingStatusMap = new HashMap<>();
        for (CompanyBusinessInfo companyInfo : companyBusinessInfoList){
            // 全量的企业信息
            CompanyBusinessInfoVo companyInfoVo = JSON.parseObject(String.valueOf(JSONObject.parseObject(companyInfo.getBusinessInfo()).get("result")), CompanyBusinessInfoVo.class);
            // Only records with a bond type produce an entry; a bond type that is not a dictionary
            // label is stored as null.
            if(companyInfoVo.getBondType() != null) {
                companyNameListingStatusMap.put(companyInfo.getCompanyName(), listingNameIdMap.get(companyInfoVo.getBondType()));
            }

        }
        return companyNameListingStatusMap;
    }


    /**
     * Fetches and stores business info for names that have none yet, one HTTP request per name,
     * and returns success regardless of how many requests fail.
     */
    @Override
    public ProcessResult updateCompanyBusinessInfoByTianyancha() {
        // A set so a name found among customers, agents and opportunities is requested only once.
        Set<String> nameSet = new HashSet<>();
        // 查询客户、代理商、商机中尚无企业基本信息的名称
        nameSet.addAll(tradeUpdateMapper.selectCustomerNameNotInCompanyInfo(startTime));
        nameSet.addAll(tradeUpdateMapper.selectAgentNameNotInCompanyInfo(startTime));
        nameSet.addAll(tradeUpdateMapper.selectOpportunityNameNotInCompanyInfo(startTime));

        for (String companyName : nameSet)
        {
            // 调用天眼查接口
            CompanyBusinessInfoVo businessInfoVo = null;
            // A new client with one-second connect and socket timeouts is built for each name and
            // closed in the finally block, so a slow or failing name only costs its own iteration.
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectTimeout(1000) //设置连接超时时间（单位毫秒）
                    .setSocketTimeout(1000)
                    .build();
            // 创建一个CloseableHttpClient对象
            CloseableHttpClient httpClient = HttpClientBuilder.create()
                    .setDefaultRequestConfig(requestConfig)
                    .build();
            try {
                // 创建一个HttpGet对象，传入请求的URL
                HttpGet get = new HttpGet(crmProperties.getTianyancha().getUrl() + BASE_INFO_URL + URLEncoder.encode(companyName, "UTF-8"));
                // The configured token is sent as the Authorization header.
                get.setHeader("Authorization", crmProperties.getTianyancha().getToken());
                // 发送请求，并获取响应
                CloseableHttpResponse response = httpClient.execute(get);
                // 获取响应的实体
                HttpEntity entity = response.getEntity();
                // 将实体转换为字符串
                String result = EntityUtils.toString(entity, "utf-8");
                // When the response has no non-empty result, nothing is stored for this name.
                Map<String, Object> map = (Map<String, Object>) JsonUtil.parse(result, Map.class);
                if (HussarUtils.isNotEmpty(map.get("result"))) {
                    String result1 = JSONObject.toJSONString(map.get("result"));
                    businessInfoVo = JsonUtil.parse(result1, CompanyBusinessInfoVo.class);

                    CompanyBusinessInfo companyBusiness = new CompanyBusinessInfo();
                    // The whole response body is stored, not only result; getCompanyNameTradeMap
                    // and getCompanyNameListingMap depend on this by reading the result key back
                    // out.
                    companyBusiness.setBusinessInfo(result);
                    companyBusiness.setCompanyId(businessInfoVo.getId());
                    // The queried name is stored rather than any name in the response, so the
                    // later IN lookups by entity name match this row.
                    companyBusiness.setCompanyName(companyName);

                    // One insert per name; an insert failure is caught with the request errors and
                    // the loop moves on to the next name.
                    companyBusinessInfoMapper.insert(companyBusiness);
                    System.out.println(JSONObject.toJSONString(companyBusiness));
                }
            } catch (Exception e) {
                // 打印异常信息
                e.printStackTrace();
            } finally {
                try {
                    // 关闭HttpClient对象
                    httpClient.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Always success, even when every request or insert failed.
        return new ProcessResult(true);
    }

}
