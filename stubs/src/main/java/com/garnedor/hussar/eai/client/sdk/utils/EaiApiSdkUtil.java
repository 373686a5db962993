/*
 * Stand-in for the maker's integration SDK class of this name (not served by any registry): asks the
 * integrated server for a client token and sends JSON requests to it over HTTP (POST), reading the answer
 * as {code, success, msg, data}.
 */
package com.garnedor.hussar.eai.client.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.hussar.eai.client.sdk.api.bo.EaiApiSdkRequestParams;
import com.garnedor.hussar.eai.client.sdk.api.bo.EaiApiSdkTokenParams;
import com.garnedor.hussar.eai.client.sdk.api.bo.EaiClientAuthResponse;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public final class EaiApiSdkUtil {
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    private EaiApiSdkUtil() {
    }

    public static EaiClientAuthResponse getClientToken(EaiApiSdkTokenParams params) throws IOException, InterruptedException {
        Map<String, Object> body = new HashMap<>();
        body.put("clientId", params.getClientId());
        body.put("clientSecret", params.getClientSecret());
        JSONObject answer = post(params.getServerUrl(), new HashMap<>(), body);
        JSONObject data = answer.containsKey("data") && answer.get("data") instanceof JSONObject ? answer.getJSONObject("data") : answer;
        EaiClientAuthResponse response = new EaiClientAuthResponse();
        response.setClientToken(data.getString("clientToken"));
        response.setExpiresIn(data.getLong("expiresIn"));
        return response;
    }

    public static ApiResponse request(EaiApiSdkRequestParams params, String clientToken) throws IOException, InterruptedException {
        Map<String, Object> header = params.getHeader() == null ? new HashMap<>() : new HashMap<>(params.getHeader());
        header.putIfAbsent("Authorization", clientToken);
        JSONObject answer = post(params.getServerUrl() + params.getUri(), header, params.getBody());
        ApiResponse<Object> response = new ApiResponse<>();
        response.setCode(answer.getIntValue("code"));
        response.setSuccess(answer.getBooleanValue("success"));
        response.setMsg(answer.getString("msg"));
        response.setData(answer.get("data"));
        return response;
    }

    private static JSONObject post(String url, Map<String, Object> header, Object body) throws IOException, InterruptedException {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/json;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(JSON.toJSONString(body == null ? new HashMap<>() : body), StandardCharsets.UTF_8));
        header.forEach((key, value) -> {
            if (value != null) {
                builder.header(key, value.toString());
            }
        });
        HttpResponse<String> answer = CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        JSONObject json = JSON.parseObject(answer.body());
        return json == null ? new JSONObject() : json;
    }
}
