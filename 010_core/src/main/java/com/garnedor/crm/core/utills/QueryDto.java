package com.garnedor.crm.core.utills;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页查询基础参数：common 的分页条件（当前页、每页条数、分页对象），未给出时第1页、每页10条，另加归属/创建单位
 *
 * @param <T> 分页查询的实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class QueryDto<T> extends com.garnedor.crm.common.api.dto.QueryDto<T> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("归属单位id集合")
    private List<String> ownUnitList;

    @ApiModelProperty("创建单位id集合")
    private List<String> createUnitList;

    public QueryDto() {
        setCurrent(1L);
        setSize(10L);
    }
}
