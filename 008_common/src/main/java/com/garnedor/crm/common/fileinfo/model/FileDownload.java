/*
 * Holds one row of CRM_FILE_DOWNLOAD, which records a download of a file: the file id, when the
 * row was made, and the id and name of the person and department that made it. MyBatis-Plus maps
 * each field to the column named in its annotation, and Swagger shows each field in the API docs
 * under its label. Apart from plain getters and setters, equality and hashing cover all seven
 * fields. So two rows with the same id but a different creator name are unequal.
 */
package com.garnedor.crm.common.fileinfo.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 文件下载基本信息
 * </p>
 *
 */
@ApiModel("附件下载基本信息")
@TableName("CRM_FILE_DOWNLOAD")
public class FileDownload {

    /**
     * 附件主键
     */
    @ApiModelProperty("附件主键")
    @TableId(value = "DOWNLOAD_ID", type = IdType.ASSIGN_ID)
    private Long downloadId;
    /**
     * 文件id
     */
    @TableField("FILE_ID")
    @ApiModelProperty("文件id")
    private Long fileId;
    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    /**
     * 创建人id
     */
    @TableField("CREATE_PERSION")
    @ApiModelProperty("创建人id")
    private Long createPersion;
    /**
     * 创建人名称
     */
    @TableField("CREATE_PERSION_NAME")
    @ApiModelProperty("创建人名称")
    private String createPersionName;
    /**
     * 创建部门id
     */
    @TableField("CREATE_DEPARTMENT")
    @ApiModelProperty("创建部门id")
    private Long createDepartment;
    /**
     * 创建人部门名称
     */
    @TableField("CREATE_DEPARTMENT_NAME")
    @ApiModelProperty("创建人部门名称")
    private String createDepartmentName;

    public Long getDownloadId() {
        return this.downloadId;
    }

    public Long getFileId() {
        return this.fileId;
    }

    public LocalDateTime getCreateTime() {
        return this.createTime;
    }

    public Long getCreatePersion() {
        return this.createPersion;
    }

    public String getCreatePersionName() {
        return this.createPersionName;
    }

    public Long getCreateDepartment() {
        return this.createDepartment;
    }

    public String getCreateDepartmentName() {
        return this.createDepartmentName;
    }

    /**
     * IdType.ASSIGN_ID on this field lets MyBatis-Plus generate an id on insert while this is
     * still null; a value set here is written as given.
     */
    public void setDownloadId(final Long downloadId) {
        this.downloadId = downloadId;
    }

    /**
     * No check ties this to an existing file; any Long, or null, is stored.
     */
    public void setFileId(final Long fileId) {
        this.fileId = fileId;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public void setCreatePersion(final Long createPersion) {
        this.createPersion = createPersion;
    }

    public void setCreatePersionName(final String createPersionName) {
        this.createPersionName = createPersionName;
    }

    public void setCreateDepartment(final Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public void setCreateDepartmentName(final String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    /**
     * Two instances are equal only when every one of the seven fields matches, with null matching
     * only null. Because the fields are mutable, changing one after the object is put in a HashSet
     * or used as a HashMap key makes it unfindable there.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal without reading any field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof FileDownload)) {
            return false;
        }
        FileDownload other = (FileDownload) o;
        // Asking the other object as well lets a subclass that overrides canEqual refuse to equal
        // a plain FileDownload, which keeps a.equals(b) and b.equals(a) in step.
        if (!other.canEqual(this)) {
            return false;
        }
        // downloadId is a Long, so an entity that was never given an id holds null, and the ids are
        // compared null-safe like the other fields.
        final Object this$downloadId = this.getDownloadId();
        final Object other$downloadId = other.getDownloadId();
        if (this$downloadId == null ? other$downloadId != null : !this$downloadId.equals(other$downloadId)) {
            return false;
        }
        final Object this$fileId = this.getFileId();
        final Object other$fileId = other.getFileId();
        if (this$fileId == null ? other$fileId != null : !this$fileId.equals(other$fileId)) {
            return false;
        }
        final Object this$createPersion = this.getCreatePersion();
        final Object other$createPersion = other.getCreatePersion();
        if (this$createPersion == null ? other$createPersion != null : !this$createPersion.equals(other$createPersion)) {
            return false;
        }
        final Object this$createDepartment = this.getCreateDepartment();
        final Object other$createDepartment = other.getCreateDepartment();
        if (this$createDepartment == null ? other$createDepartment != null : !this$createDepartment.equals(other$createDepartment)) {
            return false;
        }
        // LocalDateTime.equals compares down to the nanosecond, so two rows whose times differ
        // only by a fraction of a second are unequal. The fields are checked in a different order
        // from their declaration, but that does not change the outcome.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        final Object this$createPersionName = this.getCreatePersionName();
        final Object other$createPersionName = other.getCreatePersionName();
        if (this$createPersionName == null ? other$createPersionName != null : !this$createPersionName.equals(other$createPersionName)) {
            return false;
        }
        final Object this$createDepartmentName = this.getCreateDepartmentName();
        final Object other$createDepartmentName = other.getCreateDepartmentName();
        if (this$createDepartmentName == null ? other$createDepartmentName != null : !this$createDepartmentName.equals(other$createDepartmentName)) {
            return false;
        }
        return true;
    }

    /**
     * Overridable hook: it returns true for this class and for any subclass unless that subclass
     * overrides it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FileDownload;
    }

    /**
     * Must stay in step with equals: it mixes the same seven fields, so equal objects get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each field multiplies the running value by 59 and adds its own hash, or 43 for null, and
        // int overflow wraps silently. With every field null, the steps give 102, 6061, 357642 and
        // so on, and wrap to 63204658.
        int result = 1;
        final Object $downloadId = this.getDownloadId();
        // Long.hashCode folds the 64-bit id into 32 bits by XOR-ing its high half into its low half.
        // Example: for 4294967297 (2^32+1) both halves are 1, so this term is 0 and result becomes
        // 59. The same happens for id 0; a null id adds 43.
        result = result * PRIME + ($downloadId == null ? 43 : $downloadId.hashCode());
        final Object $fileId = this.getFileId();
        result = result * PRIME + ($fileId == null ? 43 : $fileId.hashCode());
        final Object $createPersion = this.getCreatePersion();
        result = result * PRIME + ($createPersion == null ? 43 : $createPersion.hashCode());
        final Object $createDepartment = this.getCreateDepartment();
        result = result * PRIME + ($createDepartment == null ? 43 : $createDepartment.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $createPersionName = this.getCreatePersionName();
        result = result * PRIME + ($createPersionName == null ? 43 : $createPersionName.hashCode());
        final Object $createDepartmentName = this.getCreateDepartmentName();
        result = result * PRIME + ($createDepartmentName == null ? 43 : $createDepartmentName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the word null and createTime in LocalDateTime's ISO
        // form. Every field is included, names too.
        return "FileDownload(downloadId=" + this.getDownloadId() + ", fileId=" + this.getFileId() + ", createTime=" + this.getCreateTime() + ", createPersion=" + this.getCreatePersion() + ", createPersionName=" + this.getCreatePersionName() + ", createDepartment=" + this.getCreateDepartment() + ", createDepartmentName=" + this.getCreateDepartmentName() + ")";
    }
}
