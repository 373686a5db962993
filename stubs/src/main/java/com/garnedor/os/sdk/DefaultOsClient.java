/*
 * Stand-in for the maker's OS SDK class of this name (not served by any registry): sends a request to the
 * OS platform (form POST to server address + request path, bearer token when given) and reads the JSON
 * answer into the request's response class.
 */
package com.garnedor.os.sdk;

import com.alibaba.fastjson.JSON;
import com.garnedor.os.sdk.request.AbstractRequest;
import com.garnedor.os.sdk.request.OsRequest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class DefaultOsClient {
    private final String serverUrl;
    private final String accessToken;

    public DefaultOsClient(String serverUrl) {
        this(serverUrl, null);
    }

    public DefaultOsClient(String serverUrl, String accessToken) {
        this.serverUrl = serverUrl;
        this.accessToken = accessToken;
    }

    public <T> T execute(OsRequest<T> request) throws IOException {
        HttpPost post = new HttpPost(serverUrl + request.getApiMethod());
        List<NameValuePair> form = new ArrayList<>();
        Map<String, String> params = request.getAppParams();
        if (params != null) {
            params.forEach((k, v) -> form.add(new BasicNameValuePair(k, v)));
        }
        post.setEntity(new UrlEncodedFormEntity(form, StandardCharsets.UTF_8));
        if (accessToken != null && !accessToken.isEmpty()) {
            post.setHeader("Authorization", "Bearer " + accessToken);
        }
        if (request instanceof AbstractRequest) {
            ((AbstractRequest) request).getHeaders().forEach(post::setHeader);
        }
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            String body = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            if (response.getStatusLine().getStatusCode() >= 300) {
                throw new IOException("OS platform answered " + response.getStatusLine().getStatusCode() + ": " + body);
            }
            return JSON.parseObject(body, request.getResponseClass());
        }
    }
}
