/*
 * Rebuilds the product-to-customer profile statistics. countLabelNumber follows undeleted
 * opportunity-product links to opportunities in two customer stages and then to their undeleted
 * customers. For each product it counts how many distinct customers carry each label id, AI tag,
 * trade, province and customer attribute. Each count becomes a percentage of that product's
 * distinct customers, and the table is replaced with the new rows in one transaction. No state is
 * kept between calls.
 */
package com.garnedor.crm.knowledgegraph.productcustomerlabel.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.label.service.LabelService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.common.ProductCustomerLabelType;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.dao.ProductCustomerLabelMapper;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.model.ProductCustomerLabel;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.service.ProductCustomerLabelService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class ProductCustomerLabelServiceImpl extends ServiceImpl<ProductCustomerLabelMapper, ProductCustomerLabel> implements ProductCustomerLabelService{

    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private CustomerService customerService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private LabelService labelService;

    /**
     * rollbackFor = Exception.class makes checked exceptions roll the transaction back too, not
     * only the unchecked ones Spring rolls back by default.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void countLabelNumber() {
        // Every product here gets a key even if none of its opportunities survives the later
        // filters; such a product ends with counts 0 and produces no rows.
        List<OpportunityProduct> opportunityProducts = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>().eq(OpportunityProduct::getDelFlag, "0"));
        // Maps a product id to the set of its opportunity ids, so an opportunity linked twice to
        // one product counts once.
        Map<Long, Set<Long>> productOpportunity = new HashMap<>();
        Set<Long> opportunityIds = new HashSet<>();
        for (OpportunityProduct opportunityProduct : opportunityProducts) {
            opportunityIds.add(opportunityProduct.getOpportunityId());
            Set<Long> ids = new HashSet<>();
            // When the product is already present, its existing set is updated in place and the
            // put below stores the same instance again; otherwise the fresh set becomes the entry.
            if (productOpportunity.containsKey(opportunityProduct.getProductId())) {
                ids = productOpportunity.get(opportunityProduct.getProductId());
                ids.add(opportunityProduct.getOpportunityId());
            } else {
                ids.add(opportunityProduct.getOpportunityId());
            }
            productOpportunity.put(opportunityProduct.getProductId(), ids);
        }
        // The isEmpty guard skips the query, and an IN clause with no values, when there are no
        // links; opportunities must also be undeleted and have one of the two listed stage ids.
        List<OpportunityEntity> opportunityEntities = opportunityIds.isEmpty() ? new ArrayList<>() : opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                .in(OpportunityEntity::getOpportunityId, opportunityIds)
                .eq(OpportunityEntity::getDelFlag, "0")
                .in(OpportunityEntity::getCustomerStageId, Arrays.asList("6", "9223372036854775801")));

        Set<Long> customerIds = new HashSet<>();
        Map<Long, Long> opportunityCustomer = new HashMap<>();
        // Opportunities without a customer are skipped, so opportunityCustomer holds only
        // opportunities that passed every filter.
        for (OpportunityEntity opportunityEntity : opportunityEntities) {
            if (opportunityEntity.getCustomerId() != null) {
                customerIds.add(opportunityEntity.getCustomerId());
                opportunityCustomer.put(opportunityEntity.getOpportunityId(), opportunityEntity.getCustomerId());
            }
        }
        // Same empty guard; a deleted customer gets no entry in customerEntityMap, so its
        // opportunities are ignored below.
        List<CustomerEntity> customerEntities = customerIds.isEmpty() ? new ArrayList<>() : customerService.list(new LambdaQueryWrapper<CustomerEntity>().in(CustomerEntity::getCustomerId, customerIds).eq(CustomerEntity::getDelFlag, '0'));
        Map<Long, CustomerEntity> customerEntityMap = new HashMap<>();
        for (CustomerEntity customerEntity : customerEntities) {
            customerEntityMap.put(customerEntity.getCustomerId(), customerEntity);
        }

        List<ProductCustomerLabel> productCustomerLabels = new ArrayList<>();
        for (Long productId : productOpportunity.keySet()) {
            Map<String, Integer> aiTags = new HashMap<>();
            Map<String, Integer> tags = new HashMap<>();
            Map<String,Integer> industry = new HashMap<>();
            Map<String,Integer> province = new HashMap<>();
            Map<String,Integer> customerAttribute = new HashMap<>();
            Set<Long> longs = productOpportunity.get(productId);
            int counts = 0;
            // Two opportunities of one customer return the same instance from customerEntityMap,
            // so contains finds it and that customer is counted once per product.
            Set<CustomerEntity> customerIdSet = new HashSet<>();
            for (Long opportunityId : longs) {
                // opportunityCustomer gives null for a filtered-out opportunity, and
                // HashMap.get(null) then returns null too, so the entry is skipped instead of
                // throwing.
                CustomerEntity customerEntity = customerEntityMap.get(opportunityCustomer.get(opportunityId));
                if (Objects.isNull(customerEntity)||customerIdSet.contains(customerEntity)) {
                    continue;
                }
                customerIdSet.add(customerEntity);
                // counts is the number of distinct customers for this product and is the
                // denominator of every percentage below.
                counts++;
                String[] labelIds = null;
                String[] aiLabel = null;
                // Label and AI tag fields are comma-separated; a null or empty field leaves the
                // array null and adds nothing.
                if (!StringUtils.isEmpty(customerEntity.getLabelId())) {
                    labelIds = customerEntity.getLabelId().split(",");
                }
                if (!StringUtils.isEmpty(customerEntity.getAiTags())) {
                    aiLabel = customerEntity.getAiTags().split(",");
                }
                if (!StringUtils.isEmpty(customerEntity.getTrade())) {
                    industry.merge(customerEntity.getTrade(), 1, Integer::sum);
                }
                if (!StringUtils.isEmpty(customerEntity.getCustomerAttribute())) {
                    customerAttribute.merge(customerEntity.getCustomerAttribute(), 1, Integer::sum);
                }
                if (!StringUtils.isEmpty(customerEntity.getProvince())) {
                    province.merge(customerEntity.getProvince(), 1, Integer::sum);
                }
                if (labelIds != null) {
                    for (String labelId : labelIds) {
                        aiTags.merge(labelId, 1, Integer::sum);
                    }
                }
                if (aiLabel != null) {
                    for (String aitag : aiLabel) {
                        tags.merge(aitag, 1, Integer::sum);
                    }
                }
            }
            // Percentage = count * 100.0 / counts, rounded HALF_UP to two places; for example, 2
            // of 3 customers gives 66.666... and 66.67, and 3 of 4 gives 75.0. counts is never
            // zero here, because a tally gains entries only after counts++.
            if (!CollectionUtils.isEmpty(aiTags)) {
                for (String aiTag : aiTags.keySet()) {
                    ProductCustomerLabel productCustomerLabel = new ProductCustomerLabel(aiTag, ProductCustomerLabelType.AI_TAG, productId,new BigDecimal(aiTags.get(aiTag) * 100.0 / counts).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    productCustomerLabels.add(productCustomerLabel);
                }
            }
            if (!CollectionUtils.isEmpty(tags)) {
                for (String tag : tags.keySet()) {
                    ProductCustomerLabel productCustomerLabel = new ProductCustomerLabel(tag, ProductCustomerLabelType.TAG, productId,new BigDecimal(tags.get(tag) * 100.0 / counts).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    productCustomerLabels.add(productCustomerLabel);
                }
            }
            // The remaining categories use the same formula and differ only in the type code, so
            // adding a category needs its own tally, merge step and block like these.
            if (!CollectionUtils.isEmpty(industry)) {
                for (String tag : industry.keySet()) {
                    ProductCustomerLabel productCustomerLabel = new ProductCustomerLabel(tag, ProductCustomerLabelType.INDUSTRY, productId,new BigDecimal(industry.get(tag) * 100.0 / counts).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    productCustomerLabels.add(productCustomerLabel);
                }
            }
            if (!CollectionUtils.isEmpty(province)) {
                for (String tag : province.keySet()) {
                    ProductCustomerLabel productCustomerLabel = new ProductCustomerLabel(tag, ProductCustomerLabelType.PROVINCE, productId,new BigDecimal(province.get(tag) * 100.0 / counts).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    productCustomerLabels.add(productCustomerLabel);
                }
            }
            if (!CollectionUtils.isEmpty(customerAttribute)) {
                for (String tag : customerAttribute.keySet()) {
                    ProductCustomerLabel productCustomerLabel = new ProductCustomerLabel(tag, ProductCustomerLabelType.CUSTOMER_ATTRIBUTE, productId,new BigDecimal(customerAttribute.get(tag) * 100.0 / counts).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    productCustomerLabels.add(productCustomerLabel);
                }
            }
        }
        // All rows are computed before the delete, so a failure while reading or counting leaves
        // the previous rows in place; a failed save rolls the delete back.
        this.remove(new QueryWrapper<>());
        // When nothing was computed, saveBatch inserts no rows and the table stays empty after the
        // remove above.
        this.saveBatch(productCustomerLabels);
    }
}
