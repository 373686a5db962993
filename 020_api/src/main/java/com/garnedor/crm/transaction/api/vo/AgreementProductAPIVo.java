package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 合同产品
 */
@Data
public class AgreementProductAPIVo {
    /**
     * 合同ID
     */
    private Long agreementId;

    /**
     * 合同名称
     */
    private String agreementName;

    /**
     * 产品ID
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 规格型号
     */
    private String specificationModel;

    /**
     * 单位
     */
    private String productUnit;

    /**
     * 数量
     */
    private Integer productAmount;

    /**
     * 含税单价
     */
    private Double includeTaxUnitPrice;

    /**
     * 税率
     */
    private Double taxRate;

    /**
     * 含税总价
     */
    private Double includeTaxTotalPrice;

    /**
     * 不含税总价
     */
    private Double unincludeTaxTotalPrice;

    /**
     * 创建人ID
     */
    private Long creator;

    /**
     * 创建人名称
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建部门名称
     */
    private String createDepartmentName;

    /**
     * 最后修改人ID
     */
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    private LocalDateTime lastTime;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 合同标的物ID
     */
    private Long agreementProductId;

    /**
     * 创建部门ID
     */
    private Long createDepartment;

    /**
     * 规格id
     */
    private Long specificationId;

    /**
     * 不含税单价
     */
    private Double unincludeTaxUnitPrice;
}
