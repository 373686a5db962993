package com.garnedor.crm.common.api.dataRightManage.constant;

/**
 * 操作权限枚举变量
 * 是对于字段的操作的权限,比如(可操作,可读)
 *
 */
public interface OperateConstant {

    /**
     * 没有权限
     * 字段既不能读,也不能查看
     */
    Integer noPermission = -1;

    /**
     * 只读权限
     * 字段只能查看
     */
    Integer readOnly = 0;

    /**
     * 可读且可写权限
     * 字段可查看可编辑
     */
    Integer readWrite = 1;


}
