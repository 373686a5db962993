/*
 * Shared base for the notification handlers. It holds the injected rule, data-right,
 * organisation-user and scope services that subclasses query, and it offers two senders. One sends
 * PC in-site messages in batches of at most ten recipients, and the other sends a mobile instant
 * message to the whole recipient list in one call.
 */
package com.garnedor.crm.salesKPI.message.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.salesKPI.rule.service.IRuleService;
import com.garnedor.crm.salesKPI.scope.service.IScopeService;
import com.garnedor.crm.salesKPI.scope.service.IScopeValueService;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 消息推送基础类
 * </p>
 *
 */
public class BaseMsgService {

    /**
     * Uses getClass(), so the logger is named after the concrete subclass rather than this base.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    protected IRuleService ruleService;

    @Resource
    protected IDataRightBoService dataRightBoService;

    @Resource
    protected IOrganUserBoService organUserBoService;

    @Resource
    protected IScopeService scopeService;

    @Resource
    protected IScopeValueService scopeValueService;

    /**
     * 推送PC站内信
     *
     * @param tile         标题
     * @param content      内容
     * @param url          地址
     * @param receiveUsers 接收人id
     * @param date         发布时间
     */
    protected void sendNoteMsg(String tile, String content, String url, List<String> receiveUsers, LocalDateTime date) {
        // 拆分用户集合，每次最多推送10个用户
        if (!receiveUsers.isEmpty()) {
            // Worked example: 23 recipients give the ranges [0,10), [10,20) and [20,23), so three
            // messages are sent.
            int chunkSize = 10; // 每个子集中元素的最大数量
            int total = receiveUsers.size();

            for (int start = 0; start < total; start += chunkSize) {
                // Math.min keeps the last range inside the list when the size is not a multiple of
                // ten.
                int end = Math.min(start + chunkSize, total);
                // subList来获取子集
                List<String> subList = receiveUsers.subList(start, end);
                //构建消息
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                // All recipients of one batch go into a single comma-separated userId string.
                String userIdToString = StringUtil.join(subList, ",");
                // 消息为表头内容+文本内容
                addSysMessageType.setMessageContent(tile + content);
                // 发布时间为传入的时间
                addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                // 业务地址为前端路由
                addSysMessageType.setBusinessAddress(url);
                addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                // 接收人为当前子集中的用户
                addSysMessageType.setUserId(userIdToString);
                addSysMessageType.setOpenWay("1");
                // Each batch is sent as soon as it is built. If this call throws, the loop stops
                // and later batches are not sent.
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
    }


    /**
     * 推送即时信消息
     *
     * @param title        标题
     * @param content      内容
     * @param url          跳转地址
     * @param receiveUsers 接收人ID集合
     */
    protected void sendJqxNoteMsg(String title, String content, String url, List<String> receiveUsers) {
        // Unlike sendNoteMsg, there is no splitting here: the whole list goes to one push call. An
        // empty list sends nothing, and a null list throws on isEmpty.
        if (!receiveUsers.isEmpty()) {
            EimPushUtil.pushJqxArticleMessage(title, content, url, "", receiveUsers);
        }
    }
}
