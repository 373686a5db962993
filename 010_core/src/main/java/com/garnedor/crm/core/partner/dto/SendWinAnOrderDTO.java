package com.garnedor.crm.core.partner.dto;

import com.garnedor.crm.core.product.model.Product;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 推送赢单dto
 */
@Data
@ApiModel("推送赢单dto")
public class SendWinAnOrderDTO {

    /**
     * 合作伙伴
     */
    @ApiModelProperty("合作伙伴")
    private String partner;

    /**
     * 商机名称
     */
    @ApiModelProperty("商机名称")
    private String opportunityName;

    /**
     * 客户名称
     */
    @ApiModelProperty("客户名称")
    private String customerName;

    /**
     * 赢单产品
     */
    @ApiModelProperty("赢单产品")
    private List<Product> productList;
}
