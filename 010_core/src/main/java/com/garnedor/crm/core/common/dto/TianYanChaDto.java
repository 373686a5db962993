package com.garnedor.crm.core.common.dto;

import lombok.Data;

/**
 * 天眼查企业查询参数
 */
@Data
public class TianYanChaDto {

    /**
     * 查询关键字（企业名称）
     */
    private String searchKey;

    /**
     * 当前页
     */
    private Long current = 1L;

    /**
     * 每页条数
     */
    private Long size = 20L;

}
