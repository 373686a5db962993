package com.garnedor.crm.core.leads.service.impl;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leadshighseas.dao.LeadsHighSeasRelationMapper;
import com.garnedor.crm.core.leadshighseas.vo.LeadsHighSeasRelationVo;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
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
import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 线索 service 实现.
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    /** 线索 mapper. */
    @Resource
    private LeadsMapper leadsMapper;
    /** 客户 mapper. */
    @Resource
    private CustomerMapper customerMapper;
    /** 团队成员 mapper. */
    @Resource
    private TeamMeberMapper teamMeberMapper;
    /** 团队成员 service. */
    @Resource
    private TeamMeberService teamMeberService;
    /** 跟进记录 api service. */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    /** 商机 mapper. */
    @Resource
    private OpportunityMapper opportunityMapper;

    /** 部门 service. */
    @Resource
    private ISysStruService struService;

    /** 通用 mapper. */
    @Resource
    private CommonMapper commonMapper;

    /** 市场活动 service. */
    @Resource
    private MarketingActivityService marketingActivityService;

    /** 产品 service. */
    @Resource
    private ProductService productService;

    /** 文件 file api service. */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /** 任务 api service. */
    @Resource
    private ITaskAPIService taskAPIService;

    /**
     * Reads which lead pools a lead belongs to.
     */
    @Resource
    private LeadsHighSeasRelationMapper leadsHighSeasRelationMapper;

    /** 用户 service. */
    @Resource
    private ISysUsersService sysUsersService;

    /** sysDicRefService. */
    @Resource
    private ISysDicRefService sysDicRefService;

    /** 标签 service. */
    @Resource
    private ILabelService labelService;

    /**
     * Supplies the current user's data permission for the funnel query.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * 条件查询漏斗中得线索列表
     *
     * @param dto 入参dto
     * @return 查询列表
     */
    @Override
    public Page<OpportunityEntity> selectLeadsAnalysisList(OpportunityDto dto) {

        SalesStatisticsDto permissionDto = new SalesStatisticsDto();

        SecurityUser user = BaseSecurityUtil.getUser();

        //获取当前用户的数据权限
        PermissionDto pdto = opportunityDataRightModuleService.getUserRolePermission(user);
        // Permission fields are copied first, and the time fields set afterwards overwrite
        // anything copied with the same names.
        BeanUtil.copyProperties(pdto, permissionDto);

        //加入查询日期范围及其他搜索条件
        permissionDto.setTimeRange(dto.getTimeRange());
        permissionDto.setEndTime(dto.getDefinedEndTime());
        permissionDto.setStartTime(dto.getDefinedStartTime());
        // This runs after the three setters so that it sees the requested range and the custom
        // start and end times.
        IndexUtil.getCurrentTimeRange(permissionDto);


        // The organ id "1" applies no organisation filter. Otherwise the id is tried first as a
        // department; if no department matches, it is tried as a user and becomes the charge
        // person filter. Only a department of type "2" is widened to its sub-departments.
        if(StringUtil.isNotBlank(dto.getOrganId())&&!"1".equals(dto.getOrganId())){
            SysStru sysStru = struService.getById(dto.getOrganId());
            if(ToolUtil.isEmpty(sysStru)){
                SysUsers sysUsers = sysUsersService.getById(dto.getOrganId());
                if(ToolUtil.isNotEmpty(sysUsers)){
                    dto.setChargePersonId(String.valueOf(sysUsers.getId()));
                }
            }else if("2".equals(sysStru.getStruType())){
                List<String> deptIds = new ArrayList<>();
                deptIds.add(dto.getOrganId());
                deptIds= IndexUtil.getSubDeptId(deptIds);
                dto.setDeptIds(deptIds);
            }
        }
        List<String> createDepartments = dto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        // Collects the user ids under every selected creating department. The list stays empty
        // when none is selected.
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                String cdpIdsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIdsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
        }
        com.baomidou.mybatisplus.extension.plugins.pagination.Page<OpportunityEntity> page = dto.getPage();
        // Limits the query to rows not flagged as deleted; deletion sets the flag to "1".
        dto.setDelFlag("0");
        // When province 99 is selected, the other province ids are looked up and placed before the
        // requested list, which still contains 99. If that lookup is empty, the requested list is
        // kept unchanged.
        if(CollectionUtil.isNotEmpty(dto.getProvinces())&&dto.getProvinces().contains(99L)){
            List<Long> otherProvinceIds = commonMapper.selectOtherProvince();
            if(CollectionUtil.isNotEmpty(otherProvinceIds)){
                otherProvinceIds.addAll(dto.getProvinces());
                dto.setProvinces(otherProvinceIds);
            }
        }
        List<OpportunityEntity> list = opportunityMapper.selectCrmFunnelLeadsList(dto, page, permissionDto, cdpIds);

        // The page object taken from the dto is filled with the records and returned as the
        // result.
        page.setRecords(list);
        return page;
    }


    /**
     * 将组织下的 id 追加到 ids 中并返回
     */
    public List<String> selectLeadsTissueTreeUserId(String orgId, List<String> ids) {
        // Appends to the caller's list and returns that same list. Each row must carry a non-null
        // "id", or toString throws.
        List<Map<String, Object>> organIds = opportunityMapper.opportunityTissueTreeFunnel(orgId);
        if (ToolUtil.isNotEmpty(organIds) && organIds.size() > 0) {
            for (Map<String, Object> organId : organIds) {
                String id = organId.get("id").toString();
                ids.add(id);
            }
        }
        return ids;
    }

    /**
    * 条件查询线索列表详情Return-包括基本信息productList
    *
    * @param dto 入参dto
    * @return 返回线索详情表
    */
    @Override
    public Leads selectCrmLeadsListDetails(LeadsDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        dto.getPage();
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());
        Leads leads = leadsMapper.selectCrmLeadsDetailsTemp(dto);
        if (leads != null && StringUtil.isNotBlank(leads.getProductId())) {
            // The product id is a comma-separated list. Names follow product create time, not
            // stored order, and ids with no matching product are dropped. For example, "a,b" gives
            // "NameA,NameB"; no matches gives "".
            String[] products = leads.getProductId().split(",");
            List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                    .select(Product::getProductId, Product::getProductName)
                    .in(Product::getProductId, Arrays.stream(products).toArray())
                    .orderByAsc(Product::getCreateTime));
            String productName = "";
            for (Product product : productList) {
                productName += "," + product.getProductName();
            }
            if (productName.length() > 0) {
                // Drops the leading comma added by the loop.
                productName = productName.substring(1);
            }
            leads.setProductName(productName);
            leads.setProductList(productList);
        }
        //获取所属线索池
        List<LeadsHighSeasRelationVo> relationVoList = leadsHighSeasRelationMapper.getLeadHighSeasByLeadId(dto.getLeadsId());
        if (CollectionUtil.isNotEmpty(relationVoList)){
            StringBuilder highSeasIds = new StringBuilder();
            StringBuilder highSeasNames = new StringBuilder();
            for (LeadsHighSeasRelationVo relation : relationVoList) {
                // The ids and names of all relations are joined with commas, and substring(1)
                // removes the leading comma.
                highSeasIds.append(",").append(relation.getHighSeasIds());
                highSeasNames.append(",").append(relation.getHighSeasNames());
            }
            assert leads != null;
            leads.setHighSeasId(highSeasIds.substring(1));
            leads.setHighSeasName(highSeasNames.substring(1));
        }
        return leads;
    }

    /**
     * 条件查询线索列表详情Return-包括基本信息productList
     *
     * @param dto 入参dto
     * @return 返回线索详情表
     */
    @Override
    public Leads selectCrmLeadsDetails(LeadsDto dto) {
        // Stays "0" when the file count is not queried.
        String fileInfoAmount = "0";
        SecurityUser user = BaseSecurityUtil.getUser();
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());
        Leads leads = leadsMapper.selectCrmLeadsDetails(dto);
        // No matching row returns null before any enrichment, so every later step can rely on a
        // non-null lead.
        if (leads == null) {
            return null;
        }
        if (StringUtil.isNotBlank(leads.getProductId())) {
            String[] products = leads.getProductId().split(",");
            List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                    .select(Product::getProductId, Product::getProductName)
                    .in(Product::getProductId, Arrays.stream(products).toArray())
                    .orderByAsc(Product::getCreateTime));
            String productName = "";
            for (Product product : productList) {
                productName += "," + product.getProductName();
            }
            if (productName.length() > 0) {
                productName = productName.substring(1);
            }
            leads.setProductName(productName);
            leads.setProductList(productList);
        }

        if(leads.getCampaignId()!=null){
            MarketingActivityEntity marketingActivityEntity = marketingActivityService.getById(leads.getCampaignId());
            if(marketingActivityEntity!=null){
                leads.setCampaignName(marketingActivityEntity.getCampaignName());
            }
        }
        //获取所属线索池
        List<LeadsHighSeasRelationVo> relationVoList = leadsHighSeasRelationMapper.getLeadHighSeasByLeadId(dto.getLeadsId());
        if (CollectionUtil.isNotEmpty(relationVoList)){
            StringBuilder highSeasIds = new StringBuilder();
            StringBuilder highSeasNames = new StringBuilder();
            for (LeadsHighSeasRelationVo relation : relationVoList) {
                highSeasIds.append(",").append(relation.getHighSeasIds());
                highSeasNames.append(",").append(relation.getHighSeasNames());
            }
            assert leads != null;
            leads.setHighSeasId(highSeasIds.substring(1));
            leads.setHighSeasName(highSeasNames.substring(1));
        }
        if(ToolUtil.isNotEmpty(leads)){
            // The file count covers the lead itself plus every non-null track record attached to
            // it.
            long businessId = Long.valueOf(dto.getLeadsId());
            List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.queryTrackRecordList(businessId);
            List<Long> lids = new ArrayList<>();
            lids.add(Long.valueOf(businessId));
            for (TrackRecordAPIVo trackRecord : trackRecordList) {
                if (ToolUtil.isNotEmpty(trackRecord) ) {
                    lids.add(trackRecord.getRecordId());
                }
            }
            if (null != lids && lids.size() != 0) {
                fileInfoAmount = customerMapper.selectFileInfoAmountByCustomerId(lids,"0");
            }
        }
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.LEAD.getModuleId());
        leads.setLabelName(CrmLabelUtil.getLabelName(labelList,leads.getLabelId()));
        leads.setFileInfoAmount(fileInfoAmount);
        // Team members and tasks are both counted with business type "4". Members whose delete
        // flag is "1" are excluded.
        leads.setTeamMemberAmount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, dto.getLeadsId())
                .eq(TeamMeberEntity::getBusinessType, "4").ne(TeamMeberEntity::getDelFlag,"1")));
        // The dictionary label is looked up only when a security level is set.
        if(ToolUtil.isNotEmpty(leads.getSecurityLevel())){
            leads.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", String.valueOf(leads.getSecurityLevel())));
        }
        leads.setTaskAmount(taskAPIService.selectTaskCount("4",dto.getLeadsId()));
        return leads;
    }


    /**
     * 线索删除
     *
     * @param ids 入参ids
     * @return boolean
     */
    @Override
    @Transactional
    public boolean updateDelFlagByLeadsIds(List<String> ids) {

        // Any lead in state "4" or "7" rejects the whole batch before anything is written, and the
        // transaction rolls back on the exception. Ids with no row are simply absent from this
        // list, so they pass the check.
        List<Leads> leadsList = listByIds(ids);
        List<String> leadsStates = leadsList.stream().map(Leads::getState).collect(Collectors.toList());
        if (leadsStates.contains("4")){
            throw new BaseException("线索已被转化，不允许删除");
        }
        if (leadsStates.contains("7")){
            throw new BaseException("线索已被关闭，不允许删除");
        }

        // Leads and their team members are flagged "1" together, inside the same transaction.
        leadsMapper.updateDelFlagByLeadsIds(ids, "1");
        teamMeberMapper.updateDelFlagByIds(null, "1", ids);
        // The track records are read before they are deleted two lines below, so their record ids
        // can still be collected for the file cleanup.
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(ids, null, Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        List<Long> recordIds = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(trackRecordList)){
            recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
        }
        trackRecordAPIService.deleteBatchByIds(ids, CrmBusinessTypeEnum.LEADS.getId(), "1");
        // Each id must be a numeric string, or parsing throws and the transaction rolls back.
        // Files are removed for the leads themselves and for their track records in a single call.
        List<Long> lids = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(recordIds)){
            lids.addAll(recordIds);
        }
        fileInfoAPIService.deleteFileInfoByIds(null,lids);

        return true;
    }

    /**
     * 更新线索状态
     *
     * @param leadsId 线索id
     * @return boolean
     */
    @Override
    public boolean updateLeadsState(long leadsId, String state, LocalDateTime date) {
        LeadsDto dto = new LeadsDto();
        SecurityUser user = BaseSecurityUtil.getUser();
        // The change is attributed to the current user's id and name. The method returns true
        // whatever the mapper reports.
        String userId = user.getId().toString();
        String userName = user.getUserName();
        dto.setLeadsId(leadsId);
        dto.setState(state);
        dto.setChangeTime(date);
        dto.setChangePerson(userId);
        dto.setChangePersonName(userName);
        leadsMapper.updateLeadsState(dto);
        return true;
    }

}
