/*
 * Holds shared constants for organisation and user lookups: numeric result-type codes, string type
 * codes, type names, and map or parameter keys.
 */
package com.garnedor.crm.common.constant;

public class OrganUserConstant {

    /**
     * These integer codes tell what a lookup returns: organs only (0), users only (1), or both
     * (2).
     */
    public  static Integer RESULT_TYPE_ORGAN = 0;
    public  static Integer RESULT_TYPE_USER = 1;
    public  static Integer RESULT_TYPE_ORGAN_USER= 2;

    /**
     * These are numeric strings ("1" to "3"), unlike the word names below, so each comparison must
     * use the matching group.
     */
    public static String TYPES_ORGAN = "1";
    public static String TYPES_USER = "2";
    public static String TYPES_ROLE = "3";

    public static String TYPE_USER = "user";
    public static String TYPE_ORGAN = "organ";
    public static String TYPE_ROLE = "role";
    public static String TYPE_ROLE_GROUP = "roleGroup"; // 角色组

    public static String STRU_KEY = "struKey";
    public static String STRU_KEY_COPY = "struKeyCopy";

    public static String DIMISSION_DEPARTMENT_ID = "dimission_department_id";// 离职部门id
    public static String APP_ID = "app_Id";
    public static String LEADERSHIP_KEY = "leadshipKey";
    public static String LEADERSHIP_BGLIST_KEY = "userBGlist";

}
