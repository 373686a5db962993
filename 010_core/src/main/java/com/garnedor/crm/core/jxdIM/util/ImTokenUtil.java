/*
 * Obtains an OAuth access token for the account set in mp_push.setting and caches it; the IM calls
 * send this token as their authorization. getIMToken returns the cached token under the key pubId
 * plus password when one is present. Otherwise it posts a password grant to the configured
 * server's /oauth/token and caches the returned access_token for expires_in.
 */
package com.garnedor.crm.core.jxdIM.util;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.http.HttpUtil;
import cn.hutool.setting.Setting;

import com.alibaba.fastjson.JSON;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.env.Environment;

/**
 * IM token工具
 *
 */
public class ImTokenUtil {
    // 获取配置信息
    private static Setting SETTING = new Setting("mp_push.setting");

    private static final ConcurrentHashMap<String, HashMap<String, String>> TOKEN_CACHE = new ConcurrentHashMap<>(10);

    /**
     * 获取在im服务器上注册的账号的token
     *
     * @return String
     *
     */
    public static String getIMToken() {
        String pubId = SETTING.get("pubId");
        String password = SETTING.get("password");
        // Because the key joins both settings, changing either the id or the password makes the
        // next call miss the cache.
        String cacheKey = pubId + password;

        // The password is sent as the upper-case hex of its MD5 hash, never as the raw setting.
        // The parameters are built before the cache check but are used only on a miss.
        HashMap<String, Object> params = buildTokenRequestParams(pubId, SecureUtil.md5(password).toUpperCase());

        String token = (String) DefaultCacheUtil.get(cacheKey);
        if (StringUtil.isNotEmpty(token)) {
            return token;
        }

        HashMap<String, Object> tokenMap = requestToken(params);
        // With no access_token in the reply, null is returned and nothing is cached, so the next
        // call requests a token again.
        if (tokenMap.containsKey("access_token")) {
            token = tokenMap.get("access_token").toString();
            // The server's "expires_in" value is used as the cache lifetime, so the cached token
            // is dropped when the server says it expires.
            int expiresIn = Integer.parseInt(tokenMap.get("expires_in").toString());
            DefaultCacheUtil.put(cacheKey, token, expiresIn);
            return token;
        }
        return null;
    }

    /**
     * 构造OAuth的请求参数
     */
    private static HashMap<String, Object> buildTokenRequestParams(String id, String key) {
        //授权参数
        HashMap<String, Object> params = new HashMap<>();
        // The client credentials, the password grant type and the "read write" scope are fixed.
        // Only the username and the hashed password come from the settings.
        params.put("client_id", "<client-id>");
        params.put("client_secret", "<client-secret>");
        params.put("grant_type", "password");
        params.put("scope", "read write");
        params.put("username", id);
        params.put("password", key);
        return params;
    }

    /**
     * 请求Token
     */
    private static HashMap<String, Object> requestToken(HashMap<String, Object> params) {
        // 请求OAuth
        // The server may name the program's own settings (${server.port}), so it is resolved first.
        String server = SpringUtils.getBean(Environment.class).resolvePlaceholders(SETTING.get("server"));
        // The parameters are posted as a form, and fastjson parses the JSON reply into a HashMap.
        return (HashMap<String, Object>) JSON.parseObject(HttpUtil.post(server + "/oauth/token", params), HashMap.class);
    }
}
