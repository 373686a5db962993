/*
 * Obtains and caches client tokens for the unified portal through the EAI SDK, and sends
 * authenticated requests with them. getUnifyToken reads the server, client ID and secret from
 * CommonUnifyProperties. It returns the token cached under the client ID unless a refresh is
 * forced; otherwise it fetches a new token and caches it. request sends the token in the
 * Authorization header along with the client ID. When the portal answers with code 4100 and
 * refreshFlag is true, request forces a new token and repeats the call once with refreshFlag
 * false, so the retry cannot loop.
 */
package com.garnedor.crm.common.message.util;

import com.garnedor.crm.common.api.config.CommonUnifyProperties;
import com.garnedor.crm.common.api.config.EaiProperties;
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

public class HttpUnifyStatisticUtil {


    /**
     * 获取统一门户请求token
     *
     * @return token
     */
    public static synchronized String getUnifyToken(boolean refreshFlag) throws Exception {
        // The method is static synchronized, so callers run one at a time. When the cache is
        // empty, callers that wait behind the first fetch find its token already cached, unless
        // they force a refresh.
        CommonUnifyProperties commonUnifyProperties = SpringUtils.getBean(CommonUnifyProperties.class);
        String server = commonUnifyProperties.getServer();
        String clientId = commonUnifyProperties.getClientId();
        String clientSecret = commonUnifyProperties.getClientSecret();

        // A refreshFlag of true skips the cache. request passes true after a 4100 answer so that
        // the rejected cached token is replaced.
        if (!refreshFlag) {
            // Tokens are cached with the client ID as the key.
            String cacheToken = (String) DefaultCacheUtil.get(clientId);
            if (ToolUtil.isNotEmpty(cacheToken)) {
                return cacheToken;
            }
        }


        EaiApiSdkTokenParams eaiApiSdkTokenParams = new EaiApiSdkTokenParams();

        EaiProperties eaiProperties = SpringUtils.getBean(EaiProperties.class);
            // The token endpoint is the portal server address with the EAI client-token path
            // appended.
            eaiApiSdkTokenParams.setServerUrl(server + eaiProperties.getClientTokenApi());

        eaiApiSdkTokenParams.setClientId(clientId);
        eaiApiSdkTokenParams.setClientSecret(clientSecret);

        // The value handed to the cache below is the current epoch time in seconds plus expiresIn,
        // e.g. 1000 + 7200 = 8200, even though its variable is named timeInMillis. expiresIn is
        // parsed through its string form, so it must hold a whole number.
        EaiClientAuthResponse clientToken = EaiApiSdkUtil.getClientToken(eaiApiSdkTokenParams);
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        //当前时间秒 + 过期时间秒
        String timeInMillis = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()) + Long.parseLong(clientToken.getExpiresIn().toString()));
        //存入缓存
        DefaultCacheUtil.put(clientId, clientToken.getClientToken(), Long.parseLong(timeInMillis));
        return clientToken.getClientToken();
    }

    public static com.garnedor.hussar.platform.core.base.apiresult.ApiResponse request(String uri, Map<String, Object> body, String clientToken, Boolean refreshFlag) {
        CommonUnifyProperties commonUnifyProperties = SpringUtils.getBean(CommonUnifyProperties.class);
        EaiApiSdkRequestParams eaiApiSdkRequestParams = new EaiApiSdkRequestParams();
        eaiApiSdkRequestParams.setServerUrl(commonUnifyProperties.getServer());
        eaiApiSdkRequestParams.setClientId(commonUnifyProperties.getClientId());

        HashMap<String, Object> headerMap = new HashMap<>(1);
        // The token is sent as it is, with no scheme prefix, and the client ID goes in its own
        // header.
        headerMap.put("Authorization", clientToken);
        headerMap.put("client-id", commonUnifyProperties.getClientId());

        eaiApiSdkRequestParams.setHeader(headerMap);
        eaiApiSdkRequestParams.setUri(uri);

        eaiApiSdkRequestParams.setBody(body);
        com.garnedor.hussar.platform.core.base.apiresult.ApiResponse response = null;
        try {
            // The token is also passed straight to the SDK call. Any exception the SDK throws is
            // wrapped in a RuntimeException, so callers only ever see an unchecked failure.
            response = EaiApiSdkUtil.request(eaiApiSdkRequestParams, clientToken);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // token失效时刷新token后重试一次
        if (response != null && response.getCode() == 4100) {
            // Only the top-level call may refresh. The nested call passes false, so a second 4100
            // answer is returned unchanged rather than retried.
            if (refreshFlag) {
                String refreshedToken = null;
                try {
                    refreshedToken = getUnifyToken(true);
                    response = request(uri, body, refreshedToken, false);

                } catch (Exception e) {
                    // A failure to refresh the token is rethrown unchecked, like the first
                    // attempt.
                    throw new RuntimeException(e);
                }
            }
        }
        // Null only if the SDK call itself returned null.
        return response;
    }

}
