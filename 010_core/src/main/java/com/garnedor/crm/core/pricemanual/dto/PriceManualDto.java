package com.garnedor.crm.core.pricemanual.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.pricemanual.model.PriceManualEntity;
import com.garnedor.crm.core.utills.QueryDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 价格手册DTO
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PriceManualDto extends QueryDto<PriceManualEntity> {

    /**
     * 价格手册筛选
     */
    private String priceManualScreening;

    /**
     * 价格手册搜索
     */
    private String priceManualSearch;

    /**
     * 搜索id
     */
    private Long searchId;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * 价格手册ID
     */
    private String priceManualId;

    /**
     * 价格手册ID集合
     */
    private List<String> priceManualIds;

    /**
     * 价格手册
     */
    private List<String> priceManual;

    /**
     * 是否标准价格手册
     */
    private String isStand;

}
