/*
 * Maps one row of SYS_ROLE_DATA_MODULE, a module's data-right settings, for MyBatis-Plus and
 * Jackson. Setters fill the fields, or the ORM does through the table and column names in the
 * annotations; getters read them back. All eleven fields take part in comparing, hashing and
 * printing. Jackson omits null fields when it writes the object, and no method validates or
 * defaults a value.
 */
package com.garnedor.crm.core.dataright.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.Date;

@TableName("SYS_ROLE_DATA_MODULE")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataModule implements Serializable {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when this field is null, so callers
     * normally leave it unset.
     */
    @TableId(value = "MODULE_ID", type = IdType.ASSIGN_ID)
    private Long moduleId;

    @TableField("MODULE_NAME")
    private String moduleName;

    @TableField("MODULE_CODE")
    private String moduleCode;

    /**
     * The three RIGHT_FIELD_* values are kept as plain strings, one each for the person,
     * department and company levels; this class never reads them itself.
     */
    @TableField("RIGHT_FIELD_PERSON")
    private String rightFieldPerson;

    @TableField("RIGHT_FIELD_DEPT")
    private String rightFieldDept;

    @TableField("RIGHT_FIELD_COMPANY")
    private String rightFieldCompany;

    /**
     * Kept as text, not a boolean; nothing here restricts it to particular codes.
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * The field is named createId while the column is CREATER_ID; the annotation, not the field
     * name, decides the column.
     */
    @TableField("CREATER_ID")
    private Long createId;

    @TableField("CREATER_NAME")
    private String createName;

    @TableField("CREATE_TIME")
    private Date createTime;

    /**
     * Held as a String with its own ONESELF column, separate from the RIGHT_FIELD_* settings.
     */
    @TableField("ONESELF")
    private String oneself;

    /**
     * Getters return the stored references directly, so a caller holding the Date from
     * getCreateTime can change this object's time.
     */
    public Long getModuleId() {
        return this.moduleId;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public String getRightFieldPerson() {
        return this.rightFieldPerson;
    }

    public String getRightFieldDept() {
        return this.rightFieldDept;
    }

    public String getRightFieldCompany() {
        return this.rightFieldCompany;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public Long getCreateId() {
        return this.createId;
    }

    public String getCreateName() {
        return this.createName;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getOneself() {
        return this.oneself;
    }

    /**
     * Setters store the argument as given, with no null or format check.
     */
    public void setModuleId(final Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(final String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleCode(final String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setRightFieldPerson(final String rightFieldPerson) {
        this.rightFieldPerson = rightFieldPerson;
    }

    public void setRightFieldDept(final String rightFieldDept) {
        this.rightFieldDept = rightFieldDept;
    }

    public void setRightFieldCompany(final String rightFieldCompany) {
        this.rightFieldCompany = rightFieldCompany;
    }

    public void setDelFlag(final String delFlag) {
        this.delFlag = delFlag;
    }

    public void setCreateId(final Long createId) {
        this.createId = createId;
    }

    public void setCreateName(final String createName) {
        this.createName = createName;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setOneself(final String oneself) {
        this.oneself = oneself;
    }

    /**
     * Two modules are equal only when all eleven fields match, with a null matching only a null;
     * the Long ids are compared first, then the strings and dates.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DataModule)) {
            return false;
        }
        final DataModule other = (DataModule) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$moduleId = this.getModuleId();
        final Object other$moduleId = other.getModuleId();
        if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId)) {
            return false;
        }
        final Object this$createId = this.getCreateId();
        final Object other$createId = other.getCreateId();
        if (this$createId == null ? other$createId != null : !this$createId.equals(other$createId)) {
            return false;
        }
        final Object this$moduleName = this.getModuleName();
        final Object other$moduleName = other.getModuleName();
        if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName)) {
            return false;
        }
        final Object this$moduleCode = this.getModuleCode();
        final Object other$moduleCode = other.getModuleCode();
        if (this$moduleCode == null ? other$moduleCode != null : !this$moduleCode.equals(other$moduleCode)) {
            return false;
        }
        final Object this$rightFieldPerson = this.getRightFieldPerson();
        final Object other$rightFieldPerson = other.getRightFieldPerson();
        if (this$rightFieldPerson == null ? other$rightFieldPerson != null : !this$rightFieldPerson.equals(other$rightFieldPerson)) {
            return false;
        }
        final Object this$rightFieldDept = this.getRightFieldDept();
        final Object other$rightFieldDept = other.getRightFieldDept();
        if (this$rightFieldDept == null ? other$rightFieldDept != null : !this$rightFieldDept.equals(other$rightFieldDept)) {
            return false;
        }
        final Object this$rightFieldCompany = this.getRightFieldCompany();
        final Object other$rightFieldCompany = other.getRightFieldCompany();
        if (this$rightFieldCompany == null ? other$rightFieldCompany != null : !this$rightFieldCompany.equals(other$rightFieldCompany)) {
            return false;
        }
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) {
            return false;
        }

        final Object this$createName = this.getCreateName();
        final Object other$createName = other.getCreateName();
        if (this$createName == null ? other$createName != null : !this$createName.equals(other$createName)) {
            return false;
        }
        // Date.equals compares the millisecond instant, so two separate Date objects at the same
        // instant match.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        // oneself is the last field checked; reaching the return means every field matched.
        final Object this$oneself = this.getOneself();
        final Object other$oneself = other.getOneself();
        if (this$oneself == null ? other$oneself != null : !this$oneself.equals(other$oneself)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass that adds fields can override this to refuse equality with a plain DataModule.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DataModule;
    }

    /**
     * Mixes in the same eleven fields in the same order as equals, so equal objects share a hash
     * code; the int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running value before each field is added, and 43 stands in for a null
        // field.
        final int PRIME = 59;
        int result = 1;
        final Object $moduleId = this.getModuleId();
        // With moduleId null the value becomes 1*59+43=102; a null createId then gives
        // 102*59+43=6061, and so on for each field.
        result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
        final Object $createId = this.getCreateId();
        result = result * PRIME + ($createId == null ? 43 : $createId.hashCode());
        final Object $moduleName = this.getModuleName();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        final Object $moduleCode = this.getModuleCode();
        result = result * PRIME + ($moduleCode == null ? 43 : $moduleCode.hashCode());
        final Object $rightFieldPerson = this.getRightFieldPerson();
        result = result * PRIME + ($rightFieldPerson == null ? 43 : $rightFieldPerson.hashCode());
        final Object $rightFieldDept = this.getRightFieldDept();
        result = result * PRIME + ($rightFieldDept == null ? 43 : $rightFieldDept.hashCode());
        final Object $rightFieldCompany = this.getRightFieldCompany();
        result = result * PRIME + ($rightFieldCompany == null ? 43 : $rightFieldCompany.hashCode());
        final Object $delFlag = this.getDelFlag();
        result = result * PRIME + ($delFlag == null ? 43 : $delFlag.hashCode());

        final Object $createName = this.getCreateName();
        result = result * PRIME + ($createName == null ? 43 : $createName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $oneself = this.getOneself();
        result = result * PRIME + ($oneself == null ? 43 : $oneself.hashCode());
        // When every field is null the hash is a fixed value, so all such empty modules share one
        // hash and also compare equal.
        return result;
    }

    /**
     * Lists every field in declaration order; createTime is printed through Date.toString.
     */
    @Override
    public String toString() {
        return "DataModule(moduleId=" + this.getModuleId() + ", moduleName=" + this.getModuleName() + ", moduleCode=" + this.getModuleCode() + ", rightFieldPerson=" + this.getRightFieldPerson() + ", rightFieldDept=" + this.getRightFieldDept() + ", rightFieldCompany=" + this.getRightFieldCompany() + ", delFlag=" + this.getDelFlag() + ", createId=" + this.getCreateId() + ", createName=" + this.getCreateName() + ", createTime=" + this.getCreateTime() + ", oneself=" + this.getOneself() + ")";
    }
}
