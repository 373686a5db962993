package com.garnedor.crm.core.contact.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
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
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.service.IContactDataRightModuleService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.constant.ContactEditConstant;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.dto.ContactAssociativeQueryDto;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contact.service.IContactAssociativeQueryService;
import com.garnedor.crm.core.contact.vo.ContactEntityVo;
import com.garnedor.crm.core.contact.vo.ContactOrganTreeVo;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.service.BaseArea1Service;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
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
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 联系人表 服务实现类
 * </p>
 *
 */
@Service
public class ContactServiceImpl extends ServiceImpl<ContactMapper, ContactEntity> implements ContactService {

    /**
     * 联系人表
     */
    @Resource
    private ContactMapper contactMapper;

    /**
     * 团队成员表
     */
    @Resource
    private TeamMeberService teamMeberService;

    /** 跟踪记录表 */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * Writes operation logs: one entry per save, a batch per transfer, and a batch per department
     * change.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * 团队成员表
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;

    /**
     * 联系人特点表
     */
    @Resource
    private ContactCharacterService contactCharacterService;

    /**
     * Turns stored dictionary codes for "sex" and "security_level" into display labels in the
     * detail view.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Resolves the province, city and county ids stored on a contact into area names.
     */
    @Resource
    private BaseArea1Service area1Service;

    @Resource
    private CustomerService customerService;

    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Reference to this service's own bean. The transfer calls editOperateBatch through it, and
     * the exclude-oneself lookup calls getById through it.
     */
    @Resource
    private ContactService contactService;

    /**
     * Counts focus rows to tell whether the current user follows a contact.
     */
    @Resource
    private FocusService focusService;

    /**
     * Used by isOperate to check whether the user is a product manager of the contact's customer.
     */
    @Resource
    private CustomerMapper customerMapper;

    /** 任务服务 */
    @Resource
    private ITaskAPIService taskAPIService;

    /** 统一配置 */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Loads saved list scenes of module "contact" whose stored query adds conditions to the list.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;

    /**
     * Receives the charge-person changes after a batch transfer, in one call for all contacts.
     */
    @Resource
    private ImGroupMemberService imGroupMemberService;

    /**
     * Generic keyword lookup engine; associativeQuery passes it the contact adapter and a keyword
     * descriptor.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private IContactAssociativeQueryService contactAssociativeQueryService;

    /**
     * Gives department id and alias per user id when departments are reassigned by charge person.
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * Source of customer names for the detail view and for the root of the organisation tree.
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;

    /**
     * Supplies role-based data permissions: the current user's, or those of a given user.
     */
    @Resource
    private IContactDataRightModuleService contactDataRightModuleService;

    /**
     * Fills the view and edit flags of an OperateVo when the user is a team member of the contact.
     */
    @Resource
    private ITeamMemberApiService teamMemberApiService;

    /**
     * Reads the element permissions of the contact management menu for the user's roles;
     * editOperateBatch uses them as a last resort.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    /**
     * Counts attachments for the detail view and deletes them when contacts are deleted.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * <p>
     * 联系人表 查询列表
     * </p>
     *
     * @param dto 请求对象
     * @return 视图集合
     */
    @Override
    public Page<ContactEntity> selectCrmContactList(ContactDto dto) {

        // An empty view code falls back to "1". contactOperate then loads role permissions,
        // because "1" is not one of the views 0, 2 and 3 that skip them.
        if (StringUtil.isEmpty(dto.getContactView())) {
            dto.setContactView("1");
        }

        // Permissions are worked out before getContactDtoList runs, so they follow the view code
        // the request sent.
        PermissionDto permissionDto = contactOperate(dto);

        List<ContactDto> dtoList = getContactDtoList(dto);

        Page<ContactEntity> page = dto.getPage();

        // The mapper receives every condition object: the saved scene's (if any) and the
        // request's. It also gets the page for limits and the permission object.
        List<ContactEntity> list = contactMapper.selectContactList(dtoList, page, dto.getCurrentUserId(), dto.getTimeOrder(), permissionDto);

        // The same Page instance the mapper received is returned with the rows attached.
        page.setRecords(list);
        return page;
    }

    /**
     * 关联查询接口实现类
     *
     * @param dto 请求对象
     * @return 结果
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(ContactAssociativeQueryDto dto) {
        // 获取关键字进行模糊匹配
        String keyWord = dto.getKeyword();
        // Screening text comes from the nested dto and stays null when there is none.
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getContactScreening();
        }

        // The contact-specific adapter tells the shared engine how contacts are searched.
        IAssociativeQueryAdapterService adapterService = contactAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        // Describes the keyword input the engine shows: label "关键字", data name "input_5Data", no
        // dictionary type, single choice. The engine decides how to use these values.
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);

        // All matching and shaping of results happens in the shared service. This method only
        // assembles its inputs.
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService,
                associativeKeyword);
    }

    /**
     * <p>
     * 联系人表 组装查询条件
     * </p>
     *
     * @param dto 查询条件
     */
    private ContactDto contactQueryCondition(ContactDto dto) {
        // Changes the given dto in place and returns it. The current user must be available from
        // the security context.
        SecurityUser user = BaseSecurityUtil.getUser();
        String contactView = dto.getContactView();

        // Puts a slash before each % and _ in the screening text, so "5%_a" becomes "5/%/_a".
        // Neither character is special in a regex, so replaceAll treats them literally.
        if (ToolUtil.isNotEmpty(dto.getContactScreening())) {
            dto.setContactScreening(dto.getContactScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        List<String> userIds = new ArrayList<>();
        List<String> chargerPersonIds = dto.getChargePersonIds();
        // Each charge-person id is translated on its own into transChargePersonIds. The original
        // list stays on the dto, and nothing is set when the list is empty.
        if (CollectionUtil.isNotEmpty(chargerPersonIds)) {
            for(String userId : chargerPersonIds){
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }

        // The front end sends department codes. Each is translated to a department id, and the ids
        // returned for that department's tree are collected.
        List<String> departments = dto.getOwnDepartments();
        //前端传过来的都是部门编码 在这处理
        List<String> odpIds = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(departments)){
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                // A fresh empty list goes in on every pass, so results from one department do not
                // carry over into the next. Empty results are skipped, and duplicates across
                // departments are kept.
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp,Ids);
                if (CollectionUtil.isNotEmpty(idsTemp)){
                    odpIds.addAll(idsTemp);
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }

        // View "2" limits rows to the current user as charge person, using user.getId().
        // currentUserId below uses getUserId().
        if ("2".equals(contactView)) {
            dto.setChargePersonId(String.valueOf(user.getId()));
        }
        // Deleted rows are always excluded, whatever the caller sent.
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());

        return dto;
    }

    /**
     * Returns an empty PermissionDto for a null dto, an empty view, or views "0", "2" and "3". Any
     * other view, such as "1", a scene id or "preview", loads the current user's role permissions.
     */
    private PermissionDto contactOperate(ContactDto dto) {
        PermissionDto permissionDto = new PermissionDto();
        if (dto != null) {
            String contactView = dto.getContactView();
            if (StringUtil.isNotEmpty(contactView) && !"2".equals(contactView)
                    && !"3".equals(contactView) && !"0".equals(contactView)) {
                permissionDto = contactDataRightModuleService.getCurrentUserRolePermissions();
            }
        }
        return permissionDto;
    }

    /**
     * Returns one or two conditions. A custom scene's saved query comes first, and the request
     * itself always comes last.
     */
    private List<ContactDto> getContactDtoList(ContactDto dto) {

        List<ContactDto> queryDtoList = new ArrayList<>();

        String view = dto.getContactView();
        // An empty view or "preview" skips the scene lookup. Any other view must parse as a long;
        // "abc" throws NumberFormatException here.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)){
            long contactView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, contactView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "contact");
            // Finds the contact-module scene with that id; only the first match is used.
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes with isSystem "0" add a saved query. Other scenes rely on the view
                // code alone.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            ContactDto queryDto = JSONObject.parseObject(queryValue, ContactDto.class);
                            // Stamps the scene id onto the saved query so it carries the same view
                            // code through contactQueryCondition.
                            queryDto.setContactView(String.valueOf(contactView));
                            queryDtoList.add(contactQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        // The request dto always goes through the same normalisation, with or without a scene.
        queryDtoList.add(contactQueryCondition(dto));

        return queryDtoList;
    }

    /**
     * <p>
     * 联系人表 保存实体
     * </p>
     *
     * @param contactEntity 入参实体类
     */
    @Override
    @Transactional
    public Long saveCrmContact(ContactEntity contactEntity) {
        // One timestamp is shared by the create or change fields, the operation log and the
        // team-member row.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Empty strings for own unit and order number become null, so they are stored as null
        // rather than "".
        if(StringUtils.isEmpty(contactEntity.getOwnUnit())){
            contactEntity.setOwnUnit(null);
        }
        if(StringUtils.isEmpty(contactEntity.getOrderNumber())){
            contactEntity.setOrderNumber(null);
        }
        //操作新增
        Long contactId = contactEntity.getContactId();
        // A missing id marks a create: the own and create department come from the current user.
        if (ToolUtil.isEmpty(contactId)) {
            contactEntity.setOwnDepartment(user.getDeptId());
            contactEntity.setOwnDepartmentName(user.getDeptName());
            contactEntity.setCreateDepartment(user.getDeptId());
            contactEntity.setCreateDepartmentName(user.getDeptName());
        }
        if (ToolUtil.isEmpty(contactId)) {
            // The generated id is set on the entity before saveOrUpdate, so saveOrUpdate then
            // creates the record. The same id goes into the log and the team-member row.
            contactId = Long.valueOf(CommonUtills.generateAssignId());
            contactEntity.setContactId(contactId);
            contactEntity.setDelFlag("0");
            // Spaces are removed from phone numbers only on create, so "138 0000 0000" is stored
            // as "13800000000". Updates keep the phone as sent.
            if (contactEntity.getMobilePhone() != null) {
                contactEntity.setMobilePhone(contactEntity.getMobilePhone().replace(" ", ""));
            }
            if (contactEntity.getTelephone() != null) {
                contactEntity.setTelephone(contactEntity.getTelephone().replace(" ", ""));
            }
            contactEntity.setCreatePerson(user.getUserId());
            contactEntity.setCreatePersonName(user.getUserName());
            contactEntity.setCreateTime(date);
            // On create the current user becomes the charge person. On update the charge-person
            // fields are whatever the incoming entity holds.
            contactEntity.setChargePersonId(user.getUserId());
            contactEntity.setChargePersonName(user.getUserName());
            contactEntity.setOwnDepartment(user.getDeptId());
            contactEntity.setOwnDepartmentName(user.getDeptName());
        }
        //操作修改
        contactEntity.setChangePerson(user.getUserId());
        contactEntity.setChangePersonName(user.getUserName());
        contactEntity.setChangeTime(date);
        // Inserts or updates by primary key, depending on whether a row with this id exists.
        this.saveOrUpdate(contactEntity);
        // The log entry is linked to both the contact id and its customer id.
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CONTACT, contactId, contactEntity.getContactName(), date,
                false, Arrays.asList(contactId, contactEntity.getCustomerId()));
        // 保存团队成员
        teamMeberService.insertTeamMember(contactEntity.getChargePersonName(), contactEntity.getChargePersonId(), contactId, "1", "1", date, "3");
        // Returns the generated id on create and the caller's id on update.
        return contactId;
    }

    /**
     * <p>
     * 联系人表 删除视图
     * </p>
     *
     * @param contactIds 入参id集合
     */
    @Override
    @Transactional
    public boolean deleteCrmContactByContactIds(List<String> contactIds) {
        // Active contact-character rows and active track records are business data, and either one
        // blocks deletion of the whole batch.
        Long conCount = contactCharacterService.count(new LambdaQueryWrapper<ContactCharacterEntity>().in(ContactCharacterEntity::getContactId, contactIds).eq(ContactCharacterEntity::getDelFlag, "0"));
        Long recCount = trackRecordAPIService.countContact(contactIds, "0");
        // All checks run before any change, so a blocked batch deletes nothing.
        if (conCount > 0 || recCount > 0) {
            throw new BaseException("已产生业务数据，不允许删除");
        }
        // Contacts created by conversion cannot be deleted either.
        Long changeCount = trackRecordAPIService.countConvertContact(contactIds, "0");
        if (changeCount > 0) {
            throw new BaseException("转换生成的联系人，不允许删除");
        }
        // Soft delete: the contacts' flag is set to "1", and rows stay in the table.
        contactMapper.deleteCrmContactByContactIds(contactIds, "1");
        //删该联系人团队成员
        teamMeberMapper.updateDelFlagByIds(null, "1", contactIds);

        //删除联系人的跟进记录
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(contactIds, null,
                Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        // Record ids are collected before the records are deleted, because their attachments are
        // removed below.
        List<Long> recordIds = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(trackRecordList)){
            recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
        }
        // Soft-deletes the track records bound to these contacts under the contact business type.
        trackRecordAPIService.deleteBatchByIds(contactIds,CrmBusinessTypeEnum.CONTACT.getId(),"1");

        //删除对应的附件
        List<Long> lids = contactIds.stream().map(Long::parseLong).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(recordIds)) {
            lids.addAll(recordIds);
        }
        // Deletes attachments bound to the contacts and to their collected record ids in one call.
        fileInfoAPIService.deleteFileInfoByIds(null, lids);

        // Always true; any failure is raised as an exception instead.
        return true;
    }

    /**
     * <p>
     * 联系人表 导出视图
     * </p>
     *
     * @param response
     * @param dto      入参实体
     */
    @Override
    public String contactExport(HttpServletResponse response, ContactDto dto) {
        // Same permission rule as the list, but without scene conditions or the normalisation done
        // by contactQueryCondition.
        PermissionDto permissionDto = contactOperate(dto);

        String contactView = dto.getContactView();
        DateConvertVo dateConvertVo = null;
        // Views map to date ranges: "1" uses the current week, "2" the month, "4" the year. Other
        // views get no date range.
        if ("1".equals(contactView)) {
            dateConvertVo = CommonUtills.getWeekDate();
        }
        if ("2".equals(contactView)) {
            dateConvertVo = CommonUtills.getMonthDay();
        }
        if ("4".equals(contactView)) {
            dateConvertVo = CommonUtills.getYearDay();
        }
        // Only a resolved range is copied onto the dto; otherwise any start and end date sent by
        // the caller stay.
        if (dateConvertVo != null) {
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }
        // View "2" also limits the export to the current user as charge person.
        if ("2".equals(contactView)) {
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        dto.setDelFlag("0");
        List<ContactDto> listDto = new ArrayList<>();
        listDto.add(dto);
        // currentUserId comes from the request here, because contactQueryCondition is not called.
        // The null page exports every matching row.
        List<ContactEntity> list = contactMapper.selectContactList(listDto, null, dto.getCurrentUserId(), dto.getTimeOrder(), permissionDto);
        WriteExcel writeExcel = new WriteExcel();
        // The matching rows are written to the response as an Excel sheet named "联系人".
        writeExcel.writeBigExcel(response, list, "联系人", ContactEntity.class);
        return "导出成功";
    }

    /**
     * <p>
     * 联系人表 导出模板
     * </p>
     *
     * @param response
     */
    @Override
    public String contactExportTemplate(HttpServletResponse response) {
        // With an empty list the workbook has no data rows; the ContactEntity class defines its
        // layout.
        List<ContactEntity> list = new ArrayList<>();
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "联系人模板", ContactEntity.class);
        return "导出模板成功";
    }

    /**
     * <p>
     * 联系人表 导入
     * </p>
     *
     * @param file 导入文件
     */
    @Override
    @Transactional
    public String contactImport(MultipartFile file) {
        // Counts only the rows the mapper reports as inserted.
        int flag = 0;
        ReadExcel re = new ReadExcel();
        LocalDateTime date = LocalDateTime.now();
        try {
            // Each sheet row becomes a ContactEntity and gets its own generated id, with audit
            // fields from the current user.
            List<ContactEntity> list = re.readExcel(file, ContactEntity.class);
            for (ContactEntity contact : list) {
                SecurityUser user = BaseSecurityUtil.getUser();
                contact.setContactId(Long.valueOf(CommonUtills.generateAssignId()));
                contact.setCreatePerson(user.getUserId());
                contact.setCreatePersonName(user.getUserName());
                contact.setCreateTime(date);
                contact.setChangePerson(user.getUserId());
                contact.setChangePersonName(user.getUserName());
                contact.setChangeTime(date);
                contact.setDelFlag("0");
                // Rows are inserted as read, with no duplicate check and no team-member row.
                int i = contactMapper.insertCrmContact(contact);
                if (i > 0) {
                    flag++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return "导入失败";
        }
        // On success the message reports the inserted count, e.g. "共导入12条数据".
        return "共导入" + flag + "条数据";
    }

    /**
     * <p>
     * 联系人表 列表查询联系人
     * </p>
     *
     * @param dto 请求对象
     * @return 视图集合
     */
    @Override
    public List<ContactEntity> selectCrmContactCustomer(ContactDto dto) {
        // Non-deleted contacts matching the dto; the null page returns every match.
        dto.setDelFlag("0");
        List<ContactEntity> list = contactMapper.selectCrmContactCustomerPage(dto,null);
        if(CollectionUtil.isNotEmpty(list)){
            for(ContactEntity contactEntity : list){
                String telephone = contactEntity.getMobilePhone();
                if(StringUtil.isNotEmpty(telephone)){
                    // overlay puts "****" in place of characters 3 to 6, so "13812345678" becomes
                    // "138****5678". A short value such as "12345" becomes "123****", because
                    // overlay clamps the end index.
                    contactEntity.setMobilePhone(StringUtils.overlay(telephone,"****",3,7));
                }
            }
        }
        return list;
    }
    
    @Override
    public List<ContactEntity> selectCrmContactCustomerExcludingOneself(ContactDto dto) {
    	// Lists a customer's active contacts other than the given one, for choosing a direct
    	// superior.
    	List<ContactEntity> resultList = new ArrayList<>();
    	// Without a contactId the ne condition compares against "", so the only filters are
    	// customer and delete flag.
    	List<ContactEntity> list = this.list(new LambdaQueryWrapper<ContactEntity>()
                                                .eq(ContactEntity::getCustomerId, dto.getCustomerId())
                                                .eq(ContactEntity::getDelFlag, "0")
                                                .ne(ContactEntity::getContactId, ToolUtil.isNotEmpty(dto.getContactId()) ? dto.getContactId() : ""));
    	// With a contactId, contacts whose directSuperior equals that contact are also left out.
    	// An empty directSuperior counts as "" and never matches.
    	if (ToolUtil.isNotEmpty(dto.getContactId())) {
    		ContactEntity contactEntity = contactService.getById(dto.getContactId());
    		for (ContactEntity contact : list) {
    			String directSuperior = ToolUtil.isNotEmpty(contact.getDirectSuperior()) ? contact.getDirectSuperior() : "";
    			if (!directSuperior.equals(contactEntity.getContactId().toString())) {
    				resultList.add(contact);
    			}
    		}
    	} else {
    		resultList.addAll(list);
    	}
    	
        return resultList;
    }

    /**
     * <p>
     * 联系人表 列表查询联系人
     * </p>
     *
     * @param dto 请求对象
     * @return 视图集合
     */
    @Override
    public List<ContactEntity> selectCrmContactCustomerAll(ContactDto dto) {
        // Returns all non-deleted contacts of the customer, unpaged and unmasked.
        Long customerId = dto.getCustomerId();
        return contactMapper.selectCrmContactCustomer(customerId, "0");
    }

    /**
     * <p>
     * 联系人表 分页查询联系人
     * </p>
     *
     * @param dto 请求对象
     * @return 视图集合
     */
    @Override
    public Page<ContactEntity> selectCrmContactCustomerPage(ContactDto dto) {
        // Paged version of selectCrmContactCustomer with the same phone masking.
        Page<ContactEntity> page = dto.getPage();
        dto.setDelFlag("0");
        List<ContactEntity> list = contactMapper.selectCrmContactCustomerPage(dto,page);
        if(CollectionUtil.isNotEmpty(list)){
            for(ContactEntity contactEntity : list){
                String telephone = contactEntity.getMobilePhone();
                if(StringUtil.isNotEmpty(telephone)){
                    contactEntity.setMobilePhone(StringUtils.overlay(telephone,"****",3,7));
                }
            }
        }

        // Masked rows are attached to the caller's Page instance.
        page.setRecords(list);
        return page;
    }

    /**
     * <p>
     * 商机表 列表查询联系人
     * </p>
     *
     * @param dto 请求对象
     * @return 视图集合
     */
    @Override
    public Page<ContactEntity> selectCrmContactOpportunity(ContactDto dto) {
        // Non-deleted contacts matching the opportunity conditions, paged through the dto's Page.
        Page<ContactEntity> page = dto.getPage();
        dto.setDelFlag("0");
        List<ContactEntity> list = contactMapper.selectCrmContactOpportunity(dto,page);
        page.setRecords(list);
        return page;
    }

    /**
     * 判断有没有重名的联系人
     *
     * @param dto 参数
     * @return 结果
     */
    @Override
    public Integer selectRepeatNumber(ContactDto dto) {
        // The mapper's count of same-named contacts; the int is boxed into the Integer result.
        int i = contactMapper.selectRepeatNumber(dto);

        return i;
    }

    /**
     * 联系人详情
     *
     * @param contactId 联系人ID
     * @return ContactEntityVo
     */
    @Override
    public ContactEntityVo getContactDetailById(Long contactId) {
        // A null result means the user may not view the contact or it does not exist; isOperate
        // loads the entity too.
        OperateVo operateVo = this.isOperate(contactId);
        if (!operateVo.getViewOperate()) {
            return null;
        }
        // Deleted contacts (flag "1") also return null.
        ContactEntity entity = getById(contactId);
        if (entity == null
                || "1".equals(entity.getDelFlag())) {
            return null;
        }
        ContactEntityVo entityVo = BeanUtil.copy(entity, ContactEntityVo.class);
        assert entityVo != null;

        // Adds the customer's full and short names when the contact has a customer.
        if (entityVo.getCustomerId() != null) {
            CustomerIncludePool customerEntity = customerIncludePoolService.getById(entityVo.getCustomerId());
            entityVo.setCustomerName(customerEntity.getCustomerName());
            entityVo.setCustomerReferredName(customerEntity.getCustomerReferredName());
        }

        // 性别字典转换
        if (StringUtil.isNotBlank(entityVo.getSex())) {
            entityVo.setSex(sysDicRefService.getDictLabel("sex", entityVo.getSex()));
        }
        // 密级程度转换
        if (HussarUtils.isNotEmpty(entityVo.getSecurityLevel())
                && entityVo.getSecurityLevel() > 0) {
            entityVo.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", String.valueOf(entityVo.getSecurityLevel())));
        }else{
            entityVo.setSecurityLevelLabel("");
        }

        // 地址转换
        List<String> areaList = new ArrayList<>();
        if (StringUtil.isNotBlank(entityVo.getProvince())) {
            areaList.add(entityVo.getProvince());
        }
        if (StringUtil.isNotBlank(entityVo.getCity())) {
            areaList.add(entityVo.getCity());
        }
        if (StringUtil.isNotBlank(entityVo.getCounty())) {
            areaList.add(entityVo.getCounty());
        }
        if (areaList.size() > 0) {
            List<BaseArea1> areaLabelList = area1Service.list(
                    new LambdaQueryWrapper<BaseArea1>()
                            .in(BaseArea1::getBaseAreaid, areaList)
            );
            if (areaLabelList != null) {
                // Each returned area replaces whichever field holds its id, so an id with no
                // matching area keeps the raw id.
                for (BaseArea1 area : areaLabelList) {
                    if (StringUtil.isNotBlank(entityVo.getProvince()) &&
                            String.valueOf(area.getBaseAreaid()).equals(entityVo.getProvince())) {
                        entityVo.setProvince(area.getName());
                    }
                    if (StringUtil.isNotBlank(entityVo.getCity()) &&
                            String.valueOf(area.getBaseAreaid()).equals(entityVo.getCity())) {
                        entityVo.setCity(area.getName());
                    }
                    if (StringUtil.isNotBlank(entityVo.getCounty()) &&
                            String.valueOf(area.getBaseAreaid()).equals(entityVo.getCounty())) {
                        entityVo.setCounty(area.getName());
                    }
                }
            }
        }

        //关联商机数
        entityVo.setOpportunityCount(contactCharacterService.count(new LambdaQueryWrapper<ContactCharacterEntity>()
                .eq(ContactCharacterEntity::getContactId, entityVo.getContactId())
                .ne(ContactCharacterEntity::getDelFlag, "1")));

        // 文件数
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(entityVo.getContactId());
        //是否是跟进记录关联的文件
        List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(contactId);
        if(CollectionUtil.isNotEmpty(fileRecordIds)){
            businessIds.addAll(fileRecordIds);
        }
        FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
        fileInfoDto.setBusinessIds(businessIds);
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        // When the user has a security level it is passed on to the file count; otherwise that
        // filter is left out.
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            fileInfoDto.setSecurityLevel(userSecurityLevel);
        }
        entityVo.setFileCount(fileInfoAPIService.countFile(fileInfoDto));
        //团队成员数
        entityVo.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessId, entityVo.getContactId())
                .eq(TeamMeberEntity::getBusinessType, "3")
                .ne(TeamMeberEntity::getDelFlag, "1")
        ));
        //关注状态
        SecurityUser user = BaseSecurityUtil.getUser();
        // The contact counts as followed when the current user created at least one focus row for
        // it.
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>()
                .eq(FocusEntity::getBusinessId, entityVo.getContactId())
                .eq(FocusEntity::getBusinessType, '3')
                .eq(FocusEntity::getCreatePersion, user.getUserId()));
        entityVo.setFocus(focusCount > 0);
        //任务数
        entityVo.setTaskAmount(taskAPIService.selectTaskCount("3",contactId));
        return entityVo;
    }

    /**
     * 判断当前用户是否有操作权限
     *
     * @param contactId 联系人id
     * @return 结果
     */
    @Override
    public OperateVo isOperate(Long contactId) {
        // The returned OperateVo starts with its defaults, and each early return yields those
        // defaults.
        OperateVo operateVo = new OperateVo();
        // A null id, a missing or deleted contact, or a user clearance below the contact's level
        // grants nothing. For example, user level 2 against contact level 3 gives the defaults.
        if (contactId == null) {
            return operateVo;
        }
        ContactEntity contactEntity = getById(contactId);
        if (contactEntity == null
                || "1".equals(contactEntity.getDelFlag())) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        if (HussarUtils.isNotEmpty(user.getSecurityLevel())
                && contactEntity.getSecurityLevel() != null
                && user.getSecurityLevel() < contactEntity.getSecurityLevel()) {
            return operateVo;
        }
        //负责人操作
        if (Objects.equals(contactEntity.getChargePersonId(), user.getUserId())) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        //团队成员操作
        teamMemberApiService.teamMemberOperate(contactId, user, operateVo, "3");
        // If team membership gave no view right, view is granted to a product manager of the
        // contact's customer.
        if (!operateVo.getViewOperate()) {
            Integer count = customerMapper.getProductManagerByCustomerId(contactEntity.getCustomerId(), "0", user.getUserId());
            if (count > 0) {
                operateVo.setViewOperate(true);
            } else {
                // Otherwise the user's role departments decide. A null department list grants view
                // of all, but an empty list grants none. These fallbacks never grant edit.
                PermissionDto contactPermissionDto = contactDataRightModuleService.getUserRolePermission(user);
                if (contactPermissionDto.getPermissionDeptIds() == null ||
                        contactPermissionDto.getPermissionDeptIds().contains(contactEntity.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
                }
            }
        }
        return operateVo;
    }

    /**
     * 批量判断当前用户是否有编辑权限
     * @param user 当前用户
     * @param contactEntityList 联系人对象
     * @param resourcePath 菜单路径
     * @return 联系人id与是否有编辑权限的map
     */
    @Override
    public Map<Long, Boolean> editOperateBatch(SecurityUser user, List<ContactEntity> contactEntityList, String resourcePath) {
        // Builds a map from contact id to edit right, with every given contact as a key.
        Map<Long, Boolean> resultMap = new HashMap<>();
        List<Long> contactIdList = contactEntityList.stream().map(ContactEntity::getContactId).collect(Collectors.toList());
        //查询满足编辑权限的联系人id集合
        PermissionDto agentPermissionDto = contactDataRightModuleService.getUserRolePermission(user);
        // Ids of the given contacts that pass the user's role data permission, from a mapper
        // query.
        List<Long> operateAgentIdList = contactMapper.selectContactIdOperate(agentPermissionDto, contactIdList);
        //默认全部无编辑权限
        contactIdList.forEach(id -> {
            Boolean b = resultMap.put(id, false);
        });
        // contactIdList now keeps only the contacts that passed the data permission.
        contactIdList.retainAll(operateAgentIdList);
        //存在满足操作条件的联系人
        if (CollectionUtil.isNotEmpty(contactIdList)) {
            //是否是团队成员
            List<TeamMeberEntity> teamList = teamMeberService.list(
                    new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, contactIdList)
                            .eq(TeamMeberEntity::getDelFlag, "0")
                            .eq(TeamMeberEntity::getPersonId, user.getUserId())
                            .eq(TeamMeberEntity::getBusinessType, "3"));
            Set<Long> existingContactIds = new HashSet<>();
            if (CollectionUtil.isNotEmpty(teamList)) {
                teamList.forEach(team -> {
                    existingContactIds.add(team.getBusinessId());
                    resultMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()) ? true : false);
                });
                contactIdList.removeAll(existingContactIds);
            }
        }
        // Remaining contacts are editable only if the first element resource of the contact
        // management menu lists resourcePath. All of them get the same answer.
        if (!contactIdList.isEmpty()) {
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/lxr/lxrgl", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            if (CollectionUtil.isNotEmpty(elementResourceVos)) {
                if(elementResourceVos.get(0).getPermission() != null){
                    // The permission string is split on commas; "contact_edit,contact_del" with
                    // resourcePath "contact_edit" gives true.
                    resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
                }
            }

            for (Long contactId : contactIdList) {
                try {
                    //在资源路径列表中
                    if (resourceSet.contains(resourcePath)) {
                        resultMap.put(contactId, true);
                    } else {
                        resultMap.put(contactId, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMap.put(contactId, false);
                }
            }
        }
        return resultMap;
    }

    /**
     * <p>
     * 联系人表 相同联系人判断
     * </p>
     *
     * @param dto 入参实体
     * @return 视图
     */
    @Override
    public List<ContactEntity> selectContactRepeatList(ContactDto dto) {
        if(!ToolUtil.isEmpty(dto.getCustomerName()) && !ToolUtil.isEmpty(dto.getMobilePhone())){
            List<ContactEntity> list = this.list(new LambdaQueryWrapper<ContactEntity>()
                    .eq(ContactEntity::getCustomerName, dto.getCustomerName())
                    .eq(ContactEntity::getMobilePhone, dto.getMobilePhone())
                    .eq(ContactEntity::getDelFlag, "0")
            );
            return list;
        }
        return null;
    }

    /**
     * <p>
     * 联系人表 在新增或导入之前判断是否有相同联系人
     * </p>
     *
     * @param dto 入参实体
     * @return 视图
     */
    @Override
    public String contactCheckRepeat(ContactDto dto) {
        if (!ToolUtil.isEmpty(dto.getCustomerId()) && !ToolUtil.isEmpty(dto.getMobilePhone())){
            long companyCount = 0L;
            //新增
            if (ToolUtil.isEmpty(dto.getContactId())) {
                companyCount = this.count(new LambdaQueryWrapper<ContactEntity>()
                        .eq(ContactEntity::getCustomerId, dto.getCustomerId())
                        .eq(ContactEntity::getMobilePhone, dto.getMobilePhone())
                        .eq(ContactEntity::getDelFlag, "0")
                );
            }else {
                ContactEntity contactEntity = this.getById(dto.getContactId());
                //判断修改后的手机号有没有变化
                if(!dto.getMobilePhone().equals(contactEntity.getMobilePhone())){
                    companyCount = this.count(new LambdaQueryWrapper<ContactEntity>()
                            .eq(ContactEntity::getCustomerId, dto.getCustomerId())
                            .eq(ContactEntity::getMobilePhone, dto.getMobilePhone())
                            .eq(ContactEntity::getDelFlag, "0")
                            .ne(ContactEntity::getContactId, dto.getContactId())
                    );
                }
            }
            if (companyCount > 0) {
                return "1";
            }else {
                return "0";
            }
        }
        return "0";
    }


    /**
     * 查询重复联系人集合
     *
     * @param contactDto 联系人请求对象
     * @return
     */
    @Override
    public List<ContactEntity> selectRepeatContactList(ContactDto contactDto) {
        if (ToolUtil.isEmpty(contactDto.getCustomerId())) {
            throw new BaseException("请先选择需要合并的客户");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto dto = contactDataRightModuleService.getCurrentUserRolePermissions();
        contactDto.setDelFlag("0");
        List<ContactEntity> contactEntityList = contactMapper.selectRepeatContactList(contactDto);
        if (CollectionUtil.isEmpty(dto.getPermissionDeptIds())) {
            dto.setPermissionDeptIds(Collections.EMPTY_LIST);
        }
        if (CollectionUtil.isEmpty(contactEntityList)) {
            return null;
        }
        for (ContactEntity contact : contactEntityList) {
            List<Long> teamMemberList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                    .select(TeamMeberEntity::getPersonId)
                    .eq(TeamMeberEntity::getBusinessId, contact.getContactId())
                    .eq(TeamMeberEntity::getDelFlag, "0")
                    .eq(TeamMeberEntity::getBusinessType, "3"), s -> Long.parseLong(s.toString()));
            //负责人
            if (contact.getChargePersonId().equals(user.getUserId())) {
                contact.setRepeat("1");
                continue;
            }
            //所属部门内
            if (dto.getPermissionDeptIds().contains(contact.getOwnDepartment())) {
                contact.setRepeat("2");
                continue;
            }
            if (teamMemberList.size() > 0) {
                //团队成员内
                if (teamMemberList.contains(user.getUserId())) {
                    contact.setRepeat("2");
                    continue;
                }
            }
            List<Map<String, Long>> struList = DataPermission.getStruCache();
            Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
            List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);
            List<Long> deptLongIds = deptIds.stream().map(Long::valueOf).collect(Collectors.toList());

            //上级部门以下
            if (deptLongIds.contains(contact.getOwnDepartment())) {
                contact.setRepeat("3");
                continue;
            }
            contact.setRepeat("4");
        }

        return contactEntityList;
    }

    /**
     * <p>
     * 联系人表 批量变更负责人
     * </p>
     *
     * @param dtos          联系人请求对象
     * @return
     */
    @Override
    @Transactional
    public TransferBatchResultVo contactTransferBatch(List<ContactDto> dtos) {
        // Counters feed the result message: noPermissionNum counts contacts without edit rights,
        // alreadyChargePersonNum counts contacts whose charge person is already the new one.
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        int dtoSize = dtos.size();
        int noPermissionNum = 0;
        int alreadyChargePersonNum = 0;
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();

        // keepFlag and the new charge person come from the first dto and apply to the whole batch;
        // an empty list fails here.
        String keepFlag = dtos.get(0).getKeepFlag();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();

        //新的负责人id、部门id
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        // The new charge person's department becomes each transferred contact's own department.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        String newOwnDepartment = mapDepartment.getDepartmentId().toString();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();

        List<Long> contactIdList = dtos.stream().map(ContactDto::getContactId).collect(Collectors.toList());
        //校验权限（有编辑权限）
        List<ContactEntity> contactEntityList = listByIds(contactIdList);
        // Customer and contact names are copied from the stored rows onto the dtos for messages
        // and records.
        for (ContactDto dto : dtos) {
            for (ContactEntity contactEntity : contactEntityList) {
                if (contactEntity.getContactId().equals(dto.getContactId())) {
                    dto.setCustomerId(contactEntity.getCustomerId());
                    dto.setCustomerName(contactEntity.getCustomerName());
                    dto.setContactName(contactEntity.getContactName());
                }
            }
        }
        List<Long> excludeContactIdList = new ArrayList<>();
        //查询没有编辑权限的ID
        Map<Long, Boolean> operateFlagMap = contactService.editOperateBatch(user, contactEntityList, "contact_edit");
        for (Long contactId : contactIdList) {
            if (!operateFlagMap.get(contactId)) {
                excludeContactIdList.add(contactId);
                noPermissionNum++;
            }
        }
        //移除无权限的联系人数据
        for (Long excludeContactId : excludeContactIdList) {
            dtos = dtos.stream().filter(contact -> !contact.getContactId().equals(excludeContactId)).collect(Collectors.toList());
        }


        //去重并变更状态、负责人等
        contactIdList = dtos.stream().map(ContactDto::getContactId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(contactIdList)) {
            contactEntityList = this.listByIds(contactIdList);
        } else {
            contactEntityList = new ArrayList<>();
        }
        List<ContactDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        for (ContactDto dto : dtos) {
            // Each remaining dto must match a loaded row, or get() throws.
            ContactEntity contactEntity = contactEntityList.stream().filter(object -> Objects.equals(object.getContactId(), dto.getContactId())).findFirst().get();
            // The old charge person is always taken from the stored row when it has one, replacing
            // anything the caller sent.
            if (contactEntity.getChargePersonId() != null) {
                dto.setOldChargePersonId(String.valueOf(contactEntity.getChargePersonId()));
                dto.setOldChargePersonName(contactEntity.getChargePersonName());
            }
            //操作，修改负责人 原负责人ID
            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // When both id and name already equal the new charge person the contact is skipped and
            // counted as a success.
            if (newChargePersonId.equals(oldChargePersonId) && newChargePersonName.equals(oldChargePersonName)) {
                //负责人未变化，不需要进行更新
                alreadyChargePersonNum++;
                continue;
            }
            contactEntity.getContactName();
            Long contactId = dto.getContactId();
            //操作，修改负责人
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setNewChargePersonId(newChargePersonId);
            dto.setNewChargePersonName(newChargePersonName);
            // The contact's own department moves to the new charge person's department.
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setContactId(contactId);
            dtoList.add(dto);
            //组装团队成员
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(contactId);
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        // Success means every dto was transferred or already had the new charge person. Example: 5
        // dtos, 1 without rights, 1 unchanged gives 3 + 1 = 4 of 5, so "转移成功4条，失败1条。失败原因：无权限".
        if (dtoList.size() + alreadyChargePersonNum == dtoSize) {
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        } else {
            resultVo.setTransferResult(false);
            List<String> msgList = new ArrayList<>();
            // For a single dto, only the no-permission case adds a message.
            if (dtoSize == 1) {
                if (noPermissionNum != 0) {
                    msgList.add("转移失败。失败原因：无权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                String msg = String.format("转移成功%d条，失败%d条。失败原因：", (dtoList.size() + alreadyChargePersonNum), (dtoSize - dtoList.size() - alreadyChargePersonNum));
                if (noPermissionNum != 0) {
                    msg += "无权限";
                }
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }

        }
        // With nothing to change, only the result is returned and no data is written.
        if (dtoList.isEmpty()) {
            return resultVo;
        }
        //变更负责人
        contactMapper.updateChargePersonBatch(dtoList);

        // 团队成员处理
        if ("0".equals(keepFlag)) {
            // 不保留原负责人，将原负责人的团队成员字段删除之
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (ContactDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getContactId());
                teamMeberEntity.setDelFlag("1");
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
        } else if ("1".equals(keepFlag)) {
            // 保留原负责人
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (ContactDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getContactId());
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntity.setIsCharge("0");
                teamMeberEntity.setMemberRole("6");
                teamMeberEntity.setModifyPower(null);
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        // 如果新负责人已经是团队成员，则将原团队成员更新为负责人，并设置拥有编辑权限，如果不是团队成员，则在团队成员表新增记录
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<ContactDto> insertMemberDtoList = new ArrayList<>();
        List<ContactDto> updateChargeDtoList = new ArrayList<>();
        for (ContactDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                if (map.get("BUSINESS_ID").equals(dto.getContactId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        // A new charge person who is already a member is promoted in place: charge flag "1",
        // modifyPower "1".
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (ContactDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getContactId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        // Otherwise new rows are inserted for the new charge person. Every dto carries the same
        // change time, so the first one's stands for all.
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId),
                    insertMemberDtoList.stream().map(ContactDto::getContactId).collect(Collectors.toList()),
                    "1", "1",
                    insertMemberDtoList.get(0).getChangeTime(), "3");
        }

        //增加跟进记录
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (ContactDto dto : dtoList) {
            longOldChargePersonIdList.add(Long.parseLong(dto.getOldChargePersonId()));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        this.addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList,
                newChargePersonId, newChargePersonName);

        //发送消息
        for (ContactDto dto : dtoList) {
            dto.getCustomerName();
            String contactName = dto.getContactName();
            Long contactId = dto.getContactId();
            String oldChargePersonId = dto.getOldChargePersonId();
            //通知新负责人
            String title = user.getUserName() + "将联系人负责人转移给您";
            String content = "联系人名称【" + contactName + "】，请及时跟进。";
            EimPushUtil.pushJqxArticleMessage(title, content,"/crm/lxr/lxrxq", dto.getContactId().toString(),
                    Arrays.asList(dto.getNewChargePersonId()));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The unified-message link is the configured CRM base address plus the contact detail
            // route with the id in quotes.
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/contactDetails?row=" +
                    "\"" + dto.getContactId() + "\"";
            String contentUnify = "【转移提醒】" + userName + " 将联系人负责人转移给您，联系人名称【" + contactName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date,
                    user, dto.getNewChargePersonId(), user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
            //通知原负责人
            String oldTitle = userName + "转移了您负责的联系人";
            String oldContent = "联系人名称【" + contactName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            EimPushUtil.pushJqxArticleMessage(oldTitle, oldContent,"/crm/lxr/lxrxq", contactId.toString(),
                    Arrays.asList(oldChargePersonId));
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String oldContentUnify = "【转移提醒】" + userName + "将您负责的联系人【" + contactName + "】转移给" + newOwnDepartmentName +
                    "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(oldAddSysMessageType, oldContentUnify, date,
                    user, oldChargePersonId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(oldAddSysMessageType);

            //IM组装
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("3");
            crmTeamAdminInfoDto.setBusinessId(contactId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        return resultVo;
    }

    /**
     * <p>
     * 增加跟进记录
     * </p>
     *
     * @param dtoList   联系人实体
     * @param newChargePersonId 新负责人id
     * @param newChargePersonName 新负责人名称
     */
    @Override
    public void addTrackRecordBatch(List<ContactDto> dtoList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList,
                                    String newChargePersonId, String newChargePersonName) {
        // oldChargePersonIdList and oldChargePersonNameList must have the same length and order as
        // dtoList, since element i describes dtoList.get(i).
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        for (int i = 0; i < dtoList.size(); i++) {
            ContactDto dto = dtoList.get(i);
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            // In the record, the contact id and name fields hold the new charge person and the
            // old-contact fields hold the previous one. The contact itself goes in typeId and
            // businessName.
            operateRecordDO.setContactId(Long.parseLong(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // The old id is set only when present; the old name is always set, even when null.
            if (HussarUtils.isNotEmpty(oldChargePersonIdList.get(i))) {
                operateRecordDO.setOldContactId(oldChargePersonIdList.get(i));
            }
            operateRecordDO.setOldContactName(oldChargePersonNameList.get(i));
            // Each record gets its own generated id, and all share one timestamp and the current
            // user as creator.
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.CONTACT.getId());
            operateRecordDO.setTypeId(dto.getContactId());
            operateRecordDO.setBusinessName(dto.getContactName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDO.setDelflag("0");
            if (operateRecordDO.getProduceType() == null) {
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            trackRecordList.add(operateRecordDO);
        }
        // All records are saved in one batch call.
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
    }

    /**
     * <p>
     * 联系人表 批量变更所属部门
     * </p>
     *
     * @param dto 部门变更实体
     */
    @Override
    public ApiResponse<String> contactChangeDeptBatch(DeptChangeBatchDto dto) {
        // Needs both a target department id and at least one contact id; otherwise it returns
        // "参数错误" without touching data.
        if (HussarUtils.isNotEmpty(dto.getOwnDepartment()) && CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            List<ContactEntity> contactEntityList = this.list(new LambdaQueryWrapper<ContactEntity>()
                    .in(ContactEntity::getContactId, dto.getObjectIdList())
            );
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            //更改后的所属部门与名称，如果更改前后不一致，记录日志
            String newOwnDeptName = dto.getOwnDepartmentName();
            Long newOwnDeptId = dto.getOwnDepartment();
            boolean changeFlag = false;
            for (ContactEntity contactEntity : contactEntityList) {
                //记录
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // Only contacts whose stored department name differs from the target name get a
                // change record.
                if(!dto.getOwnDepartmentName().equals(contactEntity.getOwnDepartmentName())){
                    String oldOwnDeptName = contactEntity.getOwnDepartmentName();
                    Long oldOwnDeptId = contactEntity.getOwnDepartment();
                    // Records the change when names or ids differ, with empty-and-empty counted as
                    // equal. Old "Sales" against new "Finance" differs and records; a null old
                    // name against an empty new name counts as equal, so only the ids decide.
                    if (!(ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName) ||
                            ((!ToolUtil.isEmpty(oldOwnDeptName)) && oldOwnDeptName.equals(newOwnDeptName))) ||
                            !(ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId) ||
                                    ((!ToolUtil.isEmpty(oldOwnDeptId)) && oldOwnDeptId.equals(newOwnDeptId)))     ) {
                        // 所属部门名称
                        Map<String, Object> field = new HashMap<>();
                        // changeField lists only the department name, while the before and after
                        // maps hold both name and id.
                        field.put("field", ContactEditConstant.OWN_DEPARTMENT_NAME.getField());
                        field.put("fieldName", ContactEditConstant.OWN_DEPARTMENT_NAME.getName());
                        changeField.add(field);
                        before.put(ContactEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                        after.put(ContactEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                        before.put(ContactEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                        after.put(ContactEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                        String changeFieldStr = JSON.toJSONString(changeField);
                        changeFlag = true;
                        String oldJson = JSON.toJSONString(before);
                        String newJson = JSON.toJSONString(after);
                        //根据类型获取名字
                        String businessName = "";
                        CrmBusinessTypeEnum typeEnum = null;
                        businessName = contactEntity.getContactName();
                        // The record is stored as a contact business change, named after the
                        // contact.
                        typeEnum = CrmBusinessTypeEnum.CONTACT;
                        //跟进记录
                        OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
                        trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                        trackRecord.setChangeBefore(oldJson);
                        trackRecord.setChangeAfter(newJson);
                        trackRecord.setChangeField(changeFieldStr);
                        trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                        trackRecord.setBusinessType(typeEnum.getId());
                        trackRecord.setTypeId(contactEntity.getContactId());
                        trackRecord.setBusinessName(businessName);
                        trackRecord.setCreatePerson(user.getUserId());
                        trackRecord.setCreatePersonName(user.getUserName());
                        trackRecord.setCreateTime(date);
                        trackRecord.setChangePerson(user.getUserId());
                        trackRecord.setChangeTime(date);
                        trackRecord.setChangePersonName(user.getUserName());
                        trackRecord.setDelflag("0");
                        // Each record is marked as part of a batch change.
                        trackRecord.setChangeBatch(1);
                        operateRecordDOList.add(trackRecord);
                    }
                }
            }
            //保存更新记录
            this.update(new LambdaUpdateWrapper<ContactEntity>()
                    .in(ContactEntity::getContactId, dto.getObjectIdList())
                    .set(ContactEntity::getOwnDepartment, dto.getOwnDepartment())
                    .set(ContactEntity::getOwnDepartmentName, dto.getOwnDepartmentName())
                    .set(ContactEntity::getChangeTime, date)
                    .set(ContactEntity::getChangePerson, user.getUserId())
                    .set(ContactEntity::getChangePersonName, user.getUserName())
            );
            // Records are saved only when at least one contact changed.
            if(changeFlag){
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

    /**
     * 根据客户id查询联系人列表（客户-组织-人树）
     *
     * @param dto 请求参数
     * @return 数据集
     */
    @Override
    public ContactOrganTreeVo selectContactOrganTreeByCustomer(ContactDto dto) {
        // Builds a tree rooted at the customer, with department names and contacts below it. Only
        // non-deleted contacts are included.
        List<ContactEntity> contactEntityList = this.list(new LambdaQueryWrapper<ContactEntity>()
                .eq(ContactEntity::getCustomerId, dto.getCustomerId())
                .eq(ContactEntity::getDelFlag, "0")
        );
        List<ContactOrganTreeVo> list = new ArrayList<>();
        List<ContactOrganTreeVo> result = new ArrayList<>();
        List<Long> contactIdList = contactEntityList.stream().map(ContactEntity::getContactId).collect(Collectors.toList());

        // Track-record details for all contacts are fetched in one call and stay null when the
        // customer has no contacts.
        List<TrackRecordViewAPIVo> trackRecordViewAPIVoList = null;
        if(CollectionUtil.isNotEmpty(contactIdList)){
            trackRecordViewAPIVoList = trackRecordAPIService.getTrackRecordDetailsBatch(contactIdList, null);
        }

        for (ContactEntity contactEntity : contactEntityList) {
            ContactEntityVo contactEntityVo = new ContactEntityVo();
            BeanUtil.copyProperties(contactEntity, contactEntityVo);
            if (contactEntityVo.getContactId() != null && CollectionUtil.isNotEmpty(trackRecordViewAPIVoList)) {
                // Follow-up count of a contact: records with a non-empty typeId whose
                // relationTypeId equals the contact id. It stays unset when no records exist.
                Long followupCount = trackRecordViewAPIVoList.stream().filter(trackRecordViewAPIVo ->
                        StringUtil.isNotEmpty(trackRecordViewAPIVo.getTypeId()) &&
                                trackRecordViewAPIVo.getRelationTypeId().equals(contactEntityVo.getContactId())).count();
                contactEntityVo.setFollowupCount(followupCount);
            }
            // Every contact becomes a node identified by its contact id.
            ContactOrganTreeVo contactTreeNode = initContactOrganTreeVo(contactEntity.getContactId().toString(), "", true, false, contactEntityVo);
            list.add(contactTreeNode);

            // Each department name gets one organisation node: the list is searched by organName
            // before adding. Contact nodes carry "" as organName, so they never match a real name.
            String department = contactEntity.getDepartment();
            if (ToolUtil.isNotEmpty(department)) {
                List<ContactOrganTreeVo> treeNodeList = list.stream().filter(treeNode1 -> treeNode1.getOrganName().equals(department)).collect(Collectors.toList());
                if (ToolUtil.isEmpty(treeNodeList)) {
                    ContactOrganTreeVo organTreeNode = initContactOrganTreeVo("", department, false, false, null);
                    list.add(organTreeNode);
                }
            }

            // The superior department gets its own node in the same way, shared with any
            // department of the same name.
            String superiorDepartment = contactEntity.getSuperiorDepartment();
            if (ToolUtil.isNotEmpty(superiorDepartment)) {
                List<ContactOrganTreeVo> treeNodeList = list.stream().filter(treeNode1 -> treeNode1.getOrganName().equals(superiorDepartment)).collect(Collectors.toList());
                if (ToolUtil.isEmpty(treeNodeList)) {
                    ContactOrganTreeVo organTreeNode = initContactOrganTreeVo("", superiorDepartment, false, false, null);
                    list.add(organTreeNode);
                }
            }
        }

        // Second pass attaches contacts. A contact goes under the contact named as its direct
        // superior when that node exists, otherwise under its department node.
        for (ContactOrganTreeVo treeNode : list) {
            if (ToolUtil.isNotEmpty(treeNode.getUserFlag()) && treeNode.getUserFlag()) {
                if (ToolUtil.isNotEmpty(treeNode.getContact()) && ToolUtil.isNotEmpty(treeNode.getContact().getDirectSuperior())
                        && list.stream().anyMatch(node1 -> node1.getId().equals(treeNode.getContact().getDirectSuperior()))) {
                    ContactOrganTreeVo node = list.stream().filter(node1 -> node1.getId().equals(treeNode.getContact().getDirectSuperior())).collect(Collectors.toList()).get(0);
                    node.setHasChildren(true);
                    if (ToolUtil.isEmpty(node.getChildren())) {
                        List<ContactOrganTreeVo> treeNodeList = new ArrayList<>();
                        treeNodeList.add(treeNode);
                        node.setChildren(treeNodeList);
                    } else {
                        node.getChildren().add(treeNode);
                    }
                    // A contact under a superior records that contact's id as parentId; one under
                    // a department records the department name.
                    treeNode.setParentId(node.getId());
                } else if (ToolUtil.isNotEmpty(treeNode.getContact()) && ToolUtil.isNotEmpty(treeNode.getContact().getDepartment())) {
                    ContactOrganTreeVo node = list.stream().filter(node1 -> node1.getOrganName().equals(treeNode.getContact().getDepartment())).collect(Collectors.toList()).get(0);
                    node.setHasChildren(true);
                    if (ToolUtil.isEmpty(node.getChildren())) {
                        List<ContactOrganTreeVo> treeNodeList = new ArrayList<>();
                        treeNodeList.add(treeNode);
                        node.setChildren(treeNodeList);
                    } else {
                        node.getChildren().add(treeNode);
                    }
                    treeNode.setParentId(node.getOrganName());
                }
                // A contact with both department and superior department hangs its department node
                // under the superior department node. The parentId check makes this happen once
                // per department.
                if (ToolUtil.isNotEmpty(treeNode.getContact()) && ToolUtil.isNotEmpty(treeNode.getContact().getDepartment())
                        && ToolUtil.isNotEmpty(treeNode.getContact().getSuperiorDepartment())) {
                    ContactOrganTreeVo node = list.stream().filter(node1 -> node1.getOrganName().equals(treeNode.getContact().getDepartment())).collect(Collectors.toList()).get(0);
                    ContactOrganTreeVo nodeSuper = list.stream().filter(node1 -> node1.getOrganName().equals(treeNode.getContact().getSuperiorDepartment())).collect(Collectors.toList()).get(0);
                    if (ToolUtil.isEmpty(node.getParentId())) {
                        nodeSuper.setHasChildren(true);
                        if (ToolUtil.isEmpty(nodeSuper.getChildren())) {
                            List<ContactOrganTreeVo> treeNodeList = new ArrayList<>();
                            treeNodeList.add(node);
                            nodeSuper.setChildren(treeNodeList);
                        } else {
                            nodeSuper.getChildren().add(node);
                        }
                        node.setParentId(nodeSuper.getOrganName());
                    }
                }
            }
        }

        // Nodes still without a parent become the root's children: unattached contacts and
        // top-level department nodes.
        for (ContactOrganTreeVo treeNode : list) {
            if (ToolUtil.isEmpty(treeNode.getParentId())) {
                result.add(treeNode);
            }
        }
        // The root is named after the customer and identified by the customer id; top-level nodes
        // use the customer name as parentId.
        String customerName = customerIncludePoolService.getById(dto.getCustomerId()).getCustomerName();
        ContactOrganTreeVo root = initContactOrganTreeVo("", customerName, false, true, null);
        for (ContactOrganTreeVo treeVo : result) {
            treeVo.setParentId(root.getOrganName());
        }
        root.setId(dto.getCustomerId().toString());
        root.setChildren(result);
        root.setHasChildren(true);
        return root;
    }

    /**
     * ContactOrganTreeVo 初始化
     * @param id id
     * @param organName 机构名称
     * @param userFlag 是否是用户
     * @param hasChildren 是否有子节点
     * @param contact 联系人实体
     * @return
     */
    public ContactOrganTreeVo initContactOrganTreeVo(String id, String organName, Boolean userFlag, Boolean hasChildren, ContactEntityVo contact) {
        ContactOrganTreeVo contactTreeNode = new ContactOrganTreeVo();
        // Contact nodes get the id and an empty organName; organisation nodes get the name and an
        // empty id. Lookups elsewhere in this class depend on these empty strings. Both kinds
        // start with hasChildren false.
        if (userFlag) {
            contactTreeNode.setUserFlag(true);
            contactTreeNode.setOrganName("");
            contactTreeNode.setHasChildren(false);
            contactTreeNode.setContact(contact);
            contactTreeNode.setId(id);
        } else {
            contactTreeNode.setUserFlag(false);
            contactTreeNode.setHasChildren(false);
            contactTreeNode.setOrganName(organName);
            contactTreeNode.setId("");
        }
        return contactTreeNode;
    }

    /**
     * <p>
     * 联系人表 批量变更所属部门（按负责人）
     * </p>
     *
     * @param dto 请求对象
     */
    @Override
    public ApiResponse<String> contactChangeDeptByChargePersonBatch(DeptChangeBatchDto dto) {
        // Moves each contact to its charge person's department; only a non-empty id list is
        // required.
        if (CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            //查询条件
            List<ContactEntity> contactEntityList = this.list(new LambdaQueryWrapper<ContactEntity>()
                    .in(ContactEntity::getContactId, dto.getObjectIdList())
            );
            //验证负责人是否存在
            for (ContactEntity contactEntity : contactEntityList) {
                if (ToolUtil.isEmpty(contactEntity.getChargePersonId())) {
                    throw new HussarException("联系人负责人不存在！");
                }
            }
            //更新后的所属部门与名称，如果更改前后不一致，记录日志
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            // Department id and alias for all charge persons, fetched in one query.
            List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(
                    contactEntityList.stream().map(ContactEntity::getChargePersonId).collect(Collectors.toList()));
            boolean changeFlag = false;
            for (ContactEntity contactEntity : contactEntityList) {
                //记录
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // The first row whose USER_ID equals the contact's charge person gives the new
                // department. A charge person with no row makes get(0) throw.
                Map<String, Object> userMap = userInfoList.stream().filter(map -> map.get("USER_ID").equals(contactEntity.getChargePersonId())).collect(Collectors.toList()).get(0);
                Long newOwnDeptId = (Long) userMap.get("DEPARTMENT_ID");
                String newOwnDeptName = (String) userMap.get("ORGAN_ALIAS");
                // Only a different department name triggers the record and the entity change; the
                // old-versus-new rule matches contactChangeDeptBatch.
                if (!newOwnDeptName.equals(contactEntity.getOwnDepartmentName())) {
                    String oldOwnDeptName = contactEntity.getOwnDepartmentName();
                    Long oldOwnDeptId = contactEntity.getOwnDepartment();
                    if (!(ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName) ||
                            ((!ToolUtil.isEmpty(oldOwnDeptName)) && oldOwnDeptName.equals(newOwnDeptName))) ||
                            !(ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId) ||
                                    ((!ToolUtil.isEmpty(oldOwnDeptId)) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        Map<String, Object> field = new HashMap<>();
                        field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                        field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                        changeField.add(field);
                        before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                        after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                        before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                        after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                        String changeFieldStr = JSON.toJSONString(changeField);
                        changeFlag = true;
                        String oldJson = JSON.toJSONString(before);
                        String newJson = JSON.toJSONString(after);
                        //根据类型获取名字
                        String businessName = "";
                        CrmBusinessTypeEnum typeEnum = null;
                        businessName = contactEntity.getContactName();
                        typeEnum = CrmBusinessTypeEnum.CONTACT;
                        //跟进记录
                        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                        operateRecordDO.setChangeBefore(oldJson);
                        operateRecordDO.setChangeAfter(newJson);
                        operateRecordDO.setChangeField(changeFieldStr);
                        operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                        operateRecordDO.setBusinessType(typeEnum.getId());
                        operateRecordDO.setTypeId(contactEntity.getContactId());
                        operateRecordDO.setBusinessName(businessName);
                        operateRecordDO.setCreatePerson(user.getUserId());
                        operateRecordDO.setCreatePersonName(user.getUserName());
                        operateRecordDO.setCreateTime(date);
                        operateRecordDO.setChangePerson(user.getUserId());
                        operateRecordDO.setChangeTime(date);
                        operateRecordDO.setChangePersonName(user.getUserName());
                        operateRecordDO.setDelflag("0");
                        operateRecordDO.setChangeBatch(1);
                        operateRecordDOList.add(operateRecordDO);
                        //更新实体部门信息
                        contactEntity.setOwnDepartment(newOwnDeptId);
                        contactEntity.setOwnDepartmentName(newOwnDeptName);
                        contactEntity.setChangeTime(date);
                        contactEntity.setChangePerson(user.getUserId());
                        contactEntity.setChangePersonName(user.getUserName());
                    }
                }
            }
            //保存
            this.updateBatchById(contactEntityList);
            // Change records are saved only when at least one contact moved.
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

}
