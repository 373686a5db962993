/*
 * Converts office documents to PDF in two ways: a local LibreOffice started through JODConverter,
 * or an HTTP conversion service whose base URL comes from office.url. The install directory comes
 * from office.home through a setter, or when that is unset it is picked from the operating system
 * name and cached. The base URL is copied into a static field at startup, so the static HTTP
 * methods only work once the bean has been created. All three conversion methods are static
 * synchronized and share the class lock, so conversions run one at a time within the JVM.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.jodconverter.OfficeDocumentConverter;
import org.jodconverter.office.DefaultOfficeManagerBuilder;
import org.jodconverter.office.OfficeException;
import org.jodconverter.office.OfficeManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * LibreOffice文件转PDF工具类
 */
@Component
public class LibreOfficePDFConvertCur {
    // 静态变量用于存储 logger 实例
    private static final Logger logger = LoggerFactory.getLogger(LibreOfficePDFConvertCur.class);

    /**
     * Injected per instance; init copies it to the static officeUrl.
     */
    @Value("${office.url}")
    private String  jodcUrl;

    /**
     * Base URL that both HTTP conversion methods append their endpoint paths to.
     */
    private static String officeUrl ;

    @PostConstruct
    public void init() {
        officeUrl = jodcUrl;
    }

    //libreoffice的安装目录即主目录
    private static String officeHomeDir =null;

    /**
     * doc(doc、docx、rtf) 转 pdf、html、txt、jpg
     * @param inputFile  源文件
     * @param tarPdfFile  转换文件输出文件
     * @return  转换后的文件路径
     * @throws OfficeException  文件转换异常
     */
    public static synchronized String doDocToFdpLibre(File inputFile, File tarPdfFile) throws OfficeException {
        // When no office home is set and the OS is not matched this is null, and new File(null)
        // then throws NullPointerException.
        String libreOfficePath = getOfficeHome();
        DefaultOfficeManagerBuilder configuration = new DefaultOfficeManagerBuilder();
        configuration.setOfficeHome(new File(libreOfficePath)); //设置LibreOffice安装目录
        // The timeouts are in milliseconds: 3,000,000 is 50 minutes per task, and 24*60*60*10000
        // is 864,000,000, which is ten days in the queue and still fits in an int.
        configuration.setTaskExecutionTimeout(3000000);
        configuration.setTaskQueueTimeout(24 * 60 * 60 * 10000);
        OfficeManager officeManager = configuration.build();
        File outputFile = null;
        try {
            // Each call starts a new office process and stops it afterwards. A start failure is
            // only logged, so the method carries on to convert.
            startService(officeManager);
            OfficeDocumentConverter converter = new OfficeDocumentConverter(officeManager);
            outputFile = tarPdfFile;
            converter.convert(inputFile, outputFile);
            stopService(officeManager); //关闭office
        }catch (Exception e){
            // On failure the process is stopped only if it is running, and then the original
            // exception is rethrown.
            if(officeManager.isRunning()){
                stopService(officeManager);
            }
            throw e;
        }
        return outputFile.getPath();
    }

    /**
     * Writes the response body to a new temp file; an error status throws. The caller owns the
     * temp file and must delete it.
     */
    public static synchronized File doDocToFdpLibre(File inputFile) throws IOException {
        // A missing input fails before any network call.
        if (!inputFile.exists()) {
            throw new FileNotFoundException("没有文件: " + inputFile.getPath());
        }

        // 准备请求URL
        String url = officeUrl + "/convert";

        // 创建HTTP客户端
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            // 准备POST请求
            HttpPost post = new HttpPost(url);

            // 准备请求参数
            FileBody fileBody = new FileBody(inputFile);
            // The service reads the document from the part named file and the target format from
            // outputFormat.
            HttpEntity multipart = MultipartEntityBuilder.create()
                    .addPart("file", fileBody)
                    .addTextBody("outputFormat", "pdf")
                    .build();
            post.setEntity(multipart);

            // 发送请求并获取响应
            try (CloseableHttpResponse response = client.execute(post);
                 InputStream in = response.getEntity().getContent()) {
                // A non-2xx status throws before any temp file is created, so nothing is left to
                // clean up.
                int status = response.getStatusLine().getStatusCode();
                if (status < 200 || status >= 300) {
                    throw new IOException("转换失败, HTTP状态码: " + status);
                }
                File tarPdfFile = File.createTempFile("converted_", ".pdf");

                // 将响应内容写入到输出文件中
                try (FileOutputStream fos = new FileOutputStream(tarPdfFile)) {
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                } catch (IOException e) {
                    // A partly written temp file is deleted before the error is passed on.
                    tarPdfFile.delete();
                    throw e;
                }

                // 返回转换后的文件
                return tarPdfFile;
            }
        }
    }
    /**
     * Posts the file as the data part to the convert-to/pdf endpoint and streams the response into
     * a temp PDF; on any IOException the temp file is deleted and the exception rethrown.
     */
    public static synchronized File convertFile(File inputFile) throws IOException {
        // 输出格式
        String format = "pdf";

        // 构造转换URL
        String convertUrl = officeUrl + "/lool/convert-to/" + format;

        // 创建临时文件
        File file = File.createTempFile("converted_", ".pdf");

        // 创建HTTP客户端
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            // 创建HTTP POST请求
            HttpPost post = new HttpPost(convertUrl);

            // 设置请求体
            HttpEntity entity = MultipartEntityBuilder.create()
                    .addBinaryBody("data", inputFile, ContentType.DEFAULT_BINARY, inputFile.getName())
                    .build();
            post.setEntity(entity);

            // 发送请求并获取响应
            try (CloseableHttpResponse response = client.execute(post)) {
                // This check runs inside the try, so a non-2xx status also triggers the temp file
                // cleanup below.
                int status = response.getStatusLine().getStatusCode();
                if (status < 200 || status >= 300) {
                    throw new IOException("转换失败, HTTP状态码: " + status);
                }
                HttpEntity responseEntity = response.getEntity();
                // With no response entity the empty temp file is returned as it is.
                if (responseEntity != null) {
                    // 将响应内容写入文件
                    try (InputStream in = responseEntity.getContent();
                         FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = in.read(buffer)) != -1) {
                            fos.write(buffer, 0, length);
                        }
                    }
                    // Makes sure the entity is fully consumed so the connection can be released.
                    EntityUtils.consume(responseEntity);
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }

        return file;
    }
    //根据不同的操作系统类型选择不同的libreoffice路径
    private static String getOfficeHome() {
        // An office home already set through setOfficeHome or an earlier call wins over the OS
        // defaults.
        if(null != officeHomeDir) return officeHomeDir;
        String osName = System.getProperty("os.name");
        // The os.name patterns are matched from the start of the string, so "Linux", "Windows 10"
        // and "Mac OS X" each select their own path.
        if(Pattern.matches("Linux.*", osName)){
            officeHomeDir = "/opt/libreoffice7.0";
            return officeHomeDir;
        }else if(Pattern.matches("Windows.*", osName)){
            officeHomeDir = "D:\\Program Files\\LibreOffice";
            return officeHomeDir;
        }else if(Pattern.matches("Mac.*", osName)){
            officeHomeDir = "/Application/openOfficeSoft";
            return officeHomeDir;
        }
        // An unmatched OS leaves officeHomeDir null, so detection runs again on the next call.
        return null;
    }

    /**
     * 设置office安装目录
     *
     * @param path 安装目录
     */
    @Value("${office.home}")
    public void setOfficeHome(String path) {
        // Spring calls this setter on the bean to fill the static install directory from
        // office.home.
        officeHomeDir = path;
    }

    /**
     * Logs success even when officeManager is null and nothing was stopped.
     */
    private static void stopService(OfficeManager officeManager) throws OfficeException {
        if(null != officeManager){
            officeManager.stop();
        }
        logger.info("关闭office转换成功!");
    }

    /**
     * Start errors are logged and swallowed, not thrown to the caller.
     */
    private static void startService(OfficeManager officeManager) {
        try {
            officeManager.start(); //启动office
            logger.info("office转换服务启动成功");
        } catch (Exception ce) {
            logger.error("office转换服务启动失败!详细信息:{}", ce);
        }
    }
}
