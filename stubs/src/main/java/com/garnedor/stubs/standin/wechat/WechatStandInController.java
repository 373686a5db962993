/*
 * Stand-in for the WeChat official-account API host (setting wx.mp.property.api-host): issues access tokens
 * for an app id and secret (/cgi-bin/token) and takes template messages (/cgi-bin/message/template/send),
 * checking the token, the receiver and the template, and keeping each message. Errors come back as the API
 * gives them ({errcode, errmsg}).
 */
package com.garnedor.stubs.standin.wechat;

import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/wechat")
public class WechatStandInController {

    /** access token -> app id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<JSONObject> messages = new CopyOnWriteArrayList<>();
    private final AtomicLong msgId = new AtomicLong(1000);

    @GetMapping("/cgi-bin/token")
    public Map<String, Object> token(@RequestParam(required = false) String appid, @RequestParam(required = false) String secret) {
        // Any non-empty appid and secret get a token here, whereas the WeChat API checks the pair
        // against the account.
        if (appid == null || appid.isEmpty()) {
            return error(40013, "invalid appid");
        }
        if (secret == null || secret.isEmpty()) {
            return error(40125, "invalid appsecret");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // Tokens kept here never expire and a new one leaves earlier ones valid, unlike WeChat,
        // where a token lapses after expires_in seconds and fetching a new one ends the old.
        tokens.put(token, appid);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", token);
        body.put("expires_in", 7200);
        return body;
    }

    @PostMapping("/cgi-bin/message/template/send")
    public Map<String, Object> send(@RequestParam(value = "access_token", required = false) String token, @RequestBody JSONObject message) {
        String appId = token == null ? null : tokens.get(token);
        if (appId == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        // Only the presence of touser and template_id is checked here, while WeChat also rejects
        // an openid or template_id unknown to the account.
        if (message.getString("touser") == null || message.getString("touser").isEmpty()) {
            return error(40003, "invalid openid");
        }
        if (message.getString("template_id") == null || message.getString("template_id").isEmpty()) {
            return error(40037, "invalid template_id");
        }
        long id = msgId.incrementAndGet();
        message.put("appid", appId);
        message.put("msgid", id);
        messages.add(message);
        Map<String, Object> body = error(0, "ok");
        body.put("msgid", id);
        return body;
    }

    /** 发给某 openid 的模板消息 */
    @GetMapping("/messages")
    public List<JSONObject> messagesTo(@RequestParam String touser) {
        return messages.stream().filter(m -> touser.equals(m.getString("touser"))).collect(Collectors.toList());
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errcode", code);
        body.put("errmsg", msg);
        return body;
    }
}
