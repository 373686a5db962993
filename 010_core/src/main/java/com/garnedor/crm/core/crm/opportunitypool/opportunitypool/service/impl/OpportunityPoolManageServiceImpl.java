/*
 * Manages opportunity pools: creating and editing a pool together with its rule and member rows,
 * ordering and listing pools, moving or releasing opportunities into pools, deleting pools and
 * switching the pool feature on or off. Pool rows are written through the inherited service
 * methods, rules through the rule service, and members through the member service, linked by the
 * generated pool id and rule id. Pool-to-opportunity rows record which pool holds an opportunity.
 * Transfers and releases add one operate-log record per affected opportunity, built by
 * getTrackRecord. Two base-config keys hold the "old pool first" flag and the pool on/off switch,
 * which list, ordering and status calls read or write.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.message.service.IMessagePushService;
import com.garnedor.crm.common.api.message.service.IMessageTemplateService;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolEditConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao.OpportunityPoolMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao.OpportunityPoolMemberMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolTransferDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.ReleaseToPublicPoolBatchDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.UpdateOrderNumDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPoolMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.PublicPoolRule;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolManageService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IPublicPoolRuleService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.OpportunityPoolService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolMemberVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.PublicPoolRuleVo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.task.service.TaskService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 商机公海池信息表 服务实现类
 * </p>
 */
@Service
public class OpportunityPoolManageServiceImpl extends HussarServiceImpl<OpportunityPoolMapper, OpportunityPool> implements IOpportunityPoolManageService {
    /**
     * Rule service used by add and edit to save and update the pool's rule; publicPoolRuleService
     * below has the same type and serves the delete guard and the detail lookup.
     */
    @Resource
    private IPublicPoolRuleService poolRuleService;
    @Resource
    private IOpportunityPoolMemberService poolMemberService;
    /**
     * Mapper for custom pool queries (max order, bulk reorder, paged list, id/name lists); the
     * inherited save/update/getById calls go through the base service for the same table.
     */
    @Resource
    private OpportunityPoolMapper opportunityPoolMapper;
    /**
     * Pool-to-opportunity rows; a row's pool id says which pool currently holds an opportunity, so
     * transfer, delete guard, counts and release all go through it.
     */
    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;
    @Resource
    private ISysStruService sysStruService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;
    /**
     * Used directly by selectDetail to load managers and normal members as two separate
     * role-filtered lists.
     */
    @Resource
    private OpportunityPoolMemberMapper opportunityPoolMemberMapper;
    @Resource
    private IPublicPoolRuleService publicPoolRuleService;
    /**
     * Holds the two switches this class reads and writes: the "old pool first" value and the pool
     * feature on/off value.
     */
    @Resource
    private ICrmBaseConfigBoService baseConfigBoService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private OpportunityPoolService opportunityPoolService;
    @Resource
    private TaskService taskService;
    @Resource
    private IMessagePushService messagePushService;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private IStageProcessApiService stageProcessApiService;
    @Resource
    private IMessageTemplateService messageTemplateService;

    /**
     * <p>
     * 新增商机公海池
     * </p>
     *
     * @param dto 参数
     * @return java.lang.Long 公海池id
     */
    @Override
    @Transactional
    public Long addOpportunityPool(OpportunityPoolDto dto) {
        // One timestamp is taken per call and reused for every create, last-edit and change time,
        // so all rows written by one call carry the same instant.
        LocalDateTime date = LocalDateTime.now();
        // 从当前用户中获取基础信息
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // 获取规则id和公海池id并插入对应字段
        Long poolRuleId = HussarUtils.toLong(CommonUtills.generateAssignId());
        Long oppoPoolId = HussarUtils.toLong(CommonUtills.generateAssignId());
        OpportunityPool opportunityPool = BeanUtil.copy(dto, OpportunityPool.class);
        // New pools go to the end of the order: the current maximum plus one, with an empty table
        // (null maximum) giving order 1; for example a maximum of 5 gives 6.
        Integer maxOrderNumber = opportunityPoolMapper.selectMaxOrderNumber();
        if (maxOrderNumber == null) {
            maxOrderNumber = 0;
        }
        int orderNumber = maxOrderNumber + 1;
        opportunityPool.setOppoPoolId(oppoPoolId);
        opportunityPool.setCreateTime(date);
        opportunityPool.setLastTime(date);
        opportunityPool.setCreator(userId);
        opportunityPool.setCreatorName(user.getUserName());
        opportunityPool.setLastEditor(userId);
        opportunityPool.setLastEditorName(user.getUserName());
        opportunityPool.setOppoPoolRuleId(poolRuleId);
        opportunityPool.setCreateDepatmentId(user.getDeptId());
        // Reads the department alias of the creator's own department; the lookup result is
        // dereferenced directly, so the user's department id must resolve to a row.
        opportunityPool.setCreateDepatmentName(sysStruService.getById(user.getDeptId()).getOrganAlias());
        opportunityPool.setOppoPoolOrder(orderNumber);
        // 规则和成员列表赋值
        PublicPoolRule poolRule = BeanUtil.copy(dto.getPoolRuleDto(),PublicPoolRule.class);
        poolRule.setCreateTime(date);
        poolRule.setLastTime(date);
        poolRule.setCreator(userId);
        poolRule.setLastEditor(userId);
        poolRule.setPublicPoolRuleId(poolRuleId);
        poolRule.setPublicPoolRuleModule(OpportunityPoolConstant.RULE_MODULE_OPPORTUNITY_POOL);
        // Members and managers arrive as two DTO lists but are stored in one member table; the
        // role each row carries is what later separates them in list and detail queries.
        List<OpportunityPoolMember> poolMemberList = BeanUtil.copy(dto.getMemberDtoList(),OpportunityPoolMember.class);
        poolMemberList.addAll(BeanUtil.copy(dto.getManagerDtoList(),OpportunityPoolMember.class));
        poolMemberList.forEach(f->{
            f.setOppoPoolId(oppoPoolId);
            f.setCreateTime(date);
            f.setLastTime(date);
            f.setCreator(userId);
            f.setLastEditor(userId);
        });
        // 插入表
        save(opportunityPool);
        poolRuleService.save(poolRule);
        poolMemberService.saveBatch(poolMemberList);
        // 返回公海池id
        return oppoPoolId;
    }

    /**
     * <p>
     * 编辑公海池
     * </p>
     *
     * @param dto 参数
     * @return java.lang.String msg
     */
    @Override
    @Transactional
    public String updateOpportunityPool(OpportunityPoolDto dto) {
        LocalDateTime date = LocalDateTime.now();
        // 获取当前登陆用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // 生成data
        PublicPoolRule poolRule = BeanUtil.copy(dto.getPoolRuleDto(),PublicPoolRule.class);
        List<OpportunityPoolMember> poolMemberList = BeanUtil.copy(dto.getMemberDtoList(),OpportunityPoolMember.class);
        poolMemberList.addAll(BeanUtil.copy(dto.getManagerDtoList(),OpportunityPoolMember.class));
        poolRule.setLastTime(date);
        poolRule.setLastEditor(userId);
        poolRule.setPublicPoolRuleModule(OpportunityPoolConstant.RULE_MODULE_OPPORTUNITY_POOL);
        // update信息
        update(new LambdaUpdateWrapper<OpportunityPool>()
                .eq(OpportunityPool::getOppoPoolId, dto.getOppoPoolId())
                .set(OpportunityPool::getOppoPoolName,dto.getOppoPoolName())
                .set(OpportunityPool::getLastTime,date)
                .set(OpportunityPool::getLastEditor, userId)
                .set(OpportunityPool::getLastEditorName,user.getUserName()));
        poolRuleService.updateById(poolRule);
        // 删掉原有的重新插入
        poolMemberService.remove(new LambdaUpdateWrapper<OpportunityPoolMember>().eq(OpportunityPoolMember::getOppoPoolId,dto.getOppoPoolId()));
        // Unlike add, the reinserted rows are saved exactly as copied from the DTOs, so each must
        // already carry the pool id to stay linked to this pool.
        poolMemberService.saveBatch(poolMemberList);
        return "保存成功";
    }

    /**
     * <p>
     * 修改排序号并保存前端传入状态
     * </p>
     *
     * @param dto 参数
     * @return java.lang.String msg
     */
    @Override
    public String updateOrderNum(UpdateOrderNumDto dto) {
        // 获取用户信息
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // 更新状态部分数据
        baseConfigBoService.updateConfigValue(dto.getConfigValue(), OpportunityPoolConstant.CONFIG_KEY_OLD_POOL_FIRST);
        // 批量更改排序号
        opportunityPoolMapper.updateOrderNum(dto.getDtoList(),userId,date);
        return "修改成功";
    }

    /**
     * <p>
     * 分页，获取商机公海池列表
     * </p>
     *
     * @param dto 参数
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    @Override
    public Map<String, Object> selectOpportunityPoolList(OpportunityPoolDto dto) {
        //获取page信息
        Page page = dto.getPage();
        // SQL转义
        if (HussarUtils.isNotEmpty(dto.getOppoPoolName())){
            // Prefixes every % and _ in the name filter with a slash before the page query, so
            // wildcard characters typed by the user can be matched literally; for example "a_b%"
            // becomes "a/_b/%".
            dto.setOppoPoolName(dto.getOppoPoolName().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        // 获取VO列表
        List<OpportunityPoolVO> voList = opportunityPoolMapper.selectOpportunityPoolPage(page,dto);
        // 获取名称列表
        for (OpportunityPoolVO poolVO : voList) {
            StringBuilder managerName = new StringBuilder();
            StringBuilder memberName = new StringBuilder();
            if (CollectionUtil.isNotEmpty(poolVO.getMemberVOList())) {
                for (OpportunityPoolMemberVO memberVO : poolVO.getMemberVOList()) {
                    // Any role other than the manager constant is counted as a normal member, so
                    // rows with an unexpected role land in the member string.
                    if (OpportunityPoolConstant.POOL_MEMBER_ROLE_MANAGER.equals(memberVO.getMemberRole())){
                        managerName.append(memberVO.getMemberName()).append("、");
                    } else {
                        memberName.append(memberVO.getMemberName()).append("、");
                    }
                }
            }
            // Drops the trailing separator; for managers A and B the builder holds "A、B、" and
            // becomes "A、B", while no managers leave an empty string.
            if (managerName.length() > 0){
                managerName.deleteCharAt(managerName.length() - 1);
            }
            if (memberName.length() > 0){
                memberName.deleteCharAt(memberName.length() - 1);
            }
            poolVO.setManagerNameList(managerName.toString());
            poolVO.setMemberNameList(memberName.toString());
            // The nested member list is cleared once flattened, so the page response carries only
            // the two name strings.
            poolVO.setMemberVOList(null);
        }
        page.setRecords(voList);
        // 获取状态数据
        String configValue = baseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OLD_POOL_FIRST).getConfigValue();
        // 整理数据
        Map<String,Object> resultMap = new HashMap<>();
        resultMap.put("page",page);
        resultMap.put("configValue",configValue);
        return resultMap;
    }

    /**
     * <p>
     * 转移公海池
     * </p>
     *
     * @param dto 参数
     * @return java.lang.String msg
     */
    @Override
    @Transactional
    public String opportunityPoolTransfer(OpportunityPoolTransferDto dto) {
        // 获取当前用户的基础信息
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        // The current user's department row is loaded here, yet the log records built below use
        // only user id and name.
        SysStru stru = sysStruService.getById(user.getDeptId());
        Long deptId = stru.getId();
        String deptName = stru.getOrganAlias();
        // 获取待转移商机
        List<OpportunityPoolOppo> oppoList = opportunityPoolOppoService.list(new LambdaUpdateWrapper<OpportunityPoolOppo>()
                .eq(OpportunityPoolOppo::getOppoPoolId, dto.getOldOppoPoolId()));
        // Both pools are read only inside the mapping below, so when the old pool holds no
        // opportunities no record is built and the later update matches nothing.
        OpportunityPool newPool = opportunityPoolService.getById(dto.getNewOppoPoolId());
        OpportunityPool oldPool = opportunityPoolService.getById(dto.getOldOppoPoolId());
        // 整理数据生成list
        List<OperateRecordAPIVo> recordList = oppoList.stream().map(oppo -> {
            Map<String, Object> field = new HashMap<>();
            List<Map<String, Object>> changeField = new ArrayList<>();
            Map<String,Object> before = new HashMap<>();
            Map<String,Object> after = new HashMap<>();
            before.put(OpportunityPoolEditConstant.OPPORTUNITY_POOL_ID.getField(),oldPool.getOppoPoolId());
            after.put(OpportunityPoolEditConstant.OPPORTUNITY_POOL_ID.getField(),newPool.getOppoPoolId());
            before.put(OpportunityPoolEditConstant.OPPORTUNITY_POOL_NAME.getField(),oldPool.getOppoPoolName());
            after.put(OpportunityPoolEditConstant.OPPORTUNITY_POOL_NAME.getField(),newPool.getOppoPoolName());
            field.put("field",OpportunityPoolEditConstant.OPPORTUNITY_POOL_NAME.getField());
            field.put("fieldName",OpportunityPoolEditConstant.OPPORTUNITY_POOL_NAME.getName());
            changeField.add(field);
            return getTrackRecord(oppo.getOpportunityId(), oppo.getOpportunityName(), CrmBusinessTypeEnum.OPPORTUNITY.getId()
                    , date, userId, userName, JSON.toJSONString(before), JSON.toJSONString(after), JSON.toJSONString(changeField)
                    , RecordProductTypeEnum.PRODUCE_POOL_TRANSFER.getId(),null);
        }).collect(Collectors.toList());
        // 保存操作日志
        operateRecordAPIService.saveOperateLogBatch(recordList);
        // 执行业务
        opportunityPoolOppoService.update(new LambdaUpdateWrapper<OpportunityPoolOppo>()
                .eq(OpportunityPoolOppo::getOppoPoolId, dto.getOldOppoPoolId())
                .set(OpportunityPoolOppo::getOppoPoolId, dto.getNewOppoPoolId())
                .set(OpportunityPoolOppo::getChangeTime, date)
                .set(OpportunityPoolOppo::getChangePerson, userId)
                .set(OpportunityPoolOppo::getChangePersonName, user.getUserName())
                .set(OpportunityPoolOppo::getLastJoinTime, date)
                .set(OpportunityPoolOppo::getLastJoinUser, userId)
                .set(OpportunityPoolOppo::getLastJoinUserName, user.getUserName())
                .set(OpportunityPoolOppo::getLastJoinType, OpportunityPoolConstant.JOIN_TYPE_TRANS)
                .set(OpportunityPoolOppo::getLastJoinReason, null)
        );
        return "转移成功";
    }

    /**
     * <p>
     * 删除商机公海池
     * </p>
     *
     * @param dto 参数
     * @return java.lang.String msg
     */
    @Override
    @Transactional
    public ApiResponse<String> opportunityPoolDelete(OpportunityPoolDto dto) {
        // 判断当前公海池内有无商机
        Long poolId = dto.getOppoPoolId();
        // Only rows with del flag "0" count; a pool holding any such opportunity cannot be
        // deleted, and the message reports how many.
        long count = opportunityPoolOppoService.count(new LambdaQueryWrapper<OpportunityPoolOppo>().eq(OpportunityPoolOppo::getOppoPoolId, poolId).eq(OpportunityPoolOppo::getDelFlag, "0"));
        if (count > 0){
            return ApiResponse.fail("公海池内有" + count + "条商机，无法删除");
        }
        // 判断当前公海池是否被其他公海池的规则转移目标
        long targetCount = publicPoolRuleService.count(new LambdaQueryWrapper<PublicPoolRule>().eq(PublicPoolRule::getTransTarget, poolId));
        if (targetCount > 0){
            return ApiResponse.fail("公海池被设置为其他公海池的自动转移目标，无法删除");
        }
        // 执行操作
        update(new LambdaUpdateWrapper<OpportunityPool>().set(OpportunityPool::getDelFlag,"1").eq(OpportunityPool::getOppoPoolId,String.valueOf(poolId)));
        poolMemberService.remove(new LambdaQueryWrapper<OpportunityPoolMember>().eq(OpportunityPoolMember::getOppoPoolId, poolId));
        return ApiResponse.success("删除成功");
    }

    /**
     * Builds the edit view: the pool row, its managers and normal members as separate lists, and
     * its live opportunity-pool rule.
     */
    @Override
    public OpportunityPoolVO selectDetail(OpportunityPoolDto dto) {
        // 根据id查出实体类，在根据id和是否是管理员查询成员列表
        Long poolId = dto.getOppoPoolId();
        OpportunityPool opportunityPool = getById(poolId);
        List<OpportunityPoolMember> managerList = opportunityPoolMemberMapper.selectList(new LambdaQueryWrapper<OpportunityPoolMember>().eq(OpportunityPoolMember::getOppoPoolId,poolId).eq(OpportunityPoolMember::getMemberRole,OpportunityPoolConstant.POOL_MEMBER_ROLE_MANAGER));
        List<OpportunityPoolMember> memberList = opportunityPoolMemberMapper.selectList(new LambdaQueryWrapper<OpportunityPoolMember>().eq(OpportunityPoolMember::getOppoPoolId,poolId).eq(OpportunityPoolMember::getMemberRole,OpportunityPoolConstant.POOL_MEMBER_ROLE_NORMAL));
        // getOne expects at most one live rule of this module for the pool's rule id; MyBatis-Plus
        // throws when several rows match, and with none the rule view is built from null.
        PublicPoolRule poolRule = publicPoolRuleService.getOne(new LambdaQueryWrapper<PublicPoolRule>().eq(PublicPoolRule::getPublicPoolRuleId, opportunityPool.getOppoPoolRuleId()).eq(PublicPoolRule::getDelFlag,"0").eq(PublicPoolRule::getPublicPoolRuleModule, OpportunityPoolConstant.RULE_MODULE_OPPORTUNITY_POOL));
        // 数据整理
        OpportunityPoolVO vo = BeanUtil.copy(opportunityPool, OpportunityPoolVO.class);
        vo.setMemberVOList(BeanUtil.copy(memberList,OpportunityPoolMemberVO.class));
        vo.setManagerVOList(BeanUtil.copy(managerList,OpportunityPoolMemberVO.class));
        vo.setPoolRuleVo(BeanUtil.copy(poolRule, PublicPoolRuleVo.class));
        return vo;
    }

    /**
     * Serves the pool form: every pool's id and name except the one being edited, plus its live
     * opportunity count when an id is given.
     */
    @Override
    public ApiResponse<Map<String, Object>> selectCountAndNameList(OpportunityPoolDto dto) {
        Long poolId = dto.getOppoPoolId();
        // 获取公海池id和名称列表，编辑时由前端传入当前公海池id
        List<Map<String, Object>> idNameMapList = opportunityPoolMapper.selectIdNameMapListExcludeSelf(poolId,null,null,null);
        Map<String,Object> resultMap = new HashMap<>();
        // The count key is added only when editing; on create the pool id is null and the map
        // holds just the id/name list.
        if (poolId != null){
            long count = opportunityPoolOppoService.count(new LambdaQueryWrapper<OpportunityPoolOppo>().eq(OpportunityPoolOppo::getOppoPoolId, poolId).eq(OpportunityPoolOppo::getDelFlag,"0"));
            resultMap.put("count",count);
        }
        resultMap.put("idNameList",idNameMapList);
        return ApiResponse.success(resultMap);
    }

    /**
     * Lists the pools the current user can target, passing the user id, the user's department with
     * its parent departments, and the user's roles as filters.
     */
    @Override
    public List<Map<String, Object>> selectIdNameList(OpportunityPoolDto dto) {
        // 获取用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // 获取角色信息
        List<Long> roleList = user.getRolesList();
        // 获取上级机构id
        List<Long> deptIdList = organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
        Long poolId = dto.getOppoPoolId();
        // Role ids are de-duplicated before being handed to the query.
        roleList = roleList.stream().distinct().collect(Collectors.toList());
        // 获取名字列表
        return opportunityPoolMapper.selectIdNameMapListExcludeSelf(poolId,userId,deptIdList,roleList);
    }

    /**
     * Releases selected opportunities into a pool in one transaction: it validates them, records
     * their pool rows, removes the opportunities and related team and task data, logs each release
     * and notifies former owners.
     */
    @Override
    @Transactional
    public ApiResponse<String> releaseToPublicPool(ReleaseToPublicPoolBatchDto dto) {
        // 1、获取参数
        if(CollectionUtil.isEmpty(dto.getOpportunityIdList())){
            return ApiResponse.fail("未选择商机");
        }
        List<Long> opportunityIdList = dto.getOpportunityIdList();
        Long poolId = dto.getOpportunityPoolId();
        OpportunityPool pool = getById(poolId);
        String reason = dto.getReason();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        // 2、商机是否存在
        List<OpportunityEntity> opportunityList = opportunityService.listByIds(opportunityIdList);
        // A size mismatch means some ids did not load; duplicate ids also trigger it, for example
        // ids [7, 7] load one entity and fail as "some no longer exist".
        if (opportunityList.size() != opportunityIdList.size()){
            if (dto.getOpportunityIdList().size() == 1){
                return ApiResponse.fail("选择的商机已不存在");
            } else {
                return ApiResponse.fail("选择的部分商机已不存在");
            }
        }
        // 3、商机阶段是否为赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        // Checks each winning stage id against the opportunities' stage ids compared as strings,
        // and stops at the first match; the message depends only on how many opportunities were
        // selected, not on how many have won.
        for (Long winStageId : winStageIdList) {
            if (opportunityList.stream().map(OpportunityEntity::getCustomerStageId).collect(Collectors.toList()).contains(winStageId.toString())){
                if (opportunityList.size() > 1){
                    return ApiResponse.fail("选择的部分商机已赢单");
                } else {
                    return ApiResponse.fail("当前商机已赢单");
                }
            }
        }
        // 4、修改商机公海池关联信息表
        List<OpportunityPoolOppo> poolOppoList = opportunityList.stream().map(opportunityEntity -> getPoolOppoByOpportunityEntity(opportunityEntity,poolId,pool.getOppoPoolName(),date,reason,user)).collect(Collectors.toList());
        opportunityPoolOppoService.saveBatch(poolOppoList);
        // 5、删除其他相关的数据
        // 删除团队成员
        teamMeberService.update(new LambdaUpdateWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessType, "2")
                .in(TeamMeberEntity::getBusinessId, opportunityIdList)
                .set(TeamMeberEntity::getDelFlag, "1"));
        // 删除商机
        opportunityService.removeByIds(opportunityIdList);
        // 将商机计划拿掉
        taskService.update(new LambdaUpdateWrapper<TaskEntity>()
                .eq(TaskEntity::getBusinessType, "2")
                .in(TaskEntity::getBusinessId, opportunityIdList)
                .ne(TaskEntity::getState, "2")
                .set(TaskEntity::getState, "3")
                .set(TaskEntity::getLastTime, date));
        // 6、生成操作日志并保存
        List<OperateRecordAPIVo> recordList = opportunityList.stream().map(oppo -> {
            Map<String, Object> field = new HashMap<>();
            List<Map<String, Object>> changeField = new ArrayList<>();
            Map<String,Object> before = new HashMap<>();
            Map<String,Object> after = new HashMap<>();
            before.put(OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_ID.getField(),oppo.getChargePersonId());
            after.put(OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_ID.getField(),poolId);
            before.put(OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField(),oppo.getChargePersonName());
            after.put(OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField(),pool.getOppoPoolName());
            field.put("field",OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField());
            field.put("fieldName",OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getName());
            changeField.add(field);
            return getTrackRecord(oppo.getOpportunityId(), oppo.getOpportunityName(), CrmBusinessTypeEnum.OPPORTUNITY.getId()
                    , date, userId, userName, JSON.toJSONString(before), JSON.toJSONString(after), JSON.toJSONString(changeField)
                    , RecordProductTypeEnum.PRODUCE_POOL_MANUAL_RELEASE.getId(),reason);
        }).collect(Collectors.toList());
        operateRecordAPIService.saveOperateLogBatch(recordList);
        // 7、发送消息给原负责人，释放人本人负责的商机不发送
        poolOppoList.removeIf(opportunityPoolOppo -> Objects.equals(userId,opportunityPoolOppo.getOldChargerPerson()));
        pushMessage(poolOppoList,userName,date);
        return ApiResponse.success("释放成功");
    }

    /**
     * Sends one web and one mobile message per released opportunity to its former owner, filling
     * the template with the releasing user's name, the opportunity name and the pool name.
     */
    private void pushMessage(List<OpportunityPoolOppo> poolOppoList, String userName, LocalDateTime date){
        // 获取消息模板
        List<MessagePushVo> messagePushList = messageTemplateService.getMessagePushList("6");
        // Takes the first template of each push direction from template group "6"; each direction
        // must have at least one template, as get(0) throws on an empty list and, inside the
        // release transaction, undoes the release.
        MessagePushVo pushToWeb = messagePushList.stream().filter(messagePushVo -> messagePushVo.getPushDirection().equals("1")).collect(Collectors.toList()).get(0);
        MessagePushVo pushToMobile = messagePushList.stream().filter(messagePushVo -> messagePushVo.getPushDirection().equals("2")).collect(Collectors.toList()).get(0);
        // 向原负责人推送消息
        for (OpportunityPoolOppo oppo : poolOppoList) {
            Map<String, String> params = new HashMap<>();
            params.put("userName",userName);
            params.put("opportunityName",oppo.getOpportunityName());
            params.put("poolName",oppo.getOppoPoolName());
            messagePushService.pushMessageByUser(pushToWeb, null, "/crm/sy/yddsy", date, params, Collections.singletonList(oppo.getOldChargerPerson()));
            messagePushService.pushMessageByUser(pushToMobile, null, "/crm/sy/yddsy", date, params, Collections.singletonList(oppo.getOldChargerPerson()));
        }
    }

    /**
     * Reports the pool feature switch read from base config; the config entry must exist or the
     * dereference fails.
     */
    @Override
    public ApiResponse<Map<String, String>> opportunityPoolStatus() {
        String configValue = baseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        // 创建Map并返回
        Map<String,String> map = new HashMap<>();
        map.put("configValue",configValue);
        return ApiResponse.success(map);
    }

    @Override
    public ApiResponse<String> changePoolStatus(Map<String, String> map) {
        // Counts pools whose del flag is "0"; closing is refused while any such pool exists, for
        // example two live pools plus a close value return a failure, while opening is always
        // passed on.
        long countPool = count(new LambdaQueryWrapper<OpportunityPool>().eq(OpportunityPool::getDelFlag, "0"));
        // The new switch value is read from the "configKey" entry of the request map and written
        // under the pool-switch key.
        String value = map.get("configKey");
        if (countPool > 0 && OpportunityPoolConstant.SWITCH_CLOSE.equals(value)){
            return ApiResponse.fail("存在商机公海池，不允许关闭");
        }
        // The result of the config update decides between success and failure; nothing else is
        // written.
        boolean flag = baseConfigBoService.updateConfigValue(value, OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL);
        if (flag){
            return ApiResponse.success("操作成功");
        }
        return ApiResponse.fail("操作失败");
    }

    @NotNull
    private static OpportunityPoolOppo getPoolOppoByOpportunityEntity(OpportunityEntity opportunity, Long poolId, String poolName, LocalDateTime date, String reason, SecurityUser user) {
        OpportunityPoolOppo poolOppo = BeanUtil.copy(opportunity, OpportunityPoolOppo.class);
        poolOppo.setOppoPoolId(poolId);
        poolOppo.setOppoPoolName(poolName);
        // 将原有负责人放入上次所属
        poolOppo.setOldChargerPerson(opportunity.getChargePersonId());
        poolOppo.setOldChargerPersonName(opportunity.getChargePersonName());
        // 表中的基本信息
        poolOppo.setLastJoinTime(date);
        poolOppo.setLastJoinReason(reason);
        // Manual join type here, as opposed to the transfer join type set by
        // opportunityPoolTransfer.
        poolOppo.setLastJoinType(OpportunityPoolConstant.JOIN_TYPE_MANUAL);
        // 修改人信息
        poolOppo.setChangeTime(date);
        poolOppo.setChangePerson(user.getUserId());
        poolOppo.setChangePersonName(user.getUserName());
        // 再次放入公海池信息
        poolOppo.setLastJoinUser(user.getUserId());
        poolOppo.setLastJoinUserName(user.getUserName());
        // 负责人相关信息全部删除
        poolOppo.setChargePersonId(null);
        poolOppo.setChargePersonName(null);
        poolOppo.setOwnDepartment(null);
        poolOppo.setOwnDepartmentName(null);
        return poolOppo;
    }

    @NotNull
    private static OperateRecordAPIVo getTrackRecord(Long typeId, String businessName, String businessType, LocalDateTime date, Long userId, String userName, String before, String after, String changeField, String produceId, String content) {
        OperateRecordAPIVo record = new OperateRecordAPIVo();
        // Each record gets a new generated id, so repeated calls produce separate log rows even
        // for the same opportunity.
        record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        record.setProduceType(produceId);
        record.setBusinessType(businessType);
        record.setTypeId(typeId);
        record.setBusinessName(businessName);
        record.setChangeBefore(before);
        record.setChangeAfter(after);
        record.setChangeField(changeField);
        record.setCreateTime(date);
        record.setChangeTime(date);
        record.setCreatePerson(userId);
        record.setChangePerson(userId);
        record.setCreatePersonName(userName);
        record.setChangePersonName(userName);
        record.setChangePerson(userId);
        record.setChangePersonName(userName);
        record.setRecordContent(content);
        // Each record is written as change batch 1 with del flag "0"; creator and changer are the
        // same user at the same time.
        record.setChangeBatch(1);
        record.setDelflag("0");
        return record;
    }
}
