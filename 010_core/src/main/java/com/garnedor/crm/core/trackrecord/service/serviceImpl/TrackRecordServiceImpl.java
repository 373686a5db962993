/*
 * Implements the follow-up record service on top of MyBatis-Plus. It pages follow-up records and
 * fills in display names and outcome details from the customer, opportunity, contact, leads and
 * campaign tables. It also creates and edits records while keeping the followed entities' track,
 * next-contact and change fields in step. Each saved record gets relation rows linking its id to
 * the business ids it concerns, built by saveTrackRecordRelation, and customer or agent visit
 * records may carry an ordered visitor list. Adding a record notifies focusing users, product
 * managers and the charge person, and saved searches are stored as a view plus conditions and
 * later rendered into an AND-joined SQL condition string.
 */
package com.garnedor.crm.core.trackrecord.service.serviceImpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.service.IAgentContactApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.agent.api.vo.AgentContactApiVo;
import com.garnedor.crm.core.competitor.dao.CompetitorMapper;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.common.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.core.fileinfo.service.FileInfoService;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.marketingactivity.dao.MarketingActivityMapper;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.trackrecord.CrmBusinessTypeEnum;
import com.garnedor.crm.core.trackrecord.RecordProductTypeEnum;
import com.garnedor.crm.common.trackrecord.model.SearchCondition;
import com.garnedor.crm.common.trackrecord.model.SearchView;
import com.garnedor.crm.core.trackrecord.dao.TrackRecordMapper;
import com.garnedor.crm.core.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.core.trackrecord.model.TrackRecord;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;
import com.garnedor.crm.core.trackrecord.service.TrackRecordRelationService;
import com.garnedor.crm.core.trackrecord.service.TrackRecordService;
import com.garnedor.crm.core.trackrecord.service.TrackRecordVisitorsService;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordVo;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.exception.BaseException;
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

/**
 * <p>
 * 跟进信息表 服务实现类
 * </p>
 *
 */
@Service
public class TrackRecordServiceImpl extends ServiceImpl<TrackRecordMapper, TrackRecord> implements TrackRecordService {

    @Resource
    private TrackRecordMapper trackRecordMapper;

    @Resource
    private FileInfoService fileInfoService;

    @Resource
    private LeadsService leadsService;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CustomerService customerService;

    @Resource
    private ContactService contactService;

    @Resource
    private TrackRecordRelationService recordRelationService;

    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private ContactMapper contactMapper;
    @Resource
    private LeadsMapper leadsMapper;
    @Resource
    private MarketingActivityMapper marketingActivityMapper;
    @Resource
    private TrackRecordVisitorsService trackRecordVisitorsService;
    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private FocusMapper focusMapper;

    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private TrackRecordRelationService trackRecordRelationService;

    @Resource
    private CompetitorMapper competitorMapper;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private IAgentApiService agentService;

    @Resource
    private IAgentContactApiService agentContactService;

    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;

    @Override
    public Page<TrackRecordVo> queryList(TrackRecordDto recordDto) {
        Page<TrackRecordVo> page = recordDto.getPage();
        // A business type filter of "9" is rewritten before the query: the business type filter is
        // dropped and the produce type filter becomes "1". The DTO is changed in place, so the
        // caller sees the rewritten values afterwards.
        if ("9".equals(recordDto.getRecordBusinessType())) {
            recordDto.setRecordBusinessType(null);
            recordDto.setProduceType("1");
        }
        List<TrackRecordVo> list = trackRecordMapper.getPageListMobile(page, recordDto);
        for (TrackRecordVo trackRecordVo : list) {
            // Business type "1" rows are named from the customer table by type id among rows with
            // DEL_FLAG "0". The first match wins, and when no live customer matches, the name from
            // the mapper stays.
            if (trackRecordVo.getBusinessType().equals("1")) {
                QueryWrapper<CustomerEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("CUSTOMER_ID", trackRecordVo.getTypeId())
                        .eq("DEL_FLAG", "0");
                List<CustomerEntity> customerEntity = customerMapper.selectList(queryWrapper);
                if (customerEntity.size() > 0) {
                    trackRecordVo.setBusinessName(customerEntity.get(0).getCustomerName());
                }
                // Record types "5" and "7" carry a visitor list, which is loaded in showOrder
                // order and formatted into one display string.
                if ("5".equals(trackRecordVo.getRecordType()) || "7".equals(trackRecordVo.getRecordType())) {
                    List<TrackRecordVisitors> visitors = trackRecordVisitorsService.list(new LambdaQueryWrapper<TrackRecordVisitors>()
                            .eq(TrackRecordVisitors::getRecordId, trackRecordVo.getRecordId())
                            .orderByAsc(TrackRecordVisitors::getShowOrder));
                    StringBuilder visitorNames = new StringBuilder();
                    if (visitors != null && visitors.size() > 0) {
                        // The position dictionary is read once per record here, and only when that
                        // record has visitors.
                        List<DicVo> positionDic = sysDicRefService.getDicListByType("cust_position");
                        trackRecordVo.setVisitors(visitors);
                        for (TrackRecordVisitors visitor : visitors) {
                            String positionName = "";
                            if (positionDic != null) {
                                for (DicVo dicVo : positionDic) {
                                    // Each visitor's position id is compared with the dictionary
                                    // values. The first hit supplies the label, and no hit leaves
                                    // the label empty.
                                    if (dicVo.getValue().equals(visitor.getPositionId())) {
                                        positionName = dicVo.getLabel();
                                        break;
                                    }
                                }
                            }
                            // Each entry gets a full-width comma prefix, with the position label
                            // in full-width parentheses when one was found. For example, visitors
                            // A with label X and B without one build "，A（X），B".
                            if (StringUtil.isNotBlank(positionName)) {
                                visitorNames.append("，").append(visitor.getName()).append("（").append(positionName).append("）");
                            } else {
                                visitorNames.append("，").append(visitor.getName());
                            }
                        }
                        // The leading separator is cut off, turning "，A（X），B" into "A（X），B". The
                        // length check keeps substring from running on an empty builder.
                        if (visitorNames.length() > 0) {
                            visitorNames = new StringBuilder(visitorNames.substring(1));
                        }
                        trackRecordVo.setVisitorNames(visitorNames.toString());
                    }
                }
            }
            // Business type "2" rows are named from the opportunity table; the fetched list is
            // reused below for stage and outcome details.
            if (trackRecordVo.getBusinessType().equals("2")) {
                QueryWrapper<OpportunityEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("OPPORTUNITY_ID", trackRecordVo.getTypeId())
                        .eq("DEL_FLAG", "0");
                List<OpportunityEntity> opportunityEntity = opportunityMapper.selectList(queryWrapper);
                if (opportunityEntity.size() > 0) {
                    trackRecordVo.setBusinessName(opportunityEntity.get(0).getOpportunityName());
                }

                // Stage-change records of an opportunity that still exists get outcome details:
                // "赢单" adds winning elements and the success date, and "输单" adds lost type labels
                // and the loss detail. Both cases also get the opportunity name.
                if (trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId()) && opportunityEntity.size() > 0) {
                    if (trackRecordVo.getRecordContent().equals("赢单")) {
                        if (HussarUtils.isNotEmpty(opportunityEntity.get(0).getWinningElements())) {
                            // Stored winning elements are a comma-separated list of dictionary
                            // values, each turned into its label by one dictionary call; values
                            // without a label are dropped. For example, "a,b" where only a has
                            // label La builds ",La", which is trimmed to "La".
                            String[] winArr = opportunityEntity.get(0).getWinningElements().split(",");
                            StringBuilder winElements = new StringBuilder();
                            if (winArr.length > 0) {
                                for (String value : winArr) {
                                    String label = sysDicRefService.getDictLabel("winning_elements", value);
                                    if (ToolUtil.isNotEmpty(label)) {
                                        winElements.append(",").append(label);
                                    }

                                }
                                // The leading comma is removed only when something was appended,
                                // so a list with no known labels yields an empty string.
                                winElements = new StringBuilder(winElements.length() > 0 ? winElements.substring(1) : winElements);
                                trackRecordVo.setWinningElements(winElements.toString());
                            }
                        }
                        if (HussarUtils.isNotEmpty(opportunityEntity.get(0).getSuccessDate())) {
                            String successDate = opportunityEntity.get(0).getSuccessDate();
                            trackRecordVo.setSuccessDate(successDate);
                        }
                    } else if (trackRecordVo.getRecordContent().equals("输单")) {
                        if (HussarUtils.isNotEmpty(opportunityEntity.get(0).getLoseReason())) {
                            // Loss reasons go through the same split, translate and trim steps
                            // using the lost_type dictionary. In this method the loss detail is
                            // only copied when a loss reason is stored.
                            String[] loseArr = opportunityEntity.get(0).getLoseReason().split(",");
                            StringBuilder loseReasonValue = new StringBuilder();
                            if (loseArr.length > 0) {
                                for (String value : loseArr) {
                                    String label = sysDicRefService.getDictLabel("lost_type", value);
                                    if (ToolUtil.isNotEmpty(label)) {
                                        loseReasonValue.append(",").append(label);
                                    }
                                }
                                loseReasonValue = new StringBuilder(loseReasonValue.length() > 0 ? loseReasonValue.substring(1) : loseReasonValue);
                            }
                            trackRecordVo.setLoseType(loseReasonValue.toString());
                            trackRecordVo.setLoseDetail(opportunityEntity.get(0).getLoseReasonDetail());
                        }
                    }
                    trackRecordVo.setOpportunityName(opportunityEntity.get(0).getOpportunityName());
                }
                // Conversion records (PRODUCE_TRANSFORMATION) show the customer and contact
                // created by the conversion. Each is looked up by its converted id among live rows
                // and filled only when found.
                if (trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_TRANSFORMATION.getId())) {
                    QueryWrapper<CustomerEntity> changeWrapperCustomer = new QueryWrapper<>();
                    changeWrapperCustomer.eq("CUSTOMER_ID", trackRecordVo.getConvertCustomerId())
                            .eq("DEL_FLAG", "0");
                    List<CustomerEntity> customerEntity = customerMapper.selectList(changeWrapperCustomer);
                    if (customerEntity.size() > 0) {
                        trackRecordVo.setConvertCustomerName(customerEntity.get(0).getCustomerName());
                    }
                    QueryWrapper<ContactEntity> changeWrapperContact = new QueryWrapper<>();
                    changeWrapperContact.eq("CONTACT_ID", trackRecordVo.getConvertContactId())
                            .eq("DEL_FLAG", "0");
                    List<ContactEntity> contactEntity = contactMapper.selectList(changeWrapperContact);
                    if (contactEntity.size() > 0) {
                        trackRecordVo.setConvertContactName(contactEntity.get(0).getContactName());
                    }
                }
            }
            // Business type "3" rows take the live contact's name, keeping the mapper's name when
            // no live contact matches.
            if (trackRecordVo.getBusinessType().equals("3")) {
                QueryWrapper<ContactEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("CONTACT_ID", trackRecordVo.getTypeId())
                        .eq("DEL_FLAG", "0");
                List<ContactEntity> contactEntity = contactMapper.selectList(queryWrapper);
                if (contactEntity.size() > 0) {
                    trackRecordVo.setBusinessName(contactEntity.get(0).getContactName());
                }
            }
            // Business type "4" rows are named from the leads table. The fetched list is kept for
            // the remark copy below.
            if (trackRecordVo.getBusinessType().equals("4")) {
                QueryWrapper<Leads> queryWrapper = new QueryWrapper<Leads>();
                queryWrapper.eq("LEADS_ID", trackRecordVo.getTypeId())
                        .eq("DEL_FLAG", "0");
                List<Leads> ledas = leadsMapper.selectList(queryWrapper);
                if (ledas.size() > 0) {
                    trackRecordVo.setBusinessName(ledas.get(0).getLeadsName());
                }
                // A leads conversion can yield a customer, an opportunity and a contact, so three
                // lookups run. Each one fills its converted name only when a live row exists.
                if (trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_TRANSFORMATION.getId())) {
                    QueryWrapper<CustomerEntity> changeWrapperCustomer = new QueryWrapper<>();
                    changeWrapperCustomer.eq("CUSTOMER_ID", trackRecordVo.getConvertCustomerId())
                            .eq("DEL_FLAG", "0");
                    List<CustomerEntity> customerEntity = customerMapper.selectList(changeWrapperCustomer);
                    if (customerEntity.size() > 0) {
                        trackRecordVo.setConvertCustomerName(customerEntity.get(0).getCustomerName());
                    }
                    QueryWrapper<OpportunityEntity> changeWrapperOpportunity = new QueryWrapper<>();
                    changeWrapperOpportunity.eq("OPPORTUNITY_ID", trackRecordVo.getConvertOpporId())
                            .eq("DEL_FLAG", "0");
                    List<OpportunityEntity> opportunityEntity = opportunityMapper.selectList(changeWrapperOpportunity);
                    if (opportunityEntity.size() > 0) {
                        trackRecordVo.setConvertOpporName(opportunityEntity.get(0).getOpportunityName());
                    }
                    QueryWrapper<ContactEntity> changeWrapperContact = new QueryWrapper<>();
                    changeWrapperContact.eq("CONTACT_ID", trackRecordVo.getConvertContactId())
                            .eq("DEL_FLAG", "0");
                    List<ContactEntity> contactEntity = contactMapper.selectList(changeWrapperContact);
                    if (contactEntity.size() > 0) {
                        trackRecordVo.setConvertContactName(contactEntity.get(0).getContactName());
                    }
                } else if (ledas.size() > 0 && trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_AUTOMATIC.getId())) {
                    // Automatically produced leads records take the lead's own remark; this runs
                    // only when the lead was found.
                    trackRecordVo.setRemark(ledas.get(0).getRemark());
                }

            }

            // Campaign rows match the campaign by id and by the record's own delete flag rather
            // than the fixed "0" used for the other types. selectOne expects at most one match.
            if (trackRecordVo.getBusinessType().equals(CrmBusinessTypeEnum.CAMPAIGN.getId())) {
                MarketingActivityEntity marketingActivityEntity = marketingActivityMapper.selectOne(new LambdaQueryWrapper<MarketingActivityEntity>()
                        .eq(MarketingActivityEntity::getCampaignId, trackRecordVo.getTypeId())
                        .eq(MarketingActivityEntity::getDelFlag, trackRecordVo.getDelflag()));

                if (ToolUtil.isNotEmpty(marketingActivityEntity)) {
                    trackRecordVo.setBusinessName(marketingActivityEntity.getCampaignName());
                }
            }
        }
        // The enriched list replaces whatever records the mapper left on the page object.
        page.setRecords(list);
        return page;
    }

    @Override
    public Page<TrackRecordVo> queryLogList(TrackRecordDto recordDto) {
        Page<TrackRecordVo> page = recordDto.getPage();
        if ("9".equals(recordDto.getRecordBusinessType())) {
            recordDto.setRecordBusinessType(null);
            recordDto.setProduceType("1");
        }
        // When the produce type filter includes PRODUCE_DISTRIBUTE, PRODUCE_POOL_ALLOCATE is added
        // so pool allocations are listed with distributions. The array is copied into an ArrayList
        // because the Arrays.asList view cannot grow. If the distribute id is absent, the original
        // array is kept.
        String[] produceTypeArray = recordDto.getProduceTypes();
        if (produceTypeArray != null) {
            List<String> produceTypes = new ArrayList<>(Arrays.asList(produceTypeArray));
            if(produceTypes.contains(CrmBusinessTypeEnum.PRODUCE_DISTRIBUTE.getId())) {
                produceTypes.add(CrmBusinessTypeEnum.PRODUCE_POOL_ALLOCATE.getId());
                recordDto.setProduceTypes(produceTypes.toArray(new String[0]));
            }
        }
        List<TrackRecordVo> list = trackRecordMapper.getPageList(page, recordDto);
        List<DicVo> winningElementsList = new ArrayList<>();
        List<DicVo> lostTypeList = new ArrayList<>();
        // Both dictionaries are skipped for an empty page. The lists then stay empty, and label
        // matching finds nothing.
        if (!list.isEmpty()) {
            winningElementsList = sysDicRefService.getDicListByType("winning_elements");
            lostTypeList = sysDicRefService.getDicListByType("lost_type");
        }
        Map<String,String> nameMap = new HashMap<>();
        for (TrackRecordVo trackRecordVo : list) {
            if (trackRecordVo.getBusinessType().equals("1")) {
                // A blank cache entry triggers a query. A missing customer leaves no entry, so the
                // same absent id is queried again on later rows.
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    CustomerEntity customer = customerMapper.selectOne(new LambdaQueryWrapper<CustomerEntity>()
                            .eq(CustomerEntity::getCustomerId, trackRecordVo.getTypeId())
                            .eq(CustomerEntity::getDelFlag, "0"));
                    if (HussarUtils.isNotEmpty(customer)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), customer.getCustomerName());
                    }
                }
                // The cached name is preferred; otherwise the business name already on the row is
                // kept.
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("1" + trackRecordVo.getTypeId())) ? nameMap.get("1" + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
            if (trackRecordVo.getBusinessType().equals("2")) {
                // Starts as an empty entity so rows served from the cache still hold an object.
                // Stage details need the real entity, which is why stage rows always take the
                // query branch below.
                OpportunityEntity opportunity = new OpportunityEntity();
                // Stage-change records always re-read the opportunity, even when its name is
                // cached, because the win and loss details need the full entity.
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))
                        || trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId())) {
                    opportunity = opportunityMapper.selectOne(new LambdaQueryWrapper<OpportunityEntity>()
                            .eq(OpportunityEntity::getOpportunityId, trackRecordVo.getTypeId())
                            .eq(OpportunityEntity::getDelFlag, "0"));
                    // An opportunity missing from live main-table rows is looked up among live
                    // pool opportunities and copied into an OpportunityEntity. This lets records
                    // of pooled opportunities still get a name and stage details.
                    if (opportunity == null) {
                        opportunity = BeanUtil.copy(opportunityPoolOppoService.getOne(new LambdaQueryWrapper<OpportunityPoolOppo>()
                                .eq(OpportunityPoolOppo::getOpportunityId,trackRecordVo.getTypeId())
                                .eq(OpportunityPoolOppo::getDelFlag,"0")), OpportunityEntity.class);
                    }
                    if (HussarUtils.isNotEmpty(opportunity)) {
                        // Only a found opportunity's name is cached, so a row whose opportunity
                        // exists in neither table keeps its mapper name.
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), opportunity.getOpportunityName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("2" + trackRecordVo.getTypeId())) ? nameMap.get("2" + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
                if (trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId()) && opportunity != null) {
                    if (trackRecordVo.getRecordContent().equals("赢单")) {
                        if (HussarUtils.isNotEmpty(opportunity.getWinningElements())) {
                            String[] winArr = opportunity.getWinningElements().split(",");
                            StringBuilder winElements = new StringBuilder();
                            if (winArr.length > 0) {
                                for (String value : winArr) {
                                    // Each stored value is compared with every entry of the
                                    // preloaded winning_elements dictionary, and each matching
                                    // entry appends its label. Values with no entry add nothing.
                                    for (DicVo dicVo : winningElementsList) {
                                        if (value.equals(dicVo.getValue())) {
                                            winElements.append(",").append(dicVo.getLabel());
                                        }
                                    }
                                }
                                winElements = new StringBuilder(winElements.length() > 0 ? winElements.substring(1) : winElements);
                            }
                            trackRecordVo.setWinningElements(winElements.toString());
                        }
                        if (HussarUtils.isNotEmpty(opportunity.getSuccessDate())) {
                            String successDate = opportunity.getSuccessDate();
                            trackRecordVo.setSuccessDate(successDate);
                        }
                    } else if (trackRecordVo.getRecordContent().equals("输单")) {
                        // Loss reasons use the preloaded lost_type list. Values are split,
                        // matched, joined and trimmed the same way as winning elements.
                        if (HussarUtils.isNotEmpty(opportunity.getLoseReason())) {
                            String[] loseArr = opportunity.getLoseReason().split(",");
                            StringBuilder loseReasonValue = new StringBuilder();
                            if (loseArr.length > 0) {
                                for (String value : loseArr) {
                                    for (DicVo dicVo : lostTypeList) {
                                        if (value.equals(dicVo.getValue())) {
                                            loseReasonValue.append(",").append(dicVo.getLabel());
                                        }
                                    }
                                }
                                loseReasonValue = new StringBuilder(loseReasonValue.length() > 0 ? loseReasonValue.substring(1) : loseReasonValue);
                                trackRecordVo.setLoseType(loseReasonValue.toString());
                            }
                        }
                        // Here the loss detail is copied on every "输单" record, whether or not a
                        // loss reason is stored.
                        trackRecordVo.setLoseDetail(opportunity.getLoseReasonDetail());
                    }
                    // The opportunity name is set from whichever source was found, main table or
                    // pool.
                    trackRecordVo.setOpportunityName(opportunity.getOpportunityName());
                }
                // Conversion records look up the converted customer and contact among live rows,
                // exactly as in queryList.
                if (trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_TRANSFORMATION.getId())) {
                    QueryWrapper<CustomerEntity> changeWrapperCustomer = new QueryWrapper<>();
                    changeWrapperCustomer.eq("CUSTOMER_ID", trackRecordVo.getConvertCustomerId())
                            .eq("DEL_FLAG", "0");
                    List<CustomerEntity> customerEntity = customerMapper.selectList(changeWrapperCustomer);
                    if (customerEntity.size() > 0) {
                        trackRecordVo.setConvertCustomerName(customerEntity.get(0).getCustomerName());
                    }
                    QueryWrapper<ContactEntity> changeWrapperContact = new QueryWrapper<>();
                    changeWrapperContact.eq("CONTACT_ID", trackRecordVo.getConvertContactId())
                            .eq("DEL_FLAG", "0");
                    List<ContactEntity> contactEntity = contactMapper.selectList(changeWrapperContact);
                    if (contactEntity.size() > 0) {
                        trackRecordVo.setConvertContactName(contactEntity.get(0).getContactName());
                    }
                }
            }
            if (trackRecordVo.getBusinessType().equals("3")) {
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    ContactEntity contact = contactMapper.selectOne(new LambdaQueryWrapper<ContactEntity>()
                            .eq(ContactEntity::getContactId, trackRecordVo.getTypeId())
                            .eq(ContactEntity::getDelFlag, "0"));
                    if (HussarUtils.isNotEmpty(contact)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), contact.getContactName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("3" + trackRecordVo.getTypeId())) ? nameMap.get("3" + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
            if (trackRecordVo.getBusinessType().equals("4")) {
                List<Leads> ledas = new ArrayList<>();
                // Leads are re-queried when the name is not cached, or when the record was
                // produced automatically because the remark copy needs the lead row. Otherwise
                // ledas stays empty and no remark is copied.
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))
                        || trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_AUTOMATIC.getId())) {
                    QueryWrapper<Leads> queryWrapper = new QueryWrapper<Leads>();
                    queryWrapper.eq("LEADS_ID", trackRecordVo.getTypeId())
                            .eq("DEL_FLAG", "0");
                    ledas = leadsMapper.selectList(queryWrapper);
                    if (!ledas.isEmpty()) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), ledas.get(0).getLeadsName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("4" + trackRecordVo.getTypeId())) ? nameMap.get("4" + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
                // A leads conversion fills the converted customer, opportunity and contact names,
                // each from live rows and only when found.
                if (trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_TRANSFORMATION.getId())) {
                    QueryWrapper<CustomerEntity> changeWrapperCustomer = new QueryWrapper<>();
                    changeWrapperCustomer.eq("CUSTOMER_ID", trackRecordVo.getConvertCustomerId())
                            .eq("DEL_FLAG", "0");
                    List<CustomerEntity> customerEntity = customerMapper.selectList(changeWrapperCustomer);
                    if (customerEntity.size() > 0) {
                        trackRecordVo.setConvertCustomerName(customerEntity.get(0).getCustomerName());
                    }
                    QueryWrapper<OpportunityEntity> changeWrapperOpportunity = new QueryWrapper<>();
                    changeWrapperOpportunity.eq("OPPORTUNITY_ID", trackRecordVo.getConvertOpporId())
                            .eq("DEL_FLAG", "0");
                    List<OpportunityEntity> opportunityEntity = opportunityMapper.selectList(changeWrapperOpportunity);
                    if (opportunityEntity.size() > 0) {
                        trackRecordVo.setConvertOpporName(opportunityEntity.get(0).getOpportunityName());
                    }
                    QueryWrapper<ContactEntity> changeWrapperContact = new QueryWrapper<>();
                    changeWrapperContact.eq("CONTACT_ID", trackRecordVo.getConvertContactId())
                            .eq("DEL_FLAG", "0");
                    List<ContactEntity> contactEntity = contactMapper.selectList(changeWrapperContact);
                    if (contactEntity.size() > 0) {
                        trackRecordVo.setConvertContactName(contactEntity.get(0).getContactName());
                    }
                } else if (ToolUtil.isNotEmpty(ledas) && trackRecordVo.getProduceType().equals(CrmBusinessTypeEnum.PRODUCE_AUTOMATIC.getId())) {
                    // The remark comes from the lead fetched above; a cached name alone never
                    // triggers this copy.
                    trackRecordVo.setRemark(ledas.get(0).getRemark());
                }
            }

            if (trackRecordVo.getBusinessType().equals(CrmBusinessTypeEnum.CAMPAIGN.getId())) {
                // Campaign names are cached like the others, but the lookup filters by the
                // record's own delete flag.
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    MarketingActivityEntity marketingActivityEntity = marketingActivityMapper.selectOne(new LambdaQueryWrapper<MarketingActivityEntity>()
                            .eq(MarketingActivityEntity::getCampaignId, trackRecordVo.getTypeId())
                            .eq(MarketingActivityEntity::getDelFlag, trackRecordVo.getDelflag()));
                    if (HussarUtils.isNotEmpty(marketingActivityEntity)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), marketingActivityEntity.getCampaignName());
                    }
                }
                // The read key uses CAMPAIGN's id as prefix. This matches the stored key, because
                // this branch runs only when the business type equals that id.
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get(CrmBusinessTypeEnum.CAMPAIGN.getId() + trackRecordVo.getTypeId())) ? nameMap.get(CrmBusinessTypeEnum.CAMPAIGN.getId() + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
        }
        page.setRecords(list);
        return page;
    }
    @Override
    public Page<TrackRecordVo> followUpList(TrackRecordDto recordDto) {
        Page<TrackRecordVo> page = recordDto.getPage();
        // Filter "9" is rewritten in place exactly as in queryList.
        if ("9".equals(recordDto.getRecordBusinessType())) {
            recordDto.setRecordBusinessType(null);
            recordDto.setProduceType("1");
        }
        List<TrackRecordVo> list = trackRecordMapper.followUpList(page, recordDto);
        // The position dictionary is fetched once for the whole page, and only when the page has
        // rows.
        List<DicVo> positionDic = new ArrayList<>();
        if (!list.isEmpty()) {
            positionDic = sysDicRefService.getDicListByType("cust_position");
        }
        Map<String,String> nameMap = new HashMap<>();
        for (TrackRecordVo trackRecordVo : list) {
            if (trackRecordVo.getBusinessType().equals("1")) {
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    CustomerEntity customer = customerMapper.selectOne(new LambdaQueryWrapper<CustomerEntity>()
                            .eq(CustomerEntity::getCustomerId, trackRecordVo.getTypeId())
                            .eq(CustomerEntity::getDelFlag, "0"));
                    if (HussarUtils.isNotEmpty(customer)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), customer.getCustomerName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("1" + trackRecordVo.getTypeId())) ? nameMap.get("1" + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
                // Visitor rows are loaded only for customer records of record type "5" or "7", in
                // showOrder order.
                if ("5".equals(trackRecordVo.getRecordType()) || "7".equals(trackRecordVo.getRecordType())) {
                    List<TrackRecordVisitors> visitors = trackRecordVisitorsService.list(new LambdaQueryWrapper<TrackRecordVisitors>()
                            .eq(TrackRecordVisitors::getRecordId, trackRecordVo.getRecordId())
                            .orderByAsc(TrackRecordVisitors::getShowOrder));
                    StringBuilder visitorNames = new StringBuilder();
                    if (HussarUtils.isNotEmpty(visitors)) {
                        trackRecordVo.setVisitors(visitors);
                        for (TrackRecordVisitors visitor : visitors) {
                            String positionName = "";
                            if (positionDic != null) {
                                for (DicVo dicVo : positionDic) {
                                    if (dicVo.getValue().equals(visitor.getPositionId())) {
                                        positionName = dicVo.getLabel();
                                        // The label is also written onto the visitor object, so
                                        // the returned visitor list carries position names as well
                                        // as the joined string.
                                        visitor.setPositonName(positionName);
                                        break;
                                    }
                                }
                            }
                            if (StringUtil.isNotBlank(positionName)) {
                                visitorNames.append("，").append(visitor.getName()).append("（").append(positionName).append("）");
                            } else {
                                visitorNames.append("，").append(visitor.getName());
                            }
                        }
                        // The leading full-width comma is removed, so visitors A with label X and
                        // B give "A（X），B".
                        if (visitorNames.length() > 0) {
                            visitorNames = new StringBuilder(visitorNames.substring(1));
                        }
                        trackRecordVo.setVisitorNames(visitorNames.toString());
                    }
                }
            }
            if (trackRecordVo.getBusinessType().equals("2")) {
                // Opportunity names use the cache, but unlike queryLogList there is no fallback to
                // pool opportunities.
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    OpportunityEntity opportunity = opportunityMapper.selectOne(new LambdaQueryWrapper<OpportunityEntity>()
                            .eq(OpportunityEntity::getOpportunityId, trackRecordVo.getTypeId())
                            .eq(OpportunityEntity::getDelFlag, "0"));
                    if (HussarUtils.isNotEmpty(opportunity)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), opportunity.getOpportunityName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("2" + trackRecordVo.getTypeId())) ? nameMap.get("2" + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
            if (trackRecordVo.getBusinessType().equals("3")) {
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    ContactEntity contact = contactMapper.selectOne(new LambdaQueryWrapper<ContactEntity>()
                            .eq(ContactEntity::getContactId, trackRecordVo.getTypeId())
                            .eq(ContactEntity::getDelFlag, "0"));
                    if (HussarUtils.isNotEmpty(contact)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), contact.getContactName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("3" + trackRecordVo.getTypeId())) ? nameMap.get("3" + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());
            }
            if (trackRecordVo.getBusinessType().equals("4")) {
                // Leads are queried for every leads row, even when the same lead appeared earlier
                // on the page.
                QueryWrapper<Leads> queryWrapper = new QueryWrapper<Leads>();
                queryWrapper.eq("LEADS_ID", trackRecordVo.getTypeId())
                        .eq("DEL_FLAG", "0");
                List<Leads> ledas = leadsMapper.selectList(queryWrapper);
                if (ledas.size() > 0) {
                    trackRecordVo.setBusinessName(ledas.get(0).getLeadsName());
                }
            }

            if (trackRecordVo.getBusinessType().equals(CrmBusinessTypeEnum.CAMPAIGN.getId())) {
                if (HussarUtils.isEmpty(nameMap.get(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId()))) {
                    MarketingActivityEntity marketingActivityEntity = marketingActivityMapper.selectOne(new LambdaQueryWrapper<MarketingActivityEntity>()
                            .eq(MarketingActivityEntity::getCampaignId, trackRecordVo.getTypeId())
                            .eq(MarketingActivityEntity::getDelFlag, trackRecordVo.getDelflag()));
                    if (HussarUtils.isNotEmpty(marketingActivityEntity)) {
                        nameMap.put(trackRecordVo.getBusinessType() + trackRecordVo.getTypeId(), marketingActivityEntity.getCampaignName());
                    }
                }
                trackRecordVo.setBusinessName(HussarUtils.isNotEmpty(nameMap.get(CrmBusinessTypeEnum.CAMPAIGN.getId() + trackRecordVo.getTypeId())) ? nameMap.get(CrmBusinessTypeEnum.CAMPAIGN.getId() + trackRecordVo.getTypeId()) : trackRecordVo.getBusinessName());

            }
        }
        page.setRecords(list);
        return page;
    }

    @Override
    @Transactional
    public Boolean add(TrackRecordVo trackRecord) {
        // For business type "2", an end time or amount sent with the record is written straight
        // onto the live opportunity. Only supplied fields are set, and nothing is written when
        // both are empty.
        if ("2".equals(trackRecord.getBusinessType())) {
            if (HussarUtils.isNotEmpty(trackRecord.getEndTime()) || HussarUtils.isNotEmpty(trackRecord.getOpportunityAmount())) {
                LambdaUpdateWrapper<OpportunityEntity> wrapper = new LambdaUpdateWrapper<OpportunityEntity>()
                        .eq(OpportunityEntity::getOpportunityId, trackRecord.getTypeId())
                        .eq(OpportunityEntity::getDelFlag, "0");
                if (HussarUtils.isNotEmpty(trackRecord.getEndTime())) {
                    wrapper.set(OpportunityEntity::getEndTime, trackRecord.getEndTime());
                }
                if (HussarUtils.isNotEmpty(trackRecord.getOpportunityAmount())) {
                    wrapper.set(OpportunityEntity::getOpportunityAmount, trackRecord.getOpportunityAmount());
                }
                opportunityService.update(wrapper);
            }
        }
        // Every record saved here is marked live with delete flag "0", including existing records
        // passed back in.
        trackRecord.setDelflag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // A null record id marks a new record: a fresh id is generated, and the creator, creation
        // time and department come from the current user. The change fields below are set on both
        // new and existing records.
        if (trackRecord.getRecordId() == null) {
            trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            trackRecord.setCreatePerson(user.getUserId());
            trackRecord.setCreatePersonName(user.getUserName());
            trackRecord.setCreateTime(date);
            trackRecord.setDepartmentId(user.getDeptId());
            trackRecord.setDepartmentName(user.getDeptName());
        }
        trackRecord.setChangePerson(user.getUserId());
        trackRecord.setChangePersonName(user.getUserName());
        trackRecord.setChangeTime(date);
        // 附件不为空时添加附件
        if (trackRecord.getFileId() != null){
            FileInfoDto fileInfoDto = new FileInfoDto();
            fileInfoDto.setBusinessId(String.valueOf(trackRecord.getRecordId()));
            fileInfoDto.setIds(trackRecord.getFileId());
            fileInfoService.insertFileInfo(fileInfoDto);
        }
        // Fills any time that is still empty with the current moment, so the saved record always
        // has both timestamps.
        if (ToolUtil.isEmpty(trackRecord.getCreateTime())) {
            trackRecord.setCreateTime(date);
        }
        if (ToolUtil.isEmpty(trackRecord.getChangeTime())) {
            trackRecord.setChangeTime(date);
        }
        // 商机 线索状态变更
        if (trackRecord.getBusinessType().equals(CrmBusinessTypeEnum.OPPORTUNITY.getId())) {
            // A follow-up moves an opportunity or lead from state "1" to state "2"; other states
            // are left alone. The entity has to exist, because its state is read without a null
            // check.
            OpportunityEntity opportunityEntity = opportunityService.getById(trackRecord.getTypeId());
            if (opportunityEntity.getState().equals("1")) {
                opportunityEntity.setState("2");
                opportunityService.updateById(opportunityEntity);
            }
        } else if (trackRecord.getBusinessType().equals(CrmBusinessTypeEnum.LEADS.getId())) {
            Leads leads = leadsMapper.selectById(trackRecord.getTypeId());
            if (leads.getState().equals("1")) {
                leads.setState("2");
                leadsService.updateById(leads);
            }
        }
        // The state is cleared before copying, so the record entity does not take the VO's state
        // into the save.
        trackRecord.setState(null);
        TrackRecord recordEntity = BeanUtil.copy(trackRecord, TrackRecord.class);
        this.saveOrUpdate(recordEntity);
        // Relation ids always start with the record's own type id. The branches below add related
        // customer, contact, opportunity or associated customer ids.
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(recordEntity.getTypeId());

        // Default notification title, mobile path and web link. The opportunity, customer, leads
        // and agent branches replace them, while business name and charge person stay empty or
        // null for other types.
        String title = "新增了一条跟进记录";
        String url = "/crm/sy/yddsy";
        String unifyWebUrl = unifyProperties.getCrmUrl() + "/index";
        String content = trackRecord.getRecordContent();
        String businessName = "";
        Long chargerPersonId = null;
        List<String> productManagerIds = new ArrayList<>();
        // 重新绑定id，一对多
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(recordEntity.getBusinessType())) {
            // For an opportunity record, the opportunity's customer is linked too, and the
            // opportunity's charge person and name feed the notification. The web link wraps the
            // type id in double quotes, so id 42 gives businessDetails?row="42".
            OpportunityEntity opportunity = opportunityMapper.selectById(recordEntity.getTypeId());
            businessName = opportunity.getOpportunityName();
            if (ToolUtil.isNotEmpty(opportunity.getCustomerId())){
                businessIds.add(opportunity.getCustomerId());
            }
            chargerPersonId = opportunity.getChargePersonId();
            title = user.getUserName() + "新增了一条商机跟进记录";
            url = "/crm/sj/sjxq/xxzl";
            unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + recordEntity.getTypeId() + "\"";
        } else if (CrmBusinessTypeEnum.CONTACT.getId().equals(recordEntity.getBusinessType())) {
            // A contact record is also linked to that contact's customer. The contact has to
            // exist, since its customer id is read directly.
            businessIds.add(contactService.getById(recordEntity.getTypeId()).getCustomerId());
        } else if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(recordEntity.getBusinessType())) {
            // A customer record also links the chosen contact and opportunity and stamps each with
            // the track time, the change user and, when given, the next contact time. Partial
            // entities holding only the id and these fields are passed to updateById.
            CustomerEntity customer = customerMapper.selectById(recordEntity.getTypeId());
            businessName = customer.getCustomerName();
            title = user.getUserName() + "新增了一条客户跟进记录";
            url = "/crm/kh/khxq";
            unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/clientDetails?row=" + "\"" + recordEntity.getTypeId() + "\"";
            chargerPersonId = customer.getChargePersonId();
            if (recordEntity.getContactId() != null) {
                businessIds.add(recordEntity.getContactId());
                ContactEntity contactEntity = new ContactEntity();
                contactEntity.setContactId(recordEntity.getContactId());
                if (trackRecord.getNextTime() != null) {
                    contactEntity.setNextTime(trackRecord.getNextTime());
                }
                contactEntity.setTrackTime(date);
                contactEntity.setChangeTime(date);
                contactEntity.setChangePerson(user.getUserId());
                contactEntity.setChangePersonName(user.getUserName());
                contactService.updateById(contactEntity);
            }
            if (recordEntity.getOpportunityId() != null) {
                // Product managers of the linked opportunity become extra notification recipients.
                productManagerIds = opportunityMapper.opportunityProductManagerList(recordEntity.getOpportunityId(), "0", null);
                businessIds.add(recordEntity.getOpportunityId());
                OpportunityEntity opportunityEntity = new OpportunityEntity();
                opportunityEntity.setOpportunityId(recordEntity.getOpportunityId());
                if (trackRecord.getNextTime() != null) {
                    opportunityEntity.setNextTime(trackRecord.getNextTime());
                }
                opportunityEntity.setTrackTime(date);
                opportunityEntity.setTrackPerson(user.getUserId());
                opportunityEntity.setTrackPersonName(user.getUserName());
                opportunityEntity.setChangeTime(date);
                opportunityEntity.setChangePerson(user.getUserId());
                opportunityEntity.setChangePersonName(user.getUserName());
                opportunityService.updateById(opportunityEntity);
            }
            // Visitors with empty names are removed and the rest are numbered before the batch
            // save. The size check covers the case where every visitor was removed.
            if (CollectionUtil.isNotEmpty(trackRecord.getVisitors())) {//添加客户来访客户
                getTrackRecordVisitors(trackRecord.getRecordId(), trackRecord.getVisitors());//处理数据
                if (trackRecord.getVisitors().size()>0){
                    trackRecordVisitorsService.saveBatch(trackRecord.getVisitors());//保存拜访人信息
                }
            }
        } else if (CrmBusinessTypeEnum.LEADS.getId().equals(recordEntity.getBusinessType())) {
            // A leads record sets its name, title and mobile path, but keeps the default web link
            // and has no charge person.
            Leads leads = leadsMapper.selectById(recordEntity.getTypeId());
            businessName = leads.getLeadsName();
            title = user.getUserName() + "新增了一条线索跟进记录";
            url = "/crm/schd/xsxq";
        } else if (CrmBusinessTypeEnum.AGENT.getId().equals(recordEntity.getBusinessType())) {
            // Agent records mirror the customer branch through the agent and agent-contact
            // services. They also link an associated customer id when one is given, and the agent
            // has to exist.
            AgentApiVo agent = agentService.getById(recordEntity.getTypeId());
            businessName = agent.getAgentName();
            title = user.getUserName() + "新增了一条代理商跟进记录";
            url = "/crm/sy/yddsy";
            unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/agentDetails?row=" + "\"" + recordEntity.getTypeId() + "\"";
            chargerPersonId = agent.getChargePerson();
            if (recordEntity.getContactId() != null) {
                businessIds.add(recordEntity.getContactId());
                AgentContactApiVo agentContact = new AgentContactApiVo();
                agentContact.setAgentContactId(recordEntity.getContactId());
                if (trackRecord.getNextTime() != null) {
                    agentContact.setNextTime(trackRecord.getNextTime());
                }
                agentContact.setTrackTime(date);
                agentContact.setChangeTime(date);
                agentContact.setChangePerson(user.getUserId());
                agentContact.setChangePersonName(user.getUserName());
                agentContactService.updateById(agentContact);
            }
            if (recordEntity.getOpportunityId() != null) {
                productManagerIds = opportunityMapper.opportunityProductManagerList(recordEntity.getOpportunityId(), "0", null);
                businessIds.add(recordEntity.getOpportunityId());
                OpportunityEntity opportunityEntity = new OpportunityEntity();
                opportunityEntity.setOpportunityId(recordEntity.getOpportunityId());
                if (trackRecord.getNextTime() != null) {
                    opportunityEntity.setNextTime(trackRecord.getNextTime());
                }
                opportunityEntity.setTrackTime(date);
                opportunityEntity.setTrackPerson(user.getUserId());
                opportunityEntity.setTrackPersonName(user.getUserName());
                opportunityEntity.setChangeTime(date);
                opportunityEntity.setChangePerson(user.getUserId());
                opportunityEntity.setChangePersonName(user.getUserName());
                opportunityService.updateById(opportunityEntity);
            }
            if (recordEntity.getAssociatedCustomerId() != null) {
                businessIds.add(recordEntity.getAssociatedCustomerId());
            }
            if (CollectionUtil.isNotEmpty(trackRecord.getVisitors())) {//添加客户来访客户
                getTrackRecordVisitors(trackRecord.getRecordId(), trackRecord.getVisitors());//处理数据
                if (trackRecord.getVisitors().size()>0){
                    trackRecordVisitorsService.saveBatch(trackRecord.getVisitors());//保存拜访人信息
                }
            }
        }
        // All relation rows are saved in one batch; null ids were skipped while building them.
        this.recordRelationService.saveBatch(saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));
        // A null isUpdate makes updateNextTime stamp the track time and change fields on the
        // followed entity, not only the next contact time.
        this.updateNextTime(trackRecord.getBusinessType(), trackRecord.getTypeId(), trackRecord.getNextTime(), date, null);

        List<String> userIds = new ArrayList<>();
        // Recipients are gathered from users focusing on this business, the linked opportunity's
        // product managers and the charge person.
        List<String> focusId = focusMapper.selectCreateId(trackRecord.getBusinessType(), trackRecord.getTypeId());
        if (CollectionUtil.isNotEmpty(focusId)) {
            userIds.addAll(focusId);
        }
        if (CollectionUtil.isNotEmpty(productManagerIds)) {
            userIds.addAll(productManagerIds);
        }
        // The charge person id is added as a string whenever CollectionUtil reports it non-empty.
        if (CollectionUtil.isNotEmpty(chargerPersonId)) {
            userIds.add(String.valueOf(chargerPersonId));
        }
        String contentIM = "";
        if (CollectionUtil.isNotEmpty(userIds)) {
            // Duplicate ids are removed and the acting user is taken out, so nobody is notified of
            // their own record. The emptiness check above runs before this removal.
            userIds = userIds.stream().distinct().collect(Collectors.toList());
            userIds.removeIf(id -> HussarUtils.toStr(user.getUserId()).equals(id));
            // The IM text names the business in 【】 before the content only for opportunity,
            // customer and leads records; for other types it stays empty.
            if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(recordEntity.getBusinessType()) ||
                    CrmBusinessTypeEnum.CUSTOMER.getId().equals(recordEntity.getBusinessType()) ||
                    CrmBusinessTypeEnum.LEADS.getId().equals(recordEntity.getBusinessType())) {
                contentIM = "【" + businessName + "】" + content;
            }
            EimPushUtil.pushJqxArticleMessage(title, contentIM, url, String.valueOf(recordEntity.getTypeId()), userIds);
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The unified message repeats the user, business name and content, and receives the
            // recipients as one comma-joined id string along with the web link.
            String contentUnify = "【跟进记录提醒】" + user.getUserName() + " 新增了一条【" + businessName + "】的跟进记录，跟进内容：" + content + "。";
            String userIdToString = StringUtil.join(userIds, ",");
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user,
                    userIdToString, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }
        return true;
    }

    @Override
    @Transactional
    public Boolean saveTrackRecordBatch(List<TrackRecord> trackRecordList) {
        this.saveBatch(trackRecordList);
        List<TrackRecordRelation> relationList = new ArrayList<>();
        for (TrackRecord trackRecord : trackRecordList) {
            relationList.addAll(this.saveTrackRecordRelation(trackRecord.getRecordId(), Collections.singletonList(trackRecord.getTypeId())));
        }
        this.recordRelationService.saveBatch(relationList);
        return true;
    }

    @Override
    @Transactional
    public Boolean saveTrackRecord(TrackRecord trackRecord, CrmBusinessTypeEnum businessTypeEnum, Long typeId, String businessName, LocalDateTime date, boolean trackTime, List<Long> businessIds) {
        if (trackRecord == null) {
            trackRecord = new TrackRecord();
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        trackRecord.setBusinessType(businessTypeEnum.getId());
        trackRecord.setTypeId(typeId);
        trackRecord.setBusinessName(businessName);
        trackRecord.setCreatePerson(user.getUserId());
        trackRecord.setCreatePersonName(user.getUserName());
        trackRecord.setCreateTime(date);
        trackRecord.setDepartmentId(user.getDeptId());
        trackRecord.setDepartmentName(user.getDeptName());
        trackRecord.setChangePerson(user.getUserId());
        trackRecord.setChangeTime(date);
        trackRecord.setChangePersonName(user.getUserName());
        trackRecord.setDelflag("0");
        if (trackRecord.getProduceType() == null) {
            trackRecord.setProduceType(RecordProductTypeEnum.AUTO.getId());
        }
        this.saveOrUpdate(trackRecord);
        this.recordRelationService.saveBatch(this.saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));
        return true;
    }

    @Override
    @Transactional
    public Boolean saveTrackRecord(TrackRecord trackRecord, CrmBusinessTypeEnum businessTypeEnum, Long typeId, String businessName, LocalDateTime date, boolean trackTime, List<Long> businessIds, SecurityUser user) {
        if (trackRecord == null) {
            trackRecord = new TrackRecord();
        }
        trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        trackRecord.setBusinessType(businessTypeEnum.getId());
        trackRecord.setTypeId(typeId);
        trackRecord.setBusinessName(businessName);
        trackRecord.setCreatePerson(user.getUserId());
        trackRecord.setCreatePersonName(user.getUserName());
        trackRecord.setCreateTime(date);
        trackRecord.setDepartmentId(user.getDeptId());
        trackRecord.setDepartmentName(user.getDeptName());
        trackRecord.setChangePerson(user.getUserId());
        trackRecord.setChangeTime(date);
        trackRecord.setChangePersonName(user.getUserName());
        trackRecord.setDelflag("0");
        if (trackRecord.getProduceType() == null) {
            trackRecord.setProduceType(RecordProductTypeEnum.AUTO.getId());
        }
        this.saveOrUpdate(trackRecord);
        this.recordRelationService.saveBatch(this.saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));
        return true;
    }

    /**
     * Builds one relation row per non-null business id, in list order. A null or empty list gives
     * an empty list, and duplicates give duplicate rows, so [10, null, 10] yields two rows for 10.
     * Nothing is saved here; callers pass the result to saveBatch.
     */
    private List<TrackRecordRelation> saveTrackRecordRelation(Long recordId, List<Long> businessIds) {
        List<TrackRecordRelation> relationList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(businessIds)) {
            for (Long businessId : businessIds) {
                if (businessId == null) {
                    continue;
                }
                TrackRecordRelation recordRelation = new TrackRecordRelation();
                recordRelation.setRecordId(recordId);
                recordRelation.setTypeId(businessId);
                relationList.add(recordRelation);
            }
        }
        return relationList;
    }

    /**
     * Cleans the caller's visitor list in place: entries with empty names are removed, and the
     * others get the record id and a 1-based showOrder. The index steps back after each removal,
     * so the order stays consecutive. For example, names A, empty, B give A order 1 and B order 2.
     */
    private void getTrackRecordVisitors(Long recordId, List<TrackRecordVisitors> visitors) {
        //此处处理录入来访客户时的名称和职位信息
        if (CollectionUtil.isNotEmpty(visitors)) {
            for (int i = 0; i < visitors.size(); i++) {
                if (StringUtil.isEmpty(visitors.get(i).getName())) {
                    visitors.remove(visitors.get(i));
                    i--;
                } else {
                    visitors.get(i).setRecordId(recordId);
                    visitors.get(i).setShowOrder(i + 1);
                }
            }
        }
    }

    @Override
    @Transactional
    public Boolean update(TrackRecordVo trackRecord) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // 更新附件
        if (trackRecord.getFileId() != null){
            FileInfoDto fileInfoDto = new FileInfoDto();
            fileInfoDto.setBusinessId(String.valueOf(trackRecord.getRecordId()));
            fileInfoDto.setIds(trackRecord.getFileId());
            fileInfoService.insertFileInfo(fileInfoDto);
        }
        LocalDateTime date = LocalDateTime.now();
        // The amount and date change fields are cleared, so an edit does not carry the VO's values
        // for them into the saved entity.
        trackRecord.setNewAmount(null);
        trackRecord.setOldAmount(null);
        trackRecord.setOldDate(null);
        trackRecord.setNewDate(null);
        trackRecord.setChangeTime(date);
        // Only the change time is refreshed here; the change person fields go in as the caller
        // sent them.
        TrackRecord recordEntity = BeanUtil.copy(trackRecord, TrackRecord.class);
        this.saveOrUpdate(recordEntity);
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(trackRecord.getBusinessType())) {
            // For opportunity records, the opportunity is reloaded, stamped with the editor and
            // given any supplied end time or amount. It has to exist, since it is used without a
            // null check.
            OpportunityEntity opportunity = opportunityService.getById(trackRecord.getTypeId());
            opportunity.setChangeTime(date);
            opportunity.setChangePerson(user.getUserId());
            opportunity.setChangePersonName(user.getUserName());
            String endTime = trackRecord.getEndTime();
            String opportunityAmount = trackRecord.getOpportunityAmount();
            if (HussarUtils.isNotEmpty(endTime)) {
                opportunity.setEndTime(endTime);
            }
            if (HussarUtils.isNotEmpty(opportunityAmount)) {
                opportunity.setOpportunityAmount(opportunityAmount);
            }
            opportunityService.updateById(opportunity);
        }
        assert recordEntity != null;
        if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(recordEntity.getBusinessType())) {
            // Customer records drop all their relation rows and rebuild them from the type id,
            // contact id and opportunity id. Changing the linked contact or opportunity therefore
            // removes the old link.
            this.recordRelationService.remove(new LambdaQueryWrapper<TrackRecordRelation>().eq(TrackRecordRelation::getRecordId, recordEntity.getRecordId()));
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(trackRecord.getTypeId());
            if (CollectionUtil.isNotEmpty(trackRecord.getContactId())) {
                businessIds.add(trackRecord.getContactId());
            }
            if (CollectionUtil.isNotEmpty(trackRecord.getOpportunityId())) {
                businessIds.add(trackRecord.getOpportunityId());
            }
            this.recordRelationService.saveBatch(this.saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));
            if ("5".equals(recordEntity.getRecordType()) || "7".equals(recordEntity.getRecordType())) {
                // For record types "5" and "7", the visitor rows are replaced wholesale, so
                // sending an empty visitor list leaves the record with no visitors.
                trackRecordVisitorsService.remove(new LambdaQueryWrapper<TrackRecordVisitors>().eq(TrackRecordVisitors::getRecordId, recordEntity.getRecordId()));
                if (CollectionUtil.isNotEmpty(trackRecord.getVisitors())) {//添加客户来访客户
                    getTrackRecordVisitors(trackRecord.getRecordId(), trackRecord.getVisitors());//处理数据
                    if (trackRecord.getVisitors().size()>0){
                        trackRecordVisitorsService.saveBatch(trackRecord.getVisitors());//保存拜访人信息
                    }
                }
            }
        }
        // 编辑时不更新跟进时间
        String isUpdate = "1";
        // With isUpdate "1", only a supplied next time is written, and track times are kept.
        this.updateNextTime(trackRecord.getBusinessType(), trackRecord.getTypeId(), trackRecord.getNextTime(), date, isUpdate);
        return true;
    }

    @Override
    @Transactional
    public int delete(Long recordId) {
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        TrackRecord trackRecord = this.getById(recordId);
        Long opid = trackRecord.getTypeId();
        OpportunityEntity opportunity = opportunityService.getById(opid);
        if (HussarUtils.isNotEmpty(opportunity)) {
            opportunity.setChangeTime(date);
            opportunity.setChangePerson(user.getUserId());
            opportunity.setChangePersonName(user.getUserName());
            opportunityService.updateById(opportunity);
        }
        return trackRecordMapper.delete(recordId);
    }

    @Override
    public int deleteBySchd(Long typeId) {
        // Hands deletion by type id to the mapper and returns the count it reports.
        return trackRecordMapper.deleteBySchd(typeId);
    }

    @Override
    public int queryAnaly(Map<String, Object> map) {
        // Json数据装入实体类处理
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map.get("searchView")));
        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(map.get("searchConditionList")));
        SearchView searchView = JSON.toJavaObject(jsonObject, SearchView.class);
        List<SearchCondition> searchConditionList = jsonArray.toJavaList(SearchCondition.class);
        // 主键生成
        String searchId = CommonUtills.generateAssignId();
        searchView.setSearchId(Long.valueOf(searchId));
        // 数据保存
        int i = trackRecordMapper.addSearchView(searchView);
        // An empty condition list saves the view alone.
        for (SearchCondition searchCondition : searchConditionList) {
            String conditionId = CommonUtills.generateAssignId();
            searchCondition.setConditionId(Long.valueOf(conditionId));
            searchCondition.setSearchId(Long.valueOf(searchId));
            // 数据保存
            trackRecordMapper.addSearchCondition(searchCondition);
        }
        if (i > 0) {
           return 1;
        }
        return 0;
    }

    @Override
    public String queryAnalize(Long searchId) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // The user id is read before the view lookup, so a current user is needed even when the
        // search turns out empty.
        String userId = user.getId().toString();
        SearchView searchView = new SearchView();
        searchView = trackRecordMapper.queryView(searchId);
        List<SearchCondition> searchConditionList = trackRecordMapper.queryConditionList(searchId);
        String sql = "";
        if (searchView == null) {
            return sql;
        }
        if("0".equals(searchView.getSearchType())) {
            return sql;
        }
        // Conditions are walked from last to first, so the output order is reversed: stored
        // conditions c1 and c2 give "c2 AND c1". No AND follows the final element, which is the
        // first stored condition.
        for (int i = searchConditionList.size(); i > 0; i--) {
            // Before any text is built, the field has to consist of letters, digits, underscores
            // and dots. The operator has to be one or two of = < > ! or like / not like, with
            // optional spaces. Anything else throws.
            String field = searchConditionList.get(i - 1).getConditionField();
            String query = searchConditionList.get(i - 1).getConditionQuery();
            // 字段只能是列名、条件只能是比较符，内容按字符串常量转义，存入的文字不能带入SQL语法
            if (field == null || !field.matches("[A-Za-z0-9_.]+")
                    || query == null || !query.matches("\\s*([=<>!]{1,2}|(?i:(not\\s+)?like))\\s*")) {
                throw new BaseException("搜索条件不合法");
            }
            // Each condition renders as field, operator and then the quoted content, with no
            // spaces added. Field A.NAME, operator = and content O'B give A.NAME='O''B'.
            String temp = field + query + "'";
            String content = searchConditionList.get(i - 1).getConditionContent();
            // The literal content userId is replaced with the current user's id, so a stored
            // search can refer to whoever runs it.
            if ("userId".equals(content)) {
                temp = temp + userId + "'";
            } else {
                // Backslashes and single quotes are doubled before quoting. Null content becomes
                // the text null inside the quotes.
                temp = temp + (content == null ? null : content.replace("\\", "\\\\").replace("'", "''")) + "'";
            }

            if (i > 1) {
                sql = sql + temp + " AND ";
            } else {
                sql = sql + temp;
            }
        }
        return sql;
    }

    @Override
    public List<SearchView> querycustomize(Long businessFunctionId) {
        // Returns the saved views of a business function exactly as the mapper finds them.
        return trackRecordMapper.querycustomize(businessFunctionId);
    }

    /**
     * 更新下次联系时间
     *
     * @param businessType
     * @param typeId
     * @param nextTime
     */
    @Transactional
    public void updateNextTime(String businessType, Long typeId, LocalDateTime nextTime, LocalDateTime date, String isUpdate) {
        // A null isUpdate, which add passes, stamps the followed entity's track time and change
        // fields and always writes. Any other value, which update passes, writes only when a next
        // time is given and leaves the track time untouched. So an edit with no next time writes
        // nothing.
        SecurityUser user = BaseSecurityUtil.getUser();
        if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(businessType)) {
            // Entities are built holding only the id and the fields to change, then written with
            // updateById.
            CustomerEntity customerEntity = new CustomerEntity();
            customerEntity.setCustomerId(typeId);
            if (nextTime != null) {
                customerEntity.setNextTime(nextTime);

            }
            if (isUpdate == null) {
                customerEntity.setTrackTime(date);
                customerEntity.setChangeTime(date);
                customerEntity.setChangePerson(user.getUserId());
                customerEntity.setChangePersonName(user.getUserName());
                customerService.updateById(customerEntity);
            } else if (nextTime != null) {
                customerService.updateById(customerEntity);
            }
        } else if (CrmBusinessTypeEnum.AGENT.getId().equals(businessType)) {
            AgentApiVo agentEntity = new AgentApiVo();
            agentEntity.setAgentId(typeId);
            if (nextTime != null) {
                agentEntity.setNextTime(nextTime);
            }
            if (isUpdate == null) {
                agentEntity.setTrackTime(date);
                agentEntity.setChangeTime(date);
                agentEntity.setChangePerson(user.getUserId());
                agentEntity.setChangePersonName(user.getUserName());
                agentService.updateById(agentEntity);
            } else if (nextTime != null) {
                agentService.updateById(agentEntity);
            }
        } else if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(businessType)) {
            // For opportunity records, the opportunity's customer gets the same next time and
            // track stamps. The opportunity is reread after its update to learn that customer id.
            CustomerEntity customerEntity = new CustomerEntity();
            OpportunityEntity opportunityEntity = new OpportunityEntity();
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
                opportunityService.updateById(opportunityEntity);
                opportunityEntity = opportunityService.getById(typeId);
                customerEntity.setCustomerId(opportunityEntity.getCustomerId());
                customerEntity.setTrackTime(date);
                customerEntity.setChangeTime(date);
                customerEntity.setChangePerson(user.getUserId());
                customerEntity.setChangePersonName(user.getUserName());
                customerService.updateById(customerEntity);
            } else if (nextTime != null) {
                // On edit, the opportunity and its customer receive only the next time, with no
                // track or change stamps.
                opportunityService.updateById(opportunityEntity);
                customerEntity.setCustomerId(opportunityService.getById(typeId).getCustomerId());
                customerService.updateById(customerEntity);
            }
        } else if (CrmBusinessTypeEnum.CONTACT.getId().equals(businessType)) {
            // Contact records propagate to the contact's customer the same way. The contact is
            // reread to find the customer, so it has to exist.
            CustomerEntity customerEntity = new CustomerEntity();
            ContactEntity contactEntity = new ContactEntity();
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
                contactService.updateById(contactEntity);
                contactEntity = contactService.getById(typeId);
                customerEntity.setCustomerId(contactEntity.getCustomerId());
                customerEntity.setTrackTime(date);
                customerEntity.setChangeTime(date);
                customerEntity.setChangePerson(user.getUserId());
                customerEntity.setChangePersonName(user.getUserName());
                customerService.updateById(customerEntity);
            } else if (nextTime != null) {
                contactService.updateById(contactEntity);
                customerEntity.setCustomerId(contactService.getById(typeId).getCustomerId());
                customerService.updateById(customerEntity);
            }
        } else if (CrmBusinessTypeEnum.LEADS.getId().equals(businessType)) {
            // Leads receive only the track time on add, with no change user fields.
            Leads lead = new Leads();
            lead.setLeadsId(typeId);
            if (nextTime != null) {
                lead.setNextTime(nextTime);
            }
            if (isUpdate == null) {
                lead.setTrackTime(date);
                leadsService.updateById(lead);
            } else if (nextTime != null) {
                leadsService.updateById(lead);
            }
        } else if(CrmBusinessTypeEnum.CAMPAIGN.getId().equals(businessType)){
//            暂无nextime字段
            MarketingActivityEntity marketingActivity = new MarketingActivityEntity();
            // Campaigns have no next time; only the track time is written, and only on add.
            marketingActivity.setCampaignId(typeId);
            if (isUpdate == null) {
                marketingActivity.setTrackTime(date);
                marketingActivityMapper.updateById(marketingActivity);
            }
        } else if(CrmBusinessTypeEnum.COMPETITOR.getId().equals(businessType)){
            // Competitors likewise receive only the track time on add.
            Competitor  competitor = new Competitor();
            competitor.setCompetitorId(typeId);
            if (isUpdate == null) {
                competitor.setTrackTime(date);
                competitorMapper.updateById(competitor);
            }
        }
    }

    @Override
    public TrackRecordVo trackRecordDetails(TrackRecordDto dto) {
        TrackRecordVo recordVo = trackRecordMapper.trackRecordDetails(dto.getRecordId());
        if (recordVo != null && recordVo.getBusinessType().equals("1")) {
            if ("5".equals(recordVo.getRecordType()) || "7".equals(recordVo.getRecordType())) {
                List<TrackRecordVisitors> visitors = trackRecordVisitorsService.list(new LambdaQueryWrapper<TrackRecordVisitors>()
                        .eq(TrackRecordVisitors::getRecordId, recordVo.getRecordId())
                        .orderByAsc(TrackRecordVisitors::getShowOrder));
                if (CollectionUtil.isNotEmpty(visitors)) {
                    recordVo.setVisitors(visitors);
                }
            }
        }
        return recordVo;
    }

    @Override
    public List<Long> selectRelationRecordIds(Long typeId) {
        return trackRecordMapper.selectRelationRecordIds(typeId);
    }

    @Override
    @Transactional
    public Boolean saveTrackRecordBatch(List<TrackRecord> trackRecordList, CrmBusinessTypeEnum businessTypeEnum, LocalDateTime date, List<Map<String, Object>> mapList) {
        trackRecordMapper.insertTrackRecordBatch(trackRecordList);
        for (int i = 0; i < trackRecordList.size(); i++) {
            TrackRecord trackRecord = trackRecordList.get(i);
            this.recordRelationService.saveBatch(this.saveTrackRecordRelation(trackRecord.getRecordId(), Arrays.asList((Long) mapList.get(i).get("businessId1"), (Long) mapList.get(i).get("businessId2"))));
        }
        return true;
    }

    @Override
    public void addInsertTrackRecord2List(List<TrackRecord> insertTrackRecordList, List<TrackRecordRelation> inserRelationList, CrmBusinessTypeEnum businessTypeEnum, String productType,
                                          Long newPersonId, String newChargePersonName, Long oldPersonId, String oldChargePersonName,
                                          Long recordId, Long typeId, String businessName, LocalDateTime date) {
        TrackRecord trackRecord = new TrackRecord();
        trackRecord.setContactId(newPersonId);
        trackRecord.setContactName(newChargePersonName);
        trackRecord.setOldContactName(oldChargePersonName);
        trackRecord.setOldContactId(oldPersonId);
        trackRecord.setDelflag("0");
        trackRecord.setProduceType(productType);
        SecurityUser user = BaseSecurityUtil.getUser();
        trackRecord.setRecordId(recordId);
        trackRecord.setBusinessType(businessTypeEnum.getId());
        trackRecord.setTypeId(typeId);
        trackRecord.setBusinessName(businessName);
        trackRecord.setCreatePerson(user.getUserId());
        trackRecord.setCreatePersonName(user.getUserName());
        trackRecord.setCreateTime(date);
        trackRecord.setDepartmentId(user.getDeptId());
        trackRecord.setDepartmentName(user.getDeptName());
        trackRecord.setChangePerson(user.getUserId());
        trackRecord.setChangeTime(date);
        trackRecord.setChangePersonName(user.getUserName());
        insertTrackRecordList.add(trackRecord);
        // The relation links the record only to its type id, using the record id supplied by the
        // caller.
        inserRelationList.addAll(this.saveTrackRecordRelation(trackRecord.getRecordId(), Collections.singletonList(typeId)));
    }
}
