/*
 * Copies departments and staff from an external database into the local organ, structure and user
 * tables, then refreshes the organization data. Each external id gets a new local id from the
 * snowflake generator, and an id that matches an existing structure row or user keeps that row's
 * local id instead. Because of this, later records that point to the same parent resolve to the
 * same local id. The fetched records are split into update and insert entities for each table and
 * written in a fixed order. After that the run assigns a role to new users, rebuilds the
 * data-permission caches and marks leavers. The organization refresh runs last, guarded by a cache
 * marker, and any exception marks the transaction for rollback.
 */
package com.garnedor.crm.core.job.service.impl;

import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.job.dao.SyncOrganAndUserMapper;
import com.garnedor.crm.core.job.model.SyncSysStru;
import com.garnedor.crm.core.job.service.SyncOrgAndUserService;
import com.garnedor.crm.core.job.util.JDBCUtil;
import com.garnedor.hussar.authorization.organ.model.SysOrgan;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.IHussarBaseOrganizationService;
import com.garnedor.hussar.authorization.organ.service.ISysOrganService;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUserRole;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUserRoleService;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.core.util.SpringContextHolder;
import com.garnedor.hussar.platform.core.utils.DateTimeUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.cache.util.HussarCacheUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.workflow.task.datasync.config.SnowflakeIDGenerator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 组织机构和用户同步服务实现类
 */
@Service
public class SyncOrgAndUserServiceImpl implements SyncOrgAndUserService {

    // 引入日志
    private static Logger log = LogManager.getLogger(SyncOrgAndUserServiceImpl.class);

    @Resource
    private ISysOrganService organService;

    @Resource
    private ISysStruService struService;

    @Resource
    private ISysUsersService usersService;

    /**
     * Supplies the existing structure rows, inserts new structure rows in bulk from plain maps,
     * and updates the status of leavers.
     */
    @Resource
    private SyncOrganAndUserMapper organAndUserMapper;

    /**
     * Each getNextId call yields one new local id, used through getLongIdMap for departments and
     * users alike.
     */
    @Autowired
    private SnowflakeIDGenerator idGenerator;

    /**
     * Used only for users inserted in this run; existing users keep their roles.
     */
    @Resource
    private ISysUserRoleService sysUserRoleService;

    /**
     * <p>
     * 同步外部库的部门及人员数据到本地组织机构、结构关系和用户表，并刷新组织机构
     * </p>
     *
     * @return 执行结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ProcessResult saveOrUpdateOrgAndUser() throws SQLException {
        // Order matters: both id maps must exist before the existing-row scan overwrites entries,
        // and the department id map must be complete before the user builders look up parent ids.
        log.info("同步开始时间：{}", DateUtil.formatDateTime(new Date()));
        // The try-with-resources closes the external connection when the block ends, including
        // when an exception reaches the outer catch.
        try (Connection conn = JDBCUtil.getConnection()) {
            // 1. 获取新的部门及人员
            // 获取部门
            Map<String, Map<String, Object>> deptMap = getSyncOrg(conn);
            // 获取人员
            Map<String, Map<String, Object>> userMap = getSyncUser(conn);

            // 2. 生成新的id
            Map<String, Long> userIdMap = getLongIdMap(userMap);
            // A fresh id is drawn for every fetched key, even one that step 3.1 then replaces. For
            // example, 3 departments make 3 generator calls even if all 3 already exist.
            Map<String, Long> deptIdMap = getLongIdMap(deptMap);

            // 3. 查询已存在的表数据
            List<SyncSysStru> oldStruList = organAndUserMapper.getStruList(2);


            // 3.1. 判断这条数据本地库是否存在，根据本地现有机构数据，修改拉取过来的部门映射map
            Map<String, Object> struUpdateMap = new HashMap<>();
            // A matching row swaps the generated id in deptIdMap for the stored local id, so
            // updates target that row and children resolve their parent to it. struUpdateMap is
            // used only as a key set.
            for (SyncSysStru stru : oldStruList) {
                if (StringUtil.isNotBlank(stru.getStruId()) &&  deptIdMap.containsKey(stru.getStruId())) {
                    // 数据已存在，将这条数据放入更新结构表map对象当中
                    deptIdMap.put(stru.getStruId(), stru.getId());
                    struUpdateMap.put(stru.getStruId(), null);
                }
            }
            // Loads every local user and matches on char1, which getInsertUserFromUser fills with
            // the external id. A user inserted in one run is therefore found here in the next run.
            List<SysUsers> oldUserList = usersService.list();
            Map<String, Object> userUpdateMap = new HashMap<>();
            for (SysUsers user : oldUserList) {
                if (StringUtil.isNotBlank(user.getChar1()) && userIdMap.containsKey(user.getChar1())) {
                    // 数据已存在，将数据存入更新用户id map对象中
                    userIdMap.put(user.getChar1(), user.getId());
                    userUpdateMap.put(user.getChar1(), null);
                }
            }

            // 4. 遍历拉取过来的部门map对象
            // 存储组织机构对象可插入和可更新的数据
            List<SysOrgan> insertOrganList = new ArrayList<>();
            List<SysOrgan> updateOrganList = new ArrayList<>();
            // 存储组织机构结构关系表可插入和可更新的数据
            List<Map<String, Object>> insertStruList = new ArrayList<>();
            List<SysStru> updateStruList = new ArrayList<>();
            // The listed department is skipped on both branches, so no organ or structure row is
            // written for it. Its id still stays in deptIdMap, so child departments and users
            // resolve their parent to that id.
            for (Map.Entry<String, Map<String, Object>> dept : deptMap.entrySet()) {
                // 判断这个部门数据是否存在，存在则采用更新方法，不存在采用插入方法，过滤部门id为5AA3D70B-14F9-4A44-8652-3C29DACB70DE的部门，这个部门不做处理
                if (struUpdateMap.containsKey(dept.getKey()) && !dept.getKey().equals("5AA3D70B-14F9-4A44-8652-3C29DACB70DE")) {
                    // 更新法
                    // 分别生成Organ和stru的更新类
                    updateOrganList.add(getUpdateOrganFromDept(dept.getValue(), deptIdMap));
                    // updateStruList collects structure updates for departments here and for users
                    // in step 5, so both are saved in one batch.
                    updateStruList.add(getUpdateStruFromDept(dept.getValue(), deptIdMap));
                } else if (!dept.getKey().equals("5AA3D70B-14F9-4A44-8652-3C29DACB70DE")){
                    // 插入法
                    insertOrganList.add(getInsertOrganFromDept(dept.getValue(), deptIdMap));
                    // getInsertStruFromDept adds its keys to the fetched department map itself and
                    // returns that same object.
                    insertStruList.add(getInsertStruFromDept(dept.getValue(), deptIdMap));
                }
            }

            // 5. 遍历用户map对象
            List<SysUsers> insertUserList = new ArrayList<>();
            List<SysUsers> updateUserList = new ArrayList<>();
            // On the insert path the organ, structure and user rows all get the same id from
            // userIdMap. The update path writes structure and user rows only, with no organ
            // entity.
            for (Map.Entry<String, Map<String, Object>> user : userMap.entrySet()) {
                if (userUpdateMap.containsKey(user.getKey())) {
                    // 更新方法，生成stru和user的更新类
                    updateStruList.add(getUpdateStruFromUser(user.getValue(), userIdMap, deptIdMap));
                    updateUserList.add(getUpdateUserFromUser(user.getValue(), userIdMap, deptIdMap));
                } else {
                    // 插入法 生成organ、插入的stru和user类
                    insertOrganList.add(getInsertOrgFromUser(user.getValue(), userIdMap, deptIdMap));
                    insertStruList.add(getInsertStruFromUser(user.getValue(), userIdMap, deptIdMap));
                    insertUserList.add(getInsertUserFromUser(user.getValue(), userIdMap, deptIdMap));
                }
            }

            // 6. 执行操作
            if (insertStruList.size() > 0) {
                // Structure inserts go through the mapper as maps, and the call is skipped when
                // there are none. The saveOrUpdateBatch calls below run even with empty lists.
                organAndUserMapper.insertSysStru(insertStruList);
            }
            struService.saveOrUpdateBatch(updateStruList);
            // One list per table holds both updates and inserts, so each table gets a single
            // saveOrUpdateBatch call. Structure rows are written first, then organs, then users.
            updateOrganList.addAll(insertOrganList);
            organService.saveOrUpdateBatch(updateOrganList);
            updateUserList.addAll(insertUserList);
            usersService.saveOrUpdateBatch(updateUserList);
            // 分配角色
            if (insertUserList.size() > 0) {
                // Each user's id was set from userIdMap before the save, so the role rows point at
                // the ids just written.
                List<SysUserRole> userRoles = getInsertUserRole(insertUserList);
                sysUserRoleService.saveBatch(userRoles);
            }
            // 数据权限相关配置初始化
            DataPermission.setStruCache();
            DataPermission.setStruCacheCopy();
            // 7. 更新离职人员状态
            organAndUserMapper.updateLeaveDeptStatus();
            log.info("同步结束时间：{}", DateUtil.formatDateTime(new Date()));

            // 8.刷新组织机构
            // 缓存键值
            String cacheKey = "hussarOrganizationJob";
            // A cached marker blocks a second refresh while one is running. It is checked and set
            // in one step; a run that finds it set fails without touching it.
            synchronized (SyncOrgAndUserServiceImpl.class) {
                // The marker is checked only after all writes above. A run that finds it set
                // throws a BaseException, which the outer catch turns into a rollback of those
                // writes and a failed result.
                Object object = HussarCacheUtil.get("refresh_organ", cacheKey);
                if (object != null) {
                    log.error("上一次刷新组织机构还未执行完毕！");
                    throw new BaseException("上一次刷新组织机构还未执行完毕！");
                }
                HussarCacheUtil.put("refresh_organ", cacheKey, "hussarOrganizationJob");
            }
            try {
                // The finally block removes this run's marker even when the refresh fails, so a
                // failure cannot leave it set.
                IHussarBaseOrganizationService hussarBaseOrganizationService = SpringContextHolder.getBean(IHussarBaseOrganizationService.class);
                // The service is fetched from the Spring context at call time rather than injected
                // as a field.
                hussarBaseOrganizationService.refreshOrgan();
            } catch (Exception e) {
                log.error("刷新组织机构出错",e);
                // The rethrow sends the failure to the outer catch, which rolls the transaction
                // back. The finally block still removes the marker first.
                throw e;
            } finally {
                HussarCacheUtil.evict("refresh_organ", cacheKey);
            }
        } catch (Exception e) {
            // Every exception ends here, including SQLException and failures while closing the
            // connection, so the method returns a result instead of throwing.
            e.printStackTrace();
            log.error(e.getMessage());
            // The exception is swallowed rather than thrown, so the rollbackFor setting on the
            // annotation never fires. Rollback has to be requested explicitly here.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // The message may be null for exceptions that carry none, such as a
            // NullPointerException.
            return new ProcessResult(false, e.getMessage());
        }
        return new ProcessResult(true);
    }

    /**
     * <p>
     *  获取组织机构更新实体类
     * </p>
     *
     * @return 组织机构实体类
     */
    private SysOrgan getUpdateOrganFromDept(Map<String, Object> deptMap, Map<String, Long> deptIdMap) {
        SysOrgan sysOrgan = new SysOrgan();
        // The id comes from deptIdMap, which holds the existing local id for departments matched
        // in step 3.1. A null orgCode or orgName throws on toString, which fails the whole run.
        sysOrgan.setId(deptIdMap.get(deptMap.get("orgId").toString()));
        sysOrgan.setOrganCode(deptMap.get("orgCode").toString());
        sysOrgan.setOrganName(deptMap.get("orgName").toString());
        // Only the first 10 characters are kept, for example "2021-05-03 08:00:00.0" becomes
        // "2021-05-03". A null value takes the fixed default, and a value shorter than 10
        // characters throws. The update entity leaves organType, delFlag and createTime unset.
        sysOrgan.setBeginDate(deptMap.get("beginDate") == null ? "2022-01-01" : deptMap.get("beginDate").toString().substring(0, 10));
        sysOrgan.setEndDate(deptMap.get("endDate") == null ? "2032-01-01" : deptMap.get("endDate").toString().substring(0, 10));
        sysOrgan.setShortName(deptMap.get("shortName") == null ? "" : deptMap.get("shortName").toString());
        return sysOrgan;
    }

    /**
     * <p>
     *  获取组织机构插入实体类
     * </p>
     *
     * @return 组织机构实体类
     */
    private SysOrgan getInsertOrganFromDept(Map<String, Object> deptMap, Map<String, Long> deptIdMap) {
        SysOrgan sysOrgan = new SysOrgan();
        sysOrgan.setId(deptIdMap.get(deptMap.get("orgId").toString()));
        sysOrgan.setOrganCode(deptMap.get("orgCode").toString());
        sysOrgan.setOrganName(deptMap.get("orgName").toString());
        // Department organ rows are type "2". Organ rows built for users in getInsertOrgFromUser
        // are type "9".
        sysOrgan.setOrganType("2");
        sysOrgan.setBeginDate(deptMap.get("beginDate") == null ? "2022-01-01" : deptMap.get("beginDate").toString().substring(0, 10));
        sysOrgan.setEndDate(deptMap.get("endDate") == null ? "2032-01-01" : deptMap.get("endDate").toString().substring(0, 10));
        sysOrgan.setShortName(deptMap.get("shortName") == null ? "" : deptMap.get("shortName").toString());
        sysOrgan.setDelFlag("0");
        // CREATEDATE is parsed as fetched, without the padding or truncation used for user dates.
        // A null value throws.
        sysOrgan.setCreateTime(DateTimeUtil.parseDateTime(deptMap.get("createTime").toString()));
        return sysOrgan;
    }

    /**
     * <p>
     *  获取组织机构关系结构更新实体类
     * </p>
     *
     * @return 组织机构结构关系实体类
     */
    private SysStru getUpdateStruFromDept(Map<String, Object> deptMap, Map<String, Long> deptIdMap) {
        SysStru sysStru = new SysStru();
        // The structure row takes the same id as its organ row, because both read deptIdMap with
        // the same orgId.
        sysStru.setId(deptIdMap.get(deptMap.get("orgId").toString()));
        sysStru.setOrganAlias(deptMap.get("orgName").toString());
        // As on the insert path, a null parentId falls back to 11L. A parent outside deptIdMap
        // leaves the parent id null.
        sysStru.setParentId(deptMap.get("parentId") == null ? Long.valueOf(11L) : deptIdMap.get(deptMap.get("parentId").toString()));
        return sysStru;
    }

    /**
     * <p>
     *  获取组织机构结构关系插入数据
     * </p>
     *
     * @return 组织机构结构关系插入数据map
     */
    private Map<String, Object> getInsertStruFromDept(Map<String, Object> deptMap, Map<String, Long> deptIdMap) {
        // The map is not a copy: the entry held in deptMap gains these keys. The returned map
        // keeps all the fetched columns (orgId, orgName, createTime, showOrder and so on)
        // alongside the computed ids.
        Map<String, Object> map = deptMap;
        map.put("isEmployee","0");
        map.put("struType", "2");
        map.put("idLong", deptIdMap.get(deptMap.get("orgId").toString()));
        // A null parent, or one that is not a fetched department, falls back to 11L.
        map.put("parentLong", deptMap.get("parentId") == null ? 11L : deptIdMap.getOrDefault(deptMap.get("parentId").toString(), 11L).longValue());
        // Departments get struLevel 2 and struType "2". Users get struLevel 4 and struType "9" in
        // getInsertStruFromUser.
        map.put("struLevel", 2);
        map.put("positionid", "");
        return map;
    }

    /**
     * <p>
     *  获取人员对应的organ更新实体类
     * </p>
     *
     * @return 组织机构实体类
     */
    private SysOrgan getUpdateOrgFromUser(Map<String, Object> userMap, Map<String, Long> userIdMap,
                                             Map<String, Long> deptIdMap) {
        SysOrgan sysOrgan = new SysOrgan();
        sysOrgan.setId(userIdMap.get(userMap.get("userid").toString()));
        sysOrgan.setOrganName(userMap.get("orgName").toString());
        return sysOrgan;
    }

    /**
     * <p>
     *  获取人员对应的organ插入实体类
     * </p>
     *
     * @return 组织机构实体类
     */
    private SysOrgan getInsertOrgFromUser(Map<String, Object> userMap, Map<String, Long> userIdMap,
                                             Map<String, Long> deptIdMap) {
        SysOrgan sysOrgan = new SysOrgan();
        // The user's organ row shares its id with the user and structure rows built for the same
        // record.
        sysOrgan.setId(userIdMap.get(userMap.get("userid").toString()));
        sysOrgan.setOrganName(userMap.get("username").toString());
        sysOrgan.setOrganType("9");
        // getSyncUser always supplies starttime "2000-01-01" and endtime "9999-12-31", so the null
        // defaults here are not reached for fetched users.
        sysOrgan.setBeginDate(userMap.get("starttime") == null ? "2022-01-01" : userMap.get("starttime").toString().substring(0, 10));
        sysOrgan.setEndDate(userMap.get("endtime") == null ? "2032-01-01" : userMap.get("endtime").toString().substring(0, 10));
        sysOrgan.setDelFlag("0");
        // createdate needs at least 19 characters here. The current-time default from getSyncUser
        // is "yyyy-MM-dd HH:mm:ss", which is exactly 19, but a bare 10-character date throws.
        sysOrgan.setCreateTime(DateTimeUtil.parseDateTime(userMap.get("createdate").toString().substring(0, 19)));
        return sysOrgan;
    }

    /**
     * <p>
     *  获取人员对应的组织机构关系结构更新实体类
     * </p>
     *
     * @return 组织机构结构关系实体类
     */
    private SysStru getUpdateStruFromUser(Map<String, Object> userMap,
                                      Map<String, Long> userIdMap,
                                      Map<String, Long> deptIdMap) {
        SysStru sysStru = new SysStru();
        sysStru.setId(userIdMap.get(userMap.get("userid").toString()));
        sysStru.setOrganAlias(userMap.get("username").toString());
        // A deptid that is not among the fetched departments leaves the parent id null.
        sysStru.setParentId(deptIdMap.get(userMap.get("deptid").toString()));
        // An empty showOrder gives a null order, and "12" gives 12. Any other non-numeric text
        // throws NumberFormatException and fails the run.
        sysStru.setStruOrder("".equals(userMap.get("showOrder").toString()) ? null : Integer.valueOf(userMap.get("showOrder").toString()));
        sysStru.setStaffPosition(userMap.get("positionid").toString());
        return sysStru;
    }

    /**
     * <p>
     *  获取人员对应的组织机构关系结构插入数据
     * </p>
     *
     * @return 组织机构结构关系插入数据map
     */
    private Map<String, Object> getInsertStruFromUser(Map<String, Object> userMap,
                                                      Map<String, Long> userIdMap,
                                                      Map<String, Long> deptIdMap) {

        // A new map is built here, using the same key names as the department maps from
        // getSyncOrg, so department and user rows share one insertSysStru call.
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", userMap.get("userid"));
        map.put("orgName", userMap.get("username"));
        // A value shorter than 19 characters is padded, so "2021-03-04" becomes "2021-03-04
        // 00:00:00". A longer value is cut, so "2021-03-04 10:20:30.0" becomes "2021-03-04
        // 10:20:30". Unlike the department maps, which keep the raw string, createTime here holds
        // a parsed value.
        map.put("createTime", DateTimeUtil.parseDateTime(userMap.get("createdate").toString().length() < 19 ? userMap.get("createdate").toString() + " 00:00:00" : userMap.get("createdate").toString().substring(0, 19)));
        map.put("showOrder", "".equals(userMap.get("showOrder")) ? null : userMap.get("showOrder"));
        map.put("positionid", userMap.get("positionid"));
        map.put("beginDate", userMap.get("starttime"));
        map.put("endDate", userMap.get("endtime"));
        map.put("isEmployee","1");
        map.put("struType", "9");
        map.put("idLong", userIdMap.get(userMap.get("userid").toString()));
        // There is no fallback here: a user whose deptid is not a fetched department gets a null
        // parentLong, where departments fall back to 11L.
        map.put("parentLong", deptIdMap.get(userMap.get("deptid").toString()));
        map.put("struLevel", 4);
        return map;
    }

    /**
     * <p>
     *  获取user更新实体类
     * </p>
     *
     * @return 用户实体类
     */
    private SysUsers getUpdateUserFromUser(Map<String, Object> userMap, Map<String, Long> userIdMap, Map<String, Long> deptIdMap) {
        SysUsers sysUsers = new SysUsers();
        // Only these fields are refreshed on update; char1, account status and the other flags set
        // at insert are left as they are. Password and phone are copied from the source on every
        // run.
        sysUsers.setId(userIdMap.get(userMap.get("userid").toString()));
        // departmentId and corporationId both receive the department's local id.
        sysUsers.setDepartmentId(deptIdMap.get(userMap.get("deptid").toString()));
        sysUsers.setCorporationId(deptIdMap.get(userMap.get("deptid").toString()));
        sysUsers.seteMail(userMap.get("email").toString());
        sysUsers.setTelephone(userMap.get("phone").toString());
        sysUsers.setMobile(userMap.get("phone").toString());
        sysUsers.setPassword(userMap.get("passwd").toString());
        sysUsers.setUserAccount(userMap.get("username").toString());
        sysUsers.setUserName(userMap.get("username").toString());
        sysUsers.setUserOrder("".equals(userMap.get("showOrder").toString()) ? null : Integer.valueOf(userMap.get("showOrder").toString()));
        return sysUsers;
    }

    /**
     * <p>
     *  获取user插入实体类
     * </p>
     *
     * @return 用户实体类
     */
    private SysUsers getInsertUserFromUser(Map<String, Object> userMap,
                                           Map<String, Long> userIdMap,
                                           Map<String, Long> deptIdMap) {
        SysUsers sysUsers = new SysUsers();
        sysUsers.setId(userIdMap.get(userMap.get("userid").toString()));
        sysUsers.setDepartmentId(deptIdMap.get(userMap.get("deptid").toString()));
        sysUsers.setCorporationId(deptIdMap.get(userMap.get("deptid").toString()));
        sysUsers.seteMail(userMap.get("email").toString());
        sysUsers.setTelephone(userMap.get("phone").toString());
        sysUsers.setMobile(userMap.get("phone").toString());
        sysUsers.setPassword(userMap.get("passwd").toString());
        // starttime is always "2000-01-01" from getSyncUser, so it is padded to "2000-01-01
        // 00:00:00" before parsing.
        if (StringUtil.isNotBlank(userMap.get("starttime").toString())) {
            sysUsers.setStartTime(DateTimeUtil.parseDateTime(userMap.get("starttime").toString().length() < 19 ? userMap.get("starttime").toString() + " 00:00:00" : userMap.get("starttime").toString().substring(0, 19)));
        }
        sysUsers.setUserAccount(userMap.get("username").toString());
        sysUsers.setUserName(userMap.get("username").toString());
        sysUsers.setUserOrder("".equals(userMap.get("showOrder").toString()) ? null : Integer.valueOf(userMap.get("showOrder").toString()));
        sysUsers.setCreateTime(DateTimeUtil.parseDateTime(userMap.get("createdate").toString().length() < 19 ? userMap.get("createdate").toString() + " 00:00:00" : userMap.get("createdate").toString().substring(0, 19)));
        // char1 keeps the external id that step 3 matches on in later runs.
        sysUsers.setChar1(userMap.get("userid").toString());
        sysUsers.setAccountStatus("1");
        sysUsers.setIsSys("0");
        // employeeId reuses the user's own local id.
        sysUsers.setEmployeeId(userIdMap.get(userMap.get("userid").toString()));
        sysUsers.setLoginTimeLimit("0");
        sysUsers.setLoginIpLimit("0");
        sysUsers.setIsCpublic("0");
        // A max session count of -1 is stored for every inserted user.
        sysUsers.setMaxSessions(Integer.valueOf("-1"));
        sysUsers.setTypeProperty("1");
        return sysUsers;
    }

    /**
     * <p>
     * 获取插入新用户的角色实体类
     * </p>
     *
     * @return 用户角色实体类列表
     */
    private List<SysUserRole> getInsertUserRole(List<SysUsers> usersList) {
        List<SysUserRole> userRoles = new ArrayList<>();
        // Every new user gets the same fixed granted role id and adminOption "1". Users found by
        // step 3 are not passed in.
        for (SysUsers user : usersList) {
            SysUserRole userRole = new SysUserRole();
            userRole.setAdminOption("1");
            userRole.setUserId(user.getId());
            userRole.setGrantedRole(1450785135866925064L);
            userRoles.add(userRole);
        }
        return userRoles;
    }

    /**
     * <p>
     *  为每个外部id生成新的本地id
     * </p>
     *
     * @return 外部id与本地id的映射
     */
    private Map<String, Long> getLongIdMap(Map<String, Map<String, Object>> map) {
        // The map is keyed by external id with one new generated id per key. A null or empty input
        // returns an empty map without calling the generator.
        Map<String, Long> idMap = new HashMap<>();
        if (map != null && map.size() > 0) {
            for (String key: map.keySet()) {
                idMap.put(key, Long.valueOf(idGenerator.getNextId()));
            }
        }
        return idMap;
    }

    /**
     * Returns one map per department row keyed by ORGANISEID, so a repeated id keeps the last row.
     * getInt returns 0 for a null ORGANISETYPE or SHOWORDER.
     */
    private Map<String, Map<String, Object>> getSyncOrg(Connection conn) throws SQLException {
        // 查部门
        String querySql = getOrgSql();
        PreparedStatement psSelectNewUser = conn.prepareStatement(querySql);
        ResultSet deptRs = psSelectNewUser.executeQuery();
        Map<String, Map<String, Object>> orgMap = new HashMap<>();
        // Errors while preparing or running the query propagate to the caller. An exception while
        // reading rows is printed, and the departments read so far are returned.
        try {
            while (deptRs.next()) {
                Map<String, Object> resultMap = new HashMap<>();
                String orgId = deptRs.getString("ORGANISEID");
                resultMap.put("orgId", orgId);
                resultMap.put("orgName", deptRs.getString("ORGANISENAME"));
                resultMap.put("parentId", deptRs.getString("PREORGANISEID"));
                resultMap.put("orgCode", deptRs.getString("ORGANISELEVEL"));
                resultMap.put("orgType", deptRs.getInt("ORGANISETYPE"));
                resultMap.put("createTime", deptRs.getString("CREATEDATE"));
                resultMap.put("showOrder", deptRs.getInt("SHOWORDER"));
                resultMap.put("shortName", deptRs.getString("SHORTNAME"));
                resultMap.put("cnShortName", deptRs.getString("CNSHORTNAME"));
                resultMap.put("beginDate", deptRs.getString("STARTTIME"));
                resultMap.put("endDate", deptRs.getString("ENDTIME"));
                orgMap.put(orgId, resultMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the statement also closes its ResultSet, as JDBC requires.
            psSelectNewUser.close();
        }
        return orgMap;
    }

    /**
     * Returns one map per user keyed by the userId column (c.SHEETID), so a repeated id keeps the
     * last row. Rows whose packed string is null are skipped.
     */
    private Map<String, Map<String, Object>> getSyncUser(Connection conn) throws SQLException {
        // 查用户
        String querySql = getUserSql();
        PreparedStatement psSelectNewUser = conn.prepareStatement(querySql);
        ResultSet userRs = psSelectNewUser.executeQuery();
        Map<String, Map<String, Object>> userMap = new HashMap<>();
        // The try wraps the whole loop, so an exception on one row, such as a field array shorter
        // than 15 entries, stops reading. The users gathered so far are then returned.
        try{
            while (userRs.next()) {
                if (userRs.getString("str") != null) {
                    String userId = userRs.getString("userId");
                    // The select in getUserSql packs the fields into one string separated by the
                    // U+001F control character. Each comma becomes "','", '|' and '&' are dropped,
                    // and the string is split on that separator. Each field then has its quote
                    // marks removed, so commas inside values are kept and apostrophes
                    // inside values are lost too. The indices follow the CONCAT_WS column order: 1
                    // name, 2 SHEETID, 3 mail, 4 create date, 6 phone, 7 department, 10 GH, 11
                    // position name, 12 position id, 13 password, 14 show order. Any reordering of
                    // that select list must be matched here.
                    String info = userRs.getString("str").replace(",", "','");
                    info = info.replace("|", "");
                    info = info.replace("&", "");
                    String[] infoArr = info.split("\u001F", -1);
                    if (infoArr.length > 0) {
                        Map<String, Object> insertMap = new HashMap<>();
                        insertMap.put("userid", infoArr[2] == null ? "" : infoArr[2].replaceAll("'", ""));
                        insertMap.put("username", infoArr[1] == null ? "" : infoArr[1].replaceAll("'", ""));
                        insertMap.put("email", infoArr[3] == null ? "" : infoArr[3].replaceAll("'", ""));
                        String createdate = infoArr[4] == null ? "" : infoArr[4].replaceAll("'", "");
                        // An empty create date is replaced by the current time in a 19-character
                        // pattern, which satisfies the substring(0, 19) calls downstream.
                        insertMap.put("createdate", "".equals(createdate) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(new Date()) : infoArr[4].replaceAll("'", ""));
                        // Start and end times are fixed values, not read from the source.
                        insertMap.put("starttime", "2000-01-01");
                        insertMap.put("endtime", "9999-12-31");
                        insertMap.put("phone", infoArr[6] == null ? "" : infoArr[6].replaceAll("'", ""));
                        insertMap.put("deptid", infoArr[7] == null ? "" : infoArr[7].replaceAll("'", ""));
                        insertMap.put("jobnum", infoArr[10] == null ? "" : infoArr[10].replaceAll("'", ""));
                        insertMap.put("positionid", infoArr[12] == null ? "" : infoArr[12].replaceAll("'", ""));
                        insertMap.put("positionname", infoArr[11] == null ? "" : infoArr[11].replaceAll("'", ""));
                        insertMap.put("passwd", infoArr[13] == null ? "" : infoArr[13].replaceAll("'", ""));
                        // This is "" when the user has no JXD7_XT_USER row, and the builders then
                        // leave the order null.
                        insertMap.put("showOrder", infoArr[14] == null ? "" : infoArr[14].replaceAll("'", ""));
                        userMap.put(userId, insertMap);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            userRs.close();
        }
        return userMap;
    }

    private String getOrgSql() {
        // Selects departments with DATASTATUSID 1 whose ORGANISETYPE is not 1, plus the one listed
        // id whatever its status or type. That listed id is the one step 4 skips when writing
        // rows.
        return " select o.ORGANISEID,o.ORGANISENAME,o.ORGANISEKINDID,o.ORGANISELEVEL,o.PREORGANISEID,o.ORGANISETYPE,o.CREATEUSERID,o.CREATEDATE,o.DATASTATUSID,o.SHOWORDER,o.SHORTNAME,o.STARTTIME,o.ENDTIME,o.CNSHORTNAME,o.UPDATE_TIME,o.ORGANISEADMINTYPE from jxd7_xt_organise o where (o.DATASTATUSID = 1 and ORGANISETYPE != 1) or o.ORGANISEID = '5AA3D70B-14F9-4A44-8652-3C29DACB70DE'";
    }

    /**
     * XM and CREATEDATE each appear twice, so field indices 0 and 5 repeat 1 and 4, and indices 0,
     * 5, 8 and 9 are never read. Rows are sorted by GH descending, but getSyncUser stores them in
     * a HashMap, so that order is not kept. The filter drops rows whose GH is the listed value.
     */
    private String getUserSql() {
        // CONCAT_WS skips NULL arguments, and only SHEETID and GH are not wrapped in ifnull. A
        // null in either shifts every later index read in getSyncUser.
        return "select c.SHEETID as userId, CONCAT_WS('\u001F', ifnull(c.XM,''),+ifnull(c.XM,''), +c.SHEETID, +ifnull(c.YX,''), +ifnull(c.CREATEDATE,''), +ifnull(c.CREATEDATE,''), +ifnull(c.SJ,''), +ifnull(c.SZBM,''),+ifnull(o.ORGANISENAME,''), +ifnull(c.XMSZM,''), +c.GH,+ifnull(r.ZWMC,''), +ifnull(r.SHEETID,''), +ifnull(j.PASSWD,''), +ifnull(j.SHOWORDER,'')) as str " +
                "from cbhs_rygl_ryxxxx c " +
                "left JOIN JXD7_XT_USER j on c.SHEETID=j.USERID " +
                "left JOIN JXD7_XT_ORGANISE o on c.SZBM=o.ORGANISEID " +
                "left JOIN CBHS_RYGL_RYZW r on r.SHEETID=c.ZC  " +
                "where (((c.sflz != '是' or c.sflz is null) and c.szbm <> '9DD212BE-9EAE-A807-48CC-7938DFB84388') or c.lzsj > '2022-07-01') " +
                " and c.gh!='JXD-00000' order by c.GH desc";
    }
}
