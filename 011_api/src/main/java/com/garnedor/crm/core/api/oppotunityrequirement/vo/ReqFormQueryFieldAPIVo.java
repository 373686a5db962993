package com.garnedor.crm.core.api.oppotunityrequirement.vo;

import lombok.Data;

/**
 * 需求表单字段
 */
@Data
public class ReqFormQueryFieldAPIVo {
    /**
     * 字段ID
     */
    private Long fieldId;

    /**
     * 模版ID
     */
    private Long templateId;

    /**
     * 字段分组ID
     */
    private Long fieldGroupId;

    /**
     * 字段名
     */
    private String fieldName;

    /**
     * 字段名称
     */
    private String labelName;

    /**
     * 字段类型
     */
    private String fieldType;

    /**
     * 字典类型
     */
    private String dictTypeName;

    /**
     * 是否显示
     */
    private String showFlag;

    /**
     * 是否必填
     */
    private String requiredFlag;

    /**
     * 排序
     */
    private Integer orderNum;

    /**
     * 明细ID
     */
    private Long detailFieldId;

    /**
     * 字段值
     */
    private String fieldValue;

    /**
     * 字段值简述
     */
    private String fieldDetail;

    /**
     * 扩展列1
     */
    private String extendedCol1;
}
