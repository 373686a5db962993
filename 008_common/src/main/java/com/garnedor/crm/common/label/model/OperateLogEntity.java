/*
 * Maps one row of CRM_OPERATE_LOG for MyBatis-Plus, recording who performed an operation, in which
 * module, on which object, when and with what content. Like CrmLabelPermission, it implements
 * BaseEntity and gets no fields from a base class, so every column it maps is declared below.
 */
package com.garnedor.crm.common.label.model;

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
 * 操作日志表
 * </p>
 *
 */
@ApiModel("操作日志表")
@TableName("CRM_OPERATE_LOG")
public class OperateLogEntity implements BaseEntity{

    @ApiModelProperty(value = "日志id")
    @TableId(value = "LOG_ID", type = IdType.ASSIGN_ID)
    private Long logId;

    @ApiModelProperty(value = "用户id")
    @TableField("USER_ID")
    private Long userId;

    @ApiModelProperty(value = "用户名称")
    @TableField("USER_NAME")
    private String userName;

    @ApiModelProperty(value = "模块对象")
    @TableField("MODULE_ID")
    private String moduleId;

    @ApiModelProperty(value = "操作类型")
    @TableField("OPERATE_TYPE")
    private String operateType;

    @ApiModelProperty(value = "操作内容")
    @TableField("CONTENT")
    private String content;

    @ApiModelProperty(value = "操作对象id")
    @TableField("OPERATE_ID")
    private Long operateId;

    @ApiModelProperty(value = "操作时间")
    @TableField("OPERATE_TIME")
    private LocalDateTime operateTime;

    @ApiModelProperty(value = "扩展字段")
    @TableField("EXTEND_CODE")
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
