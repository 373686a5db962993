/*
 * Manages pool lead records, the unowned leads that users can be given or can take, and turns them
 * into owned leads. Listing builds filter conditions on the request object and passes it, with a
 * page, to the mapper; keyword search is handed to a shared associative-query service. Abandon and
 * activate change the pool record's state, and abandon also cascades to the leads made from it;
 * both send notifications and write operation logs through the private record helpers. Distribute
 * and claim accept only a record in state "11": they mark it, copy it into a new lead with a
 * generated id, add the new owner as a team member and log on both records. Every operation reads
 * the current user from BaseSecurityUtil for audit fields and messages.
 */
package com.garnedor.crm.core.leads.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dao.LeadsOriginMapper;
import com.garnedor.crm.core.leads.dto.LeadsOriginAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.model.LeadsOrigin;
import com.garnedor.crm.core.leads.model.LeadsOriginClaim;
import com.garnedor.crm.core.leads.service.LeadsOriginAssociativeQueryService;
import com.garnedor.crm.core.leads.service.LeadsOriginClaimService;
import com.garnedor.crm.core.leads.service.LeadsOriginService;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leadshighseas.dao.LeadsHighSeasRelationMapper;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasRelation;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasRelationService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 资源公海线索表 服务实现类
 * </p>
 */
@Service
public class LeadsOriginServiceImpl extends ServiceImpl<LeadsOriginMapper, LeadsOrigin> implements LeadsOriginService {

    @Resource
    private LeadsOriginMapper leadsOriginMapper;
    @Resource
    private LeadsService leadsService;
    @Resource
    private LeadsHighSeasRelationService leadsHighSeasRelationService;
    @Resource
    private FocusMapper focusMapper;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private LeadsMapper leadsMapper;
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private LeadsOriginClaimService leadsOriginClaimService;
    @Resource
    private CommonService commonService;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private ProductService productService;
    @Resource
    private LeadsHighSeasRelationMapper leadsHighSeasRelationMapper;
    @Resource
    private ISysStruService sysStruService;
    @Resource
    private ISysUsersService sysUsersService;
    /**
     * Used as the adapter in associativeQuery, which tells the shared associative-query service
     * how to search pool leads.
     */
    @Resource
    private LeadsOriginAssociativeQueryService leadsOriginAssociativeQueryService;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private ILabelService labelService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * <p>
     * 条件查询线索
     * </p>
     *
     * @param dto leadsOriginDto
     * @return Page<LeadsOrigin> 线索列表分页对象
     */
    @Override
    public Page<LeadsOrigin> selectCrmLeadsOriginList(LeadsOriginDto dto) {
        // The page object travels inside the request; the mapper receives it so the pagination
        // plugin can fill in totals, and the rows it returns are then set as the page's records.
        Page<LeadsOrigin> page = dto.getPage();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Rewrites the filters in place, and also forces state "11", so this list only ever
        // returns records in that state.
        dto = leadsOriginQueryCondition(dto);
        dto.setDelFlag("0");
        // The caller's security level goes to the mapper along with the filters.
        dto.setUserSecurityLevel(user.getSecurityLevel());
        List<LeadsOrigin> list = leadsOriginMapper.selectCrmLeadsOriginList(page, dto);
        page.setRecords(list);
        return page;
    }

    /*
     * 公海线索关联查询
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(LeadsOriginAssociativeQueryDto dto){
        // The screening text comes from the nested list filter when one is present and stays null
        // otherwise, so a bare keyword request still works.
        String keyWord=dto.getKeyword();
        String queryScreening = null;
        if(dto.getDto()!=null){
            queryScreening=dto.getDto().getLeadsScreening();
        }
        IAssociativeQueryAdapterService adapterService=leadsOriginAssociativeQueryService;
        // Describes the keyword field to the shared service: a single-choice field with an empty
        // dictionary type.
        AssociativeKeyword associativeKeyword=new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("hussar_79Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        // The shared service does the matching; this method only assembles its inputs.
        return associativeQueryService.associativeQuery(dto,keyWord,queryScreening,adapterService,associativeKeyword);
    }

    /**
     * <p>
     * 线索废弃
     * </p>
     *
     * @param dto leadsOriginDto
     * @return boolean 返回前端的信息
     */
    @Override
    @Transactional
    public boolean abandonedLeadsOrigin(LeadsOriginDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // Throws for an unknown id; a second abandon of the same record is rejected just below.
        LeadsOrigin leadsOrigin = getById(dto.getLeadsId());
        if (leadsOrigin == null) {
            throw new BaseException("线索不存在");
        }
        if ("6".equals(leadsOrigin.getState())) {
            throw new BaseException("该公海线索已废弃，无需重复操作");
        }
        // Fetches the leads created from this pool record; their states decide whether the abandon
        // may go ahead and which of them cascade.
        List<Leads> leadsList = leadsOriginMapper.getLeadsListByLeadsOriginId(dto);
        // Null and empty states are dropped before the check, so a lead with no state never blocks
        // the abandon.
        List<String> leadsStateList = leadsList.stream()
                .filter(leads -> leads.getState() != null && !leads.getState().isEmpty())
                .map(Leads::getState)
                .collect(Collectors.toList());
        // A single derived lead in state "4" blocks the whole operation, and nothing has been
        // written yet at this point.
        if (leadsStateList.contains("4")) {
            throw new BaseException("该公海线索已转换，不能废弃");
        }
        // Only derived leads with a non-empty state other than "6" are abandoned along with the
        // pool record.
        List<Leads> leadsNotAbandonedList = leadsList.stream()
                .filter(leads -> leads.getState() != null && !leads.getState().isEmpty() && !"6".equals(leads.getState()))
                .collect(Collectors.toList());
        // The pool record takes state "6", the state activation later requires, together with the
        // reason id and description sent by the caller.
        leadsOrigin.setState("6");
        leadsOrigin.setChangePerson(user.getUserId());
        leadsOrigin.setChangePersonName(user.getUserName());
        leadsOrigin.setChangeTime(date);
        leadsOrigin.setAbandonedPeason(dto.getAbandonedPeason());
        leadsOrigin.setAbandonedDescribe(dto.getAbandonedDescribe());
        updateById(leadsOrigin);
        // Links the abandoned record to the pool named by CommonConstant.ABANDONED_HIGH_SEAS.
        LeadsHighSeasRelation relation = new LeadsHighSeasRelation();
        relation.setLeadId(dto.getLeadsId());
        relation.setHighSeasId(CommonConstant.ABANDONED_HIGH_SEAS);
        leadsHighSeasRelationService.save(relation);
        // The recipient list stays empty, so the helper skips the system message for the pool
        // record and only pushes and logs.
        List<String> senderIdSum = new ArrayList<>();
        this.createAbandonedRecords(senderIdSum, leadsOrigin.getLeadsId(), leadsOrigin.getLeadsName(), dto.getAbandonedPeason(), dto.getAbandonedDescribe(), CrmBusinessTypeEnum.LEADS_ORIGIN.getId());
        if (ToolUtil.isNotEmpty(leadsNotAbandonedList)) {
            for (Leads leads : leadsNotAbandonedList) {
                leads.setState("6");
                leads.setChangePerson(user.getUserId());
                leads.setChangePersonName(user.getUserName());
                leads.setChangeTime(date);
                leads.setAbandonedPeason(dto.getAbandonedPeason());
                leads.setAbandonedDescribe(dto.getAbandonedDescribe());
            }
            // The whole fetched list is written back, but only the entries in
            // leadsNotAbandonedList had their fields changed above.
            leadsService.updateBatchById(leadsList);
            // Each cascaded lead gets its own link to the abandoned pool and its own message,
            // addressed to its charge person, plus a log entry typed as a lead.
            for (Leads leads : leadsNotAbandonedList) {
                relation.setLeadId(leads.getLeadsId());
                relation.setHighSeasId(CommonConstant.ABANDONED_HIGH_SEAS);
                leadsHighSeasRelationService.save(relation);
                List<String> senderId = new ArrayList<>();
                senderId.add(String.valueOf(leads.getChargePersonId()));
                this.createAbandonedRecords(senderId, leads.getLeadsId(), leads.getLeadsName(), dto.getAbandonedPeason(),
                        dto.getAbandonedDescribe(), CrmBusinessTypeEnum.LEADS.getId());
            }
        }
        // The method either returns true or throws; because it is transactional, an exception
        // raised by a later step also undoes the earlier updates.
        return true;
    }

    /**
     * <p>
     * 线索激活
     * </p>
     *
     * @param dto  leadsOriginDto
     * @return boolean 返回前端的信息
     */
    @Override
    @Transactional
    public boolean activatedLeadsOrigin(LeadsOriginDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        LeadsOrigin leadsOrigin = getById(dto.getLeadsId());
        if (leadsOrigin == null) {
            throw new BaseException("公海线索不存在");
        }
        // Only state "6" can be activated, so the other states all fail here, including "10", the
        // state a record takes after activation.
        if (!"6".equals(leadsOrigin.getState())) {
            throw new BaseException("只有废弃的线索才能被激活");
        }
        // Only the pool record changes; derived leads and the abandoned-pool link written during
        // abandon are left as they are.
        leadsOrigin.setState("10");
        leadsOrigin.setChangePerson(user.getUserId());
        leadsOrigin.setChangePersonName(user.getUserName());
        leadsOrigin.setChangeTime(date);
        updateById(leadsOrigin);
        // An empty recipient list means no system message is sent; only the push and the log
        // happen.
        List<String> senderId = new ArrayList<>();
        this.createActivatedRecords(senderId, leadsOrigin.getLeadsId(), leadsOrigin.getLeadsName());
        return true;
    }

    /**
     * 新建废弃记录
     *
     * @param senderId 消息接收人id
     * @param id 线索id
     * @param name 线索名称
     * @param abandonedReason 废弃原因
     * @param abandonedDescribe 废弃描述
     * @param flag 线索或公海线索标志
     */
    private void createAbandonedRecords(List<String> senderId, Long id, String name, String abandonedReason,
                                        String abandonedDescribe, String flag) {
        // Shared by the pool-record and derived-lead paths; flag selects which business type the
        // log is filed under.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        String title4 = user.getUserName() + "将线索废弃";
        String content4 = "线索【" + name + "】已废弃，废弃原因：" + abandonedDescribe;
        // The push is made even when senderId is empty; only the system message below depends on
        // having recipients.
        EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/schd/xsxq", String.valueOf(id), senderId);
        AddSysMessageType addSysMessageType4 = new AddSysMessageType();
        if (ToolUtil.isNotEmpty(senderId)) {
            // Recipient ids are joined with commas, e.g. ["7","9"] becomes "7,9".
            String userIdToString = StringUtil.join(senderId, ",");
            // The detail link quotes the id: id 123 gives crmUrl + "/crm/clueDetails?row=\"123\"".
            String unifyWebUrl4 = unifyProperties.getCrmUrl() + "/crm/clueDetails?row=" + "\"" + id + "\"";

            UnifyUtil.defaultMessage(addSysMessageType4, content4, date, user, userIdToString, user.getUserName(), unifyWebUrl4, "");
            UnifyUtil.sendMessage(addSysMessageType4);

        }
        //废弃原因
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        // The reason is stored as a numeric id, and Long.valueOf throws NumberFormatException for
        // anything else; inside the calling transaction that exception rolls back the abandon.
        if (ToolUtil.isNotEmpty(abandonedReason)) {
            operateRecordDO.setContactId(Long.valueOf(abandonedReason));
            // The readable reason text is looked up from the same id and stored as the log's
            // contact name.
            operateRecordDO.setContactName(leadsMapper.selectAbandonedReason(abandonedReason));
        }
        operateRecordDO.setRecordContent(abandonedDescribe);
        // Both branches write the same produce type; they differ only in whether the entry is
        // filed under leads or under pool leads.
        if (CrmBusinessTypeEnum.LEADS.getId().equals(flag)) {
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ABANDONED.getId());
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS, id, name, date, true,Collections.singletonList(id));
        } else {
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ABANDONED.getId());
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS_ORIGIN, id, name, date, true,Collections.singletonList(id));
        }

    }

    /**
     * 新建激活记录
     *
     * @param senderId 消息接收人id
     * @param id 线索id
     * @param name 线索名称
     */
    private void createActivatedRecords(List<String> senderId, Long id, String name) {
        // Works like createAbandonedRecords but has no reason to record, and always logs against
        // the pool record.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        String title4 = user.getUserName() + "将线索激活";
        String content4 = user.getUserName() + "将线索【" + name + "】激活";
        EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/schd/xsxq", String.valueOf(id), senderId);
        AddSysMessageType addSysMessageType4 = new AddSysMessageType();
        if (ToolUtil.isNotEmpty(senderId)) {
            String userIdToString = StringUtil.join(senderId, ",");
            String unifyWebUrl4 = unifyProperties.getCrmUrl() + "/crm/clueDetails?row=" + "\"" + id + "\"";

            UnifyUtil.defaultMessage(addSysMessageType4, content4, date, user, userIdToString, user.getUserName(), unifyWebUrl4, "");
            UnifyUtil.sendMessage(addSysMessageType4);

        }
        // The activation log carries no contact or content, only the produce type.
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ACTIVATE.getId());
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS_ORIGIN, id, name, date, true, Collections.singletonList(id));
    }

    /**
     * <p>
     * 新建公海线索
     * </p>
     *
     * @param dto leadsOriginDto
     * @return Long返回前端的信息 主键id
     */
    @Override
    @Transactional
    public Long addLeadsOrigin(LeadsOriginDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // When the caller supplies an id, none of the creation defaults below apply; only the
        // change fields and the region label are set before saving.
        Long leadId = dto.getLeadsId();
        SysStru unit = commonService.getLoginUserUnit(user.getDeptId());
        if (dto.getLeadsId() == null) {
            // New records get a generated id, which is also what the method returns.
            leadId = Long.valueOf(CommonUtills.generateAssignId());
            dto.setLeadsId(leadId);
            // Spaces are stripped, so "138 0000 0000" becomes "13800000000". A null mobile phone or
            // telephone is left as it is.
            if (dto.getMobilePhone() != null) {
                dto.setMobilePhone(dto.getMobilePhone().replace(" ",""));
            }
            if (dto.getTelephone() != null) {
                dto.setTelephone(dto.getTelephone().replace(" ",""));
            }
            // A new record starts in state "11" with no charge person or owning department, a
            // claim count of 1 and claim range "1"; the detail view shows range "1" as "全部".
            dto.setDelFlag("0");
            dto.setCreatePerson(user.getUserId());
            dto.setCreatePersonName(user.getUserName());
            dto.setCreateTime(date);
            dto.setCreateDepartment(user.getDeptId());
            dto.setCreateDepartmentName(user.getDeptName());
            // The unit fields are filled only when a unit is found for the creator's department;
            // otherwise they keep whatever the caller sent.
            if (unit != null) {
                dto.setCreateUnit(unit.getId());
                dto.setCreateUnitName(unit.getOrganAlias());
            }
            dto.setState("11");
            dto.setChargePersonId(null);
            dto.setChargePersonName(null);
            dto.setOwnDepartment(null);
            dto.setOwnDepartmentName(null);
            dto.setClaimNum(1);
            dto.setClaimRange("1");
        }
        dto.setChangePerson(user.getUserId());
        dto.setChangePersonName(user.getUserName());
        dto.setChangeTime(date);
        // Builds a readable region path from the province, city and county ids, e.g. ids naming
        // Zhejiang, Hangzhou and Xihu give "Zhejiang/Hangzhou/Xihu".
        StringBuilder sb = new StringBuilder();
        // Empty values are normalised to null; non-empty ones must parse as Long, otherwise
        // NumberFormatException aborts the save.
        if (ToolUtil.isEmpty(dto.getProvince())) {
            dto.setProvince(null);
        }else{
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(dto.getProvince()));
            if(ToolUtil.isNotEmpty(province)){
                sb.append(province.getName());
            }
        }
        // The "/" separator is added only before a city or county that resolves, so an unknown id
        // simply leaves its segment out of the label.
        if (ToolUtil.isEmpty(dto.getCity())) {
            dto.setCity(null);
        }else{
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(dto.getCity()));
            if(ToolUtil.isNotEmpty(city)){
                sb.append("/");
                sb.append(city.getName());
            }
        }
        if (ToolUtil.isEmpty(dto.getCounty())) {
            dto.setCounty(null);
        }else{
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(dto.getCounty()));
            if(ToolUtil.isNotEmpty(county)){
                sb.append("/");
                sb.append(county.getName());
            }
        }
        dto.setRegionLabel(sb.toString());
        // The request object, now carrying all the defaults, is copied into the entity that gets
        // saved.
        LeadsOrigin leadsOrigin = BeanUtil.copy(dto, LeadsOrigin.class);
        save(leadsOrigin);
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setDelflag("0");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        // The creation is logged against the new record's id with the automatic produce type.
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS_ORIGIN,leadId, dto.getLeadsName(), date,false, Arrays.asList(leadId));
        return leadId;
    }

    /**
     * <p>
     * 公海线索详情
     * </p>
     *
     * @param dto leadsOriginDto
     * @return LeadsOrigin 公海线索详情
     */
    @Override
    public LeadsOrigin selectCrmLeadsOriginListDetails(LeadsOriginDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // The current user's id is passed to the detail query together with the deletion filter.
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());
        LeadsOrigin leadsOrigin = leadsOriginMapper.selectCrmLeadsOriginDetailsTemp(dto);
        if (leadsOrigin == null) {
            throw new BaseException("当前线索不存在");
        }
        // Records in state "12" or "13" have already been turned into owned leads, so their detail
        // view is refused here.
        if ("12".equals(leadsOrigin.getState())) {
            throw new BaseException("当前线索已分配");
        }
        if ("13".equals(leadsOrigin.getState())) {
            throw new BaseException("当前线索已认领");
        }
        if (leadsOrigin != null && StringUtil.isNotBlank(leadsOrigin.getProductId())) {
            // productId holds comma-separated ids; only id and name are selected, in product
            // creation order, and ids that match no product are dropped.
            String[] products = leadsOrigin.getProductId().split(",");
            List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                    .select(Product::getProductId, Product::getProductName)
                    .in(Product::getProductId, Arrays.stream(products).toArray())
                    .orderByAsc(Product::getCreateTime));
            // The names are joined with a leading comma that is then stripped: products A and B
            // give ",A,B" and then "A,B"; with no match the name stays "".
            String productName = "";
            for (Product product : productList) {
                productName = productName + ","+ product.getProductName();
            }
            if(ToolUtil.isNotEmpty(productName)){
                productName = productName.substring(1);
            }
            leadsOrigin.setProductName(productName);
            leadsOrigin.setProductList(productList);
        }
        assert leadsOrigin != null;
        // Label ids are turned into names using the labels available to the current user in the
        // lead module.
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.LEAD.getModuleId());
        leadsOrigin.setLabelName(CrmLabelUtil.getLabelName(labelList,leadsOrigin.getLabelId()));
        // Claim range "1" is shown as "全部"; any other value is replaced by the names of the units
        // allowed to claim this record.
        if("1".equals(leadsOrigin.getClaimRange())){
            leadsOrigin.setClaimRange("全部");
        }else{
            leadsOrigin.setClaimRange(this.getClaimRangeByLeadsId(leadsOrigin.getLeadsId()));
        }
        // Numeric security levels are shown as their label from the "security_level" dictionary.
        if (ToolUtil.isNotEmpty(leadsOrigin.getSecurityLevel())) {
            leadsOrigin.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level",
                    String.valueOf(leadsOrigin.getSecurityLevel())));
        }
        return leadsOrigin;
    }

    /**
     * <p>
     * 线索分配
     * </p>
     *
     * @param dto leadsOriginDto
     * @return String 返回前端的信息
     */
    @Override
    @Transactional
    public String distribute(LeadsOriginDto dto) {
        // At least one assignee is required, but only the first id in the list is used below.
        List<Long> newChargePersonIds = dto.getNewChargePersonIds();
        if (ToolUtil.isEmpty(newChargePersonIds)) {
            throw new BaseException("请选择被分配人");
        }
        LeadsOrigin leadsOrigin = getById(dto.getLeadsId());
        // Distribution, like claiming, accepts only state "11", so each pool record yields at most
        // one lead through these paths.
        if (!"11".equals(leadsOrigin.getState())) {
            throw new BaseException("当前线索无法分配");
        }
        // The assignee's department, the department's alias and the unit above it become the
        // ownership fields of the new lead.
        SysUsers sysUsers = sysUsersService.getById(dto.getNewChargePersonIds().get(0));
        Long departmentId = sysUsers.getDepartmentId();
        SysStru department = sysStruService.getById(departmentId);
        String departmentName = department.getOrganAlias();
        SysStru sysStru = commonService.getLoginUserUnit(departmentId);
        String newChargePersonName = sysUsers.getUserName();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        leadsOrigin.setChangeTime(date);
        leadsOrigin.setChangePerson(Long.valueOf(userId));
        leadsOrigin.setChangePersonName(userName);
        // Marks the pool record as distributed before the copy is made, so a concurrent claim or
        // distribution that reloads it is turned away.
        leadsOrigin.setState("12");
        updateById(leadsOrigin);
        //获取线索公海信息
        leadsOrigin = getById(dto.getLeadsId());
        Leads leads = BeanUtil.copy(leadsOrigin, Leads.class);
        // The new lead gets a fresh id; originLeads keeps the pool record's id as the link back.
        Long leadsId = Long.valueOf(CommonUtills.generateAssignId());
        //将线索公海的信息保存到正常线索中
        leads.setLeadsId(leadsId);
        leads.setOwnDepartment(departmentId);
        leads.setOwnDepartmentName(departmentName);
        leads.setChargePersonId(sysUsers.getId());
        leads.setChargePersonName(newChargePersonName);
        if (sysStru != null) {
            leads.setOwnUnit(sysStru.getId());
            leads.setOwnUnitName(sysStru.getOrganAlias());
        }
        // The copy is reset for an owned lead: state "1", no pool, and the assignee as charge
        // person and claim person.
        leads.setState("1");
        leads.setHighSeasId(null);
        leads.setHighSeasName(null);
        leads.setOriginLeads(dto.getLeadsId());
        leads.setClaimType("1");//分配
        leads.setClaimPerson(leads.getChargePersonId());
        leads.setClaimPersonName(leads.getChargePersonName());
        leads.setClaimTime(date);
        leadsService.save(leads);
        //把当前负责人插入到团队成员表中
        teamMeberService.insertTeamMember(leads.getChargePersonName(), leads.getChargePersonId(), leadsId, "1", "1", date, "4");
        //操作记录
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId());
        operateRecordDO.setDelflag("0");
        operateRecordDO.setContactId(leads.getChargePersonId());
        operateRecordDO.setContactName(leads.getChargePersonName());
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS_ORIGIN, leadsOrigin.getLeadsId(), leadsOrigin.getLeadsName(), date,false, Arrays.asList(leadsOrigin.getLeadsId()));
        OperateRecordAPIVo operateRecordDO1 = new OperateRecordAPIVo();
        operateRecordDO1.setProduceType(RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId());
        operateRecordDO1.setDelflag("0");
        operateRecordDO1.setContactId(leads.getChargePersonId());
        operateRecordDO1.setContactName(leads.getChargePersonName());
        operateRecordAPIService.saveOperateLog(operateRecordDO1, CrmBusinessTypeEnum.LEADS, leadsId, leads.getLeadsName(), date,false, Arrays.asList(leadsId));
        //消息
        String title = user.getUserName() + "将线索分配给你";
        String content = leads.getLeadsName() + "【" + leads.getCompanyName() + "】,请及时跟进";
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/clueDetails?row=" + "\"" + leadsId + "\"";

        UnifyUtil.defaultMessage(addSysMessageType, content, date, user , String.valueOf(leads.getChargePersonId()), user.getUserName(), unifyWebUrl, "");
        UnifyUtil.sendMessage(addSysMessageType);
        // Success is an empty string; every failure is reported by throwing BaseException.
        return "";
    }

    /**
     * <p>
     * 自定义查询条件方法
     * </p>
     *
     * @param dto leadOriginDto
     * @return LeadOriginDto
     */
    private LeadsOriginDto leadsOriginQueryCondition(LeadsOriginDto dto) {
        // Puts "/" before each % and _ so they are not treated as wildcards, e.g. "50%_off"
        // becomes "50/%/_off".
        if (ToolUtil.isNotEmpty(dto.getLeadsScreening())) {
            dto.setLeadsScreening(dto.getLeadsScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        List<String> userIds = new ArrayList<>();
        // Creator ids from the request are translated one by one with
        // CommonUtills.translateUserId, keeping their order.
        if (ToolUtil.isNotEmpty(dto.getCreatePersonIds()) && dto.getCreatePersonIds().size() > 0) {
            for (String userId : dto.getCreatePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setCreatePersonIds(userIds);
        }//创建人
        List<String> createDepartmentIds = dto.getCreateDepartmentIds();
        List<String> cdpIds = new ArrayList<>();
        // Each translated department id is expanded by
        // CommonUtills.selectOpportunityTissueTreeUserId, and all the results are concatenated
        // with duplicates kept.
        if (ToolUtil.isNotEmpty(createDepartmentIds)&& createDepartmentIds.size() > 0) {
            for (String cdpId : createDepartmentIds) {
                String cdpIdsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIdsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setCreateDepartmentIds(cdpIds);
        }//创建部门
        // Flag "6" and the empty string leave startTime and finalTime exactly as the caller sent
        // them; any other flag replaces them with the range IndexUtil computes.
        if (!"".equals(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                // The computed start and end dates must be ISO dates such as "2000-01-31", or
                // LocalDate.parse throws.
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }//创建时间
        dto.setState("11");//未分配待认领的线索（公海线索）
        // Parent trades are expanded to their children and merged into the requested trades, with
        // duplicates removed; a trade list already on the request is added to directly.
        if (CollectionUtil.isNotEmpty(dto.getParentTrades())) {
            List<TradeApiVo> childTrades = tradeApiService.childrenList(dto.getParentTrades());
            List<String> trades = dto.getTrades()==null?new ArrayList<>():dto.getTrades();
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades = trades.stream().distinct().collect(Collectors.toList());
            dto.setTrades(trades);
        }
        return dto;
    }

    /**
     * <p>
     * 由线索ID获取线索认领单位范围
     * </p>
     *
     * @param leadsId Long
     * @return String
     */
    private String getClaimRangeByLeadsId(Long leadsId) {
        // Reads the unit ids attached to this record in the claim table, then looks up each unit's
        // alias.
        List<Long> unitIdsList = leadsOriginClaimService.listObjs(new LambdaQueryWrapper<LeadsOriginClaim>()
                .select(LeadsOriginClaim::getUnitId)
                .in(LeadsOriginClaim::getLeadsId, new Object[]{leadsId}), s -> Long.parseLong(s.toString()));
        List<String> unitNameList = sysStruService.listObjs(new LambdaQueryWrapper<SysStru>()
                .select(SysStru::getOrganAlias)
                .in(SysStru::getId,unitIdsList), s -> s.toString());
        String claimRange = "";
        if (ToolUtil.isNotEmpty(unitNameList)){
            // Names are joined with the full-width comma "，", e.g. units A and B give "A，B"; no
            // matching names leaves "".
            claimRange = unitNameList.stream().collect(Collectors.joining("，"));
        }
        return claimRange;
    }

    /**
     * 公海线索认领
     * @param dto 公海线索Id
     * @return string
     */
    @Override
    @Transactional
    public String claim(LeadsOriginDto dto) {
        // A missing id is rejected before any lookup.
        if (ToolUtil.isEmpty(dto.getLeadsId())) {
            throw new BaseException("请选择认领的线索");
        }
        LeadsOrigin oldLeadsOrigin = getById(dto.getLeadsId());
        // Same state gate as distribute: only state "11" can be claimed.
        if (!"11".equals(oldLeadsOrigin.getState())) {
            throw new BaseException("当前线索无法认领");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // The claimer's own department and the unit above it become the ownership fields, in the
        // same way the assignee's are in distribute.
        Long departmentId = user.getDeptId();
        String departmentName = user.getDeptName();
        SysStru sysStru = commonService.getLoginUserUnit(departmentId);
        Long userId = user.getUserId();
        String userName = user.getUserName();
        oldLeadsOrigin.setChangeTime(date);
        oldLeadsOrigin.setChangePerson(userId);
        oldLeadsOrigin.setChangePersonName(userName);
        // Unlike distribute, the record is not reloaded after this update; the in-memory object,
        // now in state "13", is what gets copied.
        oldLeadsOrigin.setState("13");
        updateById(oldLeadsOrigin);
        Leads leads = BeanUtil.copy(oldLeadsOrigin, Leads.class);
        Long leadsId = Long.valueOf(CommonUtills.generateAssignId());
        //将线索公海的信息保存到正常线索中
        leads.setLeadsId(leadsId);
        leads.setOwnDepartment(departmentId);
        leads.setOwnDepartmentName(departmentName);
        leads.setChargePersonId(userId);
        leads.setChargePersonName(userName);
        if (sysStru != null) {
            leads.setOwnUnit(sysStru.getId());
            leads.setOwnUnitName(sysStru.getOrganAlias());
        }
        leads.setState("1");
        leads.setHighSeasId(null);
        leads.setHighSeasName(null);
        leads.setOriginLeads(dto.getLeadsId());
        // Claim type "2" separates claimed leads from distributed ones, which use "1".
        leads.setClaimType("2");//认领
        leads.setClaimPerson(userId);
        leads.setClaimPersonName(userName);
        leads.setClaimTime(date);
        leadsService.save(leads);
        //把当前认领人插入到团队成员表中
        teamMeberService.insertTeamMember(userName,userId, leadsId, "1", "1", date, "4");
        //操作记录
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_CLAIM.getId());
        operateRecordDO.setDelflag("0");
        operateRecordAPIService.saveOperateLog(operateRecordDO,CrmBusinessTypeEnum
                .LEADS_ORIGIN, oldLeadsOrigin.getLeadsId(), oldLeadsOrigin.getLeadsName(), date,false, Arrays.asList(oldLeadsOrigin.getLeadsId()));
        OperateRecordAPIVo operateRecordDO1 = new OperateRecordAPIVo();
        operateRecordDO1.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_CLAIM.getId());
        operateRecordDO1.setDelflag("0");
        operateRecordAPIService.saveOperateLog(operateRecordDO1, CrmBusinessTypeEnum.LEADS, leadsId, leads.getLeadsName(), date,false, Arrays.asList(leadsId));
        return "";
    }
}
