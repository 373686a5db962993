/*
 * Stand-in for the operations-support system's contract list as the unified portal's integration gateway
 * serves it (setting os-api.association-contract-list, a path below unify.server). It keeps the contracts it
 * is given (/contracts: one JSON object per contract with the system's field names ID, HTBH, HTMC, QDRQ,
 * UPDATE_TIME, FINISH_TIME, CPXX ...; values are kept as text) and answers the list request (the update time
 * under "body") with the contracts updated after that time, oldest first. A request without a client token
 * gets code 4100, as the gateway answers. Answers are {code, success, msg, data}.
 */
package com.garnedor.stubs.standin.yyzc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/unify/yyzc")
public class YyzcContractStandInController {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** contract ID -> contract */
    private final Map<String, JSONObject> contracts = new ConcurrentHashMap<>();

    /** 登记（或更新）合同；ID、UPDATE_TIME 必填 */
    @PostMapping("/contracts")
    public Map<String, Object> add(@RequestBody JSONObject contract) {
        if (empty(contract.getString("ID")) || empty(contract.getString("UPDATE_TIME"))) {
            return answer(4001, false, "ID、UPDATE_TIME 不能为空", null);
        }
        JSONObject kept = new JSONObject(new LinkedHashMap<>());
        contract.forEach((key, value) -> kept.put(key, value == null || value instanceof String ? value : JSON.toJSONString(value)));
        contracts.put(kept.getString("ID"), kept);
        return answer(200, true, "success", kept.getString("ID"));
    }

    /** 更新时间晚于 body.updateTime 的合同 */
    @PostMapping("/association-contract-list")
    public Map<String, Object> list(@RequestHeader(value = "Authorization", required = false) String token,
                                    @RequestBody JSONObject request) {
        if (empty(token)) {
            return answer(4100, false, "token失效", null);
        }
        JSONObject body = request.getJSONObject("body");
        String after = body == null ? null : time(body.get("updateTime"));
        List<JSONObject> updated = contracts.values().stream()
                .filter(c -> after == null || c.getString("UPDATE_TIME").compareTo(after) > 0)
                .sorted(Comparator.comparing((JSONObject c) -> c.getString("UPDATE_TIME")).thenComparing(c -> c.getString("ID")))
                .collect(Collectors.toList());
        return answer(200, true, "success", updated);
    }

    /** the update time as "yyyy-MM-dd HH:mm:ss" (sent as text or as epoch milliseconds) */
    private static String time(Object value) {
        if (value instanceof Number) {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(((Number) value).longValue()), ZoneId.systemDefault()).format(TIME);
        }
        if (value == null || value.toString().length() < 19) {
            return null;
        }
        return value.toString().replace('T', ' ').substring(0, 19);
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
