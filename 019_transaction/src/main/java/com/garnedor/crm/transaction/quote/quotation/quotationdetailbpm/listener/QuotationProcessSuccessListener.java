/*
 * At a process end event, copies the approved quotation's live lines into the linked opportunity's
 * product list and records the changes in the operation log. Each live quote detail is matched to
 * a live opportunity product by product ID and specification ID. A match whose sell price differs
 * is updated, and a detail with no match becomes a new opportunity product. Both kinds of change
 * are attributed to the quotation's initiator. Nothing is written when the quotation has no
 * opportunity or no live details.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.listener;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpmMaster;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.CrmQuoteDetailService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmMasterService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.garnedor.hussar.workflow.manage.bpm.listener.visitor.HussarWorkflowListener;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Registered under the bean name "QuotationProcessSuccess".
 */
@Component("QuotationProcessSuccess")
public class QuotationProcessSuccessListener implements HussarWorkflowListener {

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private OpportunityProductService opportunityProductService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private FocusMapper focusMapper;
    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private QuotationDetailBpmMasterService quotationDetailBpmMasterService;
    @Resource
    private CrmQuoteDetailService crmQuoteDetailService;

    @Override
    public void notify(Map<String, Object> map) {
        // Only the end event of the process triggers the sync; every other activity returns at
        // once.
        if (!"endEvent".equals(map.get("activityType"))) {
            return;
        }
        QuotationDetailBpmMaster quotationDetailBpmMaster = quotationDetailBpmMasterService.getById((String) map.get("businessId"));
        // Only details with delFlag "0" for this quotation's quote ID take part.
        List<CrmQuoteDetail> crmQuoteDetails = crmQuoteDetailService.list(new LambdaQueryWrapper<CrmQuoteDetail>()
                .eq(CrmQuoteDetail::getQuoteId, quotationDetailBpmMaster.getQuoteId())
                .eq(CrmQuoteDetail::getDelFlag, "0"));
        LocalDateTime date = LocalDateTime.now();
        boolean updateOpportunityFlag = false;
        Long opportunityId =  quotationDetailBpmMaster.getOpportunityId();
        if (opportunityId != null && CollectionUtil.isNotEmpty(crmQuoteDetails)) {
            // The acting user is the quotation's initiator, looked up through a bean fetched by
            // SpringUtils, not the session user.
            IUserBoService userBoService = SpringUtils.getBean(IUserBoService.class);
            SecurityUser user = userBoService.selectSecurityByUserId(quotationDetailBpmMaster.getInitiator());
            String userName = user.getUserName();
            Long userId = user.getUserId();
            OpportunityEntity opportunity = opportunityService.getById(opportunityId);
            // Existing products are likewise limited to delFlag "0" for this opportunity.
            List<OpportunityProduct> opportunityProductList = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>().eq(OpportunityProduct::getOpportunityId, opportunityId).eq(OpportunityProduct::getDelFlag, "0"));
            List<CrmQuoteDetail> notExistProducts = new ArrayList<>();
            List<OpportunityProduct> updateList = new ArrayList<>();
            // Keyed by opportunity product ID, this holds the sell price from before it is
            // overwritten, so the edit log can show old and new values.
            Map<Long,String> oldPriceMap = new HashMap<>();
            // Matching removes each paired product from opportunityProductList, so one product
            // pairs with at most one detail. For example, two details for product P spec S and one
            // existing P/S product give one update and one new product.
            Iterator<CrmQuoteDetail> detailIt = crmQuoteDetails.iterator();
            while(detailIt.hasNext()) {
                CrmQuoteDetail detail = detailIt.next();
                boolean found = false;
                Iterator<OpportunityProduct> opIt = opportunityProductList.iterator();
                while(opIt.hasNext()) {
                    OpportunityProduct op = opIt.next();
                    if (!Objects.equals(detail.getProductId(), op.getProductId()) ||
                            !Objects.equals(detail.getSpecId(), op.getSpecificationId())) {
                        continue;
                    }
                    // The price is compared as text, with a null total becoming "0", so equal
                    // amounts written differently still count as a change and are saved.
                    String newSellPrice = detail.getSaleTotalAmount() == null ? "0" : detail.getSaleTotalAmount().toString();
                    if (!Objects.equals(op.getSellPrice(), newSellPrice)) {
                        oldPriceMap.put(op.getId(),op.getSellPrice());
                        op.setSellPrice(newSellPrice);
                        op.setChangeTime(date);
                        op.setChangePerson(userId);
                        op.setChangePersonName(userName);
                        updateList.add(op);
                    }
                    // A matched pair leaves both lists even when the price is unchanged, so it is
                    // neither updated nor created.
                    opIt.remove();
                    detailIt.remove();
                    found = true;
                    break;
                }
                if (!found) {
                    notExistProducts.add(detail);
                    // Unmatched details move to notExistProducts; after the loop, crmQuoteDetails
                    // is empty.
                    detailIt.remove();
                }
            }

            // 记录 编辑记录
            List<Map<String, Object>> changeFieldQuoteNo = new ArrayList<>();
            // The "before" snapshot holds only the quote number under the QUOTE_NO field, and both
            // the add log and the edit log reuse it.
            Map<String, Object> beforeQuoteNo = new HashMap<>();
            Map<String, Object> fieldQuoteNo = new HashMap<>();
            fieldQuoteNo.put("field", OpportunityEditConstant.QUOTE_NO.getField());
            fieldQuoteNo.put("fieldName", OpportunityEditConstant.QUOTE_NO.getName());
            changeFieldQuoteNo.add(fieldQuoteNo);
            beforeQuoteNo.put(OpportunityEditConstant.QUOTE_NO.getField(), quotationDetailBpmMaster.getQuoteNo());
            //更改前
            String oldJsonQuoteNo = JSON.toJSONString(beforeQuoteNo);
            String changeFieldStrQuoteNo = JSON.toJSONString(changeFieldQuoteNo);
            // create
            if (CollectionUtil.isNotEmpty(notExistProducts)) {
                List<OpportunityProduct> newOpportunityProducts = new ArrayList<>();
                for (CrmQuoteDetail quoteDetail : notExistProducts) {
                    OpportunityProduct opportunityProduct = new OpportunityProduct();
                    opportunityProduct.setProductId(quoteDetail.getProductId());
                    opportunityProduct.setProductName(quoteDetail.getProductName());
                    opportunityProduct.setOpportunityId(opportunityId);
                    opportunityProduct.setOpportunityName(quotationDetailBpmMaster.getOpportunityName());
                    // The generated assign ID is parsed as a long; a non-numeric value would throw
                    // here before anything is saved.
                    opportunityProduct.setId(Long.parseLong(CommonUtills.generateAssignId()));
                    // Null amounts, standard prices and quantities are stored as "0", not null.
                    opportunityProduct.setSellPrice(quoteDetail.getSaleTotalAmount() == null ? "0" : quoteDetail.getSaleTotalAmount().toString());
                    opportunityProduct.setStandardPrice(quoteDetail.getStandardPrice() == null ? "0" : quoteDetail.getStandardPrice().toString());
                    opportunityProduct.setProductNumber(quoteDetail.getProductNumber() == null ? "0" : quoteDetail.getProductNumber().toString());
                    opportunityProduct.setCreateTime(date);
                    opportunityProduct.setCreatePerson(userId);
                    opportunityProduct.setCreatePersonName(userName);
                    opportunityProduct.setChangeTime(date);
                    opportunityProduct.setChangePerson(userId);
                    opportunityProduct.setChangePersonName(userName);
                    opportunityProduct.setDelFlag("0");
                    newOpportunityProducts.add(opportunityProduct);
                }
                OperateRecordAPIVo addProductRecord = new OperateRecordAPIVo();
                addProductRecord.setDelflag("0");
                addProductRecord.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_ADD.getId());
                List<Map<String, String>> recordMapList = new ArrayList<>();
                for (OpportunityProduct opportunityProduct : newOpportunityProducts) {
                    Map<String, String> stringHashMap = new HashMap<>();
                    stringHashMap.put("productName", opportunityProduct.getProductName());
                    // A log price is kept only when it parses to a positive number; otherwise it
                    // is "0.00". For example, "0" is logged as "0.00" and "12.5" stays "12.5". A
                    // non-numeric price throws NumberFormatException.
                    if (HussarUtils.isNotEmpty(opportunityProduct.getSellPrice()) && Double.parseDouble(opportunityProduct.getSellPrice()) > 0) {
                        //售价
                        stringHashMap.put("price", opportunityProduct.getSellPrice());
                    } else {
                        stringHashMap.put("price", "0.00");
                    }
                    recordMapList.add(stringHashMap);
                }
                addProductRecord.setChangeBefore(oldJsonQuoteNo);
                addProductRecord.setChangeField(changeFieldStrQuoteNo);
                addProductRecord.setRecordContent(JsonUtil.toJson(recordMapList));
                // The add log is written before the products are saved. It is filed against the
                // opportunity, with the opportunity and its customer as related IDs.
                operateRecordAPIService.saveOperateLog(addProductRecord, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), opportunity.getCustomerId()), null);
                opportunityProductService.saveBatch(newOpportunityProducts);
                updateOpportunityFlag = true;
            }
            // update
            if (ToolUtil.isNotEmpty(updateList)) {
                List<Map<String, String>> updateMapList = new ArrayList<>();
                OperateRecordAPIVo updateOperateRecord = new OperateRecordAPIVo();
                updateOperateRecord.setDelflag("0");
                updateOperateRecord.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_PRODUCT_EDIT.getId());
                // Each updated product looks up its old price by ID. Empty old and new prices are
                // both normalised to "0.00" for the log.
                for (OpportunityProduct op : updateList) {
                    for (Map.Entry<Long, String> oldOp : oldPriceMap.entrySet()) {
                        if (op.getId().equals(oldOp.getKey())) {
                            String oldPrice = ToolUtil.isEmpty(oldOp.getValue()) ? "0.00" : oldOp.getValue();
                            String newPrice = ToolUtil.isEmpty(op.getSellPrice()) ? "0.00" : op.getSellPrice();
                            // A price change yields a log entry only when the normalised strings
                            // differ. For example, an empty old price and a new "0.00" produce no
                            // entry, but the product is still saved below.
                            if (!Objects.equals(oldPrice, newPrice)) {
                                Map<String, String> stringHashMap = new HashMap<>();
                                stringHashMap.put("productName", op.getProductName());
                                stringHashMap.put("oldPrice", oldPrice);
                                stringHashMap.put("newPrice", newPrice);
                                updateMapList.add(stringHashMap);
                            }
                            break;
                        }
                    }
                }

                updateOperateRecord.setChangeBefore(oldJsonQuoteNo);
                updateOperateRecord.setChangeField(changeFieldStrQuoteNo);
                // The edit log is skipped when no entry survived normalisation, while the batch
                // save still runs.
                if (CollectionUtil.isNotEmpty(updateMapList)) {
                    updateOperateRecord.setRecordContent(JsonUtil.toJson(updateMapList));
                    operateRecordAPIService.saveOperateLog(updateOperateRecord, CrmBusinessTypeEnum.OPPORTUNITY,opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), opportunity.getCustomerId()), null);
                }
                // Updated rows carry their existing IDs, so saveOrUpdateBatch writes them as
                // updates of the matched products.
                opportunityProductService.saveOrUpdateBatch(updateList);
                updateOpportunityFlag = true;
            }
        }

    }
}
