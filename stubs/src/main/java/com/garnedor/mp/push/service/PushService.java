/*
 * Stand-in for the IM push SDK class of this name (not served by any registry): builds messages and posts
 * them as JSON ({users, message}) to the IM server that the setting crm.eim.eim-url names
 * (path /push/message).
 */
package com.garnedor.mp.push.service;

import com.alibaba.fastjson.JSON;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.garnedor.mp.im.model.ArticleBean;
import com.garnedor.mp.im.model.ArticleMsgBean;
import com.garnedor.mp.im.model.TextMsgBean;
import org.springframework.core.env.Environment;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushService {
    private final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    public ArticleMsgBean buildArticleMsgBean(List<ArticleBean> articles) {
        ArticleMsgBean bean = new ArticleMsgBean();
        bean.getArticles().addAll(articles);
        return bean;
    }

    public TextMsgBean buildTextMsgBean(String content) {
        TextMsgBean bean = new TextMsgBean();
        bean.setBody(content);
        return bean;
    }

    public String postMessage(ArticleMsgBean message, List<String> users) throws IOException, InterruptedException {
        return post(message, users);
    }

    public String postMessage(TextMsgBean message, List<String> users) throws IOException, InterruptedException {
        return post(message, users);
    }

    private String post(Object message, List<String> users) throws IOException, InterruptedException {
        String url = SpringUtils.getBean(Environment.class).getProperty("crm.eim.eim-url");
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("未配置消息推送地址 crm.eim.eim-url");
        }
        Map<String, Object> body = new HashMap<>();
        body.put("users", users);
        body.put("message", message);
        HttpRequest request = HttpRequest.newBuilder(URI.create(url + "/push/message")).timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/json;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(JSON.toJSONString(body), StandardCharsets.UTF_8)).build();
        return client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
    }
}
