/*
 * Gets an OAuth access token from the configured OAuth server and sends OsApiRequest calls to an
 * API server, printing each outcome to standard output. execute asks getApiServerUrl for the
 * server address, which falls back to OsApiConf when none was set. It asks getAccessToken for a
 * token, which logs in again with a fixed account when the stored token is empty or parses to an
 * empty result. All callers of this Spring bean share the address and token instance fields, while
 * the token-request client sits in a static field that is rebuilt on each login.
 */
package com.garnedor.crm.core.yyzc.client;

import com.garnedor.crm.core.yyzc.client.conf.OsApiConf;
import com.garnedor.crm.core.yyzc.client.request.OsApiRequest;
import com.garnedor.hussar.authorization.permit.dao.SysUsersMapper;
import com.garnedor.os.sdk.DefaultOsClient;
import com.garnedor.os.sdk.common.utils.OsJwtUtil;
import com.garnedor.os.sdk.common.utils.StringUtil;
import com.garnedor.os.sdk.request.OsRequest;
import com.garnedor.os.sdk.request.oauth2.OsAccessTokenRequest;
import com.garnedor.os.sdk.response.oauth2.OsAccessTokenResponse;
import com.garnedor.os.sdk.response.oauth2.OsResourceResponse;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 请求接口Client
 * 请求应用时连接特定的IP
 * </p>
 */
@Component
public class OsApiClient {

    private static final Logger log = LoggerFactory.getLogger(OsApiClient.class);

    /**
     * 请求客户端
     */
    private static DefaultOsClient osClient;

    /**
     * 配置类
     */
    @Resource
    private OsApiConf osApiConf;

    /**
     * Empty when no active profile property is set; it is only compared with dev when requesting a
     * token.
     */
    @Value("${spring.profiles.active:}")
    private String active;

    @Resource
    private SysUsersMapper sysUsersMapper;

    /**
     * token
     */
    private String accessToken="";
    /**
     * ip
     */
    private String apiServerUrl="";

    /**
     * 默认构造器
     */
    public OsApiClient() {

    }

    /**
     * 指定IP地址和token
     *
     * @param apiServerUrl 调用IP
     * @param accessToken  token
     */
    public OsApiClient(String apiServerUrl, String accessToken) {
        this.accessToken = accessToken;
        this.apiServerUrl = apiServerUrl;
    }

    /**
     * 设置token
     *
     * @param accessToken token
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 设置accessToken
     * @param account 用户名
     * @param password 用户密码
     */
    public void setAccessToken(String account, String password) {
        accessToken = getAccessToken(account, password);
    }

    /**
     * 获取应用服务器地址，为空则取配置中的地址
     *
     * @return apiServerUrl 服务IP地址
     */
    public String getApiServerUrl() {
        osApiConf.getOsServerUrl();
        // The fallback is cached: once an empty address is replaced by the configured osServerUrl,
        // later calls return the stored value even if the configuration changes, until
        // setApiServerUrl stores an empty string again.
        apiServerUrl = apiServerUrl.length() == 0 ? osApiConf.getOsServerUrl() : apiServerUrl;
        return apiServerUrl;
    }

    /**
     * 设置服务IP
     *
     * @param apiServerUrl 调用IP
     */
    public void setApiServerUrl(String apiServerUrl) {
        this.apiServerUrl = apiServerUrl;
    }

    /**
     * 获取当前应用Access Token(token为空或解析不到用户信息时重新获取)
     *
     * @return accessToken
     */
    public String getAccessToken() {
        try {
        	Map<String,String> user = new HashMap<>();
      	 	user.put("account","工作台");
          	user.put("password","<PASSWORD>");

        	// Two cases trigger a fresh login: no token yet, or a token from which
        	// OsJwtUtil.parseToken extracts no entries; otherwise the stored token is returned
        	// unchanged.
        	if(StringUtil.isEmpty(accessToken)) {
        		setAccessToken(user.get("account"), user.get("password"));
        	}else if(OsJwtUtil.parseToken(accessToken).size() == 0){           //token中解析不到用户信息
        		setAccessToken(user.get("account"), user.get("password"));//重新登录
        	}
        } catch (Exception e) {
        	// Any exception, including one from parsing a malformed token, is only logged, so the
        	// method then returns whatever token is stored, possibly the empty string.
        	log.error("当前操作无用户状态...");
        }


        return accessToken;
    }

    /**
     * 获取osServerUrl地址下的accessToken
     *
     * @param account 用户名
     * @param password 用户密码
     * @return token值
     */
    public String getAccessToken(String account, String password) {
        String serverUrl = osApiConf.getOauthServerUrl();
        // Replaces the shared static client on every login, pointed at the OAuth server rather
        // than the API server.
        osClient = new DefaultOsClient(serverUrl);
        OsAccessTokenRequest request = new OsAccessTokenRequest();
        // Under the dev profile the supplied password is ignored and a fixed value is sent
        // instead.
        password = "dev".equals(active)?"<PASSWORD>":password;
        request.setUserSecret(password);
        request.setUsername(account);
        OsAccessTokenResponse rep;
        try {
            rep = osClient.execute(request);
            accessToken = rep.getAccessToken();
        } catch (Exception e) {
            // On failure the field keeps its previous value, so the caller gets the old token, or
            // an empty string if none was ever obtained.
            log.error("授权服务: 未找到与{}相关的用户信息，授权失败", account);
        }
        return accessToken;
    }

    public OsResourceResponse execute(OsApiRequest request) throws Exception {
        // Starts as an empty response so the finally block has an object to print even when
        // execution throws before rep is reassigned.
        OsResourceResponse rep = new OsResourceResponse();
        try {
            String serverUrl = getApiServerUrl();
            String token = getAccessToken();
            // A new client is built per call, so a token renewed by getAccessToken takes effect at
            // once.
            DefaultOsClient client = new DefaultOsClient(serverUrl, token);
            rep = client.execute(request);
        }catch (Exception e){
            // Rethrown unchanged, after which finally still prints the log line.
            throw e;
        } finally {
            System.out.printf("\033[34m%s/%s%s: {code: %s, msg: %s}\033[0m%n", getApiServerUrl(),
                            formatStr(request.getOsApiRequestMapping()),
                            formatStr(request.getOsApiService()),rep.getCode(), rep.getMsg());
        }
        return rep;
    }

    /**
     * Turns values that StringUtil.isEmpty reports as empty into "" so the log line shows nothing
     * for a missing part.
     */
    private String formatStr(String str){
        if (StringUtil.isEmpty(str)) {
            str = "";
        }
        return str;
    }
}
