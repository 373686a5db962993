/*
 * Stand-in for the OS platform (operations support) and its OAuth server (settings os-api.oauth-server-url
 * and os-api.os-server-url). It issues JWT-shaped access tokens for the password grant (/oauth/token; the
 * claims carry userID = the account, and exp) and serves the api gateway (/os/api-gateway): the form field
 * osApiRequestMapping names a data set, the other fields filter its records (a comma-separated value matches
 * any of its parts). The data sets are the records the platform was given at /records/{mapping}.
 */
package com.garnedor.stubs.standin.os;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/os")
public class OsStandInController {

    /** form fields that steer the gateway and are no filters */
    private static final Set<String> CONTROL = Set.of("osApiRequestMapping", "osApiService", "class");

    private final Set<String> issued = ConcurrentHashMap.newKeySet();

    /** data set (request mapping) -> records */
    private final Map<String, List<JSONObject>> dataSets = new ConcurrentHashMap<>();

    @PostMapping("/oauth/token")
    public ResponseEntity<Map<String, Object>> token(@RequestParam Map<String, String> form) {
        Map<String, Object> body = new LinkedHashMap<>();
        String account = form.get("username");
        // Any non-empty password is accepted for any account, and no client credentials are
        // checked; an OAuth 2.0 server handling the password grant validates the username and
        // password against the resource owner's credentials and refuses the grant when they do not
        // match.
        if (!"password".equals(form.get("grant_type")) || account == null || account.isEmpty()
                || form.get("password") == null || form.get("password").isEmpty()) {
            body.put("error", "invalid_grant");
            body.put("error_description", "用户名或密码为空");
            return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(body);
        }
        long exp = System.currentTimeMillis() / 1000 + 7200;
        JSONObject claims = new JSONObject(new LinkedHashMap<>());
        claims.put("userID", account);
        claims.put("account", account);
        claims.put("exp", exp);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toJSONString().getBytes(StandardCharsets.UTF_8)) + "."
                + UUID.randomUUID().toString().replace("-", "");
        issued.add(token);
        body.put("access_token", token);
        body.put("token_type", "bearer");
        body.put("expires_in", 7200);
        return ResponseEntity.ok(body);
    }

    /** 平台登记数据：按接口（request mapping）保存记录 */
    @PostMapping("/records/{mapping}")
    public Map<String, Object> records(@PathVariable String mapping, @RequestBody JSONArray records) {
        List<JSONObject> list = dataSets.computeIfAbsent(mapping, k -> new CopyOnWriteArrayList<>());
        for (int i = 0; i < records.size(); i++) {
            list.add(records.getJSONObject(i));
        }
        return answer("200", "success", list.size());
    }

    @PostMapping("/os/api-gateway")
    public Map<String, Object> gateway(@RequestHeader(value = "Authorization", required = false) String authorization,
                                       @RequestParam Map<String, String> form) {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        if (!issued.contains(token) || expired(token)) {
            return answer("401", "未授权或授权已过期", null);
        }
        String mapping = form.get("osApiRequestMapping");
        if (mapping == null || mapping.isEmpty()) {
            return answer("400", "缺少接口名", null);
        }
        List<JSONObject> matched = new ArrayList<>();
        for (JSONObject record : dataSets.getOrDefault(mapping, new ArrayList<>())) {
            boolean ok = true;
            for (Map.Entry<String, String> filter : form.entrySet()) {
                if (CONTROL.contains(filter.getKey()) || filter.getValue() == null || filter.getValue().isEmpty()) {
                    continue;
                }
                List<String> wanted = Arrays.stream(filter.getValue().split(",")).map(String::trim).collect(Collectors.toList());
                if (!wanted.contains(String.valueOf(record.get(filter.getKey())))) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                matched.add(record);
            }
        }
        return answer("200", "success", matched);
    }

    private static boolean expired(String token) {
        try {
            String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            return JSON.parseObject(payload).getLongValue("exp") * 1000L < System.currentTimeMillis();
        } catch (RuntimeException e) {
            return true;
        }
    }

    private static Map<String, Object> answer(String code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }
}
