/*
 * Streams a stored spreadsheet to an HTTP response. It loads the file record by id, fetches its
 * bytes through the record's PDF-file id, and passes names ending in "xls" through
 * ExcelTransforUtil.toXlsxByFile before writing. It registers itself under the "excel" key through
 * the base constructor.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.parse;

import com.garnedor.crm.knowledge.knowledge.modular.common.file.entity.KnowledgeFileInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.ExcelTransforUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExcelFileParser extends FileParserFactory{

    private static final Logger log = LoggerFactory.getLogger(ExcelFileParser.class);

    /**
     * Registers this bean under "excel" in the shared parser map, so
     * FileParserFactory.get("excel") returns it once Spring has created the bean.
     */
    public ExcelFileParser() {
        super(EXCEL_FILE);
    }

    @Override
    public void download(HttpServletResponse response, String fileId) throws IOException {
        KnowledgeFileInfo fileInfo = getFileInfo(fileId);
        if (fileInfo == null) {
            // A missing record ends with a 404 before any field of fileInfo is read.
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        byte[] download = null;
        // The check is case-sensitive and has no dot: "a.xls" matches, "a.xlsx" does not (it ends
        // in "lsx"), and "A.XLS" takes the else branch.
        if (fileInfo.getFileName().endsWith("xls")){
            download = ExcelTransforUtil.toXlsxByFile(knowledgeFileInfoService.downExcel(fileInfo.getFilePdfId()));
        }else{
            download = knowledgeFileInfoService.downExcel(fileInfo.getFilePdfId());
        }
        response.getOutputStream().write(download);

    }
}
