/*
 * Holds shared constants for the knowledge module: directory paths, status and type codes,
 * operation codes, aggregation names and message texts, plus two process-wide concurrent maps that
 * any code can read and change through static fields. Every member is static, so the Spring
 * @Component registration does not change how they are reached; class loading alone initializes
 * them.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.constants;

import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileProgressInfo;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class KnowledgeConstants {
    /**
     * Both maps live as long as the JVM, are shared by every thread and are lost on restart;
     * ConcurrentHashMap makes single operations atomic but rejects null keys and values, and a
     * separate get followed by put is not atomic, so compound updates need putIfAbsent, compute or
     * merge.
     */
    public static ConcurrentHashMap<String, String> UPLOADFILE_MAP = new ConcurrentHashMap<String, String>();
    public static ConcurrentHashMap<String, FileProgressInfo> UPLOAD_PROGRESS_MAP = new ConcurrentHashMap<String, FileProgressInfo>();

    /**
     * File.separator makes these absolute paths from the filesystem root: on Unix FILEPATH_VIDEO
     * is /Users/video, on Windows \Users\video on the current drive.
     */
    public static final String FILEPATH_VIDEO = File.separator + "Users" + File.separator + "video";
    public static final String FILEPATH_TOPIC = File.separator + "Users" + File.separator + "topic";
    public static final String FILEPATH_BREAK = File.separator + "Users" + File.separator + "break";
    public static final String FILEPATH_TEMP = File.separator + "Users" + File.separator + "temp";
    public static final String FILEPATH_ZIP = File.separator + "Users" + File.separator + "zip";
    public static final String FILEPATH_EXPORT = File.separator + "Users" + File.separator + "export";

    /**
     * Codes overlap: NOEXIST and ERROR are both "0", EXIST and ONGOING both "1", so a raw value
     * only has meaning together with the check that produced it.
     */
    public static final String UPLOADRESULT_NOEXIST = "0";
    public static final String UPLOADRESULT_EXIST = "1";
    public static final String UPLOADRESULT_ERROR = "0";
    public static final String UPLOADRESULT_ONGOING = "1";
    public static final String UPLOADRESULT_SUCCESS = "2";
    public static final String UPLOADRESULT_ALREADY = "3";
    /**
     * These five message constants are written as Unicode escapes that the compiler turns into the
     * actual characters, so each is display text rather than a code.
     */
    public static final String UPLOADRESULT_NAMELONG = "\u4e0a\u4f20\u6587\u4ef6\u540d\u79f0\u8fc7\u957f";
    public static final String UPLOADRESULT_NAMEERROR = "\u4e0a\u4f20\u6587\u4ef6\u540d\u79f0\u89c4\u5219\u6709\u8bef";
    public static final String UPLOADRESULT_MERGEERROR = "\u751f\u6210\u5408\u5e76\u6587\u4ef6\u62a5\u9519";
    public static final String UPLOADRESULT_SAVEMERGEERROR = "\u4fdd\u5b58\u5408\u5e76\u6587\u4ef6\u62a5\u9519";
    public static final String UPLOADRESULT_FILESAVEERROR = "\u6587\u4ef6\u4fdd\u5b58\u5931\u8d25";

    public static final String KNOWLEDGE_IMPORT_SUCCESS = "1";
    public static final String KNOWLEDGE_IMPORT_ERROR = "0";

    public static final String KNOWLEDGE_LEVEL_TYPE = "level_type";

    public static final String KNOWLEDGE_TYPE = "KNOWLEDGE_TYPE";

    /**
     * The level codes are the strings "7", "8" and "9", so they must be compared with equals, not
     * as numbers.
     */
    public static final String KNOWLEDGE_LEVEL_TYPE_COLLECTION = "7";

    public static final String KNOWLEDGE_LEVEL_TYPE_INDIVIDUAL = "8";

    public static final String KNOWLEDGE_LEVEL_TYPE_ANALYSIS = "9";

    public static final String KNOWLEDGE_TYPE_MAIN_TEXT = "text";
    /**
     * KNOWLEDGE_TYPE_MAIN_AUDIO holds "video", the same value as KNOWLEDGE_PICTURE_TYPE_VIDEO, so
     * a string check cannot tell the two apart.
     */
    public static final String KNOWLEDGE_TYPE_MAIN_AUDIO = "video";
    public static final String KNOWLEDGE_TYPE_MAIN_PICTURE = "picture_collection";
    public static final String KNOWLEDGE_TYPE_MAIN_DATABASE = "database";
    public static final String KNOWLEDGE_TYPE_MAIN_ENCYCLOPEDIA = "encyclopedia";
    public static final String KNOWLEDGE_TYPE_MAIN_RESOURCE = "resource";
    public static final String KNOWLEDGE_TYPE_HEADLINE = "headline";
    
    /**
     * A boxed Integer; compare it with equals or unbox it, since == on Integer objects compares
     * references outside the small-value cache.
     */
    public static final Integer INITIAL_COUNT = 0;

  public static final String KNOWLEDGE_TYPE_EXPORT = "1";
  public static final String KNOWLEDGE_TYPE_INTERFACE = "2";

    public static final String KNOWLEDGE_STATE_DRAFT = "0";
    public static final String KNOWLEDGE_STATE_WAITING = "1";
    public static final String KNOWLEDGE_STATE_PASS = "2";
    public static final String KNOWLEDGE_STATE_FAIL = "3";

    public static final String KNOWLEDGE_SOURCE_FLAG_CREATE = "0";
    public static final String KNOWLEDGE_SOURCE_FLAG_IMPORT = "1";

    public static final String KNOWLEDGE_DELETE_FLAG_TRUE = "1";
    public static final String KNOWLEDGE_DELETE_FLAG_FALSE = "0";

    public static final String KNOWLEDGE_RESPONSE_CREATE_KNOWLEDGE_FAIL = "\u77e5\u8bc6\u751f\u6210\u5931\u8d25\uff01";
    public static final String KNOWLEDGE_RESPONSE_DRAFT_KNOWLEDGE_FAIL = "\u4fdd\u5b58\u8349\u7a3f\u5931\u8d25\uff01";
    public static final String KNOWLEDGE_RESPONSE_LOG_VALID_FLAG = "1";

    /**
     * The response types run 0 to 2 and the operate types 0 to 8 with no gaps, held as plain int
     * so they compare by value.
     */
    public static final int KNOWLEDGE_RESPONSE_TYPE_FILE = 0;
    public static final int KNOWLEDGE_RESPONSE_TYPE_FOLD = 1;
    public static final int KNOWLEDGE_RESPONSE_TYPE_TOPIC = 2;

    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_UPLOAD = 0;
    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_EDIT = 1;
    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_DELETE = 2;
    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_PREVIEW = 3;
    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_DOWNLOAD = 4;
    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_COLLECT = 5;
    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_SHARE = 6;
    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_UPDATE = 7;
    public static final int KNOWLEDGE_RESPONSE_OPERATE_TYPE_RENAME = 8;

    /**
     * The valid flag is the text "true", not a boolean, so it has to be matched with string
     * equality.
     */
    public static final String KNOWLEDGE_HISTORY_SEARCH_VALID_FLAG = "true";

    public static final String KNOWLEDGE_CLASSIFICATION_TYPE_WD = "WD";
    public static final String KNOWLEDGE_CLASSIFICATION_TYPE_LY = "LY";
    public static final String KNOWLEDGE_CLASSIFICATION_TYPE_ZZ = "ZZ";
    /**
     * A Unicode-escaped display text paired by name with the LY code above.
     */
    public static final String KNOWLEDGE_CLASSIFICATION_NAME_LY = "\u8239\u8236\u9886\u57df\u4f53\u7cfb";

    public static final String KNOWLEDGE_FILE_TYPE_MAIN = "main_file";
    public static final String KNOWLEDGE_FILE_TYPE_MD = "md_file";
    public static final String KNOWLEDGE_FILE_TYPE_PACK = "pack_file";
    public static final String KNOWLEDGE_FILE_TYPE_SUBTITLE = "subtitle_file";
    public static final String KNOWLEDGE_FILE_TYPE_PLAN = "plan_file";
    public static final String KNOWLEDGE_FILE_TYPE_DB = "db_file";
    public static final String KNOWLEDGE_FILE_TYPE_DB_PROGRAM = "db_program_file";
    public static final String KNOWLEDGE_FILE_TYPE_CONTENT = "content_file";
    public static final String KNOWLEDGE_FILE_TYPE_REFERENCE = "reference_file";
    public static final String KNOWLEDGE_FILE_TYPE_RICH = "rich_file";

    /**
     * Every aggregation name is "agg_" plus a field-style name, which keeps all eight distinct
     * from one another.
     */
    public static final String KNOWLEDGE_ES_AGG_NAME_TYPE = "agg_type";
    public static final String KNOWLEDGE_ES_AGG_NAME_LEVEL_TYPE = "agg_levelType";
    public static final String KNOWLEDGE_ES_AGG_NAME_CONTRACT_SERIAL = "agg_contractSerial";
    public static final String KNOWLEDGE_ES_AGG_NAME_PRODUCE_DATE = "agg_produceDate";
    public static final String KNOWLEDGE_ES_AGG_NAME_PROCESS_DATE = "agg_processDate";
    public static final String KNOWLEDGE_ES_AGG_NAME_CONTRIBUTOR_DEPT = "agg_contributorDept";
    public static final String KNOWLEDGE_ES_AGG_NAME_CONTRIBUTOR = "agg_contributor";
    public static final String KNOWLEDGE_ES_AGG_NAME_KEYWORDS = "agg_keywords";

    //文件处理状态 1处理中 2成功
    public static final String FILE_HANDLE_STATE_SUCCESS = "2";
    public static final String FILE_HANDLE_STATE_HANDLING = "1";

    public static final String KNOWLEDGE_DICT_TYPE_SECURITYLEVEL = "security_level";

    public static final String KNOWLEDGE_PICTURE_TYPE_PICTURE = "picture";
    public static final String KNOWLEDGE_PICTURE_TYPE_VIDEO = "video";
    public static final String KNOWLEDGE_PICTURE_TYPE_TOPIC = "topic";

    /**
     * Like INITIAL_COUNT, this is a boxed Integer rather than an int.
     */
    public static final Integer DEPT_SYMBOL_LENGTH = 3;

  public static final String KNOWLEDGE_SEARCH_TYPE_RELATE = "relate";
  public static final String KNOWLEDGE_SEARCH_TYPE_ADVANCE = "advance";
  public static final String KNOWLEDGE_SEARCH_TYPE_COMPLEX = "complex";
  /**
   * These six Unicode-escaped texts pair by name with the six KNOWLEDGE_TYPE_MAIN_* codes;
   * KNOWLEDGE_TYPE_HEADLINE has no counterpart.
   */
  public static final String KNOWLEDGE_TYPE_MAIN_TEXT_ZH = "\u6587\u672c\u7c7b";
  public static final String KNOWLEDGE_TYPE_MAIN_AUDIO_ZH = "\u58f0\u50cf\u7247\u7c7b";
  public static final String KNOWLEDGE_TYPE_MAIN_PICTURE_ZH = "\u56fe\u7247\u7c7b";
  public static final String KNOWLEDGE_TYPE_MAIN_DATABASE_ZH = "\u6570\u636e\u5e93\u7c7b";
  public static final String KNOWLEDGE_TYPE_MAIN_ENCYCLOPEDIA_ZH = "\u767e\u79d1\u7c7b";
  public static final String KNOWLEDGE_TYPE_MAIN_RESOURCE_ZH = "\u8d44\u6e90\u7c7b";

  /**
   * Each of these two holds its own name as its value.
   */
  public static final String URL_PREFIX = "URL_PREFIX";
  public static final String IMPORT_PATH = "IMPORT_PATH";
  /**
   * The import state values match KNOWLEDGE_IMPORT_SUCCESS and KNOWLEDGE_IMPORT_ERROR: "1" and
   * "0".
   */
  public static final String FILE_IMPORT_STATE_SUCCESS = "1";
  public static final String FILE_IMPORT_STATE_FAIL = "0";

}
