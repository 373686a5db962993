/*
 * Contract for a parser that writes a stored file, found by its id, to an HTTP response;
 * implementations register through FileParserFactory and may throw any exception.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.parse;

import javax.servlet.http.HttpServletResponse;

public interface IFileParser  {
    /**
     * 下载文件(有些非pdf文件均转为pdf文件，故而需要拼接文件下载)
     * @param response
     * @param fileId
     */
    void download(HttpServletResponse response, String fileId) throws Exception;
}
