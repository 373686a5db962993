/*
 * Runs a scheduled job that warns users about opportunities whose expected close time is already
 * earlier than now. One timestamp is taken at the start and serves both as the query cutoff and as
 * the release date of every message. The job works in two passes. First, each charge person gets
 * their own count. Then the per-department counts are summed for each supervisor returned by the
 * data-right service, so a supervisor over several departments gets one combined figure. Each
 * recipient is notified twice, by a mobile push and by a PC unified workbench message.
 */
package com.garnedor.crm.core.job.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.job.model.EndTimeTimeoutCount;
import com.garnedor.crm.core.job.service.EndTimeTimeoutService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  商机预计成交时间超时定时任务
 * </p>
 */
@Service
public class EndTimeTimeoutServiceImpl implements EndTimeTimeoutService {

    /**
     * 商机Mapper
     */
    @Autowired
    private OpportunityMapper opportunityMapper;
    /**
     * 统一工作台请求路径配置文件
     */
    @Resource
    private UnifyProperties unifyProperties;
    /**
     * 公共mapper
     */
    @Resource
    private CommonMapper commonMapper;
    /**
     * 数据权限接口
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 商机负责人当前时间已经小于预计成交时间定时任务
     */
    @Override
    public ProcessResult EndTimeTimeout() {
        // 当前时间
        LocalDateTime date = LocalDateTime.now();
        // 根据负责人统计
        List<EndTimeTimeoutCount> personCountList = opportunityMapper.getEndTimeTimeoutCountByChargePerson(date);
        // An empty result skips only the per-person pass; the department pass below still runs.
        if (CollectionUtil.isNotEmpty(personCountList)) {
            for (EndTimeTimeoutCount endTimeTimeoutCount : personCountList) {
                // 移动端消息内容标题
                String mobileTitle = "【CRM】商机异常提醒";
                // 移动端消息内容
                String mobileContent = "您名下共有" + endTimeTimeoutCount.getCount() + "条商机的预计成交时间已小于当前时间，请及时修正，否则影响数据统计及预测。异常数据可登录【PC端CRM系统-首页-销售提醒-数据异常提醒】中查看。";
                // 移动端发送消息 openForm
                EimPushUtil.pushJqxArticleMessage(mobileTitle, mobileContent, "/crm/sj/sjxq/xxzl", null, Collections.singletonList(endTimeTimeoutCount.getChargePersonId().toString()));
                // PC统一工作台-消息管理
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                // Both messages to one person carry the same count, and the workbench message
                // links to the CRM index page built from the configured base URL.
                String unifyWebUrl = unifyProperties.getCrmUrl() + "/index";
                String content = "【数据异常提醒】您名下共有" + endTimeTimeoutCount.getCount() + "条商机的预计成交时间已小于当前时间，请及时修正，否则影响数据统计及预测。异常数据可在【CRM系统-首页-销售提醒-数据异常提醒】中查看。";
                addSysMessageType.setMessageContent(content);
                // The shared start time is formatted here instead of a fresh now(), so every
                // message in a run has the same release second as the query cutoff.
                addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                addSysMessageType.setBusinessAddress(unifyWebUrl);
                // The workbench recipient is the same charge person id, as a string, that the
                // mobile push above was addressed to.
                addSysMessageType.setUserId(endTimeTimeoutCount.getChargePersonId().toString());
                addSysMessageType.setOpenWay("1");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
        // 根据部门统计
        List<EndTimeTimeoutCount> deptCountList = opportunityMapper.getEndTimeTimeoutCountByDept(date);
        // Supervisors are looked up only when at least one department has overdue records.
        if (CollectionUtil.isNotEmpty(deptCountList)) {
            // 封装部门统计数据
            Map<Long, Integer> deptCountMap = new HashMap<>();
            for (EndTimeTimeoutCount timeTimeoutCount : deptCountList) {
                // The map is keyed by department id so each supervisor row can find its
                // department's count; if the query returned one department twice, the later row's
                // count wins.
                deptCountMap.put(timeTimeoutCount.getDeptId(), timeTimeoutCount.getCount());
            }
            // All department ids go to the data-right service in one call, which returns
            // supervisors as SysUsers rows that each carry their own department id.
            List<Long> deptIdList = deptCountList.stream().map(EndTimeTimeoutCount::getDeptId).collect(Collectors.toList());
            // 根据多个部门查询服务片区主管
            List<SysUsers> sysUsersList = dataRightBoService.getChargePersonByDeptIds(deptIdList);
            // 统计每个主管数量
            Map<Long, Integer> sysUsersCountTempMap = new HashMap<>();
            // Each supervisor row adds its department's count to that supervisor's running total.
            // For example, a user returned for department A with 3 records and department B with 5
            // ends at 8 and gets one message saying 8.
            for (SysUsers sysUsers : sysUsersList) {
                long idTemp = sysUsers.getId();
                int count = deptCountMap.get(sysUsers.getDepartmentId());
                // A missing total means this user id has not been seen yet, so the count starts
                // the total instead of being added to it.
                if (HussarUtils.isEmpty(sysUsersCountTempMap.get(idTemp))) {
                    sysUsersCountTempMap.put(idTemp, count);
                } else {
                    sysUsersCountTempMap.put(idTemp, sysUsersCountTempMap.get(idTemp) + count);
                }
            }
            // One pair of messages is sent per distinct supervisor id; HashMap iteration gives no
            // fixed sending order.
            for (Map.Entry<Long, Integer> entry : sysUsersCountTempMap.entrySet()) {
                Long key = entry.getKey();
                Integer value = entry.getValue();
                // 移动端消息内容标题
                String mobileTitle = "【CRM】商机异常提醒";
                // 移动端消息内容
                String mobileContent = "您负责的部门共有" + value + "条商机的预计成交时间已小于当前时间，请及时提醒商机负责人修正，否则影响数据统计及预测。异常数据可在【PC端CRM系统-首页-销售提醒-数据异常提醒】中查看。";
                // 移动端发送消息 openForm
                EimPushUtil.pushJqxArticleMessage(mobileTitle, mobileContent, "/crm/sj/sjxq/xxzl", null, Collections.singletonList(String.valueOf(key)));
                // PC统一工作台-消息管理
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                String unifyWebUrl = unifyProperties.getCrmUrl() + "/index";
                // The workbench wording differs from the mobile text above, but both carry the
                // same summed value.
                String content = "【数据异常提醒】您负责的省区共有" + value + "条商机的预计成交时间已小于当前时间，请及时提醒省区销售修正，否则影响数据统计及预测。异常数据可在【CRM系统-首页-销售提醒-数据异常提醒】中查看。";
                addSysMessageType.setMessageContent(content);
                addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                addSysMessageType.setBusinessAddress(unifyWebUrl);
                addSysMessageType.setUserId(key.toString());
                addSysMessageType.setOpenWay("1");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
        // Success is returned once both passes complete; a send that throws is not caught here, so
        // it ends the run and later recipients get no messages.
        return new ProcessResult(true);
    }
}
