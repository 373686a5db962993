/*
 * Finds opportunities created more than a day ago that are still unassigned and not deleted. It
 * then merges their creators' role rows into one comma-separated role string per user and ranks
 * each user by role. Users ranked below salesman who lack the marketing-manager role get a mobile
 * push and a unified system message for each qualifying opportunity they created. Every path
 * returns a successful ProcessResult, including runs where nothing qualifies.
 */
package com.garnedor.crm.core.job.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.common.vo.UserRoleVo;
import com.garnedor.crm.core.config.CrmProperties;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.constant.common.CommonConstant;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.job.service.NoChargePersonService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 定时任务创建商机未转移提醒
 *
 */
@Service
public class NoChargePersonServiceImpl implements NoChargePersonService {
    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CommonService commonService;

    @Resource
    private CommonMapper commonMapper;
    @Resource
    private CrmProperties crmProperties;
    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private UnifyProperties unifyProperties;




    @Override
    public ProcessResult NoChargePerson() {
        // This time is captured once, so every message from this run carries the same release
        // time; the query cut-off below takes its own now().
        LocalDateTime date = LocalDateTime.now();
        // The creation time must be strictly before now minus one day, with delFlag "0" and
        // isUnassigned "1".
        List<OpportunityEntity> list = opportunityService.list(
            new LambdaQueryWrapper<OpportunityEntity>()
                .lt(OpportunityEntity::getCreateTime, LocalDateTime.now().minusDays(1))
                .eq(OpportunityEntity::getDelFlag, "0")
                .eq(OpportunityEntity::getIsUnassigned,"1")
        );
        if(list.isEmpty()){

            return new ProcessResult(true);
        }
        // There is one entry per opportunity, so a creator with several opportunities appears
        // several times.
        List<Long> CreatePersonList = list.stream().map(OpportunityEntity::getCreatePerson).collect(Collectors.toList());
        // The result has one row per granted role; the grouping loop below needs all rows of a
        // user to be adjacent, otherwise that user yields several separate entries.
        List<UserRoleVo> voList =commonMapper.getUsersRolesByUserIds(CreatePersonList);
        if(voList.isEmpty()){
            return new ProcessResult(true);
        }

        List<UserRoleVo> userRolesList = new ArrayList<>();
        //初始化获取第一个人的id和角色
        Long userIdTemp = voList.get(0).getUserId();
        // This working accumulator is reused for every group, and each finished group is stored
        // through BeanUtil.copy rather than by adding tempVo itself.
        UserRoleVo tempVo = new UserRoleVo();
        tempVo.setUserRoles("");
        tempVo.setUserId(userIdTemp);

        StringBuffer strb =new StringBuffer();
        for (int i = 0; i <voList.size() ; i++) {

            // Trace for rows (7,A),(7,B),(9,C): i=0 and i=1 build "A,B,"; at i=2 the else branch
            // stores user 7 with "A,B" and starts "C," for user 9, and the last-row block then
            // stores user 9 with "C".
            if(voList.get(i).getUserId().equals(userIdTemp)){

                strb.append(voList.get(i).getGrantedRole()+",");
            }
            else{


                // This drops the trailing comma of the finished group; the buffer is not empty
                // here because the group's first row always appended a role.
                strb.deleteCharAt(strb.length()-1);
                tempVo.setUserRoles(strb.toString());
                UserRoleVo userRoleVo = new UserRoleVo();
                userRoleVo= BeanUtil.copy(tempVo,UserRoleVo.class);

                userRolesList.add(userRoleVo);
                //注意重新赋值的顺序 先确定id再处理角色
                userIdTemp=voList.get(i).getUserId();
                tempVo.setUserId(userIdTemp);

                strb=new StringBuffer(voList.get(i).getGrantedRole()+",");
            }

            // This runs after either branch on the final row, so a group just started in the else
            // branch is still flushed; a single row (5,A) yields user 5 with "A".
            if(i==voList.size()-1){
                strb.deleteCharAt(strb.length()-1);
                tempVo.setUserRoles(strb.toString());
                UserRoleVo userRoleVo = new UserRoleVo();
                userRoleVo= BeanUtil.copy(tempVo,UserRoleVo.class);
                userRolesList.add(userRoleVo);
            }

        }
        List<UserRoleVo> isSalesList = isSales(userRolesList);

        for (UserRoleVo userRole : isSalesList) {

            UserInfoVo userInfoVo = commonService.getUserInfo(userRole.getUserId());
            // Only ranks numerically below CommonConstant.salesman are notified, and holders of
            // the marketing-manager role are excluded whatever their rank.
            if(userRole.getIsSales()<CommonConstant.salesman&&!hasRole(userRole.getUserRoles(), crmProperties.getRoles().getMarketingManager())){
                List<OpportunityEntity> msgOpportunityList = new ArrayList<>();
                // The loop scans every loaded opportunity for each notified user, matching on
                // creator id.
                for (OpportunityEntity opportunityEntity : list) {
                    if(Objects.equals(opportunityEntity.getCreatePerson(), userRole.getUserId())){
                        msgOpportunityList.add(opportunityEntity);
                    }
                }
                if(CollectionUtil.isNotEmpty(msgOpportunityList)){
                    for (OpportunityEntity opportunity : msgOpportunityList) {
                        // The unified text carries a bracketed reminder prefix and a closing full
                        // stop, while the mobile text omits both.
                        String contentUnify = "【商机提醒】您创建商机【" +
                                opportunity.getOpportunityName()+"】已超过1天，但未转移出去，请及时转移跟进。";
                        String mobileContent ="您创建商机【" +
                                opportunity.getOpportunityName()+"】已超过1天，但未转移出去，请及时转移跟进";
                        sendMsg(opportunity,Collections.singletonList(HussarUtils.toStr(userInfoVo.getUserId())),date,contentUnify,mobileContent);
                    }
                }
            }

        }
        return new ProcessResult(true);
    }

    /**
     * The same reminder goes out on two channels: first a mobile article push to the opportunity
     * detail route with the opportunity id, then a unified system message.
     */
    private void sendMsg(OpportunityEntity opportunity,List<String> sendMsgUserId,LocalDateTime date, String content,String mobileContent) {
        String mobileTitle = "【CRM】商机提醒";
        // 移动端推送
        EimPushUtil.pushJqxArticleMessage(mobileTitle, mobileContent, "/crm/sj/sjxq/xxzl",
                String.valueOf(opportunity.getOpportunityId()), sendMsgUserId);
        // 统一消息
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        // The id is wrapped in double quotes; for example, id 123 gives crmUrl followed by
        // /crm/businessDetails?row="123".
        String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId()+"\"";
        String userIdToString = StringUtil.join(sendMsgUserId, ",");
        addSysMessageType.setMessageContent(content);
        addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
        addSysMessageType.setBusinessAddress(unifyWebUrl);
        addSysMessageType.setUserId(userIdToString);
        addSysMessageType.setOpenWay("1");
        UnifyUtil.sendMessage(addSysMessageType);

    }
    /**
     * Each entry gets the first rank that matches, in this order: company leader, any
     * DataPermission leadership role, BG leader, sales GM, sales director, salesman, and otherwise
     * other role. The method mutates the given list and returns that same list. The leadership
     * check parses every role token as a long, so a non-numeric token throws
     * NumberFormatException.
     */
    private List<UserRoleVo> isSales(List<UserRoleVo> roleVos) {
        List<Long> leadershipRoles = DataPermission.getLeadershipRoles();
        for (UserRoleVo userRole : roleVos) {
            if (hasRole(userRole.getUserRoles(), crmProperties.getRoles().getCompanyLeader())) {
                userRole.setIsSales(CommonConstant.companyLeader);
            } else if (DataPermission.isLeadship(Arrays.stream(userRole.getUserRoles().split(",")).mapToLong(Long::parseLong).boxed().collect(Collectors.toList()), leadershipRoles)) {
                userRole.setIsSales(CommonConstant.leadership);
            } else if (hasRole(userRole.getUserRoles(), crmProperties.getRoles().getBgLeader())) {
                userRole.setIsSales(CommonConstant.bgLeader);
            } else if (hasRole(userRole.getUserRoles(), crmProperties.getRoles().getSalesGM())) {
                userRole.setIsSales(CommonConstant.salesGM);
            } else if (hasRole(userRole.getUserRoles(), crmProperties.getRoles().getSalesDirector())) {
                userRole.setIsSales(CommonConstant.salesDirector);
            } else if (hasRole(userRole.getUserRoles(), crmProperties.getRoles().getSalesman())) {
                userRole.setIsSales(CommonConstant.salesman);
            } else {
                userRole.setIsSales(CommonConstant.otherRole);
            }
        }
        return roleVos;

    }

    /**
     * This is an exact token match after splitting on commas: roles "3,12" contain 12 but not 1 or
     * 2, and roleId is compared through String.valueOf.
     */
    private boolean hasRole(String userRoles, Object roleId) {
        return Arrays.asList(userRoles.split(",")).contains(String.valueOf(roleId));
    }
}
