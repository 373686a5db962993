/*
 * Calls a remote document-library HTTP API whose base URL and system credentials come from
 * CrmCommonProperties. getToken posts those credentials together with the user to obtain an access
 * token. Each other operation uses the caller's token when it is non-empty; otherwise it calls
 * getToken first and, unless code is "1", returns that token response as its own result
 * (downloadFile instead continues with an empty token). Requests go out through postJson as a JSON
 * body or through postMultipartFile as a multipart form. Each response body is parsed with
 * fastjson and then returned, or for downloads written to the servlet response.
 */
package com.garnedor.crm.common.api.docbase.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;

import dm.jdbc.util.StringUtil;

import java.io.Closeable;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文档库调用服务方法实现
 *
 */
@Service
public class DocbaseServiceImpl implements DocbaseService {

    /**
     * Read on every request rather than cached here; getDocbase() supplies the base URL, systemId
     * and systemKey.
     */
    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Returns the remote response as parsed JSON; the other methods treat code "1" as success and
     * then read result.accessToken.
     */
    @Override
    public JSONObject getToken(String userId, String userName){
        JSONObject param = new JSONObject();
        param.put("systemId", crmProperties.getDocbase().getSystemId());
        param.put("systemKey", crmProperties.getDocbase().getSystemKey());
        param.put("userId", userId);
        param.put("userName", userName);
        String url = crmProperties.getDocbase().getDocbaseUrl() + "/unstruct/getAccessTokenApi";
        String result = postJson(url, JSON.toJSONString(param));
        return JSON.parseObject(result);
    }

    @Override
    public JSONObject addFolder(String userId, String userName, String token, String folderName, String parentId) {
        String accessToken = "";
        // A non-empty token saves the extra token round trip; null or "" falls through to getToken
        // with the same user id and name.
        if (StringUtil.isNotEmpty(token)) {
            accessToken = token;
        } else {
            JSONObject tokenObject = this.getToken(userId, userName);
            // Success requires code to be the string "1". Any other value, including the JSON
            // number 1, ends the call and hands the token response back unchanged.
            if (!tokenObject.get("code").equals("1")) {
                return tokenObject;
            }
            // result is turned into a string and parsed again, which reads accessToken whether the
            // value arrived as a nested object or as a JSON string.
            accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        JSONObject param = new JSONObject();
        param.put("accessToken", accessToken);
        param.put("folderName", folderName);
        param.put("parentId", parentId);
        String url = crmProperties.getDocbase().getDocbaseUrl() + "/unstruct/folderAddApi";
        String result = postJson(url, JSON.toJSONString(param));
        return JSON.parseObject(result);
    }

    @Override
    public JSONObject updateFolder(String userId, String userName, String token, String folderId, String folderName, String parentId) {
        // Same token resolution as addFolder.
        String accessToken = "";
        if (StringUtil.isNotEmpty(token)) {
            accessToken = token;
        } else {
            JSONObject tokenObject = this.getToken(userId, userName);
            if (!tokenObject.get("code").equals("1")) {
                return tokenObject;
            }
            accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        // fastjson's default serialization leaves out null values, so a null folderName or
        // parentId is absent from the body rather than sent as null.
        JSONObject param = new JSONObject();
        param.put("accessToken", accessToken);
        param.put("folderId", folderId);
        param.put("folderName", folderName);
        param.put("parentId", parentId);
        String url = crmProperties.getDocbase().getDocbaseUrl() + "/unstruct/folderEditApi";
        String result = postJson(url, JSON.toJSONString(param));
        return JSON.parseObject(result);
    }

    @Override
    public JSONObject deleteFolder(String userId, String userName, String token, String folderIds, String cascadeType, String fileDelType) {
        String accessToken = "";
        if (StringUtil.isNotEmpty(token)) {
            accessToken = token;
        } else {
            JSONObject tokenObject = this.getToken(userId, userName);
            if (!tokenObject.get("code").equals("1")) {
                return tokenObject;
            }
            accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        // The ids and both type values are forwarded as opaque strings; their meaning is left to
        // the remote API.
        JSONObject param = new JSONObject();
        param.put("accessToken", accessToken);
        param.put("folderIds", folderIds);
        param.put("cascadeType", cascadeType);
        param.put("fileDelType", fileDelType);
        String url = crmProperties.getDocbase().getDocbaseUrl() + "/unstruct/foldersDelApi";
        String result = postJson(url, JSON.toJSONString(param));
        return JSON.parseObject(result);
    }

    @Override
    public JSONObject uploadFile(String userId, String userName, String token, String fileId, MultipartFile file, String folderId) {
        String accessToken = "";
        if (StringUtil.isNotEmpty(token)) {
            accessToken = token;
        } else {
            JSONObject tokenObject = this.getToken(userId, userName);
            if (!tokenObject.get("code").equals("1")) {
                return tokenObject;
            }
            accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        // These entries become text parts next to the binary part built in postMultipartFile.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("fileId", fileId);
        // getName() is the multipart form field name, not the uploaded file's name; the original
        // file name travels separately as the binary part's filename.
        params.put("file", file.getName());
        params.put("folderId", folderId);
        String url = crmProperties.getDocbase().getDocbaseUrl() + "/unstruct/multiPartFileUploadApi";
        String result = postMultipartFile(url, file, params);
        return JSON.parseObject(result);
    }

    @Override
    public void downloadFile(HttpServletResponse response, HttpServletRequest request, String userId, String userName, String token, String fileIds, String fileName) throws Exception {
        String accessToken = "";
        if (StringUtil.isNotEmpty(token)) {
            accessToken = token;
        } else {
            // Unlike the other operations, a failed token lookup does not return early:
            // accessToken stays "" and the download request is still sent.
            JSONObject tokenObject = this.getToken(userId, userName);
            if (tokenObject.get("code").equals("1")) {
                accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("fileIds", fileIds);
        params.put("accessToken", accessToken);
        // Default name example: at epoch millisecond 12345 the file would be served as
        // "12345.zip".
        if (StringUtil.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + ".zip";
        }
        String url = crmProperties.getDocbase().getDocbaseUrl() + "/unstruct/filesByteDownloadApi";
        String decryptResult = postJson(url, JSON.toJSONString(params));
        JSONObject result = JSON.parseObject(decryptResult);
        // Nothing is written to the response when the parsed body is null, code is not "1", result
        // is absent or fileStream is null. In those cases the method returns normally with an
        // empty response.
        if (result != null) {
            // 根据返回来的代码去判断
            if (StringUtils.equals(result.getString("code"), "1") && result.getString("result") != null) {
                JSONObject fileResult =result.getJSONObject("result");
                // getBytes converts the fileStream value of result into the bytes that are written
                // verbatim to the client.
                byte[] fileByte = fileResult.getBytes("fileStream");
                if (fileByte != null) {
                    ServletOutputStream out = null;
                    try {
                        // 按浏览器类型编码文件名
                        String userAgent = request.getHeader("User-Agent");
                        // Agents containing MSIE or Trident get a URL-encoded name (for example "a
                        // b.zip" becomes "a+b.zip"). Other agents get the UTF-8 bytes re-read as
                        // ISO-8859-1, so the header carries raw UTF-8. A request with no
                        // User-Agent header throws NullPointerException here, which is printed and
                        // rethrown.
                        if (userAgent.contains("MSIE") || userAgent.contains("Trident")) {
                            fileName = URLEncoder.encode(fileName,"UTF-8");
                        } else {
                            fileName = new String(fileName.getBytes("UTF-8"),"ISO-8859-1");
                        }
                        // The headers and content type are set before getOutputStream and the
                        // write, because they must precede the body.
                        response.setHeader("Content-disposition",String.format("attachment; filename=\"%s\"", fileName));
                        response.setContentType("application/download");
                        response.setCharacterEncoding("UTF-8");
                        out = response.getOutputStream();
                        out.write(fileByte);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrown after printing so the failure reaches the controller; the
                        // finally block still closes the stream and only prints close errors.
                        throw e;
                    } finally {
                        try {
                            if (null != out) {
                                out.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public JSONObject deleteFile(String userId, String userName, String token, String fileIds) {
        String accessToken = "";
        if (StringUtil.isNotEmpty(token)) {
            accessToken = token;
        } else {
            JSONObject tokenObject = this.getToken(userId, userName);
            if (!tokenObject.get("code").equals("1")) {
                return tokenObject;
            }
            accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        JSONObject param = new JSONObject();
        param.put("accessToken", accessToken);
        // The ids are sent under the key "fields".
        param.put("fields", fileIds);
        String url = crmProperties.getDocbase().getDocbaseUrl() + "/unstruct/filesDelApi";
        String result = postJson(url, JSON.toJSONString(param));
        return JSON.parseObject(result);
    }

    @Override
    public JSONObject previewFile(String userId, String userName, String token, String fileId) {
        String accessToken = "";
        if (StringUtil.isNotEmpty(token)) {
            accessToken = token;
        } else {
            JSONObject tokenObject = this.getToken(userId, userName);
            if (!tokenObject.get("code").equals("1")) {
                return tokenObject;
            }
            accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        JSONObject param = new JSONObject();
        param.put("accessToken", accessToken);
        param.put("fileId", fileId);
        String url = crmProperties.getDocbase().getDocbaseUrl() + "/unstruct/webPreviewApi";
        String result = postJson(url, JSON.toJSONString(param));
        JSONObject resultObject = JSON.parseObject(result);
        // On success, result is replaced by an object holding only filepath with the token
        // appended; for example, "/p/1" with token "t" gives "/p/1?accessToken=t". Other result
        // fields are dropped, and failures pass through unchanged.
        if (resultObject.get("code").equals("1")) {
            String filepath = JSONObject.parseObject(resultObject.get("result").toString()).get("filepath").toString() + "?accessToken=" + accessToken;
            JSONObject fileObject = new JSONObject();
            fileObject.put("filepath", filepath);
            resultObject.put("result", fileObject);
        }
        return resultObject;
    }
    /**
     * post传输json数据
     * @param url
     * @param body
     * @return
     */
    public String postJson(String url, String body) {
        // Each call builds a new DefaultHttpClient with 300000 ms (five minute) connect and socket
        // timeouts, and asks the server to close the connection after the reply.
        HttpPost post = null;
        String responseMessange = "";
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter("http.connection.timeout", 300000);//设置连接超时时间
            httpClient.getParams().setParameter("http.socket.timeout", 300000);
            post = new HttpPost(url);
            post.setHeader("Content-type", "application/json");
            post.setHeader("Connection", "Close");

            StringEntity entity = new StringEntity(body, Charset.forName("UTF-8"));
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            // Request and response details go to standard output, not a logger.
            System.out.println("request body is:" + entity.toString());
            post.setEntity(entity);
            HttpResponse response = httpClient.execute(post);
            try {
                HttpEntity httpEntity = response.getEntity();
                System.out.println("--------------------------------------");
                System.out.println(response.getStatusLine().toString());
                if (null != httpEntity) {
                    System.out.println("Response content length: " + httpEntity.getContentLength());
                    // With no response entity the method returns "".
                    responseMessange = EntityUtils.toString(httpEntity);
                }
                System.out.println("------------------------------------");
            } finally {
                ((Closeable) response).close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including connect and read errors, becomes an unchecked
            // RuntimeException, so callers never receive a JSON error object for a transport
            // failure.
            throw new RuntimeException(e);
        } finally {
            // Runs after success and failure alike: the connection is released and the thread then
            // sleeps 500 ms, adding that delay to every JSON call. An interrupt during the sleep
            // is only printed.
            if (post != null) {
                try {
                    post.releaseConnection();
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return responseMessange;
    }

    /**
     * 用httpclient提交请求
     */
    public String postMultipartFile(String url, MultipartFile file, Map<String, String> otherParams) {
        // A new pooling manager is created per call and shut down in the finally block, so no
        // connections are shared between uploads.
        ClientConnectionManager connManager = new PoolingClientConnectionManager();
        DefaultHttpClient client = new DefaultHttpClient(connManager);
        // 设置超时时间为5分钟
        RequestConfig requestConfig = RequestConfig.custom().setConnectionRequestTimeout(5 * 60 * 1000).setSocketTimeout(5 * 60 * 1000).setConnectTimeout(5 * 60 * 1000).build();
        String result = "";
        try {
            // The client's original file name becomes the filename of the binary part, while the
            // part itself is named "file".
            String fileName = file.getOriginalFilename();
            HttpPost httpPost = new HttpPost(url);
            httpPost.setConfig(requestConfig);
            // 等同于html表单的multiplart/form-data类型
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setCharset(Charset.forName("utf-8"));
            // BROWSER_COMPATIBLE mode writes part headers the way HTML form posts do.
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            // 这里对应在接口里上传文件的参数名称，例如，如果声明的是@RequestPart("imageFile") MultipartFile file,就要写成file
            builder.addBinaryBody("file", file.getInputStream(), ContentType.MULTIPART_FORM_DATA, fileName);
            // Each otherParams entry becomes a plain text part; from uploadFile these are
            // accessToken, fileId, file and folderId.
            for(Map.Entry<String, String> e : otherParams.entrySet()) {
                builder.addTextBody(e.getKey(), e.getValue());
            }
            HttpEntity httpEntity = builder.build();
            httpPost.setEntity(httpEntity);
            HttpResponse response = client.execute(httpPost);
            HttpEntity responseEntity = response.getEntity();
            if (responseEntity != null) {
                // The reply is decoded as UTF-8; with no entity "" is returned.
                result = EntityUtils.toString(responseEntity, Charset.forName("UTF-8"));
            }
        } catch (IOException e) {
            // Both catch blocks print and wrap the exception in RuntimeException, so upload
            // failures surface as unchecked exceptions.
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            connManager.shutdown();
        }
        return result;
    }
}
