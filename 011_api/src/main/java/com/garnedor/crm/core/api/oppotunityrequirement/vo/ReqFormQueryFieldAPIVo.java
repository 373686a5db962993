package com.garnedor.crm.core.api.oppotunityrequirement.vo;

import lombok.Data;

/**
 * 需求表单字段
 */
@Data
public class ReqFormQueryFieldAPIVo {
    private Long fieldId;

    private Long templateId;

    private Long fieldGroupId;

    private String labelName;

    private String fieldType;

    private String dictTypeName;

    private String requiredFlag;

    private String showFlag;

    private Integer orderNum;

    /**
     * 需求明细id
     */
    private Long detailFieldId;

    /**
     * 字段值
     */
    private String fieldValue;

    /**
     * 字段值明细
     */
    private String fieldDetail;

    /**
     * 扩展列1
     */
    private String extendedCol1;
}
