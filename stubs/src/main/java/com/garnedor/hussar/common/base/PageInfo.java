/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the paging
 * parameters a list request carries (current page, page size).
 */
package com.garnedor.hussar.common.base;

import lombok.Data;

import java.io.Serializable;

@Data
public class PageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long current = 1;
    private long size = 10;

    public PageInfo() {
    }

    public PageInfo(long current, long size) {
        this.current = current;
        this.size = size;
    }
}
