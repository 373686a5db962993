/*
 * Describes one call to the API gateway: every request targets the same fixed path, and what to
 * invoke travels in a parameter map that the setters for service, mapping and class name also
 * write into. getAppJsonParams serializes that map to JSON, and getAppParams reads it back as
 * string pairs. Responses are read as OsResourceResponse.
 */
package com.garnedor.crm.core.yyzc.client.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.garnedor.os.sdk.request.AbstractRequest;
import com.garnedor.os.sdk.request.OsRequest;
import com.garnedor.os.sdk.response.oauth2.OsResourceResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 请求接口应用服务
 * </p>
 */
public class OsApiRequest extends AbstractRequest implements OsRequest<OsResourceResponse> {

    /**
     * 请求参数 map接收数据
     */
    private Map<String, Object> params;
    
    /**
     * 服务类名称
     */
    private String className;

    private String osApiService;

    private String osApiRequestMapping;


    public String getOsApiService() {
        return osApiService;
    }

    public void setOsApiService(String osApiService) {
        this.osApiService = osApiService;
        // Mirrors the value into params under osApiService, so field and map agree only while
        // setParams(Map) is not called afterwards.
        this.setParams("osApiService",osApiService);
    }

    public String getOsApiRequestMapping() {
        return osApiRequestMapping;
    }

    public void setOsApiRequestMapping(String osApiRequestMapping) {
        this.osApiRequestMapping = osApiRequestMapping;
        this.setParams("osApiRequestMapping",osApiRequestMapping);
    }

    public OsApiRequest() {
        // Initial capacity 3 covers the three keys the setters add: osApiService,
        // osApiRequestMapping and class.
        this.params = new HashMap<>(3);
    }

    /**
     * 请求参数map接收参数
     *
     * @return 返回 表单中的请求参数
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(String key,Object value) {
        this.params.put(key,value);
    }

    public void setParams(Map<String,Object> params) {
        // Replaces the whole map, dropping entries that earlier setters put in, such as
        // osApiService; call it before the single-value setters to keep them.
        this.params = params;
    }

    public String getClassName() {
        return className;
    }

    @Deprecated
    public void setClassName(String className) {
        this.className = className;
        this.setParams("class",className);
    }

    /**
     * 请求接口
     *
     * @return 返回 路径 网关名称
     */
    @Override
    public String getApiMethod() {
        return "/os/api-gateway";
    }

    /**
     * 获取Map值
     *
     * @return 返回 Map值
     */
    @Override
    public Map<String, String> getAppParams() {
        String jsonParams;
        Map<String, String> appParams = new HashMap<>();
        try {
            jsonParams = this.getAppJsonParams();
            // Round-trips through JSON so the values come back as strings, e.g. {osApiService:
            // "list"} becomes the pair osApiService -> "list"; if serialization fails, the empty
            // map created above is returned.
            appParams = JSON.parseObject(jsonParams, new TypeReference<Map<String, String>>(){});
        } catch (IOException e) {
            e.printStackTrace();
        }

        return appParams;
    }

    /**
     * 获取Json字符串
     *
     * @return 返回 请求参数
     * @throws IOException
     */
    public String getAppJsonParams() throws IOException {
        return JSON.toJSONString(params);
    }


    /**
     * 请求对象获取返回值
     *
     * @return 返回 OsResourceResponse的class文件
     */
    @Override
    public Class<OsResourceResponse> getResponseClass() {
        return OsResourceResponse.class;
    }
}
