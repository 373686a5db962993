/*
 * Runs two scheduled reminder jobs that notify users both by mobile push and by PC unified
 * workbench message. selectRecordCount uses one timestamp for two independent lists: per-creator
 * counts of follow-ups due today, and overdue tasks, where each task gets its own pair of messages
 * to its charge person. NotFollowTrack first fetches the win/lose stage ids and derives three day
 * cutoffs from the current date. It then reads per-person counts of opportunities not followed up
 * and sends up to three pairs of messages per person, one for each nonzero count. Both jobs report
 * success after their loops.
 */
package com.garnedor.crm.core.job.service.impl;

import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.job.dao.RecordCountMapper;
import com.garnedor.crm.core.job.model.RecordCount;
import com.garnedor.crm.core.job.service.RecordCountService;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.task.dao.TaskMapper;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.notice.service.ISysMessageService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.DateTimeUtil;
import com.garnedor.hussar.platform.core.utils.ObjectUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 *    跟进定时任务
 * </p>
 *
 */
@Service
public class RecordCountServiceImpl implements RecordCountService {

    /**
     * 跟进记录定时任务Mapper
     */
    @Resource
    private RecordCountMapper recordCountMapper;

    /**
     * 商机Mapper
     */
    @Resource
    private OpportunityMapper opportunityMapper;

    /**
     * 任务Mapper
     */
    @Resource
    private TaskMapper taskMapper;

    /**
     * 线索Mapper
     */
    @Resource
    private LeadsMapper leadsMapper;

    /**
     * 统一工作台请求路径配置文件
     */
    @Resource
    private UnifyProperties unifyProperties;


    /**
     * 消息中心服务
     */
    @Resource
    private ISysMessageService sysMessageService;

    /**
     * 统一门户Mapper
     */
    @Resource
    private UnifyPortalMapper unifyPortalMapper;

    /**
     * 阶段流程服务
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * 跟进数量统计
     *
     * @return ProcessResult
     */
    @Override
    public ProcessResult selectRecordCount() {
        // The same instant goes to both queries and is formatted as each message's release date,
        // so a run's messages match its cutoffs.
        LocalDateTime dateNow = LocalDateTime.now();
        //商机当天跟进数量统计
        List<RecordCount> recordCountList = recordCountMapper.selectRecordCount(dateNow);
        // An empty follow-up list skips only this loop; overdue tasks are still processed below.
        if (CollectionUtil.isNotEmpty(recordCountList)) {
            for (RecordCount rec : recordCountList) {
                // Each row becomes one mobile message to the row's create person, with the count
                // in the title and a fixed hint as the body.
                String title = "今日有" + rec.getCountRecord() + "项待跟进事宜";
                String content = "请登录CRM了解详情";
                // The fourth argument is empty, so this push carries only the mobile home path and
                // no record id.
                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sy/yddsy", "",
                        Arrays.asList(String.valueOf(rec.getCreatePerson())));
                //PC统一工作台-消息管理
                String contentUnify = "【跟进提醒】今日您有" + rec.getCountRecord() + "项待跟进事宜，请及时处理。";
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                String unifyWebUrl = unifyProperties.getCrmUrl() + "/index";
                addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                addSysMessageType.setMessageContent(contentUnify);
                addSysMessageType.setReleaseDate(dateNow.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                addSysMessageType.setUserId(String.valueOf(rec.getCreatePerson()));
                // Creator, last editor and issuer are set to the super-admin constant and name, so
                // these messages are recorded as issued by the super administrator rather than by
                // any user.
                addSysMessageType.setCreator(CommonConstant.SUPER_ADMIN);
                addSysMessageType.setLastEditor(CommonConstant.SUPER_ADMIN);
                addSysMessageType.setMessageIssue("超级管理员");
                addSysMessageType.setBusinessAddress(unifyWebUrl);
                addSysMessageType.setMobileBusinessAddress("");
                addSysMessageType.setOpenWay("1");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
        //任务当天逾期数量统计
        List<TaskEntity> taskEntityList = taskMapper.selectOverTaskList("1", "0", dateNow);
        // Each overdue task yields its own pair of messages, so a person with three overdue tasks
        // gets three pushes and three workbench messages, unlike the per-person follow-up counts
        // above.
        if (CollectionUtil.isNotEmpty(taskEntityList)) {
            for (TaskEntity task : taskEntityList) {
                String title = "您的任务已逾期，请及时跟进";
                // The deadline is formatted with the platform's DATETIME_FORMAT in both texts; the
                // task content is inserted as is, split by a newline in the mobile body and by
                // full stops in the workbench text.
                String content = "任务描述：" + task.getContent() + "\n" +
                        "截止时间：" + DateTimeUtil.DATETIME_FORMAT.format(task.getLastTime());
                // Unlike the follow-up push, the task id is passed as the fourth argument, so the
                // push carries it alongside the task-detail path.
                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/rw/rwxq", String.valueOf(task.getTaskId()),
                        Arrays.asList(String.valueOf(task.getChargePerson())));
                //PC统一工作台-消息管理
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                String contentUnify = "【任务提醒】您的任务已逾期，请及时处理。任务描述：" + task.getContent() + "。"
                        + "截止时间：" + DateTimeUtil.DATETIME_FORMAT.format(task.getLastTime()) + "。";
                // This workbench link points at the to-do task page instead of the index page used
                // by the other reminders.
                String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/rw/todoTask";
                addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                addSysMessageType.setMessageContent(contentUnify);
                addSysMessageType.setReleaseDate(dateNow.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                addSysMessageType.setUserId(String.valueOf(task.getChargePerson()));
                addSysMessageType.setCreator(CommonConstant.SUPER_ADMIN);
                addSysMessageType.setLastEditor(CommonConstant.SUPER_ADMIN);
                addSysMessageType.setMessageIssue("超级管理员");
                addSysMessageType.setBusinessAddress(unifyWebUrl);
                addSysMessageType.setMobileBusinessAddress("");
                addSysMessageType.setOpenWay("1");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
        // Success is returned after both loops; a send that throws is not caught, which ends the
        // run early.
        return new ProcessResult(true);
    }

    /**
     * 未跟进商机数量统计
     *
     * @return ProcessResult
     */
    @Override
    public ProcessResult NotFollowTrack() {
        // This instant is captured once, so the three cutoffs and every release date come from the
        // same moment.
        LocalDateTime dateNow = LocalDateTime.now();

        StageTypeDto stageTypeDto = new StageTypeDto();
        // Only the win/lose flag is set on the request, and only the win/lose id list from the
        // returned DTO is passed to the count query.
        stageTypeDto.setStageWinLose(true);
        List<Long> stageWinLose = this.stageProcessApiService.getStageIdByType(stageTypeDto).getStageWinLose();
        // toLocalDate drops the time of day, so each cutoff is a whole calendar date: a run on day
        // D gives D-7, D-15 and D-30 whatever the hour.
        LocalDate sevenDay = dateNow.toLocalDate().minusDays(7);
        LocalDate fifteenDay = dateNow.toLocalDate().minusDays(15);
        LocalDate thirtyDay = dateNow.toLocalDate().minusDays(30);
        // Each row is one charge person with up to three counts, read by result column name below.
        // If a query column is renamed, its count silently becomes zero.
        List<Map<String, Object>> list = unifyPortalMapper.selectUserRecordCount(stageWinLose, sevenDay, fifteenDay, thirtyDay);
        for (Map<String, Object> map : list) {
            // Counts default to "0", so a missing or null column skips its message instead of
            // reaching parseLong with no value.
            String unFollowCount = "0";
            String fifteenCount = "0";
            String thirtyCount = "0";
            //未跟进数量
            if (map.get("UNFOLLOW_COUNT") != null) {
                // String.valueOf turns the numeric column, whatever its Java type, into text for
                // the Long.parseLong checks below.
                unFollowCount = String.valueOf(map.get("UNFOLLOW_COUNT"));
            }
            //[7,15)数量
            if (map.get("FIFTEEN_COUNT") != null) {
                fifteenCount = String.valueOf(map.get("FIFTEEN_COUNT"));
            }
            //[15,30)数量
            if (map.get("THIRTY_COUNT") != null) {
                thirtyCount = String.valueOf(map.get("THIRTY_COUNT"));
            }
            //用户消息
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // Fields shared by all three possible messages are set once on a single object; only
            // the content changes from branch to branch.
            addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
            addSysMessageType.setReleaseDate(dateNow.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            addSysMessageType.setUserId(String.valueOf(map.get("CHARGE_PERSON_ID")));
            addSysMessageType.setBusinessAddress(unifyProperties.getCrmUrl() + "/index");
            addSysMessageType.setCreator(CommonConstant.SUPER_ADMIN);
            addSysMessageType.setLastEditor(CommonConstant.SUPER_ADMIN);
            addSysMessageType.setMessageIssue("超级管理员");
            addSysMessageType.setMobileBusinessAddress("");
            addSysMessageType.setOpenWay("1");
            // Each nonzero count sends its own pair of messages. Counts of 2, 0 and 4 give two
            // mobile pushes and two workbench messages, with the [7,15) pair skipped.
            if (Long.parseLong(unFollowCount) > 0) {
                String jqxTitle = "【商机跟进提醒】";
                String title = "【商机跟进提醒】未跟进商机" + unFollowCount + "个";
                String content = "未跟进商机" + unFollowCount + "个，请及时跟进";
                String contentUnify = "【商机跟进提醒】您有" + unFollowCount + "个商机未跟进，请及时跟进。";
                // Content is overwritten on the shared object before each send, and the send
                // receives BeanUtil.copy of the object rather than the object itself.
                addSysMessageType.setMessageContent(contentUnify);
                // The recipient list holds the charge person id as text. The mobile title is the
                // same fixed tag for all three counts, so only the body tells them apart.
                EimPushUtil.pushJqxArticleMessage(jqxTitle, content, "/crm/sj/sjxq/xxzl", "",
                        Arrays.asList(ObjectUtil.toString(map.get("CHARGE_PERSON_ID"))));
                UnifyUtil.sendMessage(BeanUtil.copy(addSysMessageType, AddSysMessageType.class));
            }
            if (Long.parseLong(fifteenCount) > 0) {
                String jqxTitle = "【商机跟进提醒】";
                String title = "【商机跟进提醒】[7,15)天未跟进商机" + fifteenCount + "个";
                String content = "[7,15)天未跟进商机" + fifteenCount + "个，请及时跟进";
                // The workbench text for this bucket says more than 7 days, which is the lower
                // bound of the [7,15) range named in the mobile text.
                String contentUnify = "【商机跟进提醒】您有" + fifteenCount + "个商机距离上次跟进时间超过7天，请及时跟进。";
                addSysMessageType.setMessageContent(contentUnify);
                EimPushUtil.pushJqxArticleMessage(jqxTitle, content, "/crm/sj/sjxq/xxzl", "",
                        Arrays.asList(ObjectUtil.toString(map.get("CHARGE_PERSON_ID"))));
                UnifyUtil.sendMessage(BeanUtil.copy(addSysMessageType, AddSysMessageType.class));
            }
            if (Long.parseLong(thirtyCount) > 0) {
                String jqxTitle = "【商机跟进提醒】";
                String title = "【商机跟进提醒】[15,30)天未跟进商机" + thirtyCount + "个";
                String content = "[15,30)天未跟进商机" + thirtyCount + "个，请及时跟进";
                // The workbench text for this bucket says more than 15 days, which is the lower
                // bound of the [15,30) range named in the mobile text.
                String contentUnify = "【商机跟进提醒】您有" + thirtyCount + "个商机距离上次跟进时间超过15天，请及时跟进。";
                addSysMessageType.setMessageContent(contentUnify);
                EimPushUtil.pushJqxArticleMessage(jqxTitle, content, "/crm/sj/sjxq/xxzl", "",
                        Arrays.asList(ObjectUtil.toString(map.get("CHARGE_PERSON_ID"))));
                UnifyUtil.sendMessage(BeanUtil.copy(addSysMessageType, AddSysMessageType.class));
            }
        }
        // Success is returned once every row is processed, even if no row had a nonzero count and
        // nothing was sent.
        return new ProcessResult(true);
    }
}
