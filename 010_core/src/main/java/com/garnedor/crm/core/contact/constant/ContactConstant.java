/*
 * Holds the contact data-right module code as a string constant.
 */
package com.garnedor.crm.core.contact.constant;

public interface ContactConstant {

    /**
     * 联系人数据权限模块
     */
    String DATA_RIGHT_MODULE = "6";


}
