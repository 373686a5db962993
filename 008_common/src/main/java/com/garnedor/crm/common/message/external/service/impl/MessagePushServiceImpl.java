/*
 * Sends templated notifications to users. Recipients resolved from org units or roles are turned
 * into user ids and routed through pushMessageByUser. That method drops null ids and splits the
 * rest into batches of 40. For each batch it either builds an AddSysMessageType for
 * MessageSendUtil (push direction "1") or calls EimPushUtil with a title and mobile URL (direction
 * "2"), in both cases filling ${key} placeholders via setParam. The last two methods forward
 * push-configuration inserts and deletes to MessagePushMapper.
 */
package com.garnedor.crm.common.message.external.service.impl;

import com.garnedor.crm.common.api.message.constant.MessagePushConstant;
import com.garnedor.crm.common.api.message.dto.MessagePushDto;
import com.garnedor.crm.common.api.message.service.IMessagePushService;
import com.garnedor.crm.common.api.message.service.IMessageTemplateService;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;
import com.garnedor.crm.common.message.dao.MessagePushMapper;
import com.garnedor.crm.common.message.dto.AddSysMessageType;
import com.garnedor.crm.common.message.util.EimPushUtil;
import com.garnedor.crm.common.message.util.MessageSendUtil;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.authorization.relational.model.SysStruUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.ListUtils;
import org.springframework.stereotype.Service;

@Service
public class MessagePushServiceImpl implements IMessagePushService {

    @Resource
    private IMessageTemplateService templateService;

    @Resource
    private MessagePushMapper messagePushMapper;

    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    /**
     * 推送信息中填充参数
     *
     * @param params  参数和参数对应值
     * @param content 推送内容
     * @return 替换参数后的推送内容
     */
    private static String setParam(Map<String, String> params, String content) {
        // Replaces each literal occurrence of ${key} with its value, one entry at a time. For
        // example, {"name":"Li"} turns "Hi ${name}" into "Hi Li". Placeholders with no matching
        // key stay in the text. Entries apply in map iteration order, so a value that itself
        // contains ${other} may or may not be expanded. params, content and each value must be
        // non-null whenever params has entries.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String paramKey = "${" + entry.getKey() + "}";
            content = content.replace(paramKey, entry.getValue());
        }
        return content;
    }

    /**
     * 根据组织信息推送消息
     *
     * @param vo        消息推送配置
     * @param url       跳转路径
     * @param mobileUrl 移动端跳转路径
     * @param date      创建时间
     * @param params    参数和参数值 key:参数 value：参数值
     * @param struIds   组织id列表
     * @return 推送状态
     */
    @Override
    public String pushMessageByStru(MessagePushVo vo, String url, String mobileUrl, LocalDateTime date, Map<String, String> params, List<Long> struIds) {
        // When the org units have no users, nothing is sent and null is returned instead of the
        // success text, so callers can tell the two outcomes apart.
        List<SysStruUser> userList = hussarBaseUserBoService.getStruUserByStruIds(struIds);
        List<Long> userIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(userList)) {
            userIds = userList.stream().map(SysStruUser::getUserId).collect(Collectors.toList());
            return pushMessageByUser(vo, url, mobileUrl, date, params, userIds);
        }
        return null;
    }

    /**
     * 根据人员信息推送消息
     *
     * @param vo      消息推送配置
     * @param url     pc跳转路径
     * @param mobileUrl 移动端跳转路径
     * @param date    创建时间
     * @param params  参数和参数值 key:参数 value：参数值
     * @param userIds 人员id
     * @return
     */
    @Override
    public String pushMessageByUser(MessagePushVo vo, String url, String mobileUrl, LocalDateTime date, Map<String, String> params, List<Long> userIds) {
        // Null ids are dropped first; userIds itself must be non-null. If no ids remain, nothing
        // is sent but the success text is still returned.
        userIds = userIds.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(userIds)) {
            // ListUtils.partition yields consecutive sublists of at most 40. For example, 95 ids
            // become batches of 40, 40 and 15, each sent as its own message or card call.
            List<List<Long>> groupUserIdList = ListUtils.partition(userIds, 40);
            // A pushDirection other than "1" or "2" skips every batch silently.
            for (List<Long> userIdList : groupUserIdList) {
                // 消息推送类型（1：系统消息推送，2：eim卡片推送）
                if ("1".equals(vo.getPushDirection())) {
                    // The batch's ids joined with commas form the recipient field of one system
                    // message.
                    String user = userIdList.stream().map(Object::toString).collect(Collectors.joining(","));
                    // Only the content is templated on this path; the template title is not used.
                    String content = vo.getMessageContent();
                    content = setParam(params, content);
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    addSysMessageType.setMessageContent(content);
                    // date must be non-null on this path, because it is formatted to text here.
                    addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    addSysMessageType.setMessageTypeId(MessagePushConstant.MESSAGE_TYPE_OTHER);
                    // System messages use only the PC url; mobileUrl is ignored on this branch.
                    addSysMessageType.setBusinessAddress(url);
                    addSysMessageType.setUserId(user);
                    // 1-表示web   2-表示 h5
                    addSysMessageType.setOpenWay("1");
                    MessageSendUtil.sendMessage(addSysMessageType);
                } else if ("2".equals(vo.getPushDirection())) {
                    // The card path templates both title and content, uses mobileUrl while
                    // ignoring url, and passes the ids as a list of strings.
                    String content = vo.getMessageContent();
                    content = setParam(params, content);
                    String title = vo.getMessageTitle();
                    title = setParam(params, title);

                    EimPushUtil.pushJqxArticleMessage(title, content, mobileUrl, vo.getBid(), userIdList.stream().map(Object::toString).collect(Collectors.toList()));
                }
            }
        }
        // This text is returned whatever the direction and whether or not any batch was actually
        // sent.
        return "推送成功";
    }

    /**
     * 根据角色信息推送消息
     *
     * @param vo      消息推送配置
     * @param url     pc跳转路径
     * @param mobileUrl 移动端跳转路径
     * @param date    创建时间
     * @param params  参数和参数对应值
     * @param roleIds 角色id列表
     */
    @Override
    public String pushMessageByRole(MessagePushVo vo, String url, String mobileUrl, LocalDateTime date, Map<String, String> params, List<Long> roleIds) {

        // Same flow as pushMessageByStru but resolved through roles. It returns null when no user
        // holds any of the given roles.
        List<UserVo> userList = hussarBaseUserBoService.getUserInfoByRoleId(roleIds);
        List<Long> userIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(userList)) {
            userIds = userList.stream().map(UserVo::getId).collect(Collectors.toList());
            return pushMessageByUser(vo, url, mobileUrl, date, params, userIds);
        }
        return null;
    }

    @Override
    public Integer insertMessagePushBatch(List<MessagePushDto> list) {
        // Delegates directly to the mapper and returns its result, with no filtering of the list.
        return messagePushMapper.insertMessagePushBatch(list);
    }

    @Override
    public Integer deleteMessagePushByTemplateKey(String templateKey) {
        // Delegates directly to the mapper and returns its result.
        return messagePushMapper.deleteMessagePushByTemplateKey(templateKey);
    }
}
