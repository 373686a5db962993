package com.garnedor.crm.core.oppotunityrequirement.constant;

import java.util.Arrays;
import java.util.List;

/**
 * 描述: 商机需求常量类
 *
 */
public interface OpportunityReqConstant {
    /**
     * 操作类型：公司新增
     */
    String OPERATION_TYPE_COM_CREATE = "1";

    /**
     * 操作类型：公司编辑
     */
    String OPERATION_TYPE_COM_EDIT = "2";

    /**
     * 操作类型：产品新增
     */
    String OPERATION_TYPE_PRODUCT_CREATE = "3";

    /**
     * 操作类型：产品编辑
     */
    String OPERATION_TYPE_PRODUCT_EDIT = "4";

    /**
     * 字段类型：单行文本框
     */
    String FIELD_TYPE_TEXT_TYPE = "1";

    /**
     * 字段类型：日期
     */
    String FIELD_TYPE_DATE = "2";

    /**
     * 字段类型：日期时间
     */
    String FIELD_TYPE_DATE_TIME = "3";

    /**
     * 字段类型：下拉单选
     */
    String FIELD_TYPE_DROPDOWN_SINGLE_SELECT = "4";

    /**
     * 字段类型：下拉多选
     */
    String FIELD_TYPE_DROPDOWN_MULTI_SELECT = "5";

    /**
     * 字段类型：单选框
     */
    String FIELD_TYPE_RADIO_BUTTON = "6";

    /**
     * 字段类型：复选框
     */
    String FIELD_TYPE_CHECKBOX = "7";

    /**
     * 字段类型：单选按钮（横向）
     */
    String FIELD_TYPE_RADIO_BUTTON_GROUP = "8";

    /**
     * 字段类型：多文件上传
     */
    String FIELD_TYPE_MULTI_FILE = "9";

    /**
     * 字段类型：单文件上传
     */
    String FIELD_TYPE_SINGLE_FILE = "10";

    /**
     * 字段类型：金额
     */
    String FIELD_TYPE_AMOUNT_INPUT_BOX = "11";

    /**
     * 字段类型：相似案例
     */
    String FIELD_TYPE_SIMILAR_CASES = "12";

    /**
     * 字段字典
     */
    List<String> FIELD_TYPE_DICT = Arrays.asList(FIELD_TYPE_DROPDOWN_SINGLE_SELECT, FIELD_TYPE_DROPDOWN_MULTI_SELECT, FIELD_TYPE_RADIO_BUTTON,
        FIELD_TYPE_CHECKBOX, FIELD_TYPE_RADIO_BUTTON_GROUP, FIELD_TYPE_SIMILAR_CASES);

    /**
     * 字段文件
     */
    List<String> FIELD_TYPE_FILE = Arrays.asList(FIELD_TYPE_SINGLE_FILE, FIELD_TYPE_MULTI_FILE);

}
