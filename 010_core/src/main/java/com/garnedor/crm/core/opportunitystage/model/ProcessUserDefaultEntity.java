/*
 * Maps one row of CRM_PROCESS_USER_DEFAULT, which records which sales process a user uses for a
 * given module. Each row ties one user id to one process id under one module id. MyBatis-Plus
 * binds the fields to columns through the annotations, and the getters and setters only read and
 * write the fields.
 */
package com.garnedor.crm.core.opportunitystage.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 销售流程使用记录实体类
 * </p>
 *
 */
@ApiModel(value = "流程使用记录表")
@TableName("CRM_PROCESS_USER_DEFAULT")
public class ProcessUserDefaultEntity {

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "PROCESS_USER_DEFAULT_ID")
    private Long processUserDefaultId;

    /**
     * 人员id
     */
    @ApiModelProperty(value = "人员id")
    @TableField(value = "USER_ID")
    private Long userId;

    /**
     * 流程
     */
    @ApiModelProperty(value = "流程")
    @TableField(value = "PROCESS_ID")
    private Long processId;

    /**
     * 应用对象（2-商机）
     */
    @ApiModelProperty(value = "应用对象（2-商机）")
    @TableField(value = "MODULE_ID")
    private String moduleId;

    public Long getProcessUserDefaultId() {
        return processUserDefaultId;
    }

    public void setProcessUserDefaultId(Long processUserDefaultId) {
        this.processUserDefaultId = processUserDefaultId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getModuleId() {
        return moduleId;
    }

    /**
     * The module is held as a String code, not a number, so callers compare it as text; the
     * field's comment gives "2" as the opportunity module.
     */
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
