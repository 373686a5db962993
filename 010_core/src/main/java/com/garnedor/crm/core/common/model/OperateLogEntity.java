/*
 * Holds one row of the CRM_OPERATE_LOG table for MyBatis-Plus. Each private field maps to a named
 * column through @TableId or @TableField, and the Swagger annotations label the fields for API
 * documentation. Instances are plain mutable beans filled through setters, and the external
 * service copies them to and from OperateLogVo.
 */
package com.garnedor.crm.core.common.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * CRM_操作日志表
 * </p>
 *
 */
@ApiModel(value="操作日志表")
@TableName("CRM_OPERATE_LOG")
public class OperateLogEntity implements BaseEntity  {

    /**
     * The primary key is stored in LOG_ID. With IdType.ASSIGN_ID, MyBatis-Plus generates the id on
     * insert when it is null, so the builder in OperateLogServiceImpl leaves it unset.
     */
    @ApiModelProperty(value = "日志id")
    @TableId(value = "LOG_ID", type = IdType.ASSIGN_ID)
    private Long logId;

    /**
     * userId and userName are both taken from the same acting SecurityUser when the record is
     * built, so together they describe one user.
     */
    @ApiModelProperty(value = "用户id")
    @TableField(value = "USER_ID")
    private Long userId;

    @ApiModelProperty(value = "用户名称")
    @TableField(value = "USER_NAME")
    private String userName;

    /**
     * moduleId and operateType are free-form strings, and nothing in this class limits their
     * values.
     */
    @ApiModelProperty(value = "模块对象")
    @TableField(value = "MODULE_ID")
    private String moduleId;

    @ApiModelProperty(value = "操作类型")
    @TableField(value = "OPERATE_TYPE")
    private String operateType;

    @ApiModelProperty(value = "操作内容")
    @TableField(value = "CONTENT")
    private String content;

    /**
     * operateId identifies the object that was acted on. It is separate from logId, which
     * identifies the log row itself.
     */
    @ApiModelProperty(value = "操作对象id")
    @TableField(value = "OPERATE_ID")
    private Long operateId;

    /**
     * Holds whatever time the caller passes in; the builder does not read the clock.
     */
    @ApiModelProperty(value = "操作时间")
    @TableField(value = "OPERATE_TIME")
    private LocalDateTime operateTime;

    /**
     * An optional free-form column. The builder copies it through unchanged, null included.
     */
    @ApiModelProperty(value = "扩展字段")
    @TableField(value = "EXTEND_CODE")
    private String extendCode;

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getOperateId() {
        return operateId;
    }

    public void setOperateId(Long operateId) {
        this.operateId = operateId;
    }

    public LocalDateTime getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(LocalDateTime operateTime) {
        this.operateTime = operateTime;
    }

    public String getExtendCode() {
        return extendCode;
    }

    public void setExtendCode(String extendCode) {
        this.extendCode = extendCode;
    }
}
