/*
 * Computes, stores and presents salesperson performance scores. calculateScores passes every user
 * of the configured salesman role to updateScoreByIndex. That method gathers about twenty raw
 * metrics, turns most of them into dense ranks, maps each rank or value to a score through a typed
 * score-config list, and saves one row per user. updateScoreByDimension must then run on that
 * saved list: it folds the scores with configured weights into five dimension sums and an overall
 * sum, ranks them and updates the rows by id. selectSalesmanScoreList reads the stored rows back
 * and adds an exceeding percentage plus a comment from an AI endpoint or from threshold rules.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.CrmSalesPersonDiligentMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dao.ProductCertificationPassRateMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalesmanScoreMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalespersonAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalePersonAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonRankingDto;
import com.garnedor.crm.analysis.intelligentanalysis.model.CrmSalesPersonDiligent;
import com.garnedor.crm.analysis.intelligentanalysis.model.ProductCertificationPassRateEntity;
import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreConfigEntity;
import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreEntity;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesmanScoreConfigService;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesmanScoreService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesmanScoreVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonComprehensiveAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonRankingVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.config.OsApiProperties;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.jxdIM.util.HttpClientUtil;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.utills.HttpUnifyStatisticUtil;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.exception.HussarException;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Extends the MyBatis-Plus ServiceImpl for the score table, so this.list, saveOrUpdateBatch and
 * updateBatchById work on the same rows that salesmanScoreMapper reads. All state lives in the
 * database and in injected beans, and no method keeps anything between calls.
 */
@Service
public class SalesmanScoreServiceImpl extends ServiceImpl<SalesmanScoreMapper, SalesmanScoreEntity> implements ISalesmanScoreService {

    private static final Logger log = LoggerFactory.getLogger(SalesmanScoreServiceImpl.class);

    /**
     * Supplies the full salesman list that selectSalesmanScoreList ranks against and counts for
     * the AI payload.
     */
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private SalespersonAnalysisMapper salespersonAnalysisMapper;
    /**
     * Serves the custom queries (product coverage, opportunity counts, abnormal data, end-time
     * conformance, high-position contacts) as well as plain selectList reads of the score table.
     */
    @Resource
    private SalesmanScoreMapper salesmanScoreMapper;
    @Resource
    private ProductCertificationPassRateMapper productCertificationPassRateMapper;
    /**
     * Holds the typed score-config lists. getScoreConfigList takes a type code such as "1" or
     * "14", and getScoreByConfigList turns a value string, or null, into an integer score from
     * that list.
     */
    @Resource
    private ISalesmanScoreConfigService salesmanScoreConfigService;
    @Resource
    private CrmSalesPersonDiligentMapper crmSalesPersonDiligentMapper;
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private CustomerService customerService;
    @Resource
    private ContactService contactService;
    /**
     * Keyed configuration read throughout this class: comment thresholds, dimension weights, stage
     * ids, word lists and the AI flag. Values are parsed with Integer.parseInt, Double.parseDouble
     * or Long.parseLong where they are used, so a non-numeric entry throws NumberFormatException
     * at that point.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    /**
     * Supplies the salesman role id for calculateScores and the AI endpoint URL for
     * selectSalesmanScoreList.
     */
    @Resource
    CrmCommonProperties crmCommonProperties;
    /**
     * Supplies the OS enable flag and the user-data endpoint that getSalesmanInfo calls.
     */
    @Resource
    private OsApiProperties osApiProperties;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Resolves the users holding the salesman role id in calculateScores.
     */
    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;
    /**
     * Returns the win-stage ids used by the product coverage and completed-customer counts.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * 获取销售绩效评估列表
     *
     * @param userIdList 销售人员id集合
     * @return 销售人员绩效评估实体
     */
    @Override
    public List<SalesmanScoreVo> selectSalesmanScoreList(List<Long> userIdList) {

        // Only users that already have a stored score row appear in the result, and ids without a
        // row are simply absent from the returned list.
        List<SalesmanScoreEntity> salesmanScoreEntities = this.salesmanScoreMapper.selectList(new LambdaQueryWrapper<SalesmanScoreEntity>().in(SalesmanScoreEntity::getUserId, userIdList));

        List<SalesmanScoreVo> resultList = new ArrayList<>();

        // A blank profile picture becomes an empty string on the entity before the copy, so the VO
        // never carries a null picture. The change stays in memory, and nothing in this method
        // saves it.
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntities) {
            if (ToolUtil.isEmpty(salesmanScoreEntity.getUserProfilePicture())) {
                salesmanScoreEntity.setUserProfilePicture("");
            }
            resultList.add(BeanUtil.copy(salesmanScoreEntity, SalesmanScoreVo.class));
        }

        // Percentages are measured against every salesman, not just the requested ids, so a user
        // gets the same figure whatever list the caller passes.
        List<UserVo> userList = organUserBoService.getAllSalesman();

        List<Long> userIds = userList.stream().map(UserVo::getId).collect(Collectors.toList());
        List<SalesmanScoreEntity> salesmanScoreEntityList = this.salesmanScoreMapper.selectList(new LambdaQueryWrapper<SalesmanScoreEntity>().in(SalesmanScoreEntity::getUserId, userIds));
        // If the same user id appears in more than one row, the later row overwrites the earlier
        // one in this map.
        Map<Long, Integer> totalScoreMap = new HashMap<>();
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            totalScoreMap.put(salesmanScoreEntity.getUserId(), salesmanScoreEntity.getSumAll());
        }

        // Ranks are dense: equal overall sums share a rank and the next distinct sum takes the
        // next integer. The largest rank can therefore be smaller than the map size.
        Map<Long, Integer> rankingMap = getRankMapInteger(totalScoreMap);
        for (SalesmanScoreVo salesmanScoreVo : resultList) {
            Integer rank = rankingMap.get(salesmanScoreVo.getUserId());
            if (ToolUtil.isNotEmpty(rank)) {
                // Gives the share of ranked salesmen placed below this one, truncated to an int.
                // With 10 ranked users, rank 3 gives (10 - 3) / 10 * 100 = 70 and rank 1 gives 90,
                // so even the top never reaches 100. A result of 0, as for rank 10 of 10, is
                // raised to 1, which makes 1 the floor.
                Integer exceedingPercentage = (int) ((rankingMap.size() - rank) / (double) rankingMap.size() * 100);
                exceedingPercentage = exceedingPercentage != 0 ? exceedingPercentage : 1;
                salesmanScoreVo.setExceedingPercentage(exceedingPercentage);
            } else {
                // Users missing from the ranking also get the floor value 1.
                salesmanScoreVo.setExceedingPercentage(1);
            }
        }

        // Second pass over the entities, this time for the comment text. The empty name and sex
        // set here only reach the AI request body, because the VOs were already copied in the
        // first loop.
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntities) {
            if (salesmanScoreEntity.getUserName() == null) {
                salesmanScoreEntity.setUserName("");
            }
            if (salesmanScoreEntity.getUserSex() == null) {
                salesmanScoreEntity.setUserSex("");
            }

            //ai服务
            boolean saleAnalyzeFlag = "1".equals(this.crmBaseConfigBoService.getCrmBaseConfigByKey("ai_sales_analyze").getConfigValue());
            // The flag is read again for every entity. Any value other than "1" sends this user to
            // the rule-based comment.
            if (saleAnalyzeFlag) {
                try {
                    String url = this.crmCommonProperties.getAi().getRequestAiSalesmanApiUrl();

                    // The entity is wrapped under "score", serialised and parsed back into a
                    // JSONObject so its id fields can be rewritten as strings. A userId of 123
                    // becomes "123", and salesmanScoreId is handled the same way. salesmanCount is
                    // the size of the whole salesman list, so the body looks like
                    // {"score":{"userId":"123",...,"salesmanCount":25}}.
                    Map<String, Object> queryMap = new HashMap<>();
                    queryMap.put("score", salesmanScoreEntity);
                    String jsonBody = JSONObject.toJSONString(queryMap);
                    JSONObject jsonObject = JSON.parseObject(jsonBody);
                    JSONObject childObject = jsonObject.getJSONObject("score");
                    if (childObject.containsKey("userId") && (childObject.getLong("userId") != null)) {
                        childObject.put("userId", childObject.getLong("userId").toString());
                    }
                    if (childObject.containsKey("salesmanScoreId") && (childObject.getLong("salesmanScoreId") != null)) {
                        childObject.put("salesmanScoreId", childObject.getLong("salesmanScoreId").toString());
                    }
                    childObject.put("salesmanCount", userList.size());
                    jsonObject.put("score", childObject);
                    jsonBody = JSONObject.toJSONString(jsonObject);

                    log.info("#######################开始调用Ai智能推荐阶段服务：{}", jsonBody);

                    // The response is expected as a map with string "comment" and "advice"
                    // entries.
                    Map<String, Object> resultMap = HttpClientUtil.post(url.toString(), jsonBody, null);

                    log.info("#######################结束调用Ai智能推荐阶段服务：{}", JSONObject.toJSONString(resultMap));

                    // At least one VO matches, since each VO was copied from an entity of this
                    // same list, so get(0) finds it.
                    SalesmanScoreVo salesmanScoreVo = resultList.stream().filter(object -> object.getUserId().equals(salesmanScoreEntity.getUserId())).collect(Collectors.toList()).get(0);

                    // A missing or empty comment is turned into an exception so it takes the same
                    // fallback as a network or cast failure. Advice is only taken together with a
                    // comment.
                    if (ToolUtil.isNotEmpty(resultMap.get("comment"))) {
                        salesmanScoreVo.setComment((String) resultMap.get("comment"));
                        salesmanScoreVo.setAdvice((String) resultMap.get("advice"));
                    } else {
                        throw new HussarException();
                    }
                } catch (Exception e) {
                    // Any failure in the AI branch, including a bad URL or an unexpected response,
                    // falls back to the rules, so the list is still returned with a comment
                    // wherever a rule applies.
                    fillCommentByRules(salesmanScoreEntity, resultList);
                }
            } else {
                fillCommentByRules(salesmanScoreEntity, resultList);
            }

        }

        return resultList;
    }

    /**
     * Picks a canned comment for one user from the stored dimension sums and the high/low
     * thresholds in config. The rules are plain ifs, not else-ifs, so each matching rule
     * overwrites the previous text and the last match wins. With no match, the VO keeps whatever
     * comment it was copied with. Bounds are inclusive: a sum equal to the low threshold counts as
     * low. Advice is never set here.
     */
    private void fillCommentByRules(SalesmanScoreEntity salesmanScoreEntity, List<SalesmanScoreVo> resultList) {
        //获取高低分划分条件配置
        Integer highScore = Integer.parseInt(this.crmBaseConfigBoService.getCrmBaseConfigByKey("high_score_demarcation_condition").getConfigValue());
        // Both thresholds are read and parsed on every call, that is once per user. A non-integer
        // config value throws NumberFormatException, which escapes selectSalesmanScoreList because
        // this call sits either outside the AI try block or inside its catch.
        Integer lowScore = Integer.parseInt(this.crmBaseConfigBoService.getCrmBaseConfigByKey("low_score_demarcation_condition").getConfigValue());

        // Same VO lookup as in the AI branch; the VO is always present because it was copied from
        // this entity.
        SalesmanScoreVo salesmanScoreVo = resultList.stream().filter(object -> object.getUserId().equals(salesmanScoreEntity.getUserId())).collect(Collectors.toList()).get(0);

        //构建salesmanScoreVo接口返回话术数据
        if ((salesmanScoreEntity.getSumPerformance() <= lowScore)
                && (salesmanScoreEntity.getSumBehavior() >= highScore)
                && salesmanScoreEntity.getSumKnowledge() <= lowScore) {
            salesmanScoreVo.setComment("非常勤奋积极，但业绩表现不佳，建议该员工提升产品专业知识，公司给予一定的培训指导.");
        }
        // Worked order, with high 70 and low 30: sums of performance 80, behaviour 20, knowledge
        // 25 and resource 10 match this rule and then the resource rule below. If
        // customerUnitPrice is above 30, the resource text is what remains.
        if (salesmanScoreEntity.getSumPerformance() >= highScore
                && salesmanScoreEntity.getSumBehavior() <= lowScore
                && salesmanScoreEntity.getSumKnowledge() <= lowScore) {
            salesmanScoreVo.setComment("业绩表现较好，建议勤跟进、多拜访，持续提升产品知识，将有更大突破。");
        }
        if ((salesmanScoreEntity.getSumPerformance() >= highScore)
                && (salesmanScoreEntity.getSumResource() <= lowScore)
        ) {
            salesmanScoreVo.setComment("虽然持有客户/商机数相对较少，但业绩突出，可以在团队内分享成功经验。");
        }
        if ((salesmanScoreEntity.getSumPerformance() <= lowScore)
                && (salesmanScoreEntity.getSumResource() >= highScore)) {
            salesmanScoreVo.setComment("虽然持有客户/商机相对较多，但业绩表现不佳，建议多学习产品知识、勤跟进。");
        }
        if (salesmanScoreEntity.getSumPerformance() >= highScore
                && salesmanScoreEntity.getSumBehavior() <= lowScore
                && salesmanScoreEntity.getSumKnowledge() >= highScore) {
            salesmanScoreVo.setComment("业绩表现较好，产品知识掌握熟练，建议勤跟进，将在业绩方面继续突破。");
        }
        if ((salesmanScoreEntity.getSumPerformance() <= lowScore)
                && (salesmanScoreEntity.getSumBehavior() >= highScore)
                && (salesmanScoreEntity.getSumKnowledge() >= highScore)
                && (salesmanScoreEntity.getSumResource() <= lowScore)) {
            salesmanScoreVo.setComment("产品知识掌握较好、行为态度积极，业绩表现一般，建议积极寻找商机。");
        }
        // This rule requires all five sums at or above the high threshold. The next rule is its
        // mirror, with all five at or below the low one.
        if ((salesmanScoreEntity.getSumPerformance() >= highScore)
                && salesmanScoreEntity.getSumResource() >= highScore
                && salesmanScoreEntity.getSumBehavior() >= highScore
                && salesmanScoreEntity.getSumExperience() >= highScore
                && salesmanScoreEntity.getSumKnowledge() >= highScore) {
            salesmanScoreVo.setComment("各方面表现较好，建议树立销售标杆，可以在团队内分享销售经验。");
        }
        if ((salesmanScoreEntity.getSumPerformance() <= lowScore)
                && salesmanScoreEntity.getSumResource() <= lowScore
                && salesmanScoreEntity.getSumBehavior() <= lowScore
                && salesmanScoreEntity.getSumExperience() <= lowScore
                && salesmanScoreEntity.getSumKnowledge() <= lowScore
        ) {
            salesmanScoreVo.setComment("各方面表现一般，建议领导给予指导培训，员工需勤跟进、学习产品知识、提升销售技能。");
        }
        // productSales and productCoverage here are the scores stored by updateScoreByIndex, not
        // raw counts. This rule therefore compares a configured score with the configured number,
        // and a coverage score with 1.
        Integer productSaleNum = Integer.parseInt(this.crmBaseConfigBoService.getCrmBaseConfigByKey("product_sales_condition").getConfigValue());
        if (salesmanScoreEntity.getProductSales() > productSaleNum
                && salesmanScoreEntity.getProductCoverage() == 1) {
            salesmanScoreVo.setComment("非常擅长售卖xx产品，但是未成交其他类型产品，建议积极拜访交流，探索其他产品的成交机会。");
        }
        // This is the last rule, so it overrides every earlier match. customerUnitPrice is again
        // the stored score, compared with the low threshold.
        if (salesmanScoreEntity.getSumPerformance() >= highScore
                && salesmanScoreEntity.getCustomerUnitPrice() <= lowScore) {
            salesmanScoreVo.setComment("整体业绩表现较好，但是平均客单价比较低，建议积极拓展大客户，提升客单价。");
        }
    }

    /**
     * 绩效评估积分计算流程
     */
    @Override
    public void calculateScores() {

        //获取所有角色为销售人员的角色ID
        Long salesManRole = Long.parseLong(crmCommonProperties.getRoles().getSalesman());
        //获取所有角色为销售人员的人员ID
        List<UserVo> userVoList = hussarBaseUserBoService.getUserInfoByRoleId(Collections.singletonList(salesManRole));
        // If no users hold the role, no rows are read or written.
        if (CollectionUtil.isEmpty(userVoList)) return;
        // The two steps must run in this order. updateScoreByIndex saves one row per user and
        // returns those entities, and updateScoreByDimension builds on their indicator scores and
        // writes back with updateBatchById.
        List<Long> userIdList = userVoList.stream().map(UserVo::getId).collect(Collectors.toList());
        //一 三大类型指标积分规则计算
        List<SalesmanScoreEntity> salesmanScoreEntityList = updateScoreByIndex(userIdList);

        //二 五大维度指标维度积分规则计算
        updateScoreByDimension(salesmanScoreEntityList);
    }

    /**
     * 计算指标积分
     *
     * @param userIdList 销售人员ID列表
     * @return 每个销售人员的指标积分实体
     */
    @Override
    public List<SalesmanScoreEntity> updateScoreByIndex(List<Long> userIdList) {

        // Each user is expected to have at most one stored row. A second row for the same user id
        // makes the toMap below throw IllegalStateException.
        List<SalesmanScoreEntity> salesmanScoreEntityList = this.list(new LambdaQueryWrapper<SalesmanScoreEntity>().in(SalesmanScoreEntity::getUserId, userIdList));
        List<Long> userIdExistList = salesmanScoreEntityList.stream().map(SalesmanScoreEntity::getUserId).collect(Collectors.toList());
        Map<Long, SalesmanScoreEntity> userIdEntityMap = salesmanScoreEntityList.stream().collect(Collectors.toMap(SalesmanScoreEntity::getUserId, salesmanScoreEntity1 -> salesmanScoreEntity1));
        // Both branches yield one entity per id in userIdList, in that order. An existing stored
        // row is reused, so the final saveOrUpdateBatch updates it. Otherwise a new entity with
        // only userId set is created, and it gets inserted.
        if (CollectionUtil.isEmpty(salesmanScoreEntityList)) {
            salesmanScoreEntityList = userIdList.stream().map(aLong -> {
                SalesmanScoreEntity salesmanScoreEntity1 = new SalesmanScoreEntity();
                salesmanScoreEntity1.setUserId(aLong);
                return salesmanScoreEntity1;
            }).collect(Collectors.toList());
        } else {
            salesmanScoreEntityList = userIdList.stream().map(aLong -> {
                SalesmanScoreEntity salesmanScoreEntity1;
                if (userIdExistList.contains(aLong)) {
                    salesmanScoreEntity1 = userIdEntityMap.get(aLong);
                } else {
                    salesmanScoreEntity1 = new SalesmanScoreEntity();
                    salesmanScoreEntity1.setUserId(aLong);
                }
                return salesmanScoreEntity1;
            }).collect(Collectors.toList());
        }

        //销售数据匹配 1.计算销售额
        Map<Long, Double> transactionVolumeMap = getTransactionVolume(userIdList);
        // Volume ranks are dense and descending. For volumes A 500, B 500, C 100 and D 0, A and B
        // get rank 1, C gets 2 and D gets 3. Those rank strings are the values looked up in config
        // type "1".
        Map<Long, Integer> transactionVolumeRankMap = getRankMapDouble(transactionVolumeMap);
        List<SalesmanScoreConfigEntity> configEntityList = this.salesmanScoreConfigService.getScoreConfigList("1");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            // Every user has a rank here because getTransactionVolume fills missing users with
            // 0.0. The "0" fallback only applies if the map lacks the id.
            String value = (ToolUtil.isNotEmpty(transactionVolumeRankMap.get(salesmanScoreEntity.getUserId()))) ? transactionVolumeRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setTransactionVolume(score);
            // The raw rank is stored beside the score.
            salesmanScoreEntity.setTransactionVolumeRank(transactionVolumeRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 2.计算销售产品数
        Map<Long, Integer> productSalesMap = getProductSales(userIdList);
        // Same rank-then-score pattern for the number of products sold, using config type "2".
        Map<Long, Integer> productSalesRankMap = getRankMapInteger(productSalesMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("2");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(productSalesRankMap.get(salesmanScoreEntity.getUserId()))) ? productSalesRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setProductSales(score);
            salesmanScoreEntity.setProductSalesRank(productSalesRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 3.计算平均销售额
        Map<Long, Double> averageTransactionVolumeMap = getAverageTransactionVolume(userIdList);
        // Average deal value, ranked the same way and scored with config type "3". The score lands
        // in customerUnitPrice, which fillCommentByRules later compares with the low threshold.
        Map<Long, Integer> averageTransactionVolumeRankMap = getRankMapDouble(averageTransactionVolumeMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("3");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = ToolUtil.isNotEmpty(averageTransactionVolumeRankMap.get(salesmanScoreEntity.getUserId())) ? averageTransactionVolumeRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setCustomerUnitPrice(score);
            salesmanScoreEntity.setCustomerUnitPriceRank(averageTransactionVolumeRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 4.计算产品覆盖度
        Map<Long, Integer> productCoverageMap = getProductCoverage(userIdList);
        // Coverage is not ranked. The raw count of product types, such as "3", is the value looked
        // up in config type "4".
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("4");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(productCoverageMap.get(salesmanScoreEntity.getUserId()))) ? productCoverageMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setProductCoverage(score);
        }

        //销售数据匹配 5.计算已完成客户数
        Map<Long, Integer> customerNumCompletedMap = getCustomerNumCompleted(userIdList);
        // Completed-customer counts, ranked and then scored with config type "5".
        Map<Long, Integer> customerNumCompletedRankMap = getRankMapInteger(customerNumCompletedMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("5");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(customerNumCompletedRankMap.get(salesmanScoreEntity.getUserId()))) ? customerNumCompletedRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setCustomerNumCompleted(score);
            salesmanScoreEntity.setCustomerNumCompletedRank(customerNumCompletedRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 6.计算未完成客户数
        Map<Long, Integer> customerNumUncompletedMap = getCustomerNumUncompleted(userIdList);
        // Uncompleted-customer counts, ranked and then scored with config type "6".
        Map<Long, Integer> customerNumUncompletedRankMap = getRankMapInteger(customerNumUncompletedMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("6");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(customerNumUncompletedRankMap.get(salesmanScoreEntity.getUserId()))) ? customerNumUncompletedRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setCustomerNumUncompleted(score);
            salesmanScoreEntity.setCustomerNumUncompletedRank(customerNumUncompletedRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 7.计算联系人数量
        Map<Long, Integer> contactNumMap = getContactNum(userIdList);
        // Contact counts, ranked and then scored with config type "7".
        Map<Long, Integer> contactNumRankMap = getRankMapInteger(contactNumMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("7");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(contactNumRankMap.get(salesmanScoreEntity.getUserId()))) ? contactNumRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setContactNum(score);
            salesmanScoreEntity.setContactNumRank(contactNumRankMap.get(salesmanScoreEntity.getUserId()));
        }

        // 获取销售阶段分组，以“据实交流”阶段为界，划分为之前的阶段和之后的阶段
        String jsjlDicValue = "3";

        // Only stages not flagged as deleted take part, grouped by the stage process they belong
        // to.
        List<OpportunityStage> opportunityStageList = this.opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getDelFlag, "0"));
        Map<Long, List<OpportunityStage>> processIdStageMap = opportunityStageList.stream().collect(Collectors.groupingBy(OpportunityStage::getStageProcessId));

        // Customer stage ids from every process are pooled into these two lists, which feed the
        // four opportunity counts below.
        List<Long> afterJSJL = new ArrayList<>();
        List<Long> beforeJSJL = new ArrayList<>();

        // A process without a stage whose stageNameValue is "3" is skipped, so none of its stages
        // land on either side.
        for (Map.Entry<Long, List<OpportunityStage>> entry : processIdStageMap.entrySet()) {
            //获取JSJL阶段
            OpportunityStage jsjlStage = entry.getValue().stream().filter(os -> jsjlDicValue.equals(os.getStageNameValue())).findFirst().orElse(null);
            if (jsjlStage == null) continue;

            // Each remaining stage's orderNumber is compared with that of the "3" stage, and both
            // must parse as integers.
            for (OpportunityStage opportunityStage : entry.getValue()) {
                //排除以2开头且不为20的阶段，不做判断
                if (!"20".equals(opportunityStage.getStageNameValue()) && opportunityStage.getStageNameValue().charAt(0) == '2') continue;

                // The boundary stage itself goes to the after list. With the "3" stage at order 4,
                // stages at order 4 or 6 go after and a stage at order 2 goes before.
                if (Integer.parseInt(opportunityStage.getOrderNumber()) >= Integer.parseInt(jsjlStage.getOrderNumber())) {
                    afterJSJL.add(opportunityStage.getCustomerStageId());
                } else {
                    beforeJSJL.add(opportunityStage.getCustomerStageId());
                }
            }
        }

        //销售数据匹配 8.计算销售阶段为据实交流前的在途商机数
        Map<Long, Integer> oppoNumBeforeJsjlZtMap = getOppoNumBeforeJsjlZt(userIdList, beforeJSJL);
        // The four opportunity counts differ only in the stage list and the two flags each getter
        // passes to selectOppoNum. The config type follows each count, so computing type "10"
        // before "9" does not change any result.
        Map<Long, Integer> oppoNumBeforeJsjlZtRankMap = getRankMapInteger(oppoNumBeforeJsjlZtMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("8");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(oppoNumBeforeJsjlZtRankMap.get(salesmanScoreEntity.getUserId()))) ? oppoNumBeforeJsjlZtRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setOppoNumBeforeJsjlZt(score);
            salesmanScoreEntity.setOppoNumBeforeJsjlZtRank(oppoNumBeforeJsjlZtRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 10.计算销售阶段为据实交流前的非在途商机数
        Map<Long, Integer> oppoNumBeforeJsjlFztMap = getOppoNumBeforeJsjlFzt(userIdList, beforeJSJL);
        // Before-boundary opportunities from the second flag pair, scored with config type "10".
        Map<Long, Integer> oppoNumBeforeJsjlFztRankMap = getRankMapInteger(oppoNumBeforeJsjlFztMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("10");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(oppoNumBeforeJsjlFztRankMap.get(salesmanScoreEntity.getUserId()))) ? oppoNumBeforeJsjlFztRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setOppoNumBeforeJsjlFzt(score);
            salesmanScoreEntity.setOppoNumBeforeJsjlFztRank(oppoNumBeforeJsjlFztRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 9.计算销售阶段为据实交流后的在途商机数
        Map<Long, Integer> oppoNumAfterJsjlZtMap = getOppoNumAfterJsjlZt(userIdList, afterJSJL);
        // After-boundary opportunities from the first flag pair, scored with config type "9".
        Map<Long, Integer> oppoNumAfterJsjlZtRankMap = getRankMapInteger(oppoNumAfterJsjlZtMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("9");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(oppoNumAfterJsjlZtRankMap.get(salesmanScoreEntity.getUserId()))) ? oppoNumAfterJsjlZtRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setOppoNumAfterJsjlZt(score);
            salesmanScoreEntity.setOppoNumAfterJsjlZtRank(oppoNumAfterJsjlZtRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 11.计算销售阶段为据实交流后的非在途商机数
        Map<Long, Integer> oppoNumAfterJsjlFztMap = getOppoNumAfterJsjlFzt(userIdList, afterJSJL);
        // After-boundary opportunities from the second flag pair, scored with config type "11".
        Map<Long, Integer> oppoNumAfterJsjlFztRankMap = getRankMapInteger(oppoNumAfterJsjlFztMap);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("11");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(oppoNumAfterJsjlFztRankMap.get(salesmanScoreEntity.getUserId()))) ? oppoNumAfterJsjlFztRankMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setOppoNumAfterJsjlFzt(score);
            salesmanScoreEntity.setOppoNumAfterJsjlFztRank(oppoNumAfterJsjlFztRankMap.get(salesmanScoreEntity.getUserId()));
        }

        //销售数据匹配 12.获取销售勤奋度（销售最新的勤奋度）
        Map<Long, String> diligenceMap = getDiligence(userIdList);
        // Diligence is not ranked. The latest level string itself, defaulting to "0", is the
        // lookup value for config type "12".
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("12");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = (ToolUtil.isNotEmpty(diligenceMap.get(salesmanScoreEntity.getUserId()))) ? diligenceMap.get(salesmanScoreEntity.getUserId()) : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setDiligenceLabel(score);
        }

        //销售数据匹配 13.获取销售出差次数 0
        salesmanScoreEntityList = salesmanScoreEntityList.stream().peek(salesmanScoreEntity1 -> salesmanScoreEntity1.setTravelFrequency(0)).collect(Collectors.toList());

        //销售数据匹配 14.获取数据完整度得分
        Map<Long, Integer> IntegrityMap = getIntegrityScore(userIdList);
        // Integrity is scored differently: the 0–100 completeness value is multiplied by the score
        // that config type "14" returns for a null value. Integrity 70 with a config score of 2
        // gives 140. Travel frequency, set just above, is a constant 0 for every user.
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("14");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            Integer value = ToolUtil.isNotEmpty(IntegrityMap.get(salesmanScoreEntity.getUserId())) ?
                    IntegrityMap.get(salesmanScoreEntity.getUserId()) : 0;
            Integer score = value * this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, null);
            salesmanScoreEntity.setDataIntegrity(score);
        }

        //销售数据匹配 15.异常数据
        Map<Long, Integer> abnormalDataNumMap = getAbnormalDataNum(userIdList);
        // The raw count of abnormal contacts and customers is the lookup value for config type
        // "15".
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("15");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = ((ToolUtil.isNotEmpty(abnormalDataNumMap.get(salesmanScoreEntity.getUserId())))) ? abnormalDataNumMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setDataAccuracy(score);
        }

        //销售数据匹配 17.订单数量
        Map<Long, Integer> orderQuantityMap = getOrderQuantity(userIdList);
        // getOrderQuantity leaves users without won orders out of its map, so the "0" fallback
        // takes effect here.
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("17");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            String value = ToolUtil.isNotEmpty(orderQuantityMap.get(salesmanScoreEntity.getUserId())) ? orderQuantityMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
            Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
            salesmanScoreEntity.setOrderQuantity(score);
        }

        //销售数据匹配 18.计算商机成功时间准确性
        Map<Long, Map<String, Object>> endTimeConformanceMap = getOpportunityEndTimeConformance(userIdList);
        // Each user's tier counts c1, c2 and c3 come back as BigDecimal and are read with
        // intValueExact, which throws ArithmeticException on fractions or on values beyond int
        // range.
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("18");

        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            if (ToolUtil.isNotEmpty(endTimeConformanceMap.get(salesmanScoreEntity.getUserId()))) {
                Map<String, Object> childMap = endTimeConformanceMap.get(salesmanScoreEntity.getUserId());

                // With no counted opportunities the score is 0, which also keeps the division
                // below from dividing by zero.
                if (((BigDecimal) childMap.get("1")).intValueExact() == 0 && ((BigDecimal) childMap.get("2")).intValueExact() == 0 && ((BigDecimal) childMap.get("3")).intValueExact() == 0) {
                    salesmanScoreEntity.setSucceedTimeAccuracy(0);
                } else {
                    // Weighted average of the per-tier config scores, using integer division. With
                    // tier scores 10, 5 and 0 and counts 2, 1 and 1: (10*2 + 5*1 + 0*1) / 4 = 25 /
                    // 4 = 6.
                    Integer score = (this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, "1") * ((BigDecimal) childMap.get("1")).intValueExact() +
                            this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, "2") * ((BigDecimal) childMap.get("2")).intValueExact() +
                            this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, "3") * ((BigDecimal) childMap.get("3")).intValueExact()) /
                            (((BigDecimal) childMap.get("1")).intValueExact() + ((BigDecimal) childMap.get("2")).intValueExact() + ((BigDecimal) childMap.get("3")).intValueExact());
                    salesmanScoreEntity.setSucceedTimeAccuracy(score);
                }
            } else {
                // Users without any conformance row get 0.
                salesmanScoreEntity.setSucceedTimeAccuracy(0);
            }
        }

        //销售数据匹配 19.联系人包含高职位
        Map<Long, String> contactHighPositionMap = getContactContainsHighPosition(userIdList);
        // The level string "0", "1" or "2" is the lookup value for config type "19". Users with no
        // contacts are absent from the map and get 0 without a lookup.
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("19");

        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            if (ToolUtil.isNotEmpty(contactHighPositionMap.get(salesmanScoreEntity.getUserId()))) {
                Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, contactHighPositionMap.get(salesmanScoreEntity.getUserId()));
                salesmanScoreEntity.setContactHighLevel(score);
            } else {
                salesmanScoreEntity.setContactHighLevel(0);
            }
        }

        //销售数据匹配 20.销售人员产品证书通过率
        Map<Long, Double> productCertificationMap = getSalesmanProductCertification(userIdList);
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("20");

        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            if (ToolUtil.isNotEmpty(productCertificationMap.get(salesmanScoreEntity.getUserId()))) {
                // The pass rate is multiplied by the score that config type "20" returns for a
                // null value, then truncated. A rate of 0.8 with a config score of 50 gives 40.
                // Users without a certification row get 0.
                Integer score = (int) (productCertificationMap.get(salesmanScoreEntity.getUserId()) * this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, null));
                salesmanScoreEntity.setProductCertification(score);
            } else {
                salesmanScoreEntity.setProductCertification(0);
            }
        }

        //销售数据匹配 21.销售人员基本信息
        Map<Long, Map<String, Object>> userInfoMap = getSalesmanInfo(userIdList);
        // getSalesmanInfo may have stored new profile fields, so carry them into the entities saved below.
        Map<Long, SalesmanScoreEntity> storedEntityMap = this.list(new LambdaQueryWrapper<SalesmanScoreEntity>().in(SalesmanScoreEntity::getUserId, userIdList)).stream().collect(Collectors.toMap(SalesmanScoreEntity::getUserId, stored -> stored));
        // Users without a stored row, such as those scored for the first time, keep their profile
        // fields unset.
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            SalesmanScoreEntity storedEntity = storedEntityMap.get(salesmanScoreEntity.getUserId());
            if (storedEntity != null) {
                salesmanScoreEntity.setUserProfilePicture(storedEntity.getUserProfilePicture());
                salesmanScoreEntity.setUserSex(storedEntity.getUserSex());
                salesmanScoreEntity.setUserName(storedEntity.getUserName());
            }
        }
        // The per-user info maps are split into one map per field so each field can feed its own
        // config type.
        Map<Long, Object> employTimeMap = new HashMap<>();
        Map<Long, Object> educationalBackgroundMap = new HashMap<>();
        Map<Long, Object> majorMap = new HashMap<>();

        // 拆分入职时长、学历、专业信息
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            // userInfoMap is null whenever getSalesmanInfo bailed out. In that case all three maps
            // stay empty, and every user scores 0 for employment time, education and major.
            if (ToolUtil.isNotEmpty(userInfoMap) && ToolUtil.isNotEmpty(userInfoMap.get(salesmanScoreEntity.getUserId()))) {
                Map<String, Object> map = userInfoMap.get(salesmanScoreEntity.getUserId());
                if (ToolUtil.isNotEmpty(map.get("employmentTime"))) {
                    employTimeMap.put(salesmanScoreEntity.getUserId(), map.get("employmentTime"));
                }
                if (ToolUtil.isNotEmpty(map.get("educationalBackground"))) {
                    educationalBackgroundMap.put(salesmanScoreEntity.getUserId(), map.get("educationalBackground"));
                }
                if (ToolUtil.isNotEmpty(map.get("major"))) {
                    majorMap.put(salesmanScoreEntity.getUserId(), map.get("major"));
                }
            }
        }
        // Whole years of employment, such as "3", are looked up in config type "16".
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("16");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            if (ToolUtil.isNotEmpty(employTimeMap.get(salesmanScoreEntity.getUserId()))) {
                String value = ToolUtil.isNotEmpty(employTimeMap.get(salesmanScoreEntity.getUserId())) ? employTimeMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
                Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
                salesmanScoreEntity.setEmploymentTime(score);
            } else {
                salesmanScoreEntity.setEmploymentTime(0);
            }
        }
        // The education index from getSalesmanInfo is looked up in config type "21".
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("21");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            if (ToolUtil.isNotEmpty(educationalBackgroundMap.get(salesmanScoreEntity.getUserId()))) {
                String value = ToolUtil.isNotEmpty(educationalBackgroundMap.get(salesmanScoreEntity.getUserId())) ? educationalBackgroundMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
                Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
                salesmanScoreEntity.setEducationalBackground(score);
            } else {
                salesmanScoreEntity.setEducationalBackground(0);
            }
        }
        // The major category number from getSalesmanInfo is looked up in config type "22".
        configEntityList = this.salesmanScoreConfigService.getScoreConfigList("22");
        for (SalesmanScoreEntity salesmanScoreEntity : salesmanScoreEntityList) {
            if (ToolUtil.isNotEmpty(majorMap.get(salesmanScoreEntity.getUserId()))) {
                String value = ToolUtil.isNotEmpty(majorMap.get(salesmanScoreEntity.getUserId())) ? majorMap.get(salesmanScoreEntity.getUserId()).toString() : "0";
                Integer score = this.salesmanScoreConfigService.getScoreByConfigList(configEntityList, value);
                salesmanScoreEntity.setMajor(score);
            } else {
                salesmanScoreEntity.setMajor(0);
            }
        }
        // Saves the indicator scores before the dimension pass works on the same list, inserting
        // entities without an id and updating the rest.
        saveOrUpdateBatch(salesmanScoreEntityList);
        return salesmanScoreEntityList;
    }

    /**
     * 根据指标Map生成排名Map
     *
     * @param map 指标Map
     * @return 排名Map
     */
    private static Map<Long, Integer> getRankMapDouble(Map<Long, Double> map){
        //将Map转为列表以便按分值排序
        List<Map<String,Object>> mapList = new ArrayList<>();
        // Dense descending ranking. The entries are sorted ascending and then reversed; rank
        // starts at 1 and grows by one only when a score differs from the previous one. Scores
        // 9.5, 9.5, 7.0 and 3.0 give ranks 1, 1, 2 and 3, so ties share a rank and no rank number
        // is skipped.
        for (Map.Entry<Long, Double> entry : map.entrySet()) {
            Map<String,Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("id", entry.getKey());
            stringObjectMap.put("score", entry.getValue());
            mapList.add(stringObjectMap);
        }
        // An empty input gives an empty map, which also keeps get(0) below from failing.
        if (mapList.isEmpty()) {
            return new HashMap<>();
        }

        // 逆向排序
        mapList.sort(Comparator.comparingDouble(smap -> (Double) smap.get("score")));
        Collections.reverse(mapList);
        int rank = 1;
        Double scoreTemp = (Double) mapList.get(0).get("score");
        Map<Long, Integer> rankMap = new HashMap<>();
        for (Map<String,Object> stringObjectMap : mapList) {
            // Scores are compared with Double.equals, so only exactly equal values tie.
            if (!scoreTemp.equals(stringObjectMap.get("score"))) {
                scoreTemp = (Double) stringObjectMap.get("score");
                rank++;
            }
            rankMap.put((Long) stringObjectMap.get("id"), rank);
        }
        return rankMap;
    }

    /**
     * Same dense descending ranking as getRankMapDouble, for Integer scores. Ties are found with
     * Integer.equals, that is by value, so large equal scores still share a rank. Sums of 80, 64,
     * 64 and 50 get ranks 1, 2, 2 and 3.
     */
    private static Map<Long, Integer> getRankMapInteger(Map<Long, Integer> map){
        //将Map转为列表以便按分值排序
        List<Map<String,Object>> mapList = new ArrayList<>();
        for (Map.Entry<Long, Integer> entry : map.entrySet()) {
            Map<String,Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("id", entry.getKey());
            stringObjectMap.put("score", entry.getValue());
            mapList.add(stringObjectMap);
        }
        // An empty input returns an empty map before get(0) is reached.
        if (mapList.isEmpty()) {
            return new HashMap<>();
        }

        // 逆向排序
        mapList.sort(Comparator.comparingInt(smap -> (Integer) smap.get("score")));
        Collections.reverse(mapList);
        int rank = 1;
        Integer scoreTemp = (Integer) mapList.get(0).get("score");
        Map<Long, Integer> rankMap = new HashMap<>();
        for (Map<String,Object> stringObjectMap : mapList) {
            if (!scoreTemp.equals(stringObjectMap.get("score"))) {
                scoreTemp = (Integer) stringObjectMap.get("score");
                rank++;
            }
            rankMap.put((Long) stringObjectMap.get("id"), rank);
        }
        return rankMap;
    }

    /**
     * 计算5大维度积分 按权重计算
     *
     * @param salesmanScoreEntityList 每个用户的3大指标计分
     */
    @Override
    public Boolean updateScoreByDimension(List<SalesmanScoreEntity> salesmanScoreEntityList) {

        //维度权重
        List<CrmBaseConfigVo> configVoList = crmBaseConfigBoService.getCrmBaseConfigByParentKey("salesman_radar_weight");
        // Weights for the five dimensions, keyed by configKey under salesman_radar_weight; each
        // value must parse as a double. A key missing here becomes 0 through getDefaultScore,
        // which drops that dimension from the overall sum.
        Map<String, Double> dimensionWeightMap = new HashMap<>();
        for (CrmBaseConfigVo crmBaseConfigVo : configVoList) {
            dimensionWeightMap.put(crmBaseConfigVo.getConfigKey(), Double.parseDouble(crmBaseConfigVo.getConfigValue()));
        }
        // Sub-weights inside the performance dimension, read the same way as the dimension
        // weights.
        configVoList = crmBaseConfigBoService.getCrmBaseConfigByParentKey("performance_weight");
        Map<String, Double> performanceWeightMap = new HashMap<>();
        for (CrmBaseConfigVo crmBaseConfigVo : configVoList) {
            performanceWeightMap.put(crmBaseConfigVo.getConfigKey(), Double.parseDouble(crmBaseConfigVo.getConfigValue()));
        }

        //销售业绩计分
        for (SalesmanScoreEntity entity : salesmanScoreEntityList) {
            // Weighted sum, truncated toward zero by intValue. With volume 80, product sales 60,
            // unit price 50, coverage 40 and weights 0.4, 0.3, 0.2 and 0.1: 32 + 18 + 10 + 4 = 64.
            // Missing scores or weights count as 0.
            Double sum = getDefaultScore(entity.getTransactionVolume()) * getDefaultScore(performanceWeightMap.get("transaction_volume_weight")) +
                    getDefaultScore(entity.getProductSales()) * getDefaultScore(performanceWeightMap.get("product_sales_weight")) +
                    getDefaultScore(entity.getCustomerUnitPrice()) * getDefaultScore(performanceWeightMap.get("customer_unit_price_weight")) +
                    getDefaultScore(entity.getProductCoverage()) * getDefaultScore(performanceWeightMap.get("product_coverage_weight"));
            entity.setSumPerformance(sum.intValue());
        }

        //客户和商机计分
        configVoList = crmBaseConfigBoService.getCrmBaseConfigByParentKey("resource_weight");
        Map<String, Double> resourceWeightMap = new HashMap<>();
        for (CrmBaseConfigVo crmBaseConfigVo : configVoList) {
            resourceWeightMap.put(crmBaseConfigVo.getConfigKey(), Double.parseDouble(crmBaseConfigVo.getConfigValue()));
        }
        for (SalesmanScoreEntity entity : salesmanScoreEntityList) {
            Double sum = getDefaultScore(entity.getCustomerNumCompleted()) * getDefaultScore(resourceWeightMap.get("customer_num_completed_weight"))
                    + getDefaultScore(entity.getCustomerNumUncompleted()) * getDefaultScore(resourceWeightMap.get("customer_num_uncompleted_weight"))
                    + getDefaultScore(entity.getContactNum()) * getDefaultScore(resourceWeightMap.get("contact_num_weight"))
                    + getDefaultScore(entity.getOppoNumBeforeJsjlZt()) * getDefaultScore(resourceWeightMap.get("oppo_num_before_jsjl_zt_weight"))
                    + getDefaultScore(entity.getOppoNumBeforeJsjlFzt()) * getDefaultScore(resourceWeightMap.get("oppo_num_before_jsjl_fzt_weight"))
                    + getDefaultScore(entity.getOppoNumAfterJsjlZt()) * getDefaultScore(resourceWeightMap.get("oppo_num_after_jsjl_zt_weight"))
                    + getDefaultScore(entity.getOppoNumAfterJsjlFzt()) * getDefaultScore(resourceWeightMap.get("oppo_num_after_jsjl_fzt_weight"));
            entity.setSumResource(sum.intValue());
        }

        //行为态度计分
        configVoList = crmBaseConfigBoService.getCrmBaseConfigByParentKey("behavior_weight");
        Map<String, Double> behaviorWeightMap = new HashMap<>();
        for (CrmBaseConfigVo crmBaseConfigVo : configVoList) {
            behaviorWeightMap.put(crmBaseConfigVo.getConfigKey(), Double.parseDouble(crmBaseConfigVo.getConfigValue()));
        }
        // travelFrequency is always 0 when this method is called from calculateScores, so its
        // weight adds nothing there.
        for (SalesmanScoreEntity entity : salesmanScoreEntityList) {
            Double sum = getDefaultScore(entity.getDiligenceLabel()) * getDefaultScore(behaviorWeightMap.get("diligence_label_weight")) +
                    getDefaultScore(entity.getTravelFrequency()) * getDefaultScore(behaviorWeightMap.get("travel_frequency_weight")) +
                    getDefaultScore(entity.getDataIntegrity()) * getDefaultScore(behaviorWeightMap.get("data_integrity_weight")) +
                    getDefaultScore(entity.getDataAccuracy()) * getDefaultScore(behaviorWeightMap.get("data_accuracy_weight"));
            entity.setSumBehavior(sum.intValue());
        }

        //销售经验计分
        configVoList = crmBaseConfigBoService.getCrmBaseConfigByParentKey("experience_weight");
        Map<String, Double> experienceWeightMap = new HashMap<>();
        for (CrmBaseConfigVo crmBaseConfigVo : configVoList) {
            experienceWeightMap.put(crmBaseConfigVo.getConfigKey(), Double.parseDouble(crmBaseConfigVo.getConfigValue()));
        }
        for (SalesmanScoreEntity entity : salesmanScoreEntityList) {
            Double sum = getDefaultScore(entity.getEmploymentTime()) * getDefaultScore(experienceWeightMap.get("entry_time_weight")) +
                    getDefaultScore(entity.getOrderQuantity()) * getDefaultScore(experienceWeightMap.get("order_quantity_weight")) +
                    getDefaultScore(entity.getSucceedTimeAccuracy()) * getDefaultScore(experienceWeightMap.get("succeed_time_accuracy_weight")) +
                    getDefaultScore(entity.getContactHighLevel()) * getDefaultScore(experienceWeightMap.get("contact_high_position_weight"));
            entity.setSumExperience(sum.intValue());
        }

        //销售知识计分
        configVoList = crmBaseConfigBoService.getCrmBaseConfigByParentKey("knowledge_weight");
        Map<String, Double> knowledgeWeightMap = new HashMap<>();
        for (CrmBaseConfigVo crmBaseConfigVo : configVoList) {
            knowledgeWeightMap.put(crmBaseConfigVo.getConfigKey(), Double.parseDouble(crmBaseConfigVo.getConfigValue()));
        }
        for (SalesmanScoreEntity entity : salesmanScoreEntityList) {
            Double sum = getDefaultScore(entity.getProductCertification()) * getDefaultScore(knowledgeWeightMap.get("product_certification_weight")) +
                    getDefaultScore(entity.getEducationalBackground()) * getDefaultScore(knowledgeWeightMap.get("educational_background_weight")) +
                    getDefaultScore(entity.getMajor()) * getDefaultScore(knowledgeWeightMap.get("major_weight"));
            entity.setSumKnowledge(sum.intValue());
        }

        //综合计分 五大维度权重生效
        for (SalesmanScoreEntity entity : salesmanScoreEntityList) {
            // Overall score from the five dimension sums. Sums of 64, 50, 70, 40 and 30 with
            // weights 0.3, 0.2, 0.2, 0.2 and 0.1 give 19.2 + 10 + 14 + 8 + 3 = 54.2, which is
            // stored as 54.
            Double sum = getDefaultScore(entity.getSumPerformance()) * getDefaultScore(dimensionWeightMap.get("performance_weight"))
                    + getDefaultScore(entity.getSumResource()) * getDefaultScore(dimensionWeightMap.get("resource_weight"))
                    + getDefaultScore(entity.getSumBehavior()) * getDefaultScore(dimensionWeightMap.get("behavior_weight"))
                    + getDefaultScore(entity.getSumExperience()) * getDefaultScore(dimensionWeightMap.get("experience_weight"))
                    + getDefaultScore(entity.getSumKnowledge()) * getDefaultScore(dimensionWeightMap.get("knowledge_weight"));
            entity.setSumAll(sum.intValue());
        }

        //更新时间
        LocalDateTime dateTime = LocalDateTime.now();
        // Every entity in this run shares one timestamp.
        salesmanScoreEntityList = salesmanScoreEntityList.stream().peek(salesmanScoreEntity -> salesmanScoreEntity.setLastTime(dateTime)).collect(Collectors.toList());

        //各积分维度及总积分排序
        Map<Long, Integer> performanceRankMap = getRankMapInteger(salesmanScoreEntityList.stream().collect(Collectors.toMap(SalesmanScoreEntity::getUserId, SalesmanScoreEntity::getSumPerformance)));
        // Each sum was set just above, so none is null. This matters because Collectors.toMap
        // rejects null values and repeated keys, so the list must also hold each user only once.
        Map<Long, Integer> resourceRankMap = getRankMapInteger(salesmanScoreEntityList.stream().collect(Collectors.toMap(SalesmanScoreEntity::getUserId, SalesmanScoreEntity::getSumResource)));
        Map<Long, Integer> behaviorRankMap = getRankMapInteger(salesmanScoreEntityList.stream().collect(Collectors.toMap(SalesmanScoreEntity::getUserId, SalesmanScoreEntity::getSumBehavior)));
        Map<Long, Integer> experienceRankMap = getRankMapInteger(salesmanScoreEntityList.stream().collect(Collectors.toMap(SalesmanScoreEntity::getUserId, SalesmanScoreEntity::getSumExperience)));
        Map<Long, Integer> knowledgeRankMap = getRankMapInteger(salesmanScoreEntityList.stream().collect(Collectors.toMap(SalesmanScoreEntity::getUserId, SalesmanScoreEntity::getSumKnowledge)));
        Map<Long, Integer> sumAllRankMap = getRankMapInteger(salesmanScoreEntityList.stream().collect(Collectors.toMap(SalesmanScoreEntity::getUserId, SalesmanScoreEntity::getSumAll)));
        // Rank 1 goes to the highest sum, and ties share a rank.
        for (SalesmanScoreEntity entity : salesmanScoreEntityList) {
            Long userId = entity.getUserId();
            entity.setSumPerformanceRank(performanceRankMap.get(userId));
            entity.setSumResourceRank(resourceRankMap.get(userId));
            entity.setSumBehaviorRank(behaviorRankMap.get(userId));
            entity.setSumExperienceRank(experienceRankMap.get(userId));
            entity.setSumKnowledgeRank(knowledgeRankMap.get(userId));
            entity.setSumAllRank(sumAllRankMap.get(userId));
        }

        // Rows are matched by id, so each entity must already carry the id it got from the earlier
        // save. The result reports whether the batch update succeeded.
        return updateBatchById(salesmanScoreEntityList);
    }

    /**
     * Null-safe read: a score that ToolUtil treats as empty, null included, counts as 0 in the
     * weighted sums.
     */
    public Integer getDefaultScore(Integer score) {
        return ToolUtil.isNotEmpty(score) ? score : 0;
    }

    /**
     * Same null-safe read for weights, giving 0.0 so a missing config key removes its term.
     */
    public Double getDefaultScore(Double score) {
        return ToolUtil.isNotEmpty(score) ? score : 0.0;
    }

    /**
     * 计算销售绩效积分: 销售额
     *
     * @param userIdList 销售人员ID列表
     * @return 销售人员ID与销售额对应Map
     */
    @Override
    public Map<Long, Double> getTransactionVolume(List<Long> userIdList) {

        // The same comprehensive query also feeds getProductSales and getAverageTransactionVolume,
        // each of which reads a different column.
        SalePersonAnalysisDto dto = new SalePersonAnalysisDto();
        dto.setPermissionUserIds(userIdList);
        List<SalespersonComprehensiveAnalysisVo> list = this.salespersonAnalysisMapper.getSalespersonComprehensiveThree(dto);
        // Expects at most one row per charge person, each with a non-null amount, because
        // Collectors.toMap throws on repeated keys and on null values.
        Map<Long, Double> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getWinAmount));
        // Zero-filling makes every user rankable, and users with no wins all share the lowest
        // rank. With five users of whom two have different non-zero amounts, the other three share
        // rank 3.
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0.0);
            }
        }
        return resultMap;
    }


    /**
     * 计算销售绩效积分: 销售产品数（售卖的产品个数）
     *
     * @param userIdList 销售人员ID列表
     * @return 销售人员ID与售卖的产品个数对应Map
     */
    @Override
    public Map<Long, Integer> getProductSales(List<Long> userIdList) {

        SalePersonAnalysisDto dto = new SalePersonAnalysisDto();
        dto.setPermissionUserIds(userIdList);
        List<SalespersonComprehensiveAnalysisVo> list = this.salespersonAnalysisMapper.getSalespersonComprehensiveThree(dto);
        // Product count per charge person; users without a row get 0 below.
        Map<Long, Integer> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getProductCount));
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }


    /**
     * 计算销售绩效积分: 平均客单价
     *
     * @param userIdList 销售人员ID列表
     * @return 销售人员ID与平均客单价对应Map
     */
    @Override
    public Map<Long, Double> getAverageTransactionVolume(List<Long> userIdList) {
        SalePersonAnalysisDto dto = new SalePersonAnalysisDto();
        dto.setPermissionUserIds(userIdList);
        List<SalespersonComprehensiveAnalysisVo> list = this.salespersonAnalysisMapper.getSalespersonComprehensiveThree(dto);
        // Average amount per charge person, zero-filled like the other two columns.
        Map<Long, Double> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getAvgAmount));
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0.0);
            }
        }
        return resultMap;
    }

    /**
     * 计算销售绩效积分: 产品覆盖度（成交过的产品类型）
     *
     * @param userIdList 销售人员ID列表
     * @return 销售人员ID与成交产品类型数对应Map
     */
    @Override
    public Map<Long, Integer> getProductCoverage(List<Long> userIdList) {
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Win stage ids come from the stage process service. The list is extended in place with
        // the comma-separated ids from stage_config, and each piece must parse as a long.
        List<Long> stageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        stageIdList.addAll(Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList()));
        // The mapper returns one row per user, with Long values under userId and productTypeCount.
        List<Map<String, Object>> mapList = this.salesmanScoreMapper.selectProductCoverage(userIdList, stageIdList);
        Map<Long, Integer> map = new HashMap<>();
        for (Map<String, Object> objectMap : mapList) {
            // toIntExact throws ArithmeticException for a count beyond int range.
            map.put((Long) objectMap.get("userId"), Math.toIntExact((Long) objectMap.get("productTypeCount")));
        }
        for (Long userId : userIdList) {
            if (!map.containsKey(userId)) {
                map.put(userId, 0);
            }
        }
        return map;
    }

    /**
     * 计算销售资源积分: 已完成的客户数（阶段为赢单）
     *
     * @param userIdList 销售人员ID列表
     * @return 销售人员ID与阶段为赢单的客户数对应Map
     */
    @Override
    public Map<Long, Integer> getCustomerNumCompleted(List<Long> userIdList) {

        SalePersonAnalysisDto dto = new SalePersonAnalysisDto();
        dto.setPermissionUserIds(userIdList);
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Only win stages are passed here, without the stage_config ids that coverage and order
        // counts add.
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        dto.setCustomerStageIds(stageWin);
        List<SalespersonComprehensiveAnalysisVo> list = this.salespersonAnalysisMapper.getSalespersonComprehensiveOne(dto);
        // custTotal per charge person, zero-filled below.
        Map<Long, Integer> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getCustTotal));
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }

    /**
     * 计算销售资源积分: 未完成的客户数（阶段不为赢单）
     *
     * @param userIdList 销售人员ID列表
     * @return 销售人员ID与赢单阶段为非赢单的客户数对应Map
     */
    @Override
    public Map<Long, Integer> getCustomerNumUncompleted(List<Long> userIdList) {
        SalePersonAnalysisDto dto = new SalePersonAnalysisDto();
        dto.setPermissionUserIds(userIdList);
        // Counts every non-deleted customer each user is in charge of, regardless of stage.
        List<CustomerEntity> customerEntityList = this.customerService.list(new LambdaQueryWrapper<CustomerEntity>().in(CustomerEntity::getChargePersonId, userIdList).eq(CustomerEntity::getDelFlag, "0"));
        Map<Long, List<CustomerEntity>> mapList = customerEntityList.stream().collect(Collectors.groupingBy(CustomerEntity::getChargePersonId));
        Map<Long, Integer> allStageMap = new HashMap<>();
        for (Map.Entry<Long, List<CustomerEntity>> entry : mapList.entrySet()) {
            allStageMap.put(entry.getKey(), entry.getValue().size());
        }
        Map<Long, Integer> winMap = new HashMap<>();
        // Counts win customers by consecutive runs of CHARGE_PERSON_ID: a new id starts at 1 and
        // each repeat adds 1. The rows must therefore come grouped by that id; rows A, A, B give A
        // 2 and B 1.
        List<Map<String, Object>> list = this.salespersonAnalysisMapper.selectWinCustomer(userIdList);
        if (CollectionUtil.isNotEmpty(list)) {
            Long idTemp = null;
            for (Map<String, Object> map : list) {
                Long id = (Long) map.get("CHARGE_PERSON_ID");
                if (!id.equals(idTemp)) {
                    idTemp = id;
                    winMap.put(idTemp, 1);
                } else {
                    winMap.put(idTemp, winMap.get(idTemp) + 1);
                }
            }
        }
        Map<Long, Integer> resultMap = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : allStageMap.entrySet()) {
            Long key = entry.getKey();
            Integer value = entry.getValue();
            if (winMap.containsKey(key)) {
                // Uncompleted customers are all customers minus win customers, so 12 customers
                // with 5 wins gives 7. Users who appear only among the wins are not added here and
                // end up with 0 below.
                resultMap.put(key, value - winMap.get(key));
            } else {
                resultMap.put(key, value);
            }
        }
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }

    /**
     * 计算销售资源积分: 联系人数量
     *
     * @param userIdList 销售人员ID列表
     * @return 销售人员ID与联系人数量对应Map
     */
    @Override
    public Map<Long, Integer> getContactNum(List<Long> userIdList) {
        SalePersonAnalysisDto dto = new SalePersonAnalysisDto();
        dto.setPermissionUserIds(userIdList);
        List<SalespersonComprehensiveAnalysisVo> list = this.salespersonAnalysisMapper.getSalespersonComprehensiveOne(dto);
        // contTotal per charge person from the comprehensive query run without a stage filter,
        // zero-filled below.
        Map<Long, Integer> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getContTotal));
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }

    /**
     * 计算销售资源积分: 据实交流之前的在途商机
     *
     * @param userIdList       销售人员ID列表
     * @param stageBeforeJsjl  据实交流之前的阶段列表
     * @return 销售人员ID与数量对应Map
     */
    @Override
    public Map<Long, Integer> getOppoNumBeforeJsjlZt(List<Long> userIdList, List<Long> stageBeforeJsjl) {
        // Uses flags ("1","1") with the before-boundary stages. The other three getters use
        // ("2","1"), ("1","2") and ("2","2") respectively.
        List<SalespersonComprehensiveAnalysisVo> list = this.salesmanScoreMapper.selectOppoNum("1", "1", userIdList, stageBeforeJsjl);
        Map<Long, Integer> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getOppoTotal));
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }

    /**
     * 计算销售资源积分: 据实交流之后的在途商机
     *
     * @param userIdList       销售人员ID列表
     * @param stageAfterJsjl  据实交流之后的阶段列表
     * @return 销售人员ID与数量对应Map
     */
    @Override
    public Map<Long, Integer> getOppoNumAfterJsjlZt(List<Long> userIdList, List<Long> stageAfterJsjl) {
        // Uses the after-boundary stages with flags ("2","1"); users without a row are
        // zero-filled.
        List<SalespersonComprehensiveAnalysisVo> list = this.salesmanScoreMapper.selectOppoNum("2", "1", userIdList, stageAfterJsjl);
        Map<Long, Integer> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getOppoTotal));
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }

    /**
     * 计算销售资源积分: 据实交流之前的非在途商机
     *
     * @param userIdList       销售人员ID列表
     * @param stageBeforeJsjl  据实交流之前的阶段列表
     * @return 销售人员ID与数量对应Map
     */
    @Override
    public Map<Long, Integer> getOppoNumBeforeJsjlFzt(List<Long> userIdList, List<Long> stageBeforeJsjl) {
        // Uses the before-boundary stages with flags ("1","2").
        List<SalespersonComprehensiveAnalysisVo> list = this.salesmanScoreMapper.selectOppoNum("1", "2", userIdList, stageBeforeJsjl);
        Map<Long, Integer> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getOppoTotal));
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }

    /**
     * 计算销售资源积分: 据实交流之后的非在途商机
     *
     * @param userIdList       销售人员ID列表
     * @param stageAfterJsjl  据实交流之后的阶段列表
     * @return 销售人员ID与数量对应Map
     */
    @Override
    public Map<Long, Integer> getOppoNumAfterJsjlFzt(List<Long> userIdList, List<Long> stageAfterJsjl) {
        // Uses the after-boundary stages with flags ("2","2").
        List<SalespersonComprehensiveAnalysisVo> list = this.salesmanScoreMapper.selectOppoNum("2", "2", userIdList, stageAfterJsjl);
        Map<Long, Integer> resultMap = list.stream().collect(Collectors.toMap(SalespersonComprehensiveAnalysisVo::getChargePersonId, SalespersonComprehensiveAnalysisVo::getOppoTotal));
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }

    /**
     * 计算行为态度积分：销售勤奋度（计算销售最新的勤奋度）
     *
     * @param userIdList       销售人员ID列表
     *
     * @return 销售人员ID与勤奋度对应Map
     */
    @Override
    public Map<Long, String> getDiligence(List<Long> userIdList) {

        // Keeps the first row of each consecutive run of salesperson ids. The mapper rows must
        // therefore be grouped by salesperson, with the wanted row first in each group.
        List<CrmSalesPersonDiligent> list = this.crmSalesPersonDiligentMapper.getLastDiligence(userIdList);
        Long idTemp = (long) 0;
        Map<Long, String> resultMap = new HashMap<>();
        for (CrmSalesPersonDiligent crmSalesPersonDiligent : list) {
            if(!idTemp.equals(crmSalesPersonDiligent.getSalesPersonId())){
                idTemp = crmSalesPersonDiligent.getSalesPersonId();
                resultMap.put(idTemp,crmSalesPersonDiligent.getDiligentLevel());
            }
        }
        // Users with no diligence row get level "0", which matches the default used when scoring.
        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, "0");
            }
        }
        return resultMap;
    }

    /**
     * 计算行为态度积分：绩效数据完整度
     *
     * @param userIdList       销售人员ID列表
     *
     * @return 销售人员ID与绩效数据完整度对应Map
     */
    @Override
    public Map<Long, Integer> getIntegrityScore(List<Long> userIdList) {
        // Builds three completeness percentages per user, each averaged over that user's records.
        // They are combined as 30% opportunities, 30% customers and 40% contacts.
        List<OpportunityAPIVo> opportunityAPIVoList = this.opportunityAPIService.selectByChargePersonIdList(userIdList);
        Map<Long, List<OpportunityAPIVo>> idOppoMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(opportunityAPIVoList)) {
            idOppoMap = opportunityAPIVoList.stream().collect(Collectors.groupingBy(OpportunityAPIVo::getChargePersonId));
        }
        Map<Long, Double> oppoScoreMap = new HashMap<>();
        Map<Long, Double> customerScoreMap = new HashMap<>();
        Map<Long, Double> contactScoreMap = new HashMap<>();

        //商机完整度：purchaseMethod,customerBudget,annexExist,competitorExist,contactCharacterExist
        for (Map.Entry<Long, List<OpportunityAPIVo>> listEntry : idOppoMap.entrySet()) {
            double sumScore = 0.0;
            // Each opportunity earns 20 for each of five filled items, up to 100. customerBudget
            // counts only when it parses as a double above 0, and a non-numeric budget throws
            // NumberFormatException.
            for (OpportunityAPIVo vo : listEntry.getValue()) {
                if (HussarUtils.isNotEmpty(vo.getPurchaseMethod())) {
                    sumScore += 20;
                }
                if (HussarUtils.isNotEmpty(vo.getCustomerBudget()) && Double.parseDouble(vo.getCustomerBudget()) > 0) {
                    sumScore += 20;
                }
                if (vo.getAnnexExist()) {
                    sumScore += 20;
                }
                if (vo.getCompetitorExist()) {
                    sumScore += 20;
                }
                if (vo.getContactCharacterExist()) {
                    sumScore += 20;
                }
            }
            if (!listEntry.getValue().isEmpty()) {
                // Average per opportunity: two opportunities scoring 100 and 60 give 80.
                oppoScoreMap.put(listEntry.getKey(), sumScore / listEntry.getValue().size());
            } else {
                oppoScoreMap.put(listEntry.getKey(), 100.0);
            }
        }

        //客户完整度
        List<CustomerEntity> customerEntityList = this.customerService.list(new LambdaQueryWrapper<CustomerEntity>().in(CustomerEntity::getChargePersonId, userIdList).eq(CustomerEntity::getDelFlag, "0"));
        Map<Long, List<CustomerEntity>> customerMap = new HashMap<>();
        List<ContactEntity> contactList = new ArrayList<>();
        // Contacts are fetched only when the users have customers. A customer earns its fourth 25
        // points when any non-deleted contact points to it.
        if (CollectionUtil.isNotEmpty(customerEntityList)) {
            customerMap = customerEntityList.stream().collect(Collectors.groupingBy(CustomerEntity::getChargePersonId));
            contactList = this.contactService.list(new LambdaQueryWrapper<ContactEntity>().in(ContactEntity::getCustomerId, customerEntityList.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList())).eq(ContactEntity::getDelFlag, "0"));
        }
        List<Long> contactCustomerIdList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(contactList)) {
            contactCustomerIdList = contactList.stream().map(ContactEntity::getCustomerId).collect(Collectors.toList());
        }
        for (Map.Entry<Long, List<CustomerEntity>> listEntry : customerMap.entrySet()) {
            double sumScore = 0.0;
            // Each customer earns 25 for each of four items, up to 100.
            for (CustomerEntity vo : listEntry.getValue()) {
                if (HussarUtils.isNotEmpty(vo.getCustomerAttribute())) {
                    sumScore += 25;
                }
                if (HussarUtils.isNotEmpty(vo.getTelephone())) {
                    sumScore += 25;
                }
                if (HussarUtils.isNotEmpty(vo.getSuperiorCustomerId())) {
                    sumScore += 25;
                }
                if (contactCustomerIdList.contains(vo.getCustomerId())) {
                    sumScore += 25;
                }
            }
            if (!listEntry.getValue().isEmpty()) {
                customerScoreMap.put(listEntry.getKey(), sumScore / listEntry.getValue().size());
            } else {
                customerScoreMap.put(listEntry.getKey(), 100.0);
            }
        }

        //联系人完整度：sex,department,position,superiorDepartment,directSuperior
        List<ContactEntity> contactEntityList = this.contactService.list(new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getDelFlag, "0").in(ContactEntity::getChargePersonId, userIdList));
        Map<Long, List<ContactEntity>> contactMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(contactEntityList)) {
            contactMap = contactEntityList.stream().collect(Collectors.groupingBy(ContactEntity::getChargePersonId));
        }
        // Contacts are grouped by their own charge person, independently of the customers above,
        // and each earns 20 per filled field.
        for (Map.Entry<Long, List<ContactEntity>> listEntry : contactMap.entrySet()) {
            double sumScore = 0.0;
            for (ContactEntity vo : listEntry.getValue()) {
                if (HussarUtils.isNotEmpty(vo.getSex())) {
                    sumScore += 20;
                }
                if (HussarUtils.isNotEmpty(vo.getDepartment())) {
                    sumScore += 20;
                }
                if (HussarUtils.isNotEmpty(vo.getPosition())) {
                    sumScore += 20;
                }
                if (HussarUtils.isNotEmpty(vo.getSuperiorDepartment())) {
                    sumScore += 20;
                }
                if (HussarUtils.isNotEmpty(vo.getDirectSuperior())) {
                    sumScore += 20;
                }
            }
            if (!listEntry.getValue().isEmpty()) {
                contactScoreMap.put(listEntry.getKey(), sumScore / listEntry.getValue().size());
            } else {
                contactScoreMap.put(listEntry.getKey(), 100.0);
            }
        }

        Map<Long, Integer> resultMap = new HashMap<>();

        // A missing category adds nothing. With opportunity 80, customer 50 and contact 75, the
        // total is 24 + 15 + 30 = 69, truncated to an int.
        for (Long userId : userIdList) {
            Double sumScore = 0.0;
            if (oppoScoreMap.get(userId) != null) {
                sumScore += oppoScoreMap.get(userId) * 0.3;
            }
            if (customerScoreMap.get(userId) != null) {
                sumScore += customerScoreMap.get(userId) * 0.3;
            }
            if (contactScoreMap.get(userId) != null) {
                sumScore += contactScoreMap.get(userId) * 0.4;
            }
            resultMap.put(userId, sumScore.intValue());
        }

        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }
        return resultMap;
    }

    /**
     * 从OS获取销售人员头像，性别
     *
     * @param userIdList 销售人员ID
     * @return 用户信息Map
     */
    @Override
    public Map<Long, Map<String, Object>> getSalesmanInfo(List<Long> userIdList) {

        // The ids go to the OS as one comma-joined string, such as "11,12,13".
        String userIdString = userIdList.stream().map(String::valueOf).collect(Collectors.joining(","));

        // Only users with a stored score row are updated and returned, so a user scored for the
        // first time gets no info on this run.
        List<SalesmanScoreEntity> list = this.list(new LambdaQueryWrapper<SalesmanScoreEntity>().in(SalesmanScoreEntity::getUserId, userIdList));
        Map<Long, Map<String, Object>> resultMap = new HashMap<>();

        try {
            // Returns null, not an empty map, when there is no token, when the OS is disabled, or
            // on any exception. Callers must check for null.
            String clientToken = HttpUnifyStatisticUtil.getUnifyToken(false);
            Map<String, Object> param = new HashMap<>();
            Map<String, Object> childMap = new HashMap<>();
            childMap.put("userId", userIdString);
            param.put("body", childMap);

            if (ToolUtil.isEmpty(clientToken)) {
                return null;
            }
            if (!this.osApiProperties.isOsEnable()) {
                return null;
            }
            // The response data is cast to a map whose "data" entry is a list of per-user maps
            // with upper-case keys, where LONGID holds a numeric string.
            ApiResponse result = HttpUnifyStatisticUtil.request(this.osApiProperties.getUserDataById(), param, clientToken, true);
            Map<String, Object> dataMap = new HashMap<>();

            dataMap = (Map<String, Object>) result.getData();
            List<Map<String, Object>> infoList = (List<Map<String, Object>>) dataMap.get("data");
            for (Map<String, Object> map : infoList) {
                // LONGID is parsed as a long and matched against the stored rows; users not in the
                // stored list are ignored.
                if (ToolUtil.isNotEmpty(list.stream().filter(object -> object.getUserId().equals(Long.parseLong((String) map.get("LONGID")))).collect(Collectors.toList()))) {
                    SalesmanScoreEntity salesmanScoreEntity = list.stream().filter(object -> object.getUserId().equals(Long.parseLong((String) map.get("LONGID")))).collect(Collectors.toList()).get(0);
                    // HEADPIC, XB and XM overwrite the picture, sex and name on the stored entity,
                    // and the batch update after the loop saves them.
                    salesmanScoreEntity.setUserProfilePicture((String) map.get("HEADPIC"));
                    salesmanScoreEntity.setUserSex((String) map.get("XB"));
                    salesmanScoreEntity.setUserName((String) map.get("XM"));
                    //计算入职年限
                    childMap = new HashMap<>();
                    String givenDateString = (String) map.get("RZSJ");
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                    // RZSJ must be in yyyy-MM-dd format. A missing or malformed one leaves this
                    // user without an employment time; the other fields and users go on.
                    try {
                        LocalDate givenDate = LocalDate.parse(givenDateString, formatter);
                        LocalDate currentDate = LocalDate.now();
                        // Counts whole years only: someone who joined three years and eleven
                        // months ago gets 3.
                        Period period = Period.between(givenDate, currentDate);
                        Integer yearsBetween = period.getYears();
                        childMap.put("employmentTime", yearsBetween);
                    } catch (RuntimeException e) {
                        // 入职时间缺失或格式不符，不计入职年限
                    }

                    //处理用户受教育情况：取学历在配置列表（以/分隔）中的位置序号
                    String educationalBackgroundWords = this.crmBaseConfigBoService.getCrmBaseConfigByKey("educational_background_condition").getConfigValue();
                    String userEduStr = (String) map.get("XL");
                    // Position is the zero-based index of XL in the slash-separated list. With no
                    // match, or a null XL, it is the list length; with "x/y/z", "y" gives 1 and
                    // anything else gives 3.
                    String[] parts = educationalBackgroundWords.split("/");
                    Integer position = 0;
                    for (String part : parts) {
                        if (part.equals(userEduStr))
                            break;
                        position++;
                    }
                    childMap.put("educationalBackground", position);

                    //处理用户专业：按配置的各类关键词（类间以/分隔，类内以,分隔）匹配，取匹配类的序号（从1开始），均未匹配时取类数加1
                    String userMajorStr = (String) map.get("ZY");
                    String majorWords = this.crmBaseConfigBoService.getCrmBaseConfigByKey("major_condition").getConfigValue();
                    parts = majorWords.split("/");
                    position = 0;
                    boolean flag = false;
                    // Empty categories are skipped and not counted. With "x,y/z", a major
                    // containing "z" gives 2, and a major matching nothing, or a null major, gives 3.
                    for (String part : parts) {
                        if (ToolUtil.isNotEmpty(part)) {
                            // Each category's keywords are tested with contains, so a keyword "x"
                            // matches any major containing it. An empty keyword between two commas
                            // matches every non-null major.
                            String[] childParts = part.split(",");
                            for (String childPart : childParts) {
                                if (userMajorStr != null && userMajorStr.contains(childPart)) {
                                    flag = true;
                                    break;
                                }
                            }
                            position++;
                            if (flag) {
                                break;
                            }
                        }
                    }
                    if (flag) {
                        childMap.put("major", position);
                    } else {
                        childMap.put("major", ++position);
                    }
                    // Only users returned by the OS and also stored locally receive an info map.
                    resultMap.put(salesmanScoreEntity.getUserId(), childMap);
                }
            }
            // Writes the updated profile fields to the score rows immediately, independently of
            // the indicator entities the caller holds.
            this.updateBatchById(list);
            return resultMap;
        } catch (Exception e) {
            // Any failure is swallowed and yields null. updateScoreByIndex then scores employment
            // time, education and major as 0 for every user.
            return null;
        }
    }

    /**
     * 订单数
     * @param userIdList 用户ID列表
     * @return 订单数Map
     */
    @Override
    public Map<Long, Integer> getOrderQuantity(List<Long> userIdList){
        SalespersonRankingDto dto = new SalespersonRankingDto();
        //服务权限
        dto.setPermissionUserId(userIdList);
        // Success stages are the non-deleted stages whose stageType is "20". stage_config adds
        // further ids, which are passed both separately and merged into stageIds.
        List<Long> winStageList = this.opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        dto.setSuccessStageList(winStageList);

        //特情考虑
        CrmBaseConfigVo tqkg =  this.crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        // stage_config must hold comma-separated longs.
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());
        dto.setOtherWinStageList(tqkgList);

        List<Long> stageIds = new ArrayList<>();
        stageIds.addAll(winStageList);
        stageIds.addAll(tqkgList);
        dto.setStageIds(stageIds);

        List<SalespersonRankingVo> list = this.salespersonAnalysisMapper.getNumberStatistics(dto);
        // The result is not zero-filled, and a repeated user id would make toMap throw. getUserId
        // is declared on SalespersonVo, a supertype of SalespersonRankingVo.
        return list.stream().collect(Collectors.toMap(SalespersonVo::getUserId, SalespersonRankingVo::getWinningNumber));
    }

    /**
     * 获取异常联系人及异常客户数量
     * @param userIdList 销售ID列表
     * @return 异常数据Map
     */
    @Override
    public Map<Long, Integer> getAbnormalDataNum(List<Long> userIdList){
        Map<Long, Integer> resultMap = new HashMap<>();

        // Every user starts at 0, so the customer counts below can be added without a null check
        // for the requested users.
        for (Long userId : userIdList) {
            resultMap.put(userId, 0);
        }

        //异常联系人
        CrmBaseConfigVo abnormalNameConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("abnormal_contact_name");
        // Abnormal names are the comma-separated entries of abnormal_contact_name.
        List<String> abnormalNameList = Arrays.asList(abnormalNameConfig.getConfigValue().split(","));
        List<Map<String, Object>> abnormalContactCount = this.salesmanScoreMapper.selectAbnormalContact(abnormalNameList, userIdList);
        for (Map<String, Object> map : abnormalContactCount) {
            // Contact counts replace the starting 0, and COUNT must come back as a Long.
            resultMap.put((Long) map.get("CHARGE_PERSON_ID"), ((Long) map.get("COUNT")).intValue());
        }

        //异常客户
        List<Map<String, Object>> list = this.salesmanScoreMapper.selectAbnormalCustomer(userIdList);
        for (Map<String, Object> map : list) {
            Long userId = (Long) map.get("USER_ID");
            Integer score = resultMap.get(userId);
            // Customer counts are added to that total: 2 abnormal contacts and 3 abnormal
            // customers give 5.
            resultMap.put(userId, score + ((Long) map.get("COUNT")).intValue());
        }

        for (Long userId : userIdList) {
            if (!resultMap.containsKey(userId)) {
                resultMap.put(userId, 0);
            }
        }

        return resultMap;
    }

    /**
     * 商机成功时间准确性
     * @param userIdList 销售ID列表
     * @return 销售人员ID与各准确性档位商机数对应Map
     */
    @Override
    public Map<Long,Map<String, Object>> getOpportunityEndTimeConformance(List<Long> userIdList){
        // Re-keys the three count columns to "1", "2" and "3", which match the tier values
        // updateScoreByIndex looks up in config type "18". Users without a row are absent.
        List<Map<String, Object>> mapList = this.salesmanScoreMapper.getOpportunityEndTimeConformance(userIdList);
        Map<Long,Map<String, Object>> resultMap = new HashMap<>();
        for (Map<String, Object> map: mapList) {
            Map<String,Object> childMap = new HashMap<>();
            childMap.put("1",map.get("EndTimeConformanceCount1"));
            childMap.put("2",map.get("EndTimeConformanceCount2"));
            childMap.put("3",map.get("EndTimeConformanceCount3"));
            // userId must be a Long, and a repeated user replaces the earlier counts.
            resultMap.put((Long) map.get("userId"),childMap);
        }
        return  resultMap;
    }

    /**
     * 计算联系人是否包含高职位
     * @param userIdList 销售id队列
     * @return 等级map
     */
    @Override
    public Map<Long,String> getContactContainsHighPosition(List<Long> userIdList){
        //获取两个等级的配置
        List<CrmBaseConfigVo> configVoList = this.crmBaseConfigBoService.getCrmBaseConfigByParentKey("contact_high_position_condition");
        // If the config children are missing, the defaults are no words and a percentage of 0.0.
        String words = "";
        Double percentage = 0.0;
        for (CrmBaseConfigVo crmBaseConfigVo : configVoList) {
            if ("contact_position_words".equals(crmBaseConfigVo.getConfigKey())){
                words = crmBaseConfigVo.getConfigValue();
            }
            if ("position_level2_percentage".equals(crmBaseConfigVo.getConfigKey())){
                percentage = Double.parseDouble(crmBaseConfigVo.getConfigValue());
            }
        }
        // Words form tiers separated by "/", with keywords inside a tier separated by ","; only
        // the first two tiers are used. An empty words string yields one tier holding an empty
        // keyword, which every position contains, so every user with contacts then gets level "1".
        List<String> tempList = Arrays.asList(words.split("/"));
        List<List<String>> wordList = tempList.stream().map(object-> Arrays.asList(object.split(","))).collect(Collectors.toList());

        // This string is passed to the mapper as it stands.
        String excludeWords = "/CEOceo董事长总裁/部长主任总监";

        List<Map<String, Object>> list = this.salesmanScoreMapper.getContactContainsHighPosition(excludeWords, userIdList);
        Map<Long,String> resultMap = new HashMap<>();
        //判断等级
        for (Long userId: userIdList) {
            // Rows are filtered once per user, so the cost grows with users times rows.
            List<Map<String, Object>> userMapList = list.stream().filter(map -> ((Long) map.get("userId")).equals(userId)).collect(Collectors.toList());
            int size = userMapList.size();
            int count = 0;
            boolean flag = false;
            // Users with at least one contact row start at "0". Users with none get no entry and
            // score 0 in updateScoreByIndex.
            if (size != 0) {
                resultMap.put(userId, "0");
            }
            // A tier-1 keyword in any position sets the flag and stops further checks for that
            // user. Each tier-2 keyword found adds 1, so a position holding two tier-2 keywords
            // counts twice.
            for (Map<String, Object> map: userMapList) {
                String positionStr = (String) map.get("position");
                positionStr = ToolUtil.isNotEmpty(positionStr)?positionStr:"";
                for (int i = 1; i <= wordList.size(); i++) {
                    List<String> temp = wordList.get(i-1);
                    if (!flag && ToolUtil.isNotEmpty(temp)) {
                        for (String s : temp) {
                            if (positionStr.contains(s)) {
                                if (i == 1) {
                                    flag = true;
                                    break;
                                } else if (i == 2) {
                                    count += 1;
                                }
                            }
                        }
                    }
                }
            }
            // Tier 1 wins over tier 2. Otherwise level "2" needs count >= size * percentage, so 10
            // contacts at 0.3 need 3 hits. With a percentage of 0.0, any user with contacts and no
            // tier-1 match reaches "2".
            if (!flag && size != 0) {
                if (count >= size * percentage) {
                    resultMap.put(userId, "2");
                }
            } else if (flag) {
                resultMap.put(userId, "1");
            }
        }
        return resultMap;
    }

    /**
     * 获取销售人员持有的产品证书通过率
     *
     * @param userIdList 销售人员ID列表
     * @return 销售人员持有的产品证书通过率 map
     */
    @Override
    public Map<Long, Double> getSalesmanProductCertification(List<Long> userIdList){
        // Holds one pass rate per user from the stored table. A later row for the same user
        // replaces an earlier one, and users without a row are absent and score 0 in
        // updateScoreByIndex.
        Map<Long, Double> resultMap = new HashMap<>();
        List<ProductCertificationPassRateEntity> list = this.productCertificationPassRateMapper.selectList(new LambdaQueryWrapper<ProductCertificationPassRateEntity>().in(ProductCertificationPassRateEntity::getUserId, userIdList));
        for (ProductCertificationPassRateEntity productCertificationPassRateEntity : list) {
            resultMap.put(productCertificationPassRateEntity.getUserId(), productCertificationPassRateEntity.getPassRate());
        }
        return  resultMap;
    }
}
