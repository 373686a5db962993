package com.garnedor.crm.common.api.associativeQuery.vo;

import lombok.Data;

/**
 * 省份信息
 */
@Data
public class ProvinceVo {
    /**
     * 省份id
     */
    private Long provinceId;

    /**
     * 省份名称
     */
    private String provinceName;
}
