package com.garnedor.crm.common.api.associativeQuery.vo;

import lombok.Data;

/**
 * 城市信息
 */
@Data
public class CityVo {
    /**
     * 城市id
     */
    private Long cityId;

    /**
     * 城市名称
     */
    private String cityName;

    /**
     * 所属省份id
     */
    private Long provinceId;
}
