/*
 * Sends personal push messages through PushService, either as a single-article message on a
 * background thread or as a plain text message on the caller's thread, and also offers a
 * token-authenticated post to the unified portal. Both push methods act only when the eimpush
 * switch in CrmCommonProperties is on. They reject empty content or an empty recipient list, and
 * map the recipient IDs to push accounts through converUsers before sending. If no user matches,
 * the push is dropped. Exceptions from building and posting a message are logged rather than
 * thrown.
 */
package com.garnedor.crm.common.message.util;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.garnedor.mp.im.model.ArticleBean;
import com.garnedor.mp.im.model.ArticleMsgBean;
import com.garnedor.mp.im.model.TextMsgBean;
import com.garnedor.mp.push.service.PushService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 金智讯个人微推util
 */
@SuppressWarnings("all")
public class EimPushUtil {
    private static Logger log = LogManager.getLogger(EimPushUtil.class);
    /**
     * One PushService instance is shared by every call, both from callers' threads and from the
     * async pool.
     */
    private static final PushService pushService = new PushService();

    /**
     * 消息推送(文章消息)
     *
     * @param title   标题
     * @param content 内容
     * @param url     跳转地址
     * @param bid     标识
     */
    public static void pushJqxArticleMessage(String title, String content, String url, String bid, List<String> users) {
        // The whole push runs on CompletableFuture's default async pool, including the settings
        // lookup and the user query, so the method returns at once and the caller gets back no
        // result and no error.
        CompletableFuture.runAsync(() -> {
            CrmCommonProperties properties = SpringUtils.getBean(CrmCommonProperties.class);
            if (properties.isEimpush()) {
                // Title, content and url are all required; bid is not checked.
                if (StringUtil.isEmpty(title) || StringUtil.isEmpty(content) || StringUtil.isEmpty(url)) {
                    log.error("消息内容不能为空");
                    return;
                }
                if (users == null || users.size()==0) {
                    log.error("未设置推送范围");
                    return;
                }
                // Example: for users ["a", "b"] where only "a" matches a row, by USER_ID or by
                // CHAR_1, the list holds just that row's CHAR_1 value.
                List<String> sendUsers = converUsers(users);
                if (sendUsers.size() == 0) {
                    log.error("设置的推送范围无效");
                    return;
                }
                try {
                    // objid becomes the article message ID. The objID set below is a second,
                    // separate random UUID used for read/unread tracking, so the two IDs differ.
                    String objid = UUID.randomUUID().toString().toUpperCase();
                    // 1. 组织文章消息列表内容
                    List<ArticleBean> articleBeanList = new ArrayList<>();
                    // 2. 设置单篇文章内容
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.setArticleMsgId(objid);                                 // 文章消息id
                    articleBean.setBid(bid);                                            // 业务标识
                    articleBean.setLinkType(ArticleBean.LinkType.HYBRID);               // 跳转方式
                    articleBean.setUrl(url);                     // 文章跳转地址
                    articleBean.setSubTitle(content);                           // 描述
                    articleBean.setTitle(title);                        // 标题
                    articleBean.setObjID(UUID.randomUUID().toString().toUpperCase());   // 唯一标识（用于消息已读未读）
                    articleBeanList.add(articleBean);

                    ArticleMsgBean msgBean = pushService.buildArticleMsgBean(articleBeanList);  // 构造文章消息对象
                    msgBean.setBody(title);                                             // 文章消息在要闻动态中的提示文本
                    // 3. 发送文章消息
                    pushService.postMessage(msgBean, sendUsers);
                } catch (Exception e) {
                    log.error(e.getMessage());
                }
            }
        }).exceptionally(ex -> {
            // Catches anything thrown outside the inner try, such as a failed settings lookup or
            // user query, and logs it with its stack trace; returning null completes the future
            // normally.
            log.error("推送消息失败", ex);
            return null;
        });
    }

    /**
     * 消息推送(文本消息)
     *
     * @param content 内容
     */
    public static void pushJqxTextMessage(String content, List<String> users) {
        // Unlike the article push this runs on the caller's thread, so an exception from the
        // settings lookup or from converUsers reaches the caller; only the building and posting
        // steps are guarded.
        CrmCommonProperties properties = SpringUtils.getBean(CrmCommonProperties.class);
        if (properties.isEimpush()) {
            if (StringUtil.isEmpty(content)) {
                log.error("消息内容不能为空");
                return;
            }
            if (users == null || users.size()==0) {
                log.error("未设置推送范围");
                return;
            }
            List<String> sendUsers = converUsers(users);
            if (sendUsers.size() == 0) {
                log.error("设置的推送范围无效");
                return;
            }
            try {
                // 1. 构建文本消息对象
                TextMsgBean msgBean = pushService.buildTextMsgBean(content);
                // 2. 发送文本消息（传入文本消息对象和用户账号）
                pushService.postMessage(msgBean, sendUsers);
            } catch (Exception e) {
                log.error(e.getMessage());
            }
        }
    }

    /**
     * Each given ID is matched against both USER_ID and CHAR_1, so callers may pass either kind.
     * The result holds the CHAR_1 of every matched row, and a row that matches both columns still
     * appears only once. An empty result means no ID matched.
     */
    public static List<String> converUsers(List<String> users){

        ISysUsersService usersService = SpringUtils.getBean(ISysUsersService.class);
        QueryWrapper <SysUsers> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("USER_ID",users).or().in("CHAR_1",users);
        List<SysUsers> userList = usersService.list(queryWrapper);
        List<String> sendUsers = new ArrayList<>();
        for(SysUsers user:userList){
            sendUsers.add(user.getChar1());
        }
        return sendUsers;
    }

    /**
     * Posts param to uri on the unified portal with a cached or newly fetched client token,
     * allowing one token refresh and retry on code 4100. Returns null when no token could be
     * obtained or when any exception occurs; the failure is only logged.
     */
    public static ApiResponse post(String uri, Map<String, Object> param) {
        ApiResponse response = null;
        try {
            String clientToken = HttpUnifyStatisticUtil.getUnifyToken(false);
            if (ToolUtil.isEmpty(clientToken)) {
                log.error("发送获取token请求失败!");
            } else {
                response = HttpUnifyStatisticUtil.request(uri, param, clientToken, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("发送请求失败uri:{},param:{}",uri,param);
        }
        return response;
    }

}
