/*
 * Keeps CRM follow-up records and the business objects they concern (customers, opportunities,
 * contacts, leads, campaigns, agents) in step. add and update copy the incoming view to the
 * TrackRecord entity, store linked contact and opportunity ids and names as joined strings, write
 * TrackRecordRelation rows for every related id, and push follow-up times back to the owning
 * objects through updateNextTime. delete logically removes a record and its relations, then
 * recomputes which record each module row points to as its latest. followUpList and
 * trackRecordDetails enrich mapper rows with names from the other modules' API services. Visit
 * records can also create a derived benchmark-customer record linked back through
 * originalRecordId.
 */
package com.garnedor.crm.common.trackrecord.service.serviceImpl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.service.IAgentContactApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.agent.api.vo.AgentContactApiVo;
import com.garnedor.crm.ai.api.aiTrackRecord.service.IRecordSummaryApiService;
import com.garnedor.crm.common.api.config.CommonUnifyProperties;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.RecordModuleEnum;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordTypeDto;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.baseconfig.service.ICrmBaseConfigService;
import com.garnedor.crm.common.message.util.EimPushUtil;
import com.garnedor.crm.common.trackrecord.dao.TrackRecordMapper;
import com.garnedor.crm.common.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.common.trackrecord.model.SearchView;
import com.garnedor.crm.common.trackrecord.model.TrackRecord;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;
import com.garnedor.crm.common.trackrecord.service.TrackRecordRelationService;
import com.garnedor.crm.common.trackrecord.service.TrackRecordService;
import com.garnedor.crm.common.trackrecord.service.TrackRecordVisitorsService;
import com.garnedor.crm.common.trackrecord.vo.TrackRecordVo;
import com.garnedor.crm.core.api.competitor.service.ICompetitorAPIService;
import com.garnedor.crm.core.api.competitor.vo.CompetitorAPIVo;
import com.garnedor.crm.core.api.competitoranalysis.service.ICompetitorAnalysisAPIService;
import com.garnedor.crm.core.api.competitoranalysis.vo.CompetitorAnalysisAPIVo;
import com.garnedor.crm.core.api.contact.service.IContactAPIService;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.focus.service.IFocusAPIService;
import com.garnedor.crm.core.api.leads.service.ILeadsAPIService;
import com.garnedor.crm.core.api.leads.vo.LeadsAPIVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityAPIService;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.unify.service.IUnifyAPIService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 跟进记录服务实现类
 * </p>
 */
@Service
public class TrackRecordServiceImpl extends ServiceImpl<TrackRecordMapper, TrackRecord> implements TrackRecordService {
    /**
     * Used only to log failures of the asynchronous AI summary task that update starts, since that
     * task's exceptions never reach the caller.
     */
    private static final Logger log = LoggerFactory.getLogger(TrackRecordServiceImpl.class);

    /**
     * Custom queries beyond the generic CRUD inherited from ServiceImpl: the paged list, details,
     * the latest record per business id, the batch update of module record pointers, and the
     * delete variants.
     */
    @Resource
    private TrackRecordMapper trackRecordMapper;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private ILeadsAPIService leadsAPIService;
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private ICustomerAPIService customerAPIService;
    @Resource
    private IContactAPIService contactAPIService;
    /**
     * Same service type as trackRecordRelationService below. add, update, updateBussinessRecord,
     * mergeTrackRecord and the benchmark helper use this field; delete uses the other one for its
     * logical delete.
     */
    @Resource
    private TrackRecordRelationService recordRelationService;
    @Resource
    private IMarketingActivityAPIService marketingActivityAPIService;
    @Resource
    private TrackRecordVisitorsService trackRecordVisitorsService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private IFocusAPIService focusAPIService;
    @Resource
    private ICompetitorAPIService competitorAPIService;
    /**
     * Supplies the CRM base URL that add prefixes to every message-center link it builds.
     */
    @Resource
    private CommonUnifyProperties commonUnifyProperties;
    @Resource
    private IAgentApiService agentAPIService;
    @Resource
    private IAgentContactApiService agentContactAPIService;
    @Resource
    private IUnifyAPIService unifyAPIService;
    @Resource
    private ICompetitorAnalysisAPIService competitorAnalysisAPIService;
    @Resource
    private CrmCommonProperties crmCommonProperties;
    @Resource
    private ICrmBaseConfigService crmBaseConfigService;
    /**
     * Regenerates AI summaries for opportunities. It is called only from the background task at
     * the end of update.
     */
    @Resource
    private IRecordSummaryApiService recordSummaryApiService;
    /**
     * Used only by delete, to mark this record's relation rows as deleted once the latest-record
     * pointers have been recomputed.
     */
    @Resource
    private TrackRecordRelationService trackRecordRelationService;


    /**
    * 跟进列表
    * @param recordDto 跟进记录dto
    */
    @Override
    public Page<TrackRecordVo> followUpList(TrackRecordDto recordDto) {
        // The page from the DTO is both the paging input to the mapper and the object returned.
        // Paging totals set by the query stay on it, and only its records are replaced at the end.
        Page<TrackRecordVo> page = recordDto.getPage();
        // 类型为9时不限维度，只查询数据产生类型为1的跟进记录
        if ("9".equals(recordDto.getRecordBusinessType())) {
            // These changes are made on the caller's DTO, so after this call the caller sees the
            // cleared business type and the forced produce type.
            recordDto.setRecordBusinessType(null);
            recordDto.setProduceType("1");
        }
        List<TrackRecordVo> list = trackRecordMapper.followUpList(page, recordDto);
        //获取字典表中的职位数据
        List<DicVo> positionDic = new ArrayList<>();
        // The position dictionary is loaded only when the page has rows, so an empty page costs no
        // dictionary call. It is read only when labelling visitors of visit records further down.
        if (!list.isEmpty()) {
            positionDic = sysDicRefService.getDicListByType("cust_position");

        }
        // Per-call cache of display names. The key is the business type concatenated with the type
        // id, so type "1" and id 42 give key "142". Rows that share an object reuse one lookup.
        // Leads rows bypass this cache.
        Map<String, String> nameMap = new HashMap<>();
        for (TrackRecordVo trackRecordVo : list) {
            //客户维度跟进
            if (trackRecordVo.getBusinessType().equals("1")) {
                // Linked opportunity ids are stored on the record as one comma-joined string, as
                // written by add. Each piece must parse as a Long. All ids are resolved in one
                // batch call and turned into id/name maps for the front end.
                if (HussarUtils.isNotEmpty(trackRecordVo.getOpportunityId())) {
                    List<Long> opportunityIds = Arrays.stream(trackRecordVo.getOpportunityId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    List<OpportunityAPIVo> opportunityAPIVoList = opportunityAPIService.selectList(opportunityIds);
                    List<Map<String, String>> mapList = new ArrayList<>();
                    if (ToolUtil.isNotEmpty(opportunityAPIVoList)) {
                        for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                            Map<String, String> map = new HashMap<>();
                            map.put("opportunityId", String.valueOf(opportunityAPIVo.getOpportunityId()));
                            map.put("opportunityName", opportunityAPIVo.getOpportunityName());
                            mapList.add(map);
                        }
                    }
                    // The list is set even when the lookup finds nothing. A row with stored ids
                    // therefore gets an empty list rather than null.
                    trackRecordVo.setAssociateOpportunity(mapList);
                }
                if (HussarUtils.isNotEmpty(trackRecordVo.getContactId())) {
                    List<Long> contactIds = Arrays.stream(trackRecordVo.getContactId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    List<ContactAPIVo> contactAPIVoList = contactAPIService.selectList(contactIds);
                    List<Map<String, String>> mapList = new ArrayList<>();
                    if (ToolUtil.isNotEmpty(contactAPIVoList)) {
                        for (ContactAPIVo contactAPIVo : contactAPIVoList) {
                            Map<String, String> map = new HashMap<>();
                            map.put("contactId", String.valueOf(contactAPIVo.getContactId()));
                            map.put("contactName", contactAPIVo.getContactName());
                            mapList.add(map);
                        }
                    }
                    trackRecordVo.setAssociateContact(mapList);
                }
                // The customer is fetched only on a cache miss. If it is not found, nothing is
                // cached and the row keeps the business name the mapper returned.
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    CustomerAPIVo customer = customerAPIService.selectOne(trackRecordVo.getTypeId());
                    if (HussarUtils.isNotEmpty(customer)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), customer.getCustomerName());
                    }
                }
                // The literal "1" prefix matches the key built above because this branch runs only
                // when the business type equals "1". The same pattern repeats with "2", "3" and
                // the campaign id below.
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("1" + trackRecordVo.getTypeId())) ?
                        nameMap.get("1" +trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
            // 商机维度跟进
            if (trackRecordVo.getBusinessType().equals("2")) {
                // Opportunity-dimension rows resolve their linked contacts the same way as
                // customer rows, but they do not resolve linked opportunities.
                if (HussarUtils.isNotEmpty(trackRecordVo.getContactId())) {
                    List<Long> contactIds = Arrays.stream(trackRecordVo.getContactId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    List<ContactAPIVo> contactAPIVoList = contactAPIService.selectList(contactIds);
                    List<Map<String, String>> mapList = new ArrayList<>();
                    if (ToolUtil.isNotEmpty(contactAPIVoList)) {
                        for (ContactAPIVo contactAPIVo : contactAPIVoList) {
                            Map<String, String> map = new HashMap<>();
                            map.put("contactId", String.valueOf(contactAPIVo.getContactId()));
                            map.put("contactName", contactAPIVo.getContactName());
                            mapList.add(map);
                        }
                    }
                    trackRecordVo.setAssociateContact(mapList);
                }
                // Competitors use value/label keys rather than id/name keys. This is the same
                // shape trackRecordDetails returns for competitors.
                if (HussarUtils.isNotEmpty(trackRecordVo.getCompetitorId())) {
                    List<Long> competitorIds = Arrays.stream(trackRecordVo.getCompetitorId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    List<CompetitorAPIVo> competitorAPIVoList = competitorAPIService.listByIds(competitorIds);
                    List<Map<String, String>> mapList = new ArrayList<>();
                    if (CollectionUtil.isNotEmpty(competitorAPIVoList)) {
                        for (CompetitorAPIVo competitorAPIVo : competitorAPIVoList) {
                            Map<String, String> map = new HashMap<>();
                            map.put("value", String.valueOf(competitorAPIVo.getCompetitorId()));
                            map.put("label", competitorAPIVo.getCompetitorName());
                            mapList.add(map);
                        }
                    }
                    trackRecordVo.setCompetitorIdNameList(mapList);
                }
                // On a cache miss the opportunity name is resolved through selectOneOverride. A
                // missing opportunity leaves the stored business name in place.
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    OpportunityAPIVo opportunity = opportunityAPIService.selectOneOverride(trackRecordVo.getTypeId());
                    if (HussarUtils.isNotEmpty(opportunity)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), opportunity.getOpportunityName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("2" + trackRecordVo.getTypeId())) ?
                        nameMap.get("2" +trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
            //联系人
            if (trackRecordVo.getBusinessType().equals("3")) {
                // Contact rows only get their display name refreshed. They carry no associated
                // lists.
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    ContactAPIVo contact = contactAPIService.selectOne(trackRecordVo.getTypeId());
                    if (HussarUtils.isNotEmpty(contact)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), contact.getContactName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("3" + trackRecordVo.getTypeId())) ?
                        nameMap.get("3" +trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
            //线索
            if (trackRecordVo.getBusinessType().equals("4")) {
                // Leads are looked up on every row, without the cache. Only the first lead
                // returned supplies the name, and an empty result keeps the stored name.
                List<LeadsAPIVo> ledas = leadsAPIService.selectList(trackRecordVo.getTypeId());
                if (ledas.size() > 0) {
                    trackRecordVo.setBusinessName(ledas.get(0).getLeadsName());
                }
            }
            //市场活动
            if (trackRecordVo.getBusinessType().equals(CrmBusinessTypeEnum.CAMPAIGN.getId())) {
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    // The campaign lookup receives the record's delflag together with the id.
                    MarketingActivityAPIVo marketingActivityEntity = marketingActivityAPIService.selectOne(trackRecordVo.getTypeId(), trackRecordVo.getDelflag());
                    if (HussarUtils.isNotEmpty(marketingActivityEntity)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), marketingActivityEntity.getCampaignName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get(CrmBusinessTypeEnum.CAMPAIGN.getId() + trackRecordVo.getTypeId())) ?
                        nameMap.get(CrmBusinessTypeEnum.CAMPAIGN.getId() +trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
            // 代理商维度跟进
            if (trackRecordVo.getBusinessType().equals(CrmBusinessTypeEnum.AGENT.getId())) {
                //获取联系人和商机
                if (HussarUtils.isNotEmpty(trackRecordVo.getOpportunityId())) {
                    // Agent rows resolve linked opportunities through the opportunity service and
                    // linked contacts through the agent-contact service, matching how add stores
                    // agent contacts. No business-name lookup is done for agents.
                    List<Long> opportunityIds = Arrays.stream(trackRecordVo.getOpportunityId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    List<OpportunityAPIVo> opportunityAPIVoList = opportunityAPIService.selectList(opportunityIds);
                    List<Map<String, String>> mapList = new ArrayList<>();
                    if (ToolUtil.isNotEmpty(opportunityAPIVoList)) {
                        for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                            Map<String, String> map = new HashMap<>();
                            map.put("opportunityId", String.valueOf(opportunityAPIVo.getOpportunityId()));
                            map.put("opportunityName", opportunityAPIVo.getOpportunityName());
                            mapList.add(map);
                        }
                    }
                    trackRecordVo.setAssociateOpportunity(mapList);
                }
                // The front end gets the same contactId/contactName keys as other types, even
                // though the values come from agent-contact fields.
                if (HussarUtils.isNotEmpty(trackRecordVo.getContactId())) {
                    List<Long> contactIds = Arrays.stream(trackRecordVo.getContactId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    List<AgentContactApiVo> contactAPIVoList = agentContactAPIService.selectList(contactIds);
                    List<Map<String, String>> mapList = new ArrayList<>();
                    if (ToolUtil.isNotEmpty(contactAPIVoList)) {
                        for (AgentContactApiVo agentContactApiVo : contactAPIVoList) {
                            Map<String, String> map = new HashMap<>();
                            map.put("contactId", String.valueOf(agentContactApiVo.getAgentContactId()));
                            map.put("contactName", agentContactApiVo.getAgentContactName());
                            mapList.add(map);
                        }
                    }
                    trackRecordVo.setAssociateContact(mapList);
                }
            }
            //拜访记录
            if ("5".equals(trackRecordVo.getRecordType())) {
                // Visitors of each visit row are loaded in their saved display order, one query
                // per visit row on the page.
                List<TrackRecordVisitors> visitors = trackRecordVisitorsService.list(new LambdaQueryWrapper<TrackRecordVisitors>()
                        .eq(TrackRecordVisitors::getRecordId, trackRecordVo.getRecordId())
                        .orderByAsc(TrackRecordVisitors::getShowOrder));
                StringBuilder visitorNames = new StringBuilder();
                if (HussarUtils.isNotEmpty(visitors)) {
                    trackRecordVo.setVisitors(visitors);
                    for (TrackRecordVisitors visitor : visitors) {
                        String positionName = "";
                        // The first dictionary entry whose value equals the visitor's position id
                        // wins. Its label is also written onto the visitor object returned in the
                        // row. A visitor with no match keeps an empty position.
                        if (positionDic != null) {
                            for (DicVo dicVo : positionDic) {
                                if (dicVo.getValue().equals(visitor.getPositionId())) {
                                    positionName = dicVo.getLabel();
                                    visitor.setPositonName(positionName);
                                    break;
                                }
                            }
                        }
                        //有职位
                        if (StringUtil.isNotBlank(positionName)) {
                            // Each entry is prefixed with a full-width comma. For example, visitor
                            // A with position P followed by B without one gives "，A（P），B".
                            visitorNames.append("，").append(visitor.getName()).append("（").append(positionName).append("）");
                        } else {
                            visitorNames.append("，").append(visitor.getName());
                        }
                    }
                    if (visitorNames.length() > 0) {
                        // Drops the leading separator, so the example above becomes "A（P），B".
                        visitorNames = new StringBuilder(visitorNames.substring(1));
                    }
                    trackRecordVo.setVisitorNames(visitorNames.toString());
                }
            }
        }
        // The enriched objects are the same ones the mapper returned, modified in place and now
        // set as the page's records.
        page.setRecords(list);
        return  page;
    }

    /**
     * 新增跟进记录
     * @param trackRecord 跟进记录vo
     */
    @Override
    @Transactional
    public  Boolean add(TrackRecordVo trackRecord){
        // Every record saved through add starts undeleted, whatever delflag the caller sent.
        trackRecord.setDelflag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // A null id marks a new record. It gets a generated id and creator and department fields
        // from the logged-in user. When the caller supplies an id these fields are left as sent,
        // and saveOrUpdate below decides by that id.
        if(trackRecord.getRecordId() == null){
            trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            trackRecord.setCreatePerson(user.getUserId());
            trackRecord.setCreatePersonName(user.getUserName());
            trackRecord.setCreateTime(date);
            trackRecord.setDepartmentId(user.getDeptId());
            trackRecord.setDepartmentName(user.getDeptName());
        }
        // Attached files are bound to the record id, so this must run after the id is assigned
        // above.
        if (CollectionUtil.isNotEmpty(trackRecord.getFileId())) {
            //调用api添加fileinfo表
            FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
            fileInfoDto.setBusinessId(String.valueOf(trackRecord.getRecordId()));
            fileInfoDto.setIds(trackRecord.getFileId());
            fileInfoAPIService.insertFileInfo(fileInfoDto);
        }

        // 新增跟进记录
        if (ToolUtil.isEmpty(trackRecord.getCreateTime())) {
            // 创建时间
            trackRecord.setCreateTime(date);
        }
        //判断是商机跟进 更新商机状态未开始--》跟进中
        if (trackRecord.getBusinessType().equals(CrmBusinessTypeEnum.OPPORTUNITY.getId())) {
            // The opportunity named by typeId is assumed to exist. Its state moves from "1" to "2"
            // only on its first follow-up; records in any other state are left unchanged.
            OpportunityAPIVo opportunityEntity = opportunityAPIService.getById(trackRecord.getTypeId());
            if(opportunityEntity.getState().equals("1")){
                opportunityEntity.setState("2");
                opportunityAPIService.updateById(opportunityEntity);
            }

            // 同步修改商机的结束时间、金额、赢单率、预算金额、我方是否立项、采购方式、招投标时间
            Map<String, Object> paramMap = new HashMap<>();
            // Only the opportunity fields actually sent with the record are put into paramMap,
            // keyed by field name, so editOpportunity receives just the provided values.
            getOpportunityEditParam(trackRecord, paramMap, opportunityEntity);
            // 保存跟进记录时同步添加到竞品分析
            saveCompetitorAnalysis(trackRecord, opportunityEntity, date, user);

            // Runs after the competitor analysis save, using the parameter map built above.
            opportunityAPIService.editOpportunity(paramMap, trackRecord.getTypeId());
        } else if (trackRecord.getBusinessType().equals(CrmBusinessTypeEnum.LEADS.getId())) {
            // 修改线索相关信息  状态(未跟进--》跟进中)
            LeadsAPIVo leads = leadsAPIService.selectById(trackRecord.getTypeId());
            // The lead is assumed to exist. Its state moves from "1" to "2" only on its first
            // follow-up.
            if (leads.getState().equals("1")) {
                leads.setState("2");
                leadsAPIService.updateById(leads);
            }
        }
        //前端传递的state是商机的状态，跟进中字段要清空

        trackRecord.setState(null);
        // The entity copy is taken after the state is cleared, so the opportunity state sent by
        // the front end is not written to the track record.
        TrackRecord recordEntity =  BeanUtil.copy(trackRecord, TrackRecord.class);
        //关联表维护，跟进相关表维护
        List<Long> businessIds = new ArrayList<>();
        // Set by the opportunity, contact, customer and agent branches, and used only to extend
        // businessIds.
        Long customerId = null;
        // 当前跟进记录的维度
        businessIds.add(recordEntity.getTypeId());
        List<String> opportunityNameList = new ArrayList<>();
        // Linked opportunities are stored as joined strings. For example, ids [11, 12] named A and
        // B become "11,12" and "A、B". The id string comes from the request list, not the lookup,
        // and both fields are written only when the lookup finds at least one opportunity.
        if (ToolUtil.isNotEmpty(trackRecord.getOpportunityIdList())) {
            List<OpportunityAPIVo> opportunityAPIVoList = opportunityAPIService.selectList(trackRecord.getOpportunityIdList());
            if (ToolUtil.isNotEmpty(opportunityAPIVoList)) {
                for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                    opportunityNameList.add(opportunityAPIVo.getOpportunityName());
                }
                // Ids are joined with a comma so that followUpList and trackRecordDetails can
                // split them back into Long values.
                recordEntity.setOpportunityId(StringUtil.join(trackRecord.getOpportunityIdList(), ","));
                recordEntity.setOpportunityName(StringUtil.join(opportunityNameList, "、"));
            }

        }
        List<String> contactNameList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(trackRecord.getContactIdList())) {
            // Agent records take contact names from the agent-contact service, and every other
            // type uses the customer contact service. Both use the same joined-string format and
            // the same rule of writing only when the lookup returns something.
            if (trackRecord.getBusinessType().equals(CrmBusinessTypeEnum.AGENT.getId())) {
                List<AgentContactApiVo> agentContactApiVoList = agentContactAPIService.selectList(trackRecord.getContactIdList());
                if (ToolUtil.isNotEmpty(agentContactApiVoList)) {
                    for (AgentContactApiVo agentContactApiVo : agentContactApiVoList) {
                        contactNameList.add(agentContactApiVo.getAgentContactName());
                    }
                    recordEntity.setContactId(StringUtil.join(trackRecord.getContactIdList(), ","));
                    recordEntity.setContactName(StringUtil.join(contactNameList, "、"));
                }
            }else {
                List<ContactAPIVo> contactAPIVoList = contactAPIService.selectList(trackRecord.getContactIdList());
                if (ToolUtil.isNotEmpty(contactAPIVoList)) {
                    for (ContactAPIVo contactAPIVo : contactAPIVoList) {
                        contactNameList.add(contactAPIVo.getContactName());
                    }
                    recordEntity.setContactId(StringUtil.join(trackRecord.getContactIdList(), ","));
                    recordEntity.setContactName(StringUtil.join(contactNameList, "、"));
                }
            }
        }
        // Persists the record before the derived record, relations, visitors and module pointers
        // are written, since all of them refer to its id.
        saveOrUpdate(recordEntity);
        //拜访记录的同时新建拜访标杆客户记录
        if("9".equals(recordEntity.getRecordType())) {
            // The benchmark visit text needs a customer name. Customer records use their own
            // business name, opportunity records use the opportunity's customer name, and any
            // other type leaves it empty.
            String customerName = "";
            if("1".equals(recordEntity.getBusinessType())) {
                customerName = recordEntity.getBusinessName();
            }
            else if("2".equals(recordEntity.getBusinessType())) {
                OpportunityAPIVo opportunityAPIVo = opportunityAPIService.getById(recordEntity.getTypeId());
                customerName = opportunityAPIVo.getCustomerName();
            }
            saveOrUpdateVisitBenchmarkCustomerRecord(recordEntity,user,customerName,date);
        }
        // 推送给其他负责人的内容属性
        String title = "新增了一条跟进记录";
        // Mobile link used by the instant message. It starts at a default page, and the
        // opportunity, customer, leads and agent branches below replace it together with the
        // title.
        String url = "/crm/sy/yddsy";
        // Message-center link. It defaults to the CRM index and is replaced with a detail-page
        // link for opportunity, customer and agent records.
        String unifyWebUrl = commonUnifyProperties.getCrmUrl() + "/index";
        String content = trackRecord.getRecordContent();
        // 消息推送显示的 【】内内容
        String businessName = "";
        // 负责人
        Long chargerPersonId = null;
        // Product managers of linked opportunities. These are gathered only in the customer and
        // agent branches and later added to the notification recipients.
        List<String> productManagerIds = new ArrayList<>();
        // Pointer updates. Each entry tells updateModuleRecordBatch which module table row should
        // reference this record as its latest follow-up.
        List<TrackRecordTypeDto> trackRecordTypeDtos = new ArrayList<>();
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(recordEntity.getBusinessType())) {
            // Opportunity records point the opportunity, and its customer if it has one, at this
            // record. They add that customer to the relations and refresh each linked contact's
            // follow-up fields.
            OpportunityAPIVo opportunity = opportunityAPIService.getById(recordEntity.getTypeId());
            trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.OPPORTUNITY.getId()), trackRecord.getRecordId(), recordEntity.getTypeId()));
            businessName = opportunity.getOpportunityName();
            customerId = opportunity.getCustomerId();
            if (ToolUtil.isNotEmpty(customerId)) {
                businessIds.add(customerId);
                trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.CUSTOMER.getId()), trackRecord.getRecordId(), customerId));
            }
            chargerPersonId = opportunity.getChargePersonId();
            title = user.getUserName() + "新增了一条商机跟进记录";
            url = "/crm/sj/sjxq/xxzl";
            // The row id is wrapped in double quotes inside the query string, so id 7 gives
            // "/crm/businessDetails?row=\"7\"".
            unifyWebUrl = commonUnifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + recordEntity.getTypeId() + "\"";
            saveContactTrackRecord(trackRecord, businessIds, date, user);
        } else if (CrmBusinessTypeEnum.CONTACT.getId().equals(recordEntity.getBusinessType())) {
            // 维护联系人对应客户ID
            customerId = contactAPIService.getById(recordEntity.getTypeId()).getCustomerId();
            // Contact records also relate to the contact's customer. For contacts the message
            // title, links and charge person keep their defaults.
            businessIds.add(customerId);
        } else if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(recordEntity.getBusinessType())) {
            // Customer records refresh linked contacts and opportunities and collect product
            // managers. They point the customer and every linked opportunity at this record.
            customerId = recordEntity.getTypeId();
            CustomerAPIVo customer = customerAPIService.selectById(customerId);
            businessName = customer.getCustomerName();
            title = user.getUserName() + "新增了一条客户跟进记录";
            url = "/crm/kh/khxq";
            unifyWebUrl = commonUnifyProperties.getCrmUrl() + "/crm/clientDetails?row=" + "\"" + recordEntity.getTypeId() + "\"";
            chargerPersonId = customer.getChargePersonId();

            //客户跟进时维护对应的联系人和商机
            // 跟进联系人
            saveContactTrackRecord(trackRecord, businessIds, date, user);
            // 跟进商机
            saveOpportunityTrackRecord(trackRecord, productManagerIds, businessIds, date, user);
            //维护客户和商机表中的跟进记录关联信息
            trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.CUSTOMER.getId()), trackRecord.getRecordId(), customerId));
            // Each linked opportunity gets its own pointer entry, so all of them show this record
            // as their latest follow-up.
            if(ToolUtil.isNotEmpty(trackRecord.getOpportunityIdList())){
                for(Long opportunityId : trackRecord.getOpportunityIdList()) {
                    trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.OPPORTUNITY.getId()), trackRecord.getRecordId(), opportunityId));
                }
            }
        } else if (CrmBusinessTypeEnum.LEADS.getId().equals(recordEntity.getBusinessType())) {
            // Leads change only the message title, business name and mobile link. The
            // message-center link keeps the index default, and no charge person is set.
            LeadsAPIVo leads = leadsAPIService.selectById(recordEntity.getTypeId());
            businessName = leads.getLeadsName();
            title = user.getUserName() + "新增了一条线索跟进记录";
            url = "/crm/schd/xsxq";
        } else if (CrmBusinessTypeEnum.AGENT.getId().equals(recordEntity.getBusinessType())) {
            // Agent records update linked contacts through the agent-contact service. They repeat
            // the opportunity update logic of saveOpportunityTrackRecord inline and produce no
            // pointer updates.
            AgentApiVo agent = agentAPIService.getById(recordEntity.getTypeId());
            businessName = agent.getAgentName();
            title = user.getUserName() + "新增了一条代理商跟进记录";
            url = "/crm/sy/yddsy";
            unifyWebUrl = commonUnifyProperties.getCrmUrl() + "/crm/agentDetails?row=" + "\"" + recordEntity.getTypeId() + "\"";
            chargerPersonId = agent.getChargePerson();
            if (ToolUtil.isNotEmpty(trackRecord.getContactIdList())) {
                for (Long contactId : trackRecord.getContactIdList()) {
                    // Each agent contact joins the relations and gets a partial update carrying
                    // only its id, the track and change times, the changing user, and the next
                    // time when one was sent.
                    businessIds.add(contactId);
                    // 修改联系人相关信息
                    AgentContactApiVo agentContact = new AgentContactApiVo();
                    agentContact.setAgentContactId(contactId);
                    if (trackRecord.getNextTime() != null) {
                        agentContact.setNextTime(trackRecord.getNextTime());
                    }
                    agentContact.setTrackTime(date);
                    agentContact.setChangeTime(date);
                    agentContact.setChangePerson(user.getUserId());
                    agentContact.setChangePersonName(user.getUserName());
                    agentContactAPIService.updateById(agentContact);
                }
            }
            if (ToolUtil.isNotEmpty(trackRecord.getOpportunityIdList())) {
                for (Long opportunityId : trackRecord.getOpportunityIdList()) {
                    // 产品经理
                    List<String> managerIds = opportunityAPIService.opportunityProductManagerList(opportunityId, "0", null);
                    if (CollectionUtil.isNotEmpty(managerIds)) {
                        productManagerIds.addAll(managerIds);
                    }
                    businessIds.add(opportunityId);

                    // 修改商机相关信息
                    OpportunityAPIVo opportunityEntity = new OpportunityAPIVo();
                    opportunityEntity.setOpportunityId(opportunityId);
                    if (trackRecord.getNextTime() != null) {
                        opportunityEntity.setNextTime(trackRecord.getNextTime());
                    }
                    opportunityEntity.setTrackTime(date);
                    opportunityEntity.setTrackPerson(user.getUserId());
                    opportunityEntity.setTrackPersonName(user.getUserName());
                    opportunityEntity.setChangeTime(date);
                    opportunityEntity.setChangePerson(user.getUserId());
                    opportunityEntity.setChangePersonName(user.getUserName());
                    opportunityAPIService.updateById(opportunityEntity);
                }
            }
            // 关联客户
            if (recordEntity.getAssociatedCustomerId() != null) {
                // An associated customer, when set, is also related to the record.
                customerId = recordEntity.getAssociatedCustomerId();
                businessIds.add(customerId);
            }
        }

        //关联拜访人  拜访记录 保存拜访人名称到记录表中
        if(CollectionUtil.isNotEmpty(trackRecord.getVisitors())){
            // Nameless visitors are dropped and the rest are numbered before the batch save. The
            // size check skips the save when every visitor was dropped.
            getTrackRecordVisitors(trackRecord.getRecordId(), trackRecord.getVisitors());
            if(trackRecord.getVisitors().size() > 0 ){
                trackRecordVisitorsService.saveBatch(trackRecord.getVisitors());}
        }

        // Relation rows are saved for every non-null id collected in businessIds, which includes
        // at least the record's own type id when that is set.
        recordRelationService.saveBatch(saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));

        // Only opportunity and customer records produce pointer entries. For other types the batch
        // update is skipped.
        if(HussarUtils.isNotEmpty(trackRecordTypeDtos)) {
            trackRecordMapper.updateModuleRecordBatch(trackRecordTypeDtos);
        }

        // A null isUpdate marks this as a new follow-up, so updateNextTime also stamps track and
        // change fields and not just the next time.
        updateNextTime(trackRecord.getBusinessType(), trackRecord.getTypeId(), trackRecord.getNextTime(), date, null);

        // 产品经理、负责人、关注人
        List<String> userIds = new ArrayList<>();
        // 关注人
        List<String> focusId = focusAPIService.selectCreateId(trackRecord.getBusinessType(), trackRecord.getTypeId());
        // Recipients are the object's followers, the collected product managers and the charge
        // person.
        if (CollectionUtil.isNotEmpty(focusId)) {
            userIds.addAll(focusId);
        }
        if (CollectionUtil.isNotEmpty(productManagerIds)) {
            userIds.addAll(productManagerIds);
        }
        // chargerPersonId is set only by the opportunity, customer and agent branches, so other
        // types add no charge person.
        if (CollectionUtil.isNotEmpty(chargerPersonId)) {
            userIds.add(String.valueOf(chargerPersonId));
        }
        String contentIM = "";
        if (CollectionUtil.isNotEmpty(userIds)) {
            // Duplicates are removed so each person gets one message, for example a follower who
            // is also the charge person. The current user is then removed because they made the
            // change.
            userIds = userIds.stream().distinct().collect(Collectors.toList());
            // 去除当前跟进记录人
            userIds.removeIf(id -> HussarUtils.toStr(user.getUserId()).equals(id));
            if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(recordEntity.getBusinessType())
                    || CrmBusinessTypeEnum.CUSTOMER.getId().equals(recordEntity.getBusinessType())
                    || CrmBusinessTypeEnum.LEADS.getId().equals(recordEntity.getBusinessType())
                    || CrmBusinessTypeEnum.AGENT.getId().equals(recordEntity.getBusinessType())){
                // Only these four types get the business name in brackets before the content. For
                // any other type the instant message body stays empty.
                contentIM = "【" + businessName + "】" + content;
            }
            // 即时通讯内部消息推送
            EimPushUtil.pushJqxArticleMessage(title, contentIM, url,
                    String.valueOf(recordEntity.getTypeId()), userIds);

            // 消息中心提醒
            String contentUnify = "【跟进记录提醒】" + user.getUserName() + " 新增了一条【" + businessName + "】的跟进记录，跟进内容：" + content + "。";
            String userIdToString = StringUtil.join(userIds, ",");
            // The message center receives the recipients as one comma-joined string and the
            // current time as the send time.
            unifyAPIService.unifySendMessage(contentUnify, date, user, userIdToString, user.getUserName(), unifyWebUrl, "");
        }
        // Returns true whenever no exception escapes. Runtime failures from any step roll back the
        // transaction under @Transactional.
        return true;
    }

    /**
     * Copies the opportunity fields sent on the record into paramMap under the keys
     * editOpportunity reads. String fields are copied only when non-empty, objects only when
     * non-null, and the tender date only when not blank. With nothing sent, the map stays empty.
     */
    private void getOpportunityEditParam(TrackRecordVo trackRecord, Map<String, Object> paramMap, OpportunityAPIVo opportunityEntity) {
        String endTime = trackRecord.getEndTime();
        String opportunityAmount = trackRecord.getOpportunityAmount();
        String opportunityWinRate = trackRecord.getOpportunityWinRate();
        if (HussarUtils.isNotEmpty(endTime)) {
            paramMap.put("endTime", trackRecord.getEndTime());
        }
        if (HussarUtils.isNotEmpty(opportunityAmount)) {
            paramMap.put("opportunityAmount", trackRecord.getOpportunityAmount());
        }
        if (HussarUtils.isNotEmpty(opportunityWinRate)) {
            paramMap.put("opportunityWinRate", trackRecord.getOpportunityWinRate());
        }
        if (trackRecord.getCustomerBudget() != null) {
            // 预算金额
            paramMap.put("customerBudget", trackRecord.getCustomerBudget());
        }
        if (trackRecord.getIsProjectApproval() != null) {
            // 我方是否立项
            paramMap.put("isProjectApproval", trackRecord.getIsProjectApproval());
        }
        if (trackRecord.getPurchaseMethod() != null) {
            // 采购方式
            paramMap.put("purchaseMethod", trackRecord.getPurchaseMethod());
        }
        if (StringUtils.isNotBlank(trackRecord.getTenderDate())) {
            // 招投标时间
            paramMap.put("tenderDate", trackRecord.getTenderDate());
        }
    }

    /**
     * 保存联系人跟进信息
     */
    private void saveContactTrackRecord(TrackRecordVo trackRecord, List<Long> businessIds, LocalDateTime date, SecurityUser user) {
        // Each contact id is appended to the caller's businessIds list, which grows as a side
        // effect. Each contact gets a partial entity with only its id, the track and change times,
        // the changing user, and the next time when one was sent.
        if (ToolUtil.isNotEmpty(trackRecord.getContactIdList())) {
            for (Long contactId : trackRecord.getContactIdList()) {
                businessIds.add(contactId);
                // 修改联系人相关信息
                ContactAPIVo contactEntity = new ContactAPIVo();
                contactEntity.setContactId(contactId);
                if (trackRecord.getNextTime() != null) {
                    contactEntity.setNextTime(trackRecord.getNextTime());
                }
                contactEntity.setTrackTime(date);
                contactEntity.setChangeTime(date);
                contactEntity.setChangePerson(user.getUserId());
                contactEntity.setChangePersonName(user.getUserName());
                contactAPIService.updateById(contactEntity);
            }
        }
    }

    /**
     * 保存商机跟进信息
     */
    private void saveOpportunityTrackRecord(TrackRecordVo trackRecord, List<String> productManagerIds, List<Long> businessIds, LocalDateTime date, SecurityUser user) {
        // Appends to both caller lists: product manager ids for notifications and opportunity ids
        // for relations. Each opportunity also gets a partial update with track and change fields,
        // and the next time when one was sent.
        if (ToolUtil.isNotEmpty(trackRecord.getOpportunityIdList())) {

            for (Long opportunityId : trackRecord.getOpportunityIdList()) {
                // 产品经理
                List<String> managerIds = opportunityAPIService.opportunityProductManagerList(opportunityId, "0", null);
                if (CollectionUtil.isNotEmpty(managerIds)) {
                    productManagerIds.addAll(managerIds);
                }
                businessIds.add(opportunityId);

                // 修改商机相关信息
                OpportunityAPIVo opportunityEntity = new OpportunityAPIVo();
                opportunityEntity.setOpportunityId(opportunityId);
                if (trackRecord.getNextTime() != null) {
                    opportunityEntity.setNextTime(trackRecord.getNextTime());
                }
                opportunityEntity.setTrackTime(date);
                opportunityEntity.setTrackPerson(user.getUserId());
                opportunityEntity.setTrackPersonName(user.getUserName());
                opportunityEntity.setChangeTime(date);
                opportunityEntity.setChangePerson(user.getUserId());
                opportunityEntity.setChangePersonName(user.getUserName());
                opportunityAPIService.updateById(opportunityEntity);
            }
        }
    }

    /**
     * 保存跟进记录维度表信息
     */
    private List<TrackRecordRelation> saveTrackRecordRelation(Long recordId, List<Long> businessIds) {
        // Turns the collected ids into unsaved relation rows for one record. Null or empty input
        // gives an empty list.
        List<TrackRecordRelation> relationList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(businessIds)) {
            for (Long businessId : businessIds) {
                // Null ids are skipped, for example when a contact has no customer.
                if (businessId == null) {
                    continue;
                }
                TrackRecordRelation recordRelation = new TrackRecordRelation();
                recordRelation.setRecordId(recordId);
                // 商机、客户、联系人、线索、市场活动等的id
                recordRelation.setTypeId(businessId);
                relationList.add(recordRelation);
            }
        }
        return relationList;
    }
    //关联拜访人  跟进记录 对拜访人传入值处理
    private void getTrackRecordVisitors(Long recordId, List<TrackRecordVisitors> visitors) {
        // Changes the list in place. Visitors without a name are removed, and the rest get the
        // record id and a 1-based show order by their final position. For example, [A, blank, B]
        // becomes A=1 and B=2.
        if (CollectionUtil.isNotEmpty(visitors)) {
            for (int i = 0; i < visitors.size(); i++) {
                if (StringUtil.isEmpty(visitors.get(i).getName())) {
                    //剔除name的值为空的visitors
                    visitors.remove(visitors.get(i));
                    // Steps the index back after a removal so the element that shifted into this
                    // slot is still checked.
                    i--;
                } else {
                    //赋值新添加上的跟进记录id
                    visitors.get(i).setRecordId(recordId);
                    //按照前台顺序排序记录
                    visitors.get(i).setShowOrder(i + 1);
                }
            }
        }
    }
    /**
     * 修改跟进记录
     * @param trackRecord 跟进记录vo
     */
    @Override
    @Transactional
    public Boolean update(TrackRecordVo trackRecord) {
        // Unlike add, update generates no id and sets no creator fields. The incoming record must
        // carry the id of an existing record.
        SecurityUser user = BaseSecurityUtil.getUser();
        // Any non-null file id list, even an empty one, is bound to the record here.
        if (trackRecord.getFileId() != null) {
            FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
            fileInfoDto.setBusinessId(String.valueOf(trackRecord.getRecordId()));
            fileInfoDto.setIds(trackRecord.getFileId());
            fileInfoAPIService.insertFileInfo(fileInfoDto);
        }
        LocalDateTime date = LocalDateTime.now();
        //先跟进记录 保存跟进联系人名称或者跟进商机名称到记录表中
        TrackRecord recordEntity = BeanUtil.copy(trackRecord, TrackRecord.class);
        // Linked opportunity and contact ids and names are rebuilt as joined strings, the same way
        // add builds them, before the save.
        List<String> opportunityNameList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(trackRecord.getOpportunityIdList())) {
            List<OpportunityAPIVo> opportunityAPIVoList = opportunityAPIService.selectList(trackRecord.getOpportunityIdList());
            if (ToolUtil.isNotEmpty(opportunityAPIVoList)) {
                for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                    opportunityNameList.add(opportunityAPIVo.getOpportunityName());
                }
                assert recordEntity != null;
                recordEntity.setOpportunityId(StringUtil.join(trackRecord.getOpportunityIdList(), ","));
                recordEntity.setOpportunityName(StringUtil.join(opportunityNameList, "、"));
            }

        }
        List<String> contactNameList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(trackRecord.getContactIdList())) {
            if (trackRecord.getBusinessType().equals(CrmBusinessTypeEnum.AGENT.getId())) {
                List<AgentContactApiVo> agentContactApiVoList = agentContactAPIService.selectList(trackRecord.getContactIdList());
                if (ToolUtil.isNotEmpty(agentContactApiVoList)) {
                    for (AgentContactApiVo agentContactApiVo : agentContactApiVoList) {
                        contactNameList.add(agentContactApiVo.getAgentContactName());
                    }
                    assert recordEntity != null;
                    recordEntity.setContactId(StringUtil.join(trackRecord.getContactIdList(), ","));
                    recordEntity.setContactName(StringUtil.join(contactNameList, "、"));
                }
            }else {
                List<ContactAPIVo> contactAPIVoList = contactAPIService.selectList(trackRecord.getContactIdList());
                if (ToolUtil.isNotEmpty(contactAPIVoList)) {
                    for (ContactAPIVo contactAPIVo : contactAPIVoList) {
                        contactNameList.add(contactAPIVo.getContactName());
                    }
                    assert recordEntity != null;
                    recordEntity.setContactId(StringUtil.join(trackRecord.getContactIdList(), ","));
                    recordEntity.setContactName(StringUtil.join(contactNameList, "、"));
                }
            }
        }
        // Saved by id. The whole copied view, including any fields it does not set, is passed to
        // saveOrUpdate.
        saveOrUpdate(recordEntity);
        //同时逻辑删除已同步的数据（OriginalRecordId为本条记录的RecordId）
        Long recordId = trackRecord.getRecordId();
        // Derived records are logically deleted before a new benchmark record may be created
        // below, so at most one derived record from this edit stays undeleted.
        update(new LambdaUpdateWrapper<TrackRecord>().eq(TrackRecord::getOriginalRecordId,recordId).set(TrackRecord::getDelflag,"1"));
        //拜访记录的同时新建拜访标杆客户记录
        if("9".equals(recordEntity.getRecordType())) {
            // Same customer-name rule as in add: the record's own name for customers, the
            // opportunity's customer name for opportunities, and empty otherwise.
            String customerName = "";
            if("1".equals(recordEntity.getBusinessType())) {
                customerName = recordEntity.getBusinessName();
            }
            else if("2".equals(recordEntity.getBusinessType())) {
                OpportunityAPIVo opportunityAPIVo = opportunityAPIService.getById(recordEntity.getTypeId());
                customerName = opportunityAPIVo.getCustomerName();
            }
            saveOrUpdateVisitBenchmarkCustomerRecord(recordEntity,user,customerName,date);
        }
        //商机维度时同步修改商机属性
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(trackRecord.getBusinessType())) {
            // Opportunity fields and competitor analysis are synced as in add. The opportunity
            // state is not advanced on edit.
            OpportunityAPIVo opportunity = opportunityAPIService.getById(trackRecord.getTypeId());
            Map<String, Object> paramMap = new HashMap<>();
            getOpportunityEditParam(trackRecord, paramMap, opportunity);
            // 保存跟进记录时同步添加到竞品分析
            saveCompetitorAnalysis(trackRecord, opportunity, date, user);
            opportunityAPIService.editOpportunity(paramMap, trackRecord.getTypeId());
        }

        //重新更新关联的客户的记录
        assert recordEntity != null;
        // Customer and agent records have their relations rebuilt from scratch: old rows are
        // removed, then the type id, contacts and opportunities are added again. Other types keep
        // their existing relation rows.
        if(CrmBusinessTypeEnum.CUSTOMER.getId().equals(recordEntity.getBusinessType())) {
            recordRelationService.remove(new LambdaQueryWrapper<TrackRecordRelation>()
                    .eq(TrackRecordRelation::getRecordId,recordEntity.getRecordId()));
            // Unlike add, the rebuilt list does not include the customers of opportunities or
            // contacts.
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(trackRecord.getTypeId());
            if (CollectionUtil.isNotEmpty(trackRecord.getContactIdList())) {
                businessIds.addAll(trackRecord.getContactIdList());
            }
            if (CollectionUtil.isNotEmpty(trackRecord.getOpportunityIdList())) {
                businessIds.addAll(trackRecord.getOpportunityIdList());
            }
            recordRelationService.saveBatch(saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));
        }
        //重新更新关联的代理商的记录
        if(CrmBusinessTypeEnum.AGENT.getId().equals(trackRecord.getBusinessType())) {
            // Same rebuild for agent records. Here the associated customer is not added back.
            recordRelationService.remove(new LambdaQueryWrapper<TrackRecordRelation>()
                    .eq(TrackRecordRelation::getRecordId,recordEntity.getRecordId()));
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(trackRecord.getTypeId());
            if (CollectionUtil.isNotEmpty(trackRecord.getContactIdList())) {
                businessIds.addAll(trackRecord.getContactIdList());
            }
            if (CollectionUtil.isNotEmpty(trackRecord.getOpportunityIdList())) {
                businessIds.addAll(trackRecord.getOpportunityIdList());
            }
            recordRelationService.saveBatch(saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));
        }

        //更新拜访人
        if("5".equals(recordEntity.getRecordType())){ //拜访记录
            // Visitors of visit records are replaced as a whole. Sending none leaves the record
            // with no visitors.
            trackRecordVisitorsService.remove(new LambdaQueryWrapper<TrackRecordVisitors>()
                    .eq(TrackRecordVisitors::getRecordId,recordEntity.getRecordId()));
            if(CollectionUtil.isNotEmpty(trackRecord.getVisitors())){
                getTrackRecordVisitors(trackRecord.getRecordId(), trackRecord.getVisitors());
                if(trackRecord.getVisitors().size() > 0){
                    trackRecordVisitorsService.saveBatch(trackRecord.getVisitors());}
            }
        }

        String isUpdate = "1";
        // A non-null isUpdate makes updateNextTime touch only next-follow-up times, and only when
        // one was sent, so editing does not restamp track time.
        updateNextTime(trackRecord.getBusinessType(), trackRecord.getTypeId(), trackRecord.getNextTime(), date, isUpdate);

        //生成、更新商机跟进的智能纪要
        CompletableFuture.runAsync(() -> {
            // Runs on a background thread after the synchronous work is set up. Its failures are
            // only logged and never change the result of update.
            try {
                // A set merges the linked opportunities with the record's own opportunity
                // (business type "2"), so each summary is regenerated once. For example, links [5,
                // 6] on opportunity 5 give {5, 6}.
                Set<Long> opportunityIds = new HashSet<>();
                if(CollectionUtil.isNotEmpty(trackRecord.getOpportunityIdList())) {
                    opportunityIds.addAll(trackRecord.getOpportunityIdList());
                }
                if("2".equals(trackRecord.getBusinessType())) {
                    opportunityIds.add(trackRecord.getTypeId());
                }
                if (!opportunityIds.isEmpty()){
                    recordSummaryApiService.insertOrUpdateAISummary(new ArrayList<>(opportunityIds));
                }
            }catch (Exception e){
                // Only the message is logged; the stack trace is not passed to the logger.
                log.error(e.getMessage());
            }
        });
        // Returns true whenever no exception escapes the synchronous part. The summary task may
        // still be running.
        return true;
    }

    /**
     * competitorId is a comma-joined string of ids. Only competitors not yet in the opportunity's
     * analysis are inserted. Each new row gets a generated id and the opportunity name, with the
     * current user as creator and changer.
     */
    private void saveCompetitorAnalysis(TrackRecordVo trackRecord, OpportunityAPIVo opportunity, LocalDateTime dateTime, SecurityUser user) {
        String competitorIdString = trackRecord.getCompetitorId();
        Long opportunityId = opportunity.getOpportunityId();
        // 竞品分析关联 竞争对手(多选)
        if (competitorIdString != null && !competitorIdString.isEmpty()) {
            // 只新增商机竞品分析中尚不存在的竞争对手
            // 跟进记录传入的竞争对手id
            List<Long> competitorIdList = Arrays.stream(competitorIdString.split(",")).map(Long::parseLong)
                    .collect(Collectors.toList());
            // 根据前端传入的竞争对手id查询对应的竞争对手名称
            List<CompetitorAPIVo> competitorAPIVoList = competitorAPIService.listByIds(competitorIdList);
            // 商机已有的竞品分析
            List<CompetitorAnalysisAPIVo> competitorAnalysisAPIVoList = competitorAnalysisAPIService.selectByOpportunityId(opportunityId);
            // Competitor ids the opportunity already has. For example, existing [3] and incoming
            // "3,5" add only competitor 5.
            List<Long> competitorExist = competitorAnalysisAPIVoList.stream().map(CompetitorAnalysisAPIVo::getCompetitorId).collect(Collectors.toList());

            List<CompetitorAnalysisAPIVo> addCAList=new ArrayList<>();
            for (CompetitorAPIVo competitorAPIVo : competitorAPIVoList) {
                if (!competitorExist.contains(competitorAPIVo.getCompetitorId())) {
                    CompetitorAnalysisAPIVo competitorAnalysisAPIVo = new CompetitorAnalysisAPIVo();
                    // Each new analysis row gets its own generated id, because the batch call
                    // inserts whole objects.
                    competitorAnalysisAPIVo.setId(Long.parseLong(CommonUtills.generateAssignId()));
                    competitorAnalysisAPIVo.setCompetitorId(competitorAPIVo.getCompetitorId());
                    competitorAnalysisAPIVo.setCompetitorName(competitorAPIVo.getCompetitorName());
                    competitorAnalysisAPIVo.setOpportunityId(opportunityId);
                    competitorAnalysisAPIVo.setOpportunityName(opportunity.getOpportunityName());
                    competitorAnalysisAPIVo.setCreateTime(dateTime);
                    competitorAnalysisAPIVo.setCreatePerson(user.getUserId());
                    competitorAnalysisAPIVo.setCreatePersonName(user.getUserName());
                    competitorAnalysisAPIVo.setChangePerson(user.getUserId());
                    competitorAnalysisAPIVo.setChangePersonName(user.getUserName());
                    competitorAnalysisAPIVo.setChangeTime(dateTime);
                    competitorAnalysisAPIVo.setDelFlag("0");

                    addCAList.add(competitorAnalysisAPIVo);

                }
            }
            // The batch insert is skipped when every competitor sent already exists.
            if (!addCAList.isEmpty()) {
                competitorAnalysisAPIService.addCompetitorAnalysisBatch(addCAList);
            }
        }
    }

    /**
     * 删除跟进记录
     * @param recordId 跟进记录id
     */
    @Override
    @Transactional
    public int delete(Long recordId) {

        // delete assumes the record exists: its type id is read without a null check.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // 根据跟进记录id查询跟进记录
        TrackRecord trackRecord = this.getById(recordId);

        // 更新商机的变更时间和变更人
        Long opid = trackRecord.getTypeId();
        // The record's type id is looked up as an opportunity whatever its business type. Only
        // when one is found are its change time and changing user refreshed.
        OpportunityAPIVo opportunity = opportunityAPIService.getById(opid);
        if (HussarUtils.isNotEmpty(opportunity)) {
            opportunity.setChangeTime(date);
            opportunity.setChangePerson(user.getUserId());
            opportunity.setChangePersonName(user.getUserName());
            opportunityAPIService.updateById(opportunity);
        }
        //同时逻辑删除已同步的数据（OriginalRecordId为本条记录的RecordId）
        this.update(new LambdaUpdateWrapper<TrackRecord>().eq(TrackRecord::getOriginalRecordId,recordId).set(TrackRecord::getDelflag,"1"));
        // 先删除本条记录，再重算各业务的最新跟进记录，使其不再指向本条
        int i = trackRecordMapper.delete(recordId);
        // Runs after the delete so getTheLastRecord can no longer return this record. It also
        // reads relation rows still marked undeleted, so it must run before the relation soft
        // delete below.
        updateBussinessRecord(trackRecord);
        // Relations are logically deleted rather than removed.
        trackRecordRelationService.update(new LambdaUpdateWrapper<TrackRecordRelation>().eq(TrackRecordRelation::getRecordId, recordId)
                .set(TrackRecordRelation::getDelFlag, "1"));
        // Returns the mapper's delete count.
        return i;

    }

    /**
     * Recomputes latest-record pointers for the record's own object and every other object it
     * relates to. Ids that still have a record get that record's id, and ids with none get null.
     * For opportunity records the other ids are written through the customer module, for customer
     * records through the opportunity module. Other types produce no updates.
     */
    private void updateBussinessRecord(TrackRecord trackRecord) {
        Long trackRecordId = trackRecord.getRecordId();
        // 维度id
        Long typeId = trackRecord.getTypeId();
        List<TrackRecordRelation> trackRecordRelationList = recordRelationService.list(new QueryWrapper<TrackRecordRelation>().lambda()
                .eq(TrackRecordRelation::getRecordId,trackRecordId).eq(TrackRecordRelation::getDelFlag, "0"));
        // 相关联的维度ID
        List<Long> businessIds = trackRecordRelationList.stream().map(TrackRecordRelation::getTypeId).collect(Collectors.toList());
        // Latest remaining record per business id. toMap below expects at most one row per type
        // id.
        List<TrackRecordRelation> list = trackRecordMapper.getTheLastRecord(businessIds);
        Map<Long, TrackRecordRelation> map = list.stream()
                .collect(Collectors.toMap(TrackRecordRelation::getTypeId, trackRecordRelation -> trackRecordRelation));
        // Business ids that still have at least one record. The own id is removed from this list
        // once it has been handled.
        List<Long> typeIds = list.stream()
                .map(TrackRecordRelation::getTypeId)
                .collect(Collectors.toList());
        List<TrackRecordTypeDto> trackRecordTypeDtos = new ArrayList<>();
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(trackRecord.getBusinessType())) {
            // For example, relations [10, 20] on opportunity 10, with a remaining record only for
            // 20: 10 is set to null in the opportunity module, and 20 points at its latest record
            // through the customer module.
            if(typeIds.contains(typeId)){
                trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.OPPORTUNITY.getId()), map.get(typeId).getRecordId(), typeId));
                typeIds.remove(typeId);
            }else{
                trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.OPPORTUNITY.getId()), null, typeId));
            }
            // The own id is removed so that only the other related ids remain for the module on
            // the opposite side.
            businessIds.remove(typeId);
            if(HussarUtils.isNotEmpty(businessIds)){
                // Related ids with no remaining record, which have their pointer cleared.
                List<Long> difference = businessIds.stream()
                        .filter(element -> !typeIds.contains(element))
                        .collect(Collectors.toList());
                //没有其他跟进记录的置空，其余的引用最新的跟进记录
                if(HussarUtils.isNotEmpty(difference)){
                    for(Long diffId : difference){
                        trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.CUSTOMER.getId()), null, diffId));
                    }

                }
                if(HussarUtils.isNotEmpty(typeIds)){
                    for(Long id : typeIds){
                        trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.CUSTOMER.getId()), map.get(id).getRecordId(), id));
                    }
                }
            }}else if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(trackRecord.getBusinessType())) {
            // Mirror of the opportunity branch, with the customer as the own module and
            // opportunities as the other side.
            if(typeIds.contains(typeId)){
                trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.CUSTOMER.getId()), map.get(typeId).getRecordId(), typeId));
                typeIds.remove(typeId);
            }else{
                trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.CUSTOMER.getId()), null, typeId));
            }
            businessIds.remove(typeId);
            if(HussarUtils.isNotEmpty(businessIds)){
                List<Long> difference = businessIds.stream()
                        .filter(element -> !typeIds.contains(element))
                        .collect(Collectors.toList());
                //没有其他跟进记录的置空，其余的引用最新的跟进记录
                if(HussarUtils.isNotEmpty(difference)){
                    for(Long diffId : difference){
                        trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.OPPORTUNITY.getId()), null, diffId));
                    }

                }
                if(HussarUtils.isNotEmpty(typeIds)){
                    for(Long id : typeIds){
                        trackRecordTypeDtos.add(getAssembleSave(RecordModuleEnum.getEnumByModuleId(CrmBusinessTypeEnum.OPPORTUNITY.getId()), map.get(id).getRecordId(), id));
                    }
                }
            }
        }
        // Writes all pointer changes in one mapper call, or skips it when there are none.
        if (HussarUtils.isNotEmpty(trackRecordTypeDtos)){
            trackRecordMapper.updateModuleRecordBatch(trackRecordTypeDtos);
        }
    }
    /**
     * 删除跟进记录
     * @param typeId 维度id
     */
    @Override
    public int deleteBySchd(Long typeId) {
        // Delegates to the mapper by type id. Relations, pointers and derived records are not
        // touched here.
        return trackRecordMapper.deleteBySchd(typeId);
    }
    /**
     * 查询跟进记录自定义列表页面设置的快捷搜索框的查询条件
     */
    @Override
    public List<SearchView> querycustomize(Long businessFunctionId) {

        // Returns the saved quick-search conditions for the given function id straight from the
        // mapper.
        return trackRecordMapper.querycustomize(businessFunctionId);
    }

    /**
     * 跟进联动修改下次跟进时间
     */
    @Transactional
    public void updateNextTime(String businessType, Long typeId, LocalDateTime nextTime, LocalDateTime date, String isUpdate) {
        // A null isUpdate is the add path: track and change fields are stamped and the update
        // always runs. Any non-null isUpdate is the edit path: an update runs only when nextTime
        // is given, and it carries just the id and next time. Types not listed change nothing.
        SecurityUser user = BaseSecurityUtil.getUser();
        if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(businessType)) {
            CustomerAPIVo customerEntity = new CustomerAPIVo();
            customerEntity.setCustomerId(typeId);
            // 客户下次跟进时间
            if (nextTime != null) {
                customerEntity.setNextTime(nextTime);
            }
            // On the add path the customer is updated even when no next time was sent.
            if (isUpdate == null) {
                customerEntity.setTrackTime(date);
                customerEntity.setChangeTime(date);
                customerEntity.setChangePerson(user.getUserId());
                customerEntity.setChangePersonName(user.getUserName());
                customerAPIService.updateById(customerEntity);
            } else if (nextTime != null) {
                customerAPIService.updateById(customerEntity);
            }
        } else if (CrmBusinessTypeEnum.AGENT.getId().equals(businessType)) {
            AgentApiVo agentEntity = new AgentApiVo();
            agentEntity.setAgentId(typeId);
            // 代理商下次跟进时间
            if (nextTime != null) {
                agentEntity.setNextTime(nextTime);
            }
            if (isUpdate == null) {
                agentEntity.setTrackTime(date);
                agentEntity.setChangeTime(date);
                agentEntity.setChangePerson(user.getUserId());
                agentEntity.setChangePersonName(user.getUserName());
                agentAPIService.updateById(agentEntity);
            } else if (nextTime != null) {
                agentAPIService.updateById(agentEntity);
            }
        } else if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(businessType)) {
            // Opportunity follow-ups also update the opportunity's customer with the same next
            // time. The customer id is read back from the stored opportunity after its own update.
            CustomerAPIVo customerEntity = new CustomerAPIVo();
            OpportunityAPIVo opportunityEntity = new OpportunityAPIVo();
            opportunityEntity.setOpportunityId(typeId);
            if (nextTime != null) {
                opportunityEntity.setNextTime(nextTime);
                customerEntity.setNextTime(nextTime);
            }
            if (isUpdate == null) {
                opportunityEntity.setTrackTime(date);
                opportunityEntity.setTrackPerson(user.getUserId());
                opportunityEntity.setTrackPersonName(user.getUserName());
                opportunityEntity.setChangeTime(date);
                opportunityEntity.setChangePerson(user.getUserId());
                opportunityEntity.setChangePersonName(user.getUserName());
                opportunityAPIService.updateById(opportunityEntity);

                // Reassigned to the stored opportunity only to read its customer id.
                opportunityEntity = opportunityAPIService.getById(typeId);
                customerEntity.setCustomerId(opportunityEntity.getCustomerId());
                customerEntity.setTrackTime(date);
                customerEntity.setChangeTime(date);
                customerEntity.setChangePerson(user.getUserId());
                customerEntity.setChangePersonName(user.getUserName());
                customerAPIService.updateById(customerEntity);
            } else if (nextTime != null) {
                opportunityAPIService.updateById(opportunityEntity);
                customerEntity.setCustomerId(opportunityAPIService.getById(typeId).getCustomerId());
                customerAPIService.updateById(customerEntity);
            }
        } else if (CrmBusinessTypeEnum.CONTACT.getId().equals(businessType)) {
            // Contact follow-ups also carry track time and next time up to the contact's customer,
            // in the same way opportunities do.
            CustomerAPIVo customerEntity = new CustomerAPIVo();
            ContactAPIVo contactEntity = new ContactAPIVo();
            contactEntity.setContactId(typeId);
            if (nextTime != null) {
                contactEntity.setNextTime(nextTime);
                customerEntity.setNextTime(nextTime);
            }
            if (isUpdate == null) {
                contactEntity.setTrackTime(date);
                contactEntity.setChangeTime(date);
                contactEntity.setChangePerson(user.getUserId());
                contactEntity.setChangePersonName(user.getUserName());
                contactAPIService.updateById(contactEntity);
                // 获取客户id
                contactEntity = contactAPIService.getById(typeId);
                // The customer id comes from the stored contact, which was read back after the
                // contact update.
                customerEntity.setCustomerId(contactEntity.getCustomerId());
                customerEntity.setTrackTime(date);
                customerEntity.setChangeTime(date);
                customerEntity.setChangePerson(user.getUserId());
                customerEntity.setChangePersonName(user.getUserName());
                customerAPIService.updateById(customerEntity);

            } else if (nextTime != null) {
                contactAPIService.updateById(contactEntity);
                customerEntity.setCustomerId(contactAPIService.getById(typeId).getCustomerId());
                customerAPIService.updateById(customerEntity);
            }
        } else if (CrmBusinessTypeEnum.LEADS.getId().equals(businessType)) {
            // Leads get only next and track times. No change person is recorded for them.
            LeadsAPIVo lead = new LeadsAPIVo();
            lead.setLeadsId(typeId);
            if (nextTime != null) {
                lead.setNextTime(nextTime);
            }
            if (isUpdate == null) {
                lead.setTrackTime(date);
                leadsAPIService.updateById(lead);
            } else if (nextTime != null) {
                leadsAPIService.updateById(lead);
            }
        } else if (CrmBusinessTypeEnum.CAMPAIGN.getId().equals(businessType)) {
            // Campaigns and competitors take no next time here. Only the add path stamps their
            // track time.
            MarketingActivityAPIVo marketingActivity = new MarketingActivityAPIVo();
            marketingActivity.setCampaignId(typeId);
            if (isUpdate == null) {
                marketingActivity.setTrackTime(date);
                marketingActivityAPIService.updateById(marketingActivity);
            }
        } else if (CrmBusinessTypeEnum.COMPETITOR.getId().equals(businessType)) {
            CompetitorAPIVo competitor = new CompetitorAPIVo();
            competitor.setCompetitorId(typeId);
            if (isUpdate == null) {
                competitor.setTrackTime(date);
                competitorAPIService.updateById(competitor);
            }
        }
    }

    /**
     * 根据跟进记录ID查询跟进记录详情
     * @param dto 跟进记录dto
     * @return recordVo
     */
    @Override
    public TrackRecordVo trackRecordDetails(TrackRecordDto dto) {
        // 查询跟进记录
        TrackRecordVo recordVo = trackRecordMapper.trackRecordDetails(dto.getRecordId());
        // 客户维度的拜访记录时查询拜访人
        if (recordVo != null && recordVo.getBusinessType().equals("1") && "5".equals(recordVo.getRecordType())) {
            // 查询跟进记录拜访人表
            List<TrackRecordVisitors> visitors = trackRecordVisitorsService.list(new LambdaQueryWrapper<TrackRecordVisitors>()
                    .eq(TrackRecordVisitors::getRecordId, recordVo.getRecordId())
                    .orderByAsc(TrackRecordVisitors::getShowOrder));
            // Visitors are attached only for customer visit records that have saved visitors.
            // Otherwise the field stays as the mapper returned it.
            if (CollectionUtil.isNotEmpty(visitors)) {
                recordVo.setVisitors(visitors);
            }
        }
        // recordVo is null when no record matches the id, and it is then returned as is.
        if (recordVo != null) {
            //获取关联联系人
            if ((recordVo.getBusinessType().equals(CrmBusinessTypeEnum.CUSTOMER.getId())
                    || recordVo.getBusinessType().equals(CrmBusinessTypeEnum.OPPORTUNITY.getId())
                    || recordVo.getBusinessType().equals(CrmBusinessTypeEnum.AGENT.getId()))
                    && HussarUtils.isNotEmpty(recordVo.getContactId())) {
                // Agent records resolve contacts through the agent-contact service and other types
                // through the contact service, matching how add stored the ids.
                if(recordVo.getBusinessType().equals(CrmBusinessTypeEnum.AGENT.getId())){
                    List<Long> contactIds = Arrays.stream(recordVo.getContactId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    List<AgentContactApiVo> contactAPIVoList = agentContactAPIService.selectList(contactIds);
                    List<Map<String, String>> mapList = new ArrayList<>();
                    if (ToolUtil.isNotEmpty(contactAPIVoList)) {
                        for (AgentContactApiVo agentContactApiVo : contactAPIVoList) {
                            Map<String, String> map = new HashMap<>();
                            map.put("contactId", String.valueOf(agentContactApiVo.getAgentContactId()));
                            map.put("contactName", agentContactApiVo.getAgentContactName());
                            mapList.add(map);
                        }
                    }
                    recordVo.setAssociateContact(mapList);
                }else{
                    List<Long> contactIds = Arrays.stream(recordVo.getContactId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    List<ContactAPIVo> contactAPIVoList = contactAPIService.selectList(contactIds);
                    List<Map<String, String>> mapList = new ArrayList<>();
                    if (ToolUtil.isNotEmpty(contactAPIVoList)) {
                        for (ContactAPIVo contactAPIVo : contactAPIVoList) {
                            Map<String, String> map = new HashMap<>();
                            map.put("contactId", String.valueOf(contactAPIVo.getContactId()));
                            map.put("contactName", contactAPIVo.getContactName());
                            mapList.add(map);
                        }
                    }
                    recordVo.setAssociateContact(mapList);
                }
            }
            //获取关联商机
            if ((recordVo.getBusinessType().equals(CrmBusinessTypeEnum.CUSTOMER.getId())
                    || recordVo.getBusinessType().equals(CrmBusinessTypeEnum.AGENT.getId()))
                    && HussarUtils.isNotEmpty(recordVo.getOpportunityId())) {
                // Opportunity names are resolved only for customer and agent records. Opportunity
                // records carry none here.
                List<Long> opportunityIds = Arrays.stream(recordVo.getOpportunityId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                List<OpportunityAPIVo> opportunityAPIVoList = opportunityAPIService.selectList(opportunityIds);
                List<Map<String, String>> mapList = new ArrayList<>();
                if (ToolUtil.isNotEmpty(opportunityAPIVoList)) {
                    for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                        Map<String, String> map = new HashMap<>();
                        map.put("opportunityId", String.valueOf(opportunityAPIVo.getOpportunityId()));
                        map.put("opportunityName", opportunityAPIVo.getOpportunityName());
                        mapList.add(map);
                    }
                }
                recordVo.setAssociateOpportunity(mapList);
            }
            //获取关联竞品
            if (HussarUtils.isNotEmpty(recordVo.getCompetitorId())) {
                // Competitors are resolved for any business type that has a stored id string,
                // using value/label keys.
                List<Long> competitorIds = Arrays.stream(recordVo.getCompetitorId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                List<CompetitorAPIVo> competitorAPIVoList = competitorAPIService.listByIds(competitorIds);
                List<Map<String, String>> mapList = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(competitorAPIVoList)) {
                    for (CompetitorAPIVo competitorAPIVo : competitorAPIVoList) {
                        Map<String, String> map = new HashMap<>();
                        map.put("value", String.valueOf(competitorAPIVo.getCompetitorId()));
                        map.put("label", competitorAPIVo.getCompetitorName());
                        mapList.add(map);
                    }
                }
                recordVo.setCompetitorIdNameList(mapList);
            }
        }
        return recordVo;
    }

    /**
     * 计算对应跟进记录数量
     * @param  typeIds 维度id
     */
    @Override
    public long countTrackRecordByTypeIds(List<Long> typeIds) {
        // Counts only system-produced, undeleted records whose type id is in the list. A record is
        // counted once even if its id appears twice in the list.
        long countTrackRecord = count(new LambdaQueryWrapper<TrackRecord>()
                .in(TrackRecord::getTypeId, typeIds)
                .eq(TrackRecord::getProduceType, RecordProductTypeEnum.PRODUCE_SYSTEM.getId())
                .eq(TrackRecord::getDelflag, "0"));
        return countTrackRecord;
    }

    /**
     * 合并重复数据 跟进记录
     */
    @Override
    public boolean mergeTrackRecord(List<Long> oldBusinessIdList,Long newBusinessId) {
        // 跟进记录关联关系存储的维度id更改
        recordRelationService.update(new LambdaUpdateWrapper<TrackRecordRelation>().in(TrackRecordRelation::getTypeId, oldBusinessIdList).set(TrackRecordRelation::getTypeId, newBusinessId));
        // 跟进记录的维度id更改
        this.update(new LambdaUpdateWrapper<TrackRecord>().in(TrackRecord::getTypeId, oldBusinessIdList).set(TrackRecord::getTypeId, newBusinessId));
        // Relations are repointed first, then the records. Both updates move every matching row,
        // whatever its delflag, and the method returns true unconditionally.
        return true;
    }
    /**
     * 拜访记录相关联的标杆客户拜访记录
     */
    private boolean saveOrUpdateVisitBenchmarkCustomerRecord(TrackRecord originalRecord,SecurityUser user,String customerName,LocalDateTime dateNow) {
        // Builds a system-produced customer-dimension record for the benchmark customer. It copies
        // record type, times and creator from the visit record and links back through
        // originalRecordId, so update and delete can logically delete it.
        TrackRecord trackRecord = new TrackRecord();
        trackRecord.setCreateTime(dateNow);
        trackRecord.setCreatePerson(originalRecord.getCreatePerson());
        trackRecord.setCreatePersonName(originalRecord.getCreatePersonName());
        trackRecord.setRecordType(originalRecord.getRecordType());
        trackRecord.setBenchmarkCustomerId(originalRecord.getBenchmarkCustomerId()); //标杆客户id
        trackRecord.setBenchmarkCustomerName(originalRecord.getBenchmarkCustomerName()); //标杆客户名称
        trackRecord.setTrackTime(originalRecord.getTrackTime()); //跟进时间
        trackRecord.setActualTrackTime(originalRecord.getActualTrackTime()); //实际跟进时间
        trackRecord.setBusinessType(trackRecord.getBuildType());
        trackRecord.setBusinessType("1");  //跟进维度 1：客户
        trackRecord.setProduceType("1");	// 数据产生类型 1:系统产生
        trackRecord.setTypeId(originalRecord.getBenchmarkCustomerId()); //维度id为标杆客户id
        trackRecord.setBusinessName(originalRecord.getBenchmarkCustomerName());//维度名称 标杆客户名称
        trackRecord.setOriginalRecordId(originalRecord.getRecordId());
        // A new id is generated on every call, so each save of a visit record creates a new
        // derived record. update soft-deletes the earlier one first.
        trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        StringBuilder sb = new StringBuilder();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
        // Requires actualTrackTime to be set, since it is formatted here. For example, department
        // D, user U and customer C give "D-U，于<date>带【C】客户进行了参观拜访。".
        sb.append(user.getDeptName()).append("-").append(user.getUserName()).append("，")
                .append("于").append(trackRecord.getActualTrackTime().format(formatter)).append("带")
                .append("【").append(customerName).append("】客户进行了参观拜访。");
        trackRecord.setRecordContent(sb.toString());
        trackRecord.setDelflag("0");

        // The derived record is related only to the benchmark customer.
        TrackRecordRelation relation = new TrackRecordRelation();
        relation.setRecordId(trackRecord.getRecordId());
        relation.setTypeId(trackRecord.getTypeId());
        relation.setDelFlag("0");
        // Saved directly, without the notifications and pointer updates that add performs.
        this.save(trackRecord);
        recordRelationService.save(relation);

        // Always returns true, and the callers do not use the value.
        return true;
    }
    /**
     * Builds one pointer update: the module enum supplies the table, key column and record column,
     * id is the key value, and recordId is the new latest record, where null clears the pointer.
     */
    public TrackRecordTypeDto getAssembleSave(RecordModuleEnum recordModuleEnum, Long recordId, Long id) {
        TrackRecordTypeDto trackRecordTypeDto = new TrackRecordTypeDto();
        // A null module, for example an id with no matching enum entry, yields an empty DTO that
        // is still added to the batch.
        if(recordModuleEnum != null) {
            trackRecordTypeDto.setTableName(recordModuleEnum.getTableName());
            trackRecordTypeDto.setPrimaryFieldName(recordModuleEnum.getPrimaryFieldName());
            trackRecordTypeDto.setRecordFieldName(recordModuleEnum.getRecordFieldName());
            trackRecordTypeDto.setPrimaryField(id);
            trackRecordTypeDto.setRecordField(recordId);
        }
        return trackRecordTypeDto;
    }
}
