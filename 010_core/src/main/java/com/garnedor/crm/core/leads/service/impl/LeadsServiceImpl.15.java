package com.garnedor.crm.core.leads.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.read.builder.ExcelReaderBuilder;
import com.alibaba.excel.read.builder.ExcelReaderSheetBuilder;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.fileInfo.dto.FileImportAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileImportAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dao.LeadsOriginMapper;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginExportTempDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.model.LeadsOrigin;
import com.garnedor.crm.core.leads.service.LeadsOriginService;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leads.vo.LeadsRepeatDetailVo;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 线索服务实现类
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    // 线索 数据访问层
    @Resource
    private LeadsMapper leadsMapper;

    // 操作记录表 远程
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private TeamMeberService teamMeberService;

    // 营销活动 逻辑层
    @Resource
    private MarketingActivityService marketingActivityService;

    // 产品 数据访问层
    @Resource
    private ProductMapper productMapper;

    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    // 附件 逻辑层
    @Resource
    private AttachmentManagerService attachmentManagerService;

    // 字典翻译  数据访问层
    @Resource
    private ISysDicRefService sysDicRefService;

    // 公海线索 数据访问层
    @Resource
    private LeadsOriginMapper leadsOriginMapper;

    // 公海线索 逻辑层
    @Resource
    private LeadsOriginService leadsOriginService;

    // 字典翻译  数据访问层
    @Resource
    private ISysDicRefService dicRefService;

    // 文件导入 远程
    @Resource
    private IFileImportAPIService fileImportAPIService;

    // 行业库 远程
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 查询重复相关线索
     *
     * @param dto 筛选线索信息
     * @return 重复相关线索
     */
    @Transactional
    @Override
    public Page<LeadsRepeatDetailVo> repeatLeadsList(LeadsDto dto) {
        // Paging defaults to page 1 with 10 rows when the caller leaves current or size unset.
        Page<LeadsRepeatDetailVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize());
        } else {
            page.setSize(10);
        }
        // Only undeleted leads are searched, whatever delFlag the caller sent.
        dto.setDelFlag("0");
        // The comma-separated exclusion string becomes the leadsIds list for the mapper, so
        // "12,34" is passed as ["12","34"].
        if (ToolUtil.isNotEmpty(dto.getLeadsExceptIds())) {
            List<String> ids = Arrays.stream(dto.getLeadsExceptIds().split(",")).collect(Collectors.toList());
            dto.setLeadsIds(ids);
        }
        List<LeadsRepeatDetailVo> list = leadsMapper.selectRepeatLeadsListByName(dto, page);
        for (LeadsRepeatDetailVo detailVo : list) {
            if (ToolUtil.isNotEmpty(detailVo.getProductId())) {
                // productId holds comma-separated ids, and the names found are joined back with
                // commas, so "7,9" can show as "A,B".
                List<String> productIds = Arrays.stream(detailVo.getProductId().split(",")).collect(Collectors.toList());
                List<String> productNameList = leadsMapper.selectLeadsProductNameByLeadsId(productIds);
                if (CollectionUtil.isNotEmpty(productNameList)) {
                    String productName = String.join(",", productNameList);
                    detailVo.setLeadsProductName(productName);
                }
            }
        }
        page.setRecords(list);
        return page;
    }

    /**
     * 公海线索导入
     *
     * @param file 文件
     * @param highSeasid 公海id
     * @return 信息
     */
    @Transactional
    @Override
    public String leadsHighSeasImport(MultipartFile file, String highSeasid) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // One timestamp is shared by every row, team member and import record written in this
        // call.
        LocalDateTime date = LocalDateTime.now();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        AttachmentManagerModelVo attachment = null;
        AttachmentManagerModelVo suspectedAttachment = null;
        // The id is made up front so the uploaded attachment and the import record share it.
        Long fileImportId = Long.valueOf(CommonUtills.generateAssignId());
        // 导入线索个数
        int importCount = 0;
        // 导入的状态标志
        int flag = 0;
        // 文件不存在
        if (file == null) {
            flag = -1;
        }
        //不是指定格式
        if (!file.getOriginalFilename().endsWith("xlsx")) {
            flag = -2;
        }
        FileInputStream inputStream = null;
        try {
            InputStream excelStream = file.getInputStream();
            List<LeadsOriginExportTempDto> leadsOriginDtoList = null;
            try {
                // Only the first sheet is read, and row 1 is the header, so data starts on row 2.
                // Any read error returns the template message before anything is written.
                leadsOriginDtoList = EasyExcel.read(excelStream)
                        .head(LeadsOriginExportTempDto.class)
                        .sheet(0)
                        .headRowNumber(1)
                        .doReadSync();
            } catch (Exception e) {
                return "导入文件与模版不符！";
            }
            Map<String, String> securityLevelDicMap = dicRefService.getDicListByType("security_level").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
            // 先校验所有格式，格式不正确直接返回提示
            // 理论上不能为空的字段
            List<LeadsOrigin> leadsList = BeanUtil.copy(leadsOriginDtoList, LeadsOrigin.class);
            if (CollectionUtil.isEmpty(leadsList)) {
                return "数据为空，上传失败";
            }
            // This first pass checks every row before any lookup or save, so the first bad row
            // aborts the whole import with nothing saved.
            for (LeadsOrigin lead : leadsList) {
                if (ToolUtil.isEmpty(lead.getLeadsName()) || ToolUtil.isEmpty(lead.getCompanyName())) {
                    return "存在必填项没填，导入失败";
                }

                //验证手机号格式是否正确
                String regex = "^((13[0-9])|(14(0|[5-7]|9))|(15([0-3]|[5-9]))|(16(2|[5-7]))|(17[0-8])|(18[0-9])|(19([0-3]|[5-9])))\\d{8}$";
                Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                if(ToolUtil.isNotEmpty(lead.getMobilePhone())) {
                    Matcher matcher = pattern.matcher(lead.getMobilePhone());
                    if (!matcher.matches()) {
                        return "线索【" + lead.getLeadsName() + "】 手机号格式不正确";
                    }
                }
                //验证邮箱格式是否正确
                String regex_mail = "^(\\w+([-.][A-Za-z0-9]+)*){3,18}@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$";
                Pattern pattern_mail = Pattern.compile(regex_mail);
                if(ToolUtil.isNotEmpty(lead.getEmail())) {
                    Matcher matcher_mail = pattern_mail.matcher(lead.getEmail());
                    if (!matcher_mail.matches()) {
                        return "线索【" + lead.getLeadsName() + "】 邮箱格式不正确";
                    }
                }
                //线索来源校验
                List<DicVo> dicLeadsSource = sysDicRefService.getDicListByType("leads_source");
                boolean sourceFlag = false;
                // The source is matched by dictionary label and replaced with the dictionary
                // value, so later code sees the code, not the label.
                for (DicVo dic : dicLeadsSource) {
                    if (Objects.equals(lead.getLeadsOrigin(), dic.getLabel())) {
                        lead.setLeadsOrigin(dic.getValue());
                        sourceFlag = true;
                    }
                }
                // A blank source is allowed; a non-blank one that matched no label rejects the
                // file.
                if(ToolUtil.isNotEmpty(lead.getLeadsOrigin())){
                    if (!sourceFlag) {
                        return "线索来源格式不正确";
                    }
                }
                // All spaces are removed, not just the ends, so "A B Co" is stored as "AB Co".
                lead.setCompanyName(lead.getCompanyName().replace(" ", ""));
            }

            for (LeadsOrigin lead : leadsList) {
                if (ToolUtil.isNotEmpty(lead.getTrade())) {
                    // The trade name is replaced by the id the trade service returns for it.
                    String trade = tradeApiService.getIdByName(lead.getTrade());
                    lead.setTrade(trade);
                }
                StringBuilder sb = new StringBuilder();
                if (ToolUtil.isNotEmpty(lead.getProvince())) {
                    // Provinces are looked up under parent "0". The province field then holds the
                    // id, which the city lookup below uses as its parent, so the order province,
                    // city, county must stay.
                    String province = leadsMapper.selectBaseAreaIdByName(lead.getProvince(), "0");
                    SysRegion sysRegion = iHussarBaseRegionService.getById(province);
                    // regionLabel grows as "province/city/county", one name per level that
                    // resolves.
                    if (ToolUtil.isNotEmpty(sysRegion)) {
                        sb.append(sysRegion.getName());
                        lead.setRegionLabel(sysRegion.getName());
                    }
                    lead.setProvince(province);
                }
                //市
                if (ToolUtil.isNotEmpty(lead.getCity()) && ToolUtil.isNotEmpty(lead.getProvince())) {
                    String city = leadsMapper.selectBaseAreaIdByName(lead.getCity(), lead.getProvince());
                    SysRegion sysRegion = iHussarBaseRegionService.getById(city);
                    if (ToolUtil.isNotEmpty(sysRegion)) {
                        sb.append("/").append(sysRegion.getName());
                        lead.setRegionLabel(sb.toString());
                    }else{
                        // A city that does not resolve under its province stops the whole import
                        // before any row is saved.
                        return  "请输入正确的地市";
                    }
                    lead.setCity(city);
                }
                //县、区
                if (ToolUtil.isNotEmpty(lead.getCounty()) && ToolUtil.isNotEmpty(lead.getCity()) && ToolUtil.isNotEmpty(lead.getProvince())) {
                    String county = leadsMapper.selectBaseAreaIdByName(lead.getCounty(), lead.getCity());
                    SysRegion sysRegion = iHussarBaseRegionService.getById(county);
                    if (ToolUtil.isNotEmpty(sysRegion)) {
                        sb.append("/").append(sysRegion.getName());
                        lead.setRegionLabel(sb.toString());
                    }
                    lead.setCounty(county);
                }else{
                    lead.setCounty(null);
                }
                //营销活动
                if (ToolUtil.isNotEmpty(lead.getCampaignName())) {
                    // Campaigns are matched by exact name among undeleted ones.
                    MarketingActivityEntity marketingActivity = marketingActivityService.getOne(
                            new LambdaQueryWrapper<MarketingActivityEntity>()
                                    .eq(MarketingActivityEntity::getCampaignName, lead.getCampaignName())
                                    .eq(MarketingActivityEntity::getDelFlag, "0")
                    );
                    if (ToolUtil.isNotEmpty(marketingActivity)) {
                        lead.setCampaignId(marketingActivity.getCampaignId());
                    } else {
                        // An unknown campaign name is cleared and no campaign id is set.
                        lead.setCampaignName(null);
                    }
                }
                // 性别
                if (ToolUtil.isNotEmpty(lead.getSex())) {
                    // Sex text maps 男 to "1" and 女 to "2"; any other text is stored as null.
                    if ("男".equals(lead.getSex())) {
                        lead.setSex("1");
                    } else if ("女".equals(lead.getSex())) {
                        lead.setSex("2");
                    } else {
                        lead.setSex(null);
                    }
                }
                // 产品
                StringBuffer sBuffer = new StringBuffer();
                if (ToolUtil.isNotEmpty(lead.getProductName())) {
                    String[] productSplit = lead.getProductName().split(",");
                    for (String product : productSplit) {
                        Product oneProduct = null;
                        List<Product> productList = productMapper.selectList(new QueryWrapper<Product>()
                                .eq("PRODUCT_NAME", product)
                                .eq("DEL_FLAG", "0")
                        );
                        if (ToolUtil.isNotEmpty(productList)) {
                            // When several undeleted products share a name, the first one returned
                            // is used.
                            oneProduct = productList.get(0);
                        }
                        sBuffer.append(oneProduct.getProductId());
                        // A comma follows each id except the one for the last name, so "A,B"
                        // becomes "idA,idB".
                        if (!product.equals(productSplit[productSplit.length - 1])) {
                            sBuffer.append(",");
                        }
                    }
                }
                // productId is always set and is an empty string when no product names were given.
                lead.setProductId(sBuffer.toString());
                Long leadId = lead.getLeadsId();
                // Only rows without an id are treated as new. They get an id, creator fields,
                // state "11" and no charge person, and spaces are removed from both phone numbers.
                if (lead.getLeadsId() == null) {
                    // 生成id
                    leadId = Long.valueOf(CommonUtills.generateAssignId());
                    lead.setLeadsId(leadId);
                    if(ToolUtil.isNotEmpty(lead.getMobilePhone())){
                        lead.setMobilePhone(lead.getMobilePhone().replace(" ", ""));
                    }
                    if(ToolUtil.isNotEmpty(lead.getTelephone())){
                        lead.setTelephone(lead.getTelephone().replace(" ", ""));
                    }
                    lead.setDelFlag("0");
                    lead.setCreatePerson(user.getUserId());
                    lead.setCreatePersonName(user.getUserName());
                    lead.setCreateTime(date);
                    lead.setCreateDepartment(user.getDeptId());
                    lead.setCreateDepartmentName(user.getDeptName());
                    lead.setState("11");
                    lead.setChargePersonId(null);
                    lead.setChargePersonName(null);
                }
                if (ToolUtil.isEmpty(lead.getClaimNum())) {
                    lead.setClaimNum(1);
                }
                lead.setClaimRange("1");
                // The claim count is always the shared constant, so the value set just above does
                // not last.
                lead.setClaimNum(CommonConstant.CLAIM_NUM);
                // Every imported row goes to the given high-seas pool, and range "1" is what the
                // export shows as 全部.
                lead.setHighSeasId(highSeasid);
                lead.setRegionLabel(sb.toString());
                lead.setChangePerson(user.getUserId());
                lead.setChangePersonName(user.getUserName());
                lead.setChangeTime(date);
                importCount++;
            }
            // All rows are saved in one batch, only after every row has passed checks and lookups.
            leadsOriginService.saveBatch(leadsList);
            List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (LeadsOrigin lead : leadsList) {
                lead.getLeadsId();
                TeamMeberEntity teamMeber = leadsSeaSaveTeamMember(user, date, lead.getLeadsId());
                teamMeberEntityList.add(teamMeber);
                OperateRecordAPIVo trackRecord = leadsSeaSaveTrackRecord(user, date, lead.getLeadsId(), lead.getLeadsName());
                trackRecordList.add(trackRecord);
                if (ToolUtil.isNotEmpty(lead.getProductId())) {
                    List<String> productIds = Arrays.asList(lead.getProductId().split(","));
                    // Product ids are parsed as longs, so a non-numeric id throws here and the
                    // import fails.
                    List<Long> businessIds = productIds.stream().map(Long::valueOf).collect(Collectors.toList());
                    List<Map<String, Object>> productManagers = teamMeberMapper.selectProductTeamMemberByBusinessId(businessIds, "0");
                    List<String> list = new ArrayList<>();
                    // Each product manager is notified once per lead, keyed by personId; the list
                    // starts empty for each lead.
                    for (int i = 0; i < productManagers.size(); i++) {
                        if (!list.contains(String.valueOf(productManagers.get(i).get("personId")))) {
                            list.add(String.valueOf(productManagers.get(i).get("personId")));
                            String title = "【" + productManagers.get(i).get("productName") + "】线索提醒";
                            String content = user.getDeptName() + "-" + user.getUserName() + "将产品【" + productManagers.get(i).get("productName") + "】关联到线索【" + lead.getLeadsName() + "】";
                            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/schd/xsxq", String.valueOf(lead.getLeadsId()), Arrays.asList(String.valueOf(productManagers.get(i).get("personId"))));
                        }
                    }
                }
            }
            // Team members and operation records are saved in batches after the loop, one of each
            // per lead.
            teamMeberService.saveBatch(teamMeberEntityList);
            operateRecordAPIService.saveOperateLogBatch(trackRecordList);
        } catch (Exception e) {
            System.out.println("发生异常：" + e.getMessage());
            // It is rethrown unchecked so that Spring's default rule rolls back the transaction.
            throw new RuntimeException(e);
        }
        try {
            // The source file is stored as an attachment under the import id, after the leads are
            // saved.
            ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(file, fileImportId);
            attachment = response.getData();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        FileImportAPIDto fileImport = new FileImportAPIDto();
        String sourceFileName = attachment.getFileName();
        String finishMessage = "";
        // flag only sets the import record's success field and message; the method returns "导入成功"
        // either way.
        if (flag >= 0) {
            fileImport.setSuccessFail("1");
            finishMessage = "导入成功" + importCount + "条";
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
        fileImport.setModuleId(LabelModuleEnum.LEAD.getModuleId());
        fileImport.setCreateTime(date);
        fileImport.setCreator(userId);
        fileImport.setCreatorName(userName);
        fileImport.setLastTime(date);
        fileImport.setLastEditor(userId);
        fileImport.setLastEditorName(userName);
        fileImport.setDelFlag("0");
        fileImportAPIService.save(fileImport);
        return "导入成功";
    }

    /**
     * 公海线索导出
     *
     * @param response 请求
     * @param dto 筛选条件
     * @return 信息
     */
    @Transactional
    @Override
    public String leadsHighSeasExport(HttpServletResponse response, LeadsOriginDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // The query conditions are normalised first, then the current user's security level
        // replaces any level the caller sent.
        dto = leadsOriginQueryCondition(dto);
        dto.setSecurityLevel(user.getSecurityLevel());
        List<LeadsOrigin> list = leadsOriginMapper.selectCrmLeadsOriginList(null, dto);
        if (ToolUtil.isNotEmpty(list)) {
            for (LeadsOrigin leadsOrigin : list) {
                // Range "1" is shown as 全部; any other range is looked up per lead.
                if ("1".equals(leadsOrigin.getClaimRange())) {
                    leadsOrigin.setClaimRange("全部");
                } else {
                    leadsOrigin.setClaimRange(getClaimRangeByLeadsId(leadsOrigin.getLeadsId()));
                }
            }
        }

        // Dictionary codes are translated to labels before the rows are written to the sheet.
        List<LeadsOrigin> leadsList = dictionaryTranslate(list);


        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, leadsList, "公海线索列表", LeadsOrigin.class);
        return "导出成功";
    }

}
