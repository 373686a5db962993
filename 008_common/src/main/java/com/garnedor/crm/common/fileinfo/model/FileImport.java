/*
 * Maps one row of CRM_FILE_IMPORT through MyBatis-Plus column annotations, recording an import of
 * a file. It holds whether the import succeeded, a result text, the source file and a suspected
 * file by id and name, the module, the creator and last editor names, and a delete flag. The class
 * has only plain getters and setters with no checks. It declares no equals, hashCode or toString,
 * so those come from HussarBaseEntity or Object.
 */
package com.garnedor.crm.common.fileinfo.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 文件导入表
 * </p>
 *
 */
@ApiModel("文件导入表")
@TableName("CRM_FILE_IMPORT")
public class FileImport extends HussarBaseEntity {

    /**
     * Fixing the version at 1 means Java serialization does not reject older serialized forms just
     * because the field list changed.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "导入ID")
    @TableId("FILE_IMPORT_ID")
    private Long fileImportId;

    /**
     * Kept as text rather than a boolean, and this class puts no limit on its values.
     */
    @ApiModelProperty(value = "是否成功")
    @TableField("SUCCESS_FAIL")
    private String successFail;

    @ApiModelProperty(value = "导入结果")
    @TableField("IMPORT_RESULT")
    private String importResult;

    @ApiModelProperty(value = "源文件ID")
    @TableField("SOURCE_FILE_ID")
    private Long sourceFileId;

    @ApiModelProperty(value = "源文件名称")
    @TableField("SOURCE_FILE_NAME")
    private String sourceFileName;

    @ApiModelProperty(value = "疑似文件ID")
    @TableField("SUSPECTED_FILE_ID")
    private Long suspectedFileId;

    @ApiModelProperty(value = "疑似文件名称")
    @TableField("SUSPECTED_FILE_NAME")
    private String suspectedFileName;

    /**
     * Unlike the file ids, the module id is a String.
     */
    @ApiModelProperty(value = "模块ID")
    @TableField("MODULE_ID")
    private String moduleId;

    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * A plain mapped column: nothing in this class reads it or filters rows by it.
     */
    @ApiModelProperty(value = "是否删除")
    @TableField("DEL_FLAG")
    private String delFlag;

    public Long getFileImportId() {
        return fileImportId;
    }

    /**
     * Setters store whatever they get, null included.
     */
    public void setFileImportId(Long fileImportId) {
        this.fileImportId = fileImportId;
    }
    public String getSuccessFail() {
        return successFail;
    }

    public void setSuccessFail(String successFail) {
        this.successFail = successFail;
    }
    public String getImportResult() {
        return importResult;
    }

    public void setImportResult(String importResult) {
        this.importResult = importResult;
    }
    public Long getSourceFileId() {
        return sourceFileId;
    }

    public void setSourceFileId(Long sourceFileId) {
        this.sourceFileId = sourceFileId;
    }
    public String getSourceFileName() {
        return sourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }
    public Long getSuspectedFileId() {
        return suspectedFileId;
    }

    public void setSuspectedFileId(Long suspectedFileId) {
        this.suspectedFileId = suspectedFileId;
    }
    public String getSuspectedFileName() {
        return suspectedFileName;
    }

    public void setSuspectedFileName(String suspectedFileName) {
        this.suspectedFileName = suspectedFileName;
    }
    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }
    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

}
