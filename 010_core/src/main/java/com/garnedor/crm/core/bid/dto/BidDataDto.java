package com.garnedor.crm.core.bid.dto;

import com.garnedor.crm.core.bid.model.Bid;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * <p>
 * 查询导出参数
 * </p>
 *
 */
@Data
@ApiModel(value = "BidDataDto对象", description = "投标查询基本参数")
public class BidDataDto extends Bid {

}
