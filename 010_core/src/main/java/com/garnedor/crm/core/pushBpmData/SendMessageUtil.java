/*
 * Posts a map as a UTF-8 JSON body to a URL and returns the raw response text, or a fixed JSON
 * body with operResult 0 and a failure message when any exception occurs.
 */
package com.garnedor.crm.core.pushBpmData;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class SendMessageUtil {

    public static String BpmSendUtil(Map<String,Object> map,String url) {
        // A new client is created for each call and closed in the finally block, so no connection
        // is reused between calls.
        CloseableHttpClient client = HttpClients.createDefault();
        try {
            // 5*60*1000 is 300000 ms, or five minutes, applied alike to the connect, pool-wait and
            // socket timeouts.
            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(5*60*1000).setConnectionRequestTimeout(5*60*1000)
                    .setSocketTimeout(5*60*1000).setRedirectsEnabled(true).build();//设置请求和传输超时时间

            HttpPost request = new HttpPost(url);
            request.setHeader("content-type", "application/json;charset=UTF-8");
            request.setConfig(requestConfig);
            String jsonString  = JSON.toJSONString(map);
            HttpEntity entity = new StringEntity(jsonString,"UTF-8");//解决中文乱码问题
            System.out.println("请求路径 ======="+ url);
            System.out.println("请求参数 ======="+ jsonString);
            request.setEntity(entity);//post请求参数转移

            HttpResponse httpResponse = client.execute(request);
            HttpEntity httpEntity = httpResponse.getEntity();
            String res = EntityUtils.toString(httpEntity);
            System.out.println("返回信息 ======="+ res);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (client != null) {
                    client.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception; callers read operResult 0 from this body in the same
        // way as from a server reply.
        return "{\"operResult\":0,\"message\":\"待办对接请求异常\"}";
    }

}
