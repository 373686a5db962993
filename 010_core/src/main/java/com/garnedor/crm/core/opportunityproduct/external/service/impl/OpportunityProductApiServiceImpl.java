/*
 * Serves opportunity-product lookups for other modules. It counts live rows that use given
 * specifications, and it chooses one main product for an opportunity from the rows a mapper query
 * returns. The choice tries a short-name match first, then the highest parsable sell price, then
 * the first row.
 */
package com.garnedor.crm.core.opportunityproduct.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunityproduct.service.IOpportunityProductApiService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OpportunityProductApiServiceImpl implements IOpportunityProductApiService {
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private OpportunityProductMapper opportunityProductMapper;

    @Override
    public long specCount(List<Long> specIdList) {
        // Counts rows whose specification ID is in the list and whose delete flag is "0", so
        // soft-deleted rows are left out.
        return opportunityProductService.count(new LambdaQueryWrapper<OpportunityProduct>()
                .in(OpportunityProduct::getSpecificationId, specIdList).eq(OpportunityProduct::getDelFlag, "0"));
    }

    @Override
    public ProductAPIVo getMainProduct(OpportunityAPIVo opportunityAPIVo) {
        List<Map<String, Object>> productMap = opportunityProductMapper.selectOpportunityProductNamePriceByOpportunityId(
                opportunityAPIVo.getOpportunityId());
        if (CollectionUtil.isNotEmpty(productMap)) {
            if (productMap.size() == 1) {
                return MapToProductAPIVo(productMap.get(0));
            } else {
                for (Map<String, Object> product : productMap) {
                    // The first row whose SHORT_NAME occurs in the opportunity name wins, in query
                    // order. Once any SHORT_NAME is set, the opportunity name must be non-null.
                    if (product.get("SHORT_NAME") != null
                            && opportunityAPIVo.getOpportunityName().contains(product.get("SHORT_NAME").toString())) {
                        return MapToProductAPIVo(product);
                    }
                }
                //判断取最大单价的
                ProductAPIVo productAPIVo = null;
                double maxPrice = 0;
                for (Map<String, Object> product : productMap) {
                    double sellPrice = 0;
                    // A missing or non-numeric SELL_PRICE counts as 0, because the null toString
                    // or the parse failure is caught.
                    try {
                        sellPrice = Double.parseDouble(product.get("SELL_PRICE").toString());
                    } catch (Exception e) {
                        sellPrice = 0;
                    }
                    // Strict greater-than keeps the earlier row on ties. Example: prices 100, abc,
                    // 250, 250 pick row one, skip row two, pick row three, then keep row three, so
                    // the third row is returned.
                    if (sellPrice > maxPrice) {
                        productAPIVo = MapToProductAPIVo(product);
                        maxPrice = sellPrice;
                    }
                }
                if(maxPrice > 0){
                    return  productAPIVo;
                }
                // Reached when no price exceeds 0, for example when all prices are blank or
                // non-positive.
                return MapToProductAPIVo(productMap.get(0));
            }
        }
        return null;
    }

    ProductAPIVo MapToProductAPIVo(Map<String, Object> productMap) {
        ProductAPIVo productAPIVo = new ProductAPIVo();
        // PRODUCT_ID and PRODUCT_NAME are read through toString, so a null in either throws. Only
        // the category ID may be null, and then it stays null.
        productAPIVo.setProductId(Long.parseLong(productMap.get("PRODUCT_ID").toString()));
        productAPIVo.setProductName(productMap.get("PRODUCT_NAME").toString());
        productAPIVo.setProductCategoryId(productMap.get("PRODUCT_CATEGORY_ID")==null?null:Long.parseLong(productMap.get("PRODUCT_CATEGORY_ID").toString()));
        return productAPIVo;
    }
}
