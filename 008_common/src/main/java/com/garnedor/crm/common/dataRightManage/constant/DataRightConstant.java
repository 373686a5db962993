/*
 * Defines the data-right scope codes, "1" to "5", from the user's own data to all data or chosen
 * departments, plus one module key.
 */
package com.garnedor.crm.common.dataRightManage.constant;

public interface DataRightConstant {

    String DATA_RIGHT_TYPE_ONLY_SELF = "1"; // 仅可查看/操作本人数据
    String DATA_RIGHT_TYPE_DEPT_SELF = "2"; // 仅可查看/操作本部门数据
    String DATA_RIGHT_TYPE_DEPT_CHILDREN = "3"; // 仅可查看/操作本部门及下级部门数据
    String DATA_RIGHT_TYPE_ALL = "4"; // 可查看/操作全部数据
    String DATA_RIGHT_TYPE_DEPT_CUSTOM = "5"; // 可查看/操作指定部门数据

    String DATA_RIGHT_MODULE = "data_right_moudle"; // 权限控制模块

}
