/*
 * Pushes article and text messages to users through PushService when the eimpush setting is on,
 * and posts requests to the statistics interface. Both push methods check the content and
 * recipients, log and return on a failed check, and map recipients through converUsers to CHAR_1
 * values before posting. The article push runs on another thread, while the text push runs on the
 * caller's thread. post gets a cached token from HttpUnifyStatisticUtil and passes it to request,
 * which may refresh it once.
 */
package com.garnedor.crm.core.utills;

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
 * <p>
 * eim消息推送工具类
 * </p>
 */
public class EimPushUtil{

    private static Logger log = LogManager.getLogger(EimPushUtil.class);

    /**
     * One PushService instance is shared by every call, including the ones made from the async
     * task.
     */
    private static final PushService pushService = new PushService();

    public static void pushJqxArticleMessage(String title, String content, String url, String bid,List<String> users  ){
        // runAsync without an executor uses the common ForkJoinPool, so this method returns at
        // once and every outcome is only logged, never reported to the caller.
        CompletableFuture.runAsync(() -> {
            CrmCommonProperties properties =  SpringUtils.getBean(CrmCommonProperties.class);
            // With the setting off, nothing is sent and nothing is logged.
            if(properties.isEimpush()) {
                if(StringUtil.isEmpty(title) || StringUtil.isEmpty(content) || StringUtil.isEmpty(url)){
                    log.error("消息内容不能为空");
                    return;
                }
                if(users == null || users.size() == 0){
                    log.error("未设置推送范围");
                    return;
                }
                // Recipients that match no user row are dropped here; if none remain, the push
                // stops.
                List<String> sendUsers = converUsers(users);
                if(sendUsers.size()==0){
                    log.error("设置的推送范围无效");
                    return;
                }
                try {
                    // Two separate random UUIDs, upper-cased, are used: one as the article message
                    // id and one as the object id.
                    String objid = UUID.randomUUID().toString().toUpperCase();
                    List<ArticleBean> articleBeanList = new ArrayList<>();
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.setArticleMsgId(objid);
                    articleBean.setBid(bid);
                    articleBean.setLinkType(ArticleBean.LinkType.HYBRID);
                    articleBean.setUrl(url);
                    articleBean.setSubTitle(content);
                    articleBean.setTitle(title);
                    articleBean.setObjID(UUID.randomUUID().toString().toUpperCase());
                    articleBeanList.add(articleBean);
                    ArticleMsgBean msgBean = pushService.buildArticleMsgBean(articleBeanList);
                    msgBean.setBody(title);
                    pushService.postMessage(msgBean, sendUsers);
                } catch (Exception exception) {
                    // Only the message is logged, without a stack trace. Failures outside this
                    // try, such as a missing bean, reach the exceptionally handler below.
                    log.error(exception.getMessage());
                }
            }

        }).exceptionally(ex -> {
            log.error("推送消息失败", ex);
            return null;
        });

    }

    public static void pushJqxTextMessage(String content, List<String> users){
        CrmCommonProperties properties =  SpringUtils.getBean(CrmCommonProperties.class);
        // Same checks as the article push, but run on the caller's thread, so the caller waits for
        // the post to finish.
        if(properties.isEimpush()) {
            if(StringUtil.isEmpty(content)){
                log.error("消息内容不能为空");
                return;
            }
            if(users == null || users.size() == 0){
                log.error("未设置推送范围");
                return;
            }
            List<String> sendUsers = converUsers(users);
            if(sendUsers.size()==0){
                log.error("设置的推送范围无效");
                return;
            }
            try {
                TextMsgBean msgBean = pushService.buildTextMsgBean(content);
                pushService.postMessage(msgBean,sendUsers);
            } catch (Exception exception) {
                log.error(exception.getMessage());
            }
        }


    }
    private static List<String> converUsers(List<String> users){
        ISysUsersService usersService = SpringUtils.getBean(ISysUsersService.class);
        QueryWrapper<SysUsers> queryWrapper = new QueryWrapper<>();
        // Each input may be either a USER_ID or a CHAR_1 value. The query matches on either
        // column, so a row matching both is returned once.
        queryWrapper.in("USER_ID",users).or().in("CHAR_1",users);
        List<SysUsers> userList = usersService.list(queryWrapper);
        List<String> sendUsers = new ArrayList<>();
        for(SysUsers user : userList){
            // The result holds each matched user's CHAR_1, whichever column matched, and that is
            // the form postMessage receives.
            sendUsers.add(user.getChar1());
        }
        return sendUsers;
    }

    /**
     * 向eai统计接口发送请求
     * @param uri 接口路径
     * @return
     */
    public static ApiResponse post(String uri, Map<String, Object> param) {
        ApiResponse response = null;
        try {
            // false reuses a cached token when one exists. request is then called with true, so a
            // 4100 reply causes one refresh and retry.
            String clientToken = HttpUnifyStatisticUtil.getUnifyToken(false);
            if (ToolUtil.isEmpty(clientToken)) {
                log.error("发送获取token请求失败!");
            } else {
                response = HttpUnifyStatisticUtil.request(uri, param, clientToken, true);
            }
        } catch (Exception e) {
            // Failures are printed and logged and null is returned; a missing token also gives
            // null, so callers must handle a null response.
            e.printStackTrace();
            log.error("发送请求失败uri:{},param:{}", uri, param);
        }
        return response;
    }
}
