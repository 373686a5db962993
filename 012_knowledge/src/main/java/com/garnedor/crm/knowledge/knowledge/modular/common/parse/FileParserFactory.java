/*
 * Base class and static registry for file parsers. Each subclass constructor passes a key, and the
 * base constructor stores the instance in one shared static map that get() reads by that key.
 * Subclasses use the injected KnowledgeFileInfoService through getFileInfo; it is set by Spring
 * after construction, so it is not usable inside constructors.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.parse;

import com.garnedor.crm.knowledge.knowledge.modular.common.file.entity.KnowledgeFileInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.service.KnowledgeFileInfoService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class FileParserFactory implements IFileParser{

    private static final Logger log = LoggerFactory.getLogger(FileParserFactory.class);

    public static final String WORD_FILE="word";
    public static final String COMMON_FILE="common";
    public static final String EXCEL_FILE="excel";
    @Autowired
    protected KnowledgeFileInfoService knowledgeFileInfoService;

    public FileParserFactory(String key) {
        register(key,this);
    }


    /**
     * Shared by all subclasses and filled only as parser beans are constructed, so lookups succeed
     * only after those beans exist.
     */
    private static Map<String, IFileParser> fileParserMap = new HashMap<>();

    /**
     * Registering a second parser under an existing key replaces the earlier one.
     */
    public static void register(String key, IFileParser fileParser) {
        fileParserMap.put(key, fileParser);
    }

    /**
     * Returns null for a key no parser registered under, so callers must check before calling
     * download.
     */
    public static IFileParser get(String fileParserType) {
        return fileParserMap.get(fileParserType);
    }

    /**
     * Uses the getById inherited from IService and can return null, which ExcelFileParser checks
     * before use.
     */
    protected KnowledgeFileInfo getFileInfo(String fileId) {
        return knowledgeFileInfoService.getById(fileId);
    }


}
