/*
 * Defines short string codes, one for each work order operation, such as delete, withdraw,
 * dispatch, accept and confirm.
 */
package com.garnedor.crm.afterservice.crm.utils;

/**
 * 功能操作编码常量类
 *
 *
 */
public class FunctionCodeConstants {

    public static final String DELETE = "sc";
    public static final String WITHDRAW = "ch";
    public static final String TRANSFER = "zp";
    public static final String RESTART = "cq";
    public static final String MATERIAL_APPLICATION = "wzsl";
    public static final String CLOSE = "gb";
    public static final String REJECT = "jj";
    public static final String TIME_SETTING = "sxsz";
    public static final String ADD = "xj";
    public static final String UPDATE = "xg";
    /**
     * "pd" is also the value of NodeCodeConstants.DISPATCH.
     */
    public static final String DISPATCH = "pd";
    public static final String ACCEPT = "js";
    public static final String RESULT_UPLOAD = "jgsc";
    public static final String CONFIRM_CLOSE = "qrgb";
    public static final String CONFIRM = "qr";
    /**
     * Same strings as AfterServiceConstants.PASS_CODE and NOT_PASS_CODE.
     */
    public static final String PASSED = "tg";
    public static final String NOT_PASSED = "btg";
}
