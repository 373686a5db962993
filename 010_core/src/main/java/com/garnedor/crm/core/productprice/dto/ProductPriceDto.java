/*
 * Holds the JSON request body for the price endpoints: filter, search, sort and id fields on top
 * of what QueryDto provides. Lombok generates the accessors, plus equals and hashCode that include
 * the parent's fields. Null fields are left out when the object is serialized.
 */
package com.garnedor.crm.core.productprice.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.productprice.model.ProductPriceEntity;
import com.garnedor.crm.core.utills.QueryDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *dto
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductPriceDto extends QueryDto<ProductPriceEntity> {

    /**
     * 售有型屏幕
     */
    private String prodouctPriceScreening;

    /**
     * 售有型搜索
     */
    private String prodouctPriceSearch;

    /**
     * 售有型ID
     */
    private Long searchId;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 售有型ID
     */
    private String prodouctPriceId;

    /**
     * 无核对集合单价
     */
    private List<String> prodouctPriceIds;

    /**
     * 无核对单价ID
     */
    private String priceManualId;
    /**
     * 无核对人员ID
     */
    private List<String> priceManualIds;

    /**
     * 无核对人员名称
     */
    private List<String> priceManualName;

    /**
     * 产品ID
     */
    private String productId;

    /**
     * 时间排序
     */
    private String timeOrder;

    /**
     * These filter lists and the field below are never read by the controller, which passes the
     * whole object on to the service.
     */
    private List<String> ownDepartments;

    private List<String> chargePersonIds;

    private List<String> productTypes;

    private String productPriceScreeing;


}
