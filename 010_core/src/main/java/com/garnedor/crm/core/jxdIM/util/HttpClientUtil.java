/*
 * Sends one HTTP request per call and returns the reply as a mutable map that the caller owns.
 * Both post overloads and get pass through execute, which sets the timeouts and headers and then
 * opens and closes a fresh client. When the body is a JSON object, its top-level keys become map
 * entries. An IOException is logged and not rethrown, so callers must test for keys such as
 * "status" instead of catching errors.
 */
package com.garnedor.crm.core.jxdIM.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP请求工具：发送请求并把JSON响应体解析为Map。
 * 响应体原文放在 "result" 键下（响应体本身不含该键时），HTTP状态码放在 "status" 键下（同上）。
 */
public class HttpClientUtil {

    private static final Logger log = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * The value is in milliseconds and is used for connect, socket read and pool wait alike, so
     * each of those phases can block for up to 30 seconds.
     */
    private static final int TIMEOUT = 30000;

    private HttpClientUtil() {
    }

    /**
     * POST JSON请求
     *
     * @param url      请求地址
     * @param jsonBody 请求体
     * @param token    Authorization 请求头，为空时不设置
     */
    public static Map<String, Object> post(String url, String jsonBody, String token) {
        // Delegates with a null clientId, so no client-id header is sent.
        return post(url, jsonBody, token, null);
    }

    /**
     * POST JSON请求
     *
     * @param url      请求地址
     * @param jsonBody 请求体
     * @param token    Authorization 请求头，为空时不设置
     * @param clientId client-id 请求头，为空时不设置
     */
    public static Map<String, Object> post(String url, String jsonBody, String token, String clientId) {
        HttpPost post = new HttpPost(url);
        // A null body sends a POST with no entity and no Content-Type header. Otherwise the body
        // goes out as application/json in UTF-8.
        if (jsonBody != null) {
            post.setEntity(new StringEntity(jsonBody, ContentType.APPLICATION_JSON));
        }
        Map<String, String> header = new HashMap<>(4);
        if (token != null) {
            header.put("Authorization", token);
        }
        if (clientId != null) {
            header.put("client-id", clientId);
        }
        return execute(post, header);
    }

    /**
     * GET请求
     *
     * @param url    请求地址
     * @param header 请求头
     */
    public static Map<String, Object> get(String url, Map<String, String> header) {
        return execute(new HttpGet(url), header);
    }

    private static Map<String, Object> execute(HttpRequestBase request, Map<String, String> header) {
        request.setConfig(RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT)
            .setConnectionRequestTimeout(TIMEOUT).build());
        if (header != null) {
            // setHeader replaces any existing header of the same name instead of adding a second
            // one.
            header.forEach(request::setHeader);
        }
        Map<String, Object> resultMap = new HashMap<>(8);
        // Each call uses a new default client. Try-with-resources closes both the response and the
        // client even when the call fails, so no connection state is kept between calls.
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            String body = response.getEntity() == null ? null
                : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            // Only bodies whose trimmed text starts with '{' are parsed. Arrays, plain text and
            // empty bodies skip parsing and show up only under "result".
            if (body != null && body.trim().startsWith("{")) {
                JSONObject json = JSON.parseObject(body);
                if (json != null) {
                    resultMap.putAll(json);
                }
            }
            // putIfAbsent keeps any JSON field already named result or status. For example, the
            // body {"status":"ok"} with HTTP 200 leaves "status" as "ok" and puts the raw body
            // under "result".
            resultMap.putIfAbsent("result", body);
            resultMap.putIfAbsent("status", response.getStatusLine().getStatusCode());
        } catch (IOException e) {
            // After logging, the method returns whatever the map holds; the map is empty if the
            // request or the body read failed.
            log.error("请求失败：{}", request.getURI(), e);
        }
        return resultMap;
    }
}
