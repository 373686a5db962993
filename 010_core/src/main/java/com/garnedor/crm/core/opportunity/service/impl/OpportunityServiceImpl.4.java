package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.model.CrmOpportunityProduct1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.CrmOpportunityProduct1Service;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.oppotunityrequirement.dao.OpportunityRequirementMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.transaction.api.service.IQuotationApiService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService{

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    @Resource
    private ContactCharacterService contactCharacterService;

    @Resource
    private CrmOpportunityProduct1Service crmOpportunityProduct1Service;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private CustomerService customerService;

    @Resource
    private FocusService focusService;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private CompetitorAnalysisService competitorAnalysisService;

    @Resource
    private ProductService productService;

    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private ILabelService labelService;

    @Resource
    private IQuotationApiService quotationApiService;

    @Resource
    private IStageProcessService stageProcessService;

    @Resource
    private OpportunityRequirementMapper opportunityRequirementMapper;

    @Resource
    private ITradeApiService tradeApiService;

    @Override
    public OpportunityEntityVo getOpportunityDetail(Long opportunityId) {
        //商机权限判断
        if (!this.opportunityOperate(opportunityId).getViewOperate()) {
            return null;
        }
        OpportunityEntity entity = this.getById(opportunityId);
        // Only delFlag "1" counts as deleted. Any other value, null included, is returned.
        if(entity != null && !"1".equals(entity.getDelFlag())){
            OpportunityEntityVo entityVo = BeanUtil.copy(entity, OpportunityEntityVo.class);
            assert entityVo != null;
            if(entityVo.getCustomerId() != null){
                CustomerIncludePool customerEntity = customerMapper.selectDetail(entityVo.getCustomerId());
                if(customerEntity != null){
                    entityVo.setCustomerName(customerEntity.getCustomerName());
                    entityVo.setCustomerReferredName(customerEntity.getCustomerReferredName());
                    entityVo.setDisableRepeat(customerEntity.getDisableRepeat());
                }
            }else {
                if(StringUtil.isNotBlank(entityVo.getCustomerName())){
                   // With no customer id, the match is made by customer name, among customers that
                   // are not deleted and have disableRepeat "1". Oldest first, only the first
                   // match is used. With no match, disableRepeat keeps the value copied from the
                   // entity.
                   List<CustomerEntity> customerEntityList = customerService.list(new LambdaQueryWrapper<CustomerEntity>().eq(CustomerEntity::getCustomerName, entityVo.getCustomerName()).eq(CustomerEntity::getDelFlag, "0").eq(CustomerEntity::getDisableRepeat, "1").orderByAsc(CustomerEntity::getCreateTime));
                   if(CollectionUtil.isNotEmpty(customerEntityList)){
                      CustomerEntity customer = customerEntityList.get(0);
                       entityVo.setDisableRepeat(customer.getDisableRepeat());
                   }
                }
            }
            // 代理商名称：优先取商机下查询到的代理商名称，否则按代理商ID取客户名称
            if (HussarUtils.isNotEmpty(entityVo.getAgentId())) {
                // The agent name found for the opportunity is used first. Otherwise the name comes
                // from the customer record with agentId. It can stay null when neither is found.
                String agentName = opportunityMapper.selectAgentNameByOpportunityId(opportunityId);
                if (agentName == null) {
                    CustomerEntity customer = customerService.getById(entityVo.getAgentId());
                    if (customer != null) {
                        agentName = customer.getCustomerName();
                    }
                }
                entityVo.setAgentName(agentName);
            }
            if(StringUtil.isNotBlank(entityVo.getCustomerStageId())){
                OpportunityStage opportunityStage = opportunityStageService.getById(entityVo.getCustomerStageId());
                entityVo.setCustomerStageName(opportunityStage.getCustomerStageName());
                entityVo.setStageType(opportunityStage.getStageType());
            }
            // Type, source, importance, consultation methods, abandon reason and bid evaluation
            // form are overwritten in place with their labels. Purchase method keeps its code and
            // gets a separate label field.
            if(StringUtil.isNotBlank(entityVo.getOpopportunityType())){
                // Each label lookup runs only for a non-blank code, so empty fields are passed
                // through unchanged.
                entityVo.setOpopportunityType(sysDicRefService.getDictLabel("oppport_type", entityVo.getOpopportunityType()));
            }
            if(StringUtil.isNotBlank(entityVo.getOpopportunityFrom())){
                entityVo.setOpopportunityFrom(sysDicRefService.getDictLabel("opportunity_from", entityVo.getOpopportunityFrom()));
            }
            if(StringUtil.isNotBlank(entityVo.getImportance())){
                entityVo.setImportance(sysDicRefService.getDictLabel("importance_oppty", entityVo.getImportance()));
            }
            if(StringUtil.isNotBlank(entityVo.getPurchaseMethod())){
                entityVo.setPurchaseMethodLabel(sysDicRefService.getDictLabel("purchase_method", entityVo.getPurchaseMethod()));
            }
            if(StringUtil.isNotBlank(entityVo.getConsultationMethods())){
                entityVo.setConsultationMethods(sysDicRefService.getDictLabel("consultation_methods", entityVo.getConsultationMethods()));
            }
            if(StringUtil.isNotBlank(entityVo.getAbandonedReason())){
                entityVo.setAbandonedReason(sysDicRefService.getDictLabel("abandon_reason", entityVo.getAbandonedReason()));
            }
            if(StringUtil.isNotBlank(entityVo.getBidEvaluationForm())){
                entityVo.setBidEvaluationForm(sysDicRefService.getDictLabel("bid_evaluation_form", entityVo.getBidEvaluationForm()));
            }
            //是/否类字段的字典标签
            List<DicVo> YesNoDic = sysDicRefService.getDicListByType("yes_no");
            if (YesNoDic != null) {
                // Every yes/no field is checked against every dictionary entry, so if two entries
                // share a value, the later label wins. Blank fields and a null dictionary list
                // leave the labels unset.
                for (DicVo dicVo : YesNoDic) {
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmBudget())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmBudget())) {
                            entityVo.setIsConfirmBudgetLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmPerson())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmPerson())) {
                            entityVo.setIsConfirmPersonLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmBusiness())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmBusiness())) {
                            entityVo.setIsConfirmBusinessLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmTime())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmTime())) {
                            entityVo.setIsConfirmTimeLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsConfirmScheme())) {
                        if (dicVo.getValue().equals(entityVo.getIsConfirmScheme())) {
                            entityVo.setIsConfirmSchemeLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsNeedTender())) {
                        if (dicVo.getValue().equals(entityVo.getIsNeedTender())) {
                            entityVo.setIsNeedTenderLabel(dicVo.getLabel());
                        }
                    }
                    if (StringUtil.isNotBlank(entityVo.getIsProjectApproval())) {
                        if (dicVo.getValue().equals(entityVo.getIsProjectApproval())) {
                            entityVo.setIsProjectApprovalLabel(dicVo.getLabel());
                        }
                    }
                }
            }

            //赢单要素
            if (StringUtil.isNotBlank(entityVo.getWinningElements())) {
                // Comma-separated dictionary codes are mapped to labels in input order, and the
                // field is overwritten with the joined labels. A code with no dictionary entry is
                // dropped. For example, three codes where one has no entry give two labels.
                String[] winingElementList = entityVo.getWinningElements().split(",");
                List<DicSingle> winDic = sysDicRefService.getDictByType("winning_elements");
                List<String> winE = new ArrayList<>();
                for (String winingElement : winingElementList) {
                    for (DicSingle dicSingle : winDic) {
                        if (dicSingle.getValue().equals(winingElement)) {
                            winE.add(dicSingle.getLabel());
                            break;
                        }
                    }
                }
                entityVo.setWinningElements(String.join(",", winE));
            }

            //输单原因
            if (StringUtil.isNotBlank(entityVo.getLoseReason())) {
                // This works like winning elements, except the raw codes stay in loseReason and
                // the labels go into a separate field.
                String[] loseReasons = entityVo.getLoseReason().split(",");
                List<DicSingle> loseDic = sysDicRefService.getDictByType("lost_type");
                List<String> loseList = new ArrayList<>();
                for (String loseReason : loseReasons) {
                    for (DicSingle dicSingle : loseDic) {
                        if (dicSingle.getValue().equals(loseReason)) {
                            loseList.add(dicSingle.getLabel());
                            break;
                        }
                    }
                }
                entityVo.setLoseReasonLabel(String.join(",", loseList));
            }

            //销售承诺
            if (StringUtil.isNotBlank(entityVo.getSalesCommitment())) {
                List<DicSingle> salesCommimentDic = sysDicRefService.getDictByType("sales_commitment");
                for(DicSingle dicSingle : salesCommimentDic) {
                    if(dicSingle.getValue().equals(entityVo.getSalesCommitment())) {
                        entityVo.setSalesCommitmentLabel(dicSingle.getLabel());
                        break;
                    }
                }
            }
            // Contacts, products and team members exclude only delFlag "1", so rows with a null
            // delFlag are counted. Competitor analyses count only delFlag "0", which leaves null
            // rows out.
            entityVo.setContactCount(contactCharacterService.count(new LambdaQueryWrapper<ContactCharacterEntity>().
                    eq(ContactCharacterEntity::getOpportunityId, entityVo.getOpportunityId()).
                    ne(ContactCharacterEntity::getDelFlag, "1")));
            entityVo.setProductCount(crmOpportunityProduct1Service.count(new LambdaQueryWrapper<CrmOpportunityProduct1>().
                    eq(CrmOpportunityProduct1::getOpportunityId, entityVo.getOpportunityId()).
                    ne(CrmOpportunityProduct1::getDelFlag, "1")));
            // The file count covers files on the opportunity itself plus files on the track
            // records related to it.
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(entityVo.getOpportunityId());
            List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(opportunityId);
            if (CollectionUtil.isNotEmpty(fileRecordIds)) {
                businessIds.addAll(fileRecordIds);
            }
            FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
            fileInfoAPIDto.setBusinessIds(businessIds);
            Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
            if (HussarUtils.isNotEmpty(userSecurityLevel)){
            }
            entityVo.setFileCount(fileInfoAPIService.countFile(fileInfoAPIDto));
            entityVo.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().
                    eq(TeamMeberEntity::getBusinessId, entityVo.getOpportunityId()).
                    eq(TeamMeberEntity::getBusinessType, "2").
                    ne(TeamMeberEntity::getDelFlag, "1")));
            SecurityUser user = BaseSecurityUtil.getUser();
            // The focus flag reflects only focus records created by the current user for this
            // opportunity.
            long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>().
                    eq(FocusEntity::getBusinessId, entityVo.getOpportunityId()).
                    eq(FocusEntity::getBusinessType, '2').
                    eq(FocusEntity::getCreatePersion, user.getUserId()));
            entityVo.setFocus(focusCount > 0);
            entityVo.setTaskAmount(taskAPIService.selectTaskCount("2",opportunityId));
            entityVo.setCompetitorAnalysisAmount(competitorAnalysisService.count(new LambdaQueryWrapper<CompetitorAnalysis>()
                    .eq(CompetitorAnalysis::getDelFlag, "0")
                    .eq(CompetitorAnalysis::getOpportunityId, opportunityId)));
            if (StringUtil.isNotBlank(entityVo.getProductId())) {
                String[] products = entityVo.getProductId().split(",");
                List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                        .select(Product::getProductId, Product::getProductName)
                        .in(Product::getProductId, Arrays.stream(products).toArray())
                        .orderByAsc(Product::getCreateTime));
                String productName = "";
                for (Product product : productList) {
                    // Names are joined with the full-width comma "，", and the leading separator is
                    // then cut off by substring(1). The order follows product create time, not the
                    // order of ids in productId. Ids that match no product are left out.
                    productName = productName + "，" + product.getProductName();
                }
                if (productName.length() > 0) {
                    productName = productName.substring(1);
                }
                entityVo.setProductName(productName);
                entityVo.setIntentionalProductList(productList);
            }
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
            // Label names are resolved only against the labels the current user can see in the
            // opportunity module. Label ids outside that list do not contribute a name.
            entityVo.setLabelName(CrmLabelUtil.getLabelName(labelList, entityVo.getLabelId()));
            List<OperateRecordAPIVo> operateRecordList = operateRecordAPIService.getLastStageRecord(opportunityId);
            long day = 0;
            if (CollectionUtil.isNotEmpty(operateRecordList) && operateRecordList.get(0) != null) {
                // Whole days since the last stage change. The current time is taken in epoch
                // milliseconds and cut to seconds, while the record's create time is read as a
                // local time at UTC+8. For example, 900000 seconds gives 900000 / 86400 = 10 days,
                // because integer division drops the 0.4 day. A zero or negative difference leaves
                // day at 0.
                long seconds = (DateUtil.now().getTime() / 1000) - operateRecordList.get(0).getCreateTime().toEpochSecond(ZoneOffset.of("+8"));
                if (seconds > 0) {
                    day =  seconds / 86400;
                }
                // The stop-days value is set only from 10 whole days upward. Below that, this
                // method does not set it.
                if (day >= 10) {
                    entityVo.setStageStopDays(StringUtil.toString(day));
                }
            }
            // 添加跟进记录描述
            List<TrackRecordViewAPIVo> recordList = trackRecordAPIService.getLatestTrackRecordDetailsByTypeIdBatch(Collections.singletonList(opportunityId));
            if (CollectionUtil.isNotEmpty(recordList) && recordList.get(0) != null) {
                entityVo.setRecordContent(recordList.get(0).getRecordContent());
            }
            Long quotationNumber = quotationApiService.queryQuotationNumbersByOpportunityId(opportunityId);
            // Math.toIntExact throws ArithmeticException if the quotation count does not fit in an
            // int.
            entityVo.setQuotationNumber(Math.toIntExact(quotationNumber));

            // 赢率
            if (StringUtil.isNotBlank(entityVo.getOpportunityWinRate())) {
                // The win rate keeps its code, and the label goes into its own field.
                entityVo.setOpportunityWinRateLabel(sysDicRefService.getDictLabel("opportunity_win_rate", entityVo.getOpportunityWinRate()));
                }
            //获取流程名字
            if(ToolUtil.isNotEmpty(entityVo.getStageProcessId())){
            StageProcessEntity stageProcessEntity = stageProcessService.getById(entityVo.getStageProcessId());
            entityVo.setProcessName(stageProcessEntity.getProcessName());
        }
            // 安全等级
            if (ToolUtil.isNotEmpty(entityVo.getSecurityLevel())){
                // The numeric security level is turned into a string to look up its label.
                entityVo.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", String.valueOf(entityVo.getSecurityLevel())));
            }
            // 商机需求数量
            long reqCount = opportunityRequirementMapper.requirementList(opportunityId).stream().count();
            entityVo.setRequirementCount(reqCount);
            if (StringUtil.isNotBlank(entityVo.getTrade())) {
                // The parent is looked up only when a trade is set.
                entityVo.setParentTrade(tradeApiService.selectParentId(entityVo.getTrade()));
            }
            return entityVo;
        }
        return null;
    }

}
