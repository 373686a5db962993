package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.ChangeOpportunityStageDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.partner.dto.SendOpportunityStageDTO;
import com.garnedor.crm.core.partner.service.WeChatMessageService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Opportunity service. Changing a stage saves the opportunity, notifies product managers,
 * followers and partners, and records the change in the operate log and the stage history.
 */
@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {
    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private FocusMapper focusMapper;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private WeChatMessageService weChatMessageService;
    @Resource
    private IStageRecordService stageRecordService;

    /**
     * 修改阶段.
     *
     * @param dto 参数
     */
    @Override
    @Transactional
    public ApiResponse<String> changeOpportunityStage(ChangeOpportunityStageDto dto) {
        // Extra field edits in paramMap are saved before the opportunity is loaded, so the stage
        // change works on the edited record.
        if (CollectionUtil.isNotEmpty(dto.getParamMap())) {
            editOpportunity(dto.getParamMap());
        }
        Long opportunityId = dto.getOpportunityId();
        Long stageId = dto.getStageId();
        OpportunityEntity opportunity = opportunityService.getById(opportunityId);
        String checkRes = changeOpportunityStageCheck(opportunity, stageId);
        // The check returns "0" on success; any other value is thrown as the exception message,
        // and nothing below it runs.
        if (!"0".equals(checkRes)) {
            throw new HussarException(checkRes);
        }
        opportunity.setCustomerStageId(String.valueOf(stageId));
        OpportunityUtil.handleDateField(opportunity);
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        String deptName = user.getDeptName();
        String launchDate;
        opportunity.setChangePerson(userId);
        opportunity.setChangePersonName(userName);
        opportunity.setChangeTime(date);
        // 变更信息前的商机
        OpportunityEntity oldOpportunity = getById(opportunity.getOpportunityId());
        String oldStageId = oldOpportunity.getCustomerStageId(); // 开始阶段
        String newStageId = opportunity.getCustomerStageId(); // 结束阶段
        List<OpportunityStage> oldNewStage = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getCustomerStageId, oldStageId)
                .or().eq(OpportunityStage::getCustomerStageId, newStageId));
        OpportunityStage oldOpportunityStage = new OpportunityStage();
        OpportunityStage newOpportunityStage = new OpportunityStage();
        for (OpportunityStage opportunityStage : oldNewStage) {
            // Stage ids are held as strings on the opportunity but matched as Long here. A null or
            // non-numeric id throws NumberFormatException. If a stage is not found, its
            // placeholder stays empty and its name is null.
            if (Long.valueOf(oldStageId).equals(opportunityStage.getCustomerStageId())) {
                oldOpportunityStage = opportunityStage;
            }
            if (Long.valueOf(newStageId).equals(opportunityStage.getCustomerStageId())) {
                newOpportunityStage = opportunityStage;
            }
        }
        // Each change resets state to "2" and clears the success and lose dates. Only stage types
        // "22" and "23" override the state, to "6" and "7".
        opportunity.setState("2");
        opportunity.setSuccessDate(null);
        opportunity.setLoseDate(null);
        if ("22".equals(newOpportunityStage.getStageType())) {
            opportunity.setState("6");
        } else if ("23".equals(newOpportunityStage.getStageType())) {
            opportunity.setState("7");
        }
        String oldStageName = oldOpportunityStage.getCustomerStageName(); // 开始阶段的名字
        String newStageName = newOpportunityStage.getCustomerStageName(); // 结束阶段的名字
        // Any stage type starting with '2' (both "22" and "23") stamps the finish time. Other
        // types clear it, and the null is written by the update wrapper further down.
        if (newOpportunityStage.getStageType().charAt(0) == '2') {
            opportunity.setStageFinishTime(date);
        } else {
            opportunity.setStageFinishTime(null);
        }
        //保留两位小数点
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // Amounts are divided by 10000 and shown with two decimals, rounded half up. For example,
        // "12345678" becomes 1234.5678, shown as "1,234.57".
        df.setRoundingMode(RoundingMode.HALF_UP);
        if (ToolUtil.isEmpty(opportunity.getOpportunityAmount())) {
            // The "0" default is set on the entity itself, so it is saved along with the stage
            // change.
            opportunity.setOpportunityAmount("0");
        }
        if (ToolUtil.isEmpty(oldOpportunity.getOpportunityAmount())) {
            oldOpportunity.setOpportunityAmount("0.00");
        }
        // Double.parseDouble throws on text that is not a plain number, such as a value containing
        // a thousands separator.
        Double opportunityAmount = Double.parseDouble(oldOpportunity.getOpportunityAmount()) / 10000;
        String oldAmount = df.format(opportunityAmount);
        Double newOpportunityAmount = Double.parseDouble(opportunity.getOpportunityAmount()) / 10000;
        String newPushAmount = df.format(newOpportunityAmount);
        List<String> personList = new LinkedList<>();
        // This list is used only to leave product managers out of the follower messages.
        // Per-manager messages come from managerList1 below.
        List<String> managerList = this.opportunityMapper.opportunityProductManagerList(opportunity.getOpportunityId(), "0", null); // 商机产品经理
        List<String> focusList = this.focusMapper.selectCreateId("2", opportunity.getOpportunityId()); // 该商机所有关注人
        // A null creator becomes the string "null", which matches no recipient id.
        String createPersonString = String.valueOf(oldOpportunity.getCreatePerson()); // 商机创建人
        // 商机废弃时通知商机创建人
        if ("22".equals(newOpportunityStage.getStageType())) {
            String title1 = user.getUserName() + "将您提交的商机废弃";
            String content1 = "您提交的商机【" + opportunity.getOpportunityName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "废弃，废弃原因：" + opportunity.getAbandonedDescribe();
            EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/sj/sjxq/xxzl", opportunity.getOpportunityId().toString(), Collections.singletonList(createPersonString));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            String content = "【商机阶段变更】" + user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe();
            UnifyUtil.defaultMessage(addSysMessageType, content, date, user, createPersonString, user.getUserName(), webUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }
        List<Map<String, Object>> managerList1 = this.opportunityMapper.opportunityProductAndManagerList(opportunity.getOpportunityId(), "0", null);
        // 预计成交日期
        String endTime = "空";
        if (StringUtil.isNotBlank(opportunity.getEndTime())) {
            // Keeps the first 10 characters (the date part). A non-blank value shorter than 10
            // characters throws StringIndexOutOfBoundsException.
            endTime = opportunity.getEndTime().substring(0, 10);
        }
        if (CollectionUtil.isNotEmpty(managerList1)) {
            List<String> list = new LinkedList<>();
            for (Map<String, Object> stringObjectMap : managerList1) {
                // A manager linked to several products appears once per product. The list of ids
                // already sent makes sure each manager gets one message only.
                if (!list.contains(String.valueOf(stringObjectMap.get("managerId")))) {
                    list.add(String.valueOf(stringObjectMap.get("managerId")));
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    String title;
                    String content;
                    String webUrl;
                    String content1;
                    String managerId = String.valueOf(stringObjectMap.get("managerId"));
                    if ("22".equals(newOpportunityStage.getStageType())) {
                        // The creator was already notified above, so the loop moves on to the next
                        // manager.
                        if (!createPersonString.equals(managerId)) { // 不给商机创建人推送
                            title = user.getUserName() + "将商机废弃";
                            content = "商机【" + opportunity.getOpportunityName() + "】已废弃，废弃原因：" + opportunity.getAbandonedDescribe();
                            webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                            content1 = "【商机阶段变更】" + user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe();
                        } else {
                            continue;
                        }
                    } else {
                        title = "【" + stringObjectMap.get("shortName") + "】商机动态";
                        content = deptName + "-" + userName + "将商机【" + oldOpportunity.getOpportunityName() + "】由" + oldStageName
                                + "变更为" + newStageName + "，预计成交日期" + endTime + "，商机金额" + newPushAmount + "万元";
                        webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                        content1 = "【商机阶段变更】" + deptName + "-" + userName +
                                " 将商机【" + oldOpportunity.getOpportunityName() + "】由" + oldStageName + "变更为" + newStageName
                                + "，预计成交日期：" + endTime + "，商机金额" + newPushAmount + "万元。";
                    }
                    EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl",
                            String.valueOf(opportunity.getOpportunityId()), Collections.singletonList(managerId));
                    UnifyUtil.defaultMessage(addSysMessageType, content1, date, user, managerId, userName, webUrl, "");
                    UnifyUtil.sendMessage(addSysMessageType);
                }
            }
        }
        // 给关注人推送信息---start---
        if (CollectionUtil.isNotEmpty(focusList)) {
            for (int i = 0; i < focusList.size(); i++) {
                // Followers who are on managerList are skipped, so those followers do not get a
                // second message.
                if (!managerList.contains(focusList.get(i))) {
                    personList.add(focusList.get(i));
                }
            }
        }
        if (CollectionUtil.isNotEmpty(personList)) {
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String title;
            String content;
            String webUrl;
            String content1;
            if ("22".equals(newOpportunityStage.getStageType())) {
                // Only the first matching entry is removed. Followers are sent one shared message
                // rather than one message each.
                personList.remove(createPersonString);
                title = user.getUserName() + "将商机废弃";
                content = "商机【" + opportunity.getOpportunityName() + "】已废弃，废弃原因：" + opportunity.getAbandonedDescribe();
                webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                content1 = "【商机阶段变更】" + user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe();
            } else {
                title = "【" + oldOpportunity.getOpportunityName() + "】商机动态";
                content = deptName + "-" + userName
                        + "将商机【" + oldOpportunity.getOpportunityName() + "】由" + oldStageName + "变更为" + newStageName
                        + "，预计成交日期" + endTime + "，商机金额" + newPushAmount + "万元";
                webUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                content1 = "【商机阶段变更】" + deptName + "-" + userName + " 将商机【" + oldOpportunity.getOpportunityName() + "】由 " + oldStageName + "变更为" + newStageName
                        + "，预计成交日期：" + endTime + "，商机金额" + newPushAmount + "万元。";
            }
            // The system message takes recipients as one comma-separated string, while the push
            // takes the list.
            String userIdToString = StringUtil.join(personList, ",");
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl",
                    String.valueOf(opportunity.getOpportunityId()), personList);
            UnifyUtil.defaultMessage(addSysMessageType, content1, date, user, userIdToString, userName, webUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }
        // The partner is told through WeChat only for changes other than abandon, and only when a
        // partner is set.
        if (!"22".equals(newOpportunityStage.getStageType()) && ToolUtil.isNotEmpty(oldOpportunity.getPartner())) {
            String stage = "商机阶段由" + oldStageName + "变更为" + newStageName;
            SendOpportunityStageDTO sendOpportunityStageDTO = new SendOpportunityStageDTO();
            sendOpportunityStageDTO.setOpportunityName(oldOpportunity.getOpportunityName());
            sendOpportunityStageDTO.setOpportunityStage(stage);
            sendOpportunityStageDTO.setOpportunityAmount(newPushAmount + "万元");
            sendOpportunityStageDTO.setSuccessDate(opportunity.getEndTime());
            sendOpportunityStageDTO.setPartner(oldOpportunity.getPartner());
            weChatMessageService.sendOpportunityStage(sendOpportunityStageDTO);
        }
        //给关注人推送信息---end---
        if (oldOpportunity.getStageFinishTime() != null && opportunity.getStageFinishTime() == null) {
            // 更新的时候，mybatis-plus默认是不会更新字段值为null的字段默认是非空更新。需要用下面这种方式更新一下
            LambdaUpdateWrapper<OpportunityEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(OpportunityEntity::getOpportunityId, opportunity.getOpportunityId())
                    .set(OpportunityEntity::getStageFinishTime, null);
            this.saveOrUpdate(opportunity, updateWrapper);
        } else {
            this.saveOrUpdate(opportunity);
        }
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        // The log stores the old stage name as the contact name and the new one as the record
        // content. It is linked to both the opportunity and its customer.
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
        operateRecordDO.setContactName(oldStageName);
        operateRecordDO.setRecordContent(newStageName);
        operateRecordDO.setSourceType("6");
        Long customerId = oldOpportunity.getCustomerId();
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY,
                opportunity.getOpportunityId(), opportunity.getOpportunityName(), date,
                false, Arrays.asList(opportunity.getOpportunityId(), customerId));
        // 商机阶段流转
        StageRecord oppoStagePromote = new StageRecord();
        // 商机id
        oppoStagePromote.setOpportunityId(oldOpportunity.getOpportunityId());
        // 阶段名称（修改前）
        oppoStagePromote.setBeforeStageName(oldStageName);
        // 阶段id（修改前）
        oppoStagePromote.setBeforeStageId(oldOpportunityStage.getCustomerStageId());
        // 流入阶段名称（修改完）
        oppoStagePromote.setAfterStageName(newStageName);
        // 阶段id（修改完）
        oppoStagePromote.setAfterStageId(newOpportunityStage.getCustomerStageId());
        // 进入时间
        oppoStagePromote.setEntryTime(LocalDateTime.now());
        // 删除标识
        oppoStagePromote.setDelFlag("0");
        stageRecordService.insertRecordAndUpdateLeaveTime(oppoStagePromote);
        return ApiResponse.success("阶段变更成功");
    }
}
