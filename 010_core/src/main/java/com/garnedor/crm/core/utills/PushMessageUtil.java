/*
 * Sends one notification over two channels: a mobile push through EimPushUtil that carries the
 * type's mobile path, and a message-center entry built through UnifyUtil. The entry's link is
 * crmUrl, then the unify path, then the business id in double quotes. The mobile push takes the
 * recipient list as is, while the message-center entry takes the recipients joined into one
 * comma-separated string.
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 消息推送工具类
 * </p>
 *
 * @ClassName PushMessageUtil
 */
public class PushMessageUtil {
    /**
     *
     * @param title 推送标题
     * @param content 推送内容
     * @param user 消息来源
     * @param businessId 关联id
     * @param pushMessageEnum 消息类型
     * @param crmUrl 资源配置文件地址
     * @param users 收件人
     */
    public static void pushMessage(String title, String content, SecurityUser user, String businessId, PushMessageEnum pushMessageEnum, String crmUrl, List<String> users) {
        // Starts as null, so the first id is taken as is and each later id is preceded by a comma:
        // [a, b, c] gives "a,b,c", and an empty list leaves it null.
        String userIds = null;
        for (String userId : users) {
            if (StringUtil.isNotEmpty(userIds)) {
                userIds += ",";
                userIds += userId;
            }else {
                userIds = userId;
            }
        }
        //消息推送
        EimPushUtil.pushJqxArticleMessage(title, content, pushMessageEnum.getMobile(), businessId, users);
        //消息中心统一头部
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        // Example: crmUrl "base", CUSTOMER and id 42 give base/crm/clientDetails?row="42", with
        // the id wrapped in literal quote marks.
        String UnifyWebUrl = crmUrl + pushMessageEnum.getUnify() + "\"" + businessId + "\"";
        addSysMessageType.setBusinessAddress(UnifyWebUrl);
        LocalDateTime date = LocalDateTime.now();
        // The same link is passed as the business address and as the URL argument; user must not
        // be null because its user name is read here.
        UnifyUtil.defaultMessage(addSysMessageType, content, date, user,
                userIds, user.getUserName(), UnifyWebUrl, "");
        // This runs only after the mobile push call has returned, so if that call throws, no
        // message-center entry is created.
        UnifyUtil.sendMessage(addSysMessageType);
    }
}
