/*
 * Holds the outcome of one file import as plain data: an import id, a success marker and result
 * text, a source file and a suspected file (each given by id and name), a module id, creator and
 * last editor names, and a deletion flag. Callers fill it and pass it to
 * IFileImportAPIService.save, which reports only true or false. Every accessor reads or writes its
 * field directly with no checks, so nulls and empty strings pass through unchanged.
 */
package com.garnedor.crm.common.api.fileInfo.dto;

import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 文件导入表
 */
@ApiModel("文件导入表")
public class FileImportAPIDto extends HussarBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long rather than long, so the id can be left null; an unset primitive would read as
     * 0 instead.
     */
    @ApiModelProperty(value = "导入ID")
    private Long fileImportId;

    /**
     * Kept as text rather than a boolean, so the accepted values are whatever writers and readers
     * agree on; nothing here restricts them.
     */
    @ApiModelProperty(value = "是否成功")
    private String successFail;

    @ApiModelProperty(value = "导入结果")
    private String importResult;

    /**
     * The source id and name are set separately, so nothing keeps them in step; a caller can
     * change one and leave the other stale.
     */
    @ApiModelProperty(value = "源文件ID")
    private Long sourceFileId;

    @ApiModelProperty(value = "源文件名称")
    private String sourceFileName;

    /**
     * Same pairing as the source file: the id and the name below are independent fields with no
     * link between them.
     */
    @ApiModelProperty(value = "疑似文件ID")
    private Long suspectedFileId;

    @ApiModelProperty(value = "疑似文件名称")
    private String suspectedFileName;

    /**
     * A String, unlike the Long file ids beside it, so it is compared as text.
     */
    @ApiModelProperty(value = "模块ID")
    private String moduleId;

    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    /**
     * 是否删除
     */
    @ApiModelProperty("是否删除")
    private String delFlag;

    public Long getFileImportId() {
        return fileImportId;
    }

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
