/*
 * Manages team-member rows that tie a person (personId) to one business record, identified by
 * businessId plus a string businessType code, where delFlag "0" marks an active row and
 * updateDelFlagByIds sets "1". The query methods page or load rows through TeamMeberMapper and add
 * a department label looked up through CommonUtills. Adding goes through addCrmTeamMeber or the
 * opportunity batch path: each resolves the record's display name, skips people already active on
 * the record, saves the new rows, writes an operation log and then notifies the added people
 * through sendMsg. Removal flags rows, drops the people from group chats and sends one removal
 * notice per row. addCrmTeamMemberAndGroup relies on addCrmTeamMeber filling its two output lists
 * before the group members are added.
 */
package com.garnedor.crm.core.teammeber.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.afterservice.api.service.ICrmWorkOrderAPIService;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.service.IAgentContactApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.agent.api.vo.AgentContactApiVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.api.bid.service.BidApiService;
import com.garnedor.crm.core.api.bid.vo.BidVo;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.competitor.dao.CompetitorMapper;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.CrmCompetitorContactService;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.jxdIM.dto.BusinessTypeAndIds;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.marketingactivity.dao.MarketingActivityMapper;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartAPIService;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartAPIVo;
import com.garnedor.crm.transaction.api.service.IAgreementAPIService;
import com.garnedor.crm.transaction.api.service.IAgreementMasterApiService;
import com.garnedor.crm.transaction.api.service.IInvoiceAPIService;
import com.garnedor.crm.transaction.api.service.IOrderAPIService;
import com.garnedor.crm.transaction.api.service.IPriceListApiService;
import com.garnedor.crm.transaction.api.service.IQuotationApiService;
import com.garnedor.crm.transaction.api.service.IRefundAPIService;
import com.garnedor.crm.transaction.api.service.IRefundClaimAPIService;
import com.garnedor.crm.transaction.api.vo.AgreementAPIVo;
import com.garnedor.crm.transaction.api.vo.InvoiceAPIVO;
import com.garnedor.crm.transaction.api.vo.OrderAPIVo;
import com.garnedor.crm.transaction.api.vo.RefundAPIVo;
import com.garnedor.crm.transaction.api.vo.RefundClaimAPIVO;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 团队成员信息表  服务实现类
 * </p>
 */
@Service
public class TeamMeberServiceImpl extends ServiceImpl<TeamMeberMapper, TeamMeberEntity> implements TeamMeberService {

    /**
     * Used for the custom list, detail and delete-flag queries; the inherited ServiceImpl methods
     * such as getById, count, saveBatch and selectList-based helpers work on the same table.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;
    /**
     * Receives every operation log written here, either one record at a time through
     * saveOperateLog or as a prepared batch through saveOperateLogBatch.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private ContactMapper contactMapper;
    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private LeadsMapper leadsMapper;
    @Resource
    private CustomerMapper customerMapper;
    /**
     * Supplies the batch edit-permission map that decides which of a customer's contacts a person
     * may be cascaded onto in addCrmTeamMeber.
     */
    @Resource
    private ContactService contactService;
    /**
     * Besides the opportunity edit-permission map, saves the change stamp on an opportunity when a
     * member is removed and refreshes its change time when a member is added or edited.
     */
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private MarketingActivityMapper marketingActivityMapper;
    @Resource
    private CompetitorMapper competitorMapper;
    @Resource
    private ProductMapper productMapper;
    /**
     * Supplies the CRM base address that prefixes every web link sent in unified system messages,
     * for both removal and addition notices.
     */
    @Resource
    private UnifyProperties unifyProperties;
    /**
     * Keeps group chat membership in step: removal calls removeGroupMembers with the team-member
     * ids, and additions call addGroupMembersBatch with the entities and the business type/id
     * groups.
     */
    @Resource
    private ImGroupMemberService imGroupMemberService;
    /**
     * The wallchart lookup may return an empty result; both the add and removal paths then leave
     * the business name as an empty string instead of failing.
     */
    @Resource
    private IWallchartAPIService wallchartAPIService;
    /**
     * From here down, each injected service is used only to look up the display name of a record
     * of one type code, such as "17" here; the contract code "6" uses agreementMasterApiService
     * when adding and agreementAPIService when removing.
     */
    @Resource
    private IAgentApiService agentApiService;
    @Resource
    private IAgentContactApiService agentContactApiService;
    @Resource
    private CrmCompetitorContactService crmCompetitorContactService;
    @Resource
    private IPriceListApiService priceListApiService;
    @Resource
    private IQuotationApiService quotationApiService;
    @Resource
    private IAgreementMasterApiService agreementMasterApiService;
    @Resource
    private ICrmWorkOrderAPIService crmWorkOrderAPIService;
    @Resource
    private BidApiService bidApiService;
    @Resource
    private IAgreementAPIService agreementAPIService;
    @Resource
    private IOrderAPIService orderAPIService;
    @Resource
    private IInvoiceAPIService invoiceAPIService;
    @Resource
    private IRefundAPIService refundAPIService;
    @Resource
    private IRefundClaimAPIService refundClaimAPIService;

    /**
     * Pages the active members matching the dto and decorates each row with a splicingDepartment
     * label; the Page taken from the dto is both passed to the mapper and returned with the
     * decorated records.
     */
    @Override
    public Page<TeamMeberEntity> selectTeamMeberList(TeamMeberDto dto) {
        Page<TeamMeberEntity> page= dto.getPage();
        // Overwrites any delFlag the caller set, so only active rows are ever listed by this
        // method.
        dto.setDelFlag("0");

        // In MyBatis-Plus a Page passed as the first mapper argument carries the paging
        // parameters; the returned list holds only the rows of the current page.
        List<TeamMeberEntity> list= teamMeberMapper.selectTeamMeberList(page,dto);

        PersonWithDepInfo dep=null;
        // Each row costs one department lookup through CommonUtills, so the number of lookups
        // grows with the page size.
        for(TeamMeberEntity lists:list){
            // Every returned row needs a non-null personId, since it is converted with toString
            // before the lookup.
            String userId=lists.getPersonId().toString();
            dep= CommonUtills.selectDepIdName(userId);
            if(ToolUtil.isNotEmpty(dep)){
                // A department whose parent id is set and is not 100001 gets "department-parent",
                // so department "A" under parent "B" becomes "A-B"; a null parent id or 100001
                // gives the department name alone, and an empty lookup leaves the label unset.
                if(dep.getParentId()!=null && dep.getParentId()!=100001){
                    lists.setSplicingDepartment(dep.getDepartmentName()+"-"+dep.getParentName());
                }else{
                    lists.setSplicingDepartment(dep.getDepartmentName());
                }
            }
        }
        // Puts the decorated rows back into the caller's Page, which then carries both the records
        // and the paging data the query set.
        page.setRecords(list);
        return page;
    }

    /**
     * <p>
     * Description: 通过主键查询成员详情<br>
     * </p>
     *
     * @param dto
     */
    @Override
    public TeamMeberEntity selectTeamMeberDetails(TeamMeberDto dto) {
        // Forces the active-row filter before the single-row lookup, whatever delFlag the caller
        // passed.
        dto.setDelFlag("0");
        TeamMeberEntity list=teamMeberMapper.selectTeamMeberDetails(dto);
        // The mapper result is read without a null check, so the dto must match an active row that
        // has a personId.
        String userId=list.getPersonId().toString();
        PersonWithDepInfo dep= CommonUtills.selectDepIdName(userId);
        if(ToolUtil.isNotEmpty(dep)){
            // Unlike the list query, the detail label is the parent department name only, and it
            // stays unset when the lookup returns nothing.
            list.setSplicingDepartment(dep.getParentName());
        }
        return list;
    }

    /**
     * <p>
     * Description: 逻辑删除<br>
     * </p>
     *
     * @param ids
     */
    @Override
    @Transactional
    public Boolean updateDelFlagByIds(List<Long> ids) {
        // One timestamp and one current user serve every notification, the opportunity change
        // stamp and the final log written in this call.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // 删除对应的群聊成员
        imGroupMemberService.removeGroupMembers(ids);
        //将成员的删除标志修改为“1”
        teamMeberMapper.updateDelFlagByIds(ids,"1",null);

        // These lists grow per found row: person id, name and business id before the type branch,
        // type and business name inside the matching branch. Only element 0 of the business lists
        // reaches the final log entry.
        List<String> personIdsTemp  = new ArrayList<>();
        List<String> personNamesTemp  = new ArrayList<>();
        List<CrmBusinessTypeEnum> businessTypeTemp  = new ArrayList<>();
        List<Long> businessIdTemp  = new ArrayList<>();
        List<String> businessNamesTemp  = new ArrayList<>();

        // Rows are read back after the flag update inside the same transaction; an id for which
        // getById returns nothing is skipped with no notice and no log entry.
        for (int i=0;i<ids.size();i++){
            // Converts through toString, so each element only needs a numeric string form to
            // become a Long.
            Long id = Long.valueOf(ids.get(i).toString());
            TeamMeberEntity teamMeberEntity = this.getById(id);
            if(teamMeberEntity!=null){
                List<Long> relationIds = new ArrayList<>();
                relationIds.add(teamMeberEntity.getBusinessId());

                // Person, name and business id are recorded for every found row, even one whose
                // type code matches none of the branches below.
                personIdsTemp.add(String.valueOf(teamMeberEntity.getPersonId()));
                personNamesTemp.add(teamMeberEntity.getTeamMeberName());
                businessIdTemp.add(teamMeberEntity.getBusinessId());

                CrmBusinessTypeEnum typeEnum = null;
                String businessName = "";
                // Defaults for a type code that matches no branch: the home mobile route, the CRM
                // index link, and empty title and content, which are still pushed.
                String url = "/crm/sy/yddsy";
                String unifyWebUrl = unifyProperties.getCrmUrl()+"/index";
                String title = "";
                String content = "";
                String contentUnify = "";
                String userName = user.getUserName();
                // Each removed member is notified on their own, addressed by their personId alone.
                List<String> receiveIds = Collections.singletonList(String.valueOf(teamMeberEntity.getPersonId()));
                // Dispatches on the businessType string; each branch fetches the record by
                // businessId only for its display name, records the enum for the log, and builds a
                // mobile route plus a web link carrying the id in quotes, so business id 42 gives
                // clientDetails?row="42" after the CRM base address.
                if ("1".equals(teamMeberEntity.getBusinessType())) {
                    CustomerEntity customerEntity = customerMapper.selectById(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.CUSTOMER;
                    businessTypeTemp.add(typeEnum);
                    businessName = customerEntity.getCustomerName();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从客户团队成员中移除";
                    content = "客户名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从客户团队成员中移除，客户名称【"+businessName+"】，请知悉。";
                    url = "/crm/kh/khxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/clientDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("3".equals(teamMeberEntity.getBusinessType())){
                    ContactEntity contactEntity = contactMapper.selectById(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.CONTACT;
                    businessTypeTemp.add(typeEnum);
                    businessName = contactEntity.getContactName();
                    businessNamesTemp.add(businessName);
                    relationIds.add(contactEntity.getCustomerId());
                    title = userName + "将你从联系人团队成员中移除";
                    content = "联系人名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从联系人团队成员中移除，联系人名称【"+businessName+"】，请知悉。";
                    url = "/crm/lxr/lxrxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/contactDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("2".equals(teamMeberEntity.getBusinessType())){
                    // Removing an opportunity member counts as a change: the opportunity's change
                    // time, person id and person name are stamped and saved before the notice is
                    // built.
                    OpportunityEntity opportunityEntity = opportunityMapper.selectById(teamMeberEntity.getBusinessId());
                    opportunityEntity.setChangeTime(date);
                    opportunityEntity.setChangePerson(user.getUserId());
                    opportunityEntity.setChangePersonName(user.getUserName());
                    opportunityService.updateById(opportunityEntity);

                    typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;
                    businessTypeTemp.add(typeEnum);
                    businessName = opportunityEntity.getOpportunityName();
                    businessNamesTemp.add(businessName);
                    relationIds.add(opportunityEntity.getCustomerId());
                    title = userName + "将你从商机团队成员中移除";
                    content = "商机名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从商机团队成员中移除，商机名称【"+businessName+"】，请知悉。";
                    url = "/crm/sj/sjxq/xxzl";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/businessDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("4".equals(teamMeberEntity.getBusinessType())){
                    Leads leads = leadsMapper.selectById(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.LEADS;
                    businessTypeTemp.add(typeEnum);
                    businessName = leads.getLeadsName();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从线索团队成员中移除";
                    content = "线索名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从线索团队成员中移除，线索名称："+businessName+"，请知悉。";
                    url = "/crm/schd/xsxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/clueDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("5".equals(teamMeberEntity.getBusinessType())){
                    MarketingActivityEntity marketingActivityEntity = marketingActivityMapper.selectById(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.CAMPAIGN;
                    businessTypeTemp.add(typeEnum);
                    businessName = marketingActivityEntity.getCampaignName();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从市场活动团队成员中移除";
                    content = "活动名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从市场活动团队成员中移除，活动名称【"+businessName+"】，请知悉。";
                    url = "/crm/schd/schdxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/activityDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("12".equals(teamMeberEntity.getBusinessType())){
                    Competitor competitor = competitorMapper.selectById(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.COMPETITOR;
                    businessTypeTemp.add(typeEnum);
                    businessName = competitor.getCompetitorName();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从竞争对手团队成员中移除";
                    content = "竞争对手名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从竞争对手团队成员中移除，竞争对手名称【"+businessName+"】，请知悉。";
                    url = "/crm/sy/yddsy";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/index"+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("10".equals(teamMeberEntity.getBusinessType())){
                    Product product = productMapper.selectById(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.PRODUCT;
                    businessTypeTemp.add(typeEnum);
                    businessName = product.getProductName();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从产品团队成员中移除";
                    content = "产品名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从产品团队成员中移除，产品名称【"+businessName+"】，请知悉。";
                    url = "/chanpinguanli/01pageFolder/chanpin/cpxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/productDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("14".equals(teamMeberEntity.getBusinessType())){
                    typeEnum = CrmBusinessTypeEnum.WALLCHART;
                    businessTypeTemp.add(typeEnum);
                    WallchartAPIVo wallchartAPIVo = wallchartAPIService.selectWallchartById(teamMeberEntity.getBusinessId());
                    // When the wallchart lookup is empty the name stays empty and the default
                    // title, content and links are kept, yet the empty name is still appended so
                    // the name list keeps an entry for this row.
                    if(HussarUtils.isNotEmpty(wallchartAPIVo)){
                        businessName = wallchartAPIVo.getWallchartName();
                        title = userName + "将你从挂图作战团队成员中移除";
                        content = "挂图作战名称【"+businessName+"】，请知悉。";
                        contentUnify = "【团队动态】" + userName + " 将你从挂图作战团队成员中移除，挂图作战名称【"+businessName+"】，请知悉。";
                        url = "/crm";
                        unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/wallchart/wallDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                    }
                    businessNamesTemp.add(businessName);
                }else if ("17".equals(teamMeberEntity.getBusinessType())){
                    // From this branch on, names come from the API services rather than local
                    // mappers; the returned object is read directly, so the record must exist.
                    AgentApiVo agent=agentApiService.getById(teamMeberEntity.getBusinessId());
                    businessName=agent.getAgentName();
                    businessNamesTemp.add(businessName);
                    typeEnum = CrmBusinessTypeEnum.AGENT;
                    businessTypeTemp.add(typeEnum);
                    title = userName + "将你从代理商团队成员中移除";
                    content = "代理商名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从代理商团队成员中移除，代理商名称【"+businessName+"】，请知悉。";
                    url = "/crm/sy/yddsy";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/agentDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("18".equals(teamMeberEntity.getBusinessType())){
                    AgentContactApiVo agentContact=agentContactApiService.getById(teamMeberEntity.getBusinessId());
                    businessName=agentContact.getAgentContactName();
                    businessNamesTemp.add(businessName);
                    typeEnum = CrmBusinessTypeEnum.AGENT_CONTACT;
                    businessTypeTemp.add(typeEnum);
                    title = userName + "将你从代理商联系人团队成员中移除";
                    content = "代理商联系人名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从代理商联系人团队成员中移除，代理商联系人名称【"+businessName+"】，请知悉。";
                    url = "/crm/sy/yddsy";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/contactAgentDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("21".equals(teamMeberEntity.getBusinessType())){
                    CrmCompetitorContact competitorContact=crmCompetitorContactService.getById(teamMeberEntity.getBusinessId());
                    businessName=competitorContact.getCompetitorContactName();
                    businessNamesTemp.add(businessName);
                    typeEnum = CrmBusinessTypeEnum.COMPETITOR_CONTACT;
                    businessTypeTemp.add(typeEnum);
                    title = userName + "将你从竞争对手联系人团队成员中移除";
                    content = "竞争对手联系人名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从竞争对手联系人团队成员中移除，竞争对手联系人名称【"+businessName+"】，请知悉。";
                    url = "/crm/sy/yddsy";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/index"+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("23".equals(teamMeberEntity.getBusinessType())){
                    businessName=crmWorkOrderAPIService.getById(teamMeberEntity.getBusinessId()).getServiceTopic();
                    businessNamesTemp.add(businessName);
                    typeEnum = CrmBusinessTypeEnum.AFTER_SERVICE;
                    businessTypeTemp.add(typeEnum);
                    title = userName + "将你从客户服务团队成员中移除";
                    content = "客户服务名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从客户服务团队成员中移除，客户服务名称【"+businessName+"】，请知悉。";
                    url = "/crm/sy/yddsy";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/workListDetail?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("19".equals(teamMeberEntity.getBusinessType())){
                    businessName=priceListApiService.getById(teamMeberEntity.getBusinessId()).getPriceListName();
                    businessNamesTemp.add(businessName);
                    typeEnum = CrmBusinessTypeEnum.PRICE_LIST;
                    businessTypeTemp.add(typeEnum);
                    title = userName + "将你从价格表团队成员中移除";
                    content = "价格表名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从价格表团队成员中移除，价格表名称【"+businessName+"】，请知悉。";
                    url = "/crm/sy/yddsy";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/quote/pricelist/priceListDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("20".equals(teamMeberEntity.getBusinessType())){
                    businessName=quotationApiService.getById(teamMeberEntity.getBusinessId()).getQuoteName();
                    businessNamesTemp.add(businessName);
                    typeEnum = CrmBusinessTypeEnum.QUOTATION;
                    businessTypeTemp.add(typeEnum);
                    title = userName + "将你从报价单团队成员中移除";
                    content = "报价单名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从报价单团队成员中移除，报价单名称【"+businessName+"】，请知悉。";
                    url = "/crm/sy/yddsy";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/quote/quotation/quotationDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("31".equals(teamMeberEntity.getBusinessType())){
                    BidVo bidVo = bidApiService.selectBidById(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.BID;
                    businessTypeTemp.add(typeEnum);
                    businessName = bidVo.getBidName();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从投标团队成员中移除";
                    content = "投标名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从投标团队成员中移除，投标名称【"+businessName+"】，请知悉。";
                    url = "/crm/kh/khxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/tbModule/toubiaoDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("6".equals(teamMeberEntity.getBusinessType())){
                    // Contracts are looked up by formQuery with the id as a string, while
                    // addCrmTeamMeber reads contracts through agreementMasterApiService.getById
                    // with a Long.
                    AgreementAPIVo agreementInfo=agreementAPIService.formQuery(teamMeberEntity.getBusinessId().toString());
                    typeEnum = CrmBusinessTypeEnum.CONTRACT;
                    businessTypeTemp.add(typeEnum);
                    businessName = agreementInfo.getAgreementName();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从合同团队成员中移除";
                    content = "合同名称【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从合同团队成员中移除，合同名称【"+businessName+"】，请知悉。";
                    url = "/crm/kh/khxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/contractDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("24".equals(teamMeberEntity.getBusinessType())){
                    // Order, invoice, refund and refund-claim records are identified by their
                    // number fields rather than a name, and the notice text labels them as
                    // numbers.
                    OrderAPIVo order = orderAPIService.getOrderInfo(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.ORDER;
                    businessTypeTemp.add(typeEnum);
                    businessName = order.getOrderNumber();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从订单团队成员中移除";
                    content = "订单编号【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从订单团队成员中移除，订单编号【"+businessName+"】，请知悉。";
                    url = "/crm/kh/khxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/orderDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("25".equals(teamMeberEntity.getBusinessType())){
                    InvoiceAPIVO invoiceInfo = invoiceAPIService.getInvoiceInfo(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.INVOICE;
                    businessTypeTemp.add(typeEnum);
                    businessName = invoiceInfo.getInvoiceNumber();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从发票团队成员中移除";
                    content = "申请编号【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从发票团队成员中移除，申请编号【"+businessName+"】，请知悉。";
                    url = "/crm/kh/khxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/invoiceDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("26".equals(teamMeberEntity.getBusinessType())){
                    RefundAPIVo refundInfo = refundAPIService.getRefundInfo(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.REFUND;
                    businessTypeTemp.add(typeEnum);
                    businessName = refundInfo.getRefundNumber();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从回款团队成员中移除";
                    content = "回款编号【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从回款团队成员中移除，回款编号【"+businessName+"】，请知悉。";
                    url = "/crm/kh/khxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/refundDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }else if ("27".equals(teamMeberEntity.getBusinessType())){
                    RefundClaimAPIVO refundClaimInfo = refundClaimAPIService.getRefundClaimInfo(teamMeberEntity.getBusinessId());
                    typeEnum = CrmBusinessTypeEnum.REFUND_CLAIM;
                    businessTypeTemp.add(typeEnum);
                    businessName = refundClaimInfo.getRefundClaimNumber();
                    businessNamesTemp.add(businessName);
                    title = userName + "将你从回款认领团队成员中移除";
                    content = "认领单号【"+businessName+"】，请知悉。";
                    contentUnify = "【团队动态】" + userName + " 将你从回款认领团队成员中移除，认领单号【"+businessName+"】，请知悉。";
                    url = "/crm/kh/khxq";
                    unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/refundClaimDetails?row="+"\""+teamMeberEntity.getBusinessId()+"\"";
                }
                // Two channels per removed row: the push message uses title, content and the
                // mobile route keyed by the business id, while the unified system message uses
                // contentUnify and the web link stored as the business address.
                EimPushUtil.pushJqxArticleMessage(title, content, url, String.valueOf(teamMeberEntity.getBusinessId()), receiveIds);
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                addSysMessageType.setBusinessAddress(unifyWebUrl);
                // With a single receiver the joined string is just that one person's id.
                String userIdToString = StringUtil.join(receiveIds, ",");
                UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, userName, unifyWebUrl, "");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
        // One log entry covers the whole call: rows for persons 7 and 9 give teamMemberId "7,9"
        // and their names joined with "、", logged against the first row's type, id and name, with
        // no related ids.
        if (ToolUtil.isNotEmpty(personIdsTemp) && ToolUtil.isNotEmpty(personNamesTemp)){
            String personIds = StringUtil.join(personIdsTemp, ",");
            String personNames = StringUtil.join(personNamesTemp, "、");
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TEAM_MEMBER_DELETE.getId());
            operateRecordDO.setTeamMemberId(personIds);
            operateRecordDO.setTeamMemberName(personNames);
            operateRecordAPIService.saveOperateLog(operateRecordDO, businessTypeTemp.get(0), businessIdTemp.get(0), businessNamesTemp.get(0), date, false, null);
        }

        // Returns true whenever no exception occurs, including when none of the ids matched a row.
        return true;
    }

    /**
     * Wraps addCrmTeamMeber: the two empty lists are filled there with the saved entities and the
     * business type/id groups, and only then handed to the group-chat service.
     */
    @Override
    public Boolean addCrmTeamMemberAndGroup(Map<String, Object> map) {
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        List<BusinessTypeAndIds> businessTypeAndIdsList = new ArrayList<>();
        Boolean success = addCrmTeamMeber(map, teamMeberEntityList, businessTypeAndIdsList);
        // 添加群成员
        imGroupMemberService.addGroupMembersBatch(businessTypeAndIdsList, teamMeberEntityList);
        // The add result is returned as is; an exception from the group step propagates to the
        // caller.
        return success;
    }


    /**
     * Adds the selected people to one record and, when associatedOthers asks for it, to the
     * contacts and opportunities found under businessId; it also fills the two caller-supplied
     * lists with the saved entities and the groups of business ids to add to chats.
     */
    @Override
    @Transactional
    public Boolean addCrmTeamMeber(Map<String, Object> map, List<TeamMeberEntity> teamMeberEntityList, List<BusinessTypeAndIds> businessTypeAndIdsList) {
        // Every key read here is converted with toString, so each of the eight map entries must be
        // present and non-null.
        String businessId = map.get("businessId").toString();
        String businessType = null;
        // An empty businessType string leaves businessType null; then no name branch matches, the
        // name stays empty and the main log entry gets a null type.
        if(ToolUtil.isNotEmpty(map.get("businessType").toString())){
            businessType = map.get("businessType").toString();
        }
        String personIds=map.get("personIds").toString();
        String teamMeberNames=map.get("teamMeberNames").toString();
        String modifyPower=map.get("modifyPower").toString();
        String isCharge=map.get("isCharge").toString();
        String associatedOthers=map.get("associatedOthers").toString();
        String memberRole = map.get("memberRole").toString();
        // personIds of "," passes this check but splits into zero parts, which the size check
        // below then rejects with a different message.
        if(StringUtil.isEmpty(personIds)){
            throw new BaseException("未选择人员");
        }
        // Each raw id is passed through CommonUtills.translateUserId, and the translated value is
        // what gets stored, compared and notified.
        String[] personIdArr = personIds.split(",");
        List<String> userIds = new ArrayList<>();
        for(String userId : personIdArr){
            userIds.add(CommonUtills.translateUserId(userId));
        }
        // Reached when the split yields no parts, as with a personIds string made only of commas.
        if(userIds.size()==0){
            throw new BaseException("所选人员无效");
        }
        // Names pair with ids by position; for ids "1,2,3" and names "A,B" the third person gets
        // an empty name wherever a name is used below.
        String[] teamMeberNameArr = teamMeberNames.split(",");
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date=LocalDateTime.now();

        //根据客户id查询联系人
        List<ContactEntity> contactList=null;
        //根据客户id查询商机
        List<OpportunityEntity> opportunityList=null;
        // associatedOthers "1" loads contacts, "2" opportunities, "3" both, and any other value
        // neither; these lookups treat businessId as a customer id whatever businessType is.
        if(associatedOthers.equals("1")){
            contactList=contactMapper.selectCrmContactCustomer(Long.valueOf(businessId),"0");
        }
        if(associatedOthers.equals("2")){
            opportunityList=opportunityMapper.selectCrmOppByCustomer(Long.valueOf(businessId),"0");
        }
        if(associatedOthers.equals("3")){
            contactList=contactMapper.selectCrmContactCustomer(Long.valueOf(businessId),"0");
            opportunityList=opportunityMapper.selectCrmOppByCustomer(Long.valueOf(businessId),"0");
        }

        String businessName = "";
        // typeIds starts with the record id and collects a related customer id; every operation
        // log in this call receives it as the related ids.
        List<Long> typeIds=new ArrayList<>();
        typeIds.add(Long.valueOf(businessId));
        CrmBusinessTypeEnum typeEnum = null;
        Long customerId = null;
        // Resolves only the display name and log enum for the record; a type code with no branch
        // leaves the name empty and the enum null, and the add still proceeds.
        if ("3".equals(businessType)){
            ContactEntity contactEntity = contactMapper.selectById(Long.valueOf(businessId));
            typeIds.add(contactEntity.getCustomerId());
            businessName = contactEntity.getContactName();
            typeEnum = CrmBusinessTypeEnum.CONTACT;
            customerId = contactEntity.getCustomerId();
        }else if ("2".equals(businessType)){
            OpportunityEntity opportunityEntity = opportunityMapper.selectById(Long.valueOf(businessId));
            // The opportunity's customer is linked, both in the log ids and as the notice's
            // customerId, only when its customerStageId is not "0".
            if(!"0".equals(opportunityEntity.getCustomerStageId())){
                typeIds.add(opportunityEntity.getCustomerId());
                customerId = opportunityEntity.getCustomerId();
            }
            businessName = opportunityEntity.getOpportunityName();
            typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;
        }else if ("1".equals(businessType)){
            CustomerEntity customerEntity = customerMapper.selectById(Long.valueOf(businessId));
            businessName = customerEntity.getCustomerName();
            typeEnum = CrmBusinessTypeEnum.CUSTOMER;
        }else if ("4".equals(businessType)){
            Leads leads = leadsMapper.selectById(Long.valueOf(businessId));
            businessName = leads.getLeadsName();
            typeEnum = CrmBusinessTypeEnum.LEADS;
        }else if ("5".equals(businessType)){
            MarketingActivityEntity marketingActivityEntity = marketingActivityMapper.selectById(Long.valueOf(businessId));
            businessName = marketingActivityEntity.getCampaignName();
            typeEnum = CrmBusinessTypeEnum.CAMPAIGN;
        }else if ("12".equals(businessType)){
            Competitor competitor = competitorMapper.selectById(Long.valueOf(businessId));
            businessName = competitor.getCompetitorName();
            typeEnum = CrmBusinessTypeEnum.COMPETITOR;
        }else if ("10".equals(businessType)){
            Product product = productMapper.selectById(Long.valueOf(businessId));
            // Products are named by their short name here, while removal notices use the full
            // product name.
            businessName = product.getShortName();
            typeEnum = CrmBusinessTypeEnum.PRODUCT;
        }else if ("14".equals(businessType)){
            WallchartAPIVo wallchartAPIVo = wallchartAPIService.selectWallchartById(Long.valueOf(businessId));
            if(HussarUtils.isNotEmpty(wallchartAPIVo)){
                businessName = wallchartAPIVo.getWallchartName();
            }
            typeEnum = CrmBusinessTypeEnum.WALLCHART;
        }else if ("17".equals(businessType)){
            AgentApiVo agent=agentApiService.getById(Long.valueOf(businessId));
            businessName=agent.getAgentName();
            typeEnum = CrmBusinessTypeEnum.AGENT;
        }else if ("18".equals(businessType)){
            AgentContactApiVo agentContact=agentContactApiService.getById(Long.valueOf(businessId));
            businessName=agentContact.getAgentContactName();
            typeEnum = CrmBusinessTypeEnum.AGENT_CONTACT;
        }else if ("21".equals(businessType)){
            CrmCompetitorContact competitorContact=crmCompetitorContactService.getById(Long.valueOf(businessId));
            businessName=competitorContact.getCompetitorContactName();
            typeEnum = CrmBusinessTypeEnum.COMPETITOR_CONTACT;
        }else if ("23".equals(businessType)){
            businessName=crmWorkOrderAPIService.getById(Long.valueOf(businessId)).getServiceTopic();
            typeEnum = CrmBusinessTypeEnum.AFTER_SERVICE;
        }else if ("19".equals(businessType)){
            businessName=priceListApiService.getById(Long.valueOf(businessId)).getPriceListName();
            typeEnum = CrmBusinessTypeEnum.PRICE_LIST;
        }else if ("20".equals(businessType)){
            businessName=quotationApiService.getById(Long.valueOf(businessId)).getQuoteName();
            typeEnum = CrmBusinessTypeEnum.QUOTATION;
        }else if ("6".equals(businessType)){
            // For contracts the enum is set only when the lookup finds the record, so a missing
            // contract leaves both the name and the enum unset.
            AgreementAPIVo agreementApiVo=agreementMasterApiService.getById(Long.valueOf(businessId));
            if(HussarUtils.isNotEmpty(agreementApiVo)){
                businessName=agreementApiVo.getAgreementName();
                typeEnum = CrmBusinessTypeEnum.CONTRACT;
            }
        }else if ("31".equals(businessType)){
            BidVo bidVo = bidApiService.selectBidById(Long.valueOf(businessId));
            businessName = bidVo.getBidName();
            typeEnum = CrmBusinessTypeEnum.BID;
        }else if ("24".equals(businessType)){
            OrderAPIVo orderAPIVo = orderAPIService.getOrderInfo(Long.parseLong(businessId));
            businessName=orderAPIVo.getOrderNumber();
            typeEnum = CrmBusinessTypeEnum.ORDER;
        }else if ("25".equals(businessType)){
            InvoiceAPIVO invoiceInfo = invoiceAPIService.getInvoiceInfo(Long.parseLong(businessId));
            businessName=invoiceInfo.getInvoiceNumber();
            typeEnum = CrmBusinessTypeEnum.INVOICE;
        }else if ("26".equals(businessType)){
            RefundAPIVo refundInfo = refundAPIService.getRefundInfo(Long.parseLong(businessId));
            businessName=refundInfo.getRefundNumber();
            typeEnum = CrmBusinessTypeEnum.REFUND;
        }else if ("27".equals(businessType)){
            RefundClaimAPIVO refundClaimInfo = refundClaimAPIService.getRefundClaimInfo(Long.parseLong(businessId));
            businessName=refundClaimInfo.getRefundClaimNumber();
            typeEnum = CrmBusinessTypeEnum.REFUND_CLAIM;
        }

        // receiverIds and operateTeamMemberNames track only people newly added to the main record;
        // list collects every row to insert, main and cascaded.
        List<String> receiverIds = new ArrayList<>();
        List<String> operateTeamMemberNames = new ArrayList<>();
        List<TeamMeberEntity> list=new ArrayList<TeamMeberEntity>();
        // This first contact pass only writes logs: for each contact the current user may edit, it
        // gathers the people with no active row on that contact and logs them together.
        if((contactList!=null) && (!contactList.isEmpty())){
            //查询联系人编辑权限
            Map<Long, Boolean> editOperateMap = contactService.editOperateBatch(user, contactList,"contact_edit");
            for(ContactEntity contactEntity:contactList){
                if(!editOperateMap.get(contactEntity.getContactId())){
                    continue;
                }
                List<String> teamMemberIds = new ArrayList<>();
                List<String> teamMemberNames = new ArrayList<>();
                for(int i=0;i<userIds.size();i++){
                    TeamMeberDto dto=new TeamMeberDto();
                    dto.setBusinessId(contactEntity.getContactId());
                    dto.setPersonId(Long.valueOf(userIds.get(i)));
                    dto.setDelFlag("0");
                    // Passing a null page makes the mapper return every matching active row for
                    // this contact and person; the check does not filter by business type.
                    List<TeamMeberEntity> teamMeberList=teamMeberMapper.selectTeamMeberList(null,dto);
                    // A person counts as new on the contact only when no active row exists for
                    // that contact id and person id.
                    if(teamMeberList.isEmpty()){
                        teamMemberIds.add(userIds.get(i));
                        teamMemberNames.add(i < teamMeberNameArr.length ? teamMeberNameArr[i] : "");
                    }
                }
                // 添加联系人团队成员执行日志
                if (ToolUtil.isNotEmpty(teamMemberIds)) {
                    OperateRecordAPIVo contactOperateRecordDO = new OperateRecordAPIVo();
                    contactOperateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId());
                    contactOperateRecordDO.setTeamMemberId(StringUtil.join(teamMemberIds, ","));
                    contactOperateRecordDO.setTeamMemberName(StringUtil.join(teamMemberNames, "、"));
                    List<Long> contactIds = new ArrayList<>();
                    contactIds.addAll(typeIds);
                    contactIds.add(contactEntity.getContactId());
                    // Each contact gets its own log entry, related to typeIds plus the contact id
                    // itself.
                    operateRecordAPIService.saveOperateLog(contactOperateRecordDO, CrmBusinessTypeEnum.CONTACT, contactEntity.getContactId(), contactEntity.getContactName(), date, false, contactIds);
                }
            }
        }
        // Same log-only pass for the opportunities, using the opportunity edit permission instead
        // of the contact one.
        if((opportunityList!=null) && (!opportunityList.isEmpty())){
            //查询商机编辑权限
            Map<Long, Boolean> operateMap = opportunityService.editOperateByBatch(user, opportunityList, "opportunity_edit");
            for(OpportunityEntity opportunityEntity:opportunityList){
                if (!operateMap.get(opportunityEntity.getOpportunityId())) {
                    continue;
                }
                List<String> teamMemberIds = new ArrayList<>();
                List<String> teamMemberNames = new ArrayList<>();
                for(int i=0;i<userIds.size();i++){
                    TeamMeberDto dto=new TeamMeberDto();
                    dto.setBusinessId(opportunityEntity.getOpportunityId());
                    dto.setPersonId(Long.valueOf(userIds.get(i)));
                    dto.setDelFlag("0");
                    List<TeamMeberEntity> teamMeberList=teamMeberMapper.selectTeamMeberList(null,dto);
                    if(teamMeberList.isEmpty()){
                        teamMemberIds.add(userIds.get(i));
                        teamMemberNames.add(i < teamMeberNameArr.length ? teamMeberNameArr[i] : "");
                    }
                }
                 // 添加商机团队成员执行日志
                if (ToolUtil.isNotEmpty(teamMemberIds)) {
                    OperateRecordAPIVo oPPOperateRecordDO = new OperateRecordAPIVo();
                    oPPOperateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId());
                    oPPOperateRecordDO.setTeamMemberId(StringUtil.join(teamMemberIds, ","));
                    oPPOperateRecordDO.setTeamMemberName(StringUtil.join(teamMemberNames, "、"));
                    List<Long> opportunityIds = new ArrayList<>();
                    opportunityIds.addAll(typeIds);
                    opportunityIds.add(opportunityEntity.getOpportunityId());
                    // Each opportunity gets its own log entry, related to typeIds plus the
                    // opportunity id.
                    operateRecordAPIService.saveOperateLog(oPPOperateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunityEntity.getOpportunityId(), opportunityEntity.getOpportunityName(), date, false, opportunityIds);
                }
            }
        }

        // Main pass per person: the count matches person, record id, type and the active flag, so
        // a person already on the record is skipped entirely, including their cascade to contacts
        // and opportunities.
        for(int i=0;i<userIds.size();i++){
            long count = this.count(new LambdaQueryWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getPersonId, userIds.get(i))
                    .eq(TeamMeberEntity::getBusinessId, businessId)
                    .eq(TeamMeberEntity::getDelFlag, "0")
                    .eq(TeamMeberEntity::getBusinessType, businessType));
            // Any existing active row, even a second duplicate, is enough to skip this person.
            if (count > 0l) {
                continue;
            }
            //记录执行日志获取的成员id和名称
            receiverIds.add(userIds.get(i));
            // The same positional name fallback is used for the log names and the entity name, so
            // both stay in step.
            operateTeamMemberNames.add(i < teamMeberNameArr.length ? teamMeberNameArr[i] : "");
            // No teamMeberId is set on this path, unlike insertTeamMember and the batch methods,
            // which generate one.
            TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
            teamMeberEntity.setTeamMeberName(i < teamMeberNameArr.length ? teamMeberNameArr[i] : "");
            teamMeberEntity.setPersonId(Long.valueOf(userIds.get(i)));
            // An empty department lookup leaves the department fields unset rather than stopping
            // the add.
            PersonWithDepInfo dep=CommonUtills.selectDepIdName(userIds.get(i));
            if(ToolUtil.isNotEmpty(dep)){
                teamMeberEntity.setOwnDepartment(dep.getDepartmentId());
                teamMeberEntity.setOwnDepartmentName(dep.getDepartmentName());
            }
            // Role, powers, isCharge and associatedOthers come straight from the map, and create,
            // update and track times all share one timestamp.
            teamMeberEntity.setAssociatedOthers(associatedOthers);
            teamMeberEntity.setMemberRole(memberRole);
            teamMeberEntity.setBusinessId(Long.valueOf(businessId));
            teamMeberEntity.setBusinessType(businessType);
            teamMeberEntity.setModifyPower(modifyPower);
            teamMeberEntity.setIsCharge(isCharge);
            teamMeberEntity.setCreatePerson(user.getUserId());
            teamMeberEntity.setCreatePersonName(user.getUserName());
            teamMeberEntity.setCreateTime(date);
            teamMeberEntity.setUpdatePerson(user.getUserId());
            teamMeberEntity.setUpdatePersonName(user.getUserName());
            teamMeberEntity.setUpdateTime(date);
            teamMeberEntity.setTrackTime(date);
            // The main row is queued first; cascaded copies for this person follow it in the same
            // list.
            list.add(teamMeberEntity);


            //添加对应的联系人团队成员
            if((contactList!=null) && (!contactList.isEmpty())){
                //查询联系人编辑权限
                Map<Long, Boolean> editOperateMap = contactService.editOperateBatch(user, contactList, "contact_edit");
                // For this person, each editable contact without an active row gets a copy of the
                // main entity; the permission map is fetched again for every person.
                for(ContactEntity contactEntity:contactList){
                    if(!editOperateMap.get(contactEntity.getContactId())){
                        continue;
                    }
                    TeamMeberDto dto = new TeamMeberDto();
                    dto.setBusinessId(contactEntity.getContactId());
                    dto.setPersonId(Long.valueOf(userIds.get(i)));
                    dto.setDelFlag("0");
                    List<TeamMeberEntity> teamMeberList = teamMeberMapper.selectTeamMeberList(null, dto);
                    if (!teamMeberList.isEmpty()) {
                        continue;
                    }
                    // BeanUtil.copy starts from the main entity, so role, powers, department and
                    // timestamps match it; only the business id and type "3" change.
                    TeamMeberEntity contactTeamMeber = (TeamMeberEntity) BeanUtil.copy(teamMeberEntity, TeamMeberEntity.class);
                    assert contactTeamMeber != null;
                    contactTeamMeber.setBusinessId(contactEntity.getContactId());
                    contactTeamMeber.setBusinessType("3");
                    list.add(contactTeamMeber);
                }
            }

            //添加对应商机团队成员
            if(opportunityList!=null && opportunityList.size() > 0){
                //查询商机编辑权限
                Map<Long, Boolean> operateMap = opportunityService.editOperateByBatch(user, opportunityList, "opportunity_edit");
                // Same cascade for editable opportunities without an active row, copying the main
                // entity with the opportunity id and type "2".
                for(OpportunityEntity opportunityEntity:opportunityList){
                    if (!operateMap.get(opportunityEntity.getOpportunityId())) {
                        continue;
                    }
                    TeamMeberDto dto=new TeamMeberDto();
                    dto.setBusinessId(opportunityEntity.getOpportunityId());
                    dto.setPersonId(Long.valueOf(userIds.get(i)));
                    dto.setDelFlag("0");
                    List<TeamMeberEntity> teamMeberList=teamMeberMapper.selectTeamMeberList(null,dto);
                    if(teamMeberList.size()>0){
                        continue;
                    }
                    TeamMeberEntity opportunityTeamMeber = (TeamMeberEntity) BeanUtil.copy(teamMeberEntity, TeamMeberEntity.class);
                    assert opportunityTeamMeber != null;
                    opportunityTeamMeber.setBusinessId(opportunityEntity.getOpportunityId());
                    opportunityTeamMeber.setBusinessType("2");
                    list.add(opportunityTeamMeber);
                }
            }
        }
        // When neither the record nor any cascade target gained a row, the call fails with
        // "所选人员已存在" before inserting anything.
        if(list.size()==0){
            throw new BaseException("所选人员已存在");
        }
        // Main and cascaded rows go in one batch insert.
        this.saveBatch(list);

        // 新添加的成员放入teamMeberEntityList
        teamMeberEntityList.addAll(list);

        // 团队成员添加成功后进行执行日志的保存
        if (ToolUtil.isNotEmpty(receiverIds)){
            // The main-record log lists only the people newly added to it and uses the resolved
            // type enum, name and typeIds.
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId());
            operateRecordDO.setTeamMemberId(StringUtil.join(receiverIds, ","));
            operateRecordDO.setTeamMemberName(StringUtil.join(operateTeamMemberNames, "、"));
            operateRecordAPIService.saveOperateLog(operateRecordDO, typeEnum, Long.valueOf(businessId), businessName, date, false, typeIds);
        }

        // 添加群成员的实体类
        BusinessTypeAndIds businessTypeAndIds = new BusinessTypeAndIds();
        // The main record is always queued for group membership as a one-element id list under its
        // own type.
        businessTypeAndIds.setBusinessType(businessType);
        businessTypeAndIds.setBusinessIdList(CollectionUtil.toList(Long.valueOf(businessId)));
        businessTypeAndIdsList.add(businessTypeAndIds);
        // Contact groups are queued under type "3" only when associatedOthers selected contacts
        // and the list is non-empty.
        if ((associatedOthers.equals("1") || associatedOthers.equals("3")) && CollectionUtil.isNotEmpty(contactList)) {
            businessTypeAndIds = new BusinessTypeAndIds();
            businessTypeAndIds.setBusinessType("3");
            businessTypeAndIds.setBusinessIdList(
                    contactList.stream().map(ContactEntity::getContactId).collect(Collectors.toList())
            );
            businessTypeAndIdsList.add(businessTypeAndIds);
        }
        // Opportunity groups are queued under type "2" only when associatedOthers selected
        // opportunities and the list is non-empty.
        if ((associatedOthers.equals("2") || associatedOthers.equals("3")) && CollectionUtil.isNotEmpty(opportunityList)) {
            businessTypeAndIds = new BusinessTypeAndIds();
            businessTypeAndIds.setBusinessType("2");
            businessTypeAndIds.setBusinessIdList(
                    opportunityList.stream().map(OpportunityEntity::getOpportunityId).collect(Collectors.toList())
            );
            businessTypeAndIdsList.add(businessTypeAndIds);
        }

        //更新商机时间
        if("2".equals(businessType)){
            // Adding to an opportunity refreshes its change time through the service, keyed by the
            // string id.
            opportunityService.updateChangeTime(businessId);
        }
        // Notices go out only if the main record gained someone; then the same receivers get one
        // notice for the record and one per listed contact and opportunity, so 2 people and 3
        // contacts yield 4 sendMsg calls each addressed to both.
        if (receiverIds.size() > 0){
            sendMsg(user, receiverIds, businessType, Long.valueOf(businessId), businessName, customerId, date);

            if(contactList!=null && contactList.size() > 0){
                for(ContactEntity contactEntity:contactList){
                    // Each contact notice carries its own id, name and customer id, with the type
                    // code fixed to "3".
                    sendMsg(user, receiverIds, "3", contactEntity.getContactId(), contactEntity.getContactName(), contactEntity.getCustomerId(), date);
                }
            }
            if(opportunityList!=null && opportunityList.size() > 0){
                for(OpportunityEntity opportunityEntity:opportunityList){
                    sendMsg(user, receiverIds, "2", opportunityEntity.getOpportunityId(), opportunityEntity.getOpportunityName(), opportunityEntity.getCustomerId(), date);
                }
            }
        }
        // Returns true on every normal exit; failures surface as BaseException or other runtime
        // exceptions.
        return true;
    }

    /**
     * Adds the same people to many opportunities at once and reports how many were allowed; the
     * permission check runs before any insert, and only permitted ids reach
     * opportunityAddTeamMeberBatch.
     */
    @Override
    @Transactional
    public ApiResponse<TransferBatchResultVo> addOpportunityTeamMebers(Map<String, Object> map) {
        String opportunityIds=map.get("opportunityIds").toString();
        // Every comma-separated part must parse as a long, so an empty opportunityIds string fails
        // here with NumberFormatException.
        List<Long> opids = Arrays.stream(opportunityIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
        List<Long> businessIds=new ArrayList<>();

        List<TeamMeberEntity> teamMemberList = new ArrayList<>();
        // Names are read by index with get(i), so teamMeberNames needs at least as many entries as
        // personIds.
        List<String> personIdList = Arrays.asList(map.get("personIds").toString().split(","));
        List<String> personNameList = Arrays.asList(map.get("teamMeberNames").toString().split(","));
        // Builds template entities holding only person, name and department; the batch method
        // copies these into real rows per opportunity.
        for (int i = 0; i < personIdList.size(); i++) {
            TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
            // parseLong requires each person id to be numeric; ids are used raw here, with no
            // translateUserId step as in addCrmTeamMeber.
            teamMeberEntity.setPersonId(Long.parseLong(personIdList.get(i)));
            teamMeberEntity.setTeamMeberName(personNameList.get(i));
            // The department is looked up once per person and reused for every opportunity they
            // are added to.
            PersonWithDepInfo dep=CommonUtills.selectDepIdName(personIdList.get(i));
            if(ToolUtil.isNotEmpty(dep)){
                teamMeberEntity.setOwnDepartment(dep.getDepartmentId());
                teamMeberEntity.setOwnDepartmentName(dep.getDepartmentName());
            }
            teamMemberList.add(teamMeberEntity);
        }

        // failNum counts requested ids whose permission entry is false.
        int failNum=0;

        SecurityUser user = BaseSecurityUtil.getUser();
        if(!opids.isEmpty()){
            // Loads the opportunities once and gets a permission map keyed by opportunity id, then
            // checks it per requested id in request order.
            List<OpportunityEntity> opportunityEntityList = opportunityService.listByIds(opids);
            // 	判断是否可编辑
            Map<Long, Boolean> operateMap = opportunityService.editOperateByBatch(user, opportunityEntityList, "opportunity_edit");
            // 可执行数据添加
            for (Long opid : opids) {
                if (!operateMap.get(opid)) {
                    // A denied id is counted and left out; it never reaches the insert or the
                    // group step.
                    failNum++;
                    continue;
                }
                businessIds.add(opid);
            }
        }
        if (CollectionUtil.isNotEmpty(businessIds)){
            // Permitted ids are inserted before the group step, so group membership sees the new
            // members.
            opportunityAddTeamMeberBatch(map, teamMemberList, businessIds);
            // The group step is wrapped so that a chat failure is only printed and neither fails
            // the response nor affects the saved members.
            try {
                //添加群成员
                BusinessTypeAndIds businessTypeAndIds = new BusinessTypeAndIds();
                businessTypeAndIds.setBusinessType("2");
                businessTypeAndIds.setBusinessIdList(businessIds);
                // The group service receives the template entities together with the single type
                // "2" group holding every permitted id.
                imGroupMemberService.addGroupMembersBatch(CollectionUtil.toList(businessTypeAndIds), teamMemberList);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // 封装结果
        TransferBatchResultVo vo = new TransferBatchResultVo();
        // successNum starts as the requested count and becomes the success count only in the
        // failure branches; for 5 ids with 2 denied the message reports 3 succeeded and 2 failed,
        // with transferResult false.
        int successNum = opids.size();
        // A single id gives either a plain success or a no-permission failure message.
        if (successNum==1){
            if (failNum>0){
                vo.setTransferResult(false);
                vo.setMsgList(Collections.singletonList("添加失败。失败原因：无权限"));
            }else {
                vo.setTransferResult(true);
                vo.setMsgList(Collections.singletonList("添加成功。"));
            }
        } else if (successNum>1) {
            // Partial denial: the message gives both counts and the result is marked as not fully
            // successful.
            if (failNum>0&&failNum<successNum){
                successNum = successNum-failNum;
                vo.setTransferResult(false);
                vo.setMsgList(Collections.singletonList("添加成功"+successNum+"条，失败"+failNum+"条。失败原因：无权限"));
            }else if (failNum==successNum){
                // When every id is denied the success count drops to zero and the message reports
                // 0 succeeded.
                successNum = successNum-failNum;
                vo.setTransferResult(false);
                vo.setMsgList(Collections.singletonList("添加成功"+successNum+"条，失败"+failNum+"条。失败原因：无权限"));
            }else {
                // No denials gives a plain success message without counts.
                vo.setTransferResult(true);
                vo.setMsgList(Collections.singletonList("添加成功"));
            }
        }
        // Always wrapped as a successful ApiResponse; partial or total denial is expressed only in
        // the result object.
        return ApiResponse.success(vo);
    }


    /**
     * 商机添加团队成员
     * @param map
     */
    @Override
    @Transactional
    public void opportunityAddTeamMeberBatch(Map<String, Object> map,List<TeamMeberEntity> teamMebers,List<Long> businessIds) {
        // Inserts the template members onto each active opportunity in businessIds, skipping any
        // person already active on that opportunity, then logs each new pair and notifies people
        // per opportunity; rows are saved before logs and messages.
        SecurityUser user = BaseSecurityUtil.getUser();
        String modifyPower=map.get("modifyPower").toString();
        String memberRole = map.get("memberRole").toString();
        LocalDateTime date = LocalDateTime.now();

        //存储选择的人员id
        List<Long> personIds =teamMebers.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
        //待保存的团队成员
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        //根据人员id从数据库拿出数据，用来比对重复
        List<TeamMeberEntity> teamMeberEntities = teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>()
                .in(TeamMeberEntity::getBusinessId,businessIds)
                .in(TeamMeberEntity::getPersonId,personIds)
                .eq(TeamMeberEntity::getDelFlag,"0"));

        // Only ids whose opportunity is still active are processed; the others are skipped with no
        // row, log or notice.
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectList(new LambdaQueryWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getDelFlag, "0")
                .in(OpportunityEntity::getOpportunityId,businessIds));

        // 执行日志的保存(批量)
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();

        // 商机新增团队成员后成员发通知
        List<Map<String, Object>> sendMsgList = new ArrayList<>();

        //循环商机，将每个商机对应的团队成员添加到数据库
        for (OpportunityEntity opportunity : opportunityEntityList) {
            Long opportunityId = opportunity.getOpportunityId();
            // 存储该商机新添加的成员的personID
            List<String> receiverIds = new ArrayList<>();
            //循环选择的人员，捞取对象数据
            for (TeamMeberEntity teamMeber : teamMebers) {
                // Linear scan of the fetched rows for this opportunity and person pair; the cost
                // grows with opportunities times persons times existing rows.
                boolean repetitiveTeamMeber = false;
                for(TeamMeberEntity te:teamMeberEntities){
                    if (te.getBusinessId().equals(opportunityId) && te.getPersonId().equals(teamMeber.getPersonId())){
                        repetitiveTeamMeber = true;
                        break;
                    }
                }
                if(!repetitiveTeamMeber){
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    // Unlike addCrmTeamMeber, each row gets a generated id, isCharge "0" and
                    // associatedOthers "0", and delFlag is set explicitly.
                    teamMeberEntity.setTeamMeberId(Long.valueOf(CommonUtills.generateAssignId()));
                    teamMeberEntity.setTeamMeberName(teamMeber.getTeamMeberName());
                    teamMeberEntity.setPersonId(teamMeber.getPersonId());
                    teamMeberEntity.setBusinessId(opportunityId);
                    teamMeberEntity.setBusinessType("2");
                    teamMeberEntity.setModifyPower(modifyPower);
                    teamMeberEntity.setMemberRole(memberRole);
                    teamMeberEntity.setIsCharge("0");
                    teamMeberEntity.setAssociatedOthers("0");
                    teamMeberEntity.setCreatePerson(user.getUserId());
                    teamMeberEntity.setCreatePersonName(user.getUserName());
                    teamMeberEntity.setCreateTime(date);
                    teamMeberEntity.setUpdatePerson(user.getUserId());
                    teamMeberEntity.setUpdateTime(date);
                    teamMeberEntity.setUpdatePersonName(user.getUserName());
                    teamMeberEntity.setDelFlag("0");
                    teamMeberEntity.setOwnDepartment(teamMeber.getOwnDepartment());
                    teamMeberEntity.setOwnDepartmentName(teamMeber.getOwnDepartmentName());
                    teamMeberEntityList.add(teamMeberEntity);
                    receiverIds.add(String.valueOf(teamMeberEntity.getPersonId()));

                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;
                    businessName = opportunity.getOpportunityName();
                    typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;

                    // Every new pair gets its own log record, fully populated here, including a
                    // generated record id, business type, record id and audit fields, before the
                    // batch save.
                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId());
                    operateRecordDO.setTeamMemberId(String.valueOf(teamMeber.getPersonId()));
                    operateRecordDO.setTeamMemberName(teamMeber.getTeamMeberName());
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    // The enum is always OPPORTUNITY on this path, since every row it writes has
                    // type "2".
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    operateRecordDO.setTypeId(opportunityId);
                    operateRecordDO.setBusinessName(businessName);
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    operateRecordDO.setDelflag("0");
                    if (operateRecordDO.getProduceType() == null){
                        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
                    }
                    trackRecordList.add(operateRecordDO);
                }
            }
            // An opportunity that gained nobody gets no notice.
            if (!receiverIds.isEmpty()) {
                Map<String, Object> msgMap = new HashMap<>();
                msgMap.put("opportunity", opportunity);
                msgMap.put("receiverIds", receiverIds);
                sendMsgList.add(msgMap);
            }
        }

        // Rows are inserted before the logs and notices, all within the method's transaction.
        this.saveBatch(teamMeberEntityList);
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
        // One sendMsg call per opportunity that gained members, addressed to exactly the people
        // added to it.
        for (Map<String, Object> msgMap : sendMsgList) {
            // Unchecked casts read back the values stored under "receiverIds" and "opportunity"
            // above.
            List<String> receiverIds = (List<String>) msgMap.get("receiverIds");
            OpportunityEntity opportunity = (OpportunityEntity) msgMap.get("opportunity");
            sendMsg(user, receiverIds, "2", opportunity.getOpportunityId(), opportunity.getOpportunityName(), opportunity.getCustomerId(), date);
        }
    }


    /**
     * <p>
     * Description: 修改成员权限<br>
     * </p>
     *
     * @param dto
     */
    @Override
    @Transactional
    public Boolean updateModifyPowerById(TeamMeberEntity dto) {
        // 判断参数是否可用
        if (StringUtils.isEmpty(dto.getTeamMeberId()))
        {
            // Reached when the id is null or, by Spring's StringUtils.isEmpty, an empty string; no
            // database access happens.
            return false;
        }
        // 判断是数据是否存在
        TeamMeberEntity teamMeberEntity=this.getById(dto.getTeamMeberId());
        if(teamMeberEntity==null){
            // An id with no row also returns false rather than throwing.
            return false;
        }
        teamMeberEntity.setTeamMeberId(dto.getTeamMeberId());
        // Only modifyPower and memberRole are taken from the dto; all other stored fields stay as
        // loaded, and a null value in the dto is copied as null.
        teamMeberEntity.setModifyPower(dto.getModifyPower());
        // 设置成员角色
        teamMeberEntity.setMemberRole(dto.getMemberRole());
        LocalDateTime date=LocalDateTime.now();
        // 设置当前登录人
        SecurityUser user = BaseSecurityUtil.getUser();
        // The update stamp uses getId and getName of the current user, while the insert paths use
        // getUserId and getUserName.
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePerson(user.getId());
        teamMeberEntity.setUpdatePersonName(user.getName());
        //更新商机时间
        if("2".equals(dto.getBusinessType())){
            // The opportunity change time is keyed by the dto's businessType and businessId, not
            // by the stored row's values.
            opportunityService.updateChangeTime(HussarUtils.toStr(dto.getBusinessId()));
        }
        // The row was loaded above, so saveOrUpdate here performs an update.
        return this.saveOrUpdate(teamMeberEntity);
    }

    /**
     * Updates a row from whatever the caller put in the entity, after stamping the update person
     * and time.
     */
    @Override
    @Transactional
    public Boolean saveCrmTeamMeber(TeamMeberEntity teamMeberEntity) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // 判断传入的参数是否有效
        if (StringUtils.isEmpty(teamMeberEntity.getTeamMeberId())) {
            // A missing id is an error here, whereas updateModifyPowerById returns false for the
            // same input.
            throw new BaseException("参数缺失");
        }
        // 若有效则将修改人、修改人姓名、修改时间进行保存
        teamMeberEntity.setUpdatePerson(user.getId());
        teamMeberEntity.setUpdatePersonName(user.getName());
        teamMeberEntity.setUpdateTime(date);
        // updateById writes by id with no existence check before it, so an unknown id updates no
        // row.
        return this.updateById(teamMeberEntity);
    }

    /**
     * Adds one person to one record unless an active row already exists for the same person,
     * record and type.
     */
    @Override
    public boolean insertTeamMember(String memberName, Long personId, Long businessId, String modifyPower, String isCharge, LocalDateTime date, String businessType) {
        long count = count(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getPersonId, personId)
                .eq(TeamMeberEntity::getBusinessId, businessId)
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getBusinessType, businessType));
        // An existing member is reported as success without writing, so repeated calls are
        // harmless.
        if (count>0){
            return true;
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        // Unlike addCrmTeamMeber, the id is generated here before saving.
        teamMeberEntity.setTeamMeberId(Long.valueOf(CommonUtills.generateAssignId()));
        teamMeberEntity.setTeamMeberName(memberName);
        teamMeberEntity.setPersonId(personId);
        teamMeberEntity.setBusinessId(businessId);
        teamMeberEntity.setBusinessType(businessType);
        teamMeberEntity.setModifyPower(modifyPower);
        teamMeberEntity.setIsCharge(isCharge);
        teamMeberEntity.setCreatePerson(user.getUserId());
        teamMeberEntity.setCreatePersonName(user.getUserName());
        teamMeberEntity.setCreateTime(date);
        // With isCharge "0", type "4" is saved as type "2" with role "7", any other type keeps its
        // type and gets role "6"; other isCharge values set no role. The duplicate check above
        // used the original type, so a type "4" call checks "4" but saves "2".
        if ("0".equals(teamMeberEntity.getIsCharge())){
            if ("4".equals(teamMeberEntity.getBusinessType())){
                teamMeberEntity.setMemberRole("7");
                teamMeberEntity.setBusinessType("2");
            }else {
                teamMeberEntity.setMemberRole("6");
            }
        }

        // A department lookup returning nothing leaves the department fields unset.
        PersonWithDepInfo dep=CommonUtills.selectDepIdName(personId.toString());
        if(ToolUtil.isNotEmpty(dep)){
            teamMeberEntity.setOwnDepartment(dep.getDepartmentId());
            teamMeberEntity.setOwnDepartmentName(dep.getDepartmentName());
        }

        teamMeberEntity.setUpdatePerson(user.getUserId());
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePersonName(user.getUserName());
        teamMeberEntity.setDelFlag("0");
        // Returns the save result; the row is active from the start.
        return this.save(teamMeberEntity);
    }

    /**
     * 批量添加 添加成员通知
     * @param user 当前登录人
     * @param users 成员列表id
     * @param businessType 类型
     * @param businessId ID
     * @param businessName 名称
     * @param customerId 客户ID
     * @param date 时间
     */
    private void sendMsg(SecurityUser user, List<String> users, String businessType, Long businessId, String businessName, Long customerId, LocalDateTime date) {
        // Builds one pair of addition notices for all given users on one record: the type code
        // picks the title, push content, unified content, mobile route and web link; a code with
        // no branch sends empty title and content with the home route and index link.
        String url = "/crm/sy/yddsy";

        String unifyWebUrl = unifyProperties.getCrmUrl()+"/index";
        String title = "";
        String content = "";
        String contentUnify = "";
        String userName = user.getUserName();
        // For type "2" and id 42 the web link ends with businessDetails?row="42" after the CRM
        // base address.
        if("1".equals(businessType)){
            title = userName + "将您加入到客户团队成员中";
            content = "客户名称【"+businessName+"】，可点击查看详情。";
            contentUnify = userName + " 将您加入到客户团队成员中，客户名称【"+businessName+"】，请知悉。";
            url = "/crm/kh/khxq";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/clientDetails?row="+"\""+businessId+"\"";
        }else if("3".equals(businessType)){
            title = userName + "将您加入到联系人团队成员中";
            content = "联系人名称【"+businessName+"】，可点击查看详情。";
            contentUnify = userName + " 将您加入到联系人团队成员中，联系人【"+businessName+"】，请知悉。";
            url = "/crm/lxr/lxrxq";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/contactDetails?row="+"\""+businessId+"\"";
        }else if("2".equals(businessType)){
            title = userName + "将您加入到商机团队成员中";
            content = "商机名称【"+businessName+"】，可点击查看详情。";
            // Among addition notices only the opportunity text carries the 【团队动态】 prefix.
            contentUnify = "【团队动态】" + userName + " 将您加入到商机团队成员中，商机名称【"+businessName+"】，请知悉。";
            url = "/crm/sj/sjxq/xxzl";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/businessDetails?row="+"\""+businessId+"\"";
        }else if("4".equals(businessType)){
            title = userName + "将您加入到线索团队成员中";
            // From leads onward the push content names the record only in brackets, without a
            // label.
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将您加入线索团队成员中，线索名称："+businessName+"，请知悉。";
            url = "/crm/schd/xsxq";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/clueDetails?row="+"\""+businessId+"\"";
        }else if("5".equals(businessType)){
            title = userName + "将您加入到市场活动团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到市场活动团队成员中，活动名称【"+businessName+"】，请知悉。";
            url = "/crm/schd/schdxq";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/activityDetails?row="+"\""+businessId+"\"";
        }else if("10".equals(businessType)){
            title = userName + "将您加入到产品团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到产品团队成员中，产品名称【"+businessName+"】，请知悉。";
            url = "/chanpinguanli/01pageFolder/chanpin/cpxq";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/productDetails?row="+"\""+businessId+"\"";
        }else if("14".equals(businessType)){
            title = userName + "将您加入到挂图作战团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到挂图作战团队成员中，挂图作战名称【"+businessName+"】，请知悉。";
            url = "/crm";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/wallchart/wallDetails?row="+"\""+businessId+"\"";
        }else if("17".equals(businessType)){
            title = userName + "将您加入到代理商团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到代理商团队成员中，代理商名称【"+businessName+"】，请知悉。";
            url = "/crm/sy/yddsy";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/agentDetails?row="+"\""+businessId+"\"";
        }else if("18".equals(businessType)){
            title = userName + "将您加入到代理商联系人团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到代理商联系人团队成员中，代理商联系人名称【"+businessName+"】，请知悉。";
            url = "/crm/sy/yddsy";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/contactAgentDetails?row="+"\""+businessId+"\"";
        }else if("12".equals(businessType)){
            title = userName + "将您加入到竞争对手团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到竞争对手团队成员中，竞争对手名称【"+businessName+"】，请知悉。";
            url = "/crm/sy/yddsy";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/index"+"\""+businessId+"\"";
        }else if("21".equals(businessType)){
            title = userName + "将您加入到竞争对手联系人团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到竞争对手联系人团队成员中，竞争对手联系人名称【"+businessName+"】，请知悉。";
            url = "/crm/sy/yddsy";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/index"+"\""+businessId+"\"";
        }else if("23".equals(businessType)){
            title = userName + "将您加入到客户服务团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到客户服务团队成员中，客户服务名称【"+businessName+"】，请知悉。";
            url = "/crm/sy/yddsy";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/workListDetail?row="+"\""+businessId+"\"";
        }else if("19".equals(businessType)){
            title = userName + "将您加入到价格表团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到价格表团队成员中，价格表名称【"+businessName+"】，请知悉。";
            url = "/crm/sy/yddsy";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/quote/pricelist/priceListDetails?row="+"\""+businessId+"\"";
        }else if("20".equals(businessType)){
            title = userName + "将您加入到报价单团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到报价单团队成员中，报价单名称【"+businessName+"】，请知悉。";
            url = "/crm/sy/yddsy";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/quote/quotation/quotationDetails?row="+"\""+businessId+"\"";
        }else if("6".equals(businessType)){
            // For contract, bid, order, invoice, refund and refund-claim codes the mobile route
            // keeps the home default; only the web link is specific.
            title = userName + "将您加入到合同团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到合同团队成员中，合同名称【"+businessName+"】，请知悉。";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/contractDetails?row="+"\""+businessId+"\"";
        }else if("31".equals(businessType)){
            title = userName + "将您加入到投标团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到投标团队成员中，投标名称【"+businessName+"】，请知悉。";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/tbModule/toubiaoDetails?row="+"\""+businessId+"\"";
        }else if("24".equals(businessType)){
            title = userName + "将您加入到订单团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到订单团队成员中，订单编号【"+businessName+"】，请知悉。";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/orderDetails?row="+"\""+businessId+"\"";
        }else if("25".equals(businessType)){
            title = userName + "将您加入到发票团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到发票团队成员中，申请编号【"+businessName+"】，请知悉。";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/invoiceDetails?row="+"\""+businessId+"\"";
        }else if("26".equals(businessType)){
            title = userName + "将您加入到回款团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到回款团队成员中，回款编号【"+businessName+"】，请知悉。";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/refundDetails?row="+"\""+businessId+"\"";
        }else if("27".equals(businessType)){
            title = userName + "将您加入到回款认领团队成员中";
            content = "【"+businessName+"】，可点击查看详情";
            contentUnify = userName + " 将你加入到回款认领团队成员中，认领单号【"+businessName+"】，请知悉。";
            unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/refundClaimDetails?row="+"\""+businessId+"\"";
        }
        // Both channels address every user in one message: the push takes the list itself, the
        // unified message gets the ids comma-joined.
        EimPushUtil.pushJqxArticleMessage(title, content, url, businessId.toString(), users);
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        addSysMessageType.setBusinessAddress(unifyWebUrl);
        String userIdToString = StringUtil.join(users, ",");
        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, userName, unifyWebUrl, "");
        UnifyUtil.sendMessage(addSysMessageType);
    }

    /**
     * Adds one person to many records of one type in a single batch insert; unlike
     * insertTeamMember it does not check for existing active rows and sets no member role.
     */
    @Override
    public boolean insertTeamMemberBatch(String memberName, Long personId, List<Long> businessIdList, String modifyPower, String isCharge, LocalDateTime date, String businessType) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // The department is looked up once and reused for every row.
        PersonWithDepInfo dep=CommonUtills.selectDepIdName(personId.toString());
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        for (Long businessId : businessIdList) {
            TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
            teamMeberEntity.setTeamMeberId(Long.valueOf(CommonUtills.generateAssignId()));
            teamMeberEntity.setTeamMeberName(memberName);
            teamMeberEntity.setPersonId(personId);
            teamMeberEntity.setBusinessId(businessId);
            teamMeberEntity.setBusinessType(businessType);
            teamMeberEntity.setModifyPower(modifyPower);
            teamMeberEntity.setIsCharge(isCharge);
            teamMeberEntity.setCreatePerson(user.getUserId());
            teamMeberEntity.setCreatePersonName(user.getUserName());
            teamMeberEntity.setCreateTime(date);
            teamMeberEntity.setUpdatePerson(user.getUserId());
            teamMeberEntity.setUpdateTime(date);
            teamMeberEntity.setUpdatePersonName(user.getUserName());
            // Every row is active from the start and shares the caller-supplied timestamp for
            // create and update.
            teamMeberEntity.setDelFlag("0");

            if(ToolUtil.isNotEmpty(dep)){
                teamMeberEntity.setOwnDepartment(dep.getDepartmentId());
                teamMeberEntity.setOwnDepartmentName(dep.getDepartmentName());
            }

            teamMeberEntityList.add(teamMeberEntity);
        }
        // Returns the batch save result for all rows together.
        return this.saveBatch(teamMeberEntityList);
    }

    /**
     * Returns the person ids of active members with memberRole "2" on the given business id; the
     * query does not filter by business type and keeps duplicates when a person has several
     * matching rows.
     */
    @Override
    public List<Long> getPreSaleSupport(Long opportunityId) {
        return this.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessId, opportunityId).eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getMemberRole, "2"))
                .stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
    }
}
