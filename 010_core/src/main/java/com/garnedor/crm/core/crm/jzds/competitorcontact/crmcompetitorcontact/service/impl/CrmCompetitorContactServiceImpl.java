/*
 * Service for competitor contacts that backs a paged table query, a single-record form load and a
 * combined insert-or-update. The paged query turns the caller's sort items into an order-rule
 * string, keeping only columns known to the entity's table metadata. It also fetches the current
 * user's permissions and hands both to the mapper. On update, the save path compares the incoming
 * record with the stored one and writes one change log per differing field. On insert, it stamps
 * creator fields, then adds a creation log and a team member. Both paths finish by pushing the
 * record's security level to files and tasks.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.competitorcontact.service.ICompetitorContactDataRightModuleService;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dao.CrmCompetitorContactMapper;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CrmCompetitorContactCrmcompetitorcontactdataset1;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.CrmCompetitorContactService;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.ICompetitorContactService;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.vo.CrmCompetitorContactPageVO;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 数据源 服务实现类
 * </p>
 *
 */
@Service(value = "crm.jzds.competitorcontact.crmcompetitorcontact.CrmCompetitorContactServiceImpl")
@HussarTokenDs
public class CrmCompetitorContactServiceImpl extends HussarServiceImpl<CrmCompetitorContactMapper, CrmCompetitorContact> implements CrmCompetitorContactService {
    private static final Logger logger = LoggerFactory.getLogger(CrmCompetitorContactServiceImpl.class);
    /**
     * Code set on every successful page response.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key under which the built sort string is passed to SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes appended after a column name; the trailing ';' separates consecutive sort entries.
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    @Resource
    private ITaskAPIService taskAPIService;

    /**
     * Supplies the current user's row/column permissions that the paged query passes to the
     * mapper.
     */
    @Resource
    private ICompetitorContactDataRightModuleService competitorContactDataRightModuleService;

    /**
     * The map is copied into an entity, which becomes the wrapper's entity. Under MyBatis-Plus
     * default entity handling, its non-null fields turn into equality conditions on the listed
     * rows.
     */
    public List<CrmCompetitorContact> getByMap(Map<String, Object> map) {
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmCompetitorContact.class)));
    }

    @Autowired
    private CrmCompetitorContactMapper crmCompetitorContactMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Used here only to build the operate-log records for field changes.
     */
    @Autowired
    private CrmOpportunity2Service crmOpportunity2Service;

    @Autowired
    private TeamMeberService teamMeberService;

    /**
     * Applies concatMobilePhone to each row returned by the paged query before it is sent back.
     */
    @Autowired
    private ICompetitorContactService competitorContactService;

    @Override
    public ApiResponse<CrmCompetitorContactPageVO> hussarQuerycrmCompetitorContactCondition_1Page(CrmCompetitorContactCrmcompetitorcontactdataset1 crmcompetitorcontactdataset1) {
        try {
            CrmCompetitorContactPageVO crmCompetitorContactPageVO = new CrmCompetitorContactPageVO();
            // Page number and size come straight from the request; the same object later carries
            // the total row count.
            Page<CrmCompetitorContact> pager = new Page<>(crmcompetitorcontactdataset1.getCurrent(), crmcompetitorcontactdataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // When orders is null, no orderRule key is put at all; when it is non-null, the key is
            // always present.
            if (crmcompetitorcontactdataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmcompetitorcontactdataset1.getOrders()) {
                    // Columns absent from the entity's table metadata are skipped, so only known
                    // fields reach the order string.
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
                    // Example: orders [name asc, phone desc] with both sortable produce
                    // "name,asc;phone,desc;". If no column passes, the single entry is an empty
                    // string.
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // Permissions are read for the session user, so the same request can return different
            // rows for different users.
            PermissionDto permissionDto = competitorContactDataRightModuleService.getCurrentUserRolePermissions();
            QueryWrapper<CrmCompetitorContact> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCompetitorContact(), parameterMap);
            // Rows come back already limited to the page; the total is read from pager afterwards,
            // which relies on the query having filled it.
            List<CrmCompetitorContact> list = crmCompetitorContactMapper.hussarQuerycrmCompetitorContactCondition_1Page(pager, crmcompetitorcontactdataset1, queryWrapper, permissionDto);
            for (CrmCompetitorContact competitorContact : list) {
                competitorContactService.concatMobilePhone(competitorContact);
            }
            crmCompetitorContactPageVO.setData(list);
            crmCompetitorContactPageVO.setCount(pager.getTotal());
            crmCompetitorContactPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCompetitorContactPageVO);
        } catch (Exception e) {
            // Any failure, including one from the permission lookup or row post-processing, is
            // rethrown wrapped with a fixed table-query message.
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Matches case-insensitively against both the Java property and the database column of the key
     * and of every mapped field. For a field with property aB and column a_b, both "AB" and "A_B"
     * are accepted.
     */
    private static boolean isSortableColumn(String column) {
        TableInfo tableInfo = TableInfoHelper.getTableInfo(CrmCompetitorContact.class);
        // A null column, or an entity without registered table metadata, rejects the sort item.
        if (column == null || tableInfo == null) {
            return false;
        }
        if (column.equalsIgnoreCase(tableInfo.getKeyProperty()) || column.equalsIgnoreCase(tableInfo.getKeyColumn())) {
            return true;
        }
        for (TableFieldInfo fieldInfo : tableInfo.getFieldList()) {
            if (column.equalsIgnoreCase(fieldInfo.getProperty()) || column.equalsIgnoreCase(fieldInfo.getColumn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * getById returns null when no row has this id, and that null is passed to success unchanged.
     */
    @Override
    public ApiResponse<CrmCompetitorContact> formQuery(String id) {

        try {
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmCompetitorContact crmCompetitorContact) {
        try {
            // True when the record is new: either no id was given or no stored row has it. It is
            // computed before saving because afterwards the row always exists.
            boolean flag = crmCompetitorContact.getCompetitorContactId() == null
                    || this.getById(crmCompetitorContact.getCompetitorContactId()) == null;

            // 该条数据为修改记录
            if (crmCompetitorContact.getCompetitorContactId() != null && this.getById(crmCompetitorContact.getCompetitorContactId()) != null) {
                crmCompetitorContact.setChangePerson(BaseSecurityUtil.getUser().getId());
                crmCompetitorContact.setChangeTime(LocalDateTime.now());
                // Spaces are removed before the comparisons below, so both the saved value and the
                // logged new value are stripped. "138 0013 8000" becomes "13800138000".
                crmCompetitorContact.setMobilePhone(crmCompetitorContact.getMobilePhone() == null ? null : crmCompetitorContact.getMobilePhone().replace(" ",""));
                crmCompetitorContact.setTelephone(crmCompetitorContact.getTelephone() == null ? null : crmCompetitorContact.getTelephone().replace(" ",""));
                crmCompetitorContact.setEmail(crmCompetitorContact.getEmail() == null ? null : crmCompetitorContact.getEmail().replace(" ",""));
                // Any trackTime sent in with the update is cleared before saving.
                crmCompetitorContact.setTrackTime(null);


                // One timestamp is shared by all change logs of this save, so they carry the same
                // time.
                LocalDateTime date = LocalDateTime.now();
                // 获取修改前的记录
                CrmCompetitorContact oldCompetitorContact = this.getById(crmCompetitorContact.getCompetitorContactId());

                // 记录对比：姓名
                if ((!ToolUtil.isEmpty(crmCompetitorContact.getCompetitorContactName())
                        || !ToolUtil.isEmpty(oldCompetitorContact.getCompetitorContactName()))
                        && !Objects.equals(crmCompetitorContact.getCompetitorContactName(), oldCompetitorContact.getCompetitorContactName())) {
                    OperateRecordAPIVo operateRecordDO =
                            crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                                    oldCompetitorContact.getCompetitorContactName(), crmCompetitorContact.getCompetitorContactName(),
                                    "姓名");
                    // Each log is attached to the contact's id and current name, with the
                    // competitor id and contact id as related ids.
                    operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.COMPETITOR_CONTACT,
                            crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getCompetitorContactName(),
                            date, false, Arrays.asList(crmCompetitorContact.getCompetitorId(), crmCompetitorContact.getCompetitorContactId()));
                }
                // 记录对比：手机号
                if ((!ToolUtil.isEmpty(crmCompetitorContact.getMobilePhone())
                        || !ToolUtil.isEmpty(oldCompetitorContact.getMobilePhone()))
                        && !Objects.equals(crmCompetitorContact.getMobilePhone(), oldCompetitorContact.getMobilePhone())) {
                    OperateRecordAPIVo operateRecordDO =
                            crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                                    oldCompetitorContact.getMobilePhone(), crmCompetitorContact.getMobilePhone(), "手机");
                    operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.COMPETITOR_CONTACT,
                            crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getCompetitorContactName(),
                            date, false, Arrays.asList(crmCompetitorContact.getCompetitorId(), crmCompetitorContact.getCompetitorContactId()));
                }
                // 记录对比：电话
                if ((!ToolUtil.isEmpty(crmCompetitorContact.getTelephone())
                        || !ToolUtil.isEmpty(oldCompetitorContact.getTelephone()))
                        && !Objects.equals(crmCompetitorContact.getTelephone(), oldCompetitorContact.getTelephone())) {
                    OperateRecordAPIVo operateRecordDO =
                            crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                                    oldCompetitorContact.getTelephone(), crmCompetitorContact.getTelephone(), "电话");
                    operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.COMPETITOR_CONTACT,
                            crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getCompetitorContactName(),
                            date, false, Arrays.asList(crmCompetitorContact.getCompetitorId(), crmCompetitorContact.getCompetitorContactId()));
                }
                // 记录对比：邮箱
                if ((!ToolUtil.isEmpty(crmCompetitorContact.getEmail())
                        || !ToolUtil.isEmpty(oldCompetitorContact.getEmail()))
                        && !Objects.equals(crmCompetitorContact.getEmail(), oldCompetitorContact.getEmail())) {
                    OperateRecordAPIVo operateRecordDO =
                            crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                                    oldCompetitorContact.getEmail(), crmCompetitorContact.getEmail(), "邮箱");
                    operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.COMPETITOR_CONTACT,
                            crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getCompetitorContactName(),
                            date, false, Arrays.asList(crmCompetitorContact.getCompetitorId(), crmCompetitorContact.getCompetitorContactId()));
                }

                // 记录对比：数据密级
                if ((!ToolUtil.isEmpty(crmCompetitorContact.getSecurityLevel())
                        || !ToolUtil.isEmpty(oldCompetitorContact.getSecurityLevel()))
                        && !Objects.equals(crmCompetitorContact.getSecurityLevel(), oldCompetitorContact.getSecurityLevel())) {
                    // Levels are stored as integers but logged as dictionary labels. Level 2 is
                    // matched against the entry whose value is "2".
                    List<DicSingle> list = sysDicRefService.getDictByType("security_level");
                    Integer oldSecurityLevel = oldCompetitorContact.getSecurityLevel();
                    Integer newSecurityLevel = crmCompetitorContact.getSecurityLevel();
                    // If a level has no dictionary entry (including a null level, which becomes
                    // "null"), its label stays empty in the log.
                    String oldLabel = "";
                    String newLabel = "";
                    for (DicSingle dicSingle : list) {
                        if (dicSingle.getValue().equals(String.valueOf(oldSecurityLevel))) {
                            oldLabel = dicSingle.getLabel();
                            break;
                        }
                    }
                    for (DicSingle dicSingle : list) {
                        if (dicSingle.getValue().equals(String.valueOf(newSecurityLevel))) {
                            newLabel = dicSingle.getLabel();
                            break;
                        }
                    }

                    OperateRecordAPIVo operateRecordDO =
                            crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                                    oldLabel, newLabel, "数据密级");
                    operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.COMPETITOR_CONTACT,
                            crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getCompetitorContactName(),
                            date, false, Arrays.asList(crmCompetitorContact.getCompetitorId(), crmCompetitorContact.getCompetitorContactId()));
                }
            }
            // 该条数据为新增记录
            else {
                // New records get creator and changer set to the same current user.
                crmCompetitorContact.setCreatePerson(BaseSecurityUtil.getUser().getId());
                crmCompetitorContact.setCreateTime(LocalDateTime.now());
                crmCompetitorContact.setChangePerson(BaseSecurityUtil.getUser().getId());
                crmCompetitorContact.setChangeTime(LocalDateTime.now());
            }

            // MyBatis-Plus inserts when the id is null or not found, otherwise updates. The steps
            // after this read the id from the entity, so a new row's assigned key is used.
            this.saveOrUpdate(crmCompetitorContact);

            // These three calls run on both insert and update, passing the id and the saved
            // security level.
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getSecurityLevel());
            taskAPIService.updateTaskSecurityLevel(crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getSecurityLevel());
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getSecurityLevel());
            // Only new records get the creation log (no field-change record) and an initial team
            // member built from the charge person. Here the related ids are in the order contact
            // id, competitor id.
            if (flag) {
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.COMPETITOR_CONTACT,
                        crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getCompetitorContactName(), LocalDateTime.now(), false, Arrays.asList(crmCompetitorContact.getCompetitorContactId(), crmCompetitorContact.getCompetitorId()));

                teamMeberService.insertTeamMember(crmCompetitorContact.getChargePersonName(),
                        crmCompetitorContact.getChargePersonId(),
                        crmCompetitorContact.getCompetitorContactId(),
                        "1", "1", LocalDateTime.now(), "21");
            }

            // The response body is the record id as text, with an empty message.
            return ApiResponse.success(String.valueOf(crmCompetitorContact.getCompetitorContactId()), "");
        } catch (Exception e) {
            // Any failure in the save, logs or follow-up updates surfaces as one wrapped exception
            // rather than an error response.
            throw new HussarException("新增或修改失败", e);
        }
    }


}
