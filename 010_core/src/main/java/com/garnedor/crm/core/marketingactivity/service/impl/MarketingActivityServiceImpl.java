/*
 * Serves marketing campaigns: filtered paged listing, keyword suggestions, creation, an enriched
 * detail view, guarded deletion, owner transfer, result statistics, a permission check, and Excel
 * export, template and import. Listing and export build the same filter from the request DTO and
 * the current user, then call the mapper's selectCrmCampaignList; only listing passes a page. The
 * detail view calls markActivityEffect for its lead, opportunity and amount figures. Creation and
 * transfer keep the campaign row, its team-member rows and the operation log in step within one
 * transaction. The only shared state is the injected beans; the current user is read from
 * BaseSecurityUtil on each call.
 */
package com.garnedor.crm.core.marketingactivity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.marketingactivity.dao.MarketingActivityMapper;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityAssociativeQueryDto;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityDto;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.IMarketingActivityAssociativeQueryService;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.marketingactivity.vo.MarketingActivityEntityVo;
import com.garnedor.crm.core.marketingactivity.vo.OpportunityCampaignVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.DictUtil;
import com.garnedor.crm.core.utills.ReadExcel;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean; the inherited MyBatis-Plus ServiceImpl supplies getById, save, saveBatch
 * and count on the campaign table, and the custom SQL lives in MarketingActivityMapper.
 */
@Service
public class MarketingActivityServiceImpl extends ServiceImpl<MarketingActivityMapper, MarketingActivityEntity> implements MarketingActivityService {

    /**
     * Used for the custom queries: filtered listing, logical delete, owner update, the export's
     * opportunity and customer figures, and the name lookup list.
     */
    @Resource
    private MarketingActivityMapper marketingActivityMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * Read only by the import, which loads every user once to match owner names.
     */
    @Resource
    ISysUsersService sysUsersService;

    /**
     * Used directly by the transfer to remove, downgrade, look up and promote team rows by person
     * and campaign.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private LeadsService leadsService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private CustomerService customerService;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    @Resource
    private ImGroupMemberService imGroupMemberService;

    /**
     * Generic keyword-suggestion engine; associativeQuery passes it this module's adapter and a
     * keyword descriptor.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * Adapter handed to the generic engine, typed there as IAssociativeQueryAdapterService.
     */
    @Resource
    private IMarketingActivityAssociativeQueryService marketingActivityAssociativeQueryService;

    /**
     * Holds the comma-separated list of opportunity stage values that decides the export's stage
     * columns.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private ProductService productService;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * Supplies the role-based PermissionDto used by view "1" of the listing and export, and by the
     * fallback view check in isOperate.
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private ITeamMemberApiService teamMemberApiService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Builds the list filter from the DTO and the current user, then hands the mapper a set of
     * separate arguments: the DTO, the page, owner user IDs, department user IDs, states, types
     * and permissions.
     */
    @Override
    public Page<MarketingActivityEntity> selectCrmCampaignList(MarketingActivityDto marketingActivityDto) {

        // An empty view becomes "0", so the later checks for "1", "2" and "3" never meet null and
        // view "0" adds no extra restriction here.
        if (StringUtil.isEmpty(marketingActivityDto.getMarketView())) {
            marketingActivityDto.setMarketView("0");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto permissionDto = new PermissionDto();
        // Only view "1" loads role permissions; every other view passes a freshly built, empty
        // PermissionDto to the mapper.
        if ("1".equals(marketingActivityDto.getMarketView())) {
            permissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        // Each % and _ gets a slash in front, so "50%_off" becomes "50/%/_off" and the mapper
        // receives the wildcard characters escaped with /.
        if (ToolUtil.isNotEmpty(marketingActivityDto.getMarketScreening())) {
            marketingActivityDto.setMarketScreening(marketingActivityDto.getMarketScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        // The Page object comes from the DTO, is passed to the mapper, and is returned with the
        // mapper's rows set as its records.
        Page<MarketingActivityEntity> page = marketingActivityDto.getPage();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        //tab页
        String marketView = marketingActivityDto.getMarketView();
        //个人
        if ("2".equals(marketView)) {
            // View "2" narrows the list to campaigns whose owner ID equals the current user's ID.
            marketingActivityDto.setChargePersonId(userId);
        }
        //团队
        if ("3".equals(marketView)) {
            // View "3" passes the current user's ID for the mapper to apply its own condition.
            marketingActivityDto.setUserId(userId);
        }
        List<String> userIds = new ArrayList<>();
        //筛选条件负责人
        if (ToolUtil.isNotEmpty(marketingActivityDto.getChargePersonIds()) && marketingActivityDto.getChargePersonIds().size() > 0) {
            for (String id : marketingActivityDto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(id));
            }

        }
        //筛选条件部门
        List<String> departments = marketingActivityDto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Departments are expanded into the IDs of all users under them, so the mapper filters by
        // those user IDs rather than by department IDs; overlapping departments can add the same
        // user more than once.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                //去掉带[]的部门ID
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                // A fresh accumulator is handed to the tree lookup for each department, so results
                // from one department do not carry into the next.
                List<String> ids = new ArrayList<>();
                //通过上级部门查询下级用户
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (idsTemp.size() > 0) {
                    odpIds.addAll(idsTemp);
                }
            }

        }

        // Forces the filter to non-deleted rows, whatever the caller sent.
        marketingActivityDto.setDelFlag("0");
        List<String> states = marketingActivityDto.getStates();
        List<String> campaignTypes = marketingActivityDto.getCampaignTypes();
        //日期 - 开始
        if (ToolUtil.isNotEmpty(marketingActivityDto.getBeginActivityFlag()) && !marketingActivityDto.getBeginActivityFlag().equals("6")) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(marketingActivityDto.getBeginActivityFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                marketingActivityDto.setBeginActivityStart(dateConvertVo.getStartDate());
                marketingActivityDto.setBeginActivityEnd(dateConvertVo.getEndDate());
            }
        }
        //日期 - 结束
        if (ToolUtil.isNotEmpty(marketingActivityDto.getFinishActivityFlag()) && !marketingActivityDto.getFinishActivityFlag().equals("6")) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(marketingActivityDto.getFinishActivityFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                marketingActivityDto.setFinishActivityStart(dateConvertVo.getStartDate());
                marketingActivityDto.setFinishActivityEnd(dateConvertVo.getEndDate());
            }
        }
        // 日期 - 创建时间
        if (ToolUtil.isNotEmpty(marketingActivityDto.getCreateTimeFlag()) && !marketingActivityDto.getCreateTimeFlag().equals("6")) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(marketingActivityDto.getCreateTimeFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                marketingActivityDto.setCreateStartDate(dateConvertVo.getStartDate());
                marketingActivityDto.setCreateEndDate(dateConvertVo.getEndDate());
            }
        }

        // The mapper gets states and campaignTypes as separate lists taken from the same DTO it
        // also receives.
        List<MarketingActivityEntity> list = marketingActivityMapper.selectCrmCampaignList(marketingActivityDto, page, userIds, odpIds, states, campaignTypes, permissionDto);
        page.setRecords(list);
        return page;
    }

    /**
     * Delegates to the shared associative-query engine with the raw keyword, the optional
     * screening text from the nested DTO, this module's adapter and a single-option keyword
     * descriptor.
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(MarketingActivityAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        // The nested DTO is optional; without it the screening text stays null.
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getMarketScreening();
        }

        IAssociativeQueryAdapterService adapterService = marketingActivityAssociativeQueryService;
        // The descriptor sets the label, the data field name, no dictionary type and single
        // selection; the generic engine uses it to shape its suggestions.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_6Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);

        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * Runs in one transaction, so a failure while adding the team member or writing the log rolls
     * back the saved campaign row.
     */
    @Override
    @Transactional
    public Long insertMarketingActivity(MarketingActivityEntity marketingActivityEntity) {
        // The same timestamp is used for creation, change time, the team-member row and the log
        // entry.
        SecurityUser user = BaseSecurityUtil.getUser();
        // 当前时间
        LocalDateTime date = LocalDateTime.now();
        // Only an entity without an ID gets a generated ID and the default audit, owner and
        // department fields; an entity that already carries an ID keeps its own values and goes
        // straight to the region label and save.
        if (marketingActivityEntity.getCampaignId() == null) {
            //  生成主键ID
            marketingActivityEntity.setCampaignId(Long.valueOf(CommonUtills.generateAssignId()));
            marketingActivityEntity.setDelFlag("0");
            //创建人
            marketingActivityEntity.setCreatePerson(String.valueOf(user.getUserId()));
            marketingActivityEntity.setCreatePersonName(user.getUserName());
            // 创建日期
            marketingActivityEntity.setCreateTime(date);
            // 负责人ID
            marketingActivityEntity.setChargePersonId(user.getUserId());
            // 负责人name
            marketingActivityEntity.setChargePersonName(user.getUserName());
            // 归属部门ID
            marketingActivityEntity.setOwnDepartment(user.getDeptId());
            // 归属部门name
            marketingActivityEntity.setOwnDepartmentName(user.getDeptName());
            //创建部门
            marketingActivityEntity.setCreateDepartment(user.getDeptId());
            //创建部门
            marketingActivityEntity.setCreateDepartmentName(user.getDeptName());
            //修改人
            marketingActivityEntity.setChangePerson(user.getUserId());
            //修改人
            marketingActivityEntity.setChangePersonName(user.getUserName());
            // 修改日期
            marketingActivityEntity.setChangeTime(date);
        }

        // 活动地区
        StringBuilder sb = new StringBuilder();

        // Empty region codes are stored as null; non-empty codes must parse as longs and each one
        // found adds its name to the label.
        if (ToolUtil.isEmpty(marketingActivityEntity.getProvince())) {
            marketingActivityEntity.setProvince(null);
        } else {
            // Example: province "X", city "Y" and county "Z" give the label "X/Y/Z"; a city
            // without a province gives "/Y", and a code with no matching region adds nothing.
            SysRegion region = iHussarBaseRegionService.getById(Long.valueOf(marketingActivityEntity.getProvince()));
            if (ToolUtil.isNotEmpty(region)) {
                sb.append(region.getName());
            }
        }

        if (ToolUtil.isEmpty(marketingActivityEntity.getCity())) {
            marketingActivityEntity.setCity(null);
        } else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(marketingActivityEntity.getCity()));
            if (ToolUtil.isNotEmpty(city)) {
                sb.append("/").append(city.getName());
            }
        }

        if (ToolUtil.isEmpty(marketingActivityEntity.getCounty())) {
            marketingActivityEntity.setCounty(null);
        } else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(marketingActivityEntity.getCounty()));
            if (ToolUtil.isNotEmpty(county)) {
                sb.append("/").append(county.getName());
            }
        }
        // The label is always rewritten, so an empty string results when no region resolves.
        marketingActivityEntity.setRegionLabel(sb.toString());

        // Inserts the row; the ID read next is either the one generated above or the one the
        // caller supplied.
        save(marketingActivityEntity);
        // 营销活动ID
        Long campaignId = marketingActivityEntity.getCampaignId();
        // 添加到协作团队
        teamMeberService.insertTeamMember(marketingActivityEntity.getChargePersonName(), marketingActivityEntity.getChargePersonId(), campaignId, "1", "1", date, "5");

        // Logs the creation with no detail object and a single-element list holding the campaign
        // ID; the owner was already added to the team with business type "5".
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CAMPAIGN, campaignId, marketingActivityEntity.getCampaignName(), date, false, Arrays.asList(campaignId));

        return campaignId;
    }
    /**
     * Builds the detail view: ID lists become display names, codes become dictionary labels, and
     * counts of files, members, leads, opportunities, customers and tasks are attached.
     */
    @Override
    public MarketingActivityEntityVo getContactDetailById(Long campaignId) {
        MarketingActivityEntity entity = getById(campaignId);
        // A missing campaign returns null, so callers must handle that before reading fields.
        if(entity==null){
            return null;
        }
        // The comma-separated product IDs are replaced by names in their stored order, joined with
        // a full-width comma; for example "12,7" with names A and B becomes "A，B". Each piece must
        // parse as a long.
        if(HussarUtils.isNotEmpty(entity.getProductsOnDisplay())){
            List<Long>  productIds = Arrays.stream(entity.getProductsOnDisplay().split(",")).map(Long::parseLong).collect(Collectors.toList());
            // Only products with delFlag "0" are put in the name map.
            Map<Long,String> productNameMap = productService.list(new LambdaQueryWrapper<Product>().eq(Product::getDelFlag,"0").in(Product::getProductId,productIds))
                    .stream().collect(Collectors.toMap(Product::getProductId,Product::getProductName));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < productIds.size(); i++) {
                sb.append(productNameMap.get(productIds.get(i)));
                if(i!=productIds.size()-1){
                    sb.append("，");
                }
            }
            entity.setProductsOnDisplay(sb.toString());
        }
        // Requesting departments follow the same pattern, using each department's organ alias and
        // only rows with delFlag "0".
        if(HussarUtils.isNotEmpty(entity.getDeptApplication())){
            List<Long> deptIds = Arrays.stream(entity.getDeptApplication().split(",")).map(Long::parseLong).collect(Collectors.toList());
            Map<Long,String> deptNameMap = sysStruService.list(new LambdaQueryWrapper<SysStru>().eq(SysStru::getDelFlag,"0").in(SysStru::getId,deptIds))
                    .stream().collect(Collectors.toMap(SysStru::getId,SysStru::getOrganAlias));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < deptIds.size(); i++) {
                sb.append(deptNameMap.get(deptIds.get(i)));
                if(i!=deptIds.size()-1){
                    sb.append("，");
                }
            }
            entity.setDeptApplication(sb.toString());
        }
        // Participation format codes are strings looked up in the "participation_format"
        // dictionary, so no number parsing is involved.
        if(HussarUtils.isNotEmpty(entity.getParticipationFormat())){
            List<String> pids = Arrays.stream(entity.getParticipationFormat().split(",")).collect(Collectors.toList());
            Map<String,String> participationFormatMap = sysDicRefService.getDictByType("participation_format")
                    .stream().collect(Collectors.toMap(DicSingle::getValue,DicSingle::getLabel));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pids.size(); i++) {
                sb.append(participationFormatMap.get(pids.get(i)));
                if(i!=pids.size()-1){
                    sb.append("，");
                }
            }
            entity.setParticipationFormat(sb.toString());
        }
        // Copying after the replacements puts names rather than IDs into the VO; the entity is not
        // saved, so the stored row is unchanged.
        MarketingActivityEntityVo entityVo = BeanUtil.copy(entity, MarketingActivityEntityVo.class);
        assert entityVo != null;
        setMarketDic(entityVo);
        // Follow-up records of this campaign are fetched so their IDs can join the campaign ID in
        // the file count.
        List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(String.valueOf(entityVo.getCampaignId())),
                null, null, "0");

        List<Long> businessIds = new ArrayList<>();
        businessIds.add(entityVo.getCampaignId());

        // businessIds always starts with the campaign ID; an empty record list leaves only that
        // ID.
        if (CollectionUtil.isNotEmpty(recordList)) {
            for (TrackRecordAPIVo record : recordList) {
                businessIds.add(record.getRecordId());
            }
        }
        FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
        fileInfoAPIDto.setBusinessIds(businessIds);
        // Files are filtered by security level only when the current user has one set.
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            fileInfoAPIDto.setSecurityLevel(userSecurityLevel);
        }
        entityVo.setFileCount(fileInfoAPIService.countFile(fileInfoAPIDto));
        // Counts team rows with business type "5" for this campaign whose delFlag is anything but
        // "1".
        entityVo.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessId, entityVo.getCampaignId())
                .eq(TeamMeberEntity::getBusinessType, "5")
                .ne(TeamMeberEntity::getDelFlag, "1")));
        // markActivityEffect supplies the lead count, opportunity count and amount figures; its
        // own customer count is not used here.
        MarketingActivityEntityVo entityVo2 = markActivityEffect(String.valueOf(campaignId));
        entityVo.setLeadsNumber(entityVo2.getLeadsNumber());
        entityVo.setOpportunityNumber(entityVo2.getOpportunityNumber());

        // The customer number is the total of a permission-free customer query limited to this
        // campaign and delFlag "0".
        CustomerDto customerDto = new CustomerDto();
        customerDto.setCampaignId(campaignId.toString());
        customerDto.setDelFlag("0");
        Page<CustomerEntity> page = customerService.selectCustomerListNoPermission(customerDto);
        entityVo.setCustomerNumber(page.getTotal());
        entityVo.setAmount(entityVo2.getAmount());
        entityVo.setWinQuantity(entityVo2.getWinQuantity());
        entityVo.setWinAmount(entityVo2.getWinAmount());
        // The task count is keyed by the CAMPAIGN business type ID and this campaign.
        entityVo.setTaskAmount(taskAPIService.selectTaskCount(CrmBusinessTypeEnum.CAMPAIGN.getId(),campaignId));
        return entityVo;
    }

    /**
     * Replaces the state and type codes with labels from the "active_state" and "active_type"
     * dictionaries, and fills the security level label.
     */
    private void setMarketDic(MarketingActivityEntityVo entityVo){

        if (StringUtil.isNotBlank(entityVo.getState())) {
            entityVo.setState(sysDicRefService.getDictLabel("active_state", entityVo.getState()));
        }
        if (StringUtil.isNotBlank(entityVo.getCampaignType())) {
            entityVo.setCampaignType(sysDicRefService.getDictLabel("active_type", entityVo.getCampaignType()));
        }
        // Only a positive level gets a label from "security_level"; a null or non-positive level
        // gets an empty string instead of null.
        if (HussarUtils.isNotEmpty(entityVo.getSecurityLevel())&&entityVo.getSecurityLevel()>0) {
            entityVo.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", String.valueOf(entityVo.getSecurityLevel())));
        }else{
            entityVo.setSecurityLevelLabel("");
        }
    }

    /**
     * Deletes all given campaigns or none: if any of them has a non-deleted opportunity or lead,
     * it returns "0" and changes nothing; otherwise the mapper marks them all with "1" and it
     * returns "1".
     */
    @Override
    public String deleteCrmCampaignByCampaignIds(List<String> campaignIds) {
        int flag = 0;
        // Example: for three IDs where one has 2 leads, flag ends at 2 and "0" is returned, so
        // none of the three is deleted; an empty list leaves flag at 0 and calls the mapper with
        // no IDs.
        for (String campaignId : campaignIds) {
            Long opportunityCount = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getCampaignId, campaignId).eq(OpportunityEntity::getDelFlag, "0"));

            Long leadCount = leadsService.count(new LambdaQueryWrapper<Leads>().eq(Leads::getCampaignId, campaignId).eq(Leads::getDelFlag, "0"));

            // The compound assignment narrows each Long count to int.
            flag += opportunityCount;
            flag += leadCount;
        }

        if (flag > 0) {
            return "0";
        } else {
            marketingActivityMapper.deleteCrmCampaignByCampaignIds(campaignIds, "1");
            return "1";
        }
    }

    /**
     * Transfers each campaign to its new owner, moves team roles and logs the transfer per item,
     * then passes the whole batch to the IM group service in one call; any exception rolls back
     * every item.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer marketActivityTransfer(List<MarketingActivityDto> dtos) {
        int nums = 0;
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        for (MarketingActivityDto dto : dtos) {
            String keepFlag = dto.getKeepFlag();
            // User and timestamp are read anew for each DTO, so items in one batch can carry
            // slightly different change times.
            SecurityUser user = BaseSecurityUtil.getUser();
            String userId = user.getId().toString();
            String userName = user.getUserName();
            LocalDateTime date = LocalDateTime.now();
            // 原负责人
            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // 新负责人
            String newChargePersonId = CommonUtills.translateUserId(dto.getNewChargePersonId());
            dto.setNewChargePersonId(newChargePersonId);
            String newChargePersonName = dto.getNewChargePersonName();

            // 营销活动名称
            String campaignName = dto.getCampaignName();

            // The new owning department is taken from the new owner's own department.
            PersonWithDepInfo personWithDepInfo = CommonUtills.selectDepIdName(newChargePersonId);

            Long newOwnDepartment = personWithDepInfo.getDepartmentId();
            String newOwnDepartmentName = personWithDepInfo.getDepartmentName();

            //营销活动ID
            Long campaignId = dto.getCampaignId();

            // Choosing the current owner again is rejected only for a single-item batch; in a
            // larger batch such an item is still updated and logged.
            if (newChargePersonId.equals(oldChargePersonId) && newChargePersonName.equals(oldChargePersonName) && dtos.size() == 1) {
                throw new BaseException("已经是负责人");
            }

            // Change fields and the new department are written onto the DTO, which is then the
            // mapper's update input.
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            // The returned count is the sum of rows the mapper reports as updated across all
            // items.
            Integer num = marketingActivityMapper.updateChargePersonName(dto);
            nums += num;
            //  在协作团队中
            if ("0".equals(keepFlag)) {
                // 删除原负责人在协作团队里的信息
                teamMeberMapper.deleteChargePerson(oldChargePersonId, campaignId, "1");
            } else if ("1".equals(keepFlag)) {
                // 修改原负责人在团队成员的权限状态
                teamMeberMapper.updateIsCharge(oldChargePersonId, campaignId, "0", "6", null);
            }
            // 查询新负责人在协作团队里的信息
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            // After the old owner's team row is removed (keepFlag "0"), downgraded (keepFlag "1")
            // or left as is (any other value), the new owner's active team row is looked up by
            // campaign and person.
            teamMeberDto.setBusinessId(campaignId);
            // The new owner ID must parse as a long here, which throws for non-numeric input and
            // rolls back the batch.
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            List<TeamMeberEntity> list = teamMeberMapper.selectTeamMeberList(null, teamMeberDto);
            // A new owner with no active team row is added as owner; an existing row is only
            // switched to the owner flag.
            if (list.size() == 0) {
                teamMeberService.insertTeamMember(newChargePersonName, Long.parseLong(newChargePersonId), campaignId, "1", "1", date, "5");
            } else {
                // 修改新负责人在"协作团队"的状态为负责人
                teamMeberMapper.updateIsCharge(newChargePersonId, campaignId, "1", null, "1");
            }
            // The log names the new owner as the contact and uses the transfer produce type.
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.CAMPAIGN, campaignId, campaignName, date, false, Arrays.asList(campaignId));

            // 整理转单内容，即将新旧负责人整理成集合
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            // One entry per campaign carries the old and new owner and the keep flag, so the IM
            // service can adjust group admins the same way.
            crmTeamAdminInfoDto.setBusinessType("5");
            crmTeamAdminInfoDto.setBusinessId(campaignId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        // 转给im群管理集合
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);

        // Reached only after the IM service has handled the whole batch, so an IM failure also
        // undoes the database changes.
        return nums;
    }

    /**
     * Counts leads and customers linked to the campaign, then sums amounts over its opportunities
     * with processState "1", splitting out those in a winning stage.
     */
    @Override
    public MarketingActivityEntityVo markActivityEffect(String campaignId) {
        MarketingActivityEntityVo entityVo = new MarketingActivityEntityVo();
        double amount = 0;
        double winAmount = 0;
        double loseAmount = 0;

        // 线索数量（市场活动）
        entityVo.setLeadsNumber(leadsService.count(new LambdaQueryWrapper<Leads>().eq(Leads::getDelFlag,"0").eq(Leads::getCampaignId,campaignId)));
        // 客户数
        entityVo.setCustomerNumber(customerService.count(new LambdaQueryWrapper<CustomerEntity>().eq(CustomerEntity::getDelFlag,"0").eq(CustomerEntity::getCampaignId,campaignId)));
        // 查询进行中的商机信息
        List<OpportunityEntity> opportunityList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getDelFlag,"0").eq(OpportunityEntity::getCampaignId,campaignId).eq(OpportunityEntity::getProcessState,"1"));

        int winQuantity = 0;
        // Winning stage IDs come from the stage process service and are turned into strings,
        // because the opportunity's stage ID is compared as text.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        List<String> stageWin = stageSelectDto.getStageWin().stream().map(String::valueOf).collect(Collectors.toList());

        // Example: amounts "100", "250" and null, with the second in a winning stage, give amount
        // 350, winAmount 250, winQuantity 1 and opportunityNumber 3.
        for (OpportunityEntity opportunity:opportunityList) {
            if(opportunity.getOpportunityAmount()!=null){
                // Amounts are stored as text, so a non-numeric amount throws
                // NumberFormatException.
                Double opAmount = Double.parseDouble(opportunity.getOpportunityAmount());
                amount += opAmount;
                if (stageWin.contains(opportunity.getCustomerStageId())){
                    winAmount += opAmount;
                    winQuantity++;
                }
            }
        }
        // The opportunity count includes opportunities with no amount, which add nothing to the
        // sums.
        entityVo.setOpportunityNumber(opportunityList.size());
        entityVo.setAmount(amount);
        entityVo.setWinQuantity(winQuantity);
        entityVo.setWinAmount(winAmount);
        return entityVo;
    }

    /**
     * Decides what the current user may do with one campaign, returning a fresh OperateVo with
     * only its default values when there is no ID, no row, or too low a security level.
     */
    @Override
    public OperateVo isOperate(Long campaignId) {

        OperateVo operateVo = new OperateVo();
        if(campaignId==null){
            return operateVo;
        }
        MarketingActivityEntity marketingActivity = getById(campaignId);
        if(marketingActivity==null){
            return operateVo;
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        // The level check runs only when both the user's and the campaign's levels are set; a
        // lower user level ends the check with no rights.
        if(HussarUtils.isNotEmpty(user.getSecurityLevel())&&marketingActivity.getSecurityLevel()!=null&&user.getSecurityLevel()<marketingActivity.getSecurityLevel()){
            return operateVo;
        }

        // The owner gets view and edit level 1 at once, without looking at team or role data.
        if(Objects.equals(user.getUserId(),marketingActivity.getChargePersonId())){
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }

        // Team membership may fill in view and edit rights on the same OperateVo.
        teamMemberApiService.teamMemberOperate(campaignId,user,operateVo,"5");

        // The role fallback can grant only view rights; edit rights stay as the team check left
        // them.
        if(!operateVo.getViewOperate()){
            PermissionDto permissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
            // An empty list of permitted departments grants view to any campaign; otherwise the
            // campaign's owning department must be in it.
            if(CollectionUtil.isEmpty(permissionDto.getPermissionDeptIds())||permissionDto.getPermissionDeptIds().contains(marketingActivity.getOwnDepartment())){
                operateVo.setViewOperate(true);
            }
        }
        return operateVo;
    }

    @Override
    public List<MarketingActivityEntity> selectAllCampaignByCustomerId(Long customerId) {
        return marketingActivityMapper.selectAllCampaignByCustomerId(customerId);
    }

    /**
     * Applies the same filter as selectCrmCampaignList without paging, then writes one workbook
     * with a two-row header, a pair of columns per configured opportunity stage, and computed
     * follow-up figures, straight into the HTTP response.
     */
    @Override
    public String marketActivityExport(HttpServletResponse response, MarketingActivityDto dto) {

        // Today's date is the reference for opportunities that have not been followed up yet.
        LocalDate date = LocalDate.now();
        if (StringUtil.isEmpty(dto.getMarketView())) {
            dto.setMarketView("0");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto permissionDto = new PermissionDto();
        if ("1".equals(dto.getMarketView())) {
            permissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        if (ToolUtil.isNotEmpty(dto.getMarketScreening())) {
            dto.setMarketScreening(dto.getMarketScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        String userId = user.getId().toString();
        //tab页
        String marketView = dto.getMarketView();
        //个人
        if ("2".equals(marketView)) {
            dto.setChargePersonId(userId);
        }
        //团队
        if ("3".equals(marketView)) {
            dto.setUserId(userId);
        }
        List<String> userIds = new ArrayList<>();
        //筛选条件负责人
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String id : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(id));
            }

        }
        //筛选条件部门
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                //去掉带[]的部门ID
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> ids = new ArrayList<>();
                //通过上级部门查询下级用户
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (idsTemp.size() > 0) {
                    odpIds.addAll(idsTemp);
                }
            }

        }

        dto.setDelFlag("0");
        List<String> states = dto.getStates();
        List<String> campaignTypes = dto.getCampaignTypes();
        //日期 - 开始
        if (ToolUtil.isNotEmpty(dto.getBeginActivityFlag()) && !dto.getBeginActivityFlag().equals("6")) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getBeginActivityFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                dto.setBeginActivityStart(dateConvertVo.getStartDate());
                dto.setBeginActivityEnd(dateConvertVo.getEndDate());
            }
        }
        //日期 - 结束
        if (ToolUtil.isNotEmpty(dto.getFinishActivityFlag()) && !dto.getFinishActivityFlag().equals("6")) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getFinishActivityFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                dto.setFinishActivityStart(dateConvertVo.getStartDate());
                dto.setFinishActivityEnd(dateConvertVo.getEndDate());
            }
        }
        // 日期 - 创建时间
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag()) && !dto.getCreateTimeFlag().equals("6")) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                dto.setCreateStartDate(dateConvertVo.getStartDate());
                dto.setCreateEndDate(dateConvertVo.getEndDate());
            }
        }

        // A null page makes the mapper return every matching row.
        List<MarketingActivityEntity> list = marketingActivityMapper.selectCrmCampaignList(dto, null, userIds, odpIds, states, campaignTypes, permissionDto);
        List<Long> campaignIdList = list.stream().map(MarketingActivityEntity::getCampaignId).collect(Collectors.toList());
        //商机阶段配置
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("campaign_export_stage");
        // The configured stage order fixes the order of the stage column pairs, and each value is
        // shown under its "salesProcess_StageList" dictionary label.
        String[] stageValues = configVo.getConfigValue().split(",");
        //商机阶段 转化对象
        List<String> stageNames = new ArrayList<>();
        //字典值转名称
        Map<String, String> dicMap = sysDicRefService.getDictByType("salesProcess_StageList").stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
        for (String stage : stageValues) {
            stageNames.add(dicMap.get(stage));
        }

        //设置输出流
        OutputStream out = null;
        XSSFWorkbook wb = null;
        try {
            // The response stream is opened before the content type and the UTF-8-encoded
            // attachment filename are set.
            out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode("市场活动.xlsx", "UTF-8"));

            // 商机跟进信息
            List<OpportunityCampaignVo> exportVoList = marketingActivityMapper.selectOpportunityInfoByCampaignId(campaignIdList);
            // 客户数量信息
            List<Map<String, Long>> customerCountList = marketingActivityMapper.selectCampaignCustomerNum(campaignIdList);

            //产品名称信息
            Map<Long, String> productNameMap = productService.list(new LambdaQueryWrapper<Product>()
                            .eq(Product::getDelFlag, "0"))
                    .stream().collect(Collectors.toMap(Product::getProductId, Product::getProductName));
            //申请部门信息
            Map<Long, String> deptNameMap = sysStruService.list(new LambdaQueryWrapper<SysStru>()
                            .eq(SysStru::getDelFlag, "0"))
                    .stream().collect(Collectors.toMap(SysStru::getId, SysStru::getOrganAlias));
            //参会形式
            Map<String, String> participationFormatMap = sysDicRefService.getDictByType("participation_format")
                    .stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));

            //赋值名称
            list.forEach(m -> {
                // Same name replacement as the detail view, but joined with an ASCII comma.
                if (HussarUtils.isNotEmpty(m.getProductsOnDisplay())) {
                    List<Long> productIds = Arrays.stream(m.getProductsOnDisplay().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < productIds.size(); i++) {
                        sb.append(productNameMap.get(productIds.get(i)));
                        if (i != productIds.size() - 1) {
                            sb.append(",");
                        }
                    }
                    m.setProductsOnDisplay(sb.toString());
                }
                if (HussarUtils.isNotEmpty(m.getDeptApplication())) {
                    List<Long> deptIds = Arrays.stream(m.getDeptApplication().split(",")).map(Long::parseLong).collect(Collectors.toList());
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < deptIds.size(); i++) {
                        sb.append(deptNameMap.get(deptIds.get(i)));
                        if (i != deptIds.size() - 1) {
                            sb.append(",");
                        }
                    }
                    m.setDeptApplication(sb.toString());
                }
                if (HussarUtils.isNotEmpty(m.getParticipationFormat())) {
                    List<String> pids = Arrays.stream(m.getParticipationFormat().split(",")).collect(Collectors.toList());
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < pids.size(); i++) {
                        sb.append(participationFormatMap.get(pids.get(i)));
                        if (i != pids.size() - 1) {
                            sb.append(",");
                        }
                    }
                    m.setParticipationFormat(sb.toString());
                }
            });

            // 活动客户数Map
            Map<Long, Map<String, Long>> campaignCountMap = customerCountList.stream().collect(Collectors.toMap(m -> m.get("CAMPAIGN_ID"), m -> m));
            // 市场活动下商机信息集合
            Map<Long, List<OpportunityCampaignVo>> exportMap = exportVoList.stream().collect(Collectors.groupingBy(OpportunityCampaignVo::getCampaignId));
            // 活动各商机阶段数量、金额map，key为阶段值 + campaignId
            Map<String, Long> stageCountMap = new HashMap<>();
            // Both maps are keyed by the stage value followed directly by the campaign ID, so
            // stage "3" and campaign 123 give the key "3123".
            Map<String, Double> stageAmountMap = new HashMap<>();
            // Every configured stage gets an entry for each campaign that has opportunities, 0
            // when none match; campaigns without opportunities get no keys and fall back to "0"
            // and "0.00" when the rows are written.
            for (String stageNameValue : stageValues) {
                for (Map.Entry<Long, List<OpportunityCampaignVo>> entry : exportMap.entrySet()) {
                    Long count = 0L;
                    Double amount = 0d;
                    for (OpportunityCampaignVo vo : entry.getValue()) {
                        // An opportunity counts toward a stage only when its stage value equals
                        // the configured value exactly; a null amount still counts but adds
                        // nothing.
                        if (stageNameValue.equals(vo.getStageNameValue())) {
                            count++;
                            if (vo.getOpportunityAmount() != null) {
                                amount += vo.getOpportunityAmount();
                            }
                        }
                    }
                    stageCountMap.put(stageNameValue + entry.getKey(), count);
                    stageAmountMap.put(stageNameValue + entry.getKey(), amount);
                }
            }

            // 创建excel表单
            wb = new XSSFWorkbook();
            // The workbook is created only after all figures are computed, and every cell shares
            // the one style built below.
            XSSFSheet sheet = wb.createSheet("市场活动");
            //设置字体居中格式
            XSSFCellStyle style = createCellStyle(wb);
            //设置标题行
            int rowNum = 0;
            XSSFRow row0 = sheet.createRow(rowNum++);
            row0.setHeight((short) 600);
            // Each stage takes two columns, its count and its amount.
            int stageNum = stageValues.length;
            int stageColNum = stageNum * 2;
            // 第一行标题
            List<String> header1 = new ArrayList<>(Arrays.asList("序号", "活动名称", "活动开始时间", "活动结束时间", "申请部门", "展出产品", "参会形式", "费用/元", "实际总支出/元", "活动目标", "商机数", "客户数"));
            // The stage block starts after the twelve fixed columns, at index 12.
            int stageStartCol = header1.size();
            // Each stage label is followed by an empty placeholder, so the label spans both
            // columns once merged; with 3 stages header1 has 12 + 6 + 4 = 22 columns.
            for (String stageName : stageNames) {
                header1.add(stageName);
                header1.add("");
            }
            // Four trailing columns follow the stage block: follow-up speed, follow-up frequency,
            // opportunities unfollowed four weeks after the end, and sponsor.
            header1.addAll(Arrays.asList("商机跟进速度", "商机跟进频率", "会议结束4周未跟进商机数", "主办方"));

            for (int i = 0; i < header1.size(); i++) {
                XSSFCell c00 = row0.createCell(i);
                c00.setCellValue(header1.get(i));
                c00.setCellStyle(style);
            }

            // 第二行标题
            XSSFRow row2 = sheet.createRow(rowNum++);
            row2.setHeight((short) 700);
            // The second header row repeats the same layout, with blanks under the fixed and
            // trailing columns and a count/amount pair under each stage.
            List<String> header2 = new ArrayList<>(Arrays.asList("", "", "", "", "", "", "", "", "", "", "", ""));
            for (int i = 0; i < stageNum; i++) {
                header2.add("商机数");
                header2.add("商机金额/万元");

            }
            header2.addAll(Arrays.asList("", "", "", ""));

            for (int i = 0; i < header2.size(); i++) {
                XSSFCell tempCell = row2.createCell(i);
                tempCell.setCellValue(header2.get(i));
                tempCell.setCellStyle(style);
            }

            //合并单元格
            for (int i = 0; i < stageStartCol; i++) {
                // The fixed columns merge down across both header rows.
                sheet.addMergedRegion(new CellRangeAddress(0, 1, i, i));
            }

            for (int i = stageStartCol; i < stageStartCol + stageColNum; i += 2) {
                // Each stage label merges across its two columns in the first row only, leaving
                // the subheaders visible below.
                sheet.addMergedRegion(new CellRangeAddress(0, 0, i, i + 1));
            }

            for (int i = stageStartCol + stageColNum; i < header1.size(); i++) {
                // The trailing columns merge down across both header rows as well.
                sheet.addMergedRegion(new CellRangeAddress(0, 1, i, i));
            }

            // 调整列宽
            for (int i = 0; i < header1.size(); i++) {
                // Widths are in 1/256 of a character: the minimum 2560 is ten characters, and only
                // the two header rows exist at this point, so data never widens a column.
                int maxColumnWidth = 2560;
                for (int j = 0; j <= sheet.getLastRowNum(); j++) {
                    XSSFRow row = sheet.getRow(j);
                    if (row != null) {
                        XSSFCell cell = row.getCell(i);
                        if (cell != null) {
                            // GBK counts a Chinese character as two bytes, so a four-character
                            // header gives 8 × 256 = 2048 and keeps the 2560 minimum, while twelve
                            // characters give 6144.
                            int cellWidth = cell.toString().getBytes("GBK").length * 256;
                            if (cellWidth > maxColumnWidth) {
                                maxColumnWidth = cellWidth;
                            }
                        }
                    }
                }
                sheet.setColumnWidth(i, maxColumnWidth);
            }

            // 写数据
            for (int i = 0; i < list.size(); i++) {
                XSSFRow tempRow = sheet.createRow(rowNum++);
                tempRow.setHeight((short) 500);
                for (int j = 0; j < header1.size(); j++) {
                    XSSFCell tempCell = tempRow.createCell(j);
                    tempCell.setCellStyle(style);
                    String tempValue = "";
                    // The switch fills the twelve fixed columns; the stage block and trailing
                    // columns are filled by the checks after it.
                    switch (j) {
                        case 0:
                            tempValue = String.valueOf(i+1);
                            break;
                        case 1:
                            tempValue = list.get(i).getCampaignName();
                            break;
                        case 2:
                            tempValue = list.get(i).getStartDate();
                            break;
                        case 3:
                            tempValue = list.get(i).getEndDate();
                            break;
                        case 4:
                            tempValue = list.get(i).getDeptApplication();
                            break;
                        case 5:
                            tempValue = list.get(i).getProductsOnDisplay();
                            break;
                        case 6:
                            tempValue = list.get(i).getParticipationFormat();
                            break;
                        case 7:
                            tempValue = list.get(i).getConferenceExpenses();
                            break;
                        case 8:
                            tempValue = list.get(i).getActualCost();
                            break;
                        case 9:
                            tempValue = list.get(i).getRemark();
                            break;
                        case 10:
                            // The count map is keyed by the "CAMPAIGN_ID" value of each
                            // customer-count row, and these columns read its "OPPORTUNITY_COUNT"
                            // and "CUSTOMER_COUNT".
                            tempValue = String.valueOf(campaignCountMap.get(list.get(i).getCampaignId()).get("OPPORTUNITY_COUNT"));
                            break;
                        case 11:
                            tempValue = String.valueOf(campaignCountMap.get(list.get(i).getCampaignId()).get("CUSTOMER_COUNT"));
                            break;
                        default:
                            break;
                    }
                    // Inside the stage block an even offset holds the count and an odd one the
                    // amount, with offset / 2 picking the stage; offset 3 means the second stage's
                    // amount.
                    if (stageStartCol <= j && j < stageStartCol + stageColNum) {
                        if ((j - stageStartCol) % 2 == 0) {
                            Long temp = stageCountMap.get(stageValues[(j - stageStartCol) / 2] + list.get(i).getCampaignId());
                            if (temp != null) {
                                tempValue = String.valueOf(temp);
                            } else {
                                tempValue = "0";
                            }
                        } else {
                            Double amount = stageAmountMap.get(stageValues[(j - stageStartCol) / 2] + list.get(i).getCampaignId());
                            if (amount != null) {
                                // Amounts are shown in ten-thousands with two decimals, so 125000
                                // becomes "12.50".
                                tempValue = String.format("%.2f", amount / 10000);
                            } else {
                                tempValue = "0.00";
                            }
                        }
                    }
                    if (j >= stageStartCol + stageColNum) {
                        List<OpportunityCampaignVo> tempList = exportMap.get(list.get(i).getCampaignId());
                        // Follow-up speed is the mean number of days from creation to first
                        // follow-up over opportunities that have one; 2 and 5 days give "3.50",
                        // and none gives an empty cell.
                        if (j == stageStartCol + stageColNum) {
                            Double s = 0d;
                            int count = 0;
                            if (tempList != null) {
                                for (OpportunityCampaignVo vo : tempList) {
                                    if (vo.getFirstDayFollow() != null) {
                                        count++;
                                        s += vo.getFirstDayFollow().toEpochDay() - vo.getCreateTime().toEpochDay();
                                    }
                                }
                            }
                            if (count > 0) {
                                tempValue = String.format("%.2f", s / count);
                            } else {
                                tempValue = "";
                            }
                        } else if (j == stageStartCol + stageColNum + 1) {
                            // Each opportunity with a record count adds count / months and the sum
                            // is averaged; 6 records over 3 months and 2 over 1 give "2.00"; if no
                            // opportunity has a count, the cell stays empty.
                            Double frequency = 0d;
                            if (tempList != null) {
                                int num = 0;
                                for (OpportunityCampaignVo vo : tempList) {
                                    if (vo.getCountRecord() != null) {
                                        Double countTemp = (double) vo.getCountRecord().intValue();

                                        frequency += countTemp / vo.getMonths();
                                        num++;
                                    }
                                }
                                if (num > 0) {
                                    tempValue = String.format("%.2f", frequency / num);
                                }
                            } else {
                                tempValue = "";
                            }
                        } else if (j == stageStartCol + stageColNum + 2) {
                            // Counts opportunities whose first follow-up, or today when there is
                            // none, comes more than 28 days after the end date; exactly 28 days is
                            // not counted.
                            int count = 0;
                            if (tempList != null) {
                                for (OpportunityCampaignVo vo : tempList) {
                                    long dayPass = 0;
                                    if (vo.getFirstDayFollow() == null) {
                                        dayPass = date.toEpochDay() - vo.getEndDate().toEpochDay();
                                    } else {
                                        dayPass = vo.getFirstDayFollow().toEpochDay() - vo.getEndDate().toEpochDay();
                                    }
                                    if (dayPass > 4 * 7) {
                                        count++;
                                    }
                                }
                            }
                            tempValue = String.valueOf(count);
                        } else if (j == stageStartCol + stageColNum + 3) {
                            tempValue = list.get(i).getSponsor();
                        }

                    }
                    // Null field values become empty strings before being written.
                    if (tempValue == null) {
                        tempValue = "";
                    }
                    tempCell.setCellValue(tempValue);
                }
            }

            // Write, flush and close happen inside the try; the quiet closes in finally then also
            // cover the paths where an exception skipped them.
            wb.write(out);
            out.flush();
            out.close();

            return "导出成功";
        } catch (IOException e) {
            // I/O errors reach the caller as an unchecked RuntimeException instead of a return
            // message.
            throw new RuntimeException(e);
        } finally {
            IOUtils.closeQuietly(wb);
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Builds the single style used for every header and data cell: a 10-point font, thin borders
     * with color index 0 on all four sides, wrapped text, and centering both ways.
     */
    private static XSSFCellStyle createCellStyle(XSSFWorkbook wb) {

        Font font = wb.createFont();
        font.setFontHeightInPoints((short) 10);
        font.setFontName("方正小标宋简体");
        XSSFCellStyle style = wb.createCellStyle();
        style.setBorderBottom(BorderStyle.THIN);
        style.setBottomBorderColor((short) 0);
        style.setBorderLeft(BorderStyle.THIN);
        style.setLeftBorderColor((short) 0);
        style.setBorderRight(BorderStyle.THIN);
        style.setRightBorderColor((short) 0);
        style.setBorderTop(BorderStyle.THIN);
        style.setTopBorderColor((short) 0);
        style.setFont(font);
        // 设置自动换行
        style.setWrapText(true);
        // 设置居中
        style.setAlignment(HorizontalAlignment.CENTER); //水平
        style.setVerticalAlignment(VerticalAlignment.CENTER); //垂直
        return style;
    }

    /**
     * Writes an empty list through WriteExcel with the entity class, so the file carries whatever
     * columns WriteExcel derives from that class and no data rows.
     */
    @Override
    public String marketActivityExportTemplate(HttpServletResponse response) {

        List<MarketingActivityEntity> list = new ArrayList<>();
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "市场活动模板", MarketingActivityEntity.class);
        return "导出模板成功";
    }

    /**
     * Reads campaigns from the uploaded sheet, turns labels into dictionary values and owner names
     * into IDs, stamps creation fields from the current user, and saves them in batches; every
     * failure comes back as a message rather than an exception.
     */
    @Override
    public String marketActivityImport(MultipartFile file) {
        int flag = 0;
        ReadExcel readExcel = new ReadExcel();
        // 当前时间
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        try {
            List<MarketingActivityEntity> list = readExcel.readExcel(file, MarketingActivityEntity.class);
            // An empty sheet returns its message before any dictionary, user or database call.
            if (list.size() == 0) {
                return "未获取到要导入的数据";
            }
            // Dictionaries and the full user list are loaded once and reused for every row.
            List<DicSingle> stateDictSingleList = sysDicRefService.getDictByType("active_state");
            List<DicSingle> campaignTypeDictSingleList = sysDicRefService.getDictByType("active_type");
            List<DicSingle> securityLevelList = sysDicRefService.getDictByType("security_level");
            List<SysUsers> sysUserList = sysUsersService.list();
            for (MarketingActivityEntity marketingActivityEntity : list) {
                // 字典转义
                if (!StringUtils.isEmpty(marketingActivityEntity.getState())) {
                    marketingActivityEntity.setState(DictUtil.getInstance().getDictValue(stateDictSingleList, marketingActivityEntity.getState()));
                }
                if (!StringUtils.isEmpty(marketingActivityEntity.getCampaignType())) {
                    marketingActivityEntity.setCampaignType(DictUtil.getInstance().getDictValue(campaignTypeDictSingleList, marketingActivityEntity.getCampaignType()));
                }
                if (!StringUtils.isEmpty(marketingActivityEntity.getSecurityLevel())) {
                    // The security level label is mapped to its dictionary value and parsed as an
                    // integer; a value that does not parse throws and lands in the catch below.
                    marketingActivityEntity.setSecurityLevel(Integer.parseInt(DictUtil.getInstance().getDictValue(securityLevelList, String.valueOf(marketingActivityEntity.getSecurityLevel()))));
                }
                String chargePersonName = marketingActivityEntity.getChargePersonName();
                if (!StringUtils.isEmpty(chargePersonName)) {
                    // Owner names must match a user name exactly; with duplicates the first match
                    // wins, and its employee ID, not its user ID, becomes the owner ID; no match
                    // leaves the owner ID as read from the sheet.
                    List<SysUsers> sysUsersList = sysUserList.stream().filter(sysUser -> chargePersonName.equals(sysUser.getUserName())).collect(Collectors.toList());
                    if (sysUsersList.size() > 0) {
                        marketingActivityEntity.setChargePersonId(sysUsersList.get(0).getEmployeeId());
                    }
                }
                // Every imported row is marked live and created by the importing user at the same
                // timestamp.
                marketingActivityEntity.setDelFlag("0");
                //创建人
                marketingActivityEntity.setCreatePerson(userId);
                marketingActivityEntity.setCreatePersonName(userName);
                marketingActivityEntity.setCreateTime(date);
                // The owning department is cleared rather than derived from the owner.
                marketingActivityEntity.setOwnDepartment(null);
                marketingActivityEntity.setOwnDepartmentName(null);
            }
            // Rows are inserted in chunks of 500.
            boolean saved = saveBatch(list, 500);
            if (saved) {
                return "导入成功";
            } else {
                return "导入失败";
            }
        } catch (Exception e) {
            // Any exception, from reading, parsing or saving, prints its stack trace and yields
            // the same failure message as an unsuccessful save.
            e.printStackTrace();
            return "导入失败";
        }
    }

    @Override
    public List<MarketingActivityAPIVo> getMarketingActivityList(String activityName, List<Long> excludeIds) {
        // Passes the name and the excluded IDs straight to the mapper, which returns the API view
        // objects.
        return marketingActivityMapper.getMarketingActivityList(activityName, excludeIds);
    }


}
