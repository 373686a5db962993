/*
 * Adds no fields of its own; the @TableName binds the inherited permission fields to
 * CRM_LABEL_PERMISSION.
 */
package com.garnedor.crm.core.label.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.label.model.CrmLabelPermission;

/**
 * 标签权限：即 common 的标签权限实体（字段都在父类），本模块的标签服务按此类名读写 CRM_LABEL_PERMISSION
 */
@TableName("CRM_LABEL_PERMISSION")
public class LabelPermissionEntity extends CrmLabelPermission {

    private static final long serialVersionUID = 1L;
}
