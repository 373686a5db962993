/*
 * Scores every customer with weighted rules loaded from the rule table and tags those whose total
 * reaches the limit rule's threshold. The score, tags, name and staff number are then saved to
 * each customer's mark row. The total adds up attribute, won-deal count, won amount, distinct won
 * products, won products found in the type-A list, distinct product names over all opportunities,
 * opportunity count and level. Rules are looked up by name, so each named rule must exist exactly
 * once. Customer and mark rows are collected during the loop and saved in two batch writes at the
 * end.
 */
package com.garnedor.crm.knowledgegraph.graph.job.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.product.model.ProductTypeA;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.service.ProductTypeAService;
import com.garnedor.crm.knowledgegraph.customermark.model.CustomerMark;
import com.garnedor.crm.knowledgegraph.customermark.service.CustomerMarkService;
import com.garnedor.crm.knowledgegraph.graph.job.service.CalculateWeightService;
import com.garnedor.crm.knowledgegraph.weightrule.enums.WeightRuleEnum;
import com.garnedor.crm.knowledgegraph.weightrule.model.CustomerWeightRule;
import com.garnedor.crm.knowledgegraph.weightrule.service.CustomerWeightRuleService;
import com.garnedor.hussar.core.util.ToolUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * 计算权重任务
 *
 */
@Service
public class CalculateWeightServiceImpl implements CalculateWeightService {

    @Resource
    private CustomerService customerService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private ProductService productService;
    @Resource
    private CustomerWeightRuleService customerWeightRuleService;
    @Resource
    private CustomerMarkService customerMarkService;
    @Resource
    private ProductTypeAService productTypeAService;


    /**
     * Stage id that marks an opportunity as won. Only opportunities at this stage count toward the
     * win-count, amount and won-product rules.
     */
    private static final String winningStage = "9223372036854775801";


    @Override
    public void calculateWeight() {
        try {
            List<CustomerWeightRule> customerWeightRules = customerWeightRuleService.list();
            // toMap throws IllegalStateException when two rules share a name. A rule missing from
            // the table later yields null and a NullPointerException on getWeight. Either case
            // aborts the whole job before any write.
            Map<String, CustomerWeightRule> customerWeightRuleMap = customerWeightRules.stream().collect(Collectors.toMap(CustomerWeightRule::getRuleName, p -> p));
            List<CustomerEntity> customerEntities = customerService.list();
            List<CustomerMark> customerMarks = new ArrayList<>();
            List<CustomerEntity> strategicCustomers = new ArrayList<>();
            // Each customer costs several queries: won opportunities and their products, all
            // opportunities and their products, the type-A list and the mark row.
            for (CustomerEntity customerEntity : customerEntities) {
                Long customerId = customerEntity.getCustomerId();

                String customerName = customerEntity.getCustomerName();
                String customerAttribute = customerEntity.getCustomerAttribute();
                double mark = 0d;
                String custLevel = customerEntity.getCustLevel();

                //规则1：算客户性质分（央企30 省企20 市企10）
                CustomerWeightRule attributeScoreRule = customerWeightRuleMap.get(WeightRuleEnum.AttributeScoreRule.getValue());
                // Worked example: attribute "2" with weight 3 gives 20 × 3 = 60. An empty or
                // unrecognised attribute scores 0.
                int attributeScoreWeight = attributeScoreRule.getWeight();
                String customerAttributeName = "";
                double score = 0d;
                if (ToolUtil.isNotEmpty(customerAttribute)) {
                    switch (customerAttribute) {
                        case "1":
                            score = 30 * attributeScoreWeight;
                            customerAttributeName = "央企国企";
                            break;
                        case "2":
                            score = 20 * attributeScoreWeight;
                            customerAttributeName = "省属国企";
                            break;
                        case "3":
                            score = 10 * attributeScoreWeight;
                            customerAttributeName = "市属国企";
                            break;
                        default:
                            customerAttributeName = "其他";
                            break;
                    }
                }
                mark += score;
                //获取客户赢单机会单数
                List<OpportunityEntity> winOpportunityEntities = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getCustomerId, customerId).eq(OpportunityEntity::getCustomerStageId, winningStage));
                double count = winOpportunityEntities.size();
                //规则2：算赢单数每个10分
                CustomerWeightRule winningScoreRule = customerWeightRuleMap.get(WeightRuleEnum.WinningScoreRule.getValue());
                int winningScoreWeight = winningScoreRule.getWeight();
                // Example: 4 won opportunities with weight 2 give 4 × 10 × 2 = 80.
                double winningScore = count * 10d * winningScoreWeight;
                mark += winningScore;

                //获取赢单商机产品列表
                double amount = 0d;
                List<Long> productListWin = new ArrayList<>();
                int productAACount = 0;
                for (OpportunityEntity opportunity : winOpportunityEntities) {
                    // A null or non-numeric amount throws here, which fails the job for all
                    // customers.
                    double opportunityAmount = Double.parseDouble(opportunity.getOpportunityAmount());
                    amount += opportunityAmount;
                    Long opportunityId = opportunity.getOpportunityId();
                    List<OpportunityProduct> opportunityProducts = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>().eq(OpportunityProduct::getOpportunityId, opportunityId));
                    for (OpportunityProduct opportunityProduct : opportunityProducts) {
                        Long productId = opportunityProduct.getProductId();
                        String productName = opportunityProduct.getProductName();
                        productListWin.add(productId);
                    }
                }
                //规则3：算赢单金额
                CustomerWeightRule amountScoreRule = customerWeightRuleMap.get(WeightRuleEnum.AmountScoreRule.getValue());
                int amountScoreWeight = amountScoreRule.getWeight();
                // The amount is scored per ten thousand: a won amount of 250000 with weight 1
                // gives 25.
                double amountScore = amount / 10000d * amountScoreWeight;
                mark += amountScore;
                //规则4：赢单商品去重，算买过几类商品
                productListWin = productListWin.stream().distinct().collect(Collectors.toList());
                double productWinCountScore = getScore(customerWeightRuleMap, productListWin.size(), WeightRuleEnum.ProductWinCountScoreRule.getValue());
                mark += productWinCountScore;
                // The type-A list is loaded again for every customer; only its product ids are
                // used, for a linear membership test.
                List<ProductTypeA> productTypeAS = productTypeAService.list();
                List<Long> puductIds = new ArrayList<>();
                for (ProductTypeA productTypeA : productTypeAS) {
                    puductIds.add(productTypeA.getProductId());
                }
                for (Long productId : productListWin) {
                    if (puductIds.contains(productId)) {
                        productAACount++;
                    }
                }

                //赢单中A类产品数量得分
                double productAACountScore = getScore(customerWeightRuleMap, productAACount, WeightRuleEnum.ProductAACountScoreRule.getValue());
                mark += productAACountScore;
                //规则5：客户的商机总数
                List<OpportunityEntity> opportunityEntities = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getCustomerId, customerId));
                int oppoCount = opportunityEntities.size();
                //规则6：商机产品种类（按产品名称去重）
                List<String> productList = new ArrayList<>();
                for (OpportunityEntity opportunity : opportunityEntities) {
                    Long opportunityId = opportunity.getOpportunityId();
                    List<OpportunityProduct> opportunityProducts = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>().eq(OpportunityProduct::getOpportunityId, opportunityId));

                    for (OpportunityProduct opportunityProduct : opportunityProducts) {
                        Long productId = opportunityProduct.getProductId();
                        String productName = opportunityProduct.getProductName();
                        productList.add(productName);
                    }
                }
                // Unlike the won list, these products are deduplicated by name, so two ids with
                // the same name count once.
                productList = productList.stream().distinct().collect(Collectors.toList());
                //商机产品种类得分
                double productCountScore = getScore(customerWeightRuleMap, productList.size(), WeightRuleEnum.ProductCountScoreRule.getValue());
                mark += productCountScore;
                //商机总数得分
                double oppoCountScore = getScore(customerWeightRuleMap, oppoCount, WeightRuleEnum.OppoCountScoreRule.getValue());
                mark += oppoCountScore;


                CustomerWeightRule LevelScoreRule = customerWeightRuleMap.get(WeightRuleEnum.LevelScoreRule.getValue());
                int LevelScoreWeight = LevelScoreRule.getWeight();
                double levelScore;
                String customerLevelLabel;
                // Only level "1" earns a level score, 100 times the weight. Any other value, null
                // included, scores 0.
                if ("1".equals(custLevel)) {
                    //战略客户按等级权重计分，否则置0分
                    levelScore = 100 * LevelScoreWeight;
                    customerLevelLabel = "战略客户";
                } else {
                    levelScore = 0d;
                    customerLevelLabel = "其他";
                }
                mark += levelScore;


                // Diagnostic output, printed only for customers with at least one win or a
                // positive won amount.
                if (count > 0 || amountScore > 0) {
                    System.out.println(customerId + customerName +
                            customerAttributeName + "  赢单数" + count + "  商机数量" + oppoCount +
                            "  性质得分" + score + "  赢单记分" + winningScore + "  赢单金额记分" + amountScore +
                            "  客户性质" + customerLevelLabel + "  商机产品列表" + productList + "  赢单商机产品列表" + productListWin + "  总得分" + mark
                    );
                }

                //积分达到阈值的客户打上战略客户标签
                CustomerWeightRule markLimitRule = customerWeightRuleMap.get(WeightRuleEnum.MarkLimitRule.getValue());
                int limit = markLimitRule.getThreshold();
                String tags = ToolUtil.isNotEmpty(customerEntity.getAiTags()) ? customerEntity.getAiTags() : "";

                // The int threshold is compared with the double total, so a total exactly equal to
                // the threshold is tagged.
                if (mark >= limit) {
                    if ("".equals(tags)) {
                        customerEntity.setAiTags("789887029596135424");
                    } else {
                        // The same substring test as the add-on pass decides whether the id is
                        // already present.
                        if (!tags.contains("789887029596135424")) {
                            customerEntity.setAiTags(tags + "," + "789887029596135424");
                        }
                    }
                    System.out.println("积分" + mark + "  客户名称" + customerEntity.getCustomerName());
                }
                // Every customer is added whether or not it reached the threshold, so the batch
                // update below writes all customers back.
                strategicCustomers.add(customerEntity);
                // An existing mark row is reused and updated, otherwise a new one is inserted; the
                // add-on pass relies on the score set here staying on that row.
                CustomerMark customerMark = customerMarkService.getOne(new LambdaQueryWrapper<CustomerMark>().eq(CustomerMark::getCustomerId, customerEntity.getCustomerId()));
                if (ToolUtil.isEmpty(customerMark)) {
                    customerMark = new CustomerMark();
                }
                customerMark.setCustomerId(customerEntity.getCustomerId());
                customerMark.setMark(mark);
                customerMark.setAiTags(customerEntity.getAiTags());
                customerMark.setCustomerName(customerEntity.getCustomerName());
                // An empty staff number is stored as 0; a non-numeric one throws and fails the
                // job.
                customerMark.setStaffNum(Integer.parseInt(ToolUtil.isNotEmpty(customerEntity.getStaffNumber()) ? customerEntity.getStaffNumber() : "0"));
                customerMark.setLastTime(LocalDateTime.now());
                customerMarks.add(customerMark);
            }
            // Nothing is saved until every customer has been scored, so an exception inside the
            // loop leaves both tables unwritten.
            customerService.updateBatchById(strategicCustomers);
            customerMarkService.saveOrUpdateBatch(customerMarks);
        } catch (Exception e) {
            // Errors are rethrown so the caller sees that the job failed.
            throw new IllegalStateException("计算权重任务失败", e);
        }
    }


    /**
     * 获取分值
     *
     * @param customerWeightRuleMap 权重规则map
     * @param count                 数量
     * @param key                   规则key
     * @return 分值
     */
    private static double getScore(Map<String, CustomerWeightRule> customerWeightRuleMap, double count, String key) {
        // A missing rule key gives a NullPointerException. Below the threshold the score is 0, at
        // the threshold it is the rule's base value, and above it the base plus (count − 1) steps;
        // the result is then multiplied by the weight.
        CustomerWeightRule countScoreRule = customerWeightRuleMap.get(key);
        int countScoreWeight = countScoreRule.getWeight();
        int countScoreIntValue = countScoreRule.getIntValue();
        int countScoreStep = countScoreRule.getStep();
        int countScoreThreshold = countScoreRule.getThreshold();
        double countScore;
        if (count < countScoreThreshold) {
            countScore = 0d;
        } else if (count == countScoreThreshold) {
            countScore = countScoreIntValue;
        } else {
            // The step counts from 1, not from the threshold. Example with threshold 2, base 5,
            // step 3 and weight 2: count 1 gives 0, count 2 gives 10, and count 3 gives (5 + 2 ×
            // 3) × 2 = 22.
            countScore = countScoreIntValue + (count - 1) * countScoreStep;
        }
        countScore *= countScoreWeight;
        return countScore;
    }
}
