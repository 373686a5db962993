/*
 * Imports opportunities from an uploaded .xlsx sheet and builds the matching blank import
 * template. The import runs in two passes. The first checks every parsed row: it sets aside rows
 * whose customer name matches existing opportunities, resolves names to ids for the rest and fills
 * in default fields. The second batch-saves the accepted rows and then builds team members,
 * operation records and product links for each saved id. Afterwards the source file, and any
 * report of suspected duplicates, are uploaded and linked through one import-log record. The
 * template writer and the import both add a security-level column only when the same protection
 * flag is enabled.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ibm.icu.text.Collator;
import com.ibm.icu.util.ULocale;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.fileInfo.dto.FileImportAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileImportAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.RepeatOpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityImportAndExportService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.opportunity.vo.SuspectedOpportunityVo;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ReadLeadsExcelUtil;
import com.garnedor.hussar.base.config.baseconfig.service.IProtectionStatusConfigBoService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 商机管理实现类
 * </p>
 */
@Service
public class OpportunityImportAndExportImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityImportAndExportService {

    /**
     * Supplies the duplicate check by customer name and the batch insert of accepted rows.
     */
    @Resource
    private OpportunityService opportunityService;

    /**
     * Lists the existing opportunities that match an imported customer name; these go into the
     * suspected-duplicate report.
     */
    @Resource
    private RepeatOpportunityMapper repeatOpportunityMapper;

    @Resource
    private IStageProcessService stageProcessService;

    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Used for dictionary label-to-value lookups and for turning region names into ids under a
     * parent id.
     */
    @Resource
    private LeadsMapper leadsMapper;

    @Resource
    private IDictBoService dictBoService;

    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    @Resource
    private MarketingActivityService marketingActivityService;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private OpportunityProductService opportunityProductService;

    @Resource
    private AttachmentManagerService attachmentManagerService;

    @Resource
    private IFileImportAPIService fileImportAPIService;

    @Resource
    private ProductMapper productMapper;

    /**
     * Provides the open-pool config value, which is passed into the suspected-duplicate query.
     */
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;

    /**
     * Its isFenBaoEnable flag controls both the security-level mapping during import and the extra
     * template column.
     */
    @Resource
    private IProtectionStatusConfigBoService iProtectionStatusConfigBoService;

    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 商机导入
     *
     * @param file 文件
     * @return 导入结果
     */
    @Override
    @Transactional
    public String opportunityImport(MultipartFile file) {
        int flag = 0;
        // Checks happen before anything is parsed, so a missing file or wrong extension ends the
        // call with nothing read or saved.
        if (null == file) {
            flag = -1;
            throw new BaseException("导入的文件不存在");
        }
        // Only the file-name suffix is checked: "data.xlsx" passes and "data.xls" is rejected.
        if (!file.getOriginalFilename().endsWith("xlsx")) {
            flag = -2;
            throw new BaseException("请上传指定格式文件");
        }
        // One timestamp and one user snapshot are shared by every entity built in this call, so
        // all rows, team members, records and products carry the same create and change time and
        // person.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        Long deptId = user.getDeptId();
        String deptName = user.getDeptName();
        AttachmentManagerModelVo attachment = null;
        AttachmentManagerModelVo suspectedAttachment = null;
        List<SuspectedOpportunityVo> suspectedOpportunityList = new ArrayList<>();
        // Generated before any upload, this id serves both as the business id for the uploaded
        // source file and as the id of the import-log record, which ties the two together.
        Long fileImportId = Long.valueOf(CommonUtills.generateAssignId());
        List<OpportunityEntity> addOpportunityList = new ArrayList<>();
        int importCount = 0;
        int suspectedCount = 0;
        // An empty parse result throws here, before any lookups, so an empty sheet saves nothing.
        List<OpportunityEntity> list = ReadLeadsExcelUtil.getExcelInfo(file);
        if (CollectionUtil.isEmpty(list)) {
            throw new BaseException("数据为空，上传失败");
        }
        for (OpportunityEntity opportunity : list) {
            // A blank customer name skips the duplicate check entirely, and the row goes straight
            // to process validation.
            if (StringUtil.isNotBlank(opportunity.getCustomerName())) {
                CheckRepeat suspectedOpportunity = opportunityService.selectSuspectedOpportunityByCustomerName(opportunity.getCustomerName());
                // A row with a suspected match is never saved: its matches go into the report and
                // continue moves on to the next row.
                if (suspectedOpportunity.getRepeatResult()) {
                    String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
                    List<SuspectedOpportunityVo> suspectedList = repeatOpportunityMapper.importSuspectedOpportunityList(opportunity.getCustomerName(), openPool);
                    //疑似商机按客户名称排序
                    suspectedList.sort((o1, o2) -> {
                        // A Chinese-locale ICU collator orders the names by pinyin rather than by
                        // raw character code; a new instance is fetched for every comparison.
                        Comparator key = Collator.getInstance(ULocale.CHINA);
                        return key.compare(o1.getSuspectedCustomerName(), o2.getSuspectedCustomerName());
                    });
                    if (CollectionUtil.isNotEmpty(suspectedList)) {
                        // Each match is stamped with the importing row's opportunity and customer
                        // name, so the report shows which imported row caused it.
                        for (SuspectedOpportunityVo suspectedOpportunityVo : suspectedList) {
                            suspectedOpportunityVo.setImportOpportunityName(opportunity.getOpportunityName());
                            suspectedOpportunityVo.setImportCustomerName(opportunity.getCustomerName());
                        }
                    }
                    suspectedOpportunityList.addAll(suspectedList);
                    // Counts imported rows, not matches: one row that matches four existing
                    // opportunities adds four report lines but only 1 here.
                    suspectedCount++;
                    continue;
                }
            }
            //根据商机流程名称校验是否填写正确
            if (ToolUtil.isNotEmpty(opportunity.getProcessName())) {
                // Only an undeleted, published process with exactly this name is accepted.
                // MyBatis-Plus getOne with one argument fails if more than one row matches.
                StageProcessEntity processEntity = stageProcessService.getOne(new LambdaUpdateWrapper<StageProcessEntity>()
                        .eq(StageProcessEntity::getProcessName, opportunity.getProcessName()).eq(StageProcessEntity::getDelFlag, "0")
                        .eq(StageProcessEntity::getPublishStatus, "1"));
                if (ToolUtil.isNotEmpty(processEntity)) {
                    opportunity.setStageProcessId(processEntity.getStageProcessId());
                    //获取该流程的开始阶段id
                    OpportunityStage opportunityStage = opportunityStageService.getOne(new LambdaQueryWrapper<OpportunityStage>()
                            .eq(OpportunityStage::getStageProcessId, opportunity.getStageProcessId()).eq(OpportunityStage::getStageType, "00")
                            .eq(OpportunityStage::getDelFlag, "0"));
                    if (ToolUtil.isNotEmpty(opportunityStage)) {
                        if (ToolUtil.isNotEmpty(opportunityStage.getCustomerGroupId())) {
                            opportunity.setCustomerGroupId(Long.valueOf(opportunityStage.getCustomerGroupId()));
                        }
                        opportunity.setCustomerStageId(String.valueOf(opportunityStage.getCustomerStageId()));
                        StringBuilder sb = new StringBuilder();
                        if (ToolUtil.isNotEmpty(opportunity.getOpopportunityFrom())) {
                            // Swaps the source label from the sheet for its dictionary value under
                            // "opportunity_from".
                            String origin = leadsMapper.selectValueByLabel("opportunity_from",opportunity.getOpopportunityFrom());
                            opportunity.setOpopportunityFrom(origin);
                        }
                        if (ToolUtil.isNotEmpty(opportunity.getTrade())) {
                            // The trade name from the sheet is replaced by the id the trade API
                            // returns for it.
                            opportunity.setTrade(tradeApiService.getIdByName(opportunity.getTrade()));
                        }
                        if (ToolUtil.isNotEmpty(opportunity.getOpportunityWinRate())) {
                            List<DicVo> opportunityWinRates = dictBoService.getDicValue("opportunity_win_rate", opportunity.getOpportunityWinRate(), null);
                            // A win rate is kept only when the label matches exactly one
                            // dictionary entry; zero or several matches clear it to null.
                            if (opportunityWinRates.size() == 1) {
                                opportunity.setOpportunityWinRate(opportunityWinRates.get(0).getValue());
                            } else {
                                opportunity.setOpportunityWinRate(null);
                            }
                        }
                        if (ToolUtil.isNotEmpty(opportunity.getProvince())) {
                            // Provinces are looked up with parent "0" as top-level regions, and
                            // the region's display name starts the region label.
                            String province = leadsMapper.selectBaseAreaIdByName(opportunity.getProvince(), "0");
                            SysRegion sysRegion = iHussarBaseRegionService.getById(province);
                            if (ToolUtil.isNotEmpty(sysRegion)) {
                                sb.append(sysRegion.getName());
                                opportunity.setRegionLabel(sysRegion.getName());
                            }
                            // The province is replaced by its id before the city lookup, which
                            // uses that id as the parent. For example, "山东省" becomes its region
                            // id, and "济南市" is then searched only under it, giving the label
                            // "山东省/济南市".
                            opportunity.setProvince(province);
                        }
                        // A city counts only when a province is present too; otherwise the city is
                        // cleared, so a city without a province is dropped.
                        if(ToolUtil.isNotEmpty(opportunity.getCity()) && ToolUtil.isNotEmpty(opportunity.getProvince())){
                            String city = leadsMapper.selectBaseAreaIdByName(opportunity.getCity(), opportunity.getProvince());
                            SysRegion sysRegion = iHussarBaseRegionService.getById(city);
                            if (ToolUtil.isNotEmpty(sysRegion)) {
                                sb.append("/").append(sysRegion.getName());
                                opportunity.setRegionLabel(sb.toString());
                            }
                            opportunity.setCity(city);
                        } else {
                            opportunity.setCity(null);
                        }
                        if (ToolUtil.isNotEmpty(opportunity.getCampaignName())) {
                            MarketingActivityEntity marketingActivity = marketingActivityService.getOne(new LambdaQueryWrapper<MarketingActivityEntity>().eq(MarketingActivityEntity::getCampaignName, opportunity.getCampaignName())
                                    .eq(MarketingActivityEntity::getDelFlag, "0"));
                            // An unknown campaign name is cleared and no campaign id is set, so
                            // the row still imports without a campaign.
                            if (ToolUtil.isNotEmpty(marketingActivity)) {
                                opportunity.setCampaignId(marketingActivity.getCampaignId());
                            } else {
                                opportunity.setCampaignName(null);
                            }
                        }
                        //性别处理
                        if (ToolUtil.isNotEmpty(opportunity.getSex())) {
                            // Only "男" and "女" map, to "1" and "2"; any other text clears the
                            // field.
                            if ("男".equals(opportunity.getSex())) {
                                opportunity.setSex("1");
                            } else if ("女".equals(opportunity.getSex())) {
                                opportunity.setSex("2");
                            } else {
                                opportunity.setSex(null);
                            }
                        }
                        // Security level is mapped only when protection is enabled, the same
                        // condition that adds the 密级 column to the template.
                        if (iProtectionStatusConfigBoService.isFenBaoEnable()) {
                            if (ToolUtil.isNotEmpty(opportunity.getSecurityLevelLabel())) {
                                String securityLevel = leadsMapper.selectValueByLabel("security_level",opportunity.getSecurityLevelLabel());
                                if(ToolUtil.isEmpty(securityLevel)){
                                    opportunity.setSecurityLevel(null);
                                } else {
                                    // The dictionary value is parsed as an integer, so a
                                    // non-numeric value makes Integer.valueOf throw and stops the
                                    // import.
                                    opportunity.setSecurityLevel(Integer.valueOf(securityLevel));
                                }
                            }
                        }
                        // Fixed defaults for every imported row: state "5", importance "1", and
                        // amount and budget "0.00"; the owning department is the importer's own.
                        opportunity.setState("5");
                        opportunity.setCreatePerson(userId);
                        opportunity.setCreatePersonName(userName);
                        opportunity.setCreateDepartment(deptId);
                        opportunity.setCreateDepartmentName(deptName);
                        opportunity.setCreateTime(date);
                        opportunity.setOwnDepartment(deptId);
                        opportunity.setOwnDepartmentName(deptName);
                        opportunity.setChangePerson(userId);
                        opportunity.setChangePersonName(userName);
                        opportunity.setChangeTime(date);
                        opportunity.setImportance("1");
                        opportunity.setOpportunityAmount("0.00");
                        opportunity.setCustomerBudget("0.00");
                        opportunity.setDelFlag("0");
                        importCount++;
                        addOpportunityList.add(opportunity);
                    } else {
                        // The row number is the entity's 1-based position in the parsed list: the
                        // third parsed entity is reported as "第3行".
                        throw new BaseException("第" + (list.indexOf(opportunity) + 1) +"行数据的商机流程没有开始阶段，请维护后导入");
                    }
                } else {
                    throw new BaseException("第" + (list.indexOf(opportunity) + 1) +"行数据的商机流程名称填写不正确，请修改后导入");
                }
            } else {
                throw new BaseException("信息不完整，请填写商机流程");
            }
        }
        // OpportunityUtil.batchOpportunityNo runs over the whole accepted list at once, before the
        // batch insert.
        OpportunityUtil.batchOpportunityNo(addOpportunityList);
        // The loop below reads getOpportunityId() from each entity, so it relies on the ids being
        // filled once saveBatch returns.
        opportunityService.saveBatch(addOpportunityList);
        List<OpportunityProduct> opportunityProductList = new ArrayList<>( );
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>( );
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>( );
        // Per saved row, one team member, one operation record and any product links are built in
        // memory, then saved below in three batch calls.
        for (OpportunityEntity opportunity : addOpportunityList) {
            TeamMeberEntity teamMeber = saveTeamMember(user, date, opportunity.getOpportunityId());
            teamMeberEntityList.add(teamMeber);
            OperateRecordAPIVo trackRecord = saveTrackRecord(user, date, opportunity.getOpportunityId(), opportunity.getOpportunityName());
            trackRecordList.add(trackRecord);
            if (ToolUtil.isNotEmpty(opportunity.getProductName())) {
                String productName = opportunity.getProductName();
                // Names are split on either the full-width or the ASCII comma, so "A，B,C" gives
                // three names and is looked up as three products.
                String regex = "，|,";
                List<String> productNames = Arrays.asList(productName.split(regex));
                if (CollectionUtil.isNotEmpty(productNames)) {
                    for (String opportunityProductName : productNames) {
                        OpportunityProduct opportunityProduct = saveOpportunityProduct(user, date, opportunity.getOpportunityId(), opportunity.getOpportunityName(), opportunityProductName);
                        // Names with no matching undeleted product come back null and are skipped,
                        // so the other products of the row are still linked.
                        if (ToolUtil.isNotEmpty(opportunityProduct)) {
                            opportunityProductList.add(opportunityProduct);
                        }
                    }
                }
            }
        }
        // Related records are saved only after the opportunities, because each one carries a saved
        // opportunity id.
        teamMeberService.saveBatch(teamMeberEntityList);
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
        opportunityProductService.saveBatch(opportunityProductList);
        FileInputStream inputStream = null;
        File file1 = null;
        try {
            // The original sheet is uploaded under fileImportId; its returned id and name later
            // fill the import-log record.
            ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(file, fileImportId);
            attachment = response.getData();
            if (CollectionUtil.isNotEmpty(suspectedOpportunityList)) {
                // The suspected report is written to a temporary file and wrapped as a multipart
                // file so it can go through the same upload call; the stream is closed and the
                // file is deleted in finally.
                file1 = OpportunityUtil.exportExcelPaper(suspectedOpportunityList);
                inputStream = new FileInputStream(file1);
                MultipartFile multipartFile = new MockMultipartFile(file1.getName(), file1.getName(), "application/octet-stream", inputStream);
                // The suspected report is uploaded with a null business id and is linked only
                // through the log record's suspected-file fields.
                ApiResponse<AttachmentManagerModelVo> suspectedResponse = attachmentManagerService.uploadFileWithDrag(multipartFile, null);
                suspectedAttachment = suspectedResponse.getData();
            }
        } catch (Exception e) {
            // Any upload or report failure is rethrown unchecked, so the log record below is never
            // written for a failed upload.
            throw new RuntimeException(e);
        }finally {
            if(inputStream!=null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (file1 != null) {
                // Both the temporary report file and its parent directory are removed.
                file1.delete();
                file1.getParentFile().delete();
            }
        }
        FileImportAPIDto fileImport = new FileImportAPIDto();
        String sourceFileName = attachment.getFileName();
        String finishMessage = "";
        // The message reports both counts: with 3 rows saved and 2 rows diverted it reads
        // "导入成功3条，自动过滤2条疑似商机".
        if (flag >= 0) {
            fileImport.setSuccessFail("1");
            finishMessage = "导入成功" + importCount + "条，自动过滤" + suspectedCount + "条疑似商机";
        } else {
            fileImport.setSuccessFail("0");
            if (flag == -1) {
                finishMessage = "导入的文件不存在";
            } else if (flag == -2) {
                finishMessage = "请上传指定格式文件";
            } else if (flag == -3) {
                finishMessage = "上传失败";
            }
        }
        fileImport.setFileImportId(fileImportId);
        Long sourceFileId = attachment.getId();
        fileImport.setSourceFileId(sourceFileId);
        fileImport.setSourceFileName(sourceFileName);
        fileImport.setImportResult(finishMessage);
        fileImport.setModuleId(LabelModuleEnum.OPPORTUNITY.getModuleId());
        // This uses the same condition as the report upload, so suspectedAttachment has been set
        // whenever this branch runs.
        if (CollectionUtil.isNotEmpty(suspectedOpportunityList)) {
            Long suspectedFileId = suspectedAttachment.getId();
            fileImport.setSuspectedFileId(suspectedFileId);
            fileImport.setSuspectedFileName(suspectedAttachment.getFileName());
        }
        fileImport.setCreateTime(date);
        fileImport.setCreator(userId);
        fileImport.setCreatorName(userName);
        fileImport.setLastTime(date);
        fileImport.setLastEditor(userId);
        fileImport.setLastEditorName(userName);
        fileImport.setDelFlag("0");
        // One log record is saved per call, holding the result message and the ids of the source
        // file and of any suspected report.
        fileImportAPIService.save(fileImport);
        // The caller always gets this fixed text; the counts are found only in the saved log
        // record.
        return "导入成功";
    }
    /**
     * Builds an unsaved team-member entity that makes the importing user a member of the
     * opportunity, with the fixed type, role and permission codes shown; the caller saves these in
     * one batch.
     */
    private TeamMeberEntity saveTeamMember(SecurityUser user, LocalDateTime date, long businessId) {
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberName(user.getUserName());
        teamMeberEntity.setPersonId(user.getUserId());
        teamMeberEntity.setBusinessId(businessId);
        teamMeberEntity.setBusinessType("2");
        teamMeberEntity.setModifyPower("1");
        teamMeberEntity.setIsCharge("0");
        teamMeberEntity.setCreatePerson(user.getUserId());
        teamMeberEntity.setCreatePersonName(user.getUserName());
        teamMeberEntity.setCreateTime(date);
        teamMeberEntity.setMemberRole("7");
        teamMeberEntity.setOwnDepartment(user.getDeptId());
        teamMeberEntity.setOwnDepartmentName(user.getDeptName());
        teamMeberEntity.setUpdatePerson(user.getUserId());
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePersonName(user.getUserName());
        teamMeberEntity.setDelFlag("0");
        return teamMeberEntity;
    }
    /**
     * Builds an unsaved operation record for the new opportunity, marked as automatically produced
     * and stamped with the shared user and time; the caller saves all of them in one batch.
     */
    private OperateRecordAPIVo saveTrackRecord(SecurityUser user, LocalDateTime date, long businessId, String businessName) {
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
        operateRecordDO.setTypeId(businessId);
        operateRecordDO.setBusinessName(businessName);
        operateRecordDO.setCreatePerson(user.getUserId());
        operateRecordDO.setCreatePersonName(user.getUserName());
        operateRecordDO.setCreateTime(date);
        operateRecordDO.setChangePerson(user.getUserId());
        operateRecordDO.setChangeTime(date);
        operateRecordDO.setChangePersonName(user.getUserName());
        operateRecordDO.setDelflag("0");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        return operateRecordDO;
    }
    /**
     * Returns null when no undeleted product has exactly this name, which the caller uses to skip
     * the name. Otherwise it builds an unsaved link with the product's standard price, a quantity
     * of 1, a discount of "100" and zero sell and total prices.
     */
    private OpportunityProduct saveOpportunityProduct(SecurityUser user, LocalDateTime date, Long businessId, String businessName, String productName) {
        OpportunityProduct opportunityProduct = new OpportunityProduct();
        Product product = productMapper.selectOne(new LambdaQueryWrapper<Product>()
                .eq(Product::getProductName, productName).eq(Product::getDelFlag, "0"));
        if (ToolUtil.isEmpty(product)) {
            return null;
        }
        opportunityProduct.setProductId(product.getProductId());
        opportunityProduct.setProductName(productName);
        opportunityProduct.setOpportunityId(businessId);
        opportunityProduct.setOpportunityName(businessName);
        opportunityProduct.setStandardPrice(product.getProductPrice());
        opportunityProduct.setSellPrice("0.00");
        opportunityProduct.setDiscount("100");
        opportunityProduct.setProductNumber("1");
        opportunityProduct.setProductSubtotal("0.00");
        opportunityProduct.setTotalPrice("0.00");
        opportunityProduct.setProductType(product.getProductType());
        opportunityProduct.setCreatePerson(user.getUserId());
        opportunityProduct.setCreatePersonName(user.getUserName());
        opportunityProduct.setCreateTime(date);
        opportunityProduct.setChangePerson(user.getUserId());
        opportunityProduct.setChangePersonName(user.getUserName());
        opportunityProduct.setChangeTime(date);
        opportunityProduct.setDelFlag("0");
        return opportunityProduct;
    }

    /**
     * 商机导入模板
     *
     * @param response 响应类
     */
    @Override
    public void opportunityImportTemplate(HttpServletResponse response) {
        // Builds the header-only workbook in memory and streams it as the response; any failure
        // becomes a BaseException carrying the cause's message.
        try {
            //创建Excel文件
            XSSFWorkbook leads = new XSSFWorkbook();
            // The sheet has a single header row (row 0), and every header cell shares one plain
            // style.
            Sheet sheet = leads.createSheet("商机信息导入模板");
            XSSFCellStyle style = leads.createCellStyle();
            Row row = sheet.createRow(0);
            // Reads the process name of the default process (isDefault "1") and puts it in the
            // second header so users can copy it exactly.
            String defaultStageName = stageProcessService.getObj(new LambdaQueryWrapper<StageProcessEntity>().select(StageProcessEntity::getProcessName).
                    eq(StageProcessEntity::getIsDefault, "1"), String::valueOf);
            String[] colsName;
            colsName = new String[]{"商机名称", "商机流程（需与系统内名称一致，系统默认流程名称：“" + defaultStageName + "”）", "客户名称", "联系人", "联系人部门", "性别","手机",
                    "电话", "职务", "电子邮箱", "发现日期(格式：例：2023/3/3)", "商机来源", "市场活动来源(需要与系统内名称一致)", "客户行业", "省份(例：山东省)", "城市(例：济南市，如果直辖市请填“市辖区”)",
                    "客户需求", "商机产品(需要与系统内名称一致)", "商机赢率(需要与系统内名称一致)", "备注"};
            // Adds a 21st column for 密级 when protection is enabled, which matches the
            // security-level mapping done during import.
            if(iProtectionStatusConfigBoService.isFenBaoEnable()){
                colsName = new String[]{"商机名称", "商机流程（需与系统内名称一致，系统默认流程名称：“" + defaultStageName + "”）", "客户名称", "联系人", "联系人部门", "性别","手机",
                        "电话", "职务", "电子邮箱", "发现日期(格式：例：2023/3/3)", "商机来源", "市场活动来源(需要与系统内名称一致)", "客户行业", "省份(例：山东省)", "城市(例：济南市，如果直辖市请填“市辖区”)",
                        "客户需求", "商机产品(需要与系统内名称一致)", "商机赢率(需要与系统内名称一致)", "备注", "密级(需要与系统内名称一致)"};
            }
            List<String> cols = Arrays.asList(colsName);
            int j = cols.size();
            //设置表头单元格样式及列宽
            for (int i = 0; i < j; i++) {
                Cell cell = row.createCell(i);
                cell.setCellStyle(style);
                cell.setCellType(CellType.STRING);
                cell.setCellValue(cols.get(i));
                //列宽，取一下长度
                int columnWidth = sheet.getColumnWidth(i) / 256 + 10;
                int length = cols.get(i).getBytes("UTF-8").length + 1;
                if (columnWidth < length + 1) {
                    columnWidth = length + 1;
                }
                sheet.setColumnWidth(i, columnWidth * 256);
            }
            // Clearing the response first drops any headers or buffered output set earlier, so
            // only the workbook bytes are sent.
            response.reset();
            //设置导出文件的名字
            String fileName = "商机信息导入模板";
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The name is encoded with the default charset and re-read as ISO-8859-1, so the
            // header carries those raw bytes one character per byte, and ".xlsx" is added after.
            response.setHeader("Content-disposition", "attachment; filename=" + new String(fileName.getBytes(), "iso-8859-1") + ".xlsx");
            leads.write(response.getOutputStream());
        } catch (Exception e) {
            throw new BaseException("模板导出失败!" + e.getMessage());
        }
    }
}
