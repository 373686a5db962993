/*
 * Extends the security user with a module code, so one object carries both the caller and the
 * module whose data rights are being resolved. Jackson leaves out null fields when it serializes
 * the object.
 */
package com.garnedor.crm.core.dataright.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.hussar.common.security.SecurityUser;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataRightDto extends SecurityUser {


    private String moduleCode;   // 模块编码

    public String getModuleCode() {
        return this.moduleCode;
    }

    public void setModuleCode(final String moduleCode) {
        this.moduleCode = moduleCode;
    }

    /**
     * Compares only moduleCode; this method does not consult fields inherited from SecurityUser,
     * so two different users with the same module code are equal here.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DataRightDto)) {
            return false;
        }
        final DataRightDto other = (DataRightDto) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$moduleCode = this.getModuleCode();
        final Object other$moduleCode = other.getModuleCode();
        if (this$moduleCode == null ? other$moduleCode != null : !this$moduleCode.equals(other$moduleCode)) {
            return false;
        }
        return true;
    }

    /**
     * Lets a subclass refuse equality by overriding this check.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DataRightDto;
    }

    @Override
    public int hashCode() {
        // With moduleCode "A" the result is 1*59+65=124; a null code gives 1*59+43=102.
        final int PRIME = 59;
        int result = 1;
        final Object $moduleCode = this.getModuleCode();
        result = result * PRIME + ($moduleCode == null ? 43 : $moduleCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DataRightDto(moduleCode=" + this.getModuleCode() + ")";
    }
}
