/*
 * Scores how well each active customer fits each active product, stores one mark row per scored
 * pair, and later reads those rows back to list a product's potential customers. calculateMark
 * loads the dictionaries, customers, products, opportunities and opportunity product lines into
 * in-memory maps. From these it derives, per product, the customers with any opportunity and those
 * with a won one, then walks every product-customer pair. Won or purchasing customers get a
 * flagged row with score 0, while the rest are scored against the product's distinguishing
 * identifiers and kept only when the score is positive. The table is replaced in one transaction,
 * and getPotentialCustomer filters it by a configured minimum score.
 */
package com.garnedor.crm.knowledgegraph.productcustomermark.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.service.LabelService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.knowledgegraph.graph.common.AtlasConstant;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.model.ProductCustomerLabel;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.service.ProductCustomerLabelService;
import com.garnedor.crm.knowledgegraph.productcustomermark.dao.ProductCustomerMarkMapper;
import com.garnedor.crm.knowledgegraph.productcustomermark.model.ProductCustomerMark;
import com.garnedor.crm.knowledgegraph.productcustomermark.service.ProductCustomerMarkService;
import com.garnedor.crm.knowledgegraph.province.model.Province;
import com.garnedor.crm.knowledgegraph.province.service.ProvinceService;
import com.garnedor.crm.knowledgegraph.weightrule.enums.WeightRuleEnum;
import com.garnedor.crm.knowledgegraph.weightrule.model.CustomerWeightRule;
import com.garnedor.crm.knowledgegraph.weightrule.model.ProductWeight;
import com.garnedor.crm.knowledgegraph.weightrule.service.CustomerWeightRuleService;
import com.garnedor.crm.knowledgegraph.weightrule.service.ProductWeightService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicSingleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class ProductCustomerMarkServiceImpl extends ServiceImpl<ProductCustomerMarkMapper, ProductCustomerMark> implements ProductCustomerMarkService {

    @Resource
    CustomerService customerService;

    @Resource
    ProductService productService;

    @Resource
    OpportunityService opportunityService;

    @Resource
    OpportunityProductService opportunityProductService;

    @Resource
    ProductCustomerLabelService productCustomerLabelService;

    @Resource
    ProductWeightService productWeightService;

    @Resource
    CustomerWeightRuleService customerWeightRuleService;

    /**
     * Queried twice by dictionary type id, once for industries and once for customer attributes,
     * to build value-to-label maps for the score text.
     */
    @Resource
    private ISysDicSingleService iSysDicSingleService;

    @Resource
    private LabelService labelService;

    @Resource
    private ProvinceService provinceService;

    /**
     * <p>
     * 计算客户产品匹配标识
     * </p>
     *
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void calculateMark() {
        // Any exception is printed and rethrown, which rolls back the delete; because rows are deleted
        // only after every score is computed, a failure earlier leaves the previously stored marks
        // in place.
        try{

            //获取所有行业字典
            List<DicSingle> dicSingles = iSysDicSingleService.list(new LambdaQueryWrapper<DicSingle>().eq(DicSingle::getTypeId, "548815204545470464"));
            // Dictionary value to display label, used only to name a matched industry in the score
            // text; a value with no entry is written as null.
            Map<String,String> industryMap =new HashMap<>();
            if (!CollectionUtils.isEmpty(dicSingles)){
                for (DicSingle dicSingle : dicSingles){
                    industryMap.put(dicSingle.getValue(),dicSingle.getLabel());
                }
            }

            //获取所有客户属性字典
            List<DicSingle> dicSingleList = iSysDicSingleService.list(new LambdaQueryWrapper<DicSingle>().eq(DicSingle::getTypeId, AtlasConstant.GRAPH_DIC_ATTRIBUTE_ID));
            // Same shape as the industry map, passed to getMark as the name source for type 4
            // matches.
            Map<String,String> attributeMap =new HashMap<>();
            if (!CollectionUtils.isEmpty(dicSingleList)){
                for (DicSingle dicSingle : dicSingleList){
                    attributeMap.put(dicSingle.getValue(),dicSingle.getLabel());
                }
            }

            //获取所有地域字典
            List<Province> provinces = provinceService.list();
            // Keyed by the province id as a string so it can be looked up with the customer's
            // province value in getMark.
            Map<String,String> provinceMap =new HashMap<>();
            if (!CollectionUtils.isEmpty(provinces)){
                for (Province province : provinces){
                    provinceMap.put(province.getProvinceId().toString(),province.getProvinceName());
                }
            }

            //获取所有标签字典
            List<LabelEntity> labelEntities= labelService.list();
            // Label id as a string to label name, used by getTagMark to name each matched tag in
            // the score text.
            Map<String,String> labelMap =new HashMap<>();
            if (!CollectionUtils.isEmpty(labelEntities)){
                for (LabelEntity labelEntity : labelEntities){
                    labelMap.put(labelEntity.getLabelId().toString(),labelEntity.getLabelName());
                }
            }


            //获取所有客户信息
            List<CustomerEntity> customers = customerService.list(new QueryWrapper<CustomerEntity>().lambda().eq(CustomerEntity::getDelFlag,'0'));

            //获取所有产品信息
            List<Product> products = productService.list(new QueryWrapper<Product>().lambda().eq(Product::getDelFlag,'0'));

            //获取所有商机在购产品
            List<OpportunityProduct> opportunityProducts = opportunityProductService.list(new QueryWrapper<OpportunityProduct>().lambda().eq(OpportunityProduct::getDelFlag,'0'));

            //产品关联的所有商机
            Map<Long, Set<Long>> productOpportunity = new HashMap<>();

            //遍历产品关联的商机
            for(OpportunityProduct opportunityProduct:opportunityProducts){
                // Groups opportunity lines by product: a product on several lines collects all its
                // opportunity ids, and repeated lines for the same opportunity collapse in the
                // set.
                Set<Long> ids = new HashSet<>();
                if(productOpportunity.containsKey(opportunityProduct.getProductId())){
                    ids = productOpportunity.get(opportunityProduct.getProductId());
                    ids.add(opportunityProduct.getOpportunityId());
                }
                else {
                    ids.add(opportunityProduct.getOpportunityId());
                }
                productOpportunity.put(opportunityProduct.getProductId(),ids);
            }

            //获取所有商机信息
            List<OpportunityEntity> opportunityEntities = opportunityService.list(new QueryWrapper<OpportunityEntity>().lambda().eq(OpportunityEntity::getDelFlag,'0'));

            //获取所有赢单商机信息
            List<OpportunityEntity> opportunityEntitieList = opportunityService.list(new QueryWrapper<OpportunityEntity>().lambda().in(OpportunityEntity::getCustomerStageId,Arrays.asList("6","9223372036854775801")).eq(OpportunityEntity::getDelFlag,'0'));

            //商机所属客户
            Map<Long, Long> opportunityCustomer = new HashMap<>();

            //赢单商机所属客户
            Map<Long, Long> opportunityCustomerWin = new HashMap<>();

            //获取商机所属客户
            for(OpportunityEntity opportunityEntity: opportunityEntities){
                // Opportunities without a customer are left out, so their product lines contribute
                // no customer below.
                if(opportunityEntity.getCustomerId()!=null){
                    opportunityCustomer.put(opportunityEntity.getOpportunityId(),opportunityEntity.getCustomerId());
                }
            }

            //获取赢单商机所属客户
            for(OpportunityEntity opportunityEntity: opportunityEntitieList){
                // Won opportunities come from the same delete-flag filter plus a stage filter, so
                // every key here is also a key of opportunityCustomer with the same customer.
                if(opportunityEntity.getCustomerId()!=null){
                    opportunityCustomerWin.put(opportunityEntity.getOpportunityId(),opportunityEntity.getCustomerId());
                }
            }

            //产品关联的所有客户
            Map<Long, Set<Long>> productCustomerMap = new HashMap<>();

            //产品关联的赢单客户
            Map<Long, Set<Long>> productCustomerWinMap = new HashMap<>();

            //遍历产品关联的所有商机
            for(Long productId:productOpportunity.keySet()){
                // Turns each product's opportunity ids into two customer sets, one for any
                // opportunity and one for won ones; ids missing from the maps (deleted or
                // customerless opportunities) add nothing.
                Set<Long> customerIds = new HashSet<>();
                Set<Long> winCustomerIds = new HashSet<>();
                for(Long opportunityId:productOpportunity.get(productId)){
                    if(opportunityCustomer.containsKey(opportunityId)){
                        customerIds.add(opportunityCustomer.get(opportunityId));
                    }
                    if(opportunityCustomerWin.containsKey(opportunityId)){
                        // The customer is read from opportunityCustomer, which by the note above
                        // holds the same value as opportunityCustomerWin for a won id.
                        winCustomerIds.add(opportunityCustomer.get(opportunityId));
                    }
                }
                productCustomerMap.put(productId,customerIds);
                productCustomerWinMap.put(productId,winCustomerIds);
            }

            //获取标签规则
            CustomerWeightRule productProportionRule = customerWeightRuleService.getOne(new LambdaQueryWrapper<CustomerWeightRule>().eq(CustomerWeightRule::getRuleName,WeightRuleEnum.ProductProportionRule));

            //标签占比阈值，未配置时默认50
            double threshold = ToolUtil.isNotEmpty(productProportionRule) && ToolUtil.isNotEmpty(productProportionRule.getThreshold()) ? productProportionRule.getThreshold().intValue() : 50;

            //客户产品标记列表
            List<ProductCustomerMark> productCustomerMarks = new ArrayList<>();

            //遍历产品
            for(Product product:products){
                // Only identifiers whose percentage is strictly above the threshold count, so with
                // the default 50 an identifier at exactly 50 is excluded; the configured threshold
                // is truncated to a whole number first. This runs one query per product.
                List<ProductCustomerLabel> productCustomerLabels = productCustomerLabelService.list(new LambdaQueryWrapper<ProductCustomerLabel>().eq(ProductCustomerLabel::getProductId,product.getProductId()).gt(ProductCustomerLabel::getIdentifierPercentage,threshold));

                //客户差异标签
                List<String> aiTagLabels = new ArrayList<>();
                List<String> tagLabels = new ArrayList<>();
                List<String> industryLabels = new ArrayList<>();
                List<String> customerAttributeLabels = new ArrayList<>();
                List<String> provinceLabels = new ArrayList<>();
                for (ProductCustomerLabel productCustomerLabel : productCustomerLabels) {
                    // Sorts the identifiers into five lists by type code and ignores any other
                    // code; the lists are rebuilt per product and shared by every customer in the
                    // inner loop.
                    switch (productCustomerLabel.getIdentifierType()) {
                        case "1":
                            aiTagLabels.add(productCustomerLabel.getIdentifierId());
                            break;
                        case "2":
                            tagLabels.add(productCustomerLabel.getIdentifierId());
                            break;
                        case "3":
                            industryLabels.add(productCustomerLabel.getIdentifierId());
                            break;
                        case "4":
                            customerAttributeLabels.add(productCustomerLabel.getIdentifierId());
                            break;
                        case "5":
                            provinceLabels.add(productCustomerLabel.getIdentifierId());
                            break;
                    }
                }

                //获取产品权重评分规则
                List<ProductWeight> productWeights = productWeightService.list(new LambdaQueryWrapper<ProductWeight>().eq(ProductWeight::getProductId, product.getProductId()));
                // Per-product score and weight overrides keyed by the same type codes as the
                // identifiers. Collectors.toMap throws when two weights share a type, and that
                // exception aborts the whole run through the catch below.
                Map<String,ProductWeight> productWeightMap = new HashMap<>();
                if (ToolUtil.isNotEmpty(productWeights)){
                    productWeightMap = productWeights.stream().collect(Collectors.toMap(ProductWeight::getType, p -> p));
                }

                //遍历客户
                for (CustomerEntity customer : customers) {
                    boolean isPurchased = judgeProductCustomer(customer.getCustomerId(), product.getProductId(), productCustomerMap);
                    boolean isBargain = judgeProductCustomer(customer.getCustomerId(), product.getProductId(), productCustomerWinMap);

                    // A won customer is also in the any-opportunity set, so the won check must
                    // come first to get flag 1 rather than 2; both cases skip scoring entirely.
                    if(isBargain){
                        addProductCustomerMark(product, customer, productCustomerMarks, 0, "1", new StringBuffer());
                        continue;
                    }
                    if(isPurchased){
                        addProductCustomerMark(product, customer, productCustomerMarks, 0, "2", new StringBuffer());
                        continue;
                    }

                    // The two tag steps add points, while each of the next three steps multiplies,
                    // first raising a zero score to 1. With default rules, one matching tag gives
                    // 10, a matching industry makes it 10*10 = 100, a matching attribute 100*30 =
                    // 3000 and a matching province 3000*20 = 60000; with no tag match, an industry
                    // match alone gives 1*10 = 10.
                    double mark = 0;
                    StringBuffer markDetail = new StringBuffer();

                    // The customer's label-id field is checked against the type 1 identifiers and
                    // weighted by the type 1 rule; the next call pairs the AI tags field with the
                    // type 2 identifiers.
                    mark=getTagMark( customer.getLabelId(), aiTagLabels, productWeightMap, "1", mark,labelMap,markDetail);

                    mark = getTagMark(customer.getAiTags(), tagLabels, productWeightMap, "2",mark,labelMap,markDetail);

                    // Each of the three calls passes its own dictionary as the name map, plus a
                    // default score of 10, 30 or 20 that applies when the product has no weight
                    // for that type.
                    mark = getMark(customer.getTrade(), industryLabels, productWeightMap, "3", mark, 10,industryMap,markDetail);

                    mark = getMark(customer.getCustomerAttribute(), customerAttributeLabels, productWeightMap, "4", mark, 30,attributeMap,markDetail);

                    mark = getMark(customer.getProvince(), provinceLabels, productWeightMap, "5", mark, 20,provinceMap,markDetail);

                    // A customer with no match keeps 0 and gets no row, so an absent row means the
                    // customer is neither a prior buyer nor a match.
                    if (mark>0) {
                        markDetail.append("总积分: ").append(mark).append("分。");
                        addProductCustomerMark(product, customer, productCustomerMarks, mark, "0", markDetail);
                    }
                }
            }
            // Every run replaces the whole table, so rows for removed products or customers do not
            // survive. A DELETE rather than a TRUNCATE, so a failed save rolls it back.
            this.remove(new QueryWrapper<>());
            saveBatch(productCustomerMarks);


        }catch (Exception e){
            e.printStackTrace();
            throw new IllegalStateException("calculateMark failed", e);
        }


    }

    /**
     * Appends one mark row to the shared list; nothing reaches the database until saveBatch. The
     * buffer's text becomes the stored explanation, which is empty for won and purchasing
     * customers.
     */
    private static void addProductCustomerMark(Product product, CustomerEntity customer, List<ProductCustomerMark> productCustomerMarks, double mark, String customerFlag, StringBuffer stringBuffer) {
        ProductCustomerMark productCustomerMark = new ProductCustomerMark();
        productCustomerMark.setCustomerId(customer.getCustomerId());
        productCustomerMark.setProductId(product.getProductId());
        productCustomerMark.setMark(mark);
        productCustomerMark.setCustomerFlag(customerFlag);
        productCustomerMark.setCustomerMark(stringBuffer.toString());
        productCustomerMarks.add(productCustomerMark);
    }

    /**
     * 判断产品和客户之间是否关联
     * @param customerId 客户ID
     * @param productId 产品ID
     * @param productCustomerMap 产品客户映射关系
     * @return 是否关联
     */
    private boolean judgeProductCustomer(Long customerId, Long productId, Map<Long, Set<Long>> productCustomerMap) {
        // Products that appear on no opportunity line have no key in either map, so every customer
        // reads as unrelated to them.
        if (!productCustomerMap.containsKey(productId)) {
            return false;
        }
        return productCustomerMap.get(productId).contains(customerId);
    }

    /**
     * 根据标签计算标识值
     *
     * @param label 待检测的标签
     * @param labels 产品与客户之间的差异化标签列表
     * @param productWeightMap 产品权重映射关系
     * @param type 产品标签的类型
     * @param mark 当前的标识值
     * @param intMark 标签的默认分值
     * @param industryMap 行业映射关系
     * @return 计算后的标识值
     */
    private double getMark(String label,  List<String> labels ,Map<String, ProductWeight> productWeightMap, String type,double mark,int intMark, Map<String,String> industryMap,StringBuffer markDetail) {
        // A customer value not among the identifiers leaves both mark and markDetail unchanged.
        if(labels.contains(label)){
            if(mark==0){
                mark = 1;
            }

            // Defaults come from the caller; a weight entry for this type replaces both the score
            // and the weight together.
            int markRule = intMark;
            int weightRule = 1;

            //根据类型获取标识过滤的权重
            if (ToolUtil.isNotEmpty(productWeightMap) && ToolUtil.isNotEmpty(productWeightMap.get(type))){
                markRule = productWeightMap.get(type).getMark();
                weightRule = productWeightMap.get(type).getWeight();
            }
            // The factor is score times weight, for example 30 with weight 2 gives 60, and it
            // multiplies the running mark instead of adding to it.
            double markLabel = (ToolUtil.isNotEmpty(markRule) ? markRule:30)*(ToolUtil.isNotEmpty(weightRule) ? weightRule:1);
            mark *= markLabel;
            // Only the wording differs by type: industry for 3, region for 5, and plain text
            // otherwise; the passed map supplies the name, and an unknown value prints as null.
            switch (type) {
                case "3":
                    markDetail.append(industryMap.get(label)).append("行业: 积分").append(markLabel).append("; ");
                    break;
                case "5":
                    markDetail.append(industryMap.get(label)).append("地域: 积分").append(markLabel).append("; ");
                    break;
                default:
                    markDetail.append(industryMap.get(label)).append(": 积分").append(markLabel).append("; ");
                    break;
            }

        }

        return mark;
    }

    /**
     * 根据标签计算标签值
     * @param tags 需要计算的标签
     * @param tagLabels 产品标签
     * @param productWeightMap 产品权重映射关系
     * @param type 标签类型
     * @param mark 客户分数标识
     * @param labelMap 标签映射
     * @return 计算后的客户分数标识
     */
    private double getTagMark(String tags, List<String> tagLabels, Map<String, ProductWeight> productWeightMap, String type, double mark,Map<String,String> labelMap,StringBuffer markDetail) {
        if (ToolUtil.isNotEmpty(tags)) {
            // Each comma-separated tag is checked on its own, and every match adds its own points,
            // so three matching tags score 3*10 = 30 under defaults and a repeated tag counts each
            // time. Tags are not trimmed, so a space after a comma prevents a match.
            String[] aiTags = tags.split(",");
            for (String aiTag : aiTags) {
                if (tagLabels.contains(aiTag)) {
                    int markRule = 10;
                    int weightRule = 1;
                    // The override depends only on the type, so every match within one call adds
                    // the same amount.
                    if (ToolUtil.isNotEmpty(productWeightMap) && ToolUtil.isNotEmpty(productWeightMap.get(type))) {
                        markRule = productWeightMap.get(type).getMark();
                        weightRule = productWeightMap.get(type).getWeight();
                    }
                    double markLabel =  (ToolUtil.isNotEmpty(markRule)?markRule:10) * (ToolUtil.isNotEmpty(weightRule)?weightRule:1);
                    mark += markLabel;
                    markDetail.append(labelMap.get(aiTag)).append("标签: 积分").append(markLabel).append("; ");

            }
        }
        }
        return mark;
    }

    /**
     * 根据产品ID获取潜在客户列表
     *
     * @param productId 产品ID
     * @return 潜在客户列表
     */
    @Override
    public List<CustomerEntity> getPotentialCustomer(Long productId) {
        //获取客户产品匹配限制列表
        CustomerWeightRule productProportionRule = customerWeightRuleService.getOne(new LambdaQueryWrapper<CustomerWeightRule>().eq(CustomerWeightRule::getRuleName, WeightRuleEnum.ProductLimitRule));

        //根据获取到的匹配限制阈值来确定最小标记值，单位：分
        int threshold = ToolUtil.isNotEmpty(productProportionRule) && ToolUtil.isNotEmpty(productProportionRule.getThreshold()) ? productProportionRule.getThreshold().intValue() : 0;

        // A zero or unset limit hands the lookup to the mapper's own query instead of filtering
        // the stored marks.
        if(threshold==0){
            return baseMapper.getPotentialCustomer(productId);
        }

        // Only rows scoring strictly above the limit qualify. Won and purchasing rows carry mark
        // 0, so a positive limit excludes them.
        List<ProductCustomerMark> productCustomerMarks = list(new LambdaQueryWrapper<ProductCustomerMark>().eq(ProductCustomerMark::getProductId, productId).gt(ProductCustomerMark::getMark, threshold));
        List<Long> customerIds = new ArrayList<>();
        for (ProductCustomerMark productCustomerMark : productCustomerMarks) {
            customerIds.add(productCustomerMark.getCustomerId());
        }
        // Each customer id appears at most once here, because calculateMark writes at most one row
        // per product-customer pair.
        return customerService.listByIds(customerIds);
    }
}
