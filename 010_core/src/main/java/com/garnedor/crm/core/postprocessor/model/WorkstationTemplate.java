/*
 * Holds one workstation template's id, name, priority and permission types as a plain mutable bean
 * with a getter and setter per field, and no field is checked or converted on the way in or out.
 */
package com.garnedor.crm.core.postprocessor.model;

import org.springframework.context.annotation.ComponentScan;

@ComponentScan
public class WorkstationTemplate {
    /**
     * 工作台模板id
     */
    private Long workstationTemplateId;

    /**
     *工作台模板名称
     */
    private String workstationTemplatedName;

    /**
     *优先级
     */
    private int priority;

    /**
     *权限类型(多选)
     */
    private String permissionTypes;

    public Long getWorkstationTemplateId() {
        return workstationTemplateId;
    }

    public void setWorkstationTemplateId(Long workstationTemplateId) {
        this.workstationTemplateId = workstationTemplateId;
    }

    public String getWorkstationTemplatedName() {
        return workstationTemplatedName;
    }

    public void setWorkstationTemplatedName(String workstationTemplatedName) {
        this.workstationTemplatedName = workstationTemplatedName;
    }

    /**
     * Reads 0 for a template whose priority was never set, because the field is a primitive int,
     * while the id, name and permission types read null until set.
     */
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPermissionTypes() {
        return permissionTypes;
    }

    public void setPermissionTypes(String permissionTypes) {
        this.permissionTypes = permissionTypes;
    }
}
