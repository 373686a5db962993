package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.DateStartEndVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.RepeatOpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.utils.HussarPageUtils;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * Opportunity service that builds list query conditions and permission scopes and runs duplicate
 * checks by customer name and mobile phone.
 */
@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    /**
     * 联系人实现类
     */
    @Resource
    private ContactService contactService;
    /**
     * 通用接口Mapper
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * 公海池与商机中间表Mapper
     */
    @Resource
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;

    /**
     * 商机查重Mapper
     */
    @Resource
    private RepeatOpportunityMapper repeatOpportunityMapper;

    /**
     * 高级配置相关业务实现逻辑
     */
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;

    /**
     * 客户与公海池中间表业务
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    /**
     * 商机权限服务层
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * 营销活动权限服务层
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * 行业api
     */
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 商机列表查询条件
     * @param opportunityDto 查询条件
     * @return OpportunityDto
     */
    private OpportunityDto opportunityQueryCondition(OpportunityDto opportunityDto) {
        // 设置列表触发类型默认值
        if (StringUtil.isEmpty(opportunityDto.getOpportunityView())) {
            // A request without a view is treated as view "1".
            opportunityDto.setOpportunityView("1");
        }
        if (ToolUtil.isNotEmpty(opportunityDto.getOpportunityScreening())) {
            opportunityDto.setOpportunityScreening(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(opportunityDto.getOpportunityScreening()));
        }

        // With no session user, the user is loaded from the currentUserId the caller supplied, so
        // callers without a session must set it.
        SecurityUser user = BaseSecurityUtil.getUser();
        if(user == null || ToolUtil.isEmpty(user.getUserId())){
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId(opportunityDto.getCurrentUserId());
        }

        // 处理负责人ids前缀 转换为人员id
        List<String> userIds = new ArrayList<>();
        // Prefixed ids are translated one by one. If none were given, transChargePersonIds is left
        // untouched. The creator and team member lists below follow the same rule.
        if (ToolUtil.isNotEmpty(opportunityDto.getChargePersonIds()) && opportunityDto.getChargePersonIds().size() > 0) {
            for (String userId : opportunityDto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            opportunityDto.setTransChargePersonIds(userIds);
        }
        // 处理创建人ids前缀 转换为人员id
        List<String> createPersonIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityDto.getCreatePersonIds()) && opportunityDto.getCreatePersonIds().size() > 0) {
            for (String createPersonId : opportunityDto.getCreatePersonIds()) {
                createPersonIds.add(CommonUtills.translateUserId(createPersonId));
            }
            opportunityDto.setTransCreatePersonIds(createPersonIds);
        }
        //处理团队成员ids前缀 转换为人员id
        List<String> teamMemberIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityDto.getTeamMemberIds()) && opportunityDto.getTeamMemberIds().size() > 0) {
            for (String teamMemberId : opportunityDto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            opportunityDto.setTransTeamMemberIds(teamMemberIds);
        }
        //  处理负责人部门ids前缀 转换为人员id
        List<String> departments = opportunityDto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each department is expanded to the user ids in its tree, and a new list is passed for
        // each department. Ids are appended in department order and are not de-duplicated, so a
        // user under two chosen departments appears twice. The trans list is set only when
        // departments were given.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            opportunityDto.setTransOwnDepartmentIds(odpIds);
        }
        //  处理创建人部门ids前缀 转换为人员id
        List<String> createDepartments = opportunityDto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                String cdpIsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            opportunityDto.setTransCreateDepartmentIds(cdpIds);
        }
        // 列表触发类型
        String opportunityView = opportunityDto.getOpportunityView();
        // 触发类型或权限为2时按我负责的查询
        if ("2".equals(opportunityView) || "2".equals(opportunityDto.getCompetence())) {
            opportunityDto.setOpportunityView("myself");
            opportunityDto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        // 6为创建者
        if ("6".equals(opportunityView)) {
            opportunityDto.setCreatePerson(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        // 截止时间
        if (StringUtil.isNotBlank(opportunityDto.getEndTime()) && !"3".equals(opportunityDto.getEndTime()) && !"6".equals(opportunityDto.getEndTime())) {
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(opportunityDto.getEndTime());
            opportunityDto.setStartDate(dateConvertVo.getStartDate());
            opportunityDto.setEndDate(dateConvertVo.getEndDate());
            // 自定义输入框不填写时间等于不传值
        } else if ("6".equals(opportunityDto.getEndTime()) && StringUtil.isEmpty(opportunityDto.getStartDate()) && StringUtil.isEmpty(opportunityDto.getEndDate())) {
            opportunityDto.setEndTime(null);
        }
        // 删除标识
        opportunityDto.setDelFlag("0");
        // 创建时间判断时间
        if (ToolUtil.isNotEmpty(opportunityDto.getCreateTimeFlag()) && !"6".equals(opportunityDto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                // LocalDate.parse needs ISO yyyy-MM-dd strings and throws DateTimeParseException
                // on anything else. A null result leaves both bounds unset.
                opportunityDto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 最后认领时间判断
        if (ToolUtil.isNotEmpty(opportunityDto.getClaimTimeFlag()) && !"6".equals(opportunityDto.getClaimTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getClaimTimeFlag());
            if (dateConvertVo != null) {
                opportunityDto.setClaimTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setClaimTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 最后分配时间判断
        if (ToolUtil.isNotEmpty(opportunityDto.getAllocateTimeFlag()) && !"6".equals(opportunityDto.getAllocateTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getAllocateTimeFlag());
            if (dateConvertVo != null) {
                opportunityDto.setAllocateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setAllocateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 回收时间判断
        if (ToolUtil.isNotEmpty(opportunityDto.getRecycleTimeFlag()) && !"6".equals(opportunityDto.getRecycleTimeFlag())) {
            // Recycle time uses a different helper, and its bounds are set as returned, with no
            // parsing.
            DateStartEndVo dateStartEndVo = CrmDateUtils.inviteSevenFifteenThirtyTime(opportunityDto.getRecycleTimeFlag());
            if (dateStartEndVo != null) {
                opportunityDto.setRecycleTimeStart(dateStartEndVo.getStartDate());
                opportunityDto.setRecycleTimeEnd(dateStartEndVo.getEndDate());
            }
        }
        // 成交日期判断
        if (ToolUtil.isNotEmpty(opportunityDto.getSuccessTimeRange()) && !"6".equals(opportunityDto.getSuccessTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getSuccessTimeRange());
            if (dateConvertVo!=null){
                opportunityDto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 输单日期判断
        if (ToolUtil.isNotEmpty(opportunityDto.getLoseTimeRange()) && !"6".equals(opportunityDto.getLoseTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getLoseTimeRange());
            if (dateConvertVo != null) {
                opportunityDto.setLoseStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setLoseEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 跟进时间
        if (ToolUtil.isNotEmpty(opportunityDto.getTrackTimeFlag()) && !"6".equals(opportunityDto.getTrackTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getTrackTimeFlag());
            if (dateConvertVo != null) {
                opportunityDto.setTrackTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setTrackTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 阶段id集合拆分
        if (ToolUtil.isNotEmpty(opportunityDto.getCustomerStageIds())) {
            List<String> customerStageIdSplit = new ArrayList<>();
            for (String stageId : opportunityDto.getCustomerStageIds()) {
                if (ToolUtil.isNotEmpty(stageId)) {
                    customerStageIdSplit.addAll(Arrays.asList(stageId.split(",")));
                }
            }
            opportunityDto.setCustomerStageIds(customerStageIdSplit);
        }
        // 当前用户id
        opportunityDto.setCurrentUserId(user.getUserId());
        // 处理行业，补充子行业
        if (CollectionUtil.isNotEmpty(opportunityDto.getParentTrades())) {
            // Child trades are appended to the explicit trades, then duplicates are dropped in
            // first-seen order, so trades ["A"] with children ["A","B"] gives ["A","B"]. A
            // non-null trades list from the DTO is itself extended by addAll before it is
            // replaced.
            List<TradeApiVo>childTrades = tradeApiService.childrenList(opportunityDto.getParentTrades());
            List<String>trades = opportunityDto.getTrades();
            if (trades == null) {
                trades = new ArrayList<>();
            }
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades = trades.stream().distinct().collect(Collectors.toList());
            opportunityDto.setTrades(trades);
            
        }
        // 处理超时时间
        LocalDate now = LocalDate.now();
        // These are past dates despite the names. If today is D, they hold D-7, D-15 and D-30, and
        // they are recomputed on every call.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        opportunityDto.setSevenDaysLater(sevenDaysLater);
        opportunityDto.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto.setThirtyDaysLater(thirtyDaysLater);
        // Runs on every call, unlike the screening text above, which is escaped only when
        // non-empty.
        opportunityDto.setSearchKeyCustomerProfile(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(opportunityDto.getSearchKeyCustomerProfile()));
        return opportunityDto;
    }

    /**
     * 商机查询权限
     * @param opportunityDto 查询条件
     * @return OpportunitySelectPermissionDto权限信息传输对象
     */
    private OpportunitySelectPermissionDto opportunityOperate(OpportunityDto opportunityDto) {
        // Empty PermissionDto objects are what comes back for views "2", "0", "10" or an empty
        // view, since no role permissions are loaded for them.
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        String opportunityView = opportunityDto.getOpportunityView();
        // 触发类型为2、0、10时不需要权限校验
        if (StringUtil.isNotEmpty(opportunityView)
                && !"2".equals(opportunityView)
                && !"0".equals(opportunityView)
                && !"10".equals(opportunityView)) {
            // Permissions follow currentUserId when it is set, otherwise the session user.
            if (opportunityDto != null && opportunityDto.getCurrentUserId() != null) {
                opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermissionsByUserId(opportunityDto.getCurrentUserId());
                campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermissionsByUserId(opportunityDto.getCurrentUserId());
            } else {
                opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
                campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
            }
            // 创建者视图 权限人员和部门需要按照创建人 单独处理
            if ("6".equals(opportunityView)) {
                opportunityPermissionDto.setPermissionDeptIds(null);
                opportunityPermissionDto.setPermissionUserId(null);
                campaignPermissionDto.setPermissionDeptIds(null);
                campaignPermissionDto.setPermissionUserId(null);
            }
        }
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = new OpportunitySelectPermissionDto();
        opportunitySelectPermissionDto.setOpportunityPermissionDto(opportunityPermissionDto);
        opportunitySelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
        return opportunitySelectPermissionDto;
    }
    

    /**
     * Checks customers first, then opportunities, then pools only when the pool config value is
     * "1", and returns on the first hit. Names match as a substring LIKE among rows with delFlag
     * "0". Saving is allowed in every outcome; a hit only sets the message and repeatResult.
     */
    @Override
    public CheckRepeat selectSuspectedOpportunityByCustomerName(String customerName) {
        //客户表相似客户名称
        long customerCount =
                customerIncludePoolService.count(new LambdaQueryWrapper<CustomerEntity>().like(CustomerEntity::getCustomerName,customerName)
                        .eq(CustomerEntity::getDelFlag, "0"));
        if (customerCount>0){
            return new CheckRepeat(){{setToastMsg("该客户在公司内疑似存在");setRepeatResult(true);setAllowSaving(true);}};
        }
        //商机表中相似客户名称
        long opportunityCount = this.count(new LambdaQueryWrapper<OpportunityEntity>().like(OpportunityEntity::getCustomerName, customerName)
                .eq(OpportunityEntity::getDelFlag, "0"));
        if (opportunityCount>0){
            return new CheckRepeat(){{setToastMsg("该客户在公司内疑似存在");setRepeatResult(true);setAllowSaving(true);}};
        }
        //开启公海池查重
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL)
                .getConfigValue();
        if ("1".equals(openPool)){
            List<String> poolNameList = opportunityPoolOppoMapper.repeatOpportunityPoolByCustomerName(customerName);
            if (HussarUtils.isNotEmpty(poolNameList) && poolNameList.size()>0){
                // Pool names are joined with "、" in the order the mapper returns them.
                StringBuffer poolName = new StringBuffer();
                for (String s : poolNameList) {
                    if (HussarUtils.isNotEmpty(poolName)){
                        poolName=poolName.append("、").append(s);
                    }else {
                        poolName=poolName.append(s);
                    }
                }
                if (HussarUtils.isNotEmpty(poolName)){
                    String name = poolName.toString();
                    // A long pool list is cut to its first 8 chars, then "...", then its last 8
                    // chars, so a 25-char list becomes 19 chars. A list of 20 chars or fewer is
                    // shown whole.
                    if (name.length()>20){
                        String startName = name.substring(0, 8);
                        String endName = name.substring(name.length()-8, name.length());
                        name = startName+"..."+endName;
                    }
                    // The double-brace CheckRepeat is an anonymous class, which can only capture
                    // effectively final locals. Because name is reassigned above, it is copied
                    // here.
                    String finalName = name;
                    return new CheckRepeat(){{setToastMsg("该客户在【" + finalName + "】公海池中疑似存在");setRepeatResult(true);setAllowSaving(true);}};
                }
            }
        }
        // No match anywhere gives an empty message and repeatResult false.
        return new CheckRepeat(){{setToastMsg("");setRepeatResult(false);setAllowSaving(true);}};
    }

    /**
     * Same order and outcomes as the customer-name check, except that the phone must match exactly
     * rather than as a substring.
     */
    @Override
    public CheckRepeat selectSuspectedOpportunityByMobilePhone(String mobilePhone) {
        //联系人表相同手机号
        long contactCount =
                contactService.count(new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getMobilePhone, mobilePhone)
                        .eq(ContactEntity::getDelFlag, "0"));
        if (contactCount>0){
            return new CheckRepeat(){{setToastMsg("该手机号在公司内疑似存在");setRepeatResult(true);setAllowSaving(true);}};
        }
        //商机表中相同手机号
        long opportunityCount = this.count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getMobilePhone, mobilePhone)
                .eq(OpportunityEntity::getDelFlag, "0"));
        if (opportunityCount>0){
            return new CheckRepeat(){{setToastMsg("该手机号在公司内疑似存在");setRepeatResult(true);setAllowSaving(true);}};
        }
        //开启公海池查重
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL)
                .getConfigValue();
        if ("1".equals(openPool)){
            List<String> poolNameList = opportunityPoolOppoMapper.repeatOpportunityPoolByMobile(mobilePhone);
            if (HussarUtils.isNotEmpty(poolNameList) && poolNameList.size()>0){
                StringBuffer poolName = new StringBuffer();
                for (String s : poolNameList) {
                    if (HussarUtils.isNotEmpty(poolName)){
                        poolName=poolName.append("、").append(s);
                    }else {
                        poolName=poolName.append(s);
                    }
                }
                if (HussarUtils.isNotEmpty(poolName)){
                    String name = poolName.toString();
                    if (name.length()>20){
                        String startName = name.substring(0, 8);
                        String endName = name.substring(name.length()-8, name.length());
                        name = startName+"..."+endName;
                    }
                    String finalName = name;
                    return new CheckRepeat(){{setToastMsg("该手机号在【" + finalName + "】公海池中疑似存在");setRepeatResult(true);setAllowSaving(true);}};
                }
            }
        }
        return new CheckRepeat(){{setToastMsg("");setRepeatResult(false);setAllowSaving(true);}};
    }

    /**
     * An empty customer name is rejected before any query runs. The pool switch value is passed to
     * the mapper, and the records are set on the page built from pageInfo.
     */
    @Override
    public Page<OpportunityRepeatVO> suspectedOpportunityListByName(PageInfo pageInfo,String customerName) {
        if (ToolUtil.isEmpty(customerName)){
            throw new BaseException("参数缺失");
        }
        //声明返回参数
        Page<OpportunityRepeatVO> page = HussarPageUtils.convert(pageInfo);
        //获取公海池开关信息
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL)
                .getConfigValue();
        //查询商机名称疑似列表
        List<OpportunityRepeatVO> list = repeatOpportunityMapper.suspectedOpportunityListByName(page,customerName,openPool);
        page.setRecords(list);
        return page;
    }

}
