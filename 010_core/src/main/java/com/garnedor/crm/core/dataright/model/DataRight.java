/*
 * Maps one row of SYS_ROLE_DATA_RIGHT, which ties a role id and a module code to a data-right
 * value and a state, plus creator and updater audit fields. MyBatis-Plus fills it through the
 * column names in the annotations, and callers use the getters and setters. Equality, hashing and
 * printing cover all eleven fields. Unlike DataModule it has no NON_NULL rule, so Jackson writes
 * nulls as they are.
 */
package com.garnedor.crm.core.dataright.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

@TableName("SYS_ROLE_DATA_RIGHT")
public class DataRight implements Serializable {

    /**
     * ASSIGN_ID makes MyBatis-Plus generate this id on insert when it is left null.
     */
    @TableId(value = "RIGHT_ID", type = IdType.ASSIGN_ID)
    private Long rightId;

    /**
     * One row holds a single role and module pair; this class does nothing to stop two rows from
     * sharing that pair.
     */
    @TableField("ROLE_ID")
    private Long roleId;

    @TableField("MODULE_CODE")
    private String moduleCode;

    /**
     * Held as a String; this class never converts it or checks its range.
     */
    @TableField("DATA_RIGHT")
    private String dataRight;

    /**
     * Free text with no check on allowed values.
     */
    @TableField("STATE")
    private String state;

    /**
     * Creator and updater each come as an id plus a name, set independently, so nothing here keeps
     * a name matched to its id.
     */
    @TableField("CREATER_ID")
    private Long createrId;

    @TableField("CREATER_NAME")
    private String createrName;

    @TableField("CREATE_TIME")
    private Date createTime;

    @TableField("UPDATER_ID")
    private Long updaterId;

    /**
     * MyBatis-Plus uses the column name in the annotation; changing the field name alone does not
     * change the column.
     */
    @TableField("UPDATER_NMAE")
    private String updaterName;

    @TableField("UPDATE_TIME")
    private Date updateTime;

    /**
     * Getters hand back the stored objects, including the mutable Date values for createTime and
     * updateTime.
     */
    public Long getRightId() {
        return this.rightId;
    }

    public Long getRoleId() {
        return this.roleId;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public String getDataRight() {
        return this.dataRight;
    }

    public String getState() {
        return this.state;
    }

    public Long getCreaterId() {
        return this.createrId;
    }

    public String getCreaterName() {
        return this.createrName;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Long getUpdaterId() {
        return this.updaterId;
    }

    public String getUpdaterName() {
        return this.updaterName;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Setters assign the argument unchanged, and every field accepts null.
     */
    public void setRightId(final Long rightId) {
        this.rightId = rightId;
    }

    public void setRoleId(final Long roleId) {
        this.roleId = roleId;
    }

    public void setModuleCode(final String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setDataRight(final String dataRight) {
        this.dataRight = dataRight;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setCreaterId(final Long createrId) {
        this.createrId = createrId;
    }

    public void setCreaterName(final String createrName) {
        this.createrName = createrName;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdaterId(final Long updaterId) {
        this.updaterId = updaterId;
    }

    public void setUpdaterName(final String updaterName) {
        this.updaterName = updaterName;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Equal only when all eleven fields match, with null matching null; the four Long ids are
     * compared first, then the strings and dates, and the first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DataRight)) {
            return false;
        }
        final DataRight other = (DataRight) o;
        // Checking the other side's canEqual keeps the relation symmetric if a subclass overrides
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$rightId = this.getRightId();
        final Object other$rightId = other.getRightId();
        if (this$rightId == null ? other$rightId != null : !this$rightId.equals(other$rightId)) {
            return false;
        }
        final Object this$roleId = this.getRoleId();
        final Object other$roleId = other.getRoleId();
        if (this$roleId == null ? other$roleId != null : !this$roleId.equals(other$roleId)) {
            return false;
        }
        // createrId and updaterId are compared before any string field, ahead of the order in
        // which they are declared.
        final Object this$createrId = this.getCreaterId();
        final Object other$createrId = other.getCreaterId();
        if (this$createrId == null ? other$createrId != null : !this$createrId.equals(other$createrId)) {
            return false;
        }
        final Object this$updaterId = this.getUpdaterId();
        final Object other$updaterId = other.getUpdaterId();
        if (this$updaterId == null ? other$updaterId != null : !this$updaterId.equals(other$updaterId)) {
            return false;
        }
        final Object this$moduleCode = this.getModuleCode();
        final Object other$moduleCode = other.getModuleCode();
        if (this$moduleCode == null ? other$moduleCode != null : !this$moduleCode.equals(other$moduleCode)) {
            return false;
        }
        final Object this$dataRight = this.getDataRight();
        final Object other$dataRight = other.getDataRight();
        if (this$dataRight == null ? other$dataRight != null : !this$dataRight.equals(other$dataRight)) {
            return false;
        }
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) {
            return false;
        }
        final Object this$createrName = this.getCreaterName();
        final Object other$createrName = other.getCreaterName();
        if (this$createrName == null ? other$createrName != null : !this$createrName.equals(other$createrName)) {
            return false;
        }
        // Date.equals compares the millisecond instant, so audit times must agree to the
        // millisecond.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        final Object this$updaterName = this.getUpdaterName();
        final Object other$updaterName = other.getUpdaterName();
        if (this$updaterName == null ? other$updaterName != null : !this$updaterName.equals(other$updaterName)) {
            return false;
        }
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime)) {
            return false;
        }
        // Reaching here means every field matched.
        return true;
    }

    /**
     * A subclass that adds fields can override this to refuse equality with a plain DataRight.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DataRight;
    }

    /**
     * Folds in the same fields in the same order as equals, so equal rows hash alike; the int
     * product wraps on overflow without error.
     */
    @Override
    public int hashCode() {
        // 59 scales the running value before each field, and 43 replaces a null field.
        final int PRIME = 59;
        int result = 1;
        final Object $rightId = this.getRightId();
        // With rightId 1 the value is 1*59+1=60, since Long's hash of 1 is 1; a null roleId then
        // gives 60*59+43=3583.
        result = result * PRIME + ($rightId == null ? 43 : $rightId.hashCode());
        final Object $roleId = this.getRoleId();
        result = result * PRIME + ($roleId == null ? 43 : $roleId.hashCode());
        final Object $createrId = this.getCreaterId();
        result = result * PRIME + ($createrId == null ? 43 : $createrId.hashCode());
        final Object $updaterId = this.getUpdaterId();
        result = result * PRIME + ($updaterId == null ? 43 : $updaterId.hashCode());
        final Object $moduleCode = this.getModuleCode();
        result = result * PRIME + ($moduleCode == null ? 43 : $moduleCode.hashCode());
        final Object $dataRight = this.getDataRight();
        result = result * PRIME + ($dataRight == null ? 43 : $dataRight.hashCode());
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $createrName = this.getCreaterName();
        result = result * PRIME + ($createrName == null ? 43 : $createrName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updaterName = this.getUpdaterName();
        result = result * PRIME + ($updaterName == null ? 43 : $updaterName.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order, with nulls shown as the text null.
     */
    @Override
    public String toString() {
        return "DataRight(rightId=" + this.getRightId() + ", roleId=" + this.getRoleId() + ", moduleCode=" + this.getModuleCode() + ", dataRight=" + this.getDataRight() + ", state=" + this.getState() + ", createrId=" + this.getCreaterId() + ", createrName=" + this.getCreaterName() + ", createTime=" + this.getCreateTime() + ", updaterId=" + this.getUpdaterId() + ", updaterName=" + this.getUpdaterName() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
