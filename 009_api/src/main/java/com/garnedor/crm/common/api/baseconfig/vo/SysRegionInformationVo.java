package com.garnedor.crm.common.api.baseconfig.vo;

import lombok.Data;

/**
 * 行政区划信息
 */
@Data
public class SysRegionInformationVo {
    /**
     * 区划id
     */
    private Long regionId;

    /**
     * 区划名称
     */
    private String regionName;

    /**
     * 上级区划id
     */
    private Long regionParentId;

    /**
     * 区划级别
     */
    private String regionLevel;
}
