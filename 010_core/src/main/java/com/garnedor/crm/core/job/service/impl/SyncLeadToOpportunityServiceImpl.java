/*
 * Turns leads into opportunity products. It selects undeleted leads in states 1, 2, 5, 6 or 7. For
 * each lead with a comma-separated product id list, it builds one opportunity product row per
 * product found. The opportunity with the lead's own id, when it exists, is then typed "1" and
 * given those rows. All writes run in one transaction, and the method returns a success result
 * when it completes.
 */
package com.garnedor.crm.core.job.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.job.service.SyncLeadToOpportunityService;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 线索转机会
 * </p>
 *
 */
@Service
public class SyncLeadToOpportunityServiceImpl implements SyncLeadToOpportunityService {
    @Resource
    private LeadsService leadsService;
    @Resource
    private ProductService productService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private OpportunityService opportunityService;

    @Override
    @Transactional
    public ProcessResult syncLeadToOpportunity() throws SQLException {
        // 查询未删除且状态为1、2、5、6、7的线索
        LambdaQueryWrapper<Leads> leadsWrapper = new LambdaQueryWrapper<>();
        // A delFlag of "0" marks a lead as undeleted, and the state list is fixed, so a lead in
        // state 3 or 4 is never picked up.
        leadsWrapper.eq(Leads::getDelFlag, "0").in(Leads::getState, Arrays.asList(1, 2, 5, 6, 7));
        List<Leads> leadsList = leadsService.list(leadsWrapper);
        // With no matching leads the loop is skipped and the method still reports success.
        if (leadsList.size() > 0) {
            for (Leads leads : leadsList) {
                // 线索关联产品转化为机会产品
                if (ToolUtil.isNotEmpty(leads.getProductId())) {
                    List<OpportunityProduct> opportunityProductList = new ArrayList<>();
                    // An input such as "p1, p2" splits into "p1" and " p2", and trim() turns the
                    // second into "p2" before the lookup; trailing commas add no elements because
                    // split drops trailing empty strings.
                    String[] productArr = leads.getProductId().split(",");
                    for (String productId : productArr) {
                        Product product = productService.getById(productId.trim());
                        // Ids with no product are skipped, so the built list can be shorter than
                        // the id list or empty.
                        if (product == null) {
                            continue;
                        }
                        OpportunityProduct opportunityProduct = new OpportunityProduct();
                        opportunityProduct.setProductId(product.getProductId());
                        opportunityProduct.setProductName(product.getProductName());
                        // The lead id doubles as the opportunity id, which is the same key used to
                        // fetch the opportunity further down.
                        opportunityProduct.setOpportunityId(leads.getLeadsId());
                        opportunityProduct.setOpportunityName(leads.getLeadsName());
                        opportunityProduct.setStandardPrice(product.getProductPrice());
                        // Sell price, subtotal and total start at "0.00" and quantity at "1", all
                        // as strings; only the standard price and type come from the product.
                        opportunityProduct.setSellPrice("0.00");
                        opportunityProduct.setProductNumber("1");
                        opportunityProduct.setProductSubtotal("0.00");
                        opportunityProduct.setTotalPrice("0.00");
                        opportunityProduct.setProductType(product.getProductType());
                        // 补全创人创时修人修时
                        opportunityProduct.setCreatePerson(leads.getCreatePerson());
                        opportunityProduct.setCreatePersonName(leads.getCreatePersonName());
                        opportunityProduct.setCreateTime(leads.getCreateTime());
                        // The change fields repeat the lead's creator and creation time, so a new
                        // row looks unmodified since creation.
                        opportunityProduct.setChangePerson(leads.getCreatePerson());
                        opportunityProduct.setChangePersonName(leads.getCreatePersonName());
                        opportunityProduct.setChangeTime(leads.getCreateTime());
                        opportunityProduct.setDelFlag("0");
                        opportunityProductList.add(opportunityProduct);
                    }
                    // The product rows are built before this lookup, so when no opportunity shares
                    // the lead id they are discarded unsaved.
                    OpportunityEntity opportunityEntity = opportunityService.getById(leads.getLeadsId());
                    if (opportunityEntity != null) {
                        // 机会数据类型改为1
                        opportunityEntity.setOpopportunityType("1");
                        opportunityService.updateById(opportunityEntity);
                        // Product rows are inserted only after the opportunity type is set to "1",
                        // only for leads whose opportunity exists, and only when it has no rows yet.
                        LambdaQueryWrapper<OpportunityProduct> existWrapper = new LambdaQueryWrapper<>();
                        existWrapper.eq(OpportunityProduct::getOpportunityId, leads.getLeadsId())
                                .eq(OpportunityProduct::getDelFlag, "0");
                        // On a rerun over the same leads, the count check keeps rows from being
                        // inserted twice, while the type update above still runs every time.
                        if (opportunityProductService.count(existWrapper) == 0) {
                            opportunityProductService.saveBatch(opportunityProductList);
                        }
                    }
                }
            }
        }

        // Any exception from the queries or writes leaves the method before this line and rolls
        // back the transaction.
        return new ProcessResult(true);
    }
}
