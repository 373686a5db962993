/*
 * Stores, lists, summarises, imports and exports competitor analysis records, each tying one
 * competitor to one opportunity. Reads go through CompetitorAnalysisMapper with permission objects
 * from the opportunity and marketing-activity data-right services plus the current user from
 * BaseSecurityUtil. Writes use the inherited MyBatis-Plus service methods and first touch the
 * owning opportunity's change time through OpportunityService. Rows are soft-deleted: queries keep
 * delFlag "0" and removal sets "1". The import path validates parsed rows in stages, records each
 * problem in maps keyed by a temporary row id, saves the good rows, merges opportunity products
 * into competitors, uploads the source and a failure workbook, and logs an import record; export
 * undoes the amount scaling and dictionary codes.
 */
package com.garnedor.crm.core.competitoranalysis.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileImportAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileImportAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.competitor.service.ICompetitorDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.competitor.dao.CompetitorMapper;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.crm.core.competitoranalysis.dao.CompetitorAnalysisMapper;
import com.garnedor.crm.core.competitoranalysis.dto.CompetitorAnalysisBatchDto;
import com.garnedor.crm.core.competitoranalysis.dto.CompetitorAnalysisDto;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.competitoranalysis.vo.CompetitorAnalysisExportVo;
import com.garnedor.crm.core.competitoranalysis.vo.CompetitorAnalysisPageVO;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.utills.ReadCompetitorAnalysisUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.ibatis.annotations.Param;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ResourceUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 竞争对手分析/竞争对手简要表(个人) 服务实现类
 * </p>
 */
@Service
public class CompetitorAnalysisServiceImpl extends ServiceImpl<CompetitorAnalysisMapper, CompetitorAnalysis> implements CompetitorAnalysisService {

    /**
     * Supplies the custom list, product-summary and bulk-update queries that the inherited base
     * mapper does not have.
     */
    @Resource
    private CompetitorAnalysisMapper competitorAnalysisMapper;
    @Resource
    private OpportunityService opportunityService;
    /**
     * Opportunity data rights; its permission object is passed to every analysis list query.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    /**
     * Marketing-activity data rights, passed next to the opportunity permission in the same list
     * queries.
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;
    @Resource
    private IFileImportAPIService fileImportAPIService;
    @Resource
    private CompetitorService competitorService;


    /**
     * Uploads the import source file and the generated failure workbook.
     */
    @Resource
    private AttachmentManagerService attachmentManagerService;
    /**
     * Gives the yes_no, success_fail_reason and price_scor_criteria dictionaries used to map
     * labels to codes on import and codes to labels on export.
     */
    @Resource
    private ISysDicRefService dicRefService;

    /**
     * Competitor data rights, used only by the export to limit which competitors are read.
     */
    @Resource
    private ICompetitorDataRightModuleService competitorDataRightModuleService;
    @Resource
    private CompetitorMapper competitorMapper;
    /**
     * Opportunity products read during import to fill in each matched competitor's product lists.
     */
    @Resource
    private OpportunityProductService opportunityProductService;

    /**
     * <p>
     * 列表查询
     * </p>
     *
     */
    @Override
    public Page selectCrmCompetitorList(CompetitorAnalysisDto dto) {
        // The Page from the dto is handed to the mapper as its paging argument, and the rows
        // returned become that same Page's records.
        Page<CompetitorAnalysis> page = dto.getPage();
        // Forces the query to live rows whatever delete flag the caller sent.
        dto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        // Both permission objects are built for the same user, and the user id goes to the mapper
        // as well, so the query can apply opportunity and marketing-activity visibility together.
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        List<CompetitorAnalysis> list = competitorAnalysisMapper.selectCompetitorAnalysisList(dto,page, opportunityPermissionDto,campaignPermissionDto, user.getUserId());
        page.setRecords(list);
        return page;
    }

    @Override
    public List<CompetitorAnalysis> selectCrmCompetitorListNoPage(CompetitorAnalysisDto dto) {
        dto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // Same filters as the paged list, but the mapper gets null instead of a Page, so every
        // matching row comes back in one list.
        return competitorAnalysisMapper.selectCompetitorAnalysisList(dto,null, opportunityPermissionDto,campaignPermissionDto, user.getUserId());
    }

    /**
     * <p>
     * 变更状态
     * </p>
     *
     */
    @Override
    @Transactional
    public Boolean updateDelFlagByIds(CompetitorAnalysisDto dto) {
        // A null or empty id list is rejected before anything is written, so the opportunity's
        // change time is not touched for a request that removes nothing.
        List<String> ids = dto.getCompetitorAnalysisIds();
        if(ToolUtil.isEmpty(ids)){
            throw new BaseException("竞争对手分析id为空");
        }
        // The change time is updated for the opportunity id in the dto, not for the opportunities
        // the deleted analyses belong to.
        opportunityService.updateChangeTime(dto.getOpportunityId());
        // Soft delete: the rows stay in the table with delFlag "1", and every read in this class
        // skips them.
        competitorAnalysisMapper.updateDelFlagByIds("1",ids);
        return true;
    }

    /**
     * <p>
     * 新增保存/编辑保存
     * </p>
     */
    @Override
    @Transactional
    public Long addCompetitorAnalysis(CompetitorAnalysis competitorAnalysis) {
        // Enforces one live analysis per opportunity and competitor pair. On an edit, the
        // conditional ne excludes the record's own id, so re-saving record 5 with its unchanged
        // pair counts 0 rather than 1.
        long repeatCount = count(new LambdaQueryWrapper<CompetitorAnalysis>()
                .eq(CompetitorAnalysis::getDelFlag, "0")
                .eq(CompetitorAnalysis::getOpportunityId, competitorAnalysis.getOpportunityId())
                .eq(CompetitorAnalysis::getCompetitorId, competitorAnalysis.getCompetitorId())
                .ne(ToolUtil.isNotEmpty(competitorAnalysis.getId()), CompetitorAnalysis::getId, competitorAnalysis.getId()));
        if(repeatCount > 0){
            throw new BaseException("所选已存在");
        }

        // The user and timestamp are read for every call, but only the new-record branch below
        // uses them.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Long id = competitorAnalysis.getId();
        // Only a record without an id gets a generated id and the creator, charge person,
        // department, change and track stamps. An edit is saved with exactly the fields the caller
        // sent, including its change person and time.
        if (ToolUtil.isEmpty(id)) {
            id = Long.valueOf(CommonUtills.generateAssignId());
            competitorAnalysis.setId(id);
            competitorAnalysis.setCreatePerson(user.getUserId());
            competitorAnalysis.setCreatePersonName(user.getUserName());
            competitorAnalysis.setCreateTime(date);
            competitorAnalysis.setChangePerson(user.getUserId());
            competitorAnalysis.setChangePersonName(user.getUserName());
            competitorAnalysis.setChangeTime(date);
            competitorAnalysis.setTrackTime(date);
            competitorAnalysis.setChargePersonId(user.getUserId());
            competitorAnalysis.setChargePersonName(user.getUserName());
            competitorAnalysis.setOwnDepartment(user.getDeptId());
            competitorAnalysis.setOwnDepartmentName(user.getDeptName());
            competitorAnalysis.setDelFlag("0");
        }
        // The opportunity id is turned into a String for updateChangeTime, which runs before the
        // analysis itself is saved.
        opportunityService.updateChangeTime(String.valueOf(competitorAnalysis.getOpportunityId()));
        // saveOrUpdate picks insert or update from the id; a newly generated id is not found in
        // the table, so that record is inserted.
        saveOrUpdate(competitorAnalysis);
        // Returns the generated id for a new record or the caller's id for an edit.
        return id;
    }

    /**
     * <p>
     * 批量新增保存/编辑保存
     * </p>
     */
    @Override
    @Transactional
    public String addBatchCompetitorAnalysis(CompetitorAnalysisBatchDto dto) {
        // The list is treated as the complete desired set of analyses for the opportunity: rows it
        // leaves out are removed below.
        List<CompetitorAnalysis> competitorAnalysisList = dto.getCompetitorAnalysisList();

        //当前登录用户
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();

        // 根据商机id,不在前端传来列表中的id,将其删除
        List<Long> updateIdList = competitorAnalysisList.stream().map(CompetitorAnalysis::getId).filter(Objects::nonNull).collect(Collectors.toList());

        // Soft-deletes every live analysis of the opportunity whose id is not in the request. The
        // notIn condition is added only when there are ids, so a request with only new entries, or
        // an empty list, deletes all live rows of that opportunity. Example: live rows 1, 2 and 3
        // with request ids 1 and 3 leaves row 2 marked "1".
        LambdaUpdateWrapper<CompetitorAnalysis> deleteWrapper = new LambdaUpdateWrapper<CompetitorAnalysis>()
                .eq(CompetitorAnalysis::getDelFlag, "0")
                .eq(CompetitorAnalysis::getOpportunityId, dto.getOpportunityId());
        if (ToolUtil.isNotEmpty(updateIdList)){
            deleteWrapper.notIn(CompetitorAnalysis::getId ,updateIdList);
        }
        deleteWrapper.set(CompetitorAnalysis::getDelFlag, "1");
        update(deleteWrapper);

        //校验新增的竞争对手是否已存在
        List<Long> newIdList = competitorAnalysisList.stream()
                .filter(ca -> ToolUtil.isEmpty(ca.getId()))
                .map(CompetitorAnalysis::getCompetitorId)
                .collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(newIdList)){
            // Rejects the same competitor twice among the new entries: for [7, 7] distinct gives
            // 1, which is less than the size 2.
            if (newIdList.stream().distinct().count() < newIdList.size()) {
                throw new BaseException("所选已存在");
            }
            // Runs after the soft delete above, so only rows that survive it can clash; a
            // competitor whose old row was just removed may be added again as a new entry.
            long repeatCount = count(new LambdaQueryWrapper<CompetitorAnalysis>()
                    .eq(CompetitorAnalysis::getDelFlag, "0")
                    .eq(CompetitorAnalysis::getOpportunityId, dto.getOpportunityId())
                    .in(CompetitorAnalysis::getCompetitorId, newIdList));
            if (repeatCount > 0){
                throw new BaseException("所选已存在");
            }
        }
        // Fills stamps in place on the caller's objects, which are then saved as they are.
        for (int i = 0; i <competitorAnalysisList.size() ; i++) {
            CompetitorAnalysis analysis = competitorAnalysisList.get(i);
            Long id = analysis.getId();
            //未传id
            if (ToolUtil.isEmpty(id)) {
                analysis.setCreatePerson(user.getUserId());
                analysis.setCreatePersonName(user.getUserName());
                analysis.setCreateTime(date);
                analysis.setOwnDepartment(user.getDeptId());
                analysis.setOwnDepartmentName(user.getDeptName());
                analysis.setOpportunityId(Long.valueOf(dto.getOpportunityId()));
                analysis.setChargePersonId(user.getUserId());
                analysis.setChargePersonName(user.getUserName());
                analysis.setDelFlag("0");
            }
            // Every entry, new or kept, gets the same change and track time from this call.
            analysis.setChangePerson(user.getUserId());
            analysis.setChangePersonName(user.getUserName());
            analysis.setChangeTime(date);
            analysis.setTrackTime(date);
            // 处理排序
            if (ToolUtil.isEmpty(analysis.getOrderNumber())){
                analysis.setOrderNumber(null);
            }
        }
        opportunityService.updateChangeTime(String.valueOf(dto.getOpportunityId()));
        // Inserts entries without an id and updates the rest by id, all in the surrounding
        // transaction with the soft delete.
        saveOrUpdateBatch(competitorAnalysisList);
        return "保存成功";
    }

    /**
     * <p>
     * 查看页面
     * </p>
     *
     * @param dto
     * @return
     */
    @Override
    public CompetitorAnalysisPageVO selectAnalysisList(CompetitorAnalysisDto dto) {
        // The Page is filled by the paged overload of selectCrmCompetitorAnalysisById and supplies
        // the total, size and current values copied below.
        Page<CompetitorAnalysis> page = dto.getPage();
        dto.setDelFlag("0");
        List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisMapper.selectCrmCompetitorAnalysisById(dto, page);
        // Distinct opportunity ids of the current page only, used for one product-summary query.
        List<Long> opportunityIdList = competitorAnalysisList.stream()
                .map(CompetitorAnalysis::getOpportunityId)
                .distinct()
                .collect(Collectors.toList());

        if (ToolUtil.isNotEmpty(opportunityIdList)){
            //产品名称列表查询
            List<Map<String , Object>> productList = competitorAnalysisMapper.selectCompetitorAnalysisProduct(opportunityIdList);
            Map<Long, Map<String, Object>> productMap = productList.stream()
                    .collect(Collectors.toMap(map -> (Long) map.get("OPPORTUNITY_ID"), map -> map));
            for (CompetitorAnalysis competitorAnalysis : competitorAnalysisList) {
                if (productMap.containsKey(competitorAnalysis.getOpportunityId())){
                    Map<String, Object> thisProductMap = productMap.get(competitorAnalysis.getOpportunityId());
                    // A null SHORT_NAME or AMOUNT becomes an empty string instead of the text
                    // "null".
                    competitorAnalysis.setProductShortName(thisProductMap.get("SHORT_NAME") == null ? "" : String.valueOf(thisProductMap.get("SHORT_NAME")));
                    competitorAnalysis.setOpportunityAmount(thisProductMap.get("AMOUNT") == null ? "" : String.valueOf(thisProductMap.get("AMOUNT")));
                }
            }
        }

        CompetitorAnalysisPageVO competitorAnalysisPageVO = new CompetitorAnalysisPageVO();
        competitorAnalysisPageVO.setRecords(competitorAnalysisList);
        competitorAnalysisPageVO.setTotal(page.getTotal());
        competitorAnalysisPageVO.setSize(page.getSize());
        competitorAnalysisPageVO.setCurrent(page.getCurrent());

        // The statistics use the result of the single-argument overload, not the current page's
        // records.
        List<CompetitorAnalysis> competitorAnalyses = competitorAnalysisMapper.selectCrmCompetitorAnalysisById(dto);
        competitorAnalysisPageVO.setTotalProjects(competitorAnalyses.size());
        // A win is isSuccess "1"; a loss is null or "0"; any other value is in neither count but
        // still in the total. Example: "1", "0", null, "2" gives total 4, win 1, lose 2.
        List<CompetitorAnalysis> windowList = competitorAnalyses.stream()
                .filter(competitorAnalysis -> "1".equals(competitorAnalysis.getIsSuccess()))
                .collect(Collectors.toList());
        competitorAnalysisPageVO.setWinCount(windowList.size());
        List<CompetitorAnalysis> loseList = competitorAnalyses.stream()
                .filter(competitorAnalysis -> competitorAnalysis.getIsSuccess() == null || competitorAnalysis.getIsSuccess().equals("0"))
                .collect(Collectors.toList());
        competitorAnalysisPageVO.setLoseCount(loseList.size());
        // Null quotes count as 0 and stay in the average, so quotes 100000 and null give 50000. An
        // empty list gives 0.0, and a non-numeric quote throws NumberFormatException.
        double avgQuoteAmount = competitorAnalyses.stream()
                .mapToDouble(competitorAnalysis -> competitorAnalysis.getQuoteAmount() == null ? 0 : Double.parseDouble(competitorAnalysis.getQuoteAmount()))
                .average()
                .orElse(0.0);
        competitorAnalysisPageVO.setAvgQuoteAmount(avgQuoteAmount);
        return competitorAnalysisPageVO;
    }

    @Override
    public OperateVo isOperate(Long Id) {
        OperateVo operateVo = new OperateVo();
        // A null id or a missing record returns a fresh OperateVo with its default values.
        if (ToolUtil.isEmpty(Id)){
            return operateVo;
        }
        CompetitorAnalysis competitorAnalysis = getById(Id);
        if (ToolUtil.isEmpty(competitorAnalysis)){
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // The rights start from those of the analysis's opportunity.
        operateVo = opportunityService.opportunityOperate(competitorAnalysis.getOpportunityId());
        // The analysis's charge person is also granted view and edit 1, whatever the opportunity
        // rights were.
        if (user.getUserId().equals(competitorAnalysis.getChargePersonId())) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
        }
        return operateVo;
    }

    /*
     * 功能描述: <br> 下载导入模板
     * @Param: [response]
     * @Return:
     */
    @Override
    public void downloadImportTemplate(HttpServletResponse response) {
        File rootFile = null;
        try {
            // 获取类路径
            rootFile = new File(ResourceUtils.getURL("classpath:").getPath());
            File templateFile = new File(rootFile, "/templates/competitorAnalysisImportTemplate.xlsx");
            String templatePath = templateFile.getPath();
            System.out.println(templateFile);
            String fileName = "竞对分析导入模板.xlsx";
            String encodedFileName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");

            // A path containing "!" points inside a jar. The "file:" prefix is stripped by
            // operating system, and the part before "!" gives the path whose root is taken.
            if (templatePath.contains("!")) {
                String os = System.getProperty("os.name").toLowerCase();
                if (os.contains("windows")) {
                    // 这里要兼容linux和windows的file路径,linux是一个/而windows为两个\\
                    templatePath = templatePath.replaceFirst("file:\\\\", "");
                } else if (os.contains("linux")) {
                    templatePath = templatePath.replaceFirst("file:", "");
                }
                // Only the root of the path is kept, so the copy directory ends up as "templates"
                // directly under the filesystem root.
                rootFile = Paths.get(templatePath.split("!")[0]).getRoot().toFile();
            } else {
                rootFile = java.nio.file.Paths.get(templatePath).getRoot().toFile();
            }

            File saveFile = new File(rootFile, "/templates");
            String saveDir = saveFile.getPath();
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }

            // 将模板复制到指定位置
            String newTemplatePath = saveDir + File.separator + "competitorAnalysisImportTemplate.xlsx";
            // The bundled template is copied out only when no copy exists yet; an existing copy is
            // never overwritten.
            if (!new File(newTemplatePath).exists()) {
                String classpathResource = "templates/competitorAnalysisImportTemplate.xlsx";
                ClassPathResource resource = new ClassPathResource(classpathResource);
                try (InputStream templateInputStream = resource.getInputStream()) {
                    Files.copy(templateInputStream, Paths.get(newTemplatePath));
                }
            }

            // 再次获取类路径，用于读取文件流
            rootFile = new File(ResourceUtils.getURL("classpath:").getPath());
            // The download itself is always streamed from the classpath resource, not from the
            // copied file.
            ClassPathResource resource = new ClassPathResource("templates/competitorAnalysisImportTemplate.xlsx");
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // URLEncoder encodes a space as "+", so it is replaced with "%20" to keep the file
            // name readable in the browser.
            response.setHeader("Content-Disposition", "attachment; filename=" + encodedFileName);

            try (InputStream inputStream = resource.getInputStream();
                 OutputStream outputStream = response.getOutputStream()) {
                // Copies in 1024-byte chunks until read reports end of stream; both streams are
                // closed by try-with-resources.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
            }

        } catch (Exception e) {
            // Any failure is only printed, so the caller gets no exception and the response may be
            // empty or partly written.
            e.printStackTrace();
        }
    }

    /*
     * 功能描述: <br> 竞争对手分析导入
     * @Param: [file]
     * @Return: java.lang.String
     */
    @Override
    @Transactional
    public String competitorAnalysisImport(MultipartFile file) {
        // The flag picks the final import message: 0 for a normal file, -1 for a null file, -2 for
        // a name that does not end in "xlsx". The suffix check is case-sensitive, and the -2 case
        // throws at once.
        int flag = 0;
        if (file == null) {
            // 文件为空
            flag = -1;
        } else if (!file.getOriginalFilename().endsWith("xlsx")) {
            // 文件类型不支持
            flag = -2;
            throw new HussarException("请上传指定格式文件");
        }

        LocalDateTime date = LocalDateTime.now();
        // 登录信息
        SecurityUser user = BaseSecurityUtil.getUser();

        Long userId = user.getUserId();
        String userName = user.getUserName();
        Long deptId = user.getDeptId();
        String deptName = user.getDeptName();

        AttachmentManagerModelVo attachment = null;
        AttachmentManagerModelVo suspectedAttachment = null;

        // Generated up front so it can be the owner id of the uploaded source file and the id of
        // the import record.
        Long fileImportId = Long.valueOf(CommonUtills.generateAssignId());
        //导入失败的竞争对手分析id
        Set<Long> failCompetitorAnalysisIdSet = new HashSet<>();

        int importCount = 0;
        int failCount = 0;

        // 失败原因
        Map<Long, String> errorMsgMap = new HashMap<>();

        // 空信息列表
        Map<Long, List<String>> emptyFieldMap = new HashMap<>();

        // 字典匹配失败Map
        Map<Long, List<String>> dicMatchFailMap = new HashMap<>();

        // 引用的数据是否存在
        Map<Long, List<String>> businessNotExistFailMap = new HashMap<>();

        // 已经存在的行
        Map<Long, Long> existFailMap = new HashMap<>();

        // 解析文件数据
        List<CompetitorAnalysis> competitorAnalysisList = ReadCompetitorAnalysisUtil.getExcelInfoCompetitorAnalysis(file);
        // An empty or null parse result ends the import before anything is written or uploaded.
        if (CollectionUtil.isEmpty(competitorAnalysisList)) {
            throw new HussarException("文件内容为空");
        }

        // 存放ID
        competitorAnalysisList.forEach(ca -> ca.setId(Long.valueOf(CommonUtills.generateAssignId())));
        // 数据正确性校验
        // 判断是否为空
        for (CompetitorAnalysis competitorAnalysis : competitorAnalysisList) {
            Long competitorAnalysisId = competitorAnalysis.getId();
            boolean fail = false;
            List<String> errorList = new ArrayList<>();

            // Required-field stage: each missing field's name is collected, and a row missing any
            // of them fails.
            if (HussarUtils.isEmpty(competitorAnalysis.getOpportunityName())) {
                fail = true;
                errorList.add("商机名称");
            }
            if (HussarUtils.isEmpty(competitorAnalysis.getOpportunityNo())) {
                fail = true;
                errorList.add("商机编号");
            } else {
                // 去除换行符,文件中有换行
                competitorAnalysis.setOpportunityNo(competitorAnalysis.getOpportunityNo().replaceAll("\n",""));
            }

            if (HussarUtils.isEmpty(competitorAnalysis.getCompetitorName())) {
                fail = true;
                errorList.add("对手名称");
            }
            // 报价金额由万元换算
            if (HussarUtils.isEmpty(competitorAnalysis.getQuoteAmount())) {
                fail = true;
                errorList.add("报价金额");
            } else {
                try {
                    // The file holds the quote in units of ten thousand, so "1.5" is stored as
                    // "15000.0".
                    competitorAnalysis.setQuoteAmount(String.valueOf(Double.parseDouble(competitorAnalysis.getQuoteAmount()) * 10000));
                } catch (NumberFormatException e) {
                    // An unparsable quote is recorded as a match failure, not as an empty field.
                    // The later dictionary stage skips rows that already failed, so this entry is
                    // not replaced there.
                    dicMatchFailMap.put(competitorAnalysisId, new ArrayList<>(Arrays.asList("报价金额")));
                    failCompetitorAnalysisIdSet.add(competitorAnalysisId);
                }
            }

            if (HussarUtils.isEmpty(competitorAnalysis.getIsSuccess())) {
                fail = true;
                errorList.add("是否中标");
            }

            if (fail) {
                emptyFieldMap.put(competitorAnalysisId, errorList);
                failCompetitorAnalysisIdSet.add(competitorAnalysisId);
            }
        }

        // 引用的数据是否存在
        competitorAnalysisList.stream().map(CompetitorAnalysis::getId).forEach(id -> businessNotExistFailMap.put(id, new ArrayList<>()));
        List<String> opportunityNumbers = competitorAnalysisList.stream()
                .map(CompetitorAnalysis::getOpportunityNo)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        Map<Long, List<OpportunityProduct>> productListMap = new HashMap<>();
        // 根据商机编号判断商机是否存在，存在时以系统内的商机名称为准
        if (CollectionUtil.isNotEmpty(opportunityNumbers)) {
            // Looks up live opportunities by number, and then their live products, in two queries
            // for the whole file.
            List<OpportunityEntity> opportunityEntityList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                    .in(OpportunityEntity::getOpportunityNo, opportunityNumbers)
                    .eq(OpportunityEntity::getDelFlag, "0"));
            // When no opportunity matched, the product query is skipped and an empty list is used.
            List<OpportunityProduct> opportunityProductList = opportunityEntityList.isEmpty() ? new ArrayList<>() : opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>()
                    .eq(OpportunityProduct::getDelFlag, "0")
                    .in(OpportunityProduct::getOpportunityId, opportunityEntityList.stream().map(OpportunityEntity::getOpportunityId).collect(Collectors.toList())));
            // Kept in productListMap until after the save, where it feeds the competitor product
            // merge.
            productListMap = opportunityProductList.stream().collect(Collectors.groupingBy(OpportunityProduct::getOpportunityId));
            // Keyed by opportunity number; Collectors.toMap throws if two live opportunities share
            // a number.
            Map<String, OpportunityEntity> opportunityEntityMap = opportunityEntityList.stream()
                    .collect(Collectors.toMap(OpportunityEntity::getOpportunityNo, opportunityEntity -> opportunityEntity));

            for (CompetitorAnalysis competitorAnalysis : competitorAnalysisList) {
                // Rows missing a number or a name already failed as empty, so they get no extra
                // not-found reason.
                if (StringUtil.isBlank(competitorAnalysis.getOpportunityNo()) || StringUtil.isBlank(competitorAnalysis.getOpportunityName()) ) {
                    continue;
                }
                if (opportunityEntityMap.containsKey(competitorAnalysis.getOpportunityNo())) {
                    OpportunityEntity opportunity = opportunityEntityMap.get(competitorAnalysis.getOpportunityNo());
                    // A matched row takes the system's opportunity name in place of the name from
                    // the file, and its opportunity id.
                    competitorAnalysis.setOpportunityName(opportunity.getOpportunityName());
                    competitorAnalysis.setOpportunityId(opportunity.getOpportunityId());
                    continue;
                }

                Long competitorAnalysisId = competitorAnalysis.getId();
                // An unmatched number adds the reason and fails the row.
                businessNotExistFailMap.get(competitorAnalysisId).add("商机");
                failCompetitorAnalysisIdSet.add(competitorAnalysisId);
            }
        }

        // 判断对手是否存在
        List<String> competitorNames = competitorAnalysisList.stream()
                .map(CompetitorAnalysis::getCompetitorName)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(competitorNames)) {
            // Same pattern for competitors, matched by exact name among live competitors; a
            // matched row takes that competitor's id.
            List<Competitor> competitorList = competitorService.list(new LambdaQueryWrapper<Competitor>()
                    .in(Competitor::getCompetitorName, competitorNames)
                    .eq(Competitor::getDelFlag, "0"));
            // Collectors.toMap throws if two live competitors share a name.
            Map<String, Long> competitorNameIdMap = competitorList.stream()
                    .collect(Collectors.toMap(Competitor::getCompetitorName, Competitor::getCompetitorId));
            for (CompetitorAnalysis competitorAnalysis : competitorAnalysisList) {
                if (StringUtil.isBlank(competitorAnalysis.getCompetitorName())) {
                    continue;
                }
                if (competitorNameIdMap.containsKey(competitorAnalysis.getCompetitorName())) {
                    competitorAnalysis.setCompetitorId(competitorNameIdMap.get(competitorAnalysis.getCompetitorName()));
                    continue;
                }

                Long competitorAnalysisId = competitorAnalysis.getId();
                businessNotExistFailMap.get(competitorAnalysisId).add("竞争对手");
                failCompetitorAnalysisIdSet.add(competitorAnalysisId);
            }
        }

        //重复行
        List<Long> opportunityIds = competitorAnalysisList.stream().map(CompetitorAnalysis::getOpportunityId).collect(Collectors.toList());
        List<Long> competitorIds = competitorAnalysisList.stream().map(CompetitorAnalysis::getCompetitorId).collect(Collectors.toList());
        List<CompetitorAnalysis> existCAList = list(new LambdaQueryWrapper<CompetitorAnalysis>()
                .in(CompetitorAnalysis::getOpportunityId, opportunityIds)
                .in(CompetitorAnalysis::getCompetitorId, competitorIds)
                .eq(CompetitorAnalysis::getDelFlag, "0"));
        // Compares every live record found with every file row. Two file rows with the same pair
        // both map to the same existing id, and both then update that one record. A pair already
        // stored is not a failure.
        for (CompetitorAnalysis oldCA : existCAList) {
            for (CompetitorAnalysis newCA : competitorAnalysisList) {
                if (oldCA.getOpportunityId().equals(newCA.getOpportunityId()) && oldCA.getCompetitorId().equals(newCA.getCompetitorId())) {
                    Long competitorAnalysisId = newCA.getId();
                    existFailMap.put(competitorAnalysisId, oldCA.getId());
                }
            }
        }

        // 对系统内数据进行比对，用文件内的数据更新list
        Map<String, String> yesNoDicMap = dicRefService.getDicListByType("yes_no").stream()
                .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        Map<String, String> reasonDicMap = dicRefService.getDicListByType("success_fail_reason").stream()
                .collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        Map<String, String> priceScoreDicMap = dicRefService.getDicListByType("price_scor_criteria")
                .stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue));
        for (CompetitorAnalysis competitorAnalysis : competitorAnalysisList) {
            // Only rows that passed every earlier stage are checked, so a row collects failure
            // reasons from one dictionary pass at most.
            if (failCompetitorAnalysisIdSet.contains(competitorAnalysis.getId())) {
                continue;
            }

            Long competitorAnalysisId = competitorAnalysis.getId();
            boolean fail = false;
            List<String> errorList = new ArrayList<>();
            // 是否中标
            if (ToolUtil.isNotEmpty(competitorAnalysis.getIsSuccess())) {
                if (!yesNoDicMap.containsKey(competitorAnalysis.getIsSuccess())) {
                    fail = true;
                    errorList.add("是否中标");
                } else {
                    competitorAnalysis.setIsSuccess(yesNoDicMap.get(competitorAnalysis.getIsSuccess()));
                }
            }

            // 中标/未中标原因
            if (ToolUtil.isNotEmpty(competitorAnalysis.getSuccessFailReason())) {
                if (!reasonDicMap.containsKey(competitorAnalysis.getSuccessFailReason())) {
                    fail = true;
                    errorList.add("中标/未中标原因");
                } else {
                    competitorAnalysis.setSuccessFailReason(reasonDicMap.get(competitorAnalysis.getSuccessFailReason()));
                }
            }


            // 价格评分标准
            if (ToolUtil.isNotEmpty(competitorAnalysis.getPriceScorCriteria())) {
                if (!priceScoreDicMap.containsKey(competitorAnalysis.getPriceScorCriteria())) {
                    fail = true;
                    errorList.add("价格评分标准");
                } else {
                    competitorAnalysis.setPriceScorCriteria(priceScoreDicMap.get(competitorAnalysis.getPriceScorCriteria()));
                }
            }

            if (fail) {
                dicMatchFailMap.put(competitorAnalysisId, errorList);
                failCompetitorAnalysisIdSet.add(competitorAnalysisId);
            }
        }

        // 筛选列表
        List<CompetitorAnalysis> addCompetitorAnalysisList = competitorAnalysisList.stream()
                .filter(ca -> !failCompetitorAnalysisIdSet.contains(ca.getId()))
                .collect(Collectors.toList());
        List<CompetitorAnalysis> failCompetitorAnalysisList = competitorAnalysisList.stream()
                .filter(ca -> failCompetitorAnalysisIdSet.contains(ca.getId()))
                .collect(Collectors.toList());

        for (CompetitorAnalysis competitorAnalysis : addCompetitorAnalysisList) {
            //填充
            if (existFailMap.containsKey(competitorAnalysis.getId())) {
                competitorAnalysis.setId(existFailMap.get(competitorAnalysis.getId()));
            } else {
                competitorAnalysis.setCreateTime(date);
                competitorAnalysis.setCreatePersonName(userName);
                competitorAnalysis.setOwnDepartment(deptId);
                competitorAnalysis.setOwnDepartmentName(deptName);
                competitorAnalysis.setChargePersonId(userId);
                competitorAnalysis.setChargePersonName(userName);
                competitorAnalysis.setDelFlag("0");
                competitorAnalysis.setDataFrom("2");
            }

            // Every saved row, inserted or updated, gets this import's change stamps.
            competitorAnalysis.setChangePerson(userId);
            competitorAnalysis.setChangePersonName(userName);
            competitorAnalysis.setChangeTime(date);
        }

        //数据写库
        this.saveOrUpdateBatch(addCompetitorAnalysisList);

        //导入后用商机产品完善竞争对手的产品信息
        if (CollectionUtil.isNotEmpty(productListMap)) {
            List<Competitor> competitorList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(addCompetitorAnalysisList)) {
                 // Competitors are read once; when two rows share a competitor, the second merge
                 // starts from the values already changed in memory.
                 competitorList = competitorService.listByIds(addCompetitorAnalysisList.stream().map(CompetitorAnalysis::getCompetitorId).collect(Collectors.toList()));
            }

            for (CompetitorAnalysis competitorAnalysis : addCompetitorAnalysisList) {
                if (CollectionUtil.isNotEmpty(productListMap.get(competitorAnalysis.getOpportunityId()))) {
                    Set<String> productIds = productListMap.get(competitorAnalysis.getOpportunityId()).stream()
                            .map(OpportunityProduct::getProductId).map(String::valueOf).collect(Collectors.toSet());
                    Set<String> productNames = productListMap.get(competitorAnalysis.getOpportunityId()).stream()
                            .map(OpportunityProduct::getProductName).collect(Collectors.toSet());
                    for (Competitor competitor : competitorList) {
                        if (!competitor.getCompetitorId().equals(competitorAnalysis.getCompetitorId())) {
                            continue;
                        }
                        if (StringUtil.isNotBlank(competitor.getProductId())) {
                          productIds.addAll(Arrays.asList(competitor.getProductId().split(",")));
                          productNames.addAll(Arrays.asList(competitor.getProductName().split(",")));
                        }
                        competitor.setProductId(String.join(",", productIds));
                        competitor.setProductName(String.join(",", productNames));
                        break;
                    }
                    // The whole fetched competitor list is written back after each row whose
                    // opportunity has products, not only the competitor that changed.
                    competitorService.updateBatchById(competitorList);
                }
            }
        }


        FileInputStream inputStream = null;
        try {
            //上传源文件
            ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(file, fileImportId);
            attachment = response.getData();

            //生成并上传失败文件
            if (CollectionUtil.isNotEmpty(failCompetitorAnalysisList)) {
                for (CompetitorAnalysis competitorAnalysis : failCompetitorAnalysisList) {
                    Long competitorAnalysisId = competitorAnalysis.getId();
                    //空行信息
                    if (emptyFieldMap.containsKey(competitorAnalysisId)) {
                        String text = "未填写" + String.join("、", emptyFieldMap.get(competitorAnalysisId)) + "信息";
                        addErrorMsg(errorMsgMap, competitorAnalysisId, text);
                    }
                    //字典匹配
                    if (dicMatchFailMap.containsKey(competitorAnalysisId)) {
                        String text = String.join("、", dicMatchFailMap.get(competitorAnalysisId)) + "匹配失败";
                        addErrorMsg(errorMsgMap, competitorAnalysisId, text);
                    }
                    //引用的数据不存在
                    if (businessNotExistFailMap.containsKey(competitorAnalysisId) && !businessNotExistFailMap.get(competitorAnalysisId).isEmpty()) {
                        String text = "填写的" + String.join("、", businessNotExistFailMap.get(competitorAnalysisId)) + "不存在";
                        addErrorMsg(errorMsgMap, competitorAnalysisId, text);
                    }
                }

                // The failure workbook is written to a local file, wrapped as a MultipartFile for
                // the same upload call, uploaded without an owner id and then deleted.
                File exportFile = exportExcelPaper(failCompetitorAnalysisList, errorMsgMap);
                inputStream = new FileInputStream(exportFile);
                MultipartFile multipartFile = new MockMultipartFile(exportFile.getName(), exportFile.getName(),
                        "application/octet-stream", inputStream);
                //上传可疑文件
                ApiResponse<AttachmentManagerModelVo> suspectedResponse = attachmentManagerService.uploadFileWithDrag(multipartFile, null);
                suspectedAttachment = suspectedResponse.getData();

                //删除临时文件
                exportFile.delete();
            }
        } catch (Exception e) {
            // Any upload or file error is rethrown unchecked; under @Transactional, Spring's
            // default rule then rolls back the rows saved above.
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
        // A negative flag marks the record as failed; otherwise the message counts saved and
        // filtered rows, for example "导入成功8条，自动过滤2条异常数据".
        if (flag < 0) {
            fileImport.setSuccessFail("0");
            if (flag == -1) {
                finishMessage = "导入的文件不存在";
            } else if (flag == -2) {
                finishMessage = "请上传指定格式文件";
            } else if (flag == -3) {
                finishMessage = "上传失败";
            }
        } else {
            fileImport.setSuccessFail("1");
            finishMessage = "导入成功" + addCompetitorAnalysisList.size() + "条，自动过滤" + failCompetitorAnalysisList.size() + "条异常数据";
        }

        //设置文件导入相关
        fileImport.setFileImportId(fileImportId);
        Long sourceFileId = attachment.getId();
        fileImport.setSourceFileId(sourceFileId);
        fileImport.setSourceFileName(sourceFileName);
        fileImport.setImportResult(finishMessage);
        fileImport.setModuleId(LabelModuleEnum.COMPETITOR_ANALYSIS.getModuleId());
        // The failure-file fields are filled only when a failure workbook was uploaded.
        if (CollectionUtil.isNotEmpty(failCompetitorAnalysisList)) {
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

        //写入导入记录
        fileImportAPIService.save(fileImport);
        // The returned text counts only the saved rows, including rows that updated existing
        // records.
        return "共导入" + addCompetitorAnalysisList.size() + "条数据";
    }

    /*
     * 功能描述: <br> 导出竞争对手列表分析
     * @Param: [response, dto]
     * @Return: java.lang.String
     */
    @Override
    public String competitorAnalysisExport(HttpServletResponse response, CompetitorDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String competitorView = dto.getCompetitorView();
        // View "2" limits the export to competitors whose charge person is the current user.
        if ("2".equals(competitorView)) {
            dto.setChargePersonId(userId.toString());
        }
        dto.setCurrentUserId(userId);
        dto.setDelFlag("0");
        //数据权限查询
        PermissionDto permissionDto = competitorDataRightModuleService.getUserRolePermission(user);
        //查询竞争对手
        List<Competitor> list = competitorMapper.selectCrmCompetitorList(dto, null, permissionDto);
        if (list.isEmpty()) {
            return "无数据";
        }
        CompetitorAnalysisDto competitorAnalysisDto = new CompetitorAnalysisDto();
        competitorAnalysisDto.setDelFlag("0");
        // The analyses are read only for the competitors just found, and the opportunity and
        // marketing-activity rights are applied again.
        competitorAnalysisDto.setCompetitorIdList(list.stream().map(Competitor::getCompetitorId).collect(Collectors.toList()));
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        //查询所有竞争对手的分析记录数据
        List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisMapper.selectCompetitorAnalysisList(competitorAnalysisDto, null, opportunityPermissionDto,campaignPermissionDto, user.getUserId());
        if (CollectionUtil.isNotEmpty(competitorAnalysisList)) {
            List<Long> opportunityIdList = competitorAnalysisList.stream()
                    .map(CompetitorAnalysis::getOpportunityId)
                    .distinct()
                    .collect(Collectors.toList());
            //产品名称列表查询
            List<Map<String , Object>> productList = competitorAnalysisMapper.selectCompetitorAnalysisProduct(opportunityIdList);
            Map<Long, Map<String, Object>> productMap = productList.stream()
                    .collect(Collectors.toMap(map -> (Long) map.get("OPPORTUNITY_ID"), map -> map));
            for (CompetitorAnalysis competitorAnalysis : competitorAnalysisList) {
                if (productMap.containsKey(competitorAnalysis.getOpportunityId())){
                    Map<String, Object> thisProductMap = productMap.get(competitorAnalysis.getOpportunityId());
                    competitorAnalysis.setProductShortName(thisProductMap.get("SHORT_NAME") == null ? "" : String.valueOf(thisProductMap.get("SHORT_NAME")));
                    competitorAnalysis.setOpportunityAmount(thisProductMap.get("AMOUNT") == null ? "" : String.valueOf(thisProductMap.get("AMOUNT")));
                }
                //万元化
                if (StringUtil.isNotBlank(competitorAnalysis.getQuoteAmount())) {
                    String formatStr = "%.2f";
                    Double amount = Double.parseDouble(competitorAnalysis.getQuoteAmount()) / 10000;
                    competitorAnalysis.setQuoteAmount(String.format(formatStr, amount));
                }
            }
            //转换字段
            this.dictionaryTranslate(competitorAnalysisList);
            List<CompetitorAnalysisExportVo> exportVoList = BeanUtil.copy(competitorAnalysisList, CompetitorAnalysisExportVo.class);
            WriteExcel writeExcel = new WriteExcel();
            //填写表头标题
            writeExcel.writeBigExcel(response,exportVoList,"竞争对手分析", CompetitorAnalysisExportVo.class);
            return "导出成功";
        } else {
            return "无数据";
        }

    }

    @Override
    public int updateByCompetitorId(@Param(value = "competitorAnalysisList") List<CompetitorAnalysis> competitorAnalysisList) {
        // Returns the count from the mapper's bulk update.
        return competitorAnalysisMapper.updateByCompetitorId(competitorAnalysisList);
    }

    /**
     * Turns stored codes back into display labels, changing the objects in place. isSuccess "0"
     * becomes 否 and any other non-empty value becomes 是, without using the dictionary. A reason or
     * criteria code with no dictionary entry stays as the code. The loops do not break, so if two
     * entries share a value, the last one wins.
     */
    private void dictionaryTranslate(List<? extends CompetitorAnalysis> competitorAnalysisList){
        List<DicVo> reasonDic = dicRefService.getDicListByType("success_fail_reason");
        List<DicVo> priceScoreDic = dicRefService.getDicListByType("price_scor_criteria");
        for (CompetitorAnalysis competitorAnalysis: competitorAnalysisList) {
            if (ToolUtil.isNotEmpty(competitorAnalysis.getIsSuccess())) {
                if ("0".equals(competitorAnalysis.getIsSuccess())) {
                    competitorAnalysis.setIsSuccess("否");
                } else {
                    competitorAnalysis.setIsSuccess("是");
                }
            }
            if (ToolUtil.isNotEmpty(competitorAnalysis.getSuccessFailReason())) {
                for (DicVo dicVo: reasonDic) {
                    if (competitorAnalysis.getSuccessFailReason().equals(dicVo.getValue())){
                        competitorAnalysis.setSuccessFailReason(dicVo.getLabel());
                    }
                }
            }
            if (ToolUtil.isNotEmpty(competitorAnalysis.getPriceScorCriteria())){
                for (DicVo dicVo: priceScoreDic) {
                    if (competitorAnalysis.getPriceScorCriteria().equals(dicVo.getValue())){
                        competitorAnalysis.setPriceScorCriteria(dicVo.getLabel());
                    }
                }

            }
        }
    }

    /*
     * 功能描述: <br> 导入失败时生成失败的excel文件
     * @Param: [list, errorMsgMap]
     * @Return: java.io.File
     */
    private File exportExcelPaper(List<CompetitorAnalysis> list, Map<Long, String> errorMsgMap) {
        // The failure workbook has two columns: "competitor/opportunity" and the joined reason
        // text.
        String[] title = {"竞争对手及商机名称", "异常原因"};
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet();
        //列宽
        sheet.setColumnWidth(0, 5000);
        sheet.setColumnWidth(1, 5000);
        XSSFRow row = sheet.createRow(0);
        XSSFCell cell = null;
        for (int i = 0; i < title.length; i++) {
            cell = row.createCell(i);
            // Each header cell gets its own style and font, 13 point in the 宋体 face.
            XSSFCellStyle cellStyle = workbook.createCellStyle();
            // 设置字体
            XSSFFont font = workbook.createFont();
            // 设置字体的名称
            font.setFontName("宋体");
            // 设置字体大小
            font.setFontHeightInPoints((short) 13);
            // 将字体加入到样式中
            cellStyle.setFont(font);
            // 设置样式
            cell.setCellStyle(cellStyle);
            cell.setCellValue(title[i]);
        }
        // Data rows start at index 1, under the header, so file row i comes from list element i -
        // 1.
        for (int i = 1; i < list.size() + 1; i++) {
            XSSFRow nextRow = sheet.createRow(i);
            for (int j = 0; j < title.length; j++) {
                CompetitorAnalysis competitorAnalysis = list.get(i - 1);
                XSSFCell cell2 = nextRow.createCell(j);
                if (j == 0) {
                    String competitorName = "";
                    String opportunityName = "";
                    if (competitorAnalysis.getCompetitorName() != null) {
                        competitorName = competitorAnalysis.getCompetitorName();
                    }
                    if (competitorAnalysis.getOpportunityName() != null) {
                        opportunityName = competitorAnalysis.getOpportunityName();
                    }
                    // Missing names become empty strings, so a row with only an opportunity name
                    // reads "/name".
                    cell2.setCellValue(competitorName + "/" + opportunityName);
                }
                if (j == 1) {
                    // The text comes from errorMsgMap under the row's temporary id, which it still
                    // carries because failed rows never take an existing id.
                    cell2.setCellValue(errorMsgMap.get(competitorAnalysis.getId()));
                }
            }
        }

        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

        // The name is relative to the working directory and stamped to the second, so two failing
        // imports in the same second use the same file name.
        File file = new File("导入失败竞争对手分析" + LocalDateTime.now().format(dateTimeFormatter) + ".xlsx");
        OutputStream os = null;
        try {
            os = Files.newOutputStream(file.toPath());
            workbook.write(os);
        } catch (IOException e) {
            // A write error is only printed, and the file object is still returned to the caller.
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        return file;
    }

    /*
     * 功能描述: <br> 追加错误信息
     * @Param: [errorMsgMap, customerId, error]
     * @Return: void
     */
    private void addErrorMsg(Map<Long, String> errorMsgMap, Long customerId, String error) {
        // The first message for an id is stored as it is; later ones are appended after a
        // full-width semicolon "；".
        if (!errorMsgMap.containsKey(customerId)) {
            errorMsgMap.put(customerId, error);
        } else {
            errorMsgMap.put(customerId, errorMsgMap.get(customerId) + "；" + error);
        }
    }

}
