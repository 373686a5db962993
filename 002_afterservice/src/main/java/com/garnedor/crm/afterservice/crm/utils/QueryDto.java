/*
 * Reuses the common QueryDto fields and starts each new instance at page 1 with 10 rows per page.
 */
package com.garnedor.crm.afterservice.crm.utils;

/**
 * 售后服务分页查询基础参数：即 common 的分页条件（当前页、每页条数、分页对象，字段都在父类）
 *
 * @param <T> 分页查询的对象
 */
public class QueryDto<T> extends com.garnedor.crm.common.api.dto.QueryDto<T> {

    private static final long serialVersionUID = 1L;

    public QueryDto() {
        setCurrent(1L);
        setSize(10L);
    }
}
