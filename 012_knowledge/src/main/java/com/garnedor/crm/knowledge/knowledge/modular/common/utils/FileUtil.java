/*
 * Maps a file suffix to a content-type string for the few image, video and PDF formats it knows;
 * null and unknown suffixes fall back to application/octet-stream.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils;

/**
 * 文件工具：按后缀判断内容类型
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * @param fileSuffix 文件后缀，可带点
     * @return image、video/mp4、application/pdf 或 application/octet-stream
     */
    public static String getContentType(String fileSuffix) {
        if (fileSuffix == null) {
            return "application/octet-stream";
        }
        // One leading dot is dropped and the match ignores case, so ".JPG" and "jpg" both give
        // "image".
        String suffix = fileSuffix.startsWith(".") ? fileSuffix.substring(1) : fileSuffix;
        switch (suffix.toLowerCase()) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return "image";
            case "mp4":
                return "video/mp4";
            case "pdf":
                return "application/pdf";
            default:
                return "application/octet-stream";
        }
    }
}
