/*
 * Reads, writes and summarizes follow-up records and keeps the business objects they belong to in
 * step. Queries go either through the custom TrackRecordMapper or through MyBatis-Plus wrappers on
 * TrackRecordService, and results are copied into API view objects. Display names are then filled
 * in from the customer, opportunity, contact, lead and campaign services. Saves and updates also
 * replace relation and visitor rows, and then pass next-contact and track times on to the owning
 * record through updateNextTime. Saved search schemes are stored as a view plus conditions and
 * later rebuilt into a WHERE-style string. A plain-text daily sales summary is built for one user.
 */
package com.garnedor.crm.common.trackrecord.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.trackrecord.dto.SalesReportDto;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordQueryDateDto;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordCusVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordLeadVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordOppVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.trackrecord.dao.TrackRecordMapper;
import com.garnedor.crm.common.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.common.trackrecord.model.SearchCondition;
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
import com.garnedor.crm.core.api.contact.service.IContactAPIService;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.leads.service.ILeadsAPIService;
import com.garnedor.crm.core.api.leads.vo.LeadsAPIVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityAPIService;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.NewAdditionCountVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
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
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 跟进记录信息表 服务实现类
 * </p>
 */
@Service
public class TrackRecordAPIServiceImpl implements ITrackRecordAPIService {

    /**
     * Custom SQL queries live here: pop-up lists, batch details, follow-up paging and saved search
     * schemes.
     */
    @Resource
    private TrackRecordMapper trackRecordMapper;

    /**
     * Wrapper-based CRUD on the same track record table, used for simple filters, counts and
     * saves.
     */
    @Resource
    private TrackRecordService trackRecordService;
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
     * Relation rows link one record id to several business ids; update() replaces them as a whole
     * set.
     */
    @Resource
    private TrackRecordRelationService recordRelationService;
    @Resource
    private IMarketingActivityAPIService marketingActivityAPIService;
    /**
     * Visitor rows are keyed by record id and ordered by showOrder when read back.
     */
    @Resource
    private TrackRecordVisitorsService trackRecordVisitorsService;
    /**
     * Supplies the "cust_position" dictionary that followUpList uses to label visitor positions.
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ICompetitorAPIService competitorAPIService;
    @Resource
    private IAgentApiService agentAPIService;
    @Resource
    private ISysUsersService userService;

    /**
     * <根据客户、创建时间范围，获取最新的跟进记录>
     *
     * @param customerIdList 客户id集合
     * @param createTimeStart 时间始
     * @param createTimeEnd 时间尾
     * @return TrackRecordAPIVo 对象列表
     */
    public List<TrackRecordAPIVo> selectFirstRecordByCustomer(List<Long> customerIdList, LocalDateTime createTimeStart, LocalDateTime createTimeEnd) {
        // A null or empty id list returns null, not an empty list, so callers must check for null.
        if (CollectionUtil.isEmpty(customerIdList)) {
            return null;
        }
        List<TrackRecord> list = trackRecordMapper.selectTrackRecordByCustomer(customerIdList, createTimeStart, createTimeEnd);
        // putIfAbsent keeps the first row the mapper returns for each typeId, so the mapper's row
        // order decides which record counts as latest. For example, rows (7, t3), (7, t1), (8, t2)
        // give 7 mapped to the t3 row and 8 to the t2 row.
        Map<Long, TrackRecord> map = new HashMap<>();
        for(TrackRecord entity : list) {
            map.putIfAbsent(entity.getTypeId(), entity);
        }
        // Output order follows HashMap iteration, not the query order.
        return BeanUtil.copy(CollectionUtil.toList(map.values()), TrackRecordAPIVo.class);
    }

    /**
     * 通过激活弹窗获取跟进记录列表
     * @param dto 入参
     */
    @Override
    public Page selectTrackRecordList(TrackRecordAPIDto dto) {
        // Any timeRange the caller set on a createTime filter is overwritten with "6" before the
        // query runs.
        if (ToolUtil.isNotEmpty(dto.getCreateTimeList())) {
            for (TrackRecordQueryDateDto dateDto : dto.getCreateTimeList()) {
                dateDto.setTimeRange("6");
            }
        }
        String popUpSign = dto.getPopUpSign();
        // popUpSign picks both the mapper query and the VO type of the page. Values other than
        // "1", "2" and "4", or an empty sign, fall through to an empty Page.
        if(HussarUtils.isNotEmpty(popUpSign)) {
            switch (popUpSign) {
                case "1":
                    // Paging comes from the dto, with defaults. The same Page object is passed to
                    // the mapper as its paging argument and then receives the records.
                    Page<TrackRecordCusVo> pageCus = pageHandlingBehavior(dto);
                    pageCus.setRecords(trackRecordMapper.getFollowUpCusPopUp(dto, pageCus));
                    return pageCus;
                case "2":
                    Page<TrackRecordOppVo> pageOpp = pageHandlingBehavior(dto);
                    pageOpp.setRecords(trackRecordMapper.getFollowUpOppPopUp(dto, pageOpp));
                    return pageOpp;
                case "4":
                    Page<TrackRecordLeadVo> pageLead = pageHandlingBehavior(dto);
                    pageLead.setRecords(trackRecordMapper.getFollowUpLeadPopUp(dto, pageLead));
                    return pageLead;
            }
        }
         // Unmatched signs still return a non-null page, with no records.
         return new Page();
    }

    /**
     * 对象分页处理
     * @param dto
     * @return 分页对象
     */
    private Page pageHandlingBehavior(TrackRecordAPIDto dto) {
        // Page 1 and size 10 are used when the dto leaves these fields null. Values pass through
        // intValue() before being set, so current null and size 20 give the first page of 20 rows.
        Page page = new Page();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        }else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        }else {
            page.setSize(10L);
        }
        return page;
    }

    /**
     * 查询关联的跟进记录id
     * @param typeId
     */
    public List<Long> selectRelationRecordIds(Long typeId) {
        return trackRecordMapper.selectRelationRecordIds(typeId);
    }

    /**
     * 批量逻辑删除跟进记录
     * @param typeIds 业务id
     * @param businessType 业务类型
     * @param delFlag 逻辑删除字段
     */
    public void deleteBatchByIds(List<String> typeIds, String businessType, String delFlag) {
        trackRecordMapper.deleteBatchByIds(typeIds, businessType, delFlag);
    }

    /**
     * <根据typeId批量查询跟进记录详情>
     *
     * @param typeIds typeId
     * @param businessType 类型
     */
    public List<TrackRecordViewAPIVo> getTrackRecordDetailsBatch(List<Long> typeIds, String businessType) {
        // Unlike selectFirstRecordByCustomer, an empty result here gives a new empty list instead
        // of null.
        List<TrackRecordVo> list = trackRecordMapper.getTrackRecordDetailsBatch(typeIds, businessType);
        if (CollectionUtil.isNotEmpty(list)) {
            return BeanUtil.copy(list, TrackRecordViewAPIVo.class);
        }
        return new ArrayList<>();
    }

    /**
     * Only the first row of selectTrackRecordContentByTypeId is used. When the list is empty,
     * trackRecord stays null and is handed to BeanUtil.copy as it is.
     */
    public TrackRecordAPIVo selectTrackRecordContentByTypeId(Long id) {
        TrackRecord trackRecord = null;
        List<TrackRecord> trackRecordList = trackRecordMapper.selectTrackRecordContentByTypeId(id);
        if(HussarUtils.isNotEmpty(trackRecordList) && trackRecordList.size() > 0){
            trackRecord = trackRecordList.get(0);
        }

        return BeanUtil.copy(trackRecord, TrackRecordAPIVo.class);
    }

    /**
     * Same query as selectTrackRecordContentByTypeId but keeps every row. It returns null when
     * nothing matches and copies with HussarUtils.copyProperties instead of BeanUtil.copy.
     */
    public List<TrackRecordAPIVo> selectListByTypeId(Long id) {
        List<TrackRecord> trackRecordList = trackRecordMapper.selectTrackRecordContentByTypeId(id);
        if(HussarUtils.isEmpty(trackRecordList)){
            return null;
        }
        return HussarUtils.copyProperties(trackRecordList, TrackRecordAPIVo.class);
    }


    /**
     * 动态跟进记录列表查询
     * @param typeId -
     * @return TrackRecordAPIVo对象列表
     */
    @Override
    public List<TrackRecordAPIVo> queryTrackRecordList(Long typeId) {
        return BeanUtil.copy(trackRecordMapper.queryList(typeId), TrackRecordAPIVo.class);
    }

    public List<TrackRecordViewAPIVo> getLatestTrackRecordDetailsByTypeIdBatch(List<Long> typeIdList) {
        new ArrayList<>();
        // Whatever the mapper returns is copied as it is; there is no empty-list handling here.
        List<TrackRecordVo> trackRecordVoList = trackRecordMapper.getLastTrackRecordDetails(typeIdList);
        return BeanUtil.copy(trackRecordVoList, TrackRecordViewAPIVo.class);
    }

    /**
     * Pages follow-up records and then resolves each row's display name from its owning module.
     * Names are cached in nameMap by business type plus typeId, so repeated rows for the same
     * object cost one lookup. Visitor text is also built for business type "1" rows with record
     * type "5". The result is re-wrapped as a page of view objects.
     */
    public Page<TrackRecordViewAPIVo> followUpList(TrackRecordAPIDto recordAPIDto){
        TrackRecordDto recordDto = BeanUtil.copy(recordAPIDto, TrackRecordDto.class);
        // The assert only runs when the JVM is started with -ea; otherwise a null copy reaches
        // getPage() directly.
        assert recordDto != null;
        // Paging parameters come from the copied dto's own Page, which the mapper fills with the
        // rows.
        Page<TrackRecordVo> page = recordDto.getPage();
        // Business type "9" is not sent as a filter; it becomes no business-type filter plus
        // produceType "1".
        if("9".equals(recordDto.getRecordBusinessType())){
            recordDto.setRecordBusinessType(null);
            recordDto.setProduceType("1");
        }

        List<TrackRecordVo> list = trackRecordMapper.followUpList(page, recordDto);
        // The position dictionary is loaded only when there are rows, saving one lookup for empty
        // pages.
        List<DicVo> positionDic = new ArrayList<>();
        if(!list.isEmpty()){
            positionDic = sysDicRefService.getDicListByType("cust_position");
        }
        // Cache keys join business type and typeId as strings; for example, type "1" and id 42
        // give "142".
        Map<String,String> nameMap = new HashMap<>();
        for(TrackRecordVo listTemp : list){
            // Each row must carry a non-null businessType, because equals is called on it.
            if(listTemp.getBusinessType().equals("1")){
                // A lookup happens only when the key has no cached name. If the customer is not
                // found, nothing is cached and the next row with the same id queries again.
                if(HussarUtils.isEmpty(nameMap.get(listTemp.getBusinessType() + listTemp.getTypeId()))){
                    CustomerAPIVo customer = customerAPIService.selectOne(listTemp.getTypeId());
                    if(HussarUtils.isNotEmpty(customer)){
                        nameMap.put(listTemp.getBusinessType() + listTemp.getTypeId(),customer.getCustomerName());
                    }
                }
                // Falls back to the name stored on the record when the customer lookup gave
                // nothing.
                listTemp.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("1" + listTemp.getTypeId()))
                        ? nameMap.get("1" + listTemp.getTypeId()) : listTemp.getBusinessName());
                if("5".equals(listTemp.getRecordType())){
                    // Visitors are loaded per record, in showOrder order, only for record type
                    // "5".
                    List<TrackRecordVisitors> visitors = trackRecordVisitorsService.list(new LambdaQueryWrapper<TrackRecordVisitors>()
                            .eq(TrackRecordVisitors::getRecordId, listTemp.getRecordId()).orderByAsc(TrackRecordVisitors::getShowOrder));
                    StringBuilder visitorNames = new StringBuilder();
                    if(HussarUtils.isNotEmpty(visitors)){
                        listTemp.setVisitors(visitors);
                        for (TrackRecordVisitors visitor : visitors) {
                            String positionName = "";
                            if (positionDic != null) {
                                for (DicVo dicVo : positionDic) {
                                    // The first dictionary entry whose value equals the visitor's
                                    // positionId supplies the label, which is also stored on the
                                    // visitor. Every dictionary value must be non-null here.
                                    if (dicVo.getValue().equals(visitor.getPositionId())) {
                                        positionName = dicVo.getLabel();
                                        visitor.setPositonName(positionName);
                                        break;
                                    }
                                }
                            }
                            // Each visitor is written with a leading full-width comma and an
                            // optional "（position）". For example, visitor A with position P and
                            // visitor B without a match give "，A（P），B".
                            if (StringUtil.isNotBlank(positionName)) {
                                visitorNames.append("，").append(visitor.getName())
                                        .append("（").append(positionName).append("）");
                            } else {
                                visitorNames.append("，").append(visitor.getName());
                            }
                        }
                        if (visitorNames.length() > 0) {
                            // substring(1) drops the single leading separator, so the example
                            // becomes "A（P），B".
                            visitorNames =new StringBuilder(visitorNames.substring(1));
                        }
                        listTemp.setVisitorNames(visitorNames.toString());
                    }
                }
            }
            // Opportunity names come from selectOneOverride and use the same cache-then-fallback
            // pattern as customers.
            if(listTemp.getBusinessType().equals("2")){
                if(HussarUtils.isEmpty(nameMap.get(listTemp.getBusinessType() + listTemp.getTypeId()))){
                    OpportunityAPIVo opportunity = opportunityAPIService.selectOneOverride(listTemp.getTypeId());
                    if(HussarUtils.isNotEmpty(opportunity)){
                        nameMap.put(listTemp.getBusinessType() + listTemp.getTypeId(),opportunity.getOpportunityName());
                    }
                }
                listTemp.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("2" + listTemp.getTypeId()))
                        ? nameMap.get("2" + listTemp.getTypeId()) : listTemp.getBusinessName());
            }
            // Contact names follow the same cache-then-fallback pattern.
            if(listTemp.getBusinessType().equals("3")){
                if(HussarUtils.isEmpty(nameMap.get(listTemp.getBusinessType() + listTemp.getTypeId()))){
                    ContactAPIVo contact = contactAPIService.selectOne(listTemp.getTypeId());
                    if(HussarUtils.isNotEmpty(contact)){
                        nameMap.put(listTemp.getBusinessType() + listTemp.getTypeId(),contact.getContactName());
                    }
                }
                listTemp.setBusinessName(HussarUtils.isNotEmpty(nameMap.get("3" + listTemp.getTypeId()))
                        ? nameMap.get("3" + listTemp.getTypeId()) : listTemp.getBusinessName());
            }
            if(listTemp.getBusinessType().equals("4")){
                // Lead names are not cached, so every lead row queries again. The first returned
                // lead wins, and the service must return a list, not null.
                List<LeadsAPIVo> ledas = leadsAPIService.selectList(listTemp.getTypeId());
                if(ledas.size() > 0){
                    listTemp.setBusinessName(ledas.get(0).getLeadsName());
                }
            }
            // Campaign lookups also pass the record's delflag to the campaign service.
            if(listTemp.getBusinessType().equals(CrmBusinessTypeEnum.CAMPAIGN.getId())){
                if(HussarUtils.isEmpty(nameMap.get(listTemp.getBusinessType() + listTemp.getTypeId()))){
                    MarketingActivityAPIVo marketingActivityEntity = marketingActivityAPIService.selectOne(listTemp.getTypeId(),listTemp.getDelflag());
                    if(HussarUtils.isNotEmpty(marketingActivityEntity)){
                        nameMap.put(listTemp.getBusinessType() + listTemp.getTypeId(),marketingActivityEntity.getCampaignName());
                    }
                }
                listTemp.setBusinessName(HussarUtils.isNotEmpty(nameMap.get(CrmBusinessTypeEnum.CAMPAIGN.getId() + listTemp.getTypeId()))
                        ? nameMap.get(CrmBusinessTypeEnum.CAMPAIGN.getId() + listTemp.getTypeId()) : listTemp.getBusinessName());
            }
        }
        page.setRecords(list);
        // Paging fields are copied by hand because the source and target pages hold different
        // record types.
        Page<TrackRecordViewAPIVo> viewPage = new Page<>();
        viewPage.setRecords(BeanUtil.copy(page.getRecords(), TrackRecordViewAPIVo.class));
        viewPage.setSize(page.getSize());
        viewPage.setCurrent(page.getCurrent());
        viewPage.setTotal(page.getTotal());
        viewPage.setOrders(page.orders());
        return viewPage;
    }

    /**
     * 保存跟进记录
     *
     * @param trackRecord 跟进记录修改对象
     * @return 修改结果
     */
    @Transactional
    public Boolean saveTrackRecord(TrackRecordAPIVo trackRecord, CrmBusinessTypeEnum businessTypeEnum,Long typeId, String businessName,
                                   LocalDateTime date, boolean trackTime, List<Long> businessIds) {
        // A null input is replaced with an empty VO, so every field below comes from the
        // parameters and the current user.
        if (trackRecord == null) {
            trackRecord = new TrackRecordAPIVo();
        }
        // A logged-in user is required; the user fields below are read without a null check.
        SecurityUser user = BaseSecurityUtil.getUser();
        // A fresh assigned id is generated on every call, overwriting any recordId the caller set.
        trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        trackRecord.setBusinessType(businessTypeEnum.getId());
        trackRecord.setTypeId(typeId);
        trackRecord.setBusinessName(businessName);
        trackRecord.setCreatePerson(user.getUserId());
        trackRecord.setCreatePersonName(user.getUserName());
        trackRecord.setCreateTime(date);
        trackRecord.setDepartmentId(user.getDeptId());
        trackRecord.setDepartmentName(user.getDeptName());
        trackRecord.setDelflag("0");
        // A caller-supplied produceType is kept; only a missing one defaults to automatic.
        if(trackRecord.getProduceType() == null) {
            trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        }
        // The record is written before its relations. Under @Transactional, a runtime failure in
        // the relation batch rolls both back.
        trackRecordService.saveOrUpdate(BeanUtil.copy(trackRecord, TrackRecord.class));
        //关联多个线索/关联多个商机（新增跟进记录信息）
        recordRelationService.saveBatch(saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));
        return true;
    }

    /**
     * 修改跟进记录
     *
     * @param trackRecord 跟进记录修改对象
     * @return 修改结果
     */
    @Transactional
    public Boolean update( TrackRecordViewAPIVo trackRecord) {
        // File ids are linked to the record id before the record itself is saved.
        SecurityUser user = BaseSecurityUtil.getUser();
        if (trackRecord.getFileId() != null) {
            FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
            fileInfoDto.setBusinessId(String.valueOf(trackRecord.getRecordId()));
            fileInfoDto.setIds(trackRecord.getFileId());
            fileInfoAPIService.insertFileInfo(fileInfoDto);
        }

        // One timestamp is shared by the opportunity change audit and updateNextTime, so both
        // carry the same time.
        LocalDateTime date = LocalDateTime.now();
        TrackRecord recordEntity = BeanUtil.copy(trackRecord, TrackRecord.class);
        trackRecordService.saveOrUpdate(recordEntity);

        // For opportunity records, the opportunity must exist, since getById's result is used
        // without a null check. Its change audit is always set. Empty endTime or amount values
        // leave the stored ones unchanged.
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(trackRecord.getBusinessType())){
            OpportunityAPIVo opportunity = opportunityAPIService.getById(trackRecord.getTypeId());
            opportunity.setChangeTime(date);
            opportunity.setChangePerson(user.getUserId());
            opportunity.setChangePersonName(user.getUserName());
             /* 同步商机结束时间及预计金额 **/
            String endTime = trackRecord.getEndTime() ;
            String opportunityAmount = trackRecord.getOpportunityAmount();
            if(HussarUtils.isNotEmpty(endTime)) {
                opportunity.setEndTime(endTime);
            }
            if(HussarUtils.isNotEmpty(opportunityAmount)) {
                opportunity.setOpportunityAmount(opportunityAmount);
            }
            opportunityAPIService.updateById(opportunity);
        }

        assert recordEntity != null;
        // For customer records, all relation rows of this record are deleted and rebuilt. The set
        // is the customer typeId plus the comma-separated contact and opportunity ids.
        if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(recordEntity.getBusinessType())){
            //处理跟进记录关联数据
            recordRelationService.remove(new LambdaQueryWrapper<TrackRecordRelation>()
                    .eq(TrackRecordRelation::getRecordId, recordEntity.getRecordId()));
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(trackRecord.getTypeId());
            if (CollectionUtil.isNotEmpty(trackRecord.getContactId())) {
                // Each comma segment must parse as a long; a blank segment such as in "21,,22"
                // throws and rolls back the update. For example, typeId 10, contacts "21,22" and
                // opportunity "31" give relations 10, 21, 22 and 31.
                List<Long> customerIds = Arrays.stream(trackRecord.getContactId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                businessIds.addAll(customerIds);
            }
            if (CollectionUtil.isNotEmpty(trackRecord.getOpportunityId())) {
                List<Long> opportunityIds = Arrays.stream(trackRecord.getOpportunityId().split(",")).map(Long::parseLong).collect(Collectors.toList());
                businessIds.addAll(opportunityIds);
            }
            //关联多个线索/关联多个商机(关联线索/商机+联系人+商机批量保存)
            recordRelationService.saveBatch(saveTrackRecordRelation(trackRecord.getRecordId(), businessIds));

            //客户拜访时，录入客户陪同人员
            if ("5".equals(recordEntity.getRecordType())) {
                //陪访人员
                trackRecordVisitorsService.remove(new LambdaQueryWrapper<TrackRecordVisitors>()
                        .eq(TrackRecordVisitors::getRecordId, recordEntity.getRecordId()));
                // Visitors are removed first and then re-saved from the request.
                // getTrackRecordVisitors drops nameless entries and renumbers the rest.
                if (CollectionUtil.isNotEmpty(trackRecord.getVisitors())){
                    List<TrackRecordVisitors> visitors = BeanUtil.copy(trackRecord.getVisitors(), TrackRecordVisitors.class);
                    getTrackRecordVisitors(trackRecord.getRecordId(), visitors);
                    if (trackRecord.getVisitors().size() > 0) {
                        trackRecordVisitorsService.saveBatch(visitors);
                    }
                }
            }
        }
        //更新下次联系时间
        String isUpdate = "1";
        // A non-null isUpdate makes updateNextTime write only when nextTime is set, and skips the
        // track-time and audit fields.
        updateNextTime(trackRecord.getBusinessType(), trackRecord.getTypeId(), trackRecord.getNextTime(), date, isUpdate);
        return true;
    }

    /**
     * 保存搜索方案
     *
     * @param map 修改对象
     * @return 修改结果，1或0
     */
    public int queryAnaly(Map<String, Object> map) {
        // Each map value is round-tripped through JSON text to turn generic maps into SearchView
        // and SearchCondition objects.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map.get("searchView")));
        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(map.get("searchConditionList")));
        SearchView searchView = JSON.toJavaObject(jsonObject, SearchView.class);
        List<SearchCondition> searchConditionList = jsonArray.toJavaList(SearchCondition.class);
        // One new search id is shared by the view and all its conditions; each condition also gets
        // its own id.
        String searchId = CommonUtills.generateAssignId();
        searchView.setSearchId(Long.valueOf(searchId));
        int i = trackRecordMapper.addSearchView(searchView);
        for (SearchCondition searchCondition : searchConditionList) {
            String conditionId = CommonUtills.generateAssignId();
            searchCondition.setConditionId(Long.valueOf(conditionId));
            searchCondition.setSearchId(Long.valueOf(searchId));
            trackRecordMapper.addSearchCondition(searchCondition);
        }
        // The result reflects only the view insert; the condition inserts do not affect it.
        if (i > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 查询搜索方案
     *
     * @param searchId 搜索方案id
     * @return 由搜索条件拼接的查询语句，无条件时为空串
     */
    public String queryAnalize(Long searchId){
        // Needs a logged-in user, whose id replaces the special content "userId" below.
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        SearchView searchView = new SearchView();
        searchView = trackRecordMapper.queryView(searchId);
        List<SearchCondition> searchConditionList = trackRecordMapper.queryConditionList(searchId);
        String sql = "";
        // An unknown search id or a scheme of searchType "0" produces an empty string.
        if(searchView == null){
            return sql;
        }
        if("0".equals(searchView.getSearchType())){
            return sql;
        }else{
            // Conditions are walked from last to first, so the output is in reverse list order,
            // joined by " AND " with none after the final piece. For example, [a = x, b > 3] gives
            // "b>'3' AND a='x'".
            for (int i = searchConditionList.size(); i > 0; i--) {
                String field = searchConditionList.get(i-1).getConditionField();
                String query = searchConditionList.get(i-1).getConditionQuery();
                // 字段只能是列名、条件只能是比较符，内容按字符串常量转义，存入的文字不能带入SQL语法
                if(field == null || !field.matches("[A-Za-z0-9_.]+")
                        || query == null || !query.matches("\\s*([=<>!]{1,2}|(?i:(not\\s+)?like))\\s*")){
                    // One invalid condition fails the whole scheme; no partial string is returned.
                    throw new BaseException("搜索条件不合法");
                }
                // The value is always wrapped in single quotes, whatever the operator.
                String condition = field + query + "'";
                String content = searchConditionList.get(i-1).getConditionContent();
                if("userId".equals(content)){
                    condition = condition + userId + "'";
                }else{
                    // Backslashes and single quotes are doubled, so a\b'c becomes a\\b''c. Null
                    // content is concatenated as the text null inside the quotes.
                    condition = condition + (content == null ? null : content.replace("\\", "\\\\").replace("'", "''")) + "'";
                }
                if(i > 1){
                    sql = sql + condition + " AND ";
                }else{
                    sql = sql + condition;
                }
            }
            return sql;
        }
    }
    /** 条件查询 */
    public List<TrackRecordAPIVo> list(List<String> typeIds, List<String> businessTypes, List<String> produceTypes, String delFlagNo) {
        // typeIds is always applied. The business and produce type filters are added only when
        // their lists are non-empty, and only rows with delflag "0" are returned.
        List<TrackRecord> trackRecordList = trackRecordService.list(new LambdaQueryWrapper<TrackRecord>()
                .in(TrackRecord::getTypeId, typeIds)
                .in(ToolUtil.isNotEmpty(businessTypes), TrackRecord::getBusinessType, businessTypes)
                .in(ToolUtil.isNotEmpty(produceTypes), TrackRecord::getProduceType, produceTypes)
                .eq(TrackRecord::getDelflag, "0"));
        return BeanUtil.copy(trackRecordList, TrackRecordAPIVo.class);
    }

    public List<TrackRecordAPIVo> listOrderByDesc(Long typeId) {
        // Gives at most one record, the newest by createTime, with produceType "1". The limit is
        // appended as raw SQL text.
        List<TrackRecord> trackRecordList = trackRecordService.list(new LambdaQueryWrapper<TrackRecord>()
                .eq(TrackRecord::getDelflag, "0")
                .eq(TrackRecord::getProduceType, "1")
                .eq(TrackRecord::getTypeId, typeId)
                .orderByDesc(TrackRecord::getCreateTime)
                .last("limit 1"));
        return BeanUtil.copy(trackRecordList, TrackRecordAPIVo.class);
    }

    /** 条件查询联系人的记录条数 */
    public Long countContact(List<String> contactIds, String delFlagNo) {
        // Counts rows whose contactId is in the list and whose delflag equals the given value.
        return trackRecordService.count(new LambdaQueryWrapper<TrackRecord>()
                .in(TrackRecord::getContactId, contactIds)
                .eq(TrackRecord::getDelflag, delFlagNo));
    }
    /** 条件查询转为客户 */
    public Long countConvertCustomer(List<String> convertCustomerIds, String delFlagNo) {
        return trackRecordService.count(new LambdaQueryWrapper<TrackRecord>()
                .in(TrackRecord::getConvertCustomerId, convertCustomerIds)
                .eq(TrackRecord::getDelflag, delFlagNo));
    }
    /** 条件查询转为联系人的记录条数 */
    public Long countConvertContact(List<String> convertContactIds, String delFlagNo) {
        return trackRecordService.count(new LambdaQueryWrapper<TrackRecord>()
                .in(TrackRecord::getConvertContactId, convertContactIds)
                .eq(TrackRecord::getDelflag, delFlagNo));
    }

    /** 更新跟进内容（最新一条跟进记录的时间、跟进内容） */
    public void updateTrackRecord(LocalDateTime lastTime, String content, Long taskId, String delFlagNo, String taskStateDoing) {
        // Sets the task time and content on every row with this typeId, the given delflag and the
        // given state, which may be several rows.
        trackRecordService.update(new LambdaUpdateWrapper<TrackRecord>()
                .set(TrackRecord::getTaskLastTime, lastTime)
                .set(TrackRecord::getTaskContent, content)
                .eq(TrackRecord::getTypeId, taskId)
                .eq(TrackRecord::getDelflag, delFlagNo)
                .eq(TrackRecord::getState, taskStateDoing));
    }

    public TrackRecordAPIVo getById(Long businessId) {
        // Looks up by the record table's primary key.
        return BeanUtil.copy(trackRecordService.getById(businessId), TrackRecordAPIVo.class);
    }

    /** 保存新增客户及联系人下的跟进记录 */
    private List<TrackRecordRelation> saveTrackRecordRelation(Long recordId, List<Long> businessIds) {
        // Only builds relation objects; callers save them. Null ids are skipped, and a null or
        // empty list gives an empty list.
        List<TrackRecordRelation> relationList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(businessIds)) {
            for (Long businessId : businessIds) {
                if(businessId == null){
                    continue;
                }
                //保存跟进记录关联
                TrackRecordRelation recordRelation = new TrackRecordRelation();
                recordRelation.setRecordId(recordId);
                recordRelation.setTypeId(businessId);
                relationList.add(recordRelation);
            }
        }
        return relationList;
    }

    /** 保存跟进记录陪访人 */
    private void getTrackRecordVisitors(Long recordId, List<TrackRecordVisitors> visitors) {
        // Mutates the list in place. After removing a nameless entry, i-- revisits the index the
        // next element shifted into, so survivors get consecutive showOrder values. For example,
        // [A, "", B] gives A order 1 and B order 2.
        if (CollectionUtil.isNotEmpty(visitors)) {
            for (int i = 0; i < visitors.size(); i++) {
                if (StringUtil.isEmpty(visitors.get(i).getName())) {
                    visitors.remove(i);
                    i--;
                } else {
                    visitors.get(i).setRecordId(recordId);
                    visitors.get(i).setShowOrder(i + 1);
                }
            }
        }
    }

    /**
     * 修改跟进记录及关联信息的下次联系时间
     *
     * @param nextTime 下次联系时间
     * @param businessType 业务类型（客户、商机、联系人、线索）
     * @param typeId 联系人id、商机id、客户id、跟进记录id、线索id
     */
    @Transactional
    public void updateNextTime(String businessType, Long typeId, LocalDateTime nextTime, LocalDateTime date, String isUpdate) {
        // A null isUpdate marks a new follow-up: track time and change audit are set and the
        // update always runs. Otherwise only nextTime is written, and only when it is non-null.
        // Types not matched below change nothing.
        SecurityUser user = BaseSecurityUtil.getUser();
        if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(businessType)){
            CustomerAPIVo customerEntity = new CustomerAPIVo();
            customerEntity.setCustomerId(typeId);
            if (nextTime != null) {
                customerEntity.setNextTime(nextTime);
            }
            if (isUpdate == null) {
                customerEntity.setTrackTime(date);
                customerEntity.setChangeTime(date);
                customerEntity.setChangePerson(user.getUserId());
                customerEntity.setChangePersonName(user.getUserName());
                customerAPIService.updateById(customerEntity);
            } else if (nextTime != null) {
                customerAPIService.updateById(customerEntity);
            }
        }else if (CrmBusinessTypeEnum.AGENT.getId().equals(businessType)){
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
                agentAPIService.updateById(agentEntity);
            } else if (nextTime != null) {
                agentAPIService.updateById(agentEntity);
            }
        }else if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(businessType)){
            // Opportunity follow-ups also update the owning customer with the same nextTime and,
            // for new follow-ups, the same trackTime.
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
                // The opportunity is re-read after its update to find its customerId, so it must
                // exist.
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
        }else if (CrmBusinessTypeEnum.CONTACT.getId().equals(businessType)){
            // Contacts mirror the opportunity branch: the owning customer, found by re-reading the
            // contact, gets the same times.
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
                contactEntity = contactAPIService.getById(typeId);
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
        }else if (CrmBusinessTypeEnum.LEADS.getId().equals(businessType)) {
            // Leads get nextTime and trackTime but no change-audit fields.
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
        }else if (CrmBusinessTypeEnum.CAMPAIGN.getId().equals(businessType)) {
            // Campaigns and competitors ignore nextTime; they change only for new follow-ups, and
            // only trackTime.
            MarketingActivityAPIVo marketingActivity = new MarketingActivityAPIVo();
            marketingActivity.setCampaignId(typeId);
            if (isUpdate == null) {
                marketingActivity.setTrackTime(date);
                marketingActivityAPIService.updateById(marketingActivity);
            }
        }else if (CrmBusinessTypeEnum.COMPETITOR.getId().equals(businessType)) {
            CompetitorAPIVo competitor = new CompetitorAPIVo();
            competitor.setCompetitorId(typeId);
            if (isUpdate == null) {
                competitor.setTrackTime(date);
                competitorAPIService.updateById(competitor);
            }
        }
    }

    /**
     * 查询当天的跟进记录
     * @return 跟进记录
     */
    @Override
    public String selectTodayTrackRecordByUserId(SalesReportDto dto) {
        StringBuffer content = new StringBuffer("");
        dto.getUserId();
        // When CrmDateUtils returns a value, its start and end replace the dto's times; otherwise
        // the caller's times are used.
        DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime("0");
        if (ToolUtil.isNotEmpty(dateConvertVo)) {
            dto.setStartTime(dateConvertVo.getStartDate());
            dto.setEndTime(dateConvertVo.getEndDate());
        }
        // The count object is used without a null check in the lines below.
        NewAdditionCountVo newAdditionCountVo = opportunityAPIService.getSaleCountToday(dto.getUserId(), dto.getStartTime(), dto.getEndTime());
        List<TrackRecordAPIVo> opportunityTrack = trackRecordMapper.opportunityTrack(dto);
        List<TrackRecordAPIVo> customerTrack = trackRecordMapper.customerTrack(dto);
        content.append("1）商机简报" + "\n")
                .append("   今日新增" + newAdditionCountVo.getAddOpportunity() + "个商机，赢单").append(newAdditionCountVo.getWinOpportunity()).append("个，跟进").append(opportunityTrack.size()).append("次。\n");
        content.append("2）客户及联系人简报" + "\n")
                .append("   今日新增").append(newAdditionCountVo.getAddCustomer()).append("个客户，")
                .append(newAdditionCountVo.getAddContact()).append("个联系人，跟进次数为").append(customerTrack.size()).append("次。\n");
        content.append("3）今日跟进情况" + "\n");
        if (opportunityTrack.size() == 0 && customerTrack.size() == 0) {
            content.append("  暂无跟进"+"\n");
        } else {
            int i = 0;
            if (opportunityTrack.size() > 0) {
                // Records are grouped by typeId. Each group's header uses its first record, and
                // groups come out in HashMap order.
                Map<Long, List<TrackRecordAPIVo>> opportunityMap = opportunityTrack.stream().collect(Collectors.groupingBy(TrackRecordAPIVo::getTypeId));
                for (Map.Entry<Long, List<TrackRecordAPIVo>> key : opportunityMap.entrySet()) {
                    // The counter i runs on across both sections, so customer entries continue the
                    // opportunity numbering. For example, two opportunities are numbered (1) and
                    // (2), and the first customer is (3).
                    content.append("  （").append(++i).append("）").append(key.getValue().get(0).getBusinessName())
                            .append("【").append(key.getValue().get(0).getStageName()).append("】，").append("金额")
                            .append(key.getValue().get(0).getOpportunityAmount()).append("万").append("，跟进")
                            .append(key.getValue().size()).append("次：\n");
                    for (int j = 0; j < key.getValue().size(); j++) {
                        content.append("     ").append(key.getValue().get(j).getRecordType()).append("：").append(key.getValue().get(j).getRecordContent()).append("\n");
                        // A next contact time is printed as yyyy-MM-dd only when the record has
                        // one.
                        if(StringUtil.isNotEmpty(key.getValue().get(j).getNextTime())) {
                            content.append("     下次联系时间：").append(key.getValue().get(j).getNextTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))).append("。\n");
                        }
                    }
                }
            }
            if (customerTrack.size() > 0) {
                // Customer groups print only the name and count, with no stage or amount.
                Map<Long, List<TrackRecordAPIVo>> customerMap = customerTrack.stream().collect(Collectors.groupingBy(TrackRecordAPIVo::getTypeId));
                for (Map.Entry<Long, List<TrackRecordAPIVo>> key : customerMap.entrySet()) {
                    content.append("  （").append(++i).append("）").append(key.getValue().get(0).getBusinessName()).append("，跟进")
                            .append(key.getValue().size()).append("次：\n");
                    for (int j = 0; j < key.getValue().size(); j++) {
                        content.append("     ").append(key.getValue().get(j).getRecordType()).append("：").append(key.getValue().get(j).getRecordContent()).append("\n");
                        if(StringUtil.isNotEmpty(key.getValue().get(j).getNextTime())) {
                            content.append("     下次联系时间：").append(key.getValue().get(j).getNextTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))).append("。\n");
                        }
                    }
                }
            }
        }
        System.out.println(content);
        // The summary always has all three headers; "暂无跟进" replaces the detail only when both
        // lists are empty.
        return content.toString();
    }

    public long countTrackRecordByTypeIds(List<Long> typeIds) {
        return trackRecordService.countTrackRecordByTypeIds(typeIds);
    }

    public boolean mergeTrackRecord(List<Long> oldBusinessIdList, Long newBusinessId) {
        return trackRecordService.mergeTrackRecord(oldBusinessIdList,newBusinessId);
    }

    @Override
    public List<Long> selectTrackRecordIdByBusinessId(Long businessId) {
        // Selects only the recordId column of rows with delflag "0" for this business id,
        // converting each value through its string form.
        return trackRecordService.listObjs(new LambdaQueryWrapper<TrackRecord>().select(TrackRecord::getRecordId)
                .eq(TrackRecord::getTypeId, businessId)
                .eq(TrackRecord::getDelflag, "0"), s -> Long.valueOf(s.toString()));

    }
}
