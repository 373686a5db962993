/*
 * Static helpers wrap the injected AttachmentManagerService so callers without Spring injection
 * can upload, fetch, write to disk and delete stored attachments by id. At startup the bean stores
 * itself in a static field, and the upload, download and delete calls all go through that field,
 * so calls made before the bean is initialised fail inside their try blocks. Uploads turn Files,
 * streams or renamed MultipartFiles into in-memory MockMultipartFiles first. Downloads fetch bytes
 * by id, and the File-returning variants write those bytes to a given or temporary path. Most
 * failures are printed and returned as null rather than thrown.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils;

import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import javax.annotation.PostConstruct;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Must be a Spring bean so that init runs and the static methods get a service to call.
 */
@Component
public class FileStorageUtil {
    @Autowired
    private AttachmentManagerService attachmentManagerService;

        // 静态变量缓存提供者


        private  static FileStorageUtil fileStorageUtil;
        /**
         * Runs once after injection and publishes this instance to the static field used by every
         * static upload, download and delete method.
         */
        @PostConstruct
        public void init(){
                fileStorageUtil = this;
                fileStorageUtil.attachmentManagerService = attachmentManagerService;
        }


        /**
         * 上传文件
         * @param file 文件对象MultipartFile
         * @param fileName 自定义文件名
         * @return 文件ID
         */
    public static String uploadFile(MultipartFile file,String fileName){
        try {
            // With an empty fileName the file is uploaded unchanged. Otherwise its content is read
            // into a MockMultipartFile that keeps the form field name and content type and swaps
            // only the original filename.
            MultipartFile named = ToolUtil.isEmpty(fileName) ? file : new MockMultipartFile(file.getName(), fileName, file.getContentType(), file.getInputStream());
            // The upload result's data is turned into the id string with toString. A null result
            // or data lands in the catch and yields null.
            return fileStorageUtil.attachmentManagerService.backgroundUpload(named).getData().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

        /**
         * 上传文件
         * @param file 文件对象File
         * @return 文件ID
         */
        public static String uploadFile(File file){
        try {
            // convert always labels the content text/plain and names the field file, whatever the
            // real file type.
            MultipartFile multipartFile = convert(file);
            return fileStorageUtil.attachmentManagerService.backgroundUpload(multipartFile).getData().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

        /**
         * 上传文件
         * @param file 文件对象File
         * @param fileName 自定义文件名
         * @return 文件ID
         */
        public static String uploadFile(File file,String fileName){
        try {
            MultipartFile multipartFile = convert(file);
            if (ToolUtil.isNotEmpty(fileName)) {
                // A non-empty fileName replaces only the reported filename; the bytes, content
                // type and field name come from the converted copy.
                multipartFile = new MockMultipartFile(multipartFile.getName(), fileName, multipartFile.getContentType(), multipartFile.getBytes());
            }
            return fileStorageUtil.attachmentManagerService.backgroundUpload(multipartFile).getData().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

        /**
         * 上传文件
         * @param inputStream 文件对象InputStream
         * @param fileName 自定义文件名
         * @param contentType 文件类型
         * @return 文件ID
         */
        public static String uploadFile(InputStream inputStream,String fileName,String contentType){
                try {
                        MockMultipartFile multipartFile;
                        // The extension is the text after the last dot, case-sensitive:
                        // "report.docx" gives "docx", "A.DOCX" does not match, and a name with no
                        // dot is compared whole. A null fileName throws here, and the catch
                        // returns null.
                        if("docx".equals(fileName.substring(fileName.lastIndexOf(".") + 1))){
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                // A .docx stream is parsed by POI and written back into memory, so
                                // only a readable Word document gets through; a parse failure ends
                                // in the catch and returns null.
                                try (XWPFDocument docx = new XWPFDocument(inputStream)) {
                                        docx.write(out);
                                }
                                multipartFile = new MockMultipartFile(fileName, fileName, contentType, new ByteArrayInputStream(out.toByteArray()));
                        } else {
                                // Other types are copied as-is, with fileName used as both the
                                // field name and the original filename.
                                multipartFile = new MockMultipartFile(fileName, fileName, contentType, inputStream);
                        }
                        return fileStorageUtil.attachmentManagerService.backgroundUpload(multipartFile).getData().toString();
                } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                }
        }

        /**
         * 下载文件
         * @param id 文件ID
         * @return 文件字节流
         */
        public static byte[] downloadFile(String id){
        try {
                // An empty id returns null without calling the service.
                if(ToolUtil.isEmpty(id)){
                        return null;
                }
                // Ids must parse as a long; anything else throws NumberFormatException, which is
                // caught and turned into null.
                Long fileId = Long.parseLong(id);
                // The existence check comes first, so a missing file returns null instead of
                // calling backgroundDownload.
                Boolean isExist = fileStorageUtil.attachmentManagerService.isExist(fileId).getData();
                if(!isExist){
                        return null;
                }
            // The download data is cast to byte[]; any other type throws ClassCastException, which
            // the catch turns into null.
            return (byte[]) fileStorageUtil.attachmentManagerService.backgroundDownload(fileId).getData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

        /**
         * 下载文件
         * @param id 文件ID
         * @param path 文件路径
         * @return 文件对象
         */
        public static File downloadFile(String id,String path){
                if(ToolUtil.isEmpty(id) || ToolUtil.isEmpty(path)){
                        return null;
                }
                // Null or empty bytes skip all disk work, and the method then returns null.
                byte[] fileData = FileStorageUtil.downloadFile(id);

                File file = null;
                try {
                        if(fileData != null && fileData.length > 0){
                                /**判断文件是否存在，存在删除*/
                                file = new File(path);
                                // An existing file at path is deleted and recreated, so its old
                                // content is fully replaced.
                                if (file.exists()) {
                                        file.delete();
                                }
                                /**判断父文件夹是否存在，不存在创建*/
                                if(!file.getAbsoluteFile().getParentFile().exists()){
                                        // Missing parent directories are created first, or
                                        // createNewFile would fail.
                                        file.getAbsoluteFile().getParentFile().mkdirs();
                                }

                                file.createNewFile();
                                try (FileOutputStream fos = new FileOutputStream(file)) {
                                        fos.write(fileData, 0,  fileData.length);
                                        fos.flush();
                                }
                        }
                        // Returns the written file, or null when no bytes came back.
                        return file;
                } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                }


        }

        /**
         * 删除文件
         * @param id 文件ID
         */
        public static void deleteFile(String id){
        try {
                if(ToolUtil.isEmpty(id)){
                        return;
                }
                // Same id rules as downloadFile: empty or missing ids return quietly, and a
                // non-numeric id is caught and printed.
                Long fileId = Long.parseLong(id);
                Boolean isExist = fileStorageUtil.attachmentManagerService.isExist(fileId).getData();
                if(!isExist){
                        return;
                }

                fileStorageUtil.attachmentManagerService.deleteFile(fileId);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

        /**
         * 获取文件对象
         * @param id 文件ID
         * @return 文件对象
         */
        public static File getFile(String id) {
                byte[] fileData = FileStorageUtil.downloadFile(id);

                File file = null;
                try {
                        if(fileData != null && fileData.length > 0){
                                // The temporary file gets a "file" prefix and the default suffix
                                // in the system temp directory; deleting it is left to the caller.
                                file = File.createTempFile("file", null);
                                try (FileOutputStream fos = new FileOutputStream(file)) {
                                        fos.write(fileData, 0,  fileData.length);
                                        fos.flush();
                                }
                        }
                        return file;
                } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                }
        }

        /**
         * 获取文件对象
         * @param id 文件ID
         * @param filePath 文件路径
         * @param suffix 文件后缀
         * @return 文件对象
         */
        public static File getFile(String id,String filePath,String suffix) {
                byte[] fileData = FileStorageUtil.downloadFile(id);

                // filePath is joined to the name with no separator, so it needs its own trailing
                // one: "/data/" with ".pdf" gives /data/ plus 32 hex characters plus .pdf.
                File file = new File(filePath + UUID.randomUUID().toString().replaceAll("-", "") + suffix);
                try {
                        // With no bytes nothing is created, yet the File is still returned,
                        // pointing to a path that does not exist.
                        if(fileData != null && fileData.length > 0){
                                file.createNewFile();
                                try (FileOutputStream fos = new FileOutputStream(file)) {
                                        fos.write(fileData, 0,  fileData.length);
                                        fos.flush();
                                }
                        }
                        return file;
                } catch (Exception e) {
                        e.printStackTrace();
                        // Unlike the other helpers, a failure returns the File object rather than
                        // null, so callers must check exists() themselves.
                        return file;
                }
        }

        /**
         * 上传文件
         * @param file 文件对象File
         * @param fileName 自定义文件名
         * @return 文件ID
         */
        public static String dataUploadFile(File file, String fileName){
                try {
                        MultipartFile multipartFile = convert(file);
                        if (ToolUtil.isNotEmpty(fileName)) {
                                multipartFile = new MockMultipartFile(multipartFile.getName(), fileName, multipartFile.getContentType(), multipartFile.getBytes());
                        }
                        // The upload comes first; the local file is deleted only after it
                        // succeeds, so a failed upload leaves the source in place.
                        String id = fileStorageUtil.attachmentManagerService.backgroundUpload(multipartFile).getData().toString();
                        // The result of delete is not checked, so the id is returned even if the
                        // local file remains.
                        file.delete();
                        return id;
                } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                }
        }

        /**
         * Reads the whole file into memory and closes the input stream before returning.
         */
        public static MultipartFile convert(File file) throws IOException{
                try (FileInputStream input = new FileInputStream(file)) {
                        return new MockMultipartFile("file", file.getName(), "text/plain", input);
                }
        }
    public static String replaceseparator(String path) {
        // Turns forward slashes into the platform separator, so "a/b/c" becomes "a\b\c" on Windows
        // and stays unchanged elsewhere.
        return  path.replace("/", File.separator);

    }

}
