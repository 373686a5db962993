/*
 * Gets a client token for the EAI SDK and sends requests with it. getUnifyToken returns the token
 * cached under the client id unless a refresh is forced; otherwise it fetches a new one from the
 * server's token API and caches it. request sends a call with that token in the Authorization
 * header and, on a 4100 code, forces a new token and retries once. The server, client id and
 * secret come from UnifyProperties, and the token path comes from EaiProperties.
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.common.api.config.EaiProperties;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.eai.client.sdk.api.bo.EaiApiSdkRequestParams;
import com.garnedor.hussar.eai.client.sdk.api.bo.EaiApiSdkTokenParams;
import com.garnedor.hussar.eai.client.sdk.api.bo.EaiClientAuthResponse;
import com.garnedor.hussar.eai.client.sdk.utils.EaiApiSdkUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * eai统计接口请求工具类
 * </p>
 */
public class HttpUnifyStatisticUtil {

    /**
     * 向eai统计接口发送请求返回的token
     *
     * @return
     */
    public static synchronized String getUnifyToken(boolean refreshFlag) throws Exception {
        // The method is synchronized on the class, so callers that miss the cache fetch one at a
        // time, and a later caller can find the token the earlier one cached.
        UnifyProperties unifyProperties = SpringUtils.getBean(UnifyProperties.class);
        String server = unifyProperties.getServer();
        String clientId = unifyProperties.getClientId();
        String clientSecret = unifyProperties.getClientSecret();
        // 非强制刷新
        if (!refreshFlag) {
            // The cache key is the client id, so every caller using the same client shares one
            // token.
            String cacheToken = (String) DefaultCacheUtil.get(clientId);
            if (ToolUtil.isNotEmpty(cacheToken)) {
                return cacheToken;
            }
        }
        //调用接口
        EaiApiSdkTokenParams eaiApiSdkTokenParams = new EaiApiSdkTokenParams();
        EaiProperties eaiProperties = SpringUtils.getBean(EaiProperties.class);
        eaiApiSdkTokenParams.setServerUrl(server + eaiProperties.getClientTokenApi());
        eaiApiSdkTokenParams.setClientId(clientId);
        eaiApiSdkTokenParams.setClientSecret(clientSecret);
        EaiClientAuthResponse clientToken = EaiApiSdkUtil.getClientToken(eaiApiSdkTokenParams);
        // The value passed to the cache is the current epoch time in seconds plus expiresIn; an
        // expiresIn of 7200 gives now + 7200 seconds.
        Calendar calendar = Calendar.getInstance();
        //获取到token后的时间戳+过期时间
        String timeInMillis = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()) + Long.parseLong(clientToken.getExpiresIn().toString()));
        //将其放入缓存中
        DefaultCacheUtil.put(clientId, clientToken.getClientToken(), Long.parseLong(timeInMillis));
        return clientToken.getClientToken();
    }

    /**
     * 统一请求工具类
     *
     * @param uri  接口路径
     * @param body 参数
     * @param clientToken 请求使用的token
     * @param refreshFlag token失效时是否刷新后重试
     * @return responseMap
     */
    public static ApiResponse request(String uri, Map<String, Object> body, String clientToken, Boolean refreshFlag) {
        UnifyProperties unifyProperties = SpringUtils.getBean(UnifyProperties.class);
        EaiApiSdkRequestParams eaiApiSdkRequestParams = new EaiApiSdkRequestParams();
        eaiApiSdkRequestParams.setServerUrl(unifyProperties.getServer());
        eaiApiSdkRequestParams.setClientId(unifyProperties.getClientId());
        // The capacity hint of 1 is below the two entries put next; HashMap grows as needed.
        HashMap<String, Object> headerMap = new HashMap<>(1);
        headerMap.put("Authorization", clientToken);
        headerMap.put("client-id", unifyProperties.getClientId());
        eaiApiSdkRequestParams.setHeader(headerMap);
        eaiApiSdkRequestParams.setUri(uri);
        eaiApiSdkRequestParams.setBody(body);
        ApiResponse request = null;
        try {
            // EimPushUtil.post catches the unchecked exception thrown below and returns null.
            request =  EaiApiSdkUtil.request(eaiApiSdkRequestParams, clientToken);
        } catch (Exception e) {
            // The exception is rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
        // token失效时刷新token后重试一次
        if (request != null && (request.getCode() == 4100) && (refreshFlag)) {
            String clientToken2 = null;
            try {
                clientToken2 = getUnifyToken(true);
                // The retry passes false, so a second 4100 goes back to the caller instead of
                // triggering another refresh.
                request = request(uri, body, clientToken2, false);
            } catch (Exception e) {
                // A failed refresh is rethrown unchecked, like the first request's failure.
                throw new RuntimeException(e);
            }
        }
        // A 4100 reply is returned unchanged when refreshFlag is false, and null is returned if
        // the SDK gave null.
        return request;
    }

}
