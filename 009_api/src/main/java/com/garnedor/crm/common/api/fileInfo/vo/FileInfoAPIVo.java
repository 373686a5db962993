/*
 * Holds one attachment record as returned by IFileInfoAPIService lookups: name, type, size, owning
 * business id, upload time and uploader, source, storage path, deletion flag, type description,
 * download count and a document library file id. Each field has a plain getter and setter with no
 * logic. The field set matches FileInfoVo field for field, and the two differ only in how the
 * Swagger annotations are written, so editing one class leaves the other unchanged.
 */
package com.garnedor.crm.common.api.fileInfo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 附件基本信息
 */
@ApiModel("附件基本信息")
public class FileInfoAPIVo {

    /**
     * 附件主键
     */
    @ApiModelProperty(value = "附件主键")
    private long id;

    /**
     * 文件名称
     */
    @ApiModelProperty(value = "文件名称")
    private String fileName;

    /**
     * 文件类型
     */
    @ApiModelProperty(value = "文件类型")
    private String fileType;

    /**
     * 文件大小
     */
    @ApiModelProperty(value = "文件大小")
    private Double fileSize;

    /**
     * 业务id
     */
    @ApiModelProperty(value = "业务id")
    private long businessId;

    /**
     * 上传时间
     */
    @ApiModelProperty(value = "上传时间")
    private LocalDateTime uploadTime;

    /**
     * 附件来源
     */
    @ApiModelProperty(value = "附件来源")
    private String fileFrom;

    /**
     * 附件类型
     */
    @ApiModelProperty(value = "附件类型")
    private String enclosureType;

    /**
     * 上传人
     */
    @ApiModelProperty(value = "上传人")
    private String uploadPerson;

    /**
     * 文件路径
     */
    @ApiModelProperty(value = "文件路径")
    private String filePath;

    /**
     * 是否删除
     */
    @ApiModelProperty(value = "是否删除")
    private String delFlag;

    /**
     * 附件类型说明
     */
    @ApiModelProperty(value = "附件类型说明")
    private String attachmentType;

    /**
     * 下载次数统计
     */
    @ApiModelProperty(value = "下载次数统计")
    private Long downloadCount;

    private String name;

    /**
     * Kept as a String, apart from the numeric id, so the two identifiers cannot be used in place
     * of each other.
     */
    @ApiModelProperty(value = "文库返回文件id")
    private String docbaseFileId;

    /**
     * id is a primitive long, so it is never null; a record whose id was never set reads as 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * A boxed Double, so the size may be null, and unboxing it into a double would throw
     * NullPointerException.
     */
    public Double getFileSize() {
        return fileSize;
    }

    public void setFileSize(Double fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Primitive like id: an unset business id reads as 0 rather than null, so 0 and "missing" look
     * the same.
     */
    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    /**
     * LocalDateTime carries no zone or offset, so the moment it stands for depends on the zone the
     * writer assumed.
     */
    public LocalDateTime getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(LocalDateTime uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getFileFrom() {
        return fileFrom;
    }

    public void setFileFrom(String fileFrom) {
        this.fileFrom = fileFrom;
    }

    public String getEnclosureType() {
        return enclosureType;
    }

    public void setEnclosureType(String enclosureType) {
        this.enclosureType = enclosureType;
    }

    public String getUploadPerson() {
        return uploadPerson;
    }

    public void setUploadPerson(String uploadPerson) {
        this.uploadPerson = uploadPerson;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * A String flag rather than a boolean, so its meaning depends on the values the data source
     * writes.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    /**
     * A boxed Long, so null is possible and differs from a count of 0.
     */
    public Long getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(Long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocbaseFileId() {
        return docbaseFileId;
    }

    public void setDocbaseFileId(String docbaseFileId) {
        this.docbaseFileId = docbaseFileId;
    }
}
