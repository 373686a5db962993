/*
 * Query conditions for listing lead public pools. To the inherited QueryDto fields they add a list
 * of pool ids, a screening keyword and a deletion flag.
 */
package com.garnedor.crm.core.leadshighseas.dto;

import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasModel;
import com.garnedor.crm.core.utills.QueryDto;
import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 线索公海查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LeadsHighSeasDto extends QueryDto<LeadsHighSeasModel> {

    @ApiModelProperty(value = "公海id")
    private List<String> highSeasIds;

    @ApiModelProperty(value = "筛选关键字")
    private String seasScreening;

    @ApiModelProperty(value = "删除标识")
    private String delFlag;
}
