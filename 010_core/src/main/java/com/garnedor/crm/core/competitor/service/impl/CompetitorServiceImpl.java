/*
 * Manages competitor records for the CRM on top of MyBatis-Plus ServiceImpl. It covers a
 * permission-filtered list, keyword suggestions, soft delete, Excel import and export, a detail
 * view with counts of related records, save with a region label, permission checks, a
 * duplicate-name lookup and batch transfer of the person in charge. Most methods read the current
 * user from BaseSecurityUtil, and live rows are marked with delFlag "0" and deleted ones with "1".
 * isOperate gates the detail view, and competitorOperateBatch gates competitorTransferBatch. After
 * that check, the transfer updates contacts, competitor rows, team members, operation records and
 * notifications in that order.
 */
package com.garnedor.crm.core.competitor.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.competitor.service.ICompetitorDataRightModuleService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.competitor.dao.CompetitorMapper;
import com.garnedor.crm.core.competitor.dto.CompetitorAssociativeQueryDto;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.crm.core.competitor.service.ICompetitorAssociativeQueryService;
import com.garnedor.crm.core.competitor.vo.CompetitorVo;
import com.garnedor.crm.core.competitoranalysis.dao.CompetitorAnalysisMapper;
import com.garnedor.crm.core.competitoranalysis.dto.CompetitorAnalysisDto;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CompetitorContactDto;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.CrmCompetitorContactService;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.ICompetitorContactService;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.ReadExcel;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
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

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 竞争对手 服务实现类
 * </p>
 *
 */
@Service
public class CompetitorServiceImpl extends ServiceImpl<CompetitorMapper, Competitor> implements CompetitorService {
    /**
     * Custom mapper queries used next to the inherited ServiceImpl calls such as getById,
     * listByIds and saveOrUpdate.
     */
    @Resource
    private CompetitorMapper competitorMapper;
    /**
     * Turns stored dictionary codes into labels in setCompetitorDic, using the "staff_nums" and
     * "security_level" dictionaries.
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Used only in updateDelFlagByIds to block deletion while live analyses still point at a
     * competitor.
     */
    @Resource
    private CompetitorAnalysisService competitorAnalysisService;
    /**
     * Loads analyses in populateCompetitorDetails; only the size of the list is used.
     */
    @Resource
    private CompetitorAnalysisMapper competitorAnalysisMapper;
    /**
     * Counts and lists team-member rows, and inserts the charge person's row on save and on
     * transfer.
     */
    @Resource
    private TeamMeberService teamMeberService;
    /**
     * Supplies the task count shown in the detail view.
     */
    @Resource
    private ITaskAPIService taskAPIService;
    @Resource
    private CrmCommonProperties crmCommonProperties;
    /**
     * Tells the detail view whether the current user follows the competitor.
     */
    @Resource
    private FocusService focusService;
    /**
     * Resolves the province, city and county ids stored on a competitor into names for the region
     * label.
     */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    /**
     * Generic keyword-suggestion service, fed the competitor adapter below in associativeQuery.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private ICompetitorAssociativeQueryService competitorAssociativeQueryService;
    /**
     * Batch team-member writes used by the transfer: soft delete, role change and the existence
     * lookup.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;
    /**
     * Counts contacts for the detail view and lists contacts to hand over during a transfer.
     */
    @Resource
    private CrmCompetitorContactService crmCompetitorContactService;
    /**
     * Performs the contact transfer and returns a result whose messages are merged into the
     * competitor result.
     */
    @Resource
    private ICompetitorContactService competitorContactService;
    /**
     * Stores the batch of operation records built in addTrackRecordBatch.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    /**
     * Gives the base URL for the links placed in unify to-do messages.
     */
    @Resource
    private UnifyProperties unifyProperties;
    /**
     * Receives the admin handover list at the end of a transfer.
     */
    @Resource
    private ImGroupMemberService imGroupMemberService;
    /**
     * Yields the role-based data permission used by the list, isOperate and
     * competitorOperateBatch.
     */
    @Resource
    private ICompetitorDataRightModuleService competitorDataRightModuleService;
    /**
     * Fills an OperateVo from team membership inside isOperate.
     */
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    /**
     * Gives the button permissions for a page path and roles; competitorOperateBatch checks
     * resourcePath against them.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;
    /**
     * Counts files for the detail view and applies security-level changes to files after a save.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    /**
     * 竞争对手-列表
     *
     * @param dto 竞争对手-入参
     * @return 分页信息
     */
    @Override
    public Page<Competitor> selectCrmCompetitorList(CompetitorDto dto) {
        // The caller's identity drives both the view "2" filter and the role permission, so the
        // same dto can give different pages to different users.
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        Page<Competitor> page = dto.getPage();
        String competitorView = dto.getCompetitorView();
        // View "2" narrows the list to records the current user is in charge of, by writing that
        // id into the dto. Other views keep whatever chargePersonId was sent.
        if ("2".equals(competitorView)) {
            dto.setChargePersonId(userId.toString());
        }
        // These setters change the caller's dto. delFlag "0" limits the result to records that are
        // not soft-deleted.
        dto.setCurrentUserId(userId);
        dto.setDelFlag("0");
        // The permission object goes to the mapper together with the page, so the filter is
        // applied inside the SQL query and not afterwards in Java.
        PermissionDto permissionDto = competitorDataRightModuleService.getUserRolePermission(user);
        List<Competitor> list = competitorMapper.selectCrmCompetitorList(dto, page, permissionDto);
        // The Page taken from the dto is returned with its records replaced by the mapper result,
        // so paging values set during the query stay on it.
        page.setRecords(list);
        return page;
    }

    /**
     * 联想查询
     *
     * @param dto 联想查询入参
     * @return 联想参数集
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CompetitorAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();
        // Screening stays null when no nested dto is sent, and the shared query then runs on the
        // keyword alone.
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getCompetitorScreening();
        }
        // The competitor adapter supplies the competitor-specific lookups to the generic
        // associative query service.
        IAssociativeQueryAdapterService adapterService = competitorAssociativeQueryService;
        // Describes the keyword field for the shared service: label "关键字", data name
        // "input_5Data", no dictionary type and a single choice only.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService,
            associativeKeyword);
    }

    /**
     * 竞争对手-删除
     *
     * @param dto 竞争对手-入参
     * @return 成否
     */
    @Override
    @Transactional
    public Boolean updateDelFlagByIds(CompetitorDto dto) {
        // A null or empty id list is rejected before any query runs, so the IN clauses below never
        // receive an empty list.
        if (ToolUtil.isEmpty(dto.getCompetitorIds())) {
            throw new BaseException("竞争对手id为空");
        }
        // Counts live analyses for any of the ids, and one match blocks the whole batch. For
        // example, with ids [1, 2] and a live analysis only on 2, neither record is deleted.
        Long analysCount = competitorAnalysisService
            .count(
                new LambdaQueryWrapper<CompetitorAnalysis>().eq(CompetitorAnalysis::getDelFlag, "0").in(
                    CompetitorAnalysis::getCompetitorId, dto.getCompetitorIds()));
        if (analysCount > 0) {
            throw new BaseException("已关联竞争对手分析，无法删除");
        }
        // This is a soft delete: rows stay in the table with delFlag "1" and drop out of every
        // query here that filters on "0".
        competitorMapper.updateDelFlagByIds("1", dto.getCompetitorIds());
        return true;
    }

    /**
     * 竞争对手-导出
     *
     * @param response 返回值
     * @param dto 竞争对手-入参
     * @return 成否
     */
    @Override
    public String competitorExport(HttpServletResponse response, CompetitorDto dto) {
        // The view code picks a date range. "1" takes CommonUtills.getWeekDate, "2" takes
        // getMonthDay and "4" takes getYearDay, and any other value keeps the dto's own start and
        // end dates. Here "2" means a date range, unlike the list method, where "2" means records
        // the user is in charge of.
        String competitorView = dto.getCompetitorView();
        DateConvertVo dateConvertVo = null;
        if ("1".equals(competitorView)) {
            dateConvertVo = CommonUtills.getWeekDate();
        }
        if ("2".equals(competitorView)) {
            dateConvertVo = CommonUtills.getMonthDay();
        }
        if ("4".equals(competitorView)) {
            dateConvertVo = CommonUtills.getYearDay();
        }
        if (dateConvertVo != null) {
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }
        // Only live rows are exported. No permission object is passed to the export query; the
        // mapper receives null as its second argument.
        dto.setDelFlag("0");
        List<Competitor> list = competitorMapper.selectCrmCompetitorListExport(dto, null);
        // The workbook is streamed into the response, so the returned text is only a status
        // message and the file travels separately.
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "竞争对手", Competitor.class);
        return "导出成功";
    }

    /**
     * 竞争对手-模板导出
     *
     * @param response 返回值
     * @return 成否
     */
    @Override
    public String competitorExportTemplate(HttpServletResponse response) {
        // An empty list is written with the Competitor class, giving a file with no data rows
        // whose layout comes from what WriteExcel derives from that class.
        List<Competitor> list = new ArrayList<>();
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "竞争对手模板", Competitor.class);
        return "导出模板成功";
    }

    /**
     * 竞争对手-导入
     *
     * @param file 导入文件
     * @return 成功导入条数，异常时为-1
     */
    @Override
    public int competitorImport(MultipartFile file) {
        // Counts rows whose insert reported at least one affected row; this count is the success
        // result.
        int flag = 0;
        ReadExcel readExcel = new ReadExcel();
        LocalDateTime date = LocalDateTime.now();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
        // Every imported row gets the importer as creator, changer and person in charge, plus the
        // importer's department, whatever the file held in those columns.
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getId();
        String userName = user.getUserName();
        try {
            List<Competitor> list = readExcel.readExcel(file, Competitor.class);
            for (Competitor competitor : list) {
                // A fresh id is generated per row, so ids in the file are ignored and importing
                // the same file twice stores two sets of rows.
                competitor.setCompetitorId(Long.valueOf(CommonUtills.generateAssignId()));
                competitor.setCreatePerson(userId);
                competitor.setCreatePersonName(userName);
                competitor.setCreateTime(date);
                competitor.setChangePerson(userId);
                competitor.setChangePersonName(userName);
                competitor.setChangeTime(date);
                competitor.setChargePersonId(userId);
                competitor.setChargePersonName(userName);
                competitor.setOwnDepartment(user.getDeptId());
                competitor.setOwnDepartmentName(user.getDeptName());
                competitor.setDelFlag("0");
                // Rows are inserted one at a time. An insert returning 0 is not counted but does
                // not stop the loop.
                int i = competitorMapper.insertCrmCompetitor(competitor);
                if (i > 0) {
                    flag++;
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 用于竞争对手详情展示
     *
     * @param competitorId 竞争对手Id
     * @return 竞争对手详情
     */
    @Override
    public CompetitorVo selectCompetitorDetails(Long competitorId) {
        // The permission check runs first. A caller without view rights gets null, the same answer
        // as for an unknown id.
        if (!this.isOperate(competitorId).getViewOperate()) {
            return null;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // 查询条件
        if (ToolUtil.isEmpty(competitorId)) {
            throw new BaseException("客户id为空");
        }
        // Loads by primary key with the inherited ServiceImpl lookup; a missing record returns
        // null from this method.
        Competitor competitor = this.getById(competitorId);

        if (competitor == null) {
            return null;
        }
        // Copies the entity into the view object, then replaces stored codes with dictionary
        // labels before the counts are added.
        CompetitorVo competitorVo = BeanUtil.copy(competitor, CompetitorVo.class);
        assert competitorVo != null;
        this.setCompetitorDic(competitorVo);
        // The user's security level is passed on so that the file and contact counts include only
        // items the user may see.
        Integer userSecurityLevel = user.getSecurityLevel();
        this.populateCompetitorDetails(competitorVo, competitorId, userSecurityLevel, user.getUserId());
        return competitorVo;
    }

    /**
     * Fills the detail counters in six separate queries: files, analyses, team members, tasks,
     * contacts and the current user's focus flag. Each detail view therefore costs six lookups
     * after the record itself.
     */
    private void populateCompetitorDetails(CompetitorVo competitorVo, Long competitorId, Integer userSecurityLevel,
        Long userId) {
        FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
        fileInfoAPIDto.setBusinessId(competitorId.toString());
        // With no security level on the user, the file count runs without a level filter.
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            fileInfoAPIDto.setSecurityLevel(userSecurityLevel);
        }
        Long number = fileInfoAPIService.countFile(fileInfoAPIDto);
        competitorVo.setFileAmount(number);
        CompetitorAnalysisDto competitorAnalysisDto = new CompetitorAnalysisDto();
        competitorAnalysisDto.setCompetitorId(competitorId.toString());
        competitorAnalysisDto.setDelFlag("0");
        // Analyses are counted by loading the matching list and taking its size, not by a count
        // query.
        competitorVo
            .setCompetitorAnalysisAmount(competitorAnalysisMapper.selectCrmCompetitorAnalysisById(competitorAnalysisDto)
                .size());
        // Team members, tasks and focus entries are all matched on business type "12" plus the
        // competitor id.
        competitorVo.setTeamMemberAount(teamMeberService.count(
            new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getBusinessType, "12").eq(TeamMeberEntity::getBusinessId, competitorId)));
        competitorVo.setTaskAmount(taskAPIService.selectTaskCount("12", competitorId));
        LambdaQueryWrapper<CrmCompetitorContact> competitorWrapper =
            new LambdaQueryWrapper<CrmCompetitorContact>().eq(CrmCompetitorContact::getDelFlag, "0")
                .eq(CrmCompetitorContact::getCompetitorId, competitorId);
        // Contacts are limited to a level at or below the user's. For example, a user at level 2
        // counts contacts at levels 1 and 2; with no user level, all live contacts are counted.
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            competitorWrapper.le(CrmCompetitorContact::getSecurityLevel, userSecurityLevel);
        }
        competitorVo.setCompetitorContactAmount(crmCompetitorContactService.count(competitorWrapper));
        // The flag is true when the current user has at least one focus row for this competitor.
        long focusCount = focusService.count(
            new LambdaQueryWrapper<FocusEntity>().eq(FocusEntity::getBusinessType, "12")
                .eq(FocusEntity::getBusinessId, competitorId).eq(FocusEntity::getCreatePersion, userId));
        competitorVo.setFocus(focusCount > 0);
    }

    /**
     * A blank staff number is left unchanged. The security label is looked up only for a positive
     * level, so a null or 0 level gives an empty label instead of a dictionary lookup.
     */
    private void setCompetitorDic(CompetitorVo competitorVo) {
        if (StringUtil.isNotBlank(competitorVo.getStaffNumber())) {
            competitorVo.setStaffNumber(sysDicRefService.getDictLabel("staff_nums", competitorVo.getStaffNumber()));
        }
        if (HussarUtils.isNotEmpty(competitorVo.getSecurityLevel()) && competitorVo.getSecurityLevel() > 0) {
            competitorVo.setSecurityLevelLabel(
                sysDicRefService.getDictLabel("security_level", String.valueOf(competitorVo.getSecurityLevel())));
        } else {
            competitorVo.setSecurityLevelLabel("");
        }
    }

    /**
     * 保存或修改竞争对手
     *
     * @param competitor 竞争对手
     * @return 竞争对手主键id
     */
    @Override
    @Transactional
    public Long saveCompetitor(Competitor competitor) {
        // One timestamp is shared by the create, change and track fields and by the team-member
        // row, so all of them carry the same time.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // 如果主键id为空则为新增,否则为修改
        Long competitorId = competitor.getCompetitorId();
        // Only a new record gets an id, a trimmed phone and the creator, charge-person and
        // department fields from the current user. An update keeps whatever the caller sent in
        // those fields.
        if (ToolUtil.isEmpty(competitorId)) {
            competitorId = Long.valueOf(CommonUtills.generateAssignId());
            competitor.setCompetitorId(competitorId);
            // 去除手机号空格
            if (ToolUtil.isNotEmpty(competitor.getTelephone())) {
                // replaceAll drops every space, not just the outer ones; for example "12 34 56"
                // becomes "123456".
                competitor.setTelephone(competitor.getTelephone().replaceAll(" ", ""));
            }
            // 创建信息
            competitor.setCreatePerson(user.getUserId());
            competitor.setCreatePersonName(user.getUserName());
            competitor.setCreateTime(date);
            // 负责人信息
            competitor.setChargePersonId(user.getUserId());
            competitor.setChargePersonName(user.getUserName());
            // 删除标记
            competitor.setDelFlag("0");
            // 所属部门信息
            competitor.setOwnDepartment(user.getDeptId());
            competitor.setOwnDepartmentName(user.getDeptName());
            // 创建部门信息
            competitor.setCreateDepartment(user.getDeptId());
            competitor.setCreateDepartmentName(user.getDeptName());
        }
        // 修改信息
        competitor.setChangePerson(user.getUserId());
        competitor.setChangePersonName(user.getUserName());
        competitor.setChangeTime(date);
        competitor.setTrackTime(date);

        // Builds the region label from the names found, joined with "/". For example, a province A
        // and a city B with no county give "A/B".
        StringBuilder sb = new StringBuilder();
        // 设置区域信息
        if (ToolUtil.isEmpty(competitor.getProvince())) {
            // Empty region fields are set to null so they are not stored as empty strings.
            competitor.setProvince(null);
        } else {
            // Region fields hold numeric ids as strings, so Long.valueOf throws on any other text.
            // An id that is not found adds nothing to the label, so a missing province with a
            // found city gives a label such as "/B".
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(competitor.getProvince()));
            if (ToolUtil.isNotEmpty(province)) {
                sb.append(province.getName());
            }
        }
        if (ToolUtil.isEmpty(competitor.getCity())) {
            competitor.setCity(null);
        } else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(competitor.getCity()));
            if (ToolUtil.isNotEmpty(city)) {
                sb.append("/").append(city.getName());
            }
        }

        if (ToolUtil.isEmpty(competitor.getCounty())) {
            competitor.setCounty(null);
        } else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(competitor.getCounty()));
            if (ToolUtil.isNotEmpty(county)) {
                sb.append("/").append(county.getName());
            }
        }
        competitor.setRegionLabel(sb.toString());
        // Inserts or updates by primary key, which on create is the id generated above.
        this.saveOrUpdate(competitor);
        // 删除高于变更后信保级别文档
        fileInfoAPIService.deleteHighSecurityLevelFileInfo(competitor.getCompetitorId(), competitor.getSecurityLevel());
        fileInfoAPIService.updateTrackFileInfoSecurityLevel(competitor.getCompetitorId(), competitor.getSecurityLevel());
        // Called on every save, create or update, with the record's current charge person, flags
        // "1" and "1", and business type "12".
        this.teamMeberService.insertTeamMember(user.getUserName(), competitor.getChargePersonId(), competitorId, "1",
            "1", date, "12");

        return competitorId;
    }

    /**
     * 判断用户是否有数据权限操作竞争对手
     *
     * @param competitorId 竞争对手Id
     * @return 操作数据类
     */
    @Override
    public OperateVo isOperate(Long competitorId) {
        // Each early return below hands back this OperateVo with no rights set: no id, no record,
        // or a user security level lower than the record's.
        OperateVo operateVo = new OperateVo();
        if (ToolUtil.isEmpty(competitorId)) {
            return operateVo;
        }
        Competitor competitor = this.getById(competitorId);
        if (ToolUtil.isEmpty(competitor)) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // The level check applies only when both levels are present. For example, a user at 2 is
        // refused a record at 3, while a user at 3 passes on to the later checks.
        if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && HussarUtils.isNotEmpty(competitor.getSecurityLevel())) {
            if (user.getSecurityLevel() < competitor.getSecurityLevel()) {
                return operateVo;
            }
        }
        // 用户为负责人，直接返回修改权限
        if (Objects.equals(competitor.getChargePersonId(), user.getUserId())) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }

        // 判断用户团队权限
        teamMemberApiService.teamMemberOperate(competitor.getCompetitorId(), user, operateVo, "12");
        // 用户不具有团队操作权限
        if (!operateVo.getViewOperate()) {
            PermissionDto permissionDto = competitorDataRightModuleService.getUserRolePermission(user);
            // 判断用户数据权限
            if (permissionDto.getPermissionDeptIds() == null
                || permissionDto.getPermissionDeptIds().contains(competitor.getOwnDepartment())) {
                operateVo.setViewOperate(true);
            } else {
                // 所属产品和产品团队权限
                if (HussarUtils.isNotEmpty(competitor.getProductId())) {
                    // productId holds comma-separated ids. For example, "10,11" grants view if the
                    // user is a live team member of product 10 or 11 under business type "10".
                    List<String> productIds = Arrays.asList(competitor.getProductId().split(","));
                    Long count = teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>()
                        .eq(TeamMeberEntity::getPersonId, user.getUserId()).eq(TeamMeberEntity::getDelFlag, "0")
                        .in(TeamMeberEntity::getBusinessId, productIds).eq(TeamMeberEntity::getBusinessType, "10"));
                    if (count > 0) {
                        operateVo.setViewOperate(true);
                    }
                }
            }
        }
        return operateVo;
    }

    /**
     * 竞争对手批量操作权限判断
     *
     * @param user                用户信息
     * @param competitorEntityList 竞争对手列表
     * @param resourcePath 按钮资源标识
     * @return 以竞争对手id为键、是否有操作权限为值的map
     */
    public Map<Long, Boolean> competitorOperateBatch(SecurityUser user, List<Competitor> competitorEntityList,
        String resourcePath) {
        // Builds a map from competitor id to an allowed flag in three stages: the data permission
        // filter, then team membership with modify power, then the page button permission for the
        // ids still left.
        Map<Long, Boolean> resultMap = new HashMap<>();
        List<Long> competitorIdList = competitorEntityList.stream().map(Competitor::getCompetitorId).collect(Collectors.toList());
        // 先获取到当前用户所有可以进行操作的竞争对手id列表，后操作剩余id
        // 查询用户的数据权限，返回可以访问的竞争对手id集合
        PermissionDto competitorPermissionDto = competitorDataRightModuleService.getUserRolePermission(user);
        // The mapper returns those given ids that the user's data permission allows.
        List<Long> operateCompetitorIdList = competitorMapper.selectCompetitorIdOperate(competitorPermissionDto,
            competitorIdList);
        // Every id starts at false. retainAll then keeps only permitted ids, so ids outside the
        // data permission stay false. For example, ids [1,2,3] with [1,2] permitted leaves 3 false
        // and carries 1 and 2 forward.
        competitorIdList.forEach(id -> resultMap.put(id, false));
        competitorIdList.retainAll(operateCompetitorIdList);

        if (CollectionUtil.isNotEmpty(competitorIdList)) {
            // 初步判断为团队成员的情况，成员是否具有修改权限
            List<TeamMeberEntity> teamList = teamMeberService.list(
                new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, competitorIdList)
                    .eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getPersonId, user.getUserId())
                    .eq(TeamMeberEntity::getBusinessType, "12"));
            Set<Long> existingContactIds = new HashSet<>();
            // A team row decides on its own: modifyPower "1" gives true and anything else gives
            // false. Those ids then skip the button check, so a member without modify power stays
            // false even if the role has the button.
            if (CollectionUtil.isNotEmpty(teamList)) {
                teamList.forEach(team -> {
                    existingContactIds.add(team.getBusinessId());
                    resultMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()));
                });
                competitorIdList.removeAll(existingContactIds);
            }
        }
        if (!competitorIdList.isEmpty()) {
            // The ids still left all share one answer: whether resourcePath appears in the
            // comma-separated permission string of the first element resource returned for the
            // competitor page and the user's roles.
            List<ElementResourceVo> elementResourceVos =
                hussarBaseResourceAdapter.elementResources("/crm/jzds/competitorManagement", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }
            for (Long contactId : competitorIdList) {
                // Any exception while deciding an id leaves that id at false.
                try {
                    if (resourceSet.contains(resourcePath)) {
                        resultMap.put(contactId, true);
                    } else {
                        resultMap.put(contactId, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 异常情况下将该竞争对手的操作权限设置为 false
                    resultMap.put(contactId, false);
                }
            }
        }
        return resultMap;
    }

    /**
     * 竞争对手-判断重复
     *
     * @param dto 竞争对手-入参
     * @return 成否
     */
    @Override
    public Competitor selectRepeatCompetitor(CompetitorDto dto) {
        // 判空
        if (ToolUtil.isEmpty(dto.getCompetitorName())) {
            // An empty name returns null, which callers read as no duplicate found.
            return null;
        }
        Competitor competitor;
        // On create, any live record with the same name is a duplicate. On edit, the record itself
        // is excluded with ne. Passing false to getOne returns the first match instead of throwing
        // when several rows share the name.
        if (ToolUtil.isEmpty(dto.getCompetitorId())) {
            competitor = this.getOne(new LambdaQueryWrapper<Competitor>()
                .eq(Competitor::getCompetitorName, dto.getCompetitorName()).eq(Competitor::getDelFlag, "0"), false);
        } else {
            competitor = this.getOne(
                new LambdaQueryWrapper<Competitor>().eq(Competitor::getCompetitorName, dto.getCompetitorName())
                    .eq(Competitor::getDelFlag, "0").ne(Competitor::getCompetitorId, dto.getCompetitorId()), false);
        }
        return competitor;
    }

    /**
     * 竞争对手负责人转移 (竞争对手负责人变更后,其他同步变更)
     *
     * @param dtos 竞争对手-入参
     * @return 成否
     */
    @Override
    @Transactional
    public TransferBatchResultVo competitorTransferBatch(List<CompetitorDto> dtos) {
        // Returns a result whose messages describe permission failures and contact transfer
        // outcomes. A permission refusal is reported, not thrown.
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        // 传入的原始个数
        int dtoSize = dtos.size();
        int noPermissionNum = 0;
        // 新负责人已是原负责人的数量
        int alreadyChargePersonNum = 0;
        // 协作组管理员交接信息
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        // 是否保留原负责人
        String keepFlag = dtos.get(0).getKeepFlag();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getId();
        String userName = user.getUserName();
        // 目标负责人id
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        // The target department is looked up once and becomes the owning department of every
        // transferred record.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();

        List<Long> competitorIdList = dtos.stream().map(CompetitorDto::getCompetitorId).collect(Collectors.toList());
        // Loads the requested records for the batch permission check, using the "competitor_edit"
        // button as the resource.
        List<Competitor> competitorEntityList = this.listByIds(competitorIdList);
        List<Long> excludeCompetitorIdList = new ArrayList<>();
        Map<Long, Boolean> operateFlagMap = this.competitorOperateBatch(user, competitorEntityList, "competitor_edit");
        // Ids without a TRUE entry are excluded and counted as no permission. This includes ids
        // with no stored record, since those never enter the map.
        for (Long competitorId : competitorIdList) {
            if (!Boolean.TRUE.equals(operateFlagMap.get(competitorId))) {
                excludeCompetitorIdList.add(competitorId);
                noPermissionNum++;
            }
        }
        // Each pass drops one excluded id, so afterwards dtos holds only permitted records.
        for (Long excludeCompetitorId : excludeCompetitorIdList) {
            // 剔除无权限的竞争对手
            dtos =
                dtos.stream().filter(competitor -> !competitor.getCompetitorId().equals(excludeCompetitorId)).collect(Collectors.toList());
        }
        // Records are reloaded for the remaining ids, and an empty list skips listByIds entirely.
        competitorIdList = dtos.stream().map(CompetitorDto::getCompetitorId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(competitorIdList)) {
            competitorEntityList = this.listByIds(competitorIdList);
        } else {
            competitorEntityList = new ArrayList<>();
        }
        // 需要转移的竞争对手
        List<CompetitorDto> dtoList = new ArrayList<>();
        // 团队成员查询参数
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        for (CompetitorDto dto : dtos) {
            // When the stored record has a charge person, that person overrides any old charge
            // person sent in the dto; otherwise the dto's own old values are kept.
            Competitor competitorEntity =
                competitorEntityList.stream().filter(object -> Objects.equals(object.getCompetitorId(), dto.getCompetitorId())).findFirst().get();
            if (competitorEntity.getChargePersonId() != null) {
                dto.setOldChargePersonId(String.valueOf(competitorEntity.getChargePersonId()));
                dto.setOldChargePersonName(competitorEntity.getChargePersonName());
            }
            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // 新负责人与原负责人不同时执行转移
            if (!newChargePersonId.equals(oldChargePersonId) || !newChargePersonName.equals(oldChargePersonName)) {
                dto.setChangeTime(date);
                dto.setChangePerson(userId);
                dto.setChangePersonName(userName);
                dto.setNewChargePersonId(newChargePersonId);
                dto.setNewChargePersonName(newChargePersonName);
                dto.setOwnDepartment(newOwnDepartment);
                dto.setOwnDepartmentName(newOwnDepartmentName);
                dto.setCompetitorName(competitorEntity.getCompetitorName());
                dtoList.add(dto);
                // Gathers one lookup per transferred record, used later to find whether the new
                // charge person already has a team row there.
                TeamMeberDto teamMeberDto = new TeamMeberDto();
                teamMeberDto.setBusinessId(dto.getCompetitorId());
                teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
                teamMeberDto.setDelFlag("0");
                teamMeberDtoList.add(teamMeberDto);
            } else {
                // 新负责人id和原负责人id一致
                alreadyChargePersonNum++;
            }
        }
        // 转移结果验证
        if (dtoList.size() + alreadyChargePersonNum != dtoSize) {
            // 数量不符合要求
            resultVo.setTransferResult(false);
            List<String> msgList = new ArrayList<>();
            // With a single input, the list holds only the no-permission message, or stays empty.
            if (dtoSize == 1) {
                // 传入一条信息
                if (noPermissionNum != 0) {
                    msgList.add("转移失败。失败原因：无权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                // 传入多条信息
                String msg =
                    String.format("转移成功%d" + "条，失败%d" + "条。失败原因：", dtoList.size() + alreadyChargePersonNum,
                        dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionNum != 0) {
                    msg += "无权限";
                }
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        } else {
            // 数量符合要求
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        }
        // When nothing is left to write, the permission messages are returned without touching any
        // other data.
        if (dtoList.isEmpty()) {
            return resultVo;
        }
        // 竞争对手联系人转移
        String contactFlag = dtoList.get(0).getContactFlag();
        String keepContactFlag = dtoList.get(0).getKeepContactFlag();
        competitorIdList = dtoList.stream().map(CompetitorDto::getCompetitorId).collect(Collectors.toList());
        if ("1".equals(contactFlag)) {
            List<CrmCompetitorContact> competitorContactEntityList = crmCompetitorContactService.list(
                new LambdaQueryWrapper<CrmCompetitorContact>().in(CrmCompetitorContact::getCompetitorId, competitorIdList)
                    .eq(CrmCompetitorContact::getDelFlag, "0"));
            if (CollectionUtil.isNotEmpty(competitorContactEntityList)) {
                List<CompetitorContactDto> transferCompetitorContactList = new ArrayList<>();
                for (CrmCompetitorContact competitorContactEntity : competitorContactEntityList) {
                    Long competitorContactId = competitorContactEntity.getCompetitorContactId();
                    CompetitorContactDto competitorContactDto = new CompetitorContactDto();
                    competitorContactDto.setCompetitorContactId(competitorContactId);
                    competitorContactDto.setCompetitorContactName(competitorContactEntity.getCompetitorContactName());
                    competitorContactDto
                        .setOldChargePersonId(
                            competitorContactEntity.getChargePersonId() == null ? null
                                : competitorContactEntity.getChargePersonId().toString());
                    competitorContactDto.setOldChargePersonName(competitorContactEntity.getChargePersonName());
                    competitorContactDto.setNewChargePersonId(newChargePersonId);
                    competitorContactDto.setNewChargePersonName(newChargePersonName);
                    competitorContactDto.setKeepFlag(keepContactFlag);
                    transferCompetitorContactList.add(competitorContactDto);
                }
                if (CollectionUtil.isNotEmpty(transferCompetitorContactList)) {
                    TransferBatchResultVo competitorContactResultVo =
                        competitorContactService.competitorContactTransferBatch(transferCompetitorContactList);
                    // A failed contact transfer marks the whole result false and prefixes the two
                    // message sets with "竞争对手：" and "竞争对手联系人：". Any other outcome appends a
                    // success line to the list, which every branch above has already set.
                    if (ToolUtil.isNotEmpty(competitorContactResultVo) && !competitorContactResultVo.getTransferResult()) {
                        resultVo.setTransferResult(false);
                        if (CollectionUtil.isNotEmpty(resultVo.getMsgList())) {
                            resultVo.setMsgList(resultVo.getMsgList().stream().map(msg -> "竞争对手：" + msg).collect(Collectors.toList()));
                        }
                        if (CollectionUtil.isNotEmpty(competitorContactResultVo.getMsgList())) {
                            resultVo.getMsgList().addAll(competitorContactResultVo.getMsgList().stream().map(msg -> "竞争对手联系人：" + msg).collect(Collectors.toList()));
                        }
                    } else {
                        String msg = "竞争对手联系人：转移成功";
                        resultVo.getMsgList().add(msg);
                    }
                }
            }
        }

        // 竞争对手负责人转移
        competitorMapper.updateChargePersonBatch(dtoList);

        // 定义是否保留原团队成员
        if ("0".equals(keepFlag)) {
            // 删除原负责人角色
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (CompetitorDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getCompetitorId());
                teamMeberEntity.setDelFlag("1");
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
        } else if ("1".equals(keepFlag)) {
            // 原负责人变更为普通组员角色
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (CompetitorDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getCompetitorId());
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntity.setIsCharge("0");
                teamMeberEntity.setMemberRole("6");
                teamMeberEntity.setModifyPower(null);
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }

        // Splits the transferred records by whether the new charge person already has a team row
        // there. A match requires the BUSINESS_ID value to equal the Long id.
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<CompetitorDto> insertMemberDtoList = new ArrayList<>();
        List<CompetitorDto> updateChargeDtoList = new ArrayList<>();
        for (CompetitorDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                if (map.get("BUSINESS_ID").equals(dto.getCompetitorId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        // 变更新负责人
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (CompetitorDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getCompetitorId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId),
                insertMemberDtoList.stream().map(CompetitorDto::getCompetitorId).collect(Collectors.toList()), "1", "1",
                insertMemberDtoList.get(0).getChangeTime(), "12");
        }

        // 操作记录
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (CompetitorDto dto : dtoList) {
            longOldChargePersonIdList.add(Long.parseLong(dto.getOldChargePersonId()));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        this.addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId,
            newChargePersonName);

        // 消息推送
        for (CompetitorDto dto : dtoList) {
            String competitorName = dto.getCompetitorName();
            Long competitorId = dto.getCompetitorId();
            String oldChargePersonId = dto.getOldChargePersonId();
            String title = user.getUserName() + "将竞争对手负责人转移给你";
            String content = "竞争对手【" + competitorName + "】，请及时跟进";
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/jzds/jzdsxq", null,
                Arrays.asList(dto.getNewChargePersonId()));
            // 消息同步统一待办 转移提醒
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The link is the unify CRM base URL plus the detail path with the id in double
            // quotes, for example base + /crm/opponentDetails?row="42".
            String unifyWebUrl =
                new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/opponentDetails?row=")
                    .append("\"").append(dto.getCompetitorId()).append("\"").toString();
            String contentUnify =
                "【转移提醒】" + userName + " 将竞争对手负责人转移给你，竞争对手【" + competitorName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, dto.getNewChargePersonId(),
                user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
            String oldTitle = userName + "转移了您负责的竞争对手";
            String oldContent =
                "竞争对手名称【" + competitorName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            EimPushUtil.pushJqxArticleMessage(oldTitle, oldContent, "/crm/jzds/jzdsxq", null,
                Arrays.asList(oldChargePersonId));
            // 消息同步统一待办 转移提醒
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String oldContentUnify =
                "【转移提醒】" + userName + "将您负责的竞争对手【" + competitorName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(oldAddSysMessageType, oldContentUnify, date, user, oldChargePersonId,
                user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(oldAddSysMessageType);
            // 交接admin信息
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            // 竞争对手
            crmTeamAdminInfoDto.setBusinessType("17");
            crmTeamAdminInfoDto.setBusinessId(competitorId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());

            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        // The admin handover is sent once for the whole batch, after all messages are queued.
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        return resultVo;
    }

    /**
     * 数据转移操作记录新增
     */
    public void addTrackRecordBatch(List<CompetitorDto> dtoList, List<Long> oldChargePersonIdList,
        List<String> oldChargePersonNameList, String newChargePersonId, String newChargePersonName) {
        // Builds one operation record per competitor. Index i pairs dtoList with the two
        // old-person lists, so all three must have the same length and order.
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        for (int i = 0; i < dtoList.size(); i++) {
            CompetitorDto dto = dtoList.get(i);
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            // 联系人和 负责人名字
            operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            if (HussarUtils.isNotEmpty(oldChargePersonIdList.get(i))) {
                operateRecordDO.setOldContactId(oldChargePersonIdList.get(i));
            }
            operateRecordDO.setOldContactName(oldChargePersonNameList.get(i));

            // Each record gets a fresh id, and all of them share one timestamp and the current
            // user as creator and changer.
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.COMPETITOR.getId());
            operateRecordDO.setTypeId(dto.getCompetitorId());
            operateRecordDO.setBusinessName(dto.getCompetitorName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDO.setDelflag("0");
            // The produce type is already set to the transfer type above, so this fallback applies
            // only if that enum id is null.
            if (operateRecordDO.getProduceType() == null) {
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            trackRecordList.add(operateRecordDO);
        }
        // The records are saved in one batch call after the loop.
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
    }

}
