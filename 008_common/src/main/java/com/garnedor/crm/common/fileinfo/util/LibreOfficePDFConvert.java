/*
 * Runs a LibreOffice process through jodconverter and uses it to convert documents to PDF. When
 * Spring starts the bean, start reads the install directory from the environment or falls back to
 * a default for the operating system. It then builds a static OfficeManager on port 8100 and
 * starts it, and stop shuts it down when the bean is destroyed. doDocToFdpLibre converts files
 * through that shared manager, and because it is synchronized on the class, callers convert one at
 * a time. If no directory is found, start logs an error and never creates the manager.
 */
package com.garnedor.crm.common.fileinfo.util;

import com.garnedor.hussar.core.util.ToolUtil;

import java.io.File;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import lombok.extern.slf4j.Slf4j;

import org.jodconverter.OfficeDocumentConverter;
import org.jodconverter.office.DefaultOfficeManagerBuilder;
import org.jodconverter.office.OfficeException;
import org.jodconverter.office.OfficeManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component("filePreviewLibreOfficePDFConvert")
@Slf4j
public class LibreOfficePDFConvert {

    /**
     * Static, so the directory and the manager are shared by every instance and by the static
     * conversion method.
     */
    private static String officeHomeDir = null;

    private static OfficeManager officeManager = null;

    @Autowired
    private Environment environment;

    /**
     * Starts the service
     */
    @PostConstruct
    public void start() {

        officeHomeDir = environment.getProperty("hussar.docbase.officeHomeDir");
        if (ToolUtil.isEmpty(officeHomeDir)) {
            // An empty property becomes null so that getOfficeHome falls back to its per-OS
            // defaults instead of returning the empty value.
            officeHomeDir = null;
        }

        // Without the property, the default directory for the operating system is used.
        if (officeManager == null || !officeManager.isRunning()) {
            String libreOfficePath = getOfficeHome();

            // A missing path or one that is not a directory leaves officeManager null, so stop
            // later skips shutdown.
            if (ToolUtil.isEmpty(libreOfficePath) || !new File(libreOfficePath).isDirectory()) {

                log.error("请设置libreOffice安装目录!");
                return;
            }

            DefaultOfficeManagerBuilder builder = new DefaultOfficeManagerBuilder();
            builder.setOfficeHome(new File(libreOfficePath));
            builder.setPortNumbers(8100);
            // jodconverter timeouts are in milliseconds: 3,000,000 ms allows 50 minutes per
            // conversion, and 864,000,000 ms lets a task wait 10 days in the queue.
            builder.setTaskExecutionTimeout(3000000L);
            builder.setTaskQueueTimeout(864000000L);
            try {
                officeManager = builder.build();
                if (!officeManager.isRunning()) {

                    // startService logs and swallows its own failures, so a failed start leaves a
                    // manager that is not running, and a later start call will build a new one.
                    startService(officeManager);
                }
            } catch (Exception e) {

                log.error("启动office转换失败!详细信息:{}", e.getMessage(), e);
            }
        }
    }

    /**
     * Stops the service
     */
    @PreDestroy
    public void stop() {
        try {
            // 未找到安装目录时不会创建officeManager
            if (officeManager != null && officeManager.isRunning()) {

                stopService(officeManager);
            }
        } catch (OfficeException e) {
            log.error("关闭office转换失败!详细信息:{}", e.getMessage(), e);
        }
    }

    /**
     * 转换文件
     *
     * @param sourceFile 输入文件
     * @param tarPdfFile 输出的pdf文件
     * @return 输出文件路径
     */
    public static synchronized String doDocToFdpLibre(File sourceFile, File tarPdfFile) throws OfficeException {

        File inputFile = sourceFile;
        File outputFile = null;
        // A new converter is made for each call over the shared static manager, so conversions
        // work only after start has built and started it.
        OfficeDocumentConverter converter = new OfficeDocumentConverter(officeManager);

        outputFile = tarPdfFile;
        converter.convert(inputFile, outputFile);

        // The returned path is simply the path of tarPdfFile as the caller passed it.
        return outputFile.getPath();
    }

    /**
     * 获取libreOffice的安装目录，未设置时按操作系统使用预设的常用安装目录
     */
    private static String getOfficeHome() {
        // An explicit or previously cached directory wins over the OS defaults.
        if (null != officeHomeDir) {
            return officeHomeDir;
        }
        // os.name is matched by prefix, so "Windows 10" matches "Windows.*". The chosen default is
        // stored in officeHomeDir, so later calls return it directly.
        String osName = System.getProperty("os.name");
        if (Pattern.matches("Windows.*", osName)) {
            officeHomeDir = "C:\\Program Files\\LibreOffice";
            return officeHomeDir;
        }
        if (Pattern.matches("Linux.*", osName)) {
            officeHomeDir = "/opt/libreoffice6.0";
            return officeHomeDir;
        }
        if (Pattern.matches("Mac.*", osName)) {
            officeHomeDir = "/Application/openOfficeSoft";
            return officeHomeDir;
        }
        // On any other OS the result is null, which start treats as having no install directory.
        return null;
    }

    /**
     * Stops the service
     */
    private static void stopService(OfficeManager officeManager) throws OfficeException {
        // 关闭office
        if (null != officeManager) {
            officeManager.stop();
        }
        log.info("关闭office转换成功!");
    }

    /**
     * Starts the service
     */
    private static void startService(OfficeManager officeManager) {
        try {
            officeManager.start();
            log.info("office转换服务启动成功");
        } catch (Exception ce) {
            log.error("office转换服务启动失败!详细信息:{}", ce);
        }
    }

    /**
     * 设置libreOffice安装目录
     *
     * @param officeHome 安装目录
     */
    public static void setOfficeHome(String officeHome) {
        officeHomeDir = officeHome;
    }
}
