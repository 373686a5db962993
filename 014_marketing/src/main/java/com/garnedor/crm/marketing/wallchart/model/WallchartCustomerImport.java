/*
 * Maps one row of CRM_WALLCHART_CUSTOMER_IMPORT, which records a single customer import run
 * against a wallchart along with its result, its failure count and audit columns. Rows in
 * crm_wallchart_customer_fail carry this record's id in IMPORT_RECORD_ID, and that is how a run
 * and its rejected rows are tied together. The class is plain data reached through getters and
 * setters, with MyBatis-Plus annotations for the table mapping and Swagger annotations for the API
 * docs.
 */
package com.garnedor.crm.marketing.wallchart.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 挂图客户导入记录表
 * </p>
 *
 */
@ApiModel(value = "挂图客户导入记录表")
@TableName("CRM_WALLCHART_CUSTOMER_IMPORT")
public class WallchartCustomerImport {

    /**
     * Primary key, generated by MyBatis-Plus under IdType.ASSIGN_ID when it is null at insert. Its
     * value is known only after that insert, or after the caller sets it, and failed rows need it
     * before they can point back to this run.
     */
    @ApiModelProperty(value = "挂图客户导入记录id")
    @TableId(value = "IMPORT_RECORD_ID", type = IdType.ASSIGN_ID)
    private Long importRecordId;

    /**
     * The wallchart this import ran against. WallchartRule uses the same WALLCHART_ID column, so
     * import records and rules can both be found by one wallchart id.
     */
    @ApiModelProperty(value = "挂图id")
    @TableField("WALLCHART_ID")
    private Long wallchartId;

    /**
     * The result is kept as a String, and the values it takes are decided outside this class.
     */
    @ApiModelProperty(value = "导入结果")
    @TableField("IMPORT_RESULT")
    private String importResult;

    /**
     * The failure count is a stored Integer, not computed here from the fail table. It holds
     * whatever the writer set, and it is null if never set.
     */
    @ApiModelProperty(value = "失败条数")
    @TableField("FAIL_COUNT")
    private Integer failCount;

    /**
     * These audit columns match those on the fail and rule tables: an id plus a name for creator,
     * department and unit, with no fill strategy declared on any of them.
     */
    @ApiModelProperty(value = "创建人ID")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty(value = "创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @ApiModelProperty(value = "所属单位ID")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "最后一次修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty(value = "最后一次修改人姓名")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    @ApiModelProperty(value = "最后一次修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;

    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * Plain accessors with no checks. Setting importRecordId by hand before insert means ASSIGN_ID
     * keeps that value instead of generating one.
     */
    public Long getImportRecordId() {
        return importRecordId;
    }

    public void setImportRecordId(Long importRecordId) {
        this.importRecordId = importRecordId;
    }

    public Long getWallchartId() {
        return wallchartId;
    }

    public void setWallchartId(Long wallchartId) {
        this.wallchartId = wallchartId;
    }

    public String getImportResult() {
        return importResult;
    }

    public void setImportResult(String importResult) {
        this.importResult = importResult;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    }
