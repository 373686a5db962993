package com.garnedor.crm.afterservice.crm.utils;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 售后服务分页查询基础参数
 *
 * @param <T> 分页查询的对象
 */
public class QueryDto<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("当前页")
    private Long current = 1L;

    @ApiModelProperty("每页条数")
    private Long size = 10L;

    public Long getCurrent() {
        return current;
    }

    public void setCurrent(Long current) {
        this.current = current;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    /**
     * 分页对象，未给出时取第1页、每页10条
     */
    public Page<T> getPage() {
        return new Page<>(current == null ? 1L : current, size == null ? 10L : size);
    }
}
