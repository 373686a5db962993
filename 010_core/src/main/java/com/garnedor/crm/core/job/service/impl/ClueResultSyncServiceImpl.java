/*
 * Imports unread clue results from an external clue service into CRM leads as one transactional
 * job. saveLeadsInfo fetches the clues with configured credentials, skips those whose id already
 * exists in the sync table, stores each new clue as a JSON sync row and builds a lead from it. A
 * lead whose interface URL contains a known product URL gets that product's name and id plus an
 * extra JSON copy through saveAsync; any other lead gets placeholder fields. Sync rows are
 * batch-saved and the confirm call is made last, and any exception rolls the whole run back and
 * reports failure.
 */
package com.garnedor.crm.core.job.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.civiw.biz.ms.hd.civiwhdsdk.api.ClueOpenDataApi;
import com.civiw.biz.ms.hd.civiwhdsdk.entity.ClueResult;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.job.dao.ClueResultSyncMapper;
import com.garnedor.crm.core.job.model.ClueResultSync;
import com.garnedor.crm.core.job.model.InterfaceUrlProduct;
import com.garnedor.crm.core.job.service.ClueResultSyncService;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.marketingactivity.model.SourceMarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.SourceMarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.os.sdk.common.utils.JsonUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class ClueResultSyncServiceImpl extends ServiceImpl<ClueResultSyncMapper, ClueResultSync> implements ClueResultSyncService {


    @Resource
    private ClueOpenDataApi clueOpenDataApi;
    @Resource
    private LeadsService leadsService;
    @Resource
    private ClueResultSyncMapper clueResultSyncMapper;
    @Resource
    private SourceMarketingActivityService sourceMarketingActivityService;
    /**
     * Supplies the swhudong user name, password and refresh values, passed unchanged to both clue
     * service calls.
     */
    @Resource
    private CrmCommonProperties crmCommonProperties;
    @Resource
    private OpportunityMapper opportunityMapper;

    protected static final Logger logger = LoggerFactory.getLogger(ClueResultSyncServiceImpl.class);


    /**
     * Runs in one transaction, so leads, archive copies and sync rows from a single run are
     * committed or rolled back together; failures come back as a false ProcessResult and are not
     * thrown.
     */
    @Override
    @Transactional
    public ProcessResult saveLeadsInfo() {
        // One timestamp is shared by every sync row written in this run.
        LocalDateTime dateTime = LocalDateTime.now();
        try {
            List<ClueResult> clueResultList = clueOpenDataApi.queryUnreadClueResult(crmCommonProperties.getSwhudong()
                    .getUserName(), crmCommonProperties.getSwhudong().getPassword(), crmCommonProperties.getSwhudong().getRefresh());

            // An empty fetch ends the run as a success before any lookup or write.
            if (CollectionUtil.isEmpty(clueResultList)) {
                return new ProcessResult(true);
            }

            List<ClueResultSync> clueResultSyncList = new ArrayList<>();
            // Activities and product mappings are loaded once per run and reused for every clue.
            List<SourceMarketingActivityEntity> sourceCampaignList = sourceMarketingActivityService.list();
            // Keyed by source name. When two activities share a source name, the first one in list
            // order is kept.
            Map<String, SourceMarketingActivityEntity> sourceCampaignNameMap = sourceCampaignList.stream().collect(Collectors.toMap(SourceMarketingActivityEntity::getSourceName, s -> s, (a, b) -> a));


            List<InterfaceUrlProduct> interfaceUrlProductList = clueResultSyncMapper.selectInterfaceUrlProductList();
            // Finds which fetched clue ids already have a sync row, with ids mapped through
            // String.valueOf; for example, fetched clues A, B and C with only B stored give [B],
            // and B is skipped below.
            List<String> clueResultIdList = listObjs(new LambdaQueryWrapper<ClueResultSync>()
                    .select(ClueResultSync::getId)
                    .in(ClueResultSync::getId, clueResultList.stream().map(ClueResult::getClueId).collect(Collectors.toList())), String::valueOf);

            for (ClueResult clueResult : clueResultList) {
                if (clueResultIdList.contains(clueResult.getClueId())) {
                    continue;
                }
                ClueResultSync clueResultSync = new ClueResultSync();
                // The sync row is keyed by the clue id, the same id the lookup above checks on
                // later runs.
                clueResultSync.setId(clueResult.getClueId());
                clueResultSync.setUpdateTime(dateTime);
                clueResultSync.setObjectJson(JsonUtil.toJson(clueResult));
                clueResultSyncList.add(clueResultSync);

                boolean urlFindFlag = false;
                if (clueResult.getInterfaceUrl() != null) {
                    for (InterfaceUrlProduct interfaceUrlProduct : interfaceUrlProductList) {
                        // A substring match, tried in list order: the first product whose URL
                        // appears anywhere in the clue's URL wins and the loop stops, so a clue
                        // matches at most one product.
                        if (clueResult.getInterfaceUrl().contains(interfaceUrlProduct.getInterfaceUrl())) {
                            Leads leads = new Leads();
                            leads.setCompanyName(clueResult.getCompany());
                            leads.setName(clueResult.getContactor());
                            leads.setMobilePhone(clueResult.getPhone());
                            leads.setPosition(clueResult.getPosition());
                            leads.setKeyword(clueResult.getKeyword());
                            // Campaign fields are filled only when pkResource names a known source
                            // activity; otherwise they stay unset.
                            if (clueResult.getPkResource() != null && sourceCampaignNameMap.containsKey(clueResult.getPkResource())) {
                                leads.setCampaignName(sourceCampaignNameMap.get(clueResult.getPkResource()).getCampaignName());
                                leads.setCampaignId(sourceCampaignNameMap.get(clueResult.getPkResource()).getCampaignId());
                            }
                            leads.setCustomerNeeds("\u6765\u6e90\uff1a\u8bc6\u5fae\u4e92\u52a8");
                            leads.setLeadsName(interfaceUrlProduct.getShortName());
                            leads.setProductName(interfaceUrlProduct.getShortName());
                            // A null product id throws here; the catch below then rolls back the
                            // whole run, not just this clue.
                            leads.setProductId(interfaceUrlProduct.getProductId().toString());
                            // Matched leads keep the form in formResource, while the fallback
                            // below puts it in remark.
                            leads.setFormResource(clueResult.getInterfaceForm());
                            // The archive copy is serialized before addLeads runs, so it records
                            // the lead exactly as built here.
                            saveAsync(leads);
                            leadsService.addLeads(leads);
                            urlFindFlag = true;
                            break;
                        }
                    }
                }
                // Reached when the clue has no URL or no product URL matches it; such leads get
                // placeholder names, no product fields and no archive copy.
                if (!urlFindFlag) {
                    Leads leads = new Leads();
                    leads.setCompanyName(clueResult.getCompany());
                    leads.setName(clueResult.getContactor());
                    leads.setMobilePhone(clueResult.getPhone());
                    leads.setPosition(clueResult.getPosition());
                    if (clueResult.getPkResource() != null && sourceCampaignNameMap.containsKey(clueResult.getPkResource())) {
                        leads.setCampaignName(sourceCampaignNameMap.get(clueResult.getPkResource()).getCampaignName());
                        leads.setCampaignId(sourceCampaignNameMap.get(clueResult.getPkResource()).getCampaignId());
                    }
                    leads.setRemark(clueResult.getInterfaceForm());
                    leads.setLeadsName("\u672a\u77e5");
                    leads.setKeyword(clueResult.getKeyword());
                    leads.setCustomerNeeds("\u6765\u6e90\uff1a\u8bc6\u5fae\u4e92\u52a8");
                    leadsService.addLeads(leads);
                }
            }
            // Only clues new in this run are in the list, so already-stored rows are not
            // rewritten.
            saveOrUpdateBatch(clueResultSyncList);

            // Made after all writes, so a failure here still rolls back the leads and sync rows of
            // this run.
            clueOpenDataApi.confirmClueResult(crmCommonProperties.getSwhudong().getUserName(), crmCommonProperties.getSwhudong().getPassword(), crmCommonProperties.getSwhudong().getRefresh(), clueResultIdList);
        } catch (Exception e) {
            logger.error("An exception occurred", e);
            e.printStackTrace();
            // Marks the transaction for rollback without rethrowing, so the job framework receives
            // a failed result instead of an exception.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return new ProcessResult(false);
        }
        return new ProcessResult(true);
    }

    /**
     * Writes a JSON copy of a lead with a fresh id, a fixed resource label and the current time;
     * any error is logged and swallowed, so it never reaches saveLeadsInfo's catch or stops the
     * lead from being added.
     */
    @Async
    private void saveAsync(Leads leads) {
        try {
            // The generated id must parse as a long; if it does not, the error is only logged.
            Long id = Long.valueOf(CommonUtills.generateAssignId());
            String json = JsonUtil.toJson(leads);
            String resource = "\u8bc6\u5fae\u4e92\u52a8";
            opportunityMapper.saveAddLeadsInfo(id, json, resource, LocalDateTime.now());
        } catch (Exception e) {
            logger.error("", e);
        }
    }
}
