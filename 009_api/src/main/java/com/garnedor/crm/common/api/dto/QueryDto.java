/*
 * Paging base class: Number setters store Long values, and getPage turns them into a MyBatis-Plus
 * Page for the subclass's result type T.
 */
package com.garnedor.crm.common.api.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 分页查询条件的基类：当前页与每页条数
 *
 * @param <T> 查询结果的类型
 */
public class QueryDto<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "当前页")
    private Long current;

    @ApiModelProperty(value = "每页条数")
    private Long size;

    public Long getCurrent() {
        return current;
    }

    /**
     * 当前页：调用方给出 int 或 long 值
     */
    public void setCurrent(Number current) {
        // Null stays null, so getPage uses its default. Fractional input is truncated, so 2.9
        // becomes 2.
        this.current = current == null ? null : current.longValue();
    }

    public Long getSize() {
        return size;
    }

    /**
     * 每页条数：调用方给出 int 或 long 值（-1 为不分页）
     */
    public void setSize(Number size) {
        this.size = size == null ? null : size.longValue();
    }

    /**
     * 按当前页与每页条数生成分页对象，未给出时取第1页、每页10条
     */
    public Page<T> getPage() {
        // Each default applies on its own: current 3 with size unset gives page 3 of 10-row pages.
        return new Page<>(current == null ? 1L : current, size == null ? 10L : size);
    }
}
