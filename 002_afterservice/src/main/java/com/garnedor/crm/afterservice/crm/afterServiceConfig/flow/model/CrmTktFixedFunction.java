/*
 * Maps one row of CRM_TKT_FIXED_FUNCTIONS, a catalogue of functions that CrmTktFunction rows point
 * at through their own FIXED_FUNCTION_ID column. MyBatis-Plus reads the table and column
 * annotations to build its SQL, and Swagger reads the ApiModel annotations to describe the type in
 * API docs. The fields are plain state behind getters and setters with no checks, so any value,
 * including null, is stored as given.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * CRM_TKT_FIXED_FUNCTIONS:固定功能Entity
 * </p>
 */
@ApiModel(value = "固定功能表")
@TableName("CRM_TKT_FIXED_FUNCTIONS")
public class CrmTktFixedFunction extends HussarBaseEntity {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the Long key itself on insert when this field is
     * null, so no database sequence is needed. CrmTktFunction rows copy this value into their
     * FIXED_FUNCTION_ID.
     */
    @ApiModelProperty(value = "固定功能ID")
    @TableId(value = "FIXED_FUNCTION_ID" , type = IdType.ASSIGN_ID)
    private Long fixedFunctionId;

    @ApiModelProperty(value = "功能名称")
    @TableField("FUNCTION_NAME")
    private String functionName;

    @ApiModelProperty(value = "功能编码")
    @TableField("FUNCTION_CODE")
    private String functionCode;

    /**
     * Held as a String code rather than a number, so comparisons must use the text "0", "1" or
     * "2". The annotation gives the meaning of each code.
     */
    @ApiModelProperty(value = "功能类型(0不可配 1可配普通 2可配特有)")
    @TableField("FUNCTION_TYPE")
    private String functionType;

    /**
     * Paired with closeDes, so the table keeps a separate description for each of the two states
     * rather than one shared text.
     */
    @ApiModelProperty(value = "开启描述")
    @TableField("ACTIVATE_DES")
    private String activateDes;

    @ApiModelProperty(value = "关闭描述")
    @TableField("CLOSE_DES")
    private String closeDes;

    /**
     * Also a text flag, "0" or "1". Nothing in this class ties it to functionType, so callers must
     * keep the two consistent themselves.
     */
    @ApiModelProperty(value = "是否特有(0否 1是)")
    @TableField("IS_UNIQUE")
    private String isUnique;

    public Long getFixedFunctionId() {
        return fixedFunctionId;
    }

    public void setFixedFunctionId(Long fixedFunctionId) {
        this.fixedFunctionId = fixedFunctionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getActivateDes() {
        return activateDes;
    }

    public void setActivateDes(String activateDes) {
        this.activateDes = activateDes;
    }

    public String getCloseDes() {
        return closeDes;
    }

    public void setCloseDes(String closeDes) {
        this.closeDes = closeDes;
    }

    public String getIsUnique() {
        return isUnique;
    }

    public void setIsUnique(String isUnique) {
        this.isUnique = isUnique;
    }
}
