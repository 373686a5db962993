/*
 * Converts a document or image into a PDF beside it with the same base name, by calling
 * LibreOfficePDFConvert.doDocToFdpLibre; a missing source or a conversion error is logged and
 * gives null.
 */
package com.garnedor.crm.common.fileinfo.util;

import java.io.File;

import lombok.extern.slf4j.Slf4j;

/**
 * 文档、图片转PDF（通过LibreOffice转换服务，见 LibreOfficePDFConvert）
 */
@Slf4j
public class ChangeToPdfUtil {

    private ChangeToPdfUtil() {
    }

    /**
     * 把文件转成同目录下的同名PDF文件
     *
     * @param sourcePath 源文件路径
     * @return PDF文件，转换失败时为null
     */
    public static File changeToPdf(String sourcePath) {
        File source = new File(sourcePath);
        if (!source.exists()) {
            log.error("待转换文件不存在：{}", sourcePath);
            return null;
        }
        String name = source.getName();
        // Only the last dot starts the extension: report.v2.docx becomes report.v2.pdf, and readme
        // becomes readme.pdf.
        String baseName = name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
        File target = new File(source.getParentFile(), baseName + ".pdf");
        try {
            LibreOfficePDFConvert.doDocToFdpLibre(source, target);
        } catch (Exception e) {
            log.error("转换PDF失败：{}", e.getMessage(), e);
            return null;
        }
        // Success is judged only by whether the target file exists afterwards.
        return target.exists() ? target : null;
    }
}
