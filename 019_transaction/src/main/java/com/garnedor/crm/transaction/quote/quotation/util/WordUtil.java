/*
 * Renders a Word document from a template with poi-tl, writes it into a directory it creates if
 * needed, and returns the written file's path.
 */
package com.garnedor.crm.transaction.quote.quotation.util;

import com.deepoove.poi.XWPFTemplate;
import com.deepoove.poi.config.Configure;
import com.deepoove.poi.plugin.table.LoopRowTableRenderPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * 按 Word 模板生成文档: 模板中 {{q.xxx}} 取报价单字段, 明细表格以 {{detail}} 标记的行逐行循环
 */
public final class WordUtil {
    private WordUtil() {
    }

    /**
     * @param templatePath 模板文件路径
     * @param saveDir      生成文件所在目录
     * @param fileName     生成文件名
     * @param params       模板数据
     * @return 生成文件的完整路径
     */
    public static String exportWord(String templatePath, String saveDir, String fileName, Map<String, Object> params) throws IOException {
        Configure config = Configure.builder()
                .bind("detail", new LoopRowTableRenderPolicy())
                .build();
        File dir = new File(saveDir);
        if (!dir.exists()) {
            // If creation fails, the FileOutputStream below throws FileNotFoundException, which is
            // an IOException.
            dir.mkdirs();
        }
        // For saveDir out and fileName q.docx this gives out/q.docx on Unix, and any existing file
        // there is overwritten.
        String path = saveDir + File.separator + fileName;
        // Try-with-resources closes both the template and the file even when render or write
        // throws.
        try (XWPFTemplate template = XWPFTemplate.compile(templatePath, config);
             OutputStream out = new FileOutputStream(path)) {
            template.render(params);
            template.write(out);
        }
        return path;
    }
}
