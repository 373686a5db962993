/*
 * Stand-in for the unified portal behind the integration (EAI) client (setting unify.server): hands out
 * client tokens for a client id and secret (/hussarAuth) and takes the system messages sent to the portal's
 * message centre (/0000000010/api/addSysMessageNew, the message under "body"), keeping each with its
 * receivers. A request with an unknown or expired token gets code 4100, as the portal answers, so the caller
 * fetches a new token. Answers are {code, success, msg, data}.
 */
package com.garnedor.stubs.standin.unify;

import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/unify")
public class UnifyStandInController {

    /** client token -> expiry */
    private final Map<String, LocalDateTime> tokens = new ConcurrentHashMap<>();
    private final List<JSONObject> messages = new CopyOnWriteArrayList<>();

    @PostMapping("/hussarAuth")
    public Map<String, Object> auth(@RequestBody JSONObject request) {
        if (empty(request.getString("clientId")) || empty(request.getString("clientSecret"))) {
            return answer(4001, false, "clientId、clientSecret 不能为空", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, LocalDateTime.now().plusSeconds(7200));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("clientToken", token);
        data.put("expiresIn", 7200);
        return answer(200, true, "success", data);
    }

    @PostMapping("/0000000010/api/addSysMessageNew")
    public Map<String, Object> addSysMessage(@RequestHeader(value = "Authorization", required = false) String token,
                                             @RequestBody JSONObject request) {
        LocalDateTime expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry.isBefore(LocalDateTime.now())) {
            return answer(4100, false, "token失效", null);
        }
        JSONObject message = request.getJSONObject("body");
        if (message == null || empty(message.getString("messageContent"))) {
            return answer(4002, false, "消息内容不能为空", null);
        }
        if (empty(message.getString("userId")) && empty(message.getString("roleId"))
                && empty(message.getString("departmentId")) && empty(message.getString("postId"))) {
            return answer(4003, false, "未设置推送范围", null);
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        message.put("messageId", id);
        message.put("receivedAt", LocalDateTime.now().toString());
        messages.add(message);
        return answer(200, true, "success", id);
    }

    /** 推送给某用户（userId 为逗号分隔的接收人之一）的消息 */
    @GetMapping("/messages")
    public List<JSONObject> messagesTo(@RequestParam String userId) {
        return messages.stream().filter(m -> !empty(m.getString("userId"))
                && Arrays.asList(m.getString("userId").split(",")).contains(userId)).collect(Collectors.toList());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> answer(int code, boolean success, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("success", success);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }
}
