/*
 * Maps one row of crm_wallchart_customer_fail through MyBatis-Plus annotations. Each instance
 * holds one wallchart customer entry that was rejected during an import: the customer values as
 * given, the reason it failed, and the shared audit columns. The importRecordId field holds the id
 * of the import run, which WallchartCustomerImport keeps under the same IMPORT_RECORD_ID column,
 * so the failed rows of one run can be gathered by that id. The class has no logic of its own, and
 * Swagger reads the ApiModel annotations to describe it in the API docs.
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
 * 导入失败的挂图客户信息表
 * </p>
 *
 */
@ApiModel(value = "导入失败的挂图客户信息表")
@TableName("crm_wallchart_customer_fail")
public class WallchartCustomerFail {

    /**
     * Primary key. Under IdType.ASSIGN_ID, MyBatis-Plus generates the id when the field is still
     * null at insert, and keeps any value the caller set beforehand.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "CUSTOMER_IMPORT_ID", type = IdType.ASSIGN_ID)
    private Long customerImportId;

    /**
     * Uses the same column name and meaning as the primary key of CRM_WALLCHART_CUSTOMER_IMPORT,
     * so it names the import run that produced this failure. Nothing in this class checks that the
     * run exists.
     */
    @ApiModelProperty(value = "挂图客户导入记录id")
    @TableField("IMPORT_RECORD_ID")
    private Long importRecordId;

    @ApiModelProperty(value = "挂图客户名称")
    @TableField("WALLCHART_CUSTOMER_NAME")
    private String wallchartCustomerName;

    /**
     * The person in charge is kept both as an id and as a name in separate columns, and this class
     * does nothing to keep the two in step.
     */
    @ApiModelProperty(value = "客户负责人ID")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    @ApiModelProperty(value = "客户负责人姓名")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * Staff count, last revenue and importance level are held as String. Whatever text the
     * imported row carried can be stored even when it is not a number, and any parsing happens
     * outside this class.
     */
    @ApiModelProperty(value = "员工数量")
    @TableField("STAFF_NUMS")
    private String staffNums;

    @ApiModelProperty(value = "上一年营收")
    @TableField("LAST_REVENUE")
    private String lastRevenue;

    @ApiModelProperty(value = "信息化重视程度")
    @TableField("INFORMATION_IMPORTANCE")
    private String informationImportance;

    /**
     * The Long wrapper lets this stay null for a row that has no linked system customer.
     */
    @ApiModelProperty(value = "关联系统客户ID")
    @TableField("SYS_CUSTOMER_ID")
    private Long sysCustomerId;
    /**
     * This Swagger annotation sits above a blank line but still applies to sysCustomerName,
     * because Java attaches annotations to the next declaration whatever the spacing.
     */
    @ApiModelProperty(value = "关联系统客户名称")

    @TableField("SYS_CUSTOMER_NAME")
    private String sysCustomerName;

    @ApiModelProperty(value = "挂图客户说明")
    @TableField("CUSTOMER_DESCRIPTION")
    private String customerDescription;

    /**
     * Free-text reason the row was rejected, stored exactly as the code that builds this object
     * sets it.
     */
    @ApiModelProperty(value = "导入失败原因")
    @TableField("IMPORT_FAIL_REASON")
    private String importFailReason;

    /**
     * From here to delFlag runs the audit block: creator, department and unit each appear as an id
     * plus a display name. None of these annotations declares a fill strategy, so the values are
     * written only as the caller set them.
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

    /**
     * Both timestamps use LocalDateTime, which carries no zone or offset. Callers writing and
     * reading them must agree on which zone the values mean.
     */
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

    /**
     * Deletion marker held as a String. This class assigns no values to it and carries no
     * logical-delete annotation.
     */
    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * Accessors store and return references as they are, with no null checks or copies.
     * LocalDateTime and the wrapper types are immutable, so sharing them exposes no mutable state.
     */
    public Long getCustomerImportId() {
        return customerImportId;
    }

    public void setCustomerImportId(Long customerImportId) {
        this.customerImportId = customerImportId;
    }

    public Long getImportRecordId() {
        return importRecordId;
    }

    public void setImportRecordId(Long importRecordId) {
        this.importRecordId = importRecordId;
    }

    public String getWallchartCustomerName() {
        return wallchartCustomerName;
    }

    public void setWallchartCustomerName(String wallchartCustomerName) {
        this.wallchartCustomerName = wallchartCustomerName;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getStaffNums() {
        return staffNums;
    }

    public void setStaffNums(String staffNums) {
        this.staffNums = staffNums;
    }

    public String getLastRevenue() {
        return lastRevenue;
    }

    public void setLastRevenue(String lastRevenue) {
        this.lastRevenue = lastRevenue;
    }

    public String getInformationImportance() {
        return informationImportance;
    }

    public void setInformationImportance(String informationImportance) {
        this.informationImportance = informationImportance;
    }

    public Long getSysCustomerId() {
        return sysCustomerId;
    }

    public void setSysCustomerId(Long sysCustomerId) {
        this.sysCustomerId = sysCustomerId;
    }

    public String getSysCustomerName() {
        return sysCustomerName;
    }

    public void setSysCustomerName(String sysCustomerName) {
        this.sysCustomerName = sysCustomerName;
    }

    public String getCustomerDescription() {
        return customerDescription;
    }

    public void setCustomerDescription(String customerDescription) {
        this.customerDescription = customerDescription;
    }

    public String getImportFailReason() {
        return importFailReason;
    }

    public void setImportFailReason(String importFailReason) {
        this.importFailReason = importFailReason;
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
